/*
 * Maps the views of the h717_activity layout onto typed final fields, so callers can reach them
 * without their own findViewById calls. Control runs one way: either inflate overload turns the
 * layout into a view tree and passes its root to bind. bind looks up each required child by its
 * R.id constant and stops at the first one it cannot find. Otherwise it hands every result to the
 * private constructor in a single call. Once built, an instance only holds references and never
 * looks views up again, so its fields point at whatever views were in the tree when bind ran.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkingControlView;
import com.briverel.hubsanlib.commonwidget.StrokeTextView;
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;
import com.alretra.drone.h717A.view.FollowModeSelectView;
import com.alretra.drone.alretraDrone.view.mapscaleview.MapScaleView;
import com.alretra.drone.alretraDrone.view.widgets.CreativityDrawView;
import com.alretra.drone.alretraDrone.view.widgets.DelayStatusView;
import com.alretra.drone.alretraDrone.view.widgets.FilletFrameLayout;
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawViewV2;
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView;
import com.alretra.drone.alretraDrone.view.widgets.NotifyView;
import com.alretra.drone.alretraDrone.view.widgets.RadarSuperView;
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView;
import com.alretra.drone.widgets.CircularProgressView;
import com.alretra.drone.widgets.VerticalSeekBar;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot. The
 * constructor is private, so instances come only from bind, either directly or by way of inflate.
 * Every field is final and is set exactly once there.
 */
public final class H717ActivityBinding implements ViewBinding {
  /**
   * The top-level view of the bound tree, returned by getRoot. bind fills it by casting the view
   * passed in, not by an id lookup, so the layout's top element has to be a PercentFrameLayout.
   */
  @NonNull
  private final PercentFrameLayout rootView_;

  @NonNull
  public final PercentFrameLayout AvoidanceVideoRoot;

  @NonNull
  public final PercentLinearLayout ClearTrajectoryRight;

  /**
   * Typed as the app's own VerticalSeekBar, so whatever sits under R.id.EVSeek must be that class
   * or a subclass. A view of any other class fails the cast in bind. EVSeekDef below is a separate
   * view with its own id and the same requirement.
   */
  @NonNull
  public final VerticalSeekBar EVSeek;

  @NonNull
  public final VerticalSeekBar EVSeekDef;

  @NonNull
  public final PercentLinearLayout SlidingDrawerRight;

  /**
   * Typed as AppCompatTextView rather than TextView. The cast in bind accepts that class or a
   * subclass only, so a plain TextView under this id would fail.
   */
  @NonNull
  public final AppCompatTextView airNameText;

  @NonNull
  public final FrameLayout avoidanceVideo;

  /**
   * Typed as plain View, so bind accepts any view class under this id and checks only that the id
   * is present. Only View members are available on it without a further cast.
   */
  @NonNull
  public final View avoidanceVideoBg;

  @NonNull
  public final FilletFrameLayout avoidanceVideoLay;

  /**
   * Typed as ImageView, not Button, so only ImageView and View members are available. The same
   * holds for btnSetHWChennel below, which is a TextView.
   */
  @NonNull
  public final ImageView btnClearTrajectory;

  @NonNull
  public final TextView btnSetHWChennel;

  /**
   * Unlike the other fields, this holds a nested binding rather than a View. bind finds the
   * included view under R.id.bz_layout and wraps it with BizhangLayoutBinding.bind, so that
   * layout's own children are reached through this object.
   */
  @NonNull
  public final BizhangLayoutBinding bzLayout;

  @NonNull
  public final FilletFrameLayout cameraCircleLay;

  @NonNull
  public final FrameLayout cameraSettingFrag;

  @NonNull
  public final TextView cameraShutter;

  @NonNull
  public final TextView cameraZoom;

  @NonNull
  public final ImageView cancelFocus;

  @NonNull
  public final RelativeLayout centerFocusLay;

  @NonNull
  public final TextView centerLock;

  @NonNull
  public final PercentRelativeLayout container;

  @NonNull
  public final FrameLayout containerItemDetail;

  @NonNull
  public final PercentFrameLayout contextLay;

  @NonNull
  public final CircularProgressView cpvDelayCamProgress;

  @NonNull
  public final CreativityDrawView creativityDrawView;

  @NonNull
  public final FrameLayout debugFrag;

  @NonNull
  public final PercentFrameLayout delayCamLay;

  /**
   * delayShow and delayShowFullPic are both DelayStatusView but are looked up under separate ids.
   * They are therefore two distinct instances, and updating one does not touch the other.
   */
  @NonNull
  public final DelayStatusView delayShow;

  @NonNull
  public final DelayStatusView delayShowFullPic;

  @NonNull
  public final RelativeLayout detetionTest;

  /**
   * The only EditText among the fields. Its content changes as the user types, so read it at the
   * moment it is needed rather than copying it at bind time.
   */
  @NonNull
  public final EditText etHWChennel;

  @NonNull
  public final FingerDrawViewV2 fingerDrawView;

  /**
   * A chart view from the hellocharts library, held like any other child. bind only finds and
   * casts it and sets no axes or data on it.
   */
  @NonNull
  public final LineChartView flCalHistogramChart;

  @NonNull
  public final FrameLayout flCalHistogramRoot;

  @NonNull
  public final ImageView focusCenter;

  @NonNull
  public final RelativeLayout focusLay;

  @NonNull
  public final ImageView focusTouch;

  @NonNull
  public final FrameLayout fragmentOptionHeadView;

  @NonNull
  public final PercentFrameLayout globalCalibFrame;

  @NonNull
  public final ImageView globalLine;

  @NonNull
  public final FrameLayout h501mOptionHeadDataFragment;

  @NonNull
  public final FrameLayout h501mOptionLeftFragment;

  @NonNull
  public final FrameLayout h501mOptionRightFragment;

  @NonNull
  public final FrameLayout h501mOptionRightLocationshowFragment;

  /**
   * h717HScreen is a PercentFrameLayout while h717VScreen below is a plain FrameLayout. Code that
   * treats the two alike can rely only on members both types share.
   */
  @NonNull
  public final PercentFrameLayout h717HScreen;

  @NonNull
  public final FrameLayout h717VScreen;

  @NonNull
  public final FrameLayout hbsSwitchs;

  @NonNull
  public final FrameLayout alretra501FiveModeDialog;

  @NonNull
  public final TextView alretraCommTitle;

  @NonNull
  public final PercentRelativeLayout alretraDelayCamProgress;

  @NonNull
  public final PercentFrameLayout alretraFirstShowBg;

  @NonNull
  public final FrameLayout alretraPlayCamera;

  @NonNull
  public final PercentFrameLayout alretraWaypointDialogLay;

  @NonNull
  public final ImageView alretraZinoGridLine;

  @NonNull
  public final ImageView imgCalHistogramclose;

  @NonNull
  public final ImageView imgCloseView;

  @NonNull
  public final ImageView imgMaintenancePrompt;

  @NonNull
  public final ImageView imgPTZAngle;

  @NonNull
  public final ImageView imgPTZAngleBg;

  @NonNull
  public final ImageView ivAirGroundClearance;

  @NonNull
  public final ImageView ivHWSiliconTest;

  @NonNull
  public final LinearLayout llAirGroundClearance;

  @NonNull
  public final LinearLayout llHWSiliconTest;

  @NonNull
  public final LinearLayout llPTZAngle;

  @NonNull
  public final ImageView lockRes;

  @NonNull
  public final FilletFrameLayout mapview;

  @NonNull
  public final AppCompatTextView masterLensTip;

  @NonNull
  public final PercentFrameLayout modeDialogView;

  @NonNull
  public final LinearLayout noitceLayout;

  @NonNull
  public final NotifyView notifyLayout;

  @NonNull
  public final PercentFrameLayout originalityLay;

  @NonNull
  public final PercentFrameLayout otherLay;

  @NonNull
  public final ParkingControlView parkingLay;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final FilletFrameLayout radarAir;

  /**
   * radarBg is a RaderShowView and radarPlane a RadarSuperView: two different custom classes
   * despite the similar field names. Each must sit under its own id with exactly its expected
   * class.
   */
  @NonNull
  public final RaderShowView radarBg;

  @NonNull
  public final FilletFrameLayout radarButton;

  @NonNull
  public final ImageView radarChange;

  @NonNull
  public final ImageView radarChangeMap;

  @NonNull
  public final RadarSuperView radarPlane;

  @NonNull
  public final RelativeLayout rlCPV;

  @NonNull
  public final RelativeLayout rlCalHistogramRoot;

  /**
   * bind does no lookup for this field. It passes the root it cast from its argument into this
   * slot as well, so rootView and getRoot() return the same object.
   */
  @NonNull
  public final PercentFrameLayout rootView;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final H501mCloundControlView setCameraLay;

  /**
   * The only field typed as Button. Other fields named like buttons are TextView or ImageView, so
   * Button-specific code cannot assume those types.
   */
  @NonNull
  public final Button showLogInfo;

  @NonNull
  public final FrameLayout showLogInfoLay;

  @NonNull
  public final ImageView slideButtonLeft;

  @NonNull
  public final FrameLayout slidingDrawerContent;

  @NonNull
  public final PercentLinearLayout slidingDrawerContentRoot;

  @NonNull
  public final FilletFrameLayout switchCircleLay;

  @NonNull
  public final ImageView thumbnailChange;

  @NonNull
  public final ImageView thumbnailMapChange;

  @NonNull
  public final TextView timerCamera;

  @NonNull
  public final RelativeLayout touchFocusLay;

  /**
   * A StrokeTextView from the shared commonwidget library. The view under this id must be that
   * class or the cast in bind fails.
   */
  @NonNull
  public final StrokeTextView tvAirGroundClearance;

  @NonNull
  public final TextView tvDelayCamProgress;

  @NonNull
  public final TextView tvHWAirRSSI;

  @NonNull
  public final TextView tvHWAirRateLevel;

  @NonNull
  public final TextView tvHWCPUTemperature;

  @NonNull
  public final TextView tvHWChennel;

  @NonNull
  public final TextView tvHWRSSI;

  @NonNull
  public final TextView tvHWRateLevel;

  @NonNull
  public final TextView tvHWSiliconBitrate;

  @NonNull
  public final AppCompatTextView tvPTZAngle;

  @NonNull
  public final TextView tvRIDSN;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout useAirNameRoot;

  @NonNull
  public final ImageView videoBg;

  @NonNull
  public final FollowModeSelectView viewFollowModeSelect;

  @NonNull
  public final FrameLayout virtualRockerView;

  /**
   * Takes one argument per field in the order the fields are declared, and only copies them; it
   * does no lookups and no checks. Many neighbouring parameters share a type, such as runs of
   * TextView and ImageView, so swapping two of them in the call from bind would still compile and
   * would bind the wrong views. Any added view needs its parameter, its assignment and its
   * argument in bind kept at the same position.
   */
  private H717ActivityBinding(@NonNull PercentFrameLayout rootView_,
      @NonNull PercentFrameLayout AvoidanceVideoRoot,
      @NonNull PercentLinearLayout ClearTrajectoryRight, @NonNull VerticalSeekBar EVSeek,
      @NonNull VerticalSeekBar EVSeekDef, @NonNull PercentLinearLayout SlidingDrawerRight,
      @NonNull AppCompatTextView airNameText, @NonNull FrameLayout avoidanceVideo,
      @NonNull View avoidanceVideoBg, @NonNull FilletFrameLayout avoidanceVideoLay,
      @NonNull ImageView btnClearTrajectory, @NonNull TextView btnSetHWChennel,
      @NonNull BizhangLayoutBinding bzLayout, @NonNull FilletFrameLayout cameraCircleLay,
      @NonNull FrameLayout cameraSettingFrag, @NonNull TextView cameraShutter,
      @NonNull TextView cameraZoom, @NonNull ImageView cancelFocus,
      @NonNull RelativeLayout centerFocusLay, @NonNull TextView centerLock,
      @NonNull PercentRelativeLayout container, @NonNull FrameLayout containerItemDetail,
      @NonNull PercentFrameLayout contextLay, @NonNull CircularProgressView cpvDelayCamProgress,
      @NonNull CreativityDrawView creativityDrawView, @NonNull FrameLayout debugFrag,
      @NonNull PercentFrameLayout delayCamLay, @NonNull DelayStatusView delayShow,
      @NonNull DelayStatusView delayShowFullPic, @NonNull RelativeLayout detetionTest,
      @NonNull EditText etHWChennel, @NonNull FingerDrawViewV2 fingerDrawView,
      @NonNull LineChartView flCalHistogramChart, @NonNull FrameLayout flCalHistogramRoot,
      @NonNull ImageView focusCenter, @NonNull RelativeLayout focusLay,
      @NonNull ImageView focusTouch, @NonNull FrameLayout fragmentOptionHeadView,
      @NonNull PercentFrameLayout globalCalibFrame, @NonNull ImageView globalLine,
      @NonNull FrameLayout h501mOptionHeadDataFragment,
      @NonNull FrameLayout h501mOptionLeftFragment,
      @NonNull FrameLayout h501mOptionRightFragment,
      @NonNull FrameLayout h501mOptionRightLocationshowFragment,
      @NonNull PercentFrameLayout h717HScreen, @NonNull FrameLayout h717VScreen,
      @NonNull FrameLayout hbsSwitchs, @NonNull FrameLayout alretra501FiveModeDialog,
      @NonNull TextView alretraCommTitle,
      @NonNull PercentRelativeLayout alretraDelayCamProgress,
      @NonNull PercentFrameLayout alretraFirstShowBg, @NonNull FrameLayout alretraPlayCamera,
      @NonNull PercentFrameLayout alretraWaypointDialogLay,
      @NonNull ImageView alretraZinoGridLine, @NonNull ImageView imgCalHistogramclose,
      @NonNull ImageView imgCloseView, @NonNull ImageView imgMaintenancePrompt,
      @NonNull ImageView imgPTZAngle, @NonNull ImageView imgPTZAngleBg,
      @NonNull ImageView ivAirGroundClearance, @NonNull ImageView ivHWSiliconTest,
      @NonNull LinearLayout llAirGroundClearance, @NonNull LinearLayout llHWSiliconTest,
      @NonNull LinearLayout llPTZAngle, @NonNull ImageView lockRes,
      @NonNull FilletFrameLayout mapview, @NonNull AppCompatTextView masterLensTip,
      @NonNull PercentFrameLayout modeDialogView, @NonNull LinearLayout noitceLayout,
      @NonNull NotifyView notifyLayout, @NonNull PercentFrameLayout originalityLay,
      @NonNull PercentFrameLayout otherLay, @NonNull ParkingControlView parkingLay,
      @NonNull ProgressBar progressBar2, @NonNull FilletFrameLayout radarAir,
      @NonNull RaderShowView radarBg, @NonNull FilletFrameLayout radarButton,
      @NonNull ImageView radarChange, @NonNull ImageView radarChangeMap,
      @NonNull RadarSuperView radarPlane, @NonNull RelativeLayout rlCPV,
      @NonNull RelativeLayout rlCalHistogramRoot, @NonNull PercentFrameLayout rootView,
      @NonNull MapScaleView scaleView, @NonNull H501mCloundControlView setCameraLay,
      @NonNull Button showLogInfo, @NonNull FrameLayout showLogInfoLay,
      @NonNull ImageView slideButtonLeft, @NonNull FrameLayout slidingDrawerContent,
      @NonNull PercentLinearLayout slidingDrawerContentRoot,
      @NonNull FilletFrameLayout switchCircleLay, @NonNull ImageView thumbnailChange,
      @NonNull ImageView thumbnailMapChange, @NonNull TextView timerCamera,
      @NonNull RelativeLayout touchFocusLay, @NonNull StrokeTextView tvAirGroundClearance,
      @NonNull TextView tvDelayCamProgress, @NonNull TextView tvHWAirRSSI,
      @NonNull TextView tvHWAirRateLevel, @NonNull TextView tvHWCPUTemperature,
      @NonNull TextView tvHWChennel, @NonNull TextView tvHWRSSI, @NonNull TextView tvHWRateLevel,
      @NonNull TextView tvHWSiliconBitrate, @NonNull AppCompatTextView tvPTZAngle,
      @NonNull TextView tvRIDSN, @NonNull TextView tvTitle,
      @NonNull RelativeLayout useAirNameRoot, @NonNull ImageView videoBg,
      @NonNull FollowModeSelectView viewFollowModeSelect,
      @NonNull FrameLayout virtualRockerView) {
    // Each assignment stores the caller's reference as it is, so the fields and the live views in
    // the tree are the same objects. Changes made through a field show up on screen directly.
    this.rootView_ = rootView_;
    this.AvoidanceVideoRoot = AvoidanceVideoRoot;
    this.ClearTrajectoryRight = ClearTrajectoryRight;
    this.EVSeek = EVSeek;
    this.EVSeekDef = EVSeekDef;
    this.SlidingDrawerRight = SlidingDrawerRight;
    this.airNameText = airNameText;
    this.avoidanceVideo = avoidanceVideo;
    this.avoidanceVideoBg = avoidanceVideoBg;
    this.avoidanceVideoLay = avoidanceVideoLay;
    this.btnClearTrajectory = btnClearTrajectory;
    this.btnSetHWChennel = btnSetHWChennel;
    this.bzLayout = bzLayout;
    this.cameraCircleLay = cameraCircleLay;
    this.cameraSettingFrag = cameraSettingFrag;
    this.cameraShutter = cameraShutter;
    this.cameraZoom = cameraZoom;
    this.cancelFocus = cancelFocus;
    this.centerFocusLay = centerFocusLay;
    this.centerLock = centerLock;
    this.container = container;
    this.containerItemDetail = containerItemDetail;
    this.contextLay = contextLay;
    this.cpvDelayCamProgress = cpvDelayCamProgress;
    this.creativityDrawView = creativityDrawView;
    this.debugFrag = debugFrag;
    this.delayCamLay = delayCamLay;
    this.delayShow = delayShow;
    this.delayShowFullPic = delayShowFullPic;
    this.detetionTest = detetionTest;
    this.etHWChennel = etHWChennel;
    this.fingerDrawView = fingerDrawView;
    this.flCalHistogramChart = flCalHistogramChart;
    this.flCalHistogramRoot = flCalHistogramRoot;
    this.focusCenter = focusCenter;
    this.focusLay = focusLay;
    this.focusTouch = focusTouch;
    this.fragmentOptionHeadView = fragmentOptionHeadView;
    this.globalCalibFrame = globalCalibFrame;
    this.globalLine = globalLine;
    this.h501mOptionHeadDataFragment = h501mOptionHeadDataFragment;
    this.h501mOptionLeftFragment = h501mOptionLeftFragment;
    this.h501mOptionRightFragment = h501mOptionRightFragment;
    this.h501mOptionRightLocationshowFragment = h501mOptionRightLocationshowFragment;
    this.h717HScreen = h717HScreen;
    this.h717VScreen = h717VScreen;
    this.hbsSwitchs = hbsSwitchs;
    this.alretra501FiveModeDialog = alretra501FiveModeDialog;
    this.alretraCommTitle = alretraCommTitle;
    this.alretraDelayCamProgress = alretraDelayCamProgress;
    this.alretraFirstShowBg = alretraFirstShowBg;
    this.alretraPlayCamera = alretraPlayCamera;
    this.alretraWaypointDialogLay = alretraWaypointDialogLay;
    this.alretraZinoGridLine = alretraZinoGridLine;
    this.imgCalHistogramclose = imgCalHistogramclose;
    this.imgCloseView = imgCloseView;
    this.imgMaintenancePrompt = imgMaintenancePrompt;
    this.imgPTZAngle = imgPTZAngle;
    this.imgPTZAngleBg = imgPTZAngleBg;
    this.ivAirGroundClearance = ivAirGroundClearance;
    this.ivHWSiliconTest = ivHWSiliconTest;
    this.llAirGroundClearance = llAirGroundClearance;
    this.llHWSiliconTest = llHWSiliconTest;
    this.llPTZAngle = llPTZAngle;
    this.lockRes = lockRes;
    this.mapview = mapview;
    this.masterLensTip = masterLensTip;
    this.modeDialogView = modeDialogView;
    this.noitceLayout = noitceLayout;
    this.notifyLayout = notifyLayout;
    this.originalityLay = originalityLay;
    this.otherLay = otherLay;
    this.parkingLay = parkingLay;
    this.progressBar2 = progressBar2;
    this.radarAir = radarAir;
    this.radarBg = radarBg;
    this.radarButton = radarButton;
    this.radarChange = radarChange;
    this.radarChangeMap = radarChangeMap;
    this.radarPlane = radarPlane;
    this.rlCPV = rlCPV;
    this.rlCalHistogramRoot = rlCalHistogramRoot;
    // Receives rootView_ from bind, so this field and getRoot() refer to the same view.
    this.rootView = rootView;
    this.scaleView = scaleView;
    this.setCameraLay = setCameraLay;
    this.showLogInfo = showLogInfo;
    this.showLogInfoLay = showLogInfoLay;
    this.slideButtonLeft = slideButtonLeft;
    this.slidingDrawerContent = slidingDrawerContent;
    this.slidingDrawerContentRoot = slidingDrawerContentRoot;
    this.switchCircleLay = switchCircleLay;
    this.thumbnailChange = thumbnailChange;
    this.thumbnailMapChange = thumbnailMapChange;
    this.timerCamera = timerCamera;
    this.touchFocusLay = touchFocusLay;
    this.tvAirGroundClearance = tvAirGroundClearance;
    this.tvDelayCamProgress = tvDelayCamProgress;
    this.tvHWAirRSSI = tvHWAirRSSI;
    this.tvHWAirRateLevel = tvHWAirRateLevel;
    this.tvHWCPUTemperature = tvHWCPUTemperature;
    this.tvHWChennel = tvHWChennel;
    this.tvHWRSSI = tvHWRSSI;
    this.tvHWRateLevel = tvHWRateLevel;
    this.tvHWSiliconBitrate = tvHWSiliconBitrate;
    this.tvPTZAngle = tvPTZAngle;
    this.tvRIDSN = tvRIDSN;
    this.tvTitle = tvTitle;
    this.useAirNameRoot = useAirNameRoot;
    this.videoBg = videoBg;
    this.viewFollowModeSelect = viewFollowModeSelect;
    this.virtualRockerView = virtualRockerView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower PercentFrameLayout return type, a covariant
   * return, so callers can use that class's members without a cast. This is the view to pass to
   * Activity.setContentView or to return from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Convenience overload for a root that will be placed later, for example by setContentView. It
   * calls the three-argument form with no parent and attachToParent false.
   */
  @NonNull
  public static H717ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout parameters from. The root
    // therefore carries none until it is added to some container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.h717_activity and binds it. A non-null parent lets the inflater build layout
   * parameters for the root, and attachToParent decides whether the root is also added to that
   * parent. Calling with attachToParent true and a null parent reaches addView on null and throws
   * NullPointerException.
   */
  @NonNull
  public static H717ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attachment. With true,
    // inflate would return the parent instead of the layout's own top view, and bind needs that
    // top view.
    View root = inflater.inflate(R.layout.h717_activity, parent, false);
    // Attachment is done by hand after inflation so that root still names the layout's own top
    // view. The view is added before bind runs, so if bind then throws, the inflated tree stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw here, so neither inflate overload ever returns null.
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated tree, such as the view handed to a fragment or the
   * root returned by inflate. rootView must be the layout's top view and a PercentFrameLayout.
   * Each required child must be found beneath it with the expected class. Lookups run in a fixed
   * order, and the first missing id ends the method with an exception naming that id; later ids
   * are not checked.
   */
  @NonNull
  public static H717ActivityBinding bind(@NonNull View rootView) {
    // Any required child view that is missing breaks out to the exception below.
    int id;
    // The labeled block lets every failed check leave with a plain break instead of repeating the
    // throw. The block ends with a return, so the code after it runs only after a break.
    missingId: {
      // id is set before every lookup, so when a break happens it still holds the constant of the
      // view that was not found. The message after the block reports that one id.
      id = R.id.AvoidanceVideoRoot;
      // findChildViewById returns null at once when rootView is not a ViewGroup. Otherwise it
      // searches the subtree under each direct child in index order, so when two descendants share
      // an id, the one under the earlier child wins. Its result is generic, so this typed
      // assignment inserts a cast. A view that exists under the id but has another class throws
      // ClassCastException here instead of taking the missing-id path.
      PercentFrameLayout AvoidanceVideoRoot = ViewBindings.findChildViewById(rootView, id);
      // Example: a root that is not a ViewGroup makes every lookup return null. The first check
      // then fails here with id still R.id.AvoidanceVideoRoot, and the exception names
      // AvoidanceVideoRoot.
      if (AvoidanceVideoRoot == null) {
        break missingId;
      }

      // Every later step repeats the same three parts: set id, look up and cast, break on null.
      // The order of these steps decides which missing view is reported when several are absent.
      // It need not match the constructor's parameter order; only the call at the end does.
      id = R.id.ClearTrajectoryRight;
      PercentLinearLayout ClearTrajectoryRight = ViewBindings.findChildViewById(rootView, id);
      if (ClearTrajectoryRight == null) {
        break missingId;
      }

      id = R.id.EVSeek;
      VerticalSeekBar EVSeek = ViewBindings.findChildViewById(rootView, id);
      if (EVSeek == null) {
        break missingId;
      }

      id = R.id.EVSeekDef;
      VerticalSeekBar EVSeekDef = ViewBindings.findChildViewById(rootView, id);
      if (EVSeekDef == null) {
        break missingId;
      }

      id = R.id.SlidingDrawerRight;
      PercentLinearLayout SlidingDrawerRight = ViewBindings.findChildViewById(rootView, id);
      if (SlidingDrawerRight == null) {
        break missingId;
      }

      id = R.id.airNameText;
      AppCompatTextView airNameText = ViewBindings.findChildViewById(rootView, id);
      if (airNameText == null) {
        break missingId;
      }

      id = R.id.avoidanceVideo;
      FrameLayout avoidanceVideo = ViewBindings.findChildViewById(rootView, id);
      if (avoidanceVideo == null) {
        break missingId;
      }

      // The local is a plain View, so no narrower cast can fail here; only the presence of the id
      // is checked.
      id = R.id.avoidanceVideoBg;
      View avoidanceVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (avoidanceVideoBg == null) {
        break missingId;
      }

      id = R.id.avoidanceVideoLay;
      FilletFrameLayout avoidanceVideoLay = ViewBindings.findChildViewById(rootView, id);
      if (avoidanceVideoLay == null) {
        break missingId;
      }

      id = R.id.btnClearTrajectory;
      ImageView btnClearTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTrajectory == null) {
        break missingId;
      }

      id = R.id.btnSetHWChennel;
      TextView btnSetHWChennel = ViewBindings.findChildViewById(rootView, id);
      if (btnSetHWChennel == null) {
        break missingId;
      }

      // The included layout is fetched as an untyped View first, because the field stores the
      // nested binding built from it rather than the view.
      id = R.id.bz_layout;
      View bz_layout = ViewBindings.findChildViewById(rootView, id);
      // The null check comes before BizhangLayoutBinding.bind is called, so that call always
      // receives a non-null view.
      if (bz_layout == null) {
        break missingId;
      }
      // Wraps the included subtree in its own binding. Its lookups cannot break to this method's
      // label, so any failure inside it can only surface from this call.
      BizhangLayoutBinding bzLayout = BizhangLayoutBinding.bind(bz_layout);

      id = R.id.cameraCircleLay;
      FilletFrameLayout cameraCircleLay = ViewBindings.findChildViewById(rootView, id);
      if (cameraCircleLay == null) {
        break missingId;
      }

      id = R.id.cameraSettingFrag;
      FrameLayout cameraSettingFrag = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingFrag == null) {
        break missingId;
      }

      id = R.id.cameraShutter;
      TextView cameraShutter = ViewBindings.findChildViewById(rootView, id);
      if (cameraShutter == null) {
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

      id = R.id.containerItemDetail;
      FrameLayout containerItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerItemDetail == null) {
        break missingId;
      }

      id = R.id.contextLay;
      PercentFrameLayout contextLay = ViewBindings.findChildViewById(rootView, id);
      if (contextLay == null) {
        break missingId;
      }

      id = R.id.cpvDelayCamProgress;
      CircularProgressView cpvDelayCamProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvDelayCamProgress == null) {
        break missingId;
      }

      id = R.id.creativityDrawView;
      CreativityDrawView creativityDrawView = ViewBindings.findChildViewById(rootView, id);
      if (creativityDrawView == null) {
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

      id = R.id.delayShow;
      DelayStatusView delayShow = ViewBindings.findChildViewById(rootView, id);
      if (delayShow == null) {
        break missingId;
      }

      id = R.id.delayShowFullPic;
      DelayStatusView delayShowFullPic = ViewBindings.findChildViewById(rootView, id);
      if (delayShowFullPic == null) {
        break missingId;
      }

      id = R.id.detetionTest;
      RelativeLayout detetionTest = ViewBindings.findChildViewById(rootView, id);
      if (detetionTest == null) {
        break missingId;
      }

      id = R.id.etHWChennel;
      EditText etHWChennel = ViewBindings.findChildViewById(rootView, id);
      if (etHWChennel == null) {
        break missingId;
      }

      id = R.id.fingerDrawView;
      FingerDrawViewV2 fingerDrawView = ViewBindings.findChildViewById(rootView, id);
      if (fingerDrawView == null) {
        break missingId;
      }

      // The chart is only located and cast. Configuring axes or data is left to other code that
      // uses the field.
      id = R.id.flCalHistogramChart;
      LineChartView flCalHistogramChart = ViewBindings.findChildViewById(rootView, id);
      if (flCalHistogramChart == null) {
        break missingId;
      }

      id = R.id.flCalHistogramRoot;
      FrameLayout flCalHistogramRoot = ViewBindings.findChildViewById(rootView, id);
      if (flCalHistogramRoot == null) {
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

      // Ids spelled with underscores in the layout keep that spelling in R.id, while the local and
      // the field use the camel-case form. Renaming the id in the layout means changing this
      // constant as well.
      id = R.id.fragment_option_head_view;
      FrameLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOptionHeadView == null) {
        break missingId;
      }

      id = R.id.globalCalibFrame;
      PercentFrameLayout globalCalibFrame = ViewBindings.findChildViewById(rootView, id);
      if (globalCalibFrame == null) {
        break missingId;
      }

      id = R.id.globalLine;
      ImageView globalLine = ViewBindings.findChildViewById(rootView, id);
      if (globalLine == null) {
        break missingId;
      }

      id = R.id.h501m_option_head_data_fragment;
      FrameLayout h501mOptionHeadDataFragment = ViewBindings.findChildViewById(rootView, id);
      if (h501mOptionHeadDataFragment == null) {
        break missingId;
      }

      id = R.id.h501m_option_left_fragment;
      FrameLayout h501mOptionLeftFragment = ViewBindings.findChildViewById(rootView, id);
      if (h501mOptionLeftFragment == null) {
        break missingId;
      }

      id = R.id.h501m_option_right_fragment;
      FrameLayout h501mOptionRightFragment = ViewBindings.findChildViewById(rootView, id);
      if (h501mOptionRightFragment == null) {
        break missingId;
      }

      id = R.id.h501m_option_right_locationshow_fragment;
      FrameLayout h501mOptionRightLocationshowFragment = ViewBindings.findChildViewById(rootView, id);
      if (h501mOptionRightLocationshowFragment == null) {
        break missingId;
      }

      id = R.id.h717HScreen;
      PercentFrameLayout h717HScreen = ViewBindings.findChildViewById(rootView, id);
      if (h717HScreen == null) {
        break missingId;
      }

      id = R.id.h717VScreen;
      FrameLayout h717VScreen = ViewBindings.findChildViewById(rootView, id);
      if (h717VScreen == null) {
        break missingId;
      }

      id = R.id.hbsSwitchs;
      FrameLayout hbsSwitchs = ViewBindings.findChildViewById(rootView, id);
      if (hbsSwitchs == null) {
        break missingId;
      }

      id = R.id.alretra_501_five_mode_dialog;
      FrameLayout alretra501FiveModeDialog = ViewBindings.findChildViewById(rootView, id);
      if (alretra501FiveModeDialog == null) {
        break missingId;
      }

      id = R.id.alretraCommTitle;
      TextView alretraCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommTitle == null) {
        break missingId;
      }

      id = R.id.alretraDelayCamProgress;
      PercentRelativeLayout alretraDelayCamProgress = ViewBindings.findChildViewById(rootView, id);
      if (alretraDelayCamProgress == null) {
        break missingId;
      }

      id = R.id.alretraFirstShowBg;
      PercentFrameLayout alretraFirstShowBg = ViewBindings.findChildViewById(rootView, id);
      if (alretraFirstShowBg == null) {
        break missingId;
      }

      id = R.id.alretraPlayCamera;
      FrameLayout alretraPlayCamera = ViewBindings.findChildViewById(rootView, id);
      if (alretraPlayCamera == null) {
        break missingId;
      }

      id = R.id.alretraWaypointDialogLay;
      PercentFrameLayout alretraWaypointDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraWaypointDialogLay == null) {
        break missingId;
      }

      id = R.id.alretraZinoGridLine;
      ImageView alretraZinoGridLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraZinoGridLine == null) {
        break missingId;
      }

      id = R.id.imgCalHistogramclose;
      ImageView imgCalHistogramclose = ViewBindings.findChildViewById(rootView, id);
      if (imgCalHistogramclose == null) {
        break missingId;
      }

      id = R.id.imgCloseView;
      ImageView imgCloseView = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseView == null) {
        break missingId;
      }

      id = R.id.imgMaintenancePrompt;
      ImageView imgMaintenancePrompt = ViewBindings.findChildViewById(rootView, id);
      if (imgMaintenancePrompt == null) {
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

      id = R.id.ivAirGroundClearance;
      ImageView ivAirGroundClearance = ViewBindings.findChildViewById(rootView, id);
      if (ivAirGroundClearance == null) {
        break missingId;
      }

      id = R.id.ivHWSiliconTest;
      ImageView ivHWSiliconTest = ViewBindings.findChildViewById(rootView, id);
      if (ivHWSiliconTest == null) {
        break missingId;
      }

      id = R.id.llAirGroundClearance;
      LinearLayout llAirGroundClearance = ViewBindings.findChildViewById(rootView, id);
      if (llAirGroundClearance == null) {
        break missingId;
      }

      id = R.id.llHWSiliconTest;
      LinearLayout llHWSiliconTest = ViewBindings.findChildViewById(rootView, id);
      if (llHWSiliconTest == null) {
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

      id = R.id.mapview;
      FilletFrameLayout mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.masterLensTip;
      AppCompatTextView masterLensTip = ViewBindings.findChildViewById(rootView, id);
      if (masterLensTip == null) {
        break missingId;
      }

      id = R.id.modeDialogView;
      PercentFrameLayout modeDialogView = ViewBindings.findChildViewById(rootView, id);
      if (modeDialogView == null) {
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

      id = R.id.parkingLay;
      ParkingControlView parkingLay = ViewBindings.findChildViewById(rootView, id);
      if (parkingLay == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.radarAir;
      FilletFrameLayout radarAir = ViewBindings.findChildViewById(rootView, id);
      if (radarAir == null) {
        break missingId;
      }

      id = R.id.radarBg;
      RaderShowView radarBg = ViewBindings.findChildViewById(rootView, id);
      if (radarBg == null) {
        break missingId;
      }

      id = R.id.radarButton;
      FilletFrameLayout radarButton = ViewBindings.findChildViewById(rootView, id);
      if (radarButton == null) {
        break missingId;
      }

      id = R.id.radarChange;
      ImageView radarChange = ViewBindings.findChildViewById(rootView, id);
      if (radarChange == null) {
        break missingId;
      }

      id = R.id.radarChangeMap;
      ImageView radarChangeMap = ViewBindings.findChildViewById(rootView, id);
      if (radarChangeMap == null) {
        break missingId;
      }

      id = R.id.radarPlane;
      RadarSuperView radarPlane = ViewBindings.findChildViewById(rootView, id);
      if (radarPlane == null) {
        break missingId;
      }

      id = R.id.rlCPV;
      RelativeLayout rlCPV = ViewBindings.findChildViewById(rootView, id);
      if (rlCPV == null) {
        break missingId;
      }

      id = R.id.rlCalHistogramRoot;
      RelativeLayout rlCalHistogramRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlCalHistogramRoot == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById never returns rootView
      // itself. The cast runs at this point in the sequence, so a view missing earlier in the list
      // is still reported first. A root of another class throws ClassCastException here rather
      // than the missing-id exception.
      PercentFrameLayout rootView_ = (PercentFrameLayout) rootView;

      // Lookups after the cast still search the rootView parameter. It is the same reference as
      // rootView_, so the results do not change.
      id = R.id.scaleView;
      MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.setCameraLay;
      H501mCloundControlView setCameraLay = ViewBindings.findChildViewById(rootView, id);
      if (setCameraLay == null) {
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

      // sliding_drawer_content and slidingDrawerContentRoot are distinct ids with different
      // spellings, and each fills its own field of a different type.
      id = R.id.sliding_drawer_content;
      FrameLayout slidingDrawerContent = ViewBindings.findChildViewById(rootView, id);
      if (slidingDrawerContent == null) {
        break missingId;
      }

      id = R.id.slidingDrawerContentRoot;
      PercentLinearLayout slidingDrawerContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (slidingDrawerContentRoot == null) {
        break missingId;
      }

      id = R.id.switchCircleLay;
      FilletFrameLayout switchCircleLay = ViewBindings.findChildViewById(rootView, id);
      if (switchCircleLay == null) {
        break missingId;
      }

      id = R.id.thumbnailChange;
      ImageView thumbnailChange = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailChange == null) {
        break missingId;
      }

      id = R.id.thumbnailMapChange;
      ImageView thumbnailMapChange = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailMapChange == null) {
        break missingId;
      }

      id = R.id.timerCamera;
      TextView timerCamera = ViewBindings.findChildViewById(rootView, id);
      if (timerCamera == null) {
        break missingId;
      }

      id = R.id.touchFocusLay;
      RelativeLayout touchFocusLay = ViewBindings.findChildViewById(rootView, id);
      if (touchFocusLay == null) {
        break missingId;
      }

      id = R.id.tvAirGroundClearance;
      StrokeTextView tvAirGroundClearance = ViewBindings.findChildViewById(rootView, id);
      if (tvAirGroundClearance == null) {
        break missingId;
      }

      id = R.id.tvDelayCamProgress;
      TextView tvDelayCamProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayCamProgress == null) {
        break missingId;
      }

      id = R.id.tvHWAirRSSI;
      TextView tvHWAirRSSI = ViewBindings.findChildViewById(rootView, id);
      if (tvHWAirRSSI == null) {
        break missingId;
      }

      id = R.id.tvHWAirRateLevel;
      TextView tvHWAirRateLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHWAirRateLevel == null) {
        break missingId;
      }

      id = R.id.tvHWCPUTemperature;
      TextView tvHWCPUTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvHWCPUTemperature == null) {
        break missingId;
      }

      id = R.id.tvHWChennel;
      TextView tvHWChennel = ViewBindings.findChildViewById(rootView, id);
      if (tvHWChennel == null) {
        break missingId;
      }

      id = R.id.tvHWRSSI;
      TextView tvHWRSSI = ViewBindings.findChildViewById(rootView, id);
      if (tvHWRSSI == null) {
        break missingId;
      }

      id = R.id.tvHWRateLevel;
      TextView tvHWRateLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHWRateLevel == null) {
        break missingId;
      }

      id = R.id.tvHWSiliconBitrate;
      TextView tvHWSiliconBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvHWSiliconBitrate == null) {
        break missingId;
      }

      id = R.id.tvPTZAngle;
      AppCompatTextView tvPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTZAngle == null) {
        break missingId;
      }

      id = R.id.tvRIDSN;
      TextView tvRIDSN = ViewBindings.findChildViewById(rootView, id);
      if (tvRIDSN == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.useAirNameRoot;
      RelativeLayout useAirNameRoot = ViewBindings.findChildViewById(rootView, id);
      if (useAirNameRoot == null) {
        break missingId;
      }

      id = R.id.videoBg;
      ImageView videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.viewFollowModeSelect;
      FollowModeSelectView viewFollowModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowModeSelect == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required view was found and had the
      // expected class.
      id = R.id.virtualRockerView;
      FrameLayout virtualRockerView = ViewBindings.findChildViewById(rootView, id);
      if (virtualRockerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. rootView_ appears twice: first
      // for the root field, then in the slot for the rootView field, so both fields share one
      // object.
      return new H717ActivityBinding(rootView_, AvoidanceVideoRoot, ClearTrajectoryRight, EVSeek,
          EVSeekDef, SlidingDrawerRight, airNameText, avoidanceVideo, avoidanceVideoBg,
          avoidanceVideoLay, btnClearTrajectory, btnSetHWChennel, bzLayout, cameraCircleLay,
          cameraSettingFrag, cameraShutter, cameraZoom, cancelFocus, centerFocusLay, centerLock,
          container, containerItemDetail, contextLay, cpvDelayCamProgress, creativityDrawView,
          debugFrag, delayCamLay, delayShow, delayShowFullPic, detetionTest, etHWChennel,
          fingerDrawView, flCalHistogramChart, flCalHistogramRoot, focusCenter, focusLay,
          focusTouch, fragmentOptionHeadView, globalCalibFrame, globalLine,
          h501mOptionHeadDataFragment, h501mOptionLeftFragment, h501mOptionRightFragment,
          h501mOptionRightLocationshowFragment, h717HScreen, h717VScreen, hbsSwitchs,
          alretra501FiveModeDialog, alretraCommTitle, alretraDelayCamProgress, alretraFirstShowBg,
          alretraPlayCamera, alretraWaypointDialogLay, alretraZinoGridLine, imgCalHistogramclose,
          imgCloseView, imgMaintenancePrompt, imgPTZAngle, imgPTZAngleBg, ivAirGroundClearance,
          ivHWSiliconTest, llAirGroundClearance, llHWSiliconTest, llPTZAngle, lockRes, mapview,
          masterLensTip, modeDialogView, noitceLayout, notifyLayout, originalityLay, otherLay,
          parkingLay, progressBar2, radarAir, radarBg, radarButton, radarChange, radarChangeMap,
          radarPlane, rlCPV, rlCalHistogramRoot, rootView_, scaleView, setCameraLay, showLogInfo,
          showLogInfoLay, slideButtonLeft, slidingDrawerContent, slidingDrawerContentRoot,
          switchCircleLay, thumbnailChange, thumbnailMapChange, timerCamera, touchFocusLay,
          tvAirGroundClearance, tvDelayCamProgress, tvHWAirRSSI, tvHWAirRateLevel, tvHWCPUTemperature,
          tvHWChennel, tvHWRSSI, tvHWRateLevel, tvHWSiliconBitrate, tvPTZAngle, tvRIDSN, tvTitle,
          useAirNameRoot, videoBg, viewFollowModeSelect, virtualRockerView);
    }
    // Only reached after a break, with id holding the constant that was not found. getResourceName
    // turns it into the package-qualified entry name, so a missing EVSeek yields a message ending
    // in id/EVSeek rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. A layout that lacks a required view fails at bind time rather than later, when the field
    // would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
