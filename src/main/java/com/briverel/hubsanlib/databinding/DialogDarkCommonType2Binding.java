/*
 * Binds the dialog_dark_common_type2 layout, which adds an ImageView, picGif, to the button row
 * and message but has no title views. inflate creates the view tree and passes its root to bind.
 * bind looks up six child views in a fixed order, then builds the binding through the private
 * constructor. Callers then reach the views through the final fields.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

public final class DialogDarkCommonType2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView leftButton;

  @NonNull
  public final LinearLayout llBtnRoot;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView picGif;

  @NonNull
  public final AppCompatTextView rightButton;

  @NonNull
  public final View vOptCommonLine;

  /**
   * Only bind calls this, and only once all six views are found, so no field is ever null.
   */
  private DialogDarkCommonType2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView leftButton, @NonNull LinearLayout llBtnRoot,
      @NonNull TextView message, @NonNull ImageView picGif,
      @NonNull AppCompatTextView rightButton, @NonNull View vOptCommonLine) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.llBtnRoot = llBtnRoot;
    this.message = message;
    this.picGif = picGif;
    this.rightButton = rightButton;
    this.vOptCommonLine = vOptCommonLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDarkCommonType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent-derived layout params; the
    // caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDarkCommonType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root that bind
    // expects; parent only supplies layout params here. Attaching by hand requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dark_common_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDarkCommonType2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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
      // message is typed as TextView here, not AppCompatTextView as in the other
      // dialog_dark_common bindings.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.picGif;
      ImageView picGif = ViewBindings.findChildViewById(rootView, id);
      if (picGif == null) {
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

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogDarkCommonType2Binding((RelativeLayout) rootView, leftButton, llBtnRoot,
          message, picGif, rightButton, vOptCommonLine);
    }
    // Reached only through a break, with id holding the first missing view's id in lookup order,
    // e.g. R.id.picGif if leftButton through message were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
