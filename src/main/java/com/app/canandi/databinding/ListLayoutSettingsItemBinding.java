/*
 * Binds the settings list item layout, a ConstraintLayout root with a nested ConstraintLayout and
 * a TextView exposed as final fields. inflate builds the view tree and calls bind, which resolves
 * both children by ID and builds the binding only if both exist. Otherwise it throws naming the
 * missing one.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ListLayoutSettingsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutSettingsItem;

    @NonNull
    public final TextView tvSettingsItem;

    private ListLayoutSettingsItemBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout layoutSettingsItem,
                                          @NonNull TextView tvSettingsItem) {
        this.rootView = rootView;
        this.layoutSettingsItem = layoutSettingsItem;
        this.tvSettingsItem = tvSettingsItem;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListLayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters during inflation, while attaching is done
        // separately below only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.list_layout_settings_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutSettingsItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.layoutSettingsItem;
            // layoutSettingsItem is searched among the root's descendants, so it is a separate
            // view from the root even though both are ConstraintLayouts.
            ConstraintLayout layoutSettingsItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutSettingsItem == null) {
                break missingId;
            }

            id = R.id.tvSettingsItem;
            TextView tvSettingsItem = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsItem == null) {
                break missingId;
            }

            // The root itself is cast, not searched, and fails with ClassCastException if it has
            // another type.
            return new ListLayoutSettingsItemBinding((ConstraintLayout) rootView,
                    layoutSettingsItem, tvSettingsItem);
        }
        // id names whichever lookup failed first, e.g. R.id.tvSettingsItem when only the text view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
