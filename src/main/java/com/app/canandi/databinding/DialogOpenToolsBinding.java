/*
 * Binds the dialog_open_tools layout: a ConstraintLayout root with two choice MaterialButtons, a
 * Guideline, a message TextView and a plain View. The inflate overloads create the tree and
 * delegate to bind. bind resolves the five children in a fixed order and calls the private
 * constructor only when all are present; otherwise it throws with the first missing id.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

// ViewBinding obtained for layout: dialog_open_tools.xml
public final class DialogOpenToolsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    // Views
    public final MaterialButton btnChoiceOne;
    public final MaterialButton btnChoiceTwo;
    public final Guideline guideline20;
    public final ConstraintLayout rootDialogOpen;
    public final TextView tvChoiceMessage;
    public final View view6;

    private DialogOpenToolsBinding(ConstraintLayout rootView, MaterialButton btnChoiceOne,
                                   MaterialButton btnChoiceTwo, Guideline guideline20,
                                   ConstraintLayout rootDialogOpen, TextView tvChoiceMessage, View view6) {
        this.rootView = rootView;
        this.btnChoiceOne = btnChoiceOne;
        this.btnChoiceTwo = btnChoiceTwo;
        this.guideline20 = guideline20;
        this.rootDialogOpen = rootDialogOpen;
        this.tvChoiceMessage = tvChoiceMessage;
        this.view6 = view6;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogOpenToolsBinding inflate(LayoutInflater inflater) {
        // The one-argument form leaves the root detached, with no parent to derive layout params
        // from.
        return inflate(inflater, null, false);
    }

    public static DialogOpenToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean isAttachedToRoot) {
        // The parent is passed with attach false, so it only supplies layout params. addView below
        // attaches the root and needs a non-null parent whenever isAttachedToRoot is true.
        View root = inflater.inflate(R.layout.dialog_open_tools, parent, false);
        if (isAttachedToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogOpenToolsBinding bind(View rootView) {
        int id;
        // id is updated before every lookup, so the exception after this block names the first
        // view not found. For example, if btnChoiceOne exists but btnChoiceTwo does not, the
        // message names btnChoiceTwo and no later ids are tried.
        missingId:
        {
            id = R.id.btnChoiceOne;
            MaterialButton btnChoiceOne = ViewBindings.findChildViewById(rootView, id);
            if (btnChoiceOne != null) {
                id = R.id.btnChoiceTwo;
                MaterialButton btnChoiceTwo = ViewBindings.findChildViewById(rootView, id);
                if (btnChoiceTwo != null) {
                    id = R.id.guideline20;
                    Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
                    if (guideline20 != null) {
                        // rootDialogOpen is the root cast, not a lookup, so it is identical to
                        // getRoot(). This cast runs only after three successful child lookups.
                        ConstraintLayout rootDialogOpen = (ConstraintLayout) rootView;
                        id = R.id.tvChoiceMessage;
                        TextView tvChoiceMessage = ViewBindings.findChildViewById(rootView, id);
                        if (tvChoiceMessage != null) {
                            id = R.id.view6;
                            View view6 = ViewBindings.findChildViewById(rootView, id);
                            if (view6 != null) {
                                return new DialogOpenToolsBinding((ConstraintLayout) rootView, btnChoiceOne,
                                        btnChoiceTwo, guideline20, rootDialogOpen, tvChoiceMessage, view6);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only via the break, so the message names a view id that the layout lacks.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
