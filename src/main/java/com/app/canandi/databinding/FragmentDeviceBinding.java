/*
 * Gives typed access to the views of the fragment_device layout, so callers do not have to look
 * each one up by ID. Either inflate builds the view tree and hands its root to bind, or bind is
 * called on a tree that already exists. bind looks up each required child by ID in a fixed order
 * and builds the object only when every lookup succeeds; otherwise it throws a
 * NullPointerException that names the first missing ID. Every field is final and is set once in
 * the private constructor, so the references stay fixed for the life of the object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentDeviceBinding implements ViewBinding {
  /**
   * Layout root, typed as ConstraintLayout because bind casts it to that type; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnScanAgain;

  @NonNull
  public final MaterialButton btnTurnBLE;

  @NonNull
  public final MaterialButton btnTurnGPS;

  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivPulseBackground;

  @NonNull
  public final ImageView ivPulseCenter;

  @NonNull
  public final ImageView ivPulseMiddle;

  @NonNull
  public final ConstraintLayout layoutPulse;

  @NonNull
  public final ConstraintLayout recyclerViewConstraint;

  @NonNull
  public final TextView tvDeviceMessage;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each view
   * argument.
   */
  private FragmentDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnScanAgain, @NonNull MaterialButton btnTurnBLE,
      @NonNull MaterialButton btnTurnGPS, @NonNull RecyclerView deviceRecyclerView,
      @NonNull Guideline guideline3, @NonNull ImageView ivPulseBackground,
      @NonNull ImageView ivPulseCenter, @NonNull ImageView ivPulseMiddle,
      @NonNull ConstraintLayout layoutPulse, @NonNull ConstraintLayout recyclerViewConstraint,
      @NonNull TextView tvDeviceMessage) {
    this.rootView = rootView;
    this.btnScanAgain = btnScanAgain;
    this.btnTurnBLE = btnTurnBLE;
    this.btnTurnGPS = btnTurnGPS;
    this.deviceRecyclerView = deviceRecyclerView;
    this.guideline3 = guideline3;
    this.ivPulseBackground = ivPulseBackground;
    this.ivPulseCenter = ivPulseCenter;
    this.ivPulseMiddle = ivPulseMiddle;
    this.layoutPulse = layoutPulse;
    this.recyclerViewConstraint = recyclerViewConstraint;
    this.tvDeviceMessage = tvDeviceMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so the inflater can still derive layout
    // parameters from parent while returning the layout's own root rather than parent. The attach
    // below then happens exactly once, and bind receives that root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so a break out of this block leaves it
    // naming the view that was not found. For example, if btnTurnBLE is absent, the search stops
    // there with id equal to R.id.btnTurnBLE, and btnTurnGPS and the later views are never looked
    // up.
    missingId: {
      id = R.id.btnScanAgain;
      // findChildViewById returns null when nothing under rootView has this ID. A view that is
      // found but has a different type fails on this assignment with a ClassCastException rather
      // than reaching the null check.
      MaterialButton btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      id = R.id.btnTurnBLE;
      MaterialButton btnTurnBLE = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnBLE == null) {
        break missingId;
      }

      id = R.id.btnTurnGPS;
      MaterialButton btnTurnGPS = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnGPS == null) {
        break missingId;
      }

      id = R.id.deviceRecyclerView;
      RecyclerView deviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivPulseBackground;
      ImageView ivPulseBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivPulseBackground == null) {
        break missingId;
      }

      id = R.id.ivPulseCenter;
      ImageView ivPulseCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivPulseCenter == null) {
        break missingId;
      }

      id = R.id.ivPulseMiddle;
      ImageView ivPulseMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivPulseMiddle == null) {
        break missingId;
      }

      id = R.id.layoutPulse;
      ConstraintLayout layoutPulse = ViewBindings.findChildViewById(rootView, id);
      if (layoutPulse == null) {
        break missingId;
      }

      id = R.id.recyclerViewConstraint;
      ConstraintLayout recyclerViewConstraint = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewConstraint == null) {
        break missingId;
      }

      id = R.id.tvDeviceMessage;
      TextView tvDeviceMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMessage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentDeviceBinding((ConstraintLayout) rootView, btnScanAgain, btnTurnBLE,
          btnTurnGPS, deviceRecyclerView, guideline3, ivPulseBackground, ivPulseCenter,
          ivPulseMiddle, layoutPulse, recyclerViewConstraint, tvDeviceMessage);
    }
    // Reached only through a break. It turns the numeric ID left in id into its full resource
    // name, so the exception message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
