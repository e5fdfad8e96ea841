/*
 * Gives typed access to the delay_cam_dialog layout: a LinearLayout root with 23 child views.
 * These include four IndicatorSeekBar controls, text and image views, nested LinearLayouts, a
 * ScrollView and one plain View. The inflate overloads create the layout and call bind. bind looks
 * the children up one at a time in field order, stops at the first missing id, and otherwise
 * passes all of them to the private constructor. The resulting object holds only final references
 * and does no work of its own; callers read controls through its fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

/**
 * Only bind calls the private constructor, so an instance exists only after all 23 lookups have
 * succeeded.
 */
public final class DelayCamDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView GOText;

  @NonNull
  public final ImageView delayBack;

  @NonNull
  public final TextView directMode;

  @NonNull
  public final TextView freeMode;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final LinearLayout menuLay;

  /**
   * The field is typed as plain View, so any element that carries this id is accepted without a
   * type check.
   */
  @NonNull
  public final View menuLaySpace;

  @NonNull
  public final LinearLayout optionLay;

  @NonNull
  public final LinearLayout optionLayLock;

  @NonNull
  public final ScrollView parameterBar;

  @NonNull
  public final LinearLayout parameterLay;

  /**
   * radiusBar, shutterBar, speedBar and videoBar come from a library type; bind only fetches them
   * and sets no range or value on them.
   */
  @NonNull
  public final IndicatorSeekBar radiusBar;

  @NonNull
  public final LinearLayout radiusLay;

  @NonNull
  public final IndicatorSeekBar shutterBar;

  @NonNull
  public final LinearLayout shutterLay;

  @NonNull
  public final IndicatorSeekBar speedBar;

  @NonNull
  public final LinearLayout speedLay;

  @NonNull
  public final TextView tracktMode;

  @NonNull
  public final TextView turnLeft;

  @NonNull
  public final TextView turnRight;

  @NonNull
  public final TextView tvSurroundMode;

  @NonNull
  public final IndicatorSeekBar videoBar;

  @NonNull
  public final LinearLayout videoLay;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind. Swapping two
   * arguments of the same type, such as two TextViews, still compiles, so the order must be kept
   * by hand.
   */
  private DelayCamDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView GOText,
      @NonNull ImageView delayBack, @NonNull TextView directMode, @NonNull TextView freeMode,
      @NonNull ImageView lock, @NonNull LinearLayout menuLay, @NonNull View menuLaySpace,
      @NonNull LinearLayout optionLay, @NonNull LinearLayout optionLayLock,
      @NonNull ScrollView parameterBar, @NonNull LinearLayout parameterLay,
      @NonNull IndicatorSeekBar radiusBar, @NonNull LinearLayout radiusLay,
      @NonNull IndicatorSeekBar shutterBar, @NonNull LinearLayout shutterLay,
      @NonNull IndicatorSeekBar speedBar, @NonNull LinearLayout speedLay,
      @NonNull TextView tracktMode, @NonNull TextView turnLeft, @NonNull TextView turnRight,
      @NonNull TextView tvSurroundMode, @NonNull IndicatorSeekBar videoBar,
      @NonNull LinearLayout videoLay) {
    this.rootView = rootView;
    this.GOText = GOText;
    this.delayBack = delayBack;
    this.directMode = directMode;
    this.freeMode = freeMode;
    this.lock = lock;
    this.menuLay = menuLay;
    this.menuLaySpace = menuLaySpace;
    this.optionLay = optionLay;
    this.optionLayLock = optionLayLock;
    this.parameterBar = parameterBar;
    this.parameterLay = parameterLay;
    this.radiusBar = radiusBar;
    this.radiusLay = radiusLay;
    this.shutterBar = shutterBar;
    this.shutterLay = shutterLay;
    this.speedBar = speedBar;
    this.speedLay = speedLay;
    this.tracktMode = tracktMode;
    this.turnLeft = turnLeft;
    this.turnRight = turnRight;
    this.tvSurroundMode = tvSurroundMode;
    this.videoBar = videoBar;
    this.videoLay = videoLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelayCamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not turned into layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelayCamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is set to false so that inflate returns the dialog root itself; attaching
    // happens only below, when it is asked for.
    View root = inflater.inflate(R.layout.delay_cam_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent combined with a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayCamDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run from GOText down to videoLay. If both lock and speedBar are absent, only lock is
    // reported, and nothing after it is looked up.
    missingId: {
      id = R.id.GOText;
      // Assigning the generic result to TextView casts it, so a view of another type under this id
      // throws ClassCastException instead of being reported as missing.
      TextView GOText = ViewBindings.findChildViewById(rootView, id);
      if (GOText == null) {
        break missingId;
      }

      id = R.id.delayBack;
      ImageView delayBack = ViewBindings.findChildViewById(rootView, id);
      if (delayBack == null) {
        break missingId;
      }

      id = R.id.directMode;
      TextView directMode = ViewBindings.findChildViewById(rootView, id);
      if (directMode == null) {
        break missingId;
      }

      id = R.id.freeMode;
      TextView freeMode = ViewBindings.findChildViewById(rootView, id);
      if (freeMode == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.menuLay;
      LinearLayout menuLay = ViewBindings.findChildViewById(rootView, id);
      if (menuLay == null) {
        break missingId;
      }

      id = R.id.menuLaySpace;
      View menuLaySpace = ViewBindings.findChildViewById(rootView, id);
      if (menuLaySpace == null) {
        break missingId;
      }

      id = R.id.optionLay;
      LinearLayout optionLay = ViewBindings.findChildViewById(rootView, id);
      if (optionLay == null) {
        break missingId;
      }

      id = R.id.optionLayLock;
      LinearLayout optionLayLock = ViewBindings.findChildViewById(rootView, id);
      if (optionLayLock == null) {
        break missingId;
      }

      id = R.id.parameterBar;
      // The result must be a ScrollView or one of its subclasses; finding it confirms only that
      // the view exists, not what it contains.
      ScrollView parameterBar = ViewBindings.findChildViewById(rootView, id);
      if (parameterBar == null) {
        break missingId;
      }

      id = R.id.parameterLay;
      LinearLayout parameterLay = ViewBindings.findChildViewById(rootView, id);
      if (parameterLay == null) {
        break missingId;
      }

      id = R.id.radiusBar;
      // The same cast rule applies to the library type, so this id must be on an IndicatorSeekBar
      // or one of its subclasses.
      IndicatorSeekBar radiusBar = ViewBindings.findChildViewById(rootView, id);
      if (radiusBar == null) {
        break missingId;
      }

      id = R.id.radiusLay;
      LinearLayout radiusLay = ViewBindings.findChildViewById(rootView, id);
      if (radiusLay == null) {
        break missingId;
      }

      id = R.id.shutterBar;
      IndicatorSeekBar shutterBar = ViewBindings.findChildViewById(rootView, id);
      if (shutterBar == null) {
        break missingId;
      }

      id = R.id.shutterLay;
      LinearLayout shutterLay = ViewBindings.findChildViewById(rootView, id);
      if (shutterLay == null) {
        break missingId;
      }

      id = R.id.speedBar;
      IndicatorSeekBar speedBar = ViewBindings.findChildViewById(rootView, id);
      if (speedBar == null) {
        break missingId;
      }

      id = R.id.speedLay;
      LinearLayout speedLay = ViewBindings.findChildViewById(rootView, id);
      if (speedLay == null) {
        break missingId;
      }

      id = R.id.tracktMode;
      TextView tracktMode = ViewBindings.findChildViewById(rootView, id);
      if (tracktMode == null) {
        break missingId;
      }

      id = R.id.turnLeft;
      TextView turnLeft = ViewBindings.findChildViewById(rootView, id);
      if (turnLeft == null) {
        break missingId;
      }

      id = R.id.turnRight;
      TextView turnRight = ViewBindings.findChildViewById(rootView, id);
      if (turnRight == null) {
        break missingId;
      }

      id = R.id.tvSurroundMode;
      TextView tvSurroundMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSurroundMode == null) {
        break missingId;
      }

      id = R.id.videoBar;
      IndicatorSeekBar videoBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBar == null) {
        break missingId;
      }

      id = R.id.videoLay;
      // This is the last lookup; passing it means that all 23 children were found.
      LinearLayout videoLay = ViewBindings.findChildViewById(rootView, id);
      if (videoLay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type throws
      // ClassCastException here.
      return new DelayCamDialogBinding((LinearLayout) rootView, GOText, delayBack, directMode,
          freeMode, lock, menuLay, menuLaySpace, optionLay, optionLayLock, parameterBar,
          parameterLay, radiusBar, radiusLay, shutterBar, shutterLay, speedBar, speedLay,
          tracktMode, turnLeft, turnRight, tvSurroundMode, videoBar, videoLay);
    }
    // id holds whichever value was assigned last before the break, so a missing videoLay yields a
    // name ending in id/videoLay.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced to handle it,
    // and a layout lacking any of these ids fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
