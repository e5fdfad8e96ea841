/*
 * Shows the saved system-error records as a swipeable list and lets the user read one, delete one,
 * delete all or upload the selected ones. onStart reloads mlist through gsl and binds a new
 * MyAdapter each time the activity starts. A swipe-delete only stores a position in delID and
 * shows a confirm panel; the alretraDelete click does the delete. An upload collects the selected
 * records, runs on a background thread and posts a result code to showHandler. showHandler then
 * dismisses the progress dialog, shows a result dialog and refreshes the list, while callback
 * drops each uploaded record.
 */
package com.lxj.feedback;

import android.content.DialogInterface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonwidget.DefaultDialog;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.lxj.feedback.databinding.LxjSystemErrorMainBinding;
import com.lxj.feedback.helper.MyAdapter;
import com.lxj.feedback.helper.SwipeAdapter;
import com.lxj.feedback.helper.SystemErrorUpload;
import com.lxj.feedback.helper.WXMessage;
import com.lxj.feedback.operatingFile.ConfigureTxtContent;
import com.lxj.feedback.operatingFile.GetSuggestList;
import com.lxj.feedback.utils.CustomDialog;
import com.lxj.feedback.utils.IsContentAvailable;
import com.lxj.feedback.utils.OpenWifiCookie;
import com.lxj.feedback.utils.ToastUtil;
import com.lxj.feedback.widget.BaseFeedbackActivity;
import com.lxj.feedback.widget.HiitDialog;
import com.lxj.feedback.widget.ListViewonSingleTapUpListenner;
import com.lxj.feedback.widget.OnDeleteListioner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 系统集合界面
 */
public class SystemActivity extends BaseFeedbackActivity<BasePresenter, LxjSystemErrorMainBinding> implements OnDeleteListioner,
        ListViewonSingleTapUpListenner, View.OnClickListener,
        DialogInterface.OnCancelListener, SystemErrorUpload.UploadSuccessCallBack {

    /**
     * Records backing the list view; replaced in onStart and shrunk by single deletes and upload
     * callbacks, so delID and long-press positions index into its current contents.
     */
    private List<WXMessage> mlist = new ArrayList<>();
    /**
     * Filled by getDate from gsl.getFile for the requested file type.
     */
    private List<File> mFileList = new ArrayList<>();

    private ConfigureTxtContent ctc;
    private SwipeAdapter mAdapter;
    private ArrayList<HashMap<String, Object>> mListAllText;
    private int tag = 0;
    private GetSuggestList gsl;
    private SystemErrorUpload systemErrorUpload;
    private DefaultDialog pd;
    private OpenWifiCookie openWifiCookie;
    /**
     * Position chosen by the last swipe-delete; read when alretraDelete is clicked.
     */
    private int delID = 0;
    /**
     * Prompt shown when upload is pressed with nothing selected; stays null if its constructor
     * throws in initView.
     */
    private HiitDialog dialog = null;
    /**
     * Cached between shows and set back to null by the dismiss listener, so the next request
     * builds a fresh dialog.
     */
    private CommonDialog deleteTipsDialog = null;
    private MyAdapter mMyAdapter;
    private CustomDialog.Builder customBbuilder;

    /**
     * Result codes the upload thread sends to showHandler through Message.what.
     */
    protected static final int UPLOAD_SUCCES = 0x001;
    protected static final int UPLOAD_FALSE = 0x002;
    protected static final int CONNECT_FLASE = 0x0003;
    protected static final int NO_FILE = 0x0004;

    /**
     * 发送意见反馈的按钮
     */
    public Button getErrorTellUs() {
        return mVBind.lxjSystemErrorTellUs;
    }


    /**
     * Bound to the main looper so that the upload thread's result can safely dismiss pd, show
     * dialogs and refresh mMyAdapter on the UI thread.
     */
    private final Handler showHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case UPLOAD_SUCCES: {//文件上传成功
                    pd.dismiss();
                    showSucceedDialog();
                    mMyAdapter.notifyDataSetChanged();
                }
                break;
                case UPLOAD_FALSE: {//文件上传失败
                    pd.dismiss();
                    showSuggestAgainDialog();
                    mMyAdapter.notifyDataSetChanged();
                }
                break;
                case CONNECT_FLASE: {//网络质量不佳，上传失败
                    pd.dismiss();
                    showFalseConnectDialog();
                    mMyAdapter.notifyDataSetChanged();
                }
                break;
                case NO_FILE: {//没有系统错误记录
                    ToastUtil.showShort(getResources().getString(R.string.lxj_no_suggest_record), SystemActivity.this);
                }
                break;
                case 1001: {
                    mAdapter.notifyDataSetChanged();
                    mAdapter = null;
                }
                break;
            }
            ;
        }
    };


    @Override
    public void initWidget() {
        // Helpers are created before the views are wired, so gsl, systemErrorUpload and pd already
        // exist when any click handler from initView runs.
        initData();
        initView();
    }


    private void initData() {
        ctc = new ConfigureTxtContent();
        gsl = new GetSuggestList();
        systemErrorUpload = new SystemErrorUpload(this);
        openWifiCookie = new OpenWifiCookie();
        // One progress dialog reused for every upload; showProgressDialog shows it and showHandler
        // dismisses it.
        pd = new DefaultDialog(this);
    }

    /**
     * 获取意见反馈列表数据
     */
    public ArrayList<HashMap<String, Object>> getDate(int mode, int fileType) {
        ArrayList<HashMap<String, Object>> mListAllText = new ArrayList<HashMap<String, Object>>();
        mFileList = gsl.getFile(fileType);

        // With no files the user is told there are no records, the activity closes and an empty
        // list is returned.
        if (mFileList == null || mFileList.size() <= 0) {
            ToastUtil.showShort(getString(R.string.lxj_no_suggest_record), this);
            finish();
            return mListAllText;
        }
        String fileText = null;
        String fileDator = null;
        for (File file : mFileList) {
            if (file.exists()) {
                fileText = ctc.getTxtSixContent(file, mode);
                // Dates are read and stored only in mode 0, so other modes leave "fileDate" out of
                // the map.
                if (mode == 0) {
                    fileDator = ctc.formatTxtDate(file);
                }
                HashMap<String, Object> map = new HashMap<String, Object>();
                if (mode == 0) {
                    map.put("fileDate", fileDator);
                }
                map.put("fileText", fileText.toString());
                map.put("filePathLlistItem", file);
                mListAllText.add(map);
            }
        }
        return mListAllText;

    }

    private void initView() {
        // The delete-all button starts visible; onStart hides it again when there are no records.
        mVBind.lxjDeleteFilesButton.setVisibility(View.VISIBLE);
        mVBind.lxjTitleName.setText(getText(R.string.lxj_system_error_list));
        mVBind.lxjLeftImageview.setOnClickListener(this);
        mVBind.lxjDeleteFilesButton.setOnClickListener(this);
        //意见反馈相关按钮
        mVBind.lxjSystemErrorTellUs.setVisibility(View.VISIBLE);
        mVBind.lxjSystemErrorTellUs.setOnClickListener(this);
        //文本框按钮
        mVBind.alretraContextLay.setOnClickListener(this);
        mVBind.alretraDelete.setOnClickListener(this);
        mVBind.alretraCancel.setOnClickListener(this);
        mVBind.alretraDeleteLay.setOnClickListener(this);
        // Construction of the prompt dialog is guarded, so a failure here is only printed and
        // leaves the dialog null.
        try {
            dialog = new HiitDialog(this);
        } catch (Throwable e) {
            System.out.println(e.toString());
        }
    }


    @Override
    public void callback(String fileName) {
        runOnUiThread(() -> {
            WXMessage findmsg = null;
            for (WXMessage msg : mlist) {
                if (msg.getFilePath().contains(fileName)) {
                    findmsg = msg;
                    break;
                }
            }
            if (findmsg != null) {
                mlist.remove(findmsg);
                mMyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the full-text overlay with the content of the record at position; tapping the overlay
     * hides it and clears the text.
     */
    public void setLongCallBack(int position) {
        LogX.doLog("position:" + position);
        mVBind.alretraContextLay.setVisibility(View.VISIBLE);
        mVBind.cskCommontText.setText(GetSuggestList.ReadTxtFile(mlist.get(position).getFilePath()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloaded on every start so the list reflects files deleted or uploaded since; with no
        // records the upload button stops being clickable and the delete-all button and bottom bar
        // are hidden.
        mlist = gsl.getFileMessage();
        if (mlist == null || mlist.size() == 0) {
            mVBind.lxjSystemErrorTellUs.setClickable(false);
            if (mlist == null || mlist.size() == 0) {
                mVBind.lxjDeleteFilesButton.setVisibility(View.GONE);
                mVBind.bottomLay.setVisibility(View.GONE);
            }
        }
        // A new adapter is bound each time because mlist now refers to the freshly loaded list.
        mMyAdapter = new MyAdapter(this, mlist);
        mVBind.lxjSystemListview.setAdapter(mMyAdapter);
        mVBind.lxjSystemListview.setDeleteListioner(this);
        mVBind.lxjSystemListview.setSingleTapUpListenner(this);
        mMyAdapter.setOnDeleteListioner(this);
    }


    @Override
    public void onBack() {
    }

    @Override
    public void onClick(View v) {
        if (v == mVBind.lxjLeftImageview) {
            finish();
        } else if (v == mVBind.lxjDeleteFilesButton) {
            showWhetherDleteDalog();
        } else if (v == mVBind.lxjSystemErrorTellUs) {
            // The logged and checked value is the connected Wi-Fi SSID; Android usually returns it
            // in double quotes, which indexOf still matches inside.
            LogX.doLog("getConnectWifiSsid:" + getLocalMacAddress());
            // While the current network's SSID contains "ALRETRA-H501A", no upload is attempted
            // and the connect dialog is shown instead.
            if (getLocalMacAddress().indexOf("ALRETRA-H501A") != -1) {
                showFalseConnectDialog();
            } else {
                uploadSystemErrorfiles();
            }

        } else if (v == mVBind.alretraContextLay) {
            mVBind.alretraContextLay.setVisibility(View.GONE);
            mVBind.cskCommontText.setText("");
        } else if (v == mVBind.alretraDelete) {
            // The file for the swiped record is removed from storage first; the list entry is
            // dropped whether or not that succeeded, then the list view, adapter and confirm panel
            // are updated.
            if (gsl.deleteFile(mlist.get(delID).getFilePath())) {
                ToastUtil.showLong(getString(R.string.alretra_delete_file_success), this);
            } else {
                ToastUtil.showLong(getString(R.string.alretra_delete_file_failed), this);
            }
            mlist.remove(delID);
            mVBind.lxjSystemListview.deleteItem();
            mMyAdapter.notifyDataSetChanged();
            mVBind.alretraDeleteLay.setVisibility(View.GONE);
        } else if (v == mVBind.alretraCancel) {
            mVBind.alretraDeleteLay.setVisibility(View.GONE);
        } else if (v == mVBind.alretraDeleteLay) {
        }
    }


    /**
     * 显示正在提交的加载dialog
     */
    private void showProgressDialog() {
        // Not cancelable, so the user cannot close it while the upload thread runs; only
        // showHandler dismisses it.
        pd.setCancelable(false);
        pd.setMessage(getResources().getString(R.string.lxj_submit_now));
        pd.show();
    }


    @Override
    public boolean isCandelete(int position) {
        return true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    /**
     * 删除意见反馈将要删除的文件
     *
     */

    private void showWhetherDleteDalog() {
        // The left button deletes every file and closes the screen, and the right button uploads
        // the selected records; both dismiss the dialog, which clears the cache.
        if (deleteTipsDialog == null) {
            deleteTipsDialog = new CommonDialog.BuilderType(this).setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                    .setTitle(getString(R.string.lxj_subit_suggest_dialog))
                    .setContent(getString(R.string.lxj_system_error_is_important_for_us))
                    .setLeftButton(R.string.lxj_subit_directly_delete_dialog, (dialog, num) -> {
                        deleteAllFile();
                        dialog.dismiss();
                    })
                    .setRightButton(R.string.lxj_subit_before_delete_dialog, (dialog, num) -> {
                        uploadSystemErrorfiles();
                        dialog.dismiss();
                    })
                    .setDisListener(dialog -> {
                        deleteTipsDialog = null;
                    })
                    .build();
        }
        deleteTipsDialog.setCancelable(true);
        deleteTipsDialog.show();
    }

    /**
     * 直接删除全部文件
     */
    private void deleteAllFile() {
        // Deletion is delegated to systemErrorUpload, and the activity finishes right after,
        // without waiting for any result.
        systemErrorUpload.onClickDeleteFile();
        finish();
    }

    /**
     * 提交被选中的系统错误文件
     *
     */

    public void uploadSystemErrorfiles() {
        // Collects a File for every selected record; with none selected the HiitDialog prompt
        // appears instead of an upload.
        final List filepaht = new ArrayList();
        for (WXMessage msg : mlist) {
            if (msg.isSelect()) {
                filepaht.add(new File(msg.getFilePath()));
            }
        }
        if (filepaht.size() == 0) {
            dialog.show();
        } else {
            showProgressDialog();
            new Thread() {
                public void run() {
                    Message m = new Message();
                    // Network availability is checked before the upload call, and the pair picks
                    // the code: both true gives UPLOAD_SUCCES, upload false with network gives
                    // UPLOAD_FALSE, and both false gives CONNECT_FLASE.
                    boolean ifNetwork = IsContentAvailable.isNetworkAvailable(SystemActivity.this);
                    boolean ifUpload = systemErrorUpload.UploadForFiles(filepaht, SystemActivity.this);
                    if (ifUpload && ifNetwork) {
                        m.what = UPLOAD_SUCCES;
                    } else if (!ifUpload & ifNetwork) {
                        m.what = UPLOAD_FALSE;
                    } else if (!ifNetwork & !ifUpload) {
                        m.what = CONNECT_FLASE;
                    }
                    showHandler.sendMessage(m);
                }

                ;
            }.start();
        }

    }

    private void showSucceedDialog() {
        DefaultDialog dialog = new DefaultDialog(this);
        dialog.setMessage(getString(R.string.lxj_upload_success_dialog));
        dialog.setCancelable(true);
        dialog.show();
        // The success dialog closes itself after 2000 ms through a main-looper handler, with no
        // user action.
        new Handler(Looper.getMainLooper()).postDelayed(() -> dialog.dismiss(), 2000);
        mMyAdapter.notifyDataSetChanged();
    }

    private void showFalseConnectDialog() {
        // Built anew on each call; its right button hands off to openWifiCookie with this activity
        // before dismissing.
        CommonDialog dialog = new CommonDialog.BuilderType(this).setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.lxj_false_propt_dialog)
                .setContent("~~(>_<)~~" + getString(R.string.lxj_you_not_connect_go_to_connect_dialog))
                .setRightButton(getString(R.string.lxj_go_to_connect_now_dialog),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openWifiCookie.openWifiCookie(SystemActivity.this);
                                dialog.dismiss();
                            }
                        })
                .setDisListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).build();

        dialog.setCancelable(true);
        dialog.show();
    }

    private void showSuggestAgainDialog() {
        // The retry button only dismisses; the user must press the upload button again to resend.
        CommonDialog dialog = new CommonDialog.BuilderType(this).setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.lxj_false_propt_dialog)
                .setContent("~~(>_<)~~" + getString(R.string.lxj_upload_false_submit_again_dialog))
                .setRightButton(getString(R.string.lxj_try_it_again_dialog),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setDisListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                }).build();
        dialog.setCancelable(true);
        dialog.show();
    }


    @Override
    public void onSingleTapUp() {

    }

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity dismisses any pending single-delete confirmation
        // without deleting.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mVBind.alretraDeleteLay.setVisibility(View.GONE);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDelete(int pos) {
        // Only the position is stored here; the actual delete happens when the alretraDelete button
        // is pressed.
        delID = pos;
        mVBind.alretraDeleteLay.setVisibility(View.VISIBLE);
    }

    /**
     * Despite its name, returns the SSID of the current Wi-Fi connection from WifiManager, not a
     * hardware address.
     */
    public String getLocalMacAddress() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getSSID();
    }

}
