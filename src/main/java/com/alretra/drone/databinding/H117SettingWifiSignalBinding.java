/*
 * Binds the h117_setting_wifi_signal layout, whose root is a LinearLayout, to eighteen child
 * views: nine channal text views, ctrType, an MBarChart, three TextView and View pairs (signaGood,
 * signalBad and signalCurrent with their Color views), and signalNubmer. The inflate overloads
 * create the tree and delegate to bind. bind looks up each child by id in declaration order and
 * builds the binding only when all eighteen are found; otherwise it throws, naming the first
 * absent id. The fields are public and final, so callers read and update the views directly
 * without further lookups.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.MBarChart;

public final class H117SettingWifiSignalBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree: the same view bind searched, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * channal1 to channal9 come from ids channal_1 to channal_9; the underscore is dropped in the
   * field names.
   */
  @NonNull
  public final TextView channal1;

  @NonNull
  public final TextView channal2;

  @NonNull
  public final TextView channal3;

  @NonNull
  public final TextView channal4;

  @NonNull
  public final TextView channal5;

  @NonNull
  public final TextView channal6;

  @NonNull
  public final TextView channal7;

  @NonNull
  public final TextView channal8;

  @NonNull
  public final TextView channal9;

  @NonNull
  public final TextView ctrType;

  /**
   * Typed as the app's own MBarChart class. The generic lookup casts on assignment, so a view of
   * another class under that id fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final MBarChart mBarChart;

  @NonNull
  public final TextView signaGood;

  /**
   * signaGoodColor, signalBadColor and signalCurrentColor are plain View references, so any view
   * class under those ids passes the lookup.
   */
  @NonNull
  public final View signaGoodColor;

  @NonNull
  public final TextView signalBad;

  @NonNull
  public final View signalBadColor;

  @NonNull
  public final TextView signalCurrent;

  @NonNull
  public final View signalCurrentColor;

  @NonNull
  public final TextView signalNubmer;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private H117SettingWifiSignalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView channal1, @NonNull TextView channal2, @NonNull TextView channal3,
      @NonNull TextView channal4, @NonNull TextView channal5, @NonNull TextView channal6,
      @NonNull TextView channal7, @NonNull TextView channal8, @NonNull TextView channal9,
      @NonNull TextView ctrType, @NonNull MBarChart mBarChart, @NonNull TextView signaGood,
      @NonNull View signaGoodColor, @NonNull TextView signalBad, @NonNull View signalBadColor,
      @NonNull TextView signalCurrent, @NonNull View signalCurrentColor,
      @NonNull TextView signalNubmer) {
    this.rootView = rootView;
    this.channal1 = channal1;
    this.channal2 = channal2;
    this.channal3 = channal3;
    this.channal4 = channal4;
    this.channal5 = channal5;
    this.channal6 = channal6;
    this.channal7 = channal7;
    this.channal8 = channal8;
    this.channal9 = channal9;
    this.ctrType = ctrType;
    this.mBarChart = mBarChart;
    this.signaGood = signaGood;
    this.signaGoodColor = signaGoodColor;
    this.signalBad = signalBad;
    this.signalBadColor = signalBadColor;
    this.signalCurrent = signalCurrent;
    this.signalCurrentColor = signalCurrentColor;
    this.signalNubmer = signalNubmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view: no parent and no attach.
   */
  @NonNull
  public static H117SettingWifiSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets parent supply layout params without adding the view.
   * Attaching then happens through addView, which needs a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static H117SettingWifiSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h117_setting_wifi_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because lookups stop at the first null, the work ranges from one search, when channal_1 is
   * absent, to eighteen searches on success.
   */
  @NonNull
  public static H117SettingWifiSignalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed rather than an earlier one.
      id = R.id.channal_1;
      TextView channal1 = ViewBindings.findChildViewById(rootView, id);
      if (channal1 == null) {
        break missingId;
      }

      id = R.id.channal_2;
      TextView channal2 = ViewBindings.findChildViewById(rootView, id);
      if (channal2 == null) {
        break missingId;
      }

      id = R.id.channal_3;
      TextView channal3 = ViewBindings.findChildViewById(rootView, id);
      if (channal3 == null) {
        break missingId;
      }

      id = R.id.channal_4;
      TextView channal4 = ViewBindings.findChildViewById(rootView, id);
      if (channal4 == null) {
        break missingId;
      }

      id = R.id.channal_5;
      TextView channal5 = ViewBindings.findChildViewById(rootView, id);
      if (channal5 == null) {
        break missingId;
      }

      id = R.id.channal_6;
      TextView channal6 = ViewBindings.findChildViewById(rootView, id);
      if (channal6 == null) {
        break missingId;
      }

      id = R.id.channal_7;
      TextView channal7 = ViewBindings.findChildViewById(rootView, id);
      if (channal7 == null) {
        break missingId;
      }

      id = R.id.channal_8;
      TextView channal8 = ViewBindings.findChildViewById(rootView, id);
      if (channal8 == null) {
        break missingId;
      }

      id = R.id.channal_9;
      TextView channal9 = ViewBindings.findChildViewById(rootView, id);
      if (channal9 == null) {
        break missingId;
      }

      id = R.id.ctrType;
      TextView ctrType = ViewBindings.findChildViewById(rootView, id);
      if (ctrType == null) {
        break missingId;
      }

      id = R.id.mBarChart;
      MBarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.signaGood;
      TextView signaGood = ViewBindings.findChildViewById(rootView, id);
      if (signaGood == null) {
        break missingId;
      }

      id = R.id.signaGoodColor;
      View signaGoodColor = ViewBindings.findChildViewById(rootView, id);
      if (signaGoodColor == null) {
        break missingId;
      }

      id = R.id.signalBad;
      TextView signalBad = ViewBindings.findChildViewById(rootView, id);
      if (signalBad == null) {
        break missingId;
      }

      id = R.id.signalBadColor;
      View signalBadColor = ViewBindings.findChildViewById(rootView, id);
      if (signalBadColor == null) {
        break missingId;
      }

      id = R.id.signalCurrent;
      TextView signalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (signalCurrent == null) {
        break missingId;
      }

      id = R.id.signalCurrentColor;
      View signalCurrentColor = ViewBindings.findChildViewById(rootView, id);
      if (signalCurrentColor == null) {
        break missingId;
      }

      id = R.id.signalNubmer;
      TextView signalNubmer = ViewBindings.findChildViewById(rootView, id);
      if (signalNubmer == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root. A root of any other class would pass all
      // eighteen lookups and then throw ClassCastException here.
      return new H117SettingWifiSignalBinding((LinearLayout) rootView, channal1, channal2, channal3,
          channal4, channal5, channal6, channal7, channal8, channal9, ctrType, mBarChart, signaGood,
          signaGoodColor, signalBad, signalBadColor, signalCurrent, signalCurrentColor,
          signalNubmer);
    }
    // getResourceName gives the package-qualified name of the failing id, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
