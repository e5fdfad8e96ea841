/*
 * Binds the activity_air_certification_guide layout, whose LinearLayout root holds a
 * NormalTitleBar and a StickyScrollView exposed as final fields. inflate creates the tree and
 * hands it to bind, which looks both children up by id and throws, naming the id, if either is
 * absent.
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
import com.briverel.hubsanlib.commonwidget.stickyscroll.StickyScrollView;
import com.alretra.drone.R;

public final class ActivityAirCertificationGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntbAbnormal;

  @NonNull
  public final StickyScrollView recordDebugModelLay;

  /**
   * Private; only bind builds instances, after both lookups succeed.
   */
  private ActivityAirCertificationGuideBinding(@NonNull LinearLayout rootView,
      @NonNull NormalTitleBar ntbAbnormal, @NonNull StickyScrollView recordDebugModelLay) {
    this.rootView = rootView;
    this.ntbAbnormal = ntbAbnormal;
    this.recordDebugModelLay = recordDebugModelLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirCertificationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirCertificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the call returns the layout root for bind rather than parent.
    View root = inflater.inflate(R.layout.activity_air_certification_guide, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirCertificationGuideBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked before recordDebugModelLay, so if both are missing the message names ntbAbnormal.
      id = R.id.ntbAbnormal;
      NormalTitleBar ntbAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ntbAbnormal == null) {
        break missingId;
      }

      id = R.id.recordDebugModelLay;
      StickyScrollView recordDebugModelLay = ViewBindings.findChildViewById(rootView, id);
      if (recordDebugModelLay == null) {
        break missingId;
      }

      // The root is only cast, never looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityAirCertificationGuideBinding((LinearLayout) rootView, ntbAbnormal,
          recordDebugModelLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
