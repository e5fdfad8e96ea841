/*
 * Shows one recorded flight on a Mapbox map, shares a picture of it, and uploads flight logs to a
 * log server. initWidget reads the selected record and the abnormal-record list from the data
 * holders and waits for layout. initView and setupRecord then load the map style, turn record
 * items into points and fill the labels, and setMapBoxTrace draws the markers and track. Sharing
 * merges a map snapshot with a pixel copy of the overlay view, saves it and hands the file to
 * LocalShareUtils. Log uploads run on background threads and report through MyHandler on the main
 * looper with the codes UpLoadSuc, 0x0E and 0x0F, while isQuit and the shared synThreadRecords
 * stop or guard a running sync.
 */
package com.elnotix.ui

import com.bridalor.drone.bean.CommonUrl
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.pixelcopy.OnSingleBitmap
import com.briverel.hubsanlib.commonutils.pixelcopy.PixelCopyUtils
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.base.BaseNetworkManager
import com.alretra.drone.databinding.AlretraRecordShareBinding
import com.alretra.drone.dialogs.SendRecordDialog
import com.alretra.drone.dialogs.SendRecordListDialog
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.bean.UploadLogFileResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.sharesdk.bean.LocalShareBean
import com.alretra.drone.sharesdk.localshare.LocalShareUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirType
import com.lxj.feedback.helper.SystemErrorUpload
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapSnapshotOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ResourceOptionsManager
import com.mapbox.maps.Size
import com.mapbox.maps.SnapshotStyleListener
import com.mapbox.maps.Style
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.elnotix.bean.DataHolder
import com.elnotix.bean.OptRecordBean
import com.elnotix.bean.RecordDroneSNDataHolder
import com.elnotix.bean.RecordFoot
import com.elnotix.bean.RecordHead
import com.elnotix.bean.RecordItem
import com.elnotix.file.FileRecord
import com.elnotix.util.RecordUtil
import com.elnotix.util.SendUtil
import net.tsz.afinal.http.AjaxCallBack
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

/**
 * Hosts the share screen; the host activity must implement OnShareTool, because both onAttach
 * overloads cast to it and a mismatch throws ClassCastException. SnapshotStyleListener is
 * implemented, but its only callback is empty.
 */
class FileRecordShareFragment : BaseFragment<BasePresenter, AlretraRecordShareBinding>(),SnapshotStyleListener {
    /**
     * Set in onAttach and used only by the back button to hand control back to the host.
     */
    private var onShareTool: OnShareTool? = null
    private var userInfo: UserInfoResponse? = null


    private lateinit var platformMapbox: MapboxMap
    private lateinit var annotationApi: AnnotationPlugin
    private lateinit var pointAnnotationManager: PointAnnotationManager
    private lateinit var lineAnotationManager: PolylineAnnotationManager
    protected lateinit var app: AlretraDroneApplication
    private var startPointAnnotation: PointAnnotation? = null
    private var rolePointAnnotation:PointAnnotation? = null

    private var recordHead: RecordHead? = null
    private var recordDate: String? = null
    private var recordFoot: RecordFoot? = null
    /**
     * Starts as an empty list, so setupRecord takes its "no items" branch when DataHolder held no
     * record at the selected position.
     */
    private var recordItems: List<RecordItem> = ArrayList()
    /**
     * Default style; initView keeps it whenever the stored map mode is not 1, 2 or 3.
     */
    private var styleUri = "mapbox://styles/mapbox/outdoors-v11"

    /**
     * Filled in record order by setupRecord; the first entry becomes startPoint and the last
     * becomes airPoint.
     */
    private var allAirPoint:MutableList<Point> = ArrayList()
    private var startPoint:Point? = null
    private var airPoint:Point? = null

    private var snapshotterOptions: MapSnapshotOptions? = null

    private var isDevMode = false

    /**
     * Set true in onDestroy and checked before each file in uploadAbnormalRecord, so leaving the
     * screen ends a running upload loop at the next record; getRecordServerSynInfo resets it to
     * false.
     */
    private var isQuit = false
    var zipfile: File? = null
    var newName: String? = null
    var newPath: String? = null

    var devTags: String? = null

    private var bomberTipsDialog: CommonDialog? = null
    var horizontalDialog: SendRecordDialog? = null
    /**
     * Receives the results of background uploads; it is built on the main looper, so the worker
     * threads may post to it directly.
     */
    private var mMyHandler: MyHandler? = null

    companion object {
        const val UpLoadSuc = 0x100
        /**
         * Lives in the companion object, so it is shared by every instance; sendRecordsLogToUs
         * starts a new sync only while it is null, and the thread and onDestroy clear it.
         */
        var synThreadRecords: Thread? = null
        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Older platforms call only this Activity overload, since onAttach(Context) exists from API 23
     * on; the SDK check keeps newer platforms from casting twice.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (Build.VERSION.SDK_INT < 23) {
            onShareTool = activity as OnShareTool
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onShareTool = context as OnShareTool
    }

    /**
     * Runs the one-time setup. The abnormal records and drone serial numbers are copied from their
     * holders here, and both dialogs and the upload code later read these copies.
     */
    override fun initWidget() {
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        initBar(mVBind.llRecordShareTitle)
        mFileRecordAbnormal = DataHolder.getInstance().fileRecordAbnormal
        sns = RecordDroneSNDataHolder.getInstance().sns

        userInfo = PreferencesUtils.getInstance().prefUserInfo
        mMyHandler = MyHandler(context)
        isDevMode = PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false)
        initClickListener()
        // post defers the work until the map view has been laid out, so its width and height are
        // real when they size the snapshot options and when cameraForCoordinates fits the track.
        mVBind.shareShowMap.post {

            snapshotterOptions = MapSnapshotOptions.Builder()
                    .resourceOptions(ResourceOptionsManager.getDefault(context).resourceOptions)
                    .size(Size(mVBind.shareShowMap.width.toFloat(), mVBind.shareShowMap.height.toFloat()))
                    .pixelRatio(1f)
                    .build()
            initView()
            setupRecord()
        }
    }

    private fun initClickListener() {
        mVBind.shareBack.setOnClickListener(onClick)
        mVBind.shareSave.setOnClickListener(onClick)
        mVBind.imgShare.setOnClickListener(onClick)
    }

    /**
     * Reads the record at DataHolder's recordPosition; if that entry is null the record fields
     * keep their defaults and setupRecord shows nothing.
     */
    fun initView() {
        val mRecord = DataHolder.getInstance().fileRecord.get(DataHolder.getInstance().recordPosition)
        if (mRecord != null) {
            recordHead = mRecord.head
            recordItems = mRecord.recordItems
            recordFoot = mRecord.foot
            recordDate = mRecord.date
        }

        platformMapbox = mVBind.shareShowMap.getMapboxMap()
        // Map mode 1 is the default when nothing is stored, and it picks the same outdoors style
        // as the field initializer.
        val mapMode = PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 1)
        when (mapMode) {
            1 -> styleUri = "mapbox://styles/mapbox/outdoors-v11"
            2 -> styleUri = "mapbox://styles/mapbox/satellite-v9"
            3 -> styleUri = "mapbox://styles/mapbox/satellite-streets-v11"
        }

        // Labels are localized to the current configuration locale only once the style has
        // finished loading, inside the load callback.
        platformMapbox.loadStyleUri(styleUri){
            it.localizeLabels(resources.configuration.locale)
        }
        // Logo, attribution, compass and scale bar are all switched off, while every listed
        // gesture stays enabled so the user can still move the map.
        mVBind.shareShowMap.logo.updateSettings {
            enabled = false
        }
        mVBind.shareShowMap.attribution.updateSettings {
            enabled = false
        }

        mVBind.shareShowMap.compass.updateSettings {
            enabled = false
        }
        mVBind.shareShowMap.scalebar.updateSettings {
            enabled = false
        }
        mVBind.shareShowMap.gestures.updateSettings {
            pitchEnabled = true
            scrollEnabled = true
            doubleTapToZoomInEnabled = true
            doubleTouchToZoomOutEnabled = true
            pinchToZoomEnabled = true
            pinchScrollEnabled = true
            quickZoomEnabled = true
            pinchPanEnabled = true
        }
        // Both annotation managers must exist before setupRecord runs, because setMapBoxTrace
        // creates points and lines through them.
        annotationApi = mVBind.shareShowMap.annotations
        pointAnnotationManager = annotationApi.createPointAnnotationManager()
        lineAnotationManager = annotationApi.createPolylineAnnotationManager()

    }

    /**
     * The start and aircraft markers are each created at most once because of the null checks, but
     * a new polyline is added on every call.
     */
    private fun setMapBoxTrace() {
        if (startPointAnnotation == null && startPoint != null) {
            val circleAnnotationOptions = PointAnnotationOptions()
                    .withPoint(startPoint!!)
                    .withIconImage(Utils.drawableToBitamp(ContextCompat.getDrawable(context, R.drawable.alretra_record_start)))
                    .withIconAnchor(IconAnchor.BOTTOM)
            startPointAnnotation = pointAnnotationManager.create(circleAnnotationOptions)
        }

        if (rolePointAnnotation == null && airPoint != null) {
            val circleAnnotationOptions = PointAnnotationOptions()
                    .withPoint(airPoint!!)
                    .withIconImage(Utils.drawableToBitamp(ContextCompat.getDrawable(context, R.drawable.alretra_air_loction)))
                    .withIconAnchor(IconAnchor.BOTTOM)
            rolePointAnnotation = pointAnnotationManager.create(circleAnnotationOptions)

        }

        // A polyline needs two points, so a record with a single point gets markers but no line
        // and no camera move.
        if(allAirPoint.size>1) {

            val polylineAnnotationOptions: PolylineAnnotationOptions = PolylineAnnotationOptions()
                .withPoints(allAirPoint)
                .withLineColor(ContextCompat.getColor(context, R.color.main_color))
                .withLineWidth(2.0)
                .withLineJoin(LineJoin.ROUND)
            lineAnotationManager.create(polylineAnnotationOptions)
            val platformMapbox = mVBind.shareShowMap.getMapboxMap()
            // Fits the camera to all track points, leaving 200 px of padding on every side, then
            // animates to it.
            val cameraOptions = platformMapbox.cameraForCoordinates(allAirPoint, EdgeInsets(200.0, 200.0, 200.0, 200.0), null, null)
            platformMapbox.easeTo(cameraOptions)
        }
    }

    /**
     * Converts each item's planeLAL to a map point, drops the ones that return null, draws the
     * track and fills the labels. Any exception, for example from a null head or foot, is caught
     * and printed, so the labels after the failing step stay empty.
     */
    private fun setupRecord() {
        if (recordItems.isNotEmpty()) {
            try {
                for(i in 0 until recordItems.size){
                    RecordUtil.getPointDiffFile(recordItems[i].planeLAL)?.let {
                        allAirPoint.add(it)
                    }
                }
                // When no item produced a point, the method returns before markers or labels are
                // set.
                if (allAirPoint.isEmpty()){
                    return
                }
                startPoint = allAirPoint[0]
                airPoint = allAirPoint[allAirPoint.size-1]
                setMapBoxTrace()


                // Passes the point count minus one, halved, to formatSecond; with 121 points the
                // value is (121-1)/2 = 60.
                mVBind.shareTallTime.text = RecordUtil.formatSecond((allAirPoint.size-1)/2)

                // The plane type code from the record head is mapped through AirType.CODE2PLANE to
                // pick the aircraft image.
                val planeTypeStr = AirType.CODE2PLANE[recordHead!!.planeType]
                AirImage.optAirRecordIcon(context, planeTypeStr, mVBind.shareShowAirPic)

                mVBind.shareDate.text = recordDate

                mVBind.shareAddress.text = recordFoot!!.city

                // Rounds the total distance half-up to one decimal place; 1234.56 becomes "1234.6"
                // and is shown as "1234.6m".
                val distance = BigDecimal(recordFoot!!.sumDis).setScale(1, RoundingMode.HALF_UP).toString()

                mVBind.shareTallDis.text = distance + "m"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Log.i("MY", "mRecord == null")
        }
    }


    private fun cancelMap() {
        pointAnnotationManager.deleteAll()
        lineAnotationManager.deleteAll()
    }

    /**
     * Handles the three buttons in one listener. Save and share go through AntiShake first, so a
     * repeated tap on the same view id is ignored.
     */
    private val onClick = View.OnClickListener { view ->
        when (view.id) {
            R.id.shareBack -> {
                onShareTool?.onShareBack()
            }

            R.id.shareSave -> {
                if (AntiShake.check(view.id)) {
                    return@OnClickListener
                }
                // The stored flag decides the path: with feedback permission the upload dialog
                // opens directly, and without it the permission tip is shown first.
                if (PreferencesUtils.getInstance().getBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", false)) {
                    showSendAbnormalRecordDialog()

                } else {
                    showAllowFlightRecordFeedbackTips()
                }
            }

            R.id.imgShare -> {
                if (AntiShake.check(view.id)) {
                    return@OnClickListener
                }
                // The share picture is made only when the network manager returns 2; any other
                // value shows the no-network toast.
                if (BaseNetworkManager.getInstance().isNetworkConnected() == 2) {
                    makeSharePic(1)
                } else {
                    showShortToast(R.string.alretra_person_user_no_network_notify)
                }
            }
        }
    }

    /**
     * The left button only dismisses the dialog, so the permission stays unset and the tip appears
     * again on the next save. The right button stores the permission before anything else.
     */
    private fun showAllowFlightRecordFeedbackTips() {
        bomberTipsDialog = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.allowgetflylog_des)
                .setLeftButton(R.string.authority_notallow) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                .setRightButton(R.string.authority_allow) { dialog: DialogInterface, which: Int ->
                    PreferencesUtils.getInstance().putBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", true)
                    // Reports the grant once for each drone serial number and then opens the
                    // upload dialog right away.
                    var i = 0
                    while (i < sns.size) {
                        uploadFlyLog("flylog_access_allow", sns[i])
                        i++
                    }
                    showSendAbnormalRecordDialog()
                    dialog.dismiss()
                }
                .build()
        bomberTipsDialog!!.show()
    }

    override fun onStart() {
        super.onStart()
        mVBind.shareShowMap.onStart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        mVBind.shareShowMap.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mVBind.shareShowMap.onLowMemory()
    }

    /**
     * Deletes the file at newPath if one exists, then stops background work before destroying the
     * map and removing its annotations.
     */
    override fun onDestroy() {
        try {
            if ("" != newPath) {
                val file = File(newPath)
                if (file.exists()) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isQuit = true
        // Clearing the shared thread reference lets the next instance start a sync even if the old
        // thread is still finishing.
        synThreadRecords = null
        mVBind.shareShowMap.onDestroy()
        cancelMap()
        super.onDestroy()
    }


    /**
     * Builds a canvas the size of secondBitmap and draws it at the origin, then draws firstBitmap
     * over it from the title bar's height down, with the title rows cropped off. With a 100 px
     * title and a 1080x1920 first bitmap, rows 100 to 1919 (1820 rows) are drawn starting at y =
     * 100, so only the title band of secondBitmap stays visible.
     */
    internal fun mergeBitmap(firstBitmap: Bitmap?, secondBitmap: Bitmap?): Bitmap {
        val bitmap = Bitmap.createBitmap(secondBitmap!!.width, secondBitmap.height, secondBitmap.config
                ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val m = Matrix()
        canvas.drawBitmap(secondBitmap, m, null)
        // createBitmap throws if the title is taller than firstBitmap, because the crop height
        // would then be zero or negative.
        val snapshotBelowTitle = Bitmap.createBitmap(firstBitmap!!, 0, mVBind.llRecordShareTitle.height, firstBitmap.width, firstBitmap.height - mVBind.llRecordShareTitle.height)
        canvas.drawBitmap(snapshotBelowTitle, 0f, mVBind.llRecordShareTitle.height.toFloat(), null)
        return bitmap
    }

    /**
     * Takes the map snapshot first, then copies recordSharePicFly through PixelCopyUtils, merges
     * the two bitmaps and saves and shares the result.
     */
    private fun makeSharePic(type: Int) {
        startProgressDialog()

        // The snapshot callback may deliver null; in that case nothing is shared. Either way the
        // progress dialog started above is stopped.
        mVBind.shareShowMap.snapshot{ bitmap ->
            if(bitmap!=null) {

                // The pixel copy finishes asynchronously, so the progress dialog is stopped only
                // inside its callback, after the save-and-share step.
                PixelCopyUtils.getPlotViewBitmap(
                        context,
                        mVBind.recordSharePicFly,
                        object : OnSingleBitmap {
                            override fun onAddBitmap(secondBitmap: Bitmap?) {
                                val needBitmap = mergeBitmap(bitmap, secondBitmap)
                                saveAndSharePic(needBitmap)
                                stopProgressDialog()
                            }
                        })
            } else {
                stopProgressDialog()
            }
        }
    }

    /**
     * Shares only the image file; title and text are left empty.
     */
    private fun shareData(savePath: String) {
        val shareBean = LocalShareBean()
        shareBean.textTitle = ""
        shareBean.textContent = ""
        shareBean.filePath = savePath
        LocalShareUtils.getInstance(context).obtainShareImage(shareBean)
    }

    /**
     * The file is named after the current time in milliseconds, for example "1700000000000.png",
     * inside SHARE_RECORD_PATH.
     */
    internal fun saveAndSharePic(bitmap: Bitmap?) {
        val fileName = "" + System.currentTimeMillis() + ".png"
        val savePath: String = Constants.SHARE_RECORD_PATH + fileName
        // Utils.deleteSDCardImage runs on the share directory before the new image is written.
        Utils.deleteSDCardImage(Constants.SHARE_RECORD_PATH, context)
        LogX.e("dev.user log savePath:$savePath ,bitmap:$bitmap")
        if (bitmap != null) {
            val isSave = app.utils.savaADImage(bitmap, Constants.SHARE_RECORD_PATH, fileName)
            LogX.e("dev.user log isSave:" + isSave + "     ,savePath:" + savePath)
            // Sharing starts only when savaADImage reports success; a failed save ends silently
            // after the log line.
            if (isSave) {
                shareData(savePath)
            }
        }
    }

    var sendRecordDialog: SendRecordListDialog? = null
    /**
     * Holds the abnormal records offered for upload; it is copied once in initWidget and read by
     * the dialog, the server comparison and the upload loop.
     */
    private var mFileRecordAbnormal: List<OptRecordBean> = ArrayList()

    /**
     * Drone serial numbers taken from RecordDroneSNDataHolder; each one receives its own
     * uploadFlyLog report.
     */
    private var sns: List<String> = ArrayList()
    /**
     * On confirm, Utils.isCameraChangeFastClick(3000) throttles repeated presses. The server sync
     * starts only when abnormal records exist, but the "flylog_lasttime_submit" report goes out
     * for every serial number either way.
     */
    private fun showSendAbnormalRecordDialog() {
        sendRecordDialog = SendRecordListDialog(activity, resources.getString(R.string.flight_feedbackLog), getString(R.string.flight_feedbackLogDesc), resources.getString(R.string.flight_sureUpload), resources.getString(R.string.cancel), mFileRecordAbnormal)
        sendRecordDialog?.also {
            it.show(context)
            sendRecordDialog!!.setClicklistener(object : SendRecordListDialog.OnCommonClickListenerInterface {
                override fun doConfirm(tags: String) {
                    if (Utils.isCameraChangeFastClick(3000)) {
                        return
                    }
                    val mList = mFileRecordAbnormal
                    if (mList.isNotEmpty()) {
                        showWait(true)
                        sendRecordsLogToUs()
                    }
                    for (i in 0 until sns.size) {
                        uploadFlyLog("flylog_lasttime_submit", sns[i])
                    }
                }

                override fun doCancel() {}
            })
        }

    }

    /**
     * Starts a sync covering 120 periods of 30 days, but only when no other sync thread is
     * registered in the shared companion field.
     */
    private fun sendRecordsLogToUs() {
        if (synThreadRecords == null) {
            getRecordServerSynInfo(120)
        }
    }

    var serverStr: String = ""
    var resutltBean: RecordActivity.QueryBean? = null
    /**
     * Collects the local abnormal records whose file names are not found in the server's file
     * list.
     */
    private val needUploadAbnormalRecord: MutableList<OptRecordBean> = ArrayList()
    var serviceRecordStr: String? = ""
    var httpClient: OkHttpClient? = null
    var gson: Gson? = null
    /**
     * Runs on a new thread. It posts a search for already submitted logs, compares the server's
     * files with the local abnormal records, and uploads the missing ones through
     * uploadAbnormalRecord on the same thread. It returns at once without a message when no user
     * info is stored.
     */
    private fun getRecordServerSynInfo(mouthValue: Long) {
        isQuit = false
        if (null == userInfo) {
            return
        }
        // Resets the results of any earlier run so that a new comparison does not see stale server
        // data.
        serviceRecordStr = ""
        serverStr = ""
        resutltBean = null
        needUploadAbnormalRecord.clear()
        if (null == httpClient) {
            httpClient = OkHttpClient()
            gson = Gson()
        }
        synThreadRecords = Thread {
            // Stays false unless the server answer was parsed and an upload pass ran; the finally
            // block then sends the failure message 0x0F.
            var reported = false
            try {
                val paramBuilder = FormBody.Builder()
                val email = userInfo!!.email
                val sign = SystemErrorUpload.digest(email + "SIGN_SALT_PLACEHOLDER")
                val cur = System.currentTimeMillis()
                // seconds; the search window reaches back mouthValue periods of 30 days
                val endTime = ((cur + 0.0f) / 1000).toLong()
                // With mouthValue 120 the window starts 120 × 2592000000 ms, which is 3600 days,
                // before now; both bounds are converted to seconds.
                val startTime = ((cur - mouthValue * 2592000000L + 0.0f) / 1000).toLong()
                paramBuilder.add("act", "search")
                        .add("folderOpt", Common.FlyLog_type.FLYLOG_SUBMITED.value.toString())
                        .add("user", email)
                        .add("startTime", "" + startTime)
                        .add("endTime", "" + endTime)
                        .add("sign", sign)
                val formBody = paramBuilder.build()
                val request: Request = Request.Builder()
                        .url(CommonUrl.toServer("https://log.vendor.example/new_flight_log/api.php"))
                        .post(formBody)
                        .build()
                val response = httpClient!!.newCall(request).execute()
                if (200 == response.code) {
                    val serviceStr = String(response.body!!.bytes())
                    // The body is parsed with Gson only when it contains "100" somewhere. A body
                    // without it, a non-200 code, a null parse or a null files list all end in the
                    // failure message.
                    if (serviceStr.contains("100")) {
                        resutltBean = if (gson != null) gson!!.fromJson(serviceStr, RecordActivity.QueryBean::class.java) else null
                        if (null != resutltBean && null != resutltBean!!.files) {
                            if (resutltBean!!.files.size > 0) { //file records
                                serverStr = serviceStr
                                // Joins the string form of every server file into one string, so
                                // the later check is a substring test against all of them at once.
                                for (i in resutltBean!!.files.indices) {
                                    val serviceFileResult = resutltBean!!.files[i]
                                    serviceRecordStr += serviceFileResult
                                }
                                for (i in mFileRecordAbnormal.indices) {
                                    val record: OptRecordBean = mFileRecordAbnormal[i]
                                    val logName = record.recordFile.name
                                    // A local record counts as already uploaded when its file name
                                    // appears anywhere in that joined string.
                                    if (!serviceRecordStr!!.contains(logName)) {
                                        needUploadAbnormalRecord.add(mFileRecordAbnormal[i])
                                    }
                                }
                                uploadAbnormalRecord(needUploadAbnormalRecord)
                            } else {
                                // An empty server list means every local abnormal record is
                                // uploaded.
                                serverStr = ""
                                uploadAbnormalRecord(mFileRecordAbnormal)
                            }
                            reported = true
                        }
                        synThreadRecords = null
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                synThreadRecords = null
                if (!reported) {
                    mMyHandler?.sendEmptyMessage(0x0F)
                }
            }
        }
        synThreadRecords!!.start()
    }

    var zipFileAbnormalRecord: File? = null

    /**
     * Uploads each record synchronously, one after another. Each file is zipped under a name built
     * from the email, the fall flags and the record name, and signed with a digest of that name.
     * An empty list sends the success message at once, without any request.
     */
    private fun uploadAbnormalRecord(mFileRecord: List<OptRecordBean>) {
        if (mFileRecord.isNotEmpty()) {
            var rejected = false
            for (i in mFileRecord.indices) {
                // Breaking here skips the last-index check, so a run stopped by onDestroy sends no
                // result message at all.
                if (isQuit) {
                    synThreadRecords = null
                    break
                }
                val record = mFileRecord[i]
                val email: String = userInfo!!.email
                val mode = record.head.isDrop
                val powerOff = record.head.isPowOff
                val fallString = getFallString(mode, powerOff)
                val fileName = record.recordFile.name
                // The archive name carries the user, the fall flags and the record name. For
                // example, email a@b, flags "Roll&PowerOff" and record "2020-01-01
                // 10:00:00.alretraRecord" give "a@b●Roll&PowerOff_2020-01-01
                // 10:00:00.alretraRecord.zip".
                val zipFileName = "$email●$fallString" + "_" + fileName + ".zip"
                // The record name without its ".alretraRecord" extension is parsed as the record
                // time; if parsing fails the current time is used, and the value is sent in
                // seconds.
                val time = fileName.replace(".alretraRecord".toRegex(), "")
                var recordTime: Long
                try {
                    recordTime = sdfFileAbnormalRecord.parse(time).time
                } catch (e: Exception) {
                    recordTime = System.currentTimeMillis()
                    e.printStackTrace()
                }
                zipFileAbnormalRecord = FileRecord.getFileRecord().zipFile(record.recordFile.absolutePath, zipFileName)
                val sign = SystemErrorUpload.digest(zipFileName + "SIGN_SALT_PLACEHOLDER")
                // HubApi.uploadFile_flyLog_new returns a value that is tested directly, so the
                // upload blocks this worker thread until it finishes.
                val responseBean = HubApi.uploadFile_flyLog_new("" + (recordTime.toFloat() / 1000).toLong(), zipFileName, Common.FlyLog_type.FLYLOG_SUBMITED.value.toString(), sign, email, zipFileAbnormalRecord, null)
                // A response counts as accepted only if it is a String containing "status":"100".
                // On success the zip is deleted and FileRecord.cleanUpload runs.
                if (responseBean is String && responseBean.contains("\"status\":\"100\"")) {
                    if (zipFileAbnormalRecord != null) {
                        zipFileAbnormalRecord!!.delete()
                    }
                    FileRecord.cleanUpload()
                } else {
                    // Once set, rejected stays true, so a single failed file turns the final
                    // result into the failure message.
                    rejected = true
                }
                // The result is reported after the last file: success only when every file got a
                // "100" status, otherwise the failure message.
                if (i == mFileRecord.size - 1) {
                    if (rejected) {
                        mMyHandler!!.sendEmptyMessage(0x0F)
                    } else {
                        showWait(false)
                        val msgSuc = mMyHandler!!.obtainMessage()
                        msgSuc.what = UpLoadSuc
                        mMyHandler!!.sendMessage(msgSuc)
                    }
                }
            }
        } else {
            // Reached when every local abnormal record was already on the server, or when the list
            // was empty from the start.
            showWait(false)
            val msgSuc = mMyHandler!!.obtainMessage()
            msgSuc.what = UpLoadSuc
            mMyHandler!!.sendMessage(msgSuc)
        }
    }

    // bit 0: roll, bit 1: roll sideways, bit 2: collision; a positive power-off value adds PowerOff
    private fun getFallString(codeString: String, powerOff: String): String {
        // A non-numeric flag makes parseInt throw; the exception is swallowed and the labels
        // collected so far are returned. For example, mode "5" with power "1" gives
        // "Roll&Collision&PowerOff".
        var labels = ""
        try {
            val mode = Integer.parseInt(codeString)
            val power = Integer.parseInt(powerOff)
            if (mode and 1 == 1) {
                labels += if (TextUtils.isEmpty(labels)) "Roll" else "&Roll"
            }
            if (mode shr 1 and 1 == 1) {
                labels += if (TextUtils.isEmpty(labels)) "RollSideways" else "&RollSideways"
            }
            if (mode shr 2 and 1 == 1) {
                labels += if (TextUtils.isEmpty(labels)) "Collision" else "&Collision"
            }
            if (power > 0) {
                labels += if (TextUtils.isEmpty(labels)) "PowerOff" else "&PowerOff"
            }
        } catch (e: Exception) {
        }
        return labels
    }

    /**
     * Parses record names in the same "yyyy-MM-dd HH:mm:ss" form as the companion sdf; it is
     * separate because it belongs to the instance.
     */
    var sdfFileAbnormalRecord = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


    /**
     * Receives the result of the single-record upload started by sendJsonLogToUs. Both outcomes
     * delete zipfile and call FileRecord.cleanUpload, and the result is forwarded to MyHandler.
     */
    var uploadCallBack: AjaxCallBack<*> = object : AjaxCallBack<String>() {
        override fun onStart() {
            super.onStart()
        }

        // The raw response string travels as msg.obj with code 0x0E, and the handler parses it
        // later on the main thread.
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            val msgSuc = Message()
            msgSuc.what = 0x0E
            msgSuc.obj = t
            if (mMyHandler != null) {
                mMyHandler!!.sendMessage(msgSuc)
            }
            if (zipfile != null) {
                zipfile!!.delete()
            }
            FileRecord.cleanUpload()
        }

        // The failure carries no payload; code 0x0F only shows the network error and hides the
        // wait view.
        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            val msgFail = Message()
            msgFail.what = 0x0F
            if (mMyHandler != null) {
                mMyHandler!!.sendMessage(msgFail)
            }
            if (zipfile != null) {
                zipfile!!.delete()
            }
            FileRecord.cleanUpload()
        }
    }


    /**
     * Asks for confirmation before sending the selected record. The dialog's tags are kept in
     * devTags so that sendJsonLogToUs can put them into the archive name.
     */
    private fun showSendDialog() {
        horizontalDialog = SendRecordDialog(context, resources.getString(R.string.title_alert), getString(R.string.h_record_send_tips), resources.getString(R.string.ok),
                resources.getString(R.string.cancel), 0, isDevMode)
        horizontalDialog?.also {
            it.show(context)
            horizontalDialog!!.setClicklistener(object : SendRecordDialog.OnCommonClickListenerInterface {
                override fun doConfirm(tags: String) {
                    if (Utils.isCameraChangeFastClick(3000)) {
                        return
                    }
                    // The selected record is cast to OptRecordBean, and that cast throws if the
                    // holder keeps another type at recordPosition.
                    val mFileRecord = DataHolder.getInstance().fileRecord.get(DataHolder.getInstance().recordPosition) as OptRecordBean
                    if (mFileRecord.recordFile != null) {
                        showWait(true)
                        devTags = tags
                        sendJsonLogToUs()
                    }
                }

                override fun doCancel() {}
            })
        }

    }

    /**
     * Zips the selected record on a new thread and uploads it, choosing the API by
     * RecordActivity.currentUserEmail; every path reports through uploadCallBack. Nothing is
     * uploaded when zipping returns null.
     */
    fun sendJsonLogToUs() {
        Thread(Runnable {
            val user: UserInfoResponse = PreferencesUtils.getInstance().prefUserInfo
            val fileRecord = DataHolder.getInstance().fileRecord.get(DataHolder.getInstance().recordPosition) as OptRecordBean
            val fileName = fileRecord.recordFile.name
            val compressName: String
            // Falls back to the username when the stored email is null or empty.
            var email: String = if (user.email != null && "" != user.email) user.email else user.username
            compressName = if (devTags != null && "" != devTags) {
                email + "_" + devTags + "_" + fileName + ".zip"
            } else {
                email + "_" + fileName + ".zip"
            }

            newName = compressName
            zipfile = FileRecord.getFileRecord().zipFile((DataHolder.getInstance().fileRecord.get(DataHolder.getInstance().recordPosition) as OptRecordBean).recordFile.absolutePath, newName)
            val time = fileName.replace(".alretraRecord".toRegex(), "")
            var recordTime: Long
            try {
                recordTime = sdf.parse(time).time
            } catch (e: Exception) {
                recordTime = System.currentTimeMillis()
                e.printStackTrace()
            }
            // The record time goes through Float on its way to seconds, the same conversion
            // uploadAbnormalRecord uses.
            val timeLong = (recordTime.toFloat() / 1000).toLong()
            val sign = SystemErrorUpload.digest("$newName" + "SIGN_SALT_PLACEHOLDER")
            if (zipfile != null) {
                // Any value other than "old" takes the upload that carries time, folder option,
                // sign and email; "old" takes the path-based upload.
                if (RecordActivity.currentUserEmail != "old") {
                    if (isDevMode) {
                        SendUtil.uploadJsonRecordFile_new("" + timeLong, newName, Common.FlyLog_type.FLYLOG_SUBMITED.value.toString(), sign, email, zipfile, uploadCallBack)
                    } else {
                        SendUtil.uploadJsonRecordFile_new("" + timeLong, newName, Common.FlyLog_type.FLYLOG_SUBMITED.value.toString(), sign, email, zipfile, uploadCallBack)
                    }
                } else {
                    // The name is passed on unchanged when it already ends in ".zip"; otherwise
                    // ".zip" is appended.
                    if (newName!!.endsWith(".zip")) {
                        SendUtil.uploadJsonRecordFile(zipfile!!.absolutePath, newName, "", isDevMode, uploadCallBack)
                    } else {
                        SendUtil.uploadJsonRecordFile(zipfile!!.absolutePath, "$newName.zip", "", isDevMode, uploadCallBack)
                    }
                }
            }
        }).start()
    }

    /**
     * Turns the upload message codes into UI feedback on the main thread. The activity is held
     * weakly, so messages that arrive after it is collected are ignored.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Activity>

        init {
            mActivityReference = WeakReference<Activity>(activity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    UpLoadSuc -> showShortToast(R.string.quaneno_upload_success)
                    // Parses the response with fastjson; the toast shows success only for status
                    // "100". The "flylog_lasttime_submit" report for the record head's SN is sent
                    // even when parsing returns null.
                    0x0E -> {
                        val resutl = msg.obj as String
                        LogX.e("上传返回值：$resutl")
                        showWait(false)
                        val response = JSON.parseObject(resutl, UploadLogFileResponse::class.java)
                        if (response != null) {
                            if ("100" == response.status) {
                                showShortToast(R.string.quaneno_upload_success)
                            } else {
                                showShortToast(R.string.network_error)
                            }
                            LogX.e("onSuccess----------------$response")
                        }
                        // Needs recordHead; if setupRecord never loaded it, the !! throws here on
                        // the main thread.
                        uploadFlyLog("flylog_lasttime_submit", recordHead!!.SN)

                        try {
                            val file = File(newPath)
                            if (file.exists()) {
                                file.delete()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Shared failure path: the search and upload thread, uploadAbnormalRecord and
                    // uploadCallBack all send 0x0F.
                    0x0F -> {
                        LogX.e("onFailure----------------")
                        showShortToast(R.string.network_error)
                        showWait(false)
                    }
                }
            }
        }
    }

    /**
     * Posts a fire-and-forget event for one serial number with the current time formatted by
     * TimeUtil; both callbacks only log, so the user sees no failure.
     */
    private fun uploadFlyLog(type: String, sn: String) {
        val urlRecord = "https://dl.vendor.example/index/api/droneLog.html"
        val timeRecord: String
        timeRecord = "addtime"
        val paramsRecord: MutableMap<String, String> = HashMap()
        // Email and remote serial are always sent as empty strings; only serial_number, type and
        // addtime carry values.
        paramsRecord["email"] = ""
        paramsRecord["remote_sn"] = ""
        paramsRecord["serial_number"] = sn
        paramsRecord["type"] = type
        val ddbRecord = TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis())
        paramsRecord[timeRecord] = ddbRecord
        OkHttpUtil.getInstance().postBody(urlRecord, paramsRecord, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogX.d("uploadFlyLog----------onFailure: " + e.message + "," + Thread.currentThread().name)
            }

            override fun onResponse(call: Call, response: Response) {
                LogX.d("uploadFlyLog----------onSuccess: " + response.code)
            }
        })
    }

    /**
     * Implemented by the host activity; the back button calls onShareBack so the host can close or
     * replace this screen.
     */
    interface OnShareTool {
        fun onShareBack()
    }

    /**
     * The style listener is left empty; style loading is handled in the loadStyleUri callback in
     * initView.
     */
    override fun onDidFinishLoadingStyle(style: Style) {
    }
}
