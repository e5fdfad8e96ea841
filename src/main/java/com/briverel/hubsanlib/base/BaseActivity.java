/*
 * Base for the app's activities, built on RxAppCompatActivity. onCreate runs a fixed order: store
 * the saved state, fix fragment restoring, force left-to-right layout, call super, create the
 * disposable container and hide the navigation bar. Then doBeforeSetcontentView registers the
 * activity with AppManager and sets orientation and status bar, initVBind inflates and sets the
 * content, and process adjusts the root's first child. Last, initPreData and initWidget run.
 * Subclasses steer this through the overridable is... hooks. onDestroy disposes subscriptions,
 * clears RxBus sticky events, closes the wait dialog and unregisters the activity.
 */
package com.briverel.hubsanlib.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.baseapp.AppManager;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.FragmentStateFixer;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.briverel.hubsanlib.commonutils.multilanguage.MultiLanguageService;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.LoadingDialog;
import com.briverel.hubsanlib.commonwidget.WaitDialog;
import com.briverel.hubsanlib.loadsir.EmptyCallback;
import com.briverel.hubsanlib.loadsir.EmptyDeviceCallback;
import com.briverel.hubsanlib.loadsir.ErrorCallback;
import com.briverel.hubsanlib.loadsir.LoadingCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity基类：视图绑定 mVBind（由子类声明的 VB 类型反射 inflate）、Presenter（initPreData）、
 * 屏幕方向、状态栏、等待框、Toast、异常页面（LoadSir）与 Rx 订阅管理。
 *
 * @param <P>  Presenter
 * @param <VB> 视图绑定
 */
public abstract class BaseActivity<P extends BasePresenter, VB extends ViewBinding> extends RxAppCompatActivity {
    protected String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};//定位权限
    /**
     * The BELOW33 arrays list the older storage permissions, and the MT33 arrays list the media
     * permissions that exist from API 33; which set applies depends on the device's SDK level.
     */
    protected String[] storageBELOW33Permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};//外拍读写
    protected String[] storageMT33Permissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO};//外拍读写

    protected VB mVBind;// 子类使用
    /** onCreate 收到的状态（地图等控件的 onCreate 需要） */
    protected Bundle mSavedInstanceState;
    protected String[] scMT33Permissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA};//视频mp4msg文件录制：外拍和相机
    protected String[] scBELOW33Permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};//视频mp4msg文件录制：外拍和相机
    protected P mPresenter;
    protected FragmentActivity mBContext;
    /**
     * Root view of mVBind, set in initVBind and read by process.
     */
    protected View conentView;
    protected LoadService mLoadService;//异常页面
    protected CompositeDisposable mCompositeDisposable;
    /**
     * A single subscription kept apart from mCompositeDisposable and disposed on its own in
     * onDestroy.
     */
    protected Disposable mDisposable;
    /**
     * Created on the first showWait(true) call and reused afterwards.
     */
    protected WaitDialog dialog;

    /** 是否全屏（沉浸式）：false 时根布局的第一个子 View 适配系统窗口 */
    public boolean isUseFullScreenMode() {
        return false;
    }

    /** true：方向由应用设置决定（R.bool.portrait_only 竖屏，否则横屏随传感器）；false：由 isLandscapeMode 决定 */
    public boolean isOrHorMode() {
        return true;
    }

    /** isOrHorMode 为 false 时：true 横屏，false 竖屏 */
    public boolean isLandscapeMode() {
        return false;
    }

    /** 创建 Presenter，无需时返回 null */
    public abstract P initPreData();

    /** 初始化控件，此时 mVBind 与 mPresenter 已就绪 */
    public abstract void initWidget();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Stored before anything else, so initWidget can pass it to views that need their own
        // onCreate call.
        this.mSavedInstanceState = savedInstanceState;
        //关闭Fragment的后台恢复机制，防止Activity后台被系统回收后，前台无法立即显示最近的Fragment
        FragmentStateFixer.INSTANCE.fixState(this, savedInstanceState);
        // Set on the decor view before any content exists, so screens keep left-to-right order
        // even under a right-to-left language.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        super.onCreate(savedInstanceState);
        mBContext = this;
        // Created before any hook runs, so addSubscription can already be used from initWidget.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Only devices that report a navigation bar hide it and watch for visibility changes.
        if (StatusBarUtil.hasNavBar(this)) {
            StatusBarUtil.hideNavigationBar(this);
            // The system shows the navigation bar again on some UI changes, so it is hidden again.
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
                StatusBarUtil.hideNavigationBar(this);
                setStatusBar();
            });
        }
        doBeforeSetcontentView();
        initVBind();//初始化view绑定
        // process needs conentView from initVBind; if it ran earlier it would find null and change
        // nothing.
        process();
        // The presenter is created after the view binding, so initPreData may read mVBind, and
        // before initWidget, which may use the presenter.
        mPresenter = initPreData();
        initWidget();
    }

    //锁定屏幕方向并设置状态栏
    protected void doBeforeSetcontentView() {
        AppManager.getAppManager().addActivity(this);
        int orientation;
        // Example: with isOrHorMode true and R.bool.portrait_only false, the screen is locked to
        // landscape that follows the sensor. A subclass returning false from isOrHorMode and true
        // from isLandscapeMode gets the same result.
        if (isOrHorMode()) {
            orientation = getResources().getBoolean(R.bool.portrait_only)
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else {
            orientation = isLandscapeMode()
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        setRequestedOrientation(orientation);
        // The status bar is set here, after the orientation, and set again each time the
        // navigation bar is hidden after a visibility change.
        setStatusBar();
    }

    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white, null));
        StatusBarUtil.changStatusIconCollor(this, true);
    }

    /** 是否显示状态栏：false 时全屏 */
    public boolean isShowState() {
        return true;
    }

    private void process() {
        // All three conditions must hold. A full-screen or no-status-bar screen leaves the child
        // as it is, and a root that is not a ViewGroup has no child to adjust.
        if (isShowState() && !isUseFullScreenMode() && conentView instanceof ViewGroup) {
            View childAt = ((ViewGroup) conentView).getChildAt(0);
            if (childAt != null) {
                //让根布局的第一个子View适配系统窗口
                childAt.setFitsSystemWindows(true);
            }
        }
    }

    /**
     * Finds the binding class among the type arguments of the nearest generic superclass that
     * binds one, so intermediate generic base classes work too.
     */
    @SuppressWarnings("unchecked")
    private void initVBind() {
        Class<?> cls = getClass();
        Class<VB> bindingClass = null;
        // Walks up from the concrete class. Example: for MainActivity extends
        // BaseActivity<MainPresenter, ActivityMainBinding>, the first superclass's arguments are
        // checked in order, so MainPresenter is skipped and ActivityMainBinding is taken.
        // Arguments that are type variables are not Class objects, so an intermediate generic
        // class passes the search on to the next level up.
        while (cls != null && bindingClass == null) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        bindingClass = (Class<VB>) arg;
                        break;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        if (bindingClass == null) {
            // Without a binding type the activity cannot show any content, so startup fails here.
            throw new IllegalStateException(getClass().getName() + " binds no ViewBinding type");
        }
        try {
            // Generated bindings have a static inflate(LayoutInflater) method, so it is invoked
            // with a null receiver.
            Method inflate = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
            mVBind = (VB) inflate.invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
        conentView = mVBind.getRoot();
        setContentView(conentView);
    }

    //Applying gets the preferred Locale：获取偏好语言。
    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied before the context is attached, so every resource this activity
        // loads uses the chosen language.
        super.attachBaseContext(MultiLanguageService.changeContextLocale(newBase));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // uiMode is read first because setTo overwrites every field, including the night-mode
            // bits, with the base context's values.
            int uiMode = overrideConfiguration.uiMode;
            // Keeps the locale chosen in attachBaseContext.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    //给View顶部留出状态栏高度的空间
    protected void initBar(View view) {
        // Left, right and bottom padding are set to 0, replacing any padding the view already had.
        view.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
    }

    /** 包装 view，之后 showEmpty/showLoading 等可切换到对应的异常页面 */
    public void setLoadSir(View view) {
        // The view is replaced by LoadSir's wrapper; tapping retry on an error or empty page calls
        // onRetryBtnClick.
        mLoadService = LoadSir.getDefault().register(view, v -> onRetryBtnClick());
    }

    /** 点击异常页面重试时触发 */
    protected void onRetryBtnClick() {
    }

    public void showEmpty() {
        // Each of these show methods does nothing until setLoadSir has wrapped a view.
        if (mLoadService != null) mLoadService.showCallback(EmptyCallback.class);
    }

    public void showEmptyDevice() {
        if (mLoadService != null) mLoadService.showCallback(EmptyDeviceCallback.class);
    }

    public void onLoadFail(String str) {
        if (mLoadService != null) mLoadService.showCallback(ErrorCallback.class);
    }

    public void showLoading() {
        if (mLoadService != null) mLoadService.showCallback(LoadingCallback.class);
    }

    public void showContent() {
        if (mLoadService != null) mLoadService.showSuccess();
    }

    /*设置是否显示等待框*/
    protected void showWait(boolean isShow) {
        // A dialog cannot be shown or dismissed on a window that is going away, so calls made
        // while the screen is closing are ignored.
        if (isDestroyed() || isFinishing()) {// 当前界面已退出
            return;
        }
        if (isShow) {
            if (dialog == null) dialog = new WaitDialog(this);
            // Repeated calls with true show the same dialog only once.
            if (!dialog.isShowing()) dialog.show();
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void addSubscription(Disposable disposable) {
        if (disposable == null) return;
        // Adding to the container ties the subscription to onDestroy, where it is disposed.
        mCompositeDisposable.add(disposable);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
        // The fade applies to the transition that was just started.
        overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout);
    }

    public void setResultOk() {
        setResultOk(null);
    }

    public void setResultOk(Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        // Called after finish, so the fade applies to closing this screen. The result intent
        // carries no extras when no bundle is given.
        finish();
        overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout);
    }

    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(this, msg, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading(this);
    }

    public void showShortToast(String text) {
        ToastUitl.showShort(text);
    }

    public void showShortToast(int resId) {
        ToastUitl.showShort(resId);
    }

    public void showLongToast(int resId) {
        ToastUitl.showLong(resId);
    }

    public void showLongToast(String text) {
        ToastUitl.showLong(text);
    }

    public void showToastWithImg(String text, int res) {
        ToastUitl.showToastWithImg(text, res);
    }

    protected FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to PermissionReq so requests made through it receive their callbacks.
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCompositeDisposable exists for every activity that got through onCreate, so this branch
        // normally runs and disposes every added subscription.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            // This removes every sticky event on the default RxBus, not only the ones this
            // activity read.
            RxBus.getDefault().removeAllStickyEvents();
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            RxBus.getDefault().removeAllStickyEvents();
        }
        // A wait dialog that is still showing is closed together with its activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        mBContext = null;
        // Matches the addActivity call in doBeforeSetcontentView.
        AppManager.getAppManager().removeActivity(this);
    }
}
