/*
 * Binds a list item layout whose two required children are a container and a text view. inflate
 * builds the tree and hands its root to bind, which collects those children into final fields or
 * throws naming the first one it cannot find.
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

public final class ListLayoutEmptyHunterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAddNewHunter;

  @NonNull
  public final TextView tvUser;

  private ListLayoutEmptyHunterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddNewHunter, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnAddNewHunter = btnAddNewHunter;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutEmptyHunterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutEmptyHunterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item's own root; attaching afterwards is a
    // separate addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_layout_empty_hunter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutEmptyHunterItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its id can be reported.
    int id;
    missingId: {
      id = R.id.btnAddNewHunter;
      ConstraintLayout btnAddNewHunter = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewHunter == null) {
        break missingId;
      }

      // Reached only when btnAddNewHunter was found, so a message naming tvUser means the first
      // lookup succeeded.
      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout.
      return new ListLayoutEmptyHunterItemBinding((ConstraintLayout) rootView, btnAddNewHunter,
          tvUser);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
