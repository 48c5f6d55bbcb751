/*
 * Connects the activity_map_settings layout to a RecyclerView and a Toolbar. inflate builds the
 * tree and hands its root to bind, which finds both views by id and builds the binding, or throws
 * NullPointerException naming the first id it cannot find.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

/**
 * Holds the views of activity_map_settings, whose root is a ConstraintLayout.
 */
public final class ActivityMapSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; both public fields are views found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLayer;

  @NonNull
  public final Toolbar toolbarMapSettings;

  private ActivityMapSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLayer, @NonNull Toolbar toolbarMapSettings) {
    this.rootView = rootView;
    this.rvLayer = rvLayer;
    this.toolbarMapSettings = toolbarMapSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root stays unattached and gets no container layout params.
   */
  @NonNull
  public static ActivityMapSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root fitting layout params, while addView attaches it only on request;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSettingsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // rvLayer is checked before toolbarMapSettings, so with both missing the message names
    // rvLayer.
    missingId: {
      id = R.id.rvLayer;
      // A view of another class with this id throws ClassCastException on this cast.
      RecyclerView rvLayer = ViewBindings.findChildViewById(rootView, id);
      if (rvLayer == null) {
        break missingId;
      }

      id = R.id.toolbarMapSettings;
      Toolbar toolbarMapSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMapSettings == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivityMapSettingsBinding((ConstraintLayout) rootView, rvLayer,
          toolbarMapSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
