package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * A view binding for the layout file {@code chart_spiner_window_layout.xml}. For better understanding,
 * view the <a href="https://developer.android.com/topic/libraries/view-binding#create_binding">official
 * docs</a>.
 *
 * <p>To use this binding:
 *
 * <pre>{@code
 * // Optimized way: inflate the layout file directly using the binding:
 * ChartSpinerWindowLayoutBinding binding = ChartSpinerWindowLayoutBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * // Old way (which does the same thing):
 * setContentView(R.layout.chart_spiner_window_layout);
 * }</pre>
 */
public final class ChartSpinerWindowLayoutBinding implements ViewBinding {
  /**
   * Root of chart_spiner_window_layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  /**
   * Stores the root and the ListView resolved by bind.
   */
  private ChartSpinerWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartSpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ChartSpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterward returns the layout root to bind while still using
    // the parent's layout params.
    View root = inflater.inflate(R.layout.chart_spiner_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ListView with ID listview under rootView. Without it, this throws
   * NullPointerException naming the ID.
   */
  @NonNull
  public static ChartSpinerWindowLayoutBinding bind(@NonNull View rootView) {
    // Only one lookup happens, so on failure id is always R.id.listview.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChartSpinerWindowLayoutBinding((LinearLayout) rootView, listview);
    }
    // Resource name of the missing view, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
