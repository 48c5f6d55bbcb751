/*
 * Gives typed access to the views of the fragment_dog layout through final fields that are filled
 * once. inflate builds the tree and passes the layout root to bind; bind can also be used on a
 * tree that is already inflated. bind resolves the children by ID one after another and constructs
 * the object only when none is missing. If one is missing, it throws a NullPointerException
 * carrying that view's resource name.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentDogBinding implements ViewBinding {
  /**
   * Layout root; bind casts it to FrameLayout, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnDogLeaderboard;

  @NonNull
  public final MaterialButton btnMyDogs;

  @NonNull
  public final MaterialButton btnOpenDogRegistration;

  @NonNull
  public final ConstraintLayout layoutTabDog;

  @NonNull
  public final LinearLayout layoutTabsDog;

  @NonNull
  public final ConstraintLayout rootListDog;

  @NonNull
  public final RecyclerView rvDogs;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvDogsTitle;

  /**
   * Only bind calls this, after confirming that each of the nine child views exists.
   */
  private FragmentDogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnDogLeaderboard, @NonNull MaterialButton btnMyDogs,
      @NonNull MaterialButton btnOpenDogRegistration, @NonNull ConstraintLayout layoutTabDog,
      @NonNull LinearLayout layoutTabsDog, @NonNull ConstraintLayout rootListDog,
      @NonNull RecyclerView rvDogs, @NonNull TextView tvComingSoon,
      @NonNull TextView tvDogsTitle) {
    this.rootView = rootView;
    this.btnDogLeaderboard = btnDogLeaderboard;
    this.btnMyDogs = btnMyDogs;
    this.btnOpenDogRegistration = btnOpenDogRegistration;
    this.layoutTabDog = layoutTabDog;
    this.layoutTabsDog = layoutTabsDog;
    this.rootListDog = rootListDog;
    this.rvDogs = rvDogs;
    this.tvComingSoon = tvComingSoon;
    this.tvDogsTitle = tvDogsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters from it, while attachToRoot false
    // makes it return the layout root itself. Attaching is left to the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order and stop at the first null, leaving that view's ID in
    // id. For example, if rvDogs is missing, id ends as R.id.rvDogs and tvComingSoon and
    // tvDogsTitle are never looked up.
    missingId: {
      id = R.id.btnDogLeaderboard;
      // A found view whose type does not match MaterialButton fails here with ClassCastException,
      // not through the missing-ID path.
      MaterialButton btnDogLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (btnDogLeaderboard == null) {
        break missingId;
      }

      id = R.id.btnMyDogs;
      MaterialButton btnMyDogs = ViewBindings.findChildViewById(rootView, id);
      if (btnMyDogs == null) {
        break missingId;
      }

      id = R.id.btnOpenDogRegistration;
      MaterialButton btnOpenDogRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDogRegistration == null) {
        break missingId;
      }

      id = R.id.layoutTabDog;
      ConstraintLayout layoutTabDog = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabDog == null) {
        break missingId;
      }

      id = R.id.layoutTabsDog;
      LinearLayout layoutTabsDog = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabsDog == null) {
        break missingId;
      }

      id = R.id.rootListDog;
      ConstraintLayout rootListDog = ViewBindings.findChildViewById(rootView, id);
      if (rootListDog == null) {
        break missingId;
      }

      id = R.id.rvDogs;
      RecyclerView rvDogs = ViewBindings.findChildViewById(rootView, id);
      if (rvDogs == null) {
        break missingId;
      }

      id = R.id.tvComingSoon;
      TextView tvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tvDogsTitle;
      TextView tvDogsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDogsTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast throws ClassCastException if the layout's top
      // element is not a FrameLayout.
      return new FragmentDogBinding((FrameLayout) rootView, btnDogLeaderboard, btnMyDogs,
          btnOpenDogRegistration, layoutTabDog, layoutTabsDog, rootListDog, rvDogs, tvComingSoon,
          tvDogsTitle);
    }
    // Only reached by a break, so id is the first ID that was not found, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
