/*
 * A Fragment that records waypoints from the aircraft's live position and walks the user through
 * three panels: recording, choosing a follow type, then uploading and starting the mission. The
 * recorded items sit in one list that the adapter shares. Each add or delete refreshes the point
 * count and the total path length. The actual adding, uploading, starting and deleting are left to
 * a WaypointHisModeDialogListener host, which reports back through uploadResult and
 * startWaypointHisResult. setWaypointHisModeDialogListener must be called before the user acts,
 * since every listener call is null-safe and does nothing without a host.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ListView
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.AlretraDroneApplication.Companion.getApplication
import com.alretra.drone.R
import com.alretra.drone.activities.dialog.WayPointHistoryParamsDialog
import com.alretra.drone.databinding.H501mModeWaypointHisDialogBinding
import com.alretra.drone.dialogs.DeleteTipsDialog
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.helpers.units.Length
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.variables.mission.AirMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirSpatialCoordItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.AirWaypointh
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.widgets.swipe.ListViewonSingleTapUpListenner
import com.alretra.drone.widgets.swipe.OnItemDeleteListener
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType
import com.mapbox.geojson.Point
import com.elnotix.bean.OptRecordBean

/**
 * Swipe and tap callbacks from the list adapter arrive here; both delete paths end in
 * showDeleteDialog, which asks for confirmation first.
 */
class WaypointHisModeDialogFragment : Fragment(), AdapterView.OnItemClickListener, OnItemDeleteListener, ListViewonSingleTapUpListenner, OnClickListener {

    /**
     * Taken from the application in onCreateView; the distance code in onItemClick and
     * totalDistance reads it, so neither may run before the view is created.
     */
    protected lateinit var mission: AirMission
    internal var mView: View? = null
    private lateinit var app: AlretraDroneApplication
    var mAdapter: WaypointHisAdapter? = null
    /**
     * The same instance is handed to the adapter in initList, so every change to it must be
     * followed by notifyDataSetChanged. Entries are cast to AirWaypointh or AirSpatialCoordItem
     * when read.
     */
    private var waypoints = ArrayList<AirMissionItem?>()
    var listener: WaypointHisModeDialogListener? = null
    /**
     * Follow type, either 1 (followWaypointPath button) or 2 (followWaypoint button). The initial
     * 2 is overwritten by chooseType(1) whenever step two is shown.
     */
    private var waypontType = 2
    /**
     * Read once when the fragment is constructed, with a default of 2500 if the key is absent.
     * checkWaypoint compares it directly with totalDistance, which is summed in meters.
     */
    val MaxMissionLength: Double? = PreferencesUtils.getInstance().getInt("WappointMaxHeight_117a",2500).toDouble()
    private var view : H501mModeWaypointHisDialogBinding? = null
    /**
     * Cached path length in meters, rebuilt from scratch by totalDistance() after each add or
     * delete.
     */
    var totalDistance = 0.0
    /**
     * Decides what wpUploadOrStart does in step three: upload while false, start the mission once
     * uploadResult(true) has set it.
     */
    var uploadSuceese = false
    var wayPointHistoryParamsDialog: WayPointHistoryParamsDialog?=null

    /**
     * app and mission are assigned before stepOne and initList because the click handlers and
     * distance code rely on them. Creating the view clears any earlier list.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = H501mModeWaypointHisDialogBinding.inflate(inflater,container,false)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        view?.shutdown?.setOnClickListener(this)
        mission = app.airMission

        stepOne()
        initList()
        mView?.setOnTouchListener { v, event -> true }

        return view?.root
    }

    /**
     * The right button moves on only when the aircraft is connected and at least one waypoint
     * exists; otherwise it posts a tip and stays on this panel.
     */
    fun stepOne() {
        view?.stepOne?.visibility = View.VISIBLE
        view?.stepTwo?.visibility = View.GONE
        view?.stepThree?.visibility = View.GONE
        view?.modedialogBack?.visibility = View.GONE
        //两个按钮
        view?.leftBtn?.setOnClickListener(this)
        view?.rightBtn?.setOnClickListener(View.OnClickListener {
            if (!app.drone.airConnectionStatus.isAirConnection) {
                val msg = AlretraApplication.getApplication().getResources().getString(R.string.disconnected)
                commNotify(msg, 1000)
                return@OnClickListener
            }
            if (waypoints.size > 0) {
                stepTwo()
            } else {
                commNotify(getApplication().getString(R.string.h501m_waypoint_his_tip15), 1000)
            }
        })

    }

    /**
     * Clearing first means a recreated view never shows stale points next to a fresh adapter.
     * TRANSCRIPT_MODE_ALWAYS_SCROLL keeps the newest added row in view.
     */
    private fun initList() {
        waypoints.clear()
        mAdapter = WaypointHisAdapter(activity, waypoints).also {
            it.setOnDeleteListioner(this)
        }
        view?.wpListView?.isVerticalScrollBarEnabled = false
        view?.wpListView?.adapter = mAdapter
        view?.wpListView?.transcriptMode = ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL
        view?.wpListView?.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(v: AbsListView, scrollState: Int) {

                val lastVisibleIndex = view?.wpListView?.lastVisiblePosition!!

            }

            override fun onScroll(
                view: AbsListView, firstVisibleItem: Int,
                visibleItemCount: Int, totalItemCount: Int
            ) {
            }
        })
    }

    /**
     * The click handlers are attached again each time this panel is shown. The selection resets to
     * type 1 even when returning from step three.
     */
    fun stepTwo() {
        view?.stepOne?.visibility = View.GONE
        view?.stepTwo?.visibility = View.VISIBLE
        view?.stepThree?.visibility = View.GONE
        view?.modedialogBack?.visibility = View.VISIBLE

        view?.modedialogBack?.setOnClickListener {
            stepOne()
        }
        // Submitting both asks the host to upload and switches to step three. The new-UI overload
        // sends 0 for the finish type and the return height, because those are only chosen in step
        // three.
        view?.wpSubmit?.setOnClickListener {
            if (APPSetting.showWayPointNewUI) {
                listener?.uploadWaypointHis(waypontType, 0, 0)
            } else {
                listener?.uploadWaypointHis(waypontType)
            }
            stepThree()
        }

        chooseType(1)

        view?.followWaypointPath?.setOnClickListener {
            chooseType(1)
        }
        view?.followWaypoint?.setOnClickListener {
            chooseType(2)
        }

    }

    /**
     * The chosen button gets checkbox_02 with titlebg text and the other gets checkbox_01 with
     * white text, so exactly one appears selected.
     */
    private fun chooseType(type: Int) {
        waypontType = type

        if (type == 2) {
            view?.followWaypoint?.setBackgroundResource(R.drawable.h501m_checkbox_02)
            view?.followWaypointPath?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            view?.followWaypoint?.setTextColor(ContextCompat.getColor(getApplication(),R.color.titlebg))
            view?.followWaypointPath?.setTextColor(ContextCompat.getColor(getApplication(),R.color.white))
        } else {
            view?.followWaypoint?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            view?.followWaypointPath?.setBackgroundResource(R.drawable.h501m_checkbox_02)
            view?.followWaypoint?.setTextColor(ContextCompat.getColor(getApplication(),R.color.white))
            view?.followWaypointPath?.setTextColor(ContextCompat.getColor(getApplication(),R.color.titlebg))
        }

    }

    /**
     * Called by the host with the aircraft's position. It shows the distance to the first recorded
     * point, assuming that item is an AirWaypointh. Distances under 1 m show as "0.0m", and an
     * empty list shows "0.0 m".
     */
    fun updateDistanceToFirst(airPoint: Point) {
        val size = waypoints.size
        if (size > 0) {
            val firstWayPoint: AirWaypointh = waypoints[0] as AirWaypointh

            val distance: Length = GeoTools.getDistance(firstWayPoint.getRealPoint(), airPoint)

            if (distance.valueInMeters() < 1) {
                view?.distanceToFirst?.text = "0.0m"
            } else {
                view?.distanceToFirst?.text = distance.toString()
            }
        } else {
            view?.distanceToFirst?.text = "0.0 m"
        }


    }

    /**
     * The back arrow now returns to step two. The main button's role depends on uploadSuceese, so
     * the same view serves both upload and start.
     */
    fun stepThree() {
        view?.stepOne?.visibility = View.GONE
        view?.stepTwo?.visibility = View.GONE
        view?.stepThree?.visibility = View.VISIBLE
        view?.modedialogBack?.visibility = View.VISIBLE
        view?.modedialogBack?.setOnClickListener { stepTwo() }


        view?.wpUploadOrStart?.setOnClickListener {
            // Taps that Utils.isFastClick flags for this key within a 2000 ms window are ignored,
            // so a double tap does not send two uploads.
            if (Utils.isFastClick("wpUploadOrStart", 2000)) {
                return@setOnClickListener
            }
            // The button stays disabled and the spinner shows until the host calls uploadResult,
            // which re-enables it.
            if (!uploadSuceese) {
                if (APPSetting.showWayPointNewUI) {
                    listener?.uploadWaypointHis(waypontType, 0, 0)
                } else {
                    listener?.uploadWaypointHis(waypontType)
                }
                view?.upSuccess?.visibility = View.GONE
                view?.upFalse?.visibility = View.GONE
                view?.uploading?.visibility = View.VISIBLE
                view?.wpUploadOrStart?.isEnabled = false
                view?.wpUploadOrStart?.setBackgroundColor(ContextCompat.getColor(getApplication(),R.color.black_half_bg))
            } else {
                if (APPSetting.showWayPointNewUI) {
                    // The V2 start passes the finish type and return height that were chosen on
                    // this panel.
                    listener?.startWaypointHisV2(finishType, returnHeight)
                } else {
                    listener?.startWaypointHis()
                }
            }
        }

        // The three finish views act as one choice group: each click sets finishType and clears
        // isSelected on the other two.
        view?.hoverInPlace?.apply {
            setOnClickListener {
                finishType = 1
                it.isSelected = true
                view?.backHome?.isSelected = false
                view?.returnWay?.isSelected = false
            }
        }
        view?.backHome?.setOnClickListener {
            finishType = 2
            view?.hoverInPlace?.isSelected = false
            view?.backHome?.isSelected = true
            view?.returnWay?.isSelected = false
        }
        view?.returnWay?.setOnClickListener {
            finishType = 3
            view?.hoverInPlace?.isSelected = false
            view?.backHome?.isSelected = false
            view?.returnWay?.isSelected = true
        }
        //最低返航高度
        val hightType = if (AirType.isH717Type(app.drone)) "MIN_BACK_HEIGHT_H717B" else "MIN_BACK_HEIGHT"
        // Both branches read the same key with the same default, so the value depends only on
        // whether the aircraft is an H717 type, which picks the key.
        val minReturnHight =
            if (AirType.isDetect517or117PlaneType(app.drone!!.airBaseParameters.airSelectMode)) {
                PreferencesUtils.getInstance().getInt(hightType, AirType.isFlightdataDefaultHeight(app.drone))
            } else {
                PreferencesUtils.getInstance().getInt(hightType, AirType.isFlightdataDefaultHeight(app.drone))
            }
        // Setting progress can fire onProgressChanged only after the listener is attached below;
        // returnHeight is set here so it matches the shown value before the bar moves.
        view?.progressHeight?.progress = minReturnHight
        returnHeight = minReturnHight
        view?.returnHeight?.text = "${minReturnHight}m"
        // Keeps returnHeight and its label in step with the bar; dragging to 50 sets returnHeight
        // to 50 and shows "50m".
        view?.progressHeight?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                returnHeight = progress
                view?.returnHeight?.text = "${progress}m"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }


    /**
     * Host callback after an upload attempt. The button is re-enabled either way. On failure
     * uploadSuceese stays false, so the next tap uploads again under the retry text.
     */
    fun uploadResult(succeese: Boolean) {
        uploadSuceese = succeese
        view?.wpUploadOrStart?.isEnabled = true
        view?.wpUploadOrStart?.run { background = ContextCompat.getDrawable(getApplication(),R.drawable.h501m_mode_press_bg) }

        if (succeese) {
            // Reset to 1 so the value sent on start matches hoverInPlace, which the new UI
            // preselects just below.
            finishType = 1

            view?.upSuccess?.visibility = View.VISIBLE
            view?.upFalse?.visibility = View.GONE
            view?.uploading?.visibility = View.GONE
            view?.uploadRelsut?.text = getApplication().getString(R.string.h501m_waypoint_his_tip11)
            view?.wpUploadOrStart?.text = getApplication().getString(R.string.h501m_waypoint_his_tip12)
            view?.upSuccess?.setImageDrawable(ContextCompat.getDrawable(getApplication(),R.drawable.h501m_waypoint_upload_susess))

            if (APPSetting.showWayPointNewUI) {
                view?.finishType?.visibility = View.VISIBLE
                view?.spaceThree?.visibility = View.VISIBLE

                view?.hoverInPlace?.isSelected = true
                view?.backHome?.isSelected = false
                view?.returnWay?.isSelected = false
            }
        } else {
            view?.upSuccess?.visibility = View.GONE
            view?.upFalse?.visibility = View.VISIBLE
            view?.finishType?.visibility = View.VISIBLE
            view?.spaceThree?.visibility = View.VISIBLE
            view?.uploading?.visibility = View.GONE
            view?.uploadRelsut?.text = getApplication().getString(R.string.h501m_waypoint_his_tip10)
            view?.wpUploadOrStart?.text = getApplication().getString(R.string.h501m_waypoint_his_tip8)
            view?.upSuccess?.setImageDrawable(ContextCompat.getDrawable(getApplication(),R.drawable.h501m_waypoint_upload_falie))
        }
    }

    /**
     * Only a failure changes the screen; success leaves the current panel as it is.
     */
    fun startWaypointHisResult(succeese: Boolean) {
        if (!succeese) {
            view?.uploadRelsut?.text = getApplication().getString(R.string.alretra_501_waypoint_mode_failed_to_open)
        }
    }

    /**
     * leftBtn records a new waypoint after the checks pass; shutdown asks the host to hide this
     * mode.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.leftBtn -> {
                // Presses that Utils.isCameraFastClick117 flags within 1000 ms are dropped.
                if (Utils.isCameraFastClick117(1000)) {
                    return
                }
                if (checkWaypoint()) {
                    // The host receives the last recorded point, or null when recording the first
                    // one.
                    var lastPoint: AirWaypointh? = null
                    if (waypoints.size > 0) {
                        lastPoint = waypoints[waypoints.size - 1] as AirWaypointh
                    }
                    // A null return means the host added nothing, so the list and counters stay
                    // unchanged.
                    val item: AirMissionItem? = listener?.addWapointHis(lastPoint)
                    if (item != null) {
                        //首个航点高度低于15M时提示
                        if (app.drone.airBaseParameters.altitude < 15.0f && waypoints.size == 0) {
                            val msg = AlretraApplication.getApplication().getResources().getString(R.string.h501m_air_height_low_fly)
                            commNotify(msg, 1000)
                        }
                        addWaypoint(item)
                    }
                }
            }
            R.id.shutdown -> listener?.hintWaypointHis()
        }
    }

    /**
     * 添加航点
     *
     * @param item
     */
    fun addWaypoint(item: AirMissionItem) {
        // Before each add, the adapter's home point is refreshed from airBaseParameters, with y as
        // longitude and z as latitude in Point.fromLngLat order.
        if (null != mAdapter) {
            val homePoint: Point = Point.fromLngLat(app.drone.airBaseParameters.y, app.drone.airBaseParameters.z)
            mAdapter!!.setAirHomePoint(homePoint)
        }

        waypoints.add(item)
        mAdapter?.notifyDataSetChanged()
        view?.waypointNumber?.text = waypoints.size.toString() + ""
        totalDistance()
    }


    /**
     * Runs the checks in order and stops at the first failure, posting its tip; APPSetting.Debug
     * skips every check. The count check passes at 129 items, so a 130th can be added, and rejects
     * once there are 130. Distance is checked before the new leg is added: with a 2500 limit and
     * 2400 recorded, a point 300 m away is still accepted (2700), and the next one is refused.
     */
    private fun checkWaypoint(): Boolean {
        if (APPSetting.Debug) {
            return true
        }
        if (!app.drone.airConnectionStatus.isAirConnection) {
            val msg = AlretraApplication.getApplication().getResources().getString(R.string.disconnected)
            commNotify(msg, 1000)
            return false
        }
        if (app.drone.airHeartBeat.isMotorRunning() == false) {
            commNotify(context?.resources?.getString(R.string.alretra_501_open_fly)!!, 1000)
            return false
        }
        if (app.drone.airBaseParameters.altitude < 10.0f) {
            val msg = AlretraApplication.getApplication().getResources().getString(R.string.h501m_air_height_notenough_10m)
            commNotify(msg, 1000)
            return false
        }
        if (app.drone.airGPS.isGpsSignalGood() == false) {
            val msg = AlretraApplication.getApplication().getResources().getString(R.string.h501m_GPS_is_too_weak)
            commNotify(msg, 1000)
            return false
        }

        if (waypoints.size > 129) {
            val msg = getApplication().getString(R.string.h501m_waypoint_his_tip13)
            commNotify(msg, 1000)
            return false
        }

        if (totalDistance > MaxMissionLength!!) {
            val msg = getApplication().getString(R.string.h501m_waypoint_his_tip14)
            commNotify(msg, 1000)
            return false
        }

        return true
    }

    /**
     * Implemented by the host that owns the drone and mission; this fragment only calls it and
     * never uploads or starts anything itself.
     */
    interface WaypointHisModeDialogListener {
        fun addWapointHis(lastPoint: AirWaypointh?): AirMissionItem?
        fun uploadWaypointHis(waypontType: Int)
        fun uploadWaypointHis(waypontType: Int, finishType: Int, returnHeight: Int)
        fun startWaypointHis()
        fun startWaypointHisV2(finishType: Int, returnHeight: Int)
        fun backWaypointHis()
        fun hintWaypointHis()
        fun deletWaypoint(item: AirMissionItem?)
    }

    override fun onDeleteItem(poistion: Int, recordBean: OptRecordBean?) {
    }

    /**
     * Swipe delete from the adapter goes through the same confirmation dialog as the details
     * dialog.
     */
    override fun onDelete(position: Int, deleteId: Int) {
        showDeleteDialog(position)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun onSingleTapUp() {
    }

    /**
     * Only active under the new UI, and ignored while a details dialog is already open so no
     * second one is stacked.
     */
    override fun onItemClick(position: Int, deleteId: Int) {
        if (!APPSetting.showWayPointNewUI) {
            return
        }
        if (wayPointHistoryParamsDialog != null && wayPointHistoryParamsDialog!!.isShowing) {
            return
        }
        val waypointNumber = mission.getNumber(waypoints[position])
        // Sums getDistanceFromLastWaypoint from this item's mission index down to index 1, leaving
        // index 0 out; for an item at index 3, the legs at 3, 2 and 1 are added. If indexOf
        // returns -1, the loop is skipped and 0 is formatted. A null distance or a failed cast
        // gives an empty string instead.
        val distanceStr = try {
            //该航点的下标
            var index = mission.items.indexOf(waypoints[position])
            var totalDistance = 0.0
            while (index > 0) {
                val item = mission.items[index] as AirSpatialCoordItem
                totalDistance += mission.getDistanceFromLastWaypoint(item)!!.valueInMeters()
                index--
            }
            String.format(
                resources.getString(R.string.h501m_distance_to_home),
                Length(totalDistance)
            )
        } catch (e: NullPointerException) {
            e.printStackTrace()
            ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // The dialog's delete button uses the same confirmation path, with the position captured
        // when the dialog was opened.
        wayPointHistoryParamsDialog = WayPointHistoryParamsDialog.Builder(requireActivity())
            .setData(waypoints[position]!!)
            .setIndex(waypointNumber!!)
            .setDistanceStr(distanceStr)
            .addClickListener(object : WayPointHistoryParamsDialog.OnCommonClickListener{
                override fun doDelete() {
                    showDeleteDialog(position)
                }
            })
            .build()
        wayPointHistoryParamsDialog!!.show()
    }
    /**
     * 获取航点总距离
     */
    private fun totalDistance() {
        // Walks the list from last to first, summing each item's leg from the previous mission
        // waypoint as found by the mission. It stores the sum in totalDistance and shows it.
        totalDistance = 0.0
        val size = waypoints.size
        if (size > 0) {
            var i = size
            while (i > 0) {
                val item = waypoints[i - 1] as AirSpatialCoordItem
                val distanceFromLastWaypoint =
                    mission.getDistanceFromLastWaypoint(item)
                totalDistance += distanceFromLastWaypoint!!.valueInMeters()
                i--
            }
        }
        // Totals under 1 m display as "0 m" rather than a formatted Length.
        if (totalDistance < 1) {
            view?.waypointDistance?.text = "0 m"
        } else {
            val mTotalDistanceText = Length(totalDistance).toString()
            view?.waypointDistance?.text = mTotalDistanceText

        }
    }

    /**设置飞机高度*/
    fun setAirHight(hightStr: String) {
        // Text is only assigned when it differs from the current text, which avoids resetting the
        // view on every repeated height update.
        if (view?.airHight?.getText() != hightStr) {
            view?.airHight?.text = hightStr
        }
    }

    /**
     * Must be set before any button is used, since every listener call here is null-safe and
     * silently skipped without a host.
     */
    fun setWaypointHisModeDialogListener(mListener: WaypointHisModeDialogListener) {
        this.listener = mListener
    }

    /**
     * Nothing is shown locally: the message goes out as a SUGGEST_TYPE NotifyBean on the drone
     * event bus, and whoever handles ALRETRA_ZINO_TIPS displays it.
     */
    fun commNotify(str: String, duration: Int) {
        val airType = app.drone.airBaseParameters.airSelectMode
        val notifyBean = NotifyBean(str, AnimMessage.SUGGEST_TYPE, duration)
        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }

    var finishType = 1 //1悬停；2返航降落；3原路返回
    var returnHeight = 0 //返航高度

    /**
     * The position is fixed when the dialog opens and is read again only on confirm.
     */
    private fun showDeleteDialog(position: Int) {
        val deleteDialog = DeleteTipsDialog(activity, resources.getString(R.string.title_alert),
            getString(R.string.waypoint_his_delete_tips), resources.getString(R.string.ok),
            resources.getString(R.string.cancel), 0)

        deleteDialog.show(activity)
        deleteDialog.setClicklistener(object : DeleteTipsDialog.OnCommonClickListenerInterface {
            override fun doConfirm() { // 执行删除操作
                // The host is told first because it needs the item object, which is read from the
                // list before removeAt drops it. Count, distance and any open details dialog are
                // then updated.
                listener?.deletWaypoint(waypoints[position])
                waypoints.removeAt(position)
                mAdapter?.notifyDataSetChanged()
                view?.waypointNumber?.text = "" +  waypoints.size
                totalDistance()
                deleteDialog.dismiss()
                wayPointHistoryParamsDialog?.let {
                    if (it.isShowing) { it.dismiss() }
                }
            }

            override fun doCancel() {
                deleteDialog.dismiss()
            }
        })
    }

    /**
     * Every row may be deleted, whatever its position.
     */
    override fun isCandelete(position: Int): Boolean {
        return true
    }

}
