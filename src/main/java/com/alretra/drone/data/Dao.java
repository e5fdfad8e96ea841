/*
 * Reads and writes saved flight routes (table airline), their waypoints (waypont) and alternate
 * points (alternatepoint). Write methods each open their own writable database through DBHelper
 * and close it; query methods either take a database from the caller or leave one open, and return
 * cursors that the list methods turn into objects by fixed column index. Waypoints are stamped
 * with the drone's selected mode in airType, and reads keep only rows matching the current mode.
 * saveMission501M ties these together for the application's current route and mission.
 */
package com.alretra.drone.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.drone.variables.AirLine;
import com.alretra.drone.drone.variables.AlternatePoint;
import com.alretra.drone.helpers.units.Altitude;
import com.alretra.drone.helpers.units.Speed;
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem;
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public class Dao {

    /**
     * Supplies airBaseParameters.getAirSelectMode(), the mode written into and compared against
     * waypont.airType.
     */
    private AlretraDrone drone;
    private Context context;
    /**
     * Holds the current route and mission that saveMission501M and listWaypoint work on.
     */
    private AlretraDroneApplication app;

    public Dao(AlretraDrone drone, Context context) {
        this.drone = drone;
        this.context = context;
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
    }

    /**
     * 删除指定ID，返回删除的行数
     *
     * @param id
     * @return
     */
    public int deleteAirlineByid(int id) {
        // A fresh DBHelper per call; getWritableDatabase is where onCreate or onUpgrade runs if
        // needed.
        SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
        // The id is placed in a quoted literal; the INTEGER column's affinity turns '5' into 5 for
        // the comparison, so it still matches.
        String whereClause = "(_linne_id = '" + id + "')";
        int deletedRows = db.delete("airline", whereClause, null); // 返回删除的行数
        db.close();
        return deletedRows;
    }

    /**
     * 删除指定ID，返回删除的行数
     *
     * @param id
     * @return
     */
    public int deleteAlternatePointByid(int id) {
        SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
        String whereClause = "(_alternatepoint_id = '" + id + "')";
        int deletedRows = db.delete("alternatepoint", whereClause, null); // 返回删除的行数
        db.close();
        return deletedRows;
    }

    /**
     * 删除所有备降点数据，返回删除的行数
     *
     * @return
     */
    public int deleteAlternatePoint() {
        SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
        // A null where clause removes every row in alternatepoint.
        String whereClause = null;
        int deletedRows = db.delete("alternatepoint", whereClause, null); // 返回删除的行数
        db.close();
        return deletedRows;
    }


    /**
     * Removes every waypoint of the route regardless of airType; it runs the same statement as
     * deleteWaypointByArelineid.
     */
    public int deleteWaypointsbyAirlineid(int id) {
        SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
        String whereClause = "(line_id = '" + id + "')";
        int deletedRows = db.delete("waypont", whereClause, null); // 返回删除的行数
        db.close();
        return deletedRows;
    }

    /**
     * listAirline reads this result by index, so the projection order _linne_id, num, length, date
     * must stay in step with it; rows come back in ascending id order.
     */
    public Cursor getAirLines(SQLiteDatabase db) {
        // 返回值是一个Cursor
        return db.query("airline",
                new String[]{"_linne_id", "num", "length", "date"},
                null, null, null, null,
                "_linne_id");

    }

    /**
     * The caller owns the cursor and closes it. A route is kept only when selectById finds its
     * first waypoint in the current mode, so routes with no waypoints or another mode are left
     * out; each row opens the database twice through selectById.
     */
    public List<AirLine> listAirline(Cursor cursor) {
        List<AirLine> airlines = new ArrayList<>();
        AirLine airline;
        // 遍历Cursor，将显示的目的地放入返回值中
        cursor.moveToFirst();
        // On an empty cursor moveToFirst leaves it after the last row, so the loop is skipped and
        // an empty list is returned.
        while (!cursor.isAfterLast()) {
            airline = new AirLine();
            int airlineId = cursor.getInt(0);
            airline.setAirline_id(airlineId);
            airline.setAirline_num(cursor.getInt(1));
            airline.setAirline_length(cursor.getDouble(2));
            airline.setAirling_date(cursor.getLong(3));
            LogX.e("selectById:" + selectById(airlineId));
            if (selectById(cursor.getInt(0))) {
                airlines.add(airline);
            }

            cursor.moveToNext();
        }
        return airlines;
    }

    /**
     * ---------------------------------------------alternatepoint--------------------------------------------------------------
     */
    public Cursor getAlternatePointCursor(SQLiteDatabase db) {
        // 返回值是一个Cursor
        return db.query("alternatepoint",
                new String[]{"_alternatepoint_id", "alternatepoint_lat", "alternatepoint_lon", "alternatepoint_title", "alternatepoint_time", "alternatepoint_batch"},
                null, null, null, null,
                "_alternatepoint_id");

    }

    /**
     * Indices 0 to 5 follow the projection of getAlternatePointCursor and
     * getAlternatePointCursorById; every row is added.
     */
    public List<AlternatePoint> getAlternatePointLists(Cursor cursor) {
        List<AlternatePoint> aps = new ArrayList<>();
        AlternatePoint alternatePoint;
        // 遍历Cursor，将显示的目的地放入返回值中
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            alternatePoint = new AlternatePoint();
            int alternateId = cursor.getInt(0);
            alternatePoint.setAlternate_id(cursor.getInt(0));
            alternatePoint.setAlternate_lat(cursor.getDouble(1));
            alternatePoint.setAlternate_lon(cursor.getDouble(2));
            alternatePoint.setAlternate_title(cursor.getString(3));
            alternatePoint.setAlternate_time(cursor.getString(4));
            alternatePoint.setAlternate_batch(cursor.getInt(5));
            // The selectById result is only logged; it does not decide whether the point is added.
            LogX.e("selectById:" + selectById(alternateId));
            aps.add(alternatePoint);


            cursor.moveToNext();
        }
        return aps;
    }

    /**
     * Binds the id as a parameter; since it is the primary key, the cursor holds at most one row.
     */
    public Cursor getAlternatePointCursorById(SQLiteDatabase db, int id) {
        // 返回值是一个Cursor
        return db.query("alternatepoint",
                new String[]{"_alternatepoint_id", "alternatepoint_lat", "alternatepoint_lon", "alternatepoint_title", "alternatepoint_time", "alternatepoint_batch"},
                "_alternatepoint_id=?",
                new String[]{String.valueOf(id)}, null, null, null);

    }

    public List<AlternatePoint> getAlternatePointListsById(Cursor cursor) {
        List<AlternatePoint> aps = new ArrayList<>();
        AlternatePoint alternatePoint;
        // 遍历Cursor，将显示的目的地放入返回值中
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            alternatePoint = new AlternatePoint();
            int alternateId = cursor.getInt(0);
            alternatePoint.setAlternate_id(cursor.getInt(0));
            alternatePoint.setAlternate_lat(cursor.getDouble(1));
            alternatePoint.setAlternate_lon(cursor.getDouble(2));
            alternatePoint.setAlternate_title(cursor.getString(3));
            alternatePoint.setAlternate_time(cursor.getString(4));
            alternatePoint.setAlternate_batch(cursor.getInt(5));
            LogX.e("selectById:" + selectById(alternateId));
            aps.add(alternatePoint);


            cursor.moveToNext();
        }
        return aps;
    }


    /**
     * Returns true only when the first waypoint row found for this line_id has airType equal to
     * the current selected mode. With no order given, first means whatever row SQLite returns
     * first. No rows, a different mode, or any exception (such as a null airType) give false.
     */
    public boolean selectById(int id) {
        boolean matches = false;
        SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
        String where = "line_id=?";
        String[] selectionArgs = new String[]{String.valueOf(id)};
        // getColumns projects only airType, which is why the value is read at index 0.
        Cursor cursor = db.query("waypont", getColumns(),
                where, selectionArgs, null, null, null);
        try {
            cursor.moveToFirst();
            // 航线第一个航点的机型与当前选择的机型一致
            if (!cursor.isAfterLast()) {
                String name = cursor.getString(0);
                if (name.equals(drone.airBaseParameters.getAirSelectMode())) {
                    return true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // The finally block also runs on the early return of true, so cursor and database are
            // closed on every path.
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }

        return matches;
    }

    private String[] getColumns() {
        return new String[]{"airType"};
    }

    /**
     * The database is left open because the returned cursor still reads from it. listWaypoint
     * depends on this column order: wpLng 3, wpLat 4, alttitude 5, speed 8, wait_time 9, airType
     * 10, yaw 11, gimbalAngle 12, autoPhoto 13.
     */
    public Cursor Airline2WayPoints(int id) {
        SQLiteDatabase db = new DBHelper(context).getWritableDatabase();

        return db.query("waypont",
                new String[]{"_id", "line_id", "pointIndex", "wpLng", "wpLat", "alttitude", "delay", "date", "speed", "wait_time", "airType", "yaw", "gimbalAngle", "autoPhoto"},
                "(line_id = '" + id + "')", null, null, null, "pointIndex");
    }


    /**
     * Returns only waypoints whose airType equals the current mode, in the cursor's pointIndex
     * order; each is attached to the application's current mission.
     */
    public List<AirWaypointh> listWaypoint(Cursor cs) {
        List<AirWaypointh> airwaypoint = new ArrayList<>();

        double lan;
        double lat;
        float alt;
        float speed;
        float waittime;
        // 遍历Cursor，将显示的目的地放入返回值中
        cs.moveToFirst();
        while (!cs.isAfterLast()) {
            // Latitude and longitude are read separately because Point.fromLngLat takes longitude
            // first.
            lat = cs.getDouble(4);
            lan = cs.getDouble(3);
            alt = cs.getFloat(5);
            speed = cs.getFloat(8);
            waittime = cs.getFloat(9);
            String airType = cs.getString(10);
            // yaw is written as a Double; getInt truncates it toward zero, so 12.7 becomes 12.
            int yaw = cs.getInt(11);
            int gimbalAngle = cs.getInt(12);
            int autoPhoto = cs.getInt(13);
            if (airType.equals(drone.airBaseParameters.getAirSelectMode())) {
                // delay (index 6) is not read; the waypoint's wait comes from wait_time, and
                // autoPhoto is true for any non-zero value.
                AirWaypointh mAirWaypoint = new AirWaypointh(app.getAirMission(),
                        Point.fromLngLat(lan, lat),
                        new Altitude(alt),
                        new Speed(speed),
                        waittime, yaw, gimbalAngle, autoPhoto == 0 ? false : true);
                airwaypoint.add(mAirWaypoint);
            }

            cs.moveToNext();
        }
        return airwaypoint;
    }

    public int deleteWaypointByArelineid(int id) {
        SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
        String whereClause = "(line_id = '" + id + "')";
        int deletedRows = db.delete("waypont", whereClause, null); // 返回删除的行数
        db.close();
        return deletedRows;
    }

    /**
     * Rewrites num, length and date of the route with the AirLine's id; the id itself is not
     * changed.
     */
    private void updateAirline(AirLine airLine) {
        SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
        ContentValues updateValues = new ContentValues();
        updateValues.clear();
        updateValues.put("num", airLine.getAirline_num());
        updateValues.put("length", airLine.getAirline_length());
        updateValues.put("date", airLine.getAirling_date());

        db.update("airline", updateValues, "(_linne_id = '" + airLine.getAirline_id() + "')", null);
        db.close();
    }

    /**
     * Returns the new _linne_id, or -1 if SQLiteDatabase.insert fails.
     */
    private long insetAirLine(AirLine airline) {
        SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.clear();// LineId这里为空。插入后，系统会自动生成的。默认为最大值+1.
        values.put("num", airline.getAirline_num());
        values.put("length", airline.getAirline_length());
        values.put("date", airline.getAirling_date());

        long ai = db.insert("airline", null, values);
        db.close();
        return ai;
    }

    /**
     * 更新备降点数据
     *@param alternate
     */
    public void updateAlternatePoint(AlternatePoint alternate) {
            // Matches the row by getAlternate_id(); if no row has that id, nothing changes.
            SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
            ContentValues updateValues = new ContentValues();
            updateValues.clear();
            updateValues.put("alternatepoint_lat", alternate.getAlternate_lat());
            updateValues.put("alternatepoint_lon", alternate.getAlternate_lon());
            updateValues.put("alternatepoint_title", alternate.getAlternate_title());
            updateValues.put("alternatepoint_time", alternate.getAlternate_time());
            updateValues.put("alternatepoint_batch", alternate.getAlternate_batch());

        db.update("alternatepoint", updateValues, "(_alternatepoint_id = '" + alternate.getAlternate_id() + "')", null);
        db.close();
    }
    /**
     * 插入备降点数据
     *@param alternate
     */
    public long insetAlternatePoint(AlternatePoint alternate) {
        // Returns the new _alternatepoint_id, or -1 if the insert fails.
        SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.clear();// ID这里为空。插入后，系统会自动生成的。默认为最大值+1.
        values.put("alternatepoint_lat", alternate.getAlternate_lat());
        values.put("alternatepoint_lon", alternate.getAlternate_lon());
        values.put("alternatepoint_title", alternate.getAlternate_title());
        values.put("alternatepoint_time", alternate.getAlternate_time());
        values.put("alternatepoint_batch", alternate.getAlternate_batch());
        long ai = db.insert("alternatepoint", null, values);
        db.close();
        return ai;
    }





    /**
     * Writes one waypoint under route airId and returns its row id or -1.
     */
    private long insetWaypointItem(AirWaypointh airWayPoint, long airId) {
        SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.clear();

        values.put("wpLat", airWayPoint.getCoordinate().latitude());
        values.put("wpLng", airWayPoint.getCoordinate().longitude());
        values.put("alttitude", airWayPoint.getAltitude().valueInMeters());
        // delay is always 0; the waypoint's own delay is stored in wait_time.
        values.put("delay", 0);
        values.put("line_id", airId);
        values.put("speed", airWayPoint.getSpeed().valueInMeters());
        values.put("wait_time", airWayPoint.getDelay());
        // The mode recorded here is what listWaypoint and selectById later compare against, so a
        // waypoint saved in one mode is hidden in another.
        values.put("airType", drone.airBaseParameters.getAirSelectMode());
        values.put("yaw", Double.valueOf(airWayPoint.getYaw()));
        values.put("gimbalAngle", airWayPoint.getGimbalAngle());
        values.put("autoPhoto", airWayPoint.isAutoPhoto() ? 1 : 0);

        long ai = db.insert("waypont", null, values);
        db.close();
        return ai;
    }

    /**
     * Saves the mission items under the application's current route. It first sets the route's
     * length, point count and time, then loads the route's stored waypoints for the current mode.
     * If the route already has an id above -1 and at least one such waypoint, its waypoints are
     * replaced and its row updated; otherwise a new route row is inserted and its id used.
     */
    public void saveMission501M(List<AirMissionItem> mLists) {
        //save items
        if (mLists.size() > 0) {
            // If computing the mission length throws, length and count both fall back to 0 rather
            // than keeping partial values.
            try {
                app.getCurrentAirline().setAirline_length(app.getAirMission().getMissonLength(false).valueInMeters());
                app.getCurrentAirline().setAirline_num(mLists.size());
            } catch (Exception e) {
                e.printStackTrace();
                app.getCurrentAirline().setAirline_length(0);
                app.getCurrentAirline().setAirline_num(0);
            }
        } else {
            app.getCurrentAirline().setAirline_length(0);
            app.getCurrentAirline().setAirline_num(0);
        }
        // Milliseconds since the epoch, written to the date column.
        app.getCurrentAirline().setAirling_date(System.currentTimeMillis());
        List<AirWaypointh> mWpLists = listWaypoint(Airline2WayPoints(app.getCurrentAirline().getAirline_id()));
        LogX.e("waypoints:" + mWpLists.size());
        // E.g. route 3 with five stored waypoints in the current mode is rewritten in place; a
        // route at -1, or one whose waypoints are all in another mode, takes the insert branch and
        // gets a new row.
        if (app.getCurrentAirline().getAirline_id() > -1 && mWpLists.size() > 0) {
            // Deletes every waypoint of the route, including those of other modes, before the new
            // list is written.
            deleteWaypointByArelineid(app.getCurrentAirline().getAirline_id());
            updateAirline(app.getCurrentAirline());
            insertWaypoints(mLists, app.getCurrentAirline().getAirline_id());
        } else {
            long airId = insetAirLine(app.getCurrentAirline());
            // The new id, e.g. 7, is stored back so the next save updates this row; a failed
            // insert stores -1 here and the waypoints are written under line_id -1.
            app.getCurrentAirline().setAirline_id((int) airId);
            insertWaypoints(mLists, airId);

        }
    }


    /**
     * @param airWayPoints waypoints to be saved in the database
     */
    private void insertWaypoints(List<AirMissionItem> airWayPoints, long id) {


        // Only AirWaypointh items are written; each is a separate insert with its own database
        // open, so a failed insert only logs and the loop goes on.
        for (AirMissionItem item : airWayPoints) {
            if (item instanceof AirWaypointh) {
                long code = insetWaypointItem(
                        (AirWaypointh) item, id);
                if (code < 0) {
                    LogX.e("insert waypoint fail!");
                }
            }

        }

    }
}
