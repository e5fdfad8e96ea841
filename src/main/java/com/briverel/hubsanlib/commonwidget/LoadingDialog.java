/*
 * Keeps one loading dialog in a static field. Every show first cancels the current dialog and
 * cancel clears the field, so at most one is tracked. The dialog is built from the dialog_loading
 * binding with the loading style, and show returns null when the activity is already finishing or
 * destroyed.
 */
package com.briverel.hubsanlib.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.databinding.DialogLoadingBinding;

/**
 * 全局唯一的加载框：showDialogForLoading 显示（新的替换旧的），cancelDialogForLoading 关闭。
 */
public class LoadingDialog {
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context) {
        return showDialogForLoading(context, null, true);
    }

    /**
     * @param msg        提示文字，空时只显示进度圈
     * @param cancelable 返回键能否关闭
     */
    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        // The previous dialog is closed even when the new activity turns out to be unusable.
        cancelDialogForLoading(context);
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return null;
        }
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        if (TextUtils.isEmpty(msg)) {
            binding.idTvLoadingDialogText.setVisibility(View.GONE);
        } else {
            binding.idTvLoadingDialogText.setText(msg);
        }
        mLoadingDialog = new Dialog(context, R.style.loading_dialog_style);
        mLoadingDialog.setCancelable(cancelable);
        // Touches outside never close it; only the back key can, and only when cancelable is true.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(binding.getRoot());
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    /** 关闭加载框（context 仅为兼容调用处保留，任意页面都可关闭） */
    public static void cancelDialogForLoading(Context context) {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                try {
                    mLoadingDialog.cancel();
                } catch (IllegalArgumentException ignored) {
                    // window already gone with its activity
                }
            }
            // Cleared even when the dialog is not showing, so later cancels do nothing until the
            // next show.
            mLoadingDialog = null;
        }
    }
}
