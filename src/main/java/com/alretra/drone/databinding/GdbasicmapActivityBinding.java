/*
 * Wraps the map screen layout, which holds an AMap MapView under a RelativeLayout root. inflate
 * builds R.layout.gdbasicmap_activity. bind then looks up sixteen child views in a fixed order,
 * one nested null check per view, and keeps them in final public fields. The first lookup that
 * returns null ends the chain: its ID is recorded in missingId and bind throws a
 * NullPointerException naming it. So an instance exists only when every view is present, and the
 * fields give direct access to each view, including the MapView, without further findViewById
 * calls.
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

import com.amap.api.maps.MapView;
import com.alretra.drone.R;

public final class GdbasicmapActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView buildVideo;

    @NonNull
    public final TextView hiddlePlaneTitle1;

    @NonNull
    public final ImageView alretraSheraVideoBack;

    /**
     * The MapView is held like any other view. This class makes no calls on it beyond the lookup
     * in bind.
     */
    @NonNull
    public final MapView map;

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
     * Private, because bind is the only caller. bind passes views that are already checked
     * non-null, in the same order as its lookups.
     */
    private GdbasicmapActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView buildVideo, @NonNull TextView hiddlePlaneTitle1, @NonNull ImageView alretraSheraVideoBack, @NonNull MapView map, @NonNull ImageView mapOption1, @NonNull ImageView mapOption2, @NonNull ImageView mapOption3, @NonNull LinearLayout mapToolLine, @NonNull ImageView openMenuBarClose, @NonNull ImageView openMenuBarOpen, @NonNull TextView openMenuBattery, @NonNull TextView openMenuGpsValue, @NonNull ImageView openMenuSignalControle, @NonNull ImageView openMenuSignalValue, @NonNull TextView planeHiddleTime, @NonNull ImageView searchAircraft) {
        this.rootView = rootView;
        this.buildVideo = buildVideo;
        this.hiddlePlaneTitle1 = hiddlePlaneTitle1;
        this.alretraSheraVideoBack = alretraSheraVideoBack;
        this.map = map;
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
        // Returns the RelativeLayout root stored at construction, the same object bind received.
        return rootView;
    }

    @NonNull
    public static GdbasicmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GdbasicmapActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the parent only shapes layout
        // params and addView does the attaching. With attachToParent true, a null parent fails at
        // addView.
        View view = inflater.inflate(R.layout.gdbasicmap_activity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static GdbasicmapActivityBinding bind(@NonNull View rootView) {
        // Left unassigned at declaration. Each else branch below assigns it for its own view, so
        // every exit from the chain other than the return leaves it set before the throw, as
        // Java's definite-assignment rule requires.
        int missingId;

        // Lookups run from the outermost check inwards, and a missing view stops the search, so
        // later views are never looked up. For example, if map_option_2 is absent, mapOption1 is
        // found, the map_option_2 check fails, its else sets missingId, and map_option_3 onward
        // are skipped.
        TextView buildVideo = rootView.findViewById(R.id.build_video);
        if (buildVideo != null) {
            TextView hiddlePlaneTitle1 = rootView.findViewById(R.id.hiddle_plane_title1);
            if (hiddlePlaneTitle1 != null) {
                ImageView alretraSheraVideoBack = rootView.findViewById(R.id.alretraSheraVideoBack);
                if (alretraSheraVideoBack != null) {
                    // findViewById returns the view typed as MapView through generic inference. If
                    // the ID exists but names a different view type, this line throws
                    // ClassCastException instead of the missing-view error.
                    MapView map = rootView.findViewById(R.id.map);
                    if (map != null) {
                        ImageView mapOption1 = rootView.findViewById(R.id.map_option_1);
                        if (mapOption1 != null) {
                            ImageView mapOption2 = rootView.findViewById(R.id.map_option_2);
                            if (mapOption2 != null) {
                                ImageView mapOption3 = rootView.findViewById(R.id.map_option_3);
                                if (mapOption3 != null) {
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
                                                                        // Reached only when all sixteen lookups succeed. The
                                                                        // cast requires the root to be a RelativeLayout.
                                                                        return new GdbasicmapActivityBinding((RelativeLayout)rootView, buildVideo, hiddlePlaneTitle1, alretraSheraVideoBack, map, mapOption1, mapOption2, mapOption3, mapToolLine, openMenuBarClose, openMenuBarOpen, openMenuBattery, openMenuGpsValue, openMenuSignalControle, openMenuSignalValue, planeHiddleTime, searchAircraft);
                                                                    } else {
                                                                        // Innermost else: search_aircraft, the last lookup,
                                                                        // was absent.
                                                                        missingId = R.id.search_aircraft;
                                                                    }

                                                                } else {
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
                                                    // open_menu_battery is missing, which is reached
                                                    // only after the bar open and close images were
                                                    // found.
                                                    missingId = R.id.open_menu_battery;
                                                }

                                            } else {
                                                missingId = R.id.open_menu_bar_open;
                                            }

                                        } else {
                                            missingId = R.id.open_menu_bar_close;
                                        }

                                    } else {
                                        // Each else pairs with the check at the same depth above.
                                        // Here the LinearLayout map_tool_line was missing.
                                        missingId = R.id.map_tool_line;
                                    }

                                } else {
                                    missingId = R.id.map_option_3;
                                }

                            } else {
                                missingId = R.id.map_option_2;
                            }

                        } else {
                            missingId = R.id.map_option_1;
                        }

                    } else {
                        // R.id.map is missing: the MapView check failed, so the map options and
                        // menu views were never searched.
                        missingId = R.id.map;
                    }

                } else {
                    missingId = R.id.alretraSheraVideoBack;
                }

            } else {
                missingId = R.id.hiddle_plane_title1;
            }

        } else {
            // Outermost else: the first lookup failed, so no other view was searched.
            missingId = R.id.build_video;
        }

        // getResourceName expands the numeric ID into its package:type/name form, so the message
        // names the missing view by its layout ID.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
