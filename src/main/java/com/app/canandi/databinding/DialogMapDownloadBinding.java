/*
 * Binds the dialog_map_download layout, a ConstraintLayout root holding cancel and download
 * MaterialButtons, a Guideline, two TextViews and a plain View. Either inflate overload builds the
 * tree and hands it to bind. bind runs six child lookups in a fixed order and creates the instance
 * only when all succeed, so no public field of a returned binding is null.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

// ViewBinding obtained for layout: dialog_map_download.xml
public final class DialogMapDownloadBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    // Views
    public final MaterialButton btnDialogCancel;
    public final MaterialButton btnDownload;
    public final Guideline guideline18;
    public final ConstraintLayout rootMapDownload;
    public final TextView tvMapDownload;
    public final TextView tvMapDownloadMessage;
    public final View view6;

    private DialogMapDownloadBinding(ConstraintLayout rootView, MaterialButton btnDialogCancel,
                                     MaterialButton btnDownload, Guideline guideline18,
                                     ConstraintLayout rootMapDownload, TextView tvMapDownload,
                                     TextView tvMapDownloadMessage, View view6) {
        this.rootView = rootView;
        this.btnDialogCancel = btnDialogCancel;
        this.btnDownload = btnDownload;
        this.guideline18 = guideline18;
        this.rootMapDownload = rootMapDownload;
        this.tvMapDownload = tvMapDownload;
        this.tvMapDownloadMessage = tvMapDownloadMessage;
        this.view6 = view6;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogMapDownloadBinding inflate(LayoutInflater inflater) {
        // With a null parent the root keeps no layout params from any container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static DialogMapDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean isAttachedToRoot) {
        // The parent is given with attach false, so it only shapes the root's layout params.
        // Attaching happens by addView, which requires a non-null parent when isAttachedToRoot is
        // true.
        View root = inflater.inflate(R.layout.dialog_map_download, parent, false);
        if (isAttachedToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMapDownloadBinding bind(View rootView) {
        int id;
        // Each step stores its id before searching, so on the first null result the error names
        // that view. For example, if both buttons, the guideline and tvMapDownload are found but
        // tvMapDownloadMessage is not, id is R.id.tvMapDownloadMessage and view6 is never looked
        // up.
        missingId:
        {
            id = R.id.btnDialogCancel;
            MaterialButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogCancel != null) {
                id = R.id.btnDownload;
                MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
                if (btnDownload != null) {
                    id = R.id.guideline18;
                    Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
                    if (guideline18 != null) {
                        // rootMapDownload is the root view itself, the same object getRoot()
                        // returns. The cast sits after three successful lookups.
                        ConstraintLayout rootMapDownload = (ConstraintLayout) rootView;
                        id = R.id.tvMapDownload;
                        TextView tvMapDownload = ViewBindings.findChildViewById(rootView, id);
                        if (tvMapDownload != null) {
                            id = R.id.tvMapDownloadMessage;
                            TextView tvMapDownloadMessage = ViewBindings.findChildViewById(rootView, id);
                            if (tvMapDownloadMessage != null) {
                                id = R.id.view6;
                                View view6 = ViewBindings.findChildViewById(rootView, id);
                                if (view6 != null) {
                                    return new DialogMapDownloadBinding((ConstraintLayout) rootView, btnDialogCancel,
                                            btnDownload, guideline18, rootMapDownload, tvMapDownload,
                                            tvMapDownloadMessage, view6);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, so id names a view the layout lacks. The resulting
        // message carries the full resource name.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
