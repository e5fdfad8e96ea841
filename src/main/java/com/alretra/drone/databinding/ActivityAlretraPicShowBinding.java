/*
 * Wraps the activity_alretra_pic_show view tree and exposes twelve child views as typed fields.
 * Callers either use one of the inflate overloads, both of which end in bind, or pass an already
 * inflated root straight to bind. bind looks up each child in a fixed order and throws with the
 * resource name of the first one it cannot find, so a returned instance never holds a missing
 * view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Binds the views of the activity_alretra_pic_show layout, whose root must be a RelativeLayout.
 * Every field is non-null, because bind refuses to build an instance while any of the twelve child
 * views is absent.
 */
public final class ActivityAlretraPicShowBinding implements ViewBinding {
  /**
   * The root passed to bind after its cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentShowDetial;

  @NonNull
  public final PhotoView alretraBigImg;

  @NonNull
  public final LinearLayout alretraDeleteLay;

  @NonNull
  public final ImageView alretraShareBigBack;

  @NonNull
  public final TextView alretraShareBigTitle;

  @NonNull
  public final LinearLayout alretraShareDelBottom;

  @NonNull
  public final ImageView alretraShareDelBtn;

  @NonNull
  public final RelativeLayout alretraShareDelTitle;

  @NonNull
  public final LinearLayout alretraShareDetaileLay;

  @NonNull
  public final ImageView alretraShareDownBtn;

  @NonNull
  public final LinearLayout alretraShareDwnLay;

  @NonNull
  public final ProgressBar pbPlayProcessBar;

  /**
   * Takes the views in field order, and bind must pass them in that order. Several arguments share
   * a type, so a swap would still compile: alretraShareDelBtn and alretraShareDownBtn are both
   * ImageView.
   */
  private ActivityAlretraPicShowBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentShowDetial, @NonNull PhotoView alretraBigImg,
      @NonNull LinearLayout alretraDeleteLay, @NonNull ImageView alretraShareBigBack,
      @NonNull TextView alretraShareBigTitle, @NonNull LinearLayout alretraShareDelBottom,
      @NonNull ImageView alretraShareDelBtn, @NonNull RelativeLayout alretraShareDelTitle,
      @NonNull LinearLayout alretraShareDetaileLay, @NonNull ImageView alretraShareDownBtn,
      @NonNull LinearLayout alretraShareDwnLay, @NonNull ProgressBar pbPlayProcessBar) {
    this.rootView = rootView;
    this.fragmentShowDetial = fragmentShowDetial;
    this.alretraBigImg = alretraBigImg;
    this.alretraDeleteLay = alretraDeleteLay;
    this.alretraShareBigBack = alretraShareBigBack;
    this.alretraShareBigTitle = alretraShareBigTitle;
    this.alretraShareDelBottom = alretraShareDelBottom;
    this.alretraShareDelBtn = alretraShareDelBtn;
    this.alretraShareDelTitle = alretraShareDelTitle;
    this.alretraShareDetaileLay = alretraShareDetaileLay;
    this.alretraShareDownBtn = alretraShareDownBtn;
    this.alretraShareDwnLay = alretraShareDwnLay;
    this.pbPlayProcessBar = pbPlayProcessBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters for the root and nothing
   * is attached; adding getRoot() somewhere is left to the caller.
   */
  @NonNull
  public static ActivityAlretraPicShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlretraPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always false here and done by hand below, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_alretra_pic_show, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlretraPicShowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups go through ViewBindings.findChildViewById, which searches the root's descendants.
    // The order here decides which id is reported when several are missing: if both
    // fragmentShowDetial and pbPlayProcessBar are absent, only fragmentShowDetial is named.
    missingId: {
      id = R.id.fragmentShowDetial;
      FrameLayout fragmentShowDetial = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShowDetial == null) {
        break missingId;
      }

      id = R.id.alretraBigImg;
      PhotoView alretraBigImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraBigImg == null) {
        break missingId;
      }

      id = R.id.alretraDeleteLay;
      LinearLayout alretraDeleteLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraDeleteLay == null) {
        break missingId;
      }

      id = R.id.alretraShareBigBack;
      ImageView alretraShareBigBack = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareBigBack == null) {
        break missingId;
      }

      id = R.id.alretraShareBigTitle;
      TextView alretraShareBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareBigTitle == null) {
        break missingId;
      }

      id = R.id.alretraShareDelBottom;
      LinearLayout alretraShareDelBottom = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDelBottom == null) {
        break missingId;
      }

      id = R.id.alretraShareDelBtn;
      ImageView alretraShareDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDelBtn == null) {
        break missingId;
      }

      id = R.id.alretraShareDelTitle;
      RelativeLayout alretraShareDelTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDelTitle == null) {
        break missingId;
      }

      id = R.id.alretraShareDetaileLay;
      LinearLayout alretraShareDetaileLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDetaileLay == null) {
        break missingId;
      }

      id = R.id.alretraShareDownBtn;
      ImageView alretraShareDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDownBtn == null) {
        break missingId;
      }

      id = R.id.alretraShareDwnLay;
      LinearLayout alretraShareDwnLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDwnLay == null) {
        break missingId;
      }

      id = R.id.pbPlayProcessBar;
      ProgressBar pbPlayProcessBar = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayProcessBar == null) {
        break missingId;
      }

      // The cast comes only after all twelve lookups succeed. A root of another type with every
      // child present therefore throws ClassCastException, while one with a missing child reports
      // that child first.
      return new ActivityAlretraPicShowBinding((RelativeLayout) rootView, fragmentShowDetial,
          alretraBigImg, alretraDeleteLay, alretraShareBigBack, alretraShareBigTitle,
          alretraShareDelBottom, alretraShareDelBtn, alretraShareDelTitle, alretraShareDetaileLay,
          alretraShareDownBtn, alretraShareDwnLay, pbPlayProcessBar);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // (package, type and entry), so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
