/*
 * Binds the settings title list item layout, a ConstraintLayout root with one TextView exposed as
 * a final field. inflate builds the tree and passes it to bind, which finds the TextView by ID and
 * throws, naming the ID, if it is absent.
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

public final class ListLayoutSettingsTitleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSettingsTitle;

    private ListLayoutSettingsTitleItemBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull TextView tvSettingsTitle) {
        this.rootView = rootView;
        this.tvSettingsTitle = tvSettingsTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListLayoutSettingsTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutSettingsTitleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but not attaching yields layout parameters fitted to that
        // container; addView then runs only when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.list_layout_settings_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutSettingsTitleItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId:
        {
            // The lookup searches below the root, so a TextView that is itself the layout root
            // would not be found.
            id = R.id.tvSettingsTitle;
            TextView tvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsTitle == null) {
                break missingId;
            }

            return new ListLayoutSettingsTitleItemBinding((ConstraintLayout) rootView,
                    tvSettingsTitle);
        }
        // With a single lookup, reaching this line means tvSettingsTitle was missing, and the
        // message gives its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
