/*
 * Binds the list_layout_geofence_item layout, exposing a delete button, two circle images, an
 * inner layout and a name text view as final fields. Construction runs from inflate to bind to the
 * private constructor. bind returns a binding only when all five children are found; otherwise it
 * throws a NullPointerException naming the first absent ID. Each instance refers to one inflated
 * tree and shares nothing with other instances.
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

public final class ListLayoutGeofenceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteGeofence;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivCircleChecked;

  @NonNull
  public final ConstraintLayout layoutGeofenceItem;

  @NonNull
  public final TextView tvGeofenceName;

  /**
   * Reached only from bind, so all five fields are non-null by the time a caller sees them.
   */
  private ListLayoutGeofenceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeleteGeofence, @NonNull ImageView ivCircle,
      @NonNull ImageView ivCircleChecked, @NonNull ConstraintLayout layoutGeofenceItem,
      @NonNull TextView tvGeofenceName) {
    this.rootView = rootView;
    this.btnDeleteGeofence = btnDeleteGeofence;
    this.ivCircle = ivCircle;
    this.ivCircleChecked = ivCircleChecked;
    this.layoutGeofenceItem = layoutGeofenceItem;
    this.tvGeofenceName = tvGeofenceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutGeofenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no container layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutGeofenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_layout_geofence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutGeofenceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    // The order of checks matters only for the error. With both ivCircle and tvGeofenceName
    // missing, the break happens at ivCircle, so only that ID is reported.
    missingId: {
      id = R.id.btnDeleteGeofence;
      MaterialButton btnDeleteGeofence = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteGeofence == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivCircleChecked;
      ImageView ivCircleChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleChecked == null) {
        break missingId;
      }

      id = R.id.layoutGeofenceItem;
      ConstraintLayout layoutGeofenceItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeofenceItem == null) {
        break missingId;
      }

      id = R.id.tvGeofenceName;
      TextView tvGeofenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofenceName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListLayoutGeofenceItemBinding((ConstraintLayout) rootView, btnDeleteGeofence,
          ivCircle, ivCircleChecked, layoutGeofenceItem, tvGeofenceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
