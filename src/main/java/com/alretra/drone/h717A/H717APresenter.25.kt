package com.alretra.drone.h717A

import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.dialogs.AlternateCustomDialog
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDroneInterfaces
import com.mapbox.geojson.Point

class H717APresenter(
    internal val activity: FragmentActivity,
    internal val view: H717AContract.View
) : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    //备降点变量
    private var alternateRun = object : Runnable {
        // Ticks once a second after the 100 ms first post. With alternateTimer at 16 the label
        // reads 15s down to 0s, then the dialog is dismissed about 16 s after it opened.
        override fun run() {
            if (alternateTimer >= 1) {
                builderBackToAlternate?.setSecond((--alternateTimer).toString() + "s")
                alternateHandler.postDelayed(this, 1000)
            } else {
                builderBackToAlternate?.setSecond("1s")
                builderBackToAlternate?.dismiss()
            }
        }
    }
    private val alternateHandler: Handler = Handler()
    private var alternateTimer: Int = 0
    private var alternateCancelTime: Int = 0
    private var mAirLat: Double = 0.0
    private var mAirLon: Double = 0.0
    private var dist: Float =0f
    private var showAlternateBack: Boolean = false

    private var builderBackToAlternate: AlternateCustomDialog.Builder? = null

    private var backType:Int?=null
    private var toAlternatePointOnBack: Boolean = false

    /**
     * 固件升级提示
     * 可以是强制，也可以是一般升级；关闭强制升级时属于一般升级
     */
    private fun fkUpdateTipsDialog(isForce: Boolean) {
        // When CLOSE_FORCE_UPDATE is set, a forced update behaves like a normal one: dismissing it
        // does not finish the screen.
        val isCloseForceUpdate = PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)
        val message: String = if (isZH) {
            // The text comes from the stored content for the language, falling back to the
            // resource. The !! throws if the preference returns null.
            PreferencesUtils.getInstance().getString("FK_FORCE_UPDATE_117M_CONTENT_CN",
                    AlretraApplication.getApplication().getString(R.string.fw_update_tips))!! +
                    activity.resources.getString(R.string.fw_update_tips_2) +
                    drone.airBaseParameters?.autopilotVer

        } else {
            PreferencesUtils.getInstance().getString("FK_FORCE_UPDATE_117M_CONTENT_EN",
                    AlretraApplication.getApplication().getString(R.string.fw_update_tips))!! +
                    activity.resources.getString(R.string.fw_update_tips_2) +
                    drone.airBaseParameters?.autopilotVer
        }
        var btnText: String = activity.resources.getString(R.string.h501m_surround_study_tip14)
        if (isForce) {
            btnText = activity.resources.getString(R.string.back)
        }

        val builder = CustomDialog.Builder(activity)
        builder.setMessage(message)
        builder.setTitle(R.string.h517_fw_4)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(btnText) { dig, p1 ->
            dig.dismiss()
            // Dismissing a forced update finishes the screen, so the app cannot be used with the
            // old firmware.
            if (isForce && !isCloseForceUpdate) {
                view.mFinish()
            }
        }
        builder.create().show(activity)
        builder.setCancelable(false)
    }

    private var btrTipsDialgo: CommonDialog? = null

    private fun batteryTips() {
        // Shown only while the motors are stopped and no battery tip is already open.
        if (btrTipsDialgo == null && motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            val gif = if (isZH) R.raw.image_the_battery_gif_cn else R.raw.image_the_battery_gif_en
            btrTipsDialgo = CommonDialog
                    .BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(R.string.battery_tip10)
                    .setPicGif(gif)
                    .setLeftButton(R.string.check_count_know) { di, _ ->
                        di.dismiss()
                    }
                    .setLeftTimeClock(10)
                    .setDisListener {
                        btrTipsDialgo?.userOnDismiss()
                        // Clearing the field lets the tip be shown again after the user dismisses
                        // it.
                        btrTipsDialgo = null
                    }
                    .build()
            btrTipsDialgo?.show()
        }
    }

    private fun alternateCheck() {
        var altLat: String = PreferencesUtils.getInstance().getString("ALTERNATE_LAT", "0")
        val altLon: String = PreferencesUtils.getInstance().getString("ALTERNATE_LNG", "0")
        if (altLat != "") {
            val aLat = altLat.toDouble()
            val aLon = altLon.toDouble()
            val p1 = Point.fromLngLat(aLon, aLat)
            val p2 = Point.fromLngLat(mAirLon, mAirLat)
            val distanceTo = GeoTools.getDistance(p1, p2).valueInMeters()

            // The prompt needs three things: the craft is within 200 m of the stored alternate
            // point, dist is at least 100, and the alternate point is closer than dist. For
            // example, 150 m with dist 300 prompts, but dist 80 or dist 120 does not.
            if (!(distanceTo <= 200.0))
                return
            if (!(dist >= 100f) || !(distanceTo < dist))
                return
            // showAlternateBack stays true after the first prompt, so this check prompts at most
            // once until the flag is cleared.
            if (showAlternateBack == false) {
                if (backType == null || backType != H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value) {
                    if (airBattery >= 10) {
                        showAlternateBack = true
                        backToAlternatePoint(1)
                    }
                }
            }
        }
    }

    private var serviceCloseFpv = false

    /**
     * 返航至备降点提示
     */
    override fun backToAlternatePoint(type: Int) {
        // No prompt while a return to the alternate point is already underway.
        if (backType == null || backType != H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value) {
            // With airHeadMode 4 the phone-position flag is kept while returning to the device. In
            // every other case it is cleared before asking.
            if(airHeadMode==4){
                if(backType==null || backType!=H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value){
                    TypeCommon.sendPhoneLat = false
                }
            }else{
                TypeCommon.sendPhoneLat = false
            }

            if (builderBackToAlternate == null) {
                var content: String = activity.getString(R.string.bei_back_tip3)
                if (type == 1) {
                    content = activity.getString(R.string.bei_back_tip6)
                }

                builderBackToAlternate = AlternateCustomDialog.Builder(activity)
                builderBackToAlternate?.setMessage(content)
                builderBackToAlternate?.setTitle(R.string.title_alert)
                builderBackToAlternate?.setButtonVisibility(false)
                // With airHeadMode 4, accepting cancels the running return and marks
                // toAlternatePointOnBack. Otherwise it starts a return to the alternate point
                // directly.
                builderBackToAlternate?.setPositiveButton(R.string.setting_yes) { di, p1 ->
                    if(airHeadMode==4){
                        toAlternatePointOnBack=true
                        alternateCancelTime=0
                        if(airHeadMode==4){
                            if(backType!=null && backType==H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value){
                                TypeCommon.sendPhoneLat = false
                            }
                        }
                        stopReturnBack()
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerReturn.value)
                    }else{
                        startReturnBack(H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value)
                    }
                    di.dismiss()

                    LogX.e("返航备降")
                }
                builderBackToAlternate?.setNegativeButton(R.string.setting_no) { di, p1 ->
                    if(airHeadMode!=10 && airHeadMode!=4){
                        TypeCommon.sendPhoneLat = true
                    }
                    di.dismiss()
                }
                builderBackToAlternate?.setCancelable(false)
                // Clearing the builder here is what lets a later call open a new prompt. Removing
                // callbacks stops the countdown from touching a dismissed dialog.
                builderBackToAlternate?.setMyDismissListener {
                    alternateHandler.removeCallbacksAndMessages(null)
                    builderBackToAlternate = null
                }
                builderBackToAlternate?.create()?.show(activity)
                alternateTimer = 16
                // Clears any pending tick before a new countdown, so only one chain of
                // alternateRun posts runs at a time.
                alternateHandler.removeCallbacksAndMessages(null)
                // Only type 1, the proximity prompt from alternateCheck, gets the auto-dismiss
                // countdown and the voice cue. Other types wait for a button.
                if (type == 1) {
                    alternateHandler.postDelayed(alternateRun, 100)
                    if (isZH) {
                        Utility.playSound(app, R.raw.tip_near_altpoint_cn)
                    } else {
                        Utility.playSound(app, R.raw.tip_near_altpoint_en)
                    }
                }
            }
        }
    }

    /**
     * 关闭图传
     */
    private var fpvCloseTipsDig: CommonDialog? = null

    fun fpvCloseTips() {
        if (fpvCloseTipsDig == null) {
            if (isZH) {
                Utility.playSound(app, R.raw.fpv_notice_cn)
            } else {
                Utility.playSound(app, R.raw.fpv_notice_en)
            }
            fpvCloseTipsDig = CommonDialog
                    .BuilderType(activity)
                    .setDialogType(CommonDialog.TIPS)
                    .setTitle(R.string.cam_tis2)
                    .setContent(R.string.cam_tis1)
                    .setDisListener {
                        fpvCloseTipsDig = null
                    }
                    .setLeftButton("") { _, _ ->

                    }
                    .setRightButton(R.string.h501m_surround_study_tip14) { di, p ->
                        serviceCloseFpv = true
                        di.dismiss()
                    }
                    .build()
            fpvCloseTipsDig?.show()
        }
    }

    private var closeAirTipsDig: CommonDialog? = null

    private fun closeAirTips(title: Int, content: Int) {
        // A dialog that is still showing is kept. Otherwise a new one replaces the field.
        if (closeAirTipsDig?.isShowing == true) {
            return
        }
        closeAirTipsDig = CommonDialog
                .BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(title)
                .setContent(content)
                .setDisListener {
                    closeAirTipsDig = null
                }
                .setLeftButton("") { _, _ ->

                }
                .setRightButton(R.string.h501m_surround_study_tip14) { di, p ->
                    di.dismiss()
                }
                .build()
        closeAirTipsDig?.show()

    }

    private var bzGuidTipsDig: CommonDialog? = null

    private fun bzGuidTips(title: Int, content: Int) {
        if (bzGuidTipsDig?.isShowing == true) {
            return
        }
        bzGuidTipsDig = CommonDialog
                .BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(title)
                .setContent(content)
                .setDisListener {
                    bzGuidTipsDig = null
                }
                .setLeftButton("") { _, _ ->

                }
                .setRightButton(R.string.h501m_surround_study_tip14) { di, p ->
                    di.dismiss()
                }
                .build()
        bzGuidTipsDig?.show()
    }


    private var newBZGuidTipsDig: CommonDialog? = null
    private fun newBZGuidTips() {
        if (newBZGuidTipsDig?.isShowing == true) {
            return
        }
        newBZGuidTipsDig = CommonDialog
                .BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.hubsna_zino_exit_title)
                .setContent(R.string.avoidance_data_tip)
                .setDisListener {
                    newBZGuidTipsDig = null
                }
                .setLeftButton("") { _, _ ->

                }
                .setRightButton(R.string.h501m_surround_study_tip14) { di, p ->
                    di.dismiss()
                }
                .build()
        newBZGuidTipsDig?.show()
    }

    /**
     * 定制返航设置
     */
    override fun setCustomizeReturn() {
        if(airHeadMode==4){
            val tip: String = activity.resources.getString(R.string.custom_rh_forbid_set)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }

        var lat: String? = PreferencesUtils.getInstance().getString("CUSTOMIZE_RETURN_LAT", "" + app.localLatLon.notifyLat)
        var lng: String? = PreferencesUtils.getInstance().getString("CUSTOMIZE_RETURN_LNG", "" + app.localLatLon.notifyLon)
        LogX.e("***** setCustomizeReturn  lat: " + lat + " lng: " + lng)
        // Both coordinates fall back to the current location and are rejected when empty or zero.
        // A non-numeric string makes toFloat throw NumberFormatException.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng) || lat!!.toFloat() == 0f || lng!!.toFloat() == 0f) {
            val tip: String = activity.resources.getString(R.string.custom_rh_set_failed)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        // Coordinates go out as Float, which keeps about 7 significant digits, so longitudes above
        // 100 are rounded to roughly the fifth decimal place.
        drone.sendMsgAPIH517A.sendOpenReturn(H517Constant.H117SRETURN_TYPE.HBS_SET_RT_POINT_CUSTOM.value, lat!!.toFloat(), lng!!.toFloat())
    }

    /**
     * 定制返航取消
     */

    override fun cancelCustomizeReturn() {
        if(airHeadMode==4){
            val tip: String = activity.resources.getString(R.string.custom_rh_forbid_cancel)
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        var lat: String? = PreferencesUtils.getInstance().getString("CUSTOMIZE_RETURN_LAT", "" + app.localLatLon.notifyLat)
        var lng: String? = PreferencesUtils.getInstance().getString("CUSTOMIZE_RETURN_LNG", "" + app.localLatLon.notifyLon)
        LogX.e("***** setCustomizeReturn  lat: " + lat + " lng: " + lng)
        // This path does not run the empty or zero check from setCustomizeReturn, so an empty
        // stored value makes toFloat throw.
        drone.sendMsgAPIH517A.sendOpenReturn(H517Constant.H117SRETURN_TYPE.HBS_CANCER_RT_POINT_CUSTOM.value, lat!!.toFloat(), lng!!.toFloat())
    }

    private var ilgChangeDialgo: CommonDialog? = null

    private fun illegalChange() {
        if (ilgChangeDialgo == null) {
            ilgChangeDialgo = CommonDialog
                    .BuilderType(activity)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.saft_tip1)
                    .setContent(R.string.illegal_change_tip1)
                    .setLeftButton(R.string.h501m_surround_study_tip14
                    ) { di, p ->
                        di.dismiss()
                    }
                    .setDisListener {
                        // This listener does not clear ilgChangeDialgo, so the null check above
                        // does not reopen the dialog after dismissal.
                        ilgChangeDialgo?.userOnDismiss()
                    }
                    .build()
            ilgChangeDialgo?.show()
        }
    }
}
