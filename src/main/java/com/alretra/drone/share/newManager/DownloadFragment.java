/*
 * Downloads a queue of remote files to local storage one at a time and shows each file as a list
 * row with its progress. The host hands in remote paths with setTempPathList and then calls
 * updateDownloadList. An AsyncTask builds rows off the main thread, skipping paths that are
 * already queued or already saved. The rows are then appended to sambaList, their paths go into
 * the parallel queue tempDownPathList, and a SambaDownloadThread starts on the head of the queue.
 * That thread reports through mHandler; at 100 percent the row and its path are dropped, the file
 * is media-scanned and the next transfer starts. Selected rows can be deleted, and a drone
 * disconnection or a switch to a non-Wi-Fi network clears the whole queue.
 */
package com.alretra.drone.share.newManager;

import com.bridalor.drone.bean.CommonUrl;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.adapters.CommonAdapter;
import com.alretra.drone.cut.widgets.CropVideoDialog;
import com.alretra.drone.share.download.SambaDownloadBean;
import com.alretra.drone.share.download.SambaDownloadParams;
import com.alretra.drone.share.download.SambaDownloadThread;
import com.alretra.drone.share.download.SambaDownloadUtil;
import com.alretra.drone.utils.AlretraToast;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Registers itself for drone events so that a disconnection can stop the running transfer. The
 * hosting activity must implement OnDownloadFragmentListener, because onAttach casts it to that
 * type.
 */
public class DownloadFragment extends Fragment implements AlretraDroneInterfaces.OnDroneListener {

    /**
     * Queue of remote paths still to download, kept in step with sambaList. addLoadedData appends
     * to both together, and position downloadIndex in each names the file being transferred.
     */
    private List<String> tempDownPathList = new ArrayList<>();
    /**
     * Remote paths supplied by the host, which initData turns into rows. It is cleared when a
     * start attempt finds the queue empty, and also by deleteAllData and onDestroy.
     */
    public List<String> tempPathList = new ArrayList<>();
    /**
     * Set from setUserVisibleHint. initData and updateDownloadList show the loading overlay when
     * it is false, while isShowDialog shows it when it is true.
     */
    private boolean isUserVisibleHint = false;
    private FrameLayout alretraAirDialogLay;
    /**
     * Set true inside initData's loop once there is at least one path, and reset in onPostExecute.
     * While it is true, a progress message cancels the running transfer and select-all taps are
     * ignored.
     */
    private boolean isLodingData = false;
    /**
     * True only while deleteSelectDataList removes rows, so that handler message 6 does not
     * restart a download in the middle of the deletion.
     */
    private boolean begingDeleteSelect = false;
    private DownloadManagerAdapter managerAdapter;
    private ImageView alretraDownHomeBack, alretraManagerDelete, alretraManagerIsStop;
    private ListView alretraDownList;
    private TextView alretraDownCancelSelect, alretraDownSeleteText, listProgressText;
    private LinearLayout alretraManagerBottomLay;
    private LinearLayout alretraDownSeleteAll;
    private InitDownLoadData mInitDownLoadData;
    /**
     * The bean list behind the adapter. Rows leave it through deleteListData or deleteSelectItem.
     */
    private List<SambaDownloadBean> sambaList = new ArrayList<>();
    /**
     * Local file path of the current transfer. initData also overwrites it for each row it checks,
     * which is why initData deletes the partial file before its loop.
     */
    private String saveFilePath = "";
    /**
     * True while the list is in selection mode: checkboxes are shown and the bottom delete bar is
     * visible.
     */
    private boolean selectBtn = false;
    /**
     * At most one transfer exists at a time. Every stop path sets this to null, so the start
     * methods and the handler use null to mean idle.
     */
    private SambaDownloadThread sambaDownloadThread;
    private View view;
    private OnDownloadFragmentListener onDownloadFragmentListener;
    private AlretraDroneApplication app;
    private AlretraDrone drone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView registers the drone listener and the network receiver here, and onDestroy
        // undoes both.
        view = inflater.inflate(R.layout.alretra_share_download, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView in the fragment lifecycle, so drone is already set
        // when initView adds the listener to drone.events.
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement
        // OnDownloadFragmentListener.
        onDownloadFragmentListener = (OnDownloadFragmentListener) context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the listener is also taken from the activity passed to this deprecated
        // overload.
        if (Build.VERSION.SDK_INT < 23) {
            onDownloadFragmentListener = (OnDownloadFragmentListener) activity;
        }
    }

    private void initView(View view) {
        // Removed again in onDestroy; without that removal, disconnection events would still reach
        // this fragment after it is destroyed.
        drone.events.addDroneListener(this);
        alretraDownHomeBack = view.findViewById(R.id.alretraDownHomeBack);
        alretraManagerDelete = view.findViewById(R.id.alretraManagerDelete);
        alretraManagerIsStop = view.findViewById(R.id.alretraManagerIsStop);
        alretraDownCancelSelect = view.findViewById(R.id.alretraDownCancelSelect);
        alretraDownSeleteText = view.findViewById(R.id.alretraDownSeleteText);
        listProgressText = view.findViewById(R.id.alretraListProgressText);
        alretraDownSeleteAll = view.findViewById(R.id.alretraDownSeleteAll);
        alretraDownList = view.findViewById(R.id.alretraDownList);
        alretraManagerBottomLay = view.findViewById(R.id.alretraManagerBottomLay);
        alretraAirDialogLay = view.findViewById(R.id.alretraAirDialogLay);

        alretraDownHomeBack.setOnClickListener(onClickListener);
        alretraManagerIsStop.setOnClickListener(onClickListener);
        alretraManagerDelete.setOnClickListener(onClickListener);
        alretraDownSeleteAll.setOnClickListener(onClickListener);
        alretraDownCancelSelect.setOnClickListener(onClickListener);
        alretraAirDialogLay.setOnClickListener(onClickListener);
        // Registers connectionReceiver on the activity; onDestroy unregisters it on the same
        // activity.
        regist();
        LogX.e("-------------------------->initView");
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alretraManagerDelete://删除
                    deleteSelectFile();
                    break;
                case R.id.alretraManagerIsStop://暂停下载
                    setAllThreadPauseStatus();
                    break;
                case R.id.alretraDownCancelSelect://取消选择
                    cancelSelectItem();
                    break;
                case R.id.alretraDownHomeBack://退出下载管理界面
                    try {
                        LogX.e("----------------->下载管理界面返回");
                        // Any exception from the callback is caught and logged, including a
                        // NullPointerException when no listener was attached.
                        onDownloadFragmentListener.onClickBackHome();
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogX.e("----------------->返回异常");
                    }
                    break;
                case R.id.alretraDownSeleteAll://全选
                    // Selection is ignored during a load, because initData is still deciding which
                    // rows exist.
                    if (isLodingData) {
                        return;
                    }
                    if (sambaList.size() > 0) {//普通图片全选
                        // The first tap only switches the list into selection mode. Later taps in
                        // that mode select every row.
                        if (!selectBtn) {
                            alretraDownCancelSelect.setVisibility(View.VISIBLE);
                            alretraDownHomeBack.setVisibility(View.GONE);
                            alretraDownSeleteText.setText(R.string.alretra_share_select_all);
                            alretraManagerBottomLay.setVisibility(View.VISIBLE);
                            selectBtn = true;
                            notifyAdapter();
                        } else {
                            // changeHasSelect toggles, so the first loop clears existing
                            // selections and the second selects every row. Example with three rows
                            // where row 1 is selected: the first loop deselects row 1, the second
                            // selects 0, 1 and 2, and indexList ends as "0","1","2".
                            if (managerAdapter.getIndexListSize() < managerAdapter.getSambaListSize()) {//是否全选
                                for (int i = 0; i < sambaList.size(); i++) {
                                    managerAdapter.changeHasSelectCancel(i);
                                }
                                for (int i = 0; i < sambaList.size(); i++) {
                                    managerAdapter.changeHasSelect(i);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    private void syncNotifyThread() {
        // Needs an attached activity. The adapter's checkbox flags are rebuilt, all unchecked, at
        // the new list size before the redraw.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                managerAdapter.uodateAdapterList(sambaList);
                managerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * This runs on the AsyncTask worker thread; the view change is posted to the main thread, and
     * the new rows it returns join sambaList and tempDownPathList there (addLoadedData), where the
     * list view and the handler read them. A running download is stopped and its partial file deleted first,
     * because reloading changes which entry downloadIndex points to.
     */
    private List<SambaDownloadBean> initData() {
        // initData runs on a worker thread, so the overlay change is posted to the view instead of
        // being set directly.
        if (!isUserVisibleHint) alretraAirDialogLay.post(new Runnable() {
            @Override
            public void run() {
                alretraAirDialogLay.setVisibility(View.VISIBLE);
            }
        });
        //如果正在下载，则丢弃
        if (sambaDownloadThread != null) {
            LogX.e("================>加载数据，删除正在下载的任务");
            // Paused and marked not started, the old thread is dropped. Resetting downloadFileSize
            // to -1 lets the next transfer report from 0 percent.
            sambaDownloadThread.setPauseThread(true);
            sambaDownloadThread.setStartedThread(false);
            sambaDownloadThread = null;
            downloadFileSize = -1;
            // This must come before the loop below, which overwrites saveFilePath with each
            // candidate's local path.
            Utils.deleteSDCardImage(saveFilePath, getActivity());//删除正在下载的资源文件
        }
        LogX.e("tempPathList:" + tempPathList.size() + "   ,sambaList::" + sambaList.size());
        List<SambaDownloadBean> loadList = new ArrayList<>();
        // The paths are walked from last to first, so the new rows are in reverse order. Each
        // bean's item index still records its place in tempPathList.
        for (int i = tempPathList.size() - 1; i >= 0; i--) {
            SambaDownloadBean bean = new SambaDownloadBean();
            String dowPath = tempPathList.get(i);
            String uriName = dowPath.substring(dowPath.lastIndexOf("/") + 1, dowPath.length());
            String fileName = uriName.substring(0, uriName.lastIndexOf("."));
            // Used only for the existence check below. startDownloadFile and resSatrtDownload set
            // the real target path again later.
            saveFilePath = Utils.DOWNLAOD_SHARE_IMAGE + uriName;
            // Inside the loop, the flag stays false when tempPathList is empty.
            isLodingData = true;
            // A path already queued is skipped, and so is a path whose local copy already exists
            // under Utils.DOWNLAOD_SHARE_IMAGE.
            if (!getTempDownPathList().contains(dowPath)) {//空中普通图片是否存在
                if (new File(saveFilePath).exists()) continue;
                // Both branches read the remote size through SambaUtil. Video rows get a download
                // path rebuilt under CommonUrl.picIp's video folder, while other files keep the
                // path as given.
                if (!dowPath.trim().toLowerCase().endsWith(".mp4") && !dowPath.trim().toLowerCase().endsWith(".MP4")) {
                    bean.setFileSize(SambaUtil.FormetFileSize(SambaUtil.getSambaFileSize(dowPath)));
                    bean.setDownloadPath(dowPath);
                } else {
                    bean.setFileSize(SambaUtil.FormetFileSize(SambaUtil.getSambaFileSize(dowPath)));
                    bean.setDownloadPath("smb://" + CommonUrl.picIp + "/alretra/video/" + uriName);
                }
                bean.setItemIndex(i);
                // The selecPicPath value is the key used everywhere else: queue membership,
                // tempDownPathList entries and matching against the running thread in
                // deleteSelectDataList.
                bean.setSelecPicPath(dowPath);
                bean.setFileName(fileName);
                loadList.add(bean);
                LogX.e("=========>path:" + dowPath);
            }
        }
        return loadList;
    }

    /**
     * On the main thread: each loaded row not yet queued is added to sambaList and its path to
     * tempDownPathList.
     */
    private void addLoadedData(List<SambaDownloadBean> loadList) {
        for (SambaDownloadBean bean : loadList) {
            // Checked again on the main thread, because a second load can return a path that the
            // first one added only after initData had already read tempDownPathList.
            if (tempDownPathList.contains(bean.getSelecPicPath())) continue;
            sambaList.add(bean);
            tempDownPathList.add(bean.getSelecPicPath());
        }
    }

    public void commNotify(String notifyMesg, int time) {
        // Shows the message as a toast on the application context for the given time.
        AlretraToast.getAlretraToast().showToastMessage(AlretraDroneApplication.getApplication(), notifyMesg, time);
    }

    /**
     * downloadIndex is never reassigned in this class, so it stays 0 and the head of both lists is
     * always the file being downloaded. downloadFileSize holds the last percent reported, and -1
     * means none yet.
     */
    private int downloadIndex = 0, downloadFileSize = -1;
    /**
     * Makes the pause message redraw the row only once per pause; the next rising progress value
     * clears it.
     */
    private boolean isPauseDownload = false;

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object extraData) {
        switch (event) {
            case ALRETRA_AIR_DISCONNECTION://网络异常，暂停下载
                // Before the first load finishes there is no adapter and nothing to stop.
                if (managerAdapter == null) return;
                if (managerAdapter.getSambaListSize() > 0) {
                    if (sambaDownloadThread != null && managerAdapter != null) {//网络异常，暂停下载
                        commNotify(getString(R.string.alretra_person_user_no_network_notify), 1000);
                        // The partial file is deleted and the thread reference dropped without
                        // setting any thread flags. Then selection mode is closed and
                        // deleteAllData empties every list.
                        Utils.deleteSDCardImage(saveFilePath, getActivity());
                        sambaDownloadThread = null;
                        downloadFileSize = -1;
                        LogX.e("------网络异常，暂停下载---------");
                        cancelSelectItem();
                        deleteAllData();
                    }
                }
                break;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Messages come from SambaDownloadThread, mRunnable and connectionReceiver.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SambaDownloadParams.SAMBA_STATUS_DOWNLOAD://下载进度
                    // A progress message that arrives during a reload cancels the transfer and
                    // deletes its file. onPostExecute then restarts from the head of the rebuilt
                    // queue.
                    if (isLodingData && sambaDownloadThread != null) {
                        LogX.e("---------取消下載------------>");
                        sambaDownloadThread.setStartedThread(false);
                        sambaDownloadThread.deleteFile();
                        sambaDownloadThread.cancelAllData();
                        sambaDownloadThread = null;
                        downloadFileSize = -1;
                    } else {
                        if (sambaList.size() <= 0) return;
                        if (sambaDownloadThread == null) {
                            return;
                        }
                        long size = msg.getData().getLong("size");
                        float size2 = sambaDownloadThread.getTotalLength();
                        // Example: 3,000,000 bytes received of a 12,000,000-byte total gives 0.25
                        // * 100 = 25. The int cast truncates, so 99.9 reports as 99.
                        int finalSize = (int) (((float) size / size2) * 100);
                        SambaDownloadBean thumbSmallPath = sambaList.get(downloadIndex);
                        int itemIndex = sambaList.indexOf(thumbSmallPath);
                        try {
                            // Only rising percentages are passed on, which limits redraws to one
                            // per whole percent. Because downloadFileSize starts at -1, 0 percent
                            // is reported.
                            if (finalSize > downloadFileSize) {
                                isPauseDownload = false;
                                onDownloadFragmentListener.onDownloadFileSize(finalSize, tempDownPathList.get(downloadIndex));
                                updateItem(itemIndex, thumbSmallPath, finalSize);
                                downloadFileSize = finalSize;
                            }
                            // On completion the bean and its path are removed from the heads of
                            // both lists, the listener gets the shorter queue, and the finished
                            // thread is released before the next one starts.
                            if (finalSize == 100) {//下载完成
                                downloadFileSize = -1;
                                managerAdapter.deleteListData(sambaList.get(downloadIndex));
                                tempDownPathList.remove(downloadIndex);
                                onDownloadFragmentListener.onDownloadFileList(tempDownPathList);
                                sambaDownloadThread.setCancelDownload(false);
                                sambaDownloadThread.setPauseThread(false);
                                sambaDownloadThread.setStartedThread(false);
                                sambaDownloadThread = null;
                                notifyAdapter();
                                LogX.e("下载完成的资源文件路径：" + saveFilePath);
                                // Must run before startDownloadFile, which overwrites saveFilePath
                                // with the next file's path.
                                MediaScannerConnection.scanFile(getActivity(), new String[]{saveFilePath}, null, null);
                                startDownloadFile();
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SHARE_DOWNLOAD_UODATE, saveFilePath);
                                // Once the last row is gone, selection mode is closed and the
                                // remaining lists are cleared.
                                if (managerAdapter.getSambaListSize() == 0) {
                                    cancelSelectItem();
                                    deleteAllData();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case SambaDownloadParams.SAMBA_STATUS_PAUSE:
                    try {
                        // Without an active thread, or after one pause has already been drawn, the
                        // message is ignored. The row's progress is shown as 0 while paused.
                        if (sambaDownloadThread == null || isPauseDownload) return;
                        LogX.e("------------------>暂停中");
                        SambaDownloadBean thumbSmallPath = sambaList.get(downloadIndex);
                        int itemIndex = sambaList.indexOf(thumbSmallPath);
                        updateItem(itemIndex, thumbSmallPath, 0);
                        isPauseDownload = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    // Sets the overlay from the visibility hint, then creates the adapter or
                    // refreshes its flags.
                    isShowDialog();
                    if (managerAdapter == null) {
                        managerAdapter = new DownloadManagerAdapter(getActivity(), sambaList);
                        alretraDownList.setAdapter(managerAdapter);
                    } else {
                        managerAdapter.uodateAdapterList(sambaList);
                        notifyAdapter();
                    }
                    break;
                case 6://取消原来的数据
                    LogX.e("------------>取消下载:" + begingDeleteSelect + "  ,sambaDownloadThread:" + sambaDownloadThread);
                    if (sambaDownloadThread == null) {
                        // With no thread running, a new download starts unless a deletion is in
                        // progress. With a running thread, it is stopped instead.
                        if (!begingDeleteSelect) {
                            LogX.e("-------开始下载------->");
                            resSatrtDownload();
                        }
                        return;
                    }
                    sambaDownloadThread.setPauseThread(false);
                    sambaDownloadThread.setStartedThread(false);
                    sambaDownloadThread.cancelAllData();
                    sambaDownloadThread = null;
                    downloadFileSize = -1;
                    // If the stopped transfer was the last queued row, every list is cleared.
                    if (managerAdapter.getSambaListSize() == 0) {
                        deleteAllData();
                    }
                    break;
                case 8:
                    // Sent by mRunnable after the delete dialog is confirmed.
                    deleteSelectDataList();
                    break;
                case 9:
                    // Sent by connectionReceiver when the active network is not Wi-Fi.
                    deleteAllData();
                    break;
            }
        }
    };

    /**
     * Called when the album closes: a running transfer is told to stop; it deletes its partial
     * file itself (SambaDownloadThread, cancelDownload).
     */
    public void exitDownloadThread() {
        if (sambaDownloadThread != null) {
            sambaDownloadThread.setCancelDownload(true);
            sambaDownloadThread.setPauseThread(false);
            sambaDownloadThread.setStartedThread(false);
            sambaDownloadThread = null;
        }
        // Reset even when no transfer was running, so the next transfer starts reporting from 0.
        downloadFileSize = -1;
    }

    public void updateDownloadList() {
        LogX.e("-------updateDownloadList---------->");
        // A load still running is cancelled. Its result still reaches addLoadedData through
        // onCancelled.
        if (mInitDownLoadData != null) mInitDownLoadData.cancel(true);
        mInitDownLoadData = new InitDownLoadData();
        mInitDownLoadData.execute();
        // Hidden again in onPostExecute.
        if (!isUserVisibleHint) {
            alretraAirDialogLay.setVisibility(View.VISIBLE);
        }
    }

    private void isShowDialog() {
        if (isUserVisibleHint) {
            alretraAirDialogLay.setVisibility(View.VISIBLE);
        } else {
            alretraAirDialogLay.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves selection mode. The adapter is touched only when rows exist, and cancelList also
     * clears the app-wide download path list.
     */
    private void cancelSelectItem() {
        selectBtn = false;
        alretraDownCancelSelect.setVisibility(View.GONE);
        alretraDownHomeBack.setVisibility(View.VISIBLE);
        alretraManagerBottomLay.setVisibility(View.GONE);
        alretraDownSeleteText.setText(R.string.alretra_share_title_select_all);
        if (sambaList.size() > 0) {
            managerAdapter.cancelList();
        }
    }

    /**
     * Requires a non-null sambaDownloadThread; it is only reached from the progress-bar listener
     * set in updateItem. The icon follows the new pause state.
     */
    private void setThreadPauseStatus() {
        if (sambaDownloadThread.isPauseThread()) {
            sambaDownloadThread.setPauseThread(false);
            alretraManagerIsStop.setImageResource(R.drawable.alretra_share_download_process_start);
        } else {
            sambaDownloadThread.setPauseThread(true);
            alretraManagerIsStop.setImageResource(R.drawable.alretra_share_download_process_stop);
        }
    }

    /**
     * Flips pause on the running transfer, if any, and always leaves selection mode.
     */
    private void setAllThreadPauseStatus() {
        if (sambaDownloadThread != null) {
            LogX.e("---------->sambaDownloadThread.isPauseThread():" + sambaDownloadThread.isPauseThread());
            if (sambaDownloadThread.isPauseThread()) {
                sambaDownloadThread.setPauseThread(false);
                alretraManagerIsStop.setImageResource(R.drawable.alretra_share_download_process_start);
            } else {
                sambaDownloadThread.setPauseThread(true);
                alretraManagerIsStop.setImageResource(R.drawable.alretra_share_download_process_stop);
            }
        }
        cancelSelectItem();
    }

    private void deleteSelectFile() {
        // Nothing is deleted here; deletion waits for confirmation in the dialog.
        CropVideoDialog.Builder corpBuilder = new CropVideoDialog.Builder(getActivity());
        corpBuilder.setTitle(getResources().getString(R.string.alretra_501_video_corp_delet_file));
        corpBuilder.setPositiveButton(getResources().getString(R.string.alretra_501_video_corp_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The button set through setNegativeButton carries the confirm text. Removing pending
        // callbacks first means repeated confirmations post only one deletion.
        corpBuilder.setNegativeButton(getResources().getString(R.string.alretra_501_video_corp_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, 10);
                dialog.dismiss();
            }
        });
        if (!Utils.checkDeviceHasNavigationBar(getActivity())) {
            corpBuilder.create().show();
        } else {
            corpBuilder.create().show(getActivity());
        }
        corpBuilder.setCancelable(false);
    }

    /**
     * Goes through the handler as message 8, so deleteSelectDataList runs on the handler's thread.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 8;
            mHandler.sendMessage(message);
        }
    };

    private void deleteSelectDataList() {
        if (sambaList.size() > 0 && sambaList != null) {
            try {
                // indexList holds selected positions as strings, in the order they were selected.
                List<String> tempList = managerAdapter.getIndexList();
                LogX.e("indexList:" + tempList);
                int size = tempList.size();

                if (size > 0) {

                    // Stops handler message 6 from starting a download while rows are being
                    // removed.
                    begingDeleteSelect = true;
                    for (int i = size - 1; i >= 0; i--) {
                        int index = Integer.valueOf(managerAdapter.getIndexList().get(i));
                        String deletePath = sambaList.get(index).getSelecPicPath();
                        tempDownPathList.remove(deletePath);
                        managerAdapter.deleteListData(sambaList.get(index));
                        // Matches the selected path against the thread's remote path. Both come
                        // from selecPicPath values, because the thread is built from
                        // tempDownPathList entries. A match cancels that transfer.
                        if (sambaDownloadThread != null
                                && (deletePath == sambaDownloadThread.getDownloadPath() || deletePath.equals(sambaDownloadThread.getDownloadPath()))) {
                            sambaDownloadThread.setCancelDownload(true);
                            sambaDownloadThread.setPauseThread(true);
                            sambaDownloadThread.setStartedThread(false);
                            sambaDownloadThread = null;
                            downloadFileSize = -1;
                        }
                    }
                    begingDeleteSelect = false;
                    cancelSelectItem();
                    notifyAdapter();
                }

                LogX.e("///////sambaDownloadThread////////:" + sambaDownloadThread);
                // If the running transfer was deleted, or none was running, the new head of the
                // queue is started.
                if (sambaDownloadThread == null) {//重新开始下载
                    resSatrtDownload();
                }
                // Reached even when nothing was selected, so the host always gets the current
                // queue.
                onDownloadFragmentListener.onDownloadFileList(tempDownPathList);
            } catch (Exception e) {
                e.printStackTrace();
                LogX.e("****************删除异常******************");
            }
        }
    }

    public void deleteAirPath(List<String> removePathList) {
        if (sambaList.size() > 0 && sambaList != null) {
            try {
                for (int i = 0; i < removePathList.size(); i++) {
                    String removePath = removePathList.get(i);
                    // Example: "/pic/small/x.jpg" has its last slash at index 10. Cutting 6
                    // characters before it leaves "/pic", and the result is "/pic/big/x.jpg".
                    if (removePath.trim().toLowerCase().endsWith(".jpg")) {
                        removePath = removePath.substring(0, removePath.lastIndexOf("/") - 6) + "/big" + removePath.substring(removePath.lastIndexOf("/"), removePath.length());
                    }
                    LogX.e("sambaList.contains(path)----->" + sambaList.contains(removePath));
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogX.e("****************删除异常******************");
            }
        }
    }

    private void startDownloadFile() {
        if (tempDownPathList.size() > 0) {
            // Only one transfer at a time; a running thread makes this a no-op.
            if (sambaDownloadThread != null) return;
            LogX.e("tempDownPathList.size():" + tempDownPathList.size() + "      ,getIndexListSize:" + managerAdapter.getIndexListSize());
            // The thread needs an attached activity, so nothing starts when the fragment is
            // detached.
            if (downloadIndex > tempDownPathList.size() || getActivity() == null) return;
            String uri = getTempDownPathList().get(downloadIndex);//下载地址
            LogX.e("--下载地址-->" + uri);
            String uriName = uri.substring(uri.lastIndexOf("/") + 1, uri.length());
            saveFilePath = Utils.DOWNLAOD_SHARE_IMAGE + uriName;
            // Records the target path on the application's SD-card bean before the thread starts.
            app.getSDcardImageBean().setTempImageViewPath(saveFilePath);
            // The thread writes uriName into the share-image folder from the remote uri, and
            // reports progress and pause through mHandler.
            sambaDownloadThread = new SambaDownloadThread(getActivity(), Utils.DOWNLAOD_SHARE_IMAGE, uriName, uri, mHandler);
            sambaDownloadThread.setPauseThread(false);
            sambaDownloadThread.setStartedThread(true);
            sambaDownloadThread.setCancelDownload(false);
            sambaDownloadThread.start();
        } else {
            // An empty queue also empties the host's path list, because setTempPathList stores the
            // caller's list itself.
            tempPathList.clear();
        }
    }

    private void resSatrtDownload() {
        // Unlike startDownloadFile, there is no check for a running thread, so every caller tests
        // sambaDownloadThread for null before calling.
        if (tempDownPathList.size() > 0) {
            LogX.e("tempDownPathList.size():" + tempDownPathList.size() + "      ,getIndexListSize:" + managerAdapter.getIndexListSize());
            if (downloadIndex > tempDownPathList.size() || getActivity() == null) return;
            String uri = getTempDownPathList().get(downloadIndex);//下载地址
            String uriName = uri.substring(uri.lastIndexOf("/") + 1, uri.length());
            saveFilePath = Utils.DOWNLAOD_SHARE_IMAGE + SambaUtil.fileNameFormat(uriName);
            LogX.e("--下载地址-->" + uri + "     ,uriName:" + uriName + "    ,fileNameFormat:" + SambaUtil.fileNameFormat(uriName));
            app.getSDcardImageBean().setTempImageViewPath(saveFilePath);
            // Unlike startDownloadFile, the local name is passed through SambaUtil.fileNameFormat,
            // and saveFilePath uses the same formatted name.
            sambaDownloadThread = new SambaDownloadThread(getActivity(), Utils.DOWNLAOD_SHARE_IMAGE, SambaUtil.fileNameFormat(uriName), uri, mHandler);
            sambaDownloadThread.setPauseThread(false);
            sambaDownloadThread.setStartedThread(true);
            sambaDownloadThread.setCancelDownload(false);
            sambaDownloadThread.start();
        } else {
            tempPathList.clear();
        }
    }

    private void deleteAllData() {
        try {
            tempPathList.clear();
            tempDownPathList.clear();
            LogX.e("----------->删除所有数据");
            app.getSambaDownloadBean().getDownloadPathList().clear();
            // deleteSelectItem also clears sambaList and the adapter's selection state. Errors,
            // such as a null adapter before the first load, are caught.
            managerAdapter.deleteSelectItem();
            notifyAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyAdapter() {
        // Posting to the list view moves the refresh onto its UI thread, so the helper can be
        // called from the handler or from dialog callbacks.
        alretraDownList.post(new Runnable() {
            @Override
            public void run() {
                managerAdapter.notifyDataSetChanged();
            }
        });
    }

    public void updateItem(int itemIndex, final SambaDownloadBean thumbSmallPath, int finalSize) {
        int firstPosition = alretraDownList.getFirstVisiblePosition();
        int lastPosition = alretraDownList.getLastVisiblePosition();
        //只有在屏幕显示时才有必要刷新
        if (itemIndex < firstPosition || itemIndex > lastPosition) {
            return;
        }

        View view = alretraDownList.getChildAt(itemIndex - firstPosition);
        // The tag is the ViewHolder that getView stored on the row.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.alretraDownloadShowProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setThreadPauseStatus();
            }
        });

        holder.alretraDownFileName.setText(sambaList.get(itemIndex).getFileName());
        holder.alretraDownloadShowProgressBar.setMax(100);
        String fileSize = String.format(app.getResources().getString(R.string.alretra_share_download_file_size), sambaList.get(itemIndex).getFileSize());
        holder.alretraDownFileSize.setText(fileSize);
        holder.alretraDownloadShowProgressBar.setProgress(finalSize);
        // Callers only reach this while sambaDownloadThread is non-null. A paused thread shows the
        // pause text; otherwise the row shows bytes received over the total.
        if (sambaDownloadThread.isPauseThread()) {
            alretraManagerIsStop.setImageResource(R.drawable.alretra_share_download_process_start);
            holder.alretraDownloadShowProgressBar.setTextSize(0);
            holder.alretraDownloadPicStatus.setVisibility(View.VISIBLE);
            holder.alretraDownloadPicStatus.setImageResource(R.drawable.alretra_share_downloading_play_status);
            holder.alretraDownloadShowStatus.setText(R.string.alretra_share_download_pause);
        } else {
            alretraManagerIsStop.setImageResource(R.drawable.alretra_share_download_process_stop);
            holder.alretraDownloadShowStatus.setText(SambaDownloadUtil.convertFileSize(sambaDownloadThread.getCurrentLangth()) + "/" + SambaDownloadUtil.convertFileSize(sambaDownloadThread.getTotalLength()));
            holder.alretraDownloadShowProgressBar.setTextSize(26);
            holder.alretraDownloadPicStatus.setVisibility(View.GONE);
        }
    }

    /**
     * The background step only builds beans. Every list change and the restart happen in
     * onPostExecute or onCancelled on the main thread.
     */
    private class InitDownLoadData extends AsyncTask<String, Void, List<SambaDownloadBean>> {
        @Override
        protected List<SambaDownloadBean> doInBackground(String... strings) {
            LogX.e("************************************************>開始加載");
            return initData();
        }

        @Override
        protected void onCancelled(List<SambaDownloadBean> loadList) {
            super.onCancelled(loadList);
            // A load cancelled by the next one still queues what it found.
            if (loadList != null) addLoadedData(loadList);
        }

        @Override
        protected void onPostExecute(List<SambaDownloadBean> loadList) {
            super.onPostExecute(loadList);
            // Merges the new rows, hides the overlay and clears isLodingData before the adapter is
            // created or refreshed.
            addLoadedData(loadList);
            LogX.e("************************************************>加載完成：" + tempDownPathList.size());
            alretraAirDialogLay.setVisibility(View.GONE);
            isLodingData = false;
            onDownloadFragmentListener.onDownloadFileList(tempDownPathList);
            if (managerAdapter == null) {
                managerAdapter = new DownloadManagerAdapter(getActivity(), sambaList);
                alretraDownList.setAdapter(managerAdapter);
            } else {
                syncNotifyThread();
            }
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SHARE_CANCEL_AIR_SELECT_PIC, CommonNotify.DEFAUL);
            // initData already dropped any running thread, so this starts the head of the merged
            // queue.
            resSatrtDownload();
            if (mInitDownLoadData != null) {
                // The task is already finished at this point, so cancel has no effect here;
                // clearing the field lets updateDownloadList skip it.
                mInitDownLoadData.cancel(true);
                mInitDownLoadData = null;
            }
        }
    }

    /**
     * mImage_bs holds one checkbox flag per row position, and indexList holds the selected
     * positions as strings. changeHasSelect updates both.
     */
    private class DownloadManagerAdapter extends CommonAdapter {
        private Vector<Boolean> mImage_bs = new Vector<Boolean>();
        private List<String> indexList = new ArrayList<>();

        public DownloadManagerAdapter(Context context, List list) {
            super(context, list);
            for (int i = 0; i < list.size(); i++) {
                mImage_bs.add(i, false);
            }
        }

        /**
         * Rebuilds the flags, all unchecked, at the given list's size. It does not touch indexList
         * or the adapter's data.
         */
        public void uodateAdapterList(List<SambaDownloadBean> sambaList) {
            mImage_bs.clear();
            for (int i = 0; i < sambaList.size(); i++) {
                mImage_bs.add(i, false);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.alretra_share_download_item, null);
                holder = new ViewHolder(convertView);
                //findView
                holder.downIcon = convertView.findViewById(R.id.alretraDownIcon);
                holder.alretraDownFileName = convertView.findViewById(R.id.alretraDownFileName);
                holder.alretraDownloadShowProgressBar = convertView.findViewById(R.id.alretraDownloadShowProgressBar);
                holder.alretraDownFileSize = convertView.findViewById(R.id.alretraDownFileSize);
                holder.alretraDownloadRightRly = convertView.findViewById(R.id.alretraDownloadRightRly);
                holder.alretraDownloadSelectCheckboxLay = convertView.findViewById(R.id.alretraDownloadSelectCheckboxLay);
                holder.alretraDownloadPicStatus = convertView.findViewById(R.id.alretraDownloadPicStatus);
                holder.alretraDownloadShowStatus = convertView.findViewById(R.id.alretraDownloadShowStatus);
                holder.alretraVideoCheckboxAir = convertView.findViewById(R.id.alretraVideoCheckboxAir);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // In selection mode the checkbox replaces the progress area on every row.
            if (selectBtn) {
                holder.alretraDownloadRightRly.setVisibility(View.GONE);
                holder.alretraDownloadSelectCheckboxLay.setVisibility(View.VISIBLE);
            } else {
                holder.alretraDownloadRightRly.setVisibility(View.VISIBLE);
                holder.alretraDownloadSelectCheckboxLay.setVisibility(View.GONE);
            }
            try {
                // Caught so that a row beyond mImage_bs's size, after the list grew, draws
                // unchecked instead of failing.
                if (mImage_bs.elementAt(position)) {
                    holder.alretraVideoCheckboxAir.setChecked(true);
                } else {
                    holder.alretraVideoCheckboxAir.setChecked(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.alretraVideoCheckboxAir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeHasSelect(position);
                }
            });
            // Each row starts with no progress text and 0 progress. The running thread's pause
            // state picks the pause or wait label for every row, and updateItem later overwrites
            // the active row.
            holder.alretraDownloadShowProgressBar.setTextSize(0);
            holder.alretraDownloadPicStatus.setVisibility(View.VISIBLE);
            if (sambaDownloadThread != null) {
                if (sambaDownloadThread.isPauseThread()) {
                    holder.alretraDownloadShowStatus.setText(R.string.alretra_share_download_pause);
                    holder.alretraDownloadPicStatus.setImageResource(R.drawable.alretra_share_downloading_play_status);
                } else {
                    holder.alretraDownloadShowStatus.setText(R.string.alretra_share_download_wait);
                    holder.alretraDownloadPicStatus.setImageResource(R.drawable.alretra_share_downloading_pause_status);
                }
            }
            holder.alretraDownloadShowProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the row at downloadIndex can pause or resume its transfer, and taps
                    // within 1000 ms are ignored.
                    if (position == downloadIndex && sambaDownloadThread != null) {
                        if (Utils.isCameraFastClick(1000)) {
                            return;
                        }
                        sambaDownloadThread.setPauseThread(!sambaDownloadThread.isPauseThread());
                    }
                }
            });
            if (sambaList != null) {
                holder.alretraDownFileName.setText(sambaList.get(position).getFileName());
                String picPath = sambaList.get(position).getDownloadPath();
                // The bean stored as the icon's tag lets a recycled view showing the same row skip
                // reloading its image.
                if (!sambaList.get(position).equals(holder.downIcon.getTag(R.id.alretraDownIcon))) {
                    holder.downIcon.setTag(R.id.alretraDownIcon, sambaList.get(position));
                    // A local copy found by SaveImageToRaw is loaded instead of the remote path.
                    if (SaveImageToRaw.isImageExists(picPath)) {
                        Glide.with(getActivity()).load(SaveImageToRaw.getSDImagePath(picPath)).apply(Utils.getRequestOptions()).thumbnail(0.2F).into(holder.downIcon);
                    } else {
                        Glide.with(getActivity()).load(picPath).apply(Utils.getRequestOptions()).thumbnail(0.2F).into(holder.downIcon);
                    }
                }
                holder.alretraDownloadShowProgressBar.setMax(100);
                String fileSize = String.format(app.getResources().getString(R.string.alretra_share_download_file_size), sambaList.get(position).getFileSize());
                holder.alretraDownFileSize.setText(fileSize);
                holder.alretraDownloadShowProgressBar.setProgress(0);
            }
            return convertView;
        }

        /**
         * Maps each selected position string back to its bean in sambaList.
         */
        public List<SambaDownloadBean> getSelectListItem() {
            List<SambaDownloadBean> tempList = new ArrayList<>();
            for (int i = 0; i < indexList.size(); i++) {
                int index = Integer.parseInt(indexList.get(i));
                tempList.add(sambaList.get(index));
                LogX.e("getDownloadPath:" + sambaList.get(index).getDownloadPath() + "    ,picPath:" + sambaList.get(index).getSelecPicPath());
            }
            return tempList;
        }

        /**
         * Removes the bean from the adapter's data through removeData and from sambaList.
         */
        public void deleteListData(Object object) {
            this.removeData(object);
            sambaList.remove(object);
        }

        /**
         * Toggles the position in indexList and flips its checkbox flag, then redraws. A position
         * outside mImage_bs leaves indexList changed but the flag unchanged.
         */
        public void changeHasSelect(int position) {
            String listIndex = String.valueOf(position);
            if (indexList.contains(listIndex)) {
                indexList.remove(listIndex);
            } else {
                indexList.add(listIndex);
            }
            try {
                mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyDataSetChanged();
        }

        /**
         * Only deselects; a position that is not selected is left as it is.
         */
        public void changeHasSelectCancel(int position) {
            String listIndex = String.valueOf(position);
            if (indexList.contains(listIndex)) {
                indexList.remove(listIndex);
                mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);
                LogX.e("---->移除已添加到集合中的数据：" + position + "    ,sambaList.size():" + sambaList.size());
            }
        }

        /**
         * Clears selection, the shared bean list and the adapter's own data.
         */
        public void deleteSelectItem() {
            mImage_bs.clear();
            indexList.clear();
            sambaList.clear();
            cancelData();
        }

        /**
         * Drops every selection and resets the flags to the current row count.
         */
        public void cancelList() {
            indexList.clear();
            mImage_bs.clear();
            for (int i = 0; i < sambaList.size(); i++) {
                mImage_bs.add(i, false);
            }
            app.getSambaDownloadBean().getDownloadPathList().clear();
        }

        public List<String> getIndexList() {
            return indexList;
        }

        public int getIndexListSize() {
            return indexList.size();
        }

        /**
         * Returns 0 when sambaList is null.
         */
        public int getSambaListSize() {
            if (sambaList != null) {
                return sambaList.size();
            }
            return 0;
        }
    }

    /**
     * Caches a row's views and is stored as the row view's tag, so getView and updateItem reach
     * them without searching again.
     */
    private static class ViewHolder {
        ImageView downIcon, alretraDownloadPicStatus;
        TextView alretraDownFileName, alretraDownFileSize, alretraDownloadShowStatus;
        RelativeLayout alretraDownloadRightRly;
        LinearLayout alretraDownloadSelectCheckboxLay;
        CheckBox alretraVideoCheckboxAir;
        RoundProgressBar alretraDownloadShowProgressBar;

        ViewHolder(View view) {
            downIcon = view.findViewById(R.id.alretraDownIcon);
            alretraDownFileName = view.findViewById(R.id.alretraDownFileName);
            alretraDownloadShowProgressBar = view.findViewById(R.id.alretraDownloadShowProgressBar);
            alretraDownFileSize = view.findViewById(R.id.alretraDownFileSize);
            alretraDownloadRightRly = view.findViewById(R.id.alretraDownloadRightRly);
            alretraDownloadSelectCheckboxLay = view.findViewById(R.id.alretraDownloadSelectCheckboxLay);
            alretraDownloadPicStatus = view.findViewById(R.id.alretraDownloadPicStatus);
            alretraDownloadShowStatus = view.findViewById(R.id.alretraDownloadShowStatus);
            alretraVideoCheckboxAir = view.findViewById(R.id.alretraVideoCheckboxAir);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancels loading and the transfer, clears the queues and undoes the listener and receiver
        // registrations from initView.
        if (mInitDownLoadData != null) {
            mInitDownLoadData.cancel(true);
            mInitDownLoadData = null;
        }
        if (sambaDownloadThread != null) sambaDownloadThread.setCancelDownload(true);
        app.getSambaDownloadBean().getDownloadPathList().clear();
        drone.events.removeDroneListener(this);
        if (tempDownPathList != null) tempDownPathList.clear();
        tempPathList.clear();
        alretraAirDialogLay.setVisibility(View.GONE);
        // getActivity must still return the activity the receiver was registered on.
        getActivity().unregisterReceiver(connectionReceiver);
        super.onDestroy();
    }

    public void setTempPathList(List<String> tempList) {
        // The caller's list is stored, not copied, so clearing tempPathList in this class also
        // clears the host's list.
        tempPathList = tempList;
    }

    public List<String> getTempPathList() {
        return tempPathList;
    }

    public List<String> getTempDownPathList() {
        return tempDownPathList;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only stored; it takes effect at the next load or at handler message 5.
        this.isUserVisibleHint = isVisibleToUser;
    }

    public void regist() {
        IntentFilter intentFilter = new IntentFilter();
        // Connectivity broadcasts fire on every network change, and onReceive checks the network
        // itself.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getActivity().registerReceiver(connectionReceiver, intentFilter);
    }

    /**
     * 网络广播通知
     */
    public BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(getActivity().CONNECTIVITY_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                    // A missing active network gives null capabilities and triggers nothing. Any
                    // non-Wi-Fi network clears the queue through message 9 and notifies the drone
                    // listeners.
                    if (networkCapabilities != null && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        LogX.e("===========>wifi网络断开");
                        Message message = new Message();
                        message.what = 9;
                        mHandler.sendMessage(message);
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SHARE_DOWNLOAD_UODATE, "1");
                    }
                }
            } else {
                // In this branch the SDK is below M, so only the NetworkInfo check in the inner
                // else runs.
                cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                    if (networkCapabilities != null && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        LogX.e("===========>wifi网络断开");
                        Message message = new Message();
                        message.what = 9;
                        mHandler.sendMessage(message);
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SHARE_DOWNLOAD_UODATE, "1");
                    }
                } else {
                    NetworkInfo mWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    // A Wi-Fi network that exists but is not connected clears the queue the same
                    // way.
                    if (mWifi != null && !mWifi.isConnected()) {
                        LogX.e("===========>wifi网络断开");
                        Message message = new Message();
                        message.what = 9;
                        mHandler.sendMessage(message);
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SHARE_DOWNLOAD_UODATE, "1");
                    }
                }
            }
        }
    };

    /**
     * onDownloadFileList receives the live tempDownPathList after each change, and
     * onDownloadFileSize receives each new percent with the path being downloaded.
     */
    public interface OnDownloadFragmentListener {
        void onClickBackHome();

        void onDownloadFileList(List<String> tempPathList);

        void onDownloadFileSize(int size, String localFilePath);
    }

}
