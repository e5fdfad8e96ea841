/*
 * Binds five child views, a CustomVideoView and four TextViews, of a layout whose top view is a
 * PercentLinearLayout. The inflate methods create the layout, optionally add it to a parent, and
 * pass the new root to bind. bind finds each child by id in a fixed order and either returns a
 * binding with all five set or throws, naming the first id it could not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;
import com.alretra.drone.widgets.CustomVideoView;

public final class H501mOriginalityGuideDialogBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final TextView getIt;

  @NonNull
  public final TextView guideDetail;

  @NonNull
  public final TextView noShow;

  @NonNull
  public final CustomVideoView originalityVideoView;

  @NonNull
  public final TextView typeTitle;

  private H501mOriginalityGuideDialogBinding(@NonNull PercentLinearLayout rootView,
      @NonNull TextView getIt, @NonNull TextView guideDetail, @NonNull TextView noShow,
      @NonNull CustomVideoView originalityVideoView, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.getIt = getIt;
    this.guideDetail = guideDetail;
    this.noShow = noShow;
    this.originalityVideoView = originalityVideoView;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mOriginalityGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mOriginalityGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens on the next lines, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.h501m_originality_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mOriginalityGuideDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run in the order getIt, guideDetail, noShow, originalityVideoView, typeTitle.
    // Example: if only typeTitle is missing, all four earlier lookups succeed and id ends as
    // R.id.typeTitle.
    missingId: {
      id = R.id.getIt;
      TextView getIt = ViewBindings.findChildViewById(rootView, id);
      if (getIt == null) {
        break missingId;
      }

      id = R.id.guideDetail;
      TextView guideDetail = ViewBindings.findChildViewById(rootView, id);
      if (guideDetail == null) {
        break missingId;
      }

      id = R.id.noShow;
      TextView noShow = ViewBindings.findChildViewById(rootView, id);
      if (noShow == null) {
        break missingId;
      }

      id = R.id.originalityVideoView;
      CustomVideoView originalityVideoView = ViewBindings.findChildViewById(rootView, id);
      if (originalityVideoView == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a PercentLinearLayout.
      return new H501mOriginalityGuideDialogBinding((PercentLinearLayout) rootView, getIt,
          guideDetail, noShow, originalityVideoView, typeTitle);
    }
    // Runs only after a break and turns the failed id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
