/*
 * Lets the user pick one of four grid-line modes, numbered 0 to 3, and keeps that choice in
 * preferences. When the view is created, the saved mode is read and applied. On each click, all
 * four buttons are first set back to their normal style, then setStatus runs for the chosen mode.
 * setStatus saves the mode, sends a drone grid-line event, and highlights the matching button. All
 * of this uses the binding and app set in onCreateView, so no handler may run before it.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamPicSettingLineFragmentBinding
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class CamlineFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView and used with !! everywhere, so the click and status methods fail if
     * they run before the view exists.
     */
    private var mVDBind: CamPicSettingLineFragmentBinding? = null
    /**
     * Can be null, and then the drone events are skipped through the safe calls.
     */
    private var drone: AlretraDrone? = null

    internal lateinit var mView: View
    private var app: AlretraDroneApplication? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = CamPicSettingLineFragmentBinding.inflate(inflater, container, false)
        mView = mVDBind?.root!!

        // app is the Context for every drawable and color lookup below, so this cast must succeed.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone


        mVDBind!!.grayLine.setOnClickListener(this)
        mVDBind!!.lineClose.setOnClickListener(this)
        mVDBind!!.grayLineAndag.setOnClickListener(this)
        mVDBind!!.grayCross.setOnClickListener(this)

        //根据Zino摄影网线状态来设置视图的UI颜色
        val zinoCamline: Int = PreferencesUtils.getInstance().getInt(
            Constants.ALRETRA_717_GRID_LINE, 0
        )
        // setStatus saves the value again and fires the drone event on every view creation. This
        // keeps the drone side in step with the saved mode. If nothing is stored, the default 0
        // means the grid is off.
        setStatus(zinoCamline)

        return mView
    }

    override fun onClick(v: View) {
        // Reset must come before setStatus because setStatus only highlights the chosen button.
        // Without it, the old and new buttons would both look pressed.
        resetStatus()
        // A click from any other view matches no branch, so all four buttons stay in normal style
        // and nothing is saved.
        when (v) {
            mVDBind!!.lineClose -> { //网格线关闭
                setStatus(0)
            }
            mVDBind!!.grayLine -> { //网格线型--灰网
                setStatus(1)
            }
            mVDBind!!.grayLineAndag -> { //网格线型
                setStatus(2)
            }
            mVDBind!!.grayCross -> { //网格线型
                setStatus(3)
            }
        }
    }

    /**
     * Sets all four buttons to the normal drawable and white text. It does not touch preferences
     * or the drone.
     */
    private fun resetStatus() {
        mVDBind!!.lineClose.background =
            ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mVDBind!!.lineClose.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mVDBind!!.grayLine.background =
            ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mVDBind!!.grayLine.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mVDBind!!.grayLineAndag.background =
            ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mVDBind!!.grayLineAndag.setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mVDBind!!.grayCross.background =
            ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mVDBind!!.grayCross.setTextColor(ContextCompat.getColor(app!!, R.color.white))
    }

    /**
     * Maps a mode to one button. For example, type 2 saves 2, sends true, and highlights
     * grayLineAndag. A value outside 0 to 3 matches nothing, so nothing is saved, sent or
     * highlighted. It does not clear other buttons, so callers reset first when needed.
     */
    private fun setStatus(type: Int) {
        when (type) {
            //网格线关闭
            0 -> {
                PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, 0)
                // The event only says whether the grid is on or off. Modes 1, 2 and 3 all send
                // true, so which style was chosen can only be read from the saved preference.
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE,
                    false
                )
                mVDBind!!.lineClose.background =
                    ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                mVDBind!!.lineClose.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            }
            //网格线型--灰网
            1 -> {
                PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, 1)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE,
                    true
                )
                mVDBind!!.grayLine.background =
                    ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                mVDBind!!.grayLine.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.home_test_press
                    )
                )
            }
            //网格线型
            2 -> {
                PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, 2)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE,
                    true
                )
                mVDBind!!.grayLineAndag.background =
                    ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                mVDBind!!.grayLineAndag.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.home_test_press
                    )
                )
            }
            //网格线型
            3 -> {
                PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, 3)
                drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE,
                    true
                )
                mVDBind!!.grayCross.background =
                    ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                mVDBind!!.grayCross.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.home_test_press
                    )
                )
            }
        }
    }
}
