/*
 * Binds the activity_register layout, a PercentLinearLayout root, to typed fields for its input
 * fields, buttons, text links and inner layouts. inflate builds the tree and hands it to bind.
 * bind fetches nine children by id in a fixed order and throws, naming the first one absent. It
 * also places the root itself in llRegisterRoot. A returned binding thus has every public field
 * non-null, and llRegisterRoot and getRoot give the same object.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Backs getRoot; bind puts the same object into llRegisterRoot.
   */
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final ImageView chooseImg;

  /**
   * Filled from the root view by a cast, not by a child lookup, so it can never be the missing
   * view.
   */
  @NonNull
  public final PercentLinearLayout llRegisterRoot;

  @NonNull
  public final PercentRelativeLayout loginLay;

  @NonNull
  public final Button register;

  @NonNull
  public final EditText telCode;

  @NonNull
  public final EditText telPassword;

  @NonNull
  public final TextView telSendcode;

  @NonNull
  public final EditText telephone;

  @NonNull
  public final PercentRelativeLayout telephoneContenLay;

  @NonNull
  public final TextView termsExplain;

  @NonNull
  public final TextView toLogin;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityRegisterBinding(@NonNull PercentLinearLayout rootView,
      @NonNull ImageView chooseImg, @NonNull PercentLinearLayout llRegisterRoot,
      @NonNull PercentRelativeLayout loginLay, @NonNull Button register, @NonNull EditText telCode,
      @NonNull EditText telPassword, @NonNull TextView telSendcode, @NonNull EditText telephone,
      @NonNull PercentRelativeLayout telephoneContenLay, @NonNull TextView termsExplain,
      @NonNull TextView toLogin) {
    this.rootView = rootView;
    this.chooseImg = chooseImg;
    this.llRegisterRoot = llRegisterRoot;
    this.loginLay = loginLay;
    this.register = register;
    this.telCode = telCode;
    this.telPassword = telPassword;
    this.telSendcode = telSendcode;
    this.telephone = telephone;
    this.telephoneContenLay = telephoneContenLay;
    this.termsExplain = termsExplain;
    this.toLogin = toLogin;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that addView below runs only when attachToParent is true; a true
    // flag with a null parent throws at that call.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree built elsewhere, as long as its root is a PercentLinearLayout and it
   * contains all nine required ids.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chooseImg;
      ImageView chooseImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseImg == null) {
        break missingId;
      }

      // This cast runs after chooseImg is found. A root of the wrong type with chooseImg present
      // fails here with ClassCastException; if chooseImg is also missing, the missing-view
      // exception comes first.
      PercentLinearLayout llRegisterRoot = (PercentLinearLayout) rootView;

      id = R.id.loginLay;
      PercentRelativeLayout loginLay = ViewBindings.findChildViewById(rootView, id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // Layout ids in this group use underscores, such as tel_code, while fields use camel case;
      // the lookup depends only on the R.id name.
      id = R.id.tel_code;
      EditText telCode = ViewBindings.findChildViewById(rootView, id);
      if (telCode == null) {
        break missingId;
      }

      id = R.id.tel_password;
      EditText telPassword = ViewBindings.findChildViewById(rootView, id);
      if (telPassword == null) {
        break missingId;
      }

      id = R.id.tel_sendcode;
      TextView telSendcode = ViewBindings.findChildViewById(rootView, id);
      if (telSendcode == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      id = R.id.telephoneContenLay;
      PercentRelativeLayout telephoneContenLay = ViewBindings.findChildViewById(rootView, id);
      if (telephoneContenLay == null) {
        break missingId;
      }

      id = R.id.terms_explain;
      TextView termsExplain = ViewBindings.findChildViewById(rootView, id);
      if (termsExplain == null) {
        break missingId;
      }

      id = R.id.toLogin;
      TextView toLogin = ViewBindings.findChildViewById(rootView, id);
      if (toLogin == null) {
        break missingId;
      }

      // The root is cast again for the private field; it is the same object already stored in
      // llRegisterRoot.
      return new ActivityRegisterBinding((PercentLinearLayout) rootView, chooseImg, llRegisterRoot,
          loginLay, register, telCode, telPassword, telSendcode, telephone, telephoneContenLay,
          termsExplain, toLogin);
    }
    // Reached only by a break. For example, if the first seven lookups succeed and
    // telephoneContenLay is null, id still holds R.id.telephoneContenLay, so the message ends with
    // that name and terms_explain and toLogin are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
