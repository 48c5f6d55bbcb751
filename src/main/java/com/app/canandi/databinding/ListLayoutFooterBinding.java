/*
 * Wraps the list_layout_footer layout, which binds no child views, so the binding holds only its
 * ConstraintLayout root. inflate builds the view and bind wraps it without any lookups.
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

public final class ListLayoutFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListLayoutFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutFooterBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is caught here with a named exception;
    // otherwise the null would pass the cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListLayoutFooterBinding((ConstraintLayout) rootView);
  }
}
