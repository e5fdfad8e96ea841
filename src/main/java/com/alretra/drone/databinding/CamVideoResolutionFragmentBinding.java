/*
 * Gives typed access to the 37 views that the cam_video_resolution_fragment layout keeps under its
 * LinearLayout root. By name prefix they form a ScrollView, the k27, k4, p1080 and p720 sets of
 * text, image and layout views, and two zino LinearLayouts. inflate creates the view and passes it
 * to bind, which may also be handed a view inflated elsewhere. bind walks the ids in field
 * declaration order and stops at the first absent one with a NullPointerException that names it,
 * so any instance it returns has every field pointing at a real view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamVideoResolutionFragmentBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after the cast to LinearLayout; unlike the child views, which
   * are public, it is exposed only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Other bindings look up the same id name camScaleView too. Each lookup is scoped to its own
   * rootView, so this field holds the view found under this layout's root.
   */
  @NonNull
  public final ScrollView camScaleView;

  /**
   * The k27 group holds four TextViews, one ImageView, one RelativeLayout and one LinearLayout,
   * and bind checks all seven before any k4 view.
   */
  @NonNull
  public final TextView k2730fps;

  @NonNull
  public final TextView k2760fps;

  @NonNull
  public final ImageView k27Imag;

  @NonNull
  public final RelativeLayout k27Lay;

  @NonNull
  public final LinearLayout k27SetLay;

  @NonNull
  public final TextView k27Text;

  @NonNull
  public final TextView k27Text2;

  /**
   * The k4 group has the same seven-view shape and types as k27. Its fields are named k4lay and
   * k4Img, matching the ids bind looks up, so renaming one means changing the id as well.
   */
  @NonNull
  public final TextView k430fps;

  @NonNull
  public final TextView k460fps;

  @NonNull
  public final ImageView k4Img;

  @NonNull
  public final LinearLayout k4SetLay;

  @NonNull
  public final TextView k4Text;

  @NonNull
  public final TextView k4Text2;

  @NonNull
  public final RelativeLayout k4lay;

  /**
   * The p1080 group has nine views: the seven-view shape of k27 and k4, plus p1080120fps with its
   * own RelativeLayout p1080120fpsLay.
   */
  @NonNull
  public final TextView p1080120fps;

  @NonNull
  public final RelativeLayout p1080120fpsLay;

  @NonNull
  public final TextView p108030fps;

  @NonNull
  public final TextView p108060fps;

  @NonNull
  public final ImageView p1080Imag;

  @NonNull
  public final RelativeLayout p1080Lay;

  @NonNull
  public final LinearLayout p1080SetLay;

  @NonNull
  public final TextView p1080Text;

  @NonNull
  public final TextView p1080Text2;

  /**
   * The p720 group has eleven views: the seven-view shape plus two TextView and RelativeLayout
   * pairs, p720120fps with p720120fpsLay and p720200fps with p720200fpsLay.
   */
  @NonNull
  public final TextView p720120fps;

  @NonNull
  public final RelativeLayout p720120fpsLay;

  @NonNull
  public final TextView p720200fps;

  @NonNull
  public final RelativeLayout p720200fpsLay;

  @NonNull
  public final TextView p72030fps;

  @NonNull
  public final TextView p72060fps;

  @NonNull
  public final ImageView p720Imag;

  @NonNull
  public final RelativeLayout p720Lay;

  @NonNull
  public final LinearLayout p720SetLay;

  @NonNull
  public final TextView p720Text;

  @NonNull
  public final TextView p720Text2;

  /**
   * These two LinearLayouts are the last ids bind checks, so a failure naming one of them means
   * every view above was found.
   */
  @NonNull
  public final LinearLayout zinoRecResolutionLay;

  @NonNull
  public final LinearLayout zinoResolutionRadioBtn;

  /**
   * Parameters arrive in the same order as the fields and as the argument list at the end of bind.
   * Most share the TextView type, so swapping two of them still compiles and ties a field to the
   * wrong view.
   */
  private CamVideoResolutionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull TextView k2730fps, @NonNull TextView k2760fps,
      @NonNull ImageView k27Imag, @NonNull RelativeLayout k27Lay,
      @NonNull LinearLayout k27SetLay, @NonNull TextView k27Text, @NonNull TextView k27Text2,
      @NonNull TextView k430fps, @NonNull TextView k460fps, @NonNull ImageView k4Img,
      @NonNull LinearLayout k4SetLay, @NonNull TextView k4Text, @NonNull TextView k4Text2,
      @NonNull RelativeLayout k4lay, @NonNull TextView p1080120fps,
      @NonNull RelativeLayout p1080120fpsLay, @NonNull TextView p108030fps,
      @NonNull TextView p108060fps, @NonNull ImageView p1080Imag, @NonNull RelativeLayout p1080Lay,
      @NonNull LinearLayout p1080SetLay, @NonNull TextView p1080Text,
      @NonNull TextView p1080Text2, @NonNull TextView p720120fps,
      @NonNull RelativeLayout p720120fpsLay, @NonNull TextView p720200fps,
      @NonNull RelativeLayout p720200fpsLay, @NonNull TextView p72030fps,
      @NonNull TextView p72060fps, @NonNull ImageView p720Imag, @NonNull RelativeLayout p720Lay,
      @NonNull LinearLayout p720SetLay, @NonNull TextView p720Text, @NonNull TextView p720Text2,
      @NonNull LinearLayout zinoRecResolutionLay, @NonNull LinearLayout zinoResolutionRadioBtn) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.k2730fps = k2730fps;
    this.k2760fps = k2760fps;
    this.k27Imag = k27Imag;
    this.k27Lay = k27Lay;
    this.k27SetLay = k27SetLay;
    this.k27Text = k27Text;
    this.k27Text2 = k27Text2;
    this.k430fps = k430fps;
    this.k460fps = k460fps;
    this.k4Img = k4Img;
    this.k4SetLay = k4SetLay;
    this.k4Text = k4Text;
    this.k4Text2 = k4Text2;
    this.k4lay = k4lay;
    this.p1080120fps = p1080120fps;
    this.p1080120fpsLay = p1080120fpsLay;
    this.p108030fps = p108030fps;
    this.p108060fps = p108060fps;
    this.p1080Imag = p1080Imag;
    this.p1080Lay = p1080Lay;
    this.p1080SetLay = p1080SetLay;
    this.p1080Text = p1080Text;
    this.p1080Text2 = p1080Text2;
    this.p720120fps = p720120fps;
    this.p720120fpsLay = p720120fpsLay;
    this.p720200fps = p720200fps;
    this.p720200fpsLay = p720200fpsLay;
    this.p72030fps = p72030fps;
    this.p72060fps = p72060fps;
    this.p720Imag = p720Imag;
    this.p720Lay = p720Lay;
    this.p720SetLay = p720SetLay;
    this.p720Text = p720Text;
    this.p720Text2 = p720Text2;
    this.zinoRecResolutionLay = zinoRecResolutionLay;
    this.zinoResolutionRadioBtn = zinoResolutionRadioBtn;
  }

  /**
   * Returns the same object that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places the returned root.
   */
  @NonNull
  public static CamVideoResolutionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamVideoResolutionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through to the inflater; the root is added by addView below
    // instead. parent is still given so the inflater can build layout parameters for the root.
    View root = inflater.inflate(R.layout.cam_video_resolution_fragment, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so its result is cast to the declared type of each local. A view
   * with the right id but another class throws ClassCastException here rather than the
   * missing-view NullPointerException.
   */
  @NonNull
  public static CamVideoResolutionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before the lookup, not after, and that is what lets the failure path report
      // this id. If the assignment followed the null check, the message would name the previous
      // view.
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.k2730fps;
      TextView k2730fps = ViewBindings.findChildViewById(rootView, id);
      if (k2730fps == null) {
        break missingId;
      }

      id = R.id.k2760fps;
      TextView k2760fps = ViewBindings.findChildViewById(rootView, id);
      if (k2760fps == null) {
        break missingId;
      }

      id = R.id.k27Imag;
      ImageView k27Imag = ViewBindings.findChildViewById(rootView, id);
      if (k27Imag == null) {
        break missingId;
      }

      id = R.id.k27Lay;
      RelativeLayout k27Lay = ViewBindings.findChildViewById(rootView, id);
      if (k27Lay == null) {
        break missingId;
      }

      id = R.id.k27SetLay;
      LinearLayout k27SetLay = ViewBindings.findChildViewById(rootView, id);
      if (k27SetLay == null) {
        break missingId;
      }

      id = R.id.k27Text;
      TextView k27Text = ViewBindings.findChildViewById(rootView, id);
      if (k27Text == null) {
        break missingId;
      }

      id = R.id.k27Text2;
      TextView k27Text2 = ViewBindings.findChildViewById(rootView, id);
      if (k27Text2 == null) {
        break missingId;
      }

      id = R.id.k430fps;
      TextView k430fps = ViewBindings.findChildViewById(rootView, id);
      if (k430fps == null) {
        break missingId;
      }

      id = R.id.k460fps;
      TextView k460fps = ViewBindings.findChildViewById(rootView, id);
      if (k460fps == null) {
        break missingId;
      }

      // Worked case: a layout holding every view except k4Img and zinoResolutionRadioBtn fails
      // here, at the eleventh lookup. The walk stops, so only k4Img is reported, and
      // zinoResolutionRadioBtn surfaces only once k4Img is present.
      id = R.id.k4Img;
      ImageView k4Img = ViewBindings.findChildViewById(rootView, id);
      if (k4Img == null) {
        break missingId;
      }

      id = R.id.k4SetLay;
      LinearLayout k4SetLay = ViewBindings.findChildViewById(rootView, id);
      if (k4SetLay == null) {
        break missingId;
      }

      id = R.id.k4Text;
      TextView k4Text = ViewBindings.findChildViewById(rootView, id);
      if (k4Text == null) {
        break missingId;
      }

      id = R.id.k4Text2;
      TextView k4Text2 = ViewBindings.findChildViewById(rootView, id);
      if (k4Text2 == null) {
        break missingId;
      }

      id = R.id.k4lay;
      RelativeLayout k4lay = ViewBindings.findChildViewById(rootView, id);
      if (k4lay == null) {
        break missingId;
      }

      id = R.id.p1080120fps;
      TextView p1080120fps = ViewBindings.findChildViewById(rootView, id);
      if (p1080120fps == null) {
        break missingId;
      }

      id = R.id.p1080120fpsLay;
      RelativeLayout p1080120fpsLay = ViewBindings.findChildViewById(rootView, id);
      if (p1080120fpsLay == null) {
        break missingId;
      }

      id = R.id.p108030fps;
      TextView p108030fps = ViewBindings.findChildViewById(rootView, id);
      if (p108030fps == null) {
        break missingId;
      }

      id = R.id.p108060fps;
      TextView p108060fps = ViewBindings.findChildViewById(rootView, id);
      if (p108060fps == null) {
        break missingId;
      }

      id = R.id.p1080Imag;
      ImageView p1080Imag = ViewBindings.findChildViewById(rootView, id);
      if (p1080Imag == null) {
        break missingId;
      }

      id = R.id.p1080Lay;
      RelativeLayout p1080Lay = ViewBindings.findChildViewById(rootView, id);
      if (p1080Lay == null) {
        break missingId;
      }

      id = R.id.p1080SetLay;
      LinearLayout p1080SetLay = ViewBindings.findChildViewById(rootView, id);
      if (p1080SetLay == null) {
        break missingId;
      }

      id = R.id.p1080Text;
      TextView p1080Text = ViewBindings.findChildViewById(rootView, id);
      if (p1080Text == null) {
        break missingId;
      }

      id = R.id.p1080Text2;
      TextView p1080Text2 = ViewBindings.findChildViewById(rootView, id);
      if (p1080Text2 == null) {
        break missingId;
      }

      // The p720 group starts at the twenty-fifth lookup and runs eleven checks, through
      // p720Text2.
      id = R.id.p720120fps;
      TextView p720120fps = ViewBindings.findChildViewById(rootView, id);
      if (p720120fps == null) {
        break missingId;
      }

      id = R.id.p720120fpsLay;
      RelativeLayout p720120fpsLay = ViewBindings.findChildViewById(rootView, id);
      if (p720120fpsLay == null) {
        break missingId;
      }

      id = R.id.p720200fps;
      TextView p720200fps = ViewBindings.findChildViewById(rootView, id);
      if (p720200fps == null) {
        break missingId;
      }

      id = R.id.p720200fpsLay;
      RelativeLayout p720200fpsLay = ViewBindings.findChildViewById(rootView, id);
      if (p720200fpsLay == null) {
        break missingId;
      }

      id = R.id.p72030fps;
      TextView p72030fps = ViewBindings.findChildViewById(rootView, id);
      if (p72030fps == null) {
        break missingId;
      }

      id = R.id.p72060fps;
      TextView p72060fps = ViewBindings.findChildViewById(rootView, id);
      if (p72060fps == null) {
        break missingId;
      }

      id = R.id.p720Imag;
      ImageView p720Imag = ViewBindings.findChildViewById(rootView, id);
      if (p720Imag == null) {
        break missingId;
      }

      id = R.id.p720Lay;
      RelativeLayout p720Lay = ViewBindings.findChildViewById(rootView, id);
      if (p720Lay == null) {
        break missingId;
      }

      id = R.id.p720SetLay;
      LinearLayout p720SetLay = ViewBindings.findChildViewById(rootView, id);
      if (p720SetLay == null) {
        break missingId;
      }

      id = R.id.p720Text;
      TextView p720Text = ViewBindings.findChildViewById(rootView, id);
      if (p720Text == null) {
        break missingId;
      }

      id = R.id.p720Text2;
      TextView p720Text2 = ViewBindings.findChildViewById(rootView, id);
      if (p720Text2 == null) {
        break missingId;
      }

      id = R.id.zinoRecResolutionLay;
      LinearLayout zinoRecResolutionLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecResolutionLay == null) {
        break missingId;
      }

      // The thirty-seventh and final lookup; passing it means every required id resolved, and
      // control falls through to the constructor call.
      id = R.id.zinoResolutionRadioBtn;
      LinearLayout zinoResolutionRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (zinoResolutionRadioBtn == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Only its children were checked for
      // presence, so a root of another class throws ClassCastException here.
      return new CamVideoResolutionFragmentBinding((LinearLayout) rootView, camScaleView, k2730fps,
          k2760fps, k27Imag, k27Lay, k27SetLay, k27Text, k27Text2, k430fps, k460fps, k4Img,
          k4SetLay, k4Text, k4Text2, k4lay, p1080120fps, p1080120fpsLay, p108030fps, p108060fps,
          p1080Imag, p1080Lay, p1080SetLay, p1080Text, p1080Text2, p720120fps, p720120fpsLay,
          p720200fps, p720200fpsLay, p72030fps, p72060fps, p720Imag, p720Lay, p720SetLay, p720Text,
          p720Text2, zinoRecResolutionLay, zinoResolutionRadioBtn);
    }
    // Reached only by a break, so id holds the failed lookup; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
