/*
 * Shows and edits the drone camera's exposure settings (auto or manual AE mode, ISO, shutter,
 * super night and EV) and keeps them in step with what the camera reports. ISO, shutter and super
 * night are horizontal snapping lists built after layout. When a list settles, a 200 ms delayed
 * handler message sends the centred value to the camera. Camera parameter events from the drone
 * listener redraw the auto/manual state, scroll the lists to the reported values and grey out
 * controls that cannot be used. The flags, "current position" fields and "Temp" caches link those
 * two paths, so a user's scroll is not undone by a camera report that arrives mid-scroll.
 */
package com.alretra.drone.h717A.cameraSettingH717

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.Cam717ParameterSettingFragmentBinding
import com.alretra.drone.h717A.cameraSettingH717.adapter.ISORecyclerAdapter
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.drone.bean.ISOBean
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.math.abs

/**
 * Registers itself as a drone listener in onCreateView and removes itself in onDestroy; all UI
 * updates happen from onDroneEvent and from the list scroll callbacks.
 */
class CamParameterFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    var mAdapter: ISORecyclerAdapter? = null
    /**
     * Last EV step reported by the camera, used as an offset into evDatas and as the scale
     * position.
     */
    private var mEVCurrentPosition = 0
    private lateinit var mVDBind: Cam717ParameterSettingFragmentBinding
    internal lateinit var mView: View
    /**
     * Measured size of the ISO list, captured once after layout; a third of the width is the item
     * width for all three lists and the scroll offset that centres an item.
     */
    private var recyclerWidth = 0
    private var recyclerHeight = 0
    /**
     * Delays and coalesces the "send selected value" step after a list stops scrolling; it is
     * created in onCreateView and cleared in onDestroy.
     */
    private var myHandler: MyHandler? = null

    /**
     * Running sum of horizontal scroll deltas, shared by all three lists, used to pace the click
     * sound.
     */
    private var scrollLength = 0
    /**
     * Holds the last AE mode applied to the views (true means auto); setSwitchImg compares against
     * it, and the status methods skip re-sending list values while it is true.
     */
    var autoTemp = false
    /**
     * True while the user is dragging the ISO list after a value has been settled; setISOStatus
     * then leaves the list alone, and the handler clears it once the chosen value is sent.
     */
    private var isoSettingTag = false
    var shutterAdapter: ISORecyclerAdapter? = null
    private var shutterSettingTag = false
    var superNightAdapter: ISORecyclerAdapter? = null
    private var superNightSettingTag = false
    /**
     * Adapter index of the item centred when the list last went idle, or -1 until the first
     * settle; -1 blocks every send path that reads it.
     */
    private var mISOCurrentPosition = -1
    private var mShutterCurrentPosition = -1
    private var mSuperNightCurrentPosition = -1

    //EV -------------
    private val evDatas = arrayListOf(
        "-3",
        "-2.6",
        "-2.3",
        "-2.0",
        "-1.6",
        "-1.3",
        "-1.0",
        "-0.6",
        "-0.3",
        "0",
        "0.3",
        "0.6",
        "1.0",
        "1.3",
        "1.6",
        "2.0",
        "2.3",
        "2.6",
        "3.0"
    )
    /**
     * Filled from H717CameraParamenter in onCreateView and refilled on some camera events; the
     * adapters hold these same list objects, so they are cleared and refilled in place followed by
     * notifyDataSetChanged.
     */
    private val mIsoList: ArrayList<ISOBean> = ArrayList<ISOBean>()
    private var mShutterList: ArrayList<ISOBean> = ArrayList<ISOBean>()
    private val mSuperNightList = ArrayList<ISOBean>()
    /**
     * Forces the next setSwitchImg call to redraw the auto/manual views even if the mode did not
     * change; it is set again after mode clicks and while dark mode overrides the views.
     */
    var isFirst = true
    /**
     * The Temp fields cache the last camera value each list or the EV readout was moved to, so
     * scrolling happens only when the reported value changes; -1 forces the first update.
     */
    var isoTemp = -1
    var shutterTemp = -1
    var superNightTemp = -1
    var evTemp = -1
    /**
     * Last camera resolution the shutter list was built for; -1 makes the first parameter event
     * rebuild it.
     */
    var resolution = -1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding and view are created here and used by every later method; methods that touch
        // mVDBind assume onCreateView has run.
        mVDBind = Cam717ParameterSettingFragmentBinding.inflate(inflater, container, false)
        mView = mVDBind.root
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone

        // Non-null assertion: the fragment must be attached to an activity when the view is
        // created.
        myHandler = MyHandler(activity!!)
        // Starts false only when the camera already reports auto AE mode; with no drone or camera
        // it starts true. isFirst still forces a full redraw on the first event.
        autoTemp =
            !(drone != null && drone!!.hCamera != null && H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value == drone!!.hCamera.aeMode)
        // Camera events arrive only after this registration; without it the lists and EV readout
        // would never reflect the camera.
        if (drone != null && drone!!.events != null) {
            drone!!.events.addDroneListener(this)
        }
        //----------------手自动
        mVDBind.auto.setOnClickListener(this)
        mVDBind.manual!!.setOnClickListener(this)
        // Empty listeners make these cover layers consume taps, so while a layer is visible the
        // list under it cannot be touched.
        mVDBind.autoShutterLayer.setOnClickListener { }
        mVDBind.autoISOLayer.setOnClickListener { }
        mVDBind.autoSuperNightLayer.setOnClickListener { }


        //-------------Set ISO
        mIsoList.clear()
        mShutterList.clear()
        mSuperNightList.clear()
        mIsoList.addAll(H717CameraParamenter.getISODatasList(drone))
        mShutterList.addAll(H717CameraParamenter.getShutterList(drone))
        mSuperNightList.addAll(H717CameraParamenter.getSuperLightData(activity))
        // Deferred until after layout so width and height are measured; before that they are 0 and
        // every item width would be 0. Adapters are created only here, which is why later code
        // checks them for null.
        mVDBind.isoParameter.post {
            recyclerWidth = mVDBind.isoParameter.width
            recyclerHeight = mVDBind.isoParameter.height
            val height = mVDBind.isoParameter.height
            LogX.e("状态列表高度3：" + height + "  sHeight:" + mVDBind.isoParameter.width)

            // LinearSnapHelper snaps the nearest item to the centre when a fling ends, so the
            // centre calculation in the idle callback lands on a whole item.
            val manager = LinearLayoutManager(activity)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            mVDBind.isoParameter.layoutManager = manager
            val linearSnapHelper = LinearSnapHelper()
            linearSnapHelper.attachToRecyclerView(mVDBind.isoParameter)

            mSetISOAdapter()

            //----------------------Shutter settings
            run {
                val isoManager = LinearLayoutManager(activity)
                isoManager.orientation = LinearLayoutManager.HORIZONTAL
                mVDBind.shutterParameter.layoutManager = isoManager
                val linearSnapHelper = LinearSnapHelper()
                linearSnapHelper.attachToRecyclerView(mVDBind.shutterParameter)
            }
            mSetShutterAdapter()

            //-------------SuperNight
            run {
                val isoManager = LinearLayoutManager(activity)
                isoManager.orientation = LinearLayoutManager.HORIZONTAL
                mVDBind.superNightParameter.layoutManager = isoManager
                val linearSnapHelper = LinearSnapHelper()
                linearSnapHelper.attachToRecyclerView(mVDBind.superNightParameter)
            }
            mSetSuperNightAdapter()
        }

        //------------- Init EV
        mVDBind.evDes.setOnClickListener(this)
        mVDBind.evAdd.setOnClickListener(this)
        mVDBind.evRestart.setOnClickListener(this)
        mVDBind.isoAuto.setOnClickListener(this)
        mVDBind.shutterAuto.setOnClickListener(this)
        // EV controls are hidden for aircraft types that do not support EV adjustment;
        // setViewState may later set evRestart visible again in auto mode.
        if (AirType.isNotEVAdjustmentPlaneType(drone)) {
            mVDBind.evSetLay.visibility = View.GONE
            mVDBind.evSet.visibility = View.GONE
            mVDBind.evRestart.visibility = View.GONE
        }

        //------------- super Set
        if (AirType.is817or717DRModePlaneType(drone)) {
            mVDBind.superNightSetLay.visibility = View.VISIBLE
        } else {
            mVDBind.superNightSetLay.visibility = View.GONE
        }
        if (AirType.isH717EAir(drone)) {
            mVDBind.superNightTip.text = getString(R.string.superLight_limit_msg_717e)
        }else{
            mVDBind.superNightTip.text = getString(R.string.superLight_limit_msg)
        }
        return mView
    }

    /**
     * Routes every click registered in onCreateView. Mode and EV buttons send one camera
     * parameter; the ISO and shutter auto buttons toggle between the camera choosing the value and
     * the value centred in the list.
     */
    override fun onClick(v: View?) {
        if (v == mVDBind.manual) {
            // On this plane type, manual mode is refused while the camera is in mode 0 with
            // long-exposure snap mode; a 3 s tip is shown and nothing is sent.
            if (AirType.isH717EPlane(drone)&& drone!=null&& drone!!.hCamera!=null&&drone!!.hCamera.cameraMode ==0 &&
                drone!!.hCamera!=null&& drone!!.hCamera.snap_mode ==H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value ) {
                val string = getString(R.string.cam_need_close_starphoto)
                commNotify(string, 3000)
                return
            }

            // Only the request is sent here; the views change when the camera reports the new AE
            // mode and onDroneEvent calls setSwitchImg.
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AE_MODE.value,
                H717CameraParamenter.ISOMode.CAM_ISO_MODE_MANUAL.value
            )
            // Clearing the scroll flags and setting isFirst lets the next camera report reposition
            // both lists and redraw the mode views in full.
            isoSettingTag = false
            shutterSettingTag = false
            isFirst = true
        } else if (v == mVDBind.auto) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AE_MODE.value,
                H717CameraParamenter.ISOMode.CAM_ISO_MODE_AUTO.value
            )
            isoSettingTag = false
            shutterSettingTag = false
            isFirst = true
        } else if (v == mVDBind.evDes) {
            //>>>>>>>>>>>>>>>>>>>>>>>设置EV值<<<<<<<<<<<<<<<<<<<<<<<
            val aircraft =
                if (drone != null && drone!!.airBaseParameters != null) drone!!.airBaseParameters!!.airSelectMode else null
            if ("H517A" == aircraft && Utils.checkFKVersionTemp(
                    arrayOf("0", "6", "7"),
                    if (drone == null || drone!!.airBaseParameters == null) null else drone!!.airBaseParameters!!.softwareVersion
                )
            ) {
                val string = this.resources.getString(R.string.zino_update_tc_tips)
                commNotify(string, 3000)
                return
            }
            // EV is stepped on the camera side with a decrement command instead of an absolute
            // value; the new step comes back in the next event and setEVStatus shows it.
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value,
                H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_DEC.value
            )
            Utility.playSound(app!!, R.raw.hbscamera_ev)
        } else if (v == mVDBind.evAdd) {
            val aircraft =
                if (drone != null && drone!!.airBaseParameters != null) drone!!.airBaseParameters!!.airSelectMode else null
            if ("H517A" == aircraft && Utils.checkFKVersionTemp(
                    arrayOf("0", "6", "7"),
                    if (drone == null || drone!!.airBaseParameters == null) null else drone!!.airBaseParameters!!.softwareVersion
                )
            ) {
                val string = this.resources.getString(R.string.zino_update_tc_tips)
                commNotify(string, 3000)
                return
            }
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value,
                H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_INC.value
            )
            Utility.playSound(app!!, R.raw.hbscamera_ev)
        } else if (v == mVDBind.evRestart) {
            val aircraft =
                if (drone != null && drone!!.airBaseParameters != null) drone!!.airBaseParameters!!.airSelectMode else null
            if ("H517A" == aircraft && Utils.checkFKVersionTemp(
                    arrayOf("0", "6", "7"),
                    if (drone == null || drone!!.airBaseParameters == null) null else drone!!.airBaseParameters!!.softwareVersion
                )
            ) {
                val string = this.resources.getString(R.string.zino_update_tc_tips)
                commNotify(string, 3000)
                return
            }
            // Reset sends no sound, unlike the two step buttons.
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value,
                H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_RESET.value
            )
        } else if (v == mVDBind.isoAuto) {
            // Toggle: when the camera reports ISO as manual (1), the command is sent with 0 and 0;
            // otherwise the centred list item's index is sent with 1. Non-null assertions require
            // drone, its sdCardStatus and sendMsgAPIH517A to be present.
            if (drone?.sdCardStatus!!.isoIsManual == 1) {
                drone?.sendMsgAPIH517A!!.sendIOSandShutter(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_ISO.value,
                    0, 0
                )
            } else {
                // Nothing is sent before the ISO list has settled once, because there is no list
                // value to use yet.
                if (mISOCurrentPosition < 0) return
                drone?.sendMsgAPIH517A!!.sendIOSandShutter(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_ISO.value,
                    mIsoList[mISOCurrentPosition].index, 1
                )
            }
        } else if (v == mVDBind.shutterAuto) {
            // Same toggle as ISO, driven by shutterIsManual and the centred shutter item.
            if (drone?.sdCardStatus!!.shutterIsManual == 1) {
                drone?.sendMsgAPIH517A!!.sendIOSandShutter(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SHUTTER.value,
                    0, 0
                )
            } else {
                if (mShutterCurrentPosition < 0) return
                drone?.sendMsgAPIH517A!!.sendIOSandShutter(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SHUTTER.value,
                    mShutterList[mShutterCurrentPosition].index, 1
                )
            }
        }
    }

    /**
     * Applies the auto/manual look unless dark mode is open. For aircraft types other than those
     * accepted by isDetect817DorC9or717D, open dark mode locks ISO, shutter and EV whatever the AE
     * mode. isFirst is set so the normal look is redrawn once dark mode closes.
     */
    private fun setSwitchImg(auto: Boolean) {
        //夜视模式开启时参数不可调
        if (!AirType.isDetect817DorC9or717D(drone) && drone?.hCamera!!.darkMode == H717CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
            mVDBind.autoShutterLayer.visibility = View.VISIBLE
            mVDBind.autoISOLayer.visibility = View.VISIBLE
            mVDBind.isoText.alpha =0.4f
            mVDBind.shutterText.alpha =0.4f
            if (mAdapter != null) {
                mAdapter!!.setTextColor(Color.GRAY)
            }
            if (shutterAdapter != null) {
                shutterAdapter!!.setTextColor(Color.GRAY)
            }
            mVDBind.evDes.isEnabled = false
            mVDBind.evDes.alpha =0.4f
            mVDBind.evAdd.isEnabled = false
            mVDBind.evAdd.alpha =0.4f
            mVDBind.evText.alpha = 0.4f
            mVDBind.evValue.alpha = 0.4f
            mVDBind.evRestart.visibility = View.GONE
            mVDBind.evScale.setPaintColor(Color.GRAY)
            isFirst = true
            return
        }
        // Redraws only on the first call or when the mode flips, so repeated camera events with
        // the same mode do not rewrite every view.
        if (isFirst) {
            setViewState(auto)
            isFirst = false
        } else if (autoTemp != auto) {
            setViewState(auto)
        }
        // Updated last, so the comparison above always uses the previous mode.
        autoTemp = auto
    }

    /**
     * Two exact opposites: auto covers the ISO and shutter lists and enables EV; manual uncovers
     * the lists and disables EV. Anything added to one branch needs its counterpart in the other.
     */
    private fun setViewState(auto: Boolean) {
        if (auto) {
            mVDBind.switchImg.setImageDrawable(
                ContextCompat.getDrawable(
                    app!!,
                    R.drawable.camera_setting_auto_button
                )
            )
            mVDBind.autoShutterLayer.visibility = View.VISIBLE
            mVDBind.autoISOLayer.visibility = View.VISIBLE
            mVDBind.isoText.alpha = 0.4f
            mVDBind.shutterText.alpha = 0.4f
            mVDBind.evDes.isEnabled = true
            mVDBind.evDes.alpha =1.0f
            mVDBind.evAdd.isEnabled = true
            mVDBind.evAdd.alpha =1.0f
            mVDBind.evText.alpha = 1f
            mVDBind.evValue.alpha = 1f
            mVDBind.evRestart.visibility = View.VISIBLE
            // In auto mode the EV reset button is shown with the default label and white text.
            mVDBind.evRestart.text = activity?.getString(R.string.zino_setting_cloud_defual)
            mVDBind.evRestart.setTextColor(Color.WHITE)
            mVDBind.evScale.setPaintColor(Color.WHITE)
            if (mAdapter != null) {
                mAdapter!!.setTextColor(Color.GRAY)
            }
            if (shutterAdapter != null) {
                shutterAdapter!!.setTextColor(Color.GRAY)
            }
        } else {
            mVDBind.switchImg.setImageDrawable(
                ContextCompat.getDrawable(
                    app!!,
                    R.drawable.camera_setting_m_button
                )
            )
            mVDBind.autoShutterLayer.visibility = View.GONE
            mVDBind.autoISOLayer.visibility = View.GONE
            mVDBind.isoText.alpha = 1f
            mVDBind.shutterText.alpha = 1f
            mVDBind.evDes.isEnabled = false
            mVDBind.evDes.alpha =0.4f
            mVDBind.evAdd.isEnabled = false
            mVDBind.evAdd.alpha =0.4f
            mVDBind.evText.alpha = 0.4f
            mVDBind.evValue.alpha = 0.4f
            mVDBind.evRestart.visibility = View.GONE
            mVDBind.evScale.setPaintColor(Color.GRAY)
            if (mAdapter != null) {
                mAdapter!!.setTextColor(Color.WHITE)
            }
            if (shutterAdapter != null) {
                shutterAdapter!!.setTextColor(Color.WHITE)
            }
        }
    }

    private fun mSetISOAdapter() {
        // Item width is a third of the list width, so three items fill the view and the middle one
        // is the selection; e.g. a 300 px list gives 100 px items.
        mAdapter = ISORecyclerAdapter(mIsoList, recyclerHeight, recyclerWidth / 3)
        mVDBind.isoParameter.setAdapter(mAdapter)
        mVDBind.isoParameter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Any movement after the first settle marks the list as user-controlled, so
            // setISOStatus stops sending or scrolling ISO until the handler sends the new choice.
            // Programmatic scrolls from scrollToPositionWithOffset also fire this callback.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mISOCurrentPosition != -1) {
                    isoSettingTag = true
                }
                isoPlaySouce(dx)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reads the selection only when scrolling has fully stopped, after snapping.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager =
                        recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val linearManager = layoutManager
                        val firstItemPosition =
                            linearManager.findFirstVisibleItemPosition()
                        val lastItemPosition =
                            linearManager.findLastVisibleItemPosition()
                        // Picks the middle visible item. First 3 and last 5: span 2 is even,
                        // (2+1)/2 = 1, centre 4. First 3 and last 6: span 3 is odd, 3/2 = 1,
                        // centre 4.
                        val center =
                            if ((lastItemPosition - firstItemPosition) % 2 == 0) (lastItemPosition - firstItemPosition + 1) / 2 else (lastItemPosition - firstItemPosition) / 2
                        mISOCurrentPosition = center + firstItemPosition
                        // Clears every pending message, including ones queued by the shutter or
                        // super night list; then the ISO send is queued 200 ms later so a quick
                        // re-scroll replaces it.
                        myHandler?.removeCallbacksAndMessages(null)
                        val message = Message()
                        message.what = 1
                        myHandler?.sendMessageDelayed(message, 200)
                        LogX.e("ISO:  mISOCurrentPosition:" + mISOCurrentPosition + " lastItemPosition：" + lastItemPosition + "  firstItemPosition：" + firstItemPosition)
                    }
                }
            }
        })
    }

    /**
     * Plays a click once the accumulated scroll exceeds one item width by more than 10 px. With
     * 100 px items, deltas of 60 and 51 total 111; 111 - 10 = 101 > 100, so a click plays and the
     * sum resets. Scrolling back subtracts, so direction changes delay the next click.
     */
    private fun isoPlaySouce(dx: Int) {
        scrollLength += dx
        LogX.e(
            "ISO" +
                    ":scrollLength:" + scrollLength + " dx:" + dx + "  wi:" + recyclerWidth / 3
        )
        if (abs(scrollLength) - 10 > recyclerWidth / 3
        ) {
            scrollLength = 0
            // A new MediaPlayer for each click; it releases itself on completion, or in the catch
            // if setup fails.
            val player = MediaPlayer()
            player.setOnCompletionListener { obj: MediaPlayer -> obj.release() }
            try {
                // Without an activity no data source is set, so prepare throws and the catch
                // releases the player.
                if (activity != null) {
                    player.setDataSource(
                        activity as Context,
                        Uri.parse(
                            String.format(
                                "android.resource://%s/%d",
                                requireActivity().packageName,
                                R.raw.hbscamera_simple_click
                            )
                        )
                    )
                }
                player.prepare()
                player.start()
            } catch (e: Exception) {
                e.printStackTrace()
                player.release()
            }
        }
    }

    /**
     * Same wiring as the ISO list, but on the shutter list with message 2 and the shutter flags.
     * It shares isoPlaySouce and the single scrollLength counter.
     */
    private fun mSetShutterAdapter() {
        shutterAdapter = ISORecyclerAdapter(mShutterList, recyclerHeight, recyclerWidth / 3)
        mVDBind.shutterParameter.setAdapter(shutterAdapter)
        mVDBind.shutterParameter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogX.e("shutter" + ":   onScrolled " + dx)
                if (mShutterCurrentPosition != -1) {
                    shutterSettingTag = true
                }
                isoPlaySouce(dx)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                LogX.e("shutter:   onScrolled newState：" + newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager =
                        recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val linearManager = layoutManager
                        val firstItemPosition =
                            linearManager.findFirstVisibleItemPosition()
                        val lastItemPosition =
                            linearManager.findLastVisibleItemPosition()
                        val center =
                            if ((lastItemPosition - firstItemPosition) % 2 == 0) (lastItemPosition - firstItemPosition + 1) / 2 else (lastItemPosition - firstItemPosition) / 2
                        // Same centre rule as the ISO list: the middle of the visible range,
                        // rounded toward the later item.
                        mShutterCurrentPosition = center + firstItemPosition
                        // Clears every pending message, including a queued ISO or super night
                        // send, before queuing this one.
                        myHandler?.removeCallbacksAndMessages(null)
                        val message = Message()
                        message.what = 2
                        myHandler?.sendMessageDelayed(message, 200)
                        LogX.e("shutter:" + "   mShutterCurrentPosition:" + mShutterCurrentPosition + " lastItemPosition：" + lastItemPosition + "  firstItemPosition：" + firstItemPosition)
                    }
                }
            }
        })
    }

    /**
     * Same wiring again for the super night list, with message 3 and its own flag and position.
     */
    private fun mSetSuperNightAdapter() {
        superNightAdapter = ISORecyclerAdapter(mSuperNightList, recyclerHeight, recyclerWidth / 3)
        mVDBind.superNightParameter.setAdapter(superNightAdapter)
        mVDBind.superNightParameter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogX.e("shutter" + ":   onScrolled " + dx)
                if (mSuperNightCurrentPosition != -1) {
                    superNightSettingTag = true
                }
                isoPlaySouce(dx)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                LogX.e("shutter:   onScrolled newState：" + newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager =
                        recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val linearManager = layoutManager
                        val firstItemPosition =
                            linearManager.findFirstVisibleItemPosition()
                        val lastItemPosition =
                            linearManager.findLastVisibleItemPosition()
                        val center =
                            if ((lastItemPosition - firstItemPosition) % 2 == 0) (lastItemPosition - firstItemPosition + 1) / 2 else (lastItemPosition - firstItemPosition) / 2
                        mSuperNightCurrentPosition = center + firstItemPosition
                        myHandler?.removeCallbacksAndMessages(null)
                        val message = Message()
                        message.what = 3
                        myHandler?.sendMessageDelayed(message, 200)
                        LogX.e("shutter:" + "   mSuperNightCurrentPosition:" + mSuperNightCurrentPosition + " lastItemPosition：" + lastItemPosition + "  firstItemPosition：" + firstItemPosition)
                    }
                }
            }
        })
    }


    /**
     * Replaces the stored drone with the one in the event, so later sends and status checks use
     * the latest instance. Only camera parameter events are handled.
     */
    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        this.drone = drone
        if (event != null) {
            when (event) {
                DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                    //更新iso
                    if (AirType.isH717EPlane(drone)) {
                        mIsoList.clear()
                        mShutterList.clear()
                        mIsoList.addAll(H717CameraParamenter.getISODatasList(drone))
                        mShutterList.addAll(H717CameraParamenter.getShutterList(drone))
                        mAdapter?.notifyDataSetChanged()
                        shutterAdapter?.notifyDataSetChanged()
                    }
                    // Order matters: the mode is applied first so autoTemp is current when
                    // setISOStatus and setShutterStatus decide whether to re-send a list value.
                    setSwitchImgStatus()
                    setISOStatus()
                    setShutterStatus()
                    setSuperNightStatus()
                    setEVStatus()
                    //分辨率变化时刷新快门列表
                    if (resolution != drone!!.hCamera!!.resolution) {
                        mShutterList.clear()
                        mShutterList.addAll(H717CameraParamenter.getShutterList(drone))
                        shutterAdapter?.notifyDataSetChanged()
                        resolution = drone.hCamera!!.resolution!!
                    }

                    //HDR录像模式下刷新快门列表
                    if (drone.hCamera!!.getVideoMode() == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                        mShutterList.clear()
                        mShutterList.addAll(H717CameraParamenter.getShutterList(drone))
                        shutterAdapter?.notifyDataSetChanged()
                        resolution = drone.hCamera!!.resolution!!
                    }
                    // Decides whether super night can be used. It is covered and greyed during
                    // long-exposure photos (mode 0), HDR video or manual AE. The two other
                    // branches add a check on non-4K resolution in camera mode 1: one reads the SD
                    // card status resolution code, the other compares against the three 4K
                    // frame-rate values.
                    if (AirType.isH717EAir(drone)) {
                        if (drone.hCamera != null && drone.hCamera.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value && drone.hCamera?.cameraMode==0||
                            drone.hCamera!=null&& drone.hCamera.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value ||
                            H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_MANUAL.value == drone.hCamera?.aeMode
                        ) {
                            mVDBind.autoSuperNightLayer.visibility = View.VISIBLE
                            mVDBind.superNightText.alpha = 0.5f
                            if (superNightAdapter != null) {
                                superNightAdapter!!.setTextColor(Color.GRAY)
                            }
                        }else{
                            mVDBind.autoSuperNightLayer.visibility = View.GONE
                            mVDBind.superNightText.alpha = 1.0f
                            if (superNightAdapter != null) {
                                superNightAdapter!!.setTextColor(Color.WHITE)
                            }
                        }
                    } else {
                        //非4K时cameraMode为1、长曝光拍照、HDR录像或手动曝光下禁用超级夜景
                        if (AirType.isNewRESFPSAgreementAir(drone)) {
                            if (drone!!.sdCardStatus!!.camRes != H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value && drone.hCamera?.cameraMode == 1  ||
                                drone.hCamera != null && drone.hCamera.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value && drone.hCamera?.cameraMode==0 ||
                                drone.hCamera != null && drone.hCamera.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value ||
                                H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_MANUAL.value == drone.hCamera?.aeMode
                            ) {
                                mVDBind.autoSuperNightLayer.visibility = View.VISIBLE
                                mVDBind.superNightText.alpha = 0.5f
                                if (superNightAdapter != null) {
                                    superNightAdapter!!.setTextColor(Color.GRAY)
                                }
                            }else{
                                mVDBind.autoSuperNightLayer.visibility = View.GONE
                                mVDBind.superNightText.alpha = 1.0f
                                if (superNightAdapter != null) {
                                    superNightAdapter!!.setTextColor(Color.WHITE)
                                }
                            }
                        } else {
                            if (drone!!.hCamera!!.resolution != H717CameraParamenter.Resolution.RES_4K_25fps.value &&
                                drone.hCamera!!.resolution != H717CameraParamenter.Resolution.RES_4K_30fps.value &&
                                drone.hCamera!!.resolution != H717CameraParamenter.Resolution.RES_4K_60fps.value && drone.hCamera?.cameraMode == 1 ||
                                drone.hCamera != null && drone.hCamera.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value && drone.hCamera?.cameraMode==0||
                                drone.hCamera!=null&& drone.hCamera.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value ||
                                H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_MANUAL.value == drone.hCamera?.aeMode
                            ) {
                                mVDBind.autoSuperNightLayer.visibility = View.VISIBLE
                                mVDBind.superNightText.alpha = 0.5f
                                if (superNightAdapter != null) {
                                    superNightAdapter!!.setTextColor(Color.GRAY)
                                }
                            }else{
                                mVDBind.autoSuperNightLayer.visibility = View.GONE
                                mVDBind.superNightText.alpha = 1.0f
                                if (superNightAdapter != null) {
                                    superNightAdapter!!.setTextColor(Color.WHITE)
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun setSwitchImgStatus() {
        // Auto is true only when the camera reports auto AE mode; a missing camera counts as
        // manual here.
        setSwitchImg(H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value == drone?.hCamera?.aeMode)
    }


    /**
     * First, if the user is not scrolling, a value has settled, the camera disagrees with it and
     * the mode is manual, the list value is sent again and the method returns; the list follows on
     * a later event. Otherwise, when the camera's ISO changed, the list is scrolled to it.
     */
    private fun setISOStatus() {
        //---------ISO，online setting-------------
        if (!isoSettingTag && mISOCurrentPosition != -1 && mIsoList[mISOCurrentPosition].index != drone?.hCamera?.getISO()
            && !autoTemp
        ) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_ISO.value,
                mIsoList[mISOCurrentPosition].index
            )
            return
        }
        /*------------  ISO Location  --------------*/
        if (isoTemp != drone?.hCamera?.getISO()) {
            // Looks up the camera value by wrapping it in an ISOBean and using indexOf; if there
            // is no match (index -1), the list does not move but the cache is still updated.
            val currentISO = ISOBean(drone?.hCamera?.getISO()!!)
            val index = mIsoList.indexOf(currentISO)

            //ISO,设置列表位置
            if (index > -1) {
                (mVDBind.isoParameter.layoutManager as LinearLayoutManager?)!!.scrollToPositionWithOffset(
                    mIsoList[index].position,
                    recyclerWidth / 3
                )
            }
            isoTemp = drone?.hCamera?.getISO()!!
            LogX.e("iso:" + drone?.hCamera?.getISO() + "  currentISO:" + currentISO + "  index:" + index)
        }
    }

    /**
     * Same two-step logic as setISOStatus: re-send the settled list value in manual mode if the
     * camera disagrees, otherwise follow the camera's shutter speed when it changes.
     */
    private fun setShutterStatus() {
        //---------shutter，online setting-------------
        if (!shutterSettingTag && mShutterCurrentPosition != -1 && mShutterList[mShutterCurrentPosition].index != drone?.hCamera?.getShutterSpeed()
            && !autoTemp
        ) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SHUTTER.value,
                mShutterList[mShutterCurrentPosition].index
            )
            return
        }
        /*------------  shutter Location  --------------*/
        if (shutterTemp != drone?.hCamera?.getShutterSpeed()) {
            val currentShutter = ISOBean(drone?.hCamera?.getShutterSpeed()!!)
            val index = mShutterList.indexOf(currentShutter)

            //快门,设置列表位置
            if (index > -1) {
                (mVDBind.shutterParameter.layoutManager as LinearLayoutManager?)!!.scrollToPositionWithOffset(
                    mShutterList[index].position,
                    recyclerWidth / 3
                )
            }
            shutterTemp = drone?.hCamera?.getShutterSpeed()!!
            LogX.e("shutter:" + drone?.hCamera?.getShutterSpeed())
        }
    }

    /**
     * Like the ISO and shutter methods, but with no autoTemp condition, so a settled super night
     * choice is re-sent whatever the AE mode.
     */
    private fun setSuperNightStatus() {
        if (!superNightSettingTag && mSuperNightCurrentPosition != -1 && mSuperNightList[mSuperNightCurrentPosition].index != drone?.hCamera?.getSuperLight()) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_COMP_SUPER_LIGHT.value,
                mSuperNightList[mSuperNightCurrentPosition].index
            )
            return
        }
        /*------------  superNight Location  --------------*/
        if (superNightTemp != drone?.hCamera?.getSuperLight()) {
            val currentShutter = ISOBean(drone?.hCamera?.getSuperLight()!!)
            val index = mSuperNightList.indexOf(currentShutter)

            //超级夜景,设置列表位置
            if (index > -1) {
                (mVDBind.superNightParameter.layoutManager as LinearLayoutManager?)!!.scrollToPositionWithOffset(
                    mSuperNightList[index].position,
                    recyclerWidth / 3
                )
            }
            superNightTemp = drone?.hCamera?.getSuperLight()!!
            LogX.e("superNight:" + drone?.hCamera?.getSuperLight())
        }
    }

    /**
     * Updates the EV readout and scale only when the camera's step changes.
     */
    private fun setEVStatus() {
        if (evTemp != drone?.hCamera?.ev) {
            //EV位置显示
            mEVCurrentPosition = drone?.hCamera?.ev!!
            LogX.e("mEVCurrentPosition : $mEVCurrentPosition")
            // The camera step is offset by 9 to index evDatas, so step 0 shows "0", -9 shows "-3"
            // and 9 shows "3.0". Steps outside -9..9 have no entry in the list.
            mVDBind.evValue.text = evDatas[mEVCurrentPosition + 9]
            mVDBind.evScale.setCurScale(mEVCurrentPosition)
            evTemp = drone?.hCamera?.ev!!
        }
    }

    override fun onDestroy() {
        // Unregisters so events stop reaching a destroyed fragment, and clears the handler so no
        // delayed send runs afterwards.
        mVDBind.evScale.recycleBitmap()
        if (drone != null && drone!!.events != null) {
            drone!!.events.removeDroneListener(this)
        }
        myHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Shows a tip by posting it as a drone event through the application's drone; it does nothing
     * when there is no drone or events object.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        if (app != null && app!!.drone != null && app!!.drone!!.events != null) {
            app!!.drone!!.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
        }
    }

    /**
     * The single path for absolute camera settings; it does nothing with no drone, and the safe
     * call skips sending if sendMsgAPIH517A is null.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        if (drone != null) {
            drone!!.sendMsgAPIH517A?.sendCameraParameter(type, value)
        }
    }


    /**
     * Inner class so it can read the fragment's lists and positions. It runs on the main looper,
     * the same thread as the scroll callbacks, so those fields are not accessed from two threads.
     * The activity is held only weakly, and messages are dropped once it is gone.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        private val activityReflect: WeakReference<Activity>

        init {
            activityReflect = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityReflect.get()
            if (activity != null) {
                when (msg.what) {
                    // 1, 2 and 3 match the what values queued by the ISO, shutter and super night
                    // idle callbacks. Each sends the centred item's index and clears that list's
                    // flag, so camera reports can move the list again.
                    1 -> {
                        // A return here skips clearing isoSettingTag, but it only happens when no
                        // position has been settled, and the flag cannot be true then.
                        if (mISOCurrentPosition < 0) return
                        sendSettingparam(
                            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_ISO.value,
                            mIsoList[mISOCurrentPosition].index
                        )
                        isoSettingTag = false
                    }

                    2 -> {
                        if (mShutterCurrentPosition < 0) return
                        sendSettingparam(
                            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SHUTTER.value,
                            mShutterList[mShutterCurrentPosition].index
                        )
                        shutterSettingTag = false
                    }

                    3 -> {
                        if (mSuperNightCurrentPosition < 0) return
                        sendSettingparam(
                            H717CameraParamenter.CamComp.ALRETRA_COMP_SUPER_LIGHT.value,
                            mSuperNightList[mSuperNightCurrentPosition].index
                        )
                        superNightSettingTag = false
                    }
                }
            }
        }
    }
}
