/*
 * Gives typed access to the views of the update web term layout. inflate creates the layout and
 * passes its root to bind, which finds the title text, the web view and the back image in that
 * order. It then stores them with the root through the private constructor. The root LinearLayout
 * appears twice: as the value of getRoot and as the public llUpdateWebTerm field.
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

public final class ActivityUpdateWebTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alretraWebViewTitle;

  /**
   * Same object as rootView, taken by cast in bind rather than by lookup.
   */
  @NonNull
  public final LinearLayout llUpdateWebTerm;

  @NonNull
  public final WebView web;

  @NonNull
  public final ImageView webBack;

  private ActivityUpdateWebTermBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alretraWebViewTitle, @NonNull LinearLayout llUpdateWebTerm,
      @NonNull WebView web, @NonNull ImageView webBack) {
    this.rootView = rootView;
    this.alretraWebViewTitle = alretraWebViewTitle;
    this.llUpdateWebTerm = llUpdateWebTerm;
    this.web = web;
    this.webBack = webBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateWebTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateWebTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_update_web_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateWebTermBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.alretraWebViewTitle;
      TextView alretraWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewTitle == null) {
        break missingId;
      }

      // Cast instead of lookup, because findChildViewById searches only the root's descendants. A
      // root of another type throws ClassCastException.
      LinearLayout llUpdateWebTerm = (LinearLayout) rootView;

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

      return new ActivityUpdateWebTermBinding((LinearLayout) rootView, alretraWebViewTitle,
          llUpdateWebTerm, web, webBack);
    }
    // Reached only through a break, with id naming the first view not found. If web is missing,
    // alretraWebViewTitle was already found and the message names the web id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
