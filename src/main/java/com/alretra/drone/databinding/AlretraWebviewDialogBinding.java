/*
 * Inflates or wraps the alretra_webview_dialog layout and exposes its root LinearLayout plus two
 * buttons, three text views and an image view as public final fields. Both inflate overloads end
 * in bind, and callers may also call bind directly on a view tree they already hold. bind resolves
 * the ids in a fixed order and either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds the views of the alretra_webview_dialog layout, looked up once so callers need not search
 * by id again. Every field is non-null because bind throws rather than leave one unset.
 */
public final class AlretraWebviewDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding contract requires; it is the
   * same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alretraCommonCancel;

  @NonNull
  public final TextView alretraCommonContent;

  @NonNull
  public final TextView alretraCommonTitle;

  @NonNull
  public final TextView alretraWebViewCon;

  @NonNull
  public final Button alretraWebviewConfirm;

  @NonNull
  public final ImageView imageView3;

  private AlretraWebviewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button alretraCommonCancel, @NonNull TextView alretraCommonContent,
      @NonNull TextView alretraCommonTitle, @NonNull TextView alretraWebViewCon,
      @NonNull Button alretraWebviewConfirm, @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.alretraCommonCancel = alretraCommonCancel;
    this.alretraCommonContent = alretraCommonContent;
    this.alretraCommonTitle = alretraCommonTitle;
    this.alretraWebViewCon = alretraWebViewCon;
    this.alretraWebviewConfirm = alretraWebviewConfirm;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_width and layout_height attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater uses parent only to build matching
    // LayoutParams and the view is added separately below. Passing true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.alretra_webview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraWebviewDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so when several views are absent
      // the exception names only the first, here alretraCommonCancel.
      id = R.id.alretraCommonCancel;
      Button alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonCancel == null) {
        break missingId;
      }

      id = R.id.alretraCommonContent;
      TextView alretraCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitle;
      TextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitle == null) {
        break missingId;
      }

      id = R.id.alretraWebViewCon;
      TextView alretraWebViewCon = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewCon == null) {
        break missingId;
      }

      id = R.id.alretraWebviewConfirm;
      Button alretraWebviewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebviewConfirm == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      return new AlretraWebviewDialogBinding((LinearLayout) rootView, alretraCommonCancel,
          alretraCommonContent, alretraCommonTitle, alretraWebViewCon, alretraWebviewConfirm,
          imageView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
