/*
 * Wraps the cam_video_zoom_resolution_fragment layout, giving code typed handles to its
 * LinearLayout root and eleven required children. inflate turns the layout resource into views and
 * bind checks each id in declaration order, building the object only if every view is found.
 * Fields are set once in the constructor and never change, and getRoot returns the root for
 * display. The first absent id ends bind with a NullPointerException naming that id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamVideoZoomResolutionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final TextView k425fps;

  @NonNull
  public final LinearLayout k425fpsLay;

  @NonNull
  public final TextView k430fps;

  @NonNull
  public final LinearLayout k430fpsLay;

  @NonNull
  public final ImageView k4Img;

  @NonNull
  public final TextView k4Text;

  @NonNull
  public final TextView k4Text2;

  @NonNull
  public final RelativeLayout k4lay;

  @NonNull
  public final LinearLayout zinoRecResolutionLay;

  @NonNull
  public final LinearLayout zinoResolutionRadioBtn;

  /**
   * Called only from bind once all eleven views are known to be non-null.
   */
  private CamVideoZoomResolutionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull TextView k425fps,
      @NonNull LinearLayout k425fpsLay, @NonNull TextView k430fps,
      @NonNull LinearLayout k430fpsLay, @NonNull ImageView k4Img, @NonNull TextView k4Text,
      @NonNull TextView k4Text2, @NonNull RelativeLayout k4lay,
      @NonNull LinearLayout zinoRecResolutionLay, @NonNull LinearLayout zinoResolutionRadioBtn) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.k425fps = k425fps;
    this.k425fpsLay = k425fpsLay;
    this.k430fps = k430fps;
    this.k430fpsLay = k430fpsLay;
    this.k4Img = k4Img;
    this.k4Text = k4Text;
    this.k4Text2 = k4Text2;
    this.k4lay = k4lay;
    this.zinoRecResolutionLay = zinoRecResolutionLay;
    this.zinoResolutionRadioBtn = zinoResolutionRadioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither given a parent's layout params nor
   * attached.
   */
  @NonNull
  public static CamVideoZoomResolutionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamVideoZoomResolutionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns this layout's root; attaching happens
    // next, and only on request.
    View root = inflater.inflate(R.layout.cam_video_zoom_resolution_fragment, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamVideoZoomResolutionFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break lands after the block, where id still holds the failing id; with k430fps
    // missing, for instance, the three earlier lookups pass and the message names k430fps.
    missingId: {
      id = R.id.camScaleView;
      // A null result means no view below rootView has this id.
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.k425fps;
      TextView k425fps = ViewBindings.findChildViewById(rootView, id);
      if (k425fps == null) {
        break missingId;
      }

      id = R.id.k425fpsLay;
      LinearLayout k425fpsLay = ViewBindings.findChildViewById(rootView, id);
      if (k425fpsLay == null) {
        break missingId;
      }

      id = R.id.k430fps;
      TextView k430fps = ViewBindings.findChildViewById(rootView, id);
      if (k430fps == null) {
        break missingId;
      }

      id = R.id.k430fpsLay;
      LinearLayout k430fpsLay = ViewBindings.findChildViewById(rootView, id);
      if (k430fpsLay == null) {
        break missingId;
      }

      id = R.id.k4Img;
      ImageView k4Img = ViewBindings.findChildViewById(rootView, id);
      if (k4Img == null) {
        break missingId;
      }

      id = R.id.k4Text;
      TextView k4Text = ViewBindings.findChildViewById(rootView, id);
      if (k4Text == null) {
        break missingId;
      }

      id = R.id.k4Text2;
      TextView k4Text2 = ViewBindings.findChildViewById(rootView, id);
      if (k4Text2 == null) {
        break missingId;
      }

      id = R.id.k4lay;
      RelativeLayout k4lay = ViewBindings.findChildViewById(rootView, id);
      if (k4lay == null) {
        break missingId;
      }

      id = R.id.zinoRecResolutionLay;
      LinearLayout zinoRecResolutionLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecResolutionLay == null) {
        break missingId;
      }

      id = R.id.zinoResolutionRadioBtn;
      LinearLayout zinoResolutionRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (zinoResolutionRadioBtn == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind was given a root of another
      // type.
      return new CamVideoZoomResolutionFragmentBinding((LinearLayout) rootView, camScaleView,
          k425fps, k425fpsLay, k430fps, k430fpsLay, k4Img, k4Text, k4Text2, k4lay,
          zinoRecResolutionLay, zinoResolutionRadioBtn);
    }
    // Resources converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
