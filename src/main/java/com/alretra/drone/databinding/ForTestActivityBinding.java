/*
 * Wraps the for_test_activity layout so callers reach its views through typed final fields instead
 * of repeated findViewById calls. Both inflate overloads inflate the layout and then call bind.
 * bind looks up every id in a fixed order and passes the results to the private constructor, which
 * stores them. If any lookup finds nothing, bind throws a NullPointerException naming that id and
 * never returns a partly filled object. Fields are set once and never reassigned, so a caller can
 * hold the binding and read its fields at any later time.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Instances can only come from bind or the inflate overloads, because the constructor is private.
 * Implementing ViewBinding lets code that accepts any binding ask for the top view through getRoot
 * without knowing this class's fields.
 */
public final class ForTestActivityBinding implements ViewBinding {
  /**
   * Holds the exact view object bind received, narrowed to LinearLayout. alterLayout points at the
   * same object, so a change made through either field affects one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and is filled from bind's lookup of the id whose name matches
   * the field. None is null once the object exists, because bind throws before construction if any
   * lookup fails.
   */
  @NonNull
  public final RadioButton AlretraRecordClose;

  @NonNull
  public final RadioButton AlretraRecordOpen;

  @NonNull
  public final RadioGroup AlretraRecordRadioGroup;

  /**
   * Not found by id like the other fields: bind assigns the root view itself here, so this equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout alterLayout;

  @NonNull
  public final Button back;

  /**
   * A plain EditText reference; this class never reads, parses or checks its text, so converting
   * it to a timeout value is left to the caller.
   */
  @NonNull
  public final EditText bluetoothTimeOut;

  @NonNull
  public final RadioButton detectLogClose;

  @NonNull
  public final RadioButton detectLogOpen;

  /**
   * The lookups search the whole tree under the root, so nothing here checks that an Open/Close
   * button pair sits inside the RadioGroup that shares its prefix.
   */
  @NonNull
  public final RadioGroup detection;

  @NonNull
  public final RadioButton detectionClose;

  @NonNull
  public final RadioButton detectionOpen;

  @NonNull
  public final RadioButton diciClose;

  @NonNull
  public final RadioGroup diciGoup;

  @NonNull
  public final RadioButton diciOpen;

  @NonNull
  public final RadioButton expClose;

  @NonNull
  public final RadioGroup expGroup;

  @NonNull
  public final RadioButton expOpen;

  @NonNull
  public final RadioButton fpvClose;

  @NonNull
  public final RadioGroup fpvGroup;

  @NonNull
  public final RadioButton fpvOpen;

  @NonNull
  public final RadioButton indoorDetectionClose;

  @NonNull
  public final RadioButton indoorDetectionOpen;

  @NonNull
  public final RadioButton logClose;

  @NonNull
  public final RadioButton logOpen;

  @NonNull
  public final RadioGroup logRGroup;

  /**
   * Like bluetoothTimeOut, only the view reference is held; any number entered is read and
   * validated elsewhere.
   */
  @NonNull
  public final EditText maxDetectionTime;

  @NonNull
  public final RadioGroup openTestMode;

  /**
   * Field names drop the underscore of the layout id and capitalise the next letter. For example,
   * id openTestMode_no becomes openTestModeNo and openTestMode_yes becomes openTestModeYes;
   * waypointControlNo and waypointControlYes follow the same rule.
   */
  @NonNull
  public final RadioButton openTestModeNo;

  @NonNull
  public final RadioButton openTestModeYes;

  @NonNull
  public final RadioButton pAbroadClose;

  @NonNull
  public final RadioButton pAbroadOpen;

  @NonNull
  public final RadioButton pMalaysiaClose;

  @NonNull
  public final RadioButton pMalaysiaOpen;

  @NonNull
  public final RadioGroup positioningAbroad;

  @NonNull
  public final RadioGroup positioningMalaysia;

  @NonNull
  public final RadioButton rbDataFiltering4GClose;

  @NonNull
  public final RadioButton rbDataFiltering4GOpen;

  @NonNull
  public final RadioButton rbOQCAndFactoryUOMClose;

  @NonNull
  public final RadioButton rbOQCAndFactoryUOMOpen;

  @NonNull
  public final RadioButton rbPaidFunctionClose;

  @NonNull
  public final RadioButton rbPaidFunctionOpen;

  @NonNull
  public final RadioButton rbRIDClose;

  @NonNull
  public final RadioButton rbRIDOpen;

  @NonNull
  public final RadioButton rbRecordLineChartClose;

  @NonNull
  public final RadioButton rbRecordLineChartOpen;

  @NonNull
  public final RadioButton rbRockerAuxiliaryClose;

  @NonNull
  public final RadioButton rbRockerAuxiliaryOpen;

  @NonNull
  public final RadioButton rbUOMFlightRouteClose;

  @NonNull
  public final RadioButton rbUOMFlightRouteOpen;

  @NonNull
  public final RadioGroup rgDataFiltering4G;

  @NonNull
  public final RadioGroup rgOQCAndFactoryUOM;

  @NonNull
  public final RadioGroup rgPaidFunction;

  @NonNull
  public final RadioGroup rgRID;

  @NonNull
  public final RadioGroup rgRecordLineChart;

  @NonNull
  public final RadioGroup rgRockerAuxiliary;

  @NonNull
  public final RadioGroup rgUOMFlightRoute;

  /**
   * Bound from id ruan in the same way as every other field. Nothing in this class ties it to any
   * RadioGroup field.
   */
  @NonNull
  public final RadioButton ruan;

  @NonNull
  public final RadioGroup showPich;

  @NonNull
  public final RadioButton showPichClose;

  @NonNull
  public final RadioButton showPichOpen;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final RadioGroup tvIndoorDetection;

  @NonNull
  public final RadioGroup waypointControl;

  @NonNull
  public final RadioButton waypointControlNo;

  @NonNull
  public final RadioButton waypointControlYes;

  @NonNull
  public final RadioButton ying;

  /**
   * Only bind calls this, passing views it has already checked for null. Many adjacent parameters
   * share a type, so swapping two RadioButton or RadioGroup arguments in the call at the end of
   * bind would still compile but would wire fields to the wrong views. Any edit to this list must
   * keep the parameter order and bind's argument order in step.
   */
  private ForTestActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton AlretraRecordClose, @NonNull RadioButton AlretraRecordOpen,
      @NonNull RadioGroup AlretraRecordRadioGroup, @NonNull LinearLayout alterLayout,
      @NonNull Button back, @NonNull EditText bluetoothTimeOut,
      @NonNull RadioButton detectLogClose, @NonNull RadioButton detectLogOpen,
      @NonNull RadioGroup detection, @NonNull RadioButton detectionClose,
      @NonNull RadioButton detectionOpen, @NonNull RadioButton diciClose,
      @NonNull RadioGroup diciGoup, @NonNull RadioButton diciOpen, @NonNull RadioButton expClose,
      @NonNull RadioGroup expGroup, @NonNull RadioButton expOpen, @NonNull RadioButton fpvClose,
      @NonNull RadioGroup fpvGroup, @NonNull RadioButton fpvOpen,
      @NonNull RadioButton indoorDetectionClose, @NonNull RadioButton indoorDetectionOpen,
      @NonNull RadioButton logClose, @NonNull RadioButton logOpen,
      @NonNull RadioGroup logRGroup, @NonNull EditText maxDetectionTime,
      @NonNull RadioGroup openTestMode, @NonNull RadioButton openTestModeNo,
      @NonNull RadioButton openTestModeYes, @NonNull RadioButton pAbroadClose,
      @NonNull RadioButton pAbroadOpen, @NonNull RadioButton pMalaysiaClose,
      @NonNull RadioButton pMalaysiaOpen, @NonNull RadioGroup positioningAbroad,
      @NonNull RadioGroup positioningMalaysia, @NonNull RadioButton rbDataFiltering4GClose,
      @NonNull RadioButton rbDataFiltering4GOpen, @NonNull RadioButton rbOQCAndFactoryUOMClose,
      @NonNull RadioButton rbOQCAndFactoryUOMOpen, @NonNull RadioButton rbPaidFunctionClose,
      @NonNull RadioButton rbPaidFunctionOpen, @NonNull RadioButton rbRIDClose,
      @NonNull RadioButton rbRIDOpen, @NonNull RadioButton rbRecordLineChartClose,
      @NonNull RadioButton rbRecordLineChartOpen, @NonNull RadioButton rbRockerAuxiliaryClose,
      @NonNull RadioButton rbRockerAuxiliaryOpen, @NonNull RadioButton rbUOMFlightRouteClose,
      @NonNull RadioButton rbUOMFlightRouteOpen, @NonNull RadioGroup rgDataFiltering4G,
      @NonNull RadioGroup rgOQCAndFactoryUOM, @NonNull RadioGroup rgPaidFunction,
      @NonNull RadioGroup rgRID, @NonNull RadioGroup rgRecordLineChart,
      @NonNull RadioGroup rgRockerAuxiliary, @NonNull RadioGroup rgUOMFlightRoute,
      @NonNull RadioButton ruan, @NonNull RadioGroup showPich, @NonNull RadioButton showPichClose,
      @NonNull RadioButton showPichOpen, @NonNull TextView textView1,
      @NonNull RadioGroup tvIndoorDetection, @NonNull RadioGroup waypointControl,
      @NonNull RadioButton waypointControlNo, @NonNull RadioButton waypointControlYes,
      @NonNull RadioButton ying) {
    // Plain reference assignments with no copying or checks; the null checks already ran in bind.
    this.rootView = rootView;
    this.AlretraRecordClose = AlretraRecordClose;
    this.AlretraRecordOpen = AlretraRecordOpen;
    this.AlretraRecordRadioGroup = AlretraRecordRadioGroup;
    this.alterLayout = alterLayout;
    this.back = back;
    this.bluetoothTimeOut = bluetoothTimeOut;
    this.detectLogClose = detectLogClose;
    this.detectLogOpen = detectLogOpen;
    this.detection = detection;
    this.detectionClose = detectionClose;
    this.detectionOpen = detectionOpen;
    this.diciClose = diciClose;
    this.diciGoup = diciGoup;
    this.diciOpen = diciOpen;
    this.expClose = expClose;
    this.expGroup = expGroup;
    this.expOpen = expOpen;
    this.fpvClose = fpvClose;
    this.fpvGroup = fpvGroup;
    this.fpvOpen = fpvOpen;
    this.indoorDetectionClose = indoorDetectionClose;
    this.indoorDetectionOpen = indoorDetectionOpen;
    this.logClose = logClose;
    this.logOpen = logOpen;
    this.logRGroup = logRGroup;
    this.maxDetectionTime = maxDetectionTime;
    this.openTestMode = openTestMode;
    this.openTestModeNo = openTestModeNo;
    this.openTestModeYes = openTestModeYes;
    this.pAbroadClose = pAbroadClose;
    this.pAbroadOpen = pAbroadOpen;
    this.pMalaysiaClose = pMalaysiaClose;
    this.pMalaysiaOpen = pMalaysiaOpen;
    this.positioningAbroad = positioningAbroad;
    this.positioningMalaysia = positioningMalaysia;
    this.rbDataFiltering4GClose = rbDataFiltering4GClose;
    this.rbDataFiltering4GOpen = rbDataFiltering4GOpen;
    this.rbOQCAndFactoryUOMClose = rbOQCAndFactoryUOMClose;
    this.rbOQCAndFactoryUOMOpen = rbOQCAndFactoryUOMOpen;
    this.rbPaidFunctionClose = rbPaidFunctionClose;
    this.rbPaidFunctionOpen = rbPaidFunctionOpen;
    this.rbRIDClose = rbRIDClose;
    this.rbRIDOpen = rbRIDOpen;
    this.rbRecordLineChartClose = rbRecordLineChartClose;
    this.rbRecordLineChartOpen = rbRecordLineChartOpen;
    this.rbRockerAuxiliaryClose = rbRockerAuxiliaryClose;
    this.rbRockerAuxiliaryOpen = rbRockerAuxiliaryOpen;
    this.rbUOMFlightRouteClose = rbUOMFlightRouteClose;
    this.rbUOMFlightRouteOpen = rbUOMFlightRouteOpen;
    this.rgDataFiltering4G = rgDataFiltering4G;
    this.rgOQCAndFactoryUOM = rgOQCAndFactoryUOM;
    this.rgPaidFunction = rgPaidFunction;
    this.rgRID = rgRID;
    this.rgRecordLineChart = rgRecordLineChart;
    this.rgRockerAuxiliary = rgRockerAuxiliary;
    this.rgUOMFlightRoute = rgUOMFlightRoute;
    this.ruan = ruan;
    this.showPich = showPich;
    this.showPichClose = showPichClose;
    this.showPichOpen = showPichOpen;
    this.textView1 = textView1;
    this.tvIndoorDetection = tvIndoorDetection;
    this.waypointControl = waypointControl;
    this.waypointControlNo = waypointControlNo;
    this.waypointControlYes = waypointControlYes;
    this.ying = ying;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods without a cast. It returns the same object as alterLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater has no container to
   * build layout params from, so the root's own layout_ attributes are not turned into params
   * until the view is added somewhere.
   */
  @NonNull
  public static ForTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static ForTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match the container, but
    // attach is always false. Attaching through the inflater would make it return the parent
    // instead of the inflated root, and bind needs the root LinearLayout.
    View root = inflater.inflate(R.layout.for_test_activity, parent, false);
    // Attaching happens only after a successful inflate and before bind. If bind later throws for
    // a missing id, the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path used for an existing view, so inflate and bind have identical rules about
    // missing views.
    return bind(root);
  }

  /**
   * Takes an already inflated view tree, such as one a fragment inflated itself, and resolves each
   * id in order. It succeeds only if every lookup returns a view and rootView is a LinearLayout.
   * The first id that is missing, in the order written below, is the one reported in the
   * exception, even if later ids are missing too.
   */
  @NonNull
  public static ForTestActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    // A labeled block gives every failed lookup one exit. Each break jumps past the return to the
    // exception code below, carrying the id set just before it. The label and the later String
    // share the name missingId without conflict, because Java keeps statement labels and variable
    // names apart.
    missingId: {
      // The id is assigned before the lookup on every step so that, if this step breaks out, id
      // still names the view that was not found.
      id = R.id.AlretraRecordClose;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Assigning the result to a RadioButton variable casts it, so a view with this id but a
      // different class throws ClassCastException here instead of breaking out.
      RadioButton AlretraRecordClose = ViewBindings.findChildViewById(rootView, id);
      if (AlretraRecordClose == null) {
        break missingId;
      }

      id = R.id.AlretraRecordOpen;
      RadioButton AlretraRecordOpen = ViewBindings.findChildViewById(rootView, id);
      if (AlretraRecordOpen == null) {
        break missingId;
      }

      id = R.id.AlretraRecordRadioGroup;
      RadioGroup AlretraRecordRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (AlretraRecordRadioGroup == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly. If bind is handed a view that is
      // not a LinearLayout, this line throws ClassCastException rather than the
      // NullPointerException used for missing ids.
      LinearLayout alterLayout = (LinearLayout) rootView;

      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Here the found view is typed as EditText, so the layout must use EditText or a subclass
      // for this id.
      id = R.id.bluetoothTimeOut;
      EditText bluetoothTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothTimeOut == null) {
        break missingId;
      }

      id = R.id.detectLogClose;
      RadioButton detectLogClose = ViewBindings.findChildViewById(rootView, id);
      if (detectLogClose == null) {
        break missingId;
      }

      id = R.id.detectLogOpen;
      RadioButton detectLogOpen = ViewBindings.findChildViewById(rootView, id);
      if (detectLogOpen == null) {
        break missingId;
      }

      id = R.id.detection;
      RadioGroup detection = ViewBindings.findChildViewById(rootView, id);
      if (detection == null) {
        break missingId;
      }

      id = R.id.detectionClose;
      RadioButton detectionClose = ViewBindings.findChildViewById(rootView, id);
      if (detectionClose == null) {
        break missingId;
      }

      id = R.id.detectionOpen;
      RadioButton detectionOpen = ViewBindings.findChildViewById(rootView, id);
      if (detectionOpen == null) {
        break missingId;
      }

      id = R.id.diciClose;
      RadioButton diciClose = ViewBindings.findChildViewById(rootView, id);
      if (diciClose == null) {
        break missingId;
      }

      // The id is used exactly as spelled, diciGoup. A layout id spelled differently would be a
      // different constant, and this line would no longer compile.
      id = R.id.diciGoup;
      RadioGroup diciGoup = ViewBindings.findChildViewById(rootView, id);
      if (diciGoup == null) {
        break missingId;
      }

      id = R.id.diciOpen;
      RadioButton diciOpen = ViewBindings.findChildViewById(rootView, id);
      if (diciOpen == null) {
        break missingId;
      }

      id = R.id.expClose;
      RadioButton expClose = ViewBindings.findChildViewById(rootView, id);
      if (expClose == null) {
        break missingId;
      }

      id = R.id.expGroup;
      RadioGroup expGroup = ViewBindings.findChildViewById(rootView, id);
      if (expGroup == null) {
        break missingId;
      }

      id = R.id.expOpen;
      RadioButton expOpen = ViewBindings.findChildViewById(rootView, id);
      if (expOpen == null) {
        break missingId;
      }

      id = R.id.fpvClose;
      RadioButton fpvClose = ViewBindings.findChildViewById(rootView, id);
      if (fpvClose == null) {
        break missingId;
      }

      id = R.id.fpvGroup;
      RadioGroup fpvGroup = ViewBindings.findChildViewById(rootView, id);
      if (fpvGroup == null) {
        break missingId;
      }

      id = R.id.fpvOpen;
      RadioButton fpvOpen = ViewBindings.findChildViewById(rootView, id);
      if (fpvOpen == null) {
        break missingId;
      }

      id = R.id.indoorDetectionClose;
      RadioButton indoorDetectionClose = ViewBindings.findChildViewById(rootView, id);
      if (indoorDetectionClose == null) {
        break missingId;
      }

      id = R.id.indoorDetectionOpen;
      RadioButton indoorDetectionOpen = ViewBindings.findChildViewById(rootView, id);
      if (indoorDetectionOpen == null) {
        break missingId;
      }

      id = R.id.logClose;
      RadioButton logClose = ViewBindings.findChildViewById(rootView, id);
      if (logClose == null) {
        break missingId;
      }

      id = R.id.logOpen;
      RadioButton logOpen = ViewBindings.findChildViewById(rootView, id);
      if (logOpen == null) {
        break missingId;
      }

      id = R.id.logRGroup;
      RadioGroup logRGroup = ViewBindings.findChildViewById(rootView, id);
      if (logRGroup == null) {
        break missingId;
      }

      id = R.id.maxDetectionTime;
      EditText maxDetectionTime = ViewBindings.findChildViewById(rootView, id);
      if (maxDetectionTime == null) {
        break missingId;
      }

      id = R.id.openTestMode;
      RadioGroup openTestMode = ViewBindings.findChildViewById(rootView, id);
      if (openTestMode == null) {
        break missingId;
      }

      // The layout id keeps its underscore, openTestMode_no, while the local variable and field
      // use openTestModeNo. Renaming either side must keep this pair in step.
      id = R.id.openTestMode_no;
      RadioButton openTestModeNo = ViewBindings.findChildViewById(rootView, id);
      if (openTestModeNo == null) {
        break missingId;
      }

      id = R.id.openTestMode_yes;
      RadioButton openTestModeYes = ViewBindings.findChildViewById(rootView, id);
      if (openTestModeYes == null) {
        break missingId;
      }

      id = R.id.pAbroadClose;
      RadioButton pAbroadClose = ViewBindings.findChildViewById(rootView, id);
      if (pAbroadClose == null) {
        break missingId;
      }

      id = R.id.pAbroadOpen;
      RadioButton pAbroadOpen = ViewBindings.findChildViewById(rootView, id);
      if (pAbroadOpen == null) {
        break missingId;
      }

      id = R.id.pMalaysiaClose;
      RadioButton pMalaysiaClose = ViewBindings.findChildViewById(rootView, id);
      if (pMalaysiaClose == null) {
        break missingId;
      }

      id = R.id.pMalaysiaOpen;
      RadioButton pMalaysiaOpen = ViewBindings.findChildViewById(rootView, id);
      if (pMalaysiaOpen == null) {
        break missingId;
      }

      id = R.id.positioningAbroad;
      RadioGroup positioningAbroad = ViewBindings.findChildViewById(rootView, id);
      if (positioningAbroad == null) {
        break missingId;
      }

      id = R.id.positioningMalaysia;
      RadioGroup positioningMalaysia = ViewBindings.findChildViewById(rootView, id);
      if (positioningMalaysia == null) {
        break missingId;
      }

      id = R.id.rbDataFiltering4GClose;
      RadioButton rbDataFiltering4GClose = ViewBindings.findChildViewById(rootView, id);
      if (rbDataFiltering4GClose == null) {
        break missingId;
      }

      id = R.id.rbDataFiltering4GOpen;
      RadioButton rbDataFiltering4GOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbDataFiltering4GOpen == null) {
        break missingId;
      }

      id = R.id.rbOQCAndFactoryUOMClose;
      RadioButton rbOQCAndFactoryUOMClose = ViewBindings.findChildViewById(rootView, id);
      if (rbOQCAndFactoryUOMClose == null) {
        break missingId;
      }

      id = R.id.rbOQCAndFactoryUOMOpen;
      RadioButton rbOQCAndFactoryUOMOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbOQCAndFactoryUOMOpen == null) {
        break missingId;
      }

      id = R.id.rbPaidFunctionClose;
      RadioButton rbPaidFunctionClose = ViewBindings.findChildViewById(rootView, id);
      if (rbPaidFunctionClose == null) {
        break missingId;
      }

      id = R.id.rbPaidFunctionOpen;
      RadioButton rbPaidFunctionOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbPaidFunctionOpen == null) {
        break missingId;
      }

      id = R.id.rbRIDClose;
      RadioButton rbRIDClose = ViewBindings.findChildViewById(rootView, id);
      if (rbRIDClose == null) {
        break missingId;
      }

      id = R.id.rbRIDOpen;
      RadioButton rbRIDOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbRIDOpen == null) {
        break missingId;
      }

      id = R.id.rbRecordLineChartClose;
      RadioButton rbRecordLineChartClose = ViewBindings.findChildViewById(rootView, id);
      if (rbRecordLineChartClose == null) {
        break missingId;
      }

      id = R.id.rbRecordLineChartOpen;
      RadioButton rbRecordLineChartOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbRecordLineChartOpen == null) {
        break missingId;
      }

      id = R.id.rbRockerAuxiliaryClose;
      RadioButton rbRockerAuxiliaryClose = ViewBindings.findChildViewById(rootView, id);
      if (rbRockerAuxiliaryClose == null) {
        break missingId;
      }

      id = R.id.rbRockerAuxiliaryOpen;
      RadioButton rbRockerAuxiliaryOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbRockerAuxiliaryOpen == null) {
        break missingId;
      }

      id = R.id.rbUOMFlightRouteClose;
      RadioButton rbUOMFlightRouteClose = ViewBindings.findChildViewById(rootView, id);
      if (rbUOMFlightRouteClose == null) {
        break missingId;
      }

      id = R.id.rbUOMFlightRouteOpen;
      RadioButton rbUOMFlightRouteOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbUOMFlightRouteOpen == null) {
        break missingId;
      }

      id = R.id.rgDataFiltering4G;
      RadioGroup rgDataFiltering4G = ViewBindings.findChildViewById(rootView, id);
      if (rgDataFiltering4G == null) {
        break missingId;
      }

      id = R.id.rgOQCAndFactoryUOM;
      RadioGroup rgOQCAndFactoryUOM = ViewBindings.findChildViewById(rootView, id);
      if (rgOQCAndFactoryUOM == null) {
        break missingId;
      }

      id = R.id.rgPaidFunction;
      RadioGroup rgPaidFunction = ViewBindings.findChildViewById(rootView, id);
      if (rgPaidFunction == null) {
        break missingId;
      }

      id = R.id.rgRID;
      RadioGroup rgRID = ViewBindings.findChildViewById(rootView, id);
      if (rgRID == null) {
        break missingId;
      }

      id = R.id.rgRecordLineChart;
      RadioGroup rgRecordLineChart = ViewBindings.findChildViewById(rootView, id);
      if (rgRecordLineChart == null) {
        break missingId;
      }

      id = R.id.rgRockerAuxiliary;
      RadioGroup rgRockerAuxiliary = ViewBindings.findChildViewById(rootView, id);
      if (rgRockerAuxiliary == null) {
        break missingId;
      }

      id = R.id.rgUOMFlightRoute;
      RadioGroup rgUOMFlightRoute = ViewBindings.findChildViewById(rootView, id);
      if (rgUOMFlightRoute == null) {
        break missingId;
      }

      id = R.id.ruan;
      RadioButton ruan = ViewBindings.findChildViewById(rootView, id);
      if (ruan == null) {
        break missingId;
      }

      id = R.id.showPich;
      RadioGroup showPich = ViewBindings.findChildViewById(rootView, id);
      if (showPich == null) {
        break missingId;
      }

      id = R.id.showPichClose;
      RadioButton showPichClose = ViewBindings.findChildViewById(rootView, id);
      if (showPichClose == null) {
        break missingId;
      }

      id = R.id.showPichOpen;
      RadioButton showPichOpen = ViewBindings.findChildViewById(rootView, id);
      if (showPichOpen == null) {
        break missingId;
      }

      // The only plain TextView lookup. A Button or EditText with this id would also pass the
      // cast, since both extend TextView.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvIndoorDetection;
      RadioGroup tvIndoorDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvIndoorDetection == null) {
        break missingId;
      }

      id = R.id.waypointControl;
      RadioGroup waypointControl = ViewBindings.findChildViewById(rootView, id);
      if (waypointControl == null) {
        break missingId;
      }

      id = R.id.waypointControl_no;
      RadioButton waypointControlNo = ViewBindings.findChildViewById(rootView, id);
      if (waypointControlNo == null) {
        break missingId;
      }

      id = R.id.waypointControl_yes;
      RadioButton waypointControlYes = ViewBindings.findChildViewById(rootView, id);
      if (waypointControlYes == null) {
        break missingId;
      }

      // The last required lookup. Only after it succeeds does control reach the constructor call.
      id = R.id.ying;
      RadioButton ying = ViewBindings.findChildViewById(rootView, id);
      if (ying == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. rootView is cast to
      // LinearLayout again for the root field, which cannot fail here because the same cast
      // already succeeded for alterLayout.
      return new ForTestActivityBinding((LinearLayout) rootView, AlretraRecordClose,
          AlretraRecordOpen, AlretraRecordRadioGroup, alterLayout, back, bluetoothTimeOut,
          detectLogClose, detectLogOpen, detection, detectionClose, detectionOpen, diciClose,
          diciGoup, diciOpen, expClose, expGroup, expOpen, fpvClose, fpvGroup, fpvOpen,
          indoorDetectionClose, indoorDetectionOpen, logClose, logOpen, logRGroup, maxDetectionTime,
          openTestMode, openTestModeNo, openTestModeYes, pAbroadClose, pAbroadOpen, pMalaysiaClose,
          pMalaysiaOpen, positioningAbroad, positioningMalaysia, rbDataFiltering4GClose,
          rbDataFiltering4GOpen, rbOQCAndFactoryUOMClose, rbOQCAndFactoryUOMOpen,
          rbPaidFunctionClose, rbPaidFunctionOpen, rbRIDClose, rbRIDOpen, rbRecordLineChartClose,
          rbRecordLineChartOpen, rbRockerAuxiliaryClose, rbRockerAuxiliaryOpen,
          rbUOMFlightRouteClose, rbUOMFlightRouteOpen, rgDataFiltering4G, rgOQCAndFactoryUOM,
          rgPaidFunction, rgRID, rgRecordLineChart, rgRockerAuxiliary, rgUOMFlightRoute, ruan,
          showPich, showPichClose, showPichOpen, textView1, tvIndoorDetection, waypointControl,
          waypointControlNo, waypointControlYes, ying);
    }
    // Reached only through a break. id holds the last value assigned before it, so if back was the
    // first missing view, id is the back id and getResourceName turns it into a name of the form
    // package:id/back for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a binding
    // whose fields could be null. With back missing, the message reads "Missing required view with
    // ID: " followed by that package:id/back name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
