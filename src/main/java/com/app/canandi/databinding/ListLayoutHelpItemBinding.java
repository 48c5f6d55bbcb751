/*
 * Binds the list_layout_help_item layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, together with its single image view. bind resolves the image and throws with
 * its resource name when it is absent.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ListLayoutHelpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHelp;

  /**
   * Private; created only by bind once the image has been found.
   */
  private ListLayoutHelpItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHelp) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching happens below only when
    // requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.list_layout_help_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutHelpItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListLayoutHelpItemBinding((LinearLayout) rootView, ivHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
