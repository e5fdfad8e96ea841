/*
 * Looks up the views of the h517a_setting_cloud layout once and keeps them in typed final fields.
 * Callers can then reach the text views, the two IndicatorSeekBar controls, the containers and the
 * nested head binding without searching the tree again. Both inflate overloads build the view tree
 * and hand its root to bind. bind resolves each required ID in a fixed order and is the only code
 * that calls the private constructor. So every instance holds non-null references, and a layout
 * missing any of the 17 IDs fails with an exception naming the first absent one instead of
 * producing a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

public final class H517aSettingCloudBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is typed RelativeLayout because bind casts the view it
   * receives to that type, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cCalibration;

  @NonNull
  public final TextView cloudDefault;

  @NonNull
  public final TextView cloudStatus;

  @NonNull
  public final TextView cloudVersion;

  @NonNull
  public final FrameLayout fragmentAdvancedSet;

  @NonNull
  public final View globalCalibLine;

  @NonNull
  public final IndicatorSeekBar alretraYuntaiSeekbar;

  @NonNull
  public final LinearLayout otherGyroscopeCalibration;

  @NonNull
  public final TextView pitchSmoothnessDefault;

  @NonNull
  public final LinearLayout pitchSmoothnessRoot;

  @NonNull
  public final IndicatorSeekBar pitchSmoothnessSeekbar;

  @NonNull
  public final RelativeLayout rlCloudAdvancedSet;

  @NonNull
  public final RelativeLayout rlGimbalCyroType;

  /**
   * Holds the nested binding built from the included head view, not the raw View found under
   * settingHeadLayout; its inner views are reached through this object.
   */
  @NonNull
  public final H501mSettingHeadBinding settingHeadLayout;

  @NonNull
  public final ScrollView svH517aSettingCloud;

  @NonNull
  public final TextView tvGimbalCyroType;

  @NonNull
  public final TextView yuntaiError;

  /**
   * Private, so bind is the only caller. bind reaches it only after all 17 lookups succeed, which
   * is why every field is non-null.
   */
  private H517aSettingCloudBinding(@NonNull RelativeLayout rootView, @NonNull TextView cCalibration,
      @NonNull TextView cloudDefault, @NonNull TextView cloudStatus,
      @NonNull TextView cloudVersion, @NonNull FrameLayout fragmentAdvancedSet,
      @NonNull View globalCalibLine, @NonNull IndicatorSeekBar alretraYuntaiSeekbar,
      @NonNull LinearLayout otherGyroscopeCalibration, @NonNull TextView pitchSmoothnessDefault,
      @NonNull LinearLayout pitchSmoothnessRoot, @NonNull IndicatorSeekBar pitchSmoothnessSeekbar,
      @NonNull RelativeLayout rlCloudAdvancedSet, @NonNull RelativeLayout rlGimbalCyroType,
      @NonNull H501mSettingHeadBinding settingHeadLayout, @NonNull ScrollView svH517aSettingCloud,
      @NonNull TextView tvGimbalCyroType, @NonNull TextView yuntaiError) {
    this.rootView = rootView;
    this.cCalibration = cCalibration;
    this.cloudDefault = cloudDefault;
    this.cloudStatus = cloudStatus;
    this.cloudVersion = cloudVersion;
    this.fragmentAdvancedSet = fragmentAdvancedSet;
    this.globalCalibLine = globalCalibLine;
    this.alretraYuntaiSeekbar = alretraYuntaiSeekbar;
    this.otherGyroscopeCalibration = otherGyroscopeCalibration;
    this.pitchSmoothnessDefault = pitchSmoothnessDefault;
    this.pitchSmoothnessRoot = pitchSmoothnessRoot;
    this.pitchSmoothnessSeekbar = pitchSmoothnessSeekbar;
    this.rlCloudAdvancedSet = rlCloudAdvancedSet;
    this.rlGimbalCyroType = rlGimbalCyroType;
    this.settingHeadLayout = settingHeadLayout;
    this.svH517aSettingCloud = svH517aSettingCloud;
    this.tvGimbalCyroType = tvGimbalCyroType;
    this.yuntaiError = yuntaiError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aSettingCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached to any container, and the caller must add getRoot
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, because with true the inflater
    // returns the parent instead of the layout root, and bind needs the root. Passing the parent
    // still lets the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.h517a_setting_cloud, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517aSettingCloudBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // labeled block, id still names the view that was not found. For example, if cCalibration and
    // cloudDefault are found but cloudStatus is not, the block exits with id equal to
    // R.id.cloudStatus and the later IDs are never searched.
    missingId: {
      id = R.id.cCalibration;
      TextView cCalibration = ViewBindings.findChildViewById(rootView, id);
      if (cCalibration == null) {
        break missingId;
      }

      id = R.id.cloudDefault;
      TextView cloudDefault = ViewBindings.findChildViewById(rootView, id);
      if (cloudDefault == null) {
        break missingId;
      }

      id = R.id.cloudStatus;
      TextView cloudStatus = ViewBindings.findChildViewById(rootView, id);
      if (cloudStatus == null) {
        break missingId;
      }

      id = R.id.cloudVersion;
      TextView cloudVersion = ViewBindings.findChildViewById(rootView, id);
      if (cloudVersion == null) {
        break missingId;
      }

      id = R.id.fragmentAdvancedSet;
      FrameLayout fragmentAdvancedSet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAdvancedSet == null) {
        break missingId;
      }

      id = R.id.globalCalibLine;
      View globalCalibLine = ViewBindings.findChildViewById(rootView, id);
      if (globalCalibLine == null) {
        break missingId;
      }

      id = R.id.alretraYuntaiSeekbar;
      IndicatorSeekBar alretraYuntaiSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alretraYuntaiSeekbar == null) {
        break missingId;
      }

      id = R.id.otherGyroscopeCalibration;
      LinearLayout otherGyroscopeCalibration = ViewBindings.findChildViewById(rootView, id);
      if (otherGyroscopeCalibration == null) {
        break missingId;
      }

      id = R.id.pitchSmoothnessDefault;
      TextView pitchSmoothnessDefault = ViewBindings.findChildViewById(rootView, id);
      if (pitchSmoothnessDefault == null) {
        break missingId;
      }

      id = R.id.pitchSmoothnessRoot;
      LinearLayout pitchSmoothnessRoot = ViewBindings.findChildViewById(rootView, id);
      if (pitchSmoothnessRoot == null) {
        break missingId;
      }

      id = R.id.pitchSmoothnessSeekbar;
      IndicatorSeekBar pitchSmoothnessSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (pitchSmoothnessSeekbar == null) {
        break missingId;
      }

      id = R.id.rlCloudAdvancedSet;
      RelativeLayout rlCloudAdvancedSet = ViewBindings.findChildViewById(rootView, id);
      if (rlCloudAdvancedSet == null) {
        break missingId;
      }

      id = R.id.rlGimbalCyroType;
      RelativeLayout rlGimbalCyroType = ViewBindings.findChildViewById(rootView, id);
      if (rlGimbalCyroType == null) {
        break missingId;
      }

      id = R.id.settingHeadLayout;
      // Found as a plain View and wrapped afterwards. The null check comes first, so the nested
      // bind is never called with null.
      View settingHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingHeadLayout == null) {
        break missingId;
      }
      // Hands the included layout's own lookups to H501mSettingHeadBinding.bind; nothing here
      // catches a failure from that call.
      H501mSettingHeadBinding binding_settingHeadLayout = H501mSettingHeadBinding.bind(settingHeadLayout);

      id = R.id.svH517aSettingCloud;
      ScrollView svH517aSettingCloud = ViewBindings.findChildViewById(rootView, id);
      if (svH517aSettingCloud == null) {
        break missingId;
      }

      id = R.id.tvGimbalCyroType;
      TextView tvGimbalCyroType = ViewBindings.findChildViewById(rootView, id);
      if (tvGimbalCyroType == null) {
        break missingId;
      }

      id = R.id.yuntaiError;
      TextView yuntaiError = ViewBindings.findChildViewById(rootView, id);
      if (yuntaiError == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeed.
      return new H517aSettingCloudBinding((RelativeLayout) rootView, cCalibration, cloudDefault,
          cloudStatus, cloudVersion, fragmentAdvancedSet, globalCalibLine, alretraYuntaiSeekbar,
          otherGyroscopeCalibration, pitchSmoothnessDefault, pitchSmoothnessRoot,
          pitchSmoothnessSeekbar, rlCloudAdvancedSet, rlGimbalCyroType, binding_settingHeadLayout,
          svH517aSettingCloud, tvGimbalCyroType, yuntaiError);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows which
    // layout ID was absent instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time with a readable message, rather than later as a
    // null dereference in the calling screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
