/*
 * Binds the left mode dialog layout, whose root and one child are the library's
 * PercentLinearLayout, together with a ListView. bind looks up the child and the list by id and
 * returns the binding only when both exist. Otherwise it throws a NullPointerException with the
 * resource name of the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class H501mLeftModeDialogBinding implements ViewBinding {
  /**
   * Typed as PercentLinearLayout rather than a platform layout, so getRoot hands callers that type
   * directly without a cast.
   */
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final PercentLinearLayout modeTypeBlankArea;

  @NonNull
  public final ListView modeTypeList;

  private H501mLeftModeDialogBinding(@NonNull PercentLinearLayout rootView,
      @NonNull PercentLinearLayout modeTypeBlankArea, @NonNull ListView modeTypeList) {
    this.rootView = rootView;
    this.modeTypeBlankArea = modeTypeBlankArea;
    this.modeTypeList = modeTypeList;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mLeftModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mLeftModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps inflate from returning the parent. The root's layout
    // parameters still come from the parent when it is non-null.
    View root = inflater.inflate(R.layout.h501m_left_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mLeftModeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.modeTypeBlankArea;
      PercentLinearLayout modeTypeBlankArea = ViewBindings.findChildViewById(rootView, id);
      if (modeTypeBlankArea == null) {
        break missingId;
      }

      id = R.id.modeTypeList;
      ListView modeTypeList = ViewBindings.findChildViewById(rootView, id);
      if (modeTypeList == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The cast fails if the layout root is not
      // a PercentLinearLayout.
      return new H501mLeftModeDialogBinding((PercentLinearLayout) rootView, modeTypeBlankArea,
          modeTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
