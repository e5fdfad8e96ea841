/*
 * Binds the share screen layout, whose root is a RelativeLayout, and exposes thirteen view
 * references, among them a Mapbox MapView, texts, images and nested layouts. Both inflate
 * overloads load the layout and pass the root to bind. bind resolves each child by id in order and
 * throws on the first one missing. One field, recordShareOneFly, is not a child at all: bind
 * assigns the root itself to it, so it and rootView refer to the same view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.mapbox.maps.MapView;

public final class AlretraRecordShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout llRecordShareTitle;

  /**
   * Same object as rootView; bind assigns the root here instead of looking it up, giving callers a
   * public handle to the root.
   */
  @NonNull
  public final RelativeLayout recordShareOneFly;

  @NonNull
  public final FrameLayout recordSharePicFly;

  /**
   * A different RelativeLayout found below the root, not the root itself, unlike
   * recordShareOneFly.
   */
  @NonNull
  public final RelativeLayout rootShareLay;

  @NonNull
  public final TextView shareAddress;

  @NonNull
  public final AppCompatTextView shareBack;

  @NonNull
  public final TextView shareDate;

  @NonNull
  public final AppCompatTextView shareSave;

  @NonNull
  public final ImageView shareShowAirPic;

  /**
   * findChildViewById returns a generic type that is cast on assignment, so a view of another
   * class at this id throws ClassCastException.
   */
  @NonNull
  public final MapView shareShowMap;

  @NonNull
  public final TextView shareTallDis;

  @NonNull
  public final TextView shareTallTime;

  private AlretraRecordShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgShare,
      @NonNull LinearLayout llRecordShareTitle, @NonNull RelativeLayout recordShareOneFly,
      @NonNull FrameLayout recordSharePicFly, @NonNull RelativeLayout rootShareLay,
      @NonNull TextView shareAddress, @NonNull AppCompatTextView shareBack,
      @NonNull TextView shareDate, @NonNull AppCompatTextView shareSave,
      @NonNull ImageView shareShowAirPic, @NonNull MapView shareShowMap,
      @NonNull TextView shareTallDis, @NonNull TextView shareTallTime) {
    this.rootView = rootView;
    this.imgShare = imgShare;
    this.llRecordShareTitle = llRecordShareTitle;
    this.recordShareOneFly = recordShareOneFly;
    this.recordSharePicFly = recordSharePicFly;
    this.rootShareLay = rootShareLay;
    this.shareAddress = shareAddress;
    this.shareBack = shareBack;
    this.shareDate = shareDate;
    this.shareSave = shareSave;
    this.shareShowAirPic = shareShowAirPic;
    this.shareShowMap = shareShowMap;
    this.shareTallDis = shareTallDis;
    this.shareTallTime = shareTallTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraRecordShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. A true attachToParent needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.alretra_record_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraRecordShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // The labelled block sends every failed lookup to the error path. Only a complete set of
    // children reaches the return inside.
    missingId: {
      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.llRecordShareTitle;
      LinearLayout llRecordShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRecordShareTitle == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only below rootView and never matches the root
      // itself, so the root's own id is covered by casting rootView. This step cannot fail, has no
      // break, and leaves id unchanged.
      RelativeLayout recordShareOneFly = (RelativeLayout) rootView;

      id = R.id.recordSharePicFly;
      FrameLayout recordSharePicFly = ViewBindings.findChildViewById(rootView, id);
      if (recordSharePicFly == null) {
        break missingId;
      }

      id = R.id.rootShareLay;
      RelativeLayout rootShareLay = ViewBindings.findChildViewById(rootView, id);
      if (rootShareLay == null) {
        break missingId;
      }

      id = R.id.shareAddress;
      TextView shareAddress = ViewBindings.findChildViewById(rootView, id);
      if (shareAddress == null) {
        break missingId;
      }

      id = R.id.shareBack;
      AppCompatTextView shareBack = ViewBindings.findChildViewById(rootView, id);
      if (shareBack == null) {
        break missingId;
      }

      id = R.id.shareDate;
      TextView shareDate = ViewBindings.findChildViewById(rootView, id);
      if (shareDate == null) {
        break missingId;
      }

      id = R.id.shareSave;
      AppCompatTextView shareSave = ViewBindings.findChildViewById(rootView, id);
      if (shareSave == null) {
        break missingId;
      }

      id = R.id.shareShowAirPic;
      ImageView shareShowAirPic = ViewBindings.findChildViewById(rootView, id);
      if (shareShowAirPic == null) {
        break missingId;
      }

      id = R.id.shareShowMap;
      // The map view is checked like any other child, so a layout without it fails here before the
      // constructor runs.
      MapView shareShowMap = ViewBindings.findChildViewById(rootView, id);
      if (shareShowMap == null) {
        break missingId;
      }

      id = R.id.shareTallDis;
      TextView shareTallDis = ViewBindings.findChildViewById(rootView, id);
      if (shareTallDis == null) {
        break missingId;
      }

      id = R.id.shareTallTime;
      TextView shareTallTime = ViewBindings.findChildViewById(rootView, id);
      if (shareTallTime == null) {
        break missingId;
      }

      // rootView is cast again for the private root field. Both casts require the root to be a
      // RelativeLayout, or ClassCastException is thrown.
      return new AlretraRecordShareBinding((RelativeLayout) rootView, imgShare, llRecordShareTitle,
          recordShareOneFly, recordSharePicFly, rootShareLay, shareAddress, shareBack, shareDate,
          shareSave, shareShowAirPic, shareShowMap, shareTallDis, shareTallTime);
    }
    // id names the first missing child. For example, with every view present except the save
    // button, the message names the shareSave resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
