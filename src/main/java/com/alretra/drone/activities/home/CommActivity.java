/*
 * Subclasses get a CompositeDisposable made in onCreate(), so addSubscription() works only after
 * super.onCreate(). The activity's context is wrapped in attachBaseContext() so the app language
 * applies to every resource lookup. onDestroy() disposes the container and the single mDisposable
 * and dismisses a wait dialog that is still showing. Toasts and the loading dialog are forwarded
 * to the shared helpers.
 */
package com.alretra.drone.activities.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.briverel.hubsanlib.commonwidget.LoadingDialog;
import com.briverel.hubsanlib.commonwidget.WaitDialog;
import com.alretra.drone.utils.language.AppLanguageUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's plain activities, which set their own content view: the app language, a wait
 * dialog, toasts and Rx subscriptions that end with the activity.
 */
public class CommActivity extends RxAppCompatActivity {

    protected CompositeDisposable mCompositeDisposable;
    /**
     * A single subscription kept apart from the container; onDestroy() disposes it only if it is
     * not already disposed.
     */
    protected Disposable mDisposable;
    /**
     * Created on first use by showWait(true) and reused after that.
     */
    protected WaitDialog dialog;
    protected String[] audioPermissions = new String[]{Manifest.permission.RECORD_AUDIO};
    protected String[] commPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Permission set for Android 13 and later, where media read permissions replace the external
     * storage pair used by commPermissions.
     */
    protected String[] commPermissionsUp13 = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before any resource is loaded, makes the chosen language apply to the
        // whole activity.
        super.attachBaseContext(AppLanguageUtils.attachBaseContext(newBase));
    }

    protected Activity getActivity() {
        return this;
    }

    /*设置是否显示等待框*/
    protected void showWait(boolean isShow) {
        // Showing a dialog on a finishing or destroyed activity fails, so both show and hide
        // requests are ignored then.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (isShow) {
            // Repeated show calls reuse the one dialog, and an already visible dialog is not shown
            // twice.
            if (dialog == null) dialog = new WaitDialog(this);
            if (!dialog.isShowing()) dialog.show();
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void addSubscription(Disposable disposable) {
        // A null is ignored; a non-null one is disposed with the container when the activity is
        // destroyed.
        if (disposable == null) return;
        mCompositeDisposable.add(disposable);
    }

    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this);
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

    public void showLongToast(String text) {
        ToastUitl.showLong(text);
    }

    public void showLongToast(int resId) {
        ToastUitl.showLong(resId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the container is disposed, anything added later is disposed immediately rather than
        // kept.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Dismissed here so a still-visible wait dialog does not outlive its window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
