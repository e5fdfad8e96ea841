/*
 * Holds typed references to the four required children of the waypoint list layout: a TextView, an
 * ImageView, a ListView and a RelativeLayout under a RelativeLayout root. inflate builds the tree
 * and passes it to bind, which finds each child by ID and creates the binding only if none is
 * missing.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mFragmentEditorWaypointlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hisClean;

  @NonNull
  public final ImageView imgWaypointListBack;

  /**
   * Looked up under the resource ID list_waypoints; this class fills nothing into the list and
   * only holds the reference.
   */
  @NonNull
  public final ListView listWaypoints;

  @NonNull
  public final RelativeLayout rlWaypointListTitle;

  /**
   * Only bind calls this, after checking each reference for null.
   */
  private H501mFragmentEditorWaypointlistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hisClean, @NonNull ImageView imgWaypointListBack,
      @NonNull ListView listWaypoints, @NonNull RelativeLayout rlWaypointListTitle) {
    this.rootView = rootView;
    this.hisClean = hisClean;
    this.imgWaypointListBack = imgWaypointListBack;
    this.listWaypoints = listWaypoints;
    this.rlWaypointListTitle = rlWaypointListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mFragmentEditorWaypointlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mFragmentEditorWaypointlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView; with a
    // non-null parent, the view is added after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.h501m_fragment_editor_waypointlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mFragmentEditorWaypointlistBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // On a missing view, break leaves this block with id still set to the failed lookup; the lines
    // after it run only then.
    missingId: {
      id = R.id.hisClean;
      TextView hisClean = ViewBindings.findChildViewById(rootView, id);
      if (hisClean == null) {
        break missingId;
      }

      id = R.id.imgWaypointListBack;
      ImageView imgWaypointListBack = ViewBindings.findChildViewById(rootView, id);
      if (imgWaypointListBack == null) {
        break missingId;
      }

      // Example: if list_waypoints and rlWaypointListTitle are both absent, this third lookup
      // fails first and the message names list_waypoints.
      id = R.id.list_waypoints;
      ListView listWaypoints = ViewBindings.findChildViewById(rootView, id);
      if (listWaypoints == null) {
        break missingId;
      }

      id = R.id.rlWaypointListTitle;
      RelativeLayout rlWaypointListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlWaypointListTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new H501mFragmentEditorWaypointlistBinding((RelativeLayout) rootView, hisClean,
          imgWaypointListBack, listWaypoints, rlWaypointListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
