/*
 * Base activity that loads the application's drone and three developer flags from preferences
 * before the parent onCreate runs, and keeps the UI language in step with the app setting. It
 * wraps the base context with the app language and re-checks the system language on each resume.
 * It also offers helpers that show toasts or animated notices through the shared notice manager.
 */
package com.alretra.drone.activities.noFlyCancel

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.briverel.hubsanlib.base.BaseActivity
import com.alretra.drone.utils.language.AppLanguageUtils
import com.alretra.drone.utils.language.LocaleUtil
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.widgets.notice.NoticeAnimationManager
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone

abstract class BasePermissionActivity<P : BasePresenter, VB : ViewBinding> : BaseActivity<P, VB>() {
    protected lateinit var app: AlretraDroneApplication
    protected lateinit var drone: AlretraDrone
    protected var isDetectLog = false
    protected var isDeveloperMode = false //开发者模式
    protected var isDeveloperTest = false //是否是测试测试开发中

    override fun onCreate(savedInstanceState: Bundle?) {
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        isDetectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
        // super.onCreate is called last, so the fields are already assigned for anything that runs
        // from it onward.
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        //在每次资源回复的时候去判断系统设置的语言和当前设置的是否是一致，如果不同就改中系统和app的语言，并设置成正确的
        LocaleUtil.checkSysLanguageC(getActivity(), AppLanguageUtils.getAppLanguage(getActivity()))
    }

    /**
     * 强制更改语言类
     */
    protected override fun attachBaseContext(base: Context) {
        super.attachBaseContext(AppLanguageUtils.attachBaseContext(base))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Copies the base context's configuration, which carries the language applied in
        // attachBaseContext, into the override but restores the override's own uiMode so night
        // mode stays as requested; a null override is passed on untouched.
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * true：空中连接
     * false：空中断开
     */
    protected fun airIsConnection(): Boolean {
        // When the air link is down, shows a disconnected notice for 3000 and returns false;
        // otherwise it returns true with no side effect.
        return if (!drone.airConnectionStatus.isAirConnection) {
            noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
            false
        } else true
    }

    protected fun commNotify(message: String?, duration: Int) {
        // Null or empty messages are skipped without a toast.
        if (!TextUtils.isEmpty(message)) ToastUitl.show(message, duration)
    }

    protected fun noticeTip(tipContent: String?, tipType: Int, tipShowTime: Int) {
        // The last AnimMessage argument is fixed at 1 here, while noticeTipLongTime lets callers
        // pass it as showState.
        NoticeAnimationManager.getInstance(getActivity()).addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, 1))
    }

    protected fun removeNoticeTip(tipContent: String?, tipType: Int, tipShowTime: Int) {
        NoticeAnimationManager.getInstance(getActivity()).removeView(AnimMessage(tipContent, tipType, tipShowTime, 1))
    }

    protected fun noticeTipLongTime(tipContent: String?, tipType: Int, tipShowTime: Int, showState: Int) {
        NoticeAnimationManager.getInstance(getActivity()).addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, showState))
    }

    /**
     * True when either developer flag was read as true in onCreate; later preference changes are
     * not seen until the activity is created again.
     */
    protected val isTestMode: Boolean
        get() = isDeveloperMode || isDeveloperTest
}
