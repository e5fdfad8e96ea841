/*
 * Gives typed, non-null handles to the views of the h501m_return_back_dialog layout, whose root is
 * a PercentRelativeLayout. Both inflate methods build the view tree and pass its root to bind.
 * bind looks up each of the 21 child views by id in a fixed order and only then calls the private
 * constructor. Code that already holds an inflated tree can call bind directly. After construction
 * the object holds nothing but these references and never changes them, and a tree lacking any
 * listed id makes bind throw rather than return a partly filled object.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

/**
 * Being final with a private constructor, instances come only from bind; implementing ViewBinding
 * lets code written against that interface reach the root through getRoot.
 */
public final class H501mReturnBackDialogBinding implements ViewBinding {
  /**
   * Set by a cast in bind, so the layout's top element must be a PercentRelativeLayout or a
   * subclass of it.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and is never null, since bind
   * builds the object only after every lookup has returned a view. A view of an unrelated class
   * under a field's id fails in bind with ClassCastException when it is assigned to the typed
   * local.
   */
  @NonNull
  public final RadioButton download;

  @NonNull
  public final RadioButton alretraMobilePoint;

  @NonNull
  public final Button alretraReturnCommonCancel;

  @NonNull
  public final Button alretraReturnCommonConfirm;

  @NonNull
  public final AppCompatTextView alretraReturnCommonContent;

  @NonNull
  public final TextView alretraReturnCommonTitle;

  @NonNull
  public final RadioButton alretraTakeoffPoint;

  /**
   * The group and the buttons download, alretraMobilePoint and alretraTakeoffPoint are looked up
   * separately; bind checks only that each id exists below the root, not that the buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup alretraUpPointGroup;

  @NonNull
  public final ImageView ivReturnCustomizePoint;

  @NonNull
  public final ImageView ivReturnInSitu;

  @NonNull
  public final ImageView ivReturnMobilePoint;

  @NonNull
  public final ImageView ivReturnTakeoffPoint;

  @NonNull
  public final LinearLayout llReturnCustomizePoint;

  @NonNull
  public final LinearLayout llReturnInSitu;

  @NonNull
  public final LinearLayout llReturnMobilePoint;

  @NonNull
  public final LinearLayout llReturnTakeoffPoint;

  @NonNull
  public final PercentLinearLayout pllGen;

  @NonNull
  public final TextView tvReturnCustomizePoint;

  @NonNull
  public final TextView tvReturnInSitu;

  @NonNull
  public final TextView tvReturnMobilePoint;

  @NonNull
  public final TextView tvReturnTakeoffPoint;

  private H501mReturnBackDialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull RadioButton download, @NonNull RadioButton alretraMobilePoint,
      @NonNull Button alretraReturnCommonCancel, @NonNull Button alretraReturnCommonConfirm,
      @NonNull AppCompatTextView alretraReturnCommonContent,
      @NonNull TextView alretraReturnCommonTitle, @NonNull RadioButton alretraTakeoffPoint,
      @NonNull RadioGroup alretraUpPointGroup, @NonNull ImageView ivReturnCustomizePoint,
      @NonNull ImageView ivReturnInSitu, @NonNull ImageView ivReturnMobilePoint,
      @NonNull ImageView ivReturnTakeoffPoint, @NonNull LinearLayout llReturnCustomizePoint,
      @NonNull LinearLayout llReturnInSitu, @NonNull LinearLayout llReturnMobilePoint,
      @NonNull LinearLayout llReturnTakeoffPoint, @NonNull PercentLinearLayout pllGen,
      @NonNull TextView tvReturnCustomizePoint, @NonNull TextView tvReturnInSitu,
      @NonNull TextView tvReturnMobilePoint, @NonNull TextView tvReturnTakeoffPoint) {
    this.rootView = rootView;
    this.download = download;
    this.alretraMobilePoint = alretraMobilePoint;
    this.alretraReturnCommonCancel = alretraReturnCommonCancel;
    this.alretraReturnCommonConfirm = alretraReturnCommonConfirm;
    this.alretraReturnCommonContent = alretraReturnCommonContent;
    this.alretraReturnCommonTitle = alretraReturnCommonTitle;
    this.alretraTakeoffPoint = alretraTakeoffPoint;
    this.alretraUpPointGroup = alretraUpPointGroup;
    this.ivReturnCustomizePoint = ivReturnCustomizePoint;
    this.ivReturnInSitu = ivReturnInSitu;
    this.ivReturnMobilePoint = ivReturnMobilePoint;
    this.ivReturnTakeoffPoint = ivReturnTakeoffPoint;
    this.llReturnCustomizePoint = llReturnCustomizePoint;
    this.llReturnInSitu = llReturnInSitu;
    this.llReturnMobilePoint = llReturnMobilePoint;
    this.llReturnTakeoffPoint = llReturnTakeoffPoint;
    this.pllGen = pllGen;
    this.tvReturnCustomizePoint = tvReturnCustomizePoint;
    this.tvReturnInSitu = tvReturnInSitu;
    this.tvReturnMobilePoint = tvReturnMobilePoint;
    this.tvReturnTakeoffPoint = tvReturnTakeoffPoint;
  }

  /**
   * Returns the view given to bind, typed as PercentRelativeLayout so callers can use it as that
   * class without a cast.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and nothing attached, the caller must add getRoot to a window or container
   * itself, and the inflater has no container to build the root's layout parameters for.
   */
  @NonNull
  public static H501mReturnBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so it returns the layout's own root rather than parent, which
   * bind needs for its cast; parent is still passed so the root's layout parameters suit it, and
   * attaching is done by hand afterwards.
   */
  @NonNull
  public static H501mReturnBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h501m_return_back_dialog, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup so the failure path can name it, and the search stops at the
   * first gap. For example, if only tvReturnInSitu were absent, 18 lookups succeed, the 19th
   * breaks with id set to R.id.tvReturnInSitu, and later ids are never searched, so a second
   * absent view shows up only once the first is present.
   */
  @NonNull
  public static H501mReturnBackDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Full success returns from inside this block, so the statements after it run only after a
    // break.
    missingId: {
      id = R.id.download;
      // The search covers the views below rootView, not rootView itself; when ids repeat, the
      // first match found is used.
      RadioButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.alretraMobilePoint;
      RadioButton alretraMobilePoint = ViewBindings.findChildViewById(rootView, id);
      if (alretraMobilePoint == null) {
        break missingId;
      }

      id = R.id.alretraReturnCommonCancel;
      Button alretraReturnCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraReturnCommonCancel == null) {
        break missingId;
      }

      id = R.id.alretraReturnCommonConfirm;
      Button alretraReturnCommonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraReturnCommonConfirm == null) {
        break missingId;
      }

      id = R.id.alretraReturnCommonContent;
      AppCompatTextView alretraReturnCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraReturnCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraReturnCommonTitle;
      TextView alretraReturnCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraReturnCommonTitle == null) {
        break missingId;
      }

      id = R.id.alretraTakeoffPoint;
      RadioButton alretraTakeoffPoint = ViewBindings.findChildViewById(rootView, id);
      if (alretraTakeoffPoint == null) {
        break missingId;
      }

      id = R.id.alretraUpPointGroup;
      RadioGroup alretraUpPointGroup = ViewBindings.findChildViewById(rootView, id);
      if (alretraUpPointGroup == null) {
        break missingId;
      }

      id = R.id.ivReturnCustomizePoint;
      ImageView ivReturnCustomizePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnCustomizePoint == null) {
        break missingId;
      }

      id = R.id.ivReturnInSitu;
      ImageView ivReturnInSitu = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnInSitu == null) {
        break missingId;
      }

      id = R.id.ivReturnMobilePoint;
      ImageView ivReturnMobilePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnMobilePoint == null) {
        break missingId;
      }

      id = R.id.ivReturnTakeoffPoint;
      ImageView ivReturnTakeoffPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnTakeoffPoint == null) {
        break missingId;
      }

      id = R.id.llReturnCustomizePoint;
      LinearLayout llReturnCustomizePoint = ViewBindings.findChildViewById(rootView, id);
      if (llReturnCustomizePoint == null) {
        break missingId;
      }

      id = R.id.llReturnInSitu;
      LinearLayout llReturnInSitu = ViewBindings.findChildViewById(rootView, id);
      if (llReturnInSitu == null) {
        break missingId;
      }

      id = R.id.llReturnMobilePoint;
      LinearLayout llReturnMobilePoint = ViewBindings.findChildViewById(rootView, id);
      if (llReturnMobilePoint == null) {
        break missingId;
      }

      id = R.id.llReturnTakeoffPoint;
      LinearLayout llReturnTakeoffPoint = ViewBindings.findChildViewById(rootView, id);
      if (llReturnTakeoffPoint == null) {
        break missingId;
      }

      id = R.id.pllGen;
      PercentLinearLayout pllGen = ViewBindings.findChildViewById(rootView, id);
      if (pllGen == null) {
        break missingId;
      }

      id = R.id.tvReturnCustomizePoint;
      TextView tvReturnCustomizePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCustomizePoint == null) {
        break missingId;
      }

      id = R.id.tvReturnInSitu;
      TextView tvReturnInSitu = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnInSitu == null) {
        break missingId;
      }

      id = R.id.tvReturnMobilePoint;
      TextView tvReturnMobilePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMobilePoint == null) {
        break missingId;
      }

      id = R.id.tvReturnTakeoffPoint;
      TextView tvReturnTakeoffPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTakeoffPoint == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed; a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new H501mReturnBackDialogBinding((PercentRelativeLayout) rootView, download,
          alretraMobilePoint, alretraReturnCommonCancel, alretraReturnCommonConfirm,
          alretraReturnCommonContent, alretraReturnCommonTitle, alretraTakeoffPoint,
          alretraUpPointGroup, ivReturnCustomizePoint, ivReturnInSitu, ivReturnMobilePoint,
          ivReturnTakeoffPoint, llReturnCustomizePoint, llReturnInSitu, llReturnMobilePoint,
          llReturnTakeoffPoint, pllGen, tvReturnCustomizePoint, tvReturnInSitu, tvReturnMobilePoint,
          tvReturnTakeoffPoint);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows, for
    // instance, a name ending in id/download instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return type true; nothing in this class catches it, so it
    // reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
