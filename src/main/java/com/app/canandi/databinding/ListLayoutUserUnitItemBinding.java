/*
 * Binds the user unit row layout: an info button, a unit icon, name and type texts, and an inner
 * unitLayout container. The inflate overloads create the views and funnel into bind. bind looks up
 * the five children by id in a fixed order and returns a binding only when every one is present.
 * On the first miss it stops and throws a NullPointerException that names the absent resource.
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
import com.google.android.material.button.MaterialButton;

public final class ListLayoutUserUnitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final ImageView ivUnitIcon;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final TextView tvUnitType;

  @NonNull
  public final ConstraintLayout unitLayout;

  /**
   * Reached only from bind, so the five views passed in are never null and belong to the tree
   * under rootView.
   */
  private ListLayoutUserUnitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnInfo, @NonNull ImageView ivUnitIcon,
      @NonNull TextView tvUnitName, @NonNull TextView tvUnitType,
      @NonNull ConstraintLayout unitLayout) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.ivUnitIcon = ivUnitIcon;
    this.tvUnitName = tvUnitName;
    this.tvUnitType = tvUnitType;
    this.unitLayout = unitLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutUserUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutUserUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the layout root rather than the container. When
    // attachToParent is true, the view is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_layout_user_unit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutUserUnitItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The check order runs btnInfo, ivUnitIcon, tvUnitName, tvUnitType, unitLayout. The first
      // null breaks out, leaving id on that entry.
      id = R.id.btnInfo;
      MaterialButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.ivUnitIcon;
      ImageView ivUnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitIcon == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tvUnitType;
      TextView tvUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitType == null) {
        break missingId;
      }

      id = R.id.unitLayout;
      ConstraintLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      // Cast of the root: the layout's outer element has to be a ConstraintLayout or this line
      // throws instead of returning.
      return new ListLayoutUserUnitItemBinding((ConstraintLayout) rootView, btnInfo, ivUnitIcon,
          tvUnitName, tvUnitType, unitLayout);
    }
    // Example: if the layout lacks ivUnitIcon, the break happens right after setting id to
    // R.id.ivUnitIcon, so the message reports that name even though later ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
