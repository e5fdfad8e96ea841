/*
 * Shows a zoom-video settings panel with a 4K row and two frame-rate sub-rows (25 fps and 30 fps),
 * and highlights the row that matches the camera state reported by the drone. onCreateView
 * inflates the binding and takes the drone from the application. After the first layout pass it
 * stores the 25 fps sub-row's height, registers for drone events and collapses that sub-row.
 * Camera-parameter and delayed-status events, when the camera reports zoom video mode, call
 * setStatusLocal. setStatusLocal tints the 4K row and expands one sub-row with HiddenAnimUtils,
 * using the stored height, while hiding the other. The listener is removed in onDestroy.
 */
package com.alretra.drone.h717A.cameraSettingH717.camVideoSet

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamVideoZoomResolutionFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.HiddenAnimUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneEvents
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * home - video Select
 */
class CamVideoZoomResFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {
    /**
     * View binding, set in onCreateView. Every later access uses !!, so the UI methods below must
     * run only after onCreateView has assigned it.
     */
    private var mView: CamVideoZoomResolutionFragmentBinding? = null
    /**
     * Taken from the application in onCreateView. The same instance is used to add this fragment
     * as a drone listener and to remove it in onDestroy.
     */
    private var drone: AlretraDrone? = null

    var resolution: Int = -1

    var camRes: Int = -1

    var camFPS: Int = -1

    /**
     * The application instance, used as the Context for every drawable and colour lookup. It is
     * dereferenced with !!, so it must be set before any status method runs.
     */
    private var app: AlretraDroneApplication? = null

    /**
     * Height in pixels of k425fpsLay, measured once after layout. It is passed to HiddenAnimUtils
     * as the expand height for either sub-row. It stays 0 until the posted block runs, but events
     * are only subscribed inside that block, so setStatusLocal never sees the 0.
     */
    private var parameViewHeight: Int = 0

    private var currentChoose: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = CamVideoZoomResolutionFragmentBinding.inflate(inflater, container, false)
        val view = mView!!.root
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        // post defers this block until the view has been laid out, so height is the measured value
        // rather than 0. The row is measured while still visible and hidden only at the end of the
        // block. Registering the listener here, and not earlier, keeps events from expanding a row
        // before parameViewHeight is known.
        mView!!.k425fpsLay.post {
            parameViewHeight = mView!!.k425fpsLay.height
            val sHeight = mView!!.k425fpsLay.height;
            println("状态列表高度2：" + sHeight + "  sHeight:" + mView!!.k425fpsLay.width)
            // With no drone, no listener is added and the panel keeps its initial collapsed state.
            if (drone != null) {
                val events: AlretraDroneEvents? = drone!!.events
                events?.addDroneListener(this)
            }
            // Starts collapsed. A later status update expands whichever sub-row matches.
            mView!!.k425fpsLay.visibility = View.GONE
        }
        // All three views send clicks to onClick, which matches the clicked view by identity
        // against the binding fields.
        mView!!.k4lay.setOnClickListener(this)
        mView!!.k430fps.setOnClickListener(this)
        mView!!.k425fps.setOnClickListener(this)
        return view
    }

    override fun onClick(v: View) {
        when (v) {
            mView!!.k4lay -> {
            }

            mView!!.k430fps -> {
            }
        }
    }

    /**
     * The payload is ignored. The video mode is read from the drone passed with the event, not
     * from the field. Both handled event types lead to the same update.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        payload: Any?
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // Only zoom video mode refreshes the panel. Events reporting any other mode leave
                // it as it is.
                if (H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone?.hCamera?.videoMode!!) {
                    //相机状态查询本地保存处理
                    setStatusLocal()
                }
            }

            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> {
                if (H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone?.hCamera?.videoMode!!) {
                    //相机状态查询本地保存处理
                    setStatusLocal()
                }
            }

            else -> {
            }
        }
    }

    /**
     * Puts the panel into its unselected look: normal background and white text on the 4K row, the
     * unselected icon on both sub-rows, and white text on the 30 fps sub-row. setStatusNew and
     * setStatus call it first, so only the row they match ends up highlighted.
     */
    private fun resetStatus() {
        mView!!.k4lay.background = (ContextCompat.getDrawable(
            app!!,
            R.drawable.zino_rec_parameter_button_normal
        ))
        mView!!.k4Text.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView!!.k4Text2.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView!!.k430fps.setTextColor(ContextCompat.getColor(app!!, R.color.white))

        // setCompoundDrawables draws a drawable with its current bounds, so the bounds are set
        // here from the minimum size. Otherwise the icon would have empty bounds. One instance is
        // shared by both sub-rows.
        val drawableRight: Drawable? =
            ContextCompat.getDrawable(AlretraDroneApplication.getApplication(), R.drawable.camera_setting_selected_pre)
        //获取右侧图片并设置图片大小
        if (drawableRight != null) {
            // 设置图片大小
            drawableRight.setBounds(
                0,
                0,
                drawableRight.minimumWidth,
                drawableRight.minimumHeight
            )
        }

        mView!!.k425fps.setCompoundDrawables(null, null, drawableRight, null)
        mView!!.k430fps.setCompoundDrawables(null, null, drawableRight, null)
    }

    /**
     * 根据相机状态处理
     */
    private fun setStatusLocal() {
        // The frame-rate row is chosen by aircraft type alone, not by any fps value from the
        // camera. H717S-type aircraft get the 30 fps row; every other type gets the 25 fps row.
        // The 4K row is tinted in both cases.
        if (AirType.isTypesOfH717SAir(drone)) {
            mView!!.k4lay.background = (ContextCompat.getDrawable(
                app!!,
                R.drawable.cam_parameter_button_press
            ))
            mView!!.k4Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView!!.k4Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))

            val drawableRight: Drawable? =
                ContextCompat.getDrawable(
                    AlretraDroneApplication.getApplication(),
                    R.drawable.camera_setting_selected
                )
            //获取右侧图片并设置图片大小
            if (drawableRight != null) {
                // 设置图片大小
                drawableRight.setBounds(
                    0,
                    0,
                    drawableRight.minimumWidth,
                    drawableRight.minimumHeight
                )
            }

            mView!!.k430fps.setCompoundDrawables(null, null, drawableRight, null)
            mView!!.k430fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            // The visibility check means a repeated status event does not call toggle again on a
            // sub-row that is already shown.
            if (mView!!.k430fpsLay.visibility != View.VISIBLE) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView!!.k430fpsLay,
                    mView!!.k4Img,
                    parameViewHeight
                ).toggle(true)
            }
            // The other sub-row is hidden at once, without animation, so at most one sub-row stays
            // open.
            mView!!.k425fpsLay.visibility = View.GONE

        } else {
            // Mirrors the branch above with the 25 fps sub-row as the selected one and the 30 fps
            // sub-row hidden.
            mView!!.k4lay.background = (ContextCompat.getDrawable(
                app!!,
                R.drawable.cam_parameter_button_press
            ))
            mView!!.k4Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView!!.k4Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))

            val drawableRight: Drawable? =
                ContextCompat.getDrawable(
                    AlretraDroneApplication.getApplication(),
                    R.drawable.camera_setting_selected
                )
            //获取右侧图片并设置图片大小
            if (drawableRight != null) {
                // 设置图片大小
                drawableRight.setBounds(
                    0,
                    0,
                    drawableRight.minimumWidth,
                    drawableRight.minimumHeight
                )
            }

            mView!!.k425fps.setCompoundDrawables(null, null, drawableRight, null)
            mView!!.k425fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            if (mView!!.k425fpsLay.visibility != View.VISIBLE) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView!!.k425fpsLay,
                    mView!!.k4Img,
                    parameViewHeight
                ).toggle(true)
            }
            mView!!.k430fpsLay.visibility = View.GONE

        }

    }

    /**
     * 根据相机状态处理
     */
    private fun setStatusNew(resolution: Int, camFPS: Int) {
        // Resolution and frame rate arrive as separate enum values. For example, HBS_RES_4K with
        // HBS_FPS_30FPS tints the 4K row, expands the 30 fps sub-row and hides the 25 fps one. A
        // non-4K resolution leaves the 4K row in its reset look. An fps matching neither value
        // leaves both sub-rows as they were after the reset.
        resetStatus()

        if (resolution == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
            mView!!.k4lay.background = (ContextCompat.getDrawable(
                app!!,
                R.drawable.cam_parameter_button_press
            ))
            mView!!.k4Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView!!.k4Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))

        }

        // Loaded once and used for whichever sub-row the fps check selects. The bounds are set for
        // the same reason as in resetStatus.
        val drawableRight: Drawable? =
            ContextCompat.getDrawable(
                AlretraDroneApplication.getApplication(),
                R.drawable.camera_setting_selected
            )
        //获取右侧图片并设置图片大小
        if (drawableRight != null) {
            // 设置图片大小
            drawableRight.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
        }

        // The fps choice does not depend on the resolution check above, so a sub-row can be
        // highlighted while the 4K row stays unselected.
        if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value) {
            mView!!.k425fps.setCompoundDrawables(null, null, drawableRight, null)
            mView!!.k425fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            if (mView!!.k425fpsLay.visibility != View.VISIBLE) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView!!.k425fpsLay,
                    mView!!.k4Img,
                    parameViewHeight
                ).toggle(true)
            }
            mView!!.k430fpsLay.visibility = View.GONE
        } else if (camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value) {
            mView!!.k430fps.setCompoundDrawables(null, null, drawableRight, null)
            mView!!.k430fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            if (mView!!.k430fpsLay.visibility != View.VISIBLE) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView!!.k430fpsLay,
                    mView!!.k4Img,
                    parameViewHeight
                ).toggle(true)

            }
            mView!!.k425fpsLay.visibility = View.GONE
        }
    }

    /**
     * One combined Resolution value encodes both resolution and frame rate. RES_4K_25fps selects
     * the 4K row and the 25 fps sub-row, and RES_4K_30fps selects the 4K row and the 30 fps
     * sub-row. Any other value leaves the panel exactly as resetStatus left it.
     */
    private fun setStatus(resolution: Int) {
        resetStatus()

        if (resolution == H717CameraParamenter.Resolution.RES_4K_25fps.value) {
            mView!!.k4lay.background = (ContextCompat.getDrawable(
                app!!,
                R.drawable.cam_parameter_button_press
            ))
            mView!!.k4Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView!!.k4Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))

            val drawableRight: Drawable? =
                ContextCompat.getDrawable(
                    AlretraDroneApplication.getApplication(),
                    R.drawable.camera_setting_selected
                )
            //获取右侧图片并设置图片大小
            if (drawableRight != null) {
                // 设置图片大小
                drawableRight.setBounds(
                    0,
                    0,
                    drawableRight.minimumWidth,
                    drawableRight.minimumHeight
                )
            }
            mView!!.k425fps.setCompoundDrawables(null, null, drawableRight, null)
            mView!!.k425fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            // The expand animation uses the height measured in onCreateView. It is skipped when
            // the sub-row is already visible.
            if (mView!!.k425fpsLay.visibility != View.VISIBLE) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView!!.k425fpsLay,
                    mView!!.k4Img,
                    parameViewHeight
                ).toggle(true)
            }
            mView!!.k430fpsLay.visibility = View.GONE
        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_30fps.value) {
            mView!!.k4lay.background = (ContextCompat.getDrawable(
                app!!,
                R.drawable.cam_parameter_button_press
            ))
            mView!!.k4Text.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView!!.k4Text2.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))

            val drawableRight: Drawable? =
                ContextCompat.getDrawable(
                    AlretraDroneApplication.getApplication(),
                    R.drawable.camera_setting_selected
                )
            //获取右侧图片并设置图片大小
            if (drawableRight != null) {
                // 设置图片大小
                drawableRight.setBounds(
                    0,
                    0,
                    drawableRight.minimumWidth,
                    drawableRight.minimumHeight
                )
            }


            mView!!.k430fps.setCompoundDrawables(null, null, drawableRight, null)
            mView!!.k430fps.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))

            if (mView!!.k430fpsLay.visibility != View.VISIBLE) {
                HiddenAnimUtils.newInstance(
                    activity,
                    mView!!.k430fpsLay,
                    mView!!.k4Img,
                    parameViewHeight
                ).toggle(true)
            }
            mView!!.k425fpsLay.visibility = View.GONE
        }
    }

    /**
     * Unregistering before super.onDestroy stops the drone from delivering further events to this
     * fragment once it is being destroyed.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    // 通知函数
    fun commNotify(message: String, duration: Int) {
        // Wraps the message in a NotifyBean of SUGGEST_TYPE and passes duration through unchanged.
        // It is broadcast as an ALRETRA_ZINO_TIPS event on the drone's event bus. The safe-call
        // chain makes this do nothing when the app, drone or events object is null.
        val noticeBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, noticeBean
        )
    }

    /**
     * 相机设置，type 类型，value值
     */
    private fun sendSettingparam(type: Int, value: Int) {
        // Logs the setting at error level before it is sent, so each attempt shows in the log even
        // when no drone is connected.
        LogX.e("=========相机设置====type:$type value:$value")
        // Forwards type and value to the drone's H717 camera-parameter call. Nothing is sent when
        // drone or the message API is null. No result is returned or awaited here.
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }
}
