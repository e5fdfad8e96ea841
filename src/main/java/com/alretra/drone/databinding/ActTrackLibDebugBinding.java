/*
 * Wraps the act_track_lib_debug layout in a holder whose typed fields point at its child views.
 * Both inflate overloads build the tree from the layout resource and hand its root to bind. bind
 * looks up every required id in a fixed order, and the first one that is missing ends the search.
 * When all lookups succeed, the private constructor fixes the RelativeLayout root and the
 * twenty-eight children in final fields, and getRoot returns that root. When one is missing, the
 * exception names that id, so a partial binding never escapes.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawViewV2;

/**
 * Every reference is final and assigned once, all within the single view tree passed to bind, so
 * the holder never changes after construction.
 */
public final class ActTrackLibDebugBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout to match the cast in bind; getRoot is the only way out.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * One public final field per required id follows, each typed to the class its lookup in bind
     * returns; none is null on a constructed instance.
     */
    @NonNull
    public final TextView airConnectStatus;

    @NonNull
    public final TextView airConnectTextView;

    @NonNull
    public final LinearLayout aircraftStatus;

    /**
     * A SeekBar, so it holds an integer progress value rather than text, unlike the text views
     * around it.
     */
    @NonNull
    public final SeekBar bgTrans;

    @NonNull
    public final TextView controlConnectStatus;

    @NonNull
    public final TextView controlConnectTextView;

    @NonNull
    public final AppCompatTextView endTrack;

    /**
     * Typed with the app's own FingerDrawViewV2 class, so the view at this id in the layout must
     * be that class or a subclass of it.
     */
    @NonNull
    public final FingerDrawViewV2 fingerDrawView;

    @NonNull
    public final FrameLayout alretraPlayCamera;

    @NonNull
    public final ImageView imgPictureTranBack;

    @NonNull
    public final AppCompatTextView initTrack;

    @NonNull
    public final AppCompatTextView itImageTnfo;

    @NonNull
    public final HorizontalScrollView logLay;

    @NonNull
    public final LinearLayout noitceLayout;

    @NonNull
    public final RelativeLayout rlPictureTranRoot;

    @NonNull
    public final Button showLogInfo;

    @NonNull
    public final FrameLayout showLogInfoLay;

    @NonNull
    public final LinearLayout testView;

    /**
     * tv1080P, tv480P and tv720P are listed and passed in the order 1080, 480, 720, not by size;
     * keep that order when editing the constructor call.
     */
    @NonNull
    public final AppCompatTextView tv1080P;

    @NonNull
    public final AppCompatTextView tv480P;

    @NonNull
    public final AppCompatTextView tv720P;

    /**
     * Seven separate log text views, numbered 1 to 7, each looked up and checked on its own;
     * adding an eighth needs a new field, parameter, lookup and argument.
     */
    @NonNull
    public final AppCompatTextView tvTrackFollowLog1;

    @NonNull
    public final AppCompatTextView tvTrackFollowLog2;

    @NonNull
    public final AppCompatTextView tvTrackFollowLog3;

    @NonNull
    public final AppCompatTextView tvTrackFollowLog4;

    @NonNull
    public final AppCompatTextView tvTrackFollowLog5;

    @NonNull
    public final AppCompatTextView tvTrackFollowLog6;

    @NonNull
    public final AppCompatTextView tvTrackFollowLog7;

    /**
     * Private, so bind is the only source of instances; many parameters share AppCompatTextView,
     * so a reordered argument at the end of bind would compile yet bind the wrong view.
     */
    private ActTrackLibDebugBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView airConnectStatus, @NonNull TextView airConnectTextView,
            @NonNull LinearLayout aircraftStatus, @NonNull SeekBar bgTrans,
            @NonNull TextView controlConnectStatus, @NonNull TextView controlConnectTextView,
            @NonNull AppCompatTextView endTrack, @NonNull FingerDrawViewV2 fingerDrawView,
            @NonNull FrameLayout alretraPlayCamera, @NonNull ImageView imgPictureTranBack,
            @NonNull AppCompatTextView initTrack, @NonNull AppCompatTextView itImageTnfo,
            @NonNull HorizontalScrollView logLay, @NonNull LinearLayout noitceLayout,
            @NonNull RelativeLayout rlPictureTranRoot, @NonNull Button showLogInfo,
            @NonNull FrameLayout showLogInfoLay, @NonNull LinearLayout testView,
            @NonNull AppCompatTextView tv1080P, @NonNull AppCompatTextView tv480P,
            @NonNull AppCompatTextView tv720P, @NonNull AppCompatTextView tvTrackFollowLog1,
            @NonNull AppCompatTextView tvTrackFollowLog2,
            @NonNull AppCompatTextView tvTrackFollowLog3,
            @NonNull AppCompatTextView tvTrackFollowLog4,
            @NonNull AppCompatTextView tvTrackFollowLog5,
            @NonNull AppCompatTextView tvTrackFollowLog6,
            @NonNull AppCompatTextView tvTrackFollowLog7) {
        this.rootView = rootView;
        this.airConnectStatus = airConnectStatus;
        this.airConnectTextView = airConnectTextView;
        this.aircraftStatus = aircraftStatus;
        this.bgTrans = bgTrans;
        this.controlConnectStatus = controlConnectStatus;
        this.controlConnectTextView = controlConnectTextView;
        this.endTrack = endTrack;
        this.fingerDrawView = fingerDrawView;
        this.alretraPlayCamera = alretraPlayCamera;
        this.imgPictureTranBack = imgPictureTranBack;
        this.initTrack = initTrack;
        this.itImageTnfo = itImageTnfo;
        this.logLay = logLay;
        this.noitceLayout = noitceLayout;
        this.rlPictureTranRoot = rlPictureTranRoot;
        this.showLogInfo = showLogInfo;
        this.showLogInfoLay = showLogInfoLay;
        this.testView = testView;
        this.tv1080P = tv1080P;
        this.tv480P = tv480P;
        this.tv720P = tv720P;
        this.tvTrackFollowLog1 = tvTrackFollowLog1;
        this.tvTrackFollowLog2 = tvTrackFollowLog2;
        this.tvTrackFollowLog3 = tvTrackFollowLog3;
        this.tvTrackFollowLog4 = tvTrackFollowLog4;
        this.tvTrackFollowLog5 = tvTrackFollowLog5;
        this.tvTrackFollowLog6 = tvTrackFollowLog6;
        this.tvTrackFollowLog7 = tvTrackFollowLog7;
    }

    /**
     * Hands back the root exactly as bind received it, for setContentView or for adding to a
     * container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and false, so there is no parent to resolve the root's layout_
     * attributes against.
     */
    @NonNull
    public static ActTrackLibDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The caller picks the parent for layout params and whether the new root is attached to it.
     */
    @NonNull
    public static ActTrackLibDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root and not parent; passing true
        // would give bind the parent instead.
        View root = inflater.inflate(R.layout.act_track_lib_debug, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // From here, freshly inflated views follow the same path as a tree passed straight to
        // bind.
        return bind(root);
    }

    /**
     * Works on any tree that holds every id below and whose root is a RelativeLayout, whether or
     * not it came from inflate.
     */
    @NonNull
    public static ActTrackLibDebugBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Breaking out of this labelled block skips the constructor call and leaves id on the
        // lookup that came back null.
        missingId: {
            // id is written before each lookup; if airConnectStatus through bgTrans are found and
            // controlConnectStatus is not, the break leaves id equal to R.id.controlConnectStatus.
            id = R.id.airConnectStatus;
            TextView airConnectStatus = ViewBindings.findChildViewById(rootView, id);
            if (airConnectStatus == null) {
                break missingId;
            }

            id = R.id.airConnectTextView;
            TextView airConnectTextView = ViewBindings.findChildViewById(rootView, id);
            if (airConnectTextView == null) {
                break missingId;
            }

            id = R.id.aircraftStatus;
            LinearLayout aircraftStatus = ViewBindings.findChildViewById(rootView, id);
            if (aircraftStatus == null) {
                break missingId;
            }

            id = R.id.bgTrans;
            SeekBar bgTrans = ViewBindings.findChildViewById(rootView, id);
            if (bgTrans == null) {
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

            id = R.id.endTrack;
            AppCompatTextView endTrack = ViewBindings.findChildViewById(rootView, id);
            if (endTrack == null) {
                break missingId;
            }

            id = R.id.fingerDrawView;
            FingerDrawViewV2 fingerDrawView = ViewBindings.findChildViewById(rootView, id);
            if (fingerDrawView == null) {
                break missingId;
            }

            id = R.id.alretraPlayCamera;
            FrameLayout alretraPlayCamera = ViewBindings.findChildViewById(rootView, id);
            if (alretraPlayCamera == null) {
                break missingId;
            }

            id = R.id.imgPictureTranBack;
            ImageView imgPictureTranBack = ViewBindings.findChildViewById(rootView, id);
            if (imgPictureTranBack == null) {
                break missingId;
            }

            id = R.id.initTrack;
            AppCompatTextView initTrack = ViewBindings.findChildViewById(rootView, id);
            if (initTrack == null) {
                break missingId;
            }

            id = R.id.itImageTnfo;
            AppCompatTextView itImageTnfo = ViewBindings.findChildViewById(rootView, id);
            if (itImageTnfo == null) {
                break missingId;
            }

            id = R.id.logLay;
            HorizontalScrollView logLay = ViewBindings.findChildViewById(rootView, id);
            if (logLay == null) {
                break missingId;
            }

            id = R.id.noitceLayout;
            LinearLayout noitceLayout = ViewBindings.findChildViewById(rootView, id);
            if (noitceLayout == null) {
                break missingId;
            }

            id = R.id.rlPictureTranRoot;
            RelativeLayout rlPictureTranRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlPictureTranRoot == null) {
                break missingId;
            }

            id = R.id.showLogInfo;
            Button showLogInfo = ViewBindings.findChildViewById(rootView, id);
            if (showLogInfo == null) {
                break missingId;
            }

            id = R.id.showLogInfoLay;
            FrameLayout showLogInfoLay = ViewBindings.findChildViewById(rootView, id);
            if (showLogInfoLay == null) {
                break missingId;
            }

            id = R.id.testView;
            LinearLayout testView = ViewBindings.findChildViewById(rootView, id);
            if (testView == null) {
                break missingId;
            }

            id = R.id.tv1080P;
            AppCompatTextView tv1080P = ViewBindings.findChildViewById(rootView, id);
            if (tv1080P == null) {
                break missingId;
            }

            id = R.id.tv480P;
            AppCompatTextView tv480P = ViewBindings.findChildViewById(rootView, id);
            if (tv480P == null) {
                break missingId;
            }

            id = R.id.tv720P;
            AppCompatTextView tv720P = ViewBindings.findChildViewById(rootView, id);
            if (tv720P == null) {
                break missingId;
            }

            id = R.id.tvTrackFollowLog1;
            AppCompatTextView tvTrackFollowLog1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackFollowLog1 == null) {
                break missingId;
            }

            id = R.id.tvTrackFollowLog2;
            AppCompatTextView tvTrackFollowLog2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackFollowLog2 == null) {
                break missingId;
            }

            id = R.id.tvTrackFollowLog3;
            AppCompatTextView tvTrackFollowLog3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackFollowLog3 == null) {
                break missingId;
            }

            id = R.id.tvTrackFollowLog4;
            AppCompatTextView tvTrackFollowLog4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackFollowLog4 == null) {
                break missingId;
            }

            id = R.id.tvTrackFollowLog5;
            AppCompatTextView tvTrackFollowLog5 = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackFollowLog5 == null) {
                break missingId;
            }

            id = R.id.tvTrackFollowLog6;
            AppCompatTextView tvTrackFollowLog6 = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackFollowLog6 == null) {
                break missingId;
            }

            id = R.id.tvTrackFollowLog7;
            AppCompatTextView tvTrackFollowLog7 = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackFollowLog7 == null) {
                break missingId;
            }

            // The cast runs only after all twenty-eight lookups succeed; a root of another class
            // fails here with a ClassCastException instead of the missing-view message.
            return new ActTrackLibDebugBinding((RelativeLayout) rootView, airConnectStatus,
                    airConnectTextView, aircraftStatus, bgTrans, controlConnectStatus,
                    controlConnectTextView, endTrack, fingerDrawView, alretraPlayCamera,
                    imgPictureTranBack, initTrack, itImageTnfo, logLay, noitceLayout,
                    rlPictureTranRoot, showLogInfo, showLogInfoLay, testView, tv1080P, tv480P,
                    tv720P, tvTrackFollowLog1, tvTrackFollowLog2, tvTrackFollowLog3,
                    tvTrackFollowLog4, tvTrackFollowLog5, tvTrackFollowLog6, tvTrackFollowLog7);
        }
        // Only reached after a break; the numeric id is turned into its package:type/entry
        // resource name so the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind and both inflate overloads either return a complete binding or
        // return nothing at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
