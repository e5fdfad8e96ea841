/*
 * Holds typed references to the ten child views of a video source layout whose root is a
 * FrameLayout, among them a plain GridView and a StickyGridHeadersGridView. Both inflate methods
 * load the layout and hand its root to bind, which finds each view by id in field order and either
 * builds the binding or throws with the name of the first id it could not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersGridView;

/**
 * Binds the alretra_501_video_corp_source layout, whose root must be a FrameLayout; bind() casts
 * the root to that type.
 */
public final class Alretra501VideoCorpSourceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout alretraCreattitle;

  @NonNull
  public final GridView alretraSourceVideo;

  @NonNull
  public final StickyGridHeadersGridView alretraVideoHeaderGrideView;

  @NonNull
  public final RelativeLayout alretraVideoHeaderLay;

  @NonNull
  public final TextView alretraVideoNoSourceVideo;

  /**
   * Declared as plain View, so a view of any type carrying the hubsanline id passes the lookup in
   * bind.
   */
  @NonNull
  public final View hubsanline;

  /**
   * R.id.imageView2 is also looked up by the main video layout's binding; each bind searches only
   * below its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final FrameLayout videoAddMainLay;

  @NonNull
  public final RelativeLayout viewTable;

  private Alretra501VideoCorpSourceBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout alretraCreattitle, @NonNull GridView alretraSourceVideo,
      @NonNull StickyGridHeadersGridView alretraVideoHeaderGrideView,
      @NonNull RelativeLayout alretraVideoHeaderLay, @NonNull TextView alretraVideoNoSourceVideo,
      @NonNull View hubsanline, @NonNull ImageView imageView2, @NonNull TextView textView2,
      @NonNull FrameLayout videoAddMainLay, @NonNull RelativeLayout viewTable) {
    this.rootView = rootView;
    this.alretraCreattitle = alretraCreattitle;
    this.alretraSourceVideo = alretraSourceVideo;
    this.alretraVideoHeaderGrideView = alretraVideoHeaderGrideView;
    this.alretraVideoHeaderLay = alretraVideoHeaderLay;
    this.alretraVideoNoSourceVideo = alretraVideoNoSourceVideo;
    this.hubsanline = hubsanline;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.videoAddMainLay = videoAddMainLay;
    this.viewTable = viewTable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoCorpSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoCorpSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root itself rather than parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.alretra_501_video_corp_source, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a FrameLayout gets through every lookup and then fails the cast with
   * ClassCastException when the binding is built.
   */
  @NonNull
  public static Alretra501VideoCorpSourceBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.alretraCreattitle;
      RelativeLayout alretraCreattitle = rootView.findViewById(id);
      if (alretraCreattitle == null) {
        break missingId;
      }

      id = R.id.alretraSourceVideo;
      GridView alretraSourceVideo = rootView.findViewById(id);
      if (alretraSourceVideo == null) {
        break missingId;
      }

      id = R.id.alretraVideoHeaderGrideView;
      // The lookup is typed by the local variable, so a view with this id of an unrelated class
      // throws ClassCastException here instead of yielding null.
      StickyGridHeadersGridView alretraVideoHeaderGrideView = rootView.findViewById(id);
      if (alretraVideoHeaderGrideView == null) {
        break missingId;
      }

      id = R.id.alretraVideoHeaderLay;
      RelativeLayout alretraVideoHeaderLay = rootView.findViewById(id);
      if (alretraVideoHeaderLay == null) {
        break missingId;
      }

      id = R.id.alretraVideoNoSourceVideo;
      TextView alretraVideoNoSourceVideo = rootView.findViewById(id);
      if (alretraVideoNoSourceVideo == null) {
        break missingId;
      }

      id = R.id.hubsanline;
      // Any view type satisfies this check; only a missing id breaks out.
      View hubsanline = rootView.findViewById(id);
      if (hubsanline == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.videoAddMainLay;
      FrameLayout videoAddMainLay = rootView.findViewById(id);
      if (videoAddMainLay == null) {
        break missingId;
      }

      id = R.id.viewTable;
      RelativeLayout viewTable = rootView.findViewById(id);
      if (viewTable == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded, so the binding is never built with a null field.
      return new Alretra501VideoCorpSourceBinding((FrameLayout) rootView, alretraCreattitle,
          alretraSourceVideo, alretraVideoHeaderGrideView, alretraVideoHeaderLay,
          alretraVideoNoSourceVideo, hubsanline, imageView2, textView2, videoAddMainLay, viewTable);
    }
    // For example, if no view has the id alretraSourceVideo, id holds that value, the message ends
    // with id/alretraSourceVideo, and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
