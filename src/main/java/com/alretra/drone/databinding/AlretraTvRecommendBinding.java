/*
 * Gives typed access to the three child views of quaneno_recommend: a SmartRefreshLayout, a
 * FrameLayout and a ListView. Both inflate overloads inflate that layout and pass the result to
 * bind, which resolves the views in order and throws on the first one missing.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the quaneno_recommend layout. All three child views are required; a layout without any
 * of them makes bind() throw rather than leave a null field.
 */
public final class AlretraTvRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout tvBaseHideFly;

  @NonNull
  public final ListView tvMainListView;

  private AlretraTvRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout tvBaseHideFly,
      @NonNull ListView tvMainListView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.tvBaseHideFly = tvBaseHideFly;
    this.tvMainListView = tvMainListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching happens in the addView
    // call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.quaneno_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvRecommendBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the throw after the block can name whichever view caused
    // the break.
    int id;
    missingId: {
      id = R.id.RefreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvBaseHideFly;
      FrameLayout tvBaseHideFly = (FrameLayout) rootView.findViewById(id);
      if (tvBaseHideFly == null) {
        break missingId;
      }

      id = R.id.tvMainListView;
      ListView tvMainListView = (ListView) rootView.findViewById(id);
      if (tvMainListView == null) {
        break missingId;
      }

      // Casting the root means a root that is not a FrameLayout fails with ClassCastException
      // rather than the missing-view exception.
      return new AlretraTvRecommendBinding((FrameLayout) rootView, refreshLayout, tvBaseHideFly,
          tvMainListView);
    }
    // Example: a layout lacking tvMainListView passes the first two checks, breaks with id equal
    // to R.id.tvMainListView, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
