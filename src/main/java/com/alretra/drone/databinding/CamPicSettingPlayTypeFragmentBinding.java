/*
 * Gives typed access to the thirty-eight required child views of the
 * cam_pic_setting_play_type_fragment layout, under a LinearLayout root. Most are platform widgets;
 * three are IndicatorSeekBar views and one is a RecyclerView. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds every child by id in a fixed order, then either
 * builds the instance through the private constructor or throws, naming the first id it could not
 * find. All fields are final and set once, so a binding keeps pointing at the same views for as
 * long as it is held.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

public final class CamPicSettingPlayTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aebDown;

  @NonNull
  public final TextView aebLine;

  /**
   * Declared as the imported IndicatorSeekBar, so the layout's view with this id must be that
   * class or a subclass; a plain SeekBar there would fail the cast in bind. The same holds for
   * continueSeekbar and timeSeekbar.
   */
  @NonNull
  public final IndicatorSeekBar aebSeekbar;

  @NonNull
  public final LinearLayout aebSetLay;

  @NonNull
  public final TextView aebText;

  @NonNull
  public final TextView aebValue;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final ImageView continueDown;

  @NonNull
  public final IndicatorSeekBar continueSeekbar;

  @NonNull
  public final LinearLayout continueSetLay;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final TextView continueValue;

  @NonNull
  public final ImageView fullscreenDown;

  @NonNull
  public final LinearLayout fullscreenLay;

  @NonNull
  public final TextView fullscreenText;

  @NonNull
  public final ImageView hdrDown;

  @NonNull
  public final TextView hdrLine;

  /**
   * A RecyclerView shows no rows until the caller sets an adapter and a layout manager; this
   * binding only exposes the view.
   */
  @NonNull
  public final RecyclerView hdrParameter;

  @NonNull
  public final LinearLayout hdrSetLay;

  @NonNull
  public final TextView hdrText;

  @NonNull
  public final TextView hdrValue;

  @NonNull
  public final TextView s180Mode;

  @NonNull
  public final TextView sBallMode;

  @NonNull
  public final TextView sVerticalMode;

  @NonNull
  public final TextView sWide;

  @NonNull
  public final ImageView timeDown;

  @NonNull
  public final IndicatorSeekBar timeSeekbar;

  @NonNull
  public final LinearLayout timeSetLay;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeValue;

  /**
   * The fields are camel-cased forms of the snake_case ids used in bind; for example,
   * R.id.type_aeb is stored here as typeAeb.
   */
  @NonNull
  public final RelativeLayout typeAeb;

  @NonNull
  public final RelativeLayout typeContinue;

  @NonNull
  public final RelativeLayout typeFullscreen;

  @NonNull
  public final RelativeLayout typeHdr;

  /**
   * Unlike its five type siblings, which are RelativeLayouts, this is a TextView, so code that
   * handles all six as RelativeLayout would not compile.
   */
  @NonNull
  public final TextView typeSingle;

  @NonNull
  public final RelativeLayout typeTime;

  @NonNull
  public final LinearLayout zinoRecResolutionLay;

  @NonNull
  public final LinearLayout zinoResolutionRadioBtn;

  /**
   * Takes the root and then the thirty-eight children in the same order bind finds them; only bind
   * calls it, so every argument has already been checked against null.
   */
  private CamPicSettingPlayTypeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aebDown, @NonNull TextView aebLine, @NonNull IndicatorSeekBar aebSeekbar,
      @NonNull LinearLayout aebSetLay, @NonNull TextView aebText, @NonNull TextView aebValue,
      @NonNull ScrollView camScaleView, @NonNull ImageView continueDown,
      @NonNull IndicatorSeekBar continueSeekbar, @NonNull LinearLayout continueSetLay,
      @NonNull TextView continueText, @NonNull TextView continueValue,
      @NonNull ImageView fullscreenDown, @NonNull LinearLayout fullscreenLay,
      @NonNull TextView fullscreenText, @NonNull ImageView hdrDown, @NonNull TextView hdrLine,
      @NonNull RecyclerView hdrParameter, @NonNull LinearLayout hdrSetLay,
      @NonNull TextView hdrText, @NonNull TextView hdrValue, @NonNull TextView s180Mode,
      @NonNull TextView sBallMode, @NonNull TextView sVerticalMode, @NonNull TextView sWide,
      @NonNull ImageView timeDown, @NonNull IndicatorSeekBar timeSeekbar,
      @NonNull LinearLayout timeSetLay, @NonNull TextView timeText, @NonNull TextView timeValue,
      @NonNull RelativeLayout typeAeb, @NonNull RelativeLayout typeContinue,
      @NonNull RelativeLayout typeFullscreen, @NonNull RelativeLayout typeHdr,
      @NonNull TextView typeSingle, @NonNull RelativeLayout typeTime,
      @NonNull LinearLayout zinoRecResolutionLay, @NonNull LinearLayout zinoResolutionRadioBtn) {
    this.rootView = rootView;
    this.aebDown = aebDown;
    this.aebLine = aebLine;
    this.aebSeekbar = aebSeekbar;
    this.aebSetLay = aebSetLay;
    this.aebText = aebText;
    this.aebValue = aebValue;
    this.camScaleView = camScaleView;
    this.continueDown = continueDown;
    this.continueSeekbar = continueSeekbar;
    this.continueSetLay = continueSetLay;
    this.continueText = continueText;
    this.continueValue = continueValue;
    this.fullscreenDown = fullscreenDown;
    this.fullscreenLay = fullscreenLay;
    this.fullscreenText = fullscreenText;
    this.hdrDown = hdrDown;
    this.hdrLine = hdrLine;
    this.hdrParameter = hdrParameter;
    this.hdrSetLay = hdrSetLay;
    this.hdrText = hdrText;
    this.hdrValue = hdrValue;
    this.s180Mode = s180Mode;
    this.sBallMode = sBallMode;
    this.sVerticalMode = sVerticalMode;
    this.sWide = sWide;
    this.timeDown = timeDown;
    this.timeSeekbar = timeSeekbar;
    this.timeSetLay = timeSetLay;
    this.timeText = timeText;
    this.timeValue = timeValue;
    this.typeAeb = typeAeb;
    this.typeContinue = typeContinue;
    this.typeFullscreen = typeFullscreen;
    this.typeHdr = typeHdr;
    this.typeSingle = typeSingle;
    this.typeTime = typeTime;
    this.zinoRecResolutionLay = zinoRecResolutionLay;
    this.zinoResolutionRadioBtn = zinoResolutionRadioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, whether or not it has been attached to a
    // parent.
    return rootView;
  }

  @NonNull
  public static CamPicSettingPlayTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a hierarchy
    // itself, and root-level layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamPicSettingPlayTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns this layout's root rather than parent; the
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.cam_pic_setting_play_type_fragment, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, before any child is
    // looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to parent, so a missing child throws while the root
    // stays attached.
    return bind(root);
  }

  @NonNull
  public static CamPicSettingPlayTypeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      // The lookups follow the order of the fields, so the earliest missing one decides the
      // message: if hdrLine and timeText are both absent, the break happens at hdrLine and only
      // that id is reported.
      id = R.id.aebDown;
      ImageView aebDown = ViewBindings.findChildViewById(rootView, id);
      if (aebDown == null) {
        break missingId;
      }

      id = R.id.aebLine;
      TextView aebLine = ViewBindings.findChildViewById(rootView, id);
      if (aebLine == null) {
        break missingId;
      }

      id = R.id.aebSeekbar;
      // The generic lookup is cast to IndicatorSeekBar on assignment, so a view with this id of
      // another class throws ClassCastException here instead of being reported as missing.
      IndicatorSeekBar aebSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (aebSeekbar == null) {
        break missingId;
      }

      id = R.id.aebSetLay;
      LinearLayout aebSetLay = ViewBindings.findChildViewById(rootView, id);
      if (aebSetLay == null) {
        break missingId;
      }

      id = R.id.aebText;
      TextView aebText = ViewBindings.findChildViewById(rootView, id);
      if (aebText == null) {
        break missingId;
      }

      id = R.id.aebValue;
      TextView aebValue = ViewBindings.findChildViewById(rootView, id);
      if (aebValue == null) {
        break missingId;
      }

      id = R.id.camScaleView;
      // The other setting bindings look up the same R.id.camScaleView; each search is scoped to
      // its own rootView, so each layout can reuse the id.
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.continueDown;
      ImageView continueDown = ViewBindings.findChildViewById(rootView, id);
      if (continueDown == null) {
        break missingId;
      }

      id = R.id.continueSeekbar;
      IndicatorSeekBar continueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (continueSeekbar == null) {
        break missingId;
      }

      id = R.id.continueSetLay;
      LinearLayout continueSetLay = ViewBindings.findChildViewById(rootView, id);
      if (continueSetLay == null) {
        break missingId;
      }

      id = R.id.continueText;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.continueValue;
      TextView continueValue = ViewBindings.findChildViewById(rootView, id);
      if (continueValue == null) {
        break missingId;
      }

      id = R.id.fullscreenDown;
      ImageView fullscreenDown = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenDown == null) {
        break missingId;
      }

      id = R.id.fullscreenLay;
      LinearLayout fullscreenLay = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLay == null) {
        break missingId;
      }

      id = R.id.fullscreenText;
      TextView fullscreenText = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenText == null) {
        break missingId;
      }

      id = R.id.hdrDown;
      ImageView hdrDown = ViewBindings.findChildViewById(rootView, id);
      if (hdrDown == null) {
        break missingId;
      }

      id = R.id.hdrLine;
      TextView hdrLine = ViewBindings.findChildViewById(rootView, id);
      if (hdrLine == null) {
        break missingId;
      }

      id = R.id.hdrParameter;
      // Any view class registered under this id other than RecyclerView or a subclass fails the
      // assignment cast.
      RecyclerView hdrParameter = ViewBindings.findChildViewById(rootView, id);
      if (hdrParameter == null) {
        break missingId;
      }

      id = R.id.hdrSetLay;
      LinearLayout hdrSetLay = ViewBindings.findChildViewById(rootView, id);
      if (hdrSetLay == null) {
        break missingId;
      }

      id = R.id.hdrText;
      TextView hdrText = ViewBindings.findChildViewById(rootView, id);
      if (hdrText == null) {
        break missingId;
      }

      id = R.id.hdrValue;
      TextView hdrValue = ViewBindings.findChildViewById(rootView, id);
      if (hdrValue == null) {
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

      id = R.id.timeDown;
      ImageView timeDown = ViewBindings.findChildViewById(rootView, id);
      if (timeDown == null) {
        break missingId;
      }

      id = R.id.timeSeekbar;
      IndicatorSeekBar timeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (timeSeekbar == null) {
        break missingId;
      }

      id = R.id.timeSetLay;
      LinearLayout timeSetLay = ViewBindings.findChildViewById(rootView, id);
      if (timeSetLay == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // From here the ids are snake_case while the locals stay camelCase; renaming an id in the
      // layout changes the R.id constant referenced here, and this file stops compiling until it
      // is updated.
      id = R.id.type_aeb;
      RelativeLayout typeAeb = ViewBindings.findChildViewById(rootView, id);
      if (typeAeb == null) {
        break missingId;
      }

      id = R.id.type_continue;
      RelativeLayout typeContinue = ViewBindings.findChildViewById(rootView, id);
      if (typeContinue == null) {
        break missingId;
      }

      id = R.id.type_fullscreen;
      RelativeLayout typeFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (typeFullscreen == null) {
        break missingId;
      }

      id = R.id.type_hdr;
      RelativeLayout typeHdr = ViewBindings.findChildViewById(rootView, id);
      if (typeHdr == null) {
        break missingId;
      }

      id = R.id.type_single;
      // Looked up as a TextView, unlike the surrounding type_ lookups, which expect
      // RelativeLayouts.
      TextView typeSingle = ViewBindings.findChildViewById(rootView, id);
      if (typeSingle == null) {
        break missingId;
      }

      id = R.id.type_time;
      RelativeLayout typeTime = ViewBindings.findChildViewById(rootView, id);
      if (typeTime == null) {
        break missingId;
      }

      id = R.id.zinoRecResolutionLay;
      LinearLayout zinoRecResolutionLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecResolutionLay == null) {
        break missingId;
      }

      id = R.id.zinoResolutionRadioBtn;
      LinearLayout zinoResolutionRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (zinoResolutionRadioBtn == null) {
        break missingId;
      }

      // All thirty-eight lookups have succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new CamPicSettingPlayTypeFragmentBinding((LinearLayout) rootView, aebDown, aebLine,
          aebSeekbar, aebSetLay, aebText, aebValue, camScaleView, continueDown, continueSeekbar,
          continueSetLay, continueText, continueValue, fullscreenDown, fullscreenLay, fullscreenText,
          hdrDown, hdrLine, hdrParameter, hdrSetLay, hdrText, hdrValue, s180Mode, sBallMode,
          sVerticalMode, sWide, timeDown, timeSeekbar, timeSetLay, timeText, timeValue, typeAeb,
          typeContinue, typeFullscreen, typeHdr, typeSingle, typeTime, zinoRecResolutionLay,
          zinoResolutionRadioBtn);
    }
    // Reached only by a break, so id holds the failed lookup's id; getResourceName turns it into a
    // full name such as com.alretra.drone:id/aebDown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding keeps the rule that every public field
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
