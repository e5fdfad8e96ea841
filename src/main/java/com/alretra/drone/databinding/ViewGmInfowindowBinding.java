/*
 * Binds view_gm_infowindow: an AppCompatTextView named addr and two LinearLayout containers,
 * called callLL and navigationLL. The inflate overloads produce the view tree and pass it to bind.
 * bind checks the three ids in order and either returns a complete holder or throws, naming the
 * first id it could not find.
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

import com.alretra.drone.R;

public final class ViewGmInfowindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addr;

  @NonNull
  public final LinearLayout callLL;

  @NonNull
  public final LinearLayout navigationLL;

  private ViewGmInfowindowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView addr,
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
  public static ViewGmInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGmInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. It is attached by
    // hand when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_gm_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGmInfowindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addr;
      // Assigning the generic result to AppCompatTextView casts it. A plain view of another class
      // under this id throws ClassCastException.
      AppCompatTextView addr = rootView.findViewById(id);
      if (addr == null) {
        break missingId;
      }

      // The layout ids are call_LL and navigation_LL, while the fields drop the underscore. A
      // search for the field name will not find the id in the layout.
      id = R.id.call_LL;
      LinearLayout callLL = rootView.findViewById(id);
      if (callLL == null) {
        break missingId;
      }

      id = R.id.navigation_LL;
      LinearLayout navigationLL = rootView.findViewById(id);
      if (navigationLL == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root must be a LinearLayout or the
      // cast throws.
      return new ViewGmInfowindowBinding((LinearLayout) rootView, addr, callLL, navigationLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
