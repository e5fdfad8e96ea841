/*
 * Wraps the change-language screen layout. inflate builds R.layout.activity_change_language, and
 * bind looks up the list, the save button, the back image and the title by ID, keeping each in a
 * final field. A caller inflates once, gives getRoot() to the screen and reads the public fields
 * instead of calling findViewById again. If any of the four views is absent, bind throws instead
 * of returning a partly filled object.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class ActivityChangeLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView languageList;

    @NonNull
    public final Button saveBnt;

    @NonNull
    public final ImageView settingBack;

    @NonNull
    public final TextView settingTitle;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private ActivityChangeLanguageBinding(@NonNull LinearLayout rootView, @NonNull ListView languageList, @NonNull Button saveBnt, @NonNull ImageView settingBack, @NonNull TextView settingTitle) {
        this.rootView = rootView;
        this.languageList = languageList;
        this.saveBnt = saveBnt;
        this.settingBack = settingBack;
        this.settingTitle = settingTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. The parent is still passed
        // so the root gets layout params that match it, and addView below does the attaching. When
        // attachToParent is true the parent must be non-null, or addView fails.
        View view = inflater.inflate(R.layout.activity_change_language, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
        // Holds the ID that the exception reports. Each path that misses a view leaves it set to
        // that view's ID.
        int missingId;

        ListView languageList = rootView.findViewById(R.id.languageList);
        if (languageList != null) {
            missingId = R.id.saveBnt;
            Button saveBnt = rootView.findViewById(R.id.saveBnt);
            if (saveBnt != null) {
                ImageView settingBack = rootView.findViewById(R.id.setting_back);
                if (settingBack != null) {
                    missingId = R.id.settingTitle;
                    TextView settingTitle = rootView.findViewById(R.id.settingTitle);
                    if (settingTitle != null) {
                        // The cast assumes the layout's root is a LinearLayout; any other root
                        // type throws ClassCastException here.
                        return new ActivityChangeLanguageBinding((LinearLayout)rootView, languageList, saveBnt, settingBack, settingTitle);
                    }

                } else {
                    missingId = R.id.setting_back;
                }

            }

        } else {
            missingId = R.id.languageList;
        }

        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
