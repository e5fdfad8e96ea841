/*
 * Binds the activity_account_manage layout, exposing its RelativeLayout root and five child views,
 * among them a NormalTitleBar and a ViewPager2, as final fields. inflate creates the tree and
 * delegates to bind, which checks each child by id and throws on the first one missing, so every
 * field of a returned instance is non-null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountBt;

  @NonNull
  public final TextView accountServiceBy;

  /**
   * A child LinearLayout looked up by id; the root itself is the RelativeLayout held in rootView.
   */
  @NonNull
  public final LinearLayout llAccountManageRoot;

  @NonNull
  public final NormalTitleBar ntbAccountManage;

  @NonNull
  public final ViewPager2 vpAccountManage;

  private ActivityAccountManageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountBt, @NonNull TextView accountServiceBy,
      @NonNull LinearLayout llAccountManageRoot, @NonNull NormalTitleBar ntbAccountManage,
      @NonNull ViewPager2 vpAccountManage) {
    this.rootView = rootView;
    this.accountBt = accountBt;
    this.accountServiceBy = accountServiceBy;
    this.llAccountManageRoot = llAccountManageRoot;
    this.ntbAccountManage = ntbAccountManage;
    this.vpAccountManage = vpAccountManage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup to build the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the inflated root for bind rather than parent;
    // parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // accountBt is checked before vpAccountManage, so if both are absent the message names
      // accountBt.
      id = R.id.accountBt;
      TextView accountBt = ViewBindings.findChildViewById(rootView, id);
      if (accountBt == null) {
        break missingId;
      }

      id = R.id.accountServiceBy;
      TextView accountServiceBy = ViewBindings.findChildViewById(rootView, id);
      if (accountServiceBy == null) {
        break missingId;
      }

      id = R.id.llAccountManageRoot;
      LinearLayout llAccountManageRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAccountManageRoot == null) {
        break missingId;
      }

      id = R.id.ntbAccountManage;
      NormalTitleBar ntbAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (ntbAccountManage == null) {
        break missingId;
      }

      id = R.id.vpAccountManage;
      ViewPager2 vpAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (vpAccountManage == null) {
        break missingId;
      }

      // The root is cast only now, after all five children were found; a root of another type
      // throws ClassCastException.
      return new ActivityAccountManageBinding((RelativeLayout) rootView, accountBt,
          accountServiceBy, llAccountManageRoot, ntbAccountManage, vpAccountManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
