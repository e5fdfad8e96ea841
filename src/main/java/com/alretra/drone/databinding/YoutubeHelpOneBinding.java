/*
 * Binds the youtube_help_one layout, a RelativeLayout root with one required TextView,
 * help_nextpage. inflate builds the view tree and passes its root to bind. bind returns a holder
 * of both views or throws a NullPointerException carrying the missing id's resource name.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class YoutubeHelpOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView helpNextpage;

  private YoutubeHelpOneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView helpNextpage) {
    this.rootView = rootView;
    this.helpNextpage = helpNextpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeHelpOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeHelpOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its own root comes back; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.youtube_help_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeHelpOneBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.help_nextpage;
      TextView helpNextpage = ViewBindings.findChildViewById(rootView, id);
      if (helpNextpage == null) {
        break missingId;
      }

      // Reached only when help_nextpage was found; the cast requires the root to be a
      // RelativeLayout.
      return new YoutubeHelpOneBinding((RelativeLayout) rootView, helpNextpage);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
