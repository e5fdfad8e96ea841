/*
 * Holds typed references to the ten required child views of the cam_dark_mode_fragment layout: a
 * scroll view, a seek bar, three text views, two image views and three linear layouts. Inflate
 * creates the tree and bind locates each child under the root. The private constructor then stores
 * them in public final fields that are never reassigned afterwards. Lookups run in a fixed order,
 * and the first one that fails ends the process with a NullPointerException.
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

public final class CamDarkModeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id name camScaleView is also used by the other bindings here; lookups are limited to this
   * root's tree, so the field refers to the scroll view in this layout.
   */
  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final ImageView darkModeAdd;

  @NonNull
  public final TextView darkModeAuto;

  @NonNull
  public final ImageView darkModeDes;

  @NonNull
  public final LinearLayout darkModeLay;

  @NonNull
  public final TextView darkModeManual;

  @NonNull
  public final LinearLayout darkModeManualLay;

  @NonNull
  public final SeekBar darkModeSeekbar;

  @NonNull
  public final TextView darkModeSeekbarValue;

  @NonNull
  public final LinearLayout darkModeStatusLayout;

  private CamDarkModeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull ImageView darkModeAdd,
      @NonNull TextView darkModeAuto, @NonNull ImageView darkModeDes,
      @NonNull LinearLayout darkModeLay, @NonNull TextView darkModeManual,
      @NonNull LinearLayout darkModeManualLay, @NonNull SeekBar darkModeSeekbar,
      @NonNull TextView darkModeSeekbarValue, @NonNull LinearLayout darkModeStatusLayout) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.darkModeAdd = darkModeAdd;
    this.darkModeAuto = darkModeAuto;
    this.darkModeDes = darkModeDes;
    this.darkModeLay = darkModeLay;
    this.darkModeManual = darkModeManual;
    this.darkModeManualLay = darkModeManualLay;
    this.darkModeSeekbar = darkModeSeekbar;
    this.darkModeSeekbarValue = darkModeSeekbarValue;
    this.darkModeStatusLayout = darkModeStatusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamDarkModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamDarkModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the new root rather than parent,
    // which bind needs. When attachToParent is true the root is added afterwards, so the caller
    // must then pass a non-null parent.
    View root = inflater.inflate(R.layout.cam_dark_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamDarkModeFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still names the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.camScaleView;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing there has this id.
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.darkModeAdd;
      ImageView darkModeAdd = ViewBindings.findChildViewById(rootView, id);
      if (darkModeAdd == null) {
        break missingId;
      }

      id = R.id.darkModeAuto;
      TextView darkModeAuto = ViewBindings.findChildViewById(rootView, id);
      if (darkModeAuto == null) {
        break missingId;
      }

      id = R.id.darkModeDes;
      ImageView darkModeDes = ViewBindings.findChildViewById(rootView, id);
      if (darkModeDes == null) {
        break missingId;
      }

      id = R.id.darkModeLay;
      LinearLayout darkModeLay = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLay == null) {
        break missingId;
      }

      id = R.id.darkModeManual;
      TextView darkModeManual = ViewBindings.findChildViewById(rootView, id);
      if (darkModeManual == null) {
        break missingId;
      }

      id = R.id.darkModeManualLay;
      LinearLayout darkModeManualLay = ViewBindings.findChildViewById(rootView, id);
      if (darkModeManualLay == null) {
        break missingId;
      }

      id = R.id.darkModeSeekbar;
      SeekBar darkModeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSeekbar == null) {
        break missingId;
      }

      id = R.id.darkModeSeekbarValue;
      TextView darkModeSeekbarValue = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSeekbarValue == null) {
        break missingId;
      }

      id = R.id.darkModeStatusLayout;
      LinearLayout darkModeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkModeStatusLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. Arguments must follow the constructor's
      // parameter order, since several share a type and a swap would still compile.
      return new CamDarkModeFragmentBinding((LinearLayout) rootView, camScaleView, darkModeAdd,
          darkModeAuto, darkModeDes, darkModeLay, darkModeManual, darkModeManualLay, darkModeSeekbar,
          darkModeSeekbarValue, darkModeStatusLayout);
    }
    // Only the first missing id is named. For example, a layout lacking both darkModeAuto and
    // darkModeManual reports darkModeAuto, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
