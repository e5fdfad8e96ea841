/*
 * Holds typed references to the views of the h501m_activity layout, so callers can reach them
 * without repeated findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each of the forty-nine child views by id and fails fast with a
 * NullPointerException that names the first id it cannot find. Only when every lookup succeeds
 * does bind call the private constructor, so a constructed binding never carries a null field. The
 * root is cast to PercentFrameLayout and is exposed both through the public rootView field and
 * through getRoot.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkingControlView;
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.mapscaleview.MapScaleView;
import com.alretra.drone.alretraDrone.view.widgets.AlphaTextView;
import com.alretra.drone.alretraDrone.view.widgets.CircleFrameLayout;
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawView;
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView;
import com.alretra.drone.alretraDrone.view.widgets.NotifyView;

/**
 * All fields are final and set once by the private constructor, so the references a binding holds
 * never change after bind returns.
 */
public final class H501mActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree; unlike the child fields it is not found by id but taken from the
   * view passed to bind, after a cast.
   */
  @NonNull
  public final PercentFrameLayout rootView;

  /**
   * Each field name matches the id it is looked up by in bind, including capitalisation, as with
   * this one, so renaming an id in the layout changes the field name that callers use.
   */
  @NonNull
  public final PercentLinearLayout SlidingDrawerRight;

  @NonNull
  public final CircleFrameLayout cameraCircleLay;

  @NonNull
  public final TextView cloudData;

  /**
   * Its lookup uses an id from a different R class than the other views; see the matching step in
   * bind.
   */
  @NonNull
  public final PercentRelativeLayout container;

  @NonNull
  public final FrameLayout containerItemDetail;

  @NonNull
  public final FrameLayout containerRC;

  @NonNull
  public final PercentFrameLayout contextLay;

  @NonNull
  public final RelativeLayout detetionButton;

  @NonNull
  public final RelativeLayout detetionTest;

  @NonNull
  public final FingerDrawView fingerDrawView;

  @NonNull
  public final FrameLayout fragmentOptionHeadView;

  @NonNull
  public final Button gzparamter;

  @NonNull
  public final FrameLayout h501mOptionHeadDataFragment;

  @NonNull
  public final FrameLayout h501mOptionLeftFragment;

  @NonNull
  public final FrameLayout h501mOptionRightFragment;

  @NonNull
  public final FrameLayout h501mOptionRightLocationshowFragment;

  @NonNull
  public final FrameLayout hbsSwitchs;

  @NonNull
  public final FrameLayout alretra501FiveModeDialog;

  @NonNull
  public final PercentFrameLayout alretraCommDialogLay;

  @NonNull
  public final TextView alretraCommTitle;

  @NonNull
  public final PercentFrameLayout alretraFirstShowBg;

  @NonNull
  public final FrameLayout alretraPlayCamera;

  @NonNull
  public final FrameLayout alretraRockerFrame;

  @NonNull
  public final PercentFrameLayout alretraWaypointDialogLay;

  @NonNull
  public final FrameLayout alretraZinoGridLine;

  @NonNull
  public final CircleFrameLayout mapview;

  @NonNull
  public final PercentFrameLayout modeDialogView;

  @NonNull
  public final LinearLayout noitceLayout;

  @NonNull
  public final NotifyView notifyLayout;

  @NonNull
  public final AlphaTextView originalityGO;

  @NonNull
  public final PercentFrameLayout originalityLay;

  @NonNull
  public final PercentFrameLayout otherLay;

  @NonNull
  public final Button parkStart;

  @NonNull
  public final Button parkStop;

  @NonNull
  public final ParkingControlView parkingLay;

  @NonNull
  public final TextView picdealtTime;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final FrameLayout rockView;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final MapScaleView scaleViewZino;

  @NonNull
  public final Button sendFirmware;

  @NonNull
  public final H501mCloundControlView setCameraLay;

  @NonNull
  public final ImageView slideButtonLeft;

  @NonNull
  public final FrameLayout slidingDrawerContent;

  @NonNull
  public final TextView surfaceTime;

  @NonNull
  public final CircleFrameLayout switchCircleLay;

  @NonNull
  public final ImageView videoBg;

  @NonNull
  public final TextView wSize;

  private H501mActivityBinding(@NonNull PercentFrameLayout rootView,
      @NonNull PercentLinearLayout SlidingDrawerRight, @NonNull CircleFrameLayout cameraCircleLay,
      @NonNull TextView cloudData, @NonNull PercentRelativeLayout container,
      @NonNull FrameLayout containerItemDetail, @NonNull FrameLayout containerRC,
      @NonNull PercentFrameLayout contextLay, @NonNull RelativeLayout detetionButton,
      @NonNull RelativeLayout detetionTest, @NonNull FingerDrawView fingerDrawView,
      @NonNull FrameLayout fragmentOptionHeadView, @NonNull Button gzparamter,
      @NonNull FrameLayout h501mOptionHeadDataFragment,
      @NonNull FrameLayout h501mOptionLeftFragment,
      @NonNull FrameLayout h501mOptionRightFragment,
      @NonNull FrameLayout h501mOptionRightLocationshowFragment, @NonNull FrameLayout hbsSwitchs,
      @NonNull FrameLayout alretra501FiveModeDialog,
      @NonNull PercentFrameLayout alretraCommDialogLay, @NonNull TextView alretraCommTitle,
      @NonNull PercentFrameLayout alretraFirstShowBg, @NonNull FrameLayout alretraPlayCamera,
      @NonNull FrameLayout alretraRockerFrame,
      @NonNull PercentFrameLayout alretraWaypointDialogLay,
      @NonNull FrameLayout alretraZinoGridLine, @NonNull CircleFrameLayout mapview,
      @NonNull PercentFrameLayout modeDialogView, @NonNull LinearLayout noitceLayout,
      @NonNull NotifyView notifyLayout, @NonNull AlphaTextView originalityGO,
      @NonNull PercentFrameLayout originalityLay, @NonNull PercentFrameLayout otherLay,
      @NonNull Button parkStart, @NonNull Button parkStop, @NonNull ParkingControlView parkingLay,
      @NonNull TextView picdealtTime, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull FrameLayout rockView,
      @NonNull MapScaleView scaleView, @NonNull MapScaleView scaleViewZino,
      @NonNull Button sendFirmware, @NonNull H501mCloundControlView setCameraLay,
      @NonNull ImageView slideButtonLeft, @NonNull FrameLayout slidingDrawerContent,
      @NonNull TextView surfaceTime, @NonNull CircleFrameLayout switchCircleLay,
      @NonNull ImageView videoBg, @NonNull TextView wSize) {
    // Plain assignments with no checks of their own; non-null values are guaranteed by bind, not
    // here.
    this.rootView = rootView;
    this.SlidingDrawerRight = SlidingDrawerRight;
    this.cameraCircleLay = cameraCircleLay;
    this.cloudData = cloudData;
    this.container = container;
    this.containerItemDetail = containerItemDetail;
    this.containerRC = containerRC;
    this.contextLay = contextLay;
    this.detetionButton = detetionButton;
    this.detetionTest = detetionTest;
    this.fingerDrawView = fingerDrawView;
    this.fragmentOptionHeadView = fragmentOptionHeadView;
    this.gzparamter = gzparamter;
    this.h501mOptionHeadDataFragment = h501mOptionHeadDataFragment;
    this.h501mOptionLeftFragment = h501mOptionLeftFragment;
    this.h501mOptionRightFragment = h501mOptionRightFragment;
    this.h501mOptionRightLocationshowFragment = h501mOptionRightLocationshowFragment;
    this.hbsSwitchs = hbsSwitchs;
    this.alretra501FiveModeDialog = alretra501FiveModeDialog;
    this.alretraCommDialogLay = alretraCommDialogLay;
    this.alretraCommTitle = alretraCommTitle;
    this.alretraFirstShowBg = alretraFirstShowBg;
    this.alretraPlayCamera = alretraPlayCamera;
    this.alretraRockerFrame = alretraRockerFrame;
    this.alretraWaypointDialogLay = alretraWaypointDialogLay;
    this.alretraZinoGridLine = alretraZinoGridLine;
    this.mapview = mapview;
    this.modeDialogView = modeDialogView;
    this.noitceLayout = noitceLayout;
    this.notifyLayout = notifyLayout;
    this.originalityGO = originalityGO;
    this.originalityLay = originalityLay;
    this.otherLay = otherLay;
    this.parkStart = parkStart;
    this.parkStop = parkStop;
    this.parkingLay = parkingLay;
    this.picdealtTime = picdealtTime;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.rockView = rockView;
    this.scaleView = scaleView;
    this.scaleViewZino = scaleViewZino;
    this.sendFirmware = sendFirmware;
    this.setCameraLay = setCameraLay;
    this.slideButtonLeft = slideButtonLeft;
    this.slidingDrawerContent = slidingDrawerContent;
    this.surfaceTime = surfaceTime;
    this.switchCircleLay = switchCircleLay;
    this.videoBg = videoBg;
    this.wSize = wSize;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to PercentFrameLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the LayoutInflater ignores layout_ attributes on the layout's top view, so
   * a caller that adds the returned root to a container later must supply LayoutParams itself.
   */
  @NonNull
  public static H501mActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent means the addView step in the three-argument overload is
    // skipped.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static H501mActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true, so that inflate returns
    // the layout's own top view rather than the parent. A non-null parent is still used to build
    // that view's LayoutParams, and adding it by hand afterwards gives the same tree while root
    // keeps pointing at the layout's top view.
    View root = inflater.inflate(R.layout.h501m_activity, parent, false);
    if (attachToParent) {
      // Appends root as the parent's last child, carrying the LayoutParams produced from parent
      // during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, provided it is a PercentFrameLayout
   * containing every required id. Lookups run in a fixed order and stop at the first missing view.
   * For example, if both cloudData and mapview are absent, only cloudData is reported, because its
   * check comes earlier.
   */
  @NonNull
  public static H501mActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Labelled block: every break missingId jumps past the return to the error path below, with id
    // still holding the value assigned just before the failed lookup. Reaching the end of the
    // block means no view was missing.
    missingId: {
      id = R.id.SlidingDrawerRight;
      // findViewById searches rootView itself and all of its descendants, so each view may sit at
      // any depth in the layout.
      PercentLinearLayout SlidingDrawerRight = rootView.findViewById(R.id.SlidingDrawerRight);
      if (SlidingDrawerRight == null) {
        break missingId;
      }

      id = R.id.cameraCircleLay;
      CircleFrameLayout cameraCircleLay = rootView.findViewById(R.id.cameraCircleLay);
      if (cameraCircleLay == null) {
        break missingId;
      }

      id = R.id.cloudData;
      TextView cloudData = rootView.findViewById(R.id.cloudData);
      if (cloudData == null) {
        break missingId;
      }

      // This id is read from the feedback library's R class instead of the app's R. The lookup
      // finds the view only if the layout's container element carries that same id.
      id = com.lxj.feedback.R.id.container;
      PercentRelativeLayout container = rootView.findViewById(com.lxj.feedback.R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerItemDetail;
      FrameLayout containerItemDetail = rootView.findViewById(R.id.containerItemDetail);
      if (containerItemDetail == null) {
        break missingId;
      }

      id = R.id.containerRC;
      FrameLayout containerRC = rootView.findViewById(R.id.containerRC);
      if (containerRC == null) {
        break missingId;
      }

      id = R.id.contextLay;
      PercentFrameLayout contextLay = rootView.findViewById(R.id.contextLay);
      if (contextLay == null) {
        break missingId;
      }

      id = R.id.detetionButton;
      RelativeLayout detetionButton = rootView.findViewById(R.id.detetionButton);
      if (detetionButton == null) {
        break missingId;
      }

      id = R.id.detetionTest;
      RelativeLayout detetionTest = rootView.findViewById(R.id.detetionTest);
      if (detetionTest == null) {
        break missingId;
      }

      id = R.id.fingerDrawView;
      FingerDrawView fingerDrawView = rootView.findViewById(R.id.fingerDrawView);
      if (fingerDrawView == null) {
        break missingId;
      }

      id = R.id.fragmentOptionHeadView;
      FrameLayout fragmentOptionHeadView = rootView.findViewById(R.id.fragmentOptionHeadView);
      if (fragmentOptionHeadView == null) {
        break missingId;
      }

      id = R.id.gzparamter;
      Button gzparamter = rootView.findViewById(R.id.gzparamter);
      if (gzparamter == null) {
        break missingId;
      }

      id = R.id.h501mOptionHeadDataFragment;
      FrameLayout h501mOptionHeadDataFragment = rootView.findViewById(R.id.h501mOptionHeadDataFragment);
      if (h501mOptionHeadDataFragment == null) {
        break missingId;
      }

      id = R.id.h501mOptionLeftFragment;
      FrameLayout h501mOptionLeftFragment = rootView.findViewById(R.id.h501mOptionLeftFragment);
      if (h501mOptionLeftFragment == null) {
        break missingId;
      }

      id = R.id.h501mOptionRightFragment;
      FrameLayout h501mOptionRightFragment = rootView.findViewById(R.id.h501mOptionRightFragment);
      if (h501mOptionRightFragment == null) {
        break missingId;
      }

      id = R.id.h501mOptionRightLocationshowFragment;
      FrameLayout h501mOptionRightLocationshowFragment = rootView.findViewById(R.id.h501mOptionRightLocationshowFragment);
      if (h501mOptionRightLocationshowFragment == null) {
        break missingId;
      }

      id = R.id.hbsSwitchs;
      FrameLayout hbsSwitchs = rootView.findViewById(R.id.hbsSwitchs);
      if (hbsSwitchs == null) {
        break missingId;
      }

      id = R.id.alretra501FiveModeDialog;
      FrameLayout alretra501FiveModeDialog = rootView.findViewById(R.id.alretra501FiveModeDialog);
      if (alretra501FiveModeDialog == null) {
        break missingId;
      }

      id = R.id.alretraCommDialogLay;
      PercentFrameLayout alretraCommDialogLay = rootView.findViewById(R.id.alretraCommDialogLay);
      if (alretraCommDialogLay == null) {
        break missingId;
      }

      id = R.id.alretraCommTitle;
      TextView alretraCommTitle = rootView.findViewById(R.id.alretraCommTitle);
      if (alretraCommTitle == null) {
        break missingId;
      }

      id = R.id.alretraFirstShowBg;
      PercentFrameLayout alretraFirstShowBg = rootView.findViewById(R.id.alretraFirstShowBg);
      if (alretraFirstShowBg == null) {
        break missingId;
      }

      id = R.id.alretraPlayCamera;
      FrameLayout alretraPlayCamera = rootView.findViewById(R.id.alretraPlayCamera);
      if (alretraPlayCamera == null) {
        break missingId;
      }

      id = R.id.alretraRockerFrame;
      FrameLayout alretraRockerFrame = rootView.findViewById(R.id.alretraRockerFrame);
      if (alretraRockerFrame == null) {
        break missingId;
      }

      id = R.id.alretraWaypointDialogLay;
      PercentFrameLayout alretraWaypointDialogLay = rootView.findViewById(R.id.alretraWaypointDialogLay);
      if (alretraWaypointDialogLay == null) {
        break missingId;
      }

      id = R.id.alretraZinoGridLine;
      FrameLayout alretraZinoGridLine = rootView.findViewById(R.id.alretraZinoGridLine);
      if (alretraZinoGridLine == null) {
        break missingId;
      }

      id = R.id.mapview;
      CircleFrameLayout mapview = rootView.findViewById(R.id.mapview);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.modeDialogView;
      PercentFrameLayout modeDialogView = rootView.findViewById(R.id.modeDialogView);
      if (modeDialogView == null) {
        break missingId;
      }

      id = R.id.noitceLayout;
      LinearLayout noitceLayout = rootView.findViewById(R.id.noitceLayout);
      if (noitceLayout == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      NotifyView notifyLayout = rootView.findViewById(R.id.notifyLayout);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.originalityGO;
      AlphaTextView originalityGO = rootView.findViewById(R.id.originalityGO);
      if (originalityGO == null) {
        break missingId;
      }

      id = R.id.originalityLay;
      PercentFrameLayout originalityLay = rootView.findViewById(R.id.originalityLay);
      if (originalityLay == null) {
        break missingId;
      }

      id = R.id.otherLay;
      PercentFrameLayout otherLay = rootView.findViewById(R.id.otherLay);
      if (otherLay == null) {
        break missingId;
      }

      id = R.id.parkStart;
      Button parkStart = rootView.findViewById(R.id.parkStart);
      if (parkStart == null) {
        break missingId;
      }

      id = R.id.parkStop;
      Button parkStop = rootView.findViewById(R.id.parkStop);
      if (parkStop == null) {
        break missingId;
      }

      id = R.id.parkingLay;
      ParkingControlView parkingLay = rootView.findViewById(R.id.parkingLay);
      if (parkingLay == null) {
        break missingId;
      }

      id = R.id.picdealtTime;
      TextView picdealtTime = rootView.findViewById(R.id.picdealtTime);
      if (picdealtTime == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(R.id.progressBar1);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(R.id.progressBar2);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rockView;
      FrameLayout rockView = rootView.findViewById(R.id.rockView);
      if (rockView == null) {
        break missingId;
      }

      id = R.id.scaleView;
      MapScaleView scaleView = rootView.findViewById(R.id.scaleView);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.scaleViewZino;
      MapScaleView scaleViewZino = rootView.findViewById(R.id.scaleViewZino);
      if (scaleViewZino == null) {
        break missingId;
      }

      id = R.id.sendFirmware;
      Button sendFirmware = rootView.findViewById(R.id.sendFirmware);
      if (sendFirmware == null) {
        break missingId;
      }

      id = R.id.setCameraLay;
      H501mCloundControlView setCameraLay = rootView.findViewById(R.id.setCameraLay);
      if (setCameraLay == null) {
        break missingId;
      }

      id = R.id.slideButtonLeft;
      ImageView slideButtonLeft = rootView.findViewById(R.id.slideButtonLeft);
      if (slideButtonLeft == null) {
        break missingId;
      }

      id = R.id.slidingDrawerContent;
      FrameLayout slidingDrawerContent = rootView.findViewById(R.id.slidingDrawerContent);
      if (slidingDrawerContent == null) {
        break missingId;
      }

      id = R.id.surfaceTime;
      TextView surfaceTime = rootView.findViewById(R.id.surfaceTime);
      if (surfaceTime == null) {
        break missingId;
      }

      id = R.id.switchCircleLay;
      CircleFrameLayout switchCircleLay = rootView.findViewById(R.id.switchCircleLay);
      if (switchCircleLay == null) {
        break missingId;
      }

      id = R.id.videoBg;
      ImageView videoBg = rootView.findViewById(R.id.videoBg);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.wSize;
      TextView wSize = rootView.findViewById(R.id.wSize);
      if (wSize == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a PercentFrameLayout. A view of any other type
      // passed to bind throws ClassCastException here, after all forty-nine child lookups have
      // already succeeded.
      return new H501mActivityBinding((PercentFrameLayout) rootView, SlidingDrawerRight,
          cameraCircleLay, cloudData, container, containerItemDetail, containerRC, contextLay,
          detetionButton, detetionTest, fingerDrawView, fragmentOptionHeadView, gzparamter,
          h501mOptionHeadDataFragment, h501mOptionLeftFragment, h501mOptionRightFragment,
          h501mOptionRightLocationshowFragment, hbsSwitchs, alretra501FiveModeDialog,
          alretraCommDialogLay, alretraCommTitle, alretraFirstShowBg, alretraPlayCamera,
          alretraRockerFrame, alretraWaypointDialogLay, alretraZinoGridLine, mapview, modeDialogView,
          noitceLayout, notifyLayout, originalityGO, originalityLay, otherLay, parkStart, parkStop,
          parkingLay, picdealtTime, progressBar1, progressBar2, rockView, scaleView, scaleViewZino,
          sendFirmware, setCameraLay, slideButtonLeft, slidingDrawerContent, surfaceTime,
          switchCircleLay, videoBg, wSize);
    }
    // getResourceName turns the integer id into its full package:type/entry form for a readable
    // message. It throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, the same type a caller would get from using the absent
    // view, but with the id named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
