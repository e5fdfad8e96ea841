/*
 * Binds the views of the cam_pic_setting_format_fragment layout to typed final fields: a scroll
 * view, three TextViews and one LinearLayout. inflate inflates that layout and forwards the root
 * to bind, which resolves each child by ID. bind then builds the immutable instance or throws
 * naming the first view it could not find.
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

public final class CamPicSettingFormatFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final TextView typeJPG;

  @NonNull
  public final TextView typeRaw;

  @NonNull
  public final TextView typeRawJpg;

  @NonNull
  public final LinearLayout zinoRecResolutionLay;

  /**
   * Private, so every instance comes from bind with all five child views already checked.
   */
  private CamPicSettingFormatFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull TextView typeJPG, @NonNull TextView typeRaw,
      @NonNull TextView typeRawJpg, @NonNull LinearLayout zinoRecResolutionLay) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.typeJPG = typeJPG;
    this.typeRaw = typeRaw;
    this.typeRawJpg = typeRawJpg;
    this.zinoRecResolutionLay = zinoRecResolutionLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamPicSettingFormatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamPicSettingFormatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and done by hand below, so the same bind call serves both cases.
    View root = inflater.inflate(R.layout.cam_pic_setting_format_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamPicSettingFormatFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out of this block with id set to its ID; the lookups run in a fixed
    // order, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.typeJPG;
      TextView typeJPG = ViewBindings.findChildViewById(rootView, id);
      if (typeJPG == null) {
        break missingId;
      }

      id = R.id.typeRaw;
      TextView typeRaw = ViewBindings.findChildViewById(rootView, id);
      if (typeRaw == null) {
        break missingId;
      }

      id = R.id.typeRawJpg;
      TextView typeRawJpg = ViewBindings.findChildViewById(rootView, id);
      if (typeRawJpg == null) {
        break missingId;
      }

      id = R.id.zinoRecResolutionLay;
      LinearLayout zinoRecResolutionLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecResolutionLay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView must be a LinearLayout or this cast
      // throws.
      return new CamPicSettingFormatFragmentBinding((LinearLayout) rootView, camScaleView, typeJPG,
          typeRaw, typeRawJpg, zinoRecResolutionLay);
    }
    // The int ID becomes a readable resource name, so a layout that dropped typeRaw, for instance,
    // reports that name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
