/*
 * Wraps the views of the h501m_mode_waypoint_his_dialog layout in one object with a final field
 * per required child view, so callers reach each widget without their own id lookups. Either
 * inflate overload inflates the layout and hands its root to bind, and bind can also be called
 * directly on a view that already holds this layout. bind looks up every child id in a fixed order
 * and calls the private constructor only once all are found, so a returned instance never holds a
 * null field. The root must be a RelativeLayout, which getRoot hands back typed as such.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.AroundCircleBall;

public final class H501mModeWaypointHisDialogBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and reached only through getRoot; it is the very
   * view that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is a view found under the root by its layout id; none is ever null,
   * because bind throws before constructing when any lookup fails.
   */
  @NonNull
  public final AppCompatTextView airHight;

  @NonNull
  public final Button backHome;

  @NonNull
  public final AppCompatTextView distanceToFirst;

  @NonNull
  public final ScrollView finishType;

  @NonNull
  public final AppCompatTextView followWaypoint;

  @NonNull
  public final AppCompatTextView followWaypointPath;

  @NonNull
  public final PercentRelativeLayout fragmentOptionHeadView;

  @NonNull
  public final Button hoverInPlace;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final ImageView modedialogBack;

  @NonNull
  public final SeekBar progressHeight;

  @NonNull
  public final TextView returnHeight;

  @NonNull
  public final RelativeLayout returnHeightRel;

  @NonNull
  public final TextView returnHeightTitle;

  @NonNull
  public final Button returnWay;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final ImageView shutdown;

  /**
   * Held as a plain View, so any widget class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View spaceThree;

  @NonNull
  public final PercentLinearLayout stepOne;

  @NonNull
  public final PercentLinearLayout stepThree;

  @NonNull
  public final PercentLinearLayout stepTwo;

  @NonNull
  public final ImageView upFalse;

  @NonNull
  public final ImageView upSuccess;

  @NonNull
  public final AppCompatTextView uploadRelsut;

  /**
   * Typed as a custom widget class, so the view with this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AroundCircleBall uploading;

  @NonNull
  public final AppCompatTextView waypointDistance;

  @NonNull
  public final AppCompatTextView waypointNumber;

  @NonNull
  public final ListView wpListView;

  @NonNull
  public final AppCompatButton wpSubmit;

  @NonNull
  public final AppCompatButton wpUploadOrStart;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * references are stored as given.
   */
  private H501mModeWaypointHisDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView airHight, @NonNull Button backHome,
      @NonNull AppCompatTextView distanceToFirst, @NonNull ScrollView finishType,
      @NonNull AppCompatTextView followWaypoint, @NonNull AppCompatTextView followWaypointPath,
      @NonNull PercentRelativeLayout fragmentOptionHeadView, @NonNull Button hoverInPlace,
      @NonNull Button leftBtn, @NonNull ImageView modedialogBack, @NonNull SeekBar progressHeight,
      @NonNull TextView returnHeight, @NonNull RelativeLayout returnHeightRel,
      @NonNull TextView returnHeightTitle, @NonNull Button returnWay, @NonNull Button rightBtn,
      @NonNull ImageView shutdown, @NonNull View spaceThree,
      @NonNull PercentLinearLayout stepOne, @NonNull PercentLinearLayout stepThree,
      @NonNull PercentLinearLayout stepTwo, @NonNull ImageView upFalse,
      @NonNull ImageView upSuccess, @NonNull AppCompatTextView uploadRelsut,
      @NonNull AroundCircleBall uploading, @NonNull AppCompatTextView waypointDistance,
      @NonNull AppCompatTextView waypointNumber, @NonNull ListView wpListView,
      @NonNull AppCompatButton wpSubmit, @NonNull AppCompatButton wpUploadOrStart) {
    this.rootView = rootView;
    this.airHight = airHight;
    this.backHome = backHome;
    this.distanceToFirst = distanceToFirst;
    this.finishType = finishType;
    this.followWaypoint = followWaypoint;
    this.followWaypointPath = followWaypointPath;
    this.fragmentOptionHeadView = fragmentOptionHeadView;
    this.hoverInPlace = hoverInPlace;
    this.leftBtn = leftBtn;
    this.modedialogBack = modedialogBack;
    this.progressHeight = progressHeight;
    this.returnHeight = returnHeight;
    this.returnHeightRel = returnHeightRel;
    this.returnHeightTitle = returnHeightTitle;
    this.returnWay = returnWay;
    this.rightBtn = rightBtn;
    this.shutdown = shutdown;
    this.spaceThree = spaceThree;
    this.stepOne = stepOne;
    this.stepThree = stepThree;
    this.stepTwo = stepTwo;
    this.upFalse = upFalse;
    this.upSuccess = upSuccess;
    this.uploadRelsut = uploadRelsut;
    this.uploading = uploading;
    this.waypointDistance = waypointDistance;
    this.waypointNumber = waypointNumber;
    this.wpListView = wpListView;
    this.wpSubmit = wpSubmit;
    this.wpUploadOrStart = wpUploadOrStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Return type is narrowed from View to RelativeLayout, so callers need no cast; the same
    // instance is returned on every call.
    return rootView;
  }

  @NonNull
  public static H501mModeWaypointHisDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mModeWaypointHisDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the returned view is the layout's own root rather than
    // parent; a non-null parent only supplies the layout params the root is given.
    View root = inflater.inflate(R.layout.h501m_mode_waypoint_his_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The root is already added to parent at this point, so if bind then throws for a missing
    // child, the view stays in parent while no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any view whose children hold this layout's ids, not only one from inflate;
   * findChildViewById searches below rootView, so the root itself is never matched, and a root
   * that is not a ViewGroup makes the first lookup fail.
   */
  @NonNull
  public static H501mModeWaypointHisDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each failed lookup jumps out of this block past the return, leaving id set to the view that
    // was missing; since lookups run in the order below, only the first missing view is reported,
    // e.g. with both leftBtn and shutdown absent the error names leftBtn.
    missingId: {
      id = R.id.airHight;
      // findChildViewById returns null when no descendant has the id; a view that has the id but
      // the wrong class throws ClassCastException here instead of reaching the error below.
      AppCompatTextView airHight = ViewBindings.findChildViewById(rootView, id);
      if (airHight == null) {
        break missingId;
      }

      id = R.id.backHome;
      Button backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.distanceToFirst;
      AppCompatTextView distanceToFirst = ViewBindings.findChildViewById(rootView, id);
      if (distanceToFirst == null) {
        break missingId;
      }

      id = R.id.finishType;
      ScrollView finishType = ViewBindings.findChildViewById(rootView, id);
      if (finishType == null) {
        break missingId;
      }

      id = R.id.followWaypoint;
      AppCompatTextView followWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (followWaypoint == null) {
        break missingId;
      }

      id = R.id.followWaypointPath;
      AppCompatTextView followWaypointPath = ViewBindings.findChildViewById(rootView, id);
      if (followWaypointPath == null) {
        break missingId;
      }

      id = R.id.fragment_option_head_view;
      PercentRelativeLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOptionHeadView == null) {
        break missingId;
      }

      id = R.id.hoverInPlace;
      Button hoverInPlace = ViewBindings.findChildViewById(rootView, id);
      if (hoverInPlace == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      Button leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.modedialogBack;
      ImageView modedialogBack = ViewBindings.findChildViewById(rootView, id);
      if (modedialogBack == null) {
        break missingId;
      }

      id = R.id.progressHeight;
      SeekBar progressHeight = ViewBindings.findChildViewById(rootView, id);
      if (progressHeight == null) {
        break missingId;
      }

      id = R.id.returnHeight;
      TextView returnHeight = ViewBindings.findChildViewById(rootView, id);
      if (returnHeight == null) {
        break missingId;
      }

      id = R.id.returnHeightRel;
      RelativeLayout returnHeightRel = ViewBindings.findChildViewById(rootView, id);
      if (returnHeightRel == null) {
        break missingId;
      }

      id = R.id.returnHeightTitle;
      TextView returnHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnHeightTitle == null) {
        break missingId;
      }

      id = R.id.returnWay;
      Button returnWay = ViewBindings.findChildViewById(rootView, id);
      if (returnWay == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      Button rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.shutdown;
      ImageView shutdown = ViewBindings.findChildViewById(rootView, id);
      if (shutdown == null) {
        break missingId;
      }

      id = R.id.spaceThree;
      View spaceThree = ViewBindings.findChildViewById(rootView, id);
      if (spaceThree == null) {
        break missingId;
      }

      id = R.id.stepOne;
      PercentLinearLayout stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.stepThree;
      PercentLinearLayout stepThree = ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }

      id = R.id.stepTwo;
      PercentLinearLayout stepTwo = ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }

      id = R.id.upFalse;
      ImageView upFalse = ViewBindings.findChildViewById(rootView, id);
      if (upFalse == null) {
        break missingId;
      }

      id = R.id.upSuccess;
      ImageView upSuccess = ViewBindings.findChildViewById(rootView, id);
      if (upSuccess == null) {
        break missingId;
      }

      id = R.id.uploadRelsut;
      AppCompatTextView uploadRelsut = ViewBindings.findChildViewById(rootView, id);
      if (uploadRelsut == null) {
        break missingId;
      }

      id = R.id.uploading;
      AroundCircleBall uploading = ViewBindings.findChildViewById(rootView, id);
      if (uploading == null) {
        break missingId;
      }

      id = R.id.waypointDistance;
      AppCompatTextView waypointDistance = ViewBindings.findChildViewById(rootView, id);
      if (waypointDistance == null) {
        break missingId;
      }

      id = R.id.waypointNumber;
      AppCompatTextView waypointNumber = ViewBindings.findChildViewById(rootView, id);
      if (waypointNumber == null) {
        break missingId;
      }

      id = R.id.wpListView;
      ListView wpListView = ViewBindings.findChildViewById(rootView, id);
      if (wpListView == null) {
        break missingId;
      }

      id = R.id.wpSubmit;
      AppCompatButton wpSubmit = ViewBindings.findChildViewById(rootView, id);
      if (wpSubmit == null) {
        break missingId;
      }

      id = R.id.wpUploadOrStart;
      AppCompatButton wpUploadOrStart = ViewBindings.findChildViewById(rootView, id);
      if (wpUploadOrStart == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the cast runs last, so a root that is not a
      // RelativeLayout throws ClassCastException only when every child was found.
      return new H501mModeWaypointHisDialogBinding((RelativeLayout) rootView, airHight, backHome,
          distanceToFirst, finishType, followWaypoint, followWaypointPath, fragmentOptionHeadView,
          hoverInPlace, leftBtn, modedialogBack, progressHeight, returnHeight, returnHeightRel,
          returnHeightTitle, returnWay, rightBtn, shutdown, spaceThree, stepOne, stepThree, stepTwo,
          upFalse, upSuccess, uploadRelsut, uploading, waypointDistance, waypointNumber, wpListView,
          wpSubmit, wpUploadOrStart);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so a missing
    // backHome gives a message ending in ":id/backHome"; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
