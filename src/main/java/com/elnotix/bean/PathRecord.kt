/*
 * Holds one recorded path as mutable properties that callers fill in and read back directly or
 * through the getter and setter pairs below, which read and write the same backing properties.
 * Most values are kept as nullable strings, so any parsing or unit handling is up to the caller.
 * Start and end points are stored twice, once as AMap coordinates and once as Google Maps
 * coordinates, and the two are never synced by this class. toString summarises only distance and
 * duration.
 */
package com.elnotix.bean

import com.amap.api.maps.model.LatLng

class PathRecord {
    var date:String?=null
    var distance:String?=null
    var duration:String?=null
    /**
     * AMap coordinate type; the Google Maps start and end points below are separate properties and
     * are not derived from these.
     */
    var startpoint: LatLng?=null
    var endpoint:LatLng?=null
    var mGoogleStartPoint:com.google.android.gms.maps.model.LatLng?=null
    var mGoogleEndPoint:com.google.android.gms.maps.model.LatLng?=null
    var filePath:String?=null
    var laglngDiff:String?=null
    var averagespeed:String?=null
    var motorA:String?=null
    var motorB:String?=null
    var motorC:String?=null
    var motorD:String?=null
    var cichang_x:String?=null
    var cichang_y:String?=null
    var cichang_z:String?=null
    var cichang_load:String?=null
    var airPitch:String?=null
    var airYaw:String?=null
    var airRoll:String?=null
    var gpsStatus:String?=null
    var airStatus:String?=null
    var sensorStatus:String?=null
    var airBatteryStatus:String?=null
    var yuntaiStatus:String?=null
    var yuntaiVer:String?=null
    var pictureVer:String?=null
    var airAutopilotVer:String?=null
    /**
     * Defaults to 0 until a caller assigns a value.
     */
    var id:Int=0


    var mLatLng:String?=null
    /**
     * Unlike most neighbouring properties this one is non-null and starts as an empty string, so
     * getmAddress never returns null.
     */
    var mAddress:String=""
    var mBattery:String?=null
    var mGPSNumber:String?=null
    var mHeight:String?=null//当前高度
    var mMaxHeight:String?=null//最大高度
    var mLeftXY:String?=null//左摇杆
    var mRightXY:String?=null//右摇杆
    var mWifiSignal:String?=null//当前WiFi信号
    var mSpeed:String?=null//当前速度
    var mFlyLineDistance:String?=null//航线距离
    var mMaxSpeed: String? =null//最大速度
    var mTakeoffAltitude:String?=null//起飞高度
    var mJoystickLatLng:String?=null// 遥控器经纬度
    var mFlyLineAllDis:String?=null//航线总长度
    var mAirRotate:String?=null//航线旋转角度
    var mAirType:String?=null//航线类型


    fun getmAddress(): String {
        return mAddress
    }

    fun setmAddress(mAddress: String) {
        this.mAddress = mAddress
    }

    /**
     * Reads the plain distance property; no separate m-prefixed distance field exists.
     */
    fun getmDistance(): String? {
        return distance
    }

    /**
     * The setters take a non-null String, so none of them can clear a property back to null;
     * assign the property directly for that.
     */
    fun setmDistance(mDistance: String) {
        this.distance = mDistance
    }

    fun getmDuration(): String? {
        return duration
    }

    fun setmDuration(mDuration: String) {
        this.duration = mDuration
    }


    fun getmMaxHeight(): String? {
        return mMaxHeight
    }

    fun setmMaxHeight(mMaxHeight: String) {
        this.mMaxHeight = mMaxHeight
    }

    fun getmLeftXY(): String? {
        return mLeftXY
    }

    fun setmLeftXY(mLeftXY: String) {
        this.mLeftXY = mLeftXY
    }

    fun getmRightXY(): String? {
        return mRightXY
    }

    fun setmRightXY(mRightXY: String) {
        this.mRightXY = mRightXY
    }

    fun getmHeight(): String? {
        return mHeight
    }

    fun setmHeight(mHeight: String) {
        this.mHeight = mHeight
    }

    fun getmLatLng(): String? {
        return mLatLng
    }

    fun setmLatLng(mLatLng: String) {
        this.mLatLng = mLatLng
    }

    fun getmBattery(): String? {
        return mBattery
    }

    fun setmBattery(mBattery: String) {
        this.mBattery = mBattery
    }

    fun getmGPSNumber(): String? {
        return mGPSNumber
    }

    fun setmGPSNumber(mGPSNumber: String) {
        this.mGPSNumber = mGPSNumber
    }

    fun getmWifiSignal(): String? {
        return mWifiSignal
    }

    fun setmWifiSignal(mWifiSignal: String) {
        this.mWifiSignal = mWifiSignal
    }

    fun getmSpeed(): String? {
        return mSpeed
    }

    fun setmSpeed(mSpeed: String) {
        this.mSpeed = mSpeed
    }

    fun getmFlyLineDistance(): String? {
        return mFlyLineDistance
    }

    fun setmFlyLineDistance(mFlyLineDistance: String) {
        this.mFlyLineDistance = mFlyLineDistance
    }

    fun getmMaxSpeed(): String? {
        return mMaxSpeed
    }

    fun setmMaxSpeed(mMaxSpeed: String) {
        this.mMaxSpeed = mMaxSpeed
    }

    fun getmTakeoffAltitude(): String? {
        return mTakeoffAltitude
    }

    fun setmTakeoffAltitude(mTakeoffAltitude: String) {
        this.mTakeoffAltitude = mTakeoffAltitude
    }

    fun getmJoystickLatLng(): String? {
        return mJoystickLatLng
    }

    fun setmJoystickLatLng(mJoystickLatLng: String) {
        this.mJoystickLatLng = mJoystickLatLng
    }

    fun getmFlyLineAllDis(): String? {
        return mFlyLineAllDis
    }

    fun setmFlyLineAllDis(mFlyLineAllDis: String) {
        this.mFlyLineAllDis = mFlyLineAllDis
    }

    fun getmAirRotate(): String? {
        return mAirRotate
    }

    fun setmAirRotate(mAirRotate: String) {
        this.mAirRotate = mAirRotate
    }

    /**
     * Returns null until setmGoogleStartPoint or a direct assignment stores a point.
     */
    fun getmGoogleStartPoint(): com.google.android.gms.maps.model.LatLng? {
        return mGoogleStartPoint
    }

    fun setmGoogleStartPoint(mGoogleStartPoint: com.google.android.gms.maps.model.LatLng) {
        this.mGoogleStartPoint = mGoogleStartPoint
    }

    fun getmGoogleEndPoint(): com.google.android.gms.maps.model.LatLng? {
        return mGoogleEndPoint
    }

    fun setmGoogleEndPoint(mGoogleEndPoint: com.google.android.gms.maps.model.LatLng) {
        this.mGoogleEndPoint = mGoogleEndPoint
    }

    fun getmAirType(): String? {
        return mAirType
    }

    fun setmAirType(mAirType: String) {
        this.mAirType = mAirType
    }





    /**
     * Missing values appear as the text "null", since Kotlin string concatenation renders null
     * that way; for example distance "120" and duration "35" give "distance:120m, duration:35s".
     */
    override fun toString(): String {
        var pathline = ""
        pathline+="distance:"+distance+"m, "
        pathline+="duration:"+duration+"s"
        return pathline
    }
}
