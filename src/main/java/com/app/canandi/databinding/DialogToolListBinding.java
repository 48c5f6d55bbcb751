/*
 * Wraps dialog_tool_list, whose ConstraintLayout root holds a RecyclerView, a title text and a
 * plain view. bind first casts the root, then looks up the three children and throws a
 * NullPointerException naming the first one missing. The fields rootView and rootToolList end up
 * pointing at the same root object.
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

public final class DialogToolListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root view itself rather than a looked-up child, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout rootToolList;

    @NonNull
    public final RecyclerView rvToolList;

    @NonNull
    public final TextView tvToolListTitle;

    /**
     * Declared as plain View, so any view class with this id satisfies bind.
     */
    @NonNull
    public final View view4;

    private DialogToolListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootToolList, @NonNull RecyclerView rvToolList,
            @NonNull TextView tvToolListTitle, @NonNull View view4) {
        this.rootView = rootView;
        this.rootToolList = rootToolList;
        this.rvToolList = rvToolList;
        this.tvToolListTitle = tvToolListTitle;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogToolListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogToolListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tool_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogToolListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        ConstraintLayout rootToolList = (ConstraintLayout) rootView;

        // The root cast above runs before any lookup, so a root of another type fails with
        // ClassCastException before any child is checked.
        int id;
        // The id is set before each search; if rvToolList is missing, the block exits at once with
        // id equal to R.id.rvToolList, and the message names that resource.
        missingId: {
            id = R.id.rvToolList;
            RecyclerView rvToolList = ViewBindings.findChildViewById(rootView, id);
            if (rvToolList == null) {
                break missingId;
            }

            id = R.id.tvToolListTitle;
            TextView tvToolListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolListTitle == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // rootToolList was cast from rootView above, so the root object fills two constructor
            // arguments.
            return new DialogToolListBinding((ConstraintLayout) rootView, rootToolList, rvToolList,
                    tvToolListTitle, view4);
        }
        // Resolves the stored id to its resource name so the exception reports which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
