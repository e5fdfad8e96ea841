/*
 * Binds the activity_oqc_user_login layout: two EditText fields, a NormalTitleBar and a text view
 * under a RelativeLayout root. inflate builds the tree and hands its root to bind. bind resolves
 * the four ids in order and either constructs the binding or throws naming the first absent view.
 * The binding stores references only and reads or sets no field contents.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

public final class ActivityOqcUserLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final NormalTitleBar ntbAccountManage;

  @NonNull
  public final TextView tvLogin;

  private ActivityOqcUserLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPsw,
      @NonNull EditText etUserName, @NonNull NormalTitleBar ntbAccountManage,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etPsw = etPsw;
    this.etUserName = etUserName;
    this.ntbAccountManage = ntbAccountManage;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOqcUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOqcUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself for bind. A parent still supplies layout
    // params, and addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_oqc_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOqcUserLoginBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, used for the error message.
    int id;
    missingId: {
      id = R.id.etPsw;
      EditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ntbAccountManage;
      NormalTitleBar ntbAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (ntbAccountManage == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four views were found, so a root
      // of another class fails at this step.
      return new ActivityOqcUserLoginBinding((RelativeLayout) rootView, etPsw, etUserName,
          ntbAccountManage, tvLogin);
    }
    // id is the id whose lookup failed, and it is expanded to its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
