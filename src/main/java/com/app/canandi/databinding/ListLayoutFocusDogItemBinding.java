/*
 * Collects references to every required view of a list item layout: five action buttons, a
 * collapse control, five info widgets, and the image views, text views and containers that group
 * them. The inflate overloads build the tree from the layout resource and pass its root to bind.
 * bind finds each child by id in a fixed order and either returns a binding with all fields set or
 * throws naming the first absent id. Each binding wraps one inflated tree, and getRoot gives back
 * that tree's top ConstraintLayout.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.app.canandi.widgets.hunt.CollapseButton;
import com.app.canandi.widgets.hunt.WidgetDogInfo;
import com.google.android.material.button.MaterialButton;

/**
 * Every public field is final and set once by the private constructor, which only bind calls, so
 * all 29 references are non-null for the binding's life.
 */
public final class ListLayoutFocusDogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnElectrical;

  @NonNull
  public final MaterialButton btnFocus;

  @NonNull
  public final MaterialButton btnLamp;

  @NonNull
  public final MaterialButton btnSound;

  @NonNull
  public final MaterialButton btnVibration;

  /**
   * CollapseButton and WidgetDogInfo are app widget classes; bind finds them like platform views,
   * so their ids must sit on views of those classes or their subclasses.
   */
  @NonNull
  public final CollapseButton collapseButton;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final CardView cvFocusDogImageBackground;

  @NonNull
  public final ConstraintLayout focusedItem;

  /**
   * The five WidgetDogInfo fields share one type, so swapping two of their ids in the layout would
   * not fail bind but would change which widget each field reaches.
   */
  @NonNull
  public final WidgetDogInfo infoBattery;

  @NonNull
  public final WidgetDogInfo infoDistance;

  @NonNull
  public final WidgetDogInfo infoGsmRssi;

  @NonNull
  public final WidgetDogInfo infoSignal;

  @NonNull
  public final WidgetDogInfo infoTime;

  @NonNull
  public final ImageView ivDogBark;

  @NonNull
  public final ImageView ivDogFocusImage;

  @NonNull
  public final ImageView ivDogIndicator;

  @NonNull
  public final ImageView ivDogSettings;

  @NonNull
  public final ImageView ivDogState;

  @NonNull
  public final ConstraintLayout layoutBark;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final ConstraintLayout layoutDistance;

  @NonNull
  public final ConstraintLayout layoutGroupHunterDog;

  /**
   * A LinearLayout, unlike the other containers; if the layout gives this id to another view type,
   * the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout secondaryButtonsLayout;

  @NonNull
  public final TextView tvDogBark;

  @NonNull
  public final TextView tvDogDistanceValue;

  @NonNull
  public final TextView tvDogState;

  @NonNull
  public final TextView tvDogTitle;

  @NonNull
  public final TextView tvFocusedName;

  /**
   * Private, so instances come only from bind after all lookups succeed. The argument order must
   * match the call in bind, because many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private ListLayoutFocusDogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnElectrical, @NonNull MaterialButton btnFocus,
      @NonNull MaterialButton btnLamp, @NonNull MaterialButton btnSound,
      @NonNull MaterialButton btnVibration, @NonNull CollapseButton collapseButton,
      @NonNull ConstraintLayout constraintLayout9, @NonNull CardView cvFocusDogImageBackground,
      @NonNull ConstraintLayout focusedItem, @NonNull WidgetDogInfo infoBattery,
      @NonNull WidgetDogInfo infoDistance, @NonNull WidgetDogInfo infoGsmRssi,
      @NonNull WidgetDogInfo infoSignal, @NonNull WidgetDogInfo infoTime,
      @NonNull ImageView ivDogBark, @NonNull ImageView ivDogFocusImage,
      @NonNull ImageView ivDogIndicator, @NonNull ImageView ivDogSettings,
      @NonNull ImageView ivDogState, @NonNull ConstraintLayout layoutBark,
      @NonNull ConstraintLayout layoutDetails, @NonNull ConstraintLayout layoutDistance,
      @NonNull ConstraintLayout layoutGroupHunterDog,
      @NonNull LinearLayout secondaryButtonsLayout, @NonNull TextView tvDogBark,
      @NonNull TextView tvDogDistanceValue, @NonNull TextView tvDogState,
      @NonNull TextView tvDogTitle, @NonNull TextView tvFocusedName) {
    // Assignments copy references only; the views stay owned by the view tree under rootView.
    this.rootView = rootView;
    this.btnElectrical = btnElectrical;
    this.btnFocus = btnFocus;
    this.btnLamp = btnLamp;
    this.btnSound = btnSound;
    this.btnVibration = btnVibration;
    this.collapseButton = collapseButton;
    this.constraintLayout9 = constraintLayout9;
    this.cvFocusDogImageBackground = cvFocusDogImageBackground;
    this.focusedItem = focusedItem;
    this.infoBattery = infoBattery;
    this.infoDistance = infoDistance;
    this.infoGsmRssi = infoGsmRssi;
    this.infoSignal = infoSignal;
    this.infoTime = infoTime;
    this.ivDogBark = ivDogBark;
    this.ivDogFocusImage = ivDogFocusImage;
    this.ivDogIndicator = ivDogIndicator;
    this.ivDogSettings = ivDogSettings;
    this.ivDogState = ivDogState;
    this.layoutBark = layoutBark;
    this.layoutDetails = layoutDetails;
    this.layoutDistance = layoutDistance;
    this.layoutGroupHunterDog = layoutGroupHunterDog;
    this.secondaryButtonsLayout = secondaryButtonsLayout;
    this.tvDogBark = tvDogBark;
    this.tvDogDistanceValue = tvDogDistanceValue;
    this.tvDogState = tvDogState;
    this.tvDogTitle = tvDogTitle;
    this.tvFocusedName = tvFocusedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutFocusDogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutFocusDogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate's return value as the item root; a true attachToParent then
    // calls addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.list_layout_focus_dog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutFocusDogItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its id can be reported.
    int id;
    // The label names the block that every failed check leaves; the String called missingId after
    // it is a separate variable.
    missingId: {
      // The resource id uses an underscore, btn_electrical, unlike the field name, so a
      // missing-view message for it shows btn_electrical.
      id = R.id.btn_electrical;
      // The generic lookup result is cast to MaterialButton on assignment, so a view of another
      // class with this id throws ClassCastException instead of breaking out.
      MaterialButton btnElectrical = ViewBindings.findChildViewById(rootView, id);
      if (btnElectrical == null) {
        break missingId;
      }

      id = R.id.btnFocus;
      MaterialButton btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.btnLamp;
      MaterialButton btnLamp = ViewBindings.findChildViewById(rootView, id);
      if (btnLamp == null) {
        break missingId;
      }

      id = R.id.btnSound;
      MaterialButton btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.btnVibration;
      MaterialButton btnVibration = ViewBindings.findChildViewById(rootView, id);
      if (btnVibration == null) {
        break missingId;
      }

      // Reaching this step means all five buttons were found; each later step likewise implies
      // every earlier one succeeded.
      id = R.id.collapseButton;
      CollapseButton collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.cvFocusDogImageBackground;
      CardView cvFocusDogImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvFocusDogImageBackground == null) {
        break missingId;
      }

      // focusedItem is looked up below the root, so it is a different view from rootView even
      // though both are ConstraintLayouts.
      id = R.id.focusedItem;
      ConstraintLayout focusedItem = ViewBindings.findChildViewById(rootView, id);
      if (focusedItem == null) {
        break missingId;
      }

      // Example: if infoGsmRssi is absent, id holds R.id.infoGsmRssi at the break, and the lookups
      // from infoSignal on are skipped.
      id = R.id.infoBattery;
      WidgetDogInfo infoBattery = ViewBindings.findChildViewById(rootView, id);
      if (infoBattery == null) {
        break missingId;
      }

      id = R.id.infoDistance;
      WidgetDogInfo infoDistance = ViewBindings.findChildViewById(rootView, id);
      if (infoDistance == null) {
        break missingId;
      }

      id = R.id.infoGsmRssi;
      WidgetDogInfo infoGsmRssi = ViewBindings.findChildViewById(rootView, id);
      if (infoGsmRssi == null) {
        break missingId;
      }

      id = R.id.infoSignal;
      WidgetDogInfo infoSignal = ViewBindings.findChildViewById(rootView, id);
      if (infoSignal == null) {
        break missingId;
      }

      id = R.id.infoTime;
      WidgetDogInfo infoTime = ViewBindings.findChildViewById(rootView, id);
      if (infoTime == null) {
        break missingId;
      }

      id = R.id.ivDogBark;
      ImageView ivDogBark = ViewBindings.findChildViewById(rootView, id);
      if (ivDogBark == null) {
        break missingId;
      }

      id = R.id.ivDogFocusImage;
      ImageView ivDogFocusImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDogFocusImage == null) {
        break missingId;
      }

      id = R.id.ivDogIndicator;
      ImageView ivDogIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivDogIndicator == null) {
        break missingId;
      }

      id = R.id.ivDogSettings;
      ImageView ivDogSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivDogSettings == null) {
        break missingId;
      }

      id = R.id.ivDogState;
      ImageView ivDogState = ViewBindings.findChildViewById(rootView, id);
      if (ivDogState == null) {
        break missingId;
      }

      id = R.id.layoutBark;
      ConstraintLayout layoutBark = ViewBindings.findChildViewById(rootView, id);
      if (layoutBark == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      ConstraintLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutDistance;
      ConstraintLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layoutGroupHunterDog;
      ConstraintLayout layoutGroupHunterDog = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupHunterDog == null) {
        break missingId;
      }

      id = R.id.secondaryButtonsLayout;
      LinearLayout secondaryButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonsLayout == null) {
        break missingId;
      }

      id = R.id.tvDogBark;
      TextView tvDogBark = ViewBindings.findChildViewById(rootView, id);
      if (tvDogBark == null) {
        break missingId;
      }

      id = R.id.tvDogDistanceValue;
      TextView tvDogDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDogDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvDogState;
      TextView tvDogState = ViewBindings.findChildViewById(rootView, id);
      if (tvDogState == null) {
        break missingId;
      }

      id = R.id.tvDogTitle;
      TextView tvDogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDogTitle == null) {
        break missingId;
      }

      id = R.id.tvFocusedName;
      TextView tvFocusedName = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusedName == null) {
        break missingId;
      }

      // Only reached after all 29 lookups succeed; bind does not check the cast of rootView to
      // ConstraintLayout, and it throws if the root has another type.
      return new ListLayoutFocusDogItemBinding((ConstraintLayout) rootView, btnElectrical, btnFocus,
          btnLamp, btnSound, btnVibration, collapseButton, constraintLayout9,
          cvFocusDogImageBackground, focusedItem, infoBattery, infoDistance, infoGsmRssi,
          infoSignal, infoTime, ivDogBark, ivDogFocusImage, ivDogIndicator, ivDogSettings,
          ivDogState, layoutBark, layoutDetails, layoutDistance, layoutGroupHunterDog,
          secondaryButtonsLayout, tvDogBark, tvDogDistanceValue, tvDogState, tvDogTitle,
          tvFocusedName);
    }
    // getResourceName maps the saved id to a name like package:id/entry, which becomes the message
    // suffix.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by a NullPointerException rather than a null return, so a binding is
    // never partly built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
