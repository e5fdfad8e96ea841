/*
 * Collects the unlock dialog's views into one typed holder: a text label, cancel and confirm
 * buttons, a slide image and two further views. Callers inflate the layout through inflate, or
 * pass an existing view to bind. bind resolves all six children in a fixed order. If one is
 * missing, bind stops and throws with that view's resource name. A holder is built only when every
 * child was found, and it is cast to a RelativeLayout root.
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

public final class AlretraUnlockDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alretraLockText;

  @NonNull
  public final Button alretraUnLockCancel;

  @NonNull
  public final Button alretraUnLockConfirm;

  @NonNull
  public final ImageView alretraUnLockSlide;

  @NonNull
  public final ImageView imageView2;

  /**
   * Unlike imageView2, this field is typed as a plain View, so bind accepts any view type under
   * the imageView3 id. Callers need their own cast to use ImageView methods on it.
   */
  @NonNull
  public final View imageView3;

  /**
   * The Button pair and the ImageView pair are passed by position. Swapping either pair compiles
   * without error but swaps the fields.
   */
  private AlretraUnlockDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alretraLockText, @NonNull Button alretraUnLockCancel,
      @NonNull Button alretraUnLockConfirm, @NonNull ImageView alretraUnLockSlide,
      @NonNull ImageView imageView2, @NonNull View imageView3) {
    this.rootView = rootView;
    this.alretraLockText = alretraLockText;
    this.alretraUnLockCancel = alretraUnLockCancel;
    this.alretraUnLockConfirm = alretraUnLockConfirm;
    this.alretraUnLockSlide = alretraUnLockSlide;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraUnlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraUnlockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alretra_unlock_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail here. The one-argument inflate always
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraUnlockDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if alretraUnLockSlide is absent, the label and both buttons are found and the
    // fourth lookup breaks with id set to R.id.alretraUnLockSlide. imageView2 and imageView3 are
    // then never searched.
    missingId: {
      id = R.id.alretraLockText;
      TextView alretraLockText = ViewBindings.findChildViewById(rootView, id);
      if (alretraLockText == null) {
        break missingId;
      }

      id = R.id.alretraUnLockCancel;
      Button alretraUnLockCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraUnLockCancel == null) {
        break missingId;
      }

      id = R.id.alretraUnLockConfirm;
      Button alretraUnLockConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraUnLockConfirm == null) {
        break missingId;
      }

      id = R.id.alretraUnLockSlide;
      ImageView alretraUnLockSlide = ViewBindings.findChildViewById(rootView, id);
      if (alretraUnLockSlide == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      View imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The root cast happens only after all six children are found. A wrong root type therefore
      // surfaces as ClassCastException only when no child is missing.
      return new AlretraUnlockDialogBinding((RelativeLayout) rootView, alretraLockText,
          alretraUnLockCancel, alretraUnLockConfirm, alretraUnLockSlide, imageView2, imageView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
