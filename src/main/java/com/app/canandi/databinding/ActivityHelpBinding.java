/*
 * Binds the activity_help layout, whose RelativeLayout root holds a fragment container and a
 * toolbar. Inflating hands the root to bind, which requires both children and fails with a
 * NullPointerException naming the first one absent.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the container view is held here; any fragment placed inside it is not reachable through
   * this binding.
   */
  @NonNull
  public final FragmentContainerView navCategory;

  @NonNull
  public final Toolbar toolbarHelp;

  private ActivityHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView navCategory, @NonNull Toolbar toolbarHelp) {
    this.rootView = rootView;
    this.navCategory = navCategory;
    this.toolbarHelp = toolbarHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView below adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Lookups run navCategory, then toolbarHelp, and id keeps the one being searched, so a missing
    // toolbar is reported only once navCategory has been found.
    missingId: {
      id = R.id.navCategory;
      FragmentContainerView navCategory = ViewBindings.findChildViewById(rootView, id);
      if (navCategory == null) {
        break missingId;
      }

      id = R.id.toolbarHelp;
      Toolbar toolbarHelp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelp == null) {
        break missingId;
      }

      return new ActivityHelpBinding((RelativeLayout) rootView, navCategory, toolbarHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
