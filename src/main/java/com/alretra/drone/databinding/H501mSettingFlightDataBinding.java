/*
 * Wraps the inflated flight-data settings layout and keeps typed references to its six EditText
 * children, so callers can read and write them without repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by id, one after another,
 * and creates an instance only when all six are present. The first id that cannot be found stops
 * the search, and the NullPointerException thrown names that id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mSettingFlightDataBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot; bind casts whatever view it
   * receives to LinearLayout and stores it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText settingDefaultHeight;

  @NonNull
  public final EditText settingMaxHeight;

  @NonNull
  public final EditText settingMaxRadius;

  /**
   * The field keeps the Wappoint spelling of R.id.settingWappointMaxHeight. Renaming the field
   * alone does not change the id that bind looks up.
   */
  @NonNull
  public final EditText settingWappointMaxHeight;

  @NonNull
  public final EditText settingWaypointDefaultStayTime;

  @NonNull
  public final EditText settingWaypointStayTime;

  /**
   * Private, so bind is the only way to get an instance; bind reaches this call only after every
   * lookup returned a view, so no field is ever null.
   */
  private H501mSettingFlightDataBinding(@NonNull LinearLayout rootView,
      @NonNull EditText settingDefaultHeight, @NonNull EditText settingMaxHeight,
      @NonNull EditText settingMaxRadius, @NonNull EditText settingWappointMaxHeight,
      @NonNull EditText settingWaypointDefaultStayTime,
      @NonNull EditText settingWaypointStayTime) {
    this.rootView = rootView;
    this.settingDefaultHeight = settingDefaultHeight;
    this.settingMaxHeight = settingMaxHeight;
    this.settingMaxRadius = settingMaxRadius;
    this.settingWappointMaxHeight = settingWappointMaxHeight;
    this.settingWaypointDefaultStayTime = settingWaypointDefaultStayTime;
    this.settingWaypointStayTime = settingWaypointStayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mSettingFlightDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mSettingFlightDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so a parent can still supply layout parameters, then
    // attaches by hand below; a true attachToParent therefore needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.h501m_setting_flight_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mSettingFlightDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the missing view's id.
      // For example, if only settingMaxHeight is absent, the block exits at the second check with
      // id equal to R.id.settingMaxHeight.
      id = R.id.settingDefaultHeight;
      EditText settingDefaultHeight = ViewBindings.findChildViewById(rootView, id);
      if (settingDefaultHeight == null) {
        break missingId;
      }

      id = R.id.settingMaxHeight;
      EditText settingMaxHeight = ViewBindings.findChildViewById(rootView, id);
      if (settingMaxHeight == null) {
        break missingId;
      }

      id = R.id.settingMaxRadius;
      EditText settingMaxRadius = ViewBindings.findChildViewById(rootView, id);
      if (settingMaxRadius == null) {
        break missingId;
      }

      id = R.id.settingWappointMaxHeight;
      EditText settingWappointMaxHeight = ViewBindings.findChildViewById(rootView, id);
      if (settingWappointMaxHeight == null) {
        break missingId;
      }

      id = R.id.settingWaypointDefaultStayTime;
      EditText settingWaypointDefaultStayTime = ViewBindings.findChildViewById(rootView, id);
      if (settingWaypointDefaultStayTime == null) {
        break missingId;
      }

      id = R.id.settingWaypointStayTime;
      EditText settingWaypointStayTime = ViewBindings.findChildViewById(rootView, id);
      if (settingWaypointStayTime == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // LinearLayout fails with ClassCastException, not with the missing-id message.
      return new H501mSettingFlightDataBinding((LinearLayout) rootView, settingDefaultHeight,
          settingMaxHeight, settingMaxRadius, settingWappointMaxHeight,
          settingWaypointDefaultStayTime, settingWaypointStayTime);
    }
    // Turns the last id tried into its full resource name, in the form package:id/entry, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
