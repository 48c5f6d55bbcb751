/*
 * Wraps dialog_stop_hunt, giving typed access to its three buttons, nested layout, guideline,
 * message text and a plain view. Views come from inflate, which finishes in bind, or from bind
 * called directly on an inflated tree. bind looks up the seven children in a fixed order and
 * constructs the binding only when all are found, so every public field is non-null for the
 * binding's lifetime. The first absent child ends binding with a NullPointerException carrying its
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class DialogStopHuntBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCancelHunt;

    @NonNull
    public final MaterialButton btnCancelHuntTurnOff;

    @NonNull
    public final MaterialButton btnDialogCancel;

    @NonNull
    public final ConstraintLayout deleteDialogLayout;

    /**
     * Although a Guideline is only a layout helper, bind still requires it, so removing it from
     * the layout makes bind fail.
     */
    @NonNull
    public final Guideline guideline13;

    @NonNull
    public final TextView tvDeleteDialogMessage;

    /**
     * Declared as plain View, so any view class with this id satisfies bind.
     */
    @NonNull
    public final View view6;

    private DialogStopHuntBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCancelHunt, @NonNull MaterialButton btnCancelHuntTurnOff,
            @NonNull MaterialButton btnDialogCancel, @NonNull ConstraintLayout deleteDialogLayout,
            @NonNull Guideline guideline13, @NonNull TextView tvDeleteDialogMessage,
            @NonNull View view6) {
        this.rootView = rootView;
        this.btnCancelHunt = btnCancelHunt;
        this.btnCancelHuntTurnOff = btnCancelHuntTurnOff;
        this.btnDialogCancel = btnDialogCancel;
        this.deleteDialogLayout = deleteDialogLayout;
        this.guideline13 = guideline13;
        this.tvDeleteDialogMessage = tvDeleteDialogMessage;
        this.view6 = view6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStopHuntBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStopHuntBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false even when attachToParent is true, so the root is added exactly once, by
        // the addView call below.
        View root = inflater.inflate(R.layout.dialog_stop_hunt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStopHuntBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On any break, id still holds the id that was just searched for; for example, a layout
        // lacking guideline13 exits after four successful lookups with id equal to
        // R.id.guideline13.
        missingId: {
            id = R.id.btnCancelHunt;
            MaterialButton btnCancelHunt = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelHunt == null) {
                break missingId;
            }

            id = R.id.btnCancelHuntTurnOff;
            MaterialButton btnCancelHuntTurnOff = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelHuntTurnOff == null) {
                break missingId;
            }

            id = R.id.btnDialogCancel;
            MaterialButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogCancel == null) {
                break missingId;
            }

            id = R.id.deleteDialogLayout;
            ConstraintLayout deleteDialogLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteDialogLayout == null) {
                break missingId;
            }

            id = R.id.guideline13;
            Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
            if (guideline13 == null) {
                break missingId;
            }

            id = R.id.tvDeleteDialogMessage;
            TextView tvDeleteDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteDialogMessage == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            // Because the cast sits at the end, a root that is not a ConstraintLayout fails with
            // ClassCastException only after all seven child lookups succeed.
            return new DialogStopHuntBinding((ConstraintLayout) rootView, btnCancelHunt,
                    btnCancelHuntTurnOff, btnDialogCancel, deleteDialogLayout, guideline13,
                    tvDeleteDialogMessage, view6);
        }
        // Converts the numeric id to its full resource name so the exception message identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
