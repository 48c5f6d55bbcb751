/*
 * Binds the activity_select_unit layout. inflate builds the view tree, and bind finds its
 * RecyclerView, title TextView and Toolbar by ID, in that order. bind returns a binding only if
 * all three exist and otherwise throws with the name of the first missing ID.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ActivitySelectUnitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvSelectUnit;

    @NonNull
    public final TextView selectDeviceToolbarTitle;

    @NonNull
    public final Toolbar toolbarSelectUnit;

    /**
     * Arguments arrive in the order bind passes them; getRoot later returns the first one.
     */
    private ActivitySelectUnitBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSelectUnit,
            @NonNull TextView selectDeviceToolbarTitle, @NonNull Toolbar toolbarSelectUnit) {
        this.rootView = rootView;
        this.rvSelectUnit = rvSelectUnit;
        this.selectDeviceToolbarTitle = selectDeviceToolbarTitle;
        this.toolbarSelectUnit = toolbarSelectUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so that root is the layout's own top view; any
        // attaching is done by the addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_select_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectUnitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvSelectUnit;
            RecyclerView rvSelectUnit = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectUnit != null) {
                // The resource ID is select_device_toolbar_title while the field is
                // selectDeviceToolbarTitle, so renaming the ID in the layout means changing this
                // line.
                id = R.id.select_device_toolbar_title;
                TextView selectDeviceToolbarTitle = ViewBindings.findChildViewById(rootView, id);
                if (selectDeviceToolbarTitle != null) {
                    id = R.id.toolbarSelectUnit;
                    Toolbar toolbarSelectUnit = ViewBindings.findChildViewById(rootView, id);
                    if (toolbarSelectUnit != null) {
                        return new ActivitySelectUnitBinding((ConstraintLayout) rootView, rvSelectUnit,
                                selectDeviceToolbarTitle, toolbarSelectUnit);
                    }
                }
            }
        }
        // Reached when any of the three lookups returns null; id then holds the ID that failed,
        // for example R.id.toolbarSelectUnit if only the toolbar is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
