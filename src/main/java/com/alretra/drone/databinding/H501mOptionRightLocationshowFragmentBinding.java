/*
 * Holds typed references to the views of one inflated layout whose top view is a
 * PercentFrameLayout. Callers either inflate the layout through one of the two inflate methods,
 * which pass the new view tree to bind, or call bind directly on a tree that already exists. bind
 * looks up 22 child views by id in a fixed order and builds a binding only once every one is
 * found, so each public field is non-null for the life of the object. The object keeps no other
 * state; it only holds the views so callers avoid repeated lookups.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mOptionRightLocationshowFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept as the concrete PercentFrameLayout so getRoot can return
   * that type without a cast at the call site.
   */
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final ImageView CSImage;

  @NonNull
  public final PercentLinearLayout CSLay;

  @NonNull
  public final PercentRelativeLayout belowPositionView;

  @NonNull
  public final ImageView alretraHeadImage;

  @NonNull
  public final PercentLinearLayout alretraHeadLay;

  @NonNull
  public final PercentLinearLayout alretraHeadRight;

  @NonNull
  public final TextView alretraRockerAileron;

  @NonNull
  public final TextView alretraRockerElevator;

  @NonNull
  public final LinearLayout alretraRockerLay;

  @NonNull
  public final TextView alretraRockerRudder;

  @NonNull
  public final TextView alretraRockerThrottle;

  @NonNull
  public final PercentFrameLayout alretraSelectMapLay;

  @NonNull
  public final PercentFrameLayout alretraSelectMapLocationLay;

  @NonNull
  public final ImageView mapModelBtn;

  @NonNull
  public final ImageView modeImage;

  @NonNull
  public final PercentLinearLayout modeImageLay;

  @NonNull
  public final PercentLinearLayout modeSapceLay;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final PercentLinearLayout setheadLay;

  @NonNull
  public final ImageView topFind;

  @NonNull
  public final PercentLinearLayout topLeftTools;

  @NonNull
  public final ImageView topMapCalibration;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded;
   * no field is ever assigned null.
   */
  private H501mOptionRightLocationshowFragmentBinding(@NonNull PercentFrameLayout rootView,
      @NonNull ImageView CSImage, @NonNull PercentLinearLayout CSLay,
      @NonNull PercentRelativeLayout belowPositionView, @NonNull ImageView alretraHeadImage,
      @NonNull PercentLinearLayout alretraHeadLay, @NonNull PercentLinearLayout alretraHeadRight,
      @NonNull TextView alretraRockerAileron, @NonNull TextView alretraRockerElevator,
      @NonNull LinearLayout alretraRockerLay, @NonNull TextView alretraRockerRudder,
      @NonNull TextView alretraRockerThrottle, @NonNull PercentFrameLayout alretraSelectMapLay,
      @NonNull PercentFrameLayout alretraSelectMapLocationLay, @NonNull ImageView mapModelBtn,
      @NonNull ImageView modeImage, @NonNull PercentLinearLayout modeImageLay,
      @NonNull PercentLinearLayout modeSapceLay, @NonNull TextView modeText,
      @NonNull PercentLinearLayout setheadLay, @NonNull ImageView topFind,
      @NonNull PercentLinearLayout topLeftTools, @NonNull ImageView topMapCalibration) {
    this.rootView = rootView;
    this.CSImage = CSImage;
    this.CSLay = CSLay;
    this.belowPositionView = belowPositionView;
    this.alretraHeadImage = alretraHeadImage;
    this.alretraHeadLay = alretraHeadLay;
    this.alretraHeadRight = alretraHeadRight;
    this.alretraRockerAileron = alretraRockerAileron;
    this.alretraRockerElevator = alretraRockerElevator;
    this.alretraRockerLay = alretraRockerLay;
    this.alretraRockerRudder = alretraRockerRudder;
    this.alretraRockerThrottle = alretraRockerThrottle;
    this.alretraSelectMapLay = alretraSelectMapLay;
    this.alretraSelectMapLocationLay = alretraSelectMapLocationLay;
    this.mapModelBtn = mapModelBtn;
    this.modeImage = modeImage;
    this.modeImageLay = modeImageLay;
    this.modeSapceLay = modeSapceLay;
    this.modeText = modeText;
    this.setheadLay = setheadLay;
    this.topFind = topFind;
    this.topLeftTools = topLeftTools;
    this.topMapCalibration = topMapCalibration;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    // Returns the same view object that bind received. When inflate was used, this is the layout's
    // own top view, not the parent.
    return rootView;
  }

  @NonNull
  public static H501mOptionRightLocationshowFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mOptionRightLocationshowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving attachment to the next step. With a null parent the root gets no
    // such params.
    View root = inflater.inflate(R.layout.h501m_option_right_locationshow_fragment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. Attaching happens before bind, so the returned binding refers to views already
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on root, the layout's own top view, not on parent, so the lookups cover only the
    // newly inflated views.
    return bind(root);
  }

  /**
   * Either returns a binding with all 22 views set or throws; there is no partial result. rootView
   * must be a PercentFrameLayout, because it is cast when the binding is built.
   */
  @NonNull
  public static H501mOptionRightLocationshowFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run in declaration order, and id is overwritten before each one, so after a break it
    // still holds the id that failed. Example: if CSImage is found but CSLay is not, the block is
    // left at the second check with id equal to R.id.CSLay, and the 20 later lookups never run.
    missingId: {
      id = R.id.CSImage;
      // findChildViewById returns null rather than throwing when no view with this id is found.
      // The assignment to ImageView casts the result, so a view of a different class with this id
      // fails with ClassCastException instead of reaching the null check.
      ImageView CSImage = ViewBindings.findChildViewById(rootView, id);
      if (CSImage == null) {
        break missingId;
      }

      id = R.id.CSLay;
      PercentLinearLayout CSLay = ViewBindings.findChildViewById(rootView, id);
      if (CSLay == null) {
        break missingId;
      }

      id = R.id.belowPositionView;
      PercentRelativeLayout belowPositionView = ViewBindings.findChildViewById(rootView, id);
      if (belowPositionView == null) {
        break missingId;
      }

      id = R.id.alretraHeadImage;
      ImageView alretraHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (alretraHeadImage == null) {
        break missingId;
      }

      id = R.id.alretraHeadLay;
      PercentLinearLayout alretraHeadLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraHeadLay == null) {
        break missingId;
      }

      id = R.id.alretraHeadRight;
      PercentLinearLayout alretraHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (alretraHeadRight == null) {
        break missingId;
      }

      id = R.id.alretraRockerAileron;
      TextView alretraRockerAileron = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerAileron == null) {
        break missingId;
      }

      id = R.id.alretraRockerElevator;
      TextView alretraRockerElevator = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerElevator == null) {
        break missingId;
      }

      id = R.id.alretraRockerLay;
      LinearLayout alretraRockerLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerLay == null) {
        break missingId;
      }

      id = R.id.alretraRockerRudder;
      TextView alretraRockerRudder = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerRudder == null) {
        break missingId;
      }

      id = R.id.alretraRockerThrottle;
      TextView alretraRockerThrottle = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerThrottle == null) {
        break missingId;
      }

      id = R.id.alretraSelectMapLay;
      PercentFrameLayout alretraSelectMapLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraSelectMapLay == null) {
        break missingId;
      }

      id = R.id.alretraSelectMapLocationLay;
      PercentFrameLayout alretraSelectMapLocationLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraSelectMapLocationLay == null) {
        break missingId;
      }

      id = R.id.mapModelBtn;
      ImageView mapModelBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapModelBtn == null) {
        break missingId;
      }

      id = R.id.modeImage;
      ImageView modeImage = ViewBindings.findChildViewById(rootView, id);
      if (modeImage == null) {
        break missingId;
      }

      id = R.id.modeImageLay;
      PercentLinearLayout modeImageLay = ViewBindings.findChildViewById(rootView, id);
      if (modeImageLay == null) {
        break missingId;
      }

      id = R.id.modeSapceLay;
      PercentLinearLayout modeSapceLay = ViewBindings.findChildViewById(rootView, id);
      if (modeSapceLay == null) {
        break missingId;
      }

      id = R.id.modeText;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = R.id.setheadLay;
      PercentLinearLayout setheadLay = ViewBindings.findChildViewById(rootView, id);
      if (setheadLay == null) {
        break missingId;
      }

      id = R.id.topFind;
      ImageView topFind = ViewBindings.findChildViewById(rootView, id);
      if (topFind == null) {
        break missingId;
      }

      id = R.id.topLeftTools;
      PercentLinearLayout topLeftTools = ViewBindings.findChildViewById(rootView, id);
      if (topLeftTools == null) {
        break missingId;
      }

      id = R.id.topMapCalibration;
      ImageView topMapCalibration = ViewBindings.findChildViewById(rootView, id);
      if (topMapCalibration == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The cast still throws ClassCastException if
      // bind was given a root of another type, even though every child was found.
      return new H501mOptionRightLocationshowFragmentBinding((PercentFrameLayout) rootView, CSImage,
          CSLay, belowPositionView, alretraHeadImage, alretraHeadLay, alretraHeadRight,
          alretraRockerAileron, alretraRockerElevator, alretraRockerLay, alretraRockerRudder,
          alretraRockerThrottle, alretraSelectMapLay, alretraSelectMapLocationLay, mapModelBtn,
          modeImage, modeImageLay, modeSapceLay, modeText, setheadLay, topFind, topLeftTools,
          topMapCalibration);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // so the message names the missing view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if several are absent; the
    // caller sees a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
