/*
 * Wraps one inflated instance of the dialog_buy_payment_balance layout and holds typed references
 * to its RelativeLayout root and seven required child views. Callers either use one of the two
 * inflate methods, which both end in bind, or call bind directly on a view tree they already have.
 * bind looks up every child by id before it constructs anything, so an instance exists only when
 * all seven views were found. A missing child makes bind throw a NullPointerException that names
 * that child's resource id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogBuyPaymentBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View rlBuyExchangeLine;

  @NonNull
  public final RelativeLayout rlPaymentFeeAmount;

  @NonNull
  public final ScrollView svTermsContent;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvBuyPaymentBalanceContent;

  @NonNull
  public final TextView tvBuyYet;

  @NonNull
  public final TextView tvPaymentFeeAmount;

  /**
   * Private so that bind, after checking every lookup, is the only way to build an instance; no
   * field is ever null.
   */
  private DialogBuyPaymentBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull View rlBuyExchangeLine, @NonNull RelativeLayout rlPaymentFeeAmount,
      @NonNull ScrollView svTermsContent, @NonNull TextView tvBuyNow,
      @NonNull TextView tvBuyPaymentBalanceContent, @NonNull TextView tvBuyYet,
      @NonNull TextView tvPaymentFeeAmount) {
    this.rootView = rootView;
    this.rlBuyExchangeLine = rlBuyExchangeLine;
    this.rlPaymentFeeAmount = rlPaymentFeeAmount;
    this.svTermsContent = svTermsContent;
    this.tvBuyNow = tvBuyNow;
    this.tvBuyPaymentBalanceContent = tvBuyPaymentBalanceContent;
    this.tvBuyYet = tvBuyYet;
    this.tvPaymentFeeAmount = tvPaymentFeeAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyPaymentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated standalone, gets no layout params from a parent
    // and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyPaymentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag false even when asked to attach, so the parent can still
    // supply layout params while addView below does the attaching; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_buy_payment_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyPaymentBalanceBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so the first absent id is the one
      // reported: if both tvBuyNow and tvBuyYet are missing, the message names tvBuyNow only.
      id = R.id.rlBuyExchangeLine;
      View rlBuyExchangeLine = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyExchangeLine == null) {
        break missingId;
      }

      id = R.id.rlPaymentFeeAmount;
      // The result is cast to RelativeLayout on assignment, so a view of another class under this
      // id throws ClassCastException instead of reaching the missing-id path.
      RelativeLayout rlPaymentFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlPaymentFeeAmount == null) {
        break missingId;
      }

      id = R.id.svTermsContent;
      ScrollView svTermsContent = ViewBindings.findChildViewById(rootView, id);
      if (svTermsContent == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvBuyPaymentBalanceContent;
      TextView tvBuyPaymentBalanceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPaymentBalanceContent == null) {
        break missingId;
      }

      id = R.id.tvBuyYet;
      TextView tvBuyYet = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyYet == null) {
        break missingId;
      }

      id = R.id.tvPaymentFeeAmount;
      TextView tvPaymentFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFeeAmount == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; any other root class throws ClassCastException
      // here even after every child was found.
      return new DialogBuyPaymentBalanceBinding((RelativeLayout) rootView, rlBuyExchangeLine,
          rlPaymentFeeAmount, svTermsContent, tvBuyNow, tvBuyPaymentBalanceContent, tvBuyYet,
          tvPaymentFeeAmount);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
