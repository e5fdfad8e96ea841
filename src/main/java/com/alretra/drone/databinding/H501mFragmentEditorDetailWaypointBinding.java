/*
 * Holds typed references to the children of the waypoint detail layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind resolves fifteen required children by ID in a fixed order and calls the
 * private constructor only when every one was found. So any instance has all fields set, and they
 * never change afterwards; getRoot hands back the same root that bind received.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.SeekBarWithText.SeekBarWithText;
import com.alretra.drone.widgets.spinners.SpinnerSelfSelect;

import me.dreamheart.autoscalinglayout.ASRelativeLayout;

public final class H501mFragmentEditorDetailWaypointBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; every public field was found by a lookup beneath this view.
   */
  @NonNull
  private final ASRelativeLayout rootView;

  @NonNull
  public final TextView DistanceValue;

  @NonNull
  public final TextView WaypointIndex;

  @NonNull
  public final TextView WaypointType;

  /**
   * altitudeView, cloudSetRudder, gimbalAngle, waypointDelay and waypointSpeed share the
   * SeekBarWithText type; this class only stores them and adds no value handling.
   */
  @NonNull
  public final SeekBarWithText altitudeView;

  /**
   * Found under the resource ID auto_photo, not autoPhoto, so renaming the ID in the layout needs
   * the matching change in bind.
   */
  @NonNull
  public final TextView autoPhoto;

  @NonNull
  public final ImageView autoPhotoSet;

  @NonNull
  public final RelativeLayout autoPhotoSetRel;

  @NonNull
  public final SeekBarWithText cloudSetRudder;

  @NonNull
  public final SeekBarWithText gimbalAngle;

  @NonNull
  public final TextView alretraFlySpeedText;

  @NonNull
  public final SpinnerSelfSelect spinnerWaypointType;

  /**
   * Typed as plain View, so callers get only the base View API; its resource ID is title_div.
   */
  @NonNull
  public final View titleDiv;

  @NonNull
  public final LinearLayout titleRect;

  @NonNull
  public final SeekBarWithText waypointDelay;

  @NonNull
  public final SeekBarWithText waypointSpeed;

  /**
   * Private, so bind is the only way to create an instance; it stores the references without
   * checking them and relies on bind having rejected every null.
   */
  private H501mFragmentEditorDetailWaypointBinding(@NonNull ASRelativeLayout rootView,
      @NonNull TextView DistanceValue, @NonNull TextView WaypointIndex,
      @NonNull TextView WaypointType, @NonNull SeekBarWithText altitudeView,
      @NonNull TextView autoPhoto, @NonNull ImageView autoPhotoSet,
      @NonNull RelativeLayout autoPhotoSetRel, @NonNull SeekBarWithText cloudSetRudder,
      @NonNull SeekBarWithText gimbalAngle, @NonNull TextView alretraFlySpeedText,
      @NonNull SpinnerSelfSelect spinnerWaypointType, @NonNull View titleDiv,
      @NonNull LinearLayout titleRect, @NonNull SeekBarWithText waypointDelay,
      @NonNull SeekBarWithText waypointSpeed) {
    this.rootView = rootView;
    this.DistanceValue = DistanceValue;
    this.WaypointIndex = WaypointIndex;
    this.WaypointType = WaypointType;
    this.altitudeView = altitudeView;
    this.autoPhoto = autoPhoto;
    this.autoPhotoSet = autoPhotoSet;
    this.autoPhotoSetRel = autoPhotoSetRel;
    this.cloudSetRudder = cloudSetRudder;
    this.gimbalAngle = gimbalAngle;
    this.alretraFlySpeedText = alretraFlySpeedText;
    this.spinnerWaypointType = spinnerWaypointType;
    this.titleDiv = titleDiv;
    this.titleRect = titleRect;
    this.waypointDelay = waypointDelay;
    this.waypointSpeed = waypointSpeed;
  }

  @Override
  @NonNull
  public ASRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mFragmentEditorDetailWaypointBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mFragmentEditorDetailWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the parent only
    // supplies fitting layout params and the add happens next. attachToParent true with a null
    // parent calls addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.h501m_fragment_editor_detail_waypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each inflated tree goes through bind, so a layout missing a required ID fails at once rather
    // than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static H501mFragmentEditorDetailWaypointBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A break jumps past the return to the lines after this block; since the block ends in a
    // return, those lines run only when a lookup came back null.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      // Example: with both auto_photo and gimbalAngle absent, auto_photo is checked fifth and
      // gimbalAngle ninth, so the error names auto_photo.
      id = R.id.DistanceValue;
      TextView DistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (DistanceValue == null) {
        break missingId;
      }

      id = R.id.WaypointIndex;
      TextView WaypointIndex = ViewBindings.findChildViewById(rootView, id);
      if (WaypointIndex == null) {
        break missingId;
      }

      id = R.id.WaypointType;
      TextView WaypointType = ViewBindings.findChildViewById(rootView, id);
      if (WaypointType == null) {
        break missingId;
      }

      id = R.id.altitudeView;
      SeekBarWithText altitudeView = ViewBindings.findChildViewById(rootView, id);
      if (altitudeView == null) {
        break missingId;
      }

      id = R.id.auto_photo;
      TextView autoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (autoPhoto == null) {
        break missingId;
      }

      id = R.id.autoPhotoSet;
      ImageView autoPhotoSet = ViewBindings.findChildViewById(rootView, id);
      if (autoPhotoSet == null) {
        break missingId;
      }

      id = R.id.autoPhotoSetRel;
      RelativeLayout autoPhotoSetRel = ViewBindings.findChildViewById(rootView, id);
      if (autoPhotoSetRel == null) {
        break missingId;
      }

      id = R.id.cloudSetRudder;
      SeekBarWithText cloudSetRudder = ViewBindings.findChildViewById(rootView, id);
      if (cloudSetRudder == null) {
        break missingId;
      }

      id = R.id.gimbalAngle;
      SeekBarWithText gimbalAngle = ViewBindings.findChildViewById(rootView, id);
      if (gimbalAngle == null) {
        break missingId;
      }

      id = R.id.alretraFlySpeedText;
      TextView alretraFlySpeedText = ViewBindings.findChildViewById(rootView, id);
      if (alretraFlySpeedText == null) {
        break missingId;
      }

      id = R.id.spinnerWaypointType;
      SpinnerSelfSelect spinnerWaypointType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWaypointType == null) {
        break missingId;
      }

      id = R.id.title_div;
      View titleDiv = ViewBindings.findChildViewById(rootView, id);
      if (titleDiv == null) {
        break missingId;
      }

      id = R.id.title_rect;
      LinearLayout titleRect = ViewBindings.findChildViewById(rootView, id);
      if (titleRect == null) {
        break missingId;
      }

      id = R.id.waypointDelay;
      SeekBarWithText waypointDelay = ViewBindings.findChildViewById(rootView, id);
      if (waypointDelay == null) {
        break missingId;
      }

      id = R.id.waypointSpeed;
      SeekBarWithText waypointSpeed = ViewBindings.findChildViewById(rootView, id);
      if (waypointSpeed == null) {
        break missingId;
      }

      // The cast needs the root to be an ASRelativeLayout; any other root type throws
      // ClassCastException even when all fifteen children exist.
      return new H501mFragmentEditorDetailWaypointBinding((ASRelativeLayout) rootView,
          DistanceValue, WaypointIndex, WaypointType, altitudeView, autoPhoto, autoPhotoSet,
          autoPhotoSetRel, cloudSetRudder, gimbalAngle, alretraFlySpeedText, spinnerWaypointType,
          titleDiv, titleRect, waypointDelay, waypointSpeed);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, for
    // example one ending in id/title_rect.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
