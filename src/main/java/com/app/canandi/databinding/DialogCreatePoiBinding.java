/*
 * Binds the dialog_create_poi layout to typed fields for its two buttons, the description field
 * and its TextInputLayout, the access spinner, the POI list and three text views. It also binds
 * guideline9, view2, view6, view7 and rootViewCreatePOI. The inflate overloads inflate the layout
 * and hand the root to bind, and bind can also wrap a root inflated elsewhere. bind searches for
 * thirteen children by id in field order and builds the binding only if each is found; the first
 * absent id ends the search and is reported by resource name. rootViewCreatePOI is the root
 * itself, reached by a cast.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogCreatePoiBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; the same object is also public as rootViewCreatePOI.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancelCreation;

  @NonNull
  public final MaterialButton btnCreatePOI;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextInputEditText inputDescription;

  /**
   * Alias of the root, so it needs no id check and is always present when bind succeeds.
   */
  @NonNull
  public final ConstraintLayout rootViewCreatePOI;

  @NonNull
  public final RecyclerView rvPoiList;

  /**
   * Found by id and typed as Spinner, so a different widget under this id fails at the assignment
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Spinner spinnerAccess;

  @NonNull
  public final TextView tvAccess;

  @NonNull
  public final TextView tvPickingDialogTitle;

  @NonNull
  public final TextView tvPoiTitle;

  @NonNull
  public final View view2;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Fifteen arguments in field order; only bind calls this, with every view already checked.
   */
  private DialogCreatePoiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancelCreation, @NonNull MaterialButton btnCreatePOI,
      @NonNull TextInputLayout descriptionLayout, @NonNull Guideline guideline9,
      @NonNull TextInputEditText inputDescription, @NonNull ConstraintLayout rootViewCreatePOI,
      @NonNull RecyclerView rvPoiList, @NonNull Spinner spinnerAccess, @NonNull TextView tvAccess,
      @NonNull TextView tvPickingDialogTitle, @NonNull TextView tvPoiTitle, @NonNull View view2,
      @NonNull View view6, @NonNull View view7) {
    this.rootView = rootView;
    this.btnCancelCreation = btnCancelCreation;
    this.btnCreatePOI = btnCreatePOI;
    this.descriptionLayout = descriptionLayout;
    this.guideline9 = guideline9;
    this.inputDescription = inputDescription;
    this.rootViewCreatePOI = rootViewCreatePOI;
    this.rvPoiList = rvPoiList;
    this.spinnerAccess = spinnerAccess;
    this.tvAccess = tvAccess;
    this.tvPickingDialogTitle = tvPickingDialogTitle;
    this.tvPoiTitle = tvPoiTitle;
    this.view2 = view2;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatePoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, so it is returned as is, and parent only
    // lends layout params. Attachment happens below and throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_create_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreatePoiBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Thirteen lookups run in field order. For example, if both spinnerAccess and view7 are
    // absent, the error names spinnerAccess because its break comes first.
    missingId: {
      id = R.id.btnCancelCreation;
      MaterialButton btnCancelCreation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCreation == null) {
        break missingId;
      }

      id = R.id.btnCreatePOI;
      MaterialButton btnCreatePOI = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePOI == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      TextInputLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.inputDescription;
      TextInputEditText inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      // The root doubles as rootViewCreatePOI. The cast has no id to report, so a
      // non-ConstraintLayout root throws ClassCastException instead.
      ConstraintLayout rootViewCreatePOI = (ConstraintLayout) rootView;

      id = R.id.rvPoiList;
      RecyclerView rvPoiList = ViewBindings.findChildViewById(rootView, id);
      if (rvPoiList == null) {
        break missingId;
      }

      id = R.id.spinnerAccess;
      Spinner spinnerAccess = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccess == null) {
        break missingId;
      }

      id = R.id.tvAccess;
      TextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R.id.tvPickingDialogTitle;
      TextView tvPickingDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPickingDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvPoiTitle;
      TextView tvPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      return new DialogCreatePoiBinding((ConstraintLayout) rootView, btnCancelCreation, btnCreatePOI,
          descriptionLayout, guideline9, inputDescription, rootViewCreatePOI, rvPoiList,
          spinnerAccess, tvAccess, tvPickingDialogTitle, tvPoiTitle, view2, view6, view7);
    }
    // The only exit besides the return: id holds the failed lookup, named in the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
