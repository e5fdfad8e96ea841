/*
 * Acts as the process-wide Application that builds and holds the drone app's shared objects, which
 * screens reach through the companion's getInstance or instance. Start-up waits on privacy-policy
 * consent: onCreate runs onCreateFun and the RxJava handler only if consent was already given,
 * otherwise the first-open screen calls onCreateFun and then initAfter. onCreateFun calls initData
 * first, which assigns the lateinit fields, subscribes to USB accessory events, registers
 * receivers and lastly the lifecycle callbacks, then sets up HTTP clients, the database, decoding
 * and a background worker. The callbacks count started activities and report an exit when it
 * reaches zero.
 */
package com.alretra.drone

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import android.hardware.usb.UsbAccessory
import android.os.Bundle
import android.text.TextUtils

import com.dordalix.hbsdrone.calHistogram.CalHistogram
import com.dordalix.hbsdrone.videoDecode.Decode
import com.example.androidvideoplayer.VideoPlayer
import com.dratara.MyLoopWorker
import com.briverel.hubsanlib.baseapp.ActivityLifecycleCallbacks
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUtils
import com.briverel.hubsanlib.commonutils.rxusb.ConnectStatus
import com.briverel.hubsanlib.commonutils.rxusb.RxUsbManager
import com.alretra.decode.DecodeThread
import com.alretra.decode.H264VideoProcessor
import com.alretra.drone.BleDevice.ht009.BLEBroadcastReceiver
import com.alretra.drone.BleDevice.ht009.BluetoothNotify
import com.alretra.drone.Communication4G.model.GlobalSettings
import com.alretra.drone.activities.base.BaseNetworkManager
import com.alretra.drone.activities.bean.Freshcoordinate
import com.alretra.drone.activities.bean.LocalLatLon
import com.alretra.drone.data.Dao
import com.alretra.drone.drone.variables.AirLine
import com.alretra.drone.drone.variables.CameraFocus
import com.alretra.drone.helpers.units.Altitude
import com.alretra.drone.alretraDrone.api.ApiHttpClient
import com.alretra.drone.alretraDrone.api.FlightRouteHttpUtil
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.ucenter.Config
import com.alretra.drone.ucenter.GsonBean
import com.alretra.drone.ucenter.HttpThread
import com.alretra.drone.ucenter.ThreeBean
import com.alretra.drone.ucenter.UcPreserter
import com.alretra.drone.ucenter.WebViewSet
import com.alretra.drone.usbmuxd.usb.AlretraUSBClient
import com.alretra.drone.usbmuxd.usb.USBBroadcastReceiver
import com.alretra.drone.usbmuxd.usb.USBConnectBroadcastReceiver
import com.alretra.drone.utils.AirStatusManage
import com.alretra.drone.utils.CommonDialog
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.NetUtil
import com.alretra.drone.utils.TestNetworkAvailable
import com.alretra.drone.utils.ToastUtil
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.service.VideoLocalSocket
import com.bridalor.service.VideoSocketClient
import com.bridalio.LiveStreamModel
import com.lxj.feedback.SystemErrorTest.CrashHandler
import com.telbelix.api.APIManager
import com.noflyareas.db.AirDao
import com.elnotix.util.TrackUtil

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxjava3.functions.Consumer

import net.tsz.afinal.FinalHttp

import org.litepal.LitePal

open class AlretraDroneApplication : AlretraHandleMessageApp() {

    /**
     * Fields built at declaration exist even before consent; every lateinit field stays unassigned
     * until initData runs, and reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rxUsbManager: RxUsbManager

    var toastUtil= ToastUtil()
    var videoplayer=VideoPlayer()
    lateinit var threeBean:ThreeBean
    lateinit var mCommonDialog:CommonDialog
    lateinit var cameraFocus:CameraFocus

    //加载数据线程
    lateinit var httpThread:HttpThread

    lateinit var dao:Dao
    lateinit var mTrackUtil:TrackUtil
    var config=Config()

    lateinit var videoDecode:Decode            //播放视频
    var decodeThread : DecodeThread?= null
    lateinit var calHistogram: CalHistogram

    var webViewSet=WebViewSet()
    var gsonBean=GsonBean()

    /** 运行时权限工具类 */
    var utils=Utils()
    /** The H501M (AMap/Google map) waypoint mission; made on first use, with the drone. */
    val h501mMission: com.alretra.drone.alretraDrone.variables.mission.H501MMission by lazy { com.alretra.drone.alretraDrone.variables.mission.H501MMission(drone) }
    lateinit var testNetworkAvailable:TestNetworkAvailable
    lateinit var bleBroadcastReceiver:BLEBroadcastReceiver

    //UC管理器 用户管理
    var ucPreserter=UcPreserter()

    /** USB链接广播接收 广播接收器 */
    lateinit var mUSBBroadcastReceiver: USBBroadcastReceiver

    lateinit var mUSBConnectBroadcastReceiver: USBConnectBroadcastReceiver

    lateinit var mAlretraUSBClient: AlretraUSBClient

    /** The album: the download in progress, the phone album's last shared file, the thumbnail fetcher. */
    val sambaDownloadBean = com.alretra.drone.share.download.SambaDownloadBean()
    val sDcardImageBean = com.alretra.drone.share.newManager.SDcardImageBean()
    @JvmField
    val mDownloadAirImage = com.alretra.drone.share.newManager.DownloadAirImage()

    /** The community upload's STS credentials (RequestStsAuthorization stores them; the OSS/VOD uploads read them). */
    var stsOrVodModel = com.quaneno.vodupload.bean.StsOrVodModel()
    /** The community uploads and their report to the server; built on first use (they read the running application). */
    val synDataToService by lazy { com.quaneno.vodupload.requestHttp.SynDataToService() }
    val stsAuthorization by lazy { com.quaneno.vodupload.requestHttp.RequestStsAuthorization() }
    val ossMultiUpload by lazy { com.quaneno.vodupload.requestHttp.OSSMultiUpload() }
    val mVodMultiUpload by lazy { com.quaneno.vodupload.requestHttp.VodMultiUpload() }

    //当前航线
    var currentAirline= AirLine(-1)
    /** The guide point MyGuideMarker reads (getMGuide). */
    val mGuide = com.alretra.drone.drone.variables.Guide()


    /** 飞控  */
    lateinit var airStatusManage: AirStatusManage
    /** 创建航线对象  */
    lateinit var airMission: AirMission
    /** 高度单位  */
    var altitude= Altitude(0.0)
    //蓝牙
    lateinit var bluetoothNotify: BluetoothNotify

    var netUtil=NetUtil()

    /*最新坐标*/
    var freshcoordinate =Freshcoordinate()
    var localLatLon= LocalLatLon()

    lateinit var airDao: AirDao

    lateinit var model: LiveStreamModel

    /*
     * Many Kotlin screens read these properties through Java-style accessors (app.getDao(),
     * app.getToastUtil() ...). Kotlin does not let a property be read that way, so each has a
     * function of that name; its JVM name differs so that Java keeps the property's own getter.
     */
    @JvmName("toastUtilFun") fun getToastUtil(): ToastUtil = toastUtil
    @JvmName("airMissionFun") fun getAirMission(): AirMission = airMission
    @JvmName("daoFun") fun getDao(): Dao = dao
    @JvmName("localLatLonFun") fun getLocalLatLon(): LocalLatLon = localLatLon
    @JvmName("freshcoordinateFun") fun getFreshcoordinate(): Freshcoordinate = freshcoordinate
    @JvmName("decodeThreadFun") fun getDecodeThread(): DecodeThread? = decodeThread
    @JvmName("decodeThreadSetFun") fun setDecodeThread(thread: DecodeThread?) { decodeThread = thread }

    /**
     * 是否前台运行
     */
    fun isForegroundMethod(): Boolean {
        // Reads the count kept by the lazy callbacks object itself, not the companion's mCount;
        // calling this before initData registers the callbacks also creates that object.
        return mActivityLifecycleCallbacks.count > 0
    }


    /**
     * Built on first read, which is normally the registerActivityLifecycleCallbacks call at the
     * end of initData, after threeBean and testNetworkAvailable are assigned, so the lambdas below
     * can read them.
     */
    private val mActivityLifecycleCallbacks by lazy {
        ActivityLifecycleCallbacks(onActivityCreated = { activity: Activity?, savedInstanceState: Bundle? ->
            activity?.let {
            activity.localClassName
            }
        }, onActivityStarted = {
            mCount++
             LogX.e("alex.chen log mApp mCount >> $mCount onActivityStarted")
        }, onActivityResumed = {
        }, onActivityStopped = {
            if (mCount > 0) {
                // Stopping those two screens takes the count 2 to 1 to 0, and only the step that
                // lands on 0 reaches the exit check below.
                mCount--
            } else {
                // Holds the count at zero when a stop arrives without a matching start, as for a
                // screen that was already started when the callbacks were registered.
                mCount = 0
            }
            LogX.e("alex.chen log mApp mCount >> $mCount onActivityStopped")
            testNetworkAvailable.let {
                // Zero started activities means every screen is stopped, so the app is treated as
                // gone to the background.
                if (mCount == 0) {//当mCount=0的时候，说明app退出到后台，
                    // TextUtils.isEmpty is true for both null and an empty string, so the exit
                    // report is sent only when an authId is present.
                    if (!TextUtils.isEmpty(threeBean.authId)) {
                        it.app_exit(drone, threeBean.authId)
                    }
                }
            }
        })
    }


    companion object {
        /**
         * This starts at 0, so the first onActivityStarted brings it to 1. isForegroundMethod
         * reports true only when the count is above zero.
         */
        var mCount = 0

        /**
         * Casts the base application; it throws ClassCastException if the running application is
         * not this class.
         */
        fun getInstance(): AlretraDroneApplication {
            return AlretraApplication.baseApp as AlretraDroneApplication
        }

        fun getApplication(): Context {
            return AlretraApplication.getApplication()
        }

        /** Kotlin callers read the two accessors above as properties too. */
        val instance: AlretraDroneApplication
            /**
             * The JVM name instance avoids a clash with the getInstance function, whose signature
             * the default getter name would repeat.
             */
            @JvmName("instance") get() = getInstance()

        val application: Context
            @JvmName("application") get() = getApplication()

        /** The USB audio/video link client: the same AlretraUSBClient as mAlretraUSBClient, set with it. */
        @JvmField
        var mAVClient: AlretraUSBClient? = null
    }

    /**
     * ToastUtils.init runs whether or not consent was given; everything else waits for it.
     */
    override fun onCreate() {
        super.onCreate()
        if (Utils.isAgreePrivacyPolicy()) {
            onCreateFun()
            setRxJavaErrorHandler()
        }
        ToastUtils.init(this)
    }



    /**
     * The rest of the start, run by the first-open screen right after the user accepted the
     * privacy policy (it calls onCreateFun first): what onCreate does after onCreateFun when the
     * policy was already accepted.
     */
    fun initAfter() {
        setRxJavaErrorHandler()
    }

    /** Whether the debug log is printed (setting ALRETRA_IS_LOG_INPUT, read at the start). */
    fun isPrinttlog(): Boolean = LogX.enabled

    /**
     * Installs RxJava 2's global handler (package io.reactivex) only if none is set and the
     * plugins are not locked, so running this from both onCreate and initAfter installs it once;
     * such errors are only logged by message.
     */
    private fun setRxJavaErrorHandler() {
        if (RxJavaPlugins.getErrorHandler() == null && !RxJavaPlugins.isLockdown()) {
            // 全局处理未被订阅者捕获的RxJava异常
            RxJavaPlugins.setErrorHandler(io.reactivex.functions.Consumer<Throwable> { throwable ->
                LogX.e("RxJava error: ${throwable.message}")
            })
        }
    }

    /**
     * initData must run first because it assigns the fields the rest of start-up and the screens
     * depend on; the shutdown hook is added after the worker is started so that it stops that same
     * worker.
     */
    fun onCreateFun() {
        initData()
        //异常崩溃分析
        CrashHandler.getInstance().init(this)
        ApiHttpClient.setHttpClient(FinalHttp())
        videoDecode = Decode()
        calHistogram = CalHistogram()


        VideoLocalSocket.getInstance().setApplicatino(this)
        VideoSocketClient.getInstance().setApplicatino(this)
        //创建SQLite数据库
        LitePal.initialize(this)

        OkHttpUtil.initOkHttp()
        FlightRouteHttpUtil.initOkHttp()
        H264VideoProcessor.init()

        MyLoopWorker.startFirstWork(this)
        registerProcessDeathListener()
    }


    fun initData() {
        //RxUsb 监听USB设备事件
        rxUsbManager = RxUsbManager.createManager(this)
        // A granted accessory connects only when its model matches the string below, permission is
        // held and its serial equals the fixed value checked; with the right model but no
        // permission it asks for permission instead of connecting.
        rxUsbManager.listenGrantedAccessoryEvents().subscribe(Consumer<UsbAccessory> {
            LogX.e("alex.chen log USB_TAG -> RxUsbManager accessories :$it")
            if ("android.hubsanaoa2" == it.model) {
                LogX.e("alex.chen log USB_TAG -> RxUsbManager accessories Model:${it.model}")
                if (rxUsbManager.hasPermission(it)) {
                    LogX.e("alex.chen log USB_TAG -> RxUsbManager 用户允许USB权限 开始配对")
                   if (it.serial != null && ("99999999" == it.serial)) {
                        LogX.e("alex.chen log USB_TAG -> RxUsbManager accessories Serial:${it.serial}")
                        /** 直接进行重连 */
                        LogX.e("alex.chen log USB_TAG -> USBConnectBroadcastReceiver USB 检测插入重连 ${ConnectStatus.mIsStoped}")
                        // mAlretraUSBClient is read when the event fires, not when this listener
                        // subscribes. It is assigned later in initData.
                        mAlretraUSBClient.opneConnectedUSB(1)
                    }
                } else {
                    // Without permission nothing is opened; the accessory is only asked for.
                    rxUsbManager.requestPermission(it)
                }
            }
        })

        // Freshly attached accessories go through the same model, permission and serial checks as
        // granted ones and open the link the same way.
        rxUsbManager.listenAttachedAccessoryEvents().subscribe(Consumer<UsbAccessory> {
            LogX.e("alex.chen log USB_TAG -> RxUsbManager Attached accessory = $it")
            if ("android.hubsanaoa2" == it.model) {
                LogX.e("alex.chen log USB_TAG -> RxUsbManager accessories Model:${it.model}")
                if (rxUsbManager.hasPermission(it)) {
                    LogX.e("alex.chen log USB_TAG -> RxUsbManager 用户允许USB权限 开始配对")
                    if (it.serial != null && ("99999999" == it.serial)) {
                        LogX.e("alex.chen log USB_TAG -> RxUsbManager accessories Serial:${it.serial}")
                        /** 直接进行重连 */
                        LogX.e("alex.chen log USB_TAG -> USBConnectBroadcastReceiver USB 检测插入重连 ${ConnectStatus.mIsStoped}")
                        mAlretraUSBClient.opneConnectedUSB(1)
                    }
                } else {
                    rxUsbManager.requestPermission(it)
                }
            }
        })

        rxUsbManager.listenDetachedAccessoryEvents().subscribe(Consumer<UsbAccessory> {
            LogX.e("alex.chen log USB_TAG -> RxUsbManager Detached accessory = $it")
            // Closes the USB link on any detached accessory, without checking its model.
            mAlretraUSBClient.closeUsbOnActivityStop()
        })


        model=LiveStreamModel()
        /** 是否打印日志  */
        LogX.enabled = PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_LOG_INPUT", false)
        //UC应用传递
        threeBean=ThreeBean(drone)
        //拉取数据线程
       httpThread= HttpThread(drone)
        //退出通知
        mCommonDialog= CommonDialog()
        cameraFocus= CameraFocus(drone)
        /** 蓝牙  */
        bluetoothNotify = BluetoothNotify(drone)
        // 设置GPS状态为FALSE
        PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_TEST_GPS_IS_USCCESS, false)
        // 设置蓝牙地址
        PreferencesUtils.getInstance().putString("ALRETRA_HT009_DEVICE_ADDRESS", "")
        // 设置无GPS异常
        PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_NO_GPS_CAN_UNLOCK,false)

        dao=Dao(drone,applicationContext)
        airDao= AirDao(applicationContext)
        //轨迹
        mTrackUtil= TrackUtil(drone)
        testNetworkAvailable= TestNetworkAvailable()
        //蓝牙配对广播
        bleBroadcastReceiver= BLEBroadcastReceiver()
        //USB链接广播接收器
        mUSBBroadcastReceiver= USBBroadcastReceiver()
        mUSBConnectBroadcastReceiver= USBConnectBroadcastReceiver()
        // Only the USB-state and Bluetooth bond receivers are registered here; onTerminate
        // unregisters the USB-state one.
        registerReceiver(mUSBConnectBroadcastReceiver, IntentFilter("android.hardware.usb.action.USB_STATE"))
        registerReceiver(bleBroadcastReceiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
        /** 飞控  */
        airStatusManage = AirStatusManage(drone)
        /** 创建航线对象  */
        airMission = AirMission(drone)
        // The mission is created with the drone and then initialised before any screen reads it.
        airMission.init(30.0)

        // The client is built from the base application's context, and mAVClient points at the
        // same object so Java callers and the USB listeners above share one client.
        mAlretraUSBClient= AlretraUSBClient(AlretraApplication.getApplication())
        mAVClient = mAlretraUSBClient
        LogX.e("USB-->   AlretraDroneApplication startService")
        // 检测网络状态的心跳
        if (Utils.isAgreePrivacyPolicy()) {
            BaseNetworkManager.getInstance().start(this)
            BaseNetworkManager.getInstance().pingNetWork(3)
        }
        // Registered last so the callbacks fire only once every field they read has been assigned.
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)

    }


    override fun onTerminate() {
        // Cleanup runs only under the same consent check that guarded setup. Without consent,
        // mAlretraUSBClient is never assigned and this block is skipped.
        if (Utils.isAgreePrivacyPolicy()) {
            // Stops the USB client's service before its receiver is unregistered and the shared
            // HTTP client is closed; clear then wipes every stored preference.
            mAlretraUSBClient.stopBindService()
            unregisterReceiver(mUSBConnectBroadcastReceiver)
            APIManager.getInstance()!!.closeOkHttpClient()
            PreferencesUtils.getInstance().clear()
        }
        super.onTerminate()
    }

    var mGlobalSettings: GlobalSettings? = null
    /**
     * Creates the settings object on the first call and returns the same one afterwards; open so a
     * subclass can supply its own.
     */
    open fun getGlobalSettings(): GlobalSettings? {
        if (mGlobalSettings == null) {
            mGlobalSettings = GlobalSettings()
        }
        return mGlobalSettings
    }


    /**
     * 进程退出时停止 MyLoopWorker
     */
    private fun registerProcessDeathListener() {
        val application = this

        // The hook thread runs when the JVM shuts down and stops the worker that onCreateFun
        // started, using the application captured above.
        Runtime.getRuntime().addShutdownHook(
            Thread {
                MyLoopWorker.stopWork(application)
            }
        )
    }

}
