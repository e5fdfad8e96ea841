/*
 * Gives typed access to the views of the customize_return_tip_infowindow layout: an address text
 * view and two LinearLayout rows under a LinearLayout root. Both inflate overloads create the
 * layout and pass its root to bind. bind finds each child by id, stops at the first one that is
 * absent, and otherwise builds the instance through the private constructor. A caller can also
 * call bind directly on a view tree that is already inflated.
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

/**
 * The constructor is private and only bind calls it, so every instance holds three child views
 * that were all found in the tree.
 */
public final class CustomizeReturnTipInfowindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addr;

  @NonNull
  public final LinearLayout callLL;

  @NonNull
  public final LinearLayout navigationLL;

  private CustomizeReturnTipInfowindowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addr, @NonNull LinearLayout callLL,
      @NonNull LinearLayout navigationLL) {
    this.rootView = rootView;
    this.addr = addr;
    this.callLL = callLL;
    this.navigationLL = navigationLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeReturnTipInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeReturnTipInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while inflate
    // still returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.customize_return_tip_infowindow, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeReturnTipInfowindowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.addr;
      AppCompatTextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.call_LL;
      LinearLayout callLL = ViewBindings.findChildViewById(rootView, id);
      if (callLL == null) {
        break missingId;
      }

      id = R.id.navigation_LL;
      LinearLayout navigationLL = ViewBindings.findChildViewById(rootView, id);
      if (navigationLL == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CustomizeReturnTipInfowindowBinding((LinearLayout) rootView, addr, callLL,
          navigationLL);
    }
    // id still holds the value set just before the break, and getResourceName turns it into
    // package:type/entry form, so a missing call_LL gives a message ending in id/call_LL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
