/*
 * Shows and edits the drone camera's exposure settings: the auto/manual AE mode, ISO and shutter
 * on two horizontal snapping pickers, and EV step buttons. User input goes out through
 * sendSettingparam. Camera state comes in through onDroneEvent, which redraws the mode switch and
 * moves the pickers and the EV scale to the drone's values. When a picker stops scrolling, it
 * stores its centred value and posts a 200 ms delayed message to MyHandler, which sends that value
 * and clears the picker's busy tag; while the tag is set, incoming events leave that picker alone.
 * The *Temp fields hold the last value drawn, so views change only when the drone's value changes.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting

import android.app.Activity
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
import com.alretra.drone.databinding.CamParameterSettingFragmentBinding
import com.alretra.drone.h717A.cameraSettingH717.adapter.CamRecyclerAdapter
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

/**
 * Acts as the drone event listener and as the click listener for the mode buttons and EV controls.
 * onClick tells them apart by comparing the clicked view against the binding's views.
 */
class CamParameterFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {

    private var mView : CamParameterSettingFragmentBinding? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var myHandler: MyHandler? = null

    /**
     * Redraws the AE controls for auto (true) or manual (false), but only when auto differs from
     * autoTemp, the mode last drawn, and then records it. Auto shows the overlay layers over both
     * pickers, greys their text and enables EV. Manual hides the overlays, whitens the pickers and
     * disables EV. Example: autoTemp false and auto true draws the auto look and sets autoTemp to
     * true; a second call with true changes nothing.
     */
    private fun  setSwitchImg(auto : Boolean) {
        // In dark mode, ISO, shutter and EV are all greyed out whatever the AE mode is. Before the
        // early return autoTemp is set to the opposite of auto, so the normal look is redrawn once
        // dark mode ends.
        if(drone?.hCamera!!.darkMode ==CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
            mView!!.autoShutterLayer.visibility = View.VISIBLE
            mView!!.autoISOLayer.visibility = View.VISIBLE
            mView!!.isoText.alpha =0.4f
            mView!!.shutterText.alpha = 0.4f
            mAdapter?.setTextColor(Color.GRAY)
            mAdapter?.notifyDataSetChanged()

            shutterAdapter?.setTextColor(Color.GRAY)
            shutterAdapter?.notifyDataSetChanged()

            //EV
            mView!!.evDes.isEnabled = false
            mView!!.evDes.alpha = 0.4f
            mView!!.evAdd.isEnabled = false
            mView!!.evAdd.alpha = 0.4f
            mView!!.evText.alpha =0.4f
            mView!!.evValue.alpha =0.4f
            mView!!.evRestart.visibility = View.GONE
            mView!!.evScale.setPaintColor(Color.GRAY)
            autoTemp = !auto
            return
        }

        //切点
        if(autoTemp != auto) {
            if (auto) {
                //自动
                mView!!.switchImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        app!!,
                        R.drawable.camera_setting_auto_button
                    )
                )
                mView!!.autoShutterLayer.visibility = View.VISIBLE
                mView!!.autoISOLayer.visibility = View.VISIBLE
                mView!!.isoText.alpha =0.4f
                mView!!.shutterText.alpha = 0.4f

                //EV
                mView!!.evDes.isEnabled = true
                mView!!.evDes.alpha = 1.0f
                mView!!.evAdd.isEnabled = true
                mView!!.evAdd.alpha = 1.0f
                mView!!.evText.alpha =1.0f
                mView!!.evValue.alpha =1.0f
                mView!!.evRestart.visibility = View.VISIBLE
                mView!!.evRestart.text = activity?.getString(R.string.zino_setting_cloud_defual)
                mView!!.evRestart.setTextColor(Color.WHITE)
                mView!!.evScale.setPaintColor(Color.WHITE)


                mAdapter?.setTextColor(Color.GRAY)
                mAdapter?.notifyDataSetChanged()

                shutterAdapter?.setTextColor(Color.GRAY)
                shutterAdapter?.notifyDataSetChanged()
            } else {
                //手动
                mView!!.switchImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        app!!,
                        R.drawable.camera_setting_m_button
                    )
                )
                mView!!.autoShutterLayer.visibility = View.GONE
                mView!!.autoISOLayer.visibility = View.GONE
                mView!!.isoText.alpha = 1.0f
                mView!!.shutterText.alpha = 1.0f

                //EV
                mView!!.evDes.isEnabled = false
                mView!!.evDes.alpha = 0.4f
                mView!!.evAdd.isEnabled = false
                mView!!.evAdd.alpha = 0.4f
                mView!!.evText.alpha = 0.4f
                mView!!.evValue.alpha = 0.4f
                mView!!.evRestart.visibility = View.GONE
                mView!!.evScale.setPaintColor(Color.GRAY)


                mAdapter?.setTextColor(Color.WHITE)
                mAdapter?.notifyDataSetChanged()

                shutterAdapter?.setTextColor(Color.WHITE)
                shutterAdapter?.notifyDataSetChanged()
            }
        }
        autoTemp = auto
    }
    /**
     * mAdapter backs the ISO picker and shutterAdapter backs the shutter picker. Both stay null
     * until the post block in onCreateView builds them, so the calls on them here use ?.
     */
    var mAdapter: CamRecyclerAdapter? = null
    var shutterAdapter: CamRecyclerAdapter? = null
    /**
     * Size of the ISO picker, read after layout. Each item is recyclerWidth / 3 wide, so three
     * items fill the picker.
     */
    private var recyclerWidth = 0
    private var recyclerHeight = 0
    /**
     * Running sum of dx since the last click sound. Both pickers add to it through isoPlaySouce.
     */
    private var scrollLength :Int = 0
    private var scrollLengthShutter :Int = 0
    /**
     * True while the user is scrolling a picker after a first selection. It blocks setISOStatus or
     * setShutterStatus from moving or resending that picker until MyHandler has sent the value.
     */
    private var isoSettingTag :Boolean = false
    private var shutterSettingTag :Boolean = false

    /**
     * Stays -1 until the picker first settles. From then on, status updates compare the drone's
     * value against setISOValue or setShutterValue.
     */
    private var mISOCurrentPosition = -1
    private var mShutterCurrentPosition= -1
    private var setISOValue = -1
    private var setShutterValue = -1

    internal var TAG = "LinearSnapHelper"
    /**
     * Needs recyclerWidth and recyclerHeight, so it runs from the post block in onCreateView once
     * layout is done. Each call adds one more scroll listener.
     */
    private fun mSetISOAdapter() {
        val list = isoDatas
        mAdapter = CamRecyclerAdapter(list, recyclerHeight, recyclerWidth / 3)
        mView!!.isoParameter.adapter = mAdapter

        mView!!.isoParameter.addOnScrollListener(object :RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Scrolling marks the picker busy only after a first selection exists. Before
                // that, status updates may still scroll it to the drone's ISO.
                if(mISOCurrentPosition != -1) {
                    isoSettingTag = true
                }
                //播放音乐
                isoPlaySouce(dx)
            }



            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    val layoutMgr = recyclerView.layoutManager ?: return
                    if (layoutMgr is LinearLayoutManager) {
                        val linearLayoutManager = layoutMgr
                        // The centre item is found from the visible range. Example: with first 4
                        // and last 6, childCount is 2 (even), so the centre is 4 + 3/2 = 5. With
                        // first 4 and last 7, childCount is 3 (odd), so the centre is 4 + 3/2 = 5.
                        val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                        val lastItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                        val childCount = lastItemPosition - firstItemPosition
                        mISOCurrentPosition = if (childCount % 2 == 0) {
                            firstItemPosition + (childCount + 1) / 2
                        } else {
                            firstItemPosition + childCount / 2
                        }

                        // The ISO value is parsed from the label. The empty padding entries at
                        // both ends of isoDatas let 100 and 3200 reach the centre.
                        setISOValue = isoDatas[mISOCurrentPosition].toInt()
                        //发送ISO
                        myHandler?.removeCallbacksAndMessages(null)
                        val message = Message()
                        message.what = 1
                        myHandler?.sendMessageDelayed(message, 200)



                        LogX.e(
                            "ISO:  mISOCurrentPosition:" + mISOCurrentPosition +
                                    " lastItemPosition：" + lastItemPosition + "  firstItemPosition：" + firstItemPosition
                        )

                    }
                }
            }
        })
    }
    /**
     * Plays one click each time the accumulated scroll passes one item width plus 10 px, then
     * starts counting again from 0. Example: with recyclerWidth 900 the item width is 300, so a
     * click plays once |scrollLength| exceeds 310.
     */
    private fun isoPlaySouce(dx : Int) {
        scrollLength += dx.toInt()
        LogX.e("ISO:" + "scrollLength:" + scrollLength +" dx:"+ dx +"  wi:" + recyclerWidth / 3)

        if(Math.abs(scrollLength)  - 10 > recyclerWidth / 3) {

            scrollLength = 0
            // A new MediaPlayer is made for each click. It is released when playback completes, or
            // in the catch block if setup throws.
            val player = MediaPlayer()
            player.setOnCompletionListener { mp ->
                mp.release()
            }
            try {
                // With no activity, no data source is set, so prepare throws and the player is
                // released in the catch block.
                activity?.let {
                    player.setDataSource(
                        it,
                        Uri.parse(
                            String.format(
                                "android.resource://%s/%d",
                                requireContext().packageName,
                                R.raw.hbscamera_simple_click
                            )
                        )
                    )
                }
                player.prepare()
                player.start()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                player.release()
            }
            LogX.e("ISO: change")
        }
    }
    /**
     * Labels come from shutterArrStrV2, and the values sent come from shutterArrValueV2.
     */
    private fun mSetShutterAdapter() {
        val list = CameraParamenter.shutterArrStrV2.toList()
        shutterAdapter = CamRecyclerAdapter(list, recyclerHeight, recyclerWidth / 3)
        mView!!.shutterParameter.adapter = shutterAdapter

        mView!!.shutterParameter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogX.e("shutter:" + "   onScrolled ${dx}")
                if(mShutterCurrentPosition != -1) {
                    shutterSettingTag = true
                }
                // The shutter picker plays its click only while the aircraft link is reported
                // connected; the ISO picker plays it always.
                if(drone?.airConnectionStatus?.isAirConnection!!) {
                    isoPlaySouce(dx)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                LogX.e("shutter:" + "   onScrolled newState：${newState}")
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutMgr = recyclerView.layoutManager ?: return
                    if (layoutMgr is LinearLayoutManager) {
                        val linearLayoutManager = layoutMgr
                        val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                        val lastItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                        val childCount = lastItemPosition - firstItemPosition
                        // The centre is found the same way as for ISO, e.g. first 2 and last 4
                        // give position 3.
                        mShutterCurrentPosition = if (childCount % 2 == 0) {
                            firstItemPosition + (childCount + 1) / 2
                        } else {
                            firstItemPosition + childCount / 2
                        }
                        // The value array is read one index below the picker position. Position 3
                        // sends shutterArrValueV2[2].
                        setShutterValue = CameraParamenter.shutterArrValueV2[mShutterCurrentPosition -1]

                        myHandler?.removeCallbacksAndMessages(null)
                        val message = Message()
                        // what = 2 tells MyHandler to send the exposure.
                        message.what = 2
                        myHandler?.sendMessageDelayed(message, 200)


                        LogX.e(
                            "shutter:" + "   mShutterCurrentPosition:" + mShutterCurrentPosition +
                                    " lastItemPosition：" + lastItemPosition + "  firstItemPosition：" + firstItemPosition
                        )

                    }
                }
            }
        })
    }

    private var mEVCurrentPosition =0
    /**
     * There are 32 ISO values, 100 to 3200 in steps of 100, padded with an empty entry at each end
     * to make 34. A value v sits at index v / 100, e.g. 400 at index 4.
     */
    private val isoDatas: MutableList<String> = arrayListOf("",
        "100", "200", "300", "400", "500", "600","700",
        "800", "900", "1000", "1100", "1200", "1300",
        "1400", "1500",  "1600", "1700", "1800", "1900", "2000",
        "2100", "2200", "2300", "2400", "2500", "2600",
        "2700", "2800", "2900", "3000", "3100", "3200","")

    /**
     * Indexed directly by the drone's ev. Index 4 is "0", so setEVStatus shifts the scale by 4.
     */
    private val evDatas: MutableList<String> = arrayListOf(
        "-2", "-1.5", "-1", "-0.5", "0", "0.5", "1","1.5", "2")

    /**
     * Last values drawn. The -1 starting values make the first event with any other value redraw.
     */
    var autoTemp = false
    var isoTemp = -1
    var shutterTemp = -1
    var evTemp = -1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = CamParameterSettingFragmentBinding.inflate(inflater, container, false)
        val view = mView!!.root
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        myHandler = MyHandler(requireActivity())
        // autoTemp is set to the opposite of the current AE mode. This makes the first
        // setSwitchImg call see a change and draw the mode.
        autoTemp = (H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value == drone?.hCamera?.aeMode)
        autoTemp = !autoTemp
        drone?.events?.addDroneListener(this)


        // The whole EV section is hidden for the H117M select mode.
        if("H117M" == drone?.airBaseParameters?.airSelectMode) {
            mView!!.evSetLay.visibility = View.GONE
            mView!!.evSetLay.visibility = View.GONE
        }
        mView!!.auto.setOnClickListener(this)
        mView!!.manual.setOnClickListener(this)
        // The empty listeners make the overlays clickable. In auto mode they take the taps meant
        // for the pickers underneath.
        mView!!.autoShutterLayer.setOnClickListener { }
        mView!!.autoISOLayer.setOnClickListener { }

        // Width and height are 0 until layout, so the adapters are built in a post once the ISO
        // picker has been measured.
        mView!!.isoParameter.post {

            recyclerWidth = mView!!.isoParameter.width
            recyclerHeight = mView!!.isoParameter.height
            val height = mView!!.isoParameter.height  //获得状态列表高度
            val s = "状态列表高度3：$height" +"  sHeight:" + mView!!.isoParameter.width
            println(s)
            mSetISOAdapter()
            mSetShutterAdapter()
        }
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        mView!!.isoParameter.layoutManager = linearLayoutManager // 设置管理器
        // The snap helper settles the nearest item at the centre after a fling. That is why the
        // idle callbacks can read the centre item as the chosen value.
        val linearSnapHelper = LinearSnapHelper()
        linearSnapHelper.attachToRecyclerView(mView!!.isoParameter)

        val shutterLinearLayoutManager = LinearLayoutManager(activity)
        shutterLinearLayoutManager.orientation = RecyclerView.HORIZONTAL
        mView!!.shutterParameter.layoutManager = shutterLinearLayoutManager // 设置管理器
        val shutterSnapHelper = LinearSnapHelper()
        shutterSnapHelper.attachToRecyclerView(mView!!.shutterParameter)


        mView!!.evDes.setOnClickListener(this)
        mView!!.evAdd.setOnClickListener(this)
        mView!!.evRestart.setOnClickListener(this)

        return view
    }

    /**
     * Switching to manual is refused at high frame rates and in dark mode; switching to auto is
     * refused only in dark mode. The three EV controls first run the same H517A version check.
     */
    override fun onClick(v: View?) {

        if(v == mView!!.manual) {
            //根据分辨率帧率给出提示
            if(AirType.isNewRESFPSAgreementAir(drone)) {
                val sdCardStatus = drone?.sdCardStatus
                if(sdCardStatus != null) {
                    if(sdCardStatus.camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value) {
                        val string = resources.getString(R.string.camera_tip1)
                        commNotify(string, 1000)
                        return
                    }
                }

            } else {
                if (drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value) {
                    val string = resources.getString(R.string.camera_tip1)
                    commNotify(string, 1000)
                    return
                }

                if (drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_720P_120fps.value) {
                    val string = resources.getString(R.string.camera_tip1)
                    commNotify(string, 1000)
                    return
                }
                if (drone?.hCamera!!.resolution == CameraParamenter.Resolution.RESOLUTION_720P_200fps.value) {
                    val string = resources.getString(R.string.camera_tip1)
                    commNotify(string, 1000)
                    return
                }
            }




            // In dark mode the click is ignored and no AE command is sent.
            if(drone?.hCamera!!.darkMode ==CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
                return
            }
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_AE_MODE.value, CameraParamenter.ISOMode.CAM_ISO_MODE_MANUAL.value)
            // Clearing both tags lets the next camera event sync the pickers right away.
            isoSettingTag =false
            shutterSettingTag = false
        } else if(v == mView!!.auto) {
            if(drone?.hCamera!!.darkMode ==CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
                return
            }
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_AE_MODE.value, CameraParamenter.ISOMode.CAM_ISO_MODE_AUTO.value)
        } else if(v == mView!!.evDes) {
            // For H517A, when checkFKVersionTemp returns true for the version list, the update tip
            // is shown for 3000 ms and no EV command is sent.
            if("H517A" == drone?.airBaseParameters?.airSelectMode) {
                val aircraftCompatibility = arrayOf("0", "6", "7")
                if(Utils.checkFKVersionTemp(aircraftCompatibility,
                        drone?.airBaseParameters?.softwareVersion)
                ) {
                    val string = resources.getString(R.string.zino_update_tc_tips)
                    commNotify(string, 3000)
                    return
                }
            }
            // The EV readout is not changed here. setEVStatus redraws it from hCamera.ev on the
            // next camera parameter event.
            sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_EV.value, H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_DEC.value)
            Utility.playSound(app, R.raw.hbscamera_ev)
        } else if(v == mView!!.evAdd) {
            if("H517A" == drone?.airBaseParameters?.airSelectMode) {
                val aircraftCompatibility = arrayOf("0", "6", "7")
                if(Utils.checkFKVersionTemp(aircraftCompatibility,
                        drone?.airBaseParameters?.softwareVersion)
                ) {
                    val string = resources.getString(R.string.zino_update_tc_tips)
                    commNotify(string, 3000)
                    return
                }
            }
            sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_EV.value, H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_INC.value)
            Utility.playSound(app, R.raw.hbscamera_ev)
        } else if(v == mView!!.evRestart) {
            if("H517A" == drone?.airBaseParameters?.airSelectMode) {
                val aircraftCompatibility = arrayOf("0", "6", "7")
                if(Utils.checkFKVersionTemp(aircraftCompatibility,
                        drone?.airBaseParameters?.softwareVersion)
                ) {
                    val string = resources.getString(R.string.zino_update_tc_tips)
                    commNotify(string, 3000)
                    return
                }
            }
            sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_EV.value, H717CameraParamenter.VPS_ADJ_E.VPS_ADJ_RESET.value)
        }
    }

    /**
     * Only ALRETRA_ZINO_CAMERA_PARAMENTER is handled. It redraws mode, ISO, shutter and EV in that
     * order from drone.hCamera; other events are ignored.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        obj: Any?
    ) {

        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER ->  {
                setSwitchImgStatus()

                setISOStatus()

                setShutterStatus()

                setEVStatus()

            }
            else -> {
            }
        }
    }

    /**
     * aeMode is dereferenced with !!, so this needs hCamera and its aeMode to be present.
     */
    private fun setSwitchImgStatus() {
        setSwitchImg(H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value == drone?.hCamera?.aeMode!!)
    }


    /**
     * Skipped while the user is scrolling. Otherwise, once the user has picked a value, the value
     * is resent and nothing is redrawn until the drone reports the same ISO.
     */
    private fun setISOStatus() {

        if(!isoSettingTag) {
            if(mISOCurrentPosition != -1) {
                if(setISOValue != drone?.hCamera?.iso!!) {
                    sendSettingparam(CameraParamenter.CamComp.COMP_CAM_ISO.value, setISOValue)
                    return

                }
            }

            //滚动
            if(isoTemp != drone?.hCamera?.iso!!) {


                val iso = drone?.hCamera?.iso!!

                var mPostion = 0
                for((index,value) in isoDatas.withIndex()) {
                    // The padding entries at both ends are skipped, so "".toInt() is never called
                    // here. If nothing matches, mPostion stays 0 and the list scrolls to position
                    // 1.
                    if(index > 0 && index < isoDatas.size -1 && iso == value.toInt()) {

                        mPostion = index
                        break
                    }
                }
                mView!!.isoParameter.scrollToPosition(mPostion + 1)
                isoTemp = drone?.hCamera?.iso!!

                LogX.e("ISO:" + drone?.hCamera?.iso +" mPostion:"+ mPostion + " text:" + isoDatas[mPostion])
            }
        }


    }

    /**
     * Follows the same rules as setISOStatus: the user's pick is resent until the drone's exposure
     * equals setShutterValue, and the picker moves only when the exposure changes.
     */
    private fun setShutterStatus() {

        if(!shutterSettingTag) {
            val exposure = drone?.hCamera?.exposure
            LogX.e("shutter:" + exposure + "  setShutterValue:" + setShutterValue)
            if(mShutterCurrentPosition != -1) {
                if(setShutterValue != drone?.hCamera?.exposure!!) {
                    sendSettingparam(CameraParamenter.CamComp.COMP_CAM_EXPOSURE.value, setShutterValue)
                    return
                }
            }


            //滚动
            if(shutterTemp != drone?.hCamera?.exposure!!) {

                // fontExposurePositionV2 maps the exposure to a position, and the list scrolls two
                // past it.
                val postion = drone?.hCamera?.exposure?.let {
                    CameraParamenter.fontExposurePositionV2(
                        it
                    )
                }
                mView!!.shutterParameter.scrollToPosition(postion!! + 2)

                shutterTemp = drone?.hCamera?.exposure!!
                LogX.e("shutter:" + drone?.hCamera?.exposure + " mPostion:"+ postion)
            }
        }


    }

    /**
     * The drone's ev is used as an index, so it must be 0..8. Example: ev 6 shows "1" and sets the
     * scale to 2; ev 4 shows "0" and sets the scale to 0.
     */
    private fun setEVStatus() {
        if(evTemp != drone?.hCamera?.ev!!) {
            mEVCurrentPosition = drone?.hCamera?.ev!!
            mView!!.evValue?.text = evDatas[mEVCurrentPosition].toString()
            mView!!.evScale?.setCurScale(mEVCurrentPosition - 4)
            evTemp = drone?.hCamera?.ev!!
        }
    }


    /**
     * Releases the scale bitmap, stops events and drops pending sends. A value still waiting in
     * the 200 ms delay is therefore never sent.
     */
    override fun onDestroy() {
        mView!!.evScale.recycleBitmap()
        drone?.events?.removeDroneListener(this)
        myHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * Runs on the main looper. It holds the activity only weakly, and messages are acted on only
     * while that activity still exists.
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
                    1 -> {
                        sendSettingparam(CameraParamenter.CamComp.COMP_CAM_ISO.value, setISOValue)
                        // Clearing the tag lets the next camera event compare the drone's ISO with
                        // setISOValue and resend it if they differ.
                        isoSettingTag = false
                    }
                    2 -> {
                        sendSettingparam(CameraParamenter.CamComp.COMP_CAM_EXPOSURE.value, setShutterValue)
                        // Same as for ISO, but for the exposure and setShutterValue.
                        shutterSettingTag = false
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Shown through a ALRETRA_ZINO_TIPS drone event as a suggestion message. The duration is passed
     * on unchanged.
     */
    fun commNotify(message: String, duration: Int) {
        val bean =
            NotifyBean(
                message,
                AnimMessage.SUGGEST_TYPE, duration
            )

        // Goes through app.drone instead of the drone field, so nothing is posted when app is
        // null.
        app?.drone?.events?.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            bean
        )
    }
    /**
     * Nothing is sent if drone or its sendMsgAPIH517A is null. The type picks the parameter and
     * the value is passed on unchanged.
     */
    private fun sendSettingparam( type : Int,  value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameter(
            type,
            value
        )
    }
}
