/*
 * Gives typed, non-null access to the views of the activity_reset_password_email layout. The
 * inflate overloads build the view tree from that layout and hand its root to bind, which looks up
 * each required child by ID in a fixed order. bind either returns a filled binding or throws,
 * naming the first child it could not find. Once built, the binding holds no other state: getRoot
 * exposes the top ConstraintLayout and each public field holds one child view.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are created only through bind, because the constructor is private, so every public
 * field is set to a view that was actually found.
 */
public final class ActivityResetPasswordEmailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSendInstructions;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final Guideline guideline11;

    @NonNull
    public final TextInputEditText inputEmail;

    @NonNull
    public final ImageView ivHeaderImage;

    @NonNull
    public final ImageView ivResetBackground;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final Toolbar toolbarReset;

    @NonNull
    public final View view3;

    /**
     * Stores the views by position, exactly as bind passes them; several parameters share a type,
     * such as the two ImageView and the two TextView ones, so swapped arguments would still
     * compile but bind the wrong views.
     */
    private ActivityResetPasswordEmailBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnSendInstructions, @NonNull TextInputLayout emailLayout,
            @NonNull Guideline guideline11, @NonNull TextInputEditText inputEmail, @NonNull ImageView ivHeaderImage,
            @NonNull ImageView ivResetBackground, @NonNull TextView textView11, @NonNull TextView textView14,
            @NonNull Toolbar toolbarReset, @NonNull View view3) {
        this.rootView = rootView;
        this.btnSendInstructions = btnSendInstructions;
        this.emailLayout = emailLayout;
        this.guideline11 = guideline11;
        this.inputEmail = inputEmail;
        this.ivHeaderImage = ivHeaderImage;
        this.ivResetBackground = ivResetBackground;
        this.textView11 = textView11;
        this.textView14 = textView14;
        this.toolbarReset = toolbarReset;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received as its root, cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params declared on the layout's top element are not
        // applied and the result is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false. The parent, when given, only supplies layout params, and
        // attaching happens by hand below, so root stays the layout's own top view rather than the
        // parent that inflate would otherwise return.
        View root = inflater.inflate(R.layout.activity_reset_password_email, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPasswordEmailBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so when the chain stops the exception can name
        // the view that was missing.
        int id;
        missingId: {
            id = R.id.btnSendInstructions;
            // Each lookup runs only if the previous one succeeded. For example, if
            // btnSendInstructions and emailLayout are found but guideline11 is absent, id stays
            // R.id.guideline11, the later views are never searched, and control drops to the
            // throw.
            MaterialButton btnSendInstructions = ViewBindings.findChildViewById(rootView, id);
            if (btnSendInstructions != null) {
                id = R.id.emailLayout;
                TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
                if (emailLayout != null) {
                    id = R.id.guideline11;
                    Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
                    if (guideline11 != null) {
                        id = R.id.inputEmail;
                        TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
                        if (inputEmail != null) {
                            id = R.id.ivHeaderImage;
                            ImageView ivHeaderImage = ViewBindings.findChildViewById(rootView, id);
                            if (ivHeaderImage != null) {
                                id = R.id.ivResetBackground;
                                ImageView ivResetBackground = ViewBindings.findChildViewById(rootView, id);
                                if (ivResetBackground != null) {
                                    id = R.id.textView11;
                                    TextView textView11 = ViewBindings.findChildViewById(rootView, id);
                                    if (textView11 != null) {
                                        id = R.id.textView14;
                                        TextView textView14 = ViewBindings.findChildViewById(rootView, id);
                                        if (textView14 != null) {
                                            id = R.id.toolbarReset;
                                            Toolbar toolbarReset = ViewBindings.findChildViewById(rootView, id);
                                            if (toolbarReset != null) {
                                                id = R.id.view3;
                                                View view3 = ViewBindings.findChildViewById(rootView, id);
                                                if (view3 != null) {
                                                    // The root is cast here, so a layout whose top
                                                    // element is not a ConstraintLayout fails with
                                                    // ClassCastException rather than with the
                                                    // missing-view message.
                                                    return new ActivityResetPasswordEmailBinding((ConstraintLayout) rootView,
                                                            btnSendInstructions, emailLayout, guideline11, inputEmail,
                                                            ivHeaderImage, ivResetBackground, textView11, textView14,
                                                            toolbarReset, view3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the labeled block after a null lookup; getResourceName
        // turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
