/*
 * Shows a dialog that asks for an aircraft serial number and passes it to a caller-supplied
 * listener. Callers chain the Builder's add calls and then call build(), which hands the Builder
 * to the constructor. initWidget copies the Builder's title, content and button texts into the
 * views and wires both buttons to one ClickListener. Confirm with an empty serial field shows a
 * toast and keeps the dialog open; otherwise the text goes to doQuery. Cancel calls doCancel. Both
 * buttons then dismiss the dialog.
 */
package com.alretra.drone.ucenter.newUserCenter.dialog

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogQueryAirInfoBinding

class QueryAirInfoDialog(builder: Builder) : BaseDialog<DialogQueryAirInfoBinding>(builder.activity, R.style.CommonDialogStyle) {

    private var mBuilder: Builder = builder

    interface OnCommonClickListener {
        fun doCancel()
        fun doQuery(content: String)
    }

    /**
     * Holds the dialog settings; every property has a private setter, so values change only
     * through the chaining add methods, each of which returns this.
     */
    class Builder(val activity: FragmentActivity) {
        var title:String?=null
            private set
        var content:String?=null
            private set
        var confirmText:String?=null
            private set
        var cancelText:String?=null
            private set
        var clickListener: OnCommonClickListener? = null
            private set

        fun addTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun addContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun addConfirmText(confirmText: String?): Builder {
            this.confirmText = confirmText
            return this
        }

        fun addCancelText(cancelText: String?): Builder {
            this.cancelText = cancelText
            return this
        }

        fun addClickListener(clickListener: OnCommonClickListener): Builder {
            this.clickListener = clickListener
            return this
        }

        fun build(): QueryAirInfoDialog {
            return QueryAirInfoDialog(this)
        }

    }

    private fun initDialog() {
        binding.tvDialogTitle.text = mBuilder.title
        binding.tvDialogContent.text = mBuilder.content
        binding.tvConfirm.text = mBuilder.confirmText
        binding.tvCancel.text = mBuilder.cancelText
    }

    override fun initWidget() {
        initDialog()
        binding.tvDialogContent.viewTreeObserver.addOnPreDrawListener {
            true
        }
        binding.tvConfirm.setOnClickListener(ClickListener())
        binding.tvCancel.setOnClickListener(ClickListener())
    }

    override fun initViewBinding(): DialogQueryAirInfoBinding {
        return DialogQueryAirInfoBinding.inflate(inflater)
    }

    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // A click is dropped whenever AntiShake.check returns true for this view id.
            if (AntiShake.check(v.id))
                return
            when (v.id) {
                R.id.tvConfirm -> {
                    // Without a listener, confirm skips the empty-field check and just dismisses.
                    if (null != mBuilder.clickListener) {
                        // An empty serial field returns early, before dismiss(), so the dialog
                        // stays open for input.
                        if(TextUtils.isEmpty(binding.etAirSn.text.toString())){
                            showShortToast(R.string.enter_aircraft_sncode)
                            return
                        }
                        mBuilder.clickListener!!.doQuery(binding.etAirSn.text.toString())
                    }
                    dismiss()
                }
                R.id.tvCancel -> {
                    if (null != mBuilder.clickListener) {
                        mBuilder.clickListener!!.doCancel()
                    }
                    dismiss()
                }
            }
        }
    }

}
