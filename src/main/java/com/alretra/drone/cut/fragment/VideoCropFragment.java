/*
 * Hosts a two-tab screen that lists videos or photos by swapping child fragments into two
 * containers. During widget setup it reads a tab index, creates working directories, copies
 * bundled music, attaches the video child, registers for drone events, wires the tab group and
 * buttons, and may start a background asset copy. A start flag in preferences triggers that copy,
 * and the copy clears the flag when it finishes. Outside callers reach the active child through
 * methods whose boolean picks the video child (false) or the photo child (true). This is the same
 * meaning cutTableTag has after a tab switch.
 */
package com.alretra.drone.cut.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.cut.ui.SelectPicPopupWindow;
import com.alretra.drone.cut.uitls.CutConstants;
import com.alretra.drone.cut.uitls.CutUtils;
import com.alretra.drone.cut.uitls.FileUtils;
import com.alretra.drone.cut.widgets.CropVideoDialog;
import com.alretra.drone.databinding.Alretra501VideoCorpMainBinding;
import com.alretra.drone.share.newManager.PhotoManagerActivity;
import com.alretra.drone.share.oldManager.FragmentMain;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.PreferenceUtils;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

public class VideoCropFragment extends BaseFragment<BasePresenter, Alretra501VideoCorpMainBinding> implements AlretraDroneInterfaces.OnDroneListener {
    /**
     * Argument key read in initWidget into mCurIndex. When the fragment has no arguments,
     * mCurIndex stays at -1.
     */
    public static final String TWO_INDEX = "VideoCrop_index";
    /**
     * Non-null while a copy task started by lazyLoad has not been cleared, so a repeated lazyLoad
     * does not start a second task.
     */
    private InitData mInitData;
    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    /**
     * Set to true in lazyLoad when the resource update starts. Because they are static, they are
     * shared by every instance and outlive this one.
     */
    public static boolean isUpdateVideo, isUpdatePhoto;
    private AlretraDroneApplication app;
    private int mCurIndex = -1;
    private VideoAddDataFragement mVideoFragement;
    private PhotosFragment mPhotosFragment;
    private HasPhotosFragment mHasPhotosFragment;
    private ManagerVideoFragment mManagerVideoFragment;
    private AddVideoFragment mAddVideoFragment;
    private AlretraDrone drone;
    /**
     * False after the video tab is chosen and true after the picture tab, matching the boolean
     * that cancelSelectVideo, deleteSelectVideo and makeSelectVideo expect.
     */
    public boolean cutTableTag = false;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The drone is cached here because initWidget registers on it and onDestroy unregisters
        // from it. Both rely on onCreate having run first.
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
        LogX.e("===========================>视频剪切onCreate");
    }

    @Override
    protected void initWidget() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCurIndex = bundle.getInt(TWO_INDEX);
        }
        isPrepared = true;
        // Directories and bundled music are prepared and the video child attached before the tab
        // listeners are set. The listener added on the next line is removed again in onDestroy.
        initGetData();
        drone.events.addDroneListener(this);
        init();
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // The copy only runs while this preference flag is true. InitData.onPostExecute sets it
        // back to false, so one update starts one copy.
        if (PreferenceUtils.getPrefBoolean(context, Constants.DOWNLOAD_FILE_UPDATE, false)) {//更新资源包
            try {
                if (mInitData == null) {
                    mInitData = new InitData();
                    mInitData.execute();
                }
                isUpdateVideo = true;
                isUpdatePhoto = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType droneEventsType, AlretraDrone alretraDrone, Object o) {
        // Only the SD-card select-cancel event is matched, and it triggers no action. Every other
        // event is ignored.
        switch (droneEventsType) {
            case ALRETRA_SDCARD_CANCEL_SELECT:

                break;
        }
    }


    protected void initGetData() {
        // Four working directories are created before the "make_music" asset folder is copied into
        // the music path.
        CutUtils.creatFileDir(CutConstants.ALRETRA_CROP_PATH, context);
        CutUtils.creatFileDir(CutConstants.ALRETRA_SOURCE_VIDEO, context);
        CutUtils.creatFileDir(CutConstants.ALRETRA_CROP_IMAGE, context);
        CutUtils.creatFileDir(CutConstants.sdcardMusicPath, context);
        CutUtils.copyFilesFassets(context, "make_music", CutConstants.sdcardMusicPath);
        addVideoAndPhotoFragmet();
    }

    /**
     * Shows the video containers and hides the photo container. The video child is built and the
     * photo child removed only when no video child exists. If one already exists, only visibility
     * changes.
     */
    private void setFragement() {
        mVBind.alretraVideoThree.setVisibility(View.VISIBLE);
        mVBind.alretraPhotoFragment.setVisibility(View.GONE);
        mVBind.alretraVideoCut.setVisibility(View.VISIBLE);
        if (mVideoFragement == null) {
            mVideoFragement = new VideoAddDataFragement();
            mVideoFragement.setUserVisibleHint(false);
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state. The trade-off is that the change can be lost on restore.
            getFragmentManager().beginTransaction().add(R.id.alretraVideoCut, mVideoFragement).commitAllowingStateLoss();
            if (mHasPhotosFragment != null) {
                getFragmentManager().beginTransaction().remove(mHasPhotosFragment).commitAllowingStateLoss();
                mHasPhotosFragment.setUserVisibleHint(true);
                mHasPhotosFragment = null;
            }
            mVBind.alretraPhotoFragment.setVisibility(View.GONE);
            mVBind.alretraVideoCut.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of setFragement for the photo tab. It builds the photo child only when missing, and
     * in that case drops the video child.
     */
    private void getHasPhotoFrgment() {
        mVBind.alretraVideoThree.setVisibility(View.GONE);
        mVBind.alretraPhotoFragment.setVisibility(View.VISIBLE);
        mVBind.alretraVideoCut.setVisibility(View.GONE);
        if (mHasPhotosFragment == null) {
            mHasPhotosFragment = new HasPhotosFragment();
            mHasPhotosFragment.setUserVisibleHint(false);
            getFragmentManager().beginTransaction().add(R.id.alretraPhotoFragment, mHasPhotosFragment).commitAllowingStateLoss();
            if (mVideoFragement != null) {
                getFragmentManager().beginTransaction().remove(mVideoFragement).commitAllowingStateLoss();
                mVideoFragement.setUserVisibleHint(true);
                mVideoFragement = null;
            }
            mVBind.alretraPhotoFragment.setVisibility(View.VISIBLE);
            mVBind.alretraVideoCut.setVisibility(View.GONE);
        }
    }

    /**
     * cancel(true) lets the running copy be interrupted. Nulling the field allows lazyLoad to
     * start a new task later.
     */
    private void cancelInitData() {
        if (mInitData != null) {
            mInitData.cancel(true);
            mInitData = null;
            PreferenceUtils.getPrefBoolean(AlretraDroneApplication.getInstance(), Constants.DOWNLOAD_FILE_UPDATE, false);
        }
    }

    /**
     * Initial attach used by initGetData. Unlike setFragement, it leaves alretraVideoThree
     * untouched and does not remove a photo child.
     */
    private void addVideoAndPhotoFragmet() {

        if (mVideoFragement == null) {
            mVideoFragement = new VideoAddDataFragement();
            mVideoFragement.setUserVisibleHint(false);
            getFragmentManager().beginTransaction().add(R.id.alretraVideoCut, mVideoFragement).commitAllowingStateLoss();

        }
        mVBind.alretraPhotoFragment.setVisibility(View.GONE);
        mVBind.alretraVideoCut.setVisibility(View.VISIBLE);

    }

    private void init() {
        mVBind.alretraVideoRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's tag is parsed as an int: 1 selects the video tab and 2 the
                // picture tab. Any other number changes nothing. A non-numeric tag makes
                // Integer.parseInt throw NumberFormatException.
                int radioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = mVBind.getRoot().findViewById(radioButtonId);
                int transparent = ContextCompat.getColor(context, R.color.transparent);
                int clickType = Integer.parseInt(String.valueOf(rb.getTag()));
                switch (clickType) {
                    // video tab
                    case 1:
                        mVBind.alretraVideoTab.setBackgroundResource(R.drawable.alretra_501_video_crop_tab_left_bg);
                        mVBind.alretraPictureTab.setBackgroundColor(transparent);
                        setFragement();
                        cutTableTag = false;
                        break;
                    // picture tab
                    case 2:
                        mVBind.alretraVideoTab.setBackgroundColor(transparent);
                        mVBind.alretraPictureTab.setBackgroundResource(R.drawable.alretra_501_video_crop_tab_right_bg);
                        getHasPhotoFrgment();
                        cutTableTag = true;
                        break;
                }
            }
        });
        mVBind.alretraVideoBack.setOnClickListener(clickListener);
        mVBind.alretraVideoManagerVideoBtn.setOnClickListener(clickListener);
    }

    /**
     * Both the select-file id and the manager button open SelectPicPopupWindow with request code
     * 1, whose result is handled in onActivityResult. The back button forwards to the activity
     * only while the fragment is attached.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int vId = v.getId();
            if (vId == R.id.alretraVideoSelectFile || vId == R.id.alretraVideoManagerVideoBtn) {
                openActivityForResult(SelectPicPopupWindow.class, 1);
            } else if (vId == R.id.alretraVideoBack && getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored. Only request code 1 with the "name" extra equal
        // to "10" leads to an action.
        if (null != data) {
            String key = data.getStringExtra("name");
            switch (requestCode) {
                case 1:
                    switch (key) {
                        case "10":
                            // If the drone's air link is down, a dialog appears whose two buttons
                            // both only dismiss it. Otherwise one of two file managers opens,
                            // chosen by Constants.changePhotoManager: false opens FragmentMain,
                            // true opens PhotoManagerActivity.
                            if (!drone.airConnectionStatus.isAirConnection()) {
                                CropVideoDialog.Builder builder = new CropVideoDialog.Builder(context);
                                builder.setTitle(getResources().getString(R.string.alretra_501_video_corp_no_sdcard_disconnected));
                                builder.setPositiveButton(getResources().getString(R.string.alretra_501_video_corp_cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setNegativeButton(getResources().getString(R.string.alretra_501_video_corp_ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                // The dialog uses a different show overload depending on whether
                                // the device has a navigation bar.
                                if (!Utils.checkDeviceHasNavigationBar(context)) {
                                    builder.create().show();
                                } else {
                                    builder.create().show(context);
                                }
                                builder.setCancelable(false);
                            } else {
                                if (!Constants.changePhotoManager) {
                                    openActivity(FragmentMain.class);
                                } else {
                                    openActivity(PhotoManagerActivity.class);
                                }
                            }
                            break;
                    }
                    break;
            }
        }

    }

    /**
     * Trace with all three children present: the photo children are removed first. setChecked then
     * fires the radio listener only if the picture tab was not already checked. In that case
     * getHasPhotoFrgment builds a new photo child and also removes and nulls the video child, so
     * the video check below is skipped. The final call to getHasPhotoFrgment then only resets
     * visibility. If the tab was already checked, the final call is the one that builds the photo
     * child.
     */
    public void onImportPhotoListener() {
        if (mHasPhotosFragment != null) {
            getFragmentManager().beginTransaction().remove(mHasPhotosFragment).commitAllowingStateLoss();
            mHasPhotosFragment = null;
        }
        mVBind.alretraPictureTab.setChecked(true);
        if (mVideoFragement != null) {
            getFragmentManager().beginTransaction().remove(mVideoFragement).commitAllowingStateLoss();
            mVideoFragement = null;
        }
        if (mPhotosFragment != null) {
            getFragmentManager().beginTransaction().remove(mPhotosFragment).commitAllowingStateLoss();
            mPhotosFragment = null;
        }
        try {
            // Blocks the calling thread for 500 ms between the removals and the rebuild of the
            // photo child.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        getHasPhotoFrgment();
    }

    /**
     * Drops the video child so setFragement builds a fresh one. Because the field is now null,
     * setFragement also removes any photo child. onAddCancelListener below does the same thing.
     */
    public void onManagerCancelListener() {
        if (mVideoFragement != null) {
            getFragmentManager().beginTransaction().remove(mVideoFragement).commitAllowingStateLoss();
            mVideoFragement = null;
        }
        setFragement();
    }

    public void onAddCancelListener() {
        if (mVideoFragement != null) {
            getFragmentManager().beginTransaction().remove(mVideoFragement).commitAllowingStateLoss();
            mVideoFragement = null;
        }
        setFragement();
    }


    /**
     * type false targets the video child and true the photo child. The targeted child must exist,
     * or the call throws NullPointerException. The same rule holds for deleteSelectVideo and
     * makeSelectVideo.
     */
    public void cancelSelectVideo(boolean type) {
        if (!type) {
            mVideoFragement.cancelSelectList();
        } else {
            mHasPhotosFragment.cancelSelectPic();
        }

    }

    public void deleteSelectVideo(boolean type) {
        if (!type) {
            mVideoFragement.deleteSelectList();
        } else {
            mHasPhotosFragment.deleteSelectPic();
        }
    }

    public void makeSelectVideo(boolean type) {
        if (!type) {
            mVideoFragement.makeSelectVideo();
        } else {
            mHasPhotosFragment.makeSelectPic();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The drone listener is removed before super.onDestroy, and a copy task still pending is
        // cancelled afterwards.
        drone.events.removeDroneListener(this);
        super.onDestroy();
        cancelInitData();
    }

    /**
     * Copies the "music" asset folder to "Alretra/tempMovie/music/" through FileUtils. The task
     * returns true once the copy call returns. A failure is only reported through the onFailed log
     * inside the callback.
     */
    private class InitData extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            FileUtils.getInstance(AlretraDroneApplication.getInstance())
                    .copyAssetsToSD("music", "Alretra/tempMovie/music/")
                    .setFileOperateCallback(new FileUtils.FileOperateCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailed(String error) {
                            LogX.e("------------->onFailed");
                        }
                    });
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Clearing the flag on the main thread stops lazyLoad from starting the copy again
            // until the flag is set anew.
            PreferenceUtils.setPrefBoolean(AlretraDroneApplication.getInstance(), Constants.DOWNLOAD_FILE_UPDATE, false);
            if (aBoolean) {
                // Marks the load as done. cancelInitData then clears mInitData, so a later update
                // can start a fresh task.
                mHasLoadedOnce = true;
                cancelInitData();
            } else {
                LogX.e("------>加载失败");
            }
        }
    }
}
