/*
 * Binds the views of the h501m_mode_line_dialog layout to typed fields, so callers reach each
 * child without their own id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up all 19 required children in a fixed order and builds the binding
 * only when every one is found; otherwise it throws, naming the first absent id. The constructor
 * is private, so bind is the only way to get an instance, and every field is final, assigned once
 * there.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.MEditView;

public final class H501mModeLineDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(). The children below are public so callers can
   * use them directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentOptionHeadView;

  @NonNull
  public final SeekBar lineArticle;

  @NonNull
  public final SeekBar lineDistance;

  @NonNull
  public final SeekBar lineHeight;

  @NonNull
  public final LinearLayout lineScroll;

  @NonNull
  public final SeekBar lineSpeed;

  @NonNull
  public final ScrollView mScreollView;

  @NonNull
  public final AppCompatTextView maxSpeedText;

  @NonNull
  public final ImageView modedialogBack;

  @NonNull
  public final RelativeLayout paraLay1;

  @NonNull
  public final RelativeLayout paraLay2;

  @NonNull
  public final RelativeLayout paraLay3;

  @NonNull
  public final RelativeLayout paraLay4;

  @NonNull
  public final MEditView showArticle;

  @NonNull
  public final MEditView showDistance;

  @NonNull
  public final MEditView showHeight;

  @NonNull
  public final AppCompatTextView showLine;

  @NonNull
  public final MEditView showSpeed;

  @NonNull
  public final ImageView shutdown;

  /**
   * Only bind calls this, after checking each argument for null, so a constructed binding never
   * holds a null view.
   */
  private H501mModeLineDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentOptionHeadView, @NonNull SeekBar lineArticle,
      @NonNull SeekBar lineDistance, @NonNull SeekBar lineHeight,
      @NonNull LinearLayout lineScroll, @NonNull SeekBar lineSpeed,
      @NonNull ScrollView mScreollView, @NonNull AppCompatTextView maxSpeedText,
      @NonNull ImageView modedialogBack, @NonNull RelativeLayout paraLay1,
      @NonNull RelativeLayout paraLay2, @NonNull RelativeLayout paraLay3,
      @NonNull RelativeLayout paraLay4, @NonNull MEditView showArticle,
      @NonNull MEditView showDistance, @NonNull MEditView showHeight,
      @NonNull AppCompatTextView showLine, @NonNull MEditView showSpeed,
      @NonNull ImageView shutdown) {
    this.rootView = rootView;
    this.fragmentOptionHeadView = fragmentOptionHeadView;
    this.lineArticle = lineArticle;
    this.lineDistance = lineDistance;
    this.lineHeight = lineHeight;
    this.lineScroll = lineScroll;
    this.lineSpeed = lineSpeed;
    this.mScreollView = mScreollView;
    this.maxSpeedText = maxSpeedText;
    this.modedialogBack = modedialogBack;
    this.paraLay1 = paraLay1;
    this.paraLay2 = paraLay2;
    this.paraLay3 = paraLay3;
    this.paraLay4 = paraLay4;
    this.showArticle = showArticle;
    this.showDistance = showDistance;
    this.showHeight = showHeight;
    this.showLine = showLine;
    this.showSpeed = showSpeed;
    this.shutdown = shutdown;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mModeLineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mModeLineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that parent type, but
    // attachToRoot stays false. With true, LayoutInflater would return the parent instead of the
    // inflated root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.h501m_mode_line_dialog, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mModeLineDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, with id still holding the
    // id that was not found. Execution then reaches the throw below.
    missingId: {
      id = R.id.fragment_option_head_view;
      // The result's type is inferred from the local variable. A view with this id but of another
      // class fails here with a ClassCastException rather than coming back null.
      RelativeLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOptionHeadView == null) {
        break missingId;
      }

      id = R.id.line_article;
      SeekBar lineArticle = ViewBindings.findChildViewById(rootView, id);
      if (lineArticle == null) {
        break missingId;
      }

      id = R.id.line_distance;
      SeekBar lineDistance = ViewBindings.findChildViewById(rootView, id);
      if (lineDistance == null) {
        break missingId;
      }

      id = R.id.line_Height;
      SeekBar lineHeight = ViewBindings.findChildViewById(rootView, id);
      if (lineHeight == null) {
        break missingId;
      }

      id = R.id.lineScroll;
      LinearLayout lineScroll = ViewBindings.findChildViewById(rootView, id);
      if (lineScroll == null) {
        break missingId;
      }

      id = R.id.line_speed;
      SeekBar lineSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeed == null) {
        break missingId;
      }

      id = R.id.mScreollView;
      ScrollView mScreollView = ViewBindings.findChildViewById(rootView, id);
      if (mScreollView == null) {
        break missingId;
      }

      id = R.id.maxSpeedText;
      AppCompatTextView maxSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedText == null) {
        break missingId;
      }

      id = R.id.modedialogBack;
      ImageView modedialogBack = ViewBindings.findChildViewById(rootView, id);
      if (modedialogBack == null) {
        break missingId;
      }

      id = R.id.paraLay1;
      RelativeLayout paraLay1 = ViewBindings.findChildViewById(rootView, id);
      if (paraLay1 == null) {
        break missingId;
      }

      id = R.id.paraLay2;
      RelativeLayout paraLay2 = ViewBindings.findChildViewById(rootView, id);
      if (paraLay2 == null) {
        break missingId;
      }

      id = R.id.paraLay3;
      RelativeLayout paraLay3 = ViewBindings.findChildViewById(rootView, id);
      if (paraLay3 == null) {
        break missingId;
      }

      id = R.id.paraLay4;
      RelativeLayout paraLay4 = ViewBindings.findChildViewById(rootView, id);
      if (paraLay4 == null) {
        break missingId;
      }

      id = R.id.showArticle;
      MEditView showArticle = ViewBindings.findChildViewById(rootView, id);
      if (showArticle == null) {
        break missingId;
      }

      id = R.id.showDistance;
      MEditView showDistance = ViewBindings.findChildViewById(rootView, id);
      if (showDistance == null) {
        break missingId;
      }

      id = R.id.showHeight;
      MEditView showHeight = ViewBindings.findChildViewById(rootView, id);
      if (showHeight == null) {
        break missingId;
      }

      id = R.id.showLine;
      AppCompatTextView showLine = ViewBindings.findChildViewById(rootView, id);
      if (showLine == null) {
        break missingId;
      }

      id = R.id.showSpeed;
      MEditView showSpeed = ViewBindings.findChildViewById(rootView, id);
      if (showSpeed == null) {
        break missingId;
      }

      id = R.id.shutdown;
      ImageView shutdown = ViewBindings.findChildViewById(rootView, id);
      if (shutdown == null) {
        break missingId;
      }

      // If the root itself is not a RelativeLayout, this cast throws a ClassCastException, and it
      // does so only after all 19 children were found.
      return new H501mModeLineDialogBinding((RelativeLayout) rootView, fragmentOptionHeadView,
          lineArticle, lineDistance, lineHeight, lineScroll, lineSpeed, mScreollView, maxSpeedText,
          modedialogBack, paraLay1, paraLay2, paraLay3, paraLay4, showArticle, showDistance,
          showHeight, showLine, showSpeed, shutdown);
    }
    // Example: if fragment_option_head_view is present but line_article is absent, id is
    // R.id.line_article at the break, so the message ends with the full resource name, of the form
    // package:id/line_article.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
