/*
 * Binds the activity_select_zone layout, a LinearLayout with an included header and a ListView, to
 * typed fields. The header is located as a plain View and handed to NormalHeadBinding.bind, so it
 * is exposed as a nested binding rather than as a single view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivitySelectZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header; its own child views are resolved by NormalHeadBinding,
   * not here.
   */
  @NonNull
  public final NormalHeadBinding normalHeadLayout;

  @NonNull
  public final ListView zoneList;

  private ActivitySelectZoneBinding(@NonNull LinearLayout rootView,
      @NonNull NormalHeadBinding normalHeadLayout, @NonNull ListView zoneList) {
    this.rootView = rootView;
    this.normalHeadLayout = normalHeadLayout;
    this.zoneList = zoneList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectZoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is found by the id it carries in this layout, then wrapped below.
      id = R.id.normalHeadLayout;
      View normalHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalHeadLayout == null) {
        break missingId;
      }
      // Runs before zoneList is searched, so the header's own binding is built first.
      NormalHeadBinding binding_normalHeadLayout = NormalHeadBinding.bind(normalHeadLayout);

      id = R.id.zoneList;
      ListView zoneList = ViewBindings.findChildViewById(rootView, id);
      if (zoneList == null) {
        break missingId;
      }

      return new ActivitySelectZoneBinding((LinearLayout) rootView, binding_normalHeadLayout,
          zoneList);
    }
    // After a break, id names the missing view: R.id.normalHeadLayout or R.id.zoneList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
