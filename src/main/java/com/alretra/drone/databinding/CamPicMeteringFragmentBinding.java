/*
 * Binds the views of the cam_pic_metering_fragment layout to typed final fields. The inflate
 * overloads inflate that layout and hand the root to bind. bind looks up the scroll view, two
 * LinearLayouts and the three TextViews by ID, and throws if any of them is absent. getRoot gives
 * back the outer LinearLayout that holds the rest.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamPicMeteringFragmentBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned by getRoot for use as the fragment's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final LinearLayout meteringLay;

  @NonNull
  public final LinearLayout meteringLayout;

  @NonNull
  public final TextView meteringMode1;

  @NonNull
  public final TextView meteringMode2;

  @NonNull
  public final TextView meteringMode3;

  /**
   * Only bind reaches this, and only after all six children were found, so none of the public
   * fields is ever null.
   */
  private CamPicMeteringFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull LinearLayout meteringLay,
      @NonNull LinearLayout meteringLayout, @NonNull TextView meteringMode1,
      @NonNull TextView meteringMode2, @NonNull TextView meteringMode3) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.meteringLay = meteringLay;
    this.meteringLayout = meteringLayout;
    this.meteringMode1 = meteringMode1;
    this.meteringMode2 = meteringMode2;
    this.meteringMode3 = meteringMode3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamPicMeteringFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamPicMeteringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params; attaching is left to addView below so
    // both paths end in bind.
    View root = inflater.inflate(R.layout.cam_pic_metering_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamPicMeteringFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null jumps past the return to the code after the block, with
    // id still holding that lookup's ID; for example, if only meteringMode2 is absent, the
    // exception names meteringMode2.
    missingId: {
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.meteringLay;
      LinearLayout meteringLay = ViewBindings.findChildViewById(rootView, id);
      if (meteringLay == null) {
        break missingId;
      }

      id = R.id.meteringLayout;
      LinearLayout meteringLayout = ViewBindings.findChildViewById(rootView, id);
      if (meteringLayout == null) {
        break missingId;
      }

      id = R.id.meteringMode1;
      TextView meteringMode1 = ViewBindings.findChildViewById(rootView, id);
      if (meteringMode1 == null) {
        break missingId;
      }

      id = R.id.meteringMode2;
      TextView meteringMode2 = ViewBindings.findChildViewById(rootView, id);
      if (meteringMode2 == null) {
        break missingId;
      }

      id = R.id.meteringMode3;
      TextView meteringMode3 = ViewBindings.findChildViewById(rootView, id);
      if (meteringMode3 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new CamPicMeteringFragmentBinding((LinearLayout) rootView, camScaleView, meteringLay,
          meteringLayout, meteringMode1, meteringMode2, meteringMode3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
