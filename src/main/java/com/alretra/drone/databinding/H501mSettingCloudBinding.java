/*
 * Gives typed, non-null handles to the eight child views of the h501m_setting_cloud layout, whose
 * root is a LinearLayout. The inflate methods build the tree and pass its root to bind, which
 * checks each id in order and throws at the first absent one, so a returned object always has
 * every field set.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mSettingCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cCalibration;

  /**
   * Held as found; its range, progress and listener are not set in this class.
   */
  @NonNull
  public final SeekBar cloudBar;

  @NonNull
  public final TextView cloudDefault;

  @NonNull
  public final TextView cloudSpeek;

  @NonNull
  public final TextView cloudStatus;

  @NonNull
  public final TextView cloudVersion;

  @NonNull
  public final LinearLayout otherGyroscopeCalibration;

  /**
   * Plain View, so any view class under this id is accepted and only its absence can make bind
   * fail.
   */
  @NonNull
  public final View otherGyroscopeCalibrationLine;

  private H501mSettingCloudBinding(@NonNull LinearLayout rootView, @NonNull TextView cCalibration,
      @NonNull SeekBar cloudBar, @NonNull TextView cloudDefault, @NonNull TextView cloudSpeek,
      @NonNull TextView cloudStatus, @NonNull TextView cloudVersion,
      @NonNull LinearLayout otherGyroscopeCalibration, @NonNull View otherGyroscopeCalibrationLine) {
    this.rootView = rootView;
    this.cCalibration = cCalibration;
    this.cloudBar = cloudBar;
    this.cloudDefault = cloudDefault;
    this.cloudSpeek = cloudSpeek;
    this.cloudStatus = cloudStatus;
    this.cloudVersion = cloudVersion;
    this.otherGyroscopeCalibration = otherGyroscopeCalibration;
    this.otherGyroscopeCalibrationLine = otherGyroscopeCalibrationLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mSettingCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false and the root is added by hand, so bind receives the layout's
   * own root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static H501mSettingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h501m_setting_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if cloudSpeek is absent, three lookups succeed, the fourth breaks with id set to
   * R.id.cloudSpeek, and the remaining four ids are never searched.
   */
  @NonNull
  public static H501mSettingCloudBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cCalibration;
      TextView cCalibration = ViewBindings.findChildViewById(rootView, id);
      if (cCalibration == null) {
        break missingId;
      }

      id = R.id.cloudBar;
      SeekBar cloudBar = ViewBindings.findChildViewById(rootView, id);
      if (cloudBar == null) {
        break missingId;
      }

      id = R.id.cloudDefault;
      TextView cloudDefault = ViewBindings.findChildViewById(rootView, id);
      if (cloudDefault == null) {
        break missingId;
      }

      id = R.id.cloudSpeek;
      TextView cloudSpeek = ViewBindings.findChildViewById(rootView, id);
      if (cloudSpeek == null) {
        break missingId;
      }

      // Same id names as in H501mSettingAircraftBinding; the search stays below this root, so the
      // view found always lies in this tree.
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

      id = R.id.otherGyroscopeCalibration;
      LinearLayout otherGyroscopeCalibration = ViewBindings.findChildViewById(rootView, id);
      if (otherGyroscopeCalibration == null) {
        break missingId;
      }

      id = R.id.otherGyroscopeCalibrationLine;
      View otherGyroscopeCalibrationLine = ViewBindings.findChildViewById(rootView, id);
      if (otherGyroscopeCalibrationLine == null) {
        break missingId;
      }

      // Cast only after all eight lookups pass; a root of another class throws ClassCastException
      // here instead of the missing-view error.
      return new H501mSettingCloudBinding((LinearLayout) rootView, cCalibration, cloudBar,
          cloudDefault, cloudSpeek, cloudStatus, cloudVersion, otherGyroscopeCalibration,
          otherGyroscopeCalibrationLine);
    }
    // Resolves the failing id to its full resource name so the message names the view rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
