/*
 * Provides a base fragment that can own a background HandlerThread plus a main-looper Handler,
 * both delivering messages to its own handleMessage, which shows or dismisses a cancelable dialog
 * carrying the dialog_send_title text. setNewThread(true) must come before onCreate, or no
 * handlers are created and both getters return null. onDestroy quits only the background looper.
 */
package com.alretra.drone.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.briverel.hubsanlib.commonwidget.DefaultDialog;
import com.alretra.drone.R;

public class BaseFragment extends Fragment implements Handler.Callback {
    private Handler mMyhandler;
    private Handler mMyhandlerMain;
    private boolean isNewThread;
    /**
     * Message codes for handleMessage: baseDialogShow opens the dialog and baseDialogDis closes
     * it.
     */
    public final static int baseDialogShow=2000;
    public final static int baseDialogDis=2001;
    private DefaultDialog defaultDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Forces left-to-right layout on whatever view super returns; the null check is needed
        // because the base implementation can return no view.
        if (view != null) view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isNewThread is read only here, so a later setNewThread call has no effect on handler
        // creation; both handlers use this class as callback.
        if (isNewThread){
            HandlerThread handlerThread=new HandlerThread("baseFragment");
            handlerThread.start();
            mMyhandler=new Handler(handlerThread.getLooper(),this);
            mMyhandlerMain=new Handler(getActivity().getMainLooper(),this);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case baseDialogShow:
                if (getActivity()!=null){
                  // Each show message builds a new dialog and overwrites the field, so a later
                  // dismiss reaches only the latest one.
                  defaultDialog=new DefaultDialog(getActivity());
                  defaultDialog.setMessage(getActivity().getResources().getString(R.string.dialog_send_title));
                    defaultDialog.setCancelable(true);
                    defaultDialog.setCanceledOnTouchOutside(true);
                    defaultDialog.show();
              }
                break;
            case baseDialogDis:
                if (getActivity()!=null){
                    if(defaultDialog!=null&&defaultDialog.isShowing()){
                        defaultDialog.dismiss();
                    }
                }
                break;
        }
        // Returning false lets the receiving Handler's own handleMessage run too.
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isNewThread){
            if(mMyhandler!=null){
                // Quitting the looper ends the background thread; the main handler is kept and can
                // still receive messages.
                mMyhandler.getLooper().quit();
                mMyhandler=null;
            }
        }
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
