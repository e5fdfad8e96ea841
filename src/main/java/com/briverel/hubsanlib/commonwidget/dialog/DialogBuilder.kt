/*
 * Shared state for a two-button dialog: references to bound views, the texts, picture sources and
 * click listeners they display, countdown seconds, and a dismiss listener. Every property is a
 * @JvmField, so Java code reads and writes it as a plain public field with no accessors. The open
 * set* methods do nothing here and take effect only in subclasses that override them.
 */
package com.briverel.hubsanlib.commonwidget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 通用弹窗的数据与控件：BuilderType 在 build() 时绑定控件，弹窗按这些数据显示；
 * 下面的 set* 方法由各 BuilderType 实现，在 build() 之后调整已绑定的控件。
 */
open class DialogBuilder {
    @JvmField var context: Context? = null
    @JvmField var dialog: Dialog? = null

    @JvmField var titleText: TextView? = null
    @JvmField var titleTextLine: View? = null
    @JvmField var contentText: TextView? = null

    @JvmField var picGifView: ImageView? = null
    @JvmField var picGifBitmap: Bitmap? = null
    @JvmField var picGifByteArray: ByteArray? = null
    @JvmField var picId: Int = 0
    @JvmField var picGifId: Int = 0

    @JvmField var permissionLogo: ImageView? = null
    @JvmField var permissionLogoResId: Int = 0

    @JvmField var leftBtn: TextView? = null
    @JvmField var rightBtn: TextView? = null
    @JvmField var line_right: View? = null
    @JvmField var optCommonLine: View? = null
    @JvmField var llBtnRoot: LinearLayout? = null

    @JvmField var title: String? = null
    @JvmField var content: String? = null
    @JvmField var leftBtnText: String? = null
    @JvmField var rightBtnText: String? = null
    @JvmField var leftBtnClickListener: DialogInterface.OnClickListener? = null
    @JvmField var rightBtnClickListener: DialogInterface.OnClickListener? = null

    @JvmField var dialogType: String? = null

    /** 倒计时秒数，大于 0 时按钮先不可点，倒数结束后可点 */
    @JvmField var rightTimeClock: Int = 0
    @JvmField var leftTimeClock: Int = 0

    @JvmField var disListener: DialogInterface.OnDismissListener? = null

    open fun setContentMaxHeight(maxHeight: Int) {}

    open fun setRightButtonEnable(enable: Boolean) {}

    /**
     * Boolean? compiles to a java.lang.Boolean parameter, so this overload has its own JVM
     * signature. A Java call passing a literal true picks the primitive overload above.
     */
    open fun setRightButtonEnable(enable: Boolean?) {}

    open fun setContentSize(size: Int) {}

    open fun setContentColor(color: Int) {}

    open fun setLeftButtonColor(color: Int) {}
}
