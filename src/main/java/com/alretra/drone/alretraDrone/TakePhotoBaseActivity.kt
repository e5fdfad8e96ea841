/*
 * Base activity built on TakePhotoActivity that inflates its layout from the ViewBinding class a
 * subclass gives as its type argument, then hands control to the subclass through initWidget.
 * onCreate runs a fixed chain: it fixes fragment state, forces left-to-right layout, prepares the
 * disposable container and hides the navigation bar. It then registers with AppManager and sets
 * orientation and status bar, inflates and sets the binding, adjusts window insets, and finally
 * calls initWidget. onDestroy undoes this by disposing subscriptions and unregistering. Helpers
 * cover dialogs, toasts, activity navigation, results and permission-result forwarding.
 */
package com.alretra.drone.alretraDrone

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.commonutils.FragmentStateFixer
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonutils.multilanguage.MultiLanguageService
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.LoadingDialog
import com.briverel.hubsanlib.commonwidget.WaitDialog
import com.alretra.drone.R
import com.alretra.drone.utils.AlretraToast

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import org.devio.takephoto.app.TakePhotoActivity

/**
 * Activity基类
 *
 * @param <VB>
 */
abstract class TakePhotoBaseActivity<VB : ViewBinding> : TakePhotoActivity() {
    /**
     * Assigned only in initVBind; reading it before onCreate reaches initVBind, or after the
     * reflective inflate failed, throws UninitializedPropertyAccessException.
     */
    protected lateinit var mVBind: VB // 子类使用

    /**
     * Root view of mVBind; process casts it to ViewGroup, so that cast fails if binding failed and
     * this stayed null.
     */
    protected var conentView: View? = null

    /**
     * Created in onCreate if absent, filled by addSubscription and disposed in onDestroy.
     */
    protected var mCompositeDisposable: CompositeDisposable? = null
    protected var dialog: WaitDialog? = null

    /**
     * A single subscription kept outside the composite; onDestroy disposes it only if it is still
     * live.
     */
    protected var mDisposable: Disposable? = null
    /**
     * Permission sets for subclasses to request; arrays named with Up13 or MT33 list READ_MEDIA_*
     * permissions, the others list the legacy external storage permissions, and nothing in this
     * class picks between them by SDK level.
     */
    protected var needPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    protected var scMT33Permissions = arrayOf(
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.CAMERA
    )

    protected var scBELOW33Permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    protected var CAMERAPermissions = arrayOf(
        Manifest.permission.CAMERA
    )
    protected var needPermissionsUp13 = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.CAMERA
    )
    protected var locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    protected var storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    protected var storagePermissionsUp13 = arrayOf(
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO
    )

    protected var cameraPermissions = arrayOf(
        Manifest.permission.CAMERA
    )

    protected var scPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    protected var scPermissionsUp13 = arrayOf(
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.CAMERA
    )

    /**
     * 是否全屏
     *
     * @return
     */
    protected open fun isUseFullScreenMode(): Boolean {
        // Returning true makes process skip its fitsSystemWindows step.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //关闭Fragment的后台恢复机制，防止Activity后台被系统回收后，前台无法立即显示最近的Fragment
        FragmentStateFixer.fixState(this, savedInstanceState)
        // Set before super.onCreate so layout stays left-to-right even for right-to-left locales.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        super.onCreate(savedInstanceState)
        // Keeps a composite that already exists instead of replacing it.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }

        // Whenever system UI visibility changes, the bar is hidden again and the status bar
        // styling is reapplied.
        if (StatusBarUtil.hasNavBar(this)) {
            StatusBarUtil.hideNavigationBar(this)
            window.decorView.setOnSystemUiVisibilityChangeListener {
                StatusBarUtil.hideNavigationBar(this)
                setStatusBar()
            }
        }
        // Order matters: initVBind must run before process, which reads conentView, and initWidget
        // comes last so subclasses find mVBind ready.
        doBeforeSetcontentView()
        initVBind()//初始化view绑定
        process(savedInstanceState)

        //进行布局显示数据绑定
        initWidget()
    }

    //锁定当前屏幕方向
    protected open fun doBeforeSetcontentView() {
        // Removed again in onDestroy; an override that skips super also skips this registration.
        AppManager.getAppManager().addActivity(this)
        // The portrait_only boolean resource chooses fixed portrait; otherwise landscape follows
        // the sensor in either direction.
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        setStatusBar()
    }

    protected open fun setStatusBar() {
        // getColor with a Theme argument needs API 23.
        StatusBarUtil.setColor(this, resources.getColor(R.color.white, null))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    protected open fun process(savedInstanceState: Bundle?) {
        // Example: root LinearLayout whose first child is a toolbar, not fullscreen, API 23+: the
        // toolbar gets fitsSystemWindows and is inset from the system bars.
        if (!isUseFullScreenMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val childAt = (conentView as ViewGroup).getChildAt(0)
            if (childAt != null) {
                //让根布局的第一个子View适配系统窗口
                childAt.fitsSystemWindows = true
            }
        }
    }

    //给View顶部留出状态栏高度的空间
    protected open fun initBar(view: View) {
        // Replaces any existing padding: left, right and bottom become 0, top becomes the status
        // bar height.
        view.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
    }

    fun commNotify(message: String, duration: Int) {
        // Empty messages show nothing.
        if (message.isEmpty())
            return
        AlretraToast.getAlretraToast().showToastMessage(this, message, duration)
    }

    abstract fun initWidget()

    //Applying gets the preferred Locale：获取偏好语言。
    override fun attachBaseContext(newBase: Context?) {
        // Throws on a null context; the locale is swapped before attachment so resources loaded
        // later use the chosen language.
        super.attachBaseContext(MultiLanguageService.changeContextLocale(newBase!!))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            // Keeps only the incoming uiMode and copies everything else, including the locale,
            // from the base context's resources, so the language chosen in attachBaseContext is
            // not replaced by the override.
            overrideConfiguration.setTo(baseContext.resources.configuration)
            // Example: with dark mode switched on, the incoming night uiMode is kept while the
            // locale still comes from the base context.
            overrideConfiguration.uiMode = uiMode
        }

        super.applyOverrideConfiguration(overrideConfiguration)
    }

    private fun initVBind() {
        // Only the runtime class's direct superclass is read, so the subclass must extend this
        // class, or a generic subclass of it, with the binding type written out; a subclass of a
        // non-generic subclass fails this cast with ClassCastException.
        val superclass = javaClass.genericSuperclass as ParameterizedType
        val type: Type = superclass.actualTypeArguments[0] // 获取父类的泛型参数
        // Unchecked cast; it fails if the type argument is a type variable rather than a concrete
        // class.
        val c = type as Class<VB>
        try {
            //获取inflate的Method方法，方法的参数以及返回值可以根据ViewBinding中lnflate方法中的参数获取
            val inflateMethod = c.getDeclaredMethod("inflate", LayoutInflater::class.java)
            //调用inflate方法获取viewBinding
            mVBind = inflateMethod.invoke(null, this.layoutInflater) as VB
            //获取binding宽中的根布局
            conentView = mVBind.root
            // Only the three reflection exceptions are caught and printed; the activity then has
            // no content and mVBind stays uninitialized.
            setContentView(conentView)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        //如果autoDisposable不为空 则 dispose 且 clear
        mCompositeDisposable?.let { autoDisposable ->
            autoDisposable.dispose()
            // After dispose the composite rejects additions, so in RxJava a Disposable added later
            // through addSubscription is disposed at once.
            autoDisposable.clear()
            // Clears sticky events on RxBus.getDefault() whenever the composite existed.
            RxBus.getDefault().removeAllStickyEvents()
        }
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
                // Sticky events are cleared here only if mDisposable was still live.
                RxBus.getDefault().removeAllStickyEvents()
            }
        }
        // Unregistered after super.onDestroy, pairing with the registration in
        // doBeforeSetcontentView.
        AppManager.getAppManager().removeActivity(this)
    }

    /*设置是否显示等待框*/
    protected fun showWait(isShow: Boolean) {
        // Show path: one WaitDialog is created lazily and reused, and nothing is shown once the
        // activity is finishing or destroyed, because showing a dialog on a dead window throws.
        if (isShow) {
            if (isDestroyed || isFinishing) { // 当前界面已退出
                return
            }
            if (dialog == null) dialog = WaitDialog(this)
            if (!this.isDestroyed && !this.isFinishing) {
                this.dialog?.let { dialog ->
                    dialog.show()
                }
            }
        } else {
            // Hide path runs only if a dialog was ever created, and any exception from dismissing
            // is swallowed.
            if (dialog != null) {
                try {
                    if (isDestroyed || isFinishing) { // 当前界面已退出
                        return
                    }
                    dialog?.let { dialog ->
                        dialog.dismiss()
                    }
                } catch (e: Exception) {
                    //忽略dialog 已经被销毁后，还去取消显示的异常；
                }
            }
        }
    }

    open fun addSubscription(disposable: Disposable?) {
        // Throws NullPointerException for a null disposable, or if called before onCreate created
        // the composite.
        mCompositeDisposable!!.add(disposable!!)
    }

    open fun openActivity(cls: Class<*>) {
        openActivity(cls, null)
    }

    open fun openActivity(cls: Class<*>, bundle: Bundle?) {
        val intent = Intent()
        intent.setClass(this, cls)
        // Extras are optional; a null bundle starts the target with no extras.
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
        // Called after startActivity so the fade pair replaces the default transition.
        overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
    }

    open fun setResultOk() {
        // Reports RESULT_OK with an empty Intent, then finishes with the same fade transition.
        setResult(Activity.RESULT_OK, Intent())
        finish()
        overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
    }

    open fun setResultOk(bundle: Bundle?) {
        val i = Intent()
        if (bundle != null) i.putExtras(bundle)
        setResult(Activity.RESULT_OK, i)
        finish()
        overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
    }

    open fun startProgressDialog() {
        // LoadingDialog is separate from showWait's WaitDialog; stopProgressDialog cancels only
        // this one.
        LoadingDialog.showDialogForLoading(this)
    }

    open fun startProgressDialog(msg: String) {
        LoadingDialog.showDialogForLoading(this, msg, true)
    }

    open fun stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading(this)
    }

    /**
     * 短时间显示Toast<br></br>
     *
     * @param text
     */
    open fun showShortToast(text: String) {
        ToastUitl.showShort(text)
    }

    /**
     * 短时间显示Toast<br></br>
     *
     * @param resId
     */
    open fun showShortToast(resId: Int) {
        ToastUitl.showShort(resId)
    }

    /**
     * 长时间显示Toast<br></br>
     *
     * @param resId
     */
    open fun showLongToast(@StringRes resId: Int) {
        ToastUitl.showLong(resId)
    }

    open fun showLongToast(text: String) {
        ToastUitl.showLong(text)
    }
    /**
     *
     * @param text
     * @param res 图标资源
     */
    open fun showToastWithImg(text: String, res: Int) {
        ToastUitl.showToastWithImg(text, res)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // super runs first, then PermissionReq receives the same results so callbacks it
        // registered can complete.
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    protected fun getActivity(): Activity {
        // Returns this as a plain Activity, for use where this would refer to a lambda or inner
        // object.
        return this
    }
}
