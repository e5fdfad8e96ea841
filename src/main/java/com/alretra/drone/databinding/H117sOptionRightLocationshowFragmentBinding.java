/*
 * Connects the layout h117s_option_right_locationshow_fragment to typed fields, with a
 * PercentFrameLayout as the root. Either inflate method inflates the layout detached, optionally
 * adds it to the given parent, and hands the root to bind; bind may also be called on a root
 * inflated elsewhere. bind resolves each child by id in declaration order, and the first absent
 * one ends the search with a NullPointerException naming that id. On success it returns an
 * immutable holder of the root and all children.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

/**
 * Instances come only from bind, and every field is final, so each binding stays tied to the one
 * view tree it was built from.
 */
public final class H117sOptionRightLocationshowFragmentBinding implements ViewBinding {
  /**
   * Unlike the children, the root is not exposed as a public field; callers reach it through
   * getRoot.
   */
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final ImageView CSImage;

  @NonNull
  public final PercentLinearLayout CSLay;

  @NonNull
  public final ImageView globalSet;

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
  public final PercentLinearLayout llShowPhotometric;

  @NonNull
  public final ImageView modeImage;

  @NonNull
  public final PercentLinearLayout modeImageLay;

  @NonNull
  public final PercentLinearLayout modeSapceLay;

  @NonNull
  public final AppCompatTextView modeText;

  @NonNull
  public final PercentLinearLayout setheadLay;

  @NonNull
  public final ImageView showPhotometricSwitch;

  /**
   * Private so that bind, which has already checked each child against null, is the only creator.
   */
  private H117sOptionRightLocationshowFragmentBinding(@NonNull PercentFrameLayout rootView,
      @NonNull ImageView CSImage, @NonNull PercentLinearLayout CSLay, @NonNull ImageView globalSet,
      @NonNull ImageView alretraHeadImage, @NonNull PercentLinearLayout alretraHeadLay,
      @NonNull PercentLinearLayout alretraHeadRight, @NonNull TextView alretraRockerAileron,
      @NonNull TextView alretraRockerElevator, @NonNull LinearLayout alretraRockerLay,
      @NonNull TextView alretraRockerRudder, @NonNull TextView alretraRockerThrottle,
      @NonNull PercentLinearLayout llShowPhotometric, @NonNull ImageView modeImage,
      @NonNull PercentLinearLayout modeImageLay, @NonNull PercentLinearLayout modeSapceLay,
      @NonNull AppCompatTextView modeText, @NonNull PercentLinearLayout setheadLay,
      @NonNull ImageView showPhotometricSwitch) {
    this.rootView = rootView;
    this.CSImage = CSImage;
    this.CSLay = CSLay;
    this.globalSet = globalSet;
    this.alretraHeadImage = alretraHeadImage;
    this.alretraHeadLay = alretraHeadLay;
    this.alretraHeadRight = alretraHeadRight;
    this.alretraRockerAileron = alretraRockerAileron;
    this.alretraRockerElevator = alretraRockerElevator;
    this.alretraRockerLay = alretraRockerLay;
    this.alretraRockerRudder = alretraRockerRudder;
    this.alretraRockerThrottle = alretraRockerThrottle;
    this.llShowPhotometric = llShowPhotometric;
    this.modeImage = modeImage;
    this.modeImageLay = modeImageLay;
    this.modeSapceLay = modeSapceLay;
    this.modeText = modeText;
    this.setheadLay = setheadLay;
    this.showPhotometricSwitch = showPhotometricSwitch;
  }

  /**
   * Returns the view bind was given, typed as PercentFrameLayout because bind casts it to that
   * type.
   */
  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H117sOptionRightLocationshowFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from the XML have no parent to be resolved
    // against and are left for the caller to set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H117sOptionRightLocationshowFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root rather than the
    // parent, which is what bind must receive; the parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.h117s_option_right_locationshow_fragment, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H117sOptionRightLocationshowFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    // On any failed lookup control leaves this block, skipping the constructor, and id holds the
    // id of the view that was not found.
    missingId: {
      // Lookups run in declaration order; if, say, both modeImage and setheadLay are absent,
      // modeImage is reported because it is checked first and the block is left at once.
      id = R.id.CSImage;
      ImageView CSImage = ViewBindings.findChildViewById(rootView, id);
      if (CSImage == null) {
        break missingId;
      }

      id = R.id.CSLay;
      PercentLinearLayout CSLay = ViewBindings.findChildViewById(rootView, id);
      if (CSLay == null) {
        break missingId;
      }

      id = R.id.globalSet;
      ImageView globalSet = ViewBindings.findChildViewById(rootView, id);
      if (globalSet == null) {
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
      // The generic result is cast to TextView on assignment, so an element with this id whose
      // class is not a TextView throws ClassCastException instead of reaching the error below.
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

      id = R.id.llShowPhotometric;
      PercentLinearLayout llShowPhotometric = ViewBindings.findChildViewById(rootView, id);
      if (llShowPhotometric == null) {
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
      AppCompatTextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = R.id.setheadLay;
      PercentLinearLayout setheadLay = ViewBindings.findChildViewById(rootView, id);
      if (setheadLay == null) {
        break missingId;
      }

      id = R.id.showPhotometricSwitch;
      ImageView showPhotometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showPhotometricSwitch == null) {
        break missingId;
      }

      // The root is cast to PercentFrameLayout only here, after all lookups succeed; a root of
      // another type passes the lookups and then throws ClassCastException.
      return new H117sOptionRightLocationshowFragmentBinding((PercentFrameLayout) rootView, CSImage,
          CSLay, globalSet, alretraHeadImage, alretraHeadLay, alretraHeadRight, alretraRockerAileron,
          alretraRockerElevator, alretraRockerLay, alretraRockerRudder, alretraRockerThrottle,
          llShowPhotometric, modeImage, modeImageLay, modeSapceLay, modeText, setheadLay,
          showPhotometricSwitch);
    }
    // getResourceName turns the integer id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so the exception reaches the caller of bind or inflate as soon as the
    // layout lacks any required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
