/*
 * Exposes the toast layout's root and its one text view through a typed holder. inflate inflates
 * the layout and calls bind. bind finds the text view and throws if it is absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraToastUtilsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child field. Its layout id is alretra_toast_name, so bind searches under that
   * underscored name rather than the field name.
   */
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
    View root = inflater.inflate(R.layout.alretra_toast_utils_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The no-parent overload passes false
      // and skips this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraToastUtilsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.alretra_toast_name;
      // The generic lookup casts its result, so a non-TextView under this id throws
      // ClassCastException rather than reaching the missing-view path.
      TextView alretraToastName = ViewBindings.findChildViewById(rootView, id);
      if (alretraToastName == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a LinearLayout, which matches getRoot's return
      // type. Any other root type throws ClassCastException here.
      return new AlretraToastUtilsLayoutBinding((LinearLayout) rootView, alretraToastName);
    }
    // Only reached when the single lookup returned null, so id is always alretra_toast_name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
