package com.alretra.drone.h517A

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.AlternateCustomDialog
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.widgets.H501MCalibrationCompass
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.mapbox.geojson.Point

class H517APresenter : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private val drone: AlretraDrone
    private var backType: Int? = null
    private val backdelayHandler: Handler
    private var mAirLon = 0.0
    private var mAirLat = 0.0
    private var alternateRun: Runnable
    var currentCalibration: Int = 0
    var currenSendWPIndex:Int = 0
    private var btrTipsDialgo: CommonDialog? = null
    private var errorRemotebuilder: CustomDialog.Builder? = null
    private var builderBackToAlternate: AlternateCustomDialog.Builder? = null
    private var builderCheckFKH117M: CustomDialog.Builder? = null
    private var ilgChangeDialgo: CommonDialog? = null
    private var directLDialgo: CommonDialog? = null

    internal var calibRunnable: Runnable? = null
        private set
    internal var calibrationCompass: H501MCalibrationCompass? = null
        private set
    var builder: CustomDialog.Builder? = null
        private set
    var delayCNumbleTemp = 0
    var appRunning:Boolean = false
    var airIsConnection = false
    var beginCheckForbid = false

    private  var toAlternatePointOnBack=false
    private var currentMode = 0
    private var motorStatus = 0
    private var alternateTimer: Int = 0
    private var showAlternateBack: Boolean = false
    private var dist: Float = 0f
    private var checkFKUpdate: Boolean = false
    private var airBattery: Int = 0
    private val app: AlretraDroneApplication
    private var selectMenuItem: Int = 0
    private var airHeadMode = 0
    var clockCount = 0
    private val activity:Activity
    private val view:H517AContract.View
    private var isZH: Boolean
    private var isNeedUpdate = false
    private val alternateHandler: Handler
    var  chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null
    internal var calibrationStatus: Int=0
    private var alternateCancelTime:Int = 0

    private fun checkFKFourceUpdate(){
        checkFKUpdate = true
        val airInfoString = PreferencesUtils.getInstance().getString("FK_FORCE_UPDATE_117M", "")
        LogX.e("飞控更新："+airInfoString)
        // Without this check an absent key would yield an empty string, and the "_" split would
        // give a flag with no version.
        if (airInfoString != ""){
            val airArr = airInfoString!!.split("_")
            val isForce = airArr[0]
            LogX.e("飞控更新：需要更新 "+airArr.size)
            if (airArr.size > 1){
                val ver = airArr[1]
                val verArr = ver.split(".")
                LogX.e("飞控更新：需3要更新 "+verArr.size)
                if (verArr.size > 0){
                        // The stored value is expected as "flag_version", split on "_". The
                        // version is padded to three parts with "0", so "1_2.3" is compared as 2,
                        // 3, 0 and, since the flag is "1", a forced prompt results.
                        isNeedUpdate = Utils.checkFKVersionTemp(arrayOf(verArr[0], if (verArr.size > 1) verArr[1] else "0",if (verArr.size > 2) verArr[2] else "0"),drone.airBaseParameters?.autopilotVer)
                    LogX.e("飞控更新：需要更新 :"+verArr[0]+" :"+(if (verArr.size > 1) verArr[1] else "0")+" :"+(if (verArr.size > 2) verArr[2] else "0")+"  :"+isNeedUpdate+"  autopilotVer:"+drone.airBaseParameters?.autopilotVer)
                    if (isNeedUpdate) {
                        LogX.e("飞控更新：需要更新 "+isForce)
                        fkUpdateTipsDialog(isForce=="1")
                    }
                }
            }
        }
        // The optional update notice is checked only when no forced-update prompt was raised
        // above, so the user never gets both dialogs from one call.
        if (!isNeedUpdate){
        var builderCheckFKH = PreferencesUtils.getInstance().getString("FK_UPDATE_VERSION_117M", "")
        var builderCheckFKH_INFO = PreferencesUtils.getInstance().getString("FK_UPDATE_INFO_117M_EN", "")
            if (isZH){
                builderCheckFKH_INFO = PreferencesUtils.getInstance().getString("FK_UPDATE_INFO_117M_CN", "")
            }
            if (!builderCheckFKH.isNullOrEmpty()){
                val isShowUpdateInfo = Utils.compareVersion(builderCheckFKH, drone.airBaseParameters?.autopilotVer)
                LogX.e("飞控更新提示：isShowUpdateInfo:"+isShowUpdateInfo+" "+builderCheckFKH+" "+builderCheckFKH_INFO)
                // A non-null builder means the notice is already on screen. It is cleared only by
                // the positive button, so repeated calls show it once.
                if (isShowUpdateInfo && builderCheckFKH117M ==null){
                    val template = activity.resources.getString(R.string.fk_update_info)
                    val fkMsg = String.format(template, builderCheckFKH,builderCheckFKH_INFO)

                    builderCheckFKH117M = CustomDialog.Builder(activity).apply {
                        setMessage(fkMsg)
                    }
                    builderCheckFKH117M?.setTitle(R.string.title_alert)
                    builderCheckFKH117M?.setButtonVisibility(false)
                    builderCheckFKH117M?.setPositiveButton(R.string.h501m_surround_study_tip14) { dialog, which ->
                        dialog.dismiss()
                        backdelayHandler.removeCallbacksAndMessages(null)
                        builderCheckFKH117M = null
                    }
                    val dlg = builderCheckFKH117M?.create()
                    dlg?.show(activity)
                    builderCheckFKH117M?.setCancelable(false)
                }
            }
        }
    }
    /**
     * When forced, the button reads "back" and closing the dialog finishes the view, unless the
     * CLOSE_FORCE_UPDATE preference is set.
     */
    private fun fkUpdateTipsDialog(isFource:Boolean) {
        val isCloseForceUplate = PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)
            val tip1 =
                if (isZH)
                    PreferencesUtils.getInstance().getString("FK_FORCE_UPDATE_117M_CONTENT_CN", activity.getString(R.string.fw_update_tips))!!
                else
                    PreferencesUtils.getInstance().getString("FK_FORCE_UPDATE_117M_CONTENT_EN", activity.getString(R.string.fw_update_tips))!!
            val tip2 = activity.getResources().getString(R.string.fw_update_tips_2)
            val tip = tip1+ tip2+ drone.airBaseParameters?.autopilotVer
            var mTextOk2 = activity.getResources().getString(R.string.h501m_surround_study_tip14)
            if (isFource) mTextOk2 = activity.getResources().getString(R.string.back)
            val build: CustomDialog.Builder = CustomDialog.Builder(activity)
            build.setMessage(tip)
            build.setTitle(R.string.h517_fw_4)
            build.setButtonVisibility(false)
            build.setPositiveButton(mTextOk2) { dialog, which ->
                dialog.dismiss()
                if (isFource){
                    if (!isCloseForceUplate)view.mFinish()
                }
            }
            build.create().show(activity)
            build.setCancelable(false)
    }
    private fun batteryTips() {
        // A non-null dialog means one is already showing. The dismiss listener resets it so a
        // later call can show the tip again.
        if (btrTipsDialgo == null) {
            // The battery tip is shown only while the motors are stopped.
            if ( motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value){
                val res2 = if (isZH) R.raw.image_the_battery_gif_cn else R.raw.image_the_battery_gif_en
                btrTipsDialgo = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(R.string.battery_tip10)
                    .setPicGif(res2)
                    .setLeftButton(R.string.check_count_know,{ dialog, which -> dialog.dismiss() })
                    .setLeftTimeClock(10)
                    .setDisListener { dialog ->
                        btrTipsDialgo?.userOnDismiss()
                        btrTipsDialgo = null
                    }
                    .build()
                btrTipsDialgo?.show()
            }
        }
    }

    private fun alternateCheck() {
        val alternateLat = PreferencesUtils.getInstance().getString("ALTERNATE_LAT", "0")
        val alternateLng = PreferencesUtils.getInstance().getString("ALTERNATE_LNG", "0")
        if ((alternateLat != "")){
            val dest: Point = Point.fromLngLat(alternateLng!!.toDouble(),alternateLat!!.toDouble())
            val currentLocation: Point = Point.fromLngLat(mAirLon, mAirLat)
            val distance2Alternate = GeoTools.getDistance(dest, currentLocation).valueInMeters().toDouble()
            //目标点到飞机大于200直接结束计算
            if (distance2Alternate <= 200){
                //距离目标点大于100米开始
                if (dist >= 100){
                    if (distance2Alternate < dist) {
                        if(!showAlternateBack) {
                            // It also needs no prompt shown yet, no return to the alternate point
                            // already in progress, and airBattery of at least 10.
                            if (!(backType!=null && backType== H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_ALTERNATEPOINT.value) && airBattery >= 10) {
                                // This is set before the dialog opens, so later position updates
                                // skip the prompt.
                                showAlternateBack = true
                                backToAlternatePoint(1)
                            }
                        }
                    }
                }
            }
        }
    }
    override fun backToAlternatePoint(type:Int){
        // sendPhoneLat is cleared unless airHeadMode is 4 and the return type is to-device. In
        // that one case phone position sending keeps its current state.
        if(airHeadMode==4)
        {
            if(!(backType!=null && backType== H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value))
            {
                TypeCommon.sendPhoneLat = false
            }
        }else
        {
            TypeCommon.sendPhoneLat = false
        }

        if (builderBackToAlternate == null) {
            var message = activity.getString(R.string.bei_back_tip3)
            if (type == 1){ message = activity.getString(R.string.bei_back_tip6)}
            builderBackToAlternate = AlternateCustomDialog.Builder(activity).apply {
                setMessage(message)
            }
            builderBackToAlternate?.setTitle(R.string.title_alert)
            builderBackToAlternate?.setButtonVisibility(false)
            builderBackToAlternate?.setPositiveButton(
                R.string.setting_yes
            ){ dialog, i ->
                if (airHeadMode == 4){
                        toAlternatePointOnBack = true
                        alternateCancelTime = 0

                    if(airHeadMode==4)
                    {
                        if(backType!=null && backType== H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.value)
                        {
                            TypeCommon.sendPhoneLat = false
                        }
                    }

                    stopReturnBack()

                }else{
                    startReturnBack(4)
                }
                dialog.dismiss()
                LogX.e("返航备降")
            }
            builderBackToAlternate?.setNegativeButton(R.string.setting_no){ dialog, i ->
                if (airHeadMode != 10 && airHeadMode != 4){
                    TypeCommon.sendPhoneLat = true
                }
                dialog.dismiss()
            }
            builderBackToAlternate?.setCancelable(false)
            builderBackToAlternate?.setMyDismissListener{ dialog ->
                LogX.e("builderBackToAlternate?.setMyDismissListener")
                // Dismissing stops any pending alternateRun and clears the builder, so a later
                // call can open a fresh prompt.
                alternateHandler.removeCallbacksAndMessages(null)
               builderBackToAlternate = null
            }
            val dlg = builderBackToAlternate?.create()
            dlg?.show(activity)
            alternateTimer = 16
            // Old callbacks are removed first so only one countdown runs. The countdown starts at
            // 16 and is posted after 100 ms, only for type 1.
            alternateHandler.removeCallbacksAndMessages(null)
            if (type == 1)alternateHandler.postDelayed( alternateRun,100)
            if (type == 1){
                if (isZH) Utility.playSound(app as Context, R.raw.tip_near_altpoint_cn) else Utility.playSound(app as Context, R.raw.tip_near_altpoint_en)
            }

        }
    }

    private fun errorRemote(msg:String){
        if (errorRemotebuilder == null) {
            errorRemotebuilder = CustomDialog.Builder(activity).apply {
                setMessage(msg)
            }
            errorRemotebuilder?.setTitle(R.string.title_alert)
            errorRemotebuilder?.setButtonVisibility(false)
            // Confirming this error dialog clears pending back-delay callbacks and finishes the
            // view.
            errorRemotebuilder?.setPositiveButton(R.string.h_error_air2) { dialog, which ->
                dialog.dismiss()
                backdelayHandler.removeCallbacksAndMessages(null)
                errorRemotebuilder = null
                view.mFinish()
            }
            val dlg = errorRemotebuilder?.create()
            dlg?.show(activity)
            errorRemotebuilder?.setCancelable(false)
        }
    }
    private fun illegalChange() {
        if (ilgChangeDialgo == null) {
            ilgChangeDialgo = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.saft_tip1)
                .setContent(R.string.illegal_change_tip1)
                .setLeftButton(R.string.h501m_surround_study_tip14,{ dialog, which -> dialog.dismiss() })
                .setDisListener { dialog ->
                    ilgChangeDialgo?.userOnDismiss()
                }
                .build()
            ilgChangeDialgo?.show()
        }
    }
    private fun directLChange() {
        if (directLDialgo == null) {
            // The guide image follows the language flag isZH.
            val res2 = if (isZH) R.drawable.direct_line_guide_cn else R.drawable.direct_line_guide_en
            directLDialgo = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.PIC_TIPS)
                .setContent(R.string.direct_line_tip5)
                .setPic(res2)
                .setLeftButton(R.string.h501m_surround_study_tip14,{ dialog, which -> dialog.dismiss() })
                .setDisListener { dialog ->
                    directLDialgo?.userOnDismiss()
                    directLDialgo = null
                }
                .build()
            directLDialgo?.show()
        }
    }
    private fun selectCurrentMode() {
        // Menu item 2 selects mode 2. Every other item selects mode 1.
        this.currentMode = if (selectMenuItem != 2) 1 else 2
    }
    private fun startCDialog() {
    }

    override fun detectOption(opt: Int) {
    }





}
