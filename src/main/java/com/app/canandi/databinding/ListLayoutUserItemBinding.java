/*
 * Binds the user row layout, which holds a container, a name text and an overlay view. Both
 * inflate overloads end in bind. bind resolves the three children by id in a fixed order and
 * either returns a fully populated binding or throws naming the first id it could not find.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ListLayoutUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hunterItem;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final View viewOverlay;

  /**
   * Only bind calls this, after each child has been found, so every public field is non-null for
   * the life of the object.
   */
  private ListLayoutUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hunterItem, @NonNull TextView tvUser, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.hunterItem = hunterItem;
    this.tvUser = tvUser;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives its root. Attaching afterwards is
    // optional and needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_layout_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutUserItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order hunterItem, tvUser, viewOverlay, and that order decides which id
      // a failure reports.
      id = R.id.hunterItem;
      ConstraintLayout hunterItem = ViewBindings.findChildViewById(rootView, id);
      if (hunterItem == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new ListLayoutUserItemBinding((ConstraintLayout) rootView, hunterItem, tvUser,
          viewOverlay);
    }
    // For example, with hunterItem and tvUser present but viewOverlay absent, id is
    // R.id.viewOverlay here. getResourceName turns it into the readable package:id/name form used
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
