/*
 * A generic Dialog base for ViewBinding layouts. onCreate inflates the subclass's binding and
 * sizes, positions and animates the window from overridable hooks. onStart either makes the window
 * immersive full-screen or only makes the status bar transparent, and onStop disposes the Rx
 * subscriptions. Subclasses must supply initViewBinding and initWidget. Activity launching,
 * loading dialogs, strings and toasts all go through the host activity or shared helpers.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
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
 * ViewBinding 的 Dialog 基类
 *
 */
public abstract class Alretra3BaseDialog<VB extends ViewBinding> extends Dialog  {
    /**
     * Null until onCreate assigns it from initViewBinding, so initWidget is the earliest point
     * where subclasses can use it.
     */
    protected VB binding;

    /**
     * Holds subscriptions from addSubscription. It is created in onCreate if absent and replaced
     * after each onStop, so it is null only before the first onCreate.
     */
    protected CompositeDisposable mCompositeDisposable = null;
    /**
     * A single subscription a subclass may assign. onStop disposes it if still active but neither
     * clears nor recreates it.
     */
    protected Disposable mDisposable = null;

    protected LayoutInflater inflater = null;
    /**
     * Cached in onCreate. onStart and the immersive helpers read it, so they depend on onCreate
     * having run first.
     */
    protected Window dialogWindow = null;

    /**
     * The host that supplies the inflater, strings and the activity launches. show() also checks
     * it before displaying.
     */
    protected FragmentActivity activity;

    public Alretra3BaseDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public Alretra3BaseDialog(FragmentActivity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    public Alretra3BaseDialog(FragmentActivity activity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(activity, cancelable, cancelListener);
        this.activity = activity;
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.hideBottomNav(this);  // hide virtual navigation buttons

        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        inflater = LayoutInflater.from(activity);

        // Requested before the content view is set further down, since Android requires window
        // features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Both hooks default to false, so by default the dialog ignores back presses and outside
        // touches unless a subclass overrides them.
        setCancelable(isCancelable());
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());

        binding = initViewBinding();
        dialogWindow = getWindow();
        // A transparent background and zero decor padding make the binding's root view define the
        // dialog's whole visible shape.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // If isFullScreen returns true the window fills the screen in both dimensions; otherwise
        // it wraps the layout.
        if (isFullScreen()) {
            lp.width        = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height       = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        else {
            lp.width        = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height       = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The gravity comes from the hook, which defaults to Gravity.CENTER; a subclass returning
        // Gravity.BOTTOM, for example, anchors the dialog to the bottom edge.
        lp.gravity          = initUseDirectionMode();

        dialogWindow.setAttributes(lp);

        dialogWindow.setContentView(binding.getRoot());

        // Called after the content is set, and initWidget runs last, so widget setup sees the
        // final window and views.
        setDialogAnimations();
        initWidget();
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();

        // With the default false, immersive mode is reapplied each time the dialog starts;
        // otherwise only the status bar colour is changed.
        if (!isShowStatusBars()) {
            immersionFull();
        }
        else {
            dialogWindow.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    // Fullscreen and adapt to Notch Screen
    private void immersionFull() {
        supportDisplayCutouts();
        hideSystemBars();
        useSpecialScreen();
    }

    private void supportDisplayCutouts() {
        // On API 30 and above the platform insets controller is used, with bars shown again by
        // swiping; older versions fall back to system UI visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = dialogWindow.getDecorView().getWindowInsetsController();
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
            insetsController.hide(WindowInsetsCompat.Type.navigationBars());
            insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE);
        }
        else {
            int mFlagFullscreen = View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE;
            dialogWindow.getDecorView().setSystemUiVisibility(mFlagFullscreen);
        }

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // On API 28 and above content may extend into the short-edge display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            dialogWindow.setAttributes(params);
        }
    }

    private void hideSystemBars() {
        // Turning off decor fitting lets content draw behind the bars before the compat controller
        // hides them; swiping shows them transiently.
        WindowCompat.setDecorFitsSystemWindows(dialogWindow, false);
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(dialogWindow, dialogWindow.getDecorView());
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * Applies the same short-edge cutout mode as supportDisplayCutouts, as the last step of
     * immersionFull.
     */
    private void useSpecialScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            dialogWindow.setAttributes(params);
        }
    }

    /**
     * Called once in each onCreate; the returned root becomes the window's content.
     */
    abstract public VB initViewBinding();

    protected void setRootViewClickListener() {}

    protected int initUseDirectionMode() { return Gravity.CENTER; }
    protected boolean isCancelable() { return false; }
    protected boolean isCanceledOnTouchOutside() { return false; }
    protected boolean isFullScreen() { return false; }
    protected boolean isShowStatusBars() { return false; }

    /**
     * Called from onCreate; override it to use a different window animation style.
     */
    protected void setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.pic_scale_anim);
    }

    abstract public void initWidget();

    /**
     * Null is ignored. Call this only after onCreate, because the composite is null before then.
     */
    public void addSubscription(Disposable disposable) {
        if (disposable == null)
            return;

        mCompositeDisposable.add(disposable);
    }

    @Override
    public void show() {
        // Showing is skipped entirely when there is no host or the host is finishing, so calling
        // show() then does nothing.
        if ((activity != null) && !activity.isFinishing()) {
            getWindow().setFlags(8, 8);
            super.show();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @CallSuper
    @Override
    protected void onStop() {
        super.onStop();

        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            // A CompositeDisposable stays disposed after dispose(), so a fresh one is created for
            // disposables added later.
            mCompositeDisposable = new CompositeDisposable();
        }

        // The isDisposed check skips a subscription that has already ended.
        if ((mDisposable != null) && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public String getString(int resId) { return activity.getString(resId); }

    ///////////////////////////////////////
    // activity open and display functions
    ///////////////////////////////////////
    public void openActivity(@NonNull Class<?> pClass) { openActivity(pClass, null); }
    /**
     * Extras are attached only when a bundle is given. After the start, the fade-in and fade-out
     * pair replaces the default transition.
     */
    public void openActivity(@NonNull Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(activity, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout);
    }

    /**
     * Same launch as openActivity, but keeps the platform's default transition.
     */
    public void opensActivity(@NonNull Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(activity, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }

        activity.startActivity(intent);
    }

    /**
     * 开启等待dialog
     */
    public void startProgressDialog() {
        // Tied to the host activity; stopProgressDialog cancels through the same activity.
        LoadingDialog.showDialogForLoading(activity);
    }

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(activity, msg, true);
    }

    /**
     * 停止等待dialog
     */
    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading(activity);
    }

    /**
     * Display Short Toast
     * @param msg
     */
    public void showShortToast(String msg) {
        // The toast helpers only delegate and carry no dialog state.
        ToastUitl.showShort(msg);
    }
    public void showShortToast(int res) {
        ToastUitl.showShort(res);
    }
    public void showLongToast(int msg) {
        ToastUitl.showLong(msg);
    }
    public void showLongToast(String msg) {
        ToastUitl.showLong(msg);
    }
    /**
     * 带图标的 Toast
     * @param msg
     * @param imgId
     */
    public void showToastWithImg(String msg, int imgId) {
        ToastUitl.showToastWithImg(msg, imgId);
    }
}
