/*
 * Binds list_layout_downlaoded_footer, a layout whose only bound view is its ConstraintLayout
 * root. With no child ids to check, bind just wraps the given view. The inflate overloads only
 * create it, and optionally attach it, before calling bind.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.canandi.R;

public final class ListLayoutDownlaodedFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListLayoutDownlaodedFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutDownlaodedFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutDownlaodedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_layout_downlaoded_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutDownlaodedFooterBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and the binding would hold a null root, since
    // there are no child lookups to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout fails here with ClassCastException.
    return new ListLayoutDownlaodedFooterBinding((ConstraintLayout) rootView);
  }
}
