/*
 * Wraps one inflated alretra_instructions_connect_over tree so callers reach its 23 children
 * through typed final fields instead of repeated id lookups. Either inflate overload parses the
 * layout and hands the new root to bind. bind can also be called directly on a view that was
 * inflated elsewhere. bind looks up each child by id in a fixed order and calls the private
 * constructor only after the last lookup succeeds. A missing child instead ends the search with a
 * NullPointerException that names its id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

/**
 * Holds the views of the alretra_instructions_connect_over layout. Every field is filled once by
 * bind and never null afterwards, since bind throws rather than build a partial binding.
 */
public final class AlretraInstructionsConnectOverBinding implements ViewBinding {
  /**
   * The tree's root is kept private and handed out only through getRoot. It is the same object
   * that was passed to bind, cast to PercentFrameLayout.
   */
  @NonNull
  private final PercentFrameLayout rootView;

  /**
   * Children are public final fields, so callers read them directly. Each one was found under the
   * R.id constant of the same name.
   */
  @NonNull
  public final TextView connectTips;

  @NonNull
  public final LinearLayout connectWifLay;

  @NonNull
  public final LinearLayout connectWifLay2;

  @NonNull
  public final LinearLayout h117pLay;

  /**
   * This container and the three alretraRelay views are looked up independently by id. bind never
   * checks that one sits inside another, only that each exists somewhere under the root.
   */
  @NonNull
  public final FrameLayout alretraRelayDialogLay;

  @NonNull
  public final ListView alretraRelayListView;

  @NonNull
  public final Button alretraRelayRefresh;

  @NonNull
  public final Button alretraRelayReset;

  @NonNull
  public final ImageView instrucationConnOverBack;

  @NonNull
  public final ImageView instrucationConnOverExit;

  @NonNull
  public final TextView instructionBleWifiConnName;

  @NonNull
  public final ImageView instructionBleWifiConnNamePic;

  @NonNull
  public final TextView instructionBleWifiName;

  @NonNull
  public final ImageView instructionBleWifiNamePic;

  @NonNull
  public final ImageView instructionConWifi;

  /**
   * Declared as the library's PercentLinearLayout, so the view carrying this id must be that class
   * or a subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PercentLinearLayout instructionConnOver;

  @NonNull
  public final TextView instructionTitle;

  @NonNull
  public final TextView instructionTitle2;

  @NonNull
  public final LinearLayout instructionWifiOne;

  @NonNull
  public final ScrollView otherLay;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout rlConnectionSucceeded;

  @NonNull
  public final TextView tvInstructionConnOver;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what makes
   * the non-null parameters hold. The argument order must match the parameter list exactly. Many
   * slots share a type (seven TextView, six ImageView), so a swapped pair would still compile and
   * quietly bind the wrong views.
   */
  private AlretraInstructionsConnectOverBinding(@NonNull PercentFrameLayout rootView,
      @NonNull TextView connectTips, @NonNull LinearLayout connectWifLay,
      @NonNull LinearLayout connectWifLay2, @NonNull LinearLayout h117pLay,
      @NonNull FrameLayout alretraRelayDialogLay, @NonNull ListView alretraRelayListView,
      @NonNull Button alretraRelayRefresh, @NonNull Button alretraRelayReset,
      @NonNull ImageView instrucationConnOverBack, @NonNull ImageView instrucationConnOverExit,
      @NonNull TextView instructionBleWifiConnName, @NonNull ImageView instructionBleWifiConnNamePic,
      @NonNull TextView instructionBleWifiName, @NonNull ImageView instructionBleWifiNamePic,
      @NonNull ImageView instructionConWifi, @NonNull PercentLinearLayout instructionConnOver,
      @NonNull TextView instructionTitle, @NonNull TextView instructionTitle2,
      @NonNull LinearLayout instructionWifiOne, @NonNull ScrollView otherLay,
      @NonNull ProgressBar progressBar1, @NonNull RelativeLayout rlConnectionSucceeded,
      @NonNull TextView tvInstructionConnOver) {
    this.rootView = rootView;
    this.connectTips = connectTips;
    this.connectWifLay = connectWifLay;
    this.connectWifLay2 = connectWifLay2;
    this.h117pLay = h117pLay;
    this.alretraRelayDialogLay = alretraRelayDialogLay;
    this.alretraRelayListView = alretraRelayListView;
    this.alretraRelayRefresh = alretraRelayRefresh;
    this.alretraRelayReset = alretraRelayReset;
    this.instrucationConnOverBack = instrucationConnOverBack;
    this.instrucationConnOverExit = instrucationConnOverExit;
    this.instructionBleWifiConnName = instructionBleWifiConnName;
    this.instructionBleWifiConnNamePic = instructionBleWifiConnNamePic;
    this.instructionBleWifiName = instructionBleWifiName;
    this.instructionBleWifiNamePic = instructionBleWifiNamePic;
    this.instructionConWifi = instructionConWifi;
    this.instructionConnOver = instructionConnOver;
    this.instructionTitle = instructionTitle;
    this.instructionTitle2 = instructionTitle2;
    this.instructionWifiOne = instructionWifiOne;
    this.otherLay = otherLay;
    this.progressBar1 = progressBar1;
    this.rlConnectionSucceeded = rlConnectionSucceeded;
    this.tvInstructionConnOver = tvInstructionConnOver;
  }

  /**
   * Narrows the ViewBinding return type from View to PercentFrameLayout, so callers can use the
   * root's own type without casting.
   */
  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams. The
   * resulting tree stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static AlretraInstructionsConnectOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraInstructionsConnectOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build the root's LayoutParams.
    // Attaching is done separately below. This matters because inflating with attach set returns
    // the parent rather than the layout's own root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.alretra_instructions_connect_over, parent, false);
    // When attachToParent is true, parent must not be null, because parent.addView is then called
    // unconditionally and would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a child is missing, the exception is thrown while the
    // incomplete root is already inside parent.
    return bind(root);
  }

  /**
   * Nothing is inflated here. Any view whose subtree holds all the required ids works, such as one
   * inflated from this layout or included in a larger one.
   */
  @NonNull
  public static AlretraInstructionsConnectOverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is assigned before every lookup, so when a break leaves the block it still holds the id
      // that failed. The order decides what gets reported: if both connectTips and otherLay are
      // absent, the message names connectTips because its check runs first.
      id = R.id.connectTips;
      TextView connectTips = ViewBindings.findChildViewById(rootView, id);
      if (connectTips == null) {
        break missingId;
      }

      id = R.id.connectWifLay;
      LinearLayout connectWifLay = ViewBindings.findChildViewById(rootView, id);
      if (connectWifLay == null) {
        break missingId;
      }

      id = R.id.connectWifLay2;
      LinearLayout connectWifLay2 = ViewBindings.findChildViewById(rootView, id);
      if (connectWifLay2 == null) {
        break missingId;
      }

      id = R.id.h117pLay;
      LinearLayout h117pLay = ViewBindings.findChildViewById(rootView, id);
      if (h117pLay == null) {
        break missingId;
      }

      id = R.id.alretraRelayDialogLay;
      FrameLayout alretraRelayDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayDialogLay == null) {
        break missingId;
      }

      id = R.id.alretraRelayListView;
      ListView alretraRelayListView = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayListView == null) {
        break missingId;
      }

      id = R.id.alretraRelayRefresh;
      Button alretraRelayRefresh = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayRefresh == null) {
        break missingId;
      }

      id = R.id.alretraRelayReset;
      Button alretraRelayReset = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayReset == null) {
        break missingId;
      }

      id = R.id.instrucationConnOverBack;
      ImageView instrucationConnOverBack = ViewBindings.findChildViewById(rootView, id);
      if (instrucationConnOverBack == null) {
        break missingId;
      }

      id = R.id.instrucationConnOverExit;
      ImageView instrucationConnOverExit = ViewBindings.findChildViewById(rootView, id);
      if (instrucationConnOverExit == null) {
        break missingId;
      }

      id = R.id.instructionBleWifiConnName;
      TextView instructionBleWifiConnName = ViewBindings.findChildViewById(rootView, id);
      if (instructionBleWifiConnName == null) {
        break missingId;
      }

      id = R.id.instructionBleWifiConnNamePic;
      ImageView instructionBleWifiConnNamePic = ViewBindings.findChildViewById(rootView, id);
      if (instructionBleWifiConnNamePic == null) {
        break missingId;
      }

      id = R.id.instructionBleWifiName;
      TextView instructionBleWifiName = ViewBindings.findChildViewById(rootView, id);
      if (instructionBleWifiName == null) {
        break missingId;
      }

      id = R.id.instructionBleWifiNamePic;
      ImageView instructionBleWifiNamePic = ViewBindings.findChildViewById(rootView, id);
      if (instructionBleWifiNamePic == null) {
        break missingId;
      }

      id = R.id.instructionConWifi;
      ImageView instructionConWifi = ViewBindings.findChildViewById(rootView, id);
      if (instructionConWifi == null) {
        break missingId;
      }

      id = R.id.instructionConnOver;
      PercentLinearLayout instructionConnOver = ViewBindings.findChildViewById(rootView, id);
      if (instructionConnOver == null) {
        break missingId;
      }

      id = R.id.instructionTitle;
      TextView instructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructionTitle == null) {
        break missingId;
      }

      id = R.id.instructionTitle2;
      TextView instructionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (instructionTitle2 == null) {
        break missingId;
      }

      id = R.id.instructionWifiOne;
      LinearLayout instructionWifiOne = ViewBindings.findChildViewById(rootView, id);
      if (instructionWifiOne == null) {
        break missingId;
      }

      id = R.id.otherLay;
      ScrollView otherLay = ViewBindings.findChildViewById(rootView, id);
      if (otherLay == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rlConnectionSucceeded;
      RelativeLayout rlConnectionSucceeded = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectionSucceeded == null) {
        break missingId;
      }

      // This is the final check. Getting past it means all 23 lookups returned non-null.
      id = R.id.tvInstructionConnOver;
      TextView tvInstructionConnOver = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionConnOver == null) {
        break missingId;
      }

      // The root is cast without a check. If the layout's root is not a PercentFrameLayout, this
      // throws ClassCastException rather than the missing-view error below.
      return new AlretraInstructionsConnectOverBinding((PercentFrameLayout) rootView, connectTips,
          connectWifLay, connectWifLay2, h117pLay, alretraRelayDialogLay, alretraRelayListView,
          alretraRelayRefresh, alretraRelayReset, instrucationConnOverBack, instrucationConnOverExit,
          instructionBleWifiConnName, instructionBleWifiConnNamePic, instructionBleWifiName,
          instructionBleWifiNamePic, instructionConWifi, instructionConnOver, instructionTitle,
          instructionTitle2, instructionWifiOne, otherLay, progressBar1, rlConnectionSucceeded,
          tvInstructionConnOver);
    }
    // Reached only through a break. getResourceName turns the numeric id into its qualified
    // package:id/name form, so the message shows the view's name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a dedicated type, so code that
    // wants to catch a broken layout must catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
