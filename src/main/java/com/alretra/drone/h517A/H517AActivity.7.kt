package com.alretra.drone.h517A

import android.os.Bundle
import android.view.View
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.decode.DecodeThread
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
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
import com.alretra.drone.alretraDrone.view.video.CustomVideoFragment
import com.alretra.drone.alretraDrone.view.video.FFVideoFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

class H517AActivity : BaseActivity(), H517AContract.View,
    AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener,
    LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener {

    private lateinit var mVBinding: H517ActivityBinding
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    private var windowsTag = 0

    //底部左边操作区域
    private var flyOptionFragment: FlyOptionFragment? = null

    //底部右边操作区域
    private var rightOptionFragment: BaseRightFragment? = null

    //地图&手势操作的layout
    private var gestureMapFragment: AirMapFragment? = null

    //顶部状态布局
    private var headDataFragment: BaseHeadFragment? = null

    //飞行数据fragment
    private var rockMapDataFragment: H117SRockMapDataFragment? = null

    //视频播放界面
    private var videoFragment: VideoFragment? = null

    //跟随mode弹框
    private var followModeDialogFragment: FollowModeDialogFragment? = null

    //环绕mode弹框
    private var surrowDialogFragment: SurroundModeDialogFragment? = null

    private var studyFragment: H501MStudyFragment? = null

    private var isFullScreen = false



    private fun initVideo() {
        if (videoFragment == null) {
            // Software decode through the ffmpeg library.
            if (AirType.isH517AAir(drone) || Utils.usSoftwareDecode(drone)) {//软解码（ffmeg so）
                videoFragment = FFVideoFragment()
                LogX.e("decode ffmpeg so decode=============================")
            } else {
                videoFragment = CustomVideoFragment()
                LogX.e("decode medico decode=============================")
            }
            // The decoder fragment is chosen once. It uses software decoding for H517A aircraft or
            // when Utils requires it, and the choice is kept for the activity's lifetime.
            supportFragmentManager.beginTransaction().add(R.id.alretraPlayCamera, videoFragment!!).commitAllowingStateLoss()
        }
        // The decode thread belongs to the application, not this activity, so it is created and
        // started only when none exists yet.
        if (app.getDecodeThread() == null) {
            app.setDecodeThread(DecodeThread(app))
            app.getDecodeThread()!!.start()
        }
    }

    private fun addStudyFragment() {
        if (studyFragment == null) {
            studyFragment = H501MStudyFragment()
            supportFragmentManager.beginTransaction().add(R.id.alretraFirstShowBg, studyFragment!!).commitAllowingStateLoss()
        }
    }

    private fun removerStudyFragment() {
        if (studyFragment != null) {
            // The background container is hidden before the fragment is removed. The reference is
            // then cleared so that addStudyFragment can add a new one.
            mVBinding.alretraFirstShowBg?.visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(studyFragment!!).commitAllowingStateLoss()
            studyFragment = null
        }
    }

    override fun onStudyOver() {
        removerStudyFragment()
        // Storing 1 under this key marks the first-start study as done, so it is not shown again.
        PreferencesUtils.getInstance().putInt("ALRETRA_FIRST_207s_START", 1)
        showGuideDialog()
        openGPSTips()
    }

    override fun getFocusMark(): PointAnnotation? {
        return hpresenter.getFocusMark()
    }

    /**
     * 设置top图片的旋转状态
     */
    override fun setTopRotateIcon(running: Boolean) {
        headDataFragment?.setTopRotateIcon(running)
    }

    //跟随
    private var showingFollowDialog = false
    private var showingSurroundDialog = false
    override fun showFollowModeView(type: Int) {
        showSelectModle(false)
        isShowingSurroundDialog(false)
        hintLeftRightView(true)
        // The guard stops a second replace while the follow view is showing. The flag is set
        // afterwards even if nothing was added, so only removeFollowModeDialogFragment or the
        // callbacks clear it.
        if (!showingFollowDialog) {
            if (followModeDialogFragment == null) {
                mVBinding.modeDialogView.visibility = View.VISIBLE
                followModeDialogFragment = FollowModeDialogFragment().apply {
                    setFollowModeDialogListener(this@H517AActivity)
                }
                // The fragment is created and the container made visible only the first time.
                // Later calls reuse the same instance and leave the container's visibility
                // unchanged.
                supportFragmentManager.beginTransaction().replace(R.id.modeDialogView, followModeDialogFragment!!).commitAllowingStateLoss()
            } else {
                supportFragmentManager.beginTransaction().replace(R.id.modeDialogView, followModeDialogFragment!!).commitAllowingStateLoss()
            }
        }
        showingFollowDialog = true
    }

    //取消跟随mode
    override fun backFollow() {
        hintLeftRightView(false)
        removeFollowModeDialogFragment()
    }

    private fun removeFollowModeDialogFragment() {
        if (followModeDialogFragment != null) {
            supportFragmentManager.beginTransaction().remove(followModeDialogFragment!!).commitAllowingStateLoss()
        }
        showingFollowDialog = false
    }

    override fun setFollowType(type: Int) {
        hpresenter.setFollowType(type)
    }

    override fun startFollow() {
        hpresenter.startFollow()
    }

    override fun startFollowCallBack(status: Boolean) {
        if (status) {
            followModeDialogFragment?.stepTwo()
        }
    }

    override fun cancelFollow() {
        hpresenter.cancelFollow()
    }

    override fun cancelFollowCallBack(status: Boolean) {
        if (status) {
            followModeDialogFragment?.cancelFollow()
            hintLeftRightView(false)
            // backFollow already calls hintLeftRightView(false) and clears the showing flag.
            // Calling them again here has no further effect on the flag.
            backFollow()
            showingFollowDialog = false
        }
    }

    override fun hintFollow(type: Int) {
       hintLeftRightView(false)
       backFollow()
       showingFollowDialog = false
    }

    //跟随模式，把左右侧滑隐藏
    override fun hintLeftRightView(show: Boolean) {
        flyOptionFragment?.hintLeft(show)
        rightOptionFragment?.hintRight(show)
        rockMapDataFragment?.isFullScreen(show)
        // The remote-control fragment is moved only when the flag changes: entering full screen
        // from normal, or leaving it. Repeated calls with the same value leave it where it is.
        if (PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_OPEN_CLOSE_207s", false)) {//显示
            if (show && !isFullScreen) {
                movercFragmentTwo(true)
            } else if (isFullScreen && !show) {
                movercFragmentTwo(false)
            }
        }
        // This must be written after the comparison above, which reads the old value to detect the
        // change.
        isFullScreen = show
        showSlidingDrawerRightEnable(show)
        if (show) {
            // Entering a mode view always opens the rocker. Leaving one does not close it.
            openOrCloseRocker(true)
        }
        // Leaving the mode view always resets both follow and surround types in the presenter,
        // whichever mode was open.
        if (!show) {
            hpresenter.setFollowType(2)
            hpresenter.setSurroundType(1)
        }
    }

    override fun setFollowGpsSign(gpsSign: Float) {
        // GPS, height and distance updates are forwarded only while the follow view is visible.
        // Updates that arrive while it is hidden are dropped, not queued.
        if (followModeDialogFragment != null) {
            if (followModeDialogFragment?.isVisible == true) {
                followModeDialogFragment?.setFollowGpsSign(gpsSign)
            }
        }
    }

    override fun setFollowAirHight(airHight: Float) {
        if (followModeDialogFragment != null) {
            if (followModeDialogFragment?.isVisible == true) {
                followModeDialogFragment?.setFollowAirHight(airHight)
            }
        }
    }

    override fun setFollowAirDistance(dist: Double) {
        if (followModeDialogFragment != null) {
            if (followModeDialogFragment?.isVisible == true) {
                followModeDialogFragment?.setFollowAirDastinct(dist)
            }
        }
    }

    //环绕
    override fun showSurroundModeView(type: Int) {
        showSelectModle(false)
        showingFollowDialog = false
        hintLeftRightView(true)
        // Unlike follow, a new surround fragment is built every time the view is not showing,
        // which replaces the previous instance.
        if (!showingSurroundDialog) {
            mVBinding.modeDialogView.visibility = View.VISIBLE
            surrowDialogFragment = SurroundModeDialogFragment().apply {
                setSurroundModeDialogListener(this@H517AActivity)
            }
            supportFragmentManager.beginTransaction().replace(R.id.modeDialogView, surrowDialogFragment!!).commitAllowingStateLoss()
            // The arguments are set after the transaction is queued. This still works because
            // commitAllowingStateLoss runs asynchronously, so the fragment has not been attached
            // yet.
            val bundle = Bundle()
            bundle.putInt("step", type)
            surrowDialogFragment?.arguments = bundle
        }
        isShowingSurroundDialog(true)
        if (surrowDialogFragment != null) {
            // Types 2 and 22 skip straight to the second step once the fragment exists.
            if (type == 2 || type == 22) {
                stepTwoSurround()
            }
        }
    }

    private fun removeSurrouwModeDialogFragment() {
        isShowingSurroundDialog(false)
        if (surrowDialogFragment != null) {
            supportFragmentManager.beginTransaction().remove(surrowDialogFragment!!).commitAllowingStateLoss()
        }
        showingSurroundDialog = false
    }

    override fun backSurround() {
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        cleanMapPoint()
    }

    override fun setSurroundType(type: Int) {
        hpresenter.setSurroundType(type)
    }

    override fun forwardSurround() {
        surrowDialogFragment?.stepOne()
    }

    override fun stepTwoSurround() {
        if (FuntionModes.isSurroundModeMapPoint) {
            // When windowsTag is 2, the presenter switches views first so the map is showing when
            // the user is asked to pick a point.
            if (windowsTag == 2) {
                hpresenter.switchPlay()
            }
            commNiticeMessage(getString(R.string.sorround_tip4), AnimMessage.SUGGEST_TYPE, 4000)
            hintSurround(2)
        } else {
            // This path can open the view with type 1, and then advance it here.
            if (!showingSurroundDialog) {
                showSurroundModeView(1)
            }
            surrowDialogFragment?.stepTwo()
        }
    }

    private fun surroundMapstepTwo() {
        if (!showingSurroundDialog) {
            // Entering with 22 makes showSurroundModeView call stepTwoSurround. This assumes the
            // map-point flag was already cleared by setSurroundPoint, so it goes to the fragment
            // branch and does not recurse back here.
            showSurroundModeView(22)
        }
        surrowDialogFragment?.stepTwo()
    }

    override fun stepThteeSurround() {
        hpresenter.startSurround()
    }

    override fun setSurroundPoint(lat: Double, lng: Double) {
        // The map-point flag is cleared before the distance check, so a rejected point still
        // leaves stepTwoSurround on its non-map branch until the flag is set again.
        FuntionModes.isSurroundModeMapPoint = false
        val postPoint = Point.fromLngLat(lng, lat)
        val airGPS = Point.fromLngLat(drone.airGPS.airLon, drone.airGPS.airLat)
        val distance = GeoTools.getDistance(postPoint, airGPS)
        LogX.e("飞行半径：${distance.valueInMeters()}")
        val tip4 = distance.valueInMeters().toInt()
        // The whole-metre distance decides the outcome: under 5 m and over 1000 m each get their
        // own tip, 501 to 1000 m gets a tip showing the distance, and only 5 to 500 m is accepted.
        // For example, 4.9 m truncates to 4 and is rejected, while 500.9 m truncates to 500 and is
        // accepted.
        if (tip4 < 5) {//最小距离
            commNiticeMessage(getString(R.string.sorround_tip8), AnimMessage.SUGGEST_TYPE, 4000)
        } else if (tip4 > 1000) {//最大距离
            commNiticeMessage(getString(R.string.sorround_tip6), AnimMessage.SUGGEST_TYPE, 4000)
        } else if (tip4 > 500) {
            commNiticeMessage(String.format(getString(R.string.sorround_tip7), tip4.toString()), AnimMessage.SUGGEST_TYPE, 4000)
        } else {
            hpresenter.setSurroundMapPoint(lat, lng)
            surroundMapstepTwo()
            // The circle is drawn with the unrounded distance, not the truncated value that was
            // checked.
            gestureMapFragment?.showSurroundCircle(distance.valueInMeters())
        }
    }

    override fun cleanMapPoint() {
        gestureMapFragment?.cleanSurroundCircle()
    }

    override fun startSurroundCallBack(status: Boolean) {
        if (status) {
            surrowDialogFragment?.stepThree()
        }
    }

    override fun cancelSurroundCallBack(status: Boolean) {
        if (status) {
            surrowDialogFragment?.cancelFollow()
            hintLeftRightView(false)
            backSurround()
            showingSurroundDialog = false
        }
    }

}
