/*
 * Shows one no-fly-zone unlock application and lets the user cancel it on the server or import it
 * into the connected aircraft as a JSON file over MAVLink file transfer messages. initWidget reads
 * the record from the intent and shows buttons by its status. The export button saves the record
 * as a file and sends a begin request, which a timer repeats until a begin ack arrives. droneEvent
 * then moves the transfer on: the begin ack starts the file send, a re-transfer request resends
 * lost packets, and the end ack reports the result. Cancelling goes through the presenter first;
 * for non-pending records, cancelApplyInfo then asks the aircraft to delete the file, and the
 * delete ack closes the page.
 */
package com.alretra.drone.activities.noFlyCancel

import android.os.Handler
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.MAVLink.common.msg_file_transfer_protocol
import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.R
import com.alretra.drone.activities.bean.NoFlyApplyRecordBean
import com.alretra.drone.activities.dialog.ImageShowDialog
import com.alretra.drone.activities.mvp.noFlyFile.NoFlyCancelApplyFileSend
import com.alretra.drone.databinding.ActivityNoFlyApplyDetailsBinding
import com.alretra.drone.h517A.common.AirConstant
import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyDetailsContract
import com.alretra.alretra3.mvp.presenterimpl.NoFlyCancelApplyDetailsPresenterImpl
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

import java.io.File
import java.util.Timer
import java.util.TimerTask

import okhttp3.FormBody

class NoFlyCancelApplyDetailsActivity : BaseParamEventActivity<NoFlyCancelApplyDetailsPresenterImpl, ActivityNoFlyApplyDetailsBinding>(), View.OnClickListener,NoFlyCancelApplyDetailsContract.View {
    private var userInfo: UserInfoResponse? = null
    private var item: NoFlyApplyRecordBean.DataBeanX.DataBean?=null
    private var showPicDialog: ImageShowDialog? = null
    /**
     * Set only by the export button, and read with !! by sendBegin, the begin ack and the
     * lost-packet path, so those paths need an export to have run first.
     */
    private var itemFile: SendFileInfoBean? = null
    //开始导入指令的重发次数，收到TRANSFER_STEP_BEGIN_ACK前由定时器重发

    private var sendBeginCount = 0

    /**
     * The Timer runs its task on a background thread, so the task posts its work with
     * runOnUiThread before it touches views or sendType.
     */
    private var sendBeginTimer: Timer? = null
    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }
    /**
     * Only state 0 lets the timer resend the begin request; the begin ack sets 1 and the end ack
     * sets 3, so later ticks do nothing.
     */
    private var sendType = 0 ////发送状态 0发送中 1传送文件中 2重传状态 3收到成功消息

    /**
     * Drone events may come off the UI thread, so each branch posts its view and toast work with
     * runOnUiThread.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when(event){
            AlretraDroneInterfaces.DroneEventsType.TRANSFER_STEP_DELETE_ACK -> {
                val msg = mObject as msg_file_transfer_protocol
                runOnUiThread{
                    // A zero at payload[1] means the aircraft deleted the file; any other value
                    // leaves the page open with no message.
                    if (msg.payload[1]==0.toShort()){
                        ToastUitl.showShort("撤销成功")
                        finish()
                    }
                }
            }

            // The begin ack carries the record id in payload[99].
            AlretraDroneInterfaces.DroneEventsType.TRANSFER_STEP_BEGIN_ACK -> {
                val msg = mObject as msg_file_transfer_protocol
                if(isCurPageData(msg.payload[99].toInt(),msg)){  //判断是不是本页面的
                    sendType = 1  //传送文件
                    runOnUiThread{
                        // Stops the begin retries; sendType is already 1, so a tick that is
                        // already queued will also do nothing.
                        sendBeginTimer?.cancel()
                    }
                    getTransferStepBeginAck(msg)
                }
            }

            AlretraDroneInterfaces.DroneEventsType.TRANSFER_STEP_RE_TRANSFER -> {
                val msg = mObject as msg_file_transfer_protocol
                // The re-transfer request carries the record id in payload[0], not payload[99].
                if(isCurPageData(msg.payload[0].toInt(),msg)){  //判断是不是本页面的
                    sendType = 2
                    NoFlyCancelApplyFileSend.getInstance(this).clearTimerOut()
                    runOnUiThread{
                        mVBind.statusText.text = "文件重传中"
                    }
                    val lostIndices = HashSet<Int>()
                    // Number of 246-byte packets, rounded up: a 500-byte file gives 500/246 =
                    // 2.03, so 3. A lost index is kept if it is at most this count.
                    val size = Math.ceil(itemFile!!.fileSize.toDouble()/ 246.0)
                    var k = 0
                    for ((nIndex, e) in msg.payload.withIndex()) {
                        // k reaches 3 at indices 4, 7, 10 and so on, so the triples are (2,3,4),
                        // (5,6,7) and so on, each joined by shotArrayToInt into one packet number.
                        if (nIndex > 1) { //从第3个元素起，每3个组成一个丢失的包序号
                            k++
                            if (k == 3) {
                                val lostIndex = Utils.shotArrayToInt(msg.payload[nIndex - 2],msg.payload[nIndex - 1],msg.payload[nIndex])
                                if (lostIndex <= size) {
                                    lostIndices.add(lostIndex)
                                }
                                // The HashSet drops repeated numbers, and the loop stops once 83
                                // distinct ones are collected.
                                if (lostIndices.size >= 83) {
                                    break
                                } else {
                                    k = 0
                                }
                            }
                        }
                    }
                    // A HashSet keeps no order, so the lost numbers reach sendFileLost in hash
                    // order, not in packet order.
                    val bagIndex = ArrayList<Int>(lostIndices)
                    NoFlyCancelApplyFileSend.getInstance(this).exit(true)
                    NoFlyCancelApplyFileSend.getInstance(getActivity()).sendFileLost(itemFile!!,bagIndex,drone)
                }
            }

            // The end ack carries its result code in payload[0]; any code hides the status text.
            AlretraDroneInterfaces.DroneEventsType.TRANSFER_STEP_END_ACK -> {
                val msg = mObject as msg_file_transfer_protocol
                //msg[99] -->  file_id
                if(isCurPageData(msg.payload[99].toInt(),msg)){  //判断是不是本页面的
                    runOnUiThread{
                        mVBind.statusText.visibility = View.GONE
                        if (msg.payload[0].toInt() == 0) {
                            ToastUitl.showShort("导入成功")
                        }


                    }

                    // Setting 3 here, rather than 0, keeps any timer tick still running from
                    // resending the begin request.
                    sendType = 3
                    NoFlyCancelApplyFileSend.getInstance(this).clearTimerOut()
                    Log.i("chen", "禁飞区解禁 收到消息3.2，上传完成ACK ====》code=" + msg.payload[0].toInt())
                    // Result code at payload[0]: 0 means imported and 1 means the MD5 check
                    // failed. Other codes show no message.
                    when(msg.payload[0].toInt()){
                        0 -> {
                            ToastUitl.showShort("已导入飞行器")
                        }

                        1 -> {
                            //MD5校验错误
                            ToastUitl.showShort("MD5校验错误")
                        }
                    }
                }
            }

            else -> {}
        }
    }

    override fun initPreData(): NoFlyCancelApplyDetailsPresenterImpl {
        return NoFlyCancelApplyDetailsPresenterImpl(this)
    }

    override fun isShowState(): Boolean {
        return true
    }

    override fun showErrorView(msg: String?) {
    }

    override fun initWidget() {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        // The intent must hold a bundle named "result" with a serializable "result" record; the !!
        // throws if either is missing.
        item = intent.getBundleExtra("result")!!.getSerializable("result") as NoFlyApplyRecordBean.DataBeanX.DataBean

        mVBind.rlBack.setOnClickListener(this)
        mVBind.cancelBtn.setOnClickListener(this)
        mVBind.exportBtn.setOnClickListener(this)
        mVBind.reviewBtn.setOnClickListener(this)


        mVBind.airType.text = "飞行器型号  ："+item!!.device_model
        mVBind.airNo.text = "飞行器序列号："+item!!.fc_sn
        mVBind.applyDate.text = "申请时间："+item!!.create_time
        mVBind.areaName.text = "区域名称："+item!!.region_name
        mVBind.startTime.text = "开始时间："+item!!.valid_start
        mVBind.endTime.text = "结束时间："+item!!.valid_end
        // unban_method 0 means a custom area; every other value is shown as a specific restricted
        // zone.
        mVBind.applyType.text = if (item!!.unban_method==0) "申请类型：解禁自定义区域"  else "申请类型：解禁特定限飞区"

        // The review button appears only when the record has an address image to show.
        if (item!!.address_image.isNotEmpty()){
            mVBind.reviewBtn.visibility = View.VISIBLE
        }

        // 0 pending shows cancel, 1 approved shows cancel and export, 2 rejected, 3 cancelled and
        // 4 expired show no action; other values leave the status text unchanged.
        when(item!!.status){
            0 ->{
                mVBind.status.text = "待审核"
                mVBind.cancelBtn.visibility = View.VISIBLE
            }
            1 ->{
                mVBind.status.text = "已通过"
                mVBind.cancelBtn.visibility = View.VISIBLE
                mVBind.exportBtn.visibility = View.VISIBLE
            }
            2 ->{
                mVBind.status.text = "不通过"
            }
            3 ->{
                mVBind.status.text = "已撤销"
            }
            4 ->{
                mVBind.status.text = "已失效"
            }
        }

    }

    override fun onClick(v: View) {

        // AntiShake.check returns true for a repeated tap on the same view, and the click is then
        // ignored.
        if (AntiShake.check(v.id)) { return }

        when (v.id) {

            R.id.rlBack -> finish()
            R.id.reviewBtn -> {
                showImageDialog(item!!.address_image)
            }
            R.id.cancelBtn -> {

                // Cancelling a non-pending record also deletes its file from the aircraft, so the
                // connection and the serial number are checked before the server request; a
                // pending record is cancelled on the server only.
                if(item!!.status != 0){
                    if (!drone.airConnectionStatus.isAirConnection) {
                        ToastUitl.showShort(getString(R.string.disconnected))
                        return
                    }
                    if(drone.airBaseParameters.activationSN!=item!!.fc_sn){
                        ToastUitl.showShort("SN号不一致")
                        return
                    }
                }

                showWait(true)
                val formBody = FormBody.Builder()
                formBody.add("uid",userInfo!!.id)
                formBody.add("id",item!!.id.toString())
                mPresenter.cancelApplyInfo(formBody.build())
            }
            R.id.exportBtn -> {
                try {
                    if (!drone.airConnectionStatus.isAirConnection) {
                        ToastUitl.showShort(getString(R.string.disconnected))
                        return
                    }
                    if(!drone.airBaseParameters.isSuportNoFlySync){
                        ToastUitl.showShort("当前飞行器暂不支持禁飞区解禁。")
                        return
                    }

                    if(drone.airBaseParameters.activationSN!=item!!.fc_sn){
                        ToastUitl.showShort("SN号不一致")
                        return
                    }
                    val startTime = TimeUtil.getDateFormat("yyyy-MM-dd",item!!.valid_start).time
                    // One day (86,400,000 ms) is added so the whole end date counts. With start S
                    // and end E, the import goes ahead only when S + 1 <= now < E + 86,400,000.
                    val endTime = TimeUtil.getDateFormat("yyyy-MM-dd",item!!.valid_end).time+(1000*60*60*24)
                    val currentTime = System.currentTimeMillis()
                    if (   (startTime+1)> currentTime || currentTime >=endTime){
                        ToastUitl.showShort("不在解禁的时间段内")
                        return
                    }

                    val folder: String = Constants.DOWNLAOD_SHARE_IMAGE + "UnFlyArea" + "/"
                    val fileTime = TimeUtil.getTimeFormat("yyyyMMddHHmmss",item!!.create_time)
                    // The name is certificate_id + "_" + the create time as yyyyMMddHHmmss +
                    // ".json"; sendDelete builds the same name so it deletes this same file.
                    val name = item!!.certificate_id +"_"+fileTime+".json"
                    Utils.saveToSDCard(folder, name, Gson().toJson(item))
                    val file = File(folder+name)
                    itemFile = SendFileInfoBean()
                    itemFile!!.id = item!!.id
                    itemFile!!.name = name
                    itemFile!!.path = folder+name
                    itemFile!!.updateTime = item!!.create_time
                    // The size comes from the file after it is saved; File.length() gives 0 if the
                    // file is not there.
                    itemFile!!.fileSize = file.length()


                    mVBind.statusText.visibility = View.VISIBLE
                    sendBeginCount = 0
                    sendType = 0
                    // Each tick in state 0 adds one to the count and resends. Ticks 1 to 10
                    // resend, and tick 11 sees 10, stops the timer and shows the failure, so there
                    // are at most 11 begin requests over about 22 seconds.
                    val sendBeginTimerTask: TimerTask = object : TimerTask() {
                        override fun run() {
                            runOnUiThread{
                                if (sendType == 0) {
                                    if (sendBeginCount == 10) {
                                        sendBeginTimer!!.cancel()
                                        ToastUitl.showLong("导入失败")
                                        mVBind.statusText.visibility = View.GONE
                                    } else {
                                        sendBeginCount++
                                        sendBegin()
                                    }
                                }
                            }
                        }
                    }
                    // Any earlier timer is cancelled first, so a second tap does not leave two
                    // timers resending.
                    sendBeginTimer?.cancel()
                    sendBeginTimer = Timer()
                    sendBeginTimer!!.schedule(sendBeginTimerTask, 2000, 2000)
                    // The first begin request goes out after 100 ms on the main looper; the
                    // timer's first retry comes 2000 ms after scheduling.
                    Handler().postDelayed({
                        sendBegin()
                    }, 100)
                } catch (e: Exception) {
                    // A date parse or file error lands here, and no transfer starts.
                    e.printStackTrace()
                }
            }
        }

    }



    override fun onDestroy() {
        super.onDestroy()
        // Stops the retries so no task keeps posting to a destroyed activity.
        sendBeginTimer?.cancel()
    }


    /**
     * Sends the file name, the size as an Int, the update time and the record id; the status text
     * shows the retry count once retries begin.
     */
    private fun sendBegin() {
        drone.sendMsgAPIH517A.sendTransferStepBegin(itemFile!!.name,itemFile!!.fileSize.toInt(),itemFile!!.updateTime,itemFile!!.id,true)
        if (sendBeginCount == 0) {
            mVBind.statusText.text = "开始导入"
        } else {
            mVBind.statusText.text = "开始导入 $sendBeginCount"
        }
    }

    private fun sendDelete(){

        val fileTime = TimeUtil.getTimeFormat("yyyyMMddHHmmss",item!!.create_time)
        val name = item!!.certificate_id +"_"+fileTime+".json"
        drone.sendMsgAPIH517A.sendTransferStepDelete(name,item!!.id,true)
    }

    //用于实例化图片弹出框
    private fun showImageDialog(addressImage: String?) {
        // One dialog is reused while it exists; the dismiss listener clears it, so the next tap
        // builds a new dialog from the current URL.
        if (showPicDialog == null) {
            val builder: ImageShowDialog.Builder = ImageShowDialog.Builder(getActivity())
            builder.setUrl(addressImage)
            builder.setDismissListener {
                showPicDialog = null
            }
            showPicDialog = builder.create()
        }
        if (showPicDialog!!.isShowing == false) {
            showPicDialog?.show()
        }
    }

    /**
     * Runs after the server accepts the cancel. It tells the record list to refresh, and for
     * non-pending records checks the serial number again before sending the delete; the page
     * closes when TRANSFER_STEP_DELETE_ACK reports success.
     */
    override fun cancelApplyInfo(commonResponse: CommonResponse) {
        showWait(false)
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.REFRESH_NO_FLY_CANCEL_APPLY_RECORD,"") //记录页面刷新
        mVBind.status.text = "已撤销"

        if(item!!.status != 0){
            if(drone.airBaseParameters.activationSN!=item!!.fc_sn){
                ToastUitl.showShort("SN号不一致")
                return
            }
            sendDelete()
        }else{
            finish()
        }

    }

    /**
     * Only hides the wait indicator; the message itself is not shown.
     */
    override fun showMessage(message: String?, method: String?) {
        showWait(false)
    }





    private fun getTransferStepBeginAck(msg: msg_file_transfer_protocol?){
        // Any result other than success is treated as the file already being on the aircraft, and
        // no send starts.
        if(msg!!.payload[0].toInt()== AirConstant.TransferAckResult.TransferAckResultSuccess.value) {
            NoFlyCancelApplyFileSend.getInstance(getActivity()).sendFile(itemFile!!,drone)
         }else{
             ToastUitl.showShort("已经导入飞行器了")
         }
    }

    /**
     * Matches on both the record id and a target_component equal to the unlock-area file type, so
     * transfers for other files or pages are ignored; it returns false before the record is
     * loaded.
     */
    private fun isCurPageData(fileId:Int,msg: msg_file_transfer_protocol):Boolean{
        val target =  msg.target_component.toInt()
        if(item==null)return false
        if(item!!.id == fileId && target == AirConstant.FileFuncType.HBSFileFuncTypeUnForbidArea.value) return true
        return false
    }

}
