/*
 * Binds the turn-off list item layout, a ConstraintLayout root holding a nested ConstraintLayout,
 * a Guideline, another ConstraintLayout, two ImageViews and two TextViews, each exposed as a final
 * field. inflate creates the tree and passes it to bind. bind resolves all seven children by ID,
 * throwing on the first one missing, and the private constructor only stores the results. The
 * Guideline is bound like any visible child, so removing it from the layout makes bind throw even
 * though it holds no content.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ListLayoutTurnOffItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout5;

    @NonNull
    public final Guideline guideline21;

    @NonNull
    public final ConstraintLayout itemTurnOff;

    @NonNull
    public final ImageView ivDeviceState;

    @NonNull
    public final ImageView ivDogImage;

    @NonNull
    public final TextView tvDeviceState;

    @NonNull
    public final TextView tvUnitName;

    private ListLayoutTurnOffItemBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout constraintLayout5,
                                         @NonNull Guideline guideline21,
                                         @NonNull ConstraintLayout itemTurnOff,
                                         @NonNull ImageView ivDeviceState, @NonNull ImageView ivDogImage,
                                         @NonNull TextView tvDeviceState, @NonNull TextView tvUnitName) {
        this.rootView = rootView;
        this.constraintLayout5 = constraintLayout5;
        this.guideline21 = guideline21;
        this.itemTurnOff = itemTurnOff;
        this.ivDeviceState = ivDeviceState;
        this.ivDogImage = ivDogImage;
        this.tvDeviceState = tvDeviceState;
        this.tvUnitName = tvUnitName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListLayoutTurnOffItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root has no container to derive layout parameters from and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutTurnOffItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parameters suited to that
        // parent, and addView runs only on request, requiring a non-null parent.
        View root = inflater.inflate(R.layout.list_layout_turn_off_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutTurnOffItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId:
        {
            // Seven lookups follow in declaration order; each null result leaves the block
            // immediately with id set to that lookup.
            id = R.id.constraintLayout5;
            ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout5 == null) {
                break missingId;
            }

            id = R.id.guideline21;
            // Guideline is a view within the ConstraintLayout hierarchy, so it is found by the
            // same descendant search and must exist.
            Guideline guideline21 = ViewBindings.findChildViewById(rootView, id);
            if (guideline21 == null) {
                break missingId;
            }

            id = R.id.itemTurnOff;
            // itemTurnOff is a descendant found by ID, separate from the root even though both are
            // ConstraintLayouts.
            ConstraintLayout itemTurnOff = ViewBindings.findChildViewById(rootView, id);
            if (itemTurnOff == null) {
                break missingId;
            }

            id = R.id.ivDeviceState;
            ImageView ivDeviceState = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceState == null) {
                break missingId;
            }

            id = R.id.ivDogImage;
            ImageView ivDogImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDogImage == null) {
                break missingId;
            }

            id = R.id.tvDeviceState;
            TextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceState == null) {
                break missingId;
            }

            id = R.id.tvUnitName;
            TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitName == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ListLayoutTurnOffItemBinding((ConstraintLayout) rootView, constraintLayout5,
                    guideline21, itemTurnOff, ivDeviceState, ivDogImage, tvDeviceState, tvUnitName);
        }
        // For example, a missing ivDogImage leaves id at R.id.ivDogImage and both TextViews
        // unsearched, so the message names only ivDogImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
