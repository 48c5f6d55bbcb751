/*
 * Wraps dialog_unit_options: a button, a nested ConstraintLayout, a RecyclerView, a title and a
 * plain view under a ConstraintLayout root. inflate builds the tree and calls bind. bind looks up
 * the five children in a fixed order and constructs the binding only when all exist, so the public
 * fields are non-null. A missing child ends binding with a NullPointerException carrying its
 * resource name.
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
import com.google.android.material.button.MaterialButton;

public final class DialogUnitOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnTurnOff;

    /**
     * Found by searching below the root, so this names a layout nested inside the dialog rather
     * than the view returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout constraintLayout6;

    @NonNull
    public final RecyclerView rvOptions;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as plain View, so any view class with this id satisfies bind.
     */
    @NonNull
    public final View view;

    private DialogUnitOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnTurnOff, @NonNull ConstraintLayout constraintLayout6,
            @NonNull RecyclerView rvOptions, @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.btnTurnOff = btnTurnOff;
        this.constraintLayout6 = constraintLayout6;
        this.rvOptions = rvOptions;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnitOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnitOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_unit_options, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnitOptionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The id is stored before each search; for example, if rvOptions is missing, the block
        // exits after two successful lookups with id equal to R.id.rvOptions.
        missingId: {
            id = R.id.btnTurnOff;
            MaterialButton btnTurnOff = ViewBindings.findChildViewById(rootView, id);
            if (btnTurnOff == null) {
                break missingId;
            }

            id = R.id.constraintLayout6;
            ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout6 == null) {
                break missingId;
            }

            id = R.id.rvOptions;
            RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvOptions == null) {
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

            // The cast comes last, so a root of another type throws ClassCastException only after
            // all five children were found.
            return new DialogUnitOptionsBinding((ConstraintLayout) rootView, btnTurnOff,
                    constraintLayout6, rvOptions, tvTitle, view);
        }
        // Converts the numeric id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
