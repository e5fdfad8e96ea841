/*
 * Abstract RxFragment base that gives subclasses LoadSir page-state switching, Rx subscription
 * bookkeeping, dialogs, toasts, activity launching and an optional background handler thread. The
 * page-state methods do nothing until a subclass calls setLoadSir with its content view. Refresh
 * indicators are stopped on pause only if the layout was passed to setRefreshLayout.
 * setBaseFragmentNewThread(true) must be called before onCreate for the two handlers to be
 * created, and both route messages to this fragment's handleMessage. Subscriptions added through
 * addSubscription are disposed in onDestroyView, and the worker looper is quit in onDestroy.
 */
package com.alretra.drone.alretraDrone.view.airmap;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.LoadingDialog;
import com.briverel.hubsanlib.commonwidget.WaitDialog;
import com.briverel.hubsanlib.loadsir.EmptyCallback;
import com.briverel.hubsanlib.loadsir.EmptyDeviceCallback;
import com.briverel.hubsanlib.loadsir.ErrorCallback;
import com.briverel.hubsanlib.loadsir.LoadingCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMapFragment<P extends BasePresenter> extends RxFragment implements Handler.Callback {

    private final int baseDialogShow=2000;
    private Handler mMyhandler;
    private Handler mMyhandlerMain;
    /**
     * Cached host activity, set in onCreate and lazily by getContext; openActivity, the message
     * dialogs and initBar read this field directly, so they need onCreate to have run.
     */
    protected FragmentActivity context;
    /**
     * Read only in onCreate and onDestroy, so changing it after onCreate neither creates nor quits
     * the worker thread.
     */
    private boolean isNewThread;
    protected LoadService mLoadService;
    protected View rootView;
    protected Bundle mSavedInstanceState;
    protected boolean isVisible;

    /**
     * Presenter
     */
    protected P mPresenter;

    protected Disposable mDisposable = null;
    protected CompositeDisposable mCompositeDisposable = null;

    /**
     * Returns the cached activity as a FragmentActivity, filling it from getActivity on the first
     * call if onCreate has not set it yet.
     */
    public FragmentActivity getContext() {
        if (this.context == null) {
            this.context = getActivity();
        }
        return this.context;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and renewed in onDestroyView; addSubscription dereferences this without a null check, so it
        // must not be called before onCreate.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        this.context = getActivity();

        // When enabled, mMyhandler runs handleMessage on the "baseCutFragment" worker thread and
        // mMyhandlerMain runs it on the UI thread; otherwise both stay null and their getters
        // return null.
        if (isNewThread) {
            // 在onCreate函数中创建
            HandlerThread thread = new HandlerThread("baseCutFragment");
            thread.start();//创建一个HandlerThread并启动它
            mMyhandler = new Handler(thread.getLooper(), this);//使用HandlerThread的looper对象创建Handler，如果使用HandlerThread的looper对象创建Handler，
            // 就执行在一个子线程中
            mMyhandlerMain = new Handler(context.getMainLooper(), this);
        }
    }


    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it, and a hook fires on every call, even when
        // visibility has not changed.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }

    }

    protected void onVisible() {

    }

    protected void onInvisible() {
    }

    /**
     * 显示空布局
     */
    public void showEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);//显示空布局
        }
    }

    /**
     * 显示空设备布局
     */
    public void showEmptyDevice() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyDeviceCallback.class);//显示空设备布局
        }
    }


    /**
     * The message argument is ignored; only the error layout is shown.
     */
    public void onLoadFail(String t) {
        if (mLoadService != null) {
            mLoadService.showCallback(ErrorCallback.class);//显示失败布局
        }
    }

    /**
     * 显示加载中布局
     */
    public void showLoading() {
        if (mLoadService != null)
            mLoadService.showCallback(LoadingCallback.class);//显示加载中布局
    }

    /**
     * 显示成功布局
     */
    public void showContent() {

        if (mLoadService != null) {
            mLoadService.showSuccess();//显示成功布局
        }
    }
    /**
     * 当重试按钮被点击时回调
     * 由子类重写
     */
    protected void onRetryBtnClick() {

    }
    /**
     * The reload listener forwards taps on the retry area to onRetryBtnClick; calling this again
     * replaces mLoadService with a new registration.
     */
    public void setLoadSir(View view) {
        mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

                onRetryBtnClick();
            }
        });
    }
    public void addSubscription(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // onDestroyView replaces the disposed container with a new one, so a disposable added
        // afterwards is kept.
        mCompositeDisposable.add(disposable);
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }
    /**
     * 初始化整个页面的控件布局
     * 由子类重写
     */
    protected abstract void initWidget();

    /**
     * 创建Presenter
     */
    protected abstract P initPresenter();

    public void openActivity(Class<?> c) {
        // A null bundle makes the intent carry no extras.
        this.openActivity(c, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startProgressDialog() {
        // Unlike the message variant, this uses getActivity rather than the cached context field.
        LoadingDialog.showDialogForLoading(getActivity());
    }

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(context, msg, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading(context);
    }

    public void showShortToast(String msg) {
        ToastUitl.showShort(msg);
    }

    public void showShortToast(int resId) {
        ToastUitl.showShort(resId);
    }

    public void showLongToast(int resId) {
        ToastUitl.showLong(resId);
    }

    public void showLongToast(String msg) {
        ToastUitl.showLong(msg);
    }

    public void showToastWithImg(String msg, int imgRes) {
        ToastUitl.showToastWithImg(msg, imgRes);
    }

    private boolean getStatus() {
        return isAdded() && !isRemoving();
    }


    protected RefreshLayout refreshLayout = null;

    protected void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onDestroyView() {
        // A disposed CompositeDisposable also disposes anything added to it later, so a fresh one
        // is installed after dispose and clear. Sticky events on the default RxBus are removed
        // whenever this block runs, which is on every onDestroyView after onCreate.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();//此处切断
            mCompositeDisposable.clear();//此处清空
            mCompositeDisposable = new CompositeDisposable();
            RxBus.getDefault().removeAllStickyEvents();
        }
        // mDisposable is tracked apart from the composite and is disposed only if it is still
        // live.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            RxBus.getDefault().removeAllStickyEvents();
        }
        super.onDestroyView();
    }

    public void onDestroy() {
        super.onDestroy();
        // Looper.quit discards messages still queued on the worker. mMyhandlerMain is left set,
        // because it uses the main looper.
        if(isNewThread&&mMyhandler!=null){
            mMyhandler.getLooper().quit(); //终止子线程的looper循环
            mMyhandler = null;
        }
    }

    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        // Ends any refresh or load-more still animating on the registered layout.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();  //关闭刷新
            refreshLayout.finishLoadMore();//关闭加载更多
        }
        super.onPause();
    }

    //权限申请
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so requests started through PermissionReq receive their callbacks.
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // No message codes are handled; returning false lets Handler fall back to its own
        // handleMessage, and subclasses override this to act on messages.
        switch (msg.what) {
            default:
                break;
        }
        return false;
    }

    protected void initBar(View view) {
        // Pushes content below the status bar and resets left, right and bottom padding to zero.
        view.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
    }

    protected WaitDialog dialog = null;

    /**
     * The WaitDialog is created once and reused. Both showing and dismissing are skipped while the
     * activity is finishing or destroyed, and showing is skipped if the dialog is already visible.
     */
    protected void showWait(boolean bwait) {
        if (context == null) return;
        if (bwait) {
            //显示加载框
            if (!context.isDestroyed() && !context.isFinishing()) {
                if (dialog == null) {
                    dialog = new WaitDialog(context);
                }
                if (!context.isDestroyed() && !context.isFinishing())
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
            }
        } else {
            if (dialog != null && !context.isDestroyed() && !context.isFinishing()) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }

    }

    /**
     * Must be called before onCreate to take effect.
     */
    public void setBaseFragmentNewThread(boolean baseNewThread){
        this.isNewThread = baseNewThread;
    }

    public Handler getmMyhandler() {
        return mMyhandler;
    }

    public Handler getmMyhandlerMain() {
        return mMyhandlerMain;
    }
}
