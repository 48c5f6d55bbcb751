/*
 * Holds typed references to the views of the activity_find_hunter layout: a toolbar with a title,
 * a search field inside a search container, an image and a RecyclerView. Either inflate overload
 * builds the tree and passes it to bind, or a caller hands an existing tree to bind. bind resolves
 * six ids in a fixed order and constructs the immutable binding only if all are found. Otherwise
 * it throws, naming the first id it could not find.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ActivityFindHunterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findHunterToolbarTitle;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView rvHuntersForGroup;

  @NonNull
  public final EditText searchGroupView;

  @NonNull
  public final Toolbar toolbarFindHunter;

  /**
   * Private; instances exist only through bind, which has already rejected any null view.
   */
  private ActivityFindHunterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView findHunterToolbarTitle, @NonNull ImageView imageView7,
      @NonNull ConstraintLayout layoutSearch, @NonNull RecyclerView rvHuntersForGroup,
      @NonNull EditText searchGroupView, @NonNull Toolbar toolbarFindHunter) {
    this.rootView = rootView;
    this.findHunterToolbarTitle = findHunterToolbarTitle;
    this.imageView7 = imageView7;
    this.layoutSearch = layoutSearch;
    this.rvHuntersForGroup = rvHuntersForGroup;
    this.searchGroupView = searchGroupView;
    this.toolbarFindHunter = toolbarFindHunter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindHunterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and does not attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindHunterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; parent, if given, only supplies layout params, and the addView
    // below attaches only when asked. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_find_hunter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindHunterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error report; reaching the
    // return inside means all six views were found.
    missingId: {
      // The resource id uses the underscore form, so a failure here reports
      // find_hunter_toolbar_title, not the field name findHunterToolbarTitle.
      id = R.id.find_hunter_toolbar_title;
      TextView findHunterToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (findHunterToolbarTitle == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rvHuntersForGroup;
      RecyclerView rvHuntersForGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvHuntersForGroup == null) {
        break missingId;
      }

      // This id has the same name as one in the find-group layout, but the lookup searches only
      // this root's tree, so the two bindings never see each other's view.
      id = R.id.searchGroupView;
      EditText searchGroupView = ViewBindings.findChildViewById(rootView, id);
      if (searchGroupView == null) {
        break missingId;
      }

      id = R.id.toolbarFindHunter;
      Toolbar toolbarFindHunter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFindHunter == null) {
        break missingId;
      }

      // Unchecked cast of the root: if it is not a ConstraintLayout, ClassCastException is thrown
      // even though all six lookups passed.
      return new ActivityFindHunterBinding((ConstraintLayout) rootView, findHunterToolbarTitle,
          imageView7, layoutSearch, rvHuntersForGroup, searchGroupView, toolbarFindHunter);
    }
    // Resolves the last assigned id, the one that failed, to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
