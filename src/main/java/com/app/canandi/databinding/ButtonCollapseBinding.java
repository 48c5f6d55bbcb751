/*
 * Binds the button_collapse layout. inflate creates the tree and passes its root to bind. bind
 * looks up an icon, an inner ConstraintLayout and a title text view by id, in that order, then
 * stores them with the root cast to ConstraintLayout. A missing id makes bind throw a
 * NullPointerException naming that id.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ButtonCollapseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHideIcon;

  /**
   * A descendant of the root, never the root itself, because findChildViewById only searches below
   * the view it is given.
   */
  @NonNull
  public final ConstraintLayout layoutHide;

  @NonNull
  public final TextView tvHideTitle;

  private ButtonCollapseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHideIcon,
      @NonNull ConstraintLayout layoutHide, @NonNull TextView tvHideTitle) {
    this.rootView = rootView;
    this.ivHideIcon = ivHideIcon;
    this.layoutHide = layoutHide;
    this.tvHideTitle = tvHideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.button_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCollapseBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivHideIcon;
      ImageView ivHideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHideIcon == null) {
        break missingId;
      }

      id = R.id.layoutHide;
      ConstraintLayout layoutHide = ViewBindings.findChildViewById(rootView, id);
      if (layoutHide == null) {
        break missingId;
      }

      id = R.id.tvHideTitle;
      TextView tvHideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHideTitle == null) {
        break missingId;
      }

      // All three lookups succeeded to get here; a root that is not a ConstraintLayout fails this
      // cast.
      return new ButtonCollapseBinding((ConstraintLayout) rootView, ivHideIcon, layoutHide,
          tvHideTitle);
    }
    // If both ivHideIcon and tvHideTitle are absent, only ivHideIcon is reported, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
