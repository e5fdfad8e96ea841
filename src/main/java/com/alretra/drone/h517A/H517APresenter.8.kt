package com.alretra.drone.h517A

import android.app.Activity
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class H517APresenter : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {


    private lateinit var activity:Activity
    private lateinit var view: H517AContract.View
    private lateinit var drone: AlretraDrone
    private lateinit var app: AlretraDroneApplication
    /**
     * While true, the next call to checkSensorStatus runs one check.
     */
    private var sensorCanShow=false

    //检测传感器状态(校准时)
    private fun checkSensorStatus() {
        var tipContent = ""
        // This is a one-shot check. The flag is cleared before any sensor is read, so later calls
        // show nothing until the flag is set again.
        if (sensorCanShow) {
            sensorCanShow = false
            // Only the first failing condition gets a tip. Init flags are checked first, then
            // health, then self-test pass, and each warning stays up for 8000 ms.
            if (!drone.airSysStatus.SENSOR_3D_GYRO_INIT) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_3)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_ACCEL_INIT) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_4)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_ABSOLUTE_PRESSURE_INIT) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_6)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_GPS_INIT) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_2)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_MAG_INIT) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_5)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_GYRO_HEAKTH) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_8)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_ACCEL_HEAKTH) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_9)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_ABSOLUTE_PRESSURE_HEAKTH) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_6)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_MAG_HEAKTH) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_10)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_GPS_HEAKTH) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_7)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_GYRO_PASS) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_12)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_ACCEL_PASS) {
                tipContent = activity.resources.getString(R.string.h501m_sensor_status_13)
                noticeTip(tipContent, AnimMessage.WARNING_TYPE, 8000)
            } else if (!drone.airSysStatus.SENSOR_3D_MAG_PASS) {
                //磁力计自检未通过时不提示
            }
            // This runs whenever the flag was set, whether or not a tip was shown.
            horizontalCalibrationWrongJump()
        }
    }

    private fun isDDForbidArea(){
        val fLat = app.freshcoordinate.lat
        val fLon = app.freshcoordinate.lon
        val cLat = app.localLatLon.notifyLat
        val cLon = app.localLatLon.notifyLon
        var hasMapError =false
        // A coordinate of exactly 0.0 counts as missing. Coordinates reported by the drone take
        // priority, and the fresh coordinate is used only when they are missing and it has both
        // values.
        if((cLat ==0.0 || cLon==0.0) &&(fLat!= 0.0 && fLon !=0.0 )){//未从航模端获取到地址信息时，使用freshcoordinate查询是否处于禁飞区
            // Longitude goes first and latitude second.
            hasMapError = isInAirNoFlyArea(fLon,fLat)
        }else if(cLat !=0.0 && cLon !=0.0){
            hasMapError = isInAirNoFlyArea(cLon,cLat)
        }
        // When neither pair is usable, hasMapError stays false and no tip appears.
        if(hasMapError){
            view.showAirportForbidAreaTips()
        }
        LogX.e("***** 是否处于丹东禁飞区 ***** false  fLat:$fLat fLon:$fLon cLat:$cLat cLon:$cLon")
    }
}
