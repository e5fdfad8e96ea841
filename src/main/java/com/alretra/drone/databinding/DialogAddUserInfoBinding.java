/*
 * Gives typed access to the dialog_add_user_info layout: a RelativeLayout root holding ten
 * children. These are four EditText fields, two ImageView fields, one TextView, two
 * AppCompatTextView fields and a RelativeLayout named cancelBtn. The inflate overloads create the
 * layout and call bind. bind resolves the ten ids in field order, leaves at the first one missing
 * with a NullPointerException that names it, and otherwise passes them to the private constructor.
 * The resulting object keeps final references only, and sets no text, image or listener itself.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Because only bind constructs it, an instance exists only after all ten lookups succeed.
 */
public final class DialogAddUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a RelativeLayout rather than a button type, so its lookup requires a
   * RelativeLayout or a subclass under this id.
   */
  @NonNull
  public final RelativeLayout cancelBtn;

  /**
   * bind neither reads nor sets text on the four EditText fields; they hold whatever state the
   * inflated layout gives them.
   */
  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView idCardBack;

  @NonNull
  public final ImageView idCardFace;

  @NonNull
  public final TextView sendCode;

  /**
   * The lookup casts to AppCompatTextView, so a view of another type under this id throws
   * ClassCastException when bind runs.
   */
  @NonNull
  public final AppCompatTextView sureBtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments follow the field order. Several share a type, such as the four EditTexts, so a
   * swapped pair would still compile and would silently bind the wrong views.
   */
  private DialogAddUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancelBtn, @NonNull EditText editCode, @NonNull EditText editEmail,
      @NonNull EditText editMobile, @NonNull EditText editName, @NonNull ImageView idCardBack,
      @NonNull ImageView idCardFace, @NonNull TextView sendCode,
      @NonNull AppCompatTextView sureBtn, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.editCode = editCode;
    this.editEmail = editEmail;
    this.editMobile = editMobile;
    this.editName = editName;
    this.idCardBack = idCardBack;
    this.idCardFace = idCardFace;
    this.sendCode = sendCode;
    this.sureBtn = sureBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the RelativeLayout root are not resolved and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is set to false so that inflate returns this layout's own root for bind, instead of
    // the parent.
    View root = inflater.inflate(R.layout.dialog_add_user_info, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddUserInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // cancelBtn is checked first; if it is absent, the other nine ids are never looked up.
      RelativeLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editMobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.editName;
      // A null here means editName was not found; the break leaves id equal to R.id.editName, so
      // the message names it.
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.idCardBack;
      ImageView idCardBack = ViewBindings.findChildViewById(rootView, id);
      if (idCardBack == null) {
        break missingId;
      }

      id = R.id.idCardFace;
      ImageView idCardFace = ViewBindings.findChildViewById(rootView, id);
      if (idCardFace == null) {
        break missingId;
      }

      // This lookup is typed as plain TextView, unlike sureBtn and tvTitle, so any TextView
      // subclass under this id passes.
      id = R.id.sendCode;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      AppCompatTextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      // tvTitle is the final check; falling through it means all ten children are present.
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException here.
      return new DialogAddUserInfoBinding((RelativeLayout) rootView, cancelBtn, editCode, editEmail,
          editMobile, editName, idCardBack, idCardFace, sendCode, sureBtn, tvTitle);
    }
    // A missing editEmail, for example, produces a name ending in id/editEmail, because id was set
    // to that value just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that lacks any of these ids fails the first time
    // bind or inflate runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
