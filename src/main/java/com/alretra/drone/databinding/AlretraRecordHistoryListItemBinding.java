/*
 * Holds one history-list row whose root is a ScrollLinerLayout, with final references to its eight
 * named child views so callers need no repeated lookups. Both inflate overloads load the row
 * layout and pass the new root to bind. bind finds each child by id in a fixed order and fails on
 * the first one that is absent. bind can also wrap a row view that already exists, so an existing
 * view tree can be bound without inflating it again.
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

import com.alretra.drone.R;
import com.alretra.drone.widgets.swipe.ScrollLinerLayout;

public final class AlretraRecordHistoryListItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as its concrete ScrollLinerLayout type rather than plain
   * View.
   */
  @NonNull
  private final ScrollLinerLayout rootView;

  @NonNull
  public final TextView RecordListItemAddress;

  @NonNull
  public final TextView RecordListItemDate;

  @NonNull
  public final TextView RecordListItemDis;

  @NonNull
  public final LinearLayout RecordListItemLay;

  @NonNull
  public final TextView RecordListItemMaxHeight;

  @NonNull
  public final TextView RecordListItemTime;

  @NonNull
  public final ImageView RecordMainListItemPic;

  @NonNull
  public final TextView tvDelete;

  private AlretraRecordHistoryListItemBinding(@NonNull ScrollLinerLayout rootView,
      @NonNull TextView RecordListItemAddress, @NonNull TextView RecordListItemDate,
      @NonNull TextView RecordListItemDis, @NonNull LinearLayout RecordListItemLay,
      @NonNull TextView RecordListItemMaxHeight, @NonNull TextView RecordListItemTime,
      @NonNull ImageView RecordMainListItemPic, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.RecordListItemAddress = RecordListItemAddress;
    this.RecordListItemDate = RecordListItemDate;
    this.RecordListItemDis = RecordListItemDis;
    this.RecordListItemLay = RecordListItemLay;
    this.RecordListItemMaxHeight = RecordListItemMaxHeight;
    this.RecordListItemTime = RecordListItemTime;
    this.RecordMainListItemPic = RecordMainListItemPic;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ScrollLinerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraRecordHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraRecordHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching is done
    // by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alretra_record_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraRecordHistoryListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // Each null lookup breaks to the error path below, so reaching the return means all eight
    // children exist. findChildViewById searches below rootView and returns null when rootView is
    // not a ViewGroup.
    missingId: {
      id = R.id.RecordListItemAddress;
      TextView RecordListItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (RecordListItemAddress == null) {
        break missingId;
      }

      id = R.id.RecordListItemDate;
      TextView RecordListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (RecordListItemDate == null) {
        break missingId;
      }

      id = R.id.RecordListItemDis;
      TextView RecordListItemDis = ViewBindings.findChildViewById(rootView, id);
      if (RecordListItemDis == null) {
        break missingId;
      }

      id = R.id.RecordListItemLay;
      LinearLayout RecordListItemLay = ViewBindings.findChildViewById(rootView, id);
      if (RecordListItemLay == null) {
        break missingId;
      }

      id = R.id.RecordListItemMaxHeight;
      TextView RecordListItemMaxHeight = ViewBindings.findChildViewById(rootView, id);
      if (RecordListItemMaxHeight == null) {
        break missingId;
      }

      id = R.id.RecordListItemTime;
      TextView RecordListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (RecordListItemTime == null) {
        break missingId;
      }

      id = R.id.RecordMainListItemPic;
      ImageView RecordMainListItemPic = ViewBindings.findChildViewById(rootView, id);
      if (RecordMainListItemPic == null) {
        break missingId;
      }

      // The resource is named tv_delete while the field is tvDelete, so renaming either one needs
      // care.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The passed root must really be a ScrollLinerLayout, or this cast throws ClassCastException
      // even when every child was found.
      return new AlretraRecordHistoryListItemBinding((ScrollLinerLayout) rootView,
          RecordListItemAddress, RecordListItemDate, RecordListItemDis, RecordListItemLay,
          RecordListItemMaxHeight, RecordListItemTime, RecordMainListItemPic, tvDelete);
    }
    // Reached only through a break, so id is the first missing id. For example, if the date view
    // is absent, id is R.id.RecordListItemDate and the message shows that resource's name instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
