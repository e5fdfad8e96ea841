/*
 * Binds two LinearLayout containers, a count label and a StickyGridHeadersGridView from one layout
 * with a LinearLayout root. Both inflate paths end in bind, which looks up the four ids in order
 * and stops at the first one that is missing, so the exception reports only that id. A returned
 * binding holds only the found views.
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
 * Binds the alretra_501_video_crop_has_add_video layout, whose root must be a LinearLayout. The
 * grid field uses the app's own StickyGridHeadersGridView type.
 */
public final class Alretra501VideoCropHasAddVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alretraVideoAddVideo;

  @NonNull
  public final LinearLayout alretraVideoAddVideoBack;

  @NonNull
  public final TextView alretraVideoAddVideoNumber;

  /**
   * Its id, alretraVideoManagerVideoGridView, is also looked up by the manager layout's binding;
   * each binding searches only within its own root.
   */
  @NonNull
  public final StickyGridHeadersGridView alretraVideoManagerVideoGridView;

  private Alretra501VideoCropHasAddVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alretraVideoAddVideo, @NonNull LinearLayout alretraVideoAddVideoBack,
      @NonNull TextView alretraVideoAddVideoNumber,
      @NonNull StickyGridHeadersGridView alretraVideoManagerVideoGridView) {
    this.rootView = rootView;
    this.alretraVideoAddVideo = alretraVideoAddVideo;
    this.alretraVideoAddVideoBack = alretraVideoAddVideoBack;
    this.alretraVideoAddVideoNumber = alretraVideoAddVideoNumber;
    this.alretraVideoManagerVideoGridView = alretraVideoManagerVideoGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoCropHasAddVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoCropHasAddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, so bind and its cast get the
    // right view.
    View root = inflater.inflate(R.layout.alretra_501_video_crop_has_add_video, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call builds a new binding; binding the same root twice gives two objects that hold the
   * same views.
   */
  @NonNull
  public static Alretra501VideoCropHasAddVideoBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.alretraVideoAddVideo;
      LinearLayout alretraVideoAddVideo = rootView.findViewById(id);
      if (alretraVideoAddVideo == null) {
        break missingId;
      }

      id = R.id.alretraVideoAddVideoBack;
      LinearLayout alretraVideoAddVideoBack = rootView.findViewById(id);
      if (alretraVideoAddVideoBack == null) {
        break missingId;
      }

      id = R.id.alretraVideoAddVideoNumber;
      TextView alretraVideoAddVideoNumber = rootView.findViewById(id);
      if (alretraVideoAddVideoNumber == null) {
        break missingId;
      }

      id = R.id.alretraVideoManagerVideoGridView;
      // The view with this id must be a StickyGridHeadersGridView or a subclass of it; otherwise
      // the assignment throws ClassCastException.
      StickyGridHeadersGridView alretraVideoManagerVideoGridView = rootView.findViewById(id);
      if (alretraVideoManagerVideoGridView == null) {
        break missingId;
      }

      // Reached only once all four views were found, so no field is null.
      return new Alretra501VideoCropHasAddVideoBinding((LinearLayout) rootView, alretraVideoAddVideo,
          alretraVideoAddVideoBack, alretraVideoAddVideoNumber, alretraVideoManagerVideoGridView);
    }
    // For example, if alretraVideoAddVideoNumber is missing, the two containers were found first,
    // and the message ends with id/alretraVideoAddVideoNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
