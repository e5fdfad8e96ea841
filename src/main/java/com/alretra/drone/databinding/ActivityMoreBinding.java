/*
 * Gives typed access to the views of the activity_more layout, so callers use fields instead of
 * looking each view up. Either inflate overload builds the view tree from that layout and passes
 * it to bind, or bind can be called directly on a tree that already exists. bind searches for each
 * of the 29 child ids in a fixed order and calls the private constructor only once every one is
 * found, so each public field is non-null for the life of the object. The first id that is not
 * found ends the search and is reported by its resource name in a NullPointerException.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

/**
 * All fields are final and set once in the constructor, and the class holds no other state, so an
 * instance stays valid for as long as its views do.
 */
public final class ActivityMoreBinding implements ViewBinding {
  /**
   * The top of the tree, kept private and exposed only through getRoot; unlike the other fields it
   * is not looked up by id, because bind casts the view it was given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two radio buttons are looked up separately from AlretraTVServiceRadioGroup; bind checks
   * only that each id exists somewhere below the root, not that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton AlretraTVServiceClose;

  @NonNull
  public final RadioButton AlretraTVServiceOpen;

  @NonNull
  public final RadioGroup AlretraTVServiceRadioGroup;

  @NonNull
  public final RelativeLayout airInfoQuery;

  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final RelativeLayout changeLang;

  @NonNull
  public final RelativeLayout clear;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final AppCompatTextView alretraTVServiceTitle;

  @NonNull
  public final AppCompatTextView hvTrackingLibraryDebug;

  @NonNull
  public final LinearLayout llOQCDLLab;

  @NonNull
  public final LinearLayout llTrackingLibraryTest;

  @NonNull
  public final ProgressBar modeAProgress;

  @NonNull
  public final ProgressBar modeBProgress;

  @NonNull
  public final RelativeLayout moretest;

  /**
   * multipleSlider and startDisSlider are the imported IndicatorSeekBar widget, so that widget
   * library must be on the classpath for these fields and their lookups to resolve.
   */
  @NonNull
  public final IndicatorSeekBar multipleSlider;

  @NonNull
  public final NormalTitleBar ntbMoreBar;

  @NonNull
  public final ImageView openOQCTipInfo;

  @NonNull
  public final RelativeLayout rlLogoutRoot;

  @NonNull
  public final RelativeLayout rlModeSelection;

  @NonNull
  public final RelativeLayout rlOQCTipInfo;

  @NonNull
  public final TextView rubbishSize;

  @NonNull
  public final IndicatorSeekBar startDisSlider;

  @NonNull
  public final RelativeLayout termPrivate;

  @NonNull
  public final RelativeLayout termsUs;

  @NonNull
  public final AppCompatTextView tvModeA;

  @NonNull
  public final AppCompatTextView tvModeB;

  @NonNull
  public final TextView tvModeSelection;

  @NonNull
  public final AppCompatTextView vvTrackingLibraryDebug;

  /**
   * Private, so only bind can create an instance, and bind checks every argument for null first;
   * several neighbouring parameters share a type, such as tvModeA and tvModeB, so the argument
   * order in bind must match this list exactly, because a swap would still compile.
   */
  private ActivityMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton AlretraTVServiceClose, @NonNull RadioButton AlretraTVServiceOpen,
      @NonNull RadioGroup AlretraTVServiceRadioGroup, @NonNull RelativeLayout airInfoQuery,
      @NonNull AppCompatTextView appVersion, @NonNull RelativeLayout changeLang,
      @NonNull RelativeLayout clear, @NonNull AppCompatTextView code,
      @NonNull AppCompatTextView alretraTVServiceTitle,
      @NonNull AppCompatTextView hvTrackingLibraryDebug, @NonNull LinearLayout llOQCDLLab,
      @NonNull LinearLayout llTrackingLibraryTest, @NonNull ProgressBar modeAProgress,
      @NonNull ProgressBar modeBProgress, @NonNull RelativeLayout moretest,
      @NonNull IndicatorSeekBar multipleSlider, @NonNull NormalTitleBar ntbMoreBar,
      @NonNull ImageView openOQCTipInfo, @NonNull RelativeLayout rlLogoutRoot,
      @NonNull RelativeLayout rlModeSelection, @NonNull RelativeLayout rlOQCTipInfo,
      @NonNull TextView rubbishSize, @NonNull IndicatorSeekBar startDisSlider,
      @NonNull RelativeLayout termPrivate, @NonNull RelativeLayout termsUs,
      @NonNull AppCompatTextView tvModeA, @NonNull AppCompatTextView tvModeB,
      @NonNull TextView tvModeSelection, @NonNull AppCompatTextView vvTrackingLibraryDebug) {
    this.rootView = rootView;
    this.AlretraTVServiceClose = AlretraTVServiceClose;
    this.AlretraTVServiceOpen = AlretraTVServiceOpen;
    this.AlretraTVServiceRadioGroup = AlretraTVServiceRadioGroup;
    this.airInfoQuery = airInfoQuery;
    this.appVersion = appVersion;
    this.changeLang = changeLang;
    this.clear = clear;
    this.code = code;
    this.alretraTVServiceTitle = alretraTVServiceTitle;
    this.hvTrackingLibraryDebug = hvTrackingLibraryDebug;
    this.llOQCDLLab = llOQCDLLab;
    this.llTrackingLibraryTest = llTrackingLibraryTest;
    this.modeAProgress = modeAProgress;
    this.modeBProgress = modeBProgress;
    this.moretest = moretest;
    this.multipleSlider = multipleSlider;
    this.ntbMoreBar = ntbMoreBar;
    this.openOQCTipInfo = openOQCTipInfo;
    this.rlLogoutRoot = rlLogoutRoot;
    this.rlModeSelection = rlModeSelection;
    this.rlOQCTipInfo = rlOQCTipInfo;
    this.rubbishSize = rubbishSize;
    this.startDisSlider = startDisSlider;
    this.termPrivate = termPrivate;
    this.termsUs = termsUs;
    this.tvModeA = tvModeA;
    this.tvModeB = tvModeB;
    this.tvModeSelection = tvModeSelection;
    this.vvTrackingLibraryDebug = vvTrackingLibraryDebug;
  }

  /**
   * Returns the view passed to bind as a LinearLayout rather than the plain View the ViewBinding
   * interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root element, so the root's
   * layout_ attributes are dropped and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own LinearLayout and not the
    // parent, which the cast in bind relies on; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from activity_more, including one inflated elsewhere; rootView must be
   * a LinearLayout, or the final cast throws ClassCastException, and that cast runs only after all
   * 29 lookups succeed.
   */
  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, reported if that view is missing.
    int id;
    // Each break missingId jumps past the return to the error code below, and the block ends in a
    // return, so the code after the block runs only when a lookup has failed.
    missingId: {
      id = R.id.AlretraTVServiceClose;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup; in that case this first lookup fails and the error names
      // AlretraTVServiceClose.
      RadioButton AlretraTVServiceClose = ViewBindings.findChildViewById(rootView, id);
      if (AlretraTVServiceClose == null) {
        break missingId;
      }

      id = R.id.AlretraTVServiceOpen;
      RadioButton AlretraTVServiceOpen = ViewBindings.findChildViewById(rootView, id);
      if (AlretraTVServiceOpen == null) {
        break missingId;
      }

      id = R.id.AlretraTVServiceRadioGroup;
      RadioGroup AlretraTVServiceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (AlretraTVServiceRadioGroup == null) {
        break missingId;
      }

      id = R.id.airInfoQuery;
      RelativeLayout airInfoQuery = ViewBindings.findChildViewById(rootView, id);
      if (airInfoQuery == null) {
        break missingId;
      }

      // If the layout has the four views above but lacks appVersion, the search stops here with id
      // set to R.id.appVersion, and the message ends with a name of the form
      // package:id/appVersion.
      id = R.id.appVersion;
      AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.changeLang;
      RelativeLayout changeLang = ViewBindings.findChildViewById(rootView, id);
      if (changeLang == null) {
        break missingId;
      }

      id = R.id.clear;
      RelativeLayout clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.alretraTVServiceTitle;
      AppCompatTextView alretraTVServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraTVServiceTitle == null) {
        break missingId;
      }

      id = R.id.hvTrackingLibraryDebug;
      AppCompatTextView hvTrackingLibraryDebug = ViewBindings.findChildViewById(rootView, id);
      if (hvTrackingLibraryDebug == null) {
        break missingId;
      }

      id = R.id.llOQCDLLab;
      LinearLayout llOQCDLLab = ViewBindings.findChildViewById(rootView, id);
      if (llOQCDLLab == null) {
        break missingId;
      }

      id = R.id.llTrackingLibraryTest;
      LinearLayout llTrackingLibraryTest = ViewBindings.findChildViewById(rootView, id);
      if (llTrackingLibraryTest == null) {
        break missingId;
      }

      id = R.id.modeAProgress;
      ProgressBar modeAProgress = ViewBindings.findChildViewById(rootView, id);
      if (modeAProgress == null) {
        break missingId;
      }

      id = R.id.modeBProgress;
      ProgressBar modeBProgress = ViewBindings.findChildViewById(rootView, id);
      if (modeBProgress == null) {
        break missingId;
      }

      id = R.id.moretest;
      RelativeLayout moretest = ViewBindings.findChildViewById(rootView, id);
      if (moretest == null) {
        break missingId;
      }

      id = R.id.multipleSlider;
      IndicatorSeekBar multipleSlider = ViewBindings.findChildViewById(rootView, id);
      if (multipleSlider == null) {
        break missingId;
      }

      id = R.id.ntbMoreBar;
      NormalTitleBar ntbMoreBar = ViewBindings.findChildViewById(rootView, id);
      if (ntbMoreBar == null) {
        break missingId;
      }

      id = R.id.openOQCTipInfo;
      ImageView openOQCTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (openOQCTipInfo == null) {
        break missingId;
      }

      id = R.id.rlLogoutRoot;
      RelativeLayout rlLogoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoutRoot == null) {
        break missingId;
      }

      id = R.id.rlModeSelection;
      RelativeLayout rlModeSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlModeSelection == null) {
        break missingId;
      }

      id = R.id.rlOQCTipInfo;
      RelativeLayout rlOQCTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOQCTipInfo == null) {
        break missingId;
      }

      id = R.id.rubbishSize;
      TextView rubbishSize = ViewBindings.findChildViewById(rootView, id);
      if (rubbishSize == null) {
        break missingId;
      }

      id = R.id.startDisSlider;
      IndicatorSeekBar startDisSlider = ViewBindings.findChildViewById(rootView, id);
      if (startDisSlider == null) {
        break missingId;
      }

      // The layout ids term_private and terms_us are spelled differently from the fields
      // termPrivate and termsUs, so a search of the layout for the field names will not find them.
      id = R.id.term_private;
      RelativeLayout termPrivate = ViewBindings.findChildViewById(rootView, id);
      if (termPrivate == null) {
        break missingId;
      }

      id = R.id.terms_us;
      RelativeLayout termsUs = ViewBindings.findChildViewById(rootView, id);
      if (termsUs == null) {
        break missingId;
      }

      id = R.id.tvModeA;
      AppCompatTextView tvModeA = ViewBindings.findChildViewById(rootView, id);
      if (tvModeA == null) {
        break missingId;
      }

      id = R.id.tvModeB;
      AppCompatTextView tvModeB = ViewBindings.findChildViewById(rootView, id);
      if (tvModeB == null) {
        break missingId;
      }

      id = R.id.tvModeSelection;
      TextView tvModeSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvModeSelection == null) {
        break missingId;
      }

      id = R.id.vvTrackingLibraryDebug;
      AppCompatTextView vvTrackingLibraryDebug = ViewBindings.findChildViewById(rootView, id);
      if (vvTrackingLibraryDebug == null) {
        break missingId;
      }

      // Reached only when no lookup returned null, so a binding with some views missing is never
      // built.
      return new ActivityMoreBinding((LinearLayout) rootView, AlretraTVServiceClose,
          AlretraTVServiceOpen, AlretraTVServiceRadioGroup, airInfoQuery, appVersion, changeLang,
          clear, code, alretraTVServiceTitle, hvTrackingLibraryDebug, llOQCDLLab,
          llTrackingLibraryTest, modeAProgress, modeBProgress, moretest, multipleSlider,
          ntbMoreBar, openOQCTipInfo, rlLogoutRoot, rlModeSelection, rlOQCTipInfo, rubbishSize,
          startDisSlider, termPrivate, termsUs, tvModeA, tvModeB, tvModeSelection,
          vvTrackingLibraryDebug);
    }
    // Turns the int id left by the failed lookup into a name of the form package:id/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers cannot get a binding with a missing view; if
    // several views are absent, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
