/*
 * Binds the views of the h717_rec_setting_fragment layout to typed fields, so callers reach each
 * widget without their own findViewById calls. An instance comes from one of the inflate methods,
 * which inflate the layout and hand the root to bind, or from calling bind directly on a root that
 * is already inflated. bind looks up all 37 child views by id in a fixed order and stops at the
 * first one that is absent, throwing with that view's resource name. Only when every lookup
 * succeeds does it call the private constructor, which stores the root and each view in final
 * fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H717RecSettingFragmentBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout. The cast in bind rejects a root of any other class before it can be stored
     * here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields follow the same order as the constructor parameters and the arguments bind passes.
     * Many neighbours share a type, so a misaligned edit would still compile and put one view into
     * another view's field.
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

    @NonNull
    public final TextView FPVRate;

    @NonNull
    public final LinearLayout FPVRateLay;

    @NonNull
    public final LinearLayout darkModeLay;

    @NonNull
    public final TextView darkModeStatus;

    @NonNull
    public final LinearLayout picFormatLay;

    @NonNull
    public final TextView picFormatText;

    @NonNull
    public final LinearLayout shutterLay;

    @NonNull
    public final TextView shutterMode;

    @NonNull
    public final LinearLayout slnRawLineLay;

    /**
     * One of only two ImageView fields in this class. bind assigns its lookup to an ImageView
     * local, so a view of an unrelated class under this id fails there with ClassCastException.
     */
    @NonNull
    public final ImageView slnRawSwith;

    @NonNull
    public final TextView zinoColorParma;

    @NonNull
    public final TextView zinoFormatParma;

    @NonNull
    public final TextView zinoFrameRateParma;

    @NonNull
    public final TextView zinoParmaExposure;

    @NonNull
    public final LinearLayout zinoParmaExposureLay;

    @NonNull
    public final LinearLayout zinoRecColor;

    @NonNull
    public final LinearLayout zinoRecFrameRate;

    @NonNull
    public final LinearLayout zinoRecGridLineLay;

    /**
     * The other ImageView field, checked in bind the same way as slnRawSwith.
     */
    @NonNull
    public final ImageView zinoRecGridLineSwith;

    @NonNull
    public final LinearLayout zinoRecLay;

    @NonNull
    public final LinearLayout zinoRecParameterLay;

    @NonNull
    public final LinearLayout zinoRecResetCameraFormatLay;

    @NonNull
    public final LinearLayout zinoRecResolution;

    @NonNull
    public final LinearLayout zinoRecSdcardFormatLay;

    @NonNull
    public final LinearLayout zinoRecVideoFormat;

    @NonNull
    public final LinearLayout zinoRecWhiteBalance;

    @NonNull
    public final TextView zinoResParmaISO;

    @NonNull
    public final LinearLayout zinoResParmaISOLay;

    @NonNull
    public final TextView zinoResolutionParma;

    @NonNull
    public final TextView zinoWhiteBalanceParma;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. It stores its
     * arguments without checks and relies on bind for the non-null guarantee. The arguments are
     * positional, so this parameter order must match the call in bind.
     */
    private H717RecSettingFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView CAcuity, @NonNull LinearLayout CAcuityLay,
            @NonNull TextView CContrast, @NonNull LinearLayout CContrastLay,
            @NonNull TextView CContrastTitle, @NonNull TextView CSaturation,
            @NonNull LinearLayout CSaturationLay, @NonNull TextView FPVRate,
            @NonNull LinearLayout FPVRateLay, @NonNull LinearLayout darkModeLay,
            @NonNull TextView darkModeStatus, @NonNull LinearLayout picFormatLay,
            @NonNull TextView picFormatText, @NonNull LinearLayout shutterLay,
            @NonNull TextView shutterMode, @NonNull LinearLayout slnRawLineLay,
            @NonNull ImageView slnRawSwith, @NonNull TextView zinoColorParma,
            @NonNull TextView zinoFormatParma, @NonNull TextView zinoFrameRateParma,
            @NonNull TextView zinoParmaExposure, @NonNull LinearLayout zinoParmaExposureLay,
            @NonNull LinearLayout zinoRecColor, @NonNull LinearLayout zinoRecFrameRate,
            @NonNull LinearLayout zinoRecGridLineLay, @NonNull ImageView zinoRecGridLineSwith,
            @NonNull LinearLayout zinoRecLay, @NonNull LinearLayout zinoRecParameterLay,
            @NonNull LinearLayout zinoRecResetCameraFormatLay,
            @NonNull LinearLayout zinoRecResolution,
            @NonNull LinearLayout zinoRecSdcardFormatLay,
            @NonNull LinearLayout zinoRecVideoFormat,
            @NonNull LinearLayout zinoRecWhiteBalance, @NonNull TextView zinoResParmaISO,
            @NonNull LinearLayout zinoResParmaISOLay, @NonNull TextView zinoResolutionParma,
            @NonNull TextView zinoWhiteBalanceParma) {
        this.rootView = rootView;
        this.CAcuity = CAcuity;
        this.CAcuityLay = CAcuityLay;
        this.CContrast = CContrast;
        this.CContrastLay = CContrastLay;
        this.CContrastTitle = CContrastTitle;
        this.CSaturation = CSaturation;
        this.CSaturationLay = CSaturationLay;
        this.FPVRate = FPVRate;
        this.FPVRateLay = FPVRateLay;
        this.darkModeLay = darkModeLay;
        this.darkModeStatus = darkModeStatus;
        this.picFormatLay = picFormatLay;
        this.picFormatText = picFormatText;
        this.shutterLay = shutterLay;
        this.shutterMode = shutterMode;
        this.slnRawLineLay = slnRawLineLay;
        this.slnRawSwith = slnRawSwith;
        this.zinoColorParma = zinoColorParma;
        this.zinoFormatParma = zinoFormatParma;
        this.zinoFrameRateParma = zinoFrameRateParma;
        this.zinoParmaExposure = zinoParmaExposure;
        this.zinoParmaExposureLay = zinoParmaExposureLay;
        this.zinoRecColor = zinoRecColor;
        this.zinoRecFrameRate = zinoRecFrameRate;
        this.zinoRecGridLineLay = zinoRecGridLineLay;
        this.zinoRecGridLineSwith = zinoRecGridLineSwith;
        this.zinoRecLay = zinoRecLay;
        this.zinoRecParameterLay = zinoRecParameterLay;
        this.zinoRecResetCameraFormatLay = zinoRecResetCameraFormatLay;
        this.zinoRecResolution = zinoRecResolution;
        this.zinoRecSdcardFormatLay = zinoRecSdcardFormatLay;
        this.zinoRecVideoFormat = zinoRecVideoFormat;
        this.zinoRecWhiteBalance = zinoRecWhiteBalance;
        this.zinoResParmaISO = zinoResParmaISO;
        this.zinoResParmaISOLay = zinoResParmaISOLay;
        this.zinoResolutionParma = zinoResolutionParma;
        this.zinoWhiteBalanceParma = zinoWhiteBalanceParma;
    }

    /**
     * Returns the same object bind received, not a new inflation, so repeated calls give one view
     * tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout's root gets no layout params from a container and
     * is not attached. The caller must add getRoot() to a parent itself.
     */
    @NonNull
    public static H717RecSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot set to false, so the inflater can build layout params from
     * parent while the new root stays detached. The root is attached by hand afterwards, and only
     * when attachToParent is true.
     */
    @NonNull
    public static H717RecSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h717_rec_setting_fragment, parent, false);
        // parent is @Nullable but is dereferenced here, so null combined with true throws
        // NullPointerException. With false, a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflated roots go through the same checks as roots passed straight to bind, so a layout
        // lacking any of the ids fails here with the missing view's name.
        return bind(root);
    }

    /**
     * Reassigns id before every lookup, so a break leaves behind the id that was just found
     * missing. For example, if CAcuity and CAcuityLay exist but CContrast does not, id is
     * R.id.CContrast when the block is left, and the exception names that resource. Only the first
     * absent view is reported, even when later ones are also missing.
     */
    @NonNull
    public static H717RecSettingFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // findChildViewById searches the children of rootView, not rootView itself. It returns
            // null when rootView is not a ViewGroup, so in that case this first lookup already
            // breaks with R.id.CAcuity.
            id = R.id.CAcuity;
            // The lookup is generic in its return type, so the cast to TextView happens at this
            // assignment. A view of an unrelated class under this id throws ClassCastException
            // rather than reaching the null check.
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

            // Each block repeats the same three steps: set id, look up, break on null. A new
            // required view needs a block here, a field, a constructor parameter and an argument
            // in the final call, or it will not be checked or stored.
            id = R.id.FPVRate;
            TextView FPVRate = ViewBindings.findChildViewById(rootView, id);
            if (FPVRate == null) {
                break missingId;
            }

            id = R.id.FPVRateLay;
            LinearLayout FPVRateLay = ViewBindings.findChildViewById(rootView, id);
            if (FPVRateLay == null) {
                break missingId;
            }

            id = R.id.darkModeLay;
            LinearLayout darkModeLay = ViewBindings.findChildViewById(rootView, id);
            if (darkModeLay == null) {
                break missingId;
            }

            id = R.id.darkModeStatus;
            TextView darkModeStatus = ViewBindings.findChildViewById(rootView, id);
            if (darkModeStatus == null) {
                break missingId;
            }

            id = R.id.picFormatLay;
            LinearLayout picFormatLay = ViewBindings.findChildViewById(rootView, id);
            if (picFormatLay == null) {
                break missingId;
            }

            id = R.id.picFormatText;
            TextView picFormatText = ViewBindings.findChildViewById(rootView, id);
            if (picFormatText == null) {
                break missingId;
            }

            id = R.id.shutterLay;
            LinearLayout shutterLay = ViewBindings.findChildViewById(rootView, id);
            if (shutterLay == null) {
                break missingId;
            }

            id = R.id.shutterMode;
            TextView shutterMode = ViewBindings.findChildViewById(rootView, id);
            if (shutterMode == null) {
                break missingId;
            }

            id = R.id.slnRawLineLay;
            LinearLayout slnRawLineLay = ViewBindings.findChildViewById(rootView, id);
            if (slnRawLineLay == null) {
                break missingId;
            }

            id = R.id.slnRawSwith;
            ImageView slnRawSwith = ViewBindings.findChildViewById(rootView, id);
            if (slnRawSwith == null) {
                break missingId;
            }

            id = R.id.zinoColorParma;
            TextView zinoColorParma = ViewBindings.findChildViewById(rootView, id);
            if (zinoColorParma == null) {
                break missingId;
            }

            id = R.id.zinoFormatParma;
            TextView zinoFormatParma = ViewBindings.findChildViewById(rootView, id);
            if (zinoFormatParma == null) {
                break missingId;
            }

            id = R.id.zinoFrameRateParma;
            TextView zinoFrameRateParma = ViewBindings.findChildViewById(rootView, id);
            if (zinoFrameRateParma == null) {
                break missingId;
            }

            id = R.id.zinoParmaExposure;
            TextView zinoParmaExposure = ViewBindings.findChildViewById(rootView, id);
            if (zinoParmaExposure == null) {
                break missingId;
            }

            id = R.id.zinoParmaExposureLay;
            LinearLayout zinoParmaExposureLay = ViewBindings.findChildViewById(rootView, id);
            if (zinoParmaExposureLay == null) {
                break missingId;
            }

            // Lookups run in the sorted order of the id names. Reordering them changes only which
            // missing id a broken layout reports first, not the result for a complete layout.
            id = R.id.zinoRecColor;
            LinearLayout zinoRecColor = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecColor == null) {
                break missingId;
            }

            id = R.id.zinoRecFrameRate;
            LinearLayout zinoRecFrameRate = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecFrameRate == null) {
                break missingId;
            }

            id = R.id.zinoRecGridLineLay;
            LinearLayout zinoRecGridLineLay = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecGridLineLay == null) {
                break missingId;
            }

            id = R.id.zinoRecGridLineSwith;
            ImageView zinoRecGridLineSwith = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecGridLineSwith == null) {
                break missingId;
            }

            id = R.id.zinoRecLay;
            LinearLayout zinoRecLay = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecLay == null) {
                break missingId;
            }

            id = R.id.zinoRecParameterLay;
            LinearLayout zinoRecParameterLay = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecParameterLay == null) {
                break missingId;
            }

            id = R.id.zinoRecResetCameraFormatLay;
            LinearLayout zinoRecResetCameraFormatLay = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecResetCameraFormatLay == null) {
                break missingId;
            }

            id = R.id.zinoRecResolution;
            LinearLayout zinoRecResolution = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecResolution == null) {
                break missingId;
            }

            id = R.id.zinoRecSdcardFormatLay;
            LinearLayout zinoRecSdcardFormatLay = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecSdcardFormatLay == null) {
                break missingId;
            }

            id = R.id.zinoRecVideoFormat;
            LinearLayout zinoRecVideoFormat = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecVideoFormat == null) {
                break missingId;
            }

            id = R.id.zinoRecWhiteBalance;
            LinearLayout zinoRecWhiteBalance = ViewBindings.findChildViewById(rootView, id);
            if (zinoRecWhiteBalance == null) {
                break missingId;
            }

            id = R.id.zinoResParmaISO;
            TextView zinoResParmaISO = ViewBindings.findChildViewById(rootView, id);
            if (zinoResParmaISO == null) {
                break missingId;
            }

            id = R.id.zinoResParmaISOLay;
            LinearLayout zinoResParmaISOLay = ViewBindings.findChildViewById(rootView, id);
            if (zinoResParmaISOLay == null) {
                break missingId;
            }

            id = R.id.zinoResolutionParma;
            TextView zinoResolutionParma = ViewBindings.findChildViewById(rootView, id);
            if (zinoResolutionParma == null) {
                break missingId;
            }

            // The last lookup; passing it means all 37 ids resolved to views of the declared
            // types.
            id = R.id.zinoWhiteBalanceParma;
            TextView zinoWhiteBalanceParma = ViewBindings.findChildViewById(rootView, id);
            if (zinoWhiteBalanceParma == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when
            // every child was found. The arguments are positional and must follow the
            // constructor's parameter order.
            return new H717RecSettingFragmentBinding((LinearLayout) rootView, CAcuity, CAcuityLay,
                    CContrast, CContrastLay, CContrastTitle, CSaturation, CSaturationLay, FPVRate,
                    FPVRateLay, darkModeLay, darkModeStatus, picFormatLay, picFormatText, shutterLay,
                    shutterMode, slnRawLineLay, slnRawSwith, zinoColorParma, zinoFormatParma,
                    zinoFrameRateParma, zinoParmaExposure, zinoParmaExposureLay, zinoRecColor,
                    zinoRecFrameRate, zinoRecGridLineLay, zinoRecGridLineSwith, zinoRecLay,
                    zinoRecParameterLay, zinoRecResetCameraFormatLay, zinoRecResolution,
                    zinoRecSdcardFormatLay, zinoRecVideoFormat, zinoRecWhiteBalance, zinoResParmaISO,
                    zinoResParmaISOLay, zinoResolutionParma, zinoWhiteBalanceParma);
        }
        // Reached only through a break, with id holding the first missing view's id.
        // getResourceName expands it into the full package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block. In the example traced above, the
        // message ends with id/CContrast.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
