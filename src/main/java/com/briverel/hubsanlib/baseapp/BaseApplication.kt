/*
 * Application subclass that installs MultiDex and then, on startup, stores itself in a
 * process-wide static field. It also initializes the database, the crash handler, the language
 * service and LoadSir's state pages. The companion object exposes the stored instance as the app
 * context and its resources. Until onCreate has run, getAppContext returns null and
 * getAppResources throws a NullPointerException.
 */
package com.briverel.hubsanlib.baseapp

import android.content.Context
import android.content.res.Resources
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.briverel.hubsanlib.commonutils.CrashHandler
import com.briverel.hubsanlib.commonutils.multilanguage.MultiLanguageService
import com.briverel.hubsanlib.loadsir.CustomCallback
import com.briverel.hubsanlib.loadsir.EmptyCallback
import com.briverel.hubsanlib.loadsir.EmptyDeviceCallback
import com.briverel.hubsanlib.loadsir.ErrorCallback
import com.briverel.hubsanlib.loadsir.LoadingCallback
import com.briverel.hubsanlib.loadsir.TimeoutCallback
import com.kingja.loadsir.core.LoadSir
import org.litepal.LitePal
import kotlin.system.exitProcess

/**
 * @name BaseApplication
 * @description 主代码Application
 *
 */
open class BaseApplication : MultiDexApplication() {

    override fun onTerminate() {//关闭系统
        // On Android, onTerminate is only called in emulated processes; here it ends the process
        // with status 0.
        exitProcess(0)
    }

    /**
     * APP启动入口，程序的main函数
     */
    override fun onCreate() {
        super.onCreate()
        // The instance is stored before the initializers below run, so the static accessors
        // already return it during those calls.
        baseApplication = this
        LitePal.initialize(this)//数据库初始化
        CrashHandler.create(this)//全局捕捉异常
        MultiLanguageService.init(this)//改变国际化语言;

        // Registers each state page once for the whole process; because LoadingCallback is the
        // default, a newly registered target shows the loading page first.
        LoadSir.beginBuilder()
                .addCallback(ErrorCallback())//错误
                .addCallback(EmptyCallback())//空
                .addCallback(EmptyDeviceCallback())//空设备
                .addCallback(LoadingCallback())//加载
                .addCallback(TimeoutCallback())//超时重试
                .addCallback(CustomCallback())//自定义
                .setDefaultCallback(LoadingCallback::class.java)//设置默认加载状态页
                .commit()
    }

    /**
     * 安装MultiDex
     *
     * @param base
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs before onCreate, so classes from secondary dex files can be loaded by the time
        // onCreate starts.
        MultiDex.install(base)
    }

    companion object {

        /**
         * 当前的Application实例
         */
        private var baseApplication: BaseApplication?=null

        /**
         * 获取进程的上下文
         * @return 返回BaseApplication的上下文对象
         */
        fun getBaseApplication(): BaseApplication? {
            return baseApplication
        }

        /**
         * 设置进程的上下文
         * @param 设置BaseApplication的上下文对象
         */
        fun setBaseApplication(application: BaseApplication?) {
            // Replaces the stored instance; passing null makes getAppResources throw.
            baseApplication = application
        }

        /**
         * 返回全局上下文，app的 上下文
         *
         * @return 返回Context对象
         */
        @JvmStatic
        fun getAppContext(): Context? {
            // Returns the Application itself as the Context.
            return getBaseApplication()
        }

        /**
         * 获取app上下文资源
         *
         * @return
         */
        fun getAppResources(): Resources {
            return getBaseApplication()!!.resources
        }
    }
}
