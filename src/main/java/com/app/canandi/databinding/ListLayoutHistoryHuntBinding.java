/*
 * Gives typed access to the views of the list_layout_history_hunt layout so callers avoid repeated
 * findViewById calls. Both inflate overloads turn the layout resource into a view tree and pass
 * its root to bind. bind resolves each required child by id, stops at the first one absent, and
 * throws with that id's resource name; otherwise it builds the binding. The binding only holds
 * references, so it stays tied to the one view tree it was bound from.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class ListLayoutHistoryHuntBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  /**
   * Same object as rootView. bind takes it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout huntHistoryLayout;

  @NonNull
  public final ConstraintLayout itemHuntHistory;

  @NonNull
  public final TextView tvHuntDuration;

  @NonNull
  public final TextView tvHuntStartDate;

  @NonNull
  public final TextView tvHunterUnit;

  private ListLayoutHistoryHuntBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull ConstraintLayout huntHistoryLayout,
      @NonNull ConstraintLayout itemHuntHistory, @NonNull TextView tvHuntDuration,
      @NonNull TextView tvHuntStartDate, @NonNull TextView tvHunterUnit) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.huntHistoryLayout = huntHistoryLayout;
    this.itemHuntHistory = itemHuntHistory;
    this.tvHuntDuration = tvHuntDuration;
    this.tvHuntStartDate = tvHuntStartDate;
    this.tvHunterUnit = tvHunterUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutHistoryHuntBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent until some caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutHistoryHuntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve into LayoutParams, but
    // attaching is left to the next step. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.list_layout_history_hunt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutHistoryHuntBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id could not be found
      // that way. The cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout huntHistoryLayout = (ConstraintLayout) rootView;

      id = R.id.itemHuntHistory;
      ConstraintLayout itemHuntHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemHuntHistory == null) {
        break missingId;
      }

      id = R.id.tvHuntDuration;
      TextView tvHuntDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvHuntDuration == null) {
        break missingId;
      }

      id = R.id.tvHuntStartDate;
      TextView tvHuntStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHuntStartDate == null) {
        break missingId;
      }

      id = R.id.tvHunterUnit;
      TextView tvHunterUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHunterUnit == null) {
        break missingId;
      }

      return new ListLayoutHistoryHuntBinding((ConstraintLayout) rootView, btnDelete,
          huntHistoryLayout, itemHuntHistory, tvHuntDuration, tvHuntStartDate, tvHunterUnit);
    }
    // id still holds the last value assigned before the break. For example, if btnDelete is found
    // but itemHuntHistory is not, the message names the itemHuntHistory resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
