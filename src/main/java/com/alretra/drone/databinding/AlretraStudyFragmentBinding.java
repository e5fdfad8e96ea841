/*
 * Gives typed access to the study screen layout: a text view, a frame used as a button area, and a
 * paging view. inflate inflates the layout and passes the result to bind. bind can also be called
 * directly on an existing view. bind looks up all three children in order and throws with the
 * first missing id. Otherwise it returns a holder whose fields are all non-null.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.jude.rollviewpager.RollPagerView;

public final class AlretraStudyFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alretraStudyOver;

  @NonNull
  public final FrameLayout alretraStudyShowBtn;

  /**
   * The layout id for this view is roll_view_pager, and bind looks it up by that underscored name.
   * Searching the layout for rollViewPager will not find it.
   */
  @NonNull
  public final RollPagerView rollViewPager;

  private AlretraStudyFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView alretraStudyOver,
      @NonNull FrameLayout alretraStudyShowBtn, @NonNull RollPagerView rollViewPager) {
    this.rootView = rootView;
    this.alretraStudyOver = alretraStudyOver;
    this.alretraStudyShowBtn = alretraStudyShowBtn;
    this.rollViewPager = rollViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraStudyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraStudyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alretra_study_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The one-argument inflate passes false, so it never adds the
      // view to a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraStudyFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.alretraStudyOver;
      TextView alretraStudyOver = ViewBindings.findChildViewById(rootView, id);
      if (alretraStudyOver == null) {
        break missingId;
      }

      id = R.id.alretraStudyShowBtn;
      FrameLayout alretraStudyShowBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraStudyShowBtn == null) {
        break missingId;
      }

      // A view under this id that is not a RollPagerView throws ClassCastException from the
      // generic lookup's cast, not the missing-view NullPointerException.
      id = R.id.roll_view_pager;
      RollPagerView rollViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rollViewPager == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A missing child is therefore
      // reported before a wrong root type would be.
      return new AlretraStudyFragmentBinding((FrameLayout) rootView, alretraStudyOver,
          alretraStudyShowBtn, rollViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
