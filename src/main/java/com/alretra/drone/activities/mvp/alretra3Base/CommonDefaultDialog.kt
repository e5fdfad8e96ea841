/*
 * A two-button confirmation dialog whose title, body text and button labels come from a Builder.
 * Callers chain the add methods on a Builder and call build, and the dialog keeps that builder.
 * When the base dialog calls initWidget, the stored texts are copied into the inflated layout and
 * both buttons get the same click handler. A tap first passes a repeat-click check. Then it calls
 * the matching listener method, if one was set, and dismisses the dialog.
 */
package com.alretra.drone.activities.mvp.alretra3Base

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogCommonDefaultBinding

class CommonDefaultDialog(builder: Builder) : Alretra3BaseDialog<DialogCommonDefaultBinding>(
    builder.activity, R.style.CommonDialogStyle
) {

    /**
     * A reference to the builder, not a copy: texts and listener are read from it when the widgets
     * are set up and again on each tap.
     */
    private val mBuilder = builder

    class Builder(val activity: FragmentActivity) {

        fun build(): CommonDefaultDialog {
            return CommonDefaultDialog(this)
        }

        /**
         * Setters are private, so these values change only through the chained add methods below,
         * each of which returns the same builder.
         */
        var title: String? = null
            private set
        var content: String? = null
            private set
        var confirmText: String? = null
            private set
        var cancelText: String? = null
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
    }

    interface OnCommonClickListener {
        fun doConfirm()
        fun doCancel()
    }

    private fun initDialog() {
        // A null text from the builder leaves the matching view empty.
        binding.tvDialogTitle.text = mBuilder.title
        binding.tvDialogContent.text = mBuilder.content
        binding.tvConfirm.text = mBuilder.confirmText
        binding.tvCancel.text = mBuilder.cancelText
    }

    override fun isFullScreen(): Boolean = true
    override fun initViewBinding(): DialogCommonDefaultBinding {
        return DialogCommonDefaultBinding.inflate(inflater)
    }

    override fun initWidget() {

        initDialog()

        // The pre-draw listener always returns true, so every draw goes ahead and the listener has
        // no other effect.
        binding.tvDialogContent.viewTreeObserver.addOnPreDrawListener {
            true
        }

        binding.tvConfirm.setOnClickListener(ClickListener())
        binding.tvCancel.setOnClickListener(ClickListener())

    }

    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {

            // When AntiShake.check returns true for this view id, the tap is dropped: no listener
            // call and no dismiss.
            if (AntiShake.check(v.id)) {
                return
            }

            when (v.id) {
                R.id.tvConfirm -> {
                    // The listener runs before dismiss, and the dialog closes whether or not a
                    // listener was set.
                    if (mBuilder.clickListener != null) mBuilder.clickListener?.doConfirm()
                    dismiss()
                }
                R.id.tvCancel -> {
                    if (mBuilder.clickListener != null) mBuilder.clickListener?.doCancel()
                    dismiss()
                }
            }
        }

    }

}
