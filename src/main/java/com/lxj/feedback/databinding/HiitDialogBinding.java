/*
 * Binds the hiit_dialog layout: inflate builds the RelativeLayout tree, and bind finds the two
 * required text views, returning a binding that holds them with the root or throwing if either is
 * absent.
 */
package com.lxj.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.feedback.R;

public final class HiitDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hiit;

  @NonNull
  public final TextView hiitOk;

  private HiitDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView hiit,
      @NonNull TextView hiitOk) {
    this.rootView = rootView;
    this.hiit = hiit;
    this.hiitOk = hiitOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here; when attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.hiit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hiit;
      TextView hiit = ViewBindings.findChildViewById(rootView, id);
      if (hiit == null) {
        break missingId;
      }

      // This view is checked after hiit; if both are absent the error names hiit, since the block
      // is left at the first failure.
      id = R.id.hiit_ok;
      TextView hiitOk = ViewBindings.findChildViewById(rootView, id);
      if (hiitOk == null) {
        break missingId;
      }

      return new HiitDialogBinding((RelativeLayout) rootView, hiit, hiitOk);
    }
    // This line is reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
