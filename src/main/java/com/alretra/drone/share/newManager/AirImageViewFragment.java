/*
 * Lists the pictures and videos in the big and video folders of an SMB share at CommonUrl.picIp in
 * a grid grouped by day, and lets the user select, delete or queue them for download. Listing and
 * deleting run from codes 1 and 2 sent to getmMyhandler(), which handleMessage handles. The
 * handler field, which touches views, uses its own codes: 1 ends a delete and 2 rebinds a partial
 * list while loading. The inner adapter holds the selection and shares dateTempMap and
 * selectDateMap with the fragment to track days that have selected items. Download progress
 * reaches the cells through updateDownloadPathList and updateDownloadingSize.
 */
package com.alretra.drone.share.newManager;

import com.bridalor.drone.bean.CommonUrl;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.cut.widgets.CropVideoDialog;
import com.briverel.hubsanlib.commonutils.NetWorkUtils;
import com.alretra.drone.share.download.SambaDownloadThread;
import com.alretra.drone.utils.AlretraToast;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.widgets.ProcessImageView;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersGridView;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersSimpleAdapter;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import jcifs.smb.SmbFile;

/**
 * 飞机sd卡 图片视频列表界面
 */

public class AirImageViewFragment extends AirBaseFragment implements AlretraDroneInterfaces.OnDroneListener {
    /**
     * Bundle key under which newInstance stores its index argument.
     */
    public static final String AIR_FRAGMENT_INDEX = "air_fragment_sd";
    /**
     * Shared click handler for the cancel, delete, download and manager buttons. It is built in
     * the constructor so it exists before initViews attaches it.
     */
    public View.OnClickListener onClickListener;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    /**
     * Stays null until the first list arrives, so most callers check it before use.
     */
    private StickyGrigAdapter mAdapter;
    private StickyGridHeadersGridView sGridView;
    /**
     * getAirCardDate rebuilds this list. Once loading finishes, the adapter is bound to this same
     * list, so changeState, sdcardSelectAll and onActivityResult index it by adapter position.
     */
    private List<AirImageBean> mImageList = new ArrayList<>();
    /**
     * Last listings of the big and video folders, kept between calls to getAirCardDate.
     */
    private SmbFile[] domains;
    private SmbFile[] videos;
    private SmbFile mSmbFile;
    private SmbFile mVideoFile;
    private LinearLayout alretraVideoPhotoFrameLayout, alretraAirDownManagerLay, alretraDownloadPicVidoLay;
    private ImageView alretraDeletePicNumber, alretraDownloadPicVideo, alretraDownloadManager;
    private TextView alretraCancelSelectPic, alretraSelectPicNumber, alretraShareGridViewBottom;
    /**
     * Set on the first onStart so the SD card is listed only once per fragment instance.
     */
    private boolean mCurIndex = false;
    /**
     * Stop flag: onDestroy sets it, getAirCardDate clears it, and the loops in getAirCardDate and
     * deletePic return as soon as they see it set.
     */
    private boolean isExite = false;
    /**
     * Used as a set of formatted day strings (key equals value) that have at least one selected
     * item; headers and taps read it to switch into selection behaviour.
     */
    private Map<String, String> dateTempMap = new HashMap<>();
    /**
     * Maps each selected position, as a string, to its formatted day, so changeState can tell
     * whether a day still has a selected item after one is removed.
     */
    private Map<String, String> selectDateMap = new HashMap<>();
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    /**
     * Incremented by every setStatus call and reset to 0 when selection mode is left.
     */
    public int selectNumber = 0;
    /**
     * True while selection mode is on; cancelList uses it to decide whether the bottom bar stays
     * visible.
     */
    private boolean isSelectBtn = false;
    private TextView alretraProgressBarText;
    private FrameLayout alretraAirDialogLay;
    /**
     * Paths handled by the last deletePic run; cleared at its start and in onDestroy.
     */
    private List<String> deleteListPath = new ArrayList<>();
    private OnDownloadManagerListener onDownloadManagerListener;

    /**
     * Implemented by the host: both onAttach methods cast the host to this type, so a host that
     * does not implement it fails with ClassCastException.
     */
    public interface OnDownloadManagerListener{
        void onClickManager();
       void onDeleteAirPath(List<String> pathList);
        void onClickDownlaod();
    }


    /**
     * Puts the index into a Bundle on the given fragment and returns that same instance rather
     * than creating one. Fragment.setArguments may throw IllegalStateException once the fragment
     * is active, so call this before adding it.
     */
    public static AirImageViewFragment newInstance(int index, AirImageViewFragment mAirListFragment) {
        Bundle bundle = new Bundle();
        bundle.putInt(AirImageViewFragment.AIR_FRAGMENT_INDEX, index);
        mAirListFragment.setArguments(bundle);
        return mAirListFragment;
    }

    public AirImageViewFragment() {
        super();
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids with no case here, alretraAirDialogLay among them, do nothing.
                switch (v.getId()) {
                    // Clears every selection and hides both the bottom bar and the action bar.
                    case R.id.alretraCancelSelectPic:
                        mAdapter.cancelList();
                        notifyChange();
                        alretraShareGridViewBottom.setVisibility(View.GONE);
                        alretraVideoPhotoFrameLayout.setVisibility(View.GONE);
                        break;
                    case R.id.alretraDeletePicNumber:
                        List<AirImageBean> selectListMake = mAdapter.getNameList();
                        LogX.e("selectListMake.size()：" + selectListMake.size());

                        // With no selection there is nothing to delete, so no dialog opens.
                        if (selectListMake.size() <= 0) {
                            return;
                        }
                        LogX.e("isStartedThread：" + SambaDownloadThread.isStartedThread());
                        // Deletion is refused with a toast while SambaDownloadThread reports a
                        // running download.
                        if (SambaDownloadThread.isStartedThread()) {
                            showToast(getResources().getString(R.string.download_message));
                            return;
                        }
                        CropVideoDialog.Builder builder = new CropVideoDialog.Builder(getActivity());
                        builder.setTitle(getResources().getString(R.string.alretra_501_video_corp_delet_file));
                        // The positive slot carries the cancel label and only dismisses. The
                        // negative slot carries the OK label and starts the delete.
                        builder.setPositiveButton(getResources().getString(R.string.alretra_501_video_corp_cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.setNegativeButton(getResources().getString(R.string.alretra_501_video_corp_ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Code 2 to getmMyhandler() reaches handleMessage case 2,
                                        // which runs deletePic. The overlay stays up until the
                                        // handler field's case 1 hides it.
                                        if (getmMyhandler() != null) {
                                            getmMyhandler().sendEmptyMessage(2);
                                        }
                                        alretraAirDialogLay.setVisibility(View.VISIBLE);
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show(getActivity());
                        builder.setCancelable(false);
                        break;
                    case R.id.alretraDownloadManager:
                        onDownloadManagerListener.onClickManager();
                        LogX.e("getDownloadPathList:"+app.getSambaDownloadBean().getDownloadPathList().size());
                        break;
                    case R.id.alretraDownloadPicVideo:
                        LogX.e("--------alretraDownloadPicVideo--------");
                        // The selected SMB paths replace the shared download list in
                        // SambaDownloadBean before the host is told to start downloading.
                        app.getSambaDownloadBean().setDownloadPathList(mAdapter.getSelectPath());
                        onDownloadManagerListener.onClickDownlaod();
                        break;
                }
            }
        };

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews needs the attached activity for the application object, so it runs here rather
        // than in the constructor.
        View view = inflater.inflate(R.layout.alretra_603_share_read_sdcard_image_mover, container, false);
        initViews(view);
        return view;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            onDownloadManagerListener= (OnDownloadManagerListener) activity;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement OnDownloadManagerListener.
        onDownloadManagerListener= (OnDownloadManagerListener) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        app.drone.airBaseParameters.getAirSelectMode();
        // Only on the first start: queue the listing as code 1 and show the loading overlay when
        // NetWorkUtils.isAlretraWifi reports that network.
        if (!mCurIndex) {
            if (getmMyhandler() != null) {
                getmMyhandler().sendEmptyMessage(1);
            }
            mCurIndex = true;
            if (NetWorkUtils.isAlretraWifi(getActivity())) {
                alretraAirDialogLay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        // Repaints on each resume so download markers and selections changed while paused are
        // shown.
        notifyChange();
        super.onResume();
    }


    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object object) {
        switch (event) {
            case ALRETRA_SDCARD_CANCEL_SELECT:
                notifyChange();
                break;
            case ALRETRA_SHARE_DOWNLOAD_UODATE:
                // The payload is a String. The value "1" clears the in-progress download list. Any
                // other value is a downloaded path, which only triggers a repaint.
                String downloadPath = (String) object;
                if (downloadPath.equals("1")) {
                    cancelTempList();
                } else {
                    LogX.e("下载后的路径------------>" + downloadPath);
                    notifyChange();
                }
                break;
            default:
                break;
        }
    }

    public void initViews(View view) {
        // Needs an attached activity; onCreateView is its only caller here.
        app = (AlretraDroneApplication) getActivity().getApplication();
        drone = app.drone;
        sGridView = view.findViewById(R.id.alretraShareGridView);
        alretraVideoPhotoFrameLayout = view.findViewById(R.id.alretraVideoPhotoFrameLayout);
        alretraAirDownManagerLay = view.findViewById(R.id.alretraAirDownManagerLay);
        alretraDownloadPicVidoLay = view.findViewById(R.id.alretraDownloadPicVidoLay);
        alretraCancelSelectPic = view.findViewById(R.id.alretraCancelSelectPic);
        alretraSelectPicNumber = view.findViewById(R.id.alretraSelectPicNumber);
        alretraDeletePicNumber = view.findViewById(R.id.alretraDeletePicNumber);
        alretraDownloadPicVideo = view.findViewById(R.id.alretraDownloadPicVideo);
        alretraDownloadManager = view.findViewById(R.id.alretraDownloadManager);
        alretraShareGridViewBottom = view.findViewById(R.id.alretraShareGridViewBottom);
        alretraProgressBarText = view.findViewById(R.id.alretraProgressBarText);
        alretraAirDialogLay = view.findViewById(R.id.alretraAirDialogLay);
        // The overlay gets the shared listener, which has no case for it. Its clicks do nothing,
        // but the overlay consumes touches while visible, so the grid below cannot be used during
        // loading or deleting.
        alretraAirDialogLay.setOnClickListener(onClickListener);
        alretraCancelSelectPic.setOnClickListener(onClickListener);
        alretraDeletePicNumber.setOnClickListener(onClickListener);
        alretraAirDialogLay.setOnClickListener(onClickListener);
        alretraDownloadPicVideo.setOnClickListener(onClickListener);
        alretraDownloadManager.setOnClickListener(onClickListener);
        alretraDownloadPicVideo.setVisibility(View.VISIBLE);
        alretraDownloadPicVidoLay.setVisibility(View.VISIBLE);
        alretraShareGridViewBottom.setVisibility(View.VISIBLE);
        alretraAirDownManagerLay.setVisibility(View.VISIBLE);
        //设置该fragment监听drone状态
        drone.events.addDroneListener(this);
        // Starts in the five-column layout; isConfiguration adjusts it once data is bound.
        setGridViewSize(false);
        SambaUtil.creatNomedia();
    }
    /**
     * false gives five columns 90 px wide with 5 px spacing. true gives three columns if the
     * portrait_only resource is set, otherwise four, each 45 px wide. isConfiguration passes true
     * in portrait.
     */
    public void setGridViewSize(boolean isHorizontal) {
        if(!isHorizontal) {
            if (sGridView != null) {
                sGridView.setNumColumns(5);
                sGridView.setColumnWidth(90);
                sGridView.setHorizontalSpacing(5);
                sGridView.setVerticalSpacing(5);
            }
        }else {
            // The true branch reads a resource, so it needs an attached activity.
            if(sGridView!=null&&getActivity()!=null){
                if(getResources().getBoolean(R.bool.portrait_only)) {
                    sGridView.setNumColumns(3);
                    sGridView.setColumnWidth(45);
                    sGridView.setHorizontalSpacing(2);
                    sGridView.setVerticalSpacing(5);
                }else {
                    sGridView.setNumColumns(4);
                    sGridView.setColumnWidth(45);
                    sGridView.setHorizontalSpacing(2);
                    sGridView.setVerticalSpacing(5);
                }
            }
        }
    }

    /**
     * Empty: loading starts from onStart instead.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Runs on the worker handler. Each selected bean is queued for removal from the adapter and
     * from mImageList on the main thread before its remote files are deleted, so a failed delete
     * still leaves it out of the list.
     */
    public void deletePic() {
        // getNameList returns a separate list, so the posted removals that shrink the adapter's
        // list do not shift the positions this loop walks.
        List<AirImageBean> mListDate = mAdapter.getNameList();
        deleteListPath.clear();
        for (int i = 0; i < mListDate.size(); i++) {
            // Stops between items once onDestroy sets isExite; files already deleted stay deleted
            // and the closing message is not sent.
            if (isExite) {
                return;
            }
            String path = mListDate.get(i).getPath();
            final AirImageBean removedBean = mListDate.get(i);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.removeList(removedBean);
                    mImageList.remove(removedBean);
                    mAdapter.notifyDataSetChanged();
                }
            });
            LogX.e("删除:" + path);
            // Strips the folder and the extension, for example ".../video/clip.mp4" gives "clip".
            String fileNames = path.substring(path.lastIndexOf("/") + 1, path.length());
            fileNames = fileNames.substring(0, fileNames.lastIndexOf("."));
            // Only a lowercase ".mp4" match takes this branch, which deletes the cover .jpg, the
            // .mp4 and the _small.mp4 in the video folder. Each delete has its own try, so one
            // failure does not skip the rest. Paths containing only ".MP4" go to the else branch,
            // which deletes just the listed file.
            if (path.contains(".mp4")) {
                try {
                    SmbFile smbFile = new SmbFile("smb://" + CommonUrl.picIp + "/alretra/video/" + fileNames + ".jpg");
                    smbFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    SmbFile smbFile = new SmbFile("smb://" + CommonUrl.picIp + "/alretra/video/" + fileNames + ".mp4");
                    smbFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    SmbFile smbFile = new SmbFile("smb://" + CommonUrl.picIp + "/alretra/video/" + fileNames + "_small.mp4");
                    LogX.e("video path:" + path);
                    smbFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                deleteListPath.add(path);
            } else {
                try {
                    // A picture path is the full smb URL from the listing. It is recorded in
                    // deleteListPath before the delete, so it stays recorded even if the delete
                    // throws.
                    SmbFile smbFile = new SmbFile(path);
                    LogX.e("path pic:" + path);
                    deleteListPath.add(path);
                    smbFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogX.e("删除异常：" + e.toString());
                }
            }
            // Also removes the local copy that SaveImageToRaw holds for this path, if one exists.
            boolean imageExists = SaveImageToRaw.isImageExists(path);
            if (imageExists) {
                String vedeoPath = SaveImageToRaw.getSDImagePath(path);
                app.getUtils().deleteSDCardImage(vedeoPath, getActivity());
            }
        }
        // The deleted paths may still sit in the shared download list, so that list is emptied.
        app.getSambaDownloadBean().getDownloadPathList().clear();
        // Code 1 on the handler field hides the overlay, clears the selection and broadcasts the
        // cancel event.
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);

    }

    /**
     * Built with the no-argument Handler, so it runs on the looper of the thread that creates the
     * fragment. Code 1 finishes a delete; code 2 carries a snapshot list while loading.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    alretraAirDialogLay.setVisibility(View.GONE);
                    mAdapter.cancelList();
                    notifyChange();
                    // This fragment also receives this event in onDroneEvent and repaints.
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SDCARD_CANCEL_SELECT, CommonNotify.DEFAUL);
                    break;
                case 2:
                    // Skipped once the fragment is detached, because the adapter needs an
                    // activity.
                    if (getActivity() != null) {
                        if (mAdapter == null) {
                            // The adapter is handed a snapshot of the list being built; the
                            // list itself is bound once loading ends.
                            mAdapter = new StickyGrigAdapter(getActivity(), (List<AirImageBean>) msg.obj);
                            sGridView.setAdapter(mAdapter);
                        } else {
                            mAdapter.updataAdapterList((List<AirImageBean>) msg.obj);
                            notifyChange();
                        }
                        // Applies the column layout for the current orientation.
                        isConfiguration();
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Setting isExite stops any running listing or delete loop. Clearing reConnectHandler
        // keeps a pending retry from queueing another listing after destroy.
        alretraAirDialogLay.setVisibility(View.GONE);
        drone.events.removeDroneListener(this);
        app.getSambaDownloadBean().getDownloadPathList().clear();
        isExite = true;
        // Static flag that handleMessage sets true when loading finishes; reset here for the next
        // instance.
        PhotoManagerActivity.airResLadingOver = false;
        reConnectHandler.removeCallbacksAndMessages(null);
        dateTempMap.clear();
        selectDateMap.clear();
        deleteListPath.clear();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent there is no position to read.
        if (data == null) {
            return;
        }
        if (resultCode == 1 && data != null) {
            // 10000 is the default used when no position extra exists. Any other value is removed
            // from mImageList. The viewer is started from getView with request code 1, and its
            // resultCode of 1 signals the removal.
            int mPosition = data.getIntExtra("position", 10000);
            if (mPosition != 10000) {
                mImageList.remove(mPosition);
                notifyChange();
            }

        }
    }

    /**
     * Lists the SD card over SMB and rebuilds mImageList. After each picture, and once after all
     * videos, it sends a sorted copy to the handler field as code 2, so the grid fills in while
     * listing runs. Pictures without a local copy are queued on mDownloadAirImage by HTTP URL;
     * videos without one are queued through addVideoUrlList. Called from handleMessage case 1.
     */
    public void getAirCardDate() {
        LogX.e("----------->getAirCardDate");
        // Clears both download queues before this listing queues its own URLs.
        app.mDownloadAirImage.cancelUrlList();
        app.mDownloadAirImage.cancelVideoUrlList();
        isExite = false;
        // A new list is created rather than clearing the old one, so the adapter keeps showing the
        // old list until message 2 swaps in a copy of this one; the size check below is then always false.
        mImageList = new ArrayList<AirImageBean>();
        if (mImageList.size() > 0) {
            mImageList.clear();
        }
        try {
            // Both listings share one try, so a failure in the first skips the second. Either
            // failure schedules reconnectRunnable to retry in 4000 ms.
            mSmbFile = new SmbFile("smb://" + CommonUrl.picIp + "/alretra/big/");
            this.domains = mSmbFile.listFiles();
            mVideoFile = new SmbFile("smb://" + CommonUrl.picIp + "/alretra/video/");
            this.videos = mVideoFile.listFiles();
            LogX.e("图片数量：" + domains.length + "     ,视频数量：:" + videos.length);
        } catch (Exception e) {
            reConnectHandler.postDelayed(reConnectRunnable, 4000);
            e.printStackTrace();

        }
        if (domains != null) {
            for (int i = 0; i < domains.length; i++) {
                if (isExite) {
                    return;
                }
                String path = domains[i].getPath();

                // Keeps entries whose path contains .JPG or .jpg and whose SMB size is above zero.
                if ((path.contains(".JPG") || path.contains(".jpg")) && SambaUtil.getSambaFileSize(path) > 0) {
                    AirImageBean mAirImageBean = new AirImageBean();
                    // The id is the index in the folder listing, not the position in mImageList.
                    mAirImageBean.setId(i);
                    mAirImageBean.setPath(path);
                    mAirImageBean.setDate(SambaUtil.getSmbaFileDate(path));
                    String fileNames = path.substring(path.lastIndexOf("/") + 1, path.length());
                    String imagePath = "http://" + CommonUrl.picIp + ":8080/big/" + fileNames;
                    String diskDrectoryPath = SaveImageToRaw.IMAGE_MNAGER + SaveImageToRaw.objectToJPG(fileNames);
                    // A locally saved copy supplies the thumbnail path directly. Otherwise the
                    // HTTP URL is shown and queued for download.
                    boolean isSDExists = SaveImageToRaw.isImageExists(fileNames);
                    if (isSDExists == false) {
                        mAirImageBean.setImagePath(imagePath);
                        app.mDownloadAirImage.addUrlList(imagePath);
                    } else {
                        mAirImageBean.setImagePath(diskDrectoryPath);
                    }
                    mAirImageBean.setSmbToHttpURL(imagePath);
                    // 0 marks a picture and 1 a video; getView hides the play icon for 0.
                    mAirImageBean.setIsPicture(0);
                    mAirImageBean.setCheck(false);
                    mImageList.add(mAirImageBean);
                    // Sorting after every add keeps each snapshot sent below in
                    // SambaFileComparator order.
                    Collections.sort(mImageList, new Utils.SambaFileComparator());
                    Message message = new Message();
                    message.what = 2;
                    // A copy is sent, so the handler's thread never reads the list while this loop
                    // keeps adding to it.
                    message.obj = new ArrayList<AirImageBean>(mImageList);
                    handler.sendMessage(message);

                }
            }
            // Starts the picture downloads once per listing, after every picture is queued.
            app.mDownloadAirImage.startDownload();
        }

        if (this.videos != null) {
            for (int j = 0; j < this.videos.length; j++) {
                if (isExite) {
                    return;
                }
                String path = this.videos[j].getPath();
                // Names containing "_AA.MP4" are skipped entirely.
                if (path.contains("_AA.MP4")) {
                    continue;
                }
                AirImageBean mAirImageBean = new AirImageBean();
                mAirImageBean.setId(j);
                mAirImageBean.setDate(SambaUtil.getSmbaFileDate(path));
                // Entries without .MP4 or .mp4 in the path are never added, because the add
                // happens only inside this branch.
                if (path.contains(".MP4") || path.contains(".mp4")) {
                    String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
                    // For "clip.MP4": videoName is "clip" and subfix is ".MP4". The HTTP and SMB
                    // paths are rebuilt from those two parts.
                    String videoName = fileName.substring(0, fileName.lastIndexOf("."));
                    String subfix = fileName.substring(fileName.lastIndexOf("."), fileName.length());
                    String videoHttpPath = "http://" + CommonUrl.picIp + ":8080/video/" + videoName + subfix;
                    String videoPath = "smb://" + CommonUrl.picIp + "/alretra/video/" + videoName + subfix;
                    // If the rebuilt SMB path exists, its HTTP form from smbUrlToHttp becomes the
                    // thumbnail path. If not, the HTTP URL is used and queued unless
                    // SaveImageToRaw already holds it.
                    boolean isExists = SambaUtil.smbFileIsExists(videoPath);
                    String sambaPath = "";
                    if (isExists) {
                        sambaPath = SambaUtil.smbUrlToHttp(videoPath);
                        mAirImageBean.setImagePath(sambaPath);
                    } else {
                        // fileNames is computed only for the log line below.
                        String fileNames = SambaUtil.objectToJPG(path);
                        boolean isSDExists = SaveImageToRaw.isImageExists(path);
                        LogX.e("isSDExists:" + isSDExists + " ,fileNames:" + fileNames + "    ,aaaa:");

                        if (!isSDExists) {
                            app.mDownloadAirImage.addVideoUrlList(videoHttpPath);
                        }
                        mAirImageBean.setImagePath(videoHttpPath);
                    }
                    mAirImageBean.setSmbToHttpURL(videoHttpPath);
                    mAirImageBean.setPath(videoPath);
                    mAirImageBean.setIsPicture(1);
                    mAirImageBean.setCheck(false);
                    LogX.e("视频 path:" + path + "  ,isExists:" + isExists + "    ,j:" + j);
                    // Zero-size videos are dropped. A video is added and sorted only after its
                    // bean is filled in.
                    if (SambaUtil.getSambaFileSize(videoPath) > 0) {
                        mImageList.add(mAirImageBean);
                        Collections.sort(mImageList, new Utils.SambaFileComparator());
                    }

                }
            }
            // Unlike pictures, videos produce one snapshot after the whole folder, and only then
            // does startVideoGetImage run.
            Message message = new Message();
            message.what = 2;
            message.obj = new ArrayList<AirImageBean>(mImageList);
            handler.sendMessage(message);
            app.mDownloadAirImage.startVideoGetImage();
        }
        Collections.sort(mImageList, new Utils.SambaFileComparator());

    }

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                LogX.e("-----------dasdasdasda---->");

                // Listing happens on this handler; binding is then posted to getmMyhandlerMain()
                // so the view work runs there.
                getAirCardDate();
                getmMyhandlerMain().post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            if (mAdapter == null) {
                                // Binds mImageList itself rather than a copy, so later changes to
                                // mImageList through changeState, sdcardSelectAll and
                                // onActivityResult act on what the grid shows.
                                mAdapter = new StickyGrigAdapter(getActivity(), mImageList);
                                sGridView.setAdapter(mAdapter);
                            } else {
                                mAdapter.updataAdapterList(mImageList);
                                notifyChange();
                            }
                            // Tells PhotoManagerActivity through its static flag that the list is
                            // complete; onDestroy resets it.
                            PhotoManagerActivity.airResLadingOver = true;
                            alretraAirDialogLay.setVisibility(View.GONE);
                            isConfiguration();
                            LogX.e("============>updataIsCheck");
                            if (mAdapter != null) {
                                // Inserts a false flag for each item, so mImage_bs has an entry
                                // for every position before checkboxes are read.
                                mAdapter.updataIsCheck();
                            }
                        }
                    }
                });

                break;
            case 2:
               deletePic();
                break;
            default:
                break;

        }

        return false;
    }

    /**
     * Grid adapter with day headers. The selection is kept twice: indexList holds the positions as
     * strings in the order picked, and mImage_bs holds one Boolean per position for the checkbox.
     * changeState keeps both in step with dateTempMap, selectDateMap and the shared download path
     * list. Download progress per cell comes from pathTempList, downloadingPath and
     * downloadingSize.
     */
    class StickyGrigAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
        private List<AirImageBean> list;
        /**
         * Grows by insertion in updataIsCheck and cancelList, and getView rebuilds it as all false
         * when a position is missing.
         */
        private Vector<Boolean> mImage_bs = new Vector<Boolean>();
        private String dateTemp;
        /**
         * Positions are stored as strings so contains and remove match by value; getNameList and
         * getSelectPath parse them back to ints.
         */
        private List<String> indexList = new ArrayList<String>();
        private LayoutInflater inflater;
        private int size;
        /**
         * SMB paths still waiting or downloading. While it is empty, getView draws no progress
         * state from it.
         */
        public List<String> pathTempList = new ArrayList<>();
        /**
         * Path and percent of the file currently downloading, set by updateDodnloadSize and
         * compared against each cell's path in getView.
         */
        private String downloadingPath = "";
        private int downloadingSize;

        public void setSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }

        public StickyGrigAdapter(Context context, List<AirImageBean> list) {
            this.list = list;
            this.size = 100;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Only swaps the reference; callers follow it with notifyChange.
         */
        public void updataAdapterList(List<AirImageBean> mList) {
            this.list = mList;
        }

        /**
         * add(i, false) inserts rather than sets, so flags already present shift right instead of
         * being reset.
         */
        public void updataIsCheck() {
            for (int i = 0; i < this.list.size(); i++) {
                mImage_bs.add(i, false);
            }
        }

        /**
         * Removes by equals, so the position of the bean does not matter.
         */
        public void removeList(AirImageBean mAirImageBean) {
            list.remove(mAirImageBean);
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list == null ? null : list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private boolean isShowSelectTag = false;

        public void setIsShowSelectTag(boolean isShowSelectTag) {
            this.isShowSelectTag = isShowSelectTag;
        }

        public boolean isShowSelectTag() {
            return isShowSelectTag;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHodler mHolder = null;
            // Returns no view for positions past the end of the current list.
            if (list == null || position >= list.size()) {
                return null;
            }
            View view = null;
            // Reuses the holder stored as the view's tag when a convertView is recycled.
            if (convertView == null) {
                mHolder = new ItemViewHodler();
                view = inflater.inflate(R.layout.alretra_shar_list_sub_item_camera_photo_air, parent, false);
                mHolder.ivPhoto = view.findViewById(R.id.alretraVideoImageviewBgAir);
                mHolder.alretraVideoPlayIsDownload= view.findViewById(R.id.alretraVideoPlayIsDownload);
                mHolder.ivPlay = view.findViewById(R.id.alretraVideoPlayImageAir);
                mHolder.downloadProgress= view.findViewById(R.id.alretraDownloadProgress);
                mHolder.playTime = view.findViewById(R.id.alretraVideoPlayTimeAir);
                mHolder.progress = view.findViewById(R.id.alretraVideoPlayProgress);
                mHolder.checkbox = view.findViewById(R.id.alretraVideoCheckboxAir);
                view.setTag(mHolder);
            } else {
                view = convertView;
                mHolder = (ItemViewHodler) view.getTag();
            }
            // Pictures hide the play icon; videos show it. The play time stays hidden for both.
            if (list.get(position).getIsPicture() == 0) {
                mHolder.playTime.setVisibility(View.GONE);
                mHolder.ivPlay.setVisibility(View.GONE);
            } else {
                mHolder.playTime.setVisibility(View.GONE);
                mHolder.ivPlay.setVisibility(View.VISIBLE);
                mHolder.playTime.setText(list.get(position).getPlayTime());
            }
            // If mImage_bs is shorter than position, elementAt throws
            // ArrayIndexOutOfBoundsException and every flag is rebuilt as false, so checkbox
            // states are reset.
            try {
                mHolder.checkbox.setChecked(mImage_bs.elementAt(position));
            } catch (Exception e) {
                e.printStackTrace();
                mImage_bs.clear();
                for (int i = 0; i < list.size(); i++) {
                    mImage_bs.add(i, false);
                }
            }
            // Shows the downloaded marker when a file with the same name exists under
            // Utils.DOWNLAOD_SHARE_IMAGE.
            String pathUrl=list.get(position).getPath();
            int lastLevelIndex = pathUrl.lastIndexOf("/");
            String downName = pathUrl.substring(lastLevelIndex + 1, pathUrl.length());
            if (Utils.fileIsExists(Utils.DOWNLAOD_SHARE_IMAGE + "/" + downName)) {
                mHolder.alretraVideoPlayIsDownload.setVisibility(View.VISIBLE);
                mHolder.downloadProgress.setProgress(100);
                mHolder.progress.setVisibility(View.GONE);
            }else {
                mHolder.alretraVideoPlayIsDownload.setVisibility(View.GONE);
                mHolder.progress.setVisibility(View.GONE);
                mHolder.downloadProgress.setProgress(100);
            }
            // The visibility set here is then replaced by the AirImageBean.checkboxVisibility
            // check that follows.
            boolean isCheck=dateTempMap.containsValue(Utils.formatDate(list.get(position).getDate()));
            if (isCheck) {
                mHolder.checkbox.setVisibility(View.VISIBLE);
            } else {
                mHolder.checkbox.setVisibility(View.GONE);
            }
            if (AirImageBean.checkboxVisibility) {
                mHolder.checkbox.setVisibility(View.VISIBLE);
            } else {
                mHolder.checkbox.setVisibility(View.GONE);
            }
            String smbToHttpURL = list.get(position).getSmbToHttpURL();
            // While a Samba download thread runs, thumbnails are not loaded and the cell keeps its
            // earlier image.
            if (!SambaDownloadThread.isStartedThread()) {
                // The bean stored as a tag on the ImageView skips reloading when a recycled cell
                // already shows this item.
                if (!list.get(position).equals(mHolder.ivPhoto.getTag(R.id.alretraVideoImageviewBgAir))) {
                    String path = list.get(position).getImagePath();
                    // A local copy found by smbToHttpURL wins over imagePath. thumbnail(0.2f)
                    // shows a 20% size preview first.
                    boolean isSDExists = SaveImageToRaw.isImageExists(smbToHttpURL);
                    mHolder.ivPhoto.setTag(R.id.alretraVideoImageviewBgAir, list.get(position));
                    if (isSDExists) {
                        String vedeoPath = SaveImageToRaw.getSDImagePath(smbToHttpURL);
                        Glide.with(getActivity())
                                .load(vedeoPath)
                                .apply(SambaUtil.getRequestOptions())
                                .thumbnail(0.2f)
                                .into(mHolder.ivPhoto);
                    } else {
                        Glide.with(getActivity())
                                .load(path)
                                .apply(SambaUtil.getRequestOptions())
                                .thumbnail(0.2f)
                                .into(mHolder.ivPhoto);
                    }
                }
            }

            if(pathTempList.size()>0){
                    String picUrl=list.get(position).getPath();
                    // Pictures are rebuilt to their SMB path under big/, so they compare equal to
                    // the entries in pathTempList.
                    if (picUrl.trim().toLowerCase().endsWith(".jpg") || picUrl.trim().toLowerCase().endsWith(".JPG")){
                        int  levelIndex = picUrl.lastIndexOf("/");
                        picUrl=picUrl.substring(levelIndex+1,picUrl.length());
                        picUrl= "smb://" + CommonUrl.picIp + "/alretra/big/"+picUrl;
                    }
                    if(pathTempList.contains(picUrl)){
                       // The entry matching downloadingPath shows its percent. Other queued
                       // entries show 0, meaning waiting. Entries not in the list show 100.
                       if (picUrl.equals(downloadingPath)||downloadingPath==picUrl){
                              //下载中
                           LogX.e("下载的图片URL："+picUrl+"   ,downloadingPath:"+downloadingPath);
                           mHolder.downloadProgress.setProgress(downloadingSize);
                           mHolder.progress.setVisibility(View.VISIBLE);
                           mHolder.progress.setText(downloadingSize + "%");
                       }else {
                           //等待下载
                           mHolder.downloadProgress.setProgress(0);

                       }
                    }else {
                        //下载完成
                        mHolder.downloadProgress.setProgress(100);
                    }
            }

            mHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While any day has a selection or checkbox mode is on, a tap toggles the
                    // selection instead of opening the viewer.
                    if (dateTempMap.size() > 0) {
                        setSelectDate(position, list.get(position).getDate());
                    } else if (AirImageBean.checkboxVisibility) {
                        LogX.e("--------------->11111");

                        setSelectDate(position, list.get(position).getDate());
                    } else {
                        Intent intent = new Intent();
                        Bundle bd = new Bundle();
                        bd.putInt("tag", 1);
                        bd.putInt("position", position);
                        String path = list.get(position).getPath();
                        String httpPath = list.get(position).getSmbToHttpURL();
                        LogX.e("path:" + path + "     ,httpPath:" +httpPath);
                        // Videos open in the player from their HTTP URL. Pictures open in
                        // AlretraShare; picPath is only logged.
                        if (path.trim().toLowerCase().endsWith(".mp4") || path.trim().toLowerCase().endsWith(".MP4")) {
                            String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
                            String videoHttpPath = "http://" + CommonUrl.picIp + ":8080/video/" + fileName;
                            bd.putString("path", videoHttpPath);
                            bd.putInt("PICORVIDEO", 1);
                            intent.putExtras(bd);
                            intent.setClass(getActivity(), VideoViewPlayer.class);
                        } else {
                            String picPath=path.replace("/small","/big");
                            LogX.e("picPath:"+picPath);
                            bd.putString("path", httpPath );
                            bd.putInt("PICORVIDEO", 0);
                            bd.putString("time", Utils.formatDate(list.get(position).getDate()));
                            bd.putString("address", "");
                            intent.putExtras(bd);
                            intent.setClass(getActivity(), AlretraShare.class);
                        }
                        // Request code 1; onActivityResult removes the returned position when the
                        // viewer answers with resultCode 1.
                        startActivityForResult(intent, 1);
                    }
                }
            });

            mHolder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectDate(position, list.get(position).getDate());
                }
            });
            return view;
        }

        /**
         * Selection is keyed by the day string from Utils.formatDate, so items on the same day
         * share one header state.
         */
        private void setSelectDate(int position, long dates) {
            final String selectDate = Utils.formatDate(dates);
            changeState(position, selectDate);
        }

        @Override
        public long getHeaderId(int position) {
            // Groups items by local day: milliseconds shifted by the local offset, then divided by
            // 86,400,000, e.g. 172,800,000 gives header 2 in UTC.
            long date = list.get(position).getDate();
            return (date + TimeZone.getDefault().getOffset(date)) / 1000 / 60 / 60 / 24;
        }

        @Override
        public View getHeaderView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder = null;
            View view = null;
            if (convertView == null) {
                mHolder = new ViewHolder();
                view = inflater.inflate(R.layout.alretra_shar_sticky_grid_header_air, parent, false);
                mHolder.tvPhotoAlbumDate = view.findViewById(R.id.tvDateAir);
                mHolder.selectListItemBtn = view.findViewById(R.id.selectListItemBtn);
                view.setTag(mHolder);
            } else {
                view = convertView;
                mHolder = (ViewHolder) view.getTag();
            }
            if (isShowSelectTag) {
                mHolder.selectListItemBtn.setVisibility(View.VISIBLE);
            } else {
                mHolder.selectListItemBtn.setVisibility(View.GONE);
            }
            // Shows the cancel label while the day is in dateTempMap, otherwise the select-all
            // label.
            String selectAllDXT = getResources().getString(R.string.alretra_share_title_select_all);
            String cancelDXT = getResources().getString(R.string.alretra_501_video_corp_cancel);
            if (dateTempMap.containsValue(Utils.formatDate(list.get(position).getDate()))) {
                mHolder.selectListItemBtn.setText(cancelDXT);
            } else {
                mHolder.selectListItemBtn.setText(selectAllDXT);
            }
            try {
                if (list.size() > position) {
                    mHolder.tvPhotoAlbumDate.setText(Utils.formatDate(list.get(position).getDate()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mHolder.selectListItemBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateTemp = Utils.formatDate(list.get(position).getDate());
                    // The day has a selection, so every item on that day is cleared through
                    // changeHasSelect and the day is dropped. If no day remains, cancelList clears
                    // everything.
                    if (dateTempMap.containsValue(dateTemp)) {
                        int position = 0;
                        for (int i = 0; i < list.size(); i++) {
                            String selectDate = Utils.formatDate(list.get(i).getDate());
                            if (selectDate.equals(dateTemp)) {
                                position = i;
                                changeHasSelect(position, selectDate);
                            }
                        }
                        dateTempMap.remove(dateTemp);
                        if (dateTempMap.size() <= 0) {
                            cancelList();
                        }
                        isSelectAll = false;
                    } else {
                        // changeState records the day whenever an item is picked, so reaching here
                        // means no item of this day is selected. Toggling each of them with
                        // changeState therefore selects them all; the containsValue check right
                        // after the put is always true.
                        dateTempMap.put(dateTemp, dateTemp);
                        if (dateTempMap.containsValue(dateTemp)) {
                            int position = 0;
                            for (int i = 0; i < list.size(); i++) {
                                String selectDate = Utils.formatDate(list.get(i).getDate());
                                if (selectDate.equals(dateTemp)) {
                                    position = i;
                                    changeState(position, selectDate);
                                }
                            }
                        }
                    }
                    StickyGrigAdapter.this.notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Returns the beans at the selected positions in the order they were picked; for example
         * indexList ["4","1"] gives list[4] then list[1].
         */
        public List<AirImageBean> getNameList() {
            List<AirImageBean> namelist = new ArrayList<>();
            namelist.clear();
            for (int i = 0; i < indexList.size(); i++) {
                int index = Integer.parseInt(indexList.get(i));
                namelist.add(list.get(index));
            }
            return namelist;
        }
        /**
         * Same walk as getNameList but returns paths; the download button hands them to
         * SambaDownloadBean.
         */
        public List<String> getSelectPath() {
            List<String> namelist = new ArrayList<>();
            for (int i = 0; i < indexList.size(); i++) {
                int index = Integer.parseInt(indexList.get(i));
                LogX.e("getPath:"+list.get(index).getPath());
                namelist.add(list.get(index).getPath());
            }
            return namelist;
        }

        /**
         * Toggles one position. Selecting position 3 on day D adds "3" to indexList, maps "3" to D
         * in selectDateMap, adds D to dateTempMap and adds the path to the shared download list.
         * Deselecting removes D again only when no other position still maps to D. The path is
         * read from mImageList, which matches the adapter's list only after handleMessage case 1
         * has bound it.
         */
        public void changeState(int position, String selecDate) {
            if (indexList.contains(String.valueOf(position))) {
                indexList.remove(String.valueOf(position));
                selectDateMap.remove(String.valueOf(position));
                if (!selectDateMap.containsValue(selecDate)) {
                    dateTempMap.remove(selecDate);
                }
                app.getSambaDownloadBean().getDownloadPathList().remove(mImageList.get(position).getPath());
            } else {
                indexList.add(String.valueOf(position));
                selectDateMap.put(String.valueOf(position), selecDate);
                if (!dateTempMap.containsValue(selecDate)) {
                    dateTempMap.put(selecDate, selecDate);
                }
                app.getSambaDownloadBean().getDownloadPathList().add(mImageList.get(position).getPath());
            }
            // Both bars stay visible while at least one item is selected.
            if (indexList.size() > 0) {
                alretraVideoPhotoFrameLayout.setVisibility(View.VISIBLE);
                alretraShareGridViewBottom.setVisibility(View.VISIBLE);
            } else {
                alretraVideoPhotoFrameLayout.setVisibility(View.GONE);
                alretraShareGridViewBottom.setVisibility(View.GONE);
            }
            try {
                alretraSelectPicNumber.setText(indexList.size() +
                        getResources().getString(R.string.alretra_share_show_check_number));
                // Flips this position's flag. A missing entry throws and is caught here, leaving
                // the flag unchanged.
                mImage_bs.setElementAt((!mImage_bs.elementAt(position)), position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            StickyGrigAdapter.this.notifyDataSetChanged();
        }

        /**
         * Deselect-only counterpart of changeState: it does nothing for unselected positions and
         * leaves the bars and count text to the caller.
         */
        public void changeHasSelect(int position, String selecDate) {
            if (indexList.contains(String.valueOf(position))) {
                indexList.remove(String.valueOf(position));
                selectDateMap.remove(String.valueOf(position));
                if (!selectDateMap.containsValue(selecDate)) {
                    dateTempMap.remove(selecDate);
                }
                mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);
                app.getSambaDownloadBean().getDownloadPathList().remove(mImageList.get(position).getPath());
            }
        }

        /**
         * Clears the selected indexes, selectDateMap and dateTempMap; flags are inserted rather
         * than reset.
         */
        public void cancelList() {
            indexList.clear();
            selectDateMap.clear();
            dateTempMap.clear();
            for (int i = 0; i < this.list.size(); i++) {
                mImage_bs.add(i, false);
            }
            // Also empties the shared bean list kept in SambaDownloadBean.
            if (app.getSambaDownloadBean().getAirImageBeans().size() > 0) {
                app.getSambaDownloadBean().getAirImageBeans().clear();
            }
            alretraVideoPhotoFrameLayout.setVisibility(View.GONE);
            // Outside selection mode the bottom bar stays visible.
            if (isSelectBtn) {
                alretraShareGridViewBottom.setVisibility(View.GONE);
            } else {
                alretraShareGridViewBottom.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 跟新下载集合
         *
         * @param downloadPaths
         */
        public void setDownloadPath(List<String> downloadPaths) {
            // Keeps the caller's list itself, so cancelPathTempList later clears that same list.
            this.pathTempList = downloadPaths;
        }

        /**
         * The next getView shows this percent on the cell whose path equals downLoadPath.
         */
        public void updateDodnloadSize(int downloadSize,String downLoadPath) {
            this.downloadingPath=downLoadPath;
            this.downloadingSize=downloadSize;
        }

        /**
         * 清空正在下载的集合
         */
        public void cancelPathTempList() {
            if (!pathTempList.isEmpty()) {
                pathTempList.clear();
            }
        }

    }

    /**
     * Holder for a day header's date text and select button.
     */
    class ViewHolder {
        public TextView selectListItemBtn;
        public TextView tvPhotoAlbumDate;
    }

    /**
     * Holder for one grid cell, stored as the cell's tag and read back by getView and updateItem.
     */
    class ItemViewHodler {
        public ImageView ivPhoto;
        public ImageView alretraVideoPlayIsDownload;
        public ImageView ivPlay;
        public TextView playTime;
        public TextView progress;
        public ProcessImageView downloadProgress;
        public CheckBox checkbox;
    }

    /**
     * Posts through the grid's message queue, so callers on other threads such as the delete loop
     * can request a repaint.
     */
    public void notifyChange() {
        if (mAdapter != null) {
            sGridView.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();

                }
            });

        }
    }

    /**
     * Updates one cell without a full repaint. getChildAt counts from the first visible item, so
     * with first 10 and position 12 it reads child 2; positions off screen are ignored.
     */
    public void updateItem(int position, int jindu) {

        int first = sGridView.getFirstVisiblePosition();
        int last = sGridView.getLastVisiblePosition();

        if ((position < first) || (position > last)) {
            return;
        }
        ItemViewHodler vhHolder = (ItemViewHodler) sGridView.getChildAt(position - first).getTag();

        vhHolder.downloadProgress.setProgress(jindu);
        vhHolder.progress.setVisibility(View.VISIBLE);
        vhHolder.progress.setText(jindu + "%");
        LogX.e("progress:" + jindu);
    }


    private boolean isSelectAll = false;

    /**
     * Enters selection mode when flag is true and leaves it otherwise; leaving also clears every
     * selection and the select-all state.
     */
    public void setStatus(boolean flag) {
        selectNumber++;
        // The bean exists only to call setCheckboxVisibility; getView reads the static
        // AirImageBean.checkboxVisibility.
        AirImageBean mAirImageBean = new AirImageBean();
        mAirImageBean.setCheckboxVisibility(flag);
        if (flag) {
            if (mAdapter != null) {
                isSelectBtn = true;
                alretraShareGridViewBottom.setVisibility(View.VISIBLE);
                alretraVideoPhotoFrameLayout.setVisibility(View.VISIBLE);
                alretraAirDownManagerLay.setVisibility(View.GONE);
                mAdapter.setIsShowSelectTag(true);
            }
        } else {
            if (mAdapter != null) {
                isSelectBtn = false;
                selectNumber = 0;
                dateTempMap.clear();
                mAdapter.cancelList();
                alretraShareGridViewBottom.setVisibility(View.VISIBLE);
                alretraVideoPhotoFrameLayout.setVisibility(View.GONE);
                alretraAirDownManagerLay.setVisibility(View.VISIBLE);
                mAdapter.setIsShowSelectTag(false);
                isSelectAll = false;
            }
        }
        notifyChange();
    }

    /**
     * Selects every item once per selection session. The first pass clears any partial selection,
     * so the second pass of toggles turns every item on: with item 1 already picked among three,
     * pass one clears it and pass two selects 0, 1 and 2.
     */
    public void sdcardSelectAll() {
        if (mAdapter != null) {
            alretraShareGridViewBottom.setVisibility(View.VISIBLE);
            alretraVideoPhotoFrameLayout.setVisibility(View.VISIBLE);
            String selectDate;
            mAdapter.setIsShowSelectTag(true);
            if (mImageList != null && !isSelectAll) {
                for (int i = 0; i < mImageList.size(); i++) {
                    selectDate = Utils.formatDate(mImageList.get(i).getDate());
                    mAdapter.changeHasSelect(i, selectDate);
                }
                for (int i = 0; i < mImageList.size(); i++) {
                    selectDate = Utils.formatDate(mImageList.get(i).getDate());
                    mAdapter.changeState(i, selectDate);
                }
                alretraAirDownManagerLay.setVisibility(View.GONE);

                isSelectAll = true;
            }
        }

    }

    /**
     * Resets the progress throttle along with the in-progress list.
     */
    public void cancelTempList() {
        if (mAdapter != null) {
            updateTag = 0;
            pathTag="";
            mAdapter.cancelPathTempList();
            notifyChange();
        }
    }

    /**
     * A new download list resets the throttle so the first update for it starts counting afresh.
     */
    public void updateDownloadPathList(List<String> downloadPaths) {
        if (mAdapter != null) {
            mAdapter.setDownloadPath(downloadPaths);
            notifyChange();
            updateTag = 0;
            pathTag="";
            LogX.e("updateDownloadPathList================>");
        }
    }

    /**
     * Built with the no-argument Handler, so it uses the looper of the thread that creates the
     * fragment; it schedules only reconnectRunnable.
     */
    private Handler reConnectHandler = new Handler();
    private Runnable reConnectRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs only while attached. It drops other pending retries, shows the overlay and
            // queues code 1 again. A listing that fails again schedules the next retry, so retries
            // repeat every 4000 ms until one succeeds or onDestroy clears them.
            if(getActivity()!=null){
                reConnectHandler.removeCallbacksAndMessages(null);
                alretraAirDialogLay.setVisibility(View.VISIBLE);
                getmMyhandler().sendEmptyMessage(1);
            }
        }
    };

    private void showToast(String mMessage) {
        AlretraToast.getAlretraToast().showToastMessage(AlretraDroneApplication.getApplication(), mMessage, 1000);
    }
    /**
     * Throttle state for updateDownloadingSize: pathTag is the path being counted and updateTag
     * the updates seen for it.
     */
    private int updateTag=0;
    private String pathTag="";
    public void updateVideoImage() {
        notifyChange();
    }

    /**
     * Stores the progress on every call but repaints only on every fourth repeat for the same
     * path. The first call sets pathTag, calls two to five raise updateTag to 4 and repaint, then
     * every fourth call repaints again. A new path restarts the count.
     */
    public void updateDownloadingSize(int downloadSize, String downLoadPath) {
        if (mAdapter != null) {
            mAdapter.updateDodnloadSize(downloadSize,downLoadPath);
            if (pathTag.isEmpty()){
                pathTag=downLoadPath;
            }else {
                if (pathTag.equals(downLoadPath)){
                    updateTag++;
                    if(updateTag>=4){
                        notifyChange();
                        updateTag=0;
                    }
                }else {
                    updateTag=0;
                    pathTag=downLoadPath;
                }
            }
        }
    }

    /**
     * Portrait passes true to setGridViewSize, giving three or four narrow columns; any other
     * orientation gives five.
     */
    private void isConfiguration() {
        if (getActivity() != null) {
        int orientation = getActivity().getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {///如果是竖屏
                setGridViewSize(true);
            } else {
                setGridViewSize(false);
            }
        }
    }
}
