/*
 * Binds the activity_history layout to typed references for its button, containers, item layout
 * and image, legends, labels, toolbar and two-row widgets. Inflating produces a root that goes to
 * bind, which finds the eighteen children by id in declaration order, casts each to its field type
 * and passes them with the ConstraintLayout root to the private constructor. If any child is
 * absent, bind throws a NullPointerException naming that id, and no binding is created. The legend
 * and two-row fields use the app's own view classes, so the layout must declare those classes at
 * these ids.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.app.canandi.huntHistory.widget.WidgetLegend;
import com.app.canandi.huntHistory.widget.WidgetTwoRows;
import com.google.android.material.button.MaterialButton;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDetailed;

  /**
   * Declared and looked up as a LinearLayout despite its name; the view at this id must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayout10;

  /**
   * Same as constraintLayout10: the field type, not the name, sets what bind expects here.
   */
  @NonNull
  public final LinearLayout constraintLayout12;

  @NonNull
  public final FrameLayout historyMapContainer;

  @NonNull
  public final ConstraintLayout huntDogItemLayout;

  @NonNull
  public final ImageView ivHuntDogItemImage;

  @NonNull
  public final ConstraintLayout layoutDetailed;

  /**
   * Typed as WidgetLegend, so a view of another class at this id fails the cast in bind rather
   * than yielding null.
   */
  @NonNull
  public final WidgetLegend pathDevice;

  @NonNull
  public final WidgetLegend pathUnit;

  @NonNull
  public final FrameLayout terminalContainer;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final Toolbar toolbarHistory;

  @NonNull
  public final TextView tvHistoryData;

  @NonNull
  public final TextView tvHuntDogName;

  @NonNull
  public final TextView tvHunterUnit;

  /**
   * One of three WidgetTwoRows fields; all three must be present for binding to succeed.
   */
  @NonNull
  public final WidgetTwoRows widgetDistanceDevice;

  @NonNull
  public final WidgetTwoRows widgetDistanceUnit;

  @NonNull
  public final WidgetTwoRows widgetHuntLength;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a found
   * view.
   */
  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDetailed, @NonNull LinearLayout constraintLayout10,
      @NonNull LinearLayout constraintLayout12, @NonNull FrameLayout historyMapContainer,
      @NonNull ConstraintLayout huntDogItemLayout, @NonNull ImageView ivHuntDogItemImage,
      @NonNull ConstraintLayout layoutDetailed, @NonNull WidgetLegend pathDevice,
      @NonNull WidgetLegend pathUnit, @NonNull FrameLayout terminalContainer,
      @NonNull TextView textView23, @NonNull Toolbar toolbarHistory, @NonNull TextView tvHistoryData,
      @NonNull TextView tvHuntDogName, @NonNull TextView tvHunterUnit,
      @NonNull WidgetTwoRows widgetDistanceDevice, @NonNull WidgetTwoRows widgetDistanceUnit,
      @NonNull WidgetTwoRows widgetHuntLength) {
    this.rootView = rootView;
    this.btnDetailed = btnDetailed;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout12 = constraintLayout12;
    this.historyMapContainer = historyMapContainer;
    this.huntDogItemLayout = huntDogItemLayout;
    this.ivHuntDogItemImage = ivHuntDogItemImage;
    this.layoutDetailed = layoutDetailed;
    this.pathDevice = pathDevice;
    this.pathUnit = pathUnit;
    this.terminalContainer = terminalContainer;
    this.textView23 = textView23;
    this.toolbarHistory = toolbarHistory;
    this.tvHistoryData = tvHistoryData;
    this.tvHuntDogName = tvHuntDogName;
    this.tvHunterUnit = tvHunterUnit;
    this.widgetDistanceDevice = widgetDistanceDevice;
    this.widgetDistanceUnit = widgetDistanceUnit;
    this.widgetHuntLength = widgetHuntLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and addView below does the attaching, so a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // id is reassigned before each of the eighteen lookups, so after a break it names the first
    // missing view; e.g. with pathUnit absent, every earlier view was found and the later nine are
    // never searched.
    missingId: {
      id = R.id.btnDetailed;
      MaterialButton btnDetailed = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailed == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      LinearLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      LinearLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.historyMapContainer;
      FrameLayout historyMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyMapContainer == null) {
        break missingId;
      }

      id = R.id.huntDogItemLayout;
      ConstraintLayout huntDogItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (huntDogItemLayout == null) {
        break missingId;
      }

      id = R.id.ivHuntDogItemImage;
      ImageView ivHuntDogItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHuntDogItemImage == null) {
        break missingId;
      }

      id = R.id.layoutDetailed;
      ConstraintLayout layoutDetailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailed == null) {
        break missingId;
      }

      id = R.id.pathDevice;
      // The generic lookup is cast to WidgetLegend at this assignment, which is where a mismatched
      // view class at this id would surface.
      WidgetLegend pathDevice = ViewBindings.findChildViewById(rootView, id);
      if (pathDevice == null) {
        break missingId;
      }

      id = R.id.pathUnit;
      WidgetLegend pathUnit = ViewBindings.findChildViewById(rootView, id);
      if (pathUnit == null) {
        break missingId;
      }

      id = R.id.terminalContainer;
      FrameLayout terminalContainer = ViewBindings.findChildViewById(rootView, id);
      if (terminalContainer == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.toolbarHistory;
      Toolbar toolbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.tvHistoryData;
      TextView tvHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryData == null) {
        break missingId;
      }

      id = R.id.tvHuntDogName;
      TextView tvHuntDogName = ViewBindings.findChildViewById(rootView, id);
      if (tvHuntDogName == null) {
        break missingId;
      }

      id = R.id.tvHunterUnit;
      TextView tvHunterUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHunterUnit == null) {
        break missingId;
      }

      id = R.id.widgetDistanceDevice;
      WidgetTwoRows widgetDistanceDevice = ViewBindings.findChildViewById(rootView, id);
      if (widgetDistanceDevice == null) {
        break missingId;
      }

      id = R.id.widgetDistanceUnit;
      WidgetTwoRows widgetDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (widgetDistanceUnit == null) {
        break missingId;
      }

      id = R.id.widgetHuntLength;
      WidgetTwoRows widgetHuntLength = ViewBindings.findChildViewById(rootView, id);
      // The last lookup: if widgetHuntLength is missing, the message names it even though every
      // earlier view was found.
      if (widgetHuntLength == null) {
        break missingId;
      }

      // Reached only if all eighteen lookups returned views; the root cast here throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityHistoryBinding((ConstraintLayout) rootView, btnDetailed,
          constraintLayout10, constraintLayout12, historyMapContainer, huntDogItemLayout,
          ivHuntDogItemImage, layoutDetailed, pathDevice, pathUnit, terminalContainer, textView23,
          toolbarHistory, tvHistoryData, tvHuntDogName, tvHunterUnit, widgetDistanceDevice,
          widgetDistanceUnit, widgetHuntLength);
    }
    // Resolves the failing id to its resource name so the message points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
