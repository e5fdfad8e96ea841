/*
 * Shows one photo or video picked on an earlier screen, either from local storage or from the
 * drone's SMB share, with share, delete, download and detail actions. initData reads the intent
 * extras (path, tag, position, PICORVIDEO, time) and sets the layout. The click listener either
 * acts at once or sends message 2 (delete) or 3 (download) through getmMyhandler(); the overridden
 * handleMessage sends those codes to deleteLocationPic and downlaodImage. The download runs on its
 * own thread and reports back through the private handler with codes 2, 3 or 4. The flags
 * downloadTag, beginDownloadImage and isDownloadSuccess are shared between the clicks, the worker
 * thread and that handler.
 */
package com.alretra.drone.share.newManager;

import com.bridalor.drone.bean.CommonUrl;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.briverel.hubsanlib.baseapp.BaseApplication;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.helpers.ShareBaseActivity;
import com.alretra.drone.cut.widgets.CropVideoDialog;
import com.alretra.drone.databinding.AlretraShareImageFragmentBinding;
import com.alretra.drone.dialogs.CommonProgressDialog;
import com.alretra.drone.share.download.SambaUtils;
import com.alretra.drone.sharesdk.bean.LocalShareBean;
import com.alretra.drone.sharesdk.bean.ResourcesManager;
import com.alretra.drone.sharesdk.dialog.ShareDialogFragment;
import com.alretra.drone.sharesdk.localshare.LocalShareUtils;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;

import java.io.File;

import jcifs.smb.SmbFile;

public class AlretraShare extends ShareBaseActivity<BasePresenter, AlretraShareImageFragmentBinding> implements ShowPicDetailFragment.OnShowFragmentListener {
    private Bitmap airImage;//获取到的图片缓存到bitmap
    private String uri;//图片保存路径
    private String uriName;//图片名称
    private boolean isPicOrVideo = false;//判断是不是图片还是视频，图片为true，视频为false
    /**
     * Last path segment of uri, the same value as uriName; it is the name given to the detail
     * fragment.
     */
    private String subFileName;
    private ShowPicDetailFragment showPicDetailFragment;//图片详情
    private String picDate;//图片修改的时间
    private boolean isChanging = false;//进度条是否改变

    /**
     * Cleared at the start of each downlaodImage call and set once a result message has been sent,
     * so the guarded branches send at most one message per attempt.
     */
    private boolean isDownloadSuccess = false;//标识判断下载是否成功

    /**
     * Set on the first download click and cleared only by handler messages 2, 3 and 4. While it is
     * true, later download clicks are ignored.
     */
    private boolean downloadTag = false;//标识下载过程中不能一直点击下载按钮

    /**
     * When true, onStop clears it and dismisses the progress dialog; the failure message (what 4)
     * also clears it.
     */
    private boolean cancelDownlaod = false;//取消下载标识符
    private CommonProgressDialog commonDialog;//下载进度显示dialog
    private boolean isShowTitle = false;//判断是否隐藏标题

    private AlretraDroneApplication app;
    private AlretraDrone drone;
    private int tag;//tag==0:本地点击；tag ==1:设备点击
    /**
     * Sent back unchanged in the result intent built by deleteLocationPic, so the caller can find
     * the deleted entry.
     */
    private int position;//标记位置,向上个界面传值
    private int picOrvideo;//判断是图片还是视频，0是图片，1是视频

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both fields are assigned before super.onCreate, so they are already set for anything the
        // base class runs while the activity is created.
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
        setNewThread(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initWidget() {
        initView();

        // All these views share one listener that switches on the view id. Views with no matching
        // case, such as surfaceView or the wait overlay, do nothing when clicked.
        View[] viewList = new View[]{
                mVBind.alretraShareBigBack, mVBind.alretraShareLay, mVBind.alretraDeleteLay, mVBind.alretraShareDownBtn,
                mVBind.surfaceView, mVBind.alretraBigImg, mVBind.surfaceView, mVBind.alretraSharePlayTool, mVBind.alretraShareDetaileLay, mVBind.alretraDowloadWaitDialog
        };
        for (View view : viewList) {
            view.setOnClickListener(mClickListener);
        }
        // initData runs after the listeners are set, and it must run before any click is handled,
        // because every click case reads uri or uriName.
        initData();
    }

    public void initView() {
        //拉动进度条监听器
        mVBind.alretraSeekbar.setOnSeekBarChangeListener(mSseekarListener);
        //设置返回按钮至于顶层
        mVBind.alretraShareBigBack.bringToFront();
    }

    /**
     * The intent must carry extras with a non-null "path"; otherwise getExtras() or
     * uri.lastIndexOf throws here. Missing int extras default to 0, which means a local picture.
     */
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        uri = bundle.getString("path");
        tag = bundle.getInt("tag");
        position = bundle.getInt("position");
        picOrvideo = bundle.getInt("PICORVIDEO");
        picDate = bundle.getString("time");

        // For "/sdcard/DCIM/IMG_01.jpg" the last slash gives "IMG_01.jpg". A path with no slash
        // gives -1 + 1 = 0, so the whole string is used as the name.
        int start = uri.lastIndexOf("/");
        String fileName = uri.substring(start + 1, uri.length());
        uriName = fileName;
        subFileName = fileName;
        String endStr = uri.substring(uri.lastIndexOf("/") + 1, uri.length());
        subFileName = endStr;
        mVBind.alretraShareBigTitle.setText(fileName);
        // For a local item only a picture gets a layout; for a local video only the detail button
        // is made visible.
        if (tag == 0) {//tag==0:本地点击；tag ==1:设备点击
            LogX.e("subFileName:" + subFileName);
            mVBind.alretraShareDetaileLay.setVisibility(View.VISIBLE);
            if (picOrvideo == 0) {
                mVBind.alretraShareDelBottom.setVisibility(View.VISIBLE);
                mVBind.alretraDetialFL.setVisibility(View.GONE);
                mVBind.alretraShareDwnLay.setVisibility(View.GONE);
                mVBind.alretraSharePlayTool.setVisibility(View.GONE);//播放暂停工具栏
                Glide.with(this).load(uri).apply(Utils.getRequestOptions()).into(mVBind.alretraBigImg);
                isPicOrVideo = true;
            }
        } else {//设备
            mVBind.alretraShareDetaileLay.setVisibility(View.VISIBLE);
            if (picOrvideo == 0) {
                LogX.e("uri:" + uri);
                mVBind.alretraDetialFL.setVisibility(View.GONE);
                mVBind.alretraShareDwnLay.setVisibility(View.VISIBLE);
                mVBind.alretraShareLay.setVisibility(View.GONE);
                mVBind.alretraSharePlayTool.setVisibility(View.GONE);
                mVBind.alretraDowloadWaitDialog.setVisibility(View.VISIBLE);
                // Path where a cached copy of this device image may already exist. If it does, the
                // image loads from there and the remote fetch is skipped.
                String path = SaveImageToRaw.IMAGE_MNAGER + SaveImageToRaw.objectToJPG(uri);
                if (SaveImageToRaw.isImageExists(uri)) {
                    Glide.with(this).load(path).apply(Utils.getRequestOptions()).into(mVBind.alretraBigImg);
                    mVBind.alretraDowloadWaitDialog.setVisibility(View.GONE);
                } else {
                    // Either listener callback hides the wait overlay, so the spinner stops
                    // whether the remote load succeeds or fails. Returning false lets Glide go on
                    // with its usual handling of the target.
                    Glide.with(this).load(uri).apply(Utils.getRequestOptions()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            LogX.e("onException:" + e);
                            mVBind.alretraDowloadWaitDialog.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            mVBind.alretraDowloadWaitDialog.setVisibility(View.GONE);
                            LogX.e("isFirstResource:" + isFirstResource);
                            return false;
                        }
                    }).into(mVBind.alretraBigImg);
                }
                mVBind.alretraShareDelBottom.setVisibility(View.VISIBLE);
                isPicOrVideo = true;
            }
        }
        //判断本地是否有下载好的图片,已存在的话设置下载不可用
        LogX.e("fileIsExists:" + Utils.fileIsExists(Utils.DOWNLAOD_SHARE_IMAGE + "/" + uriName) + "   ,uriName:" + uriName);
        // If the file is already in the download folder, the button is dimmed and disabled so it
        // cannot start a second download.
        if (Utils.fileIsExists(Utils.DOWNLAOD_SHARE_IMAGE + "/" + uriName)) {
            mVBind.alretraShareDownBtn.setEnabled(false);
            mVBind.alretraShareDownBtn.setAlpha(Utils.alphaZero);
            mVBind.alretraShareDownBtn.setClickable(false);
        }
    }

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    /**
     * Records only whether the user is dragging the thumb; progress values are not used.
     */
    public SeekBar.OnSeekBarChangeListener mSseekarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isChanging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isChanging = false;
        }
    };

    /**
     * True from the moment message 3 is sent until the worker thread calls hideDowloadWaitDialog,
     * so no second download request is queued while one is pending.
     */
    private boolean beginDownloadImage = false;
    public View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            /*****快速点击判断*****/
            if (Utils.isCameraFastClick(500)) {
                return;
            }
            switch (view.getId()) {
                case R.id.alretraBigImg:
                    LogX.e("--------------------->监听事件");//这里做是否显示标题操作
                    // isShowTitle true means the top and bottom bars are hidden; each tap on the
                    // image flips between the two states.
                    if (!isShowTitle) {
                        mVBind.alretraShareDelTitle.setVisibility(View.GONE);
                        mVBind.alretraShareDelBottom.setVisibility(View.GONE);
                        isShowTitle = true;
                    } else {
                        mVBind.alretraShareDelTitle.setVisibility(View.VISIBLE);
                        mVBind.alretraShareDelBottom.setVisibility(View.VISIBLE);
                        isShowTitle = false;
                    }
                    break;
                case R.id.alretraShareBigBack:
                    finish();
                    break;
                case R.id.alretraShareLay://分享
                    // Title and text are left empty, so only the file at uri is shared. For a
                    // device item this is the remote path, not a downloaded copy.
                    LocalShareBean bean = new LocalShareBean();
                    bean.setTextTitle("");
                    bean.setTextContent("");
                    bean.setFilePath(uri);
                    LocalShareUtils.getInstance(getActivity()).obtainShareImage(bean);
                    break;
                case R.id.alretraDeleteLay://删除文件
                    try {
                        String endStr = uri.substring(uri.lastIndexOf("/") + 1, uri.length());
                        CropVideoDialog.Builder builder = new CropVideoDialog.Builder(getActivity());
                        builder.setTitle(getResources().getString(R.string.alretra_501_video_corp_delet_file));
                        // The positive button, labelled with the ..._cancel string, only closes
                        // the dialog. The negative button, labelled with the ..._ok string, sends
                        // message 2, which handleMessage sends on to deleteLocationPic.
                        builder.setPositiveButton(getResources().getString(R.string.alretra_501_video_corp_cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.setNegativeButton(getResources().getString(R.string.alretra_501_video_corp_ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (getmMyhandler() != null) {
                                            getmMyhandler().sendEmptyMessage(2);//删除图片
                                        }
                                        dialog.dismiss();

                                    }
                                });
                        builder.create().show();
                        builder.setCancelable(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.alretraShareDownBtn://点击下载图片
                    // The check ignores case and surrounding spaces, so "VID_1.MP4 " is treated as
                    // a video and the click does nothing.
                    if (!uri.trim().toLowerCase().endsWith(".mp4")) {//mp4视频文件不给下载
                        // Only a device picture can be downloaded; a local item or a device video
                        // falls to the else branch, which disables the button.
                        if (tag == 1 && picOrvideo == 0) {
                            if (!Utils.fileIsExists(Utils.DOWNLAOD_SHARE_IMAGE + "/" + uriName)) {
                                if (!downloadTag) {
                                    if (!beginDownloadImage) {
                                        if (getmMyhandler() != null) {
                                            mVBind.alretraShareDownBtn.setEnabled(true);
                                            getmMyhandler().sendEmptyMessage(3);//下载图片
                                            beginDownloadImage = true;
                                            //显示加载等待动画
                                            mVBind.alretraDowloadWaitDialog.setVisibility(View.VISIBLE);
                                            //7s超时
                                            timeOutHandler.removeCallbacks(timeOutRunnable);
                                            // Restarts a 7000 ms timeout. The runnable only
                                            // removes its own callbacks, so when it fires nothing
                                            // else changes; handler messages 2, 3 and 4 cancel it
                                            // early.
                                            timeOutHandler.postDelayed(timeOutRunnable, 7000);
                                            //正在下载
                                            LogX.e("=======点击下载按钮==============");
                                        }
                                    }
                                    // This is set even when getmMyhandler() returned null and
                                    // nothing was sent; in that case later clicks are ignored
                                    // until a message 2, 3 or 4 clears it.
                                    downloadTag = true;
                                }
                            } else {
                                showShortToast(getResources().getString(R.string.download_error_file_already_saved));
                            }
                        } else {
                            mVBind.alretraShareDownBtn.setImageResource(R.drawable.alretra_603_share_download_normal);
                            mVBind.alretraShareDownBtn.setEnabled(false);
                        }
                    }
                    break;
                case R.id.alretraShareDetaileLay://图片详情
                    // The fragment is created and added only once. setDetial is called on every
                    // click, and onShowBackListener sets the field back to null so the next click
                    // builds a new one.
                    if (showPicDetailFragment == null) {
                        showPicDetailFragment = new ShowPicDetailFragment();
                        getSupportFragmentManager()
                                .beginTransaction()
                                .add(R.id.fragmentShowDetial, showPicDetailFragment)
                                .commit();
                    }
                    showPicDetailFragment.setDetial(subFileName, picDate, "", uri);
                    break;
            }
        }
    };


    /**
     * Built with the no-argument constructor while the activity object is being created, so it
     * runs on that thread's looper. The worker thread in downlaodImage posts results here so the
     * UI changes happen on that thread.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (airImage != null) {
                        mVBind.alretraBigImg.setImageBitmap(airImage);
                    }

                    break;
                // Success: the button is disabled and dimmed for good. The saved file is passed to
                // the media scanner at DOWNLAOD_SHARE_IMAGE + uriName, the same path the worker
                // writes to.
                case 2://下载图片成功
                    showShortToast(getResources().getString(R.string.alretra_alretra_home_title_share_download_success));
                    mVBind.alretraDowloadWaitDialog.setVisibility(View.GONE);
                    //结束此超时线程
                    timeOutHandler.removeCallbacks(timeOutRunnable);
                    //下载成功，允许下载按钮点击
                    downloadTag = false;
                    //下载完成后，设置为不可下载、不可点击，状态变成 “已经存在”
                    mVBind.alretraShareDownBtn.setEnabled(false);
                    mVBind.alretraShareDownBtn.setAlpha(Utils.alphaZero);
                    //扫描相册
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{
                            Utils.DOWNLAOD_SHARE_IMAGE + uriName
                    }, null, null);
                    break;
                // downlaodImage sends code 3 when the Samba copy returns false and also when
                // onSaveBitmap returns true. In both cases the spinner is hidden and download
                // clicks are allowed again.
                case 3://已经存在图片
                    showShortToast(getResources().getString(R.string.download_error_file_already_saved));
                    //隐藏加载滚动动画，允许点击下载按钮
                    mVBind.alretraDowloadWaitDialog.setVisibility(View.GONE);
                    //结束此超时线程
                    timeOutHandler.removeCallbacks(timeOutRunnable);
                    //允许下载按钮点击
                    downloadTag = false;
                    break;
                // Only the outer catch in downlaodImage sends code 4. Any partly written file is
                // deleted so the existence checks do not later treat it as already downloaded.
                case 4:
                    //隐藏加载滚动动画，允许点击下载按钮
                    mVBind.alretraDowloadWaitDialog.setVisibility(View.GONE);
                    showShortToast(getResources().getString(R.string.alretra_alretra_home_title_share_download_failure));
                    //结束此超时线程
                    timeOutHandler.removeCallbacks(timeOutRunnable);
                    //下载失败，允许下载按钮点击
                    downloadTag = false;
                    cancelDownlaod = false;
                    dismissProgressDialog();
                    //删除损坏的图片
                    if (Utils.fileIsExists(Utils.DOWNLAOD_SHARE_IMAGE + "/" + uriName)) {
                        Utils.deleteSDCardImage(Utils.DOWNLAOD_SHARE_IMAGE + "/" + uriName, app);
                    }
                    break;
            }
        }

        ;
    };

    /**********************
     * 超时线程
     **********************/
    private Handler timeOutHandler = new Handler();
    private Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            //结束此超时线程
            timeOutHandler.removeCallbacks(timeOutRunnable);
        }
    };

    /************
     * 等待线程
     ************/
    private Handler waitPauseHandler = new Handler();
    private Runnable waitPauseRunnable = new Runnable() {
        @Override
        public void run() {
            //结束等待线程
            waitPauseHandler.removeCallbacks(waitPauseRunnable);
        }
    };

    /**
     * Routes the codes coming through getmMyhandler(): 1 forwards to the UI handler when uri is
     * not empty, 2 deletes the item, and 3 starts the download.
     */
    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (!uri.equals("")) {
                    msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
                break;
            case 2:
                deleteLocationPic();
                break;
            case 3:
                downlaodImage();//下载图片
                break;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 弹出分享面板
     */
    public void showShare(ResourcesManager res) {
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        shareDialogFragment.show(getSupportFragmentManager(), "shareDialogFragment");
        shareDialogFragment.setSharePath(res);
    }

    /**
     * 下载图片函数---从服务器下载
     */
    public void downlaodImage() {
        isDownloadSuccess = false;
        try {
            // Guard against a double download: if the target file already exists, only a toast is
            // shown.
            if (!Utils.fileIsExists(Utils.DOWNLAOD_SHARE_IMAGE + "/" + uriName)) {
                LogX.e("=======准备 下载图片============：" + uri);
                try {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap;
                            Message message = new Message();
                            // First route: when the helper reports the image exists on the share,
                            // it copies that SMB file straight to DOWNLAOD_SHARE_IMAGE + uriName.
                            if (SambaUtil.isImageExists(uri)) {
                                LogX.e("file:" + SambaUtil.imagePicFile(uri));
                                boolean isSave = SambaUtil.copyfile(getActivity(), SambaUtil.imagePicFile(uri), new File(Utils.DOWNLAOD_SHARE_IMAGE + uriName), true);
                                LogX.e("isSave-------------->" + isSave);
                                if (isSave) {
                                    // Records the downloaded path on the application's shared
                                    // SD-card image bean before the success message is sent.
                                    app.getSDcardImageBean().setTempImageViewPath(Utils.DOWNLAOD_SHARE_IMAGE + uriName);
                                    isDownloadSuccess = true;
                                    //就设置为不可点击状态，灰色
                                    message.what = 2;
                                    handler.sendMessage(message);
                                    hideDowloadWaitDialog();
                                } else {//复制失败
                                    isDownloadSuccess = true;
                                    message.what = 3;
                                    handler.sendMessage(message);
                                    hideDowloadWaitDialog();
                                }
                            } else {
                                // Second route: fetch a bitmap and save it under the name that
                                // SambaUtil.objectToJPG gives for uriName. A false result from the
                                // save goes to the branch that sends success code 2 and triggers
                                // the media scan.
                                bitmap = SambaUtils.getPic(uri);
                                boolean isExist = SambaUtils.onSaveBitmap(bitmap, getApplicationContext(), Utils.DOWNLAOD_SHARE_IMAGE, SambaUtil.objectToJPG(uriName));
                                LogX.e("=======isExist============" + isExist + "     ,bitmap:" + bitmap);
                                if (isExist) {
                                    // isDownloadSuccess is reset at the start of each download, so
                                    // in this branch at most one result message is sent per
                                    // attempt.
                                    if (!isDownloadSuccess) {
                                        isDownloadSuccess = true;
                                        message.what = 3;
                                        handler.sendMessage(message);
                                    }
                                    hideDowloadWaitDialog();
                                } else {
                                    if (!isDownloadSuccess) {
                                        isDownloadSuccess = true;
                                        message.what = 2;
                                        handler.sendMessage(message);
                                    }
                                    //扫描相册
                                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{
                                            Utils.DOWNLAOD_SHARE_IMAGE + uriName
                                    }, null, null);
                                    app.getSDcardImageBean().setTempImageViewPath(Utils.DOWNLAOD_SHARE_IMAGE + uriName);
                                    hideDowloadWaitDialog();
                                }
                            }
                        }
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showShortToast(getResources().getString(R.string.download_error_file_already_saved));
            }
        } catch (Exception e) {
            // Sends the failure code only if no result message went out yet, then cancels the
            // timeout.
            hideDowloadWaitDialog();
            if (!isDownloadSuccess) {
                Message message = new Message();
                message.what = 4;
                handler.sendMessage(message);
                isDownloadSuccess = true;
            }
            //结束此超时线程
            timeOutHandler.removeCallbacks(timeOutRunnable);
            e.printStackTrace();
        }
    }

    /**
     * Only allows another download request. The spinner itself is hidden by the handler cases, and
     * this method is called from the worker thread.
     */
    private void hideDowloadWaitDialog() {
        beginDownloadImage = false;
    }

    /**
     * 删除本地和远程服务器图片
     */
    public void deleteLocationPic() {
        // Local item: deletes the file and returns result code 0 with data 0 and the list
        // position, then closes.
        if (tag == 0) {//tag==0:本地点击；tag ==1:设备点击
            app.getUtils();
            Utils.deleteSDCardImage(uri, getApplicationContext());
            Intent intent = new Intent();
            intent.putExtra("data", 0);
            intent.putExtra("position", position);
            setResult(0, intent);
            finish();
        } else {
            if (picOrvideo == 0) {
                try {
                    // Device picture: the name is taken from uri, and both the small and the big
                    // copy are removed from the share at CommonUrl.picIp.
                    int start = uri.lastIndexOf("/");
                    String fileName = uri.substring(start + 1, uri.length());
                    String local = "smb://" + CommonUrl.picIp + "/alretra/small/" + fileName;
                    String big = "smb://" + CommonUrl.picIp + "/alretra/big/" + fileName;
                    // Each delete has its own try, so if one copy fails to delete, the other is
                    // still attempted and the activity still returns result 1.
                    try {
                        new SmbFile(local).delete();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        new SmbFile(big).delete();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("data", 1);
                    intent.putExtra("position", position);
                    setResult(1, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogX.e("删除异常：" + e.toString());
                }
            } else {
                //视频删除
                String endStr = uriName.substring(0, uriName.lastIndexOf("."));
                String local = "smb://" + CommonUrl.picIp + "/alretra/video/" + endStr + ".jpg";
                String big = "smb://" + CommonUrl.picIp + "/alretra/video/" + endStr + ".mp4";
                // Both deletes share one try, so if the .jpg delete throws, the .mp4 is kept, no
                // result is set and the activity stays open.
                try {
                    new SmbFile(local).delete();
                    new SmbFile(big).delete();
                    Intent intent = new Intent();
                    intent.putExtra("data", 1);
                    intent.putExtra("position", position);
                    setResult(1, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*************************************
     * 界面是否处于活动状态
     *************************************/
    private boolean isActive;

    /**************************
     * 图片详情切换
     **************************/
    @Override
    public void onShowBackListener() {
        // Called back by ShowPicDetailFragment when it closes. Removing the fragment and setting
        // the field to null makes the next detail click build a new one.
        if (showPicDetailFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(showPicDetailFragment)
                    .commit();
            showPicDetailFragment = null;
        }
    }

    /**
     * Swallows any error from dismiss and sets the reference to null so the dialog is not
     * dismissed twice.
     */
    private void dismissProgressDialog() {
        try {
            if (commonDialog != null) {
                commonDialog.dismiss();
                commonDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isActive) {
            isActive = true;
            mVBind.alretraPause.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Acts only when the application reports it is no longer in the foreground, so switching
        // between this app's own screens keeps the state.
        if (!((AlretraDroneApplication) BaseApplication.Companion.getBaseApplication()).isForegroundMethod()) {
            isActive = false;
            if (cancelDownlaod) {
                cancelDownlaod = false;
                dismissProgressDialog();
            }
        }
    }


    /**
     * Removes the pending runnables so neither can run after the activity is destroyed. A result
     * of -1 is the value of Activity.RESULT_OK.
     */
    @Override
    public void onDestroy() {
        //结束此超时线程
        timeOutHandler.removeCallbacks(timeOutRunnable);
        //结束等待线程
        waitPauseHandler.removeCallbacks(waitPauseRunnable);
        super.onDestroy();
        setResult(-1, new Intent());
        finish();
        // Frees the surface view's drawing cache and asks the VM for a collection; System.gc() is
        // only a hint.
        if (mVBind.surfaceView != null) {
            mVBind.surfaceView.destroyDrawingCache();
            System.gc();
        }
    }

    /**
     * 监听返回键，关闭界面
     *
     * @param keyCode 点击的键码
     * @param event   事件
     * @return 是否屏蔽
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and consumes the event. Every other key returns false without
        // calling super, so the default key handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
}
