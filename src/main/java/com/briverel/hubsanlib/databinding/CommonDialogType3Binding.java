/*
 * Binds the LinearLayout root of common_dialog_type3 and its four named child views. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves each child by ID in a
 * fixed order and either builds the binding or throws naming the first view it could not find.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

/**
 * Views of common_dialog_type3; the root is a LinearLayout.
 */
public final class CommonDialogType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final LinearLayout llBtnRoot;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button rightButton;

  /**
   * The constructor is private, so a binding exists only after bind has found every view.
   */
  private CommonDialogType3Binding(@NonNull LinearLayout rootView, @NonNull Button leftButton, @NonNull LinearLayout llBtnRoot, @NonNull TextView message, @NonNull Button rightButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.llBtnRoot = llBtnRoot;
    this.message = message;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogType3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. If attachToParent is true, addView does it instead, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.common_dialog_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogType3Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id set to that view's ID. For example, if message is
    // absent, the error names message even when rightButton is also missing.
    missingId: {
      id = R.id.leftButton;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }
      id = R.id.llBtnRoot;
      LinearLayout llBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRoot == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.rightButton;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // All four children must be found before this cast runs; the root itself must be a
      // LinearLayout.
      return new CommonDialogType3Binding((LinearLayout) rootView, leftButton, llBtnRoot, message, rightButton);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
