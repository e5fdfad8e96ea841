/*
 * Binds the send_record_list_dialog layout: a RelativeLayout root holding title and content text,
 * cancel and confirm text views, an image, a LinearLayout container, a DelSlideListView and a
 * no-data text view. inflate produces the tree and hands it to bind. bind looks up the eight
 * children in a fixed order and aborts with a NullPointerException at the first missing one; the
 * private constructor runs only once all are found. SendRecordDialogBinding uses the same cancel
 * and confirm IDs but types them as AppCompatTextView, and each binding casts to its own types.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.swipe.DelSlideListView;

public final class SendRecordListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the plain TextView, so any subclass placed under this ID in the layout is accepted.
   */
  @NonNull
  public final TextView alretraCommonCancel;

  @NonNull
  public final TextView alretraCommonConfirm;

  @NonNull
  public final AppCompatTextView alretraCommonContent;

  @NonNull
  public final AppCompatTextView alretraCommonTitle;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llDialog;

  /**
   * Only a DelSlideListView or a subclass is accepted under recordFlyList; any other view with
   * that ID fails in bind with ClassCastException.
   */
  @NonNull
  public final DelSlideListView recordFlyList;

  /**
   * Required like every other child, so it must exist in the layout whatever its visibility; bind
   * does not check visibility.
   */
  @NonNull
  public final TextView tvNoData;

  private SendRecordListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alretraCommonCancel, @NonNull TextView alretraCommonConfirm,
      @NonNull AppCompatTextView alretraCommonContent, @NonNull AppCompatTextView alretraCommonTitle,
      @NonNull ImageView imageView3, @NonNull LinearLayout llDialog,
      @NonNull DelSlideListView recordFlyList, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.alretraCommonCancel = alretraCommonCancel;
    this.alretraCommonConfirm = alretraCommonConfirm;
    this.alretraCommonContent = alretraCommonContent;
    this.alretraCommonTitle = alretraCommonTitle;
    this.imageView3 = imageView3;
    this.llDialog = llDialog;
    this.recordFlyList = recordFlyList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendRecordListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendRecordListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the dialog root itself; attaching through addView needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.send_record_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendRecordListDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which after a break is the missing child named in
    // the exception.
    int id;
    missingId: {
      id = R.id.alretraCommonCancel;
      TextView alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonCancel == null) {
        break missingId;
      }

      id = R.id.alretraCommonConfirm;
      TextView alretraCommonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonConfirm == null) {
        break missingId;
      }

      id = R.id.alretraCommonContent;
      AppCompatTextView alretraCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitle;
      AppCompatTextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitle == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.recordFlyList;
      DelSlideListView recordFlyList = ViewBindings.findChildViewById(rootView, id);
      if (recordFlyList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new SendRecordListDialogBinding((RelativeLayout) rootView, alretraCommonCancel,
          alretraCommonConfirm, alretraCommonContent, alretraCommonTitle, imageView3, llDialog,
          recordFlyList, tvNoData);
    }
    // The full resource name, rather than the raw integer, identifies which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
