/*
 * Binds the views of the cam_other_setting_fragment_717 layout to typed final fields, so callers
 * can reach each child without doing their own lookups. A caller either inflates the layout
 * through one of the inflate overloads, which always end in bind, or passes an already inflated
 * root straight to bind. bind looks up 57 required children by their R.id in a fixed order. It
 * stops at the first one that is absent and throws an exception naming that ID; otherwise it hands
 * every view to the private constructor. The resulting object only holds view references and keeps
 * no other state, and getRoot returns the LinearLayout that every bound view sits below.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds one final reference per bound child view plus the root. The constructor is private, so
 * instances come only from bind, and every instance has passed the full missing-view check.
 */
public final class CamOtherSettingFragment717Binding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it receives to
   * LinearLayout to fill this field, so a root of any other type fails that cast with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CAcuity;

  @NonNull
  public final RelativeLayout CAcuityLay;

  @NonNull
  public final TextView CContrast;

  @NonNull
  public final RelativeLayout CContrastLay;

  @NonNull
  public final TextView CContrastTitle;

  @NonNull
  public final TextView CSaturation;

  @NonNull
  public final RelativeLayout CSaturationLay;

  @NonNull
  public final ImageView ImgContrastLable;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view with this ID must be of that
   * class or a subclass, or the typed assignment in bind throws ClassCastException; storageValue
   * follows the same rule.
   */
  @NonNull
  public final AppCompatTextView SDCapacity;

  @NonNull
  public final RelativeLayout autoNightModeLay;

  @NonNull
  public final ImageView autoNightModeSwitch;

  @NonNull
  public final ImageView calHistogram;

  @NonNull
  public final RelativeLayout calHistogramLay;

  /**
   * Container-type fields such as this ScrollView, contentFrag and storageTitleLay are bound the
   * same way as the leaf views. bind checks only that a view with the ID exists below the root and
   * has the declared type; it does not check how the views are nested.
   */
  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final RelativeLayout colorLay;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final FrameLayout contentFrag;

  @NonNull
  public final RelativeLayout darkModeLay;

  @NonNull
  public final ImageView darkModeSwitch;

  @NonNull
  public final TextView fpvRate;

  @NonNull
  public final RelativeLayout fpvRateLay;

  @NonNull
  public final TextView fpvRes;

  @NonNull
  public final RelativeLayout fpvResLay;

  @NonNull
  public final RelativeLayout gridlinesLay;

  @NonNull
  public final TextView gridlinesText;

  @NonNull
  public final RelativeLayout hLogLay;

  @NonNull
  public final ImageView hLogSwith;

  @NonNull
  public final RelativeLayout hdrLay;

  @NonNull
  public final ImageView hdrSwith;

  @NonNull
  public final ImageView imgAcuityLable;

  @NonNull
  public final ImageView imgColorLable;

  @NonNull
  public final ImageView imgFpvRateLable;

  @NonNull
  public final ImageView imgFpvResLable;

  @NonNull
  public final ImageView imgGridlinesLable;

  @NonNull
  public final ImageView imgSaturationLable;

  @NonNull
  public final ImageView imgStorageLable;

  @NonNull
  public final ImageView imgSwLable;

  @NonNull
  public final ImageView imgZinoRecResetCameraFormatLable;

  @NonNull
  public final ImageView imgZinoRecSdcardFormatLable;

  @NonNull
  public final RelativeLayout markLay;

  @NonNull
  public final ImageView markSwith;

  @NonNull
  public final RelativeLayout mp48Lay;

  @NonNull
  public final ImageView mp48Swith;

  @NonNull
  public final RelativeLayout sceneryVerticalLay;

  @NonNull
  public final ImageView sceneryVerticalSwitch;

  @NonNull
  public final TextView sdText;

  @NonNull
  public final TextView sdcText;

  @NonNull
  public final RelativeLayout sdcardFormatLay;

  @NonNull
  public final RelativeLayout storageLay;

  @NonNull
  public final TextView storageText;

  @NonNull
  public final LinearLayout storageTitleLay;

  @NonNull
  public final AppCompatTextView storageValue;

  @NonNull
  public final RelativeLayout swLay;

  @NonNull
  public final TextView swText;

  @NonNull
  public final TextView tvShootMp;

  @NonNull
  public final RelativeLayout zinoRecResetCameraFormatLay;

  @NonNull
  public final RelativeLayout zinoRecSdcardFormatLay;

  /**
   * Takes every view already resolved by bind, in the same order as the field declarations, and
   * stores each one unchanged. It performs no checks of its own and relies on bind having rejected
   * any missing view before calling it.
   */
  private CamOtherSettingFragment717Binding(@NonNull LinearLayout rootView,
      @NonNull TextView CAcuity, @NonNull RelativeLayout CAcuityLay, @NonNull TextView CContrast,
      @NonNull RelativeLayout CContrastLay, @NonNull TextView CContrastTitle,
      @NonNull TextView CSaturation, @NonNull RelativeLayout CSaturationLay,
      @NonNull ImageView ImgContrastLable, @NonNull AppCompatTextView SDCapacity,
      @NonNull RelativeLayout autoNightModeLay, @NonNull ImageView autoNightModeSwitch,
      @NonNull ImageView calHistogram, @NonNull RelativeLayout calHistogramLay,
      @NonNull ScrollView camScaleView, @NonNull RelativeLayout colorLay,
      @NonNull TextView colorText, @NonNull FrameLayout contentFrag,
      @NonNull RelativeLayout darkModeLay, @NonNull ImageView darkModeSwitch,
      @NonNull TextView fpvRate, @NonNull RelativeLayout fpvRateLay, @NonNull TextView fpvRes,
      @NonNull RelativeLayout fpvResLay, @NonNull RelativeLayout gridlinesLay,
      @NonNull TextView gridlinesText, @NonNull RelativeLayout hLogLay,
      @NonNull ImageView hLogSwith, @NonNull RelativeLayout hdrLay, @NonNull ImageView hdrSwith,
      @NonNull ImageView imgAcuityLable, @NonNull ImageView imgColorLable,
      @NonNull ImageView imgFpvRateLable, @NonNull ImageView imgFpvResLable,
      @NonNull ImageView imgGridlinesLable, @NonNull ImageView imgSaturationLable,
      @NonNull ImageView imgStorageLable, @NonNull ImageView imgSwLable,
      @NonNull ImageView imgZinoRecResetCameraFormatLable,
      @NonNull ImageView imgZinoRecSdcardFormatLable, @NonNull RelativeLayout markLay,
      @NonNull ImageView markSwith, @NonNull RelativeLayout mp48Lay, @NonNull ImageView mp48Swith,
      @NonNull RelativeLayout sceneryVerticalLay, @NonNull ImageView sceneryVerticalSwitch,
      @NonNull TextView sdText, @NonNull TextView sdcText,
      @NonNull RelativeLayout sdcardFormatLay, @NonNull RelativeLayout storageLay,
      @NonNull TextView storageText, @NonNull LinearLayout storageTitleLay,
      @NonNull AppCompatTextView storageValue, @NonNull RelativeLayout swLay,
      @NonNull TextView swText, @NonNull TextView tvShootMp,
      @NonNull RelativeLayout zinoRecResetCameraFormatLay,
      @NonNull RelativeLayout zinoRecSdcardFormatLay) {
    // Each assignment stores the same view instance that lives in the inflated hierarchy, so
    // changes made through a field act directly on the displayed view.
    this.rootView = rootView;
    this.CAcuity = CAcuity;
    this.CAcuityLay = CAcuityLay;
    this.CContrast = CContrast;
    this.CContrastLay = CContrastLay;
    this.CContrastTitle = CContrastTitle;
    this.CSaturation = CSaturation;
    this.CSaturationLay = CSaturationLay;
    this.ImgContrastLable = ImgContrastLable;
    this.SDCapacity = SDCapacity;
    this.autoNightModeLay = autoNightModeLay;
    this.autoNightModeSwitch = autoNightModeSwitch;
    this.calHistogram = calHistogram;
    this.calHistogramLay = calHistogramLay;
    this.camScaleView = camScaleView;
    this.colorLay = colorLay;
    this.colorText = colorText;
    this.contentFrag = contentFrag;
    this.darkModeLay = darkModeLay;
    this.darkModeSwitch = darkModeSwitch;
    this.fpvRate = fpvRate;
    this.fpvRateLay = fpvRateLay;
    this.fpvRes = fpvRes;
    this.fpvResLay = fpvResLay;
    this.gridlinesLay = gridlinesLay;
    this.gridlinesText = gridlinesText;
    this.hLogLay = hLogLay;
    this.hLogSwith = hLogSwith;
    this.hdrLay = hdrLay;
    this.hdrSwith = hdrSwith;
    this.imgAcuityLable = imgAcuityLable;
    this.imgColorLable = imgColorLable;
    this.imgFpvRateLable = imgFpvRateLable;
    this.imgFpvResLable = imgFpvResLable;
    this.imgGridlinesLable = imgGridlinesLable;
    this.imgSaturationLable = imgSaturationLable;
    this.imgStorageLable = imgStorageLable;
    this.imgSwLable = imgSwLable;
    this.imgZinoRecResetCameraFormatLable = imgZinoRecResetCameraFormatLable;
    this.imgZinoRecSdcardFormatLable = imgZinoRecSdcardFormatLable;
    this.markLay = markLay;
    this.markSwith = markSwith;
    this.mp48Lay = mp48Lay;
    this.mp48Swith = mp48Swith;
    this.sceneryVerticalLay = sceneryVerticalLay;
    this.sceneryVerticalSwitch = sceneryVerticalSwitch;
    this.sdText = sdText;
    this.sdcText = sdcText;
    this.sdcardFormatLay = sdcardFormatLay;
    this.storageLay = storageLay;
    this.storageText = storageText;
    this.storageTitleLay = storageTitleLay;
    this.storageValue = storageValue;
    this.swLay = swLay;
    this.swText = swText;
    this.tvShootMp = tvShootMp;
    this.zinoRecResetCameraFormatLay = zinoRecResetCameraFormatLay;
    this.zinoRecSdcardFormatLay = zinoRecSdcardFormatLay;
  }

  /**
   * Satisfies ViewBinding by returning the root with its concrete LinearLayout type, so callers
   * get that type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attachment. The root's layout_
   * attributes are therefore not resolved against any parent, and the caller must add the returned
   * root to a container itself if needed.
   */
  @NonNull
  public static CamOtherSettingFragment717Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamOtherSettingFragment717Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach, so LayoutInflater uses
    // parent only to build layout params for the root. Attachment is then done by hand, which
    // makes the inflated View the layout root rather than the parent that LayoutInflater would
    // return when attaching.
    View root = inflater.inflate(R.layout.cam_other_setting_fragment_717, parent, false);
    // attachToParent true needs a non-null parent despite the @Nullable annotation. With parent
    // null, this calls addView on null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so an exception for a missing view leaves the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches this layout, not only one inflated by the methods
   * above. It builds a new binding on each call and stores nothing on the view.
   */
  @NonNull
  public static CamOtherSettingFragment717Binding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup currently being attempted, so when a check breaks out
    // of the block, id names the view that was missing.
    int id;
    // The labeled block lets each failed lookup jump with break missingId to the shared error path
    // after the block. Only the final return leaves the block normally, so reaching the code after
    // it always means a view was absent.
    missingId: {
      id = R.id.CAcuity;
      // Each lookup searches the children of rootView and their descendants for the ID, and the
      // result is cast to the declared local type. A view of another class with this ID throws
      // ClassCastException here instead of being reported as missing.
      TextView CAcuity = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID exists below the root. The checks follow the
      // field order, so when several views are absent, the first one in this sequence is the one
      // reported; for example, if both CAcuity and sdText were missing, only CAcuity would be
      // named.
      if (CAcuity == null) {
        break missingId;
      }

      id = R.id.CAcuityLay;
      RelativeLayout CAcuityLay = ViewBindings.findChildViewById(rootView, id);
      if (CAcuityLay == null) {
        break missingId;
      }

      id = R.id.CContrast;
      TextView CContrast = ViewBindings.findChildViewById(rootView, id);
      if (CContrast == null) {
        break missingId;
      }

      id = R.id.CContrastLay;
      RelativeLayout CContrastLay = ViewBindings.findChildViewById(rootView, id);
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
      RelativeLayout CSaturationLay = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationLay == null) {
        break missingId;
      }

      id = R.id.ImgContrastLable;
      ImageView ImgContrastLable = ViewBindings.findChildViewById(rootView, id);
      if (ImgContrastLable == null) {
        break missingId;
      }

      id = R.id.SDCapacity;
      AppCompatTextView SDCapacity = ViewBindings.findChildViewById(rootView, id);
      if (SDCapacity == null) {
        break missingId;
      }

      id = R.id.autoNightModeLay;
      RelativeLayout autoNightModeLay = ViewBindings.findChildViewById(rootView, id);
      if (autoNightModeLay == null) {
        break missingId;
      }

      id = R.id.autoNightModeSwitch;
      ImageView autoNightModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoNightModeSwitch == null) {
        break missingId;
      }

      id = R.id.calHistogram;
      ImageView calHistogram = ViewBindings.findChildViewById(rootView, id);
      if (calHistogram == null) {
        break missingId;
      }

      id = R.id.calHistogramLay;
      RelativeLayout calHistogramLay = ViewBindings.findChildViewById(rootView, id);
      if (calHistogramLay == null) {
        break missingId;
      }

      // Looked up by ID like the leaf views. If this ScrollView is missing, bind fails even if
      // every view inside it that the layout expects is present elsewhere in the tree.
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.colorLay;
      RelativeLayout colorLay = ViewBindings.findChildViewById(rootView, id);
      if (colorLay == null) {
        break missingId;
      }

      id = R.id.colorText;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.contentFrag;
      FrameLayout contentFrag = ViewBindings.findChildViewById(rootView, id);
      if (contentFrag == null) {
        break missingId;
      }

      id = R.id.darkModeLay;
      RelativeLayout darkModeLay = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLay == null) {
        break missingId;
      }

      id = R.id.darkModeSwitch;
      ImageView darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSwitch == null) {
        break missingId;
      }

      id = R.id.fpvRate;
      TextView fpvRate = ViewBindings.findChildViewById(rootView, id);
      if (fpvRate == null) {
        break missingId;
      }

      id = R.id.fpvRateLay;
      RelativeLayout fpvRateLay = ViewBindings.findChildViewById(rootView, id);
      if (fpvRateLay == null) {
        break missingId;
      }

      id = R.id.fpvRes;
      TextView fpvRes = ViewBindings.findChildViewById(rootView, id);
      if (fpvRes == null) {
        break missingId;
      }

      id = R.id.fpvResLay;
      RelativeLayout fpvResLay = ViewBindings.findChildViewById(rootView, id);
      if (fpvResLay == null) {
        break missingId;
      }

      id = R.id.gridlinesLay;
      RelativeLayout gridlinesLay = ViewBindings.findChildViewById(rootView, id);
      if (gridlinesLay == null) {
        break missingId;
      }

      id = R.id.gridlinesText;
      TextView gridlinesText = ViewBindings.findChildViewById(rootView, id);
      if (gridlinesText == null) {
        break missingId;
      }

      id = R.id.hLogLay;
      RelativeLayout hLogLay = ViewBindings.findChildViewById(rootView, id);
      if (hLogLay == null) {
        break missingId;
      }

      id = R.id.hLogSwith;
      ImageView hLogSwith = ViewBindings.findChildViewById(rootView, id);
      if (hLogSwith == null) {
        break missingId;
      }

      id = R.id.hdrLay;
      RelativeLayout hdrLay = ViewBindings.findChildViewById(rootView, id);
      if (hdrLay == null) {
        break missingId;
      }

      id = R.id.hdrSwith;
      ImageView hdrSwith = ViewBindings.findChildViewById(rootView, id);
      if (hdrSwith == null) {
        break missingId;
      }

      id = R.id.imgAcuityLable;
      ImageView imgAcuityLable = ViewBindings.findChildViewById(rootView, id);
      if (imgAcuityLable == null) {
        break missingId;
      }

      id = R.id.imgColorLable;
      ImageView imgColorLable = ViewBindings.findChildViewById(rootView, id);
      if (imgColorLable == null) {
        break missingId;
      }

      id = R.id.imgFpvRateLable;
      ImageView imgFpvRateLable = ViewBindings.findChildViewById(rootView, id);
      if (imgFpvRateLable == null) {
        break missingId;
      }

      id = R.id.imgFpvResLable;
      ImageView imgFpvResLable = ViewBindings.findChildViewById(rootView, id);
      if (imgFpvResLable == null) {
        break missingId;
      }

      id = R.id.imgGridlinesLable;
      ImageView imgGridlinesLable = ViewBindings.findChildViewById(rootView, id);
      if (imgGridlinesLable == null) {
        break missingId;
      }

      id = R.id.imgSaturationLable;
      ImageView imgSaturationLable = ViewBindings.findChildViewById(rootView, id);
      if (imgSaturationLable == null) {
        break missingId;
      }

      id = R.id.imgStorageLable;
      ImageView imgStorageLable = ViewBindings.findChildViewById(rootView, id);
      if (imgStorageLable == null) {
        break missingId;
      }

      id = R.id.imgSwLable;
      ImageView imgSwLable = ViewBindings.findChildViewById(rootView, id);
      if (imgSwLable == null) {
        break missingId;
      }

      id = R.id.imgZinoRecResetCameraFormatLable;
      ImageView imgZinoRecResetCameraFormatLable = ViewBindings.findChildViewById(rootView, id);
      if (imgZinoRecResetCameraFormatLable == null) {
        break missingId;
      }

      id = R.id.imgZinoRecSdcardFormatLable;
      ImageView imgZinoRecSdcardFormatLable = ViewBindings.findChildViewById(rootView, id);
      if (imgZinoRecSdcardFormatLable == null) {
        break missingId;
      }

      id = R.id.markLay;
      RelativeLayout markLay = ViewBindings.findChildViewById(rootView, id);
      if (markLay == null) {
        break missingId;
      }

      id = R.id.markSwith;
      ImageView markSwith = ViewBindings.findChildViewById(rootView, id);
      if (markSwith == null) {
        break missingId;
      }

      id = R.id.mp48Lay;
      RelativeLayout mp48Lay = ViewBindings.findChildViewById(rootView, id);
      if (mp48Lay == null) {
        break missingId;
      }

      id = R.id.mp48Swith;
      ImageView mp48Swith = ViewBindings.findChildViewById(rootView, id);
      if (mp48Swith == null) {
        break missingId;
      }

      id = R.id.sceneryVerticalLay;
      RelativeLayout sceneryVerticalLay = ViewBindings.findChildViewById(rootView, id);
      if (sceneryVerticalLay == null) {
        break missingId;
      }

      id = R.id.sceneryVerticalSwitch;
      ImageView sceneryVerticalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sceneryVerticalSwitch == null) {
        break missingId;
      }

      id = R.id.sdText;
      TextView sdText = ViewBindings.findChildViewById(rootView, id);
      if (sdText == null) {
        break missingId;
      }

      id = R.id.sdcText;
      TextView sdcText = ViewBindings.findChildViewById(rootView, id);
      if (sdcText == null) {
        break missingId;
      }

      id = R.id.sdcardFormatLay;
      RelativeLayout sdcardFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (sdcardFormatLay == null) {
        break missingId;
      }

      id = R.id.storageLay;
      RelativeLayout storageLay = ViewBindings.findChildViewById(rootView, id);
      if (storageLay == null) {
        break missingId;
      }

      id = R.id.storageText;
      TextView storageText = ViewBindings.findChildViewById(rootView, id);
      if (storageText == null) {
        break missingId;
      }

      // Shares its type with the root, but the search starts at the root's children, so the root
      // itself can never satisfy this lookup.
      id = R.id.storageTitleLay;
      LinearLayout storageTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (storageTitleLay == null) {
        break missingId;
      }

      id = R.id.storageValue;
      AppCompatTextView storageValue = ViewBindings.findChildViewById(rootView, id);
      if (storageValue == null) {
        break missingId;
      }

      id = R.id.swLay;
      RelativeLayout swLay = ViewBindings.findChildViewById(rootView, id);
      if (swLay == null) {
        break missingId;
      }

      id = R.id.swText;
      TextView swText = ViewBindings.findChildViewById(rootView, id);
      if (swText == null) {
        break missingId;
      }

      id = R.id.tvShootMp;
      TextView tvShootMp = ViewBindings.findChildViewById(rootView, id);
      if (tvShootMp == null) {
        break missingId;
      }

      id = R.id.zinoRecResetCameraFormatLay;
      RelativeLayout zinoRecResetCameraFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecResetCameraFormatLay == null) {
        break missingId;
      }

      // The final lookup. After it succeeds, the locals hold all 57 views in the same order the
      // constructor expects its parameters.
      id = R.id.zinoRecSdcardFormatLay;
      RelativeLayout zinoRecSdcardFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecSdcardFormatLay == null) {
        break missingId;
      }

      // Reached only when all 57 lookups succeeded. The root is cast to LinearLayout here, after
      // the lookups, so a root of another type that holds every child still ends in
      // ClassCastException rather than the missing-view error.
      return new CamOtherSettingFragment717Binding((LinearLayout) rootView, CAcuity, CAcuityLay,
          CContrast, CContrastLay, CContrastTitle, CSaturation, CSaturationLay, ImgContrastLable,
          SDCapacity, autoNightModeLay, autoNightModeSwitch, calHistogram, calHistogramLay,
          camScaleView, colorLay, colorText, contentFrag, darkModeLay, darkModeSwitch, fpvRate,
          fpvRateLay, fpvRes, fpvResLay, gridlinesLay, gridlinesText, hLogLay, hLogSwith, hdrLay,
          hdrSwith, imgAcuityLable, imgColorLable, imgFpvRateLable, imgFpvResLable,
          imgGridlinesLable, imgSaturationLable, imgStorageLable, imgSwLable,
          imgZinoRecResetCameraFormatLable, imgZinoRecSdcardFormatLable, markLay, markSwith, mp48Lay,
          mp48Swith, sceneryVerticalLay, sceneryVerticalSwitch, sdText, sdcText, sdcardFormatLay,
          storageLay, storageText, storageTitleLay, storageValue, swLay, swText, tvShootMp,
          zinoRecResetCameraFormatLay, zinoRecSdcardFormatLay);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, for the
    // message. An ID unknown to these Resources would make getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning null, so callers never receive a
    // partly bound object. The message carries the resource name of the first missing view in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
