/*
 * Gives typed access to the seven named child views of the act_experience_machine_terms layout.
 * Either inflate overload builds the view tree and passes it to bind. bind resolves every child by
 * ID and calls the private constructor only after all of them are found, so a returned instance
 * never holds a null view. getRoot hands back the top RelativeLayout for placing on screen.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActExperienceMachineTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBuyExchangeState;

  @NonNull
  public final AppCompatTextView imgBuyExchangeTip;

  @NonNull
  public final LinearLayout llExperienceMachineNextTip;

  @NonNull
  public final LinearLayout llExperienceMachineTerms;

  @NonNull
  public final ImageView tvExperienceMachineContent;

  @NonNull
  public final TextView tvExperienceMachineNext;

  @NonNull
  public final TextView tvExperienceMachineTip;

  private ActExperienceMachineTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBuyExchangeState, @NonNull AppCompatTextView imgBuyExchangeTip,
      @NonNull LinearLayout llExperienceMachineNextTip,
      @NonNull LinearLayout llExperienceMachineTerms,
      @NonNull ImageView tvExperienceMachineContent, @NonNull TextView tvExperienceMachineNext,
      @NonNull TextView tvExperienceMachineTip) {
    this.rootView = rootView;
    this.imgBuyExchangeState = imgBuyExchangeState;
    this.imgBuyExchangeTip = imgBuyExchangeTip;
    this.llExperienceMachineNextTip = llExperienceMachineNextTip;
    this.llExperienceMachineTerms = llExperienceMachineTerms;
    this.tvExperienceMachineContent = tvExperienceMachineContent;
    this.tvExperienceMachineNext = tvExperienceMachineNext;
    this.tvExperienceMachineTip = tvExperienceMachineTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExperienceMachineTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached tree, and LayoutInflater then applies none of the
    // top view's layout_ attributes as LayoutParams; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExperienceMachineTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams suited to that
    // parent while leaving the adding to the next step. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.act_experience_machine_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExperienceMachineTermsBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Lookups run in field order and stop at the first miss: if both imgBuyExchangeState and
    // tvExperienceMachineTip are absent, only imgBuyExchangeState is reported.
    missingId: {
      id = R.id.imgBuyExchangeState;
      ImageView imgBuyExchangeState = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyExchangeState == null) {
        break missingId;
      }

      id = R.id.imgBuyExchangeTip;
      AppCompatTextView imgBuyExchangeTip = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyExchangeTip == null) {
        break missingId;
      }

      id = R.id.llExperienceMachineNextTip;
      LinearLayout llExperienceMachineNextTip = ViewBindings.findChildViewById(rootView, id);
      if (llExperienceMachineNextTip == null) {
        break missingId;
      }

      id = R.id.llExperienceMachineTerms;
      LinearLayout llExperienceMachineTerms = ViewBindings.findChildViewById(rootView, id);
      if (llExperienceMachineTerms == null) {
        break missingId;
      }

      id = R.id.tvExperienceMachineContent;
      ImageView tvExperienceMachineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceMachineContent == null) {
        break missingId;
      }

      id = R.id.tvExperienceMachineNext;
      TextView tvExperienceMachineNext = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceMachineNext == null) {
        break missingId;
      }

      id = R.id.tvExperienceMachineTip;
      TextView tvExperienceMachineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceMachineTip == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException here, after all seven children were found.
      return new ActExperienceMachineTermsBinding((RelativeLayout) rootView, imgBuyExchangeState,
          imgBuyExchangeTip, llExperienceMachineNextTip, llExperienceMachineTerms,
          tvExperienceMachineContent, tvExperienceMachineNext, tvExperienceMachineTip);
    }
    // getResourceName turns the numeric ID into the form package:id/entry, so a failure reads like
    // Missing required view with ID: package:id/tvExperienceMachineNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
