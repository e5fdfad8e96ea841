/*
 * Abstract fragment base that calls lazyLoad each time its user-visible hint turns true. It can
 * optionally own a background HandlerThread plus a main-thread Handler, and both dispatch to this
 * fragment's handleMessage. setNewThread(true) must be called before onCreate for those handlers
 * to exist; otherwise the getters return null. The codes baseDialogShow and baseDialogDis show and
 * hide the shared loading dialog.
 */
package com.alretra.drone.share.newManager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alretra.drone.R;
import com.alretra.drone.dialogs.UIHelper;

public abstract class ShareBaseFragment extends Fragment implements Handler.Callback {

    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    protected boolean isVisible;
    private  boolean isNewThread;

    public static final int baseDialogShow=2000;
    public static final int baseDialogDis=2001;

    private Handler mMyhandler;
    private Handler mMyhandlerMain;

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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both handlers use this fragment as their callback, so the thread a message runs on
        // depends on which handler it was sent to.
        if (isNewThread){
            HandlerThread handlerThread=new HandlerThread("ShareBaseFragment");
            handlerThread.start();
            mMyhandler=new Handler(handlerThread.getLooper(),this);
            mMyhandlerMain=new Handler(getActivity().getMainLooper(),this);
        }

    }

    protected abstract void lazyLoad();

    protected void onInvisible() {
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
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what){
            case baseDialogShow:
                if (getActivity() != null) {
                    UIHelper.showDialogForLoading(getActivity(), getResources().getString(R.string.alretra_comm_dialog_loding), true);
                }
                break;
            case baseDialogDis:
                if (getActivity() != null) {
                    UIHelper.hideDialogForLoading();
                }
                break;
        }
        // Returning false lets Handler.handleMessage also run; in these plain Handlers that method
        // does nothing.
        return false;
    }

    protected void onVisible() {
        lazyLoad();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isNewThread must not change between onCreate and onDestroy, or mMyhandler may be null
        // here. Only the background looper is quit; the main-thread handler is left in place.
        if (isNewThread) {
            // 退出子线程的Looper
            mMyhandler.getLooper().quit();
            mMyhandler=null;
        }
    }
}
