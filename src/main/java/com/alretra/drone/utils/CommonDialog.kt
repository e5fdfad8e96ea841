/*
 * Each overridden Dialog method reads target and forwards to the wrapped BaseCommonDialog when
 * there is one, or falls back to Dialog's own behaviour when there is not. Only build() sets
 * target, so instances from the public constructors are plain Dialogs. The waiting dialog is
 * separate state: progressDialog holds at most one ProgressDialog at a time, created on the given
 * activity rather than on this dialog's own context.
 */
package com.alretra.drone.utils

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import com.bridalor.application.AlretraApplication
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog

/**
 * The app's tip dialog. It is the base library's BaseCommonDialog under the app's name: BuilderType
 * sets a BaseCommonDialog up and build() hands back a CommonDialog that shows, hides and
 * configures that dialog. The instance the Application keeps (built without arguments) also shows
 * the app's waiting dialog (showProgressDialog / hideProgressDialog).
 */
open class CommonDialog : Dialog {

    /**
     * Set only through the private constructor that build() uses.
     */
    private var target: BaseCommonDialog? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Made on the Application context with no target.
     */
    constructor() : super(AlretraApplication.getApplication())

    constructor(context: Context) : super(context)

    /**
     * The wrapper's own Dialog shares the target's context, but show() never reaches it while
     * target is set.
     */
    private constructor(target: BaseCommonDialog) : super(target.context) {
        this.target = target
    }

    override fun show() {
        // Copying the mutable property into a val lets Kotlin smart-cast it to non-null. Each
        // forwarding method below uses the same pattern.
        val t = target
        if (t != null) t.show() else super.show()
    }

    override fun dismiss() {
        val t = target
        if (t != null) t.dismiss() else super.dismiss()
    }

    override fun cancel() {
        val t = target
        if (t != null) t.cancel() else super.cancel()
    }

    override fun isShowing(): Boolean {
        val t = target
        return if (t != null) t.isShowing else super.isShowing()
    }

    override fun setCancelable(flag: Boolean) {
        val t = target
        if (t != null) t.setCancelable(flag) else super.setCancelable(flag)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        val t = target
        if (t != null) t.setCanceledOnTouchOutside(cancel) else super.setCanceledOnTouchOutside(cancel)
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        val t = target
        if (t != null) t.setOnDismissListener(listener) else super.setOnDismissListener(listener)
    }

    fun userOnDismiss() {
        // Does nothing for instances with no target.
        target?.userOnDismiss()
    }

    /** Shows the waiting dialog over the activity (one at a time). */
    fun showProgressDialog(activity: Activity?, message: String?, cancelable: Boolean) {
        // A finishing activity is skipped, so no dialog is attached to a window that is going
        // away.
        if (activity == null || activity.isFinishing) return
        // Hiding first dismisses any earlier waiting dialog, which would otherwise stay on screen
        // with nothing referring to it.
        hideProgressDialog()
        val dialog = ProgressDialog(activity)
        // A null message shows as empty text.
        dialog.setMessage(message ?: "")
        dialog.setCancelable(cancelable)
        dialog.show()
        progressDialog = dialog
    }

    fun hideProgressDialog() {
        // Dismisses the dialog only if it is still showing, e.g. one the user has not cancelled;
        // the field is cleared either way.
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        progressDialog = null
    }

    companion object {
        /**
         * These getters read BaseCommonDialog's values on each access, so callers can reach them
         * through the app's class name.
         */
        val PIC_TIPS: String get() = BaseCommonDialog.PIC_TIPS
        val PIC_TITLE_TIPS: String get() = BaseCommonDialog.PIC_TITLE_TIPS
        val TITLE_TIPS: String get() = BaseCommonDialog.TITLE_TIPS
        val PERMISSION_TIPS: String get() = BaseCommonDialog.PERMISSION_TIPS
        val PERMISSION_TIPS_VS: String get() = BaseCommonDialog.PERMISSION_TIPS_VS
        val TIPS: String get() = BaseCommonDialog.TIPS
    }

    /** Sets the dialog up; see BaseCommonDialog.BuilderType for what each setting does. */
    class BuilderType(context: Context?) {
        /**
         * Every setter passes its argument on and returns this builder through apply, so calls can
         * be chained.
         */
        private val builder = BaseCommonDialog.BuilderType(context)

        fun setDialogType(dialogType: String?): BuilderType = apply { builder.setDialogType(dialogType) }
        fun setContent(message: String?): BuilderType = apply { builder.setContent(message) }
        fun setContent(message: Int): BuilderType = apply { builder.setContent(message) }
        fun setPermissionLogoResId(resId: Int): BuilderType = apply { builder.setPermissionLogoResId(resId) }
        fun setTitle(title: String?): BuilderType = apply { builder.setTitle(title) }
        fun setTitle(title: Int): BuilderType = apply { builder.setTitle(title) }
        fun setLeftButton(text: String?, listener: DialogInterface.OnClickListener?): BuilderType =
            apply { builder.setLeftButton(text, listener) }
        fun setLeftButton(text: Int, listener: DialogInterface.OnClickListener?): BuilderType =
            apply { builder.setLeftButton(text, listener) }
        fun setRightButton(text: String?, listener: DialogInterface.OnClickListener?): BuilderType =
            apply { builder.setRightButton(text, listener) }
        /**
         * Unlike the String overload, this one takes a non-null listener.
         */
        fun setRightButton(text: Int, listener: DialogInterface.OnClickListener): BuilderType =
            apply { builder.setRightButton(text, listener) }
        fun setDisListener(listener: DialogInterface.OnDismissListener): BuilderType = apply { builder.setDisListener(listener) }
        fun setPicGif(picGifId: Int): BuilderType = apply { builder.setPicGif(picGifId) }
        fun setPicGif(picGifBitmap: Bitmap): BuilderType = apply { builder.setPicGif(picGifBitmap) }
        fun setPicGif(picGifByteArray: ByteArray): BuilderType = apply { builder.setPicGif(picGifByteArray) }
        fun setPic(picId: Int): BuilderType = apply { builder.setPic(picId) }
        fun setLeftTimeClock(seconds: Int): BuilderType = apply { builder.setLeftTimeClock(seconds) }
        fun setRightTimeClock(seconds: Int): BuilderType = apply { builder.setRightTimeClock(seconds) }

        /**
         * Each call wraps a new dialog from the base builder, and the wrapper forwards show,
         * dismiss and the other overrides to it.
         */
        fun build(): CommonDialog = CommonDialog(builder.build())
    }
}
