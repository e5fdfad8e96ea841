/*
 * Binds the dialog_cpu_temperature layout, a RelativeLayout root with fourteen required children:
 * four ImageViews, two RelativeLayouts, a SmartRefreshLayout, six TextViews and one plain View.
 * The inflate overloads hand their inflated tree to bind, which looks up each child in a fixed
 * order. It constructs the binding only once all fourteen are found. A missing child stops the
 * lookups and raises a NullPointerException naming that child's resource id, while a child of the
 * wrong class fails its cast instead.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogCpuTemperatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBatteryTemperatureBottomLine;

  @NonNull
  public final ImageView imgBatteryTemperatureLable;

  @NonNull
  public final ImageView imgBatteryTemperatureTopLine;

  @NonNull
  public final ImageView imgCpuTemperatureBack;

  @NonNull
  public final RelativeLayout rlBatteryTemperatureRoot;

  @NonNull
  public final RelativeLayout rlCpuTemperatureRoot;

  @NonNull
  public final SmartRefreshLayout srlCpuTemperature;

  @NonNull
  public final TextView tvBatteryTemperature;

  @NonNull
  public final TextView tvBatteryTemperatureTitle;

  @NonNull
  public final TextView tvBatteryTemperatureUnit;

  @NonNull
  public final TextView tvCpuTemperature;

  @NonNull
  public final TextView tvCpuTemperatureTitle;

  @NonNull
  public final TextView tvCpuTemperatureUnit;

  @NonNull
  public final View vCpuTemperatureLine;

  /**
   * Private and fed only by bind, which has already rejected every null, so each final field is
   * non-null for the life of the binding.
   */
  private DialogCpuTemperatureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBatteryTemperatureBottomLine,
      @NonNull ImageView imgBatteryTemperatureLable, @NonNull ImageView imgBatteryTemperatureTopLine,
      @NonNull ImageView imgCpuTemperatureBack, @NonNull RelativeLayout rlBatteryTemperatureRoot,
      @NonNull RelativeLayout rlCpuTemperatureRoot, @NonNull SmartRefreshLayout srlCpuTemperature,
      @NonNull TextView tvBatteryTemperature, @NonNull TextView tvBatteryTemperatureTitle,
      @NonNull TextView tvBatteryTemperatureUnit, @NonNull TextView tvCpuTemperature,
      @NonNull TextView tvCpuTemperatureTitle, @NonNull TextView tvCpuTemperatureUnit,
      @NonNull View vCpuTemperatureLine) {
    this.rootView = rootView;
    this.imgBatteryTemperatureBottomLine = imgBatteryTemperatureBottomLine;
    this.imgBatteryTemperatureLable = imgBatteryTemperatureLable;
    this.imgBatteryTemperatureTopLine = imgBatteryTemperatureTopLine;
    this.imgCpuTemperatureBack = imgCpuTemperatureBack;
    this.rlBatteryTemperatureRoot = rlBatteryTemperatureRoot;
    this.rlCpuTemperatureRoot = rlCpuTemperatureRoot;
    this.srlCpuTemperature = srlCpuTemperature;
    this.tvBatteryTemperature = tvBatteryTemperature;
    this.tvBatteryTemperatureTitle = tvBatteryTemperatureTitle;
    this.tvBatteryTemperatureUnit = tvBatteryTemperatureUnit;
    this.tvCpuTemperature = tvCpuTemperature;
    this.tvCpuTemperatureTitle = tvCpuTemperatureTitle;
    this.tvCpuTemperatureUnit = tvCpuTemperatureUnit;
    this.vCpuTemperatureLine = vCpuTemperatureLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpuTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which the three-argument overload accepts only as long as
    // attachToParent stays false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpuTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_cpu_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks in bind apply whether the tree was inflated here or handed to bind from
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static DialogCpuTemperatureBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first miss; if imgCpuTemperatureBack and
      // tvCpuTemperature are both absent, only imgCpuTemperatureBack is reported.
      id = R.id.imgBatteryTemperatureBottomLine;
      // The result is cast to ImageView on assignment, so a different view class under this id
      // throws ClassCastException.
      ImageView imgBatteryTemperatureBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (imgBatteryTemperatureBottomLine == null) {
        break missingId;
      }

      id = R.id.imgBatteryTemperatureLable;
      ImageView imgBatteryTemperatureLable = ViewBindings.findChildViewById(rootView, id);
      if (imgBatteryTemperatureLable == null) {
        break missingId;
      }

      id = R.id.imgBatteryTemperatureTopLine;
      ImageView imgBatteryTemperatureTopLine = ViewBindings.findChildViewById(rootView, id);
      if (imgBatteryTemperatureTopLine == null) {
        break missingId;
      }

      id = R.id.imgCpuTemperatureBack;
      ImageView imgCpuTemperatureBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCpuTemperatureBack == null) {
        break missingId;
      }

      id = R.id.rlBatteryTemperatureRoot;
      RelativeLayout rlBatteryTemperatureRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlBatteryTemperatureRoot == null) {
        break missingId;
      }

      id = R.id.rlCpuTemperatureRoot;
      RelativeLayout rlCpuTemperatureRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlCpuTemperatureRoot == null) {
        break missingId;
      }

      id = R.id.srlCpuTemperature;
      // A view with this id that is not a SmartRefreshLayout fails the cast here with
      // ClassCastException instead of reaching the missing-id path.
      SmartRefreshLayout srlCpuTemperature = ViewBindings.findChildViewById(rootView, id);
      if (srlCpuTemperature == null) {
        break missingId;
      }

      id = R.id.tvBatteryTemperature;
      TextView tvBatteryTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTemperature == null) {
        break missingId;
      }

      id = R.id.tvBatteryTemperatureTitle;
      TextView tvBatteryTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.tvBatteryTemperatureUnit;
      TextView tvBatteryTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tvCpuTemperature;
      TextView tvCpuTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTemperature == null) {
        break missingId;
      }

      id = R.id.tvCpuTemperatureTitle;
      TextView tvCpuTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.tvCpuTemperatureUnit;
      TextView tvCpuTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.vCpuTemperatureLine;
      // This is the last lookup, and since it is typed View, only a missing id, never a wrong
      // class, can stop it.
      View vCpuTemperatureLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpuTemperatureLine == null) {
        break missingId;
      }

      // All fourteen children were found by now; the remaining check is the cast of the root,
      // which throws ClassCastException for a root that is not a RelativeLayout.
      return new DialogCpuTemperatureBinding((RelativeLayout) rootView,
          imgBatteryTemperatureBottomLine, imgBatteryTemperatureLable, imgBatteryTemperatureTopLine,
          imgCpuTemperatureBack, rlBatteryTemperatureRoot, rlCpuTemperatureRoot,
          srlCpuTemperature, tvBatteryTemperature, tvBatteryTemperatureTitle,
          tvBatteryTemperatureUnit, tvCpuTemperature, tvCpuTemperatureTitle, tvCpuTemperatureUnit,
          vCpuTemperatureLine);
    }
    // id still holds the id that failed, so the message names exactly one child, the first one
    // absent in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
