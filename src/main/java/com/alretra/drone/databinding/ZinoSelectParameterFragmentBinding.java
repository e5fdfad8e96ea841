/*
 * Gives callers typed, final fields for the views of the zino_select_parameter_fragment layout, so
 * they need no lookups of their own. Either inflate overload turns the layout resource into a view
 * tree and passes its root to bind. bind looks up each required child id beneath that root, one at
 * a time. Once all are found, it hands them and the root to the private constructor in one fixed
 * positional order. If any id is absent, bind stops at that id and throws a NullPointerException
 * naming it, so no partly filled binding is ever returned. The root must be a LinearLayout, and
 * getRoot exposes it.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.scaleView.HorizontalScaleScrollViewH517P;

/**
 * Holds one reference for each required view of the layout. Every field is final and set once in
 * the private constructor, so the only ways to get an instance are the two inflate overloads and
 * bind. Fields are listed in ASCII order of their id names (uppercase before lowercase, digits
 * before letters), not in layout order. That is why CContactAdd comes first and zinoFrameRate120
 * comes before zinoFrameRate30.
 */
public final class ZinoSelectParameterFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot; bind casts the
   * view it receives to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CContactAdd through CContactValue are an ImageView, SeekBar, TextView, ImageView and TextView,
   * found under the matching R.id names. The same Add, Bar, Default, Des, Value shape recurs for
   * the CSaturation, CSharpness and videoBit fields.
   */
  @NonNull
  public final ImageView CContactAdd;

  @NonNull
  public final SeekBar CContactBar;

  @NonNull
  public final TextView CContactDefault;

  @NonNull
  public final ImageView CContactDes;

  @NonNull
  public final TextView CContactValue;

  /**
   * The CS...Lay fields come in pairs for Contact, Saturation and Sharpness: a RelativeLayout
   * without a suffix and a LinearLayout with suffix 2. The declared types must match the inflated
   * views, or bind fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final RelativeLayout CSContactLay;

  @NonNull
  public final LinearLayout CSContactLay2;

  @NonNull
  public final RelativeLayout CSSaturationLay;

  @NonNull
  public final LinearLayout CSSaturationLay2;

  @NonNull
  public final RelativeLayout CSSharpnessLay;

  @NonNull
  public final LinearLayout CSSharpnessLay2;

  /**
   * Same five-view set as the CContact fields, bound from the CSaturation ids and checked in that
   * same order by bind.
   */
  @NonNull
  public final ImageView CSaturationAdd;

  @NonNull
  public final SeekBar CSaturationBar;

  @NonNull
  public final TextView CSaturationDefault;

  @NonNull
  public final ImageView CSaturationDes;

  @NonNull
  public final TextView CSaturationValue;

  /**
   * Same five-view set again, bound from the CSharpness ids; their lookups run just before the
   * darkMode ones.
   */
  @NonNull
  public final ImageView CSharpnessAdd;

  @NonNull
  public final SeekBar CSharpnessBar;

  @NonNull
  public final TextView CSharpnessDefault;

  @NonNull
  public final ImageView CSharpnessDes;

  @NonNull
  public final TextView CSharpnessValue;

  /**
   * The darkMode views are two ImageViews, the Auto and Manual TextViews, a SeekBar with a
   * TextView for its value, and three LinearLayouts (Lay, ManualLay, StatusLayout). The shutter,
   * zinoExposure and zinoISO groups repeat much of this same set.
   */
  @NonNull
  public final ImageView darkModeAdd;

  @NonNull
  public final TextView darkModeAuto;

  @NonNull
  public final ImageView darkModeDes;

  @NonNull
  public final LinearLayout darkModeLay;

  @NonNull
  public final TextView darkModeManual;

  @NonNull
  public final LinearLayout darkModeManualLay;

  @NonNull
  public final SeekBar darkModeSeekbar;

  @NonNull
  public final TextView darkModeSeekbarValue;

  @NonNull
  public final LinearLayout darkModeStatusLayout;

  /**
   * The ev views are the evAdd and evDes ImageViews, a restart text view, a custom scale view, the
   * evSet LinearLayout, two RelativeLayouts (evSetLay, evValueLay) and the evValue TextView.
   */
  @NonNull
  public final ImageView evAdd;

  @NonNull
  public final ImageView evDes;

  /**
   * Declared as AppCompatTextView rather than TextView, so the inflated view with this id must be
   * an AppCompatTextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView evRestart;

  /**
   * The only field of a project-specific widget type. It is bound like the rest, with no setup in
   * this class, so any configuration of the scale falls to the code that holds the binding.
   */
  @NonNull
  public final HorizontalScaleScrollViewH517P evScale;

  @NonNull
  public final LinearLayout evSet;

  @NonNull
  public final RelativeLayout evSetLay;

  @NonNull
  public final TextView evValue;

  @NonNull
  public final RelativeLayout evValueLay;

  /**
   * The fpvHDR and fpvNormal TextViews sit beside two LinearLayouts, fpvLay and fpvLayout; the two
   * containers have distinct ids and both must exist for bind to succeed.
   */
  @NonNull
  public final TextView fpvHDR;

  @NonNull
  public final LinearLayout fpvLay;

  @NonNull
  public final LinearLayout fpvLayout;

  @NonNull
  public final TextView fpvNormal;

  /**
   * grayLine and grayLineAndag are TextViews and grayLineLay is a LinearLayout; lineClose, which
   * follows, is a separate TextView with its own id.
   */
  @NonNull
  public final TextView grayLine;

  @NonNull
  public final TextView grayLineAndag;

  @NonNull
  public final LinearLayout grayLineLay;

  @NonNull
  public final TextView lineClose;

  /**
   * Two metering LinearLayouts and three TextViews numbered 1 to 3 by id name only; no value is
   * attached to the numbers in this class.
   */
  @NonNull
  public final LinearLayout meteringLay;

  @NonNull
  public final LinearLayout meteringLayout;

  @NonNull
  public final TextView meteringMode1;

  @NonNull
  public final TextView meteringMode2;

  @NonNull
  public final TextView meteringMode3;

  /**
   * The picFormat views are the JPG and Raw TextViews plus two LinearLayouts, Lay and Layout,
   * which are separate ids.
   */
  @NonNull
  public final TextView picFormatJPG;

  @NonNull
  public final LinearLayout picFormatLay;

  @NonNull
  public final LinearLayout picFormatLayout;

  @NonNull
  public final TextView picFormatRaw;

  /**
   * The shutter views are the Add and Des ImageViews, the Auto and Manual TextViews, a SeekBar
   * with its value TextView, and three LinearLayouts (ChildLay, Lay, Layout).
   */
  @NonNull
  public final ImageView shutterAdd;

  @NonNull
  public final TextView shutterAuto;

  @NonNull
  public final LinearLayout shutterChildLay;

  @NonNull
  public final ImageView shutterDes;

  @NonNull
  public final LinearLayout shutterLay;

  @NonNull
  public final LinearLayout shutterLayout;

  @NonNull
  public final TextView shutterManual;

  @NonNull
  public final SeekBar shutterSeekbar;

  @NonNull
  public final TextView shutterSeekbarValue;

  /**
   * The videoBit views follow the five-view shape of the CContact group, plus the videoBitLay
   * LinearLayout.
   */
  @NonNull
  public final ImageView videoBitAdd;

  @NonNull
  public final SeekBar videoBitBar;

  @NonNull
  public final TextView videoBitDefault;

  @NonNull
  public final ImageView videoBitDes;

  @NonNull
  public final LinearLayout videoBitLay;

  @NonNull
  public final TextView videoBitValue;

  /**
   * zinoBlackAndWhite and zinoColorful, and later zinoNostalgia and zinoOrdinary, are plain
   * TextViews; name order splits them apart, so they are not adjacent in the fields or in the
   * lookups.
   */
  @NonNull
  public final TextView zinoBlackAndWhite;

  @NonNull
  public final TextView zinoColorful;

  /**
   * The zinoExposure views are the Add and Des ImageViews, the Auto and Manual TextViews, a
   * SeekBar with its value TextView, and three LinearLayouts (ChildLay, Lay, LinearLayout).
   */
  @NonNull
  public final ImageView zinoExposureAdd;

  @NonNull
  public final TextView zinoExposureAuto;

  @NonNull
  public final LinearLayout zinoExposureChildLay;

  @NonNull
  public final ImageView zinoExposureDes;

  @NonNull
  public final LinearLayout zinoExposureLay;

  @NonNull
  public final LinearLayout zinoExposureLinearLayout;

  @NonNull
  public final TextView zinoExposureManual;

  @NonNull
  public final SeekBar zinoExposureSeekbar;

  @NonNull
  public final TextView zinoExposureSeekbarValue;

  /**
   * Four frame-rate TextViews, listed as 120, 200, 30, 60 because string order compares
   * characters, not numbers: '1' < '2' < '3' < '6'.
   */
  @NonNull
  public final TextView zinoFrameRate120;

  @NonNull
  public final TextView zinoFrameRate200;

  @NonNull
  public final TextView zinoFrameRate30;

  @NonNull
  public final TextView zinoFrameRate60;

  @NonNull
  public final LinearLayout zinoFrameRateLinearLayout;

  /**
   * The zinoISO views are the Add and Des ImageViews, the Auto and Manual TextViews, a SeekBar
   * with its value TextView, and three LinearLayouts, including zinoISOManualLay.
   */
  @NonNull
  public final ImageView zinoISOAdd;

  @NonNull
  public final TextView zinoISOAuto;

  @NonNull
  public final ImageView zinoISODes;

  @NonNull
  public final LinearLayout zinoISOLay;

  @NonNull
  public final LinearLayout zinoISOLinearLayout;

  @NonNull
  public final TextView zinoISOManual;

  @NonNull
  public final LinearLayout zinoISOManualLay;

  @NonNull
  public final SeekBar zinoISOSeekbar;

  @NonNull
  public final TextView zinoISOSeekbarValue;

  @NonNull
  public final TextView zinoNostalgia;

  @NonNull
  public final TextView zinoOrdinary;

  /**
   * A LinearLayout separate from the zinoOrdinary TextView above; each has its own id and both are
   * required.
   */
  @NonNull
  public final LinearLayout zinoOrdinaryLinearLayout;

  /**
   * zinoRecColorLay, zinoRecFrameRateLay and zinoRecResolutionLay are LinearLayouts;
   * zinoRecParameterBack is an ImageView and zinoRecParameterTitle a TextView.
   */
  @NonNull
  public final LinearLayout zinoRecColorLay;

  @NonNull
  public final LinearLayout zinoRecFrameRateLay;

  @NonNull
  public final ImageView zinoRecParameterBack;

  @NonNull
  public final TextView zinoRecParameterTitle;

  @NonNull
  public final LinearLayout zinoRecResolutionLay;

  /**
   * Four resolution TextViews in string order: 1080p, 27K, 4K, 720p.
   */
  @NonNull
  public final TextView zinoResolution1080p;

  @NonNull
  public final TextView zinoResolution27K;

  @NonNull
  public final TextView zinoResolution4K;

  @NonNull
  public final TextView zinoResolution720p;

  /**
   * Bound as a LinearLayout, so the view with this id must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout zinoResolutionRadioBtn;

  /**
   * The zinoWhiteBalance views are the FineDay, Ordinary and Overcast TextViews and two
   * LinearLayouts, Lay and LinearLayout.
   */
  @NonNull
  public final TextView zinoWhiteBalanceFineDay;

  @NonNull
  public final LinearLayout zinoWhiteBalanceLay;

  @NonNull
  public final LinearLayout zinoWhiteBalanceLinearLayout;

  @NonNull
  public final TextView zinoWhiteBalanceOrdinary;

  @NonNull
  public final TextView zinoWhiteBalanceOvercast;

  /**
   * Takes the root and all 113 child views positionally, in the same name order as the fields.
   * Many neighbours share a type, so swapping two TextView arguments still compiles but silently
   * binds the wrong view. Adding a view means adding a field, a parameter, an assignment, a lookup
   * in bind and a constructor argument, each at the same position.
   */
  private ZinoSelectParameterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView CContactAdd, @NonNull SeekBar CContactBar,
      @NonNull TextView CContactDefault, @NonNull ImageView CContactDes,
      @NonNull TextView CContactValue, @NonNull RelativeLayout CSContactLay,
      @NonNull LinearLayout CSContactLay2, @NonNull RelativeLayout CSSaturationLay,
      @NonNull LinearLayout CSSaturationLay2, @NonNull RelativeLayout CSSharpnessLay,
      @NonNull LinearLayout CSSharpnessLay2, @NonNull ImageView CSaturationAdd,
      @NonNull SeekBar CSaturationBar, @NonNull TextView CSaturationDefault,
      @NonNull ImageView CSaturationDes, @NonNull TextView CSaturationValue,
      @NonNull ImageView CSharpnessAdd, @NonNull SeekBar CSharpnessBar,
      @NonNull TextView CSharpnessDefault, @NonNull ImageView CSharpnessDes,
      @NonNull TextView CSharpnessValue, @NonNull ImageView darkModeAdd,
      @NonNull TextView darkModeAuto, @NonNull ImageView darkModeDes,
      @NonNull LinearLayout darkModeLay, @NonNull TextView darkModeManual,
      @NonNull LinearLayout darkModeManualLay, @NonNull SeekBar darkModeSeekbar,
      @NonNull TextView darkModeSeekbarValue, @NonNull LinearLayout darkModeStatusLayout,
      @NonNull ImageView evAdd, @NonNull ImageView evDes, @NonNull AppCompatTextView evRestart,
      @NonNull HorizontalScaleScrollViewH517P evScale, @NonNull LinearLayout evSet,
      @NonNull RelativeLayout evSetLay, @NonNull TextView evValue,
      @NonNull RelativeLayout evValueLay, @NonNull TextView fpvHDR, @NonNull LinearLayout fpvLay,
      @NonNull LinearLayout fpvLayout, @NonNull TextView fpvNormal, @NonNull TextView grayLine,
      @NonNull TextView grayLineAndag, @NonNull LinearLayout grayLineLay,
      @NonNull TextView lineClose, @NonNull LinearLayout meteringLay,
      @NonNull LinearLayout meteringLayout, @NonNull TextView meteringMode1,
      @NonNull TextView meteringMode2, @NonNull TextView meteringMode3,
      @NonNull TextView picFormatJPG, @NonNull LinearLayout picFormatLay,
      @NonNull LinearLayout picFormatLayout, @NonNull TextView picFormatRaw,
      @NonNull ImageView shutterAdd, @NonNull TextView shutterAuto,
      @NonNull LinearLayout shutterChildLay, @NonNull ImageView shutterDes,
      @NonNull LinearLayout shutterLay, @NonNull LinearLayout shutterLayout,
      @NonNull TextView shutterManual, @NonNull SeekBar shutterSeekbar,
      @NonNull TextView shutterSeekbarValue, @NonNull ImageView videoBitAdd,
      @NonNull SeekBar videoBitBar, @NonNull TextView videoBitDefault,
      @NonNull ImageView videoBitDes, @NonNull LinearLayout videoBitLay,
      @NonNull TextView videoBitValue, @NonNull TextView zinoBlackAndWhite,
      @NonNull TextView zinoColorful, @NonNull ImageView zinoExposureAdd,
      @NonNull TextView zinoExposureAuto, @NonNull LinearLayout zinoExposureChildLay,
      @NonNull ImageView zinoExposureDes, @NonNull LinearLayout zinoExposureLay,
      @NonNull LinearLayout zinoExposureLinearLayout, @NonNull TextView zinoExposureManual,
      @NonNull SeekBar zinoExposureSeekbar, @NonNull TextView zinoExposureSeekbarValue,
      @NonNull TextView zinoFrameRate120, @NonNull TextView zinoFrameRate200,
      @NonNull TextView zinoFrameRate30, @NonNull TextView zinoFrameRate60,
      @NonNull LinearLayout zinoFrameRateLinearLayout, @NonNull ImageView zinoISOAdd,
      @NonNull TextView zinoISOAuto, @NonNull ImageView zinoISODes,
      @NonNull LinearLayout zinoISOLay, @NonNull LinearLayout zinoISOLinearLayout,
      @NonNull TextView zinoISOManual, @NonNull LinearLayout zinoISOManualLay,
      @NonNull SeekBar zinoISOSeekbar, @NonNull TextView zinoISOSeekbarValue,
      @NonNull TextView zinoNostalgia, @NonNull TextView zinoOrdinary,
      @NonNull LinearLayout zinoOrdinaryLinearLayout, @NonNull LinearLayout zinoRecColorLay,
      @NonNull LinearLayout zinoRecFrameRateLay, @NonNull ImageView zinoRecParameterBack,
      @NonNull TextView zinoRecParameterTitle, @NonNull LinearLayout zinoRecResolutionLay,
      @NonNull TextView zinoResolution1080p, @NonNull TextView zinoResolution27K,
      @NonNull TextView zinoResolution4K, @NonNull TextView zinoResolution720p,
      @NonNull LinearLayout zinoResolutionRadioBtn, @NonNull TextView zinoWhiteBalanceFineDay,
      @NonNull LinearLayout zinoWhiteBalanceLay,
      @NonNull LinearLayout zinoWhiteBalanceLinearLayout,
      @NonNull TextView zinoWhiteBalanceOrdinary, @NonNull TextView zinoWhiteBalanceOvercast) {
    // Only the root is stored privately; the other views go into public final fields, so callers
    // can read them but never reassign them.
    this.rootView = rootView;
    // Each assignment copies a reference only. The views stay in the view tree, and the binding
    // keeps all of them reachable for as long as the binding itself is referenced.
    this.CContactAdd = CContactAdd;
    this.CContactBar = CContactBar;
    this.CContactDefault = CContactDefault;
    this.CContactDes = CContactDes;
    this.CContactValue = CContactValue;
    this.CSContactLay = CSContactLay;
    this.CSContactLay2 = CSContactLay2;
    this.CSSaturationLay = CSSaturationLay;
    this.CSSaturationLay2 = CSSaturationLay2;
    this.CSSharpnessLay = CSSharpnessLay;
    this.CSSharpnessLay2 = CSSharpnessLay2;
    this.CSaturationAdd = CSaturationAdd;
    this.CSaturationBar = CSaturationBar;
    this.CSaturationDefault = CSaturationDefault;
    this.CSaturationDes = CSaturationDes;
    this.CSaturationValue = CSaturationValue;
    this.CSharpnessAdd = CSharpnessAdd;
    this.CSharpnessBar = CSharpnessBar;
    this.CSharpnessDefault = CSharpnessDefault;
    this.CSharpnessDes = CSharpnessDes;
    this.CSharpnessValue = CSharpnessValue;
    this.darkModeAdd = darkModeAdd;
    this.darkModeAuto = darkModeAuto;
    this.darkModeDes = darkModeDes;
    this.darkModeLay = darkModeLay;
    this.darkModeManual = darkModeManual;
    this.darkModeManualLay = darkModeManualLay;
    this.darkModeSeekbar = darkModeSeekbar;
    this.darkModeSeekbarValue = darkModeSeekbarValue;
    this.darkModeStatusLayout = darkModeStatusLayout;
    this.evAdd = evAdd;
    this.evDes = evDes;
    this.evRestart = evRestart;
    this.evScale = evScale;
    this.evSet = evSet;
    this.evSetLay = evSetLay;
    this.evValue = evValue;
    this.evValueLay = evValueLay;
    this.fpvHDR = fpvHDR;
    this.fpvLay = fpvLay;
    this.fpvLayout = fpvLayout;
    this.fpvNormal = fpvNormal;
    this.grayLine = grayLine;
    this.grayLineAndag = grayLineAndag;
    this.grayLineLay = grayLineLay;
    this.lineClose = lineClose;
    this.meteringLay = meteringLay;
    this.meteringLayout = meteringLayout;
    this.meteringMode1 = meteringMode1;
    this.meteringMode2 = meteringMode2;
    this.meteringMode3 = meteringMode3;
    this.picFormatJPG = picFormatJPG;
    this.picFormatLay = picFormatLay;
    this.picFormatLayout = picFormatLayout;
    this.picFormatRaw = picFormatRaw;
    this.shutterAdd = shutterAdd;
    this.shutterAuto = shutterAuto;
    this.shutterChildLay = shutterChildLay;
    this.shutterDes = shutterDes;
    this.shutterLay = shutterLay;
    this.shutterLayout = shutterLayout;
    this.shutterManual = shutterManual;
    this.shutterSeekbar = shutterSeekbar;
    this.shutterSeekbarValue = shutterSeekbarValue;
    this.videoBitAdd = videoBitAdd;
    this.videoBitBar = videoBitBar;
    this.videoBitDefault = videoBitDefault;
    this.videoBitDes = videoBitDes;
    this.videoBitLay = videoBitLay;
    this.videoBitValue = videoBitValue;
    this.zinoBlackAndWhite = zinoBlackAndWhite;
    this.zinoColorful = zinoColorful;
    this.zinoExposureAdd = zinoExposureAdd;
    this.zinoExposureAuto = zinoExposureAuto;
    this.zinoExposureChildLay = zinoExposureChildLay;
    this.zinoExposureDes = zinoExposureDes;
    this.zinoExposureLay = zinoExposureLay;
    this.zinoExposureLinearLayout = zinoExposureLinearLayout;
    this.zinoExposureManual = zinoExposureManual;
    this.zinoExposureSeekbar = zinoExposureSeekbar;
    this.zinoExposureSeekbarValue = zinoExposureSeekbarValue;
    this.zinoFrameRate120 = zinoFrameRate120;
    this.zinoFrameRate200 = zinoFrameRate200;
    this.zinoFrameRate30 = zinoFrameRate30;
    this.zinoFrameRate60 = zinoFrameRate60;
    this.zinoFrameRateLinearLayout = zinoFrameRateLinearLayout;
    this.zinoISOAdd = zinoISOAdd;
    this.zinoISOAuto = zinoISOAuto;
    this.zinoISODes = zinoISODes;
    this.zinoISOLay = zinoISOLay;
    this.zinoISOLinearLayout = zinoISOLinearLayout;
    this.zinoISOManual = zinoISOManual;
    this.zinoISOManualLay = zinoISOManualLay;
    this.zinoISOSeekbar = zinoISOSeekbar;
    this.zinoISOSeekbarValue = zinoISOSeekbarValue;
    this.zinoNostalgia = zinoNostalgia;
    this.zinoOrdinary = zinoOrdinary;
    this.zinoOrdinaryLinearLayout = zinoOrdinaryLinearLayout;
    this.zinoRecColorLay = zinoRecColorLay;
    this.zinoRecFrameRateLay = zinoRecFrameRateLay;
    this.zinoRecParameterBack = zinoRecParameterBack;
    this.zinoRecParameterTitle = zinoRecParameterTitle;
    this.zinoRecResolutionLay = zinoRecResolutionLay;
    this.zinoResolution1080p = zinoResolution1080p;
    this.zinoResolution27K = zinoResolution27K;
    this.zinoResolution4K = zinoResolution4K;
    this.zinoResolution720p = zinoResolution720p;
    this.zinoResolutionRadioBtn = zinoResolutionRadioBtn;
    this.zinoWhiteBalanceFineDay = zinoWhiteBalanceFineDay;
    this.zinoWhiteBalanceLay = zinoWhiteBalanceLay;
    this.zinoWhiteBalanceLinearLayout = zinoWhiteBalanceLinearLayout;
    this.zinoWhiteBalanceOrdinary = zinoWhiteBalanceOrdinary;
    this.zinoWhiteBalanceOvercast = zinoWhiteBalanceOvercast;
  }

  /**
   * Meets the ViewBinding contract with a covariant LinearLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to turn them into
   * LayoutParams, and the new tree is not attached anywhere.
   */
  @NonNull
  public static ZinoSelectParameterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, the one combination that cannot reach parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called
   * without a check.
   */
  @NonNull
  public static ZinoSelectParameterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so inflate returns the new root
    // itself rather than parent. parent is still passed so the inflater can build LayoutParams
    // suited to it from the root's attributes.
    View root = inflater.inflate(R.layout.zino_select_parameter_fragment, parent, false);
    if (attachToParent) {
      // addView places the root as the last child of parent and reuses the LayoutParams the
      // inflater already set on it.
      parent.addView(root);
    }
    // Lookups run after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but returns only if that view is a LinearLayout holding all 113 ids among
   * its descendants; otherwise it throws.
   */
  @NonNull
  public static ZinoSelectParameterFragmentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with break. The
    // block's only normal exit is the return at its end, so the code after the block runs only on
    // failure.
    missingId: {
      // id is written before each lookup so that, when a break fires, it still holds the id that
      // was not found; the code after the block reads it to name the missing view.
      id = R.id.CContactAdd;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when no view has the id. Its generic result is checked against
      // ImageView only by the cast at this assignment.
      ImageView CContactAdd = ViewBindings.findChildViewById(rootView, id);
      // A null breaks out at once and later ids are not looked up, so only the first missing view
      // in name order is reported, even if several are absent.
      if (CContactAdd == null) {
        break missingId;
      }

      id = R.id.CContactBar;
      SeekBar CContactBar = ViewBindings.findChildViewById(rootView, id);
      if (CContactBar == null) {
        break missingId;
      }

      id = R.id.CContactDefault;
      TextView CContactDefault = ViewBindings.findChildViewById(rootView, id);
      if (CContactDefault == null) {
        break missingId;
      }

      id = R.id.CContactDes;
      ImageView CContactDes = ViewBindings.findChildViewById(rootView, id);
      if (CContactDes == null) {
        break missingId;
      }

      id = R.id.CContactValue;
      TextView CContactValue = ViewBindings.findChildViewById(rootView, id);
      if (CContactValue == null) {
        break missingId;
      }

      id = R.id.CSContactLay;
      RelativeLayout CSContactLay = ViewBindings.findChildViewById(rootView, id);
      if (CSContactLay == null) {
        break missingId;
      }

      id = R.id.CSContactLay2;
      LinearLayout CSContactLay2 = ViewBindings.findChildViewById(rootView, id);
      if (CSContactLay2 == null) {
        break missingId;
      }

      id = R.id.CSSaturationLay;
      RelativeLayout CSSaturationLay = ViewBindings.findChildViewById(rootView, id);
      if (CSSaturationLay == null) {
        break missingId;
      }

      id = R.id.CSSaturationLay2;
      LinearLayout CSSaturationLay2 = ViewBindings.findChildViewById(rootView, id);
      if (CSSaturationLay2 == null) {
        break missingId;
      }

      id = R.id.CSSharpnessLay;
      RelativeLayout CSSharpnessLay = ViewBindings.findChildViewById(rootView, id);
      if (CSSharpnessLay == null) {
        break missingId;
      }

      id = R.id.CSSharpnessLay2;
      LinearLayout CSSharpnessLay2 = ViewBindings.findChildViewById(rootView, id);
      if (CSSharpnessLay2 == null) {
        break missingId;
      }

      id = R.id.CSaturationAdd;
      ImageView CSaturationAdd = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationAdd == null) {
        break missingId;
      }

      id = R.id.CSaturationBar;
      SeekBar CSaturationBar = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationBar == null) {
        break missingId;
      }

      id = R.id.CSaturationDefault;
      TextView CSaturationDefault = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationDefault == null) {
        break missingId;
      }

      id = R.id.CSaturationDes;
      ImageView CSaturationDes = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationDes == null) {
        break missingId;
      }

      id = R.id.CSaturationValue;
      TextView CSaturationValue = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationValue == null) {
        break missingId;
      }

      id = R.id.CSharpnessAdd;
      ImageView CSharpnessAdd = ViewBindings.findChildViewById(rootView, id);
      if (CSharpnessAdd == null) {
        break missingId;
      }

      id = R.id.CSharpnessBar;
      SeekBar CSharpnessBar = ViewBindings.findChildViewById(rootView, id);
      if (CSharpnessBar == null) {
        break missingId;
      }

      id = R.id.CSharpnessDefault;
      TextView CSharpnessDefault = ViewBindings.findChildViewById(rootView, id);
      if (CSharpnessDefault == null) {
        break missingId;
      }

      id = R.id.CSharpnessDes;
      ImageView CSharpnessDes = ViewBindings.findChildViewById(rootView, id);
      if (CSharpnessDes == null) {
        break missingId;
      }

      id = R.id.CSharpnessValue;
      TextView CSharpnessValue = ViewBindings.findChildViewById(rootView, id);
      if (CSharpnessValue == null) {
        break missingId;
      }

      id = R.id.darkModeAdd;
      ImageView darkModeAdd = ViewBindings.findChildViewById(rootView, id);
      if (darkModeAdd == null) {
        break missingId;
      }

      id = R.id.darkModeAuto;
      TextView darkModeAuto = ViewBindings.findChildViewById(rootView, id);
      if (darkModeAuto == null) {
        break missingId;
      }

      id = R.id.darkModeDes;
      ImageView darkModeDes = ViewBindings.findChildViewById(rootView, id);
      if (darkModeDes == null) {
        break missingId;
      }

      id = R.id.darkModeLay;
      LinearLayout darkModeLay = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLay == null) {
        break missingId;
      }

      id = R.id.darkModeManual;
      TextView darkModeManual = ViewBindings.findChildViewById(rootView, id);
      if (darkModeManual == null) {
        break missingId;
      }

      id = R.id.darkModeManualLay;
      LinearLayout darkModeManualLay = ViewBindings.findChildViewById(rootView, id);
      if (darkModeManualLay == null) {
        break missingId;
      }

      id = R.id.darkModeSeekbar;
      SeekBar darkModeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSeekbar == null) {
        break missingId;
      }

      id = R.id.darkModeSeekbarValue;
      TextView darkModeSeekbarValue = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSeekbarValue == null) {
        break missingId;
      }

      id = R.id.darkModeStatusLayout;
      LinearLayout darkModeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkModeStatusLayout == null) {
        break missingId;
      }

      id = R.id.evAdd;
      ImageView evAdd = ViewBindings.findChildViewById(rootView, id);
      if (evAdd == null) {
        break missingId;
      }

      id = R.id.evDes;
      ImageView evDes = ViewBindings.findChildViewById(rootView, id);
      if (evDes == null) {
        break missingId;
      }

      id = R.id.evRestart;
      AppCompatTextView evRestart = ViewBindings.findChildViewById(rootView, id);
      if (evRestart == null) {
        break missingId;
      }

      id = R.id.evScale;
      // Found through the same generic helper as the standard widgets; the custom class matters
      // only for the cast at this assignment.
      HorizontalScaleScrollViewH517P evScale = ViewBindings.findChildViewById(rootView, id);
      if (evScale == null) {
        break missingId;
      }

      id = R.id.evSet;
      LinearLayout evSet = ViewBindings.findChildViewById(rootView, id);
      if (evSet == null) {
        break missingId;
      }

      id = R.id.evSetLay;
      RelativeLayout evSetLay = ViewBindings.findChildViewById(rootView, id);
      if (evSetLay == null) {
        break missingId;
      }

      id = R.id.evValue;
      TextView evValue = ViewBindings.findChildViewById(rootView, id);
      if (evValue == null) {
        break missingId;
      }

      id = R.id.evValueLay;
      RelativeLayout evValueLay = ViewBindings.findChildViewById(rootView, id);
      if (evValueLay == null) {
        break missingId;
      }

      id = R.id.fpvHDR;
      TextView fpvHDR = ViewBindings.findChildViewById(rootView, id);
      if (fpvHDR == null) {
        break missingId;
      }

      id = R.id.fpvLay;
      LinearLayout fpvLay = ViewBindings.findChildViewById(rootView, id);
      if (fpvLay == null) {
        break missingId;
      }

      id = R.id.fpvLayout;
      LinearLayout fpvLayout = ViewBindings.findChildViewById(rootView, id);
      if (fpvLayout == null) {
        break missingId;
      }

      id = R.id.fpvNormal;
      TextView fpvNormal = ViewBindings.findChildViewById(rootView, id);
      if (fpvNormal == null) {
        break missingId;
      }

      id = R.id.grayLine;
      TextView grayLine = ViewBindings.findChildViewById(rootView, id);
      if (grayLine == null) {
        break missingId;
      }

      id = R.id.grayLineAndag;
      TextView grayLineAndag = ViewBindings.findChildViewById(rootView, id);
      if (grayLineAndag == null) {
        break missingId;
      }

      id = R.id.grayLineLay;
      LinearLayout grayLineLay = ViewBindings.findChildViewById(rootView, id);
      if (grayLineLay == null) {
        break missingId;
      }

      id = R.id.lineClose;
      TextView lineClose = ViewBindings.findChildViewById(rootView, id);
      if (lineClose == null) {
        break missingId;
      }

      id = R.id.meteringLay;
      LinearLayout meteringLay = ViewBindings.findChildViewById(rootView, id);
      if (meteringLay == null) {
        break missingId;
      }

      id = R.id.meteringLayout;
      LinearLayout meteringLayout = ViewBindings.findChildViewById(rootView, id);
      if (meteringLayout == null) {
        break missingId;
      }

      id = R.id.meteringMode1;
      TextView meteringMode1 = ViewBindings.findChildViewById(rootView, id);
      if (meteringMode1 == null) {
        break missingId;
      }

      id = R.id.meteringMode2;
      TextView meteringMode2 = ViewBindings.findChildViewById(rootView, id);
      if (meteringMode2 == null) {
        break missingId;
      }

      id = R.id.meteringMode3;
      TextView meteringMode3 = ViewBindings.findChildViewById(rootView, id);
      if (meteringMode3 == null) {
        break missingId;
      }

      id = R.id.picFormatJPG;
      TextView picFormatJPG = ViewBindings.findChildViewById(rootView, id);
      if (picFormatJPG == null) {
        break missingId;
      }

      id = R.id.picFormatLay;
      LinearLayout picFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (picFormatLay == null) {
        break missingId;
      }

      id = R.id.picFormatLayout;
      LinearLayout picFormatLayout = ViewBindings.findChildViewById(rootView, id);
      if (picFormatLayout == null) {
        break missingId;
      }

      id = R.id.picFormatRaw;
      TextView picFormatRaw = ViewBindings.findChildViewById(rootView, id);
      if (picFormatRaw == null) {
        break missingId;
      }

      id = R.id.shutterAdd;
      ImageView shutterAdd = ViewBindings.findChildViewById(rootView, id);
      if (shutterAdd == null) {
        break missingId;
      }

      id = R.id.shutterAuto;
      TextView shutterAuto = ViewBindings.findChildViewById(rootView, id);
      if (shutterAuto == null) {
        break missingId;
      }

      id = R.id.shutterChildLay;
      LinearLayout shutterChildLay = ViewBindings.findChildViewById(rootView, id);
      if (shutterChildLay == null) {
        break missingId;
      }

      id = R.id.shutterDes;
      ImageView shutterDes = ViewBindings.findChildViewById(rootView, id);
      if (shutterDes == null) {
        break missingId;
      }

      id = R.id.shutterLay;
      LinearLayout shutterLay = ViewBindings.findChildViewById(rootView, id);
      if (shutterLay == null) {
        break missingId;
      }

      id = R.id.shutterLayout;
      LinearLayout shutterLayout = ViewBindings.findChildViewById(rootView, id);
      if (shutterLayout == null) {
        break missingId;
      }

      id = R.id.shutterManual;
      TextView shutterManual = ViewBindings.findChildViewById(rootView, id);
      if (shutterManual == null) {
        break missingId;
      }

      id = R.id.shutterSeekbar;
      SeekBar shutterSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (shutterSeekbar == null) {
        break missingId;
      }

      id = R.id.shutterSeekbarValue;
      TextView shutterSeekbarValue = ViewBindings.findChildViewById(rootView, id);
      if (shutterSeekbarValue == null) {
        break missingId;
      }

      id = R.id.videoBitAdd;
      ImageView videoBitAdd = ViewBindings.findChildViewById(rootView, id);
      if (videoBitAdd == null) {
        break missingId;
      }

      id = R.id.videoBitBar;
      SeekBar videoBitBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBitBar == null) {
        break missingId;
      }

      id = R.id.videoBitDefault;
      TextView videoBitDefault = ViewBindings.findChildViewById(rootView, id);
      if (videoBitDefault == null) {
        break missingId;
      }

      id = R.id.videoBitDes;
      ImageView videoBitDes = ViewBindings.findChildViewById(rootView, id);
      if (videoBitDes == null) {
        break missingId;
      }

      id = R.id.videoBitLay;
      LinearLayout videoBitLay = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLay == null) {
        break missingId;
      }

      id = R.id.videoBitValue;
      TextView videoBitValue = ViewBindings.findChildViewById(rootView, id);
      if (videoBitValue == null) {
        break missingId;
      }

      id = R.id.zinoBlackAndWhite;
      TextView zinoBlackAndWhite = ViewBindings.findChildViewById(rootView, id);
      if (zinoBlackAndWhite == null) {
        break missingId;
      }

      id = R.id.zinoColorful;
      TextView zinoColorful = ViewBindings.findChildViewById(rootView, id);
      if (zinoColorful == null) {
        break missingId;
      }

      id = R.id.zinoExposureAdd;
      ImageView zinoExposureAdd = ViewBindings.findChildViewById(rootView, id);
      if (zinoExposureAdd == null) {
        break missingId;
      }

      id = R.id.zinoExposureAuto;
      TextView zinoExposureAuto = ViewBindings.findChildViewById(rootView, id);
      if (zinoExposureAuto == null) {
        break missingId;
      }

      id = R.id.zinoExposureChildLay;
      LinearLayout zinoExposureChildLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoExposureChildLay == null) {
        break missingId;
      }

      id = R.id.zinoExposureDes;
      ImageView zinoExposureDes = ViewBindings.findChildViewById(rootView, id);
      if (zinoExposureDes == null) {
        break missingId;
      }

      id = R.id.zinoExposureLay;
      LinearLayout zinoExposureLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoExposureLay == null) {
        break missingId;
      }

      id = R.id.zinoExposureLinearLayout;
      LinearLayout zinoExposureLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (zinoExposureLinearLayout == null) {
        break missingId;
      }

      id = R.id.zinoExposureManual;
      TextView zinoExposureManual = ViewBindings.findChildViewById(rootView, id);
      if (zinoExposureManual == null) {
        break missingId;
      }

      id = R.id.zinoExposureSeekbar;
      SeekBar zinoExposureSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (zinoExposureSeekbar == null) {
        break missingId;
      }

      id = R.id.zinoExposureSeekbarValue;
      TextView zinoExposureSeekbarValue = ViewBindings.findChildViewById(rootView, id);
      if (zinoExposureSeekbarValue == null) {
        break missingId;
      }

      // The frame-rate lookups follow the same string order as the fields, so a missing
      // zinoFrameRate120 is reported before a missing zinoFrameRate30.
      id = R.id.zinoFrameRate120;
      TextView zinoFrameRate120 = ViewBindings.findChildViewById(rootView, id);
      if (zinoFrameRate120 == null) {
        break missingId;
      }

      id = R.id.zinoFrameRate200;
      TextView zinoFrameRate200 = ViewBindings.findChildViewById(rootView, id);
      if (zinoFrameRate200 == null) {
        break missingId;
      }

      id = R.id.zinoFrameRate30;
      TextView zinoFrameRate30 = ViewBindings.findChildViewById(rootView, id);
      if (zinoFrameRate30 == null) {
        break missingId;
      }

      id = R.id.zinoFrameRate60;
      TextView zinoFrameRate60 = ViewBindings.findChildViewById(rootView, id);
      if (zinoFrameRate60 == null) {
        break missingId;
      }

      id = R.id.zinoFrameRateLinearLayout;
      LinearLayout zinoFrameRateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (zinoFrameRateLinearLayout == null) {
        break missingId;
      }

      id = R.id.zinoISOAdd;
      ImageView zinoISOAdd = ViewBindings.findChildViewById(rootView, id);
      if (zinoISOAdd == null) {
        break missingId;
      }

      id = R.id.zinoISOAuto;
      TextView zinoISOAuto = ViewBindings.findChildViewById(rootView, id);
      if (zinoISOAuto == null) {
        break missingId;
      }

      id = R.id.zinoISODes;
      ImageView zinoISODes = ViewBindings.findChildViewById(rootView, id);
      if (zinoISODes == null) {
        break missingId;
      }

      id = R.id.zinoISOLay;
      LinearLayout zinoISOLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoISOLay == null) {
        break missingId;
      }

      id = R.id.zinoISOLinearLayout;
      LinearLayout zinoISOLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (zinoISOLinearLayout == null) {
        break missingId;
      }

      id = R.id.zinoISOManual;
      TextView zinoISOManual = ViewBindings.findChildViewById(rootView, id);
      if (zinoISOManual == null) {
        break missingId;
      }

      id = R.id.zinoISOManualLay;
      LinearLayout zinoISOManualLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoISOManualLay == null) {
        break missingId;
      }

      id = R.id.zinoISOSeekbar;
      SeekBar zinoISOSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (zinoISOSeekbar == null) {
        break missingId;
      }

      id = R.id.zinoISOSeekbarValue;
      TextView zinoISOSeekbarValue = ViewBindings.findChildViewById(rootView, id);
      if (zinoISOSeekbarValue == null) {
        break missingId;
      }

      id = R.id.zinoNostalgia;
      TextView zinoNostalgia = ViewBindings.findChildViewById(rootView, id);
      if (zinoNostalgia == null) {
        break missingId;
      }

      id = R.id.zinoOrdinary;
      TextView zinoOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (zinoOrdinary == null) {
        break missingId;
      }

      id = R.id.zinoOrdinaryLinearLayout;
      LinearLayout zinoOrdinaryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (zinoOrdinaryLinearLayout == null) {
        break missingId;
      }

      id = R.id.zinoRecColorLay;
      LinearLayout zinoRecColorLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecColorLay == null) {
        break missingId;
      }

      id = R.id.zinoRecFrameRateLay;
      LinearLayout zinoRecFrameRateLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecFrameRateLay == null) {
        break missingId;
      }

      id = R.id.zinoRecParameterBack;
      ImageView zinoRecParameterBack = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecParameterBack == null) {
        break missingId;
      }

      id = R.id.zinoRecParameterTitle;
      TextView zinoRecParameterTitle = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecParameterTitle == null) {
        break missingId;
      }

      id = R.id.zinoRecResolutionLay;
      LinearLayout zinoRecResolutionLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecResolutionLay == null) {
        break missingId;
      }

      id = R.id.zinoResolution1080p;
      TextView zinoResolution1080p = ViewBindings.findChildViewById(rootView, id);
      if (zinoResolution1080p == null) {
        break missingId;
      }

      id = R.id.zinoResolution27K;
      TextView zinoResolution27K = ViewBindings.findChildViewById(rootView, id);
      if (zinoResolution27K == null) {
        break missingId;
      }

      id = R.id.zinoResolution4K;
      TextView zinoResolution4K = ViewBindings.findChildViewById(rootView, id);
      if (zinoResolution4K == null) {
        break missingId;
      }

      id = R.id.zinoResolution720p;
      TextView zinoResolution720p = ViewBindings.findChildViewById(rootView, id);
      if (zinoResolution720p == null) {
        break missingId;
      }

      id = R.id.zinoResolutionRadioBtn;
      LinearLayout zinoResolutionRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (zinoResolutionRadioBtn == null) {
        break missingId;
      }

      id = R.id.zinoWhiteBalanceFineDay;
      TextView zinoWhiteBalanceFineDay = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceFineDay == null) {
        break missingId;
      }

      id = R.id.zinoWhiteBalanceLay;
      LinearLayout zinoWhiteBalanceLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceLay == null) {
        break missingId;
      }

      id = R.id.zinoWhiteBalanceLinearLayout;
      LinearLayout zinoWhiteBalanceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceLinearLayout == null) {
        break missingId;
      }

      id = R.id.zinoWhiteBalanceOrdinary;
      TextView zinoWhiteBalanceOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceOrdinary == null) {
        break missingId;
      }

      // Last lookup; reaching the next statement means all 113 views were found.
      id = R.id.zinoWhiteBalanceOvercast;
      TextView zinoWhiteBalanceOvercast = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceOvercast == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout. Any other type throws
      // ClassCastException here, after every lookup has already succeeded. The arguments must
      // follow the constructor's parameter order exactly.
      return new ZinoSelectParameterFragmentBinding((LinearLayout) rootView, CContactAdd,
          CContactBar, CContactDefault, CContactDes, CContactValue, CSContactLay, CSContactLay2,
          CSSaturationLay, CSSaturationLay2, CSSharpnessLay, CSSharpnessLay2, CSaturationAdd,
          CSaturationBar, CSaturationDefault, CSaturationDes, CSaturationValue, CSharpnessAdd,
          CSharpnessBar, CSharpnessDefault, CSharpnessDes, CSharpnessValue, darkModeAdd,
          darkModeAuto, darkModeDes, darkModeLay, darkModeManual, darkModeManualLay,
          darkModeSeekbar, darkModeSeekbarValue, darkModeStatusLayout, evAdd, evDes, evRestart,
          evScale, evSet, evSetLay, evValue, evValueLay, fpvHDR, fpvLay, fpvLayout, fpvNormal,
          grayLine, grayLineAndag, grayLineLay, lineClose, meteringLay, meteringLayout,
          meteringMode1, meteringMode2, meteringMode3, picFormatJPG, picFormatLay, picFormatLayout,
          picFormatRaw, shutterAdd, shutterAuto, shutterChildLay, shutterDes, shutterLay,
          shutterLayout, shutterManual, shutterSeekbar, shutterSeekbarValue, videoBitAdd,
          videoBitBar, videoBitDefault, videoBitDes, videoBitLay, videoBitValue, zinoBlackAndWhite,
          zinoColorful, zinoExposureAdd, zinoExposureAuto, zinoExposureChildLay, zinoExposureDes,
          zinoExposureLay, zinoExposureLinearLayout, zinoExposureManual, zinoExposureSeekbar,
          zinoExposureSeekbarValue, zinoFrameRate120, zinoFrameRate200, zinoFrameRate30,
          zinoFrameRate60, zinoFrameRateLinearLayout, zinoISOAdd, zinoISOAuto, zinoISODes,
          zinoISOLay, zinoISOLinearLayout, zinoISOManual, zinoISOManualLay, zinoISOSeekbar,
          zinoISOSeekbarValue, zinoNostalgia, zinoOrdinary, zinoOrdinaryLinearLayout,
          zinoRecColorLay, zinoRecFrameRateLay, zinoRecParameterBack, zinoRecParameterTitle,
          zinoRecResolutionLay, zinoResolution1080p, zinoResolution27K, zinoResolution4K,
          zinoResolution720p, zinoResolutionRadioBtn, zinoWhiteBalanceFineDay, zinoWhiteBalanceLay,
          zinoWhiteBalanceLinearLayout, zinoWhiteBalanceOrdinary, zinoWhiteBalanceOvercast);
    }
    // Turns the failing id into its full resource name in package:type/entry form, using the
    // resources of the root's context. For example, a missing evScale yields a name ending in
    // :id/evScale.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended, so a layout that drops or renames
    // one of these ids fails when bind runs rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
