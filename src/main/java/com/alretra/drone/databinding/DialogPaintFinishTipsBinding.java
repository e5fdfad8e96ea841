/*
 * Gives typed access to the views of the dialog_paint_finish_tips layout. Both inflate overloads
 * end in bind, which looks up eight views below the root by id in a fixed order. It builds the
 * instance only when every one of them is found; otherwise it throws, naming the first missing id.
 * The root RelativeLayout and the eight views are kept in final fields that are set once in the
 * private constructor.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogPaintFinishTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a layout whose root is
   * another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final ImageView chooseImg;

  @NonNull
  public final LinearLayout chooseLay;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final AppCompatTextView sureBtn;

  @NonNull
  public final AppCompatTextView tvLoginTermsExplain;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPaintFinishTipsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull AppCompatTextView cancelBtn, @NonNull ImageView chooseImg,
      @NonNull LinearLayout chooseLay, @NonNull ImageView gifView, @NonNull AppCompatTextView sureBtn,
      @NonNull AppCompatTextView tvLoginTermsExplain, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cancelBtn = cancelBtn;
    this.chooseImg = chooseImg;
    this.chooseLay = chooseLay;
    this.gifView = gifView;
    this.sureBtn = sureBtn;
    this.tvLoginTermsExplain = tvLoginTermsExplain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaintFinishTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaintFinishTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_paint_finish_tips, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaintFinishTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.bottom;
      // Searches below rootView and returns null when no view has the id; a view with this id but
      // of another type fails the implicit cast to LinearLayout with ClassCastException.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.chooseImg;
      ImageView chooseImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseImg == null) {
        break missingId;
      }

      id = R.id.chooseLay;
      LinearLayout chooseLay = ViewBindings.findChildViewById(rootView, id);
      if (chooseLay == null) {
        break missingId;
      }

      id = R.id.gifView;
      ImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      AppCompatTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tvLoginTermsExplain;
      AppCompatTextView tvLoginTermsExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTermsExplain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPaintFinishTipsBinding((RelativeLayout) rootView, bottom, cancelBtn,
          chooseImg, chooseLay, gifView, sureBtn, tvLoginTermsExplain, tvTitle);
    }
    // Example: if gifView and tvTitle are both absent, the lookups stop at gifView, so only
    // gifView's resource name is reported, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
