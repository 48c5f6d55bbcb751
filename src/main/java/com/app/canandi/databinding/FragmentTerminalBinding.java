/*
 * Binds the terminal layout, whose root is a ConstraintLayout holding two buttons and an EditText.
 * The inflate overloads produce the tree and delegate to bind. Bind looks up the three ids in
 * order and builds the binding only when all exist, otherwise it throws with the missing id's
 * resource name.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class FragmentTerminalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinual;

  @NonNull
  public final Button btnOneTime;

  @NonNull
  public final EditText input;

  private FragmentTerminalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinual,
      @NonNull Button btnOneTime, @NonNull EditText input) {
    this.rootView = rootView;
    this.btnContinual = btnContinual;
    this.btnOneTime = btnOneTime;
    this.input = input;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * root's own type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminalBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run btnContinual, btnOneTime, then input; if btnOneTime is absent, id holds
      // R.id.btnOneTime when the block is left and input is not searched.
      id = R.id.btnContinual;
      Button btnContinual = ViewBindings.findChildViewById(rootView, id);
      if (btnContinual == null) {
        break missingId;
      }

      id = R.id.btnOneTime;
      Button btnOneTime = ViewBindings.findChildViewById(rootView, id);
      if (btnOneTime == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching the field's type.
      return new FragmentTerminalBinding((ConstraintLayout) rootView, btnContinual, btnOneTime,
          input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
