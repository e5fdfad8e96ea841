/*
 * Collects typed references for the fly tip web layout: four child views (iKnow, timeClock, web,
 * webClose) plus the RelativeLayout root. Callers either inflate the layout or pass an existing
 * root to bind. bind checks each child in order and throws on the first missing one, so a returned
 * instance has every view set.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityWebFlyTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView iKnow;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlWebInfo;

  @NonNull
  public final AppCompatTextView timeClock;

  @NonNull
  public final WebView web;

  @NonNull
  public final ImageView webClose;

  private ActivityWebFlyTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView iKnow,
      @NonNull RelativeLayout rlWebInfo, @NonNull AppCompatTextView timeClock,
      @NonNull WebView web, @NonNull ImageView webClose) {
    this.rootView = rootView;
    this.iKnow = iKnow;
    this.rlWebInfo = rlWebInfo;
    this.timeClock = timeClock;
    this.web = web;
    this.webClose = webClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebFlyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebFlyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A true value adds the root with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_fly_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebFlyTipBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.iKnow;
      TextView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      // This field is filled by cast, so a root of another layout type throws ClassCastException
      // before the remaining lookups run.
      RelativeLayout rlWebInfo = (RelativeLayout) rootView;

      // The lookup is generic, so if the view under this id is not an AppCompatTextView, the
      // assignment throws ClassCastException instead of breaking out.
      id = R.id.timeClock;
      AppCompatTextView timeClock = ViewBindings.findChildViewById(rootView, id);
      if (timeClock == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.webClose;
      ImageView webClose = ViewBindings.findChildViewById(rootView, id);
      if (webClose == null) {
        break missingId;
      }

      return new ActivityWebFlyTipBinding((RelativeLayout) rootView, iKnow, rlWebInfo, timeClock,
          web, webClose);
    }
    // id names the view whose lookup failed, for example the webClose id when the first three were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
