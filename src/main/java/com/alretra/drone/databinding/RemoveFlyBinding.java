/*
 * Binds the four text views of the remove_fly layout, under a LinearLayout root, into a read-only
 * holder. inflate builds the view tree and delegates to bind. bind resolves cancel, clean_local,
 * clean_local_remote and clean_remote in that order and throws on the first one that is absent, so
 * a returned binding has every field set.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class RemoveFlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cleanLocal;

  @NonNull
  public final TextView cleanLocalRemote;

  @NonNull
  public final TextView cleanRemote;

  private RemoveFlyBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView cleanLocal, @NonNull TextView cleanLocalRemote,
      @NonNull TextView cleanRemote) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cleanLocal = cleanLocal;
    this.cleanLocalRemote = cleanLocalRemote;
    this.cleanRemote = cleanRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself for bind; attaching happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.remove_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveFlyBinding bind(@NonNull View rootView) {
    // Still holds the ID of the failed lookup after the break, which is how the exception names
    // the missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clean_local;
      TextView cleanLocal = ViewBindings.findChildViewById(rootView, id);
      if (cleanLocal == null) {
        break missingId;
      }

      id = R.id.clean_local_remote;
      TextView cleanLocalRemote = ViewBindings.findChildViewById(rootView, id);
      if (cleanLocalRemote == null) {
        break missingId;
      }

      id = R.id.clean_remote;
      TextView cleanRemote = ViewBindings.findChildViewById(rootView, id);
      if (cleanRemote == null) {
        break missingId;
      }

      // The root is cast only after all four children were found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new RemoveFlyBinding((LinearLayout) rootView, cancel, cleanLocal, cleanLocalRemote,
          cleanRemote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
