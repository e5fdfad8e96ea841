/*
 * Binds a FrameLayout root holding a title TextView, a back ImageView and a WebView, kept as final
 * fields. Inflate loads the layout and defers to bind. bind finds the three children by id in
 * order and throws an error naming the first one absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraSchoolMainWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView schoolAirTitleName;

  @NonNull
  public final ImageView schoolTitleBack;

  @NonNull
  public final WebView schoolWebView;

  private AlretraSchoolMainWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView schoolAirTitleName, @NonNull ImageView schoolTitleBack,
      @NonNull WebView schoolWebView) {
    this.rootView = rootView;
    this.schoolAirTitleName = schoolAirTitleName;
    this.schoolTitleBack = schoolTitleBack;
    this.schoolWebView = schoolWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraSchoolMainWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraSchoolMainWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alretra_school_main_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraSchoolMainWebviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // Any null lookup breaks to the error path, so the WebView is checked only after the title and
    // back views are found.
    missingId: {
      id = R.id.schoolAirTitleName;
      TextView schoolAirTitleName = ViewBindings.findChildViewById(rootView, id);
      if (schoolAirTitleName == null) {
        break missingId;
      }

      id = R.id.schoolTitleBack;
      ImageView schoolTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (schoolTitleBack == null) {
        break missingId;
      }

      id = R.id.schoolWebView;
      WebView schoolWebView = ViewBindings.findChildViewById(rootView, id);
      if (schoolWebView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new AlretraSchoolMainWebviewBinding((FrameLayout) rootView, schoolAirTitleName,
          schoolTitleBack, schoolWebView);
    }
    // For example, a layout without the WebView yields a message naming the schoolWebView
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
