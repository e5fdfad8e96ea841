package com.alretra.drone.h517A

import android.view.View
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.Common.EditorTools
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.view.AirMapFragment
import com.alretra.drone.alretraDrone.view.airmap.AirMapBoxFragment
import com.alretra.drone.alretraDrone.view.airmap.BaseAirMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.mapbox.geojson.Point

class H517AActivity :BaseActivity(), H517AContract.View, AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener,
    H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener,
    FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
    FingerDrawViewListener,VideoFragment.VideoFragmentListener,
    LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener {
    private var windowsTag = 0
    private var currentMode = -1
    private var isOnRadarView = false
    private var currentEditorTool: EditorTools? = null
    private var itemDetailFragment: MissionDetailFragment? = null
    private var gestureMapFragment: AirMapFragment? = null
    private var headDataFragment: BaseHeadFragment? = null
    private var airBattery = 0
    private var dist = 0
    private lateinit var mVBinding: H517ActivityBinding
    private lateinit var drone: AlretraDrone
    private lateinit var app: AlretraDroneApplication
    private var temporaryAirportNoflyTipsDialog: CommonDialog? = null

    private var isLineFly = false

    private fun change2RadarView() {
        if (isOnRadarView) {
            // 当前为雷达视图，点击后转换到MAP视图
            isOnRadarView = false
            // windowsTag 1 puts the camera buttons on top and hides radarChangeMap; any other
            // value raises the map view and shows radarChangeMap instead.
            if (windowsTag == 1) {
                mVBinding.radarChange.setImageResource(R.drawable.radar_radar_new)
                mVBinding.cameraCircleLay.bringToFront()    // 拍摄按钮置顶
                mVBinding.switchCircleLay.bringToFront()
                mVBinding.radarButton.bringToFront()
                mVBinding.thumbnailMapChange.bringToFront()
                mVBinding.radarChangeMap.visibility = View.GONE
            }else{
                mVBinding.radarChange.setImageResource(R.drawable.radar_radar_new)
                mVBinding.radarChangeMap.visibility = View.VISIBLE
                mVBinding.mapview.bringToFront()
                mVBinding.switchCircleLay.bringToFront()
                mVBinding.radarButton.bringToFront()
                mVBinding.thumbnailMapChange.bringToFront()
            }
            mVBinding.radarAir.visibility = View.GONE
        } else {
            // 当前为Map视图，点击后转换到Radar视图
            if (windowsTag == 1) {
                mVBinding.radarChange.setImageResource(R.drawable.radar_fpv_new)
            }else{
                mVBinding.radarChange.setImageResource(R.drawable.radar_radar_new)
            }
            mVBinding.radarChangeMap.visibility = View.GONE
            // Radar overlay only shows when the thumbnail map is collapsed, which is marked by the
            // "hide" tag; any other tag value, including null, keeps it hidden.
            if (mVBinding.thumbnailMapChange.tag == "hide") {
                mVBinding.radarAir.visibility = View.VISIBLE
            }else{
                mVBinding.radarAir.visibility = View.GONE
            }
            isOnRadarView = true
            // Order matters: each bringToFront call puts its view above the earlier ones, so the
            // buttons raised after the radar layers stay on top of them and clickable.
            mVBinding.radarBg.bringToFront()
            mVBinding.radarPlane.bringToFront()
            mVBinding.radarAir.bringToFront()
            mVBinding.switchCircleLay.bringToFront()
            mVBinding.radarButton.bringToFront()
            mVBinding.thumbnailMapChange.bringToFront()
        }
        // otherLay is raised last in both branches so it always ends up above every layer brought
        // to front before it.
        mVBinding.otherLay.bringToFront()
    }

    override fun addGPStoMapLocation(lat: Double, lon: Double) {
        gestureMapFragment?.addGPStoMapLocation(lat, lon)
    }

    override fun toWayPointLocation(latitude: Double, longitude: Double) {
        gestureMapFragment?.findWaypointLoation(latitude, longitude)
    }

    private fun findLocation(type: Int) {
        if (type == 1) {
            val latString = PreferencesUtils.getInstance().getString("GET_LAT", "0")
            val lngString = PreferencesUtils.getInstance().getString("GET_LNG", "0")
            // Throws if the map fragment has not been set yet.
            gestureMapFragment!!.findLocation(latString.toDouble(), lngString.toDouble())
        } else {
            getHpresenter().findAriLoction()
        }
    }

    override fun onPathFinished(path: List<Point>) {
        getHpresenter().onPathFinished(path)
        if (null != gestureMapFragment) {
            // Map scrolling was turned off for drawing; it is restored once the path is handed to
            // the presenter.
            gestureMapFragment?.isScrollGestures(true)
        }
    }

    override fun airReConnect() {
        if (null != gestureMapFragment) {
            gestureMapFragment?.airReconnect()
        }
    }

    /********
     * 显示临时禁飞区提示
     * */
    override fun showAirportForbidAreaTips() {
        showTemporaryAirportNoflyTips()
    }

    private fun showTemporaryAirportNoflyTips() {
        // Returns early while a dialog is already showing so repeated tips never stack several
        // dialogs.
        if (temporaryAirportNoflyTipsDialog?.isShowing == true) return
        temporaryAirportNoflyTipsDialog = CommonDialog.BuilderType(this)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.nofly_zone_remind)
            .setRightButton(R.string.i_got_it) { di, which ->
                di.dismiss()
                // Clears the reference before finishing so a later call builds a fresh dialog
                // instead of checking a dismissed one.
                temporaryAirportNoflyTipsDialog = null
                mFinish()
            }.setDisListener {
                temporaryAirportNoflyTipsDialog = null
                mFinish()
            }.build()
        temporaryAirportNoflyTipsDialog?.show()
    }

    override fun onItemClick(item: AirMissionItem) {
        when (currentEditorTool) {
            // In trash mode a click deletes the waypoint and skips the detail panel entirely.
            EditorTools.TRASH -> {
                getHpresenter().deleteWaypoint(item)
                return
            }
            else -> {}
        }
        // Resets the editor tool before opening details, so a marker or lighthouse tool is dropped
        // after selecting an existing item.
        editorToolChanged(EditorTools.NONE)
        showItemDetail(item)
    }

    private fun showItemDetail(
        item: AirMissionItem
    ) {
        // The first detail panel is added to the container; later ones replace it, so at most one
        // detail fragment is tracked.
        if (itemDetailFragment == null) {
            addItemDetail(item)
        } else {
            switchItemDetail(item)
        }
    }

    private fun addItemDetail(item: AirMissionItem) {
        // Surround mode (flag set or mode 5) shows no detail panel for map points, so
        // itemDetailFragment stays null.
        if (FuntionModes.isSurroundModeMapPoint||currentMode==5) {
            //环绕模式地图点击事件
        }else{
            itemDetailFragment = item.detailFragment
            // State-loss-tolerant commit so the change does not throw when the activity has
            // already saved its state.
            supportFragmentManager.beginTransaction().add(
                R.id.containerItemDetail, itemDetailFragment!!
            ).commitAllowingStateLoss()
        }
    }

    fun switchItemDetail(item: AirMissionItem) {
        // Mode 5 keeps the current detail panel unchanged.
        if (currentMode==5) return
        itemDetailFragment = item.detailFragment
        supportFragmentManager.beginTransaction().replace(
            R.id.containerItemDetail, itemDetailFragment!!
        ).commitAllowingStateLoss()
    }

    override fun removeItemDetail() {
        if (itemDetailFragment != null) {
            supportFragmentManager.beginTransaction().remove(
                itemDetailFragment!!
            ).commitAllowingStateLoss()
            // Cleared so the next item click adds a new fragment rather than replacing a removed
            // one.
            itemDetailFragment = null
        }
    }

    override fun onMapClick(point: Point) {
        LogX.e("点击地图")
        // Any earlier open detail panel stays in place while line flight is active, because the
        // method returns before removing it.
        if (isLineFly) return //在线飞行时不进行其他操作
        removeItemDetail()
        when (currentEditorTool) {
            EditorTools.MARKER -> {
                getHpresenter().addOneWayPoint(point)
                // Adding a waypoint by hand marks the route as no longer coming from history.
                drone.commonButtonStatus.setWaypointHistory(false)
            }
            EditorTools.LIGHTHOUSE -> getHpresenter().addFocus(point)
            else -> {}
        }
    }

    override fun onFocusClick() {
        when (currentEditorTool) {
            EditorTools.TRASH -> {
                // Clearing focus resets its stored coordinates to 0 and stops the waypoint send
                // flag, so a deleted focus point is not uploaded.
                app.cameraFocus.disable()
                app.localLatLon.focusLat = 0.00
                app.localLatLon.focusLon = 0.00
                getHpresenter().setisSendWaypoint(false)
            }
            else -> {}
        }
    }

    override fun addMMarkerMap(lat: Double, lon: Double, rotate: Double, isSelect: Boolean) {
        gestureMapFragment?.addMMarkerMap(lat, lon, rotate, isSelect)
        if (mVBinding!=null&&mVBinding.radarBg!=null) {
            mVBinding.radarBg.setPlaneLocation(lat, lon)
        }
    }

    override fun isGestureDetection(enable: Boolean) {
        gestureMapFragment?.isGestureDetection(enable)
        gestureMapFragment?.apply {
            // Enabling gesture detection turns scroll gestures off so finger input draws instead
            // of panning the map; disabling leaves scrolling as it was.
            if (enable) {
                isScrollGestures(false)
            }
        }
    }

    override fun setRemoteIconIcon(modeType: Int) {
        headDataFragment?.setRemoteIconIcon(modeType)
    }

    override fun setRemoteSignalImg(status: Int) {
        headDataFragment?.setRemoteSignalImg(status)
    }

    override fun setBatteryView(mBattery: Int, dist: Int) {
        // Kept locally as well, so the latest battery and distance stay available even when no
        // header fragment is attached.
        this.dist = dist
        airBattery = mBattery
        headDataFragment?.setBatteryView(mBattery, dist)
    }

}
