/*
 * Connects an inflated alretra_lock_dialog tree, whose root is a RelativeLayout, to six typed
 * fields covering buttons, images and a text view. inflate parses the layout, optionally attaches
 * it, and then calls bind. bind verifies each id in order and constructs the binding only when
 * none is missing; otherwise it throws with the missing view's resource name.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds the views of the alretra_lock_dialog layout, rooted in a RelativeLayout. All six children,
 * including imageView2 and imageView3, are required.
 */
public final class AlretraLockDialogBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout and returned from getRoot with the same type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alretraLockCancel;

  @NonNull
  public final Button alretraLockConfirm;

  @NonNull
  public final ImageView alretraLockSlide;

  @NonNull
  public final TextView alretraUnLockText;

  /**
   * imageView2 and imageView3 are both ImageView and are adjacent in every argument list, so their
   * order decides which view each field holds.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * Reached only from bind after all six lookups return non-null. The two Button parameters come
   * first and must keep their order.
   */
  private AlretraLockDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alretraLockCancel, @NonNull Button alretraLockConfirm,
      @NonNull ImageView alretraLockSlide, @NonNull TextView alretraUnLockText,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.alretraLockCancel = alretraLockCancel;
    this.alretraLockConfirm = alretraLockConfirm;
    this.alretraLockSlide = alretraLockSlide;
    this.alretraUnLockText = alretraUnLockText;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned and parent only shapes its
    // LayoutParams. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.alretra_lock_dialog, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the six ids, not only on one created by inflate.
   */
  @NonNull
  public static AlretraLockDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checks run in declaration order. If several ids are absent, the first one tried is the one
      // named in the exception.
      id = R.id.alretraLockCancel;
      Button alretraLockCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraLockCancel == null) {
        break missingId;
      }

      id = R.id.alretraLockConfirm;
      Button alretraLockConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraLockConfirm == null) {
        break missingId;
      }

      id = R.id.alretraLockSlide;
      ImageView alretraLockSlide = ViewBindings.findChildViewById(rootView, id);
      if (alretraLockSlide == null) {
        break missingId;
      }

      id = R.id.alretraUnLockText;
      TextView alretraUnLockText = ViewBindings.findChildViewById(rootView, id);
      if (alretraUnLockText == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if alretra_lock_dialog's root is not a
      // RelativeLayout.
      return new AlretraLockDialogBinding((RelativeLayout) rootView, alretraLockCancel,
          alretraLockConfirm, alretraLockSlide, alretraUnLockText, imageView2, imageView3);
    }
    // Reached only through a break, with id holding the failed constant. getResourceName turns it
    // into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
