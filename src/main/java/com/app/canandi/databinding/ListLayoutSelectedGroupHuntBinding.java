/*
 * Binds the selected group hunt layout: a ConstraintLayout root containing two ImageViews, a
 * nested ConstraintLayout and two TextViews, each exposed as a final field. inflate builds the
 * tree from the layout resource and passes it to bind. bind checks the five children one by one,
 * storing them through the private constructor only when all are present. A missing child throws
 * NullPointerException naming its resource, so a layout file edit that drops an ID fails at bind
 * time rather than later on field access.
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

public final class ListLayoutSelectedGroupHuntBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final ImageView imageView14;

    @NonNull
    public final ConstraintLayout selectedItem;

    @NonNull
    public final TextView tvSelectedItemName;

    @NonNull
    public final TextView tvSelectedTitle;

    private ListLayoutSelectedGroupHuntBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView imageView13,
                                               @NonNull ImageView imageView14,
                                               @NonNull ConstraintLayout selectedItem,
                                               @NonNull TextView tvSelectedItemName,
                                               @NonNull TextView tvSelectedTitle) {
        this.rootView = rootView;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.selectedItem = selectedItem;
        this.tvSelectedItemName = tvSelectedItemName;
        this.tvSelectedTitle = tvSelectedTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListLayoutSelectedGroupHuntBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutSelectedGroupHuntBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps layout parameters matched to that
        // container; addView below then attaches explicitly, and needs parent to be non-null.
        View root = inflater.inflate(R.layout.list_layout_selected_group_hunt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutSelectedGroupHuntBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // The field and ID names are kept as the layout defines them; renaming one requires
            // the matching ID in the layout resource, or this lookup returns null.
            id = R.id.imageView13;
            ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }

            id = R.id.imageView14;
            ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.selectedItem;
            // selectedItem is a descendant found by ID, distinct from the root, since the lookup
            // never matches the root view itself.
            ConstraintLayout selectedItem = ViewBindings.findChildViewById(rootView, id);
            if (selectedItem == null) {
                break missingId;
            }

            id = R.id.tvSelectedItemName;
            TextView tvSelectedItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedItemName == null) {
                break missingId;
            }

            id = R.id.tvSelectedTitle;
            TextView tvSelectedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ListLayoutSelectedGroupHuntBinding((ConstraintLayout) rootView, imageView13,
                    imageView14, selectedItem, tvSelectedItemName, tvSelectedTitle);
        }
        // After a break, id holds the failed lookup; for example a missing tvSelectedItemName
        // leaves id at R.id.tvSelectedItemName, and tvSelectedTitle is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
