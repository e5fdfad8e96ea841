/*
 * Binds the activity_dealer_registration layout to typed view references. inflate builds the view
 * tree with a LinearLayout root and hands it to bind. bind looks up eleven required child views by
 * id and stores them in final fields. An instance is created only through bind, so every field is
 * non-null. A layout lacking any of the ids fails with an exception instead of yielding a partial
 * binding.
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

public final class ActivityDealerRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airConnectStatus;

  @NonNull
  public final LinearLayout llPromotionRegistration;

  @NonNull
  public final NormalTitleBar ntbAccountManage;

  @NonNull
  public final TextView tvDealerRegistration;

  @NonNull
  public final TextView tvOQCLoginAccount;

  @NonNull
  public final TextView tvRegistrationPromotion;

  @NonNull
  public final TextView tvSNCode;

  @NonNull
  public final TextView tvSNCodePromotion;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvScanPromotion;

  @NonNull
  public final View vPromotion;

  /**
   * Private so that bind is the single way in. It checks nothing itself and relies on bind having
   * already resolved every argument.
   */
  private ActivityDealerRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airConnectStatus, @NonNull LinearLayout llPromotionRegistration,
      @NonNull NormalTitleBar ntbAccountManage, @NonNull TextView tvDealerRegistration,
      @NonNull TextView tvOQCLoginAccount, @NonNull TextView tvRegistrationPromotion,
      @NonNull TextView tvSNCode, @NonNull TextView tvSNCodePromotion, @NonNull TextView tvScan,
      @NonNull TextView tvScanPromotion, @NonNull View vPromotion) {
    this.rootView = rootView;
    this.airConnectStatus = airConnectStatus;
    this.llPromotionRegistration = llPromotionRegistration;
    this.ntbAccountManage = ntbAccountManage;
    this.tvDealerRegistration = tvDealerRegistration;
    this.tvOQCLoginAccount = tvOQCLoginAccount;
    this.tvRegistrationPromotion = tvRegistrationPromotion;
    this.tvSNCode = tvSNCode;
    this.tvSNCodePromotion = tvSNCodePromotion;
    this.tvScan = tvScan;
    this.tvScanPromotion = tvScanPromotion;
    this.vPromotion = vPromotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached. The layout_ attributes
    // on the layout's root are not turned into LayoutParams; the caller must attach the root, for
    // example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent. A
    // non-null parent still supplies the LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_dealer_registration, parent, false);
    // A true flag needs a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealerRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. When a check breaks out of this labelled
    // block, id still names the view that was not found. Lookups run in the order listed, and the
    // first absent one stops the rest.
    missingId: {
      id = R.id.airConnectStatus;
      TextView airConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConnectStatus == null) {
        break missingId;
      }

      id = R.id.llPromotionRegistration;
      LinearLayout llPromotionRegistration = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionRegistration == null) {
        break missingId;
      }

      id = R.id.ntbAccountManage;
      NormalTitleBar ntbAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (ntbAccountManage == null) {
        break missingId;
      }

      id = R.id.tvDealerRegistration;
      TextView tvDealerRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerRegistration == null) {
        break missingId;
      }

      id = R.id.tvOQCLoginAccount;
      TextView tvOQCLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOQCLoginAccount == null) {
        break missingId;
      }

      id = R.id.tvRegistrationPromotion;
      TextView tvRegistrationPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationPromotion == null) {
        break missingId;
      }

      id = R.id.tvSNCode;
      TextView tvSNCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSNCode == null) {
        break missingId;
      }

      id = R.id.tvSNCodePromotion;
      TextView tvSNCodePromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvSNCodePromotion == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvScanPromotion;
      TextView tvScanPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPromotion == null) {
        break missingId;
      }

      id = R.id.vPromotion;
      View vPromotion = ViewBindings.findChildViewById(rootView, id);
      if (vPromotion == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes rootView is a
      // LinearLayout and throws ClassCastException for any other view type.
      return new ActivityDealerRegistrationBinding((LinearLayout) rootView, airConnectStatus,
          llPromotionRegistration, ntbAccountManage, tvDealerRegistration, tvOQCLoginAccount,
          tvRegistrationPromotion, tvSNCode, tvSNCodePromotion, tvScan, tvScanPromotion, vPromotion
          );
    }
    // Turns the numeric id into its resource name so the message is readable. For example, a
    // layout without tvSNCode gives a message ending in id/tvSNCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
