/*
 * Binds the dog item layout: a ConstraintLayout root plus an inner layout, an icon and a value
 * text. Both inflate overloads lead into bind, which looks the children up by id in a fixed order
 * and throws on the first one that is absent, so callers only receive a fully populated binding.
 * The root is exposed twice, through getRoot and through the rootDogItem field.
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

public final class WidgetDogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivDogItemIcon;

  /**
   * Same object as rootView; it is not looked up by id because it is the root itself.
   */
  @NonNull
  public final ConstraintLayout rootDogItem;

  @NonNull
  public final TextView tvDogItemValue;

  private WidgetDogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivDogItemIcon,
      @NonNull ConstraintLayout rootDogItem, @NonNull TextView tvDogItemValue) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivDogItemIcon = ivDogItemIcon;
    this.rootDogItem = rootDogItem;
    this.tvDogItemValue = tvDogItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching afterwards lets bind
    // receive the new root itself, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.widget_dog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDogItemBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivDogItemIcon;
      ImageView ivDogItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDogItemIcon == null) {
        break missingId;
      }

      // Sets no id and cannot fail, so a break in the next lookup still reports tvDogItemValue,
      // the id assigned just before it.
      ConstraintLayout rootDogItem = (ConstraintLayout) rootView;

      id = R.id.tvDogItemValue;
      TextView tvDogItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDogItemValue == null) {
        break missingId;
      }

      return new WidgetDogItemBinding((ConstraintLayout) rootView, constraintLayout, ivDogItemIcon,
          rootDogItem, tvDogItemValue);
    }
    // For example, if the icon is absent, id is R.id.ivDogItemIcon, tvDogItemValue is never
    // searched, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
