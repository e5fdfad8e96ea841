/*
 * Shows a phone-binding dialog with a number field, a code field and a send-code button whose
 * label counts down. Both buttons check the number with FormatUtil.isMobileNO and then hand it to
 * the Builder's OnCommonClickListener; the dialog itself sends nothing. The countdown starts only
 * when a caller passes true to senddingCode, and a runnable posted on the main-looper handler
 * updates the label each second until it resets the button.
 */
package com.briverel.hubsanlib.commonwidget.otherDialog

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.briverel.hubsanlib.R
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonutils.FormatUtil
import com.briverel.hubsanlib.commonutils.ToastUtils
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.briverel.hubsanlib.databinding.DialogMobileBindBinding

class MobileBindDialog : BaseDialog<DialogMobileBindBinding> {

    private var mBuilder: Builder

    /**
     * Seconds left in the countdown; senddingCode(true) sets it back to 60.
     */
    private var timeCount: Int = 60
    private val codeHandler = Handler(Looper.getMainLooper())


    override fun initViewBinding(): DialogMobileBindBinding {
        return DialogMobileBindBinding.inflate(inflater)
    }

    constructor(builder: Builder) : super(builder.activity, R.style.CommonDialogStyle) {
        this.mBuilder = builder
    }

    private fun initDialog() {}

    override fun initWidget() {
        initDialog()

        // Only the number is checked before doConfirm; the code is passed on trimmed but otherwise
        // as typed, even when empty.
        binding.tvConfirm.setOnClickListener {
            if (AntiShake.check(binding.tvConfirm.id)) {
                return@setOnClickListener
            }
            val mobile = binding.editMobile.text.toString().trim()
            val code = binding.editCode.text.toString().trim()
            if (!FormatUtil.isMobileNO(mobile)) {
                ToastUtils.showLong("手机号格式错误")
                return@setOnClickListener
            }
            // A listener must have been set through addClickListener, since the !! here and in the
            // send-code handler throws otherwise.
            mBuilder.clickListener!!.doConfirm(mobile, code)
        }
        binding.closeBtn.setOnClickListener { dismiss() }
        binding.sendCode.setOnClickListener {
            if (AntiShake.check(binding.sendCode.id)) {
                return@setOnClickListener
            }
            val mobile = binding.editMobile.text.toString().trim()
            if (!FormatUtil.isMobileNO(mobile)) {
                ToastUtils.showLong("手机号格式错误")
                return@setOnClickListener
            }
            // The phone field is locked once a code is asked for, so the code stays tied to this
            // number; enablePhone() turns it back on.
            binding.editMobile.isEnabled = false
            this.mBuilder.clickListener!!.doSendCode(mobile)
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

        fun build(): MobileBindDialog {
            return MobileBindDialog(this)
        }

        fun addCancelText(cancelText: String?): Builder {
            this.cancelText = cancelText
            return this
        }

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

    fun senddingCode(type: Boolean) {
        Log.i("devlog", "senddingCode  type=" + type)
        if (type) {
            binding.sendCode.setEnabled(false)
            // Pending ticks are removed first, so a second call does not run two countdowns at
            // once.
            codeHandler.removeCallbacksAndMessages(null)
            timeCount = 60
            // The first tick runs at once and lowers 60 to 59, so the label shows 59 s right away.
            codeHandler.postDelayed(codeRunnable, 0)
        } else {
            // Also reached from the runnable when the count hits 0; this puts back the original
            // label and turns the button on again.
            codeHandler.removeCallbacksAndMessages(null)
            binding.sendCode.setText(context.getString(R.string.login_send_code))
            binding.sendCode.isEnabled = true
        }
    }

    /**
     * Lets the number be edited again, because the send-code handler locks the field.
     */
    fun enablePhone() {
        binding.editMobile.isEnabled = true
    }

    private val codeRunnable: Runnable = object : Runnable {
        override fun run() {
            timeCount--
            if (timeCount > 0) {
                binding.sendCode.text = (timeCount.toString() + " s")
                // From 60 the label goes 59 s, 58 s, down to 1 s, one step a second; the run after
                // 1 s reaches 0 and resets the button.
                codeHandler.postDelayed(this, 1000)
            } else {
                senddingCode(false)
            }
        }
    }

    interface OnCommonClickListener {
        fun doConfirm(mobile: String, code: String)
        fun doSendCode(mobile: String)
    }
}
