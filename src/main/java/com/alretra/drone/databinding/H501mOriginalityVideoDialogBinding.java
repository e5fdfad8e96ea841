/*
 * Gives typed access to the widgets of the layout h501m_originality_video_dialog, whose root is a
 * PercentRelativeLayout. Both inflate overloads create the view tree without letting the inflater
 * attach it, optionally add it to a parent, and then hand the root to bind. bind looks up every
 * required child by id in a fixed order and builds the object only if all of them are found.
 * Otherwise it throws a NullPointerException naming the first id that was missing. After
 * construction the object holds final references and never changes.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind returns one
 * only when every child lookup succeeded. Each public field is therefore a real view from the
 * inflated tree.
 */
public final class H501mOriginalityVideoDialogBinding implements ViewBinding {
    /**
     * Each public field is final and set exactly once in the constructor. After a successful bind,
     * none of them is null, so callers can use them without null checks.
     */
    @NonNull
    public final ImageView add;
    @NonNull
    public final PercentRelativeLayout circleLay;
    @NonNull
    public final TextView circleT;
    @NonNull
    public final TextView circleTurnLeft;
    @NonNull
    public final TextView circleTurnRight;
    @NonNull
    public final ImageView des;
    @NonNull
    public final ImageView disAdd;
    @NonNull
    public final ImageView disDes;
    @NonNull
    public final SeekBar distanBar;
    @NonNull
    public final TextView distanText;
    @NonNull
    public final TextView distanValue;
    @NonNull
    public final TextView ellipseMode;
    @NonNull
    public final LinearLayout flickLay;
    @NonNull
    public final TextView goAway;
    @NonNull
    public final TextView goDriftMode;
    @NonNull
    public final TextView helixArticle;
    @NonNull
    public final TextView helixCamera;
    @NonNull
    public final TextView helixDistanceSpeed;
    @NonNull
    public final TextView helixGO;
    @NonNull
    public final PercentRelativeLayout helixLay;
    @NonNull
    public final TextView helixLeft;
    @NonNull
    public final TextView helixRight;
    @NonNull
    public final SeekBar helixSeekbar;
    @NonNull
    public final SeekBar helixSeekbarSpeed;
    @NonNull
    public final ImageView imgAheadFlickLable;
    @NonNull
    public final ImageView imgLeftFlickLable;
    @NonNull
    public final ImageView imgRightFlickLable;
    @NonNull
    public final LinearLayout llAheadFlick;
    @NonNull
    public final LinearLayout llLeftFlick;
    @NonNull
    public final LinearLayout llRightFlick;
    @NonNull
    public final ImageView menuBack;
    @NonNull
    public final ImageView menuClose;
    @NonNull
    public final LinearLayout menuLay;
    @NonNull
    public final TextView menuTest;
    @NonNull
    public final TextView menuTest2;
    @NonNull
    public final TextView minSpeek;
    @NonNull
    public final TextView rocketCamera;
    @NonNull
    public final PercentRelativeLayout rocketLay;
    @NonNull
    public final AppCompatTextView tvAheadFlickTitle;
    @NonNull
    public final AppCompatTextView tvLeftFlickTitle;
    @NonNull
    public final AppCompatTextView tvRightFlickTitle;
    /**
     * The root is kept private and exposed through getRoot, which satisfies the ViewBinding
     * contract.
     */
    @NonNull
    private final PercentRelativeLayout rootView;

    /**
     * The arguments are assigned field by field in the same order as the call in bind. Many
     * parameters share the type TextView, ImageView or LinearLayout. Swapping two arguments of the
     * same type in either place would still compile but would wire a field to the wrong widget.
     */
    private H501mOriginalityVideoDialogBinding(@NonNull PercentRelativeLayout rootView, @NonNull ImageView add, @NonNull PercentRelativeLayout circleLay, @NonNull TextView circleT, @NonNull TextView circleTurnLeft, @NonNull TextView circleTurnRight, @NonNull ImageView des, @NonNull ImageView disAdd, @NonNull ImageView disDes, @NonNull SeekBar distanBar, @NonNull TextView distanText, @NonNull TextView distanValue, @NonNull TextView ellipseMode, @NonNull LinearLayout flickLay, @NonNull TextView goAway, @NonNull TextView goDriftMode, @NonNull TextView helixArticle, @NonNull TextView helixCamera, @NonNull TextView helixDistanceSpeed, @NonNull TextView helixGO, @NonNull PercentRelativeLayout helixLay, @NonNull TextView helixLeft, @NonNull TextView helixRight, @NonNull SeekBar helixSeekbar, @NonNull SeekBar helixSeekbarSpeed, @NonNull ImageView imgAheadFlickLable, @NonNull ImageView imgLeftFlickLable, @NonNull ImageView imgRightFlickLable, @NonNull LinearLayout llAheadFlick, @NonNull LinearLayout llLeftFlick, @NonNull LinearLayout llRightFlick, @NonNull ImageView menuBack, @NonNull ImageView menuClose, @NonNull LinearLayout menuLay, @NonNull TextView menuTest, @NonNull TextView menuTest2, @NonNull TextView minSpeek, @NonNull TextView rocketCamera, @NonNull PercentRelativeLayout rocketLay, @NonNull AppCompatTextView tvAheadFlickTitle, @NonNull AppCompatTextView tvLeftFlickTitle, @NonNull AppCompatTextView tvRightFlickTitle) {
        this.rootView = rootView;
        this.add = add;
        this.circleLay = circleLay;
        this.circleT = circleT;
        this.circleTurnLeft = circleTurnLeft;
        this.circleTurnRight = circleTurnRight;
        this.des = des;
        this.disAdd = disAdd;
        this.disDes = disDes;
        this.distanBar = distanBar;
        this.distanText = distanText;
        this.distanValue = distanValue;
        this.ellipseMode = ellipseMode;
        this.flickLay = flickLay;
        this.goAway = goAway;
        this.goDriftMode = goDriftMode;
        this.helixArticle = helixArticle;
        this.helixCamera = helixCamera;
        this.helixDistanceSpeed = helixDistanceSpeed;
        this.helixGO = helixGO;
        this.helixLay = helixLay;
        this.helixLeft = helixLeft;
        this.helixRight = helixRight;
        this.helixSeekbar = helixSeekbar;
        this.helixSeekbarSpeed = helixSeekbarSpeed;
        this.imgAheadFlickLable = imgAheadFlickLable;
        this.imgLeftFlickLable = imgLeftFlickLable;
        this.imgRightFlickLable = imgRightFlickLable;
        this.llAheadFlick = llAheadFlick;
        this.llLeftFlick = llLeftFlick;
        this.llRightFlick = llRightFlick;
        this.menuBack = menuBack;
        this.menuClose = menuClose;
        this.menuLay = menuLay;
        this.menuTest = menuTest;
        this.menuTest2 = menuTest2;
        this.minSpeek = minSpeek;
        this.rocketCamera = rocketCamera;
        this.rocketLay = rocketLay;
        this.tvAheadFlickTitle = tvAheadFlickTitle;
        this.tvLeftFlickTitle = tvLeftFlickTitle;
        this.tvRightFlickTitle = tvRightFlickTitle;
    }

    /**
     * The return type is narrowed from the View that ViewBinding declares to
     * PercentRelativeLayout. This works because bind has already cast the root to that class.
     */
    @Override
    @NonNull
    public PercentRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. The returned root has no parent, and the
     * inflater cannot create layout params for it from a parent. Whoever uses getRoot must place
     * it into a view hierarchy or window themselves.
     */
    @NonNull
    public static H501mOriginalityVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false still lets the inflater derive layout params from
     * it without adding the view. Passing true requires a non-null parent, because addView is
     * called on it directly. With a null parent, that call throws NullPointerException.
     */
    @NonNull
    public static H501mOriginalityVideoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater. With attachToRoot true, LayoutInflater
        // returns the parent rather than the layout's own root. bind would then search the parent
        // and try to cast it to PercentRelativeLayout.
        View root = inflater.inflate(R.layout.h501m_originality_video_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView. If bind throws because a child is missing, the
        // root has already been added to the parent by then.
        return bind(root);
    }

    /**
     * Accepts any view inflated from this layout, not only one produced by inflate here. The
     * children are searched for under rootView. rootView itself is cast to PercentRelativeLayout
     * only at the very end, after every child was found.
     */
    @NonNull
    public static H501mOriginalityVideoDialogBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id, which is reported below.
        int id;
        // Before each lookup, id is set to the id about to be searched, so on break it names
        // exactly the view that failed. Lookups stop at the first miss, in the order written here.
        // For example, if both circleT and helixGO were absent, only circleT's id reaches the
        // exception and helixGO is never searched.
        missingId: {
            id = R.id.add;
            // findChildViewById is generic and takes its type from the assignment target. A view
            // found under this id but of another class would fail with ClassCastException on this
            // line, not with the missing-view exception.
            ImageView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            // The nested PercentRelativeLayout children are found by the same search as plain
            // widgets. Views inside them are still found through rootView, since the search starts
            // at rootView, not at each container.
            id = R.id.circleLay;
            PercentRelativeLayout circleLay = ViewBindings.findChildViewById(rootView, id);
            if (circleLay == null) {
                break missingId;
            }

            id = R.id.circleT;
            TextView circleT = ViewBindings.findChildViewById(rootView, id);
            if (circleT == null) {
                break missingId;
            }

            id = R.id.circleTurnLeft;
            TextView circleTurnLeft = ViewBindings.findChildViewById(rootView, id);
            if (circleTurnLeft == null) {
                break missingId;
            }

            id = R.id.circleTurnRight;
            TextView circleTurnRight = ViewBindings.findChildViewById(rootView, id);
            if (circleTurnRight == null) {
                break missingId;
            }

            id = R.id.des;
            ImageView des = ViewBindings.findChildViewById(rootView, id);
            if (des == null) {
                break missingId;
            }

            id = R.id.disAdd;
            ImageView disAdd = ViewBindings.findChildViewById(rootView, id);
            if (disAdd == null) {
                break missingId;
            }

            id = R.id.disDes;
            ImageView disDes = ViewBindings.findChildViewById(rootView, id);
            if (disDes == null) {
                break missingId;
            }

            // The two SeekBars and the other children are required here. Removing any of them from
            // the layout makes every bind call throw, even if callers never touch that field.
            id = R.id.distanBar;
            SeekBar distanBar = ViewBindings.findChildViewById(rootView, id);
            if (distanBar == null) {
                break missingId;
            }

            id = R.id.distanText;
            TextView distanText = ViewBindings.findChildViewById(rootView, id);
            if (distanText == null) {
                break missingId;
            }

            id = R.id.distanValue;
            TextView distanValue = ViewBindings.findChildViewById(rootView, id);
            if (distanValue == null) {
                break missingId;
            }

            id = R.id.ellipseMode;
            TextView ellipseMode = ViewBindings.findChildViewById(rootView, id);
            if (ellipseMode == null) {
                break missingId;
            }

            id = R.id.flickLay;
            LinearLayout flickLay = ViewBindings.findChildViewById(rootView, id);
            if (flickLay == null) {
                break missingId;
            }

            id = R.id.goAway;
            TextView goAway = ViewBindings.findChildViewById(rootView, id);
            if (goAway == null) {
                break missingId;
            }

            id = R.id.goDriftMode;
            TextView goDriftMode = ViewBindings.findChildViewById(rootView, id);
            if (goDriftMode == null) {
                break missingId;
            }

            id = R.id.helixArticle;
            TextView helixArticle = ViewBindings.findChildViewById(rootView, id);
            if (helixArticle == null) {
                break missingId;
            }

            id = R.id.helixCamera;
            TextView helixCamera = ViewBindings.findChildViewById(rootView, id);
            if (helixCamera == null) {
                break missingId;
            }

            id = R.id.helixDistanceSpeed;
            TextView helixDistanceSpeed = ViewBindings.findChildViewById(rootView, id);
            if (helixDistanceSpeed == null) {
                break missingId;
            }

            id = R.id.helixGO;
            TextView helixGO = ViewBindings.findChildViewById(rootView, id);
            if (helixGO == null) {
                break missingId;
            }

            id = R.id.helixLay;
            PercentRelativeLayout helixLay = ViewBindings.findChildViewById(rootView, id);
            if (helixLay == null) {
                break missingId;
            }

            id = R.id.helixLeft;
            TextView helixLeft = ViewBindings.findChildViewById(rootView, id);
            if (helixLeft == null) {
                break missingId;
            }

            id = R.id.helixRight;
            TextView helixRight = ViewBindings.findChildViewById(rootView, id);
            if (helixRight == null) {
                break missingId;
            }

            id = R.id.helixSeekbar;
            SeekBar helixSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (helixSeekbar == null) {
                break missingId;
            }

            id = R.id.helixSeekbarSpeed;
            SeekBar helixSeekbarSpeed = ViewBindings.findChildViewById(rootView, id);
            if (helixSeekbarSpeed == null) {
                break missingId;
            }

            // Each field name and its R.id constant are the same identifier. Renaming an id in the
            // layout changes the generated constant and stops this line from compiling until both
            // are renamed together.
            id = R.id.imgAheadFlickLable;
            ImageView imgAheadFlickLable = ViewBindings.findChildViewById(rootView, id);
            if (imgAheadFlickLable == null) {
                break missingId;
            }

            id = R.id.imgLeftFlickLable;
            ImageView imgLeftFlickLable = ViewBindings.findChildViewById(rootView, id);
            if (imgLeftFlickLable == null) {
                break missingId;
            }

            id = R.id.imgRightFlickLable;
            ImageView imgRightFlickLable = ViewBindings.findChildViewById(rootView, id);
            if (imgRightFlickLable == null) {
                break missingId;
            }

            id = R.id.llAheadFlick;
            LinearLayout llAheadFlick = ViewBindings.findChildViewById(rootView, id);
            if (llAheadFlick == null) {
                break missingId;
            }

            id = R.id.llLeftFlick;
            LinearLayout llLeftFlick = ViewBindings.findChildViewById(rootView, id);
            if (llLeftFlick == null) {
                break missingId;
            }

            id = R.id.llRightFlick;
            LinearLayout llRightFlick = ViewBindings.findChildViewById(rootView, id);
            if (llRightFlick == null) {
                break missingId;
            }

            id = R.id.menuBack;
            ImageView menuBack = ViewBindings.findChildViewById(rootView, id);
            if (menuBack == null) {
                break missingId;
            }

            id = R.id.menuClose;
            ImageView menuClose = ViewBindings.findChildViewById(rootView, id);
            if (menuClose == null) {
                break missingId;
            }

            // menuLay is a LinearLayout and the menu buttons before it are ImageViews. A layout
            // change that swaps these view classes must be matched by the field and local types
            // here.
            id = R.id.menuLay;
            LinearLayout menuLay = ViewBindings.findChildViewById(rootView, id);
            if (menuLay == null) {
                break missingId;
            }

            id = R.id.menuTest;
            TextView menuTest = ViewBindings.findChildViewById(rootView, id);
            if (menuTest == null) {
                break missingId;
            }

            id = R.id.menuTest2;
            TextView menuTest2 = ViewBindings.findChildViewById(rootView, id);
            if (menuTest2 == null) {
                break missingId;
            }

            id = R.id.minSpeek;
            TextView minSpeek = ViewBindings.findChildViewById(rootView, id);
            if (minSpeek == null) {
                break missingId;
            }

            id = R.id.rocketCamera;
            TextView rocketCamera = ViewBindings.findChildViewById(rootView, id);
            if (rocketCamera == null) {
                break missingId;
            }

            id = R.id.rocketLay;
            PercentRelativeLayout rocketLay = ViewBindings.findChildViewById(rootView, id);
            if (rocketLay == null) {
                break missingId;
            }

            // These three titles are typed as AppCompatTextView rather than TextView. The view
            // inflated at each of these ids must be an AppCompatTextView or a subclass, or the
            // assignment fails with ClassCastException.
            id = R.id.tvAheadFlickTitle;
            AppCompatTextView tvAheadFlickTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAheadFlickTitle == null) {
                break missingId;
            }

            id = R.id.tvLeftFlickTitle;
            AppCompatTextView tvLeftFlickTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftFlickTitle == null) {
                break missingId;
            }

            id = R.id.tvRightFlickTitle;
            AppCompatTextView tvRightFlickTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRightFlickTitle == null) {
                break missingId;
            }

            // This is the only exit with a result. A root that is not a PercentRelativeLayout but
            // contains every child throws ClassCastException on this cast, rather than the
            // missing-view exception below. The argument list must keep the constructor's
            // parameter order.
            return new H501mOriginalityVideoDialogBinding((PercentRelativeLayout) rootView, add,
                    circleLay, circleT, circleTurnLeft, circleTurnRight, des, disAdd, disDes,
                    distanBar, distanText, distanValue, ellipseMode, flickLay, goAway, goDriftMode,
                    helixArticle, helixCamera, helixDistanceSpeed, helixGO, helixLay, helixLeft,
                    helixRight, helixSeekbar, helixSeekbarSpeed, imgAheadFlickLable,
                    imgLeftFlickLable, imgRightFlickLable, llAheadFlick, llLeftFlick, llRightFlick,
                    menuBack, menuClose, menuLay, menuTest, menuTest2, minSpeek, rocketCamera,
                    rocketLay, tvAheadFlickTitle, tvLeftFlickTitle, tvRightFlickTitle);
        }
        // Reached only through a break out of the labelled block. getResourceName turns the
        // numeric id into the package:type/entry form, so the message shows a readable name
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // For a missing circleT, the message reads "Missing required view with ID: " followed by
        // the resource package and id/circleT.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
