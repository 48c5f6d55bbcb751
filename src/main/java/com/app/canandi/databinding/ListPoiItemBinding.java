/*
 * Binds the point-of-interest row layout to an icon, a title text, an overlay and the row
 * container. inflate builds the view and passes the root to bind. bind resolves the three child
 * views by id and reuses the root view itself as rootPoiItem. It throws on the first child it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ListPoiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPoiIcon;

  @NonNull
  public final ConstraintLayout rootPoiItem;

  @NonNull
  public final TextView tvPoiTitle;

  @NonNull
  public final View viewOverlay;

  private ListPoiItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPoiIcon,
      @NonNull ConstraintLayout rootPoiItem, @NonNull TextView tvPoiTitle,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.ivPoiIcon = ivPoiIcon;
    this.rootPoiItem = rootPoiItem;
    this.tvPoiTitle = tvPoiTitle;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the row root that bind expects.
    // Attaching, when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.list_poi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPoiItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPoiIcon;
      ImageView ivPoiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiIcon == null) {
        break missingId;
      }

      // rootPoiItem is the root view itself, so it is taken by cast rather than looked up among
      // the children. It therefore always refers to the same object as rootView.
      ConstraintLayout rootPoiItem = (ConstraintLayout) rootView;

      id = R.id.tvPoiTitle;
      TextView tvPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiTitle == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // rootView and rootPoiItem are both the same ConstraintLayout, so getRoot and the public
      // rootPoiItem field return one view.
      return new ListPoiItemBinding((ConstraintLayout) rootView, ivPoiIcon, rootPoiItem,
          tvPoiTitle, viewOverlay);
    }
    // Only the three searched ids can appear here. For example, a layout missing tvPoiTitle
    // reports that name, and viewOverlay is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
