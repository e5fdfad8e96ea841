/*
 * Drives the flight-mode panel: a button that opens the mode list, a button for a collapsed mode
 * view, and a stop button, all reported to the host activity through ModeListener as EditorTools
 * values. Callers report each mode's start and end through the per-mode setters, which record a
 * flag and call runningMode. runningMode switches between three layouts: the running layout
 * holding the stop button, the closed layout and the open layout. A stop click reads those flags
 * and the last mode number to pick which stop tools to send. From onCreateView until onDestroyView
 * the fragment also listens to drone events: GPS events dim the stop icon and set phoneGPSGood,
 * and icon-update events go through a main-looper handler that swaps the stop and list icons.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mFiveModeDialogBinding
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.utils.AirType
import com.elnotix.bean.DataHolder

import java.lang.ref.WeakReference

/**
 * 模式界面
 */
class ModeFragment : Fragment(), OnDroneListener {

    /**
     * Binding for the inflated layout, assigned in onCreateView and always read through safe
     * calls, so calls that arrive before it is set change nothing on screen.
     */
    private var view: H501mFiveModeDialogBinding? = null
    /**
     * Assigned in onCreateView before the drone listener is registered there, so events from that
     * registration cannot reach onDroneEvent, which reads app.drone, before it is set.
     */
    private lateinit var app: AlretraDroneApplication
    /**
     * The host activity, cast in onCreateView; every EditorTools value and the collapsed-view
     * request go through it.
     */
    var listener: ModeListener? = null
    /**
     * True while the running layout with the stop button is the one shown; showModeView does
     * nothing while it is true.
     */
    var running: Boolean = false
    /**
     * One flag per mode, each written only by its own setter below; any true flag keeps the
     * two-argument runningMode in its running state, and the stop click checks them in a fixed
     * order.
     */
    private var isDetectionMode: Boolean = false
    private var isDelayMode: Boolean = false
    private var isFullScenery: Boolean = false
    private var isSceneryVideo: Boolean = false
    private var isEllipse: Boolean = false
    private var isRoket: Boolean = false
    private var isGoAway: Boolean = false
    private var isDrift: Boolean = false
    private var isMasterLens: Boolean = false
    private var isBeginnerMode: Boolean = false
    private var isOriginalityModeClick: Boolean = false
    private var isRangeMode: Boolean = false
    /**
     * Last mode number passed to the two-argument runningMode; the stop click compares it with a
     * fixed set of numbers to choose the detection stop path. Every call in this file passes 0.
     */
    var mode: Int = 0
    internal var mMyHandler: MyHandler? = null
    /**
     * Resolved when the fragment is constructed, so the application object must be an
     * AlretraHandleMessageApp or the cast throws ClassCastException.
     */
    private val drone: AlretraDrone = (AlretraApplication.getApplication() as AlretraHandleMessageApp).drone
    /**
     * Set by ALRETRA_AIR_GPS events: false when the drone's airGPS reports a good signal, true
     * otherwise. The beginner-mode stop path sends stopBeginnerMode only while it is false.
     */
    var phoneGPSGood: Boolean


    /**
     * Starts true, so before the first GPS event a stop click in beginner mode shows the poor-GPS
     * tip instead of stopping.
     */
    init {
        phoneGPSGood = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        view = H501mFiveModeDialogBinding.inflate(inflater, container, false)
        val root = view?.root!!
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        // The host activity must implement ModeListener; the cast throws otherwise.
        listener = activity as ModeListener
        // Paired with the removal in onDestroyView, so each view lifetime holds one registration.
        drone.events?.addDroneListener(this)

        // The maintenance variant of the stop icon is chosen at creation time; later changes
        // arrive through ALRETRA_UPDATE_MODE_ICON.
        if (DataHolder.getInstance().isShowModeIconWithAbnormal) {
            view?.modeRunning?.setImageDrawable(
                ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.h501m_mode_stop_2
                )
            )
        } else {
            view?.modeRunning?.setImageDrawable(
                ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.h501m_mode_stop
                )
            )
        }
        // Icon-update events are forwarded only once this exists; the safe call in onDroneEvent
        // drops any that arrive earlier.
        mMyHandler = MyHandler(this)

        // Sets the list-button icon and attaches all three click handlers, so it must run after
        // the binding is inflated.
        onclickOption()

        return root
    }

    override fun onDestroyView() {
        drone.events?.removeDroneListener(this)
        super.onDestroyView()
    }


    private fun onclickOption() {


        // Same icon choice as for the stop icon in onCreateView, applied to the list button.
        if (DataHolder.getInstance().isShowModeIconWithAbnormal) {
            view?.alretraMenuRockerBtnOpen?.setImageDrawable(
                ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt
                )
            )
        } else {
            view?.alretraMenuRockerBtnOpen?.setImageDrawable(
                ContextCompat.getDrawable(
                    activity!!,
                    R.drawable.icon_main_interface_page_mode_choose
                )
            )
        }


        //显示模式列表
        view?.alretraMenuRockerBtnOpen?.setOnClickListener {
            // Beginner mode blocks opening the mode list and posts a suggest-type tip through the
            // drone event bus instead.
            if (drone.airMode.isBeginnerMode) {
                //新手模式起飞打开 状态下
                val bean = NotifyBean(
                    getString(R.string.beginner_mode_forbid_open),
                    AnimMessage.SUGGEST_TYPE,
                    5000
                )
                app.drone?.events?.notifyDroneEvent(
                    DroneEventsType.ALRETRA_ZINO_TIPS,
                    bean
                )
            } else {
                // NONE is sent before MODE, so the listener always receives a reset before the
                // mode tool.
                setTool(Common.EditorTools.NONE)
                setTool(Common.EditorTools.MODE)
            }
        }
        //打开折叠模式
        view?.imgExhaustionMode?.setOnClickListener {
            listener?.startExhaustionModeView()
        }
        //点击停止模式
        view?.modeRunningLay?.setOnClickListener {
            // Beginner mode is handled alone and never falls through to the other stop paths.
            if (drone.airMode.isBeginnerMode) {
                //新手模式起飞打开 状态下
                if (!phoneGPSGood) {
                    // Reached only when phoneGPSGood is false, which the GPS event sets when the
                    // drone reports a good signal.
                    setTool(Common.EditorTools.NONE)
                    setTool(Common.EditorTools.stopBeginnerMode)
                } else {
                    val bean = NotifyBean(
                        getString(R.string.exit_beginnermode_forbid_poorgps),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                    app.drone?.events?.notifyDroneEvent(
                        DroneEventsType.ALRETRA_ZINO_TIPS,
                        bean
                    )
                }
                return@setOnClickListener
            }
            LogX.e("=====modeRunningLay=停止模式=======")
            // Every non-beginner stop click sends NONE first, then the stop tools chosen below.
            setTool(Common.EditorTools.NONE)

            // Detection group: taken when the detection flag is set or mode equals one of the
            // listed numbers. It can send up to four stop tools in one click, unlike the
            // single-stop checks after it. Example: isDetectionMode and isRangeMode true sends
            // NONE, stopDetectionMode, stopRangeMode.
            if (isDetectionMode || 15 == mode || 19 == mode
                || 11 == mode || 20 == mode
                || 30 == mode || 22 == mode
            ) {
                setTool(Common.EditorTools.stopDetectionMode)

                // Image wrapping is read from the drone rather than from isDelayMode.
                if (drone.airMode.isImageWrapping) {
                    setTool(Common.EditorTools.stopDelayMode)
                }
                if (isOriginalityModeClick) {
                    setTool(Common.EditorTools.stopOriginalityModeClick)
                }
                if (isRangeMode) {
                    setTool(Common.EditorTools.stopRangeMode)
                }
                return@setOnClickListener
            }

            // The checks from here run in priority order and each returns after its stop tool, so
            // with isDelayMode and isEllipse both true only stopDelayMode is sent; the originality
            // check alone also stops range mode.
            if (isOriginalityModeClick) {
                setTool(Common.EditorTools.stopOriginalityModeClick)
                if (isRangeMode) {
                    setTool(Common.EditorTools.stopRangeMode)
                }
                return@setOnClickListener
            }
            if (isDelayMode) {
                setTool(Common.EditorTools.stopDelayMode)
                return@setOnClickListener
            }
            if (isFullScenery) {
                setTool(Common.EditorTools.stopFullSceneryMode)
                return@setOnClickListener
            }
            if (isEllipse) {
                setTool(Common.EditorTools.stopEllipseMode)
                return@setOnClickListener
            }
            if (isSceneryVideo) {
                setTool(Common.EditorTools.stopSceneryVideo)
                return@setOnClickListener
            }
            if (isRoket) {
                setTool(Common.EditorTools.stopRoket)
                return@setOnClickListener
            }
            if (isGoAway) {
                setTool(Common.EditorTools.stopGoAway)
                return@setOnClickListener
            }
            if (isMasterLens) {
                setTool(Common.EditorTools.stopMasterLens)
                return@setOnClickListener
            }
            if (isRangeMode) {
                setTool(Common.EditorTools.stopRangeMode)
                return@setOnClickListener
            }
            if (isDrift) {
                setTool(Common.EditorTools.stopDrift)
                return@setOnClickListener
            }
            //机器允许停止像集锦模式
            if (drone.airMode.isImageWrapping) {
                setTool(Common.EditorTools.stopDelayMode)
                return@setOnClickListener
            }

            // Reached only when no flag and no image wrapping applies.
            setTool(Common.EditorTools.STOP_ALLMODE)
            if (view?.modeRunningLay?.visibility == View.VISIBLE)
                view?.modeRunningLay?.visibility = View.GONE
            // running is cleared before showModeView, whose guard would otherwise leave the closed
            // layout hidden.
            running = false
            //恢复模式界面的显示
            showModeView(false)

        }
    }

    // 设置工具
    private fun setTool(tool: Common.EditorTools) {
        // Forwards to the host; with no listener set the tool is dropped.
        listener?.editorToolChanged(tool)
    }


    /**
     * 模式界面的显示
     */
    fun showModeView(show: Boolean) {
        // With show true only the running layout is hidden; show false also brings back the closed
        // layout and hides the open one. Calls while running is true change nothing.
        if (!running) { //模式不在运行的时候才可以显示出来
            if (view?.modeRunningLay?.visibility == View.VISIBLE)
                view?.modeRunningLay?.visibility = View.GONE
            if (!show) {
                if (view?.modeCloseLay?.visibility == View.GONE)
                    view?.modeCloseLay?.visibility = View.VISIBLE
                if (view?.modeOpenLay?.visibility == View.VISIBLE)
                    view?.modeOpenLay?.visibility = View.GONE
            }
        }
    }



    /**
     * mRunning is overridden to true whenever any mode flag is still set, so ending one mode while
     * another runs keeps the running layout. Example: isDelayMode true, then
     * setFullSceneryMode(false) calls runningMode(false, 0); tempRunning becomes true and the stop
     * button stays shown.
     */
    fun runningMode(mRunning: Boolean, mode: Int) {
        var tempRunning = mRunning
        if (isOriginalityModeClick
            || isDetectionMode || isDelayMode
            || isFullScenery || isEllipse
            || isSceneryVideo || isRoket
            || isGoAway || isDrift
            || isMasterLens || isBeginnerMode || isRangeMode
        ) {
            tempRunning = true
        }
        this.mode = mode
        //当模式运行的时候
        if (tempRunning) {
            if (view?.modeRunningLay?.visibility == View.GONE)
                view?.modeRunningLay?.visibility = View.VISIBLE
            if (view?.modeCloseLay?.visibility == View.VISIBLE)
                view?.modeCloseLay?.visibility = View.GONE
            if (view?.modeOpenLay?.visibility == View.VISIBLE)
                view?.modeOpenLay?.visibility = View.GONE
        } else {
            //当模式没有运行的时候
            if (view?.modeRunningLay?.visibility == View.VISIBLE)
                view?.modeRunningLay?.visibility = View.GONE
            // running is cleared before showModeView so its guard lets the closed layout come
            // back; this happens only on a running-to-stopped change.
            if (running) {
                running = tempRunning
                //隐藏模式界面
                showModeView(false)

            }


        }
        // This final assignment also covers the running branch.
        running = tempRunning

    }

    /**
     * Same layout switch as the two-argument overload, but takes mRunning as given, without
     * consulting the mode flags or changing mode. Example: setBeginnerMode(false) while
     * isDelayMode is true hides the running layout.
     */
    fun runningMode(mRunning: Boolean) {
        //当模式运行的时候
        if (mRunning) {
            if (view?.modeRunningLay?.visibility == View.GONE)
                view?.modeRunningLay?.visibility = View.VISIBLE
            if (view?.modeCloseLay?.visibility == View.VISIBLE)
                view?.modeCloseLay?.visibility = View.GONE
            if (view?.modeOpenLay?.visibility == View.VISIBLE)
                view?.modeOpenLay?.visibility = View.GONE
        } else {
            //当模式没有运行的时候
            if (view?.modeRunningLay?.visibility == View.VISIBLE)
                view?.modeRunningLay?.visibility = View.GONE
            if (running) {
                running = mRunning
                //隐藏模式界面
                showModeView(false)

            }


        }
        running = mRunning

    }

    /**
     * 移动镜头
     */
    fun detectionMode(status: Boolean) {
        // runningMode sees the new flag value because the flag is assigned before the call; the
        // same order holds in every two-argument setter below.
        val changed = isDetectionMode != status
        isDetectionMode = status
        if (changed)
            runningMode(status, 0)
    }

    /**
     * 延时摄影
     */
    fun setDelaynMode(status: Boolean) {
        val changed = isDelayMode != status
        isDelayMode = status
        if (changed)
            runningMode(status, 0)
    }


    /**
     * 全景模式
     */
    fun setFullSceneryMode(status: Boolean) {
        val changed = isFullScenery != status
        isFullScenery = status
        if (changed)
            runningMode(status, 0)
    }


    /**
     * 风景视频
     */
    fun setSceneryVideoMode(status: Boolean) {
        val changed = isSceneryVideo != status
        isSceneryVideo = status
        if (changed)
            runningMode(status, 0)
    }

    /**
     * 环绕飞行
     */
    fun setEllipseMode(status: Boolean) {
        val changed = isEllipse != status
        isEllipse = status
        if (changed)
            runningMode(status, 0)
    }

    /**
     * 火箭起飞
     */
    fun setRoketMode(status: Boolean) {
        val changed = isRoket != status
        isRoket = status
        if (changed)
            runningMode(status, 0)
    }

    /**
     * 大师镜头
     */
    fun setMasterLensMode(status: Boolean) {
        val changed = isMasterLens != status
        isMasterLens = status
        if (changed)
            runningMode(status, 0)
    }

    /**
     * 航点模式
     */
    fun setRangeMode(status: Boolean) {
        val changed = isRangeMode != status
        isRangeMode = status
        if (changed)
            runningMode(status, 0)
    }


    /**
     * 避近障模式
     */
    fun setGoAwayMode(status: Boolean) {
        val changed = isGoAway != status
        isGoAway = status
        if (changed)
            runningMode(status, 0)
    }

    /**
     * 漂移模式
     */
    fun setDriftMode(status: Boolean) {
        val changed = isDrift != status
        isDrift = status
        if (changed)
            runningMode(status, 0)
    }

    /**
     * 新手模式
     */
    fun setBeginnerMode(status: Boolean) {
        // The flag is written after runningMode here; the one-argument overload does not read the
        // flags, so the order does not change the result.
        if (isBeginnerMode != status)
            runningMode(status)
        isBeginnerMode = status
    }

    /**
     * 找原点模式
     */
    fun setModeViewClick(status: Boolean) {
        // Same pattern as setBeginnerMode: the layout switch runs only when the flag changes.
        if (isOriginalityModeClick != status)
            runningMode(status)
        isOriginalityModeClick = status
    }


    /**
     * 首页停止前显示某一个模式打开按钮
     * @isStart :false 停止前显示；true 开始前显示
     */
    fun opentBtnShow(isShow: Boolean, isStart: Boolean) {

        // The button is made visible only from INVISIBLE and only when
        // AirType.isNotShowStrugglingModeType is false for this drone; its selected state then
        // follows isStart.
        if (isShow) {
            if (view?.imgExhaustionMode?.visibility == View.INVISIBLE&&!AirType.isNotShowStrugglingModeType(drone))
                view?.imgExhaustionMode?.visibility = View.VISIBLE
            if (view?.imgExhaustionMode?.isSelected == isStart)
                return
            view?.imgExhaustionMode?.isSelected = isStart
        } else {
            if (view?.imgExhaustionMode?.visibility == View.VISIBLE)
                // Hidden as INVISIBLE, not GONE, so it keeps its space and the INVISIBLE check
                // above can show it again.
                view?.imgExhaustionMode?.visibility = View.INVISIBLE
        }
    }


    /**
     * Implemented by the host activity: editorToolChanged receives every tool chosen by the
     * clicks, startExhaustionModeView the collapsed-view button request.
     */
    interface ModeListener {
        fun editorToolChanged(tool: Common.EditorTools)
        fun startExhaustionModeView()
        fun setMode(mode: Int)

    }

    /**
     * Handles only GPS and icon-update events; all others fall to the empty else branch.
     */
    override fun onDroneEvent(
        event: DroneEventsType?,
        drone: AlretraDrone?,
        mObject: Any?
    ) {
        when (event) {
            DroneEventsType.ALRETRA_AIR_GPS -> {
                // Good signal gives full opacity and phoneGPSGood false; otherwise alpha 0.6 and
                // phoneGPSGood true. Alpha is written only when it differs.
                if (app.drone.airGPS.isGpsSignalGood) {
                    if (view?.modeRunning?.alpha != 1.0f) {
                        view?.modeRunning?.alpha = 1.0f
                    }
                    phoneGPSGood = false
                } else {
                    if (view?.modeRunning?.alpha != 0.6f) {
                        view?.modeRunning?.alpha = 0.6f
                    }
                    phoneGPSGood = true
                }
            }
            DroneEventsType.ALRETRA_UPDATE_MODE_ICON -> {
                // The icon swap is posted to MyHandler so it runs on the main thread whatever
                // thread delivers the event; what = 1 is the only case the handler acts on.
                val message = Message()
                message.what = 1
                mMyHandler?.sendMessage(message)
            }
            else -> {}
        }
    }

    /**
     * Handler bound to the main looper that applies icon updates, and only while its weak
     * reference to the fragment still resolves.
     */
    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {

        val mActivityReference: WeakReference<Fragment>

        init {
            mActivityReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                when (msg.what) {

                    1 -> {
                        // Same choice as onCreateView and onclickOption, applied to both the stop
                        // and list icons, using the application context so no attached activity is
                        // needed.
                        if (DataHolder.getInstance().isShowModeIconWithAbnormal) {
                            view?.modeRunning?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.application,
                                    R.drawable.h501m_mode_stop_2
                                )
                            )
                            view?.alretraMenuRockerBtnOpen?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.application,
                                    R.drawable.icon_main_interface_page_mode_choose_maintenance_prompt
                                )
                            )
                        } else {
                            view?.modeRunning?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.application,
                                    R.drawable.h501m_mode_stop
                                )
                            )
                            view?.alretraMenuRockerBtnOpen?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    AlretraDroneApplication.application,
                                    R.drawable.icon_main_interface_page_mode_choose
                                )
                            )
                        }
                    }

                }


            }
        }
    }


}
