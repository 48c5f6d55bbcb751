/*
 * Holds typed references to the views of one list item layout: a container, a progress bar and two
 * text views. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * up each required child by id and throws if any is absent, so an instance only ever exists with
 * every field filled. The root is kept privately and exposed through getRoot, and the public
 * fields are fixed at construction.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ListLayoutDownloadedRegionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout offlineRegionItem;

  @NonNull
  public final ProgressBar progressRegion;

  @NonNull
  public final TextView tvOfflineRegionName;

  @NonNull
  public final TextView tvOfflineRegionProgress;

  private ListLayoutDownloadedRegionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout offlineRegionItem, @NonNull ProgressBar progressRegion,
      @NonNull TextView tvOfflineRegionName, @NonNull TextView tvOfflineRegionProgress) {
    this.rootView = rootView;
    this.offlineRegionItem = offlineRegionItem;
    this.progressRegion = progressRegion;
    this.tvOfflineRegionName = tvOfflineRegionName;
    this.tvOfflineRegionProgress = tvOfflineRegionProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutDownloadedRegionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutDownloadedRegionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's own root rather than
    // the parent, so bind always gets the right view, while a given parent still supplies layout
    // params. A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.list_layout_downloaded_region_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutDownloadedRegionItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its id can be reported.
    int id;
    missingId: {
      id = R.id.offlineRegionItem;
      ConstraintLayout offlineRegionItem = ViewBindings.findChildViewById(rootView, id);
      if (offlineRegionItem == null) {
        break missingId;
      }

      id = R.id.progressRegion;
      ProgressBar progressRegion = ViewBindings.findChildViewById(rootView, id);
      if (progressRegion == null) {
        break missingId;
      }

      id = R.id.tvOfflineRegionName;
      TextView tvOfflineRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineRegionName == null) {
        break missingId;
      }

      id = R.id.tvOfflineRegionProgress;
      TextView tvOfflineRegionProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineRegionProgress == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ListLayoutDownloadedRegionItemBinding((ConstraintLayout) rootView,
          offlineRegionItem, progressRegion, tvOfflineRegionName, tvOfflineRegionProgress);
    }
    // Reached only through a break, with id holding the first absent view; getResourceName turns
    // it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
