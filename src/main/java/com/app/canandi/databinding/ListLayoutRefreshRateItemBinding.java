/*
 * Binds the refresh-rate list item layout, whose ConstraintLayout root contains a second
 * ConstraintLayout, two ImageViews and a title TextView, all exposed as final fields. inflate
 * creates the tree and calls bind. bind looks up each child by ID and either builds the binding or
 * throws naming the first missing view. The instance holds no other state, so one binding belongs
 * to exactly one inflated row.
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

public final class ListLayoutRefreshRateItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRefreshRateCheckbox;

    @NonNull
    public final ImageView ivRefreshRateChecked;

    @NonNull
    public final ConstraintLayout layoutRefreshRate;

    @NonNull
    public final TextView tvRefreshRateTitle;

    private ListLayoutRefreshRateItemBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView ivRefreshRateCheckbox,
                                             @NonNull ImageView ivRefreshRateChecked,
                                             @NonNull ConstraintLayout layoutRefreshRate,
                                             @NonNull TextView tvRefreshRateTitle) {
        this.rootView = rootView;
        this.ivRefreshRateCheckbox = ivRefreshRateCheckbox;
        this.ivRefreshRateChecked = ivRefreshRateChecked;
        this.layoutRefreshRate = layoutRefreshRate;
        this.tvRefreshRateTitle = tvRefreshRateTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListLayoutRefreshRateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the returned root is detached and its XML layout
        // attributes get no parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutRefreshRateItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false to the inflater so this method, not the inflater,
        // decides whether addView runs; a non-null parent still shapes the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.list_layout_refresh_rate_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutRefreshRateItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order and each failure ends the block, so later IDs are never
            // searched once one is absent.
            id = R.id.ivRefreshRateCheckbox;
            ImageView ivRefreshRateCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (ivRefreshRateCheckbox == null) {
                break missingId;
            }

            id = R.id.ivRefreshRateChecked;
            ImageView ivRefreshRateChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivRefreshRateChecked == null) {
                break missingId;
            }

            id = R.id.layoutRefreshRate;
            // The lookup result is cast to the declared type, so a view with this ID that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            ConstraintLayout layoutRefreshRate = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefreshRate == null) {
                break missingId;
            }

            id = R.id.tvRefreshRateTitle;
            TextView tvRefreshRateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRefreshRateTitle == null) {
                break missingId;
            }

            // Only after every lookup succeeds is the root cast and the binding built.
            return new ListLayoutRefreshRateItemBinding((ConstraintLayout) rootView,
                    ivRefreshRateCheckbox, ivRefreshRateChecked, layoutRefreshRate,
                    tvRefreshRateTitle);
        }
        // getResourceName turns the numeric ID left in id into its package-qualified resource name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
