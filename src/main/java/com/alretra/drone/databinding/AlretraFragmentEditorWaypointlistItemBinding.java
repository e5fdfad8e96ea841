/*
 * Binds one waypoint list item layout: a RelativeLayout root with four TextViews for the IDs
 * txt_distance, txt_num, txt_time and txt_waypiontitem. inflate passes its result to bind, which
 * checks the four in that order. It either returns a binding holding all of them or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class AlretraFragmentEditorWaypointlistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtWaypiontitem;

  private AlretraFragmentEditorWaypointlistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtDistance, @NonNull TextView txtNum, @NonNull TextView txtTime,
      @NonNull TextView txtWaypiontitem) {
    this.rootView = rootView;
    this.txtDistance = txtDistance;
    this.txtNum = txtNum;
    this.txtTime = txtTime;
    this.txtWaypiontitem = txtWaypiontitem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraFragmentEditorWaypointlistItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the item root carries no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraFragmentEditorWaypointlistItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root itself; attaching is done by
    // the explicit addView when requested.
    View root = inflater.inflate(R.layout.alretra_fragment_editor_waypointlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraFragmentEditorWaypointlistItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The field name follows this ID's spelling as it stands, so the two change together.
      id = R.id.txt_waypiontitem;
      TextView txtWaypiontitem = ViewBindings.findChildViewById(rootView, id);
      if (txtWaypiontitem == null) {
        break missingId;
      }

      // Requires the item's root to be a RelativeLayout, or this cast throws.
      return new AlretraFragmentEditorWaypointlistItemBinding((RelativeLayout) rootView, txtDistance,
          txtNum, txtTime, txtWaypiontitem);
    }
    // If every earlier lookup succeeds and txt_waypiontitem is absent, id is R.id.txt_waypiontitem
    // and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
