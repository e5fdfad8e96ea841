/*
 * Binds the toast layout to typed fields: inflate builds the view tree and passes it to bind,
 * which finds the one required text view by id and wraps it with the root, or throws naming the
 * missing id; getRoot returns that root.
 */
package com.lxj.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.feedback.R;

/**
 * Binding for alretra_toast_utils_layout: a LinearLayout root holding one required text view.
 */
public final class AlretraToastUtilsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alretraToastName;

  private AlretraToastUtilsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alretraToastName) {
    this.rootView = rootView;
    this.alretraToastName = alretraToastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraToastUtilsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraToastUtilsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the tree is bound the same way either way; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.alretra_toast_utils_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraToastUtilsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id set to the view that was not found.
    missingId: {
      id = R.id.alretra_toast_name;
      TextView alretraToastName = ViewBindings.findChildViewById(rootView, id);
      if (alretraToastName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AlretraToastUtilsLayoutBinding((LinearLayout) rootView, alretraToastName);
    }
    // Only reached when alretra_toast_name is absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
