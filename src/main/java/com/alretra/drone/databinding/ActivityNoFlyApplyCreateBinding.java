/*
 * Binds one inflated screen layout to typed, final references for each view it names, so callers
 * reach those views as fields instead of repeating id lookups. The two inflate overloads turn the
 * layout resource into a view tree and hand its root to bind. bind resolves every required child
 * in a fixed order and passes them all to the private constructor. Either every view is found and
 * a complete binding is returned, or bind throws and no binding exists, so a caller never sees a
 * partly filled object. The root view is held privately for getRoot and again in one public field.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final and is assigned exactly once, in that constructor.
 */
public final class ActivityNoFlyApplyCreateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. When the binding is built by bind, the public
   * field llCaseDetailsGen refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null in a binding returned by bind, because bind throws
   * instead of constructing when any lookup returns null.
   */
  @NonNull
  public final AppCompatTextView account;

  @NonNull
  public final LinearLayout addDeviceBtn;

  @NonNull
  public final LinearLayout addDeviceBtn2;

  @NonNull
  public final AppCompatTextView areaText;

  @NonNull
  public final AppCompatTextView areaTitle;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final RelativeLayout choiceArea;

  @NonNull
  public final AppCompatTextView deviceAddTips;

  @NonNull
  public final AppCompatTextView deviceChoice;

  @NonNull
  public final ConstraintLayout deviceChoiceBtn;

  @NonNull
  public final RelativeLayout deviceInfoRel;

  @NonNull
  public final AppCompatTextView deviceInfoTitle;

  @NonNull
  public final AppCompatTextView deviceSerialNo;

  @NonNull
  public final AppCompatTextView deviceSerialNoTitle;

  @NonNull
  public final AppCompatTextView deviceType;

  @NonNull
  public final RelativeLayout deviceTypeBtn;

  @NonNull
  public final RelativeLayout editInfoBtn;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final RecyclerView fileRecycler;

  @NonNull
  public final AppCompatTextView footBtn;

  @NonNull
  public final AppCompatEditText heightEdit;

  @NonNull
  public final LinearLayout heightLin;

  @NonNull
  public final AppCompatTextView heightTitle;

  @NonNull
  public final ImageView imgBack;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout llCaseDetailsGen;

  @NonNull
  public final AppCompatTextView meterBtn;

  @NonNull
  public final AppCompatTextView nextStepBtn;

  @NonNull
  public final AppCompatTextView noChoiceAreaTips;

  @NonNull
  public final AppCompatEditText reasonEdit;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final NestedScrollView step3;

  @NonNull
  public final LinearLayout stepLin;

  /**
   * Declared as a plain View, so only View members are usable without a cast. stepTwoBg and
   * stepThreeBg are declared the same way.
   */
  @NonNull
  public final View stepOneBg;

  @NonNull
  public final LinearLayout stepOneLin;

  @NonNull
  public final View stepThreeBg;

  @NonNull
  public final View stepTwoBg;

  @NonNull
  public final LinearLayout stepTwoLin;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final LinearLayout timeChoiceRel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout unLockStyle1;

  @NonNull
  public final LinearLayout unLockStyle2;

  @NonNull
  public final LinearLayout uploadFileBtn;

  @NonNull
  public final AppCompatTextView userInfoEmail;

  @NonNull
  public final AppCompatTextView userInfoEmailTitle;

  @NonNull
  public final AppCompatTextView userInfoMobile;

  @NonNull
  public final AppCompatTextView userInfoMobileTitle;

  @NonNull
  public final AppCompatTextView userInfoName;

  @NonNull
  public final AppCompatTextView userInfoNameTitle;

  @NonNull
  public final RelativeLayout userInfoRel;

  @NonNull
  public final AppCompatTextView userInfoTips;

  @NonNull
  public final AppCompatTextView userInfoTitle;

  @NonNull
  public final AppCompatTextView writeTitle;

  @NonNull
  public final LinearLayout writeUserInfoBtn;

  /**
   * Stores each argument unchanged and performs no checks of its own; it relies on bind having
   * rejected any null view first. The argument order in bind must match this parameter order
   * exactly. Many parameters share a type, so a swap would still compile and silently put the
   * wrong view in a field.
   */
  private ActivityNoFlyApplyCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView account, @NonNull LinearLayout addDeviceBtn,
      @NonNull LinearLayout addDeviceBtn2, @NonNull AppCompatTextView areaText,
      @NonNull AppCompatTextView areaTitle, @NonNull AppCompatTextView cancelBtn,
      @NonNull RelativeLayout choiceArea, @NonNull AppCompatTextView deviceAddTips,
      @NonNull AppCompatTextView deviceChoice, @NonNull ConstraintLayout deviceChoiceBtn,
      @NonNull RelativeLayout deviceInfoRel, @NonNull AppCompatTextView deviceInfoTitle,
      @NonNull AppCompatTextView deviceSerialNo, @NonNull AppCompatTextView deviceSerialNoTitle,
      @NonNull AppCompatTextView deviceType, @NonNull RelativeLayout deviceTypeBtn,
      @NonNull RelativeLayout editInfoBtn, @NonNull AppCompatTextView endTime,
      @NonNull RecyclerView fileRecycler, @NonNull AppCompatTextView footBtn,
      @NonNull AppCompatEditText heightEdit, @NonNull LinearLayout heightLin,
      @NonNull AppCompatTextView heightTitle, @NonNull ImageView imgBack,
      @NonNull RelativeLayout llCaseDetailsGen, @NonNull AppCompatTextView meterBtn,
      @NonNull AppCompatTextView nextStepBtn, @NonNull AppCompatTextView noChoiceAreaTips,
      @NonNull AppCompatEditText reasonEdit, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlTitle, @NonNull AppCompatTextView startTime,
      @NonNull NestedScrollView step3, @NonNull LinearLayout stepLin, @NonNull View stepOneBg,
      @NonNull LinearLayout stepOneLin, @NonNull View stepThreeBg, @NonNull View stepTwoBg,
      @NonNull LinearLayout stepTwoLin, @NonNull AppCompatTextView submitBtn,
      @NonNull LinearLayout timeChoiceRel, @NonNull AppCompatTextView tvTitle,
      @NonNull LinearLayout unLockStyle1, @NonNull LinearLayout unLockStyle2,
      @NonNull LinearLayout uploadFileBtn, @NonNull AppCompatTextView userInfoEmail,
      @NonNull AppCompatTextView userInfoEmailTitle, @NonNull AppCompatTextView userInfoMobile,
      @NonNull AppCompatTextView userInfoMobileTitle, @NonNull AppCompatTextView userInfoName,
      @NonNull AppCompatTextView userInfoNameTitle, @NonNull RelativeLayout userInfoRel,
      @NonNull AppCompatTextView userInfoTips, @NonNull AppCompatTextView userInfoTitle,
      @NonNull AppCompatTextView writeTitle, @NonNull LinearLayout writeUserInfoBtn) {
    // Plain assignments with nothing derived, so each field refers to the very view object found
    // in the tree.
    this.rootView = rootView;
    this.account = account;
    this.addDeviceBtn = addDeviceBtn;
    this.addDeviceBtn2 = addDeviceBtn2;
    this.areaText = areaText;
    this.areaTitle = areaTitle;
    this.cancelBtn = cancelBtn;
    this.choiceArea = choiceArea;
    this.deviceAddTips = deviceAddTips;
    this.deviceChoice = deviceChoice;
    this.deviceChoiceBtn = deviceChoiceBtn;
    this.deviceInfoRel = deviceInfoRel;
    this.deviceInfoTitle = deviceInfoTitle;
    this.deviceSerialNo = deviceSerialNo;
    this.deviceSerialNoTitle = deviceSerialNoTitle;
    this.deviceType = deviceType;
    this.deviceTypeBtn = deviceTypeBtn;
    this.editInfoBtn = editInfoBtn;
    this.endTime = endTime;
    this.fileRecycler = fileRecycler;
    this.footBtn = footBtn;
    this.heightEdit = heightEdit;
    this.heightLin = heightLin;
    this.heightTitle = heightTitle;
    this.imgBack = imgBack;
    this.llCaseDetailsGen = llCaseDetailsGen;
    this.meterBtn = meterBtn;
    this.nextStepBtn = nextStepBtn;
    this.noChoiceAreaTips = noChoiceAreaTips;
    this.reasonEdit = reasonEdit;
    this.rlBack = rlBack;
    this.rlTitle = rlTitle;
    this.startTime = startTime;
    this.step3 = step3;
    this.stepLin = stepLin;
    this.stepOneBg = stepOneBg;
    this.stepOneLin = stepOneLin;
    this.stepThreeBg = stepThreeBg;
    this.stepTwoBg = stepTwoBg;
    this.stepTwoLin = stepTwoLin;
    this.submitBtn = submitBtn;
    this.timeChoiceRel = timeChoiceRel;
    this.tvTitle = tvTitle;
    this.unLockStyle1 = unLockStyle1;
    this.unLockStyle2 = unLockStyle2;
    this.uploadFileBtn = uploadFileBtn;
    this.userInfoEmail = userInfoEmail;
    this.userInfoEmailTitle = userInfoEmailTitle;
    this.userInfoMobile = userInfoMobile;
    this.userInfoMobileTitle = userInfoMobileTitle;
    this.userInfoName = userInfoName;
    this.userInfoNameTitle = userInfoNameTitle;
    this.userInfoRel = userInfoRel;
    this.userInfoTips = userInfoTips;
    this.userInfoTitle = userInfoTitle;
    this.writeTitle = writeTitle;
    this.writeUserInfoBtn = writeUserInfoBtn;
  }

  /**
   * Satisfies ViewBinding. The covariant RelativeLayout return type lets callers use
   * RelativeLayout members on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoFlyApplyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere. The caller has to place it.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, LayoutInflater uses it to generate layout params for the root, even
   * though attachToRoot is passed as false. A true attachToParent needs a non-null parent, because
   * addView is then called on it.
   */
  @NonNull
  public static ActivityNoFlyApplyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root. With true, inflate
    // would return the parent, and bind would then cast and search the parent instead of the
    // layout root.
    View root = inflater.inflate(R.layout.activity_no_fly_apply_create, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation, so the view added is the layout root, carrying
      // the params generated from parent.
      parent.addView(root);
    }
    // If any required view is missing, bind throws and no binding is returned. When attachToParent
    // was true, the root has already been added to parent by the time that happens.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere. rootView must be a RelativeLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static ActivityNoFlyApplyCreateBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error code that
    // follows. Control leaves the block normally only through a break, because its final statement
    // returns.
    missingId: {
      // id is set before each lookup so that at a break it still holds the id that failed. For
      // example, if account is found but addDeviceBtn is not, id equals R.id.addDeviceBtn when the
      // error message is built.
      id = R.id.account;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its result is generic and is cast to the declared type at this assignment. A view of
      // another class carrying this id would therefore throw ClassCastException here rather than
      // the missing-view error.
      AppCompatTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.addDeviceBtn;
      LinearLayout addDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBtn == null) {
        break missingId;
      }

      id = R.id.addDeviceBtn2;
      LinearLayout addDeviceBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBtn2 == null) {
        break missingId;
      }

      id = R.id.areaText;
      AppCompatTextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.areaTitle;
      AppCompatTextView areaTitle = ViewBindings.findChildViewById(rootView, id);
      if (areaTitle == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.choiceArea;
      RelativeLayout choiceArea = ViewBindings.findChildViewById(rootView, id);
      if (choiceArea == null) {
        break missingId;
      }

      id = R.id.deviceAddTips;
      AppCompatTextView deviceAddTips = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddTips == null) {
        break missingId;
      }

      id = R.id.deviceChoice;
      AppCompatTextView deviceChoice = ViewBindings.findChildViewById(rootView, id);
      if (deviceChoice == null) {
        break missingId;
      }

      id = R.id.deviceChoiceBtn;
      ConstraintLayout deviceChoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceChoiceBtn == null) {
        break missingId;
      }

      id = R.id.deviceInfoRel;
      RelativeLayout deviceInfoRel = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoRel == null) {
        break missingId;
      }

      id = R.id.deviceInfoTitle;
      AppCompatTextView deviceInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoTitle == null) {
        break missingId;
      }

      id = R.id.deviceSerialNo;
      AppCompatTextView deviceSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (deviceSerialNo == null) {
        break missingId;
      }

      id = R.id.deviceSerialNoTitle;
      AppCompatTextView deviceSerialNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceSerialNoTitle == null) {
        break missingId;
      }

      id = R.id.deviceType;
      AppCompatTextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.deviceTypeBtn;
      RelativeLayout deviceTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeBtn == null) {
        break missingId;
      }

      id = R.id.editInfoBtn;
      RelativeLayout editInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (editInfoBtn == null) {
        break missingId;
      }

      id = R.id.endTime;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.fileRecycler;
      RecyclerView fileRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fileRecycler == null) {
        break missingId;
      }

      id = R.id.footBtn;
      AppCompatTextView footBtn = ViewBindings.findChildViewById(rootView, id);
      if (footBtn == null) {
        break missingId;
      }

      id = R.id.heightEdit;
      AppCompatEditText heightEdit = ViewBindings.findChildViewById(rootView, id);
      if (heightEdit == null) {
        break missingId;
      }

      id = R.id.heightLin;
      LinearLayout heightLin = ViewBindings.findChildViewById(rootView, id);
      if (heightLin == null) {
        break missingId;
      }

      id = R.id.heightTitle;
      AppCompatTextView heightTitle = ViewBindings.findChildViewById(rootView, id);
      if (heightTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Taken from rootView directly instead of looked up, because this view is the root itself
      // and findChildViewById only searches below the root. The cast sits between lookups, so a
      // root that is not a RelativeLayout fails with ClassCastException only after the earlier
      // lookups have succeeded.
      RelativeLayout llCaseDetailsGen = (RelativeLayout) rootView;

      id = R.id.meterBtn;
      AppCompatTextView meterBtn = ViewBindings.findChildViewById(rootView, id);
      if (meterBtn == null) {
        break missingId;
      }

      id = R.id.nextStepBtn;
      AppCompatTextView nextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextStepBtn == null) {
        break missingId;
      }

      id = R.id.noChoiceAreaTips;
      AppCompatTextView noChoiceAreaTips = ViewBindings.findChildViewById(rootView, id);
      if (noChoiceAreaTips == null) {
        break missingId;
      }

      id = R.id.reasonEdit;
      AppCompatEditText reasonEdit = ViewBindings.findChildViewById(rootView, id);
      if (reasonEdit == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.startTime;
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.step3;
      NestedScrollView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.stepLin;
      LinearLayout stepLin = ViewBindings.findChildViewById(rootView, id);
      if (stepLin == null) {
        break missingId;
      }

      id = R.id.stepOneBg;
      // A lookup typed as plain View still requires the id to be present in the tree, but it
      // accepts any view class.
      View stepOneBg = ViewBindings.findChildViewById(rootView, id);
      if (stepOneBg == null) {
        break missingId;
      }

      id = R.id.stepOneLin;
      LinearLayout stepOneLin = ViewBindings.findChildViewById(rootView, id);
      if (stepOneLin == null) {
        break missingId;
      }

      id = R.id.stepThreeBg;
      View stepThreeBg = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeBg == null) {
        break missingId;
      }

      id = R.id.stepTwoBg;
      View stepTwoBg = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoBg == null) {
        break missingId;
      }

      id = R.id.stepTwoLin;
      LinearLayout stepTwoLin = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoLin == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.timeChoiceRel;
      LinearLayout timeChoiceRel = ViewBindings.findChildViewById(rootView, id);
      if (timeChoiceRel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unLockStyle1;
      LinearLayout unLockStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (unLockStyle1 == null) {
        break missingId;
      }

      id = R.id.unLockStyle2;
      LinearLayout unLockStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (unLockStyle2 == null) {
        break missingId;
      }

      id = R.id.uploadFileBtn;
      LinearLayout uploadFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileBtn == null) {
        break missingId;
      }

      id = R.id.userInfoEmail;
      AppCompatTextView userInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEmail == null) {
        break missingId;
      }

      id = R.id.userInfoEmailTitle;
      AppCompatTextView userInfoEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEmailTitle == null) {
        break missingId;
      }

      id = R.id.userInfoMobile;
      AppCompatTextView userInfoMobile = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMobile == null) {
        break missingId;
      }

      id = R.id.userInfoMobileTitle;
      AppCompatTextView userInfoMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMobileTitle == null) {
        break missingId;
      }

      id = R.id.userInfoName;
      AppCompatTextView userInfoName = ViewBindings.findChildViewById(rootView, id);
      if (userInfoName == null) {
        break missingId;
      }

      id = R.id.userInfoNameTitle;
      AppCompatTextView userInfoNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNameTitle == null) {
        break missingId;
      }

      id = R.id.userInfoRel;
      RelativeLayout userInfoRel = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRel == null) {
        break missingId;
      }

      id = R.id.userInfoTips;
      AppCompatTextView userInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTips == null) {
        break missingId;
      }

      id = R.id.userInfoTitle;
      AppCompatTextView userInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTitle == null) {
        break missingId;
      }

      id = R.id.writeTitle;
      AppCompatTextView writeTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeTitle == null) {
        break missingId;
      }

      id = R.id.writeUserInfoBtn;
      LinearLayout writeUserInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (writeUserInfoBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private field, so
      // rootView and llCaseDetailsGen end up as the same object. The arguments must stay in the
      // constructor's parameter order.
      return new ActivityNoFlyApplyCreateBinding((RelativeLayout) rootView, account, addDeviceBtn,
          addDeviceBtn2, areaText, areaTitle, cancelBtn, choiceArea, deviceAddTips, deviceChoice,
          deviceChoiceBtn, deviceInfoRel, deviceInfoTitle, deviceSerialNo, deviceSerialNoTitle,
          deviceType, deviceTypeBtn, editInfoBtn, endTime, fileRecycler, footBtn, heightEdit,
          heightLin, heightTitle, imgBack, llCaseDetailsGen, meterBtn, nextStepBtn, noChoiceAreaTips,
          reasonEdit, rlBack, rlTitle, startTime, step3, stepLin, stepOneBg, stepOneLin,
          stepThreeBg, stepTwoBg, stepTwoLin, submitBtn, timeChoiceRel, tvTitle, unLockStyle1,
          unLockStyle2, uploadFileBtn, userInfoEmail, userInfoEmailTitle, userInfoMobile,
          userInfoMobileTitle, userInfoName, userInfoNameTitle, userInfoRel, userInfoTips,
          userInfoTitle, writeTitle, writeUserInfoBtn);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name in
    // package:type/entry form, so the message names the missing view instead of showing a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception. Only the first missing id in lookup order is reported, even when several views
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
