/*
 * Wraps the activity_remotely_rid_login layout, whose root must be a RelativeLayout, in an object
 * with typed fields for a NormalTitleBar and several text and layout children. inflate builds the
 * view tree and bind resolves the six children by id, in order, before the private constructor
 * stores them; a missing child makes bind throw instead of returning a partial object.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActivityRemotelyRidLoginBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind; unlike the other fields it has no id lookup and is only
   * exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalTitleBar ntbRemotelyRIDLogin;

  @NonNull
  public final RelativeLayout rlImportSuc;

  @NonNull
  public final TextView tvDroneSN;

  @NonNull
  public final TextView tvRemoteIdLogin;

  @NonNull
  public final TextView tvRemoteIdLoginTip1;

  @NonNull
  public final TextView tvRemoteIdLoginTip2;

  private ActivityRemotelyRidLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull NormalTitleBar ntbRemotelyRIDLogin, @NonNull RelativeLayout rlImportSuc,
      @NonNull TextView tvDroneSN, @NonNull TextView tvRemoteIdLogin,
      @NonNull TextView tvRemoteIdLoginTip1, @NonNull TextView tvRemoteIdLoginTip2) {
    this.rootView = rootView;
    this.ntbRemotelyRIDLogin = ntbRemotelyRIDLogin;
    this.rlImportSuc = rlImportSuc;
    this.tvDroneSN = tvDroneSN;
    this.tvRemoteIdLogin = tvRemoteIdLogin;
    this.tvRemoteIdLoginTip1 = tvRemoteIdLoginTip1;
    this.tvRemoteIdLoginTip2 = tvRemoteIdLoginTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemotelyRidLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemotelyRidLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the inflated root is added to it
    // afterward only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_remotely_rid_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemotelyRidLoginBinding bind(@NonNull View rootView) {
    // Tracks which id is being resolved so the error path after the labeled block can report it.
    int id;
    missingId: {
      // Each break leaves the labeled block with id still set to the view just searched; reaching
      // the return means all six were found.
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

      id = R.id.tvDroneSN;
      TextView tvDroneSN = ViewBindings.findChildViewById(rootView, id);
      if (tvDroneSN == null) {
        break missingId;
      }

      id = R.id.tvRemoteIdLogin;
      TextView tvRemoteIdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteIdLogin == null) {
        break missingId;
      }

      id = R.id.tvRemoteIdLoginTip1;
      TextView tvRemoteIdLoginTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteIdLoginTip1 == null) {
        break missingId;
      }

      id = R.id.tvRemoteIdLoginTip2;
      TextView tvRemoteIdLoginTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteIdLoginTip2 == null) {
        break missingId;
      }

      // The root cast happens only at this point, so a root that is not a RelativeLayout fails
      // with ClassCastException after every child was found.
      return new ActivityRemotelyRidLoginBinding((RelativeLayout) rootView, ntbRemotelyRIDLogin,
          rlImportSuc, tvDroneSN, tvRemoteIdLogin, tvRemoteIdLoginTip1, tvRemoteIdLoginTip2);
    }
    // Reached only by a break: the id is turned into its resource name for the
    // NullPointerException message, so a missing tvDroneSN yields a message ending in
    // id/tvDroneSN.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
