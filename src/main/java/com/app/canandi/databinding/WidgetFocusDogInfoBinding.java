/*
 * Holds the views of the focused-dog info layout, an image and a text under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind, which resolves ivDogInfoImage, then
 * tvDogInfo, and only then constructs the binding, so a half-filled binding never exists.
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

public final class WidgetFocusDogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDogInfoImage;

  @NonNull
  public final TextView tvDogInfo;

  private WidgetFocusDogInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDogInfoImage, @NonNull TextView tvDogInfo) {
    this.rootView = rootView;
    this.ivDogInfoImage = ivDogInfoImage;
    this.tvDogInfo = tvDogInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFocusDogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFocusDogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done with addView after inflation so bind always gets the new root; the parent is
    // used only for layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_focus_dog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFocusDogInfoBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivDogInfoImage;
      ImageView ivDogInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDogInfoImage == null) {
        break missingId;
      }

      // Reached only after the image was found; if this text is missing, the exception names
      // tvDogInfo.
      id = R.id.tvDogInfo;
      TextView tvDogInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDogInfo == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the layout root is some other view type.
      return new WidgetFocusDogInfoBinding((ConstraintLayout) rootView, ivDogInfoImage, tvDogInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
