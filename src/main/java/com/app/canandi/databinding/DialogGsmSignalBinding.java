/*
 * Binds the dialog_gsm_signal layout, a LinearLayout root holding one ImageView and two TextViews,
 * to public final fields. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each child by id and calls the private constructor only when all three are found, so
 * every field of a returned instance is non-null.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

// ViewBinding obtained for layout: dialog_gsm_signal.xml
public final class DialogGsmSignalBinding implements ViewBinding {
    private final LinearLayout rootView;

    // Views
    public final ImageView ivGsmSignal;
    public final TextView tvGsmSignalLevel;
    public final TextView tvGsmSignalRssi;

    private DialogGsmSignalBinding(LinearLayout rootView, ImageView ivGsmSignal, TextView tvGsmSignalLevel,
                                   TextView tvGsmSignalRssi) {
        this.rootView = rootView;
        this.ivGsmSignal = ivGsmSignal;
        this.tvGsmSignalLevel = tvGsmSignalLevel;
        this.tvGsmSignalRssi = tvGsmSignalRssi;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogGsmSignalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogGsmSignalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean isAttachedToRoot) {
        // Attach is always false here, so the parent only supplies layout params for the root.
        // Attaching is done by addView below, so a true flag with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_gsm_signal, parent, false);
        if (isAttachedToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogGsmSignalBinding bind(View rootView) {
        int id;
        // id always holds the last id looked up, so when a lookup returns null and control leaves
        // this block, the error names the first missing view. For example, if ivGsmSignal is found
        // but tvGsmSignalLevel is not, id is still R.id.tvGsmSignalLevel, and that name goes into
        // the message.
        missingId:
        {
            id = R.id.ivGsmSignal;
            ImageView ivGsmSignal = ViewBindings.findChildViewById(rootView, id);
            if (ivGsmSignal != null) {
                id = R.id.tvGsmSignalLevel;
                TextView tvGsmSignalLevel = ViewBindings.findChildViewById(rootView, id);
                if (tvGsmSignalLevel != null) {
                    id = R.id.tvGsmSignalRssi;
                    TextView tvGsmSignalRssi = ViewBindings.findChildViewById(rootView, id);
                    if (tvGsmSignalRssi != null) {
                        return new DialogGsmSignalBinding((LinearLayout) rootView, ivGsmSignal, tvGsmSignalLevel,
                                tvGsmSignalRssi);
                    }
                }
            }
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
