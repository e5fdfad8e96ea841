/*
 * Binds the five required child views of the h501m_modle_waypoint_his_item layout, whose root is a
 * LinearLayout. Inflating fills the layout and passes its root to bind, which finds each child by
 * id in a fixed order and builds the binding only when all are present. The first absent id ends
 * in a NullPointerException naming it.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mModleWaypointHisItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field starts with a capital letter to match its id R.id.RecordListItemLay; it is looked up
   * below the root, so it is never the root view itself.
   */
  @NonNull
  public final LinearLayout RecordListItemLay;

  @NonNull
  public final LinearLayout leftLin;

  @NonNull
  public final LinearLayout rightLay;

  @NonNull
  public final TextView wpInfo;

  @NonNull
  public final TextView wpNumber;

  private H501mModleWaypointHisItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RecordListItemLay, @NonNull LinearLayout leftLin,
      @NonNull LinearLayout rightLay, @NonNull TextView wpInfo, @NonNull TextView wpNumber) {
    this.rootView = rootView;
    this.RecordListItemLay = RecordListItemLay;
    this.leftLin = leftLin;
    this.rightLay = rightLay;
    this.wpInfo = wpInfo;
    this.wpNumber = wpNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mModleWaypointHisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mModleWaypointHisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root is returned; a non-null parent only
    // shapes its layout params, and attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.h501m_modle_waypoint_his_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mModleWaypointHisItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // A root that is not a ViewGroup makes findChildViewById return null, so this first id is
      // the one reported.
      id = R.id.RecordListItemLay;
      LinearLayout RecordListItemLay = ViewBindings.findChildViewById(rootView, id);
      if (RecordListItemLay == null) {
        break missingId;
      }

      id = R.id.leftLin;
      LinearLayout leftLin = ViewBindings.findChildViewById(rootView, id);
      if (leftLin == null) {
        break missingId;
      }

      id = R.id.rightLay;
      LinearLayout rightLay = ViewBindings.findChildViewById(rootView, id);
      if (rightLay == null) {
        break missingId;
      }

      id = R.id.wpInfo;
      TextView wpInfo = ViewBindings.findChildViewById(rootView, id);
      if (wpInfo == null) {
        break missingId;
      }

      id = R.id.wpNumber;
      TextView wpNumber = ViewBindings.findChildViewById(rootView, id);
      if (wpNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, checked only after all five
      // children were found.
      return new H501mModleWaypointHisItemBinding((LinearLayout) rootView, RecordListItemLay,
          leftLin, rightLay, wpInfo, wpNumber);
    }
    // If only wpInfo is absent, the first three lookups pass, id holds R.id.wpInfo at the break,
    // and the message ends in ":id/wpInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
