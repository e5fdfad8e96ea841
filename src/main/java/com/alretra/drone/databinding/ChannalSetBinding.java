/*
 * Ties the views of the channal_set layout to typed fields. Either inflate path builds the view
 * tree and hands its root to bind, which finds each required child by ID and passes them all to
 * the private constructor. bind either returns a binding with every field set or throws, so no
 * field is left null. The fourteen channal text views, the MBarChart, the ctrType label and the
 * signal label and color views all sit below one LinearLayout root, which getRoot returns for
 * setContentView or addView.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.MBarChart;

/**
 * A view binding for the layout file {@code channal_set.xml}. For better understanding, view the
 * <a href="https://developer.android.com/topic/libraries/view-binding#create_binding">official
 * docs</a>.
 *
 * <p>To use this binding:
 *
 * <pre>{@code
 * // Optimized way: inflate the layout file directly using the binding:
 * ChannalSetBinding binding = ChannalSetBinding.inflate(getLayoutInflater());
 * setContentView(binding.getRoot());
 * // Old way (which does the same thing):
 * setContentView(R.layout.channal_set);
 * }</pre>
 */
public final class ChannalSetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The channal fields are numbered 1 to 14 after their view IDs; each is an AppCompatTextView
   * found below the root and is non-null once bind has returned.
   */
  @NonNull
  public final AppCompatTextView channal1;

  @NonNull
  public final AppCompatTextView channal10;

  @NonNull
  public final AppCompatTextView channal11;

  @NonNull
  public final AppCompatTextView channal12;

  @NonNull
  public final AppCompatTextView channal13;

  @NonNull
  public final AppCompatTextView channal14;

  @NonNull
  public final AppCompatTextView channal2;

  @NonNull
  public final AppCompatTextView channal3;

  @NonNull
  public final AppCompatTextView channal4;

  @NonNull
  public final AppCompatTextView channal5;

  @NonNull
  public final AppCompatTextView channal6;

  @NonNull
  public final AppCompatTextView channal7;

  @NonNull
  public final AppCompatTextView channal8;

  @NonNull
  public final AppCompatTextView channal9;

  @NonNull
  public final TextView ctrType;

  /**
   * Custom chart widget from this app's widgets package; bind assigns whatever view carries
   * R.id.mBarChart, so a view of another class under that ID fails with a ClassCastException
   * inside bind.
   */
  @NonNull
  public final MBarChart mBarChart;

  @NonNull
  public final TextView signaGood;

  /**
   * Typed as a plain View rather than a TextView; signalBadColor and signalCurrentColor below
   * follow the same pattern beside their text views.
   */
  @NonNull
  public final View signaGoodColor;

  @NonNull
  public final TextView signalBad;

  @NonNull
  public final View signalBadColor;

  @NonNull
  public final TextView signalCurrent;

  @NonNull
  public final View signalCurrentColor;

  @NonNull
  public final TextView signalNubmer;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ChannalSetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView channal1,
      @NonNull AppCompatTextView channal10, @NonNull AppCompatTextView channal11,
      @NonNull AppCompatTextView channal12, @NonNull AppCompatTextView channal13,
      @NonNull AppCompatTextView channal14, @NonNull AppCompatTextView channal2,
      @NonNull AppCompatTextView channal3, @NonNull AppCompatTextView channal4,
      @NonNull AppCompatTextView channal5, @NonNull AppCompatTextView channal6,
      @NonNull AppCompatTextView channal7, @NonNull AppCompatTextView channal8,
      @NonNull AppCompatTextView channal9, @NonNull TextView ctrType,
      @NonNull MBarChart mBarChart, @NonNull TextView signaGood, @NonNull View signaGoodColor,
      @NonNull TextView signalBad, @NonNull View signalBadColor, @NonNull TextView signalCurrent,
      @NonNull View signalCurrentColor, @NonNull TextView signalNubmer) {
    this.rootView = rootView;
    this.channal1 = channal1;
    this.channal10 = channal10;
    this.channal11 = channal11;
    this.channal12 = channal12;
    this.channal13 = channal13;
    this.channal14 = channal14;
    this.channal2 = channal2;
    this.channal3 = channal3;
    this.channal4 = channal4;
    this.channal5 = channal5;
    this.channal6 = channal6;
    this.channal7 = channal7;
    this.channal8 = channal8;
    this.channal9 = channal9;
    this.ctrType = ctrType;
    this.mBarChart = mBarChart;
    this.signaGood = signaGood;
    this.signaGoodColor = signaGoodColor;
    this.signalBad = signalBad;
    this.signalBadColor = signalBadColor;
    this.signalCurrent = signalCurrent;
    this.signalCurrentColor = signalCurrentColor;
    this.signalNubmer = signalNubmer;
  }

  /**
   * Returns the same LinearLayout that bind received and cast once.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; fits setContentView.
   */
  @NonNull
  public static ChannalSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater.inflate and adding the view by hand keeps root pointing at the
   * inflated layout; with true, inflate would return the parent instead and bind would search and
   * cast the wrong view. A non-null parent still supplies layout params. attachToParent true needs
   * a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ChannalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channal_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labeled block; the first null lookup
   * breaks out with id still holding that view's ID, and the code after the block turns it into a
   * message. Only when all twenty-three children are found are the root cast and the binding
   * built.
   */
  @NonNull
  public static ChannalSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, never after, so a break always leaves it naming the view
      // that was just found absent.
      id = R.id.channal_1;
      AppCompatTextView channal1 = ViewBindings.findChildViewById(rootView, id);
      if (channal1 == null) {
        break missingId;
      }

      // Order runs channal_1, then 10 through 14, then 2 through 9; if channal_2 and channal_10
      // are both absent, the error names channal_10 because it is checked first.
      id = R.id.channal_10;
      AppCompatTextView channal10 = ViewBindings.findChildViewById(rootView, id);
      if (channal10 == null) {
        break missingId;
      }

      id = R.id.channal_11;
      AppCompatTextView channal11 = ViewBindings.findChildViewById(rootView, id);
      if (channal11 == null) {
        break missingId;
      }

      id = R.id.channal_12;
      AppCompatTextView channal12 = ViewBindings.findChildViewById(rootView, id);
      if (channal12 == null) {
        break missingId;
      }

      id = R.id.channal_13;
      AppCompatTextView channal13 = ViewBindings.findChildViewById(rootView, id);
      if (channal13 == null) {
        break missingId;
      }

      id = R.id.channal_14;
      AppCompatTextView channal14 = ViewBindings.findChildViewById(rootView, id);
      if (channal14 == null) {
        break missingId;
      }

      id = R.id.channal_2;
      AppCompatTextView channal2 = ViewBindings.findChildViewById(rootView, id);
      if (channal2 == null) {
        break missingId;
      }

      id = R.id.channal_3;
      AppCompatTextView channal3 = ViewBindings.findChildViewById(rootView, id);
      if (channal3 == null) {
        break missingId;
      }

      id = R.id.channal_4;
      AppCompatTextView channal4 = ViewBindings.findChildViewById(rootView, id);
      if (channal4 == null) {
        break missingId;
      }

      id = R.id.channal_5;
      AppCompatTextView channal5 = ViewBindings.findChildViewById(rootView, id);
      if (channal5 == null) {
        break missingId;
      }

      id = R.id.channal_6;
      AppCompatTextView channal6 = ViewBindings.findChildViewById(rootView, id);
      if (channal6 == null) {
        break missingId;
      }

      id = R.id.channal_7;
      AppCompatTextView channal7 = ViewBindings.findChildViewById(rootView, id);
      if (channal7 == null) {
        break missingId;
      }

      id = R.id.channal_8;
      AppCompatTextView channal8 = ViewBindings.findChildViewById(rootView, id);
      if (channal8 == null) {
        break missingId;
      }

      id = R.id.channal_9;
      AppCompatTextView channal9 = ViewBindings.findChildViewById(rootView, id);
      if (channal9 == null) {
        break missingId;
      }

      id = R.id.ctrType;
      TextView ctrType = ViewBindings.findChildViewById(rootView, id);
      if (ctrType == null) {
        break missingId;
      }

      id = R.id.mBarChart;
      MBarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.signaGood;
      TextView signaGood = ViewBindings.findChildViewById(rootView, id);
      if (signaGood == null) {
        break missingId;
      }

      id = R.id.signaGoodColor;
      View signaGoodColor = ViewBindings.findChildViewById(rootView, id);
      if (signaGoodColor == null) {
        break missingId;
      }

      id = R.id.signalBad;
      TextView signalBad = ViewBindings.findChildViewById(rootView, id);
      if (signalBad == null) {
        break missingId;
      }

      id = R.id.signalBadColor;
      View signalBadColor = ViewBindings.findChildViewById(rootView, id);
      if (signalBadColor == null) {
        break missingId;
      }

      id = R.id.signalCurrent;
      TextView signalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (signalCurrent == null) {
        break missingId;
      }

      id = R.id.signalCurrentColor;
      View signalCurrentColor = ViewBindings.findChildViewById(rootView, id);
      if (signalCurrentColor == null) {
        break missingId;
      }

      id = R.id.signalNubmer;
      TextView signalNubmer = ViewBindings.findChildViewById(rootView, id);
      if (signalNubmer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; bind on any other view type throws
      // ClassCastException here even after every child is found.
      return new ChannalSetBinding((LinearLayout) rootView, channal1, channal10, channal11,
          channal12, channal13, channal14, channal2, channal3, channal4, channal5, channal6,
          channal7, channal8, channal9, ctrType, mBarChart, signaGood, signaGoodColor, signalBad,
          signalBadColor, signalCurrent, signalCurrentColor, signalNubmer);
    }
    // getResourceName gives the full name of the ID, such as com.alretra.drone:id/channal_5, so
    // the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID is reported, since the lookups stop at the first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
