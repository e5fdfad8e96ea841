/*
 * Gives typed access to four views under the LinearLayout root of the
 * cam_video_setting_fragment_717 layout: two ImageViews, a FrameLayout and a PercentLinearLayout.
 * inflate produces the view and hands it to bind. bind checks the four ids in declaration order
 * and throws a NullPointerException naming the first one absent, so each field of a built instance
 * is non-null.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class CamVideoSettingFragment717Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView camVideoNormal;

  @NonNull
  public final ImageView camVideoZoom;

  @NonNull
  public final FrameLayout contentFrag;

  /**
   * Typed as the library PercentLinearLayout. If the view with this id in the layout is another
   * class, the assignment in bind fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final PercentLinearLayout zinoRecSettingTitleLay;

  private CamVideoSettingFragment717Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView camVideoNormal, @NonNull ImageView camVideoZoom,
      @NonNull FrameLayout contentFrag,
      @NonNull PercentLinearLayout zinoRecSettingTitleLay) {
    this.rootView = rootView;
    this.camVideoNormal = camVideoNormal;
    this.camVideoZoom = camVideoZoom;
    this.contentFrag = contentFrag;
    this.zinoRecSettingTitleLay = zinoRecSettingTitleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamVideoSettingFragment717Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent by addView after inflation, which
   * needs a non-null parent; when false, the root stays detached.
   */
  @NonNull
  public static CamVideoSettingFragment717Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cam_video_setting_fragment_717, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamVideoSettingFragment717Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.camVideoNormal;
      ImageView camVideoNormal = ViewBindings.findChildViewById(rootView, id);
      if (camVideoNormal == null) {
        break missingId;
      }

      id = R.id.camVideoZoom;
      ImageView camVideoZoom = ViewBindings.findChildViewById(rootView, id);
      if (camVideoZoom == null) {
        break missingId;
      }

      id = R.id.contentFrag;
      FrameLayout contentFrag = ViewBindings.findChildViewById(rootView, id);
      if (contentFrag == null) {
        break missingId;
      }

      // Last check: reaching it means both ImageViews and the FrameLayout were found. If this view
      // is absent, id holds R.id.zinoRecSettingTitleLay when the block is left.
      id = R.id.zinoRecSettingTitleLay;
      PercentLinearLayout zinoRecSettingTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecSettingTitleLay == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException here, even though every child was found.
      return new CamVideoSettingFragment717Binding((LinearLayout) rootView, camVideoNormal,
          camVideoZoom, contentFrag, zinoRecSettingTitleLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
