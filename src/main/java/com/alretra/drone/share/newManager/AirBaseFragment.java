/*
 * A fragment base that tracks whether its user-visible hint is set, calling lazyLoad each time the
 * hint turns on, and can also run a background HandlerThread. setNewThread(true) must be called
 * before onCreate, because onCreate builds the thread and its two handlers only when that flag is
 * set. One handler runs on the background looper and one on the main looper, and both send
 * messages to handleMessage, which shows the loading dialog for code 2000 and hides it for 2001.
 * onDestroy quits the background looper.
 */
package com.alretra.drone.share.newManager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.alretra.drone.dialogs.UIHelper;

/**
 * Fragment基类,实现子线程
 */
public abstract class AirBaseFragment extends Fragment implements Handler.Callback {

    protected boolean isVisible;
    /**
     * 在这里实现Fragment数据的缓加载.
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super stores it, so isVisible always matches the stored hint.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }
    protected void onVisible(){
        // Runs on every change to visible, not just the first, so a subclass must guard against
        // loading twice.
        lazyLoad();//调用数据加载的方法
    }
    protected abstract void lazyLoad();

    protected void onInvisible() {
       //   不处理

    }

    private boolean isNewThread;

    private HandlerThread handlerThread;
    private Handler mMyhandler;
    private Handler mMyhandlerMain;

    public static final int baseDialogShow = 2000;
    public static final int baseDialogDis = 2001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the flag is unset here, neither handler is made and both getters return null.
        if (isNewThread) {
            LogX.e("=============AirBaseFragment============");
            handlerThread = new HandlerThread("AirBaseFragment");
            handlerThread.start();
            mMyhandler = new Handler((handlerThread.getLooper()),this);
            // Both handlers share this fragment as their callback.
            mMyhandlerMain = new Handler(getActivity().getMainLooper(),this);


        }

    }
    public void setNewThread(boolean flag){
        isNewThread = flag;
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
                if (getActivity() != null) {
                    UIHelper.showDialogForLoading(getActivity(),
                            getResources().getString(R.string.alretra_comm_dialog_loding), true);
                }
                break;

            case baseDialogDis:
                if (getActivity() != null) {
                    UIHelper.hideDialogForLoading();
                }

                break;
            default:
                break;
        }
        // Returning false lets each Handler go on to its own handleMessage after this one.
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onDestroy() {
        if (isNewThread) {
            // Quitting the looper drops any pending messages. The main-looper handler is left as
            // it is.
            mMyhandler.getLooper().quit();
            mMyhandler = null;
        }
        if(handlerThread!=null){
            handlerThread.interrupt();
            handlerThread = null;
        }
        super.onDestroy();
    }
}
