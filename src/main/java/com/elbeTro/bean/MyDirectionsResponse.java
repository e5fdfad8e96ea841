/*
 * Holds a parsed directions response: a status code, a message, a uuid, a list of routes and a
 * list of waypoints, each reachable both as a public field and through a getter and setter pair.
 * Each route carries totals for distance, duration and weight with a weight name, one geometry
 * with a type and a flat coordinate list, and one Legs object with a summary and untyped steps.
 * Waypoints carry a name, a distance and a location list. There is no logic here: setters store
 * what they are given without checks or copies, and unset references stay null.
 */
package com.elbeTro.bean;

import java.util.List;

public class MyDirectionsResponse {
    /**
     * Public like the other top-level fields, so callers may skip the accessors; it is null until
     * something sets it.
     */
    public String code;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DirectionsRoute> getRoutes() {
        return routes;
    }

    public String getUuid() {
        return uuid;
    }

    public List<DirectionsWaypoint> getWaypoints() {
        return waypoints;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRoutes(List<DirectionsRoute> routes) {
        this.routes = routes;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWaypoints(List<DirectionsWaypoint> waypoints) {
        this.waypoints = waypoints;
    }

    public String message;

    /**
     * The setter stores the caller's list reference itself, so later changes to that list show up
     * here.
     */
    public List<DirectionsRoute> routes;
    public String uuid;
    public List<DirectionsWaypoint> waypoints;

    /**
     * Its distance is a primitive double, so an unset value reads as 0.0, unlike the boxed Double
     * fields of DirectionsRoute, which stay null.
     */
    public static class DirectionsWaypoint {
        public double getDistance() {
            return distance;
        }

        /**
         * Only a list of Double is kept; this class fixes neither how many entries it has nor
         * their order.
         */
        public List<Double> getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setLocation(List<Double> location) {
            this.location = location;
        }

        public void setName(String name) {
            this.name = name;
        }

        double distance;
        List<Double> location;
        String name;
    }

    /**
     * All numeric fields are boxed Double and start as null, so code that unboxes them into
     * primitives must check for null first.
     */
    public static class DirectionsRoute {
        public Double getDistance() {
            return distance;
        }

        public Double getDuration() {
            return duration;
        }

        public Geometry getGeometry() {
            return geometry;
        }

        /**
         * legs holds a single Legs object rather than a list.
         */
        public Legs getLegs() {
            return legs;
        }

        public Double getWeight() {
            return weight;
        }

        public String getWeight_name() {
            return weight_name;
        }

        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public void setDuration(Double duration) {
            this.duration = duration;
        }

        public void setGeometry(Geometry geometry) {
            this.geometry = geometry;
        }

        public void setLegs(Legs legs) {
            this.legs = legs;
        }

        public void setWeight(Double weight) {
            this.weight = weight;
        }

        public void setWeight_name(String weight_name) {
            this.weight_name = weight_name;
        }

        Double distance;
        Double duration;
        Geometry geometry;
        Legs legs;
        Double weight;
        String weight_name;

        public static class Legs {
            public Double getDistance() {
                return distance;
            }

            public Double getDuration() {
                return duration;
            }

            /**
             * Steps are typed as Object, so callers must check and cast each element before use.
             */
            public List<Object> getSteps() {
                return steps;
            }

            public String getSummary() {
                return summary;
            }

            public Double getWeight() {
                return weight;
            }

            public void setDistance(Double distance) {
                this.distance = distance;
            }

            public void setDuration(Double duration) {
                this.duration = duration;
            }

            public void setSteps(List<Object> steps) {
                this.steps = steps;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setWeight(Double weight) {
                this.weight = weight;
            }

            Double distance;
            Double duration;
            List<Object> steps;
            String summary;
            Double weight;
        }

        /**
         * The coordinates are a flat List<Double> and not nested pairs, so reading them depends on
         * how the filling code laid them out.
         */
        public static class Geometry {
            public List<Double> getCoordinates() {
                return coordinates;
            }

            public String getType() {
                return type;
            }

            public void setCoordinates(List<Double> coordinates) {
                this.coordinates = coordinates;
            }

            public void setType(String type) {
                this.type = type;
            }

            List<Double> coordinates;
            String type;
        }

    }
}
