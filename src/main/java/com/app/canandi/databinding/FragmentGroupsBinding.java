/*
 * Wraps the fragment_groups layout so callers reach its four required views through final fields.
 * inflate creates the tree and hands the root to bind. bind finds each child by ID in order and
 * constructs the object only when all four exist, so a caller never gets an instance with a null
 * view. When a child is missing, bind throws a NullPointerException naming its ID.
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

public final class FragmentGroupsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCreateGroup;

  @NonNull
  public final ConstraintLayout rootGroupList;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final TextView tvGroupsTitle;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private FragmentGroupsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCreateGroup, @NonNull ConstraintLayout rootGroupList,
      @NonNull RecyclerView rvGroups, @NonNull TextView tvGroupsTitle) {
    this.rootView = rootView;
    this.btnCreateGroup = btnCreateGroup;
    this.rootGroupList = rootGroupList;
    this.rvGroups = rvGroups;
    this.tvGroupsTitle = tvGroupsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, and parent only shapes
    // its layout parameters. Attaching happens once, below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the failing ID. For
    // example, if rvGroups is absent, id ends as R.id.rvGroups and tvGroupsTitle is never checked.
    missingId: {
      id = R.id.btnCreateGroup;
      MaterialButton btnCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.rootGroupList;
      ConstraintLayout rootGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rootGroupList == null) {
        break missingId;
      }

      id = R.id.rvGroups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.tvGroupsTitle;
      TextView tvGroupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupsTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all children were
      // found.
      return new FragmentGroupsBinding((FrameLayout) rootView, btnCreateGroup, rootGroupList,
          rvGroups, tvGroupsTitle);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
