/*
 * Binds a settings layout with a relative layout root to eighteen fields: text views, image views,
 * relative layouts, a scroll view, a frame layout, a plain view, and an included header that gets
 * its own binding. The inflate overloads create the tree and pass its root to bind. bind resolves
 * the ids in field order and builds the binding only if every lookup succeeds. The header is the
 * one field that is not a view: bind wraps the found view in H501mSettingHeadBinding right after
 * finding it, before the remaining ids are checked.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * All fields are final and non-null once constructed; the root is private and reached through
 * getRoot.
 */
public final class FragmentCloudAdvancedSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatTextView rather than TextView, so the layout must put a view of that type or
   * a subclass under this id, or the assignment in bind fails on the cast.
   */
  @NonNull
  public final AppCompatTextView cloudAdvancedCalibration;

  @NonNull
  public final AppCompatTextView horizontalAdvancedCalibration;

  @NonNull
  public final ImageView imgPidParameterSetLable;

  @NonNull
  public final ImageView isCloudAdvancedSet;

  /**
   * Holds a nested binding rather than a view; the included header's own views are reached through
   * it.
   */
  @NonNull
  public final H501mSettingHeadBinding rlCloudAdvancedSetTitle;

  @NonNull
  public final RelativeLayout rlPidParameterSetRoot;

  @NonNull
  public final RelativeLayout rlhorizontalAdvancedCalibration;

  @NonNull
  public final FrameLayout settingCloudFarme;

  @NonNull
  public final ScrollView svCloudAdvancedSet;

  @NonNull
  public final TextView tvCloudAdvancedCalibrationTip;

  @NonNull
  public final TextView tvCloudAdvancedCalibrationTitle;

  @NonNull
  public final TextView tvCloudAdvancedSetTip;

  @NonNull
  public final TextView tvCloudAdvancedSetTitle;

  @NonNull
  public final TextView tvHorizontalAdvancedCalibrationTip;

  @NonNull
  public final TextView tvHorizontalAdvancedCalibrationTitle;

  @NonNull
  public final TextView tvPidParameterSetTip;

  @NonNull
  public final TextView tvPidParameterSetTitle;

  /**
   * Typed as plain View, so any widget under this id satisfies the lookup.
   */
  @NonNull
  public final View vhorizontalAdvancedCalibration;

  /**
   * Parameter order mirrors bind's lookup order. Many parameters are TextView, so a swapped pair
   * would still compile but point fields at the wrong views.
   */
  private FragmentCloudAdvancedSetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView cloudAdvancedCalibration,
      @NonNull AppCompatTextView horizontalAdvancedCalibration,
      @NonNull ImageView imgPidParameterSetLable, @NonNull ImageView isCloudAdvancedSet,
      @NonNull H501mSettingHeadBinding rlCloudAdvancedSetTitle,
      @NonNull RelativeLayout rlPidParameterSetRoot,
      @NonNull RelativeLayout rlhorizontalAdvancedCalibration,
      @NonNull FrameLayout settingCloudFarme, @NonNull ScrollView svCloudAdvancedSet,
      @NonNull TextView tvCloudAdvancedCalibrationTip,
      @NonNull TextView tvCloudAdvancedCalibrationTitle, @NonNull TextView tvCloudAdvancedSetTip,
      @NonNull TextView tvCloudAdvancedSetTitle,
      @NonNull TextView tvHorizontalAdvancedCalibrationTip,
      @NonNull TextView tvHorizontalAdvancedCalibrationTitle,
      @NonNull TextView tvPidParameterSetTip, @NonNull TextView tvPidParameterSetTitle,
      @NonNull View vhorizontalAdvancedCalibration) {
    this.rootView = rootView;
    this.cloudAdvancedCalibration = cloudAdvancedCalibration;
    this.horizontalAdvancedCalibration = horizontalAdvancedCalibration;
    this.imgPidParameterSetLable = imgPidParameterSetLable;
    this.isCloudAdvancedSet = isCloudAdvancedSet;
    this.rlCloudAdvancedSetTitle = rlCloudAdvancedSetTitle;
    this.rlPidParameterSetRoot = rlPidParameterSetRoot;
    this.rlhorizontalAdvancedCalibration = rlhorizontalAdvancedCalibration;
    this.settingCloudFarme = settingCloudFarme;
    this.svCloudAdvancedSet = svCloudAdvancedSet;
    this.tvCloudAdvancedCalibrationTip = tvCloudAdvancedCalibrationTip;
    this.tvCloudAdvancedCalibrationTitle = tvCloudAdvancedCalibrationTitle;
    this.tvCloudAdvancedSetTip = tvCloudAdvancedSetTip;
    this.tvCloudAdvancedSetTitle = tvCloudAdvancedSetTitle;
    this.tvHorizontalAdvancedCalibrationTip = tvHorizontalAdvancedCalibrationTip;
    this.tvHorizontalAdvancedCalibrationTitle = tvHorizontalAdvancedCalibrationTitle;
    this.tvPidParameterSetTip = tvPidParameterSetTip;
    this.tvPidParameterSetTitle = tvPidParameterSetTitle;
    this.vhorizontalAdvancedCalibration = vhorizontalAdvancedCalibration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudAdvancedSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudAdvancedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cloud_advanced_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudAdvancedSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cloudAdvancedCalibration;
      AppCompatTextView cloudAdvancedCalibration = ViewBindings.findChildViewById(rootView, id);
      if (cloudAdvancedCalibration == null) {
        break missingId;
      }

      id = R.id.horizontalAdvancedCalibration;
      AppCompatTextView horizontalAdvancedCalibration = ViewBindings.findChildViewById(rootView, id);
      if (horizontalAdvancedCalibration == null) {
        break missingId;
      }

      id = R.id.imgPidParameterSetLable;
      ImageView imgPidParameterSetLable = ViewBindings.findChildViewById(rootView, id);
      if (imgPidParameterSetLable == null) {
        break missingId;
      }

      id = R.id.isCloudAdvancedSet;
      ImageView isCloudAdvancedSet = ViewBindings.findChildViewById(rootView, id);
      if (isCloudAdvancedSet == null) {
        break missingId;
      }

      id = R.id.rlCloudAdvancedSetTitle;
      // Found as a plain View because it is the root of an included layout. Its null check must
      // come before the nested bind below.
      View rlCloudAdvancedSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCloudAdvancedSetTitle == null) {
        break missingId;
      }
      // Built from the included header's root. If that bind throws, the exception leaves this
      // method uncaught, and the later ids in this layout are never checked.
      H501mSettingHeadBinding binding_rlCloudAdvancedSetTitle = H501mSettingHeadBinding.bind(rlCloudAdvancedSetTitle);

      id = R.id.rlPidParameterSetRoot;
      RelativeLayout rlPidParameterSetRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlPidParameterSetRoot == null) {
        break missingId;
      }

      id = R.id.rlhorizontalAdvancedCalibration;
      RelativeLayout rlhorizontalAdvancedCalibration = ViewBindings.findChildViewById(rootView, id);
      if (rlhorizontalAdvancedCalibration == null) {
        break missingId;
      }

      id = R.id.settingCloudFarme;
      FrameLayout settingCloudFarme = ViewBindings.findChildViewById(rootView, id);
      if (settingCloudFarme == null) {
        break missingId;
      }

      id = R.id.svCloudAdvancedSet;
      ScrollView svCloudAdvancedSet = ViewBindings.findChildViewById(rootView, id);
      if (svCloudAdvancedSet == null) {
        break missingId;
      }

      id = R.id.tvCloudAdvancedCalibrationTip;
      TextView tvCloudAdvancedCalibrationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudAdvancedCalibrationTip == null) {
        break missingId;
      }

      id = R.id.tvCloudAdvancedCalibrationTitle;
      TextView tvCloudAdvancedCalibrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudAdvancedCalibrationTitle == null) {
        break missingId;
      }

      id = R.id.tvCloudAdvancedSetTip;
      TextView tvCloudAdvancedSetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudAdvancedSetTip == null) {
        break missingId;
      }

      id = R.id.tvCloudAdvancedSetTitle;
      TextView tvCloudAdvancedSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudAdvancedSetTitle == null) {
        break missingId;
      }

      id = R.id.tvHorizontalAdvancedCalibrationTip;
      TextView tvHorizontalAdvancedCalibrationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalAdvancedCalibrationTip == null) {
        break missingId;
      }

      id = R.id.tvHorizontalAdvancedCalibrationTitle;
      TextView tvHorizontalAdvancedCalibrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalAdvancedCalibrationTitle == null) {
        break missingId;
      }

      id = R.id.tvPidParameterSetTip;
      TextView tvPidParameterSetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPidParameterSetTip == null) {
        break missingId;
      }

      id = R.id.tvPidParameterSetTitle;
      TextView tvPidParameterSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPidParameterSetTitle == null) {
        break missingId;
      }

      id = R.id.vhorizontalAdvancedCalibration;
      // Any View type is accepted here, so this lookup can fail only on absence, not on type.
      View vhorizontalAdvancedCalibration = ViewBindings.findChildViewById(rootView, id);
      if (vhorizontalAdvancedCalibration == null) {
        break missingId;
      }

      // Passes the nested header binding, not the header view, into the constructor. It is reached
      // only after all eighteen lookups and the nested bind succeeded, and the root must be a
      // RelativeLayout.
      return new FragmentCloudAdvancedSetBinding((RelativeLayout) rootView,
          cloudAdvancedCalibration, horizontalAdvancedCalibration, imgPidParameterSetLable,
          isCloudAdvancedSet, binding_rlCloudAdvancedSetTitle, rlPidParameterSetRoot,
          rlhorizontalAdvancedCalibration, settingCloudFarme, svCloudAdvancedSet,
          tvCloudAdvancedCalibrationTip, tvCloudAdvancedCalibrationTitle, tvCloudAdvancedSetTip,
          tvCloudAdvancedSetTitle, tvHorizontalAdvancedCalibrationTip,
          tvHorizontalAdvancedCalibrationTitle, tvPidParameterSetTip, tvPidParameterSetTitle,
          vhorizontalAdvancedCalibration);
    }
    // Turns the last assigned id into its resource name. id is reassigned before every lookup, so
    // after a break it names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
