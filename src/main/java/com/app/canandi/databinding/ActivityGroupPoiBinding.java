/*
 * Binds the activity_group_poi layout to typed references for its buttons, guideline, list,
 * toolbar and text views. The inflate overloads produce a root and pass it to bind, which looks up
 * each view by id in declaration order and constructs the binding only when all seven are found. A
 * missing view stops binding with a NullPointerException naming its id. A root that is not a
 * ConstraintLayout fails at the constructor cast.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityGroupPoiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteSelected;

  @NonNull
  public final MaterialButton btnSelectMode;

  /**
   * A ConstraintLayout helper that draws nothing, yet bind still requires it, so removing it from
   * the layout breaks binding.
   */
  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final RecyclerView rvPoi;

  @NonNull
  public final Toolbar toolbarGroupPoi;

  @NonNull
  public final TextView tvDeleteMessage;

  @NonNull
  public final TextView tvEmptyPoiList;

  private ActivityGroupPoiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeleteSelected, @NonNull MaterialButton btnSelectMode,
      @NonNull Guideline guideline24, @NonNull RecyclerView rvPoi,
      @NonNull Toolbar toolbarGroupPoi, @NonNull TextView tvDeleteMessage,
      @NonNull TextView tvEmptyPoiList) {
    this.rootView = rootView;
    this.btnDeleteSelected = btnDeleteSelected;
    this.btnSelectMode = btnSelectMode;
    this.guideline24 = guideline24;
    this.rvPoi = rvPoi;
    this.toolbarGroupPoi = toolbarGroupPoi;
    this.tvDeleteMessage = tvDeleteMessage;
    this.tvEmptyPoiList = tvEmptyPoiList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater; a true attachToParent with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.activity_group_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupPoiBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // id is updated before each lookup, so a break leaves the id of the first missing view,
    // checked in order from btnDeleteSelected through tvEmptyPoiList.
    missingId: {
      id = R.id.btnDeleteSelected;
      MaterialButton btnDeleteSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSelected == null) {
        break missingId;
      }

      id = R.id.btnSelectMode;
      MaterialButton btnSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMode == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.rvPoi;
      RecyclerView rvPoi = ViewBindings.findChildViewById(rootView, id);
      if (rvPoi == null) {
        break missingId;
      }

      id = R.id.toolbarGroupPoi;
      Toolbar toolbarGroupPoi = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGroupPoi == null) {
        break missingId;
      }

      id = R.id.tvDeleteMessage;
      TextView tvDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteMessage == null) {
        break missingId;
      }

      id = R.id.tvEmptyPoiList;
      TextView tvEmptyPoiList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPoiList == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups, so a missing child is reported
      // before a wrong root type.
      return new ActivityGroupPoiBinding((ConstraintLayout) rootView, btnDeleteSelected,
          btnSelectMode, guideline24, rvPoi, toolbarGroupPoi, tvDeleteMessage, tvEmptyPoiList);
    }
    // getResourceName converts the id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
