/*
 * Binds the activity_nt_web_info layout, whose root is a LinearLayout containing a WebView.
 * inflate builds the tree and passes it to bind. bind requires the web view and throws naming its
 * id when it is absent.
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

import com.alretra.drone.R;

public final class ActivityNtWebInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llWebInfo;

  @NonNull
  public final WebView web;

  private ActivityNtWebInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWebInfo, @NonNull WebView web) {
    this.rootView = rootView;
    this.llWebInfo = llWebInfo;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNtWebInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNtWebInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nt_web_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNtWebInfoBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, used for the error message.
    int id;
    missingId: {
      // Taken by casting the root, since the child lookup searches only beneath it. A root of
      // another class throws ClassCastException before the web view is looked up.
      LinearLayout llWebInfo = (LinearLayout) rootView;

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root appears twice, once as the private root and once as the public alias.
      return new ActivityNtWebInfoBinding((LinearLayout) rootView, llWebInfo, web);
    }
    // Only web can be missing, so the message names it whenever this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
