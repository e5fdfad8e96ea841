/*
 * Binds the gd_info_adapter layout, a RelativeLayout root with two AppCompatTextView children,
 * into final fields. Inflating hands the root to bind, which looks up tvAirLoseTime and then
 * tvAirLoseTitle and throws a NullPointerException naming the first absent id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class GdInfoAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the found view straight to this type, so whatever the layout holds under this id
   * must be an AppCompatTextView at runtime or a ClassCastException follows.
   */
  @NonNull
  public final AppCompatTextView tvAirLoseTime;

  @NonNull
  public final AppCompatTextView tvAirLoseTitle;

  private GdInfoAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvAirLoseTime, @NonNull AppCompatTextView tvAirLoseTitle) {
    this.rootView = rootView;
    this.tvAirLoseTime = tvAirLoseTime;
    this.tvAirLoseTitle = tvAirLoseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GdInfoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdInfoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater does not attach; the manual addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gd_info_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdInfoAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAirLoseTime;
      AppCompatTextView tvAirLoseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAirLoseTime == null) {
        break missingId;
      }

      id = R.id.tvAirLoseTitle;
      AppCompatTextView tvAirLoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAirLoseTitle == null) {
        break missingId;
      }

      // Only reached when both lookups return non-null; the root must be a RelativeLayout for the
      // cast to succeed.
      return new GdInfoAdapterBinding((RelativeLayout) rootView, tvAirLoseTime, tvAirLoseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
