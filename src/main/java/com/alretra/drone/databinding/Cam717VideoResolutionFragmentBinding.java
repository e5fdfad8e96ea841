/*
 * Binds the views of the cam_717_video_resolution_fragment layout to public final fields, so
 * callers can reach each view without searching the tree themselves. Either inflate overload
 * builds the view tree from that layout and hands its top view to bind. bind looks up every
 * required id under that view in a fixed order and passes the views to the private constructor
 * only once all are found. A missing view stops the lookup at the first absent id and raises an
 * exception naming it, so no instance is created with a null field. After construction the binding
 * only holds references and keeps no other state.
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

public final class Cam717VideoResolutionFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so the layout's outermost element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found beneath the root by its id and assigned once in the constructor; like every public field
   * here it is never null, because bind throws instead of constructing when any lookup fails.
   */
  @NonNull
  public final ScrollView camScaleView;

  /**
   * Each public field holds the view whose id has the same name in the layout, typed as the widget
   * class bind assigns it to; if the layout carries that id on a different widget class, the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView k2725fps;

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

  @NonNull
  public final TextView k425fps;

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

  @NonNull
  public final TextView p1080120fps;

  @NonNull
  public final RelativeLayout p1080120fpsLay;

  @NonNull
  public final TextView p108025fps;

  @NonNull
  public final TextView p108030fps;

  @NonNull
  public final TextView p108060fps;

  @NonNull
  public final TextView p108090fps;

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

  @NonNull
  public final TextView p720120fps;

  @NonNull
  public final RelativeLayout p720120fpsLay;

  @NonNull
  public final TextView p72025fps;

  @NonNull
  public final TextView p72030fps;

  @NonNull
  public final TextView p72060fps;

  @NonNull
  public final TextView p72090fps;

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

  private Cam717VideoResolutionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull TextView k2725fps, @NonNull TextView k2730fps,
      @NonNull TextView k2760fps, @NonNull ImageView k27Imag, @NonNull RelativeLayout k27Lay,
      @NonNull LinearLayout k27SetLay, @NonNull TextView k27Text, @NonNull TextView k27Text2,
      @NonNull TextView k425fps, @NonNull TextView k430fps, @NonNull TextView k460fps,
      @NonNull ImageView k4Img, @NonNull LinearLayout k4SetLay, @NonNull TextView k4Text,
      @NonNull TextView k4Text2, @NonNull RelativeLayout k4lay, @NonNull TextView p1080120fps,
      @NonNull RelativeLayout p1080120fpsLay, @NonNull TextView p108025fps,
      @NonNull TextView p108030fps, @NonNull TextView p108060fps, @NonNull TextView p108090fps,
      @NonNull ImageView p1080Imag, @NonNull RelativeLayout p1080Lay,
      @NonNull LinearLayout p1080SetLay, @NonNull TextView p1080Text,
      @NonNull TextView p1080Text2, @NonNull TextView p720120fps,
      @NonNull RelativeLayout p720120fpsLay, @NonNull TextView p72025fps,
      @NonNull TextView p72030fps, @NonNull TextView p72060fps, @NonNull TextView p72090fps,
      @NonNull ImageView p720Imag, @NonNull RelativeLayout p720Lay,
      @NonNull LinearLayout p720SetLay, @NonNull TextView p720Text,
      @NonNull TextView p720Text2) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.k2725fps = k2725fps;
    this.k2730fps = k2730fps;
    this.k2760fps = k2760fps;
    this.k27Imag = k27Imag;
    this.k27Lay = k27Lay;
    this.k27SetLay = k27SetLay;
    this.k27Text = k27Text;
    this.k27Text2 = k27Text2;
    this.k425fps = k425fps;
    this.k430fps = k430fps;
    this.k460fps = k460fps;
    this.k4Img = k4Img;
    this.k4SetLay = k4SetLay;
    this.k4Text = k4Text;
    this.k4Text2 = k4Text2;
    this.k4lay = k4lay;
    this.p1080120fps = p1080120fps;
    this.p1080120fpsLay = p1080120fpsLay;
    this.p108025fps = p108025fps;
    this.p108030fps = p108030fps;
    this.p108060fps = p108060fps;
    this.p108090fps = p108090fps;
    this.p1080Imag = p1080Imag;
    this.p1080Lay = p1080Lay;
    this.p1080SetLay = p1080SetLay;
    this.p1080Text = p1080Text;
    this.p1080Text2 = p1080Text2;
    this.p720120fps = p720120fps;
    this.p720120fpsLay = p720120fpsLay;
    this.p72025fps = p72025fps;
    this.p72030fps = p72030fps;
    this.p72060fps = p72060fps;
    this.p72090fps = p72090fps;
    this.p720Imag = p720Imag;
    this.p720Lay = p720Lay;
    this.p720SetLay = p720SetLay;
    this.p720Text = p720Text;
    this.p720Text2 = p720Text2;
  }

  /**
   * Returns the same view that bind received, narrowed to LinearLayout, so callers get the
   * layout's own top element rather than any parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a tree with no parent: with a null parent the inflater has no container to take
   * layout parameters from, and nothing is attached.
   */
  @NonNull
  public static Cam717VideoResolutionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView directly; when it is false, parent is only handed to the inflater and may
   * be null.
   */
  @NonNull
  public static Cam717VideoResolutionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout's own top view instead of parent, which
    // bind needs as its root; a non-null parent still supplies the layout parameters for that
    // view.
    View root = inflater.inflate(R.layout.cam_717_video_resolution_fragment, parent, false);
    // Attaching is done by hand after inflating, so bind receives the inflated view itself whether
    // or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates all lookups to bind, so the inflate path and the direct binding of an existing
    // view share one set of checks.
    return bind(root);
  }

  /**
   * Works for any view whose tree holds the required ids, such as one inflated elsewhere;
   * ViewBindings.findChildViewById searches the descendants of rootView and gives null when none
   * carries the id.
   */
  @NonNull
  public static Cam717VideoResolutionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A break skips the return at the end of this block, so leaving it early always leads to the
    // error path below; reaching the return needs every check to pass.
    missingId: {
      // Order matters for reporting: ids are tried in this sequence, so when several views are
      // missing the message names whichever comes first. For example, if camScaleView exists but
      // k2725fps and k2730fps do not, id is left at R.id.k2725fps.
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.k2725fps;
      TextView k2725fps = ViewBindings.findChildViewById(rootView, id);
      if (k2725fps == null) {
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

      id = R.id.k425fps;
      TextView k425fps = ViewBindings.findChildViewById(rootView, id);
      if (k425fps == null) {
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

      id = R.id.p108025fps;
      TextView p108025fps = ViewBindings.findChildViewById(rootView, id);
      if (p108025fps == null) {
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

      id = R.id.p108090fps;
      TextView p108090fps = ViewBindings.findChildViewById(rootView, id);
      if (p108090fps == null) {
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

      id = R.id.p72025fps;
      TextView p72025fps = ViewBindings.findChildViewById(rootView, id);
      if (p72025fps == null) {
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

      id = R.id.p72090fps;
      TextView p72090fps = ViewBindings.findChildViewById(rootView, id);
      if (p72090fps == null) {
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

      // Last check; once it passes, every local holds a non-null view of its declared type, ready
      // for the constructor.
      id = R.id.p720Text2;
      TextView p720Text2 = ViewBindings.findChildViewById(rootView, id);
      if (p720Text2 == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here even though every child was found.
      return new Cam717VideoResolutionFragmentBinding((LinearLayout) rootView, camScaleView,
          k2725fps, k2730fps, k2760fps, k27Imag, k27Lay, k27SetLay, k27Text, k27Text2, k425fps,
          k430fps, k460fps, k4Img, k4SetLay, k4Text, k4Text2, k4lay, p1080120fps, p1080120fpsLay,
          p108025fps, p108030fps, p108060fps, p108090fps, p1080Imag, p1080Lay, p1080SetLay,
          p1080Text, p1080Text2, p720120fps, p720120fpsLay, p72025fps, p72030fps, p72060fps,
          p72090fps, p720Imag, p720Lay, p720SetLay, p720Text, p720Text2);
    }
    // Turns the numeric id left by the failed check into its full resource name in
    // package:type/entry form, ending in id/k2725fps for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a layout lacking any of these ids fails at bind time rather
    // than when a field is first used; the message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
