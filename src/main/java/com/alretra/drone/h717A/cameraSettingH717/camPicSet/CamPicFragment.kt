/*
 * Shows the photo settings page of a camera settings screen and sends the user's choices to the
 * drone as camera parameter commands. onCreateView picks a layout by aircraft type. One layout is
 * a summary list whose rows swap child fragments into contentFrag. The other is an inline panel of
 * snap-mode buttons, seek bars and a snapping HDR list, built by initCamPicSetPlayType. User
 * actions leave through sendSettingparam, while camera parameter reports arriving in onDroneEvent
 * refresh the summary texts and the inline panel. Fields that start at -1 cache the last applied
 * camera values so parts are redrawn only on change, and two flags hold back camera reports while
 * a user edit is still being sent.
 */
package com.alretra.drone.h717A.cameraSettingH717.camPicSet

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamPicSettingFragment717Binding
import com.alretra.drone.h717A.cameraSettingH717.adapter.CamRecyclerAdapter
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.FunctionServiceConfig
import com.alretra.drone.utils.HiddenAnimUtils
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

class CamPicFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {
    /**
     * View binding set in onCreateView; most methods dereference it with !!, so they may only run
     * while the fragment's view exists.
     */
    private var mView: CamPicSettingFragment717Binding? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    /**
     * Measured size of the HDR list after its first layout; a third of recyclerWidth becomes each
     * adapter item's width, so three items share the visible width.
     */
    private var recyclerWidth = 0
    private var recyclerHeight = 0
    /**
     * Panel heights captured in initCamPicSetPlayType and given to HiddenAnimUtils as the expand
     * target in setStatus(snap_mode). continueSetLayHeight is read from timeSetLay and reused for
     * the continuous, AEB and time-lapse panels.
     */
    private var hdrSetLayHeight = 0
    private var continueSetLayHeight = 0
    private var fullscreenLayHeight = 0

    /**
     * HDR value picked by scrolling the list, held as text from mDatas; "-1" means no pick has
     * been made yet, which hdrTime checks before re-sending a pick.
     */
    private var mValue = "-1"
    /**
     * Raised by onScrolled once a first selection exists and cleared by MyHandler after it sends
     * the pick; while raised, hdrTime ignores reported HDR values so they cannot scroll the list
     * back under the user.
     */
    private var hdrSettingTag = false
    private var isDeveloperMode = false
    private var isDeveloperTest = false

    /**
     * Log tag used by the HDR scroll listener.
     */
    internal var TAG = "LinearSnapHelper"
    /**
     * HDR choices shown in the list. The blank first and last entries pad the ends so that, with
     * three items on screen, "2" and "16" can still rest in the middle slot that mSetAdapter
     * reads.
     */
    private val mDatas: ArrayList<String> = arrayListOf("", "2", "4", "8", "16", "")

    /**
     * Set when the user releases the continuous seek bar and cleared by the next continueCnt call.
     */
    private var seekbarTag = false

    /**
     * Last values released on the three seek bars; continuBarValue is also overwritten by camera
     * reports whenever no user release is pending.
     */
    private var continuBarValue = 2
    private var aebBarValue = 0
    private var timeBarValue = 1
    /**
     * Created only in initCamPicSetPlayType, so on the other layouts it stays null and the ?.
     * calls on it do nothing.
     */
    private var myHandler: MyHandler? = null
    /**
     * Index of the selected HDR item; -1 until the first idle scroll or mapped camera report, and
     * onScrolled raises hdrSettingTag only once it has been set.
     */
    private var mHDRCurrentPosition = -1

    /**
     * Last camera values applied to the inline panel. Each starts at -1 so a first report differs
     * from it, and onDroneEvent redraws a part only when the reported value differs from its
     * cache. Public accessors at the end of the class read and write them.
     */
    private var snapMode = -1
    private var hdrTime = -1
    private var ctiFrmCnt = -1
    private var AEBctiFrmCnt = -1
    private var timeLapse = -1
    private var enPanoMode = -1 //全景模式小类型
    private var hdrTemp = -1
    /**
     * Inflates the binding, registers this fragment for drone events and builds one of two
     * layouts. For aircraft matching isDetectV2 the summary list is hidden and the play-type
     * fragment fills contentFrag at once. Otherwise the summary list is shown; its format, ratio
     * and play-type rows each report a CAM_PARAMENTER_SET_INT event carrying the row title, then
     * replace contentFrag with their own child fragment. commitAllowingStateLoss lets the swap go
     * through even after the host's state has been saved.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = CamPicSettingFragment717Binding.inflate(inflater, container, false)
        val application = AlretraDroneApplication.getApplication()
        app = application as AlretraDroneApplication
        drone = app!!.drone
        // Registration is undone in onDestroy; without a drone no camera reports reach
        // onDroneEvent and the page keeps its initial texts.
        if (drone != null) {
            val event = drone!!.events
            event?.addDroneListener(this)
        }

        //是否开发者模式
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        //是否开发者测试者模式
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)

        if (AirType.isDetectV2(drone)) {
            mView!!.camScaleView.visibility= View.GONE
            mView!!.contentFrag.visibility= View.VISIBLE

            // The child fragment replaces the summary list straight away; contentFrag stays
            // visible until parameterBack is called.
            val playFragment = CamPicPlayTypeFragment()
            // 添加碎片
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, playFragment).commitAllowingStateLoss()

        }else{

            mView!!.camScaleView.visibility= View.VISIBLE
            mView!!.contentFrag.visibility= View.GONE


            mView!!.picFormatLay.setOnClickListener {

                // 上报相机参数设置事件
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                    getResString(
                        R.string.zino_pic_format
                    )
                )
                // Hiding camScaleView and showing contentFrag reveals the child fragment;
                // parameterBack reverses exactly these two visibility changes.
                mView!!.camScaleView.visibility= View.GONE
                mView!!.contentFrag.visibility= View.VISIBLE
                val picFormatFragment = CamPicFomateFragment()
                // 添加碎片
                childFragmentManager.beginTransaction()
                    .replace(R.id.contentFrag, picFormatFragment).commitAllowingStateLoss()
            }
            // For these aircraft the ratio row is hidden, so picScaleText is still written by
            // setStatus but never seen.
            if (AirType.isDetect817DorC9or717D(drone)) {
                mView!!.picScaleLay.visibility= View.GONE
            } else {
                mView!!.picScaleLay.visibility= View.VISIBLE
                mView!!.picScaleLay.setOnClickListener {
                    // 上报相机参数设置事件
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                        getResString(
                            R.string.cam_set_text3
                        )
                    )

                    mView!!.camScaleView.visibility= View.GONE
                    mView!!.contentFrag.visibility= View.VISIBLE
                    val picSizeFragment = CamPicSizeFragment()
                    // 添加碎片
                    childFragmentManager.beginTransaction().replace(R.id.contentFrag, picSizeFragment)
                        .commitAllowingStateLoss()
                }
            }
            // These aircraft get the inline snap-mode panel instead of a row that opens a child
            // fragment, and only they get onDroneEvent's panel updates.
            if (AirType.is817or717DRModePlaneType(drone)) {
                mView!!.playTypeLay.visibility= View.GONE
                mView!!.camPicSetPlayType.visibility= View.VISIBLE
                initCamPicSetPlayType()
            } else {
                mView!!.playTypeLay.visibility= View.VISIBLE
                mView!!.camPicSetPlayType.visibility= View.GONE
                mView!!.playTypeLay.setOnClickListener {
                    if(AirType.is817or717DRModePlaneType(drone)){
                        return@setOnClickListener
                    }

                    // 上报相机参数设置事件
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                        getResString(
                            R.string.cam_set_text1
                        )
                    )

                    mView!!.camScaleView.visibility= View.GONE
                    mView!!.contentFrag.visibility= View.VISIBLE
                    val playFragment = CamPicPlayTypeFragment()
                    // 添加碎片
                    childFragmentManager.beginTransaction().replace(R.id.contentFrag, playFragment)
                        .commitAllowingStateLoss()

                }
            }

        }


        return mView!!.root
    }

    //拍照模式联动效果
    private fun initCamPicSetPlayType() {
        // Builds the inline snap-mode panel. Size-dependent work is posted so it runs after the
        // first layout: the HDR adapter needs the list's measured size, and each collapsible
        // panel's height is recorded before the panel is hidden. The HDR list scrolls horizontally
        // and LinearSnapHelper settles an item in the centre, the slot mSetAdapter reads when
        // scrolling stops. Every seek bar sends its value only on release, not while dragging.
        myHandler = MyHandler(requireActivity())

        // Adapter creation waits for the measured size because the item width is derived from it.
        mView!!.hdrParameter.post(Runnable {
            recyclerWidth = mView!!.hdrParameter.width
            recyclerHeight = mView!!.hdrParameter.height
            mSetAdapter()
            if (drone != null) {
                val event = drone!!.events
                event?.addDroneListener(this)
            }
        })

        // The panel is made INVISIBLE, its height read, then set to GONE, so setStatus(snap_mode)
        // can later expand it back to that height.
        mView!!.hdrSetLay.post(Runnable {
            mView!!.hdrSetLay.visibility = View.INVISIBLE
            hdrSetLayHeight = mView!!.hdrSetLay.height
            mView!!.hdrSetLay.visibility = View.GONE
        })
        mView!!.timeSetLay.post(Runnable {
            mView!!.timeSetLay.visibility = View.INVISIBLE
            continueSetLayHeight = mView!!.timeSetLay.height
            mView!!.timeSetLay.visibility = View.GONE
        })
        mView!!.fullscreenLay.post(Runnable {
            mView!!.fullscreenLay.visibility = View.INVISIBLE
            fullscreenLayHeight = mView!!.fullscreenLay.height
            mView!!.fullscreenLay.visibility = View.GONE
        })


        val linearLayoutManager =
            LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mView!!.hdrParameter.layoutManager = linearLayoutManager

        val mSnapHelper = LinearSnapHelper()
        mSnapHelper.attachToRecyclerView(mView!!.hdrParameter)

        mView!!.typeSingle.setOnClickListener(this)
        mView!!.typeHdr.setOnClickListener(this)
        mView!!.typeContinue.setOnClickListener(this)
        mView!!.typeAeb.setOnClickListener(this)
        mView!!.typeTime.setOnClickListener(this)
        mView!!.fullscreenText.setOnClickListener(this)
        mView!!.sBallMode.setOnClickListener(this)
        mView!!.s180Mode.setOnClickListener(this)
        mView!!.sVerticalMode.setOnClickListener(this)
        mView!!.sWide.setOnClickListener(this)
        mView!!.longExposureLay.setOnClickListener(this)
        // Continuous count ranges 2 to 8. On release the count goes out as the CTI component and
        // seekbarTag is raised so continueCnt can re-send it once if the next report does not
        // match.
        mView!!.continueSeekbar.max = 8.0f
        mView!!.continueSeekbar.min = 2.0f
        mView!!.continueSeekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {}
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                continuBarValue = seekBar?.progress!!
                mView!!.continueValue.text = continuBarValue.toString()
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_CTI.value, continuBarValue)
                seekbarTag = true
            }
        })
        // AEB count also ranges 2 to 8 and is sent as the AEBCTI component on release, with no
        // re-send step.
        mView!!.aebSeekbar.max = 8.0f
        mView!!.aebSeekbar.min = 2.0f
        mView!!.aebSeekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {}
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                aebBarValue = seekBar?.progress!!
                mView!!.aebValue.text = aebBarValue.toString()
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AEBCTI.value, aebBarValue)
            }
        })
        // Time-lapse bar tops out at 30; when hCamera.is48MpShoot is 1 the lower bound rises from
        // 1 to 4 and a different tick label array is used. timeCam clamps reported values into
        // whichever range is set here.
        mView!!.timeSeekbar.max = 30.0f
        if (drone?.hCamera != null && drone?.hCamera?.is48MpShoot == 1) {
            mView!!.timeSeekbar.min = 4.0f
            mView!!.timeSeekbar.customTickTexts(resources.getStringArray(R.array.camTime48Mp))

        } else {
            mView!!.timeSeekbar.min = 1.0f
            mView!!.timeSeekbar.customTickTexts(resources.getStringArray(R.array.camTime))
        }

        mView!!.timeSeekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {}
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                timeBarValue = seekBar?.progress!!
                mView!!.timeValue.text = timeBarValue.toString()
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_TLAPSE.value, timeBarValue)
            }
        })
        // HDR and AEB buttons, panels and divider lines are hidden, so this panel offers single,
        // continuous, time-lapse, panorama and long-exposure.
        mView!!.typeHdr.visibility = View.GONE
        mView!!.hdrSetLay.visibility = View.GONE
        mView!!.hdrLine.visibility = View.GONE
        mView!!.typeAeb.visibility = View.GONE
        mView!!.aebSetLay.visibility = View.GONE
        mView!!.aebLine.visibility = View.GONE
    }


    /**
     * Routes inline-panel clicks to camera commands. Snap-mode buttons send a SNAP_MODE value and
     * panorama sub-buttons send a PANO_MODE value. Nothing is highlighted here; the highlight
     * follows the next camera report through setStatus(snap_mode). Guards return right after their
     * notice, so only the first failing check is reported and no command is sent.
     */
    override fun onClick(v: View) {
        if (v == mView!!.typeSingle) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
            )
        } else if (v == mView!!.typeHdr) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value
            )
        } else if (v == mView!!.typeContinue) {
            // Continuous shooting is refused while is48MpShoot is 1, with a 2-second notice whose
            // text is chosen by aircraft model.
            if (drone != null && drone?.hCamera != null && drone?.hCamera?.is48MpShoot == 1) {
                if (AirType.isH717EPlane(drone)) {
                    commNotify(
                        context?.resources?.getString(R.string.cam_tlapse_forbid_in_20mp)!!, 2000
                    )
                } else if (AirType.isDetect717SW(drone)) {
                    commNotify(
                        context?.resources?.getString(R.string.cam_tlapse_forbid_in_12mp)!!, 2000
                    )
                } else {
                    commNotify(
                        context?.resources?.getString(R.string.cam_tlapse_forbid_in_48mp)!!, 2000
                    )
                }
                return
            }
            // Outside test mode, a true result from showFunction for CTNSHOOT also blocks this
            // mode with a notice.
            if (!Utils.isTestMode() &&
                FunctionServiceConfig.showFunction(
                    drone?.airBaseParameters?.modelName,
                    FunctionServiceConfig.Function.CTNSHOOT
                )
            ) {
                commNotify(context?.resources?.getString(R.string.cam_unuse_text1)!!, 2000)
                return
            }

            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value
            )
        } else if (v == mView!!.typeAeb) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value
            )
        } else if (v == mView!!.typeTime) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
            )
        } else if (v == mView!!.fullscreenText) {

            //未起飞时不能操作
            if (!app?.drone?.airHeartBeat?.isMotorRunning!!) {
                val notifyDrone501 = context?.resources?.getString(R.string.alretra_501_open_fly)!!
                commNotify(notifyDrone501, 2000)
                return
            }
            // Panorama checks run in order: motors running, battery above 25, airCurrentMode not
            // 16, then is48MpShoot not 1; the first failure shows its notice and stops.
            if (lowBatteryNumber()) {
                return
            }
            if (drone?.airMode != null && drone?.airMode!!.airCurrentMode == 16) {
                commNotify(activity?.resources?.getString(R.string.h501m_start_mode_false)!!, 2000)
                return
            }

            // Same refusal as for continuous shooting, but with a 3-second notice.
            if (drone != null && drone?.hCamera != null && drone?.hCamera?.is48MpShoot == 1) {
                if (AirType.isH717EPlane(drone)) {
                    commNotify(resources.getString(R.string.cam_tlapse_forbid_in_20mp), 3000)
                } else if (AirType.isDetect717SW(drone)) {
                    commNotify(resources.getString(R.string.cam_tlapse_forbid_in_12mp), 3000)
                } else {
                    commNotify(resources.getString(R.string.cam_tlapse_forbid_in_48mp), 3000)
                }
                return
            }
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value
            )
        } else if (v == mView!!.sBallMode) {
            // Each panorama sub-button sends its sub-type as the PANO_MODE component; the
            // highlight follows the next report through fullSStatus.
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value,
                CameraParamenter.FullSceneryType.Panorama_Sphere.type
            )
        } else if (v == mView!!.s180Mode) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value,
                CameraParamenter.FullSceneryType.Panorama_180.type
            )
        } else if (v == mView!!.sVerticalMode) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value,
                CameraParamenter.FullSceneryType.Panorama_verticalgrip.type
            )
        } else if (v == mView!!.sWide) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PANO_MODE.value,
                CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.type
            )
        } else if (v == mView!!.longExposureLay) {
            // Long exposure is refused while is48MpShoot is 1 or while the reported video mode is
            // HDR.
            if (drone != null && drone?.hCamera != null && drone?.hCamera?.is48MpShoot == 1) {
                if (AirType.isH717EPlane(drone)) {
                    commNotify(getResString(R.string.tip_20mp_forbid_open_starphoto), 3000)
                } else if (AirType.isDetect717SW(drone)) {
                    commNotify(getResString(R.string.tip_12mp_forbid_open_starphoto), 3000)
                } else {
                    commNotify(getResString(R.string.tip_48mp_forbid_open_starphoto), 3000)
                }
                return
            }
            if (drone != null && drone?.hCamera != null && drone?.hCamera?.videoMode == H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                commNotify(getResString(R.string.fuc_operation_needclosehdr), 3000)
                return
            }

            // The 7-second tip appears only when switching into long exposure; the mode command
            // below is sent either way, including when the mode is already active.
            if (drone == null || drone?.hCamera == null || drone?.hCamera!!.snap_mode != H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
                commNotify(getResString(R.string.star_photo_tip), 7000)
            }
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value
            )
        }
    }

    /**
     * Returns true and shows a 5-second notice when the battery value is 25 or lower; for example
     * 25 gives true and 26 gives false. The notice format receives the value and a "%" sign as its
     * two arguments. onClick uses it as a guard before starting panorama.
     */
    fun lowBatteryNumber(): Boolean {
        val isLowNumber: Boolean
        val batteryNumber = drone?.battery?.batteryValue!!
        isLowNumber = batteryNumber <= 25
        if (isLowNumber) {
            val notifyDrone = String.format(context?.resources?.getString(R.string.alretra_battery_notify)!!, batteryNumber, "%")
            commNotify(notifyDrone, 5000)
        }
        return isLowNumber
    }

    //初始化适配器
    private fun mSetAdapter() {
        // Attaches the HDR adapter and a scroll listener that turns the item resting in the middle
        // into a delayed HDR command.
        val recyclerAdapter = CamRecyclerAdapter(mDatas, recyclerHeight, recyclerWidth / 3)
        mView!!.hdrParameter.adapter = recyclerAdapter
        mView!!.hdrParameter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                        val mid = lastItemPosition - firstItemPosition
                        // 取可见项中间的位置作为选中值
                        mHDRCurrentPosition = (if (mid % 2 == 0) (mid + 1) / 2 else mid / 2) + firstItemPosition
                        mValue = mDatas[mHDRCurrentPosition]
                        mView!!.hdrValue.text = mValue
                        // Cancels any pending send and schedules a new one 200 ms later, so
                        // several idle states in quick succession leave one HDR command carrying
                        // the last value.
                        myHandler?.removeCallbacksAndMessages(null)
                        val message = Message()
                        message.what = 1
                        myHandler?.sendMessageDelayed(message, 200)
                        Log.e(
                            TAG, "获取到的值mValue:" + mValue + "  onScrollStateChanged: lastItemPosition：" + lastItemPosition + "  firstItemPosition：" +
                                    firstItemPosition
                        )
                    }
                }
            }

            // Scrolling after a first selection marks a user edit in progress; hdrTime then
            // ignores camera HDR reports until MyHandler clears the flag.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.e(TAG, "onScrolled===")
                if (mHDRCurrentPosition != -1) {
                    hdrSettingTag = true
                }
            }
        })
    }

    /**
     * Collapses every mode panel to GONE and paints all mode buttons with the normal background
     * and white text; setStatus(snap_mode) calls it first so at most one mode ends up highlighted.
     */
    private fun resetStatus() {
        mView!!.hdrSetLay.visibility = View.GONE
        mView!!.continueSetLay.visibility = View.GONE
        mView!!.aebSetLay.visibility = View.GONE
        mView!!.timeSetLay.visibility = View.GONE
        mView!!.fullscreenLay.visibility = View.GONE
        mView!!.typeSingle.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView!!.typeSingle.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView!!.hdrText.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView!!.hdrText.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView!!.continueText.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView!!.continueText.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView!!.aebText.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView!!.aebText.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView!!.timeText.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView!!.timeText.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView!!.fullscreenText.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView!!.fullscreenText.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView!!.longExposureLay.background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView!!.longExposureLay.setTextColor(ContextCompat.getColor(app!!, R.color.white))
    }

    /**
     * Only camera parameter reports are handled. setStatus() refreshes the summary texts for every
     * aircraft. The inline-panel updates run only for types matched by is817or717DRModePlaneType,
     * and each compares the reported value with its cache field so unchanged values cause no
     * redraw. Example: cache hdrTime 2 and report 4 runs hdrTime(4) and stores 4; a further report
     * of 4 does nothing.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {

                setStatus()
                if (AirType.is817or717DRModePlaneType(drone)) {
                    if (snapMode != drone?.hCamera?.snap_mode) {
                        setStatus(drone!!.hCamera!!.snap_mode)
                        snapMode = drone.hCamera!!.snap_mode
                    }
                    if (hdrTime != drone?.hCamera!!.HDRTimes) {
                        hdrTime(drone.hCamera!!.HDRTimes)
                        hdrTime = drone.hCamera!!.HDRTimes
                    }
                    // continueCnt runs on every report, not only on change, because it has to
                    // consume seekbarTag.
                    continueCnt(drone.hCamera!!.ctiFrmCnt)
                    if (AEBctiFrmCnt != drone.hCamera!!.AEBctiFrmCnt) {
                        aEBctiFrmCnt(drone.hCamera!!.AEBctiFrmCnt)
                        AEBctiFrmCnt = drone.hCamera!!.AEBctiFrmCnt
                    }
                    if (timeLapse != drone.hCamera!!.timeLapse) {
                        timeCam(drone.hCamera!!.timeLapse)
                        timeLapse = drone.hCamera!!.timeLapse
                    }

                    // The sub-type highlight is refreshed here only while panorama is the snap
                    // mode; switching into panorama redraws it through setStatus(snap_mode).
                    if (drone!!.hCamera!!.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value && enPanoMode != drone.hCamera!!.enPanoMode) {
                        enPanoMode = drone.hCamera!!.enPanoMode
                        fullSStatus()
                    }
                }
            }

            else -> {}
        }
    }
    
    /**
     * Reconciles the HDR list with a reported HDR value. While hdrSettingTag is set the report is
     * ignored. If the user has picked a value that differs from the camera's, the pick is sent
     * again and the list stays put. Otherwise, when the value differs from hdrTemp, the list
     * scrolls so the value lands in the middle: scrollToPosition(k) brings item k to the left
     * edge, so 2 maps to index 0 and mDatas[1], "2", sits in the centre slot.
     */
    private fun hdrTime(hdrTime: Int) {
        LogX.e("hdrTime:$hdrTime")
        if (!hdrSettingTag) {
            if (mValue != "-1" && mValue != drone?.hCamera?.HDRTimes!!.toString()) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_HDR.value, mValue.toInt())
                return
            }
            if (hdrTemp != drone?.hCamera?.HDRTimes!!) {
                // A value other than 2, 4, 8 or 16 keeps the previous index.
                when (hdrTime) {
                    2 -> mHDRCurrentPosition = 0
                    4 -> mHDRCurrentPosition = 1
                    8 -> mHDRCurrentPosition = 2
                    16 -> mHDRCurrentPosition = 3
                    else -> {}
                }
                mView!!.hdrParameter.scrollToPosition(mHDRCurrentPosition)
                hdrTemp = drone?.hCamera?.HDRTimes!!
                mView!!.hdrValue.text = drone?.hCamera?.HDRTimes.toString()
            }
        }
    }

    /**
     * Syncs the continuous bar with the reported count. Example: the user releases at 5 while the
     * camera still reports 3; the next report of 3 clears the tag and sends 5 once more, provided
     * a count was recorded before (ctiFrmCnt not -1). With no pending release, continuBarValue
     * follows the report. The bar and label are redrawn only when the count differs from the
     * cache.
     */
    private fun continueCnt(mCtiFrmCnt: Int) {
        LogX.e("mCtiFrmCnt:$mCtiFrmCnt")
        // seekbarTag is set when the user releases the continuous bar. On the next report, the
        // continuous count is sent once more if the camera has not taken it.
        if (seekbarTag) {
            seekbarTag = false
            if (continuBarValue != mCtiFrmCnt && ctiFrmCnt != -1) {
                sendSettingparam(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_CTI.value,
                    continuBarValue
                )
            }
        } else {
            continuBarValue = mCtiFrmCnt
        }
        if (ctiFrmCnt != mCtiFrmCnt) {
            mView!!.continueSeekbar.setProgress(mCtiFrmCnt.toFloat())
            mView!!.continueValue.text = mCtiFrmCnt.toString() + ""
            ctiFrmCnt = mCtiFrmCnt
        }
    }

    /**
     * Shows the reported AEB frame count on the label and bar; onDroneEvent calls it only when the
     * count changed.
     */
    private fun aEBctiFrmCnt(i: Int) {
        LogX.e("AEBctiFrmCnt:$i")
        mView!!.aebValue.text = i.toString() + ""
        mView!!.aebSeekbar.setProgress(i.toFloat())
    }

    /**
     * The label shows the raw reported interval, while bar progress is clamped to the bar's range.
     * Example: with the range 4 to 30, a report of 2 shows "2" but puts the bar at 4, and a report
     * of 40 puts it at 30.
     */
    private fun timeCam(timeLapse: Int) {
        LogX.e("timeLapse:$timeLapse")
        mView!!.timeValue.text = timeLapse.toString() + ""
        if (mView!!.timeSeekbar.getMin() >= timeLapse) mView!!.timeSeekbar.setProgress(mView!!.timeSeekbar.getMin()) else if (mView!!.timeSeekbar.getMax() <= timeLapse) mView!!.timeSeekbar.setProgress(
            mView!!.timeSeekbar.getMax()
        ) else mView!!.timeSeekbar.setProgress(timeLapse.toFloat())
    }

    /**
     * Highlights the button of the reported snap mode and expands its settings panel to the height
     * measured in initCamPicSetPlayType. Panorama also redraws its sub-type icons. A mode outside
     * the listed values leaves everything in the reset state.
     */
    private fun setStatus(snap_mode: Int) {
        resetStatus()
        if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {
            mView!!.typeSingle.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView!!.typeSingle.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
        } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
            mView!!.longExposureLay.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView!!.longExposureLay.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
        } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value) {
            mView!!.hdrText.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView!!.hdrText.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            HiddenAnimUtils.newInstance(activity, mView!!.hdrSetLay, mView!!.hdrDown, hdrSetLayHeight).toggle(true)
        } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value) {
            mView!!.continueText.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView!!.continueText.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            HiddenAnimUtils.newInstance(activity, mView!!.continueSetLay, mView!!.continueDown, continueSetLayHeight).toggle(true)
        } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value) {
            mView!!.aebText.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView!!.aebText.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            HiddenAnimUtils.newInstance(activity, mView!!.aebSetLay, mView!!.aebDown, continueSetLayHeight).toggle(true)
        } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
            mView!!.timeText.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView!!.timeText.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            HiddenAnimUtils.newInstance(activity, mView!!.timeSetLay, mView!!.timeDown, continueSetLayHeight).toggle(true)
        } else if (snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {

            mView!!.fullscreenText.background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView!!.fullscreenText.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            HiddenAnimUtils.newInstance(activity, mView!!.fullscreenLay, mView!!.fullscreenDown, fullscreenLayHeight).toggle(true)
            fullSStatus()
        }
    }



    /**
     * Highlights the panorama sub-type the camera reports, reading hCamera.enPanoMode directly
     * rather than the cached field; any other value leaves all four sub-buttons normal. When
     * activity is null the top icon is set to null.
     */
    private fun fullSStatus() {
        fullSStatusReset()
        val enPanoMode = drone?.hCamera?.enPanoMode
        if (enPanoMode == H717CameraParamenter.FullSceneryType.Panorama_Sphere.type) {
            val img = activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.full_scenery_ball_activity
                )
            }
            mView!!.sBallMode.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null)
            mView!!.sBallMode.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
        } else if (enPanoMode == H717CameraParamenter.FullSceneryType.Panorama_180.type) {
            val img = activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.full_scenery_180_activic
                )
            }
            mView!!.s180Mode.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null)
            mView!!.s180Mode.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
        } else if (enPanoMode == H717CameraParamenter.FullSceneryType.Panorama_verticalgrip.type) {
            val img = activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.full_scenery_vertical_activic
                )
            }
            mView!!.sVerticalMode.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null)
            mView!!.sVerticalMode.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
        } else if (enPanoMode == H717CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.type) {
            val img = activity?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.full_scenery_wide_acitiv
                )
            }
            mView!!.sWide.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null)
            mView!!.sWide.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
        }
    }

    /**
     * Puts all four panorama sub-buttons back to their normal icon and white text before
     * fullSStatus highlights one.
     */
    private fun fullSStatusReset() {
        var img =
            activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_ball_normal) }
        mView!!.sBallMode.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null)
        mView!!.sBallMode.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        img =
            activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_180_normal) }
        mView!!.s180Mode.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null)
        mView!!.s180Mode.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        img =
            activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_vertical_normal) }
        mView!!.sVerticalMode.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null)
        mView!!.sVerticalMode.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        img =
            activity?.let { ContextCompat.getDrawable(it, R.drawable.full_scenery_wide_normal) }
        mView!!.sWide.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null)
        mView!!.sWide.setTextColor(ContextCompat.getColor(app!!, R.color.white))
    }

    /**
     * Shows the summary list again and hides the child fragment container; the child fragment
     * itself stays in place and is only hidden.
     */
    fun parameterBack() {
        mView!!.camScaleView.visibility= View.VISIBLE
        mView!!.contentFrag.visibility= View.GONE
    }

    /**
     * Refreshes the summary texts from the latest camera parameters. The play-type text and its
     * row's enabled state apply only to aircraft without the inline panel. A snap mode, format or
     * ratio outside the listed values leaves the previous text. While timerCamStatus is ONGOING
     * the format row, and on those aircraft the play-type row, is disabled and dimmed to 0.4
     * alpha.
     */
    private fun setStatus() {
        if (!AirType.is817or717DRModePlaneType(drone)) {
            when (drone?.hCamera?.snap_mode) {
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value -> {
                    mView!!.playTypeText.text = getResString(R.string.cam_set_text2)
                }

                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value -> {
                    mView!!.playTypeText.text = getResString(R.string.cam_set_text7)
                }

                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value -> {
                    mView!!.playTypeText.text = getResString(R.string.cam_set_text8)
                }

                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value -> {
                    mView!!.playTypeText.text = getResString(R.string.cam_set_text9)
                }

                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value -> {
                    mView!!.playTypeText.text = getResString(R.string.cam_set_text10)
                }

                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value -> {
                    mView!!.playTypeText.text = getResString(R.string.cam_set_text11)
                }

                else -> {}
            }


            if (drone?.hCamera != null && drone?.hCamera!!.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
                mView!!.playTypeLay.isEnabled = false
                mView!!.playTypeLay.alpha = 0.4f
            } else {
                mView!!.playTypeLay.isEnabled = true
                mView!!.playTypeLay.alpha = 1f
            }
        }
        when (drone?.hCamera?.pic_fmt) {
            H717CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value -> {
                mView!!.picFormatText.text = getResString(R.string.zino_pic_jpg)
            }

            H717CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value -> {
                mView!!.picFormatText.text = getResString(R.string.zino_pic_raw)
            }

            H717CameraParamenter.CAM_PIC_FMT_E.VPS_PIC_FMT_RJPG.value -> {
                mView!!.picFormatText.text = getResString(R.string.zino_pic_raw_jpg)
            }
        }
        when (drone?.hCamera?.picratio) {
            1 -> {
                mView!!.picScaleText.text = getResString(R.string.cam_set_text4)
            }

            0 -> {
                mView!!.picScaleText.text = getResString(R.string.cam_set_text15)
            }
        }
        if (drone != null && drone?.hCamera != null && drone?.hCamera!!.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
            mView!!.picFormatLay.isEnabled = false
            mView!!.picFormatLay.alpha = 0.4f
        } else {
            mView!!.picFormatLay.isEnabled = true
            mView!!.picFormatLay.alpha = 1f
        }
    }

    /**
     * Reads through the application's resources, so it works even when the fragment is not
     * attached, where Fragment.getString would throw.
     */
    private fun getResString(i: Int): String {
        return AlretraDroneApplication.getApplication().resources.getString(i)
    }

    /**
     * Dropping pending messages stops a delayed HDR send from running after destruction; removing
     * the listener stops camera reports from reaching this fragment.
     */
    override fun onDestroy() {
        myHandler?.removeCallbacksAndMessages(null)
        if (drone != null) {
            val event = drone!!.events
            event?.removeDroneListener(this)
        }
        super.onDestroy()
    }

    /**
     * Main-thread handler for the delayed HDR send scheduled by the scroll listener. As an inner
     * class it uses the fragment's mValue and hdrSettingTag; the activity is held weakly and the
     * message is dropped once it is gone.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        private val activityReflect: WeakReference<Activity>


        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (activityReflect.get() != null) {
                if (msg.what == 1) {
                    // Sends the picked HDR value and ends the user-edit window so camera reports
                    // can move the list again.
                    sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_HDR.value, mValue.toInt())
                    hdrSettingTag = false
                }
            }
        }

        init {
            activityReflect = WeakReference(activity)
        }
    }

    /**
     * Wraps the text in a suggestion-type NotifyBean with the duration in milliseconds and
     * publishes it as an ALRETRA_ZINO_TIPS drone event; nothing is published when the drone or its
     * events object is missing.
     */
    fun commNotify(message: String, duration: Int) {
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        if (app?.drone?.events != null) bean.let {
            app!!.drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                it
            )
        }
    }

    /**
     * Single exit for camera commands: pairs a component id with a value for
     * sendCameraParameterH717, and does nothing when the drone or its sender is null.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }

    /**
     * Accessors for the cache fields. Setting one back to -1 makes onDroneEvent redraw that part
     * on the next report, unless the camera itself reports -1; enPanoMode is re-checked only while
     * panorama is the snap mode.
     */
    fun getAEBctiFrmCnt(): Int {
        return this.AEBctiFrmCnt
    }

    fun setAEBctiFrmCnt(value:Int) {
        this.AEBctiFrmCnt = value
    }
    fun getCtiFrmCnt(): Int {
        return this.ctiFrmCnt
    }

    fun setCtiFrmCnt(value:Int) {
        this.ctiFrmCnt = value
    }
    fun getEnPanoMode(): Int {
        return this.enPanoMode
    }

    fun setEnPanoMode(value:Int) {
        this.enPanoMode = value
    }
    fun getHdrTemp(): Int {
        return this.hdrTemp
    }

    fun setHdrTemp(value:Int) {
        this.hdrTemp = value
    }
    fun getHdrTime() = hdrTime

    fun setHdrTime(value:Int) {
        this.hdrTime = value
    }
    fun getTimeLapse() = timeLapse

    fun setTimeLapse(value:Int) {
        this.timeLapse = value
    }


}
