/*
 * Wraps the live_audio_setting layout, a RelativeLayout root with two ImageViews and four
 * TextViews, in an object whose final fields reference each child. inflate builds the view tree
 * and delegates to bind. bind resolves all six children in a fixed order and either returns a
 * complete binding or throws, so no instance exists with a missing field. getRoot returns the root
 * that callers attach or show.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class LiveAudioSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveDialogClose;

  @NonNull
  public final TextView liveLiveClose;

  @NonNull
  public final ImageView liveOpenAudio;

  @NonNull
  public final TextView openAudioText;

  @NonNull
  public final TextView youtubeLiveCompleteText;

  @NonNull
  public final TextView youtubeLiveCopyAddress;

  private LiveAudioSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView liveDialogClose, @NonNull TextView liveLiveClose,
      @NonNull ImageView liveOpenAudio, @NonNull TextView openAudioText,
      @NonNull TextView youtubeLiveCompleteText, @NonNull TextView youtubeLiveCopyAddress) {
    this.rootView = rootView;
    this.liveDialogClose = liveDialogClose;
    this.liveLiveClose = liveLiveClose;
    this.liveOpenAudio = liveOpenAudio;
    this.openAudioText = openAudioText;
    this.youtubeLiveCompleteText = youtubeLiveCompleteText;
    this.youtubeLiveCopyAddress = youtubeLiveCopyAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAudioSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAudioSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because addView is done
    // separately after inflation; a true flag with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.live_audio_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAudioSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching and breaks out at the first null. For
    // example, if live_open_audio is absent, the first two views are found, id holds
    // R.id.live_open_audio at the break, the remaining three are never searched, and the exception
    // message carries that ID's resource name.
    missingId: {
      id = R.id.live_dialog_close;
      ImageView liveDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (liveDialogClose == null) {
        break missingId;
      }

      id = R.id.live_live_close;
      TextView liveLiveClose = ViewBindings.findChildViewById(rootView, id);
      if (liveLiveClose == null) {
        break missingId;
      }

      id = R.id.live_open_audio;
      ImageView liveOpenAudio = ViewBindings.findChildViewById(rootView, id);
      if (liveOpenAudio == null) {
        break missingId;
      }

      id = R.id.open_audio_text;
      TextView openAudioText = ViewBindings.findChildViewById(rootView, id);
      if (openAudioText == null) {
        break missingId;
      }

      id = R.id.youtube_live_complete_text;
      TextView youtubeLiveCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLiveCompleteText == null) {
        break missingId;
      }

      id = R.id.youtube_live_copy_address;
      TextView youtubeLiveCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLiveCopyAddress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LiveAudioSettingBinding((RelativeLayout) rootView, liveDialogClose, liveLiveClose,
          liveOpenAudio, openAudioText, youtubeLiveCompleteText, youtubeLiveCopyAddress);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
