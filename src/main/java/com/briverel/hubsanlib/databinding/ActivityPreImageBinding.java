/*
 * Binds the activity_pre_image layout, used for paging through images, to typed fields: an action
 * bar with back, title and commit views, a HackyViewPager, and a bottom area with check and play
 * icons and a select row. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up all nine children by id in field order. It returns an instance only when each one is
 * found and otherwise throws naming the first absent id.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonwidget.imagepicker.view.HackyViewPager;

public final class ActivityPreImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActionBarBack;

  @NonNull
  public final ImageView ivItemCheck;

  @NonNull
  public final ImageView ivMainPlay;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final LinearLayout llPreSelect;

  @NonNull
  public final RelativeLayout rlMainBottom;

  @NonNull
  public final TextView tvActionBarCommit;

  @NonNull
  public final TextView tvActionBarTitle;

  /**
   * Declared as the HackyViewPager subclass, so its own methods are reachable without a cast.
   */
  @NonNull
  public final HackyViewPager vpMainPreImage;

  private ActivityPreImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActionBarBack, @NonNull ImageView ivItemCheck,
      @NonNull ImageView ivMainPlay, @NonNull RelativeLayout layoutActionBar,
      @NonNull LinearLayout llPreSelect, @NonNull RelativeLayout rlMainBottom,
      @NonNull TextView tvActionBarCommit, @NonNull TextView tvActionBarTitle,
      @NonNull HackyViewPager vpMainPreImage) {
    this.rootView = rootView;
    this.ivActionBarBack = ivActionBarBack;
    this.ivItemCheck = ivItemCheck;
    this.ivMainPlay = ivMainPlay;
    this.layoutActionBar = layoutActionBar;
    this.llPreSelect = llPreSelect;
    this.rlMainBottom = rlMainBottom;
    this.tvActionBarCommit = tvActionBarCommit;
    this.tvActionBarTitle = tvActionBarTitle;
    this.vpMainPreImage = vpMainPreImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params; the
    // caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while bind still
    // receives the layout's root; adding to the parent follows only on request.
    View root = inflater.inflate(R.layout.activity_pre_image, parent, false);
    if (attachToParent) {
      // addView throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreImageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor call and reaches the throw with id
    // still set to the view just searched. For example, if iv_actionBar_back and iv_item_check
    // exist but iv_main_play does not, the message names iv_main_play and the six later ids are
    // not looked up.
    missingId: {
      id = R.id.iv_actionBar_back;
      ImageView ivActionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBarBack == null) {
        break missingId;
      }

      id = R.id.iv_item_check;
      ImageView ivItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_main_play;
      ImageView ivMainPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPlay == null) {
        break missingId;
      }

      id = R.id.layout_actionBar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.ll_pre_select;
      LinearLayout llPreSelect = ViewBindings.findChildViewById(rootView, id);
      if (llPreSelect == null) {
        break missingId;
      }

      id = R.id.rl_main_bottom;
      RelativeLayout rlMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlMainBottom == null) {
        break missingId;
      }

      id = R.id.tv_actionBar_commit;
      TextView tvActionBarCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarCommit == null) {
        break missingId;
      }

      id = R.id.tv_actionBar_title;
      TextView tvActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarTitle == null) {
        break missingId;
      }

      id = R.id.vp_main_preImage;
      HackyViewPager vpMainPreImage = ViewBindings.findChildViewById(rootView, id);
      if (vpMainPreImage == null) {
        break missingId;
      }

      // Reached only when all nine views are present; if the root is not a RelativeLayout, the
      // cast throws ClassCastException.
      return new ActivityPreImageBinding((RelativeLayout) rootView, ivActionBarBack, ivItemCheck,
          ivMainPlay, layoutActionBar, llPreSelect, rlMainBottom, tvActionBarCommit, tvActionBarTitle,
          vpMainPreImage);
    }
    // The numeric id is turned back into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
