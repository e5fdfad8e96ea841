/*
 * Gives typed access to the seven views of the cam_video_bit_fragment layout under a LinearLayout
 * root, including an IndicatorSeekBar, two ImageViews and two TextViews. inflate creates the tree
 * and calls bind, which finds each view by id and fails with a NullPointerException naming the
 * first one absent. Once built, the binding holds the same seven references for its whole life.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

public final class CamVideoBitFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final ImageView videoBitAdd;

  @NonNull
  public final IndicatorSeekBar videoBitBar;

  @NonNull
  public final TextView videoBitDefault;

  @NonNull
  public final ImageView videoBitDes;

  @NonNull
  public final LinearLayout videoBitLay;

  @NonNull
  public final TextView videoBitValue;

  /**
   * Only bind calls this, after confirming each view exists, so every public field is non-null.
   */
  private CamVideoBitFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull ImageView videoBitAdd,
      @NonNull IndicatorSeekBar videoBitBar, @NonNull TextView videoBitDefault,
      @NonNull ImageView videoBitDes, @NonNull LinearLayout videoBitLay,
      @NonNull TextView videoBitValue) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.videoBitAdd = videoBitAdd;
    this.videoBitBar = videoBitBar;
    this.videoBitDefault = videoBitDefault;
    this.videoBitDes = videoBitDes;
    this.videoBitLay = videoBitLay;
    this.videoBitValue = videoBitValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamVideoBitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamVideoBitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root pointing at the layout's own root view, which bind casts to
    // LinearLayout. The optional attach happens next.
    View root = inflater.inflate(R.layout.cam_video_bit_fragment, parent, false);
    // Passing true with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamVideoBitFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.videoBitAdd;
      ImageView videoBitAdd = ViewBindings.findChildViewById(rootView, id);
      if (videoBitAdd == null) {
        break missingId;
      }

      id = R.id.videoBitBar;
      // The generic lookup casts at assignment, so a view here that is not an IndicatorSeekBar
      // throws ClassCastException instead of breaking out.
      IndicatorSeekBar videoBitBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBitBar == null) {
        break missingId;
      }

      id = R.id.videoBitDefault;
      TextView videoBitDefault = ViewBindings.findChildViewById(rootView, id);
      if (videoBitDefault == null) {
        break missingId;
      }

      id = R.id.videoBitDes;
      ImageView videoBitDes = ViewBindings.findChildViewById(rootView, id);
      if (videoBitDes == null) {
        break missingId;
      }

      id = R.id.videoBitLay;
      LinearLayout videoBitLay = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLay == null) {
        break missingId;
      }

      id = R.id.videoBitValue;
      TextView videoBitValue = ViewBindings.findChildViewById(rootView, id);
      if (videoBitValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order above.
      return new CamVideoBitFragmentBinding((LinearLayout) rootView, camScaleView, videoBitAdd,
          videoBitBar, videoBitDefault, videoBitDes, videoBitLay, videoBitValue);
    }
    // Example: a layout missing only videoBitValue passes six lookups and leaves with id set to
    // videoBitValue's id, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
