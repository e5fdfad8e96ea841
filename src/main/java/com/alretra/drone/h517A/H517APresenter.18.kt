package com.alretra.drone.h517A

import android.app.Activity
import android.content.Context
import android.os.BatteryManager
import android.os.Handler
import com.alretra.drone.R
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.bean.ViewConstant
import com.alretra.drone.alretraDrone.view.widgets.BackConfirmDialog
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

/**
 * description  项目核心页面的表现器
 */

class H517APresenter : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    private var drone: AlretraDrone? = null
    private var activity: Activity? = null
    private var view: H517AContract.View? = null



    //windows标志
    private var windowsTag = H117PConstant. Tag_Normal

    private var backTimer = 0

    private var hasShowBatteryTip = false


    private var builder: CustomDialog.Builder? = null
    private var backConform: BackConfirmDialog.Builder? = null
    private var backConformShowing = false
    private var downConform: BackConfirmDialog.Builder? = null
    private var downConformShowing = false
    private var obstacleBrakingConform: BackConfirmDialog.Builder? = null
    private var obstacleBrakingShowing = false
    private var sendBackTimer = 0
    private var sendDownTimer = 0
    private var hType = 0
    private val backdelayHandler = Handler()
    private var backdelayRunnable: Runnable ?= null





    /**
     * 手机低电量提示
     */
    private fun phoneBatteryTipDialog() {
        // This is set before the preference and battery checks, so the tip counts as shown even
        // when it is turned off or the charge is high enough.
        hasShowBatteryTip = true
        val havePhoneBatteryTip: Boolean = PreferencesUtils.getInstance().getBoolean(
            "SHOWPHONEBATTERYTIP", true)
        if (havePhoneBatteryTip) {
            val mBatteryManager = AlretraApplication.getApplication()
                .getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val phoneQuantity =
                mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            // Only a phone charge below 60 percent shows the tip: 59 shows it, 60 does not.
            if (phoneQuantity < 60) {
                val message = activity!!.resources.getString(R.string.h517_battery_tip1)
                val builder = CustomDialog.Builder(activity)
                builder.setMessage(message)
                builder.setTitle(R.string.title_alert)
                builder.setButtonVisibility(false)
                builder.setPositiveButton(R.string.h501m_surround_study_tip14
                ) { dialog, which ->
                    dialog.dismiss()
                }
                builder.setNegativeButton(R.string.h501m_surround_study_tip13
                ) { dialog, which ->
                    PreferencesUtils.getInstance().putBoolean(
                        "SHOWPHONEBATTERYTIP", false
                    )
                    dialog.dismiss()
                }
                val dialog = builder.create()
                dialog.show(activity!!)
                builder.setCancelable(false)
            }
        }
    }

    private fun changeWifiSSID(ssid: String) {
        val builder = CustomDialog.Builder(
            activity
        )
        builder.setMessage(R.string.h117p_set_wifi_tip)
        builder.setTitle(R.string.title_alert)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(
            R.string.h117p_set_wifi_tip2
        ) { dialog, which ->
            dialog.dismiss()
            // Only the empty string is filtered out. Integer.parseInt still throws
            // NumberFormatException for any non-numeric SSID text.
            if (ssid.length > 0) {
                drone!!.sendMsgAPIH517A.setWifiSignalList(Integer.parseInt(ssid))
            }
        }
        builder.setNegativeButton(R.string.cancel
        ) { dialog, which -> dialog.dismiss() }
        val dialog = builder.create()
        if (dialog != null)
            dialog.show(activity)
        builder.setCancelable(false)
    }

    /**
     * 电量低返航询问
     */
    private fun backConfirm(){
        view!!.cancelFullScreen()
        statusDialogDismss()
        backConform = BackConfirmDialog.Builder(activity)
        backConform!!.setMessage(R.string.back_confirm_tip)
        if (backConform!=null)
            backConform!!.setTitle(R.string.back_confirm_tip2)
        if (backConform!=null)
            backConform!!.setPositiveButton(R.string.h501m_done
            ) { dialog, _ ->
                doReturnBackWindow()
                H517Constant.cUserAction = H517Constant.UserAction.UA_ReturnForLowPower.value

                // Passing a null token removes every pending callback on backdelayHandler. That
                // includes runs queued by the down and obstacle dialogs, since they share the
                // handler.
                backdelayHandler.removeCallbacksAndMessages(null)
                dialog.dismiss()
            }
        if (backConform!=null)
            backConform!!.setNoShowButton(R.string.h501m_surround_study_tip13
            ) { dialog, _ ->
                backdelayHandler.removeCallbacksAndMessages(null)
                // This writes the same key that the down dialog's "no show" button writes. Apart
                // from that write, this button behaves like the cancel button.
                PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF", true)
                backdelayHandler.postDelayed(backdelayRunnable,200)
                // hType is set before the post, so the runnable reads 2 when it runs after 200 ms.
                hType = 2
                sendBackTimer = 0
                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
                H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturnForLowPower.value
                dialog.dismiss()
            }
        if (backConform!=null)
            backConform!!.setNegativeButton(R.string.back_cancel
            ) { dialog, _ ->
                backdelayHandler.removeCallbacksAndMessages(null)
                backdelayHandler.postDelayed(backdelayRunnable,200)
                hType = 2
                sendBackTimer = 0
                airBackInstructions(H517Constant.H117SRETURN_TYPE.H117SClose_Return.value)
                H517Constant.cUserAction = H517Constant.UserAction.UA_CancerReturnForLowPower.value
                dialog.dismiss()
            }
        if (backConform!=null)
            // Any way of closing the dialog stops the pending runnable and clears the showing
            // flag.
            backConform!!.setMyOnDismissListener {
                backdelayHandler.removeCallbacksAndMessages(null)
                backConformShowing = false }
        val dialog = backConform!!.create()
        dialog?.show(activity)
        backConform!!.setCancelable(false)
        // The countdown starts at 10 and hType at 1. Both are set before the immediate post, so
        // the first run already sees them.
        backTimer = 10
        hType = 1
        backdelayHandler.postDelayed(backdelayRunnable,0)
        backConformShowing = true
    }

    private fun closeBackConfirm(){
        backConform?.dDismiss()
    }

    fun doReturnBackWindow() {
        closeLeftSelectModeDialog()
        startReturnBack(21)
    }


    private fun usbConnectTips(message: Int, title: Int, type: Int) {
        val builder = CustomDialog.Builder(activity)
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(
            R.string.h501m_surround_study_tip14
        ) { dialog, _ ->
            when (type) {
                ViewConstant.TIPSFREEDELAYCAM -> {
                    drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,ViewConstant.TIPSFREEDELAYCAM)
                }
                ViewConstant.TIPSRROUNDDELAYCAM -> {
                    drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,ViewConstant.TIPSRROUNDDELAYCAM)
                }
                ViewConstant.TIPS_FULLSCENERY ->{
                    view!!.showFSceneryPicDialog()
                }
            }
            dialog.dismiss()
        }
        builder.setNegativeButton(
            R.string.h501m_surround_study_tip13
        ) { dialog, _ ->
            when (type) {
                ViewConstant.TIPSUSB -> {
                    PreferencesUtils.getInstance().putBoolean("USBCONNECTTIPA2", false)
                }
                ViewConstant.TIPSFREEDELAYCAM -> {
                    PreferencesUtils.getInstance().putBoolean("TIPSDELAYCAM_FREE", false)
                    drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,ViewConstant.TIPSFREEDELAYCAM)
                }
                ViewConstant.TIPSRROUNDDELAYCAM -> {
                    PreferencesUtils.getInstance().putBoolean("TIPSDELAYCAM_SURROUND", false)
                    drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,ViewConstant.TIPSRROUNDDELAYCAM)
                }
                ViewConstant.TIPS_FULLSCENERY ->{
                    PreferencesUtils.getInstance().putBoolean("TIP_FULLSCENERY" ,false)
                    view!!.showFSceneryPicDialog()
                }
            }
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show(activity)
        builder.setCancelable(false)
    }

    override fun startDelayMode(
        shutterSpeed: Int,
        videoLength: Int,
        speed: Float,
        radius: Int,
        turnDirection: Int,
        yaw: Int,
        type: Int,
        action: Int
    ) {
        drone!!.mavLinkSendMessageh501m.delayCam(shutterSpeed, videoLength,speed,radius,turnDirection,yaw,type, action)
        // A type matching none of the three values sends the command but leaves cUserAction
        // unchanged.
        if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value){
            H517Constant.cUserAction = H517Constant.UserAction.UA_DelayPhotography_Free.value
        } else
            if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_Circle.value){
                H517Constant.cUserAction = H517Constant.UserAction.UA_DelayPhotography_Circle.value
            } else
                if (type == H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value){
                    H517Constant.cUserAction = H517Constant.UserAction.Delay_Photography_image.value
                }
    }

    private fun stopDelayMode() {
        drone!!.mavLinkSendMessageh501m.delayCamStop()
        // The free-mode cancel action is recorded whatever delay type was started.
        H517Constant.cUserAction = H517Constant.UserAction.UA_CancerDelayPhotography_Free.value
    }

    private fun pauseDelayMode() {
        drone!!.mavLinkSendMessageh501m.delayCamPause()
    }


    //降落确认
    private fun downConfirm(){
        view!!.cancelFullScreen()
        statusDialogDismss()
        downConform = BackConfirmDialog.Builder(activity)
        downConform!!.setMessage(R.string.down_confirm_tip)
        if (downConform!=null)
            downConform!!.setTitle(R.string.down_confirm_tip4)
        if (downConform!=null)
            downConform!!.setTipsImg(R.drawable.down_confirm)
        if (downConform!=null)
            downConform!!.setPositiveButton(R.string.down_confirm_tip2
            ) { dialog, _ ->
                sendDownTimer = 0
                hType = 5
                backdelayHandler.removeCallbacksAndMessages(null)
                backdelayHandler.postDelayed(backdelayRunnable,0)
                dialog.dismiss()
            }
        if (downConform!=null)
            downConform!!.setNoShowButton(R.string.h501m_surround_study_tip13
            ) { dialog, _ ->
                PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF", true)
                sendDownTimer = 0
                hType = 4
                backdelayHandler.removeCallbacksAndMessages(null)
                backdelayHandler.postDelayed(backdelayRunnable,0)
                dialog.dismiss()
            }
        if (downConform!=null)
            downConform!!.setNegativeButton(R.string.down_confirm_tip3
            ) { dialog, _ ->
                sendDownTimer = 0
                hType = 4
                backdelayHandler.removeCallbacksAndMessages(null)
                backdelayHandler.postDelayed(backdelayRunnable,0)
                dialog.dismiss()
            }
        if (downConform!=null)
            // This clears the whole shared handler, including runs queued by other dialogs.
            downConform!!.setMyOnDismissListener {
                backdelayHandler.removeCallbacksAndMessages(null)
                downConformShowing = false }
        val dialog = downConform!!.create()
        dialog?.show(activity)
        downConform!!.setCancelable(false)
        // The down dialog reuses backTimer at 10 and uses hType 3 while it shows.
        backTimer = 10
        hType = 3
        downConformShowing = true
        backdelayHandler.postDelayed(backdelayRunnable,0)
    }

    private fun closeDownConfirm(){
        downConform?.dDismiss()
    }

    private fun obstacleBrakingDialog(){
        view!!.cancelFullScreen()
        statusDialogDismss()
        obstacleBrakingConform = BackConfirmDialog.Builder(activity)
        obstacleBrakingConform!!.setMessage(R.string.tip_obstacle_Braking_context)
        if (obstacleBrakingConform!=null)
            obstacleBrakingConform!!.setTitle(R.string.Countdown_Return_continue)
        if (obstacleBrakingConform!=null)
            obstacleBrakingConform!!.setTipsImg(R.drawable.icon_main_interface_return_page_stop)
        if (obstacleBrakingConform!=null)
            obstacleBrakingConform!!.setPositiveButton(R.string.tip_ob_manual_avoidance
            ) { dialog, _ ->
                hType = 7
                backdelayHandler.postDelayed(backdelayRunnable,0)

            }
        if (obstacleBrakingConform!=null)
            obstacleBrakingConform!!.setNegativeButton(R.string.tip_ob_continue_to_return
            ) { dialog, _ ->
                hType = 6
                backdelayHandler.postDelayed(backdelayRunnable,0)
            }
        if (obstacleBrakingConform!=null)
            obstacleBrakingConform!!.setNoShowButton(R.string.close_obstacle_stop
            ) { dialog, _ ->
                hType = 9
                backdelayHandler.postDelayed(backdelayRunnable,0)
                // The "no show" choice closes the dialog only while it is showing and the air link
                // reports no connection. If drone or its connection status is null, the `!!`
                // throws.
                if (obstacleBrakingShowing){
                    if (!drone?.airConnectionStatus?.isAirConnection!!){
                        closeObstacleBrakingConfirm()
                    }
                }
            }
        if (obstacleBrakingConform!=null)
            // Unlike the other two dialogs, this listener leaves pending handler work alone.
            // closeObstacleBrakingConfirm clears it before dismissing instead.
            obstacleBrakingConform!!.setMyOnDismissListener { obstacleBrakingShowing = false }
        val dialog = obstacleBrakingConform!!.create()
        dialog?.show(activity)
        obstacleBrakingConform!!.setCancelable(false)
        // hType 8 marks the obstacle dialog as showing and is posted right away.
        hType = 8
        obstacleBrakingShowing = true
        backdelayHandler.postDelayed(backdelayRunnable,0)
    }


    private fun closeObstacleBrakingConfirm(){
        backdelayHandler.removeCallbacksAndMessages(null)
        obstacleBrakingConform?.dDismiss()
    }




    override fun showDelayTips(type: Int) {
        // Delay shooting forces record mode whenever cameraMode is not 1.
        if (drone!!.hCamera.cameraMode != 1) {
            changeToRecordMode()
        }
        if (type == ViewConstant.TIPSFREEDELAYCAM) {
            // The tip defaults to on. Once it is declined, the DELAYCAM_SHOW event fires directly.
            if (PreferencesUtils.getInstance().getBoolean("TIPSDELAYCAM_FREE", true))
                usbConnectTips(R.string.delay_cam_tips6,R.string.delay_cam_free_mode,ViewConstant.TIPSFREEDELAYCAM)
            else
                drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,ViewConstant.TIPSFREEDELAYCAM)
        }
        else if(type == ViewConstant.TIPSRROUNDDELAYCAM) {
            // Surround delay clears the line-mode map and all waypoints first. When windowsTag is
            // 2 it also calls switchPlay.
            view!!.cleanLineModeMap()
            deleteAllWaypoint()
            if (windowsTag == 2) {
                switchPlay()
            }
            if (PreferencesUtils.getInstance().getBoolean("TIPSDELAYCAM_SURROUND", true))
                usbConnectTips(R.string.delay_cam_tips10,R.string.delay_cam_surro_mode,ViewConstant.TIPSRROUNDDELAYCAM)
            else
                drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW,ViewConstant.TIPSRROUNDDELAYCAM)
        }
    }

    override fun showFullSceneryPicTips() {
        // Full-scenery shooting switches mode whenever cameraMode is not 0.
        if (drone!!.hCamera.cameraMode != 0) {
            changeToPhotoMode()
        }
        if (PreferencesUtils.getInstance().getBoolean("TIP_FULLSCENERY", true))
            usbConnectTips(R.string.full_scenery_tips1,R.string.full_scenery_mode,ViewConstant.TIPS_FULLSCENERY)
        else
            view!!.showFSceneryPicDialog()
    }

    override fun startFullSceneryPic(type: Int) {
        if (drone!!.hCamera.cameraMode != 0) {
            changeToPhotoMode()
        }
        // The mode is switched before the command is sent, so the capture starts in photo mode.
        drone!!.mavLinkSendMessageh501m.startFullSceneryMode(type)
        H517Constant.cUserAction = H517Constant.UserAction.UA_Open_PanoramicPhoto.value
    }

}
