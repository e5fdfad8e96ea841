/*
 * Lets the user pick one of four grid-line options, stores the choice in preferences and tells the
 * rest of the app whether a grid is shown. On view creation the stored choice, 0 when none is
 * saved, is reapplied through setStatus, which persists it again, sends the event and highlights
 * its button. A click first returns every button to the normal look through resetStatus and then
 * highlights only the chosen one, so one button appears selected after each click.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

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
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType

class CamlineFragment : Fragment(), View.OnClickListener {
    private var mVDBind:CamPicSettingLineFragmentBinding? = null
    private var drone:AlretraDrone? = null
    private var app:AlretraDroneApplication? = null
    /**
     * Root of the binding; it is only assigned in onCreateView, so reading it earlier throws.
     */
    internal lateinit var mView: View

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        mVDBind = CamPicSettingLineFragmentBinding.inflate(inflater, container, false)
        mView = mVDBind!!.root

        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone

        mVDBind!!.grayLine.setOnClickListener(this)
        mVDBind!!.lineClose.setOnClickListener(this)
        mVDBind!!.grayLineAndag.setOnClickListener(this)
        mVDBind!!.grayCross.setOnClickListener(this)

        // Values 0 to 3 select the lineClose, grayLine, grayLineAndag and grayCross buttons; any
        // other stored value leaves every button unhighlighted and sends no event.
        val gridLine = PreferencesUtils.getInstance()
            .getInt(Constants.ALRETRA_717_GRID_LINE, 0)

        setStatus(gridLine)

        return mView
    }

    override fun onClick(v: View) {
        // Clearing all four buttons before setStatus keeps the previous selection from staying
        // highlighted; for example going from 1 to 3 turns grayLine back to normal and then marks
        // grayCross.
        resetStatus()
        when (v) {
            mVDBind!!.lineClose -> setStatus(0)
            mVDBind!!.grayLine -> setStatus(1)
            mVDBind!!.grayLineAndag -> setStatus(2)
            mVDBind!!.grayCross -> setStatus(3)
        }
    }

    //重置状态
    private fun resetStatus() {
        // Gives each of the four buttons the normal background and white text; setStatus only
        // paints the selected button and never clears the others, so this is what undoes an
        // earlier selection.
        mVDBind!!.lineClose
            .setBackground(
                ContextCompat.getDrawable(
                    app!!,
                    R.drawable.zino_rec_parameter_button_normal
                )
            )
        mVDBind!!.lineClose
            .setTextColor(
                ContextCompat.getColor(
                    app!!,
                    R.color.white
                )
            )


        mVDBind!!.grayLine
            .setBackground(
                ContextCompat.getDrawable(
                    app!!,
                    R.drawable.zino_rec_parameter_button_normal
                )
            )
        mVDBind!!.grayLine
            .setTextColor(
                ContextCompat.getColor(
                    app!!,
                    R.color.white
                )
            )


        mVDBind!!.grayLineAndag
            .setBackground(
                ContextCompat.getDrawable(
                    app!!,
                    R.drawable.zino_rec_parameter_button_normal
                )
            )
        mVDBind!!.grayLineAndag
            .setTextColor(
                ContextCompat.getColor(
                    app!!,
                    R.color.white
                )
            )

        mVDBind!!.grayCross
            .setBackground(
                ContextCompat.getDrawable(
                    app!!,
                    R.drawable.zino_rec_parameter_button_normal
                )
            )
        mVDBind!!.grayCross
            .setTextColor(
                ContextCompat.getColor(
                    app!!,
                    R.color.white
                )
            )
    }

    //type ：0 位关闭，1 3x3网格 2圆中心加X 3 X
    private fun setStatus(type: Int) {
        // Each branch saves the type, sends the grid-line event and paints one button pressed; the
        // event carries only a boolean, false for 0 and true for 1 to 3, so it does not say which
        // style was picked, and that is kept in the preference.
        when (type) {
            0 -> {
                // Saving here means the choice survives leaving the screen and is reapplied by
                // onCreateView next time.
                PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, 0)

                //类型  = 开关 true, false
                drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_GRID_LINE
                ,false)

                // Highlighting the close button marks the off state the same way as the styles, so
                // one of the four shows as selected after a valid click.
                mVDBind!!.lineClose
                    .setBackground(
                        ContextCompat.getDrawable(
                            app!!,
                            R.drawable.cam_parameter_button_press
                        )
                    )
                mVDBind!!.lineClose
                    .setTextColor(
                        ContextCompat.getColor(
                            app!!,
                            R.color.home_test_press
                        )
                    )
            }
            1 -> {
                // Types 1, 2 and 3 all send true, so switching among them sends the same event
                // value each time.
                PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, 1)

                //类型  = 开关 true, false
                drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_GRID_LINE
                ,true)


                mVDBind!!.grayLine
                    .setBackground(
                        ContextCompat.getDrawable(
                            app!!,
                            R.drawable.cam_parameter_button_press
                        )
                    )
                mVDBind!!.grayLine
                    .setTextColor(
                        ContextCompat.getColor(
                            app!!,
                            R.color.home_test_press
                        )
                    )
            }
            2 -> {
                PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, 2)

                //类型  = 开关 true, false
                drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_GRID_LINE
                ,true)


                mVDBind!!.grayLineAndag
                    .setBackground(
                        ContextCompat.getDrawable(
                            app!!,
                            R.drawable.cam_parameter_button_press
                        )
                    )
                mVDBind!!.grayLineAndag
                    .setTextColor(
                        ContextCompat.getColor(
                            app!!,
                            R.color.home_test_press
                        )
                    )
            }
            3 -> {
                PreferencesUtils.getInstance().putInt(Constants.ALRETRA_717_GRID_LINE, 3)

                //类型  = 开关 true, false
                drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_GRID_LINE
                ,true)


                // The pressed look pairs the cam_parameter_button_press background with
                // home_test_press text, the counterpart of the normal look set in resetStatus.
                mVDBind!!.grayCross
                    .setBackground(
                        ContextCompat.getDrawable(
                            app!!,
                            R.drawable.cam_parameter_button_press
                        )
                    )
                mVDBind!!.grayCross
                    .setTextColor(
                        ContextCompat.getColor(
                            app!!,
                            R.color.home_test_press
                        )
                    )
            }
        }
    }
}
