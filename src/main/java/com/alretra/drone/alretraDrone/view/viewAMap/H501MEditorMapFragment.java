/*
 * Extends the mission map with editing: it makes itself the AMap drag, click, long-click and
 * camera listener and passes most results to the hosting activity, which must implement both
 * OnMapInteraction and OnCameraCoordListener. A map click goes to the activity, or, while
 * FuntionModes.isSurroundModeMapPoint is set, drops a temporary surround marker whose info window
 * reports back through MyHandler. A long click likewise drops a temporary alternate-point marker.
 * MyHandler's messages cancel or confirm these choices; a confirmed alternate point is saved to
 * preferences and shown with a fixed marker. Each redraw also adds the draggable points of a
 * polygon kept alongside the mission, with its own path.
 */
package com.alretra.drone.alretraDrone.view.viewAMap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.alretra.drone.drone.variables.mission.waypoints.SpatialCoordItem;
import com.alretra.drone.alretraDrone.bean.FuntionModes;
import com.alretra.drone.alretraDrone.bean.NotifyBean;
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction;
import com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem;
import com.alretra.drone.alretraDrone.variables.mission.waypoints.H501MSpatialCoordItem;
import com.alretra.drone.alretraDrone.view.viewAMap.adapter.AlternateMarkInfoWinAdapter;
import com.alretra.drone.alretraDrone.view.viewAMap.adapter.SurroundMarkInfoWinAdapter;
import com.alretra.drone.alretraDrone.view.waypoint.H501MMapPath;
import com.alretra.drone.alretraDrone.view.waypoint.H501MMarkerManager;
import com.alretra.drone.alretraDrone.view.waypoint.polygon.Polygon;
import com.alretra.drone.alretraDrone.view.waypoint.polygon.PolygonPoint;
import com.alretra.drone.utils.PreferenceUtils;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.widgets.notice.AnimMessage;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.utils.ParameterUtil;

import java.lang.ref.WeakReference;

/**
 * h501M editor map fragment
 */
public class H501MEditorMapFragment extends H501MDroneMap implements
        AMap.OnMapLongClickListener,
        AMap.OnMarkerDragListener,
        AMap.OnMapClickListener,
        AMap.OnCameraChangeListener,
        AMap.OnMarkerClickListener,
        AMap.OnMapTouchListener {

    /**
     * h501M whether long press map calibration is switched on in the settings
     */
    private boolean longpresstocalibration = false;


    /**
     * Draws the polygon's outline separately from the inherited missionPath.
     */
    public H501MMapPath polygonPath;
    public Polygon polygon;
    boolean mapCalibrationEnable;
    MyHandler myHandler;

    /**
     * alternateLatlng holds the last long-pressed point and pointLatlng the last surround click;
     * both stay null until the first such gesture.
     */
    LatLng alternateLatlng;
    LatLng pointLatlng;

    /**
     * h501M Alternate Point - Surround Point - Marker
     */
    private Marker surroundMarker;
    /**
     * alternateMarker is the fixed marker of a confirmed alternate point, and alternateMarkerTemp
     * the marker that shows the info window while a point is being chosen.
     */
    private Marker alternateMarker, alternateMarkerTemp;
    /**
     * Shared builder, rebuilt every time a marker is added.
     */
    private MarkerOptions markerOption;

    private OnMapInteraction editorListener;
    private OnCameraCoordListener mCameraListener;

    /**
     * A new adapter is made on each gesture, and the map keeps only the last one set, so the most
     * recent gesture decides which info window is drawn.
     */
    private SurroundMarkInfoWinAdapter adapter;
    private AlternateMarkInfoWinAdapter alternateAdapter;
    private Circle circle;

    /**
     * h501M on attach
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * h501M clear lines
     */
    public void clearLine() {
        this.clearLines();
        return;
    }


    /**
     * h501M init view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent call must come first, because it sets up app and the map used just below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Both casts throw ClassCastException if the activity lacks either interface.
        editorListener = (OnMapInteraction) getActivity();
        mCameraListener = (OnCameraCoordListener) getActivity();

        getaMap().setOnMarkerDragListener(this);
        getaMap().setOnMarkerClickListener(this);
        getaMap().setOnMapClickListener(H501MEditorMapFragment.this);
        getaMap().setOnMapLongClickListener(this);
        getaMap().setOnCameraChangeListener(this);

        polygonPath = new H501MMapPath(getaMap(), null, ContextCompat.getColor(getActivity(), R.color.hubasn_point_item_dialog_num_text), getResources());
        //h501M 设置默认的高度-初始化处理
        app.getH501mMission().init(PreferenceUtils.getPrefInt(getActivity(), "DefaultHeight_117a", 30));
        app.getH501mMission().initSpeed(5.0F);

        // The polygon is kept if the fragment instance outlives a view, so its points survive a
        // view rebuild.
        if (polygon == null) {
            polygon = new Polygon();
        }
        // The handler binds to the looper of the thread running onCreateView.
        myHandler = new MyHandler(getActivity());
        return view;
    }


    /**
     * h501M onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Rereading on each resume picks up a setting changed on another screen.
        getPreferences();
    }


    /**
     * h501M call back values
     */
    private void getPreferences() {
        longpresstocalibration = PreferenceUtils.getPrefBoolean(getActivity(), "mapCalibrationRadioOpenClose_207s", false);
    }


    /**
     * h501M update certians
     */
    @Override
    public void update() {
        // The parent redraw cleans and re-adds mission markers, then polygon points are added as
        // draggable markers without a second clean, so both sets appear together.
        super.update();
        markers.updateMarkers(polygon.getPolygonPoints(), true, context);
        polygonPath.update(polygon);
    }


    @Override
    protected boolean isMissionDraggable() {
        // Always true, so update builds mission markers draggable here; only updateNoDrage turns
        // dragging off.
        return true;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The activity receives the bearing from the finished position before the map's own
        // current bearing is read below.
        mCameraListener.coordValue(cameraPosition.bearing);
        if (getaMap() != null) {
            float osmRotate = getaMap().getCameraPosition().bearing;
            setMapViewRotateAngle(osmRotate);
            this.app.getMTrackUtil().setMapViewRotateAngle(osmRotate);
            // Resets the my-location icon's rotation to 0 after the map rotation is passed on.
            getaMap().setMyLocationRotateAngle(0);
            CameraPosition camPos = getaMap().getCameraPosition();
            float zoom = camPos.zoom;
            app.getLocalLatLon().setMapZoom(zoom);

            // Map touch is turned off and turned back on 800 ms after the last camera change;
            // removing the pending runnable first restarts the wait, so two finishes 500 ms apart
            // re-enable touch 800 ms after the second.
            setaMapTouch(false);
            touchHandle.removeCallbacks(touchRunnable);
            touchHandle.postDelayed(touchRunnable, 800);
            updateSizeBar();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment.
     */
    private Handler touchHandle = new Handler();
    private Runnable touchRunnable = new Runnable() {
        @Override
        public void run() {
            setaMapTouch(true);
            touchHandle.removeCallbacks(touchRunnable);
        }
    };

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

        // Runs on every camera move and keeps the map centre in the shared location object.
        LatLng LatLngCam = cameraPosition.target;
        app.getLocalLatLon().setMapCenterLat(LatLngCam.latitude);
        app.getLocalLatLon().setLocationMapLon(LatLngCam.longitude);
    }

    /**
     * getaMap() is not null-checked here; onCameraChangeFinish calls this only inside its own null
     * check.
     */
    public void updateSizeBar() {
        CameraPosition cameraPosition = getaMap().getCameraPosition();
        mCameraListener.updateSizeBar(cameraPosition.zoom, cameraPosition.target.latitude);
    }

    @Override
    public void onMapLongClick(final LatLng point) {
        LogX.e("长按地图:" + point.toString());
        // A long press does nothing in surround mode. When both the air mode and the back type are
        // 4, a 3000 ms tip is posted as a drone event instead of placing an alternate point.
        if (FuntionModes.isSurroundModeMapPoint == false) {
            if (drone.airMode.getAirCurrentMode() == 4 && drone.airMode.getCurrentBackType() == 4) {
                NotifyBean tipsBean = new NotifyBean(app.getResources().getString(R.string.bei_back_tip7), AnimMessage.SUGGEST_TYPE, 3000);
                app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, tipsBean);//h501M 提示
            } else {
                alternatePoint(point);//h501M 备降点
            }
        }
    }


    @Override
    public void onMarkerDrag(Marker marker) {
        // Continuous drag steps update the waypoint and path, then tell the activity that a marker
        // is being dragged.
        checkForWaypointMarkerMoving(markers.getSourceFromMarker(marker), marker, true);
        mCameraListener.onMarkerDrag();
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        checkForWaypointMarkerMoving(markers.getSourceFromMarker(marker), marker, false);
    }

    /**
     * h501M check the way point marker when moving
     */
    private void checkForWaypointMarkerMoving(H501MMarkerManager.MarkerSource source, Marker marker, boolean continuous) {
        // isInstance is false for null and for other sources such as polygon points, so only
        // spatial waypoint items move, and the mission path is redrawn on every step so the line
        // follows the marker.
        if (H501MSpatialCoordItem.class.isInstance(source)) {
            LatLng coord = marker.getPosition();
            ((H501MSpatialCoordItem) source).setCoordinate(coord);
            missionPath.update(mission);
        }
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // The source is looked up once and passed to both end-of-drag checks.
        H501MMarkerManager.MarkerSource markerSource = markers.getSourceFromMarker(marker);
        checkForWaypointMarker(markerSource, marker);
        checkForPolygonMarker(markerSource, marker);
    }

    private void checkForWaypointMarker(H501MMarkerManager.MarkerSource source, Marker marker) {
        SpatialCoordItem.class.isInstance(source);
    }


    /**
     * h501M  check for polygon marker
     */
    private void checkForPolygonMarker(H501MMarkerManager.MarkerSource source, Marker marker) {
        PolygonPoint.class.isInstance(source);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (FuntionModes.isSurroundModeMapPoint) {
            // In surround mode a click is dropped whenever Utils.isCameraFastMap(300) returns
            // true.
            if (Utils.isCameraFastMap(300)) {
                return;
            }
            clickMapSurround(latLng);
        } else {
            editorListener.onMapClick(latLng);
        }
    }


    /**
     * H501M The marker click event
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        // A click on the alternate marker does not return, so it still goes through the focus and
        // mission-item checks below.
        if (marker.equals(alternateMarker)) {
            LogX.e("点击了备降点");
            mCameraListener.backToAlternatePoint();
        }
        if (marker.equals(editorListener.getAFocusMark())) {
            editorListener.onFocusClick();
            return true;
        }
        H501MMarkerManager.MarkerSource markerSource = markers.getSourceFromMarker(marker);
        if (markerSource instanceof H501MMissionItem) {
            editorListener.onItemClick((H501MMissionItem) markerSource);
        }
        // Returning true marks the click as consumed, so AMap does not run its default
        // marker-click handling.
        return true;
    }


    /**
     * H501M surround click map
     */
    private void clickMapSurround(LatLng screenPosition) {
        // Each surround click gets a new adapter bound to myHandler, and the previous surround
        // marker is removed, so only one is on the map.
        adapter = new SurroundMarkInfoWinAdapter(getActivity(), myHandler);//绑定InfoWindow
        aMap.setInfoWindowAdapter(adapter);
        if (surroundMarker != null)
            surroundMarker.remove();
        addMarkersToMap(screenPosition);
    }


    /**
     * H501M marker points
     */
    private void addMarkersToMap(LatLng latLng) {
        // Kept for showSurroundCircle and for message 15, which reports the point to the activity.
        pointLatlng = latLng;
        // The marker uses the marker_null icon with empty title and snippet; showInfoWindow makes
        // the current adapter draw its window there.
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_null))
                .position(latLng)
                .title("").snippet("")
                .draggable(false);
        surroundMarker = aMap.addMarker(markerOption);
        surroundMarker.showInfoWindow();//h501M 展示
    }

    /**
     * h501M show surround circle
     */
    public void showSurroundCircle(Double airRadius) {
        // Swaps the click marker for an end-point icon at the same spot; the circle is drawn even
        // when no marker exists.
        if (surroundMarker != null) {
            surroundMarker.remove();
            markerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.line_mode_end_point_amap))
                    .position(pointLatlng)
                    .title("").snippet("")
                    .draggable(false);
            surroundMarker = aMap.addMarker(markerOption);
        }
        // The radius is in metres; the fill is near-black at alpha 50 of 255 with a red 3-pixel
        // border, and each call adds a new circle and keeps only the newest in the circle field.
        circle = aMap.addCircle(new CircleOptions()
                        .center(pointLatlng)
                        .radius(airRadius)//h501M 都是m为单位
                        .fillColor(Color.argb(50, 1, 1, 1))
                        .strokeColor(Color.RED)
                        .strokeWidth(3)
        );
    }

    /**
     * h501M cancel the surround
     */
    public void cancelSurround() {
        if (surroundMarker != null)
            surroundMarker.remove();
        if (circle != null)
            circle.remove();

    }


    /**
     * h501M compute differ
     */
    private void computeDiffer(Double mLoctionLat, Double mLoctionLon) {
        // The difference between the chosen point and its value after app.getUtils().convert is
        // worked out by Utils.sub and stored on the drone's GPS object for message 17 to read
        // back.
        Double differLat = Utils.sub(alternateLatlng.latitude, mLoctionLat);
        Double differLon = Utils.sub(alternateLatlng.longitude, mLoctionLon);
        this.drone.locationGPS.setDifferenceLat(differLat);//gps差值
        this.drone.locationGPS.setDifferenceLon(differLon);//gps差值
    }


    /**
     * h501M interfaces -cuntom class
     */
    public interface OnCameraCoordListener {
        /**
         * Receives the bearing of the finished camera position.
         */
        void coordValue(float coordValue);

        /**
         * Receives a surround point confirmed through message 15.
         */
        void setSurroundPoint(double lat, double lng);

        void onMarkerDrag();

        void backToAlternatePoint();

        /**
         * Receives the current zoom and the latitude of the map centre.
         */
        void updateSizeBar(float zoom, double lat);
    }


    /**
     * h501M on generate offset
     */
    public void onGenerateOffset(LatLng latLng) {
        // Passes the point's latitude and longitude on to the activity.
        editorListener.onLatLonClick(latLng.latitude, latLng.longitude);
    }


    /**
     * h501M animate Camera
     */
    private void animateCamera(LatLng coord) {
        // newLatLng moves only the centre and keeps the current zoom, bearing and tilt.
        CameraUpdate update = CameraUpdateFactory.newLatLng(coord);
        this.getaMap().animateCamera(update);
    }

    @Override
    public void onDestroy() {
        // Drops a pending touch re-enable so it cannot run after the fragment is destroyed.
        touchHandle.removeCallbacks(touchRunnable);
        super.onDestroy();
    }

    /**
     * h501M map calibration
     */
    public void mapCalibration(boolean isEnable) {
        mapCalibrationEnable = isEnable;
        return;
    }

    /**
     * h501M 备降点的经纬度显示
     */
    private void alternatePoint(LatLng latLng) {
        // A new adapter bound to myHandler draws the alternate point's info window, and its
        // buttons reply with messages 16 or 17.
        alternateAdapter = new AlternateMarkInfoWinAdapter(getActivity(), myHandler);//绑定InfoWindow
        aMap.setInfoWindowAdapter(alternateAdapter);
        addAlternateToMap(latLng);

    }

    /**
     * h501M marker -备降点
     */
    private void addAlternateToMap(LatLng latLng) {
        // Stored before the marker is added so messages 17 and showAlternatePoint use this point.
        alternateLatlng = latLng;
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_null))
                .position(latLng)
                .title("").snippet("")
                .draggable(false);
        alternateMarkerTemp = aMap.addMarker(markerOption);
        alternateMarkerTemp.showInfoWindow();//h501M 展示
    }

    /**
     * h501M cacel alternate
     */
    public void cancelAlternate() {
        // Nulling the field lets showAlternatePoint create a new marker later.
        if (alternateMarker != null) {
            alternateMarker.remove();
            alternateMarker = null;
        }
    }

    /**
     * h501M 备降点-临时的
     */
    public void cancelAlternateTemp() {
        if (alternateMarkerTemp != null) {
            alternateMarkerTemp.remove();
            alternateMarkerTemp = null;
        }

    }

    /**
     * h501M show alternate point
     */
    public void showAlternatePoint() {
        // An existing marker is left where it is, which is why message 17 cancels it before
        // calling this.
        if (alternateMarker == null) {
            markerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_alternate_pop))
                    .position(alternateLatlng)
                    .title("").snippet("")
                    .draggable(false);
            alternateMarker = aMap.addMarker(markerOption);
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

    }

    /**
     * Runs on the looper given in its constructor; as an inner class it reaches the fragment's
     * fields, and it drops every message once the activity is gone.
     */
    class MyHandler extends Handler {//h501M 消息机制

        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            // Binds to the looper of the thread creating the handler.
            super(Looper.myLooper());
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // 14 ends surround selection, 15 also reports the point, 16 discards the
                    // temporary alternate marker, and 17 commits the alternate point.
                    case 14:
                        Log.e("map", "14");
                        // Clearing the flag before removal sends the next map click back to the
                        // activity.
                        FuntionModes.isSurroundModeMapPoint = false;
                        cancelSurround();//h501M 还给是否环绕标志
                        break;
                    case 15:
                        Log.e("map", "15");
                        FuntionModes.isSurroundModeMapPoint = false;
                        cancelSurround();//h501M 还给是否环绕标志
                        // pointLatlng is the last surround click, set in addMarkersToMap.
                        mCameraListener.setSurroundPoint(pointLatlng.latitude, pointLatlng.longitude);
                        break;
                    case 16:
                        Log.e("map", "16");
                        cancelAlternateTemp();
                        break;
                    case 17:
                        Log.e("map", "17");
                        //h501M To set the new alternate point
                        cancelAlternate();
                        cancelAlternateTemp();
                        // The chosen point goes through the application's convert call, and its
                        // difference from the original is stored before the saved values are
                        // derived.
                        LatLng currentLatlng = app.getUtils().convert(alternateLatlng, context);
                        /**
                         * Calculation and map withs differences between latitude and longitude between gps
                         */
                        computeDiffer(currentLatlng.latitude, currentLatlng.longitude);
                        // The stored difference is added back to the chosen point in float
                        // precision, giving the values saved under ALTERNATE_LAT and
                        // ALTERNATE_LNG.
                        float dath_alter_lat = ParameterUtil.addFloat((float) alternateLatlng.latitude, (float) drone.locationGPS.getDifferenceLat());
                        float dath_alter_lon = ParameterUtil.addFloat((float) alternateLatlng.longitude, (float) drone.locationGPS.getDifferenceLon());

                        PreferenceUtils.setPrefString(context, "ALTERNATE_LAT", "" + dath_alter_lat);
                        PreferenceUtils.setPrefString(context, "ALTERNATE_LNG", "" + dath_alter_lon);

                        // The chosen point is also saved unchanged at full double precision under
                        // separate keys.
                        PreferenceUtils.setPrefString(context, "ALTERNATE_LAT_REAL", "" + alternateLatlng.latitude);
                        PreferenceUtils.setPrefString(context, "ALTERNATE_LNG_REAL", "" + alternateLatlng.longitude);
                        // Shows the fixed alternate marker at the point just saved.
                        showAlternatePoint();
                        break;
                }
            }
        }
    }
}
