/*
 * Collects the layout alretra_501_video_bottom_select_menu into a LinearLayout root and three
 * LinearLayout fields. inflate expands the layout, adds it to the parent when asked, and passes
 * the root to bind. bind looks up the ids in the order picture, SD card, video, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

/**
 * Holds the three menu entries of the layout alretra_501_video_bottom_select_menu. An instance
 * exists only when all three were found.
 */
public final class Alretra501VideoBottomSelectMenuBinding implements ViewBinding {
    /**
     * This root is not also exposed as a public field. bind casts it to LinearLayout, so a root of
     * another class fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout alretraVideoMenuPicture;

    @NonNull
    public final LinearLayout alretraVideoMenuSDCard;

    @NonNull
    public final LinearLayout alretraVideoMenuvideo;

    /**
     * bind is the only caller in this class, and it passes only views it has already checked for
     * null.
     */
    private Alretra501VideoBottomSelectMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alretra_video_menu_picture,
                                                  @NonNull LinearLayout alretra_video_menu_s_d_card, @NonNull LinearLayout alretra_video_menuvideo) {
        this.rootView = rootView;
        this.alretraVideoMenuPicture = alretra_video_menu_picture;
        this.alretraVideoMenuSDCard = alretra_video_menu_s_d_card;
        this.alretraVideoMenuvideo = alretra_video_menuvideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Alretra501VideoBottomSelectMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Alretra501VideoBottomSelectMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // If parent is null and attachToParent is true, addView throws NullPointerException.
        // Because the view is attached before bind runs, it stays attached if bind then throws.
        View root = inflater.inflate(R.layout.alretra_501_video_bottom_select_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Alretra501VideoBottomSelectMenuBinding bind(@NonNull View rootView) {
        // Tracks the view currently looked up, for the error message
        int id = R.id.alretraVideoMenuPicture;
        LinearLayout alretra_video_menu_picture = rootView.findViewById(R.id.alretraVideoMenuPicture);
        if (alretra_video_menu_picture != null) {
            id = R.id.alretraVideoMenuSDCard;
            LinearLayout alretra_video_menu_s_d_card = rootView.findViewById(R.id.alretraVideoMenuSDCard);
            if (alretra_video_menu_s_d_card != null) {
                id = R.id.alretraVideoMenuvideo;
                LinearLayout alretra_video_menuvideo = rootView.findViewById(R.id.alretraVideoMenuvideo);
                if (alretra_video_menuvideo != null) {
                    // This is reached only when all three lookups returned views. A view of the
                    // wrong class under one of these ids would already have failed at its
                    // assignment.
                    return new Alretra501VideoBottomSelectMenuBinding((LinearLayout) rootView, alretra_video_menu_picture, alretra_video_menu_s_d_card, alretra_video_menuvideo);
                }
            }
        }
        // Example: if the picture and SD card entries are found but the video entry is not, id
        // still holds R.id.alretraVideoMenuvideo, and the message ends in
        // id/alretraVideoMenuvideo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
