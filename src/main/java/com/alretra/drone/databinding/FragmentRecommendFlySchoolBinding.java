/*
 * Binds the fragment_recommend_fly_school layout, whose root RelativeLayout is also exposed as the
 * list container, to typed fields. The inflate overloads create the tree and pass its root to
 * bind. bind casts the root, then finds the RecyclerView and the SmartRefreshLayout by id; a
 * missing one stops binding with a NullPointerException naming its id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRecommendFlySchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both, so getRoot and this field always
   * refer to one view.
   */
  @NonNull
  public final RelativeLayout llRecommendFlySchoolList;

  @NonNull
  public final RecyclerView rvRecommendFlySchoolList;

  @NonNull
  public final SmartRefreshLayout srlRecommendFlySchoolList;

  private FragmentRecommendFlySchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llRecommendFlySchoolList,
      @NonNull RecyclerView rvRecommendFlySchoolList,
      @NonNull SmartRefreshLayout srlRecommendFlySchoolList) {
    this.rootView = rootView;
    this.llRecommendFlySchoolList = llRecommendFlySchoolList;
    this.rvRecommendFlySchoolList = rvRecommendFlySchoolList;
    this.srlRecommendFlySchoolList = srlRecommendFlySchoolList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendFlySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendFlySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually afterwards; parent, if given, only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recommend_fly_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendFlySchoolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself rather than searched for, so there is no null check; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llRecommendFlySchoolList = (RelativeLayout) rootView;

      id = R.id.rvRecommendFlySchoolList;
      RecyclerView rvRecommendFlySchoolList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendFlySchoolList == null) {
        break missingId;
      }

      id = R.id.srlRecommendFlySchoolList;
      SmartRefreshLayout srlRecommendFlySchoolList = ViewBindings.findChildViewById(rootView, id);
      if (srlRecommendFlySchoolList == null) {
        break missingId;
      }

      return new FragmentRecommendFlySchoolBinding((RelativeLayout) rootView,
          llRecommendFlySchoolList, rvRecommendFlySchoolList, srlRecommendFlySchoolList);
    }
    // Only reached after a break, so id holds one of the two searched ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
