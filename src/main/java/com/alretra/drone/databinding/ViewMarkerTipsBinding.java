/*
 * Binds the view_marker_tips layout. The inflate overloads inflate the layout and hand its root to
 * bind, which checks for the one required text view and wraps the views in an immutable holder.
 * The root LinearLayout is exposed twice, through getRoot and as bootView, and both hold the same
 * object.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ViewMarkerTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bootView;

  @NonNull
  public final AppCompatTextView markerTipsText;

  private ViewMarkerTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bootView,
      @NonNull AppCompatTextView markerTipsText) {
    this.rootView = rootView;
    this.bootView = bootView;
    this.markerTipsText = markerTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, while the parent still supplies layout parameters; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_marker_tips, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout, because it is cast and stored both as the root and as
   * bootView; any other type throws ClassCastException.
   */
  @NonNull
  public static ViewMarkerTipsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    LinearLayout bootView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.markerTipsText;
      AppCompatTextView markerTipsText = ViewBindings.findChildViewById(rootView, id);
      // A missing child skips the return and falls to the code that turns the id into its resource
      // name, of the form package:id/markerTipsText, and throws.
      if (markerTipsText == null) {
        break missingId;
      }

      return new ViewMarkerTipsBinding((LinearLayout) rootView, bootView, markerTipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
