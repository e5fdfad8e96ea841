/*
 * Binds the views of the record_log_list_activity layout to typed final fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through an inflate overload
 * or passes an already inflated root to bind. Both routes end in bind, which looks up each
 * required child in a fixed order and only then calls the private constructor. If a child is
 * absent, bind stops at that child and throws with its resource name, so a built binding never
 * holds a null view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Each public field is assigned once in the constructor and refers to a view inside the tree
 * returned by getRoot.
 */
public final class RecordLogListActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself to this type instead of
   * searching for it by ID.
   */
  @NonNull
  public final LinearLayout RecordSlidingPanel;

  @NonNull
  public final TextView RecordTitle;

  @NonNull
  public final TextView currentPageText;

  @NonNull
  public final TextView fileChoose;

  @NonNull
  public final TextView fileChooseCode;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView forward;

  @NonNull
  public final TextView jump;

  @NonNull
  public final EditText jumpPageEdit;

  @NonNull
  public final TextView last;

  @NonNull
  public final ListView logoList;

  @NonNull
  public final TextView next;

  @NonNull
  public final LinearLayout recordBack;

  @NonNull
  public final AppCompatTextView shearBt;

  @NonNull
  public final AppCompatTextView shearClean;

  @NonNull
  public final EditText shearEdit;

  @NonNull
  public final LinearLayout shearLay;

  @NonNull
  public final AppCompatTextView shearResult;

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null.
   */
  private RecordLogListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RecordSlidingPanel, @NonNull TextView RecordTitle,
      @NonNull TextView currentPageText, @NonNull TextView fileChoose,
      @NonNull TextView fileChooseCode, @NonNull TextView first, @NonNull TextView forward,
      @NonNull TextView jump, @NonNull EditText jumpPageEdit, @NonNull TextView last,
      @NonNull ListView logoList, @NonNull TextView next, @NonNull LinearLayout recordBack,
      @NonNull AppCompatTextView shearBt, @NonNull AppCompatTextView shearClean,
      @NonNull EditText shearEdit, @NonNull LinearLayout shearLay,
      @NonNull AppCompatTextView shearResult) {
    this.rootView = rootView;
    this.RecordSlidingPanel = RecordSlidingPanel;
    this.RecordTitle = RecordTitle;
    this.currentPageText = currentPageText;
    this.fileChoose = fileChoose;
    this.fileChooseCode = fileChooseCode;
    this.first = first;
    this.forward = forward;
    this.jump = jump;
    this.jumpPageEdit = jumpPageEdit;
    this.last = last;
    this.logoList = logoList;
    this.next = next;
    this.recordBack = recordBack;
    this.shearBt = shearBt;
    this.shearClean = shearClean;
    this.shearEdit = shearEdit;
    this.shearLay = shearLay;
    this.shearResult = shearResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static RecordLogListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLogListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is the view bind needs; the parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.record_log_list_activity, parent, false);
    // Attaching is done by hand; with attachToParent true, parent must be non-null or addView
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLogListActivityBinding bind(@NonNull View rootView) {
    // After a break out of the labelled block, this still holds the ID whose lookup failed, and
    // the error message below reports it.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // checked.
      LinearLayout RecordSlidingPanel = (LinearLayout) rootView;

      id = R.id.RecordTitle;
      // findChildViewById searches only below the root and returns null when nothing matches; the
      // result is cast by type inference, so a view of an incompatible class with this ID throws
      // ClassCastException instead.
      TextView RecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (RecordTitle == null) {
        // Leaving the block skips all later lookups, so only the first missing view in this order
        // is reported, even when several are absent.
        break missingId;
      }

      id = R.id.currentPageText;
      TextView currentPageText = ViewBindings.findChildViewById(rootView, id);
      if (currentPageText == null) {
        break missingId;
      }

      id = R.id.fileChoose;
      TextView fileChoose = ViewBindings.findChildViewById(rootView, id);
      if (fileChoose == null) {
        break missingId;
      }

      id = R.id.fileChooseCode;
      TextView fileChooseCode = ViewBindings.findChildViewById(rootView, id);
      if (fileChooseCode == null) {
        break missingId;
      }

      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.forward;
      TextView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.jump;
      TextView jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.jumpPageEdit;
      EditText jumpPageEdit = ViewBindings.findChildViewById(rootView, id);
      if (jumpPageEdit == null) {
        break missingId;
      }

      id = R.id.last;
      TextView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.logoList;
      ListView logoList = ViewBindings.findChildViewById(rootView, id);
      if (logoList == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.recordBack;
      LinearLayout recordBack = ViewBindings.findChildViewById(rootView, id);
      if (recordBack == null) {
        break missingId;
      }

      id = R.id.shearBt;
      AppCompatTextView shearBt = ViewBindings.findChildViewById(rootView, id);
      if (shearBt == null) {
        break missingId;
      }

      id = R.id.shearClean;
      AppCompatTextView shearClean = ViewBindings.findChildViewById(rootView, id);
      if (shearClean == null) {
        break missingId;
      }

      id = R.id.shearEdit;
      EditText shearEdit = ViewBindings.findChildViewById(rootView, id);
      if (shearEdit == null) {
        break missingId;
      }

      id = R.id.shearLay;
      LinearLayout shearLay = ViewBindings.findChildViewById(rootView, id);
      if (shearLay == null) {
        break missingId;
      }

      id = R.id.shearResult;
      AppCompatTextView shearResult = ViewBindings.findChildViewById(rootView, id);
      if (shearResult == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root is passed twice, once as
      // rootView and once as RecordSlidingPanel.
      return new RecordLogListActivityBinding((LinearLayout) rootView, RecordSlidingPanel,
          RecordTitle, currentPageText, fileChoose, fileChooseCode, first, forward, jump,
          jumpPageEdit, last, logoList, next, recordBack, shearBt, shearClean, shearEdit, shearLay,
          shearResult);
    }
    // Turns the numeric ID into its full resource name; for example, a failure at R.id.jump gives
    // a name ending in id/jump.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
