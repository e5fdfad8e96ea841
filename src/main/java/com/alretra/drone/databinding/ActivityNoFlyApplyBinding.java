/*
 * Binds the views of the activity_no_fly_apply layout, whose root is a RelativeLayout, to typed
 * final fields. inflate creates the tree and bind fills the fields, looking up nine child ids in
 * order and stopping at the first missing one with a NullPointerException that names it.
 * llCaseDetailsGen is not looked up: it is the root itself, so it and getRoot always return the
 * same object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNoFlyApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addApply;

  @NonNull
  public final ImageView addApply2;

  @NonNull
  public final ImageView imgBack;

  /**
   * Same object as rootView, so changes made through this field, such as to its visibility or
   * padding, apply to the whole tree and not to one child.
   */
  @NonNull
  public final RelativeLayout llCaseDetailsGen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * tab and recyclerView share a type, so a mix-up between them still compiles; only their ids
   * tell them apart.
   */
  @NonNull
  public final RecyclerView tab;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityNoFlyApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addApply, @NonNull ImageView addApply2, @NonNull ImageView imgBack,
      @NonNull RelativeLayout llCaseDetailsGen, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlTitle,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull RecyclerView tab,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.addApply = addApply;
    this.addApply2 = addApply2;
    this.imgBack = imgBack;
    this.llCaseDetailsGen = llCaseDetailsGen;
    this.recyclerView = recyclerView;
    this.rlBack = rlBack;
    this.rlTitle = rlTitle;
    this.smartRefresh = smartRefresh;
    this.tab = tab;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoFlyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoFlyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the RelativeLayout root that bind casts;
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_no_fly_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoFlyApplyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.addApply;
      LinearLayout addApply = ViewBindings.findChildViewById(rootView, id);
      if (addApply == null) {
        break missingId;
      }

      id = R.id.addApply2;
      ImageView addApply2 = ViewBindings.findChildViewById(rootView, id);
      if (addApply2 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so the root's own id cannot be
      // found that way and is bound by a cast instead; id is not updated because this step cannot
      // produce null, only a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llCaseDetailsGen = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // SmartRefreshLayout comes from the imported refresh library; bind only finds it and sets no
      // listener on it.
      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tab;
      RecyclerView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityNoFlyApplyBinding((RelativeLayout) rootView, addApply, addApply2, imgBack,
          llCaseDetailsGen, recyclerView, rlBack, rlTitle, smartRefresh, tab, tvTitle);
    }
    // For example, if only tvTitle is missing, every earlier lookup succeeds, id holds
    // R.id.tvTitle, and the message ends with a name of the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
