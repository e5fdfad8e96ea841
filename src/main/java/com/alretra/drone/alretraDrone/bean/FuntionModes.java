/*
 * Builds the list of flight-mode entries that a mode picker can show for the connected aircraft,
 * where each entry pairs a mode ID string, a localized display name, a normal icon and a selected
 * icon. An instance made with the Context constructor acts as the factory. getFunctionModes and
 * getVSFunctionModes read the aircraft model string from the application's drone and choose a
 * table by that model and by Utils.isTestMode(). They fill four parallel lists and then zip them
 * by index into new entries made with the four-argument constructor. Those entries carry no
 * Context, so only a factory instance can call the two builders. Every instance reads the
 * abnormal-style flag from DataHolder once while its fields initialize, and within the built lists
 * that flag only picks the selected icon of the NORMAL entry.
 */
package com.alretra.drone.alretraDrone.bean;

import android.content.Context;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.utils.AirType;
import com.elnotix.bean.DataHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Desc: 新增飞行模式在这里增加，具体方式看注释
 */

public class FuntionModes {

    /**
     * Static and public, so one value is shared by every instance and by every caller that touches
     * the class; it starts false and lives for as long as the class stays loaded.
     */
    public static boolean isSurroundModeMapPoint = false;

    /**
     * Mode ID string such as "NORMAL" or "WAYPOINT", taken from the first parallel list. Within
     * one built list each ID appears once, while the display name can differ by locale, so the ID
     * is the stable value to compare on.
     */
    private String modeId;

    /**
     * Resolved through Context.getString when a list is built, so it holds the text for the locale
     * at build time and does not change by itself if the locale changes later.
     */
    private String modeShowName;

    /**
     * 功能图标图
     */
    private int iconId_NormalStatu;

    /**
     * 切换选中后的图标图
     */
    private int iconId_ActiveStatu;

    /**
     * 如果是开启异常提示样式,底下选中样式不一样
     */
    private boolean isAbnormal = DataHolder.getInstance().isShowModeIconWithAbnormal();

    /**
     * Set only by the one-argument constructor; entries made with the four-argument constructor
     * keep it null. Both builders call context.getString, so they must be invoked on an instance
     * built with a Context, or they fail with a NullPointerException once a case body runs.
     */
    private Context context;

    /**
     * Factory constructor: the instance gets no mode data of its own (modeId and modeShowName stay
     * null, both icon IDs stay 0) and is meant for calling getFunctionModes or getVSFunctionModes,
     * which read this Context.
     */
    public FuntionModes(Context context) {
        this.context = context;
    }

    /**
     * Entry constructor used by both builders for each list position. It stores the four values as
     * given without checking them and leaves context null, so an entry cannot build lists itself.
     */
    public FuntionModes(String modeId, String modeShowName, int iconId_NormalStatu, int iconId_ActiveStatu) {
        this.modeId = modeId;
        this.modeShowName = modeShowName;
        this.iconId_NormalStatu = iconId_NormalStatu;
        this.iconId_ActiveStatu = iconId_ActiveStatu;
    }

    /**
     * Index-paired with iconId_ActiveStatus below; positions 0 to 2 hold the same normal icons the
     * builders give NORMAL, WAYPOINT and SURROUND. Like every field initializer, these arrays are
     * created again for each instance, including each entry a builder creates.
     */
    private int[] iconId_NormalStatus = {R.drawable.h501m_f_btn, R.drawable.h501m_waypoint_btn,
            R.drawable.h501m_surround_btn, R.drawable.h501m_follow_btn};

    /**
     * Element 0 depends on isAbnormal. That works only because Java runs field initializers in
     * source order and isAbnormal is declared above this array. If the array were moved above that
     * field, it would read the default false and always hold the plain selected icon at position
     * 0.
     */
    private int[] iconId_ActiveStatus = {isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose,
            R.drawable.h501m_waypoint_02, R.drawable.h501m_surround_02, R.drawable.h501m_followme_02};

    /**
     * Returns the mode entries for the current aircraft model, in table order. It looks up the
     * drone, picks one switch table by Utils.isTestMode() and lets the matching case append to the
     * four parallel lists, then zips them by index. The test and normal tables match for every
     * model except H717F, which in the normal build also depends on AirType.isTypesOfH717SAir.
     * Every branch adds at least NORMAL, so the result is never empty.
     */
    public List<FuntionModes> getFunctionModes() {

        // The cast assumes the application object is an AlretraDroneApplication. The model string
        // read below comes from this drone's airBaseParameters at call time, so calling again
        // after the model changes yields a different list.
        AlretraDrone drone = ((AlretraDroneApplication) AlretraDroneApplication.getInstance()).drone;

        // Filled only after the switch, so that each entry takes one value from each of the four
        // lists at the same index.
        List<FuntionModes> list = new ArrayList<>();
        //A类存模式ID，B类存显示名称，C类存普通图标ID，D类存选中图标ID
        List<String> aClass = new ArrayList<>();
        // Display names are resolved right away while the lists are filled, so every string lookup
        // for the chosen table happens during this call.
        List<String> bClass = new ArrayList<>();
        List<Integer> cClass = new ArrayList<>();
        List<Integer> dClass = new ArrayList<>();

        // The two tables differ only in how H717F is handled; every other model gets the same
        // entries in both branches.
        if (Utils.isTestMode()) {
            // A Java switch on a String compares with equals, so the model string must match a
            // label exactly, including letter case. A null model string would throw
            // NullPointerException here rather than reach default.
            switch (drone.airBaseParameters.getAirSelectMode()) {
                // Eight modes; this is the only table in this method that includes FULLSCENERY.
                // The three labels share one body because the empty H117M case falls through.
                case "H117M": // 普通，延时拍摄，航点飞行，环绕飞行，全景，保持行云，线型飞行
                case "H517A": case "H517P": {
                    // Position i in all four lists must describe the same mode. For example, index
                    // 4 is FOLLOW with the alretra_603_follow_mode name, h501m_trace_btn and
                    // h117_trace_active.
                    aClass.addAll(Arrays.asList("NORMAL", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE", "FULLSCENERY"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality), context.getString(R.string.h501m_line_mode), context.getString(R.string.full_scenery_mode)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn, R.drawable.h501m_line_btn, R.drawable.full_scenery_mode_btn));
                    // Only position 0 of a selected-icon list varies. isAbnormal picks the
                    // maintenance-prompt choose icon over the plain choose icon, and every other
                    // position is fixed.
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose,
                            R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02, R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02, R.drawable.h501m_line_02, R.drawable.full_scenery_activity));
                    break;
                }
                // Seven model labels share this seven-mode table: the same modes as the previous
                // table minus FULLSCENERY, so LINE is the last entry at index 6.
                case "H717D": case "H817D": case "H717CK": case "H717CP": case "H817C9": case "H817CY": case "H817YP": { // 普通、延时拍摄，航点飞行，环绕飞行，全景，保持追随，线型飞行
                    aClass.addAll(Arrays.asList("NORMAL", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality), context.getString(R.string.h501m_line_mode)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn, R.drawable.h501m_line_btn));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose,
                            R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02, R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02, R.drawable.h501m_line_02));
                    break;
                }
                // Nine modes: MASTER_LENS is inserted at index 1 and RANGE_MOD is appended at
                // index 8, so every later mode sits one position further on than in the seven-mode
                // table. All four lists must be edited together to keep the indexes aligned.
                case "H717E": { // 普通、大师镜头、延时拍摄，航点飞行，环绕飞行，全景，保持追随，线型飞行、自动远航模式
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality), context.getString(R.string.h501m_line_mode), context.getString(R.string.auto_long_range_fly)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn, R.drawable.h501m_line_btn, R.drawable.icon_stretching_distance));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose, R.drawable.icon_mode_master_shot_selected,
                            R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02, R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02, R.drawable.h501m_line_02, R.drawable.icon_stretching_distance_selected));
                    break;
                }
                // In the test table, H717F shares the nine-mode body with H717LYC regardless of
                // aircraft subtype. The normal-build table further down handles it differently.
                case "H717LYC": case "H717F": { // 普通、大师镜头、延时拍摄，航点飞行，环绕飞行，全景，保持追随，线型飞行、自动远航模式
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality), context.getString(R.string.h501m_line_mode), context.getString(R.string.auto_long_range_fly)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn, R.drawable.h501m_line_btn, R.drawable.icon_stretching_distance));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose, R.drawable.icon_mode_master_shot_selected,
                            R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02, R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02, R.drawable.h501m_line_02, R.drawable.icon_stretching_distance_selected));
                    break;
                }
                // Same nine modes as H717E. Keeping it as its own case means a change to this
                // model's list leaves the others alone.
                case "H717LY": { // 普通、大师镜头、延时拍摄，航点飞行，环绕飞行，全景，保持追随，线型飞行、自动远航模式
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality), context.getString(R.string.h501m_line_mode), context.getString(R.string.auto_long_range_fly)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn, R.drawable.h501m_line_btn, R.drawable.icon_stretching_distance));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose, R.drawable.icon_mode_master_shot_selected,
                            R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02, R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02, R.drawable.h501m_line_02, R.drawable.icon_stretching_distance_selected));
                    break;
                }
                // Same nine-mode lists again; the index of each mode matches the H717E case, for
                // example RANGE_MOD at 8.
                case "H817CR": { // 普通、大师镜头、延时拍摄，航点飞行，环绕飞行，全景，保持追随，线型飞行、自动远航模式
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality), context.getString(R.string.h501m_line_mode), context.getString(R.string.auto_long_range_fly)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn, R.drawable.h501m_line_btn, R.drawable.icon_stretching_distance));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose, R.drawable.icon_mode_master_shot_selected,
                            R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02, R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02, R.drawable.h501m_line_02, R.drawable.icon_stretching_distance_selected));
                    break;
                }
                // Two labels share this nine-mode body, so any edit here applies to both models at
                // once.
                case "H717DR": case "H817DR": { // 普通、大师镜头、延时拍摄，航点飞行，环绕飞行，全景，保持追随，线型飞行、自动远航模式
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality), context.getString(R.string.h501m_line_mode), context.getString(R.string.auto_long_range_fly)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn, R.drawable.h501m_line_btn, R.drawable.icon_stretching_distance));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose, R.drawable.icon_mode_master_shot_selected,
                            R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02, R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02, R.drawable.h501m_line_02, R.drawable.icon_stretching_distance_selected));
                    break;
                }
                // Any model string not matched above gets only the NORMAL entry. List.of makes an
                // immutable list, but addAll only copies it, so the working lists stay mutable.
                default: { // 普通
                    aClass.addAll(List.of("NORMAL"));
                    bClass.addAll(List.of(context.getString(R.string.mode_type_normal)));
                    cClass.addAll(List.of(R.drawable.h501m_f_btn));
                    dClass.addAll(List.of(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose));
                    break;
                }
            }
        } else {
            // Normal-build table; it matches the test table except that H717F is split from
            // H717LYC and given its own subtype check.
            switch (drone.airBaseParameters.getAirSelectMode()) {
                case "H117M": // 普通，延时拍摄，航点飞行，环绕飞行，全景，保持行云，线型飞行
                case "H517A": case "H517P": {
                    aClass.addAll(Arrays.asList("NORMAL", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE", "FULLSCENERY"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality), context.getString(R.string.h501m_line_mode), context.getString(R.string.full_scenery_mode)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn, R.drawable.h501m_line_btn, R.drawable.full_scenery_mode_btn));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose,
                            R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02, R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02, R.drawable.h501m_line_02, R.drawable.full_scenery_activity));
                    break;
                }
                case "H717D": case "H817D": case "H717CK": case "H717CP": case "H817C9": case "H817CY": case "H817YP": { // 普通、延时拍摄，航点飞行，环绕飞行，全景，保持追随，线型飞行
                    aClass.addAll(Arrays.asList("NORMAL", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality), context.getString(R.string.h501m_line_mode)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn, R.drawable.h501m_line_btn));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose, R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02,
                            R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02, R.drawable.h501m_line_02));
                    break;
                }
                case "H717E": { // 普通、大师镜头、延时拍摄，航点飞行，环绕飞行，全景，保持追随，线型飞行、自动远航模式
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality), context.getString(R.string.h501m_line_mode), context.getString(R.string.auto_long_range_fly)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn, R.drawable.h501m_line_btn, R.drawable.icon_stretching_distance));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose, R.drawable.icon_mode_master_shot_selected,
                            R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02, R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02, R.drawable.h501m_line_02, R.drawable.icon_stretching_distance_selected));
                    break;
                }
                // H717F is the one model whose list depends on more than the model string.
                // AirType.isTypesOfH717SAir(drone) chooses between the nine-mode list and a
                // seven-mode list.
                case "H717F": { // 普通、大师镜头、延时拍摄，航点飞行，环绕飞行，全景，保持追随，线型飞行、自动远航模式
                    if (AirType.isTypesOfH717SAir(drone)) {
                        aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"));
                        bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                                context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality), context.getString(R.string.h501m_line_mode), context.getString(R.string.auto_long_range_fly)));
                        cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn, R.drawable.h501m_line_btn, R.drawable.icon_stretching_distance));
                        dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose, R.drawable.icon_mode_master_shot_selected,
                                R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02, R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02, R.drawable.h501m_line_02, R.drawable.icon_stretching_distance_selected));
                    } else {
                        // The seven-mode variant drops MASTER_LENS and ORIGINALITY, so FOLLOW sits
                        // at index 4, LINE at 5 and RANGE_MOD at 6. The icon lists drop
                        // h501m_master_shot_btn, h501m_quickshot_btn and their selected icons at
                        // the same positions, which keeps all four lists at seven items.
                        aClass.addAll(Arrays.asList("NORMAL", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "LINE", "RANGE_MOD"));
                        bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                                context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.h501m_line_mode), context.getString(R.string.auto_long_range_fly)));
                        cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_line_btn, R.drawable.icon_stretching_distance));
                        dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose, R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02,
                                R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_line_02, R.drawable.icon_stretching_distance_selected));
                    }
                    break;
                }
                // Split from H717F in this table; the body is the same nine-mode list that the
                // test table gives it.
                case "H717LYC": { // 普通、大师镜头、延时拍摄，航点飞行，环绕飞行，全景，保持追随，线型飞行、自动远航模式
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality), context.getString(R.string.h501m_line_mode), context.getString(R.string.auto_long_range_fly)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn, R.drawable.h501m_line_btn, R.drawable.icon_stretching_distance));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose, R.drawable.icon_mode_master_shot_selected,
                            R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02, R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02, R.drawable.h501m_line_02, R.drawable.icon_stretching_distance_selected));
                    break;
                }
                case "H717LY": { // 普通、大师镜头、延时拍摄，航点飞行，环绕飞行，全景，保持追随，线型飞行、自动远航模式
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality), context.getString(R.string.h501m_line_mode), context.getString(R.string.auto_long_range_fly)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn, R.drawable.h501m_line_btn, R.drawable.icon_stretching_distance));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose, R.drawable.icon_mode_master_shot_selected,
                            R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02, R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02, R.drawable.h501m_line_02, R.drawable.icon_stretching_distance_selected));
                    break;
                }
                case "H817CR": { // 普通、大师镜头、延时拍摄，航点飞行，环绕飞行，全景，保持追随，线型飞行、自动远航模式
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality), context.getString(R.string.h501m_line_mode), context.getString(R.string.auto_long_range_fly)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn, R.drawable.h501m_line_btn, R.drawable.icon_stretching_distance));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose, R.drawable.icon_mode_master_shot_selected,
                            R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02, R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02, R.drawable.h501m_line_02, R.drawable.icon_stretching_distance_selected));
                    break;
                }
                case "H717DR": case "H817DR": { // 普通、大师镜头、延时拍摄，航点飞行，环绕飞行，全景，保持追随，线型飞行、自动远航模式
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode), context.getString(R.string.delay_cam_mode), context.getString(R.string.alretra_603_waypoint_mode), context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality), context.getString(R.string.h501m_line_mode), context.getString(R.string.auto_long_range_fly)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn, R.drawable.delay_cam_btn, R.drawable.h501m_waypoint_btn, R.drawable.h501m_surround_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn, R.drawable.h501m_line_btn, R.drawable.icon_stretching_distance));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose, R.drawable.icon_mode_master_shot_selected,
                            R.drawable.delay_cam_actic, R.drawable.h501m_waypoint_02, R.drawable.h501m_surround_02, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02, R.drawable.h501m_line_02, R.drawable.icon_stretching_distance_selected));
                    break;
                }
                // Fallback for unmatched models, the same as in the test table: one NORMAL entry
                // whose selected icon still follows isAbnormal.
                default: { // 普通
                    aClass.addAll(List.of("NORMAL"));
                    bClass.addAll(List.of(context.getString(R.string.mode_type_normal)));
                    cClass.addAll(List.of(R.drawable.h501m_f_btn));
                    dClass.addAll(List.of(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose));
                    break;
                }
            }
        }


        // The loop takes its count from aClass. If another list were shorter, get(i) would throw
        // IndexOutOfBoundsException, and if it were longer, its extra items would be dropped. For
        // H717D, seven IDs give seven entries, the first being NORMAL with mode_type_normal,
        // h501m_f_btn and the isAbnormal-chosen icon. Each new entry runs the field initializers
        // again, so DataHolder is queried once per entry.
        for (int i = 0; i < aClass.size(); i++) {
            //这种是A-D  idx一一对应
            list.add(new FuntionModes(aClass.get(i), bClass.get(i), cClass.get(i), dClass.get(i)));
        }

        // A new mutable ArrayList on every call, so a caller may reorder or filter it without
        // affecting later calls.
        return list;
    }

    /**
     * VS 版本根据机型只支持的模式
     */
    public List<FuntionModes> getVSFunctionModes() {
        // Same drone lookup, parallel lists and zipping as getFunctionModes, but with a smaller
        // mode set per model. Supported models get four modes in test mode and two in the normal
        // build, and unmatched models get NORMAL alone.
        AlretraDrone drone = ((AlretraDroneApplication) AlretraDroneApplication.getInstance()).drone;
        List<FuntionModes> list = new ArrayList<>();
        //A类存模式ID，B类存显示名称，C类存普通图标ID，D类存选中图标ID
        List<String> aClass = new ArrayList<>();
        List<String> bClass = new ArrayList<>();
        List<Integer> cClass = new ArrayList<>();
        List<Integer> dClass = new ArrayList<>();
        // Unlike getFunctionModes, the two tables here differ for every listed model: test mode
        // adds FOLLOW and ORIGINALITY after MASTER_LENS.
        if (Utils.isTestMode()) {
            switch (drone.airBaseParameters.getAirSelectMode()) {
                // Five models share one four-mode body. The result keeps the list order NORMAL,
                // MASTER_LENS, FOLLOW, ORIGINALITY, so FOLLOW is at index 2 with h501m_trace_btn
                // and h117_trace_active.
                case "H717DR": case "H817CR": case "H817DR": case "H717LY": case "H717F": { //普通、保持追随、大师镜头、全景
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "FOLLOW", "ORIGINALITY"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose,
                            R.drawable.icon_mode_master_shot_selected, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02));
                    break;
                }
                // H717E and H717LYC repeat the same four-mode lists as separate cases, so each can
                // be changed without touching the shared group above.
                case "H717E": {
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "FOLLOW", "ORIGINALITY"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose,
                            R.drawable.icon_mode_master_shot_selected, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02));
                    break;
                }
                case "H717LYC": {
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "FOLLOW", "ORIGINALITY"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode),
                            context.getString(R.string.alretra_603_follow_mode), context.getString(R.string.mode_originality)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn, R.drawable.h501m_trace_btn, R.drawable.h501m_quickshot_btn));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose,
                            R.drawable.icon_mode_master_shot_selected, R.drawable.h117_trace_active, R.drawable.h501m_quickshot_02));
                    break;
                }
                // Unmatched models get one NORMAL entry, just as in the normal-build table.
                default: { // 普通
                    aClass.addAll(List.of("NORMAL"));
                    bClass.addAll(List.of(context.getString(R.string.mode_type_normal)));
                    cClass.addAll(List.of(R.drawable.h501m_f_btn));
                    dClass.addAll(List.of(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose));
                    break;
                }
            }
        } else {
            // Normal-build table: six models get two entries, NORMAL and MASTER_LENS. H717F has no
            // case here, so in the normal build it falls to default and gets NORMAL only, while
            // the test table gives it four modes.
            switch (drone.airBaseParameters.getAirSelectMode()) {
                // Each two-mode case puts NORMAL at index 0 with h501m_f_btn and MASTER_LENS at
                // index 1 with h501m_master_shot_btn and icon_mode_master_shot_selected.
                case "H717E": { //普通、大师镜头
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose,
                            R.drawable.icon_mode_master_shot_selected));
                    break;
                }
                case "H717LYC": {
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose,
                            R.drawable.icon_mode_master_shot_selected));
                    break;
                }
                case "H717DR": {
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose,
                            R.drawable.icon_mode_master_shot_selected));
                    break;
                }
                case "H717LY": {
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose,
                            R.drawable.icon_mode_master_shot_selected));
                    break;
                }
                case "H817CR": {
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose,
                            R.drawable.icon_mode_master_shot_selected));
                    break;
                }
                case "H817DR": {
                    aClass.addAll(Arrays.asList("NORMAL", "MASTER_LENS"));
                    bClass.addAll(Arrays.asList(context.getString(R.string.mode_type_normal), context.getString(R.string.greate_master_mode)));
                    cClass.addAll(Arrays.asList(R.drawable.h501m_f_btn, R.drawable.h501m_master_shot_btn));
                    dClass.addAll(Arrays.asList(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose,
                            R.drawable.icon_mode_master_shot_selected));
                    break;
                }
                // Covers every model not listed above, including H717F and the labels of the H117M
                // and H717D groups, which all get NORMAL only.
                default: { // 普通
                    aClass.addAll(List.of("NORMAL"));
                    bClass.addAll(List.of(context.getString(R.string.mode_type_normal)));
                    cClass.addAll(List.of(R.drawable.h501m_f_btn));
                    dClass.addAll(List.of(isAbnormal ? R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt : R.drawable.icon_main_interface_page_mode_choose));
                    break;
                }
            }
        }

        // Same index-aligned zip as getFunctionModes; for H717E in the normal build it yields two
        // entries, NORMAL and then MASTER_LENS.
        for (int i = 0; i < aClass.size(); i++) {
            //这种是A-D  idx一一对应
            list.add(new FuntionModes(aClass.get(i), bClass.get(i), cClass.get(i), dClass.get(i)));
        }

        // A new list each call; its entries carry no Context and hold names resolved in the locale
        // of this call.
        return list;
    }

    /**
     * Selected-state drawable ID. It is 0 on a factory instance, because only the four-argument
     * constructor or the setter assigns it.
     */
    public int getIconId_ActiveStatu() {
        return iconId_ActiveStatu;
    }

    /**
     * Normal-state drawable ID; like the selected ID, it is 0 on a factory instance.
     */
    public int getIconId_NormalStatu() {
        return iconId_NormalStatu;
    }

    /**
     * Mode ID such as "NORMAL"; null on a factory instance.
     */
    public String getModeId() {
        return modeId;
    }

    /**
     * Localized name fixed when the list was built; null on a factory instance.
     */
    public String getModeShowName() {
        return modeShowName;
    }

    /**
     * Changes only this entry and does no checks. The list returned by a builder holds these same
     * objects, so the change shows through that list.
     */
    public void setIconId_ActiveStatu(int iconId_ActiveStatu) {
        this.iconId_ActiveStatu = iconId_ActiveStatu;
    }

    public void setIconId_NormalStatu(int iconId_NormalStatu) {
        this.iconId_NormalStatu = iconId_NormalStatu;
    }

    /**
     * Changing the ID leaves the display name and icons as they were, so set them together when
     * reusing an entry for another mode.
     */
    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public void setModeShowName(String modeShowName) {
        this.modeShowName = modeShowName;
    }
}
