/*
 * Binds the unit info list item layout, a ConstraintLayout root with a Guideline, a nested
 * ConstraintLayout and two TextViews exposed as final fields. inflate builds the view tree and
 * calls bind. bind looks up the four children in order and builds the binding only when each is
 * found. Otherwise it throws NullPointerException naming the first missing ID.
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

public final class ListLayoutUnitInfoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline23;

    @NonNull
    public final ConstraintLayout itemUnitInfo;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvInfoTitle;

    private ListLayoutUnitInfoItemBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull Guideline guideline23,
                                          @NonNull ConstraintLayout itemUnitInfo, @NonNull TextView tvInfo,
                                          @NonNull TextView tvInfoTitle) {
        this.rootView = rootView;
        this.guideline23 = guideline23;
        this.itemUnitInfo = itemUnitInfo;
        this.tvInfo = tvInfo;
        this.tvInfoTitle = tvInfoTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListLayoutUnitInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutUnitInfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build layout parameters; attaching happens below and
        // throws if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.list_layout_unit_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutUnitInfoItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.guideline23;
            // The Guideline is required like any other child, so a layout without this ID fails
            // bind.
            Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
            if (guideline23 == null) {
                break missingId;
            }

            id = R.id.itemUnitInfo;
            // itemUnitInfo is searched below the root and is therefore a different view from the
            // ConstraintLayout returned by getRoot.
            ConstraintLayout itemUnitInfo = ViewBindings.findChildViewById(rootView, id);
            if (itemUnitInfo == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvInfoTitle;
            TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoTitle == null) {
                break missingId;
            }

            // The root is cast rather than searched, so a layout whose root is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ListLayoutUnitInfoItemBinding((ConstraintLayout) rootView, guideline23,
                    itemUnitInfo, tvInfo, tvInfoTitle);
        }
        // id holds the lookup that returned null; if tvInfo is absent, id is R.id.tvInfo and
        // tvInfoTitle is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
