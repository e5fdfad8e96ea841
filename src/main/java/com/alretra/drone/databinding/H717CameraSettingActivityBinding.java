/*
 * Binds R.layout.h717_camera_setting_activity to fourteen typed fields under a PercentFrameLayout
 * root. The layout holds three ImageViews, camOtherSet, camPicSet and camVideoSet, each paired
 * with a matching Line ImageView. It also holds a title bar with parameterBack and parameterTitle,
 * a FrameLayout named fragmentLay, and plain View fields for bg and dismissView. inflate builds
 * the tree and passes the root to bind, which resolves each id in turn and builds the holder only
 * if all fourteen are present; the first absent id ends the process with a NullPointerException
 * naming it.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class H717CameraSettingActivityBinding implements ViewBinding {
  /**
   * The root is a PercentFrameLayout from hubsanlib, not a platform layout, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final PercentFrameLayout rootView;

  /**
   * bg and dismissView are typed as plain View, so any view class under these ids satisfies bind.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView camOtherSet;

  @NonNull
  public final ImageView camOtherSetLine;

  @NonNull
  public final ImageView camPicSet;

  @NonNull
  public final ImageView camPicSetLine;

  @NonNull
  public final ImageView camVideoSet;

  @NonNull
  public final ImageView camVideoSetLine;

  @NonNull
  public final RelativeLayout defualHeadLay;

  @NonNull
  public final View dismissView;

  /**
   * fragmentLay is exposed as a FrameLayout container; this binding places nothing in it.
   */
  @NonNull
  public final FrameLayout fragmentLay;

  @NonNull
  public final ImageView parameterBack;

  @NonNull
  public final TextView parameterTitle;

  @NonNull
  public final RelativeLayout parameterTitleLay;

  /**
   * zinoRecSettingTitleLay is a hubsanlib PercentLinearLayout, so the layout must use that class
   * for this id or bind throws ClassCastException.
   */
  @NonNull
  public final PercentLinearLayout zinoRecSettingTitleLay;

  private H717CameraSettingActivityBinding(@NonNull PercentFrameLayout rootView, @NonNull View bg,
      @NonNull ImageView camOtherSet, @NonNull ImageView camOtherSetLine,
      @NonNull ImageView camPicSet, @NonNull ImageView camPicSetLine,
      @NonNull ImageView camVideoSet, @NonNull ImageView camVideoSetLine,
      @NonNull RelativeLayout defualHeadLay, @NonNull View dismissView,
      @NonNull FrameLayout fragmentLay, @NonNull ImageView parameterBack,
      @NonNull TextView parameterTitle, @NonNull RelativeLayout parameterTitleLay,
      @NonNull PercentLinearLayout zinoRecSettingTitleLay) {
    this.rootView = rootView;
    this.bg = bg;
    this.camOtherSet = camOtherSet;
    this.camOtherSetLine = camOtherSetLine;
    this.camPicSet = camPicSet;
    this.camPicSetLine = camPicSetLine;
    this.camVideoSet = camVideoSet;
    this.camVideoSetLine = camVideoSetLine;
    this.defualHeadLay = defualHeadLay;
    this.dismissView = dismissView;
    this.fragmentLay = fragmentLay;
    this.parameterBack = parameterBack;
    this.parameterTitle = parameterTitle;
    this.parameterTitleLay = parameterTitleLay;
    this.zinoRecSettingTitleLay = zinoRecSettingTitleLay;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H717CameraSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H717CameraSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent while leaving attachment to addView. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.h717_camera_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H717CameraSettingActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Fourteen lookups run in field order and the first miss is reported: if both dismissView
      // and parameterTitle are absent, the message names dismissView.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.camOtherSet;
      ImageView camOtherSet = ViewBindings.findChildViewById(rootView, id);
      if (camOtherSet == null) {
        break missingId;
      }

      id = R.id.camOtherSetLine;
      ImageView camOtherSetLine = ViewBindings.findChildViewById(rootView, id);
      if (camOtherSetLine == null) {
        break missingId;
      }

      id = R.id.camPicSet;
      ImageView camPicSet = ViewBindings.findChildViewById(rootView, id);
      if (camPicSet == null) {
        break missingId;
      }

      id = R.id.camPicSetLine;
      ImageView camPicSetLine = ViewBindings.findChildViewById(rootView, id);
      if (camPicSetLine == null) {
        break missingId;
      }

      id = R.id.camVideoSet;
      ImageView camVideoSet = ViewBindings.findChildViewById(rootView, id);
      if (camVideoSet == null) {
        break missingId;
      }

      id = R.id.camVideoSetLine;
      ImageView camVideoSetLine = ViewBindings.findChildViewById(rootView, id);
      if (camVideoSetLine == null) {
        break missingId;
      }

      id = R.id.defualHeadLay;
      RelativeLayout defualHeadLay = ViewBindings.findChildViewById(rootView, id);
      if (defualHeadLay == null) {
        break missingId;
      }

      // dismissView is looked up like any other child and, as a plain View, is only checked for
      // presence.
      id = R.id.dismissView;
      View dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.fragmentLay;
      FrameLayout fragmentLay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLay == null) {
        break missingId;
      }

      id = R.id.parameterBack;
      ImageView parameterBack = ViewBindings.findChildViewById(rootView, id);
      if (parameterBack == null) {
        break missingId;
      }

      id = R.id.parameterTitle;
      TextView parameterTitle = ViewBindings.findChildViewById(rootView, id);
      if (parameterTitle == null) {
        break missingId;
      }

      id = R.id.parameterTitleLay;
      RelativeLayout parameterTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (parameterTitleLay == null) {
        break missingId;
      }

      id = R.id.zinoRecSettingTitleLay;
      PercentLinearLayout zinoRecSettingTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecSettingTitleLay == null) {
        break missingId;
      }

      // All fourteen children were found. The cast still needs the root to be a
      // PercentFrameLayout, so a plain FrameLayout root fails with ClassCastException.
      return new H717CameraSettingActivityBinding((PercentFrameLayout) rootView, bg, camOtherSet,
          camOtherSetLine, camPicSet, camPicSetLine, camVideoSet, camVideoSetLine, defualHeadLay,
          dismissView, fragmentLay, parameterBack, parameterTitle, parameterTitleLay,
          zinoRecSettingTitleLay);
    }
    // Throwing here rather than returning null means callers never get a partly bound layout; the
    // message gives the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
