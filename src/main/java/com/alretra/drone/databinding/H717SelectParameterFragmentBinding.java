/*
 * Holds one inflated view tree and exposes each required view in it as a typed, non-null public
 * field, so callers reach those views without their own lookups. Control enters through either
 * inflate overload, which builds the tree from the h717_select_parameter_fragment layout and may
 * add it to a parent, or straight through bind for a tree that already exists. Both paths end in
 * bind, which searches for every required view by id, throws on the first one it cannot find, and
 * otherwise passes them all to the private constructor. After construction the object stores
 * nothing but these references, and getRoot hands back the top LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Implements ViewBinding, whose single method is getRoot. Every field is final and the constructor
 * is private, so bind is the only way to get an instance, and an instance never changes which
 * views it points at.
 */
public final class H717SelectParameterFragmentBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is the same object bind received, cast to
   * LinearLayout, so holding it means holding the whole tree that the public fields point into.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields from here on are read directly by callers. Each is fixed once, when bind
   * runs, so the binding keeps pointing at the tree it was built from even if that tree is later
   * removed from its parent.
   */
  @NonNull
  public final ImageView CContactAdd;

  /**
   * The binding never reads or sets a SeekBar's progress or max. Whatever the layout sets is what
   * the caller first sees, and any later change comes from code outside this class.
   */
  @NonNull
  public final SeekBar CContactBar;

  @NonNull
  public final TextView CContactDefault;

  @NonNull
  public final ImageView CContactDes;

  @NonNull
  public final TextView CContactValue;

  /**
   * The CS containers use two types: the plain-named ones are RelativeLayout and those ending in 2
   * are LinearLayout. Changing either tag in the layout means changing the field, the constructor
   * parameter and the local in bind together, or bind fails at runtime.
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
   * Same five-view shape as the CContact group: Add and Des ImageViews, a Bar SeekBar, and Default
   * and Value TextViews. No listener links the bar to the value text here, so any such link is set
   * up by the code that uses this binding.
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
   * Third group of the same shape. Each lookup yields a single view, so if one of these ids were
   * repeated elsewhere in the layout, only one of the copies would end up in the field.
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
   * The darkMode group has both Auto and Manual TextViews plus the darkModeManualLay container.
   * This class sets no visibility, selection or text on any of them, so which ones show is decided
   * entirely by the caller.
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
   * fpvOAuto is used exactly as it stands. The field, the constructor parameter, the local in bind
   * and the id it is looked up by all share that spelling, so renaming the id in the layout means
   * renaming all four here.
   */
  @NonNull
  public final ImageView fpvAdd;

  @NonNull
  public final ImageView fpvDes;

  @NonNull
  public final LinearLayout fpvLay;

  @NonNull
  public final LinearLayout fpvLinearLayout;

  @NonNull
  public final TextView fpvManual;

  @NonNull
  public final LinearLayout fpvManualLay;

  @NonNull
  public final TextView fpvOAuto;

  @NonNull
  public final SeekBar fpvSeekbar;

  @NonNull
  public final TextView fpvSeekbarValue;

  /**
   * picFormatLay and picFormatLayout are two separate required LinearLayout ids. Removing either
   * from the layout makes bind throw, even if callers only ever use the other.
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
   * shutterChildLay, shutterLay and shutterLayout are each looked up from the same root, with no
   * check of which one contains which. Their nesting in the layout can therefore change without
   * affecting bind, as long as all three stay below the root.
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
   * zinoBlackAndWhite, zinoColorful, zinoNostalgia and zinoOrdinary are typed only as TextView.
   * The binding offers no grouped selection among them, so any rule that only one is chosen has to
   * be kept by the caller.
   */
  @NonNull
  public final TextView zinoBlackAndWhite;

  @NonNull
  public final TextView zinoColorful;

  /**
   * The exposure group repeats the Auto/Manual, Add/Des and SeekBar-with-value pattern under
   * zinoExposure names. Its SeekBar and value TextView, like the others, are stored side by side
   * with nothing connecting them.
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
   * The four frame-rate TextViews are declared in the order 120, 200, 30, 60. That is the text
   * order of their names, not numeric order, and the constructor and bind use the same order, so
   * code that needs them by rate should name each field rather than rely on position.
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
   * The ISO group follows the darkMode layout of views: Auto and Manual TextViews, a ManualLay
   * container, Add/Des ImageViews, and a SeekBar with its value TextView. Any state shared among
   * them lives in the caller.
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

  @NonNull
  public final LinearLayout zinoOrdinaryLinearLayout;

  @NonNull
  public final LinearLayout zinoRecColorLay;

  @NonNull
  public final LinearLayout zinoRecFrameRateLay;

  /**
   * Only a reference to the ImageView is stored; no click handling is attached here. Any listener
   * must be registered by the caller after bind returns.
   */
  @NonNull
  public final ImageView zinoRecParameterBack;

  @NonNull
  public final TextView zinoRecParameterTitle;

  @NonNull
  public final LinearLayout zinoRecResolutionLay;

  /**
   * Resolution fields run 1080p, 27K, 4K, 720p, again by name rather than by size.
   * zinoResolutionRadioBtn is typed as LinearLayout, so only LinearLayout methods are available
   * through the field without a cast.
   */
  @NonNull
  public final TextView zinoResolution1080p;

  @NonNull
  public final TextView zinoResolution27K;

  @NonNull
  public final TextView zinoResolution4K;

  @NonNull
  public final TextView zinoResolution720p;

  @NonNull
  public final LinearLayout zinoResolutionRadioBtn;

  /**
   * Three option TextViews and two containers. zinoWhiteBalanceOvercast is the last field and the
   * last lookup in bind, so a layout lacking only this view still runs every earlier lookup before
   * failing.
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
   * Private and called only from bind, after every lookup has returned non-null, so no field is
   * ever null. Parameters are positional and many share a type, so swapping two TextView arguments
   * in the call would still compile but would bind each field to the other's view. Keep the
   * parameter list, the assignments and the call in bind in the same order.
   */
  private H717SelectParameterFragmentBinding(@NonNull LinearLayout rootView,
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
      @NonNull ImageView fpvAdd, @NonNull ImageView fpvDes, @NonNull LinearLayout fpvLay,
      @NonNull LinearLayout fpvLinearLayout, @NonNull TextView fpvManual,
      @NonNull LinearLayout fpvManualLay, @NonNull TextView fpvOAuto, @NonNull SeekBar fpvSeekbar,
      @NonNull TextView fpvSeekbarValue, @NonNull TextView picFormatJPG,
      @NonNull LinearLayout picFormatLay, @NonNull LinearLayout picFormatLayout,
      @NonNull TextView picFormatRaw, @NonNull ImageView shutterAdd, @NonNull TextView shutterAuto,
      @NonNull LinearLayout shutterChildLay, @NonNull ImageView shutterDes,
      @NonNull LinearLayout shutterLay, @NonNull LinearLayout shutterLayout,
      @NonNull TextView shutterManual, @NonNull SeekBar shutterSeekbar,
      @NonNull TextView shutterSeekbarValue, @NonNull TextView zinoBlackAndWhite,
      @NonNull TextView zinoColorful, @NonNull ImageView zinoExposureAdd,
      @NonNull TextView zinoExposureAuto, @NonNull LinearLayout zinoExposureChildLay,
      @NonNull ImageView zinoExposureDes, @NonNull LinearLayout zinoExposureLay,
      @NonNull LinearLayout zinoExposureLinearLayout, @NonNull TextView zinoExposureManual,
      @NonNull SeekBar zinoExposureSeekbar, @NonNull TextView zinoExposureSeekbarValue,
      @NonNull TextView zinoFrameRate120, @NonNull TextView zinoFrameRate200,
      @NonNull TextView zinoFrameRate30, @NonNull TextView zinoFrameRate60,
      @NonNull LinearLayout zinoFrameRateLinearLayout, @NonNull ImageView zinoISOAdd,
      @NonNull TextView zinoISOAuto, @NonNull ImageView zinoISODes, @NonNull LinearLayout zinoISOLay,
      @NonNull LinearLayout zinoISOLinearLayout, @NonNull TextView zinoISOManual,
      @NonNull LinearLayout zinoISOManualLay, @NonNull SeekBar zinoISOSeekbar,
      @NonNull TextView zinoISOSeekbarValue, @NonNull TextView zinoNostalgia,
      @NonNull TextView zinoOrdinary, @NonNull LinearLayout zinoOrdinaryLinearLayout,
      @NonNull LinearLayout zinoRecColorLay, @NonNull LinearLayout zinoRecFrameRateLay,
      @NonNull ImageView zinoRecParameterBack, @NonNull TextView zinoRecParameterTitle,
      @NonNull LinearLayout zinoRecResolutionLay, @NonNull TextView zinoResolution1080p,
      @NonNull TextView zinoResolution27K, @NonNull TextView zinoResolution4K,
      @NonNull TextView zinoResolution720p, @NonNull LinearLayout zinoResolutionRadioBtn,
      @NonNull TextView zinoWhiteBalanceFineDay, @NonNull LinearLayout zinoWhiteBalanceLay,
      @NonNull LinearLayout zinoWhiteBalanceLinearLayout, @NonNull TextView zinoWhiteBalanceOrdinary,
      @NonNull TextView zinoWhiteBalanceOvercast) {
    // Stored already typed as LinearLayout, because bind did the cast, so getRoot needs no cast of
    // its own.
    this.rootView = rootView;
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
    this.fpvAdd = fpvAdd;
    this.fpvDes = fpvDes;
    this.fpvLay = fpvLay;
    this.fpvLinearLayout = fpvLinearLayout;
    this.fpvManual = fpvManual;
    this.fpvManualLay = fpvManualLay;
    this.fpvOAuto = fpvOAuto;
    this.fpvSeekbar = fpvSeekbar;
    this.fpvSeekbarValue = fpvSeekbarValue;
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
   * Covariant override: ViewBinding declares a View return, while this one returns LinearLayout,
   * so callers get LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Never null. For a binding from inflate, this is the newly inflated view, not the parent that
    // was passed in.
    return rootView;
  }

  @NonNull
  public static H717SelectParameterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root
    // element's layout attributes are not applied until the view is added somewhere with its own
    // params. attachToParent must be false here because there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is the freshly inflated view. parent serves only to create
   * suitable layout params and, when attachToParent is true, as the container the view is added
   * to.
   */
  @NonNull
  public static H717SelectParameterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. With true, LayoutInflater
    // returns the parent instead of the inflated view, and bind would then search and cast the
    // parent. Passing parent here still lets the inflater give the new root layout params suited
    // to that parent.
    View root = inflater.inflate(R.layout.h717_select_parameter_fragment, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is then
    // called on it directly. The @Nullable on parent holds only for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // the inflated tree already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any View at compile time; rootView is the top of the tree to search. It may come from
   * inflate or from a tree the caller already has, such as one inflated elsewhere from the same
   * layout.
   */
  @NonNull
  public static H717SelectParameterFragmentBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found ends the lookup and is reported below.
    int id;
    // Each break jumps past the whole labeled block to the code after it, so the block ends either
    // by returning the binding or by falling out with id set. The label shares its name with the
    // String declared later, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      // id is assigned before each lookup, not after, so whenever a break fires it still names the
      // view that was not found. Example: if CContactAdd is found but CContactBar is not, id holds
      // the CContactBar id at the break, and the message ends with that resource's name.
      id = R.id.CContactAdd;
      // The lookup returns a View subtype inferred from this variable's type, so the cast to
      // ImageView happens at this assignment. A view that has this id but a different class throws
      // ClassCastException here, not the missing-view exception.
      ImageView CContactAdd = ViewBindings.findChildViewById(rootView, id);
      // Views found before a break are simply dropped. Nothing is stored partway, since the
      // binding object is created only after every lookup has passed.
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

      // Lookups run in the same order as the fields, so the reported id is the earliest missing
      // one in that order, not necessarily the only one. A layout missing both darkModeAdd and
      // fpvAdd reports only darkModeAdd.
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

      // Each lookup searches from rootView again rather than from an earlier container such as
      // darkModeLay. Moving these views to another branch keeps bind working as long as their ids
      // stay somewhere below rootView.
      id = R.id.fpvAdd;
      ImageView fpvAdd = ViewBindings.findChildViewById(rootView, id);
      if (fpvAdd == null) {
        break missingId;
      }

      id = R.id.fpvDes;
      ImageView fpvDes = ViewBindings.findChildViewById(rootView, id);
      if (fpvDes == null) {
        break missingId;
      }

      id = R.id.fpvLay;
      LinearLayout fpvLay = ViewBindings.findChildViewById(rootView, id);
      if (fpvLay == null) {
        break missingId;
      }

      id = R.id.fpvLinearLayout;
      LinearLayout fpvLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fpvLinearLayout == null) {
        break missingId;
      }

      id = R.id.fpvManual;
      TextView fpvManual = ViewBindings.findChildViewById(rootView, id);
      if (fpvManual == null) {
        break missingId;
      }

      id = R.id.fpvManualLay;
      LinearLayout fpvManualLay = ViewBindings.findChildViewById(rootView, id);
      if (fpvManualLay == null) {
        break missingId;
      }

      id = R.id.fpvOAuto;
      TextView fpvOAuto = ViewBindings.findChildViewById(rootView, id);
      if (fpvOAuto == null) {
        break missingId;
      }

      id = R.id.fpvSeekbar;
      SeekBar fpvSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fpvSeekbar == null) {
        break missingId;
      }

      id = R.id.fpvSeekbarValue;
      TextView fpvSeekbarValue = ViewBindings.findChildViewById(rootView, id);
      if (fpvSeekbarValue == null) {
        break missingId;
      }

      // The root itself is never matched, because the search covers only views below rootView.
      // Giving the top LinearLayout one of these ids would not satisfy its lookup.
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

      // Each step is a separate search of the subtree, and none reuses an earlier result. The full
      // set runs once per bind call.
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

      // The zino lookups follow the same pattern. A view added to the layout under a new id gets
      // no lookup here, so it is reachable only through the caller's own search until a field and
      // a lookup are added.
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

      // Frame-rate ids are checked in the same 120, 200, 30, 60 order as their fields. With both
      // 30 and 60 absent, the error names zinoFrameRate30.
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

      // Last lookup. The return below is reached only after this check passes, which is why every
      // field of the result is non-null.
      id = R.id.zinoWhiteBalanceOvercast;
      TextView zinoWhiteBalanceOvercast = ViewBindings.findChildViewById(rootView, id);
      if (zinoWhiteBalanceOvercast == null) {
        break missingId;
      }

      // Arguments must stay in constructor-parameter order. The cast of rootView to LinearLayout
      // runs here, after every lookup, so a layout whose top element has another type fails with
      // ClassCastException only once all child views have been found.
      return new H717SelectParameterFragmentBinding((LinearLayout) rootView, CContactAdd,
          CContactBar, CContactDefault, CContactDes, CContactValue, CSContactLay, CSContactLay2,
          CSSaturationLay, CSSaturationLay2, CSSharpnessLay, CSSharpnessLay2, CSaturationAdd,
          CSaturationBar, CSaturationDefault, CSaturationDes, CSaturationValue, CSharpnessAdd,
          CSharpnessBar, CSharpnessDefault, CSharpnessDes, CSharpnessValue, darkModeAdd,
          darkModeAuto, darkModeDes, darkModeLay, darkModeManual, darkModeManualLay, darkModeSeekbar,
          darkModeSeekbarValue, darkModeStatusLayout, fpvAdd, fpvDes, fpvLay, fpvLinearLayout,
          fpvManual, fpvManualLay, fpvOAuto, fpvSeekbar, fpvSeekbarValue, picFormatJPG,
          picFormatLay, picFormatLayout, picFormatRaw, shutterAdd, shutterAuto, shutterChildLay,
          shutterDes, shutterLay, shutterLayout, shutterManual, shutterSeekbar, shutterSeekbarValue,
          zinoBlackAndWhite, zinoColorful, zinoExposureAdd, zinoExposureAuto, zinoExposureChildLay,
          zinoExposureDes, zinoExposureLay, zinoExposureLinearLayout, zinoExposureManual,
          zinoExposureSeekbar, zinoExposureSeekbarValue, zinoFrameRate120, zinoFrameRate200,
          zinoFrameRate30, zinoFrameRate60, zinoFrameRateLinearLayout, zinoISOAdd, zinoISOAuto,
          zinoISODes, zinoISOLay, zinoISOLinearLayout, zinoISOManual, zinoISOManualLay,
          zinoISOSeekbar, zinoISOSeekbarValue, zinoNostalgia, zinoOrdinary,
          zinoOrdinaryLinearLayout, zinoRecColorLay, zinoRecFrameRateLay, zinoRecParameterBack,
          zinoRecParameterTitle, zinoRecResolutionLay, zinoResolution1080p, zinoResolution27K,
          zinoResolution4K, zinoResolution720p, zinoResolutionRadioBtn, zinoWhiteBalanceFineDay,
          zinoWhiteBalanceLay, zinoWhiteBalanceLinearLayout, zinoWhiteBalanceOrdinary,
          zinoWhiteBalanceOvercast);
    }
    // Reached only through a break, when id holds the id whose lookup failed. getResourceName
    // turns it into the package:type/entry form, for example the app's package followed by
    // id/CContactBar, using the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind. A caller given an
    // incomplete layout fails here, when the binding is created, instead of later on first use of
    // a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
