/*
 * Gives typed access to the views of the h501m_option_head_fragment layout, so callers use fields
 * instead of looking each view up. The inflate methods build the view tree and pass its root to
 * bind. bind finds each required child by id in a fixed order and hands them all to the private
 * constructor. The first child it cannot find stops the lookup and raises a NullPointerException
 * naming that id, so a binding object only exists with every field set. All fields are final and
 * set once, so a binding stays tied to the one tree it was built from.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class H501mOptionHeadFragmentBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final PercentLinearLayout airBackBtn;

  @NonNull
  public final PercentLinearLayout airConnectBtn;

  @NonNull
  public final TextView airConnectionStatus;

  @NonNull
  public final FrameLayout airConnectionStatusFra;

  @NonNull
  public final TextView airGPSSignal;

  @NonNull
  public final ImageView airGPSSignalImage;

  @NonNull
  public final ImageView airPicSingal;

  @NonNull
  public final ImageView airTitleRemoteSignalSignal;

  @NonNull
  public final PercentLinearLayout batteryBtn;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child, so changes through either field act on one view.
   */
  @NonNull
  public final PercentLinearLayout editorTools;

  @NonNull
  public final ImageView alretraBatteryImg;

  @NonNull
  public final TextView alretraBatteryLevel;

  @NonNull
  public final ImageView alretraPicSingalImg;

  @NonNull
  public final ImageView alretraRemoteSignalImg;

  @NonNull
  public final ImageView alretraSeetingBtn;

  @NonNull
  public final ImageView remoteIcon;

  @NonNull
  public final PercentLinearLayout remoteLay;

  @NonNull
  public final PercentLinearLayout settingBtn;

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
   * Private, so an instance can only come from bind, which has already checked every view for
   * null; parameters follow the order of the fields.
   */
  private H501mOptionHeadFragmentBinding(@NonNull PercentLinearLayout rootView,
      @NonNull PercentLinearLayout airBackBtn, @NonNull PercentLinearLayout airConnectBtn,
      @NonNull TextView airConnectionStatus, @NonNull FrameLayout airConnectionStatusFra,
      @NonNull TextView airGPSSignal, @NonNull ImageView airGPSSignalImage,
      @NonNull ImageView airPicSingal, @NonNull ImageView airTitleRemoteSignalSignal,
      @NonNull PercentLinearLayout batteryBtn, @NonNull PercentLinearLayout editorTools,
      @NonNull ImageView alretraBatteryImg, @NonNull TextView alretraBatteryLevel,
      @NonNull ImageView alretraPicSingalImg, @NonNull ImageView alretraRemoteSignalImg,
      @NonNull ImageView alretraSeetingBtn, @NonNull ImageView remoteIcon,
      @NonNull PercentLinearLayout remoteLay, @NonNull PercentLinearLayout settingBtn,
      @NonNull PercentLinearLayout title, @NonNull ImageView topBackIcon,
      @NonNull PercentLinearLayout topBackLayout, @NonNull PercentLinearLayout topOne,
      @NonNull ImageView topRotateIcon, @NonNull PercentLinearLayout topRotateLayout,
      @NonNull PercentLinearLayout topThree, @NonNull PercentLinearLayout topTwo) {
    this.rootView = rootView;
    this.airBackBtn = airBackBtn;
    this.airConnectBtn = airConnectBtn;
    this.airConnectionStatus = airConnectionStatus;
    this.airConnectionStatusFra = airConnectionStatusFra;
    this.airGPSSignal = airGPSSignal;
    this.airGPSSignalImage = airGPSSignalImage;
    this.airPicSingal = airPicSingal;
    this.airTitleRemoteSignalSignal = airTitleRemoteSignalSignal;
    this.batteryBtn = batteryBtn;
    this.editorTools = editorTools;
    this.alretraBatteryImg = alretraBatteryImg;
    this.alretraBatteryLevel = alretraBatteryLevel;
    this.alretraPicSingalImg = alretraPicSingalImg;
    this.alretraRemoteSignalImg = alretraRemoteSignalImg;
    this.alretraSeetingBtn = alretraSeetingBtn;
    this.remoteIcon = remoteIcon;
    this.remoteLay = remoteLay;
    this.settingBtn = settingBtn;
    this.title = title;
    this.topBackIcon = topBackIcon;
    this.topBackLayout = topBackLayout;
    this.topOne = topOne;
    this.topRotateIcon = topRotateIcon;
    this.topRotateLayout = topRotateLayout;
    this.topThree = topThree;
    this.topTwo = topTwo;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mOptionHeadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mOptionHeadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to build the root's layout
    // parameters; the tree is not added to parent at this step.
    View root = inflater.inflate(R.layout.h501m_option_head_fragment, parent, false);
    // Attaching happens only when asked; a true flag needs a non-null parent, or this call throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the exception comes after the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static H501mOptionHeadFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // For example, if airConnectionStatus is absent, id equals R.id.airConnectionStatus and the
      // lookups after it never run.
      id = R.id.airBackBtn;
      // The view is looked up among rootView's descendants by id. A view with the right id but
      // another class fails with a ClassCastException when it is assigned to the declared type.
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
      TextView airConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConnectionStatus == null) {
        break missingId;
      }

      id = R.id.airConnectionStatusFra;
      FrameLayout airConnectionStatusFra = ViewBindings.findChildViewById(rootView, id);
      if (airConnectionStatusFra == null) {
        break missingId;
      }

      id = R.id.airGPSSignal;
      TextView airGPSSignal = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.batteryBtn;
      PercentLinearLayout batteryBtn = ViewBindings.findChildViewById(rootView, id);
      if (batteryBtn == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so this step cannot leave the block. The
      // cast throws ClassCastException if the root is not a PercentLinearLayout.
      PercentLinearLayout editorTools = (PercentLinearLayout) rootView;

      id = R.id.alretraBatteryImg;
      ImageView alretraBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraBatteryImg == null) {
        break missingId;
      }

      id = R.id.alretraBatteryLevel;
      TextView alretraBatteryLevel = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.settingBtn;
      PercentLinearLayout settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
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

      id = R.id.topTwo;
      PercentLinearLayout topTwo = ViewBindings.findChildViewById(rootView, id);
      if (topTwo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor,
      // because many parameters share a type and a swapped pair would still compile.
      return new H501mOptionHeadFragmentBinding((PercentLinearLayout) rootView, airBackBtn,
          airConnectBtn, airConnectionStatus, airConnectionStatusFra, airGPSSignal,
          airGPSSignalImage, airPicSingal, airTitleRemoteSignalSignal, batteryBtn, editorTools,
          alretraBatteryImg, alretraBatteryLevel, alretraPicSingalImg, alretraRemoteSignalImg,
          alretraSeetingBtn, remoteIcon, remoteLay, settingBtn, title, topBackIcon, topBackLayout,
          topOne, topRotateIcon, topRotateLayout, topThree, topTwo);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view; it throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
