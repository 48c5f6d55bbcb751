/*
 * Binds a list item layout with a container, two text views and an overlay view. bind looks up
 * each child by id below the given root, in the order the fields are declared, and throws at the
 * first absent one, so a returned binding has every field set. inflate builds the tree first and
 * then calls bind.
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

public final class ListLayoutFindingUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hunterItem;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewOverlay;

  private ListLayoutFindingUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hunterItem, @NonNull TextView tvUserEmail,
      @NonNull TextView tvUserName, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.hunterItem = hunterItem;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutFindingUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutFindingUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the item root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_layout_finding_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutFindingUserItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its id can be reported.
    int id;
    missingId: {
      id = R.id.hunterItem;
      ConstraintLayout hunterItem = ViewBindings.findChildViewById(rootView, id);
      if (hunterItem == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Checked last, so an absent viewOverlay is reported only when the three earlier views
      // exist.
      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new ListLayoutFindingUserItemBinding((ConstraintLayout) rootView, hunterItem,
          tvUserEmail, tvUserName, viewOverlay);
    }
    // getResourceName turns the failed id into its resource name, for example
    // package:id/viewOverlay, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
