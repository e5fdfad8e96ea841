/*
 * Turns the activity_register_edit_user_info layout into an object with typed references to its
 * views, either by inflating the layout or by wrapping a root that is already inflated. Both
 * inflate overloads end in bind, which looks up each required child by id in a fixed order and
 * passes the results to the private constructor, so the public fields are never null. If a child
 * is absent, bind throws instead of returning, naming the missing resource.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.RoundImageView;

public final class ActivityRegisterEditUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; llRegisterEditUserInfoRoot refers to this same
   * LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRegisterEditUserInfoRoot;

  @NonNull
  public final LinearLayout loginLay;

  @NonNull
  public final TextView man;

  @NonNull
  public final Button reSave;

  @NonNull
  public final TextView secret;

  @NonNull
  public final RoundImageView uicon;

  @NonNull
  public final EditText uname;

  @NonNull
  public final EditText uzone;

  @NonNull
  public final TextView woman;

  @NonNull
  public final RelativeLayout zoneLayR;

  /**
   * Private, so instances only come from bind, after every lookup has succeeded.
   */
  private ActivityRegisterEditUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRegisterEditUserInfoRoot, @NonNull LinearLayout loginLay,
      @NonNull TextView man, @NonNull Button reSave, @NonNull TextView secret,
      @NonNull RoundImageView uicon, @NonNull EditText uname, @NonNull EditText uzone,
      @NonNull TextView woman, @NonNull RelativeLayout zoneLayR) {
    this.rootView = rootView;
    this.llRegisterEditUserInfoRoot = llRegisterEditUserInfoRoot;
    this.loginLay = loginLay;
    this.man = man;
    this.reSave = reSave;
    this.secret = secret;
    this.uicon = uicon;
    this.uname = uname;
    this.uzone = uzone;
    this.woman = woman;
    this.zoneLayR = zoneLayR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRegisterEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterward, so the parent is only
    // used to build the root's layout params and bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_register_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterEditUserInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before searching, so after a
    // break it names the view that was missing.
    int id;
    missingId: {
      // The root itself fills this field, so it is cast rather than searched for; a root of
      // another type throws ClassCastException here before any lookup runs.
      LinearLayout llRegisterEditUserInfoRoot = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first miss: if both man and woman are absent, id
      // ends as R.id.man and only that one is reported.
      id = R.id.loginLay;
      LinearLayout loginLay = ViewBindings.findChildViewById(rootView, id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.man;
      TextView man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.reSave;
      Button reSave = ViewBindings.findChildViewById(rootView, id);
      if (reSave == null) {
        break missingId;
      }

      id = R.id.secret;
      TextView secret = ViewBindings.findChildViewById(rootView, id);
      if (secret == null) {
        break missingId;
      }

      id = R.id.uicon;
      RoundImageView uicon = ViewBindings.findChildViewById(rootView, id);
      if (uicon == null) {
        break missingId;
      }

      id = R.id.uname;
      EditText uname = ViewBindings.findChildViewById(rootView, id);
      if (uname == null) {
        break missingId;
      }

      id = R.id.uzone;
      EditText uzone = ViewBindings.findChildViewById(rootView, id);
      if (uzone == null) {
        break missingId;
      }

      id = R.id.woman;
      TextView woman = ViewBindings.findChildViewById(rootView, id);
      if (woman == null) {
        break missingId;
      }

      id = R.id.zoneLayR;
      RelativeLayout zoneLayR = ViewBindings.findChildViewById(rootView, id);
      if (zoneLayR == null) {
        break missingId;
      }

      return new ActivityRegisterEditUserInfoBinding((LinearLayout) rootView,
          llRegisterEditUserInfoRoot, loginLay, man, reSave, secret, uicon, uname, uzone, woman,
          zoneLayR);
    }
    // Converts the numeric id into its resource name in package:id/name form and throws
    // NullPointerException with that name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
