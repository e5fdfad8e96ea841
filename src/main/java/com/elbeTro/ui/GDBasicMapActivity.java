/*
 * Shows a map with the user's live position and the last point of a stored flight record, and
 * draws a walking route between the two. On setup, that point comes from the user's record file if
 * one exists, otherwise from the first database record for the current region. The map, the two
 * popups and the location client are then prepared, and location is started. Each successful fix
 * either asks for a walking route to the stored point or, when there is no stored point, only
 * marks the user's position. The route callback redraws the map and fills the info window with the
 * time elapsed since the record ended.
 */
package com.elbeTro.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.elbeTro.adapter.InfoWinAdapter;
import com.elbeTro.utils.WalkRouteOverlay;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.GdbasicmapActivityBinding;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.utils.MapCommonUtil;
import com.alretra.drone.utils.PreferenceUtils;
import com.bridalor.application.AlretraApplication;
import com.elnotix.bean.PathRecord;
import com.elnotix.bean.RecordFoot;
import com.elnotix.db.DBRecord;
import com.elnotix.file.FileRecord;
import com.elnotix.util.CountryEnum;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GDBasicMapActivity extends BaseActivity<BasePresenter, GdbasicmapActivityBinding> implements View
        .OnClickListener, RouteSearch.OnRouteSearchListener, AMapLocationListener ,AMap.OnMarkerClickListener{
    private AMap aMap;
    private UiSettings mUiSettings;
    private MarkerOptions markerOption;
    private Marker marker;
    private PopupWindow popupWindow, selectMappopupWindow;
    // 自定义个性化微幅
    private CustomMapStyleOptions mapStyleOptions=new CustomMapStyleOptions();
    private View contentView;
    private AMapLocationClient mlocationClient;// 初始化定位
    /**
     * Coordinates are kept as decimal strings: last* is the stored record's point after
     * conversion, and current* is the latest location fix. Several methods test them for null to
     * decide what to draw.
     */
    private String lastLat,lastLng,currentLat,currentLng,flyLogdate;
    /**
     * Record dates must match this exact pattern, or dateToLong fails to parse them and returns
     * null.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * Static, so it is shared by every instance of this activity; it is only created when no file
     * record is found.
     */
    public static DBRecord mDataBaseHelper;
    private PathRecord currentRecord;
    private RecordFoot currentfoot;
    private View selectMapView;

    /**
     * getPackageInfo throws when the package is not installed; the exception is caught,
     * packageInfo stays null, and the method returns false.
     */
    public boolean checkMapAppsIsExist(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public void othermap(View view){
        // A route can only be handed off when both the current fix and the stored record point are
        // known; otherwise the user is told there is no flight record.
        if (currentLat!=null&&currentLng!=null&&lastLng!=null&&lastLat!=null){

            if(checkMapAppsIsExist(this,"com.autonavi.minimap")){
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.autonavi.minimap");
                intent.addCategory("android.intent.category.DEFAULT");
                // The destination is the converted stored point (lastLat/lastLng), and no start
                // coordinates are given in the URI.
                intent.setData(Uri.parse("androidamap://route?"+"sourceApplication=2131820703"+"&sname=我的位置"+"&dlat="+lastLat+"&dlon="+lastLng+"&dname="+"飞机"+"&dev=0"+"&t=1"));
                startActivity(intent);
            }else{
               showShortToast(getResources().getString(R.string.no_install_gaode_map));
            }
        }else {
            showShortToast(getResources().getString(R.string.no_flight_record));
        }
    }
    @Override
    public void initWidget() {
        // Registration comes first so that events posted while the map is being set up are
        // delivered; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        mVBind.searchAircraft.setOnClickListener(this);
        // 此方法必须重写
        mVBind.map.onCreate(mSavedInstanceState);
        // Loading runs before init, because init starts location and onLocationChanged decides
        // between routing and a plain marker by checking lastLat/lastLng.
        searchAllRecordFromDB();
        // 初始化地图
        init();
    }

    private final int ROUTE_TYPE_WALK = 3;
    /**
     * Initial placeholder points; mStartPoint is overwritten on each successful fix, and mEndPoint
     * by updateLocaltion.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(22.524271, 113.923949);// 起点
    private LatLonPoint mEndPoint = new LatLonPoint(22.509016, 113.937852);// 终点

    private WalkRouteOverlay walkRouteOverlay;
    private WalkRouteResult mWalkRouteResult;
    private RouteSearch mRouteSearch;
    //查询飞行记录
    private void searchAllRecordFromDB() {
        UserInfoResponse info = PreferenceUtils.getPrefUserInfo(this);
        // With no stored user info, lastLat/lastLng stay null, so location fixes only place a
        // start marker.
        if (info==null){
            return;
        }
        //先判断文件中有没有记录
        RecordFoot foot = FileRecord.getNewJsonRecord(FileRecord.txtrecordFilePath+File.separator+info.getEmail());
        if (foot!=null){
            // getPlaneLAL is expected to be "lat,lng"; a value without a comma throws
            // ArrayIndexOutOfBoundsException here, and this branch catches nothing.
            lastLat = foot.getPlaneLAL().split(",")[0];
            lastLng = foot.getPlaneLAL().split(",")[1];
            // The raw point goes through the application's convert utility, and the result
            // replaces the string values. Every later use of lastLat/lastLng sees only converted
            // coordinates.
            LatLng latLng=((AlretraDroneApplication)AlretraApplication.getApplication()).getUtils().convert(new LatLng(Double.parseDouble(lastLat), Double.parseDouble(lastLng)),getApplicationContext());
            lastLat = latLng.latitude+"";
            lastLng = latLng.longitude+"";

            currentfoot = foot;
            // The date comes from a static on FileRecord, so it reflects whatever getNewJsonRecord
            // last set there.
            flyLogdate = FileRecord.flyLogdate;

        }else {
            String country;
            //没有就根据所在区域去读取数据库
            country = MapCommonUtil.isInArea() ? CountryEnum.CHN.name() : CountryEnum.USA.name();
            mDataBaseHelper=new DBRecord(this);
            mDataBaseHelper.open();
            try {
                List<PathRecord> allRecord = mDataBaseHelper.queryRecordAll(country);
                if(allRecord!=null&&allRecord.size()>0){
                    //获取最新的一条纪录
                    PathRecord pathRecord = allRecord.get(0);
                    String mLatLng = pathRecord.getMLatLng();
                    if(mLatLng!=null&&mLatLng.trim().length()>0&&mLatLng.split(";").length>0){
                        int length = mLatLng.split(";").length;
                        // The path is a ';'-separated list of "lat,lng" pairs, and the last pair
                        // is used. For example, "22.5,113.9;22.6,114.0" gives lastLat "22.6" and
                        // lastLng "114.0".
                        mLatLng=mLatLng.split(";")[length-1];
                        lastLat = mLatLng.split(",")[0];
                        lastLng = mLatLng.split(",")[1];
                        LatLng latLng=((AlretraDroneApplication)AlretraApplication.getApplication()).getUtils().convert(new LatLng(Double.parseDouble(lastLat), Double.parseDouble(lastLng)),getApplicationContext());
                        lastLat = latLng.latitude+"";
                        lastLng = latLng.longitude+"";
                        // Setting currentRecord makes dateToLong use this record's date and
                        // duration instead of the file record's.
                        currentRecord = pathRecord;
                    }

                }
                System.out.println();
            } catch (Exception exception) {
                exception.printStackTrace();
                LogX.e("Exception");
            }
        }

    }

    /**
     * Builds the lost-time parts: label, days, day unit, hours, hour unit, minutes, minute unit.
     * onWalkRouteSearched passes them in this order to InfoWinAdapter. Any parse failure returns
     * null.
     */
    private String[] dateToLong(long currentTime) {

        try {

            Date date=null;
            // Priority for the start time: database record, then file record with flyLogdate, then
            // a fixed fallback timestamp.
            if (currentRecord!=null){
                date= formatter.parse(currentRecord.getDate());
            }else {
                if (currentfoot !=null&&flyLogdate!=null){
                    date = formatter.parse(flyLogdate);
                }else {
                    date = formatter.parse("2019/12/20 00:00:00");
                }

            }
            long stamp = date.getTime();

            Long duration=null;
            if (currentRecord!=null){
                 // Elapsed seconds are counted from the record's end, not its start: now minus
                 // (start time plus duration seconds × 1000), divided by 1000.
                 duration =((currentTime-(stamp+(long)(Double.parseDouble(currentRecord.getDuration())*1000)))/1000);
            }else {
                if (currentfoot !=null){
                    duration =((currentTime-(stamp+(long)(Double.parseDouble(currentfoot.getNum())*1000)))/1000);

                }else {
                    // With no record at all, a fixed duration of 120 seconds is assumed.
                    duration =((currentTime-(stamp+(long)(Double.parseDouble("120")*1000)))/1000);
                }
            }


            String loss_time=getResources().getString(R.string.loss_time);
            String show_day=getResources().getString(R.string.show_day);
            String show_house=getResources().getString(R.string.show_house);
            String show_minute=getResources().getString(R.string.show_minute);
            // Example: duration 93780 s gives day ≈ 1.085, so wholeDays is 1. The remaining 7380 s
            // give hour 2, and the remaining 180 s give minute 3.
            float day = (float) (duration+0.0) / (24 * 60 * 60);
            int wholeDays=(int) day;
            int hour = (int) ((duration+0.0 - (wholeDays* 24 * 60 * 60)) / (60 * 60));
            int minute = (int) (((duration+0.0 - (wholeDays* 24 * 60 * 60)) - hour * 60 * 60) / 60);
            return new String[]{loss_time,wholeDays+"",show_day,hour+"",show_house,minute+"",show_minute};
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTime(String time){
        String loss_time=getResources().getString(R.string.loss_time);
        // walkRouteOverlay is null until a walking route has been found, so an event arriving
        // earlier is ignored.
        if (walkRouteOverlay == null || walkRouteOverlay.endMarker == null) {
            return;
        }
        // The snippet is set on the end marker's options object, with the received minutes
        // appended.
        walkRouteOverlay.endMarker.getOptions().snippet("丢失时长 "+ time+"分钟");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSatelite(Long satelite){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSignal(Long signal) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBattery(Integer battery){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLocaltion(String latitude,String longitude){
        // The strings are parsed as float, so precision is limited to float before the values are
        // stored in the double-based LatLonPoint.
        mEndPoint=new LatLonPoint(Float.parseFloat(latitude),Float.parseFloat(longitude));

    }
    public void changeCurrentMark(View view){
        // Walks exactly three parents up to a RelativeLayout and toggles its child at index 5. If
        // the layout nesting or child order changes, this casts or indexes the wrong view.
        if (((RelativeLayout)view.getParent().getParent().getParent()).getChildAt(5).getVisibility()==View.VISIBLE){
            ((RelativeLayout)view.getParent().getParent().getParent()).getChildAt(5).setVisibility(View.GONE);
        }else {
            ((RelativeLayout)view.getParent().getParent().getParent()).getChildAt(5).setVisibility(View.VISIBLE);
        }



    }
    /**
     * 标准模式
     *
     * @param view
     */
    public void switchMapType1(View view) {
        // aMap is assigned in init, so these switchers need init to have run first.
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
    }

    /**
     * 卫星图
     *
     * @param view
     */
    public void switchMapType2(View view) {
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
    }

    /**
     * 夜间地图
     *
     * @param view
     */
    public void switchMapType3(View view) {
        aMap.setMapType(AMap.MAP_TYPE_NIGHT);
    }

    public void showSelectMapType(View view) {
        // Same three-level walk as changeCurrentMark, but toggling child index 4.
        if (((RelativeLayout)view.getParent().getParent().getParent()).getChildAt(4).getVisibility()==View.VISIBLE){
            ((RelativeLayout)view.getParent().getParent().getParent()).getChildAt(4).setVisibility(View.GONE);
        }else {
            ((RelativeLayout)view.getParent().getParent().getParent()).getChildAt(4).setVisibility(View.VISIBLE);
        }

    }

    /**
     * 顶部路线箭头
     *
     * @param view
     */
    public void openDirection(View view) {
            // The clicked view must be a LinearLayout whose first child is an ImageView. That
            // child's tag stores the toggle state: null means off, true means on.
            LinearLayout re=(LinearLayout)view;

        if (re.getChildAt(0).getTag()==null){
            ((ImageView)re.getChildAt(0)).setImageResource(R.drawable.map_op_2);//移动
            re.getChildAt(0).setTag(true);
            view.setBackgroundColor(Color.parseColor("#60594f"));
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();
            // When on, the map rotates with the device heading and the location interval is 100
            // ms.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_MAP_ROTATE);
            myLocationStyle.interval(100);  //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            aMap.setMyLocationStyle(myLocationStyle);
        }else{
            ((ImageView)re.getChildAt(0)).setImageResource(R.drawable.map_op2_dark);//移动
            re.getChildAt(0).setTag(null);
            view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();
            // When off, the style goes back to locate-only mode; setting a new MyLocationStyle
            // replaces the 100 ms one.
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
            aMap.setMyLocationStyle(myLocationStyle);
        }
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // The map is fetched only once; mVBind.map.onCreate must already have run, as initWidget
        // ensures.
        if (aMap == null) {
            aMap = mVBind.map.getMap();
        }
        aMap.setOnMarkerClickListener(this);
        mUiSettings=aMap.getUiSettings();
        mUiSettings.setRotateGesturesEnabled(true);
        // The popups are built here so that openPopWindow and openSelectMapPopWindow find them
        // non-null.
        setMapCustomStyleFile(this);
        showBottonPopwindow();
        showSelectMapPopwindow();

        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(20000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        // Must come after mlocationClient is created, because searchRouteResult calls
        // startLocation on it. The route type and mode arguments are not read.
        searchRouteResult(ROUTE_TYPE_WALK, 0);
    }

    public void switchMyLocation(View view) {
        // Moves to the route overlay's start point, and only when a route overlay exists and a fix
        // has been received.
        if (walkRouteOverlay!=null&&walkRouteOverlay.startPoint!=null&&!TextUtils.isEmpty(currentLat)&&!TextUtils.isEmpty(currentLng)){
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(walkRouteOverlay.startPoint));
        }
    }
    public void switchPlaneLocation(View view) {
        if (walkRouteOverlay!=null&&walkRouteOverlay.startPoint!=null&&!TextUtils.isEmpty(lastLat)&&!TextUtils.isEmpty(lastLng)){
            // Moves to the route overlay's end point, and only when the overlay and the stored
            // record point are both present.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(walkRouteOverlay.endPoint));
        }
    }


    /**
     * 设置自定义样式
     *
     * @param context
     */
    private void setMapCustomStyleFile(Context context) {
        String styleName = "style_new.data";
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets()
                    .open( styleName);
            // The buffer is sized from available() and filled with a single read call.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            // The stream is closed in the finally block on both the success path and the
            // IOException path.
            if (mapStyleOptions!=null){
                mapStyleOptions.setStyleData(b);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each lifecycle call forwarded to it, matching the onCreate forwarded in
        // initWidget.
        mVBind.map.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mVBind.map.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mVBind.map.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVBind.map.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mlocationClient != null) {
            // Location is stopped before the client is destroyed; the null check covers an
            // activity that is destroyed before init runs.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    @Override
    public BasePresenter initPreData() {
        // No presenter is used by this screen.
        return null;
    }


    @Override
    public void onClick(View v) {
    }

    private void showBottonPopwindow() {
        //设置contentView
        contentView = LayoutInflater.from(this).inflate(R.layout.map_pop, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true); // 触摸popupwindow外部，popupwindow消失。这个要求你的popupwindow要有背景图才行

        popupWindow.setTouchable(true);
        //设置显示隐藏动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    private void showSelectMapPopwindow() {
        //设置contentView
        selectMapView = LayoutInflater.from(this).inflate(R.layout.map_select_type, null);
        selectMappopupWindow = new PopupWindow(selectMapView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        selectMappopupWindow.setFocusable(true);
        selectMappopupWindow.setBackgroundDrawable(new BitmapDrawable());
        selectMappopupWindow.setOutsideTouchable(true); // 触摸popupwindow外部，popupwindow消失。这个要求你的popupwindow要有背景图才行

        selectMappopupWindow.setTouchable(true);
        //设置显示隐藏动画
        selectMappopupWindow.setAnimationStyle(R.style.myselectmappopwindow_anim_style);
    }

    /**
     * 选择类型popupwindow
     */
    public void openSelectMapPopWindow(View v){
        // The dropdown is offset by 400 and -200 pixels from the clicked view.
        selectMappopupWindow.showAsDropDown(v,400,-200, 3);
    }

    public void openPopWindow(View v) {
        // Sizes the popup to the width of searchAircraft's grandparent and one third of its
        // height. For example, 1080 by 1920 gives a popup of 1080 by 640.
        popupWindow.setWidth(((RelativeLayout)mVBind.searchAircraft.getParent().getParent()).getWidth());
        popupWindow.setHeight(((RelativeLayout)mVBind.searchAircraft.getParent().getParent()).getHeight()/3);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Hides the clicked view's parent panel and shows the ImageView at index 0 of the grandparent.
     */
    public void closeStatusBar(View view){
        ((RelativeLayout)view.getParent()).setVisibility(View.GONE);
        ((ImageView)((RelativeLayout)view.getParent().getParent()).getChildAt(0)).setVisibility(View.VISIBLE);
    }

    public void openStatusBar(View view){
        // The reverse of closeStatusBar: hides the clicked view and shows the sibling at index 1.
        view.setVisibility(View.GONE);
        ((RelativeLayout)view.getParent()).getChildAt(1).setVisibility(View.VISIBLE);
    }

    private void addMarkersToMap() {
        if (aMap == null) {
            aMap = mVBind.map.getMap();
        }
        // Adds a draggable marker at a fixed coordinate, and keeps it in marker and markerOption.
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_op_1))
                .position(new LatLng(22.550727,114.003996)).draggable(true);
        marker = aMap.addMarker(markerOption);
    }


    /**
     * 关闭当前Activity
     *
     * @param view
     */
    public void cancel(View view) {
        super.finish();
    }


    /**
     * 开始搜索路径规划方案，路线在定位回调中计算
     */
    public void searchRouteResult(int routeType, int mode) {
        // A new RouteSearch is made for each call and this activity is its listener. The actual
        // query is sent from onLocationChanged once a fix arrives.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        mlocationClient.startLocation();
    }


    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // Clearing first removes every overlay and marker, including startMarker, on both success
        // and failure; the startMarker field still holds its old reference.
        aMap.clear();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mWalkRouteResult = result;
                    final WalkPath walkPath = mWalkRouteResult.getPaths()
                            .get(0);
                    if (walkPath == null) {
                        return;
                    }
                    walkRouteOverlay = new WalkRouteOverlay(this,
                            aMap, walkPath,
                            mWalkRouteResult.getStartPos(),
                            mWalkRouteResult.getTargetPos());
                    // Lost time is computed at the moment the route returns, so each new fix
                    // refreshes it.
                    String[] strings = dateToLong(System.currentTimeMillis());

                    // Any drawing the overlay already holds is removed before the info window
                    // adapter is set and the route is added again.
                    walkRouteOverlay.removeFromMap();
                    InfoWinAdapter infoWinAdapter = new InfoWinAdapter(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5], strings[6]);
                    aMap.setInfoWindowAdapter(infoWinAdapter);
                    walkRouteOverlay.addToMap(null,getApplicationContext());
                    walkRouteOverlay.zoomToSpan();
                }
            }
        } else {
            // On a failed search, the map falls back to a start marker at the current fix,
            // provided one exists.
            if (currentLat!=null&&currentLng!=null){
                if (startMarker!=null){
                    startMarker.remove();
                }
                startMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(currentLat), Double.parseDouble(currentLng))).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_start_point)));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(currentLat), Double.parseDouble(currentLng))));
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
    }

    private Marker startMarker;
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes arrive every 20000 ms, as set in init. Each successful one leads to either a new
        // route query or a new start marker.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，GPS定位结果
                // The fix is stored as strings so that othermap and the switch methods can check
                // for it.
                currentLat = amapLocation.getLatitude()+"";//获取纬度
                currentLng = amapLocation.getLongitude()+"";//获取经度
                amapLocation.getAccuracy();//获取精度信息
                mStartPoint = new LatLonPoint(amapLocation.getLatitude(),amapLocation.getLongitude());
                // With both points known, a walking route is requested from this fix to the stored
                // point, and the result arrives in onWalkRouteSearched.
                if (currentLat!=null&&currentLng!=null&&lastLng!=null&&lastLat!=null){
                    final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                           new LatLonPoint(amapLocation.getLatitude(),amapLocation.getLongitude()), new LatLonPoint(Double.parseDouble(lastLat), Double.parseDouble(lastLng)));
                    RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
                    mRouteSearch.calculateWalkRouteAsyn(query);
                }else if (lastLat==null&&lastLng==null&&currentLat!=null&&currentLng!=null){
                    if (startMarker!=null){
                        startMarker.remove();
                    }
                    startMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_start_point)));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                }

            } else {
                //定位失败时，可以通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
     String title=   marker.getOptions().getTitle();
     // getTitle() can return null for a marker without a title, which is skipped. Returning false
     // lets the map keep its default click handling.
     if (title != null && title.contains("时长")){

     }
        return false;
    }
}
