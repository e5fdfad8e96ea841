/*
 * Holds typed references to the views of the fragment_account_info layout, whose root is a
 * RelativeLayout. Inflate builds the tree from that layout and passes the root to bind. Bind finds
 * each named child by id, in field order, then either builds the holder through the private
 * constructor or throws a NullPointerException naming the first id it could not find. All fields
 * are final and set once, so a holder always refers to the views it was bound with.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Implements ViewBinding with RelativeLayout as the root type, so getRoot gives callers that type
 * without a cast.
 */
public final class FragmentAccountInfoBinding implements ViewBinding {
  /**
   * The only field not found by id: bind casts the view it receives, so this must be the top
   * element of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view under R.id.btnCertification must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnCertification;

  @NonNull
  public final ImageView imgAbnormalLable;

  /**
   * The rl fields are RelativeLayout views located by id like the rest. A view of another class
   * under any of these ids fails bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlAbnormalMaintenance;

  @NonNull
  public final RelativeLayout rlAirName;

  @NonNull
  public final RelativeLayout rlAirSn;

  @NonNull
  public final RelativeLayout rlBelongAccount;

  @NonNull
  public final RelativeLayout rlCertification;

  @NonNull
  public final RelativeLayout rlControlSn;

  @NonNull
  public final AppCompatTextView tvAbnormalMaintenanceTitle;

  @NonNull
  public final AppCompatTextView tvAirName;

  @NonNull
  public final AppCompatTextView tvAirSn;

  @NonNull
  public final AppCompatTextView tvAirSnTitle;

  @NonNull
  public final AppCompatTextView tvBelongAccount;

  @NonNull
  public final AppCompatTextView tvBelongAccountStatus;

  @NonNull
  public final AppCompatTextView tvBelongAccountTitle;

  @NonNull
  public final AppCompatTextView tvCertification;

  @NonNull
  public final AppCompatTextView tvControlSn;

  @NonNull
  public final AppCompatTextView tvControlSnTitle;

  @NonNull
  public final AppCompatTextView tvCopyAirSn;

  @NonNull
  public final AppCompatTextView tvCopyControlSn;

  /**
   * Only bind calls this, after confirming every argument is non-null. Parameter order matches the
   * lookup order in bind, and most parameters are AppCompatTextView, so swapping two would compile
   * but silently tie fields to the wrong views.
   */
  private FragmentAccountInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnCertification, @NonNull ImageView imgAbnormalLable,
      @NonNull RelativeLayout rlAbnormalMaintenance, @NonNull RelativeLayout rlAirName,
      @NonNull RelativeLayout rlAirSn, @NonNull RelativeLayout rlBelongAccount,
      @NonNull RelativeLayout rlCertification, @NonNull RelativeLayout rlControlSn,
      @NonNull AppCompatTextView tvAbnormalMaintenanceTitle, @NonNull AppCompatTextView tvAirName,
      @NonNull AppCompatTextView tvAirSn, @NonNull AppCompatTextView tvAirSnTitle,
      @NonNull AppCompatTextView tvBelongAccount,
      @NonNull AppCompatTextView tvBelongAccountStatus,
      @NonNull AppCompatTextView tvBelongAccountTitle, @NonNull AppCompatTextView tvCertification,
      @NonNull AppCompatTextView tvControlSn, @NonNull AppCompatTextView tvControlSnTitle,
      @NonNull AppCompatTextView tvCopyAirSn, @NonNull AppCompatTextView tvCopyControlSn) {
    this.rootView = rootView;
    this.btnCertification = btnCertification;
    this.imgAbnormalLable = imgAbnormalLable;
    this.rlAbnormalMaintenance = rlAbnormalMaintenance;
    this.rlAirName = rlAirName;
    this.rlAirSn = rlAirSn;
    this.rlBelongAccount = rlBelongAccount;
    this.rlCertification = rlCertification;
    this.rlControlSn = rlControlSn;
    this.tvAbnormalMaintenanceTitle = tvAbnormalMaintenanceTitle;
    this.tvAirName = tvAirName;
    this.tvAirSn = tvAirSn;
    this.tvAirSnTitle = tvAirSnTitle;
    this.tvBelongAccount = tvBelongAccount;
    this.tvBelongAccountStatus = tvBelongAccountStatus;
    this.tvBelongAccountTitle = tvBelongAccountTitle;
    this.tvCertification = tvCertification;
    this.tvControlSn = tvControlSn;
    this.tvControlSnTitle = tvControlSnTitle;
    this.tvCopyAirSn = tvCopyAirSn;
    this.tvCopyControlSn = tvCopyControlSn;
  }

  /**
   * Returns the same view passed to bind, typed as RelativeLayout instead of the plain View the
   * interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so its layout_
   * attributes stay unapplied until it is added somewhere.
   */
  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params. Attachment, when requested,
   * happens through addView before bind, so attachToParent true with a null parent throws at
   * addView, and a later missing-view error leaves the root already attached.
   */
  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so after a break id names the first missing view
   * in field order. The block returns only when every child has been found.
   */
  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCertification;
      // For example, if both tvAirSn and tvControlSn are missing, the chain stops at tvAirSn and
      // the error names that id; tvControlSn is never searched.
      AppCompatTextView btnCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnCertification == null) {
        break missingId;
      }

      id = R.id.imgAbnormalLable;
      ImageView imgAbnormalLable = ViewBindings.findChildViewById(rootView, id);
      if (imgAbnormalLable == null) {
        break missingId;
      }

      id = R.id.rlAbnormalMaintenance;
      RelativeLayout rlAbnormalMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (rlAbnormalMaintenance == null) {
        break missingId;
      }

      id = R.id.rlAirName;
      RelativeLayout rlAirName = ViewBindings.findChildViewById(rootView, id);
      if (rlAirName == null) {
        break missingId;
      }

      id = R.id.rlAirSn;
      RelativeLayout rlAirSn = ViewBindings.findChildViewById(rootView, id);
      if (rlAirSn == null) {
        break missingId;
      }

      id = R.id.rlBelongAccount;
      RelativeLayout rlBelongAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlBelongAccount == null) {
        break missingId;
      }

      id = R.id.rlCertification;
      RelativeLayout rlCertification = ViewBindings.findChildViewById(rootView, id);
      if (rlCertification == null) {
        break missingId;
      }

      id = R.id.rlControlSn;
      RelativeLayout rlControlSn = ViewBindings.findChildViewById(rootView, id);
      if (rlControlSn == null) {
        break missingId;
      }

      id = R.id.tvAbnormalMaintenanceTitle;
      AppCompatTextView tvAbnormalMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalMaintenanceTitle == null) {
        break missingId;
      }

      id = R.id.tvAirName;
      AppCompatTextView tvAirName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirName == null) {
        break missingId;
      }

      id = R.id.tvAirSn;
      AppCompatTextView tvAirSn = ViewBindings.findChildViewById(rootView, id);
      if (tvAirSn == null) {
        break missingId;
      }

      id = R.id.tvAirSnTitle;
      AppCompatTextView tvAirSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAirSnTitle == null) {
        break missingId;
      }

      id = R.id.tvBelongAccount;
      AppCompatTextView tvBelongAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongAccount == null) {
        break missingId;
      }

      id = R.id.tvBelongAccountStatus;
      AppCompatTextView tvBelongAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongAccountStatus == null) {
        break missingId;
      }

      id = R.id.tvBelongAccountTitle;
      AppCompatTextView tvBelongAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBelongAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvCertification;
      AppCompatTextView tvCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tvControlSn;
      AppCompatTextView tvControlSn = ViewBindings.findChildViewById(rootView, id);
      if (tvControlSn == null) {
        break missingId;
      }

      id = R.id.tvControlSnTitle;
      AppCompatTextView tvControlSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvControlSnTitle == null) {
        break missingId;
      }

      id = R.id.tvCopyAirSn;
      AppCompatTextView tvCopyAirSn = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAirSn == null) {
        break missingId;
      }

      id = R.id.tvCopyControlSn;
      AppCompatTextView tvCopyControlSn = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyControlSn == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a non-RelativeLayout root that has
      // all the children throws ClassCastException here instead of the missing-view error.
      return new FragmentAccountInfoBinding((RelativeLayout) rootView, btnCertification,
          imgAbnormalLable, rlAbnormalMaintenance, rlAirName, rlAirSn, rlBelongAccount,
          rlCertification, rlControlSn, tvAbnormalMaintenanceTitle, tvAirName, tvAirSn,
          tvAirSnTitle, tvBelongAccount, tvBelongAccountStatus, tvBelongAccountTitle,
          tvCertification, tvControlSn, tvControlSnTitle, tvCopyAirSn, tvCopyControlSn);
    }
    // Converts the failing integer id into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of both inflate methods whenever the layout lacks a view
    // this class expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
