/*
 * Holds typed references to the six views of the activity_programming_collar layout, including a
 * ViewPager2 and a ProgrammingProgressWidget. inflate builds the tree from that layout and passes
 * its root to bind, which looks up each view by id in a fixed order and throws on the first one
 * missing. A built object therefore has every field non-null, and getRoot returns the
 * ConstraintLayout they sit under.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.canandi.R;
import com.app.canandi.widgets.ProgrammingProgressWidget;
import com.google.android.material.button.MaterialButton;

public final class ActivityProgrammingCollarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancelAction;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FrameLayout progContainer;

  /**
   * Typed as ProgrammingProgressWidget, so the layout must declare that class for this id; another
   * view type under the same id fails the cast in bind.
   */
  @NonNull
  public final ProgrammingProgressWidget programmingProgressWidget;

  @NonNull
  public final Toolbar toolbarProgramming;

  @NonNull
  public final TextView tvProgrammingData;

  private ActivityProgrammingCollarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancelAction, @NonNull ViewPager2 pager,
      @NonNull FrameLayout progContainer,
      @NonNull ProgrammingProgressWidget programmingProgressWidget,
      @NonNull Toolbar toolbarProgramming, @NonNull TextView tvProgrammingData) {
    this.rootView = rootView;
    this.btnCancelAction = btnCancelAction;
    this.pager = pager;
    this.progContainer = progContainer;
    this.programmingProgressWidget = programmingProgressWidget;
    this.toolbarProgramming = toolbarProgramming;
    this.tvProgrammingData = tvProgrammingData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgrammingCollarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes become layout params only once the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgrammingCollarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done below, and true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_programming_collar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgrammingCollarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found. If
    // pager is missing, btnCancelAction has already been found, id is R.id.pager at the break, and
    // progContainer onward are never searched.
    missingId: {
      id = R.id.btnCancelAction;
      MaterialButton btnCancelAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAction == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progContainer;
      FrameLayout progContainer = ViewBindings.findChildViewById(rootView, id);
      if (progContainer == null) {
        break missingId;
      }

      id = R.id.programmingProgressWidget;
      // The found view is cast to ProgrammingProgressWidget; a plain view under this id throws
      // ClassCastException rather than breaking out.
      ProgrammingProgressWidget programmingProgressWidget = ViewBindings.findChildViewById(rootView, id);
      if (programmingProgressWidget == null) {
        break missingId;
      }

      id = R.id.toolbarProgramming;
      Toolbar toolbarProgramming = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgramming == null) {
        break missingId;
      }

      id = R.id.tvProgrammingData;
      TextView tvProgrammingData = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammingData == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found, so a root that is not a
      // ConstraintLayout fails here.
      return new ActivityProgrammingCollarBinding((ConstraintLayout) rootView, btnCancelAction,
          pager, progContainer, programmingProgressWidget, toolbarProgramming, tvProgrammingData);
    }
    // Only reached through a break; the numeric id becomes its package:type/entry name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
