/*
 * Resolves the views of the h517a_setting_common layout into 29 typed final fields under a
 * LinearLayout root. These include rows such as airSNLay, fcSNLay and remoteSNLay with their
 * TextView and View members, image toggles, four livestream text views, several containers, a
 * scroll view and a frame layout. It follows the same path as the other bindings here. inflate
 * creates the tree, and bind searches each required ID in declaration order before calling the
 * private constructor. A layout lacking any one of these IDs raises an exception naming the first
 * missing ID, so no instance ever holds a null view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H517aSettingCommonBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to LinearLayout, so only a view of that type
   * can back this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout airSNLay;

  /**
   * Declared as a plain View, so a view of any class carrying this ID satisfies the lookup. The
   * same holds for fcSNLine, alretraScreenLine, remoteSNLine, v4GModuleId and
   * vAlretraFpvSwitchLine.
   */
  @NonNull
  public final View airSNLine;

  @NonNull
  public final TextView ariSN;

  @NonNull
  public final FrameLayout commonFragment;

  @NonNull
  public final ScrollView commonScrollView;

  @NonNull
  public final TextView fcSN;

  @NonNull
  public final LinearLayout fcSNLay;

  @NonNull
  public final View fcSNLine;

  @NonNull
  public final ImageView alretraFpvSwitch;

  @NonNull
  public final ImageView alretraScreenIsOpen;

  @NonNull
  public final LinearLayout alretraScreenLay;

  @NonNull
  public final View alretraScreenLine;

  /**
   * The four livestream fields come from IDs written with underscores, such as
   * R.id.livestream_facebook, and are exposed under camel-case names.
   */
  @NonNull
  public final TextView livestreamFacebook;

  @NonNull
  public final TextView livestreamQqzone;

  @NonNull
  public final TextView livestreamWeibo;

  @NonNull
  public final TextView livestreamYoutube;

  @NonNull
  public final LinearLayout livestreaming;

  @NonNull
  public final LinearLayout ll4GModuleId;

  @NonNull
  public final LinearLayout llAlretraFpvSwitch;

  @NonNull
  public final LinearLayout newGuide;

  @NonNull
  public final LinearLayout otherLiveView;

  @NonNull
  public final TextView remoteSN;

  @NonNull
  public final LinearLayout remoteSNLay;

  @NonNull
  public final View remoteSNLine;

  @NonNull
  public final ImageView statusListOpen;

  @NonNull
  public final TextView tv4GModuleId;

  @NonNull
  public final View v4GModuleId;

  @NonNull
  public final View vAlretraFpvSwitchLine;

  @NonNull
  public final LinearLayout versions;

  /**
   * Private, so instances come only from bind, after every one of the 29 lookups has returned a
   * view.
   */
  private H517aSettingCommonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout airSNLay,
      @NonNull View airSNLine, @NonNull TextView ariSN, @NonNull FrameLayout commonFragment,
      @NonNull ScrollView commonScrollView, @NonNull TextView fcSN, @NonNull LinearLayout fcSNLay,
      @NonNull View fcSNLine, @NonNull ImageView alretraFpvSwitch,
      @NonNull ImageView alretraScreenIsOpen, @NonNull LinearLayout alretraScreenLay,
      @NonNull View alretraScreenLine, @NonNull TextView livestreamFacebook,
      @NonNull TextView livestreamQqzone, @NonNull TextView livestreamWeibo,
      @NonNull TextView livestreamYoutube, @NonNull LinearLayout livestreaming,
      @NonNull LinearLayout ll4GModuleId, @NonNull LinearLayout llAlretraFpvSwitch,
      @NonNull LinearLayout newGuide, @NonNull LinearLayout otherLiveView,
      @NonNull TextView remoteSN, @NonNull LinearLayout remoteSNLay, @NonNull View remoteSNLine,
      @NonNull ImageView statusListOpen, @NonNull TextView tv4GModuleId, @NonNull View v4GModuleId,
      @NonNull View vAlretraFpvSwitchLine, @NonNull LinearLayout versions) {
    this.rootView = rootView;
    this.airSNLay = airSNLay;
    this.airSNLine = airSNLine;
    this.ariSN = ariSN;
    this.commonFragment = commonFragment;
    this.commonScrollView = commonScrollView;
    this.fcSN = fcSN;
    this.fcSNLay = fcSNLay;
    this.fcSNLine = fcSNLine;
    this.alretraFpvSwitch = alretraFpvSwitch;
    this.alretraScreenIsOpen = alretraScreenIsOpen;
    this.alretraScreenLay = alretraScreenLay;
    this.alretraScreenLine = alretraScreenLine;
    this.livestreamFacebook = livestreamFacebook;
    this.livestreamQqzone = livestreamQqzone;
    this.livestreamWeibo = livestreamWeibo;
    this.livestreamYoutube = livestreamYoutube;
    this.livestreaming = livestreaming;
    this.ll4GModuleId = ll4GModuleId;
    this.llAlretraFpvSwitch = llAlretraFpvSwitch;
    this.newGuide = newGuide;
    this.otherLiveView = otherLiveView;
    this.remoteSN = remoteSN;
    this.remoteSNLay = remoteSNLay;
    this.remoteSNLine = remoteSNLine;
    this.statusListOpen = statusListOpen;
    this.tv4GModuleId = tv4GModuleId;
    this.v4GModuleId = v4GModuleId;
    this.vAlretraFpvSwitchLine = vAlretraFpvSwitchLine;
    this.versions = versions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aSettingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where getRoot is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return the parent rather
    // than the layout root that bind must receive. The parent is still passed so the root's layout
    // attributes are resolved against it.
    View root = inflater.inflate(R.layout.h517a_setting_common, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517aSettingCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before each lookup, so a null result breaks out of the labeled block with id
    // set to the failing view. For example, if airSNLay and airSNLine are found but ariSN is not,
    // id is R.id.ariSN at the break and the remaining 26 IDs are skipped.
    missingId: {
      id = R.id.airSNLay;
      LinearLayout airSNLay = ViewBindings.findChildViewById(rootView, id);
      if (airSNLay == null) {
        break missingId;
      }

      id = R.id.airSNLine;
      View airSNLine = ViewBindings.findChildViewById(rootView, id);
      if (airSNLine == null) {
        break missingId;
      }

      id = R.id.ariSN;
      TextView ariSN = ViewBindings.findChildViewById(rootView, id);
      if (ariSN == null) {
        break missingId;
      }

      id = R.id.commonFragment;
      FrameLayout commonFragment = ViewBindings.findChildViewById(rootView, id);
      if (commonFragment == null) {
        break missingId;
      }

      id = R.id.commonScrollView;
      ScrollView commonScrollView = ViewBindings.findChildViewById(rootView, id);
      if (commonScrollView == null) {
        break missingId;
      }

      id = R.id.fcSN;
      TextView fcSN = ViewBindings.findChildViewById(rootView, id);
      if (fcSN == null) {
        break missingId;
      }

      id = R.id.fcSNLay;
      LinearLayout fcSNLay = ViewBindings.findChildViewById(rootView, id);
      if (fcSNLay == null) {
        break missingId;
      }

      id = R.id.fcSNLine;
      View fcSNLine = ViewBindings.findChildViewById(rootView, id);
      if (fcSNLine == null) {
        break missingId;
      }

      id = R.id.alretraFpvSwitch;
      ImageView alretraFpvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alretraFpvSwitch == null) {
        break missingId;
      }

      id = R.id.alretraScreenIsOpen;
      ImageView alretraScreenIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (alretraScreenIsOpen == null) {
        break missingId;
      }

      id = R.id.alretraScreenLay;
      LinearLayout alretraScreenLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraScreenLay == null) {
        break missingId;
      }

      id = R.id.alretraScreenLine;
      View alretraScreenLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraScreenLine == null) {
        break missingId;
      }

      // The ID constant keeps its underscore form while the local and field use
      // livestreamFacebook. Renaming the layout ID changes the constant referenced here.
      id = R.id.livestream_facebook;
      TextView livestreamFacebook = ViewBindings.findChildViewById(rootView, id);
      if (livestreamFacebook == null) {
        break missingId;
      }

      id = R.id.livestream_qqzone;
      TextView livestreamQqzone = ViewBindings.findChildViewById(rootView, id);
      if (livestreamQqzone == null) {
        break missingId;
      }

      id = R.id.livestream_weibo;
      TextView livestreamWeibo = ViewBindings.findChildViewById(rootView, id);
      if (livestreamWeibo == null) {
        break missingId;
      }

      id = R.id.livestream_youtube;
      TextView livestreamYoutube = ViewBindings.findChildViewById(rootView, id);
      if (livestreamYoutube == null) {
        break missingId;
      }

      id = R.id.livestreaming;
      LinearLayout livestreaming = ViewBindings.findChildViewById(rootView, id);
      if (livestreaming == null) {
        break missingId;
      }

      id = R.id.ll4GModuleId;
      LinearLayout ll4GModuleId = ViewBindings.findChildViewById(rootView, id);
      if (ll4GModuleId == null) {
        break missingId;
      }

      id = R.id.llAlretraFpvSwitch;
      LinearLayout llAlretraFpvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llAlretraFpvSwitch == null) {
        break missingId;
      }

      id = R.id.newGuide;
      LinearLayout newGuide = ViewBindings.findChildViewById(rootView, id);
      if (newGuide == null) {
        break missingId;
      }

      // Another underscore ID, mapped to the camel-case otherLiveView field.
      id = R.id.other_live_view;
      LinearLayout otherLiveView = ViewBindings.findChildViewById(rootView, id);
      if (otherLiveView == null) {
        break missingId;
      }

      id = R.id.remoteSN;
      TextView remoteSN = ViewBindings.findChildViewById(rootView, id);
      if (remoteSN == null) {
        break missingId;
      }

      id = R.id.remoteSNLay;
      LinearLayout remoteSNLay = ViewBindings.findChildViewById(rootView, id);
      if (remoteSNLay == null) {
        break missingId;
      }

      id = R.id.remoteSNLine;
      View remoteSNLine = ViewBindings.findChildViewById(rootView, id);
      if (remoteSNLine == null) {
        break missingId;
      }

      id = R.id.statusListOpen;
      ImageView statusListOpen = ViewBindings.findChildViewById(rootView, id);
      if (statusListOpen == null) {
        break missingId;
      }

      id = R.id.tv4GModuleId;
      TextView tv4GModuleId = ViewBindings.findChildViewById(rootView, id);
      if (tv4GModuleId == null) {
        break missingId;
      }

      id = R.id.v4GModuleId;
      View v4GModuleId = ViewBindings.findChildViewById(rootView, id);
      if (v4GModuleId == null) {
        break missingId;
      }

      id = R.id.vAlretraFpvSwitchLine;
      View vAlretraFpvSwitchLine = ViewBindings.findChildViewById(rootView, id);
      if (vAlretraFpvSwitchLine == null) {
        break missingId;
      }

      id = R.id.versions;
      LinearLayout versions = ViewBindings.findChildViewById(rootView, id);
      if (versions == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed. The argument order must match the constructor's
      // parameter list, because many arguments share a type and a swap would still compile.
      return new H517aSettingCommonBinding((LinearLayout) rootView, airSNLay, airSNLine, ariSN,
          commonFragment, commonScrollView, fcSN, fcSNLay, fcSNLine, alretraFpvSwitch,
          alretraScreenIsOpen, alretraScreenLay, alretraScreenLine, livestreamFacebook,
          livestreamQqzone, livestreamWeibo, livestreamYoutube, livestreaming, ll4GModuleId,
          llAlretraFpvSwitch, newGuide, otherLiveView, remoteSN, remoteSNLay, remoteSNLine,
          statusListOpen, tv4GModuleId, v4GModuleId, vAlretraFpvSwitchLine, versions);
    }
    // Resolves the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time so a missing view cannot surface later as an unexplained null in the
    // calling code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
