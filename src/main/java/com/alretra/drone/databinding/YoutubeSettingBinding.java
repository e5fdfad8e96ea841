/*
 * Binds the youtube_setting layout, a LinearLayout root holding three ImageView and RelativeLayout
 * pairs, two EditTexts and two TextViews. The inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and pass its root to bind. bind resolves the ten children one at
 * a time in declaration order, and all ten must exist. The first one absent stops the lookups and
 * is reported by resource name in a NullPointerException. The holder keeps every view in public
 * final fields, set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class YoutubeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkConnect;

  @NonNull
  public final RelativeLayout checkConnectReal;

  @NonNull
  public final ImageView checkPrivacy;

  @NonNull
  public final RelativeLayout checkPrivacyReal;

  @NonNull
  public final ImageView checkUser;

  @NonNull
  public final RelativeLayout checkUserReal;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final TextView textStart;

  /**
   * Private: instances come only from bind, which passes only views it has found, so no argument
   * is null.
   */
  private YoutubeSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkConnect,
      @NonNull RelativeLayout checkConnectReal, @NonNull ImageView checkPrivacy,
      @NonNull RelativeLayout checkPrivacyReal, @NonNull ImageView checkUser,
      @NonNull RelativeLayout checkUserReal, @NonNull EditText editContent,
      @NonNull EditText editTitle, @NonNull TextView textAccount, @NonNull TextView textStart) {
    this.rootView = rootView;
    this.checkConnect = checkConnect;
    this.checkConnectReal = checkConnectReal;
    this.checkPrivacy = checkPrivacy;
    this.checkPrivacyReal = checkPrivacyReal;
    this.checkUser = checkUser;
    this.checkUserReal = checkUserReal;
    this.editContent = editContent;
    this.editTitle = editTitle;
    this.textAccount = textAccount;
    this.textStart = textStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed as attachToRoot so that inflate returns the layout root rather than parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.youtube_setting, parent, false);
    // When true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeSettingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A break anywhere in this block skips the return and falls through to the error path, with id
    // still set to the view just looked up.
    missingId: {
      id = R.id.check_connect;
      ImageView checkConnect = ViewBindings.findChildViewById(rootView, id);
      if (checkConnect == null) {
        break missingId;
      }

      id = R.id.check_connect_real;
      RelativeLayout checkConnectReal = ViewBindings.findChildViewById(rootView, id);
      if (checkConnectReal == null) {
        break missingId;
      }

      id = R.id.check_privacy;
      ImageView checkPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivacy == null) {
        break missingId;
      }

      id = R.id.check_privacy_real;
      RelativeLayout checkPrivacyReal = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivacyReal == null) {
        break missingId;
      }

      id = R.id.check_user;
      ImageView checkUser = ViewBindings.findChildViewById(rootView, id);
      if (checkUser == null) {
        break missingId;
      }

      // For example, if check_user is found but check_user_real is not, id equals
      // R.id.check_user_real at the break and the message names that id; edit_content and the
      // views after it are never searched.
      id = R.id.check_user_real;
      RelativeLayout checkUserReal = ViewBindings.findChildViewById(rootView, id);
      if (checkUserReal == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.text_account;
      TextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.text_start;
      TextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind is given a root of another type.
      return new YoutubeSettingBinding((LinearLayout) rootView, checkConnect, checkConnectReal,
          checkPrivacy, checkPrivacyReal, checkUser, checkUserReal, editContent, editTitle,
          textAccount, textStart);
    }
    // getResourceName gives the id in its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
