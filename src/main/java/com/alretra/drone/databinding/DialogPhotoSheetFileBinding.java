/*
 * Gives typed access to the dialog_photo_sheet_file layout, a LinearLayout root holding four
 * AppCompatTextViews. Inflating goes through inflate, which always hands the new root to bind, and
 * bind can also wrap a view inflated elsewhere. bind looks up each view by id in field order and
 * returns a filled instance only when none is missing.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogPhotoSheetFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvPhotoSelectFile;

  @NonNull
  public final AppCompatTextView tvPhotoSelectPic;

  @NonNull
  public final AppCompatTextView tvPhotoSelectTake;

  /**
   * Reached only from bind, after all four lookups succeed.
   */
  private DialogPhotoSheetFileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvPhotoSelectFile,
      @NonNull AppCompatTextView tvPhotoSelectPic, @NonNull AppCompatTextView tvPhotoSelectTake) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvPhotoSelectFile = tvPhotoSelectFile;
    this.tvPhotoSelectPic = tvPhotoSelectPic;
    this.tvPhotoSelectTake = tvPhotoSelectTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoSheetFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoSheetFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_photo_sheet_file, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; calling with attachToParent true and parent null throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoSheetFileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.tvCancel;
      // findChildViewById returns null when no view below rootView has the id; a match of a type
      // other than AppCompatTextView throws ClassCastException at this assignment.
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhotoSelectFile;
      AppCompatTextView tvPhotoSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSelectFile == null) {
        break missingId;
      }

      id = R.id.tvPhotoSelectPic;
      AppCompatTextView tvPhotoSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSelectPic == null) {
        break missingId;
      }

      id = R.id.tvPhotoSelectTake;
      AppCompatTextView tvPhotoSelectTake = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSelectTake == null) {
        break missingId;
      }

      return new DialogPhotoSheetFileBinding((LinearLayout) rootView, tvCancel, tvPhotoSelectFile,
          tvPhotoSelectPic, tvPhotoSelectTake);
    }
    // Example: a layout lacking only tvPhotoSelectPic passes the first two checks, breaks at the
    // third, and reports that name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
