/*
 * Keeps the drone's ordered waypoint list, a selected subset of it, and a separate no-fly test
 * path. Edits to the list (add, remove, replace, reverse, import, receive) post a drone event so
 * the map redraws, while selection-only calls post nothing. init must run before saveWaypointData,
 * because init is what sets the application used to reach the DAO. Waypoints come in from MAVLink
 * through onMissionReceived. They go out through the send methods, which pack each item into
 * msg_mission_item messages, hand them to the drone's H501M sender and mark the state UPLOAD. The
 * path and marker getters flatten every item's points or markers for drawing.
 */
package com.alretra.drone.alretraDrone.variables.mission;

import com.MAVLink.common.msg_mission_item;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.drone.variables.AirLine;
import com.alretra.drone.helpers.geoTools.GeoTools;
import com.alretra.drone.helpers.units.Altitude;
import com.alretra.drone.helpers.units.Length;
import com.alretra.drone.helpers.units.Speed;
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirSpatialCoordItem;
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh;
import com.alretra.drone.alretraDrone.view.waypoint.AirPathSource;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.utils.AirType;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the editable waypoint list and its selection, and posts ALRETRA_MISSION_UPDATE after every
 * change so listeners redraw.
 */
public class AirMission extends AlretraDroneVariable implements AirPathSource {
    private AirLine airline;
    private AlretraDroneApplication app;
    private List<AirMissionItem> items = new ArrayList<>();
    /**
     * Waypoints of the no-fly test path, kept apart from items: addNoFlyTestWaypoints replaces
     * them as a whole and getNoFlyPathPoints reads them.
     */
    private List<AirMissionItem> pathNoFlyTest = new ArrayList<>();
    /**
     * Subset of items marked as selected; every removal method drops items from this list as well
     * as from items.
     */
    private List<AirMissionItem> selection = new ArrayList<>();
    /**
     * Starts as EDIT; every send method sets UPLOAD, and edit() sets EDIT again.
     */
    private MissionState missionState = MissionState.EDIT;
    private Length missionLength = new Length(0.0d);
    /**
     * Set by init and used by getLastAltitude when the last item has no altitude.
     */
    private Altitude defaultAlt;
    private Speed defultSpeed;
    private List<AirMissionItem> tempList = new ArrayList<>();
    private Speed speed;
    private int sendflag = 0;
    /**
     * Added to the summed leg lengths when getMissonLength is called with takeoff true.
     */
    private Length distanceHome2firstMission = new Length(0.0d);

    public enum MissionState {
        EDIT,
        UPLOAD,
        TIMEOUT
    }

    /**
     * Only stores the drone; app, defaultAlt and defultSpeed stay null until init runs.
     */
    public AirMission(AlretraDrone myDrone) {
        super(myDrone);

    }

    //设置其他计算值 传入配置文件中读取的值
    public void init(double distanceHome2firstMissionT) {
        // Needed later by saveWaypointData to reach the DAO.
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        //配置文件中读取的高度
        int defaultHeight = PreferencesUtils.getInstance().getInt("DefaultHeight_117a", AirType.isFlightdataDefaultHeight(myDrone));
        // When the height differs from the cached "defulHeight" value, the cache is rewritten
        // first; both branches then set the same default altitude and a speed of 5.
        if (defaultHeight != PreferencesUtils.getInstance().getInt("defulHeight", 0)) {
            PreferencesUtils.getInstance().putInt("defulHeight", defaultHeight);
            defaultAlt = new Altitude(defaultHeight);
            setDefaultAlt(defaultAlt);
            initSpeed((float) 5);
        } else {
            defaultAlt = new Altitude(defaultHeight);
            setDefaultAlt(defaultAlt);
            initSpeed((float) 5);
        }
    }

    public void initSpeed(float Speed_AB_12_0_7) {
        defultSpeed = new Speed(Speed_AB_12_0_7);
    }

    //判断是否是空 没有航点
    public boolean isEmpty() {
        return items.size() < 1;
    }

    //编辑航点
    public void edit() {
        missionState = MissionState.EDIT;
    }

    //获取航点的数量
    public int getWaypointNumber() {
        return items.size();
    }

    //获取航线的长度
    public Length getMissonLength(boolean takeoff) {
        return getMissonLength(this.items, takeoff);
    }

    /**
     * Sums the distances between consecutive items. A pair that is not two spatial items adds the
     * distanceLength left over from the previous pair (0 if there is none). Example: three
     * waypoints with legs of 100 m and 50 m give 150, plus distanceHome2firstMission when takeoff
     * is true. A single item gives 0, and an empty list skips the loop.
     */
    private Length getMissonLength(List<AirMissionItem> missionItems, boolean takeoff) {
        if (missionItems.size() == 1) {
            return new Length(0.0);
        }
        double d = 0.0;
        double distanceLength = 0;

        for (int i = 1; i < missionItems.size(); i++) {
            AirMissionItem airMissionItem1 = missionItems.get(i - 1);
            AirMissionItem airMissionItem2 = missionItems.get(i);

            if (airMissionItem1 instanceof AirSpatialCoordItem && airMissionItem2 instanceof AirSpatialCoordItem) {
                double lat1 = ((AirSpatialCoordItem) airMissionItem1).getCoordinate().latitude();
                double lng1 = ((AirSpatialCoordItem) airMissionItem1).getCoordinate().longitude();
                double lat2 = ((AirSpatialCoordItem) airMissionItem2).getCoordinate().latitude();
                double lng2 = ((AirSpatialCoordItem) airMissionItem2).getCoordinate().longitude();
                distanceLength = Utils.getDistance(lat1, lng1, lat2, lng2);
            }

            d = d + distanceLength;
        }
        if (takeoff) {
            return new Length(d + distanceHome2firstMission.valueInMeters());
        }
        return new Length(d);
    }

    //剔除累计距离超出安全距离之后的航点
    public void delIllegalMission(double SafeDistance) {
        double distanceLength = 0;
        List<AirMissionItem> missionItems = items;
        List<AirMissionItem> tempMissionItems = new ArrayList<>();
        if (missionItems.size() == 1) {
            return;
        }
        int i = 1;
        double d = 0.0;
        while (true) {
            if (i >= missionItems.size()) {
                break;
            }
            AirMissionItem airMissionItem1 = missionItems.get(i - 1);
            AirMissionItem airMissionItem2 = missionItems.get(i);
            if (airMissionItem1 instanceof AirSpatialCoordItem && airMissionItem2 instanceof AirSpatialCoordItem) {
                distanceLength = GeoTools.getDistance(((AirSpatialCoordItem) airMissionItem1).getCoordinate(), ((AirSpatialCoordItem) airMissionItem2).getCoordinate()).valueInMeters();
            }
            d = d + distanceLength;
            if (d > SafeDistance) {
                break;
            }
            i++;
        }
        for (int i2 = i; i2 < items.size(); i2++) {
            tempMissionItems.add(items.get(i2));
        }
        if (tempMissionItems.size() > 0) {
            removeWaypoints(tempMissionItems);
        }
    }

    //移除从指定索引开始的航点
    public void delOvermuchMission(int index) {
        List<AirMissionItem> tempMissionItems = new ArrayList<>();
        if (items.size() == 1) {
            return;
        }
        for (int i2 = index; i2 < items.size(); i2++) {
            tempMissionItems.add(items.get(i2));
        }
        if (tempMissionItems.size() > 0) {
            removeWaypoints(tempMissionItems);
        }
    }

    //把航点添加到items中
    public void imporMission(List<AirWaypointh> missionItems) {
        items.clear();
        selection.clear();
        items.addAll(missionItems);
        notifiyMissionUpdate();
    }

    //重置航点信息
    public void resetMission() {
        items.clear();
        selection.clear();
        notifiyMissionUpdate();
    }

    //将选中的航点item移除
    public void removeWaypoint(AirMissionItem item) {
        items.remove(item);
        selection.remove(item);
        notifiyMissionUpdate();
    }

    //将选中的航点集合移除
    public void removeWaypoints(List<AirMissionItem> list) {
        items.removeAll(list);
        selection.removeAll(list);
        notifiyMissionUpdate();
    }

    /**
     * Behaves the same as removeWaypoints.
     */
    public void removeBeyondWaypoints(List<AirMissionItem> add) {
        items.removeAll(add);
        selection.removeAll(add);
        notifiyMissionUpdate();
    }

    public void clear() {
        items.clear();
        selection.clear();
        notifiyMissionUpdate();
    }

    /**
     * Each point gets the stored default height, speed 5 and the stored stay time (2 when unset);
     * one update is posted after all points are added.
     */
    public void addWaypoints(List<Point> list) {
        int delay = PreferencesUtils.getInstance().getInt("WaypointDefaultStayTime_117a", 2);
        for (Point geo : list) {
            items.add(new AirWaypointh(this, geo, getAltitude(), getSpeed(), delay));
        }
        notifiyMissionUpdate();
    }

    /**
     * Posts ALRETRA_NO_FLY_TEST_UPDATE instead of the mission update, and leaves items untouched.
     */
    public void addNoFlyTestWaypoints(List<Point> list) {
        pathNoFlyTest.clear();
        int delay = PreferencesUtils.getInstance().getInt("WaypointDefaultStayTime_117a", 2);
        for (Point geo : list) {
            pathNoFlyTest.add(new AirWaypointh(this, geo, getAltitude(), getSpeed(), delay));
        }
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_FLY_TEST_UPDATE, CommonNotify.DEFAUL);
    }

    /**
     * Besides the defaults, the new waypoint records the drone's current yaw and the raw servo1
     * value as its gimbal angle.
     */
    public AirMissionItem addWaypoint(Point point) {
        int delay = PreferencesUtils.getInstance().getInt("WaypointDefaultStayTime_117a", 2);
        AirWaypointh item = new AirWaypointh(this, point, getAltitude(), getSpeed(), getYaw(),getPTZAngle(), delay);
        items.add(item);
        notifiyMissionUpdate();
        return item;
    }

    private double getYaw() {
        return this.myDrone.attitude.getYaw();
    }

    /**
     * The given height overrides the stored default height; the yaw and focus point are passed on
     * to the waypoint after the delay.
     */
    public AirMissionItem addWaypoint(Point point, int defaultHeight, Float yaw, Point focus) {
        int delay = PreferencesUtils.getInstance().getInt("WaypointDefaultStayTime_117a", 2);
        AirWaypointh item = new AirWaypointh(this, point,
                new Altitude(defaultHeight), getSpeed(),
                getYaw(), getPTZAngle(), delay, yaw, focus);
        items.add(item);
        notifiyMissionUpdate();
        return item;
    }

    public void notifiyMissionUpdate() {
        this.myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_MISSION_UPDATE, CommonNotify.DEFAUL);
    }

    /**
     * Falls back to defaultAlt when the list is empty (get(-1) throws) or the last item is not
     * spatial (the cast throws).
     */
    private Altitude getLastAltitude() {
        try {
            return ((AirSpatialCoordItem) items.get(items.size() - 1)).getAltitude();
        } catch (Exception e) {
        }
        return defaultAlt;
    }

    private Speed getLastSpeed() {
        try {
            return ((AirSpatialCoordItem) items.get(items.size() - 1)).getSpeed();
        } catch (Exception e) {
        }
        return defultSpeed;
    }

    /**
     * Reads the preference on each call, so a changed default height applies to the next waypoint
     * added.
     */
    private Altitude getAltitude() {
        int defaultHeight = PreferencesUtils.getInstance().getInt("DefaultHeight_117a", AirType.isFlightdataDefaultHeight(myDrone));
        return new Altitude(defaultHeight);
    }


    /**
     * Raw servo1 reading from the drone's base parameters, stored as the new waypoint's gimbal
     * angle.
     */
    private int getPTZAngle() {
        return this.myDrone.airBaseParameters.getServo1_raw();
    }

    /**
     * Always 5, whatever defultSpeed holds.
     */
    private Speed getSpeed() {
        return new Speed( 5.0d);
    }

    /**
     * oldItem must be in items: otherwise indexOf gives -1 and remove(-1) throws, after the
     * selection has already been changed. A selected oldItem is swapped for newItem at the end of
     * the selection.
     */
    public void replace(AirMissionItem oldItem, AirMissionItem newItem) {
        int index = items.indexOf(oldItem);
        if (selectionContains(oldItem)) {
            removeItemFromSelection(oldItem);
            addToSelection(newItem);
        }
        items.remove(index);
        items.add(index, newItem);
        notifiyMissionUpdate();
    }

    public void reverse() {
        Collections.reverse(items);
        notifiyMissionUpdate();
    }

    /**
     * Joins each item's path in list order; an item whose getPath throws is logged and skipped, so
     * the line still draws.
     */
    @Override
    public List<Point> getPathPoints() {
        List<Point> pathPoints = new ArrayList<>();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            try {
                pathPoints.addAll(((AirMissionItem) it.next()).getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pathPoints;
    }

    @Override
    public List<Point> getNoFlyPathPoints() {
        List<Point> pathPoints = new ArrayList<>();
        Iterator it = pathNoFlyTest.iterator();
        while (it.hasNext()) {
            try {
                pathPoints.addAll(((AirMissionItem) it.next()).getPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pathPoints;
    }

    /**
     * Collects the markers of every item in list order, skipping any item that throws.
     */
    public List<AirMarkerSource> getMarkers() {
        List<AirMarkerSource> markers = new ArrayList<>();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            try {
                markers.addAll(((AirMissionItem) it.next()).getMarkers());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return markers;
    }

    /**
     * 1-based position for display; an item not in the list gives 0.
     */
    public Integer getNumber(AirMissionItem item) {
        return items.indexOf(item) + 1;
    }

    /**
     * Returns current minus previous, so a climb is positive. Throws when the item is first in the
     * list, is not in it, or follows an item that is not spatial.
     */
    public Length getAltitudeDiffFromPreviousItem(AirSpatialCoordItem airSpatialCoordItem) throws Exception {
        int previousWaypointIndex = items.indexOf(airSpatialCoordItem) - 1;
        if (previousWaypointIndex >= 0) {
            AirMissionItem previousItem = items.get(previousWaypointIndex);
            if (previousItem instanceof AirSpatialCoordItem) {
                return airSpatialCoordItem.getAltitude().subtract(((AirSpatialCoordItem) previousItem).getAltitude());
            }
        }
        throw new Exception("Last waypoint doesn't have an altitude");
    }

    /**
     * Gives 0 for the first item or an item not in the list (index -1 minus 1 is below 0); throws
     * only when the previous item is not spatial.
     */
    public Length getDistanceFromLastWaypoint(AirSpatialCoordItem airSpatialCoordItem) throws Exception {
        int previousWaypointIndex = items.indexOf(airSpatialCoordItem) - 1;
        if (previousWaypointIndex >= 0) {
            AirMissionItem previousItem = items.get(previousWaypointIndex);
            if (previousItem instanceof AirSpatialCoordItem) {
                return GeoTools.getDistance(airSpatialCoordItem.getCoordinate(), ((AirSpatialCoordItem) previousItem).getCoordinate());
            }
            throw new Exception("Last waypoint doesn't have a coordinate");
        }
        return new Length(0.0d);
    }

    /**
     * Only defined for items after the first; the first item, an absent item, or a non-spatial
     * first item all throw.
     */
    public Length getDistanceFromStartWaypoint(AirSpatialCoordItem airSpatialCoordItem) throws Exception {
        if (items.indexOf(airSpatialCoordItem) > 0) {
            AirMissionItem start = items.get(0);
            if (start instanceof AirSpatialCoordItem) {
                return GeoTools.getDistance(airSpatialCoordItem.getCoordinate(), ((AirSpatialCoordItem) start).getCoordinate());
            }
        }
        throw new Exception("Last waypoint doesn't have a coordinate");
    }

    public boolean hasItem(AirMissionItem airMissionItem) {
        return items.contains(airMissionItem);
    }

    public void clearSelection() {
        selection.clear();
    }

    public boolean selectionContains(AirMissionItem item) {
        return selection.contains(item);
    }

    public void addToSelection(List<AirMissionItem> selectedItems) {
        selection.addAll(selectedItems);
    }

    public void addToSelection(AirMissionItem item) {
        selection.add(item);
    }

    public void setSelectionTo(AirMissionItem item) {
        selection.clear();
        selection.add(item);
    }

    public void removeItemFromSelection(AirMissionItem item) {
        selection.remove(item);
    }

    /**
     * Removes the first received message from the caller's list before conversion, so a non-null
     * empty list throws here. The current items and selection are discarded.
     */
    public void onMissionReceived(List<msg_mission_item> items) {
        if (items != null) {
            items.remove(0);
            selection.clear();
            this.items.clear();
            this.items.addAll(processMavLinkMessages(items));
            notifiyMissionUpdate();
        }
    }

    // 只保留航点命令(16)
    private List<AirMissionItem> processMavLinkMessages(List<msg_mission_item> messages) {
        List<AirMissionItem> result = new ArrayList<>();
        for (msg_mission_item msg : messages) {
            switch (msg.command) {
                case 16:
                    result.add(new AirWaypointh(msg, this));
                    break;
            }
        }
        return result;
    }

    /**
     * The state becomes UPLOAD before sending, whatever the sender returns; Flag is passed through
     * unchanged.
     */
    public boolean sendMissionToAPM(AlretraDrone drone, int Flag) {
        missionState = MissionState.UPLOAD;
        return myDrone.mavLinkSendMessageh501m.sendWaypointsContinue(getMsgMissionItems(), drone, Flag);
    }

    public boolean sendMissionToAPMHis(AlretraDrone drone, int index, int itemIndex) {
        missionState = MissionState.UPLOAD;
        return myDrone.mavLinkSendMessageh501m.sendWaypointsHisContinue(getMsgMissionItems(), drone, index, itemIndex);
    }

    public boolean sendMissionToAPMNew(AlretraDrone drone, int index, int itemIndex) {
        missionState = MissionState.UPLOAD;
        return myDrone.mavLinkSendMessageh501m.sendWaypointsNewContinue(getMsgMissionItemsNew(), drone, index, itemIndex);
    }

    /**
     * Uses each item's packMissionItemNew; one item may produce several messages, all kept in list
     * order.
     */
    public List<msg_mission_item> getMsgMissionItemsNew() {
        List<msg_mission_item> msgMissionItems = new ArrayList<>();
        for (AirMissionItem item : items) {
            msgMissionItems.addAll(item.packMissionItemNew());
        }
        return msgMissionItems;
    }

    /**
     * Same as getMsgMissionItemsNew but uses each item's packMissionItem.
     */
    public List<msg_mission_item> getMsgMissionItems() {
        List<msg_mission_item> msgMissionItems = new ArrayList<>();
        for (AirMissionItem item : items) {
            msgMissionItems.addAll(item.packMissionItem());
        }
        return msgMissionItems;
    }

    /**
     * Copies only AirWaypointh items into new waypoints owned by a separate AirMission, so the
     * saved copies do not refer to this mission. Uses app, so init must have run first.
     */
    public void saveWaypointData(AlretraDrone drone) {
        List<AirMissionItem> airMissionItemList = getItems();
        List<AirMissionItem> saveList = new ArrayList<>();
        AirMission saveMission = new AirMission(drone);
        for (AirMissionItem item : airMissionItemList) {
            if (item instanceof AirWaypointh) {
                AirWaypointh waypoint = (AirWaypointh) item;
                AirWaypointh saveW = new AirWaypointh(saveMission, waypoint.getCoordinate(), waypoint.getAltitude(), waypoint.getSpeed(), waypoint.getDelay(), waypoint.getRotate(), waypoint.getYaw(), waypoint.getGimbalAngle(), waypoint.isAutoPhoto());
                saveList.add(saveW);
            }
        }
        app.getDao().saveMission501M(saveList);
    }

    /**
     * Returns the live list itself, so changes made through it post no update.
     */
    public List<AirMissionItem> exportMission() {
        return items;
    }

    public Altitude getDefaultAlt() {
        return this.defaultAlt;
    }

    public Speed getDefultSpeed() {
        return this.defultSpeed;
    }

    public List<AirMissionItem> getItems() {
        return this.items;
    }

    public MissionState getMissionState() {
        return this.missionState;
    }

    /**
     * Live selection list; changes made through it post no update.
     */
    public List<AirMissionItem> getSelected() {
        return this.selection;
    }

    public int getSendflag() {
        return this.sendflag;
    }


    public void setDefaultAlt(Altitude defaultAlt) {
        this.defaultAlt = defaultAlt;
    }

    public void setDefultSpeed(Speed defultSpeed) {
        this.defultSpeed = defultSpeed;
    }
    public void setMissionState(MissionState missionState) {
        this.missionState = missionState;
    }

    public void setSendflag(int sendflag) {
        this.sendflag = sendflag;
    }


}
