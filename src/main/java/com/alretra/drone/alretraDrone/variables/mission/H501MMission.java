/*
 * Holds an ordered, editable list of mission items for one drone, plus a separate selection list
 * that the removal, clear, import and replace methods keep in step with it. Most edits, such as
 * adding, removing, replacing, reversing, importing and clearing, end by firing a mission-update
 * drone event so listeners can redraw. The map path and markers are gathered from every item in
 * list order, and route length sums the legs between consecutive coordinate items. Missions come
 * in as MAVLink mission messages, of which only waypoint commands are kept, and go out as packed
 * messages through the drone's sender or into storage through the application's DAO. Call init
 * first: it is the only place that assigns app, which the waypoint-adding and saving methods use.
 */
package com.alretra.drone.alretraDrone.variables.mission;

import com.MAVLink.common.msg_mission_item;
import com.amap.api.maps.model.LatLng;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.drone.variables.mission.Mission;
import com.alretra.drone.drone.variables.mission.MissionItem;
import com.alretra.drone.drone.variables.mission.waypoints.Waypoint;
import com.alretra.drone.helpers.geoTools.GeoTools;
import com.alretra.drone.helpers.units.Altitude;
import com.alretra.drone.helpers.units.Length;
import com.alretra.drone.helpers.units.Speed;
import com.alretra.drone.helpers.units.WaitTime;
import com.alretra.drone.drone.variables.AirLine;
import com.alretra.drone.alretraDrone.variables.mission.waypoints.H501MSpatialCoordItem;
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh;
import com.alretra.drone.alretraDrone.variables.mission.waypoints.Waypointh501m;
import com.mapbox.geojson.Point;
import com.alretra.drone.alretraDrone.view.waypoint.H501MMapPath;
import com.alretra.drone.alretraDrone.view.waypoint.H501MMarkerManager;
import com.alretra.drone.utils.PreferenceUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.drone.bean.CommonNotify;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class H501MMission extends AlretraDroneVariable implements H501MMapPath.PathSource {

    /**
     * Mission in flight order; getNumber shows the 1-based position of each item, and
     * setMissionHome can put a home item at index 0.
     */
    private List<H501MMissionItem> items = new ArrayList<H501MMissionItem>();
    private List<H501MMissionItem> tempList = new ArrayList<H501MMissionItem>();
    /**
     * Items the user has picked; entries are removed here too whenever they leave items, and
     * replace swaps a selected item for its replacement.
     */
    private List<H501MMissionItem> selection = new ArrayList<H501MMissionItem>();


    private AirLine airline;
    private Altitude defaultAlt;
    private Length missionLength = new Length(0);
    /**
     * Added to the summed legs by getMissonLength when the caller asks to include home.
     */
    private Length distanceHome2firstMission = new Length(0);
    private Speed defultSpeed;
    private Speed speed;
    private AlretraDroneApplication app;
    private int sendflag = 0;

    /**
     * The send methods set this to UPLOAD and edit() sets it back to EDIT; nothing in this class
     * sets TIMEOUT.
     */
    public MissionState missionState = MissionState.EDIT;

    public MissionState getMissionState() {
        return missionState;
    }

    public void setMissionState(MissionState missionState) {
        this.missionState = missionState;
    }

    public enum MissionState {
        EDIT, UPLOAD, TIMEOUT
    }

    public int getSendflag() {
        return sendflag;
    }

    public void setSendflag(int sendflag) {
        this.sendflag = sendflag;
    }

    public H501MMission(AlretraDrone myDrone) {
        super(myDrone);
    }

    public boolean isEmpty() {
        return (items.size() < 1);
    }

    public void edit() {
        missionState = MissionState.EDIT;
    }

    /**
     * Reads the default-height preference (30 when unset) and its stored copy, then sets the
     * default altitude to that height and the default speed to 5 in both branches.
     */
    public void init(double altitude) {

        app = (AlretraDroneApplication) AlretraApplication.getApplication();

        int height = PreferenceUtils.getPrefInt(AlretraApplication.getApplication(), "DefaultHeight_117a", 30);
        int defulHeight = PreferenceUtils.getPrefInt(AlretraApplication.getApplication(), "defulHeight", 0);

        // When they differ, the current height is written to the copy, so the next call takes the
        // else branch; for example, a height of 50 with a stored 30 writes 50.
        if (height != defulHeight) {
            PreferenceUtils.setPrefInt(AlretraApplication.getApplication(), "defulHeight", height);
            defaultAlt = new Altitude(height);
            setDefaultAlt(defaultAlt);
            initSpeed((float) 5.0);

        } else {
            defaultAlt = new Altitude(height);
            setDefaultAlt(defaultAlt);
            initSpeed((float) 5.0);
        }

    }

    public Altitude getDefaultAlt() {
        return defaultAlt;
    }

    public void setDefaultAlt(Altitude defaultAlt) {
        this.defaultAlt = defaultAlt;
    }

    public void initSpeed(float speed) {
        defultSpeed = new Speed(speed);
    }

    public Speed getDefultSpeed() {
        return defultSpeed;
    }

    public void setDefultSpeed(Speed defultSpeed) {
        this.defultSpeed = defultSpeed;
    }

    public Length getMissonLength(boolean isComprisehHome) {
        return getMissonLength(items, isComprisehHome);
    }

    /**
     * Inserts at the front, so every later item's number goes up by one; unlike most edits it
     * fires no update event.
     */
    public void setMissionHome(H501MMissionItem outside) {
        items.add(0, outside);
    }

    /**
     * Sums the distances between each consecutive pair, e.g. legs A-B of 100 m and B-C of 50 m
     * give 150 m; a single-item or empty list gives 0, plus the home distance if requested.
     */
    private Length getMissonLength(List<H501MMissionItem> items, boolean isComprisehHome) {

        double distance = 0;
        if (items.size() == 1) {
            return new Length(0.0);
        } else {
            distance= 0.0;
            // Keeps the last measured leg when a pair has no coordinates
            double legDistance = 0.0;
            for (int i = 1; i < items.size(); i++) {
                H501MMissionItem previous = items.get(i - 1);
                H501MMissionItem current = items.get(i);
                if (previous instanceof H501MSpatialCoordItem && current instanceof H501MSpatialCoordItem) {
                    legDistance = GeoTools.getDistance(((H501MSpatialCoordItem) previous).getCoordinate(), ((H501MSpatialCoordItem) current).getCoordinate()).valueInMeters();
                }
                distance += legDistance;
            }
        }
        if(isComprisehHome){
            return new Length(distance+distanceHome2firstMission.valueInMeters());
        }
        return new Length(distance);

    }

    /**
     * Walks the legs adding up distance; the loop stops at the first index whose running total
     * passes the limit, and that item and all after it are removed. With legs of 100 m each and a
     * 250 m limit, the total reaches 300 at index 3, so index 3 onward goes.
     */
    public void delIllegalMission(double maxMissionDistance) {

        List<H501MMissionItem> tempList = new ArrayList<H501MMissionItem>();

        double distance = 0;
        // One item has no legs; an empty list also removes nothing because the loop never runs.
        if (items.size() == 1) {
            return;
        } else {
            distance= 0.0;
            // Keeps the last measured leg when a pair has no coordinates
            double legDistance = 0.0;
            int i = 1;
            for (; i < items.size(); i++) {

                H501MMissionItem previous = items.get(i - 1);
                H501MMissionItem current = items.get(i);
                if (previous instanceof H501MSpatialCoordItem && current instanceof H501MSpatialCoordItem) {
                    legDistance = GeoTools.getDistance(((H501MSpatialCoordItem) previous).getCoordinate(), ((H501MSpatialCoordItem) current).getCoordinate()).valueInMeters();
                }
                distance += legDistance;

                if(distance>maxMissionDistance){
                    break;
                }

            }

            // Continues from the break index; if the limit was never passed, i already equals the
            // size and nothing is collected.
            for(;i<items.size();i++){
                tempList.add(items.get(i));
            }
            if(tempList.size()>0){
                // Goes through removeWaypoints, which also drops the items from the selection and
                // fires one update.
                removeWaypoints(tempList);
            }
        }

    }

    /**
     * Keeps the first maxMissionSize items and removes the rest, so 10 items with a limit of 8
     * lose indices 8 and 9; a home item at index 0 counts toward the limit.
     */
    public void delOvermuchMission(int maxMissionSize) {

        List<H501MMissionItem> tempList = new ArrayList<H501MMissionItem>();

        // A single item is never trimmed, even with a limit of 0.
        if (items.size() == 1) {
            return;
        } else {
            for(int i=maxMissionSize;i<items.size();i++){
                tempList.add(items.get(i));
            }
            if(tempList.size()>0){
                removeWaypoints(tempList);
            }
        }

    }

    /**
     * Replaces the whole mission and clears the selection, since the old selected items no longer
     * belong to it.
     */
    public void imporMission(List<Waypointh501m> items) {
        this.items.clear();
        selection.clear();
        this.items.addAll(items);
        notifiyMissionUpdate();
    }


    public void resetMission() {
        this.items.clear();
        selection.clear();
        notifiyMissionUpdate();
    }

    /**
     * Returns the internal list itself, so a caller's changes alter the mission without firing an
     * update.
     */
    public List<H501MMissionItem> exportMission() {
        return this.items;
    }

    public void removeWaypoint(H501MMissionItem item) {

        items.remove(item);
        selection.remove(item);
        notifiyMissionUpdate();
    }

    public void removeWaypoints(List<H501MMissionItem> items) {
        this.items.removeAll(items);
        this.selection.removeAll(items);
        notifiyMissionUpdate();
    }

    public void removeBeyondWaypoints(List<H501MMissionItem> items) {

        this.items.removeAll(items);
        this.selection.removeAll(items);

        notifiyMissionUpdate();
    }

    public void clear() {
        items.clear();
        selection.clear();
        notifiyMissionUpdate();
    }

    /**
     * Every coordinate becomes a waypoint with the default-height preference, speed 5 and the
     * stay-time preference (2 when unset); only one update fires, after the whole batch.
     */
    public void addWaypoints(List<LatLng> coordinateList) {

        int stayTimeH501 = PreferenceUtils.getPrefInt(app, "WaypointDefaultStayTime_117a", 2);
        for (LatLng coord : coordinateList) {
            H501MMissionItem Item = new Waypointh501m(this, coord, getAltitude(), getSpeed(), stayTimeH501);
            items.add(Item);
        }
        notifiyMissionUpdate();
    }

    public H501MMissionItem addWaypoint(LatLng coord) {

        int stayTimeH501 = PreferenceUtils.getPrefInt(app, "WaypointDefaultStayTime_117a", 2);
        H501MMissionItem Item = new Waypointh501m(this, coord, getAltitude(), getSpeed(), stayTimeH501);
        items.add(Item);
        notifiyMissionUpdate();
        return Item;
    }

    /**
     * Uses the given height instead of the preference; speed and stay time follow the same
     * defaults as the other add methods.
     */
    public H501MMissionItem addWaypoint(LatLng coord,int height,Float rotate, LatLng realLatLng) {

        int stayTimeH501 = PreferenceUtils.getPrefInt(app, "WaypointDefaultStayTime_117a", 2);
        H501MMissionItem Item = new Waypointh501m(this, coord, new Altitude(height), getSpeed(), stayTimeH501,rotate,realLatLng);
        items.add(Item);
        notifiyMissionUpdate();
        return Item;
    }

    public void notifiyMissionUpdate() {
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_MISSION_UPDATE, CommonNotify.DEFAUL);
    }

    /**
     * Falls back to the default altitude when the list is empty (index -1 throws) or the last item
     * is not a coordinate item (the cast throws).
     */
    private Altitude getLastAltitude() {
        try {
            return ((H501MSpatialCoordItem) items.get(items.size() - 1)).getAltitude();
        } catch (Exception e) {
            return defaultAlt;
        }
    }

    private Speed getLastSpeed() {
        try {
            return ((H501MSpatialCoordItem) items.get(items.size() - 1)).getSpeed();
        } catch (Exception e) {
            return defultSpeed;
        }
    }


    /**
     * Reads the preference on each call rather than using defaultAlt, so a height changed after
     * init applies to waypoints added later.
     */
    private Altitude getAltitude() {
        int height = PreferenceUtils.getPrefInt(AlretraApplication.getApplication(), "DefaultHeight_117a", 30);
        return new Altitude(height);
    }

    private Speed getSpeed() {
        return new Speed(5);
    }

    /**
     * Keeps the new item at the old item's position. oldItem must be in the list, otherwise
     * indexOf gives -1 and remove(-1) throws after the selection has already been changed.
     */
    public void replace(H501MMissionItem oldItem, H501MMissionItem newItem) {
        int index = items.indexOf(oldItem);
        if (selectionContains(oldItem)) {
            removeItemFromSelection(oldItem);
            addToSelection(newItem);
        }
        items.remove(index);
        items.add(index, newItem);
        notifiyMissionUpdate();
    }

    /**
     * Reverses flight order in place, which also renumbers every item.
     */
    public void reverse() {
        Collections.reverse(items);
        notifiyMissionUpdate();
    }

    /**
     * Concatenates each item's path in list order; an item whose getPath throws is skipped with a
     * stack trace, and the rest still draw.
     */
    @Override
    public List<LatLng> getPathPoints() {
        List<LatLng> pathPoints = new ArrayList<LatLng>();
        for (H501MMissionItem waypoint : items) {
            try {
                pathPoints.addAll(waypoint.getPath());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return pathPoints;
    }

    public List<H501MMissionItem> getItems() {
        return items;
    }

    public List<H501MMarkerManager.MarkerSource> getMarkers() {
        List<H501MMarkerManager.MarkerSource> markers = new ArrayList<H501MMarkerManager.MarkerSource>();
        for (H501MMissionItem waypoint : items) {
            try {
                markers.addAll(waypoint.getMarkers());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return markers;
    }

    /**
     * Position counted from 1; an item not in the list gets 0.
     */
    public Integer getNumber(H501MMissionItem item) {
        return items.indexOf(item) + 1;
    }

    /**
     * Returns this item's altitude minus the previous item's; throws for the first item, an item
     * not in the list, or a previous item without an altitude.
     */
    public Length getAltitudeDiffFromPreviousItem(H501MSpatialCoordItem item) throws Exception {
        int index = items.indexOf(item);
        if (index > 0) {
            H501MMissionItem previousItem = items.get(index - 1);
            if (previousItem instanceof H501MSpatialCoordItem) {
                return item.getAltitude().subtract(((H501MSpatialCoordItem) previousItem).getAltitude());
            }
        }
        throw new Exception("Last waypoint doesn't have an altitude");
    }

    /**
     * Returns 0 for the first item and also for an item not in the list (index -1); throws only
     * when the previous item has no coordinate.
     */
    public Length getDistanceFromLastWaypoint(H501MSpatialCoordItem item) throws Exception {
        int index = items.indexOf(item);
        if (index > 0) {
            H501MMissionItem previousItem = items.get(index - 1);
            if (previousItem instanceof H501MSpatialCoordItem) {
                return GeoTools.getDistance(item.getCoordinate(), ((H501MSpatialCoordItem) previousItem).getCoordinate());
            } else {
                throw new Exception("Last waypoint doesn't have a coordinate");
            }
        }
        return new Length(0);
    }

    /**
     * Measures from the item at index 0; throws for that item itself, an item not in the list, or
     * a first item without a coordinate.
     */
    public Length getDistanceFromStartWaypoint(H501MSpatialCoordItem item) throws Exception {
        int index = items.indexOf(item);
        if (index > 0) {
            H501MMissionItem previousItem = items.get(0);
            if (previousItem instanceof H501MSpatialCoordItem) {
                return GeoTools.getDistance(item.getCoordinate(), ((H501MSpatialCoordItem) previousItem).getCoordinate());
            }
        }
        throw new Exception("Last waypoint doesn't have a coordinate");
    }



    public boolean hasItem(H501MMissionItem waypoint) {
        return items.contains(waypoint);
    }

    public void clearSelection() {
        selection.clear();
    }

    public boolean selectionContains(H501MMissionItem item) {
        return selection.contains(item);
    }

    public void addToSelection(List<H501MMissionItem> items) {
        selection.addAll(items);
    }

    public void addToSelection(H501MMissionItem item) {
        selection.add(item);
    }

    public void setSelectionTo(H501MMissionItem item) {
        selection.clear();
        selection.add(item);
    }

    public void removeItemFromSelection(H501MMissionItem item) {
        selection.remove(item);
    }

    public List<H501MMissionItem> getSelected() {
        return selection;
    }

    /**
     * A null list is ignored. Otherwise the first message is removed from the caller's own list
     * before conversion, and an empty list makes remove(0) throw.
     */
    public void onMissionReceived(List<msg_mission_item> missionMsgs) {
        if (missionMsgs != null) {
            missionMsgs.remove(0);
            selection.clear();
            items.clear();
            items.addAll(processMavLinkMessages(missionMsgs));
            notifiyMissionUpdate();
        }
    }

    /**
     * Only command 16 becomes a waypoint; every other command is dropped, so the rebuilt list can
     * be shorter than the messages received.
     */
    private List<H501MMissionItem> processMavLinkMessages(List<msg_mission_item> missionItems) {
        List<H501MMissionItem> missionItemsList = new ArrayList<H501MMissionItem>();
        for (msg_mission_item missionItem : missionItems) {
            switch (missionItem.command) {
                case 16: // MAV_CMD_NAV_WAYPOINT
                    missionItemsList.add(new Waypointh501m(missionItem, this));
                    break;
            }
            ;
        }
        return missionItemsList;
    }

    /**
     * The state becomes UPLOAD before sending and stays so whatever the sender returns.
     */
    public boolean sendMissionToAPM(AlretraDrone drone, int flag) {
        missionState = MissionState.UPLOAD;
        return myDrone.mavLinkSendMessageh501m.sendWaypointsContinue(getMsgMissionItems(), drone,flag);
    }

    public boolean sendMissionToAPMHis(AlretraDrone drone, int cmd, int flag) {
        missionState = MissionState.UPLOAD;
        return myDrone.mavLinkSendMessageh501m.sendWaypointsHisContinue(getMsgMissionItems(), drone,cmd, flag);
    }

    /**
     * Concatenates each item's packed messages in mission order; one item may pack into several
     * messages.
     */
    public List<msg_mission_item> getMsgMissionItems() {
        List<msg_mission_item> msgs = new ArrayList<msg_mission_item>();
        for (H501MMissionItem item : items)
            msgs.addAll(item.packMissionItem());
        return msgs;
    }

    /**
     * Converts only Waypointh501m items and skips the rest; app must already be set by init before
     * the DAO call.
     */
    public void saveWaypointData(AlretraDrone myDrone) {

            List<H501MMissionItem> newItems = getItems();
            List<AirMissionItem> list = new ArrayList<>();
            AirMission mission = new AirMission(myDrone);
            for (H501MMissionItem item : newItems) {
                if (item instanceof Waypointh501m) {
                    Waypointh501m waypointh501m = (Waypointh501m) item;
                    // Point.fromLngLat takes longitude first, so the coordinate's longitude and
                    // latitude are passed in that order.
                    list.add(new AirWaypointh(mission, Point.fromLngLat(waypointh501m.getCoordinate().longitude, waypointh501m.getCoordinate().latitude),
                            waypointh501m.getAltitude(), waypointh501m.getSpeed(), waypointh501m.getDelay()));
                }
            }

            app.getDao().saveMission501M(list);
    }
}
