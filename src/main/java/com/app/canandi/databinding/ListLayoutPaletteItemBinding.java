/*
 * Wraps the palette list item layout, a ConstraintLayout root holding a border view, a colour view
 * and an ImageView overlay, and exposes those three children as final fields so callers skip
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each child by ID and hands the results to the private constructor, which only stores them.
 * Callers may also call bind directly on a tree already inflated from the same layout.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ListLayoutPaletteItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View viewBorder;

    @NonNull
    public final View viewColor;

    @NonNull
    public final ImageView viewOverlay;

    private ListLayoutPaletteItemBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull View viewBorder, @NonNull View viewColor,
                                         @NonNull ImageView viewOverlay) {
        this.rootView = rootView;
        this.viewBorder = viewBorder;
        this.viewColor = viewColor;
        this.viewOverlay = viewOverlay;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListLayoutPaletteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutPaletteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout parameters suited to that container,
        // while false keeps the root detached so attaching happens only below; when attachToParent
        // is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.list_layout_palette_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutPaletteItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.viewBorder;
            View viewBorder = ViewBindings.findChildViewById(rootView, id);
            if (viewBorder == null) {
                break missingId;
            }

            id = R.id.viewColor;
            View viewColor = ViewBindings.findChildViewById(rootView, id);
            if (viewColor == null) {
                break missingId;
            }

            id = R.id.viewOverlay;
            ImageView viewOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlay == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // fails here with ClassCastException instead of a missing-ID error.
            return new ListLayoutPaletteItemBinding((ConstraintLayout) rootView, viewBorder,
                    viewColor, viewOverlay);
        }
        // id still holds the lookup that failed: if viewBorder was found but viewColor was not, id
        // equals R.id.viewColor and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
