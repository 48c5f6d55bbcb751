/*
 * Connects the activity_hunt_history layout to typed fields. Either inflate overload inflates the
 * layout and passes its root to bind, which looks up the RecyclerView, the Toolbar and both
 * TextViews by id and builds the binding through the private constructor. A binding is only ever
 * created with all four views present, so callers can use every field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

/**
 * Holds the views of activity_hunt_history, whose root is a ConstraintLayout.
 */
public final class ActivityHuntHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field is a view found under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHuntHistory;

  @NonNull
  public final Toolbar toolbarHistory;

  @NonNull
  public final TextView tvHuntNumber;

  @NonNull
  public final TextView tvNoHunterHistory;

  private ActivityHuntHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHuntHistory, @NonNull Toolbar toolbarHistory,
      @NonNull TextView tvHuntNumber, @NonNull TextView tvNoHunterHistory) {
    this.rootView = rootView;
    this.rvHuntHistory = rvHuntHistory;
    this.toolbarHistory = toolbarHistory;
    this.tvHuntNumber = tvHuntNumber;
    this.tvNoHunterHistory = tvNoHunterHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static ActivityHuntHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching by hand gives the root fitting layout params yet lets
    // bind receive the root itself; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_hunt_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntHistoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Lookups run in field order, so if tvHuntNumber and tvNoHunterHistory are both missing the
    // message names tvHuntNumber.
    missingId: {
      id = R.id.rvHuntHistory;
      // The found view is cast to RecyclerView here, so a view of another class with this id
      // throws ClassCastException.
      RecyclerView rvHuntHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHuntHistory == null) {
        break missingId;
      }

      id = R.id.toolbarHistory;
      Toolbar toolbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.tvHuntNumber;
      TextView tvHuntNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHuntNumber == null) {
        break missingId;
      }

      id = R.id.tvNoHunterHistory;
      TextView tvNoHunterHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHunterHistory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityHuntHistoryBinding((ConstraintLayout) rootView, rvHuntHistory,
          toolbarHistory, tvHuntNumber, tvNoHunterHistory);
    }
    // getResourceName gives the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
