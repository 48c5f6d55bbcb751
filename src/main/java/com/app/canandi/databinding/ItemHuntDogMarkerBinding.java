/*
 * Binds the hunt dog marker item layout: a ConstraintLayout root holding a card view and two image
 * views. Inflate creates the tree and bind looks up the three ids in sequence. The binding is
 * built only when all three are found; otherwise the first missing id's resource name is reported.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ItemHuntDogMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMarkerBackground;

  @NonNull
  public final ImageView ivMarkerDog;

  @NonNull
  public final ImageView ivMarkerPin;

  private ItemHuntDogMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvMarkerBackground, @NonNull ImageView ivMarkerDog,
      @NonNull ImageView ivMarkerPin) {
    this.rootView = rootView;
    this.cvMarkerBackground = cvMarkerBackground;
    this.ivMarkerDog = ivMarkerDog;
    this.ivMarkerPin = ivMarkerPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so layout attributes set
   * on the marker's root element are not applied.
   */
  @NonNull
  public static ItemHuntDogMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHuntDogMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hunt_dog_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHuntDogMarkerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is card, dog image, then pin image; if ivMarkerDog is missing, id is
      // R.id.ivMarkerDog at the break and ivMarkerPin is not searched.
      id = R.id.cvMarkerBackground;
      CardView cvMarkerBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvMarkerBackground == null) {
        break missingId;
      }

      id = R.id.ivMarkerDog;
      ImageView ivMarkerDog = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerDog == null) {
        break missingId;
      }

      id = R.id.ivMarkerPin;
      ImageView ivMarkerPin = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerPin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching getRoot's return
      // type.
      return new ItemHuntDogMarkerBinding((ConstraintLayout) rootView, cvMarkerBackground,
          ivMarkerDog, ivMarkerPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
