/*
 * Looks up the views of one inflated layout by resource ID and keeps them in public final fields,
 * so callers reach each view without their own findViewById calls. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or hand an already
 * inflated root to bind directly. bind runs a fixed sequence of lookups against the root. It
 * passes the view found for the included right-joystick layout to that layout's own binding class.
 * Only when every lookup has succeeded does it pass all results, in one long positional argument
 * list, to the private constructor. A failed lookup stops the sequence and becomes a
 * NullPointerException that names the absent resource ID.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.alretra.drone.R;

/**
 * Holds every view of the alretra_record_recorddisplay_activity_file layout that has an ID, plus a
 * nested binding for the included right-joystick layout. Instances come only from bind(), so a
 * binding either has every field set to a non-null view or is never created.
 */
public final class AlretraRecordRecorddisplayActivityFileBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached through getRoot. It is the very
   * object passed to bind, cast to FrameLayout there, so bind succeeds only for a root that is a
   * FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and assigned once, in the constructor, from a lookup in bind.
   * It therefore points at the view that was in the hierarchy when bind ran; if the layout is
   * inflated again, only a new binding will see the new views.
   */
  @NonNull
  public final TextView RSVersionKt;

  @NonNull
  public final TextView RWVersionKt;

  /**
   * Field names that start with a capital letter, such as this one and the two above, match
   * resource ID names spelled the same way in bind.
   */
  @NonNull
  public final LinearLayout RecordShowFunctionKey;

  @NonNull
  public final TextView airAirStatusText;

  @NonNull
  public final TextView airAutopilotVerText;

  @NonNull
  public final TextView airBatteryStatusText;

  @NonNull
  public final TextView airBssidKt;

  @NonNull
  public final TextView airCiChangText;

  @NonNull
  public final TextView airGPSStatusText;

  @NonNull
  public final TextView airMacKt;

  @NonNull
  public final TextView airMorotStatusStrText;

  @NonNull
  public final TextView airMorotStatusText;

  @NonNull
  public final TextView airPictureVerText;

  @NonNull
  public final TextView airPitchText;

  @NonNull
  public final TextView airRemoteVersionKt;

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
   * Declared as FrameLayout because bind assigns this ID's lookup into a FrameLayout variable. The
   * layout must declare a FrameLayout or a subclass under this ID, or bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FrameLayout amapLayout;

  @NonNull
  public final TextView batteryFunctionKt;

  @NonNull
  public final TextView batteryLongUnunseKt;

  @NonNull
  public final TextView batteryNoReadyKt;

  @NonNull
  public final TextView batteryRemainKt;

  @NonNull
  public final TextView batteryTypeKt;

  @NonNull
  public final TextView batteryUseTime;

  @NonNull
  public final TextView batteryVKt;

  @NonNull
  public final TextView dianyaText;

  @NonNull
  public final TextView errorsCount1Kt;

  @NonNull
  public final TextView errorsCount2Kt;

  @NonNull
  public final TextView fallStrKt;

  @NonNull
  public final TextView flyContorFirmwareKt;

  @NonNull
  public final TextView flyLog2Kt;

  @NonNull
  public final TextView flyLogKt;

  @NonNull
  public final TextView flyNumberKt;

  @NonNull
  public final TextView glQualityKt;

  @NonNull
  public final TextView glStatusKt;

  @NonNull
  public final FrameLayout gmapLayout;

  @NonNull
  public final TextView homeLatText;

  @NonNull
  public final FrameLayout alretraBleDialogLay;

  @NonNull
  public final LinearLayout alretraRecordJoystickLeftOne;

  @NonNull
  public final LinearLayout alretraRecordJoystickLeftTwo;

  @NonNull
  public final TextView imuKt;

  @NonNull
  public final TextView isBatteryOldKt;

  @NonNull
  public final TextView isBatteryXundianKt;

  @NonNull
  public final TextView isFallKt;

  @NonNull
  public final TextView isHeadModeKt;

  @NonNull
  public final TextView isPowerExc;

  @NonNull
  public final TextView isPowerOffKt;

  @NonNull
  public final TextView isUSBConnectKt;

  @NonNull
  public final TextView jdHeightText;

  @NonNull
  public final ImageView joystickTypeKt;

  /**
   * Unlike the other fields, this holds a second binding object, not a view. bind builds it from
   * the view found under the include's ID, so the included layout's own views are reached through
   * this object.
   */
  @NonNull
  public final AlretraRecordJoystickRightBinding layoutRecordJoystickRight;

  @NonNull
  public final ImageView mapShowType;

  @NonNull
  public final LinearLayout mapShowTypeLay;

  @NonNull
  public final TextView phoneInfoKt;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ImageView recordBatteryImage;

  @NonNull
  public final TextView recordBatteryValue;

  @NonNull
  public final ScrollView recordDebugModelLay;

  @NonNull
  public final TextView recordGPSnumber;

  /**
   * This is the Google Maps MapView imported at the top of the file; the other map field further
   * down uses a different class with the same simple name. The binding only stores the reference
   * and forwards no lifecycle events to it.
   */
  @NonNull
  public final MapView recordGoogleShowMap;

  @NonNull
  public final ImageView recordHDWifi;

  @NonNull
  public final ImageView recordJoystickWifi;

  @NonNull
  public final FrameLayout recordShareFragment;

  @NonNull
  public final TextView recordShowAddress;

  @NonNull
  public final TextView recordShowAirLatLng;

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

  @NonNull
  public final TextView recordShowJoystickLatLng;

  @NonNull
  public final ImageView recordShowLeftArroe;

  /**
   * Written with its full package name because the simple name MapView already refers to the
   * imported Google Maps class. Importing this one too would clash, so the qualified name has to
   * stay in the field, the constructor parameter and the lookup in bind.
   */
  @NonNull
  public final com.amap.api.maps.MapView recordShowMap;

  @NonNull
  public final ImageView recordShowPic;

  @NonNull
  public final ImageView recordShowRightArrow;

  @NonNull
  public final SeekBar recordShowSeekBar;

  @NonNull
  public final ImageView recordShowShare;

  @NonNull
  public final TextView recordShowSpeed;

  @NonNull
  public final LinearLayout recordShowTitleLay;

  @NonNull
  public final TextView remoteTypeKt;

  @NonNull
  public final TextView returnBackCloseKt;

  @NonNull
  public final TextView returnBackOption;

  @NonNull
  public final TextView sensorsHealthKt;

  @NonNull
  public final TextView sensorsPresentKt;

  @NonNull
  public final TextView tofBottomKt;

  @NonNull
  public final TextView tofStatusKt;

  @NonNull
  public final TextView tofVersionKt;

  @NonNull
  public final TextView totalFlyTimeKt;

  @NonNull
  public final ImageView type1;

  @NonNull
  public final ImageView type2;

  @NonNull
  public final ImageView type3;

  @NonNull
  public final TextView uRockTypeKt;

  @NonNull
  public final TextView usbConStatusKt;

  @NonNull
  public final TextView userActionKt;

  /**
   * Private, so bind is its only caller. All parameters are passed by position and most share the
   * type TextView. Swapping two same-typed arguments in bind's call would still compile, yet wire
   * each field to the other's view, so this parameter order and bind's argument order must change
   * together.
   */
  private AlretraRecordRecorddisplayActivityFileBinding(@NonNull FrameLayout rootView,
      @NonNull TextView RSVersionKt, @NonNull TextView RWVersionKt,
      @NonNull LinearLayout RecordShowFunctionKey, @NonNull TextView airAirStatusText,
      @NonNull TextView airAutopilotVerText, @NonNull TextView airBatteryStatusText,
      @NonNull TextView airBssidKt, @NonNull TextView airCiChangText,
      @NonNull TextView airGPSStatusText, @NonNull TextView airMacKt,
      @NonNull TextView airMorotStatusStrText, @NonNull TextView airMorotStatusText,
      @NonNull TextView airPictureVerText, @NonNull TextView airPitchText,
      @NonNull TextView airRemoteVersionKt, @NonNull TextView airRollText,
      @NonNull TextView airSensorStatusText, @NonNull TextView airYawText,
      @NonNull TextView airYunTaiVerText, @NonNull TextView airYuntaiStatusText,
      @NonNull FrameLayout amapLayout, @NonNull TextView batteryFunctionKt,
      @NonNull TextView batteryLongUnunseKt, @NonNull TextView batteryNoReadyKt,
      @NonNull TextView batteryRemainKt, @NonNull TextView batteryTypeKt,
      @NonNull TextView batteryUseTime, @NonNull TextView batteryVKt, @NonNull TextView dianyaText,
      @NonNull TextView errorsCount1Kt, @NonNull TextView errorsCount2Kt,
      @NonNull TextView fallStrKt, @NonNull TextView flyContorFirmwareKt,
      @NonNull TextView flyLog2Kt, @NonNull TextView flyLogKt, @NonNull TextView flyNumberKt,
      @NonNull TextView glQualityKt, @NonNull TextView glStatusKt, @NonNull FrameLayout gmapLayout,
      @NonNull TextView homeLatText, @NonNull FrameLayout alretraBleDialogLay,
      @NonNull LinearLayout alretraRecordJoystickLeftOne,
      @NonNull LinearLayout alretraRecordJoystickLeftTwo, @NonNull TextView imuKt,
      @NonNull TextView isBatteryOldKt, @NonNull TextView isBatteryXundianKt,
      @NonNull TextView isFallKt, @NonNull TextView isHeadModeKt, @NonNull TextView isPowerExc,
      @NonNull TextView isPowerOffKt, @NonNull TextView isUSBConnectKt,
      @NonNull TextView jdHeightText, @NonNull ImageView joystickTypeKt,
      @NonNull AlretraRecordJoystickRightBinding layoutRecordJoystickRight,
      @NonNull ImageView mapShowType, @NonNull LinearLayout mapShowTypeLay,
      @NonNull TextView phoneInfoKt, @NonNull ProgressBar progressBar1,
      @NonNull ImageView recordBatteryImage, @NonNull TextView recordBatteryValue,
      @NonNull ScrollView recordDebugModelLay, @NonNull TextView recordGPSnumber,
      @NonNull MapView recordGoogleShowMap, @NonNull ImageView recordHDWifi,
      @NonNull ImageView recordJoystickWifi, @NonNull FrameLayout recordShareFragment,
      @NonNull TextView recordShowAddress, @NonNull TextView recordShowAirLatLng,
      @NonNull ImageView recordShowAirLocation, @NonNull TextView recordShowAllDis,
      @NonNull TextView recordShowAllTime, @NonNull ImageView recordShowBack,
      @NonNull TextView recordShowDate, @NonNull TextView recordShowDis,
      @NonNull TextView recordShowFastForward, @NonNull TextView recordShowHeight,
      @NonNull ImageView recordShowIsJoystick, @NonNull ImageView recordShowIsPlay,
      @NonNull TextView recordShowJoystickLatLng, @NonNull ImageView recordShowLeftArroe,
      @NonNull com.amap.api.maps.MapView recordShowMap, @NonNull ImageView recordShowPic,
      @NonNull ImageView recordShowRightArrow, @NonNull SeekBar recordShowSeekBar,
      @NonNull ImageView recordShowShare, @NonNull TextView recordShowSpeed,
      @NonNull LinearLayout recordShowTitleLay, @NonNull TextView remoteTypeKt,
      @NonNull TextView returnBackCloseKt, @NonNull TextView returnBackOption,
      @NonNull TextView sensorsHealthKt, @NonNull TextView sensorsPresentKt,
      @NonNull TextView tofBottomKt, @NonNull TextView tofStatusKt, @NonNull TextView tofVersionKt,
      @NonNull TextView totalFlyTimeKt, @NonNull ImageView type1, @NonNull ImageView type2,
      @NonNull ImageView type3, @NonNull TextView uRockTypeKt, @NonNull TextView usbConStatusKt,
      @NonNull TextView userActionKt) {
    // Plain assignments with no null checks. The @NonNull annotations are not enforced at run
    // time, so the guarantee that none of these values is null rests on bind breaking out before
    // construction whenever a lookup returned null.
    this.rootView = rootView;
    this.RSVersionKt = RSVersionKt;
    this.RWVersionKt = RWVersionKt;
    this.RecordShowFunctionKey = RecordShowFunctionKey;
    this.airAirStatusText = airAirStatusText;
    this.airAutopilotVerText = airAutopilotVerText;
    this.airBatteryStatusText = airBatteryStatusText;
    this.airBssidKt = airBssidKt;
    this.airCiChangText = airCiChangText;
    this.airGPSStatusText = airGPSStatusText;
    this.airMacKt = airMacKt;
    this.airMorotStatusStrText = airMorotStatusStrText;
    this.airMorotStatusText = airMorotStatusText;
    this.airPictureVerText = airPictureVerText;
    this.airPitchText = airPitchText;
    this.airRemoteVersionKt = airRemoteVersionKt;
    this.airRollText = airRollText;
    this.airSensorStatusText = airSensorStatusText;
    this.airYawText = airYawText;
    this.airYunTaiVerText = airYunTaiVerText;
    this.airYuntaiStatusText = airYuntaiStatusText;
    this.amapLayout = amapLayout;
    this.batteryFunctionKt = batteryFunctionKt;
    this.batteryLongUnunseKt = batteryLongUnunseKt;
    this.batteryNoReadyKt = batteryNoReadyKt;
    this.batteryRemainKt = batteryRemainKt;
    this.batteryTypeKt = batteryTypeKt;
    this.batteryUseTime = batteryUseTime;
    this.batteryVKt = batteryVKt;
    this.dianyaText = dianyaText;
    this.errorsCount1Kt = errorsCount1Kt;
    this.errorsCount2Kt = errorsCount2Kt;
    this.fallStrKt = fallStrKt;
    this.flyContorFirmwareKt = flyContorFirmwareKt;
    this.flyLog2Kt = flyLog2Kt;
    this.flyLogKt = flyLogKt;
    this.flyNumberKt = flyNumberKt;
    this.glQualityKt = glQualityKt;
    this.glStatusKt = glStatusKt;
    this.gmapLayout = gmapLayout;
    this.homeLatText = homeLatText;
    this.alretraBleDialogLay = alretraBleDialogLay;
    this.alretraRecordJoystickLeftOne = alretraRecordJoystickLeftOne;
    this.alretraRecordJoystickLeftTwo = alretraRecordJoystickLeftTwo;
    this.imuKt = imuKt;
    this.isBatteryOldKt = isBatteryOldKt;
    this.isBatteryXundianKt = isBatteryXundianKt;
    this.isFallKt = isFallKt;
    this.isHeadModeKt = isHeadModeKt;
    this.isPowerExc = isPowerExc;
    this.isPowerOffKt = isPowerOffKt;
    this.isUSBConnectKt = isUSBConnectKt;
    this.jdHeightText = jdHeightText;
    this.joystickTypeKt = joystickTypeKt;
    // Stores the nested binding object built in bind, not a View, matching the field's declared
    // type.
    this.layoutRecordJoystickRight = layoutRecordJoystickRight;
    this.mapShowType = mapShowType;
    this.mapShowTypeLay = mapShowTypeLay;
    this.phoneInfoKt = phoneInfoKt;
    this.progressBar1 = progressBar1;
    this.recordBatteryImage = recordBatteryImage;
    this.recordBatteryValue = recordBatteryValue;
    this.recordDebugModelLay = recordDebugModelLay;
    this.recordGPSnumber = recordGPSnumber;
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
    this.remoteTypeKt = remoteTypeKt;
    this.returnBackCloseKt = returnBackCloseKt;
    this.returnBackOption = returnBackOption;
    this.sensorsHealthKt = sensorsHealthKt;
    this.sensorsPresentKt = sensorsPresentKt;
    this.tofBottomKt = tofBottomKt;
    this.tofStatusKt = tofStatusKt;
    this.tofVersionKt = tofVersionKt;
    this.totalFlyTimeKt = totalFlyTimeKt;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.uRockTypeKt = uRockTypeKt;
    this.usbConStatusKt = usbConStatusKt;
    this.userActionKt = userActionKt;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, FrameLayout instead of View, which
   * Java allows as a covariant return. Callers that need FrameLayout methods avoid a cast, and
   * code holding a plain ViewBinding still sees a View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact object handed to bind, so getRoot().findViewById finds the same views that
    // the fields hold.
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching. The view is inflated standalone, and the
   * caller must place it, for example by passing getRoot() to an Activity's setContentView. With a
   * null parent, LayoutInflater has no container to build layout params from, so the root's own
   * layout_ attributes are not turned into LayoutParams during inflation.
   */
  @NonNull
  public static AlretraRecordRecorddisplayActivityFileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards a null parent and false, so the attach branch in the three-argument overload never
    // runs and the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the new root gets layout params generated by that parent, then
   * attaches it only if asked. When attachToParent is true, parent must be non-null: a null parent
   * reaches parent.addView and throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static AlretraRecordRecorddisplayActivityFileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. When
    // LayoutInflater.inflate attaches, it returns the parent rather than the new root, and bind
    // needs the new root itself both to search and to cast to FrameLayout.
    View root = inflater.inflate(R.layout.alretra_record_recorddisplay_activity_file, parent, false);
    if (attachToParent) {
      // Adding the root by hand keeps the local reference pointing at the inflated root. The view
      // is appended as the parent's last child, after any children the parent already has.
      parent.addView(root);
    }
    // bind runs the same checks whether or not the root was attached. A layout missing an expected
    // ID therefore still fails here, and in that case the root has already been added to parent
    // and stays there.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected IDs; findViewById also matches the root
   * itself. The lookups run in a fixed order inside the labeled block, and the first missing ID
   * ends the search. Calling bind twice on the same root yields two separate binding objects that
   * point at the same views.
   */
  @NonNull
  public static AlretraRecordRecorddisplayActivityFileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the failed
    // lookup, which the code below the block uses to build the exception message.
    int id;
    // A labeled block rather than a loop: break missingId jumps to the first statement after the
    // closing brace, skipping every later lookup and the constructor call. The only way out of the
    // block without a break is the return at its end, so reaching the lines after the block always
    // means some lookup returned null.
    missingId: {
      // Each step sets id before looking it up, so when the null check breaks out, id is the ID
      // that was not found. For example, if the layout lacked RWVersionKt, the first lookup
      // succeeds and the second returns null. id then still equals R.id.RWVersionKt, and the
      // message names that entry.
      id = R.id.RSVersionKt;
      // findViewById is generic, and the type of the receiving variable decides the cast. A view
      // found under this ID that is not a TextView therefore throws ClassCastException here
      // instead of being reported as missing.
      TextView RSVersionKt = rootView.findViewById(id);
      // A null result means this ID has no view in the searched subtree. The break leaves all
      // remaining lookups undone, so each call reports at most one missing ID even if several are
      // absent.
      if (RSVersionKt == null) {
        break missingId;
      }

      id = R.id.RWVersionKt;
      TextView RWVersionKt = rootView.findViewById(id);
      if (RWVersionKt == null) {
        break missingId;
      }

      id = R.id.RecordShowFunctionKey;
      LinearLayout RecordShowFunctionKey = rootView.findViewById(id);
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

      id = R.id.airBssidKt;
      TextView airBssidKt = rootView.findViewById(id);
      if (airBssidKt == null) {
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

      id = R.id.airMacKt;
      TextView airMacKt = rootView.findViewById(id);
      if (airMacKt == null) {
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

      id = R.id.airRemoteVersionKt;
      TextView airRemoteVersionKt = rootView.findViewById(id);
      if (airRemoteVersionKt == null) {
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

      // The same cast rule holds for container types: this lookup expects a FrameLayout under the
      // ID.
      id = R.id.amapLayout;
      FrameLayout amapLayout = rootView.findViewById(id);
      if (amapLayout == null) {
        break missingId;
      }

      id = R.id.batteryFunctionKt;
      TextView batteryFunctionKt = rootView.findViewById(id);
      if (batteryFunctionKt == null) {
        break missingId;
      }

      id = R.id.batteryLongUnunseKt;
      TextView batteryLongUnunseKt = rootView.findViewById(id);
      if (batteryLongUnunseKt == null) {
        break missingId;
      }

      id = R.id.batteryNoReadyKt;
      TextView batteryNoReadyKt = rootView.findViewById(id);
      if (batteryNoReadyKt == null) {
        break missingId;
      }

      id = R.id.batteryRemainKt;
      TextView batteryRemainKt = rootView.findViewById(id);
      if (batteryRemainKt == null) {
        break missingId;
      }

      id = R.id.batteryTypeKt;
      TextView batteryTypeKt = rootView.findViewById(id);
      if (batteryTypeKt == null) {
        break missingId;
      }

      id = R.id.batteryUseTime;
      TextView batteryUseTime = rootView.findViewById(id);
      if (batteryUseTime == null) {
        break missingId;
      }

      id = R.id.batteryVKt;
      TextView batteryVKt = rootView.findViewById(id);
      if (batteryVKt == null) {
        break missingId;
      }

      id = R.id.dianyaText;
      TextView dianyaText = rootView.findViewById(id);
      if (dianyaText == null) {
        break missingId;
      }

      id = R.id.errorsCount1Kt;
      TextView errorsCount1Kt = rootView.findViewById(id);
      if (errorsCount1Kt == null) {
        break missingId;
      }

      id = R.id.errorsCount2Kt;
      TextView errorsCount2Kt = rootView.findViewById(id);
      if (errorsCount2Kt == null) {
        break missingId;
      }

      id = R.id.fallStrKt;
      TextView fallStrKt = rootView.findViewById(id);
      if (fallStrKt == null) {
        break missingId;
      }

      id = R.id.flyContorFirmwareKt;
      TextView flyContorFirmwareKt = rootView.findViewById(id);
      if (flyContorFirmwareKt == null) {
        break missingId;
      }

      id = R.id.flyLog2Kt;
      TextView flyLog2Kt = rootView.findViewById(id);
      if (flyLog2Kt == null) {
        break missingId;
      }

      id = R.id.flyLogKt;
      TextView flyLogKt = rootView.findViewById(id);
      if (flyLogKt == null) {
        break missingId;
      }

      id = R.id.flyNumberKt;
      TextView flyNumberKt = rootView.findViewById(id);
      if (flyNumberKt == null) {
        break missingId;
      }

      id = R.id.glQualityKt;
      TextView glQualityKt = rootView.findViewById(id);
      if (glQualityKt == null) {
        break missingId;
      }

      id = R.id.glStatusKt;
      TextView glStatusKt = rootView.findViewById(id);
      if (glStatusKt == null) {
        break missingId;
      }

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

      id = R.id.imuKt;
      TextView imuKt = rootView.findViewById(id);
      if (imuKt == null) {
        break missingId;
      }

      id = R.id.isBatteryOldKt;
      TextView isBatteryOldKt = rootView.findViewById(id);
      if (isBatteryOldKt == null) {
        break missingId;
      }

      id = R.id.isBatteryXundianKt;
      TextView isBatteryXundianKt = rootView.findViewById(id);
      if (isBatteryXundianKt == null) {
        break missingId;
      }

      id = R.id.isFallKt;
      TextView isFallKt = rootView.findViewById(id);
      if (isFallKt == null) {
        break missingId;
      }

      id = R.id.isHeadModeKt;
      TextView isHeadModeKt = rootView.findViewById(id);
      if (isHeadModeKt == null) {
        break missingId;
      }

      id = R.id.isPowerExc;
      TextView isPowerExc = rootView.findViewById(id);
      if (isPowerExc == null) {
        break missingId;
      }

      id = R.id.isPowerOffKt;
      TextView isPowerOffKt = rootView.findViewById(id);
      if (isPowerOffKt == null) {
        break missingId;
      }

      id = R.id.isUSBConnectKt;
      TextView isUSBConnectKt = rootView.findViewById(id);
      if (isUSBConnectKt == null) {
        break missingId;
      }

      id = R.id.jdHeightText;
      TextView jdHeightText = rootView.findViewById(id);
      if (jdHeightText == null) {
        break missingId;
      }

      id = R.id.joystickTypeKt;
      ImageView joystickTypeKt = rootView.findViewById(id);
      if (joystickTypeKt == null) {
        break missingId;
      }

      // Several IDs from here on use underscores while the matching fields and local variables use
      // camelCase. The lookup uses the ID as declared in the layout, so renaming the field alone
      // does not change which view is found.
      id = R.id.layout_record_joystick_right;
      // Typed as plain View because it is only handed to the nested binding's bind and never
      // stored directly.
      View layoutRecordJoystickRight = rootView.findViewById(id);
      if (layoutRecordJoystickRight == null) {
        break missingId;
      }
      // The found view becomes the root for AlretraRecordJoystickRightBinding.bind, and the
      // constructor receives the resulting object, not the raw view. Nothing here catches an
      // exception from that call, so any it throws leaves this method unchanged.
      AlretraRecordJoystickRightBinding binding_layoutRecordJoystickRight = AlretraRecordJoystickRightBinding.bind(layoutRecordJoystickRight);

      id = R.id.map_show_type;
      ImageView mapShowType = rootView.findViewById(id);
      if (mapShowType == null) {
        break missingId;
      }

      id = R.id.map_show_type_lay;
      LinearLayout mapShowTypeLay = rootView.findViewById(id);
      if (mapShowTypeLay == null) {
        break missingId;
      }

      id = R.id.phoneInfoKt;
      TextView phoneInfoKt = rootView.findViewById(id);
      if (phoneInfoKt == null) {
        break missingId;
      }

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

      // Another underscore ID. The receiving variable is a ScrollView, so a different container
      // class under this ID throws ClassCastException rather than breaking out.
      id = R.id.record_debug_model_lay;
      ScrollView recordDebugModelLay = rootView.findViewById(id);
      if (recordDebugModelLay == null) {
        break missingId;
      }

      id = R.id.recordGPSnumber;
      TextView recordGPSnumber = rootView.findViewById(id);
      if (recordGPSnumber == null) {
        break missingId;
      }

      // Expects the Google Maps MapView imported at the top of the file.
      id = R.id.recordGoogleShowMap;
      MapView recordGoogleShowMap = rootView.findViewById(id);
      if (recordGoogleShowMap == null) {
        break missingId;
      }

      id = R.id.recordHDWifi;
      ImageView recordHDWifi = rootView.findViewById(id);
      if (recordHDWifi == null) {
        break missingId;
      }

      id = R.id.recordJoystickWifi;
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
      TextView recordShowAirLatLng = rootView.findViewById(id);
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
      TextView recordShowJoystickLatLng = rootView.findViewById(id);
      if (recordShowJoystickLatLng == null) {
        break missingId;
      }

      id = R.id.recordShowLeftArroe;
      ImageView recordShowLeftArroe = rootView.findViewById(id);
      if (recordShowLeftArroe == null) {
        break missingId;
      }

      // Expects the other MapView class, named with its full package. A Google Maps view under
      // this ID would fail the cast, even though both classes share the simple name MapView.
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

      id = R.id.remoteTypeKt;
      TextView remoteTypeKt = rootView.findViewById(id);
      if (remoteTypeKt == null) {
        break missingId;
      }

      id = R.id.returnBackCloseKt;
      TextView returnBackCloseKt = rootView.findViewById(id);
      if (returnBackCloseKt == null) {
        break missingId;
      }

      id = R.id.returnBackOption;
      TextView returnBackOption = rootView.findViewById(id);
      if (returnBackOption == null) {
        break missingId;
      }

      id = R.id.sensorsHealthKt;
      TextView sensorsHealthKt = rootView.findViewById(id);
      if (sensorsHealthKt == null) {
        break missingId;
      }

      id = R.id.sensorsPresentKt;
      TextView sensorsPresentKt = rootView.findViewById(id);
      if (sensorsPresentKt == null) {
        break missingId;
      }

      id = R.id.tofBottomKt;
      TextView tofBottomKt = rootView.findViewById(id);
      if (tofBottomKt == null) {
        break missingId;
      }

      id = R.id.tofStatusKt;
      TextView tofStatusKt = rootView.findViewById(id);
      if (tofStatusKt == null) {
        break missingId;
      }

      id = R.id.tofVersionKt;
      TextView tofVersionKt = rootView.findViewById(id);
      if (tofVersionKt == null) {
        break missingId;
      }

      id = R.id.totalFlyTimeKt;
      TextView totalFlyTimeKt = rootView.findViewById(id);
      if (totalFlyTimeKt == null) {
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

      id = R.id.uRockTypeKt;
      TextView uRockTypeKt = rootView.findViewById(id);
      if (uRockTypeKt == null) {
        break missingId;
      }

      id = R.id.usbConStatusKt;
      TextView usbConStatusKt = rootView.findViewById(id);
      if (usbConStatusKt == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every ID checked above has a non-null view and control
      // reaches the constructor call.
      id = R.id.userActionKt;
      TextView userActionKt = rootView.findViewById(id);
      if (userActionKt == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root is cast to
      // FrameLayout only here, after all lookups. A root of another type therefore fails only
      // after every ID has been found, and with a ClassCastException rather than the missing-view
      // exception.
      return new AlretraRecordRecorddisplayActivityFileBinding((FrameLayout) rootView, RSVersionKt,
          RWVersionKt, RecordShowFunctionKey, airAirStatusText, airAutopilotVerText,
          airBatteryStatusText, airBssidKt, airCiChangText, airGPSStatusText, airMacKt,
          airMorotStatusStrText, airMorotStatusText, airPictureVerText, airPitchText,
          airRemoteVersionKt, airRollText, airSensorStatusText, airYawText, airYunTaiVerText,
          airYuntaiStatusText, amapLayout, batteryFunctionKt, batteryLongUnunseKt,
          batteryNoReadyKt, batteryRemainKt, batteryTypeKt, batteryUseTime, batteryVKt, dianyaText,
          errorsCount1Kt, errorsCount2Kt, fallStrKt, flyContorFirmwareKt, flyLog2Kt, flyLogKt,
          flyNumberKt, glQualityKt, glStatusKt, gmapLayout, homeLatText, alretraBleDialogLay,
          alretraRecordJoystickLeftOne, alretraRecordJoystickLeftTwo, imuKt, isBatteryOldKt,
          isBatteryXundianKt, isFallKt, isHeadModeKt, isPowerExc, isPowerOffKt, isUSBConnectKt,
          jdHeightText, joystickTypeKt, binding_layoutRecordJoystickRight, mapShowType,
          mapShowTypeLay, phoneInfoKt, progressBar1, recordBatteryImage, recordBatteryValue,
          recordDebugModelLay, recordGPSnumber, recordGoogleShowMap, recordHDWifi,
          recordJoystickWifi, recordShareFragment, recordShowAddress, recordShowAirLatLng,
          recordShowAirLocation, recordShowAllDis, recordShowAllTime, recordShowBack,
          recordShowDate, recordShowDis, recordShowFastForward, recordShowHeight,
          recordShowIsJoystick, recordShowIsPlay, recordShowJoystickLatLng, recordShowLeftArroe,
          recordShowMap, recordShowPic, recordShowRightArrow, recordShowSeekBar, recordShowShare,
          recordShowSpeed, recordShowTitleLay, remoteTypeKt, returnBackCloseKt, returnBackOption,
          sensorsHealthKt, sensorsPresentKt, tofBottomKt, tofStatusKt, tofVersionKt,
          totalFlyTimeKt, type1, type2, type3, uRockTypeKt, usbConStatusKt, userActionKt);
    }
    // Reached only after a break. getResourceName returns the fully qualified name in
    // package:type/entry form, for example a string ending in ":id/recordShowMap" when that lookup
    // failed, which reads better than the raw integer. It throws Resources.NotFoundException if
    // the ID is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name. A caller that binds an unexpected
    // layout gets an unchecked exception and no binding object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
