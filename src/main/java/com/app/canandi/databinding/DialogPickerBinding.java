/*
 * Binds the dialog_picker layout, whose ConstraintLayout root holds a RecyclerView, a label
 * TextView and a plain View. inflate creates the tree and hands it to bind, which looks up the
 * three children in order. bind returns an instance only when all are found; otherwise it throws
 * with the first missing id.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

// ViewBinding obtained for layout: dialog_picker.xml
public final class DialogPickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    // Views
    public final ConstraintLayout rootPickerLayout;
    public final RecyclerView rvPicker;
    public final TextView tvPickerLabel;
    public final View view4;

    private DialogPickerBinding(ConstraintLayout rootView, ConstraintLayout rootPickerLayout,
                                RecyclerView rvPicker, TextView tvPickerLabel, View view4) {
        this.rootView = rootView;
        this.rootPickerLayout = rootPickerLayout;
        this.rvPicker = rvPicker;
        this.tvPickerLabel = tvPickerLabel;
        this.view4 = view4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean isAttachedToRoot) {
        // The parent is passed to the inflater only for layout params, with attach false. addView
        // below does the attaching and requires a non-null parent if isAttachedToRoot is true.
        View root = inflater.inflate(R.layout.dialog_picker, parent, false);
        if (isAttachedToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPickerBinding bind(View rootView) {
        int id;
        missingId:
        {
            // rootPickerLayout is the root cast, with no lookup, so it and getRoot() are one
            // object. A root of another type throws ClassCastException here.
            ConstraintLayout rootPickerLayout = (ConstraintLayout) rootView;
            id = R.id.rvPicker;
            RecyclerView rvPicker = ViewBindings.findChildViewById(rootView, id);
            if (rvPicker != null) {
                id = R.id.tvPickerLabel;
                TextView tvPickerLabel = ViewBindings.findChildViewById(rootView, id);
                if (tvPickerLabel != null) {
                    id = R.id.view4;
                    View view4 = ViewBindings.findChildViewById(rootView, id);
                    if (view4 != null) {
                        return new DialogPickerBinding((ConstraintLayout) rootView, rootPickerLayout,
                                rvPicker, tvPickerLabel, view4);
                    }
                }
            }
            // Reached only when a lookup returned null, with id still set to that view. For
            // example, if rvPicker is found but tvPickerLabel is missing, tvPickerLabel is named
            // and view4 is never searched.
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
