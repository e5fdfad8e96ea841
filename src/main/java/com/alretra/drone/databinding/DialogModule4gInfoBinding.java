/*
 * Holds typed references to the views of the dialog_module_4g_info layout, so callers can reach
 * them without repeated id lookups. Either inflate overload creates the view tree and passes it to
 * bind. bind finds twenty-nine child views by id in a fixed order and hands them, with the root,
 * to the private constructor. If any lookup fails, bind throws instead of returning a half-filled
 * binding, so every public field of a returned instance refers to a view. getRoot returns the root
 * so the caller can display or attach it.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class DialogModule4gInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * receives to PercentRelativeLayout, so binding a tree with any other root class fails with
   * ClassCastException.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * The public fields are final and set once by the constructor. bind constructs only after every
   * lookup returns non-null, so none of them is null in a returned binding.
   */
  @NonNull
  public final ProgressBar auto4GProgress;

  @NonNull
  public final ProgressBar close4GProgress;

  @NonNull
  public final ProgressBar closeLongConnectProgress;

  @NonNull
  public final LinearLayout fpvModeContent;

  @NonNull
  public final RelativeLayout fpvModeSwitch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ll4GAuto;

  @NonNull
  public final PercentLinearLayout ll4GModuleContext;

  @NonNull
  public final RelativeLayout ll4GRenew;

  @NonNull
  public final LinearLayout llAuto4GProgress;

  @NonNull
  public final PercentLinearLayout llCommNotEstWarning;

  @NonNull
  public final LinearLayout llLongConnectMode;

  @NonNull
  public final ProgressBar open4GProgress;

  @NonNull
  public final PercentLinearLayout pllTop;

  @NonNull
  public final LinearLayout rlDialog;

  @NonNull
  public final ProgressBar startLongConnectionProgress;

  @NonNull
  public final AppCompatTextView tv4GAuto;

  @NonNull
  public final AppCompatTextView tv4GClose;

  @NonNull
  public final TextView tv4GExpirationTime;

  @NonNull
  public final AppCompatTextView tv4GOpen;

  @NonNull
  public final TextView tv4GRenewBtn;

  @NonNull
  public final AppCompatTextView tv4GmoduleGroundSignal;

  @NonNull
  public final AppCompatTextView tv4GmoduleSkySignal;

  @NonNull
  public final TextView tvActiveTimeTime;

  @NonNull
  public final AppCompatTextView tvCommNotEstWarning;

  @NonNull
  public final AppCompatTextView tvLongConnectionClose;

  @NonNull
  public final AppCompatTextView tvLongConnectionStart;

  @NonNull
  public final TextView tvRenewTip;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it actually
   * found. The constructor itself stores the references and checks nothing.
   */
  private DialogModule4gInfoBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ProgressBar auto4GProgress, @NonNull ProgressBar close4GProgress,
      @NonNull ProgressBar closeLongConnectProgress, @NonNull LinearLayout fpvModeContent,
      @NonNull RelativeLayout fpvModeSwitch, @NonNull ImageView ivClose,
      @NonNull LinearLayout ll4GAuto, @NonNull PercentLinearLayout ll4GModuleContext,
      @NonNull RelativeLayout ll4GRenew, @NonNull LinearLayout llAuto4GProgress,
      @NonNull PercentLinearLayout llCommNotEstWarning, @NonNull LinearLayout llLongConnectMode,
      @NonNull ProgressBar open4GProgress, @NonNull PercentLinearLayout pllTop,
      @NonNull LinearLayout rlDialog, @NonNull ProgressBar startLongConnectionProgress,
      @NonNull AppCompatTextView tv4GAuto, @NonNull AppCompatTextView tv4GClose,
      @NonNull TextView tv4GExpirationTime, @NonNull AppCompatTextView tv4GOpen,
      @NonNull TextView tv4GRenewBtn, @NonNull AppCompatTextView tv4GmoduleGroundSignal,
      @NonNull AppCompatTextView tv4GmoduleSkySignal, @NonNull TextView tvActiveTimeTime,
      @NonNull AppCompatTextView tvCommNotEstWarning,
      @NonNull AppCompatTextView tvLongConnectionClose,
      @NonNull AppCompatTextView tvLongConnectionStart, @NonNull TextView tvRenewTip,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.auto4GProgress = auto4GProgress;
    this.close4GProgress = close4GProgress;
    this.closeLongConnectProgress = closeLongConnectProgress;
    this.fpvModeContent = fpvModeContent;
    this.fpvModeSwitch = fpvModeSwitch;
    this.ivClose = ivClose;
    this.ll4GAuto = ll4GAuto;
    this.ll4GModuleContext = ll4GModuleContext;
    this.ll4GRenew = ll4GRenew;
    this.llAuto4GProgress = llAuto4GProgress;
    this.llCommNotEstWarning = llCommNotEstWarning;
    this.llLongConnectMode = llLongConnectMode;
    this.open4GProgress = open4GProgress;
    this.pllTop = pllTop;
    this.rlDialog = rlDialog;
    this.startLongConnectionProgress = startLongConnectionProgress;
    this.tv4GAuto = tv4GAuto;
    this.tv4GClose = tv4GClose;
    this.tv4GExpirationTime = tv4GExpirationTime;
    this.tv4GOpen = tv4GOpen;
    this.tv4GRenewBtn = tv4GRenewBtn;
    this.tv4GmoduleGroundSignal = tv4GmoduleGroundSignal;
    this.tv4GmoduleSkySignal = tv4GmoduleSkySignal;
    this.tvActiveTimeTime = tvActiveTimeTime;
    this.tvCommNotEstWarning = tvCommNotEstWarning;
    this.tvLongConnectionClose = tvLongConnectionClose;
    this.tvLongConnectionStart = tvLongConnectionStart;
    this.tvRenewTip = tvRenewTip;
    // Assignments follow field order. Adding a view means adding a field, a parameter here, a
    // lookup in bind and an argument in bind's constructor call, each in matching position.
    this.tvTime = tvTime;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower PercentRelativeLayout return type, a covariant
   * override Java allows. Callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root gets no layout params from a container. It suits callers
   * that add the root somewhere later or use it directly as content.
   */
  @NonNull
  public static DialogModule4gInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModule4gInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the inflater can build layout params for the root. Attaching is done explicitly
    // below, because inflating with attachToRoot true would return the parent instead of the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_module_4g_info, parent, false);
    // A true attachToParent requires a non-null parent. The one-argument overload passes false, so
    // its null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a PercentRelativeLayout and
   * it contains every id looked up below.
   */
  @NonNull
  public static DialogModule4gInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block is left either by the return at its end or by a break. Falling out of it
    // means id holds the view id that was not found. The label shares its name with the string
    // below without clash, since Java keeps labels and local variables in separate namespaces.
    missingId: {
      // Lookup order decides which id the error reports. If both ivClose and tvTime were absent,
      // the break at ivClose comes first and the message names ivClose.
      id = R.id.auto4GProgress;
      // findChildViewById is generic, so this assignment casts the found view to ProgressBar. A
      // view with this id of another class throws ClassCastException rather than taking the break.
      ProgressBar auto4GProgress = ViewBindings.findChildViewById(rootView, id);
      if (auto4GProgress == null) {
        break missingId;
      }

      id = R.id.close4GProgress;
      ProgressBar close4GProgress = ViewBindings.findChildViewById(rootView, id);
      if (close4GProgress == null) {
        break missingId;
      }

      id = R.id.closeLongConnectProgress;
      ProgressBar closeLongConnectProgress = ViewBindings.findChildViewById(rootView, id);
      if (closeLongConnectProgress == null) {
        break missingId;
      }

      id = R.id.fpvModeContent;
      LinearLayout fpvModeContent = ViewBindings.findChildViewById(rootView, id);
      if (fpvModeContent == null) {
        break missingId;
      }

      id = R.id.fpvModeSwitch;
      RelativeLayout fpvModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fpvModeSwitch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll4GAuto;
      LinearLayout ll4GAuto = ViewBindings.findChildViewById(rootView, id);
      if (ll4GAuto == null) {
        break missingId;
      }

      id = R.id.ll4GModuleContext;
      // The layout must declare this id with PercentLinearLayout or a subclass for the
      // assignment's cast to succeed.
      PercentLinearLayout ll4GModuleContext = ViewBindings.findChildViewById(rootView, id);
      if (ll4GModuleContext == null) {
        break missingId;
      }

      id = R.id.ll4GRenew;
      RelativeLayout ll4GRenew = ViewBindings.findChildViewById(rootView, id);
      if (ll4GRenew == null) {
        break missingId;
      }

      id = R.id.llAuto4GProgress;
      LinearLayout llAuto4GProgress = ViewBindings.findChildViewById(rootView, id);
      if (llAuto4GProgress == null) {
        break missingId;
      }

      id = R.id.llCommNotEstWarning;
      PercentLinearLayout llCommNotEstWarning = ViewBindings.findChildViewById(rootView, id);
      if (llCommNotEstWarning == null) {
        break missingId;
      }

      id = R.id.llLongConnectMode;
      LinearLayout llLongConnectMode = ViewBindings.findChildViewById(rootView, id);
      if (llLongConnectMode == null) {
        break missingId;
      }

      id = R.id.open4GProgress;
      ProgressBar open4GProgress = ViewBindings.findChildViewById(rootView, id);
      if (open4GProgress == null) {
        break missingId;
      }

      id = R.id.pllTop;
      PercentLinearLayout pllTop = ViewBindings.findChildViewById(rootView, id);
      if (pllTop == null) {
        break missingId;
      }

      id = R.id.rlDialog;
      // Each found view is only stored. bind changes no visibility, text or listener, so the
      // layout's own defaults hold until callers change them.
      LinearLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.startLongConnectionProgress;
      ProgressBar startLongConnectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (startLongConnectionProgress == null) {
        break missingId;
      }

      id = R.id.tv4GAuto;
      AppCompatTextView tv4GAuto = ViewBindings.findChildViewById(rootView, id);
      if (tv4GAuto == null) {
        break missingId;
      }

      id = R.id.tv4GClose;
      AppCompatTextView tv4GClose = ViewBindings.findChildViewById(rootView, id);
      if (tv4GClose == null) {
        break missingId;
      }

      id = R.id.tv4GExpirationTime;
      // Declared as TextView, while several siblings are AppCompatTextView. Because
      // AppCompatTextView extends TextView, this lookup accepts either class in the layout,
      // whereas the AppCompatTextView lookups reject a plain TextView.
      TextView tv4GExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tv4GExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv4GOpen;
      AppCompatTextView tv4GOpen = ViewBindings.findChildViewById(rootView, id);
      if (tv4GOpen == null) {
        break missingId;
      }

      id = R.id.tv4GRenewBtn;
      TextView tv4GRenewBtn = ViewBindings.findChildViewById(rootView, id);
      if (tv4GRenewBtn == null) {
        break missingId;
      }

      id = R.id.tv4GmoduleGroundSignal;
      AppCompatTextView tv4GmoduleGroundSignal = ViewBindings.findChildViewById(rootView, id);
      if (tv4GmoduleGroundSignal == null) {
        break missingId;
      }

      id = R.id.tv4GmoduleSkySignal;
      AppCompatTextView tv4GmoduleSkySignal = ViewBindings.findChildViewById(rootView, id);
      if (tv4GmoduleSkySignal == null) {
        break missingId;
      }

      id = R.id.tvActiveTimeTime;
      TextView tvActiveTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTimeTime == null) {
        break missingId;
      }

      id = R.id.tvCommNotEstWarning;
      AppCompatTextView tvCommNotEstWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvCommNotEstWarning == null) {
        break missingId;
      }

      id = R.id.tvLongConnectionClose;
      AppCompatTextView tvLongConnectionClose = ViewBindings.findChildViewById(rootView, id);
      if (tvLongConnectionClose == null) {
        break missingId;
      }

      id = R.id.tvLongConnectionStart;
      AppCompatTextView tvLongConnectionStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLongConnectionStart == null) {
        break missingId;
      }

      id = R.id.tvRenewTip;
      TextView tvRenewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewTip == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded. The root cast happens here, last, so
      // a wrong root class surfaces only after every child was found.
      return new DialogModule4gInfoBinding((PercentRelativeLayout) rootView, auto4GProgress,
          close4GProgress, closeLongConnectProgress, fpvModeContent, fpvModeSwitch, ivClose,
          ll4GAuto, ll4GModuleContext, ll4GRenew, llAuto4GProgress, llCommNotEstWarning,
          llLongConnectMode, open4GProgress, pllTop, rlDialog, startLongConnectionProgress, tv4GAuto,
          tv4GClose, tv4GExpirationTime, tv4GOpen, tv4GRenewBtn, tv4GmoduleGroundSignal,
          tv4GmoduleSkySignal, tvActiveTimeTime, tvCommNotEstWarning, tvLongConnectionClose,
          tvLongConnectionStart, tvRenewTip, tvTime);
    }
    // Converts the numeric id into its full resource name, of the form package:id/name, so the
    // message names the view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the NonNull return contract: callers see the failure at bind time rather than
    // at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
