/*
 * Binds the seven children of an inflated alretra_instructions_select_connect_model tree to typed
 * fields. The two inflate overloads parse the layout and delegate to bind. bind walks the ids in
 * order and throws on the first one it cannot find, so a returned instance always has every field
 * set.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

/**
 * Holds the views of the alretra_instructions_select_connect_model layout. The root and
 * instructionEnterApp are both PercentFrameLayout, so getRoot and that field must not be mixed up.
 */
public final class AlretraInstructionsSelectConnectModelBinding implements ViewBinding {
  /**
   * The layout root, reachable from outside only via getRoot.
   */
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final LinearLayout instrucationOpenLay;

  @NonNull
  public final ImageView instrucationSelectBack;

  @NonNull
  public final ImageView instrucationSelectExit;

  /**
   * This child has the same type as rootView, so mixing them up would compile. getRoot returns the
   * layout root, while this field is the descendant found under R.id.instructionEnterApp.
   */
  @NonNull
  public final PercentFrameLayout instructionEnterApp;

  /**
   * instructionEnterBle and instructionEnterWifi share a type and sit next to each other in the
   * constructor, so their order must be preserved.
   */
  @NonNull
  public final PercentLinearLayout instructionEnterBle;

  @NonNull
  public final PercentLinearLayout instructionEnterWifi;

  @NonNull
  public final TextView selectConnText;

  /**
   * Private and called only from bind after all lookups succeed. The argument order must match the
   * parameters.
   */
  private AlretraInstructionsSelectConnectModelBinding(@NonNull PercentFrameLayout rootView,
      @NonNull LinearLayout instrucationOpenLay, @NonNull ImageView instrucationSelectBack,
      @NonNull ImageView instrucationSelectExit,
      @NonNull PercentFrameLayout instructionEnterApp,
      @NonNull PercentLinearLayout instructionEnterBle,
      @NonNull PercentLinearLayout instructionEnterWifi, @NonNull TextView selectConnText) {
    this.rootView = rootView;
    this.instrucationOpenLay = instrucationOpenLay;
    this.instrucationSelectBack = instrucationSelectBack;
    this.instrucationSelectExit = instrucationSelectExit;
    this.instructionEnterApp = instructionEnterApp;
    this.instructionEnterBle = instructionEnterBle;
    this.instructionEnterWifi = instructionEnterWifi;
    this.selectConnText = selectConnText;
  }

  /**
   * The covariant return type lets callers use the root as a PercentFrameLayout directly.
   */
  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout attributes are not converted into LayoutParams,
   * and the view is left unattached.
   */
  @NonNull
  public static AlretraInstructionsSelectConnectModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraInstructionsSelectConnectModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false here, so the returned view is the layout root rather than parent.
    // That root is what bind needs to cast.
    View root = inflater.inflate(R.layout.alretra_instructions_select_connect_model, parent, false);
    // If the flag is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraInstructionsSelectConnectModelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Returning from inside the labelled block skips the throw below. Leaving it by break means
    // the current id failed.
    missingId: {
      id = R.id.instrucationOpenLay;
      LinearLayout instrucationOpenLay = ViewBindings.findChildViewById(rootView, id);
      if (instrucationOpenLay == null) {
        break missingId;
      }

      id = R.id.instrucationSelectBack;
      ImageView instrucationSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (instrucationSelectBack == null) {
        break missingId;
      }

      id = R.id.instrucationSelectExit;
      ImageView instrucationSelectExit = ViewBindings.findChildViewById(rootView, id);
      if (instrucationSelectExit == null) {
        break missingId;
      }

      // The lookup's result type comes from this declaration. A view with this id that is not a
      // PercentFrameLayout makes the assignment throw ClassCastException.
      id = R.id.instructionEnterApp;
      PercentFrameLayout instructionEnterApp = ViewBindings.findChildViewById(rootView, id);
      if (instructionEnterApp == null) {
        break missingId;
      }

      id = R.id.instructionEnterBle;
      PercentLinearLayout instructionEnterBle = ViewBindings.findChildViewById(rootView, id);
      if (instructionEnterBle == null) {
        break missingId;
      }

      id = R.id.instructionEnterWifi;
      PercentLinearLayout instructionEnterWifi = ViewBindings.findChildViewById(rootView, id);
      if (instructionEnterWifi == null) {
        break missingId;
      }

      // This is the last of seven checks. Passing it means the constructor receives no nulls.
      id = R.id.selectConnText;
      TextView selectConnText = ViewBindings.findChildViewById(rootView, id);
      if (selectConnText == null) {
        break missingId;
      }

      // The root is cast unchecked. A layout root of another type throws ClassCastException here
      // instead of reaching the missing-view path.
      return new AlretraInstructionsSelectConnectModelBinding((PercentFrameLayout) rootView,
          instrucationOpenLay, instrucationSelectBack, instrucationSelectExit, instructionEnterApp,
          instructionEnterBle, instructionEnterWifi, selectConnText);
    }
    // Resolves the failed id into its package:id/name string, so the error names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
