/*
 * Holds typed references to the views of the activity_get_history layout. These include a
 * downloading section with a ProgrammingProgressWidget, a progress bar, a ViewPager2, a
 * FrameLayout container, a toolbar and two text views. inflate builds the tree and passes it to
 * bind, which resolves nine ids in a fixed order. It then creates an immutable binding or throws,
 * naming the first missing id. Every reference is final and non-null once built, so callers can
 * use them without null checks.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.canandi.R;
import com.app.canandi.widgets.ProgrammingProgressWidget;

public final class ActivityGetHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout downloadingLayout;

  @NonNull
  public final ProgrammingProgressWidget downloadingProgressWidget;

  /**
   * A Guideline is a view and is resolved like the others; a layout lacking it fails bind even
   * though it has no visible content.
   */
  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar pbDownloading;

  @NonNull
  public final FrameLayout terminalContainer;

  @NonNull
  public final Toolbar toolbarGetHistory;

  @NonNull
  public final TextView tvProgrammingData;

  @NonNull
  public final TextView tvTotalDownloaded;

  /**
   * Private; bind passes each view in only after its lookup succeeded.
   */
  private ActivityGetHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downloadingLayout,
      @NonNull ProgrammingProgressWidget downloadingProgressWidget,
      @NonNull Guideline guideline29, @NonNull ViewPager2 pager, @NonNull ProgressBar pbDownloading,
      @NonNull FrameLayout terminalContainer, @NonNull Toolbar toolbarGetHistory,
      @NonNull TextView tvProgrammingData, @NonNull TextView tvTotalDownloaded) {
    this.rootView = rootView;
    this.downloadingLayout = downloadingLayout;
    this.downloadingProgressWidget = downloadingProgressWidget;
    this.guideline29 = guideline29;
    this.pager = pager;
    this.pbDownloading = pbDownloading;
    this.terminalContainer = terminalContainer;
    this.toolbarGetHistory = toolbarGetHistory;
    this.tvProgrammingData = tvProgrammingData;
    this.tvTotalDownloaded = tvTotalDownloaded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent contributes only layout params; the addView below
    // attaches on request and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_get_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks here to the error path; the block ends in a return, so execution
    // after it only happens when a view is missing.
    missingId: {
      id = R.id.downloadingLayout;
      ConstraintLayout downloadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadingLayout == null) {
        break missingId;
      }

      id = R.id.downloadingProgressWidget;
      // ViewBindings.findChildViewById infers the target type from this declaration, so a view
      // with this id that is not a ProgrammingProgressWidget fails with ClassCastException rather
      // than being reported as missing.
      ProgrammingProgressWidget downloadingProgressWidget = ViewBindings.findChildViewById(rootView, id);
      if (downloadingProgressWidget == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = ViewBindings.findChildViewById(rootView, id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pbDownloading;
      ProgressBar pbDownloading = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloading == null) {
        break missingId;
      }

      id = R.id.terminalContainer;
      FrameLayout terminalContainer = ViewBindings.findChildViewById(rootView, id);
      if (terminalContainer == null) {
        break missingId;
      }

      id = R.id.toolbarGetHistory;
      Toolbar toolbarGetHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGetHistory == null) {
        break missingId;
      }

      id = R.id.tvProgrammingData;
      TextView tvProgrammingData = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammingData == null) {
        break missingId;
      }

      id = R.id.tvTotalDownloaded;
      TextView tvTotalDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDownloaded == null) {
        break missingId;
      }

      // The root is cast without a check: a root that is not a ConstraintLayout throws
      // ClassCastException only after all nine lookups succeed.
      return new ActivityGetHistoryBinding((ConstraintLayout) rootView, downloadingLayout,
          downloadingProgressWidget, guideline29, pager, pbDownloading, terminalContainer,
          toolbarGetHistory, tvProgrammingData, tvTotalDownloaded);
    }
    // id holds the failed lookup: with pager missing, the message names pager, and pbDownloading
    // and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
