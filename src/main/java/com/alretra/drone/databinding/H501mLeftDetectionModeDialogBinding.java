/*
 * Binds the left detection mode dialog layout, rooted in a LinearLayout, and exposes one nested
 * LinearLayout and two TextViews as fields. Creation goes only through the static methods. inflate
 * builds the view tree unattached, optionally adds it to a parent, and hands it to bind, which
 * checks the three ids in order and fails fast on the first one absent.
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

public final class H501mLeftDetectionModeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detectionBack;

  @NonNull
  public final TextView gpsTruce;

  @NonNull
  public final TextView picTruce;

  private H501mLeftDetectionModeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detectionBack, @NonNull TextView gpsTruce, @NonNull TextView picTruce) {
    this.rootView = rootView;
    this.detectionBack = detectionBack;
    this.gpsTruce = gpsTruce;
    this.picTruce = picTruce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mLeftDetectionModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mLeftDetectionModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h501m_left_detection_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mLeftDetectionModeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The field detectionBack comes from the layout id detection_back, so searching the layout
      // file for the field name will not find this id.
      id = R.id.detection_back;
      LinearLayout detectionBack = ViewBindings.findChildViewById(rootView, id);
      if (detectionBack == null) {
        break missingId;
      }

      id = R.id.gpsTruce;
      TextView gpsTruce = ViewBindings.findChildViewById(rootView, id);
      if (gpsTruce == null) {
        break missingId;
      }

      id = R.id.picTruce;
      TextView picTruce = ViewBindings.findChildViewById(rootView, id);
      if (picTruce == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new H501mLeftDetectionModeDialogBinding((LinearLayout) rootView, detectionBack,
          gpsTruce, picTruce);
    }
    // For example, if only picTruce is absent, the first two checks pass, id ends as
    // R.id.picTruce, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
