/*
 * Gives typed access to the activity_rid_operator_import layout: an operator id EditText, a
 * NormalTitleBar, a RelativeLayout and a TextView, under a RelativeLayout root. Callers get an
 * instance through inflate or bind; bind looks up the four children in order and throws if any is
 * absent, so the public fields are never null.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActivityRidOperatorImportBinding implements ViewBinding {
  /**
   * Returned from getRoot; bind casts the view it was given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etOperatorID;

  @NonNull
  public final NormalTitleBar ntbRemotelyRIDLogin;

  @NonNull
  public final RelativeLayout rlImportSuc;

  @NonNull
  public final TextView tvRIDImportNow;

  private ActivityRidOperatorImportBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etOperatorID, @NonNull NormalTitleBar ntbRemotelyRIDLogin,
      @NonNull RelativeLayout rlImportSuc, @NonNull TextView tvRIDImportNow) {
    this.rootView = rootView;
    this.etOperatorID = etOperatorID;
    this.ntbRemotelyRIDLogin = ntbRemotelyRIDLogin;
    this.rlImportSuc = rlImportSuc;
    this.tvRIDImportNow = tvRIDImportNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRidOperatorImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRidOperatorImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the returned root is always
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_rid_operator_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRidOperatorImportBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block for the error message.
    int id;
    missingId: {
      // Four lookups in order; if etOperatorID is present but ntbRemotelyRIDLogin is not, the
      // break leaves id as R.id.ntbRemotelyRIDLogin.
      id = R.id.etOperatorID;
      EditText etOperatorID = ViewBindings.findChildViewById(rootView, id);
      if (etOperatorID == null) {
        break missingId;
      }

      id = R.id.ntbRemotelyRIDLogin;
      NormalTitleBar ntbRemotelyRIDLogin = ViewBindings.findChildViewById(rootView, id);
      if (ntbRemotelyRIDLogin == null) {
        break missingId;
      }

      id = R.id.rlImportSuc;
      RelativeLayout rlImportSuc = ViewBindings.findChildViewById(rootView, id);
      if (rlImportSuc == null) {
        break missingId;
      }

      id = R.id.tvRIDImportNow;
      TextView tvRIDImportNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRIDImportNow == null) {
        break missingId;
      }

      return new ActivityRidOperatorImportBinding((RelativeLayout) rootView, etOperatorID,
          ntbRemotelyRIDLogin, rlImportSuc, tvRIDImportNow);
    }
    // Only reached through a break; the message is the fixed prefix plus the resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
