package com.alretra.drone.h717A

import android.app.Dialog
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.LoadingDialog
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.alretraDrone.api.bean.ServiceConfigBean
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.MD5Util
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import java.io.IOException
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.Response
import org.json.JSONObject

class H717APresenter : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {
    private var builder: CustomDialog.Builder? = null

    private var homeLat = 0.0
    private var homeLng = 0.0

    lateinit var activity: FragmentActivity

    private lateinit var app: AlretraDroneApplication

    lateinit var view: H717AContract.View

    lateinit var drone: AlretraDrone

    private var temporaryNoflyTipsDialog: CommonDialog? = null     //临时禁飞区弹信息框


    private var gpsAnomalyWarningTips: CommonDialog? = null        //GPS异常提示框
    private var compassCalibrationTips: CommonDialog? = null        //指南针校准时足距折叠提示
    private var switchNightModeTipsDig: CommonDialog? = null        //手动切换夜视模式提示框
    private var newBatActionTipsDig: CommonDialog? = null            //电池激活提示框
    private var newBatRegistTipsDialog: CommonDialog? = null       //电池未登记
    private var aircraftAgingTipsDialog: CommonDialog? = null      //飞行器老化信息异常
    private var serviceConfigBean: ServiceConfigBean? = null

    // 0表示未判断  1表示属于临时禁飞区  2表示判断结束
    private var isTemporaryNofly = 0

    /**
     * 显示临时禁飞弹框
     */
    private fun showTemporaryNoflyTips(
        longitude: Double,
        latitude: Double
    ) {
        if (temporaryNoflyTipsDialog != null
            && temporaryNoflyTipsDialog!!.isShowing
        ) return



        isTemporaryNofly = 0
        if (serviceConfigBean == null || serviceConfigBean?.config == null
            || TextUtils.isEmpty(
                serviceConfigBean?.config?.temporary_nofly_zone
            )
        ) {
            isTemporaryNofly = 2
            return
        }

        var contentCn = ""
        var contentEn = ""
        val polygons: MutableList<String> = ArrayList()
        val strings = serviceConfigBean?.config?.temporary_nofly_zone!!.split(";")
            .toTypedArray()
        for (string in strings) {
            if (string.contains("coordinates:")) {
                polygons.addAll(string.replace("coordinates:", "").split("/")
                    .toMutableList())
            } else if (string.contains("content_cn:")) {
                contentCn = string.replace("content_cn:", "")
            } else if (string.contains("content_en:")) {
                contentEn = string.replace("content_en:", "")
            }
        }
        LogX.e("禁飞区中文描述 contentCn = $contentCn")
        LogX.e("禁飞区英文描述 contentEn = $contentEn")

        if (longitude != 0.0 && latitude != 0.0) {
            try {
                for (lonlat in polygons) {
                    val s =
                        lonlat.split(",").toTypedArray()
                    if (s.size == 3) {
                        val lon = s[0].toDouble()
                        val lat = s[1].toDouble()
                        val radius: Int = s[2].toInt()
                        val isNofly =
                            Utils.getMapDistance(
                                longitude,
                                latitude, lat, lon, radius
                            )
                        LogX.e("禁飞区经纬度 lonlat = $lat $lon")
                        LogX.e("禁飞区半径 radius = $radius")
                        LogX.e("是否属于禁飞区 isNofly = $isNofly")
                        if (isNofly) {
                            PreferencesUtils.getInstance()
                                .putBoolean(
                                    "USER_TYPE_TEMPORARY_NOFLY",
                                    true
                                )
                            isTemporaryNofly = 1
                        }
                    }
                }
            } catch (exception: Exception) {
                isTemporaryNofly = 2
                return
            }


        }
        if (isTemporaryNofly == 1) {
            temporaryNoflyTipsDialog = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(
                    R.string.prohibited_from_flying_tip
                )
                .setRightButton(
                    R.string.i_got_it,
                    object : CommonDialog.OnLeftRightButtonListener {
                        override fun onClick(dialog: Dialog?, which: Int) {
                            dialog!!.dismiss()
                        }

                    }
                )
                .setDisListener {
                    temporaryNoflyTipsDialog = null
                    view.mFinish()
                }
                .build()
            temporaryNoflyTipsDialog?.show()
        }
        isTemporaryNofly = 2

    }

    /**
     * 距离手机较远，是否一键返航
     */
    private var disPhoneAircraftTips: CommonDialog? = null
    private fun tipDisPhoneAircraft(backType: Int) {
        if (disPhoneAircraftTips != null
            && disPhoneAircraftTips!!.isShowing
        ) return
        val dis =
            Utils.getDistance(
                homeLat,
                homeLng,
                app.localLatLon.notifyLat,
                app.localLatLon.notifyLon
            ).toInt()

        val format =
            activity.resources.getString(R.string.dis_phone_aircraft)
        val content = java.lang.String.format(format, dis.toString())
        disPhoneAircraftTips = CommonDialog.BuilderType(activity)
            .setDialogType(
                CommonDialog.TITLE_TIPS
            )
            .setTitle(R.string.warm_tip)
            .setContent(content)
            .setLeftButton(
                R.string.cancel,
                CommonDialog.OnLeftRightButtonListener { dialog, which -> dialog.dismiss() })
            .setRightButton(
                R.string.Countdown_Return_ImmediateExecution,
                CommonDialog.OnLeftRightButtonListener { dialog, which ->
                    startReturnBack(backType)
                    dialog.dismiss()
                })
            .setDisListener { disPhoneAircraftTips = null }
            .build()
        disPhoneAircraftTips?.show()
    }


    /**
     * GPS异常提示弹框
     */
    private fun tipGPSAnomalyWarning() {
        if (gpsAnomalyWarningTips != null
            && gpsAnomalyWarningTips!!.isShowing
        ) return
        gpsAnomalyWarningTips = CommonDialog.BuilderType(activity)
            .setDialogType(
                CommonDialog.TITLE_TIPS
            )
            .setTitle(R.string.warning_tip)
            .setContent("当前飞行器GPS异常，请立即标记好，进行返工。")
            .setLeftButton(R.string.i_got_it,
                CommonDialog.OnLeftRightButtonListener { dialog, which -> dialog.dismiss() })
            .setDisListener { gpsAnomalyWarningTips = null }
            .build()

        //设置颜色为红色
        gpsAnomalyWarningTips?.let {
            val dialogData = it.dialogData
            if (dialogData != null) dialogData.setContentColor(
                ContextCompat.getColor(
                    activity,
                    R.color.red
                )
            )
        }
        gpsAnomalyWarningTips?.show()
    }


    /**
     * 指南针校准时的脚架折叠提示弹框
     */
    private fun tipCompassCalibration() {
        if (compassCalibrationTips != null
            && compassCalibrationTips!!.isShowing
        ) return

        compassCalibrationTips = CommonDialog.BuilderType(activity)
            .setDialogType(
                CommonDialog.PIC_TIPS
            )
            .setTitle(R.string.warm_tip)
            .setContent(R.string.aircraft_foot_folded_tip1)
            .setPicGif(R.raw.h717ly_extend_feet)
            .setLeftButton(
                R.string.i_got_it,
                CommonDialog.OnLeftRightButtonListener { dialog, which -> dialog.dismiss() })
            .setDisListener { compassCalibrationTips = null }
            .build()
        compassCalibrationTips?.show()
    }

    /**
     * 手动切换夜视模式提示框
     */
    private fun mannulSwitchNightModeTip() {
        if (switchNightModeTipsDig != null
            && switchNightModeTipsDig!!.isShowing
        ) {
            return
        }
        switchNightModeTipsDig = CommonDialog.BuilderType(activity)
            .setDialogType(
                CommonDialog.TITLE_TIPS
            )
            .setTitle(R.string.warm_tip)
            .setContent(R.string.Mannul_SwitchNightMode_Tip)
            .setDisListener { switchNightModeTipsDig = null }
            .setLeftButton(R.string.setting_no) { dialog, which -> dialog.dismiss() }
            .setRightButton(R.string.setting_yes) { dialog, _ ->
                drone.sendMsgAPIH517A.sendCameraParameterH717(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_VIDEO_MODE.value,
                    H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_NORMAL.value
                )
                dialog.dismiss()
            }
            .build()
        switchNightModeTipsDig?.show()
    }

    /**
     * 电池激活提示框
     */
    private fun newBatActionTips() {
        if (newBatActionTipsDig != null
            && newBatActionTipsDig!!.isShowing
        ) {
            return
        }
        newBatActionTipsDig = CommonDialog.BuilderType(activity)
            .setDialogType(
                CommonDialog.TITLE_TIPS
            )
            .setTitle(R.string.warm_tip)
            .setContent(R.string.battery_action_dialog_tip)
            .setDisListener { newBatActionTipsDig = null }
            .setLeftButton(
                "",
                CommonDialog.OnLeftRightButtonListener { dialog, which -> })
            .setRightButton(R.string.acti_text7,
                CommonDialog.OnLeftRightButtonListener { dialog, which ->
                    //loading
                    LoadingDialog.showDialogForLoading(activity, "", false)
                    val personModel = PreferencesUtils.getInstance().prefUserInfo
                    //MD5签名：飞行器SN+盐值
                    val md5Str = MD5Util.getMD5String(
                        drone.airBaseParameters.activationSN
                            .toString() + "SIGN_SALT_PLACEHOLDER"
                    )
                    val body = FormBody.Builder()
                    if (personModel != null) {
                        body.add("email", personModel.email)
                    }
                    body.add("serial_number", drone.airBaseParameters.activationSN)
                    body.add("bat_serial_number", drone.airBaseParameters.batSN)
                    body.add("sign", md5Str!!)
                    val country =
                        PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
                    body.add("country", country)
                    OkHttpUtil.getInstance()
                        .postBody("https://drone-service.example/droneactive/battery.php",
                            body.build(),
                            object : okhttp3.Callback {
                                override fun onFailure(call: Call, e: IOException) {
                                    noticeTip(
                                        "当前电池未激活，请确保手机网络正常的情况下，将电池激活后再使用！",
                                        AnimMessage.SUGGEST_TYPE,
                                        3000
                                    )
                                }

                                override fun onResponse(call: Call, response: Response) {

                                    activity.runOnUiThread {
                                        try {
                                            val json = response.body!!.string()
                                            if (TextUtils.isEmpty(json) || !json.startsWith("{")
                                                || !json.endsWith("}") || !json.contains("msg")
                                            ) {
                                                return@runOnUiThread
                                            }
                                            val jsonObject: JSONObject =
                                                JSONObject(json)
                                            val code: String = jsonObject.getString("msg")
                                            if ("105" == code) {   //未登记过
                                                newBatRegistTipsDialog =
                                                    CommonDialog.BuilderType(activity)
                                                        .setDialogType(
                                                            CommonDialog.TITLE_TIPS
                                                        )
                                                        .setTitle(R.string.warm_tip)
                                                        .setContent(
                                                            "电池序列号:" + drone.airBaseParameters.batSN +
                                                                    "检测到当前电池未完成出货登记，请联系云翔售后完成登记后再使用。"
                                                        )
                                                        .setRightButton(
                                                            R.string.i_got_it,
                                                            CommonDialog.OnLeftRightButtonListener { dialog, which ->
                                                                dialog.dismiss()
                                                                view.mFinish()
                                                            })
                                                        .setDisListener { newBatRegistTipsDialog = null }
                                                        .build()
                                                newBatRegistTipsDialog?.show()
                                            } else {  //登记过

                                                //联网手机激活
                                                newBatActionTips()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            })
                }).build()
        newBatActionTipsDig?.show()
    }

    /**
     * 电池是否已进行登记
     */
    private fun newBatRegistTips() {

        if (newBatRegistTipsDialog != null
            && newBatRegistTipsDialog!!.isShowing
        ) {
            return
        }

        val body = FormBody.Builder()
        // 暗文Sign：电池序列号+盐值

        val md5Str = MD5Util.getMD5String(
            drone.airBaseParameters.batSN.toString() + "SIGN_SALT_PLACEHOLDER"
        )
        body.add("serial_number", drone.airBaseParameters.batSN)
        body.add("type", "search")
        body.add("sign", md5Str!!)
        OkHttpUtil.getInstance()
            .postBody("https://drone-service.example/droneactive/battery_is_use.php",
                body.build(),
                object : okhttp3.Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        noticeTip("当前电池未激活，请确保手机网络正常的情况下，将电池激活后再使用！",
                            AnimMessage.SUGGEST_TYPE,
                            3000
                        )
                    }

                    override fun onResponse(call: Call, response: Response) {
                        activity.runOnUiThread {
                            try {
                                val json = response.body!!.string()
                                if (TextUtils.isEmpty(json) || !json.startsWith("{")
                                    || !json.endsWith("}") || !json.contains("msg")
                                ) {
                                    return@runOnUiThread
                                }
                                val jsonObject: JSONObject =
                                    JSONObject(json)
                                val code: String = jsonObject.getString("msg")
                                if ("105" == code) {  //未登记过
                                    newBatRegistTipsDialog =
                                        CommonDialog.BuilderType(activity)
                                            .setDialogType(
                                                CommonDialog.TITLE_TIPS
                                            )
                                            .setTitle(R.string.warm_tip)
                                            .setContent(
                                                "电池序列号:" + drone.airBaseParameters.batSN +
                                                        "检测到当前电池未完成出货登记，请联系云翔售后完成登记后再使用。"
                                            )
                                            .setRightButton(
                                                R.string.i_got_it,
                                                CommonDialog.OnLeftRightButtonListener { dialog, which ->
                                                    dialog.dismiss()
                                                    view.mFinish()
                                                })
                                            .setDisListener { newBatRegistTipsDialog = null }
                                            .build()
                                    newBatRegistTipsDialog?.show()
                                } else {
                                    //联网手机激活
                                    newBatActionTips()

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                })
    }


    /**
     * 飞行器老化信息不正常提示
     */
    private fun aircraftAgingTips() {

        if (aircraftAgingTipsDialog != null
            && aircraftAgingTipsDialog!!.isShowing
        ) return

        aircraftAgingTipsDialog = CommonDialog.BuilderType(activity)
            .setDialogType(
                CommonDialog.TITLE_TIPS
            )
            .setTitle(R.string.warm_tip)
            .setContent("飞行器老化信息异常， 禁止出货")
            .setRightButton(
                R.string.i_got_it,
                CommonDialog.OnLeftRightButtonListener { dialog, which -> dialog.dismiss() })
            .setDisListener { aircraftAgingTipsDialog = null }
            .build()
        aircraftAgingTipsDialog?.show()
    }

}
