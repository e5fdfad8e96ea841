/*
 * Gives typed access to the views of the h517a_setting_versions layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind resolves twenty-two
 * child ids in a fixed order and calls the private constructor only when every one is found;
 * otherwise it throws, naming the first absent id. Several fields (aircraftScrollView, fkV,
 * hubsnaAirVersion, tcV, tcVersionLay) share R.id constants with
 * H517aSettingVersionsDetailBinding. Each bind searches only the tree it is given, so each binding
 * holds views from its own tree alone.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * A binding reflects the tree only as it was at bind time. Its references are final and are never
 * refreshed.
 */
public final class H517aSettingVersionsBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout. No id lookup is made for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView aircraftScrollView;

  /**
   * findChildViewById is generic, so assigning to an AppCompatTextView field casts the result.
   * Each such id must be an AppCompatTextView or subclass in the layout, or bind fails with
   * ClassCastException rather than the missing-view message. fkV, otherVersion and tcV are
   * declared as TextView and accept any TextView subclass.
   */
  @NonNull
  public final AppCompatTextView batUpdate;

  @NonNull
  public final AppCompatTextView batVText;

  @NonNull
  public final RelativeLayout batVersionLay;

  @NonNull
  public final View batVersionLine;

  @NonNull
  public final AppCompatTextView batVersionText;

  @NonNull
  public final AppCompatTextView droneUpdate;

  @NonNull
  public final TextView fkV;

  /**
   * hubsnaAirVersion and hubsnaAirVersionH117M are separate ids. Both must be present even if only
   * one is shown at a time.
   */
  @NonNull
  public final RelativeLayout hubsnaAirVersion;

  @NonNull
  public final RelativeLayout hubsnaAirVersionH117M;

  @NonNull
  public final TextView otherVersion;

  @NonNull
  public final AppCompatTextView remoteUpdate;

  @NonNull
  public final AppCompatTextView remoteVText;

  @NonNull
  public final AppCompatTextView remoteVersionText;

  @NonNull
  public final FrameLayout settingFarme;

  @NonNull
  public final TextView tcV;

  @NonNull
  public final RelativeLayout tcVersionLay;

  @NonNull
  public final LinearLayout updateTips;

  @NonNull
  public final AppCompatTextView vText;

  @NonNull
  public final AppCompatTextView vTextH117;

  @NonNull
  public final AppCompatTextView versionText;

  /**
   * This field is bound from R.id.version_tips_line, the one id here whose spelling differs from
   * its field name. Renaming the id in the layout must follow that resource spelling.
   */
  @NonNull
  public final View versionTipsLine;

  /**
   * The constructor is private, so only bind can create an instance, after all twenty-two children
   * are found. Arguments follow bind's lookup order.
   */
  private H517aSettingVersionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView aircraftScrollView, @NonNull AppCompatTextView batUpdate,
      @NonNull AppCompatTextView batVText, @NonNull RelativeLayout batVersionLay,
      @NonNull View batVersionLine, @NonNull AppCompatTextView batVersionText,
      @NonNull AppCompatTextView droneUpdate, @NonNull TextView fkV,
      @NonNull RelativeLayout hubsnaAirVersion, @NonNull RelativeLayout hubsnaAirVersionH117M,
      @NonNull TextView otherVersion, @NonNull AppCompatTextView remoteUpdate,
      @NonNull AppCompatTextView remoteVText, @NonNull AppCompatTextView remoteVersionText,
      @NonNull FrameLayout settingFarme, @NonNull TextView tcV,
      @NonNull RelativeLayout tcVersionLay, @NonNull LinearLayout updateTips,
      @NonNull AppCompatTextView vText, @NonNull AppCompatTextView vTextH117,
      @NonNull AppCompatTextView versionText, @NonNull View versionTipsLine) {
    this.rootView = rootView;
    this.aircraftScrollView = aircraftScrollView;
    this.batUpdate = batUpdate;
    this.batVText = batVText;
    this.batVersionLay = batVersionLay;
    this.batVersionLine = batVersionLine;
    this.batVersionText = batVersionText;
    this.droneUpdate = droneUpdate;
    this.fkV = fkV;
    this.hubsnaAirVersion = hubsnaAirVersion;
    this.hubsnaAirVersionH117M = hubsnaAirVersionH117M;
    this.otherVersion = otherVersion;
    this.remoteUpdate = remoteUpdate;
    this.remoteVText = remoteVText;
    this.remoteVersionText = remoteVersionText;
    this.settingFarme = settingFarme;
    this.tcV = tcV;
    this.tcVersionLay = tcVersionLay;
    this.updateTips = updateTips;
    this.vText = vText;
    this.vTextH117 = vTextH117;
    this.versionText = versionText;
    this.versionTipsLine = versionTipsLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aSettingVersionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes that need a container are not turned into
    // layout params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that bind always gets the layout root rather than the parent.
    // The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.h517a_setting_versions, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517aSettingVersionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // The lookup order decides which id is reported when several are absent. Moving a lookup
    // changes the error but not the result when all are present.
    missingId: {
      id = R.id.aircraftScrollView;
      ScrollView aircraftScrollView = ViewBindings.findChildViewById(rootView, id);
      if (aircraftScrollView == null) {
        break missingId;
      }

      id = R.id.batUpdate;
      AppCompatTextView batUpdate = ViewBindings.findChildViewById(rootView, id);
      if (batUpdate == null) {
        break missingId;
      }

      id = R.id.batVText;
      AppCompatTextView batVText = ViewBindings.findChildViewById(rootView, id);
      if (batVText == null) {
        break missingId;
      }

      id = R.id.batVersionLay;
      RelativeLayout batVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (batVersionLay == null) {
        break missingId;
      }

      id = R.id.batVersionLine;
      View batVersionLine = ViewBindings.findChildViewById(rootView, id);
      if (batVersionLine == null) {
        break missingId;
      }

      id = R.id.batVersionText;
      AppCompatTextView batVersionText = ViewBindings.findChildViewById(rootView, id);
      if (batVersionText == null) {
        break missingId;
      }

      id = R.id.droneUpdate;
      AppCompatTextView droneUpdate = ViewBindings.findChildViewById(rootView, id);
      if (droneUpdate == null) {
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

      id = R.id.hubsnaAirVersionH117M;
      RelativeLayout hubsnaAirVersionH117M = ViewBindings.findChildViewById(rootView, id);
      if (hubsnaAirVersionH117M == null) {
        break missingId;
      }

      id = R.id.otherVersion;
      TextView otherVersion = ViewBindings.findChildViewById(rootView, id);
      if (otherVersion == null) {
        break missingId;
      }

      id = R.id.remoteUpdate;
      AppCompatTextView remoteUpdate = ViewBindings.findChildViewById(rootView, id);
      if (remoteUpdate == null) {
        break missingId;
      }

      id = R.id.remoteVText;
      AppCompatTextView remoteVText = ViewBindings.findChildViewById(rootView, id);
      if (remoteVText == null) {
        break missingId;
      }

      id = R.id.remoteVersionText;
      AppCompatTextView remoteVersionText = ViewBindings.findChildViewById(rootView, id);
      if (remoteVersionText == null) {
        break missingId;
      }

      id = R.id.settingFarme;
      FrameLayout settingFarme = ViewBindings.findChildViewById(rootView, id);
      if (settingFarme == null) {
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

      id = R.id.updateTips;
      LinearLayout updateTips = ViewBindings.findChildViewById(rootView, id);
      if (updateTips == null) {
        break missingId;
      }

      id = R.id.vText;
      AppCompatTextView vText = ViewBindings.findChildViewById(rootView, id);
      if (vText == null) {
        break missingId;
      }

      id = R.id.vTextH117;
      AppCompatTextView vTextH117 = ViewBindings.findChildViewById(rootView, id);
      if (vTextH117 == null) {
        break missingId;
      }

      id = R.id.versionText;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.version_tips_line;
      View versionTipsLine = ViewBindings.findChildViewById(rootView, id);
      if (versionTipsLine == null) {
        break missingId;
      }

      // bind's argument must itself be a RelativeLayout; a different root type fails here with
      // ClassCastException.
      return new H517aSettingVersionsBinding((RelativeLayout) rootView, aircraftScrollView,
          batUpdate, batVText, batVersionLay, batVersionLine, batVersionText, droneUpdate, fkV,
          hubsnaAirVersion, hubsnaAirVersionH117M, otherVersion, remoteUpdate, remoteVText,
          remoteVersionText, settingFarme, tcV, tcVersionLay, updateTips, vText, vTextH117,
          versionText, versionTipsLine);
    }
    // Example: if the first twenty-one lookups succeed and version_tips_line is absent, id still
    // holds R.id.version_tips_line. The message ends with a name of the form
    // package:id/version_tips_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
