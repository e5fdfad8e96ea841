/*
 * Holds typed references to the views of the act_abnormal_maintenance layout so callers can reach
 * them without their own lookups. Either inflate method inflates the layout and hands the root to
 * bind. bind looks up twenty child ids in a fixed order. It then either builds the object through
 * the private constructor or throws, naming the first id it could not find. Once built, the object
 * never changes: every field is final and points at a view inside the tree returned by getRoot.
 * The root must be a LinearLayout, since bind casts it to one.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NoScrollListView;
import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.briverel.hubsanlib.commonwidget.stickyscroll.StickyScrollView;
import com.alretra.drone.R;

public final class ActAbnormalMaintenanceBinding implements ViewBinding {
  /**
   * The view the layout was inflated into, or the one passed to bind; kept private and handed out
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is assigned once in the constructor from a view that bind found under
   * the root, so none is null in a built object; each field name matches the layout id it was
   * looked up by.
   */
  @NonNull
  public final TextView activationTime;

  @NonNull
  public final TextView airSnInfo;

  @NonNull
  public final AppCompatTextView atvRepairTime;

  @NonNull
  public final LinearLayout llAbnormalLastOne;

  @NonNull
  public final AppCompatTextView llAbnormalLastOneTitle;

  @NonNull
  public final LinearLayout llAbnormalLastTwo;

  @NonNull
  public final AppCompatTextView llAbnormalLastTwoTitle;

  @NonNull
  public final AppCompatTextView llBasicInfoTitle;

  @NonNull
  public final NoScrollListView nolvAbnormalList;

  @NonNull
  public final NoScrollListView nolvMaintenanceTestingInfoList;

  @NonNull
  public final NormalTitleBar ntbAbnormal;

  @NonNull
  public final StickyScrollView recordDebugModelLay;

  @NonNull
  public final RelativeLayout rootActivationTime;

  @NonNull
  public final LinearLayout rootAirBasicInfo;

  @NonNull
  public final RelativeLayout rootAirSnInfo;

  @NonNull
  public final AppCompatTextView tvAbnormalInfoTitle;

  @NonNull
  public final AppCompatTextView tvDetectionTime;

  @NonNull
  public final AppCompatTextView tvLandingTime;

  @NonNull
  public final AppCompatTextView tvMaintenanceTestingInfoTitle;

  @NonNull
  public final AppCompatTextView tvOperatorName;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument in the field of
   * the same name without checking it, relying on bind having rejected null lookups first.
   */
  private ActAbnormalMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activationTime, @NonNull TextView airSnInfo,
      @NonNull AppCompatTextView atvRepairTime, @NonNull LinearLayout llAbnormalLastOne,
      @NonNull AppCompatTextView llAbnormalLastOneTitle, @NonNull LinearLayout llAbnormalLastTwo,
      @NonNull AppCompatTextView llAbnormalLastTwoTitle, @NonNull AppCompatTextView llBasicInfoTitle,
      @NonNull NoScrollListView nolvAbnormalList,
      @NonNull NoScrollListView nolvMaintenanceTestingInfoList, @NonNull NormalTitleBar ntbAbnormal,
      @NonNull StickyScrollView recordDebugModelLay, @NonNull RelativeLayout rootActivationTime,
      @NonNull LinearLayout rootAirBasicInfo, @NonNull RelativeLayout rootAirSnInfo,
      @NonNull AppCompatTextView tvAbnormalInfoTitle, @NonNull AppCompatTextView tvDetectionTime,
      @NonNull AppCompatTextView tvLandingTime,
      @NonNull AppCompatTextView tvMaintenanceTestingInfoTitle,
      @NonNull AppCompatTextView tvOperatorName) {
    this.rootView = rootView;
    this.activationTime = activationTime;
    this.airSnInfo = airSnInfo;
    this.atvRepairTime = atvRepairTime;
    this.llAbnormalLastOne = llAbnormalLastOne;
    this.llAbnormalLastOneTitle = llAbnormalLastOneTitle;
    this.llAbnormalLastTwo = llAbnormalLastTwo;
    this.llAbnormalLastTwoTitle = llAbnormalLastTwoTitle;
    this.llBasicInfoTitle = llBasicInfoTitle;
    this.nolvAbnormalList = nolvAbnormalList;
    this.nolvMaintenanceTestingInfoList = nolvMaintenanceTestingInfoList;
    this.ntbAbnormal = ntbAbnormal;
    this.recordDebugModelLay = recordDebugModelLay;
    this.rootActivationTime = rootActivationTime;
    this.rootAirBasicInfo = rootAirBasicInfo;
    this.rootAirSnInfo = rootAirSnInfo;
    this.tvAbnormalInfoTitle = tvAbnormalInfoTitle;
    this.tvDetectionTime = tvDetectionTime;
    this.tvLandingTime = tvLandingTime;
    this.tvMaintenanceTestingInfoTitle = tvMaintenanceTestingInfoTitle;
    this.tvOperatorName = tvOperatorName;
  }

  /**
   * Returns the same root object on every call; attaching it to or detaching it from a parent is
   * left to the caller.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the returned root
   * has no parent.
   */
  @NonNull
  public static ActAbnormalMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, as it is dereferenced to add the root;
   * when false, parent may be null.
   */
  @NonNull
  public static ActAbnormalMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent only supplies
    // layout params here. Attaching is done separately below so that the inflated root, not the
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.act_abnormal_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids one by one, keeping the current one in id so that a failed lookup can report it;
   * every lookup searches only below rootView.
   */
  @NonNull
  public static ActAbnormalMaintenanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Falling through to the return means every lookup succeeded; any break skips the constructor
    // and goes straight to the error path after the block.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. With
      // both airSnInfo and tvOperatorName absent, the walk stops at airSnInfo and the exception
      // names it.
      id = R.id.activationTime;
      TextView activationTime = ViewBindings.findChildViewById(rootView, id);
      if (activationTime == null) {
        break missingId;
      }

      id = R.id.airSnInfo;
      TextView airSnInfo = ViewBindings.findChildViewById(rootView, id);
      if (airSnInfo == null) {
        break missingId;
      }

      id = R.id.atvRepairTime;
      AppCompatTextView atvRepairTime = ViewBindings.findChildViewById(rootView, id);
      if (atvRepairTime == null) {
        break missingId;
      }

      id = R.id.llAbnormalLastOne;
      LinearLayout llAbnormalLastOne = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalLastOne == null) {
        break missingId;
      }

      id = R.id.llAbnormalLastOneTitle;
      AppCompatTextView llAbnormalLastOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalLastOneTitle == null) {
        break missingId;
      }

      id = R.id.llAbnormalLastTwo;
      LinearLayout llAbnormalLastTwo = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalLastTwo == null) {
        break missingId;
      }

      id = R.id.llAbnormalLastTwoTitle;
      AppCompatTextView llAbnormalLastTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormalLastTwoTitle == null) {
        break missingId;
      }

      id = R.id.llBasicInfoTitle;
      AppCompatTextView llBasicInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBasicInfoTitle == null) {
        break missingId;
      }

      id = R.id.nolvAbnormalList;
      NoScrollListView nolvAbnormalList = ViewBindings.findChildViewById(rootView, id);
      if (nolvAbnormalList == null) {
        break missingId;
      }

      id = R.id.nolvMaintenanceTestingInfoList;
      NoScrollListView nolvMaintenanceTestingInfoList = ViewBindings.findChildViewById(rootView, id);
      if (nolvMaintenanceTestingInfoList == null) {
        break missingId;
      }

      id = R.id.ntbAbnormal;
      NormalTitleBar ntbAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ntbAbnormal == null) {
        break missingId;
      }

      id = R.id.recordDebugModelLay;
      StickyScrollView recordDebugModelLay = ViewBindings.findChildViewById(rootView, id);
      if (recordDebugModelLay == null) {
        break missingId;
      }

      id = R.id.rootActivationTime;
      RelativeLayout rootActivationTime = ViewBindings.findChildViewById(rootView, id);
      if (rootActivationTime == null) {
        break missingId;
      }

      id = R.id.rootAirBasicInfo;
      LinearLayout rootAirBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootAirBasicInfo == null) {
        break missingId;
      }

      id = R.id.rootAirSnInfo;
      RelativeLayout rootAirSnInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootAirSnInfo == null) {
        break missingId;
      }

      id = R.id.tvAbnormalInfoTitle;
      AppCompatTextView tvAbnormalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvDetectionTime;
      AppCompatTextView tvDetectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionTime == null) {
        break missingId;
      }

      id = R.id.tvLandingTime;
      AppCompatTextView tvLandingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingTime == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceTestingInfoTitle;
      AppCompatTextView tvMaintenanceTestingInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceTestingInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvOperatorName;
      AppCompatTextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type passed to
      // bind would fail here with a ClassCastException, after all lookups succeed.
      return new ActAbnormalMaintenanceBinding((LinearLayout) rootView, activationTime, airSnInfo,
          atvRepairTime, llAbnormalLastOne, llAbnormalLastOneTitle, llAbnormalLastTwo,
          llAbnormalLastTwoTitle, llBasicInfoTitle, nolvAbnormalList, nolvMaintenanceTestingInfoList,
          ntbAbnormal, recordDebugModelLay, rootActivationTime, rootAirBasicInfo, rootAirSnInfo,
          tvAbnormalInfoTitle, tvDetectionTime, tvLandingTime, tvMaintenanceTestingInfoTitle,
          tvOperatorName);
    }
    // Turns the numeric id left by the last break into its resource name, of the form
    // package:id/entry, so the message names, for example, package:id/tvLandingTime when that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name; the method never returns null or a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
