/*
 * Binds the views of the new_select_models_activity layout to typed final fields. inflate builds
 * the tree from R.layout.new_select_models_activity, optionally adds it to a parent, then hands
 * the root to bind. bind finds twenty-four descendants by id and passes them, with the root, to
 * the private constructor. bind either returns a binding whose every looked-up field is non-null,
 * or throws naming the first id it could not find, so no partly filled binding escapes. The root
 * must be a PercentRelativeLayout, because bind casts it to that class for both rootView and
 * rlSselectModelsRoot.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;
import com.alretra.drone.widgets.ScrollTextView;

/**
 * Instances come only from bind, since the constructor is private. Each field keeps the view
 * object found at bind time and is never reassigned.
 */
public final class NewSelectModelsActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as rlSselectModelsRoot, because bind casts the
   * one root view for both.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView airName;

  @NonNull
  public final ImageView airNameBt;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout alretraDots;

  @NonNull
  public final FrameLayout alretraLandingWaitDialog;

  @NonNull
  public final ImageView alretraRecordEnter;

  @NonNull
  public final TextView alretraSelectSprinerSubmit;

  @NonNull
  public final LinearLayout llBindNowDevice;

  @NonNull
  public final LinearLayout llBuyNowDevice;

  @NonNull
  public final LinearLayout pllPromotingEvent;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final LinearLayout rlCertification;

  /**
   * Set from the root rather than by a child lookup, so this field can never be the cause of the
   * missing-view error.
   */
  @NonNull
  public final PercentRelativeLayout rlSselectModelsRoot;

  /**
   * Declared as ScrollTextView from the widgets package, so the view with this id must be of that
   * class, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollTextView scrollTextView;

  @NonNull
  public final TextView tvBindNowDevice;

  /**
   * The three Tip fields use AppCompatTextView while their siblings use TextView. bind's lookups
   * cast to these exact types, so changing a widget's class in the layout means changing the field
   * type too.
   */
  @NonNull
  public final AppCompatTextView tvBindNowDeviceTip;

  @NonNull
  public final TextView tvBuyNowDevice;

  @NonNull
  public final AppCompatTextView tvBuyNowDeviceTip;

  @NonNull
  public final TextView tvCertification;

  @NonNull
  public final AppCompatTextView tvCertificationTip;

  @NonNull
  public final TextView tvOQCDetect;

  @NonNull
  public final TextView tvSNRegistrationAndEntry;

  @NonNull
  public final View untouch;

  @NonNull
  public final TextView userType;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, once every lookup has succeeded. It stores its arguments in order and
   * checks nothing itself.
   */
  private NewSelectModelsActivityBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView airName, @NonNull ImageView airNameBt, @NonNull ImageView headImage,
      @NonNull LinearLayout alretraDots, @NonNull FrameLayout alretraLandingWaitDialog,
      @NonNull ImageView alretraRecordEnter, @NonNull TextView alretraSelectSprinerSubmit,
      @NonNull LinearLayout llBindNowDevice, @NonNull LinearLayout llBuyNowDevice,
      @NonNull LinearLayout pllPromotingEvent, @NonNull ProgressBar progressBar1,
      @NonNull LinearLayout rlCertification, @NonNull PercentRelativeLayout rlSselectModelsRoot,
      @NonNull ScrollTextView scrollTextView, @NonNull TextView tvBindNowDevice,
      @NonNull AppCompatTextView tvBindNowDeviceTip, @NonNull TextView tvBuyNowDevice,
      @NonNull AppCompatTextView tvBuyNowDeviceTip, @NonNull TextView tvCertification,
      @NonNull AppCompatTextView tvCertificationTip, @NonNull TextView tvOQCDetect,
      @NonNull TextView tvSNRegistrationAndEntry, @NonNull View untouch,
      @NonNull TextView userType, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.airName = airName;
    this.airNameBt = airNameBt;
    this.headImage = headImage;
    this.alretraDots = alretraDots;
    this.alretraLandingWaitDialog = alretraLandingWaitDialog;
    this.alretraRecordEnter = alretraRecordEnter;
    this.alretraSelectSprinerSubmit = alretraSelectSprinerSubmit;
    this.llBindNowDevice = llBindNowDevice;
    this.llBuyNowDevice = llBuyNowDevice;
    this.pllPromotingEvent = pllPromotingEvent;
    this.progressBar1 = progressBar1;
    this.rlCertification = rlCertification;
    this.rlSselectModelsRoot = rlSselectModelsRoot;
    this.scrollTextView = scrollTextView;
    this.tvBindNowDevice = tvBindNowDevice;
    this.tvBindNowDeviceTip = tvBindNowDeviceTip;
    this.tvBuyNowDevice = tvBuyNowDevice;
    this.tvBuyNowDeviceTip = tvBuyNowDeviceTip;
    this.tvCertification = tvCertification;
    this.tvCertificationTip = tvCertificationTip;
    this.tvOQCDetect = tvOQCDetect;
    this.tvSNRegistrationAndEntry = tvSNRegistrationAndEntry;
    this.untouch = untouch;
    this.userType = userType;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root with its concrete PercentRelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach. The root then gets no layout params from a parent, and
   * the caller must place getRoot() into the hierarchy itself.
   */
  @NonNull
  public static NewSelectModelsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach forced to false, so the root's layout params are built for
   * that parent. It then adds the root by hand when attachToParent is true. A true flag needs a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static NewSelectModelsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_select_models_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView above, so if a view is missing, the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the needed ids, such as one inflated elsewhere. Lookups run
   * in field order and stop at the first miss.
   */
  @NonNull
  public static NewSelectModelsActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Only the return at the end of this block leaves the method normally. Every break skips that
    // return, leaving id set to the lookup that failed. If headImage and viewPager were both
    // absent, the search would stop at headImage, and only that name would appear in the message.
    missingId: {
      // Each id is stored in id before its lookup, so the break path reports the right resource.
      // findChildViewById searches under the root and yields null when nothing matches.
      id = R.id.airName;
      TextView airName = ViewBindings.findChildViewById(rootView, id);
      if (airName == null) {
        break missingId;
      }

      id = R.id.airNameBt;
      ImageView airNameBt = ViewBindings.findChildViewById(rootView, id);
      if (airNameBt == null) {
        break missingId;
      }

      id = R.id.headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.alretraDots;
      LinearLayout alretraDots = ViewBindings.findChildViewById(rootView, id);
      if (alretraDots == null) {
        break missingId;
      }

      id = R.id.alretraLandingWaitDialog;
      FrameLayout alretraLandingWaitDialog = ViewBindings.findChildViewById(rootView, id);
      if (alretraLandingWaitDialog == null) {
        break missingId;
      }

      id = R.id.alretraRecordEnter;
      ImageView alretraRecordEnter = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecordEnter == null) {
        break missingId;
      }

      // The resource is named alretra_select_spriner_submit in snake case while the field is camel
      // case, so renaming either side must keep this pair in step.
      id = R.id.alretra_select_spriner_submit;
      TextView alretraSelectSprinerSubmit = ViewBindings.findChildViewById(rootView, id);
      if (alretraSelectSprinerSubmit == null) {
        break missingId;
      }

      id = R.id.llBindNowDevice;
      LinearLayout llBindNowDevice = ViewBindings.findChildViewById(rootView, id);
      if (llBindNowDevice == null) {
        break missingId;
      }

      id = R.id.llBuyNowDevice;
      LinearLayout llBuyNowDevice = ViewBindings.findChildViewById(rootView, id);
      if (llBuyNowDevice == null) {
        break missingId;
      }

      id = R.id.pllPromotingEvent;
      LinearLayout pllPromotingEvent = ViewBindings.findChildViewById(rootView, id);
      if (pllPromotingEvent == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rlCertification;
      LinearLayout rlCertification = ViewBindings.findChildViewById(rootView, id);
      if (rlCertification == null) {
        break missingId;
      }

      // This is the root itself, cast instead of searched for. A root of another class throws
      // ClassCastException here, but only after the twelve lookups above have succeeded, so an
      // earlier missing view is reported first.
      PercentRelativeLayout rlSselectModelsRoot = (PercentRelativeLayout) rootView;

      id = R.id.scrollTextView;
      ScrollTextView scrollTextView = ViewBindings.findChildViewById(rootView, id);
      if (scrollTextView == null) {
        break missingId;
      }

      id = R.id.tvBindNowDevice;
      TextView tvBindNowDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNowDevice == null) {
        break missingId;
      }

      id = R.id.tvBindNowDeviceTip;
      AppCompatTextView tvBindNowDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNowDeviceTip == null) {
        break missingId;
      }

      id = R.id.tvBuyNowDevice;
      TextView tvBuyNowDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNowDevice == null) {
        break missingId;
      }

      id = R.id.tvBuyNowDeviceTip;
      AppCompatTextView tvBuyNowDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNowDeviceTip == null) {
        break missingId;
      }

      id = R.id.tvCertification;
      TextView tvCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tvCertificationTip;
      AppCompatTextView tvCertificationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificationTip == null) {
        break missingId;
      }

      id = R.id.tvOQCDetect;
      TextView tvOQCDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvOQCDetect == null) {
        break missingId;
      }

      id = R.id.tvSNRegistrationAndEntry;
      TextView tvSNRegistrationAndEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvSNRegistrationAndEntry == null) {
        break missingId;
      }

      id = R.id.untouch;
      View untouch = ViewBindings.findChildViewById(rootView, id);
      if (untouch == null) {
        break missingId;
      }

      id = R.id.userType;
      TextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so this argument and rlSselectModelsRoot are
      // the same object.
      return new NewSelectModelsActivityBinding((PercentRelativeLayout) rootView, airName,
          airNameBt, headImage, alretraDots, alretraLandingWaitDialog, alretraRecordEnter,
          alretraSelectSprinerSubmit, llBindNowDevice, llBuyNowDevice, pllPromotingEvent,
          progressBar1, rlCertification, rlSselectModelsRoot, scrollTextView, tvBindNowDevice,
          tvBindNowDeviceTip, tvBuyNowDevice, tvBuyNowDeviceTip, tvCertification, tvCertificationTip,
          tvOQCDetect, tvSNRegistrationAndEntry, untouch, userType, viewPager);
    }
    // getResourceName maps the numeric id to a name of the form package:id/entry, for example one
    // ending in id/airName, which is easier to trace than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result promise: callers never receive null, only a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
