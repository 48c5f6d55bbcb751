/*
 * Binds the dialog_offline_region_picker layout, whose ConstraintLayout root holds a RecyclerView,
 * a label TextView and a plain View. inflate builds the tree and passes it to bind, which checks
 * the three children in order and throws on the first one absent. A returned instance therefore
 * has every field set.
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

// ViewBinding obtained for layout: dialog_offline_region_picker.xml
public final class DialogOfflineRegionPickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    // Views
    public final ConstraintLayout rootPickerLayout;
    public final RecyclerView rvRegionPicker;
    public final TextView tvPickerLabel;
    public final View view4;

    private DialogOfflineRegionPickerBinding(ConstraintLayout rootView, ConstraintLayout rootPickerLayout,
                                             RecyclerView rvRegionPicker, TextView tvPickerLabel, View view4) {
        this.rootView = rootView;
        this.rootPickerLayout = rootPickerLayout;
        this.rvRegionPicker = rvRegionPicker;
        this.tvPickerLabel = tvPickerLabel;
        this.view4 = view4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogOfflineRegionPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOfflineRegionPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                           boolean isAttachedToRoot) {
        // Attach is false so the parent serves only for layout params. Attaching is done
        // explicitly below, and a true flag with no parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_offline_region_picker, parent, false);
        if (isAttachedToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogOfflineRegionPickerBinding bind(View rootView) {
        int id;
        missingId:
        {
            // rootPickerLayout is just the root cast, with no lookup, so it is the same object
            // getRoot() returns. A root of another type throws ClassCastException before the child
            // checks.
            ConstraintLayout rootPickerLayout = (ConstraintLayout) rootView;
            id = R.id.rvRegionPicker;
            RecyclerView rvRegionPicker = ViewBindings.findChildViewById(rootView, id);
            if (rvRegionPicker != null) {
                id = R.id.tvPickerLabel;
                TextView tvPickerLabel = ViewBindings.findChildViewById(rootView, id);
                if (tvPickerLabel != null) {
                    id = R.id.view4;
                    View view4 = ViewBindings.findChildViewById(rootView, id);
                    if (view4 != null) {
                        return new DialogOfflineRegionPickerBinding((ConstraintLayout) rootView, rootPickerLayout,
                                rvRegionPicker, tvPickerLabel, view4);
                    }
                }
            }
            // Only a null lookup reaches this point; id then holds that view's id. For example, if
            // rvRegionPicker is present but tvPickerLabel is absent, the error names
            // tvPickerLabel.
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
