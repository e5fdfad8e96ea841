/*
 * Holds direct references to the views of R.layout.bizhang_layout. That layout has a
 * ConstraintLayout root with a top row and a bottom row of five slots each, and every slot is a
 * RelativeLayout, an ImageView and a TextView. Both inflate overloads end in bind, which finds all
 * thirty child views under the root and passes them to the private constructor, so an instance
 * only exists with every field filled. Callers inflate or bind once and then read the final
 * fields; the class keeps no other state.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class BizhangLayoutBinding implements ViewBinding {
  /**
   * This is the same object that bind stores in clBzRoot, and getRoot hands it out. A caller must
   * place this view into a window or parent for any child to be shown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bottom slots are numbered 1 to 5, and each is split over bottomN (image), bottomNText (text)
   * and bottomLayN (container). Only the shared number links the three, and each is looked up by
   * its own id, not through its parent.
   */
  @NonNull
  public final ImageView bottom1;

  @NonNull
  public final TextView bottom1Text;

  @NonNull
  public final ImageView bottom2;

  @NonNull
  public final TextView bottom2Text;

  @NonNull
  public final ImageView bottom3;

  @NonNull
  public final TextView bottom3Text;

  @NonNull
  public final ImageView bottom4;

  @NonNull
  public final TextView bottom4Text;

  @NonNull
  public final ImageView bottom5;

  @NonNull
  public final TextView bottom5Text;

  @NonNull
  public final RelativeLayout bottomLay1;

  @NonNull
  public final RelativeLayout bottomLay2;

  @NonNull
  public final RelativeLayout bottomLay3;

  @NonNull
  public final RelativeLayout bottomLay4;

  @NonNull
  public final RelativeLayout bottomLay5;

  /**
   * Not a separate child view: bind fills it by casting rootView itself, so clBzRoot and getRoot()
   * are the same instance on every binding.
   */
  @NonNull
  public final ConstraintLayout clBzRoot;

  /**
   * The top row mirrors the bottom row slot for slot, with the same three fields per slot.
   */
  @NonNull
  public final ImageView top1;

  @NonNull
  public final TextView top1Text;

  @NonNull
  public final ImageView top2;

  @NonNull
  public final TextView top2Text;

  @NonNull
  public final ImageView top3;

  @NonNull
  public final TextView top3Text;

  @NonNull
  public final ImageView top4;

  @NonNull
  public final TextView top4Text;

  @NonNull
  public final ImageView top5;

  @NonNull
  public final TextView top5Text;

  @NonNull
  public final RelativeLayout topLay1;

  @NonNull
  public final RelativeLayout topLay2;

  @NonNull
  public final RelativeLayout topLay3;

  @NonNull
  public final RelativeLayout topLay4;

  @NonNull
  public final RelativeLayout topLay5;

  /**
   * Only copies references and checks nothing, relying on bind to reject absent views first. The
   * parameters are matched by order, so a new view needs a field, a parameter here and an argument
   * in bind, all at the same position.
   */
  private BizhangLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottom1,
      @NonNull TextView bottom1Text, @NonNull ImageView bottom2, @NonNull TextView bottom2Text,
      @NonNull ImageView bottom3, @NonNull TextView bottom3Text, @NonNull ImageView bottom4,
      @NonNull TextView bottom4Text, @NonNull ImageView bottom5, @NonNull TextView bottom5Text,
      @NonNull RelativeLayout bottomLay1, @NonNull RelativeLayout bottomLay2,
      @NonNull RelativeLayout bottomLay3, @NonNull RelativeLayout bottomLay4,
      @NonNull RelativeLayout bottomLay5, @NonNull ConstraintLayout clBzRoot,
      @NonNull ImageView top1, @NonNull TextView top1Text, @NonNull ImageView top2,
      @NonNull TextView top2Text, @NonNull ImageView top3, @NonNull TextView top3Text,
      @NonNull ImageView top4, @NonNull TextView top4Text, @NonNull ImageView top5,
      @NonNull TextView top5Text, @NonNull RelativeLayout topLay1, @NonNull RelativeLayout topLay2,
      @NonNull RelativeLayout topLay3, @NonNull RelativeLayout topLay4,
      @NonNull RelativeLayout topLay5) {
    this.rootView = rootView;
    this.bottom1 = bottom1;
    this.bottom1Text = bottom1Text;
    this.bottom2 = bottom2;
    this.bottom2Text = bottom2Text;
    this.bottom3 = bottom3;
    this.bottom3Text = bottom3Text;
    this.bottom4 = bottom4;
    this.bottom4Text = bottom4Text;
    this.bottom5 = bottom5;
    this.bottom5Text = bottom5Text;
    this.bottomLay1 = bottomLay1;
    this.bottomLay2 = bottomLay2;
    this.bottomLay3 = bottomLay3;
    this.bottomLay4 = bottomLay4;
    this.bottomLay5 = bottomLay5;
    this.clBzRoot = clBzRoot;
    this.top1 = top1;
    this.top1Text = top1Text;
    this.top2 = top2;
    this.top2Text = top2Text;
    this.top3 = top3;
    this.top3Text = top3Text;
    this.top4 = top4;
    this.top4Text = top4Text;
    this.top5 = top5;
    this.top5Text = top5Text;
    this.topLay1 = topLay1;
    this.topLay2 = topLay2;
    this.topLay3 = topLay3;
    this.topLay4 = topLay4;
    this.topLay5 = topLay5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams for the root. The
   * root's XML width and height therefore take effect only once the caller adds it with params of
   * its own.
   */
  @NonNull
  public static BizhangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizhangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, then calls addView
    // itself; passing parent still lets the root get LayoutParams from that parent. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bizhang_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated view, not only one from inflate. rootView must be a ConstraintLayout, or
   * the cast partway through throws ClassCastException. Each found view must also match its field
   * type, because the generic result of findChildViewById is cast at the assignment.
   */
  @NonNull
  public static BizhangLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // Example: with the ten bottom images and texts present but bottomLay1 absent, control leaves
    // the block holding R.id.bottomLay1.
    missingId: {
      id = R.id.bottom1;
      ImageView bottom1 = ViewBindings.findChildViewById(rootView, id);
      if (bottom1 == null) {
        break missingId;
      }

      id = R.id.bottom1Text;
      TextView bottom1Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom1Text == null) {
        break missingId;
      }

      id = R.id.bottom2;
      ImageView bottom2 = ViewBindings.findChildViewById(rootView, id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.bottom2Text;
      TextView bottom2Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom2Text == null) {
        break missingId;
      }

      id = R.id.bottom3;
      ImageView bottom3 = ViewBindings.findChildViewById(rootView, id);
      if (bottom3 == null) {
        break missingId;
      }

      id = R.id.bottom3Text;
      TextView bottom3Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom3Text == null) {
        break missingId;
      }

      id = R.id.bottom4;
      ImageView bottom4 = ViewBindings.findChildViewById(rootView, id);
      if (bottom4 == null) {
        break missingId;
      }

      id = R.id.bottom4Text;
      TextView bottom4Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom4Text == null) {
        break missingId;
      }

      id = R.id.bottom5;
      ImageView bottom5 = ViewBindings.findChildViewById(rootView, id);
      if (bottom5 == null) {
        break missingId;
      }

      id = R.id.bottom5Text;
      TextView bottom5Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom5Text == null) {
        break missingId;
      }

      id = R.id.bottomLay1;
      RelativeLayout bottomLay1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay1 == null) {
        break missingId;
      }

      id = R.id.bottomLay2;
      RelativeLayout bottomLay2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay2 == null) {
        break missingId;
      }

      id = R.id.bottomLay3;
      RelativeLayout bottomLay3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay3 == null) {
        break missingId;
      }

      id = R.id.bottomLay4;
      RelativeLayout bottomLay4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay4 == null) {
        break missingId;
      }

      id = R.id.bottomLay5;
      RelativeLayout bottomLay5 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay5 == null) {
        break missingId;
      }

      // The root is cast rather than looked up. Because this sits between the two rows, a wrong
      // root type surfaces only when all fifteen bottom views exist, and a missing bottom view is
      // reported first.
      ConstraintLayout clBzRoot = (ConstraintLayout) rootView;

      id = R.id.top1;
      ImageView top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.top1Text;
      TextView top1Text = ViewBindings.findChildViewById(rootView, id);
      if (top1Text == null) {
        break missingId;
      }

      id = R.id.top2;
      ImageView top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.top2Text;
      TextView top2Text = ViewBindings.findChildViewById(rootView, id);
      if (top2Text == null) {
        break missingId;
      }

      id = R.id.top3;
      ImageView top3 = ViewBindings.findChildViewById(rootView, id);
      if (top3 == null) {
        break missingId;
      }

      id = R.id.top3Text;
      TextView top3Text = ViewBindings.findChildViewById(rootView, id);
      if (top3Text == null) {
        break missingId;
      }

      id = R.id.top4;
      ImageView top4 = ViewBindings.findChildViewById(rootView, id);
      if (top4 == null) {
        break missingId;
      }

      id = R.id.top4Text;
      TextView top4Text = ViewBindings.findChildViewById(rootView, id);
      if (top4Text == null) {
        break missingId;
      }

      id = R.id.top5;
      ImageView top5 = ViewBindings.findChildViewById(rootView, id);
      if (top5 == null) {
        break missingId;
      }

      id = R.id.top5Text;
      TextView top5Text = ViewBindings.findChildViewById(rootView, id);
      if (top5Text == null) {
        break missingId;
      }

      id = R.id.topLay1;
      RelativeLayout topLay1 = ViewBindings.findChildViewById(rootView, id);
      if (topLay1 == null) {
        break missingId;
      }

      id = R.id.topLay2;
      RelativeLayout topLay2 = ViewBindings.findChildViewById(rootView, id);
      if (topLay2 == null) {
        break missingId;
      }

      id = R.id.topLay3;
      RelativeLayout topLay3 = ViewBindings.findChildViewById(rootView, id);
      if (topLay3 == null) {
        break missingId;
      }

      id = R.id.topLay4;
      RelativeLayout topLay4 = ViewBindings.findChildViewById(rootView, id);
      if (topLay4 == null) {
        break missingId;
      }

      id = R.id.topLay5;
      RelativeLayout topLay5 = ViewBindings.findChildViewById(rootView, id);
      if (topLay5 == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; rootView is cast again, yielding the same
      // object as clBzRoot.
      return new BizhangLayoutBinding((ConstraintLayout) rootView, bottom1, bottom1Text, bottom2,
          bottom2Text, bottom3, bottom3Text, bottom4, bottom4Text, bottom5, bottom5Text,
          bottomLay1, bottomLay2, bottomLay3, bottomLay4, bottomLay5, clBzRoot, top1, top1Text,
          top2, top2Text, top3, top3Text, top4, top4Text, top5, top5Text, topLay1, topLay2, topLay3,
          topLay4, topLay5);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: bind yields either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
