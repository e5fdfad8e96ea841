/*
 * Gives typed access to the views of the item_recommend_fly_school_layout layout: a LinearLayout
 * root holding a NoScrollGridView, an ImageView, a MyJzvdStd player and three TextViews. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * pass an already inflated view straight to bind. bind looks up each child by id in a fixed order
 * and stops at the first that is absent, so a binding only exists when all six child views were
 * found. Every field is final and set once in the private constructor.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NoScrollGridView;
import com.alretra.drone.R;
import com.alretra.drone.flysch.utils.videoview.MyJzvdStd;

public final class ItemRecommendFlySchoolLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.imgFlyingPicture; the view with that id must be a NoScrollGridView or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollGridView imgFlyingPicture;

  @NonNull
  public final ImageView imgFlyingSchoolTop;

  /**
   * Required like every other field, so bind fails if the layout drops the player.
   */
  @NonNull
  public final MyJzvdStd jcsVideoPlay;

  @NonNull
  public final TextView tvRecommendFlySchoolSource;

  @NonNull
  public final TextView tvRecommendFlySchoolTime;

  @NonNull
  public final TextView tvRecommendFlySchoolTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private ItemRecommendFlySchoolLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView imgFlyingPicture, @NonNull ImageView imgFlyingSchoolTop,
      @NonNull MyJzvdStd jcsVideoPlay, @NonNull TextView tvRecommendFlySchoolSource,
      @NonNull TextView tvRecommendFlySchoolTime, @NonNull TextView tvRecommendFlySchoolTitle) {
    this.rootView = rootView;
    this.imgFlyingPicture = imgFlyingPicture;
    this.imgFlyingSchoolTop = imgFlyingSchoolTop;
    this.jcsVideoPlay = jcsVideoPlay;
    this.tvRecommendFlySchoolSource = tvRecommendFlySchoolSource;
    this.tvRecommendFlySchoolTime = tvRecommendFlySchoolTime;
    this.tvRecommendFlySchoolTitle = tvRecommendFlySchoolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendFlySchoolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFlySchoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout parameters for the root; attaching is done by
    // hand below, so bind receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_recommend_fly_school_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; the cast before the constructor call
   * throws ClassCastException on any other root type.
   */
  @NonNull
  public static ItemRecommendFlySchoolLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgFlyingPicture;
      NoScrollGridView imgFlyingPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgFlyingPicture == null) {
        break missingId;
      }

      id = R.id.imgFlyingSchoolTop;
      ImageView imgFlyingSchoolTop = ViewBindings.findChildViewById(rootView, id);
      if (imgFlyingSchoolTop == null) {
        break missingId;
      }

      id = R.id.jcsVideoPlay;
      MyJzvdStd jcsVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (jcsVideoPlay == null) {
        break missingId;
      }

      id = R.id.tvRecommendFlySchoolSource;
      TextView tvRecommendFlySchoolSource = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFlySchoolSource == null) {
        break missingId;
      }

      id = R.id.tvRecommendFlySchoolTime;
      TextView tvRecommendFlySchoolTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFlySchoolTime == null) {
        break missingId;
      }

      id = R.id.tvRecommendFlySchoolTitle;
      TextView tvRecommendFlySchoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFlySchoolTitle == null) {
        break missingId;
      }

      return new ItemRecommendFlySchoolLayoutBinding((LinearLayout) rootView, imgFlyingPicture,
          imgFlyingSchoolTop, jcsVideoPlay, tvRecommendFlySchoolSource, tvRecommendFlySchoolTime,
          tvRecommendFlySchoolTitle);
    }
    // id still holds the value set just before the failed lookup; for example, if only
    // imgFlyingSchoolTop is absent, the lookups stop at the second id and its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
