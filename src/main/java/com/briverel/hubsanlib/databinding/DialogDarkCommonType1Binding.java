/*
 * Binds the dialog_dark_common_type1 layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind finds seven child views by id and
 * passes them, with the root cast to RelativeLayout, to the private constructor. Callers then use
 * the public fields and getRoot instead of looking views up again; an instance holds nothing but
 * these references.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

public final class DialogDarkCommonType1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dialogTitleLine;

  @NonNull
  public final AppCompatTextView dialogTittleTxt;

  @NonNull
  public final AppCompatTextView leftButton;

  @NonNull
  public final LinearLayout llBtnRoot;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView rightButton;

  @NonNull
  public final View vOptCommonLine;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after every lookup
   * returned a view; that is what backs the NonNull marks on the fields.
   */
  private DialogDarkCommonType1Binding(@NonNull RelativeLayout rootView,
      @NonNull View dialogTitleLine, @NonNull AppCompatTextView dialogTittleTxt,
      @NonNull AppCompatTextView leftButton, @NonNull LinearLayout llBtnRoot,
      @NonNull AppCompatTextView message, @NonNull AppCompatTextView rightButton,
      @NonNull View vOptCommonLine) {
    this.rootView = rootView;
    this.dialogTitleLine = dialogTitleLine;
    this.dialogTittleTxt = dialogTittleTxt;
    this.leftButton = leftButton;
    this.llBtnRoot = llBtnRoot;
    this.message = message;
    this.rightButton = rightButton;
    this.vOptCommonLine = vOptCommonLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDarkCommonType1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build the root's layout params from, so the caller
    // must size the view when adding it to a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDarkCommonType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // parent, and parent is used only to build layout params; the attach is done by hand below. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_dark_common_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDarkCommonType1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order, so when several views are missing, the first in this list is
    // reported; with leftButton and message both absent, the error names leftButton.
    missingId: {
      id = R.id.dialogTitleLine;
      View dialogTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleLine == null) {
        break missingId;
      }

      id = R.id.dialogTittleTxt;
      AppCompatTextView dialogTittleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTxt == null) {
        break missingId;
      }

      id = R.id.leftButton;
      AppCompatTextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.llBtnRoot;
      LinearLayout llBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRoot == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rightButton;
      AppCompatTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.vOptCommonLine;
      View vOptCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vOptCommonLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogDarkCommonType1Binding((RelativeLayout) rootView, dialogTitleLine,
          dialogTittleTxt, leftButton, llBtnRoot, message, rightButton, vOptCommonLine);
    }
    // Turns the numeric id into its resource name (package:type/entry form), so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
