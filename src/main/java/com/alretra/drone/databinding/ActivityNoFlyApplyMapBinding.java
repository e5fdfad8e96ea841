/*
 * Binds the activity_no_fly_apply_map layout to typed references. The layout holds a map view, a
 * RecyclerView, percent-based containers from the hubsan common widget library, image buttons and
 * text views. The inflate overloads build the tree from the layout resource and pass its root to
 * bind. bind resolves every required id in a fixed order, throws naming the first absent one, and
 * otherwise builds the binding through the private constructor. The binding only stores
 * references. It sets no listeners, adapters or map state, so all of that is left to the caller.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;
import com.mapbox.maps.MapView;

public final class ActivityNoFlyApplyMapBinding implements ViewBinding {
  /**
   * Top of the tree, and the same instance as llCaseDetailsGen, since both come from the view
   * passed to bind.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final MapView airMap;

  @NonNull
  public final AppCompatTextView areaName;

  @NonNull
  public final PercentLinearLayout bottom;

  /**
   * A text view here, while the details screen's binding has a LinearLayout under the same name,
   * so a shared id name does not imply a shared view class.
   */
  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final PercentLinearLayout caseLin;

  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final RelativeLayout editBtn;

  @NonNull
  public final ImageView imgBack;

  /**
   * Holds the root cast to PercentRelativeLayout rather than a looked-up child, so it is identical
   * to getRoot's result.
   */
  @NonNull
  public final PercentRelativeLayout llCaseDetailsGen;

  @NonNull
  public final ImageView mapStyleBtn;

  @NonNull
  public final ImageView paintCancelBtn;

  @NonNull
  public final ImageView paintCircleBtn;

  @NonNull
  public final ImageView paintFinishBtn;

  @NonNull
  public final ImageView paintPolygonBtn;

  /**
   * Found by id only. This class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView recyclerSelectArea;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after each of the nineteen child and alias
   * references has been checked.
   */
  private ActivityNoFlyApplyMapBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull MapView airMap, @NonNull AppCompatTextView areaName,
      @NonNull PercentLinearLayout bottom, @NonNull AppCompatTextView cancelBtn,
      @NonNull PercentLinearLayout caseLin, @NonNull RelativeLayout closeBtn,
      @NonNull RelativeLayout editBtn, @NonNull ImageView imgBack,
      @NonNull PercentRelativeLayout llCaseDetailsGen, @NonNull ImageView mapStyleBtn,
      @NonNull ImageView paintCancelBtn, @NonNull ImageView paintCircleBtn,
      @NonNull ImageView paintFinishBtn, @NonNull ImageView paintPolygonBtn,
      @NonNull RecyclerView recyclerSelectArea, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlTitle, @NonNull AppCompatTextView submitBtn,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.airMap = airMap;
    this.areaName = areaName;
    this.bottom = bottom;
    this.cancelBtn = cancelBtn;
    this.caseLin = caseLin;
    this.closeBtn = closeBtn;
    this.editBtn = editBtn;
    this.imgBack = imgBack;
    this.llCaseDetailsGen = llCaseDetailsGen;
    this.mapStyleBtn = mapStyleBtn;
    this.paintCancelBtn = paintCancelBtn;
    this.paintCircleBtn = paintCircleBtn;
    this.paintFinishBtn = paintFinishBtn;
    this.paintPolygonBtn = paintPolygonBtn;
    this.recyclerSelectArea = recyclerSelectArea;
    this.rlBack = rlBack;
    this.rlTitle = rlTitle;
    this.submitBtn = submitBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoFlyApplyMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes go unresolved and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoFlyApplyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind. A given parent still provides
    // layout params, and attachment happens below only on request.
    View root = inflater.inflate(R.layout.activity_no_fly_apply_map, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoFlyApplyMapBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, used for the error message.
    int id;
    missingId: {
      id = R.id.airMap;
      MapView airMap = ViewBindings.findChildViewById(rootView, id);
      if (airMap == null) {
        break missingId;
      }

      id = R.id.areaName;
      AppCompatTextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.bottom;
      PercentLinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.caseLin;
      PercentLinearLayout caseLin = ViewBindings.findChildViewById(rootView, id);
      if (caseLin == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      RelativeLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      RelativeLayout editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root owns this id, and the child lookup searches only below the root, so the root is
      // cast instead. A root of another class throws ClassCastException here, before the lookups
      // that follow it run.
      PercentRelativeLayout llCaseDetailsGen = (PercentRelativeLayout) rootView;

      id = R.id.mapStyleBtn;
      ImageView mapStyleBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapStyleBtn == null) {
        break missingId;
      }

      id = R.id.paintCancelBtn;
      ImageView paintCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (paintCancelBtn == null) {
        break missingId;
      }

      id = R.id.paintCircleBtn;
      ImageView paintCircleBtn = ViewBindings.findChildViewById(rootView, id);
      if (paintCircleBtn == null) {
        break missingId;
      }

      id = R.id.paintFinishBtn;
      ImageView paintFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (paintFinishBtn == null) {
        break missingId;
      }

      id = R.id.paintPolygonBtn;
      ImageView paintPolygonBtn = ViewBindings.findChildViewById(rootView, id);
      if (paintPolygonBtn == null) {
        break missingId;
      }

      id = R.id.recyclerSelectArea;
      RecyclerView recyclerSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelectArea == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups returned views; the root's second cast matches the
      // alias cast above.
      return new ActivityNoFlyApplyMapBinding((PercentRelativeLayout) rootView, airMap, areaName,
          bottom, cancelBtn, caseLin, closeBtn, editBtn, imgBack, llCaseDetailsGen, mapStyleBtn,
          paintCancelBtn, paintCircleBtn, paintFinishBtn, paintPolygonBtn, recyclerSelectArea,
          rlBack, rlTitle, submitBtn, tvTitle);
    }
    // id still holds the id whose lookup failed, and getResourceName expands it into the
    // package:type/name form shown in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
