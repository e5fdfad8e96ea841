/*
 * Binds the alternate_infowindow layout to fields for an address text and two LinearLayout
 * children. inflate produces the view tree, and bind resolves addr, call_LL and navigation_LL by
 * id, in that order, before building the instance. The last two ids use underscores in the layout,
 * while the Java fields drop them.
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

public final class AlternateInfowindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addr;

  @NonNull
  public final LinearLayout callLL;

  @NonNull
  public final LinearLayout navigationLL;

  private AlternateInfowindowBinding(@NonNull LinearLayout rootView,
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
  public static AlternateInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternateInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false. When attachToParent is true
    // the root is added to parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.alternate_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternateInfowindowBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.addr;
      AppCompatTextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      // The resource id is R.id.call_LL although the field is callLL, so renaming the layout id
      // means changing this line.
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

      return new AlternateInfowindowBinding((LinearLayout) rootView, addr, callLL, navigationLL);
    }
    // Turns the stored int id into its full resource name for the message, so a missing
    // navigation_LL is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
