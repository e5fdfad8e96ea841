/*
 * Binds the top-level center screen: a RelativeLayout root with frame containers, a progress bar,
 * a refresh layout, a scroll view and three included sub-layouts. bind looks up each child by id
 * in a fixed order. For each sub-layout it finds the include's root and passes it to that layout
 * binding's own bind, giving a tree of bindings. A missing view at either level aborts with a
 * NullPointerException before the constructor runs, so a returned instance has every field set.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.quaneno.widgets.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the quaneno_center_main layout. llSusTab and llTab are bindings of the same child
 * layout, bound twice under two ids. tvTitleLay binds a title header. parentView is the root
 * itself.
 */
public final class AlretraTvCenterMainBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as RelativeLayout, and also stored a second time in parentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout alretraTVCenDialogLay;

  @NonNull
  public final TextView alretraTVCenPressText;

  /**
   * Both tab fields use the same binding class, so each must point to an inflated
   * quaneno_center_title_table_left tree.
   */
  @NonNull
  public final AlretraTvCenterTitleTableLeftBinding llSusTab;

  @NonNull
  public final AlretraTvCenterTitleTableLeftBinding llTab;

  /**
   * Holds the same object as the root; bind never looks it up by id.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final FrameLayout testUploadVodLayout;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final LinearLayout tvCenterUserInfo;

  @NonNull
  public final FrameLayout tvContainer;

  /**
   * Nested binding over the title header tree found under R.id.tvTitleLay, giving typed access to
   * its toolbar, buttons and title text.
   */
  @NonNull
  public final AlretraTvCenterTitleHeaderBinding tvTitleLay;

  private AlretraTvCenterMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout alretraTVCenDialogLay, @NonNull TextView alretraTVCenPressText,
      @NonNull AlretraTvCenterTitleTableLeftBinding llSusTab,
      @NonNull AlretraTvCenterTitleTableLeftBinding llTab, @NonNull RelativeLayout parentView,
      @NonNull ProgressBar progressBar1, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MyScrollView scrollView, @NonNull FrameLayout testUploadVodLayout,
      @NonNull View titleDivider, @NonNull LinearLayout tvCenterUserInfo,
      @NonNull FrameLayout tvContainer, @NonNull AlretraTvCenterTitleHeaderBinding tvTitleLay) {
    this.rootView = rootView;
    this.alretraTVCenDialogLay = alretraTVCenDialogLay;
    this.alretraTVCenPressText = alretraTVCenPressText;
    this.llSusTab = llSusTab;
    this.llTab = llTab;
    this.parentView = parentView;
    this.progressBar1 = progressBar1;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.testUploadVodLayout = testUploadVodLayout;
    this.titleDivider = titleDivider;
    this.tvCenterUserInfo = tvCenterUserInfo;
    this.tvContainer = tvContainer;
    this.tvTitleLay = tvTitleLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvCenterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvCenterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps bind working on the inflated root rather
    // than on the parent. attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.quaneno_center_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvCenterMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // id only tracks lookups made in this method. A failure inside a nested bind throws from there
    // and never reaches the message code at the end of this method.
    missingId: {
      id = R.id.alretraTVCenDialogLay;
      FrameLayout alretraTVCenDialogLay = rootView.findViewById(id);
      if (alretraTVCenDialogLay == null) {
        break missingId;
      }

      id = R.id.alretraTVCenPressText;
      TextView alretraTVCenPressText = rootView.findViewById(id);
      if (alretraTVCenPressText == null) {
        break missingId;
      }

      id = R.id.llSusTab;
      // Only the include's root is fetched here, as a plain View. Its fifteen children are
      // resolved by the nested bind on the next line.
      View llSusTab = rootView.findViewById(id);
      if (llSusTab == null) {
        break missingId;
      }
      // If a child of this include is missing, the nested bind throws its own NullPointerException
      // naming the inner id, and the rest of this method does not run.
      AlretraTvCenterTitleTableLeftBinding binding_llSusTab = AlretraTvCenterTitleTableLeftBinding.bind(llSusTab);

      id = R.id.llTab;
      View llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }
      // Bound from a different id than llSusTab, so the two bindings hold separate view objects
      // although they share a class.
      AlretraTvCenterTitleTableLeftBinding binding_llTab = AlretraTvCenterTitleTableLeftBinding.bind(llTab);

      // Reuses the root without a lookup, so id keeps its previous value. The cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.testUploadVodLayout;
      FrameLayout testUploadVodLayout = rootView.findViewById(id);
      if (testUploadVodLayout == null) {
        break missingId;
      }

      // Some ids are snake_case, such as title_divider and tv_center_user_info, while the fields
      // are camelCase. The lookup uses the id name from the layout.
      id = R.id.title_divider;
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tv_center_user_info;
      LinearLayout tvCenterUserInfo = rootView.findViewById(id);
      if (tvCenterUserInfo == null) {
        break missingId;
      }

      id = R.id.tvContainer;
      FrameLayout tvContainer = rootView.findViewById(id);
      if (tvContainer == null) {
        break missingId;
      }

      id = R.id.tvTitleLay;
      View tvTitleLay = rootView.findViewById(id);
      if (tvTitleLay == null) {
        break missingId;
      }
      // Same delegation as the tab includes; a missing child inside the title header is reported
      // by the nested bind, not by this method.
      AlretraTvCenterTitleHeaderBinding binding_tvTitleLay = AlretraTvCenterTitleHeaderBinding.bind(tvTitleLay);

      // The root object is passed twice, once as rootView and once as parentView.
      return new AlretraTvCenterMainBinding((RelativeLayout) rootView, alretraTVCenDialogLay,
          alretraTVCenPressText, binding_llSusTab, binding_llTab, parentView, progressBar1,
          refreshLayout, scrollView, testUploadVodLayout, titleDivider, tvCenterUserInfo,
          tvContainer, binding_tvTitleLay);
    }
    // Reached only when a direct child of this layout is missing. id then names it in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
