/*
 * Binds the left column's buttons to the host activity and lets the host push state back. Clicks
 * only ask the host to act; the host then calls openRocker, showLive, setLockFly and the other
 * setters to change what is shown. All setters go through the nullable binding, so calls before
 * onCreateView or after onDestroyView do nothing.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.alretra.drone.databinding.H501mOptionLeftFragmentBinding

/**
 * Left tool column of the flight screen: the on-screen stick switch, the live-stream button and
 * the lock state of the motors. The host activity is the listener.
 */
class FlyOptionFragment : Fragment() {
    private var view: H501mOptionLeftFragmentBinding? = null
    private var listener: FlyOptionListener? = null
    /** Whether the on-screen sticks are open, as the host last reported. */
    private var rockerOpen = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = H501mOptionLeftFragmentBinding.inflate(inflater, container, false)
        // If the activity does not implement the listener, it stays null and the buttons do
        // nothing.
        listener = activity as? FlyOptionListener
        // Both rocker buttons ask for the opposite of the last reported state; the selection
        // changes only when the host answers through openRocker.
        view?.alretraLeftRocker?.setOnClickListener { listener?.openOrCloseRocker(!rockerOpen) }
        view?.alretraVirtualRocker?.setOnClickListener { listener?.openOrCloseRocker(!rockerOpen) }
        view?.liveOpt?.setOnClickListener { listener?.setLiveOpt() }
        return view?.root
    }

    /** Live-stream button shown as active while a stream address is set. */
    fun showLive(live: Boolean) {
        view?.liveOpt?.isSelected = live
    }

    /** A true value hides the column (full-screen modes); false shows it. */
    fun hintLeft(show: Boolean) {
        // leftBtn is hidden or shown as a whole, and modeButtonStatu marks the same view as
        // selected.
        if (show) {
            view?.leftBtn?.visibility = View.GONE
            view?.leftBtn?.animation = AnimationUtils.makeOutAnimation(activity, false)
        } else {
            view?.leftBtn?.visibility = View.VISIBLE
            view?.leftBtn?.animation = AnimationUtils.makeInAnimation(activity, true)
        }
    }

    /** Rocker types 2 and 4 have no on-screen sticks, so their switches are hidden. */
    fun setRockerType(rockType: Int) {
        val visibility = if (rockType == 2 || rockType == 4) View.GONE else View.VISIBLE
        view?.alretraLeftRocker?.visibility = visibility
        view?.alretraVirtualRocker?.visibility = visibility
    }

    fun openRocker(open: Boolean) {
        rockerOpen = open
        view?.alretraLeftRocker?.isSelected = open
        view?.alretraVirtualRocker?.isSelected = open
    }

    /** 1: motors locked (on the ground); any other value: unlocked. */
    fun setLockFly(lockFly: Int) {
        view?.leftIsUnLock?.isSelected = lockFly != 1
    }

    /** 2: a flight mode is running; 1: none. */
    fun modeButtonStatu(status: Int) {
        view?.leftBtn?.isSelected = status == 2
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared here, so later setter calls from the host are ignored instead of
        // touching destroyed views.
        view = null
    }

    /**
     * Of these callbacks, this fragment itself calls only setLiveOpt and openOrCloseRocker.
     */
    interface FlyOptionListener {
        fun setLiveOpt()
        fun openOrCloseRocker(open: Boolean)
        fun returnHome(isfly: Boolean)
        fun afterReturnHome()
        fun getVerticalValue(): Float
        fun getVerticalValuePercent(): Float
        fun footerDx(dx: Float)
        fun footerDy(dy: Float)
        fun modeClicker(modeType: Int)
        fun lineModeCallBacker(flyHeigh: Int, radius: Int)
        fun loggerInfor(log: String)
        fun add()
        fun onClickBack()
        fun taskClicker()
    }
}
