/*
 * Keeps direct references to the text views of the layout_test_show_view layout, so callers can
 * set their text without repeated lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind resolves each child by resource ID, in field-declaration order, and throws a
 * NullPointerException naming the first ID it cannot find. When every lookup succeeds, bind casts
 * the root to LinearLayout and hands it, with all found views, to the private constructor, which
 * only copies them into final fields. A finished binding therefore always refers to one fixed set
 * of views, and getRoot returns the LinearLayout that holds them.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Meets the ViewBinding contract by returning the stored LinearLayout from getRoot. The class is
 * final and its constructor private, so instances come only from bind or from the two inflate
 * overloads, which end in bind.
 */
public final class LayoutTestShowViewBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever View it receives to LinearLayout only after
   * every child lookup has passed, so a root of another type fails with a ClassCastException at
   * that point, and only if no child was missing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here down holds one AppCompatTextView found under the R.id entry of the
   * same name, or under its underscored form, and is read directly, with no getter. Every field is
   * final and marked NonNull because bind never builds a binding while any lookup has returned
   * null.
   */
  @NonNull
  public final AppCompatTextView AFreSwitchValue;

  /**
   * Names that begin with a capital letter, such as this one and the others above absPressure,
   * come before every lowercase-initial name. Fields, constructor parameters and lookups all
   * follow character-code order of the field names, so uppercase letters sort before lowercase
   * ones.
   */
  @NonNull
  public final AppCompatTextView ETimeMotorStatusValue;

  @NonNull
  public final AppCompatTextView FPVRate;

  @NonNull
  public final AppCompatTextView ITErrorCodeValue;

  @NonNull
  public final AppCompatTextView KXWMCSValue;

  @NonNull
  public final AppCompatTextView MainSnsTypeValue;

  @NonNull
  public final AppCompatTextView RCFPVbitrate;

  @NonNull
  public final AppCompatTextView RFreSwitchValue;

  @NonNull
  public final AppCompatTextView RUSBErrorCodeValue;

  /**
   * Looked up under R.id.abs_pressure. The underscore is dropped and the letter after it is
   * capitalized, which gives absPressure; every underscored ID in this class maps to its field by
   * the same rule.
   */
  @NonNull
  public final AppCompatTextView absPressure;

  @NonNull
  public final AppCompatTextView accZValue;

  @NonNull
  public final AppCompatTextView actType;

  @NonNull
  public final AppCompatTextView agcValue0Text;

  @NonNull
  public final AppCompatTextView ageStatusArm1Value;

  @NonNull
  public final AppCompatTextView ageStatusArm2Value;

  @NonNull
  public final AppCompatTextView ageStatusArm3Value;

  @NonNull
  public final AppCompatTextView ageStatusArm4Value;

  @NonNull
  public final AppCompatTextView ageTimesValue;

  @NonNull
  public final AppCompatTextView appcode;

  /**
   * attiQuat through attiQuat3 come from atti_quat, atti_quat1, atti_quat2 and atti_quat3. The
   * first has no numeric suffix, so attiQuat is followed directly by attiQuat1.
   */
  @NonNull
  public final AppCompatTextView attiQuat;

  @NonNull
  public final AppCompatTextView attiQuat1;

  @NonNull
  public final AppCompatTextView attiQuat2;

  @NonNull
  public final AppCompatTextView attiQuat3;

  @NonNull
  public final AppCompatTextView bAvoidance;

  /**
   * The bat-prefixed names are ordered by the character after bat, uppercase before lowercase, so
   * batSelNum precedes batteryTypeKt. A new field placed by the same rule keeps declarations,
   * constructor parameters and lookups lined up.
   */
  @NonNull
  public final AppCompatTextView batCoulomVerValue;

  @NonNull
  public final AppCompatTextView batEStatusText;

  @NonNull
  public final AppCompatTextView batFcc;

  @NonNull
  public final AppCompatTextView batLog1KT;

  @NonNull
  public final AppCompatTextView batLog2KT;

  @NonNull
  public final AppCompatTextView batLog3KT;

  @NonNull
  public final AppCompatTextView batLog4KT;

  @NonNull
  public final AppCompatTextView batPowerValue;

  @NonNull
  public final AppCompatTextView batSelNum;

  @NonNull
  public final AppCompatTextView batteryTypeKt;

  @NonNull
  public final AppCompatTextView bigInterval;

  /**
   * Comes from R.id.binbot_disKt. Only the letter after the underscore is raised, and the existing
   * capital K is kept, which gives binbotDisKt.
   */
  @NonNull
  public final AppCompatTextView binbotDisKt;

  @NonNull
  public final AppCompatTextView bottomAvoidance;

  @NonNull
  public final AppCompatTextView cichangLoad;

  /**
   * cichangX, cichangY and cichangZ come from cichang_x, cichang_y and cichang_z, and cichangLoad
   * from cichang_load. Because capital L sorts before capital X, cichangLoad is declared first.
   */
  @NonNull
  public final AppCompatTextView cichangX;

  @NonNull
  public final AppCompatTextView cichangY;

  @NonNull
  public final AppCompatTextView cichangZ;

  /**
   * csqBer and csqRssi come from csq_ber and csq_rssi; the letter after each underscore is
   * capitalized.
   */
  @NonNull
  public final AppCompatTextView csqBer;

  @NonNull
  public final AppCompatTextView csqRssi;

  /**
   * Comes from R.id.diff_pressure, and endtime below keeps its ID unchanged because it has no
   * underscore.
   */
  @NonNull
  public final AppCompatTextView diffPressure;

  @NonNull
  public final AppCompatTextView endtime;

  /**
   * Comes from R.id.errors_count1Kt. The digit and the capital K pass through unchanged, and only
   * the c after the underscore is raised.
   */
  @NonNull
  public final AppCompatTextView errorsCount1Kt;

  @NonNull
  public final AppCompatTextView fAvoidance;

  @NonNull
  public final AppCompatTextView fctestFlagValue;

  @NonNull
  public final AppCompatTextView fctestTimeValue;

  /**
   * Comes from R.id.fields_updated.
   */
  @NonNull
  public final AppCompatTextView fieldsUpdated;

  @NonNull
  public final AppCompatTextView gpsPositionStatusValue;

  @NonNull
  public final AppCompatTextView guofangCountKt;

  @NonNull
  public final AppCompatTextView haodianfastcountKt;

  @NonNull
  public final AppCompatTextView icmpNetWorkValue;

  @NonNull
  public final AppCompatTextView imeiValue;

  @NonNull
  public final AppCompatTextView imuSensorErrorValue;

  /**
   * Comes from R.id.ind_airs; trueAirs further down comes from true_airs by the same rule.
   */
  @NonNull
  public final AppCompatTextView indAirs;

  @NonNull
  public final AppCompatTextView isBatteryOldKt;

  @NonNull
  public final AppCompatTextView isBatteryXundianKt;

  @NonNull
  public final AppCompatTextView isModifiedBattery;

  @NonNull
  public final AppCompatTextView isOldKt;

  @NonNull
  public final AppCompatTextView isOverChange;

  @NonNull
  public final AppCompatTextView isUSBConnectValue;

  @NonNull
  public final AppCompatTextView lastAgeDateValue;

  @NonNull
  public final AppCompatTextView lastflytimemsgKT;

  @NonNull
  public final AppCompatTextView lastusemsgKT;

  @NonNull
  public final AppCompatTextView leftAvoidance;

  /**
   * Comes from R.id.main_mode; subMode further down comes from sub_mode in the same way.
   */
  @NonNull
  public final AppCompatTextView mainMode;

  @NonNull
  public final AppCompatTextView networkLogin;

  @NonNull
  public final AppCompatTextView optFlowEnabledValue;

  @NonNull
  public final AppCompatTextView pMCSClassValue;

  @NonNull
  public final AppCompatTextView pMCSValue;

  @NonNull
  public final AppCompatTextView pitchspeed;

  /**
   * Comes from R.id.pressure_alt.
   */
  @NonNull
  public final AppCompatTextView pressureAlt;

  @NonNull
  public final AppCompatTextView pyhagorous3ACCValue;

  @NonNull
  public final AppCompatTextView pyhagorous3GYROValue;

  @NonNull
  public final AppCompatTextView rFrebandValue;

  @NonNull
  public final AppCompatTextView rMCSClassValue;

  @NonNull
  public final AppCompatTextView rMCSValue;

  @NonNull
  public final AppCompatTextView realTimeITValue;

  @NonNull
  public final AppCompatTextView realTimeRUSBValue;

  /**
   * Comes from R.id.restart_type.
   */
  @NonNull
  public final AppCompatTextView restartType;

  @NonNull
  public final AppCompatTextView rightAvoidance;

  @NonNull
  public final AppCompatTextView rollspeed;

  @NonNull
  public final AppCompatTextView simInstall;

  @NonNull
  public final AppCompatTextView skySnrValue;

  @NonNull
  public final AppCompatTextView snrValue;

  /**
   * Comes from R.id.sqi_RSRP. The letters after the underscore are already uppercase, so dropping
   * the underscore is the only change; sqiRSRQ and sqiSINR follow the same pattern.
   */
  @NonNull
  public final AppCompatTextView sqiRSRP;

  @NonNull
  public final AppCompatTextView sqiRSRQ;

  @NonNull
  public final AppCompatTextView sqiSINR;

  @NonNull
  public final AppCompatTextView starttime;

  /**
   * The state fields come from state_alt, state_lat, state_lon, state_vx, state_vy, state_vz,
   * state_xacc, state_yacc and state_zacc. Each drops its underscore and capitalizes the next
   * letter.
   */
  @NonNull
  public final AppCompatTextView stateAlt;

  @NonNull
  public final AppCompatTextView stateLat;

  @NonNull
  public final AppCompatTextView stateLon;

  @NonNull
  public final AppCompatTextView stateVx;

  @NonNull
  public final AppCompatTextView stateVy;

  @NonNull
  public final AppCompatTextView stateVz;

  @NonNull
  public final AppCompatTextView stateXacc;

  @NonNull
  public final AppCompatTextView stateYacc;

  @NonNull
  public final AppCompatTextView stateZacc;

  @NonNull
  public final AppCompatTextView subMode;

  @NonNull
  public final AppCompatTextView temperature;

  /**
   * timeUsec and timeUsec2 come from time_usec and time_usec2; the trailing digit passes through
   * unchanged.
   */
  @NonNull
  public final AppCompatTextView timeUsec;

  @NonNull
  public final AppCompatTextView timeUsec2;

  @NonNull
  public final AppCompatTextView tofLogForwardKT;

  @NonNull
  public final AppCompatTextView tofLogLeftKT;

  @NonNull
  public final AppCompatTextView tofLogRearKT;

  @NonNull
  public final AppCompatTextView tofLogRightKT;

  @NonNull
  public final AppCompatTextView tofLogTopKT;

  @NonNull
  public final AppCompatTextView topAvoidance;

  @NonNull
  public final AppCompatTextView trueAirs;

  @NonNull
  public final AppCompatTextView tvAgcvalue1;

  @NonNull
  public final AppCompatTextView tvBatteryAbnormalityInfo;

  @NonNull
  public final AppCompatTextView tvSkyAgc0;

  @NonNull
  public final AppCompatTextView tvSkyAgc1;

  @NonNull
  public final AppCompatTextView useNonOriginalChargerTimesText;

  /**
   * IDs without underscores, such as xacc, are used unchanged as field names, and the same holds
   * for the gyro and mag fields that follow.
   */
  @NonNull
  public final AppCompatTextView xacc;

  @NonNull
  public final AppCompatTextView xgyro;

  @NonNull
  public final AppCompatTextView xmag;

  @NonNull
  public final AppCompatTextView xudiancountKt;

  @NonNull
  public final AppCompatTextView yacc;

  @NonNull
  public final AppCompatTextView yawspeed;

  @NonNull
  public final AppCompatTextView ygyro;

  @NonNull
  public final AppCompatTextView ymag;

  @NonNull
  public final AppCompatTextView zacc;

  @NonNull
  public final AppCompatTextView zgyro;

  /**
   * The last field declared. It corresponds to the constructor's final parameter and to bind's
   * final lookup, and all three lists must stay in the same order.
   */
  @NonNull
  public final AppCompatTextView zmag;

  /**
   * Private, so a binding can only come from bind, which has already checked every lookup. Every
   * parameter after rootView has the type AppCompatTextView. If two arguments were swapped in
   * bind's call, the code would still compile but would store the wrong view in a field, so the
   * parameter order must match the argument list exactly.
   */
  private LayoutTestShowViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView AFreSwitchValue, @NonNull AppCompatTextView ETimeMotorStatusValue,
      @NonNull AppCompatTextView FPVRate, @NonNull AppCompatTextView ITErrorCodeValue,
      @NonNull AppCompatTextView KXWMCSValue, @NonNull AppCompatTextView MainSnsTypeValue,
      @NonNull AppCompatTextView RCFPVbitrate, @NonNull AppCompatTextView RFreSwitchValue,
      @NonNull AppCompatTextView RUSBErrorCodeValue, @NonNull AppCompatTextView absPressure,
      @NonNull AppCompatTextView accZValue, @NonNull AppCompatTextView actType,
      @NonNull AppCompatTextView agcValue0Text, @NonNull AppCompatTextView ageStatusArm1Value,
      @NonNull AppCompatTextView ageStatusArm2Value,
      @NonNull AppCompatTextView ageStatusArm3Value,
      @NonNull AppCompatTextView ageStatusArm4Value,
      @NonNull AppCompatTextView ageTimesValue, @NonNull AppCompatTextView appcode,
      @NonNull AppCompatTextView attiQuat, @NonNull AppCompatTextView attiQuat1,
      @NonNull AppCompatTextView attiQuat2, @NonNull AppCompatTextView attiQuat3,
      @NonNull AppCompatTextView bAvoidance, @NonNull AppCompatTextView batCoulomVerValue,
      @NonNull AppCompatTextView batEStatusText, @NonNull AppCompatTextView batFcc,
      @NonNull AppCompatTextView batLog1KT, @NonNull AppCompatTextView batLog2KT,
      @NonNull AppCompatTextView batLog3KT, @NonNull AppCompatTextView batLog4KT,
      @NonNull AppCompatTextView batPowerValue, @NonNull AppCompatTextView batSelNum,
      @NonNull AppCompatTextView batteryTypeKt, @NonNull AppCompatTextView bigInterval,
      @NonNull AppCompatTextView binbotDisKt, @NonNull AppCompatTextView bottomAvoidance,
      @NonNull AppCompatTextView cichangLoad, @NonNull AppCompatTextView cichangX,
      @NonNull AppCompatTextView cichangY, @NonNull AppCompatTextView cichangZ,
      @NonNull AppCompatTextView csqBer, @NonNull AppCompatTextView csqRssi,
      @NonNull AppCompatTextView diffPressure, @NonNull AppCompatTextView endtime,
      @NonNull AppCompatTextView errorsCount1Kt, @NonNull AppCompatTextView fAvoidance,
      @NonNull AppCompatTextView fctestFlagValue, @NonNull AppCompatTextView fctestTimeValue,
      @NonNull AppCompatTextView fieldsUpdated, @NonNull AppCompatTextView gpsPositionStatusValue,
      @NonNull AppCompatTextView guofangCountKt, @NonNull AppCompatTextView haodianfastcountKt,
      @NonNull AppCompatTextView icmpNetWorkValue, @NonNull AppCompatTextView imeiValue,
      @NonNull AppCompatTextView imuSensorErrorValue, @NonNull AppCompatTextView indAirs,
      @NonNull AppCompatTextView isBatteryOldKt, @NonNull AppCompatTextView isBatteryXundianKt,
      @NonNull AppCompatTextView isModifiedBattery, @NonNull AppCompatTextView isOldKt,
      @NonNull AppCompatTextView isOverChange, @NonNull AppCompatTextView isUSBConnectValue,
      @NonNull AppCompatTextView lastAgeDateValue, @NonNull AppCompatTextView lastflytimemsgKT,
      @NonNull AppCompatTextView lastusemsgKT, @NonNull AppCompatTextView leftAvoidance,
      @NonNull AppCompatTextView mainMode, @NonNull AppCompatTextView networkLogin,
      @NonNull AppCompatTextView optFlowEnabledValue, @NonNull AppCompatTextView pMCSClassValue,
      @NonNull AppCompatTextView pMCSValue, @NonNull AppCompatTextView pitchspeed,
      @NonNull AppCompatTextView pressureAlt, @NonNull AppCompatTextView pyhagorous3ACCValue,
      @NonNull AppCompatTextView pyhagorous3GYROValue, @NonNull AppCompatTextView rFrebandValue,
      @NonNull AppCompatTextView rMCSClassValue, @NonNull AppCompatTextView rMCSValue,
      @NonNull AppCompatTextView realTimeITValue, @NonNull AppCompatTextView realTimeRUSBValue,
      @NonNull AppCompatTextView restartType, @NonNull AppCompatTextView rightAvoidance,
      @NonNull AppCompatTextView rollspeed, @NonNull AppCompatTextView simInstall,
      @NonNull AppCompatTextView skySnrValue, @NonNull AppCompatTextView snrValue,
      @NonNull AppCompatTextView sqiRSRP, @NonNull AppCompatTextView sqiRSRQ,
      @NonNull AppCompatTextView sqiSINR, @NonNull AppCompatTextView starttime,
      @NonNull AppCompatTextView stateAlt, @NonNull AppCompatTextView stateLat,
      @NonNull AppCompatTextView stateLon, @NonNull AppCompatTextView stateVx,
      @NonNull AppCompatTextView stateVy, @NonNull AppCompatTextView stateVz,
      @NonNull AppCompatTextView stateXacc, @NonNull AppCompatTextView stateYacc,
      @NonNull AppCompatTextView stateZacc, @NonNull AppCompatTextView subMode,
      @NonNull AppCompatTextView temperature, @NonNull AppCompatTextView timeUsec,
      @NonNull AppCompatTextView timeUsec2, @NonNull AppCompatTextView tofLogForwardKT,
      @NonNull AppCompatTextView tofLogLeftKT, @NonNull AppCompatTextView tofLogRearKT,
      @NonNull AppCompatTextView tofLogRightKT, @NonNull AppCompatTextView tofLogTopKT,
      @NonNull AppCompatTextView topAvoidance, @NonNull AppCompatTextView trueAirs,
      @NonNull AppCompatTextView tvAgcvalue1, @NonNull AppCompatTextView tvBatteryAbnormalityInfo,
      @NonNull AppCompatTextView tvSkyAgc0, @NonNull AppCompatTextView tvSkyAgc1,
      @NonNull AppCompatTextView useNonOriginalChargerTimesText, @NonNull AppCompatTextView xacc,
      @NonNull AppCompatTextView xgyro, @NonNull AppCompatTextView xmag,
      @NonNull AppCompatTextView xudiancountKt, @NonNull AppCompatTextView yacc,
      @NonNull AppCompatTextView yawspeed, @NonNull AppCompatTextView ygyro,
      @NonNull AppCompatTextView ymag, @NonNull AppCompatTextView zacc,
      @NonNull AppCompatTextView zgyro, @NonNull AppCompatTextView zmag) {
    // Stores the root exactly as given; getRoot later returns this same reference.
    this.rootView = rootView;
    // Each assignment copies one parameter into the field of the same name. Nothing is checked
    // here, because bind has already refused to call this constructor while any view was null.
    // Because every field is final, the compiler rejects a constructor that leaves any of them
    // unassigned.
    this.AFreSwitchValue = AFreSwitchValue;
    this.ETimeMotorStatusValue = ETimeMotorStatusValue;
    this.FPVRate = FPVRate;
    this.ITErrorCodeValue = ITErrorCodeValue;
    this.KXWMCSValue = KXWMCSValue;
    this.MainSnsTypeValue = MainSnsTypeValue;
    this.RCFPVbitrate = RCFPVbitrate;
    this.RFreSwitchValue = RFreSwitchValue;
    this.RUSBErrorCodeValue = RUSBErrorCodeValue;
    this.absPressure = absPressure;
    this.accZValue = accZValue;
    this.actType = actType;
    this.agcValue0Text = agcValue0Text;
    this.ageStatusArm1Value = ageStatusArm1Value;
    this.ageStatusArm2Value = ageStatusArm2Value;
    this.ageStatusArm3Value = ageStatusArm3Value;
    this.ageStatusArm4Value = ageStatusArm4Value;
    this.ageTimesValue = ageTimesValue;
    this.appcode = appcode;
    this.attiQuat = attiQuat;
    this.attiQuat1 = attiQuat1;
    this.attiQuat2 = attiQuat2;
    this.attiQuat3 = attiQuat3;
    this.bAvoidance = bAvoidance;
    this.batCoulomVerValue = batCoulomVerValue;
    this.batEStatusText = batEStatusText;
    this.batFcc = batFcc;
    this.batLog1KT = batLog1KT;
    this.batLog2KT = batLog2KT;
    this.batLog3KT = batLog3KT;
    this.batLog4KT = batLog4KT;
    this.batPowerValue = batPowerValue;
    this.batSelNum = batSelNum;
    this.batteryTypeKt = batteryTypeKt;
    this.bigInterval = bigInterval;
    this.binbotDisKt = binbotDisKt;
    this.bottomAvoidance = bottomAvoidance;
    this.cichangLoad = cichangLoad;
    this.cichangX = cichangX;
    this.cichangY = cichangY;
    this.cichangZ = cichangZ;
    this.csqBer = csqBer;
    this.csqRssi = csqRssi;
    this.diffPressure = diffPressure;
    this.endtime = endtime;
    this.errorsCount1Kt = errorsCount1Kt;
    this.fAvoidance = fAvoidance;
    this.fctestFlagValue = fctestFlagValue;
    this.fctestTimeValue = fctestTimeValue;
    this.fieldsUpdated = fieldsUpdated;
    this.gpsPositionStatusValue = gpsPositionStatusValue;
    this.guofangCountKt = guofangCountKt;
    this.haodianfastcountKt = haodianfastcountKt;
    this.icmpNetWorkValue = icmpNetWorkValue;
    this.imeiValue = imeiValue;
    this.imuSensorErrorValue = imuSensorErrorValue;
    this.indAirs = indAirs;
    this.isBatteryOldKt = isBatteryOldKt;
    this.isBatteryXundianKt = isBatteryXundianKt;
    this.isModifiedBattery = isModifiedBattery;
    this.isOldKt = isOldKt;
    this.isOverChange = isOverChange;
    this.isUSBConnectValue = isUSBConnectValue;
    this.lastAgeDateValue = lastAgeDateValue;
    this.lastflytimemsgKT = lastflytimemsgKT;
    this.lastusemsgKT = lastusemsgKT;
    this.leftAvoidance = leftAvoidance;
    this.mainMode = mainMode;
    this.networkLogin = networkLogin;
    this.optFlowEnabledValue = optFlowEnabledValue;
    this.pMCSClassValue = pMCSClassValue;
    this.pMCSValue = pMCSValue;
    this.pitchspeed = pitchspeed;
    this.pressureAlt = pressureAlt;
    this.pyhagorous3ACCValue = pyhagorous3ACCValue;
    this.pyhagorous3GYROValue = pyhagorous3GYROValue;
    this.rFrebandValue = rFrebandValue;
    this.rMCSClassValue = rMCSClassValue;
    this.rMCSValue = rMCSValue;
    this.realTimeITValue = realTimeITValue;
    this.realTimeRUSBValue = realTimeRUSBValue;
    this.restartType = restartType;
    this.rightAvoidance = rightAvoidance;
    this.rollspeed = rollspeed;
    this.simInstall = simInstall;
    this.skySnrValue = skySnrValue;
    this.snrValue = snrValue;
    this.sqiRSRP = sqiRSRP;
    this.sqiRSRQ = sqiRSRQ;
    this.sqiSINR = sqiSINR;
    this.starttime = starttime;
    this.stateAlt = stateAlt;
    this.stateLat = stateLat;
    this.stateLon = stateLon;
    this.stateVx = stateVx;
    this.stateVy = stateVy;
    this.stateVz = stateVz;
    this.stateXacc = stateXacc;
    this.stateYacc = stateYacc;
    this.stateZacc = stateZacc;
    this.subMode = subMode;
    this.temperature = temperature;
    this.timeUsec = timeUsec;
    this.timeUsec2 = timeUsec2;
    this.tofLogForwardKT = tofLogForwardKT;
    this.tofLogLeftKT = tofLogLeftKT;
    this.tofLogRearKT = tofLogRearKT;
    this.tofLogRightKT = tofLogRightKT;
    this.tofLogTopKT = tofLogTopKT;
    this.topAvoidance = topAvoidance;
    this.trueAirs = trueAirs;
    this.tvAgcvalue1 = tvAgcvalue1;
    this.tvBatteryAbnormalityInfo = tvBatteryAbnormalityInfo;
    this.tvSkyAgc0 = tvSkyAgc0;
    this.tvSkyAgc1 = tvSkyAgc1;
    this.useNonOriginalChargerTimesText = useNonOriginalChargerTimesText;
    this.xacc = xacc;
    this.xgyro = xgyro;
    this.xmag = xmag;
    this.xudiancountKt = xudiancountKt;
    this.yacc = yacc;
    this.yawspeed = yawspeed;
    this.ygyro = ygyro;
    this.ymag = ymag;
    this.zacc = zacc;
    this.zgyro = zgyro;
    // With zmag assigned, every final field is initialized, which Java requires before the
    // constructor may return.
    this.zmag = zmag;
  }

  /**
   * Returns the LinearLayout passed to the constructor, so it is the same object bind received;
   * after inflate, that is the root of the inflated layout. Repeated calls return the same
   * instance, never a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when no parent is known. It passes a null parent and false for attachToParent, so
   * the inflated root gets no layout params derived from a parent and is left detached. The caller
   * must then add getRoot() to a view hierarchy.
   */
  @NonNull
  public static LayoutTestShowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.layout_test_show_view and returns its binding. parent may be null only when
   * attachToParent is false, because the attach step calls parent.addView directly. Example:
   * inflate(inflater, container, true) returns a binding whose root is already a child of
   * container.
   */
  @NonNull
  public static LayoutTestShowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to inflate, but attachToRoot is always false. parent only supplies layout
    // params for the root, and attaching is done separately below. This matters because
    // LayoutInflater returns the parent itself when it attaches, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.layout_test_show_view, parent, false);
    // Attaching happens before bind, so if a required child is missing, the exception from bind is
    // thrown after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so bind is the single place where views are resolved, and
    // any change to the lookup rules applies to all three public entry points.
    return bind(root);
  }

  /**
   * Builds a binding around an existing view tree, for example one inflated elsewhere. rootView
   * must be a LinearLayout containing every listed ID; otherwise a NullPointerException (missing
   * child) or a ClassCastException (wrong root type) is thrown and no binding is returned.
   */
  @NonNull
  public static LayoutTestShowViewBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; on the first missing one, id names it for the exception.
    int id;
    // The labeled block lets any failed check jump, with break, to the error code after the block.
    // The success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // id is reassigned before each lookup and left as it is on a break, so when control leaves
      // the block it still holds the ID whose lookup returned null.
      id = R.id.AFreSwitchValue;
      // findChildViewById returns null, rather than throwing, when nothing under rootView carries
      // the ID, which is why each result is tested before the next lookup.
      AppCompatTextView AFreSwitchValue = ViewBindings.findChildViewById(rootView, id);
      // Example: if this first check fails, no other ID is searched. id equals
      // R.id.AFreSwitchValue, and the exception message ends with a resource name of the form
      // package:id/AFreSwitchValue.
      if (AFreSwitchValue == null) {
        break missingId;
      }

      // Lookups run in field-declaration order. For a layout missing several IDs, only the first
      // in that order is reported; adding it back may expose the next missing one on the following
      // run.
      id = R.id.ETimeMotorStatusValue;
      AppCompatTextView ETimeMotorStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (ETimeMotorStatusValue == null) {
        break missingId;
      }

      id = R.id.FPVRate;
      AppCompatTextView FPVRate = ViewBindings.findChildViewById(rootView, id);
      if (FPVRate == null) {
        break missingId;
      }

      id = R.id.ITErrorCodeValue;
      AppCompatTextView ITErrorCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (ITErrorCodeValue == null) {
        break missingId;
      }

      id = R.id.KXWMCSValue;
      AppCompatTextView KXWMCSValue = ViewBindings.findChildViewById(rootView, id);
      if (KXWMCSValue == null) {
        break missingId;
      }

      id = R.id.MainSnsTypeValue;
      AppCompatTextView MainSnsTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (MainSnsTypeValue == null) {
        break missingId;
      }

      id = R.id.RCFPVbitrate;
      AppCompatTextView RCFPVbitrate = ViewBindings.findChildViewById(rootView, id);
      if (RCFPVbitrate == null) {
        break missingId;
      }

      id = R.id.RFreSwitchValue;
      AppCompatTextView RFreSwitchValue = ViewBindings.findChildViewById(rootView, id);
      if (RFreSwitchValue == null) {
        break missingId;
      }

      id = R.id.RUSBErrorCodeValue;
      AppCompatTextView RUSBErrorCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (RUSBErrorCodeValue == null) {
        break missingId;
      }

      // The layout's abs_pressure is read into absPressure. The R.id reference keeps the
      // underscored spelling, while the local variable and the field use the camel-cased one.
      id = R.id.abs_pressure;
      AppCompatTextView absPressure = ViewBindings.findChildViewById(rootView, id);
      if (absPressure == null) {
        break missingId;
      }

      id = R.id.accZValue;
      AppCompatTextView accZValue = ViewBindings.findChildViewById(rootView, id);
      if (accZValue == null) {
        break missingId;
      }

      id = R.id.actType;
      AppCompatTextView actType = ViewBindings.findChildViewById(rootView, id);
      if (actType == null) {
        break missingId;
      }

      id = R.id.agcValue0Text;
      AppCompatTextView agcValue0Text = ViewBindings.findChildViewById(rootView, id);
      if (agcValue0Text == null) {
        break missingId;
      }

      id = R.id.ageStatusArm1Value;
      AppCompatTextView ageStatusArm1Value = ViewBindings.findChildViewById(rootView, id);
      if (ageStatusArm1Value == null) {
        break missingId;
      }

      id = R.id.ageStatusArm2Value;
      AppCompatTextView ageStatusArm2Value = ViewBindings.findChildViewById(rootView, id);
      if (ageStatusArm2Value == null) {
        break missingId;
      }

      id = R.id.ageStatusArm3Value;
      AppCompatTextView ageStatusArm3Value = ViewBindings.findChildViewById(rootView, id);
      if (ageStatusArm3Value == null) {
        break missingId;
      }

      id = R.id.ageStatusArm4Value;
      AppCompatTextView ageStatusArm4Value = ViewBindings.findChildViewById(rootView, id);
      if (ageStatusArm4Value == null) {
        break missingId;
      }

      id = R.id.ageTimesValue;
      AppCompatTextView ageTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (ageTimesValue == null) {
        break missingId;
      }

      id = R.id.appcode;
      AppCompatTextView appcode = ViewBindings.findChildViewById(rootView, id);
      if (appcode == null) {
        break missingId;
      }

      // Each found view stays a separate local until the constructor call at the end of the block,
      // which is the only place the locals are used.
      id = R.id.atti_quat;
      AppCompatTextView attiQuat = ViewBindings.findChildViewById(rootView, id);
      if (attiQuat == null) {
        break missingId;
      }

      id = R.id.atti_quat1;
      AppCompatTextView attiQuat1 = ViewBindings.findChildViewById(rootView, id);
      if (attiQuat1 == null) {
        break missingId;
      }

      id = R.id.atti_quat2;
      AppCompatTextView attiQuat2 = ViewBindings.findChildViewById(rootView, id);
      if (attiQuat2 == null) {
        break missingId;
      }

      id = R.id.atti_quat3;
      AppCompatTextView attiQuat3 = ViewBindings.findChildViewById(rootView, id);
      if (attiQuat3 == null) {
        break missingId;
      }

      id = R.id.bAvoidance;
      AppCompatTextView bAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (bAvoidance == null) {
        break missingId;
      }

      id = R.id.batCoulomVerValue;
      AppCompatTextView batCoulomVerValue = ViewBindings.findChildViewById(rootView, id);
      if (batCoulomVerValue == null) {
        break missingId;
      }

      id = R.id.batEStatusText;
      AppCompatTextView batEStatusText = ViewBindings.findChildViewById(rootView, id);
      if (batEStatusText == null) {
        break missingId;
      }

      id = R.id.batFcc;
      AppCompatTextView batFcc = ViewBindings.findChildViewById(rootView, id);
      if (batFcc == null) {
        break missingId;
      }

      id = R.id.batLog1KT;
      AppCompatTextView batLog1KT = ViewBindings.findChildViewById(rootView, id);
      if (batLog1KT == null) {
        break missingId;
      }

      id = R.id.batLog2KT;
      AppCompatTextView batLog2KT = ViewBindings.findChildViewById(rootView, id);
      if (batLog2KT == null) {
        break missingId;
      }

      id = R.id.batLog3KT;
      AppCompatTextView batLog3KT = ViewBindings.findChildViewById(rootView, id);
      if (batLog3KT == null) {
        break missingId;
      }

      id = R.id.batLog4KT;
      AppCompatTextView batLog4KT = ViewBindings.findChildViewById(rootView, id);
      if (batLog4KT == null) {
        break missingId;
      }

      id = R.id.batPowerValue;
      AppCompatTextView batPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (batPowerValue == null) {
        break missingId;
      }

      id = R.id.batSelNum;
      AppCompatTextView batSelNum = ViewBindings.findChildViewById(rootView, id);
      if (batSelNum == null) {
        break missingId;
      }

      id = R.id.batteryTypeKt;
      AppCompatTextView batteryTypeKt = ViewBindings.findChildViewById(rootView, id);
      if (batteryTypeKt == null) {
        break missingId;
      }

      id = R.id.bigInterval;
      AppCompatTextView bigInterval = ViewBindings.findChildViewById(rootView, id);
      if (bigInterval == null) {
        break missingId;
      }

      // binbot_disKt is read into binbotDisKt: only the letter after the underscore is raised, and
      // the existing capital K stays.
      id = R.id.binbot_disKt;
      AppCompatTextView binbotDisKt = ViewBindings.findChildViewById(rootView, id);
      if (binbotDisKt == null) {
        break missingId;
      }

      id = R.id.bottomAvoidance;
      AppCompatTextView bottomAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (bottomAvoidance == null) {
        break missingId;
      }

      id = R.id.cichang_load;
      AppCompatTextView cichangLoad = ViewBindings.findChildViewById(rootView, id);
      if (cichangLoad == null) {
        break missingId;
      }

      id = R.id.cichang_x;
      AppCompatTextView cichangX = ViewBindings.findChildViewById(rootView, id);
      if (cichangX == null) {
        break missingId;
      }

      id = R.id.cichang_y;
      AppCompatTextView cichangY = ViewBindings.findChildViewById(rootView, id);
      if (cichangY == null) {
        break missingId;
      }

      id = R.id.cichang_z;
      AppCompatTextView cichangZ = ViewBindings.findChildViewById(rootView, id);
      if (cichangZ == null) {
        break missingId;
      }

      id = R.id.csq_ber;
      AppCompatTextView csqBer = ViewBindings.findChildViewById(rootView, id);
      if (csqBer == null) {
        break missingId;
      }

      id = R.id.csq_rssi;
      AppCompatTextView csqRssi = ViewBindings.findChildViewById(rootView, id);
      if (csqRssi == null) {
        break missingId;
      }

      id = R.id.diff_pressure;
      AppCompatTextView diffPressure = ViewBindings.findChildViewById(rootView, id);
      if (diffPressure == null) {
        break missingId;
      }

      id = R.id.endtime;
      AppCompatTextView endtime = ViewBindings.findChildViewById(rootView, id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.errors_count1Kt;
      AppCompatTextView errorsCount1Kt = ViewBindings.findChildViewById(rootView, id);
      if (errorsCount1Kt == null) {
        break missingId;
      }

      id = R.id.fAvoidance;
      AppCompatTextView fAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (fAvoidance == null) {
        break missingId;
      }

      id = R.id.fctestFlagValue;
      AppCompatTextView fctestFlagValue = ViewBindings.findChildViewById(rootView, id);
      if (fctestFlagValue == null) {
        break missingId;
      }

      id = R.id.fctestTimeValue;
      AppCompatTextView fctestTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (fctestTimeValue == null) {
        break missingId;
      }

      id = R.id.fields_updated;
      AppCompatTextView fieldsUpdated = ViewBindings.findChildViewById(rootView, id);
      if (fieldsUpdated == null) {
        break missingId;
      }

      id = R.id.gpsPositionStatusValue;
      AppCompatTextView gpsPositionStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (gpsPositionStatusValue == null) {
        break missingId;
      }

      id = R.id.guofangCountKt;
      AppCompatTextView guofangCountKt = ViewBindings.findChildViewById(rootView, id);
      if (guofangCountKt == null) {
        break missingId;
      }

      id = R.id.haodianfastcountKt;
      AppCompatTextView haodianfastcountKt = ViewBindings.findChildViewById(rootView, id);
      if (haodianfastcountKt == null) {
        break missingId;
      }

      id = R.id.icmpNetWorkValue;
      AppCompatTextView icmpNetWorkValue = ViewBindings.findChildViewById(rootView, id);
      if (icmpNetWorkValue == null) {
        break missingId;
      }

      id = R.id.imeiValue;
      AppCompatTextView imeiValue = ViewBindings.findChildViewById(rootView, id);
      if (imeiValue == null) {
        break missingId;
      }

      id = R.id.imuSensorErrorValue;
      AppCompatTextView imuSensorErrorValue = ViewBindings.findChildViewById(rootView, id);
      if (imuSensorErrorValue == null) {
        break missingId;
      }

      id = R.id.ind_airs;
      AppCompatTextView indAirs = ViewBindings.findChildViewById(rootView, id);
      if (indAirs == null) {
        break missingId;
      }

      id = R.id.isBatteryOldKt;
      AppCompatTextView isBatteryOldKt = ViewBindings.findChildViewById(rootView, id);
      if (isBatteryOldKt == null) {
        break missingId;
      }

      id = R.id.isBatteryXundianKt;
      AppCompatTextView isBatteryXundianKt = ViewBindings.findChildViewById(rootView, id);
      if (isBatteryXundianKt == null) {
        break missingId;
      }

      id = R.id.isModifiedBattery;
      AppCompatTextView isModifiedBattery = ViewBindings.findChildViewById(rootView, id);
      if (isModifiedBattery == null) {
        break missingId;
      }

      id = R.id.isOldKt;
      AppCompatTextView isOldKt = ViewBindings.findChildViewById(rootView, id);
      if (isOldKt == null) {
        break missingId;
      }

      id = R.id.isOverChange;
      AppCompatTextView isOverChange = ViewBindings.findChildViewById(rootView, id);
      if (isOverChange == null) {
        break missingId;
      }

      id = R.id.isUSBConnectValue;
      AppCompatTextView isUSBConnectValue = ViewBindings.findChildViewById(rootView, id);
      if (isUSBConnectValue == null) {
        break missingId;
      }

      // Example of what a later failure costs: if this lookup returned null, every view found
      // above it would be discarded, because nothing is stored until all lookups have passed.
      id = R.id.lastAgeDateValue;
      AppCompatTextView lastAgeDateValue = ViewBindings.findChildViewById(rootView, id);
      if (lastAgeDateValue == null) {
        break missingId;
      }

      id = R.id.lastflytimemsgKT;
      AppCompatTextView lastflytimemsgKT = ViewBindings.findChildViewById(rootView, id);
      if (lastflytimemsgKT == null) {
        break missingId;
      }

      id = R.id.lastusemsgKT;
      AppCompatTextView lastusemsgKT = ViewBindings.findChildViewById(rootView, id);
      if (lastusemsgKT == null) {
        break missingId;
      }

      id = R.id.leftAvoidance;
      AppCompatTextView leftAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (leftAvoidance == null) {
        break missingId;
      }

      id = R.id.main_mode;
      AppCompatTextView mainMode = ViewBindings.findChildViewById(rootView, id);
      if (mainMode == null) {
        break missingId;
      }

      id = R.id.networkLogin;
      AppCompatTextView networkLogin = ViewBindings.findChildViewById(rootView, id);
      if (networkLogin == null) {
        break missingId;
      }

      id = R.id.optFlowEnabledValue;
      AppCompatTextView optFlowEnabledValue = ViewBindings.findChildViewById(rootView, id);
      if (optFlowEnabledValue == null) {
        break missingId;
      }

      // pMCSClassValue is checked before pMCSValue because capital C sorts before capital V, which
      // keeps this sequence in step with the field order.
      id = R.id.pMCSClassValue;
      AppCompatTextView pMCSClassValue = ViewBindings.findChildViewById(rootView, id);
      if (pMCSClassValue == null) {
        break missingId;
      }

      id = R.id.pMCSValue;
      AppCompatTextView pMCSValue = ViewBindings.findChildViewById(rootView, id);
      if (pMCSValue == null) {
        break missingId;
      }

      id = R.id.pitchspeed;
      AppCompatTextView pitchspeed = ViewBindings.findChildViewById(rootView, id);
      if (pitchspeed == null) {
        break missingId;
      }

      id = R.id.pressure_alt;
      AppCompatTextView pressureAlt = ViewBindings.findChildViewById(rootView, id);
      if (pressureAlt == null) {
        break missingId;
      }

      id = R.id.pyhagorous3ACCValue;
      AppCompatTextView pyhagorous3ACCValue = ViewBindings.findChildViewById(rootView, id);
      if (pyhagorous3ACCValue == null) {
        break missingId;
      }

      id = R.id.pyhagorous3GYROValue;
      AppCompatTextView pyhagorous3GYROValue = ViewBindings.findChildViewById(rootView, id);
      if (pyhagorous3GYROValue == null) {
        break missingId;
      }

      id = R.id.rFrebandValue;
      AppCompatTextView rFrebandValue = ViewBindings.findChildViewById(rootView, id);
      if (rFrebandValue == null) {
        break missingId;
      }

      id = R.id.rMCSClassValue;
      AppCompatTextView rMCSClassValue = ViewBindings.findChildViewById(rootView, id);
      if (rMCSClassValue == null) {
        break missingId;
      }

      id = R.id.rMCSValue;
      AppCompatTextView rMCSValue = ViewBindings.findChildViewById(rootView, id);
      if (rMCSValue == null) {
        break missingId;
      }

      id = R.id.realTimeITValue;
      AppCompatTextView realTimeITValue = ViewBindings.findChildViewById(rootView, id);
      if (realTimeITValue == null) {
        break missingId;
      }

      id = R.id.realTimeRUSBValue;
      AppCompatTextView realTimeRUSBValue = ViewBindings.findChildViewById(rootView, id);
      if (realTimeRUSBValue == null) {
        break missingId;
      }

      id = R.id.restart_type;
      AppCompatTextView restartType = ViewBindings.findChildViewById(rootView, id);
      if (restartType == null) {
        break missingId;
      }

      id = R.id.rightAvoidance;
      AppCompatTextView rightAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (rightAvoidance == null) {
        break missingId;
      }

      id = R.id.rollspeed;
      AppCompatTextView rollspeed = ViewBindings.findChildViewById(rootView, id);
      if (rollspeed == null) {
        break missingId;
      }

      id = R.id.simInstall;
      AppCompatTextView simInstall = ViewBindings.findChildViewById(rootView, id);
      if (simInstall == null) {
        break missingId;
      }

      id = R.id.skySnrValue;
      AppCompatTextView skySnrValue = ViewBindings.findChildViewById(rootView, id);
      if (skySnrValue == null) {
        break missingId;
      }

      id = R.id.snrValue;
      AppCompatTextView snrValue = ViewBindings.findChildViewById(rootView, id);
      if (snrValue == null) {
        break missingId;
      }

      // For sqi_RSRP the letters after the underscore are already uppercase, so the local and the
      // field are simply sqiRSRP.
      id = R.id.sqi_RSRP;
      AppCompatTextView sqiRSRP = ViewBindings.findChildViewById(rootView, id);
      if (sqiRSRP == null) {
        break missingId;
      }

      id = R.id.sqi_RSRQ;
      AppCompatTextView sqiRSRQ = ViewBindings.findChildViewById(rootView, id);
      if (sqiRSRQ == null) {
        break missingId;
      }

      id = R.id.sqi_SINR;
      AppCompatTextView sqiSINR = ViewBindings.findChildViewById(rootView, id);
      if (sqiSINR == null) {
        break missingId;
      }

      id = R.id.starttime;
      AppCompatTextView starttime = ViewBindings.findChildViewById(rootView, id);
      if (starttime == null) {
        break missingId;
      }

      id = R.id.state_alt;
      AppCompatTextView stateAlt = ViewBindings.findChildViewById(rootView, id);
      if (stateAlt == null) {
        break missingId;
      }

      id = R.id.state_lat;
      AppCompatTextView stateLat = ViewBindings.findChildViewById(rootView, id);
      if (stateLat == null) {
        break missingId;
      }

      id = R.id.state_lon;
      AppCompatTextView stateLon = ViewBindings.findChildViewById(rootView, id);
      if (stateLon == null) {
        break missingId;
      }

      id = R.id.state_vx;
      AppCompatTextView stateVx = ViewBindings.findChildViewById(rootView, id);
      if (stateVx == null) {
        break missingId;
      }

      id = R.id.state_vy;
      AppCompatTextView stateVy = ViewBindings.findChildViewById(rootView, id);
      if (stateVy == null) {
        break missingId;
      }

      id = R.id.state_vz;
      AppCompatTextView stateVz = ViewBindings.findChildViewById(rootView, id);
      if (stateVz == null) {
        break missingId;
      }

      id = R.id.state_xacc;
      AppCompatTextView stateXacc = ViewBindings.findChildViewById(rootView, id);
      if (stateXacc == null) {
        break missingId;
      }

      id = R.id.state_yacc;
      AppCompatTextView stateYacc = ViewBindings.findChildViewById(rootView, id);
      if (stateYacc == null) {
        break missingId;
      }

      id = R.id.state_zacc;
      AppCompatTextView stateZacc = ViewBindings.findChildViewById(rootView, id);
      if (stateZacc == null) {
        break missingId;
      }

      id = R.id.sub_mode;
      AppCompatTextView subMode = ViewBindings.findChildViewById(rootView, id);
      if (subMode == null) {
        break missingId;
      }

      // If temperature were absent from the layout, the lookups from AFreSwitchValue through
      // subMode would already have succeeded and their results would be dropped. The exception
      // would name only temperature.
      id = R.id.temperature;
      AppCompatTextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      // time_usec and time_usec2 are separate IDs and are checked one after the other; a layout
      // that has only one of them fails at the other.
      id = R.id.time_usec;
      AppCompatTextView timeUsec = ViewBindings.findChildViewById(rootView, id);
      if (timeUsec == null) {
        break missingId;
      }

      id = R.id.time_usec2;
      AppCompatTextView timeUsec2 = ViewBindings.findChildViewById(rootView, id);
      if (timeUsec2 == null) {
        break missingId;
      }

      id = R.id.tofLogForwardKT;
      AppCompatTextView tofLogForwardKT = ViewBindings.findChildViewById(rootView, id);
      if (tofLogForwardKT == null) {
        break missingId;
      }

      id = R.id.tofLogLeftKT;
      AppCompatTextView tofLogLeftKT = ViewBindings.findChildViewById(rootView, id);
      if (tofLogLeftKT == null) {
        break missingId;
      }

      id = R.id.tofLogRearKT;
      AppCompatTextView tofLogRearKT = ViewBindings.findChildViewById(rootView, id);
      if (tofLogRearKT == null) {
        break missingId;
      }

      id = R.id.tofLogRightKT;
      AppCompatTextView tofLogRightKT = ViewBindings.findChildViewById(rootView, id);
      if (tofLogRightKT == null) {
        break missingId;
      }

      id = R.id.tofLogTopKT;
      AppCompatTextView tofLogTopKT = ViewBindings.findChildViewById(rootView, id);
      if (tofLogTopKT == null) {
        break missingId;
      }

      id = R.id.topAvoidance;
      AppCompatTextView topAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (topAvoidance == null) {
        break missingId;
      }

      id = R.id.true_airs;
      AppCompatTextView trueAirs = ViewBindings.findChildViewById(rootView, id);
      if (trueAirs == null) {
        break missingId;
      }

      id = R.id.tvAgcvalue1;
      AppCompatTextView tvAgcvalue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgcvalue1 == null) {
        break missingId;
      }

      id = R.id.tvBatteryAbnormalityInfo;
      AppCompatTextView tvBatteryAbnormalityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryAbnormalityInfo == null) {
        break missingId;
      }

      id = R.id.tvSkyAgc0;
      AppCompatTextView tvSkyAgc0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkyAgc0 == null) {
        break missingId;
      }

      id = R.id.tvSkyAgc1;
      AppCompatTextView tvSkyAgc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkyAgc1 == null) {
        break missingId;
      }

      id = R.id.useNonOriginalChargerTimesText;
      AppCompatTextView useNonOriginalChargerTimesText = ViewBindings.findChildViewById(rootView, id);
      if (useNonOriginalChargerTimesText == null) {
        break missingId;
      }

      id = R.id.xacc;
      AppCompatTextView xacc = ViewBindings.findChildViewById(rootView, id);
      if (xacc == null) {
        break missingId;
      }

      id = R.id.xgyro;
      AppCompatTextView xgyro = ViewBindings.findChildViewById(rootView, id);
      if (xgyro == null) {
        break missingId;
      }

      id = R.id.xmag;
      AppCompatTextView xmag = ViewBindings.findChildViewById(rootView, id);
      if (xmag == null) {
        break missingId;
      }

      id = R.id.xudiancountKt;
      AppCompatTextView xudiancountKt = ViewBindings.findChildViewById(rootView, id);
      if (xudiancountKt == null) {
        break missingId;
      }

      id = R.id.yacc;
      AppCompatTextView yacc = ViewBindings.findChildViewById(rootView, id);
      if (yacc == null) {
        break missingId;
      }

      id = R.id.yawspeed;
      AppCompatTextView yawspeed = ViewBindings.findChildViewById(rootView, id);
      if (yawspeed == null) {
        break missingId;
      }

      id = R.id.ygyro;
      AppCompatTextView ygyro = ViewBindings.findChildViewById(rootView, id);
      if (ygyro == null) {
        break missingId;
      }

      id = R.id.ymag;
      AppCompatTextView ymag = ViewBindings.findChildViewById(rootView, id);
      if (ymag == null) {
        break missingId;
      }

      id = R.id.zacc;
      AppCompatTextView zacc = ViewBindings.findChildViewById(rootView, id);
      if (zacc == null) {
        break missingId;
      }

      id = R.id.zgyro;
      AppCompatTextView zgyro = ViewBindings.findChildViewById(rootView, id);
      if (zgyro == null) {
        break missingId;
      }

      // zmag is the last required view. Reaching the return below means every earlier check passed
      // and no local holds null.
      id = R.id.zmag;
      AppCompatTextView zmag = ViewBindings.findChildViewById(rootView, id);
      if (zmag == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups have succeeded. A missing
      // child is therefore reported by the NullPointerException below before a wrong root type
      // could raise a ClassCastException. The arguments must match the constructor's parameters
      // one for one.
      return new LayoutTestShowViewBinding((LinearLayout) rootView, AFreSwitchValue,
          ETimeMotorStatusValue, FPVRate, ITErrorCodeValue, KXWMCSValue, MainSnsTypeValue,
          RCFPVbitrate, RFreSwitchValue, RUSBErrorCodeValue, absPressure, accZValue, actType,
          agcValue0Text, ageStatusArm1Value, ageStatusArm2Value, ageStatusArm3Value,
          ageStatusArm4Value, ageTimesValue, appcode, attiQuat, attiQuat1, attiQuat2, attiQuat3,
          bAvoidance, batCoulomVerValue, batEStatusText, batFcc, batLog1KT, batLog2KT, batLog3KT,
          batLog4KT, batPowerValue, batSelNum, batteryTypeKt, bigInterval, binbotDisKt,
          bottomAvoidance, cichangLoad, cichangX, cichangY, cichangZ, csqBer, csqRssi, diffPressure,
          endtime, errorsCount1Kt, fAvoidance, fctestFlagValue, fctestTimeValue, fieldsUpdated,
          gpsPositionStatusValue, guofangCountKt, haodianfastcountKt, icmpNetWorkValue, imeiValue,
          imuSensorErrorValue, indAirs, isBatteryOldKt, isBatteryXundianKt, isModifiedBattery,
          isOldKt, isOverChange, isUSBConnectValue, lastAgeDateValue, lastflytimemsgKT,
          lastusemsgKT, leftAvoidance, mainMode, networkLogin, optFlowEnabledValue, pMCSClassValue,
          pMCSValue, pitchspeed, pressureAlt, pyhagorous3ACCValue, pyhagorous3GYROValue,
          rFrebandValue, rMCSClassValue, rMCSValue, realTimeITValue, realTimeRUSBValue, restartType,
          rightAvoidance, rollspeed, simInstall, skySnrValue, snrValue, sqiRSRP, sqiRSRQ, sqiSINR,
          starttime, stateAlt, stateLat, stateLon, stateVx, stateVy, stateVz, stateXacc, stateYacc,
          stateZacc, subMode, temperature, timeUsec, timeUsec2, tofLogForwardKT, tofLogLeftKT,
          tofLogRearKT, tofLogRightKT, tofLogTopKT, topAvoidance, trueAirs, tvAgcvalue1,
          tvBatteryAbnormalityInfo, tvSkyAgc0, tvSkyAgc1, useNonOriginalChargerTimesText, xacc,
          xgyro, xmag, xudiancountKt, yacc, yawspeed, ygyro, ymag, zacc, zgyro, zmag);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry name, so a failed lookup of R.id.sqi_RSRP yields a name ending in
    // id/sqi_RSRP.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, in keeping with the NonNull return annotation. No partial
    // binding is ever produced, so a caller that wants to tolerate an incomplete layout has to
    // catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
