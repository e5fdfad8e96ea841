/*
 * Shows a confirm/cancel dialog that lists the constructor's OptRecordBean entries in
 * recordFlyList, or a no-data label when that list is empty. onCreate inflates the binding, sizes
 * the window to the full screen with a translate animation style and then calls init. init sizes
 * the inner llDialog panel from display metrics, fills the texts, attaches an
 * AbnormalRecordAdapter and wires the buttons. Confirm always reports an empty remark and cancel
 * calls doCancel; both dismiss afterwards. show(Activity) uses a not-focusable sequence so the
 * dialog opens without taking focus from an immersive activity.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.alretra.drone.R;
import com.alretra.drone.databinding.SendRecordListDialogBinding;
import com.alretra.drone.widgets.swipe.OnDeleteListioner;
import com.elnotix.adapter.AbnormalRecordAdapter;
import com.elnotix.bean.OptRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通dialog
 */
public class SendRecordListDialog extends Dialog {

    private String title;
    private Context context;

    /**
     * Starts as an empty list and is replaced only by a non-null constructor argument, so init can
     * call size() directly.
     */
    private List<OptRecordBean> fileRecordAbnormal = new ArrayList<OptRecordBean>();
    private AbnormalRecordAdapter mAdapter;
    private String cacelButtonText;
    private String confirmButtonText;
    private String content;
    private OnCommonClickListenerInterface clickListenerInterface;

    public interface OnCommonClickListenerInterface {
        void doConfirm(String remark);

        void doCancel();
    }

    private SendRecordListDialogBinding mVDBind = null;

    public SendRecordListDialog(Context context, String title, String content,
                                String confirmButtonText, String cacelButtonText, List<OptRecordBean> fileAbnormal) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.title = title;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
        this.content = content;
        // A null argument keeps the empty default, which makes init show tvNoData instead of the
        // list.
        if (fileAbnormal != null) {
            this.fileRecordAbnormal = fileAbnormal;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVDBind = SendRecordListDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mVDBind.getRoot());

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = DisplayUtil.getScreenHeight(context);
        params.width = DisplayUtil.getScreenWidth(context);
        params.gravity = Gravity.CENTER;
        window.setWindowAnimations(R.style.animTranslateCenter);
        window.setAttributes(params);

        init();
    }

    private void init() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The panel gets four fifths of the display width and three fifths of its height,
        // multiplying before the integer division; on a 1920 by 1080 display that is 1536 by 648
        // pixels.
        mVDBind.llDialog.getLayoutParams().width = dm.widthPixels * 4 / 5;
        mVDBind.llDialog.getLayoutParams().height = dm.heightPixels * 3 / 5;
        mVDBind.llDialog.requestLayout();
        mVDBind.alretraCommonTitle.setText(title);
        mVDBind.alretraCommonConfirm.setText(confirmButtonText);
        mVDBind.alretraCommonCancel.setText(cacelButtonText);
        mVDBind.alretraCommonContent.setText(content);

        // Exactly one of tvNoData and recordFlyList is visible, and the adapter is attached even
        // when the list is empty.
        if (fileRecordAbnormal.size() > 0) {
            mVDBind.tvNoData.setVisibility(View.GONE);
            mVDBind.recordFlyList.setVisibility(View.VISIBLE);
        }else {
            mVDBind.tvNoData.setVisibility(View.VISIBLE);
            mVDBind.recordFlyList.setVisibility(View.GONE);
        }

        mVDBind.recordFlyList.setDeleteListioner(new onMyDeleteListioner());
        // The adapter is built once; if init runs again on the same dialog, the existing adapter
        // is refreshed with setPathRecordValue instead of being replaced.
        if (mAdapter == null) {
            mAdapter = new AbnormalRecordAdapter(context, fileRecordAbnormal);
        } else {
            mAdapter.setPathRecordValue(fileRecordAbnormal);
        }
        mVDBind.recordFlyList.setAdapter(mAdapter);
        mVDBind.alretraCommonConfirm.setOnClickListener(new clickListener());
        mVDBind.alretraCommonCancel.setOnClickListener(new clickListener());
    }

    /**
     * Answers false from isCandelete for every position and does nothing in either delete
     * callback, so no record is removed through this dialog.
     */
    private class onMyDeleteListioner implements OnDeleteListioner {
        @Override
        public void onDelete(int position, int etType) {
        }

        @Override
        public void onDeleteItem(int type, OptRecordBean fileRecord) {
        }

        @Override
        public boolean isCandelete(int position) {
            return false;
        }
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == mVDBind.alretraCommonConfirm) {
                // There is no remark input here, so confirm passes an empty string; the callback
                // from setClicklistener must be set before any tap.
                clickListenerInterface.doConfirm("");
                dismiss();
            } else if (v == mVDBind.alretraCommonCancel) {
                clickListenerInterface.doCancel();
                dismiss();
            }
        }

    }

    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public void show(Activity activity) {
        // Setting not-focusable before super.show() lets the window attach without taking focus.
        // Clearing the flag and calling updateViewLayout then lets the shown dialog accept input.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);//dialog show不抢夺焦点
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);//取消焦点的遮挡
        //显示dialog时保持界面布局不变
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }
}
