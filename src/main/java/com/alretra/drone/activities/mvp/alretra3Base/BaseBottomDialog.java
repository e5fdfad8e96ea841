/*
 * Base for dialogs whose content comes from a subclass-supplied view binding. It builds a
 * borderless, full-width, wrap-height window with the library's bottom-show animation, and on each
 * start either hides the system bars or sets a transparent status bar. onCreate sets the inflater,
 * calls initViewBinding and then initWidget, and reads the overridable hooks for cancel behaviour,
 * status bars and gravity. Rx subscriptions go into a shared CompositeDisposable that onStop
 * disposes and replaces, and the helper methods forward navigation, loading spinners and toasts to
 * the hosting FragmentActivity and shared utilities.
 */
package com.alretra.drone.activities.mvp.alretra3Base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.briverel.hubsanlib.commonwidget.LoadingDialog;
import com.briverel.hubsanlib.commonutils.DialogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * VB is the binding type the subclass inflates; every constructor keeps the FragmentActivity so
 * inflation, string lookup and navigation use it.
 */
public abstract class BaseBottomDialog<VB extends ViewBinding> extends Dialog {
    /**
     * Null until onCreate runs, so addSubscription can only be used once the dialog has been
     * created.
     */
    protected CompositeDisposable mCompositeDisposable = null;
    /**
     * A subclass may set this; onStop disposes it only if it is still live.
     */
    protected Disposable mDisposable = null;
    protected FragmentActivity activity;
    protected LayoutInflater inflater = null;
    protected VB binding;
    protected Window dialogWindow = null;

    public BaseBottomDialog(FragmentActivity context) {
        super(context);
        activity = context;
    }

    public BaseBottomDialog(FragmentActivity context, int themeResId) {
        super(context, themeResId);
        activity = context;
    }

    public BaseBottomDialog(FragmentActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.hideBottomNav(this);
        // Created only when absent, so a container already replaced by onStop is kept.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        inflater = LayoutInflater.from(activity);
        // Must run before any content is set on the window, which is why it comes before
        // initViewBinding and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(isCancelable());
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        // inflater is assigned first so the subclass can use it here; the result must be non-null
        // because its root becomes the window content.
        binding = initViewBinding();
        dialogWindow = getWindow();
        // A transparent background and zero decor padding let the binding's root draw to the
        // window edges with its own shape.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = initUseDirectionMode();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(attributes);
        dialogWindow.setContentView(binding.getRoot());
        setDialogAnimations();
        // Runs last, after the content view is set, so the binding's views are attached when the
        // subclass wires them.
        initWidget();
    }

    /* 为弹框设定全屏显示 */

    @Override
    protected void onStart() {
        super.onStart();

        // With the default false, every start hides the system bars; a subclass returning true
        // keeps them, and status bar colour 0 is fully transparent.
        if (!isShowStatusBars()) {
            //控制沉浸
            immersionFull();
        } else {
            dialogWindow.setStatusBarColor(0);
        }
    }
    /*------------------- 沉浸式 -------------------*/

    /**
     * 沉浸式
     */
    private void immersionFull() {
        // 支持显示在刘海屏
        supportDisplayCutouts();
        // 隐藏状态栏
        hideSystemBars();
        useSpecialScreen();
    }

    //支持显示在刘海屏
    private void supportDisplayCutouts() {
        // 11.隐藏刘海
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and up the platform controller hides the bars and a swipe shows them
            // again; on lower levels, such as API 29, the fullscreen, hide-navigation and
            // immersive flags are set on the decor view instead.
            WindowInsetsController windowInsetsController = dialogWindow.getDecorView().getWindowInsetsController();
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
            windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE);
        } else {
            dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        //android9以上
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Short-edges mode lets the window extend into a display cutout; the field exists only
        // from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {  //Android9以上
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            dialogWindow.setAttributes(attributes);
        }
    }


    /**
     * 隐藏状态栏
     */
    private void hideSystemBars() {
        //为了自定义底部导航，虚拟按键
        WindowCompat.setDecorFitsSystemWindows(dialogWindow, false);
        // Decor fitting is turned off first so content lays out under the bars being hidden; the
        // compat controller picks the mechanism for each API level, and a swipe shows the bars
        // only briefly.
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(dialogWindow, dialogWindow.getDecorView());
        // 隐藏状态栏
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.hide(WindowInsetsCompat.Type.navigationBars());
        // 不靠触摸唤起系统状态栏
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * 刘海屏使用全屏显示
     */
    private void useSpecialScreen() {
        // Applies the same cutout mode as supportDisplayCutouts, as the last step of
        // immersionFull.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            dialogWindow.setAttributes(attributes);
        }
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected void setDialogAnimations() {
        // Called from onCreate before initWidget; a subclass can override it to use another
        // animation style.
        dialogWindow.setWindowAnimations(R.style.tip_bottom_show_Animation);
    }

    /**
     * 获取资源里面的字符串
     *
     * @param id
     * @return
     */
    public String getString(int id) {
        // Resolved through the hosting activity's resources, not through the dialog.
        return activity.getString(id);
    }


    public abstract VB initViewBinding();

    /**
     * 处理UI逻辑，主要是控件初始化
     */
    public abstract void initWidget();

    /**
     * By default the dialog stays open on back press and on outside taps; onCreate reads these
     * hooks once, so overriding them only affects creation.
     */
    protected boolean isCancelable() {
        return false;
    }

    protected boolean isShowStatusBars(){
        return false;
    }

    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    protected void setRootViewClickListener() {
    }

    /**
     * 确定使用方向模式
     * 默认为居中
     */
    protected int initUseDirectionMode() {
        // Becomes the gravity in the window attributes written in onCreate.
        return Gravity.CENTER;
    }

    public void addSubscription(Disposable d) {
        // A null is ignored; otherwise the container must already exist, meaning onCreate has run.
        if (d == null) {
            return;
        }
        mCompositeDisposable.add(d);
    }

    /**
     * Activity 未结束时才显示，窗口设为不可获取焦点
     */
    @Override
    public void show() {
        // Returns without showing when there is no activity or it is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The flag is set before super.show so it is in place when the window is added; the window
        // then takes no key input focus.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A CompositeDisposable that has been disposed also disposes anything added later.
        // A fresh container replaces the disposed one, so subscriptions added after the dialog
        // stops, or after it is shown again, are kept.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
            mCompositeDisposable = new CompositeDisposable();
        }
        // The isDisposed check avoids disposing twice; this field is not in the container, so it
        // is handled separately.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /*跳转到另一个A   activity*/
    public void openActivity(Class<?> pClass) {
        // Same as the two-argument form with no extras.
        openActivity(pClass, null);
    }

    /*跳转到另一个A   activity*/
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(activity, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        activity.startActivity(intent);
        // Must come after startActivity so the fade pair applies to that transition.
        activity.overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout);
    }

    /*跳转到另一个A   activity 不设置渐变*/
    public void opensActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(activity, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        // Like openActivity, but the default transition is left in place.
        activity.startActivity(intent);
    }

    /**
     * 开始加载网络圆圈
     */
    public void startProgressDialog() {
        // The spinner is tied to the activity, so the start and stop calls reach the same host.
        LoadingDialog.showDialogForLoading(activity);
    }

    /**
     * 开始加载网络圆圈
     *
     * @param msg 加载框提示语
     */
    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(activity, msg, true);
    }

    /**
     * 加载网络圆圈结束
     */
    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading(activity);
    }

    /**
     * 短暂显示Toast消息
     *
     * @param msg
     */
    public void showShortToast(String msg) {
        // Toasts go through ToastUitl, which is not given the activity.
        ToastUitl.showShort(msg);
    }

    /**
     * 短暂显示Toast消息
     *
     * @param msg
     */
    public void showShortToast(int msg) {
        ToastUitl.showShort(msg);
    }

    /**
     * 长时间显示Toast消息
     *
     * @param msg
     */
    public void showLongToast(int msg) {
        ToastUitl.showLong(msg);
    }

    /**
     * 长时间显示Toast消息
     *
     * @param msg
     */
    public void showLongToast(String msg) {
        ToastUitl.showLong(msg);
    }

    public void showToastWithImg(String text, int imgBottom) {
        // imgBottom is passed unchanged to ToastUitl.
        ToastUitl.showToastWithImg(text, imgBottom);
    }
}
