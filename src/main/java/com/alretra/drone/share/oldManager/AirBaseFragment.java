/*
 * Gives fragments an optional worker thread and turns visibility-hint changes into onVisible and
 * onInvisible callbacks, with onVisible delegating to lazyLoad. When setNewThread(true) is called
 * before onCreate, onCreate starts a HandlerThread and builds two Handlers, one on that thread and
 * one on the main looper, and both dispatch messages to this fragment's handleMessage; otherwise
 * both getters return null. onDestroy quits the worker looper.
 */
package com.alretra.drone.share.oldManager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.alretra.drone.dialogs.UIHelper;

public abstract class AirBaseFragment extends Fragment implements Handler.Callback {
    private HandlerThread handlerThread;
    private Handler mMyhandler;
    private Handler mMyhandlerMain;

    private boolean isNewThread;

    /**
     * Base message codes for showing and hiding the loading dialog; subclasses that call
     * super.handleMessage must use other codes for their own messages.
     */
    public static final int baseDialogShow = 2000;
    public static final int baseDialogDis = 2001;

    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected abstract void lazyLoad();

    protected void onInvisible() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isNewThread) {
            LogX.e("=============AirBaseFragment============");
            handlerThread = new HandlerThread("AirBaseFragment");
            handlerThread.start();
            mMyhandler = new Handler(handlerThread.getLooper(), this);
            // Because this handler shares the same callback, a message sent to it runs
            // handleMessage on the UI thread instead of the worker.
            mMyhandlerMain = new Handler(getActivity().getMainLooper(), this);
        }
    }

    public void setNewThread(boolean newThread) {
        isNewThread = newThread;
    }

    public Handler getmMyhandler() {
        return mMyhandler;
    }

    public Handler getmMyhandlerMain() {
        return mMyhandlerMain;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case baseDialogShow:
                if (getActivity() != null){
                    UIHelper.showDialogForLoading(getActivity(),getResources().getString(R.string.alretra_comm_dialog_loding),true);
                }
                break;
            case baseDialogDis:
                if (getActivity() != null){
                    UIHelper.hideDialogForLoading();
                }
                break;
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    protected void onVisible() {
        lazyLoad();
    }

    @Override
    public void onDestroy() {
        if (isNewThread) {
            // Quitting the looper ends the HandlerThread's loop and drops its queued messages; the
            // main-thread handler is left in place.
            mMyhandler.getLooper().quit();
            mMyhandler = null;
        }

        if (handlerThread != null) {
            handlerThread.interrupt();
            handlerThread = null;
        }
        super.onDestroy();
    }
}
