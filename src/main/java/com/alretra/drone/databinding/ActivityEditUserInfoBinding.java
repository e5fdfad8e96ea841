/*
 * Binds the activity_edit_user_info layout. inflate builds the view tree, bind resolves ten
 * required children by id, and the private constructor stores them behind a LinearLayout root. One
 * child, normalHeadLayout, is kept as a nested NormalHeadBinding built from the found view.
 * Callers therefore reach the header's inner views through that object rather than through a plain
 * View. If any id is absent, bind throws instead of returning.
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

public final class ActivityEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView man;

  /**
   * Holds a binding object, not a View; its root is the view found under R.id.normalHeadLayout.
   */
  @NonNull
  public final NormalHeadBinding normalHeadLayout;

  @NonNull
  public final Button reSave;

  @NonNull
  public final TextView secret;

  @NonNull
  public final TextView uEmail;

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

  private ActivityEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView man,
      @NonNull NormalHeadBinding normalHeadLayout, @NonNull Button reSave, @NonNull TextView secret,
      @NonNull TextView uEmail, @NonNull RoundImageView uicon, @NonNull EditText uname,
      @NonNull EditText uzone, @NonNull TextView woman, @NonNull RelativeLayout zoneLayR) {
    this.rootView = rootView;
    this.man = man;
    this.normalHeadLayout = normalHeadLayout;
    this.reSave = reSave;
    this.secret = secret;
    this.uEmail = uEmail;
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

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.man;
      TextView man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.normalHeadLayout;
      // Looked up as a plain View first, because the null check and the error path work on the raw
      // view before it is wrapped.
      View normalHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalHeadLayout == null) {
        break missingId;
      }
      // Wraps the header view at once, before the remaining lookups. If a later id is absent, bind
      // still throws after this nested binding was built and simply drops it.
      NormalHeadBinding binding_normalHeadLayout = NormalHeadBinding.bind(normalHeadLayout);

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

      id = R.id.uEmail;
      TextView uEmail = ViewBindings.findChildViewById(rootView, id);
      if (uEmail == null) {
        break missingId;
      }

      id = R.id.uicon;
      // The result is assigned to RoundImageView, so a view of another class under this id throws
      // ClassCastException here rather than the missing-view exception.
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

      return new ActivityEditUserInfoBinding((LinearLayout) rootView, man,
          binding_normalHeadLayout, reSave, secret, uEmail, uicon, uname, uzone, woman, zoneLayR);
    }
    // Uses the id left by the failing step. A layout lacking uzone, for example, gives a message
    // ending in id/uzone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
