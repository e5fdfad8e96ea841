package com.alretra.drone.h517A

import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.BleDevice.ht009.H501MBluetoothLeService
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.widgets.H501MCalibrationCompass
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import java.util.UUID

class H517APresenter(context: H517AActivity) : H517AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {


    /**
     * The same H517AActivity serves as both activity and view.
     */
    private val activity: Activity = context

    private val view: H517AContract.View = context

    private val drone: AlretraDrone = AlretraDroneApplication.getApplication().drone

    //连接用
    private val aSoundByte: Byte
    private val tSoundByte: Byte

    private val app: AlretraDroneApplication = context.application as AlretraDroneApplication

    //广播
    private var mGattUpdateReceiver: BroadcastReceiver? = null

    //H501M通信
    private var characteristic: BluetoothGattCharacteristic? = null
    private var mNotifyCharacteristic: BluetoothGattCharacteristic? = null
    private var bluetoothService: H501MBluetoothLeService? = null
    private var bleRegisterTime = 0//注册蓝牙数据监听的时间
    private var bleConnected = false//蓝牙是否连接
    private var isBleStart = false


    //标校等弹窗
    var isShowCalibration = false
    private var calibrationCompass: H501MCalibrationCompass? = null
    var horizontalDialog: H501MCommonDialog? = null
    private var horizontalTime = 0 //判断再次水平校准的次数


    private var repetitiveActivationTag: Int = 0 //连接上蓝牙后  自动启动蓝牙的次数  默认值为0
    private var connTimeOutTag: Int = 0  //遥控器是否超时的标量     0-正常通信  7-遥控器相应超时

    //安全设置
    private var mBlcCount = 0//一秒钟监听是否有通信数据

    //标校状态信息
    private var calibrationStatus = 0   //0:未开始 - 0x00， 1:罗盘校准成功 - 0x01, 2:罗盘校准失败 - 0x02, 4:水平校准成功  - 0x04
    private var mMyHandler: MyHandler = MyHandler()
    /**
     * Handler() binds to the looper of the thread that constructs the presenter.
     */
    private val mBleConnHandler = Handler()
    /**
     * Each pass calls startBle(). Until connected, it reschedules itself every 3 s at most twice,
     * so there are up to three attempts; services discovery resets the count.
     */
    private val mBleConnRunnable = object : Runnable {
        override fun run() {
            if (!bleConnected && repetitiveActivationTag < 2) {
                //重复启动次数+1
                repetitiveActivationTag++
                mBleConnHandler.postDelayed(mBleConnRunnable, 3000)
            }
            startBle()
        }
    }
    private val mBleDisConHandler = Handler()
    /**
     * One-second watchdog. ACTION_DATA_AVAILABLE sets mBlcCount back to 0. The check runs before
     * the increment, so the seventh silent tick (about 7 s without data) sets connTimeOutTag to 7.
     */
    private val mBleDisConRun = object : Runnable {
        override fun run() {
            if (bleConnected) {
                if (mBlcCount > 5) {
                    connTimeOutTag = 7
                }
                mBlcCount++
            }
            // Clearing first keeps only one pending tick, however often this is rescheduled.
            mBleDisConHandler.removeCallbacksAndMessages(null)
            mBleDisConHandler.postDelayed(mBleDisConRun, 1000)
        }
    }
    private val canHorizontalCHandler: Handler = Handler()
    /**
     * Polls every second until calibrationStatus is 4 (horizontal success). horizontalTime counts
     * the seconds waited.
     */
    private val canHorizontalCRunnable = object : Runnable {
        override fun run() {
            //等待水平校准结果
            if (calibrationStatus == 4) {
                showWaiting(false, "")
                // Clearing the dialog reference allows showHorizontalDialog() to build a new one.
                horizontalDialog = null
            } else {
                horizontalTime++
                canHorizontalCHandler.postDelayed(this, 1000)
            }
        }
    }
    private val calibHandler: Handler = Handler()
    private var calibRunnable: Runnable = Runnable {
        //罗盘校准显示页面
        showCalibration()
    }
    /**
     * Passes 1 so that closing after an exception sends no calibration-over event.
     */
    private val calibrationExceptionRunnable = object : Runnable {
        override fun run() {
            //罗盘校准异常 关闭校准弹窗
            dismissCalibration(1)
        }
    }

    fun startBle() {
        // If the GATT or its service is not available yet, characteristic keeps any value from an
        // earlier call.
        val mBluetoothGattDevice = bluetoothService?.bluetoothGatt

        if (mBluetoothGattDevice != null) {
            val bleService = mBluetoothGattDevice.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"))
            if (bleService != null) {
                characteristic = bleService.getCharacteristic(UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"))
            }
        }


        if (characteristic != null) {
            //GATT协议
            //BluetoothGattCharacteristic.PROPERTY_READ：表示可读
            //BluetoothGattCharacteristic.PROPERTY_NOTIFY：表示可启用通知
            //BluetoothGattCharacteristic.PROPERTY_INDICATE：表示可启用指示
            //BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE：写数据（无响应）
            //BluetoothGattCharacteristic.PROPERTY_WRITE：可写
            val charaProp = characteristic?.properties
            if (characteristic?.uuid.toString() == "0000fff5-0000-1000-8000-00805f9b34fb") {
                when {
                    characteristic != null -> {
                        characteristic!!.setValue("s".toByteArray())
                        bluetoothService?.wirteCharacteristic(characteristic)
                    }
                    else ->
                        bluetoothService?.wirteCharacteristic(characteristic)
                }
            } else if (charaProp!! and BluetoothGattCharacteristic.PROPERTY_READ > 0) {
                // The previous notify characteristic has its notifications turned off before this
                // one is read and written.
                if (mNotifyCharacteristic != null) {
                    bluetoothService?.setCharacteristicNotification((mNotifyCharacteristic!!), false)
                    mNotifyCharacteristic = null
                }
                bluetoothService?.readCharacteristic(characteristic)
                if (characteristic != null) {
                    characteristic!!.setValue("0x00".toByteArray())
                }
                bluetoothService?.wirteCharacteristic(characteristic)

            }
            if (charaProp!! or BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                if (characteristic?.uuid.toString() == "0000fff6-0000-1000-8000-00805f9b34fb"
                    || characteristic?.uuid.toString() == "0000fff4-0000-1000-8000-00805f9b34fb"
                ) {
                    // Kept so a later read path can switch these notifications off again.
                    mNotifyCharacteristic = characteristic
                    mNotifyCharacteristic?.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                    bluetoothService?.setCharacteristicNotification(characteristic, true)
                }
            }
        }

    }

    /**
     * Kotlin runs initializers and init blocks in textual order. This block must stay below the
     * handlers and runnables, or init(context) would post them before they exist.
     */
    init {
        aSoundByte = app.bluetoothNotify.appendSound(true)
        tSoundByte = app.bluetoothNotify.appendSound(false)
        init(context)
    }

    private fun init(context: H517AActivity) {
        drone.setListener(this)
        initmGattUpdateReceiver()
        (activity as H517AActivity).registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter())
        mBleConnHandler.removeCallbacksAndMessages(null)
        mBleConnHandler.postDelayed(mBleConnRunnable, 0)
        drone.airConnectionController.open()
    }

    private fun initmGattUpdateReceiver() {
        mGattUpdateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (action != null) {
                    when (action) {
                        "com.dordalix.hbsdrone.BleDevice.ht009.ACTION_GATT_CONNECTED" -> {
                            this@H517APresenter.bleConnected = true
                            connTimeOutTag = 0
                            openOrCloseRocker(show = true)
                            //蓝牙连接  摇杆箭头
                            mBlcCount = 0
                            mBleDisConHandler.removeCallbacksAndMessages(null)
                            mBleDisConHandler.postDelayed(mBleDisConRun, 1000)
                        }
                        "com.dordalix.hbsdrone.BleDevice.ht009.ACTION_GATT_DISCONNECTED" -> {
                            bleDisconnected()
                        }

                        //**************************************H501************************************
                        "com.dordalix.hbsdrone.BleDevice.ht009.ACTION_DATA_AVAILABLE" -> {
                            mBlcCount = 0
                            val rtnData = intent.getByteArrayExtra("com.dordalix.hbsdrone.BleDevice.ht009.EXTRA_DATA")
                            // Throws if the broadcast carries no EXTRA_DATA.
                            val bleDataLen = rtnData!!.size
                            // 长度大于5个字节，代表蓝牙已经连上
                            if (bleDataLen > 5) {
                                bleRegisterTime += 1
                                if (bleRegisterTime >= 1) {
                                    connTimeOutTag = 0
                                    drone.commonButtonStatus.setHT009IsConnection(true)
                                    isBleStart = true
                                    bleRegisterTime = 0
                                }
                            }
                            // Data is forwarded unless the air connection type is 1 with model
                            // HT011A, and only while the app is in the foreground.
                            if (!(drone.airConnectionStatus
                                .connectionType == 1) || drone.relayHeartBeat.modelName != "HT011A"
                            ) {
                                //蓝牙连接上才能接收
                                if (drone.lifeHandler.isAppInForeground(context)) {
                                    app.bluetoothNotify.displayDataH501M(rtnData)
                                }
                            }
                            if (!(drone.airConnectionStatus
                                .connectionType == 1) || drone.relayHeartBeat.modelName != "HT011A"
                            ) {
                                //H501M有线暂时这样模拟 不操作
                                setRockerType(2)
                            }
                        }
                        "com.dordalix.hbsdrone.BleDevice.ht009.ACTION_GATT_SERVICES_DISCOVERED" -> {
                            // Discovery makes the service available, so the retry budget is reset
                            // and startBle() is rerun at once.
                            repetitiveActivationTag = 0//获取到连接就置0
                            mBleConnHandler.removeCallbacks(mBleConnRunnable)
                            mBleConnHandler.postDelayed(mBleConnRunnable, 0)

                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }


    /**
     * isBleStart is read before it is cleared. The disconnect tip appears only if data had arrived
     * since the last connect.
     */
    private fun bleDisconnected() {
        bleConnected = false
        drone.commonButtonStatus.setHT009IsConnection(false)
        app.bluetoothNotify.dataValid = false
        app.bluetoothNotify.isReceiveMsg = false
        app.bluetoothNotify.receiveTimeNotify = false
        mBleConnHandler.removeCallbacks(mBleConnRunnable)

        LogX.e("蓝牙断开")

        if (!(drone.airConnectionStatus
            .connectionType == 1) || drone.relayHeartBeat.modelName != "HT011A"
        ) {
            //H501M有线暂时这样模拟 不操作
            setRockerType(1)
        }
        openOrCloseRocker(show = true)
        //蓝牙断开 摇杆箭头  默认遥控器超时
        connTimeOutTag = 7
        // Stops the data watchdog while disconnected.
        mBleDisConHandler.removeCallbacksAndMessages(null)
        //只有蓝牙连接成功过的情况下 才会提醒蓝牙断开
        if (isBleStart) {
            if (drone.lifeHandler.isAppInForeground(activity)) {
                val tips = activity.resources.getString(R.string.ht009_bel_dis_connection)
                noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
        isBleStart = false
        reSetRocke()
    }


    /**
     * type 1 sends aSoundByte and any other value sends tSoundByte. It throws if bluetoothService
     * is null.
     */
    private fun bleOption(type: Int) {

        if (type == 1) {
            app.bluetoothNotify.sendBleInstructH501M(characteristic, bluetoothService!!, aSoundByte)
        } else {
            app.bluetoothNotify.sendBleInstructH501M(characteristic, bluetoothService!!, tSoundByte)
        }
    }

    /**
     * par1 is stored as calibrationStatus. A value of 1 (compass success) closes the dialog and
     * shows the success tip. Other values open or update the dialog only while H517AActivity is in
     * the foreground and the preference is nonzero.
     */
    private fun setCompassCalibration(par1: Int) {
        calibrationStatus = par1
        //进入标校页面后接收到消息就弹了
        //在这个界面显示  才弹   切换到其他界面 不弹
        val onGrounAC =
            Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.h517A.H517AActivity")
        //是否进入过标校
        val isFirstCalibrationTag =
            PreferencesUtils.getInstance().getInt("ALRETRA_FIRST_207s_START", 0)
        // 弹罗盘校准成功提示
        if (par1 == 1) {
            isShowCalibration = false
            calibHandler.removeCallbacks(calibRunnable)
            dismissCalibration(0)
            val text = activity.resources
                .getString(R.string.alretra_calibration_success)
            noticeTip(text, AnimMessage.SUGGEST_TYPE, 3000)
        }
        // 接收校准命令的时候。如果是个人中心和其他页面  不需要做处理
        if (isFirstCalibrationTag != 0 && onGrounAC) {
            // While the compass dialog is showing, only its tag is updated and it is not posted
            // again.
            if (isShowCalibration && calibrationCompass != null) {//如果显示罗盘校准弹窗的情况下 并且罗盘正在显示
                if (calibrationCompass!!.isShowing) {
                    // 正在进行罗盘校准
                    //如果在弹窗期间校准好了 都不再弹窗
                    if (par1 == 1) {
                        dismissCalibration(0)
                    } else {
                        calibrationCompass!!.setCalibrationTag(par1)
                    }
                    return
                }
            }
            // Success has already been handled above, so only non-success values bring up the
            // dialog.
            if (par1 != 1) {
                calibHandler.postDelayed(calibRunnable, 0)
            }
        }
    }

    //------------------------------------------------------------------------------校准

    override fun dismisDialog() {
        if (calibrationCompass != null) {
            calibrationCompass!!.removerRunnable()
            calibrationCompass!!.dismiss()
        }
    }

    /**
     * This acts only on a dialog that is showing. fromWhere 0 sends ALRETRA_CALIBRATIONCOMPASS_OVER
     * and any other value does not.
     */
    private fun dismissCalibration(fromWhere: Int) {
        if (calibrationCompass != null) {
            if (calibrationCompass!!.isShowing) {
                calibrationCompass!!.removerRunnable()
                calibrationCompass!!.dismiss()
                calibrationCompass = null
                mMyHandler.removeCallbacks(calibrationExceptionRunnable)
                LogX.e("********dismissCalibration**********")
                if (fromWhere == 0) {
                    drone.events
                        .notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATIONCOMPASS_OVER, CommonNotify.DEFAUL)
                }
            }
        }
    }

    //显示水平校准dialog  用户如果想校准需要点弹窗中的确定  然后显示等待图层(进度+文字)
    private fun showHorizontalDialog() {
        // The null check keeps a second dialog from stacking on top. The reference is cleared on
        // cancel or once the horizontal result arrives.
        if (horizontalDialog == null) {
            horizontalDialog = H501MCommonDialog(
                activity,
                activity.resources.getString(R.string.alretra_501_need_horizontal_dialog_title),
                activity.resources.getString(R.string.alretra_501_need_horizontal_dialog_message),
                activity.resources.getString(R.string.alretra_hy007_calibration),
                activity.resources.getString(R.string.cancel), 0, 0
            )
            horizontalDialog!!.show(activity as H517AActivity)
            horizontalDialog?.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    //进入等待图层  显示进度和文字
                    showWaiting(true, app.getString(R.string.alretra_progress_wait_text))
                    horizontalTime = 0
                    callCalibration(2)
                    horizontalDialog?.dismiss()
                    // Removing any earlier poll first keeps a single polling loop running.
                    canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                    // With a 10 ms delay, the first check follows the command almost at once.
                    canHorizontalCHandler.postDelayed(canHorizontalCRunnable, 10)
                }

                override fun doCancel() {
                    horizontalDialog?.dismiss()
                    horizontalDialog = null
                    canHorizontalCHandler.removeCallbacks(canHorizontalCRunnable)
                }
            })
        }
    }


    /**
     * Records the last state requested from the view.
     */
    private var showingWait = false
    private fun showWaiting(show: Boolean, textStr: String) {
        LogX.e("校准：show：$show textStr:$textStr")
        showingWait = show
        view.showWaitDialogLay(show, textStr)
    }

}
