/*
 * Binds the views of the dialog_no_fly_cancel_apply_area_edit layout. The inflate overloads create
 * the tree, bind resolves sixteen child views by id, and the private constructor stores them with
 * the RelativeLayout root. bind either returns a binding whose fields all refer to views or
 * throws, naming the first missing id. No listener, adapter or input handling is attached here.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogNoFlyCancelApplyAreaEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout, so binding a tree whose root
   * is another class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addPoint;

  @NonNull
  public final AppCompatEditText areaNameEdit;

  @NonNull
  public final LinearLayout bottom;

  /**
   * Bound as RelativeLayout, while the tips dialog binding treats the same cancelBtn id as an
   * AppCompatTextView. Each binding casts to the class its own layout declares.
   */
  @NonNull
  public final RelativeLayout cancelBtn;

  @NonNull
  public final NestedScrollView center;

  @NonNull
  public final AppCompatEditText circleLat;

  @NonNull
  public final LinearLayout circleLin;

  @NonNull
  public final AppCompatEditText circleLon;

  @NonNull
  public final AppCompatEditText circleRadius;

  @NonNull
  public final AppCompatTextView circleStyleBtn;

  @NonNull
  public final AppCompatTextView footBtn;

  @NonNull
  public final AppCompatTextView meterBtn;

  @NonNull
  public final LinearLayout polygonLin;

  @NonNull
  public final AppCompatTextView polygonStyleBtn;

  /**
   * Bound without an adapter or layout manager, and a RecyclerView shows nothing until a caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView sureBtn;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private DialogNoFlyCancelApplyAreaEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addPoint, @NonNull AppCompatEditText areaNameEdit,
      @NonNull LinearLayout bottom, @NonNull RelativeLayout cancelBtn,
      @NonNull NestedScrollView center, @NonNull AppCompatEditText circleLat,
      @NonNull LinearLayout circleLin, @NonNull AppCompatEditText circleLon,
      @NonNull AppCompatEditText circleRadius, @NonNull AppCompatTextView circleStyleBtn,
      @NonNull AppCompatTextView footBtn, @NonNull AppCompatTextView meterBtn,
      @NonNull LinearLayout polygonLin, @NonNull AppCompatTextView polygonStyleBtn,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView sureBtn) {
    this.rootView = rootView;
    this.addPoint = addPoint;
    this.areaNameEdit = areaNameEdit;
    this.bottom = bottom;
    this.cancelBtn = cancelBtn;
    this.center = center;
    this.circleLat = circleLat;
    this.circleLin = circleLin;
    this.circleLon = circleLon;
    this.circleRadius = circleRadius;
    this.circleStyleBtn = circleStyleBtn;
    this.footBtn = footBtn;
    this.meterBtn = meterBtn;
    this.polygonLin = polygonLin;
    this.polygonStyleBtn = polygonStyleBtn;
    this.recycler = recycler;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoFlyCancelApplyAreaEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoFlyCancelApplyAreaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. The add happens below only when asked, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_no_fly_cancel_apply_area_edit, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoFlyCancelApplyAreaEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id set to the first id whose lookup returned null. The return at the end of
    // the block is the only other exit.
    missingId: {
      id = R.id.addPoint;
      LinearLayout addPoint = ViewBindings.findChildViewById(rootView, id);
      if (addPoint == null) {
        break missingId;
      }

      id = R.id.areaNameEdit;
      // The generic lookup casts to AppCompatEditText on assignment. A view of another class with
      // this id throws ClassCastException instead of breaking out.
      AppCompatEditText areaNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (areaNameEdit == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      RelativeLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.center;
      NestedScrollView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.circleLat;
      AppCompatEditText circleLat = ViewBindings.findChildViewById(rootView, id);
      if (circleLat == null) {
        break missingId;
      }

      id = R.id.circleLin;
      LinearLayout circleLin = ViewBindings.findChildViewById(rootView, id);
      if (circleLin == null) {
        break missingId;
      }

      id = R.id.circleLon;
      AppCompatEditText circleLon = ViewBindings.findChildViewById(rootView, id);
      if (circleLon == null) {
        break missingId;
      }

      id = R.id.circleRadius;
      AppCompatEditText circleRadius = ViewBindings.findChildViewById(rootView, id);
      if (circleRadius == null) {
        break missingId;
      }

      id = R.id.circleStyleBtn;
      AppCompatTextView circleStyleBtn = ViewBindings.findChildViewById(rootView, id);
      if (circleStyleBtn == null) {
        break missingId;
      }

      id = R.id.footBtn;
      AppCompatTextView footBtn = ViewBindings.findChildViewById(rootView, id);
      if (footBtn == null) {
        break missingId;
      }

      id = R.id.meterBtn;
      AppCompatTextView meterBtn = ViewBindings.findChildViewById(rootView, id);
      if (meterBtn == null) {
        break missingId;
      }

      id = R.id.polygonLin;
      LinearLayout polygonLin = ViewBindings.findChildViewById(rootView, id);
      if (polygonLin == null) {
        break missingId;
      }

      id = R.id.polygonStyleBtn;
      AppCompatTextView polygonStyleBtn = ViewBindings.findChildViewById(rootView, id);
      if (polygonStyleBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The layout must use the androidx RecyclerView, or a subclass of it, for this id.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      AppCompatTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // Several arguments share a type, such as the four AppCompatEditText views. A swapped pair
      // would compile and bind the wrong views, so keep this order aligned with the constructor's
      // parameters.
      return new DialogNoFlyCancelApplyAreaEditBinding((RelativeLayout) rootView, addPoint,
          areaNameEdit, bottom, cancelBtn, center, circleLat, circleLin, circleLon, circleRadius,
          circleStyleBtn, footBtn, meterBtn, polygonLin, polygonStyleBtn, recycler, sureBtn);
    }
    // getResourceName turns the int id into a package:id/name string for the message. For example,
    // a missing sureBtn yields a name ending in id/sureBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
