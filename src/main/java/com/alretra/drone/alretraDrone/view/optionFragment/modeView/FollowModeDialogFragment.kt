/*
 * Two-step follow-mode panel. In step one, the start button is gated by three flags set by
 * setFollowGpsSign, setFollowAirHight and setFollowAirDastinct: phone GPS above 6, aircraft height
 * above 5 and distance above 5. Each setter recolours its reading and gives the button the pressed
 * background only when all three hold; any failing reading resets it to grey. Tapping start with a
 * condition unmet posts a tip event instead of calling startFollow. stepTwo swaps in cancel and
 * hint buttons, and cancelFollow returns to step one.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mModeFollowDialogBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDroneInterfaces

class FollowModeDialogFragment: Fragment() {

    var type = 2
    @SuppressLint("StaticFieldLeak")
    private var view: H501mModeFollowDialogBinding? = null
    private lateinit var app: AlretraDroneApplication

    var phoneGPSGood = false
    var hightEnough = false
    var distanctEnough = false
    /**
     * Starts at 0, so a first reading of 0 counts as no change and phoneGPSGood stays false.
     */
    var gpsSign = 0f
    /**
     * Starts at -1 so any first height, even 0, counts as a change. The distance starts at 0.0, so
     * a first distance of 0.0 makes no update.
     */
    private var tempAirHight = -1f
    private var tempAirDistance = 0.0

    var listener: FollowModeDialogListener? = null

    interface FollowModeDialogListener {
        fun setFollowType(type: Int)

        fun startFollow()

        fun hintFollow(type: Int)

        fun cancelFollow()

        fun backFollow()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding exists only from here on; setters called earlier still update the flags, but
        // their safe calls skip every view.
        view = H501mModeFollowDialogBinding.inflate(inflater, container, false)
        app = AlretraApplication.getApplication() as AlretraDroneApplication

        stepOne()

        //拦截触摸事件，不向下层传递
        view?.fragmentOptionHeadView?.setOnClickListener { }
        view?.root!!.setOnTouchListener { v, event -> true }

        return view?.root!!

    }

    fun setFollowModeDialogListener(mListener: FollowModeDialogListener) {
        listener = mListener
    }

    fun setFollowGpsSign(gpsSign: Float) {
        // Acts only on a changed value, so 7 followed by 7 updates once. The value is stored after
        // the UI update so the check compares against the previous reading.
        if (this.gpsSign != gpsSign) {

            // Strict comparison: 6 shows weak, 6.5 shows strong.
            if (gpsSign > 6f) {
                view?.GPSSignal?.text = AlretraDroneApplication.getApplication().getString(R.string.h501m_strong)
                view?.GPSSignal?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.titlebg))
                phoneGPSGood = true
                // The button turns pressed only if the other two flags already hold; otherwise its
                // background is left as it was.
                if (hightEnough && distanctEnough) {
                    view?.leftBtn?.setBackgroundResource(R.drawable.h501m_mode_press_bg)
                }
            } else {
                view?.GPSSignal?.text = AlretraDroneApplication.getApplication().getString(R.string.h501m_weak)
                view?.GPSSignal?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.cube_holo_red_dark))
                phoneGPSGood = false
                view?.leftBtn?.setBackgroundColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.button_grad))
            }

            this.gpsSign = gpsSign
        }

    }

    fun setFollowAirHight(airHight: Float) {
        if (tempAirHight != airHight) {
            if (airHight > 5) {
                view?.ariHight?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.titlebg))
                hightEnough = true
                if (phoneGPSGood && distanctEnough) {
                    view?.leftBtn?.setBackgroundResource(R.drawable.h501m_mode_press_bg)
                }
            } else {
                view?.ariHight?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.cube_holo_red_dark))
                hightEnough = false
                view?.leftBtn?.setBackgroundColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.button_grad))
            }
            // Height is truncated for display, so 5.9 shows "5m" yet counts as enough because 5.9
            // > 5.
            view?.ariHight?.text=((airHight.toInt()).toString() + "m")
            tempAirHight = airHight
        }
    }

    fun setFollowAirDastinct(airDistance: Double) {
        if (tempAirDistance != airDistance) {
            if (airDistance > 5) {
                view?.ariDistanct?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.titlebg))
                distanctEnough = true
                if (phoneGPSGood && hightEnough) {
                    view?.leftBtn?.setBackgroundResource(R.drawable.h501m_mode_press_bg)
                }
            } else {
                view?.ariDistanct?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.cube_holo_red_dark))
                distanctEnough = false
                view?.leftBtn?.setBackgroundColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.button_grad))
            }
            // Same truncation: 5.4 shows "5m" yet sets distanctEnough.
            view?.ariDistanct?.setText(airDistance.toInt().toString()+"m")
            tempAirDistance = airDistance
        }
    }

    /**
     * Restores step one's visibilities and re-attaches its click listeners, replacing earlier
     * ones. It is called from onCreateView after the binding exists.
     */
    fun stepOne() {
        view?.modedialogBack?.visibility = View.GONE
        view?.shutdown?.visibility = View.VISIBLE
        view?.steponeBt?.visibility = View.VISIBLE
        view?.steptwoBt?.visibility = View.GONE
        view?.leftBtn?.visibility = View.VISIBLE
        view?.leftBtnTwo?.visibility = View.GONE
        view?.rightBtnTwo?.visibility = View.GONE
        view?.nomalFllow?.isEnabled = true

        // Requires a listener to be set before the close button is tapped, because the !! throws
        // otherwise.
        view?.shutdown?.setOnClickListener { listener!!.backFollow() }

        // Conditions are checked in the order GPS, height, distance, so only the first failing one
        // is reported. Utils.isFastClick_fwUpdate(1000L) is consulted only after all three pass.
        view?.leftBtn?.setOnClickListener {
            if (!phoneGPSGood) {
                commNotify(AlretraDroneApplication.getApplication().getString(R.string.h501m_phone_weekGPS), 1000)
                return@setOnClickListener
            }

            if (!hightEnough) {
                commNotify(AlretraDroneApplication.getApplication().getString(R.string.h501m_air_height_notenough), 1000)
                return@setOnClickListener
            }

            if (!distanctEnough) {
                commNotify(AlretraDroneApplication.getApplication().getString(R.string.h501m_air_distance_notenough), 1000)
                return@setOnClickListener
            }

            if (Utils.isFastClick_fwUpdate(1000L)) {
                return@setOnClickListener
            }
            if (listener != null) {
                listener!!.startFollow()
            }
        }

    }


    /**
     * Wraps the text in a NotifyBean of AnimMessage.SUGGEST_TYPE and posts it as an
     * ALRETRA_ZINO_TIPS drone event. It uses the lateinit app, so a call before onCreateView
     * throws.
     */
    fun commNotify(data: String, duration: Int){
        app.drone.airBaseParameters.getAirSelectMode()
        val notify = NotifyBean(data, AnimMessage.SUGGEST_TYPE, duration)
        app.drone!!.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notify)
    }

    fun stepTwo() {
        view?.modedialogBack?.visibility = View.GONE
        view?.shutdown?.visibility = View.GONE
        view?.leftBtn?.visibility = View.GONE
        view?.leftBtnTwo?.visibility = View.VISIBLE
        view?.rightBtnTwo?.visibility = View.VISIBLE
        view?.steponeBt?.visibility = View.GONE
        view?.steptwoBt?.visibility = View.VISIBLE
        // The normal follow control is disabled while the panel is in step two.
        view?.nomalFllow?.isEnabled = false

        view?.leftBtnTwo?.setOnClickListener {
            if (listener != null) {
                listener!!.cancelFollow()
            }
        }

        view?.rightBtnTwo?.setOnClickListener {
            if (listener != null) {
                // The hint type passed is always 2.
                listener!!.hintFollow(2)
            }
        }


    }

    /**
     * Only restores step one's views and listeners; it does not call listener.cancelFollow.
     */
    fun cancelFollow() {
        stepOne()
    }


}
