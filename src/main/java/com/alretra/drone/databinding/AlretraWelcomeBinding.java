/*
 * Inflates or wraps the alretra_welcome layout and exposes its FrameLayout root together with two
 * nested FrameLayouts, two image views, an AppCompatTextView and a plain TextView. Both inflate
 * overloads delegate to bind, which resolves six ids beneath the root in a fixed order and throws
 * on the first one that is absent. The seventh view field is not looked up at all but taken from
 * the root itself.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds the views of the alretra_welcome layout. alretraWelcome and rootView refer to the same
 * FrameLayout, because that id belongs to the layout's root.
 */
public final class AlretraWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout disclaimeFragment;

  @NonNull
  public final ImageView alretraAd;

  @NonNull
  public final FrameLayout alretraAdLay;

  @NonNull
  public final AppCompatTextView alretraTime;

  @NonNull
  public final FrameLayout alretraWelcome;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so a binding can only come from bind, which passes no null argument.
   */
  private AlretraWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout disclaimeFragment, @NonNull ImageView alretraAd,
      @NonNull FrameLayout alretraAdLay, @NonNull AppCompatTextView alretraTime,
      @NonNull FrameLayout alretraWelcome, @NonNull ImageView imageView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.disclaimeFragment = disclaimeFragment;
    this.alretraAd = alretraAd;
    this.alretraAdLay = alretraAdLay;
    this.alretraTime = alretraTime;
    this.alretraWelcome = alretraWelcome;
    this.imageView1 = imageView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-addView sequence as the other bindings: parent supplies LayoutParams
    // during inflation, and the view is attached only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.alretra_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraWelcomeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.disclaimeFragment;
      FrameLayout disclaimeFragment = ViewBindings.findChildViewById(rootView, id);
      if (disclaimeFragment == null) {
        break missingId;
      }

      id = R.id.alretraAd;
      ImageView alretraAd = ViewBindings.findChildViewById(rootView, id);
      if (alretraAd == null) {
        break missingId;
      }

      id = R.id.alretraAdLay;
      FrameLayout alretraAdLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraAdLay == null) {
        break missingId;
      }

      id = R.id.alretraTime;
      AppCompatTextView alretraTime = ViewBindings.findChildViewById(rootView, id);
      if (alretraTime == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's descendants but skips the root itself,
      // so this view is cast from rootView directly. A root that is not a FrameLayout throws
      // ClassCastException here, not the missing-view NullPointerException.
      FrameLayout alretraWelcome = (FrameLayout) rootView;

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new AlretraWelcomeBinding((FrameLayout) rootView, disclaimeFragment, alretraAd,
          alretraAdLay, alretraTime, alretraWelcome, imageView1, textView2);
    }
    // Reached only by a break, with id holding the last id assigned. getResourceName renders it in
    // package:type/entry form, for example ending in id/alretraTime when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
