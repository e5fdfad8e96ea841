/*
 * Exposes the four named views of the act_pay_result layout as final fields. inflate builds the
 * tree and calls bind. bind looks up each view by ID under the root and returns a binding only
 * when all four exist, throwing with the absent view's name otherwise.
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

public final class ActPayResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPayResult;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayResultReturn;

  @NonNull
  public final TextView tvPayState;

  private ActPayResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPayResult,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPayResultReturn,
      @NonNull TextView tvPayState) {
    this.rootView = rootView;
    this.imgPayResult = imgPayResult;
    this.tvPayAmount = tvPayAmount;
    this.tvPayResultReturn = tvPayResultReturn;
    this.tvPayState = tvPayState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a parent and without attaching; the caller is responsible
    // for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only shapes the root's LayoutParams; attaching happens below, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.act_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPayResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so the throw below always names the first absent
    // view, e.g. tvPayState when the other three exist.
    missingId: {
      id = R.id.imgPayResult;
      ImageView imgPayResult = ViewBindings.findChildViewById(rootView, id);
      if (imgPayResult == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPayResultReturn;
      TextView tvPayResultReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResultReturn == null) {
        break missingId;
      }

      id = R.id.tvPayState;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      // All four views exist; the cast requires a RelativeLayout root.
      return new ActPayResultBinding((RelativeLayout) rootView, imgPayResult, tvPayAmount,
          tvPayResultReturn, tvPayState);
    }
    // The resource name has the form package:id/entry, turning a bare ID into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
