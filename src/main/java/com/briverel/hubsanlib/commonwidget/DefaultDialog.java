/*
 * Wait dialog with optional message text. show(Activity) shows it only while the given activity is
 * neither finishing nor destroyed, and showDialogForLoading only sets the text.
 */
package com.briverel.hubsanlib.commonwidget;

import android.app.Activity;
import android.content.Context;

/**
 * 带文字的等待框：setMessage 设置文字后 show()。
 */
public class DefaultDialog extends WaitDialog {

    public DefaultDialog(Context context) {
        super(context);
    }

    /** 在该 Activity 仍存活时显示 */
    public void show(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            show();
        }
    }

    /** 设置加载提示文字，之后调用 show() 显示 */
    public void showDialogForLoading(String message) {
        setMessage(message);
    }
}
