package com.alretra.drone.activities.home;

import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.peltalin.db.DBDao;
import com.peltalin.db.VideoPhotos;
import com.peltalin.ui.EditVideoMainFragment;
import com.peltalin.util.AlxImageLoader;
import com.peltalin.util.CutUtil;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.base.TabStateFragmentAdapter;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.fragment.HomeServiceFragment;
import com.alretra.drone.databinding.NewselectTableActivityBinding;
import com.alretra.drone.flysch.fragment.NewFlySchoolFragment;
import com.alretra.drone.alretraDrone.hutils.HViewUtils;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.LocationUtils;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.priroLin.utils.CutConstants;
import com.noflyareas.model.ListNoflyArea;
import com.noflyareas.model.NoflyArea;
import com.noflyareas.util.GsonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NewSelectTableActivity extends BaseActivity<BasePresenter, NewselectTableActivityBinding> implements NewSelectModelsFragment.OnExitAppListener , AlretraDroneInterfaces.OnDroneListener {

    private List<VideoPhotos> videolist;
    private List<VideoPhotos> piclist;
    private MyHandler mHandler;
    private TabStateFragmentAdapter mMyFragmentPagerAdapter;
    private ArrayList<BaseFragment> alFragment = new ArrayList<>();

    // Drops media entries outside the private app directory from the DB, then copies those files in on a worker thread.
    private void moveMedia2Pri() {
        boolean isChanged = false;
        try {
            isChanged = false;
            videolist = DBDao.INSTANCE.selectData("0");
            for (int i = 0; i < videolist.size(); i++) {
                VideoPhotos videoPhotos = videolist.get(i);
                if (!videoPhotos.getPhotoVideoPath().contains("com.alretra.drone/files/alretra2/data/alretra")) {
                    isChanged = true;
                    DBDao.INSTANCE.deletePathData(videoPhotos.getPhotoVideoPath());
                }
            }
            piclist = DBDao.INSTANCE.selectData("1");
            for (int i=0;i<piclist.size();i++) {
                VideoPhotos videoPhotos=piclist.get(i);
                if (!videoPhotos.getPhotoVideoPath().contains("com.alretra.drone/files/alretra2/data/alretra")) {
                    isChanged = true;
                    DBDao.INSTANCE.deletePathData(videoPhotos.getPhotoVideoPath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isChanged) {
            mVBind.alretraCutDialogLayload.setVisibility(View.GONE);
            return;
        }
        // Only reached when at least one row was deleted above; the overlay stays up until the
        // worker finishes or fails.
        mVBind.alretraCutDialogLayload.setVisibility(View.VISIBLE);
        // The worker still reads videolist and piclist, whose old rows were already deleted, so
        // each item is rebuilt from the in-memory copy rather than reloaded from the DB.
        single.execute(() -> {
            try {
                // Waits two seconds before copying; the overlay shown just above stays visible
                // during this delay.
                Thread.sleep(2000);
                for (int i = 0; i < videolist.size(); i++) {
                    VideoPhotos old = videolist.get(i);
                    // Skips entries already under the private path and entries whose source file
                    // no longer exists, so a missing file drops out of the gallery instead of
                    // being re-saved.
                    if (!old.getPhotoVideoPath().contains("com.alretra.drone/files/alretra2/data/alretra") && new File(old.getPhotoVideoPath()).exists()) {
                        // Creates the target folder lazily, only when there is at least one file
                        // to copy.
                        if (!new File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).exists()) {
                            new File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).mkdirs();
                        }
                        Uri videoUri = AlxImageLoader.getVideoContentUri(AlretraApplication.getApplication(), old.getPhotoVideoPath());
                        // From API 26 on, the file is read through its content URI; below that,
                        // the plain path is used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            CutUtil.INSTANCE.uriToFileApiQ(AlretraApplication.getApplication(), videoUri, old.getPhotoVideoPath());
                        } else {
                            CutUtil.INSTANCE.pathToFileApiQ(old.getPhotoVideoPath());
                        }
                        // The new path keeps only the old file name, so two sources with the same
                        // name in different folders map to the same target path.
                        String path = CutConstants.ALRETRA_CROP_ORIGIN_VIDEO + new File(old.getPhotoVideoPath()).getName();
                        // A fresh record is saved instead of updating the old one because the old
                        // row was removed by its path before this thread started.
                        VideoPhotos videoPhotos = new VideoPhotos();
                        videoPhotos.setType(old.getType());
                        videoPhotos.setPhotoVideoPath(path);
                        videoPhotos.setDurring(old.getDurring());
                        videoPhotos.setIsCollect(old.getIsCollect());
                        videoPhotos.setPhotoVideoPlayTime(old.getPhotoVideoPlayTime());
                        videoPhotos.setSelect(old.getSelect());
                        videoPhotos.setPhotoVideoDate(old.getPhotoVideoDate());
                        DBDao.INSTANCE.saveData(videoPhotos);
                    }
                }
                for (int i = 0; i < piclist.size(); i++) {
                    VideoPhotos old = piclist.get(i);
                    // Same rules as the video loop: only external paths whose file still exists
                    // are copied.
                    if (!old.getPhotoVideoPath().contains("com.alretra.drone/files/alretra2/data/alretra") && new File(old.getPhotoVideoPath()).exists()) {
                        if (!new File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).exists()) {
                            new File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).mkdirs();
                        }
                        // Images resolve their URI through the image lookup rather than the video
                        // one.
                        Uri imagePath = AlxImageLoader.getImageContentUri(AlretraApplication.getApplication(), old.getPhotoVideoPath());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            CutUtil.INSTANCE.uriToFileApiQ(AlretraApplication.getApplication(), imagePath, old.getPhotoVideoPath());
                        } else {
                            CutUtil.INSTANCE.pathToFileApiQ(old.getPhotoVideoPath());
                        }
                        String path = CutConstants.ALRETRA_CROP_ORIGIN_PIC + new File(old.getPhotoVideoPath()).getName();
                        VideoPhotos videoPhotos = new VideoPhotos();
                        videoPhotos.setType(old.getType());
                        videoPhotos.setPhotoVideoPath(path);
                        videoPhotos.setDurring(old.getDurring());
                        videoPhotos.setIsCollect(old.getIsCollect());
                        videoPhotos.setPhotoVideoPlayTime(old.getPhotoVideoPlayTime());
                        videoPhotos.setSelect(old.getSelect());
                        videoPhotos.setPhotoVideoDate(old.getPhotoVideoDate());
                        DBDao.INSTANCE.saveData(videoPhotos);
                    }
                }
            } catch (Exception e) {
                LogX.e(e.getMessage());
                runOnUiThread(() -> {
                    mVBind.alretraCutDialogLayload.setVisibility(View.GONE);
                    if (single != null) {
                        single.shutdown();
                        single = null;
                    }
                });
            }
            // This also runs after the catch block has already queued its own cleanup, so the
            // executor may be shut down twice; the null check makes the second attempt a no-op.
            runOnUiThread(() -> {
                mVBind.alretraCutDialogLayload.setVisibility(View.GONE);
                if (single != null) {
                    // After shutdown the field is set to null, so moveMedia2Pri can hand work to
                    // the executor only once per activity instance.
                    single.shutdown();
                    single = null;
                }
            });
        });
    }

    /**
     * A single-thread executor keeps copy jobs in order and keeps them off the UI thread.
     */
    private ExecutorService single = Executors.newSingleThreadExecutor();

    private void submitPrivacyGrantResult(boolean isGranted) {
        // This is a one-shot flag: the first call flips it from its default true to false, and
        // every later call returns without doing anything. isGranted is not read.
        if (PreferencesUtils.getInstance().getBoolean("SHEARE_SDK_PRIVACY", true)) {
            PreferencesUtils.getInstance().putBoolean("SHEARE_SDK_PRIVACY", false);
        } else {
            return;
        }
    }

    protected void initViews() {
        mVBind.newCutButtomLay.setOnClickListener(onClickListener);
        mVBind.cutMainDelete.setOnClickListener(onClickListener);
        mVBind.cutMainShare.setOnClickListener(onClickListener);
        setDefulRadioButtonBg();
        getScreenValue();
        // The listener always returns false, so touches still reach the pager and swiping keeps
        // working.
        mVBind.alretraMainTableViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });

    }


    protected void init() {
        // Clearing first stops a second init call from stacking duplicate pages.
        alFragment.clear();

        // The indexes fixed here are the page positions the tab clicks and page callback rely on,
        // so the order must match the bottom tab bar.
        alFragment.add(0, selectModelsNewInstance());
        // Creating this fragment also makes the bottom edit bar visible as a side effect.
        alFragment.add(1, editVideoNewInstance());
        alFragment.add(2, tvNewTVFragment());
        alFragment.add(3, tvHomeServiceFragment());
        alFragment.add(4, personNewInstance());

        mMyFragmentPagerAdapter = new TabStateFragmentAdapter(getSupportFragmentManager(), alFragment, getLifecycle());
        mVBind.alretraMainTableViewPager.setAdapter(mMyFragmentPagerAdapter);
        // The limit equals the page count, so all five fragments stay alive and are not rebuilt
        // when the user switches tabs.
        mVBind.alretraMainTableViewPager.setOffscreenPageLimit(alFragment.size());
        mVBind.alretraMainTableViewPager.registerOnPageChangeCallback(mPageListener);
        mVBind.alretraMainTableViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        selectMain();

    }

    private void getScreenValue() {
        screenWidth = HViewUtils.getRealWidth(this);
        screenHeight = HViewUtils.getRealHeight(this);
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_REAL_WIDTH, screenWidth);
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_REAL_HEIGHT, screenHeight);
    }

    private void initAirLocation() {

        // The asset is read and parsed on a plain thread so JSON parsing stays off the UI thread.
        new Thread(() -> getJsonGPS()).start();
    }


    private void getMyLocation() {
        // Calls less than 1000 ms apart under this key are ignored, so repeated triggers don't
        // start several location threads.
        if (Utils.isFastClick("getMyLocation", 1000)) {
            return;
        }
        new Thread(() -> {
            try {
                Location location = LocationUtils.getInstance(mBContext).showLocation();
                if (location != null) {
                    // In developer builds, preference flags replace the real fix with fixed test
                    // coordinates; each branch returns early so the real position is never looked
                    // up.
                    if (isDeveloperMode || isDeveloperTest) {
                        if (PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)) {
                            // These coordinates stand in for a location abroad.
                            Utils.getCountryCode(mBContext, 41.387036, -105.992575, new Utils.CellGeocodeListener() {
                                @Override
                                public void cellLocale(String locale) {
                                    if (!TextUtils.isEmpty(locale)) {
                                        Message locationMessage = new Message();
                                        Bundle locationData = new Bundle();
                                        locationData.putString("name", locale);
                                        locationMessage.setData(locationData);
                                        // what = 3 marks a country-code result for the handler; an
                                        // empty locale sends nothing.
                                        locationMessage.what = 3;
                                        mHandler.sendMessage(locationMessage);
                                    }
                                }
                            });
                            return;
                        }
                        if (PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)) {
                            // These coordinates stand in for a location in Malaysia.
                            Utils.getCountryCode(mBContext, 4.575728, 102.034665, new Utils.CellGeocodeListener() {
                                @Override
                                public void cellLocale(String locale) {
                                    if (!TextUtils.isEmpty(locale)) {
                                        Message locationMessage = new Message();
                                        Bundle locationData = new Bundle();
                                        locationData.putString("name", locale);
                                        locationMessage.setData(locationData);
                                        locationMessage.what = 3;
                                        mHandler.sendMessage(locationMessage);
                                    }
                                }
                            });
                            return;
                        }
                    }
                    // The geocoder answers through a callback, so the result is posted to the
                    // handler instead of touching views from this thread.
                    Utils.getCountryCode(mBContext, location.getLatitude(), location.getLongitude(), new Utils.CellGeocodeListener() {
                        @Override
                        public void cellLocale(String locale) {
                            if (!TextUtils.isEmpty(locale)) {
                                Message locationMessage = new Message();
                                Bundle locationData = new Bundle();
                                locationData.putString("name", locale);
                                locationMessage.setData(locationData);
                                locationMessage.what = 3;
                                mHandler.sendMessage(locationMessage);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.toString();
            }
        }).start();

    }

    /**
     * Synchronized so that two threads cannot insert the same no-fly list at once.
     */
    public synchronized void getJsonGPS() {
        // A null result from the parser, for example when the asset read fails and gives an empty
        // string, leaves the no-fly table unchanged.
        ListNoflyArea noflyArea = GsonUtils.fromJson(getJSONData(), ListNoflyArea.class);
        if (null == noflyArea) {
            return;
        }
        java.util.List<NoflyArea> factoryFlySafeJsonFirmware = noflyArea.getNoflyAreas();
        app.getAirDao().addNewAirs(factoryFlySafeJsonFirmware);
    }

    /**
     * Lines are joined without separators, which is fine for JSON. On a read error, whatever was
     * read so far is returned, which may be an empty string.
     */
    public String getJSONData() {
        AssetManager am = getAssets();
        StringBuffer stringBuffer = new StringBuffer();
        String content;
        InputStream instr;
        try {
            instr = am.open("nofly.json");
            // The reader is never closed.
            BufferedReader reader = new BufferedReader(new InputStreamReader(instr));
            while ((content = reader.readLine()) != null) {
                stringBuffer.append(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }


    public NewSelectModelsFragment selectModelsNewInstance() {
        selectModelsFragment = new NewSelectModelsFragment();
        return selectModelsFragment;
    }

    private NewSelectModelsFragment selectModelsFragment;

    public EditVideoMainFragment editVideoNewInstance() {
        mEditVideoMainFragment = new EditVideoMainFragment();
        mVBind.newCutButtomLay.setVisibility(View.VISIBLE);
        return mEditVideoMainFragment;
    }
    private EditVideoMainFragment mEditVideoMainFragment;

    public NewPersonalFragment personNewInstance() {
        personalFragment = new NewPersonalFragment();
        personalFragment.setBaseFragmentNewThread(true);
        return personalFragment;
    }

    private NewPersonalFragment personalFragment;

    public NewFlySchoolFragment tvNewTVFragment() {
        mNewFlySchoolFragment = NewFlySchoolFragment.newInstance();
        return mNewFlySchoolFragment;
    }

    private NewFlySchoolFragment mNewFlySchoolFragment;
    private HomeServiceFragment mHomeServiceFragment;

    public HomeServiceFragment tvHomeServiceFragment() {
        mHomeServiceFragment = HomeServiceFragment.newInstance();

        return mHomeServiceFragment;
    }

    private AlretraDroneApplication app;

    protected void widgetListener() {
        mVBind.alretraMainTableMainRoot.setOnClickListener(mOnClick);
        mVBind.alretraMainTableMakeRoot.setOnClickListener(mOnClick);
        mVBind.alretraMainTableFlySchRoot.setOnClickListener(mOnClick);
        mVBind.alretraMainTableFaqRoot.setOnClickListener(mOnClick);
        mVBind.alretraMainTablePerRoot.setOnClickListener(mOnClick);

        if (Utils.isLunarSetting()) {
            mVBind.alretraMainTableMain.setImageResource(R.drawable.alretra_main_table_icon);
            mVBind.alretraMainTableMake.setImageResource(R.drawable.alretra_main_table_make_icon);
            mVBind.alretraMainTableFlySch.setImageResource(R.drawable.alretra_main_table_tutorials_icon);
            mVBind.alretraMainTableFaq.setImageResource(R.drawable.alretra_main_table_faq_icon);
            mVBind.alretraMainTablePer.setImageResource(R.drawable.alretra_main_table_person_icon);
        } else {
            mVBind.alretraMainTableMain.setImageResource(R.drawable.alretra_main_table_en_icon);
            mVBind.alretraMainTableMake.setImageResource(R.drawable.alretra_main_table_make_en_icon);
            mVBind.alretraMainTableFlySch.setImageResource(R.drawable.alretra_main_table_tutorials_en_icon);
            mVBind.alretraMainTableFaq.setImageResource(R.drawable.alretra_main_table_faq_en_icon);
            mVBind.alretraMainTablePer.setImageResource(R.drawable.alretra_main_table_person_en_icon);
        }
    }

    String[] storagePermissions = storageBELOW33Permissions ;


    private CommonDialog storagePermissionsDialog;
    private CommonDialog alertDialog = null;

    private void checkstoragePermissions(final int type) {
        // An empty denied list means every storage permission is already granted, so the action
        // for this type runs at once.
        if (PermissionReq.getDeniedPermissions(mBContext, storagePermissions).isEmpty()) {
            // Types: 1 = edit page, 2 = device selection, 3 = personal page, 4 = FAQ/service page.
            switch (type) {
                case 1:
                    if (mEditVideoMainFragment != null) {
                        mEditVideoMainFragment.initView();
                    }
                    break;
                case 2:
                    toSelectDeviceWithPermissions(false);
                    break;
                case 3:
                    selectPerson();
                    break;
                case 4:
                    selectFaq();
                    if (mHomeServiceFragment != null) {
                        mHomeServiceFragment.init();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Once the user has denied the request, the app skips the rationale dialog and sends
            // them to the settings dialog instead.
            if (PreferencesUtils.getInstance().getBoolean("STORAGEPERMISSIONSFORBID", false)) {
                showToSettingPermissionDialog(1);
            } else {
                // Only one rationale dialog at a time; the field is cleared by both buttons so it
                // can be shown again later.
                if (storagePermissionsDialog != null) {
                    return;
                }
                storagePermissionsDialog = new CommonDialog.BuilderType(mBContext)
                        .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.permission_set_title)
                        .setContent(getString(R.string.permission_set_context13))
                        .setLeftButton(getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                storagePermissionsDialog = null;
                            }
                        })
                        .setRightButton(getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (type) {
                                    case 1:
                                        toGalleryActivity();
                                        break;
                                    case 2:
                                        toSelectDeviceWithPermissions(true);
                                        break;
                                    case 3:
                                    case 4:
                                        PermissionReq.with(mBContext)
                                                .permissions(storagePermissions)
                                                .result(new ResultListener() {
                                                    @Override
                                                    public void onGranted() {
                                                        super.onGranted();
                                                        // type is final and captured by the callback, so the
                                                        // page that opens after permission is granted
                                                        // matches the tab the user chose.
                                                        if (type == 3) {
                                                            selectPerson();
                                                        } else if (type == 4) {
                                                            selectFaq();
                                                            if (mHomeServiceFragment != null) {
                                                                mHomeServiceFragment.init();
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onDenied() {
                                                        super.onDenied();
                                                        // Remembering the denial makes the next call take
                                                        // the settings route above.
                                                        PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", true);
                                                    }
                                                })
                                                .request();
                                        break;
                                    default:
                                        break;
                                }
                                dialog.dismiss();
                                alertDialog = null;
                                storagePermissionsDialog = null;
                            }
                        })
                        .setDisListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        })
                        .build();
                // Not cancelable, so the dialog can only close through a button, and both buttons
                // reset the field.
                storagePermissionsDialog.setCancelable(false);
                storagePermissionsDialog.show();
            }
        }

    }

    private int screenWidth;
    private int screenHeight;

    private boolean isDeveloperMode = false;
    private boolean isDeveloperTest = false;


}
