/*
 * Holds typed references to the fourteen required child views of the cam_video_setting_fragment
 * layout plus its LinearLayout root. Both inflate overloads build the view tree from that layout
 * and pass it to bind, which looks up each child by id in a fixed order and hands them all to the
 * private constructor. The finished object only stores the references, and getRoot returns the
 * root so the caller can place it on screen. A missing id makes bind throw, so no partly filled
 * binding is ever returned.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class CamVideoSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final FrameLayout contentFrag;

  @NonNull
  public final LinearLayout darkModeLay;

  @NonNull
  public final Button darkModeLine;

  @NonNull
  public final TextView darkModeStatus;

  @NonNull
  public final LinearLayout resolutionLay;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final LinearLayout videoBitLay;

  @NonNull
  public final Button videoBitLine;

  @NonNull
  public final TextView videoBitRate;

  @NonNull
  public final LinearLayout videoFormatLay;

  @NonNull
  public final LinearLayout watermarkLay;

  @NonNull
  public final Button watermarkLine;

  @NonNull
  public final ImageView watermarkSwitch;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; it
   * stores references and looks nothing up.
   */
  private CamVideoSettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull FrameLayout contentFrag,
      @NonNull LinearLayout darkModeLay, @NonNull Button darkModeLine,
      @NonNull TextView darkModeStatus, @NonNull LinearLayout resolutionLay,
      @NonNull TextView resolutionText, @NonNull LinearLayout videoBitLay,
      @NonNull Button videoBitLine, @NonNull TextView videoBitRate,
      @NonNull LinearLayout videoFormatLay, @NonNull LinearLayout watermarkLay,
      @NonNull Button watermarkLine, @NonNull ImageView watermarkSwitch) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.contentFrag = contentFrag;
    this.darkModeLay = darkModeLay;
    this.darkModeLine = darkModeLine;
    this.darkModeStatus = darkModeStatus;
    this.resolutionLay = resolutionLay;
    this.resolutionText = resolutionText;
    this.videoBitLay = videoBitLay;
    this.videoBitLine = videoBitLine;
    this.videoBitRate = videoBitRate;
    this.videoFormatLay = videoFormatLay;
    this.watermarkLay = watermarkLay;
    this.watermarkLine = watermarkLine;
    this.watermarkSwitch = watermarkSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left unattached
   * for the caller to add.
   */
  @NonNull
  public static CamVideoSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamVideoSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params of the parent's type for the root,
    // while attachToRoot false keeps the view from being added here.
    View root = inflater.inflate(R.layout.cam_video_setting_fragment, parent, false);
    // If attachToParent is true, parent must be non-null; the view is added before bind runs, so
    // it stays in parent even when bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamVideoSettingFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return to the throw below, and id still holds the id that failed;
    // checks run in field order, so only the first missing view is named, e.g. with contentFrag
    // absent, camScaleView is found, id becomes R.id.contentFrag and the block is left with that
    // value.
    missingId: {
      id = R.id.camScaleView;
      // findChildViewById returns null rather than throwing when no view under rootView carries
      // the id.
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.contentFrag;
      FrameLayout contentFrag = ViewBindings.findChildViewById(rootView, id);
      if (contentFrag == null) {
        break missingId;
      }

      id = R.id.darkModeLay;
      LinearLayout darkModeLay = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLay == null) {
        break missingId;
      }

      id = R.id.darkModeLine;
      Button darkModeLine = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLine == null) {
        break missingId;
      }

      id = R.id.darkModeStatus;
      TextView darkModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (darkModeStatus == null) {
        break missingId;
      }

      id = R.id.resolutionLay;
      LinearLayout resolutionLay = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLay == null) {
        break missingId;
      }

      id = R.id.resolutionText;
      TextView resolutionText = ViewBindings.findChildViewById(rootView, id);
      if (resolutionText == null) {
        break missingId;
      }

      id = R.id.videoBitLay;
      LinearLayout videoBitLay = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLay == null) {
        break missingId;
      }

      id = R.id.videoBitLine;
      Button videoBitLine = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLine == null) {
        break missingId;
      }

      id = R.id.videoBitRate;
      TextView videoBitRate = ViewBindings.findChildViewById(rootView, id);
      if (videoBitRate == null) {
        break missingId;
      }

      id = R.id.videoFormatLay;
      LinearLayout videoFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (videoFormatLay == null) {
        break missingId;
      }

      id = R.id.watermarkLay;
      LinearLayout watermarkLay = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLay == null) {
        break missingId;
      }

      id = R.id.watermarkLine;
      Button watermarkLine = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLine == null) {
        break missingId;
      }

      id = R.id.watermarkSwitch;
      ImageView watermarkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (watermarkSwitch == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, as in this layout; any other root
      // type throws ClassCastException.
      return new CamVideoSettingFragmentBinding((LinearLayout) rootView, camScaleView, contentFrag,
          darkModeLay, darkModeLine, darkModeStatus, resolutionLay, resolutionText, videoBitLay,
          videoBitLine, videoBitRate, videoFormatLay, watermarkLay, watermarkLine, watermarkSwitch);
    }
    // The label and this local share a name, which Java permits because labels have their own
    // namespace; getResourceName turns the number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
