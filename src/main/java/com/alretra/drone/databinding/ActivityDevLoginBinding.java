/*
 * Binds the activity_dev_login layout to four typed child views under a LinearLayout root. inflate
 * builds the tree, bind resolves each id once, and the private constructor stores the results. An
 * instance exists only if all four views were found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityDevLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView driverID;

  @NonNull
  public final EditText lgpassword;

  @NonNull
  public final TextView lgtext;

  @NonNull
  public final Button loginBt;

  private ActivityDevLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView driverID,
      @NonNull EditText lgpassword, @NonNull TextView lgtext, @NonNull Button loginBt) {
    this.rootView = rootView;
    this.driverID = driverID;
    this.lgpassword = lgpassword;
    this.lgtext = lgtext;
    this.loginBt = loginBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so the value handed to bind is the layout root
    // and never parent.
    View root = inflater.inflate(R.layout.activity_dev_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevLoginBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, id is left holding that view's id, which the code after the block
    // reports. loginBt is checked last, so it is named only when the three views before it exist.
    missingId: {
      id = R.id.driverID;
      TextView driverID = ViewBindings.findChildViewById(rootView, id);
      if (driverID == null) {
        break missingId;
      }

      id = R.id.lgpassword;
      EditText lgpassword = ViewBindings.findChildViewById(rootView, id);
      if (lgpassword == null) {
        break missingId;
      }

      id = R.id.lgtext;
      TextView lgtext = ViewBindings.findChildViewById(rootView, id);
      if (lgtext == null) {
        break missingId;
      }

      id = R.id.loginBt;
      Button loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, matching the type getRoot returns.
      return new ActivityDevLoginBinding((LinearLayout) rootView, driverID, lgpassword, lgtext,
          loginBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
