/*
 * Inflates the dialog_terms_explain layout and binds three AppCompatTextViews, a
 * SlidingTabV2Layout and a ViewPager2. The root LinearLayout is also exposed as
 * llTermsExplainRoot. bind checks the children one by one and throws with the name of the first
 * missing id. Because the root cast sits between the first and second lookups, a root that is not
 * a LinearLayout fails with ClassCastException only if imgTermsExplainTip was found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briverel.hubsanlib.commonwidget.flycotab.SlidingTabV2Layout;
import com.alretra.drone.R;

public final class DialogTermsExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView imgTermsExplainTip;

  /**
   * Same object as rootView and getRoot(); it is not looked up by id.
   */
  @NonNull
  public final LinearLayout llTermsExplainRoot;

  @NonNull
  public final SlidingTabV2Layout tabTermsExplain;

  @NonNull
  public final AppCompatTextView tvConsiderForNow;

  @NonNull
  public final AppCompatTextView tvYetTermsExplain;

  /**
   * Only the pager is bound here. tabTermsExplain is held separately, and this class makes no link
   * between the two.
   */
  @NonNull
  public final ViewPager2 vpTermsExplain;

  private DialogTermsExplainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView imgTermsExplainTip, @NonNull LinearLayout llTermsExplainRoot,
      @NonNull SlidingTabV2Layout tabTermsExplain, @NonNull AppCompatTextView tvConsiderForNow,
      @NonNull AppCompatTextView tvYetTermsExplain, @NonNull ViewPager2 vpTermsExplain) {
    this.rootView = rootView;
    this.imgTermsExplainTip = imgTermsExplainTip;
    this.llTermsExplainRoot = llTermsExplainRoot;
    this.tabTermsExplain = tabTermsExplain;
    this.tvConsiderForNow = tvConsiderForNow;
    this.tvYetTermsExplain = tvYetTermsExplain;
    this.vpTermsExplain = vpTermsExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the LinearLayout root that bind casts. The manual
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_terms_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsExplainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup but not before the root cast, since that step has no id
    // to report.
    missingId: {
      id = R.id.imgTermsExplainTip;
      AppCompatTextView imgTermsExplainTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTermsExplainTip == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below rootView and would never
      // return rootView itself.
      LinearLayout llTermsExplainRoot = (LinearLayout) rootView;

      id = R.id.tabTermsExplain;
      SlidingTabV2Layout tabTermsExplain = ViewBindings.findChildViewById(rootView, id);
      if (tabTermsExplain == null) {
        break missingId;
      }

      id = R.id.tvConsiderForNow;
      AppCompatTextView tvConsiderForNow = ViewBindings.findChildViewById(rootView, id);
      if (tvConsiderForNow == null) {
        break missingId;
      }

      id = R.id.tvYetTermsExplain;
      AppCompatTextView tvYetTermsExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvYetTermsExplain == null) {
        break missingId;
      }

      id = R.id.vpTermsExplain;
      ViewPager2 vpTermsExplain = ViewBindings.findChildViewById(rootView, id);
      if (vpTermsExplain == null) {
        break missingId;
      }

      return new DialogTermsExplainBinding((LinearLayout) rootView, imgTermsExplainTip,
              llTermsExplainRoot, tabTermsExplain, tvConsiderForNow, tvYetTermsExplain,
              vpTermsExplain);
    }
    // For example, with vpTermsExplain absent, all earlier views are found and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
