/*
 * Binds a layout with a relative layout root to a swipe-refresh container, a recycler list and a
 * text view. bind resolves three ids, takes the root itself as the fourth view, and hands all of
 * them to the constructor.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class FragmentCaseInquiryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCourseFsSource;

  @NonNull
  public final RecyclerView rvCourseFsSource;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNoData;

  /**
   * rlCourseFsSource and rootView receive the same object, so getRoot and that field refer to one
   * view.
   */
  private FragmentCaseInquiryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCourseFsSource, @NonNull RecyclerView rvCourseFsSource,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rlCourseFsSource = rlCourseFsSource;
    this.rvCourseFsSource = rvCourseFsSource;
    this.srlRefresh = srlRefresh;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaseInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaseInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_case_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaseInquiryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is done for this field; it is the root itself cast to RelativeLayout, which
      // throws ClassCastException if the root is another type.
      RelativeLayout rlCourseFsSource = (RelativeLayout) rootView;

      // id is first assigned here, before the first lookup, so the error path after a break has a
      // defined id.
      id = R.id.rvCourseFsSource;
      RecyclerView rvCourseFsSource = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseFsSource == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentCaseInquiryBinding((RelativeLayout) rootView, rlCourseFsSource,
          rvCourseFsSource, srlRefresh, tvNoData);
    }
    // Names the first id, in the order rvCourseFsSource, srlRefresh, tvNoData, whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
