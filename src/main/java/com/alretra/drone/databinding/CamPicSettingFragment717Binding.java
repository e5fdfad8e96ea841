/*
 * Binds the views of the cam_pic_setting_fragment_717 layout to typed, final fields, so callers
 * can reach each view without calling findViewById themselves. Both inflate methods build the view
 * tree from that layout and pass its root to bind. bind looks up 50 child views by id in a fixed
 * order and, only when every one is found, passes them all to the private constructor. The first
 * missing view stops the lookups and ends in a NullPointerException naming that id, so a returned
 * object never holds a null field. getRoot hands the root LinearLayout back for display.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class CamPicSettingFragment717Binding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout only after every
   * child lookup has passed, so a layout whose top element is another type fails with
   * ClassCastException at that final step.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The aeb, continue and time fields each form the same set of five views: an ImageView ending in
   * Down, an IndicatorSeekBar, a LinearLayout ending in SetLay, and two TextViews ending in Text
   * and Value. Each is filled from the id of the same name.
   */
  @NonNull
  public final ImageView aebDown;

  @NonNull
  public final TextView aebLine;

  @NonNull
  public final IndicatorSeekBar aebSeekbar;

  @NonNull
  public final LinearLayout aebSetLay;

  @NonNull
  public final TextView aebText;

  @NonNull
  public final TextView aebValue;

  /**
   * All view fields are public and final, so callers read them directly. The references cannot be
   * replaced after construction, though the views they point to stay fully mutable.
   */
  @NonNull
  public final LinearLayout camPicSetPlayType;

  @NonNull
  public final ScrollView camScaleView;

  /**
   * The only FrameLayout here; the binding exposes it but places nothing inside it, so any content
   * added to it comes from the caller.
   */
  @NonNull
  public final FrameLayout contentFrag;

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
   * Where the aeb, continue and time sets hold a seek bar, the hdr set holds this RecyclerView. No
   * adapter or layout manager is set on it in this class.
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
  public final ImageView imgPicFormatLable;

  @NonNull
  public final ImageView imgPicScaleLable;

  @NonNull
  public final ImageView imgPlayTypeLable;

  /**
   * Declared as TextView even though its name ends in Lay, so it offers only TextView methods;
   * casting it to ViewGroup would fail at run time.
   */
  @NonNull
  public final TextView longExposureLay;

  @NonNull
  public final RelativeLayout picFormatLay;

  @NonNull
  public final TextView picFormatText;

  @NonNull
  public final RelativeLayout picScaleLay;

  @NonNull
  public final TextView picScaleText;

  @NonNull
  public final RelativeLayout playTypeLay;

  @NonNull
  public final TextView playTypeText;

  /**
   * s180Mode, sBallMode, sVerticalMode and sWide are four independent TextViews; nothing in this
   * class links them, so any state shared among them has to be kept by the caller.
   */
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
   * typeAeb through typeTime are bound from ids written with underscores, such as R.id.type_aeb.
   * typeSingle among them is a TextView, while the other five are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout typeAeb;

  @NonNull
  public final RelativeLayout typeContinue;

  @NonNull
  public final RelativeLayout typeFullscreen;

  @NonNull
  public final RelativeLayout typeHdr;

  @NonNull
  public final TextView typeSingle;

  @NonNull
  public final RelativeLayout typeTime;

  @NonNull
  public final LinearLayout zinoRecResolutionLay;

  /**
   * Typed as LinearLayout despite its name, so it carries no checked state of its own.
   */
  @NonNull
  public final LinearLayout zinoResolutionRadioBtn;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The 51 parameters
   * are positional and many share a type. Swapping two TextView arguments in the call in bind
   * would still compile but would wire the wrong view to a field, so keep that call in step with
   * this list.
   */
  private CamPicSettingFragment717Binding(@NonNull LinearLayout rootView, @NonNull ImageView aebDown,
      @NonNull TextView aebLine, @NonNull IndicatorSeekBar aebSeekbar,
      @NonNull LinearLayout aebSetLay, @NonNull TextView aebText, @NonNull TextView aebValue,
      @NonNull LinearLayout camPicSetPlayType, @NonNull ScrollView camScaleView,
      @NonNull FrameLayout contentFrag, @NonNull ImageView continueDown,
      @NonNull IndicatorSeekBar continueSeekbar, @NonNull LinearLayout continueSetLay,
      @NonNull TextView continueText, @NonNull TextView continueValue,
      @NonNull ImageView fullscreenDown, @NonNull LinearLayout fullscreenLay,
      @NonNull TextView fullscreenText, @NonNull ImageView hdrDown, @NonNull TextView hdrLine,
      @NonNull RecyclerView hdrParameter, @NonNull LinearLayout hdrSetLay,
      @NonNull TextView hdrText, @NonNull TextView hdrValue, @NonNull ImageView imgPicFormatLable,
      @NonNull ImageView imgPicScaleLable, @NonNull ImageView imgPlayTypeLable,
      @NonNull TextView longExposureLay, @NonNull RelativeLayout picFormatLay,
      @NonNull TextView picFormatText, @NonNull RelativeLayout picScaleLay,
      @NonNull TextView picScaleText, @NonNull RelativeLayout playTypeLay,
      @NonNull TextView playTypeText, @NonNull TextView s180Mode, @NonNull TextView sBallMode,
      @NonNull TextView sVerticalMode, @NonNull TextView sWide, @NonNull ImageView timeDown,
      @NonNull IndicatorSeekBar timeSeekbar, @NonNull LinearLayout timeSetLay,
      @NonNull TextView timeText, @NonNull TextView timeValue, @NonNull RelativeLayout typeAeb,
      @NonNull RelativeLayout typeContinue, @NonNull RelativeLayout typeFullscreen,
      @NonNull RelativeLayout typeHdr, @NonNull TextView typeSingle,
      @NonNull RelativeLayout typeTime, @NonNull LinearLayout zinoRecResolutionLay,
      @NonNull LinearLayout zinoResolutionRadioBtn) {
    // Only stores references. Nothing here sets text, listeners or visibility, so each view keeps
    // the state the layout gave it.
    this.rootView = rootView;
    this.aebDown = aebDown;
    this.aebLine = aebLine;
    this.aebSeekbar = aebSeekbar;
    this.aebSetLay = aebSetLay;
    this.aebText = aebText;
    this.aebValue = aebValue;
    this.camPicSetPlayType = camPicSetPlayType;
    this.camScaleView = camScaleView;
    this.contentFrag = contentFrag;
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
    this.imgPicFormatLable = imgPicFormatLable;
    this.imgPicScaleLable = imgPicScaleLable;
    this.imgPlayTypeLable = imgPlayTypeLable;
    this.longExposureLay = longExposureLay;
    this.picFormatLay = picFormatLay;
    this.picFormatText = picFormatText;
    this.picScaleLay = picScaleLay;
    this.picScaleText = picScaleText;
    this.playTypeLay = playTypeLay;
    this.playTypeText = playTypeText;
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
    // Returns the same LinearLayout on every call, the one that was passed to bind.
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater creates no layout params for the root, so layout size attributes on the root
   * element are not applied.
   */
  @NonNull
  public static CamPicSettingFragment717Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced at addView.
   */
  @NonNull
  public static CamPicSettingFragment717Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the layout's own root rather than parent.
    // parent still lets the inflater build layout params for that root; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.cam_pic_setting_fragment_717, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent, using the layout params produced during inflation.
      parent.addView(root);
    }
    // bind receives the layout root in both branches, so the lookups never search parent's other
    // children.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or a LinearLayout whose subtree holds every id
   * below. ViewBindings.findChildViewById searches only inside rootView's children, not rootView
   * itself.
   */
  @NonNull
  public static CamPicSettingFragment717Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id left in `id` for the error message.
    int id;
    // Any failed check breaks out of this labeled block, jumping past the constructor call
    // straight to the throw below, with no flag variable needed.
    missingId: {
      // Lookups follow the constructor's parameter order. Example: if the layout lacked
      // hdrParameter, the first 19 lookups pass and the 20th returns null. id is then left as
      // R.id.hdrParameter, and only that id is reported, even if later views are also missing.
      id = R.id.aebDown;
      // The result type is inferred from the variable. A view with this id that is not an
      // ImageView therefore causes a ClassCastException on this assignment, not a null result and
      // not the missing-view error.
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

      id = R.id.camPicSetPlayType;
      LinearLayout camPicSetPlayType = ViewBindings.findChildViewById(rootView, id);
      if (camPicSetPlayType == null) {
        break missingId;
      }

      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.contentFrag;
      FrameLayout contentFrag = ViewBindings.findChildViewById(rootView, id);
      if (contentFrag == null) {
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

      id = R.id.imgPicFormatLable;
      ImageView imgPicFormatLable = ViewBindings.findChildViewById(rootView, id);
      if (imgPicFormatLable == null) {
        break missingId;
      }

      id = R.id.imgPicScaleLable;
      ImageView imgPicScaleLable = ViewBindings.findChildViewById(rootView, id);
      if (imgPicScaleLable == null) {
        break missingId;
      }

      id = R.id.imgPlayTypeLable;
      ImageView imgPlayTypeLable = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayTypeLable == null) {
        break missingId;
      }

      id = R.id.longExposureLay;
      TextView longExposureLay = ViewBindings.findChildViewById(rootView, id);
      if (longExposureLay == null) {
        break missingId;
      }

      id = R.id.picFormatLay;
      RelativeLayout picFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (picFormatLay == null) {
        break missingId;
      }

      id = R.id.picFormatText;
      TextView picFormatText = ViewBindings.findChildViewById(rootView, id);
      if (picFormatText == null) {
        break missingId;
      }

      id = R.id.picScaleLay;
      RelativeLayout picScaleLay = ViewBindings.findChildViewById(rootView, id);
      if (picScaleLay == null) {
        break missingId;
      }

      id = R.id.picScaleText;
      TextView picScaleText = ViewBindings.findChildViewById(rootView, id);
      if (picScaleText == null) {
        break missingId;
      }

      id = R.id.playTypeLay;
      RelativeLayout playTypeLay = ViewBindings.findChildViewById(rootView, id);
      if (playTypeLay == null) {
        break missingId;
      }

      id = R.id.playTypeText;
      TextView playTypeText = ViewBindings.findChildViewById(rootView, id);
      if (playTypeText == null) {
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

      // From here on the resource ids use underscores while the field names are camelCase, so
      // searching for a field name will not find its id.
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

      // Reached only when all 50 lookups returned non-null; the cast of rootView happens last,
      // inside this call.
      return new CamPicSettingFragment717Binding((LinearLayout) rootView, aebDown, aebLine,
          aebSeekbar, aebSetLay, aebText, aebValue, camPicSetPlayType, camScaleView, contentFrag,
          continueDown, continueSeekbar, continueSetLay, continueText, continueValue, fullscreenDown,
          fullscreenLay, fullscreenText, hdrDown, hdrLine, hdrParameter, hdrSetLay, hdrText,
          hdrValue, imgPicFormatLable, imgPicScaleLable, imgPlayTypeLable, longExposureLay,
          picFormatLay, picFormatText, picScaleLay, picScaleText, playTypeLay, playTypeText,
          s180Mode, sBallMode, sVerticalMode, sWide, timeDown, timeSeekbar, timeSetLay, timeText,
          timeValue, typeAeb, typeContinue, typeFullscreen, typeHdr, typeSingle, typeTime,
          zinoRecResolutionLay, zinoResolutionRadioBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example
    // com.alretra.drone:id/aebDown, which makes the message readable. It throws
    // Resources.NotFoundException if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from a fixed prefix and the resource name. The exception is a plain
    // NullPointerException, so a caller that wants to handle a missing view has to catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
