/*
 * The binding is built when the dialog is created and attached as its content. The close button
 * reports to the optional listener first and then dismisses, so the listener runs while the dialog
 * is still showing.
 */
package com.alretra.drone.RID.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogRidInspectBinding

/**
 * Checklist of what the Remote ID broadcast needs (aircraft GPS, phone GPS, barometer, compass,
 * RID module); closing it reports event type 0 to the listener.
 */
class RIDInspectDialog(context: Context, private val event: RIDInspectDialogEvent?) :
    Dialog(context, R.style.LockDialogSetting) {

    interface RIDInspectDialogEvent {
        fun onRIDInspectDialogEvent(type: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root becomes the dialog's whole content view.
        val binding = DialogRidInspectBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.btnClose.setOnClickListener {
            // 0 is the only type this dialog ever sends; with a null listener the button only
            // dismisses.
            event?.onRIDInspectDialogEvent(0)
            dismiss()
        }
    }
}
