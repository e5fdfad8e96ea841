package com.alretra.drone.h717A.vs

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.animation.AnimationUtils
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter
import com.mapbox.geojson.Point

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener {

    private var mVSFHandler: VSFHandler? = null
    private var listener: VSFOptionListener? = null
    private var isOpenLeft: Boolean = false
    private var isFullScreen: Boolean = false
    private var zoomSize: Double = 0.0
    private var latitudeSize: Double = 0.0
    private var airHeight = 0f

    private var airDistance: Double = 0.0

    private var cameraType = -1
    private var airMode: Int = AlretraDrone.AirModeInfo.FLY_MODE_NONE

    /*跟随模式*/
    private var followModeDialogFragment: FollowModeDialogFragment? = null
    /*环绕模式*/
    private var surrowDialogFragment: SurroundModeDialogFragment? = null
    private var chooseSurroundType = 1
    private var showingSurroundDialog = false
    private var showingFollowDialog= false
    private var surroundLat = 0.0
    private var surroundLon = 0.0
    private var airRadius = 0.0
    private var phoneGPSNumber = 0f
    private lateinit var mActivity: H717AActivity
    private lateinit var drone:AlretraDrone
    private var minZoom = 0.0
    private var maxZoom = 0.0
    /**
     * Sets minZoom/maxZoom from the resolution code. At the three 4K rates, recording splits the
     * range on camZoom: above 25 gives 2.6–6.0, 25 or below gives 1.0–2.5, and not recording gives
     * the full 1.0–6.0. Every 2K7, 1080P and 720P rate gives 1.0–2.5. Any other code leaves the
     * previous range untouched.
     */
    private fun setZoomRange(camCZoomRate: Int) {
        if (camCZoomRate == H717CameraParamenter.Resolution.RES_4K_25fps.value) {
            if (drone.airMode.isRecord) {
                val cize = drone.hCamera.camZoom;
                // The split is strict, so a camZoom of exactly 25 stays in the lower 1.0–2.5 band
                // while recording.
                if (cize > 25) {
                    this.minZoom = 2.6;
                    this.maxZoom = 6.0;
                } else {
                    this.minZoom = 1.0;
                    this.maxZoom = 2.5;
                }
            } else {
                this.minZoom = 1.0;
                this.maxZoom = 6.0;
            }
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_4K_30fps.value) {
            if (drone.airMode.isRecord) {
                val cize = drone.hCamera.camZoom;
                if (cize > 25) {
                    this.minZoom = 2.6;
                    this.maxZoom = 6.0;
                } else {
                    this.minZoom = 1.0;
                    this.maxZoom = 2.5;
                }
            } else {
                this.minZoom = 1.0;
                this.maxZoom = 6.0;
            }
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_4K_60fps.value) {
            if (drone.airMode.isRecord) {
                val cize = drone.hCamera.camZoom;
                if (cize > 25) {
                    this.minZoom = 2.6;
                    this.maxZoom = 6.0;
                } else {
                    this.minZoom = 1.0;
                    this.maxZoom = 2.5;
                }
            } else {
                this.minZoom = 1.0;
                this.maxZoom = 6.0;
            }
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_2K7_25fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_2K7_30fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_2K7_60fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_1080P_25fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_1080P_30fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_1080P_60fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_1080P_90fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_1080P_120fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_720P_25fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_720P_30fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_720P_60fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_720P_90fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        } else if (camCZoomRate == H717CameraParamenter.Resolution.RES_720P_120fps.value) {
            this.minZoom = 1.0;
            this.maxZoom = 2.5;
        }
    }
    private fun showExitDialog(){

        var dialog:H501MCommonDialog =  H501MCommonDialog(context!!,getString(R.string.hubsna_zino_exit_title),
            getString(R.string.hubsna_zino_exit_content),getString(R.string.hubsna_zino_exit_next),
            getString(R.string.cancel),R.drawable.alretra_zino_exit_pic, R.drawable.alretra_lock_logo)
        // The dialog can be closed only through its buttons, because outside touches and back
        // presses are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show(context as Activity?)

        dialog.setClicklistener(object :H501MCommonDialog.OnCommonClickListenerInterface{
            override fun rightClick() {
                dialog.dismiss()
            }

            override fun leftClick() {
                dialog.dismiss()
            }

            override fun onclick() {
            }
        })
    }
    fun setCameraType(type:Int){
        when(type){
            1->{
                // The photo icon is reset on every call while the timer capture is not ongoing.
                // That path ignores the cameraType check, so the icon is never replaced while a
                // timer shot is running.
                if(drone.hCamera.timerCamStatus!=H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value){
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
                }
                // Each branch changes the views only when the type actually changes, so calling
                // this again with the same type does nothing, apart from the photo-icon reset in
                // type 1.
                if(cameraType!=type){
                    mVBind.camType.visibility=View.VISIBLE
                    cameraType=type
                }
            }
            2->{
                if(cameraType!=type){
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.h501m_shoot)
                    mVBind.camType.visibility=View.GONE
                    // Leaving for type 2 hides the record timer. The other types leave it as it
                    // is.
                    showRecTime(false)
                    cameraType=type
                }
            }
            3->{
                if(cameraType!=type){
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.h501m_videoing)
                    cameraType=type
                }
            }
            4->{
                if(cameraType!=type){
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.delay_suspend)
                    mVBind.camType.visibility=View.GONE
                    cameraType=type
                }
            }
            5->{
                if(cameraType!=type){
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.shoot_02)
                    mVBind.camType.visibility=View.GONE
                    cameraType=type
                }
            }
        }

    }

    /**
     * Checking the current enabled state first means views are only touched on a real change. A
     * disabled button is shown at half alpha.
     */
    fun enableCameraPhotosOrVideo(enableCameraPhotosOrVideo: Boolean) {
        if (enableCameraPhotosOrVideo) {
            if (!mVBind.cameraPhotosOrVideo.isEnabled) {
                mVBind.cameraPhotosOrVideo.isEnabled = true
                mVBind.cameraPhotosOrVideo.alpha = 1f
            }
        } else {
            if (mVBind.cameraPhotosOrVideo.isEnabled) {
                mVBind.cameraPhotosOrVideo.isEnabled = false
                mVBind.cameraPhotosOrVideo.alpha = 0.5f
            }
        }
    }

    /**
     * The values are stored in fields before the message is sent, so the handler reads them from
     * here instead of from the message. If the handler is null, the values are kept but nothing is
     * shown.
     */
    fun updateSizeBar(zoomSize: Double, latitudeSize: Double) {
        this.zoomSize = zoomSize
        this.latitudeSize = latitudeSize
        val message = Message()
        message.what = H517Constant.VSF_CON_WHAT_101
        mVSFHandler?.sendMessage(message)
    }

    /**
     * Each tap on the left slide button flips isOpenLeft and opens or closes the drawer to match.
     */
    fun initView() {
        selectPlayCamera()
        mVBind.slideButtonLeft.setOnClickListener {
            when {
                !isOpenLeft -> {
                    isOpenLeft = true
                    isOpenDrawer(true, true)
                }
                else -> {
                    isOpenLeft = false
                    isOpenDrawer(false, false)
                }
            }
        }
    }

    /**
     * The flag travels in message.obj as a Boolean, and the handler is expected to cast it back.
     */
    fun setTopRotateIcon(topRotateStope: Boolean) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_7
        message.obj = topRotateStope
        mVSFHandler?.sendMessage(message)
    }



    /**全屏*/
    fun hintLeftRightView(isFullscreen: Boolean) {
        // The handler message is only queued, so the views below change first and the handler sees
        // the new full-screen state after this method returns.
        val message = Message()
        message.what = H517Constant.FLYOPTION_WHAT_302
        message.obj = isFullscreen
        mVSFHandler?.sendMessage(message)
        if (isFullscreen) {
            //影藏
            mVBind.cameraLeftTools.visibility = View.GONE
            mVBind.cameraLeftTools.animation =
                AnimationUtils.makeOutAnimation(context, true)
            mVBind.alretraPhotoLay.visibility = View.GONE
            mVBind.alretraPhotoLay.animation = AnimationUtils.makeOutAnimation(context, true)
        } else {
            //显示
            mVBind.cameraLeftTools.visibility = View.VISIBLE
            mVBind.cameraLeftTools.animation =
                AnimationUtils.makeInAnimation(context, false)
            mVBind.alretraPhotoLay.visibility = View.VISIBLE
            mVBind.alretraPhotoLay.animation = AnimationUtils.makeInAnimation(context, false)
        }
        // The field is written before showSlidingDrawerRightEnable, which receives the same value.
        isFullScreen = isFullscreen
        showSlidingDrawerRightEnable(isFullScreen)
        // Leaving full screen resets the listener to follow type 2 and surround type 1.
        if (!isFullscreen) {
            listener?.setFollowType(2)
            listener?.setSurroundType(1)
        }
    }

    /**
     * The value is always cached here, but it is only forwarded while the dialog is visible. A
     * dialog opened later has to read the cached field.
     */
    fun setFollowGpsSign(phoneGPSNumber: Float) {
        this.phoneGPSNumber = phoneGPSNumber
        followModeDialogFragment?.apply {
            if (isVisible){
                setFollowGpsSign(phoneGPSNumber)
            }
        }
    }

    fun setFollowAirHight(airHight: Float) {
        this.airHeight = airHight
        followModeDialogFragment?.apply {
            if (isVisible){
                setFollowAirHight(airHeight)
            }
        }
    }


    /**
     * Cached like the GPS sign. It is forwarded through setFollowAirDastinct only while the follow
     * dialog is visible.
     */
    fun setFollowAirDistance(airDistinct: Double) {
        this.airDistance = airDistinct
        followModeDialogFragment?.apply {
            if (isVisible){
                setFollowAirDastinct(airDistance)
            }
        }
    }

    /**
     * Opening surround hides the mode selector, clears the follow flag, and switches to full
     * screen before the surround dialog is added.
     */
    fun showSurroundModeView(show:Int) {
        showSelectModle(false)
        showingFollowDialog = false
        hintLeftRightView(true)
        // A new fragment replaces the container only when no surround dialog is showing, so
        // repeated calls reuse the existing one.
        if (!showingSurroundDialog){
            mVBind.modeDialogView.visibility = View.VISIBLE
            surrowDialogFragment= SurroundModeDialogFragment()
            surrowDialogFragment!!.setSurroundModeDialogListener(this)
            childFragmentManager.beginTransaction().replace(R.id.modeDialogView,
                surrowDialogFragment!!
            ).commitAllowingStateLoss()
            // The arguments are set after the replace transaction is committed. The commit is
            // asynchronous, so the bundle is in place before the fragment is created, but only for
            // a newly built fragment.
            var bundle = Bundle()
            bundle.putInt("step",show)
            surrowDialogFragment!!.arguments = bundle
        }
        isShowingSurroundDialog(true)
        // Runs after the show branch, so a step of 2 or 22 moves straight to step two even when
        // the dialog was already showing and no new fragment was made.
        if (surrowDialogFragment != null && (show==2||show==22)) {
            stepTwoSurround()
        }

    }

    /**
     * The showing flag is cleared both by isShowingSurroundDialog and directly. The fragment
     * reference is kept after removal.
     */
    private fun removeSurrouwModeDialogFragment() {
        isShowingSurroundDialog(false)
        surrowDialogFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        showingSurroundDialog = false
    }

    /**
     * Order of steps: leave full screen, remove the dialog, then clear the map points.
     */
    override fun backSurround() {
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        cleanMapPoint()
    }

    override fun setSurroundType(surroundType: Int) {
        LogX.e("H717AActivity setSurroundType")
        chooseSurroundType = surroundType
        // Type 1 centres the orbit on the aircraft's own position, so no radius is computed. Type
        // 2 centres it on the phone's location, and the radius is the distance from there to the
        // aircraft.
        if (surroundType == 1){
            surroundLat = drone.airGPS.airLat
            surroundLon= drone.airGPS.airLon
        }else if (surroundType == 2){
            surroundLat = drone.locationGPS.locationLat
            surroundLon = drone.locationGPS.locationLon
            // Both points are built longitude first, because Point.fromLngLat takes longitude
            // before latitude.
            airRadius = GeoTools.getDistance(
                Point.fromLngLat(
                    surroundLon,surroundLat),Point.fromLngLat(
                    drone.airGPS.airLon,drone.airGPS.airLat)).valueInMeters()
            setSrroundAriRadiusData(airRadius)
        }
    }

    override fun forwardSurround() {
        surrowDialogFragment?.stepOne()
    }


    override fun stepTwoSurround() {
        if (FuntionModes.isSurroundModeMapPoint){
            // A windowsTag of 2 switches the views through the listener before the map-point tip
            // is shown.
            if (mActivity.windowsTag ==2){
                listener?.setVSFSwitchViewOpt()
                listener?.switchPlay()
            }
            var content = getString(R.string.sorround_tip4)
            noticeTip(content,AnimMessage.SUGGEST_TYPE,4000)
            hintSurround(2)
        }else{
            // Opening the dialog with step 1 when it is not showing makes sure
            // surrowDialogFragment exists before stepTwo is called on it below.
            if (!showingSurroundDialog){
                showSurroundModeView(1)
            }
            surrowDialogFragment?.stepTwo()
        }

    }

    private fun surroundMapstepTwo(){
        if (!showingSurroundDialog){
            // Step 22 lets showSurroundModeView call stepTwoSurround again. If
            // isSurroundModeMapPoint is false there, that path reaches stepTwo a second time after
            // this call.
            showSurroundModeView(22)
        }
        surrowDialogFragment?.stepTwo()
    }

    override fun stepThteeSurround() {
        listener?.startVSFSurround()
    }

    override fun cleanMapPoint() {
        listener?.vsfCleanMapPoint()
    }
}
