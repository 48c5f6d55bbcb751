/*
 * Binds the dialog_palette layout, a ConstraintLayout root holding a RecyclerView, a message
 * TextView and a plain View. inflate builds the tree and passes it to bind, which checks the three
 * children in order. An instance is created only when every lookup succeeds, and the first missing
 * id causes an exception.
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

// ViewBinding obtained for layout: dialog_palette.xml
public final class DialogPaletteBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    // Views
    public final ConstraintLayout rootPaletteLayout;
    public final RecyclerView rvColorPalette;
    public final TextView tvColorPaletteMessage;
    public final View view4;

    private DialogPaletteBinding(ConstraintLayout rootView, ConstraintLayout rootPaletteLayout,
                                 RecyclerView rvColorPalette, TextView tvColorPaletteMessage, View view4) {
        this.rootView = rootView;
        this.rootPaletteLayout = rootPaletteLayout;
        this.rvColorPalette = rvColorPalette;
        this.tvColorPaletteMessage = tvColorPaletteMessage;
        this.view4 = view4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogPaletteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPaletteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean isAttachedToRoot) {
        // Attach is always false, so the parent only shapes the root's layout params. A true flag
        // attaches the root by addView, which throws NullPointerException for a null parent.
        View root = inflater.inflate(R.layout.dialog_palette, parent, false);
        if (isAttachedToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPaletteBinding bind(View rootView) {
        int id;
        missingId:
        {
            // rootPaletteLayout is the root itself, the same object as getRoot(). A
            // non-ConstraintLayout root fails here with ClassCastException before any child
            // lookup.
            ConstraintLayout rootPaletteLayout = (ConstraintLayout) rootView;
            id = R.id.rvColorPalette;
            RecyclerView rvColorPalette = ViewBindings.findChildViewById(rootView, id);
            if (rvColorPalette != null) {
                id = R.id.tvColorPaletteMessage;
                TextView tvColorPaletteMessage = ViewBindings.findChildViewById(rootView, id);
                if (tvColorPaletteMessage != null) {
                    id = R.id.view4;
                    View view4 = ViewBindings.findChildViewById(rootView, id);
                    if (view4 != null) {
                        return new DialogPaletteBinding((ConstraintLayout) rootView, rootPaletteLayout,
                                rvColorPalette, tvColorPaletteMessage, view4);
                    }
                }
            }
            // Only a failed lookup leads here, with id naming that view. For example, if
            // rvColorPalette is found but tvColorPaletteMessage is not, the message reports
            // tvColorPaletteMessage.
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
