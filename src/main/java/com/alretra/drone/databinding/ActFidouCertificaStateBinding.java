/*
 * Gives typed access to the seven named views of the act_fidou_certifica_state layout: an
 * ImageView, a NormalTitleBar and five TextViews. inflate builds the tree from the layout and
 * hands it to bind. bind resolves the views by ID in a fixed order and returns a binding only when
 * all of them exist; any absent view ends in a NullPointerException that names it.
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

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

/**
 * Instances are immutable holders: every view reference is final and set once by the private
 * constructor, which only bind calls.
 */
public final class ActFidouCertificaStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFidouCertifiedState;

  @NonNull
  public final NormalTitleBar ntbFidouCertificaState;

  @NonNull
  public final TextView tvApplyFidouCertifica;

  @NonNull
  public final TextView tvFidouCertificaReturn;

  @NonNull
  public final TextView tvFidouCertifiedTip;

  @NonNull
  public final TextView tvFidouCertifiedTip1;

  @NonNull
  public final TextView tvFidouCertifiedTip2;

  private ActFidouCertificaStateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFidouCertifiedState,
      @NonNull NormalTitleBar ntbFidouCertificaState,
      @NonNull TextView tvApplyFidouCertifica, @NonNull TextView tvFidouCertificaReturn,
      @NonNull TextView tvFidouCertifiedTip, @NonNull TextView tvFidouCertifiedTip1,
      @NonNull TextView tvFidouCertifiedTip2) {
    this.rootView = rootView;
    this.imgFidouCertifiedState = imgFidouCertifiedState;
    this.ntbFidouCertificaState = ntbFidouCertificaState;
    this.tvApplyFidouCertifica = tvApplyFidouCertifica;
    this.tvFidouCertificaReturn = tvFidouCertificaReturn;
    this.tvFidouCertifiedTip = tvFidouCertifiedTip;
    this.tvFidouCertifiedTip1 = tvFidouCertifiedTip1;
    this.tvFidouCertifiedTip2 = tvFidouCertifiedTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFidouCertificaStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFidouCertificaStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; addView below is what attaches
    // it, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.act_fidou_certifica_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFidouCertificaStateBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so whichever lookup first returns null leaves its own
    // ID in id when the block is left.
    missingId: {
      id = R.id.imgFidouCertifiedState;
      ImageView imgFidouCertifiedState = ViewBindings.findChildViewById(rootView, id);
      if (imgFidouCertifiedState == null) {
        break missingId;
      }

      id = R.id.ntbFidouCertificaState;
      NormalTitleBar ntbFidouCertificaState = ViewBindings.findChildViewById(rootView, id);
      if (ntbFidouCertificaState == null) {
        break missingId;
      }

      id = R.id.tvApplyFidouCertifica;
      TextView tvApplyFidouCertifica = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyFidouCertifica == null) {
        break missingId;
      }

      id = R.id.tvFidouCertificaReturn;
      TextView tvFidouCertificaReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvFidouCertificaReturn == null) {
        break missingId;
      }

      id = R.id.tvFidouCertifiedTip;
      TextView tvFidouCertifiedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFidouCertifiedTip == null) {
        break missingId;
      }

      // tvFidouCertifiedTip, tvFidouCertifiedTip1 and tvFidouCertifiedTip2 are three distinct IDs,
      // each required; a layout with only the first two still fails here at tvFidouCertifiedTip2.
      id = R.id.tvFidouCertifiedTip1;
      TextView tvFidouCertifiedTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFidouCertifiedTip1 == null) {
        break missingId;
      }

      id = R.id.tvFidouCertifiedTip2;
      TextView tvFidouCertifiedTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFidouCertifiedTip2 == null) {
        break missingId;
      }

      // All seven children were found; casting rootView throws ClassCastException if the layout's
      // top view is not a RelativeLayout.
      return new ActFidouCertificaStateBinding((RelativeLayout) rootView,
          imgFidouCertifiedState, ntbFidouCertificaState, tvApplyFidouCertifica,
          tvFidouCertificaReturn, tvFidouCertifiedTip, tvFidouCertifiedTip1,
          tvFidouCertifiedTip2);
    }
    // getResourceName maps the saved ID to package:id/entry so the error names the absent view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
