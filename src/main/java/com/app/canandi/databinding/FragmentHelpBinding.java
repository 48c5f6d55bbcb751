/*
 * Gives typed access to the fragment_help layout, whose root is a RelativeLayout holding a text
 * view and a ViewPager2. inflate builds the tree and passes its root to bind. bind requires both
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.canandi.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final ViewPager2 vpHelp;

  private FragmentHelpBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPosition,
      @NonNull ViewPager2 vpHelp) {
    this.rootView = rootView;
    this.tvPosition = tvPosition;
    this.vpHelp = vpHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root, so bind sees the
    // RelativeLayout; attaching through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks tvPosition first; if it is missing, id is R.id.tvPosition and vpHelp is never looked
    // up.
    missingId: {
      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.vpHelp;
      ViewPager2 vpHelp = ViewBindings.findChildViewById(rootView, id);
      if (vpHelp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentHelpBinding((RelativeLayout) rootView, tvPosition, vpHelp);
    }
    // id keeps the ID whose lookup failed, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
