/*
 * Binds the back and delete containers, a sticky-header grid and a count label of one layout with
 * a LinearLayout root. Inflation goes through bind, which looks up the four ids in field order and
 * builds the binding only when every one is found; otherwise it throws, naming the first id that
 * is missing. The binding stores references only, so the views remain owned by the inflated tree.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersGridView;

/**
 * Binds the alretra_501_video_crop_has_manager_vider layout, whose LinearLayout root holds back and
 * delete controls, a sticky-header grid and a count label. The "Vider" and "Detele" spellings are
 * part of the layout and id names and must match them.
 */
public final class Alretra501VideoCropHasManagerViderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alretraVideoManagerVideoBack;

  /**
   * Must be a LinearLayout in the layout; a view of another type with this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout alretraVideoManagerVideoDetele;

  /**
   * Shares its id with the grid in the add-video layout's binding; the lookup here searches only
   * below this binding's root.
   */
  @NonNull
  public final StickyGridHeadersGridView alretraVideoManagerVideoGridView;

  @NonNull
  public final TextView alretraVideoManagerVideoNumber;

  private Alretra501VideoCropHasManagerViderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alretraVideoManagerVideoBack,
      @NonNull LinearLayout alretraVideoManagerVideoDetele,
      @NonNull StickyGridHeadersGridView alretraVideoManagerVideoGridView,
      @NonNull TextView alretraVideoManagerVideoNumber) {
    this.rootView = rootView;
    this.alretraVideoManagerVideoBack = alretraVideoManagerVideoBack;
    this.alretraVideoManagerVideoDetele = alretraVideoManagerVideoDetele;
    this.alretraVideoManagerVideoGridView = alretraVideoManagerVideoGridView;
    this.alretraVideoManagerVideoNumber = alretraVideoManagerVideoNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoCropHasManagerViderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoCropHasManagerViderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.alretra_501_video_crop_has_manager_vider, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is searched together with its descendants; a root that is not a LinearLayout fails
   * the cast after all lookups succeed.
   */
  @NonNull
  public static Alretra501VideoCropHasManagerViderBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.alretraVideoManagerVideoBack;
      LinearLayout alretraVideoManagerVideoBack = rootView.findViewById(id);
      if (alretraVideoManagerVideoBack == null) {
        break missingId;
      }

      id = R.id.alretraVideoManagerVideoDetele;
      LinearLayout alretraVideoManagerVideoDetele = rootView.findViewById(id);
      if (alretraVideoManagerVideoDetele == null) {
        break missingId;
      }

      id = R.id.alretraVideoManagerVideoGridView;
      StickyGridHeadersGridView alretraVideoManagerVideoGridView = rootView.findViewById(id);
      if (alretraVideoManagerVideoGridView == null) {
        break missingId;
      }

      id = R.id.alretraVideoManagerVideoNumber;
      TextView alretraVideoManagerVideoNumber = rootView.findViewById(id);
      if (alretraVideoManagerVideoNumber == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded, so every field of the binding is non-null.
      return new Alretra501VideoCropHasManagerViderBinding((LinearLayout) rootView,
          alretraVideoManagerVideoBack, alretraVideoManagerVideoDetele, alretraVideoManagerVideoGridView,
          alretraVideoManagerVideoNumber);
    }
    // For example, if the delete container is absent, the back container was already found, id
    // holds alretraVideoManagerVideoDetele, and the message ends with
    // id/alretraVideoManagerVideoDetele.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
