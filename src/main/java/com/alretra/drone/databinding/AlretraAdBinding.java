/*
 * Binds the ad screen layout, whose root LinearLayout holds a back ImageView and a WebView. bind
 * looks up those two children by id and throws, naming the first one missing. The root is exposed
 * twice: through getRoot and as llAlretraAdRoot.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alretraAdBack;

  @NonNull
  public final WebView alretraWebView;

  @NonNull
  public final LinearLayout llAlretraAdRoot;

  private AlretraAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView alretraAdBack,
      @NonNull WebView alretraWebView, @NonNull LinearLayout llAlretraAdRoot) {
    this.rootView = rootView;
    this.alretraAdBack = alretraAdBack;
    this.alretraWebView = alretraWebView;
    this.llAlretraAdRoot = llAlretraAdRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater, so root is the layout itself
    // and bind receives the view it expects.
    View root = inflater.inflate(R.layout.alretra_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that failed.
    missingId: {
      id = R.id.alretraAdBack;
      ImageView alretraAdBack = ViewBindings.findChildViewById(rootView, id);
      if (alretraAdBack == null) {
        break missingId;
      }

      id = R.id.alretraWebView;
      WebView alretraWebView = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebView == null) {
        break missingId;
      }

      // This is the root itself, taken by cast rather than looked up, so it can never be reported
      // missing. It is the same object getRoot returns.
      LinearLayout llAlretraAdRoot = (LinearLayout) rootView;

      return new AlretraAdBinding((LinearLayout) rootView, alretraAdBack, alretraWebView,
          llAlretraAdRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
