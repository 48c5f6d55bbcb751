/*
 * Binds the activity_turn_off layout to a typed holder. inflate builds the view tree and passes
 * its root to bind, which looks up five required descendants by id in a fixed order. The private
 * constructor then stores them beside the root cast to ConstraintLayout. Callers reach the
 * toolbar, cancel button, container, progress widget and ViewPager2 through public final fields.
 * If any id is absent, bind throws a NullPointerException naming the first one missing.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.canandi.R;
import com.app.canandi.widgets.TurnOffProgressWidget;
import com.google.android.material.button.MaterialButton;

public final class ActivityTurnOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancelAction;

  @NonNull
  public final Toolbar toolbarTurningOff;

  @NonNull
  public final FrameLayout turnOffContainer;

  @NonNull
  public final TurnOffProgressWidget turningOffProgressWidget;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTurnOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancelAction, @NonNull Toolbar toolbarTurningOff,
      @NonNull FrameLayout turnOffContainer, @NonNull TurnOffProgressWidget turningOffProgressWidget,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCancelAction = btnCancelAction;
    this.toolbarTurningOff = toolbarTurningOff;
    this.turnOffContainer = turnOffContainer;
    this.turningOffProgressWidget = turningOffProgressWidget;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurnOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurnOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Attaching happens separately
    // below, so bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.activity_turn_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurnOffBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnCancelAction;
      MaterialButton btnCancelAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAction == null) {
        break missingId;
      }

      id = R.id.toolbarTurningOff;
      Toolbar toolbarTurningOff = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTurningOff == null) {
        break missingId;
      }

      id = R.id.turnOffContainer;
      FrameLayout turnOffContainer = ViewBindings.findChildViewById(rootView, id);
      if (turnOffContainer == null) {
        break missingId;
      }

      id = R.id.turningOffProgressWidget;
      // The assignment casts to TurnOffProgressWidget; a view with this id but another class fails
      // with ClassCastException.
      TurnOffProgressWidget turningOffProgressWidget = ViewBindings.findChildViewById(rootView, id);
      if (turningOffProgressWidget == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, which getRoot's narrowed return type
      // depends on.
      return new ActivityTurnOffBinding((ConstraintLayout) rootView, btnCancelAction,
          toolbarTurningOff, turnOffContainer, turningOffProgressWidget, viewPager);
    }
    // id holds the value set just before the failing check. For example, a missing viewPager
    // reports the viewPager id even though the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
