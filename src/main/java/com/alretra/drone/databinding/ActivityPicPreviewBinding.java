/*
 * Turns the activity_pic_preview layout into a holder of typed view references. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up each required child by id
 * in a fixed order and stops at the first one that is absent. A returned instance therefore has
 * all seventeen public fields non-null, and one of them is the root itself. Instances share no
 * state, and because the constructor is private, the static methods are the only way to get one.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alretra.drone.R;

public final class ActivityPicPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in rlPreviewRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDownLoadView;

  @NonNull
  public final ImageView hDelete;

  @NonNull
  public final ImageView hDowload;

  @NonNull
  public final ImageView hDowloadList;

  @NonNull
  public final RadioGroup alretraShareTitleGroup;

  @NonNull
  public final ImageView picBack;

  @NonNull
  public final RelativeLayout picBoomLay;

  @NonNull
  public final RelativeLayout picBoomLay2;

  @NonNull
  public final RadioButton picBt;

  @NonNull
  public final TextView picCancel;

  @NonNull
  public final TextView picSelect;

  @NonNull
  public final TextView picSelectAll;

  @NonNull
  public final LinearLayout picSelectLay;

  /**
   * Not found by a child lookup: bind casts the root view into this field, so it is never missing
   * once the cast succeeds.
   */
  @NonNull
  public final RelativeLayout rlPreviewRoot;

  @NonNull
  public final TextView tvSelectItemCount;

  @NonNull
  public final RadioButton videoBt;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private so that every instance comes from bind, which has already rejected null views; it
   * stores its arguments without checks.
   */
  private ActivityPicPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDownLoadView, @NonNull ImageView hDelete, @NonNull ImageView hDowload,
      @NonNull ImageView hDowloadList, @NonNull RadioGroup alretraShareTitleGroup,
      @NonNull ImageView picBack, @NonNull RelativeLayout picBoomLay,
      @NonNull RelativeLayout picBoomLay2, @NonNull RadioButton picBt,
      @NonNull TextView picCancel, @NonNull TextView picSelect, @NonNull TextView picSelectAll,
      @NonNull LinearLayout picSelectLay, @NonNull RelativeLayout rlPreviewRoot,
      @NonNull TextView tvSelectItemCount, @NonNull RadioButton videoBt,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flDownLoadView = flDownLoadView;
    this.hDelete = hDelete;
    this.hDowload = hDowload;
    this.hDowloadList = hDowloadList;
    this.alretraShareTitleGroup = alretraShareTitleGroup;
    this.picBack = picBack;
    this.picBoomLay = picBoomLay;
    this.picBoomLay2 = picBoomLay2;
    this.picBt = picBt;
    this.picCancel = picCancel;
    this.picSelect = picSelect;
    this.picSelectAll = picSelectAll;
    this.picSelectLay = picSelectLay;
    this.rlPreviewRoot = rlPreviewRoot;
    this.tvSelectItemCount = tvSelectItemCount;
    this.videoBt = videoBt;
    this.viewpager = viewpager;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no ViewGroup from which to build layout params for the
   * root; the caller attaches the result later, for example through setContentView.
   */
  @NonNull
  public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attach is always false
    // here; adding the view is a separate step taken only on request. If attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so a half-built layout never produces a binding.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout, not only one built by
   * inflate. Each lookup writes its id into the shared local before searching, so after a break
   * that local names the view that failed.
   */
  @NonNull
  public static ActivityPicPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every successful path ends in the return inside the block; falling out of it happens only
    // through a break.
    missingId: {
      id = R.id.flDownLoadView;
      FrameLayout flDownLoadView = ViewBindings.findChildViewById(rootView, id);
      if (flDownLoadView == null) {
        break missingId;
      }

      id = R.id.hDelete;
      ImageView hDelete = ViewBindings.findChildViewById(rootView, id);
      if (hDelete == null) {
        break missingId;
      }

      id = R.id.hDowload;
      ImageView hDowload = ViewBindings.findChildViewById(rootView, id);
      if (hDowload == null) {
        break missingId;
      }

      id = R.id.hDowloadList;
      ImageView hDowloadList = ViewBindings.findChildViewById(rootView, id);
      if (hDowloadList == null) {
        break missingId;
      }

      id = R.id.alretraShareTitleGroup;
      RadioGroup alretraShareTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareTitleGroup == null) {
        break missingId;
      }

      id = R.id.picBack;
      ImageView picBack = ViewBindings.findChildViewById(rootView, id);
      if (picBack == null) {
        break missingId;
      }

      id = R.id.picBoomLay;
      RelativeLayout picBoomLay = ViewBindings.findChildViewById(rootView, id);
      if (picBoomLay == null) {
        break missingId;
      }

      id = R.id.picBoomLay2;
      RelativeLayout picBoomLay2 = ViewBindings.findChildViewById(rootView, id);
      if (picBoomLay2 == null) {
        break missingId;
      }

      id = R.id.picBt;
      RadioButton picBt = ViewBindings.findChildViewById(rootView, id);
      if (picBt == null) {
        break missingId;
      }

      id = R.id.picCancel;
      TextView picCancel = ViewBindings.findChildViewById(rootView, id);
      if (picCancel == null) {
        break missingId;
      }

      id = R.id.picSelect;
      TextView picSelect = ViewBindings.findChildViewById(rootView, id);
      if (picSelect == null) {
        break missingId;
      }

      id = R.id.picSelectAll;
      TextView picSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (picSelectAll == null) {
        break missingId;
      }

      id = R.id.picSelectLay;
      LinearLayout picSelectLay = ViewBindings.findChildViewById(rootView, id);
      if (picSelectLay == null) {
        break missingId;
      }

      // Taken directly from the root with no lookup or null check.
      RelativeLayout rlPreviewRoot = (RelativeLayout) rootView;

      id = R.id.tvSelectItemCount;
      TextView tvSelectItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItemCount == null) {
        break missingId;
      }

      id = R.id.videoBt;
      RadioButton videoBt = ViewBindings.findChildViewById(rootView, id);
      if (videoBt == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails here with ClassCastException rather
      // than with the missing-view exception.
      return new ActivityPicPreviewBinding((RelativeLayout) rootView, flDownLoadView, hDelete,
          hDowload, hDowloadList, alretraShareTitleGroup, picBack, picBoomLay, picBoomLay2, picBt,
          picCancel, picSelect, picSelectAll, picSelectLay, rlPreviewRoot, tvSelectItemCount,
          videoBt, viewpager);
    }
    // getResourceName gives the full name, package:id/entry. For example, if flDownLoadView is
    // found but hDelete is not, id still holds R.id.hDelete when the break happens, so the message
    // ends in id/hDelete and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
