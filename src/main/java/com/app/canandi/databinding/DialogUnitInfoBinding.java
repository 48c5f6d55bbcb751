/*
 * Wraps dialog_unit_info, a ConstraintLayout root holding a RecyclerView, a title text and a plain
 * view. bind casts the root first, then requires each of the three children and throws a
 * NullPointerException naming the first one absent. The root appears twice: as rootView behind
 * getRoot and as the public rootUnitInfo field.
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

public final class DialogUnitInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a looked-up child; bind assigns the root view itself here.
     */
    @NonNull
    public final ConstraintLayout rootUnitInfo;

    @NonNull
    public final RecyclerView rvInfoItem;

    @NonNull
    public final TextView tvUnitTitle;

    /**
     * Declared as plain View, so any view class with this id satisfies bind.
     */
    @NonNull
    public final View view4;

    private DialogUnitInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootUnitInfo, @NonNull RecyclerView rvInfoItem,
            @NonNull TextView tvUnitTitle, @NonNull View view4) {
        this.rootView = rootView;
        this.rootUnitInfo = rootUnitInfo;
        this.rvInfoItem = rvInfoItem;
        this.tvUnitTitle = tvUnitTitle;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnitInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnitInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_unit_info, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnitInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        ConstraintLayout rootUnitInfo = (ConstraintLayout) rootView;

        // The root cast above precedes this block, so a root that is not a ConstraintLayout fails
        // with ClassCastException before any child check.
        int id;
        missingId: {
            // If rvInfoItem is absent, the block exits immediately with id equal to
            // R.id.rvInfoItem, which is the name the exception then reports.
            id = R.id.rvInfoItem;
            RecyclerView rvInfoItem = ViewBindings.findChildViewById(rootView, id);
            if (rvInfoItem == null) {
                break missingId;
            }

            id = R.id.tvUnitTitle;
            TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitTitle == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            return new DialogUnitInfoBinding((ConstraintLayout) rootView, rootUnitInfo, rvInfoItem,
                    tvUnitTitle, view4);
        }
        // Resolves the stored id to its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
