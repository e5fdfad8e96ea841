/*
 * Binds the global_hor layout by keeping its PercentRelativeLayout root and five child views in
 * final fields, looked up once. Both inflate overloads build the tree from R.layout.global_hor and
 * pass it to bind. bind resolves each child by id and either returns a new binding or throws when
 * a child is missing. bind can also be called on a tree inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class GlobalHorBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, kept under the layout's root type and returned by
   * getRoot.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView closeGb;

  @NonNull
  public final ImageView globalAdd;

  @NonNull
  public final RelativeLayout globalCalibLay;

  @NonNull
  public final ImageView globalDes;

  @NonNull
  public final TextView videoBitValue;

  private GlobalHorBinding(@NonNull PercentRelativeLayout rootView, @NonNull ImageView closeGb,
      @NonNull ImageView globalAdd, @NonNull RelativeLayout globalCalibLay,
      @NonNull ImageView globalDes, @NonNull TextView videoBitValue) {
    this.rootView = rootView;
    this.closeGb = closeGb;
    this.globalAdd = globalAdd;
    this.globalCalibLay = globalCalibLay;
    this.globalDes = globalDes;
    this.videoBitValue = videoBitValue;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static GlobalHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given false, so parent only supplies layout params. The view is then added by
   * hand, which needs a non-null parent whenever attachToParent is true, because addView is called
   * on it.
   */
  @NonNull
  public static GlobalHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a PercentRelativeLayout, because the success path casts it. A missing child
   * is reported before that cast is reached.
   */
  @NonNull
  public static GlobalHorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.closeGb;
      ImageView closeGb = ViewBindings.findChildViewById(rootView, id);
      if (closeGb == null) {
        break missingId;
      }

      id = R.id.globalAdd;
      ImageView globalAdd = ViewBindings.findChildViewById(rootView, id);
      if (globalAdd == null) {
        break missingId;
      }

      id = R.id.globalCalibLay;
      RelativeLayout globalCalibLay = ViewBindings.findChildViewById(rootView, id);
      if (globalCalibLay == null) {
        break missingId;
      }

      id = R.id.globalDes;
      ImageView globalDes = ViewBindings.findChildViewById(rootView, id);
      if (globalDes == null) {
        break missingId;
      }

      id = R.id.videoBitValue;
      TextView videoBitValue = ViewBindings.findChildViewById(rootView, id);
      if (videoBitValue == null) {
        break missingId;
      }

      return new GlobalHorBinding((PercentRelativeLayout) rootView, closeGb, globalAdd,
          globalCalibLay, globalDes, videoBitValue);
    }
    // Turns the numeric id still held in id into its resource name for the message, for example
    // the name of globalDes when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
