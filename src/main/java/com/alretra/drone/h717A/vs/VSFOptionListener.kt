/*
 * Declares the operations for editor tools, camera view and zoom, map points, image detection, and
 * the follow and surround modes. It holds no state and sets no call order, so behaviour and units
 * come from the implementing class.
 */
package com.alretra.drone.h717A.vs

import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.alretraDrone.bean.Common

interface VSFOptionListener {
    fun option(tool: Common.EditorTools)

    fun removeVSFItemDetail()

    fun findAriLoction()

    fun setVSFSwitchViewOpt()

    fun editToolChanged(tool: Common.EditorTools)

    fun showCameraSet()

    fun setCameraZoom(cameraZoom: Float)

    fun findLocation(lat: Double, lng: Double)

    fun switchPlay()

    fun hintLeftView(hint: Boolean)

    fun optVideoFragment(type: Int)

    fun stopMode(type: Int)

    /**
     * 清除地图所有点
     * */
    fun vsfCleanMapPoint()

    /**
     * 开始图像检测
     * */
    fun videoDetectInit(
        picX: Int,
        picY: Int,
        picX2: Int,
        picY2: Int,
        type: Int
    )

    /**
     * Takes two float parameters, where the speed variant below takes one.
     */
    fun detectVSFOption(
        opt: Int,
        confirmation: Short,
        param: Float,
        param2: Float,
        param6: Int
    )

    fun detectVSFSpeedOption(opt: Int, confirmation: Short, param: Float, param6: Int)

    fun showSurroundCircle(airRadius: Double)

    fun cleanSurroundCircle()

    fun stopAllMode()


    /**
     * Pausing and starting follow mode both take the detect mode. Cancelling and the plain start
     * take no arguments.
     */
    fun onVSFFollowPause(detectMode: Int)
    fun cancelVSFFollow()
    fun startVSFFollowMode(detectMode: Int)
    fun startVSFFollow()
    fun onDisconnectionStatusView()
    fun sendDetectPosition(
        position: TargetPositionV2?,
        playWidth: Int,
        playHeight: Int,
        flag: Int
    )

    /**
     * Unlike sendDetectPosition, this takes raw box corners, the image size and a timestamp
     * instead of a nullable TargetPositionV2.
     */
    fun sendDetectPosition2(
        x: Int,
        y: Int,
        x2: Int,
        y2: Int,
        imgWidth: Int,
        imgHeight: Int,
        sysTime: Long
    )

    /**
     *  开启VSF环绕模式
     * */
    fun startVSFSurround()
    /**
     * Sits beside startVSFSurround as a separate entry point. Only the implementer defines how the
     * two differ.
     */
    fun startVSFSurroundMode()
    fun suspendVSFSurround()
    fun cancelVSFSurround()
    fun backToAlternatePoint(backType: Int)

    fun centerVSFSurround()
    fun vsfCleanLineModeMap()
    fun setMapType(type: Int)
    fun setSurroundType(type: Int)
    fun setFollowType(type: Int)
    fun setVSFSurroundSpeed(speed: Int)
    /**
     * Takes a Float, while setVSFSurroundSpeed takes an Int.
     */
    fun setVSFSpeedSurround(speed: Float)
    fun airToCenter()
    fun setShowdSurroundnDialog(show: Boolean)
    fun updateSDCamModeMap(mLat: Double, mLon: Double)
    fun deleteAllWaypoint()
    fun closeFullscreen(isTip: Boolean)
    fun sendCloudPlatformClick(lastServoRaw: Int)
    fun sendCloudPlatform(lastServoRaw: Int)
    fun setSurroundMapPoint(lat: Double, lng: Double)
}
