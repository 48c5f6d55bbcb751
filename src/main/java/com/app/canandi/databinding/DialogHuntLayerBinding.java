/*
 * Binds the dialog_hunt_layer layout, whose ConstraintLayout root holds a RecyclerView, a title
 * TextView and a plain View. inflate builds the tree and passes it to bind, which checks the three
 * children in a fixed order and throws on the first one it cannot find. An instance is returned
 * only when every lookup succeeded.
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

// ViewBinding obtained for layout: dialog_hunt_layer.xml
public final class DialogHuntLayerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    // Views
    public final ConstraintLayout rootLayerLayout;
    public final RecyclerView rvLayer;
    public final TextView tvLayerTitle;
    public final View view4;

    private DialogHuntLayerBinding(ConstraintLayout rootView, ConstraintLayout rootLayerLayout,
                                   RecyclerView rvLayer, TextView tvLayerTitle, View view4) {
        this.rootView = rootView;
        this.rootLayerLayout = rootLayerLayout;
        this.rvLayer = rvLayer;
        this.tvLayerTitle = tvLayerTitle;
        this.view4 = view4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogHuntLayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogHuntLayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean isAttachedToRoot) {
        // The inflater gets the parent only so the root receives matching layout params. It is
        // added to the parent by hand, which needs a non-null parent whenever isAttachedToRoot is
        // true.
        View root = inflater.inflate(R.layout.dialog_hunt_layer, parent, false);
        if (isAttachedToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogHuntLayerBinding bind(View rootView) {
        int id;
        missingId:
        {
            // rootLayerLayout is the root itself, with no lookup, so it and getRoot() return the
            // same object. A root that is not a ConstraintLayout throws ClassCastException here,
            // before any child is searched.
            ConstraintLayout rootLayerLayout = (ConstraintLayout) rootView;
            id = R.id.rvLayer;
            RecyclerView rvLayer = ViewBindings.findChildViewById(rootView, id);
            if (rvLayer != null) {
                id = R.id.tvLayerTitle;
                TextView tvLayerTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvLayerTitle != null) {
                    id = R.id.view4;
                    View view4 = ViewBindings.findChildViewById(rootView, id);
                    if (view4 != null) {
                        return new DialogHuntLayerBinding((ConstraintLayout) rootView, rootLayerLayout, rvLayer,
                                tvLayerTitle, view4);
                    }
                }
            }
            // Reached only when a lookup returned null, because the path where all three views are
            // found returns first.
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
