/*
 * Wraps the inflated quaneno_upload_vod layout in a holder with typed fields for three buttons and
 * one text view. Both inflate overloads end in bind, which can also take a root that is already
 * inflated. bind looks up each child by id and calls the private constructor only after every
 * lookup succeeds, so the final fields are set once. The root must be a LinearLayout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Holds the views of R.layout.quaneno_upload_vod; every view field is non-null once built,
 * because bind throws rather than return a partial binding.
 */
public final class AlretraTvUploadVodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tvSelectVoideoExit;

  @NonNull
  public final Button tvSelectVoideoUrl;

  @NonNull
  public final Button tvStartUploadVoideo;

  @NonNull
  public final TextView tvUploadVoideoSeek;

  private AlretraTvUploadVodBinding(@NonNull LinearLayout rootView,
      @NonNull Button tvSelectVoideoExit, @NonNull Button tvSelectVoideoUrl,
      @NonNull Button tvStartUploadVoideo, @NonNull TextView tvUploadVoideoSeek) {
    this.rootView = rootView;
    this.tvSelectVoideoExit = tvSelectVoideoExit;
    this.tvSelectVoideoUrl = tvSelectVoideoUrl;
    this.tvStartUploadVoideo = tvStartUploadVoideo;
    this.tvUploadVoideoSeek = tvUploadVoideoSeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraTvUploadVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraTvUploadVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. Passing parent still lets it build layout
    // params for the root, and the attach is done by hand below. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.quaneno_upload_vod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraTvUploadVodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit. A null result breaks out with id still
    // holding the missing view. For example, if the exit button is found but tv_select_voideo_url
    // is not, the message names tv_select_voideo_url and the later lookups are skipped.
    missingId: {
      id = R.id.tv_select_voideo_exit;
      Button tvSelectVoideoExit = rootView.findViewById(id);
      if (tvSelectVoideoExit == null) {
        break missingId;
      }

      id = R.id.tv_select_voideo_url;
      Button tvSelectVoideoUrl = rootView.findViewById(id);
      if (tvSelectVoideoUrl == null) {
        break missingId;
      }

      id = R.id.tv_start_upload_voideo;
      Button tvStartUploadVoideo = rootView.findViewById(id);
      if (tvStartUploadVoideo == null) {
        break missingId;
      }

      id = R.id.tv_upload_voideo_seek;
      TextView tvUploadVoideoSeek = rootView.findViewById(id);
      if (tvUploadVoideoSeek == null) {
        break missingId;
      }

      // This line runs only when all four lookups succeeded. If the root is not a LinearLayout,
      // the cast throws ClassCastException.
      return new AlretraTvUploadVodBinding((LinearLayout) rootView, tvSelectVoideoExit,
          tvSelectVoideoUrl, tvStartUploadVoideo, tvUploadVoideoSeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
