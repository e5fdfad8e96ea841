/*
 * Binds the surround-type dialog: the imageSurrounding and pointInterestSurrounding images, each
 * with its PercentRelativeLayout container, and the wcclose image, all under a RelativeLayout
 * root. Both entry points lead to one result. inflate builds the tree from the layout resource and
 * calls bind, and bind can also be given a tree built elsewhere. bind either returns a binding
 * with all five children set or throws before any instance exists.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mChooseSurroundTypeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSurrounding;

  @NonNull
  public final PercentRelativeLayout imageSurroundingLay;

  @NonNull
  public final ImageView pointInterestSurrounding;

  @NonNull
  public final PercentRelativeLayout pointInterestSurroundingLay;

  @NonNull
  public final ImageView wcclose;

  private H501mChooseSurroundTypeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageSurrounding, @NonNull PercentRelativeLayout imageSurroundingLay,
      @NonNull ImageView pointInterestSurrounding,
      @NonNull PercentRelativeLayout pointInterestSurroundingLay, @NonNull ImageView wcclose) {
    this.rootView = rootView;
    this.imageSurrounding = imageSurrounding;
    this.imageSurroundingLay = imageSurroundingLay;
    this.pointInterestSurrounding = pointInterestSurrounding;
    this.pointInterestSurroundingLay = pointInterestSurroundingLay;
    this.wcclose = wcclose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mChooseSurroundTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mChooseSurroundTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the inflated view rather than the parent only because false is passed here.
    // parent is still used for layout parameters, and it must be non-null if attachToParent asks
    // for the addView below.
    View root = inflater.inflate(R.layout.h501m_choose_surround_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mChooseSurroundTypeDialogBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Each assignment to id comes before its lookup, so a break always leaves id on the child that
    // failed. For example, a tree without pointInterestSurroundingLay reports
    // R.id.pointInterestSurroundingLay after the first three lookups succeed.
    missingId: {
      id = R.id.imageSurrounding;
      ImageView imageSurrounding = ViewBindings.findChildViewById(rootView, id);
      if (imageSurrounding == null) {
        break missingId;
      }

      id = R.id.imageSurroundingLay;
      PercentRelativeLayout imageSurroundingLay = ViewBindings.findChildViewById(rootView, id);
      if (imageSurroundingLay == null) {
        break missingId;
      }

      id = R.id.pointInterestSurrounding;
      ImageView pointInterestSurrounding = ViewBindings.findChildViewById(rootView, id);
      if (pointInterestSurrounding == null) {
        break missingId;
      }

      id = R.id.pointInterestSurroundingLay;
      PercentRelativeLayout pointInterestSurroundingLay = ViewBindings.findChildViewById(rootView, id);
      if (pointInterestSurroundingLay == null) {
        break missingId;
      }

      id = R.id.wcclose;
      ImageView wcclose = ViewBindings.findChildViewById(rootView, id);
      if (wcclose == null) {
        break missingId;
      }

      // This line is reached only with all five children found. The RelativeLayout cast requires
      // the layout's root element to be of that type.
      return new H501mChooseSurroundTypeDialogBinding((RelativeLayout) rootView, imageSurrounding,
          imageSurroundingLay, pointInterestSurrounding, pointInterestSurroundingLay, wcclose);
    }
    // getResourceName turns the integer id into the resource entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
