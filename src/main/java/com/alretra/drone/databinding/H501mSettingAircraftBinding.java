/*
 * Gives typed, non-null handles to the views of the h501m_setting_aircraft layout, whose root is a
 * RelativeLayout, plus an H501mSettingHeadBinding built on the view under R.id.h501m_setting_head.
 * The inflate methods build the tree and pass its root to bind. bind checks 23 view ids in a fixed
 * order, hands the nested view to H501mSettingHeadBinding.bind as soon as it is found, and only
 * then calls the private constructor. The references never change afterwards. Each bind searches
 * only below the root it is given, so ids such as cloudStatus and cloudVersion, also used by
 * H501mSettingCloudBinding, resolve within this tree.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Final with a private constructor, so bind is the only source of instances.
 */
public final class H501mSettingAircraftBinding implements ViewBinding {
  /**
   * Set by a cast in bind, so the layout's top element must be a RelativeLayout or a subclass of
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are assigned once and never null; each typed field also needs a view of its
   * declared class under its id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView aircraftScrollView;

  @NonNull
  public final LinearLayout aireMaxSpeedLay;

  /**
   * Declared as plain View, like miniReturnline and parkline, so any view class under this id is
   * accepted and only its absence can make bind fail.
   */
  @NonNull
  public final View aireMaxSpeedLine;

  @NonNull
  public final FrameLayout aricraftFragment;

  @NonNull
  public final LinearLayout cloudInfoLay;

  @NonNull
  public final TextView cloudStatus;

  @NonNull
  public final TextView cloudVersion;

  /**
   * A nested binding rather than a view: callers reach the views under R.id.h501m_setting_head
   * through its fields, and it is built by passing the view found there to
   * H501mSettingHeadBinding.bind.
   */
  @NonNull
  public final H501mSettingHeadBinding h501mSettingHead;

  @NonNull
  public final LinearLayout hubsnaAirVersion;

  /**
   * This class never reads or checks the text, so no format or range for the value is enforced
   * here.
   */
  @NonNull
  public final EditText minBackHeight;

  @NonNull
  public final LinearLayout miniReturnHeightLay;

  @NonNull
  public final View miniReturnline;

  @NonNull
  public final LinearLayout otherAuthentication;

  @NonNull
  public final TextView otherAuthenticationStatus;

  @NonNull
  public final TextView otherAuthenticationText;

  @NonNull
  public final LinearLayout otherCheckedGpsTest;

  /**
   * parkClose and parkOpen are looked up as separate buttons; bind does not require them to share
   * a RadioGroup, so whether checking one clears the other depends on how the layout places them.
   */
  @NonNull
  public final RadioButton parkClose;

  @NonNull
  public final LinearLayout parkLay;

  @NonNull
  public final RadioButton parkOpen;

  @NonNull
  public final View parkline;

  @NonNull
  public final TextView settingAirModel;

  @NonNull
  public final TextView settingAirVersion;

  @NonNull
  public final TextView settingAutopilotVer;

  @NonNull
  public final LinearLayout waypointParameterSetting;

  /**
   * Called only from bind with values already checked; the call there must keep this order, since
   * many arguments share a type and a swap would still compile.
   */
  private H501mSettingAircraftBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView aircraftScrollView, @NonNull LinearLayout aireMaxSpeedLay,
      @NonNull View aireMaxSpeedLine, @NonNull FrameLayout aricraftFragment,
      @NonNull LinearLayout cloudInfoLay, @NonNull TextView cloudStatus,
      @NonNull TextView cloudVersion, @NonNull H501mSettingHeadBinding h501mSettingHead,
      @NonNull LinearLayout hubsnaAirVersion, @NonNull EditText minBackHeight,
      @NonNull LinearLayout miniReturnHeightLay, @NonNull View miniReturnline,
      @NonNull LinearLayout otherAuthentication, @NonNull TextView otherAuthenticationStatus,
      @NonNull TextView otherAuthenticationText, @NonNull LinearLayout otherCheckedGpsTest,
      @NonNull RadioButton parkClose, @NonNull LinearLayout parkLay, @NonNull RadioButton parkOpen,
      @NonNull View parkline, @NonNull TextView settingAirModel,
      @NonNull TextView settingAirVersion, @NonNull TextView settingAutopilotVer,
      @NonNull LinearLayout waypointParameterSetting) {
    this.rootView = rootView;
    this.aircraftScrollView = aircraftScrollView;
    this.aireMaxSpeedLay = aireMaxSpeedLay;
    this.aireMaxSpeedLine = aireMaxSpeedLine;
    this.aricraftFragment = aricraftFragment;
    this.cloudInfoLay = cloudInfoLay;
    this.cloudStatus = cloudStatus;
    this.cloudVersion = cloudVersion;
    this.h501mSettingHead = h501mSettingHead;
    this.hubsnaAirVersion = hubsnaAirVersion;
    this.minBackHeight = minBackHeight;
    this.miniReturnHeightLay = miniReturnHeightLay;
    this.miniReturnline = miniReturnline;
    this.otherAuthentication = otherAuthentication;
    this.otherAuthenticationStatus = otherAuthenticationStatus;
    this.otherAuthenticationText = otherAuthenticationText;
    this.otherCheckedGpsTest = otherCheckedGpsTest;
    this.parkClose = parkClose;
    this.parkLay = parkLay;
    this.parkOpen = parkOpen;
    this.parkline = parkline;
    this.settingAirModel = settingAirModel;
    this.settingAirVersion = settingAirVersion;
    this.settingAutopilotVer = settingAutopilotVer;
    this.waypointParameterSetting = waypointParameterSetting;
  }

  /**
   * Returns the view given to bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and nothing attached, the caller must add getRoot to a container itself.
   */
  @NonNull
  public static H501mSettingAircraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so it returns the layout's own root, which bind casts; parent
   * is still passed so the root's layout parameters suit it, and attaching is done by hand
   * afterwards.
   */
  @NonNull
  public static H501mSettingAircraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h501m_setting_aircraft, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup so the failure path can name it, and the search stops at the
   * first gap. For example, if aricraftFragment is absent, three lookups succeed, the fourth
   * breaks with id set to R.id.aricraftFragment, and the remaining ids, the header included, are
   * never checked.
   */
  @NonNull
  public static H501mSettingAircraftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aircraftScrollView;
      ScrollView aircraftScrollView = ViewBindings.findChildViewById(rootView, id);
      if (aircraftScrollView == null) {
        break missingId;
      }

      id = R.id.aireMaxSpeedLay;
      LinearLayout aireMaxSpeedLay = ViewBindings.findChildViewById(rootView, id);
      if (aireMaxSpeedLay == null) {
        break missingId;
      }

      id = R.id.aireMaxSpeedLine;
      View aireMaxSpeedLine = ViewBindings.findChildViewById(rootView, id);
      if (aireMaxSpeedLine == null) {
        break missingId;
      }

      id = R.id.aricraftFragment;
      FrameLayout aricraftFragment = ViewBindings.findChildViewById(rootView, id);
      if (aricraftFragment == null) {
        break missingId;
      }

      id = R.id.cloudInfoLay;
      LinearLayout cloudInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (cloudInfoLay == null) {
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

      id = R.id.h501m_setting_head;
      // Found as a plain View and null-checked like the others, so an absent header is reported
      // through this method's own message with R.id.h501m_setting_head.
      View h501m_setting_head = ViewBindings.findChildViewById(rootView, id);
      if (h501m_setting_head == null) {
        break missingId;
      }
      // Anything H501mSettingHeadBinding.bind throws is not caught here; it leaves this method
      // directly and skips the message code after the block, even though id still holds
      // R.id.h501m_setting_head.
      H501mSettingHeadBinding h501mSettingHead = H501mSettingHeadBinding.bind(h501m_setting_head);

      // Lookups resume after the header, so a failure from the nested bind surfaces before any of
      // the ids below are searched.
      id = R.id.hubsnaAirVersion;
      LinearLayout hubsnaAirVersion = ViewBindings.findChildViewById(rootView, id);
      if (hubsnaAirVersion == null) {
        break missingId;
      }

      id = R.id.minBackHeight;
      EditText minBackHeight = ViewBindings.findChildViewById(rootView, id);
      if (minBackHeight == null) {
        break missingId;
      }

      id = R.id.miniReturnHeightLay;
      LinearLayout miniReturnHeightLay = ViewBindings.findChildViewById(rootView, id);
      if (miniReturnHeightLay == null) {
        break missingId;
      }

      id = R.id.miniReturnline;
      View miniReturnline = ViewBindings.findChildViewById(rootView, id);
      if (miniReturnline == null) {
        break missingId;
      }

      id = R.id.otherAuthentication;
      LinearLayout otherAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (otherAuthentication == null) {
        break missingId;
      }

      id = R.id.otherAuthenticationStatus;
      TextView otherAuthenticationStatus = ViewBindings.findChildViewById(rootView, id);
      if (otherAuthenticationStatus == null) {
        break missingId;
      }

      id = R.id.otherAuthenticationText;
      TextView otherAuthenticationText = ViewBindings.findChildViewById(rootView, id);
      if (otherAuthenticationText == null) {
        break missingId;
      }

      id = R.id.otherCheckedGpsTest;
      LinearLayout otherCheckedGpsTest = ViewBindings.findChildViewById(rootView, id);
      if (otherCheckedGpsTest == null) {
        break missingId;
      }

      id = R.id.parkClose;
      RadioButton parkClose = ViewBindings.findChildViewById(rootView, id);
      if (parkClose == null) {
        break missingId;
      }

      id = R.id.parkLay;
      LinearLayout parkLay = ViewBindings.findChildViewById(rootView, id);
      if (parkLay == null) {
        break missingId;
      }

      id = R.id.parkOpen;
      RadioButton parkOpen = ViewBindings.findChildViewById(rootView, id);
      if (parkOpen == null) {
        break missingId;
      }

      id = R.id.parkline;
      View parkline = ViewBindings.findChildViewById(rootView, id);
      if (parkline == null) {
        break missingId;
      }

      id = R.id.settingAirModel;
      TextView settingAirModel = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.waypointParameterSetting;
      LinearLayout waypointParameterSetting = ViewBindings.findChildViewById(rootView, id);
      if (waypointParameterSetting == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed; a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new H501mSettingAircraftBinding((RelativeLayout) rootView, aircraftScrollView,
          aireMaxSpeedLay, aireMaxSpeedLine, aricraftFragment, cloudInfoLay, cloudStatus,
          cloudVersion, h501mSettingHead, hubsnaAirVersion, minBackHeight, miniReturnHeightLay,
          miniReturnline, otherAuthentication, otherAuthenticationStatus, otherAuthenticationText,
          otherCheckedGpsTest, parkClose, parkLay, parkOpen, parkline, settingAirModel,
          settingAirVersion, settingAutopilotVer, waypointParameterSetting);
    }
    // Reached only after a break; getResourceName gives the full name, for instance one ending in
    // id/aricraftFragment, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught in this class, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
