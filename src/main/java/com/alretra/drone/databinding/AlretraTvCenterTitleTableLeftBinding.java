/*
 * Binds a tab strip layout: a LinearLayout root whose children are artwork, like and favorite
 * groups, each made of an ImageView, a LinearLayout and a plain View. It also holds grid and list
 * switch buttons, each with a container, and a divider. bind resolves fifteen child ids in a fixed
 * order and builds the binding only when all are found. Otherwise the first missing id is named in
 * a NullPointerException and the rest are not checked.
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
 * Binding for the quaneno_center_title_table_left layout. The main layout binds it twice, once
 * per include, so every id below must exist in each included copy.
 */
public final class AlretraTvCenterTitleTableLeftBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout; the main binding reaches each included copy's
   * root this way.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved first in bind, so a tree lacking layout_tab fails before any other id is tried.
   */
  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final ImageView tvCenterArtwork;

  @NonNull
  public final LinearLayout tvCenterArtworkLay;

  /**
   * The page views are typed as plain View, so any view class under these ids passes the lookup.
   */
  @NonNull
  public final View tvCenterArtworkPage;

  /**
   * The grid and list switches each come as an ImageView plus a LinearLayout container, looked up
   * under separate ids.
   */
  @NonNull
  public final ImageView tvCenterChangeGridview;

  @NonNull
  public final LinearLayout tvCenterChangeGridviewLay;

  @NonNull
  public final ImageView tvCenterChangeListview;

  @NonNull
  public final LinearLayout tvCenterChangeListviewLay;

  @NonNull
  public final ImageView tvCenterFavorite;

  @NonNull
  public final LinearLayout tvCenterFavoriteLay;

  @NonNull
  public final View tvCenterFavoritePage;

  @NonNull
  public final ImageView tvCenterLike;

  @NonNull
  public final LinearLayout tvCenterLikeLay;

  @NonNull
  public final View tvCenterLikePage;

  /**
   * Checked last; its absence is reported only after all fourteen other lookups succeed.
   */
  @NonNull
  public final View viewDivider;

  private AlretraTvCenterTitleTableLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTab, @NonNull ImageView tvCenterArtwork,
      @NonNull LinearLayout tvCenterArtworkLay, @NonNull View tvCenterArtworkPage,
      @NonNull ImageView tvCenterChangeGridview,
      @NonNull LinearLayout tvCenterChangeGridviewLay, @NonNull ImageView tvCenterChangeListview,
      @NonNull LinearLayout tvCenterChangeListviewLay, @NonNull ImageView tvCenterFavorite,
      @NonNull LinearLayout tvCenterFavoriteLay, @NonNull View tvCenterFavoritePage,
      @NonNull ImageView tvCenterLike, @NonNull LinearLayout tvCenterLikeLay,
      @NonNull View tvCenterLikePage, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.layoutTab = layoutTab;
    this.tvCenterArtwork = tvCenterArtwork;
    this.tvCenterArtworkLay = tvCenterArtworkLay;
    this.tvCenterArtworkPage = tvCenterArtworkPage;
    this.tvCenterChangeGridview = tvCenterChangeGridview;
    this.tvCenterChangeGridviewLay = tvCenterChangeGridviewLay;
    this.tvCenterChangeListview = tvCenterChangeListview;
    this.tvCenterChangeListviewLay = tvCenterChangeListviewLay;
    this.tvCenterFavorite = tvCenterFavorite;
    this.tvCenterFavoriteLay = tvCenterFavoriteLay;
    this.tvCenterFavoritePage = tvCenterFavoritePage;
    this.tvCenterLike = tvCenterLike;
    this.tvCenterLikeLay = tvCenterLikeLay;
    this.tvCenterLikePage = tvCenterLikePage;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvCenterTitleTableLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvCenterTitleTableLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind always receives the layout's own root. addView then attaches it
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quaneno_center_title_table_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvCenterTitleTableLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // For example, if tvCenterFavoriteLay is absent, the break happens after nine successful
    // lookups. id holds R.id.tvCenterFavoriteLay, and the five remaining lookups never run.
    missingId: {
      id = R.id.layout_tab;
      LinearLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.tvCenterArtwork;
      ImageView tvCenterArtwork = rootView.findViewById(id);
      if (tvCenterArtwork == null) {
        break missingId;
      }

      id = R.id.tvCenterArtworkLay;
      LinearLayout tvCenterArtworkLay = rootView.findViewById(id);
      if (tvCenterArtworkLay == null) {
        break missingId;
      }

      id = R.id.tvCenterArtworkPage;
      View tvCenterArtworkPage = rootView.findViewById(id);
      if (tvCenterArtworkPage == null) {
        break missingId;
      }

      id = R.id.tvCenterChangeGridview;
      ImageView tvCenterChangeGridview = rootView.findViewById(id);
      if (tvCenterChangeGridview == null) {
        break missingId;
      }

      id = R.id.tvCenterChangeGridviewLay;
      LinearLayout tvCenterChangeGridviewLay = rootView.findViewById(id);
      if (tvCenterChangeGridviewLay == null) {
        break missingId;
      }

      id = R.id.tvCenterChangeListview;
      ImageView tvCenterChangeListview = rootView.findViewById(id);
      if (tvCenterChangeListview == null) {
        break missingId;
      }

      id = R.id.tvCenterChangeListviewLay;
      LinearLayout tvCenterChangeListviewLay = rootView.findViewById(id);
      if (tvCenterChangeListviewLay == null) {
        break missingId;
      }

      id = R.id.tvCenterFavorite;
      ImageView tvCenterFavorite = rootView.findViewById(id);
      if (tvCenterFavorite == null) {
        break missingId;
      }

      id = R.id.tvCenterFavoriteLay;
      LinearLayout tvCenterFavoriteLay = rootView.findViewById(id);
      if (tvCenterFavoriteLay == null) {
        break missingId;
      }

      id = R.id.tvCenterFavoritePage;
      View tvCenterFavoritePage = rootView.findViewById(id);
      if (tvCenterFavoritePage == null) {
        break missingId;
      }

      id = R.id.tvCenterLike;
      ImageView tvCenterLike = rootView.findViewById(id);
      if (tvCenterLike == null) {
        break missingId;
      }

      id = R.id.tvCenterLikeLay;
      LinearLayout tvCenterLikeLay = rootView.findViewById(id);
      if (tvCenterLikeLay == null) {
        break missingId;
      }

      id = R.id.tvCenterLikePage;
      View tvCenterLikePage = rootView.findViewById(id);
      if (tvCenterLikePage == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AlretraTvCenterTitleTableLeftBinding((LinearLayout) rootView, layoutTab,
          tvCenterArtwork, tvCenterArtworkLay, tvCenterArtworkPage, tvCenterChangeGridview,
          tvCenterChangeGridviewLay, tvCenterChangeListview, tvCenterChangeListviewLay,
          tvCenterFavorite, tvCenterFavoriteLay, tvCenterFavoritePage, tvCenterLike,
          tvCenterLikeLay, tvCenterLikePage, viewDivider);
    }
    // getResourceName gives the package:type/name form of the failed id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
