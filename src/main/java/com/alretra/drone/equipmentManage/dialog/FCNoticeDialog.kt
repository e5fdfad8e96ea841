/*
 * Shows a scrollable notice made of a title and four content strings, rendered from one HTML
 * string in a single colour, with a button that only closes the dialog.
 */
package com.alretra.drone.equipmentManage.dialog

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.ScrollingMovementMethod

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogFcNoticeBinding

//作用:FC记录卡注意事项弹窗
class FCNoticeDialog @JvmOverloads constructor(activity: FragmentActivity, style: Int = R.style.dialog_style) : BaseDialog<DialogFcNoticeBinding>(activity, style) {

    private fun initView() {
        // The two-argument Html.fromHtml exists only from API 24, so older devices use the
        // one-argument form; both get the same markup, with each string on its own line.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Resource strings are concatenated unescaped, so any HTML inside them is rendered as
            // markup rather than shown as text.
            Html.fromHtml("<font color =#4f5d73>" + activity.getString(R.string.fc_notice_title) +
                    "<br></font><font color =#4f5d73>" + activity.getString(R.string.fc_notice_context1) +
                    "<br></font><font color =#4f5d73>" + activity.getString(R.string.fc_notice_context2) +
                    "<br></font><font color =#4f5d73>" + activity.getString(R.string.fc_notice_context3) +
                    "<br></font><font color =#4f5d73>" + activity.getString(R.string.fc_notice_context4) + "</font>",
                Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("<font color =#4f5d73>" + activity.getString(R.string.fc_notice_title) +
                    "<br></font><font color =#4f5d73>" + activity.getString(R.string.fc_notice_context1) +
                    "<br></font><font color =#4f5d73>" + activity.getString(R.string.fc_notice_context2) +
                    "<br></font><font color =#4f5d73>" + activity.getString(R.string.fc_notice_context3) +
                    "<br></font><font color =#4f5d73>" + activity.getString(R.string.fc_notice_context4) + "</font>")
        }
        binding.tvFcNoticeContent.text = spanned
        // ScrollingMovementMethod lets the TextView scroll its own content by touch when the
        // notice is taller than the view.
        binding.tvFcNoticeContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvFcNoticeNext.setOnClickListener { dismiss() }
    }

    override fun initViewBinding(): DialogFcNoticeBinding = DialogFcNoticeBinding.inflate(layoutInflater)

    override fun initWidget() {
        initView()

    }
}
