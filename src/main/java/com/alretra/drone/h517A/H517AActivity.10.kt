package com.alretra.drone.h517A

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.alretra.drone.R
import com.alretra.drone.databinding.H517ActivityBinding
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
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
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.garsavan.swichlayout.SwitchLayout

class H517AActivity : BaseActivity(),H517AContract.View, AirMapFragment.OnPathFinishedListener,
        FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener
        , H117SRockMapDataFragment.RockMapDataListener,
        EditMapTypeFragment.RockMapTypeListener,
        OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener,
        H501MStudyFragment.OnStudyVoerListener , MissionDetailFragment.OnWayPointTypeChangeListener,
        BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener,
        FollowModeDialogFragment.FollowModeDialogListener,
        SurroundModeDialogFragment.SurroundModeDialogListener,
        WaypointModeDialogFragment.WaypointModeDialogListener,
        WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
        FingerDrawViewListener, VideoFragment.VideoFragmentListener,
        LineModeDialogFragment.LineModeDialogListener, ParkController.PCListener,
    RaderShowView.CompassRotateCallBack,CameraSetBaseFragment.CameraSetListener{


    private var drone: AlretraDrone? = null

    private lateinit var mVBinding:H517ActivityBinding

    private var minWindowHeight:Int = 0

    private var minWindowRadius:Float = 0f

    private var minWindowWidth:Int = 0

    private var showingVideoBackgroun:Boolean = false

    private var topMargin = 0

    private var leftMargin = 40

    private var isFirstEnter = 1


    /**
     * 当前大窗口：1 地图，2 摄像机
     */
    private var windowsTag = 0
    // Makes the map the full-screen window and shrinks the camera into the corner thumbnail; the
    // inverse of selectPlayCamera.
    override fun selectMap() {
        cancelFullScreen()
        mVBinding.radarChangeMap.visibility = View.GONE
        windowsTag = 1
        // The chosen big window (1 map, 2 camera) is persisted under SHOW_WINDOW_TAG;
        // selectPlayCamera writes 2 under the same key.
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG",windowsTag)
        mVBinding.thumbnailChange.visibility = View.GONE
        mVBinding.scaleView.visibility = View.VISIBLE
        //设置地图窗口的参数
        var params:ViewGroup.LayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, //宽度
                ViewGroup.LayoutParams.MATCH_PARENT)//高度
        mVBinding.mapview.layoutParams = params
        // Radius 0 gives the full-screen map square corners; the thumbnail gets minWindowRadius
        // instead.
        mVBinding.mapview.setmRadius(0f)
        //操作ui提取到前面
        params = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
        mVBinding.alretraPlayCamera.layoutParams = params
        // bringToFront reorders children, so the call order sets the final stacking: each later
        // view ends above the earlier ones, with airNameText topmost.
        mVBinding.rockView.bringToFront()
        mVBinding.contextLay.bringToFront()
        mVBinding.alretra501FiveModeDialog.bringToFront()
        mVBinding.cameraCircleLay.bringToFront()
        mVBinding.switchCircleLay.bringToFront()
        mVBinding.delayShow.bringToFront()
        mVBinding.radarButton.bringToFront()
        mVBinding.thumbnailMapChange.bringToFront()
        mVBinding.tofTestInfo.bringToFront()
        mVBinding.fpvRateInfo.bringToFront()
        mVBinding.otherLay.bringToFront()
        mVBinding.radarAir.visibility = View.GONE
        // The corner thumbnail uses the minWindowWidth × minWindowHeight size, offset by
        // leftMargin (40) and topMargin (0).
        val paramsCircle = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
        paramsCircle.leftMargin = leftMargin
        paramsCircle.topMargin = topMargin
        mVBinding.cameraCircleLay.layoutParams = paramsCircle
        mVBinding.cameraCircleLay.setmRadius(minWindowRadius)
        // This mutates paramsCircle after it was already assigned to cameraCircleLay; the gravity
        // takes effect only once the view is next laid out with these same params.
        paramsCircle.gravity = Gravity.TOP // 根据最顶部居于父窗体对齐
        mVBinding.airNameText.bringToFront()
        mVBinding.hbsSwitchs.setBackgroundResource(R.drawable.h501m_switch_transparent_bg)
        // isFirstEnter starts at 1, so the first switch after entering (either selectMap or
        // selectPlayCamera) skips the 600 ms scale animation; every later switch animates.
        if (isFirstEnter > 1) {
            SwitchLayout.ScaleBigLeftTop(mVBinding.mapview,false,null,600)
            // The listener is attached to the animation that ScaleBigLeftTop just set on mapview;
            // clearing it on end keeps the finished animation from staying bound to the view.
            mVBinding.mapview.animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(arg0: Animation) {

                }

                override fun onAnimationRepeat(arg0: Animation) {

                }

                override fun onAnimationEnd(arg0: Animation) {
                    mVBinding.mapview.clearAnimation()
                }
            })
        }
        // Both selectors increment this shared counter, so it counts every switch, not just map
        // selections.
        isFirstEnter ++
        if (showingVideoBackgroun) {
            mVBinding.videoBg.visibility = View.VISIBLE
        } else {
            mVBinding.videoBg.visibility = View.GONE
        }

    }

    // Makes the camera view full-screen and moves the map into the corner thumbnail; the inverse
    // of selectMap.
    override fun selectPlayCamera() {
        mVBinding.radarChangeMap.visibility = View.VISIBLE
        windowsTag = 2
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG",windowsTag)
        mVBinding.thumbnailChange.visibility = View.VISIBLE
        mVBinding.scaleView.visibility = View.GONE
        //操作ui提取到前面
        var params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, //宽度
                ViewGroup.LayoutParams.MATCH_PARENT)//高度
        //设置摄像机窗口的参数
        mVBinding.alretraPlayCamera.layoutParams = params
        // A fresh params object is needed here because a LayoutParams instance is not shared
        // between two views; alretraPlayCamera already holds the previous one.
        params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, //宽度
                ViewGroup.LayoutParams.MATCH_PARENT)//高度
        //设置摄像机窗口的参数
        mVBinding.cameraCircleLay.layoutParams = params
        mVBinding.cameraCircleLay.setmRadius(0f)
        mVBinding.alretraZinoGridLine.bringToFront()
        mVBinding.detetionTest.bringToFront()
        mVBinding.rockView.bringToFront()
        mVBinding.contextLay.bringToFront()
        mVBinding.alretra501FiveModeDialog.bringToFront()
        mVBinding.focusLay.bringToFront()
        mVBinding.timerCamera.bringToFront()
        mVBinding.cameraZoom.bringToFront()
        mVBinding.cameraShutter.bringToFront()
        // mapview is raised after the camera overlays so the map thumbnail sits above them, while
        // the switch, radar and info views raised after it stay on top of the thumbnail.
        mVBinding.mapview.bringToFront()
        mVBinding.switchCircleLay.bringToFront()
        mVBinding.delayShow.bringToFront()
        mVBinding.radarButton.bringToFront()
        mVBinding.thumbnailMapChange.bringToFront()
        mVBinding.tofTestInfo.bringToFront()
        mVBinding.fpvRateInfo.bringToFront()
        mVBinding.otherLay.bringToFront()
        mVBinding.airNameText.bringToFront()
        mVBinding.mapview.setmRadius(minWindowRadius)
        params = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
        params.leftMargin = leftMargin
        params.topMargin = topMargin
        mVBinding.mapview.layoutParams = params
        // Set after assignment to mapview, like the gravity in selectMap; it applies on the next
        // layout pass of the same params object.
        params.gravity = Gravity.TOP // 根据最顶部居于父窗体对齐
        if(isFirstEnter>1){
            // Unlike selectMap, no end listener clears this animation, so it stays attached to
            // alretraPlayCamera after finishing.
            SwitchLayout.ScaleBigLeftTop(mVBinding.alretraPlayCamera,false,null,600)
        }
        isFirstEnter ++
        mVBinding.hbsSwitchs.setBackgroundResource(R.drawable.h501m_switch_transparent_bg)
        // The video background visibility follows showingVideoBackgroun in both window
        // arrangements.
        if (showingVideoBackgroun) {
            mVBinding.videoBg.visibility = View.VISIBLE
        } else {
            mVBinding.videoBg.visibility = View.GONE

        }
    }


}
