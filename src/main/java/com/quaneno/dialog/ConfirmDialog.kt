/*
 * Confirmation dialog built through newInstance, which puts a title, a message and an item string
 * into the arguments; onCreate reads them back and convertView binds the title and message. Cancel
 * only dismisses, while OK posts a DIALOG_OK_BUTTON event with the value "1" on the default
 * EventBus and then dismisses, so receivers learn of the choice but not of the item.
 */
package com.quaneno.dialog

import android.os.Bundle

import com.briverel.hubsanlib.commonutils.LogX
import com.quaneno.vodupload.bean.EventType
import com.quaneno.vodupload.bean.OSSMessageEvent
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.ViewHolder

import org.greenrobot.eventbus.EventBus
import org.litepal.R

class ConfirmDialog : BaseNiceDialog() {

    private var title: String? = null
    private var message: String? = null
    private var selectItwm:String? = null

    override fun intLayoutId(): Int {
        return com.alretra.drone.R.layout.quaneno_confirm_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the three fields stay null.
        val bundle = getArguments() ?: return
        title = bundle.getString("title")
        message = bundle.getString("message")
        selectItwm = bundle.getString("selectItwm")
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        // These ids come from org.litepal.R while the layout comes from com.alretra.drone.R, so
        // both must resolve to the same views.
        holder.setText(R.id.title, title)
        holder.setText(R.id.message, message)
        holder.setOnClickListener(com.alretra.drone.R.id.cancel) { v -> dialog.dismiss() }
        holder.setOnClickListener(com.alretra.drone.R.id.ok) { v ->
            LogX.e("===selectItwm======>"+selectItwm)
            EventBus.getDefault().post(OSSMessageEvent(EventType.DIALOG_OK_BUTTON.toString(), "1"))
            dialog.dismiss()
        }
    }

    companion object {

        fun newInstance(title: String, message: String,item:String): ConfirmDialog {
            // Arguments are used rather than constructor fields so the values are restored when
            // the system recreates the fragment.
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("message", message)
            bundle.putString("selectItwm", item)

            val fragment = ConfirmDialog()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
