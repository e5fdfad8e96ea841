/*
 * Holds the four named views of the act_fidou_certifica_notice layout as final fields. inflate
 * creates the tree from the layout and hands it to bind. bind finds each child by ID under the
 * root, throwing on the first one that is absent, and constructs the binding only when all four
 * are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActFidouCertificaNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyFidouCertifica;

  @NonNull
  public final LinearLayout llFidouCertificaNotice;

  @NonNull
  public final NormalTitleBar ntbFidouCertifica;

  @NonNull
  public final TextView tvFidouCertifica;

  private ActFidouCertificaNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyFidouCertifica, @NonNull LinearLayout llFidouCertificaNotice,
      @NonNull NormalTitleBar ntbFidouCertifica, @NonNull TextView tvFidouCertifica) {
    this.rootView = rootView;
    this.applyFidouCertifica = applyFidouCertifica;
    this.llFidouCertificaNotice = llFidouCertificaNotice;
    this.ntbFidouCertifica = ntbFidouCertifica;
    this.tvFidouCertifica = tvFidouCertifica;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFidouCertificaNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's XML layout_ attributes produce no LayoutParams until the
    // caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFidouCertificaNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the binding, not LayoutInflater, decides whether
    // to call addView; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_fidou_certifica_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFidouCertificaNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order; the first null result breaks out with id naming that view, so
    // later views are not searched.
    missingId: {
      id = R.id.applyFidouCertifica;
      TextView applyFidouCertifica = ViewBindings.findChildViewById(rootView, id);
      if (applyFidouCertifica == null) {
        break missingId;
      }

      id = R.id.llFidouCertificaNotice;
      LinearLayout llFidouCertificaNotice = ViewBindings.findChildViewById(rootView, id);
      if (llFidouCertificaNotice == null) {
        break missingId;
      }

      id = R.id.ntbFidouCertifica;
      NormalTitleBar ntbFidouCertifica = ViewBindings.findChildViewById(rootView, id);
      if (ntbFidouCertifica == null) {
        break missingId;
      }

      id = R.id.tvFidouCertifica;
      TextView tvFidouCertifica = ViewBindings.findChildViewById(rootView, id);
      if (tvFidouCertifica == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast requires a RelativeLayout root.
      return new ActFidouCertificaNoticeBinding((RelativeLayout) rootView, applyFidouCertifica,
          llFidouCertificaNotice, ntbFidouCertifica, tvFidouCertifica);
    }
    // The exception message carries the resource name in the form package:id/entry, for example
    // package:id/llFidouCertificaNotice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
