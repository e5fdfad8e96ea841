/*
 * Builds and runs a full-screen custom dialog whose layout, texts, images and up to two buttons
 * are set up through the nested BuilderType. A caller chains BuilderType setters, then build()
 * inflates one of four layouts chosen by dialogType, binds that layout's views into the builder,
 * creates the CommonDialog and hands the builder to it, and createDialog then applies texts,
 * images, listeners and button backgrounds. Either button can carry a countdown: a main-looper
 * Handler ticks once a second, rewrites the label through its "%s" placeholder and keeps the
 * button disabled, and Back is swallowed while either clock is above zero. Dialog and builder
 * share state, since dialogData holds the views and clocks that the handlers, key handling and
 * finishClock all read and change. show(activity) and the window callbacks keep the dialog
 * unfocusable while it is added and reapply immersive system UI flags.
 */
package com.briverel.hubsanlib.commonwidget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.briverel.hubsanlib.R
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonutils.ScreenOrientationHelper
import com.briverel.hubsanlib.commonutils.StringUtils

import java.lang.ref.WeakReference

class CommonDialog : Dialog {
    companion object {
        /**
         * build() compares dialogType against these four values with equals. A null or unmatched
         * type falls back to the title layout, the same one TITLE_TIPS picks.
         */
        var PIC_TITLE_TIPS = "PIC_TITLE_TIPS"
        var PIC_TIPS = "PIC_TIPS"
        var TIPS = "TIPS"
        var TITLE_TIPS = "TITLE_TIPS"
    }

    /**
     * Countdown handlers exist only while a clock was above zero when createDialog ran.
     * userOnDismiss clears their queues, and the null checks let it run safely when no countdown
     * was started.
     */
    private var mLeftHandler: MyLeftHandler? = null
    private var mRightHandler: MyRightHandler? = null
    /**
     * Set only by setBuilder, which build() calls. A dialog made through the public constructors
     * has no dialogData, and createDialog, onKeyDown or finishClock would then throw
     * UninitializedPropertyAccessException on first access.
     */
    lateinit var dialogData: DialogBuilder

    /**
     * dialogData for callers that read it as getDialogData().
     */
    @JvmName("dialogDataValue")
    fun getDialogData(): DialogBuilder = dialogData

    constructor(context: Context) : super(context) {}
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {}
    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    /**
     * build() runs this on the dialog it just created, so every view reference in the builder is
     * already bound when createDialog reads it.
     */
    private fun setBuilder(builder: DialogBuilder) {
        dialogData = builder
        createDialog() //call by builder
    }

    /**
     * @Desc: 创建弹窗
     */
    fun createDialog() {
        // Starts a disabled, dimmed countdown on the left button. The label is only rewritten per
        // tick when the button exists and has text; see MyLeftHandler.
        if (dialogData.leftTimeClock > 0) {
            dialogData.leftBtn?.setEnabled(false)
            dialogData.leftBtn?.setAlpha(0.7f)
            dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.right_bg))
            // dialogData.dialog is the same CommonDialog that build() returns, so a handler is
            // created only when build() produced the dialog.
            mLeftHandler = dialogData.dialog?.let {
                MyLeftHandler(
                    it
                )
            }
            // A delay of 0 makes the first tick run on the next main-loop pass, so the label shows
            // the full count at once instead of waiting a second.
            mLeftHandler?.sendEmptyMessageDelayed(10, 0)
        }
        if (dialogData.rightTimeClock > 0) {
            dialogData.rightBtn?.setEnabled(false)
            dialogData.rightBtn?.setAlpha(0.7f)
            dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.right_bg))
            mRightHandler = dialogData.dialog?.let {
                MyRightHandler(
                    it
                )
            }
            mRightHandler?.sendEmptyMessageDelayed(10, 0)
        }
        //设置左按钮
        if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
            dialogData.leftBtn?.visibility = View.VISIBLE
            dialogData.leftBtn?.text = dialogData.leftBtnText
            if (dialogData.leftBtnClickListener != null) {
                // The left button reports DialogInterface.BUTTON_POSITIVE to its listener.
                // Clicking does not dismiss the dialog here; the listener must do that itself if
                // needed.
                dialogData.leftBtn?.setOnClickListener(View.OnClickListener { view: View? ->
                    dialogData.leftBtnClickListener?.onClick(
                        dialogData.dialog,
                        DialogInterface.BUTTON_POSITIVE
                    )
                })
            }
        } else {
            dialogData.leftBtn?.setVisibility(View.GONE)
        }

        //设置右按钮
        if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
            dialogData.rightBtn?.setVisibility(View.VISIBLE)
            dialogData.rightBtn?.text = dialogData.rightBtnText
            if (dialogData.rightBtnClickListener != null) {
                // The right button reports DialogInterface.BUTTON_NEGATIVE, the reverse of the
                // left one.
                dialogData.rightBtn?.setOnClickListener(View.OnClickListener { view: View? ->
                    dialogData.rightBtnClickListener?.onClick(
                        dialogData.dialog,
                        DialogInterface.BUTTON_NEGATIVE
                    )
                })
            }
            dialogData.rightBtn?.setVisibility(View.VISIBLE)
            // The divider is turned on whenever the right button shows. The background block below
            // turns it off again when the left button is hidden.
            dialogData.line_right?.setVisibility(View.VISIBLE)
        } else {
            dialogData.rightBtn?.setVisibility(View.GONE)
        }

        //单、双按钮背景
        val leftBtn = dialogData.leftBtn
        // Copying the buttons into locals lets Kotlin smart-cast them for the first visibility
        // check.
        val rightBtn = dialogData.rightBtn
        // This chain must run after both visibility decisions. With both buttons shown, each gets
        // a one-sided rounded background and the divider stays. With one button shown, that button
        // gets the fully rounded background and the divider is hidden. With neither shown, the
        // whole button row is hidden.
        if (leftBtn != null && leftBtn.getVisibility() == View.VISIBLE && rightBtn != null && rightBtn.getVisibility() == View.VISIBLE) {
            dialogData.llBtnRoot?.setVisibility(View.VISIBLE)
            dialogData.line_right?.setVisibility(View.VISIBLE)
            dialogData.leftBtn?.setBackground(dialogData.context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.btn_left_radius
                )
            })
            dialogData.rightBtn?.setBackground(dialogData.context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.btn_right_radius
                )
            })
        } else if (dialogData.leftBtn != null && dialogData.leftBtn?.getVisibility() == View.GONE
            && dialogData.rightBtn != null && dialogData.rightBtn?.getVisibility() == View.VISIBLE
        ) {
            dialogData.llBtnRoot?.setVisibility(View.VISIBLE)
            dialogData.line_right?.setVisibility(View.GONE)
            dialogData.rightBtn?.setBackground(dialogData.context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.btn_left_right_radius
                )
            })
        } else if (dialogData.leftBtn != null && dialogData.leftBtn?.getVisibility() == View.VISIBLE
            && dialogData.rightBtn != null && dialogData.rightBtn?.getVisibility() == View.GONE
        ) {
            dialogData.llBtnRoot?.setVisibility(View.VISIBLE)
            dialogData.line_right?.setVisibility(View.GONE)
            dialogData.leftBtn?.setBackground(dialogData.context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.btn_left_right_radius
                )
            })
        } else if (dialogData.leftBtn != null && dialogData.leftBtn?.getVisibility() == View.GONE
            && dialogData.rightBtn != null && dialogData.rightBtn?.getVisibility() == View.GONE
        ) {
            dialogData.llBtnRoot?.setVisibility(View.GONE)
        }

        //消失回调
        if (dialogData.disListener != null) {
            // dialogData.dialog is this dialog. The setOnDismissListener call at the end of this
            // method therefore replaces whichever listener is set here, and that final wrapper
            // forwards to disListener itself.
            dialogData.dialog?.setOnDismissListener(dialogData.disListener)
        } else {
            dialogData.dialog?.setOnDismissListener(myonDismissListener)
        }

        //标题
        if (dialogData.titleText != null && StringUtils.isNotEmpty(dialogData.title)) {
            // With no title, the title view and its divider line are both hidden so the layout
            // closes up. Layouts without a title leave titleText unbound, and nothing happens
            // here.
            dialogData.titleText?.setText(dialogData.title)
        } else {
            dialogData.titleText?.setVisibility(View.GONE)
            dialogData.titleTextLine?.setVisibility(View.GONE)
        }

        //内容
        if(dialogData.contentText!=null && StringUtils.isNotEmpty(dialogData.content)) {
            // Empty content leaves whatever text the layout itself declares.
            dialogData.contentText?.setText(dialogData.content)
        }

        //通知消息图片(GIF加载)
        if (dialogData.picGifView != null && dialogData.picGifId != 0) {
            // The three image sources are checked independently in this order: a Glide load of the
            // resource id, a Glide load of the Bitmap, then a direct drawable. Each one that is
            // set is applied.
            dialogData.context?.let { Glide.with(it).load(dialogData.picGifId).into(dialogData.picGifView!!) }
        }

        //通知消息图片(Bitmap加载)
        if (dialogData.picGifView != null && dialogData.picGifBitmap != null) {
            dialogData.context?.let {
                Glide.with(it).load(dialogData.picGifBitmap).into(dialogData.picGifView!!)
            }
        }

        //通知消息图片(资源加载)
        if (dialogData.picGifView != null && dialogData.picId != 0) {
            dialogData.picGifView?.setImageDrawable(
                dialogData.context?.let {
                    // A picId of 0 means unset, so a real drawable resource id is required here.
                    ContextCompat.getDrawable(it, dialogData.picId)
                }
            )
        }

        //内部的一些处理
        setOnDismissListener { dialog ->
            dismissDialog()
            // Stops both countdown handlers, so no tick touches the buttons after the dialog is
            // gone.
            userOnDismiss()
            // A caller-supplied dismiss listener still runs, but only after the internal cleanup.
            dialogData.disListener?.onDismiss(dialog)
        }
    }

    /**
     * This ends both countdowns at once. Zeroing the clocks lets Back through again, and
     * userOnDismiss drops any pending ticks. Both buttons get their labels restored and their
     * enabled state and colour reset here.
     */
    fun finishClock() {
        dialogData.leftTimeClock = 0
        dialogData.rightTimeClock = 0
        userOnDismiss()
        if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
            val s = dialogData.leftBtnText
            // Removes the literal "(%s)" placeholder, so a label "Skip(%s)" becomes "Skip". A
            // label that writes the placeholder any other way keeps its "%s".
            dialogData.leftBtn?.setText(s?.replace("(%s)", ""))
            dialogData.leftBtn?.setEnabled(true)
            dialogData.leftBtn?.setAlpha(1f)
            dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
            val s = dialogData.rightBtnText
            dialogData.rightBtn?.setText(s?.replace("(%s)", ""))
            dialogData.rightBtn?.setEnabled(true)
            dialogData.rightBtn?.setAlpha(1f)
            dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    private val myonDismissListener =
        DialogInterface.OnDismissListener { dialog -> userOnDismiss() }

    /**
     * Drops every pending tick on both handlers. The clocks keep their current values, so Back
     * stays blocked if a clock is still above zero; finishClock zeroes them first.
     */
    fun userOnDismiss() {
        if (mLeftHandler != null && mLeftHandler != null) {
            mLeftHandler?.removeCallbacksAndMessages(null)
        }
        if (mRightHandler != null && mRightHandler != null) {
            mRightHandler?.removeCallbacksAndMessages(null)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While either countdown is above zero, Back is consumed and the dialog stays open. A
        // clock that has run out sits at -1, which also counts as finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialogData.leftTimeClock > 0 || dialogData.rightTimeClock > 0) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    //自定义Handler（leftBtn）
    inner class MyLeftHandler(dialog: Dialog) : Handler(Looper.getMainLooper()) {
        /**
         * Holds the dialog weakly; handleMessage reads dialogData instead of this reference.
         */
        var mActivityReference: WeakReference<Dialog> = WeakReference(dialog)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message 10 is the only tick code used by createDialog and by the handler itself.
            if (msg.what == 10) {
                // If the button or its label is missing, the tick ends here. No next tick is
                // posted and the clock is not decremented.
                if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
                    if (dialogData.leftTimeClock > 0) {
                        // Goes through mLeftHandler, which is this same handler, so
                        // removeCallbacksAndMessages on it stops the chain.
                        mLeftHandler?.sendEmptyMessageDelayed(10, 1000)
                        val s = dialogData.leftBtnText
                        // With label "Skip(%s)" and leftTimeClock 3, the ticks at 0 s, 1 s and 2 s
                        // show "Skip(3)", "Skip(2)" and "Skip(1)". At 3 s the clock is 0, so the
                        // else branch restores "Skip" and re-enables the button.
                        dialogData.leftBtn?.setText(s?.let { String.format(it, dialogData.leftTimeClock.toString()) })
                    } else {
                        val s = dialogData.leftBtnText
                        dialogData.leftBtn?.setText(s?.replace("(%s)", ""))
                        dialogData.leftBtn?.setEnabled(true)
                        dialogData.leftBtn?.setAlpha(1f)
                        dialogData.leftBtn?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                    // The decrement runs in both branches, so the clock ends at -1 after the last
                    // tick. Every check treats only values above zero as running.
                    dialogData.leftTimeClock--
                }
            }
        }
    }

    //自定义Handler（rightBtn）
    inner class MyRightHandler(dialog: Dialog) : Handler(Looper.getMainLooper()) {
        /**
         * Mirrors MyLeftHandler for the right button and rightTimeClock, with the same one-second
         * cadence and placeholder handling.
         */
        var mActivityReference: WeakReference<Dialog> = WeakReference(dialog)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10) {
                if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
                    if (dialogData.rightTimeClock > 0) {
                        mRightHandler?.sendEmptyMessageDelayed(10, 1000)
                        val s = dialogData.rightBtnText
                        // Appending "" has no effect; this formats the count exactly as the left
                        // handler does.
                        dialogData.rightBtn?.text = s?.let { String.format(it, dialogData.rightTimeClock.toString() + "") }
                    } else {
                        val s = dialogData.rightBtnText
                        dialogData.rightBtn?.setText(s?.replace("(%s)", ""))
                        dialogData.rightBtn?.setEnabled(true)
                        dialogData.rightBtn?.setAlpha(1f)
                        dialogData.rightBtn?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                    // As on the left, the final tick leaves rightTimeClock at -1.
                    dialogData.rightTimeClock--
                }
            }
        }
    }

    /**
     * @Desc: dismiss
     */
    private fun dismissDialog() {
        // Runs on every dismiss through the wrapper listener that createDialog installs.
        ScreenOrientationHelper().disable()
    }

    /**
     * The window is added while FLAG_NOT_FOCUSABLE is set, so showing the dialog does not take
     * focus from the activity. The flag is then cleared so the dialog can receive input and key
     * events.
     */
    fun show(activity: Activity) {
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val mWindowManager =
            activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Clearing the flag after show() changes only the local attributes. Pushing them through
        // the activity's WindowManager applies the change to the window that is already added.
        mWindowManager.updateViewLayout(window!!.decorView, window!!.getAttributes())
    }

    override fun onStart() {
        // onStart runs during super.show(), so the non-focusable flag and the immersive flags are
        // in place before the window first appears.
        super.onStart()
        // 避免出现NavigationBar
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN or  // hide status bar
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus can return after the system bars were revealed, so the flags are reapplied to hide
        // them again. This path also adds SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, which onStart does not
        // set.
        if (hasFocus) {
            // 避免出现NavigationBar
            window!!.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    // hide nav bar
                    View.SYSTEM_UI_FLAG_FULLSCREEN or  // hide status bar
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * @Desc: 弹窗构建器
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

        fun setContent(message: Int): BuilderType {
            // getText returns a CharSequence, and the cast assumes the string resource holds
            // plain, unstyled text.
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

        fun setRightButton(
            rightBtnText: Int,
            listener: DialogInterface.OnClickListener
        ): BuilderType {
            this.rightBtnText = context!!.getText(rightBtnText) as String
            rightBtnClickListener = listener
            return this
        }

        /**
         * Acts on the bound content view, so it only has an effect after build() has bound
         * contentText. A value of 0 means leave unchanged.
         */
        override fun setContentColor(i: Int) {
            if (contentText != null && i != 0) {
                contentText!!.setTextColor(i)
            }
        }

        override fun setContentSize(size: Int) {
            if (contentText != null && size != 0) {
                // The int is applied in the TextView's default unit, scaled pixels.
                contentText!!.textSize = size.toFloat()
            }
        }

        override fun setContentMaxHeight(maxHeight: Int) {
            if (contentText != null && maxHeight != 0) {
                // Together with the ScrollingMovementMethod set at bind time, a maximum height
                // lets long content scroll inside the text view.
                contentText!!.maxHeight = maxHeight
            }
        }

        /**
         * After build() only. A running countdown on the left button later sets its own text
         * colours and overrides this one.
         */
        override fun setLeftButtonColor(i: Int) {
            if (leftBtn != null && i != 0) {
                leftBtn!!.setTextColor(i)
            }
        }

        override fun setRightButtonEnable(enable: Boolean?) {
            // A null argument throws NullPointerException through the !! operator.
            setRightButtonEnable(enable!!)
        }

        override fun setRightButtonEnable(enable: Boolean) {
            // Disabled means alpha 0.5, lighter than the 0.7 used during a countdown. A countdown
            // that finishes re-enables the button regardless.
            rightBtn?.let {
                if (enable) {
                    rightBtn!!.alpha = 1f
                    rightBtn!!.isEnabled = true
                } else {
                    rightBtn!!.alpha = 0.5f
                    rightBtn!!.isEnabled = false
                }
            }
        }

        /**
         * Runs after the internal cleanup in the final dismiss wrapper installed by createDialog.
         */
        fun setDisListener(listener: DialogInterface.OnDismissListener): BuilderType {
            disListener = listener
            return this
        }

        fun setPicGif(picGifId: Int): BuilderType {
            this.picGifId = picGifId
            return this
        }

        fun setPicGif(picGifBitmap: Bitmap): BuilderType {
            this.picGifBitmap = picGifBitmap
            return this
        }

        fun setPic(picId: Int): BuilderType {
            this.picId = picId
            return this
        }

        /**
         * Seconds the left button stays disabled after build(). 0 or less means no countdown; the
         * label must contain "%s" to show the number.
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
         * Each create method makes a new CommonDialog and binds only the views its layout
         * provides. The dialog is then passed to setBuilder, which runs createDialog before it is
         * returned.
         */
        fun build(): CommonDialog {
            //按类型创建布局
            if (PIC_TIPS.equals(dialogType)) {
                createPicTips()
            } else if (PIC_TITLE_TIPS.equals(dialogType)) {
                createTitlePicTips()
            } else if (TITLE_TIPS.equals(dialogType)) {
                createTitleTips()
            } else if (TIPS.equals(dialogType)) {
                createTips()
            } else {
                createTitleTips()
            }
            (dialog as CommonDialog).setBuilder(this);
            return dialog as CommonDialog
        }

        private fun createTitleTips() {
            // A null context makes this cast throw, so a builder needs a non-null context.
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            //实例化自定义样式CommonDialog
            dialog = CommonDialog(context!!, R.style.dialog_style)
            val layout = inflater.inflate(R.layout.common_dialog_type1, null)
            val window: Window? = dialog?.getWindow()
            // A transparent background and zero decor padding let the inflated layout's own shapes
            // define the visible dialog.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.getDecorView()?.setPadding(0, 0, 0, 0)
            //dialog大小
            val lp: WindowManager.LayoutParams? = window?.getAttributes()
            if (lp != null) {
                // The window is sized to the full screen in both dimensions, so the layout itself
                // places the visible card within the screen.
                lp.width = context!!.let { DisplayUtil.getScreenWidth(it) }
            }
            lp?.height = context!!.let { DisplayUtil.getScreenHeight(it) }
            window?.setAttributes(lp)
            //将inflate布局加入到对话框中
            window?.setContentView(layout)
            //初始化控件
            titleText = layout.findViewById(R.id.dialogTittleTxt)
            titleTextLine = layout.findViewById(R.id.dialogTitleLine)
            contentText = layout.findViewById(R.id.message)
            leftBtn = layout.findViewById(R.id.leftButton)
            rightBtn = layout.findViewById(R.id.rightButton)
            line_right = layout.findViewById(R.id.line_right)
            llBtnRoot = layout.findViewById(R.id.llBtnRoot)
            // contentText is required; a layout without R.id.message throws here.
            contentText!!.movementMethod = ScrollingMovementMethod.getInstance()
        }

        private fun createPicTips() {
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            //实例化自定义样式CommonDialog
            dialog = CommonDialog(context!!, R.style.dialog_style)
            val layout = inflater.inflate(R.layout.common_dialog_type2, null)
            val window: Window? = dialog?.getWindow()
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.getDecorView()?.setPadding(0, 0, 0, 0)
            //dialog大小
            val lp: WindowManager.LayoutParams? = window?.getAttributes()
            if (lp != null) {
                lp.width = context!!.let { DisplayUtil.getScreenWidth(it) }
            }
            lp?.height = context!!.let { DisplayUtil.getScreenHeight(it) }
            window?.setAttributes(lp)
            //将inflate布局加入到对话框中
            window?.setContentView(layout)
            //初始化控件
            contentText = layout.findViewById(R.id.message)
            picGifView = layout.findViewById(R.id.pic_gif)
            leftBtn = layout.findViewById(R.id.leftButton)
            rightBtn = layout.findViewById(R.id.rightButton)
            line_right = layout.findViewById(R.id.line_right)
            llBtnRoot = layout.findViewById(R.id.llBtnRoot)
            contentText!!.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * @Desc: 图片+标题
         */
        private fun createTitlePicTips() {
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            //实例化自定义样式CommonDialog
            dialog = CommonDialog(context!!, R.style.dialog_style)
            val layout = inflater.inflate(R.layout.common_dialog_type4, null)
            val window: Window? = dialog?.getWindow()
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.getDecorView()?.setPadding(0, 0, 0, 0)
            //dialog大小
            val lp: WindowManager.LayoutParams? = window?.getAttributes()
            if (lp != null) {
                lp.width = context!!.let { DisplayUtil.getScreenWidth(it) }
            }
            lp?.height = context!!.let { DisplayUtil.getScreenHeight(it) }
            window?.setAttributes(lp)
            //将inflate布局加入到对话框中
            window?.setContentView(layout)
            //初始化控件
            titleText = layout.findViewById(R.id.dialogTittleTxt)
            titleTextLine = layout.findViewById(R.id.dialogTitleLine)
            contentText = layout.findViewById(R.id.message)
            picGifView = layout.findViewById(R.id.pic_gif)
            leftBtn = layout.findViewById(R.id.leftButton)
            rightBtn = layout.findViewById(R.id.rightButton)
            line_right = layout.findViewById(R.id.line_right)
            llBtnRoot = layout.findViewById(R.id.llBtnRoot)
            contentText!!.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * @Desc: 不含标题
         */
        private fun createTips() {
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            //实例化自定义样式CommonDialog
            dialog = CommonDialog(context!!, R.style.dialog_style)
            val layout = inflater.inflate(R.layout.common_dialog_type3, null)
            val window: Window? = dialog?.getWindow()
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.getDecorView()?.setPadding(0, 0, 0, 0)
            //dialog大小
            val lp: WindowManager.LayoutParams? = window?.getAttributes()
            if (lp != null) {
                lp.width = context!!.let { DisplayUtil.getScreenWidth(it) }
            }
            lp?.height = context!!.let { DisplayUtil.getScreenHeight(it) }
            window?.setAttributes(lp)
            //将inflate布局加入到对话框中
            window?.setContentView(layout)
            //初始化控件
            contentText = layout.findViewById(R.id.message)
            leftBtn = layout.findViewById(R.id.leftButton)
            rightBtn = layout.findViewById(R.id.rightButton)
            line_right = layout.findViewById(R.id.line_right)
            llBtnRoot = layout.findViewById(R.id.llBtnRoot)
            contentText!!.movementMethod = ScrollingMovementMethod.getInstance()
        }
    }
}
