/*
 * Gives typed access to the quaneno_show_photo layout: one HackyViewPager, six ImageViews, three
 * LinearLayouts and two TextViews. Callers obtain an instance through inflate, which inflates the
 * layout and calls bind, or through bind on an existing root. bind resolves the twelve IDs one
 * after another, stops at the first missing view, and builds the binding only when all twelve
 * succeed.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.quaneno.widgets.imagezoom.HackyViewPager;

/**
 * Binds the quaneno_show_photo layout. Twelve child views are required; the root must be a
 * FrameLayout. Fields are final and non-null once constructed.
 */
public final class AlretraTvShowPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * HackyViewPager comes from com.quaneno.widgets.imagezoom, so the layout must declare that class
   * or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final HackyViewPager mHackyViewPager;

  @NonNull
  public final LinearLayout tvShowBackLay;

  @NonNull
  public final ImageView tvShowDeleteItem;

  @NonNull
  public final ImageView tvShowFavoriteItem;

  @NonNull
  public final LinearLayout tvShowFavoriteItemLay;

  @NonNull
  public final ImageView tvShowLikeItem;

  @NonNull
  public final LinearLayout tvShowLikeItemLay;

  @NonNull
  public final ImageView tvShowMessageItem;

  @NonNull
  public final ImageView tvShowPhotoBackImg;

  @NonNull
  public final TextView tvShowPhotoDate;

  @NonNull
  public final TextView tvShowPhotoDes;

  @NonNull
  public final ImageView tvShowShareItem;

  /**
   * Only bind calls this, and only after all twelve lookups returned non-null views.
   */
  private AlretraTvShowPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull HackyViewPager mHackyViewPager, @NonNull LinearLayout tvShowBackLay,
      @NonNull ImageView tvShowDeleteItem, @NonNull ImageView tvShowFavoriteItem,
      @NonNull LinearLayout tvShowFavoriteItemLay, @NonNull ImageView tvShowLikeItem,
      @NonNull LinearLayout tvShowLikeItemLay, @NonNull ImageView tvShowMessageItem,
      @NonNull ImageView tvShowPhotoBackImg, @NonNull TextView tvShowPhotoDate,
      @NonNull TextView tvShowPhotoDes, @NonNull ImageView tvShowShareItem) {
    this.rootView = rootView;
    this.mHackyViewPager = mHackyViewPager;
    this.tvShowBackLay = tvShowBackLay;
    this.tvShowDeleteItem = tvShowDeleteItem;
    this.tvShowFavoriteItem = tvShowFavoriteItem;
    this.tvShowFavoriteItemLay = tvShowFavoriteItemLay;
    this.tvShowLikeItem = tvShowLikeItem;
    this.tvShowLikeItemLay = tvShowLikeItemLay;
    this.tvShowMessageItem = tvShowMessageItem;
    this.tvShowPhotoBackImg = tvShowPhotoBackImg;
    this.tvShowPhotoDate = tvShowPhotoDate;
    this.tvShowPhotoDes = tvShowPhotoDes;
    this.tvShowShareItem = tvShowShareItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvShowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false; the caller is responsible
    // for adding the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvShowPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps attachment under this method's control; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.quaneno_show_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvShowPhotoBinding bind(@NonNull View rootView) {
    // Shared by every step: each assigns its ID before calling findViewById, so a break leaves the
    // failing ID here for the message.
    int id;
    missingId: {
      id = R.id.mHackyViewPager;
      // findViewById searches rootView and its descendants; a view with the right ID but an
      // unrelated class causes ClassCastException instead of a null result.
      HackyViewPager mHackyViewPager = (HackyViewPager) rootView.findViewById(id);
      if (mHackyViewPager == null) {
        break missingId;
      }

      id = R.id.tv_show_back_lay;
      LinearLayout tvShowBackLay = (LinearLayout) rootView.findViewById(id);
      if (tvShowBackLay == null) {
        break missingId;
      }

      id = R.id.tv_show_delete_item;
      ImageView tvShowDeleteItem = (ImageView) rootView.findViewById(id);
      if (tvShowDeleteItem == null) {
        break missingId;
      }

      id = R.id.tv_show_favorite_item;
      ImageView tvShowFavoriteItem = (ImageView) rootView.findViewById(id);
      if (tvShowFavoriteItem == null) {
        break missingId;
      }

      id = R.id.tv_show_favorite_item_lay;
      LinearLayout tvShowFavoriteItemLay = (LinearLayout) rootView.findViewById(id);
      if (tvShowFavoriteItemLay == null) {
        break missingId;
      }

      id = R.id.tv_show_like_item;
      ImageView tvShowLikeItem = (ImageView) rootView.findViewById(id);
      if (tvShowLikeItem == null) {
        break missingId;
      }

      id = R.id.tv_show_like_item_lay;
      LinearLayout tvShowLikeItemLay = (LinearLayout) rootView.findViewById(id);
      if (tvShowLikeItemLay == null) {
        break missingId;
      }

      id = R.id.tv_show_message_item;
      ImageView tvShowMessageItem = (ImageView) rootView.findViewById(id);
      if (tvShowMessageItem == null) {
        break missingId;
      }

      // A layout that renames any of these IDs surfaces as a NullPointerException naming the first
      // one no longer found.
      id = R.id.tvShowPhotoBackImg;
      ImageView tvShowPhotoBackImg = (ImageView) rootView.findViewById(id);
      if (tvShowPhotoBackImg == null) {
        break missingId;
      }

      id = R.id.tvShowPhotoDate;
      TextView tvShowPhotoDate = (TextView) rootView.findViewById(id);
      if (tvShowPhotoDate == null) {
        break missingId;
      }

      id = R.id.tvShowPhotoDes;
      TextView tvShowPhotoDes = (TextView) rootView.findViewById(id);
      if (tvShowPhotoDes == null) {
        break missingId;
      }

      id = R.id.tv_show_share_item;
      ImageView tvShowShareItem = (ImageView) rootView.findViewById(id);
      if (tvShowShareItem == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException even
      // though all children exist.
      return new AlretraTvShowPhotoBinding((FrameLayout) rootView, mHackyViewPager, tvShowBackLay,
          tvShowDeleteItem, tvShowFavoriteItem, tvShowFavoriteItemLay, tvShowLikeItem,
          tvShowLikeItemLay, tvShowMessageItem, tvShowPhotoBackImg, tvShowPhotoDate, tvShowPhotoDes,
          tvShowShareItem);
    }
    // Example: with the pager and back layout present but tv_show_delete_item absent, the third
    // check breaks, id is R.id.tv_show_delete_item, and the nine later views are never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
