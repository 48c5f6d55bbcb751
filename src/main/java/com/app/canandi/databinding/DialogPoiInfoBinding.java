/*
 * Wraps the dialog_poi_info layout so callers reach its button, image, nested layout and text
 * views through typed fields instead of repeated lookups. Both inflate methods build the view tree
 * and end in bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * searches for each required child in a fixed order and builds the object only once every child is
 * found, so the public fields are non-null afterwards. A missing child stops binding with a
 * NullPointerException naming that child's resource.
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
import com.google.android.material.button.MaterialButton;

public final class DialogPoiInfoBinding implements ViewBinding {
    /**
     * Exposed through getRoot; it is the same view object that was passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnDialogCancel;

    @NonNull
    public final ImageView ivPoiImage;

    @NonNull
    public final ConstraintLayout poiInfoLayout;

    @NonNull
    public final TextView tvPoiAccess;

    @NonNull
    public final TextView tvPoiAccessLabel;

    @NonNull
    public final TextView tvPoiCoordinate;

    @NonNull
    public final TextView tvPoiInfo;

    @NonNull
    public final TextView tvPoiInfoTitle;

    /**
     * Typed as plain View, so bind accepts whatever view class carries this id in the layout.
     */
    @NonNull
    public final View view6;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private DialogPoiInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnDialogCancel, @NonNull ImageView ivPoiImage,
            @NonNull ConstraintLayout poiInfoLayout, @NonNull TextView tvPoiAccess,
            @NonNull TextView tvPoiAccessLabel, @NonNull TextView tvPoiCoordinate,
            @NonNull TextView tvPoiInfo, @NonNull TextView tvPoiInfoTitle, @NonNull View view6) {
        this.rootView = rootView;
        this.btnDialogCancel = btnDialogCancel;
        this.ivPoiImage = ivPoiImage;
        this.poiInfoLayout = poiInfoLayout;
        this.tvPoiAccess = tvPoiAccess;
        this.tvPoiAccessLabel = tvPoiAccessLabel;
        this.tvPoiCoordinate = tvPoiCoordinate;
        this.tvPoiInfo = tvPoiInfo;
        this.tvPoiInfoTitle = tvPoiInfoTitle;
        this.view6 = view6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPoiInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root is created detached and without layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPoiInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that LayoutInflater can still build layout parameters for
        // the parent, while attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_poi_info, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPoiInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before searching, so a break leaves id holding the first missing
        // view's id; for example, if tvPoiAccess is absent, the block exits with id equal to
        // R.id.tvPoiAccess and the three views already found are dropped.
        missingId: {
            id = R.id.btnDialogCancel;
            MaterialButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogCancel == null) {
                break missingId;
            }

            id = R.id.ivPoiImage;
            ImageView ivPoiImage = ViewBindings.findChildViewById(rootView, id);
            if (ivPoiImage == null) {
                break missingId;
            }

            // Found by searching below rootView, so this names a layout nested inside the dialog
            // rather than the root returned by getRoot.
            id = R.id.poiInfoLayout;
            ConstraintLayout poiInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (poiInfoLayout == null) {
                break missingId;
            }

            id = R.id.tvPoiAccess;
            TextView tvPoiAccess = ViewBindings.findChildViewById(rootView, id);
            if (tvPoiAccess == null) {
                break missingId;
            }

            id = R.id.tvPoiAccessLabel;
            TextView tvPoiAccessLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPoiAccessLabel == null) {
                break missingId;
            }

            id = R.id.tvPoiCoordinate;
            TextView tvPoiCoordinate = ViewBindings.findChildViewById(rootView, id);
            if (tvPoiCoordinate == null) {
                break missingId;
            }

            id = R.id.tvPoiInfo;
            TextView tvPoiInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPoiInfo == null) {
                break missingId;
            }

            id = R.id.tvPoiInfoTitle;
            TextView tvPoiInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPoiInfoTitle == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; another root type throws
            // ClassCastException here, after all nine child lookups have succeeded.
            return new DialogPoiInfoBinding((ConstraintLayout) rootView, btnDialogCancel, ivPoiImage,
                    poiInfoLayout, tvPoiAccess, tvPoiAccessLabel, tvPoiCoordinate, tvPoiInfo,
                    tvPoiInfoTitle, view6);
        }
        // getResourceName turns the numeric id into its full resource name, so the message
        // identifies the view instead of showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
