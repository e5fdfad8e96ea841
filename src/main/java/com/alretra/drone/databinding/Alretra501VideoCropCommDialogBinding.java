/*
 * Gives typed access to a dialog layout's content container, title label and two buttons. inflate
 * loads the layout and calls bind, which checks the four ids in order and either builds the
 * binding or throws naming the first id not found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Binds the alretra_501_video_crop_comm_dialog layout. Its FrameLayout root wraps a content
 * LinearLayout that holds the title and the two buttons.
 */
public final class Alretra501VideoCropCommDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up with the app's own R.id.content, not android.R.id.content; the view carrying that id
   * must be a LinearLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button alretraCommCancel;

  @NonNull
  public final Button alretraCommOk;

  @NonNull
  public final TextView alretraCommTitle;

  private Alretra501VideoCropCommDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull Button alretraCommCancel,
      @NonNull Button alretraCommOk, @NonNull TextView alretraCommTitle) {
    this.rootView = rootView;
    this.content = content;
    this.alretraCommCancel = alretraCommCancel;
    this.alretraCommOk = alretraCommOk;
    this.alretraCommTitle = alretraCommTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoCropCommDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoCropCommDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, not the parent.
    View root = inflater.inflate(R.layout.alretra_501_video_crop_comm_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout; its cast happens only after all four lookups pass.
   */
  @NonNull
  public static Alretra501VideoCropCommDialogBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.alretraCommCancel;
      Button alretraCommCancel = rootView.findViewById(id);
      if (alretraCommCancel == null) {
        break missingId;
      }

      id = R.id.alretraCommOk;
      Button alretraCommOk = rootView.findViewById(id);
      if (alretraCommOk == null) {
        break missingId;
      }

      id = R.id.alretraCommTitle;
      TextView alretraCommTitle = rootView.findViewById(id);
      if (alretraCommTitle == null) {
        break missingId;
      }

      return new Alretra501VideoCropCommDialogBinding((FrameLayout) rootView, content,
          alretraCommCancel, alretraCommOk, alretraCommTitle);
    }
    // Only the first missing id is reported; if both buttons are absent, the message names
    // alretraCommCancel, because it is looked up before alretraCommOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
