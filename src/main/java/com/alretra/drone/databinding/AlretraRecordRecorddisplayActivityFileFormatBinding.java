/*
 * Wraps one inflated layout whose root is a FrameLayout and exposes every view with an ID below
 * that root as a typed public field. A caller gets an instance in one of two ways: inflate builds
 * the view tree from the layout resource and passes the new root to bind, or the caller passes an
 * existing root straight to bind. bind searches for each ID in a fixed order inside one labelled
 * block, and then calls the private constructor, which only stores references. If any search finds
 * nothing, bind throws a NullPointerException naming that ID and returns no binding. One field is
 * itself a binding for an included layout, and bind builds it during the same pass.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.stickyscroll.StickyScrollView;
import com.alretra.drone.R;
import com.alretra.drone.widgets.SignalView;
import com.mapbox.maps.MapView;

/**
 * Holds direct references to every view with an ID in the
 * alretra_record_recorddisplay_activity_file_format layout, so callers need no findViewById
 * lookups. Each field is final and non-null: an instance exists only if bind found every required
 * view.
 */
public final class AlretraRecordRecorddisplayActivityFileFormatBinding implements ViewBinding {
  /**
   * This field is private and typed as FrameLayout because bind casts the view it receives to
   * FrameLayout just before construction, and getRoot is the only way to read it. The constructor
   * stores the reference as given, so it is the same object that was passed to bind or that
   * inflate produced.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field name follows the ID it is looked up by. Where an ID contains underscores, such as
   * bat_status, the field takes the camel-case form. When matching a field to the layout, search
   * for the ID string used in bind rather than for the field name. If an ID occurs twice in the
   * tree, the field holds whichever view the search reaches first.
   */
  @NonNull
  public final AppCompatTextView FCRecStickData;

  /**
   * A container field does not stop its descendants from having fields of their own. Every lookup
   * in bind searches the whole subtree under the root, so this LinearLayout and any views with IDs
   * inside it are found and stored independently.
   */
  @NonNull
  public final LinearLayout FCRecStickDataLin;

  /**
   * Most text fields, this one included, are typed AppCompatTextView. The view the layout places
   * under each such ID must be that class or a subclass, because a plain TextView would fail the
   * cast in bind with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final AppCompatTextView RSServiceVersionKt;

  @NonNull
  public final AppCompatTextView RSVersionKt;

  @NonNull
  public final AppCompatTextView RWServiceVersionKt;

  @NonNull
  public final AppCompatTextView RWVersionKt;

  /**
   * This is a LinearLayout despite its capitalised, button-like name. Code using it gets
   * LinearLayout methods only, and the layout must provide a LinearLayout or a subclass under this
   * ID.
   */
  @NonNull
  public final LinearLayout RecordShowFunctionKey;

  @NonNull
  public final AppCompatTextView TofEnabledSta;

  @NonNull
  public final AppCompatTextView airAirStatusText;

  @NonNull
  public final AppCompatTextView airAutopilotVerText;

  @NonNull
  public final AppCompatTextView airBatteryStatusText;

  @NonNull
  public final AppCompatTextView airCrashInfoText;

  @NonNull
  public final AppCompatTextView airEle1Text;

  @NonNull
  public final AppCompatTextView airEle2Text;

  @NonNull
  public final AppCompatTextView airEle3Text;

  @NonNull
  public final AppCompatTextView airEle4Text;

  @NonNull
  public final AppCompatTextView airGPSStatusText;

  @NonNull
  public final AppCompatTextView airGpsLatText;

  @NonNull
  public final AppCompatTextView airLockKt;

  @NonNull
  public final AppCompatTextView airMorotStatusStrText;

  @NonNull
  public final AppCompatTextView airPictureVerText;

  @NonNull
  public final AppCompatTextView airPitchText;

  @NonNull
  public final AppCompatTextView airRemoteVersionKt;

  @NonNull
  public final AppCompatTextView airRollText;

  @NonNull
  public final AppCompatTextView airServiceAutopilotVerText;

  @NonNull
  public final AppCompatTextView airServicePictureVerText;

  @NonNull
  public final AppCompatTextView airServiceRemoteVersionKt;

  @NonNull
  public final AppCompatTextView airServiceYunTaiVerText;

  @NonNull
  public final AppCompatTextView airTemplatesText;

  @NonNull
  public final AppCompatTextView airYawText;

  @NonNull
  public final AppCompatTextView airYunTaiVerText;

  @NonNull
  public final AppCompatTextView airYuntaiStatusText;

  @NonNull
  public final AppCompatTextView airtype;

  @NonNull
  public final AppCompatTextView appversion;

  @NonNull
  public final AppCompatTextView apsTime;

  /**
   * This field and attitudeErrorListSpinners below are looked up separately by their own IDs. bind
   * therefore succeeds whether or not the layout nests the text view inside this FrameLayout, as
   * long as both IDs exist somewhere under the root.
   */
  @NonNull
  public final FrameLayout attitudeErrorListLay;

  /**
   * Declared as a plain TextView rather than AppCompatTextView, so any TextView subclass in the
   * layout passes the cast in bind. Narrowing this type would make bind throw a ClassCastException
   * for layouts that still use a plain TextView here.
   */
  @NonNull
  public final TextView attitudeErrorListSpinners;

  @NonNull
  public final AppCompatTextView avoidanceSetKt;

  @NonNull
  public final AppCompatTextView batAdaptiveValue;

  @NonNull
  public final AppCompatTextView batCapacityKt;

  @NonNull
  public final AppCompatTextView batErrorCntValue;

  @NonNull
  public final AppCompatTextView batSerialNum;

  /**
   * Bound from the underscored ID bat_status. Renaming that ID in the layout requires changing the
   * lookup in bind; the field name can stay as it is.
   */
  @NonNull
  public final AppCompatTextView batStatus;

  @NonNull
  public final AppCompatTextView batVer;

  @NonNull
  public final AppCompatTextView batteryCom;

  /**
   * Bound from the ID battery_control. It is one of the fields whose camel-case name differs from
   * the ID string written in the layout.
   */
  @NonNull
  public final AppCompatTextView batteryControl;

  @NonNull
  public final AppCompatTextView batteryLongUnunseKt;

  @NonNull
  public final AppCompatTextView batteryUseTime;

  @NonNull
  public final AppCompatTextView beginnerModeKt;

  @NonNull
  public final AppCompatTextView biggerBatteryErrorText;

  @NonNull
  public final AppCompatTextView bitrate4GKt;

  /**
   * Bound from control_mode. A text search for controlMode will not find the view in the layout
   * file.
   */
  @NonNull
  public final AppCompatTextView controlMode;

  @NonNull
  public final AppCompatTextView copyActionEmail;

  @NonNull
  public final AppCompatTextView copyAirGpsLat;

  @NonNull
  public final AppCompatTextView copyAirSn;

  @NonNull
  public final AppCompatTextView copyHomeLat;

  @NonNull
  public final AppCompatTextView copyRemoteSn;

  @NonNull
  public final AppCompatTextView copyUserEmail;

  @NonNull
  public final AppCompatTextView copybatSerialNum;

  @NonNull
  public final AppCompatTextView currentBatteryErrorText;

  /**
   * The fields dianji1 to dianji4 map to IDs dianji_1 to dianji_4. bind checks each one on its
   * own, so a layout that lacks dianji_3 fails on that exact ID even when dianji_1 and dianji_2
   * are present.
   */
  @NonNull
  public final AppCompatTextView dianji1;

  @NonNull
  public final AppCompatTextView dianji2;

  @NonNull
  public final AppCompatTextView dianji3;

  @NonNull
  public final AppCompatTextView dianji4;

  @NonNull
  public final AppCompatTextView dianyaText;

  @NonNull
  public final AppCompatTextView disconnectionBehavior;

  /**
   * Bound from errors_count2Kt. Only the underscore is dropped and the next letter capitalised;
   * the Kt suffix is kept as written.
   */
  @NonNull
  public final AppCompatTextView errorsCount2Kt;

  @NonNull
  public final AppCompatTextView exhaustionModeKt;

  @NonNull
  public final AppCompatTextView fchwVersion;

  /**
   * The fields fenya1 to fenya4 map to fenya_1 to fenya_4 in the same way as the dianji group
   * above.
   */
  @NonNull
  public final AppCompatTextView fenya1;

  @NonNull
  public final AppCompatTextView fenya2;

  @NonNull
  public final AppCompatTextView fenya3;

  @NonNull
  public final AppCompatTextView fenya4;

  @NonNull
  public final AppCompatTextView fillLightSetKt;

  /**
   * This FrameLayout is found by ID below the root and is a different view from rootView. The
   * search bind uses never matches the root it starts from, so this view cannot be the root even
   * if the root carried the same ID.
   */
  @NonNull
  public final FrameLayout flRecordRoot;

  @NonNull
  public final LinearLayout flightStruggleModeLin;

  @NonNull
  public final AppCompatTextView flyNumberKt;

  @NonNull
  public final AppCompatTextView gimbalAngle;

  @NonNull
  public final AppCompatTextView glQualityKt;

  @NonNull
  public final AppCompatTextView glStatusKt;

  @NonNull
  public final AppCompatTextView gpsError;

  @NonNull
  public final AppCompatTextView gpsError2;

  /**
   * Another plain TextView, like the other Spinners-named fields. Code that expects a Spinner here
   * will not compile, and the layout only needs a TextView under this ID.
   */
  @NonNull
  public final TextView graphSpinners;

  @NonNull
  public final AppCompatTextView has4GKt;

  /**
   * Bound from history_error. historyFangdian below comes from history_fangdian in the same way.
   */
  @NonNull
  public final AppCompatTextView historyError;

  @NonNull
  public final AppCompatTextView historyFangdian;

  @NonNull
  public final AppCompatTextView homeLatText;

  /**
   * Stored as a FrameLayout. What gets placed inside it is decided by the code that holds the
   * binding, not here.
   */
  @NonNull
  public final FrameLayout alretraBleDialogLay;

  /**
   * The three alretraRecordJoystickLeft fields are LinearLayouts that are looked up one after
   * another. Missing any one of them fails bind with that view's ID.
   */
  @NonNull
  public final LinearLayout alretraRecordJoystickLeftLog;

  @NonNull
  public final LinearLayout alretraRecordJoystickLeftOne;

  @NonNull
  public final LinearLayout alretraRecordJoystickLeftTwo;

  @NonNull
  public final ImageView imgOpenTestInfo;

  @NonNull
  public final AppCompatTextView imuKt;

  @NonNull
  public final AppCompatTextView isFallKt;

  @NonNull
  public final AppCompatTextView isHeadModeKt;

  @NonNull
  public final AppCompatTextView isKill;

  @NonNull
  public final AppCompatTextView isPowerOffKt;

  @NonNull
  public final AppCompatTextView isReturnHomePage;

  /**
   * Despite the "is" prefix this is a LinearLayout, not a flag. The neighbouring "is" fields such
   * as isKill and isFallKt are text views. Any state they show comes from code outside this
   * binding.
   */
  @NonNull
  public final LinearLayout isShow4GSignal;

  @NonNull
  public final ImageView iv4GIT;

  @NonNull
  public final ImageView iv4GSignal;

  /**
   * Bound from iv_dv_view and typed as an ImageView.
   */
  @NonNull
  public final ImageView ivDvView;

  @NonNull
  public final AppCompatTextView jdHeightText;

  /**
   * Despite the Kt suffix shared with many text fields, this one is an ImageView. Code that calls
   * text methods on it will not compile, and the layout must provide an ImageView or a subclass
   * under this ID.
   */
  @NonNull
  public final ImageView joystickTypeKt;

  /**
   * This is a nested binding for an included layout, not a plain view. Its own views are reached
   * through it, and it is built by AlretraRecordJoystickRightBinding.bind on the view with ID
   * layout_record_joystick_right.
   */
  @NonNull
  public final AlretraRecordJoystickRightBinding layoutRecordJoystickRight;

  @NonNull
  public final LinearLayout llIsWindOrGpsError;

  @NonNull
  public final LinearLayout llRecordJoyLog;

  @NonNull
  public final LinearLayout llTestShowDataView;

  @NonNull
  public final LinearLayout llTestShowView;

  @NonNull
  public final AppCompatTextView logCrashInfo;

  @NonNull
  public final LinearLayout logCrashInfoRoot;

  @NonNull
  public final AppCompatTextView long4gStatus;

  @NonNull
  public final ImageView mapShowType;

  @NonNull
  public final LinearLayout mapShowTypeLay;

  @NonNull
  public final AppCompatTextView modifiedBat;

  /**
   * This container is paired with motorErrorListSpinners and follows the same pattern as
   * attitudeErrorListLay: two separate lookups with no check on how the two views are nested.
   */
  @NonNull
  public final FrameLayout motorErrorListLay;

  @NonNull
  public final TextView motorErrorListSpinners;

  @NonNull
  public final AppCompatTextView movingTakeOffKt;

  @NonNull
  public final LinearLayout noitceLayout;

  @NonNull
  public final AppCompatTextView phoneSignal4GKt;

  @NonNull
  public final AppCompatTextView plat;

  /**
   * Typed as ProgressBar. bind only locates it and does not read or change its progress or
   * visibility.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final AppCompatTextView pw1002Version;

  @NonNull
  public final AppCompatTextView pw1002VersionTitle;

  @NonNull
  public final ImageView recordBatteryImage;

  @NonNull
  public final TextView recordBatteryValue;

  /**
   * Typed as StickyScrollView, so bind succeeds only if the layout uses that class or a subclass
   * under this ID. Any other scrolling container causes a ClassCastException at the lookup.
   */
  @NonNull
  public final StickyScrollView recordDebugModelLay;

  @NonNull
  public final TextView recordGPSnumber;

  @NonNull
  public final ImageView recordHDWifi;

  @NonNull
  public final ImageView recordJoystickWifi;

  /**
   * Held as a FrameLayout. bind does nothing with it beyond finding it by ID.
   */
  @NonNull
  public final FrameLayout recordShareFragment;

  @NonNull
  public final TextView recordShowAddress;

  @NonNull
  public final AppCompatTextView recordShowAirLatLng;

  @NonNull
  public final ImageView recordShowAirLocation;

  @NonNull
  public final AppCompatTextView recordShowAllDis;

  @NonNull
  public final AppCompatTextView recordShowAllTime;

  @NonNull
  public final ImageView recordShowBack;

  @NonNull
  public final TextView recordShowDate;

  @NonNull
  public final TextView recordShowDis;

  @NonNull
  public final TextView recordShowFastForward;

  @NonNull
  public final TextView recordShowHeight;

  /**
   * This field and recordShowIsPlay are ImageViews even though their names read like booleans.
   * Whatever they display is set from outside the binding.
   */
  @NonNull
  public final ImageView recordShowIsJoystick;

  @NonNull
  public final ImageView recordShowIsPlay;

  @NonNull
  public final AppCompatTextView recordShowJoystickLatLng;

  @NonNull
  public final ImageView recordShowLeftArroe;

  /**
   * A Mapbox MapView. bind only finds it, so any map setup, and any lifecycle handling the map
   * needs, is left to the code that holds this binding.
   */
  @NonNull
  public final MapView recordShowMap;

  @NonNull
  public final ImageView recordShowPic;

  @NonNull
  public final ImageView recordShowRightArrow;

  /**
   * Typed as SeekBar. bind attaches no listener and sets no range; both are left to callers.
   */
  @NonNull
  public final SeekBar recordShowSeekBar;

  @NonNull
  public final ImageView recordShowShare;

  @NonNull
  public final TextView recordShowSpeed;

  @NonNull
  public final LinearLayout recordShowTitleLay;

  @NonNull
  public final AppCompatTextView remoteSnText;

  /**
   * Bound from remotecrol_battery. The field keeps the ID's spelling apart from the underscore.
   */
  @NonNull
  public final AppCompatTextView remotecrolBattery;

  /**
   * A plain TextView, and the name ends in a lower-case kt, unlike the many Kt-suffixed
   * AppCompatTextView fields. Match the exact case when searching for the ID.
   */
  @NonNull
  public final TextView returnBackOptionkt;

  @NonNull
  public final AppCompatTextView returnHeightKt;

  /**
   * This field and rlRecordSpinners are RelativeLayouts. The layout must keep that type, or a
   * subclass, under both IDs.
   */
  @NonNull
  public final RelativeLayout rlOpenTestInfo;

  @NonNull
  public final RelativeLayout rlRecordSpinners;

  @NonNull
  public final AppCompatTextView rw1002Version;

  /**
   * sceneReplay and showSceneReplay are separate FrameLayouts with distinct IDs, and bind requires
   * both to be present.
   */
  @NonNull
  public final FrameLayout sceneReplay;

  @NonNull
  public final TextView sceneReplayTv;

  /**
   * Bound from sensors_healthKt. sensorsPresentKt comes from sensors_presentKt.
   */
  @NonNull
  public final AppCompatTextView sensorsHealthKt;

  @NonNull
  public final AppCompatTextView sensorsPresentKt;

  @NonNull
  public final FrameLayout showSceneReplay;

  @NonNull
  public final ImageView showSceneReplayImg;

  @NonNull
  public final ImageView showSceneReplayIsClose;

  @NonNull
  public final ImageView showSceneReplayIsPlay;

  /**
   * Bound as a ConstraintLayout whatever its name suggests. Swapping the layout's view for another
   * container type breaks bind with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout showSceneReplayRl;

  @NonNull
  public final AppCompatTextView signal4GKt;

  @NonNull
  public final AppCompatTextView snText;

  @NonNull
  public final AppCompatTextView strongWindKt;

  @NonNull
  public final AppCompatTextView strongWindKt2;

  /**
   * Typed as SignalView, so the view under this ID must be that class or a subclass.
   */
  @NonNull
  public final SignalView sv4GSignalView;

  @NonNull
  public final AppCompatTextView timeStampText;

  @NonNull
  public final AppCompatTextView tofBottomKt;

  @NonNull
  public final AppCompatTextView tofReflectionIntensity;

  @NonNull
  public final AppCompatTextView tofStatusKt;

  @NonNull
  public final AppCompatTextView tofVersionKt;

  @NonNull
  public final AppCompatTextView totalFlyTime;

  @NonNull
  public final AppCompatTextView tv4GLog;

  @NonNull
  public final AppCompatTextView tvActionEmail;

  @NonNull
  public final AppCompatTextView tvActivationTime;

  @NonNull
  public final AppCompatTextView tvEle1Log;

  @NonNull
  public final AppCompatTextView tvEle2Log;

  @NonNull
  public final AppCompatTextView tvEle3Log;

  @NonNull
  public final AppCompatTextView tvEle4Log;

  @NonNull
  public final AppCompatTextView tvIsSecondPhone;

  @NonNull
  public final AppCompatTextView tvPitchLog;

  @NonNull
  public final AppCompatTextView tvRollLog;

  @NonNull
  public final AppCompatTextView tvUserEmail;

  @NonNull
  public final AppCompatTextView tvYawLog;

  /**
   * type1, type2 and type3 are three separate ImageViews, each required by its own lookup.
   */
  @NonNull
  public final ImageView type1;

  @NonNull
  public final ImageView type2;

  @NonNull
  public final ImageView type3;

  @NonNull
  public final AppCompatTextView typeUse4GKt;

  @NonNull
  public final AppCompatTextView uRockTypeKt;

  @NonNull
  public final AppCompatTextView use4GKt;

  @NonNull
  public final AppCompatTextView useOriginalChargerText;

  @NonNull
  public final AppCompatTextView userActionKt;

  @NonNull
  public final TextView userBehaviorSpinners;

  /**
   * This container pairs with userBehaviorSpinners in the same way that attitudeErrorListLay pairs
   * with attitudeErrorListSpinners.
   */
  @NonNull
  public final FrameLayout userBehaviorSpinnersLay;

  /**
   * Bound from user_look_hand, and userLookVersion from user_look_version. Both are plain
   * TextViews.
   */
  @NonNull
  public final TextView userLookHand;

  @NonNull
  public final TextView userLookVersion;

  @NonNull
  public final AppCompatTextView volDiffDtValue;

  /**
   * The last field in declaration order. It is also the last one bind checks before constructing
   * the binding.
   */
  @NonNull
  public final AppCompatTextView windOptionText;

  private AlretraRecordRecorddisplayActivityFileFormatBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView FCRecStickData, @NonNull LinearLayout FCRecStickDataLin,
      @NonNull AppCompatTextView RSServiceVersionKt, @NonNull AppCompatTextView RSVersionKt,
      @NonNull AppCompatTextView RWServiceVersionKt, @NonNull AppCompatTextView RWVersionKt,
      @NonNull LinearLayout RecordShowFunctionKey, @NonNull AppCompatTextView TofEnabledSta,
      @NonNull AppCompatTextView airAirStatusText, @NonNull AppCompatTextView airAutopilotVerText,
      @NonNull AppCompatTextView airBatteryStatusText, @NonNull AppCompatTextView airCrashInfoText,
      @NonNull AppCompatTextView airEle1Text, @NonNull AppCompatTextView airEle2Text,
      @NonNull AppCompatTextView airEle3Text, @NonNull AppCompatTextView airEle4Text,
      @NonNull AppCompatTextView airGPSStatusText, @NonNull AppCompatTextView airGpsLatText,
      @NonNull AppCompatTextView airLockKt, @NonNull AppCompatTextView airMorotStatusStrText,
      @NonNull AppCompatTextView airPictureVerText, @NonNull AppCompatTextView airPitchText,
      @NonNull AppCompatTextView airRemoteVersionKt, @NonNull AppCompatTextView airRollText,
      @NonNull AppCompatTextView airServiceAutopilotVerText,
      @NonNull AppCompatTextView airServicePictureVerText,
      @NonNull AppCompatTextView airServiceRemoteVersionKt,
      @NonNull AppCompatTextView airServiceYunTaiVerText,
      @NonNull AppCompatTextView airTemplatesText, @NonNull AppCompatTextView airYawText,
      @NonNull AppCompatTextView airYunTaiVerText, @NonNull AppCompatTextView airYuntaiStatusText,
      @NonNull AppCompatTextView airtype, @NonNull AppCompatTextView appversion,
      @NonNull AppCompatTextView apsTime, @NonNull FrameLayout attitudeErrorListLay,
      @NonNull TextView attitudeErrorListSpinners, @NonNull AppCompatTextView avoidanceSetKt,
      @NonNull AppCompatTextView batAdaptiveValue, @NonNull AppCompatTextView batCapacityKt,
      @NonNull AppCompatTextView batErrorCntValue, @NonNull AppCompatTextView batSerialNum,
      @NonNull AppCompatTextView batStatus, @NonNull AppCompatTextView batVer,
      @NonNull AppCompatTextView batteryCom, @NonNull AppCompatTextView batteryControl,
      @NonNull AppCompatTextView batteryLongUnunseKt, @NonNull AppCompatTextView batteryUseTime,
      @NonNull AppCompatTextView beginnerModeKt,
      @NonNull AppCompatTextView biggerBatteryErrorText, @NonNull AppCompatTextView bitrate4GKt,
      @NonNull AppCompatTextView controlMode, @NonNull AppCompatTextView copyActionEmail,
      @NonNull AppCompatTextView copyAirGpsLat, @NonNull AppCompatTextView copyAirSn,
      @NonNull AppCompatTextView copyHomeLat, @NonNull AppCompatTextView copyRemoteSn,
      @NonNull AppCompatTextView copyUserEmail, @NonNull AppCompatTextView copybatSerialNum,
      @NonNull AppCompatTextView currentBatteryErrorText, @NonNull AppCompatTextView dianji1,
      @NonNull AppCompatTextView dianji2, @NonNull AppCompatTextView dianji3,
      @NonNull AppCompatTextView dianji4, @NonNull AppCompatTextView dianyaText,
      @NonNull AppCompatTextView disconnectionBehavior, @NonNull AppCompatTextView errorsCount2Kt,
      @NonNull AppCompatTextView exhaustionModeKt, @NonNull AppCompatTextView fchwVersion,
      @NonNull AppCompatTextView fenya1, @NonNull AppCompatTextView fenya2,
      @NonNull AppCompatTextView fenya3, @NonNull AppCompatTextView fenya4,
      @NonNull AppCompatTextView fillLightSetKt, @NonNull FrameLayout flRecordRoot,
      @NonNull LinearLayout flightStruggleModeLin, @NonNull AppCompatTextView flyNumberKt,
      @NonNull AppCompatTextView gimbalAngle, @NonNull AppCompatTextView glQualityKt,
      @NonNull AppCompatTextView glStatusKt, @NonNull AppCompatTextView gpsError,
      @NonNull AppCompatTextView gpsError2, @NonNull TextView graphSpinners,
      @NonNull AppCompatTextView has4GKt, @NonNull AppCompatTextView historyError,
      @NonNull AppCompatTextView historyFangdian, @NonNull AppCompatTextView homeLatText,
      @NonNull FrameLayout alretraBleDialogLay,
      @NonNull LinearLayout alretraRecordJoystickLeftLog,
      @NonNull LinearLayout alretraRecordJoystickLeftOne,
      @NonNull LinearLayout alretraRecordJoystickLeftTwo, @NonNull ImageView imgOpenTestInfo,
      @NonNull AppCompatTextView imuKt, @NonNull AppCompatTextView isFallKt,
      @NonNull AppCompatTextView isHeadModeKt, @NonNull AppCompatTextView isKill,
      @NonNull AppCompatTextView isPowerOffKt, @NonNull AppCompatTextView isReturnHomePage,
      @NonNull LinearLayout isShow4GSignal, @NonNull ImageView iv4GIT,
      @NonNull ImageView iv4GSignal, @NonNull ImageView ivDvView,
      @NonNull AppCompatTextView jdHeightText, @NonNull ImageView joystickTypeKt,
      @NonNull AlretraRecordJoystickRightBinding layoutRecordJoystickRight,
      @NonNull LinearLayout llIsWindOrGpsError, @NonNull LinearLayout llRecordJoyLog,
      @NonNull LinearLayout llTestShowDataView, @NonNull LinearLayout llTestShowView,
      @NonNull AppCompatTextView logCrashInfo, @NonNull LinearLayout logCrashInfoRoot,
      @NonNull AppCompatTextView long4gStatus, @NonNull ImageView mapShowType,
      @NonNull LinearLayout mapShowTypeLay, @NonNull AppCompatTextView modifiedBat,
      @NonNull FrameLayout motorErrorListLay, @NonNull TextView motorErrorListSpinners,
      @NonNull AppCompatTextView movingTakeOffKt, @NonNull LinearLayout noitceLayout,
      @NonNull AppCompatTextView phoneSignal4GKt, @NonNull AppCompatTextView plat,
      @NonNull ProgressBar progressBar1, @NonNull AppCompatTextView pw1002Version,
      @NonNull AppCompatTextView pw1002VersionTitle, @NonNull ImageView recordBatteryImage,
      @NonNull TextView recordBatteryValue, @NonNull StickyScrollView recordDebugModelLay,
      @NonNull TextView recordGPSnumber, @NonNull ImageView recordHDWifi,
      @NonNull ImageView recordJoystickWifi, @NonNull FrameLayout recordShareFragment,
      @NonNull TextView recordShowAddress, @NonNull AppCompatTextView recordShowAirLatLng,
      @NonNull ImageView recordShowAirLocation, @NonNull AppCompatTextView recordShowAllDis,
      @NonNull AppCompatTextView recordShowAllTime, @NonNull ImageView recordShowBack,
      @NonNull TextView recordShowDate, @NonNull TextView recordShowDis,
      @NonNull TextView recordShowFastForward, @NonNull TextView recordShowHeight,
      @NonNull ImageView recordShowIsJoystick, @NonNull ImageView recordShowIsPlay,
      @NonNull AppCompatTextView recordShowJoystickLatLng, @NonNull ImageView recordShowLeftArroe,
      @NonNull MapView recordShowMap, @NonNull ImageView recordShowPic,
      @NonNull ImageView recordShowRightArrow, @NonNull SeekBar recordShowSeekBar,
      @NonNull ImageView recordShowShare, @NonNull TextView recordShowSpeed,
      @NonNull LinearLayout recordShowTitleLay, @NonNull AppCompatTextView remoteSnText,
      @NonNull AppCompatTextView remotecrolBattery, @NonNull TextView returnBackOptionkt,
      @NonNull AppCompatTextView returnHeightKt, @NonNull RelativeLayout rlOpenTestInfo,
      @NonNull RelativeLayout rlRecordSpinners, @NonNull AppCompatTextView rw1002Version,
      @NonNull FrameLayout sceneReplay, @NonNull TextView sceneReplayTv,
      @NonNull AppCompatTextView sensorsHealthKt, @NonNull AppCompatTextView sensorsPresentKt,
      @NonNull FrameLayout showSceneReplay, @NonNull ImageView showSceneReplayImg,
      @NonNull ImageView showSceneReplayIsClose, @NonNull ImageView showSceneReplayIsPlay,
      @NonNull ConstraintLayout showSceneReplayRl, @NonNull AppCompatTextView signal4GKt,
      @NonNull AppCompatTextView snText, @NonNull AppCompatTextView strongWindKt,
      @NonNull AppCompatTextView strongWindKt2, @NonNull SignalView sv4GSignalView,
      @NonNull AppCompatTextView timeStampText, @NonNull AppCompatTextView tofBottomKt,
      @NonNull AppCompatTextView tofReflectionIntensity, @NonNull AppCompatTextView tofStatusKt,
      @NonNull AppCompatTextView tofVersionKt, @NonNull AppCompatTextView totalFlyTime,
      @NonNull AppCompatTextView tv4GLog, @NonNull AppCompatTextView tvActionEmail,
      @NonNull AppCompatTextView tvActivationTime, @NonNull AppCompatTextView tvEle1Log,
      @NonNull AppCompatTextView tvEle2Log, @NonNull AppCompatTextView tvEle3Log,
      @NonNull AppCompatTextView tvEle4Log, @NonNull AppCompatTextView tvIsSecondPhone,
      @NonNull AppCompatTextView tvPitchLog, @NonNull AppCompatTextView tvRollLog,
      @NonNull AppCompatTextView tvUserEmail, @NonNull AppCompatTextView tvYawLog,
      @NonNull ImageView type1, @NonNull ImageView type2, @NonNull ImageView type3,
      @NonNull AppCompatTextView typeUse4GKt, @NonNull AppCompatTextView uRockTypeKt,
      @NonNull AppCompatTextView use4GKt, @NonNull AppCompatTextView useOriginalChargerText,
      @NonNull AppCompatTextView userActionKt, @NonNull TextView userBehaviorSpinners,
      @NonNull FrameLayout userBehaviorSpinnersLay, @NonNull TextView userLookHand,
      @NonNull TextView userLookVersion, @NonNull AppCompatTextView volDiffDtValue,
      @NonNull AppCompatTextView windOptionText) {
    // The constructor body only copies references and cannot fail, so every error a caller can see
    // is raised earlier, in bind.
    this.rootView = rootView;
    this.FCRecStickData = FCRecStickData;
    this.FCRecStickDataLin = FCRecStickDataLin;
    this.RSServiceVersionKt = RSServiceVersionKt;
    this.RSVersionKt = RSVersionKt;
    this.RWServiceVersionKt = RWServiceVersionKt;
    this.RWVersionKt = RWVersionKt;
    this.RecordShowFunctionKey = RecordShowFunctionKey;
    this.TofEnabledSta = TofEnabledSta;
    this.airAirStatusText = airAirStatusText;
    this.airAutopilotVerText = airAutopilotVerText;
    this.airBatteryStatusText = airBatteryStatusText;
    this.airCrashInfoText = airCrashInfoText;
    this.airEle1Text = airEle1Text;
    this.airEle2Text = airEle2Text;
    this.airEle3Text = airEle3Text;
    this.airEle4Text = airEle4Text;
    this.airGPSStatusText = airGPSStatusText;
    this.airGpsLatText = airGpsLatText;
    this.airLockKt = airLockKt;
    this.airMorotStatusStrText = airMorotStatusStrText;
    this.airPictureVerText = airPictureVerText;
    this.airPitchText = airPitchText;
    this.airRemoteVersionKt = airRemoteVersionKt;
    this.airRollText = airRollText;
    this.airServiceAutopilotVerText = airServiceAutopilotVerText;
    this.airServicePictureVerText = airServicePictureVerText;
    this.airServiceRemoteVersionKt = airServiceRemoteVersionKt;
    this.airServiceYunTaiVerText = airServiceYunTaiVerText;
    this.airTemplatesText = airTemplatesText;
    this.airYawText = airYawText;
    this.airYunTaiVerText = airYunTaiVerText;
    this.airYuntaiStatusText = airYuntaiStatusText;
    this.airtype = airtype;
    this.appversion = appversion;
    this.apsTime = apsTime;
    this.attitudeErrorListLay = attitudeErrorListLay;
    this.attitudeErrorListSpinners = attitudeErrorListSpinners;
    this.avoidanceSetKt = avoidanceSetKt;
    this.batAdaptiveValue = batAdaptiveValue;
    this.batCapacityKt = batCapacityKt;
    this.batErrorCntValue = batErrorCntValue;
    this.batSerialNum = batSerialNum;
    this.batStatus = batStatus;
    this.batVer = batVer;
    this.batteryCom = batteryCom;
    this.batteryControl = batteryControl;
    this.batteryLongUnunseKt = batteryLongUnunseKt;
    this.batteryUseTime = batteryUseTime;
    this.beginnerModeKt = beginnerModeKt;
    this.biggerBatteryErrorText = biggerBatteryErrorText;
    this.bitrate4GKt = bitrate4GKt;
    this.controlMode = controlMode;
    this.copyActionEmail = copyActionEmail;
    this.copyAirGpsLat = copyAirGpsLat;
    this.copyAirSn = copyAirSn;
    this.copyHomeLat = copyHomeLat;
    this.copyRemoteSn = copyRemoteSn;
    this.copyUserEmail = copyUserEmail;
    this.copybatSerialNum = copybatSerialNum;
    this.currentBatteryErrorText = currentBatteryErrorText;
    this.dianji1 = dianji1;
    this.dianji2 = dianji2;
    this.dianji3 = dianji3;
    this.dianji4 = dianji4;
    this.dianyaText = dianyaText;
    this.disconnectionBehavior = disconnectionBehavior;
    this.errorsCount2Kt = errorsCount2Kt;
    this.exhaustionModeKt = exhaustionModeKt;
    this.fchwVersion = fchwVersion;
    this.fenya1 = fenya1;
    this.fenya2 = fenya2;
    this.fenya3 = fenya3;
    this.fenya4 = fenya4;
    this.fillLightSetKt = fillLightSetKt;
    this.flRecordRoot = flRecordRoot;
    this.flightStruggleModeLin = flightStruggleModeLin;
    this.flyNumberKt = flyNumberKt;
    this.gimbalAngle = gimbalAngle;
    this.glQualityKt = glQualityKt;
    this.glStatusKt = glStatusKt;
    this.gpsError = gpsError;
    this.gpsError2 = gpsError2;
    this.graphSpinners = graphSpinners;
    this.has4GKt = has4GKt;
    this.historyError = historyError;
    this.historyFangdian = historyFangdian;
    this.homeLatText = homeLatText;
    this.alretraBleDialogLay = alretraBleDialogLay;
    this.alretraRecordJoystickLeftLog = alretraRecordJoystickLeftLog;
    this.alretraRecordJoystickLeftOne = alretraRecordJoystickLeftOne;
    this.alretraRecordJoystickLeftTwo = alretraRecordJoystickLeftTwo;
    this.imgOpenTestInfo = imgOpenTestInfo;
    this.imuKt = imuKt;
    this.isFallKt = isFallKt;
    this.isHeadModeKt = isHeadModeKt;
    this.isKill = isKill;
    this.isPowerOffKt = isPowerOffKt;
    this.isReturnHomePage = isReturnHomePage;
    this.isShow4GSignal = isShow4GSignal;
    this.iv4GIT = iv4GIT;
    this.iv4GSignal = iv4GSignal;
    this.ivDvView = ivDvView;
    this.jdHeightText = jdHeightText;
    this.joystickTypeKt = joystickTypeKt;
    // This stores the nested binding that bind built from the included layout, not the raw View
    // that bind found under layout_record_joystick_right.
    this.layoutRecordJoystickRight = layoutRecordJoystickRight;
    this.llIsWindOrGpsError = llIsWindOrGpsError;
    this.llRecordJoyLog = llRecordJoyLog;
    this.llTestShowDataView = llTestShowDataView;
    this.llTestShowView = llTestShowView;
    this.logCrashInfo = logCrashInfo;
    this.logCrashInfoRoot = logCrashInfoRoot;
    this.long4gStatus = long4gStatus;
    this.mapShowType = mapShowType;
    this.mapShowTypeLay = mapShowTypeLay;
    this.modifiedBat = modifiedBat;
    this.motorErrorListLay = motorErrorListLay;
    this.motorErrorListSpinners = motorErrorListSpinners;
    this.movingTakeOffKt = movingTakeOffKt;
    this.noitceLayout = noitceLayout;
    this.phoneSignal4GKt = phoneSignal4GKt;
    this.plat = plat;
    this.progressBar1 = progressBar1;
    this.pw1002Version = pw1002Version;
    this.pw1002VersionTitle = pw1002VersionTitle;
    this.recordBatteryImage = recordBatteryImage;
    this.recordBatteryValue = recordBatteryValue;
    this.recordDebugModelLay = recordDebugModelLay;
    this.recordGPSnumber = recordGPSnumber;
    this.recordHDWifi = recordHDWifi;
    this.recordJoystickWifi = recordJoystickWifi;
    this.recordShareFragment = recordShareFragment;
    this.recordShowAddress = recordShowAddress;
    this.recordShowAirLatLng = recordShowAirLatLng;
    this.recordShowAirLocation = recordShowAirLocation;
    this.recordShowAllDis = recordShowAllDis;
    this.recordShowAllTime = recordShowAllTime;
    this.recordShowBack = recordShowBack;
    this.recordShowDate = recordShowDate;
    this.recordShowDis = recordShowDis;
    this.recordShowFastForward = recordShowFastForward;
    this.recordShowHeight = recordShowHeight;
    this.recordShowIsJoystick = recordShowIsJoystick;
    this.recordShowIsPlay = recordShowIsPlay;
    this.recordShowJoystickLatLng = recordShowJoystickLatLng;
    this.recordShowLeftArroe = recordShowLeftArroe;
    this.recordShowMap = recordShowMap;
    this.recordShowPic = recordShowPic;
    this.recordShowRightArrow = recordShowRightArrow;
    this.recordShowSeekBar = recordShowSeekBar;
    this.recordShowShare = recordShowShare;
    this.recordShowSpeed = recordShowSpeed;
    this.recordShowTitleLay = recordShowTitleLay;
    this.remoteSnText = remoteSnText;
    this.remotecrolBattery = remotecrolBattery;
    this.returnBackOptionkt = returnBackOptionkt;
    this.returnHeightKt = returnHeightKt;
    this.rlOpenTestInfo = rlOpenTestInfo;
    this.rlRecordSpinners = rlRecordSpinners;
    this.rw1002Version = rw1002Version;
    this.sceneReplay = sceneReplay;
    this.sceneReplayTv = sceneReplayTv;
    this.sensorsHealthKt = sensorsHealthKt;
    this.sensorsPresentKt = sensorsPresentKt;
    this.showSceneReplay = showSceneReplay;
    this.showSceneReplayImg = showSceneReplayImg;
    this.showSceneReplayIsClose = showSceneReplayIsClose;
    this.showSceneReplayIsPlay = showSceneReplayIsPlay;
    this.showSceneReplayRl = showSceneReplayRl;
    this.signal4GKt = signal4GKt;
    this.snText = snText;
    this.strongWindKt = strongWindKt;
    this.strongWindKt2 = strongWindKt2;
    this.sv4GSignalView = sv4GSignalView;
    this.timeStampText = timeStampText;
    this.tofBottomKt = tofBottomKt;
    this.tofReflectionIntensity = tofReflectionIntensity;
    this.tofStatusKt = tofStatusKt;
    this.tofVersionKt = tofVersionKt;
    this.totalFlyTime = totalFlyTime;
    this.tv4GLog = tv4GLog;
    this.tvActionEmail = tvActionEmail;
    this.tvActivationTime = tvActivationTime;
    this.tvEle1Log = tvEle1Log;
    this.tvEle2Log = tvEle2Log;
    this.tvEle3Log = tvEle3Log;
    this.tvEle4Log = tvEle4Log;
    this.tvIsSecondPhone = tvIsSecondPhone;
    this.tvPitchLog = tvPitchLog;
    this.tvRollLog = tvRollLog;
    this.tvUserEmail = tvUserEmail;
    this.tvYawLog = tvYawLog;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.typeUse4GKt = typeUse4GKt;
    this.uRockTypeKt = uRockTypeKt;
    this.use4GKt = use4GKt;
    this.useOriginalChargerText = useOriginalChargerText;
    this.userActionKt = userActionKt;
    this.userBehaviorSpinners = userBehaviorSpinners;
    this.userBehaviorSpinnersLay = userBehaviorSpinnersLay;
    this.userLookHand = userLookHand;
    this.userLookVersion = userLookVersion;
    this.volDiffDtValue = volDiffDtValue;
    this.windOptionText = windOptionText;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers can use
   * FrameLayout methods without a cast. It returns the view bind received, which for a binding
   * made by inflate is the freshly inflated root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and does not attach. With a null parent, LayoutInflater
   * creates no LayoutParams for the root, so the layout_width and layout_height on the layout's
   * root element take effect only once a container supplies params as the view is added.
   */
  @NonNull
  public static AlretraRecordRecorddisplayActivityFileFormatBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The false here is required, not just a default: with a null parent, passing true would reach
    // parent.addView and throw a NullPointerException.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true the parent
   * is dereferenced at addView, so a null parent fails there before bind runs. In both cases the
   * returned binding's root is the newly inflated view, not the parent.
   */
  @NonNull
  public static AlretraRecordRecorddisplayActivityFileFormatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With attachToRoot
    // true, LayoutInflater.inflate returns the parent instead of the inflated view, and bind needs
    // the layout's own root. The parent is still passed so that the root gets LayoutParams
    // generated from it.
    View root = inflater.inflate(R.layout.alretra_record_recorddisplay_activity_file_format, parent, false);
    // Attaching by hand afterwards has the same effect as letting the inflater attach, while root
    // keeps pointing at the inflated view. It happens before bind, so if bind then throws for a
    // missing ID, the inflated view is already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // New views go through the same bind used for existing roots, so inflate fails the same way,
    // with the same message, when the layout lacks a required ID.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout whose subtree holds every ID looked up below. Each
   * ViewBindings.findChildViewById call searches the root's children and their descendants, skips
   * the root itself, and returns the first match. When an ID appears more than once, only the
   * first view in traversal order is bound. Call this once and keep the result, because every call
   * repeats the full set of tree searches.
   */
  @NonNull
  public static AlretraRecordRecorddisplayActivityFileFormatBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It must be set before each search because, after a
    // break, it is the only record of which view was missing; the error after the block reads it.
    int id;
    // A labelled block used as a jump target. Every break missingId leaves the block, skips the
    // return at its end, and lands on the error lines after it. Success leaves by the return, so
    // reaching the code after the block always means a lookup came back null.
    missingId: {
      id = R.id.FCRecStickData;
      // The result type comes from the declared local type through the library method's generic
      // return. A view of another class under this ID therefore throws ClassCastException on this
      // line instead of returning null, and that exception leaves bind without the missing-view
      // message. Only a view that is absent reaches the null check.
      AppCompatTextView FCRecStickData = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant of the root carries this ID, or that the root is not a
      // ViewGroup at all. In the second case this very first check fails, and the error names
      // FCRecStickData even though the real problem is the root.
      if (FCRecStickData == null) {
        break missingId;
      }

      // Worked trace: if the layout lacked FCRecStickDataLin, the first lookup succeeds, id is
      // then set to the FCRecStickDataLin ID, this search returns null, and the break leaves the
      // block. The message then names FCRecStickDataLin and no later view is checked.
      id = R.id.FCRecStickDataLin;
      LinearLayout FCRecStickDataLin = ViewBindings.findChildViewById(rootView, id);
      if (FCRecStickDataLin == null) {
        break missingId;
      }

      id = R.id.RSServiceVersionKt;
      AppCompatTextView RSServiceVersionKt = ViewBindings.findChildViewById(rootView, id);
      if (RSServiceVersionKt == null) {
        break missingId;
      }

      id = R.id.RSVersionKt;
      AppCompatTextView RSVersionKt = ViewBindings.findChildViewById(rootView, id);
      if (RSVersionKt == null) {
        break missingId;
      }

      id = R.id.RWServiceVersionKt;
      AppCompatTextView RWServiceVersionKt = ViewBindings.findChildViewById(rootView, id);
      if (RWServiceVersionKt == null) {
        break missingId;
      }

      id = R.id.RWVersionKt;
      AppCompatTextView RWVersionKt = ViewBindings.findChildViewById(rootView, id);
      if (RWVersionKt == null) {
        break missingId;
      }

      id = R.id.RecordShowFunctionKey;
      LinearLayout RecordShowFunctionKey = ViewBindings.findChildViewById(rootView, id);
      if (RecordShowFunctionKey == null) {
        break missingId;
      }

      id = R.id.TofEnabledSta;
      AppCompatTextView TofEnabledSta = ViewBindings.findChildViewById(rootView, id);
      if (TofEnabledSta == null) {
        break missingId;
      }

      id = R.id.airAirStatusText;
      AppCompatTextView airAirStatusText = ViewBindings.findChildViewById(rootView, id);
      if (airAirStatusText == null) {
        break missingId;
      }

      id = R.id.airAutopilotVerText;
      AppCompatTextView airAutopilotVerText = ViewBindings.findChildViewById(rootView, id);
      if (airAutopilotVerText == null) {
        break missingId;
      }

      id = R.id.airBatteryStatusText;
      AppCompatTextView airBatteryStatusText = ViewBindings.findChildViewById(rootView, id);
      if (airBatteryStatusText == null) {
        break missingId;
      }

      id = R.id.airCrashInfoText;
      AppCompatTextView airCrashInfoText = ViewBindings.findChildViewById(rootView, id);
      if (airCrashInfoText == null) {
        break missingId;
      }

      id = R.id.airEle1Text;
      AppCompatTextView airEle1Text = ViewBindings.findChildViewById(rootView, id);
      if (airEle1Text == null) {
        break missingId;
      }

      id = R.id.airEle2Text;
      AppCompatTextView airEle2Text = ViewBindings.findChildViewById(rootView, id);
      if (airEle2Text == null) {
        break missingId;
      }

      id = R.id.airEle3Text;
      AppCompatTextView airEle3Text = ViewBindings.findChildViewById(rootView, id);
      if (airEle3Text == null) {
        break missingId;
      }

      id = R.id.airEle4Text;
      AppCompatTextView airEle4Text = ViewBindings.findChildViewById(rootView, id);
      if (airEle4Text == null) {
        break missingId;
      }

      id = R.id.airGPSStatusText;
      AppCompatTextView airGPSStatusText = ViewBindings.findChildViewById(rootView, id);
      if (airGPSStatusText == null) {
        break missingId;
      }

      id = R.id.airGpsLatText;
      AppCompatTextView airGpsLatText = ViewBindings.findChildViewById(rootView, id);
      if (airGpsLatText == null) {
        break missingId;
      }

      id = R.id.airLockKt;
      AppCompatTextView airLockKt = ViewBindings.findChildViewById(rootView, id);
      if (airLockKt == null) {
        break missingId;
      }

      id = R.id.airMorotStatusStrText;
      AppCompatTextView airMorotStatusStrText = ViewBindings.findChildViewById(rootView, id);
      if (airMorotStatusStrText == null) {
        break missingId;
      }

      id = R.id.airPictureVerText;
      AppCompatTextView airPictureVerText = ViewBindings.findChildViewById(rootView, id);
      if (airPictureVerText == null) {
        break missingId;
      }

      id = R.id.airPitchText;
      AppCompatTextView airPitchText = ViewBindings.findChildViewById(rootView, id);
      if (airPitchText == null) {
        break missingId;
      }

      id = R.id.airRemoteVersionKt;
      AppCompatTextView airRemoteVersionKt = ViewBindings.findChildViewById(rootView, id);
      if (airRemoteVersionKt == null) {
        break missingId;
      }

      id = R.id.airRollText;
      AppCompatTextView airRollText = ViewBindings.findChildViewById(rootView, id);
      if (airRollText == null) {
        break missingId;
      }

      id = R.id.airServiceAutopilotVerText;
      AppCompatTextView airServiceAutopilotVerText = ViewBindings.findChildViewById(rootView, id);
      if (airServiceAutopilotVerText == null) {
        break missingId;
      }

      id = R.id.airServicePictureVerText;
      AppCompatTextView airServicePictureVerText = ViewBindings.findChildViewById(rootView, id);
      if (airServicePictureVerText == null) {
        break missingId;
      }

      id = R.id.airServiceRemoteVersionKt;
      AppCompatTextView airServiceRemoteVersionKt = ViewBindings.findChildViewById(rootView, id);
      if (airServiceRemoteVersionKt == null) {
        break missingId;
      }

      id = R.id.airServiceYunTaiVerText;
      AppCompatTextView airServiceYunTaiVerText = ViewBindings.findChildViewById(rootView, id);
      if (airServiceYunTaiVerText == null) {
        break missingId;
      }

      id = R.id.airTemplatesText;
      AppCompatTextView airTemplatesText = ViewBindings.findChildViewById(rootView, id);
      if (airTemplatesText == null) {
        break missingId;
      }

      id = R.id.airYawText;
      AppCompatTextView airYawText = ViewBindings.findChildViewById(rootView, id);
      if (airYawText == null) {
        break missingId;
      }

      id = R.id.airYunTaiVerText;
      AppCompatTextView airYunTaiVerText = ViewBindings.findChildViewById(rootView, id);
      if (airYunTaiVerText == null) {
        break missingId;
      }

      id = R.id.airYuntaiStatusText;
      AppCompatTextView airYuntaiStatusText = ViewBindings.findChildViewById(rootView, id);
      if (airYuntaiStatusText == null) {
        break missingId;
      }

      id = R.id.airtype;
      AppCompatTextView airtype = ViewBindings.findChildViewById(rootView, id);
      if (airtype == null) {
        break missingId;
      }

      id = R.id.appversion;
      AppCompatTextView appversion = ViewBindings.findChildViewById(rootView, id);
      if (appversion == null) {
        break missingId;
      }

      id = R.id.apsTime;
      AppCompatTextView apsTime = ViewBindings.findChildViewById(rootView, id);
      if (apsTime == null) {
        break missingId;
      }

      id = R.id.attitudeErrorListLay;
      FrameLayout attitudeErrorListLay = ViewBindings.findChildViewById(rootView, id);
      if (attitudeErrorListLay == null) {
        break missingId;
      }

      // The cast target here is TextView, so either a plain TextView or an AppCompatTextView in
      // the layout passes, since AppCompatTextView extends TextView.
      id = R.id.attitudeErrorListSpinners;
      TextView attitudeErrorListSpinners = ViewBindings.findChildViewById(rootView, id);
      if (attitudeErrorListSpinners == null) {
        break missingId;
      }

      id = R.id.avoidanceSetKt;
      AppCompatTextView avoidanceSetKt = ViewBindings.findChildViewById(rootView, id);
      if (avoidanceSetKt == null) {
        break missingId;
      }

      id = R.id.batAdaptiveValue;
      AppCompatTextView batAdaptiveValue = ViewBindings.findChildViewById(rootView, id);
      if (batAdaptiveValue == null) {
        break missingId;
      }

      id = R.id.batCapacityKt;
      AppCompatTextView batCapacityKt = ViewBindings.findChildViewById(rootView, id);
      if (batCapacityKt == null) {
        break missingId;
      }

      id = R.id.batErrorCntValue;
      AppCompatTextView batErrorCntValue = ViewBindings.findChildViewById(rootView, id);
      if (batErrorCntValue == null) {
        break missingId;
      }

      id = R.id.batSerialNum;
      AppCompatTextView batSerialNum = ViewBindings.findChildViewById(rootView, id);
      if (batSerialNum == null) {
        break missingId;
      }

      // The lookup uses the underscored ID bat_status while the local variable and the field use
      // batStatus. The ID string on this line is what has to match the layout.
      id = R.id.bat_status;
      AppCompatTextView batStatus = ViewBindings.findChildViewById(rootView, id);
      if (batStatus == null) {
        break missingId;
      }

      id = R.id.batVer;
      AppCompatTextView batVer = ViewBindings.findChildViewById(rootView, id);
      if (batVer == null) {
        break missingId;
      }

      id = R.id.batteryCom;
      AppCompatTextView batteryCom = ViewBindings.findChildViewById(rootView, id);
      if (batteryCom == null) {
        break missingId;
      }

      id = R.id.battery_control;
      AppCompatTextView batteryControl = ViewBindings.findChildViewById(rootView, id);
      if (batteryControl == null) {
        break missingId;
      }

      id = R.id.batteryLongUnunseKt;
      AppCompatTextView batteryLongUnunseKt = ViewBindings.findChildViewById(rootView, id);
      if (batteryLongUnunseKt == null) {
        break missingId;
      }

      id = R.id.batteryUseTime;
      AppCompatTextView batteryUseTime = ViewBindings.findChildViewById(rootView, id);
      if (batteryUseTime == null) {
        break missingId;
      }

      id = R.id.beginnerModeKt;
      AppCompatTextView beginnerModeKt = ViewBindings.findChildViewById(rootView, id);
      if (beginnerModeKt == null) {
        break missingId;
      }

      id = R.id.biggerBatteryErrorText;
      AppCompatTextView biggerBatteryErrorText = ViewBindings.findChildViewById(rootView, id);
      if (biggerBatteryErrorText == null) {
        break missingId;
      }

      id = R.id.bitrate4GKt;
      AppCompatTextView bitrate4GKt = ViewBindings.findChildViewById(rootView, id);
      if (bitrate4GKt == null) {
        break missingId;
      }

      // Another underscored ID, control_mode. If it is missing, the error message shows
      // control_mode, not controlMode, which helps when tracing a failure back to the layout.
      id = R.id.control_mode;
      AppCompatTextView controlMode = ViewBindings.findChildViewById(rootView, id);
      if (controlMode == null) {
        break missingId;
      }

      id = R.id.copyActionEmail;
      AppCompatTextView copyActionEmail = ViewBindings.findChildViewById(rootView, id);
      if (copyActionEmail == null) {
        break missingId;
      }

      id = R.id.copyAirGpsLat;
      AppCompatTextView copyAirGpsLat = ViewBindings.findChildViewById(rootView, id);
      if (copyAirGpsLat == null) {
        break missingId;
      }

      id = R.id.copyAirSn;
      AppCompatTextView copyAirSn = ViewBindings.findChildViewById(rootView, id);
      if (copyAirSn == null) {
        break missingId;
      }

      id = R.id.copyHomeLat;
      AppCompatTextView copyHomeLat = ViewBindings.findChildViewById(rootView, id);
      if (copyHomeLat == null) {
        break missingId;
      }

      id = R.id.copyRemoteSn;
      AppCompatTextView copyRemoteSn = ViewBindings.findChildViewById(rootView, id);
      if (copyRemoteSn == null) {
        break missingId;
      }

      id = R.id.copyUserEmail;
      AppCompatTextView copyUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (copyUserEmail == null) {
        break missingId;
      }

      id = R.id.copybatSerialNum;
      AppCompatTextView copybatSerialNum = ViewBindings.findChildViewById(rootView, id);
      if (copybatSerialNum == null) {
        break missingId;
      }

      id = R.id.currentBatteryErrorText;
      AppCompatTextView currentBatteryErrorText = ViewBindings.findChildViewById(rootView, id);
      if (currentBatteryErrorText == null) {
        break missingId;
      }

      // The four dianji lookups run back to back. The first one that returns null stops bind, so
      // at most one of them is ever reported per call.
      id = R.id.dianji_1;
      AppCompatTextView dianji1 = ViewBindings.findChildViewById(rootView, id);
      if (dianji1 == null) {
        break missingId;
      }

      id = R.id.dianji_2;
      AppCompatTextView dianji2 = ViewBindings.findChildViewById(rootView, id);
      if (dianji2 == null) {
        break missingId;
      }

      id = R.id.dianji_3;
      AppCompatTextView dianji3 = ViewBindings.findChildViewById(rootView, id);
      if (dianji3 == null) {
        break missingId;
      }

      id = R.id.dianji_4;
      AppCompatTextView dianji4 = ViewBindings.findChildViewById(rootView, id);
      if (dianji4 == null) {
        break missingId;
      }

      id = R.id.dianyaText;
      AppCompatTextView dianyaText = ViewBindings.findChildViewById(rootView, id);
      if (dianyaText == null) {
        break missingId;
      }

      id = R.id.disconnectionBehavior;
      AppCompatTextView disconnectionBehavior = ViewBindings.findChildViewById(rootView, id);
      if (disconnectionBehavior == null) {
        break missingId;
      }

      id = R.id.errors_count2Kt;
      AppCompatTextView errorsCount2Kt = ViewBindings.findChildViewById(rootView, id);
      if (errorsCount2Kt == null) {
        break missingId;
      }

      id = R.id.exhaustionModeKt;
      AppCompatTextView exhaustionModeKt = ViewBindings.findChildViewById(rootView, id);
      if (exhaustionModeKt == null) {
        break missingId;
      }

      id = R.id.fchwVersion;
      AppCompatTextView fchwVersion = ViewBindings.findChildViewById(rootView, id);
      if (fchwVersion == null) {
        break missingId;
      }

      id = R.id.fenya_1;
      AppCompatTextView fenya1 = ViewBindings.findChildViewById(rootView, id);
      if (fenya1 == null) {
        break missingId;
      }

      id = R.id.fenya_2;
      AppCompatTextView fenya2 = ViewBindings.findChildViewById(rootView, id);
      if (fenya2 == null) {
        break missingId;
      }

      id = R.id.fenya_3;
      AppCompatTextView fenya3 = ViewBindings.findChildViewById(rootView, id);
      if (fenya3 == null) {
        break missingId;
      }

      id = R.id.fenya_4;
      AppCompatTextView fenya4 = ViewBindings.findChildViewById(rootView, id);
      if (fenya4 == null) {
        break missingId;
      }

      id = R.id.fillLightSetKt;
      AppCompatTextView fillLightSetKt = ViewBindings.findChildViewById(rootView, id);
      if (fillLightSetKt == null) {
        break missingId;
      }

      // flRecordRoot is found among the root's descendants; findChildViewById does not match the
      // starting view. A layout that gave this ID only to its root element would fail bind here.
      id = R.id.flRecordRoot;
      FrameLayout flRecordRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRecordRoot == null) {
        break missingId;
      }

      id = R.id.flightStruggleModeLin;
      LinearLayout flightStruggleModeLin = ViewBindings.findChildViewById(rootView, id);
      if (flightStruggleModeLin == null) {
        break missingId;
      }

      id = R.id.flyNumberKt;
      AppCompatTextView flyNumberKt = ViewBindings.findChildViewById(rootView, id);
      if (flyNumberKt == null) {
        break missingId;
      }

      id = R.id.gimbalAngle;
      AppCompatTextView gimbalAngle = ViewBindings.findChildViewById(rootView, id);
      if (gimbalAngle == null) {
        break missingId;
      }

      id = R.id.glQualityKt;
      AppCompatTextView glQualityKt = ViewBindings.findChildViewById(rootView, id);
      if (glQualityKt == null) {
        break missingId;
      }

      id = R.id.glStatusKt;
      AppCompatTextView glStatusKt = ViewBindings.findChildViewById(rootView, id);
      if (glStatusKt == null) {
        break missingId;
      }

      id = R.id.gpsError;
      AppCompatTextView gpsError = ViewBindings.findChildViewById(rootView, id);
      if (gpsError == null) {
        break missingId;
      }

      id = R.id.gpsError2;
      AppCompatTextView gpsError2 = ViewBindings.findChildViewById(rootView, id);
      if (gpsError2 == null) {
        break missingId;
      }

      id = R.id.graphSpinners;
      TextView graphSpinners = ViewBindings.findChildViewById(rootView, id);
      if (graphSpinners == null) {
        break missingId;
      }

      id = R.id.has4GKt;
      AppCompatTextView has4GKt = ViewBindings.findChildViewById(rootView, id);
      if (has4GKt == null) {
        break missingId;
      }

      id = R.id.history_error;
      AppCompatTextView historyError = ViewBindings.findChildViewById(rootView, id);
      if (historyError == null) {
        break missingId;
      }

      id = R.id.history_fangdian;
      AppCompatTextView historyFangdian = ViewBindings.findChildViewById(rootView, id);
      if (historyFangdian == null) {
        break missingId;
      }

      id = R.id.homeLatText;
      AppCompatTextView homeLatText = ViewBindings.findChildViewById(rootView, id);
      if (homeLatText == null) {
        break missingId;
      }

      // This lookup is an ordinary required FrameLayout search, like the others, with no special
      // handling.
      id = R.id.alretraBleDialogLay;
      FrameLayout alretraBleDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraBleDialogLay == null) {
        break missingId;
      }

      id = R.id.alretraRecordJoystickLeftLog;
      LinearLayout alretraRecordJoystickLeftLog = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecordJoystickLeftLog == null) {
        break missingId;
      }

      id = R.id.alretraRecordJoystickLeftOne;
      LinearLayout alretraRecordJoystickLeftOne = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecordJoystickLeftOne == null) {
        break missingId;
      }

      id = R.id.alretraRecordJoystickLeftTwo;
      LinearLayout alretraRecordJoystickLeftTwo = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecordJoystickLeftTwo == null) {
        break missingId;
      }

      id = R.id.imgOpenTestInfo;
      ImageView imgOpenTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenTestInfo == null) {
        break missingId;
      }

      id = R.id.imuKt;
      AppCompatTextView imuKt = ViewBindings.findChildViewById(rootView, id);
      if (imuKt == null) {
        break missingId;
      }

      id = R.id.isFallKt;
      AppCompatTextView isFallKt = ViewBindings.findChildViewById(rootView, id);
      if (isFallKt == null) {
        break missingId;
      }

      id = R.id.isHeadModeKt;
      AppCompatTextView isHeadModeKt = ViewBindings.findChildViewById(rootView, id);
      if (isHeadModeKt == null) {
        break missingId;
      }

      id = R.id.isKill;
      AppCompatTextView isKill = ViewBindings.findChildViewById(rootView, id);
      if (isKill == null) {
        break missingId;
      }

      id = R.id.isPowerOffKt;
      AppCompatTextView isPowerOffKt = ViewBindings.findChildViewById(rootView, id);
      if (isPowerOffKt == null) {
        break missingId;
      }

      id = R.id.isReturnHomePage;
      AppCompatTextView isReturnHomePage = ViewBindings.findChildViewById(rootView, id);
      if (isReturnHomePage == null) {
        break missingId;
      }

      id = R.id.isShow4GSignal;
      LinearLayout isShow4GSignal = ViewBindings.findChildViewById(rootView, id);
      if (isShow4GSignal == null) {
        break missingId;
      }

      id = R.id.iv4GIT;
      ImageView iv4GIT = ViewBindings.findChildViewById(rootView, id);
      if (iv4GIT == null) {
        break missingId;
      }

      id = R.id.iv4GSignal;
      ImageView iv4GSignal = ViewBindings.findChildViewById(rootView, id);
      if (iv4GSignal == null) {
        break missingId;
      }

      // Bound from iv_dv_view. A missing-view error would show that underscored form.
      id = R.id.iv_dv_view;
      ImageView ivDvView = ViewBindings.findChildViewById(rootView, id);
      if (ivDvView == null) {
        break missingId;
      }

      id = R.id.jdHeightText;
      AppCompatTextView jdHeightText = ViewBindings.findChildViewById(rootView, id);
      if (jdHeightText == null) {
        break missingId;
      }

      // The ImageView cast applies here, so the layout must not use a text view under this ID even
      // though its name ends in Kt like the text fields.
      id = R.id.joystickTypeKt;
      ImageView joystickTypeKt = ViewBindings.findChildViewById(rootView, id);
      if (joystickTypeKt == null) {
        break missingId;
      }

      // The included layout's root is fetched as a plain View, since only its presence matters at
      // this point. Any type requirement on it is left to the nested bind call that follows.
      id = R.id.layout_record_joystick_right;
      View layoutRecordJoystickRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordJoystickRight == null) {
        break missingId;
      }
      // Builds the nested binding from the included root before the remaining lookups run. Nothing
      // here catches what that call throws, so a failure inside the included layout propagates
      // straight out of this bind and skips the missing-ID handling below. id still holds the
      // layout_record_joystick_right value during the call but is not read on that path.
      AlretraRecordJoystickRightBinding binding_layoutRecordJoystickRight = AlretraRecordJoystickRightBinding.bind(layoutRecordJoystickRight);

      // This and later searches still start from the outer root, and the included layout's views
      // are part of that tree. An ID reused inside the included layout can therefore be matched by
      // these lookups, whichever view is reached first.
      id = R.id.llIsWindOrGpsError;
      LinearLayout llIsWindOrGpsError = ViewBindings.findChildViewById(rootView, id);
      if (llIsWindOrGpsError == null) {
        break missingId;
      }

      id = R.id.llRecordJoyLog;
      LinearLayout llRecordJoyLog = ViewBindings.findChildViewById(rootView, id);
      if (llRecordJoyLog == null) {
        break missingId;
      }

      id = R.id.llTestShowDataView;
      LinearLayout llTestShowDataView = ViewBindings.findChildViewById(rootView, id);
      if (llTestShowDataView == null) {
        break missingId;
      }

      id = R.id.llTestShowView;
      LinearLayout llTestShowView = ViewBindings.findChildViewById(rootView, id);
      if (llTestShowView == null) {
        break missingId;
      }

      id = R.id.logCrashInfo;
      AppCompatTextView logCrashInfo = ViewBindings.findChildViewById(rootView, id);
      if (logCrashInfo == null) {
        break missingId;
      }

      id = R.id.logCrashInfoRoot;
      LinearLayout logCrashInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (logCrashInfoRoot == null) {
        break missingId;
      }

      id = R.id.long4gStatus;
      AppCompatTextView long4gStatus = ViewBindings.findChildViewById(rootView, id);
      if (long4gStatus == null) {
        break missingId;
      }

      id = R.id.mapShowType;
      ImageView mapShowType = ViewBindings.findChildViewById(rootView, id);
      if (mapShowType == null) {
        break missingId;
      }

      id = R.id.mapShowTypeLay;
      LinearLayout mapShowTypeLay = ViewBindings.findChildViewById(rootView, id);
      if (mapShowTypeLay == null) {
        break missingId;
      }

      id = R.id.modifiedBat;
      AppCompatTextView modifiedBat = ViewBindings.findChildViewById(rootView, id);
      if (modifiedBat == null) {
        break missingId;
      }

      id = R.id.motorErrorListLay;
      FrameLayout motorErrorListLay = ViewBindings.findChildViewById(rootView, id);
      if (motorErrorListLay == null) {
        break missingId;
      }

      id = R.id.motorErrorListSpinners;
      TextView motorErrorListSpinners = ViewBindings.findChildViewById(rootView, id);
      if (motorErrorListSpinners == null) {
        break missingId;
      }

      id = R.id.movingTakeOffKt;
      AppCompatTextView movingTakeOffKt = ViewBindings.findChildViewById(rootView, id);
      if (movingTakeOffKt == null) {
        break missingId;
      }

      id = R.id.noitceLayout;
      LinearLayout noitceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noitceLayout == null) {
        break missingId;
      }

      id = R.id.phoneSignal4GKt;
      AppCompatTextView phoneSignal4GKt = ViewBindings.findChildViewById(rootView, id);
      if (phoneSignal4GKt == null) {
        break missingId;
      }

      id = R.id.plat;
      AppCompatTextView plat = ViewBindings.findChildViewById(rootView, id);
      if (plat == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      // The view under this ID must be a ProgressBar or a subclass; another widget type throws
      // ClassCastException here.
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.pw1002Version;
      AppCompatTextView pw1002Version = ViewBindings.findChildViewById(rootView, id);
      if (pw1002Version == null) {
        break missingId;
      }

      id = R.id.pw1002VersionTitle;
      AppCompatTextView pw1002VersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (pw1002VersionTitle == null) {
        break missingId;
      }

      id = R.id.recordBatteryImage;
      ImageView recordBatteryImage = ViewBindings.findChildViewById(rootView, id);
      if (recordBatteryImage == null) {
        break missingId;
      }

      id = R.id.recordBatteryValue;
      TextView recordBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (recordBatteryValue == null) {
        break missingId;
      }

      // Requires a StickyScrollView or a subclass. A plain ScrollView under this ID would pass the
      // null check but fail the cast on this line.
      id = R.id.recordDebugModelLay;
      StickyScrollView recordDebugModelLay = ViewBindings.findChildViewById(rootView, id);
      if (recordDebugModelLay == null) {
        break missingId;
      }

      id = R.id.recordGPSnumber;
      TextView recordGPSnumber = ViewBindings.findChildViewById(rootView, id);
      if (recordGPSnumber == null) {
        break missingId;
      }

      id = R.id.recordHDWifi;
      ImageView recordHDWifi = ViewBindings.findChildViewById(rootView, id);
      if (recordHDWifi == null) {
        break missingId;
      }

      id = R.id.recordJoystickWifi;
      ImageView recordJoystickWifi = ViewBindings.findChildViewById(rootView, id);
      if (recordJoystickWifi == null) {
        break missingId;
      }

      id = R.id.recordShareFragment;
      FrameLayout recordShareFragment = ViewBindings.findChildViewById(rootView, id);
      if (recordShareFragment == null) {
        break missingId;
      }

      id = R.id.recordShowAddress;
      TextView recordShowAddress = ViewBindings.findChildViewById(rootView, id);
      if (recordShowAddress == null) {
        break missingId;
      }

      id = R.id.recordShowAirLatLng;
      AppCompatTextView recordShowAirLatLng = ViewBindings.findChildViewById(rootView, id);
      if (recordShowAirLatLng == null) {
        break missingId;
      }

      id = R.id.recordShowAirLocation;
      ImageView recordShowAirLocation = ViewBindings.findChildViewById(rootView, id);
      if (recordShowAirLocation == null) {
        break missingId;
      }

      id = R.id.recordShowAllDis;
      AppCompatTextView recordShowAllDis = ViewBindings.findChildViewById(rootView, id);
      if (recordShowAllDis == null) {
        break missingId;
      }

      id = R.id.recordShowAllTime;
      AppCompatTextView recordShowAllTime = ViewBindings.findChildViewById(rootView, id);
      if (recordShowAllTime == null) {
        break missingId;
      }

      id = R.id.recordShowBack;
      ImageView recordShowBack = ViewBindings.findChildViewById(rootView, id);
      if (recordShowBack == null) {
        break missingId;
      }

      id = R.id.recordShowDate;
      TextView recordShowDate = ViewBindings.findChildViewById(rootView, id);
      if (recordShowDate == null) {
        break missingId;
      }

      id = R.id.recordShowDis;
      TextView recordShowDis = ViewBindings.findChildViewById(rootView, id);
      if (recordShowDis == null) {
        break missingId;
      }

      id = R.id.recordShowFastForward;
      TextView recordShowFastForward = ViewBindings.findChildViewById(rootView, id);
      if (recordShowFastForward == null) {
        break missingId;
      }

      id = R.id.recordShowHeight;
      TextView recordShowHeight = ViewBindings.findChildViewById(rootView, id);
      if (recordShowHeight == null) {
        break missingId;
      }

      id = R.id.recordShowIsJoystick;
      ImageView recordShowIsJoystick = ViewBindings.findChildViewById(rootView, id);
      if (recordShowIsJoystick == null) {
        break missingId;
      }

      id = R.id.recordShowIsPlay;
      ImageView recordShowIsPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordShowIsPlay == null) {
        break missingId;
      }

      id = R.id.recordShowJoystickLatLng;
      AppCompatTextView recordShowJoystickLatLng = ViewBindings.findChildViewById(rootView, id);
      if (recordShowJoystickLatLng == null) {
        break missingId;
      }

      id = R.id.recordShowLeftArroe;
      ImageView recordShowLeftArroe = ViewBindings.findChildViewById(rootView, id);
      if (recordShowLeftArroe == null) {
        break missingId;
      }

      // The MapView is only located here. bind does nothing else with it, so no map work happens
      // during binding.
      id = R.id.recordShowMap;
      MapView recordShowMap = ViewBindings.findChildViewById(rootView, id);
      if (recordShowMap == null) {
        break missingId;
      }

      id = R.id.recordShowPic;
      ImageView recordShowPic = ViewBindings.findChildViewById(rootView, id);
      if (recordShowPic == null) {
        break missingId;
      }

      id = R.id.recordShowRightArrow;
      ImageView recordShowRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (recordShowRightArrow == null) {
        break missingId;
      }

      id = R.id.recordShowSeekBar;
      SeekBar recordShowSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (recordShowSeekBar == null) {
        break missingId;
      }

      id = R.id.recordShowShare;
      ImageView recordShowShare = ViewBindings.findChildViewById(rootView, id);
      if (recordShowShare == null) {
        break missingId;
      }

      id = R.id.recordShowSpeed;
      TextView recordShowSpeed = ViewBindings.findChildViewById(rootView, id);
      if (recordShowSpeed == null) {
        break missingId;
      }

      id = R.id.recordShowTitleLay;
      LinearLayout recordShowTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (recordShowTitleLay == null) {
        break missingId;
      }

      id = R.id.remoteSnText;
      AppCompatTextView remoteSnText = ViewBindings.findChildViewById(rootView, id);
      if (remoteSnText == null) {
        break missingId;
      }

      // Bound from remotecrol_battery. The error text, when this view is missing, uses that
      // spelling.
      id = R.id.remotecrol_battery;
      AppCompatTextView remotecrolBattery = ViewBindings.findChildViewById(rootView, id);
      if (remotecrolBattery == null) {
        break missingId;
      }

      id = R.id.returnBackOptionkt;
      TextView returnBackOptionkt = ViewBindings.findChildViewById(rootView, id);
      if (returnBackOptionkt == null) {
        break missingId;
      }

      id = R.id.returnHeightKt;
      AppCompatTextView returnHeightKt = ViewBindings.findChildViewById(rootView, id);
      if (returnHeightKt == null) {
        break missingId;
      }

      id = R.id.rlOpenTestInfo;
      RelativeLayout rlOpenTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenTestInfo == null) {
        break missingId;
      }

      id = R.id.rlRecordSpinners;
      RelativeLayout rlRecordSpinners = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordSpinners == null) {
        break missingId;
      }

      id = R.id.rw1002Version;
      AppCompatTextView rw1002Version = ViewBindings.findChildViewById(rootView, id);
      if (rw1002Version == null) {
        break missingId;
      }

      id = R.id.sceneReplay;
      FrameLayout sceneReplay = ViewBindings.findChildViewById(rootView, id);
      if (sceneReplay == null) {
        break missingId;
      }

      id = R.id.sceneReplayTv;
      TextView sceneReplayTv = ViewBindings.findChildViewById(rootView, id);
      if (sceneReplayTv == null) {
        break missingId;
      }

      // sensors_healthKt and sensors_presentKt come next, each with its own required check.
      id = R.id.sensors_healthKt;
      AppCompatTextView sensorsHealthKt = ViewBindings.findChildViewById(rootView, id);
      if (sensorsHealthKt == null) {
        break missingId;
      }

      id = R.id.sensors_presentKt;
      AppCompatTextView sensorsPresentKt = ViewBindings.findChildViewById(rootView, id);
      if (sensorsPresentKt == null) {
        break missingId;
      }

      id = R.id.showSceneReplay;
      FrameLayout showSceneReplay = ViewBindings.findChildViewById(rootView, id);
      if (showSceneReplay == null) {
        break missingId;
      }

      id = R.id.showSceneReplayImg;
      ImageView showSceneReplayImg = ViewBindings.findChildViewById(rootView, id);
      if (showSceneReplayImg == null) {
        break missingId;
      }

      id = R.id.showSceneReplayIsClose;
      ImageView showSceneReplayIsClose = ViewBindings.findChildViewById(rootView, id);
      if (showSceneReplayIsClose == null) {
        break missingId;
      }

      id = R.id.showSceneReplayIsPlay;
      ImageView showSceneReplayIsPlay = ViewBindings.findChildViewById(rootView, id);
      if (showSceneReplayIsPlay == null) {
        break missingId;
      }

      // Requires a ConstraintLayout or a subclass under showSceneReplayRl. Changing that
      // container's type in the layout breaks this line with a ClassCastException.
      id = R.id.showSceneReplayRl;
      ConstraintLayout showSceneReplayRl = ViewBindings.findChildViewById(rootView, id);
      if (showSceneReplayRl == null) {
        break missingId;
      }

      id = R.id.signal4GKt;
      AppCompatTextView signal4GKt = ViewBindings.findChildViewById(rootView, id);
      if (signal4GKt == null) {
        break missingId;
      }

      id = R.id.snText;
      AppCompatTextView snText = ViewBindings.findChildViewById(rootView, id);
      if (snText == null) {
        break missingId;
      }

      id = R.id.strongWindKt;
      AppCompatTextView strongWindKt = ViewBindings.findChildViewById(rootView, id);
      if (strongWindKt == null) {
        break missingId;
      }

      id = R.id.strongWindKt2;
      AppCompatTextView strongWindKt2 = ViewBindings.findChildViewById(rootView, id);
      if (strongWindKt2 == null) {
        break missingId;
      }

      // The SignalView cast means the layout must use that class, or a subclass, under
      // sv4GSignalView.
      id = R.id.sv4GSignalView;
      SignalView sv4GSignalView = ViewBindings.findChildViewById(rootView, id);
      if (sv4GSignalView == null) {
        break missingId;
      }

      id = R.id.timeStampText;
      AppCompatTextView timeStampText = ViewBindings.findChildViewById(rootView, id);
      if (timeStampText == null) {
        break missingId;
      }

      id = R.id.tofBottomKt;
      AppCompatTextView tofBottomKt = ViewBindings.findChildViewById(rootView, id);
      if (tofBottomKt == null) {
        break missingId;
      }

      id = R.id.tofReflectionIntensity;
      AppCompatTextView tofReflectionIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tofReflectionIntensity == null) {
        break missingId;
      }

      id = R.id.tofStatusKt;
      AppCompatTextView tofStatusKt = ViewBindings.findChildViewById(rootView, id);
      if (tofStatusKt == null) {
        break missingId;
      }

      id = R.id.tofVersionKt;
      AppCompatTextView tofVersionKt = ViewBindings.findChildViewById(rootView, id);
      if (tofVersionKt == null) {
        break missingId;
      }

      id = R.id.totalFlyTime;
      AppCompatTextView totalFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (totalFlyTime == null) {
        break missingId;
      }

      id = R.id.tv4GLog;
      AppCompatTextView tv4GLog = ViewBindings.findChildViewById(rootView, id);
      if (tv4GLog == null) {
        break missingId;
      }

      id = R.id.tvActionEmail;
      AppCompatTextView tvActionEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvActionEmail == null) {
        break missingId;
      }

      id = R.id.tvActivationTime;
      AppCompatTextView tvActivationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationTime == null) {
        break missingId;
      }

      id = R.id.tvEle1Log;
      AppCompatTextView tvEle1Log = ViewBindings.findChildViewById(rootView, id);
      if (tvEle1Log == null) {
        break missingId;
      }

      id = R.id.tvEle2Log;
      AppCompatTextView tvEle2Log = ViewBindings.findChildViewById(rootView, id);
      if (tvEle2Log == null) {
        break missingId;
      }

      id = R.id.tvEle3Log;
      AppCompatTextView tvEle3Log = ViewBindings.findChildViewById(rootView, id);
      if (tvEle3Log == null) {
        break missingId;
      }

      id = R.id.tvEle4Log;
      AppCompatTextView tvEle4Log = ViewBindings.findChildViewById(rootView, id);
      if (tvEle4Log == null) {
        break missingId;
      }

      id = R.id.tvIsSecondPhone;
      AppCompatTextView tvIsSecondPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSecondPhone == null) {
        break missingId;
      }

      id = R.id.tvPitchLog;
      AppCompatTextView tvPitchLog = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchLog == null) {
        break missingId;
      }

      id = R.id.tvRollLog;
      AppCompatTextView tvRollLog = ViewBindings.findChildViewById(rootView, id);
      if (tvRollLog == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      AppCompatTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvYawLog;
      AppCompatTextView tvYawLog = ViewBindings.findChildViewById(rootView, id);
      if (tvYawLog == null) {
        break missingId;
      }

      id = R.id.type1;
      ImageView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      ImageView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      ImageView type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.typeUse4GKt;
      AppCompatTextView typeUse4GKt = ViewBindings.findChildViewById(rootView, id);
      if (typeUse4GKt == null) {
        break missingId;
      }

      id = R.id.uRockTypeKt;
      AppCompatTextView uRockTypeKt = ViewBindings.findChildViewById(rootView, id);
      if (uRockTypeKt == null) {
        break missingId;
      }

      id = R.id.use4GKt;
      AppCompatTextView use4GKt = ViewBindings.findChildViewById(rootView, id);
      if (use4GKt == null) {
        break missingId;
      }

      id = R.id.useOriginalChargerText;
      AppCompatTextView useOriginalChargerText = ViewBindings.findChildViewById(rootView, id);
      if (useOriginalChargerText == null) {
        break missingId;
      }

      id = R.id.userActionKt;
      AppCompatTextView userActionKt = ViewBindings.findChildViewById(rootView, id);
      if (userActionKt == null) {
        break missingId;
      }

      id = R.id.userBehaviorSpinners;
      TextView userBehaviorSpinners = ViewBindings.findChildViewById(rootView, id);
      if (userBehaviorSpinners == null) {
        break missingId;
      }

      id = R.id.userBehaviorSpinnersLay;
      FrameLayout userBehaviorSpinnersLay = ViewBindings.findChildViewById(rootView, id);
      if (userBehaviorSpinnersLay == null) {
        break missingId;
      }

      // user_look_hand and user_look_version are the last underscored IDs, bound to userLookHand
      // and userLookVersion.
      id = R.id.user_look_hand;
      TextView userLookHand = ViewBindings.findChildViewById(rootView, id);
      if (userLookHand == null) {
        break missingId;
      }

      id = R.id.user_look_version;
      TextView userLookVersion = ViewBindings.findChildViewById(rootView, id);
      if (userLookVersion == null) {
        break missingId;
      }

      id = R.id.volDiffDtValue;
      AppCompatTextView volDiffDtValue = ViewBindings.findChildViewById(rootView, id);
      if (volDiffDtValue == null) {
        break missingId;
      }

      // This is the last lookup. Passing its null check means every required view was found, so
      // control falls through to construction.
      id = R.id.windOptionText;
      AppCompatTextView windOptionText = ViewBindings.findChildViewById(rootView, id);
      if (windOptionText == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only here, after every lookup has passed. A
      // root of another ViewGroup type therefore fails with ClassCastException rather than the
      // missing-ID message, and only once all IDs were present. The arguments mirror the
      // constructor's parameter list one for one, with the nested binding in the slot for
      // layoutRecordJoystickRight.
      return new AlretraRecordRecorddisplayActivityFileFormatBinding((FrameLayout) rootView,
          FCRecStickData, FCRecStickDataLin, RSServiceVersionKt, RSVersionKt, RWServiceVersionKt,
          RWVersionKt, RecordShowFunctionKey, TofEnabledSta, airAirStatusText, airAutopilotVerText,
          airBatteryStatusText, airCrashInfoText, airEle1Text, airEle2Text, airEle3Text,
          airEle4Text, airGPSStatusText, airGpsLatText, airLockKt, airMorotStatusStrText,
          airPictureVerText, airPitchText, airRemoteVersionKt, airRollText, airServiceAutopilotVerText,
          airServicePictureVerText, airServiceRemoteVersionKt, airServiceYunTaiVerText,
          airTemplatesText, airYawText, airYunTaiVerText, airYuntaiStatusText, airtype, appversion,
          apsTime, attitudeErrorListLay, attitudeErrorListSpinners, avoidanceSetKt,
          batAdaptiveValue, batCapacityKt, batErrorCntValue, batSerialNum, batStatus, batVer,
          batteryCom, batteryControl, batteryLongUnunseKt, batteryUseTime, beginnerModeKt,
          biggerBatteryErrorText, bitrate4GKt, controlMode, copyActionEmail, copyAirGpsLat,
          copyAirSn, copyHomeLat, copyRemoteSn, copyUserEmail, copybatSerialNum,
          currentBatteryErrorText, dianji1, dianji2, dianji3, dianji4, dianyaText,
          disconnectionBehavior, errorsCount2Kt, exhaustionModeKt, fchwVersion, fenya1, fenya2,
          fenya3, fenya4, fillLightSetKt, flRecordRoot, flightStruggleModeLin, flyNumberKt,
          gimbalAngle, glQualityKt, glStatusKt, gpsError, gpsError2, graphSpinners, has4GKt,
          historyError, historyFangdian, homeLatText, alretraBleDialogLay,
          alretraRecordJoystickLeftLog, alretraRecordJoystickLeftOne, alretraRecordJoystickLeftTwo,
          imgOpenTestInfo, imuKt, isFallKt, isHeadModeKt, isKill, isPowerOffKt, isReturnHomePage,
          isShow4GSignal, iv4GIT, iv4GSignal, ivDvView, jdHeightText, joystickTypeKt,
          binding_layoutRecordJoystickRight, llIsWindOrGpsError, llRecordJoyLog,
          llTestShowDataView, llTestShowView, logCrashInfo, logCrashInfoRoot, long4gStatus,
          mapShowType, mapShowTypeLay, modifiedBat, motorErrorListLay, motorErrorListSpinners,
          movingTakeOffKt, noitceLayout, phoneSignal4GKt, plat, progressBar1, pw1002Version,
          pw1002VersionTitle, recordBatteryImage, recordBatteryValue, recordDebugModelLay,
          recordGPSnumber, recordHDWifi, recordJoystickWifi, recordShareFragment, recordShowAddress,
          recordShowAirLatLng, recordShowAirLocation, recordShowAllDis, recordShowAllTime,
          recordShowBack, recordShowDate, recordShowDis, recordShowFastForward,
          recordShowHeight, recordShowIsJoystick, recordShowIsPlay, recordShowJoystickLatLng,
          recordShowLeftArroe, recordShowMap, recordShowPic, recordShowRightArrow,
          recordShowSeekBar, recordShowShare, recordShowSpeed, recordShowTitleLay, remoteSnText,
          remotecrolBattery, returnBackOptionkt, returnHeightKt, rlOpenTestInfo, rlRecordSpinners,
          rw1002Version, sceneReplay, sceneReplayTv, sensorsHealthKt, sensorsPresentKt,
          showSceneReplay, showSceneReplayImg, showSceneReplayIsClose, showSceneReplayIsPlay,
          showSceneReplayRl, signal4GKt, snText, strongWindKt, strongWindKt2, sv4GSignalView,
          timeStampText, tofBottomKt, tofReflectionIntensity, tofStatusKt, tofVersionKt,
          totalFlyTime, tv4GLog, tvActionEmail, tvActivationTime, tvEle1Log, tvEle2Log, tvEle3Log,
          tvEle4Log, tvIsSecondPhone, tvPitchLog, tvRollLog, tvUserEmail, tvYawLog, type1, type2,
          type3, typeUse4GKt, uRockTypeKt, use4GKt, useOriginalChargerText, userActionKt,
          userBehaviorSpinners, userBehaviorSpinnersLay, userLookHand, userLookVersion,
          volDiffDtValue, windOptionText);
    }
    // Reached only through a break, with id holding the lookup that returned null. getResourceName
    // turns it into the full resource name in package:type/entry form; a missing windOptionText,
    // for example, yields a name ending in id/windOptionText. This local variable shares its name
    // with the label, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the rule that every field of a returned
    // binding is non-null. Callers binding layouts that may lack views have to catch this
    // exception. Only the first missing ID is reported, because the search stops at the first
    // break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
