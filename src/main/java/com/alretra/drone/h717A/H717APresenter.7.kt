package com.alretra.drone.h717A

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant.H117SRETURN_TYPE
import com.alretra.drone.h517A.common.H517Constant.UserAction.FlyRecord_UserAction_set_RTPoint
import com.alretra.drone.h517A.common.H517Constant.UserAction.UA_OneKeyLand
import com.alretra.drone.h517A.common.H517Constant.setCUserAction
import com.alretra.drone.h717A.dialog.BatActivationPublicityDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.HashMap

class H717APresenter(
    val activity: FragmentActivity,
    val drone: AlretraDrone
) : H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener{

    /**
     * 电池激活的庆祝提示框
     */
    private var batActiveSuccessDialog: BatActivationPublicityDialog? = null
    /**
     * A dialog that is still showing blocks a second one from stacking on top. Once it has been
     * dismissed, the next call builds a fresh instance.
     */
    private fun batActiveSuccessTips() {
        if (batActiveSuccessDialog?.isShowing == true)
            return
        batActiveSuccessDialog = BatActivationPublicityDialog(activity)
        batActiveSuccessDialog?.show()
    }

    /**
     * 气压计出错提示
     */
    private var isSubmitBarometerFailureMsg = false //是否已提交气压计故障信息
    /**
     * 向服务端提交气压计故障异常
     */
    private fun submitBarometerErrorMsg(){
        // Sends at most once per presenter instance. The flag is set before the post, so a failed
        // request is never retried. Without an activation SN nothing is sent and the flag stays
        // false, so a later call can still submit.
        if (!isSubmitBarometerFailureMsg && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)){
            isSubmitBarometerFailureMsg = true
            val map = HashMap<String, String>()
            map["serial_number"] = drone.airBaseParameters.activationSN
            map["type"] = "custom_BarometerError"
            map["isdelete"] = "1"
            map["addtime"] = TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis())
            //有遥控器序列号，就一并提交
            if (!TextUtils.isEmpty(drone.airBaseParameters.controlSN))
                // remote_sn is sent only when a controller SN exists. Otherwise the key is left
                // out entirely rather than sent empty.
                map["remote_sn"] = drone.airBaseParameters.controlSN

            OkHttpUtil.getInstance().postBody("https://dl.drone-maker.example/index/api/droneLog.html", map, BarometerErrorMsgCallback())
        }
    }
    /**
     * Both outcomes are ignored, so the report is fire-and-forget with no retry or user feedback.
     */
    private class BarometerErrorMsgCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }
        override fun onResponse(call: Call, response: Response) {
        }
    }
    /**
     * 气压计出错提示 end
     */

    /**
     * GeoError 异常提交
     */
    private var isSubmitCustomGeoErrorMsg = false //是否已提交 GeoError 异常信息
    /**
     * 向服务端提交 GeoError 异常
     */
    private fun submitCustomGeoErrorMsg(){
        // Same once-only rule as the barometer report. It needs an activation SN, and the flag is
        // set before sending.
        if (!isSubmitCustomGeoErrorMsg && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)){
            isSubmitCustomGeoErrorMsg = true
            val map = HashMap<String, String>()
            map["serial_number"] = drone.airBaseParameters.activationSN
            map["type"] = "custom_GeoError"
            map["isdelete"] = "1"
            map["addtime"] = TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis())
            //有遥控器序列号，就一并提交
            if (!TextUtils.isEmpty(drone.airBaseParameters.controlSN))
                map["remote_sn"] = drone.airBaseParameters.controlSN

            OkHttpUtil.getInstance().postBody("https://dl.drone-maker.example/index/api/droneLog.html", map, CustomGeoErrorMsgCallback())
        }
    }
    private class CustomGeoErrorMsgCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }
        override fun onResponse(call: Call, response: Response) {
        }
    }
    /**
     * GeoError 异常提交 end
     */

    /**
     * CPU和电池温度过高提示
     */
    private var isSubmitCPUTemperatureMonitorMsg = false //是否已提交CPU温度监控信息
    private var isSubmitBATTemperatureMonitorMsg = false //是否已提交电池温度监控信息
    /**
     * 向服务端提交飞机cpu温度或者电池温度过高异常
     */
    private fun submitTemperatureMonitorMsg(temperatureMonitorStr: String, type: Int){
        // Proceeds while either temperature flag is still false. It also needs airAbnormalList
        // data and an activation SN.
        if ( (!isSubmitCPUTemperatureMonitorMsg || !isSubmitBATTemperatureMonitorMsg)
            && drone.airBaseParameters.airAbnormalList?.data != null
            && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)
        ){
            // type 1 marks the CPU report and 2 marks the battery report. Any other type sets
            // neither flag.
            when (type){
                1 -> isSubmitCPUTemperatureMonitorMsg = true
                2 -> isSubmitBATTemperatureMonitorMsg = true
            }
            val map = HashMap<String, String>()
            // The existing temperatureMonitor description is extended rather than replaced. For
            // example, existing "A" with message "B" sends "A;B". With no existing description,
            // only "B" is sent.
            var descriptionStr = temperatureMonitorStr
            //读取已有的 temperatureMonitor 异常，如果不为空，且不包含当前信息，就追加后提交
            if (drone.airBaseParameters.airAbnormalList.data?.temperatureMonitor?.description == null){
            }else{
                // The flag has already been set at this point. Returning here counts as submitted
                // even though no request is made.
                if (drone.airBaseParameters.airAbnormalList.data?.temperatureMonitor?.description!!.contains(temperatureMonitorStr))
                    return
                descriptionStr = drone.airBaseParameters.airAbnormalList.data?.temperatureMonitor?.description + ";" + temperatureMonitorStr
            }
            map["serial_number"] = drone.airBaseParameters.activationSN
            map["type"] = "temperatureMonitor"
            map["description"] = descriptionStr
            map["addtime"] = TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis())

            OkHttpUtil.getInstance().postBody("https://dl.drone-maker.example/index/api/droneLog.html", map, TemperatureMonitorMsgCallback())
        }
    }
    private class TemperatureMonitorMsgCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }
        override fun onResponse(call: Call, response: Response) {
        }
    }
    /**
     * CPU温度过高提示 end
     */

    /**
     * 云台故障异常提交
     */
    private var isSubmitGimbalErrorMsg = false //是否已提交机身传反馈的云台错误信息
    /**
     * 向服务端提交飞机的gimbalError异常
     */
    private fun submitGimbalErrorMsg2(gimbalErrorCode: String){
        // Applies only to H717D aircraft, and only when airAbnormalList data and an activation SN
        // are present.
        if (!isSubmitGimbalErrorMsg
            && AirType.isH717DAir(drone)
            && drone.airBaseParameters.airAbnormalList?.data != null
            && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)
        ){
            isSubmitGimbalErrorMsg = true
            val map = HashMap<String, String>()
            // The "0x" prefix is added before both the contains check and the send. For example,
            // code "1A" with existing "0x05" sends "0x05;0x1A".
            var descriptionStr = "0x$gimbalErrorCode"
            //读取已有的 gimbalError 异常，如果不为空，且不包含该错误码，就追加后提交
            if (drone.airBaseParameters.airAbnormalList.data?.gimbalError?.description == null){
            }else{
                // This is a substring match. An existing "0x1A" also counts as containing "0x1".
                if (drone.airBaseParameters.airAbnormalList.data?.gimbalError?.description!!.contains(descriptionStr))
                    return
                descriptionStr = drone.airBaseParameters.airAbnormalList.data?.gimbalError?.description + ";" + descriptionStr
            }
            map["serial_number"] = drone.airBaseParameters.activationSN
            map["type"] = "gimbalError"
            map["description"] = descriptionStr
            map["addtime"] = TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis())

            OkHttpUtil.getInstance().postBody("https://dl.drone-maker.example/index/api/droneLog.html", map, GimbalErrorMsg2Callback())
        }
    }
    private class GimbalErrorMsg2Callback : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }
        override fun onResponse(call: Call, response: Response) {
        }
    }
    /**
     * 云台故障异常提交 end
     */

    /**
     * 改装电池异常提交
     */
    private var isSubmitRefitBatErrorMsg = false //是否已提交改装电池警告飞行风险信息
    /**
     * 向服务端提交改装电池飞行警告风险异常
     */
    private fun submitRefitBatErrorMsg(){
        // Unlike the temperature and gimbal reports, this needs no airAbnormalList data and sends
        // no description.
        if ( !isSubmitRefitBatErrorMsg
            && !TextUtils.isEmpty(drone.airBaseParameters.activationSN)
        ){
            isSubmitRefitBatErrorMsg = true
            val map = HashMap<String, String>()
            map["serial_number"] = drone.airBaseParameters.activationSN
            map["type"] = "RefitBat"
            map["addtime"] = TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis())

            OkHttpUtil.getInstance().postBody("https://dl.drone-maker.example/index/api/droneLog.html", map, RefitBatErrorMsgCallback())
        }
    }
    private class RefitBatErrorMsgCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }
        override fun onResponse(call: Call, response: Response) {
        }
    }
    /**
     * 改装电池异常提交 end
     */

    /**
     * 已到达回家点上方 提示框
     */
    private var arrivedHomePoint:CommonDialog? = null
    private fun arrivedHomePointTips(){
        // Only one arrived-home dialog is shown at a time. A dismissed one is rebuilt on the next
        // call.
        if (arrivedHomePoint != null && arrivedHomePoint?.isShowing() == true)
            return
        arrivedHomePoint = CommonDialog.BuilderType(activity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip) //弹出的标题
            .setContent(R.string.tip_arrived_HomePoint_above) //弹出的内容
            .setLeftButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
            }
            .setRightButton(R.string.down_confirm_tip2) { dialog, which ->
                airBackInstructions(H117SRETURN_TYPE.H117SDERECT_LAND.value) //降落
                // The user action is recorded only after the user confirms and the direct-land
                // return command has been sent.
                setCUserAction(UA_OneKeyLand.value)
                dialog.dismiss()
            }
            .build()
        arrivedHomePoint?.show()
    }

    /*新手归位点 提示框*/
    private var beginnerHomepoint:CommonDialog? = null
    private fun beginnerHomepointTips(){
        // Same single-instance guard as the arrived-home dialog.
        if (beginnerHomepoint != null && beginnerHomepoint?.isShowing() == true)
            return
        beginnerHomepoint = CommonDialog.BuilderType(activity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip) //弹出的标题
            .setContent(R.string.tip_Beginner_HomePoint) //弹出的内容
            .setLeftButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
            }
            .setRightButton(R.string.ok) { dialog, which ->
                drone.sendMsgAPIH517A.sendBeginnerHomepoint()
                //设为归位点 对应的飞行记录项目
                setCUserAction(FlyRecord_UserAction_set_RTPoint.value)
                dialog?.dismiss()
            }
            .build()
        beginnerHomepoint?.show()
    }
    /**
     * 设备存在维修通知时弹出提示，点击“联系客服”即可跳转到微信客服
     */
    //控率器
    private fun showControlSnTipDialog(){
        drone.airBaseParameters?.apply {
            // The notice is shown only when maintenance_notice equals 1. Any other value, or null,
            // shows nothing.
            if (controlAbnormalList != null && controlAbnormalList?.data != null) {
                if (controlAbnormalList!!.data.maintenance_notice != null && controlAbnormalList?.data?.maintenance_notice == 1) {
                    if (Constants.isForeign()){
                        // Type 2 makes showTipDialog set isControlSNTip.
                        showTipDialog(2, drone.airBaseParameters?.controlAbnormalList?.data!!.cn_notice)
                    }else{
                        showTipDialog(2, drone.airBaseParameters?.controlAbnormalList?.data!!.en_notice)
                    }
                }
            }
        }
    }
    //飞机
    private fun showAirSnTipDialog(){
        drone.airBaseParameters?.apply {
            if (airAbnormalList != null && airAbnormalList?.data != null) {
                if (airAbnormalList!!.data.maintenance_notice != null && airAbnormalList?.data?.maintenance_notice == 1) {
                    if (Constants.isForeign()){
                        // Type 1 makes showTipDialog set isActivationSNTip.
                        showTipDialog(1, drone.airBaseParameters?.airAbnormalList?.data!!.cn_notice)
                    }else{
                        showTipDialog(1, drone.airBaseParameters?.airAbnormalList?.data!!.en_notice)
                    }
                }
            }
        }
    }
    /**
     * 设备维修通知 弹窗
     */
    private fun showTipDialog(type: Int, msg: String) {
        // An empty notice shows nothing and leaves both tip flags untouched.
        if(TextUtils.isEmpty(msg)) return
        // The tip flags are set on the calling thread before the dialog is posted. They are
        // therefore already true when this method returns.
        when(type){
            1 -> {//飞机
                drone.airBaseParameters.isActivationSNTip = true
            }
            else -> {//控率器
                drone.airBaseParameters.isControlSNTip = true
            }
        }
        var cancelStr = ""
        var confirmStr = ""
        if (Constants.isForeign()){
            confirmStr = activity.getString(R.string.contact_customer_service)
            cancelStr = activity.getString(R.string.button_setup_cancel) //弹出的左边按钮名称
        }else{
            confirmStr = ""
            cancelStr = activity.getString(R.string.ok) //弹出的左边按钮名称
        }
        // Building and showing the dialog is posted to the UI thread, so this method may be called
        // from any thread.
        activity.runOnUiThread {
            CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip) //弹出的标题
                .setContent(msg) //弹出的内容
                .setLeftButton(cancelStr) { dialog, which ->
                    dialog.dismiss()
                }
                .setRightButton(confirmStr) { dialog, which ->
                    onLoadOnlineCustomer()
                    // Dismissed after the WeChat request is issued, whether or not the request was
                    // actually sent.
                    dialog.dismiss()
                }
                .setDisListener {

                }
                .build()
                .show()
        }

    }

    /**
     * If WeChat is missing or unsupported, a toast is shown. If it is installed but below the
     * required API level, nothing is sent and no message appears.
     */
    private fun onLoadOnlineCustomer() {
        // 将你的APPID替换到这里
        val wxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        if (Utils.isWxAppInstalledAndSupported(activity, wxapi)) {
            // Below this supported API level the customer service request is skipped silently.
            if (wxapi.wxAppSupportAPI >= 671090490) {
                val req: WXOpenCustomerServiceChat.Req = WXOpenCustomerServiceChat.Req()
                // 企业ID
                req.corpId = "YOUR_WECOM_CORP_ID"
                // 客服链接
                req.url =
                    "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                // The result of sendReq is not checked.
                wxapi.sendReq(req)
            }
        } else {
            ToastUitl.showShort(R.string.wechat_client_not_installed)
        }
    }

    private var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null
    private var cFTypeWDigShowing = false
    /**
     * Dismisses only while cFTypeWDigShowing is true. A null dialog is skipped by the safe call.
     */
    override fun disChooseFollowTypeWDialog() {
        if (cFTypeWDigShowing)
            chooseFollowTypeWDialog?.dismiss()
    }
}
