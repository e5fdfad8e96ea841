/*
 * Binds the send_record_dialog layout, whose root is a RelativeLayout, to one editable text field
 * and four text views for title, content, cancel and confirm. Callers get an instance from inflate
 * or bind. bind resolves the five children in field order and throws on the first absent one, so
 * no field of a built binding is null. No listeners or text are set here; the views are only
 * located.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class SendRecordDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatEditText; a view of another class under this ID makes the assignment in bind
   * throw ClassCastException instead of yielding null.
   */
  @NonNull
  public final AppCompatEditText beizhu;

  @NonNull
  public final AppCompatTextView alretraCommonCancel;

  @NonNull
  public final AppCompatTextView alretraCommonConfirm;

  @NonNull
  public final AppCompatTextView alretraCommonContent;

  @NonNull
  public final AppCompatTextView alretraCommonTitle;

  private SendRecordDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText beizhu, @NonNull AppCompatTextView alretraCommonCancel,
      @NonNull AppCompatTextView alretraCommonConfirm,
      @NonNull AppCompatTextView alretraCommonContent,
      @NonNull AppCompatTextView alretraCommonTitle) {
    this.rootView = rootView;
    this.beizhu = beizhu;
    this.alretraCommonCancel = alretraCommonCancel;
    this.alretraCommonConfirm = alretraCommonConfirm;
    this.alretraCommonContent = alretraCommonContent;
    this.alretraCommonTitle = alretraCommonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the dialog's own root is returned for bind; a true attachToParent then
    // calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.send_record_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendRecordDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names exactly the child that was not found.
    int id;
    missingId: {
      id = R.id.beizhu;
      AppCompatEditText beizhu = ViewBindings.findChildViewById(rootView, id);
      if (beizhu == null) {
        break missingId;
      }

      id = R.id.alretraCommonCancel;
      AppCompatTextView alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonCancel == null) {
        break missingId;
      }

      id = R.id.alretraCommonConfirm;
      AppCompatTextView alretraCommonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonConfirm == null) {
        break missingId;
      }

      id = R.id.alretraCommonContent;
      AppCompatTextView alretraCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitle;
      AppCompatTextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which lets the getRoot override return that narrower
      // type without casts at call sites.
      return new SendRecordDialogBinding((RelativeLayout) rootView, beizhu, alretraCommonCancel,
          alretraCommonConfirm, alretraCommonContent, alretraCommonTitle);
    }
    // For example, if alretraCommonConfirm is absent, id was last set to
    // R.id.alretraCommonConfirm, so that name appears in the message and the content and title
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
