/*
 * Binds the h517_remote_feel_setting layout, whose root is a LinearLayout, to fourteen typed child
 * fields: three BezierView widgets, three EditTexts, four TextViews, three RelativeLayouts and a
 * ScrollView. Both inflate methods delegate to bind, which searches the tree for each id in turn
 * and constructs the binding only when every lookup succeeds. The first id that cannot be found
 * aborts the whole bind with a NullPointerException carrying that id's resource name, so a partly
 * filled binding is never returned.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.BezierView;

public final class H517RemoteFeelSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * BezierView is a project widget; findChildViewById is generic, so the cast to it is checked
   * only where bind assigns the result.
   */
  @NonNull
  public final BezierView exp1;

  @NonNull
  public final BezierView exp2;

  @NonNull
  public final TextView exp2T2;

  @NonNull
  public final EditText exp2Text;

  @NonNull
  public final BezierView exp3;

  @NonNull
  public final TextView exp3T2;

  @NonNull
  public final EditText exp3Text;

  @NonNull
  public final RelativeLayout expLay1;

  @NonNull
  public final RelativeLayout expLay2;

  @NonNull
  public final RelativeLayout expLay3;

  @NonNull
  public final TextView expReset;

  @NonNull
  public final TextView expT2;

  @NonNull
  public final EditText expText;

  @NonNull
  public final ScrollView fellScaleView;

  /**
   * Reached only from bind. Many parameters share a type, so a swapped pair in bind's call would
   * still compile and would bind the wrong views.
   */
  private H517RemoteFeelSettingBinding(@NonNull LinearLayout rootView, @NonNull BezierView exp1,
      @NonNull BezierView exp2, @NonNull TextView exp2T2, @NonNull EditText exp2Text,
      @NonNull BezierView exp3, @NonNull TextView exp3T2, @NonNull EditText exp3Text,
      @NonNull RelativeLayout expLay1, @NonNull RelativeLayout expLay2,
      @NonNull RelativeLayout expLay3, @NonNull TextView expReset, @NonNull TextView expT2,
      @NonNull EditText expText, @NonNull ScrollView fellScaleView) {
    this.rootView = rootView;
    this.exp1 = exp1;
    this.exp2 = exp2;
    this.exp2T2 = exp2T2;
    this.exp2Text = exp2Text;
    this.exp3 = exp3;
    this.exp3T2 = exp3T2;
    this.exp3Text = exp3Text;
    this.expLay1 = expLay1;
    this.expLay2 = expLay2;
    this.expLay3 = expLay3;
    this.expReset = expReset;
    this.expT2 = expT2;
    this.expText = expText;
    this.fellScaleView = fellScaleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517RemoteFeelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517RemoteFeelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from the parent's type without adding it; the addView below does the attaching.
    View root = inflater.inflate(R.layout.h517_remote_feel_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517RemoteFeelSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The BezierView lookups come first, so a layout whose custom views are absent reports exp1
      // before any of the plain views.
      id = R.id.exp1;
      BezierView exp1 = ViewBindings.findChildViewById(rootView, id);
      if (exp1 == null) {
        break missingId;
      }

      id = R.id.exp2;
      BezierView exp2 = ViewBindings.findChildViewById(rootView, id);
      if (exp2 == null) {
        break missingId;
      }

      id = R.id.exp2T2;
      TextView exp2T2 = ViewBindings.findChildViewById(rootView, id);
      if (exp2T2 == null) {
        break missingId;
      }

      id = R.id.exp2Text;
      EditText exp2Text = ViewBindings.findChildViewById(rootView, id);
      if (exp2Text == null) {
        break missingId;
      }

      id = R.id.exp3;
      BezierView exp3 = ViewBindings.findChildViewById(rootView, id);
      if (exp3 == null) {
        break missingId;
      }

      id = R.id.exp3T2;
      TextView exp3T2 = ViewBindings.findChildViewById(rootView, id);
      if (exp3T2 == null) {
        break missingId;
      }

      id = R.id.exp3Text;
      EditText exp3Text = ViewBindings.findChildViewById(rootView, id);
      if (exp3Text == null) {
        break missingId;
      }

      id = R.id.expLay1;
      RelativeLayout expLay1 = ViewBindings.findChildViewById(rootView, id);
      if (expLay1 == null) {
        break missingId;
      }

      id = R.id.expLay2;
      RelativeLayout expLay2 = ViewBindings.findChildViewById(rootView, id);
      if (expLay2 == null) {
        break missingId;
      }

      id = R.id.expLay3;
      RelativeLayout expLay3 = ViewBindings.findChildViewById(rootView, id);
      if (expLay3 == null) {
        break missingId;
      }

      id = R.id.expReset;
      TextView expReset = ViewBindings.findChildViewById(rootView, id);
      if (expReset == null) {
        break missingId;
      }

      id = R.id.expT2;
      TextView expT2 = ViewBindings.findChildViewById(rootView, id);
      if (expT2 == null) {
        break missingId;
      }

      id = R.id.expText;
      EditText expText = ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      // fellScaleView is looked up last. It may contain other bound views, which does not matter
      // because each search covers the whole subtree under the root's children.
      id = R.id.fellScaleView;
      ScrollView fellScaleView = ViewBindings.findChildViewById(rootView, id);
      if (fellScaleView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after all fourteen lookups, so a wrong
      // root type surfaces as ClassCastException only once every child has been found.
      return new H517RemoteFeelSettingBinding((LinearLayout) rootView, exp1, exp2, exp2T2,
          exp2Text, exp3, exp3T2, exp3Text, expLay1, expLay2, expLay3, expReset, expT2, expText,
          fellScaleView);
    }
    // id still holds the last value assigned before the break, which is the first id found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
