/*
 * Binds the views of the status_list_dialog layout to typed, final fields so callers can reach
 * each one without repeating id lookups. Callers either use one of the inflate overloads, which
 * build the layout and hand its root to bind, or call bind directly on a tree they already
 * inflated. bind looks up every required id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that id's resource. When every lookup succeeds,
 * it casts the root to LinearLayout and passes all references to the private constructor, so each
 * instance stays tied to the single view tree it was built from.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds the root plus one reference for each of the 63 ids that bind requires. The constructor is
 * private, so the only way to get an instance is through bind, directly or through inflate, and
 * every field is then known to be non-null.
 */
public final class StatusListDialogBinding implements ViewBinding {
  /**
   * Only getRoot reads this field. bind casts the inflated root to LinearLayout, so the layout's
   * top element has to be a LinearLayout or bind fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView batteryM;

  public final TextView batteryStruggles;

  public final TextView batteryStrugglesContext;

  public final TextView batteryText;

  public final TextView batteryText2;

  public final TextView batteryV;

  public final LinearLayout bzTipLay;

  /**
   * Typed as plain View, so the lookup accepts whatever element carries this id, and callers get
   * only View methods unless they cast.
   */
  public final View bzTipLine;

  /**
   * Looked up by R.id.callCalibration_geomagnetic. The field name drops the underscore and
   * camel-cases the rest, so searching the layout for the field name will not find it.
   */
  public final AppCompatTextView callCalibrationGeomagnetic;

  /**
   * Looked up by R.id.callCalibration_level, which differs in spelling from the field name in the
   * same way.
   */
  public final AppCompatTextView callCalibrationLevel;

  public final LinearLayout callCalibrationRoot;

  public final TextView callCalibrationStatus;

  public final TextView callCalibrationWrong;

  public final TextView cloudStatus;

  public final TextView cloudVersion;

  /**
   * Comes from the snake_case id device_list_hor_cal, not from an id spelled like the field.
   */
  public final LinearLayout deviceListHorCal;

  public final ImageView dialogCancel;

  public final TextView dialogTittleTxt;

  public final TextView droneRam;

  public final RelativeLayout droneRamLay;

  public final TextView droneRamTitle;

  public final TextView glStatu;

  public final RelativeLayout lightLayout;

  public final TextView newGuide;

  public final TextView openTime;

  public final LinearLayout openTimeLay;

  public final AppCompatTextView otherGyroscopeCalibration;

  public final LinearLayout otherGyroscopeCalibrationRoot;

  /**
   * Comes from the id pic_gif.
   */
  public final ImageView picGif;

  public final RelativeLayout pwLay;

  public final TextView pwVersion;

  public final TextView relayNameText;

  public final ImageView remoteControlAntennaGif;

  public final TextView remoteControlAntennaText2;

  public final LinearLayout remoteControlAntennaTipsLay;

  /**
   * Another plain View field, so the element behind this id can change type without touching this
   * class.
   */
  public final View remoteControlAntennaTipsLine;

  public final TextView remoteControlAntennaTitle;

  public final TextView remoteRS;

  public final TextView remoteRW;

  public final RelativeLayout remoteRW1002Lay;

  public final TextView remoteRW1002Ver;

  public final RelativeLayout rlBatteryStruggles;

  public final RelativeLayout rlRIDFunctionStatus;

  public final RelativeLayout rsLay;

  public final RelativeLayout sdCLay;

  public final TextView sdCText;

  public final TextView sdCapacity;

  public final TextView sdRam;

  public final RelativeLayout sdRamLay;

  public final TextView sdRamTitle;

  public final AppCompatTextView settingAirModel;

  public final TextView settingAirVersion;

  public final TextView settingAutopilotVer;

  public final TextView settingPW1002Ver;

  public final RelativeLayout settingPW1002VerLay;

  public final RelativeLayout statusHeadHeight;

  public final LinearLayout statusLay;

  /**
   * The only ScrollView reference here. Its children are reached through the other fields, not
   * through this one.
   */
  public final ScrollView statusScrollView;

  public final TextView sysStatus;

  public final RelativeLayout tofLayout;

  public final TextView tofStatu;

  public final TextView tvRIDFunctionStatus;

  public final TextView zhinanzhen;

  /**
   * The parameter order must match the argument order in bind exactly. Most parameters share the
   * TextView type, so swapping two arguments would still compile but would put one view's
   * reference into another view's field.
   */
  private StatusListDialogBinding(LinearLayout rootView, TextView batteryM,
      TextView batteryStruggles, TextView batteryStrugglesContext, TextView batteryText,
      TextView batteryText2, TextView batteryV, LinearLayout bzTipLay, View bzTipLine,
      AppCompatTextView callCalibrationGeomagnetic, AppCompatTextView callCalibrationLevel,
      LinearLayout callCalibrationRoot, TextView callCalibrationStatus,
      TextView callCalibrationWrong, TextView cloudStatus, TextView cloudVersion,
      LinearLayout deviceListHorCal, ImageView dialogCancel, TextView dialogTittleTxt,
      TextView droneRam, RelativeLayout droneRamLay, TextView droneRamTitle, TextView glStatu,
      RelativeLayout lightLayout, TextView newGuide, TextView openTime, LinearLayout openTimeLay,
      AppCompatTextView otherGyroscopeCalibration, LinearLayout otherGyroscopeCalibrationRoot,
      ImageView picGif, RelativeLayout pwLay, TextView pwVersion, TextView relayNameText,
      ImageView remoteControlAntennaGif, TextView remoteControlAntennaText2,
      LinearLayout remoteControlAntennaTipsLay, View remoteControlAntennaTipsLine,
      TextView remoteControlAntennaTitle, TextView remoteRS, TextView remoteRW,
      RelativeLayout remoteRW1002Lay, TextView remoteRW1002Ver, RelativeLayout rlBatteryStruggles,
      RelativeLayout rlRIDFunctionStatus, RelativeLayout rsLay, RelativeLayout sdCLay,
      TextView sdCText, TextView sdCapacity, TextView sdRam, RelativeLayout sdRamLay,
      TextView sdRamTitle, AppCompatTextView settingAirModel, TextView settingAirVersion,
      TextView settingAutopilotVer, TextView settingPW1002Ver, RelativeLayout settingPW1002VerLay,
      RelativeLayout statusHeadHeight, LinearLayout statusLay, ScrollView statusScrollView,
      TextView sysStatus, RelativeLayout tofLayout, TextView tofStatu, TextView tvRIDFunctionStatus,
      TextView zhinanzhen) {
    // No null checks are made here. bind returns early on any missing view, so by the time the
    // constructor runs, every argument is non-null.
    this.rootView = rootView;
    this.batteryM = batteryM;
    this.batteryStruggles = batteryStruggles;
    this.batteryStrugglesContext = batteryStrugglesContext;
    this.batteryText = batteryText;
    this.batteryText2 = batteryText2;
    this.batteryV = batteryV;
    this.bzTipLay = bzTipLay;
    this.bzTipLine = bzTipLine;
    this.callCalibrationGeomagnetic = callCalibrationGeomagnetic;
    this.callCalibrationLevel = callCalibrationLevel;
    this.callCalibrationRoot = callCalibrationRoot;
    this.callCalibrationStatus = callCalibrationStatus;
    this.callCalibrationWrong = callCalibrationWrong;
    this.cloudStatus = cloudStatus;
    this.cloudVersion = cloudVersion;
    this.deviceListHorCal = deviceListHorCal;
    this.dialogCancel = dialogCancel;
    this.dialogTittleTxt = dialogTittleTxt;
    this.droneRam = droneRam;
    this.droneRamLay = droneRamLay;
    this.droneRamTitle = droneRamTitle;
    this.glStatu = glStatu;
    this.lightLayout = lightLayout;
    this.newGuide = newGuide;
    this.openTime = openTime;
    this.openTimeLay = openTimeLay;
    this.otherGyroscopeCalibration = otherGyroscopeCalibration;
    this.otherGyroscopeCalibrationRoot = otherGyroscopeCalibrationRoot;
    this.picGif = picGif;
    this.pwLay = pwLay;
    this.pwVersion = pwVersion;
    this.relayNameText = relayNameText;
    this.remoteControlAntennaGif = remoteControlAntennaGif;
    this.remoteControlAntennaText2 = remoteControlAntennaText2;
    this.remoteControlAntennaTipsLay = remoteControlAntennaTipsLay;
    this.remoteControlAntennaTipsLine = remoteControlAntennaTipsLine;
    this.remoteControlAntennaTitle = remoteControlAntennaTitle;
    this.remoteRS = remoteRS;
    this.remoteRW = remoteRW;
    this.remoteRW1002Lay = remoteRW1002Lay;
    this.remoteRW1002Ver = remoteRW1002Ver;
    this.rlBatteryStruggles = rlBatteryStruggles;
    this.rlRIDFunctionStatus = rlRIDFunctionStatus;
    this.rsLay = rsLay;
    this.sdCLay = sdCLay;
    this.sdCText = sdCText;
    this.sdCapacity = sdCapacity;
    this.sdRam = sdRam;
    this.sdRamLay = sdRamLay;
    this.sdRamTitle = sdRamTitle;
    this.settingAirModel = settingAirModel;
    this.settingAirVersion = settingAirVersion;
    this.settingAutopilotVer = settingAutopilotVer;
    this.settingPW1002Ver = settingPW1002Ver;
    this.settingPW1002VerLay = settingPW1002VerLay;
    this.statusHeadHeight = statusHeadHeight;
    this.statusLay = statusLay;
    this.statusScrollView = statusScrollView;
    this.sysStatus = sysStatus;
    this.tofLayout = tofLayout;
    this.tofStatu = tofStatu;
    this.tvRIDFunctionStatus = tvRIDFunctionStatus;
    this.zhinanzhen = zhinanzhen;
  }

  /**
   * Implements ViewBinding with a covariant return type, so callers get the LinearLayout without a
   * cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are ignored and the view is not attached to anything. The caller then has to place
   * it, for example as a dialog's content view.
   */
  public static StatusListDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies LayoutParams for the root even if attachToParent is false.
   * If attachToParent is true, parent must be non-null because addView is called on it.
   */
  public static StatusListDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the return value as the layout's own root. With true, the inflater
    // would return the parent instead, and bind would then search the wrong tree and cast the
    // parent to LinearLayout.
    View root = inflater.inflate(R.layout.status_list_dialog, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the LayoutParams the inflater built from
      // the parent.
      parent.addView(root);
    }
    // Finishes the same way as a direct bind call, so inflate and bind report missing views in the
    // same way.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all 63 ids. The tree can come from inflate or from
   * elsewhere, as long as its root is a LinearLayout. Each call builds a new binding, and nothing
   * is cached between calls.
   */
  public static StatusListDialogBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block used as a single exit for failure: each break jumps past the return to the
    // throw below. The block can only end by a break or by the return, so the code after it runs
    // only when a view is missing. For example, if batteryM is present but batteryStruggles is
    // absent, the break fires with id still set to R.id.batteryStruggles, and none of the later 61
    // lookups run.
    missingId: {
      // id is reassigned before each lookup, not after, so that when a break fires it still holds
      // the id of the view that was just searched for.
      id = R.id.batteryM;
      // findChildViewById is generic, so the target type comes from the variable. If the element
      // with this id has some other class, the implicit cast throws ClassCastException here, and
      // the missing-view path never runs.
      TextView batteryM = ViewBindings.findChildViewById(rootView, id);
      if (batteryM == null) {
        break missingId;
      }

      id = R.id.batteryStruggles;
      TextView batteryStruggles = ViewBindings.findChildViewById(rootView, id);
      if (batteryStruggles == null) {
        break missingId;
      }

      id = R.id.batteryStrugglesContext;
      TextView batteryStrugglesContext = ViewBindings.findChildViewById(rootView, id);
      if (batteryStrugglesContext == null) {
        break missingId;
      }

      id = R.id.batteryText;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.batteryText2;
      TextView batteryText2 = ViewBindings.findChildViewById(rootView, id);
      if (batteryText2 == null) {
        break missingId;
      }

      id = R.id.batteryV;
      TextView batteryV = ViewBindings.findChildViewById(rootView, id);
      if (batteryV == null) {
        break missingId;
      }

      id = R.id.bzTipLay;
      // A LinearLayout lookup. Changing this element to another ViewGroup in the layout would need
      // this type, the field and the constructor parameter changed together.
      LinearLayout bzTipLay = ViewBindings.findChildViewById(rootView, id);
      if (bzTipLay == null) {
        break missingId;
      }

      id = R.id.bzTipLine;
      // Declared as View, so this lookup cannot fail on a type mismatch, only on absence.
      View bzTipLine = ViewBindings.findChildViewById(rootView, id);
      if (bzTipLine == null) {
        break missingId;
      }

      id = R.id.callCalibration_geomagnetic;
      // AppCompatTextView lookups such as this one need the element in the layout to be an
      // AppCompatTextView or a subclass of it. A plain TextView would fail the cast.
      AppCompatTextView callCalibrationGeomagnetic = ViewBindings.findChildViewById(rootView, id);
      if (callCalibrationGeomagnetic == null) {
        break missingId;
      }

      id = R.id.callCalibration_level;
      AppCompatTextView callCalibrationLevel = ViewBindings.findChildViewById(rootView, id);
      if (callCalibrationLevel == null) {
        break missingId;
      }

      id = R.id.callCalibrationRoot;
      LinearLayout callCalibrationRoot = ViewBindings.findChildViewById(rootView, id);
      if (callCalibrationRoot == null) {
        break missingId;
      }

      id = R.id.callCalibrationStatus;
      TextView callCalibrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (callCalibrationStatus == null) {
        break missingId;
      }

      id = R.id.callCalibrationWrong;
      TextView callCalibrationWrong = ViewBindings.findChildViewById(rootView, id);
      if (callCalibrationWrong == null) {
        break missingId;
      }

      id = R.id.cloudStatus;
      TextView cloudStatus = ViewBindings.findChildViewById(rootView, id);
      if (cloudStatus == null) {
        break missingId;
      }

      id = R.id.cloudVersion;
      TextView cloudVersion = ViewBindings.findChildViewById(rootView, id);
      if (cloudVersion == null) {
        break missingId;
      }

      id = R.id.device_list_hor_cal;
      LinearLayout deviceListHorCal = ViewBindings.findChildViewById(rootView, id);
      if (deviceListHorCal == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      // An ImageView lookup. Like the others, it only checks that the id exists under rootView,
      // not whether the view is visible or clickable.
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogTittleTxt;
      TextView dialogTittleTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTxt == null) {
        break missingId;
      }

      id = R.id.droneRam;
      TextView droneRam = ViewBindings.findChildViewById(rootView, id);
      if (droneRam == null) {
        break missingId;
      }

      id = R.id.droneRamLay;
      // A RelativeLayout container lookup. Containers and the text views inside them are looked up
      // separately, so each one must carry its own id.
      RelativeLayout droneRamLay = ViewBindings.findChildViewById(rootView, id);
      if (droneRamLay == null) {
        break missingId;
      }

      id = R.id.droneRamTitle;
      TextView droneRamTitle = ViewBindings.findChildViewById(rootView, id);
      if (droneRamTitle == null) {
        break missingId;
      }

      id = R.id.glStatu;
      TextView glStatu = ViewBindings.findChildViewById(rootView, id);
      if (glStatu == null) {
        break missingId;
      }

      id = R.id.lightLayout;
      RelativeLayout lightLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightLayout == null) {
        break missingId;
      }

      id = R.id.newGuide;
      TextView newGuide = ViewBindings.findChildViewById(rootView, id);
      if (newGuide == null) {
        break missingId;
      }

      id = R.id.openTime;
      TextView openTime = ViewBindings.findChildViewById(rootView, id);
      if (openTime == null) {
        break missingId;
      }

      id = R.id.openTimeLay;
      LinearLayout openTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (openTimeLay == null) {
        break missingId;
      }

      id = R.id.otherGyroscopeCalibration;
      AppCompatTextView otherGyroscopeCalibration = ViewBindings.findChildViewById(rootView, id);
      if (otherGyroscopeCalibration == null) {
        break missingId;
      }

      id = R.id.otherGyroscopeCalibrationRoot;
      LinearLayout otherGyroscopeCalibrationRoot = ViewBindings.findChildViewById(rootView, id);
      if (otherGyroscopeCalibrationRoot == null) {
        break missingId;
      }

      id = R.id.pic_gif;
      // Looked up under the snake_case id pic_gif, as with the two earlier underscore ids.
      ImageView picGif = ViewBindings.findChildViewById(rootView, id);
      if (picGif == null) {
        break missingId;
      }

      id = R.id.pwLay;
      RelativeLayout pwLay = ViewBindings.findChildViewById(rootView, id);
      if (pwLay == null) {
        break missingId;
      }

      id = R.id.pwVersion;
      TextView pwVersion = ViewBindings.findChildViewById(rootView, id);
      if (pwVersion == null) {
        break missingId;
      }

      id = R.id.relayNameText;
      TextView relayNameText = ViewBindings.findChildViewById(rootView, id);
      if (relayNameText == null) {
        break missingId;
      }

      id = R.id.remoteControlAntennaGif;
      ImageView remoteControlAntennaGif = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlAntennaGif == null) {
        break missingId;
      }

      id = R.id.remoteControlAntennaText2;
      TextView remoteControlAntennaText2 = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlAntennaText2 == null) {
        break missingId;
      }

      id = R.id.remoteControlAntennaTipsLay;
      LinearLayout remoteControlAntennaTipsLay = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlAntennaTipsLay == null) {
        break missingId;
      }

      id = R.id.remoteControlAntennaTipsLine;
      // Plain View again, matching the bzTipLine lookup above.
      View remoteControlAntennaTipsLine = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlAntennaTipsLine == null) {
        break missingId;
      }

      id = R.id.remoteControlAntennaTitle;
      TextView remoteControlAntennaTitle = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlAntennaTitle == null) {
        break missingId;
      }

      id = R.id.remoteRS;
      TextView remoteRS = ViewBindings.findChildViewById(rootView, id);
      if (remoteRS == null) {
        break missingId;
      }

      id = R.id.remoteRW;
      TextView remoteRW = ViewBindings.findChildViewById(rootView, id);
      if (remoteRW == null) {
        break missingId;
      }

      id = R.id.remoteRW1002Lay;
      // Ids with digits in them map to fields with the same digits and capitals unchanged.
      RelativeLayout remoteRW1002Lay = ViewBindings.findChildViewById(rootView, id);
      if (remoteRW1002Lay == null) {
        break missingId;
      }

      id = R.id.remoteRW1002Ver;
      TextView remoteRW1002Ver = ViewBindings.findChildViewById(rootView, id);
      if (remoteRW1002Ver == null) {
        break missingId;
      }

      id = R.id.rlBatteryStruggles;
      RelativeLayout rlBatteryStruggles = ViewBindings.findChildViewById(rootView, id);
      if (rlBatteryStruggles == null) {
        break missingId;
      }

      id = R.id.rlRIDFunctionStatus;
      RelativeLayout rlRIDFunctionStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlRIDFunctionStatus == null) {
        break missingId;
      }

      id = R.id.rsLay;
      RelativeLayout rsLay = ViewBindings.findChildViewById(rootView, id);
      if (rsLay == null) {
        break missingId;
      }

      id = R.id.sdCLay;
      RelativeLayout sdCLay = ViewBindings.findChildViewById(rootView, id);
      if (sdCLay == null) {
        break missingId;
      }

      id = R.id.sdCText;
      TextView sdCText = ViewBindings.findChildViewById(rootView, id);
      if (sdCText == null) {
        break missingId;
      }

      id = R.id.sdCapacity;
      TextView sdCapacity = ViewBindings.findChildViewById(rootView, id);
      if (sdCapacity == null) {
        break missingId;
      }

      id = R.id.sdRam;
      TextView sdRam = ViewBindings.findChildViewById(rootView, id);
      if (sdRam == null) {
        break missingId;
      }

      id = R.id.sdRamLay;
      RelativeLayout sdRamLay = ViewBindings.findChildViewById(rootView, id);
      if (sdRamLay == null) {
        break missingId;
      }

      id = R.id.sdRamTitle;
      TextView sdRamTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdRamTitle == null) {
        break missingId;
      }

      id = R.id.settingAirModel;
      AppCompatTextView settingAirModel = ViewBindings.findChildViewById(rootView, id);
      if (settingAirModel == null) {
        break missingId;
      }

      id = R.id.settingAirVersion;
      TextView settingAirVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingAirVersion == null) {
        break missingId;
      }

      id = R.id.settingAutopilotVer;
      TextView settingAutopilotVer = ViewBindings.findChildViewById(rootView, id);
      if (settingAutopilotVer == null) {
        break missingId;
      }

      id = R.id.settingPW1002Ver;
      TextView settingPW1002Ver = ViewBindings.findChildViewById(rootView, id);
      if (settingPW1002Ver == null) {
        break missingId;
      }

      id = R.id.settingPW1002VerLay;
      RelativeLayout settingPW1002VerLay = ViewBindings.findChildViewById(rootView, id);
      if (settingPW1002VerLay == null) {
        break missingId;
      }

      id = R.id.statusHeadHeight;
      RelativeLayout statusHeadHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusHeadHeight == null) {
        break missingId;
      }

      id = R.id.statusLay;
      LinearLayout statusLay = ViewBindings.findChildViewById(rootView, id);
      if (statusLay == null) {
        break missingId;
      }

      id = R.id.statusScrollView;
      // Finding this ScrollView does not by itself make the other lookups succeed. Each id is
      // searched for on its own, from rootView.
      ScrollView statusScrollView = ViewBindings.findChildViewById(rootView, id);
      if (statusScrollView == null) {
        break missingId;
      }

      id = R.id.sysStatus;
      TextView sysStatus = ViewBindings.findChildViewById(rootView, id);
      if (sysStatus == null) {
        break missingId;
      }

      id = R.id.tofLayout;
      RelativeLayout tofLayout = ViewBindings.findChildViewById(rootView, id);
      if (tofLayout == null) {
        break missingId;
      }

      id = R.id.tofStatu;
      TextView tofStatu = ViewBindings.findChildViewById(rootView, id);
      if (tofStatu == null) {
        break missingId;
      }

      id = R.id.tvRIDFunctionStatus;
      // Another case where the field name matches the id spelling exactly.
      TextView tvRIDFunctionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRIDFunctionStatus == null) {
        break missingId;
      }

      id = R.id.zhinanzhen;
      // This is the last lookup. Getting past it means all 63 lookups succeeded, so the return
      // below always gets non-null arguments.
      TextView zhinanzhen = ViewBindings.findChildViewById(rootView, id);
      if (zhinanzhen == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed. A missing id is therefore reported as
      // a NullPointerException before a wrong root type would surface as a ClassCastException.
      return new StatusListDialogBinding((LinearLayout) rootView, batteryM, batteryStruggles,
          batteryStrugglesContext, batteryText, batteryText2, batteryV, bzTipLay, bzTipLine,
          callCalibrationGeomagnetic, callCalibrationLevel, callCalibrationRoot,
          callCalibrationStatus, callCalibrationWrong, cloudStatus, cloudVersion, deviceListHorCal,
          dialogCancel, dialogTittleTxt, droneRam, droneRamLay, droneRamTitle, glStatu,
          lightLayout, newGuide, openTime, openTimeLay, otherGyroscopeCalibration,
          otherGyroscopeCalibrationRoot, picGif, pwLay, pwVersion, relayNameText,
          remoteControlAntennaGif, remoteControlAntennaText2, remoteControlAntennaTipsLay,
          remoteControlAntennaTipsLine, remoteControlAntennaTitle, remoteRS, remoteRW,
          remoteRW1002Lay, remoteRW1002Ver, rlBatteryStruggles, rlRIDFunctionStatus, rsLay, sdCLay,
          sdCText, sdCapacity, sdRam, sdRamLay, sdRamTitle, settingAirModel, settingAirVersion,
          settingAutopilotVer, settingPW1002Ver, settingPW1002VerLay, statusHeadHeight, statusLay,
          statusScrollView, sysStatus, tofLayout, tofStatu, tvRIDFunctionStatus, zhinanzhen);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, for example an entry under id/batteryStruggles for the second
    // lookup, so the error names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException at bind time, before any caller can
    // touch a field. Code that catches this exception can read the resource name from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
