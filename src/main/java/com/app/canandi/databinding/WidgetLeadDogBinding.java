/*
 * Binds the lead dog widget: add and remove buttons, an image, two inner ConstraintLayouts and
 * three texts under a ConstraintLayout root. inflate turns R.layout.widget_lead_dog into a view
 * tree and passes it to bind, which looks up the eight children in declaration order and either
 * builds the binding with all of them or throws for the first missing id. Callers read the public
 * final fields directly, and these stay fixed to the tree the binding was made from.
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

public final class WidgetLeadDogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are required by bind; the lookup finds a view by id whatever its visibility, so
   * the layout must contain each id.
   */
  @NonNull
  public final MaterialButton btnAddLeadDog;

  @NonNull
  public final MaterialButton btnRemoveLeadDog;

  @NonNull
  public final ImageView ivLeadDog;

  /**
   * layoutLeadDogInfo and layoutLeadUnit are nested ConstraintLayouts found by id, distinct from
   * the root.
   */
  @NonNull
  public final ConstraintLayout layoutLeadDogInfo;

  @NonNull
  public final ConstraintLayout layoutLeadUnit;

  @NonNull
  public final TextView tvLeadLabel;

  @NonNull
  public final TextView tvLeadName;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Three TextView and two ConstraintLayout parameters sit side by side, so reordering arguments
   * in bind would compile and silently swap views.
   */
  private WidgetLeadDogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddLeadDog, @NonNull MaterialButton btnRemoveLeadDog,
      @NonNull ImageView ivLeadDog, @NonNull ConstraintLayout layoutLeadDogInfo,
      @NonNull ConstraintLayout layoutLeadUnit, @NonNull TextView tvLeadLabel,
      @NonNull TextView tvLeadName, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.btnAddLeadDog = btnAddLeadDog;
    this.btnRemoveLeadDog = btnRemoveLeadDog;
    this.ivLeadDog = ivLeadDog;
    this.layoutLeadDogInfo = layoutLeadDogInfo;
    this.layoutLeadUnit = layoutLeadUnit;
    this.tvLeadLabel = tvLeadLabel;
    this.tvLeadName = tvLeadName;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLeadDogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLeadDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only layout params during inflation; the explicit addView below attaches
    // when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.widget_lead_dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLeadDogBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order follows field order; if btnAddLeadDog and tvUnitName are both missing, only
      // btnAddLeadDog is reported.
      id = R.id.btnAddLeadDog;
      MaterialButton btnAddLeadDog = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLeadDog == null) {
        break missingId;
      }

      id = R.id.btnRemoveLeadDog;
      MaterialButton btnRemoveLeadDog = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveLeadDog == null) {
        break missingId;
      }

      id = R.id.ivLeadDog;
      ImageView ivLeadDog = ViewBindings.findChildViewById(rootView, id);
      if (ivLeadDog == null) {
        break missingId;
      }

      id = R.id.layoutLeadDogInfo;
      ConstraintLayout layoutLeadDogInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeadDogInfo == null) {
        break missingId;
      }

      id = R.id.layoutLeadUnit;
      ConstraintLayout layoutLeadUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeadUnit == null) {
        break missingId;
      }

      id = R.id.tvLeadLabel;
      TextView tvLeadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadLabel == null) {
        break missingId;
      }

      id = R.id.tvLeadName;
      TextView tvLeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadName == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a wrong root type surfaces here
      // as ClassCastException rather than as a missing-view error.
      return new WidgetLeadDogBinding((ConstraintLayout) rootView, btnAddLeadDog, btnRemoveLeadDog,
          ivLeadDog, layoutLeadDogInfo, layoutLeadUnit, tvLeadLabel, tvLeadName, tvUnitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
