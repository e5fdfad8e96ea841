/*
 * Binds the dialog_mobile_un_bind_tips layout, a RelativeLayout root with title, content and
 * confirm text views. inflate builds the tree and bind resolves the three views by id, throwing
 * with the first missing one's name. The returned instance exposes them as final fields.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;

public final class DialogMobileUnBindTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  /**
   * Private and called only from bind after all three views are found, so each field is non-null.
   */
  private DialogMobileUnBindTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvDialogContent,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileUnBindTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attachment; the caller places
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileUnBindTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind expects. Attaching
    // happens afterward only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_mobile_un_bind_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileUnBindTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order is tvConfirm, tvDialogContent, tvDialogTitle; if tvConfirm and tvDialogTitle are both
    // absent, the error names tvConfirm.
    missingId: {
      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDialogContent;
      AppCompatTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogMobileUnBindTipsBinding((RelativeLayout) rootView, tvConfirm,
          tvDialogContent, tvDialogTitle);
    }
    // getResourceName turns the numeric id into a name, so the exception points to the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
