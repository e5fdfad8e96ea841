/*
 * Binds the chart_spiner_item_layout tree, an ImageView and a TextView under a LinearLayout root,
 * to typed fields. Both inflate paths end in bind. bind either finds both children by ID, casts
 * the root and builds the binding, or throws naming the first ID it could not find.
 */
package com.alretra.drone.databinding;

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

import com.alretra.drone.R;

/**
 * A view binding for the layout file {@code chart_spiner_item_layout.xml}. For better understanding,
 * view the <a href="https://developer.android.com/topic/libraries/view-binding#create_binding">official
 * docs</a>.
 *
 * <p>To use this binding:
 *
 * <pre>{@code
 * // Optimized way: inflate the layout file directly using the binding:
 * ChartSpinerItemLayoutBinding binding = ChartSpinerItemLayoutBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * // Old way (which does the same thing):
 * setContentView(R.layout.chart_spiner_item_layout);
 * }</pre>
 */
public final class ChartSpinerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.ivSelect and non-null once bind returns.
   */
  @NonNull
  public final ImageView ivSelect;

  /**
   * Named from the layout ID tv_name.
   */
  @NonNull
  public final TextView tvName;

  private ChartSpinerItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartSpinerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that root stays the item layout itself; when attachToParent is
   * true the view is then added to parent, which must not be null.
   */
  @NonNull
  public static ChartSpinerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_spiner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartSpinerItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivSelect is checked before tv_name, so when both are absent the exception names ivSelect.
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new ChartSpinerItemLayoutBinding((LinearLayout) rootView, ivSelect, tvName);
    }
    // Turns the integer left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
