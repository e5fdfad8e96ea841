package com.alretra.drone.h717A.vs

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.widgets.notice.VSNoticeAnimationManager
import com.bridalor.drone.AlretraDrone

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {
    private lateinit var drone: AlretraDrone

    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null
    private var debugFragment: DebugFragment? = null

    private var lostCount = 0

    private var avoidClose = 0

    private var mVSFDetectHandler: VSFDetectHandler? = null


    private var playWidth = 0

    private var playHeight = 0

    private var videoType = 0

    private var ffDecode = false

    private var isMaintenanceDevice = false

    private var privTimeTask: Long = 0

    private var paintableAreaWidth = 480   //锁定范围宽96的5倍
    private var paintableAreaHeight = 720
    private var paintableAreaRealWidth = 0   //可以绘制区域在屏幕上的真实宽高
    private var paintableAreaRealHeight = 0
    private var paintableAreaMinWidth = 0   //可以绘制区域的最小宽度值
    private var paintableAreaMinHeight = 0
    private var paintableAreaMaxHeight = 0
    private var paintableAreaMaxWidth = 0

    private var vsfScreenWidth = 0  //VS镜头画面的宽度
    private var vsfScreenHeight = 0 //l VS镜头画面的高度
    private var vsfScreenHeight96 = 0
    private var vsfDetect96Height = 0 //l VS镜头画面的96区间
    private var vsfScale = 0f //l VS镜头画面的缩放比

    private var originalityType = 1

    private var clickCancel = false

    private var positons = ArrayList<TargetPositionV2>()

    private var positonsTemp = ArrayList<TargetPositionV2>()

    private var isOriginalityModeClick = false
    //0：手指画框，1：创意画框
    private var gzType = 0

    private var showStepTwo = false

    private var masterLensShowGo = false

    private var vsNoticeAnimationManager: VSNoticeAnimationManager? = null


    private fun setIsAvoidance(status: Int) {
        if (drone.airConnectionStatus.isAirConnection) {
            // Only a change of status redraws the icon and shows a tip, so repeated reports of the
            // same state don't queue duplicate notices. Nothing happens while the air link is
            // down, and avoidClose is left as is then.
            if (avoidClose != status) {
                when (status) {
                    0 -> {
                        mVBind.apply {
                            bzFasterOp.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bz_faster_close))
                            noticeTip(getString(R.string.bz_tip5), AnimMessage.DESC_TYPE, 1000)
                        }
                    }
                    1 -> {
                        mVBind.apply {
                            bzFasterOp.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bz_faster_open))
                            noticeTip(getString(R.string.bz_tip4), AnimMessage.DESC_TYPE, 1000)
                        }
                    }
                    // Status 2 uses its own icon but shares the "on" tip with status 1.
                    2 -> {
                        mVBind.apply {
                            bzFasterOp.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_obstacle_avoidance_detour_02))
                            noticeTip(getString(R.string.bz_tip4), AnimMessage.DESC_TYPE, 1000)
                        }
                    }
                }
                avoidClose = status
            }
        }
    }

    fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int) {
        // This tip text is always dropped and never queued.
        if (tipContent == getString(R.string.h_gz_tips_1)) return
        vsNoticeAnimationManager?.addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, 10))
    }
    fun noticeTipLongTime(tipContent: String, tipType: Int, tipShowTime: Int, showState: Int) {
        if (tipContent == getString(R.string.h_gz_tips_1)) return
        vsNoticeAnimationManager?.addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, 10, showState))
    }

    fun removeNiticeMessage(animMessage: AnimMessage) {
        vsNoticeAnimationManager?.removeView(animMessage)
    }

    private fun initTest() {

        val serviceConfig = PreferencesUtils.getInstance().serviceConfig
        if (serviceConfig != null) {
            val maintenance_equipment = serviceConfig.config.maintenance_equipment

            val testerID = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "")

            // Reset before checking, so a device removed from the list loses maintenance mode on
            // the next call. If serviceConfig is null the previous value is kept.
            isMaintenanceDevice = false
            if (!TextUtils.isEmpty(testerID) && !TextUtils.isEmpty(maintenance_equipment)) {
                // The match is a substring check on the configured text, not an exact ID compare.
                if (maintenance_equipment.contains(testerID)) {
                    LogX.e("testerID----- 维修设备$testerID")
                    isMaintenanceDevice = true
                }
            }
        }

        // The debug fragment is added only once; later calls with debugFragment set do nothing,
        // and the log layout is hidden only when neither test mode nor a maintenance device
        // applies.
        if (isTestMode() || isMaintenanceDevice) {
            if (debugFragment == null) {
                mVBind.debugFrag.visibility = View.VISIBLE
                debugFragment = DebugFragment()
                // commitAllowingStateLoss lets this run even after state is saved, at the cost of
                // the transaction possibly being lost on restore.
                childFragmentManager.beginTransaction().replace(R.id.debugFrag, debugFragment!!).commitAllowingStateLoss()
                mVBind.showLogInfoLay.visibility = View.VISIBLE
                initMouseDeBugView()
                debugFragment?.setItImageInfo(videoType, vsfScreenWidth, vsfScreenHeight, playWidth, playHeight, ffDecode)
            }
        } else {
            mVBind.showLogInfoLay.visibility = View.GONE
        }
    }

    fun updateVideoWH(videoType: Int, width: Int, height: Int, ffDecode: Boolean) {
        this.ffDecode = ffDecode
        // Geometry is only recomputed when the stream size changes, so a new vsfScreenWidth or
        // vsfScreenHeight alone does not refresh these values until the next size change; ffDecode
        // is stored on every call regardless.
        if(playWidth != width || playHeight != height){
            this.playWidth = width
            this.playHeight = height
            this.videoType = videoType
            // Scale maps video pixels to VS screen pixels by width only; e.g. a 1920-wide view
            // over a 1280-wide stream gives 1.5. A width of 0 divides to infinity, so callers must
            // pass the real stream size.
            vsfScale = vsfScreenWidth.toFloat() / width

            vsfScreenHeight96  = (vsfScale * height).toInt()
            // Vertical offset of the scaled video inside the VS view, half the leftover height on
            // each side; e.g. 1080 high view, 720 high stream at 1.5 gives (1080-1080)/2 = 0.
            vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2

            // The paintable area is fixed in video pixels (480x720) and scaled to screen here, so
            // it tracks the same factor as the image.
            paintableAreaRealWidth = (vsfScale * paintableAreaWidth).toInt()
            paintableAreaRealHeight = (vsfScale * paintableAreaHeight).toInt()

            //可以绘制区域的最小值
            paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
            paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2

            // Max edge is the min edge plus the real size, which keeps the area centered on the VS
            // view.
            paintableAreaMaxWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2 + paintableAreaRealWidth
            paintableAreaMaxHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2 + paintableAreaRealHeight

            if (isTestMode()){
                debugFragment?.setItImageInfo(videoType, vsfScreenWidth, vsfScreenHeight, playWidth, playHeight, ffDecode)
            }
        }
    }

    fun setVSFParkHandler(drawStr: String, drawStr1: String) {
        debugFragment?.detectLog6("$drawStr\n$drawStr1")
    }



    fun updateDetectPosition() {
        val dronePositionV2 = drone.airMode.detectMode.targetPositionV2

        //将图像坐标转换为屏幕坐标
        val standardPositiones = DetectUtils.pic2PhonePositionVS(dronePositionV2,
                vsfScreenWidth, vsfScreenHeight, playWidth, playHeight, vsfDetect96Height)

        if (isTestMode()) {
            // Each log line is throttled to once per second by its own key and also needs
            // DETECT_LOG enabled.
            if (!Utils.isFastClick("detectLog6", 1000L) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                val log6 = "vsfScreenWidth:${vsfScreenWidth}" + ",vsfScreenHeight:${vsfScreenHeight}" + ",playWidth:${playWidth}" + ",playHeight:${playHeight}" + ",vsfDetect96Height:$vsfDetect96Height"
                debugFragment?.detectLog6(log6)
            }
            if (!Utils.isFastClick("detectLog7", 1000L) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                debugFragment?.detectLog7("pPos:$dronePositionV2\n" + "phPos:$standardPositiones")
            }
        }
        // custom == 2 is the locked-target branch; everything else runs the tracking branch below,
        // which clears any drawn frame and collects auto tags.
        if (dronePositionV2.custom == 2) { //补刀

            if (positons.size > 0) {
                positons.clear()
                mVBind.vsfFingerDrawView.positons = positons
            }

            // Each creative mode that has a second step advances its dialog once a target is
            // locked, but only while showStepTwo is set.
            if (originalityType == 11 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.apply {
                    originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.rocketStepTwo()
                }
            }

            if (originalityType == 19 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.apply {
                    originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.ellipseStepTwo()
                }
            }
            if (originalityType == 20 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.apply {
                    originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.goawayStepTwo()
                }
            }
            if (originalityType == 22 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.apply {
                    originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.goDriftStepTwo()
                }
            }

            if (gzType == 0){
                mVBind.vsfFingerDrawView.setPositon(standardPositiones.phX1, standardPositiones.phY1, standardPositiones.phX2, standardPositiones.phY2)
            }else if (gzType == 1){
                if (originalityType == 30){
                    // For originalityType 30 with masterLensShowGo, a fixed 60x60 box is centered
                    // on the VS view instead of the detected position; e.g. a 1920x1080 view gives
                    // 930,510 to 990,570.
                    if (masterLensShowGo){
                        val width = vsfScreenWidth / 2
                        val height = vsfScreenHeight / 2

                        val halfWidth = 60 / 2
                        val halfHeight = 60 / 2

                        val left = width - halfWidth
                        val top = height - halfHeight
                        val right = width + halfWidth
                        val bottom = height + halfHeight

                        mVBind.vsfCreativityDrawView.setPositon(left, top, right, bottom)
                    }else{
                        mVBind.vsfCreativityDrawView.setPositon(standardPositiones.phX1, standardPositiones.phY1, standardPositiones.phX2, standardPositiones.phY2)
                    }
                }else{
                    mVBind.vsfCreativityDrawView.setPositon(standardPositiones.phX1, standardPositiones.phY1, standardPositiones.phX2, standardPositiones.phY2)
                }
            }

            // phY1 of 0 is taken to mean nothing was locked, so drawing stays enabled and
            // lostCount is not reset.
            if (standardPositiones.phY1 != 0) {
                // Mode 21 disables drawing with code 4 instead of 3; clickCancel suppresses either
                // call.
                if (originalityType != 21) {
                    if (!clickCancel){
                        if (gzType == 0){
                            fingerDrawEnable(false, 3)
                        }else if (gzType == 1) {
                            creativityDrawEnable(false, 3)
                        }
                    }
                } else {
                    if (!clickCancel) {

                        if (gzType == 0){
                            fingerDrawEnable(false, 4)
                        }else if (gzType == 1){
                            creativityDrawEnable(false, 4)
                        }
                    }
                }
                lostCount = 0
            }

            if (positonsTemp.size > 0) {
                positonsTemp.clear()
                mVBind.vsfFingerDrawView.positons = positonsTemp
            }
        } else {    //追踪状态
            if (gzType == 0){
                if (mVBind.vsfFingerDrawView.rect != null && !mVBind.vsfFingerDrawView.isCleanFrame) {
                    if (mVBind.vsfFingerDrawView.rect.right - mVBind.vsfFingerDrawView.rect.left != 0 && mVBind.vsfFingerDrawView.rect.bottom - mVBind.vsfFingerDrawView.rect.top != 0) {//画面没有被清除的时候，清除画面
                        fingerDrawEnableAndClean(104, true)
                    }
                }
            }else if (gzType == 1){
                if (mVBind.vsfCreativityDrawView.rect != null && !mVBind.vsfCreativityDrawView.isCleanFrame) {
                    if (mVBind.vsfCreativityDrawView.rect.right - mVBind.vsfCreativityDrawView.rect.left != 0 && mVBind.vsfCreativityDrawView.rect.bottom - mVBind.vsfCreativityDrawView.rect.top != 0) {//画面没有被清除的时候，清除画面
                        fingerDrawEnableAndClean(105, true)
                    }
                }
            }
            // usec marks a new detection frame. When it changes, the boxes gathered for the
            // previous frame become the drawn set and collection starts over; repeated calls with
            // the same usec keep adding to positonsTemp.
            if (dronePositionV2.usec != privTimeTask) {
                positons.clear()
                positons.addAll(positonsTemp)
                positonsTemp.clear()
            }
            dealAutoTag(standardPositiones)
            mVBind.vsfFingerDrawView.positons = positonsTemp
            // Stored after dealAutoTag so the next call compares against the frame just handled.
            privTimeTask = dronePositionV2.usec
        }

        // Runs after both branches. In mode 21 a zero corner means no locked person, so the frame
        // is closed and cleaned.
        if ((standardPositiones.phX1 == 0 || standardPositiones.phY1 == 0) && originalityType == 21) {
            //追踪拍摄没有锁定人，将其关闭
            fingerDrawEnableAndClean(106, true)
        }
    }

    private fun dealAutoTag(tag: TargetPositionV2) {
        // A box with no width or height is treated as "no target" and clears both the drawn and
        // pending lists, not just this frame.
        if (tag.phW > 0 && tag.phH > 0) {
            this.positonsTemp.add(tag)
        } else {
            this.positons.clear()
            this.positonsTemp.clear()
            mVBind.vsfFingerDrawView.positons = positonsTemp
        }
    }

    //自动跟进或者手动跟进切换的时候，画面清空。
    fun switchFollowMode() {
        fingerDrawEnableAndClean(107, false)
    }

    fun cancelFrameDrawView() {
        mVBind.vsfCreativityDrawView.isCancelFrame = true
    }

    fun log(log: String) {
        // obtainMessage needs the handler; if mVSFDetectHandler is null the !! throws.
        val message = mVSFDetectHandler?.obtainMessage()
        message!!.what = H517Constant.H717_HEAD_WHAT_2
        message.obj = log
        mVSFDetectHandler?.sendMessage(message)
    }

    fun setVideoLogData() {
        debugFragment?.setVideoInfo()
    }
}
