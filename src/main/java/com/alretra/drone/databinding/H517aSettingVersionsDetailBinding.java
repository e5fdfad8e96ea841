/*
 * Gives typed access to the views of the h517a_setting_versions_detail layout through one binding
 * object. inflate creates the view tree and forwards its root to bind. bind looks up twenty child
 * ids one after another and builds the binding only when all are found; otherwise it throws,
 * naming the first absent id. Ids such as fkV and tcVersionLay are the same R.id constants used by
 * H517aSettingVersionsBinding. This binding only ever searches its own tree.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Fields are fixed when bind runs. Views later swapped in the tree need a new bind call.
 */
public final class H517aSettingVersionsDetailBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout airVersionLay;

  @NonNull
  public final ScrollView aircraftScrollView;

  @NonNull
  public final TextView fkV;

  @NonNull
  public final RelativeLayout hubsnaAirVersion;

  @NonNull
  public final TextView planZJV;

  @NonNull
  public final TextView pw1002V;

  @NonNull
  public final RelativeLayout pw1002VersionLay;

  @NonNull
  public final RelativeLayout pwLay;

  @NonNull
  public final TextView remoteRW1002V;

  @NonNull
  public final RelativeLayout remoteRW1002VLay;

  @NonNull
  public final TextView remoteSTV;

  @NonNull
  public final TextView remoteSWIFIV;

  /**
   * remoteVersionLay and airVersionLay are LinearLayout, while the other containers are
   * RelativeLayout. Each layout element must match its field's class or a subclass, or bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final LinearLayout remoteVersionLay;

  @NonNull
  public final TextView tcV;

  @NonNull
  public final RelativeLayout tcVersionLay;

  @NonNull
  public final TextView tofV;

  @NonNull
  public final RelativeLayout tofVersionLay;

  @NonNull
  public final RelativeLayout ykqVersionLay;

  @NonNull
  public final TextView ytVersion;

  @NonNull
  public final RelativeLayout ytVersionLay;

  /**
   * The constructor is private, so instances come only from bind once all twenty lookups succeed.
   * Parameters take the views in lookup order.
   */
  private H517aSettingVersionsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout airVersionLay, @NonNull ScrollView aircraftScrollView,
      @NonNull TextView fkV, @NonNull RelativeLayout hubsnaAirVersion, @NonNull TextView planZJV,
      @NonNull TextView pw1002V, @NonNull RelativeLayout pw1002VersionLay,
      @NonNull RelativeLayout pwLay, @NonNull TextView remoteRW1002V,
      @NonNull RelativeLayout remoteRW1002VLay, @NonNull TextView remoteSTV,
      @NonNull TextView remoteSWIFIV, @NonNull LinearLayout remoteVersionLay, @NonNull TextView tcV,
      @NonNull RelativeLayout tcVersionLay, @NonNull TextView tofV,
      @NonNull RelativeLayout tofVersionLay, @NonNull RelativeLayout ykqVersionLay,
      @NonNull TextView ytVersion, @NonNull RelativeLayout ytVersionLay) {
    this.rootView = rootView;
    this.airVersionLay = airVersionLay;
    this.aircraftScrollView = aircraftScrollView;
    this.fkV = fkV;
    this.hubsnaAirVersion = hubsnaAirVersion;
    this.planZJV = planZJV;
    this.pw1002V = pw1002V;
    this.pw1002VersionLay = pw1002VersionLay;
    this.pwLay = pwLay;
    this.remoteRW1002V = remoteRW1002V;
    this.remoteRW1002VLay = remoteRW1002VLay;
    this.remoteSTV = remoteSTV;
    this.remoteSWIFIV = remoteSWIFIV;
    this.remoteVersionLay = remoteVersionLay;
    this.tcV = tcV;
    this.tcVersionLay = tcVersionLay;
    this.tofV = tofV;
    this.tofVersionLay = tofVersionLay;
    this.ykqVersionLay = ykqVersionLay;
    this.ytVersion = ytVersion;
    this.ytVersionLay = ytVersionLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aSettingVersionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience overload passes no parent and no attach, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingVersionsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root. The optional
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.h517a_setting_versions_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517aSettingVersionsDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Each lookup assigns id before searching, so a break always leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.airVersionLay;
      LinearLayout airVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (airVersionLay == null) {
        break missingId;
      }

      id = R.id.aircraftScrollView;
      ScrollView aircraftScrollView = ViewBindings.findChildViewById(rootView, id);
      if (aircraftScrollView == null) {
        break missingId;
      }

      id = R.id.fkV;
      TextView fkV = ViewBindings.findChildViewById(rootView, id);
      if (fkV == null) {
        break missingId;
      }

      id = R.id.hubsnaAirVersion;
      RelativeLayout hubsnaAirVersion = ViewBindings.findChildViewById(rootView, id);
      if (hubsnaAirVersion == null) {
        break missingId;
      }

      id = R.id.planZJV;
      TextView planZJV = ViewBindings.findChildViewById(rootView, id);
      if (planZJV == null) {
        break missingId;
      }

      id = R.id.pw1002V;
      TextView pw1002V = ViewBindings.findChildViewById(rootView, id);
      if (pw1002V == null) {
        break missingId;
      }

      id = R.id.pw1002VersionLay;
      RelativeLayout pw1002VersionLay = ViewBindings.findChildViewById(rootView, id);
      if (pw1002VersionLay == null) {
        break missingId;
      }

      id = R.id.pwLay;
      RelativeLayout pwLay = ViewBindings.findChildViewById(rootView, id);
      if (pwLay == null) {
        break missingId;
      }

      id = R.id.remoteRW1002V;
      TextView remoteRW1002V = ViewBindings.findChildViewById(rootView, id);
      if (remoteRW1002V == null) {
        break missingId;
      }

      id = R.id.remoteRW1002VLay;
      RelativeLayout remoteRW1002VLay = ViewBindings.findChildViewById(rootView, id);
      if (remoteRW1002VLay == null) {
        break missingId;
      }

      id = R.id.remoteSTV;
      TextView remoteSTV = ViewBindings.findChildViewById(rootView, id);
      if (remoteSTV == null) {
        break missingId;
      }

      id = R.id.remoteSWIFIV;
      TextView remoteSWIFIV = ViewBindings.findChildViewById(rootView, id);
      if (remoteSWIFIV == null) {
        break missingId;
      }

      id = R.id.remoteVersionLay;
      LinearLayout remoteVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (remoteVersionLay == null) {
        break missingId;
      }

      id = R.id.tcV;
      TextView tcV = ViewBindings.findChildViewById(rootView, id);
      if (tcV == null) {
        break missingId;
      }

      id = R.id.tcVersionLay;
      RelativeLayout tcVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (tcVersionLay == null) {
        break missingId;
      }

      id = R.id.tofV;
      TextView tofV = ViewBindings.findChildViewById(rootView, id);
      if (tofV == null) {
        break missingId;
      }

      id = R.id.tofVersionLay;
      RelativeLayout tofVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (tofVersionLay == null) {
        break missingId;
      }

      id = R.id.ykqVersionLay;
      RelativeLayout ykqVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (ykqVersionLay == null) {
        break missingId;
      }

      id = R.id.ytVersion;
      TextView ytVersion = ViewBindings.findChildViewById(rootView, id);
      if (ytVersion == null) {
        break missingId;
      }

      id = R.id.ytVersionLay;
      RelativeLayout ytVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (ytVersionLay == null) {
        break missingId;
      }

      // The root given to bind must be a RelativeLayout. A different root type holding all twenty
      // ids still fails here with ClassCastException.
      return new H517aSettingVersionsDetailBinding((RelativeLayout) rootView, airVersionLay,
          aircraftScrollView, fkV, hubsnaAirVersion, planZJV, pw1002V, pw1002VersionLay, pwLay,
          remoteRW1002V, remoteRW1002VLay, remoteSTV, remoteSWIFIV, remoteVersionLay, tcV,
          tcVersionLay, tofV, tofVersionLay, ykqVersionLay, ytVersion, ytVersionLay);
    }
    // Example: if pw1002VersionLay is found but pwLay is not, id holds R.id.pwLay. The exception
    // reads "Missing required view with ID: " plus a name of the form package:id/pwLay. Any later
    // absent views such as tofV go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
