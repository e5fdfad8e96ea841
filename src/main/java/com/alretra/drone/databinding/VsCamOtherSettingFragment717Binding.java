/*
 * Holds direct references to the views of the vs_cam_other_setting_fragment_717 layout, whose root
 * is a LinearLayout, so callers do not have to look up views by id again and again. Callers get an
 * instance from one of the two inflate methods, which inflate the layout and then call bind, or
 * they call bind directly on a view tree they already have. bind looks up each of the 76 child
 * views by id in a fixed order and stops at the first one that is absent, reporting that view's
 * resource name in a NullPointerException. Only when every lookup succeeds does bind call the
 * private constructor, which stores each view in a public final field. The instance holds no state
 * beyond these references, all of which point into the same view tree that getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.scaleView.HorizontalScaleScrollView;

/**
 * Implements ViewBinding, so code written against that interface can reach the layout root through
 * getRoot. Every other view is exposed as a public field rather than through a getter.
 */
public final class VsCamOtherSettingFragment717Binding implements ViewBinding {
  /**
   * The top-level LinearLayout of the inflated tree, kept private and returned by getRoot. bind
   * casts the view it was given to this type, so a root of any other class fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned exactly once, by the constructor. bind only constructs an
   * instance after confirming that every lookup returned non-null, so no field is null on any
   * instance. Field names match the layout ids they were looked up by, so renaming an id in the
   * layout means changing both the field and its lookup in bind.
   */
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
   * Declared as AppCompatTextView rather than plain TextView. The view found under SDCapacity must
   * therefore be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView SDCapacity;

  /**
   * Typed only as View, like autoISOLayer, autoShutterLayer and manual, so callers see just the
   * base View API through these fields. Anything more specific needs an explicit cast by the
   * caller.
   */
  @NonNull
  public final View auto;

  @NonNull
  public final View autoISOLayer;

  @NonNull
  public final View autoShutterLayer;

  /**
   * ScrollView allows at most one direct child, by the platform's rule. This field references the
   * ScrollView itself, not that child.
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
  public final ImageView evAdd;

  @NonNull
  public final ImageView evDes;

  @NonNull
  public final AppCompatTextView evRestart;

  /**
   * Uses the app's own HorizontalScaleScrollView class. The layout must declare that class or a
   * subclass under evScale for bind to succeed.
   */
  @NonNull
  public final HorizontalScaleScrollView evScale;

  @NonNull
  public final LinearLayout evSet;

  @NonNull
  public final RelativeLayout evSetLay;

  @NonNull
  public final TextView evText;

  @NonNull
  public final TextView evValue;

  @NonNull
  public final RelativeLayout evValueLay;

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

  /**
   * Holds the RecyclerView itself, as shutterParameter does. This class sets no adapter or layout
   * manager on either of them.
   */
  @NonNull
  public final RecyclerView isoParameter;

  @NonNull
  public final LinearLayout isoSetLay;

  @NonNull
  public final TextView isoText;

  @NonNull
  public final TextView isoValue;

  @NonNull
  public final View manual;

  @NonNull
  public final RelativeLayout mp48Lay;

  @NonNull
  public final ImageView mp48Swith;

  @NonNull
  public final ImageView parameterBack;

  @NonNull
  public final TextView parameterTitle;

  @NonNull
  public final RelativeLayout parameterTitleLay;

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
  public final RecyclerView shutterParameter;

  @NonNull
  public final LinearLayout shutterSetLay;

  @NonNull
  public final TextView shutterText;

  @NonNull
  public final TextView shutterValue;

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
  public final ImageView switchImg;

  @NonNull
  public final TextView tvShootMp;

  @NonNull
  public final RelativeLayout zinoRecResetCameraFormatLay;

  @NonNull
  public final RelativeLayout zinoRecSdcardFormatLay;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * argument order in the call at the end of bind. Many parameters share a type, so a swapped pair
   * would still compile while wiring the wrong view to a field.
   */
  private VsCamOtherSettingFragment717Binding(@NonNull LinearLayout rootView,
      @NonNull TextView CAcuity, @NonNull RelativeLayout CAcuityLay, @NonNull TextView CContrast,
      @NonNull RelativeLayout CContrastLay, @NonNull TextView CContrastTitle,
      @NonNull TextView CSaturation, @NonNull RelativeLayout CSaturationLay,
      @NonNull ImageView ImgContrastLable, @NonNull AppCompatTextView SDCapacity,
      @NonNull View auto, @NonNull View autoISOLayer, @NonNull View autoShutterLayer,
      @NonNull ScrollView camScaleView, @NonNull RelativeLayout colorLay,
      @NonNull TextView colorText, @NonNull FrameLayout contentFrag,
      @NonNull RelativeLayout darkModeLay, @NonNull ImageView darkModeSwitch, @NonNull ImageView evAdd,
      @NonNull ImageView evDes, @NonNull AppCompatTextView evRestart,
      @NonNull HorizontalScaleScrollView evScale, @NonNull LinearLayout evSet,
      @NonNull RelativeLayout evSetLay, @NonNull TextView evText, @NonNull TextView evValue,
      @NonNull RelativeLayout evValueLay, @NonNull TextView fpvRate,
      @NonNull RelativeLayout fpvRateLay, @NonNull TextView fpvRes, @NonNull RelativeLayout fpvResLay,
      @NonNull RelativeLayout gridlinesLay, @NonNull TextView gridlinesText,
      @NonNull RelativeLayout hLogLay, @NonNull ImageView hLogSwith, @NonNull RelativeLayout hdrLay,
      @NonNull ImageView hdrSwith, @NonNull ImageView imgAcuityLable,
      @NonNull ImageView imgColorLable, @NonNull ImageView imgFpvRateLable,
      @NonNull ImageView imgFpvResLable, @NonNull ImageView imgGridlinesLable,
      @NonNull ImageView imgSaturationLable, @NonNull ImageView imgStorageLable,
      @NonNull ImageView imgSwLable, @NonNull ImageView imgZinoRecResetCameraFormatLable,
      @NonNull ImageView imgZinoRecSdcardFormatLable, @NonNull RecyclerView isoParameter,
      @NonNull LinearLayout isoSetLay, @NonNull TextView isoText, @NonNull TextView isoValue,
      @NonNull View manual, @NonNull RelativeLayout mp48Lay, @NonNull ImageView mp48Swith,
      @NonNull ImageView parameterBack, @NonNull TextView parameterTitle,
      @NonNull RelativeLayout parameterTitleLay, @NonNull RelativeLayout sceneryVerticalLay,
      @NonNull ImageView sceneryVerticalSwitch, @NonNull TextView sdText, @NonNull TextView sdcText,
      @NonNull RelativeLayout sdcardFormatLay, @NonNull RecyclerView shutterParameter,
      @NonNull LinearLayout shutterSetLay, @NonNull TextView shutterText,
      @NonNull TextView shutterValue, @NonNull RelativeLayout storageLay,
      @NonNull TextView storageText, @NonNull LinearLayout storageTitleLay,
      @NonNull AppCompatTextView storageValue, @NonNull RelativeLayout swLay,
      @NonNull TextView swText, @NonNull ImageView switchImg, @NonNull TextView tvShootMp,
      @NonNull RelativeLayout zinoRecResetCameraFormatLay,
      @NonNull RelativeLayout zinoRecSdcardFormatLay) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from the null tests
    // in bind, which run before this constructor.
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
    this.auto = auto;
    this.autoISOLayer = autoISOLayer;
    this.autoShutterLayer = autoShutterLayer;
    this.camScaleView = camScaleView;
    this.colorLay = colorLay;
    this.colorText = colorText;
    this.contentFrag = contentFrag;
    this.darkModeLay = darkModeLay;
    this.darkModeSwitch = darkModeSwitch;
    this.evAdd = evAdd;
    this.evDes = evDes;
    this.evRestart = evRestart;
    this.evScale = evScale;
    this.evSet = evSet;
    this.evSetLay = evSetLay;
    this.evText = evText;
    this.evValue = evValue;
    this.evValueLay = evValueLay;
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
    this.isoParameter = isoParameter;
    this.isoSetLay = isoSetLay;
    this.isoText = isoText;
    this.isoValue = isoValue;
    this.manual = manual;
    this.mp48Lay = mp48Lay;
    this.mp48Swith = mp48Swith;
    this.parameterBack = parameterBack;
    this.parameterTitle = parameterTitle;
    this.parameterTitleLay = parameterTitleLay;
    this.sceneryVerticalLay = sceneryVerticalLay;
    this.sceneryVerticalSwitch = sceneryVerticalSwitch;
    this.sdText = sdText;
    this.sdcText = sdcText;
    this.sdcardFormatLay = sdcardFormatLay;
    this.shutterParameter = shutterParameter;
    this.shutterSetLay = shutterSetLay;
    this.shutterText = shutterText;
    this.shutterValue = shutterValue;
    this.storageLay = storageLay;
    this.storageText = storageText;
    this.storageTitleLay = storageTitleLay;
    this.storageValue = storageValue;
    this.swLay = swLay;
    this.swText = swText;
    this.switchImg = switchImg;
    this.tvShootMp = tvShootMp;
    this.zinoRecResetCameraFormatLay = zinoRecResetCameraFormatLay;
    this.zinoRecSdcardFormatLay = zinoRecSdcardFormatLay;
  }

  /**
   * Returns the exact LinearLayout given to bind, not a copy. Changes made through it and through
   * the fields therefore affect one and the same view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and without attaching, by delegating to the
   * three-argument overload.
   */
  @NonNull
  public static VsCamOtherSettingFragment717Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from. The
    // layout_width and layout_height declared on the root are therefore not applied until the root
    // is later added to some container. attachToParent is false, so no addView is attempted.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null. parent.addView is called on
   * it directly, and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static VsCamOtherSettingFragment717Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attachment. The inflater then uses parent only to
    // build the root's layout params, and it returns the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.vs_cam_other_setting_fragment_717, parent, false);
    // Adding the root by hand keeps root pointing at the layout's own LinearLayout. Had the
    // inflater attached it, the call would have returned parent instead, and bind would receive
    // the wrong view.
    if (attachToParent) {
      // addView uses the layout params the inflate call already built from parent, so the root's
      // declared width and height apply inside this container.
      parent.addView(root);
    }
    // Lookups run under root, not under parent, so attaching first does not change which views are
    // found.
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from this layout, including one inflated elsewhere. The view
   * must be a LinearLayout and must contain every one of the 76 ids; otherwise this method throws
   * instead of returning a partial binding.
   */
  @NonNull
  public static VsCamOtherSettingFragment717Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message at the end reads.
    int id;
    // A labeled block used as a single exit. Any failed lookup breaks out of it, skipping
    // construction and falling through to the throw. The only normal way out is the return at its
    // end.
    missingId: {
      // Each step assigns id before searching, so id always names the view currently being looked
      // for. If the assignment came after the search, a failure would report the previous id
      // instead.
      id = R.id.CAcuity;
      // findChildViewById returns a generic type inferred from the variable. A view that exists
      // but has a different class therefore fails here with a ClassCastException, rather than
      // taking the missing-view path.
      TextView CAcuity = ViewBindings.findChildViewById(rootView, id);
      // Lookups are checked in the order written, so when several ids are absent only the first
      // one in this sequence is reported. After that id is restored in the layout, bind may then
      // fail at the next missing one.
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
      // The local is named SD_Capacity while the field is SDCapacity. The two are linked only by
      // position in the constructor call, not by name.
      AppCompatTextView SD_Capacity = ViewBindings.findChildViewById(rootView, id);
      if (SD_Capacity == null) {
        break missingId;
      }

      // For ids bound as plain View, any view class is accepted, so only absence can make this
      // step fail.
      id = R.id.auto;
      View auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.autoISOLayer;
      View autoISOLayer = ViewBindings.findChildViewById(rootView, id);
      if (autoISOLayer == null) {
        break missingId;
      }

      id = R.id.autoShutterLayer;
      View autoShutterLayer = ViewBindings.findChildViewById(rootView, id);
      if (autoShutterLayer == null) {
        break missingId;
      }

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
      HorizontalScaleScrollView evScale = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.evText;
      TextView evText = ViewBindings.findChildViewById(rootView, id);
      if (evText == null) {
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

      // Only presence is checked here. The RecyclerView's adapter, items and layout manager are
      // not inspected, so an empty list still binds.
      id = R.id.isoParameter;
      RecyclerView isoParameter = ViewBindings.findChildViewById(rootView, id);
      if (isoParameter == null) {
        break missingId;
      }

      id = R.id.isoSetLay;
      LinearLayout isoSetLay = ViewBindings.findChildViewById(rootView, id);
      if (isoSetLay == null) {
        break missingId;
      }

      id = R.id.isoText;
      TextView isoText = ViewBindings.findChildViewById(rootView, id);
      if (isoText == null) {
        break missingId;
      }

      id = R.id.isoValue;
      TextView isoValue = ViewBindings.findChildViewById(rootView, id);
      if (isoValue == null) {
        break missingId;
      }

      id = R.id.manual;
      View manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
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

      id = R.id.parameterBack;
      ImageView parameterBack = ViewBindings.findChildViewById(rootView, id);
      if (parameterBack == null) {
        break missingId;
      }

      id = R.id.parameterTitle;
      TextView parameterTitle = ViewBindings.findChildViewById(rootView, id);
      if (parameterTitle == null) {
        break missingId;
      }

      id = R.id.parameterTitleLay;
      RelativeLayout parameterTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (parameterTitleLay == null) {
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

      id = R.id.shutterParameter;
      RecyclerView shutterParameter = ViewBindings.findChildViewById(rootView, id);
      if (shutterParameter == null) {
        break missingId;
      }

      id = R.id.shutterSetLay;
      LinearLayout shutterSetLay = ViewBindings.findChildViewById(rootView, id);
      if (shutterSetLay == null) {
        break missingId;
      }

      id = R.id.shutterText;
      TextView shutterText = ViewBindings.findChildViewById(rootView, id);
      if (shutterText == null) {
        break missingId;
      }

      id = R.id.shutterValue;
      TextView shutterValue = ViewBindings.findChildViewById(rootView, id);
      if (shutterValue == null) {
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

      id = R.id.storageTitleLay;
      LinearLayout storageTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (storageTitleLay == null) {
        break missingId;
      }

      // storageValue must be an AppCompatTextView to match its field type, as SDCapacity and
      // evRestart must be too.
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

      id = R.id.switchImg;
      ImageView switchImg = ViewBindings.findChildViewById(rootView, id);
      if (switchImg == null) {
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

      // Last lookup. Once it passes, all 76 views are known to be non-null and construction can
      // proceed.
      id = R.id.zinoRecSdcardFormatLay;
      RelativeLayout zinoRecSdcardFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecSdcardFormatLay == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after every lookup has succeeded.
      // A root of another class that contains all the ids therefore still fails, but with a
      // ClassCastException rather than the missing-view message. The arguments must follow the
      // constructor's parameter order exactly.
      return new VsCamOtherSettingFragment717Binding((LinearLayout) rootView, CAcuity, CAcuityLay,
          CContrast, CContrastLay, CContrastTitle, CSaturation, CSaturationLay, ImgContrastLable,
          SD_Capacity, auto, autoISOLayer, autoShutterLayer, camScaleView, colorLay, colorText,
          contentFrag, darkModeLay, darkModeSwitch, evAdd, evDes, evRestart, evScale, evSet,
          evSetLay, evText, evValue, evValueLay, fpvRate, fpvRateLay, fpvRes, fpvResLay,
          gridlinesLay, gridlinesText, hLogLay, hLogSwith, hdrLay, hdrSwith, imgAcuityLable,
          imgColorLable, imgFpvRateLable, imgFpvResLable, imgGridlinesLable, imgSaturationLable,
          imgStorageLable, imgSwLable, imgZinoRecResetCameraFormatLable, imgZinoRecSdcardFormatLable,
          isoParameter, isoSetLay, isoText, isoValue, manual, mp48Lay, mp48Swith, parameterBack,
          parameterTitle, parameterTitleLay, sceneryVerticalLay, sceneryVerticalSwitch, sdText,
          sdcText, sdcardFormatLay, shutterParameter, shutterSetLay, shutterText, shutterValue,
          storageLay, storageText, storageTitleLay, storageValue, swLay, swText, switchImg, tvShootMp,
          zinoRecResetCameraFormatLay, zinoRecSdcardFormatLay);
    }
    // Reached only through a break. The local named missingId shares the label's name without
    // conflict, because Java keeps labels and variables in separate namespaces. getResourceName
    // turns the numeric id into its full resource name of the form package:id/entry, so a missing
    // evScale is reported with an entry of evScale rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with missing fields. A
    // missing view always surfaces as this NullPointerException, while a view of the wrong class
    // surfaces earlier as a ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
