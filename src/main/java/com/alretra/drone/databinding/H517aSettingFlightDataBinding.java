/*
 * Binds the h517a_setting_flight_data layout: a LinearLayout root, two TextViews and six EditText
 * views, each kept in a final field. inflate builds the tree and passes its root to bind. bind
 * looks up the eight IDs in order, stops at the first absent one and throws with its resource
 * name. Only when all are found does it call the private constructor.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H517aSettingFlightDataBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to LinearLayout, so a different root type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultWayPointHeightArea;

  @NonNull
  public final TextView maxWayPointHeightArea;

  @NonNull
  public final EditText settingDefaultHeight;

  @NonNull
  public final EditText settingMaxHeight;

  @NonNull
  public final EditText settingMaxRadius;

  @NonNull
  public final EditText settingWappointMaxHeight;

  @NonNull
  public final EditText settingWaypointDefaultStayTime;

  @NonNull
  public final EditText settingWaypointStayTime;

  /**
   * Private, so only bind creates instances. The six EditText parameters sit next to each other,
   * so a swapped argument compiles but binds the wrong field.
   */
  private H517aSettingFlightDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultWayPointHeightArea, @NonNull TextView maxWayPointHeightArea,
      @NonNull EditText settingDefaultHeight, @NonNull EditText settingMaxHeight,
      @NonNull EditText settingMaxRadius, @NonNull EditText settingWappointMaxHeight,
      @NonNull EditText settingWaypointDefaultStayTime, @NonNull EditText settingWaypointStayTime) {
    this.rootView = rootView;
    this.defaultWayPointHeightArea = defaultWayPointHeightArea;
    this.maxWayPointHeightArea = maxWayPointHeightArea;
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
  public static H517aSettingFlightDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingFlightDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false because inflating with true would return the parent instead of the layout root
    // needed by bind. Attaching, when asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.h517a_setting_flight_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517aSettingFlightDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so the break leaves it naming the missing view. For example,
    // if settingMaxRadius is absent, the first four IDs are found, id becomes
    // R.id.settingMaxRadius, and the last three IDs are never searched.
    missingId: {
      id = R.id.defaultWayPointHeightArea;
      TextView defaultWayPointHeightArea = ViewBindings.findChildViewById(rootView, id);
      if (defaultWayPointHeightArea == null) {
        break missingId;
      }

      id = R.id.maxWayPointHeightArea;
      TextView maxWayPointHeightArea = ViewBindings.findChildViewById(rootView, id);
      if (maxWayPointHeightArea == null) {
        break missingId;
      }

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

      // Reached only when all eight views were found.
      return new H517aSettingFlightDataBinding((LinearLayout) rootView,
          defaultWayPointHeightArea, maxWayPointHeightArea, settingDefaultHeight, settingMaxHeight,
          settingMaxRadius, settingWappointMaxHeight, settingWaypointDefaultStayTime,
          settingWaypointStayTime);
    }
    // Turns the failing integer ID into its full resource name so the exception message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
