/*
 * Holds typed references to the three views of the activity_privacy_policy layout. inflate builds
 * the tree from that layout and hands its root to bind, which looks each view up by id and throws
 * if one is absent, so every field of a built object is non-null.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarPrivacy;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final Toolbar toolbarPrivacy;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarPrivacy, @NonNull TextView textPrivacyPolicy,
      @NonNull Toolbar toolbarPrivacy) {
    this.rootView = rootView;
    this.progressBarPrivacy = progressBarPrivacy;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.toolbarPrivacy = toolbarPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below so bind always gets the
    // layout's root, and true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; if
    // textPrivacyPolicy is absent, id is R.id.textPrivacyPolicy and toolbarPrivacy is never
    // searched.
    missingId: {
      id = R.id.progressBarPrivacy;
      ProgressBar progressBarPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPrivacy == null) {
        break missingId;
      }

      id = R.id.textPrivacyPolicy;
      TextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.toolbarPrivacy;
      Toolbar toolbarPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrivacy == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException after the
      // three lookups succeed.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, progressBarPrivacy,
          textPrivacyPolicy, toolbarPrivacy);
    }
    // getResourceName gives the id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
