package com.alretra.drone.h517A.view.setting.relayControl

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingWifiSignalBinding
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/**
 * Handles the channel settings sub-fragment being shown or hidden, the header
 * title, and the FPV tip and image for the current aircraft type.
 */
class WifiSignalSettingFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {

    private var mVDBind: H517aSettingWifiSignalBinding? = null

    private var drone: AlretraDrone? = null

    private var channelFragment: ChannalSetFragment? = null

    // Toggles between the aircraft settings list and the channel settings sub-fragment.
    private fun addChannelFrag() {
        // A null channelFragment means the sub-fragment is not shown, so this call shows it;
        // otherwise it hides it.
        if (channelFragment == null) {
            mVDBind?.aircraftScrollView?.visibility = View.GONE
            mVDBind?.secondFragment?.visibility = View.VISIBLE
            channelFragment = ChannalSetFragment()
            // commitAllowingStateLoss also commits after the state is saved, but this change may
            // then be lost if the fragment is restored.
            childFragmentManager.beginTransaction()
                .replace(R.id.secondFragment, channelFragment as Fragment).commitAllowingStateLoss()
            // H517P, H117M and H717-type aircraft get a different header title from other models.
            if (drone?.airBaseParameters?.airSelectMode == "H517P" || drone?.airBaseParameters?.airSelectMode == "H117M" || AirType.isH717Type(
                    drone
                )
            ) {
                setHead(
                    mVDBind?.root,
                    true,
                    getString(R.string.synchLeas_text1),
                    true,
                    false
                )
            } else {
                setHead(
                    mVDBind?.root,
                    true,
                    getString(R.string.h117p_wifi_set_4),
                    true,
                    false
                )
            }
            // The binding must exist here, because the !! throws when it is null.
            val head: LinearLayout = mVDBind!!.root
            head.findViewById<ImageView>(R.id.settingBack).setOnClickListener {
                // The back button calls this method again; channelFragment is now non-null, so
                // that call takes the removal branch and restores the list.
                addChannelFrag()
            }
        } else {
            // The header is reset with an empty title when leaving the channel settings.
            setHead(
                mVDBind?.root,
                false,
                "",
                true,
                false
            )
            // When there is no activity, nothing is removed, channelFragment stays set, and the
            // list stays hidden.
            if (channelFragment != null && getMActivity() != null) {
                mVDBind?.secondFragment?.visibility = View.GONE
                childFragmentManager.beginTransaction().remove(channelFragment!! as Fragment)
                    .commitAllowingStateLoss()
                // Clearing the reference lets the next call show the sub-fragment again instead of
                // removing it.
                channelFragment = null
                mVDBind?.aircraftScrollView?.visibility = View.VISIBLE
            }
        }
    }


    private fun isFPVHV(isHV: Boolean) {
        if (isHV) {
            // When isHV is true, the switch image is the "off" drawable.
            mVDBind?.fpvHD?.setImageResource(R.drawable.zino_grid_line_swith_off)
            mVDBind?.fpvTip?.text = context?.getText(R.string.h_fpv_tip1)
        } else {
            mVDBind?.fpvHD?.setImageResource(R.drawable.zino_grid_line_swith_on)
            mVDBind?.fpvTip?.text = context?.getText(R.string.h_fpv_tip2)
        }
    }

    private fun isFPVHVH517P(isHV: Boolean)
    {
        if (isHV) {
            mVDBind?.fpvHD?.setImageResource(R.drawable.zino_grid_line_swith_off)
            // H117M and H717-type aircraft use the hd_tips texts; other aircraft use fpvTip.
            if(drone?.airBaseParameters?.airSelectMode == "H117M" || AirType.isH717Type(drone))
                mVDBind?.fpvTip?.text = context?.getText(R.string.hd_tips1)
            else
                mVDBind?.fpvTip?.text = context?.getText(R.string.fpvTip1)
        } else {
            mVDBind?.fpvHD?.setImageResource(R.drawable.zino_grid_line_swith_on)
            if(drone?.airBaseParameters?.airSelectMode == "H117M" || AirType.isH717Type(drone))
                mVDBind?.fpvTip?.text = context?.getText(R.string.hd_tips2)
            else
                mVDBind?.fpvTip?.text = context?.getText(R.string.fpvTip2)
        }
    }

}
