/*
 * Binds the h501m_video_fragment layout, a FrameLayout root holding one TextureView, to typed
 * fields. Both inflate methods lead into bind, which requires the cameraTextureOne child and
 * otherwise throws a NullPointerException naming its id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureView cameraTextureOne;

  private H501mVideoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextureView cameraTextureOne) {
    this.rootView = rootView;
    this.cameraTextureOne = cameraTextureOne;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h501m_video_fragment, parent, false);
    // Attached by hand because inflate was told not to attach; a null parent with attachToParent
    // true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mVideoFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cameraTextureOne;
      TextureView cameraTextureOne = ViewBindings.findChildViewById(rootView, id);
      if (cameraTextureOne == null) {
        break missingId;
      }

      // The root cast runs only after the child is found, so a root that is not a FrameLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new H501mVideoFragmentBinding((FrameLayout) rootView, cameraTextureOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
