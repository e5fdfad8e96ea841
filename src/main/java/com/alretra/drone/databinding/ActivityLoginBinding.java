/*
 * Binds the activity_login layout, whose root is a PercentLinearLayout from the hubsanlib percent
 * widgets. It exposes nine child views, plus the root a second time as llLoginRoot. Inflation ends
 * in bind, which looks up the children in a fixed order and throws with the resource name of the
 * first missing one. A root of the wrong type fails with a ClassCastException partway through that
 * sequence, not at its end.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageView chooseImg;

  @NonNull
  public final TextView forgetPassword;

  /**
   * Always the same object as rootView. bind fills it by casting the root rather than by a child
   * lookup, so it exists whenever bind succeeds.
   */
  @NonNull
  public final PercentLinearLayout llLoginRoot;

  @NonNull
  public final Button login;

  @NonNull
  public final PercentRelativeLayout loginLay;

  @NonNull
  public final EditText loginName;

  @NonNull
  public final EditText loginPassword;

  /**
   * Bound to the id login_terms_explain; the field name is the camel-case form of that underscored
   * id.
   */
  @NonNull
  public final TextView loginTermsExplain;

  @NonNull
  public final TextView telephoneLogin;

  @NonNull
  public final TextView toRegist;

  /**
   * Argument order must match the call in bind. loginName and loginPassword are both EditText, and
   * four arguments are TextView, so a swap would compile unnoticed.
   */
  private ActivityLoginBinding(@NonNull PercentLinearLayout rootView,
      @NonNull ImageView chooseImg, @NonNull TextView forgetPassword,
      @NonNull PercentLinearLayout llLoginRoot, @NonNull Button login,
      @NonNull PercentRelativeLayout loginLay, @NonNull EditText loginName,
      @NonNull EditText loginPassword, @NonNull TextView loginTermsExplain,
      @NonNull TextView telephoneLogin, @NonNull TextView toRegist) {
    this.rootView = rootView;
    this.chooseImg = chooseImg;
    this.forgetPassword = forgetPassword;
    this.llLoginRoot = llLoginRoot;
    this.login = login;
    this.loginLay = loginLay;
    this.loginName = loginName;
    this.loginPassword = loginPassword;
    this.loginTermsExplain = loginTermsExplain;
    this.telephoneLogin = telephoneLogin;
    this.toRegist = toRegist;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chooseImg;
      ImageView chooseImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseImg == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      // The cast happens after the first two lookups. A root of another type throws
      // ClassCastException only if chooseImg and forgetPassword were both found; if either is
      // missing, the missing-view error wins.
      PercentLinearLayout llLoginRoot = (PercentLinearLayout) rootView;

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginLay;
      PercentRelativeLayout loginLay = ViewBindings.findChildViewById(rootView, id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.loginName;
      EditText loginName = ViewBindings.findChildViewById(rootView, id);
      if (loginName == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_terms_explain;
      TextView loginTermsExplain = ViewBindings.findChildViewById(rootView, id);
      if (loginTermsExplain == null) {
        break missingId;
      }

      id = R.id.telephoneLogin;
      TextView telephoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (telephoneLogin == null) {
        break missingId;
      }

      id = R.id.toRegist;
      TextView toRegist = ViewBindings.findChildViewById(rootView, id);
      if (toRegist == null) {
        break missingId;
      }

      // The root is cast again here and passed as both rootView and llLoginRoot, so getRoot() and
      // llLoginRoot refer to one view.
      return new ActivityLoginBinding((PercentLinearLayout) rootView, chooseImg, forgetPassword,
          llLoginRoot, login, loginLay, loginName, loginPassword, loginTermsExplain, telephoneLogin,
          toRegist);
    }
    // If only loginName is absent, chooseImg, forgetPassword, login and loginLay are found first,
    // and the message names loginName's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
