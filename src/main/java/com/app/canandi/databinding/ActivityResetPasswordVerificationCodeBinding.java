/*
 * Binds the views of the activity_reset_password_verification_code layout to typed, non-null
 * fields. inflate creates the view tree from the layout and passes its root to bind, which
 * searches for each required child by ID, one after another. bind builds the binding only when all
 * ten children are found; if any is absent it throws, naming the first missing ID. getRoot hands
 * back the top ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and assigned once by the private constructor, which only bind calls, so a
 * binding never holds a partially found set of views.
 */
public final class ActivityResetPasswordVerificationCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnConfirmCode;

    @NonNull
    public final TextInputLayout codeLayout;

    /**
     * Found by an ID lookup under the root, unlike rootView, which is the root passed to bind
     * itself.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final TextInputEditText inputCode;

    @NonNull
    public final ImageView ivHeaderImage;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final Toolbar toolbarCode;

    /**
     * Typed as MaterialButton, so the view carrying this ID in the layout must be a
     * MaterialButton, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialButton tvTryAgain;

    /**
     * Takes the views by position from bind. The two MaterialButton, two ImageView and two
     * TextView parameters can be swapped without a compile error, so the order must match the call
     * in bind.
     */
    private ActivityResetPasswordVerificationCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnConfirmCode, @NonNull TextInputLayout codeLayout,
            @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView8,
            @NonNull TextInputEditText inputCode, @NonNull ImageView ivHeaderImage, @NonNull TextView textView15,
            @NonNull TextView textView16, @NonNull Toolbar toolbarCode, @NonNull MaterialButton tvTryAgain) {
        this.rootView = rootView;
        this.btnConfirmCode = btnConfirmCode;
        this.codeLayout = codeLayout;
        this.constraintLayout2 = constraintLayout2;
        this.imageView8 = imageView8;
        this.inputCode = inputCode;
        this.ivHeaderImage = ivHeaderImage;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.toolbarCode = toolbarCode;
        this.tvTryAgain = tvTryAgain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root-level layout params are dropped and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the inflated layout's top view; a true flag would make
        // inflate return the parent instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_reset_password_verification_code, parent, false);
        // parent must be non-null whenever attachToParent is true, as addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPasswordVerificationCodeBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the final exception reports the view that
        // broke the chain.
        int id;
        missingId: {
            id = R.id.btnConfirmCode;
            // Lookups nest so that each runs only after the previous view was found. For example,
            // if only tvTryAgain is missing, all nine earlier views are found, id ends as
            // R.id.tvTryAgain, and bind throws instead of returning.
            MaterialButton btnConfirmCode = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmCode != null) {
                id = R.id.codeLayout;
                TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
                if (codeLayout != null) {
                    id = R.id.constraintLayout2;
                    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
                    if (constraintLayout2 != null) {
                        id = R.id.imageView8;
                        ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
                        if (imageView8 != null) {
                            id = R.id.inputCode;
                            TextInputEditText inputCode = ViewBindings.findChildViewById(rootView, id);
                            if (inputCode != null) {
                                id = R.id.ivHeaderImage;
                                ImageView ivHeaderImage = ViewBindings.findChildViewById(rootView, id);
                                if (ivHeaderImage != null) {
                                    id = R.id.textView15;
                                    TextView textView15 = ViewBindings.findChildViewById(rootView, id);
                                    if (textView15 != null) {
                                        id = R.id.textView16;
                                        TextView textView16 = ViewBindings.findChildViewById(rootView, id);
                                        if (textView16 != null) {
                                            id = R.id.toolbarCode;
                                            Toolbar toolbarCode = ViewBindings.findChildViewById(rootView, id);
                                            if (toolbarCode != null) {
                                                id = R.id.tvTryAgain;
                                                MaterialButton tvTryAgain = ViewBindings.findChildViewById(rootView, id);
                                                if (tvTryAgain != null) {
                                                    // rootView is cast to ConstraintLayout only here,
                                                    // after every child has been found.
                                                    return new ActivityResetPasswordVerificationCodeBinding((ConstraintLayout) rootView,
                                                            btnConfirmCode, codeLayout, constraintLayout2, imageView8,
                                                            inputCode, ivHeaderImage, textView15, textView16, toolbarCode,
                                                            tvTryAgain);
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
        // Reached only after a null lookup exits the labeled block; the message uses the resource
        // name of id, not its number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
