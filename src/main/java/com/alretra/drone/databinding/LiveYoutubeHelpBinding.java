/*
 * Gives typed access to the live_youtube_help layout, a RelativeLayout root containing one
 * ViewPager. The inflate overloads create the view tree and pass it to bind, which finds the pager
 * by ID and stores it with the root; a missing pager makes bind throw a NullPointerException
 * instead of returning.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alretra.drone.R;

public final class LiveYoutubeHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager youtubeHelpPager;

  private LiveYoutubeHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager youtubeHelpPager) {
    this.rootView = rootView;
    this.youtubeHelpPager = youtubeHelpPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveYoutubeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveYoutubeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation; attaching happens through
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.live_youtube_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveYoutubeHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.youtube_help_pager;
      ViewPager youtubeHelpPager = ViewBindings.findChildViewById(rootView, id);
      if (youtubeHelpPager == null) {
        break missingId;
      }

      // Reached only when the pager was found; the root must be a RelativeLayout for this cast to
      // succeed.
      return new LiveYoutubeHelpBinding((RelativeLayout) rootView, youtubeHelpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
