/*
 * Groups area records into four lists: polygons, a second polygon list, circles and airport
 * entries, plus an update-time string and two draw flags. Each list getter falls back to a new
 * empty ArrayList when its field is null, so callers can iterate without null checks. That
 * fallback is not stored back, so adding to it leaves the bean unchanged. The nested PolygonBean,
 * CircleBean and AirportBean getters turn null validity and area-number strings into empty
 * strings.
 */
package com.ralbeNia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ForbidAreaBean implements Serializable {

    /**
     * Starts as an empty ArrayList, so a bean that was never filled returns a list that can be
     * added to. Only setPolygon(null) switches getPolygon over to the unstored fallback.
     */
    private List<PolygonBean> polygon = new ArrayList<>();

    /**
     * Holds PolygonBean entries just as polygon does, but as a separate list with its own getter
     * and setter.
     */
    private List<PolygonBean> height_limt_polygon = new ArrayList<>();

    private List<CircleBean> circle = new ArrayList<>();

    /**
     * The field name is capitalized, but its accessors are getAirport and setAirport, so the
     * JavaBeans property is airport.
     */
    private List<AirportBean> Airport = new ArrayList<>();

    /**
     * Has no default and no null fallback, so getUpdate_time returns null until set.
     */
    private String update_time;

    /**
     * The two flags are independent, one for circles and one for polygons; nothing in this class
     * ties them to the contents of the lists.
     */
    private boolean isCircleDraw;
    private boolean isPolygonDraw;

    public List<PolygonBean> getHeight_limt_polygon() {
        // Example: after setHeight_limt_polygon(null), each call returns a new empty list, so two
        // calls give two distinct objects and an add() on either one is lost.
        return height_limt_polygon==null ? new ArrayList<>(): height_limt_polygon;
    }

    public List<PolygonBean> getPolygon() {
        return polygon==null ? new ArrayList<>(): polygon;
    }

    public List<CircleBean> getCircle() {
        return circle == null ? new ArrayList<>(): circle;
    }

    public List<AirportBean> getAirport() {
        return Airport == null ? new ArrayList<>() : Airport;
    }

    public String getUpdate_time() {
        return update_time;
    }


    public boolean isCircleDraw() {
        return isCircleDraw;
    }

    public boolean isPolygonDraw() {
        return isPolygonDraw;
    }

    public void setAirport(List<AirportBean> airport) {
        Airport = airport;
    }

    public void setCircle(List<CircleBean> circle) {
        this.circle = circle;
    }

    public void setCircleDraw(boolean circleDraw) {
        isCircleDraw = circleDraw;
    }

    public void setHeight_limt_polygon(List<PolygonBean> height_limt_polygon) {
        this.height_limt_polygon = height_limt_polygon;
    }

    public void setPolygon(List<PolygonBean> polygon) {
        this.polygon = polygon;
    }

    public void setPolygonDraw(boolean polygonDraw) {
        isPolygonDraw = polygonDraw;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Unlike the polygon in DrawDDSpatialBean, this one stores its height as an Object and carries
     * its own draw flag, validity strings and area number.
     */
    public static class PolygonBean implements Serializable {
        private boolean isDraw;
        /**
         * Typed as Object, so whatever the setter receives is kept as is; callers must check its
         * runtime type before treating it as a number.
         */
        private Object limitHeight;
        /**
         * Has no default and no fallback, so getPoints returns null until setPoints is called.
         */
        private List<String> points;
        private String title;
        /**
         * These three strings start empty, and their getters turn a later null into an empty
         * string, so those getters never return null.
         */
        private String valid_start = "";
        private String valid_end = "";
        private String area_number = "";

        public String getArea_number() {
            return area_number == null ? "" : area_number;
        }

        public Object getLimitHeight() {
            return limitHeight;
        }

        public List<String> getPoints() {
            return points;
        }

        public String getTitle() {
            return title;
        }

        public String getValid_end() {
            return valid_end == null ? "" : valid_end;
        }

        public String getValid_start() {
            return valid_start == null ? "" : valid_start;
        }

        public boolean isDraw() {
            return isDraw;
        }

        public void setArea_number(String area_number) {
            this.area_number = area_number;
        }

        public void setDraw(boolean draw) {
            isDraw = draw;
        }

        public void setLimitHeight(Object limitHeight) {
            this.limitHeight = limitHeight;
        }

        public void setPoints(List<String> points) {
            this.points = points;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValid_end(String valid_end) {
            this.valid_end = valid_end;
        }

        public void setValid_start(String valid_start) {
            this.valid_start = valid_start;
        }
    }

    public static class CircleBean implements Serializable {
        private String center;
        /**
         * Only valid_start and valid_end get the empty-string initializer; title starts as null.
         */
        private String title,valid_start="",valid_end="";
        private boolean isDraw;
        /**
         * Stored as a String, unlike the int radii of AirportBean, and not parsed or range-checked
         * here.
         */
        private String radius;
        private String area_number= "" ;

        @Override
        public String toString() {
            // Reads the raw fields rather than the getters. A valid_start set to null therefore
            // prints as null here, while getValid_start returns an empty string.
            return "CircleBean{" +
                    "title='" + title + '\'' +
                    ", center='" + center + '\'' +
                    ", isDraw=" + isDraw +
                    ", radius='" + radius + '\'' +
                    ", valid_start='" + valid_start + '\'' +
                    ", valid_end='" + valid_end + '\'' +
                    ", area_number='" + area_number + '\'' +
                    '}';
        }

        public String getArea_number() {
            return area_number == null ? "" : area_number;
        }

        public String getCenter() {
            return center;
        }

        public String getRadius() {
            return radius;
        }

        public String getTitle() {
            return title;
        }

        public String getValid_end() {
            return valid_end == null ? "" : valid_end;
        }

        public String getValid_start() {
            return valid_start == null ? "" : valid_start;
        }

        public boolean isDraw() {
            return isDraw;
        }

        public void setArea_number(String area_number) {
            this.area_number = area_number;
        }

        public void setCenter(String center) {
            this.center = center;
        }

        public void setDraw(boolean draw) {
            isDraw = draw;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValid_end(String valid_end) {
            this.valid_end = valid_end;
        }

        public void setValid_start(String valid_start) {
            this.valid_start = valid_start;
        }
    }

    /**
     * Holds one airport entry: twelve lettered string fields, a coordinate mark, four integer
     * radii, name, code and edit strings, two nested forbidArea objects, and the same validity and
     * area-number strings as the other nested beans.
     */
    public static class AirportBean implements Serializable {

        /**
         * Used for both forbid_area and limit_area. Its fields are package-private, so classes in
         * com.ralbeNia.bean can read them directly and bypass the getter fallbacks.
         */
        public static class forbidArea implements Serializable {
            List<String> points = new ArrayList<>();
            /**
             * Null by default. getHeight reports 0 for null, so callers cannot tell an unset
             * height from an explicit 0.
             */
            Integer height = null;

            public List<String> getPoints() {
                // Uses the same unstored fallback as the outer list getters: a null field yields a
                // new empty list on each call.
                return points == null ? new ArrayList<>() : points;
            }

            public Integer getHeight() {
                return height ==null ? 0 : height;
            }

            public void setHeight(Integer height) {
                this.height = height;
            }

            public void setPoints(List<String> points) {
                this.points = points;
            }

        }


        /**
         * A1 to C4 are plain strings with no defaults; their getters return null until set.
         */
        private String A1;

        private String A2;

        private String A3;

        private String A4;

        private String B1;

        private String B2;

        private String B3;

        private String B4;

        private String C1;

        private String C2;

        private String C3;

        private String C4;

        private String Lat_lon_mark;

        /**
         * All four radius fields are ints that default to 0 and pass through without checks.
         */
        private int radius;

        private int radius_1;

        private int radius_2;

        private int radius_3;

        private boolean isDraw;

        private String addressCode;
        private String runwayNumber;
        private String airPortName;
        /**
         * Defaults to 0.0 when never set.
         */
        private double airPortHeight;
        private String centerCoordinate;
        private String editTimes;
        /**
         * Its accessors use the same spelling, getEidtNumber and setEidtNumber; the value defaults
         * to 0.
         */
        private int eidtNumber;
        private String validityTime;

        /**
         * Neither forbid_area nor limit_area is initialized, and their getters have no fallback,
         * so both return null until set, unlike the points list inside forbidArea.
         */
        private forbidArea forbid_area;

        private forbidArea limit_area;

        /**
         * These start empty, and their getters map null to an empty string, as in PolygonBean and
         * CircleBean.
         */
        private String valid_start= "";
        private String valid_end= "";
        private String area_number= "";

        public String getA1() {
            return A1;
        }

        public String getA2() {
            return A2;
        }

        public String getA3() {
            return A3;
        }

        public String getA4() {
            return A4;
        }

        public String getAddressCode() {
            return addressCode;
        }

        public double getAirPortHeight() {
            return airPortHeight;
        }

        public String getAirPortName() {
            return airPortName;
        }

        public String getArea_number() {
            return area_number == null ? "" : area_number;
        }

        public String getB1() {
            return B1;
        }

        public String getB2() {
            return B2;
        }

        public String getB3() {
            return B3;
        }

        public String getB4() {
            return B4;
        }

        public String getC1() {
            return C1;
        }

        public String getC2() {
            return C2;
        }

        public String getC3() {
            return C3;
        }

        public String getC4() {
            return C4;
        }

        public String getCenterCoordinate() {
            return centerCoordinate;
        }

        public String getEditTimes() {
            return editTimes;
        }

        public int getEidtNumber() {
            return eidtNumber;
        }

        public forbidArea getForbid_area() {
            return forbid_area;
        }

        public String getLat_lon_mark() {
            return Lat_lon_mark;
        }

        public forbidArea getLimit_area() {
            return limit_area;
        }

        public int getRadius() {
            return radius;
        }

        public int getRadius_1() {
            return radius_1;
        }

        public int getRadius_2() {
            return radius_2;
        }

        public int getRadius_3() {
            return radius_3;
        }

        public String getRunwayNumber() {
            return runwayNumber;
        }

        public String getValid_end() {
            return valid_end == null ? "" : valid_end;
        }

        public String getValid_start() {
            return valid_start == null ? "" : valid_start;
        }

        public String getValidityTime() {
            return validityTime;
        }

        /**
         * Under JavaBeans naming, this pair exposes the property draw.
         */
        public boolean isDraw() {
            return isDraw;
        }

        public void setA1(String a1) {
            A1 = a1;
        }

        public void setA2(String a2) {
            A2 = a2;
        }

        public void setA3(String a3) {
            A3 = a3;
        }

        public void setA4(String a4) {
            A4 = a4;
        }

        public void setAddressCode(String addressCode) {
            this.addressCode = addressCode;
        }

        public void setAirPortHeight(double airPortHeight) {
            this.airPortHeight = airPortHeight;
        }

        public void setAirPortName(String airPortName) {
            this.airPortName = airPortName;
        }

        public void setArea_number(String area_number) {
            this.area_number = area_number;
        }

        public void setB1(String b1) {
            B1 = b1;
        }

        public void setB2(String b2) {
            B2 = b2;
        }

        public void setB3(String b3) {
            B3 = b3;
        }

        public void setB4(String b4) {
            B4 = b4;
        }

        public void setC1(String c1) {
            C1 = c1;
        }

        public void setC2(String c2) {
            C2 = c2;
        }

        public void setC3(String c3) {
            C3 = c3;
        }

        public void setC4(String c4) {
            C4 = c4;
        }

        public void setCenterCoordinate(String centerCoordinate) {
            this.centerCoordinate = centerCoordinate;
        }

        public void setDraw(boolean draw) {
            isDraw = draw;
        }

        public void setEditTimes(String editTimes) {
            this.editTimes = editTimes;
        }

        public void setEidtNumber(int eidtNumber) {
            this.eidtNumber = eidtNumber;
        }

        public void setForbid_area(forbidArea forbid_area) {
            this.forbid_area = forbid_area;
        }

        public void setLat_lon_mark(String lat_lon_mark) {
            Lat_lon_mark = lat_lon_mark;
        }

        public void setLimit_area(forbidArea limit_area) {
            this.limit_area = limit_area;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        public void setRadius_1(int radius_1) {
            this.radius_1 = radius_1;
        }

        public void setRadius_2(int radius_2) {
            this.radius_2 = radius_2;
        }

        public void setRadius_3(int radius_3) {
            this.radius_3 = radius_3;
        }

        public void setRunwayNumber(String runwayNumber) {
            this.runwayNumber = runwayNumber;
        }

        public void setValid_end(String valid_end) {
            this.valid_end = valid_end;
        }

        public void setValid_start(String valid_start) {
            this.valid_start = valid_start;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }
    }

}
