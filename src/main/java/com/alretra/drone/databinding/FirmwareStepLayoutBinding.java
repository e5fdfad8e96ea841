/*
 * Binds the firmware_step_layout's eleven child views to typed fields under a RelativeLayout root:
 * four ImageViews, two TextViews and five CircleStepViews. Both inflate overloads create the tree
 * and hand its root to bind, which looks up each ID in field order and builds the binding only
 * when all eleven are found. If one is absent, bind throws with that view's resource name. The
 * fields are final and public, so callers update the views through them after binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.CircleTextView.CircleStepView;

public final class FirmwareStepLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * line1 to line4 are four separate ImageView fields, each bound to its own ID.
   */
  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final ImageView line4;

  /**
   * Only processText2 and processText4 exist as text fields; bind looks up just these two IDs.
   */
  @NonNull
  public final TextView processText2;

  @NonNull
  public final TextView processText4;

  /**
   * setp1 to setp5 use the field names exactly as the IDs are declared, and each ID must resolve
   * to a CircleStepView, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CircleStepView setp1;

  @NonNull
  public final CircleStepView setp2;

  @NonNull
  public final CircleStepView setp3;

  @NonNull
  public final CircleStepView setp4;

  @NonNull
  public final CircleStepView setp5;

  private FirmwareStepLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView line1,
      @NonNull ImageView line2, @NonNull ImageView line3, @NonNull ImageView line4,
      @NonNull TextView processText2, @NonNull TextView processText4,
      @NonNull CircleStepView setp1, @NonNull CircleStepView setp2, @NonNull CircleStepView setp3,
      @NonNull CircleStepView setp4, @NonNull CircleStepView setp5) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.processText2 = processText2;
    this.processText4 = processText4;
    this.setp1 = setp1;
    this.setp2 = setp2;
    this.setp3 = setp3;
    this.setp4 = setp4;
    this.setp5 = setp5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirmwareStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout parameters, while attaching happens only when
    // attachToParent is true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.firmware_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirmwareStepLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its ID into id before searching, so after a break id names the first
    // missing view; with line1 to line4 and processText2 present but processText4 missing, the
    // exception reports processText4.
    missingId: {
      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      ImageView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      ImageView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.processText2;
      TextView processText2 = ViewBindings.findChildViewById(rootView, id);
      if (processText2 == null) {
        break missingId;
      }

      id = R.id.processText4;
      TextView processText4 = ViewBindings.findChildViewById(rootView, id);
      if (processText4 == null) {
        break missingId;
      }

      id = R.id.setp1;
      CircleStepView setp1 = ViewBindings.findChildViewById(rootView, id);
      if (setp1 == null) {
        break missingId;
      }

      id = R.id.setp2;
      CircleStepView setp2 = ViewBindings.findChildViewById(rootView, id);
      if (setp2 == null) {
        break missingId;
      }

      id = R.id.setp3;
      CircleStepView setp3 = ViewBindings.findChildViewById(rootView, id);
      if (setp3 == null) {
        break missingId;
      }

      id = R.id.setp4;
      CircleStepView setp4 = ViewBindings.findChildViewById(rootView, id);
      if (setp4 == null) {
        break missingId;
      }

      // setp5 is the last lookup, so reaching the return below means every one of the eleven IDs
      // was found.
      id = R.id.setp5;
      CircleStepView setp5 = ViewBindings.findChildViewById(rootView, id);
      if (setp5 == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; otherwise this cast throws a ClassCastException
      // instead of the missing-ID exception.
      return new FirmwareStepLayoutBinding((RelativeLayout) rootView, line1, line2, line3, line4,
          processText2, processText4, setp1, setp2, setp3, setp4, setp5);
    }
    // getResourceName resolves the ID left in id to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
