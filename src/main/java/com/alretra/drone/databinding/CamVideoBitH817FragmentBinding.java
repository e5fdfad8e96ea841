/*
 * Gives typed access to the eight views that the cam_video_bit_h817_fragment layout keeps under
 * its LinearLayout root: a ScrollView, a SeekBar, two ImageViews, three TextViews and an inner
 * LinearLayout. Both inflate overloads end in bind, which can also be called on a view inflated
 * elsewhere. bind looks each required view up by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. So an instance exists only when every
 * field refers to a real view, and the private constructor just stores those references.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamVideoBitH817FragmentBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after the cast to LinearLayout; unlike the public child
   * fields, it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final TextView tvFPVDataMax;

  @NonNull
  public final ImageView videoBitAdd;

  @NonNull
  public final SeekBar videoBitBar;

  @NonNull
  public final TextView videoBitDefault;

  @NonNull
  public final ImageView videoBitDes;

  @NonNull
  public final LinearLayout videoBitLay;

  @NonNull
  public final TextView videoBitValue;

  private CamVideoBitH817FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull TextView tvFPVDataMax,
      @NonNull ImageView videoBitAdd, @NonNull SeekBar videoBitBar,
      @NonNull TextView videoBitDefault, @NonNull ImageView videoBitDes,
      @NonNull LinearLayout videoBitLay, @NonNull TextView videoBitValue) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.tvFPVDataMax = tvFPVDataMax;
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

  /**
   * Inflates with no parent and does not attach, so the caller must place the returned root in a
   * hierarchy itself.
   */
  @NonNull
  public static CamVideoBitH817FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamVideoBitH817FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; passing
    // parent still lets the inflater build layout parameters for the root. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.cam_video_bit_h817_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamVideoBitH817FragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Worked case: if the layout has camScaleView, tvFPVDataMax and videoBitAdd but no
    // videoBitBar, the fourth lookup returns null and id still holds R.id.videoBitBar. The lookups
    // after it never run.
    missingId: {
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.tvFPVDataMax;
      TextView tvFPVDataMax = ViewBindings.findChildViewById(rootView, id);
      if (tvFPVDataMax == null) {
        break missingId;
      }

      id = R.id.videoBitAdd;
      ImageView videoBitAdd = ViewBindings.findChildViewById(rootView, id);
      if (videoBitAdd == null) {
        break missingId;
      }

      id = R.id.videoBitBar;
      SeekBar videoBitBar = ViewBindings.findChildViewById(rootView, id);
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

      return new CamVideoBitH817FragmentBinding((LinearLayout) rootView, camScaleView, tvFPVDataMax,
          videoBitAdd, videoBitBar, videoBitDefault, videoBitDes, videoBitLay, videoBitValue);
    }
    // Reached only through a break. The resource name is looked up just here, so a successful bind
    // never pays for it, and the message carries the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
