/*
 * Requests a single high-accuracy location fix through the AMap client and stores the reported
 * country in preferences under CURRENT_COUNTRY. getLocation builds a fresh client and options,
 * starts the client, and schedules timeoutRunnable 12 seconds later on handlerbase. The listener
 * and the timeout share mLocationClient. Whichever reaches destoryLocation first stops and
 * destroys the client and clears the field, so the later call finds null and does nothing. A
 * failed fix is only logged, and the client keeps running until the timeout releases it.
 */
package com.alretra.drone.alretraDrone.hutils;

import android.os.Handler;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.utils.PreferenceUtils;

public class GetCurrentLocation {
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private Handler handlerbase = new Handler() ;

    public void getLocation(){

        mLocationClient = new AMapLocationClient(AlretraDroneApplication.getApplication());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);

        //只定位一次，取最近一次较准的定位结果
        mLocationOption.setOnceLocationLatest(true);
        // The address lookup is needed because the listener reads getCountry from the result.
        mLocationOption.setNeedAddress(true);
        //允许模拟定位
        mLocationOption.setMockEnable(true);
        //httptimeout 超时时间
        //单位是毫秒
        mLocationOption.setHttpTimeOut(12 * 1000);
        // With the cache off, a stored earlier fix is not handed back as the result.
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

        // This matches the 12-second HTTP timeout set above. The runnable is not cancelled after a
        // success, but by then mLocationClient is null, so it does nothing.
        handlerbase.postDelayed(timeoutRunnable, 12 * 1000);

    }

    /**
     * 定位超时
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            destoryLocation();
        }
    };

    private void destoryLocation(){
        if (null != mLocationClient && mLocationClient!=null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    // 声明定位回调监听器
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 means success; any other code goes to the logging branch.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    try {
                        amapLocation.getLocationType();//获取当前定位结果来源
                        amapLocation.getCountry();//获取国家信息
                        LogX.e("定位信息:" + amapLocation.getCountry() + "   (" + amapLocation.getLatitude() + "," + amapLocation.getLongitude() + ")");


                        // A country equal to this literal is stored as the code CN. Any other
                        // country is stored as the name the SDK reports.
                        if ("中国".equals(amapLocation.getCountry())) {
                            PreferenceUtils.setPrefString(AlretraDroneApplication.getInstance(), "CURRENT_COUNTRY", "CN");
                        } else {
                            PreferenceUtils.setPrefString(AlretraDroneApplication.getInstance(), "CURRENT_COUNTRY", amapLocation.getCountry());
                        }

                        // The client is released here only after a successful parse. If an
                        // exception is thrown above, cleanup is left to the timeout.
                        destoryLocation();

                    } catch (Exception e) {
                        LogX.e("定位解析失败！");
                        e.printStackTrace();
                    }
                } else {
                    //定位失败时 AmapError记录错误信息，
                    LogX.e("定位失败时 AmapError location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };


}
