/*
 * Binds the upload_record_list_item layout, whose root is a SwipeMenuLayout, to typed fields for
 * its row content and a delete action area. inflate builds the tree and passes it to bind, which
 * looks up nine child IDs in order and exits to an exception on the first miss.
 * smlRecordListItemLay is the one field not found by ID: bind sets it from the root itself, so it
 * and getRoot return the same object.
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

import com.briverel.hubsanlib.commonwidget.swipemenulib.SwipeMenuLayout;
import com.alretra.drone.R;

public final class UploadRecordListItemBinding implements ViewBinding {
  /**
   * Same object as smlRecordListItemLay; both are filled from the single view passed to bind.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout deleteAction;

  @NonNull
  public final ImageView imgRecordMainListItemPic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llRecordListItemLay;

  /**
   * Never searched for by ID. bind assigns the root view to this field, so no layout ID is checked
   * for it and it cannot trigger the missing-view exception.
   */
  @NonNull
  public final SwipeMenuLayout smlRecordListItemLay;

  @NonNull
  public final TextView tvRecordListItemAddress;

  @NonNull
  public final TextView tvRecordListItemDate;

  @NonNull
  public final TextView tvRecordListItemDis;

  @NonNull
  public final TextView tvRecordListItemMaxHeight;

  @NonNull
  public final TextView tvRecordListItemTime;

  private UploadRecordListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull LinearLayout deleteAction, @NonNull ImageView imgRecordMainListItemPic,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llRecordListItemLay,
      @NonNull SwipeMenuLayout smlRecordListItemLay, @NonNull TextView tvRecordListItemAddress,
      @NonNull TextView tvRecordListItemDate, @NonNull TextView tvRecordListItemDis,
      @NonNull TextView tvRecordListItemMaxHeight, @NonNull TextView tvRecordListItemTime) {
    this.rootView = rootView;
    this.deleteAction = deleteAction;
    this.imgRecordMainListItemPic = imgRecordMainListItemPic;
    this.ivSelect = ivSelect;
    this.llRecordListItemLay = llRecordListItemLay;
    this.smlRecordListItemLay = smlRecordListItemLay;
    this.tvRecordListItemAddress = tvRecordListItemAddress;
    this.tvRecordListItemDate = tvRecordListItemDate;
    this.tvRecordListItemDis = tvRecordListItemDis;
    this.tvRecordListItemMaxHeight = tvRecordListItemMaxHeight;
    this.tvRecordListItemTime = tvRecordListItemTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the root passed to bind the
    // SwipeMenuLayout itself, which both the field cast and the constructor cast depend on.
    View root = inflater.inflate(R.layout.upload_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadRecordListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id before its search. If, say, tvRecordListItemDis is absent, the four
      // lookups before the root cast and the two after it succeed, and id stays
      // R.id.tvRecordListItemDis for the message.
      id = R.id.deleteAction;
      LinearLayout deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.imgRecordMainListItemPic;
      ImageView imgRecordMainListItemPic = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordMainListItemPic == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llRecordListItemLay;
      LinearLayout llRecordListItemLay = ViewBindings.findChildViewById(rootView, id);
      if (llRecordListItemLay == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups. A root that is not a SwipeMenuLayout
      // therefore throws ClassCastException at this point, and any later missing IDs are never
      // reported.
      SwipeMenuLayout smlRecordListItemLay = (SwipeMenuLayout) rootView;

      id = R.id.tvRecordListItemAddress;
      TextView tvRecordListItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListItemAddress == null) {
        break missingId;
      }

      id = R.id.tvRecordListItemDate;
      TextView tvRecordListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListItemDate == null) {
        break missingId;
      }

      id = R.id.tvRecordListItemDis;
      TextView tvRecordListItemDis = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListItemDis == null) {
        break missingId;
      }

      id = R.id.tvRecordListItemMaxHeight;
      TextView tvRecordListItemMaxHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListItemMaxHeight == null) {
        break missingId;
      }

      id = R.id.tvRecordListItemTime;
      TextView tvRecordListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordListItemTime == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is also passed as
      // smlRecordListItemLay, so the same view fills two constructor arguments.
      return new UploadRecordListItemBinding((SwipeMenuLayout) rootView, deleteAction,
          imgRecordMainListItemPic, ivSelect, llRecordListItemLay, smlRecordListItemLay,
          tvRecordListItemAddress, tvRecordListItemDate, tvRecordListItemDis,
          tvRecordListItemMaxHeight, tvRecordListItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
