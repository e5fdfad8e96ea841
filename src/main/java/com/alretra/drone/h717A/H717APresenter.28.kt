package com.alretra.drone.h717A

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.ralbeNia.bean.ForbidAreaBean
import com.ralbeNia.bean.TWForbidAreaBean
import com.ralbeNia.spatialInfo.LatLonPonits
import com.ralbeNia.utils.MapUtil
import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseSurroundTypeDialog
import com.alretra.drone.alretraDrone.view.widgets.H501MCalibrationCompass
import com.alretra.drone.paidMode.bean.PaidModesBean
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.mapbox.geojson.Point
import java.util.ArrayList


class H717APresenter(private val activity: FragmentActivity,
                     private val drone: AlretraDrone,
                     private val isDeveloperMode: Boolean,
                     private val isDeveloperTest: Boolean,
                     private val app: AlretraDroneApplication)
    : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    var type = 0
    var x2Temp = 0
    var y2Temp = 0
    var xTemp = 0
    var yTemp = 0
    var yaw = 0
    var isCustomTemp = 0
    var imgWidthTemp = 0
    var imgHeightTemp = 0
    var typeTemp = 0
    var frameTypeTemp = 0
    var frameIndexTemp = 0
    var fullSceneryNumberTemp = 0
    var servo1_rawTemp = 0
    var sysTimeTemp = 0L
    var turnDirection = 1 //飞机绕飞的方向1逆时针；2顺时针
    var remoteModeType = 0 //遥控器类型
    var speedDelay = 0F //延迟之后的速度。
    var delayCNumbleTemp = 0
    var mission: AirMission? = null
    var isNeedUpdate = false//是否需要升级固件

    var windowsTag = 0
    var airHeadMode = 0
    var appRunning = false
    var airUpdateDialogBbuilder: CommonDialog? = null
    var aircraftFootFolded: CommonDialog? = null
    var arrivedHomePoint: CommonDialog? = null
    var backeUpDig: CommonDialog? = null
    var batUpdateDialogBbuilder: CommonDialog? = null
    var beginnerHomepoint: CommonDialog? = null
    var btrTipsH817Dialgo: CommonDialog? = null
    var idleSpeedDig: CommonDialog? = null
    var ridUpdateDialogBbuilder: CommonDialog? = null
    var builder: CustomDialog.Builder? = null
    internal var calibRunnable: Runnable? = null
    internal var calibrationCompass: H501MCalibrationCompass? = null
    internal var calibrationStatus = 0
    var currentCalibration = 0
    var clockCount = 0
    var errorCodeTemp = 0
    var getDownloadStatusPosition = 0
    var isDetectionMode = false
    var isDisplayedRecalIMU = false
    var lastSendWPIndex = 0
    var mOnDataListener: OkHttpUtil.OnDataListener? = null
    var mPaidModesBean: PaidModesBean? = null
    var needShowDLineTip = false
    var needShowStatusList = false
    var radius = 0
    var resetCalibrationStateHandler: Handler? = null
    var resetCalibrationStateRun: Runnable? = null
    var sTime = 0L
    var showingWait = false
    var shutterSpeed = 0
    var startingVideo = false
    var statusCount = 0
    var userTouchCancelBack = false
    var versionRequestTime = 0
    var videoLength = 0
    private var isRecordPathTag = false


    var isShowBatUpdateDialog = false//是否展示电池升级对话框
    var isShowDroneUpdateDialog = false//是否展示飞机升级对话框
    internal var isShowCalibration = false //是否展示校准页面
    var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null
    var chooseSurroundTypeWDialog: H501MChooseSurroundTypeDialog? = null
    var isShowITWrapping = false
    var h717LocalVideo = false

    var needRecalIMU = false//是否需要重新做六面校准
    var backHeightKey: String? = null//key标识，不同设备保存不同的返航高度
    var serviceCloseFpv: Boolean = false //是否是服务端关闭fpv

    /**
     * 是否正在上传航点航线
     */
    var sendingWaypoint = false

    /**
     * 上次发送航点的时间，用于航点上传超时
     */
    var waypointSendTime = 0

    /**
     * 当前发送的航点下标
     */
    var currenSendWPIndex = 0

    private val isTestMode: Boolean get() = isDeveloperMode || isDeveloperTest


    private fun selectCurrentMode()
    {
        // Only menu item 2 maps to mode 2. Every other value, including the initial 0, maps to
        // mode 1.
        currentMode = when (selectMenuItem) {
            2 -> {
                2
            }
            else -> {
                1
            }
        }
    }

    private var selectMenuItem: Int = 0
    private var currentMode = 0

    var isShowRIDUpdateDialog = false //RID升级弹窗
    var needShowForbidDialog = false //禁飞区升级弹窗
    var readyShowStatusList = false //准备开始显示飞机的状态信息

    var sendNewWayPointType: Int = 0 //发送的航点类型

    private fun startCDialog()
    {

    }
    /**
     * 是否阻止禁飞区界面
     */
    var beginCheckForbid = false

    /**
     * 是否阻止用户拖动禁飞消失 仅限固件
     */
    var selectUnLock = false

    /**
     * 飞机是否连接
     */
    var airIsConnection = false

    var isAutoParking = false

    var forbidCount = 0

    var fpvRateCount = 0
    var forbidUpdateBbuilder: CommonDialog? = null
    private var renew4GDialog: CommonDialog? = null
    private var prohibitShipment4GDialog: CommonDialog? = null
    private var onlineActivation4GDialog: CommonDialog? = null
    private var batteryStatusDialog: CommonDialog? = null

    var gson: Gson? = null

    private fun get4GRenewData() {
        // A null IMEI and an empty IMEI both take the request path. Module data is only fetched
        // once an IMEI is known.
        if (drone.air4GData.iMEI == null || drone.air4GData.iMEI.isEmpty()) {//获取不到IMEI

            LogX.e("***** send4GGetIMEI")
            // Keyed throttle: the IMEI request is sent at most once per 2000 ms, and the module
            // data request below once per 10000 ms.
            if (!Utils.isFastClick("send4GGetIMEI", 2000))
                drone.sendMsgAPIH517A.send4GGetIMEI()
        } else {
            if (!Utils.isFastClick("get4GModuleData", 10000))
                drone.air4GData.get4GModuleData()
        }
    }

    private fun show4GRenewTip() {
        // If this tip is already on screen, the call returns so repeated triggers do not stack
        // copies.
        if (renew4GDialog != null) {
            if (renew4GDialog!!.isShowing!!) {
                return
            }
        }
        renew4GDialog = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS).
        setTitle(R.string.warm_tip).
                setContent(R.string.renew_4g_dialog_tip1).
                setLeftButton(R.string.i_got_it) { dialog, _ ->
                    dialog.dismiss()
                    // The reference is cleared on dismiss so that the next call builds a new
                    // dialog.
                    renew4GDialog = null
                }.build()
        renew4GDialog?.show()
    }


    /**
     * 是否正在发送缓存点
     */
    var sendDetectThread: Thread? = null

    /**
     * 打点线程句柄
     */
    var linePreHandler: Handler? = null

    var fpvOn = false

    fun disconnectionSaveRealImage() {
        // The image is saved only while path recording is flagged on.
        if (isRecordPathTag) {
            app.mTrackUtil.saveRealImage()
        }
    }

    private fun ShowOnlineActivation4GDialog(renewKey: String) {
        if (onlineActivation4GDialog != null) {
            if (onlineActivation4GDialog!!.isShowing!!) {
                return
            }
        }
        onlineActivation4GDialog = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS).
                setTitle(R.string.warm_tip).
                setContent(activity.getString(R.string.online_activation_4g_tip)).
                setLeftButton(R.string.cancel) { dialog, which ->
                    dialog.dismiss()
                    onlineActivation4GDialog = null
                }.
                setRightButton(R.string.ok) { dialog, which ->
                    SamApi.module4GActive(app.applicationContext, ShowOnlineActivation4GDialogListener(this@H717APresenter), renewKey)
                    dialog.dismiss()
                    onlineActivation4GDialog = null
                }.build()
        onlineActivation4GDialog?.show()
    }

    private fun showProhibitShipment4GDialog(type: Int) {
        if (prohibitShipment4GDialog != null) {
            if (prohibitShipment4GDialog!!.isShowing!!) {
                return
            }
        }
        prohibitShipment4GDialog = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS).
                setTitle(R.string.title_alert1).
                setContent(if (type == 1) R.string.prohibit_shipment_4g_tip1 else R.string.renew_4g_response_type16).
                setRightButton(R.string.i_got_it) { dialog, _ ->
                    dialog.dismiss()
                }.setDisListener {
                    // Clearing the reference in the dismiss listener covers every way the dialog
                    // can close, not just the button.
                    prohibitShipment4GDialog = null
                }.build()
        prohibitShipment4GDialog?.show()
    }

    private fun showBatteryStatusDialog() {
        if (batteryStatusDialog != null) {
            if (batteryStatusDialog!!.isShowing!!) {
                return
            }
        }
        batteryStatusDialog = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TITLE_TIPS).
                setTitle(R.string.title_alert1).
                setContent(activity.getString(R.string.alertReturn_dueto_rc_lowpower)).//显示消息提示有遥控最低电，需返航
                        setLeftButton(R.string.cancel) { dialog, which ->
                    H517Constant.setCUserAction(H517Constant.UserAction.FlyRecord_UserAction_cancerRTH_alert_RCLowPower.value)
                    dialog.dismiss()
                    batteryStatusDialog = null
                }.
                        setRightButton(R.string.ok) { dialog, which ->
                            startReturnBack(H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.value)
                            dialog.dismiss()
                            batteryStatusDialog = null
                        }.
                        build()
        batteryStatusDialog?.show()
    }

    private fun isInArea(longtitude: Double, latitude: Double): Boolean {
        val forbidBean = Gson().fromJson(getJSONData(), ForbidAreaBean::class.java)
        val mPoints = ArrayList<LatLonPonits>()
        var clearTwArea = false
        if (forbidBean != null) {
            for (i in forbidBean.polygon.indices) {
                // The list is reused for every polygon, so it is cleared to stop the previous
                // polygon's points leaking into this one.
                mPoints.clear()
                // Only polygons with limitHeight 0 get their points loaded. For any other polygon
                // mPoints stays empty, so isPtInPoly returns false for it.
                if (forbidBean.polygon[i].limitHeight == 0) {
                    for (j in forbidBean.polygon[i].points.indices) {
                        val point = LatLonPonits()
                        point.x = forbidBean.polygon[i].points[j].split(",")[1].trim().toDouble()
                        point.y = forbidBean.polygon[i].points[j].split(",")[0].trim().toDouble()
                        mPoints.add(point)
                    }
                }
                clearTwArea = isPtInPoly(longtitude, latitude, mPoints)
                // Stops at the first polygon that holds the point, so clearTwArea stays true.
                if (clearTwArea) {
                    break
                }
            }
        }
        //台湾区域禁飞
        val twSource = Gson().fromJson(getJSONData("taiwan.json"), TWForbidAreaBean::class.java)
        if (twSource != null) {
            val point = Point.fromLngLat(longtitude, latitude)
            for (i in twSource.circle.indices) {

                // Only circles flagged isShowTips are checked, and a center without a comma is
                // skipped. A hit returns true at once, whatever the polygon result was.
                if (twSource.circle[i].isShowTips) {
                    if (twSource.circle[i].center!!.contains(",")) {
                        // The center uses the same order as the polygon points: the second field
                        // is longitude and the first is latitude.
                        val pp = Point.fromLngLat(twSource.circle[i].center!!.split(",")[1].toDouble(), twSource.circle[i].center!!.split(",")[0].toDouble())
                        if (MapUtil.circleCon(pp, twSource.circle[i].radius.toDouble(), point)) {
                            return true
                        }
                    }
                }
            }
        }
        // When no circle matched, the result is whatever the polygon loop found.
        return clearTwArea
    }

    //判断点在闭合线中？true:false
    fun isPtInPoly(_x: Double, _y: Double, ps: List<LatLonPonits>): Boolean {

        // Fewer than 3 points cannot enclose an area. This also covers the empty list that
        // isInArea passes for polygons it skipped.
        if (ps.size < 3) {
            return false
        }
        var sum = 0
        var fPaccuracy = 0.0// 点与多边形矢量的两点运算积全局公差
        var xinters: Double = 0.toDouble()
        var p1x: Double = 0.toDouble()
        var p1y: Double = 0.toDouble()
        var p2x: Double = 0.toDouble()
        var p2y: Double = 0.toDouble()

        for (i in ps.indices) {
            if (i == ps.size - 1)// 最后一个点和第一个点组成第n条边
            {
                p1x = ps.get(i).x
                p1y = ps.get(i).y
                p2x = ps.get(0).x
                p2y = ps.get(0).y
            } else {
                p1x = ps.get(i).x
                p1y = ps.get(i).y
                p2x = ps.get(i + 1).x
                p2y = ps.get(i + 1).y
            }

            // The half-open range (>= one end, < the other) counts a vertex shared by two edges
            // only once. It also drops horizontal edges, because p1y == p2y can never satisfy it.
            if (_y >= p1y && _y < p2y || _y >= p2y && _y < p1y) {

                // fPaccuracy is 0.0, so this only rules out a zero denominator in the next line.
                if (Math.abs(p1y - p2y) > fPaccuracy) {
                    // This is the x where the edge meets the horizontal line at _y, found by
                    // linear interpolation between the two endpoints.
                    xinters = p1x - (p1x - p2x) * (p1y - _y) / (p1y - p2y)
                    if (xinters < _x)
                    // 点在多边形的边上，不算
                        sum++
                }
            }
        }
        return if (sum % 2 != 0) true else false
    }

    private class ShowOnlineActivation4GDialogListener(presenter: H717APresenter) : OkHttpUtil.OnDataListener {

    }
}
