/*
 * Binds the views of the activity_login_v2 layout to typed fields so callers reach them without
 * repeated lookups. A caller gets an instance either from inflate, which builds the layout and
 * hands its root to bind, or from bind on a view tree it already holds. bind looks up each
 * required child by its R.id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find, so a constructed instance has every field set. The root itself must be a
 * RelativeLayout and is exposed both through getRoot and through rlLoginRoot.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

/**
 * Instances are immutable holders: every field is final and assigned once in the private
 * constructor, which only bind calls.
 */
public final class ActivityLoginV2Binding implements ViewBinding {
  /**
   * Top of the bound tree returned by getRoot; bind passes the same object as rlLoginRoot, so the
   * two fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chooseImg;

  @NonNull
  public final RelativeLayout chooseLay;

  @NonNull
  public final EditText edEmailCode;

  @NonNull
  public final EditText edForgetAccount;

  @NonNull
  public final EditText edForgetCode;

  @NonNull
  public final TextView edForgetSendCode;

  @NonNull
  public final LinearLayout edLoginCodeV2;

  @NonNull
  public final EditText edLoginName;

  @NonNull
  public final View edLoginNameBg;

  @NonNull
  public final EditText edNewPassword1;

  @NonNull
  public final EditText edNewPassword2;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final RelativeLayout emailCodeRel;

  /**
   * etCode1 through etCode6 are six separate fields rather than an array, each resolved by its own
   * id in bind, so code that treats them as a group must name all six.
   */
  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final EditText etCode5;

  @NonNull
  public final EditText etCode6;

  @NonNull
  public final AppCompatTextView forgetNext;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatTextView login;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final PercentRelativeLayout rlForgetLay;

  @NonNull
  public final PercentLinearLayout rlLoginInfo;

  @NonNull
  public final PercentRelativeLayout rlLoginLay;

  /**
   * Not looked up by id: bind assigns the root view cast to RelativeLayout, so this is the same
   * view getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlLoginRoot;

  @NonNull
  public final TextView sendEmailCode;

  @NonNull
  public final RelativeLayout stepLogin;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final TextView tvForgetTilte;

  @NonNull
  public final AppCompatTextView tvLoginTermsExplain;

  @NonNull
  public final AppCompatTextView tvTermsExplainTip;

  @NonNull
  public final TextView tvTilte;

  @NonNull
  public final TextView tvToRegist;

  /**
   * Private so the only way in is bind, which has already checked every argument for null; each
   * reference is stored as given.
   */
  private ActivityLoginV2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView chooseImg,
      @NonNull RelativeLayout chooseLay, @NonNull EditText edEmailCode,
      @NonNull EditText edForgetAccount, @NonNull EditText edForgetCode,
      @NonNull TextView edForgetSendCode, @NonNull LinearLayout edLoginCodeV2,
      @NonNull EditText edLoginName, @NonNull View edLoginNameBg, @NonNull EditText edNewPassword1,
      @NonNull EditText edNewPassword2, @NonNull EditText edPassword,
      @NonNull RelativeLayout emailCodeRel, @NonNull EditText etCode1, @NonNull EditText etCode2,
      @NonNull EditText etCode3, @NonNull EditText etCode4, @NonNull EditText etCode5,
      @NonNull EditText etCode6, @NonNull AppCompatTextView forgetNext, @NonNull ImageView imgBack,
      @NonNull AppCompatTextView login, @NonNull RelativeLayout rlBack,
      @NonNull PercentRelativeLayout rlForgetLay, @NonNull PercentLinearLayout rlLoginInfo,
      @NonNull PercentRelativeLayout rlLoginLay, @NonNull RelativeLayout rlLoginRoot,
      @NonNull TextView sendEmailCode, @NonNull RelativeLayout stepLogin,
      @NonNull AppCompatTextView tvForgetPassword, @NonNull TextView tvForgetTilte,
      @NonNull AppCompatTextView tvLoginTermsExplain,
      @NonNull AppCompatTextView tvTermsExplainTip, @NonNull TextView tvTilte,
      @NonNull TextView tvToRegist) {
    this.rootView = rootView;
    this.chooseImg = chooseImg;
    this.chooseLay = chooseLay;
    this.edEmailCode = edEmailCode;
    this.edForgetAccount = edForgetAccount;
    this.edForgetCode = edForgetCode;
    this.edForgetSendCode = edForgetSendCode;
    this.edLoginCodeV2 = edLoginCodeV2;
    this.edLoginName = edLoginName;
    this.edLoginNameBg = edLoginNameBg;
    this.edNewPassword1 = edNewPassword1;
    this.edNewPassword2 = edNewPassword2;
    this.edPassword = edPassword;
    this.emailCodeRel = emailCodeRel;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etCode5 = etCode5;
    this.etCode6 = etCode6;
    this.forgetNext = forgetNext;
    this.imgBack = imgBack;
    this.login = login;
    this.rlBack = rlBack;
    this.rlForgetLay = rlForgetLay;
    this.rlLoginInfo = rlLoginInfo;
    this.rlLoginLay = rlLoginLay;
    this.rlLoginRoot = rlLoginRoot;
    this.sendEmailCode = sendEmailCode;
    this.stepLogin = stepLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvForgetTilte = tvForgetTilte;
    this.tvLoginTermsExplain = tvLoginTermsExplain;
    this.tvTermsExplainTip = tvTermsExplainTip;
    this.tvTilte = tvTilte;
    this.tvToRegist = tvToRegist;
  }

  /**
   * Returns the narrower RelativeLayout type as a covariant override of ViewBinding.getRoot, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with a null parent, layout params
   * declared on the root element are not built for any container.
   */
  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the root view
    // rather than the parent; parent is still passed so the root's layout params are built for
    // that container.
    View root = inflater.inflate(R.layout.activity_login_v2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required id is missing the exception is thrown while the
    // view is already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the code after the block reports.
    int id;
    // Each lookup sets id first and breaks out of this block on null; only a full pass reaches the
    // return. For example, if chooseImg is found but chooseLay is not, id is left at
    // R.id.chooseLay and the exception names that resource.
    missingId: {
      id = R.id.chooseImg;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // the result is cast to the declared type, so a view of another class carrying this id
      // throws ClassCastException here rather than breaking out.
      ImageView chooseImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseImg == null) {
        break missingId;
      }

      id = R.id.chooseLay;
      RelativeLayout chooseLay = ViewBindings.findChildViewById(rootView, id);
      if (chooseLay == null) {
        break missingId;
      }

      id = R.id.edEmailCode;
      EditText edEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (edEmailCode == null) {
        break missingId;
      }

      id = R.id.edForgetAccount;
      EditText edForgetAccount = ViewBindings.findChildViewById(rootView, id);
      if (edForgetAccount == null) {
        break missingId;
      }

      id = R.id.edForgetCode;
      EditText edForgetCode = ViewBindings.findChildViewById(rootView, id);
      if (edForgetCode == null) {
        break missingId;
      }

      id = R.id.edForgetSendCode;
      TextView edForgetSendCode = ViewBindings.findChildViewById(rootView, id);
      if (edForgetSendCode == null) {
        break missingId;
      }

      id = R.id.edLoginCodeV2;
      LinearLayout edLoginCodeV2 = ViewBindings.findChildViewById(rootView, id);
      if (edLoginCodeV2 == null) {
        break missingId;
      }

      id = R.id.edLoginName;
      EditText edLoginName = ViewBindings.findChildViewById(rootView, id);
      if (edLoginName == null) {
        break missingId;
      }

      id = R.id.edLoginNameBg;
      View edLoginNameBg = ViewBindings.findChildViewById(rootView, id);
      if (edLoginNameBg == null) {
        break missingId;
      }

      id = R.id.edNewPassword1;
      EditText edNewPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (edNewPassword1 == null) {
        break missingId;
      }

      id = R.id.edNewPassword2;
      EditText edNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (edNewPassword2 == null) {
        break missingId;
      }

      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.emailCodeRel;
      RelativeLayout emailCodeRel = ViewBindings.findChildViewById(rootView, id);
      if (emailCodeRel == null) {
        break missingId;
      }

      id = R.id.etCode1;
      EditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.etCode2;
      EditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.etCode3;
      EditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.etCode4;
      EditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.etCode5;
      EditText etCode5 = ViewBindings.findChildViewById(rootView, id);
      if (etCode5 == null) {
        break missingId;
      }

      id = R.id.etCode6;
      EditText etCode6 = ViewBindings.findChildViewById(rootView, id);
      if (etCode6 == null) {
        break missingId;
      }

      id = R.id.forgetNext;
      AppCompatTextView forgetNext = ViewBindings.findChildViewById(rootView, id);
      if (forgetNext == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlForgetLay;
      PercentRelativeLayout rlForgetLay = ViewBindings.findChildViewById(rootView, id);
      if (rlForgetLay == null) {
        break missingId;
      }

      id = R.id.rlLoginInfo;
      PercentLinearLayout rlLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginInfo == null) {
        break missingId;
      }

      id = R.id.rlLoginLay;
      PercentRelativeLayout rlLoginLay = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginLay == null) {
        break missingId;
      }

      // The root needs no lookup or null check because it is the view passed in; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlLoginRoot = (RelativeLayout) rootView;

      // Lookups resume after the root; the order of checks only decides which id is reported when
      // several are missing, as the first absent one in this sequence wins.
      id = R.id.sendEmailCode;
      TextView sendEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailCode == null) {
        break missingId;
      }

      id = R.id.stepLogin;
      RelativeLayout stepLogin = ViewBindings.findChildViewById(rootView, id);
      if (stepLogin == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      AppCompatTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvForgetTilte;
      TextView tvForgetTilte = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetTilte == null) {
        break missingId;
      }

      id = R.id.tvLoginTermsExplain;
      AppCompatTextView tvLoginTermsExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTermsExplain == null) {
        break missingId;
      }

      id = R.id.tvTermsExplainTip;
      AppCompatTextView tvTermsExplainTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsExplainTip == null) {
        break missingId;
      }

      id = R.id.tvTilte;
      TextView tvTilte = ViewBindings.findChildViewById(rootView, id);
      if (tvTilte == null) {
        break missingId;
      }

      id = R.id.tvToRegist;
      TextView tvToRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvToRegist == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null.
      return new ActivityLoginV2Binding((RelativeLayout) rootView, chooseImg, chooseLay,
              edEmailCode, edForgetAccount, edForgetCode, edForgetSendCode, edLoginCodeV2,
              edLoginName, edLoginNameBg, edNewPassword1, edNewPassword2, edPassword, emailCodeRel,
              etCode1, etCode2, etCode3, etCode4, etCode5, etCode6, forgetNext, imgBack, login,
              rlBack, rlForgetLay, rlLoginInfo, rlLoginLay, rlLoginRoot, sendEmailCode, stepLogin,
              tvForgetPassword, tvForgetTilte, tvLoginTermsExplain, tvTermsExplainTip, tvTilte,
              tvToRegist);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
