/*
 * Shows the outcome of a device binding attempt: the constructor stores a state code, initWidget
 * picks title and content strings for it, and the confirm button reports back through
 * AirCertificationResultDialogEvent.
 */
package com.alretra.drone.equipmentManage.dialog

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogAirCertificationResultBinding

//作用:认证设备弹窗
class AirCertificationResultDialog(
        activity: FragmentActivity,
        style: Int,
        mAirCertificationResultDialogEvent: AirCertificationResultDialogEvent,
        certificationState: Int
) : BaseDialog<DialogAirCertificationResultBinding>(activity, style) {
    /**
     * Nullable and public, so the listener can be replaced or cleared after construction.
     */
    var mEvent: AirCertificationResultDialogEvent? = mAirCertificationResultDialogEvent
    var certificationState: Int  //1:绑定产品成功 2:产品已被他人绑定 3:版本过低 4:出错

    init {
        this.certificationState = certificationState
    }

    override fun initViewBinding(): DialogAirCertificationResultBinding = DialogAirCertificationResultBinding.inflate(inflater)

    override fun initWidget() {
        // State 1 uses one string for both title and content, and states 3 and 4 share a title;
        // any other value leaves the layout's own texts.
        when (certificationState) {
            1 -> {
                binding.atvTitle.text = activity.getString(R.string.certification_str22)
                binding.atvContent.text = activity.getString(R.string.certification_str22)
            }
            2 -> {
                binding.atvTitle.text = activity.getString(R.string.certification_str13)
                binding.atvContent.text = activity.getString(R.string.certification_str14)
            }
            3 -> {
                binding.atvTitle.text = activity.getString(R.string.certification_str12)
                binding.atvContent.text = activity.getString(R.string.certification_str15)
            }
            4 -> {
                binding.atvTitle.text = activity.getString(R.string.certification_str12)
                binding.atvContent.text = activity.getString(R.string.certification_str24)
            }
        }
        // The confirm button always reports type 1 whatever the state, and does not dismiss the
        // dialog itself, leaving that to the listener.
        binding.atvYes.setOnClickListener { mEvent?.onAirCertificationResultDialogEvent(1) }
    }

    interface AirCertificationResultDialogEvent {
        fun onAirCertificationResultDialogEvent(type: Int)
    }
}
