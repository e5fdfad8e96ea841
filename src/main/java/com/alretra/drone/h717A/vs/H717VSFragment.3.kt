package com.alretra.drone.h717A.vs

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.dialog.VSFModeChooseDialog
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

// Excerpt: this file holds one part of the class H717VSFragment, which handles the
// mode selection dialog, running-mode display and the follow and detection set-up.
// Members of the class used here, declared in other parts:
// private fun showTipMasterLensDialog()
// private fun chooseOriginalMode(type: Int)
// fun checkCanLineMode(): Boolean
// fun setMode(mode: Int)
// private fun showImageFollowMe()
// fun goImageFollow()
// fun showRightMapHistoryView(show: Boolean)
// private fun hintLeftView(hint: Boolean)
// override fun editorToolChanged(tool: Common.EditorTools)
// fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int)
// private fun isTestMode(): Boolean
class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener , CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {

    private lateinit var mActivity: H717AActivity
    private var listener: VSFOptionListener? = null

    private var modeChooseDialog: VSFModeChooseDialog? = null //模式选择

    private var airMode: Int = 0
    private var isOriginalityModeClick = false
    private var originalityType: Int = 1

    private var gzDeveloperMode = false
    private var maxDetectLimixTExit = 100

    private var isDetectionMode = false
    private var isDelayMode = false
    private var isEllipse = false
    private var isSceneryVideo = false
    private var isDrift = false

    private var isRoket = false
    private var isGoAway = false
    private var isMasterLens = false
    private var masterLensShowGo = false

    private var isBeginnerMode = false
    private var isRangeMode = false
    private var isFullScenery = false

    private var runningMode = false

    private var editMapTypeFragment: EditMapTypeFragment? = null

    private var isPicGZRuning = false
    private var hadDraw = false

    private var gzType = 0

    private lateinit var drone: AlretraDrone

    /**
     * 图传探测渲染
     */
    private fun initDetection(){
        gzDeveloperMode = PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)
        if (isTestMode()){
            // The detection time limit is read from preferences only in test mode; otherwise it
            // stays at its default of 100.
            maxDetectLimixTExit = PreferencesUtils.getInstance().getInt(Constants.MAX_DETECTION_TIME, 100)
        }

        mVBind.vsfFingerDrawView.setFingerDrawListener(this)
        mVBind.vsfCreativityDrawView.setCreativityDrawListener(this)
        mVBind.vsfViewFollowModeSelect.setOnModeListener(this)
    }

    /**
     * 跟随
     */
    fun choosePicFollow(){
        isPicGZRuning = true
        // This condition can never hold, because originalityType cannot equal several different
        // values at once, so this tip is never shown.
        if (originalityType == 19
            && originalityType == 11 &&
            originalityType == 20
            && originalityType == 30 &&
            originalityType == 22
        ){
            noticeTip(getString(R.string.zino_gz_tips1), AnimMessage.SUGGEST_TYPE, 5000);
        }
        // The intro screen is shown only when its preference flag is unset and no originality mode
        // is active; codes 19, 11, 20, 30 and 22 go straight to goImageFollow.
        if (!PreferencesUtils.getInstance().getBoolean("SHOW_IMAG_FOLLOW", false)
            && originalityType != 19
            && originalityType != 11 &&
            originalityType != 20
            && originalityType != 30 &&
            originalityType != 22){
            showImageFollowMe()
        }else {
            goImageFollow()
        }
    }

    /**
     * 运行模式
     */
    fun runningMode(mRunning:Boolean, mode:Int){
        var running = mRunning
        // Any of these local mode flags forces the running state on, so a caller passing false
        // cannot hide the running layout while one of these modes is active.
        if (isOriginalityModeClick ||  isDetectionMode ||  isDelayMode || isFullScenery || isEllipse || isSceneryVideo
            || isRoket || isGoAway || isDrift || isMasterLens || isBeginnerMode|| isRangeMode){
            running = true
        }
        airMode = mode
        if (running){
            mVBind?.modeRunningLay?.visibility = View.VISIBLE
            mVBind?.modeCloseLay?.visibility = View.GONE
        }else {
            mVBind?.modeRunningLay?.visibility = View.GONE
            // The close button is restored only on a running-to-stopped transition; runningMode is
            // cleared first because showModeView does nothing while it is still true.
            if (runningMode){
                runningMode = running
                showModeView(false)
            }
        }
        runningMode = running
    }

    fun runningMode(mRunning:Boolean){
        var running = mRunning
        // Only detection and master lens keep the running state forced here; the other mode flags
        // checked by the two-argument overload have no effect on this one.
        if (isDetectionMode || isMasterLens){
            running = true
        }
        if (running){
            mVBind.modeRunningLay.visibility = View.VISIBLE
            mVBind.modeCloseLay.visibility = View.GONE
        }else {
            mVBind.modeRunningLay.visibility = View.GONE
            if (runningMode){
                runningMode = running
                showModeView(false)
            }
        }
        runningMode = running
    }

    /**
     * The running layout is hidden only when no mode is running; the close button is made visible
     * only when show is false.
     */
    fun showModeView(show: Boolean){
        if (!runningMode) {
            mVBind.modeRunningLay.visibility = View.GONE
            if (!show) {
                mVBind.modeCloseLay.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 飞行模式
     */
    private fun showModeDialog(){
        modeChooseDialog()
        hintLeftView(true)
    }

    private fun modeChooseDialog(){
        listener?.cleanSurroundCircle()
        // The dialog and its click handler are built once and reused; later calls only re-show it
        // and register the dismiss listener again.
        if (modeChooseDialog == null){
            modeChooseDialog = VSFModeChooseDialog(context as Context)
            modeChooseDialog?.setClicklistener { tag ->
                when(tag){
                    "NORMAL"->{
                        editorToolChanged(Common.EditorTools.NONE)
                        setMode(1)
                    }
                    "FOLLOW"->{
                        TypeCommon.sendPhoneLat = true
                        editorToolChanged(Common.EditorTools.NONE)
                        gzType = 0
                        setMode(11)
                        hadDraw = false
                    }
                    "SURROUND"->{
                        editorToolChanged(Common.EditorTools.NONE)
                        TypeCommon.sendPhoneLat = true
                        // Surround-capable airframes, or the NEW_IT_SURROUNDDELAY preference, use
                        // mode 15; all other cases use mode 4.
                        if (AirType.isSurroundTypePlaneType(drone) || PreferencesUtils.getInstance().getBoolean("NEW_IT_SURROUNDDELAY", false))
                            setMode(15)
                        else
                            setMode(4)
                    }
                    "ORIGINALITY"->{
                        // The checks run in this order: link, then time-lapse snap in camera mode
                        // 0, then gimbal version and health. Only the first failing check shows a
                        // tip.
                        if (!drone.airConnectionStatus.isAirConnection()){
                            noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
                        } else if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                            && drone.hCamera?.cameraMode!! == 0){
                            noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis), AnimMessage.SUGGEST_TYPE, 3000)
                        } else if (!TextUtils.isEmpty(drone.airBaseParameters.getCloudVersion())) {
                            if (drone.airBaseParameters.isCloudGood()) {
                                chooseOriginalMode(1)
                            } else {
                                noticeTip(getString(R.string.Fuc_notopen_gimbalerror), AnimMessage.SUGGEST_TYPE, 3000)
                            }
                        }else{
                            noticeTip(getString(R.string.Fuc_notopen_gimbalerror), AnimMessage.SUGGEST_TYPE, 3000)
                        }
                        hadDraw = false
                    }
                    "MASTER_LENS"->{
                        if (!drone.airConnectionStatus.isAirConnection()){
                            noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
                        } else if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                            && drone.hCamera?.cameraMode!! == 0){
                            noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis), AnimMessage.SUGGEST_TYPE, 3000)
                        } else if (!TextUtils.isEmpty(drone.airBaseParameters.getCloudVersion())) {
                            if (drone.airBaseParameters.isCloudGood()) {
                                // The SD card request is sent before checkCanLineMode runs, so it
                                // goes out even when the mode is then refused.
                                drone.sendMsgAPIH517A.sendSDCardRequestd()
                                if (checkCanLineMode()) {
                                    // Master lens is refused below an altitude of 5, and also
                                    // while recording.
                                    if (drone.airBaseParameters.getAltitude() < 5) {
                                        noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                                    } else {
                                        if (drone.airMode.isRecord()) {
                                            noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000);
                                        } else {
                                            // The missing SD card is only reported; the mode still starts
                                            if (!AirType.isStoragePlaneType(drone) && !drone.sdCardStatus.isSdcardStatus()) {
                                                noticeTip(getString(R.string.hbs_sdcard_absence), AnimMessage.SUGGEST_TYPE, 3000);
                                            }
                                            // In camera mode 0 the recording mode is set to 1
                                            // before master lens starts.
                                            if (drone.hCamera.getCameraMode() == 0){
                                                drone.sendMsgAPIH517A.sendRecordingMode(1)
                                            }
                                            showTipMasterLensDialog()
                                            // Here the mode switch time is recorded,
                                            // originalityType is set to 30, and gzType is set to 1
                                            // before the begin-master-lens option is sent. The
                                            // listener call passes zero coordinates and zero as
                                            // its last value.
                                            H517Constant.obtModeSwitchRxTime()
                                            originalityType = 30
                                            gzType = 1
                                            masterLensShowGo = false
                                            listener?.detectVSFOption(H517Constant.DetectOption.BEGINMASTERLENS.value, AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.value.toShort(), 0f, 0f, 0)
                                        }
                                    }
                                }
                            } else {
                                noticeTip(getString(R.string.Fuc_notopen_gimbalerror), AnimMessage.SUGGEST_TYPE, 3000)
                            }
                        }else{
                            noticeTip(getString(R.string.Fuc_notopen_gimbalerror), AnimMessage.SUGGEST_TYPE, 3000)
                        }
                        hadDraw = false
                    }
                    // This branch key is computed at run time instead of being a literal tag.
                    H517Constant.getHelixCameraStr() ->{
                        chooseOriginalMode(2)
                    }
                }
                // The dialog is dismissed after every tag, including unknown tags and refused
                // modes. This triggers the dismiss listener below.
                modeChooseDialog?.dismiss()
            }
        }
        modeChooseDialog?.window?.setWindowAnimations(R.style.vsf_mode_select_anim)
        modeChooseDialog?.show(context as Activity)
        // On dismiss the left view, the mode button and the right map history are all restored.
        modeChooseDialog?.setOnDismissListener{
            hintLeftView(false)
            showModeView(false)
            showRightMapHistoryView(false)
        }

        // In window tag 1 any attached map-type fragment is removed and the sliding drawer is
        // closed whenever the dialog opens. State loss is allowed, so the call does not throw
        // after the state has been saved.
        if (mActivity.getWindowsTag() == 1) {
            editMapTypeFragment?.let {
                val ft = childFragmentManager.beginTransaction()
                ft.remove(it).commitAllowingStateLoss()
            }
            mVBind.slidingDrawerContent.visibility = View.GONE
            mVBind.slideButtonLeft.setBackgroundResource(com.alretra.drone.R.drawable.h501m_bar_left_bg)
        }
    }

}
