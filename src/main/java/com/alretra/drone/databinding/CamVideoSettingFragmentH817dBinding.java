/*
 * Binds the cam_video_setting_fragment_h817d layout: a LinearLayout root and fourteen required
 * child views, several with the same id names as the cam_video_setting_fragment binding but
 * different widget types. inflate builds the tree and delegates to bind, which resolves each id in
 * order and constructs the object only when all are present. After construction the fields are
 * fixed references, and getRoot gives the caller the root to display. The first id that cannot be
 * found is reported by name through a NullPointerException.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamVideoSettingFragmentH817dBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final FrameLayout contentFrag;

  /**
   * Declared as plain View, so callers get only View methods here unless they cast; bind accepts
   * whatever view carries this id.
   */
  @NonNull
  public final View darkModeLine;

  @NonNull
  public final ImageView ivSaveSubtitles;

  @NonNull
  public final ImageView resolutionLable;

  /**
   * resolutionLay and videoBitLay are RelativeLayouts in this layout, so code shared with the
   * other video settings binding cannot treat them as LinearLayouts.
   */
  @NonNull
  public final RelativeLayout resolutionLay;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final RelativeLayout rlSaveSubtitles;

  @NonNull
  public final RelativeLayout sceneryVerticalLay;

  @NonNull
  public final ImageView sceneryVerticalSwitch;

  @NonNull
  public final ImageView videoBitLable;

  @NonNull
  public final RelativeLayout videoBitLay;

  /**
   * Also a plain View, unlike the Button of the same name in the cam_video_setting_fragment
   * binding.
   */
  @NonNull
  public final View videoBitLine;

  @NonNull
  public final TextView videoBitRate;

  /**
   * Only bind calls this constructor, after every argument has passed its null check.
   */
  private CamVideoSettingFragmentH817dBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull FrameLayout contentFrag,
      @NonNull View darkModeLine, @NonNull ImageView ivSaveSubtitles,
      @NonNull ImageView resolutionLable, @NonNull RelativeLayout resolutionLay,
      @NonNull TextView resolutionText, @NonNull RelativeLayout rlSaveSubtitles,
      @NonNull RelativeLayout sceneryVerticalLay, @NonNull ImageView sceneryVerticalSwitch,
      @NonNull ImageView videoBitLable, @NonNull RelativeLayout videoBitLay,
      @NonNull View videoBitLine, @NonNull TextView videoBitRate) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.contentFrag = contentFrag;
    this.darkModeLine = darkModeLine;
    this.ivSaveSubtitles = ivSaveSubtitles;
    this.resolutionLable = resolutionLable;
    this.resolutionLay = resolutionLay;
    this.resolutionText = resolutionText;
    this.rlSaveSubtitles = rlSaveSubtitles;
    this.sceneryVerticalLay = sceneryVerticalLay;
    this.sceneryVerticalSwitch = sceneryVerticalSwitch;
    this.videoBitLable = videoBitLable;
    this.videoBitLay = videoBitLay;
    this.videoBitLine = videoBitLine;
    this.videoBitRate = videoBitRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attaching, so the returned root has no layout params
   * from a container until it is added.
   */
  @NonNull
  public static CamVideoSettingFragmentH817dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamVideoSettingFragmentH817dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is done separately below, so this
    // call returns the layout's own root for bind rather than the parent.
    View root = inflater.inflate(R.layout.cam_video_setting_fragment_h817d, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a root inflated elsewhere, provided it comes from this layout and is a
   * LinearLayout, since the constructor call casts it.
   */
  @NonNull
  public static CamVideoSettingFragmentH817dBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after any break it names the view that was not
    // found, and the lookups after it are skipped.
    missingId: {
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.contentFrag;
      FrameLayout contentFrag = ViewBindings.findChildViewById(rootView, id);
      if (contentFrag == null) {
        break missingId;
      }

      id = R.id.darkModeLine;
      View darkModeLine = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLine == null) {
        break missingId;
      }

      id = R.id.ivSaveSubtitles;
      // The typed local relies on the generic return of findChildViewById; if the view with this
      // id had a different class, the assignment would throw ClassCastException instead of
      // yielding null.
      ImageView ivSaveSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveSubtitles == null) {
        break missingId;
      }

      id = R.id.resolutionLable;
      ImageView resolutionLable = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLable == null) {
        break missingId;
      }

      id = R.id.resolutionLay;
      RelativeLayout resolutionLay = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLay == null) {
        break missingId;
      }

      id = R.id.resolutionText;
      TextView resolutionText = ViewBindings.findChildViewById(rootView, id);
      if (resolutionText == null) {
        break missingId;
      }

      id = R.id.rlSaveSubtitles;
      RelativeLayout rlSaveSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveSubtitles == null) {
        break missingId;
      }

      id = R.id.sceneryVerticalLay;
      RelativeLayout sceneryVerticalLay = ViewBindings.findChildViewById(rootView, id);
      if (sceneryVerticalLay == null) {
        break missingId;
      }

      id = R.id.sceneryVerticalSwitch;
      ImageView sceneryVerticalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sceneryVerticalSwitch == null) {
        break missingId;
      }

      id = R.id.videoBitLable;
      ImageView videoBitLable = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLable == null) {
        break missingId;
      }

      id = R.id.videoBitLay;
      RelativeLayout videoBitLay = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLay == null) {
        break missingId;
      }

      id = R.id.videoBitLine;
      View videoBitLine = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLine == null) {
        break missingId;
      }

      id = R.id.videoBitRate;
      TextView videoBitRate = ViewBindings.findChildViewById(rootView, id);
      if (videoBitRate == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new CamVideoSettingFragmentH817dBinding((LinearLayout) rootView, camScaleView,
          contentFrag, darkModeLine, ivSaveSubtitles, resolutionLable, resolutionLay, resolutionText,
          rlSaveSubtitles, sceneryVerticalLay, sceneryVerticalSwitch, videoBitLable, videoBitLay,
          videoBitLine, videoBitRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing id, for example one naming
    // ivSaveSubtitles if that lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
