/*
 * Binds the GPS test settings layout, holding one LinearLayout and two EditText children found by
 * id under a LinearLayout root. Both inflate overloads end in bind, which checks checkGPS,
 * currentAccuracy and gpsTestTimeout in that order. If one is missing, bind throws a
 * NullPointerException naming the first absent id, and no instance is created.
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

public final class H501mSettingGpsTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as a LinearLayout. findChildViewById is generic, so a view of another class under this
   * id would fail with ClassCastException at the assignment in bind, rather than coming back as
   * null.
   */
  @NonNull
  public final LinearLayout checkGPS;

  @NonNull
  public final EditText currentAccuracy;

  @NonNull
  public final EditText gpsTestTimeout;

  /**
   * Private, so every instance comes from bind with all three children already found.
   */
  private H501mSettingGpsTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkGPS, @NonNull EditText currentAccuracy,
      @NonNull EditText gpsTestTimeout) {
    this.rootView = rootView;
    this.checkGPS = checkGPS;
    this.currentAccuracy = currentAccuracy;
    this.gpsTestTimeout = gpsTestTimeout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mSettingGpsTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mSettingGpsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout parameters still apply; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.h501m_setting_gps_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mSettingGpsTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id before the lookup lets the code after the labeled block report whichever view
      // was missing. Lookups after the failed one never run.
      id = R.id.checkGPS;
      LinearLayout checkGPS = ViewBindings.findChildViewById(rootView, id);
      if (checkGPS == null) {
        break missingId;
      }

      id = R.id.currentAccuracy;
      EditText currentAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (currentAccuracy == null) {
        break missingId;
      }

      id = R.id.gpsTestTimeout;
      EditText gpsTestTimeout = ViewBindings.findChildViewById(rootView, id);
      if (gpsTestTimeout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all three lookups succeed.
      return new H501mSettingGpsTestBinding((LinearLayout) rootView, checkGPS, currentAccuracy,
          gpsTestTimeout);
    }
    // getResourceName gives the package:id/entry form of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
