/*
 * Inflates the dialog_rid_inspect layout, whose root is a PercentRelativeLayout, and exposes an
 * ImageView, an inner PercentLinearLayout and five TextViews as fields. inflate builds the view
 * tree and delegates to bind. bind walks the seven ids in a fixed order, stops at the first one
 * absent from the tree and reports it by resource name. Otherwise it passes all seven views plus
 * the cast root to the private constructor.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class DialogRidInspectBinding implements ViewBinding {
  /**
   * Typed as the percent layout, so getRoot returns that type without a cast at call sites. The
   * cast in bind fails if the layout's root is of another type.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final PercentLinearLayout rlDialog;

  @NonNull
  public final TextView tvAirGPSState;

  @NonNull
  public final TextView tvBarometerStutas;

  @NonNull
  public final TextView tvGeomagnetismStutas;

  @NonNull
  public final TextView tvPhoneGPSState;

  @NonNull
  public final TextView tvRIDState;

  /**
   * Stores the views exactly as bind found them; bind has already rejected any null.
   */
  private DialogRidInspectBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull PercentLinearLayout rlDialog,
      @NonNull TextView tvAirGPSState, @NonNull TextView tvBarometerStutas,
      @NonNull TextView tvGeomagnetismStutas, @NonNull TextView tvPhoneGPSState,
      @NonNull TextView tvRIDState) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rlDialog = rlDialog;
    this.tvAirGPSState = tvAirGPSState;
    this.tvBarometerStutas = tvBarometerStutas;
    this.tvGeomagnetismStutas = tvGeomagnetismStutas;
    this.tvPhoneGPSState = tvPhoneGPSState;
    this.tvRIDState = tvRIDState;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRidInspectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with parent null and attach false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRidInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because, with attach true, it returns parent instead of
    // the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_rid_inspect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRidInspectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // findChildViewById searches the children of rootView, not rootView itself, which is why the
    // root is taken by cast rather than by lookup.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rlDialog;
      PercentLinearLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.tvAirGPSState;
      TextView tvAirGPSState = ViewBindings.findChildViewById(rootView, id);
      if (tvAirGPSState == null) {
        break missingId;
      }

      id = R.id.tvBarometerStutas;
      TextView tvBarometerStutas = ViewBindings.findChildViewById(rootView, id);
      if (tvBarometerStutas == null) {
        break missingId;
      }

      id = R.id.tvGeomagnetismStutas;
      TextView tvGeomagnetismStutas = ViewBindings.findChildViewById(rootView, id);
      if (tvGeomagnetismStutas == null) {
        break missingId;
      }

      id = R.id.tvPhoneGPSState;
      TextView tvPhoneGPSState = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneGPSState == null) {
        break missingId;
      }

      id = R.id.tvRIDState;
      TextView tvRIDState = ViewBindings.findChildViewById(rootView, id);
      if (tvRIDState == null) {
        break missingId;
      }

      return new DialogRidInspectBinding((PercentRelativeLayout) rootView, btnClose, rlDialog,
          tvAirGPSState, tvBarometerStutas, tvGeomagnetismStutas, tvPhoneGPSState, tvRIDState);
    }
    // Reached only via break. For example, with rlDialog missing, the first lookup succeeds and
    // the message names rlDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
