/*
 * Binds the follow mode dialog layout, rooted in a RelativeLayout, to fourteen typed child views:
 * three AppCompatTextViews, a plain View, a PercentRelativeLayout, four Buttons, two ImageViews
 * and three LinearLayouts. Both inflate overloads produce an unattached root, optionally add it to
 * a parent, and pass it to bind. bind checks the fourteen ids in declaration order and either
 * builds the binding with all of them or throws a NullPointerException naming the first id not
 * found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mModeFollowDialogBinding implements ViewBinding {
  /**
   * Holds the exact object given to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the id's spelling, R.id.GPSSignal, capitals included. bind looks views up by
   * id, so renaming the field alone leaves the lookup unchanged.
   */
  @NonNull
  public final AppCompatTextView GPSSignal;

  @NonNull
  public final AppCompatTextView ariDistanct;

  @NonNull
  public final AppCompatTextView ariHight;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast, and bind
   * accepts any view class under this id.
   */
  @NonNull
  public final View barTwo;

  /**
   * The field name maps to the layout id fragment_option_head_view, the only id in this binding
   * written with underscores.
   */
  @NonNull
  public final PercentRelativeLayout fragmentOptionHeadView;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final Button leftBtnTwo;

  @NonNull
  public final ImageView modedialogBack;

  @NonNull
  public final Button nomalFllow;

  @NonNull
  public final Button rightBtnTwo;

  @NonNull
  public final ImageView shutdown;

  @NonNull
  public final LinearLayout steponeBt;

  @NonNull
  public final LinearLayout steptwo;

  @NonNull
  public final LinearLayout steptwoBt;

  /**
   * Parameter order must match the argument order in bind. The four Button and three LinearLayout
   * parameters share types, so a swap compiles yet binds the wrong views.
   */
  private H501mModeFollowDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView GPSSignal, @NonNull AppCompatTextView ariDistanct,
      @NonNull AppCompatTextView ariHight, @NonNull View barTwo,
      @NonNull PercentRelativeLayout fragmentOptionHeadView, @NonNull Button leftBtn,
      @NonNull Button leftBtnTwo, @NonNull ImageView modedialogBack, @NonNull Button nomalFllow,
      @NonNull Button rightBtnTwo, @NonNull ImageView shutdown, @NonNull LinearLayout steponeBt,
      @NonNull LinearLayout steptwo, @NonNull LinearLayout steptwoBt) {
    this.rootView = rootView;
    this.GPSSignal = GPSSignal;
    this.ariDistanct = ariDistanct;
    this.ariHight = ariHight;
    this.barTwo = barTwo;
    this.fragmentOptionHeadView = fragmentOptionHeadView;
    this.leftBtn = leftBtn;
    this.leftBtnTwo = leftBtnTwo;
    this.modedialogBack = modedialogBack;
    this.nomalFllow = nomalFllow;
    this.rightBtnTwo = rightBtnTwo;
    this.shutdown = shutdown;
    this.steponeBt = steponeBt;
    this.steptwo = steptwo;
    this.steptwoBt = steptwoBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mModeFollowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mModeFollowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of this call so the result is the dialog's own root, not the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(R.layout.h501m_mode_follow_dialog, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mModeFollowDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the first check. If both GPSSignal and steptwoBt are missing, only GPSSignal is
      // named, because the block exits at the first break.
      id = R.id.GPSSignal;
      AppCompatTextView GPSSignal = ViewBindings.findChildViewById(rootView, id);
      if (GPSSignal == null) {
        break missingId;
      }

      id = R.id.ariDistanct;
      AppCompatTextView ariDistanct = ViewBindings.findChildViewById(rootView, id);
      if (ariDistanct == null) {
        break missingId;
      }

      id = R.id.ariHight;
      AppCompatTextView ariHight = ViewBindings.findChildViewById(rootView, id);
      if (ariHight == null) {
        break missingId;
      }

      id = R.id.barTwo;
      View barTwo = ViewBindings.findChildViewById(rootView, id);
      if (barTwo == null) {
        break missingId;
      }

      id = R.id.fragment_option_head_view;
      PercentRelativeLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOptionHeadView == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      Button leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.leftBtnTwo;
      Button leftBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnTwo == null) {
        break missingId;
      }

      id = R.id.modedialogBack;
      ImageView modedialogBack = ViewBindings.findChildViewById(rootView, id);
      if (modedialogBack == null) {
        break missingId;
      }

      id = R.id.nomalFllow;
      Button nomalFllow = ViewBindings.findChildViewById(rootView, id);
      if (nomalFllow == null) {
        break missingId;
      }

      id = R.id.rightBtnTwo;
      Button rightBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (rightBtnTwo == null) {
        break missingId;
      }

      id = R.id.shutdown;
      ImageView shutdown = ViewBindings.findChildViewById(rootView, id);
      if (shutdown == null) {
        break missingId;
      }

      id = R.id.steponeBt;
      LinearLayout steponeBt = ViewBindings.findChildViewById(rootView, id);
      if (steponeBt == null) {
        break missingId;
      }

      id = R.id.steptwo;
      LinearLayout steptwo = ViewBindings.findChildViewById(rootView, id);
      if (steptwo == null) {
        break missingId;
      }

      id = R.id.steptwoBt;
      LinearLayout steptwoBt = ViewBindings.findChildViewById(rootView, id);
      if (steptwoBt == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups returned non-null views. The root cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new H501mModeFollowDialogBinding((RelativeLayout) rootView, GPSSignal, ariDistanct,
          ariHight, barTwo, fragmentOptionHeadView, leftBtn, leftBtnTwo, modedialogBack, nomalFllow,
          rightBtnTwo, shutdown, steponeBt, steptwo, steptwoBt);
    }
    // Every path here comes through a break, so id is the failed lookup's id, and getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
