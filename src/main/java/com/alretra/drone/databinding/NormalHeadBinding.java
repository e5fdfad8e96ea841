/*
 * Binds the normal_head layout's three child views, headBack, headSave and headTitle, to final
 * fields. inflate builds the tree from R.layout.normal_head, and bind looks the three up by id
 * beneath a LinearLayout root, throwing a NullPointerException that names the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class NormalHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headBack;

  @NonNull
  public final TextView headSave;

  @NonNull
  public final TextView headTitle;

  private NormalHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView headBack,
      @NonNull TextView headSave, @NonNull TextView headTitle) {
    this.rootView = rootView;
    this.headBack = headBack;
    this.headSave = headSave;
    this.headTitle = headTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the optional addView below is what puts the root into
    // parent, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.normal_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The order headBack, headSave, headTitle decides which id is reported: with both headSave and
    // headTitle missing, the message names headSave.
    missingId: {
      id = R.id.headBack;
      ImageView headBack = ViewBindings.findChildViewById(rootView, id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.headSave;
      TextView headSave = ViewBindings.findChildViewById(rootView, id);
      if (headSave == null) {
        break missingId;
      }

      id = R.id.headTitle;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed, so a missing
      // child is reported before a wrong root class.
      return new NormalHeadBinding((LinearLayout) rootView, headBack, headSave, headTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
