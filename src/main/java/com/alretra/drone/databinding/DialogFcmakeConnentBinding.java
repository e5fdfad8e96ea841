/*
 * Binds the dialog_fcmake_connent layout to its RelativeLayout root and one child, llProcessView,
 * exposed as a final field. The inflate methods inflate the layout and pass it to bind, and bind
 * either returns a wrapper holding both views or throws naming the missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogFcmakeConnentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llProcessView;

  private DialogFcmakeConnentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llProcessView) {
    this.rootView = rootView;
    this.llProcessView = llProcessView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFcmakeConnentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFcmakeConnentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root itself afterwards, so the parent only
    // supplies layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fcmake_connent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFcmakeConnentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.llProcessView;
      // The search covers the root's descendants, and with only one id to check, a failure here
      // always reports llProcessView.
      LinearLayout llProcessView = ViewBindings.findChildViewById(rootView, id);
      if (llProcessView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, even though
      // the child was found.
      return new DialogFcmakeConnentBinding((RelativeLayout) rootView, llProcessView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
