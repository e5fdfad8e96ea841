/*
 * Wraps the inflated h717vs_fragment layout in one object whose public final fields hold typed
 * references to its views, so callers never repeat id lookups. Control enters through either
 * inflate overload, which inflates the layout and passes the root to bind, or straight through
 * bind when the caller already owns a matching view tree. bind looks up every id in a fixed order
 * inside one labeled block and calls the private constructor only when all lookups succeed. The
 * first id that cannot be found ends the block and becomes a NullPointerException naming that id.
 * Once built, no field is ever reassigned, so each reference stays tied to the tree that was
 * bound.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;
import com.alretra.drone.h717A.view.FollowModeSelectView;
import com.alretra.drone.alretraDrone.view.mapscaleview.MapScaleView;
import com.alretra.drone.alretraDrone.view.widgets.CreativityDrawView;
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawViewV2;
import com.alretra.drone.alretraDrone.view.widgets.NotifyView;

/**
 * Implements ViewBinding by exposing the root through getRoot. The constructor is private, so
 * every instance comes from bind, and every field has therefore passed bind's null check before
 * the object exists.
 */
public final class H717vsFragmentBinding implements ViewBinding {
  /**
   * Root handed back by getRoot. bind passes one root view twice, once as the first constructor
   * argument and once cast as rootView2, so this field and the public rootView field below always
   * refer to the same PercentFrameLayout.
   */
  @NonNull
  private final PercentFrameLayout rootView_;

  /**
   * HNAValue, HSNAValue and VSNAValue keep the exact spelling of their layout ids, since bind
   * reads R.id.HNAValue and the others under these names. The declared AppCompatTextView type is
   * enforced when bind assigns the lookup result, so an id attached to some other view class fails
   * with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final AppCompatTextView HNAValue;

  @NonNull
  public final AppCompatTextView HSNAValue;

  /**
   * Field names follow their ids letter for letter, capitals included. Renaming an id in the
   * layout means renaming the matching R.id reference in bind, or the class no longer compiles.
   */
  @NonNull
  public final PercentLinearLayout LatLonshowLay;

  @NonNull
  public final PercentLinearLayout SlidingDrawerRight;

  @NonNull
  public final AppCompatTextView VSNAValue;

  @NonNull
  public final PercentLinearLayout airBackBtn;

  /**
   * Declared as RelativeLayout, so the layout element with this id must be a RelativeLayout or a
   * subclass of it. Changing the element's class in XML requires changing this type, the
   * constructor parameter and the local in bind together.
   */
  @NonNull
  public final RelativeLayout airConnectBtn;

  @NonNull
  public final AppCompatTextView airConnectionStatus;

  @NonNull
  public final FrameLayout airConnectionStatusFra;

  @NonNull
  public final AppCompatTextView airGPSSignal;

  @NonNull
  public final ImageView airGPSSignalImage;

  @NonNull
  public final AppCompatTextView airNameText;

  @NonNull
  public final ImageView airPicSingal;

  @NonNull
  public final ImageView airTitleRemoteSignalSignal;

  @NonNull
  public final LinearLayout attitudeTestLay;

  @NonNull
  public final PercentLinearLayout batteryBtn;

  @NonNull
  public final AppCompatTextView batteryV;

  /**
   * bottom1 to bottom5 and bottom1Text to bottom5Text are ten separate lookups with no array or
   * loop linking them. Adding another pair means adding a field, a constructor parameter, an
   * assignment, a lookup in bind and an argument in bind's final constructor call, each in the
   * matching position.
   */
  @NonNull
  public final ImageView bottom1;

  @NonNull
  public final TextView bottom1Text;

  @NonNull
  public final ImageView bottom2;

  @NonNull
  public final TextView bottom2Text;

  @NonNull
  public final ImageView bottom3;

  @NonNull
  public final TextView bottom3Text;

  @NonNull
  public final ImageView bottom4;

  @NonNull
  public final TextView bottom4Text;

  @NonNull
  public final ImageView bottom5;

  @NonNull
  public final TextView bottom5Text;

  /**
   * The five bottomLay containers are bound separately from the bottomN image and text views.
   * Nothing here records which container holds which child, so any parent and child relation
   * exists only in the layout.
   */
  @NonNull
  public final RelativeLayout bottomLay1;

  @NonNull
  public final RelativeLayout bottomLay2;

  @NonNull
  public final RelativeLayout bottomLay3;

  @NonNull
  public final RelativeLayout bottomLay4;

  @NonNull
  public final RelativeLayout bottomLay5;

  /**
   * The bz group mixes an ImageView, a ProgressBar, a PercentRelativeLayout and a
   * ConstraintLayout. Each is checked only for presence and class, so moving one inside another in
   * the layout does not affect binding.
   */
  @NonNull
  public final ImageView bzFasterOp;

  @NonNull
  public final ProgressBar bzFasterProgress;

  @NonNull
  public final PercentRelativeLayout bzFasterRoot;

  /**
   * ConstraintLayout comes from androidx.constraintlayout. The layout must use that class for this
   * id, because the platform has no ConstraintLayout of its own to satisfy the cast.
   */
  @NonNull
  public final ConstraintLayout bzLayout;

  @NonNull
  public final ImageView camType;

  @NonNull
  public final ImageView cameraDown;

  @NonNull
  public final PercentLinearLayout cameraLeftTools;

  @NonNull
  public final ImageView cameraParameters;

  @NonNull
  public final ImageView cameraPhotosOrVideo;

  /**
   * A plain FrameLayout slot. The binding just holds the reference, and whatever is placed into it
   * later is managed elsewhere.
   */
  @NonNull
  public final FrameLayout cameraSettingFrag;

  /**
   * The only field typed as plain View. Any view class carrying this id satisfies the assignment
   * in bind, so for this lookup only a missing id can fail, never a type mismatch.
   */
  @NonNull
  public final View cameraSettingUnClick;

  @NonNull
  public final TextView cameraShutter;

  @NonNull
  public final ImageView cameraUp;

  @NonNull
  public final TextView cameraZoom;

  @NonNull
  public final ImageView cancelFocus;

  @NonNull
  public final PercentRelativeLayout cav;

  @NonNull
  public final RelativeLayout centerFocusLay;

  @NonNull
  public final TextView centerLock;

  @NonNull
  public final PercentRelativeLayout container;

  @NonNull
  public final PercentFrameLayout contextLay;

  /**
   * Bound like every other field, so the id must exist in the layout even if the container stays
   * empty. Removing it from the XML makes every bind call throw.
   */
  @NonNull
  public final FrameLayout debugFrag;

  @NonNull
  public final PercentFrameLayout delayCamLay;

  @NonNull
  public final RelativeLayout detetionTest;

  @NonNull
  public final ImageView focusCenter;

  @NonNull
  public final RelativeLayout focusLay;

  @NonNull
  public final ImageView focusTouch;

  @NonNull
  public final PercentLinearLayout fragmentOptionHeadView;

  @NonNull
  public final PercentLinearLayout h501mOptionLeftFragment;

  @NonNull
  public final ImageView alretraBatteryImg;

  @NonNull
  public final AppCompatTextView alretraBatteryLevel;

  @NonNull
  public final AppCompatTextView alretraCameraRecTime;

  @NonNull
  public final ImageView alretraMenuRockerBtnOpen;

  @NonNull
  public final PercentRelativeLayout alretraModeLayout;

  @NonNull
  public final PercentLinearLayout alretraPhotoLay;

  @NonNull
  public final ImageView alretraPicSingalImg;

  @NonNull
  public final AppCompatTextView alretraPitch;

  @NonNull
  public final PercentLinearLayout alretraRecTimeLay;

  @NonNull
  public final ImageView alretraRemoteSignalImg;

  @NonNull
  public final AppCompatTextView alretraRockerAileron;

  @NonNull
  public final AppCompatTextView alretraRockerElevator;

  @NonNull
  public final AppCompatTextView alretraRockerRudder;

  @NonNull
  public final AppCompatTextView alretraRockerThrottle;

  @NonNull
  public final AppCompatTextView alretraRoll;

  @NonNull
  public final AppCompatTextView alretraTopAirLatLon;

  @NonNull
  public final AppCompatTextView alretraTopRockerLatLon;

  @NonNull
  public final AppCompatTextView alretraYaw;

  @NonNull
  public final ImageView alretraZinoGridLine;

  @NonNull
  public final ImageView imgPTZAngle;

  @NonNull
  public final ImageView imgPTZAngleBg;

  @NonNull
  public final ImageView imgScreenSwitching;

  @NonNull
  public final ImageView leftIsUnLock;

  /**
   * llPTZAngle is a platform LinearLayout, while the neighbouring containers are
   * PercentLinearLayout. Swapping one class for the other in the layout needs the Java type
   * changed to match.
   */
  @NonNull
  public final LinearLayout llPTZAngle;

  @NonNull
  public final ImageView lockRes;

  @NonNull
  public final AppCompatTextView masterLensTip;

  @NonNull
  public final PercentLinearLayout modeCloseLay;

  @NonNull
  public final PercentFrameLayout modeDialogView;

  @NonNull
  public final ImageView modeRunning;

  @NonNull
  public final PercentLinearLayout modeRunningLay;

  /**
   * The name is spelled noitceLayout in both the field and R.id.noitceLayout. It is a separate
   * lookup from notifyLayout, which follows it.
   */
  @NonNull
  public final LinearLayout noitceLayout;

  /**
   * NotifyView is a project view class. The element with this id must be a NotifyView or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NotifyView notifyLayout;

  @NonNull
  public final PercentFrameLayout originalityLay;

  @NonNull
  public final PercentFrameLayout otherLay;

  @NonNull
  public final ImageView remoteIcon;

  @NonNull
  public final PercentLinearLayout remoteLay;

  @NonNull
  public final PercentLinearLayout rockLay;

  /**
   * Public twin of rootView_. It is filled from the constructor's rootView2 parameter, which bind
   * sets to the same root object, so both hold the top-level PercentFrameLayout.
   */
  @NonNull
  public final PercentFrameLayout rootView;

  /**
   * MapScaleView is a project view class. Its lookup comes right after the root cast in bind, so a
   * root of the wrong class fails before this id is ever searched.
   */
  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final TextView setCameraBall;

  @NonNull
  public final ImageView setCameraBg;

  @NonNull
  public final PercentRelativeLayout setCameraFocal;

  @NonNull
  public final RelativeLayout setCameraFocalLay;

  @NonNull
  public final ImageView setCameraRightBall;

  @NonNull
  public final ImageView setCameraRightBg;

  @NonNull
  public final RelativeLayout setCameraRightLay;

  @NonNull
  public final PercentRelativeLayout setCoundLay;

  /**
   * The only field declared as Button. A TextView or ImageButton given this id in the layout would
   * throw ClassCastException, because ImageButton does not extend Button and a plain TextView is
   * not a Button.
   */
  @NonNull
  public final Button showLogInfo;

  @NonNull
  public final FrameLayout showLogInfoLay;

  @NonNull
  public final ImageView slideButtonLeft;

  /**
   * The field name differs from its id, which is sliding_drawer_content. Renaming one does not
   * rename the other, and the failure message shows the resource name, not this field name.
   */
  @NonNull
  public final FrameLayout slidingDrawerContent;

  @NonNull
  public final TextView timerCamTime;

  @NonNull
  public final TextView timerCamera;

  /**
   * top1 to top5 and top1Text to top5Text mirror the bottom group: ten independent lookups, each
   * failing on its own id. The same five-place rule applies when adding or removing a pair.
   */
  @NonNull
  public final ImageView top1;

  @NonNull
  public final TextView top1Text;

  @NonNull
  public final ImageView top2;

  @NonNull
  public final TextView top2Text;

  @NonNull
  public final ImageView top3;

  @NonNull
  public final TextView top3Text;

  @NonNull
  public final ImageView top4;

  @NonNull
  public final TextView top4Text;

  @NonNull
  public final ImageView top5;

  @NonNull
  public final TextView top5Text;

  @NonNull
  public final ImageView topBackIcon;

  @NonNull
  public final PercentLinearLayout topBackLayout;

  /**
   * topLay1 to topLay5 are bound independently of the topN views and of topOne, topTwo and
   * topThree.
   */
  @NonNull
  public final RelativeLayout topLay1;

  @NonNull
  public final RelativeLayout topLay2;

  @NonNull
  public final RelativeLayout topLay3;

  @NonNull
  public final RelativeLayout topLay4;

  @NonNull
  public final RelativeLayout topLay5;

  /**
   * Fields and lookups run in alphabetical order of their ids, so topThree comes before topTwo.
   * Bind's constructor call must follow this declaration order, not the numeric sense of the
   * names.
   */
  @NonNull
  public final PercentLinearLayout topOne;

  @NonNull
  public final ImageView topRotateIcon;

  @NonNull
  public final PercentLinearLayout topRotateLayout;

  @NonNull
  public final PercentLinearLayout topThree;

  @NonNull
  public final PercentLinearLayout topTwo;

  @NonNull
  public final RelativeLayout touchFocusLay;

  @NonNull
  public final AppCompatTextView tvPTZAngle;

  /**
   * The last three fields use project view classes. The layout has to declare these exact classes
   * or subclasses for the typed assignments in bind to succeed.
   */
  @NonNull
  public final CreativityDrawView vsfCreativityDrawView;

  @NonNull
  public final FingerDrawViewV2 vsfFingerDrawView;

  @NonNull
  public final FollowModeSelectView vsfViewFollowModeSelect;

  /**
   * Takes the root first and then one argument per field, in the same order as the field
   * declarations. Many neighbouring parameters share a type, such as runs of ImageView and
   * TextView, so the compiler cannot catch two same-typed arguments swapped in bind's call. No
   * argument is checked here; non-null values come only from bind's checks.
   */
  private H717vsFragmentBinding(@NonNull PercentFrameLayout rootView,
      @NonNull AppCompatTextView HNAValue, @NonNull AppCompatTextView HSNAValue,
      @NonNull PercentLinearLayout LatLonshowLay, @NonNull PercentLinearLayout SlidingDrawerRight,
      @NonNull AppCompatTextView VSNAValue, @NonNull PercentLinearLayout airBackBtn,
      @NonNull RelativeLayout airConnectBtn, @NonNull AppCompatTextView airConnectionStatus,
      @NonNull FrameLayout airConnectionStatusFra, @NonNull AppCompatTextView airGPSSignal,
      @NonNull ImageView airGPSSignalImage, @NonNull AppCompatTextView airNameText,
      @NonNull ImageView airPicSingal, @NonNull ImageView airTitleRemoteSignalSignal,
      @NonNull LinearLayout attitudeTestLay, @NonNull PercentLinearLayout batteryBtn,
      @NonNull AppCompatTextView batteryV, @NonNull ImageView bottom1,
      @NonNull TextView bottom1Text, @NonNull ImageView bottom2, @NonNull TextView bottom2Text,
      @NonNull ImageView bottom3, @NonNull TextView bottom3Text, @NonNull ImageView bottom4,
      @NonNull TextView bottom4Text, @NonNull ImageView bottom5, @NonNull TextView bottom5Text,
      @NonNull RelativeLayout bottomLay1, @NonNull RelativeLayout bottomLay2,
      @NonNull RelativeLayout bottomLay3, @NonNull RelativeLayout bottomLay4,
      @NonNull RelativeLayout bottomLay5, @NonNull ImageView bzFasterOp,
      @NonNull ProgressBar bzFasterProgress, @NonNull PercentRelativeLayout bzFasterRoot,
      @NonNull ConstraintLayout bzLayout, @NonNull ImageView camType,
      @NonNull ImageView cameraDown, @NonNull PercentLinearLayout cameraLeftTools,
      @NonNull ImageView cameraParameters, @NonNull ImageView cameraPhotosOrVideo,
      @NonNull FrameLayout cameraSettingFrag, @NonNull View cameraSettingUnClick,
      @NonNull TextView cameraShutter, @NonNull ImageView cameraUp, @NonNull TextView cameraZoom,
      @NonNull ImageView cancelFocus, @NonNull PercentRelativeLayout cav,
      @NonNull RelativeLayout centerFocusLay, @NonNull TextView centerLock,
      @NonNull PercentRelativeLayout container, @NonNull PercentFrameLayout contextLay,
      @NonNull FrameLayout debugFrag, @NonNull PercentFrameLayout delayCamLay,
      @NonNull RelativeLayout detetionTest, @NonNull ImageView focusCenter,
      @NonNull RelativeLayout focusLay, @NonNull ImageView focusTouch,
      @NonNull PercentLinearLayout fragmentOptionHeadView,
      @NonNull PercentLinearLayout h501mOptionLeftFragment, @NonNull ImageView alretraBatteryImg,
      @NonNull AppCompatTextView alretraBatteryLevel, @NonNull AppCompatTextView alretraCameraRecTime,
      @NonNull ImageView alretraMenuRockerBtnOpen, @NonNull PercentRelativeLayout alretraModeLayout,
      @NonNull PercentLinearLayout alretraPhotoLay, @NonNull ImageView alretraPicSingalImg,
      @NonNull AppCompatTextView alretraPitch, @NonNull PercentLinearLayout alretraRecTimeLay,
      @NonNull ImageView alretraRemoteSignalImg, @NonNull AppCompatTextView alretraRockerAileron,
      @NonNull AppCompatTextView alretraRockerElevator, @NonNull AppCompatTextView alretraRockerRudder,
      @NonNull AppCompatTextView alretraRockerThrottle, @NonNull AppCompatTextView alretraRoll,
      @NonNull AppCompatTextView alretraTopAirLatLon, @NonNull AppCompatTextView alretraTopRockerLatLon,
      @NonNull AppCompatTextView alretraYaw, @NonNull ImageView alretraZinoGridLine,
      @NonNull ImageView imgPTZAngle, @NonNull ImageView imgPTZAngleBg,
      @NonNull ImageView imgScreenSwitching, @NonNull ImageView leftIsUnLock,
      @NonNull LinearLayout llPTZAngle, @NonNull ImageView lockRes,
      @NonNull AppCompatTextView masterLensTip, @NonNull PercentLinearLayout modeCloseLay,
      @NonNull PercentFrameLayout modeDialogView, @NonNull ImageView modeRunning,
      @NonNull PercentLinearLayout modeRunningLay, @NonNull LinearLayout noitceLayout,
      @NonNull NotifyView notifyLayout, @NonNull PercentFrameLayout originalityLay,
      @NonNull PercentFrameLayout otherLay, @NonNull ImageView remoteIcon,
      @NonNull PercentLinearLayout remoteLay, @NonNull PercentLinearLayout rockLay,
      @NonNull PercentFrameLayout rootView2, @NonNull MapScaleView scaleView,
      @NonNull TextView setCameraBall, @NonNull ImageView setCameraBg,
      @NonNull PercentRelativeLayout setCameraFocal, @NonNull RelativeLayout setCameraFocalLay,
      @NonNull ImageView setCameraRightBall, @NonNull ImageView setCameraRightBg,
      @NonNull RelativeLayout setCameraRightLay, @NonNull PercentRelativeLayout setCoundLay,
      @NonNull Button showLogInfo, @NonNull FrameLayout showLogInfoLay,
      @NonNull ImageView slideButtonLeft, @NonNull FrameLayout slidingDrawerContent,
      @NonNull TextView timerCamTime, @NonNull TextView timerCamera, @NonNull ImageView top1,
      @NonNull TextView top1Text, @NonNull ImageView top2, @NonNull TextView top2Text,
      @NonNull ImageView top3, @NonNull TextView top3Text, @NonNull ImageView top4,
      @NonNull TextView top4Text, @NonNull ImageView top5, @NonNull TextView top5Text,
      @NonNull ImageView topBackIcon, @NonNull PercentLinearLayout topBackLayout,
      @NonNull RelativeLayout topLay1, @NonNull RelativeLayout topLay2,
      @NonNull RelativeLayout topLay3, @NonNull RelativeLayout topLay4,
      @NonNull RelativeLayout topLay5, @NonNull PercentLinearLayout topOne,
      @NonNull ImageView topRotateIcon, @NonNull PercentLinearLayout topRotateLayout,
      @NonNull PercentLinearLayout topThree, @NonNull PercentLinearLayout topTwo,
      @NonNull RelativeLayout touchFocusLay, @NonNull AppCompatTextView tvPTZAngle,
      @NonNull CreativityDrawView vsfCreativityDrawView,
      @NonNull FingerDrawViewV2 vsfFingerDrawView,
      @NonNull FollowModeSelectView vsfViewFollowModeSelect) {
    // The parameter named rootView goes to the private rootView_ read by getRoot. The parameter
    // rootView2 feeds the public rootView field further down.
    this.rootView_ = rootView;
    this.HNAValue = HNAValue;
    this.HSNAValue = HSNAValue;
    this.LatLonshowLay = LatLonshowLay;
    this.SlidingDrawerRight = SlidingDrawerRight;
    this.VSNAValue = VSNAValue;
    this.airBackBtn = airBackBtn;
    this.airConnectBtn = airConnectBtn;
    this.airConnectionStatus = airConnectionStatus;
    this.airConnectionStatusFra = airConnectionStatusFra;
    this.airGPSSignal = airGPSSignal;
    this.airGPSSignalImage = airGPSSignalImage;
    this.airNameText = airNameText;
    this.airPicSingal = airPicSingal;
    this.airTitleRemoteSignalSignal = airTitleRemoteSignalSignal;
    this.attitudeTestLay = attitudeTestLay;
    this.batteryBtn = batteryBtn;
    this.batteryV = batteryV;
    this.bottom1 = bottom1;
    this.bottom1Text = bottom1Text;
    this.bottom2 = bottom2;
    this.bottom2Text = bottom2Text;
    this.bottom3 = bottom3;
    this.bottom3Text = bottom3Text;
    this.bottom4 = bottom4;
    this.bottom4Text = bottom4Text;
    this.bottom5 = bottom5;
    this.bottom5Text = bottom5Text;
    this.bottomLay1 = bottomLay1;
    this.bottomLay2 = bottomLay2;
    this.bottomLay3 = bottomLay3;
    this.bottomLay4 = bottomLay4;
    this.bottomLay5 = bottomLay5;
    this.bzFasterOp = bzFasterOp;
    this.bzFasterProgress = bzFasterProgress;
    this.bzFasterRoot = bzFasterRoot;
    this.bzLayout = bzLayout;
    this.camType = camType;
    this.cameraDown = cameraDown;
    this.cameraLeftTools = cameraLeftTools;
    this.cameraParameters = cameraParameters;
    this.cameraPhotosOrVideo = cameraPhotosOrVideo;
    this.cameraSettingFrag = cameraSettingFrag;
    this.cameraSettingUnClick = cameraSettingUnClick;
    this.cameraShutter = cameraShutter;
    this.cameraUp = cameraUp;
    this.cameraZoom = cameraZoom;
    this.cancelFocus = cancelFocus;
    this.cav = cav;
    this.centerFocusLay = centerFocusLay;
    this.centerLock = centerLock;
    this.container = container;
    this.contextLay = contextLay;
    this.debugFrag = debugFrag;
    this.delayCamLay = delayCamLay;
    this.detetionTest = detetionTest;
    this.focusCenter = focusCenter;
    this.focusLay = focusLay;
    this.focusTouch = focusTouch;
    this.fragmentOptionHeadView = fragmentOptionHeadView;
    this.h501mOptionLeftFragment = h501mOptionLeftFragment;
    this.alretraBatteryImg = alretraBatteryImg;
    this.alretraBatteryLevel = alretraBatteryLevel;
    this.alretraCameraRecTime = alretraCameraRecTime;
    this.alretraMenuRockerBtnOpen = alretraMenuRockerBtnOpen;
    this.alretraModeLayout = alretraModeLayout;
    this.alretraPhotoLay = alretraPhotoLay;
    this.alretraPicSingalImg = alretraPicSingalImg;
    this.alretraPitch = alretraPitch;
    this.alretraRecTimeLay = alretraRecTimeLay;
    this.alretraRemoteSignalImg = alretraRemoteSignalImg;
    this.alretraRockerAileron = alretraRockerAileron;
    this.alretraRockerElevator = alretraRockerElevator;
    this.alretraRockerRudder = alretraRockerRudder;
    this.alretraRockerThrottle = alretraRockerThrottle;
    this.alretraRoll = alretraRoll;
    this.alretraTopAirLatLon = alretraTopAirLatLon;
    this.alretraTopRockerLatLon = alretraTopRockerLatLon;
    this.alretraYaw = alretraYaw;
    this.alretraZinoGridLine = alretraZinoGridLine;
    this.imgPTZAngle = imgPTZAngle;
    this.imgPTZAngleBg = imgPTZAngleBg;
    this.imgScreenSwitching = imgScreenSwitching;
    this.leftIsUnLock = leftIsUnLock;
    this.llPTZAngle = llPTZAngle;
    this.lockRes = lockRes;
    this.masterLensTip = masterLensTip;
    this.modeCloseLay = modeCloseLay;
    this.modeDialogView = modeDialogView;
    this.modeRunning = modeRunning;
    this.modeRunningLay = modeRunningLay;
    this.noitceLayout = noitceLayout;
    this.notifyLayout = notifyLayout;
    this.originalityLay = originalityLay;
    this.otherLay = otherLay;
    this.remoteIcon = remoteIcon;
    this.remoteLay = remoteLay;
    this.rockLay = rockLay;
    // The public rootView field takes rootView2, not the parameter rootView. For any instance from
    // bind both arguments are the same object, so the two fields agree.
    this.rootView = rootView2;
    this.scaleView = scaleView;
    this.setCameraBall = setCameraBall;
    this.setCameraBg = setCameraBg;
    this.setCameraFocal = setCameraFocal;
    this.setCameraFocalLay = setCameraFocalLay;
    this.setCameraRightBall = setCameraRightBall;
    this.setCameraRightBg = setCameraRightBg;
    this.setCameraRightLay = setCameraRightLay;
    this.setCoundLay = setCoundLay;
    this.showLogInfo = showLogInfo;
    this.showLogInfoLay = showLogInfoLay;
    this.slideButtonLeft = slideButtonLeft;
    this.slidingDrawerContent = slidingDrawerContent;
    this.timerCamTime = timerCamTime;
    this.timerCamera = timerCamera;
    this.top1 = top1;
    this.top1Text = top1Text;
    this.top2 = top2;
    this.top2Text = top2Text;
    this.top3 = top3;
    this.top3Text = top3Text;
    this.top4 = top4;
    this.top4Text = top4Text;
    this.top5 = top5;
    this.top5Text = top5Text;
    this.topBackIcon = topBackIcon;
    this.topBackLayout = topBackLayout;
    this.topLay1 = topLay1;
    this.topLay2 = topLay2;
    this.topLay3 = topLay3;
    this.topLay4 = topLay4;
    this.topLay5 = topLay5;
    this.topOne = topOne;
    this.topRotateIcon = topRotateIcon;
    this.topRotateLayout = topRotateLayout;
    this.topThree = topThree;
    this.topTwo = topTwo;
    this.touchFocusLay = touchFocusLay;
    this.tvPTZAngle = tvPTZAngle;
    this.vsfCreativityDrawView = vsfCreativityDrawView;
    this.vsfFingerDrawView = vsfFingerDrawView;
    this.vsfViewFollowModeSelect = vsfViewFollowModeSelect;
  }

  /**
   * Narrows the return type to PercentFrameLayout, so callers get the layout class without
   * casting. The value is the exact view bind received.
   */
  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater builds no LayoutParams
   * for the root from a container, and the returned tree is left unattached.
   */
  @NonNull
  public static H717vsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static H717vsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater create layout params for the root that fit the parent's
    // class. The flag is always false here because inflate with true returns the parent rather
    // than the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.h717vs_fragment, parent, false);
    // Attaching happens before bind. If an id is missing, the exception is thrown after the root
    // has already been added to parent, and nothing here removes it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Either returns a fully populated binding or throws from bind. No partial binding is ever
    // returned to the caller.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a PercentFrameLayout and which contains every id below, whether
   * inflated here or elsewhere. Lookups stop at the first failure, so the error always names the
   * earliest missing id in this order. Example: with bottom3 absent but all earlier ids present,
   * lookup 22 returns null, id still equals R.id.bottom3, and the message names bottom3 even if
   * later ids are missing too.
   */
  @NonNull
  public static H717vsFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break. Each lookup writes
    // id before searching, which keeps it pointing at the lookup that just failed.
    int id;
    // The labeled block works as a forward jump. Any break missingId skips the rest of the lookups
    // and the constructor call and lands on the throw after the block. The success path returns
    // from inside the block, so code after it runs only on failure.
    missingId: {
      id = R.id.HNAValue;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the local's declared type on assignment, so a match of the wrong class
      // throws ClassCastException here. If an id appears more than once, the field gets whichever
      // match the search reaches first.
      AppCompatTextView HNAValue = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this id. The break leaves id set to
      // R.id.HNAValue for the error message.
      if (HNAValue == null) {
        break missingId;
      }

      id = R.id.HSNAValue;
      AppCompatTextView HSNAValue = ViewBindings.findChildViewById(rootView, id);
      if (HSNAValue == null) {
        break missingId;
      }

      id = R.id.LatLonshowLay;
      PercentLinearLayout LatLonshowLay = ViewBindings.findChildViewById(rootView, id);
      if (LatLonshowLay == null) {
        break missingId;
      }

      id = R.id.SlidingDrawerRight;
      PercentLinearLayout SlidingDrawerRight = ViewBindings.findChildViewById(rootView, id);
      if (SlidingDrawerRight == null) {
        break missingId;
      }

      id = R.id.VSNAValue;
      AppCompatTextView VSNAValue = ViewBindings.findChildViewById(rootView, id);
      if (VSNAValue == null) {
        break missingId;
      }

      id = R.id.airBackBtn;
      PercentLinearLayout airBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (airBackBtn == null) {
        break missingId;
      }

      id = R.id.airConnectBtn;
      RelativeLayout airConnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (airConnectBtn == null) {
        break missingId;
      }

      id = R.id.airConnectionStatus;
      AppCompatTextView airConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConnectionStatus == null) {
        break missingId;
      }

      id = R.id.airConnectionStatusFra;
      FrameLayout airConnectionStatusFra = ViewBindings.findChildViewById(rootView, id);
      if (airConnectionStatusFra == null) {
        break missingId;
      }

      id = R.id.airGPSSignal;
      AppCompatTextView airGPSSignal = ViewBindings.findChildViewById(rootView, id);
      if (airGPSSignal == null) {
        break missingId;
      }

      id = R.id.airGPSSignalImage;
      ImageView airGPSSignalImage = ViewBindings.findChildViewById(rootView, id);
      if (airGPSSignalImage == null) {
        break missingId;
      }

      id = R.id.airNameText;
      AppCompatTextView airNameText = ViewBindings.findChildViewById(rootView, id);
      if (airNameText == null) {
        break missingId;
      }

      id = R.id.airPicSingal;
      ImageView airPicSingal = ViewBindings.findChildViewById(rootView, id);
      if (airPicSingal == null) {
        break missingId;
      }

      id = R.id.airTitleRemoteSignalSignal;
      ImageView airTitleRemoteSignalSignal = ViewBindings.findChildViewById(rootView, id);
      if (airTitleRemoteSignalSignal == null) {
        break missingId;
      }

      id = R.id.attitudeTestLay;
      LinearLayout attitudeTestLay = ViewBindings.findChildViewById(rootView, id);
      if (attitudeTestLay == null) {
        break missingId;
      }

      id = R.id.batteryBtn;
      PercentLinearLayout batteryBtn = ViewBindings.findChildViewById(rootView, id);
      if (batteryBtn == null) {
        break missingId;
      }

      id = R.id.batteryV;
      AppCompatTextView batteryV = ViewBindings.findChildViewById(rootView, id);
      if (batteryV == null) {
        break missingId;
      }

      id = R.id.bottom1;
      ImageView bottom1 = ViewBindings.findChildViewById(rootView, id);
      if (bottom1 == null) {
        break missingId;
      }

      id = R.id.bottom1Text;
      TextView bottom1Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom1Text == null) {
        break missingId;
      }

      id = R.id.bottom2;
      ImageView bottom2 = ViewBindings.findChildViewById(rootView, id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.bottom2Text;
      TextView bottom2Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom2Text == null) {
        break missingId;
      }

      id = R.id.bottom3;
      ImageView bottom3 = ViewBindings.findChildViewById(rootView, id);
      if (bottom3 == null) {
        break missingId;
      }

      id = R.id.bottom3Text;
      TextView bottom3Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom3Text == null) {
        break missingId;
      }

      id = R.id.bottom4;
      ImageView bottom4 = ViewBindings.findChildViewById(rootView, id);
      if (bottom4 == null) {
        break missingId;
      }

      id = R.id.bottom4Text;
      TextView bottom4Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom4Text == null) {
        break missingId;
      }

      id = R.id.bottom5;
      ImageView bottom5 = ViewBindings.findChildViewById(rootView, id);
      if (bottom5 == null) {
        break missingId;
      }

      id = R.id.bottom5Text;
      TextView bottom5Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom5Text == null) {
        break missingId;
      }

      id = R.id.bottomLay1;
      RelativeLayout bottomLay1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay1 == null) {
        break missingId;
      }

      id = R.id.bottomLay2;
      RelativeLayout bottomLay2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay2 == null) {
        break missingId;
      }

      id = R.id.bottomLay3;
      RelativeLayout bottomLay3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay3 == null) {
        break missingId;
      }

      id = R.id.bottomLay4;
      RelativeLayout bottomLay4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay4 == null) {
        break missingId;
      }

      id = R.id.bottomLay5;
      RelativeLayout bottomLay5 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay5 == null) {
        break missingId;
      }

      id = R.id.bzFasterOp;
      ImageView bzFasterOp = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterOp == null) {
        break missingId;
      }

      id = R.id.bzFasterProgress;
      ProgressBar bzFasterProgress = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterProgress == null) {
        break missingId;
      }

      id = R.id.bzFasterRoot;
      PercentRelativeLayout bzFasterRoot = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterRoot == null) {
        break missingId;
      }

      id = R.id.bzLayout;
      ConstraintLayout bzLayout = ViewBindings.findChildViewById(rootView, id);
      if (bzLayout == null) {
        break missingId;
      }

      id = R.id.camType;
      ImageView camType = ViewBindings.findChildViewById(rootView, id);
      if (camType == null) {
        break missingId;
      }

      id = R.id.cameraDown;
      ImageView cameraDown = ViewBindings.findChildViewById(rootView, id);
      if (cameraDown == null) {
        break missingId;
      }

      id = R.id.cameraLeftTools;
      PercentLinearLayout cameraLeftTools = ViewBindings.findChildViewById(rootView, id);
      if (cameraLeftTools == null) {
        break missingId;
      }

      id = R.id.cameraParameters;
      ImageView cameraParameters = ViewBindings.findChildViewById(rootView, id);
      if (cameraParameters == null) {
        break missingId;
      }

      id = R.id.cameraPhotosOrVideo;
      ImageView cameraPhotosOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (cameraPhotosOrVideo == null) {
        break missingId;
      }

      id = R.id.cameraSettingFrag;
      FrameLayout cameraSettingFrag = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingFrag == null) {
        break missingId;
      }

      id = R.id.cameraSettingUnClick;
      View cameraSettingUnClick = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingUnClick == null) {
        break missingId;
      }

      id = R.id.cameraShutter;
      TextView cameraShutter = ViewBindings.findChildViewById(rootView, id);
      if (cameraShutter == null) {
        break missingId;
      }

      id = R.id.cameraUp;
      ImageView cameraUp = ViewBindings.findChildViewById(rootView, id);
      if (cameraUp == null) {
        break missingId;
      }

      id = R.id.cameraZoom;
      TextView cameraZoom = ViewBindings.findChildViewById(rootView, id);
      if (cameraZoom == null) {
        break missingId;
      }

      id = R.id.cancelFocus;
      ImageView cancelFocus = ViewBindings.findChildViewById(rootView, id);
      if (cancelFocus == null) {
        break missingId;
      }

      id = R.id.cav;
      PercentRelativeLayout cav = ViewBindings.findChildViewById(rootView, id);
      if (cav == null) {
        break missingId;
      }

      id = R.id.centerFocusLay;
      RelativeLayout centerFocusLay = ViewBindings.findChildViewById(rootView, id);
      if (centerFocusLay == null) {
        break missingId;
      }

      id = R.id.centerLock;
      TextView centerLock = ViewBindings.findChildViewById(rootView, id);
      if (centerLock == null) {
        break missingId;
      }

      id = R.id.container;
      PercentRelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contextLay;
      PercentFrameLayout contextLay = ViewBindings.findChildViewById(rootView, id);
      if (contextLay == null) {
        break missingId;
      }

      id = R.id.debugFrag;
      FrameLayout debugFrag = ViewBindings.findChildViewById(rootView, id);
      if (debugFrag == null) {
        break missingId;
      }

      id = R.id.delayCamLay;
      PercentFrameLayout delayCamLay = ViewBindings.findChildViewById(rootView, id);
      if (delayCamLay == null) {
        break missingId;
      }

      id = R.id.detetionTest;
      RelativeLayout detetionTest = ViewBindings.findChildViewById(rootView, id);
      if (detetionTest == null) {
        break missingId;
      }

      id = R.id.focusCenter;
      ImageView focusCenter = ViewBindings.findChildViewById(rootView, id);
      if (focusCenter == null) {
        break missingId;
      }

      id = R.id.focusLay;
      RelativeLayout focusLay = ViewBindings.findChildViewById(rootView, id);
      if (focusLay == null) {
        break missingId;
      }

      id = R.id.focusTouch;
      ImageView focusTouch = ViewBindings.findChildViewById(rootView, id);
      if (focusTouch == null) {
        break missingId;
      }

      id = R.id.fragmentOptionHeadView;
      PercentLinearLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOptionHeadView == null) {
        break missingId;
      }

      id = R.id.h501mOptionLeftFragment;
      PercentLinearLayout h501mOptionLeftFragment = ViewBindings.findChildViewById(rootView, id);
      if (h501mOptionLeftFragment == null) {
        break missingId;
      }

      id = R.id.alretraBatteryImg;
      ImageView alretraBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraBatteryImg == null) {
        break missingId;
      }

      id = R.id.alretraBatteryLevel;
      AppCompatTextView alretraBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (alretraBatteryLevel == null) {
        break missingId;
      }

      id = R.id.alretraCameraRecTime;
      AppCompatTextView alretraCameraRecTime = ViewBindings.findChildViewById(rootView, id);
      if (alretraCameraRecTime == null) {
        break missingId;
      }

      id = R.id.alretraMenuRockerBtnOpen;
      ImageView alretraMenuRockerBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (alretraMenuRockerBtnOpen == null) {
        break missingId;
      }

      id = R.id.alretraModeLayout;
      PercentRelativeLayout alretraModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (alretraModeLayout == null) {
        break missingId;
      }

      id = R.id.alretraPhotoLay;
      PercentLinearLayout alretraPhotoLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraPhotoLay == null) {
        break missingId;
      }

      id = R.id.alretraPicSingalImg;
      ImageView alretraPicSingalImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraPicSingalImg == null) {
        break missingId;
      }

      id = R.id.alretraPitch;
      AppCompatTextView alretraPitch = ViewBindings.findChildViewById(rootView, id);
      if (alretraPitch == null) {
        break missingId;
      }

      id = R.id.alretraRecTimeLay;
      PercentLinearLayout alretraRecTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecTimeLay == null) {
        break missingId;
      }

      id = R.id.alretraRemoteSignalImg;
      ImageView alretraRemoteSignalImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraRemoteSignalImg == null) {
        break missingId;
      }

      id = R.id.alretraRockerAileron;
      AppCompatTextView alretraRockerAileron = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerAileron == null) {
        break missingId;
      }

      id = R.id.alretraRockerElevator;
      AppCompatTextView alretraRockerElevator = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerElevator == null) {
        break missingId;
      }

      id = R.id.alretraRockerRudder;
      AppCompatTextView alretraRockerRudder = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerRudder == null) {
        break missingId;
      }

      id = R.id.alretraRockerThrottle;
      AppCompatTextView alretraRockerThrottle = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerThrottle == null) {
        break missingId;
      }

      id = R.id.alretraRoll;
      AppCompatTextView alretraRoll = ViewBindings.findChildViewById(rootView, id);
      if (alretraRoll == null) {
        break missingId;
      }

      id = R.id.alretraTopAirLatLon;
      AppCompatTextView alretraTopAirLatLon = ViewBindings.findChildViewById(rootView, id);
      if (alretraTopAirLatLon == null) {
        break missingId;
      }

      id = R.id.alretraTopRockerLatLon;
      AppCompatTextView alretraTopRockerLatLon = ViewBindings.findChildViewById(rootView, id);
      if (alretraTopRockerLatLon == null) {
        break missingId;
      }

      id = R.id.alretraYaw;
      AppCompatTextView alretraYaw = ViewBindings.findChildViewById(rootView, id);
      if (alretraYaw == null) {
        break missingId;
      }

      id = R.id.alretraZinoGridLine;
      ImageView alretraZinoGridLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraZinoGridLine == null) {
        break missingId;
      }

      id = R.id.imgPTZAngle;
      ImageView imgPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (imgPTZAngle == null) {
        break missingId;
      }

      id = R.id.imgPTZAngleBg;
      ImageView imgPTZAngleBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPTZAngleBg == null) {
        break missingId;
      }

      id = R.id.imgScreenSwitching;
      ImageView imgScreenSwitching = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenSwitching == null) {
        break missingId;
      }

      id = R.id.leftIsUnLock;
      ImageView leftIsUnLock = ViewBindings.findChildViewById(rootView, id);
      if (leftIsUnLock == null) {
        break missingId;
      }

      id = R.id.llPTZAngle;
      LinearLayout llPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (llPTZAngle == null) {
        break missingId;
      }

      id = R.id.lockRes;
      ImageView lockRes = ViewBindings.findChildViewById(rootView, id);
      if (lockRes == null) {
        break missingId;
      }

      id = R.id.masterLensTip;
      AppCompatTextView masterLensTip = ViewBindings.findChildViewById(rootView, id);
      if (masterLensTip == null) {
        break missingId;
      }

      id = R.id.modeCloseLay;
      PercentLinearLayout modeCloseLay = ViewBindings.findChildViewById(rootView, id);
      if (modeCloseLay == null) {
        break missingId;
      }

      id = R.id.modeDialogView;
      PercentFrameLayout modeDialogView = ViewBindings.findChildViewById(rootView, id);
      if (modeDialogView == null) {
        break missingId;
      }

      id = R.id.modeRunning;
      ImageView modeRunning = ViewBindings.findChildViewById(rootView, id);
      if (modeRunning == null) {
        break missingId;
      }

      id = R.id.modeRunningLay;
      PercentLinearLayout modeRunningLay = ViewBindings.findChildViewById(rootView, id);
      if (modeRunningLay == null) {
        break missingId;
      }

      id = R.id.noitceLayout;
      LinearLayout noitceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noitceLayout == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      NotifyView notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.originalityLay;
      PercentFrameLayout originalityLay = ViewBindings.findChildViewById(rootView, id);
      if (originalityLay == null) {
        break missingId;
      }

      id = R.id.otherLay;
      PercentFrameLayout otherLay = ViewBindings.findChildViewById(rootView, id);
      if (otherLay == null) {
        break missingId;
      }

      id = R.id.remoteIcon;
      ImageView remoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (remoteIcon == null) {
        break missingId;
      }

      id = R.id.remoteLay;
      PercentLinearLayout remoteLay = ViewBindings.findChildViewById(rootView, id);
      if (remoteLay == null) {
        break missingId;
      }

      id = R.id.rockLay;
      PercentLinearLayout rockLay = ViewBindings.findChildViewById(rootView, id);
      if (rockLay == null) {
        break missingId;
      }

      // The root is cast at this point in the sequence, between the rockLay and scaleView lookups.
      // A root that is not a PercentFrameLayout therefore throws ClassCastException only after
      // every earlier lookup has passed, and a missing earlier id is reported first.
      PercentFrameLayout rootView2 = (PercentFrameLayout) rootView;

      id = R.id.scaleView;
      MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.setCameraBall;
      TextView setCameraBall = ViewBindings.findChildViewById(rootView, id);
      if (setCameraBall == null) {
        break missingId;
      }

      id = R.id.setCameraBg;
      ImageView setCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (setCameraBg == null) {
        break missingId;
      }

      id = R.id.setCameraFocal;
      PercentRelativeLayout setCameraFocal = ViewBindings.findChildViewById(rootView, id);
      if (setCameraFocal == null) {
        break missingId;
      }

      id = R.id.setCameraFocalLay;
      RelativeLayout setCameraFocalLay = ViewBindings.findChildViewById(rootView, id);
      if (setCameraFocalLay == null) {
        break missingId;
      }

      id = R.id.setCameraRightBall;
      ImageView setCameraRightBall = ViewBindings.findChildViewById(rootView, id);
      if (setCameraRightBall == null) {
        break missingId;
      }

      id = R.id.setCameraRightBg;
      ImageView setCameraRightBg = ViewBindings.findChildViewById(rootView, id);
      if (setCameraRightBg == null) {
        break missingId;
      }

      id = R.id.setCameraRightLay;
      RelativeLayout setCameraRightLay = ViewBindings.findChildViewById(rootView, id);
      if (setCameraRightLay == null) {
        break missingId;
      }

      id = R.id.setCoundLay;
      PercentRelativeLayout setCoundLay = ViewBindings.findChildViewById(rootView, id);
      if (setCoundLay == null) {
        break missingId;
      }

      id = R.id.showLogInfo;
      Button showLogInfo = ViewBindings.findChildViewById(rootView, id);
      if (showLogInfo == null) {
        break missingId;
      }

      id = R.id.showLogInfoLay;
      FrameLayout showLogInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (showLogInfoLay == null) {
        break missingId;
      }

      id = R.id.slideButtonLeft;
      ImageView slideButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (slideButtonLeft == null) {
        break missingId;
      }

      // This is the one lookup whose R.id name, sliding_drawer_content, does not match its local
      // and field name.
      id = R.id.sliding_drawer_content;
      FrameLayout slidingDrawerContent = ViewBindings.findChildViewById(rootView, id);
      if (slidingDrawerContent == null) {
        break missingId;
      }

      id = R.id.timerCamTime;
      TextView timerCamTime = ViewBindings.findChildViewById(rootView, id);
      if (timerCamTime == null) {
        break missingId;
      }

      id = R.id.timerCamera;
      TextView timerCamera = ViewBindings.findChildViewById(rootView, id);
      if (timerCamera == null) {
        break missingId;
      }

      id = R.id.top1;
      ImageView top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.top1Text;
      TextView top1Text = ViewBindings.findChildViewById(rootView, id);
      if (top1Text == null) {
        break missingId;
      }

      id = R.id.top2;
      ImageView top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.top2Text;
      TextView top2Text = ViewBindings.findChildViewById(rootView, id);
      if (top2Text == null) {
        break missingId;
      }

      id = R.id.top3;
      ImageView top3 = ViewBindings.findChildViewById(rootView, id);
      if (top3 == null) {
        break missingId;
      }

      id = R.id.top3Text;
      TextView top3Text = ViewBindings.findChildViewById(rootView, id);
      if (top3Text == null) {
        break missingId;
      }

      id = R.id.top4;
      ImageView top4 = ViewBindings.findChildViewById(rootView, id);
      if (top4 == null) {
        break missingId;
      }

      id = R.id.top4Text;
      TextView top4Text = ViewBindings.findChildViewById(rootView, id);
      if (top4Text == null) {
        break missingId;
      }

      id = R.id.top5;
      ImageView top5 = ViewBindings.findChildViewById(rootView, id);
      if (top5 == null) {
        break missingId;
      }

      id = R.id.top5Text;
      TextView top5Text = ViewBindings.findChildViewById(rootView, id);
      if (top5Text == null) {
        break missingId;
      }

      id = R.id.topBackIcon;
      ImageView topBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (topBackIcon == null) {
        break missingId;
      }

      id = R.id.topBackLayout;
      PercentLinearLayout topBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBackLayout == null) {
        break missingId;
      }

      id = R.id.topLay1;
      RelativeLayout topLay1 = ViewBindings.findChildViewById(rootView, id);
      if (topLay1 == null) {
        break missingId;
      }

      id = R.id.topLay2;
      RelativeLayout topLay2 = ViewBindings.findChildViewById(rootView, id);
      if (topLay2 == null) {
        break missingId;
      }

      id = R.id.topLay3;
      RelativeLayout topLay3 = ViewBindings.findChildViewById(rootView, id);
      if (topLay3 == null) {
        break missingId;
      }

      id = R.id.topLay4;
      RelativeLayout topLay4 = ViewBindings.findChildViewById(rootView, id);
      if (topLay4 == null) {
        break missingId;
      }

      id = R.id.topLay5;
      RelativeLayout topLay5 = ViewBindings.findChildViewById(rootView, id);
      if (topLay5 == null) {
        break missingId;
      }

      id = R.id.topOne;
      PercentLinearLayout topOne = ViewBindings.findChildViewById(rootView, id);
      if (topOne == null) {
        break missingId;
      }

      id = R.id.topRotateIcon;
      ImageView topRotateIcon = ViewBindings.findChildViewById(rootView, id);
      if (topRotateIcon == null) {
        break missingId;
      }

      id = R.id.topRotateLayout;
      PercentLinearLayout topRotateLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRotateLayout == null) {
        break missingId;
      }

      id = R.id.topThree;
      PercentLinearLayout topThree = ViewBindings.findChildViewById(rootView, id);
      if (topThree == null) {
        break missingId;
      }

      id = R.id.topTwo;
      PercentLinearLayout topTwo = ViewBindings.findChildViewById(rootView, id);
      if (topTwo == null) {
        break missingId;
      }

      id = R.id.touchFocusLay;
      RelativeLayout touchFocusLay = ViewBindings.findChildViewById(rootView, id);
      if (touchFocusLay == null) {
        break missingId;
      }

      id = R.id.tvPTZAngle;
      AppCompatTextView tvPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTZAngle == null) {
        break missingId;
      }

      // Same typed-assignment rule as every other lookup. A CreativityDrawView id bound to some
      // other class fails with ClassCastException, not with the missing-id exception.
      id = R.id.vsfCreativityDrawView;
      CreativityDrawView vsfCreativityDrawView = ViewBindings.findChildViewById(rootView, id);
      if (vsfCreativityDrawView == null) {
        break missingId;
      }

      id = R.id.vsfFingerDrawView;
      FingerDrawViewV2 vsfFingerDrawView = ViewBindings.findChildViewById(rootView, id);
      if (vsfFingerDrawView == null) {
        break missingId;
      }

      id = R.id.vsfViewFollowModeSelect;
      FollowModeSelectView vsfViewFollowModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (vsfViewFollowModeSelect == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null. The root is cast again for the first
      // argument, and rootView2, the same object, fills the rootView slot. The argument order must
      // match the constructor's parameters one for one.
      return new H717vsFragmentBinding((PercentFrameLayout) rootView, HNAValue, HSNAValue,
          LatLonshowLay, SlidingDrawerRight, VSNAValue, airBackBtn, airConnectBtn,
          airConnectionStatus, airConnectionStatusFra, airGPSSignal, airGPSSignalImage, airNameText,
          airPicSingal, airTitleRemoteSignalSignal, attitudeTestLay, batteryBtn, batteryV, bottom1,
          bottom1Text, bottom2, bottom2Text, bottom3, bottom3Text, bottom4, bottom4Text, bottom5,
          bottom5Text, bottomLay1, bottomLay2, bottomLay3, bottomLay4, bottomLay5, bzFasterOp,
          bzFasterProgress, bzFasterRoot, bzLayout, camType, cameraDown, cameraLeftTools,
          cameraParameters, cameraPhotosOrVideo, cameraSettingFrag, cameraSettingUnClick,
          cameraShutter, cameraUp, cameraZoom, cancelFocus, cav, centerFocusLay, centerLock,
          container, contextLay, debugFrag, delayCamLay, detetionTest, focusCenter, focusLay,
          focusTouch, fragmentOptionHeadView, h501mOptionLeftFragment, alretraBatteryImg,
          alretraBatteryLevel, alretraCameraRecTime, alretraMenuRockerBtnOpen, alretraModeLayout,
          alretraPhotoLay, alretraPicSingalImg, alretraPitch, alretraRecTimeLay, alretraRemoteSignalImg,
          alretraRockerAileron, alretraRockerElevator, alretraRockerRudder, alretraRockerThrottle,
          alretraRoll, alretraTopAirLatLon, alretraTopRockerLatLon, alretraYaw, alretraZinoGridLine,
          imgPTZAngle, imgPTZAngleBg, imgScreenSwitching, leftIsUnLock, llPTZAngle, lockRes,
          masterLensTip, modeCloseLay, modeDialogView, modeRunning, modeRunningLay, noitceLayout,
          notifyLayout, originalityLay, otherLay, remoteIcon, remoteLay, rockLay, rootView2,
          scaleView, setCameraBall, setCameraBg, setCameraFocal, setCameraFocalLay,
          setCameraRightBall, setCameraRightBg, setCameraRightLay, setCoundLay, showLogInfo,
          showLogInfoLay, slideButtonLeft, slidingDrawerContent, timerCamTime, timerCamera, top1,
          top1Text, top2, top2Text, top3, top3Text, top4, top4Text, top5, top5Text, topBackIcon,
          topBackLayout, topLay1, topLay2, topLay3, topLay4, topLay5, topOne, topRotateIcon,
          topRotateLayout, topThree, topTwo, touchFocusLay, tvPTZAngle, vsfCreativityDrawView,
          vsfFingerDrawView, vsfViewFollowModeSelect);
    }
    // Reached only through break missingId. The String named missingId shares its name with the
    // label, which Java allows because labels have their own namespace. getResourceName returns
    // the full package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that resource name, so whoever
    // reads the exception can see which view was absent without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
