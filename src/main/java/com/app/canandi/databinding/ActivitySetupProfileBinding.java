/*
 * Binds the activity_setup_profile layout to typed fields for its buttons, TextInputEditText
 * inputs, TextInputLayouts, profile image, toolbar and title. inflate creates the tree from the
 * layout and passes its root to bind. bind looks up twenty-two children by ID in a fixed order and
 * returns a binding only if every one is found. The root itself is not looked up: bind casts it
 * and stores it twice, as rootView and as rootSetupProfile. A missing child stops the chain and
 * raises an exception naming that child's resource.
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
 * Every public field is final and non-null once bind returns, and the private constructor makes
 * bind the only way to obtain an instance, so a binding never lacks a view.
 */
public final class ActivitySetupProfileBinding implements ViewBinding {
    /**
     * The layout's top ConstraintLayout as given to bind; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnChangePassword;

    @NonNull
    public final MaterialButton btnShowDialog;

    @NonNull
    public final MaterialButton btnSkipSetupProfile;

    @NonNull
    public final MaterialButton btnUpdateProfile;

    /**
     * Guideline is a ConstraintLayout positioning helper, yet bind still requires it and throws if
     * it is absent.
     */
    @NonNull
    public final Guideline guideline6;

    /**
     * The seven TextInputEditText fields share one type, so only their position in the constructor
     * and their ID in bind keep them apart.
     */
    @NonNull
    public final TextInputEditText inputEmail;

    @NonNull
    public final TextInputEditText inputLastName;

    @NonNull
    public final TextInputEditText inputUserBirthday;

    @NonNull
    public final TextInputEditText inputUserGender;

    @NonNull
    public final TextInputEditText inputUserLanguage;

    @NonNull
    public final TextInputEditText inputUserName;

    @NonNull
    public final TextInputEditText inputUserPhone;

    @NonNull
    public final ImageView ivProfileImage;

    @NonNull
    public final TextView profileToolbarTitle;

    /**
     * Same object as rootView: bind assigns it by casting the root, not through a child lookup.
     */
    @NonNull
    public final ConstraintLayout rootSetupProfile;

    @NonNull
    public final Toolbar toolbarSetupProfile;

    /**
     * Each of the seven TextInputLayout fields is matched to its view only by its own ID in bind.
     */
    @NonNull
    public final TextInputLayout userAgeLayout;

    @NonNull
    public final TextInputLayout userEmailLayout;

    @NonNull
    public final TextInputLayout userGenderLayout;

    @NonNull
    public final TextInputLayout userLanguageLayout;

    @NonNull
    public final TextInputLayout userLastNameLayout;

    @NonNull
    public final TextInputLayout userNameLayout;

    @NonNull
    public final TextInputLayout userPhoneLayout;

    /**
     * Takes twenty-four views by position, as bind passes them, with the root given twice. There
     * are seven TextInputEditText, seven TextInputLayout and four MaterialButton parameters, so a
     * swapped pair would compile and silently bind the wrong views.
     */
    private ActivitySetupProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnChangePassword, @NonNull MaterialButton btnShowDialog,
            @NonNull MaterialButton btnSkipSetupProfile, @NonNull MaterialButton btnUpdateProfile,
            @NonNull Guideline guideline6, @NonNull TextInputEditText inputEmail,
            @NonNull TextInputEditText inputLastName, @NonNull TextInputEditText inputUserBirthday,
            @NonNull TextInputEditText inputUserGender, @NonNull TextInputEditText inputUserLanguage,
            @NonNull TextInputEditText inputUserName, @NonNull TextInputEditText inputUserPhone,
            @NonNull ImageView ivProfileImage, @NonNull TextView profileToolbarTitle,
            @NonNull ConstraintLayout rootSetupProfile, @NonNull Toolbar toolbarSetupProfile,
            @NonNull TextInputLayout userAgeLayout, @NonNull TextInputLayout userEmailLayout,
            @NonNull TextInputLayout userGenderLayout, @NonNull TextInputLayout userLanguageLayout,
            @NonNull TextInputLayout userLastNameLayout, @NonNull TextInputLayout userNameLayout,
            @NonNull TextInputLayout userPhoneLayout) {
        // Plain stores only; no argument is checked here, because bind has already confirmed each
        // one is non-null.
        this.rootView = rootView;
        this.btnChangePassword = btnChangePassword;
        this.btnShowDialog = btnShowDialog;
        this.btnSkipSetupProfile = btnSkipSetupProfile;
        this.btnUpdateProfile = btnUpdateProfile;
        this.guideline6 = guideline6;
        this.inputEmail = inputEmail;
        this.inputLastName = inputLastName;
        this.inputUserBirthday = inputUserBirthday;
        this.inputUserGender = inputUserGender;
        this.inputUserLanguage = inputUserLanguage;
        this.inputUserName = inputUserName;
        this.inputUserPhone = inputUserPhone;
        this.ivProfileImage = ivProfileImage;
        this.profileToolbarTitle = profileToolbarTitle;
        this.rootSetupProfile = rootSetupProfile;
        this.toolbarSetupProfile = toolbarSetupProfile;
        this.userAgeLayout = userAgeLayout;
        this.userEmailLayout = userEmailLayout;
        this.userGenderLayout = userGenderLayout;
        this.userLanguageLayout = userLanguageLayout;
        this.userLastNameLayout = userLastNameLayout;
        this.userNameLayout = userNameLayout;
        this.userPhoneLayout = userPhoneLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, the same object as rootSetupProfile.
        return rootView;
    }

    @NonNull
    public static ActivitySetupProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the top element's layout params are not applied and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetupProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the inflated layout itself; with true, inflate
        // would return parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_setup_profile, parent, false);
        // A true attachToParent requires a non-null parent, as addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetupProfileBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed lookup it still names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.btnChangePassword;
            // Each lookup is nested in the success branch of the previous one, so the lookups run
            // strictly in this order and stop at the first null.
            MaterialButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePassword != null) {
                id = R.id.btnShowDialog;
                MaterialButton btnShowDialog = ViewBindings.findChildViewById(rootView, id);
                if (btnShowDialog != null) {
                    id = R.id.btnSkipSetupProfile;
                    MaterialButton btnSkipSetupProfile = ViewBindings.findChildViewById(rootView, id);
                    if (btnSkipSetupProfile != null) {
                        id = R.id.btnUpdateProfile;
                        MaterialButton btnUpdateProfile = ViewBindings.findChildViewById(rootView, id);
                        if (btnUpdateProfile != null) {
                            id = R.id.guideline6;
                            // The Guideline is required like any visible view; a layout without it
                            // makes bind throw with the name of R.id.guideline6.
                            Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
                            if (guideline6 != null) {
                                id = R.id.inputEmail;
                                TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
                                if (inputEmail != null) {
                                    id = R.id.inputLastName;
                                    TextInputEditText inputLastName = ViewBindings.findChildViewById(rootView, id);
                                    if (inputLastName != null) {
                                        id = R.id.inputUserBirthday;
                                        TextInputEditText inputUserBirthday = ViewBindings.findChildViewById(rootView, id);
                                        if (inputUserBirthday != null) {
                                            id = R.id.inputUserGender;
                                            TextInputEditText inputUserGender = ViewBindings.findChildViewById(rootView, id);
                                            if (inputUserGender != null) {
                                                id = R.id.inputUserLanguage;
                                                TextInputEditText inputUserLanguage = ViewBindings.findChildViewById(rootView, id);
                                                if (inputUserLanguage != null) {
                                                    id = R.id.inputUserName;
                                                    TextInputEditText inputUserName = ViewBindings.findChildViewById(rootView, id);
                                                    if (inputUserName != null) {
                                                        id = R.id.inputUserPhone;
                                                        TextInputEditText inputUserPhone = ViewBindings.findChildViewById(rootView, id);
                                                        if (inputUserPhone != null) {
                                                            id = R.id.ivProfileImage;
                                                            ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
                                                            if (ivProfileImage != null) {
                                                                // This ID is written in snake case while the field
                                                                // is profileToolbarTitle, so a rename in the layout
                                                                // must be mirrored here.
                                                                id = R.id.profile_toolbar_title;
                                                                TextView profileToolbarTitle = ViewBindings.findChildViewById(rootView, id);
                                                                if (profileToolbarTitle != null) {
                                                                    // No lookup happens here: the root is cast, so this
                                                                    // step cannot fail on absence but throws
                                                                    // ClassCastException if the top element is not a
                                                                    // ConstraintLayout. id is not updated and still
                                                                    // holds R.id.profile_toolbar_title.
                                                                    ConstraintLayout rootSetupProfile = (ConstraintLayout) rootView;
                                                                    id = R.id.toolbarSetupProfile;
                                                                    // Lookups resume with the toolbar; every view from
                                                                    // here on is searched only after the profile title
                                                                    // was found.
                                                                    Toolbar toolbarSetupProfile = ViewBindings.findChildViewById(rootView, id);
                                                                    if (toolbarSetupProfile != null) {
                                                                        id = R.id.userAgeLayout;
                                                                        TextInputLayout userAgeLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (userAgeLayout != null) {
                                                                            id = R.id.userEmailLayout;
                                                                            TextInputLayout userEmailLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (userEmailLayout != null) {
                                                                                id = R.id.userGenderLayout;
                                                                                TextInputLayout userGenderLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (userGenderLayout != null) {
                                                                                    id = R.id.userLanguageLayout;
                                                                                    TextInputLayout userLanguageLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (userLanguageLayout != null) {
                                                                                        id = R.id.userLastNameLayout;
                                                                                        TextInputLayout userLastNameLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (userLastNameLayout != null) {
                                                                                            id = R.id.userNameLayout;
                                                                                            TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (userNameLayout != null) {
                                                                                                id = R.id.userPhoneLayout;
                                                                                                // This is the last lookup. For example, if every
                                                                                                // view but userPhoneLayout is found, twenty-one
                                                                                                // lookups succeed, id is R.id.userPhoneLayout, and
                                                                                                // bind throws instead of building the binding.
                                                                                                TextInputLayout userPhoneLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (userPhoneLayout != null) {
                                                                                                    // rootView is cast again here and is also passed as
                                                                                                    // rootSetupProfile, so both constructor arguments
                                                                                                    // are the same object.
                                                                                                    return new ActivitySetupProfileBinding((ConstraintLayout) rootView,
                                                                                                            btnChangePassword, btnShowDialog, btnSkipSetupProfile,
                                                                                                            btnUpdateProfile, guideline6, inputEmail, inputLastName,
                                                                                                            inputUserBirthday, inputUserGender, inputUserLanguage,
                                                                                                            inputUserName, inputUserPhone, ivProfileImage,
                                                                                                            profileToolbarTitle, rootSetupProfile, toolbarSetupProfile,
                                                                                                            userAgeLayout, userEmailLayout, userGenderLayout,
                                                                                                            userLanguageLayout, userLastNameLayout, userNameLayout,
                                                                                                            userPhoneLayout);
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
        }
        // Only reached when a lookup returns null and control leaves the labeled block;
        // getResourceName converts the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
