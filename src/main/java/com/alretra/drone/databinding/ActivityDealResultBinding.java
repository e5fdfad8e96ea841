/*
 * Binds the deal-result layout, exposing its root RelativeLayout, an image, a title bar and two
 * text views as typed fields. inflate inflates the layout and hands the root to bind. bind checks
 * each of the four views by id and throws, naming the id, at the first one it cannot find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActivityDealResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDealResult;

  /**
   * A title bar widget from a library; bind's typed assignment requires the view under this id to
   * be that class.
   */
  @NonNull
  public final NormalTitleBar ntbDealResult;

  @NonNull
  public final TextView tvDealResult;

  @NonNull
  public final TextView tvDealResultTip;

  private ActivityDealResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDealResult, @NonNull NormalTitleBar ntbDealResult,
      @NonNull TextView tvDealResult, @NonNull TextView tvDealResultTip) {
    this.rootView = rootView;
    this.imgDealResult = imgDealResult;
    this.ntbDealResult = ntbDealResult;
    this.tvDealResult = tvDealResult;
    this.tvDealResultTip = tvDealResultTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root even when a parent is given. A
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_deal_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each view as it is tried, so a break carries the missing view's id past the
    // return to the throw below.
    missingId: {
      id = R.id.imgDealResult;
      ImageView imgDealResult = ViewBindings.findChildViewById(rootView, id);
      if (imgDealResult == null) {
        break missingId;
      }

      id = R.id.ntbDealResult;
      NormalTitleBar ntbDealResult = ViewBindings.findChildViewById(rootView, id);
      if (ntbDealResult == null) {
        break missingId;
      }

      id = R.id.tvDealResult;
      TextView tvDealResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDealResult == null) {
        break missingId;
      }

      id = R.id.tvDealResultTip;
      TextView tvDealResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDealResultTip == null) {
        break missingId;
      }

      // Runs only when all four views were found.
      return new ActivityDealResultBinding((RelativeLayout) rootView, imgDealResult, ntbDealResult,
          tvDealResult, tvDealResultTip);
    }
    // For example, a missing tvDealResultTip yields a message ending in ":id/tvDealResultTip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
