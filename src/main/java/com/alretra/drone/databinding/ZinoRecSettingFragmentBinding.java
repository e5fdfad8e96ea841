/*
 * Wraps the zino_rec_setting_fragment layout so its child views can be reached as typed final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree with
 * LayoutInflater, optionally adds it to a parent, and hands the root to bind. bind looks up every
 * required child by id in a fixed order and, only if all are present, passes them to the private
 * constructor. The first missing id ends the lookup and surfaces as a NullPointerException naming
 * that resource. Instances hold no state beyond the view references, which stay tied to the one
 * tree they were bound from.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ZinoRecSettingFragmentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts whatever root it is given to LinearLayout,
   * so the layout's top-level element must be a LinearLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is filled from the R.id entry that bind looks up for it and is
   * assigned once by the constructor. None can be null, because bind constructs an instance only
   * after every lookup has returned a view.
   */
  @NonNull
  public final TextView CAcuity;

  @NonNull
  public final LinearLayout CAcuityLay;

  @NonNull
  public final TextView CContrast;

  @NonNull
  public final LinearLayout CContrastLay;

  @NonNull
  public final TextView CContrastTitle;

  @NonNull
  public final TextView CSaturation;

  @NonNull
  public final LinearLayout CSaturationLay;

  /**
   * FPVRate and the other capitalized fields are spelled exactly like their ids in R.id. Removing
   * or renaming such an id in the layout breaks the R.id reference in bind.
   */
  @NonNull
  public final TextView FPVRate;

  @NonNull
  public final LinearLayout FPVRateLay;

  /**
   * The declared type of each field also fixes the type bind requests from findChildViewById. If
   * the view found under an id is not, for example, a Button, the assignment in bind throws
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final Button FPVRateLayLine;

  @NonNull
  public final LinearLayout darkModeLay;

  @NonNull
  public final Button darkModeLine;

  @NonNull
  public final TextView darkModeStatus;

  @NonNull
  public final TextView evData;

  @NonNull
  public final LinearLayout evLay;

  @NonNull
  public final Button evLine;

  @NonNull
  public final TextView gridlinesText;

  @NonNull
  public final LinearLayout meteringLay;

  @NonNull
  public final Button meteringLine;

  @NonNull
  public final TextView meteringText;

  @NonNull
  public final LinearLayout picFormatLay;

  @NonNull
  public final Button picFormatLine;

  @NonNull
  public final TextView picFormatText;

  @NonNull
  public final LinearLayout shutterLay;

  @NonNull
  public final TextView shutterMode;

  @NonNull
  public final LinearLayout slnRawLineLay;

  @NonNull
  public final ImageView slnRawSwith;

  @NonNull
  public final LinearLayout videoBitLay;

  @NonNull
  public final Button videoBitLine;

  @NonNull
  public final TextView videoBitRate;

  @NonNull
  public final LinearLayout videoRate;

  @NonNull
  public final TextView videoRateParma;

  @NonNull
  public final LinearLayout watermarkLay;

  @NonNull
  public final Button watermarkLine;

  @NonNull
  public final ImageView watermarkSwitch;

  @NonNull
  public final TextView zinoColorParma;

  @NonNull
  public final TextView zinoFormatParma;

  @NonNull
  public final TextView zinoFrameRateParma;

  @NonNull
  public final TextView zinoParmaExposure;

  @NonNull
  public final LinearLayout zinoParmaExposureLay;

  @NonNull
  public final Button zinoParmaExposureLayLine;

  /**
   * The zinoRec fields are all LinearLayouts, and the binding attaches no listeners or state to
   * them, so any click handling is set up by the code that uses this binding.
   */
  @NonNull
  public final LinearLayout zinoRecColor;

  @NonNull
  public final LinearLayout zinoRecFrameRate;

  @NonNull
  public final LinearLayout zinoRecGridLineLay;

  @NonNull
  public final LinearLayout zinoRecLay;

  @NonNull
  public final LinearLayout zinoRecParameterLay;

  @NonNull
  public final LinearLayout zinoRecResetCameraFormatLay;

  @NonNull
  public final LinearLayout zinoRecResolution;

  @NonNull
  public final LinearLayout zinoRecSdcardFormatLay;

  @NonNull
  public final LinearLayout zinoRecVideoFormat;

  @NonNull
  public final LinearLayout zinoRecWhiteBalance;

  @NonNull
  public final TextView zinoResParmaISO;

  @NonNull
  public final LinearLayout zinoResParmaISOLay;

  @NonNull
  public final TextView zinoResolutionParma;

  @NonNull
  public final TextView zinoWhiteBalanceParma;

  /**
   * Private so that bind is the only way to create an instance, which is what guarantees the
   * non-null fields. Parameters are positional and many share a type, so reordering them here or
   * in the call at the end of bind would still compile yet wire, say, CContrast's view into the
   * CAcuity field; the two lists must be kept in the same order.
   */
  private ZinoRecSettingFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView CAcuity,
      @NonNull LinearLayout CAcuityLay, @NonNull TextView CContrast,
      @NonNull LinearLayout CContrastLay, @NonNull TextView CContrastTitle,
      @NonNull TextView CSaturation, @NonNull LinearLayout CSaturationLay, @NonNull TextView FPVRate,
      @NonNull LinearLayout FPVRateLay, @NonNull Button FPVRateLayLine,
      @NonNull LinearLayout darkModeLay, @NonNull Button darkModeLine,
      @NonNull TextView darkModeStatus, @NonNull TextView evData, @NonNull LinearLayout evLay,
      @NonNull Button evLine, @NonNull TextView gridlinesText, @NonNull LinearLayout meteringLay,
      @NonNull Button meteringLine, @NonNull TextView meteringText,
      @NonNull LinearLayout picFormatLay, @NonNull Button picFormatLine,
      @NonNull TextView picFormatText, @NonNull LinearLayout shutterLay,
      @NonNull TextView shutterMode, @NonNull LinearLayout slnRawLineLay,
      @NonNull ImageView slnRawSwith, @NonNull LinearLayout videoBitLay,
      @NonNull Button videoBitLine, @NonNull TextView videoBitRate,
      @NonNull LinearLayout videoRate, @NonNull TextView videoRateParma,
      @NonNull LinearLayout watermarkLay, @NonNull Button watermarkLine,
      @NonNull ImageView watermarkSwitch, @NonNull TextView zinoColorParma,
      @NonNull TextView zinoFormatParma, @NonNull TextView zinoFrameRateParma,
      @NonNull TextView zinoParmaExposure, @NonNull LinearLayout zinoParmaExposureLay,
      @NonNull Button zinoParmaExposureLayLine, @NonNull LinearLayout zinoRecColor,
      @NonNull LinearLayout zinoRecFrameRate, @NonNull LinearLayout zinoRecGridLineLay,
      @NonNull LinearLayout zinoRecLay, @NonNull LinearLayout zinoRecParameterLay,
      @NonNull LinearLayout zinoRecResetCameraFormatLay, @NonNull LinearLayout zinoRecResolution,
      @NonNull LinearLayout zinoRecSdcardFormatLay, @NonNull LinearLayout zinoRecVideoFormat,
      @NonNull LinearLayout zinoRecWhiteBalance, @NonNull TextView zinoResParmaISO,
      @NonNull LinearLayout zinoResParmaISOLay, @NonNull TextView zinoResolutionParma,
      @NonNull TextView zinoWhiteBalanceParma) {
    // Plain assignments with no checks: nullness and types were already settled in bind, and the
    // fields store the view references as received.
    this.rootView = rootView;
    this.CAcuity = CAcuity;
    this.CAcuityLay = CAcuityLay;
    this.CContrast = CContrast;
    this.CContrastLay = CContrastLay;
    this.CContrastTitle = CContrastTitle;
    this.CSaturation = CSaturation;
    this.CSaturationLay = CSaturationLay;
    this.FPVRate = FPVRate;
    this.FPVRateLay = FPVRateLay;
    this.FPVRateLayLine = FPVRateLayLine;
    this.darkModeLay = darkModeLay;
    this.darkModeLine = darkModeLine;
    this.darkModeStatus = darkModeStatus;
    this.evData = evData;
    this.evLay = evLay;
    this.evLine = evLine;
    this.gridlinesText = gridlinesText;
    this.meteringLay = meteringLay;
    this.meteringLine = meteringLine;
    this.meteringText = meteringText;
    this.picFormatLay = picFormatLay;
    this.picFormatLine = picFormatLine;
    this.picFormatText = picFormatText;
    this.shutterLay = shutterLay;
    this.shutterMode = shutterMode;
    this.slnRawLineLay = slnRawLineLay;
    this.slnRawSwith = slnRawSwith;
    this.videoBitLay = videoBitLay;
    this.videoBitLine = videoBitLine;
    this.videoBitRate = videoBitRate;
    this.videoRate = videoRate;
    this.videoRateParma = videoRateParma;
    this.watermarkLay = watermarkLay;
    this.watermarkLine = watermarkLine;
    this.watermarkSwitch = watermarkSwitch;
    this.zinoColorParma = zinoColorParma;
    this.zinoFormatParma = zinoFormatParma;
    this.zinoFrameRateParma = zinoFrameRateParma;
    this.zinoParmaExposure = zinoParmaExposure;
    this.zinoParmaExposureLay = zinoParmaExposureLay;
    this.zinoParmaExposureLayLine = zinoParmaExposureLayLine;
    this.zinoRecColor = zinoRecColor;
    this.zinoRecFrameRate = zinoRecFrameRate;
    this.zinoRecGridLineLay = zinoRecGridLineLay;
    this.zinoRecLay = zinoRecLay;
    this.zinoRecParameterLay = zinoRecParameterLay;
    this.zinoRecResetCameraFormatLay = zinoRecResetCameraFormatLay;
    this.zinoRecResolution = zinoRecResolution;
    this.zinoRecSdcardFormatLay = zinoRecSdcardFormatLay;
    this.zinoRecVideoFormat = zinoRecVideoFormat;
    this.zinoRecWhiteBalance = zinoRecWhiteBalance;
    this.zinoResParmaISO = zinoResParmaISO;
    this.zinoResParmaISOLay = zinoResParmaISOLay;
    this.zinoResolutionParma = zinoResolutionParma;
    this.zinoWhiteBalanceParma = zinoWhiteBalanceParma;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, narrowing ViewBinding's View return
   * type so callers can use it as a LinearLayout without casting. On the inflate paths this is the
   * freshly inflated top-level view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent and
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ZinoRecSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view. With a null parent and false, this behaves like the one-argument overload.
   */
  @NonNull
  public static ZinoRecSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always giving LayoutInflater false lets the parent produce matching
    // LayoutParams for the root without attaching it, so attachment happens only in the explicit
    // step below.
    View root = inflater.inflate(R.layout.zino_rec_setting_fragment, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing view, the parent
      // is left holding the inflated tree.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on its own for a view tree that was inflated elsewhere, as long as that tree contains
   * every id below and its top-level view is a LinearLayout. Nothing is cached, so each call
   * repeats all lookups and returns a new instance.
   */
  @NonNull
  public static ZinoRecSettingFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // The labeled block lets every failed lookup jump to the shared error code after it, while
    // success returns from inside the block. The code after the block therefore runs only for a
    // missing view.
    missingId: {
      // Lookups run in the order of the fields, and id is overwritten before each one, so only the
      // first missing view is reported. If CAcuity is found but CAcuityLay is not, id still holds
      // R.id.CAcuityLay at the break, and the later ids are never checked.
      id = R.id.CAcuity;
      // findChildViewById is generic, so the requested type comes from this local variable's
      // declared type. It searches below the root and returns null when no view carries the id.
      TextView CAcuity = ViewBindings.findChildViewById(rootView, id);
      if (CAcuity == null) {
        break missingId;
      }

      id = R.id.CAcuityLay;
      LinearLayout CAcuityLay = ViewBindings.findChildViewById(rootView, id);
      if (CAcuityLay == null) {
        break missingId;
      }

      id = R.id.CContrast;
      TextView CContrast = ViewBindings.findChildViewById(rootView, id);
      if (CContrast == null) {
        break missingId;
      }

      id = R.id.CContrastLay;
      LinearLayout CContrastLay = ViewBindings.findChildViewById(rootView, id);
      if (CContrastLay == null) {
        break missingId;
      }

      id = R.id.CContrastTitle;
      TextView CContrastTitle = ViewBindings.findChildViewById(rootView, id);
      if (CContrastTitle == null) {
        break missingId;
      }

      id = R.id.CSaturation;
      TextView CSaturation = ViewBindings.findChildViewById(rootView, id);
      if (CSaturation == null) {
        break missingId;
      }

      id = R.id.CSaturationLay;
      LinearLayout CSaturationLay = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationLay == null) {
        break missingId;
      }

      id = R.id.FPVRate;
      TextView FPVRate = ViewBindings.findChildViewById(rootView, id);
      if (FPVRate == null) {
        break missingId;
      }

      id = R.id.FPVRateLay;
      LinearLayout FPVRateLay = ViewBindings.findChildViewById(rootView, id);
      if (FPVRateLay == null) {
        break missingId;
      }

      id = R.id.FPVRateLayLine;
      Button FPVRateLayLine = ViewBindings.findChildViewById(rootView, id);
      if (FPVRateLayLine == null) {
        break missingId;
      }

      id = R.id.darkModeLay;
      LinearLayout darkModeLay = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLay == null) {
        break missingId;
      }

      id = R.id.darkModeLine;
      Button darkModeLine = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLine == null) {
        break missingId;
      }

      id = R.id.darkModeStatus;
      TextView darkModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (darkModeStatus == null) {
        break missingId;
      }

      id = R.id.evData;
      TextView evData = ViewBindings.findChildViewById(rootView, id);
      if (evData == null) {
        break missingId;
      }

      id = R.id.evLay;
      LinearLayout evLay = ViewBindings.findChildViewById(rootView, id);
      if (evLay == null) {
        break missingId;
      }

      id = R.id.evLine;
      Button evLine = ViewBindings.findChildViewById(rootView, id);
      if (evLine == null) {
        break missingId;
      }

      id = R.id.gridlinesText;
      TextView gridlinesText = ViewBindings.findChildViewById(rootView, id);
      if (gridlinesText == null) {
        break missingId;
      }

      id = R.id.meteringLay;
      LinearLayout meteringLay = ViewBindings.findChildViewById(rootView, id);
      if (meteringLay == null) {
        break missingId;
      }

      id = R.id.meteringLine;
      Button meteringLine = ViewBindings.findChildViewById(rootView, id);
      if (meteringLine == null) {
        break missingId;
      }

      id = R.id.meteringText;
      TextView meteringText = ViewBindings.findChildViewById(rootView, id);
      if (meteringText == null) {
        break missingId;
      }

      id = R.id.picFormatLay;
      LinearLayout picFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (picFormatLay == null) {
        break missingId;
      }

      id = R.id.picFormatLine;
      Button picFormatLine = ViewBindings.findChildViewById(rootView, id);
      if (picFormatLine == null) {
        break missingId;
      }

      id = R.id.picFormatText;
      TextView picFormatText = ViewBindings.findChildViewById(rootView, id);
      if (picFormatText == null) {
        break missingId;
      }

      id = R.id.shutterLay;
      LinearLayout shutterLay = ViewBindings.findChildViewById(rootView, id);
      if (shutterLay == null) {
        break missingId;
      }

      id = R.id.shutterMode;
      TextView shutterMode = ViewBindings.findChildViewById(rootView, id);
      if (shutterMode == null) {
        break missingId;
      }

      id = R.id.slnRawLineLay;
      LinearLayout slnRawLineLay = ViewBindings.findChildViewById(rootView, id);
      if (slnRawLineLay == null) {
        break missingId;
      }

      // The id and field keep the spelling slnRawSwith, so the layout must use that exact spelling
      // or this lookup fails.
      id = R.id.slnRawSwith;
      ImageView slnRawSwith = ViewBindings.findChildViewById(rootView, id);
      if (slnRawSwith == null) {
        break missingId;
      }

      id = R.id.videoBitLay;
      LinearLayout videoBitLay = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLay == null) {
        break missingId;
      }

      id = R.id.videoBitLine;
      Button videoBitLine = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLine == null) {
        break missingId;
      }

      id = R.id.videoBitRate;
      TextView videoBitRate = ViewBindings.findChildViewById(rootView, id);
      if (videoBitRate == null) {
        break missingId;
      }

      id = R.id.videoRate;
      LinearLayout videoRate = ViewBindings.findChildViewById(rootView, id);
      if (videoRate == null) {
        break missingId;
      }

      id = R.id.videoRateParma;
      TextView videoRateParma = ViewBindings.findChildViewById(rootView, id);
      if (videoRateParma == null) {
        break missingId;
      }

      id = R.id.watermarkLay;
      LinearLayout watermarkLay = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLay == null) {
        break missingId;
      }

      id = R.id.watermarkLine;
      Button watermarkLine = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLine == null) {
        break missingId;
      }

      id = R.id.watermarkSwitch;
      ImageView watermarkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (watermarkSwitch == null) {
        break missingId;
      }

      id = R.id.zinoColorParma;
      TextView zinoColorParma = ViewBindings.findChildViewById(rootView, id);
      if (zinoColorParma == null) {
        break missingId;
      }

      id = R.id.zinoFormatParma;
      TextView zinoFormatParma = ViewBindings.findChildViewById(rootView, id);
      if (zinoFormatParma == null) {
        break missingId;
      }

      id = R.id.zinoFrameRateParma;
      TextView zinoFrameRateParma = ViewBindings.findChildViewById(rootView, id);
      if (zinoFrameRateParma == null) {
        break missingId;
      }

      id = R.id.zinoParmaExposure;
      TextView zinoParmaExposure = ViewBindings.findChildViewById(rootView, id);
      if (zinoParmaExposure == null) {
        break missingId;
      }

      id = R.id.zinoParmaExposureLay;
      LinearLayout zinoParmaExposureLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoParmaExposureLay == null) {
        break missingId;
      }

      id = R.id.zinoParmaExposureLayLine;
      Button zinoParmaExposureLayLine = ViewBindings.findChildViewById(rootView, id);
      if (zinoParmaExposureLayLine == null) {
        break missingId;
      }

      id = R.id.zinoRecColor;
      LinearLayout zinoRecColor = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecColor == null) {
        break missingId;
      }

      id = R.id.zinoRecFrameRate;
      LinearLayout zinoRecFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecFrameRate == null) {
        break missingId;
      }

      id = R.id.zinoRecGridLineLay;
      LinearLayout zinoRecGridLineLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecGridLineLay == null) {
        break missingId;
      }

      id = R.id.zinoRecLay;
      LinearLayout zinoRecLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecLay == null) {
        break missingId;
      }

      id = R.id.zinoRecParameterLay;
      LinearLayout zinoRecParameterLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecParameterLay == null) {
        break missingId;
      }

      id = R.id.zinoRecResetCameraFormatLay;
      LinearLayout zinoRecResetCameraFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecResetCameraFormatLay == null) {
        break missingId;
      }

      id = R.id.zinoRecResolution;
      LinearLayout zinoRecResolution = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecResolution == null) {
        break missingId;
      }

      id = R.id.zinoRecSdcardFormatLay;
      LinearLayout zinoRecSdcardFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecSdcardFormatLay == null) {
        break missingId;
      }

      id = R.id.zinoRecVideoFormat;
      LinearLayout zinoRecVideoFormat = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecVideoFormat == null) {
        break missingId;
      }

      id = R.id.zinoRecWhiteBalance;
      LinearLayout zinoRecWhiteBalance = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecWhiteBalance == null) {
        break missingId;
      }

      id = R.id.zinoResParmaISO;
      TextView zinoResParmaISO = ViewBindings.findChildViewById(rootView, id);
      if (zinoResParmaISO == null) {
        break missingId;
      }

      // zinoResParmaISO and zinoResParmaISOLay are separate lookups, each searched from the root.
      // The TextView need not sit inside that LinearLayout for bind to succeed.
      id = R.id.zinoResParmaISOLay;
      LinearLayout zinoResParmaISOLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoResParmaISOLay == null) {
        break missingId;
      }

      id = R.id.zinoResolutionParma;
      TextView zinoResolutionParma = ViewBindings.findChildViewById(rootView, id);
      if (zinoResolutionParma == null) {
        break missingId;
      }

      id = R.id.zinoWhiteBalanceParma;
      TextView zinoWhiteBalanceParma = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceParma == null) {
        break missingId;
      }

      // Reached only when all 55 lookups returned a view. Arguments follow the constructor's
      // parameter order exactly, starting with the root cast to LinearLayout.
      return new ZinoRecSettingFragmentBinding((LinearLayout) rootView, CAcuity, CAcuityLay,
          CContrast, CContrastLay, CContrastTitle, CSaturation, CSaturationLay, FPVRate,
          FPVRateLay, FPVRateLayLine, darkModeLay, darkModeLine, darkModeStatus, evData, evLay,
          evLine, gridlinesText, meteringLay, meteringLine, meteringText, picFormatLay,
          picFormatLine, picFormatText, shutterLay, shutterMode, slnRawLineLay, slnRawSwith,
          videoBitLay, videoBitLine, videoBitRate, videoRate, videoRateParma, watermarkLay,
          watermarkLine, watermarkSwitch, zinoColorParma, zinoFormatParma, zinoFrameRateParma,
          zinoParmaExposure, zinoParmaExposureLay, zinoParmaExposureLayLine, zinoRecColor,
          zinoRecFrameRate, zinoRecGridLineLay, zinoRecLay, zinoRecParameterLay,
          zinoRecResetCameraFormatLay, zinoRecResolution, zinoRecSdcardFormatLay,
          zinoRecVideoFormat, zinoRecWhiteBalance, zinoResParmaISO, zinoResParmaISOLay,
          zinoResolutionParma, zinoWhiteBalanceParma);
    }
    // Reached only through a break, with id naming the first view that was absent. getResourceName
    // turns it into the package:type/entry form, for example a name ending in id/CAcuityLay, so
    // the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as an error rather than a null binding, so inflate and bind never
    // return null. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
