/*
 * Binds the payment_4g_renew_dialog layout, whose root is a PercentRelativeLayout, and exposes
 * twelve of its descendant views as public final fields. The one-argument inflate delegates to the
 * three-argument one with no parent. That overload inflates the layout unattached, optionally adds
 * it to parent, and hands the root to bind. bind resolves the twelve ids in declaration order and
 * either returns a holder in which every field is non-null or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class Payment4gRenewDialogBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView imgBuyExchangeState;

  /**
   * Declared as AppCompatTextView despite its prefix, so the layout element carrying this id must
   * be a text view for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView imgBuyExchangeTip;

  @NonNull
  public final PercentLinearLayout llDialog;

  @NonNull
  public final LinearLayout llExperienceMachineNextTip;

  /**
   * Typed only as View, so a view of any class with this id satisfies bind, and callers get no
   * layout-specific methods without a cast.
   */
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
  public final TextView tvBuyPaymentBalanceTip;

  @NonNull
  public final TextView tvBuyYet;

  @NonNull
  public final TextView tvPaymentFeeAmount;

  /**
   * Private, so bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private Payment4gRenewDialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView imgBuyExchangeState, @NonNull AppCompatTextView imgBuyExchangeTip,
      @NonNull PercentLinearLayout llDialog, @NonNull LinearLayout llExperienceMachineNextTip,
      @NonNull View rlBuyExchangeLine, @NonNull RelativeLayout rlPaymentFeeAmount,
      @NonNull ScrollView svTermsContent, @NonNull TextView tvBuyNow,
      @NonNull TextView tvBuyPaymentBalanceContent, @NonNull TextView tvBuyPaymentBalanceTip,
      @NonNull TextView tvBuyYet, @NonNull TextView tvPaymentFeeAmount) {
    this.rootView = rootView;
    this.imgBuyExchangeState = imgBuyExchangeState;
    this.imgBuyExchangeTip = imgBuyExchangeTip;
    this.llDialog = llDialog;
    this.llExperienceMachineNextTip = llExperienceMachineNextTip;
    this.rlBuyExchangeLine = rlBuyExchangeLine;
    this.rlPaymentFeeAmount = rlPaymentFeeAmount;
    this.svTermsContent = svTermsContent;
    this.tvBuyNow = tvBuyNow;
    this.tvBuyPaymentBalanceContent = tvBuyPaymentBalanceContent;
    this.tvBuyPaymentBalanceTip = tvBuyPaymentBalanceTip;
    this.tvBuyYet = tvBuyYet;
    this.tvPaymentFeeAmount = tvPaymentFeeAmount;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Payment4gRenewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Payment4gRenewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never asked to attach here, because attaching would make it return parent instead
    // of the PercentRelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.payment_4g_renew_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Payment4gRenewDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // For example, if tvBuyNow is absent, the seven lookups before it succeed and their results
    // are dropped. id still holds R.id.tvBuyNow when the break runs, and the last four lookups
    // never execute, so the message names tvBuyNow even if tvBuyYet is missing too.
    missingId: {
      id = R.id.imgBuyExchangeState;
      ImageView imgBuyExchangeState = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyExchangeState == null) {
        break missingId;
      }

      id = R.id.imgBuyExchangeTip;
      AppCompatTextView imgBuyExchangeTip = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyExchangeTip == null) {
        break missingId;
      }

      id = R.id.llDialog;
      // The generic lookup casts to PercentLinearLayout here, so a plain LinearLayout with this id
      // ends bind with a ClassCastException rather than the missing-view exception.
      PercentLinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.llExperienceMachineNextTip;
      LinearLayout llExperienceMachineNextTip = ViewBindings.findChildViewById(rootView, id);
      if (llExperienceMachineNextTip == null) {
        break missingId;
      }

      id = R.id.rlBuyExchangeLine;
      View rlBuyExchangeLine = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyExchangeLine == null) {
        break missingId;
      }

      id = R.id.rlPaymentFeeAmount;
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

      id = R.id.tvBuyPaymentBalanceTip;
      TextView tvBuyPaymentBalanceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPaymentBalanceTip == null) {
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

      // This line is reached only when all twelve lookups returned views; the cast needs the
      // inflated root to be a PercentRelativeLayout, or it throws ClassCastException.
      return new Payment4gRenewDialogBinding((PercentRelativeLayout) rootView, imgBuyExchangeState,
          imgBuyExchangeTip, llDialog, llExperienceMachineNextTip, rlBuyExchangeLine,
          rlPaymentFeeAmount, svTermsContent, tvBuyNow, tvBuyPaymentBalanceContent,
          tvBuyPaymentBalanceTip, tvBuyYet, tvPaymentFeeAmount);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message names the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
