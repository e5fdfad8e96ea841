/*
 * Binds the LinearLayout root of common_dialog_type5 and its three named child views. The inflate
 * overloads inflate the layout and pass it to bind. bind resolves the children in order and either
 * constructs the binding or throws naming the first view it could not find.
 */
package com.briverel.hubsanlib.databinding;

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

import com.briverel.hubsanlib.R;

/**
 * Views of common_dialog_type5; the root is a LinearLayout.
 */
public final class CommonDialogType5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind once all three views are found.
   */
  private CommonDialogType5Binding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogType5Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_type5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogType5Binding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID whose lookup failed, so the error names the first missing
    // view.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all children found; the root must then be a LinearLayout, or the cast
      // throws.
      return new CommonDialogType5Binding((LinearLayout) rootView, image, message, title);
    }
    // Converts the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
