/*
 * Reduces a polyline to the points that shape it. simplify reads each point's x and y into arrays,
 * and keep runs the recursive split in mark over index ranges, marking survivors in a boolean
 * array. simplify then maps the kept indexes back to the original objects. distanceToSegment
 * supplies the point-to-segment distance that decides each split.
 */
package com.alretra.drone.helpers.geoTools;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Thins a drawn path (screen pixels) with the Ramer-Douglas-Peucker rule: a point is dropped when
 * it lies closer than the tolerance to the line between the points kept around it. The first and
 * last points always stay.
 */
public class Simplify {

    /**
     * The path's points are android.graphics.Point or any screen coordinate with getX()/getY()
     * (the map SDK's ScreenCoordinate); the kept points are returned as they were given.
     */
    public static <T> List<T> simplify(List<T> path, double tolerance) {
        double[] xs = new double[path.size()];
        double[] ys = new double[path.size()];
        for (int i = 0; i < path.size(); i++) {
            T p = path.get(i);
            if (p instanceof Point) {
                xs[i] = ((Point) p).x;
                ys[i] = ((Point) p).y;
            } else {
                // Any other type is read through its public getX and getY by reflection; a type
                // without them throws IllegalArgumentException.
                xs[i] = coordinate(p, "getX");
                ys[i] = coordinate(p, "getY");
            }
        }
        List<T> out = new ArrayList<>();
        for (int i : keep(xs, ys, tolerance)) {
            out.add(path.get(i));
        }
        return out;
    }

    private static double coordinate(Object p, String getter) {
        try {
            return ((Number) p.getClass().getMethod(getter).invoke(p)).doubleValue();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a screen point: " + p, e);
        }
    }

    /** Indexes of the points kept, in order. */
    static List<Integer> keep(double[] xs, double[] ys, double tolerance) {
        int n = xs.length;
        List<Integer> result = new ArrayList<>();
        // Zero, one or two points cannot be thinned, so every index comes back.
        if (n < 3) {
            for (int i = 0; i < n; i++) {
                result.add(i);
            }
            return result;
        }
        boolean[] kept = new boolean[n];
        kept[0] = true;
        kept[n - 1] = true;
        mark(xs, ys, 0, n - 1, tolerance, kept);
        for (int i = 0; i < n; i++) {
            if (kept[i]) {
                result.add(i);
            }
        }
        return result;
    }

    private static void mark(double[] xs, double[] ys, int first, int last, double tolerance, boolean[] kept) {
        // A range with no interior point ends the recursion.
        if (last <= first + 1) {
            return;
        }
        double maxDistance = -1;
        int index = -1;
        for (int i = first + 1; i < last; i++) {
            double d = distanceToSegment(xs[i], ys[i], xs[first], ys[first], xs[last], ys[last]);
            // The strict comparison keeps the first index on ties.
            if (d > maxDistance) {
                maxDistance = d;
                index = i;
            }
        }
        // If the farthest distance only equals the tolerance, every interior point of the range is
        // dropped. Example: for (0,0), (5,3), (10,0), the point (5,3) is kept at tolerance 2 but
        // dropped at tolerance 3.
        if (maxDistance > tolerance) {
            kept[index] = true;
            mark(xs, ys, first, index, tolerance, kept);
            mark(xs, ys, index, last, tolerance, kept);
        }
    }

    static double distanceToSegment(double px, double py, double ax, double ay, double bx, double by) {
        double dx = bx - ax;
        double dy = by - ay;
        double lengthSquared = dx * dx + dy * dy;
        // t is P's projection onto AB as a fraction of AB, clamped to [0,1] so the nearest point
        // stays on the segment; a zero-length segment measures to A. Example: P(5,3), A(0,0),
        // B(10,0) gives t = 0.5, nearest point (5,0), distance 3. P(15,4) clamps t from 1.5 to 1
        // and measures to B, giving sqrt(41) ≈ 6.4.
        double t = lengthSquared == 0 ? 0 : ((px - ax) * dx + (py - ay) * dy) / lengthSquared;
        t = Math.max(0, Math.min(1, t));
        double cx = ax + t * dx - px;
        double cy = ay + t * dy - py;
        return Math.sqrt(cx * cx + cy * cy);
    }
}
