/*
 * Binds a camera-control layout whose views are inflated straight into a caller's container, and
 * exposes twenty-eight required child views as public fields. inflate attaches the inflated views
 * to the parent at once and then runs bind on that same parent, so the binding's root is the
 * container rather than a view made by inflation. bind checks the ids one at a time in a fixed
 * order and throws a NullPointerException naming the first one missing, so a partly filled binding
 * is never returned.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H817dOptionCameraBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any view without a cast. After inflate, this is the
   * parent container that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView camType;

  @NonNull
  public final ImageView cameraDown;

  @NonNull
  public final TextView cameraISO;

  /**
   * Several fields use the percent layout types from the imported widget package. bind's generic
   * lookup casts to these exact types, so changing a view's class in the layout without changing
   * the field type fails in bind with ClassCastException.
   */
  @NonNull
  public final PercentRelativeLayout cameraLeftTools;

  @NonNull
  public final ProgressBar cameraPhotoProgress;

  @NonNull
  public final ImageView cameraPhotosOrVideo;

  @NonNull
  public final ImageView cameraPreviewPic;

  @NonNull
  public final ImageView cameraToggleVideoPic;

  @NonNull
  public final ImageView cameraUp;

  @NonNull
  public final PercentRelativeLayout cav;

  @NonNull
  public final TextView cpuText;

  @NonNull
  public final AppCompatTextView alretraCameraRecTime;

  @NonNull
  public final PercentLinearLayout alretraPhotoLay;

  @NonNull
  public final PercentLinearLayout alretraRecTimeLay;

  @NonNull
  public final ImageView imgScreenSwitching;

  @NonNull
  public final TextView setCameraBall;

  @NonNull
  public final ImageView setCameraBg;

  @NonNull
  public final PercentRelativeLayout setCameraFocal;

  @NonNull
  public final RelativeLayout setCameraLay;

  @NonNull
  public final ImageView setCameraRightBall;

  @NonNull
  public final ImageView setCameraRightBg;

  @NonNull
  public final RelativeLayout setCameraRightLay;

  @NonNull
  public final PercentRelativeLayout setCoundLay;

  @NonNull
  public final PercentLinearLayout showOperateLay;

  @NonNull
  public final ImageView temperatureImg;

  @NonNull
  public final RelativeLayout temperatureLay;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView timerCamTime;

  /**
   * Private, so instances come only from bind, which passes every argument only after checking
   * that it is non-null.
   */
  private H817dOptionCameraBinding(@NonNull View rootView, @NonNull ImageView camType,
      @NonNull ImageView cameraDown, @NonNull TextView cameraISO,
      @NonNull PercentRelativeLayout cameraLeftTools,
      @NonNull ProgressBar cameraPhotoProgress, @NonNull ImageView cameraPhotosOrVideo,
      @NonNull ImageView cameraPreviewPic, @NonNull ImageView cameraToggleVideoPic,
      @NonNull ImageView cameraUp, @NonNull PercentRelativeLayout cav,
      @NonNull TextView cpuText, @NonNull AppCompatTextView alretraCameraRecTime,
      @NonNull PercentLinearLayout alretraPhotoLay, @NonNull PercentLinearLayout alretraRecTimeLay,
      @NonNull ImageView imgScreenSwitching, @NonNull TextView setCameraBall,
      @NonNull ImageView setCameraBg, @NonNull PercentRelativeLayout setCameraFocal,
      @NonNull RelativeLayout setCameraLay, @NonNull ImageView setCameraRightBall,
      @NonNull ImageView setCameraRightBg, @NonNull RelativeLayout setCameraRightLay,
      @NonNull PercentRelativeLayout setCoundLay, @NonNull PercentLinearLayout showOperateLay,
      @NonNull ImageView temperatureImg, @NonNull RelativeLayout temperatureLay,
      @NonNull TextView temperatureText, @NonNull TextView timerCamTime) {
    this.rootView = rootView;
    this.camType = camType;
    this.cameraDown = cameraDown;
    this.cameraISO = cameraISO;
    this.cameraLeftTools = cameraLeftTools;
    this.cameraPhotoProgress = cameraPhotoProgress;
    this.cameraPhotosOrVideo = cameraPhotosOrVideo;
    this.cameraPreviewPic = cameraPreviewPic;
    this.cameraToggleVideoPic = cameraToggleVideoPic;
    this.cameraUp = cameraUp;
    this.cav = cav;
    this.cpuText = cpuText;
    this.alretraCameraRecTime = alretraCameraRecTime;
    this.alretraPhotoLay = alretraPhotoLay;
    this.alretraRecTimeLay = alretraRecTimeLay;
    this.imgScreenSwitching = imgScreenSwitching;
    this.setCameraBall = setCameraBall;
    this.setCameraBg = setCameraBg;
    this.setCameraFocal = setCameraFocal;
    this.setCameraLay = setCameraLay;
    this.setCameraRightBall = setCameraRightBall;
    this.setCameraRightBg = setCameraRightBg;
    this.setCameraRightLay = setCameraRightLay;
    this.setCoundLay = setCoundLay;
    this.showOperateLay = showOperateLay;
    this.temperatureImg = temperatureImg;
    this.temperatureLay = temperatureLay;
    this.temperatureText = temperatureText;
    this.timerCamTime = timerCamTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container given to inflate, or whatever view was passed to bind; this binding
    // creates no root view of its own.
    return rootView;
  }

  @NonNull
  public static H817dOptionCameraBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check fails early with the
    // message "parent". Without it, a null parent would reach bind and fail later with a less
    // specific error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent immediately, and its return
    // value is ignored because bind searches parent itself. That is why this class has no
    // attachToParent flag and no overload without a parent.
    inflater.inflate(R.layout.h817d_option_camera, parent);
    return bind(parent);
  }

  /**
   * Looks up each of the twenty-eight ids among the descendants of rootView, in the same order as
   * the constructor's parameters; the root itself is never matched. When rootView is a container
   * that already held other children, the first child subtree holding a matching id wins, so a
   * duplicate id elsewhere in the container can be bound instead of the inflated view.
   */
  @NonNull
  public static H817dOptionCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first missing
    // view. For example, if camType and cameraDown are found but cameraISO is absent, the
    // exception names cameraISO's resource and no later id is checked.
    missingId: {
      id = R.id.camType;
      // The generic lookup casts its result to the declared local type. A view with this id but a
      // different class therefore throws ClassCastException here, not the missing-view error.
      ImageView camType = ViewBindings.findChildViewById(rootView, id);
      if (camType == null) {
        break missingId;
      }

      id = R.id.cameraDown;
      ImageView cameraDown = ViewBindings.findChildViewById(rootView, id);
      if (cameraDown == null) {
        break missingId;
      }

      id = R.id.cameraISO;
      TextView cameraISO = ViewBindings.findChildViewById(rootView, id);
      if (cameraISO == null) {
        break missingId;
      }

      id = R.id.cameraLeftTools;
      PercentRelativeLayout cameraLeftTools = ViewBindings.findChildViewById(rootView, id);
      if (cameraLeftTools == null) {
        break missingId;
      }

      id = R.id.cameraPhotoProgress;
      ProgressBar cameraPhotoProgress = ViewBindings.findChildViewById(rootView, id);
      if (cameraPhotoProgress == null) {
        break missingId;
      }

      id = R.id.cameraPhotosOrVideo;
      ImageView cameraPhotosOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (cameraPhotosOrVideo == null) {
        break missingId;
      }

      id = R.id.cameraPreviewPic;
      ImageView cameraPreviewPic = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewPic == null) {
        break missingId;
      }

      id = R.id.cameraToggleVideoPic;
      ImageView cameraToggleVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (cameraToggleVideoPic == null) {
        break missingId;
      }

      id = R.id.cameraUp;
      ImageView cameraUp = ViewBindings.findChildViewById(rootView, id);
      if (cameraUp == null) {
        break missingId;
      }

      id = R.id.cav;
      PercentRelativeLayout cav = ViewBindings.findChildViewById(rootView, id);
      if (cav == null) {
        break missingId;
      }

      id = R.id.cpuText;
      TextView cpuText = ViewBindings.findChildViewById(rootView, id);
      if (cpuText == null) {
        break missingId;
      }

      id = R.id.alretraCameraRecTime;
      AppCompatTextView alretraCameraRecTime = ViewBindings.findChildViewById(rootView, id);
      if (alretraCameraRecTime == null) {
        break missingId;
      }

      id = R.id.alretraPhotoLay;
      PercentLinearLayout alretraPhotoLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraPhotoLay == null) {
        break missingId;
      }

      id = R.id.alretraRecTimeLay;
      PercentLinearLayout alretraRecTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecTimeLay == null) {
        break missingId;
      }

      id = R.id.imgScreenSwitching;
      ImageView imgScreenSwitching = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenSwitching == null) {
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

      id = R.id.setCameraLay;
      RelativeLayout setCameraLay = ViewBindings.findChildViewById(rootView, id);
      if (setCameraLay == null) {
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

      id = R.id.showOperateLay;
      PercentLinearLayout showOperateLay = ViewBindings.findChildViewById(rootView, id);
      if (showOperateLay == null) {
        break missingId;
      }

      id = R.id.temperatureImg;
      ImageView temperatureImg = ViewBindings.findChildViewById(rootView, id);
      if (temperatureImg == null) {
        break missingId;
      }

      id = R.id.temperatureLay;
      RelativeLayout temperatureLay = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLay == null) {
        break missingId;
      }

      id = R.id.temperatureText;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      // This is the last required id, so reaching the return below means every constructor
      // argument is non-null.
      id = R.id.timerCamTime;
      TextView timerCamTime = ViewBindings.findChildViewById(rootView, id);
      if (timerCamTime == null) {
        break missingId;
      }

      // rootView is passed through without a cast because the field is a plain View, so any view
      // type is accepted as root.
      return new H817dOptionCameraBinding(rootView, camType, cameraDown, cameraISO,
          cameraLeftTools, cameraPhotoProgress, cameraPhotosOrVideo, cameraPreviewPic,
          cameraToggleVideoPic, cameraUp, cav, cpuText, alretraCameraRecTime, alretraPhotoLay,
          alretraRecTimeLay, imgScreenSwitching, setCameraBall, setCameraBg, setCameraFocal,
          setCameraLay, setCameraRightBall, setCameraRightBg, setCameraRightLay, setCoundLay,
          showOperateLay, temperatureImg, temperatureLay, temperatureText, timerCamTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and it throws Resources.NotFoundException itself if the id is not
    // among the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
