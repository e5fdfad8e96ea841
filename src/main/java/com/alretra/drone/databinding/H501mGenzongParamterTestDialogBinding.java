/*
 * Wraps a dialog layout whose root is a LinearLayout and holds typed references to its sixteen
 * EditText inputs, six SeekBars, six TextViews and two Buttons, so callers can skip repeated id
 * lookups. Both inflate overloads end in bind, which looks up each child id in a fixed order. It
 * either builds the binding with every view present or throws, naming the first id that is absent.
 * Bindings are created only through these static methods because the constructor is private, and
 * no field changes after construction.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H501mGenzongParamterTestDialogBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and non-null once bind succeeds, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final EditText adjustSize;

  @NonNull
  public final EditText back2P;

  @NonNull
  public final EditText backAra;

  @NonNull
  public final SeekBar baseRockData;

  @NonNull
  public final TextView baseRockText;

  @NonNull
  public final EditText cloudR;

  @NonNull
  public final EditText dSwingTime;

  @NonNull
  public final EditText exInsertRocket;

  @NonNull
  public final EditText exInsertTime;

  @NonNull
  public final EditText exRData;

  @NonNull
  public final EditText forward2P;

  @NonNull
  public final EditText forwardClound;

  @NonNull
  public final SeekBar forwardMaxRock;

  @NonNull
  public final SeekBar forwardMaxRock2;

  @NonNull
  public final TextView forwardMaxRockValue;

  @NonNull
  public final TextView forwardMaxRockValue2;

  @NonNull
  public final SeekBar forwardP;

  @NonNull
  public final TextView forwardPText;

  @NonNull
  public final EditText letSwingTime;

  @NonNull
  public final EditText pSpeek;

  @NonNull
  public final EditText picCutScale;

  @NonNull
  public final EditText resetCData;

  @NonNull
  public final Button save;

  @NonNull
  public final Button savePark;

  @NonNull
  public final SeekBar turnMaxRock;

  @NonNull
  public final TextView turnMaxRockValue;

  @NonNull
  public final SeekBar videoSize;

  @NonNull
  public final TextView videoSizeTest;

  @NonNull
  public final EditText xMaxValue;

  @NonNull
  public final EditText yMaxValue;

  /**
   * Only bind calls this, passing the views in the same order as this parameter list. Many
   * parameters share a type (sixteen EditTexts), so reordering either side would still compile but
   * would wire fields to the wrong views.
   */
  private H501mGenzongParamterTestDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText adjustSize, @NonNull EditText back2P, @NonNull EditText backAra,
      @NonNull SeekBar baseRockData, @NonNull TextView baseRockText, @NonNull EditText cloudR,
      @NonNull EditText dSwingTime, @NonNull EditText exInsertRocket, @NonNull EditText exInsertTime,
      @NonNull EditText exRData, @NonNull EditText forward2P, @NonNull EditText forwardClound,
      @NonNull SeekBar forwardMaxRock, @NonNull SeekBar forwardMaxRock2,
      @NonNull TextView forwardMaxRockValue, @NonNull TextView forwardMaxRockValue2,
      @NonNull SeekBar forwardP, @NonNull TextView forwardPText, @NonNull EditText letSwingTime,
      @NonNull EditText pSpeek, @NonNull EditText picCutScale, @NonNull EditText resetCData,
      @NonNull Button save, @NonNull Button savePark, @NonNull SeekBar turnMaxRock,
      @NonNull TextView turnMaxRockValue, @NonNull SeekBar videoSize,
      @NonNull TextView videoSizeTest, @NonNull EditText xMaxValue, @NonNull EditText yMaxValue) {
    this.rootView = rootView;
    this.adjustSize = adjustSize;
    this.back2P = back2P;
    this.backAra = backAra;
    this.baseRockData = baseRockData;
    this.baseRockText = baseRockText;
    this.cloudR = cloudR;
    this.dSwingTime = dSwingTime;
    this.exInsertRocket = exInsertRocket;
    this.exInsertTime = exInsertTime;
    this.exRData = exRData;
    this.forward2P = forward2P;
    this.forwardClound = forwardClound;
    this.forwardMaxRock = forwardMaxRock;
    this.forwardMaxRock2 = forwardMaxRock2;
    this.forwardMaxRockValue = forwardMaxRockValue;
    this.forwardMaxRockValue2 = forwardMaxRockValue2;
    this.forwardP = forwardP;
    this.forwardPText = forwardPText;
    this.letSwingTime = letSwingTime;
    this.pSpeek = pSpeek;
    this.picCutScale = picCutScale;
    this.resetCData = resetCData;
    this.save = save;
    this.savePark = savePark;
    this.turnMaxRock = turnMaxRock;
    this.turnMaxRockValue = turnMaxRockValue;
    this.videoSize = videoSize;
    this.videoSizeTest = videoSizeTest;
    this.xMaxValue = xMaxValue;
    this.yMaxValue = yMaxValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding, so code typed against that interface can reach the inflated root
    // without knowing this class.
    return rootView;
  }

  @NonNull
  public static H501mGenzongParamterTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent, and with attachToParent
    // false it is added nowhere, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mGenzongParamterTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. An attaching
    // inflate returns the parent rather than the layout root, and bind needs the root. The parent
    // is still passed so the root's layout parameters are generated from it.
    View root = inflater.inflate(R.layout.h501m_genzong_paramter_test_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the freshly inflated root; a missing id surfaces here as the
    // exception bind throws.
    return bind(root);
  }

  @NonNull
  public static H501mGenzongParamterTestDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup assigns id before searching, so on a break id still holds the id that failed.
    // Reaching the return inside this block means all thirty views were found.
    missingId: {
      // Checks run in field order. For example, if both save and videoSize are missing, the
      // exception names save, because its check comes first and the block is left at once.
      id = R.id.adjustSize;
      // findChildViewById searches the descendants of rootView, and its generic return lets the
      // result be assigned to EditText without an explicit cast. A view with this id but another
      // class would fail here with ClassCastException.
      EditText adjustSize = ViewBindings.findChildViewById(rootView, id);
      if (adjustSize == null) {
        break missingId;
      }

      id = R.id.back2P;
      EditText back2P = ViewBindings.findChildViewById(rootView, id);
      if (back2P == null) {
        break missingId;
      }

      id = R.id.backAra;
      EditText backAra = ViewBindings.findChildViewById(rootView, id);
      if (backAra == null) {
        break missingId;
      }

      id = R.id.baseRockData;
      SeekBar baseRockData = ViewBindings.findChildViewById(rootView, id);
      if (baseRockData == null) {
        break missingId;
      }

      id = R.id.baseRockText;
      TextView baseRockText = ViewBindings.findChildViewById(rootView, id);
      if (baseRockText == null) {
        break missingId;
      }

      id = R.id.cloudR;
      EditText cloudR = ViewBindings.findChildViewById(rootView, id);
      if (cloudR == null) {
        break missingId;
      }

      id = R.id.dSwingTime;
      EditText dSwingTime = ViewBindings.findChildViewById(rootView, id);
      if (dSwingTime == null) {
        break missingId;
      }

      id = R.id.exInsertRocket;
      EditText exInsertRocket = ViewBindings.findChildViewById(rootView, id);
      if (exInsertRocket == null) {
        break missingId;
      }

      id = R.id.exInsertTime;
      EditText exInsertTime = ViewBindings.findChildViewById(rootView, id);
      if (exInsertTime == null) {
        break missingId;
      }

      id = R.id.exRData;
      EditText exRData = ViewBindings.findChildViewById(rootView, id);
      if (exRData == null) {
        break missingId;
      }

      id = R.id.forward2P;
      EditText forward2P = ViewBindings.findChildViewById(rootView, id);
      if (forward2P == null) {
        break missingId;
      }

      id = R.id.forwardClound;
      EditText forwardClound = ViewBindings.findChildViewById(rootView, id);
      if (forwardClound == null) {
        break missingId;
      }

      id = R.id.forwardMaxRock;
      SeekBar forwardMaxRock = ViewBindings.findChildViewById(rootView, id);
      if (forwardMaxRock == null) {
        break missingId;
      }

      id = R.id.forwardMaxRock2;
      SeekBar forwardMaxRock2 = ViewBindings.findChildViewById(rootView, id);
      if (forwardMaxRock2 == null) {
        break missingId;
      }

      id = R.id.forwardMaxRockValue;
      TextView forwardMaxRockValue = ViewBindings.findChildViewById(rootView, id);
      if (forwardMaxRockValue == null) {
        break missingId;
      }

      id = R.id.forwardMaxRockValue2;
      TextView forwardMaxRockValue2 = ViewBindings.findChildViewById(rootView, id);
      if (forwardMaxRockValue2 == null) {
        break missingId;
      }

      id = R.id.forwardP;
      SeekBar forwardP = ViewBindings.findChildViewById(rootView, id);
      if (forwardP == null) {
        break missingId;
      }

      id = R.id.forwardPText;
      TextView forwardPText = ViewBindings.findChildViewById(rootView, id);
      if (forwardPText == null) {
        break missingId;
      }

      id = R.id.letSwingTime;
      EditText letSwingTime = ViewBindings.findChildViewById(rootView, id);
      if (letSwingTime == null) {
        break missingId;
      }

      id = R.id.pSpeek;
      EditText pSpeek = ViewBindings.findChildViewById(rootView, id);
      if (pSpeek == null) {
        break missingId;
      }

      id = R.id.picCutScale;
      EditText picCutScale = ViewBindings.findChildViewById(rootView, id);
      if (picCutScale == null) {
        break missingId;
      }

      id = R.id.resetCData;
      EditText resetCData = ViewBindings.findChildViewById(rootView, id);
      if (resetCData == null) {
        break missingId;
      }

      // The two Buttons are looked up like the inputs. Nothing in this class sets click listeners,
      // so those are wired after bind returns.
      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.savePark;
      Button savePark = ViewBindings.findChildViewById(rootView, id);
      if (savePark == null) {
        break missingId;
      }

      id = R.id.turnMaxRock;
      SeekBar turnMaxRock = ViewBindings.findChildViewById(rootView, id);
      if (turnMaxRock == null) {
        break missingId;
      }

      id = R.id.turnMaxRockValue;
      TextView turnMaxRockValue = ViewBindings.findChildViewById(rootView, id);
      if (turnMaxRockValue == null) {
        break missingId;
      }

      id = R.id.videoSize;
      SeekBar videoSize = ViewBindings.findChildViewById(rootView, id);
      if (videoSize == null) {
        break missingId;
      }

      id = R.id.videoSizeTest;
      TextView videoSizeTest = ViewBindings.findChildViewById(rootView, id);
      if (videoSizeTest == null) {
        break missingId;
      }

      id = R.id.xMaxValue;
      EditText xMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (xMaxValue == null) {
        break missingId;
      }

      id = R.id.yMaxValue;
      EditText yMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (yMaxValue == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new H501mGenzongParamterTestDialogBinding((LinearLayout) rootView, adjustSize, back2P,
          backAra, baseRockData, baseRockText, cloudR, dSwingTime, exInsertRocket, exInsertTime,
          exRData, forward2P, forwardClound, forwardMaxRock, forwardMaxRock2, forwardMaxRockValue,
          forwardMaxRockValue2, forwardP, forwardPText, letSwingTime, pSpeek, picCutScale,
          resetCData, save, savePark, turnMaxRock, turnMaxRockValue, videoSize, videoSizeTest,
          xMaxValue, yMaxValue);
    }
    // Reached only by a break, so id is the first missing id. getResourceName turns it into the
    // package:type/entry form, for instance a name ending in id/save, and itself throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, so the failure
    // names the layout entry to restore instead of an anonymous null turning up later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
