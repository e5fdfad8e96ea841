/*
 * Shows a tip dialog with one confirm button; pressing it calls the Builder's listener, if one is
 * set, and then closes the dialog. The Builder collects the listener and some text fields, and
 * build passes the Builder to the constructor, which keeps it for the click handler.
 */
package com.briverel.hubsanlib.commonwidget.otherDialog

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.R
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.briverel.hubsanlib.databinding.DialogMobileUnBindTipsBinding

class MobileUnBindTipDialog : BaseDialog<DialogMobileUnBindTipsBinding> {
    private var mBuilder: Builder

    override fun initViewBinding(): DialogMobileUnBindTipsBinding {
        return DialogMobileUnBindTipsBinding.inflate(inflater)
    }


    constructor(builder: Builder) : super(
        builder.activity,
        R.style.CommonDialogStyle
    ) {
        this.mBuilder = builder
    }

    private fun initDialog() {}

    override fun initWidget() {
        initDialog()

        binding.tvDialogContent.viewTreeObserver.addOnPreDrawListener { true }
        // Only the confirm button gets the handler; no other view in the layout is wired here.
        binding.tvConfirm.setOnClickListener(ClickListener())

    }

    /**
     * One handler picks its action by view id. Only tvConfirm acts, and AntiShake.check on the
     * same id drops repeated taps before anything else runs.
     */
    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (AntiShake.check(v.id)) {
                return
            }
            if (v.id == R.id.tvConfirm) {
                if (mBuilder.clickListener != null) {
                    mBuilder.clickListener!!.doConfirm()
                }
                // The dialog closes on confirm whether or not a listener was set.
                dismiss()
            }
        }
    }

    //创建Builder对象
    class Builder(val activity: FragmentActivity) {
        var title: String? = null
            private set
        var content: String? = null
            private set
        var cancelText: String? = null
            private set
        var confirmText: String? = null
            private set
        var clickListener: OnCommonClickListener? = null
            private set

        fun build(): MobileUnBindTipDialog {
            return MobileUnBindTipDialog(this)
        }

        fun addCancelText(cancelText: String?): Builder {
            this.cancelText = cancelText
            return this
        }

        /**
         * The listener is optional here: with none set, confirming only dismisses the dialog.
         */
        fun addClickListener(clickListener: OnCommonClickListener): Builder {
            this.clickListener = clickListener
            return this
        }

        fun addConfirmText(confirmText: String?): Builder {
            this.confirmText = confirmText
            return this
        }

        fun addContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun addTitle(title: String?): Builder {
            this.title = title
            return this
        }
    }


    interface OnCommonClickListener {
        fun doConfirm()
    }

}
