/*
 * Gives typed access to the six children of an inflated alretra_instructions_open_air tree, among
 * them a VideoView and a PercentLinearLayout. inflate parses the layout, optionally adds it to a
 * parent, and passes the root to bind. bind checks each id in turn and builds the instance only
 * when all six are present.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

/**
 * Holds the views of the alretra_instructions_open_air layout. Each of the six children is
 * required, and bind either returns a complete binding or throws.
 */
public final class AlretraInstructionsOpenAirBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot. It is the exact view given to bind.
   */
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final LinearLayout instrucationConnLay;

  @NonNull
  public final ImageView instrucationOpenBack;

  @NonNull
  public final ImageView instrucationOpenExit;

  @NonNull
  public final ImageView instructionAirImg;

  @NonNull
  public final VideoView instructionAirVideo;

  @NonNull
  public final PercentLinearLayout instructionOpenNext;

  /**
   * Called solely from bind once every child is non-null. The three ImageView parameters are
   * adjacent, so their order must match the fields.
   */
  private AlretraInstructionsOpenAirBinding(@NonNull PercentFrameLayout rootView,
      @NonNull LinearLayout instrucationConnLay, @NonNull ImageView instrucationOpenBack,
      @NonNull ImageView instrucationOpenExit, @NonNull ImageView instructionAirImg,
      @NonNull VideoView instructionAirVideo, @NonNull PercentLinearLayout instructionOpenNext) {
    this.rootView = rootView;
    this.instrucationConnLay = instrucationConnLay;
    this.instrucationOpenBack = instrucationOpenBack;
    this.instrucationOpenExit = instrucationOpenExit;
    this.instructionAirImg = instructionAirImg;
    this.instructionAirVideo = instructionAirVideo;
    this.instructionOpenNext = instructionOpenNext;
  }

  /**
   * Returns PercentFrameLayout rather than plain View, so no cast is needed to use the root's own
   * type.
   */
  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraInstructionsOpenAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraInstructionsOpenAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root and uses parent only
    // for LayoutParams. Attaching happens on the next lines.
    View root = inflater.inflate(R.layout.alretra_instructions_open_air, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a view inflated elsewhere, provided all six ids exist somewhere beneath it.
   */
  @NonNull
  public static AlretraInstructionsOpenAirBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in declaration order. If several children are missing, only the first one
      // checked is reported.
      id = R.id.instrucationConnLay;
      LinearLayout instrucationConnLay = ViewBindings.findChildViewById(rootView, id);
      if (instrucationConnLay == null) {
        break missingId;
      }

      id = R.id.instrucationOpenBack;
      ImageView instrucationOpenBack = ViewBindings.findChildViewById(rootView, id);
      if (instrucationOpenBack == null) {
        break missingId;
      }

      id = R.id.instrucationOpenExit;
      ImageView instrucationOpenExit = ViewBindings.findChildViewById(rootView, id);
      if (instrucationOpenExit == null) {
        break missingId;
      }

      id = R.id.instructionAirImg;
      ImageView instructionAirImg = ViewBindings.findChildViewById(rootView, id);
      if (instructionAirImg == null) {
        break missingId;
      }

      id = R.id.instructionAirVideo;
      VideoView instructionAirVideo = ViewBindings.findChildViewById(rootView, id);
      if (instructionAirVideo == null) {
        break missingId;
      }

      // After this lookup succeeds, every required child has been found.
      id = R.id.instructionOpenNext;
      PercentLinearLayout instructionOpenNext = ViewBindings.findChildViewById(rootView, id);
      if (instructionOpenNext == null) {
        break missingId;
      }

      // The cast expects the root of alretra_instructions_open_air to be a PercentFrameLayout.
      return new AlretraInstructionsOpenAirBinding((PercentFrameLayout) rootView,
          instrucationConnLay, instrucationOpenBack, instrucationOpenExit, instructionAirImg,
          instructionAirVideo, instructionOpenNext);
    }
    // Only a break lands here. id still holds the failing constant, which getResourceName converts
    // to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
