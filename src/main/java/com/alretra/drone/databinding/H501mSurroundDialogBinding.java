/*
 * Wraps the views of the h501m_surround_dialog layout in typed, final fields, so callers reach
 * them without their own findViewById calls. Callers either inflate the layout through one of the
 * inflate methods or pass an already inflated tree to bind. Both paths end in bind, which looks up
 * each child id in a fixed order and builds the binding only when all ten are found. The root
 * RelativeLayout also serves as the alretraCalibreteLays field, so getRoot and that field return
 * the same object. A missing child ends in a NullPointerException naming its resource id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mSurroundDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout alretraCalibreteLays;

  @NonNull
  public final TextView alretraConfirmConfirm;

  @NonNull
  public final AppCompatTextView alretraConfirmTitle;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final AppCompatTextView leftLeft;

  @NonNull
  public final AppCompatTextView leftRight;

  @NonNull
  public final TextView noshow;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final AppCompatTextView rightLeft;

  @NonNull
  public final AppCompatTextView rightRight;

  @NonNull
  public final AppCompatTextView rockType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private H501mSurroundDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alretraCalibreteLays, @NonNull TextView alretraConfirmConfirm,
      @NonNull AppCompatTextView alretraConfirmTitle, @NonNull ImageView leftImg,
      @NonNull AppCompatTextView leftLeft, @NonNull AppCompatTextView leftRight,
      @NonNull TextView noshow, @NonNull ImageView rightImg, @NonNull AppCompatTextView rightLeft,
      @NonNull AppCompatTextView rightRight, @NonNull AppCompatTextView rockType) {
    this.rootView = rootView;
    this.alretraCalibreteLays = alretraCalibreteLays;
    this.alretraConfirmConfirm = alretraConfirmConfirm;
    this.alretraConfirmTitle = alretraConfirmTitle;
    this.leftImg = leftImg;
    this.leftLeft = leftLeft;
    this.leftRight = leftRight;
    this.noshow = noshow;
    this.rightImg = rightImg;
    this.rightLeft = rightLeft;
    this.rightRight = rightRight;
    this.rockType = rockType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mSurroundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout_ attributes from the XML are
    // not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mSurroundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters. When the inflater attaches by itself it returns the parent rather than the
    // inflated layout, so the attaching is done by hand below. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.h501m_surround_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mSurroundDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is the alretraCalibreteLays layout, so it is not looked up by id; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout alretraCalibreteLays = (RelativeLayout) rootView;

      // Lookups run in field order and stop at the first gap. For example, if left_img is absent
      // while both confirm views exist, id ends as R.id.left_img and the message below names that
      // id. A view with the right id but the wrong class fails instead with ClassCastException at
      // its assignment.
      id = R.id.alretraConfirmConfirm;
      TextView alretraConfirmConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraConfirmConfirm == null) {
        break missingId;
      }

      id = R.id.alretraConfirmTitle;
      AppCompatTextView alretraConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraConfirmTitle == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.left_left;
      AppCompatTextView leftLeft = ViewBindings.findChildViewById(rootView, id);
      if (leftLeft == null) {
        break missingId;
      }

      id = R.id.left_right;
      AppCompatTextView leftRight = ViewBindings.findChildViewById(rootView, id);
      if (leftRight == null) {
        break missingId;
      }

      id = R.id.noshow;
      TextView noshow = ViewBindings.findChildViewById(rootView, id);
      if (noshow == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_left;
      AppCompatTextView rightLeft = ViewBindings.findChildViewById(rootView, id);
      if (rightLeft == null) {
        break missingId;
      }

      id = R.id.right_right;
      AppCompatTextView rightRight = ViewBindings.findChildViewById(rootView, id);
      if (rightRight == null) {
        break missingId;
      }

      id = R.id.rockType;
      AppCompatTextView rockType = ViewBindings.findChildViewById(rootView, id);
      if (rockType == null) {
        break missingId;
      }

      return new H501mSurroundDialogBinding((RelativeLayout) rootView, alretraCalibreteLays,
          alretraConfirmConfirm, alretraConfirmTitle, leftImg, leftLeft, leftRight, noshow, rightImg,
          rightLeft, rightRight, rockType);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
