/*
 * Binds the act_fidou_certifica layout to typed fields for its seven named views, including a
 * NormalTitleBar and two RelativeLayout rows. The inflate overloads create the tree and delegate
 * to bind. bind looks up each view beneath the root and builds an instance only when none is
 * missing; otherwise it throws.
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

/**
 * The constructor is private, so instances come only from bind, and the final fields keep pointing
 * at the same views for the life of the instance.
 */
public final class ActFidouCertificaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyFidouCertifica;

  @NonNull
  public final NormalTitleBar ntbFidouCertifica;

  @NonNull
  public final RelativeLayout rlAircraftSnCode;

  @NonNull
  public final RelativeLayout rlOwnedAccount;

  @NonNull
  public final TextView tvAircraftSnCode;

  @NonNull
  public final TextView tvControlSnCode;

  @NonNull
  public final TextView tvOwnedAccount;

  private ActFidouCertificaBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyFidouCertifica, @NonNull NormalTitleBar ntbFidouCertifica,
      @NonNull RelativeLayout rlAircraftSnCode, @NonNull RelativeLayout rlOwnedAccount,
      @NonNull TextView tvAircraftSnCode, @NonNull TextView tvControlSnCode,
      @NonNull TextView tvOwnedAccount) {
    this.rootView = rootView;
    this.applyFidouCertifica = applyFidouCertifica;
    this.ntbFidouCertifica = ntbFidouCertifica;
    this.rlAircraftSnCode = rlAircraftSnCode;
    this.rlOwnedAccount = rlOwnedAccount;
    this.tvAircraftSnCode = tvAircraftSnCode;
    this.tvControlSnCode = tvControlSnCode;
    this.tvOwnedAccount = tvOwnedAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFidouCertificaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFidouCertificaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to size the root's LayoutParams here; attaching happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_fidou_certifica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFidouCertificaBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the return, so control reaches the throw with id set
    // to the first absent view, e.g. R.id.rlOwnedAccount when the first three lookups succeed and
    // the fourth fails.
    missingId: {
      id = R.id.applyFidouCertifica;
      TextView applyFidouCertifica = ViewBindings.findChildViewById(rootView, id);
      if (applyFidouCertifica == null) {
        break missingId;
      }

      id = R.id.ntbFidouCertifica;
      NormalTitleBar ntbFidouCertifica = ViewBindings.findChildViewById(rootView, id);
      if (ntbFidouCertifica == null) {
        break missingId;
      }

      id = R.id.rlAircraftSnCode;
      RelativeLayout rlAircraftSnCode = ViewBindings.findChildViewById(rootView, id);
      if (rlAircraftSnCode == null) {
        break missingId;
      }

      id = R.id.rlOwnedAccount;
      RelativeLayout rlOwnedAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlOwnedAccount == null) {
        break missingId;
      }

      id = R.id.tvAircraftSnCode;
      TextView tvAircraftSnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAircraftSnCode == null) {
        break missingId;
      }

      id = R.id.tvControlSnCode;
      TextView tvControlSnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvControlSnCode == null) {
        break missingId;
      }

      id = R.id.tvOwnedAccount;
      TextView tvOwnedAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnedAccount == null) {
        break missingId;
      }

      // The root itself is not looked up by ID; it is cast, so a layout whose top view is not a
      // RelativeLayout fails with ClassCastException.
      return new ActFidouCertificaBinding((RelativeLayout) rootView, applyFidouCertifica,
          ntbFidouCertifica, rlAircraftSnCode, rlOwnedAccount, tvAircraftSnCode, tvControlSnCode,
          tvOwnedAccount);
    }
    // Converting the ID to its resource name makes the message readable instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
