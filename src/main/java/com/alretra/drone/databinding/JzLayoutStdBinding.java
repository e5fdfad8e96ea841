/*
 * Binds jz_layout_std, a RelativeLayout root holding 29 required child views: nine ImageViews, ten
 * TextViews, five LinearLayouts, two ProgressBars, a SeekBar, a nested RelativeLayout and a
 * FrameLayout. Both inflate methods end in bind, which looks up each child by id in the order the
 * fields are declared and throws a NullPointerException naming the first id it cannot find, so a
 * binding never exists with some views absent. Every field is final and assigned once in the
 * private constructor, so holders of the binding keep the same view objects for its whole life.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class JzLayoutStdBinding implements ViewBinding {
  /**
   * The object getRoot returns and the view under which bind runs every id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  /**
   * One of two ProgressBar fields, the other being loading; each has its own id and both are
   * required.
   */
  @NonNull
  public final ProgressBar bottomProgress;

  /**
   * Declared as SeekBar, so the view under R.id.bottom_seek_progress must be a SeekBar or a
   * subclass, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView downloadState;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * The only RelativeLayout besides the root; a view of another type under R.id.layout_top fails
   * the typed assignment in bind.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout llPagerInfo;

  @NonNull
  public final LinearLayout llStartRoot;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView start;

  /**
   * Its FrameLayout type is fixed in this field, the constructor and bind, so changing that view's
   * class in the layout means changing all three.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvFlySchoolSource;

  @NonNull
  public final TextView tvFlySchoolTime;

  @NonNull
  public final TextView tvFlySchoolTitle;

  @NonNull
  public final TextView videoCurrentTime;

  /**
   * Found under R.id.voideDelete and, like voideInfo below, required by bind.
   */
  @NonNull
  public final ImageView voideDelete;

  @NonNull
  public final ImageView voideInfo;

  /**
   * Takes every view already found by bind, in the same order as the field declarations; being
   * private, it is reached only through bind, which never passes null.
   */
  private JzLayoutStdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity, @NonNull TextView current,
      @NonNull ImageView downloadState, @NonNull ImageView fullscreen,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout llPagerInfo, @NonNull LinearLayout llStartRoot,
      @NonNull ProgressBar loading, @NonNull TextView replayText, @NonNull TextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull ImageView thumb, @NonNull TextView title,
      @NonNull TextView total, @NonNull TextView tvFlySchoolSource,
      @NonNull TextView tvFlySchoolTime, @NonNull TextView tvFlySchoolTitle,
      @NonNull TextView videoCurrentTime, @NonNull ImageView voideDelete,
      @NonNull ImageView voideInfo) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.downloadState = downloadState;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llPagerInfo = llPagerInfo;
    this.llStartRoot = llStartRoot;
    this.loading = loading;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.tvFlySchoolSource = tvFlySchoolSource;
    this.tvFlySchoolTime = tvFlySchoolTime;
    this.tvFlySchoolTitle = tvFlySchoolTitle;
    this.videoCurrentTime = videoCurrentTime;
    this.voideDelete = voideDelete;
    this.voideInfo = voideInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzLayoutStdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzLayoutStdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach flag stays false even when attachToParent is true, so bind receives this layout's
    // root rather than the parent; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.jz_layout_std, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of jz_layout_std: every child is looked up under it,
   * and the final cast throws ClassCastException on another root type.
   */
  @NonNull
  public static JzLayoutStdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First lookup; if back is missing, the method goes straight to the throw without checking
      // the other 28 ids.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.battery_level;
      ImageView batteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.battery_time_layout;
      LinearLayout batteryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      // Unlike the plain ProgressBar lookups, this assignment demands a SeekBar; a ProgressBar
      // under this id would throw ClassCastException.
      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = ViewBindings.findChildViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.downloadState;
      ImageView downloadState = ViewBindings.findChildViewById(rootView, id);
      if (downloadState == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Typed as RelativeLayout, unlike the LinearLayout lookups around it; the found view must
      // match this type.
      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llPagerInfo;
      LinearLayout llPagerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPagerInfo == null) {
        break missingId;
      }

      id = R.id.llStartRoot;
      LinearLayout llStartRoot = ViewBindings.findChildViewById(rootView, id);
      if (llStartRoot == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The FrameLayout lookup; a view of another type under this id throws at the assignment.
      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvFlySchoolSource;
      TextView tvFlySchoolSource = ViewBindings.findChildViewById(rootView, id);
      if (tvFlySchoolSource == null) {
        break missingId;
      }

      id = R.id.tvFlySchoolTime;
      TextView tvFlySchoolTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlySchoolTime == null) {
        break missingId;
      }

      id = R.id.tvFlySchoolTitle;
      TextView tvFlySchoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlySchoolTitle == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      id = R.id.voideDelete;
      ImageView voideDelete = ViewBindings.findChildViewById(rootView, id);
      if (voideDelete == null) {
        break missingId;
      }

      // Last of the 29 lookups; passing it means every child was found.
      id = R.id.voideInfo;
      ImageView voideInfo = ViewBindings.findChildViewById(rootView, id);
      if (voideInfo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; since many share a type (ten
      // TextViews, nine ImageViews), swapping two of the same type still compiles but binds the
      // wrong views to the fields.
      return new JzLayoutStdBinding((RelativeLayout) rootView, back, backTiny, batteryLevel,
          batteryTimeLayout, bottomProgress, bottomSeekProgress, clarity, current, downloadState,
          fullscreen, layoutBottom, layoutTop, llPagerInfo, llStartRoot, loading, replayText,
          retryBtn, retryLayout, start, surfaceContainer, thumb, title, total, tvFlySchoolSource,
          tvFlySchoolTime, tvFlySchoolTitle, videoCurrentTime, voideDelete, voideInfo);
    }
    // Example: a layout lacking only retry_btn passes the first sixteen lookups and stops at the
    // seventeenth, so id holds R.id.retry_btn and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
