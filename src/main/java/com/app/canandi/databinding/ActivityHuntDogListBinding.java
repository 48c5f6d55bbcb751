/*
 * Connects the activity_hunt_dog_list layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which fetches the RecyclerView, Toolbar and TextView by id and passes
 * them to the private constructor. The fields are final and set once, so a binding always refers
 * to the one tree it was made from.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

/**
 * Holds the views of activity_hunt_dog_list, whose root is a ConstraintLayout.
 */
public final class ActivityHuntDogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by bind under the root view and never null once the binding exists.
   */
  @NonNull
  public final RecyclerView rvHuntDogs;

  @NonNull
  public final Toolbar toolbarDogList;

  @NonNull
  public final TextView tvHistoryDate;

  private ActivityHuntDogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHuntDogs, @NonNull Toolbar toolbarDogList,
      @NonNull TextView tvHistoryDate) {
    this.rootView = rootView;
    this.rvHuntDogs = rvHuntDogs;
    this.toolbarDogList = toolbarDogList;
    this.tvHistoryDate = tvHistoryDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ActivityHuntDogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntDogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params fit the parent's type, but attaching
    // happens separately so the root, not the parent, is bound; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_hunt_dog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuntDogListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Ids are checked in field order, so when several are missing the message names the first,
    // rvHuntDogs before toolbarDogList before tvHistoryDate.
    missingId: {
      id = R.id.rvHuntDogs;
      // The result is cast to the local's type, so a view of another class with this id throws
      // ClassCastException.
      RecyclerView rvHuntDogs = ViewBindings.findChildViewById(rootView, id);
      if (rvHuntDogs == null) {
        break missingId;
      }

      id = R.id.toolbarDogList;
      Toolbar toolbarDogList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDogList == null) {
        break missingId;
      }

      id = R.id.tvHistoryDate;
      TextView tvHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityHuntDogListBinding((ConstraintLayout) rootView, rvHuntDogs, toolbarDogList,
          tvHistoryDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
