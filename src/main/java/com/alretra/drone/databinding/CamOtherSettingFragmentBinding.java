/*
 * Gives typed, final references to a LinearLayout root and fifteen child views of the
 * cam_other_setting_fragment layout, so callers need no repeated findViewById calls. Callers get
 * an instance from inflate, which inflates the layout and hands its root to bind, or straight from
 * bind when they already hold an inflated view. bind looks up each child by id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Because the constructor is private and called only after every lookup succeeds, a returned
 * binding has all fields set.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamOtherSettingFragmentBinding implements ViewBinding {
    /**
     * The view bind was given, kept so getRoot can return the whole layout; it is the only private
     * field, the children all being public.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public child field is final and set once by the constructor, so it stays tied to this
     * one inflated layout; inflating again gives a new binding holding new views.
     */
    @NonNull
    public final TextView CAcuity;

    @NonNull
    public final LinearLayout CAcuityLay;

    @NonNull
    public final TextView CContrast;

    @NonNull
    public final LinearLayout CContrastLay;

    @NonNull
    public final TextView CContrastTitle;

    @NonNull
    public final TextView CSaturation;

    @NonNull
    public final LinearLayout CSaturationLay;

    /**
     * Declared as AppCompatTextView rather than TextView, so the view carrying this id must be an
     * AppCompatTextView or a subclass at run time, or the assignment in bind throws a
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView SDCapacity;

    @NonNull
    public final ScrollView camScaleView;

    @NonNull
    public final FrameLayout contentFrag;

    @NonNull
    public final LinearLayout gridlinesLay;

    @NonNull
    public final TextView gridlinesText;

    @NonNull
    public final LinearLayout picScaleLay;

    @NonNull
    public final LinearLayout zinoRecResetCameraFormatLay;

    @NonNull
    public final LinearLayout zinoRecSdcardFormatLay;

    /**
     * Private so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private CamOtherSettingFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView CAcuity,
            @NonNull LinearLayout CAcuityLay, @NonNull TextView CContrast,
            @NonNull LinearLayout CContrastLay, @NonNull TextView CContrastTitle,
            @NonNull TextView CSaturation, @NonNull LinearLayout CSaturationLay,
            @NonNull AppCompatTextView SDCapacity, @NonNull ScrollView camScaleView,
            @NonNull FrameLayout contentFrag, @NonNull LinearLayout gridlinesLay,
            @NonNull TextView gridlinesText, @NonNull LinearLayout picScaleLay,
            @NonNull LinearLayout zinoRecResetCameraFormatLay,
            @NonNull LinearLayout zinoRecSdcardFormatLay) {
        this.rootView = rootView;
        this.CAcuity = CAcuity;
        this.CAcuityLay = CAcuityLay;
        this.CContrast = CContrast;
        this.CContrastLay = CContrastLay;
        this.CContrastTitle = CContrastTitle;
        this.CSaturation = CSaturation;
        this.CSaturationLay = CSaturationLay;
        this.SDCapacity = SDCapacity;
        this.camScaleView = camScaleView;
        this.contentFrag = contentFrag;
        this.gridlinesLay = gridlinesLay;
        this.gridlinesText = gridlinesText;
        this.picScaleLay = picScaleLay;
        this.zinoRecResetCameraFormatLay = zinoRecResetCameraFormatLay;
        this.zinoRecSdcardFormatLay = zinoRecSdcardFormatLay;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the root's real type
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static CamOtherSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamOtherSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent while
        // returning the inflated root itself rather than the parent, which is the view bind must
        // receive.
        View root = inflater.inflate(R.layout.cam_other_setting_fragment, parent, false);
        // Attaching is done by hand after inflation; parent must be non-null when attachToParent
        // is true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamOtherSettingFragmentBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on a break it still holds the id of the view that was not
        // found.
        int id;
        // Every missing view breaks out of this labeled block to the shared error path below; only
        // a run that finds all views reaches the return inside it.
        missingId: {
            id = R.id.CAcuity;
            // findChildViewById searches the descendants of rootView; its result is cast to the
            // declared type, so a view with this id but another class throws ClassCastException
            // instead of taking the missing-view path.
            TextView CAcuity = ViewBindings.findChildViewById(rootView, id);
            if (CAcuity == null) {
                break missingId;
            }

            id = R.id.CAcuityLay;
            LinearLayout CAcuityLay = ViewBindings.findChildViewById(rootView, id);
            if (CAcuityLay == null) {
                break missingId;
            }

            id = R.id.CContrast;
            TextView CContrast = ViewBindings.findChildViewById(rootView, id);
            if (CContrast == null) {
                break missingId;
            }

            id = R.id.CContrastLay;
            LinearLayout CContrastLay = ViewBindings.findChildViewById(rootView, id);
            if (CContrastLay == null) {
                break missingId;
            }

            id = R.id.CContrastTitle;
            TextView CContrastTitle = ViewBindings.findChildViewById(rootView, id);
            if (CContrastTitle == null) {
                break missingId;
            }

            id = R.id.CSaturation;
            TextView CSaturation = ViewBindings.findChildViewById(rootView, id);
            if (CSaturation == null) {
                break missingId;
            }

            id = R.id.CSaturationLay;
            LinearLayout CSaturationLay = ViewBindings.findChildViewById(rootView, id);
            if (CSaturationLay == null) {
                break missingId;
            }

            id = R.id.SDCapacity;
            AppCompatTextView SDCapacity = ViewBindings.findChildViewById(rootView, id);
            if (SDCapacity == null) {
                break missingId;
            }

            id = R.id.camScaleView;
            ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
            if (camScaleView == null) {
                break missingId;
            }

            id = R.id.contentFrag;
            FrameLayout contentFrag = ViewBindings.findChildViewById(rootView, id);
            if (contentFrag == null) {
                break missingId;
            }

            id = R.id.gridlinesLay;
            LinearLayout gridlinesLay = ViewBindings.findChildViewById(rootView, id);
            if (gridlinesLay == null) {
                break missingId;
            }

            id = R.id.gridlinesText;
            TextView gridlinesText = ViewBindings.findChildViewById(rootView, id);
            if (gridlinesText == null) {
                break missingId;
            }

            id = R.id.picScaleLay;
            LinearLayout picScaleLay = ViewBindings.findChildViewById(rootView, id);
            if (picScaleLay == null) {
                break missingId;
            }

            id = R.id.zinoRecResetCameraFormatLay;
            LinearLayout zinoRecResetCameraFormatLay = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecResetCameraFormatLay == null) {
                break missingId;
            }

            id = R.id.zinoRecSdcardFormatLay;
            LinearLayout zinoRecSdcardFormatLay = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecSdcardFormatLay == null) {
                break missingId;
            }

            // The root is cast only after all children are found; a layout whose root is not a
            // LinearLayout throws ClassCastException here.
            return new CamOtherSettingFragmentBinding((LinearLayout) rootView, CAcuity, CAcuityLay,
                    CContrast, CContrastLay, CContrastTitle, CSaturation, CSaturationLay,
                    SDCapacity, camScaleView, contentFrag, gridlinesLay, gridlinesText, picScaleLay,
                    zinoRecResetCameraFormatLay, zinoRecSdcardFormatLay);
        }
        // Turns the stored id into its resource name for the message; for example, if CAcuity and
        // CAcuityLay are found but CContrast is not, id still holds R.id.CContrast and the message
        // ends with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
