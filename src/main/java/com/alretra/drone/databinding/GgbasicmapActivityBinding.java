/*
 * Wraps the map screen layout R.layout.ggbasicmap_activity under a RelativeLayout root. It holds
 * the same controls and IDs as GdbasicmapActivityBinding, except that no map view is looked up.
 * inflate builds the tree, and bind checks fifteen child views one after another in nested null
 * checks, keeping each in a final public field. The first null ends the search and bind throws a
 * NullPointerException naming that view, so an instance exists only when all fifteen are present.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class GgbasicmapActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView buildVideo;

    @NonNull
    public final TextView hiddlePlaneTitle1;

    @NonNull
    public final ImageView alretraSheraVideoBack;

    @NonNull
    public final ImageView mapOption1;

    @NonNull
    public final ImageView mapOption2;

    @NonNull
    public final ImageView mapOption3;

    @NonNull
    public final LinearLayout mapToolLine;

    @NonNull
    public final ImageView openMenuBarClose;

    @NonNull
    public final ImageView openMenuBarOpen;

    @NonNull
    public final TextView openMenuBattery;

    @NonNull
    public final TextView openMenuGpsValue;

    @NonNull
    public final ImageView openMenuSignalControle;

    @NonNull
    public final ImageView openMenuSignalValue;

    @NonNull
    public final TextView planeHiddleTime;

    @NonNull
    public final ImageView searchAircraft;

    /**
     * Private, so only bind creates instances. bind passes the views in lookup order after each
     * has passed its check.
     */
    private GgbasicmapActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView buildVideo, @NonNull TextView hiddlePlaneTitle1, @NonNull ImageView alretraSheraVideoBack, @NonNull ImageView mapOption1, @NonNull ImageView mapOption2, @NonNull ImageView mapOption3, @NonNull LinearLayout mapToolLine, @NonNull ImageView openMenuBarClose, @NonNull ImageView openMenuBarOpen, @NonNull TextView openMenuBattery, @NonNull TextView openMenuGpsValue, @NonNull ImageView openMenuSignalControle, @NonNull ImageView openMenuSignalValue, @NonNull TextView planeHiddleTime, @NonNull ImageView searchAircraft) {
        this.rootView = rootView;
        this.buildVideo = buildVideo;
        this.hiddlePlaneTitle1 = hiddlePlaneTitle1;
        this.alretraSheraVideoBack = alretraSheraVideoBack;
        this.mapOption1 = mapOption1;
        this.mapOption2 = mapOption2;
        this.mapOption3 = mapOption3;
        this.mapToolLine = mapToolLine;
        this.openMenuBarClose = openMenuBarClose;
        this.openMenuBarOpen = openMenuBarOpen;
        this.openMenuBattery = openMenuBattery;
        this.openMenuGpsValue = openMenuGpsValue;
        this.openMenuSignalControle = openMenuSignalControle;
        this.openMenuSignalValue = openMenuSignalValue;
        this.planeHiddleTime = planeHiddleTime;
        this.searchAircraft = searchAircraft;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root stored at construction, the same view object bind received.
        return rootView;
    }

    @NonNull
    public static GgbasicmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflated root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GgbasicmapActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only shapes layout params. addView
        // then attaches when asked, and that needs a non-null parent.
        View view = inflater.inflate(R.layout.ggbasicmap_activity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static GgbasicmapActivityBinding bind(@NonNull View rootView) {
        // Left unassigned at declaration. Each else branch below sets it for its own view, so
        // every path that falls out of the chain has it set before the throw, which Java's
        // definite-assignment rule also requires.
        int missingId;

        // The lookup order is two text views, the back image, three map options, the tool line,
        // the menu bar images, the battery and GPS texts, two signal images, the time text and the
        // search image. For example, if open_menu_gps_value is missing, the ten views before it
        // are found, its check fails, missingId becomes R.id.open_menu_gps_value, and the
        // remaining four are never searched.
        TextView buildVideo = rootView.findViewById(R.id.build_video);
        if (buildVideo != null) {
            TextView hiddlePlaneTitle1 = rootView.findViewById(R.id.hiddle_plane_title1);
            if (hiddlePlaneTitle1 != null) {
                ImageView alretraSheraVideoBack = rootView.findViewById(R.id.alretraSheraVideoBack);
                if (alretraSheraVideoBack != null) {
                    // With no map view here, the map options follow the back image directly.
                    ImageView mapOption1 = rootView.findViewById(R.id.map_option_1);
                    if (mapOption1 != null) {
                        ImageView mapOption2 = rootView.findViewById(R.id.map_option_2);
                        if (mapOption2 != null) {
                            ImageView mapOption3 = rootView.findViewById(R.id.map_option_3);
                            if (mapOption3 != null) {
                                // map_tool_line is looked up as a LinearLayout. A view with that
                                // ID but another type fails with ClassCastException at this
                                // lookup, not at the null check.
                                LinearLayout mapToolLine = rootView.findViewById(R.id.map_tool_line);
                                if (mapToolLine != null) {
                                    ImageView openMenuBarClose = rootView.findViewById(R.id.open_menu_bar_close);
                                    if (openMenuBarClose != null) {
                                        ImageView openMenuBarOpen = rootView.findViewById(R.id.open_menu_bar_open);
                                        if (openMenuBarOpen != null) {
                                            TextView openMenuBattery = rootView.findViewById(R.id.open_menu_battery);
                                            if (openMenuBattery != null) {
                                                TextView openMenuGpsValue = rootView.findViewById(R.id.open_menu_gps_value);
                                                if (openMenuGpsValue != null) {
                                                    ImageView openMenuSignalControle = rootView.findViewById(R.id.open_menu_signal_controle);
                                                    if (openMenuSignalControle != null) {
                                                        ImageView openMenuSignalValue = rootView.findViewById(R.id.open_menu_signal_value);
                                                        if (openMenuSignalValue != null) {
                                                            TextView planeHiddleTime = rootView.findViewById(R.id.plane_hiddle_time);
                                                            if (planeHiddleTime != null) {
                                                                ImageView searchAircraft = rootView.findViewById(R.id.search_aircraft);
                                                                if (searchAircraft != null) {
                                                                    // All fifteen lookups succeeded. The cast requires
                                                                    // the inflated root to be a RelativeLayout, or it
                                                                    // throws ClassCastException.
                                                                    return new GgbasicmapActivityBinding((RelativeLayout)rootView, buildVideo, hiddlePlaneTitle1, alretraSheraVideoBack, mapOption1, mapOption2, mapOption3, mapToolLine, openMenuBarClose, openMenuBarOpen, openMenuBattery, openMenuGpsValue, openMenuSignalControle, openMenuSignalValue, planeHiddleTime, searchAircraft);
                                                                } else {
                                                                    // Innermost else: only the last lookup,
                                                                    // search_aircraft, was missing.
                                                                    missingId = R.id.search_aircraft;
                                                                }

                                                            } else {
                                                                // plane_hiddle_time is missing, so search_aircraft
                                                                // was never searched.
                                                                missingId = R.id.plane_hiddle_time;
                                                            }

                                                        } else {
                                                            missingId = R.id.open_menu_signal_value;
                                                        }

                                                    } else {
                                                        missingId = R.id.open_menu_signal_controle;
                                                    }

                                                } else {
                                                    missingId = R.id.open_menu_gps_value;
                                                }

                                            } else {
                                                // open_menu_battery is missing, after the bar open
                                                // and close images were found.
                                                missingId = R.id.open_menu_battery;
                                            }

                                        } else {
                                            missingId = R.id.open_menu_bar_open;
                                        }

                                    } else {
                                        missingId = R.id.open_menu_bar_close;
                                    }

                                } else {
                                    missingId = R.id.map_tool_line;
                                }

                            } else {
                                // map_option_3 is missing, after the first two options were found.
                                missingId = R.id.map_option_3;
                            }

                        } else {
                            missingId = R.id.map_option_2;
                        }

                    } else {
                        missingId = R.id.map_option_1;
                    }

                } else {
                    missingId = R.id.alretraSheraVideoBack;
                }

            } else {
                missingId = R.id.hiddle_plane_title1;
            }

        } else {
            // Outermost else: build_video was absent, so no other lookup ran.
            missingId = R.id.build_video;
        }

        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // names the missing view by its layout ID.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
