/*
 * Gives typed access to the delay_status_show layout: a LinearLayout root holding two
 * AppCompatTextView fields, a ProgressBar and a nested LinearLayout. Inflation always ends in
 * bind. bind finds the four children by id in field order, throws on the first one that is absent,
 * and otherwise builds the binding through the private constructor.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * The private constructor means instances exist only when bind has found all four children.
 */
public final class DelayStatusShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView delayNum;

  /**
   * The ProgressBar is fetched as it is; bind sets no max or progress on it.
   */
  @NonNull
  public final ProgressBar delayProgress;

  @NonNull
  public final AppCompatTextView delayTime;

  @NonNull
  public final LinearLayout timeLay;

  private DelayStatusShowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView delayNum, @NonNull ProgressBar delayProgress,
      @NonNull AppCompatTextView delayTime, @NonNull LinearLayout timeLay) {
    this.rootView = rootView;
    this.delayNum = delayNum;
    this.delayProgress = delayProgress;
    this.delayTime = delayTime;
    this.timeLay = timeLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelayStatusShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelayStatusShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself, which bind needs; attaching it
    // is done separately.
    View root = inflater.inflate(R.layout.delay_status_show, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayStatusShowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.delayNum;
      AppCompatTextView delayNum = ViewBindings.findChildViewById(rootView, id);
      if (delayNum == null) {
        break missingId;
      }

      id = R.id.delayProgress;
      // The assignment casts the result to ProgressBar, so a view of another type under this id
      // throws ClassCastException.
      ProgressBar delayProgress = ViewBindings.findChildViewById(rootView, id);
      if (delayProgress == null) {
        break missingId;
      }

      id = R.id.delayTime;
      AppCompatTextView delayTime = ViewBindings.findChildViewById(rootView, id);
      if (delayTime == null) {
        break missingId;
      }

      id = R.id.timeLay;
      // timeLay is the last child checked; reaching the constructor means none of the four was
      // absent.
      LinearLayout timeLay = ViewBindings.findChildViewById(rootView, id);
      if (timeLay == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new DelayStatusShowBinding((LinearLayout) rootView, delayNum, delayProgress,
          delayTime, timeLay);
    }
    // For a missing delayProgress, the resulting message ends in id/delayProgress, because id was
    // set to that value just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
