/*
 * Wraps item_download_list_layout, whose root is a RelativeLayout holding nine children. The
 * children are a CircleProgressBar, a ProgressBar, two ImageViews, a LinearLayout, a nested
 * RelativeLayout, two TextViews and an AppCompatTextView. Both inflate overloads end in bind,
 * which resolves the nine children by id in declaration order. A binding is constructed only after
 * every lookup succeeds. Otherwise bind throws a NullPointerException naming the first absent id,
 * so holders of a binding can use any public field without null checks.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.progressBar.CircleProgressBar;
import com.alretra.drone.R;

public final class ItemDownloadListLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the root of this layout; getRoot returns the same type, so
   * callers get the RelativeLayout API without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The generic lookup result is assigned to this type, so the layout's view with this id must be
   * a CircleProgressBar or subclass or bind throws ClassCastException.
   */
  @NonNull
  public final CircleProgressBar cpbDownloadProgress;

  @NonNull
  public final ImageView imgDownLoadPic;

  @NonNull
  public final ImageView imgDownloadProgressSelect;

  @NonNull
  public final LinearLayout llDownloadProgressUse;

  @NonNull
  public final ProgressBar pbDownloadProgress;

  /**
   * Found by id lookup under the root, while the root itself is reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout rlProgressRoot;

  @NonNull
  public final TextView tvDownLoadName;

  @NonNull
  public final TextView tvDownLoadSize;

  @NonNull
  public final AppCompatTextView tvDownloadProgressState;

  private ItemDownloadListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar cpbDownloadProgress, @NonNull ImageView imgDownLoadPic,
      @NonNull ImageView imgDownloadProgressSelect, @NonNull LinearLayout llDownloadProgressUse,
      @NonNull ProgressBar pbDownloadProgress, @NonNull RelativeLayout rlProgressRoot,
      @NonNull TextView tvDownLoadName, @NonNull TextView tvDownLoadSize,
      @NonNull AppCompatTextView tvDownloadProgressState) {
    this.rootView = rootView;
    this.cpbDownloadProgress = cpbDownloadProgress;
    this.imgDownLoadPic = imgDownLoadPic;
    this.imgDownloadProgressSelect = imgDownloadProgressSelect;
    this.llDownloadProgressUse = llDownloadProgressUse;
    this.pbDownloadProgress = pbDownloadProgress;
    this.rlProgressRoot = rlProgressRoot;
    this.tvDownLoadName = tvDownLoadName;
    this.tvDownLoadSize = tvDownLoadSize;
    this.tvDownloadProgressState = tvDownloadProgressState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while the inflater still
    // returns the row root for bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_download_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Nine lookups run in this order, and the first null ends the block; with both
      // rlProgressRoot and tvDownLoadSize missing, id holds R.id.rlProgressRoot at the break.
      id = R.id.cpbDownloadProgress;
      CircleProgressBar cpbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.imgDownLoadPic;
      ImageView imgDownLoadPic = ViewBindings.findChildViewById(rootView, id);
      if (imgDownLoadPic == null) {
        break missingId;
      }

      id = R.id.imgDownloadProgressSelect;
      ImageView imgDownloadProgressSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadProgressSelect == null) {
        break missingId;
      }

      id = R.id.llDownloadProgressUse;
      LinearLayout llDownloadProgressUse = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadProgressUse == null) {
        break missingId;
      }

      id = R.id.pbDownloadProgress;
      ProgressBar pbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.rlProgressRoot;
      RelativeLayout rlProgressRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressRoot == null) {
        break missingId;
      }

      id = R.id.tvDownLoadName;
      TextView tvDownLoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLoadName == null) {
        break missingId;
      }

      id = R.id.tvDownLoadSize;
      TextView tvDownLoadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLoadSize == null) {
        break missingId;
      }

      id = R.id.tvDownloadProgressState;
      AppCompatTextView tvDownloadProgressState = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgressState == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all nine children were found; a root
      // of another type fails at this cast rather than in a lookup.
      return new ItemDownloadListLayoutBinding((RelativeLayout) rootView, cpbDownloadProgress,
          imgDownLoadPic, imgDownloadProgressSelect, llDownloadProgressUse, pbDownloadProgress,
          rlProgressRoot, tvDownLoadName, tvDownLoadSize, tvDownloadProgressState);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
