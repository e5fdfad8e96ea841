/*
 * Binds the check_count layout: a RelativeLayout root holding two further RelativeLayouts, an
 * image, a line view and three text views, each exposed as a public final field. inflate builds
 * the tree and hands its root to bind, which finds the seven children in code order and throws at
 * the first one it cannot find. The constructor sets the fields once and nothing reassigns them.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * A view binding for the layout file {@code check_count.xml}. For better understanding, view the
 * <a href="https://developer.android.com/topic/libraries/view-binding#create_binding">official
 * docs</a>.
 *
 * <p>To use this binding:
 *
 * <pre>{@code
 * // Optimized way: inflate the layout file directly using the binding:
 * CheckCountBinding binding = CheckCountBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * // Old way (which does the same thing):
 * setContentView(R.layout.check_count);
 * }</pre>
 */
public final class CheckCountBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot; it is a different view from checkCountRoot, which bind
   * must find below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout checkCountClose;

  /**
   * Despite its name this is a child of the root: findChildViewById searches the views under
   * rootView, so the root itself never matches this ID.
   */
  @NonNull
  public final RelativeLayout checkCountRoot;

  @NonNull
  public final AppCompatTextView hiitContent;

  @NonNull
  public final ImageView hiitImg;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View hiitLine;

  @NonNull
  public final TextView hiitTitle;

  @NonNull
  public final TextView myKnow;

  private CheckCountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkCountClose, @NonNull RelativeLayout checkCountRoot,
      @NonNull AppCompatTextView hiitContent, @NonNull ImageView hiitImg,
      @NonNull View hiitLine, @NonNull TextView hiitTitle, @NonNull TextView myKnow) {
    this.rootView = rootView;
    this.checkCountClose = checkCountClose;
    this.checkCountRoot = checkCountRoot;
    this.hiitContent = hiitContent;
    this.hiitImg = hiitImg;
    this.hiitLine = hiitLine;
    this.hiitTitle = hiitTitle;
    this.myKnow = myKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent by hand, so root stays the inflated layout; attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static CheckCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order check_count_close, checkCountRoot, hiit_content, hiit_img,
      // hiitLine, hiitTitle, my_know; only the first absent one is reported.
      id = R.id.check_count_close;
      RelativeLayout checkCountClose = ViewBindings.findChildViewById(rootView, id);
      if (checkCountClose == null) {
        break missingId;
      }

      id = R.id.checkCountRoot;
      RelativeLayout checkCountRoot = ViewBindings.findChildViewById(rootView, id);
      if (checkCountRoot == null) {
        break missingId;
      }

      id = R.id.hiit_content;
      AppCompatTextView hiitContent = ViewBindings.findChildViewById(rootView, id);
      if (hiitContent == null) {
        break missingId;
      }

      id = R.id.hiit_img;
      ImageView hiitImg = ViewBindings.findChildViewById(rootView, id);
      if (hiitImg == null) {
        break missingId;
      }

      id = R.id.hiitLine;
      View hiitLine = ViewBindings.findChildViewById(rootView, id);
      if (hiitLine == null) {
        break missingId;
      }

      id = R.id.hiitTitle;
      TextView hiitTitle = ViewBindings.findChildViewById(rootView, id);
      if (hiitTitle == null) {
        break missingId;
      }

      id = R.id.my_know;
      TextView myKnow = ViewBindings.findChildViewById(rootView, id);
      if (myKnow == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new CheckCountBinding((RelativeLayout) rootView, checkCountClose, checkCountRoot,
          hiitContent, hiitImg, hiitLine, hiitTitle, myKnow);
    }
    // Builds the message from the name of the ID left in id by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
