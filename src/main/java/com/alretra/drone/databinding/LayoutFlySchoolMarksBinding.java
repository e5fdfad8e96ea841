/*
 * Binds the layout_fly_school_marks layout, whose root is a RelativeLayout holding one TextView,
 * to typed fields. Callers either inflate through one of the two inflate overloads, which both end
 * in bind, or call bind on a view tree that is already inflated. bind looks the TextView up once,
 * and the resulting object only hands out the root and that one reference.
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

public final class LayoutFlySchoolMarksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFlySchoolMarks;

  private LayoutFlySchoolMarksBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFlySchoolMarks) {
    this.rootView = rootView;
    this.tvFlySchoolMarks = tvFlySchoolMarks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlySchoolMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlySchoolMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view;
    // the addView below does the attaching, so passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_fly_school_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlySchoolMarksBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after the break, it still holds the ID of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.tvFlySchoolMarks;
      TextView tvFlySchoolMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvFlySchoolMarks == null) {
        break missingId;
      }

      return new LayoutFlySchoolMarksBinding((RelativeLayout) rootView, tvFlySchoolMarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
