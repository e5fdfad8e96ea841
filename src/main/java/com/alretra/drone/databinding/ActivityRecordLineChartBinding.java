/*
 * Binds the activity_record_line_chart layout, a LinearLayout root, to a line chart view and a
 * title bar. inflate creates the tree and calls bind. bind requires both children by id and
 * throws, naming the first one it cannot find, so a returned binding never holds null.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

import lecho.lib.hellocharts.view.LineChartView;

public final class ActivityRecordLineChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its layout id is line_chart; only the field name is in camel case.
   */
  @NonNull
  public final LineChartView lineChart;

  @NonNull
  public final NormalTitleBar ntbEquipment;

  private ActivityRecordLineChartBinding(@NonNull LinearLayout rootView,
      @NonNull LineChartView lineChart, @NonNull NormalTitleBar ntbEquipment) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.ntbEquipment = ntbEquipment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the root is added to it separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordLineChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The id to look up is R.id.line_chart, not a name matching the field, so renaming the field
      // leaves this lookup unchanged.
      id = R.id.line_chart;
      LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ntbEquipment;
      NormalTitleBar ntbEquipment = ViewBindings.findChildViewById(rootView, id);
      if (ntbEquipment == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException even though both children
      // were found.
      return new ActivityRecordLineChartBinding((LinearLayout) rootView, lineChart, ntbEquipment);
    }
    // For example, a layout without the title bar gets past line_chart, breaks with id set to
    // R.id.ntbEquipment, and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
