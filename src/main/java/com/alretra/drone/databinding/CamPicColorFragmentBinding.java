/*
 * Binds the views of the cam_pic_color_fragment layout to typed final fields, so callers can reach
 * them without their own lookups. Both inflate overloads inflate that layout and pass the result
 * to bind. bind finds every required child by ID and builds the instance through the private
 * constructor. bind can also be called directly on a view that is already inflated, and once built
 * the instance never changes.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamPicColorFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the inflated root to LinearLayout,
   * so a layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final TextView zinoBlackAndWhite;

  @NonNull
  public final TextView zinoColorful;

  @NonNull
  public final TextView zinoNostalgia;

  @NonNull
  public final TextView zinoOrdinary;

  @NonNull
  public final LinearLayout zinoOrdinaryLinearLayout;

  @NonNull
  public final LinearLayout zinoRecColorLay;

  private CamPicColorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull TextView zinoBlackAndWhite,
      @NonNull TextView zinoColorful, @NonNull TextView zinoNostalgia, @NonNull TextView zinoOrdinary,
      @NonNull LinearLayout zinoOrdinaryLinearLayout, @NonNull LinearLayout zinoRecColorLay) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.zinoBlackAndWhite = zinoBlackAndWhite;
    this.zinoColorful = zinoColorful;
    this.zinoNostalgia = zinoNostalgia;
    this.zinoOrdinary = zinoOrdinary;
    this.zinoOrdinaryLinearLayout = zinoOrdinaryLinearLayout;
    this.zinoRecColorLay = zinoRecColorLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is attached to
   * nothing.
   */
  @NonNull
  public static CamPicColorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamPicColorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the inflater build layout params that suit the
    // parent without adding the view; the attach, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.cam_pic_color_fragment, parent, false);
    // With attachToParent true, parent must be a real ViewGroup, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamPicColorFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so a break out of this labelled block leaves id
    // holding the first view not found; views are checked in field order.
    missingId: {
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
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

      return new CamPicColorFragmentBinding((LinearLayout) rootView, camScaleView,
          zinoBlackAndWhite, zinoColorful, zinoNostalgia, zinoOrdinary, zinoOrdinaryLinearLayout,
          zinoRecColorLay);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
