/*
 * Wraps the setting_max_speed layout so callers get its three SeekBar and TextView pairs, plus one
 * extra TextView, as typed fields instead of looking each one up by ID. Either inflate overload
 * builds the view tree and hands it to bind. bind resolves every child ID in a fixed order and
 * either returns a fully populated instance or throws, naming the first ID it could not find. All
 * references are final, so the fields and getRoot point at the same views for the life of an
 * instance.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class SettingMaxSpeedBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the passed view to LinearLayout, so the root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cloudDefault;

  @NonNull
  public final SeekBar courseBar;

  @NonNull
  public final TextView courseSpeek;

  @NonNull
  public final SeekBar horizintalBar;

  @NonNull
  public final TextView horizintalSpeed;

  @NonNull
  public final SeekBar verticalBar;

  @NonNull
  public final TextView verticalSpeek;

  private SettingMaxSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cloudDefault, @NonNull SeekBar courseBar, @NonNull TextView courseSpeek,
      @NonNull SeekBar horizintalBar, @NonNull TextView horizintalSpeed,
      @NonNull SeekBar verticalBar, @NonNull TextView verticalSpeek) {
    this.rootView = rootView;
    this.cloudDefault = cloudDefault;
    this.courseBar = courseBar;
    this.courseSpeek = courseSpeek;
    this.horizintalBar = horizintalBar;
    this.horizintalSpeed = horizintalSpeed;
    this.verticalBar = verticalBar;
    this.verticalSpeek = verticalSpeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMaxSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates the view with no layout params from a container and
    // leaves it detached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMaxSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the parent only
    // supplies layout params here. The explicit addView below does the attaching, which keeps the
    // value passed to bind equal to the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.setting_max_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMaxSpeedBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after any break the message below names
    // exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.cloudDefault;
      TextView cloudDefault = ViewBindings.findChildViewById(rootView, id);
      if (cloudDefault == null) {
        break missingId;
      }

      id = R.id.courseBar;
      SeekBar courseBar = ViewBindings.findChildViewById(rootView, id);
      if (courseBar == null) {
        break missingId;
      }

      id = R.id.courseSpeek;
      TextView courseSpeek = ViewBindings.findChildViewById(rootView, id);
      if (courseSpeek == null) {
        break missingId;
      }

      id = R.id.horizintalBar;
      SeekBar horizintalBar = ViewBindings.findChildViewById(rootView, id);
      if (horizintalBar == null) {
        break missingId;
      }

      id = R.id.horizintalSpeed;
      TextView horizintalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (horizintalSpeed == null) {
        break missingId;
      }

      id = R.id.verticalBar;
      SeekBar verticalBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalBar == null) {
        break missingId;
      }

      id = R.id.verticalSpeek;
      TextView verticalSpeek = ViewBindings.findChildViewById(rootView, id);
      if (verticalSpeek == null) {
        break missingId;
      }

      return new SettingMaxSpeedBinding((LinearLayout) rootView, cloudDefault, courseBar,
          courseSpeek, horizintalBar, horizintalSpeed, verticalBar, verticalSpeek);
    }
    // Reached only through a break. For example, if courseBar is absent the lookups stop at that
    // step and id still equals R.id.courseBar, so getResourceName yields its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
