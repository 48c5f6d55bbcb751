/*
 * Binds the views of the fragment_hunt_preparation layout, whose root is a ConstraintLayout, to
 * final fields set once at construction. inflate creates the tree and passes its root to bind.
 * bind looks up the two buttons, the list and the two text views by ID in that order, and
 * constructs the object only if none is missing. Otherwise it throws a NullPointerException naming
 * the first absent ID.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentHuntPreparationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancelHunt;

  @NonNull
  public final MaterialButton btnStartHunt;

  @NonNull
  public final RecyclerView rvCheckDevice;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView7;

  /**
   * Private; bind is the only caller and has already checked each argument for null.
   */
  private FragmentHuntPreparationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancelHunt, @NonNull MaterialButton btnStartHunt,
      @NonNull RecyclerView rvCheckDevice, @NonNull TextView textView21,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.btnCancelHunt = btnCancelHunt;
    this.btnStartHunt = btnStartHunt;
    this.rvCheckDevice = rvCheckDevice;
    this.textView21 = textView21;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHuntPreparationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuntPreparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the ConstraintLayout root that bind
    // casts. Any attaching happens in the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_hunt_preparation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHuntPreparationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search stops at the first null and leaves that ID in id. For example, if btnStartHunt is
    // absent, id ends as R.id.btnStartHunt, and rvCheckDevice and the text views are never looked
    // up.
    missingId: {
      id = R.id.btnCancelHunt;
      MaterialButton btnCancelHunt = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelHunt == null) {
        break missingId;
      }

      id = R.id.btnStartHunt;
      MaterialButton btnStartHunt = ViewBindings.findChildViewById(rootView, id);
      if (btnStartHunt == null) {
        break missingId;
      }

      id = R.id.rvCheckDevice;
      RecyclerView rvCheckDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckDevice == null) {
        break missingId;
      }

      id = R.id.textView21;
      // A view with this ID that is not a TextView fails this assignment with ClassCastException.
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new FragmentHuntPreparationBinding((ConstraintLayout) rootView, btnCancelHunt,
          btnStartHunt, rvCheckDevice, textView21, textView7);
    }
    // Turns the ID left in id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
