/*
 * Wraps the unit list item layout so callers reach its views through typed fields. The inflate
 * methods build the tree from R.layout.list_layout_unit_item and pass its root to bind. bind looks
 * up nine required child views by id, in the order the fields are declared, and throws on the
 * first one that is absent, so a built instance never holds a null view. getRoot returns the top
 * ConstraintLayout, which is the view a caller places in a list or screen.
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

public final class ListLayoutUnitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConnectUnit;

  @NonNull
  public final MaterialButton btnDeleteUnit;

  @NonNull
  public final MaterialButton btnDisconnectUnit;

  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final TextView tvUnitType;

  @NonNull
  public final ConstraintLayout unitLayout;

  @NonNull
  public final View viewUnitOverlay;

  /**
   * Private, so bind is the only way to create an instance; bind has already null-checked every
   * argument.
   */
  private ListLayoutUnitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConnectUnit, @NonNull MaterialButton btnDeleteUnit,
      @NonNull MaterialButton btnDisconnectUnit, @NonNull MaterialButton btnInfo,
      @NonNull ImageView ivType, @NonNull TextView tvUnitName, @NonNull TextView tvUnitType,
      @NonNull ConstraintLayout unitLayout, @NonNull View viewUnitOverlay) {
    this.rootView = rootView;
    this.btnConnectUnit = btnConnectUnit;
    this.btnDeleteUnit = btnDeleteUnit;
    this.btnDisconnectUnit = btnDisconnectUnit;
    this.btnInfo = btnInfo;
    this.ivType = ivType;
    this.tvUnitName = tvUnitName;
    this.tvUnitType = tvUnitType;
    this.unitLayout = unitLayout;
    this.viewUnitOverlay = viewUnitOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a container
   * and the view is left detached.
   */
  @NonNull
  public static ListLayoutUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent, and bind needs that root. The parent, if given, still supplies layout
    // params during inflation. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.list_layout_unit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A layout variant that lacks any of the nine ids fails here, instead of leaving a field null
   * for later code to trip on.
   */
  @NonNull
  public static ListLayoutUnitItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnConnectUnit;
      MaterialButton btnConnectUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectUnit == null) {
        break missingId;
      }

      id = R.id.btnDeleteUnit;
      MaterialButton btnDeleteUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteUnit == null) {
        break missingId;
      }

      id = R.id.btnDisconnectUnit;
      MaterialButton btnDisconnectUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnectUnit == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      MaterialButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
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

      id = R.id.viewUnitOverlay;
      View viewUnitOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewUnitOverlay == null) {
        break missingId;
      }

      // The root is cast, so the layout must have a ConstraintLayout at its top or this throws
      // ClassCastException.
      return new ListLayoutUnitItemBinding((ConstraintLayout) rootView, btnConnectUnit,
          btnDeleteUnit, btnDisconnectUnit, btnInfo, ivType, tvUnitName, tvUnitType, unitLayout,
          viewUnitOverlay);
    }
    // Turns the last id tried into its resource name. For example, if btnConnectUnit is found but
    // btnDeleteUnit is not, id still holds R.id.btnDeleteUnit and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
