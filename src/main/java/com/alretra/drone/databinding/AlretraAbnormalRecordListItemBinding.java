/*
 * Wraps one row of the abnormal-record list, whose root is a SwipeMenuLayout holding a delete
 * action, a picture, an inner LinearLayout and five TextViews. inflate creates the row and bind
 * resolves each child by id. The root is exposed twice: once as getRoot and once as the public
 * smlRecordListItemLay field. The binding holds the views for as long as the caller keeps it, so a
 * list adapter can reuse them without searching again.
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

public final class AlretraAbnormalRecordListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout deleteAction;

  @NonNull
  public final ImageView imgRecordMainListItemPic;

  @NonNull
  public final LinearLayout llRecordItemLay;

  /**
   * Not a child: bind fills this field by casting the root, so it never triggers the missing-view
   * error.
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

  private AlretraAbnormalRecordListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull LinearLayout deleteAction, @NonNull ImageView imgRecordMainListItemPic,
      @NonNull LinearLayout llRecordItemLay, @NonNull SwipeMenuLayout smlRecordListItemLay,
      @NonNull TextView tvRecordListItemAddress, @NonNull TextView tvRecordListItemDate,
      @NonNull TextView tvRecordListItemDis, @NonNull TextView tvRecordListItemMaxHeight,
      @NonNull TextView tvRecordListItemTime) {
    this.rootView = rootView;
    this.deleteAction = deleteAction;
    this.imgRecordMainListItemPic = imgRecordMainListItemPic;
    this.llRecordItemLay = llRecordItemLay;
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
  public static AlretraAbnormalRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraAbnormalRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. Attaching is done afterwards only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.alretra_abnormal_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraAbnormalRecordListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after a break, id tells which required child is absent.
    // The order here also decides which single id is reported when several are missing.
    missingId: {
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

      id = R.id.llRecordItemLay;
      LinearLayout llRecordItemLay = ViewBindings.findChildViewById(rootView, id);
      if (llRecordItemLay == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a SwipeMenuLayout throws
      // ClassCastException before the five TextViews are checked, even when one of them is
      // missing. id is not changed here because no lookup happens.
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

      // The root is cast again for the rootView argument. Both SwipeMenuLayout fields therefore
      // receive the same instance.
      return new AlretraAbnormalRecordListItemBinding((SwipeMenuLayout) rootView, deleteAction,
          imgRecordMainListItemPic, llRecordItemLay, smlRecordListItemLay, tvRecordListItemAddress,
          tvRecordListItemDate, tvRecordListItemDis, tvRecordListItemMaxHeight, tvRecordListItemTime);
    }
    // For example, a row without the date view ends here with id set to R.id.tvRecordListItemDate,
    // and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
