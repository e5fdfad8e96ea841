/*
 * Binds the full_scenery_dialog layout: a LinearLayout root containing another LinearLayout, a
 * plain View and four TextViews. The inflate overloads create that tree and pass its root to bind.
 * bind finds the six children by id in field order and returns a binding only when all are found.
 * Otherwise it throws a NullPointerException with the first missing id's name.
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
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class FullSceneryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuLay;

  /**
   * Typed only as View, so bind accepts any view class under this id; callers get no subclass
   * methods without a cast.
   */
  @NonNull
  public final View menuLaySpace;

  @NonNull
  public final TextView s180Mode;

  @NonNull
  public final TextView sBallMode;

  @NonNull
  public final TextView sVerticalMode;

  @NonNull
  public final TextView sWide;

  private FullSceneryDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuLay,
      @NonNull View menuLaySpace, @NonNull TextView s180Mode, @NonNull TextView sBallMode,
      @NonNull TextView sVerticalMode, @NonNull TextView sWide) {
    this.rootView = rootView;
    this.menuLay = menuLay;
    this.menuLaySpace = menuLaySpace;
    this.s180Mode = s180Mode;
    this.sBallMode = sBallMode;
    this.sVerticalMode = sVerticalMode;
    this.sWide = sWide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullSceneryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullSceneryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.full_scenery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullSceneryDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menuLay;
      LinearLayout menuLay = ViewBindings.findChildViewById(rootView, id);
      if (menuLay == null) {
        break missingId;
      }

      id = R.id.menuLaySpace;
      // Unlike the other lookups, this one cannot fail on type, since every view is a View; it
      // fails only when the id is absent.
      View menuLaySpace = ViewBindings.findChildViewById(rootView, id);
      if (menuLaySpace == null) {
        break missingId;
      }

      id = R.id.s180Mode;
      TextView s180Mode = ViewBindings.findChildViewById(rootView, id);
      if (s180Mode == null) {
        break missingId;
      }

      id = R.id.sBallMode;
      TextView sBallMode = ViewBindings.findChildViewById(rootView, id);
      if (sBallMode == null) {
        break missingId;
      }

      id = R.id.sVerticalMode;
      TextView sVerticalMode = ViewBindings.findChildViewById(rootView, id);
      if (sVerticalMode == null) {
        break missingId;
      }

      id = R.id.sWide;
      TextView sWide = ViewBindings.findChildViewById(rootView, id);
      if (sWide == null) {
        break missingId;
      }

      // Reached after six successful lookups; the root is cast to LinearLayout here.
      return new FullSceneryDialogBinding((LinearLayout) rootView, menuLay, menuLaySpace, s180Mode,
          sBallMode, sVerticalMode, sWide);
    }
    // For example, if sWide is the only missing view, the first five lookups pass, id stays at
    // R.id.sWide, and the message ends in id/sWide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
