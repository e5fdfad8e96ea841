/*
 * Binds the web info layout's views to typed fields: a title text, a web view, back and close
 * images, and the LinearLayout root. That root is exposed both through getRoot and as llWebInfo.
 * inflate turns the layout resource into views and forwards the root to bind, which is the one
 * path that builds instances.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityWebInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alretraWebViewTitle;

  /**
   * Shares its object with rootView; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout llWebInfo;

  @NonNull
  public final WebView web;

  @NonNull
  public final ImageView webBack;

  @NonNull
  public final ImageView webClose;

  private ActivityWebInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alretraWebViewTitle, @NonNull LinearLayout llWebInfo, @NonNull WebView web,
      @NonNull ImageView webBack, @NonNull ImageView webClose) {
    this.rootView = rootView;
    this.alretraWebViewTitle = alretraWebViewTitle;
    this.llWebInfo = llWebInfo;
    this.web = web;
    this.webBack = webBack;
    this.webClose = webClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, is used for layout params only. The root is attached by addView only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Four lookups run in order: title, web, webBack, webClose. A null result stops the block at
    // once, so later views are not searched.
    missingId: {
      id = R.id.alretraWebViewTitle;
      TextView alretraWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewTitle == null) {
        break missingId;
      }

      // A cast, not a lookup, since findChildViewById looks only below the root. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llWebInfo = (LinearLayout) rootView;

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.webBack;
      ImageView webBack = ViewBindings.findChildViewById(rootView, id);
      if (webBack == null) {
        break missingId;
      }

      id = R.id.webClose;
      ImageView webClose = ViewBindings.findChildViewById(rootView, id);
      if (webClose == null) {
        break missingId;
      }

      return new ActivityWebInfoBinding((LinearLayout) rootView, alretraWebViewTitle, llWebInfo, web,
          webBack, webClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
