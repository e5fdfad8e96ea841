/*
 * Gathers the alretra_notice_item_animal layout, a RelativeLayout root holding a text view, an
 * icon and a linear container, into typed final fields. inflate builds the tree and passes it to
 * bind, which looks up the three children in order and either builds the object or throws, naming
 * the first id it could not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * A view binding class for the layout {@code R.layout.alretra_notice_item_animal}.
 */
public final class AlretraNoticeItemAnimalBinding implements ViewBinding {
  /**
   * Binds the views of the alretra_notice_item_animal layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noticeItemContent;

  @NonNull
  public final ImageView noticeItemIcon;

  @NonNull
  public final LinearLayout noticeItemLay;

  private AlretraNoticeItemAnimalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noticeItemContent, @NonNull ImageView noticeItemIcon,
      @NonNull LinearLayout noticeItemLay) {
    this.rootView = rootView;
    this.noticeItemContent = noticeItemContent;
    this.noticeItemIcon = noticeItemIcon;
    this.noticeItemLay = noticeItemLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraNoticeItemAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraNoticeItemAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent only supplies LayoutParams,
    // and addView attaches the root afterwards, so the root of this layout is what reaches bind.
    View root = inflater.inflate(R.layout.alretra_notice_item_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraNoticeItemAnimalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noticeItemContent;
      TextView noticeItemContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemContent == null) {
        break missingId;
      }

      id = R.id.noticeItemIcon;
      ImageView noticeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemIcon == null) {
        break missingId;
      }

      id = R.id.noticeItemLay;
      LinearLayout noticeItemLay = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemLay == null) {
        break missingId;
      }

      // Throws ClassCastException if all three children are found but the root is not a
      // RelativeLayout.
      return new AlretraNoticeItemAnimalBinding((RelativeLayout) rootView, noticeItemContent,
          noticeItemIcon, noticeItemLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
