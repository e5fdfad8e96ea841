/*
 * Wraps the act_sn_set layout so callers reach its views through typed fields instead of separate
 * id lookups. The inflate overloads turn the layout resource into a view tree and pass its root to
 * bind. bind looks up each required child by id, in a fixed order, and stops at the first one that
 * is absent. If every lookup succeeds, the private constructor stores the root and all children in
 * final fields, and getRoot later returns that root. A missing view raises an exception that names
 * its resource, so no half-filled binding is ever returned.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

/**
 * Instances are immutable: every reference is final and set once in the constructor, and each one
 * points into the single view tree that bind received.
 */
public final class ActSnSetBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout because bind casts the root it is given to that class;
     * callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public final child references follow, one per required id, each typed as the class used for
     * its lookup in bind; none can be null once the object exists.
     */
    @NonNull
    public final Button actionBt;

    @NonNull
    public final View bg;

    @NonNull
    public final View bg2;

    @NonNull
    public final TextView connectStatus;

    @NonNull
    public final TextView connectTextView;

    @NonNull
    public final TextView controlConnectStatus;

    @NonNull
    public final TextView controlConnectTextView;

    @NonNull
    public final TextView controlInfoText;

    @NonNull
    public final TextView controlSnNumber;

    @NonNull
    public final TextView controlSnNumberText;

    @NonNull
    public final TextView currentControlSN;

    @NonNull
    public final TextView currentSN;

    @NonNull
    public final View endInfo;

    @NonNull
    public final View endSend;

    /**
     * A Guideline is found and stored like any other child, so the layout must give it this id as
     * well.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Button inputControlSn;

    /**
     * inputRSN and inputSN are the only EditText children held here; any code that reads typed
     * input gets it from these two fields.
     */
    @NonNull
    public final EditText inputRSN;

    @NonNull
    public final EditText inputSN;

    @NonNull
    public final TextView isActi;

    @NonNull
    public final TextView jhStatus;

    /**
     * Typed with the title-bar class from the imported widget package, so that class must be on
     * the classpath for this binding to load.
     */
    @NonNull
    public final NormalTitleBar ntbSnSet;

    @NonNull
    public final TextView phoneSearch;

    @NonNull
    public final TextView phoneSearchRC;

    @NonNull
    public final RelativeLayout rlControl1;

    @NonNull
    public final RelativeLayout rlControl2;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final Button set;

    @NonNull
    public final TextView setControlText;

    @NonNull
    public final TextView setText;

    @NonNull
    public final TextView snNumber;

    @NonNull
    public final TextView snNumberText;

    /**
     * Private, so the only way to get an instance is through bind; the argument order here must
     * match the call at the end of bind field for field, because many parameters share a type and
     * a swap would still compile.
     */
    private ActSnSetBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionBt,
            @NonNull View bg, @NonNull View bg2, @NonNull TextView connectStatus,
            @NonNull TextView connectTextView, @NonNull TextView controlConnectStatus,
            @NonNull TextView controlConnectTextView, @NonNull TextView controlInfoText,
            @NonNull TextView controlSnNumber, @NonNull TextView controlSnNumberText,
            @NonNull TextView currentControlSN, @NonNull TextView currentSN, @NonNull View endInfo,
            @NonNull View endSend, @NonNull Guideline guideline1, @NonNull Button inputControlSn,
            @NonNull EditText inputRSN, @NonNull EditText inputSN, @NonNull TextView isActi,
            @NonNull TextView jhStatus, @NonNull NormalTitleBar ntbSnSet,
            @NonNull TextView phoneSearch, @NonNull TextView phoneSearchRC,
            @NonNull RelativeLayout rlControl1, @NonNull RelativeLayout rlControl2,
            @NonNull TextView searchText, @NonNull Button set, @NonNull TextView setControlText,
            @NonNull TextView setText, @NonNull TextView snNumber,
            @NonNull TextView snNumberText) {
        this.rootView = rootView;
        this.actionBt = actionBt;
        this.bg = bg;
        this.bg2 = bg2;
        this.connectStatus = connectStatus;
        this.connectTextView = connectTextView;
        this.controlConnectStatus = controlConnectStatus;
        this.controlConnectTextView = controlConnectTextView;
        this.controlInfoText = controlInfoText;
        this.controlSnNumber = controlSnNumber;
        this.controlSnNumberText = controlSnNumberText;
        this.currentControlSN = currentControlSN;
        this.currentSN = currentSN;
        this.endInfo = endInfo;
        this.endSend = endSend;
        this.guideline1 = guideline1;
        this.inputControlSn = inputControlSn;
        this.inputRSN = inputRSN;
        this.inputSN = inputSN;
        this.isActi = isActi;
        this.jhStatus = jhStatus;
        this.ntbSnSet = ntbSnSet;
        this.phoneSearch = phoneSearch;
        this.phoneSearchRC = phoneSearchRC;
        this.rlControl1 = rlControl1;
        this.rlControl2 = rlControl2;
        this.searchText = searchText;
        this.set = set;
        this.setControlText = setControlText;
        this.setText = setText;
        this.snNumber = snNumber;
        this.snNumberText = snNumberText;
    }

    /**
     * Returns the same root view that bind received, which is the view a caller would pass to
     * setContentView or add to a container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is inflated without a parent to supply layout
     * params, and its layout_ attributes have nothing to resolve against.
     */
    @NonNull
    public static ActSnSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Lets a caller choose a parent for layout params and whether the new root is added to it.
     */
    @NonNull
    public static ActSnSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the layout root itself; with true it would
        // return parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.act_sn_set, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root then takes the same path as any existing view tree handed to bind.
        return bind(root);
    }

    /**
     * Also usable on a tree that was inflated elsewhere, such as a content view already set, as
     * long as it holds every id below and its root is a ConstraintLayout.
     */
    @NonNull
    public static ActSnSetBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A break from this labelled block skips the return and drops to the throw, with id still
        // set to the lookup that failed.
        missingId: {
            // id is assigned before each lookup so a break leaves it naming the failed view; if
            // actionBt and bg are found but bg2 is not, id ends as R.id.bg2.
            id = R.id.actionBt;
            Button actionBt = ViewBindings.findChildViewById(rootView, id);
            if (actionBt == null) {
                break missingId;
            }

            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.bg2;
            View bg2 = ViewBindings.findChildViewById(rootView, id);
            if (bg2 == null) {
                break missingId;
            }

            id = R.id.connectStatus;
            TextView connectStatus = ViewBindings.findChildViewById(rootView, id);
            if (connectStatus == null) {
                break missingId;
            }

            id = R.id.connectTextView;
            TextView connectTextView = ViewBindings.findChildViewById(rootView, id);
            if (connectTextView == null) {
                break missingId;
            }

            id = R.id.controlConnectStatus;
            TextView controlConnectStatus = ViewBindings.findChildViewById(rootView, id);
            if (controlConnectStatus == null) {
                break missingId;
            }

            id = R.id.controlConnectTextView;
            TextView controlConnectTextView = ViewBindings.findChildViewById(rootView, id);
            if (controlConnectTextView == null) {
                break missingId;
            }

            id = R.id.controlInfoText;
            TextView controlInfoText = ViewBindings.findChildViewById(rootView, id);
            if (controlInfoText == null) {
                break missingId;
            }

            id = R.id.controlSnNumber;
            TextView controlSnNumber = ViewBindings.findChildViewById(rootView, id);
            if (controlSnNumber == null) {
                break missingId;
            }

            id = R.id.controlSnNumberText;
            TextView controlSnNumberText = ViewBindings.findChildViewById(rootView, id);
            if (controlSnNumberText == null) {
                break missingId;
            }

            id = R.id.currentControlSN;
            TextView currentControlSN = ViewBindings.findChildViewById(rootView, id);
            if (currentControlSN == null) {
                break missingId;
            }

            id = R.id.currentSN;
            TextView currentSN = ViewBindings.findChildViewById(rootView, id);
            if (currentSN == null) {
                break missingId;
            }

            id = R.id.endInfo;
            View endInfo = ViewBindings.findChildViewById(rootView, id);
            if (endInfo == null) {
                break missingId;
            }

            id = R.id.endSend;
            View endSend = ViewBindings.findChildViewById(rootView, id);
            if (endSend == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.inputControlSn;
            Button inputControlSn = ViewBindings.findChildViewById(rootView, id);
            if (inputControlSn == null) {
                break missingId;
            }

            id = R.id.inputRSN;
            EditText inputRSN = ViewBindings.findChildViewById(rootView, id);
            if (inputRSN == null) {
                break missingId;
            }

            id = R.id.inputSN;
            EditText inputSN = ViewBindings.findChildViewById(rootView, id);
            if (inputSN == null) {
                break missingId;
            }

            id = R.id.isActi;
            TextView isActi = ViewBindings.findChildViewById(rootView, id);
            if (isActi == null) {
                break missingId;
            }

            id = R.id.jhStatus;
            TextView jhStatus = ViewBindings.findChildViewById(rootView, id);
            if (jhStatus == null) {
                break missingId;
            }

            id = R.id.ntbSnSet;
            NormalTitleBar ntbSnSet = ViewBindings.findChildViewById(rootView, id);
            if (ntbSnSet == null) {
                break missingId;
            }

            id = R.id.phoneSearch;
            TextView phoneSearch = ViewBindings.findChildViewById(rootView, id);
            if (phoneSearch == null) {
                break missingId;
            }

            id = R.id.phoneSearchRC;
            TextView phoneSearchRC = ViewBindings.findChildViewById(rootView, id);
            if (phoneSearchRC == null) {
                break missingId;
            }

            id = R.id.rlControl1;
            RelativeLayout rlControl1 = ViewBindings.findChildViewById(rootView, id);
            if (rlControl1 == null) {
                break missingId;
            }

            id = R.id.rlControl2;
            RelativeLayout rlControl2 = ViewBindings.findChildViewById(rootView, id);
            if (rlControl2 == null) {
                break missingId;
            }

            id = R.id.searchText;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.set;
            Button set = ViewBindings.findChildViewById(rootView, id);
            if (set == null) {
                break missingId;
            }

            id = R.id.setControlText;
            TextView setControlText = ViewBindings.findChildViewById(rootView, id);
            if (setControlText == null) {
                break missingId;
            }

            id = R.id.setText;
            TextView setText = ViewBindings.findChildViewById(rootView, id);
            if (setText == null) {
                break missingId;
            }

            id = R.id.snNumber;
            TextView snNumber = ViewBindings.findChildViewById(rootView, id);
            if (snNumber == null) {
                break missingId;
            }

            id = R.id.snNumberText;
            TextView snNumberText = ViewBindings.findChildViewById(rootView, id);
            if (snNumberText == null) {
                break missingId;
            }

            // The cast runs only after all thirty-one children are found; if rootView is not a
            // ConstraintLayout, it fails here with a ClassCastException rather than the
            // missing-view message.
            return new ActSnSetBinding((ConstraintLayout) rootView, actionBt, bg, bg2, connectStatus,
                    connectTextView, controlConnectStatus, controlConnectTextView, controlInfoText,
                    controlSnNumber, controlSnNumberText, currentControlSN, currentSN, endInfo,
                    endSend, guideline1, inputControlSn, inputRSN, inputSN, isActi, jhStatus,
                    ntbSnSet, phoneSearch, phoneSearchRC, rlControl1, rlControl2, searchText, set,
                    setControlText, setText, snNumber, snNumberText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing, instead of returning null, means callers never need a null check on the result
        // of bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
