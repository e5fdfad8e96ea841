package com.briverel.hubsanlib.commonwidget;

import android.content.Context;

/**
 * 带文字的等待框：setMessage 设置文字后 show()。
 */
public class DefaultDialog extends WaitDialog {

    public DefaultDialog(Context context) {
        super(context);
    }

    /** 设置加载提示文字，之后调用 show() 显示 */
    public void showDialogForLoading(String message) {
        setMessage(message);
    }
}
