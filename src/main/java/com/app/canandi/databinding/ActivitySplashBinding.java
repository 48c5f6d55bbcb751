/*
 * Binds the activity_splash layout. inflate builds the view tree, and bind finds the ImageView and
 * the TextView by ID, returning a binding only if both exist and otherwise throwing with the
 * missing ID's name. The root is stored both as rootView and as rootSplash.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView11;

    /**
     * Same object as rootView, taken from the root by a cast in bind rather than by a lookup.
     */
    @NonNull
    public final ConstraintLayout rootSplash;

    @NonNull
    public final TextView textView19;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView11,
            @NonNull ConstraintLayout rootSplash, @NonNull TextView textView19) {
        this.rootView = rootView;
        this.imageView11 = imageView11;
        this.rootSplash = rootSplash;
        this.textView19 = textView19;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind always gets the layout's own top view; attaching,
        // which needs a non-null parent, is done by addView below.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView11;
            ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 != null) {
                // Cast without a lookup, so id still holds R.id.imageView11 until the next line
                // updates it; a root that is not a ConstraintLayout throws ClassCastException
                // here.
                ConstraintLayout rootSplash = (ConstraintLayout) rootView;
                id = R.id.textView19;
                TextView textView19 = ViewBindings.findChildViewById(rootView, id);
                if (textView19 != null) {
                    return new ActivitySplashBinding((ConstraintLayout) rootView, imageView11, rootSplash, textView19);
                }
            }
        }
        // Reached when either lookup returns null; for example, a missing textView19 leaves id at
        // R.id.textView19 for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
