/*
 * Holds typed references to the twenty-one views of the h501m_option_camera layout, so callers
 * avoid repeated findViewById lookups. inflate adds the layout's views straight into a given
 * parent and then hands that parent to bind. bind looks up every required ID under it and passes
 * the results to the private constructor. Each field is final and points at a view that bind
 * found. A missing ID stops binding with an exception naming that ID, rather than leaving a null
 * field.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mOptionCameraBinding implements ViewBinding {
  /**
   * This is not a view from the layout itself: when the binding is created through inflate, it is
   * the caller's parent, into which the layout's views were placed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView camType;

  @NonNull
  public final ImageView cameraDown;

  @NonNull
  public final TextView cameraISO;

  @NonNull
  public final PercentRelativeLayout cameraLeftTools;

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
  public final AppCompatTextView alretraCameraRecTime;

  @NonNull
  public final PercentLinearLayout alretraPhotoLay;

  @NonNull
  public final PercentFrameLayout alretraRecTimeLay;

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
  public final TextView timerCamTime;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it actually
   * found under rootView; the arguments are stored unchanged.
   */
  private H501mOptionCameraBinding(@NonNull View rootView, @NonNull ImageView camType,
      @NonNull ImageView cameraDown, @NonNull TextView cameraISO,
      @NonNull PercentRelativeLayout cameraLeftTools, @NonNull ImageView cameraPhotosOrVideo,
      @NonNull ImageView cameraPreviewPic, @NonNull ImageView cameraToggleVideoPic,
      @NonNull ImageView cameraUp, @NonNull PercentRelativeLayout cav,
      @NonNull AppCompatTextView alretraCameraRecTime,
      @NonNull PercentLinearLayout alretraPhotoLay, @NonNull PercentFrameLayout alretraRecTimeLay,
      @NonNull TextView setCameraBall, @NonNull ImageView setCameraBg,
      @NonNull PercentRelativeLayout setCameraFocal, @NonNull RelativeLayout setCameraLay,
      @NonNull ImageView setCameraRightBall, @NonNull ImageView setCameraRightBg,
      @NonNull RelativeLayout setCameraRightLay, @NonNull PercentRelativeLayout setCoundLay,
      @NonNull TextView timerCamTime) {
    this.rootView = rootView;
    this.camType = camType;
    this.cameraDown = cameraDown;
    this.cameraISO = cameraISO;
    this.cameraLeftTools = cameraLeftTools;
    this.cameraPhotosOrVideo = cameraPhotosOrVideo;
    this.cameraPreviewPic = cameraPreviewPic;
    this.cameraToggleVideoPic = cameraToggleVideoPic;
    this.cameraUp = cameraUp;
    this.cav = cav;
    this.alretraCameraRecTime = alretraCameraRecTime;
    this.alretraPhotoLay = alretraPhotoLay;
    this.alretraRecTimeLay = alretraRecTimeLay;
    this.setCameraBall = setCameraBall;
    this.setCameraBg = setCameraBg;
    this.setCameraFocal = setCameraFocal;
    this.setCameraLay = setCameraLay;
    this.setCameraRightBall = setCameraRightBall;
    this.setCameraRightBg = setCameraRightBg;
    this.setCameraRightLay = setCameraRightLay;
    this.setCoundLay = setCoundLay;
    this.timerCamTime = timerCamTime;
  }

  /**
   * Returns whatever view bind was given, which for inflate is the parent container rather than a
   * root belonging to this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mOptionCameraBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with a NullPointerException whose message is "parent", because
    // the two-argument inflate needs a container to attach the views to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind has to search parent
    // rather than a separately returned root.
    inflater.inflate(R.layout.h501m_option_camera, parent);
    return bind(parent);
  }

  /**
   * Searches under rootView for each required ID in a fixed order and builds the binding only if
   * all of them are present.
   */
  @NonNull
  public static H501mOptionCameraBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Any missing view skips past the return with break missingId, so leaving the block by falling
    // out always means a lookup failed.
    missingId: {
      // Example: if camType and cameraDown are found but cameraISO is not, id is left at
      // R.id.cameraISO and the exception names that resource; the IDs after it are never looked
      // up.
      id = R.id.camType;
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
      // findChildViewById infers its return type from the assignment, so a view found under this
      // ID with a different class would throw ClassCastException here.
      PercentRelativeLayout cameraLeftTools = ViewBindings.findChildViewById(rootView, id);
      if (cameraLeftTools == null) {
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
      PercentFrameLayout alretraRecTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecTimeLay == null) {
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

      id = R.id.timerCamTime;
      TextView timerCamTime = ViewBindings.findChildViewById(rootView, id);
      if (timerCamTime == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded, so no constructor argument is null.
      return new H501mOptionCameraBinding(rootView, camType, cameraDown, cameraISO,
          cameraLeftTools, cameraPhotosOrVideo, cameraPreviewPic, cameraToggleVideoPic, cameraUp,
          cav, alretraCameraRecTime, alretraPhotoLay, alretraRecTimeLay, setCameraBall, setCameraBg,
          setCameraFocal, setCameraLay, setCameraRightBall, setCameraRightBg, setCameraRightLay,
          setCoundLay, timerCamTime);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message identifies
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
