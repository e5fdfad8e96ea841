/*
 * Binds layout_fly_school_lable, a RelativeLayout root around one TextView with id
 * tvFlySchoolLable. Either inflate method builds the view and passes it to bind, which returns a
 * binding only if that TextView is present and otherwise throws a NullPointerException with the
 * id's resource name.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class LayoutFlySchoolLableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the root by R.id.tvFlySchoolLable; it must be a TextView or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvFlySchoolLable;

  private LayoutFlySchoolLableBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFlySchoolLable) {
    this.rootView = rootView;
    this.tvFlySchoolLable = tvFlySchoolLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlySchoolLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlySchoolLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach flag stays false so bind gets the layout root rather than the parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fly_school_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlySchoolLableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvFlySchoolLable;
      TextView tvFlySchoolLable = ViewBindings.findChildViewById(rootView, id);
      if (tvFlySchoolLable == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws ClassCastException rather than the
      // missing-view error.
      return new LayoutFlySchoolLableBinding((RelativeLayout) rootView, tvFlySchoolLable);
    }
    // Only one id is checked, so id here is always R.id.tvFlySchoolLable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
