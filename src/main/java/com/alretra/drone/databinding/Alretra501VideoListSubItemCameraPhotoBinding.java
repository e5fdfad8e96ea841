/*
 * Binds one list cell layout with a checkbox, its container, a background image and two text
 * views, exposing each as a final field filled once by bind. inflate builds the cell from its
 * layout resource, then bind resolves every required child by id in a fixed order and either
 * returns a complete binding or throws, so no instance has a null field.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class Alretra501VideoListSubItemCameraPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox alretraVideoCheckbox;

  @NonNull
  public final LinearLayout alretraVideoCheckboxLay;

  @NonNull
  public final ImageView alretraVideoImageviewBg;

  @NonNull
  public final TextView alretraVideoPlayTime;

  @NonNull
  public final TextView alretraVideoVideoType;

  private Alretra501VideoListSubItemCameraPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox alretraVideoCheckbox, @NonNull LinearLayout alretraVideoCheckboxLay,
      @NonNull ImageView alretraVideoImageviewBg, @NonNull TextView alretraVideoPlayTime,
      @NonNull TextView alretraVideoVideoType) {
    this.rootView = rootView;
    this.alretraVideoCheckbox = alretraVideoCheckbox;
    this.alretraVideoCheckboxLay = alretraVideoCheckboxLay;
    this.alretraVideoImageviewBg = alretraVideoImageviewBg;
    this.alretraVideoPlayTime = alretraVideoPlayTime;
    this.alretraVideoVideoType = alretraVideoVideoType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoListSubItemCameraPhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoListSubItemCameraPhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the cell; addView below does the attaching, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.alretra_501_video_list_sub_item_camera_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Alretra501VideoListSubItemCameraPhotoBinding bind(@NonNull View rootView) {
    // A missing required view jumps to the exception below with its id.
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, it still holds the id that failed;
      // with the checkbox and its container both absent, the checkbox id is the one reported.
      id = R.id.alretraVideoCheckbox;
      CheckBox alretraVideoCheckbox = rootView.findViewById(id);
      if (alretraVideoCheckbox == null) {
        break missingId;
      }

      id = R.id.alretraVideoCheckboxLay;
      LinearLayout alretraVideoCheckboxLay = rootView.findViewById(id);
      if (alretraVideoCheckboxLay == null) {
        break missingId;
      }

      id = R.id.alretraVideoImageviewBg;
      ImageView alretraVideoImageviewBg = rootView.findViewById(id);
      if (alretraVideoImageviewBg == null) {
        break missingId;
      }

      id = R.id.alretraVideoPlayTime;
      TextView alretraVideoPlayTime = rootView.findViewById(id);
      if (alretraVideoPlayTime == null) {
        break missingId;
      }

      id = R.id.alretraVideoVideoType;
      TextView alretraVideoVideoType = rootView.findViewById(id);
      if (alretraVideoVideoType == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs the root to be a FrameLayout
      // or a ClassCastException is thrown.
      return new Alretra501VideoListSubItemCameraPhotoBinding((FrameLayout) rootView,
          alretraVideoCheckbox, alretraVideoCheckboxLay, alretraVideoImageviewBg, alretraVideoPlayTime,
          alretraVideoVideoType);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
