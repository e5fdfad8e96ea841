/*
 * Binds one media list item whose root is a RelativeLayout, keeping eleven child references as
 * final fields. These include a custom FillProgressBar, a CheckBox, image and text views and two
 * nested RelativeLayouts. Both inflate overloads load the item layout and pass its root to bind.
 * bind resolves each child by id in a fixed order and throws on the first one absent. It can also
 * rebind an existing item view, such as one reused by a list.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.h517A.view.FillProgressBar;

public final class AlretraSharListSubItemCameraPhotoSdcardBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom progress view type; the generic lookup result is cast to FillProgressBar on assignment,
   * so another class at this id throws ClassCastException.
   */
  @NonNull
  public final FillProgressBar fpbProgressBarRoot;

  @NonNull
  public final CheckBox alretraVideoCheckbox;

  @NonNull
  public final ImageView alretraVideoImageviewBg;

  @NonNull
  public final ImageView alretraVideoPlayImage;

  @NonNull
  public final TextView alretraVideoPlayTime;

  @NonNull
  public final ImageView imgStopDownload;

  /**
   * An ImageView, despite its name suggesting a flag; treat it as a view reference, not a boolean.
   */
  @NonNull
  public final ImageView isDownload;

  @NonNull
  public final TextView rawFormat;

  @NonNull
  public final RelativeLayout rlDownloadState;

  @NonNull
  public final RelativeLayout rlProgressRoot;

  /**
   * Typed as AppCompatTextView, so the layout's view at this id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvWaitingDownload;

  private AlretraSharListSubItemCameraPhotoSdcardBinding(@NonNull RelativeLayout rootView,
      @NonNull FillProgressBar fpbProgressBarRoot, @NonNull CheckBox alretraVideoCheckbox,
      @NonNull ImageView alretraVideoImageviewBg, @NonNull ImageView alretraVideoPlayImage,
      @NonNull TextView alretraVideoPlayTime, @NonNull ImageView imgStopDownload,
      @NonNull ImageView isDownload, @NonNull TextView rawFormat,
      @NonNull RelativeLayout rlDownloadState, @NonNull RelativeLayout rlProgressRoot,
      @NonNull AppCompatTextView tvWaitingDownload) {
    this.rootView = rootView;
    this.fpbProgressBarRoot = fpbProgressBarRoot;
    this.alretraVideoCheckbox = alretraVideoCheckbox;
    this.alretraVideoImageviewBg = alretraVideoImageviewBg;
    this.alretraVideoPlayImage = alretraVideoPlayImage;
    this.alretraVideoPlayTime = alretraVideoPlayTime;
    this.imgStopDownload = imgStopDownload;
    this.isDownload = isDownload;
    this.rawFormat = rawFormat;
    this.rlDownloadState = rlDownloadState;
    this.rlProgressRoot = rlProgressRoot;
    this.tvWaitingDownload = tvWaitingDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraSharListSubItemCameraPhotoSdcardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the item detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraSharListSubItemCameraPhotoSdcardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alretra_shar_list_sub_item_camera_photo_sdcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraSharListSubItemCameraPhotoSdcardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // Each failed lookup breaks out with id still holding that child's id. Reaching the return
    // means all eleven children exist below rootView.
    missingId: {
      id = R.id.fpbProgressBarRoot;
      // Checked first, so a layout missing several views reports this one if it is among them.
      FillProgressBar fpbProgressBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (fpbProgressBarRoot == null) {
        break missingId;
      }

      id = R.id.alretraVideoCheckbox;
      CheckBox alretraVideoCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (alretraVideoCheckbox == null) {
        break missingId;
      }

      id = R.id.alretraVideoImageviewBg;
      ImageView alretraVideoImageviewBg = ViewBindings.findChildViewById(rootView, id);
      if (alretraVideoImageviewBg == null) {
        break missingId;
      }

      id = R.id.alretraVideoPlayImage;
      ImageView alretraVideoPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (alretraVideoPlayImage == null) {
        break missingId;
      }

      id = R.id.alretraVideoPlayTime;
      TextView alretraVideoPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (alretraVideoPlayTime == null) {
        break missingId;
      }

      id = R.id.imgStopDownload;
      ImageView imgStopDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgStopDownload == null) {
        break missingId;
      }

      id = R.id.isDownload;
      ImageView isDownload = ViewBindings.findChildViewById(rootView, id);
      if (isDownload == null) {
        break missingId;
      }

      id = R.id.rawFormat;
      TextView rawFormat = ViewBindings.findChildViewById(rootView, id);
      if (rawFormat == null) {
        break missingId;
      }

      id = R.id.rlDownloadState;
      RelativeLayout rlDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadState == null) {
        break missingId;
      }

      id = R.id.rlProgressRoot;
      RelativeLayout rlProgressRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressRoot == null) {
        break missingId;
      }

      id = R.id.tvWaitingDownload;
      AppCompatTextView tvWaitingDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingDownload == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new AlretraSharListSubItemCameraPhotoSdcardBinding((RelativeLayout) rootView,
          fpbProgressBarRoot, alretraVideoCheckbox, alretraVideoImageviewBg, alretraVideoPlayImage,
          alretraVideoPlayTime, imgStopDownload, isDownload, rawFormat, rlDownloadState,
          rlProgressRoot, tvWaitingDownload);
    }
    // Reached only by a break. For example, if the waiting text is the only absent view, all ten
    // earlier lookups pass and the message names the tvWaitingDownload resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
