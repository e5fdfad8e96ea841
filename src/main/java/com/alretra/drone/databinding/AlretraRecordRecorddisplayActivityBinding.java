/*
 * Turns the inflated alretra_record_recorddisplay_activity view tree into one object of typed
 * references, so callers reach each view through a field instead of repeating ID lookups. Both
 * inflate overloads build the tree and pass it to bind, and bind can also be called directly on a
 * tree built elsewhere. bind tries each required ID in a fixed order and stops at the first one it
 * cannot find, throwing with that ID's resource name. Only when every lookup succeeds does it call
 * the private constructor, which copies the results into final fields that getRoot and the public
 * fields then expose.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.alretra.drone.R;

/**
 * Holds direct references to the views of the alretra_record_recorddisplay_activity layout, one
 * final field per view that has an ID. Every field is non-null once the object exists, because
 * bind() refuses to build one while any of these views is absent. Two map implementations and two
 * included joystick layouts are bound side by side.
 */
public final class AlretraRecordRecorddisplayActivityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, unlike the public view fields below. It is the same
   * object bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names follow the view IDs in the layout, so R.id.RSVersion fills this field. Where an ID
   * contains underscores, the field uses the camel-case form instead; for example, errors_count1
   * becomes errorsCount1.
   */
  @NonNull
  public final TextView RSVersion;

  @NonNull
  public final TextView RWVersion;

  /**
   * The declared type is a requirement, not a description. bind only succeeds if the view carrying
   * R.id.RecordShowFunctionKey is a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout RecordShowFunctionKey;

  @NonNull
  public final TextView airAirStatusText;

  @NonNull
  public final TextView airAutopilotVerText;

  @NonNull
  public final TextView airBatteryStatusText;

  @NonNull
  public final TextView airBssid;

  @NonNull
  public final TextView airCiChangText;

  @NonNull
  public final TextView airGPSStatusText;

  @NonNull
  public final TextView airMac;

  @NonNull
  public final TextView airMorotStatusStrText;

  @NonNull
  public final TextView airMorotStatusText;

  @NonNull
  public final TextView airPictureVerText;

  @NonNull
  public final TextView airPitchText;

  @NonNull
  public final TextView airRemoteVersion;

  @NonNull
  public final TextView airRollText;

  @NonNull
  public final TextView airSensorStatusText;

  @NonNull
  public final TextView airYawText;

  @NonNull
  public final TextView airYunTaiVerText;

  @NonNull
  public final TextView airYuntaiStatusText;

  /**
   * Container found by R.id.amapLayout. gmapLayout below is a separate FrameLayout, both are bound
   * on every successful bind, and this class changes the visibility of neither.
   */
  @NonNull
  public final FrameLayout amapLayout;

  @NonNull
  public final TextView batteryFunction;

  @NonNull
  public final TextView batteryLongUnunse;

  @NonNull
  public final TextView batteryNoReady;

  @NonNull
  public final TextView batteryRemain;

  @NonNull
  public final TextView batteryType;

  @NonNull
  public final TextView batteryUseTime;

  @NonNull
  public final TextView batteryV;

  @NonNull
  public final TextView btOverChange;

  @NonNull
  public final TextView consumptionCount;

  @NonNull
  public final TextView dianyaText;

  /**
   * Bound from R.id.errors_count1, so search the layout for that spelling rather than the field
   * name. errorsCount2 below likewise comes from errors_count2.
   */
  @NonNull
  public final TextView errorsCount1;

  @NonNull
  public final TextView errorsCount2;

  @NonNull
  public final TextView fallStr;

  @NonNull
  public final TextView flyContorFirmware;

  @NonNull
  public final TextView flyLog;

  @NonNull
  public final TextView flyLog2;

  @NonNull
  public final TextView flyNumber;

  @NonNull
  public final TextView glQuality;

  @NonNull
  public final TextView glStatus;

  /**
   * Second map container, looked up by R.id.gmapLayout independently of amapLayout. A layout that
   * drops either one makes bind throw.
   */
  @NonNull
  public final FrameLayout gmapLayout;

  @NonNull
  public final TextView homeLatText;

  @NonNull
  public final FrameLayout alretraBleDialogLay;

  /**
   * Holds a binding object rather than a view. bind finds the include's root by
   * R.id.alretra_record_joystick_left and stores whatever AlretraRecordJoystickLeftBinding.bind
   * returns for it.
   */
  @NonNull
  public final AlretraRecordJoystickLeftBinding alretraRecordJoystickLeft;

  /**
   * Plain LinearLayout references that sit beside the left joystick binding. They are looked up
   * from this layout's root like any other view, not through that binding.
   */
  @NonNull
  public final LinearLayout alretraRecordJoystickLeftOne;

  @NonNull
  public final LinearLayout alretraRecordJoystickLeftTwo;

  /**
   * Same pattern as the left joystick: the include found by R.id.alretra_record_joystick_right is
   * handed to AlretraRecordJoystickRightBinding.bind, and the result is kept here.
   */
  @NonNull
  public final AlretraRecordJoystickRightBinding alretraRecordJoystickRight;

  @NonNull
  public final TextView imu;

  @NonNull
  public final TextView isBatteryOld;

  @NonNull
  public final TextView isBatteryXundian;

  @NonNull
  public final TextView isFall;

  @NonNull
  public final TextView isHeadMode;

  @NonNull
  public final TextView isPowerExc;

  @NonNull
  public final TextView isPowerOff;

  @NonNull
  public final TextView isUSBConnect;

  @NonNull
  public final TextView jdHeightText;

  /**
   * Typed as ImageView, so the view with this ID may be any ImageView subclass. Tags of other view
   * classes fail the cast in bind.
   */
  @NonNull
  public final ImageView joystickType;

  @NonNull
  public final ImageView mapShowType;

  @NonNull
  public final LinearLayout mapShowTypeLay;

  @NonNull
  public final TextView overChangeTimes;

  @NonNull
  public final TextView phoneInfo;

  /**
   * Typed as ProgressBar, so any subclass passes the cast in bind, SeekBar included, since it
   * extends ProgressBar.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ImageView recordBatteryImage;

  @NonNull
  public final TextView recordBatteryValue;

  /**
   * ScrollView accepts only one direct child, a rule the platform enforces when children are
   * added. This field refers to the ScrollView itself, not to that child.
   */
  @NonNull
  public final ScrollView recordDebugModelLay;

  /**
   * Bound from R.id.record_GPSnumber; the underscore is dropped in the field name.
   */
  @NonNull
  public final TextView recordGPSnumber;

  /**
   * The Google Maps MapView named by the import at the top. The binding only stores this reference
   * and makes no lifecycle calls on it.
   */
  @NonNull
  public final MapView recordGoogleShowMap;

  /**
   * Bound from R.id.record_HDWifi, and recordJoystickWifi below from R.id.record_JoystickWifi.
   * Both IDs keep an underscore that the field names drop.
   */
  @NonNull
  public final ImageView recordHDWifi;

  @NonNull
  public final ImageView recordJoystickWifi;

  /**
   * Only a reference to the FrameLayout with this ID. Nothing in this class places content inside
   * it.
   */
  @NonNull
  public final FrameLayout recordShareFragment;

  @NonNull
  public final TextView recordShowAddress;

  /**
   * Narrower than TextView, so the view with this ID must be an AppCompatTextView or a subclass. A
   * plain TextView tag passes only if the inflater used swaps it for AppCompatTextView, as
   * AppCompat's inflater factory does.
   */
  @NonNull
  public final AppCompatTextView recordShowAirLatLng;

  @NonNull
  public final ImageView recordShowAirLocation;

  @NonNull
  public final TextView recordShowAllDis;

  @NonNull
  public final TextView recordShowAllTime;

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

  @NonNull
  public final ImageView recordShowIsJoystick;

  @NonNull
  public final ImageView recordShowIsPlay;

  /**
   * Carries the same AppCompatTextView requirement as recordShowAirLatLng, checked by the cast in
   * bind.
   */
  @NonNull
  public final AppCompatTextView recordShowJoystickLatLng;

  @NonNull
  public final ImageView recordShowLeftArroe;

  /**
   * Written with its full package name because the simple name MapView already means the imported
   * Google class. This field and recordGoogleShowMap are two distinct map view types from
   * different libraries, and both are bound on every successful bind.
   */
  @NonNull
  public final com.amap.api.maps.MapView recordShowMap;

  @NonNull
  public final ImageView recordShowPic;

  @NonNull
  public final ImageView recordShowRightArrow;

  /**
   * Must be a SeekBar or a subclass. A plain ProgressBar with this ID fails the cast, even though
   * SeekBar itself extends ProgressBar.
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
  public final TextView remoteType;

  @NonNull
  public final TextView returnBackClose;

  @NonNull
  public final TextView returnBackOption;

  /**
   * Bound from R.id.sensors_health, and sensorsPresent below from R.id.sensors_present.
   */
  @NonNull
  public final TextView sensorsHealth;

  @NonNull
  public final TextView sensorsPresent;

  @NonNull
  public final TextView tofBottom;

  @NonNull
  public final TextView tofStatus;

  @NonNull
  public final TextView tofVersion;

  @NonNull
  public final TextView totalFlyTime;

  /**
   * Three separate ImageView lookups, R.id.type1 through R.id.type3. Each one must be present for
   * bind to succeed.
   */
  @NonNull
  public final ImageView type1;

  @NonNull
  public final ImageView type2;

  @NonNull
  public final ImageView type3;

  @NonNull
  public final TextView uRockType;

  @NonNull
  public final TextView usbConStatus;

  @NonNull
  public final TextView userAction;

  @NonNull
  public final TextView virtualCount;

  private AlretraRecordRecorddisplayActivityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView RSVersion, @NonNull TextView RWVersion,
      @NonNull FrameLayout RecordShowFunctionKey, @NonNull TextView airAirStatusText,
      @NonNull TextView airAutopilotVerText, @NonNull TextView airBatteryStatusText,
      @NonNull TextView airBssid, @NonNull TextView airCiChangText,
      @NonNull TextView airGPSStatusText, @NonNull TextView airMac,
      @NonNull TextView airMorotStatusStrText, @NonNull TextView airMorotStatusText,
      @NonNull TextView airPictureVerText, @NonNull TextView airPitchText,
      @NonNull TextView airRemoteVersion, @NonNull TextView airRollText,
      @NonNull TextView airSensorStatusText, @NonNull TextView airYawText,
      @NonNull TextView airYunTaiVerText, @NonNull TextView airYuntaiStatusText,
      @NonNull FrameLayout amapLayout, @NonNull TextView batteryFunction,
      @NonNull TextView batteryLongUnunse, @NonNull TextView batteryNoReady,
      @NonNull TextView batteryRemain, @NonNull TextView batteryType,
      @NonNull TextView batteryUseTime, @NonNull TextView batteryV, @NonNull TextView btOverChange,
      @NonNull TextView consumptionCount, @NonNull TextView dianyaText,
      @NonNull TextView errorsCount1, @NonNull TextView errorsCount2, @NonNull TextView fallStr,
      @NonNull TextView flyContorFirmware, @NonNull TextView flyLog, @NonNull TextView flyLog2,
      @NonNull TextView flyNumber, @NonNull TextView glQuality, @NonNull TextView glStatus,
      @NonNull FrameLayout gmapLayout, @NonNull TextView homeLatText,
      @NonNull FrameLayout alretraBleDialogLay,
      @NonNull AlretraRecordJoystickLeftBinding alretraRecordJoystickLeft,
      @NonNull LinearLayout alretraRecordJoystickLeftOne,
      @NonNull LinearLayout alretraRecordJoystickLeftTwo,
      @NonNull AlretraRecordJoystickRightBinding alretraRecordJoystickRight, @NonNull TextView imu,
      @NonNull TextView isBatteryOld, @NonNull TextView isBatteryXundian, @NonNull TextView isFall,
      @NonNull TextView isHeadMode, @NonNull TextView isPowerExc, @NonNull TextView isPowerOff,
      @NonNull TextView isUSBConnect, @NonNull TextView jdHeightText,
      @NonNull ImageView joystickType, @NonNull ImageView mapShowType,
      @NonNull LinearLayout mapShowTypeLay, @NonNull TextView overChangeTimes,
      @NonNull TextView phoneInfo, @NonNull ProgressBar progressBar1,
      @NonNull ImageView recordBatteryImage, @NonNull TextView recordBatteryValue,
      @NonNull ScrollView recordDebugModelLay, @NonNull TextView recordGPSnumber,
      @NonNull MapView recordGoogleShowMap, @NonNull ImageView recordHDWifi,
      @NonNull ImageView recordJoystickWifi, @NonNull FrameLayout recordShareFragment,
      @NonNull TextView recordShowAddress, @NonNull AppCompatTextView recordShowAirLatLng,
      @NonNull ImageView recordShowAirLocation, @NonNull TextView recordShowAllDis,
      @NonNull TextView recordShowAllTime, @NonNull ImageView recordShowBack,
      @NonNull TextView recordShowDate, @NonNull TextView recordShowDis,
      @NonNull TextView recordShowFastForward, @NonNull TextView recordShowHeight,
      @NonNull ImageView recordShowIsJoystick, @NonNull ImageView recordShowIsPlay,
      @NonNull AppCompatTextView recordShowJoystickLatLng, @NonNull ImageView recordShowLeftArroe,
      @NonNull com.amap.api.maps.MapView recordShowMap, @NonNull ImageView recordShowPic,
      @NonNull ImageView recordShowRightArrow, @NonNull SeekBar recordShowSeekBar,
      @NonNull ImageView recordShowShare, @NonNull TextView recordShowSpeed,
      @NonNull LinearLayout recordShowTitleLay, @NonNull TextView remoteType,
      @NonNull TextView returnBackClose, @NonNull TextView returnBackOption,
      @NonNull TextView sensorsHealth, @NonNull TextView sensorsPresent, @NonNull TextView tofBottom,
      @NonNull TextView tofStatus, @NonNull TextView tofVersion, @NonNull TextView totalFlyTime,
      @NonNull ImageView type1, @NonNull ImageView type2, @NonNull ImageView type3,
      @NonNull TextView uRockType, @NonNull TextView usbConStatus, @NonNull TextView userAction,
      @NonNull TextView virtualCount) {
    // Plain reference copies with no checks. The non-null guarantee comes from bind having
    // rejected every missing view before it gets here.
    this.rootView = rootView;
    // The order of these assignments does not matter; only the parameter order has to match the
    // call in bind.
    this.RSVersion = RSVersion;
    this.RWVersion = RWVersion;
    this.RecordShowFunctionKey = RecordShowFunctionKey;
    this.airAirStatusText = airAirStatusText;
    this.airAutopilotVerText = airAutopilotVerText;
    this.airBatteryStatusText = airBatteryStatusText;
    this.airBssid = airBssid;
    this.airCiChangText = airCiChangText;
    this.airGPSStatusText = airGPSStatusText;
    this.airMac = airMac;
    this.airMorotStatusStrText = airMorotStatusStrText;
    this.airMorotStatusText = airMorotStatusText;
    this.airPictureVerText = airPictureVerText;
    this.airPitchText = airPitchText;
    this.airRemoteVersion = airRemoteVersion;
    this.airRollText = airRollText;
    this.airSensorStatusText = airSensorStatusText;
    this.airYawText = airYawText;
    this.airYunTaiVerText = airYunTaiVerText;
    this.airYuntaiStatusText = airYuntaiStatusText;
    this.amapLayout = amapLayout;
    this.batteryFunction = batteryFunction;
    this.batteryLongUnunse = batteryLongUnunse;
    this.batteryNoReady = batteryNoReady;
    this.batteryRemain = batteryRemain;
    this.batteryType = batteryType;
    this.batteryUseTime = batteryUseTime;
    this.batteryV = batteryV;
    this.btOverChange = btOverChange;
    this.consumptionCount = consumptionCount;
    this.dianyaText = dianyaText;
    this.errorsCount1 = errorsCount1;
    this.errorsCount2 = errorsCount2;
    this.fallStr = fallStr;
    this.flyContorFirmware = flyContorFirmware;
    this.flyLog = flyLog;
    this.flyLog2 = flyLog2;
    this.flyNumber = flyNumber;
    this.glQuality = glQuality;
    this.glStatus = glStatus;
    this.gmapLayout = gmapLayout;
    this.homeLatText = homeLatText;
    this.alretraBleDialogLay = alretraBleDialogLay;
    // Stores the nested binding object. The included layout's root view reaches this constructor
    // only inside that object.
    this.alretraRecordJoystickLeft = alretraRecordJoystickLeft;
    this.alretraRecordJoystickLeftOne = alretraRecordJoystickLeftOne;
    this.alretraRecordJoystickLeftTwo = alretraRecordJoystickLeftTwo;
    this.alretraRecordJoystickRight = alretraRecordJoystickRight;
    this.imu = imu;
    this.isBatteryOld = isBatteryOld;
    this.isBatteryXundian = isBatteryXundian;
    this.isFall = isFall;
    this.isHeadMode = isHeadMode;
    this.isPowerExc = isPowerExc;
    this.isPowerOff = isPowerOff;
    this.isUSBConnect = isUSBConnect;
    this.jdHeightText = jdHeightText;
    this.joystickType = joystickType;
    this.mapShowType = mapShowType;
    this.mapShowTypeLay = mapShowTypeLay;
    this.overChangeTimes = overChangeTimes;
    this.phoneInfo = phoneInfo;
    this.progressBar1 = progressBar1;
    this.recordBatteryImage = recordBatteryImage;
    this.recordBatteryValue = recordBatteryValue;
    this.recordDebugModelLay = recordDebugModelLay;
    this.recordGPSnumber = recordGPSnumber;
    // The Google map view, a different type from recordShowMap assigned further down.
    this.recordGoogleShowMap = recordGoogleShowMap;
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
    this.remoteType = remoteType;
    this.returnBackClose = returnBackClose;
    this.returnBackOption = returnBackOption;
    this.sensorsHealth = sensorsHealth;
    this.sensorsPresent = sensorsPresent;
    this.tofBottom = tofBottom;
    this.tofStatus = tofStatus;
    this.tofVersion = tofVersion;
    this.totalFlyTime = totalFlyTime;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.uRockType = uRockType;
    this.usbConStatus = usbConStatus;
    this.userAction = userAction;
    this.virtualCount = virtualCount;
  }

  /**
   * Satisfies ViewBinding.getRoot with a covariant FrameLayout return type, so callers get the
   * root's concrete type without a cast. The same object is returned on every call.
   */
  @Override
  public @NonNull FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree by passing a null parent. With no parent, the inflater has nothing to
   * build LayoutParams for, so the layout_ attributes on the XML root are not applied, and the
   * caller has to add the returned root somewhere itself.
   */
  @NonNull
  public static AlretraRecordRecorddisplayActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so the root's layout_ attributes become LayoutParams for that
   * parent, but attaching is always refused at that step and done afterwards with addView if
   * asked.
   */
  @NonNull
  public static AlretraRecordRecorddisplayActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout's own root, which is what bind
    // needs. With true, LayoutInflater.inflate returns the parent instead, and the cast to
    // FrameLayout in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.alretra_record_recorddisplay_activity, parent, false);
    // If attachToParent is true, parent must be non-null. A null parent throws
    // NullPointerException at addView, before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If an ID is missing, the inflated tree is already inside the
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is this layout's FrameLayout root, including one inflated by other
   * code. findViewById searches the root and all of its descendants, so a view with a matching ID
   * anywhere deeper, even inside the joystick includes, can satisfy a lookup.
   */
  @NonNull
  public static AlretraRecordRecorddisplayActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed. Every break is preceded by an assignment to it, which is why the
    // compiler accepts its use after the block.
    int id;
    // A labelled block rather than a loop. Each failed check breaks out to the error code after
    // the block, so the constructor call at its end is the only normal return and runs only when
    // every lookup has succeeded.
    missingId: {
      // Checks run in this order and stop at the first miss, so the exception reports one ID at a
      // time. For example, if RSVersion and virtualCount were both missing, only RSVersion would
      // be named; once it is restored, the next run names virtualCount.
      id = R.id.RSVersion;
      // findViewById is generic, so the result is cast to TextView at this assignment. If a view
      // with this ID exists but is of an unrelated class, a ClassCastException is thrown here, not
      // the missing-view error below.
      TextView RSVersion = rootView.findViewById(id);
      if (RSVersion == null) {
        break missingId;
      }

      id = R.id.RWVersion;
      TextView RWVersion = rootView.findViewById(id);
      if (RWVersion == null) {
        break missingId;
      }

      id = R.id.RecordShowFunctionKey;
      FrameLayout RecordShowFunctionKey = rootView.findViewById(id);
      if (RecordShowFunctionKey == null) {
        break missingId;
      }

      id = R.id.airAirStatusText;
      TextView airAirStatusText = rootView.findViewById(id);
      if (airAirStatusText == null) {
        break missingId;
      }

      id = R.id.airAutopilotVerText;
      TextView airAutopilotVerText = rootView.findViewById(id);
      if (airAutopilotVerText == null) {
        break missingId;
      }

      id = R.id.airBatteryStatusText;
      TextView airBatteryStatusText = rootView.findViewById(id);
      if (airBatteryStatusText == null) {
        break missingId;
      }

      id = R.id.airBssid;
      TextView airBssid = rootView.findViewById(id);
      if (airBssid == null) {
        break missingId;
      }

      id = R.id.airCiChangText;
      TextView airCiChangText = rootView.findViewById(id);
      if (airCiChangText == null) {
        break missingId;
      }

      id = R.id.airGPSStatusText;
      TextView airGPSStatusText = rootView.findViewById(id);
      if (airGPSStatusText == null) {
        break missingId;
      }

      id = R.id.airMac;
      TextView airMac = rootView.findViewById(id);
      if (airMac == null) {
        break missingId;
      }

      id = R.id.airMorotStatusStrText;
      TextView airMorotStatusStrText = rootView.findViewById(id);
      if (airMorotStatusStrText == null) {
        break missingId;
      }

      id = R.id.airMorotStatusText;
      TextView airMorotStatusText = rootView.findViewById(id);
      if (airMorotStatusText == null) {
        break missingId;
      }

      id = R.id.airPictureVerText;
      TextView airPictureVerText = rootView.findViewById(id);
      if (airPictureVerText == null) {
        break missingId;
      }

      id = R.id.airPitchText;
      TextView airPitchText = rootView.findViewById(id);
      if (airPitchText == null) {
        break missingId;
      }

      id = R.id.airRemoteVersion;
      TextView airRemoteVersion = rootView.findViewById(id);
      if (airRemoteVersion == null) {
        break missingId;
      }

      id = R.id.airRollText;
      TextView airRollText = rootView.findViewById(id);
      if (airRollText == null) {
        break missingId;
      }

      id = R.id.airSensorStatusText;
      TextView airSensorStatusText = rootView.findViewById(id);
      if (airSensorStatusText == null) {
        break missingId;
      }

      id = R.id.airYawText;
      TextView airYawText = rootView.findViewById(id);
      if (airYawText == null) {
        break missingId;
      }

      id = R.id.airYunTaiVerText;
      TextView airYunTaiVerText = rootView.findViewById(id);
      if (airYunTaiVerText == null) {
        break missingId;
      }

      id = R.id.airYuntaiStatusText;
      TextView airYuntaiStatusText = rootView.findViewById(id);
      if (airYuntaiStatusText == null) {
        break missingId;
      }

      // One of the two map containers. Both are required, so bind fails for a layout variant that
      // keeps only one of them.
      id = R.id.amapLayout;
      FrameLayout amapLayout = rootView.findViewById(id);
      if (amapLayout == null) {
        break missingId;
      }

      id = R.id.batteryFunction;
      TextView batteryFunction = rootView.findViewById(id);
      if (batteryFunction == null) {
        break missingId;
      }

      id = R.id.batteryLongUnunse;
      TextView batteryLongUnunse = rootView.findViewById(id);
      if (batteryLongUnunse == null) {
        break missingId;
      }

      id = R.id.batteryNoReady;
      TextView batteryNoReady = rootView.findViewById(id);
      if (batteryNoReady == null) {
        break missingId;
      }

      id = R.id.batteryRemain;
      TextView batteryRemain = rootView.findViewById(id);
      if (batteryRemain == null) {
        break missingId;
      }

      id = R.id.batteryType;
      TextView batteryType = rootView.findViewById(id);
      if (batteryType == null) {
        break missingId;
      }

      id = R.id.batteryUseTime;
      TextView batteryUseTime = rootView.findViewById(id);
      if (batteryUseTime == null) {
        break missingId;
      }

      id = R.id.batteryV;
      TextView batteryV = rootView.findViewById(id);
      if (batteryV == null) {
        break missingId;
      }

      id = R.id.btOverChange;
      TextView btOverChange = rootView.findViewById(id);
      if (btOverChange == null) {
        break missingId;
      }

      id = R.id.consumptionCount;
      TextView consumptionCount = rootView.findViewById(id);
      if (consumptionCount == null) {
        break missingId;
      }

      id = R.id.dianyaText;
      TextView dianyaText = rootView.findViewById(id);
      if (dianyaText == null) {
        break missingId;
      }

      // The layout ID uses underscores, errors_count1, while the local and field names do not. A
      // rename in the layout must be matched here in its ID form.
      id = R.id.errors_count1;
      TextView errorsCount1 = rootView.findViewById(id);
      if (errorsCount1 == null) {
        break missingId;
      }

      id = R.id.errors_count2;
      TextView errorsCount2 = rootView.findViewById(id);
      if (errorsCount2 == null) {
        break missingId;
      }

      id = R.id.fallStr;
      TextView fallStr = rootView.findViewById(id);
      if (fallStr == null) {
        break missingId;
      }

      id = R.id.flyContorFirmware;
      TextView flyContorFirmware = rootView.findViewById(id);
      if (flyContorFirmware == null) {
        break missingId;
      }

      id = R.id.flyLog;
      TextView flyLog = rootView.findViewById(id);
      if (flyLog == null) {
        break missingId;
      }

      id = R.id.flyLog2;
      TextView flyLog2 = rootView.findViewById(id);
      if (flyLog2 == null) {
        break missingId;
      }

      id = R.id.flyNumber;
      TextView flyNumber = rootView.findViewById(id);
      if (flyNumber == null) {
        break missingId;
      }

      id = R.id.glQuality;
      TextView glQuality = rootView.findViewById(id);
      if (glQuality == null) {
        break missingId;
      }

      id = R.id.glStatus;
      TextView glStatus = rootView.findViewById(id);
      if (glStatus == null) {
        break missingId;
      }

      // The other map container, checked independently of amapLayout.
      id = R.id.gmapLayout;
      FrameLayout gmapLayout = rootView.findViewById(id);
      if (gmapLayout == null) {
        break missingId;
      }

      id = R.id.homeLatText;
      TextView homeLatText = rootView.findViewById(id);
      if (homeLatText == null) {
        break missingId;
      }

      id = R.id.alretraBleDialogLay;
      FrameLayout alretraBleDialogLay = rootView.findViewById(id);
      if (alretraBleDialogLay == null) {
        break missingId;
      }

      id = R.id.alretra_record_joystick_left;
      // Looked up as a plain View because only the include's ID matters here. An android:id set on
      // an include tag replaces the ID of the included layout's root, so this lookup finds that
      // root.
      View alretraRecordJoystickLeft = rootView.findViewById(id);
      if (alretraRecordJoystickLeft == null) {
        break missingId;
      }
      // The found view is passed to the left joystick binding's own bind. That call's result, not
      // the view, is what the constructor receives.
      AlretraRecordJoystickLeftBinding binding_alretraRecordJoystickLeft = AlretraRecordJoystickLeftBinding.bind(alretraRecordJoystickLeft);

      // Looked up from this root, not through the joystick binding, even though it sits right
      // after it in this sequence.
      id = R.id.alretraRecordJoystickLeftOne;
      LinearLayout alretraRecordJoystickLeftOne = rootView.findViewById(id);
      if (alretraRecordJoystickLeftOne == null) {
        break missingId;
      }

      id = R.id.alretraRecordJoystickLeftTwo;
      LinearLayout alretraRecordJoystickLeftTwo = rootView.findViewById(id);
      if (alretraRecordJoystickLeftTwo == null) {
        break missingId;
      }

      id = R.id.alretra_record_joystick_right;
      // Same include handling as the left joystick: found as a plain View by the include's ID.
      View alretraRecordJoystickRight = rootView.findViewById(id);
      if (alretraRecordJoystickRight == null) {
        break missingId;
      }
      // Only the nested binding is passed on; the raw view found above is not stored anywhere
      // else.
      AlretraRecordJoystickRightBinding binding_alretraRecordJoystickRight = AlretraRecordJoystickRightBinding.bind(alretraRecordJoystickRight);

      id = R.id.imu;
      TextView imu = rootView.findViewById(id);
      if (imu == null) {
        break missingId;
      }

      id = R.id.isBatteryOld;
      TextView isBatteryOld = rootView.findViewById(id);
      if (isBatteryOld == null) {
        break missingId;
      }

      id = R.id.isBatteryXundian;
      TextView isBatteryXundian = rootView.findViewById(id);
      if (isBatteryXundian == null) {
        break missingId;
      }

      id = R.id.isFall;
      TextView isFall = rootView.findViewById(id);
      if (isFall == null) {
        break missingId;
      }

      id = R.id.isHeadMode;
      TextView isHeadMode = rootView.findViewById(id);
      if (isHeadMode == null) {
        break missingId;
      }

      id = R.id.isPowerExc;
      TextView isPowerExc = rootView.findViewById(id);
      if (isPowerExc == null) {
        break missingId;
      }

      id = R.id.isPowerOff;
      TextView isPowerOff = rootView.findViewById(id);
      if (isPowerOff == null) {
        break missingId;
      }

      id = R.id.isUSBConnect;
      TextView isUSBConnect = rootView.findViewById(id);
      if (isUSBConnect == null) {
        break missingId;
      }

      id = R.id.jdHeightText;
      TextView jdHeightText = rootView.findViewById(id);
      if (jdHeightText == null) {
        break missingId;
      }

      id = R.id.joystickType;
      ImageView joystickType = rootView.findViewById(id);
      if (joystickType == null) {
        break missingId;
      }

      id = R.id.mapShowType;
      ImageView mapShowType = rootView.findViewById(id);
      if (mapShowType == null) {
        break missingId;
      }

      id = R.id.mapShowTypeLay;
      LinearLayout mapShowTypeLay = rootView.findViewById(id);
      if (mapShowTypeLay == null) {
        break missingId;
      }

      id = R.id.overChangeTimes;
      TextView overChangeTimes = rootView.findViewById(id);
      if (overChangeTimes == null) {
        break missingId;
      }

      id = R.id.phoneInfo;
      TextView phoneInfo = rootView.findViewById(id);
      if (phoneInfo == null) {
        break missingId;
      }

      // Any ProgressBar subclass with this ID passes the cast.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.recordBatteryImage;
      ImageView recordBatteryImage = rootView.findViewById(id);
      if (recordBatteryImage == null) {
        break missingId;
      }

      id = R.id.recordBatteryValue;
      TextView recordBatteryValue = rootView.findViewById(id);
      if (recordBatteryValue == null) {
        break missingId;
      }

      id = R.id.recordDebugModelLay;
      // The cast requires a ScrollView or a subclass of it at this ID.
      ScrollView recordDebugModelLay = rootView.findViewById(id);
      if (recordDebugModelLay == null) {
        break missingId;
      }

      // The layout ID keeps its underscore, record_GPSnumber, unlike the local name.
      id = R.id.record_GPSnumber;
      TextView recordGPSnumber = rootView.findViewById(id);
      if (recordGPSnumber == null) {
        break missingId;
      }

      id = R.id.recordGoogleShowMap;
      // Cast to the imported Google MapView. A view of the other map library with this ID would
      // fail here.
      MapView recordGoogleShowMap = rootView.findViewById(id);
      if (recordGoogleShowMap == null) {
        break missingId;
      }

      id = R.id.record_HDWifi;
      ImageView recordHDWifi = rootView.findViewById(id);
      if (recordHDWifi == null) {
        break missingId;
      }

      id = R.id.record_JoystickWifi;
      ImageView recordJoystickWifi = rootView.findViewById(id);
      if (recordJoystickWifi == null) {
        break missingId;
      }

      id = R.id.recordShareFragment;
      FrameLayout recordShareFragment = rootView.findViewById(id);
      if (recordShareFragment == null) {
        break missingId;
      }

      id = R.id.recordShowAddress;
      TextView recordShowAddress = rootView.findViewById(id);
      if (recordShowAddress == null) {
        break missingId;
      }

      id = R.id.recordShowAirLatLng;
      // Needs an AppCompatTextView at this ID; whether a plain TextView tag qualifies depends on
      // the inflater used to build the tree.
      AppCompatTextView recordShowAirLatLng = rootView.findViewById(id);
      if (recordShowAirLatLng == null) {
        break missingId;
      }

      id = R.id.recordShowAirLocation;
      ImageView recordShowAirLocation = rootView.findViewById(id);
      if (recordShowAirLocation == null) {
        break missingId;
      }

      id = R.id.recordShowAllDis;
      TextView recordShowAllDis = rootView.findViewById(id);
      if (recordShowAllDis == null) {
        break missingId;
      }

      id = R.id.recordShowAllTime;
      TextView recordShowAllTime = rootView.findViewById(id);
      if (recordShowAllTime == null) {
        break missingId;
      }

      id = R.id.recordShowBack;
      ImageView recordShowBack = rootView.findViewById(id);
      if (recordShowBack == null) {
        break missingId;
      }

      id = R.id.recordShowDate;
      TextView recordShowDate = rootView.findViewById(id);
      if (recordShowDate == null) {
        break missingId;
      }

      id = R.id.recordShowDis;
      TextView recordShowDis = rootView.findViewById(id);
      if (recordShowDis == null) {
        break missingId;
      }

      id = R.id.recordShowFastForward;
      TextView recordShowFastForward = rootView.findViewById(id);
      if (recordShowFastForward == null) {
        break missingId;
      }

      id = R.id.recordShowHeight;
      TextView recordShowHeight = rootView.findViewById(id);
      if (recordShowHeight == null) {
        break missingId;
      }

      id = R.id.recordShowIsJoystick;
      ImageView recordShowIsJoystick = rootView.findViewById(id);
      if (recordShowIsJoystick == null) {
        break missingId;
      }

      id = R.id.recordShowIsPlay;
      ImageView recordShowIsPlay = rootView.findViewById(id);
      if (recordShowIsPlay == null) {
        break missingId;
      }

      id = R.id.recordShowJoystickLatLng;
      AppCompatTextView recordShowJoystickLatLng = rootView.findViewById(id);
      if (recordShowJoystickLatLng == null) {
        break missingId;
      }

      id = R.id.recordShowLeftArroe;
      ImageView recordShowLeftArroe = rootView.findViewById(id);
      if (recordShowLeftArroe == null) {
        break missingId;
      }

      // Needs the fully qualified MapView type, the same class as the field recordShowMap.
      id = R.id.recordShowMap;
      com.amap.api.maps.MapView recordShowMap = rootView.findViewById(id);
      if (recordShowMap == null) {
        break missingId;
      }

      id = R.id.recordShowPic;
      ImageView recordShowPic = rootView.findViewById(id);
      if (recordShowPic == null) {
        break missingId;
      }

      id = R.id.recordShowRightArrow;
      ImageView recordShowRightArrow = rootView.findViewById(id);
      if (recordShowRightArrow == null) {
        break missingId;
      }

      // The cast accepts only SeekBar or subclasses of it, not a plain ProgressBar.
      id = R.id.recordShowSeekBar;
      SeekBar recordShowSeekBar = rootView.findViewById(id);
      if (recordShowSeekBar == null) {
        break missingId;
      }

      id = R.id.recordShowShare;
      ImageView recordShowShare = rootView.findViewById(id);
      if (recordShowShare == null) {
        break missingId;
      }

      id = R.id.recordShowSpeed;
      TextView recordShowSpeed = rootView.findViewById(id);
      if (recordShowSpeed == null) {
        break missingId;
      }

      id = R.id.recordShowTitleLay;
      LinearLayout recordShowTitleLay = rootView.findViewById(id);
      if (recordShowTitleLay == null) {
        break missingId;
      }

      id = R.id.remoteType;
      TextView remoteType = rootView.findViewById(id);
      if (remoteType == null) {
        break missingId;
      }

      id = R.id.returnBackClose;
      TextView returnBackClose = rootView.findViewById(id);
      if (returnBackClose == null) {
        break missingId;
      }

      id = R.id.returnBackOption;
      TextView returnBackOption = rootView.findViewById(id);
      if (returnBackOption == null) {
        break missingId;
      }

      // IDs sensors_health and sensors_present keep their underscores, unlike the locals.
      id = R.id.sensors_health;
      TextView sensorsHealth = rootView.findViewById(id);
      if (sensorsHealth == null) {
        break missingId;
      }

      id = R.id.sensors_present;
      TextView sensorsPresent = rootView.findViewById(id);
      if (sensorsPresent == null) {
        break missingId;
      }

      id = R.id.tofBottom;
      TextView tofBottom = rootView.findViewById(id);
      if (tofBottom == null) {
        break missingId;
      }

      id = R.id.tofStatus;
      TextView tofStatus = rootView.findViewById(id);
      if (tofStatus == null) {
        break missingId;
      }

      id = R.id.tofVersion;
      TextView tofVersion = rootView.findViewById(id);
      if (tofVersion == null) {
        break missingId;
      }

      id = R.id.totalFlyTime;
      TextView totalFlyTime = rootView.findViewById(id);
      if (totalFlyTime == null) {
        break missingId;
      }

      id = R.id.type1;
      ImageView type1 = rootView.findViewById(id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      ImageView type2 = rootView.findViewById(id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      ImageView type3 = rootView.findViewById(id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.uRockType;
      TextView uRockType = rootView.findViewById(id);
      if (uRockType == null) {
        break missingId;
      }

      id = R.id.usbConStatus;
      TextView usbConStatus = rootView.findViewById(id);
      if (usbConStatus == null) {
        break missingId;
      }

      id = R.id.userAction;
      TextView userAction = rootView.findViewById(id);
      if (userAction == null) {
        break missingId;
      }

      // The last lookup. Getting past its check means every required ID, including both joystick
      // includes, was found.
      id = R.id.virtualCount;
      TextView virtualCount = rootView.findViewById(id);
      if (virtualCount == null) {
        break missingId;
      }

      // The cast is valid only because the root element of alretra_record_recorddisplay_activity is
      // a FrameLayout. Changing the layout's root tag to another type turns this into a
      // ClassCastException at bind time. The nested joystick bindings are passed in place of their
      // raw views.
      return new AlretraRecordRecorddisplayActivityBinding((FrameLayout) rootView, RSVersion,
          RWVersion, RecordShowFunctionKey, airAirStatusText, airAutopilotVerText,
          airBatteryStatusText, airBssid, airCiChangText, airGPSStatusText, airMac,
          airMorotStatusStrText, airMorotStatusText, airPictureVerText, airPitchText,
          airRemoteVersion, airRollText, airSensorStatusText, airYawText, airYunTaiVerText,
          airYuntaiStatusText, amapLayout, batteryFunction, batteryLongUnunse, batteryNoReady,
          batteryRemain, batteryType, batteryUseTime, batteryV, btOverChange, consumptionCount,
          dianyaText, errorsCount1, errorsCount2, fallStr, flyContorFirmware, flyLog, flyLog2,
          flyNumber, glQuality, glStatus, gmapLayout, homeLatText, alretraBleDialogLay,
          binding_alretraRecordJoystickLeft, alretraRecordJoystickLeftOne, alretraRecordJoystickLeftTwo,
          binding_alretraRecordJoystickRight, imu, isBatteryOld, isBatteryXundian, isFall, isHeadMode,
          isPowerExc, isPowerOff, isUSBConnect, jdHeightText, joystickType, mapShowType,
          mapShowTypeLay, overChangeTimes, phoneInfo, progressBar1, recordBatteryImage,
          recordBatteryValue, recordDebugModelLay, recordGPSnumber, recordGoogleShowMap,
          recordHDWifi, recordJoystickWifi, recordShareFragment, recordShowAddress,
          recordShowAirLatLng, recordShowAirLocation, recordShowAllDis, recordShowAllTime,
          recordShowBack, recordShowDate, recordShowDis, recordShowFastForward, recordShowHeight,
          recordShowIsJoystick, recordShowIsPlay, recordShowJoystickLatLng, recordShowLeftArroe,
          recordShowMap, recordShowPic, recordShowRightArrow, recordShowSeekBar, recordShowShare,
          recordShowSpeed, recordShowTitleLay, remoteType, returnBackClose, returnBackOption,
          sensorsHealth, sensorsPresent, tofBottom, tofStatus, tofVersion, totalFlyTime, type1,
          type2, type3, uRockType, usbConStatus, userAction, virtualCount);
    }
    // Reached only through a break, so id holds the failed lookup's ID. getResourceName turns it
    // into the full package:type/entry name, such as ending in id/RWVersion if that lookup had
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException carries the message, so callers need no throws clause. No
    // binding object is created on this path, so a caller never receives a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
