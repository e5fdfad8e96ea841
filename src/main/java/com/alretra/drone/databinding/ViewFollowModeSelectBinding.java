/*
 * Binds the view_follow_mode_select layout, whose RelativeLayout root holds 15 required
 * descendants, including a CSeekbarView and a PercentRelativeLayout. inflate builds the tree and
 * calls bind, which resolves each id in order and either returns a binding holding all 15
 * references or throws a NullPointerException naming the first id not found. Callers then work
 * through the public fields, and getRoot hands back the top RelativeLayout for attaching or
 * display.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;
import com.alretra.drone.h717A.view.CSeekbarView;

public final class ViewFollowModeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFollowLable;

  @NonNull
  public final ImageView imgSurroundLable;

  @NonNull
  public final LinearLayout llFollowRoot;

  @NonNull
  public final LinearLayout llFollowingMode;

  @NonNull
  public final LinearLayout llSurroundRoot;

  @NonNull
  public final ImageView pauseMode;

  /**
   * Its CSeekbarView type must be the class used in the layout or a subclass of it, because bind's
   * lookup casts to this type.
   */
  @NonNull
  public final CSeekbarView pbSurroundSpeed;

  /**
   * Typed as plain View, so whatever class the layout uses for this id is accepted.
   */
  @NonNull
  public final View rlFollowModeBg;

  /**
   * Held as PercentRelativeLayout, so the layout must place that class or a subclass of it under
   * this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final PercentRelativeLayout rlFollowModeRoot;

  /**
   * A descendant RelativeLayout, distinct from rootView, which bind does not look up by id but
   * casts directly.
   */
  @NonNull
  public final RelativeLayout rlParameterSetRoot;

  @NonNull
  public final TextView startMode;

  @NonNull
  public final AppCompatTextView tvFollowTitle;

  @NonNull
  public final AppCompatTextView tvParallelFollowing;

  @NonNull
  public final AppCompatTextView tvSurroundTitle;

  @NonNull
  public final AppCompatTextView tvTrackingFollowing;

  /**
   * Private, so every instance is built in bind after each view has been found; there is no other
   * way to get one with null fields.
   */
  private ViewFollowModeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFollowLable, @NonNull ImageView imgSurroundLable,
      @NonNull LinearLayout llFollowRoot, @NonNull LinearLayout llFollowingMode,
      @NonNull LinearLayout llSurroundRoot, @NonNull ImageView pauseMode,
      @NonNull CSeekbarView pbSurroundSpeed, @NonNull View rlFollowModeBg,
      @NonNull PercentRelativeLayout rlFollowModeRoot,
      @NonNull RelativeLayout rlParameterSetRoot, @NonNull TextView startMode,
      @NonNull AppCompatTextView tvFollowTitle, @NonNull AppCompatTextView tvParallelFollowing,
      @NonNull AppCompatTextView tvSurroundTitle,
      @NonNull AppCompatTextView tvTrackingFollowing) {
    this.rootView = rootView;
    this.imgFollowLable = imgFollowLable;
    this.imgSurroundLable = imgSurroundLable;
    this.llFollowRoot = llFollowRoot;
    this.llFollowingMode = llFollowingMode;
    this.llSurroundRoot = llSurroundRoot;
    this.pauseMode = pauseMode;
    this.pbSurroundSpeed = pbSurroundSpeed;
    this.rlFollowModeBg = rlFollowModeBg;
    this.rlFollowModeRoot = rlFollowModeRoot;
    this.rlParameterSetRoot = rlParameterSetRoot;
    this.startMode = startMode;
    this.tvFollowTitle = tvFollowTitle;
    this.tvParallelFollowing = tvParallelFollowing;
    this.tvSurroundTitle = tvSurroundTitle;
    this.tvTrackingFollowing = tvTrackingFollowing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent-derived layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns the inflated root, which bind
    // needs. Adding to parent is done below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_follow_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowModeSelectBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and that order decides which id the
      // error names when several are missing. For example, if pauseMode and startMode are both
      // absent, pauseMode is reported.
      id = R.id.imgFollowLable;
      ImageView imgFollowLable = ViewBindings.findChildViewById(rootView, id);
      if (imgFollowLable == null) {
        break missingId;
      }

      id = R.id.imgSurroundLable;
      ImageView imgSurroundLable = ViewBindings.findChildViewById(rootView, id);
      if (imgSurroundLable == null) {
        break missingId;
      }

      id = R.id.llFollowRoot;
      LinearLayout llFollowRoot = ViewBindings.findChildViewById(rootView, id);
      if (llFollowRoot == null) {
        break missingId;
      }

      id = R.id.llFollowingMode;
      LinearLayout llFollowingMode = ViewBindings.findChildViewById(rootView, id);
      if (llFollowingMode == null) {
        break missingId;
      }

      id = R.id.llSurroundRoot;
      LinearLayout llSurroundRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSurroundRoot == null) {
        break missingId;
      }

      id = R.id.pauseMode;
      ImageView pauseMode = ViewBindings.findChildViewById(rootView, id);
      if (pauseMode == null) {
        break missingId;
      }

      id = R.id.pbSurroundSpeed;
      // The result is cast to CSeekbarView on assignment, so a view of another class under this id
      // throws ClassCastException, not the missing-view exception.
      CSeekbarView pbSurroundSpeed = ViewBindings.findChildViewById(rootView, id);
      if (pbSurroundSpeed == null) {
        break missingId;
      }

      id = R.id.rlFollowModeBg;
      View rlFollowModeBg = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowModeBg == null) {
        break missingId;
      }

      id = R.id.rlFollowModeRoot;
      PercentRelativeLayout rlFollowModeRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowModeRoot == null) {
        break missingId;
      }

      id = R.id.rlParameterSetRoot;
      RelativeLayout rlParameterSetRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlParameterSetRoot == null) {
        break missingId;
      }

      id = R.id.startMode;
      TextView startMode = ViewBindings.findChildViewById(rootView, id);
      if (startMode == null) {
        break missingId;
      }

      id = R.id.tvFollowTitle;
      AppCompatTextView tvFollowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTitle == null) {
        break missingId;
      }

      id = R.id.tvParallelFollowing;
      AppCompatTextView tvParallelFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvParallelFollowing == null) {
        break missingId;
      }

      id = R.id.tvSurroundTitle;
      AppCompatTextView tvSurroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurroundTitle == null) {
        break missingId;
      }

      id = R.id.tvTrackingFollowing;
      AppCompatTextView tvTrackingFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingFollowing == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all children were found, so a root of
      // another class is reported by ClassCastException here.
      return new ViewFollowModeSelectBinding((RelativeLayout) rootView, imgFollowLable,
          imgSurroundLable, llFollowRoot, llFollowingMode, llSurroundRoot, pauseMode, pbSurroundSpeed,
          rlFollowModeBg, rlFollowModeRoot, rlParameterSetRoot, startMode, tvFollowTitle,
          tvParallelFollowing, tvSurroundTitle, tvTrackingFollowing);
    }
    // id holds the id of the lookup that broke out of the block, and getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
