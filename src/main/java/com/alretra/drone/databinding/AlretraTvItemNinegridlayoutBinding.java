/*
 * Inflates one feed item from layout quaneno_item_ninegridlayout and binds twelve views under a
 * FrameLayout root. inflate only builds the tree, and bind does all the work: it looks up each id
 * in field order, stops at the first one missing and throws naming it, or else passes all twelve
 * views to the private constructor. A caller therefore always gets either a binding with every
 * field set or an exception, never a partly filled binding. The tree is shared: each field refers
 * into the same tree that getRoot returns.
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
import com.quaneno.widgets.DrawableTextView;
import com.quaneno.widgets.NineGridlayout;
import com.quaneno.widgets.RoundImageView;

/**
 * Holds the twelve views of one feed item from layout quaneno_item_ninegridlayout, including the
 * NineGridlayout image grid, both follow states and the video tag and time views.
 */
public final class AlretraTvItemNinegridlayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMainDate;

  @NonNull
  public final TextView tvMainDescribe;

  @NonNull
  public final DrawableTextView tvMainFollow;

  @NonNull
  public final LinearLayout tvMainFollowLay;

  @NonNull
  public final DrawableTextView tvMainFollowed;

  @NonNull
  public final ImageView tvMainImage;

  @NonNull
  public final ImageView tvMainImageTAG;

  @NonNull
  public final ImageView tvMainImageVideoTAG;

  @NonNull
  public final TextView tvMainName;

  @NonNull
  public final NineGridlayout tvMainNineGridlayout;

  @NonNull
  public final RoundImageView tvMainPhoto;

  @NonNull
  public final TextView tvMainVideoTime;

  /**
   * Private; the argument order must match the field order bind uses, since all twelve views are
   * passed in one call.
   */
  private AlretraTvItemNinegridlayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMainDate, @NonNull TextView tvMainDescribe,
      @NonNull DrawableTextView tvMainFollow, @NonNull LinearLayout tvMainFollowLay,
      @NonNull DrawableTextView tvMainFollowed, @NonNull ImageView tvMainImage,
      @NonNull ImageView tvMainImageTAG, @NonNull ImageView tvMainImageVideoTAG,
      @NonNull TextView tvMainName, @NonNull NineGridlayout tvMainNineGridlayout,
      @NonNull RoundImageView tvMainPhoto, @NonNull TextView tvMainVideoTime) {
    this.rootView = rootView;
    this.tvMainDate = tvMainDate;
    this.tvMainDescribe = tvMainDescribe;
    this.tvMainFollow = tvMainFollow;
    this.tvMainFollowLay = tvMainFollowLay;
    this.tvMainFollowed = tvMainFollowed;
    this.tvMainImage = tvMainImage;
    this.tvMainImageTAG = tvMainImageTAG;
    this.tvMainImageVideoTAG = tvMainImageVideoTAG;
    this.tvMainName = tvMainName;
    this.tvMainNineGridlayout = tvMainNineGridlayout;
    this.tvMainPhoto = tvMainPhoto;
    this.tvMainVideoTime = tvMainVideoTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvItemNinegridlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the item is built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvItemNinegridlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass the list or grid as parent so the root gets matching layout params; attachToParent true
    // requires that parent to be non-null.
    View root = inflater.inflate(R.layout.quaneno_item_ninegridlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvItemNinegridlayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Twelve lookups in a fixed order; if tvMainImage and tvMainVideoTime are both absent, the
    // break happens at tvMainImage, the sixth, and tvMainVideoTime is never checked.
    missingId: {
      id = R.id.tvMainDate;
      TextView tvMainDate = rootView.findViewById(id);
      if (tvMainDate == null) {
        break missingId;
      }

      id = R.id.tvMainDescribe;
      TextView tvMainDescribe = rootView.findViewById(id);
      if (tvMainDescribe == null) {
        break missingId;
      }

      id = R.id.tvMainFollow;
      // DrawableTextView comes from com.quaneno.widgets; a view under this id of another class
      // throws ClassCastException here rather than being treated as missing.
      DrawableTextView tvMainFollow = rootView.findViewById(id);
      if (tvMainFollow == null) {
        break missingId;
      }

      id = R.id.tvMainFollowLay;
      LinearLayout tvMainFollowLay = rootView.findViewById(id);
      if (tvMainFollowLay == null) {
        break missingId;
      }

      id = R.id.tvMainFollowed;
      // The view under tvMainFollowed is bound separately from tvMainFollow, so the binding always
      // holds both views.
      DrawableTextView tvMainFollowed = rootView.findViewById(id);
      if (tvMainFollowed == null) {
        break missingId;
      }

      id = R.id.tvMainImage;
      ImageView tvMainImage = rootView.findViewById(id);
      if (tvMainImage == null) {
        break missingId;
      }

      id = R.id.tvMainImageTAG;
      ImageView tvMainImageTAG = rootView.findViewById(id);
      if (tvMainImageTAG == null) {
        break missingId;
      }

      id = R.id.tvMainImageVideoTAG;
      ImageView tvMainImageVideoTAG = rootView.findViewById(id);
      if (tvMainImageVideoTAG == null) {
        break missingId;
      }

      id = R.id.tvMainName;
      TextView tvMainName = rootView.findViewById(id);
      if (tvMainName == null) {
        break missingId;
      }

      id = R.id.tvMainNineGridlayout;
      // The NineGridlayout from com.quaneno.widgets is stored as it is found, with no setup done
      // on it here.
      NineGridlayout tvMainNineGridlayout = rootView.findViewById(id);
      if (tvMainNineGridlayout == null) {
        break missingId;
      }

      id = R.id.tvMainPhoto;
      RoundImageView tvMainPhoto = rootView.findViewById(id);
      if (tvMainPhoto == null) {
        break missingId;
      }

      id = R.id.tvMainVideoTime;
      TextView tvMainVideoTime = rootView.findViewById(id);
      if (tvMainVideoTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new AlretraTvItemNinegridlayoutBinding((FrameLayout) rootView, tvMainDate,
          tvMainDescribe, tvMainFollow, tvMainFollowLay, tvMainFollowed, tvMainImage, tvMainImageTAG,
          tvMainImageVideoTAG, tvMainName, tvMainNineGridlayout, tvMainPhoto, tvMainVideoTime);
    }
    // id still holds the value from the failed lookup, so the resource name in the message points
    // at the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
