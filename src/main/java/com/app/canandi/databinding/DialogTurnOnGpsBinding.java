/*
 * Wraps dialog_turn_on_gps: two buttons, a guideline, two text views and a plain view inside a
 * ConstraintLayout root. The inflate methods create the tree and call bind. bind checks each
 * required child in a fixed order and builds the binding only when all are found; otherwise it
 * throws a NullPointerException with the missing view's resource name. The root is reachable both
 * through getRoot and through the rootGpsDialog field.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class DialogTurnOnGpsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final Guideline guideline22;

    /**
     * Holds the root view itself, the same object getRoot returns, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout rootGpsDialog;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView tvPickingDialogTitle;

    @NonNull
    public final View view6;

    private DialogTurnOnGpsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
            @NonNull Guideline guideline22, @NonNull ConstraintLayout rootGpsDialog,
            @NonNull TextView textView17, @NonNull TextView tvPickingDialogTitle,
            @NonNull View view6) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.guideline22 = guideline22;
        this.rootGpsDialog = rootGpsDialog;
        this.textView17 = textView17;
        this.tvPickingDialogTitle = tvPickingDialogTitle;
        this.view6 = view6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTurnOnGpsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTurnOnGpsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_turn_on_gps, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTurnOnGpsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The id is updated before each search, so if textView17 is missing, for instance, the
        // block exits after three found views with id equal to R.id.textView17, and the error
        // reports that name.
        missingId: {
            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.guideline22;
            Guideline guideline22 = ViewBindings.findChildViewById(rootView, id);
            if (guideline22 == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because it is the view passed in; a root
            // of another type throws ClassCastException here, after the first three lookups.
            ConstraintLayout rootGpsDialog = (ConstraintLayout) rootView;

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.tvPickingDialogTitle;
            TextView tvPickingDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPickingDialogTitle == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            // The same root object is passed both as rootView and as rootGpsDialog.
            return new DialogTurnOnGpsBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
                    guideline22, rootGpsDialog, textView17, tvPickingDialogTitle, view6);
        }
        // Resolves the stored id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
