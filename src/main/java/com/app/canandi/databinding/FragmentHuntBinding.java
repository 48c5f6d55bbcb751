/*
 * Binds the fragment_hunt layout's six required views to final fields under a FrameLayout root.
 * inflate builds the tree and forwards its root to bind, which can also be called directly on an
 * inflated tree. bind looks up each child by ID in declaration order and creates the object only
 * when all are present. On the first missing ID it throws a NullPointerException carrying that
 * ID's resource name.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentHuntBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnChangeGroup;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final RecyclerView rvHuntGroups;

  @NonNull
  public final RecyclerView rvSelectedGroupUnits;

  @NonNull
  public final TextView tvHuntTitle;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, reached only from bind once all six lookups returned non-null views.
   */
  private FragmentHuntBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnChangeGroup, @NonNull MaterialButton btnStart,
      @NonNull RecyclerView rvHuntGroups, @NonNull RecyclerView rvSelectedGroupUnits,
      @NonNull TextView tvHuntTitle, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnChangeGroup = btnChangeGroup;
    this.btnStart = btnStart;
    this.rvHuntGroups = rvHuntGroups;
    this.rvSelectedGroupUnits = rvSelectedGroupUnits;
    this.tvHuntTitle = tvHuntTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHuntBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than parent because attachToRoot is false; parent, if
    // given, only shapes the root's layout parameters. attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_hunt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHuntBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break carries the failing ID out of the block.
    // If rvSelectedGroupUnits is missing, id ends as R.id.rvSelectedGroupUnits and both text views
    // go unchecked.
    missingId: {
      id = R.id.btnChangeGroup;
      MaterialButton btnChangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeGroup == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.rvHuntGroups;
      RecyclerView rvHuntGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvHuntGroups == null) {
        break missingId;
      }

      id = R.id.rvSelectedGroupUnits;
      // A view with this ID that is not a RecyclerView throws ClassCastException on this
      // assignment.
      RecyclerView rvSelectedGroupUnits = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedGroupUnits == null) {
        break missingId;
      }

      id = R.id.tvHuntTitle;
      TextView tvHuntTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHuntTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentHuntBinding((FrameLayout) rootView, btnChangeGroup, btnStart, rvHuntGroups,
          rvSelectedGroupUnits, tvHuntTitle, tvMessage);
    }
    // Only reachable through a break, so the resource name here is that of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
