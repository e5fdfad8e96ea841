/*
 * Binds the view_infowindow layout: a LinearLayout root with one AppCompatTextView and two nested
 * LinearLayouts. inflate creates the tree and passes it to bind, which finds the three children by
 * id and either wraps them with the root or throws a NullPointerException naming the first absent
 * id.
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

public final class ViewInfowindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addr;

  /**
   * The Java field is callLL, but bind finds it under the resource id call_LL; navigationLL
   * likewise maps to navigation_LL.
   */
  @NonNull
  public final LinearLayout callLL;

  @NonNull
  public final LinearLayout navigationLL;

  private ViewInfowindowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView addr,
      @NonNull LinearLayout callLL, @NonNull LinearLayout navigationLL) {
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
  public static ViewInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root rather than parent, which bind needs.
    // Adding to parent happens only below, and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfowindowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.addr;
      AppCompatTextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      // Layout ids keep their underscores, so renaming call_LL in the layout breaks this lookup
      // even though the field name is unchanged.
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

      // The root is cast to LinearLayout, and a top view of another class throws
      // ClassCastException here.
      return new ViewInfowindowBinding((LinearLayout) rootView, addr, callLL, navigationLL);
    }
    // Only the first missing id in the order addr, call_LL, navigation_LL is named. If addr is
    // absent, the other two are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
