/*
 * Builds and runs a dark-styled modal dialog with up to two buttons, an optional title, message
 * text and an optional image or GIF, and can hold either button disabled behind a per-second
 * countdown. The nested BuilderType collects settings, picks one of four inflated layouts in
 * build(), stores the layout's views in its own fields and hands itself to the new dialog. The
 * dialog then reads that shared builder state to fill the views and start the countdown handlers.
 * While a countdown runs the back key is swallowed; dismissing the dialog stops the handlers and
 * forwards to the caller's listener. Each onStart also hides the system bars and lets the window
 * draw into display cutouts.
 */
package com.alretra.drone.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnCancelListener
import android.content.DialogInterface.OnDismissListener
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.bumptech.glide.Glide
import com.briverel.hubsanlib.BasePreferencesUtils
import com.briverel.hubsanlib.R
import com.briverel.hubsanlib.commonutils.Constants
import com.briverel.hubsanlib.commonutils.DialogUtils
import com.briverel.hubsanlib.commonutils.ScreenOrientationHelper
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonwidget.dialog.DialogBuilder
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.briverel.hubsanlib.databinding.DialogDarkCommonType1Binding
import com.briverel.hubsanlib.databinding.DialogDarkCommonType2Binding
import com.briverel.hubsanlib.databinding.DialogDarkCommonType3Binding
import com.briverel.hubsanlib.databinding.DialogDarkCommonType4Binding
import com.alretra.drone.activities.mvp.alretra3Base.OnCommDismissListener

import java.lang.ref.WeakReference

/**
 * Instances are meant to come from BuilderType.build(); most members read dialogData, which only
 * that path assigns.
 */
open class DarkCommonDialog : Dialog {
    /**
     * Layout keys for BuilderType.setDialogType; build() compares dialogType against these values,
     * and any other value, including null, falls back to the TITLE_TIPS layout.
     */
    companion object{
        var TITLE_TIPS: String = "TITLE_TIPS"
        var PIC_TITLE_TIPS: String = "PIC_TITLE_TIPS"
        var TIPS: String = "TIPS"
        var PIC_TIPS: String = "PIC_TIPS"
    }

    /**
     * Passes cancelable and cancelListener straight to Dialog; it is protected, so only subclasses
     * can use it.
     */
    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    /**
     * Shared state between this dialog and its builder: the settings plus the views wired in by a
     * create* method. It is lateinit, so reading it before setBuilder runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogData: DialogBuilder

    /**
     * Each handler is created only when its countdown is above zero, so these stay null otherwise;
     * userOnDismiss checks for null before clearing them.
     */
    private var mLeftHandler: MyLeftHandler?=null
    private var mRightHandler: MyRightHandler?=null
    /**
     * build() calls this right after creating the dialog, so the views are filled and any
     * countdown starts at build time, not when show() is called.
     */
    private fun setBuilder(builder: DialogBuilder) {
        dialogData = builder
        createDialog()
    }

    /**
     * Applies the builder's settings to the views in a fixed order: countdowns, buttons, button
     * backgrounds, title, content, images, then the dismiss chain. The background step must come
     * after both buttons, because it branches on the visibility those steps set.
     */
    private fun createDialog() {
        //启动计时器
        if (dialogData.leftTimeClock > 0) {
            // A countdown starts with the button disabled at 0.7 alpha and greyed text; the
            // handler restores enabled state, full alpha and colour when the count runs out.
            dialogData.leftBtn?.isEnabled = false
            //禁用状态下透明度
            dialogData.leftBtn?.alpha = 0.7f
            //禁用状态下字体颜色
            dialogData.leftBtn?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_999999
                )
            )
            // Message code 10 is the only one the handler reacts to. A zero delay makes the first
            // tick run on the next main-loop pass, so the button shows its formatted count almost
            // at once. If dialogData.dialog is null, no handler is made and the countdown never
            // starts.
            mLeftHandler = dialogData.dialog?.let { MyLeftHandler(it) }
            mLeftHandler?.sendEmptyMessageDelayed(10, 0L)
        }
        if (dialogData.rightTimeClock > 0) {
            dialogData.rightBtn?.isEnabled = false
            //禁用状态下透明度
            dialogData.rightBtn?.alpha = 0.7f
            //禁用状态下字体颜色
            dialogData.rightBtn?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_999999
                )
            )
            mRightHandler = dialogData.dialog?.let { MyRightHandler(it) }
            mRightHandler?.sendEmptyMessageDelayed(10, 0L)
        }

        //左按钮
        if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
            // The button is shown only when both the view and a non-empty label exist; otherwise
            // it is set to GONE, and the background step below treats it as absent.
            dialogData.leftBtn?.visibility = View.VISIBLE
            dialogData.leftBtn?.text = dialogData.leftBtnText
            if (dialogData.leftBtnClickListener != null) {
                // When AntiShake.check returns true for the view id, the click is dropped before
                // the caller's listener runs.
                dialogData.leftBtn?.setOnClickListener { v: View ->
                    if (AntiShake.check(v.id)) {
                        return@setOnClickListener
                    }
                    // The left button reports BUTTON_POSITIVE to the caller's listener, and the
                    // right button reports BUTTON_NEGATIVE.
                    dialogData.leftBtnClickListener?.onClick(dialogData.dialog, DialogInterface.BUTTON_POSITIVE)
                }
            }
        } else {
            dialogData.leftBtn?.visibility = View.GONE
        }
        //右按钮
        if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
            dialogData.rightBtn?.visibility = View.VISIBLE
            dialogData.rightBtn?.text = dialogData.rightBtnText
            if (dialogData.rightBtnClickListener != null) {
                dialogData.rightBtn?.setOnClickListener { v: View ->
                    if (AntiShake.check(v.id)) {
                        return@setOnClickListener
                    }
                    dialogData.rightBtnClickListener?.onClick(dialogData.dialog, DialogInterface.BUTTON_NEGATIVE)
                }
            }
        } else {
            dialogData.rightBtn?.visibility = View.GONE
        }
        //根据按钮的可见性，设置按钮背景
        if (dialogData.leftBtn?.visibility == View.VISIBLE && dialogData.rightBtn?.visibility == View.VISIBLE) {
            // With both buttons visible, each gets its own half-rounded background and the divider
            // between them is shown. For example, left "Cancel" and right "OK" both non-empty lead
            // here.
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            dialogData.leftBtn?.background = dialogData.context?.let {
                ContextCompat.getDrawable(it, R.drawable.btn_left_radius2)
            }
            dialogData.rightBtn?.background = dialogData.context?.let {
                ContextCompat.getDrawable(it, R.drawable.btn_right_radius2)
            }
            dialogData.optCommonLine?.visibility = View.VISIBLE
        } else if (dialogData.leftBtn?.visibility == View.GONE && dialogData.rightBtn?.visibility == View.VISIBLE) {
            // With only one button visible, that button takes the background rounded on both sides
            // and the divider is hidden; the left-only branch below does the same for the left
            // button.
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            dialogData.rightBtn?.background = dialogData.context?.let {
                ContextCompat.getDrawable(it, R.drawable.btn_right_left_radius2)
            }
            dialogData.optCommonLine?.visibility = View.GONE
        } else if (dialogData.leftBtn?.visibility == View.VISIBLE && dialogData.rightBtn?.visibility == View.GONE) {
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            dialogData.leftBtn?.background = dialogData.context?.let {
                ContextCompat.getDrawable(it, R.drawable.btn_right_left_radius2)
            }
            dialogData.optCommonLine?.visibility = View.GONE
        } else if (dialogData.leftBtn?.visibility == View.GONE && dialogData.rightBtn?.visibility == View.GONE) {
            // With no visible buttons, the whole button row is hidden. If a button view were null,
            // its visibility reads as null and none of these branches would match.
            dialogData.llBtnRoot?.visibility = View.GONE
        }

        //标题
        if (dialogData.titleText != null && StringUtils.isNotEmpty(dialogData.title)) {
            // A missing or empty title hides both the title text and its separator line, so the
            // body moves up.
            dialogData.titleText?.text = dialogData.title
        } else {
            dialogData.titleText?.visibility = View.GONE
            dialogData.titleTextLine?.visibility = View.GONE
        }
        //内容
        if (dialogData.contentText != null && StringUtils.isNotEmpty(dialogData.content)) {
            // Content is set only when non-empty; otherwise the text the layout already has is
            // kept.
            dialogData.contentText?.text = dialogData.content
        }

        //显示gif
        if (dialogData.picGifView != null && dialogData.picGifId != 0) {
            // The image sources are checked in order: GIF resource, bitmap, GIF bytes, then static
            // drawable. Each source that is set is applied to the same picGifView, so a later one
            // replaces an earlier one.
            dialogData.context?.let {
                Glide.with(it)
                    .load(dialogData.picGifId!!)
                    .into(dialogData.picGifView!!)
            }
        }
        if (dialogData.picGifView != null && dialogData.picGifBitmap != null) {
            dialogData.context?.let {
                Glide.with(it)
                    .load(dialogData.picGifBitmap)
                    .into(dialogData.picGifView!!)
            }
        }
        // asGif() makes Glide decode the byte array as an animated GIF rather than a still image.
        if (dialogData.picGifView != null && dialogData.picGifByteArray != null) {
            dialogData.context?.let {
                Glide.with(it)
                    .asGif()
                    .load(dialogData.picGifByteArray)
                    .into(dialogData.picGifView!!)
            }
        }
        //显示图片
        if (dialogData.picGifView != null && dialogData.picId != 0) {
            // A static drawable is set directly on the view, without going through Glide.
            dialogData.picGifView?.setImageDrawable(dialogData.context?.let {
                ContextCompat.getDrawable(it, dialogData.picId!!)
            })
        }

        // Dialog keeps only one dismiss listener, so calling setOnDismissListener after build
        // replaces this chain. On dismiss the chain runs the orientation-helper step, stops both
        // countdowns, and then forwards to the caller's disListener.
        setOnDismissListener {
            dismissDialog()
            userOnDismiss()
            if (null != dialogData.disListener) {
                dialogData.disListener!!.onDismiss(this)
            }
        }
    }

    /**
     * This sets the state at once and does not touch a running countdown; a later tick that
     * reaches zero will enable the button again. Disabled here means 0.5 alpha, not the 0.7 used
     * during a countdown.
     */
    fun setRightBtnEnabled(isEnabled: Boolean) {
        dialogData.rightBtn?.isEnabled = isEnabled
        if(isEnabled){
            dialogData.rightBtn?.alpha = 1.0f
        }else{
            dialogData.rightBtn?.alpha = 0.5f
        }
    }

    fun setLeftBtnEnabled(isEnabled: Boolean) {
        dialogData.leftBtn?.isEnabled = isEnabled
        if(isEnabled){
            dialogData.leftBtn?.alpha = 1.0f
        }else{
            dialogData.leftBtn?.alpha = 0.5f
        }
    }

    /**
     * 结束倒计时
     */
    fun finishClock() {
        //结束
        dialogData.leftTimeClock = 0
        // Zeroing both counters lets onKeyDown pass the back key through again.
        dialogData.rightTimeClock = 0
        // Clearing the handlers' queues stops any pending tick, so the handler cannot later
        // overwrite the text set below.
        userOnDismiss()
        //左按钮
        if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
            val leftBtnText = dialogData.leftBtnText
            // This strips the literal "(%s)" placeholder, so a label like "OK(%s)" becomes "OK". A
            // label that holds the placeholder in another form is left as it is.
            dialogData.leftBtn?.text = leftBtnText?.replace("(%s)", "")
            dialogData.leftBtn?.isEnabled = true
            dialogData.leftBtn?.alpha = 1.0f
            dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.color_0fbbfb))
        }
        //右按钮
        if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
            val rightBtnText = dialogData.rightBtnText
            dialogData.rightBtn?.text = rightBtnText?.replace("(%s)", "")
            dialogData.rightBtn?.isEnabled = true
            dialogData.rightBtn?.alpha = 1.0f
            dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * Runs on the main looper and uses the outer dialog's dialogData and mLeftHandler as an inner
     * class, so ticks always change the live button state.
     */
    @SuppressLint("HandlerLeak")
    inner class MyLeftHandler(dialog: Dialog) : Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Dialog> = WeakReference(dialog)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // A tick only counts down while the button and its label exist; otherwise the message
            // is consumed with no reschedule and no decrement.
            if (msg.what == 10) {
                if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
                    // Trace with leftTimeClock 3 and label "OK(%s)": the ticks show "OK(3)",
                    // "OK(2)" and "OK(1)", one second apart. The fourth tick finds 0, shows "OK",
                    // enables the button and stops rescheduling. The counter ends at -1.
                    if (dialogData.leftTimeClock > 0) {
                        // The next tick is queued before the text is updated, so the pace stays
                        // about one second.
                        mLeftHandler?.sendEmptyMessageDelayed(10, 1000)
                        val leftBtnText = dialogData.leftBtnText
                        val formatText =
                            leftBtnText?.let { String.format(it, dialogData.leftTimeClock.toString()) }
                        dialogData.leftBtn?.text = formatText
                    } else {
                        val leftBtnText = dialogData.leftBtnText
                        dialogData.leftBtn?.text = leftBtnText?.replace("(%s)", "")
                        dialogData.leftBtn?.isEnabled = true
                        dialogData.leftBtn?.alpha = 1.0f
                        dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.color_0fbbfb))
                    }
                    // The counter goes down on every handled tick, including the last one, which
                    // is why it ends at -1 rather than 0.
                    dialogData.leftTimeClock--
                }
            }
        }
    }

    /**
     * Mirrors MyLeftHandler for the right button, with the same message code and one-second step.
     * When the count runs out, the right button gets white text instead of the left button's
     * colour.
     */
    @SuppressLint("HandlerLeak")
    inner class MyRightHandler(dialog: Dialog) : Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Dialog> = WeakReference(dialog)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10) {
                if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
                    if (dialogData.rightTimeClock > 0) {
                        mRightHandler?.sendEmptyMessageDelayed(10, 1000)
                        val rightBtnText = dialogData.rightBtnText
                        val formatText =
                            rightBtnText?.let { String.format(it, dialogData.rightTimeClock.toString()) }
                        dialogData.rightBtn?.text = formatText
                    } else {
                        val rightBtnText = dialogData.rightBtnText
                        dialogData.rightBtn?.text = rightBtnText?.replace("(%s)", "")
                        dialogData.rightBtn?.isEnabled = true
                        dialogData.rightBtn?.alpha = 1.0f
                        dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                    dialogData.rightTimeClock--
                }
            }
        }
    }

    private var myonDismissListener =
        OnDismissListener { _ ->
            userOnDismiss()
        }

    /**
     * removeCallbacksAndMessages(null) drops every pending tick for that handler. The counters
     * themselves are left as they are, so onKeyDown still sees any value above zero.
     */
    fun userOnDismiss() {
        if (mLeftHandler != null) {
            mLeftHandler?.removeCallbacksAndMessages(null)
        }
        if (mRightHandler != null) {
            mRightHandler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * The back key is consumed, and so does nothing, while either counter is above zero. It falls
     * through to Dialog's handling once both are zero or below, after natural expiry (-1) or after
     * finishClock (0).
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // 倒计时未结束时拦截返回键
                if (dialogData.leftTimeClock <= 0 && dialogData.rightTimeClock <= 0) {
                    return super.onKeyDown(keyCode, event)
                }
                return true
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Runs only when the stored AGREE_PRIVACY_PERMISSIONS flag is true. In that case it builds a
     * new ScreenOrientationHelper and calls disable() on it.
     */
    private fun dismissDialog() {
        val isAgreePrivacyPermissions = BasePreferencesUtils.getInstance()
            .getBoolean(Constants.AGREE_PRIVACY_PERMISSIONS)
        if (isAgreePrivacyPermissions) {
            val screenOrientationHelper = ScreenOrientationHelper()
            screenOrientationHelper.disable()
        }
    }

    /**
     * Fluent setters return this, so calls can be chained. build() must run last, because it
     * creates the dialog, inflates the layout and assigns the view fields that createDialog and
     * the override methods below rely on.
     */
    class BuilderType(context: Context?) : DialogBuilder() {
        init {
            this.context = context
        }

        fun setDialogType(dialogType: String?): BuilderType {
            this.dialogType = dialogType
            return this
        }

        fun setContent(message: String?): BuilderType {
            content = message
            return this
        }

        /**
         * The Int overloads resolve string resources through context, so context must not be null
         * when they are called.
         */
        fun setContent(message: Int): BuilderType {
            content = context!!.getText(message) as String
            return this
        }

        fun setTitle(title: String?): BuilderType {
            this.title = title
            return this
        }

        fun setTitle(title: Int): BuilderType {
            this.title = context!!.getText(title) as String
            return this
        }

        fun setLeftButton(leftBtnText: String?, listener: DialogInterface.OnClickListener?): BuilderType {
            this.leftBtnText = leftBtnText
            leftBtnClickListener = listener
            return this
        }

        fun setLeftButton(leftBtnText: Int, listener: DialogInterface.OnClickListener?): BuilderType {
            this.leftBtnText = context!!.getText(leftBtnText) as String
            leftBtnClickListener = listener
            return this
        }

        fun setRightButton(rightBtnText: String?, listener: DialogInterface.OnClickListener?): BuilderType {
            this.rightBtnText = rightBtnText
            rightBtnClickListener = listener
            return this
        }

        fun setRightButton(rightBtnText: Int, listener: DialogInterface.OnClickListener): BuilderType {
            this.rightBtnText = context!!.getText(rightBtnText) as String
            rightBtnClickListener = listener
            return this
        }

        /**
         * These overrides act on the already wired views, so they only work after build(). Before
         * that the view fields are null and nothing happens. A value of 0 means "leave unchanged".
         */
        override fun setContentColor(i: Int) {
            contentText?.apply {
                if (0 != i) setTextColor(i)
            }
        }

        override fun setContentSize(size: Int) {
            contentText?.apply {
                if (0 != size) textSize = size.toFloat()
            }
        }

        override fun setContentMaxHeight(MaxHeight: Int) {
            contentText?.apply {
                if (0 != MaxHeight) maxHeight = MaxHeight
            }
        }

        override fun setLeftButtonColor(i: Int) {
            leftBtn?.apply {
                if (0 != i) setTextColor(i)
            }
        }

        /**
         * Alpha changes only when the enabled state actually flips; disabling uses 0.5 alpha.
         */
        override fun setRightButtonEnable(enable: Boolean) {
            rightBtn?.apply {
                if(enable){
                    if (!isEnabled) {
                        isEnabled = true
                        alpha = 1.0f
                    }
                }else{
                    if (isEnabled) {
                        isEnabled = false
                        alpha = 0.5f
                    }
                }
            }
        }

        /**
         * Adapts the caller's OnCommDismissListener to Dialog's listener type. The dismiss chain
         * in createDialog forwards to it last.
         */
        fun setDisListener(listener: OnCommDismissListener): BuilderType {
            disListener = OnDismissListener { listener.onDismiss(it as Dialog) }
            return this
        }

        /**
         * The three setPicGif overloads and setPic fill separate fields. All of them can be set at
         * once, and createDialog applies them in its fixed order.
         */
        fun setPicGif(picGifId: Int): BuilderType {
            this.picGifId = picGifId
            return this
        }

        fun setPicGif(picGifBitmap: Bitmap): BuilderType {
            this.picGifBitmap = picGifBitmap
            return this
        }

        fun setPicGif(picGifByteArray: ByteArray): BuilderType {
            this.picGifByteArray = picGifByteArray
            return this
        }

        fun setPic(picId: Int): BuilderType {
            this.picId = picId
            return this
        }

        /**
         * The value is the number of one-second ticks shown before the button enables. The label
         * should contain "(%s)" so the count appears and is later stripped; 0 or less means no
         * countdown.
         */
        fun setLeftTimeClock(leftTimeClock: Int): BuilderType {
            this.leftTimeClock = leftTimeClock
            return this
        }

        fun setRightTimeClock(rightTimeClock: Int): BuilderType {
            this.rightTimeClock = rightTimeClock
            return this
        }

        /**
         * Title-and-message layout, also used as the default. Each create* method makes a fresh
         * dialog, so calling build() twice gives two dialogs that share this builder.
         */
        private fun createTitleTips() {
            dialog = context?.let { DarkCommonDialog(it, R.style.DarkCommonDialogStyle) }
            // The dialog's bottom navigation is hidden through DialogUtils before the window is
            // set up.
            DialogUtils.hideBottomNav(dialog!!)
            val binding = context?.let {
                DialogDarkCommonType1Binding.inflate(LayoutInflater.from(it))
            }
            val window = dialog!!.window
            // A transparent background and zero decor padding let the inflated layout draw its own
            // rounded shape edge to edge.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.decorView?.setPadding(0, 0, 0, 0)
            // The window is stretched to MATCH_PARENT in both directions and centred; the
            // attributes must be set back on the window to take effect.
            val lp = window?.attributes
            if (lp != null) {
                //MATCH_PARENT
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (lp != null) {
                //MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            //居中对齐
            if (lp != null) {
                lp.gravity = Gravity.CENTER
            }
            window?.attributes = lp

            // After the content view is set, the binding's views are stored in the builder so
            // createDialog can fill them.
            window?.setContentView(binding!!.root)
            titleText = binding!!.dialogTittleTxt
            titleTextLine = binding.dialogTitleLine
            optCommonLine = binding.vOptCommonLine
            contentText = binding.message
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            // Scrolling movement lets long message text scroll inside the fixed-height text view
            // instead of being cut off.
            contentText!!.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * Picture-and-message layout with no title. No title views are wired here, so the title
         * step in createDialog has nothing to show.
         */
        private fun createPicTips() {
            dialog = context?.let { DarkCommonDialog(it, R.style.DarkCommonDialogStyle) }
            DialogUtils.hideBottomNav(dialog!!)
            val binding = context?.let {
                DialogDarkCommonType2Binding.inflate(LayoutInflater.from(it))
            }
            val window = dialog!!.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.decorView?.setPadding(0, 0, 0, 0)
            val lp = window?.attributes
            if (lp != null) {
                //MATCH_PARENT
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (lp != null) {
                //MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            //居中对齐
            if (lp != null) {
                lp.gravity = Gravity.CENTER
            }
            window?.attributes = lp
            window?.setContentView(binding!!.root)
            contentText = binding!!.message
            picGifView = binding.picGif
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            optCommonLine = binding.vOptCommonLine
            contentText!!.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * Title, picture and message layout; it wires every view used by createDialog.
         */
        private fun createTitlePicTips() {
            dialog = context?.let { DarkCommonDialog(it, R.style.DarkCommonDialogStyle) }
            DialogUtils.hideBottomNav(dialog!!)
            val binding = context?.let {
                DialogDarkCommonType4Binding.inflate(LayoutInflater.from(it))
            }
            val window = dialog!!.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.decorView?.setPadding(0, 0, 0, 0)
            val lp = window?.attributes
            if (lp != null) {
                //MATCH_PARENT
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (lp != null) {
                //MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            //居中对齐
            if (lp != null) {
                lp.gravity = Gravity.CENTER
            }
            window?.attributes = lp

            window?.setContentView(binding!!.root)
            titleText = binding!!.dialogTittleTxt
            titleTextLine = binding.dialogTitleLine
            optCommonLine = binding.vOptCommonLine
            contentText = binding.message
            picGifView = binding.picGif
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            contentText!!.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * Message-only layout with no title or picture views.
         */
        private fun createTips() {
            dialog = context?.let { DarkCommonDialog(it, R.style.DarkCommonDialogStyle) }
            DialogUtils.hideBottomNav(dialog!!)
            val binding = context?.let {
                DialogDarkCommonType3Binding.inflate(LayoutInflater.from(it))
            }
            val window = dialog!!.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.decorView?.setPadding(0, 0, 0, 0)
            val lp = window?.attributes
            if (lp != null) {
                //MATCH_PARENT
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (lp != null) {
                //MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            //居中对齐
            if (lp != null) {
                lp.gravity = Gravity.CENTER
            }
            window?.attributes = lp

            window?.setContentView(binding!!.root)
            contentText = binding!!.message
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            optCommonLine = binding.vOptCommonLine
            contentText!!.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * Chooses the layout by dialogType. For example, PIC_TIPS gives the picture layout, and
         * "foo" or null gives the title layout. It then links the builder into the dialog and
         * returns it without showing it; the caller must call show().
         */
        fun build(): DarkCommonDialog {
            if(PIC_TIPS == dialogType){
                createPicTips()
            }else if(PIC_TITLE_TIPS == dialogType) {
                createTitlePicTips()
            }else if(TITLE_TIPS == dialogType) {
                createTitleTips()
            }else if(TIPS == dialogType) {
                createTips()
            }else{
                createTitleTips()
            }
            (dialog as DarkCommonDialog).setBuilder(this)
            return dialog as DarkCommonDialog
        }
    }

    /**
     * This runs on every start, so the full-screen and cutout settings are applied again each time
     * the dialog is shown.
     */
    override fun onStart() {
        super.onStart()
        supportDisplayCutouts()
        hideSystemBars()
        useSpecialScreen()
    }

    /**
     * 支持cutout area
     */
    open fun supportDisplayCutouts() {
        // From API 30 on, the platform insets controller hides the status and navigation bars, and
        // they come back when the user swipes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11及以上版本
            window!!.decorView.windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())
            window!!.decorView.windowInsetsController?.hide(WindowInsetsCompat.Type.navigationBars())
            window!!.decorView.windowInsetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
        } else { // Android 11以前版本
            // Before API 30 the legacy flags hide the same bars in immersive mode.
            window!!.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
        val lp = window!!.attributes
        // From API 28 on, SHORT_EDGES lets the window extend into the display cutout on the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window!!.attributes = lp
        }
    }

    /**
     * Compat path for the same bar hiding. Turning off decor fitting makes the content lay out
     * behind the hidden bars; transient bars appear after a swipe and hide again.
     */
    private fun hideSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(window!!, false)
        val windowInsetsController =
            WindowInsetsControllerCompat(window!!, window!!.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE // 用户操作滑动后显示
    }

    /**
     * 设置应用窗口在特殊区域内容使用
     */
    private fun useSpecialScreen() {
        // Sets the same SHORT_EDGES mode that supportDisplayCutouts sets on API 28 and above.
        if (Build.VERSION.SDK_INT >= 28) {
            val lp = window!!.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window!!.attributes = lp
        }
    }
}
