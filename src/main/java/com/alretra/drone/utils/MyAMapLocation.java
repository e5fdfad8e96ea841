/*
 * Runs continuous high-accuracy AMap location updates and uses successful fixes for one-time setup
 * per launch. The first fix with a city stores the city name. The same fix starts a background
 * lookup that turns the coordinates into a country code. When the lookup returns a non-empty code,
 * it is saved, an ALRETRA_IN_CHINA event is raised for "CN", and location updates stop. Callers
 * get the shared instance from getMyAMapLocation and must call addAMapLocation to start anything.
 * The callback fills app and drone before the lookup's observer uses drone.
 */
package com.alretra.drone.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyAMapLocation {
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    public static MyAMapLocation mapLocation;
    /**
     * Lazily creates one shared instance on the first call and returns it afterwards.
     */
    public static MyAMapLocation getMyAMapLocation(){
        if (mapLocation==null){
            mapLocation = new MyAMapLocation();
        }
        return mapLocation;
    }
    private AlretraDroneApplication app;
    private AlretraDrone drone;

    private boolean isDeveloperMode = false;
    private boolean isDeveloperTest = false;
    /**
     * The developer flags are read only here, so changing those preferences affects the country
     * lookup only after the next call.
     */
    public void addAMapLocation(){
        isDeveloperMode = PreferenceUtils.getPrefBoolean(AlretraDroneApplication.getApplication(),"DEVELOPER_MODE",false);
        isDeveloperTest = PreferenceUtils.getPrefBoolean(AlretraDroneApplication.getApplication(), "DEV_DEVELOPER_TESTER",false);
        //初始化定位
        mLocationClient = new AMapLocationClient(AlretraDroneApplication.getApplication());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置为持续定位
        mLocationOption.setOnceLocation(false);

        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //启动定位
        mLocationClient.startLocation();
    }

    //声明AMapLocationListener 定位监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A non-zero error code means the fix failed, and such fixes are ignored without
            // logging.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    // Both fields are refreshed on every good fix because onNext below raises its
                    // event through drone.
                    app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
                    drone = app.drone;
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    LogX.e("当前位置信息 getCountryCode===>" + amapLocation.getAdCode()+"  ,city:"+ amapLocation.getCity()+"  ,getCountryName:"+amapLocation.getCountry());

                    //更新本地的城市信息
                    if (Constants.OPEN_APP_FIRST_TIME_CITY && !TextUtils.isEmpty(amapLocation.getCity())) {
                        // The city is stored only once per launch; clearing the flag stops later
                        // fixes from overwriting it.
                        PreferenceUtils.setPrefString(app, "city", amapLocation.getCity());
                        Constants.OPEN_APP_FIRST_TIME_CITY = false;
                    }

                    //跟换首页国家选择
                    if (Constants.OPEN_APP_FIRST_TIME_CN && !TextUtils.isEmpty(amapLocation.getCity())) {
                        // The lookup runs on an io thread, off the location callback. Every
                        // qualifying fix that arrives while the flag is still set starts another
                        // lookup, so several can be in flight at once.
                        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                            String code;
                            // This applies only in developer mode or tester mode: fixed
                            // coordinates replace the real fix, and the abroad flag is checked
                            // before the Malaysia flag.
                            if ((isDeveloperMode || isDeveloperTest)&& PreferenceUtils.getPrefBoolean(AlretraDroneApplication.getApplication(), "DEV_POSITIONING_ABROAD_FLAG", false)){
                                code = Utils.getCountryCode(AlretraDroneApplication.getApplication(),41.387036, -105.992575);//美国
                            }else if ((isDeveloperMode || isDeveloperTest)&& PreferenceUtils.getPrefBoolean(AlretraDroneApplication.getApplication(), "DEV_POSITIONING_MALAYSIA_FLAG", false)){
                                code = Utils.getCountryCode(AlretraDroneApplication.getApplication(), 4.575728,102.034665);//马来西亚
                            }else {
                                code = Utils.getCountryCode(AlretraDroneApplication.getApplication(),amapLocation.getLatitude(),amapLocation.getLongitude());
                            }
                            emitter.onNext(code);
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.newThread())
                                .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String code) {
                                // An empty code leaves OPEN_APP_FIRST_TIME_CN set and location
                                // running, so the next qualifying fix retries the lookup.
                                if (!TextUtils.isEmpty(code)) {
                                    PreferenceUtils.setPrefString(AlretraDroneApplication.getApplication(), Constants.ALRETRA_COUNTRY_NAME, code);
                                    // Only "CN" raises an event; any other code is just stored.
                                    if (code.equals("CN") ) {
                                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_IN_CHINA, CommonNotify.DEFAUL);
                                    }
                                    // Both first-time checks require a non-empty city, so by this
                                    // point the city has already been stored and updates can stop.
                                    destoryLocation();
                                    Constants.OPEN_APP_FIRST_TIME_CN = false;
                                }
                            }

                            // Lookup errors are discarded and the flag stays set, so a later fix
                            // retries.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                }
            }
        }

    };

    /**
     * Does nothing if addAMapLocation was never called, and the field keeps its reference after
     * destroy.
     */
    public void destoryLocation(){
        if (mLocationClient!=null){
            mLocationClient.onDestroy();
        }
    }

}
