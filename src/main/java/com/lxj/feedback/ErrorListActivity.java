/*
 * Lists saved feedback records read from text files and lets the user slide-delete one record,
 * delete all of them, or upload them. initWidget turns the files into the data list and a second
 * list, then wires the views, and onStart attaches an adapter to data. Uploads run on a background
 * thread and report back through showUserSuggestHandler on the main looper. That handler dismisses
 * the progress dialog, shows a result dialog and refreshes the list.
 */
package com.lxj.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonwidget.DefaultDialog;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.lxj.feedback.databinding.LxjSystemErrorMainBinding;
import com.lxj.feedback.helper.MyAdapter;
import com.lxj.feedback.helper.Upload;
import com.lxj.feedback.helper.WXMessage;
import com.lxj.feedback.operatingFile.ConfigureTxtContent;
import com.lxj.feedback.operatingFile.GetSuggestList;
import com.lxj.feedback.utils.CustomDialog;
import com.lxj.feedback.utils.IsContentAvailable;
import com.lxj.feedback.utils.OpenWifiCookie;
import com.lxj.feedback.utils.ToastUtil;
import com.lxj.feedback.widget.BaseFeedbackActivity;
import com.lxj.feedback.widget.DelSlideListView;
import com.lxj.feedback.widget.ListViewonSingleTapUpListenner;
import com.lxj.feedback.widget.OnDeleteListioner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ErrorListActivity extends BaseFeedbackActivity<BasePresenter, LxjSystemErrorMainBinding> implements OnDeleteListioner, ListViewonSingleTapUpListenner, View.OnClickListener, DialogInterface.OnCancelListener {

    private DelSlideListView mDelSlideListView;
    private MyAdapter mMyAdapter;

    /**
     * Backing list shared with the adapter; onDelete removes from it and then notifies the
     * adapter.
     */
    private List<WXMessage> data = new ArrayList<WXMessage>();

    private Upload ul;
    private GetSuggestList gsl;
    private ConfigureTxtContent ctc;
    private List<File> mFileList;
    private ArrayList<HashMap<String, Object>> mListAllText;

    private CustomDialog.Builder builder;
    private DefaultDialog pd;
    private OpenWifiCookie openWifiCookie;

    /**
     * Refers to this activity inside anonymous classes and threads, where this would mean the
     * inner object.
     */
    private ErrorListActivity THIS_ACTIVITY = this;

    /**
     * Message codes sent from the upload thread to showUserSuggestHandler.
     */
    protected final static int UPLOAD_SUCCESS = 1;
    protected final static int NO_CONNECT = 2;
    protected final static int UPLOAD_FALSE = 3;

    /**
     * Bound to the main looper, so the upload thread's result is handled where dialogs and the
     * adapter may be touched; each case dismisses the progress dialog before showing its own.
     */
    private Handler showUserSuggestHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case UPLOAD_SUCCESS:
                    pd.dismiss();
                    showSucceedDialog();
                    mMyAdapter.notifyDataSetChanged();
                    break;
                case NO_CONNECT:
                    pd.dismiss();

                    showFalseConnectDialog();

                    mMyAdapter.notifyDataSetChanged();
                    break;
                case UPLOAD_FALSE:
                    pd.dismiss();
                    showSuggestAgainDialog();
                    mMyAdapter.notifyDataSetChanged();
                    break;
            }

        }
    };

    /**
     * Creates the helpers and the progress dialog, then turns each existing file from
     * gsl.getFile(0) into a WXMessage holding its text summary and path, plus a formatted date in
     * mode 0. Must run before getDate, which uses the ctc and gsl created here.
     */
    private void initData(int mode) {
        ctc = new ConfigureTxtContent();
        gsl = new GetSuggestList();
        ul = new Upload(THIS_ACTIVITY);

        openWifiCookie = new OpenWifiCookie();
        pd = new DefaultDialog(THIS_ACTIVITY);

        mFileList = new ArrayList<File>();
        mFileList = gsl.getFile(0);


        // Declared outside the loop, so in any mode other than 0 every message gets a null time.
        String date = null;
        for (File file : mFileList) {
            if (file.exists()) {
                StringBuilder str = new StringBuilder();
                str.append(ctc.getTxtSixContent(file, 0));
                if (mode == 0) {
                    date = ctc.formatTxtDate(file);
                }

                WXMessage msg = new WXMessage();
                msg.setTime(date);
                msg.setTitle(str.toString());
                msg.setFilePath(file.getAbsolutePath());
                data.add(msg);
            }
        }
    }

    /**
     * Re-reads the files for deleteMode and adds one map per existing file. When no files are
     * found it shows a "no record" toast and calls finish, which closes the screen after the
     * current callback returns.
     */
    public ArrayList<HashMap<String, Object>> getDate(int mode, int deleteMode) {
        ArrayList<HashMap<String, Object>> listAllText = new ArrayList<HashMap<String, Object>>();
        //列出文件夹下所有的文件
        mFileList = gsl.getFile(deleteMode);

        if (mFileList == null || mFileList.size() <= 0) {
            ToastUtil.showShort(getString(R.string.lxj_no_record), THIS_ACTIVITY);
            finish();
        }
        StringBuilder str;
        String date;
        for (File file : mFileList) {
            if (file.exists()) {
                str = new StringBuilder();
                str.append(ctc.getTxtSixContent(file, mode).toString());
                date = null;

                if (mode == 0) {
                    date = ctc.formatTxtDate(file);
                }

                HashMap<String, Object> maps = new HashMap<String, Object>();
                listAllText.add(maps);
            }
        }
        return listAllText;
    }


    private void initView() {
        mVBind.lxjTitleName.setText(getString(R.string.lxj_history_list));// 设置标题内容
        mVBind.lxjDeleteFilesButton.setVisibility(View.VISIBLE);

        mVBind.lxjLeftImageview.setOnClickListener(this);
        mVBind.lxjDeleteFilesButton.setOnClickListener(this);
        mVBind.lxjSystemErrorTellUs.setOnClickListener(this);

        // The list view is only looked up here; it gets its adapter in onStart.
        mDelSlideListView = findViewById(R.id.lxj_system_listview);

    }

    /**
     * Builds a new adapter over data on every start and registers this activity as the delete and
     * tap listener on both the list view and the adapter.
     */
    @Override
    public void onStart() {
        super.onStart();
        mMyAdapter = new MyAdapter(this, data);
        mDelSlideListView.setAdapter(mMyAdapter);
        mDelSlideListView.setDeleteListioner(this);// 删除的回调
        mDelSlideListView.setSingleTapUpListenner(this);// 点击的回调
        mMyAdapter.setOnDeleteListioner(this);
    }

    @Override
    public void onBack() {

    }

    /**
     * initView must run before onStart, which uses mDelSlideListView, and initData must run before
     * getDate, which needs its helpers.
     */
    @Override
    public void initWidget() {
        initData(0);
        mListAllText = getDate(1, 0);
        initView();
    }

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    /**
     * Not cancelable, so it stays up until the handler dismisses it.
     */
    private void showProgressDialog() {
        pd.setCancelable(false);
        pd.setMessage(getResources().getString(R.string.lxj_submit_now));
        pd.show();
    }

    /**
     * A separate dialog that closes itself after 2000 ms through a main-looper handler.
     */
    private void showSucceedDialog() {
        DefaultDialog pdd = new DefaultDialog(THIS_ACTIVITY);
        pdd.setMessage(getString(R.string.lxj_upload_success_dialog));
        pdd.setCancelable(true);
        pdd.show();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            pdd.dismiss();
        }, 2000);
    }

    /**
     * Shown after a failed upload with no network, and also in onClick instead of uploading when
     * the connected SSID contains the fixed marker; its button calls openWifiCookie.
     */
    private void showFalseConnectDialog() {
        CommonDialog builder = new CommonDialog.BuilderType(this)
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.lxj_false_propt_dialog)
                .setContent("~~(>_<)~~" + getString(R.string.lxj_you_not_connect_go_to_connect_dialog))
                .setRightButton(getString(R.string.lxj_go_to_connect_now_dialog), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openWifiCookie.openWifiCookie(THIS_ACTIVITY);
                        dialog.dismiss();
                    }
                })
                .setDisListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .build();


        builder.show();
    }

    /**
     * The retry button restarts the whole upload, which shows the progress dialog again.
     */
    private void showSuggestAgainDialog() {

        CommonDialog builder = new CommonDialog.BuilderType(this)
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.lxj_false_propt_dialog)
                .setContent("~~(>_<)~~" + getString(R.string.lxj_upload_false_submit_again_dialog))
                .setRightButton(getString(R.string.lxj_try_it_again_dialog), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        uploadUserSuggestfiles();

                        dialog.dismiss();
                    }
                })
                .setDisListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .build();

        builder.show();

    }

    @Override
    public void onSingleTapUp() {

    }

    @Override
    public boolean isCandelete(int position) {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lxjLeftImageview) {
            finish();

        } else if (v.getId() == R.id.lxjDeleteFilesButton) {

            showWhetherDleteDalog();

        } else if (v.getId() == R.id.lxjSystemErrorTellUs) {

            // When the current network's SSID contains this marker, no upload is attempted and the
            // connect dialog is shown instead.
            if (getLocalMacAddress().indexOf("ALRETRA-H501A") != -1) {
                showFalseConnectDialog();
            } else {
                uploadUserSuggestfiles();
            }

        }
    }

    /**
     * Returns the SSID of the current Wi-Fi connection, which Android wraps in quotes when it can
     * be decoded; the substring test in onClick still matches.
     */
    public String getLocalMacAddress() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();

        return info.getSSID();
    }

    /**
     * The left button uploads before anything is deleted. The right button deletes all files
     * through Upload, detaches the adapter and closes the screen.
     */
    protected void showWhetherDleteDalog() {

        CommonDialog builder = new CommonDialog.BuilderType(this)
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.lxj_subit_suggest_dialog)
                .setContent(getString(R.string.lxj_suggest_is_important_for_us))
                .setLeftButton(getResources().getString(R.string.lxj_subit_before_delete_dialog), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        uploadUserSuggestfiles();

                        dialog.dismiss();
                    }
                })
                .setRightButton(getString(R.string.lxj_subit_directly_delete_dialog), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ul.onClickDeleteFile();

                        mDelSlideListView.setAdapter(null);

                        finish();
                        dialog.dismiss();
                    }
                })
                .setDisListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .build();

        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Shows the progress dialog on the calling thread, then checks the network and uploads on a
     * new thread. Example: a failed upload with no network gives NO_CONNECT, a failed upload with
     * a network gives UPLOAD_FALSE, and a successful upload gives UPLOAD_SUCCESS whatever the
     * network state.
     */
    public void uploadUserSuggestfiles() {
        showProgressDialog();
        new Thread() {
            @Override
            public void run() {
                Message message = new Message();
                boolean upload = true;
                // Holds the availability result: true means a network is available.
                boolean isNetworkEmpty = true;
                isNetworkEmpty = IsContentAvailable.isNetworkAvailable(THIS_ACTIVITY);
                upload = ul.UploadForFiles();
                if (upload) {
                    message.what = UPLOAD_SUCCESS;
                } else if (!upload & !isNetworkEmpty) {
                    message.what = NO_CONNECT;
                } else if (isNetworkEmpty & (!upload)) {
                    message.what = UPLOAD_FALSE;
                }
                showUserSuggestHandler.sendMessage(message);
            }
        }.start();
    }


    @Override
    public void onCancel(DialogInterface dialog) {
    }


    /**
     * Shows whether the file was deleted, but removes the row from data in either case, then calls
     * deleteItem on the list view and refreshes the adapter.
     */
    @Override
    public void onDelete(int position) {
        if (gsl.deleteFile(data.get(position).getFilePath())) {
            showShortToast(getString(R.string.alretra_delete_file_success));
        } else {
            showShortToast(getString(R.string.alretra_delete_file_failed));
        }

        data.remove(position);

        mDelSlideListView.deleteItem();
        mMyAdapter.notifyDataSetChanged();
    }
}
