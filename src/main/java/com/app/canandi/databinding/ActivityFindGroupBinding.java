/*
 * Holds typed references to the views of the activity_find_group layout: a search field in a
 * search container, an image, a RecyclerView and a toolbar. inflate builds the tree and passes it
 * to bind, which resolves the five ids in order and throws, naming the first missing one. The
 * binding is immutable once built, and the root is exposed through getRoot.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ActivityFindGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final EditText searchGroupView;

  @NonNull
  public final Toolbar toolbarFindGroup;

  /**
   * Private; bind supplies every argument after checking it for null.
   */
  private ActivityFindGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView7, @NonNull ConstraintLayout layoutSearch,
      @NonNull RecyclerView rvGroups, @NonNull EditText searchGroupView,
      @NonNull Toolbar toolbarFindGroup) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.layoutSearch = layoutSearch;
    this.rvGroups = rvGroups;
    this.searchGroupView = searchGroupView;
    this.toolbarFindGroup = toolbarFindGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent only provides layout params; when attachToParent is true
    // the addView below attaches the root, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.activity_find_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check skips the return at the end of this block and falls through to the
    // error path, so success and failure never share code.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rvGroups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.searchGroupView;
      EditText searchGroupView = ViewBindings.findChildViewById(rootView, id);
      if (searchGroupView == null) {
        break missingId;
      }

      id = R.id.toolbarFindGroup;
      Toolbar toolbarFindGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFindGroup == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a ConstraintLayout fails here with
      // ClassCastException.
      return new ActivityFindGroupBinding((ConstraintLayout) rootView, imageView7, layoutSearch,
          rvGroups, searchGroupView, toolbarFindGroup);
    }
    // id holds the first failed lookup, so if rvGroups and toolbarFindGroup were both missing,
    // only rvGroups is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
