/*
 * Builds full-screen prompt dialogs whose layout is picked from a type string, with optional left
 * and right buttons that a per-second countdown can keep disabled. BuilderType collects text,
 * images, listeners and countdown lengths, and build() creates a BaseCommonDialog, inflates one of
 * six layouts into its window, stores that layout's views back on the builder and hands the
 * builder to the dialog. The dialog then copies the data onto those views. Countdowns run as
 * self-rescheduling main-looper messages that rewrite a button label each second and unlock the
 * button at the end, and the back key is swallowed while either count is above zero. Dismissal
 * clears pending ticks before calling the caller's listener, and each start of the dialog hides
 * the system bars and lets content extend into display cutouts.
 */
package com.briverel.hubsanlib.commonwidget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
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
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.briverel.hubsanlib.databinding.CommonDialogType1Binding
import com.briverel.hubsanlib.databinding.CommonDialogType2Binding
import com.briverel.hubsanlib.databinding.CommonDialogType3Binding
import com.briverel.hubsanlib.databinding.CommonDialogType4Binding
import com.briverel.hubsanlib.databinding.CommonDialogType5Binding
import com.briverel.hubsanlib.databinding.CommonDialogType6Binding
import java.lang.ref.WeakReference

/**
 * Usable instances come from BuilderType.build(), because dialogData is lateinit: on a dialog
 * built straight from a constructor, pressing back or calling finishClock throws
 * UninitializedPropertyAccessException.
 */
open class BaseCommonDialog : Dialog {
    /**
     * build() compares dialogType against these values with ==, so they act as layout keys.
     * Because they are var, reassigning one changes which string selects its layout. A null type
     * or any other value falls back to the title layout.
     */
    companion object {
        var PIC_TIPS = "PIC_TIPS"//图片弹窗
        var PIC_TITLE_TIPS = "PIC_TITLE_TIPS"//标题+图片弹窗
        var TITLE_TIPS = "TITLE_TIPS"//标题弹窗
        var PERMISSION_TIPS = "PERMISSION_TIPS"//权限申请弹框
        var PERMISSION_TIPS_VS = "PERMISSION_TIPS_VS"//权限申请弹框
        var TIPS = "TIPS"//普通弹窗
    }

    /**
     * Each constructor stores, in myonDismissListener, a listener that clears pending countdown
     * messages. The constructor body runs after the field's null initializer, so this assignment
     * is the value that stays.
     */
    constructor(context: Context) : super(context) {
        myonDismissListener = DialogInterface.OnDismissListener { dialog: DialogInterface ->
            userOnDismiss()
        }
    }
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        myonDismissListener = DialogInterface.OnDismissListener { dialog: DialogInterface ->
            userOnDismiss()
        }
    }

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    ) {
        myonDismissListener = DialogInterface.OnDismissListener { dialog: DialogInterface ->
            userOnDismiss()
        }
    }

    /**
     * Created by createDialog only when the matching countdown is positive and the builder holds a
     * dialog. Otherwise it stays null, and userOnDismiss skips it.
     */
    private var mLeftHandler: MyLeftHandler? = null
    private var mRightHandler: MyRightHandler? = null

    /**
     * Set once by setBuilder from build(). It is the same builder object whose view fields the
     * create methods filled, so later builder calls that touch views act on this dialog.
     */
    lateinit var dialogData: DialogBuilder

    /**
     * Must run after a create method has assigned the builder's views, because createDialog reads
     * them at once. build() keeps this order.
     */
    private fun setBuilder(builder: DialogBuilder) {
        dialogData = builder
        createDialog()
    }

    private var myonDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * 设置build相关的数据
     */
    private fun createDialog() {
        // A positive countdown locks the button, greyed out at 0.7 alpha, and starts the ticks
        // with a zero-delay message, so the first label update happens on the next pass of the
        // main loop. If dialogData.dialog is null, no handler is made and the button stays locked.
        if (dialogData.leftTimeClock > 0) {
            dialogData.leftBtn?.apply {
                isEnabled = false
            }
            dialogData.leftBtn?.apply {
                alpha = 0.7f
            }
            dialogData.leftBtn?.apply {
                setTextColor(ContextCompat.getColor(this@BaseCommonDialog.context, R.color.color_999999))
            }
            mLeftHandler = dialogData.dialog?.let { MyLeftHandler(it) }
            mLeftHandler?.sendEmptyMessageDelayed(10, 0)
        }


        // The right countdown mirrors the left one with its own handler and counter, so both can
        // run at the same time.
        if (dialogData.rightTimeClock > 0) {
            dialogData.rightBtn?.apply {
                isEnabled = false
            }
            dialogData.rightBtn?.apply {
                alpha = 0.7f
            }
            dialogData.rightBtn?.apply {
                setTextColor(ContextCompat.getColor(this@BaseCommonDialog.context, R.color.color_999999))
            }
            mRightHandler = dialogData.dialog?.let { MyRightHandler(it) }
            mRightHandler?.sendEmptyMessageDelayed(10, 0)
        }

        // A button is shown only when its view exists and its text is non-empty. While a countdown
        // runs, the text set here is the raw template, and the first tick replaces it.
        if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
            dialogData.leftBtn?.apply {
                visibility = View.VISIBLE
            }
            dialogData.leftBtn?.apply {
                text = dialogData.leftBtnText
            }
            // Without a listener the button is shown but a click does nothing. The dialog is not
            // dismissed here, so the listener has to dismiss it if that is wanted.
            if (dialogData.leftBtnClickListener != null) {
                dialogData.leftBtn?.apply {
                    setOnClickListener { v ->
                        if (AntiShake.check(v.id)) {
                            return@setOnClickListener
                        }
                        dialogData.leftBtnClickListener?.onClick(dialogData.dialog, DialogInterface.BUTTON_POSITIVE)
                    }
                }
            }
        } else {
            dialogData.leftBtn?.apply {
                visibility = View.GONE
            }
        }
        if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
            dialogData.rightBtn?.apply {
                visibility = View.VISIBLE
            }
            dialogData.rightBtn?.apply {
                text = dialogData.rightBtnText
            }
            if (dialogData.rightBtnClickListener != null) {
                dialogData.rightBtn?.apply {
                    setOnClickListener { v ->
                        if (AntiShake.check(v.id)) {
                            return@setOnClickListener
                        }
                        dialogData.rightBtnClickListener?.onClick(dialogData.dialog, DialogInterface.BUTTON_NEGATIVE)
                    }
                }
            }
        } else {
            dialogData.rightBtn?.apply {
                visibility = View.GONE
            }
        }

        // Picks backgrounds so the visible buttons form one rounded bar: two buttons get the left
        // and right halves, a single button gets the drawable rounded on both sides, and no
        // buttons hides the bar. If the layout has no button views, each visibility read is null,
        // no branch matches, and llBtnRoot stays as inflated.
        if (dialogData.leftBtn?.visibility == View.VISIBLE && dialogData.rightBtn?.visibility == View.VISIBLE) {
            dialogData.llBtnRoot?.apply {
                visibility = View.VISIBLE
            }
            dialogData.leftBtn?.apply {
                setBackground(dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_left_radius) })
            }
            dialogData.rightBtn?.apply {
                setBackground(dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_right_radius) })
            }
        } else if (dialogData.leftBtn?.visibility == View.GONE && dialogData.rightBtn?.visibility == View.VISIBLE) {
            dialogData.llBtnRoot?.apply {
                visibility = View.VISIBLE
            }
            dialogData.rightBtn?.apply {
                setBackground(dialogData.context?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.btn_right_left_radius
                    )
                })
            }
        } else if (dialogData.leftBtn?.visibility == View.VISIBLE && dialogData.rightBtn?.visibility == View.GONE) {
            dialogData.llBtnRoot?.apply {
                visibility = View.VISIBLE
            }
            dialogData.leftBtn?.apply {
                setBackground(dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_left_right_radius) })
            }
        } else if (dialogData.leftBtn?.visibility == View.GONE && dialogData.rightBtn?.visibility == View.GONE) {
            dialogData.llBtnRoot?.apply {
                visibility = View.GONE
            }
        }

        // An empty title hides both the title and its divider line. A non-empty title keeps the
        // layout's own visibility, since it is not set to VISIBLE here.
        if (dialogData.titleText != null && StringUtils.isNotEmpty(dialogData.title)) {
            dialogData.titleText?.apply {
                text = dialogData.title
            }
        } else {
            dialogData.titleText?.apply {
                visibility = View.GONE
            }
            dialogData.titleTextLine?.apply {
                visibility = View.GONE
            }
        }

        // Empty content leaves whatever text the layout defines.
        if (dialogData.contentText != null && StringUtils.isNotEmpty(dialogData.content)) {
            dialogData.contentText?.apply {
                text = dialogData.content
            }
        }

        // Zero serves as the unset value for every resource id below, so an id of 0 is never
        // applied.
        if (dialogData.permissionLogo != null && dialogData.permissionLogoResId != 0) {
            dialogData.permissionLogo?.apply {
                setBackgroundResource(dialogData.permissionLogoResId)
            }
        }
        // Each image source is applied on its own, in the order id, bitmap, byte array, drawable
        // id. The Glide loads finish later, while picId sets its drawable at once. The byte array
        // goes through asGif so that animated data plays.
        if (dialogData.picGifView != null && dialogData.picGifId != 0) {
            dialogData.context?.let {
                Glide.with(it).load(dialogData.picGifId).into(dialogData.picGifView!!)
            }
        }
        if (dialogData.picGifView != null && dialogData.picGifBitmap != null) {
            dialogData.context?.let {
                Glide.with(it).load(dialogData.picGifBitmap).into(dialogData.picGifView!!)
            }
        }
        if (dialogData.picGifView != null && dialogData.picGifByteArray != null) {
            dialogData.context?.let {
                Glide.with(it).asGif().load(dialogData.picGifByteArray)
                    .into(dialogData.picGifView!!)
            }
        }
        if (dialogData.picGifView != null && dialogData.picId != 0) {
            dialogData.picGifView?.apply {
                setImageDrawable(dialogData.context?.let { ContextCompat.getDrawable(it, dialogData.picId) })
            }
        }
        this.apply {
            // This replaces the listener set in the constructors, so dismissal runs dismissDialog,
            // drops pending countdown ticks and then runs the caller's listener.
            setOnDismissListener {
                // Registered as the dialog's dismiss listener, so it runs whether the dialog
                // closes through dismiss() or through a cancel.
                dismissDialog()
                userOnDismiss()

                dialogData.disListener?.onDismiss(this)
            }
        }
    }

    // 结束计时
    fun finishClock() {
        // Zeroing both counters lets the back key through again and sends any late tick into its
        // finishing branch; userOnDismiss then drops the queued ticks. Only the left button is
        // restored here, with the same steps its final tick uses.
        dialogData.leftTimeClock = 0
        dialogData.rightTimeClock = 0
        userOnDismiss()

        if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
            var leftBtnText = dialogData.leftBtnText
            dialogData.leftBtn?.apply {
                // Removes the literal "(%s)", so a template such as "OK(%s)" becomes "OK". Any
                // other placeholder form stays in the label.
                text = leftBtnText?.replace("(%s)", "")
            }
            dialogData.leftBtn?.apply {
                isEnabled = true
            }
            dialogData.leftBtn?.apply {
                alpha = 1.0f
            }
            dialogData.leftBtn?.apply {
                setTextColor(ContextCompat.getColor(this@BaseCommonDialog.context, R.color.main_color))
            }
        }
    }

    /**
     * onDismiss 时，对定时器处理
     */
    fun userOnDismiss() {
        // Removes every queued tick and callback from both handlers, which stops the countdowns at
        // their current values. Nothing happens for a handler that was never created.
        if (mLeftHandler!=null&&mLeftHandler != null) {
            mLeftHandler?.removeCallbacksAndMessages(null)
        }
        if (mRightHandler!=null&&mRightHandler != null) {
            mRightHandler?.removeCallbacksAndMessages(null)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is swallowed, returning true and leaving the dialog open, while either counter is
        // above zero. After the final tick a counter ends at -1, hence the <= 0 test. Every other
        // key goes to the default handling.
        return if (keyCode === KeyEvent.KEYCODE_BACK) { // 监控/拦截/屏蔽返回键
            if (dialogData.leftTimeClock <= 0 && dialogData.rightTimeClock <= 0) {
                super.onKeyDown(keyCode, event)
            } else {//不能返回
                true
            }
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * dismiss 调用
     */
    private fun dismissDialog() {
        // Runs only when the stored AGREE_PRIVACY_PERMISSIONS flag is true, and each time calls
        // disable() on a new ScreenOrientationHelper.
        if (BasePreferencesUtils.getInstance().getBoolean(Constants.AGREE_PRIVACY_PERMISSIONS)){
            ScreenOrientationHelper().disable()//关闭自动横竖屏
        }
    }


    /**
     * Runs the left button's countdown ticks on the main looper, so the button views are changed
     * on the UI thread. As an inner class it reads the outer dialog's dialogData directly.
     */
    inner class MyLeftHandler(  // 以弱引用的方式声明一个变量
        dialog: Dialog
    ) : Handler(Looper.getMainLooper()) {
        // Dialog 的弱引用
        var mActivityReference =
            WeakReference(dialog)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Worked case with leftTimeClock 3 and text "Skip(%s)": the ticks show "Skip(3)",
                // "Skip(2)" and "Skip(1)" one second apart while the counter drops to 0. The
                // fourth tick, about three seconds after the first, shows "Skip", unlocks the
                // button and leaves the counter at -1 with nothing rescheduled.
                10 -> {
                    // If the button or its text is missing, the tick does nothing and queues no
                    // successor, so the countdown stops with the counter unchanged.
                    if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
                        if (dialogData.leftTimeClock > 0) {

                            // The next tick is queued, one second later, before the label changes.
                            // Only a positive counter reschedules, which is what ends the loop.
                            mLeftHandler?.sendEmptyMessageDelayed(10, 1000)

                            // The count is passed to String.format as a string argument, so the
                            // template needs a %s to show the number. A template without one is
                            // shown unchanged.
                            var s = dialogData.leftBtnText?.let {
                                String.format(
                                    it, dialogData.leftTimeClock.toString()
                                )
                            }
                            dialogData.leftBtn?.apply {
                                text = s
                            }
                        } else {
                            var leftBtnText = dialogData.leftBtnText
                            dialogData.leftBtn?.apply {
                                text = leftBtnText?.replace("(%s)", "")
                            }
                            dialogData.leftBtn?.apply {
                                isEnabled = true
                            }
                            dialogData.leftBtn?.apply {
                                alpha = 1.0f
                            }
                            dialogData.leftBtn?.apply {
                                setTextColor(ContextCompat.getColor(this@BaseCommonDialog.context, R.color.main_color))
                            }
                        }
                        // The decrement runs in both branches, so the counter goes from 0 to -1
                        // after the button is unlocked.
                        dialogData.leftTimeClock--
                    }
                }
            }
        }
    }

    /**
     * Works the same as MyLeftHandler but for the right button, except that the unlocked text
     * colour is white instead of main_color.
     */
    inner class MyRightHandler(  // 以弱引用的方式声明一个变量
        dialog: Dialog
    ) : Handler(Looper.getMainLooper()) {
        // Dialog 的弱引用
        var mActivityReference =
            WeakReference(dialog)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                10 -> {
                    if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
                        if (dialogData.rightTimeClock > 0) {

                            mRightHandler?.sendEmptyMessageDelayed(10, 1000)

                            var s = dialogData.rightBtnText?.let {
                                String.format(
                                    it, dialogData.rightTimeClock.toString()
                                )
                            }
                            dialogData.rightBtn?.apply {
                                text = s
                            }
                        } else {
                            var rightBtnText = dialogData.rightBtnText
                            dialogData.rightBtn?.apply {
                                text = rightBtnText?.replace("(%s)", "")
                            }
                            dialogData.rightBtn?.apply {
                                isEnabled = true
                            }
                            dialogData.rightBtn?.apply {
                                alpha = 1.0f
                            }
                            dialogData.rightBtn?.apply {
                                setTextColor(ContextCompat.getColor(this@BaseCommonDialog.context, R.color.white))
                            }
                        }
                        dialogData.rightTimeClock--
                    }
                }
            }
        }
    }

    /**
     * Collects dialog settings in the fields of DialogBuilder. The setters that return BuilderType
     * only store values, which take effect in build(). The overridden setters that return nothing
     * act on views directly and work only after build() has assigned those views.
     */
    class BuilderType(context: Context?) :
        DialogBuilder() {

        init {
            // Many setters call context!!, so a builder made with a null context throws
            // NullPointerException in those setters and in build().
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
        fun setPermissionLogoResId(message: Int): BuilderType {
            permissionLogoResId = message
            return this
        }

        /**
         * getText returns a CharSequence, and a resource with styling markup gives a non-String
         * object, which makes this cast throw ClassCastException. The other Int overloads cast the
         * same way.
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

        fun setLeftButton(
            leftBtnText: String?,
            listener: DialogInterface.OnClickListener?
        ): BuilderType {
            this.leftBtnText = leftBtnText
            leftBtnClickListener = listener
            return this
        }

        fun setLeftButton(
            leftBtnText: Int,
            listener: DialogInterface.OnClickListener?
        ): BuilderType {
            this.leftBtnText = context!!.getText(leftBtnText) as String
            leftBtnClickListener = listener
            return this
        }

        fun setRightButton(
            rightBtnText: String?,
            listener: DialogInterface.OnClickListener?
        ): BuilderType {
            this.rightBtnText = rightBtnText
            rightBtnClickListener = listener
            return this
        }

        /**
         * Unlike the String overload, this overload takes a non-null listener.
         */
        fun setRightButton(
            rightBtnText: Int,
            listener: DialogInterface.OnClickListener
        ): BuilderType {
            this.rightBtnText = context!!.getText(rightBtnText) as String
            rightBtnClickListener = listener
            return this
        }

        /**
         * Zero means leave unchanged, so a fully transparent colour (0) cannot be set. Before
         * build() contentText is null and the call does nothing.
         */
        override fun setContentColor(color: Int) {
            if (color == 0) {
                return
            }
            contentText?.apply {
                setTextColor(color)
            }
        }

        /**
         * setTextSize(Float) reads the value as scaled pixels (sp).
         */
        override fun setContentSize(size: Int) {
            if (size == 0) {
                return
            }
            contentText?.apply {
                setTextSize(size.toFloat())
            }
        }

        /**
         * The limit is in pixels. Content past it can scroll, because each layout sets
         * ScrollingMovementMethod on contentText.
         */
        override fun setContentMaxHeight(maxHeight: Int) {
            if (maxHeight == 0) {
                return
            }
            contentText?.apply {
                setMaxHeight(maxHeight)
            }
        }

        override fun setLeftButtonColor(color: Int) {
            if (color == 0) {
                return
            }
            leftBtn?.apply {
                setTextColor(color)
            }
        }

        /**
         * Changes state only on an actual switch: enabled gives alpha 1.0 and disabled gives 0.5.
         * The text colour is not touched, and a running countdown's final tick enables the button
         * again.
         */
        override fun setRightButtonEnable(b: Boolean) {
            if (rightBtn != null) {
                if (b) {
                    if (!rightBtn!!.isEnabled) {
                        rightBtn!!.isEnabled = true
                        rightBtn!!.alpha = 1.0f
                    }
                } else {
                    if (rightBtn!!.isEnabled) {
                        rightBtn!!.isEnabled = false
                        rightBtn!!.alpha = 0.5f
                    }
                }
            }
        }

        fun setDisListener(listener: DialogInterface.OnDismissListener): BuilderType {
            disListener = listener
            return this
        }

        /**
         * Each image setter fills its own field, and createDialog applies every one that is set.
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
         * Counts are whole one-second ticks. Zero or a negative value means no countdown.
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
         *标题+文本提示
         */
        private fun createTitleTips() {
            // Each create method makes a fresh dialog with CommonDialogStyle and sets its window
            // transparent, without padding and full size, so the inflated layout draws the whole
            // visual. It then stores the layout's views on this builder for createDialog to fill.
            dialog = BaseCommonDialog(context!!, R.style.CommonDialogStyle)
            //隐藏底部导航
            DialogUtils.hideBottomNav(dialog!!)
            val binding = CommonDialogType1Binding.inflate(LayoutInflater.from(context))
            val window = dialog!!.window
            //去除系统默认的dialog布局
            window?.setBackgroundDrawable(ColorDrawable(0))
            //内容View占满
            window?.decorView?.setPadding(0, 0, 0, 0)
            val lp = window?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
            //绑定布局
            window?.setContentView(binding.root)
            titleText = binding.dialogTittleTxt
            titleTextLine = binding.dialogTitleLine
            contentText = binding.message
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            contentText!!.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         *权限申请提示
         */
        private fun createPermissionTips() {
            // Binds only the title, message and logo image. No button views or title line are
            // assigned here.
            dialog = BaseCommonDialog(context!!, R.style.CommonDialogStyle)
            //隐藏底部导航
            DialogUtils.hideBottomNav(dialog!!)
            val binding = CommonDialogType5Binding.inflate(LayoutInflater.from(context))
            val window = dialog!!.window
            //去除系统默认的dialog布局
            window?.setBackgroundDrawable(ColorDrawable(0))
            //内容View占满
            window?.decorView?.setPadding(0, 0, 0, 0)
            val lp = window?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
            //绑定布局
            window?.setContentView(binding.root)
            titleText = binding.title
            contentText = binding.message
            permissionLogo = binding.image
            contentText!!.movementMethod = ScrollingMovementMethod.getInstance()
        }


        /**
         *权限申请提示 View
         */
        private fun createPermissionTipsVs() {
            // Binds the same views as createPermissionTips, but from the sixth layout.
            dialog = BaseCommonDialog(context!!, R.style.CommonDialogStyle)
            //隐藏底部导航
            DialogUtils.hideBottomNav(dialog!!)
            val binding = CommonDialogType6Binding.inflate(LayoutInflater.from(context))
            val window = dialog!!.window
            //去除系统默认的dialog布局
            window?.setBackgroundDrawable(ColorDrawable(0))
            //内容View占满
            window?.decorView?.setPadding(0, 0, 0, 0)
            val lp = window?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
            //绑定布局
            window?.setContentView(binding.root)
            titleText = binding.title
            contentText = binding.message
            permissionLogo = binding.image
            contentText!!.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         *图片提示
         */
        private fun createPicTips() {
            // A picture layout without a title: titleText is not assigned here, so the title step
            // in createDialog has no view to fill.
            dialog = BaseCommonDialog(context!!, R.style.CommonDialogStyle)

            DialogUtils.hideBottomNav(dialog!!)
            val binding = CommonDialogType2Binding.inflate(LayoutInflater.from(context))
            val window = dialog!!.window
            //去除系统默认的dialog布局
            window?.setBackgroundDrawable(ColorDrawable(0))
            //内容View占满
            window?.decorView?.setPadding(0, 0, 0, 0)
            val lp = window?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
            //绑定布局
            window?.setContentView(binding.root)
            contentText = binding.message
            picGifView = binding.picGif
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            contentText!!.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         *标题+图片提示 、标题+图片提示
         */
        private fun createTitlePicTips() {
            // Binds title, divider, message, picture and both buttons, the largest set of views
            // among the create methods.
            dialog = BaseCommonDialog(context!!, R.style.CommonDialogStyle)

            DialogUtils.hideBottomNav(dialog!!)
            val binding = CommonDialogType4Binding.inflate(LayoutInflater.from(context))
            val window = dialog!!.window
            //去除系统默认的dialog布局
            window?.setBackgroundDrawable(ColorDrawable(0))
            //内容View占满
            window?.decorView?.setPadding(0, 0, 0, 0)
            val lp = window?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.MATCH_PARENT
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
            //绑定布局
            window?.setContentView(binding.root)
            titleText = binding.dialogTittleTxt
            titleTextLine = binding.dialogTitleLine
            contentText = binding.message
            picGifView = binding.picGif
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            contentText!!.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         *普通提示
         */
        private fun createTips() {
            // A text-only layout with buttons. The ViewGroup MATCH_PARENT is the same constant
            // that WindowManager.LayoutParams inherits, so the sizing matches the other methods.
            dialog = BaseCommonDialog(context!!, R.style.CommonDialogStyle)

            DialogUtils.hideBottomNav(dialog!!)
            val binding = CommonDialogType3Binding.inflate(LayoutInflater.from(context))
            val window = dialog!!.window
            //去除系统默认的dialog布局
            window?.setBackgroundDrawable(ColorDrawable(0))
            //内容View占满
            window?.decorView?.setPadding(0, 0, 0, 0)
            val lp = window?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
            //绑定布局
            window?.setContentView(binding.root)
            contentText = binding.message
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            contentText!!.movementMethod = ScrollingMovementMethod.getInstance()
        }


        /**
         * A null argument throws NullPointerException at the !!.
         */
        override fun setRightButtonEnable(b: Boolean?) {
            setRightButtonEnable(b!!)
        }

        /**
         * Each call creates a new dialog but does not show it. Calling build() twice gives two
         * dialogs that share this builder, and the view fields then point at the second dialog's
         * views.
         */
        fun build(): BaseCommonDialog {
            when {
                PIC_TIPS == dialogType -> {//图片弹窗
                    createPicTips()
                }
                PIC_TITLE_TIPS == dialogType -> {//标题+图片弹窗
                    createTitlePicTips()
                }
                TITLE_TIPS == dialogType -> {//标题弹窗
                    createTitleTips()
                }
                PERMISSION_TIPS == dialogType -> {//权限申请弹框
                    createPermissionTips()
                }
                PERMISSION_TIPS_VS == dialogType -> {//权限申请弹框 View
                    createPermissionTipsVs()
                }
                TIPS == dialogType -> {//普通弹窗
                    createTips()
                }
                else -> {
                    createTitleTips()
                }
            }
            // Every branch above calls a create method that assigns a BaseCommonDialog to dialog,
            // so this cast holds for every type.
            val dialog = dialog as BaseCommonDialog
            // Copies the collected data onto the new views now, before the caller shows the
            // dialog.
            dialog.setBuilder(this)
            return dialog
        }
    }

    /**
     * Runs on each show, so the system bars are hidden again every time the dialog reappears.
     */
    override fun onStart() {
        super.onStart()
        supportDisplayCutouts()
        hideSystemBars()
        useSpecialScreen()
    }

    /**
     * Open, so subclasses can change the full-screen setup, and useSpecialScreen re-applies the
     * cutout mode even if an override leaves it out. API 30 and above use the platform insets
     * controller, older versions the legacy immersive flags.
     */
    open fun supportDisplayCutouts() {
        //设置全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //在实际开发中，我们一般不需要直接从这些类产生的对象中调用方法来更改屏幕亮度或隐藏系统状态栏、导航栏、输入框，
            // 而是在xml文件里设置属性即可。仅当需要在Java代码里实现这些功能时才需要使用 WindowInsetsController 类 及相关的类。
            val insetsController: WindowInsetsController? = window!!.decorView.windowInsetsController
            insetsController?.hide(WindowInsetsCompat.Type.systemBars())
            insetsController?.hide(WindowInsetsCompat.Type.navigationBars())
            insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
        } else {
            val decorView = window!!.decorView
            var uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
            uiOptions = uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE
            uiOptions = uiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            decorView.systemUiVisibility = uiOptions
        }

        //开启刘海屏全屏显示模式
        val lp = window!!.attributes
        // Short-edge cutout mode lets the window extend into a notch on the short edges of the
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window!!.attributes = lp
        }
    }

    /**
     * 隐藏系统状态栏和导航栏
     */
    private fun hideSystemBars() {
        // The compat controller hides the bars again on every API level. Turning off decor fitting
        // lets the content lay out behind where the bars were, and a swipe shows the bars only for
        // a moment.
        val mControlWindowInsets: WindowInsetsControllerCompat?
        WindowCompat.setDecorFitsSystemWindows(window!!, false)
        mControlWindowInsets = WindowInsetsControllerCompat(window!!, window!!.decorView)
        mControlWindowInsets.hide(WindowInsetsCompat.Type.systemBars())
        mControlWindowInsets.hide(WindowInsetsCompat.Type.navigationBars())
        mControlWindowInsets.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

    }

    /**
     * Sets the same short-edge cutout mode as supportDisplayCutouts. Being private, it cannot be
     * overridden.
     */
    private fun useSpecialScreen() {
        //开启刘海屏全屏显示模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window!!.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window!!.attributes = lp
        }
    }

}
