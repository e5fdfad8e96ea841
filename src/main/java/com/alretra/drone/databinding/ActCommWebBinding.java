/*
 * Binds the act_comm_web layout, a LinearLayout root with a title bar and a WebView, so callers
 * can reach both through final fields. Either inflate method ends in bind, which fails with a
 * NullPointerException naming ntbCommWeb or webContent, whichever it finds missing first.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActCommWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalTitleBar ntbCommWeb;

  @NonNull
  public final WebView webContent;

  /**
   * Stores the root and the two found views as given; only bind calls it.
   */
  private ActCommWebBinding(@NonNull LinearLayout rootView, @NonNull NormalTitleBar ntbCommWeb,
      @NonNull WebView webContent) {
    this.rootView = rootView;
    this.ntbCommWeb = ntbCommWeb;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; adding to it happens in the next step,
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.act_comm_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ntbCommWeb;
      NormalTitleBar ntbCommWeb = ViewBindings.findChildViewById(rootView, id);
      if (ntbCommWeb == null) {
        break missingId;
      }

      id = R.id.webContent;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast requires the layout's top view to be a LinearLayout.
      return new ActCommWebBinding((LinearLayout) rootView, ntbCommWeb, webContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
