/*
 * Inflates the dialog_record_line_chart layout and binds its close image, a hellocharts
 * LineChartView and four text views to public final fields. Callers get an instance through either
 * inflate overload, or through bind on a view they already hold. Every route checks each child by
 * id before construction, so the fields are non-null once an instance exists.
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

import lecho.lib.hellocharts.view.LineChartView;

public final class DialogRecordLineChartBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to LinearLayout. getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView graphSpinners;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LineChartView lineChart;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  private DialogRecordLineChartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView graphSpinners, @NonNull ImageView ivClose, @NonNull LineChartView lineChart,
      @NonNull TextView tvMsgNum, @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.graphSpinners = graphSpinners;
    this.ivClose = ivClose;
    this.lineChart = lineChart;
    this.tvMsgNum = tvMsgNum;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attach, so the returned root
    // carries no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_record_line_chart, parent, false);
    // Adding after inflation, rather than letting the inflater attach, means root stays the
    // inflated layout and not parent. A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordLineChartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id always holds the id being searched, so on break it names the view that was not found. A
    // view of the wrong type is not checked here; it would surface as a ClassCastException at the
    // typed assignment.
    missingId: {
      id = R.id.graphSpinners;
      TextView graphSpinners = ViewBindings.findChildViewById(rootView, id);
      if (graphSpinners == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tvMsgNum;
      TextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRecordLineChartBinding((LinearLayout) rootView, graphSpinners, ivClose,
          lineChart, tvMsgNum, tvStartTime, tvTitle);
    }
    // The message names the missing view by resource name; for example, it ends in id/lineChart
    // when the chart is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
