/*
 * Binds the custominfowindow layout: a LinearLayout root holding the addr text view and two
 * buttons. bind looks up addr, button and button2 below the root and takes bootView as the root
 * itself. bootView and getRoot therefore return the same object.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * A view binding for the layout file {@code custominfowindow.xml}. For better understanding, view
 * the <a href="https://developer.android.com/topic/libraries/view-binding#create_binding">official
 * docs</a>.
 *
 * <p>To use this binding:
 *
 * <pre>{@code
 * // Optimized way: inflate the layout file directly using the binding:
 * CustominfowindowBinding binding = CustominfowindowBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * // Old way (which does the same thing):
 * setContentView(R.layout.custominfowindow);
 * }</pre>
 */
public final class CustominfowindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addr;

  /**
   * Same object as rootView; a listener or layout change made through one shows through the other.
   */
  @NonNull
  public final LinearLayout bootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  /**
   * bootView arrives as its own argument even though bind passes the same LinearLayout for
   * rootView.
   */
  private CustominfowindowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView addr,
      @NonNull LinearLayout bootView, @NonNull Button button, @NonNull Button button2) {
    this.rootView = rootView;
    this.addr = addr;
    this.bootView = bootView;
    this.button = button;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustominfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustominfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custominfowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustominfowindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // addr is checked first, so if it is absent the message names addr even when the buttons are
      // also absent.
      id = R.id.addr;
      AppCompatTextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      // The layout's root view is itself the bootView.
      LinearLayout bootView = (LinearLayout) rootView;

      // The cast to bootView comes before this lookup, so a root that is not a LinearLayout throws
      // ClassCastException before either button is checked; looking bootView up by ID instead
      // would fail, as findChildViewById only searches below the root.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The root is cast here again for the rootView argument; both casts act on the same object.
      return new CustominfowindowBinding((LinearLayout) rootView, addr, bootView, button, button2);
    }
    // Reached only by a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
