/*
 * Binds the one_but_tip_dialog layout, a RelativeLayout root with seven required child views: two
 * LinearLayouts, two AppCompatTextViews, two TextViews and a plain View. inflate produces the root
 * and passes it to bind. bind must find every id before it creates the immutable holder; otherwise
 * it throws a NullPointerException naming the first id not found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class OneButTipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogmain;

  /**
   * AppCompatTextView is stricter than the TextView type of the content and title fields, so this
   * id and the confirm id must resolve to AppCompat text views or their subclasses.
   */
  @NonNull
  public final AppCompatTextView alretraCommonCancel;

  @NonNull
  public final AppCompatTextView alretraCommonConfirm;

  @NonNull
  public final TextView alretraCommonContent;

  @NonNull
  public final TextView alretraCommonTitle;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBtnRoot;

  private OneButTipDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogmain, @NonNull AppCompatTextView alretraCommonCancel,
      @NonNull AppCompatTextView alretraCommonConfirm, @NonNull TextView alretraCommonContent,
      @NonNull TextView alretraCommonTitle, @NonNull View line, @NonNull LinearLayout llBtnRoot) {
    this.rootView = rootView;
    this.dialogmain = dialogmain;
    this.alretraCommonCancel = alretraCommonCancel;
    this.alretraCommonConfirm = alretraCommonConfirm;
    this.alretraCommonContent = alretraCommonContent;
    this.alretraCommonTitle = alretraCommonTitle;
    this.line = line;
    this.llBtnRoot = llBtnRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneButTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneButTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false gives the root LayoutParams from the parent,
    // yet inflate still returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.one_but_tip_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneButTipDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order. For example, if alretraCommonContent is absent, dialogmain and
    // the cancel and confirm views are found and then dropped. id still holds
    // R.id.alretraCommonContent when the break runs, and the title, line and llBtnRoot lookups
    // never execute.
    missingId: {
      id = R.id.dialogmain;
      LinearLayout dialogmain = ViewBindings.findChildViewById(rootView, id);
      if (dialogmain == null) {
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
      TextView alretraCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitle;
      TextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBtnRoot;
      LinearLayout llBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRoot == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned views, which is what makes every
      // field non-null; the cast needs a RelativeLayout root.
      return new OneButTipDialogBinding((RelativeLayout) rootView, dialogmain, alretraCommonCancel,
          alretraCommonConfirm, alretraCommonContent, alretraCommonTitle, line, llBtnRoot);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
