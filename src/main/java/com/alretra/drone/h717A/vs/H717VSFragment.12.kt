package com.alretra.drone.h717A.vs

import android.os.Message
import android.view.View
import android.view.animation.AnimationUtils
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener
{

    private lateinit var drone: AlretraDrone
    var listener: VSFOptionListener? = null

    private lateinit var mActivity: H717AActivity
    private var mVSFHandler: VSFHandler? = null
    private var beginnerRunning = false
    private var detectRunningV2 = false
    private var gzType = 0
    private var isGZing = false
    private var masterLensShowGo = false
    private var surrowDialogFragment: SurroundModeDialogFragment? = null
    private var isShowFollowTip = false

    fun startSurroundCallBack(status: Boolean) {
        if(status){
            surrowDialogFragment?.stepThree()
        }
    }

    fun cancelSurroundCallBack(status: Boolean) {
        if(status) {
            surrowDialogFragment?.cancelFollow()
            // A confirmed cancel hides the side views, goes back from surround and clears
            // showingSurroundDialog. A false status changes nothing.
            hintLeftRightView(false)
            backSurround()
            showingSurroundDialog = false
        }
    }

    override fun cancelSurround() {
        listener?.cancelVSFSurround()
    }

    // The type argument is not used. The side views are hidden both before and after the dialog is
    // removed.
    override fun hintSurround(type: Int) {
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        hintLeftRightView(false)
    }

    override fun suspendSurround() {
        listener?.suspendVSFSurround()
    }

    override fun startSurround() {
        listener?.startVSFSurround()
    }

    //surround mode resume or suspend
    fun surroundSuspend(suspend: Boolean) {
        surrowDialogFragment?.surroundSuspend(suspend)
    }

    override fun centerSurround() {
        listener?.centerVSFSurround()
    }

    // surround mode set Speed
    override fun setSpeedSurround(speed: Float) {
        listener?.setVSFSpeedSurround(speed)
    }


    fun setMaxSpeek(speed: Float) {
        surrowDialogFragment?.setMaxSpeek(speed)
    }

    fun setSurrowAirHight(airHight: Float) {
        // The height is forwarded only while the surround dialog is visible. The other setters
        // here forward whenever the dialog reference exists.
        if (surrowDialogFragment != null && surrowDialogFragment?.isVisible!!) {
            surrowDialogFragment?.setSrroundAriHightData(airHight)
        }
    }

    fun setSrroundAriRadiusData(airRadius: Double) {
        surrowDialogFragment?.setSrroundAriRadiusData(airRadius)
    }

    fun setSrroundAriRadiusDataShow(radiu: Float, speed: Float) {
        surrowDialogFragment?.setSrroundAriRadiusDataShow(radiu)
        surrowDialogFragment?.setSpeek(speed)
    }

    var isOriginalityModeClick = false
    private fun isShowingSurroundDialog(show: Boolean) {
        showingSurroundDialog = show
        listener?.setShowdSurroundnDialog(show)
    }

    private var showingSurroundDialog = false

    fun setSurroundPoint(lat: Double, lng: Double, airRadius: Double) {
        // Radius is truncated to whole metres before the range checks, so 4.9 becomes 4 and is
        // rejected. Accepted radii run from 5 to 500 inclusive. On rejection no map point is set
        // and no circle is drawn.
        if (airRadius.toInt() < 5) {
            noticeTip(getString(R.string.sorround_tip8), AnimMessage.SUGGEST_TYPE, 4000)
            return
        }
        // The check above 1000 has to come before the check above 500. Otherwise every radius over
        // 1000 would get the 500 message instead of its own tip.
        if (airRadius.toInt() > 1000) {
            noticeTip(getString(R.string.sorround_tip6), AnimMessage.SUGGEST_TYPE, 4000)
            return
        }
        if (airRadius.toInt() > 500) {
            // The truncated radius goes into the tip text, so 612.8 is shown as "612".
            val value = airRadius.toInt()
            noticeTip(String.format(getString(R.string.sorround_tip7), value.toString()), AnimMessage.SUGGEST_TYPE, 4000)
            return
        }
        // The map-point pick flag is cleared before the point is handed on. It is cleared only
        // when the radius passes all three checks.
        FuntionModes.isSurroundModeMapPoint = false
        listener?.setSurroundMapPoint(lat, lng)
        surroundMapstepTwo()
        listener?.showSurroundCircle(airRadius)
    }

    private var editMapTypeFragment: EditMapTypeFragment? = null

    fun isOpenDrawer(openLeft: Boolean, isOpenWaypointh: Boolean) {
        if (openLeft) {
            // Any existing drawer fragment is removed before a new one is created. Each opening
            // therefore starts a fresh EditMapTypeFragment with the current waypoint flag.
            if (editMapTypeFragment != null) {
                childFragmentManager.beginTransaction().remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            editMapTypeFragment = EditMapTypeFragment()
            editMapTypeFragment?.setOpenWaypointh(isOpenWaypointh)
            editMapTypeFragment?.setVerticalScreen(true)
            // Uses commitAllowingStateLoss, so this can run after state is saved. The transaction
            // may then be lost on restore.
            childFragmentManager.beginTransaction().replace(R.id.sliding_drawer_content, editMapTypeFragment!!).commitAllowingStateLoss()
            mVBind.slidingDrawerContent.visibility = View.VISIBLE
            mVBind.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_right_bg)
            mVBind.slidingDrawerContent.animation = AnimationUtils.makeInAnimation(context, false)
            mVBind.slideButtonLeft.animation = AnimationUtils.makeInAnimation(context, false)
        } else {
            if (editMapTypeFragment != null) {
                childFragmentManager.beginTransaction().remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            mVBind.slidingDrawerContent.visibility = View.GONE
            mVBind.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_left_bg)
        }
    }

    fun selectMap() {
        // Does nothing until the binding exists. When it does, the context and other layers are
        // raised above the map so they stay visible.
        if (mVBind != null && mVBind!!.scaleView != null) {
            mActivity.cancelFullScreen()
            mVBind!!.scaleView.visibility = View.VISIBLE
            showSlidingDrawerRight(true)
            mVBind!!.rootView.bringChildToFront(mVBind!!.contextLay)
            mVBind!!.rootView.bringChildToFront(mVBind!!.otherLay)
        }
    }

    fun selectPlayCamera() {
        if (mVBind != null && mVBind!!.scaleView != null) {
            mVBind!!.scaleView.visibility = View.GONE
            // The order sets the stacking. Each call raises its view above the ones before it, so
            // alretraPhotoLay ends up on top.
            mVBind!!.rootView.bringChildToFront(mVBind!!.alretraZinoGridLine)
            mVBind!!.rootView.bringChildToFront(mVBind!!.contextLay)
            mVBind!!.rootView.bringChildToFront(mVBind!!.timerCamera)
            mVBind!!.rootView.bringChildToFront(mVBind!!.cameraZoom)
            mVBind!!.rootView.bringChildToFront(mVBind!!.cameraShutter)
            mVBind!!.rootView.bringChildToFront(mVBind!!.otherLay)
            mVBind!!.rootView.bringChildToFront(mVBind!!.alretraPhotoLay)
            showSlidingDrawerRight(false)
        }
    }

    private fun findLocation(type: Int) {
        if (type == 1) {
            // Coordinates are stored as strings and default to "0". A missing entry therefore
            // gives 0.0, 0.0 rather than a failure.
            val lat = PreferencesUtils.getInstance().getString("GET_LAT", "0")
            val lng = PreferencesUtils.getInstance().getString("GET_LNG", "0")
            if (listener != null) {
                listener!!.findLocation(lat.toDouble(), lng.toDouble())
            }
        } else {
            listener?.findAriLoction()
        }
    }

    fun setRemoteIconIcon(modeType: Int) {
        // UI updates from these setters go through mVSFHandler. They are dropped silently if the
        // handler has not been created yet.
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_11
        message.obj = modeType
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    fun setRemoteSignalImg(type: Int) {
        val msg = Message()
        msg.what = H517Constant.VSF_HEAD_WHAT_4
        msg.arg1 = type
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(msg)
        }
    }

    fun setBatteryView(mBattery: Int, dist: Int) {
        val msg = Message()
        msg.what = H517Constant.VSF_HEAD_WHAT_8
        msg.arg1 = mBattery
        msg.arg2 = dist
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(msg)
        }
    }

    private var airIsConnection = false

    fun setairConnectionStatusView(status: Int) {
        // The mode is read once, before the disconnect branch changes beginner state. All the view
        // switching below works from this single snapshot.
        var currentAirMode = drone.airMode.airCurrentMode
        // 101: the aircraft has disconnected
        if (status == 101) {
            airIsConnection = false
            onDisconnectionStatus()
            drone.airMode.beginnerMode = false
            beginnerStartSuccess(false)
        } else {
            // The video size is reset only on the first connected status after a disconnect, and
            // not while isGZing is set. Repeated connected statuses leave it alone because
            // airIsConnection is already true.
            if (!airIsConnection && !isGZing) {
                vsSendSwitchVideoSize(0)
            }
            airIsConnection = true
        }
        setAirConnectionView(status)
        // Mode 21 or a running detectRunningV2 shows the finger draw view and hides the creativity
        // view. This branch leaves the follow-mode selector as it is.
        if (currentAirMode == 21 || detectRunningV2) {
            gzType = 0
            if (mVBind!!.vsfFingerDrawView.visibility === View.GONE) {
                mVBind!!.vsfFingerDrawView.visibility = View.VISIBLE
            }
            if (mVBind!!.vsfCreativityDrawView.visibility === View.VISIBLE) {
                mVBind!!.vsfCreativityDrawView.visibility = View.GONE
            }
        } else if (currentAirMode == 11 || currentAirMode == 19 || currentAirMode == 20 || currentAirMode == 30 ||
                currentAirMode == 22) {
            // The modes in this list swap the finger draw view for the creativity draw view. They
            // also hide the follow-mode selector.
            isShowFollowTip = true
            gzType = 1
            if (mVBind!!.vsfFingerDrawView.visibility == View.VISIBLE) {
                mVBind!!.vsfFingerDrawView.visibility = View.GONE
            }
            if (mVBind!!.vsfViewFollowModeSelect.visibility == View.VISIBLE) {
                mVBind!!.vsfViewFollowModeSelect.visibility = View.GONE
            }
            if (mVBind!!.vsfCreativityDrawView.visibility == View.GONE) {
                mVBind!!.vsfCreativityDrawView.visibility = View.VISIBLE
            }
        } else {
            // Any other mode hides all three overlays. gzType keeps its last value here.
            isShowFollowTip = true
            if (mVBind!!.vsfFingerDrawView.visibility === View.VISIBLE) {
                mVBind!!.vsfFingerDrawView.visibility = View.GONE
            }
            if (mVBind!!.vsfViewFollowModeSelect.visibility === View.VISIBLE) {
                mVBind!!.vsfViewFollowModeSelect.visibility = View.GONE
            }
            if (mVBind!!.vsfCreativityDrawView.visibility === View.VISIBLE) {
                mVBind!!.vsfCreativityDrawView.visibility = View.GONE
            }
        }
        if (currentAirMode == 18) {      //全景
            setFullSceneryMode(true)
        } else {
            setFullSceneryMode(false)
        }
        if(currentAirMode == 15){//光影写真
            setSceneryVideoMode(true)
        }else{
            setSceneryVideoMode(false)
        }
        if (drone.airMode.isImageWrapping || currentAirMode == 17) {     // camera delay
            setDelaynMode(true)
        } else {
            setDelaynMode(false)
        }
        // While isOriginalityModeClick is set, the ellipse, rocket, go-away and drift modes all
        // show as active whatever the current mode is.
        if (isOriginalityModeClick || currentAirMode == 19) {
            setEllipseMode(true)
        } else {
            setEllipseMode(false)
        }
        if (isOriginalityModeClick || currentAirMode == 11) { //一键穿越
            setRoketMode(true)
        } else {
            setRoketMode(false)
        }
        if (isOriginalityModeClick || currentAirMode == 20) { //空中一键
            setGoAwayMode(true)
        } else {
            setGoAwayMode(false)
        }
        if (currentAirMode == 30) {  //配置光环
            setMasterLensMode(true)
        } else {
            setMasterLensMode(false)
            // Leaving mode 30 also hides its tip and clears masterLensShowGo. The next entry into
            // mode 30 then starts from that cleared state.
            if (mVBind!!.masterLensTip.visibility == View.VISIBLE) {
                mVBind!!.masterLensTip.visibility = View.GONE
            }
            masterLensShowGo = false
        }
        if (currentAirMode == 31) {
            setRangeMode(true)
        } else {
            setRangeMode(false)
        }
        if (isOriginalityModeClick || currentAirMode == 22) {
            setDriftMode(true)
        } else {
            setDriftMode(false)
        }
        if (beginnerRunning) {  //简单准备模式
            setBeginnerMode(true)
        } else {
            setBeginnerMode(false)
        }
        // The connection status is passed where setAirMode expects a mode. parking is always false
        // from this call.
        setAirMode(status, false)
        if (currentAirMode == 17) {
            // In mode 17, a zoom above 10 is dropped back to 1.0. appSetCamZoom is cleared before
            // the focal data is sent.
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera.appSetCamZoom = false
                sentFocalData(1.0)
            }
        }
    }

    fun setAirMode(airMode: Int, parking: Boolean) {

        // The camera ball control is disabled in these flight modes, while image wrapping is on,
        // and while a time-lapse is paused or ongoing. The hCamera null checks only guard the
        // time-lapse tests.
        if (airMode == 19 || airMode == 11 || airMode == 20 || airMode == 30 || airMode == 22|| airMode == 21
                || drone.airMode.isImageWrapping || drone.hCamera != null && drone.hCamera.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_PAUSED.value || drone.hCamera != null && drone.hCamera.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_ONGOING.value
                || airMode == 18) {
            mVBind!!.setCameraBall.isEnabled = false
        } else {
            // on these aircraft the camera ball setting is only available while the motors run
            mVBind!!.setCameraBall.isEnabled = if (AirType.isDetect817DorC9(drone)) {
                drone.airHeartBeat!!.isMotorRunning && !parking
            } else {
                !parking
            }
        }
    }
}
