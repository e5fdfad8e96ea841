/*
 * Holds typed references to the views of the h501m_mode_surround_dialog layout so callers can
 * reach them without repeated lookups. Every instance is created through bind. The inflate
 * overloads build the view tree from that layout, optionally add it to a parent, then hand the
 * root to bind. bind looks up each of the 27 child views by id and passes them to the private
 * constructor. All references are final and set at that moment, so one binding reflects exactly
 * one inflated tree. A missing view stops binding with a NullPointerException that names the first
 * absent id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mModeSurroundDialogBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and reached only through getRoot. It is typed as
   * RelativeLayout because bind casts the root to that type before constructing the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public final field holds the child view whose id matches the field, is non-null once bind
   * has succeeded, and is never reassigned, so callers may keep a field for the binding's
   * lifetime.
   */
  @NonNull
  public final AppCompatTextView ariHight;

  @NonNull
  public final AppCompatTextView ariHightThree;

  @NonNull
  public final AppCompatTextView ariHightTwo;

  @NonNull
  public final AppCompatButton centerMode;

  @NonNull
  public final AppCompatButton currentPlace;

  /**
   * The field name differs from the layout id fragment_option_head_view; bind maps that
   * underscored id onto this camel-case field.
   */
  @NonNull
  public final PercentRelativeLayout fragmentOptionHeadView;

  @NonNull
  public final SeekBar alretraMapSeekbar;

  @NonNull
  public final AppCompatButton leftBtn;

  @NonNull
  public final AppCompatButton mapPlace;

  @NonNull
  public final ImageView modedialogBack;

  @NonNull
  public final AppCompatTextView modedialogTitle;

  @NonNull
  public final AppCompatTextView nextOne;

  @NonNull
  public final AppCompatTextView radius;

  @NonNull
  public final AppCompatTextView radiusTwo;

  @NonNull
  public final AppCompatButton rightBtn;

  @NonNull
  public final AppCompatButton rockPlace;

  @NonNull
  public final AppCompatTextView rockPlaceTips;

  @NonNull
  public final AppCompatTextView setSpeed;

  @NonNull
  public final ImageView shutdown;

  @NonNull
  public final AppCompatButton startSurround;

  @NonNull
  public final PercentLinearLayout stepthree;

  @NonNull
  public final PercentLinearLayout steptone;

  @NonNull
  public final PercentLinearLayout steptwo;

  @NonNull
  public final AppCompatTextView surroundTime;

  @NonNull
  public final AppCompatButton suspendMode;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textViewmap;

  /**
   * Private, so an instance can only come from bind, directly or through inflate. It only stores
   * the references and checks nothing, relying on bind to have found every view first.
   */
  private H501mModeSurroundDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView ariHight, @NonNull AppCompatTextView ariHightThree,
      @NonNull AppCompatTextView ariHightTwo, @NonNull AppCompatButton centerMode,
      @NonNull AppCompatButton currentPlace, @NonNull PercentRelativeLayout fragmentOptionHeadView,
      @NonNull SeekBar alretraMapSeekbar, @NonNull AppCompatButton leftBtn,
      @NonNull AppCompatButton mapPlace, @NonNull ImageView modedialogBack,
      @NonNull AppCompatTextView modedialogTitle, @NonNull AppCompatTextView nextOne,
      @NonNull AppCompatTextView radius, @NonNull AppCompatTextView radiusTwo,
      @NonNull AppCompatButton rightBtn, @NonNull AppCompatButton rockPlace,
      @NonNull AppCompatTextView rockPlaceTips, @NonNull AppCompatTextView setSpeed,
      @NonNull ImageView shutdown, @NonNull AppCompatButton startSurround,
      @NonNull PercentLinearLayout stepthree, @NonNull PercentLinearLayout steptone,
      @NonNull PercentLinearLayout steptwo, @NonNull AppCompatTextView surroundTime,
      @NonNull AppCompatButton suspendMode, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textViewmap) {
    this.rootView = rootView;
    this.ariHight = ariHight;
    this.ariHightThree = ariHightThree;
    this.ariHightTwo = ariHightTwo;
    this.centerMode = centerMode;
    this.currentPlace = currentPlace;
    this.fragmentOptionHeadView = fragmentOptionHeadView;
    this.alretraMapSeekbar = alretraMapSeekbar;
    this.leftBtn = leftBtn;
    this.mapPlace = mapPlace;
    this.modedialogBack = modedialogBack;
    this.modedialogTitle = modedialogTitle;
    this.nextOne = nextOne;
    this.radius = radius;
    this.radiusTwo = radiusTwo;
    this.rightBtn = rightBtn;
    this.rockPlace = rockPlace;
    this.rockPlaceTips = rockPlaceTips;
    this.setSpeed = setSpeed;
    this.shutdown = shutdown;
    this.startSurround = startSurround;
    this.stepthree = stepthree;
    this.steptone = steptone;
    this.steptwo = steptwo;
    this.surroundTime = surroundTime;
    this.suspendMode = suspendMode;
    this.textView6 = textView6;
    this.textViewmap = textViewmap;
  }

  /**
   * Returns the same view that was passed to bind, which is the one a caller displays or attaches
   * to show this layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; it behaves the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static H501mModeSurroundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static H501mModeSurroundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root that suit
    // parent's type. The attach step is left to the explicit addView below, so the value handed to
    // bind is always the layout's own top view and never the parent, which inflating with true
    // would return instead.
    View root = inflater.inflate(R.layout.h501m_mode_surround_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as one inflated elsewhere. It must be a RelativeLayout
   * whose descendants include every id below, or this throws.
   */
  @NonNull
  public static H501mModeSurroundDialogBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id, which is then reported.
    int id;
    // Each failed lookup breaks to the statements after this block, skipping the return, so the
    // constructor is reached only when all 27 lookups succeed. id is reassigned before every
    // lookup so that, at any break, it holds the id of the view just searched for.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // reported. For example, with both leftBtn and rightBtn missing, the message names leftBtn.
      id = R.id.ariHight;
      // findChildViewById is generic over the target type, so a view with this id but a different
      // class fails here with a ClassCastException rather than a null result.
      AppCompatTextView ariHight = ViewBindings.findChildViewById(rootView, id);
      if (ariHight == null) {
        break missingId;
      }

      id = R.id.ariHightThree;
      AppCompatTextView ariHightThree = ViewBindings.findChildViewById(rootView, id);
      if (ariHightThree == null) {
        break missingId;
      }

      id = R.id.ariHightTwo;
      AppCompatTextView ariHightTwo = ViewBindings.findChildViewById(rootView, id);
      if (ariHightTwo == null) {
        break missingId;
      }

      id = R.id.centerMode;
      AppCompatButton centerMode = ViewBindings.findChildViewById(rootView, id);
      if (centerMode == null) {
        break missingId;
      }

      id = R.id.currentPlace;
      AppCompatButton currentPlace = ViewBindings.findChildViewById(rootView, id);
      if (currentPlace == null) {
        break missingId;
      }

      id = R.id.fragment_option_head_view;
      PercentRelativeLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOptionHeadView == null) {
        break missingId;
      }

      id = R.id.alretraMapSeekbar;
      SeekBar alretraMapSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapSeekbar == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      AppCompatButton leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.mapPlace;
      AppCompatButton mapPlace = ViewBindings.findChildViewById(rootView, id);
      if (mapPlace == null) {
        break missingId;
      }

      id = R.id.modedialogBack;
      ImageView modedialogBack = ViewBindings.findChildViewById(rootView, id);
      if (modedialogBack == null) {
        break missingId;
      }

      id = R.id.modedialogTitle;
      AppCompatTextView modedialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (modedialogTitle == null) {
        break missingId;
      }

      id = R.id.nextOne;
      AppCompatTextView nextOne = ViewBindings.findChildViewById(rootView, id);
      if (nextOne == null) {
        break missingId;
      }

      id = R.id.radius;
      AppCompatTextView radius = ViewBindings.findChildViewById(rootView, id);
      if (radius == null) {
        break missingId;
      }

      id = R.id.radiusTwo;
      AppCompatTextView radiusTwo = ViewBindings.findChildViewById(rootView, id);
      if (radiusTwo == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      AppCompatButton rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.rockPlace;
      AppCompatButton rockPlace = ViewBindings.findChildViewById(rootView, id);
      if (rockPlace == null) {
        break missingId;
      }

      id = R.id.rockPlaceTips;
      AppCompatTextView rockPlaceTips = ViewBindings.findChildViewById(rootView, id);
      if (rockPlaceTips == null) {
        break missingId;
      }

      id = R.id.setSpeed;
      AppCompatTextView setSpeed = ViewBindings.findChildViewById(rootView, id);
      if (setSpeed == null) {
        break missingId;
      }

      id = R.id.shutdown;
      ImageView shutdown = ViewBindings.findChildViewById(rootView, id);
      if (shutdown == null) {
        break missingId;
      }

      id = R.id.startSurround;
      AppCompatButton startSurround = ViewBindings.findChildViewById(rootView, id);
      if (startSurround == null) {
        break missingId;
      }

      id = R.id.stepthree;
      PercentLinearLayout stepthree = ViewBindings.findChildViewById(rootView, id);
      if (stepthree == null) {
        break missingId;
      }

      id = R.id.steptone;
      PercentLinearLayout steptone = ViewBindings.findChildViewById(rootView, id);
      if (steptone == null) {
        break missingId;
      }

      id = R.id.steptwo;
      PercentLinearLayout steptwo = ViewBindings.findChildViewById(rootView, id);
      if (steptwo == null) {
        break missingId;
      }

      id = R.id.surroundTime;
      AppCompatTextView surroundTime = ViewBindings.findChildViewById(rootView, id);
      if (surroundTime == null) {
        break missingId;
      }

      id = R.id.suspendMode;
      AppCompatButton suspendMode = ViewBindings.findChildViewById(rootView, id);
      if (suspendMode == null) {
        break missingId;
      }

      id = R.id.textView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textViewmap;
      AppCompatTextView textViewmap = ViewBindings.findChildViewById(rootView, id);
      if (textViewmap == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and this happens
      // only after every child lookup has passed.
      return new H501mModeSurroundDialogBinding((RelativeLayout) rootView, ariHight, ariHightThree,
          ariHightTwo, centerMode, currentPlace, fragmentOptionHeadView, alretraMapSeekbar, leftBtn,
          mapPlace, modedialogBack, modedialogTitle, nextOne, radius, radiusTwo, rightBtn, rockPlace,
          rockPlaceTips, setSpeed, shutdown, startSurround, stepthree, steptone, steptwo,
          surroundTime, suspendMode, textView6, textViewmap);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message identifies the view by name rather than by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view's absence surfaces here at bind time as a NullPointerException, instead of
    // as a later null dereference when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
