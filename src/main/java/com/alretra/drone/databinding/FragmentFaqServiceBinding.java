/*
 * Binds the views of the fragment_faq_service layout to typed fields, so callers can reach each
 * widget without doing their own id lookups. A caller can inflate the layout through either
 * inflate overload, which passes the new view to bind. A caller can also pass an already inflated
 * view straight to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that id. If every lookup
 * succeeds, bind passes every view to the private constructor, and the resulting object holds only
 * final references that never change.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Binding class for R.layout.fragment_faq_service
 */
public final class FragmentFaqServiceBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind sets it to the same object as rlFaqServiceRoot, so either
     * reference reaches the layout's outer RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    // ---- other views ----
    @NonNull
    public final ImageView imgCaseSystem;

    /**
     * imgCaseSystem and this field are separate ImageViews found by separate ids. bind requires
     * both, so removing either from the layout makes binding fail.
     */
    @NonNull
    public final ImageView imgCaseSystemLable;

    @NonNull
    public final ImageView imgCheckMaintenanceProgress;

    @NonNull
    public final ImageView imgCheckMaintenanceProgressLable;

    @NonNull
    public final ImageView imgExperienceMachine;

    @NonNull
    public final ImageView imgExperienceMachineLable;

    @NonNull
    public final ImageView imgMaintenanceInspection;

    @NonNull
    public final ImageView imgMaintenanceInspectionLable;

    @NonNull
    public final ImageView imgNoFlyCancelApply;

    @NonNull
    public final ImageView imgOnlineCustomerService;

    @NonNull
    public final ImageView imgOnlineCustomerServiceLable;

    @NonNull
    public final ImageView imgRightNoFlyCancelApply;

    @NonNull
    public final ImageView imgSelfServiceRepairService;

    @NonNull
    public final ImageView imgSelfServiceRepairServiceLable;

    @NonNull
    public final ImageView imgTradeIn;

    @NonNull
    public final ImageView imgTradeInLable;

    @NonNull
    public final ImageView imgWorryFreeSwap;

    @NonNull
    public final ImageView imgWorryFreeSwapLable;

    /**
     * Typed as LinearLayout, so the view with id llFaqServiceRoot must be a LinearLayout. Any
     * other widget type fails with a ClassCastException when bind assigns it.
     */
    @NonNull
    public final LinearLayout llFaqServiceRoot;

    @NonNull
    public final RelativeLayout rlCaseSystem;

    @NonNull
    public final RelativeLayout rlCheckMaintenanceProgressRoot;

    @NonNull
    public final RelativeLayout rlExperienceMachineRoot;

    /**
     * Not looked up by id. bind fills it with the root view passed in, so it refers to the same
     * RelativeLayout as rootView.
     */
    @NonNull
    public final RelativeLayout rlFaqServiceRoot;

    @NonNull
    public final RelativeLayout rlMaintenanceInspection;

    @NonNull
    public final RelativeLayout rlNoFlyCancelApply;

    @NonNull
    public final RelativeLayout rlOnlineCustomerServiceRoot;

    @NonNull
    public final RelativeLayout rlSelfServiceRepairServiceRoot;

    @NonNull
    public final RelativeLayout rlTradeInRoot;

    @NonNull
    public final RelativeLayout rlWorryFreeSwapRoot;

    /**
     * The ScrollView and WebView are the last two lookups in bind, so a layout missing either is
     * reported only after all earlier ids have resolved.
     */
    @NonNull
    public final ScrollView svFaqServiceRoot;

    @NonNull
    public final WebView webFaqServiceRoot;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The constructor stores each argument in the matching field without further checks.
     */
    private FragmentFaqServiceBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView imgCaseSystem,
            @NonNull ImageView imgCaseSystemLable,
            @NonNull ImageView imgCheckMaintenanceProgress,
            @NonNull ImageView imgCheckMaintenanceProgressLable,
            @NonNull ImageView imgExperienceMachine,
            @NonNull ImageView imgExperienceMachineLable,
            @NonNull ImageView imgMaintenanceInspection,
            @NonNull ImageView imgMaintenanceInspectionLable,
            @NonNull ImageView imgNoFlyCancelApply,
            @NonNull ImageView imgOnlineCustomerService,
            @NonNull ImageView imgOnlineCustomerServiceLable,
            @NonNull ImageView imgRightNoFlyCancelApply,
            @NonNull ImageView imgSelfServiceRepairService,
            @NonNull ImageView imgSelfServiceRepairServiceLable,
            @NonNull ImageView imgTradeIn,
            @NonNull ImageView imgTradeInLable,
            @NonNull ImageView imgWorryFreeSwap,
            @NonNull ImageView imgWorryFreeSwapLable,
            @NonNull LinearLayout llFaqServiceRoot,
            @NonNull RelativeLayout rlCaseSystem,
            @NonNull RelativeLayout rlCheckMaintenanceProgressRoot,
            @NonNull RelativeLayout rlExperienceMachineRoot,
            @NonNull RelativeLayout rlFaqServiceRoot,
            @NonNull RelativeLayout rlMaintenanceInspection,
            @NonNull RelativeLayout rlNoFlyCancelApply,
            @NonNull RelativeLayout rlOnlineCustomerServiceRoot,
            @NonNull RelativeLayout rlSelfServiceRepairServiceRoot,
            @NonNull RelativeLayout rlTradeInRoot,
            @NonNull RelativeLayout rlWorryFreeSwapRoot,
            @NonNull ScrollView svFaqServiceRoot,
            @NonNull WebView webFaqServiceRoot) {
        // The assignments follow the parameter order, which matches the argument order in bind's
        // return. Reordering one side alone would still compile but would swap views of the same
        // type, such as two ImageViews.
        this.rootView = rootView;
        this.imgCaseSystem = imgCaseSystem;
        this.imgCaseSystemLable = imgCaseSystemLable;
        this.imgCheckMaintenanceProgress = imgCheckMaintenanceProgress;
        this.imgCheckMaintenanceProgressLable = imgCheckMaintenanceProgressLable;
        this.imgExperienceMachine = imgExperienceMachine;
        this.imgExperienceMachineLable = imgExperienceMachineLable;
        this.imgMaintenanceInspection = imgMaintenanceInspection;
        this.imgMaintenanceInspectionLable = imgMaintenanceInspectionLable;
        this.imgNoFlyCancelApply = imgNoFlyCancelApply;
        this.imgOnlineCustomerService = imgOnlineCustomerService;
        this.imgOnlineCustomerServiceLable = imgOnlineCustomerServiceLable;
        this.imgRightNoFlyCancelApply = imgRightNoFlyCancelApply;
        this.imgSelfServiceRepairService = imgSelfServiceRepairService;
        this.imgSelfServiceRepairServiceLable = imgSelfServiceRepairServiceLable;
        this.imgTradeIn = imgTradeIn;
        this.imgTradeInLable = imgTradeInLable;
        this.imgWorryFreeSwap = imgWorryFreeSwap;
        this.imgWorryFreeSwapLable = imgWorryFreeSwapLable;
        this.llFaqServiceRoot = llFaqServiceRoot;
        this.rlCaseSystem = rlCaseSystem;
        this.rlCheckMaintenanceProgressRoot = rlCheckMaintenanceProgressRoot;
        this.rlExperienceMachineRoot = rlExperienceMachineRoot;
        this.rlFaqServiceRoot = rlFaqServiceRoot;
        this.rlMaintenanceInspection = rlMaintenanceInspection;
        this.rlNoFlyCancelApply = rlNoFlyCancelApply;
        this.rlOnlineCustomerServiceRoot = rlOnlineCustomerServiceRoot;
        this.rlSelfServiceRepairServiceRoot = rlSelfServiceRepairServiceRoot;
        this.rlTradeInRoot = rlTradeInRoot;
        this.rlWorryFreeSwapRoot = rlWorryFreeSwapRoot;
        this.svFaqServiceRoot = svFaqServiceRoot;
        this.webFaqServiceRoot = webFaqServiceRoot;
    }

    /**
     * Returns the view that was passed to bind, the top of the bound hierarchy.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout parameters on the XML root are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static FragmentFaqServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_faq_service and binds it. When attachToRoot is true, root must be non-null
     * because it receives the new view through addView.
     */
    @NonNull
    public static FragmentFaqServiceBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // false is passed so the inflater returns the layout's own root rather than the parent,
        // which bind needs. root is still used to build layout parameters, and attaching is done
        // by hand below.
        View view = inflater.inflate(R.layout.fragment_faq_service, root, false);
        // With a null root and attachToRoot true, addView is called on null and throws a
        // NullPointerException before bind runs.
        if (attachToRoot) {
            root.addView(view);
        }
        // A missing required child makes bind throw, so a layout edited without updating this
        // class fails here, at inflation time.
        return bind(view);
    }

    /**
     * view must be the root RelativeLayout of fragment_faq_service, otherwise the cast to
     * RelativeLayout throws. Any required id not found under view ends in a NullPointerException
     * naming it, never in a partial binding.
     */
    @NonNull
    public static FragmentFaqServiceBinding bind(@NonNull View view) {
        // Declared without initial values. Java's definite-assignment rule is still met because
        // the only path that reads them, the return inside the labeled block, comes after every
        // assignment.
        ImageView imgCaseSystem;
        ImageView imgCaseSystemLable;
        ImageView imgCheckMaintenanceProgress;
        ImageView imgCheckMaintenanceProgressLable;
        ImageView imgExperienceMachine;
        ImageView imgExperienceMachineLable;
        ImageView imgMaintenanceInspection;
        ImageView imgMaintenanceInspectionLable;
        ImageView imgNoFlyCancelApply;
        ImageView imgOnlineCustomerService;
        ImageView imgOnlineCustomerServiceLable;
        ImageView imgRightNoFlyCancelApply;
        ImageView imgSelfServiceRepairService;
        ImageView imgSelfServiceRepairServiceLable;
        ImageView imgTradeIn;
        ImageView imgTradeInLable;
        ImageView imgWorryFreeSwap;
        ImageView imgWorryFreeSwapLable;
        LinearLayout llFaqServiceRoot;
        RelativeLayout rlCaseSystem;
        RelativeLayout rlCheckMaintenanceProgressRoot;
        RelativeLayout rlExperienceMachineRoot;
        RelativeLayout rlFaqServiceRoot;
        RelativeLayout rlMaintenanceInspection;
        RelativeLayout rlNoFlyCancelApply;
        RelativeLayout rlOnlineCustomerServiceRoot;
        RelativeLayout rlSelfServiceRepairServiceRoot;
        RelativeLayout rlTradeInRoot;
        RelativeLayout rlWorryFreeSwapRoot;
        ScrollView svFaqServiceRoot;
        WebView webFaqServiceRoot;
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Labeled block used as a single failure exit: each null check breaks out of it, skipping
        // the return and landing on the throw after the block.
        missingId: {
        // The order of these checks decides which id is reported when several are missing, since
        // only the first missing one reaches the message.
        id = R.id.imgCaseSystem;
        // findChildViewById searches the children of view and their descendants for the id and
        // returns null if none matches. Its generic return type is inferred from the variable, so
        // the cast to ImageView happens at this assignment.
        imgCaseSystem = ViewBindings.findChildViewById(view, id);
        if (imgCaseSystem == null) {
            break missingId;
        }

        id = R.id.imgCaseSystemLable;
        imgCaseSystemLable = ViewBindings.findChildViewById(view, id);
        // Worked case: if imgCaseSystem resolves but imgCaseSystemLable does not, the break
        // happens here with id equal to R.id.imgCaseSystemLable. The exception then names that
        // resource, and later lookups are never attempted.
        if (imgCaseSystemLable == null) {
            break missingId;
        }

        id = R.id.imgCheckMaintenanceProgress;
        imgCheckMaintenanceProgress = ViewBindings.findChildViewById(view, id);
        if (imgCheckMaintenanceProgress == null) {
            break missingId;
        }

        id = R.id.imgCheckMaintenanceProgressLable;
        imgCheckMaintenanceProgressLable = ViewBindings.findChildViewById(view, id);
        if (imgCheckMaintenanceProgressLable == null) {
            break missingId;
        }

        id = R.id.imgExperienceMachine;
        imgExperienceMachine = ViewBindings.findChildViewById(view, id);
        if (imgExperienceMachine == null) {
            break missingId;
        }

        id = R.id.imgExperienceMachineLable;
        imgExperienceMachineLable = ViewBindings.findChildViewById(view, id);
        if (imgExperienceMachineLable == null) {
            break missingId;
        }

        id = R.id.imgMaintenanceInspection;
        imgMaintenanceInspection = ViewBindings.findChildViewById(view, id);
        if (imgMaintenanceInspection == null) {
            break missingId;
        }

        id = R.id.imgMaintenanceInspectionLable;
        imgMaintenanceInspectionLable = ViewBindings.findChildViewById(view, id);
        if (imgMaintenanceInspectionLable == null) {
            break missingId;
        }

        id = R.id.imgNoFlyCancelApply;
        imgNoFlyCancelApply = ViewBindings.findChildViewById(view, id);
        if (imgNoFlyCancelApply == null) {
            break missingId;
        }

        id = R.id.imgOnlineCustomerService;
        imgOnlineCustomerService = ViewBindings.findChildViewById(view, id);
        if (imgOnlineCustomerService == null) {
            break missingId;
        }

        id = R.id.imgOnlineCustomerServiceLable;
        imgOnlineCustomerServiceLable = ViewBindings.findChildViewById(view, id);
        if (imgOnlineCustomerServiceLable == null) {
            break missingId;
        }

        id = R.id.imgRightNoFlyCancelApply;
        imgRightNoFlyCancelApply = ViewBindings.findChildViewById(view, id);
        if (imgRightNoFlyCancelApply == null) {
            break missingId;
        }

        id = R.id.imgSelfServiceRepairService;
        imgSelfServiceRepairService = ViewBindings.findChildViewById(view, id);
        if (imgSelfServiceRepairService == null) {
            break missingId;
        }

        id = R.id.imgSelfServiceRepairServiceLable;
        imgSelfServiceRepairServiceLable = ViewBindings.findChildViewById(view, id);
        if (imgSelfServiceRepairServiceLable == null) {
            break missingId;
        }

        id = R.id.imgTradeIn;
        imgTradeIn = ViewBindings.findChildViewById(view, id);
        if (imgTradeIn == null) {
            break missingId;
        }

        id = R.id.imgTradeInLable;
        imgTradeInLable = ViewBindings.findChildViewById(view, id);
        if (imgTradeInLable == null) {
            break missingId;
        }

        id = R.id.imgWorryFreeSwap;
        imgWorryFreeSwap = ViewBindings.findChildViewById(view, id);
        if (imgWorryFreeSwap == null) {
            break missingId;
        }

        id = R.id.imgWorryFreeSwapLable;
        imgWorryFreeSwapLable = ViewBindings.findChildViewById(view, id);
        if (imgWorryFreeSwapLable == null) {
            break missingId;
        }

        id = R.id.llFaqServiceRoot;
        llFaqServiceRoot = ViewBindings.findChildViewById(view, id);
        if (llFaqServiceRoot == null) {
            break missingId;
        }

        id = R.id.rlCaseSystem;
        rlCaseSystem = ViewBindings.findChildViewById(view, id);
        if (rlCaseSystem == null) {
            break missingId;
        }

        id = R.id.rlCheckMaintenanceProgressRoot;
        rlCheckMaintenanceProgressRoot = ViewBindings.findChildViewById(view, id);
        if (rlCheckMaintenanceProgressRoot == null) {
            break missingId;
        }

        id = R.id.rlExperienceMachineRoot;
        rlExperienceMachineRoot = ViewBindings.findChildViewById(view, id);
        if (rlExperienceMachineRoot == null) {
            break missingId;
        }

        // The root serves as rlFaqServiceRoot without a lookup. Because this cast sits between
        // lookups, a root of another type throws ClassCastException only after all the ids checked
        // before it have resolved.
        rlFaqServiceRoot = (RelativeLayout) view;

        id = R.id.rlMaintenanceInspection;
        rlMaintenanceInspection = ViewBindings.findChildViewById(view, id);
        if (rlMaintenanceInspection == null) {
            break missingId;
        }

        id = R.id.rlNoFlyCancelApply;
        rlNoFlyCancelApply = ViewBindings.findChildViewById(view, id);
        if (rlNoFlyCancelApply == null) {
            break missingId;
        }

        id = R.id.rlOnlineCustomerServiceRoot;
        rlOnlineCustomerServiceRoot = ViewBindings.findChildViewById(view, id);
        if (rlOnlineCustomerServiceRoot == null) {
            break missingId;
        }

        id = R.id.rlSelfServiceRepairServiceRoot;
        rlSelfServiceRepairServiceRoot = ViewBindings.findChildViewById(view, id);
        if (rlSelfServiceRepairServiceRoot == null) {
            break missingId;
        }

        id = R.id.rlTradeInRoot;
        rlTradeInRoot = ViewBindings.findChildViewById(view, id);
        if (rlTradeInRoot == null) {
            break missingId;
        }

        id = R.id.rlWorryFreeSwapRoot;
        rlWorryFreeSwapRoot = ViewBindings.findChildViewById(view, id);
        if (rlWorryFreeSwapRoot == null) {
            break missingId;
        }

        id = R.id.svFaqServiceRoot;
        svFaqServiceRoot = ViewBindings.findChildViewById(view, id);
        if (svFaqServiceRoot == null) {
            break missingId;
        }

        // Last required lookup. Reaching the return below means no check broke out of the block.
        id = R.id.webFaqServiceRoot;
        webFaqServiceRoot = ViewBindings.findChildViewById(view, id);
        if (webFaqServiceRoot == null) {
            break missingId;
        }

        // view is cast again for rootView, so rootView and rlFaqServiceRoot hold the same object.
        return new FragmentFaqServiceBinding(
                (RelativeLayout) view,
                imgCaseSystem,
                imgCaseSystemLable,
                imgCheckMaintenanceProgress,
                imgCheckMaintenanceProgressLable,
                imgExperienceMachine,
                imgExperienceMachineLable,
                imgMaintenanceInspection,
                imgMaintenanceInspectionLable,
                imgNoFlyCancelApply,
                imgOnlineCustomerService,
                imgOnlineCustomerServiceLable,
                imgRightNoFlyCancelApply,
                imgSelfServiceRepairService,
                imgSelfServiceRepairServiceLable,
                imgTradeIn,
                imgTradeInLable,
                imgWorryFreeSwap,
                imgWorryFreeSwapLable,
                llFaqServiceRoot,
                rlCaseSystem,
                rlCheckMaintenanceProgressRoot,
                rlExperienceMachineRoot,
                rlFaqServiceRoot,
                rlMaintenanceInspection,
                rlNoFlyCancelApply,
                rlOnlineCustomerServiceRoot,
                rlSelfServiceRepairServiceRoot,
                rlTradeInRoot,
                rlWorryFreeSwapRoot,
                svFaqServiceRoot,
                webFaqServiceRoot);
        }
        // Reached only through a break. id is the first id in check order that had no match, and
        // getResourceName turns it into the full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
        // The failure surfaces during binding rather than at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
