/*
 * Base fragment that can own a background HandlerThread plus a main-thread Handler, both
 * dispatching to this fragment's handleMessage, and that turns visibility hints into onVisible and
 * onInvisible calls. Subclasses must call setNewThread(true) before onCreate for the handlers to
 * exist, and onDestroy then quits the worker looper. Messages 2000 and 2001 show and hide a shared
 * loading dialog, so subclass handlers call super.
 */
package com.alretra.drone.share.oldManager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.alretra.drone.R;
import com.alretra.drone.dialogs.UIHelper;

public abstract class ShareBaseFragment extends Fragment implements Handler.Callback {
    /**
     * Read in both onCreate and onDestroy; changing it between the two would skip creating or
     * quitting the worker.
     */
    private boolean isNewThread = false;

    private Handler mMyhandler;
    private Handler mMyhandlerMain;
    protected boolean isVisible;//是否可见状态

    public final static int baseDialogShow = 2000;
    public final static int baseDialogDis = 2001;

    /**
     * fragment 可见状态改变时调用
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onVisible runs each time the hint becomes true, so lazyLoad can run more than once.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNewThread){
            HandlerThread myHandler = new HandlerThread("ShareBaseFragment");
            myHandler.start();
            mMyhandler = new Handler(myHandler.getLooper(), this);
            // Both handlers use this fragment as their callback, so handleMessage runs on
            // whichever thread the message was sent to.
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
        switch (msg.what){
            // The dialog messages touch the UI, so they belong on the main handler.
            case baseDialogShow:
                if (getActivity()!=null){
                    UIHelper.showDialogForLoading(getActivity(), getResources().getString(R.string.alretra_comm_dialog_loding), true);
                }
                break;
            case baseDialogDis:
                if (getActivity()!=null){
                    UIHelper.hideDialogForLoading();
                }
                break;
        }
        return false;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    protected void onInvisible() {

    }

    protected void onVisible() {
        lazyLoad();
    }
    /**
     * Called from onVisible; subclasses supply the deferred loading here.
     */
    protected abstract void lazyLoad();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isNewThread){
            // Quitting stops the background thread; the main handler is left in place.
            mMyhandler.getLooper().quit();
            mMyhandler = null;
        }
    }
}
