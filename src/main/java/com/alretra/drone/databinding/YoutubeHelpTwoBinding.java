/*
 * Binds the youtube_help_two layout, whose RelativeLayout root holds two ImageViews, two TextViews
 * and a nested RelativeLayout. The inflate overloads build the view tree and hand its root to
 * bind. bind looks up the five children in a fixed order and returns an immutable holder, or
 * throws naming the first one absent. Callers reach the views through the public final fields and
 * the root through getRoot.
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

public final class YoutubeHelpTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final ImageView helpLast;

  @NonNull
  public final TextView livestreamYoutube;

  @NonNull
  public final TextView youtubeHelpLogin;

  @NonNull
  public final RelativeLayout youtubeHelpMain;

  private YoutubeHelpTwoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeDialog,
      @NonNull ImageView helpLast, @NonNull TextView livestreamYoutube,
      @NonNull TextView youtubeHelpLogin, @NonNull RelativeLayout youtubeHelpMain) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.helpLast = helpLast;
    this.livestreamYoutube = livestreamYoutube;
    this.youtubeHelpLogin = youtubeHelpLogin;
    this.youtubeHelpMain = youtubeHelpMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeHelpTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, layout parameters declared on the layout's root are
    // not resolved against a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeHelpTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, so the layout root is returned and
    // is attached separately.
    View root = inflater.inflate(R.layout.youtube_help_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeHelpTwoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup sets id first. With close_dialog and help_last present but livestream_youtube
    // missing, id is left at livestream_youtube and that name is reported. No later view is looked
    // up after a break.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.help_last;
      ImageView helpLast = ViewBindings.findChildViewById(rootView, id);
      if (helpLast == null) {
        break missingId;
      }

      id = R.id.livestream_youtube;
      TextView livestreamYoutube = ViewBindings.findChildViewById(rootView, id);
      if (livestreamYoutube == null) {
        break missingId;
      }

      id = R.id.youtube_help_login;
      TextView youtubeHelpLogin = ViewBindings.findChildViewById(rootView, id);
      if (youtubeHelpLogin == null) {
        break missingId;
      }

      id = R.id.youtube_help_main;
      RelativeLayout youtubeHelpMain = ViewBindings.findChildViewById(rootView, id);
      if (youtubeHelpMain == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new YoutubeHelpTwoBinding((RelativeLayout) rootView, closeDialog, helpLast,
          livestreamYoutube, youtubeHelpLogin, youtubeHelpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
