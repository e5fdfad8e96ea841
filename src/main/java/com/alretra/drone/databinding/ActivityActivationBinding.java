/*
 * Binds the activity_activation layout: its ConstraintLayout root and thirteen children, including
 * two EditText inputs, a plain View and a constraint-layout Group, become final fields. inflate
 * builds the tree detached, adds it to a parent only when asked, and passes the root to bind. bind
 * resolves each child in declaration order and throws, naming the id, at the first that is absent,
 * so a returned holder never has a null field.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView airPic;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout jhSuccess;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final EditText phone;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup and no
   * ClassCastException can arise for it.
   */
  @NonNull
  public final View processBg;

  @NonNull
  public final LinearLayout processImg;

  @NonNull
  public final TextView processTest;

  /**
   * Found by id like any other child; bind does not check which views the Group refers to.
   */
  @NonNull
  public final Group processView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes views already checked non-null.
   */
  private ActivityActivationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull ImageView airPic, @NonNull EditText email, @NonNull LinearLayout info,
      @NonNull LinearLayout jhSuccess, @NonNull LinearLayout llPhone, @NonNull EditText phone,
      @NonNull View processBg, @NonNull LinearLayout processImg, @NonNull TextView processTest,
      @NonNull Group processView, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.airPic = airPic;
    this.email = email;
    this.info = info;
    this.jhSuccess = jhSuccess;
    this.llPhone = llPhone;
    this.phone = phone;
    this.processBg = processBg;
    this.processImg = processImg;
    this.processTest = processTest;
    this.processView = processView;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root gets no parent-derived layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the inflated root, not parent, is returned and bound; attaching, if
    // requested, is done just below.
    View root = inflater.inflate(R.layout.activity_activation, parent, false);
    // Requires a non-null parent; a null one with true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so if action and title were both missing, the exception would name action.
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.airPic;
      ImageView airPic = ViewBindings.findChildViewById(rootView, id);
      if (airPic == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.jhSuccess;
      LinearLayout jhSuccess = ViewBindings.findChildViewById(rootView, id);
      if (jhSuccess == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.processBg;
      View processBg = ViewBindings.findChildViewById(rootView, id);
      if (processBg == null) {
        break missingId;
      }

      id = R.id.processImg;
      LinearLayout processImg = ViewBindings.findChildViewById(rootView, id);
      if (processImg == null) {
        break missingId;
      }

      id = R.id.processTest;
      TextView processTest = ViewBindings.findChildViewById(rootView, id);
      if (processTest == null) {
        break missingId;
      }

      id = R.id.processView;
      Group processView = ViewBindings.findChildViewById(rootView, id);
      if (processView == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a ConstraintLayout shows up as
      // ClassCastException only after all thirteen children were found.
      return new ActivityActivationBinding((ConstraintLayout) rootView, action, airPic, email,
          info, jhSuccess, llPhone, phone, processBg, processImg, processTest, processView, tips,
          title);
    }
    // id still holds whichever lookup broke out of the block, and getResourceName maps it to a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
