/*
 * Decides whether the app should use the AMap-based map (true) or the Google map (false), and
 * stores that answer under CURRENT_MAP_IS_CHINA. isInArea checks a user override first, then takes
 * the live location or the saved GET_LAT/GET_LNG values, then Google Play Services availability,
 * and finally asks getSwithMapStatus. getSwithMapStatus honours a forced map type before testing
 * AMap data coverage against a table of latitude/longitude rectangles. isChina repeats the
 * coverage test without reading or writing any preferences.
 */
package com.alretra.drone.utils;

import android.content.Context;

import com.amap.api.location.CoordinateConverter;
import com.google.android.gms.maps.MapsInitializer;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.bridalor.application.AlretraApplication;

/**
 * Function:  地图工具类
 */

public class MapCommonUtil {
    /*
     * 具体的区域范围的经纬度
     */
    private static Rectangle[] region = { new Rectangle(22.506214, 113.993797, 22.169283, 114.375572),
            new Rectangle(22.461167, 113.840332, 22.172781, 113.996201),
            new Rectangle(22.516839, 114.065809, 22.496698, 114.384842),
            new Rectangle(22.536659, 114.085121, 22.514143, 114.384499),
            new Rectangle(22.560281, 114.159107, 22.537927, 114.153271),
            new Rectangle(22.112201, 113.548679, 22.152750, 113.598633),
            new Rectangle(22.165945, 113.538551, 22.151796, 113.599319),
            new Rectangle(22.192253, 113.528166, 22.166263, 113.566275),
            new Rectangle(22.207034, 113.534689, 22.192094, 113.564558),
            new Rectangle(22.213530, 113.535290, 22.206319, 113.562090),
            new Rectangle(22.213093, 113.533938, 22.207332, 113.535461),
            new Rectangle(22.217046, 113.543379, 22.212477, 113.550739),
            new Rectangle(22.215318, 113.550954, 22.212577, 113.558207) };

    /**
     * Each path writes its result back to CURRENT_MAP_IS_CHINA before returning, so the stored
     * value always matches the last answer.
     */
    public static boolean isInArea() {
        AlretraDroneApplication application = (AlretraDroneApplication) AlretraApplication.getApplication();
        //用户手动选择过地图时，沿用已保存的选择
        if (PreferenceUtils.getPrefBoolean(application, "ALRETRA_IS_USER_CHANGE_SELECT", false)) {
            // With the override set, location is ignored and the saved choice is returned; when
            // nothing was saved it defaults to false.
            if (PreferenceUtils.getPrefBoolean(application, "CURRENT_MAP_IS_CHINA", false)) {
                PreferenceUtils.setPrefBoolean(application, "CURRENT_MAP_IS_CHINA", true);
                return true;
            } else {
                PreferenceUtils.setPrefBoolean(application, "CURRENT_MAP_IS_CHINA", false);
                return false;
            }
        }
        double latitude = application.getLocalLatLon().getNotifyLat();
        double longtitude = application.getLocalLatLon().getNotifyLon();
        // A live fix of exactly 0,0 counts as "no fix", so the saved strings are used instead; a
        // non-numeric saved string makes Double.valueOf throw NumberFormatException.
        if (latitude == 0d && longtitude == 0d) {
            latitude = Double.valueOf(PreferenceUtils.getPrefString(application, "GET_LAT", "0"));
            longtitude = Double.valueOf(PreferenceUtils.getPrefString(application, "GET_LNG", "0"));
            LogX.e("latitude:" + latitude + " ," + "longtitude:" + longtitude);
        }
        // Without Play Services the AMap map is chosen whatever the location is, including 0,0.
        if (checkGooglePlayServices() == false) {
            PreferenceUtils.setPrefBoolean(application, "CURRENT_MAP_IS_CHINA", true);
            return true;
        }
        // Still 0,0 after the fallback means no usable location at all, so the Google map is used.
        if (latitude == 0d && longtitude == 0d) {
            PreferenceUtils.setPrefBoolean(application, "CURRENT_MAP_IS_CHINA", false);
            return false;
        }
        if (getSwithMapStatus(latitude, longtitude)) {
            PreferenceUtils.setPrefBoolean(application, "CURRENT_MAP_IS_CHINA", true);
            return true;
        } else {
            PreferenceUtils.setPrefBoolean(application, "CURRENT_MAP_IS_CHINA", false);
            return false;
        }

    }

    /**
     * CURRENT_MAP_TYPE_STATU 1 forces false and 2 forces true; any other value falls through to
     * the coverage test, and when AMap has no data for the point the result is false either way.
     */
    private static boolean getSwithMapStatus(double latitude, double longtitude) {
        AlretraDroneApplication application = (AlretraDroneApplication) AlretraApplication.getApplication();
        int mapStatus = PreferenceUtils.getPrefInt(application, "CURRENT_MAP_TYPE_STATU", 0);
        if (mapStatus == 1) {
            return false;
        } else if (mapStatus == 2) {
            return true;
        }
        CoordinateConverter converter = new CoordinateConverter(application);
        if (converter.isAMapDataAvailable(latitude, longtitude)) {
            return !IsInsideChina(latitude, longtitude);
        }
        if (checkGooglePlayServices()) {
            return false;
        }
        return false;
    }

    /**
     * function:判断是否可以google地图
     *
     * @return true:可以 ;false:不可以
     */
    public static boolean checkGooglePlayServices() {
        // MapsInitializer returns 0 on success, and any other status means unavailable; if
        // initialize throws, the value stays 0, so the method returns true.
        int checkGooglePlayServices = 0;
        try {
            Context application = AlretraDroneApplication.getApplication();
            checkGooglePlayServices = MapsInitializer.initialize(application);
        } catch (Throwable e) {
        }
        if (checkGooglePlayServices != 0) {
            return false;
        } else {
            return true;// 可以谷歌地图
        }
    }

    /**
     * 判断是否在中国
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public static boolean IsInsideChina(final double latitude, final double longitude) {
        // Stops at the first matching rectangle; if none matches, the result is false.
        for (int i = 0; i < region.length; i++) {
            if (InRectangle(region[i], latitude, longitude))
                return true;
        }
        return false;
    }

    /**
     * 判断是否在改区域范围的经纬度
     *
     * @param r         具体的区域范围的经纬度
     * @param latitude  纬度
     * @param longitude 经度
     */
    private static boolean InRectangle(Rectangle r, double latitude, double longitude) {
        // A point matches when longitude1 ≤ lon ≤ longitude2 and latitude2 ≤ lat ≤ latitude1. For
        // example, (22.3, 114.1) lies inside the first row, because 113.993797 ≤ 114.1 ≤
        // 114.375572 and 22.169283 ≤ 22.3 ≤ 22.506214.
        return r.longitude1 <= longitude && r.longitude2 >= longitude && r.latitude1 >= latitude && r.latitude2 <= latitude;
    }

    /**
     * 判断是否在中国
     *
     * @param latitude  纬度
     * @param longtitude 经度
     */
    public static boolean isChina(double latitude, double longtitude) {
        // Unlike isInArea, a missing Play Services returns false here, and no override, forced
        // type or saved coordinates are read.
        AlretraDroneApplication application = (AlretraDroneApplication) AlretraApplication.getApplication();
        if (checkGooglePlayServices() == false) {
            return false;
        }
        if (latitude == 0d && longtitude == 0d) {
            return false;
        }
        CoordinateConverter converter = new CoordinateConverter(application);
        if (converter.isAMapDataAvailable(latitude, longtitude)) {
            return !IsInsideChina(latitude, longtitude);
        }
        return false;
    }

    /**
     * Two corners of a box; InRectangle treats latitude1 as the upper bound and longitude1 as the
     * lower bound.
     */
    private static class Rectangle {
        public Rectangle(double la1, double lo1, double la2, double lo2) {
            latitude1 = la1;
            longitude1 = lo1;
            latitude2 = la2;
            longitude2 = lo2;
        }

        public double latitude1;
        public double longitude1;
        public double latitude2;
        public double longitude2;

    }
}
