/*
 * Binds the customize_return_point_infowindow layout, a FrameLayout root with a single addr text
 * view. Both inflate paths end in bind. bind searches below the root for R.id.addr and either
 * wraps root and addr in a new binding or throws naming that ID.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * A view binding for the layout file {@code customize_return_point_infowindow.xml}. For better
 * understanding, view the <a
 * href="https://developer.android.com/topic/libraries/view-binding#create_binding">official
 * docs</a>.
 *
 * <p>To use this binding:
 *
 * <pre>{@code
 * // Optimized way: inflate the layout file directly using the binding:
 * CustomizeReturnPointInfowindowBinding binding = CustomizeReturnPointInfowindowBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * // Old way (which does the same thing):
 * setContentView(R.layout.customize_return_point_infowindow);
 * }</pre>
 */
public final class CustomizeReturnPointInfowindowBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child this binding exposes; non-null once bind returns.
   */
  @NonNull
  public final AppCompatTextView addr;

  private CustomizeReturnPointInfowindowBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView addr) {
    this.rootView = rootView;
    this.addr = addr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeReturnPointInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent by hand, so root stays the inflated FrameLayout; attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static CustomizeReturnPointInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customize_return_point_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeReturnPointInfowindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required child the labeled block can only break here, so a failure always names
      // addr.
      id = R.id.addr;
      AppCompatTextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new CustomizeReturnPointInfowindowBinding((FrameLayout) rootView, addr);
    }
    // getResourceName yields the full ID name for the message, such as com.alretra.drone:id/addr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
