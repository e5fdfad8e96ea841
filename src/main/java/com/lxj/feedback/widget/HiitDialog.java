/*
 * Centred dialog with a fixed layout whose OK button closes it. It is sized relative to the
 * screen.
 */
package com.lxj.feedback.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lxj.feedback.R;

public class HiitDialog extends Dialog {
    Context context;


    public HiitDialog(@NonNull Context context) {
        super(context, R.style.LockDialogSetting);
        this.context=context;
        init();
    }


    public void init(){

        try {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.hiit_dialog, null);

            Window win = getWindow();
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            // Width is 64% of the screen width, truncated: a 1080-pixel width gives 691.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.64);//设置宽度
            // Height is 26% of the screen height: a 1920-pixel height gives 499.
            lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.26);//设置高度

            this.getWindow().setGravity(Gravity.CENTER);
           // Hides the navigation bar while the dialog is shown.
           this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            win.setAttributes(lp);
            // The content must be set before findViewById, because hiit_ok lives in the inflated
            // layout.
            setContentView(dialogView);

            findViewById(R.id.hiit_ok).setOnClickListener(view -> {
             dismiss();
            });


        }catch (Throwable e){
            System.out.println(e.getMessage());
        }
    }

}
