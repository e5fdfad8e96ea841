/*
 * Binds the views of the newselect_table_activity layout to typed final fields, with the same flow
 * as NewSelectModelsActivityBinding. inflate builds the tree from
 * R.layout.newselect_table_activity and may add it to a parent. bind then finds twenty descendants
 * by id and hands them, with the root, to the private constructor. A missing id ends bind with a
 * NullPointerException naming the first one absent, so a returned binding has every looked-up
 * field set. The root must be a LinearLayout, since bind casts it for both rootView and
 * newSelectTableLay.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briverel.hubsanlib.commonwidget.TabRadioView;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

/**
 * Built only through bind. The fields are final references to views found once, at bind time.
 */
public final class NewselectTableActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot and shared with newSelectTableLay, both being casts of the same root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cutMainDelete;

  @NonNull
  public final LinearLayout cutMainShare;

  @NonNull
  public final FrameLayout alretraCutDialogLayload;

  @NonNull
  public final ImageView alretraMainTableFaq;

  /**
   * Each field ending in Root is a TabRadioView, and its partner without Root is an ImageView.
   * bind looks the two up on separate ids, so finding one does not depend on finding the other.
   */
  @NonNull
  public final TabRadioView alretraMainTableFaqRoot;

  @NonNull
  public final ImageView alretraMainTableFlySch;

  @NonNull
  public final TabRadioView alretraMainTableFlySchRoot;

  @NonNull
  public final ImageView alretraMainTableMain;

  @NonNull
  public final TabRadioView alretraMainTableMainRoot;

  @NonNull
  public final ImageView alretraMainTableMake;

  @NonNull
  public final TabRadioView alretraMainTableMakeRoot;

  @NonNull
  public final ImageView alretraMainTablePer;

  @NonNull
  public final TabRadioView alretraMainTablePerRoot;

  /**
   * A ViewPager2, unlike the ViewPager in NewSelectModelsActivityBinding. The layout view with
   * this id must be of the viewpager2 class, or bind's cast fails.
   */
  @NonNull
  public final ViewPager2 alretraMainTableViewPager;

  @NonNull
  public final TextView alretraProgressBarText;

  /**
   * Found as a descendant here, whereas in NewSelectModelsActivityBinding a PercentRelativeLayout
   * is the root itself.
   */
  @NonNull
  public final PercentRelativeLayout alretraTableFly;

  @NonNull
  public final FrameLayout alretraVideoBottomMenu;

  /**
   * Plain View, so any widget class with id menu_bg is accepted.
   */
  @NonNull
  public final View menuBg;

  @NonNull
  public final RelativeLayout newCutButtomLay;

  /**
   * This is the root, cast rather than looked up, so it can never be the cause of a missing-view
   * error.
   */
  @NonNull
  public final LinearLayout newSelectTableLay;

  /**
   * Uses the id name progressBar1, the same name NewSelectModelsActivityBinding binds. Each lookup
   * searches only its own root, so the two do not clash.
   */
  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Private and check-free. bind supplies every argument after confirming that each lookup found
   * its view.
   */
  private NewselectTableActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cutMainDelete, @NonNull LinearLayout cutMainShare,
      @NonNull FrameLayout alretraCutDialogLayload, @NonNull ImageView alretraMainTableFaq,
      @NonNull TabRadioView alretraMainTableFaqRoot, @NonNull ImageView alretraMainTableFlySch,
      @NonNull TabRadioView alretraMainTableFlySchRoot, @NonNull ImageView alretraMainTableMain,
      @NonNull TabRadioView alretraMainTableMainRoot, @NonNull ImageView alretraMainTableMake,
      @NonNull TabRadioView alretraMainTableMakeRoot, @NonNull ImageView alretraMainTablePer,
      @NonNull TabRadioView alretraMainTablePerRoot, @NonNull ViewPager2 alretraMainTableViewPager,
      @NonNull TextView alretraProgressBarText, @NonNull PercentRelativeLayout alretraTableFly,
      @NonNull FrameLayout alretraVideoBottomMenu, @NonNull View menuBg,
      @NonNull RelativeLayout newCutButtomLay, @NonNull LinearLayout newSelectTableLay,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.cutMainDelete = cutMainDelete;
    this.cutMainShare = cutMainShare;
    this.alretraCutDialogLayload = alretraCutDialogLayload;
    this.alretraMainTableFaq = alretraMainTableFaq;
    this.alretraMainTableFaqRoot = alretraMainTableFaqRoot;
    this.alretraMainTableFlySch = alretraMainTableFlySch;
    this.alretraMainTableFlySchRoot = alretraMainTableFlySchRoot;
    this.alretraMainTableMain = alretraMainTableMain;
    this.alretraMainTableMainRoot = alretraMainTableMainRoot;
    this.alretraMainTableMake = alretraMainTableMake;
    this.alretraMainTableMakeRoot = alretraMainTableMakeRoot;
    this.alretraMainTablePer = alretraMainTablePer;
    this.alretraMainTablePerRoot = alretraMainTablePerRoot;
    this.alretraMainTableViewPager = alretraMainTableViewPager;
    this.alretraProgressBarText = alretraProgressBarText;
    this.alretraTableFly = alretraTableFly;
    this.alretraVideoBottomMenu = alretraVideoBottomMenu;
    this.menuBg = menuBg;
    this.newCutButtomLay = newCutButtomLay;
    this.newSelectTableLay = newSelectTableLay;
    this.progressBar1 = progressBar1;
  }

  /**
   * Gives back the root typed as LinearLayout, the class bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root's own layout attributes have no parent to build params
   * from. The caller must place getRoot() itself.
   */
  @NonNull
  public static NewselectTableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, as addView is called on it. Inflation always
   * passes false, so params suit parent without the inflater attaching, and the manual addView
   * happens before bind.
   */
  @NonNull
  public static NewselectTableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newselect_table_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was already added because attachToParent was true stays in
    // parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and the first miss wins. The root may come from any inflation whose
   * tree carries these ids.
   */
  @NonNull
  public static NewselectTableActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The block ends in a return, so the only other way out is a break, which lands on the error
    // path with id still set.
    missingId: {
      // id is assigned before every lookup, so a break reports the resource that was just tried.
      // findChildViewById searches beneath the root and returns null on no match.
      id = R.id.cutMainDelete;
      LinearLayout cutMainDelete = ViewBindings.findChildViewById(rootView, id);
      if (cutMainDelete == null) {
        break missingId;
      }

      id = R.id.cutMainShare;
      LinearLayout cutMainShare = ViewBindings.findChildViewById(rootView, id);
      if (cutMainShare == null) {
        break missingId;
      }

      id = R.id.alretraCutDialogLayload;
      FrameLayout alretraCutDialogLayload = ViewBindings.findChildViewById(rootView, id);
      if (alretraCutDialogLayload == null) {
        break missingId;
      }

      id = R.id.alretraMainTableFaq;
      ImageView alretraMainTableFaq = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableFaq == null) {
        break missingId;
      }

      id = R.id.alretraMainTableFaqRoot;
      TabRadioView alretraMainTableFaqRoot = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableFaqRoot == null) {
        break missingId;
      }

      id = R.id.alretraMainTableFlySch;
      ImageView alretraMainTableFlySch = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableFlySch == null) {
        break missingId;
      }

      id = R.id.alretraMainTableFlySchRoot;
      TabRadioView alretraMainTableFlySchRoot = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableFlySchRoot == null) {
        break missingId;
      }

      id = R.id.alretraMainTableMain;
      ImageView alretraMainTableMain = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableMain == null) {
        break missingId;
      }

      id = R.id.alretraMainTableMainRoot;
      TabRadioView alretraMainTableMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableMainRoot == null) {
        break missingId;
      }

      id = R.id.alretraMainTableMake;
      ImageView alretraMainTableMake = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableMake == null) {
        break missingId;
      }

      id = R.id.alretraMainTableMakeRoot;
      TabRadioView alretraMainTableMakeRoot = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableMakeRoot == null) {
        break missingId;
      }

      id = R.id.alretraMainTablePer;
      ImageView alretraMainTablePer = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTablePer == null) {
        break missingId;
      }

      id = R.id.alretraMainTablePerRoot;
      TabRadioView alretraMainTablePerRoot = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTablePerRoot == null) {
        break missingId;
      }

      id = R.id.alretraMainTableViewPager;
      ViewPager2 alretraMainTableViewPager = ViewBindings.findChildViewById(rootView, id);
      if (alretraMainTableViewPager == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarText;
      TextView alretraProgressBarText = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarText == null) {
        break missingId;
      }

      id = R.id.alretraTableFly;
      PercentRelativeLayout alretraTableFly = ViewBindings.findChildViewById(rootView, id);
      if (alretraTableFly == null) {
        break missingId;
      }

      id = R.id.alretraVideoBottomMenu;
      FrameLayout alretraVideoBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (alretraVideoBottomMenu == null) {
        break missingId;
      }

      // Resource menu_bg in snake case feeds the camel-case field menuBg, so keep both names in
      // step when renaming.
      id = R.id.menu_bg;
      View menuBg = ViewBindings.findChildViewById(rootView, id);
      if (menuBg == null) {
        break missingId;
      }

      id = R.id.newCutButtomLay;
      RelativeLayout newCutButtomLay = ViewBindings.findChildViewById(rootView, id);
      if (newCutButtomLay == null) {
        break missingId;
      }

      // A cast of the root with no search. A non-LinearLayout root fails here with
      // ClassCastException, but only after the nineteen lookups above have succeeded.
      LinearLayout newSelectTableLay = (LinearLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // rootView receives a second cast of the same root, so getRoot() and newSelectTableLay
      // return one object.
      return new NewselectTableActivityBinding((LinearLayout) rootView, cutMainDelete, cutMainShare,
          alretraCutDialogLayload, alretraMainTableFaq, alretraMainTableFaqRoot, alretraMainTableFlySch,
          alretraMainTableFlySchRoot, alretraMainTableMain, alretraMainTableMainRoot,
          alretraMainTableMake, alretraMainTableMakeRoot, alretraMainTablePer, alretraMainTablePerRoot,
          alretraMainTableViewPager, alretraProgressBarText, alretraTableFly, alretraVideoBottomMenu,
          menuBg, newCutButtomLay, newSelectTableLay, progressBar1);
    }
    // Turns the failed id into its package:id/entry resource name, for example one ending in
    // id/menu_bg when that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Never reached after a successful return. The exception keeps the @NonNull result promise by
    // refusing to hand back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
