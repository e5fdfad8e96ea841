/*
 * Exposes the syn_fly layout's nine named children, a mix of TextViews, Buttons and a nested
 * LinearLayout, as typed final fields on one object. Callers reach it through inflate, which
 * builds the view tree and forwards it to bind, or call bind directly on an existing tree. bind
 * checks the nine IDs in declaration order and stops at the first one that cannot be found. The
 * constructor's parameters follow that same lookup order.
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
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class SynFlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView cleanLocalFly;

  @NonNull
  public final Button selectAll;

  @NonNull
  public final Button selectOne;

  /**
   * A nested LinearLayout found by its own ID, separate from rootView, which is the layout's
   * top-level view.
   */
  @NonNull
  public final LinearLayout selectScope;

  @NonNull
  public final Button selectSix;

  @NonNull
  public final TextView startSyn;

  @NonNull
  public final TextView textScope;

  @NonNull
  public final TextView title;

  private SynFlyBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView cleanLocalFly, @NonNull Button selectAll, @NonNull Button selectOne,
      @NonNull LinearLayout selectScope, @NonNull Button selectSix, @NonNull TextView startSyn,
      @NonNull TextView textScope, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cleanLocalFly = cleanLocalFly;
    this.selectAll = selectAll;
    this.selectOne = selectOne;
    this.selectScope = selectScope;
    this.selectSix = selectSix;
    this.startSyn = startSyn;
    this.textScope = textScope;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SynFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SynFlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then calling addView means the root passed to bind is always the
    // layout's root view, whether or not a parent was given.
    View root = inflater.inflate(R.layout.syn_fly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SynFlyBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block used as a single exit: each failed lookup breaks out of it, skipping the
    // constructor and landing on the exception code. A run with all nine views present returns
    // from inside the block.
    missingId: {
      // Lookups run in this order and the first miss ends them, so with both cancel and title
      // absent the exception names only cancel.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.clean_local_fly;
      TextView cleanLocalFly = ViewBindings.findChildViewById(rootView, id);
      if (cleanLocalFly == null) {
        break missingId;
      }

      id = R.id.select_all;
      Button selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_one;
      Button selectOne = ViewBindings.findChildViewById(rootView, id);
      if (selectOne == null) {
        break missingId;
      }

      id = R.id.select_scope;
      LinearLayout selectScope = ViewBindings.findChildViewById(rootView, id);
      if (selectScope == null) {
        break missingId;
      }

      id = R.id.select_six;
      Button selectSix = ViewBindings.findChildViewById(rootView, id);
      if (selectSix == null) {
        break missingId;
      }

      id = R.id.start_syn;
      TextView startSyn = ViewBindings.findChildViewById(rootView, id);
      if (startSyn == null) {
        break missingId;
      }

      id = R.id.text_scope;
      TextView textScope = ViewBindings.findChildViewById(rootView, id);
      if (textScope == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all nine children are found; a root of any
      // other type still throws ClassCastException here.
      return new SynFlyBinding((LinearLayout) rootView, cancel, cleanLocalFly, selectAll, selectOne,
          selectScope, selectSix, startSyn, textScope, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
