/*
 * Holds circle and polygon lists with one draw flag for each. Each nested polygon carries a title,
 * an area number and point strings, and each circle carries a title, an area number, a center and
 * a radius. Unlike ForbidAreaBean, the lists have no initializer and no null fallback, so
 * getCircle and getPolygon return null until their setters run.
 */
package com.ralbeNia.bean;

import java.io.Serializable;
import java.util.List;

public class TWForbidAreaBean implements Serializable {

    private List<CircleBean> circle;

    private List<PolygonBean> polygon;
    private boolean isPolygonDraw;
    /**
     * Both flags default to false and are set independently of the lists.
     */
    private boolean isCircleDraw;

    public List<CircleBean> getCircle() {
        return circle;
    }

    public List<PolygonBean> getPolygon() {
        return polygon;
    }

    public boolean isCircleDraw() {
        return isCircleDraw;
    }

    public boolean isPolygonDraw() {
        return isPolygonDraw;
    }

    public void setCircle(List<CircleBean> circle) {
        this.circle = circle;
    }

    public void setCircleDraw(boolean circleDraw) {
        isCircleDraw = circleDraw;
    }

    public void setPolygon(List<PolygonBean> polygon) {
        this.polygon = polygon;
    }

    public void setPolygonDraw(boolean polygonDraw) {
        isPolygonDraw = polygonDraw;
    }

    public static class PolygonBean implements Serializable{

        /**
         * The empty-string initializer applies only to area_number; title starts as null.
         */
        private String title,area_number = "";
        private List<String> points;

        /**
         * Turns a null area_number into an empty string, so this getter never returns null, while
         * getTitle and getPoints can.
         */
        public String getArea_number() {
            return area_number == null ? "" : area_number;
        }

        public List<String> getPoints() {
            return points;
        }

        public String getTitle() {
            return title;
        }

        public void setArea_number(String area_number) {
            this.area_number = area_number;
        }

        public void setPoints(List<String> points) {
            this.points = points;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class CircleBean implements Serializable{

        private String title,area_number = "";
        private String center;
        /**
         * Stored as a String and not parsed; center is a String as well.
         */
        private String radius;

        /**
         * Explicitly false, which matches the boolean default; it changes only through
         * setShowTips.
         */
        private boolean showTips = false;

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

        public boolean isShowTips() {
            return showTips;
        }

        public void setArea_number(String area_number) {
            this.area_number = area_number;
        }

        public void setCenter(String center) {
            this.center = center;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public void setShowTips(boolean showTips) {
            this.showTips = showTips;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
