/*
 * Holds a mutable double of metres with arithmetic, ordering, equality and a metre or kilometre
 * text form. Subclasses reuse the stored value for other quantities.
 */
package com.alretra.drone.helpers.units;

import java.util.Locale;

/* 测量单位 */
public class Length implements Comparable<Length> {

    private double lengthInMeters;

    /**
     * Container for length in meters.
     * @param lengthInMeters length in meters
     */
    public Length(double lengthInMeters) {
        this.lengthInMeters = lengthInMeters;
    }

    public double valueInMeters() {
        return lengthInMeters;
    }

    public void set(double lengthInMeters) {
        this.lengthInMeters = lengthInMeters;
    }

    /**
     * add and subtract return new plain Length objects and leave both operands unchanged, so the
     * result loses a subclass's own text form.
     */
    public Length add(Length toAdd) {
        return new Length(lengthInMeters + toAdd.valueInMeters());
    }

    public Length subtract(Length toSubtract) {
        return new Length(lengthInMeters - toSubtract.valueInMeters());
    }

    @Override
    public int compareTo(Length other) {
        return Double.compare(lengthInMeters, other.valueInMeters());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Length && ((Length) o).valueInMeters() == lengthInMeters;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(lengthInMeters);
    }

    /** Metres below 1 km ("12.3 m"), kilometres above ("1.25 km"). */
    @Override
    public String toString() {
        // The test uses the unrounded value. Example: 999.96 stays in metres as "1000.0 m", 1250
        // gives "1.25 km" and -1500 gives "-1.50 km".
        if (Math.abs(lengthInMeters) >= 1000) {
            return String.format(Locale.ENGLISH, "%2.2f km", lengthInMeters / 1000);
        }
        return String.format(Locale.ENGLISH, "%2.1f m", lengthInMeters);
    }
}
