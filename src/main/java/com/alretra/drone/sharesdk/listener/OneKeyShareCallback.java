/*
 * Turns ShareSDK share results into short toasts. Each listener callback posts a message to a
 * Handler owned by this object, with what code 1 for completed, 2 for failed or 3 for canceled, so
 * the toast and the broadcast run on that Handler's thread and not on whichever thread reported
 * the result. On success a broadcast also tells other receivers that the share went through.
 */
package com.alretra.drone.sharesdk.listener;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;

import java.util.HashMap;

public class OneKeyShareCallback implements PlatformActionListener {

    private Context mContext;
    private Handler mHandler;

    /**
     * Must be called on a thread that has a Looper, usually the main thread, because the Handler
     * built below binds to the calling thread's Looper.
     */
    public OneKeyShareCallback(Context mContext) {
        this.mContext = mContext;
        //回调信息，可以在这里获取详细的分享列表的信息
        mHandler = new Handler() {
            /**
             * 发送消息是会被调用
             */
            @Override
            public void handleMessage(Message msg) {
                // Only what is read here; a code other than 1, 2 or 3 produces nothing.
                switch (msg.what) {
                    case 1:
                        ToastUitl.showShort(AlretraDroneApplication.getApplication().getString(R.string.ssdk_oks_share_completed));
                        //发送通知到接收器让其知道分享成功了
                        Intent intent = new Intent("cn.sharesdk.onekeyshare.utils.sharesuccess");
                        // The broadcast goes out through the Context given at construction and
                        // carries only the action string, with no extras.
                        mContext.sendBroadcast(intent);
                        break;

                    case 2:
                        ToastUitl.showShort(AlretraDroneApplication.getApplication().getString(R.string.ssdk_oks_share_failed));
                        break;
                    case 3:
                        ToastUitl.showShort(AlretraDroneApplication.getApplication().getString(R.string.ssdk_oks_share_canceled));
                        break;
                }
            }
        };
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        // An empty result map counts as no result, so it produces no toast and no success
        // broadcast.
        if (hashMap.size() > 0) {
            LogX.e("QQQ  ShareTypeManager ===> onComplete");
            Message message = mHandler.obtainMessage();
            message.what = 1;
            mHandler.sendMessage(message);
        }
    }


    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogX.e("QQQ  ShareTypeManager  onError===> " + throwable.toString());
        Message message = mHandler.obtainMessage();
        message.what = 2;
        // The throwable and the action code travel in the message, but handleMessage reads only
        // what.
        message.obj = throwable;
        message.arg1 = i;
        mHandler.sendMessage(message);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogX.e("QQQ  ShareTypeManager ===> onCancel");
        Message message = mHandler.obtainMessage();
        message.what = 3;
        //发送消息
        mHandler.sendMessage(message);
    }
}
