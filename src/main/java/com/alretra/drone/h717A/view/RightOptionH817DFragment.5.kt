package com.alretra.drone.h717A.view

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mOptionRightWaypointFragmentBinding
import com.alretra.drone.databinding.H817dOptionCameraBinding
import com.alretra.drone.dialogs.CustomDialog
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.variables.mission.AirMission
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

// Right-side option fragment for the H817D.
class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {

    private lateinit var app: AlretraDroneApplication
    private var h501mOptionRightWaypointFragmentBinding: H501mOptionRightWaypointFragmentBinding? =
        null

    private var drone: AlretraDrone? = null
    private var mission: AirMission? = null
    private var h501mOptionCameraBinding: H817dOptionCameraBinding? = null

    /**
     * True shows the "drone" waypoint label, false the "stop" label.
     */
    private fun setLeftWaypointText(status: Boolean) {
        if (status) {
            h501mOptionRightWaypointFragmentBinding?.leftWaypoint?.text =
                getString(R.string.alretra_501_waypoint_drone)
        } else {
            h501mOptionRightWaypointFragmentBinding?.leftWaypoint?.text =
                getString(R.string.alretra_501_waypoint_stop)
        }
    }

    private var canInAlbum = false
    override fun albumBtEnable(enable: Boolean) {
        // On these airframes the album button state is left alone entirely, and canInAlbum is not
        // updated either.
        if (AirType.isDetect817DorC9or717D(drone)) {
            return
        }
        // Only changes the view on a real transition, so repeated calls with the same value leave
        // the button as it is; canInAlbum records the last requested state.
        if (enable && !canInAlbum) {
            h501mOptionCameraBinding?.cameraPreviewPic?.isEnabled = true
            h501mOptionCameraBinding?.cameraPreviewPic?.alpha = 1f
        } else if (!enable && canInAlbum) {
            h501mOptionCameraBinding?.cameraPreviewPic?.isEnabled = false
            h501mOptionCameraBinding?.cameraPreviewPic?.alpha = 0.5f
        }
        canInAlbum = enable
    }

    /**
     * Sends a suggestion-style tip through the drone event bus; duration is passed unchanged to
     * NotifyBean, for example 800 for the empty-mission notice.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app.drone.events.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            notifyBean
        )
    }

    override fun setUplaodStatu(enable: Boolean) {
        uploadButtonEnable(enable)
    }

    /**
     * Enabled uses full alpha (255) and white text; disabled dims icons to alpha 80 and greys the
     * text. The delete-line button follows the upload button.
     */
    private fun uploadButtonEnable(enable: Boolean) {
        if (enable) {
            h501mOptionRightWaypointFragmentBinding?.rightUpload?.isEnabled = true
            h501mOptionRightWaypointFragmentBinding?.alretraUploadText?.setTextColor(
                (ContextCompat.getColor(
                    AlretraDroneApplication.application,
                    R.color.white
                ))
            )
            h501mOptionRightWaypointFragmentBinding?.alretraUploadImage?.imageAlpha = 255
            h501mOptionRightWaypointFragmentBinding?.alretraDelLine?.isEnabled = true
            h501mOptionRightWaypointFragmentBinding?.alretraDelLine?.imageAlpha = 255
        } else {
            h501mOptionRightWaypointFragmentBinding?.rightUpload?.isEnabled = false
            h501mOptionRightWaypointFragmentBinding?.alretraUploadText?.setTextColor(
                (ContextCompat.getColor(
                    AlretraDroneApplication.application,
                    R.color.color_bcbcbc
                ))
            )
            h501mOptionRightWaypointFragmentBinding?.alretraUploadImage?.imageAlpha = 80
            h501mOptionRightWaypointFragmentBinding?.alretraDelLine?.isEnabled = false
            h501mOptionRightWaypointFragmentBinding?.alretraDelLine?.imageAlpha = 80
        }
    }

    private fun doClearMissionConfirmation() {

        // The !! throws NullPointerException when mission is null or has no item list, so this
        // must not run before mission is assigned; an empty list instead shows the "nothing to
        // delete" notice.
        if (mission?.getItems()?.size!! > 0) {
            val builder = CustomDialog.Builder(activity)
            builder.setMessage(getString(R.string.dlg_clear_mission_confirm))
            builder.setTitle(R.string.dlg_clear_mission_title)
            builder.setPositiveButton(
                android.R.string.yes
            ) { dialog, which ->
                setTool(Common.EditorTools.TRASHAll)
                // Upload stays enabled only if the application-wide mission still has items after
                // the trash-all tool ran.
                if (app.airMission.isEmpty()) {
                    setUplaodStatu(false)
                } else {
                    setUplaodStatu(true)
                }
                dialog.dismiss()
            }
            builder.setNegativeButton(
                android.R.string.no
            ) { dialog, which -> dialog.dismiss() }
            val dialog = builder.create()
            // The cast throws ClassCastException if the fragment is not attached to an Activity.
            dialog.show(activity as Activity)
            // Cancelable is set on the builder after create() and show(), so whether it reaches
            // the shown dialog depends on CustomDialog.
            builder.setCancelable(true)
        } else {
            val string = getString(R.string.alretra_501_delete_waypoint_notify)
            commNotify(string, 800)
        }

    }

    private fun showScreenSwitchingBtn(isShow: Boolean) {
        // The developer preference overrides everything: when set, the switch button is always
        // shown and isShow is ignored.
        val isDefDisplay =
            PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false)
        if (isDefDisplay) {
            if (h501mOptionCameraBinding != null) {
                // Visibility is written only when it actually changes, so a button already in the
                // wanted state is untouched.
                if (h501mOptionCameraBinding?.imgScreenSwitching != null
                    && h501mOptionCameraBinding?.imgScreenSwitching?.visibility == View.GONE
                ) {
                    h501mOptionCameraBinding?.imgScreenSwitching?.visibility = View.VISIBLE
                }
            }
        } else {
            // Without the override, the button is shown only when asked for and the drone supports
            // vertical screen; otherwise it is hidden.
            if (isShow) {
                if (AirType.isSupportedVerticalScreen(drone)) {
                    if (h501mOptionCameraBinding != null) {
                        if (h501mOptionCameraBinding?.imgScreenSwitching != null
                            && h501mOptionCameraBinding?.imgScreenSwitching?.visibility == View.GONE
                        ) {
                            h501mOptionCameraBinding?.imgScreenSwitching?.visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (h501mOptionCameraBinding != null) {
                        if (h501mOptionCameraBinding?.imgScreenSwitching != null
                            && h501mOptionCameraBinding?.imgScreenSwitching?.visibility == View.VISIBLE
                        ) {
                            h501mOptionCameraBinding?.imgScreenSwitching?.visibility = View.GONE
                        }
                    }

                }
            } else {
                if (h501mOptionCameraBinding != null) {
                    if (h501mOptionCameraBinding?.imgScreenSwitching != null
                        && h501mOptionCameraBinding?.imgScreenSwitching?.visibility == View.VISIBLE
                    ) {
                        h501mOptionCameraBinding?.imgScreenSwitching?.visibility = View.GONE
                    }
                }
            }
        }
    }

}
