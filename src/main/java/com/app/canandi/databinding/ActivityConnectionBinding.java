/*
 * View binding for the activity_connection layout: a ConstraintLayout root with a frame container,
 * a toolbar and a toolbar title text. bind looks up the three children in order and builds the
 * binding only when all exist; otherwise it throws NullPointerException naming the first missing
 * id.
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

import com.app.canandi.R;

public final class ActivityConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout connectionContainer;

  @NonNull
  public final TextView registrationDeviceToolbarTitle;

  @NonNull
  public final Toolbar toolbarDevice;

  private ActivityConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout connectionContainer,
      @NonNull TextView registrationDeviceToolbarTitle, @NonNull Toolbar toolbarDevice) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.registrationDeviceToolbarTitle = registrationDeviceToolbarTitle;
    this.toolbarDevice = toolbarDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a requested attach is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so the throw below reports exactly the view that was not
      // found.
      id = R.id.connectionContainer;
      FrameLayout connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }

      // The layout id is registration_device_toolbar_title; the field name
      // registrationDeviceToolbarTitle is its camel-case form.
      id = R.id.registration_device_toolbar_title;
      TextView registrationDeviceToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationDeviceToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarDevice;
      Toolbar toolbarDevice = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDevice == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityConnectionBinding((ConstraintLayout) rootView, connectionContainer,
          registrationDeviceToolbarTitle, toolbarDevice);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
