/*
 * Binds the tool list item layout, whose RelativeLayout root holds a delete MaterialButton, two
 * ImageViews, a nested ConstraintLayout and two TextViews, all exposed as final fields. inflate
 * builds the tree and defers to bind. bind searches the six children by ID in declaration order
 * and builds the binding only when every one is found. Unlike its sibling bindings, its root type
 * is RelativeLayout, so getRoot and the root cast in bind use that type.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class ListLayoutToolItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnDeletePoi;

    @NonNull
    public final ImageView ivPoiIcon;

    @NonNull
    public final ImageView ivPreviewIndicator;

    @NonNull
    public final ConstraintLayout layoutPoiItem;

    @NonNull
    public final TextView tvPoiItemName;

    @NonNull
    public final TextView tvPoiItemType;

    private ListLayoutToolItemBinding(@NonNull RelativeLayout rootView,
                                      @NonNull MaterialButton btnDeletePoi, @NonNull ImageView ivPoiIcon,
                                      @NonNull ImageView ivPreviewIndicator,
                                      @NonNull ConstraintLayout layoutPoiItem, @NonNull TextView tvPoiItemName,
                                      @NonNull TextView tvPoiItemType) {
        this.rootView = rootView;
        this.btnDeletePoi = btnDeletePoi;
        this.ivPoiIcon = ivPoiIcon;
        this.ivPreviewIndicator = ivPreviewIndicator;
        this.layoutPoiItem = layoutPoiItem;
        this.tvPoiItemName = tvPoiItemName;
        this.tvPoiItemType = tvPoiItemType;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // The return type is narrowed to RelativeLayout, so callers get the concrete root type
        // without casting the ViewBinding result.
        return rootView;
    }

    @NonNull
    public static ListLayoutToolItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root comes back detached and without parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutToolItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build
        // RelativeLayout-independent parameters matching the parent's type; attachToParent true
        // then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.list_layout_tool_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutToolItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnDeletePoi;
            // The declared type fixes the cast applied to the found view, so an ID attached to
            // something other than a MaterialButton throws ClassCastException instead of returning
            // null.
            MaterialButton btnDeletePoi = ViewBindings.findChildViewById(rootView, id);
            if (btnDeletePoi == null) {
                break missingId;
            }

            id = R.id.ivPoiIcon;
            ImageView ivPoiIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPoiIcon == null) {
                break missingId;
            }

            id = R.id.ivPreviewIndicator;
            ImageView ivPreviewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewIndicator == null) {
                break missingId;
            }

            id = R.id.layoutPoiItem;
            ConstraintLayout layoutPoiItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutPoiItem == null) {
                break missingId;
            }

            id = R.id.tvPoiItemName;
            TextView tvPoiItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvPoiItemName == null) {
                break missingId;
            }

            id = R.id.tvPoiItemType;
            TextView tvPoiItemType = ViewBindings.findChildViewById(rootView, id);
            if (tvPoiItemType == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout after all lookups succeed; if the layout root
            // changes type, this cast fails with ClassCastException.
            return new ListLayoutToolItemBinding((RelativeLayout) rootView, btnDeletePoi, ivPoiIcon,
                    ivPreviewIndicator, layoutPoiItem, tvPoiItemName, tvPoiItemType);
        }
        // id keeps the last assigned lookup; if ivPoiIcon is missing, btnDeletePoi was already
        // found and the message names ivPoiIcon, with the later four never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
