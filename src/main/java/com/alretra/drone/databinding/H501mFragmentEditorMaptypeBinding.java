/*
 * Holds typed references to the twelve required children of the map-type layout: six ImageViews,
 * five LinearLayouts and one FrameLayout. Either inflate overload builds the tree and passes its
 * root to bind. bind looks up each child by ID in field order and builds an instance only when all
 * were found, so no field of a returned object is null. All references are final and set once by
 * the private constructor.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mFragmentEditorMaptypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field was found beneath this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alretraMapAir;

  @NonNull
  public final ImageView alretraMapMy;

  @NonNull
  public final ImageView alretraMapNight;

  @NonNull
  public final ImageView alretraMapNormal;

  @NonNull
  public final ImageView alretraMapSatellite;

  /**
   * llAlternateLanding, llClearTrajectory, llMapTypeRoot, llWaypointList and noFlyTest are all
   * typed as LinearLayout. The typed lookups in bind throw ClassCastException if the layout gives
   * one of these IDs another view class.
   */
  @NonNull
  public final LinearLayout llAlternateLanding;

  @NonNull
  public final LinearLayout llClearTrajectory;

  @NonNull
  public final LinearLayout llMapTypeRoot;

  @NonNull
  public final LinearLayout llWaypointList;

  @NonNull
  public final LinearLayout noFlyTest;

  @NonNull
  public final ImageView targetNoFlyBtn;

  /**
   * The only FrameLayout among the children; this class puts nothing into it and just holds the
   * reference.
   */
  @NonNull
  public final FrameLayout waypointListContentFrag;

  /**
   * Private so bind is the only way in; it copies the references as given and does no checks of
   * its own.
   */
  private H501mFragmentEditorMaptypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alretraMapAir, @NonNull ImageView alretraMapMy,
      @NonNull ImageView alretraMapNight, @NonNull ImageView alretraMapNormal,
      @NonNull ImageView alretraMapSatellite, @NonNull LinearLayout llAlternateLanding,
      @NonNull LinearLayout llClearTrajectory, @NonNull LinearLayout llMapTypeRoot,
      @NonNull LinearLayout llWaypointList, @NonNull LinearLayout noFlyTest,
      @NonNull ImageView targetNoFlyBtn, @NonNull FrameLayout waypointListContentFrag) {
    this.rootView = rootView;
    this.alretraMapAir = alretraMapAir;
    this.alretraMapMy = alretraMapMy;
    this.alretraMapNight = alretraMapNight;
    this.alretraMapNormal = alretraMapNormal;
    this.alretraMapSatellite = alretraMapSatellite;
    this.llAlternateLanding = llAlternateLanding;
    this.llClearTrajectory = llClearTrajectory;
    this.llMapTypeRoot = llMapTypeRoot;
    this.llWaypointList = llWaypointList;
    this.noFlyTest = noFlyTest;
    this.targetNoFlyBtn = targetNoFlyBtn;
    this.waypointListContentFrag = waypointListContentFrag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mFragmentEditorMaptypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mFragmentEditorMaptypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here and the add is left to the next
    // step. That step throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.h501m_fragment_editor_maptype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mFragmentEditorMaptypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Any break skips the return and lands on the error lines after the block, which are otherwise
    // unreachable.
    missingId: {
      // The lookups follow field order, so when several IDs are missing, for example noFlyTest and
      // targetNoFlyBtn, the error names the earlier one, noFlyTest.
      id = R.id.alretraMapAir;
      ImageView alretraMapAir = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapAir == null) {
        break missingId;
      }

      id = R.id.alretraMapMy;
      ImageView alretraMapMy = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapMy == null) {
        break missingId;
      }

      id = R.id.alretraMapNight;
      ImageView alretraMapNight = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapNight == null) {
        break missingId;
      }

      id = R.id.alretraMapNormal;
      ImageView alretraMapNormal = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapNormal == null) {
        break missingId;
      }

      id = R.id.alretraMapSatellite;
      ImageView alretraMapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapSatellite == null) {
        break missingId;
      }

      id = R.id.llAlternateLanding;
      LinearLayout llAlternateLanding = ViewBindings.findChildViewById(rootView, id);
      if (llAlternateLanding == null) {
        break missingId;
      }

      id = R.id.llClearTrajectory;
      LinearLayout llClearTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (llClearTrajectory == null) {
        break missingId;
      }

      id = R.id.llMapTypeRoot;
      LinearLayout llMapTypeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMapTypeRoot == null) {
        break missingId;
      }

      id = R.id.llWaypointList;
      LinearLayout llWaypointList = ViewBindings.findChildViewById(rootView, id);
      if (llWaypointList == null) {
        break missingId;
      }

      id = R.id.noFlyTest;
      LinearLayout noFlyTest = ViewBindings.findChildViewById(rootView, id);
      if (noFlyTest == null) {
        break missingId;
      }

      id = R.id.targetNoFlyBtn;
      ImageView targetNoFlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (targetNoFlyBtn == null) {
        break missingId;
      }

      id = R.id.waypointListContentFrag;
      FrameLayout waypointListContentFrag = ViewBindings.findChildViewById(rootView, id);
      if (waypointListContentFrag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after all
      // twelve lookups succeeded.
      return new H501mFragmentEditorMaptypeBinding((RelativeLayout) rootView, alretraMapAir,
          alretraMapMy, alretraMapNight, alretraMapNormal, alretraMapSatellite, llAlternateLanding,
          llClearTrajectory, llMapTypeRoot, llWaypointList, noFlyTest, targetNoFlyBtn,
          waypointListContentFrag);
    }
    // Turns the failed numeric ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
