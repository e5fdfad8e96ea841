/*
 * Binds a row of item action buttons: a LinearLayout root with five image views. The inflate
 * overloads build the tree and pass it to bind. bind resolves the ids in the order delete,
 * favorite, like, message, share and builds the binding only when all five exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Binding for the quaneno_comm_function layout: a LinearLayout root with five action image
 * views.
 */
public final class AlretraTvCommFunctionBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout so callers can add or place the row without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tvDeleteItem;

  @NonNull
  public final ImageView tvFavoriteItem;

  @NonNull
  public final ImageView tvLikeItem;

  @NonNull
  public final ImageView tvMessageItem;

  @NonNull
  public final ImageView tvShareItem;

  private AlretraTvCommFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tvDeleteItem, @NonNull ImageView tvFavoriteItem,
      @NonNull ImageView tvLikeItem, @NonNull ImageView tvMessageItem,
      @NonNull ImageView tvShareItem) {
    this.rootView = rootView;
    this.tvDeleteItem = tvDeleteItem;
    this.tvFavoriteItem = tvFavoriteItem;
    this.tvLikeItem = tvLikeItem;
    this.tvMessageItem = tvMessageItem;
    this.tvShareItem = tvShareItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvCommFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvCommFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent of true relies on a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.quaneno_comm_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvCommFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // If tvLikeItem is missing, the break leaves id on it after two successful lookups, and the
    // message and share lookups are skipped.
    missingId: {
      id = R.id.tvDeleteItem;
      ImageView tvDeleteItem = rootView.findViewById(id);
      if (tvDeleteItem == null) {
        break missingId;
      }

      id = R.id.tvFavoriteItem;
      ImageView tvFavoriteItem = rootView.findViewById(id);
      if (tvFavoriteItem == null) {
        break missingId;
      }

      id = R.id.tvLikeItem;
      ImageView tvLikeItem = rootView.findViewById(id);
      if (tvLikeItem == null) {
        break missingId;
      }

      id = R.id.tvMessageItem;
      ImageView tvMessageItem = rootView.findViewById(id);
      if (tvMessageItem == null) {
        break missingId;
      }

      id = R.id.tvShareItem;
      ImageView tvShareItem = rootView.findViewById(id);
      if (tvShareItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AlretraTvCommFunctionBinding((LinearLayout) rootView, tvDeleteItem, tvFavoriteItem,
          tvLikeItem, tvMessageItem, tvShareItem);
    }
    // Converts the failed id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
