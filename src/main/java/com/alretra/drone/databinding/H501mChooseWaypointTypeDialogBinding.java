/*
 * Binds the waypoint-type choice dialog: the waypointHis and waypointWrite images, their
 * PercentRelativeLayout containers and the wcclose image, under a RelativeLayout root. It shares
 * every field name and id with the follow-type dialog binding but inflates its own layout
 * resource. inflate builds the view tree and passes it to bind. bind looks up each child and
 * either returns a complete binding or throws a NullPointerException naming the missing one.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mChooseWaypointTypeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView waypointHis;

  @NonNull
  public final PercentRelativeLayout waypointHisLay;

  @NonNull
  public final ImageView waypointWrite;

  @NonNull
  public final PercentRelativeLayout waypointWriteLay;

  @NonNull
  public final ImageView wcclose;

  private H501mChooseWaypointTypeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView waypointHis, @NonNull PercentRelativeLayout waypointHisLay,
      @NonNull ImageView waypointWrite, @NonNull PercentRelativeLayout waypointWriteLay,
      @NonNull ImageView wcclose) {
    this.rootView = rootView;
    this.waypointHis = waypointHis;
    this.waypointHisLay = waypointHisLay;
    this.waypointWrite = waypointWrite;
    this.waypointWriteLay = waypointWriteLay;
    this.wcclose = wcclose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mChooseWaypointTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mChooseWaypointTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated view as the root for bind, while a non-null parent still
    // shapes its layout parameters. Setting attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.h501m_choose_waypoint_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mChooseWaypointTypeDialogBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // The five lookups run in field order and stop at the first null, so only the earliest missing
    // child is reported even when several are absent.
    missingId: {
      id = R.id.waypointHis;
      ImageView waypointHis = ViewBindings.findChildViewById(rootView, id);
      if (waypointHis == null) {
        break missingId;
      }

      id = R.id.waypointHisLay;
      PercentRelativeLayout waypointHisLay = ViewBindings.findChildViewById(rootView, id);
      if (waypointHisLay == null) {
        break missingId;
      }

      id = R.id.waypointWrite;
      ImageView waypointWrite = ViewBindings.findChildViewById(rootView, id);
      if (waypointWrite == null) {
        break missingId;
      }

      id = R.id.waypointWriteLay;
      PercentRelativeLayout waypointWriteLay = ViewBindings.findChildViewById(rootView, id);
      if (waypointWriteLay == null) {
        break missingId;
      }

      id = R.id.wcclose;
      ImageView wcclose = ViewBindings.findChildViewById(rootView, id);
      if (wcclose == null) {
        break missingId;
      }

      // The RelativeLayout cast is not checked first: a layout whose root is another type throws a
      // ClassCastException rather than the missing-view error.
      return new H501mChooseWaypointTypeDialogBinding((RelativeLayout) rootView, waypointHis,
          waypointHisLay, waypointWrite, waypointWriteLay, wcclose);
    }
    // Reached only after a break, so id holds the failed child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
