/*
 * Base dialog that builds its content from a view binding and tracks its Rx subscriptions.
 * onCreate asks the subclass for the binding, sets its root as content, applies the window gravity
 * from initUseDirectionMode, then calls initWidget. Subscriptions added through addSubscription
 * are cleared whenever the dialog is dismissed.
 */
package com.briverel.hubsanlib.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.commonutils.ToastUitl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Dialog基类：子类在 initViewBinding 中用 inflater 创建绑定，在 initWidget 中设置控件；
 * 窗口位置由 initUseDirectionMode 给出（默认居中）。
 *
 * @param <VB> 视图绑定
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {
    protected FragmentActivity activity;
    protected LayoutInflater inflater;
    protected VB binding;
    /** 弹窗内的订阅，关闭弹窗时一并取消 */
    private CompositeDisposable mCompositeDisposable;

    public BaseDialog(FragmentActivity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        // Inflater taken from the activity, ready for initViewBinding, which runs later in
        // onCreate.
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = initViewBinding();
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Gravity is applied after setContentView; a null window skips this step and keeps the
            // theme's position.
            window.setGravity(initUseDirectionMode());
        }
        initWidget();
    }

    /** 窗口的 Gravity，例如 Gravity.BOTTOM */
    public int initUseDirectionMode() {
        return Gravity.CENTER;
    }

    public abstract VB initViewBinding();

    public abstract void initWidget();

    /** Opens the screen from the dialog's activity, with the extras of the bundle (if any). */
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(activity, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        // Started from the activity rather than from the dialog's own context, with no transition
        // animation.
        activity.startActivity(intent);
    }

    public void addSubscription(Disposable disposable) {
        if (disposable == null) return;
        // The container is created only on the first add.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void dismiss() {
        if (mCompositeDisposable != null) {
            // clear, unlike dispose, leaves the container usable, so a dialog that is shown again
            // can add new subscriptions.
            mCompositeDisposable.clear();
        }
        super.dismiss();
    }

    public void showShortToast(int resId) {
        ToastUitl.showShort(resId);
    }
}
