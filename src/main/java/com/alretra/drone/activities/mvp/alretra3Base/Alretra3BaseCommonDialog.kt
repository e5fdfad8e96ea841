/*
 * Shows a full-screen immersive dialog in one of four layouts. It can have a title, a message, a
 * picture or GIF, and up to two buttons, each of which can be locked behind a countdown. Callers
 * chain BuilderType setters and call build, which creates the dialog, inflates the layout for the
 * type and stores its views on the builder. The builder is then passed to setBuilder and becomes
 * the dialog's shared dialogData. createDialog copies that data into the views and starts one
 * main-thread handler per counting button; while either clock is positive the back key is
 * swallowed, and dismissing or finishClock stops the ticks.
 */
package com.alretra.drone.activities.mvp.alretra3Base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import com.briverel.hubsanlib.commonutils.ScreenOrientationHelper
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.briverel.hubsanlib.databinding.CommonDialogType1Binding
import com.briverel.hubsanlib.databinding.CommonDialogType2Binding
import com.briverel.hubsanlib.databinding.CommonDialogType3Binding
import com.briverel.hubsanlib.databinding.CommonDialogType4Binding
import com.briverel.hubsanlib.commonutils.DialogUtils

import java.lang.ref.WeakReference

/**
 * The constructors only forward to Dialog, and content comes from a builder set after
 * construction. dialogData is therefore uninitialised until setBuilder runs, so onKeyDown,
 * finishClock and the handlers need a dialog made by BuilderType.build.
 */
open class Alretra3BaseCommonDialog: Dialog {

    /**
     * Values for BuilderType.setDialogType. build compares the stored type against them by string
     * equality, and any other value, including null, falls back to the titled layout.
     */
    companion object {
        //提示的四种样式
        var PIC_TIPS = "PIC_TIPS"
        var PIC_TITLE_TIPS = "PIC_TITLE_TIPS"
        var TITLE_TIPS = "TITLE_TIPS"
        var TIPS = "TIPS"
    }

    /**
     * This is the same object as the builder that built this dialog. Builder setters called after
     * build, and the handlers, read and write the live countdowns and views through it.
     */
    lateinit var dialogData: Alretra3DialogBuilder
    /**
     * Countdown handlers. Each is non-null only when its clock was positive when createDialog ran,
     * and userOnDismiss clears their queued ticks.
     */
    private var mLeftHandler :MyLeftHandler? = null
    private var mRightHandler :MyRightHandler? = null
    private var myonDismissListener = DialogInterface.OnDismissListener { userOnDismiss() }

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(
        context,
        cancelable,
        cancelListener
    )


    /**
     * Called only from BuilderType.build, after the layout's views have been assigned to the
     * builder; createDialog depends on those views being present.
     */
    private fun setBuilder(builder: Alretra3DialogBuilder){
        dialogData = builder
        createDialog()
    }


    private fun createDialog() {
        // A positive clock disables and dims the button, then posts an immediate tick so the first
        // label with the remaining seconds appears without a one-second wait. Example:
        // leftTimeClock 3 with text "OK(%s)" shows OK(3), OK(2), then OK(1), and on the fourth
        // tick, about three seconds in, shows OK enabled.
        if (dialogData.leftTimeClock > 0) {
            dialogData.leftBtn?.isEnabled = false
            //设置按钮透明度
            dialogData.leftBtn?.alpha = 0.7f
            //设置按钮文字颜色
            dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            // The handler is created only when the builder holds a dialog; each layout path in
            // build sets one before this runs.
            mLeftHandler = dialogData.dialog?.let { MyLeftHandler(it) }
            mLeftHandler?.sendEmptyMessageDelayed(10, 0)
        }
        if (dialogData.rightTimeClock > 0) {
            dialogData.rightBtn?.isEnabled = false
            //设置按钮透明度
            dialogData.rightBtn?.alpha = 0.7f
            //设置按钮文字颜色
            dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            mRightHandler = dialogData.dialog?.let { MyRightHandler(it) }
            mRightHandler?.sendEmptyMessageDelayed(10, 0)
        }

        //set dialog left button if available. if not, hide it.
        if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
            dialogData.leftBtn?.visibility = View.VISIBLE
            dialogData.leftBtn?.text = dialogData.leftBtnText

            //Set the onClick listener if required
            if (dialogData.leftBtnClickListener != null) {
                dialogData.leftBtn?.setOnClickListener { v ->
                    // 防连点处理
                    if (AntiShake.check(v.id)) {
                        return@setOnClickListener
                    }
                    //execute the listener if available
                    dialogData.leftBtnClickListener?.onClick(dialogData.dialog, DialogInterface.BUTTON_POSITIVE)
                }
            }
        } else {
            //If not available, hide it.
            dialogData.leftBtn?.visibility = View.GONE
        }

        //set dialog right button if available. if not, hide it.
        if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
            dialogData.rightBtn?.visibility = View.VISIBLE
            dialogData.rightBtn?.text = dialogData.rightBtnText

            //set onClick listener if required.
            if (dialogData.rightBtnClickListener != null) {
                dialogData.rightBtn?.setOnClickListener { v ->
                    // 防连点处理
                    if (AntiShake.check(v.id)) {
                        return@setOnClickListener
                    }
                    //execute the listener if available.
                    dialogData.rightBtnClickListener?.onClick(dialogData.dialog, DialogInterface.BUTTON_NEGATIVE)
                }
            }
        } else {
            //If not available, hide it.
            dialogData.rightBtn?.visibility = View.GONE
        }

        // 此处要注意Button的背景圆角
        val left_btn = dialogData.leftBtn
        val right_btn = dialogData.rightBtn
        // The background drawable is picked by which buttons remain visible, so rounded corners
        // fall on the outer edges of the row. Paired buttons get left and right halves, and a lone
        // button gets a shape rounded on both sides. With no buttons, the whole button row is
        // hidden.
        if (left_btn?.visibility == View.VISIBLE && right_btn?.visibility == View.VISIBLE) { // 两个都显示
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            left_btn?.background = dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_left_radius) }
            right_btn?.background = dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_right_radius) }
        } else if (left_btn?.visibility  == View.GONE && right_btn?.visibility == View.VISIBLE) { // 只显示右边
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            right_btn?.background = dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_right_left_radius) }
        } else if (left_btn?.visibility == View.VISIBLE && right_btn?.visibility == View.GONE) { // 只显示左边
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            left_btn?.background = dialogData.context?.let { ContextCompat.getDrawable(it, R.drawable.btn_left_right_radius) }
        } else if (left_btn?.visibility == View.GONE && right_btn?.visibility == View.GONE) { // 两个都不显示
            dialogData.llBtnRoot?.visibility = View.GONE
        }


        //set dialog title if available.
        if (dialogData.titleText != null && StringUtils.isNotEmpty(dialogData.title)) {
            dialogData.titleText?.text = dialogData.title
        } else {
            dialogData.titleText?.visibility = View.GONE
            dialogData.titleTextLine?.visibility = View.GONE
        }

        //dialog content if available.
        if (dialogData.contentText != null && StringUtils.isNotEmpty(dialogData.content)) {
            dialogData.contentText?.text = dialogData.content
        }
        //dialog picGif if available.
        if ( (dialogData.picGifView != null) && dialogData.picGifId != 0) {
            dialogData.context?.let { Glide.with(it).load(dialogData.picGifId).into(dialogData.picGifView!!) }//图片
        }
        if ( (dialogData.picGifView != null) && dialogData.picGifBitmap != null) {
            dialogData.context?.let { Glide.with(it).load(dialogData.picGifBitmap).into(dialogData.picGifView!!) }//图片
        }
        if ( (dialogData.picGifView != null) && dialogData.picGifByteArray != null) {
            dialogData.context?.let { Glide.with(it).asGif().load(dialogData.picGifByteArray).into(dialogData.picGifView!!) }//图片
        }
        if ( (dialogData.picGifView != null ) && (dialogData.picId != 0)) {
            dialogData.picGifView?.setImageDrawable(dialogData.context?.let {
                ContextCompat.getDrawable(
                    it, dialogData.picId) } )
        }

        //dismiss listener。
        setOnDismissListener {
            dismissDialog()
            userOnDismiss()
            if (dialogData.disListener != null) {
                dialogData.disListener?.onDismiss(this)
            }
        }
    }


    /**
     * Ends the countdowns early. Zeroing both clocks lets the back key through again, and
     * userOnDismiss drops pending ticks so the handlers stop rewriting labels. The left button is
     * then restored as its final tick would restore it, with "(%s)" removed from its label.
     */
    fun finishClock() {
        dialogData.leftTimeClock = 0
        dialogData.rightTimeClock = 0
        userOnDismiss()

        if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
            var dialogBtnText = dialogData.leftBtnText
            dialogData.leftBtn?.text = dialogBtnText?.replace("(%s)", "")
            dialogData.leftBtn?.isEnabled = true
            //设置按钮透明度
            dialogData.leftBtn?.alpha = 1f
            //设置按钮文字颜色
            dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
        }
    }

    /**
     * Removes every queued message and callback from both handlers; calling it again, or when no
     * handler exists, does nothing further.
     */
    fun userOnDismiss() {
        if (mLeftHandler != null && mLeftHandler != null) {
            mLeftHandler!!.removeCallbacksAndMessages(null)
        }
        if (mRightHandler != null && mRightHandler != null) {
            mRightHandler!!.removeCallbacksAndMessages(null)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 点击返回键是否退出的关键,主要是对此进行屏蔽
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so back cannot cancel the dialog while either
            // countdown is above zero. After a completed countdown the clock ends at -1, which
            // lets back through.
            return if (dialogData.leftTimeClock > 0 || dialogData.rightTimeClock > 0) {
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // 仅在已同意隐私权限时关闭屏幕方向监听
    private fun dismissDialog() {
        // Reads the privacy-agreement flag from shared preferences. Only when it is set is a new
        // ScreenOrientationHelper created and disable called on it.
        if (BasePreferencesUtils.getInstance().getBoolean(Constants.AGREE_PRIVACY_PERMISSIONS)) {
            val screenOrientationHelper = ScreenOrientationHelper()
            screenOrientationHelper.disable()
        }
    }


    /**
     * Bound to the main looper, so ticks run on the UI thread and may touch views. It acts only on
     * message 10 and reads the outer dialog's dialogData and mLeftHandler directly, which is why
     * it is an inner class.
     */
    inner class MyLeftHandler(dialog: Dialog) : Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Dialog>
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10) {
                if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
                    if (dialogData.leftTimeClock > 0) {
                        if (mLeftHandler != null) {
                            // The next tick is queued before the label is updated, so counting
                            // continues as long as the clock was positive on entry.
                            mLeftHandler!!.sendEmptyMessageDelayed(10, 1000)
                        }
                        // The label is used as a format pattern with the clock as its single
                        // string argument. It is expected to hold a %s placeholder; for example,
                        // "Confirm(%s)" with 5 becomes Confirm(5).
                        val leftBtnText = dialogData.leftBtnText?.let { java.lang.String.format(it, dialogData.leftTimeClock.toString()) }
                        dialogData.leftBtn?.text = leftBtnText
                    } else {
                        // At zero, the literal "(%s)" is removed, and the button is enabled and
                        // restored to full opacity and the main colour. No further tick is queued.
                        val dialogBtnText = dialogData.leftBtnText
                        dialogData.leftBtn?.text = dialogBtnText?.replace("(%s)", "")
                        dialogData.leftBtn?.isEnabled = true
                        //设置按钮透明度
                        dialogData.leftBtn?.alpha = 1f
                        //设置按钮文字颜色
                        dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    }
                    // The decrement happens on every tick, including the final one. The clock
                    // therefore ends at -1 and the enabling branch runs only once.
                    dialogData.leftTimeClock = dialogData.leftTimeClock - 1
                }
            }
        }

        init {
            mActivityReference = WeakReference<Dialog>(dialog)
        }
    }

    /**
     * Same tick cycle as MyLeftHandler, driving rightTimeClock and rightBtn; when its countdown
     * ends, the label turns white rather than the main colour.
     */
    inner class MyRightHandler(dialog: Dialog): Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Dialog>

        init {
            mActivityReference = WeakReference<Dialog>(dialog)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10) {
                if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
                    if (dialogData.rightTimeClock > 0) {
                        if (mRightHandler != null) {
                            mRightHandler!!.sendEmptyMessageDelayed(10, 1000)
                        }
                        val rightBtntext = dialogData.rightBtnText?.let { java.lang.String.format(it, dialogData.rightTimeClock.toString()) }
                        dialogData.rightBtn?.text = rightBtntext
                    } else {
                        val dialogBtnText = dialogData.rightBtnText
                        dialogData.rightBtn?.text = dialogBtnText?.replace("(%s)", "")
                        dialogData.rightBtn?.isEnabled = true
                        //设置按钮透明度
                        dialogData.rightBtn?.alpha = 1f
                        //设置按钮文字颜色
                        dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                    dialogData.rightTimeClock = dialogData.rightTimeClock - 1
                }
            }
        }
    }

    /**
     * Collects dialog settings through chained setters, and nothing is shown until build. The
     * context stored in init is used for string lookup and layout inflation, and build reuses this
     * same object as the dialog's dialogData.
     */
    class BuilderType(context: Context) : Alretra3DialogBuilder() {

        init {
            this.context = context
        }

        /**
         * Nullable overload from the parent builder; it casts and forwards to the non-null version
         * below.
         */
        override fun setRightButtonEnable(rightButtonEnable: Boolean?) {
            setRightButtonEnable(rightButtonEnable as Boolean)
        }

        fun setDialogType(dialogType: String?): BuilderType {
            this.dialogType = dialogType
            return this
        }

        fun setContent(message: String?): BuilderType {
            this.content = message
            return this
        }

        /**
         * Resource overloads resolve the text immediately through the builder's context and cast
         * it to String.
         */
        fun setContent(message: Int): BuilderType {
            this.content = context.getText(message) as String
            return this
        }

        fun setTitle(title: String?): BuilderType {
            this.title = title
            return this
        }

        fun setTitle(title: Int): BuilderType {
            this.title = context.getText(title) as String
            return this
        }

        /**
         * The label may include a %s placeholder that the countdown fills. A null or empty label
         * hides the button when the dialog is built.
         */
        fun setLeftButton(leftBtnText: String?, listener: DialogInterface.OnClickListener?): BuilderType {
            this.leftBtnText = leftBtnText
            this.leftBtnClickListener = listener
            return this
        }

        fun setLeftButton(leftBtnText: Int, listener: DialogInterface.OnClickListener?): BuilderType {
            this.leftBtnText = context.getText(leftBtnText) as String
            this.leftBtnClickListener = listener
            return this
        }

        fun setRightButton(rightBtnText: String?, listener: DialogInterface.OnClickListener?): BuilderType {
            this.rightBtnText = rightBtnText
            this.rightBtnClickListener = listener
            return this
        }

        fun setRightButton(rightBtnText: Int, listener: DialogInterface.OnClickListener): BuilderType {
            this.rightBtnText = context.getText(rightBtnText) as String
            this.rightBtnClickListener = listener
            return this
        }

        /**
         * Unlike the setters above, this acts on the bound view right away instead of storing a
         * value. It only affects a dialog whose views build has already assigned, and zero means
         * leave the colour unchanged.
         */
        override fun setContentColor(textColor: Int) {
            if (contentText != null && textColor != 0 ) {
                contentText?.setTextColor(textColor)
            }
        }


        /**
         * The size is applied through TextView.textSize, which takes scaled pixels; zero leaves
         * the size unchanged.
         */
        override fun setContentSize(textSize: Int) {
            if (contentText != null && textSize != 0 ) {
                contentText?.textSize = textSize.toFloat()
            }
        }

        /**
         * Together with the scrolling movement method set at build, a maximum height lets long
         * content scroll inside the message view.
         */
        override fun setContentMaxHeight(maxHeight: Int) {
            if (contentText != null && maxHeight != 0 ) {
                contentText?.maxHeight = maxHeight
            }
        }

        override fun setLeftButtonColor(textColor: Int) {
            if (leftBtn != null && textColor != 0 ) {
                leftBtn?.setTextColor(textColor)
            }
        }

        /**
         * Enabling or disabling happens only when the state actually changes. A disabled button is
         * shown at half opacity, dimmer than the 0.7 used during a countdown.
         */
        fun setRightButtonEnable(rightButtonEnable: Boolean) {
            if (rightBtn != null ) {
                if(rightButtonEnable){

                    if ( rightBtn?.isEnabled == false) {
                        rightBtn?.isEnabled = true
                        //设置按钮透明度
                        rightBtn?.alpha = 1f
                    }
                }else{
                    if (rightBtn?.isEnabled == true) {
                        rightBtn?.isEnabled = false
                        //设置按钮透明度
                        rightBtn?.alpha = 0.5f
                    }
                }
            }
        }

        /**
         * Called from the dismiss listener that createDialog installs, after the countdowns have
         * been stopped.
         */
        fun setDisListener(listener: OnCommDismissListener): BuilderType {
            this.disListener = listener
            return this
        }

        /**
         * Each image setter stores one source. createDialog applies every source that is set, and
         * a zero id counts as unset.
         */
        fun setPicGif(gifId: Int): BuilderType {
            this.picGifId = gifId
            return this
        }

        fun setPicGif(bitmap: Bitmap): BuilderType {
            this.picGifBitmap = bitmap
            return this
        }

        fun setPicGif(byteArray: ByteArray): BuilderType {
            this.picGifByteArray = byteArray
            return this
        }

        fun setPic(id: Int): BuilderType {
            this.picId = id
            return this
        }

        /**
         * Seconds the left button stays disabled; zero or less starts no countdown. While the
         * value is positive, the back key is blocked.
         */
        fun setLeftTimeClock(timeClock: Int): BuilderType {
            this.leftTimeClock = timeClock
            return this
        }

        fun setRightTimeClock(timeClock: Int): BuilderType {
            this.rightTimeClock = timeClock
            return this
        }

        /**
         * Creates a fresh dialog, inflates the titled text layout and records its views on this
         * builder. The window is stretched to the full screen with a transparent background and no
         * decor padding, so the inflated layout alone decides where the card sits and what
         * surrounds it.
         */
        private fun createTitleTips() {
            dialog = Alretra3BaseCommonDialog(context, R.style.CommonDialogStyle)
            DialogUtils.hideBottomNav(dialog)
            val binding = CommonDialogType1Binding.inflate(LayoutInflater.from(context))
            val window = dialog.window

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.decorView?.setPadding(0, 0, 0, 0)
            val attr = window?.attributes
            attr?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attr?.gravity = Gravity.CENTER
            window?.attributes = attr
            window?.setContentView(binding.getRoot())

            titleText = binding.dialogTittleTxt
            titleTextLine = binding.dialogTitleLine
            contentText = binding.message
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            // Lets the message scroll inside its view when it exceeds the view's height.
            contentText.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * Same window setup with the picture layout; it records a picture view and no title view.
         */
        private fun createPicTips() {
            dialog = Alretra3BaseCommonDialog(context, R.style.CommonDialogStyle)
            DialogUtils.hideBottomNav(dialog)
            val binding = CommonDialogType2Binding.inflate(LayoutInflater.from(context))
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.decorView?.setPadding(0, 0, 0, 0)
            val attr = window?.attributes
            attr?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attr?.gravity = Gravity.CENTER
            window?.attributes = attr
            window?.setContentView(binding.getRoot())

            contentText = binding.message
            picGifView = binding.picGif
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            contentText.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * Same window setup with the layout that has both a title and a picture view.
         */
        private fun createTitlePicTips() {
            dialog = Alretra3BaseCommonDialog(context, R.style.CommonDialogStyle)
            DialogUtils.hideBottomNav(dialog)
            val binding = CommonDialogType4Binding.inflate(LayoutInflater.from(context))
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.decorView?.setPadding(0, 0, 0, 0)
            val attr = window?.attributes
            attr?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attr?.gravity = Gravity.CENTER
            window?.attributes = attr
            window?.setContentView(binding.getRoot())

            titleText = binding.dialogTittleTxt
            titleTextLine = binding.dialogTitleLine
            contentText = binding.message
            picGifView = binding.picGif
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            contentText.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * Text-only layout: records just the message, the buttons and the button row.
         */
        private fun createTips() {
            dialog = Alretra3BaseCommonDialog(context, R.style.CommonDialogStyle)
            DialogUtils.hideBottomNav(dialog)
            val binding = CommonDialogType3Binding.inflate(LayoutInflater.from(context))
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.decorView?.setPadding(0, 0, 0, 0)
            val attr = window?.attributes
            attr?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attr?.gravity = Gravity.CENTER
            window?.attributes = attr
            window?.setContentView(binding.getRoot())

            contentText = binding.message
            leftBtn = binding.leftButton
            rightBtn = binding.rightButton
            llBtnRoot = binding.llBtnRoot
            contentText.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * Each call creates a new dialog and rebinds the builder's views to it, then applies all
         * settings through setBuilder. The builder's dialog field and the returned dialog are the
         * same instance.
         */
        fun build(): Alretra3BaseCommonDialog {

            if (PIC_TIPS == dialogType) {
                createPicTips()
            } else if (PIC_TITLE_TIPS == dialogType) {
                createTitlePicTips()
            } else if (TITLE_TIPS == dialogType) {
                createTitleTips()
            } else if (TIPS == dialogType) {
                createTips()
            } else {
                createTitleTips()
            }

            (dialog as Alretra3BaseCommonDialog).setBuilder(this)

            return (dialog as Alretra3BaseCommonDialog)
        }
    }

    /**
     * On every show, hides the status and navigation bars and lets the window extend into display
     * cutouts along the short edges.
     */
    override fun onStart() {
        super.onStart()
        supportDisplayCutouts()
        hideSystemBars()
        useSpecialScreen()
    }

    /**
     * Open so subclasses can change how bars and cutouts are handled. On Android 11 and later, the
     * platform insets controller hides the bars, which reappear temporarily on a swipe. Older
     * versions use the system UI flags for immersive full screen. Cutout mode applies from Android
     * 9.
     */
    open fun supportDisplayCutouts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window!!.decorView.windowInsetsController
            controller?.hide(WindowInsetsCompat.Type.systemBars()) // 隐藏系统栏
            controller?.hide(WindowInsetsCompat.Type.navigationBars())
            controller?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE // 滑动时显示系统栏
        } else {
            window!!.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE // 沉浸模式
                    .or(View.SYSTEM_UI_FLAG_FULLSCREEN) // 隐藏状态栏
                    .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) // 自动隐藏底部虚拟功能键
        }
        val params = window!!.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window!!.attributes = params
        }
    }

    private fun hideSystemBars() {
        // Turning off decor fitting lets the content draw where the bars were instead of being
        // inset for them. The compat controller then hides the bars with swipe-to-show behaviour
        // on every API level.
        WindowCompat.setDecorFitsSystemWindows(window!!, false)
        val windowInsetsControllerCompat = WindowInsetsControllerCompat(window!!, window!!.decorView)
        windowInsetsControllerCompat.let {
            it.hide(WindowInsetsCompat.Type.systemBars())
            it.hide(WindowInsetsCompat.Type.navigationBars())
            it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * On Android 9 and later, lets the window draw into the cutout area on the short screen edges;
     * older versions have no cutout mode.
     */
    private fun useSpecialScreen(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window!!.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window!!.attributes = params
        }
    }
}
