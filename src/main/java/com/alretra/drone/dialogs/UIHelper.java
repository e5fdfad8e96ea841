/*
 * Shows and hides one loading dialog held in a static field, so each show should be paired with
 * hideDialogForLoading.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraCommLayoutLoadingDialogBinding;

public class UIHelper {
    /** A custom Dialog **/
    private static Dialog mLoadingDialog;

    /**
     * show a loading progress dialog.  noticed: remember to call hideDialogForLoading() when process end !!!
     */
    public static void showDialogForLoading(Activity context, String message, boolean cancelableValue) {
        AlretraCommLayoutLoadingDialogBinding mVDBind = AlretraCommLayoutLoadingDialogBinding.inflate(LayoutInflater.from(context));
        mVDBind.idTvLoadingDialogText.setText(message);
        // Each call builds a new Dialog and overwrites the static reference, so after two shows
        // only the latest can be hidden by hideDialogForLoading.
        mLoadingDialog = new Dialog(context, R.style.loading_dialog_style);// 创建自定义样式dialog
        // 是否可以按“返回键”消失
        mLoadingDialog.setCancelable(cancelableValue);
        // 设置布局
        mLoadingDialog.setContentView(mVDBind.getRoot(),
                new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
    }

    public static void hideDialogForLoading() {
        // Does nothing if no dialog was ever shown or the last one is no longer showing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }
}
