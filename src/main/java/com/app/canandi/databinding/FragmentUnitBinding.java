/*
 * Binds the unit list layout: an add device button, an inner constraint layout, a RecyclerView and
 * a title text view under a FrameLayout root. Inflate builds the tree and bind resolves the four
 * ids one after another. The binding is built only when all four are found. Otherwise the first
 * missing id's resource name is reported in a NullPointerException.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentUnitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewDevice;

  /**
   * A ConstraintLayout found by id inside the tree, separate from the FrameLayout root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootUnits;

  @NonNull
  public final RecyclerView rvUnits;

  @NonNull
  public final TextView tvUnitTitle;

  private FragmentUnitBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddNewDevice, @NonNull ConstraintLayout rootUnits,
      @NonNull RecyclerView rvUnits, @NonNull TextView tvUnitTitle) {
    this.rootView = rootView;
    this.btnAddNewDevice = btnAddNewDevice;
    this.rootUnits = rootUnits;
    this.rvUnits = rvUnits;
    this.tvUnitTitle = tvUnitTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent without attaching lets the root take layout params suited to that
    // parent; the addView below is the only attachment step.
    View root = inflater.inflate(R.layout.fragment_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if btnAddNewDevice and rootUnits are found but rvUnits is not, id is left at
      // R.id.rvUnits and tvUnitTitle is never looked up.
      id = R.id.btnAddNewDevice;
      MaterialButton btnAddNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewDevice == null) {
        break missingId;
      }

      id = R.id.rootUnits;
      ConstraintLayout rootUnits = ViewBindings.findChildViewById(rootView, id);
      if (rootUnits == null) {
        break missingId;
      }

      id = R.id.rvUnits;
      RecyclerView rvUnits = ViewBindings.findChildViewById(rootView, id);
      if (rvUnits == null) {
        break missingId;
      }

      id = R.id.tvUnitTitle;
      TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      // Reached only once all four views exist; the root must be a FrameLayout for the cast to
      // succeed.
      return new FragmentUnitBinding((FrameLayout) rootView, btnAddNewDevice, rootUnits, rvUnits,
          tvUnitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
