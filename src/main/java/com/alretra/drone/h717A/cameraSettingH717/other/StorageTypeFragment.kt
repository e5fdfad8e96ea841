/*
 * Shows which storage the camera records to (internal memory or SD card) and lets the user switch
 * between them. On view creation the fragment registers as a drone listener and draws both tiles
 * from the drone's sdCardStatus, using placeholder text for the sizes. Each camera-parameter event
 * redraws the tiles with free and total sizes. A tap sends a storage-mode command only when that
 * mode is not already active. The listener is removed in onDestroy.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamStorageTypeFragmentBinding
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

class StorageTypeFragment : Fragment(), View.OnClickListener,
    AlretraDroneInterfaces.OnDroneListener {

    /**
     * View binding set in onCreateView; onClick and setStatus dereference it with !!, so they rely
     * on onCreateView having run first.
     */
    private var mView: CamStorageTypeFragmentBinding? = null

    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = CamStorageTypeFragmentBinding.inflate(inflater, container, false)
        val view: View = mView!!.root

        // The application and its drone are read once here; when the drone is null, registering,
        // sending and size lookups are all skipped through the ?. chains.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone

        // Initialize listener
        drone?.events?.addDroneListener(this)

        // Mode 0 draws the selection with placeholder text instead of sizes, because no
        // camera-parameter event has been handled yet.
        setStatus(0)

        mView!!.bodyMemoryLay.setOnClickListener(this)
        mView!!.sdCardLay.setOnClickListener(this)

        return view
    }

    override fun onClick(v: View?) {
        // Taps are routed by comparing the clicked view with the two tile layouts of the binding;
        // any other view is ignored.
        if (v == mView!!.bodyMemoryLay) {
            // Already storing internally
            if (null != drone && drone!!.sdCardStatus != null && drone!!.sdCardStatus.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {
                return
            }
            sendSettingValue(H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value)
        } else if (v == mView!!.sdCardLay) {
            // Already storing on the SD card
            if (null != drone && drone!!.sdCardStatus != null && drone!!.sdCardStatus.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_EXTERNAL.value) {
                return
            }
            sendSettingValue(H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_EXTERNAL.value)
        }
    }

    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        `object`: Any?
    ) {
        when (event) {
            // A camera-parameter event means sdCardStatus may have changed; mode 1 redraws with
            // real sizes. All other events are ignored.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                setStatus(1)
            }

            else -> {}
        }
    }

    /**
     * Highlights the tile matching the drone's storageMode with the pressed drawable and colour,
     * and resets the other tile. Mode 0 shows placeholder text, and any other mode shows "free /
     * total" through Utils.MBtoGB. For example, mode 1 formats drone_surplus and drone_capacity
     * for the internal tile. If storageMode matches neither value, no view is changed.
     */
    private fun setStatus(mode: Int) {
        // This is null when the drone or its status is missing, which makes both comparisons below
        // false.
        val storageMode = drone?.sdCardStatus?.storageMode

        if (storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {
            mView!!.bodyMemoryLay.background =
                ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView!!.bodyMemoryTitle.setTextColor(
                ContextCompat.getColor(
                    app!!,
                    R.color.home_test_press
                )
            )
            mView!!.bodyMemoryValue?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.home_test_press
                )
            )
            if (mode == 0) {
                mView!!.bodyMemoryValue?.text = getString(R.string.record_defaul_text_value)
            } else {
                mView!!.bodyMemoryValue?.text =
                    "${Utils.MBtoGB(drone?.sdCardStatus?.drone_surplus!!)} / ${Utils.MBtoGB(drone?.sdCardStatus?.drone_capacity!!)}"
            }
            mView!!.sdCardLay.background =
                ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)

            // The SD-card presence flag decides whether the SD tile is selectable. Without a card
            // the tile is greyed, shows status_list_text21 and is disabled, so it cannot send the
            // external command.
            if (drone?.sdCardStatus?.isSdcardStatus!!) {
                mView!!.sdCardTitle.setTextColor(ContextCompat.getColor(app!!, R.color.white))
                if (mode == 0) {
                    mView!!.sdCardValue?.text = getString(R.string.record_defaul_text_value)
                } else {
                    mView!!.sdCardValue?.text =
                        "${Utils.MBtoGB(drone?.sdCardStatus?.sd_surplus!!)} / ${Utils.MBtoGB(drone?.sdCardStatus?.sd_capacity!!)}"
                }
                mView!!.sdCardValue?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                mView!!.sdCardLay?.isEnabled = true
            } else {
                mView!!.sdCardTitle.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.color_e0e0e0
                    )
                )
                mView!!.sdCardValue?.text = getString(R.string.status_list_text21)
                mView!!.sdCardValue?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_e0e0e0
                    )
                )
                mView!!.sdCardLay?.isEnabled = false
            }
        } else if (storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_EXTERNAL.value) {
            mView!!.sdCardLay.background =
                ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView!!.sdCardTitle.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            // In external mode with a card present, the title is white but the value keeps the
            // pressed colour to mark the selection.
            if (drone?.sdCardStatus?.isSdcardStatus!!) {
                mView!!.sdCardTitle.setTextColor(ContextCompat.getColor(app!!, R.color.white))
                if (mode == 0) {
                    mView!!.sdCardValue?.text = getString(R.string.record_defaul_text_value)
                } else {
                    mView!!.sdCardValue?.text =
                        "${Utils.MBtoGB(drone?.sdCardStatus?.sd_surplus!!)} / ${Utils.MBtoGB(drone?.sdCardStatus?.sd_capacity!!)}"
                }
                mView!!.sdCardValue?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
                mView!!.sdCardLay?.isEnabled = true
            } else {
                mView!!.sdCardTitle.setTextColor(
                    ContextCompat.getColor(
                        app!!,
                        R.color.color_e0e0e0
                    )
                )
                mView!!.sdCardValue?.text = getString(R.string.status_list_text21)
                mView!!.sdCardValue?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_e0e0e0
                    )
                )
                mView!!.sdCardLay?.isEnabled = false
            }
            // The internal tile is drawn as unselected but stays enabled, so the user can switch
            // back.
            mView!!.bodyMemoryLay.background =
                ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            mView!!.bodyMemoryTitle.setTextColor(ContextCompat.getColor(app!!, R.color.white))
            if (mode == 0) {
                mView!!.bodyMemoryValue?.text = getString(R.string.record_defaul_text_value)
            } else {
                mView!!.bodyMemoryValue?.text =
                    "${Utils.MBtoGB(drone?.sdCardStatus?.drone_surplus!!)} / ${Utils.MBtoGB(drone?.sdCardStatus?.drone_capacity!!)}"
            }
            mView!!.bodyMemoryValue?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }
    }

    override fun onDestroy() {
        // Unregisters so that later drone events no longer call setStatus on this fragment.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Logs the requested mode, then sends it through the drone's message API. If the drone is
     * null, nothing is sent. The tiles change only when a later camera-parameter event reports the
     * new mode.
     */
    private fun sendSettingValue(type: Int) {
        LogX.e("=========存储方式设置====type:${type}")
        drone?.sendMsgAPIH517A?.sendSDStatuValueH717(type)
    }
}
