/*
 * Wraps the battery tips dialog layout, whose root is a FrameLayout. inflate builds
 * R.layout.battery_tips_dialog and passes the tree to bind. bind looks up ten child views in a
 * fixed order and keeps each in a final public field. The lookups stop at the first null, and bind
 * throws a NullPointerException naming that view's resource, so a caller never receives a partly
 * filled object.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class BatteryTipsDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView batteryImg;

    @NonNull
    public final ScrollView content;

    @NonNull
    public final ImageView dialogCancel;

    @NonNull
    public final TextView dialogTittleTxt;

    @NonNull
    public final LinearLayout alretraCommDialogBottomLay;

    @NonNull
    public final ImageView alretraCommDialogBottomLine;

    @NonNull
    public final Button alretraCommDialogDeleteSubmit;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    /**
     * Only bind calls this, after every argument has passed its null check. The parameter order
     * matches the lookup order in bind.
     */
    private BatteryTipsDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView batteryImg, @NonNull ScrollView content, @NonNull ImageView dialogCancel, @NonNull TextView dialogTittleTxt, @NonNull LinearLayout alretraCommDialogBottomLay, @NonNull ImageView alretraCommDialogBottomLine, @NonNull Button alretraCommDialogDeleteSubmit, @NonNull TextView message, @NonNull Button negativeButton, @NonNull Button positiveButton) {
        this.rootView = rootView;
        this.batteryImg = batteryImg;
        this.content = content;
        this.dialogCancel = dialogCancel;
        this.dialogTittleTxt = dialogTittleTxt;
        this.alretraCommDialogBottomLay = alretraCommDialogBottomLay;
        this.alretraCommDialogBottomLine = alretraCommDialogBottomLine;
        this.alretraCommDialogDeleteSubmit = alretraCommDialogDeleteSubmit;
        this.message = message;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatteryTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatteryTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. When
        // attachToParent is true the parent must be non-null for addView.
        View view = inflater.inflate(R.layout.battery_tips_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static BatteryTipsDialogBinding bind(@NonNull View rootView) {
        // Each step sets missingId to the next view before looking it up, so a null result that
        // falls through to the throw reports the right ID. For example, if dialogCancel is found
        // but dialogTittleTxt is not, missingId still holds R.id.dialogTittleTxt when control
        // reaches the throw.
        int missingId;

        // batteryImg is checked first. If it is absent, the outermost else branch records its ID,
        // because nothing has set missingId yet.
        ImageView batteryImg = rootView.findViewById(R.id.batteryImg);
        if (batteryImg != null) {
            missingId = R.id.content;
            ScrollView content = rootView.findViewById(R.id.content);
            if (content != null) {
                missingId = R.id.dialogCancel;
                ImageView dialogCancel = rootView.findViewById(R.id.dialogCancel);
                if (dialogCancel != null) {
                    missingId = R.id.dialogTittleTxt;
                    TextView dialogTittleTxt = rootView.findViewById(R.id.dialogTittleTxt);
                    if (dialogTittleTxt != null) {
                        missingId = R.id.alretraCommDialogBottomLay;
                        LinearLayout alretraCommDialogBottomLay = rootView.findViewById(R.id.alretraCommDialogBottomLay);
                        if (alretraCommDialogBottomLay != null) {
                            missingId = R.id.alretraCommDialogBottomLine;
                            ImageView alretraCommDialogBottomLine = rootView.findViewById(R.id.alretraCommDialogBottomLine);
                            if (alretraCommDialogBottomLine != null) {
                                missingId = R.id.alretraCommDialogDeleteSubmit;
                                Button alretraCommDialogDeleteSubmit = rootView.findViewById(R.id.alretraCommDialogDeleteSubmit);
                                if (alretraCommDialogDeleteSubmit != null) {
                                    // The message view's ID comes from org.litepal.R, not the
                                    // app's R. The lookup and the error report both use that same
                                    // ID.
                                    missingId = org.litepal.R.id.message;
                                    TextView message = rootView.findViewById(org.litepal.R.id.message);
                                    if (message != null) {
                                        missingId = R.id.negativeButton;
                                        Button negativeButton = rootView.findViewById(R.id.negativeButton);
                                        if (negativeButton != null) {
                                            missingId = R.id.positiveButton;
                                            Button positiveButton = rootView.findViewById(R.id.positiveButton);
                                            if (positiveButton != null) {
                                                // Reached only when all ten lookups succeed. The
                                                // cast requires the root to be a FrameLayout, or it
                                                // throws ClassCastException.
                                                return new BatteryTipsDialogBinding((FrameLayout)rootView, batteryImg, content, dialogCancel, dialogTittleTxt, alretraCommDialogBottomLay, alretraCommDialogBottomLine, alretraCommDialogDeleteSubmit, message, negativeButton, positiveButton);
                                            }

                                        } else {
                                            missingId = R.id.negativeButton;
                                        }

                                    }

                                }

                            } else {
                                // Some branches assign missingId in an else, while others rely on
                                // the value set before the lookup. Either way, missingId ends up
                                // holding the ID of the view that was not found.
                                missingId = R.id.alretraCommDialogBottomLine;
                            }

                        } else {
                            missingId = R.id.alretraCommDialogBottomLay;
                        }

                    }

                } else {
                    missingId = R.id.dialogCancel;
                }

            }

        } else {
            missingId = R.id.batteryImg;
        }

        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // package:type/name form, so the message names the view by its layout ID.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
