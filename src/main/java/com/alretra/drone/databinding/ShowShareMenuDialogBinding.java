/*
 * Binds show_share_menu_dialog, a menu of six share entries. Each entry is a LinearLayout found by
 * id under a LinearLayout root. The inflate overloads inflate detached, optionally attach, and
 * then call bind. bind checks the six ids in declaration order and builds the holder only when
 * none is missing. The fields are final, so a holder keeps the same six views for its lifetime.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class ShowShareMenuDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareDouyin;

  @NonNull
  public final LinearLayout shareFackbook;

  @NonNull
  public final LinearLayout shareSinaWeibo;

  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final LinearLayout shareWechatmoments;

  @NonNull
  public final LinearLayout shareYoutube;

  private ShowShareMenuDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shareDouyin, @NonNull LinearLayout shareFackbook,
      @NonNull LinearLayout shareSinaWeibo, @NonNull LinearLayout shareWechat,
      @NonNull LinearLayout shareWechatmoments, @NonNull LinearLayout shareYoutube) {
    this.rootView = rootView;
    this.shareDouyin = shareDouyin;
    this.shareFackbook = shareFackbook;
    this.shareSinaWeibo = shareSinaWeibo;
    this.shareWechat = shareWechat;
    this.shareWechatmoments = shareWechatmoments;
    this.shareYoutube = shareYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowShareMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowShareMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. parent only contributes layout params, and the
    // later addView needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.show_share_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowShareMenuDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves the block with id still set to the view that was not found. For
    // example, if the first three entries resolve but shareWechat is missing, the exception names
    // shareWechat and the last two lookups never run.
    missingId: {
      id = R.id.shareDouyin;
      // The generic findViewById casts to LinearLayout on assignment. A view with this id but
      // another class throws ClassCastException before the null check.
      LinearLayout shareDouyin = rootView.findViewById(id);
      if (shareDouyin == null) {
        break missingId;
      }

      id = R.id.shareFackbook;
      LinearLayout shareFackbook = rootView.findViewById(id);
      if (shareFackbook == null) {
        break missingId;
      }

      id = R.id.shareSinaWeibo;
      LinearLayout shareSinaWeibo = rootView.findViewById(id);
      if (shareSinaWeibo == null) {
        break missingId;
      }

      id = R.id.shareWechat;
      LinearLayout shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.shareWechatmoments;
      LinearLayout shareWechatmoments = rootView.findViewById(id);
      if (shareWechatmoments == null) {
        break missingId;
      }

      id = R.id.shareYoutube;
      LinearLayout shareYoutube = rootView.findViewById(id);
      if (shareYoutube == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the root of the layout to
      // be a LinearLayout.
      return new ShowShareMenuDialogBinding((LinearLayout) rootView, shareDouyin, shareFackbook,
          shareSinaWeibo, shareWechat, shareWechatmoments, shareYoutube);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
