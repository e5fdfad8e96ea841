/*
 * Both inflate overloads inflate quaneno_table and pass the root to bind, and bind can also wrap a
 * root the caller already has. bind looks up the IDs in a fixed order, stops at the first absent
 * view, and only then calls the private constructor, so any instance holds every view. The binding
 * adds no behavior beyond these lookups; callers use the typed fields directly.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.quaneno.widgets.ViewPagerSlide;

/**
 * Binds the quaneno_table layout: three fragment containers with cursor images and tab labels, a
 * view pager, a dialog overlay with progress text, and a new-post button. All eighteen child views
 * are required and the root must be a FrameLayout.
 */
public final class AlretraTvTableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout alretraTVDialogLay;

  @NonNull
  public final TextView alretraTVPressText;

  @NonNull
  public final FrameLayout oneFragment;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final FrameLayout threeFragment;

  @NonNull
  public final FrameLayout tvAddFragment;

  @NonNull
  public final ImageView tvCursorOne;

  @NonNull
  public final ImageView tvCursorThree;

  @NonNull
  public final ImageView tvCursorTwo;

  @NonNull
  public final LinearLayout tvFollow;

  @NonNull
  public final TextView tvFollowText;

  @NonNull
  public final ImageView tvNewPostBtns;

  @NonNull
  public final LinearLayout tvNewes;

  @NonNull
  public final TextView tvNewesText;

  @NonNull
  public final LinearLayout tvRecommend;

  @NonNull
  public final TextView tvRecommendText;

  /**
   * ViewPagerSlide is a class from com.quaneno.widgets; the layout's view with this ID must be
   * that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final ViewPagerSlide tvViewpagers;

  @NonNull
  public final FrameLayout twoFragment;

  /**
   * Private so that instances come only from bind, after all eighteen lookups have succeeded.
   */
  private AlretraTvTableBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout alretraTVDialogLay, @NonNull TextView alretraTVPressText,
      @NonNull FrameLayout oneFragment, @NonNull ProgressBar progressBar1,
      @NonNull FrameLayout threeFragment, @NonNull FrameLayout tvAddFragment,
      @NonNull ImageView tvCursorOne, @NonNull ImageView tvCursorThree,
      @NonNull ImageView tvCursorTwo, @NonNull LinearLayout tvFollow, @NonNull TextView tvFollowText,
      @NonNull ImageView tvNewPostBtns, @NonNull LinearLayout tvNewes, @NonNull TextView tvNewesText,
      @NonNull LinearLayout tvRecommend, @NonNull TextView tvRecommendText,
      @NonNull ViewPagerSlide tvViewpagers, @NonNull FrameLayout twoFragment) {
    this.rootView = rootView;
    this.alretraTVDialogLay = alretraTVDialogLay;
    this.alretraTVPressText = alretraTVPressText;
    this.oneFragment = oneFragment;
    this.progressBar1 = progressBar1;
    this.threeFragment = threeFragment;
    this.tvAddFragment = tvAddFragment;
    this.tvCursorOne = tvCursorOne;
    this.tvCursorThree = tvCursorThree;
    this.tvCursorTwo = tvCursorTwo;
    this.tvFollow = tvFollow;
    this.tvFollowText = tvFollowText;
    this.tvNewPostBtns = tvNewPostBtns;
    this.tvNewes = tvNewes;
    this.tvNewesText = tvNewesText;
    this.tvRecommend = tvRecommend;
    this.tvRecommendText = tvRecommendText;
    this.tvViewpagers = tvViewpagers;
    this.twoFragment = twoFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given and nothing is attached, so the caller must add getRoot
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the optional addView below is the only place the root is
    // attached; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.quaneno_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvTableBinding bind(@NonNull View rootView) {
    // Assigned before every lookup; when a check breaks out of the labeled block, id still holds
    // the ID that was not found.
    int id;
    // The label and the String declared after it share the name missingId without clashing, since
    // Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.alretraTVDialogLay;
      FrameLayout alretraTVDialogLay = (FrameLayout) rootView.findViewById(id);
      if (alretraTVDialogLay == null) {
        break missingId;
      }

      id = R.id.alretraTVPressText;
      TextView alretraTVPressText = (TextView) rootView.findViewById(id);
      if (alretraTVPressText == null) {
        break missingId;
      }

      id = R.id.oneFragment;
      FrameLayout oneFragment = (FrameLayout) rootView.findViewById(id);
      if (oneFragment == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = (ProgressBar) rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.threeFragment;
      FrameLayout threeFragment = (FrameLayout) rootView.findViewById(id);
      if (threeFragment == null) {
        break missingId;
      }

      id = R.id.tvAddFragment;
      FrameLayout tvAddFragment = (FrameLayout) rootView.findViewById(id);
      if (tvAddFragment == null) {
        break missingId;
      }

      id = R.id.tvCursorOne;
      ImageView tvCursorOne = (ImageView) rootView.findViewById(id);
      if (tvCursorOne == null) {
        break missingId;
      }

      // tvCursorThree is checked before tvCursorTwo, so if both are absent the message names
      // tvCursorThree.
      id = R.id.tvCursorThree;
      ImageView tvCursorThree = (ImageView) rootView.findViewById(id);
      if (tvCursorThree == null) {
        break missingId;
      }

      id = R.id.tvCursorTwo;
      ImageView tvCursorTwo = (ImageView) rootView.findViewById(id);
      if (tvCursorTwo == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      LinearLayout tvFollow = (LinearLayout) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowText;
      TextView tvFollowText = (TextView) rootView.findViewById(id);
      if (tvFollowText == null) {
        break missingId;
      }

      id = R.id.tvNewPostBtns;
      ImageView tvNewPostBtns = (ImageView) rootView.findViewById(id);
      if (tvNewPostBtns == null) {
        break missingId;
      }

      id = R.id.tvNewes;
      LinearLayout tvNewes = (LinearLayout) rootView.findViewById(id);
      if (tvNewes == null) {
        break missingId;
      }

      id = R.id.tvNewesText;
      TextView tvNewesText = (TextView) rootView.findViewById(id);
      if (tvNewesText == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      LinearLayout tvRecommend = (LinearLayout) rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvRecommendText;
      TextView tvRecommendText = (TextView) rootView.findViewById(id);
      if (tvRecommendText == null) {
        break missingId;
      }

      // findViewById returns null for an absent ID, but a view of an unrelated class with this ID
      // throws ClassCastException at this cast instead.
      id = R.id.tvViewpagers;
      ViewPagerSlide tvViewpagers = (ViewPagerSlide) rootView.findViewById(id);
      if (tvViewpagers == null) {
        break missingId;
      }

      id = R.id.twoFragment;
      FrameLayout twoFragment = (FrameLayout) rootView.findViewById(id);
      if (twoFragment == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; any other root type throws ClassCastException
      // after all children were found.
      return new AlretraTvTableBinding((FrameLayout) rootView, alretraTVDialogLay, alretraTVPressText,
          oneFragment, progressBar1, threeFragment, tvAddFragment, tvCursorOne, tvCursorThree,
          tvCursorTwo, tvFollow, tvFollowText, tvNewPostBtns, tvNewes, tvNewesText, tvRecommend,
          tvRecommendText, tvViewpagers, twoFragment);
    }
    // Example: if the first five lookups succeed and tvAddFragment is absent, id is
    // R.id.tvAddFragment, the twelve later lookups are skipped, and the NullPointerException
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
