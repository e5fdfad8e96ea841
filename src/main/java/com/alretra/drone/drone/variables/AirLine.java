/*
 * Plain holder with getters and setters and no checks; nothing in this class saves or loads it.
 * The no-argument constructor leaves the id at -1, the other sets it, and every other field starts
 * at zero.
 */
package com.alretra.drone.drone.variables;

/**
 * A saved flight route (table "airline"): its id (-1 while not saved), how many waypoints it has,
 * its length in metres and when it was saved (epoch ms).
 */
public class AirLine {

    private int airline_id = -1;
    private int airline_num;
    /**
     * A double, so lengths keep fractions of a metre.
     */
    private double airline_length;
    private long airling_date;

    public AirLine() {
    }

    public AirLine(int airline_id) {
        this.airline_id = airline_id;
    }

    public int getAirline_id() { return airline_id; }
    public void setAirline_id(int airline_id) { this.airline_id = airline_id; }
    public int getAirline_num() { return airline_num; }
    public void setAirline_num(int airline_num) { this.airline_num = airline_num; }
    public double getAirline_length() { return airline_length; }
    public void setAirline_length(double airline_length) { this.airline_length = airline_length; }
    public long getAirling_date() { return airling_date; }
    public void setAirling_date(long airling_date) { this.airling_date = airling_date; }
}
