/*
 * Binds the activity_sales_channel_registration_login layout to typed fields for a user name and a
 * password EditText, a NormalTitleBar and a login TextView beneath a RelativeLayout root. inflate
 * creates the tree and calls bind, which resolves each child by id and only constructs the object
 * once all four are found.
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

public final class ActivitySalesChannelRegistrationLoginBinding implements ViewBinding {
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

  private ActivitySalesChannelRegistrationLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPsw, @NonNull EditText etUserName,
      @NonNull NormalTitleBar ntbAccountManage, @NonNull TextView tvLogin) {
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
  public static ActivitySalesChannelRegistrationLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesChannelRegistrationLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; passing false keeps the inflater from attaching,
    // which the next lines do on request.
    View root = inflater.inflate(R.layout.activity_sales_channel_registration_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesChannelRegistrationLoginBinding bind(@NonNull View rootView) {
    // Set before every lookup so the code after the labeled block knows which one failed.
    int id;
    missingId: {
      // The lookup order decides which view is reported when several are missing: etPsw is checked
      // first, tvLogin last.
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

      // Every child has been found here; the root is cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      return new ActivitySalesChannelRegistrationLoginBinding((RelativeLayout) rootView, etPsw,
          etUserName, ntbAccountManage, tvLogin);
    }
    // Builds the error text from the resource name of the id left by the break, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
