/*
 * Gives typed access to the sixteen views of the dialog_pid_parame_preview layout under a
 * RelativeLayout root. These are three LinearLayouts, one plain View, a ScrollView, two action
 * TextViews and nine value TextViews. Both inflate overloads route into bind, which resolves the
 * views by id in a fixed sequence and builds the binding only when every lookup succeeds. On the
 * first failed lookup it throws a NullPointerException carrying that view's resource name, so no
 * partly filled instance can exist.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogPidParamePreviewBinding implements ViewBinding {
  /**
   * Held apart from the sixteen public views and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogmain;

  /**
   * Typed as plain View, so any kind of view carrying this id is accepted; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBtnRoot;

  @NonNull
  public final LinearLayout llPtzParameTitle;

  @NonNull
  public final ScrollView svPidParameterSet;

  @NonNull
  public final TextView tvCancelDialog;

  @NonNull
  public final TextView tvImportParameter;

  @NonNull
  public final TextView tvPitchDWriteValue;

  @NonNull
  public final TextView tvPitchIWriteValue;

  @NonNull
  public final TextView tvPitchPWriteValue;

  @NonNull
  public final TextView tvRollDWriteValue;

  @NonNull
  public final TextView tvRollIWriteValue;

  @NonNull
  public final TextView tvRollPWriteValue;

  @NonNull
  public final TextView tvRudderDWriteValue;

  @NonNull
  public final TextView tvRudderIWriteValue;

  @NonNull
  public final TextView tvRudderPWriteValue;

  /**
   * Private and called only from bind once all sixteen views are found, which keeps every public
   * field non-null and fixed.
   */
  private DialogPidParamePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogmain, @NonNull View line, @NonNull LinearLayout llBtnRoot,
      @NonNull LinearLayout llPtzParameTitle, @NonNull ScrollView svPidParameterSet,
      @NonNull TextView tvCancelDialog, @NonNull TextView tvImportParameter,
      @NonNull TextView tvPitchDWriteValue, @NonNull TextView tvPitchIWriteValue,
      @NonNull TextView tvPitchPWriteValue, @NonNull TextView tvRollDWriteValue,
      @NonNull TextView tvRollIWriteValue, @NonNull TextView tvRollPWriteValue,
      @NonNull TextView tvRudderDWriteValue, @NonNull TextView tvRudderIWriteValue,
      @NonNull TextView tvRudderPWriteValue) {
    this.rootView = rootView;
    this.dialogmain = dialogmain;
    this.line = line;
    this.llBtnRoot = llBtnRoot;
    this.llPtzParameTitle = llPtzParameTitle;
    this.svPidParameterSet = svPidParameterSet;
    this.tvCancelDialog = tvCancelDialog;
    this.tvImportParameter = tvImportParameter;
    this.tvPitchDWriteValue = tvPitchDWriteValue;
    this.tvPitchIWriteValue = tvPitchIWriteValue;
    this.tvPitchPWriteValue = tvPitchPWriteValue;
    this.tvRollDWriteValue = tvRollDWriteValue;
    this.tvRollIWriteValue = tvRollIWriteValue;
    this.tvRollPWriteValue = tvRollPWriteValue;
    this.tvRudderDWriteValue = tvRudderDWriteValue;
    this.tvRudderIWriteValue = tvRudderIWriteValue;
    this.tvRudderPWriteValue = tvRudderPWriteValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPidParamePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPidParamePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here. The inflater returns the layout root itself, which
    // bind needs, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_pid_parame_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPidParamePreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.dialogmain;
      // Each lookup casts its result to the field's type, so a view of another type under this id
      // throws ClassCastException, not the missing-view exception.
      LinearLayout dialogmain = ViewBindings.findChildViewById(rootView, id);
      if (dialogmain == null) {
        break missingId;
      }

      id = R.id.line;
      // Unlike the other lookups, this one cannot fail on type, because the target type is View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBtnRoot;
      LinearLayout llBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRoot == null) {
        break missingId;
      }

      id = R.id.llPtzParameTitle;
      LinearLayout llPtzParameTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPtzParameTitle == null) {
        break missingId;
      }

      id = R.id.svPidParameterSet;
      // The ScrollView is looked up from rootView as well; findChildViewById searches all
      // descendants, so its position in the tree does not matter.
      ScrollView svPidParameterSet = ViewBindings.findChildViewById(rootView, id);
      if (svPidParameterSet == null) {
        break missingId;
      }

      id = R.id.tvCancelDialog;
      TextView tvCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDialog == null) {
        break missingId;
      }

      id = R.id.tvImportParameter;
      TextView tvImportParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvImportParameter == null) {
        break missingId;
      }

      // The nine value lookups run pitch, roll, rudder, each in D, I, P order, matching the
      // constructor's argument order.
      id = R.id.tvPitchDWriteValue;
      TextView tvPitchDWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchDWriteValue == null) {
        break missingId;
      }

      id = R.id.tvPitchIWriteValue;
      TextView tvPitchIWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchIWriteValue == null) {
        break missingId;
      }

      id = R.id.tvPitchPWriteValue;
      TextView tvPitchPWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchPWriteValue == null) {
        break missingId;
      }

      id = R.id.tvRollDWriteValue;
      TextView tvRollDWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRollDWriteValue == null) {
        break missingId;
      }

      id = R.id.tvRollIWriteValue;
      TextView tvRollIWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRollIWriteValue == null) {
        break missingId;
      }

      id = R.id.tvRollPWriteValue;
      TextView tvRollPWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRollPWriteValue == null) {
        break missingId;
      }

      id = R.id.tvRudderDWriteValue;
      TextView tvRudderDWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRudderDWriteValue == null) {
        break missingId;
      }

      id = R.id.tvRudderIWriteValue;
      TextView tvRudderIWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRudderIWriteValue == null) {
        break missingId;
      }

      id = R.id.tvRudderPWriteValue;
      TextView tvRudderPWriteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRudderPWriteValue == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order. Most of them are TextViews, so a swap
      // between two of them still compiles and silently crosses the fields.
      return new DialogPidParamePreviewBinding((RelativeLayout) rootView, dialogmain, line,
          llBtnRoot, llPtzParameTitle, svPidParameterSet, tvCancelDialog, tvImportParameter,
          tvPitchDWriteValue, tvPitchIWriteValue, tvPitchPWriteValue, tvRollDWriteValue,
          tvRollIWriteValue, tvRollPWriteValue, tvRudderDWriteValue, tvRudderIWriteValue,
          tvRudderPWriteValue);
    }
    // Example: if tvRollIWriteValue and tvRudderPWriteValue are both absent, the first eleven
    // lookups pass, the twelfth breaks, and only tvRollIWriteValue is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
