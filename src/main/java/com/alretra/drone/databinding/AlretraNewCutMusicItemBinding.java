/*
 * Wraps an inflated alretra_new_cut_music_item view tree in an object with typed fields for its
 * children. The layout ids are snake_case while the fields are camelCase: for example,
 * R.id.music_cut_seek fills musicCutSeek. Both inflate overloads end in bind. bind checks seven
 * children in a fixed order and either builds the instance or throws naming the first missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.priroLin.widget.CutMusicLinearView;

/**
 * Holds typed references to the views of the alretra_new_cut_music_item layout, including the
 * CutMusicLinearView. Every field is non-null once built.
 */
public final class AlretraNewCutMusicItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout cutMusicRela;

  @NonNull
  public final ImageView fillDrawImage;

  /**
   * Filled by the same id lookup as the others. The assignment casts the result, so the view at
   * music_cut_seek must be a CutMusicLinearView or a subclass of it, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CutMusicLinearView musicCutSeek;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageView musicPlay;

  @NonNull
  public final TextView musicPlaytime;

  @NonNull
  public final RelativeLayout musicShowClick;

  private AlretraNewCutMusicItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout cutMusicRela, @NonNull ImageView fillDrawImage,
      @NonNull CutMusicLinearView musicCutSeek, @NonNull TextView musicName,
      @NonNull ImageView musicPlay, @NonNull TextView musicPlaytime,
      @NonNull RelativeLayout musicShowClick) {
    this.rootView = rootView;
    this.cutMusicRela = cutMusicRela;
    this.fillDrawImage = fillDrawImage;
    this.musicCutSeek = musicCutSeek;
    this.musicName = musicName;
    this.musicPlay = musicPlay;
    this.musicPlaytime = musicPlaytime;
    this.musicShowClick = musicShowClick;
  }

  /**
   * Returns the root passed to bind, narrowed to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraNewCutMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraNewCutMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent for layout params;
    // attaching is done on the next lines.
    View root = inflater.inflate(R.layout.alretra_new_cut_music_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraNewCutMusicItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup assigns id before testing, so whichever check breaks leaves its own id behind
      // for the error message.
      id = R.id.cut_music_rela;
      RelativeLayout cutMusicRela = ViewBindings.findChildViewById(rootView, id);
      if (cutMusicRela == null) {
        break missingId;
      }

      id = R.id.fill_draw_image;
      ImageView fillDrawImage = ViewBindings.findChildViewById(rootView, id);
      if (fillDrawImage == null) {
        break missingId;
      }

      id = R.id.music_cut_seek;
      CutMusicLinearView musicCutSeek = ViewBindings.findChildViewById(rootView, id);
      if (musicCutSeek == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_play;
      ImageView musicPlay = ViewBindings.findChildViewById(rootView, id);
      if (musicPlay == null) {
        break missingId;
      }

      id = R.id.music_playtime;
      TextView musicPlaytime = ViewBindings.findChildViewById(rootView, id);
      if (musicPlaytime == null) {
        break missingId;
      }

      id = R.id.music_show_click;
      RelativeLayout musicShowClick = ViewBindings.findChildViewById(rootView, id);
      if (musicShowClick == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast to FrameLayout only now,
      // so a root of another type fails after the missing-view checks.
      return new AlretraNewCutMusicItemBinding((FrameLayout) rootView, cutMusicRela, fillDrawImage,
          musicCutSeek, musicName, musicPlay, musicPlaytime, musicShowClick);
    }
    // Reached only through a break. If music_play is absent, for example, the message names
    // music_play even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
