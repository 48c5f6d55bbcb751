/*
 * Wraps dialog_unit_refresh_rate, a ConstraintLayout root holding a nested ConstraintLayout, a
 * RecyclerView, a title and a plain view. inflate builds the tree and calls bind. bind finds each
 * child in a fixed order, casts the root along the way and throws a NullPointerException naming
 * the first missing child. The root is exposed both through getRoot and through
 * rootUnitRefreshRate, while constraintLayout6 is a separate view found by id.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class DialogUnitRefreshRateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout6;

    /**
     * Holds the root view itself, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootUnitRefreshRate;

    @NonNull
    public final RecyclerView rvRefreshRate;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as plain View, so any view class with this id satisfies bind.
     */
    @NonNull
    public final View view;

    private DialogUnitRefreshRateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout6,
            @NonNull ConstraintLayout rootUnitRefreshRate, @NonNull RecyclerView rvRefreshRate,
            @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.constraintLayout6 = constraintLayout6;
        this.rootUnitRefreshRate = rootUnitRefreshRate;
        this.rvRefreshRate = rvRefreshRate;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnitRefreshRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnitRefreshRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; attaching happens only through the explicit addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_unit_refresh_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnitRefreshRateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If constraintLayout6 is absent, the block exits at once with id equal to
        // R.id.constraintLayout6, and the root is never cast.
        missingId: {
            id = R.id.constraintLayout6;
            ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout6 == null) {
                break missingId;
            }

            // The root is cast here instead of being searched for; a root of another type throws
            // ClassCastException only once constraintLayout6 has been found.
            ConstraintLayout rootUnitRefreshRate = (ConstraintLayout) rootView;

            id = R.id.rvRefreshRate;
            RecyclerView rvRefreshRate = ViewBindings.findChildViewById(rootView, id);
            if (rvRefreshRate == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The same root object fills both the rootView and the rootUnitRefreshRate arguments.
            return new DialogUnitRefreshRateBinding((ConstraintLayout) rootView, constraintLayout6,
                    rootUnitRefreshRate, rvRefreshRate, tvTitle, view);
        }
        // Resolves the stored id to its resource name so the exception reports which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
