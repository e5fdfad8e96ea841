/*
 * Base fragment that collects RxJava subscriptions in a CompositeDisposable and disposes them in
 * onDestroy. If setNewThread(true) is called before onCreate, it also starts a background
 * HandlerThread and builds two handlers, one on that thread and one on the main looper, both
 * routed to handleMessage. handleMessage shows or dismisses a loading dialog for the two base
 * message codes. showWait separately manages a reused WaitDialog, checking the host activity's
 * state first.
 */
package com.alretra.drone.alretraDrone;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.DefaultDialog;
import com.briverel.hubsanlib.commonwidget.WaitDialog;
import com.alretra.drone.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Page: 所有Fragment的基类 Fragment父类
 */
public class H501MBaseFragment extends Fragment implements Handler.Callback {

	/**
	 * Message codes read by handleMessage: the first shows the loading dialog and the second
	 * dismisses it.
	 */
	public static final int baseDialogShow = 2000;
	public static final int baseDialogDis = 2001;

	/**
	 * Created in onCreate; addSubscription adds to it without a null check, so it must not be
	 * called before onCreate.
	 */
	protected CompositeDisposable mCompositeDisposable = null;

	/**
	 * Built on the first showWait(true) and reused by later calls.
	 */
	protected WaitDialog dialog;

	/**
	 * Both handlers stay null unless isNewThread was set before onCreate, so their getters return
	 * null otherwise.
	 */
	private Handler mMyhandler;
	private Handler mMyhandlerMain;
	private boolean isNewThread;

	/**
	 * Each show message builds a new DefaultDialog and replaces this reference, so a dismiss
	 * message only reaches the most recent one.
	 */
	private DefaultDialog defaultDialog;
	/**
	 * Only read when the WaitDialog is first created, so a change after that has no effect.
	 */
	private boolean canCancel = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if (mCompositeDisposable == null) {
			mCompositeDisposable = new CompositeDisposable();
		}

		// isNewThread is read only here, so setNewThread must be called before onCreate runs.
		if(isNewThread){
			HandlerThread mHandlerThread =new HandlerThread("baseFragment");
			mHandlerThread.start();
			mMyhandler=new Handler(mHandlerThread.getLooper(), this);
			// Both handlers use this fragment as their callback, so a message sent through either
			// one reaches handleMessage.
			mMyhandlerMain = new Handler(getActivity().getMainLooper(), this);
		}

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// Fragment's default returns null unless the fragment was given a layout resource, and the
		// null check below handles that case.
		View v = super.onCreateView(inflater, container, savedInstanceState);

		if(v != null){
			// Forces left-to-right layout even under a right-to-left locale.
			v.setLayoutDirection(ViewCompat.LAYOUT_DIRECTION_LTR);
		}

		return v;
	}

	/**
	 * 添加订阅
	 */
	public void addSubscription(Disposable disposable) {
		if (disposable == null) {
			return;
		}

		mCompositeDisposable.add(disposable);
	}

	@Override
	public boolean handleMessage(Message msg) {

		// Every branch returns false, so the Handler's own handleMessage still runs after this
		// callback.
		switch (msg.what) {
			case baseDialogShow:
				// With no attached activity there is nothing to show the dialog in, so the message
				// is skipped.
				if(getActivity() == null){
					return false;
				}

                defaultDialog = new DefaultDialog(getActivity());
                defaultDialog.showDialogForLoading(getActivity().getResources().getString(R.string.dialog_send_title));
                defaultDialog.show();
				break;

			case baseDialogDis:
				if(getActivity() == null){
					return false;
				}
				if(defaultDialog != null){
					if(defaultDialog.isShowing()){
						defaultDialog.dismiss();
					}
				}
				break;

		}

		return false;
	}



	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

		// Quitting the looper ends the background thread and drops its pending messages, and
		// nulling the field makes the getter return null afterwards.
		if (isNewThread && mMyhandler != null) {
			mMyhandler.getLooper().quit();
			mMyhandler = null;
		}

		if (mCompositeDisposable != null) {
			mCompositeDisposable.dispose();
			mCompositeDisposable.clear();
			// Sticky events on the default RxBus instance are cleared every time any fragment of
			// this type is destroyed.
			RxBus.getDefault().removeAllStickyEvents();
		}
	}

	public void showWait(Boolean isShow) {

		// A true argument shows the dialog, creating it if needed, and returns; false falls
		// through to dismiss it.
		if (isShow) {

			if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()){
				if (dialog == null) {
					dialog = new WaitDialog(getActivity());
					// The dialog's own default is left alone while canCancel stays at its default
					// of true.
					if (!canCancel) {
						dialog.setCanceledOnTouchOutside(canCancel);
					}
				}
				if (!getActivity().isDestroyed() && !getActivity().isFinishing()){
					dialog.show();
				}
			}
			return;
		}
		// On the hide path, any exception from the activity check or the dismiss is swallowed.
		if (dialog != null) {
			try {
				if (!getActivity().isDestroyed() && !getActivity().isFinishing()){
					dialog.dismiss();
				}
			} catch (Exception e) {
			}
		}
	}

	public void waitCanceledOnTouchOutside(Boolean canTouch) {
		canCancel = canTouch;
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
