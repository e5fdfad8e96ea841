/*
 * Turns the activity_fly_tips layout into typed view fields. inflate builds the view tree and
 * passes its root to bind. bind finds action, close and tips by id, reuses the root as clFlyTips
 * and then calls the private constructor. Only bind constructs instances, so every field is
 * non-null; a missing child makes bind throw instead.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityFlyTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final RelativeLayout clFlyTips;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView tips;

  private ActivityFlyTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView action,
      @NonNull RelativeLayout clFlyTips, @NonNull ImageView close, @NonNull ImageView tips) {
    this.rootView = rootView;
    this.action = action;
    this.clFlyTips = clFlyTips;
    this.close = close;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching happens through the
    // addView below, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fly_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlyTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view; if close
    // is absent, the throw reports R.id.close.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only below the root, so clFlyTips is the root
      // itself, and this cast needs the root to be a RelativeLayout.
      RelativeLayout clFlyTips = (RelativeLayout) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new ActivityFlyTipsBinding((RelativeLayout) rootView, action, clFlyTips, close, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
