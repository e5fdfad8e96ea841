/*
 * Binds the address_selector_list layout, a LinearLayout root with a tab row, an indicator view, a
 * list, a progress bar and province, city, county and street labels, to typed fields. The inflate
 * overloads inflate the layout and delegate to bind. bind finds each child by id in field order
 * and throws on the first one that is absent. The one exception is rlBottomRoot, which is taken
 * from the root itself rather than found by id, so getRoot() and rlBottomRoot are the same object.
 */
package com.briverel.hubsanlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonwidget.finder.addresslistfinder.widget.UninterceptableListView;

public final class AddressSelectorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout layoutTab;

  /**
   * Declared as the UninterceptableListView subclass, so its own methods are reachable without a
   * cast.
   */
  @NonNull
  public final UninterceptableListView listView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Set to the same LinearLayout as rootView in bind, so changes made through this field act on
   * the whole layout root.
   */
  @NonNull
  public final LinearLayout rlBottomRoot;

  @NonNull
  public final RelativeLayout rlTemp;

  @NonNull
  public final TextView textViewCity;

  @NonNull
  public final TextView textViewCounty;

  @NonNull
  public final TextView textViewProvince;

  @NonNull
  public final TextView textViewStreet;

  private AddressSelectorListBinding(@NonNull LinearLayout rootView, @NonNull View indicator,
      @NonNull LinearLayout layoutTab, @NonNull UninterceptableListView listView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rlBottomRoot,
      @NonNull RelativeLayout rlTemp, @NonNull TextView textViewCity,
      @NonNull TextView textViewCounty, @NonNull TextView textViewProvince,
      @NonNull TextView textViewStreet) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutTab = layoutTab;
    this.listView = listView;
    this.progressBar = progressBar;
    this.rlBottomRoot = rlBottomRoot;
    this.rlTemp = rlTemp;
    this.textViewCity = textViewCity;
    this.textViewCounty = textViewCounty;
    this.textViewProvince = textViewProvince;
    this.textViewStreet = textViewStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSelectorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller is responsible for putting getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSelectorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's own LinearLayout root, which bind
    // relies on for both rootView and rlBottomRoot.
    View root = inflater.inflate(R.layout.address_selector_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSelectorListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null with id left at that view. For example, if indicator,
    // layout_tab and listView exist but progressBar does not, the message names progressBar and
    // the root cast below never runs.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.listView;
      UninterceptableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root layout itself is the bottom root view.
      LinearLayout rlBottomRoot = (LinearLayout) rootView;

      // The root cast just above comes before this lookup, so a root that is not a LinearLayout
      // throws ClassCastException before rlTemp and the four text views are checked.
      id = R.id.rlTemp;
      RelativeLayout rlTemp = ViewBindings.findChildViewById(rootView, id);
      if (rlTemp == null) {
        break missingId;
      }

      id = R.id.textViewCity;
      TextView textViewCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCity == null) {
        break missingId;
      }

      id = R.id.textViewCounty;
      TextView textViewCounty = ViewBindings.findChildViewById(rootView, id);
      if (textViewCounty == null) {
        break missingId;
      }

      id = R.id.textViewProvince;
      TextView textViewProvince = ViewBindings.findChildViewById(rootView, id);
      if (textViewProvince == null) {
        break missingId;
      }

      id = R.id.textViewStreet;
      TextView textViewStreet = ViewBindings.findChildViewById(rootView, id);
      if (textViewStreet == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts target the same object, so rootView and
      // rlBottomRoot end up as one reference.
      return new AddressSelectorListBinding((LinearLayout) rootView, indicator, layoutTab, listView,
          progressBar, rlBottomRoot, rlTemp, textViewCity, textViewCounty, textViewProvince,
          textViewStreet);
    }
    // The numeric id becomes its resource name for the message; rlBottomRoot never sets id, so it
    // can never be reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
