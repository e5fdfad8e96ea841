/*
 * Collects the seven views of the cam_storage_type_fragment layout under a LinearLayout root: two
 * RelativeLayouts, four TextViews and a ScrollView. inflate builds the tree and bind checks each
 * id in turn, creating the binding only when all seven resolve. Nothing is looked up again later,
 * and each field keeps the view found at bind time.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamStorageTypeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the ViewBinding accessor, typed as LinearLayout to
   * match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bodyMemoryLay;

  @NonNull
  public final TextView bodyMemoryTitle;

  @NonNull
  public final TextView bodyMemoryValue;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final RelativeLayout sdCardLay;

  @NonNull
  public final TextView sdCardTitle;

  @NonNull
  public final TextView sdCardValue;

  private CamStorageTypeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bodyMemoryLay, @NonNull TextView bodyMemoryTitle,
      @NonNull TextView bodyMemoryValue, @NonNull ScrollView camScaleView,
      @NonNull RelativeLayout sdCardLay, @NonNull TextView sdCardTitle,
      @NonNull TextView sdCardValue) {
    this.rootView = rootView;
    this.bodyMemoryLay = bodyMemoryLay;
    this.bodyMemoryTitle = bodyMemoryTitle;
    this.bodyMemoryValue = bodyMemoryValue;
    this.camScaleView = camScaleView;
    this.sdCardLay = sdCardLay;
    this.sdCardTitle = sdCardTitle;
    this.sdCardValue = sdCardValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamStorageTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamStorageTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the inflated root. With
    // true, inflate would return parent instead of the layout root.
    View root = inflater.inflate(R.layout.cam_storage_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamStorageTypeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup follows field order: the bodyMemory views first, then camScaleView, then the sdCard
      // views.
      id = R.id.bodyMemoryLay;
      RelativeLayout bodyMemoryLay = ViewBindings.findChildViewById(rootView, id);
      if (bodyMemoryLay == null) {
        break missingId;
      }

      id = R.id.bodyMemoryTitle;
      TextView bodyMemoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyMemoryTitle == null) {
        break missingId;
      }

      id = R.id.bodyMemoryValue;
      TextView bodyMemoryValue = ViewBindings.findChildViewById(rootView, id);
      if (bodyMemoryValue == null) {
        break missingId;
      }

      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.sdCardLay;
      RelativeLayout sdCardLay = ViewBindings.findChildViewById(rootView, id);
      if (sdCardLay == null) {
        break missingId;
      }

      id = R.id.sdCardTitle;
      TextView sdCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdCardTitle == null) {
        break missingId;
      }

      id = R.id.sdCardValue;
      TextView sdCardValue = ViewBindings.findChildViewById(rootView, id);
      if (sdCardValue == null) {
        break missingId;
      }

      // All seven references are non-null at this point. The cast requires the inflated root to be
      // a LinearLayout.
      return new CamStorageTypeFragmentBinding((LinearLayout) rootView, bodyMemoryLay,
          bodyMemoryTitle, bodyMemoryValue, camScaleView, sdCardLay, sdCardTitle, sdCardValue);
    }
    // Example: a tree with bodyMemoryLay present but bodyMemoryTitle absent stops at the second
    // lookup, so the message names bodyMemoryTitle even if sdCardValue is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
