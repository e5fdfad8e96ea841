/*
 * Wraps the inflated ucenter webview layout in an object holding one typed reference per required
 * child view. Either inflate overload builds the view tree and hands its root to bind. bind looks
 * up eight child ids in a fixed order and builds the instance only when all are found; otherwise
 * it throws a NullPointerException naming the first id it did not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Typed references to the views of the alretra_person_ucenter_webview layout. The layout root must
 * be a FrameLayout. Every field is non-null once an instance exists, because only bind constructs
 * one.
 */
public final class AlretraPersonUcenterWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView alretraUcenterWebviewFinish;

  @NonNull
  public final ImageView alretraUcenterWebviewHomeBack;

  @NonNull
  public final FrameLayout alretraWebViewFragment;

  @NonNull
  public final LinearLayout alretraWebViewLay;

  @NonNull
  public final TextView alretraWebViewTitle;

  @NonNull
  public final TextView alretraWebViewtext;

  @NonNull
  public final FrameLayout alretraWebviewWaitDialog;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Private, so bind is the only caller, and bind has already checked every view argument for
   * null.
   */
  private AlretraPersonUcenterWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView alretraUcenterWebviewFinish, @NonNull ImageView alretraUcenterWebviewHomeBack,
      @NonNull FrameLayout alretraWebViewFragment, @NonNull LinearLayout alretraWebViewLay,
      @NonNull TextView alretraWebViewTitle, @NonNull TextView alretraWebViewtext,
      @NonNull FrameLayout alretraWebviewWaitDialog, @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.alretraUcenterWebviewFinish = alretraUcenterWebviewFinish;
    this.alretraUcenterWebviewHomeBack = alretraUcenterWebviewHomeBack;
    this.alretraWebViewFragment = alretraWebViewFragment;
    this.alretraWebViewLay = alretraWebViewLay;
    this.alretraWebViewTitle = alretraWebViewTitle;
    this.alretraWebViewtext = alretraWebViewtext;
    this.alretraWebviewWaitDialog = alretraWebviewWaitDialog;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so layout attributes on the root element are not turned
   * into layout params.
   */
  @NonNull
  public static AlretraPersonUcenterWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraPersonUcenterWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match the parent's type. Attachment
    // stays false here so the call returns the layout root itself, not the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.alretra_person_ucenter_webview, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a FrameLayout. A root of another type throws
   * ClassCastException at the final cast, and only after all eight lookups succeed.
   */
  @NonNull
  public static AlretraPersonUcenterWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls through to the throw, with id still holding the id that
    // was not found.
    missingId: {
      id = R.id.alretraUcenterWebviewFinish;
      // findChildViewById searches below rootView. Its generic result is cast to ImageView on
      // assignment, so a view with this id but another type throws ClassCastException rather than
      // yielding null.
      ImageView alretraUcenterWebviewFinish = ViewBindings.findChildViewById(rootView, id);
      if (alretraUcenterWebviewFinish == null) {
        break missingId;
      }

      id = R.id.alretraUcenterWebviewHomeBack;
      ImageView alretraUcenterWebviewHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (alretraUcenterWebviewHomeBack == null) {
        break missingId;
      }

      id = R.id.alretraWebViewFragment;
      FrameLayout alretraWebViewFragment = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewFragment == null) {
        break missingId;
      }

      id = R.id.alretraWebViewLay;
      LinearLayout alretraWebViewLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewLay == null) {
        break missingId;
      }

      id = R.id.alretraWebViewTitle;
      TextView alretraWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewTitle == null) {
        break missingId;
      }

      id = R.id.alretraWebViewtext;
      TextView alretraWebViewtext = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebViewtext == null) {
        break missingId;
      }

      id = R.id.alretraWebviewWaitDialog;
      FrameLayout alretraWebviewWaitDialog = ViewBindings.findChildViewById(rootView, id);
      if (alretraWebviewWaitDialog == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      return new AlretraPersonUcenterWebviewBinding((FrameLayout) rootView, alretraUcenterWebviewFinish,
          alretraUcenterWebviewHomeBack, alretraWebViewFragment, alretraWebViewLay, alretraWebViewTitle,
          alretraWebViewtext, alretraWebviewWaitDialog, progressBar1);
    }
    // Example: if only progressBar1 is absent, id here is R.id.progressBar1, and the message ends
    // with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
