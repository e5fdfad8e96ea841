/*
 * Binds a layout with a relative layout root to an image view, an inner relative layout and a
 * texture view, each resolved by id. inflate builds the tree and defers to bind, which either
 * returns a binding with every field filled or throws, naming the first view it could not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds four final, non-null references, including the root, which is kept private and exposed
 * through getRoot.
 */
public final class FragmentAvoidanceVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView defaultVideoBG;

  @NonNull
  public final RelativeLayout flRootLayout;

  @NonNull
  public final TextureView tvVideoLayout;

  private FragmentAvoidanceVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView defaultVideoBG, @NonNull RelativeLayout flRootLayout,
      @NonNull TextureView tvVideoLayout) {
    this.rootView = rootView;
    this.defaultVideoBG = defaultVideoBG;
    this.flRootLayout = flRootLayout;
    this.tvVideoLayout = tvVideoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvoidanceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvoidanceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_avoidance_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvoidanceVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.defaultVideoBG;
      ImageView defaultVideoBG = ViewBindings.findChildViewById(rootView, id);
      if (defaultVideoBG == null) {
        break missingId;
      }

      id = R.id.flRootLayout;
      RelativeLayout flRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (flRootLayout == null) {
        break missingId;
      }

      id = R.id.tvVideoLayout;
      TextureView tvVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs the inflated root to be a
      // RelativeLayout.
      return new FragmentAvoidanceVideoBinding((RelativeLayout) rootView, defaultVideoBG,
          flRootLayout, tvVideoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
