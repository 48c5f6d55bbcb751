/*
 * Holds typed references to the views of the activity_offline_region layout, so callers reach them
 * without repeated id lookups. inflate builds the view tree from that layout and passes its root
 * to bind, which can also be called directly on a tree inflated elsewhere. bind looks up each
 * required child by id, stops at the first one it cannot find, and only builds the object once all
 * sixteen are present. The object keeps no state beyond these final references, and getRoot
 * returns the root they were found under.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityOfflineRegionBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout, so a root of any other type fails in
   * bind rather than here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once from bind, which refuses to build the object while any
   * lookup returned null, so callers need no null checks on them.
   */
  @NonNull
  public final MaterialButton btnDownloadRegion;

  @NonNull
  public final ConstraintLayout cityLayout;

  @NonNull
  public final FrameLayout downloadMapContainer;

  @NonNull
  public final TextInputEditText dropdownCountries;

  @NonNull
  public final TextInputLayout layoutCountries;

  @NonNull
  public final TextInputEditText regionDropdown;

  @NonNull
  public final TextInputLayout regionLayout;

  @NonNull
  public final RecyclerView rvDownloadedRegions;

  @NonNull
  public final RecyclerView rvRegionCities;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbarMapSettings;

  @NonNull
  public final TextView tvPravoNaMape;

  @NonNull
  public final TextView tvSelectedRegionName;

  @NonNull
  public final TextView tvSelectedRegionSize;

  @NonNull
  public final View view6;

  /**
   * Private, so bind is the only way to get an instance and a partly filled binding cannot exist.
   */
  private ActivityOfflineRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownloadRegion, @NonNull ConstraintLayout cityLayout,
      @NonNull FrameLayout downloadMapContainer, @NonNull TextInputEditText dropdownCountries,
      @NonNull TextInputLayout layoutCountries, @NonNull TextInputEditText regionDropdown,
      @NonNull TextInputLayout regionLayout, @NonNull RecyclerView rvDownloadedRegions,
      @NonNull RecyclerView rvRegionCities, @NonNull TextView textView13,
      @NonNull TextView textView9, @NonNull Toolbar toolbarMapSettings,
      @NonNull TextView tvPravoNaMape, @NonNull TextView tvSelectedRegionName,
      @NonNull TextView tvSelectedRegionSize, @NonNull View view6) {
    this.rootView = rootView;
    this.btnDownloadRegion = btnDownloadRegion;
    this.cityLayout = cityLayout;
    this.downloadMapContainer = downloadMapContainer;
    this.dropdownCountries = dropdownCountries;
    this.layoutCountries = layoutCountries;
    this.regionDropdown = regionDropdown;
    this.regionLayout = regionLayout;
    this.rvDownloadedRegions = rvDownloadedRegions;
    this.rvRegionCities = rvRegionCities;
    this.textView13 = textView13;
    this.textView9 = textView9;
    this.toolbarMapSettings = toolbarMapSettings;
    this.tvPravoNaMape = tvPravoNaMape;
    this.tvSelectedRegionName = tvSelectedRegionName;
    this.tvSelectedRegionSize = tvSelectedRegionSize;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater even though attaching is false, so it can build layout
    // params that match that parent; attaching is done separately so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_offline_region, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineRegionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that failed. For
    // example, if btnDownloadRegion is found but cityLayout is not, id is R.id.cityLayout when the
    // block exits and the later lookups never run, so only the first missing view is reported.
    missingId: {
      id = R.id.btnDownloadRegion;
      // The generic return type is cast to the declared type, so an id that exists but belongs to
      // a different kind of view throws ClassCastException instead of breaking out.
      MaterialButton btnDownloadRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadRegion == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      ConstraintLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.downloadMapContainer;
      FrameLayout downloadMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadMapContainer == null) {
        break missingId;
      }

      id = R.id.dropdownCountries;
      TextInputEditText dropdownCountries = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCountries == null) {
        break missingId;
      }

      id = R.id.layoutCountries;
      TextInputLayout layoutCountries = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountries == null) {
        break missingId;
      }

      id = R.id.regionDropdown;
      TextInputEditText regionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (regionDropdown == null) {
        break missingId;
      }

      id = R.id.regionLayout;
      TextInputLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      id = R.id.rvDownloadedRegions;
      RecyclerView rvDownloadedRegions = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadedRegions == null) {
        break missingId;
      }

      id = R.id.rvRegionCities;
      RecyclerView rvRegionCities = ViewBindings.findChildViewById(rootView, id);
      if (rvRegionCities == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbarMapSettings;
      Toolbar toolbarMapSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMapSettings == null) {
        break missingId;
      }

      id = R.id.tvPravoNaMape;
      TextView tvPravoNaMape = ViewBindings.findChildViewById(rootView, id);
      if (tvPravoNaMape == null) {
        break missingId;
      }

      id = R.id.tvSelectedRegionName;
      TextView tvSelectedRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedRegionName == null) {
        break missingId;
      }

      id = R.id.tvSelectedRegionSize;
      TextView tvSelectedRegionSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedRegionSize == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityOfflineRegionBinding((ConstraintLayout) rootView, btnDownloadRegion,
          cityLayout, downloadMapContainer, dropdownCountries, layoutCountries, regionDropdown,
          regionLayout, rvDownloadedRegions, rvRegionCities, textView13, textView9,
          toolbarMapSettings, tvPravoNaMape, tvSelectedRegionName, tvSelectedRegionSize, view6);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a missing view from surfacing later as a null field deep inside the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
