/*
 * Holds typed references to the views of the firmware_update_activity layout, so callers can reach
 * them without repeated lookups. The two inflate methods build the view tree from that layout and
 * pass its root to bind. Bind finds each child view it names by id, stopping at the first one that
 * is absent. It then either builds the holder through the private constructor or throws an
 * exception naming the missing id. Every field is final and set only in the constructor, so a
 * holder keeps the views it was bound with, and getRoot returns the same LinearLayout that bind
 * received.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.alretra.drone.alretraDrone.view.widgets.UpdateStepLayout;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot. Each public field is assigned once and never reassigned.
 */
public final class FirmwareUpdateActivityBinding implements ViewBinding {
  /**
   * Not looked up by id like the other fields: bind casts the view it receives, so the top element
   * of the layout must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under this id must be an
   * AppCompatTextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView airName;

  @NonNull
  public final Button cleanUpdate;

  @NonNull
  public final ScrollView commonScrollView;

  @NonNull
  public final Button controlUpdate;

  @NonNull
  public final Button controlWifiUpdate;

  @NonNull
  public final ImageView fBack;

  @NonNull
  public final ImageView fClose;

  @NonNull
  public final Button fDownLoad;

  @NonNull
  public final AppCompatTextView fSize;

  @NonNull
  public final TextView fTis;

  @NonNull
  public final TextView fTitle;

  @NonNull
  public final Button fkUpdate;

  @NonNull
  public final AppCompatTextView fversion;

  @NonNull
  public final RelativeLayout fwhead;

  @NonNull
  public final LinearLayout h081fTip;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final Button sendTest;

  @NonNull
  public final Button sendTest2;

  @NonNull
  public final Button sendTest3;

  /**
   * step1 through step5 are separate TextView fields, each located by its own id; nothing in this
   * class groups or orders them beyond their lookup order in bind.
   */
  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step4;

  @NonNull
  public final TextView step5;

  @NonNull
  public final LinearLayout stepInfoLay;

  /**
   * Typed as the app's own UpdateStepLayout, so the layout must place that class or a subclass
   * under this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final UpdateStepLayout stepLay;

  @NonNull
  public final ScrollView svUpdateTips;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final LinearLayout updateLay;

  @NonNull
  public final TextView updateTips;

  @NonNull
  public final AppCompatTextView usbConn;

  @NonNull
  public final Button wifiUpdate;

  @NonNull
  public final Button ytUpdate;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor itself stores the references without checking. Parameter order matches the
   * lookup order in bind, and many parameters share a type, so swapping two would still compile
   * but bind fields to the wrong views.
   */
  private FirmwareUpdateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView airName, @NonNull Button cleanUpdate,
      @NonNull ScrollView commonScrollView, @NonNull Button controlUpdate,
      @NonNull Button controlWifiUpdate, @NonNull ImageView fBack, @NonNull ImageView fClose,
      @NonNull Button fDownLoad, @NonNull AppCompatTextView fSize, @NonNull TextView fTis,
      @NonNull TextView fTitle, @NonNull Button fkUpdate, @NonNull AppCompatTextView fversion,
      @NonNull RelativeLayout fwhead, @NonNull LinearLayout h081fTip, @NonNull TextView info,
      @NonNull LinearLayout infoLay, @NonNull Button sendTest, @NonNull Button sendTest2,
      @NonNull Button sendTest3, @NonNull TextView step1, @NonNull TextView step2,
      @NonNull TextView step3, @NonNull TextView step4, @NonNull TextView step5,
      @NonNull LinearLayout stepInfoLay, @NonNull UpdateStepLayout stepLay,
      @NonNull ScrollView svUpdateTips, @NonNull TextView test, @NonNull TextView text1,
      @NonNull ImageView typeImg, @NonNull LinearLayout updateLay, @NonNull TextView updateTips,
      @NonNull AppCompatTextView usbConn, @NonNull Button wifiUpdate, @NonNull Button ytUpdate) {
    this.rootView = rootView;
    this.airName = airName;
    this.cleanUpdate = cleanUpdate;
    this.commonScrollView = commonScrollView;
    this.controlUpdate = controlUpdate;
    this.controlWifiUpdate = controlWifiUpdate;
    this.fBack = fBack;
    this.fClose = fClose;
    this.fDownLoad = fDownLoad;
    this.fSize = fSize;
    this.fTis = fTis;
    this.fTitle = fTitle;
    this.fkUpdate = fkUpdate;
    this.fversion = fversion;
    this.fwhead = fwhead;
    this.h081fTip = h081fTip;
    this.info = info;
    this.infoLay = infoLay;
    this.sendTest = sendTest;
    this.sendTest2 = sendTest2;
    this.sendTest3 = sendTest3;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.stepInfoLay = stepInfoLay;
    this.stepLay = stepLay;
    this.svUpdateTips = svUpdateTips;
    this.test = test;
    this.text1 = text1;
    this.typeImg = typeImg;
    this.updateLay = updateLay;
    this.updateTips = updateTips;
    this.usbConn = usbConn;
    this.wifiUpdate = wifiUpdate;
    this.ytUpdate = ytUpdate;
  }

  /**
   * Returns the exact view passed to bind, typed as LinearLayout instead of the plain View the
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With no parent the inflater has nothing to build layout
   * params from, so the root's layout_ attributes are not applied until it is added to a parent.
   */
  @NonNull
  public static FirmwareUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root, and the
   * literal false stops the inflater from attaching it. Attaching, when asked for, happens
   * afterward through addView, so attachToParent true with a null parent throws at that call.
   */
  @NonNull
  public static FirmwareUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.firmware_update_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each child by id in the order the fields are declared, checking each for null right
   * after its lookup. All lookups must succeed before the constructor runs, so no partly filled
   * holder is ever returned.
   */
  @NonNull
  public static FirmwareUpdateActivityBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when a check fails it still holds the id of the view that was
    // missing. If several are missing, only the first in this order is reported.
    int id;
    // Each failed check breaks out of this labeled block, while success returns from inside it, so
    // reaching the code after the block always means a view was missing.
    missingId: {
      id = R.id.airName;
      // findChildViewById searches below the root and returns null when no view has the id. Its
      // result is cast to the local's declared type, so a view of another class under this id
      // throws ClassCastException rather than yielding null.
      AppCompatTextView airName = ViewBindings.findChildViewById(rootView, id);
      if (airName == null) {
        break missingId;
      }

      id = R.id.cleanUpdate;
      Button cleanUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cleanUpdate == null) {
        break missingId;
      }

      id = R.id.commonScrollView;
      ScrollView commonScrollView = ViewBindings.findChildViewById(rootView, id);
      if (commonScrollView == null) {
        break missingId;
      }

      id = R.id.controlUpdate;
      Button controlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (controlUpdate == null) {
        break missingId;
      }

      id = R.id.controlWifiUpdate;
      Button controlWifiUpdate = ViewBindings.findChildViewById(rootView, id);
      if (controlWifiUpdate == null) {
        break missingId;
      }

      id = R.id.fBack;
      ImageView fBack = ViewBindings.findChildViewById(rootView, id);
      if (fBack == null) {
        break missingId;
      }

      id = R.id.fClose;
      ImageView fClose = ViewBindings.findChildViewById(rootView, id);
      if (fClose == null) {
        break missingId;
      }

      id = R.id.fDownLoad;
      Button fDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (fDownLoad == null) {
        break missingId;
      }

      id = R.id.fSize;
      AppCompatTextView fSize = ViewBindings.findChildViewById(rootView, id);
      if (fSize == null) {
        break missingId;
      }

      id = R.id.fTis;
      TextView fTis = ViewBindings.findChildViewById(rootView, id);
      if (fTis == null) {
        break missingId;
      }

      id = R.id.fTitle;
      TextView fTitle = ViewBindings.findChildViewById(rootView, id);
      if (fTitle == null) {
        break missingId;
      }

      id = R.id.fkUpdate;
      Button fkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (fkUpdate == null) {
        break missingId;
      }

      id = R.id.fversion;
      AppCompatTextView fversion = ViewBindings.findChildViewById(rootView, id);
      if (fversion == null) {
        break missingId;
      }

      id = R.id.fwhead;
      RelativeLayout fwhead = ViewBindings.findChildViewById(rootView, id);
      if (fwhead == null) {
        break missingId;
      }

      id = R.id.h081fTip;
      LinearLayout h081fTip = ViewBindings.findChildViewById(rootView, id);
      if (h081fTip == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoLay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.sendTest;
      Button sendTest = ViewBindings.findChildViewById(rootView, id);
      if (sendTest == null) {
        break missingId;
      }

      id = R.id.sendTest2;
      Button sendTest2 = ViewBindings.findChildViewById(rootView, id);
      if (sendTest2 == null) {
        break missingId;
      }

      id = R.id.sendTest3;
      Button sendTest3 = ViewBindings.findChildViewById(rootView, id);
      if (sendTest3 == null) {
        break missingId;
      }

      id = R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      TextView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.step5;
      TextView step5 = ViewBindings.findChildViewById(rootView, id);
      if (step5 == null) {
        break missingId;
      }

      id = R.id.stepInfoLay;
      LinearLayout stepInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (stepInfoLay == null) {
        break missingId;
      }

      id = R.id.stepLay;
      // The custom-class check applies here: a plain view under R.id.stepLay passes the null test
      // only to fail at this assignment.
      UpdateStepLayout stepLay = ViewBindings.findChildViewById(rootView, id);
      if (stepLay == null) {
        break missingId;
      }

      id = R.id.svUpdateTips;
      ScrollView svUpdateTips = ViewBindings.findChildViewById(rootView, id);
      if (svUpdateTips == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.typeImg;
      ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      id = R.id.updateLay;
      LinearLayout updateLay = ViewBindings.findChildViewById(rootView, id);
      if (updateLay == null) {
        break missingId;
      }

      id = R.id.updateTips;
      TextView updateTips = ViewBindings.findChildViewById(rootView, id);
      if (updateTips == null) {
        break missingId;
      }

      id = R.id.usbConn;
      AppCompatTextView usbConn = ViewBindings.findChildViewById(rootView, id);
      if (usbConn == null) {
        break missingId;
      }

      id = R.id.wifiUpdate;
      Button wifiUpdate = ViewBindings.findChildViewById(rootView, id);
      if (wifiUpdate == null) {
        break missingId;
      }

      id = R.id.ytUpdate;
      // Last lookup in the chain, so ytUpdate is reported missing only when every earlier view was
      // found.
      Button ytUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ytUpdate == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // but has every child throws ClassCastException here instead of the missing-view error.
      return new FirmwareUpdateActivityBinding((LinearLayout) rootView, airName, cleanUpdate,
          commonScrollView, controlUpdate, controlWifiUpdate, fBack, fClose, fDownLoad, fSize, fTis,
          fTitle, fkUpdate, fversion, fwhead, h081fTip, info, infoLay, sendTest, sendTest2,
          sendTest3, step1, step2, step3, step4, step5, stepInfoLay, stepLay, svUpdateTips, test,
          text1, typeImg, updateLay, updateTips, usbConn, wifiUpdate, ytUpdate);
    }
    // getResourceName turns the integer id into its readable package:type/name form. For example,
    // if only ytUpdate is absent, the message ends in id/ytUpdate.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle it, and it propagates out of both inflate
    // methods when the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
