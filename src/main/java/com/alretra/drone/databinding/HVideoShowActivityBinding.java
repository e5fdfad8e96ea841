/*
 * Inflates or binds a video-screen layout rooted at a RelativeLayout and exposes its twenty-one
 * required child views. Among them are a TextureView, a JzvdStd view, a SeekBar and two
 * ProgressBars. Both inflate overloads create the root unattached, optionally add it to a parent,
 * and hand it to bind. bind resolves each id in a fixed order and either returns a fully populated
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.flysch.utils.videoview.JzvdStd;

public final class HVideoShowActivityBinding implements ViewBinding {
  /**
   * Holds the inflated layout's own root; bind casts to RelativeLayout before storing it, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dProcess;

  @NonNull
  public final LinearLayout deleteLay;

  @NonNull
  public final LinearLayout downloadLay;

  @NonNull
  public final FrameLayout fragmentShowDetial;

  @NonNull
  public final TextView alretraCurrenttime;

  @NonNull
  public final TextView alretraDuration;

  @NonNull
  public final SeekBar alretraSeekbar;

  @NonNull
  public final ImageView alretraShareDelBtn;

  @NonNull
  public final ImageView alretraShareDownBtn;

  /**
   * Typed as JzvdStd from the imported videoview utils package, so the layout must declare that
   * class or a subclass at this id for the cast in bind to pass.
   */
  @NonNull
  public final JzvdStd localSurfaceView;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ProgressBar pbPlayProcessBar;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final RelativeLayout processLay;

  @NonNull
  public final LinearLayout showinfoLay;

  @NonNull
  public final FrameLayout surfaceLay;

  /**
   * surfaceView, a TextureView, and localSurfaceView, a JzvdStd, are separate required ids, so the
   * layout must contain both.
   */
  @NonNull
  public final TextureView surfaceView;

  @NonNull
  public final LinearLayout vBottomLay;

  @NonNull
  public final TextView vTitle;

  @NonNull
  public final LinearLayout vTitleLay;

  @NonNull
  public final ImageView vback;

  /**
   * Private, so the only caller is bind, and it calls only after every lookup has succeeded.
   */
  private HVideoShowActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView dProcess,
      @NonNull LinearLayout deleteLay, @NonNull LinearLayout downloadLay,
      @NonNull FrameLayout fragmentShowDetial, @NonNull TextView alretraCurrenttime,
      @NonNull TextView alretraDuration, @NonNull SeekBar alretraSeekbar,
      @NonNull ImageView alretraShareDelBtn, @NonNull ImageView alretraShareDownBtn,
      @NonNull JzvdStd localSurfaceView, @NonNull ImageView pause,
      @NonNull ProgressBar pbPlayProcessBar, @NonNull ProgressBar processBar,
      @NonNull RelativeLayout processLay, @NonNull LinearLayout showinfoLay,
      @NonNull FrameLayout surfaceLay, @NonNull TextureView surfaceView,
      @NonNull LinearLayout vBottomLay, @NonNull TextView vTitle, @NonNull LinearLayout vTitleLay,
      @NonNull ImageView vback) {
    this.rootView = rootView;
    this.dProcess = dProcess;
    this.deleteLay = deleteLay;
    this.downloadLay = downloadLay;
    this.fragmentShowDetial = fragmentShowDetial;
    this.alretraCurrenttime = alretraCurrenttime;
    this.alretraDuration = alretraDuration;
    this.alretraSeekbar = alretraSeekbar;
    this.alretraShareDelBtn = alretraShareDelBtn;
    this.alretraShareDownBtn = alretraShareDownBtn;
    this.localSurfaceView = localSurfaceView;
    this.pause = pause;
    this.pbPlayProcessBar = pbPlayProcessBar;
    this.processBar = processBar;
    this.processLay = processLay;
    this.showinfoLay = showinfoLay;
    this.surfaceLay = surfaceLay;
    this.surfaceView = surfaceView;
    this.vBottomLay = vBottomLay;
    this.vTitle = vTitle;
    this.vTitleLay = vTitleLay;
    this.vback = vback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HVideoShowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HVideoShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root manually when asked. Attaching during inflation
    // would make the inflater return parent instead, and bind would then cast parent rather than
    // the new root.
    View root = inflater.inflate(R.layout.h_video_show_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HVideoShowActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and names the missing
    // view in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if dProcess and deleteLay exist but
      // downloadLay is missing, the error names downloadLay and the remaining eighteen ids are
      // never checked.
      id = R.id.dProcess;
      TextView dProcess = ViewBindings.findChildViewById(rootView, id);
      if (dProcess == null) {
        break missingId;
      }

      id = R.id.deleteLay;
      LinearLayout deleteLay = ViewBindings.findChildViewById(rootView, id);
      if (deleteLay == null) {
        break missingId;
      }

      id = R.id.downloadLay;
      LinearLayout downloadLay = ViewBindings.findChildViewById(rootView, id);
      if (downloadLay == null) {
        break missingId;
      }

      id = R.id.fragmentShowDetial;
      FrameLayout fragmentShowDetial = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShowDetial == null) {
        break missingId;
      }

      id = R.id.alretraCurrenttime;
      TextView alretraCurrenttime = ViewBindings.findChildViewById(rootView, id);
      if (alretraCurrenttime == null) {
        break missingId;
      }

      id = R.id.alretraDuration;
      TextView alretraDuration = ViewBindings.findChildViewById(rootView, id);
      if (alretraDuration == null) {
        break missingId;
      }

      id = R.id.alretraSeekbar;
      SeekBar alretraSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alretraSeekbar == null) {
        break missingId;
      }

      id = R.id.alretraShareDelBtn;
      ImageView alretraShareDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDelBtn == null) {
        break missingId;
      }

      id = R.id.alretraShareDownBtn;
      ImageView alretraShareDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDownBtn == null) {
        break missingId;
      }

      // If a view with this id is not a JzvdStd, the generic lookup's cast throws
      // ClassCastException here rather than the missing-view error.
      id = R.id.localSurfaceView;
      JzvdStd localSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (localSurfaceView == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.pbPlayProcessBar;
      ProgressBar pbPlayProcessBar = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayProcessBar == null) {
        break missingId;
      }

      id = R.id.processBar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.processLay;
      RelativeLayout processLay = ViewBindings.findChildViewById(rootView, id);
      if (processLay == null) {
        break missingId;
      }

      id = R.id.showinfoLay;
      LinearLayout showinfoLay = ViewBindings.findChildViewById(rootView, id);
      if (showinfoLay == null) {
        break missingId;
      }

      id = R.id.surfaceLay;
      FrameLayout surfaceLay = ViewBindings.findChildViewById(rootView, id);
      if (surfaceLay == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.vBottomLay;
      LinearLayout vBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLay == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vTitleLay;
      LinearLayout vTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLay == null) {
        break missingId;
      }

      // vback is the last required id, so passing this check means all twenty-one locals are
      // non-null.
      id = R.id.vback;
      ImageView vback = ViewBindings.findChildViewById(rootView, id);
      if (vback == null) {
        break missingId;
      }

      // Only the root is cast here; each child already got its type from its own lookup.
      return new HVideoShowActivityBinding((RelativeLayout) rootView, dProcess, deleteLay,
          downloadLay, fragmentShowDetial, alretraCurrenttime, alretraDuration, alretraSeekbar,
          alretraShareDelBtn, alretraShareDownBtn, localSurfaceView, pause, pbPlayProcessBar,
          processBar, processLay, showinfoLay, surfaceLay, surfaceView, vBottomLay, vTitle,
          vTitleLay, vback);
    }
    // Reached only through a break. getResourceName converts the stored id into a readable
    // resource name for the message, and it throws Resources.NotFoundException itself if the id is
    // unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
