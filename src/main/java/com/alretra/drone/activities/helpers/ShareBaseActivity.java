/*
 * Base activity that can run a HandlerThread for background message handling. When isNewThread is
 * set, onCreate creates one handler on that thread and one on the main looper, and both deliver to
 * this class's handleMessage. onDestroy stops the background looper.
 */
package com.alretra.drone.activities.helpers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;

/**
 * 基础activity
 * 可选在子线程中处理Handler消息
 */
public abstract class ShareBaseActivity<P extends BasePresenter, VB extends ViewBinding> extends BaseActivity<P, VB> implements Handler.Callback {
    private Handler mMyhandler;
    private Handler mMyhandlerMain;

    /**
     * Read in both onCreate and onDestroy, so setNewThread(true) has to be called before this
     * onCreate runs. Otherwise both handler getters return null.
     */
    private boolean isNewThread;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isNewThread) {
            HandlerThread thread = new HandlerThread("ShareBaseActivity");
            thread.start(); // 必须放在new Handler()初始化的前面

            mMyhandler = new Handler(thread.getLooper(), this); //子线程的Handler
            mMyhandlerMain = new Handler(getActivity().getMainLooper(), this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isNewThread) {
            // Quitting the looper ends the HandlerThread, and messages still queued on it are
            // dropped. The main-thread handler is kept.
            mMyhandler.getLooper().quit();
            mMyhandler = null;
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        int msgWhat = msg.what;
        // Returns false for every message, marking it unhandled; subclasses override this to act
        // on msg.what.
        return false;
    }

    @Override
    protected FragmentActivity getActivity() {
        return ShareBaseActivity.this;
    }

    public Handler getmMyhandler() {
        return mMyhandler;
    }

    public Handler getmMyhandlerMain() {
        return mMyhandlerMain;
    }

    public void setNewThread(boolean newThread) {
        isNewThread = newThread;
    }
}
