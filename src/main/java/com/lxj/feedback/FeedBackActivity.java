/*
 * Collects a feedback message and contact text, writes them to a named file and uploads that file
 * on a worker thread, then reports the outcome through dialogs on the main thread. A submit tap
 * runs saveAndWriteButton, which stores the contact in shared preferences, builds the text and
 * sets contentCheck and currentFileName. newThreadToUpload then reads those fields on a new thread
 * and posts a Message whose arg1 selects the reaction in mHandler: success, not connected, empty
 * input or failed upload. For non-empty input the progress dialog field is shown before the upload
 * starts, and the retry dialog reruns the upload with the same fields.
 */
package com.lxj.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonwidget.DefaultDialog;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.lxj.feedback.databinding.LxjUesrFeedBackBinding;
import com.lxj.feedback.helper.SystemErrorUpload;
import com.lxj.feedback.helper.Upload;
import com.lxj.feedback.operatingFile.FileNamed;
import com.lxj.feedback.operatingFile.WriteAndSaveEdite;
import com.lxj.feedback.utils.Configure;
import com.lxj.feedback.utils.IsContentAvailable;
import com.lxj.feedback.utils.OpenWifiCookie;
import com.lxj.feedback.widget.BaseFeedbackActivity;

import java.io.File;

public class FeedBackActivity extends BaseFeedbackActivity<BasePresenter, LxjUesrFeedBackBinding> implements
        View.OnClickListener {
    private OpenWifiCookie openWifiCookie;
    private FileNamed fileNamed;
    private Upload upload;
    private Intent intent;
    private DefaultDialog dialog;
    /**
     * Time in ms of the last empty-input message, used by mHandler to throttle the toast; it
     * starts at 0, so the first empty submit always shows the toast.
     */
    private double lastClick;

    @Override
    public void initWidget() {
        init();
    }

    /**
     * Result codes carried in Message.arg1, with the same numbers as the case labels in mHandler;
     * code 3 for empty input is never named and reaches the message through contentCheck.
     */
    private int UPLOAD_SUCCEEDED = 1;
    private int NOT_CONNECTED = 2;
    /**
     * 3 when the message box is empty and 4 otherwise; written by saveAndWriteButton on the UI
     * thread and read by the worker thread in newThreadToUpload.
     */
    private int contentCheck;
    private int UPLOAD_FAILED = 4;
    /**
     * Text for the feedback file: the message, a dashed separator line, the contact label and the
     * contact text.
     */
    private String get_use_edit_str = "";

    /**
     * Bound to the main looper so the dialog and toast calls triggered by worker messages run on
     * the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    showSucceedDialog();
                    dialog.dismiss();
                    break;
                case 2:
                    dialog.dismiss();
                    showFalseConnectDialog();

                    break;
                case 3:
                    // The toast shows only if more than 1000 ms have passed since the last
                    // empty-input message, and lastClick is updated either way. Example: messages
                    // at 0 and 600 ms show one toast, and a third at 1400 ms is also suppressed
                    // because it is only 800 ms after 600.
                    if (!((System.currentTimeMillis() - lastClick) <= 1000)) {
                        showShortToast(getString(R.string.lxj_please_input_sug_opi));
                    }

                    lastClick = System.currentTimeMillis();
                    break;
                case 4:
                    showSuggestAgainDialog();

                    break;
            }
        }
    };

    private void showSucceedDialog() {
        DefaultDialog dialog = new DefaultDialog(mBContext);
        dialog.setMessage(getString(R.string.lxj_upload_success_dialog));
        dialog.setCancelable(true);
        dialog.show();
        // This dialog is separate from the progress dialog field and closes itself 2000 ms after
        // being shown.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(dialog::dismiss, 2000);
    }

    private void showFalseConnectDialog() {
        final CommonDialog dialog = new CommonDialog.BuilderType(this)
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.lxj_false_propt_dialog)
                .setContent( "~~(>_<)~~" + getString(R.string.lxj_you_not_connect_go_to_connect_dialog))
                .setRightButton(getString(R.string.lxj_go_to_connect_now_dialog), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The go-to-connect button passes this activity to OpenWifiCookie and then
                        // closes the dialog.
                        openWifiCookie.openWifiCookie(FeedBackActivity.this);
                        dialog.dismiss();
                    }
                }).
                setDisListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .build();

        dialog.setCancelable(true);
        dialog.show();
    }


    private void showSuggestAgainDialog() {
        final CommonDialog dialog = new CommonDialog.BuilderType(this)
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.lxj_false_propt_dialog)
                .setContent("~~(>_<)~~" + getString(R.string.lxj_upload_false_submit_again_dialog))
                .setRightButton(getString(R.string.lxj_try_it_again_dialog), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retries with the same currentFileName and contentCheck value, so the same file
                        // is uploaded again.
                        newThreadToUpload();
                        dialog.dismiss();
                    }
                }).
                        setDisListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        })
                .build();
        dialog.setCancelable(true);
        dialog.show();
    }

    private void init() {
        mVBind.lxjDeleteFilesImageView.setOnClickListener(this);
        mVBind.lxjSubmitContent.setOnClickListener(this);
        mVBind.tvEmptyEditeContent.setOnClickListener(this);
        mVBind.lxjLeftImageview.setOnClickListener(this);
        // Returning false leaves the event unconsumed, so the click listener set above still
        // receives the tap; this listener only changes the background on press and release.
        mVBind.tvEmptyEditeContent.setOnTouchListener((v, event1) -> {
            if (event1.getAction() == MotionEvent.ACTION_DOWN) {
                v.setBackgroundColor(0x9D9D9D);
            } else if (event1.getAction() == MotionEvent.ACTION_UP) {
                v.setBackgroundColor(0xB5B5B5);
            }
            return false;
        });

        // Created once here; upload, the progress dialog and openWifiCookie are reused by every
        // submit and retry.
        upload = new Upload(this);
        dialog = new DefaultDialog(this);
        openWifiCookie = new OpenWifiCookie();
    }


    @Override
    public void onClick(View v) {
        if (v == mVBind.lxjSubmitContent) {
            // If the SSID of the connected network contains this fixed text, only the
            // not-connected dialog is shown and nothing is saved or uploaded.
            if ((getLocalMacAddress().indexOf("ALRETRA-H501A") != -1)) {
                showFalseConnectDialog();
            } else {
                saveAndWriteButton();
            }
        } else if (v == mVBind.lxjDeleteFilesImageView) {
            intent = new Intent(this, ErrorListActivity.class);
            startActivity(intent);
        } else if (v == mVBind.tvEmptyEditeContent) {
            mVBind.edUseFeedBackContent.setText("");
            if (mVBind.edUseFeedBackContent.length() < 0) {
                showShortToast(getResources().getString(R.string.lxj_already_empty));
            }
        } else if (v == mVBind.lxjLeftImageview) {
            finish();
        }
    }

    /**
     * 这里获取已连接的wifi名称
     */
    public String getLocalMacAddress() {
        // Returns the SSID that WifiManager reports for the current connection, which onClick
        // matches against.
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getSSID();
    }

    public void saveUserInfor(String importanntwrite) {
        String usingFileName = "userinfortext";
        // Overwrites the single contact key in the private userinfortext preferences; commit
        // writes synchronously on the calling thread.
        SharedPreferences.Editor editor = getSharedPreferences(usingFileName, Context.MODE_PRIVATE).edit();
        editor.putString("lxj_feedback_contact_edit", importanntwrite);
        editor.commit();
    }

    /**
     * The file name is derived from the contact text. With an empty message contentCheck becomes 3, no
     * file is written and the worker thread only signals the empty-input toast; otherwise the file
     * is written and the progress dialog is shown before the upload starts.
     */
    private void saveAndWriteButton() {
        // Example: message "Crash" and contact "a@b" give "Crash", a newline, the dashed line, a
        // newline, the contact label string and then "a@b".
        get_use_edit_str = mVBind.edUseFeedBackContent.getText().toString() +
                "\n--------------------------------------------------\n" +
                getResources().getString(R.string.lxj_contact_information) +
                mVBind.edFeedbackContactEdit.getText().toString();
        saveUserInfor(mVBind.edFeedbackContactEdit.getText().toString());
        fileNamed = new FileNamed();
        String currentName = fileNamed.nameByTime(mVBind.edFeedbackContactEdit.getText().toString());
        if (mVBind.edUseFeedBackContent.length() < 1) {
            contentCheck = 3;
        } else {
            contentCheck = 4;
            writeEditeToTxt(currentName);
            showProgressDialog();
        }
        // currentFileName is set even for empty input, where the worker never reads it.
        this.currentFileName = currentName;
        newThreadToUpload();
    }

    String currentFileName = "";

    /**
     * 在子线程中上传
     */
    private void newThreadToUpload() {
        // Read on the calling thread before the worker starts, so a retry uses whatever value the
        // field holds at that moment.
        String useremail = SystemErrorUpload.useremail;
        new Thread(() -> {
            // The network state is taken before the upload but consulted only afterwards, so the
            // upload is attempted even when no network is available.
            boolean netWorkConnect = IsContentAvailable.isNetworkAvailable(FeedBackActivity.this);
            Message msgconnectFailed = new Message();
            if (contentCheck == 3) {
                msgconnectFailed.arg1 = contentCheck;
            } else {
                File file = new File(Configure.filePath, currentFileName);
                boolean isSuccess = upload.UploadAdv(useremail, file, null);
                Log.e("FeedbackActivity", "isSuccess:" + isSuccess + "====netWorkConnect:" + netWorkConnect);
                // No network gives NOT_CONNECTED, the not-connected dialog; with a network a failed upload
                // gives UPLOAD_FAILED, the retry dialog.
                if (netWorkConnect) {// wifi是连接的
                    if ((isSuccess) & netWorkConnect) {
                        msgconnectFailed.arg1 = UPLOAD_SUCCEEDED;
                    } else if (isSuccess == false & netWorkConnect) {
                        msgconnectFailed.arg1 = UPLOAD_FAILED;
                    }
                } else {
                    msgconnectFailed.arg1 = NOT_CONNECTED;
                }
            }
            // A new Message is built on each run; sending it through mHandler moves the result
            // handling onto the main thread.
            mHandler.sendMessage(msgconnectFailed);
        }).start();
    }

    private void showProgressDialog() {
        // Not cancelable, so it stays up until mHandler dismisses it on success or when no network
        // is reported.
        dialog.setCancelable(false);
        dialog.setMessage(this.getResources().getString(R.string.lxj_submit_now));
        dialog.show(getActivity());
    }


    private void writeEditeToTxt(String name) {
        // The built text and the file name go to WriteAndSaveEdite.sdcarTFExists, which does the
        // writing.
        WriteAndSaveEdite mwriteAndSaveEdite = new WriteAndSaveEdite(this);
        mwriteAndSaveEdite.sdcarTFExists(get_use_edit_str, name);
    }

    @Override
    public BasePresenter initPreData() {
        // This screen uses no presenter.
        return null;
    }
}
