/*
 * Binds the activity_oqc_detect layout: a NormalTitleBar from the hubsan common widget library
 * plus several text views under a LinearLayout root. An inflate overload builds the tree and
 * passes its root to bind. bind checks each required id in order and constructs the binding only
 * when all are found, throwing with the first missing id otherwise. The binding holds references
 * only and sets no text or listeners.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActivityOqcDetectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airConnectStatus;

  /**
   * A library widget type, so bind fails on a ClassCastException rather than the null check if the
   * view with this id is of another class.
   */
  @NonNull
  public final NormalTitleBar ntbAccountManage;

  @NonNull
  public final TextView tvOQCDetect;

  @NonNull
  public final TextView tvOQCLoginAccount;

  @NonNull
  public final TextView tvSNCode;

  @NonNull
  public final TextView tvScan;

  private ActivityOqcDetectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airConnectStatus, @NonNull NormalTitleBar ntbAccountManage,
      @NonNull TextView tvOQCDetect, @NonNull TextView tvOQCLoginAccount,
      @NonNull TextView tvSNCode, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.airConnectStatus = airConnectStatus;
    this.ntbAccountManage = ntbAccountManage;
    this.tvOQCDetect = tvOQCDetect;
    this.tvOQCLoginAccount = tvOQCLoginAccount;
    this.tvSNCode = tvSNCode;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOqcDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOqcDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value passed to bind. Any parent still provides layout
    // params, and the root is attached by hand below when asked.
    View root = inflater.inflate(R.layout.activity_oqc_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOqcDetectBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, used for the error message.
    int id;
    missingId: {
      id = R.id.airConnectStatus;
      TextView airConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConnectStatus == null) {
        break missingId;
      }

      id = R.id.ntbAccountManage;
      NormalTitleBar ntbAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (ntbAccountManage == null) {
        break missingId;
      }

      id = R.id.tvOQCDetect;
      TextView tvOQCDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvOQCDetect == null) {
        break missingId;
      }

      id = R.id.tvOQCLoginAccount;
      TextView tvOQCLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOQCLoginAccount == null) {
        break missingId;
      }

      id = R.id.tvSNCode;
      TextView tvSNCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSNCode == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed. The root is cast to LinearLayout here, so a
      // root of another class fails at this point.
      return new ActivityOqcDetectBinding((LinearLayout) rootView, airConnectStatus,
          ntbAccountManage, tvOQCDetect, tvOQCLoginAccount, tvSNCode, tvScan);
    }
    // id holds the id whose lookup came back null, and it is expanded to package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
