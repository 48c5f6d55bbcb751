/*
 * Binds the dialog_image_chooser layout: a ConstraintLayout root with two MaterialButtons, a
 * Guideline, a title TextView and a plain View. The inflate overloads create the tree and delegate
 * to bind. bind resolves the children one by one in declared order and builds the instance only if
 * none is missing; otherwise it throws an exception naming the absent id.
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

// ViewBinding obtained for layout: dialog_image_chooser.xml
public final class DialogImageChooserBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    // Views
    public final MaterialButton btnOne;
    public final MaterialButton btnTwo;
    public final Guideline guideline20;
    public final ConstraintLayout rootImageChooser;
    public final TextView tvPickingDialogTitle;
    public final View view6;

    private DialogImageChooserBinding(ConstraintLayout rootView, MaterialButton btnOne, MaterialButton btnTwo,
                                      Guideline guideline20, ConstraintLayout rootImageChooser,
                                      TextView tvPickingDialogTitle, View view6) {
        this.rootView = rootView;
        this.btnOne = btnOne;
        this.btnTwo = btnTwo;
        this.guideline20 = guideline20;
        this.rootImageChooser = rootImageChooser;
        this.tvPickingDialogTitle = tvPickingDialogTitle;
        this.view6 = view6;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogImageChooserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogImageChooserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean isAttachedToRoot) {
        // Attach is forced to false so that the parent only shapes the root's layout params. The
        // addView call below does the attaching, and it fails with NullPointerException if the
        // flag is true but the parent is null.
        View root = inflater.inflate(R.layout.dialog_image_chooser, parent, false);
        if (isAttachedToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogImageChooserBinding bind(View rootView) {
        int id;
        // id tracks the id of the current lookup, so the exception after this block reports
        // exactly the view that was missing. For example, if btnOne and btnTwo are found but
        // guideline20 is not, the message names guideline20 and the later lookups never run.
        missingId:
        {
            id = R.id.btnOne;
            MaterialButton btnOne = ViewBindings.findChildViewById(rootView, id);
            if (btnOne != null) {
                id = R.id.btnTwo;
                MaterialButton btnTwo = ViewBindings.findChildViewById(rootView, id);
                if (btnTwo != null) {
                    id = R.id.guideline20;
                    Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
                    if (guideline20 != null) {
                        // rootImageChooser is the root itself, so it equals getRoot(). This cast
                        // runs only after three children were found, so a wrong root type surfaces
                        // as ClassCastException, not as the missing-view error.
                        ConstraintLayout rootImageChooser = (ConstraintLayout) rootView;
                        id = R.id.tvPickingDialogTitle;
                        TextView tvPickingDialogTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvPickingDialogTitle != null) {
                            id = R.id.view6;
                            View view6 = ViewBindings.findChildViewById(rootView, id);
                            if (view6 != null) {
                                return new DialogImageChooserBinding((ConstraintLayout) rootView, btnOne, btnTwo,
                                        guideline20, rootImageChooser, tvPickingDialogTitle, view6);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName returns the full package:type/entry form of the id.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
