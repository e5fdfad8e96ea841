/*
 * Binds a photo preview layout with a LinearLayout root containing a photo image, a back image,
 * delete and share buttons, and a RelativeLayout title bar. bind resolves five children by id in a
 * fixed order and also exposes the root itself under a second field, so callers get a binding with
 * every field non-null or an exception naming the first id not found. The inflate overloads only
 * create the view tree and delegate to bind.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class Alretra501VideoPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alretraPreviewPhoto;

  @NonNull
  public final ImageView alretraPreviewPhotoBack;

  @NonNull
  public final Button alretraPreviewPhotoDetele;

  @NonNull
  public final Button alretraPreviewPhotoShareBtn;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns the cast root here rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout ll501VideoPreviewPhotoRoot;

  @NonNull
  public final RelativeLayout viewTitle;

  private Alretra501VideoPreviewPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alretraPreviewPhoto, @NonNull ImageView alretraPreviewPhotoBack,
      @NonNull Button alretraPreviewPhotoDetele, @NonNull Button alretraPreviewPhotoShareBtn,
      @NonNull LinearLayout ll501VideoPreviewPhotoRoot, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.alretraPreviewPhoto = alretraPreviewPhoto;
    this.alretraPreviewPhotoBack = alretraPreviewPhotoBack;
    this.alretraPreviewPhotoDetele = alretraPreviewPhotoDetele;
    this.alretraPreviewPhotoShareBtn = alretraPreviewPhotoShareBtn;
    this.ll501VideoPreviewPhotoRoot = ll501VideoPreviewPhotoRoot;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only provides layout params, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.alretra_501_video_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Alretra501VideoPreviewPhotoBinding bind(@NonNull View rootView) {
    // A missing required view jumps to the exception below with its id.
    int id;
    missingId: {
      // id always holds the id being looked up, so a break leaves the id of the missing view for
      // the message below.
      id = R.id.alretraPreviewPhoto;
      ImageView alretraPreviewPhoto = rootView.findViewById(id);
      if (alretraPreviewPhoto == null) {
        break missingId;
      }

      id = R.id.alretraPreviewPhotoBack;
      ImageView alretraPreviewPhotoBack = rootView.findViewById(id);
      if (alretraPreviewPhotoBack == null) {
        break missingId;
      }

      id = R.id.alretraPreviewPhotoDetele;
      Button alretraPreviewPhotoDetele = rootView.findViewById(id);
      if (alretraPreviewPhotoDetele == null) {
        break missingId;
      }

      id = R.id.alretraPreviewPhotoShareBtn;
      Button alretraPreviewPhotoShareBtn = rootView.findViewById(id);
      if (alretraPreviewPhotoShareBtn == null) {
        break missingId;
      }

      // No lookup here, so id is left unchanged; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout ll501VideoPreviewPhotoRoot = (LinearLayout) rootView;

      // The field is named viewTitle, but the id looked up is view_title.
      id = R.id.view_title;
      RelativeLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast again for rootView, so it
      // and ll501VideoPreviewPhotoRoot hold one object.
      return new Alretra501VideoPreviewPhotoBinding((LinearLayout) rootView, alretraPreviewPhoto,
          alretraPreviewPhotoBack, alretraPreviewPhotoDetele, alretraPreviewPhotoShareBtn,
          ll501VideoPreviewPhotoRoot, viewTitle);
    }
    // Only reached by a break, with id holding the id that was not found; getResourceName gives
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
