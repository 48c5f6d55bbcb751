/*
 * Binds the fragment_compass layout to typed fields: a back button, nested ConstraintLayouts, two
 * ImageViews, two TextViews and a RecyclerView. The inflate overloads create the tree and call
 * bind, which checks each child id in order and constructs the binding only when all are present.
 * The root ConstraintLayout is both the private rootView returned by getRoot and the public
 * compassRootLayout, so the two always refer to the same view.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentCompassBinding implements ViewBinding {
  /**
   * Same instance as compassRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ConstraintLayout compassLayout;

  /**
   * Set from the root itself in bind, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout compassRootLayout;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivCompassBitmap;

  /**
   * Declared as TextView, so the view with this id must be a TextView, or the assignment from the
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final TextView ivCompassIconBack;

  @NonNull
  public final RecyclerView rvCompassDogs;

  @NonNull
  public final TextView tvCompassAngle;

  /**
   * Private constructor; bind is its only caller.
   */
  private FragmentCompassBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull ConstraintLayout compassLayout,
      @NonNull ConstraintLayout compassRootLayout, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ImageView ivCompass, @NonNull ImageView ivCompassBitmap,
      @NonNull TextView ivCompassIconBack, @NonNull RecyclerView rvCompassDogs,
      @NonNull TextView tvCompassAngle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.compassLayout = compassLayout;
    this.compassRootLayout = compassRootLayout;
    this.constraintLayout8 = constraintLayout8;
    this.ivCompass = ivCompass;
    this.ivCompassBitmap = ivCompassBitmap;
    this.ivCompassIconBack = ivCompassIconBack;
    this.rvCompassDogs = rvCompassDogs;
    this.tvCompassAngle = tvCompassAngle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand when asked; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves the failing id in it. For example, a
    // layout missing rvCompassDogs passes the first six checks and reports rvCompassDogs.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.compassLayout;
      ConstraintLayout compassLayout = ViewBindings.findChildViewById(rootView, id);
      if (compassLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for among the children, because it is the view
      // itself. This cast fails with ClassCastException for any other root type, before
      // constraintLayout8 is looked up.
      ConstraintLayout compassRootLayout = (ConstraintLayout) rootView;

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.ivCompass;
      ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.ivCompassBitmap;
      ImageView ivCompassBitmap = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassBitmap == null) {
        break missingId;
      }

      id = R.id.ivCompassIconBack;
      TextView ivCompassIconBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassIconBack == null) {
        break missingId;
      }

      id = R.id.rvCompassDogs;
      RecyclerView rvCompassDogs = ViewBindings.findChildViewById(rootView, id);
      if (rvCompassDogs == null) {
        break missingId;
      }

      id = R.id.tvCompassAngle;
      TextView tvCompassAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompassAngle == null) {
        break missingId;
      }

      // Reached only when all eight child lookups succeeded; rootView is passed twice, as rootView
      // and as compassRootLayout.
      return new FragmentCompassBinding((ConstraintLayout) rootView, btnBack, compassLayout,
          compassRootLayout, constraintLayout8, ivCompass, ivCompassBitmap, ivCompassIconBack,
          rvCompassDogs, tvCompassAngle);
    }
    // The resource name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
