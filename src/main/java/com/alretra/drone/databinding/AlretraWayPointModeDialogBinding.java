/*
 * Holds the waypoint mode dialog's views as typed fields: five buttons, a height seek bar with its
 * labels and container, and a title, icon, image and content area. Callers inflate the layout
 * through inflate, which calls bind, or hand an inflated view to bind directly. bind resolves
 * thirteen children in a fixed order. It throws with the resource name of the first absent child,
 * so later children are not searched. On success it casts the root to RelativeLayout and returns a
 * holder with every field set.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraWayPointModeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backHome;

  @NonNull
  public final Button hoverInPlace;

  @NonNull
  public final Button alretraCommonCancel;

  @NonNull
  public final Button alretraCommonConfirm;

  @NonNull
  public final AppCompatTextView alretraCommonContent;

  @NonNull
  public final ImageView alretraCommonImage;

  @NonNull
  public final TextView alretraCommonTitle;

  @NonNull
  public final ImageView alretraCommonTitleIcon;

  /**
   * bind requires a SeekBar, or a subclass of it, under this id. Any other view type fails at the
   * lookup's cast with ClassCastException.
   */
  @NonNull
  public final SeekBar progressHeight;

  @NonNull
  public final TextView returnHeight;

  /**
   * This is a RelativeLayout found as a child of the root, so it is a distinct object from the
   * view returned by getRoot, despite sharing its type.
   */
  @NonNull
  public final RelativeLayout returnHeightRel;

  @NonNull
  public final TextView returnHeightTitle;

  @NonNull
  public final Button returnWay;

  /**
   * Five Button parameters and several TextView and ImageView parameters are taken by position.
   * Swapping any two of the same type compiles silently but binds the fields to the wrong views,
   * so this order must match the call in bind.
   */
  private AlretraWayPointModeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backHome, @NonNull Button hoverInPlace, @NonNull Button alretraCommonCancel,
      @NonNull Button alretraCommonConfirm, @NonNull AppCompatTextView alretraCommonContent,
      @NonNull ImageView alretraCommonImage, @NonNull TextView alretraCommonTitle,
      @NonNull ImageView alretraCommonTitleIcon, @NonNull SeekBar progressHeight,
      @NonNull TextView returnHeight, @NonNull RelativeLayout returnHeightRel,
      @NonNull TextView returnHeightTitle, @NonNull Button returnWay) {
    this.rootView = rootView;
    this.backHome = backHome;
    this.hoverInPlace = hoverInPlace;
    this.alretraCommonCancel = alretraCommonCancel;
    this.alretraCommonConfirm = alretraCommonConfirm;
    this.alretraCommonContent = alretraCommonContent;
    this.alretraCommonImage = alretraCommonImage;
    this.alretraCommonTitle = alretraCommonTitle;
    this.alretraCommonTitleIcon = alretraCommonTitleIcon;
    this.progressHeight = progressHeight;
    this.returnHeight = returnHeight;
    this.returnHeightRel = returnHeightRel;
    this.returnHeightTitle = returnHeightTitle;
    this.returnWay = returnWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraWayPointModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraWayPointModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can produce matching layout params. With attachToRoot
    // false, the view is not added to parent at this step.
    View root = inflater.inflate(R.layout.alretra_way_point_mode_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument overload always
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraWayPointModeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a null result leaves id naming that view when control
    // breaks out. Example: if progressHeight is absent, the first eight lookups succeed and the
    // ninth breaks. The message then names progressHeight, and the four remaining lookups are
    // skipped.
    missingId: {
      id = R.id.backHome;
      Button backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.hoverInPlace;
      Button hoverInPlace = ViewBindings.findChildViewById(rootView, id);
      if (hoverInPlace == null) {
        break missingId;
      }

      id = R.id.alretraCommonCancel;
      Button alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonCancel == null) {
        break missingId;
      }

      id = R.id.alretraCommonConfirm;
      Button alretraCommonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonConfirm == null) {
        break missingId;
      }

      id = R.id.alretraCommonContent;
      // The generic lookup casts to AppCompatTextView. A plain TextView under this id throws
      // ClassCastException instead of the missing-view exception.
      AppCompatTextView alretraCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraCommonImage;
      ImageView alretraCommonImage = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonImage == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitle;
      TextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitle == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitleIcon;
      ImageView alretraCommonTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitleIcon == null) {
        break missingId;
      }

      id = R.id.progressHeight;
      SeekBar progressHeight = ViewBindings.findChildViewById(rootView, id);
      if (progressHeight == null) {
        break missingId;
      }

      id = R.id.returnHeight;
      TextView returnHeight = ViewBindings.findChildViewById(rootView, id);
      if (returnHeight == null) {
        break missingId;
      }

      id = R.id.returnHeightRel;
      RelativeLayout returnHeightRel = ViewBindings.findChildViewById(rootView, id);
      if (returnHeightRel == null) {
        break missingId;
      }

      id = R.id.returnHeightTitle;
      TextView returnHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnHeightTitle == null) {
        break missingId;
      }

      id = R.id.returnWay;
      Button returnWay = ViewBindings.findChildViewById(rootView, id);
      if (returnWay == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all thirteen lookups succeed. A root of
      // another type therefore fails here, after the children have been checked.
      return new AlretraWayPointModeDialogBinding((RelativeLayout) rootView, backHome, hoverInPlace,
          alretraCommonCancel, alretraCommonConfirm, alretraCommonContent, alretraCommonImage,
          alretraCommonTitle, alretraCommonTitleIcon, progressHeight, returnHeight, returnHeightRel,
          returnHeightTitle, returnWay);
    }
    // getResourceName turns the saved id into a name of the form package:id/entry. That name is
    // appended to the fixed message text before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
