/*
 * Binds the zino_picture_setting_activity layout, a FrameLayout root holding two nested
 * FrameLayouts, two ImageViews and a LinearLayout. inflate produces the view tree and hands its
 * root to bind. bind resolves the five children by id in order and returns a holder exposing them
 * as public final fields. A single missing child aborts the binding with a NullPointerException
 * naming that child's resource id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ZinoPictureSettingActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout zinoParamenterLay;

  @NonNull
  public final ImageView zinoPictureSetting;

  @NonNull
  public final ImageView zinoRecSetting;

  @NonNull
  public final LinearLayout zinoRecSettingTitleLay;

  @NonNull
  public final FrameLayout zinoSwithFragmentLay;

  /**
   * Private, so every instance comes from bind with all five views found.
   */
  private ZinoPictureSettingActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout zinoParamenterLay, @NonNull ImageView zinoPictureSetting,
      @NonNull ImageView zinoRecSetting, @NonNull LinearLayout zinoRecSettingTitleLay,
      @NonNull FrameLayout zinoSwithFragmentLay) {
    this.rootView = rootView;
    this.zinoParamenterLay = zinoParamenterLay;
    this.zinoPictureSetting = zinoPictureSetting;
    this.zinoRecSetting = zinoRecSetting;
    this.zinoRecSettingTitleLay = zinoRecSettingTitleLay;
    this.zinoSwithFragmentLay = zinoSwithFragmentLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZinoPictureSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZinoPictureSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the FrameLayout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.zino_picture_setting_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZinoPictureSettingActivityBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // id is reassigned before each search so that, after a break, it names the view that was not
    // found. For example, with zinoRecSetting missing, the first two lookups succeed and the
    // message names zinoRecSetting.
    missingId: {
      id = R.id.zinoParamenterLay;
      FrameLayout zinoParamenterLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoParamenterLay == null) {
        break missingId;
      }

      id = R.id.zinoPictureSetting;
      ImageView zinoPictureSetting = ViewBindings.findChildViewById(rootView, id);
      if (zinoPictureSetting == null) {
        break missingId;
      }

      id = R.id.zinoRecSetting;
      ImageView zinoRecSetting = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecSetting == null) {
        break missingId;
      }

      id = R.id.zinoRecSettingTitleLay;
      LinearLayout zinoRecSettingTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecSettingTitleLay == null) {
        break missingId;
      }

      id = R.id.zinoSwithFragmentLay;
      FrameLayout zinoSwithFragmentLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoSwithFragmentLay == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a FrameLayout.
      return new ZinoPictureSettingActivityBinding((FrameLayout) rootView, zinoParamenterLay,
          zinoPictureSetting, zinoRecSetting, zinoRecSettingTitleLay, zinoSwithFragmentLay);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
