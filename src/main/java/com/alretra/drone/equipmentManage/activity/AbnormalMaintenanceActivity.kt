/*
 * Shows the crash and repair records for one device serial number that arrives in the intent, in
 * one of three modes chosen by obtainType. initWidget reads preferences and extras, sets which
 * sections are visible, builds both list adapters and then asks the presenter to query by serial.
 * The presenter answers through onInquireAbnormal, which filters the crash records by activation
 * date and by the last flight-log submission, then fills the header and the repair list.
 * addStatusData then posts one flight-log search per distinct operator email on an IO thread,
 * joins the matching responses, and marks each crash as submitted when its record time appears in
 * that text.
 */
package com.alretra.drone.equipmentManage.activity

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.baseadapter.lv.LvCommonAdapter
import com.briverel.hubsanlib.baseadapter.lv.LvViewHolder
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonutils.FormatUtil
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActAbnormalMaintenanceBinding
import com.alretra.drone.equipmentManage.bean.AbnormalBean
import com.alretra.drone.equipmentManage.bean.AbnormalList
import com.alretra.drone.equipmentManage.mvp.contract.AbnormalMaintenanceContract
import com.alretra.drone.equipmentManage.mvp.presenterImpl.AbnormalMaintenancePresenterImpl
import com.alretra.drone.alretraDrone.api.ServerInterceptor
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.lxj.feedback.helper.SystemErrorUpload
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * 异常设备
 */
class AbnormalMaintenanceActivity : BaseActivity<AbnormalMaintenancePresenterImpl?, ActAbnormalMaintenanceBinding?>(), AbnormalMaintenanceContract.View {
    /**
     * Used with isDeveloperMode: when the record has no activation date, crash entries are shown
     * only if either flag is set.
     */
    private var isDeveloperTest = false
    private var app: AlretraDroneApplication? = null
    private var userInfo: UserInfoResponse? = null
    /**
     * Both adapters hold crashDatas and repairsDatas by reference, so the lists are changed in
     * place and then announced with notifyDataSetChanged.
     */
    private var mLvCrashAdapter: LvCommonAdapter<AbnormalBean>? = null
    private var mLvRepairsAdapter: LvCommonAdapter<AbnormalBean>? = null
    private val crashDatas: MutableList<AbnormalBean> = ArrayList()
    private val repairsDatas: MutableList<AbnormalBean> = ArrayList()
    /**
     * Mode 0 lists crashes after activation, mode 1 lists crashes up to the last flight-log
     * submission, and mode 2 (aircraft info) combines both and also shows basic info and the
     * repair list.
     */
    private var obtainType = 0
    //当前查询设备 sn
    private var deviceSn = ""
    private var isDeveloperMode = false
    private var drone: AlretraDrone? = null
    /**
     * Copy of crashDatas with repeated operator emails removed; addStatusData sends one search
     * request per entry.
     */
    private val datasDeduplication: MutableList<AbnormalBean> = ArrayList()
    private var httpClient: OkHttpClient? = null
    private val gson = Gson()
    private var resutltBean: QueryBean? = null
    /**
     * Counts searches that answered with HTTP 200; statuses are written only once it equals
     * datasDeduplication.size.
     */
    private var requestTimes = 0
    /**
     * Joined text of every search response that contains "100"; a crash counts as submitted when
     * its addtime occurs in this text.
     */
    private var serviceRecordStr = ""

    /*  用于数据请求的回调  */
    class QueryBean {
        var status: String? = null
        var files: List<String>? = null
    }

    /**
     * Supplies the presenter to the base class; query results come back through the contract's
     * view methods, such as onInquireAbnormal.
     */
    override fun initPreData(): AbnormalMaintenancePresenterImpl {
        return AbnormalMaintenancePresenterImpl(this)
    }

    /**
     * Order matters here: obtainType must be read before initTitle, and the adapters must exist
     * before the query, because onInquireAbnormal calls notifyDataSetChanged on mLvCrashAdapter
     * with !!.
     */
    override fun initWidget() {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        app = AlretraDroneApplication.application as AlretraDroneApplication
        drone = app!!.drone
        // getStringExtra returns null when the extra is absent, and !! then throws, so callers
        // must always pass ABNORMAL_DEVICESN; the obtain type defaults to 0.
        deviceSn = intent?.getStringExtra("ABNORMAL_DEVICESN")!!
        obtainType = intent?.getIntExtra("ABNORMAL_OBTAIN_TYPE", 0)!!
        // Only mode 2 shows the serial number and the basic-info block.
        if (obtainType == 2) {
            mVBind!!.airSnInfo.text = deviceSn
            mVBind!!.llBasicInfoTitle.visibility = View.VISIBLE
            mVBind!!.rootAirBasicInfo.visibility = View.VISIBLE
        } else {
            mVBind!!.llBasicInfoTitle.visibility = View.GONE
            mVBind!!.rootAirBasicInfo.visibility = View.GONE
        }
        initTitle()
        // The last-two and maintenance-testing sections appear only when Constants.isForeign() is
        // true.
        if (Constants.isForeign()) {
            mVBind!!.llAbnormalLastTwoTitle.visibility = View.VISIBLE
            mVBind!!.llAbnormalLastTwo.visibility = View.VISIBLE
            mVBind!!.tvMaintenanceTestingInfoTitle.visibility = View.VISIBLE
            mVBind!!.nolvMaintenanceTestingInfoList.visibility = View.VISIBLE
        } else {
            mVBind!!.llAbnormalLastTwoTitle.visibility = View.GONE
            mVBind!!.llAbnormalLastTwo.visibility = View.GONE
            mVBind!!.tvMaintenanceTestingInfoTitle.visibility = View.GONE
            mVBind!!.nolvMaintenanceTestingInfoList.visibility = View.GONE
        }
        initAdapter()
        // Loading, content, empty and failure states are drawn over recordDebugModelLay;
        // showLoading stays until the presenter's callback or an error replaces it.
        setLoadSir(mVBind!!.recordDebugModelLay)
        showLoading()
        onInquireAbnormal()
    }

    private fun initTitle() {
        mVBind!!.ntbAbnormal.setNtbWhiteBg(false)
        if (obtainType == 2) {
            mVBind!!.ntbAbnormal.setTitleText(getString(R.string.aircraft_info))
        } else {
            mVBind!!.ntbAbnormal.setTitleText(getString(R.string.crash_repair_msg))
        }
        mVBind!!.ntbAbnormal.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                finish()
            }
        })
    }

    /**
     * Retry repeats the same serial-number query after the base class handles the click.
     */
    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()
        onInquireAbnormal()
    }

    private fun onInquireAbnormal() {
        // An empty serial goes straight to the failure view without sending any request.
        if (TextUtils.isEmpty(deviceSn)) {
            onLoadFail(getString(R.string.sn_code_does_not_exist))
            return
        }
        val body = FormBodys.Builder()
                .add("serial_number", deviceSn)
                .build()
        mPresenter!!.onInquireAbnormal(body)
    }

    /**
     * The response is shown only when its data is not null. crashDatas is cleared first, so each
     * response rebuilds the crash list from the start.
     */
    override fun onInquireAbnormal(deviceList: BaseResponseBean<AbnormalList>?) {
        if (deviceList?.data != null) {
            showContent()
            crashDatas.clear()
            if (obtainType == 0) {
                // Mode 0 keeps only crashes strictly after activation. For example, an activation
                // time that parses to 1000 ms drops a crash at 1000 ms and keeps one at 1001 ms.
                if (deviceList.data?.crash != null && deviceList.data?.crash!!.size > 0 ) {
                    if (!TextUtils.isEmpty(deviceList.data?.active_date!!)) {
                        for (bean in deviceList.data?.crash!!) {
                            val activeDateTime = TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(deviceList.data?.active_date!!))
                            val currentDateTime = TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(bean.addtime!!))
                            if (currentDateTime > activeDateTime) {
                                crashDatas.add(bean)
                            }
                        }
                    } else {
                        // With no activation date there is nothing to compare against, so all
                        // crashes are shown to developers and none to anyone else.
                        if (isDeveloperMode || isDeveloperTest) {
                            crashDatas.addAll(deviceList.data?.crash!!)
                        }
                    }
                } else {
                    //未获取到名称、未获取到时间
                    mVBind!!.tvOperatorName.text = getString(R.string.repair_nocontent)
                    mVBind!!.tvLandingTime.text = getString(R.string.repair_nocontent)
                }
            } else if (obtainType == 1) {
                if (deviceList.data?.crash != null && deviceList.data?.crash!!.size > 0 ) {
                    // Mode 1 selects its crashes only through initPromptDate, using the last
                    // submitted flight log as the cutoff.
                    initPromptDate(deviceList.data?.flylog_lasttime_submit, deviceList.data?.crash!!, deviceList.data?.active_date!!)
                } else {
                    //未获取到名称、未获取到时间
                    mVBind!!.tvOperatorName.text = getString(R.string.repair_nocontent)
                    mVBind!!.tvLandingTime.text = getString(R.string.repair_nocontent)
                }
            } else if (obtainType == 2) {
                // Mode 2 runs the activation filter first. initPromptDate then skips any bean
                // already added, compared by identity, so a crash that passes both filters appears
                // only once.
                if (!TextUtils.isEmpty(deviceList.data?.active_date!!)) {
                    mVBind!!.activationTime.text = deviceList.data?.active_date!!
                }

                if (deviceList.data?.crash != null && deviceList.data?.crash!!.size > 0) {

                    if (!TextUtils.isEmpty(deviceList.data?.active_date!!)) {
                        for (bean in deviceList.data?.crash!!) {
                            val activeDateTime = TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(deviceList.data?.active_date!!))
                            val currentDateTime = TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(bean.addtime!!))
                            if (currentDateTime > activeDateTime) {
                                crashDatas.add(bean)
                            }
                        }
                    } else {
                        if (isDeveloperMode || isDeveloperTest) {
                            crashDatas.addAll(deviceList.data?.crash!!)
                        }
                    }
                    initPromptDate(deviceList.data?.flylog_lasttime_submit, deviceList.data?.crash!!, deviceList.data?.active_date!!)
                } else {
                    //未获取到名称、未获取到时间
                    mVBind!!.tvOperatorName.text = getString(R.string.repair_nocontent)
                    mVBind!!.tvLandingTime.text = getString(R.string.repair_nocontent)
                }
            }

            // Starts the background submission-status lookup for the crashes just selected; it
            // notifies the adapter on its own once every reply is in.
            addStatusData()

            mLvCrashAdapter!!.notifyDataSetChanged()

            // The header shows the first selected crash. Its email goes through
            // FormatUtil.replaceEmail unless it matches the logged-in user or test mode is on, in
            // which case it is shown as stored.
            if (crashDatas.size > 0) {
                if (!TextUtils.isEmpty(crashDatas[0].email)) {
                    if (!Utils.isTestMode()) {
                        if (userInfo == null || userInfo!!.email != crashDatas[0].email) {
                            mVBind!!.tvOperatorName.text = FormatUtil.replaceEmail(crashDatas[0].email)
                        } else {
                            mVBind!!.tvOperatorName.text = crashDatas[0].email
                        }
                    } else {
                        mVBind!!.tvOperatorName.text = crashDatas[0].email
                    }
                } else {
                    mVBind!!.tvOperatorName.text = getString(R.string.repair_nocontent)
                }
                if (!TextUtils.isEmpty(crashDatas[0].addtime)) {
                    mVBind!!.tvLandingTime.text = getFallRecordTime(crashDatas[0].addtime!!)
                } else {
                    mVBind!!.tvLandingTime.text = getString(R.string.repair_nocontent)
                }
            } else {
                mVBind!!.tvOperatorName.text = getString(R.string.repair_nocontent)
                mVBind!!.tvLandingTime.text = getString(R.string.repair_nocontent)
            }

            // The repair section is filled only when Constants.isCnForeign() is true. The
            // detection time comes from the first repair entry, while the repair list itself is
            // filled only in mode 2.
            if(Constants.isCnForeign()) {
                if (deviceList.data?.repairs != null && deviceList.data?.repairs!!.size > 0) {
                    //这边显示的维修类型和最新的时间
                    if (obtainType == 2) {
                        repairsDatas.clear()
                        repairsDatas.addAll(deviceList.data?.repairs!!)
                        mLvRepairsAdapter?.notifyDataSetChanged()
                    }
                    mVBind!!.tvDetectionTime.text = getFallRecordTime(deviceList.data?.repairs?.get(0)?.addtime!!)
                } else {
                    mVBind!!.tvDetectionTime.text = getString(R.string.repair_nocontent)
                }
            }
        } else {
            // A response with null data shows the empty state.
            showEmpty()
        }
    }

    /**
     * Removes repeated emails in place. For each i, j walks from the end down to i+1, so earlier
     * indices stay valid after a removal. For example, emails [a, b, a, c] become [a, b, c].
     */
    private fun addStatusData() {
        datasDeduplication.addAll(crashDatas)
        for (i in 0 until datasDeduplication.size - 1) {
            for (j in datasDeduplication.size - 1 downTo i + 1) {
                //把有储存的部分清除
                if (datasDeduplication[j].email.equals(datasDeduplication[i].email)) {
                    datasDeduplication.remove(datasDeduplication[j])
                }
            }
        }

        // Reset before sending, because the completion check compares this count with the number
        // of requests.
        requestTimes = 0

        /*   请求上传飞行数据的记录  */
        for (i in datasDeduplication.indices) {
            // The client is built once, with ServerInterceptor, and reused by every later request.
            if (httpClient == null) httpClient = OkHttpClient.Builder().addInterceptor(ServerInterceptor()).build()
            // Each email gets its own Observable: the blocking call runs on Schedulers.io and the
            // result is delivered on the main thread.
            val  observable = Observable.create<String> { e ->
                try {
                    val email = datasDeduplication[i].email!!
                    // The sign field is SystemErrorUpload.digest of the email with a fixed suffix
                    // appended.
                    val key = email + "YOUR_SIGN_SALT"
                    val sign = SystemErrorUpload.digest(key)
                    val now = System.currentTimeMillis()
                    // The search window ends now and starts windowMillis earlier; both ends are
                    // sent as whole seconds in string form.
                    val endMillis = now + 0.0f
                    val windowMillis = 311040000000L
                    val startMillis = now - windowMillis + 0.0f
                    val timeS = "" + (startMillis / 1000f).toLong()

                    val timeE = "" + (endMillis / 1000f).toLong()

                    // Searches submitted flight logs, selected by FLYLOG_SUBMITED, for this user
                    // within the time window.
                    val body: RequestBody = FormBody.Builder()
                            .add("act", "search")
                            .add("folderOpt", Common.FlyLog_type.FLYLOG_SUBMITED.value.toString())
                            .add("user", email)
                            .add("startTime", timeS)
                            .add("endTime", timeE)
                            .add("sign", sign!!)
                            .build()
                    val url = "https://log.drone-vendor.example/new_flight_log/api.php"

                    val request: Request = Request.Builder()
                            .url(url)
                            .post(body)
                            .build()
                    // execute() blocks, which is acceptable only because this block runs on the IO
                    // scheduler.
                    val response: Response = httpClient!!.newCall(request).execute()
                    if (null != response) {
                        // Only a 200 reply increments requestTimes and emits a value; any other
                        // code or a thrown error emits nothing for this email.
                        if (response.code == 200) {
                            requestTimes = requestTimes + 1
                            val queryStr = String(response.body!!.bytes())
                            // A body containing "100" counts as a match, so it is parsed and added
                            // to serviceRecordStr.
                            if (queryStr.contains("100")) {
                                resutltBean = gson.fromJson<QueryBean>(queryStr, QueryBean::class.java)
                                serviceRecordStr = serviceRecordStr + queryStr
                            }
                            // The reply that brings the count up to the number of requests sets
                            // every crash's status from the joined text.
                            if (requestTimes == datasDeduplication.size) {
                                for (i in crashDatas.indices) {
                                    crashDatas[i].status = serviceRecordStr.contains(crashDatas[i].addtime!!)
                                }
                            }
                            e.onNext(queryStr)
                            e.onComplete()
                        }
                    }
                } catch (en: Throwable) {
                    en.printStackTrace()
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            // On the main thread the same check runs again, and the adapter is refreshed only
            // after all requests have been counted.
            addSubscription(observable.subscribe { serverMessage ->
                if (serverMessage != null && serverMessage.contains("100")) {
                    resutltBean = gson.fromJson(serverMessage, QueryBean::class.java)
                    serviceRecordStr = serviceRecordStr + serverMessage
                }
                if (requestTimes == datasDeduplication.size) {
                    for (i in crashDatas.indices) {
                        crashDatas[i].status = serviceRecordStr.contains(crashDatas[i].addtime!!)
                    }
                    mLvCrashAdapter!!.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Adds crashes recorded at or before the last submitted flight log that are not yet in
     * crashDatas (compared by identity), applying the activation filter or the developer flags.
     * For example, with a submission at 5000 ms, a crash at 5000 ms qualifies and one at 5001 ms
     * does not. If there is no submission time, nothing is added.
     */
    private fun initPromptDate(flylog_lasttime_submit: AbnormalBean?, crash: List<AbnormalBean>, active_date: String) {
        if (flylog_lasttime_submit != null && !TextUtils.isEmpty(flylog_lasttime_submit.addtime)) {
            val submitDateTime = TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(flylog_lasttime_submit.addtime!!))
            for (bean in crash) {
                val currentDateTime = TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(bean.addtime!!))
                if (submitDateTime >= currentDateTime && crashDatas.none { it === bean }) {
                    if (!TextUtils.isEmpty(active_date)) {
                        val activeDateTime = TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(active_date))
                        val currentDateTime1 = TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(bean.addtime!!))
                        if (currentDateTime1 > activeDateTime) {
                            crashDatas.add(bean)
                        }
                    } else {
                        if (isDeveloperMode || isDeveloperTest) {
                            crashDatas.add(bean)
                        }
                    }
                }
            }
        }
    }

    /**
     * Record times carry a ".alretraRecord" suffix. It is stripped here so the text can be parsed
     * with dateFormatYMDHMS and displayed.
     */
    private fun getFallRecordTime(time: String): String {
        // An empty input returns an empty string rather than being passed to replace.
        if (TextUtils.isEmpty(time)) return ""
        return time.replace(".alretraRecord", "")
    }

    fun initAdapter() {
        // Draws a crash row with its email, its time without the record suffix, the decoded
        // exception type, and the submission state. status is read with !!, so every bean must
        // carry a non-null status when the row is drawn.
        mLvCrashAdapter = object : LvCommonAdapter<AbnormalBean>(activity, crashDatas, R.layout.item_abnormal_maintenance_layout) {

            override fun convert(holder: LvViewHolder, abnormalBean: AbnormalBean, position: Int) {
                holder.setText(R.id.tvItemOperatorName, abnormalBean.email)
                holder.setText(R.id.tvItemLandingTime, (abnormalBean.addtime)!!.replace(".alretraRecord", ""))
                val exception = getFallLogData(abnormalBean.description)
                if (!TextUtils.isEmpty(exception)) {
                    holder.setText(R.id.tvExceptionType, exception)
                } else {
                    holder.setText(R.id.tvExceptionType, getString(R.string.unknown))
                }
                if (abnormalBean.status!!) {
                    holder.setText(R.id.tvSubmitStatus, getString(R.string.crash_log_submited))
                    holder.setTextColor(R.id.tvSubmitStatus, ContextCompat.getColor(activity, R.color.blue))
                } else {
                    holder.setText(R.id.tvSubmitStatus, getString(R.string.crash_log_not_submited))
                    holder.setTextColor(R.id.tvSubmitStatus, ContextCompat.getColor(activity, R.color.orange))
                }
            }
        }

        mVBind!!.nolvAbnormalList.setAdapter(mLvCrashAdapter)

        // Repair rows are numbered counting down: with 3 repairs, positions 0, 1 and 2 show 3, 2
        // and 1. A repairType of 0 shows repair_type1 and any other value shows repair_type2.
        mLvRepairsAdapter = object : LvCommonAdapter<AbnormalBean>(activity, repairsDatas, R.layout.item_abnormal_repairs_layout) {

            override fun convert(holder: LvViewHolder, abnormalBean: AbnormalBean, position: Int) {
                holder.setText(R.id.tvRepairsCount, String.format(getString(R.string.repair_id), (repairsDatas.size - position).toString()))
                holder.setText(R.id.tvRepairType, if (abnormalBean.repairType == 0) getString(R.string.repair_type1) else getString(R.string.repair_type2))
                holder.setText(R.id.tvRepairsTime, abnormalBean.addtime)
            }
        }
        mVBind!!.nolvMaintenanceTestingInfoList.setAdapter(mLvRepairsAdapter)
    }

    /**
     * Presenter errors go to the load-failure view, which offers retry.
     */
    override fun showErrorView(msg: String?) {
        onLoadFail(msg)
    }

    /**
     * Presenter messages are ignored by this screen.
     */
    override fun showMessage(message: String?, method: String?) {}
    /**
     * Decodes a description of the form "flyAbnormal:<int>;powerOutage:<int>" into a label. Bit 0
     * of flyAbnormal means roll, bit 1 means roll sideways and bit 2 means collision, and any
     * powerOutage above zero adds power-off. Constants.isCnForeign() picks Chinese or English
     * labels. For example, "flyAbnormal:5;powerOutage:1" gives "Roll+Collision+PowerOff".
     */
    fun getFallLogData(description: String?): String { //flyAbnormal
        if (TextUtils.isEmpty(description)) return ""
        try {
            val infos = description!!.split(";").toTypedArray()
            // Fewer than two semicolon-separated fields returns an empty string, which the row
            // shows as unknown.
            if (infos.size >= 2) {
                var flyAbnormal = 0
                var powerOutage = 0
                // A field without its expected label leaves that value at 0, so it adds nothing to
                // the result.
                if (infos[0].contains("flyAbnormal:")) {
                    flyAbnormal = infos[0].replace("flyAbnormal:", "").toInt()
                }
                if (infos[1].contains("powerOutage:")) {
                    powerOutage = infos[1].replace("powerOutage:", "").toInt()
                }
                var result = ""
                if (flyAbnormal and 1 == 1) {
                    result = if (TextUtils.isEmpty(result)) {
                        if (Constants.isCnForeign()) {
                            "翻滚"
                        } else {
                            "Roll"
                        }
                    } else {
                        if (Constants.isCnForeign()) {
                            "+翻滚"
                        } else {
                            result + "+Roll"
                        }
                    }
                }
                if (flyAbnormal shr 1 and 1 == 1) {
                    result = if (TextUtils.isEmpty(result)) {
                        if (Constants.isCnForeign()) {
                            "${result}侧翻"
                        } else {
                            "${result}RollSideways"
                        }
                    } else {
                        if (Constants.isCnForeign()) {
                            "$result+侧翻"
                        } else {
                            "$result+RollSideways"
                        }
                    }
                }
                if (flyAbnormal shr 2 and 1 == 1) {
                    result = if (TextUtils.isEmpty(result)) {
                        if (Constants.isCnForeign()) {
                            "${result}碰撞"
                        } else {
                            "${result}Collision"
                        }
                    } else {
                        if (Constants.isCnForeign()) {
                            "$result+碰撞"
                        } else {
                            "$result+Collision"
                        }
                    }
                }
                // Power-off depends only on the count being positive, not on individual bits.
                if (powerOutage > 0) {
                    result = if (TextUtils.isEmpty(result)) {
                        if (Constants.isCnForeign()) {
                            "${result}断电"
                        } else {
                            "${result}PowerOff"
                        }
                    } else {
                        if (Constants.isCnForeign()) {
                            "$result+断电"
                        } else {
                            "$result+PowerOff"
                        }
                    }
                }
                return result
            }
        } catch (ignored: Exception) {
        }
        // Also reached when toInt fails on a non-numeric value, because the catch drops that
        // exception.
        return ""
    }

}
