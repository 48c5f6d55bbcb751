/*
 * Binds the picker list item layout: a ConstraintLayout root with two ImageViews and a TextView,
 * exposed as final fields for code that fills in each row. inflate builds the tree and defers to
 * bind. bind resolves each child by ID in a fixed order and stops at the first one that is absent.
 * The root is reachable twice, through getRoot and through rootPickerItem, and both return the
 * same view.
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

public final class ListLayoutPickerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChecked;

    @NonNull
    public final ImageView ivCircle;

    @NonNull
    public final ConstraintLayout rootPickerItem;

    @NonNull
    public final TextView tvItemValue;

    private ListLayoutPickerItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivChecked, @NonNull ImageView ivCircle,
                                        @NonNull ConstraintLayout rootPickerItem,
                                        @NonNull TextView tvItemValue) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.ivCircle = ivCircle;
        this.rootPickerItem = rootPickerItem;
        this.tvItemValue = tvItemValue;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListLayoutPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout parameters from, so the
        // root's layout attributes are not turned into parameters until something attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutPickerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters; attachToParent decides separately
        // whether addView runs, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.list_layout_picker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutPickerItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.ivChecked;
            ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.ivCircle;
            ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivCircle == null) {
                break missingId;
            }

            // rootPickerItem reuses the root instead of a lookup, because
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // never the root itself.
            ConstraintLayout rootPickerItem = (ConstraintLayout) rootView;

            id = R.id.tvItemValue;
            TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
            if (tvItemValue == null) {
                break missingId;
            }

            return new ListLayoutPickerItemBinding((ConstraintLayout) rootView, ivChecked, ivCircle,
                    rootPickerItem, tvItemValue);
        }
        // id names the first lookup that returned null; a layout missing both ivCircle and
        // tvItemValue reports only ivCircle, since the block exits before tvItemValue is tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
