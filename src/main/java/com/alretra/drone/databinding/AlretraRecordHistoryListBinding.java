/*
 * Wraps the inflated alretra_record_history_list layout in an object holding its six required
 * child views. Either inflate overload builds the tree and passes its root to bind. bind finds
 * each id in order and throws a NullPointerException naming the first one missing, so no partial
 * instance is built.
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
import com.alretra.drone.widgets.swipe.DelSlideListView;

/**
 * Typed references to the views of the alretra_record_history_list layout. The root must be a
 * LinearLayout. Every field is non-null once an instance exists, because only bind constructs one.
 */
public final class AlretraRecordHistoryListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the snake-case id main_title, not from an id named mainTitle.
   */
  @NonNull
  public final LinearLayout mainTitle;

  @NonNull
  public final TextView notchScreenFix2;

  /**
   * Typed as the app's DelSlideListView, so the view with id recordFlyList must be of that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final DelSlideListView recordFlyList;

  @NonNull
  public final LinearLayout recordListExit;

  /**
   * Filled from the snake-case id title_info.
   */
  @NonNull
  public final LinearLayout titleInfo;

  @NonNull
  public final ImageView tvFeedbackInner;

  /**
   * Private; bind is its only caller, after checking every view for null.
   */
  private AlretraRecordHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainTitle, @NonNull TextView notchScreenFix2,
      @NonNull DelSlideListView recordFlyList, @NonNull LinearLayout recordListExit,
      @NonNull LinearLayout titleInfo, @NonNull ImageView tvFeedbackInner) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.notchScreenFix2 = notchScreenFix2;
    this.recordFlyList = recordFlyList;
    this.recordListExit = recordListExit;
    this.titleInfo = titleInfo;
    this.tvFeedbackInner = tvFeedbackInner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraRecordHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraRecordHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the call returns the layout root that bind needs; any
    // attaching happens below.
    View root = inflater.inflate(R.layout.alretra_record_history_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order is main_title first and tvFeedbackInner last, which decides which id is
   * reported when several are missing.
   */
  @NonNull
  public static AlretraRecordHistoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_title;
      LinearLayout mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.notchScreenFix2;
      TextView notchScreenFix2 = ViewBindings.findChildViewById(rootView, id);
      if (notchScreenFix2 == null) {
        break missingId;
      }

      id = R.id.recordFlyList;
      DelSlideListView recordFlyList = ViewBindings.findChildViewById(rootView, id);
      if (recordFlyList == null) {
        break missingId;
      }

      id = R.id.recordListExit;
      LinearLayout recordListExit = ViewBindings.findChildViewById(rootView, id);
      if (recordListExit == null) {
        break missingId;
      }

      id = R.id.title_info;
      LinearLayout titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.tvFeedbackInner;
      ImageView tvFeedbackInner = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackInner == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after all six
      // lookups succeed.
      return new AlretraRecordHistoryListBinding((LinearLayout) rootView, mainTitle, notchScreenFix2,
          recordFlyList, recordListExit, titleInfo, tvFeedbackInner);
    }
    // Example: if only recordListExit is absent, id still holds R.id.recordListExit, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
