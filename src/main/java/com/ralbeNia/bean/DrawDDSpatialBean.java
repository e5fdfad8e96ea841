/*
 * Holds one draw flag and a list of polygons. Each polygon has an integer height, a title and a
 * list of point strings. The outer and nested classes are plain get/set containers with no shared
 * state.
 */
package com.ralbeNia.bean;

import java.io.Serializable;
import java.util.List;

public class DrawDDSpatialBean implements Serializable {
    private boolean isDraw;
    private List<PolygonBean> polygon;

    public List<PolygonBean> getPolygon() {
        return polygon;
    }

    /**
     * Under JavaBeans naming, the isDraw/setDraw pair exposes a property called draw, not isDraw.
     */
    public boolean isDraw() {
        return isDraw;
    }

    public void setDraw(boolean draw) {
        isDraw = draw;
    }

    public void setPolygon(List<PolygonBean> polygon) {
        this.polygon = polygon;
    }

    public static class PolygonBean implements Serializable {
        /**
         * Stays 0 until setLimitHeight is called.
         */
        private int limitHeight;
        private List<String> points;

        private String title;

        public int getLimitHeight() {
            return limitHeight;
        }

        public List<String> getPoints() {
            return points;
        }

        public String getTitle() {
            return title;
        }

        public void setLimitHeight(int limitHeight) {
            this.limitHeight = limitHeight;
        }

        public void setPoints(List<String> points) {
            this.points = points;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
