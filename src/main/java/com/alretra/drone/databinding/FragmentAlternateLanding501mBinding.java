/*
 * Ties the views of one inflated layout to typed fields, one per view id, so callers use an image
 * view, a relative layout, a recycler list and a text view without their own lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind resolves every id once
 * and passes the results to the private constructor, so a binding exists only when all four views
 * were found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Immutable holder: the constructor sets every field once, and each field is non-null.
 */
public final class FragmentAlternateLanding501mBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWaypointListBack;

  @NonNull
  public final RelativeLayout rlWaypointListTitle;

  @NonNull
  public final RecyclerView rvAlternateLanding;

  @NonNull
  public final TextView tvClearAlternatePlanning;

  private FragmentAlternateLanding501mBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWaypointListBack, @NonNull RelativeLayout rlWaypointListTitle,
      @NonNull RecyclerView rvAlternateLanding, @NonNull TextView tvClearAlternatePlanning) {
    this.rootView = rootView;
    this.imgWaypointListBack = imgWaypointListBack;
    this.rlWaypointListTitle = rlWaypointListTitle;
    this.rvAlternateLanding = rvAlternateLanding;
    this.tvClearAlternatePlanning = tvClearAlternatePlanning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlternateLanding501mBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlternateLanding501mBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alternate_landing_501m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlternateLanding501mBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the first id that came back
      // null.
      id = R.id.imgWaypointListBack;
      ImageView imgWaypointListBack = ViewBindings.findChildViewById(rootView, id);
      if (imgWaypointListBack == null) {
        break missingId;
      }

      id = R.id.rlWaypointListTitle;
      RelativeLayout rlWaypointListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWaypointListTitle == null) {
        break missingId;
      }

      id = R.id.rvAlternateLanding;
      RecyclerView rvAlternateLanding = ViewBindings.findChildViewById(rootView, id);
      if (rvAlternateLanding == null) {
        break missingId;
      }

      id = R.id.tvClearAlternatePlanning;
      TextView tvClearAlternatePlanning = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAlternatePlanning == null) {
        break missingId;
      }

      return new FragmentAlternateLanding501mBinding((LinearLayout) rootView, imgWaypointListBack,
          rlWaypointListTitle, rvAlternateLanding, tvClearAlternatePlanning);
    }
    // Turns the missing id into its resource name for the exception text; for example, if only the
    // list is absent, this is the name of R.id.rvAlternateLanding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
