/*
 * Binds the thirteen views of the dialog_waypoint_history_params layout to typed final fields,
 * with an ASRelativeLayout from the autoscaling layout library as the root. Both inflate overloads
 * create the tree from that layout and pass its root to bind, which searches for each child by ID
 * in field order and stops at the first one absent. Only a complete set of lookups yields a
 * binding; otherwise bind throws with the name of the missing ID. Callers read the views directly
 * through the public fields and the root through getRoot.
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

import me.dreamheart.autoscalinglayout.ASRelativeLayout;

public final class DialogWaypointHistoryParamsBinding implements ViewBinding {
  /**
   * getRoot returns this with the narrower ASRelativeLayout type, so callers can use that class's
   * methods without casting.
   */
  @NonNull
  private final ASRelativeLayout rootView;

  /**
   * The capitalised field names follow the IDs DistanceValue, WaypointIndex and WaypointType
   * exactly as they are declared.
   */
  @NonNull
  public final TextView DistanceValue;

  @NonNull
  public final TextView WaypointIndex;

  @NonNull
  public final TextView WaypointType;

  /**
   * Three fields, altitudeView, cloudSetRudder and gimbalAngle, share the SeekBarWithText type;
   * bind requires each of the three IDs to resolve to that class.
   */
  @NonNull
  public final SeekBarWithText altitudeView;

  @NonNull
  public final TextView autoPhoto;

  @NonNull
  public final ImageView autoPhotoSet;

  @NonNull
  public final RelativeLayout autoPhotoSetRel;

  @NonNull
  public final SeekBarWithText cloudSetRudder;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final SeekBarWithText gimbalAngle;

  /**
   * space and titleDiv are held as plain View, so bind accepts any view type under those IDs and
   * only checks that they exist.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View titleDiv;

  @NonNull
  public final LinearLayout titleRect;

  private DialogWaypointHistoryParamsBinding(@NonNull ASRelativeLayout rootView,
      @NonNull TextView DistanceValue, @NonNull TextView WaypointIndex,
      @NonNull TextView WaypointType, @NonNull SeekBarWithText altitudeView,
      @NonNull TextView autoPhoto, @NonNull ImageView autoPhotoSet,
      @NonNull RelativeLayout autoPhotoSetRel, @NonNull SeekBarWithText cloudSetRudder,
      @NonNull TextView deleteBtn, @NonNull SeekBarWithText gimbalAngle, @NonNull View space,
      @NonNull View titleDiv, @NonNull LinearLayout titleRect) {
    this.rootView = rootView;
    this.DistanceValue = DistanceValue;
    this.WaypointIndex = WaypointIndex;
    this.WaypointType = WaypointType;
    this.altitudeView = altitudeView;
    this.autoPhoto = autoPhoto;
    this.autoPhotoSet = autoPhotoSet;
    this.autoPhotoSetRel = autoPhotoSetRel;
    this.cloudSetRudder = cloudSetRudder;
    this.deleteBtn = deleteBtn;
    this.gimbalAngle = gimbalAngle;
    this.space = space;
    this.titleDiv = titleDiv;
    this.titleRect = titleRect;
  }

  @Override
  @NonNull
  public ASRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaypointHistoryParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaypointHistoryParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root without attaching it; with attachToParent
    // true and a null parent, the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_waypoint_history_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaypointHistoryParamsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that was not found;
    // if deleteBtn is missing, for instance, the exception reports deleteBtn even though the eight
    // views checked before it exist.
    missingId: {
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

      // IDs written with underscores, auto_photo, title_div and title_rect, map to the camel-case
      // fields autoPhoto, titleDiv and titleRect.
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

      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.gimbalAngle;
      SeekBarWithText gimbalAngle = ViewBindings.findChildViewById(rootView, id);
      if (gimbalAngle == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // Runs only after all thirteen lookups succeeded; a root that is not an ASRelativeLayout
      // fails this cast with a ClassCastException rather than the missing-view message.
      return new DialogWaypointHistoryParamsBinding((ASRelativeLayout) rootView, DistanceValue,
          WaypointIndex, WaypointType, altitudeView, autoPhoto, autoPhotoSet, autoPhotoSetRel,
          cloudSetRudder, deleteBtn, gimbalAngle, space, titleDiv, titleRect);
    }
    // Converts the integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
