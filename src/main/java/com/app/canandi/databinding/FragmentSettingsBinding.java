/*
 * Binds the settings layout: an edit profile button, a profile image, a RecyclerView and two text
 * views under a FrameLayout root. Inflate builds the tree and bind resolves the five ids in order.
 * The binding is constructed only if every lookup succeeds; otherwise the first missing id's
 * resource name goes into a NullPointerException. Callers use the public fields directly and
 * getRoot for the outer view.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnEditProfile;

  @NonNull
  public final ImageView ivProfileImage;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager are left for
   * callers to set.
   */
  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  private FragmentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnEditProfile, @NonNull ImageView ivProfileImage,
      @NonNull RecyclerView rvSettings, @NonNull TextView tvUserName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.ivProfileImage = ivProfileImage;
    this.rvSettings = rvSettings;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater sizes the root's layout params for it, while the attach
    // flag is handled separately below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run button, image, list, then the two text views. For example, if tvUserName is
      // absent, id is R.id.tvUserName at the break and tvVersion is not searched.
      id = R.id.btnEditProfile;
      MaterialButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.rvSettings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a different root type throws
      // ClassCastException here instead of the missing view message.
      return new FragmentSettingsBinding((FrameLayout) rootView, btnEditProfile, ivProfileImage,
          rvSettings, tvUserName, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
