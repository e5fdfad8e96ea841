/*
 * Binds the h117a_option_head_data_fragment layout, whose root is a PercentLinearLayout, to
 * thirty-one public fields. alretraPitch, alretraRoll, alretraYaw, the four alretraRocker text
 * views, HNAValue, HSNAValue, VSNAValue and attitudeTestLay each have a twin bound from an id
 * ending in _hide. The rest are two LatLon text views and several container layouts. inflate
 * creates the tree and hands it to bind, which resolves thirty child ids one by one and reuses the
 * root itself as headDataView. bind then either constructs the binding or throws, naming the first
 * missing id. Because headDataView and getRoot return the same object, changes made through either
 * apply to the whole tree.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class H117aOptionHeadDataFragmentBinding implements ViewBinding {
  /**
   * This is the root of the tree. It is also handed to the constructor a second time as
   * headDataView, so both fields refer to one view.
   */
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final TextView HNAValue;

  /**
   * HNAValueHide, HSNAValueHide and VSNAValueHide are typed AppCompatTextView while their partners
   * are TextView. The generic lookup casts on assignment, so a view under those ids that is not an
   * AppCompatTextView makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView HNAValueHide;

  @NonNull
  public final TextView HSNAValue;

  @NonNull
  public final AppCompatTextView HSNAValueHide;

  @NonNull
  public final PercentLinearLayout LatLonLayhit;

  @NonNull
  public final PercentLinearLayout LatLonshowLay;

  @NonNull
  public final TextView VSNAValue;

  @NonNull
  public final AppCompatTextView VSNAValueHide;

  /**
   * attitudeTestLay and its Hide twin are looked up as LinearLayout, not as the percent-based
   * layout used by LatLonLayhit and LatLonshowLay.
   */
  @NonNull
  public final LinearLayout attitudeTestLay;

  @NonNull
  public final LinearLayout attitudeTestLayHide;

  /**
   * Not searched for by id: bind fills it with the root view, so it can never appear in the
   * missing-view message.
   */
  @NonNull
  public final PercentLinearLayout headDataView;

  @NonNull
  public final TextView alretraPitch;

  /**
   * Each _hide id maps to a field ending in Hide, for example R.id.alretraPitch_hide to
   * alretraPitchHide. Because the ids differ, the two fields of a pair hold separate views.
   */
  @NonNull
  public final TextView alretraPitchHide;

  @NonNull
  public final TextView alretraRockerAileron;

  @NonNull
  public final TextView alretraRockerAileronHide;

  @NonNull
  public final TextView alretraRockerElevator;

  @NonNull
  public final TextView alretraRockerElevatorHide;

  @NonNull
  public final TextView alretraRockerRudder;

  @NonNull
  public final TextView alretraRockerRudderHide;

  @NonNull
  public final TextView alretraRockerThrottle;

  @NonNull
  public final TextView alretraRockerThrottleHide;

  @NonNull
  public final TextView alretraRoll;

  @NonNull
  public final TextView alretraRollHide;

  /**
   * alretraTopAirLatLon and alretraTopRockerLatLon have no _hide twins, unlike the pitch, roll,
   * yaw and rocker fields around them.
   */
  @NonNull
  public final TextView alretraTopAirLatLon;

  @NonNull
  public final TextView alretraTopRockerLatLon;

  @NonNull
  public final TextView alretraYaw;

  @NonNull
  public final TextView alretraYawHide;

  @NonNull
  public final LinearLayout pichLay;

  @NonNull
  public final PercentLinearLayout rockLay;

  /**
   * rockLayHite is found under R.id.rockLayHite, with no underscore, unlike the ids that end in
   * _hide.
   */
  @NonNull
  public final PercentLinearLayout rockLayHite;

  @NonNull
  public final LinearLayout rollLay;

  /**
   * Private; bind is its only caller and passes the root twice, as rootView and as headDataView.
   */
  private H117aOptionHeadDataFragmentBinding(@NonNull PercentLinearLayout rootView,
      @NonNull TextView HNAValue, @NonNull AppCompatTextView HNAValueHide,
      @NonNull TextView HSNAValue, @NonNull AppCompatTextView HSNAValueHide,
      @NonNull PercentLinearLayout LatLonLayhit, @NonNull PercentLinearLayout LatLonshowLay,
      @NonNull TextView VSNAValue, @NonNull AppCompatTextView VSNAValueHide,
      @NonNull LinearLayout attitudeTestLay, @NonNull LinearLayout attitudeTestLayHide,
      @NonNull PercentLinearLayout headDataView, @NonNull TextView alretraPitch,
      @NonNull TextView alretraPitchHide, @NonNull TextView alretraRockerAileron,
      @NonNull TextView alretraRockerAileronHide, @NonNull TextView alretraRockerElevator,
      @NonNull TextView alretraRockerElevatorHide, @NonNull TextView alretraRockerRudder,
      @NonNull TextView alretraRockerRudderHide, @NonNull TextView alretraRockerThrottle,
      @NonNull TextView alretraRockerThrottleHide, @NonNull TextView alretraRoll,
      @NonNull TextView alretraRollHide, @NonNull TextView alretraTopAirLatLon,
      @NonNull TextView alretraTopRockerLatLon, @NonNull TextView alretraYaw,
      @NonNull TextView alretraYawHide, @NonNull LinearLayout pichLay,
      @NonNull PercentLinearLayout rockLay, @NonNull PercentLinearLayout rockLayHite,
      @NonNull LinearLayout rollLay) {
    this.rootView = rootView;
    this.HNAValue = HNAValue;
    this.HNAValueHide = HNAValueHide;
    this.HSNAValue = HSNAValue;
    this.HSNAValueHide = HSNAValueHide;
    this.LatLonLayhit = LatLonLayhit;
    this.LatLonshowLay = LatLonshowLay;
    this.VSNAValue = VSNAValue;
    this.VSNAValueHide = VSNAValueHide;
    this.attitudeTestLay = attitudeTestLay;
    this.attitudeTestLayHide = attitudeTestLayHide;
    this.headDataView = headDataView;
    this.alretraPitch = alretraPitch;
    this.alretraPitchHide = alretraPitchHide;
    this.alretraRockerAileron = alretraRockerAileron;
    this.alretraRockerAileronHide = alretraRockerAileronHide;
    this.alretraRockerElevator = alretraRockerElevator;
    this.alretraRockerElevatorHide = alretraRockerElevatorHide;
    this.alretraRockerRudder = alretraRockerRudder;
    this.alretraRockerRudderHide = alretraRockerRudderHide;
    this.alretraRockerThrottle = alretraRockerThrottle;
    this.alretraRockerThrottleHide = alretraRockerThrottleHide;
    this.alretraRoll = alretraRoll;
    this.alretraRollHide = alretraRollHide;
    this.alretraTopAirLatLon = alretraTopAirLatLon;
    this.alretraTopRockerLatLon = alretraTopRockerLatLon;
    this.alretraYaw = alretraYaw;
    this.alretraYawHide = alretraYawHide;
    this.pichLay = pichLay;
    this.rockLay = rockLay;
    this.rockLayHite = rockLayHite;
    this.rollLay = rollLay;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent.
   */
  @NonNull
  public static H117aOptionHeadDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false, so parent supplies layout params only. addView then attaches the
   * view, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static H117aOptionHeadDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h117a_option_head_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a PercentLinearLayout, because the success path casts it twice.
   */
  @NonNull
  public static H117aOptionHeadDataFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups run in field order, so when several views are absent, the message names only the
    // earliest one checked, for example HNAValue before alretraYaw.
    missingId: {
      id = R.id.HNAValue;
      TextView HNAValue = ViewBindings.findChildViewById(rootView, id);
      if (HNAValue == null) {
        break missingId;
      }

      id = R.id.HNAValue_hide;
      AppCompatTextView HNAValueHide = ViewBindings.findChildViewById(rootView, id);
      if (HNAValueHide == null) {
        break missingId;
      }

      id = R.id.HSNAValue;
      TextView HSNAValue = ViewBindings.findChildViewById(rootView, id);
      if (HSNAValue == null) {
        break missingId;
      }

      id = R.id.HSNAValue_hide;
      AppCompatTextView HSNAValueHide = ViewBindings.findChildViewById(rootView, id);
      if (HSNAValueHide == null) {
        break missingId;
      }

      id = R.id.LatLonLayhit;
      PercentLinearLayout LatLonLayhit = ViewBindings.findChildViewById(rootView, id);
      if (LatLonLayhit == null) {
        break missingId;
      }

      id = R.id.LatLonshowLay;
      PercentLinearLayout LatLonshowLay = ViewBindings.findChildViewById(rootView, id);
      if (LatLonshowLay == null) {
        break missingId;
      }

      id = R.id.VSNAValue;
      TextView VSNAValue = ViewBindings.findChildViewById(rootView, id);
      if (VSNAValue == null) {
        break missingId;
      }

      id = R.id.VSNAValue_hide;
      AppCompatTextView VSNAValueHide = ViewBindings.findChildViewById(rootView, id);
      if (VSNAValueHide == null) {
        break missingId;
      }

      id = R.id.attitudeTestLay;
      LinearLayout attitudeTestLay = ViewBindings.findChildViewById(rootView, id);
      if (attitudeTestLay == null) {
        break missingId;
      }

      id = R.id.attitudeTestLay_hide;
      LinearLayout attitudeTestLayHide = ViewBindings.findChildViewById(rootView, id);
      if (attitudeTestLayHide == null) {
        break missingId;
      }

      // This cast runs after the first ten lookups. A root of another class with HNAValue missing
      // therefore gives the NullPointerException, while one with all ten present throws
      // ClassCastException here instead.
      PercentLinearLayout headDataView = (PercentLinearLayout) rootView;

      // Lookups continue on rootView rather than headDataView; both are the same object, so either
      // would search the same subtree.
      id = R.id.alretraPitch;
      TextView alretraPitch = ViewBindings.findChildViewById(rootView, id);
      if (alretraPitch == null) {
        break missingId;
      }

      id = R.id.alretraPitch_hide;
      TextView alretraPitchHide = ViewBindings.findChildViewById(rootView, id);
      if (alretraPitchHide == null) {
        break missingId;
      }

      id = R.id.alretraRockerAileron;
      TextView alretraRockerAileron = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerAileron == null) {
        break missingId;
      }

      id = R.id.alretraRockerAileron_hide;
      TextView alretraRockerAileronHide = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerAileronHide == null) {
        break missingId;
      }

      id = R.id.alretraRockerElevator;
      TextView alretraRockerElevator = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerElevator == null) {
        break missingId;
      }

      id = R.id.alretraRockerElevator_hide;
      TextView alretraRockerElevatorHide = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerElevatorHide == null) {
        break missingId;
      }

      id = R.id.alretraRockerRudder;
      TextView alretraRockerRudder = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerRudder == null) {
        break missingId;
      }

      id = R.id.alretraRockerRudder_hide;
      TextView alretraRockerRudderHide = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerRudderHide == null) {
        break missingId;
      }

      id = R.id.alretraRockerThrottle;
      TextView alretraRockerThrottle = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerThrottle == null) {
        break missingId;
      }

      id = R.id.alretraRockerThrottle_hide;
      TextView alretraRockerThrottleHide = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerThrottleHide == null) {
        break missingId;
      }

      id = R.id.alretraRoll;
      TextView alretraRoll = ViewBindings.findChildViewById(rootView, id);
      if (alretraRoll == null) {
        break missingId;
      }

      id = R.id.alretraRoll_hide;
      TextView alretraRollHide = ViewBindings.findChildViewById(rootView, id);
      if (alretraRollHide == null) {
        break missingId;
      }

      id = R.id.alretraTopAirLatLon;
      TextView alretraTopAirLatLon = ViewBindings.findChildViewById(rootView, id);
      if (alretraTopAirLatLon == null) {
        break missingId;
      }

      id = R.id.alretraTopRockerLatLon;
      TextView alretraTopRockerLatLon = ViewBindings.findChildViewById(rootView, id);
      if (alretraTopRockerLatLon == null) {
        break missingId;
      }

      id = R.id.alretraYaw;
      TextView alretraYaw = ViewBindings.findChildViewById(rootView, id);
      if (alretraYaw == null) {
        break missingId;
      }

      id = R.id.alretraYaw_hide;
      TextView alretraYawHide = ViewBindings.findChildViewById(rootView, id);
      if (alretraYawHide == null) {
        break missingId;
      }

      // pichLay, rockLay, rockLayHite and rollLay are the last four lookups; the constructor is
      // reached only when all of them pass.
      id = R.id.pichLay;
      LinearLayout pichLay = ViewBindings.findChildViewById(rootView, id);
      if (pichLay == null) {
        break missingId;
      }

      id = R.id.rockLay;
      PercentLinearLayout rockLay = ViewBindings.findChildViewById(rootView, id);
      if (rockLay == null) {
        break missingId;
      }

      id = R.id.rockLayHite;
      PercentLinearLayout rockLayHite = ViewBindings.findChildViewById(rootView, id);
      if (rockLayHite == null) {
        break missingId;
      }

      id = R.id.rollLay;
      LinearLayout rollLay = ViewBindings.findChildViewById(rootView, id);
      if (rollLay == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded when
      // headDataView was assigned.
      return new H117aOptionHeadDataFragmentBinding((PercentLinearLayout) rootView, HNAValue,
          HNAValueHide, HSNAValue, HSNAValueHide, LatLonLayhit, LatLonshowLay, VSNAValue,
          VSNAValueHide, attitudeTestLay, attitudeTestLayHide, headDataView, alretraPitch,
          alretraPitchHide, alretraRockerAileron, alretraRockerAileronHide, alretraRockerElevator,
          alretraRockerElevatorHide, alretraRockerRudder, alretraRockerRudderHide,
          alretraRockerThrottle, alretraRockerThrottleHide, alretraRoll, alretraRollHide,
          alretraTopAirLatLon, alretraTopRockerLatLon, alretraYaw, alretraYawHide, pichLay, rockLay,
          rockLayHite, rollLay);
    }
    // getResourceName turns the failing numeric id into its package-qualified resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
