/*
 * Inflates or wraps a common dialog layout with a RelativeLayout root and six children: two
 * buttons, a content AppCompatTextView, two ImageViews and a title TextView. bind resolves them in
 * field order. It either returns an instance with every field non-null or throws, naming the first
 * id it could not find. The fields are final and public; after binding, only the views' own state
 * can change.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraCommonDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alretraCommonCancel;

  @NonNull
  public final Button alretraCommonConfirm;

  @NonNull
  public final AppCompatTextView alretraCommonContent;

  @NonNull
  public final ImageView alretraCommonImage;

  @NonNull
  public final TextView alretraCommonTitle;

  @NonNull
  public final ImageView alretraCommonTitleIcon;

  private AlretraCommonDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alretraCommonCancel, @NonNull Button alretraCommonConfirm,
      @NonNull AppCompatTextView alretraCommonContent, @NonNull ImageView alretraCommonImage,
      @NonNull TextView alretraCommonTitle, @NonNull ImageView alretraCommonTitleIcon) {
    this.rootView = rootView;
    this.alretraCommonCancel = alretraCommonCancel;
    this.alretraCommonConfirm = alretraCommonConfirm;
    this.alretraCommonContent = alretraCommonContent;
    this.alretraCommonImage = alretraCommonImage;
    this.alretraCommonTitle = alretraCommonTitle;
    this.alretraCommonTitleIcon = alretraCommonTitleIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached, with no parent to
    // generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The inflater always gets false so it returns the layout
    // root, and addView below handles attachment.
    View root = inflater.inflate(R.layout.alretra_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraCommonDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight to the error path, with id still set to the
    // view that was missing.
    missingId: {
      id = R.id.alretraCommonCancel;
      Button alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonCancel == null) {
        break missingId;
      }

      id = R.id.alretraCommonConfirm;
      Button alretraCommonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonConfirm == null) {
        break missingId;
      }

      id = R.id.alretraCommonContent;
      // The generic lookup casts to the assigned type, so a view of another class under this id
      // fails here with a ClassCastException rather than the missing-view error.
      AppCompatTextView alretraCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraCommonImage;
      ImageView alretraCommonImage = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonImage == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitle;
      TextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitle == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitleIcon;
      ImageView alretraCommonTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitleIcon == null) {
        break missingId;
      }

      // Example: if the title icon is the only absent view, the five earlier lookups succeed and
      // the last one breaks, so no instance is built.
      return new AlretraCommonDialogBinding((RelativeLayout) rootView, alretraCommonCancel,
          alretraCommonConfirm, alretraCommonContent, alretraCommonImage, alretraCommonTitle,
          alretraCommonTitleIcon);
    }
    // getResourceName converts the id left by the failing lookup into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
