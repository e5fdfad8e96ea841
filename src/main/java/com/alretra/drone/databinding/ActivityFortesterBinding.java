/*
 * Turns the activity_fortester layout into typed fields: one Button, eight RadioGroups and sixteen
 * RadioButtons, each found by id, plus the root LinearLayout exposed a second time as alterLayout.
 * inflate builds the view tree and passes its root to bind. bind performs its twenty-five lookups
 * in a fixed order and calls the private constructor only when all have succeeded, so each public
 * field is non-null. The binding sets no listeners and reads no state; which button is checked
 * stays in the views themselves.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityFortesterBinding implements ViewBinding {
  /**
   * Private root reference; alterLayout refers to the same LinearLayout instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each group is found by its own id, separately from its buttons; bind does not check that a
   * button sits inside the group with the same prefix.
   */
  @NonNull
  public final RadioGroup allUpdateGroup;

  @NonNull
  public final RadioButton allUpdateNo;

  @NonNull
  public final RadioButton allUpdateYes;

  /**
   * Not a separate child: bind fills it with the root, so this field and getRoot() return the same
   * view.
   */
  @NonNull
  public final LinearLayout alterLayout;

  @NonNull
  public final Button back;

  @NonNull
  public final RadioGroup forceGroup;

  @NonNull
  public final RadioButton forceNo;

  @NonNull
  public final RadioButton forceYes;

  @NonNull
  public final RadioGroup h2458Group;

  @NonNull
  public final RadioButton h2458No;

  @NonNull
  public final RadioButton h2458Yes;

  @NonNull
  public final RadioGroup openTestMode;

  @NonNull
  public final RadioButton openTestModeNo;

  @NonNull
  public final RadioButton openTestModeYes;

  @NonNull
  public final RadioButton rbSwitchAutomatic;

  @NonNull
  public final RadioButton rbSwitchManual;

  @NonNull
  public final RadioGroup rg2324Switch;

  @NonNull
  public final RadioButton tofLogClose;

  @NonNull
  public final RadioGroup tofLogGroup;

  @NonNull
  public final RadioButton tofLogOpen;

  @NonNull
  public final RadioGroup wifiGroup;

  @NonNull
  public final RadioButton wifiNo;

  @NonNull
  public final RadioButton wifiYes;

  @NonNull
  public final RadioGroup yuntaiGroup;

  @NonNull
  public final RadioButton yuntaiNo;

  @NonNull
  public final RadioButton yuntaiYes;

  /**
   * Takes all twenty-six views by position. Many parameters share a type, so swapping two
   * arguments in bind would still compile, and the argument order there must match this list.
   */
  private ActivityFortesterBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup allUpdateGroup, @NonNull RadioButton allUpdateNo,
      @NonNull RadioButton allUpdateYes, @NonNull LinearLayout alterLayout, @NonNull Button back,
      @NonNull RadioGroup forceGroup, @NonNull RadioButton forceNo, @NonNull RadioButton forceYes,
      @NonNull RadioGroup h2458Group, @NonNull RadioButton h2458No, @NonNull RadioButton h2458Yes,
      @NonNull RadioGroup openTestMode, @NonNull RadioButton openTestModeNo,
      @NonNull RadioButton openTestModeYes, @NonNull RadioButton rbSwitchAutomatic,
      @NonNull RadioButton rbSwitchManual, @NonNull RadioGroup rg2324Switch,
      @NonNull RadioButton tofLogClose, @NonNull RadioGroup tofLogGroup,
      @NonNull RadioButton tofLogOpen, @NonNull RadioGroup wifiGroup, @NonNull RadioButton wifiNo,
      @NonNull RadioButton wifiYes, @NonNull RadioGroup yuntaiGroup,
      @NonNull RadioButton yuntaiNo, @NonNull RadioButton yuntaiYes) {
    this.rootView = rootView;
    this.allUpdateGroup = allUpdateGroup;
    this.allUpdateNo = allUpdateNo;
    this.allUpdateYes = allUpdateYes;
    this.alterLayout = alterLayout;
    this.back = back;
    this.forceGroup = forceGroup;
    this.forceNo = forceNo;
    this.forceYes = forceYes;
    this.h2458Group = h2458Group;
    this.h2458No = h2458No;
    this.h2458Yes = h2458Yes;
    this.openTestMode = openTestMode;
    this.openTestModeNo = openTestModeNo;
    this.openTestModeYes = openTestModeYes;
    this.rbSwitchAutomatic = rbSwitchAutomatic;
    this.rbSwitchManual = rbSwitchManual;
    this.rg2324Switch = rg2324Switch;
    this.tofLogClose = tofLogClose;
    this.tofLogGroup = tofLogGroup;
    this.tofLogOpen = tofLogOpen;
    this.wifiGroup = wifiGroup;
    this.wifiNo = wifiNo;
    this.wifiYes = wifiYes;
    this.yuntaiGroup = yuntaiGroup;
    this.yuntaiNo = yuntaiNo;
    this.yuntaiYes = yuntaiYes;
  }

  /**
   * Returns the LinearLayout root, narrowing ViewBinding's View return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFortesterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFortesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attachment is done by addView below, which
    // calls into parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fortester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFortesterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this label with id still holding the id just searched; the
    // lines after the block turn it into the exception message.
    missingId: {
      id = R.id.allUpdateGroup;
      // findChildViewById is generic, so this assignment casts the found view to RadioGroup. A
      // view of another class under this id throws ClassCastException rather than taking the
      // missing-view path.
      RadioGroup allUpdateGroup = ViewBindings.findChildViewById(rootView, id);
      if (allUpdateGroup == null) {
        break missingId;
      }

      id = R.id.allUpdateNo;
      RadioButton allUpdateNo = ViewBindings.findChildViewById(rootView, id);
      if (allUpdateNo == null) {
        break missingId;
      }

      id = R.id.allUpdateYes;
      RadioButton allUpdateYes = ViewBindings.findChildViewById(rootView, id);
      if (allUpdateYes == null) {
        break missingId;
      }

      // No lookup for alterLayout: it is the root cast to LinearLayout, which throws
      // ClassCastException if the layout's root is another type.
      LinearLayout alterLayout = (LinearLayout) rootView;

      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.forceGroup;
      RadioGroup forceGroup = ViewBindings.findChildViewById(rootView, id);
      if (forceGroup == null) {
        break missingId;
      }

      id = R.id.forceNo;
      RadioButton forceNo = ViewBindings.findChildViewById(rootView, id);
      if (forceNo == null) {
        break missingId;
      }

      id = R.id.forceYes;
      RadioButton forceYes = ViewBindings.findChildViewById(rootView, id);
      if (forceYes == null) {
        break missingId;
      }

      id = R.id.h2458Group;
      RadioGroup h2458Group = ViewBindings.findChildViewById(rootView, id);
      if (h2458Group == null) {
        break missingId;
      }

      // The id names use underscores, as in h2458_no, while the fields are camel case, so each
      // R.id reference here must be changed together with the layout.
      id = R.id.h2458_no;
      RadioButton h2458No = ViewBindings.findChildViewById(rootView, id);
      if (h2458No == null) {
        break missingId;
      }

      id = R.id.h2458_yes;
      RadioButton h2458Yes = ViewBindings.findChildViewById(rootView, id);
      if (h2458Yes == null) {
        break missingId;
      }

      id = R.id.openTestMode;
      RadioGroup openTestMode = ViewBindings.findChildViewById(rootView, id);
      if (openTestMode == null) {
        break missingId;
      }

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

      id = R.id.rbSwitchAutomatic;
      RadioButton rbSwitchAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (rbSwitchAutomatic == null) {
        break missingId;
      }

      id = R.id.rbSwitchManual;
      RadioButton rbSwitchManual = ViewBindings.findChildViewById(rootView, id);
      if (rbSwitchManual == null) {
        break missingId;
      }

      id = R.id.rg2324Switch;
      RadioGroup rg2324Switch = ViewBindings.findChildViewById(rootView, id);
      if (rg2324Switch == null) {
        break missingId;
      }

      // tofLogClose is searched before tofLogGroup and tofLogOpen, so a layout missing several of
      // these reports tofLogClose first.
      id = R.id.tofLogClose;
      RadioButton tofLogClose = ViewBindings.findChildViewById(rootView, id);
      if (tofLogClose == null) {
        break missingId;
      }

      id = R.id.tofLogGroup;
      RadioGroup tofLogGroup = ViewBindings.findChildViewById(rootView, id);
      if (tofLogGroup == null) {
        break missingId;
      }

      id = R.id.tofLogOpen;
      RadioButton tofLogOpen = ViewBindings.findChildViewById(rootView, id);
      if (tofLogOpen == null) {
        break missingId;
      }

      id = R.id.wifiGroup;
      RadioGroup wifiGroup = ViewBindings.findChildViewById(rootView, id);
      if (wifiGroup == null) {
        break missingId;
      }

      id = R.id.wifi_no;
      RadioButton wifiNo = ViewBindings.findChildViewById(rootView, id);
      if (wifiNo == null) {
        break missingId;
      }

      id = R.id.wifi_yes;
      RadioButton wifiYes = ViewBindings.findChildViewById(rootView, id);
      if (wifiYes == null) {
        break missingId;
      }

      id = R.id.yuntaiGroup;
      RadioGroup yuntaiGroup = ViewBindings.findChildViewById(rootView, id);
      if (yuntaiGroup == null) {
        break missingId;
      }

      id = R.id.yuntai_no;
      RadioButton yuntaiNo = ViewBindings.findChildViewById(rootView, id);
      if (yuntaiNo == null) {
        break missingId;
      }

      id = R.id.yuntai_yes;
      RadioButton yuntaiYes = ViewBindings.findChildViewById(rootView, id);
      if (yuntaiYes == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; the arguments follow the constructor's
      // parameter order, with alterLayout as the fifth.
      return new ActivityFortesterBinding((LinearLayout) rootView, allUpdateGroup, allUpdateNo,
          allUpdateYes, alterLayout, back, forceGroup, forceNo, forceYes, h2458Group, h2458No,
          h2458Yes, openTestMode, openTestModeNo, openTestModeYes, rbSwitchAutomatic,
          rbSwitchManual, rg2324Switch, tofLogClose, tofLogGroup, tofLogOpen, wifiGroup, wifiNo,
          wifiYes, yuntaiGroup, yuntaiNo, yuntaiYes);
    }
    // For example, a layout without the yuntai_yes view leaves id at R.id.yuntai_yes, and the
    // message ends with that resource's full name, entry yuntai_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
