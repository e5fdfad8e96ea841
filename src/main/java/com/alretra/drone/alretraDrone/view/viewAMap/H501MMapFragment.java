/*
 * Shows an AMap map inside a fragment and tracks the phone, the aircraft and its home point on it.
 * onCreateView builds the map once through init and setUpMap. setUpMap registers the fragment as
 * the map's location source, so AMap calls activate, which starts a high-accuracy location client.
 * That client delivers fixes to onLocationChanged, which caches them in preferences and in the
 * application's shared location holder and may move the phone marker. Callers push the aircraft's
 * position and heading through addMMarkerMap and the home position through updateHomeMarker. The
 * aircraft marker is then updated by a Runnable posted to the marker thread, while the
 * home-to-aircraft line is redrawn on the caller's thread. Lifecycle calls are forwarded to the
 * TextureMapView, and onPause stops location updates through deactivate.
 */
package com.alretra.drone.alretraDrone.view.viewAMap;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.hutils.MapCommonUtil;
import com.alretra.drone.utils.AirMarkerThread;
import com.alretra.drone.utils.PreferenceUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements LocationSource so the map takes its location updates from this fragment, and
 * AMapLocationListener so the fragment receives fixes from its own location client.
 */
public class H501MMapFragment extends Fragment implements LocationSource, AMapLocationListener {



    public AMap aMap;
    double geoLat;
    double geoLng;
    private TextureMapView mapView;
    /**
     * Both colors are fully transparent, so the accuracy circle around the my-location icon is not
     * drawn.
     */
    private int STROKE_COLOR = Color.argb(0, 0, 0, 0);
    private int FILL_COLOR = Color.argb(0, 0, 0, 0);
    /**
     * When false, auto-centering on the aircraft is skipped in the motor-running follow case of
     * setAirToMap and in airToCenter; set through setaMapTouch.
     */
    private boolean mapIsTouch = true;
    /**
     * Added to the negated aircraft heading to get the marker angle; for example, heading 30 and
     * map angle 90 give a marker angle of -30 + 90 = 60.
     */
    private float rotateAngle = 0;
    private boolean loctionSuccess = false;
    /**
     * Stays 0 until updateHomeMarker is called, and a 0 value keeps home2airLine from drawing.
     */
    private double homeLat = 0,homeLon=0;
    private boolean airIsSelect;//是否点击了 设备
    /**
     * True until the first successful fix, which centers the camera once and runs the area check.
     */
    private boolean firstIn = true;
    MapFragmentListener listener;
    View mView;
    Polyline polyline;
    Polyline home2Airline;
    //=-------高德地图--------

    private Marker loctionMarker;//手机定位显示
    private LocationSource.OnLocationChangedListener mListener;//位置更改
    private AMapLocationClient mlocationClient;
    private MarkerOptions locationMarkerOptions;
    private AMapLocationClientOption mLocationOption;
    private UiSettings mUiSettings;//UI设置
    private MarkerOptions mMarkerOptions;
    private Marker marker;//无人机定位标记
    private MarkerOptions lineEndmMarkerOptions;

    private Marker lineEndMarker;
    private AirMarkerThread airMarkerThread;
    private Marker homeMarker;
    private AlretraDroneApplication app ;
    private AlretraDrone drone ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.h501m_fragment_automap, container, false);
        mapView = mView.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        // The host activity must implement MapFragmentListener, otherwise this cast throws
        // ClassCastException.
        listener = (MapFragmentListener) getActivity();
        init();
        // Created after init, so addMMarkerMap posts nothing until onCreateView has run.
        airMarkerThread = new AirMarkerThread();
        return mView;
    }

    /**
     * Callbacks to the host activity; switchMap is called when the first fix falls outside the
     * area that MapCommonUtil.isInArea checks.
     */
    public interface MapFragmentListener {
        void switchMap();
        void setAmapcameraFocus(Marker marker);
    }

    /**
     * The map is set up once per map view, and again when onCreateView runs with a new map view.
     */
    private void init() {
        if (aMap == null || aMap != mapView.getMap()) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            setUpMap();
        }
    }

    /**
     * Fetches the map lazily if init has not run yet; setUpMap is not run here, so a map obtained
     * this way has no location source and no markers.
     */
    public AMap getaMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        return aMap;
    }

    //定位地点标记
    public void initLocation() {
        // Reads the last fix that onLocationChanged cached as strings; when both are empty,
        // because nothing has been saved yet, the marker starts at 0,0.
        String lat = PreferenceUtils.getPrefString(getActivity(), "GET_LAT", "");
        String lon = PreferenceUtils.getPrefString(getActivity(), "GET_LNG", "");
        mMarkerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.alretra_map_location)).draggable(false);

        if ((lat.equals("") || lat == "") && (lon.equals("") || lon == "")) {
            mMarkerOptions.position(new LatLng(0, 0));
        } else {
            // Parses strings that onLocationChanged wrote with String.valueOf(double).
            mMarkerOptions.position(new LatLng(Double.valueOf(lat), Double.valueOf(lon)));
        }
        // Later fixes move this marker through addNoNetWorkMarker, not the map's built-in location
        // layer.
        loctionMarker = aMap.addMarker(mMarkerOptions);
        loctionMarker.setInfoWindowEnable(false);   //关闭自带弹窗
        loctionMarker.setRotateAngle(rotateAngle);

    }

    private void setUpMap() {
        // Holds the application's shared drone object, which setAirToMap, onLocationChanged and
        // airToCenter read.
        app = (AlretraDroneApplication)AlretraApplication.getApplication();
        drone = app.drone;
        aMap.setLocationSource(this);//设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false); //设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);//设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是fals
        aMap.setMyLocationType(1);//定位模式
        setupLocationStyle();//设置定位地点标记
        mUiSettings.setZoomControlsEnabled(false);//缩放按钮
        mUiSettings.setLogoPosition(2);
        // Sets the starting zoom to 12; the first successful fix then zooms in to 18.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12f));
        mUiSettings.setRotateGesturesEnabled(false);//地图无法手动旋转


    }

    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.alretra_map_location));
        myLocationStyle.strokeColor(STROKE_COLOR);
        myLocationStyle.strokeWidth(0f);
        myLocationStyle.radiusFillColor(FILL_COLOR);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // initLocation assigns mMarkerOptions, and the next statement replaces it, so after setup
        // the field holds the aircraft marker's options.
        initLocation();


        mMarkerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.alretra_air_loction)).draggable(true);
        marker = aMap.addMarker(mMarkerOptions);
        //设置默认经纬度
        marker.setPosition(new LatLng(airLat, airLon));
        //设置旋转角度
        marker.setRotateAngle(-airRotate + rotateAngle);
        marker.setInfoWindowEnable(false);   //关闭自带弹窗


        //==========返航点标记==========
        homeMarker = aMap.addMarker(new MarkerOptions().icon(
                BitmapDescriptorFactory.fromResource(R.drawable.home_point_01)).draggable(false));
        homeMarker.setInfoWindowEnable(false);

    }


    //滑动 缩放地图
    public void isScrollGestures(boolean isScroll) {
        // mUiSettings stays null until init has run, so calls made before then are ignored.
        if (mUiSettings != null) {
            mUiSettings.setScrollGesturesEnabled(isScroll);//滑动地图
            mUiSettings.setZoomGesturesEnabled(isScroll);//缩放地图
            // One flag turns scroll, zoom and tilt gestures on or off together.
            mUiSettings.setTiltGesturesEnabled(isScroll);//倾斜地图
        }
    }

    public void setMapType(int layerName) {
        if (aMap != null) {
            // Any value other than 1, 2 or 3 leaves the map type unchanged.
            if (layerName == 1) {
                aMap.setMapType(AMap.MAP_TYPE_NORMAL); // 矢量地图模式
            } else if (layerName == 2) {
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE); // 卫星地图模式
            } else if (layerName == 3) {
                aMap.setMapType(AMap.MAP_TYPE_NIGHT); // 夜景地图模式
            }
        }
    }

    //更新设备位置
    private double airLat;
    private double airLon;
    private   float airRotate;

    /**
     * Stores the latest values in fields and posts the runnable, so the marker thread reads
     * whatever values are current when it actually runs.
     */
    public void addMMarkerMap(double lat, double lon, float rotate, boolean isSelect) {
        this.airLat = lat;
        this.airRotate = rotate;
        this.airLon = lon;
        airIsSelect = isSelect;
        if(airMarkerThread != null){
            airMarkerThread.post(airRunnbale);
        }

        // Runs on the caller's thread, not on the marker thread.
        home2airLine();


    }
    //更新返航点位置
    public void updateHomeMarker(double lat, double lon) {
        // Only stores the values; the home marker moves on the next posted marker update, and the
        // line is redrawn on the next addMMarkerMap call.
        this.homeLat = lat;
        this.homeLon = lon;
    }

    /**
     * 在标记线程中更新飞机和返航点标记
     */
    private Runnable airRunnbale = new Runnable() {
        @Override
        public void run() {
            setAirToMap();
        }
    };

    /**
     * The camera follows the aircraft in two cases. The first is when the map-center preference is
     * on, the motors are running and mapIsTouch is set; this uses zoom 18. The second is when the
     * aircraft is selected; this uses zoom 20. In either case the camera only pans when the stored
     * map zoom is not 0.
     */
    private void setAirToMap() {
        if (aMap != null) {
            try {
                if (PreferenceUtils.getPrefBoolean(getActivity(),
                        "SETTING_MAP_CENTER_OPEN_CLOSE_517A", false)
                        && drone.airHeartBeat.isMotorRunning()) {
                    if (mapIsTouch) {
                        // When the application's map zoom value is 0, the camera jumps to a fixed
                        // zoom; otherwise only the center changes and the current zoom is kept.
                        if (app.getLocalLatLon().getMapZoom() == 0) {
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                                    (airLat, airLon), 18f));
                        }else{
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(airLat,airLon)));

                        }
                    }
                } else if( airIsSelect){
                    if (app.getLocalLatLon().getMapZoom() == 0) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                                (airLat, airLon), 20f));
                    }else{
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(airLat,airLon)));

                    }
                }

                marker.setPosition(new LatLng(airLat, airLon));
                marker.setRotateAngle(-airRotate + rotateAngle);
                // Draws the aircraft above the phone and home markers.
                marker.setToTop();
                homeMarker.setPosition(new LatLng(homeLat, homeLon));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    //网络未能通信，直接在手机定位地方打点
    public void addNoNetWorkMarker(double lat, double lon) {
        // Catches the failure when this is called before initLocation has created loctionMarker.
        try {
            loctionMarker.setPosition(new LatLng(lat, lon));
            loctionMarker.setRotateAngle(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //角度旋转
    public void setMapViewRotateAngle(float rotate) {
        // Only stored here; the new angle takes effect on the next aircraft marker update.
        this.rotateAngle = rotate;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the state to the map view so it can be restored through
        // mapView.onCreate(savedInstanceState).
        mapView.onSaveInstanceState(outState);
    }

    //定位成功后回调函数
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            // An error code of 0 marks a successful fix in the AMap location API.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                // Rounds to 7 decimals by formatting with Locale.US, so the decimal separator is a
                // dot that Double.valueOf accepts; for example, 31.230416789 becomes 31.2304168.
                geoLat = Double.valueOf(String.format(Locale.US, "%.7f", amapLocation.getLatitude()));
                geoLng = Double.valueOf(String.format(Locale.US, "%.7f", amapLocation.getLongitude()));

                float accuracy = amapLocation.getAccuracy();
                app.getLocalLatLon().setLocationMapLat(geoLat);
                app.getLocalLatLon().setLocationMapLon(geoLng);
                // A local GPS count of 0 raises the no-GPS event again on every fix.
                if (app.getLocalLatLon().getLocalGPSNumber() == 0) {
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_GPS_LOCATION,
                            CommonNotify.DEFAUL);
                }
                // While the aircraft is connected, the phone marker follows the phone fix only at
                // 5 or fewer satellites, so a count of 6 leaves it where it is; while
                // disconnected, it always follows.
                if (drone.airConnectionStatus.isAirConnection()) {
                    if (app.getLocalLatLon().getLocalGPSNumber() <= 5) {//本地GPS星数不多于5时使用手机定位位置
                        addNoNetWorkMarker(geoLat, geoLng);////更新位置到无网络情况下的定位位置
                    }
                } else {
                    addNoNetWorkMarker(geoLat, geoLng);////更新位置到无网络情况下的定位位置
                }
                // initLocation reads these cached values back on the next setup.
                PreferenceUtils.setPrefString(getActivity(), "GET_LAT", String.valueOf(geoLat));//缓存当前位置
                PreferenceUtils.setPrefString(getActivity(), "GET_LNG", String.valueOf(geoLng));//缓存当前位置
                PreferenceUtils.setPrefString(getActivity(), "city", amapLocation.getCity());//缓存当前城市
                aMap.setMyLocationRotateAngle(0);
                loctionSuccess = true;
                // Only the first successful fix after creation centers the camera at zoom 18, and
                // only then is the area check made that may ask the host to switch maps.
                if (firstIn) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                            (geoLat, geoLng), 18f));
                    addNoNetWorkMarker(geoLat, geoLng);
                    firstIn = false;

                if(!MapCommonUtil.isInArea()) {
                    listener.switchMap();
                }
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode()+ ": " + amapLocation.getErrorInfo();
                loctionSuccess = false;

            }
        } else {
            LogX.e("定位失败");
        }

    }

    private void setZoom() {
        if (aMap != null) {
            CameraPosition cameraPosition = aMap.getCameraPosition();
            float bearing = cameraPosition.bearing;
            if (bearing < 10) {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
                aMap.setMyLocationRotateAngle(17f);
            } else {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(bearing));
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // AMap calls this once the fragment is the location source and the location layer is on; a
        // client is built only when none exists, and deactivate nulls it so a later activation
        // builds a fresh one.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setLocationCacheEnable(true);
            mLocationOption.setWifiActiveScan(true);//设置定位时是否扫描WIFI
            // Only runs when a new client is being created.
            setZoom();//按当前地图角度调整缩放
            mlocationClient.setLocationOption(mLocationOption);
            // Fixes keep arriving in onLocationChanged until deactivate stops the client.
            mlocationClient.startLocation();

        }
    }

    public void findMyLocation(double lat, double lon) {
        if (aMap != null) {
            LogX.e("findMyLocation lat:" + lat + "  ," + lon);
            // A stored zoom of 0 falls back to zoom 15; any other stored value is used as the
            // zoom.
            if (app.getLocalLatLon().getMapZoom() == 0) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                        (lat, lon), 15f));
            }else{
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                        (lat, lon), (float) app.getLocalLatLon().getMapZoom()));
            }
        }
    }
    public void findWaypointLocation(double lat, double lon) {
        LogX.e("findMyLocation lat:" + lat + "  ," + lon);
        // Ignores the request when either coordinate is exactly 0.
        if (aMap != null && lat != 0 && lon != 0) {

            if (app.getLocalLatLon().getMapZoom() == 0) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                        (lat, lon), 15f));
            }else{
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                        (lat, lon), (float) app.getLocalLatLon().getMapZoom()));
            }
        }
    }

    public void setaMapTouch(boolean isTouch) {
        this.mapIsTouch = isTouch;
    }

    //找到设备位置
    public void findAirLocation(double lat, double lon, int zoom) {
        if (aMap != null) {
            // With a stored zoom of 0, animates to the given zoom with tilt and bearing 0.
            // Otherwise a zoom of 13 jumps there at once, and any other zoom animates to 18 only
            // when the stored zoom is at most 13; for example, a stored zoom of 16 with a zoom of
            // 18 leaves the camera where it is.
            if (app.getLocalLatLon().getMapZoom() == 0) {
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition
                        (new LatLng(lat, lon), zoom, 0, 0)));
            } else {
                if(zoom == 13){
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                            (lat, lon),zoom));
                    aMap.setMyLocationRotateAngle(13f);
                }else {
                    if(app.getLocalLatLon().getMapZoom() <= 13){
                        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition
                                (new LatLng(lat, lon), 18, 0, 0)));
                    }
                }
            }


        }
    }

    @Override
    public void deactivate() {
        // onPause calls this, so location fixes stop while the fragment is paused.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {

        mapView.onPause();
        deactivate();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops the marker thread before the markers and the map it updates are cleared.
        if (airMarkerThread != null) {
            airMarkerThread.destoeyThread();
            LogX.e("map onDestroy");

        }

        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        if(marker != null){
            marker.remove();
            marker.destroy();
            marker = null;
        }

        if(mMarkerOptions != null){
            mMarkerOptions = null;
        }
        if(aMap != null){
            // clear removes the remaining markers and polylines, and a null aMap makes the
            // null-checked methods do nothing.
            aMap.clear();
            aMap = null;
        }
        if(mapView != null){
            mapView.removeAllViews();
            mapView.onDestroy();
        }

        super.onDestroy();
    }

    //航点连线
    public void linePoint2Point(double endLat, double endLon, int type) {
        // The line runs from the aircraft's last stored position to the end point; it is created
        // once and then reused by replacing its points and showing it again.
        if (polyline == null) {
            List<LatLng> latLngs = new ArrayList<LatLng>();
            latLngs.add(new LatLng(airLat, airLon));
            latLngs.add(new LatLng(endLat, endLon));
            PolylineOptions polylineOptions = new PolylineOptions().addAll(latLngs).width(10).color(
                    ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.hubasn_point_item_dialog_num_text));
            polyline = aMap.addPolyline(polylineOptions);
        } else {
            polyline.setVisible(true);
            List<LatLng> latLngs = new ArrayList<LatLng>();
            latLngs.add(new LatLng(airLat, airLon));
            latLngs.add(new LatLng(endLat, endLon));
            polyline.setPoints(latLngs);
        }

        // The icon is chosen only when the marker is created: type 2 uses a different image, and
        // later calls keep the existing icon whatever type they pass.
        if (lineEndMarker == null) {
            int image = R.drawable.line_mode_end_point_amap;
            if(type == 2){

                image =R.drawable.delay_cam_center;

            }
            lineEndmMarkerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(image)).draggable(false)
                    .position(new LatLng(endLat, endLon));
            lineEndMarker = aMap.addMarker(lineEndmMarkerOptions);
            lineEndMarker.setInfoWindowEnable(false);   //关闭自带弹窗
        } else {
            lineEndMarker.setPosition(new LatLng(endLat, endLon));
            lineEndMarker.setVisible(true);
        }
    }

    public void cleanLineMode() {
        if (polyline != null) polyline.setVisible(false);
        if(lineEndMarker != null) lineEndMarker.setVisible(false);
        // Only the end marker is released, so the next linePoint2Point creates a new one with the
        // icon for its type, while the polyline object is reused.
        lineEndMarker = null;
    }

    public void airToCenter() {
        // Same follow rule as the first case in setAirToMap, without the map-center preference
        // check.
        if (drone.airHeartBeat.isMotorRunning()) {
            if (mapIsTouch) {
                if (app.getLocalLatLon().getMapZoom() == 0) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                            (airLat, airLon), 18f));
                }else{
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(airLat,airLon)));

                }

            }
        }
    }



    //设备和返航点的连线
    List<LatLng> latLngs = new ArrayList<>();
    /**
     * Draws only when none of the aircraft and home coordinates is 0; each call removes the
     * previous line and adds a new orange one built from the shared latLngs list.
     */
    private void home2airLine(){

        if(airLat != 0 && airLon != 0 && homeLat != 0 && homeLon != 0){
            if(home2Airline != null)  home2Airline.remove();
            latLngs.clear();
            latLngs.add(new LatLng(airLat,airLon));
            latLngs.add(new LatLng(homeLat,homeLon));
            home2Airline = aMap.addPolyline(new PolylineOptions().addAll(latLngs).width(10).color(Color.argb(255, 255, 165, 0)));

        }
    }

    public void radarChangeMap(int index){
        // Centers on the last phone fix at zoom 11 for index 1 or zoom 16 for index 2; other
        // values do nothing, and before the first fix the center is 0,0.
        if(index == 1){
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                    (geoLat, geoLng), 11f));
        }else if(index == 2){
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng
                    (geoLat, geoLng), 16f));
        }
    }

}
