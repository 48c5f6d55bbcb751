/*
 * Binds the activity_group layout to typed, non-null view references, so callers reach its
 * buttons, containers, lists, scroll view, toolbar and message text without repeated lookups.
 * Either inflate overload produces a root view and passes it to bind. bind searches the root's
 * descendants by id in a fixed order and hands every match to the private constructor, and it can
 * also be called directly on a root inflated elsewhere. Every reference is final and set once, so
 * an instance reflects the view tree only as it was when bound. A missing id, or a root that is
 * not a ConstraintLayout, makes binding fail instead of producing a partly filled instance.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public final class ActivityGroupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGroup;

  @NonNull
  public final MaterialButton btnJoinGroup;

  @NonNull
  public final MaterialButton btnMyDevices;

  @NonNull
  public final MaterialButton btnSelectGroup;

  @NonNull
  public final FrameLayout groupContainer;

  @NonNull
  public final ConstraintLayout layoutCurrentHunter;

  @NonNull
  public final ConstraintLayout layoutGroup;

  @NonNull
  public final ConstraintLayout layoutGroupHunters;

  @NonNull
  public final ConstraintLayout layoutMyDevices;

  @NonNull
  public final ConstraintLayout layoutPrivateGroup;

  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final LinearLayout layoutTabs;

  /**
   * Points at the same object as rootView, because bind fills it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootGroup;

  @NonNull
  public final RecyclerView rvHunterDevices;

  @NonNull
  public final RecyclerView rvHunters;

  @NonNull
  public final ScrollView svRefreshLayout;

  @NonNull
  public final Toolbar toolbarGroup;

  @NonNull
  public final TextView tvPrivateGroupMessage;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityGroupBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnGroup,
      @NonNull MaterialButton btnJoinGroup, @NonNull MaterialButton btnMyDevices,
      @NonNull MaterialButton btnSelectGroup, @NonNull FrameLayout groupContainer,
      @NonNull ConstraintLayout layoutCurrentHunter, @NonNull ConstraintLayout layoutGroup,
      @NonNull ConstraintLayout layoutGroupHunters, @NonNull ConstraintLayout layoutMyDevices,
      @NonNull ConstraintLayout layoutPrivateGroup, @NonNull ConstraintLayout layoutTab,
      @NonNull LinearLayout layoutTabs, @NonNull ConstraintLayout rootGroup,
      @NonNull RecyclerView rvHunterDevices, @NonNull RecyclerView rvHunters,
      @NonNull ScrollView svRefreshLayout, @NonNull Toolbar toolbarGroup,
      @NonNull TextView tvPrivateGroupMessage) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.btnJoinGroup = btnJoinGroup;
    this.btnMyDevices = btnMyDevices;
    this.btnSelectGroup = btnSelectGroup;
    this.groupContainer = groupContainer;
    this.layoutCurrentHunter = layoutCurrentHunter;
    this.layoutGroup = layoutGroup;
    this.layoutGroupHunters = layoutGroupHunters;
    this.layoutMyDevices = layoutMyDevices;
    this.layoutPrivateGroup = layoutPrivateGroup;
    this.layoutTab = layoutTab;
    this.layoutTabs = layoutTabs;
    this.rootGroup = rootGroup;
    this.rvHunterDevices = rvHunterDevices;
    this.rvHunters = rvHunters;
    this.svRefreshLayout = svRefreshLayout;
    this.toolbarGroup = toolbarGroup;
    this.tvPrivateGroupMessage = tvPrivateGroupMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is attached nowhere and the caller must add it
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but the inflater is told not to
    // attach and addView below does it instead; with attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id naming exactly the first
    // missing view in the order below; e.g. if btnGroup exists but btnJoinGroup does not, the
    // message names btnJoinGroup and later views are never searched.
    missingId: {
      id = R.id.btnGroup;
      // findChildViewById searches only beneath the root, not the root itself, and its generic
      // result is cast to the declared type at this assignment, so a view of another class at this
      // id throws ClassCastException.
      MaterialButton btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btnJoinGroup;
      MaterialButton btnJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinGroup == null) {
        break missingId;
      }

      id = R.id.btnMyDevices;
      MaterialButton btnMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (btnMyDevices == null) {
        break missingId;
      }

      id = R.id.btnSelectGroup;
      MaterialButton btnSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectGroup == null) {
        break missingId;
      }

      id = R.id.groupContainer;
      FrameLayout groupContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupContainer == null) {
        break missingId;
      }

      id = R.id.layoutCurrentHunter;
      ConstraintLayout layoutCurrentHunter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentHunter == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      ConstraintLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.layoutGroupHunters;
      ConstraintLayout layoutGroupHunters = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupHunters == null) {
        break missingId;
      }

      id = R.id.layoutMyDevices;
      ConstraintLayout layoutMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyDevices == null) {
        break missingId;
      }

      id = R.id.layoutPrivateGroup;
      ConstraintLayout layoutPrivateGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivateGroup == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      ConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      // No lookup here: the root doubles as rootGroup, and this cast throws ClassCastException
      // before the remaining lookups if the layout's top view is not a ConstraintLayout.
      ConstraintLayout rootGroup = (ConstraintLayout) rootView;

      id = R.id.rvHunterDevices;
      RecyclerView rvHunterDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvHunterDevices == null) {
        break missingId;
      }

      id = R.id.rvHunters;
      RecyclerView rvHunters = ViewBindings.findChildViewById(rootView, id);
      if (rvHunters == null) {
        break missingId;
      }

      id = R.id.svRefreshLayout;
      ScrollView svRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (svRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarGroup;
      Toolbar toolbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGroup == null) {
        break missingId;
      }

      id = R.id.tvPrivateGroupMessage;
      TextView tvPrivateGroupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateGroupMessage == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new ActivityGroupBinding((ConstraintLayout) rootView, btnGroup, btnJoinGroup,
          btnMyDevices, btnSelectGroup, groupContainer, layoutCurrentHunter, layoutGroup,
          layoutGroupHunters, layoutMyDevices, layoutPrivateGroup, layoutTab, layoutTabs, rootGroup,
          rvHunterDevices, rvHunters, svRefreshLayout, toolbarGroup, tvPrivateGroupMessage);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole, and no partly filled instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
