/*
 * Shows the gimbal advanced settings list and the PID parameter page. Each calibration row starts
 * YuntaiCalibrationActivity with its component type. The PID row swaps the list for a child
 * PIDParameterSetFragment in a frame of the same layout. That fragment calls back through
 * onPIDParameterSetFragment to swap back. Back on the title bar is passed to the host's
 * AdvancedSetListener, which setAdvancedSetListener must have set before.
 */
package com.alretra.drone.h517A.view.setting.cloud

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alretra.drone.databinding.FragmentCloudAdvancedSetBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.YuntaiCalibrationActivity

/**
 * Gimbal advanced settings page shown inside CloudSettingFragment: the two advanced gimbal
 * calibrations (each run in YuntaiCalibrationActivity) and the PID parameter page, which is shown
 * in place of the list. Back hands control to the host through AdvancedSetListener.
 */
class CloudAdvancedSetFragment : SettingBaseFragment(), PIDParameterSetFragment.PIDParameterSetListener {

    private var _binding: FragmentCloudAdvancedSetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that span throws on the
     * !!.
     */
    private val mView get() = _binding!!
    private var listener: AdvancedSetListener? = null
    private var pidParameterSetFragment: PIDParameterSetFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCloudAdvancedSetBinding.inflate(inflater, container, false)
        setHead(mView.root, true, mView.tvCloudAdvancedSetTitle.text.toString(), true, false)
        // With no listener set, the back button does nothing.
        mView.rlCloudAdvancedSetTitle.settingBack.setOnClickListener { listener?.onCloudAdvancedSetFragment() }
        mView.cloudAdvancedCalibration.setOnClickListener {
            toCalibration(H517Constant.GIMBAL_CAL.GIMBAL_CAL_ADVANCED.value)
        }
        mView.horizontalAdvancedCalibration.setOnClickListener {
            toCalibration(H517Constant.GIMBAL_CAL.GIMBAL_CAL_ADVANCED_HOR.value)
        }
        mView.rlPidParameterSetRoot.setOnClickListener { showPIDParameterSet() }
        return mView.root
    }

    /** type is the gimbal calibration component (GIMBAL_CAL) the calibration screen runs. */
    private fun toCalibration(type: Int) {
        // YuntaiCalibrationActivity reads this extra. A value other than the horizontal one shows
        // the general tip there.
        val intent = Intent()
        intent.putExtra("type", type)
        intent.setClass(requireContext(), YuntaiCalibrationActivity::class.java)
        startActivity(intent)
    }

    /**
     * The PID page covers the list in the same place: the scroll view is hidden and the frame
     * shown. A new fragment replaces whatever the frame held before.
     */
    private fun showPIDParameterSet() {
        mView.svCloudAdvancedSet.visibility = View.GONE
        mView.settingCloudFarme.visibility = View.VISIBLE
        pidParameterSetFragment = PIDParameterSetFragment()
        pidParameterSetFragment?.setParameterListListener(this)
        // commitAllowingStateLoss lets the swap happen even after state was saved, but then the
        // swap is not kept if the fragment is restored.
        childFragmentManager.beginTransaction()
            .replace(mView.settingCloudFarme.id, pidParameterSetFragment!!)
            .commitAllowingStateLoss()
    }

    override fun onPIDParameterSetFragment() {
        // Works only while a PID page is open and the fragment is attached. A second call does
        // nothing because the reference is cleared on the first.
        if (pidParameterSetFragment != null && activity != null) {
            childFragmentManager.beginTransaction().remove(pidParameterSetFragment!!).commitAllowingStateLoss()
            pidParameterSetFragment = null
            mView.svCloudAdvancedSet.visibility = View.VISIBLE
            mView.settingCloudFarme.visibility = View.GONE
        }
    }

    fun setAdvancedSetListener(listener: AdvancedSetListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the view tree can be freed while the fragment object lives on.
        _binding = null
    }

    /** The host closes this page again. */
    interface AdvancedSetListener {
        fun onCloudAdvancedSetFragment()
    }
}
