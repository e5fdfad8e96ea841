/*
 * Connects the layout h117m_option_head_fragment to typed fields so callers reach its views
 * without repeated lookups. A caller inflates through one of the inflate methods, which hand the
 * inflated root to bind, or passes an already inflated root straight to bind. bind looks up each
 * required child by resource id in a fixed order and stops at the first one that is absent,
 * reporting its resource name in a NullPointerException. Otherwise it builds one immutable
 * instance holding every view. The root itself doubles as the editorTools field, so the layout's
 * top element must be a PercentLinearLayout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;
import com.alretra.drone.widgets.SignalView;

/**
 * Each instance is built only by bind and never changes afterwards, so a held reference stays tied
 * to one inflated view tree; inflating the layout again needs a new binding.
 */
public final class H117mOptionHeadFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that editorTools holds, since bind passes the root
   * view for both.
   */
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final PercentLinearLayout airBackBtn;

  @NonNull
  public final PercentLinearLayout airConnectBtn;

  @NonNull
  public final AppCompatTextView airConnectionStatus;

  @NonNull
  public final FrameLayout airConnectionStatusFra;

  @NonNull
  public final AppCompatTextView airGPSSignal;

  @NonNull
  public final ImageView airGPSSignalImage;

  @NonNull
  public final ImageView airPicSingal;

  @NonNull
  public final ImageView airTitleRemoteSignalSignal;

  @NonNull
  public final AppCompatTextView atvEnable;

  @NonNull
  public final PercentLinearLayout batteryBtn;

  @NonNull
  public final AppCompatTextView batteryV;

  /**
   * Not a looked-up child: bind assigns it the root view, so any change made through this field
   * also changes the view returned by getRoot.
   */
  @NonNull
  public final PercentLinearLayout editorTools;

  @NonNull
  public final ImageView alretraBatteryImg;

  @NonNull
  public final AppCompatTextView alretraBatteryLevel;

  @NonNull
  public final ImageView alretraPicSingalImg;

  @NonNull
  public final ImageView alretraRemoteSignalImg;

  @NonNull
  public final ImageView alretraSeetingBtn;

  @NonNull
  public final ImageView img4GIT;

  @NonNull
  public final ImageView img4GSignal;

  @NonNull
  public final ImageView ivControlBattery;

  @NonNull
  public final ImageView ivRID;

  @NonNull
  public final LinearLayout ll4GModule;

  @NonNull
  public final PercentLinearLayout pll4GModule;

  @NonNull
  public final PercentLinearLayout pllControlBattery;

  @NonNull
  public final ImageView remoteIcon;

  @NonNull
  public final PercentLinearLayout remoteLay;

  @NonNull
  public final PercentLinearLayout rllRID;

  @NonNull
  public final PercentLinearLayout settingBtn;

  /**
   * Declared as the app's own SignalView, so the layout element with id sv4GSignal must be that
   * class or a subclass, or bind fails on the cast.
   */
  @NonNull
  public final SignalView sv4GSignal;

  @NonNull
  public final PercentLinearLayout title;

  @NonNull
  public final ImageView topBackIcon;

  @NonNull
  public final PercentLinearLayout topBackLayout;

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

  /**
   * Private so that bind is the only way in, which guarantees every field was checked non-null
   * before the instance exists.
   */
  private H117mOptionHeadFragmentBinding(@NonNull PercentLinearLayout rootView,
      @NonNull PercentLinearLayout airBackBtn, @NonNull PercentLinearLayout airConnectBtn,
      @NonNull AppCompatTextView airConnectionStatus,
      @NonNull FrameLayout airConnectionStatusFra, @NonNull AppCompatTextView airGPSSignal,
      @NonNull ImageView airGPSSignalImage, @NonNull ImageView airPicSingal,
      @NonNull ImageView airTitleRemoteSignalSignal, @NonNull AppCompatTextView atvEnable,
      @NonNull PercentLinearLayout batteryBtn, @NonNull AppCompatTextView batteryV,
      @NonNull PercentLinearLayout editorTools, @NonNull ImageView alretraBatteryImg,
      @NonNull AppCompatTextView alretraBatteryLevel, @NonNull ImageView alretraPicSingalImg,
      @NonNull ImageView alretraRemoteSignalImg, @NonNull ImageView alretraSeetingBtn,
      @NonNull ImageView img4GIT, @NonNull ImageView img4GSignal, @NonNull ImageView ivControlBattery,
      @NonNull ImageView ivRID, @NonNull LinearLayout ll4GModule,
      @NonNull PercentLinearLayout pll4GModule, @NonNull PercentLinearLayout pllControlBattery,
      @NonNull ImageView remoteIcon, @NonNull PercentLinearLayout remoteLay,
      @NonNull PercentLinearLayout rllRID, @NonNull PercentLinearLayout settingBtn,
      @NonNull SignalView sv4GSignal, @NonNull PercentLinearLayout title,
      @NonNull ImageView topBackIcon, @NonNull PercentLinearLayout topBackLayout,
      @NonNull PercentLinearLayout topOne, @NonNull ImageView topRotateIcon,
      @NonNull PercentLinearLayout topRotateLayout, @NonNull PercentLinearLayout topThree,
      @NonNull PercentLinearLayout topTwo) {
    this.rootView = rootView;
    this.airBackBtn = airBackBtn;
    this.airConnectBtn = airConnectBtn;
    this.airConnectionStatus = airConnectionStatus;
    this.airConnectionStatusFra = airConnectionStatusFra;
    this.airGPSSignal = airGPSSignal;
    this.airGPSSignalImage = airGPSSignalImage;
    this.airPicSingal = airPicSingal;
    this.airTitleRemoteSignalSignal = airTitleRemoteSignalSignal;
    this.atvEnable = atvEnable;
    this.batteryBtn = batteryBtn;
    this.batteryV = batteryV;
    this.editorTools = editorTools;
    this.alretraBatteryImg = alretraBatteryImg;
    this.alretraBatteryLevel = alretraBatteryLevel;
    this.alretraPicSingalImg = alretraPicSingalImg;
    this.alretraRemoteSignalImg = alretraRemoteSignalImg;
    this.alretraSeetingBtn = alretraSeetingBtn;
    this.img4GIT = img4GIT;
    this.img4GSignal = img4GSignal;
    this.ivControlBattery = ivControlBattery;
    this.ivRID = ivRID;
    this.ll4GModule = ll4GModule;
    this.pll4GModule = pll4GModule;
    this.pllControlBattery = pllControlBattery;
    this.remoteIcon = remoteIcon;
    this.remoteLay = remoteLay;
    this.rllRID = rllRID;
    this.settingBtn = settingBtn;
    this.sv4GSignal = sv4GSignal;
    this.title = title;
    this.topBackIcon = topBackIcon;
    this.topBackLayout = topBackLayout;
    this.topOne = topOne;
    this.topRotateIcon = topRotateIcon;
    this.topRotateLayout = topRotateLayout;
    this.topThree = topThree;
    this.topTwo = topTwo;
  }

  /**
   * Implements ViewBinding; the returned view is the PercentLinearLayout that bind received,
   * whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H117mOptionHeadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout parameters from, so the root's
    // layout attributes from the XML are not applied; the caller must supply them when adding the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H117mOptionHeadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the
    // inflated view, when it attaches; inflating detached and adding afterwards keeps root
    // pointing at the layout's own top view, which bind needs, while the parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.h117m_option_head_fragment, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree already holds this layout's ids, for example one inflated
   * elsewhere, and inflates nothing itself.
   */
  @NonNull
  public static H117mOptionHeadFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // error code below, with id still set to the view that was missing.
    missingId: {
      // Each id is stored before its lookup, so after a break id names exactly the view that
      // failed; for example, if batteryBtn is absent, the earlier lookups succeed and id equals
      // R.id.batteryBtn when the exception is built.
      id = R.id.airBackBtn;
      // findChildViewById searches the root's children, not the root itself; the generic result is
      // cast to the declared type on assignment, so an element of another class under this id
      // throws ClassCastException rather than breaking to the error.
      PercentLinearLayout airBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (airBackBtn == null) {
        break missingId;
      }

      id = R.id.airConnectBtn;
      PercentLinearLayout airConnectBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.atvEnable;
      AppCompatTextView atvEnable = ViewBindings.findChildViewById(rootView, id);
      if (atvEnable == null) {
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

      // No lookup here because findChildViewById does not match the root itself; the cast assumes
      // the layout's top element is a PercentLinearLayout, and any other type throws
      // ClassCastException at this point.
      PercentLinearLayout editorTools = (PercentLinearLayout) rootView;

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

      id = R.id.alretraPicSingalImg;
      ImageView alretraPicSingalImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraPicSingalImg == null) {
        break missingId;
      }

      id = R.id.alretraRemoteSignalImg;
      ImageView alretraRemoteSignalImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraRemoteSignalImg == null) {
        break missingId;
      }

      id = R.id.alretraSeetingBtn;
      ImageView alretraSeetingBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraSeetingBtn == null) {
        break missingId;
      }

      id = R.id.img4GIT;
      ImageView img4GIT = ViewBindings.findChildViewById(rootView, id);
      if (img4GIT == null) {
        break missingId;
      }

      id = R.id.img4GSignal;
      ImageView img4GSignal = ViewBindings.findChildViewById(rootView, id);
      if (img4GSignal == null) {
        break missingId;
      }

      id = R.id.ivControlBattery;
      ImageView ivControlBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivControlBattery == null) {
        break missingId;
      }

      id = R.id.ivRID;
      ImageView ivRID = ViewBindings.findChildViewById(rootView, id);
      if (ivRID == null) {
        break missingId;
      }

      id = R.id.ll4GModule;
      LinearLayout ll4GModule = ViewBindings.findChildViewById(rootView, id);
      if (ll4GModule == null) {
        break missingId;
      }

      id = R.id.pll4GModule;
      PercentLinearLayout pll4GModule = ViewBindings.findChildViewById(rootView, id);
      if (pll4GModule == null) {
        break missingId;
      }

      id = R.id.pllControlBattery;
      PercentLinearLayout pllControlBattery = ViewBindings.findChildViewById(rootView, id);
      if (pllControlBattery == null) {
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

      id = R.id.rllRID;
      PercentLinearLayout rllRID = ViewBindings.findChildViewById(rootView, id);
      if (rllRID == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      PercentLinearLayout settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.sv4GSignal;
      SignalView sv4GSignal = ViewBindings.findChildViewById(rootView, id);
      if (sv4GSignal == null) {
        break missingId;
      }

      id = R.id.title;
      PercentLinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Last lookup; a binding is returned only after this one succeeds, so the order above
      // decides which id is reported when several are absent.
      id = R.id.topTwo;
      PercentLinearLayout topTwo = ViewBindings.findChildViewById(rootView, id);
      if (topTwo == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the root is cast again for the private
      // rootView field and is also passed as editorTools.
      return new H117mOptionHeadFragmentBinding((PercentLinearLayout) rootView, airBackBtn,
          airConnectBtn, airConnectionStatus, airConnectionStatusFra, airGPSSignal,
          airGPSSignalImage, airPicSingal, airTitleRemoteSignalSignal, atvEnable, batteryBtn,
          batteryV, editorTools, alretraBatteryImg, alretraBatteryLevel, alretraPicSingalImg,
          alretraRemoteSignalImg, alretraSeetingBtn, img4GIT, img4GSignal, ivControlBattery, ivRID,
          ll4GModule, pll4GModule, pllControlBattery, remoteIcon, remoteLay, rllRID, settingBtn,
          sv4GSignal, title, topBackIcon, topBackLayout, topOne, topRotateIcon, topRotateLayout,
          topThree, topTwo);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so a layout lacking any required id fails at binding time in the
    // caller of bind or inflate rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
