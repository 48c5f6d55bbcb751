/*
 * Connects the activity_info layout to typed fields for a ProgressBar, a SwipeRefreshLayout, a
 * Toolbar and a WebView. inflate creates the view tree and calls bind, which finds each view by id
 * under the root and builds the binding with the private constructor, or throws on the first id it
 * cannot find. Fields are final, so the binding keeps pointing at the tree it was made from.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

/**
 * Holds the views of activity_info, whose root is a ConstraintLayout.
 */
public final class ActivityInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the four public fields are views found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbarInfo;

  @NonNull
  public final WebView webView;

  private ActivityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarInfo, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbarInfo, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBarInfo = progressBarInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarInfo = toolbarInfo;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no container layout params.
   */
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes the root's layout params here; addView then attaches it when asked,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Views are checked in field order, so with progressBarInfo and webView both missing the
    // message names progressBarInfo.
    missingId: {
      id = R.id.progressBarInfo;
      // The result is cast to the field's type, so a view of another class with this id throws
      // ClassCastException.
      ProgressBar progressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInfo == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarInfo;
      Toolbar toolbarInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInfo == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ActivityInfoBinding((ConstraintLayout) rootView, progressBarInfo,
          swipeRefreshLayout, toolbarInfo, webView);
    }
    // The message carries the full resource name of the id the loop stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
