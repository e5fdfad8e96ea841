/*
 * Holds direct references to the views of R.layout.cam_717_parameter_setting_fragment, whose root
 * bind casts to a LinearLayout. By field name the views fall into ev, iso, shutter and superNight
 * controls, plus auto, manual and switchImg. Both inflate overloads end in bind, which finds
 * twenty-eight child views and passes them, with the cast root, to the private constructor. The
 * binding only resolves views and sets no text, listeners, adapters or layout managers, so the
 * RecyclerViews and the HorizontalScaleScrollView are left as inflated for the caller to
 * configure.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.scaleView.HorizontalScaleScrollView;

public final class Cam717ParameterSettingFragmentBinding implements ViewBinding {
  /**
   * Reachable only through getRoot: no public field aliases it, and bind looks up no id for it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * auto, the three autoXLayer views and manual are typed as plain View. The layout may use any
   * widget for them, and the cast at their assignment in bind cannot fail. Code that needs more
   * than View methods has to cast them itself.
   */
  @NonNull
  public final View auto;

  @NonNull
  public final View autoISOLayer;

  @NonNull
  public final View autoShutterLayer;

  @NonNull
  public final View autoSuperNightLayer;

  @NonNull
  public final ImageView evAdd;

  @NonNull
  public final ImageView evDes;

  @NonNull
  public final AppCompatTextView evRestart;

  /**
   * A HorizontalScaleScrollView from the app's widgets package; this class only obtains it and
   * sets none of its state.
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
  public final AppCompatTextView isoAuto;

  /**
   * isoParameter, shutterParameter and superNightParameter are RecyclerViews returned with no
   * adapter or layout manager set by this class. A RecyclerView shows nothing until both are
   * attached.
   */
  @NonNull
  public final RecyclerView isoParameter;

  @NonNull
  public final LinearLayout isoSetLay;

  @NonNull
  public final TextView isoText;

  @NonNull
  public final View manual;

  @NonNull
  public final AppCompatTextView shutterAuto;

  @NonNull
  public final RecyclerView shutterParameter;

  @NonNull
  public final LinearLayout shutterSetLay;

  @NonNull
  public final TextView shutterText;

  @NonNull
  public final RecyclerView superNightParameter;

  @NonNull
  public final LinearLayout superNightSetLay;

  @NonNull
  public final TextView superNightText;

  @NonNull
  public final TextView superNightTip;

  @NonNull
  public final TextView superNightValue;

  @NonNull
  public final ImageView switchImg;

  /**
   * Only copies the twenty-nine references in order and validates nothing. bind is its only caller
   * and has already checked every child for null, so a new view must go into the fields, these
   * parameters and bind's argument list at the same position.
   */
  private Cam717ParameterSettingFragmentBinding(@NonNull LinearLayout rootView, @NonNull View auto,
      @NonNull View autoISOLayer, @NonNull View autoShutterLayer,
      @NonNull View autoSuperNightLayer, @NonNull ImageView evAdd, @NonNull ImageView evDes,
      @NonNull AppCompatTextView evRestart, @NonNull HorizontalScaleScrollView evScale,
      @NonNull LinearLayout evSet, @NonNull RelativeLayout evSetLay, @NonNull TextView evText,
      @NonNull TextView evValue, @NonNull RelativeLayout evValueLay,
      @NonNull AppCompatTextView isoAuto, @NonNull RecyclerView isoParameter,
      @NonNull LinearLayout isoSetLay, @NonNull TextView isoText, @NonNull View manual,
      @NonNull AppCompatTextView shutterAuto, @NonNull RecyclerView shutterParameter,
      @NonNull LinearLayout shutterSetLay, @NonNull TextView shutterText,
      @NonNull RecyclerView superNightParameter, @NonNull LinearLayout superNightSetLay,
      @NonNull TextView superNightText, @NonNull TextView superNightTip,
      @NonNull TextView superNightValue, @NonNull ImageView switchImg) {
    this.rootView = rootView;
    this.auto = auto;
    this.autoISOLayer = autoISOLayer;
    this.autoShutterLayer = autoShutterLayer;
    this.autoSuperNightLayer = autoSuperNightLayer;
    this.evAdd = evAdd;
    this.evDes = evDes;
    this.evRestart = evRestart;
    this.evScale = evScale;
    this.evSet = evSet;
    this.evSetLay = evSetLay;
    this.evText = evText;
    this.evValue = evValue;
    this.evValueLay = evValueLay;
    this.isoAuto = isoAuto;
    this.isoParameter = isoParameter;
    this.isoSetLay = isoSetLay;
    this.isoText = isoText;
    this.manual = manual;
    this.shutterAuto = shutterAuto;
    this.shutterParameter = shutterParameter;
    this.shutterSetLay = shutterSetLay;
    this.shutterText = shutterText;
    this.superNightParameter = superNightParameter;
    this.superNightSetLay = superNightSetLay;
    this.superNightText = superNightText;
    this.superNightTip = superNightTip;
    this.superNightValue = superNightValue;
    this.switchImg = switchImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Cam717ParameterSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Cam717ParameterSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the view is added by addView
    // afterwards, so parent must be non-null then. A non-null parent on its own only supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.cam_717_parameter_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after any addView, so a missing child throws with the root already in parent.
    return bind(root);
  }

  /**
   * Can bind any already-inflated view. Each lookup's generic result is cast to its field type on
   * assignment, so a view of the wrong class throws ClassCastException there instead of taking the
   * missing-view path.
   */
  @NonNull
  public static Cam717ParameterSettingFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Writing id before each lookup keeps the id of the failing view when a break jumps out.
    // Example: if auto through evValueLay are found but isoAuto is absent, the block ends with id
    // equal to R.id.isoAuto, and the lookups from isoParameter onward never run.
    missingId: {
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

      id = R.id.autoSuperNightLayer;
      View autoSuperNightLayer = ViewBindings.findChildViewById(rootView, id);
      if (autoSuperNightLayer == null) {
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

      id = R.id.isoAuto;
      AppCompatTextView isoAuto = ViewBindings.findChildViewById(rootView, id);
      if (isoAuto == null) {
        break missingId;
      }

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

      id = R.id.manual;
      View manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.shutterAuto;
      AppCompatTextView shutterAuto = ViewBindings.findChildViewById(rootView, id);
      if (shutterAuto == null) {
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

      id = R.id.superNightParameter;
      RecyclerView superNightParameter = ViewBindings.findChildViewById(rootView, id);
      if (superNightParameter == null) {
        break missingId;
      }

      id = R.id.superNightSetLay;
      LinearLayout superNightSetLay = ViewBindings.findChildViewById(rootView, id);
      if (superNightSetLay == null) {
        break missingId;
      }

      id = R.id.superNightText;
      TextView superNightText = ViewBindings.findChildViewById(rootView, id);
      if (superNightText == null) {
        break missingId;
      }

      id = R.id.superNightTip;
      TextView superNightTip = ViewBindings.findChildViewById(rootView, id);
      if (superNightTip == null) {
        break missingId;
      }

      id = R.id.superNightValue;
      TextView superNightValue = ViewBindings.findChildViewById(rootView, id);
      if (superNightValue == null) {
        break missingId;
      }

      id = R.id.switchImg;
      ImageView switchImg = ViewBindings.findChildViewById(rootView, id);
      if (switchImg == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned a view. The root is cast only here, so
      // a non-LinearLayout root is reported only after every child has been found, and a missing
      // child always takes precedence.
      return new Cam717ParameterSettingFragmentBinding((LinearLayout) rootView, auto, autoISOLayer,
          autoShutterLayer, autoSuperNightLayer, evAdd, evDes, evRestart, evScale, evSet, evSetLay,
          evText, evValue, evValueLay, isoAuto, isoParameter, isoSetLay, isoText, manual,
          shutterAuto, shutterParameter, shutterSetLay, shutterText, superNightParameter,
          superNightSetLay, superNightText, superNightTip, superNightValue, switchImg);
    }
    // The full resource name of the failing id goes into the message, so the layout entry can be
    // found without mapping integers back.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception; no field can be left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
