/*
 * Binds the act_fly_school_media_pager layout to typed fields for its six named views: two
 * ImageViews, a JzvdStd, a LinearLayout, a RelativeLayout and a ViewPagerFixed. The inflate
 * overloads build the view tree from the layout and pass it to bind. bind looks up each view by ID
 * and constructs the binding only if none is absent, so callers never need null checks on the
 * fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.ViewPagerFixed;
import com.alretra.drone.R;
import com.alretra.drone.flysch.utils.videoview.JzvdStd;

/**
 * Only bind creates instances, because the constructor is private; each field is final and fixed
 * at construction.
 */
public final class ActFlySchoolMediaPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final JzvdStd jcsFlySchoolVideoPager;

  @NonNull
  public final LinearLayout llPicPagerIndicator;

  @NonNull
  public final RelativeLayout rlFlySchoolMediaTitle;

  @NonNull
  public final ViewPagerFixed vpFlySchoolPicPager;

  private ActFlySchoolMediaPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgShare,
      @NonNull JzvdStd jcsFlySchoolVideoPager, @NonNull LinearLayout llPicPagerIndicator,
      @NonNull RelativeLayout rlFlySchoolMediaTitle, @NonNull ViewPagerFixed vpFlySchoolPicPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.jcsFlySchoolVideoPager = jcsFlySchoolVideoPager;
    this.llPicPagerIndicator = llPicPagerIndicator;
    this.rlFlySchoolMediaTitle = rlFlySchoolMediaTitle;
    this.vpFlySchoolPicPager = vpFlySchoolPicPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFlySchoolMediaPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached tree results: no parent means no LayoutParams from the top view's layout_
    // attributes until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFlySchoolMediaPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the decision to attach in this method; passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_fly_school_media_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFlySchoolMediaPagerBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups follow field order; the first that returns null ends the block, e.g. a
    // missing jcsFlySchoolVideoPager is reported even if vpFlySchoolPicPager is missing too.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.jcsFlySchoolVideoPager;
      JzvdStd jcsFlySchoolVideoPager = ViewBindings.findChildViewById(rootView, id);
      if (jcsFlySchoolVideoPager == null) {
        break missingId;
      }

      id = R.id.llPicPagerIndicator;
      LinearLayout llPicPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llPicPagerIndicator == null) {
        break missingId;
      }

      id = R.id.rlFlySchoolMediaTitle;
      RelativeLayout rlFlySchoolMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlFlySchoolMediaTitle == null) {
        break missingId;
      }

      id = R.id.vpFlySchoolPicPager;
      ViewPagerFixed vpFlySchoolPicPager = ViewBindings.findChildViewById(rootView, id);
      if (vpFlySchoolPicPager == null) {
        break missingId;
      }

      // Reached only after all six views were found; a top view other than a RelativeLayout makes
      // this cast throw ClassCastException.
      return new ActFlySchoolMediaPagerBinding((RelativeLayout) rootView, imgBack, imgShare,
          jcsFlySchoolVideoPager, llPicPagerIndicator, rlFlySchoolMediaTitle, vpFlySchoolPicPager);
    }
    // The ID left in id by the failed lookup is rendered as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
