/*
 * Wraps a dialog_fc_notice layout so callers reach its RelativeLayout root and four child views
 * through final fields instead of repeated id lookups. Either inflate method inflates the layout
 * and hands it to bind, and bind can also be called directly on a view that is already inflated.
 * bind looks up each child in a fixed order and either builds the wrapper or throws on the first
 * id it cannot find, so every field of a returned instance is set.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogFcNoticeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, as the ViewBinding contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFcNoticeRoot;

  @NonNull
  public final TextView tvFcNoticeContent;

  @NonNull
  public final TextView tvFcNoticeNext;

  @NonNull
  public final TextView tvFcNoticeTitle;

  private DialogFcNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFcNoticeRoot, @NonNull TextView tvFcNoticeContent,
      @NonNull TextView tvFcNoticeNext, @NonNull TextView tvFcNoticeTitle) {
    this.rootView = rootView;
    this.llFcNoticeRoot = llFcNoticeRoot;
    this.tvFcNoticeContent = tvFcNoticeContent;
    this.tvFcNoticeNext = tvFcNoticeNext;
    this.tvFcNoticeTitle = tvFcNoticeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFcNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFcNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching
    // happens below instead; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fc_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFcNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.llFcNoticeRoot;
      LinearLayout llFcNoticeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFcNoticeRoot == null) {
        break missingId;
      }

      id = R.id.tvFcNoticeContent;
      TextView tvFcNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFcNoticeContent == null) {
        break missingId;
      }

      id = R.id.tvFcNoticeNext;
      TextView tvFcNoticeNext = ViewBindings.findChildViewById(rootView, id);
      if (tvFcNoticeNext == null) {
        break missingId;
      }

      id = R.id.tvFcNoticeTitle;
      TextView tvFcNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFcNoticeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all four children were found.
      return new DialogFcNoticeBinding((RelativeLayout) rootView, llFcNoticeRoot,
          tvFcNoticeContent, tvFcNoticeNext, tvFcNoticeTitle);
    }
    // Example: if the layout lacks tvFcNoticeNext, id still holds R.id.tvFcNoticeNext here, the
    // message names that resource, and tvFcNoticeTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
