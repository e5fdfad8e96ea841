/*
 * Shows the signed-in user's locally stored flight records as a list with a summary card and
 * totals, and syncs those records with a log server. searchAllRecordFromDB reads the record
 * folders on an io thread. mHandler case 3 then copies the result into the list shared through
 * DataHolder, which RecordAdapter draws and initRecordData sums. Deletes, user changes and sync
 * requests arrive either from clicks or as RecordMessage codes on a sticky RxBus subscription. Two
 * worker threads share the OkHttpClient, the server-listing fields and DataHolder's quit flag:
 * synThread does the two-way sync and synThreadRecords uploads crash or power-off records.
 * onDestroy sets the quit flag so both threads' loops stop at their next check.
 */
package com.elnotix.ui;

import com.bridalor.drone.bean.CommonUrl;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.CommActivity;
import com.alretra.drone.dialogs.RecordCleanDialog;
import com.alretra.drone.dialogs.SendRecordListDialog;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.alretraDrone.api.OkHttpUtil;
import com.alretra.drone.alretraDrone.api.SamApi;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.bean.Common;
import com.alretra.drone.alretraDrone.hutils.MapCommonUtil;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.OperateAssets;
import com.alretra.drone.utils.ResourcesUtils;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.widgets.RoundImageView;
import com.alretra.drone.widgets.swipe.DelSlideListView;
import com.alretra.drone.widgets.swipe.ListViewonSingleTapUpListenner;
import com.alretra.drone.widgets.swipe.OnDeleteListioner;
import com.bridalor.application.AlretraApplication;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirType;
import com.lxj.feedback.helper.SystemErrorUpload;
import com.elnotix.adapter.RecordAdapter;
import com.elnotix.bean.DataHolder;
import com.elnotix.bean.LoginCheckMobileBean;
import com.elnotix.bean.OptRecordBean;
import com.elnotix.bean.RecordDroneSNDataHolder;
import com.elnotix.bean.RecordFoot;
import com.elnotix.bean.RecordHead;
import com.elnotix.bean.RecordItem;
import com.elnotix.bean.RecordMessage;
import com.elnotix.file.FileRecord;
import com.elnotix.util.CountryEnum;
import com.elnotix.util.DeleteFileUtil;
import com.elnotix.util.RecordUtil;
import com.elnotix.widget.SlidingPanel;
import com.telleLio.dialog.RemoveRecordDialog;
import com.telleLio.dialog.SwitchUserDialog;
import com.telleLio.dialog.UpDownRecordDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 飞行记录列表界面
 *
 */
public class RecordActivity extends CommActivity implements AdapterView.OnItemClickListener, OnDeleteListioner, ListViewonSingleTapUpListenner {
    private LinearLayout syn_fly_record;
    private LinearLayout first_log;
    private RoundImageView user_icon;
    private TextView user_email;
    private ImageView switch_user;

    private TextView RecordAllTime;
    private TextView RecordAllDis;
    private TextView RecordAllNumber;
    private TextView RecordXFootprint;
    private ImageView RecordNationalMark;
    private TextView RecordMaxMileageDate;
    private TextView RecordMaxMileage;
    private TextView RecordMaxAltitudeDate;
    private TextView RecordMaxAltitude;
    private TextView RecordMaxSpeedDate;
    private TextView RecordMaxSpeed;
    private TextView RecordMainListDate;
    private TextView RecordMainListAddress;
    private TextView RecordMainListDis;
    private TextView RecordMainListFlyTime;
    private TextView RecordMainListMaxHeight;
    private ImageView RecordMainListPic;
    private LinearLayout airFlyNumber;
    private LinearLayout title_info;
    private LinearLayout main_title;
    private DelSlideListView mAllRecordListView;
    private LinearLayout recordListExit;
    private SlidingPanel RecordSlidingPanel;
    private LinearLayout RecordBack;

    //搜索新的飞行记录
    private LinearLayout llSearchFlyRecord;
    private EditText etSearchContent;
    private TextView tvUserLogSearch;
    private TextView tvBomberLogSearch;
    private TextView tvSubmittedLogSearch;
    private ImageView tvFeedback;
    private ImageView tvFeedbackInner;
    /**
     * Read once in onCreate from preferences. Most branches below split on three states: null
     * means nobody is logged in, the email "old" means the account that owns the legacy record
     * folder, and any other email selects that user's own folder under txtrecordFile.
     */
    private UserInfoResponse userInfo;
    private AlretraDroneApplication app;

    //当前登录用户的邮箱
    public static String currentUserEmail = "";

    private RecordAdapter mAdapter;
    /**
     * The record behind the last swipe-delete, stored with remotePosition by onDeleteItem. Case 5
     * of the bus subscription later passes both values to deleteSingle, so they must stay set
     * until that message arrives.
     */
    private OptRecordBean mRecordBean;
    /**
     * Message code for mHandler that shows the upload-success toast; 256 keeps it apart from the
     * small codes 1, 2 and 3 used by the same handler.
     */
    public static final int UpLoadSuc = 256;

    private List<OptRecordBean> mFileRecordAbnormal = new ArrayList<>(); //异常飞行记录
    /**
     * Starts as its own empty list, but mHandler case 3 assigns it the shared DataHolder list
     * object. After the first load, removing from one list therefore removes from the other, and
     * initRecordData(mRawFileRecord) sums the same records the adapter shows.
     */
    private List<OptRecordBean> mRawFileRecord = new ArrayList<>();

    /**
     * Intent extra keys read by the detail screen: the number of loaded records and the tapped
     * position.
     */
    public static final String RECORD_LIST_SIZE = "record_list_size";
    public static final String RECORD_MAP_KEY = "RECORD_MAP_KEY";
    /**
     * Zip built for the current normal-sync upload; it is deleted only after the server confirms
     * the upload.
     */
    private File zipfile;
    /**
     * Zip built for the current abnormal-record upload, with the same delete-after-success rule as
     * zipfile.
     */
    private File zipFileAbnormalRecord;
    private String country; //地图国家

    private TextView setting;
    /**
     * Country code used to build the flag asset name "v2_explore_flag/<code>.png"; it is refreshed
     * from the CURRENTCOUNTRY preference.
     */
    String cuntrydraw;
    private int remotePosition;
    private CommonDialog storagePermissionsDialog;
    private boolean isDebug;
    /**
     * Captures the first email seen by initCurrentUser and is never reset afterwards. initData
     * shows the sync button only while the current user still matches it, so switching users in
     * this screen hides sync.
     */
    private String realUserEmaile = null;
    /**
     * Root of per-user record folders; a user's records live in txtrecordFile + email +
     * File.separator, and every path build below uses that exact form.
     */
    private String txtrecordFile = FileRecord.txtrecordFilePath;
    /**
     * Log type chosen by the last search button. The phone-number path keeps it here because the
     * email comes back later in onDataListener, which needs the same type to open the list.
     */
    private int FlyLog_type_2 = -1;
    /**
     * Distinct drone serials found in the loaded records, filled on the io thread by
     * searchAllRecordFromDB. Each serial gets one feedback event in uploadFlyLog and is handed to
     * the detail screen.
     */
    private List<String> sns = new ArrayList<>();

    /**
     * Doubles as a busy flag: sendRecordsLogToUs starts a new abnormal upload only while this is
     * null, and the worker sets it back to null when it ends.
     */
    private Thread synThreadRecords = null;
    /**
     * Abnormal records whose folder name is not found in the server listing. It is cleared before
     * each run and filled on the worker thread.
     */
    private List<OptRecordBean> needUploadAbnormalRecord = new ArrayList<>();
    /**
     * Parses record folder names, which carry the flight start time in this pattern, into the
     * upload's start timestamp.
     */
    private SimpleDateFormat sdfFileAbnormalRecord = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private CommonDialog bomberTipsDialog = null;
    private RecordCleanDialog horizontalDialog;

    @Override
    public boolean isCandelete(int position) {
        return true;
    }

    /**
     * The settings button asks to clear records with the code -120; showDeleteDialog turns that
     * into the record_clear title and a window of 120 thirty-day periods.
     */
    private View.OnClickListener settingOnclick = v -> {
        showDeleteDialog(-120);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android accepts a window feature only before content is added, so this must come before
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alretra_record);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        //设置横竖屏
        if (getResources().getBoolean(R.bool.portrait_only)) {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        // Kept for the drone GPS manager, which onItemClick opens and onDestroy closes.
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        // Debug flag and test-phone check together decide which search controls appear below. A
        // test phone is detected from the serial stored under SHOW_FLY_LOG.
        isDebug = PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG",false);
        String sn = PreferencesUtils.getInstance().getString("SHOW_FLY_LOG","");
        boolean isOldDroneTestPhone = Utils.isTestPhone(this,sn);

        // Order matters: initView binds the widgets that initAdapter and initData use, and
        // initData triggers the first record load.
        initView();
        initAdapter();
        initData();

        // Debug shows all three search buttons. A test phone shows only the submitted-log search.
        // Everyone else gets no search row.
        if(isDebug){
            llSearchFlyRecord.setVisibility(View.VISIBLE);
            tvUserLogSearch.setVisibility(View.VISIBLE);
            tvBomberLogSearch.setVisibility(View.VISIBLE);
            tvSubmittedLogSearch.setVisibility(View.VISIBLE);
        }else if(isOldDroneTestPhone){
            llSearchFlyRecord.setVisibility(View.VISIBLE);
            tvUserLogSearch.setVisibility(View.GONE);
            tvBomberLogSearch.setVisibility(View.GONE);
            tvSubmittedLogSearch.setVisibility(View.VISIBLE);
        }else {
            llSearchFlyRecord.setVisibility(View.GONE);
            tvUserLogSearch.setVisibility(View.GONE);
            tvBomberLogSearch.setVisibility(View.GONE);
            tvSubmittedLogSearch.setVisibility(View.GONE);
        }

        // Sticky subscription, so a RecordMessage posted before this screen existed is still
        // delivered once it subscribes. The handler runs on the main thread because every case
        // touches views or the adapter.
        addSubscription(
                RxBus.getDefault()
                        .toObservableSticky(RecordMessage.class)//sticky,后发先至，先发送消息，再显示界面
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (Consumer<RecordMessage>) message -> {
                                    LogX.e("===========================>onRecordMessage");
                                    // Codes: 0 sets a resolved city, 3 starts a sync or a delete,
                                    // 4 changes the user, 5 deletes the swiped record, 6 reloads
                                    // the list.
                                    switch (message.getMessage()) {
                                        case 0:
                                            // Case 0 writes the city into the footer of the record
                                            // at DataHolder's current position, the one the detail
                                            // screen was opened for. The summary card is updated
                                            // too when that record is the first one, which is the
                                            // one the card shows.
                                            if (mAdapter != null) {
                                                //获取到城市、国家代号
                                                OptRecordBean optRecordBean = DataHolder.getInstance().getFileRecord().get(DataHolder.getInstance().getRecordPosition());
                                                if (null != optRecordBean.getFoot()) {
                                                    optRecordBean.getFoot().setCity(message.getObject());
                                                }
                                                mAdapter.notifyDataSetChanged();
                                            }
                                            if (DataHolder.getInstance().getRecordPosition() == 0) {
                                                RecordMainListAddress.setText(message.getObject());
                                            }
                                            break;
                                        case 3:
                                            // The message text must be a number, because
                                            // Long.parseLong throws on anything else. A value of
                                            // zero or more is a sync window in 30-day units. A
                                            // negative value is a delete code such as -1 or -6.
                                            long cleanDay = Long.parseLong(message.getObject());
                                            if (cleanDay >= 0) {
                                                // A sync starts only if none is running and a sync
                                                // dialog exists. The dialog's toString is passed
                                                // along so progress text reaches only the dialog
                                                // that started the sync.
                                                if (null == synThread) {
                                                    if (synDialog != null && !TextUtils.isEmpty(synDialog.toString()))
                                                        getServerSynInfo(cleanDay, synDialog.toString());
                                                }
                                            } else {
                                                showDeleteDialog(cleanDay);
                                            }
                                            break;
                                        case 4:
                                            // Case 4 changes the email on the in-memory userInfo
                                            // only; initData then redraws the header and reloads
                                            // records from the new user's folder.
                                            if (null != userInfo) {
                                                userInfo.setEmail(message.getObject());
                                            }
                                            initData();
                                            break;
                                        case 5:
                                            // The message text is the delete type ("clean_remote",
                                            // "clean_local" or "clean_local_remote"), applied to
                                            // the record saved by onDeleteItem.
                                            String msg = message.getObject();
                                            deleteSingle(remotePosition, mRecordBean, msg);
                                            break;
                                        case 6:
                                            // Reload goes through mHandler code 1 so it runs as a
                                            // separate step after this event.
                                            Message msgNumber = new Message();
                                            msgNumber.what = 1;
                                            mHandler.sendMessage(msgNumber);
                                            break;
                                    }
                                }));
    }

    /**
     * Sets the map country and the header, reloads the list, then chooses between the sync button
     * and the settings button. The reload result arrives later, through mHandler case 3.
     */
    private void initData() {
        RecordSlidingPanel.parentLayout = first_log;
        // Inside the area selected by MapCommonUtil the Chinese map is used; everywhere else the
        // USA setting is used.
        if (MapCommonUtil.isInArea()) {//覆盖则启用国内地图，否则启用国外地图
            country = CountryEnum.CHN.name();
        } else {
            country = CountryEnum.USA.name();
        }
        initCurrentUser();
        searchAllRecordFromDB();
        // The sync button appears only for a real logged-in user who matches realUserEmaile. With
        // no user, or with "old", only the settings button appears. If realUserEmaile is still
        // null, neither button is changed.
        if (userInfo != null && !userInfo.getEmail().equals("old")) {
            if (realUserEmaile != null) {
                if (realUserEmaile.equals(userInfo.getEmail())) {
                    syn_fly_record.setVisibility(View.VISIBLE);
                    setting.setVisibility(View.GONE);
                } else {
                    syn_fly_record.setVisibility(View.GONE);
                    setting.setVisibility(View.VISIBLE);
                }
            }
        } else {
            syn_fly_record.setVisibility(View.GONE);
            setting.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // The sliding panel reads its status-bar offset from this static value, so it is set
        // before the panel is bound.
        SlidingPanel.STATUSBARHEIGHT = StatusBarUtil.getStatusBarHeight(getApplicationContext());
        RecordSlidingPanel = findViewById(R.id.RecordSlidingPanel);
        RecordBack = findViewById(R.id.RecordBack);
        syn_fly_record = findViewById(R.id.syn_fly_record);
        first_log = findViewById(R.id.first_log);
        user_icon = findViewById(R.id.user_icon);
        user_email = findViewById(R.id.user_email);
        switch_user = findViewById(R.id.switch_user);

        RecordAllTime = findViewById(R.id.RecordAllTime);
        RecordAllDis = findViewById(R.id.RecordAllDis);
        RecordAllNumber = findViewById(R.id.RecordAllNumber);

        RecordXFootprint = findViewById(R.id.RecordXFootprint);
        RecordNationalMark = findViewById(R.id.RecordNationalMark);
        RecordMaxMileageDate = findViewById(R.id.RecordMaxMileageDate);
        RecordMaxMileage = findViewById(R.id.RecordMaxMileage);
        RecordMaxAltitudeDate = findViewById(R.id.RecordMaxAltitudeDate);
        RecordMaxAltitude = findViewById(R.id.RecordMaxAltitude);
        RecordMaxSpeedDate = findViewById(R.id.RecordMaxSpeedDate);
        RecordMaxSpeed = findViewById(R.id.RecordMaxSpeed);
        RecordMainListDate = findViewById(R.id.RecordMainListDate);
        RecordMainListAddress = findViewById(R.id.RecordMainListAddress);
        RecordMainListDis = findViewById(R.id.RecordMainListDis);
        RecordMainListFlyTime = findViewById(R.id.RecordMainListFlyTime);
        RecordMainListMaxHeight = findViewById(R.id.RecordMainListMaxHeight);
        RecordMainListPic = findViewById(R.id.RecordMainListPic);
        airFlyNumber = findViewById(R.id.airFlyNumber);
        title_info = findViewById(R.id.title_info);
        main_title = findViewById(R.id.main_title);
        mAllRecordListView = findViewById(R.id.recordFlyList);
        recordListExit = findViewById(R.id.recordListExit);
        setting = findViewById(R.id.setting);

        //用户测试机搜索新的飞行记录
        llSearchFlyRecord = findViewById(R.id.llSearchFlyRecord);
        etSearchContent = findViewById(R.id.etSearchContent);
        tvUserLogSearch = findViewById(R.id.tvUserLogSearch);
        tvBomberLogSearch = findViewById(R.id.tvBomberLogSearch);
        tvSubmittedLogSearch = findViewById(R.id.tvSubmittedLogSearch);
        tvFeedback = findViewById(R.id.tvFeedback);
        tvFeedbackInner= findViewById(R.id.tvFeedbackInner);

        setting.setOnClickListener(settingOnclick);
        mAllRecordListView.setOnItemClickListener(this);
        mAllRecordListView.setDeleteListioner(this);
        mAllRecordListView.setSingleTapUpListenner(this);

        switch_user.setOnClickListener(onClickListener);
        recordListExit.setOnClickListener(onClickListener);
        RecordBack.setOnClickListener(onClickListener);
        airFlyNumber.setOnClickListener(onClickListener);
        title_info.setOnClickListener(onClickListener);
        main_title.setOnClickListener(onClickListener);
        syn_fly_record.setOnClickListener(onClickListener);

        tvUserLogSearch.setOnClickListener(onClickListener);
        tvBomberLogSearch.setOnClickListener(onClickListener);
        tvSubmittedLogSearch.setOnClickListener(onClickListener);
        tvFeedback.setOnClickListener(onClickListener);
        tvFeedbackInner.setOnClickListener(onClickListener);

    }

    /**
     * The adapter holds the shared DataHolder list object itself. Later loads clear and refill
     * that list in place instead of replacing it, so notifyDataSetChanged is enough to redraw.
     */
    private void initAdapter() {
        List<OptRecordBean> fileRecord = DataHolder.getInstance().getFileRecord();
        mAdapter = new RecordAdapter(this, fileRecord);
        mAdapter.setOnDeleteListioner(this);
        mAllRecordListView.setAdapter(mAdapter);
    }

    /**
     * init current User
     */
    private void initCurrentUser() {
        // No user means no header update at all. Otherwise the email is published in the static
        // currentUserEmail, and realUserEmaile keeps only the first email seen.
        if (null != userInfo) {
            String email = userInfo.getEmail();
            currentUserEmail = email;

            if (realUserEmaile == null) {
                realUserEmaile = email;
            }

            // Local avatar file kept in the user's login folder; it is the third choice below.
            String userIconPathName = FileRecord.loginUserFilePath + userInfo.getEmail() + File.separator + "username.png";
            AlretraDroneApplication mAlretraDroneApplication = (AlretraDroneApplication) AlretraApplication.getApplication();
            // Avatar order: large face URL, then small face URL, then the local username.png, then
            // the default icon. A failed bitmap load falls back to the default icon; a null bitmap
            // only logs and leaves the current image.
            if (!TextUtils.isEmpty(userInfo.getFacebig()))
                ImageLoaderUtils.displayCircle(user_icon, userInfo.getFacebig(), R.drawable.h501m_center_user_icon, R.drawable.h501m_center_user_icon);
            else if (!TextUtils.isEmpty(userInfo.getFacesmall()))
                ImageLoaderUtils.displayCircle(user_icon, userInfo.getFacesmall(), R.drawable.h501m_center_user_icon, R.drawable.h501m_center_user_icon);
            else if (Utils.fileIsExists(userIconPathName)) {
                try {
                    Bitmap bit = mAlretraDroneApplication.getUtils().getLoacalBitmap(userIconPathName);
                    if (bit != null) {
                        user_icon.setImageBitmap(bit);
                    } else {
                        System.out.println("bit is null");
                    }
                } catch (Exception e) {
                    user_icon.setImageResource(R.drawable.h501m_center_user_icon);
                }
            } else {
                ImageLoaderUtils.displayCircle(user_icon, "", R.drawable.h501m_center_user_icon, R.drawable.h501m_center_user_icon);
            }
            // The "old" account is shown with a fixed name instead of an email.
            if (userInfo.getEmail().equals("old")) {
                String oldVerisonName = getResources().getString(R.string.syn_record_old_version_name);
                user_email.setText(oldVerisonName);
            } else {
                //是否存在以 邮箱 命名的文件夹
                File[] child = new File(FileRecord.loginUserFilePath).listFiles();
                // The user's login folder is created only when the login root has no entries or
                // cannot be listed. A new user added alongside existing folders is not given one
                // here.
                if (child == null || child.length == 0) {
                    File userDir = new File(FileRecord.loginUserFilePath + this.userInfo.getEmail() + File.separator);
                    userDir.mkdirs();
                }
                user_email.setText(userInfo.getEmail());
            }
        }
    }

    //点击事件监听
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A separate if statement, not part of the chain below, so a tap on switch_user only
            // opens the dialog and matches no other branch.
            if (view == switch_user) {
                switchUserDialog = new SwitchUserDialog(RecordActivity.this, userInfo.getEmail());
                switchUserDialog.show();
            }
            // Taps on the title areas and on airFlyNumber are caught so they do nothing.
            if (view == title_info || view == main_title) {
            } else if (view == RecordBack) {
                finish();
            } else if (view == recordListExit) {
                try {
                    RecordSlidingPanel.hideSlidingPanel();     //隐藏布局
                    cuntrydraw = PreferencesUtils.getInstance().getString("CURRENTCOUNTRY", "");
                    Message msg2 = new Message();
                    msg2.what = 2;
                    mHandler.sendMessage(msg2);
                    LogX.e("-------------隐藏布局--------------");
                } catch (Exception e) {
                    LogX.e("Exception");
                    e.printStackTrace();
                }
                first_log.setVisibility(View.VISIBLE);
            } else if (view == airFlyNumber) {
            } else if (view == syn_fly_record) {
                // A new dialog per tap. Its toString later identifies it as the target for sync
                // progress text.
                synDialog = new UpDownRecordDialog(RecordActivity.this);
                synDialog.show();

            }else if (view == tvUserLogSearch) {
                // The three search buttons share one flow. Empty input shows a hint. An email
                // opens NewLogListActivity at once. Any other text is looked up as a phone number,
                // and onDataListener opens the list with the email it gets back.
                if(TextUtils.isEmpty(etSearchContent.getText().toString())){
                    showShortToast(R.string.please_enter_login_name);
                    return;
                }
                // Set before the possible network lookup, because onDataListener reads this field
                // when the reply arrives.
                FlyLog_type_2 = Common.FlyLog_type.FLYLOG_NOR.getValue();
                if(Utils.isEmail(etSearchContent.getText().toString())){
                    startActivity(new Intent(RecordActivity.this, NewLogListActivity.class)
                            .putExtra("TYPE",FlyLog_type_2)
                            .putExtra(Constants.FLY_RECORD_SEARCH_KEY,etSearchContent.getText().toString()));
                }else{
                    showWait(true);
                    SamApi.getUserInfoByPhone(RecordActivity.this, onDataListener,etSearchContent.getText().toString());
                }

            }else if (view == tvBomberLogSearch) {
                if(TextUtils.isEmpty(etSearchContent.getText().toString())){
                    showShortToast(R.string.please_enter_login_name);
                    return;
                }
                FlyLog_type_2 = Common.FlyLog_type.FLYLOG_SPECIAL.getValue();
                if(Utils.isEmail(etSearchContent.getText().toString())){
                    startActivity(new Intent(RecordActivity.this, NewLogListActivity.class)
                            .putExtra("TYPE",FlyLog_type_2)
                            .putExtra(Constants.FLY_RECORD_SEARCH_KEY,etSearchContent.getText().toString()));
                }else{
                    showWait(true);
                    SamApi.getUserInfoByPhone(RecordActivity.this, onDataListener,etSearchContent.getText().toString());
                }
            }else if (view == tvSubmittedLogSearch) {
                if(TextUtils.isEmpty(etSearchContent.getText().toString())){
                    showShortToast(R.string.please_enter_login_name);
                    return;
                }
                FlyLog_type_2 = Common.FlyLog_type.FLYLOG_SUBMITED.getValue();
                if(Utils.isEmail(etSearchContent.getText().toString())){
                    startActivity(new Intent(RecordActivity.this, NewLogListActivity.class)
                            .putExtra("TYPE",FlyLog_type_2)
                            .putExtra(Constants.FLY_RECORD_SEARCH_KEY,etSearchContent.getText().toString()));
                }else{
                    showWait(true);
                    SamApi.getUserInfoByPhone(RecordActivity.this, onDataListener,etSearchContent.getText().toString());
                }
            } else if (view == tvFeedback ||view == tvFeedbackInner) {
                // Feedback needs prior consent stored in ALLOW_FLIGHT_RECORD_FEEDBACK. Without it,
                // the consent dialog is shown first, and its allow button then opens the send
                // dialog.
                boolean isAllowSendLog = PreferencesUtils.getInstance().getBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", false);
                if(isAllowSendLog){
                    showSendDialog();
                }else {
                    showAllowFlightRecordFeedbackTips();
                }
            }
        }
    };

    /**
     * Callback for the phone-to-email lookup. The wait indicator is hidden first, so it also goes
     * away on error replies.
     */
    private OkHttpUtil.OnDataListener onDataListener = new OkHttpUtil.OnDataListener() {
        @Override
        public void onResponse(String url, String date, Headers headers, Response response) {
            try {
                showWait(false);
                // Only replies from the login-check-mobile endpoint are handled; a reply from any
                // other URL is ignored apart from hiding the wait indicator.
                if (url.contains("https://www.vendor.example/account/Home/login/logincheckmobile")) {
                    LogX.e("Devlog#   通过接口传入手机号获取用户资料（邮箱信息） ："+date);
                    JSONObject object = new JSONObject(date);
                    // Code 200 inside the JSON body means a match, and the returned email opens
                    // the log list with the type saved in FlyLog_type_2. Any other code shows the
                    // server's message text.
                    if (200 == object.getInt("code")) {
                        Gson mGson = new Gson();
                        LoginCheckMobileBean mLoginCheckMobileBean = mGson.fromJson(date, LoginCheckMobileBean.class);
                        startActivity(new Intent(RecordActivity.this, NewLogListActivity.class)
                                    .putExtra("TYPE", FlyLog_type_2)
                                    .putExtra(Constants.FLY_RECORD_SEARCH_KEY, mLoginCheckMobileBean.getData().getEmail()));
                    } else {
                        showShortToast(object.getString("message"));
                    }
                }
            } catch (JSONException e) {
                LogX.e("### Exception: " + e.getMessage());
                // A malformed reply is shown as a network error.
                showShortToast(getString(R.string.net_error_tip));
            }
        }

        // Network failure hides the wait indicator and shows the shared network-error toast.
        @Override
        public void onFailure(String url, String errMsg) {
            showWait(false);
            showShortToast(getString(R.string.net_error_tip));
        }

    };

    private CommonDialog alertDialog = null;

    /**
     * Main-looper handler, so worker threads and Rx callbacks can post UI work to it. Codes: 1
     * reloads records, 2 redraws the flag from assets, 3 installs a loaded record list, UpLoadSuc
     * shows the upload toast.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    searchAllRecordFromDB();
                    break;
                // An empty cuntrydraw leaves the flag as it is. A missing asset is only logged.
                case 2:
                    LogX.e("dev.user log --------->cuntrydraw:" + cuntrydraw);
                    if (!TextUtils.isEmpty(cuntrydraw)) {
                        RecordNationalMark.setVisibility(View.VISIBLE);
                        try {
                            Drawable drawable = OperateAssets.getInstance().getDrawableFromAssetsFile(getActivity(), "v2_explore_flag/" + cuntrydraw + ".png");
                            RecordNationalMark.setImageDrawable(drawable);
                        } catch (Exception e) {
                            LogX.e("dev.user log not found mark exception:" + e.toString());
                        }
                    }
                    break;
                // msg.obj is the freshly built list from searchAllRecordFromDB. It replaces the
                // shared list's contents in place, mRawFileRecord becomes that same list object,
                // and then the summary and the adapter are refreshed.
                case 3:
                    List<OptRecordBean> mRecordItems = (List<OptRecordBean>) msg.obj;
                    DataHolder.getInstance().getFileRecord().clear();
                    DataHolder.getInstance().getFileRecord().addAll(mRecordItems);
                    mRawFileRecord = DataHolder.getInstance().getFileRecord();
                    initRecordData(mRecordItems);
                    mAdapter.notifyDataSetChanged();
                    break;
                case UpLoadSuc:
                    showShortToast(R.string.quaneno_upload_success);
                    break;
            }
        }
    };

    /**
     * Only removes any pending posts of itself from mHandler.
     */
    private Runnable mNumberRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.removeCallbacks(mNumberRunnable);
        }
    };

    /**
     * The dialog lists mFileRecordAbnormal. Confirming uploads those records and sends one
     * lasttime-submit event per drone serial; cancelling does nothing.
     */
    private void   showSendDialog(){
        sendRecordDialog = new SendRecordListDialog(RecordActivity.this,getResources().getString(R.string.flight_feedbackException),
                getString(R.string.flight_shareException),
                getResources().getString(R.string.flight_sureUpload),
                getResources().getString(R.string.cancel), mFileRecordAbnormal);
        sendRecordDialog.show(RecordActivity.this);

        sendRecordDialog.setClicklistener(new SendRecordListDialog.OnCommonClickListenerInterface() {
            @Override
            public void doConfirm(String hashcode) {
                // The confirm actions run only when Utils.isCameraChangeFastClick(3000) returns
                // false. The serial events are sent even when there are no abnormal records.
                if (!Utils.isCameraChangeFastClick(3000)) {
                    //点击确定，意思是【接收】了上传用于反馈飞行记录的数据
                    if(mFileRecordAbnormal.size()>0){//有异常的飞行记录需要上传
                        showWait(true);
                        sendRecordsLogToUs();
                    }
                    for(int i=0;i < sns.size();i ++){
                        uploadFlyLog("flylog_lasttime_submit", sns.get(i));
                    }
                }
            }

            @Override
            public void doCancel() {//点击取消，意思是【拒绝】了上传用于反馈飞行记录的数据
            }
        });
    }


    private SendRecordListDialog sendRecordDialog;

    /**
     * Passes a window of 120 thirty-day periods, so the server listing covers roughly the last ten
     * years.
     */
    private void sendRecordsLogToUs() {
        if (null == synThreadRecords) {
            getRecordServerSynInfo(120);
        }
    }


    /**
     * Lists the user's submitted logs on the server for the window, then uploads each abnormal
     * record whose folder name is not in that listing. All network and zip work runs on
     * synThreadRecords. With no user it returns at once, and the wait indicator stays as the
     * caller left it.
     */
    public void getRecordServerSynInfo(long quYuID) {
        // Clears the quit flag left by an earlier onDestroy, because uploadAbnormalRecord stops as
        // soon as the flag is set.
        DataHolder.getInstance().setQuit(false);
        if (null == userInfo) {
            return;
        }
        // Resets the listing state shared with the normal sync, so leftovers from an earlier run
        // cannot mark records as already on the server.
        serviceRecordStr = "";
        serverStr = "";
        resutltBean = null;

        needUploadAbnormalRecord.clear();
        // The client and the Gson instance are created together on first use and then shared by
        // every network method here.
        if (null == httpClient) {
            httpClient = new OkHttpClient();
            gson = new Gson();
        }
        synThreadRecords = new Thread(() -> {
            try {
                FormBody.Builder builder = new FormBody.Builder();
                String userEmail = userInfo.getEmail();
                // The request is signed with a digest of the email joined to a fixed suffix;
                // removeServerLog and the uploads sign the zip name the same way.
                String mSign = SystemErrorUpload.digest(userEmail + "SIGN_SALT_PLACEHOLDER");
                long currentTimeMillis = System.currentTimeMillis();
                builder.add("act", "search");
                builder.add("folderOpt", String.valueOf(Common.FlyLog_type.FLYLOG_SUBMITED.getValue()));
                builder.add("user", userEmail);
                // quYuID is counted in 30-day periods and the times are sent in seconds. Example:
                // 120 × 30 × 24 × 60 × 60 × 1000 = 311,040,000,000 ms, so startTime is now minus
                // 3,600 days, divided by 1000.
                builder.add("startTime", "" + (long) ((currentTimeMillis - quYuID * 30 * 24 * 60 * 60 * 1000 + 0.0f) / 1000));
                builder.add("endTime", "" + (long) ((currentTimeMillis + 0.0f) / 1000));
                builder.add("sign", mSign);
                FormBody body = builder.build();
                Request request = new Request.Builder().url(CommonUrl.toServer("https://log.vendor.example/new_flight_log/api.php")).post(body).build();
                Response response = httpClient.newCall(request).execute();
                // Only an HTTP 200 whose body contains "100" anywhere is parsed. Any other reply
                // uploads nothing and simply ends the thread.
                if (200 == response.code()) {
                    byte[] bytes = response.body().bytes();
                    String responseContent = new String(bytes);
                    // The test looks for the substring "100" anywhere in the body, not for a
                    // parsed status field.
                    if (responseContent.contains("100")) {
                        resutltBean = gson.fromJson(responseContent, QueryBean.class);
                        if (resutltBean != null && null != resutltBean.files) {
                            if (resutltBean.files.size() > 0) {
                                serverStr = responseContent;
                                for (int i = 0; i < resutltBean.files.size(); i++) {//循环数组服务器拼接到资源String类型,不区分新老版本，拼接所有的飞行记录文件夹名字
                                    String record = resutltBean.files.get(i);//用文件名判断就可以
                                    serviceRecordStr += record;
                                }
                                // Matching is a substring test against all server names joined
                                // together. A local folder counts as uploaded if its name appears
                                // anywhere in that text.
                                for (int i = 0; i < mFileRecordAbnormal.size(); i++) {
                                    String fileRecordName = mFileRecordAbnormal.get(i).getRecordFile().getName();
                                    if (!serviceRecordStr.contains(fileRecordName)) {
                                        needUploadAbnormalRecord.add(mFileRecordAbnormal.get(i));
                                    }
                                }
                                uploadAbnormalRecord(needUploadAbnormalRecord);
                            } else {//云端没有数据
                                serverStr = "";
                                uploadAbnormalRecord(mFileRecordAbnormal);
                            }
                        }
                    }
                    // The thread reference is cleared on every exit path, so sendRecordsLogToUs
                    // can start a new run afterwards.
                    synThreadRecords = null;
                }
            } catch (Throwable e) {
                // Errors are only printed. The code after this block still clears the thread
                // reference and hides the wait indicator on the UI thread.
                try {
                    e.printStackTrace();
                } catch (Throwable th) {
                    synThreadRecords = null;
                    throw th;
                }
            }
            synThreadRecords = null;
            runOnUiThread(() -> showWait(false));
        });
        synThreadRecords.start();
    }


    /**
     * Runs on synThreadRecords. Each record is zipped, uploaded into the submitted folder and, on
     * success, its zip is deleted. An empty list reports success at once.
     */
    private void uploadAbnormalRecord(List<OptRecordBean> needUploadAbnormalRecord) {
        if (needUploadAbnormalRecord.size() > 0) {
            for (int i = 0; i < needUploadAbnormalRecord.size(); i++) {
                // Checked before every record, so leaving the screen stops the loop between
                // uploads, never in the middle of one.
                if (DataHolder.getInstance().isQuit()) {
                    synThreadRecords = null;
                    return;
                }
                OptRecordBean mOptRecordBean = needUploadAbnormalRecord.get(i);
                String userEmail = userInfo.getEmail();
                // The fall reason, such as "Roll&PowerOff", goes into the zip name between the
                // email and the folder name, separated by "●" and "_".
                String fallString = getFallString(mOptRecordBean.getHead().isDrop, mOptRecordBean.getHead().isPowOff);
                String fileRecordName = mOptRecordBean.getRecordFile().getName();
                String zipName = userEmail + "●" + fallString + "_" + fileRecordName + ".zip";
                // replaceAll takes a regular expression, so the dot matches any character. The
                // text that remains must parse as "yyyy-MM-dd HH:mm:ss"; if it does not, the
                // current time is used as the start time.
                String startTimeText = fileRecordName.replaceAll(".alretraRecord", "");
                long startTime = 0;
                try {
                    startTime = sdfFileAbnormalRecord.parse(startTimeText).getTime();
                } catch (Exception e) {
                    startTime = System.currentTimeMillis();
                    e.printStackTrace();
                }

                // The record folder is zipped under the built name, and the zip is sent with its
                // start time in seconds.
                zipFileAbnormalRecord = FileRecord.getFileRecord().zipFile(mOptRecordBean.getRecordFile().getAbsolutePath(), zipName);
                String mSign = SystemErrorUpload.digest(zipName + "SIGN_SALT_PLACEHOLDER");
                Object responseObject = HubApi.uploadFile_flyLog_new("" + (long) ((startTime + 0.0f) / 1000), zipName, String.valueOf(Common.FlyLog_type.FLYLOG_SUBMITED.getValue()), mSign, userEmail, zipFileAbnormalRecord, null);
                // Success means a String reply containing "status":"100". A failed record keeps
                // its zip and is skipped without a message.
                if (null != responseObject && responseObject instanceof String && ((String) responseObject).contains("\"status\":\"100\"")) {
                    if (null != zipFileAbnormalRecord) {
                        zipFileAbnormalRecord.delete();
                    }
                    //删除flyLog文件夹下上传未完成和上传完成的标示文件
                    FileRecord.cleanUpload();
                    // The success toast is posted only when the last record in the list succeeds,
                    // so a failure on the last record means no toast.
                    if (i == needUploadAbnormalRecord.size() - 1) {
                        showWait(false);
                        Message msg2 = new Message();
                        msg2.what = UpLoadSuc;
                        mHandler.sendMessage(msg2);
                    }
                }
            }
        } else {
            // Nothing needed uploading, which is reported as a success.
            showWait(false);
            Message msg2 = new Message();
            msg2.what = UpLoadSuc;
            mHandler.sendMessage(msg2);
        }
    }

    /**
     * Turns the header's drop bit field and power-off count into a reason label. Example: isDrop
     * "5" (binary 101) with isPowOff "1" gives "Roll&Collision&PowerOff". Any text that does not
     * parse as an integer gives "".
     */
    private String getFallString(String isDrop, String isPowOff) {
        String reason = "";
        try {
            // Both values must parse as integers. Bit 0 means roll, bit 1 means sideways roll, bit
            // 2 means collision; higher bits are ignored.
            int drop = Integer.parseInt(isDrop);
            int powOff = Integer.parseInt(isPowOff);
            //0001 摔落翻滚
            int flipped = (drop & 0x0001);
            //0010 摔落侧翻
            int flippedSide = ((drop >> 1) & 0x01);
            //0100 撞击坠落
            int crash = ((drop >> 2) & 0x01);
            // Each label after the first is prefixed with "&", so labels always appear in the
            // order Roll, RollSideways, Collision, PowerOff.
            if (flipped == 1) {
                if (TextUtils.isEmpty(reason)) {
                    reason += "Roll";
                } else {
                    reason += "&Roll";
                }
            }
            if (flippedSide == 1) {
                if (TextUtils.isEmpty(reason)) {
                    reason += "RollSideways";
                } else {
                    reason += "&RollSideways";
                }
            }
            if (crash == 1) {
                if (TextUtils.isEmpty(reason)) {
                    reason += "Collision";
                } else {
                    reason += "&Collision";
                }
            }
            //关闭电源
            if (powOff > 0) {
                if (TextUtils.isEmpty(reason)) {
                    reason += "PowerOff";
                } else {
                    reason += "&PowerOff";
                }
            }
            return reason;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Consent dialog. Refusing stores false. Allowing stores true, sends one access-allow event
     * per serial and opens the send dialog.
     */
    private void showAllowFlightRecordFeedbackTips(){
        bomberTipsDialog = new CommonDialog.BuilderType(getActivity())
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.warm_tip)
                .setContent(R.string.allowgetflylog_des)
                .setLeftButton(R.string.authority_notallow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferencesUtils.getInstance().putBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", false);
                        dialog.dismiss();
                    }
                })
                .setRightButton(R.string.authority_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferencesUtils.getInstance().putBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", true);
                        for(int i=0;i < sns.size();i ++) {
                            uploadFlyLog("flylog_access_allow", sns.get(i));
                        }
                        showSendDialog();
                        dialog.dismiss();
                    }
                })
                .build();
        bomberTipsDialog.show();
    }

    /**
     * Posts one feedback event for a drone serial with the given type. The email and remote_sn
     * fields are sent empty. Failures are ignored, and the reply is parsed but not acted on.
     */
    private void uploadFlyLog(String msg, String sn) {

        Map<String, String> params = new HashMap<>();
            params.put("email", "");
            params.put("remote_sn", "");//没有图传板没有这个字段
            params.put("serial_number",sn);//飞机序列号
            params.put("type", msg);//"flylog_access_refuse，飞行记录用户拒绝透露;flylog_access_allow:飞行记录用户允许透露;flylog_lasttime_submit：最后一次飞行记录阶段提交时间
            params.put("addtime", TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS,System.currentTimeMillis()));
            com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody("https://dl.vendor.example/index/api/droneLog.html", params, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(final Call call, final Response response) throws IOException {
                        // OkHttp runs this callback on its own thread. No view is touched here.
                        final String responseContent = response.body().string();
                        try {
                            Gson mGson = new Gson();
                            final BaseResponseBean mBaseResponseBean = mGson.fromJson(responseContent, new TypeToken<BaseResponseBean<String>>() {}.getType());
                            mBaseResponseBean.getCode();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //查询同步一个月内飞行记录
    private void searchAllRecordFromDB() {
        // Loads the current user's record folders into a new list on an io thread and hands that
        // list to mHandler code 3. Before loading, checkRecordFoot repairs missing or empty footer
        // files in the same folder set.
        LogX.e("countryCode:" + country + "  currentTime1：" + TimeUtil.strFormatData(TimeUtil.dateFormatHMSS3, System.currentTimeMillis()));
        try {
            // Runs on an io thread: builds a new record list, sorts it, then works out the
            // abnormal records and distinct serials; the shared list is refilled on the main thread.
            Observable.<List<OptRecordBean>>create(e -> {
                List<OptRecordBean> records = new ArrayList<>();
                List<RecordFoot> jsonFoot;
                List<RecordHead> jsonHead;
                List<String> jsonDate;
                List<File> fileJsonLogFile;
                //从内部存储 获取数据
                if (null != userInfo && userInfo.getEmail().equals("old")) {
                    // The "old" account reads the legacy folder, no user reads the no-login
                    // folder, and anyone else reads the folder named by their email. Each branch
                    // repairs the folder first and then reads it.
                    checkRecordFoot(FileRecord.txtrecordFilePathOld);
                    jsonFoot = FileRecord.getFileRecord().getJsonFoot(FileRecord.txtrecordFilePathOld);
                    jsonHead = FileRecord.getFileRecord().getJsonHead(FileRecord.txtrecordFilePathOld);
                    jsonDate = FileRecord.getFileRecord().getJsonDate(FileRecord.txtrecordFilePathOld);
                    fileJsonLogFile = FileRecord.getFileRecord().getJsonLogFile(FileRecord.txtrecordFilePathOld);
                } else if (null == userInfo) {
                    checkRecordFoot(FileRecord.txtrecordFilePathNoLogin);
                    jsonFoot = FileRecord.getFileRecord().getJsonFoot(FileRecord.txtrecordFilePathNoLogin);
                    jsonHead = FileRecord.getFileRecord().getJsonHead(FileRecord.txtrecordFilePathNoLogin);
                    jsonDate = FileRecord.getFileRecord().getJsonDate(FileRecord.txtrecordFilePathNoLogin);
                    fileJsonLogFile = FileRecord.getFileRecord().getJsonLogFile(FileRecord.txtrecordFilePathNoLogin);
                } else {
                    checkRecordFoot(txtrecordFile + userInfo.getEmail() + File.separator);
                    jsonFoot = FileRecord.getFileRecord().getJsonFoot(txtrecordFile + userInfo.getEmail() + File.separator);
                    jsonHead = FileRecord.getFileRecord().getJsonHead(txtrecordFile + userInfo.getEmail() + File.separator);
                    jsonDate = FileRecord.getFileRecord().getJsonDate(txtrecordFile + userInfo.getEmail() + File.separator);
                    fileJsonLogFile = FileRecord.getFileRecord().getJsonLogFile(txtrecordFile + userInfo.getEmail() + File.separator);
                }
                // Header, footer, date and folder lists are paired by index, so the i-th entries
                // must describe the same record. Index i is used only where the other list is long
                // enough; otherwise that part stays unset on the bean.
                if (jsonHead != null && jsonHead.size() > 0) {
                    for (int i = 0; i < jsonHead.size(); i++) {
                        OptRecordBean recordBean = new OptRecordBean();
                        if (jsonHead.size() > i) {
                            recordBean.setHead(jsonHead.get(i));
                        }
                        if (jsonFoot.size() > i) {
                            recordBean.setFoot(jsonFoot.get(i));
                        }
                        if (jsonDate.size() > i) {
                            recordBean.setDate(jsonDate.get(i));
                        }
                        if (fileJsonLogFile.size() > i) {
                            recordBean.setRecordFile(fileJsonLogFile.get(i));
                        }
                        records.add(recordBean);
                    }
                }

                // The legacy folder's entry count is stored in DataHolder whenever that folder
                // exists, whichever user is loading.
                if (new File(FileRecord.txtrecordFilePathOld).exists()) {
                    DataHolder.getInstance().setOldVersionCount(new File(FileRecord.txtrecordFilePathOld).listFiles().length);
                }
                // Legacy records keep folder order; all others are sorted newest first, and
                // mRawFileRecord is set to the shared list once it is refilled on the main thread.
                if (null == userInfo || !userInfo.getEmail().equals("old")) {
                    // Sorting happens in place, newest first. Legacy records keep the order the
                    // reader returned.
                    getTimeDescendingData(records);
                }
                //清空异常飞行记录
                mFileRecordAbnormal.clear();
                // mFileRecordAbnormal and sns are cleared and refilled here on the io thread; they
                // are read later by the send dialog and the detail screen.
                sns.clear();
                for (int i = 0; i < records.size(); i++) {
                    String drop = records.get(i).getHead().isDrop;
                    //判断摔机或者掉电属于异常日志
                    if(!drop.equals("0") ||  !records.get(i).getHead().isPowOff.equals("0")){
                        // A record is abnormal when its drop field or its power-off field is
                        // anything other than the text "0".
                        mFileRecordAbnormal.add(records.get(i));
                    }
                    //找不同的sn
                    if(!sns.contains(records.get(i).getHead().getSN())){
                        // Keeps the first appearance of each serial, so sns follows the sorted
                        // record order.
                        sns.add(records.get(i).getHead().getSN());
                    }
                }

                // One list is emitted and then completion. The Observer below passes the list to
                // the handler instead of installing it directly.
                e.onNext(records);
                e.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<OptRecordBean>>() {
                        Disposable disposa = null;

                        @Override
                        public void onNext(List<OptRecordBean> mRecordItems) {
                            Message msg2 = new Message();
                            msg2.what = 3;
                            msg2.obj = mRecordItems;
                            mHandler.sendMessage(msg2);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Disposes the subscription once it ends, successfully or not. An
                            // error simply leaves the list as it was.
                            if (null != disposa && !disposa.isDisposed()) {
                                disposa.dispose();
                                disposa = null;
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (null != disposa && !disposa.isDisposed()) {
                                disposa.dispose();
                                disposa = null;
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposa = d;
                        }
                    });
        } catch (Exception e) {

        }
    }


    /**
     * Sorts newest first by parsed date. A date that does not parse becomes 0, which places that
     * record after the dated ones.
     */
    private List<OptRecordBean> getTimeDescendingData(List<OptRecordBean> list) {
        Collections.sort(list, (recordItem1, recordItem2) -> {
            long dateToStamp1 = dateToStamp(String.valueOf(recordItem1.getDate()));
            long dateToStamp2 = dateToStamp(String.valueOf(recordItem2.getDate()));
            if (dateToStamp1 < dateToStamp2) {
                return 1;
            } else {
                return -1;
            }
        });
        return list;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" into epoch milliseconds and returns 0 for null, unparseable or
     * mismatched text. A new formatter is built per call.
     */
    public static long dateToStamp(String time) {
        long stamp = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            stamp = simpleDateFormat.parse(time).getTime();
        } catch (Exception e) {
            stamp = 0;
        }
        return stamp;
    }

    /**
     * Fills the summary card from the first record, which is the newest after sorting, and fills
     * the totals from all records. It is called after each load and after local deletes.
     */
    private void initRecordData(List<OptRecordBean> fileRecord) {

        if (fileRecord.size() > 0) {
            OptRecordBean mRecordItem = fileRecord.get(0);
            RecordMainListDate.setText(mRecordItem.getDate());
            // An empty city is shown as the no-satellite text.
            RecordMainListAddress.setText(mRecordItem.getFoot().getCity().isEmpty() ? getString(R.string.record_fly_no_satellite_signal) : mRecordItem.getFoot().getCity());
            RecordMainListDis.setText(RecordAdapter.format1dian(mRecordItem.getFoot().getSumDis()) + " m");
            int right_num1 = 0;
            if (!TextUtils.isEmpty(mRecordItem.getFoot().getNum())) {
                right_num1 = (int) Double.parseDouble(mRecordItem.getFoot().getNum());
            }
            // Flight time is (num - 1) / 2 seconds, with num read from the footer. Example: num
            // "241" gives 120 s. An empty num gives (0 - 1) / 2 = 0 in integer division.
            RecordMainListFlyTime.setText(RecordUtil.formatSecond((right_num1 - 1) / 2));
            RecordMainListMaxHeight.setText(RecordAdapter.format1dian(mRecordItem.getFoot().getMaxAlt()) + " m");
            AirImage.optAirRecordIcon(getActivity(), AirType.CODE2PLANE.get(mRecordItem.getHead().getPlaneType()), RecordMainListPic);

            // The footprint count is always formatted as 1 here; it is overwritten again after the
            // totals.
            String visitingCountries = String.format(getString(R.string.record_fly_footprint_size), "1");
            LogX.e("visitingCountries:" + visitingCountries);
            RecordXFootprint.setText(visitingCountries);

            // First flag attempt: a drawable resource named after the country code, used only when
            // such a resource exists.
            String strCouantry = PreferencesUtils.getInstance().getString("CURRENTCOUNTRY", "");
            cuntrydraw = strCouantry;
            if (null != RecordNationalMark && !"".equals(strCouantry) && ResourcesUtils.getDrableId(this, strCouantry) != 0) {
                RecordNationalMark.setVisibility(View.VISIBLE);
                try {
                    Drawable drawable = ContextCompat.getDrawable(this, ResourcesUtils.getDrableId(this,strCouantry));
                    RecordNationalMark.setImageDrawable(drawable);

                } catch (Throwable e) {
                    LogX.e("not found Mark");
                }
            }
        } else {
            // An empty list shows "N/A" on the card, the footprint as 0 and hides the flag. The
            // totals below still run and show zeros.
            RecordMainListDate.setText("N/A");
            RecordMainListDis.setText("N/A");
            RecordMainListAddress.setText("N/A");
            RecordMainListMaxHeight.setText("N/A");
            RecordMainListFlyTime.setText("N/A");
            RecordXFootprint.setText("N/A");
            RecordXFootprint.setText(String.valueOf(0));
            RecordNationalMark.setVisibility(View.INVISIBLE);
        }

        // Running totals. Each maximum also keeps the date of the first record that reached it,
        // because the test is strictly greater.
        int allflyTemp = 0;
        double allDisTemp = 0;
        double maxAltitudeTemp = 0;
        double maxSpeedTemp = 0;
        double maxMileageTemp = 0;

        String maxAltitudeDateTemp = "";
        String maxSpeedDateTemp = "";
        String maxMileageDateTemp = "";
        if (fileRecord.size() > 0) {
            for (int i = 0; i < fileRecord.size(); i++) {
                String time = "";
                if (fileRecord.get(i).getDate() != null) {
                    try {
                        time = fileRecord.get(i).getDate();
                    } catch (Exception e) {
                        e.printStackTrace();
                        time = "2020-11-24 18:00:00";
                    }
                }

                // Total time adds (num - 1) / 2 seconds per record, the same as the header card;
                // an empty num adds nothing.
                if (!TextUtils.isEmpty(fileRecord.get(i).getFoot().getNum())) {
                    // The cast applies to (num - 1) and the division is done on integers. Example:
                    // "241.0" → 240 → 120 s added. This matches the card's per-record time.
                    allflyTemp = allflyTemp + (int) (Double.valueOf(fileRecord.get(i).getFoot().getNum()) - 1) / 2;
                }
                double sumDis = 0;
                if (!TextUtils.isEmpty(fileRecord.get(i).getFoot().getSumDis())) {
                    sumDis = Double.parseDouble(fileRecord.get(i).getFoot().getSumDis());
                }
                allDisTemp = allDisTemp + sumDis;

                if (!TextUtils.isEmpty(fileRecord.get(i).getFoot().getMaxSpeed())) {
                    double maxSpeed = Double.parseDouble(fileRecord.get(i).getFoot().getMaxSpeed());
                    // Each max is taken only from footers with a non-empty value. A value that is
                    // not a number throws out of this method.
                    if (maxSpeed > maxSpeedTemp) {
                        maxSpeedTemp = maxSpeed;
                        maxSpeedDateTemp = time;
                    }
                }

                if (!TextUtils.isEmpty(fileRecord.get(i).getFoot().getMaxAlt())) {
                    double maxAlt = Double.parseDouble(fileRecord.get(i).getFoot().getMaxAlt());
                    if (maxAlt > maxAltitudeTemp) {
                        maxAltitudeTemp = maxAlt;
                        maxAltitudeDateTemp = time;
                    }
                }

                // The longest single flight is judged on sumDis, which counts as 0 when the
                // footer's value is empty.
                if (sumDis > maxMileageTemp) {
                    maxMileageTemp = sumDis;
                    maxMileageDateTemp = time;
                }
            }
        }

        // The total count is the number of records passed in, including those with empty footer
        // values.
        RecordAllNumber.setText(fileRecord.size() + "");
        RecordAllDis.setText(RecordAdapter.format1dian(allDisTemp + "") + " m");
        RecordAllTime.setText(RecordUtil.formatHSecond(allflyTemp));
        RecordMaxAltitude.setText(RecordAdapter.format1dian(maxAltitudeTemp + "") + " m");
        RecordMaxAltitudeDate.setText(maxAltitudeDateTemp);
        RecordMaxSpeed.setText(RecordAdapter.format1dian(maxSpeedTemp + "") + " m/s");
        RecordMaxSpeedDate.setText(maxSpeedDateTemp);
        RecordMaxMileage.setText(RecordAdapter.format1dian(maxMileageTemp + "") + " m");
        RecordMaxMileageDate.setText(maxMileageDateTemp);

        // Replaces the footprint text set above in every case, so even an empty list ends with the
        // "1" footprint text.
        RecordXFootprint.setText(String.format(getResources().getString(R.string.record_fly_footprint_size), "1"));

        // Second flag attempt, from the assets folder. When it succeeds it replaces the resource
        // drawable set earlier.
        String strCouantry = PreferencesUtils.getInstance().getString("CURRENTCOUNTRY", "");
        cuntrydraw = strCouantry;
        if (!TextUtils.isEmpty(strCouantry)) {
            RecordNationalMark.setVisibility(View.VISIBLE);
            try {
                OperateAssets operateAssets = OperateAssets.getInstance();
                Drawable drawable = operateAssets.getDrawableFromAssetsFile(getActivity(), "v2_explore_flag/" + strCouantry + ".png");
                RecordNationalMark.setImageDrawable(drawable);

            } catch (Exception e) {
                LogX.e("dev.user log not found mark exception:" + e);
            }
        }
    }

    /**
     * Deletes one record by type: "clean_remote" removes only the server copy, "clean_local"
     * removes only the local folder, and "clean_local_remote" does both. Any other type does
     * nothing.
     */
    private void deleteSingle(int remotePosition, OptRecordBean recordBean, String strDeletType) {
        // A server delete needs a real user. With no user, or with "old", nothing is removed at
        // all.
        if (strDeletType.equals("clean_remote")) {

            if (null == userInfo) {
                return;
            }
            if (!userInfo.getEmail().equals("old")) {
                String fileName = recordBean.getRecordFile().getName();
                removeServerLog(fileName);
            }
        } else if (strDeletType.equals("clean_local")) {
            // Stores when the last delete happened before changing the lists.
            PreferencesUtils.getInstance().putLong("RECORD_DELETE_TIME", System.currentTimeMillis());
            // The position must still match the shared list that was shown, or the wrong record is
            // removed, or an IndexOutOfBoundsException is thrown.
            OptRecordBean removed = DataHolder.getInstance().getFileRecord().remove(remotePosition);
            // mRawFileRecord is usually the same list object as the shared list, so contains is
            // then false and this second removal does nothing.
            if (mRawFileRecord.contains(removed)) {
                mRawFileRecord.remove(removed);
            }
            mAllRecordListView.deleteItem();
            mAdapter.notifyDataSetChanged();

            // The folder is removed using the bean passed in, not the one taken out of the list,
            // so both must be the same record.
            File file = recordBean.getRecordFile();
            if (file.exists()) {
                DeleteFileUtil.deleteDirectory(file.getAbsolutePath());
            }
            //删除一个文件减1
            int mCHECK_FLY_COUNT = PreferencesUtils.getInstance().getInt("CHECK_FLY_COUNT", 0) - 1;
            // The counter never goes below 0. Example: a stored 0 becomes -1, which is not written
            // back.
            if (mCHECK_FLY_COUNT >= 0) {
                PreferencesUtils.getInstance().putInt("CHECK_FLY_COUNT", mCHECK_FLY_COUNT);
            }
            initRecordData(mRawFileRecord);
        } else if (strDeletType.equals("clean_local_remote")) {
            // Same local steps as "clean_local", wrapped so a failure is only printed. The server
            // delete runs after the local refresh, using the name read before the folder was
            // removed.
            try {
                PreferencesUtils.getInstance().putLong("RECORD_DELETE_TIME", System.currentTimeMillis());
                OptRecordBean removed = DataHolder.getInstance().getFileRecord().remove(remotePosition);
                if (mRawFileRecord.contains(removed)) {
                    mRawFileRecord.remove(removed);
                }
                mAllRecordListView.deleteItem();
                mAdapter.notifyDataSetChanged();
                File file = recordBean.getRecordFile();
                String fileName = file.getName();
                if (file.exists()) {
                    DeleteFileUtil.deleteDirectory(file.getAbsolutePath());
                }
                //删除一个文件减1
                int mCHECK_FLY_COUNT = PreferencesUtils.getInstance().getInt("CHECK_FLY_COUNT", 0) - 1;
                if (mCHECK_FLY_COUNT >= 0) {
                    PreferencesUtils.getInstance().putInt("CHECK_FLY_COUNT", mCHECK_FLY_COUNT);
                }
                initRecordData(mRawFileRecord);

                if (null == userInfo) {
                    return;
                }
                if (!userInfo.getEmail().equals("old")) {
                    removeServerLog(fileName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private UpDownRecordDialog synDialog;

    //删除飞行记录(弹出dialog框)
    private void showDeleteDialog(long days) {
        // -1 selects the one-month title, -6 the six-month title and -120 the clear-all title. Any
        // other value leaves the title empty but still opens the dialog.
        String deleteTile = "";
        if (days == -1) {//一个月
            deleteTile = getString(R.string.syn_record_one_clean);
        } else if (days == -6) {//半年
            deleteTile = getString(R.string.syn_record_six_clean);
        } else if (days == -120) {
            deleteTile = getString(R.string.record_clear);
        }
        // Kept in a field so the confirm and cancel handlers can dismiss it.
        horizontalDialog = new RecordCleanDialog(this,
                getResources().getString(R.string.title_alert),
                deleteTile,
                getResources().getString(R.string.ok),
                getResources().getString(R.string.cancel),
                0
        );
        horizontalDialog.show(this);
        horizontalDialog.setClicklistener(new RecordCleanDialog.OnCommonClickListenerInterface() {
            @Override
            public void doConfirm() {//确认
                // Confirm acts only when records are shown. With an empty list it just dismisses
                // the dialog.
                if (null != DataHolder.getInstance().getFileRecord() && DataHolder.getInstance().getFileRecord().size() > 0) {
                    PreferencesUtils.getInstance().putLong("RECORD_DELETE_TIME", System.currentTimeMillis());
                    // The "old" account removes every folder under the legacy path, whatever its
                    // date. The inner null check is always true on this path.
                    if (null != userInfo && userInfo.getEmail().equals("old")) {
                        File file;
                        if (null != userInfo) {
                            file = new File(FileRecord.txtrecordFilePathOld);
                        } else {
                            file = new File(FileRecord.txtrecordFilePathNoLogin);
                        }
                        if (file.exists()) {
                            File[] records = file.listFiles();
                            if (records != null && records.length > 0) {
                                for (int r = 0; r < records.length; r++) {
                                    DeleteFileUtil.deleteDirectory(records[r].getAbsolutePath());
                                }
                            }
                        }
                    } else {
                        // Other users remove only folders whose date lies within the window taken
                        // from the days code.
                        File file;
                        if (null != userInfo) {
                            file = new File(txtrecordFile + userInfo.getEmail() + File.separator);
                        } else {
                            file = new File(FileRecord.txtrecordFilePathNoLogin);
                        }
                        if (file.exists()) {
                            File[] records = file.listFiles();
                            if (records != null && records.length > 0) {
                                for (int r = 0; r < records.length; r++) {
                                    // Example: "2021-03-05 10:20:30.alretraRecord" has no "_", so
                                    // the whole name is taken, and the second split leaves
                                    // "2021-03-05 10:20:30".
                                    int length = records[r].getName().split("_").length;
                                    // The date is the part after the last "_" and before
                                    // ".alretra"; split takes a regular expression.
                                    String mSign = records[r].getName().split("_")[length - 1].split(".alretra")[0];
                                    // Math.abs turns the codes -1, -6 and -120 into 1, 6 and 120
                                    // thirty-day periods.
                                    if (isDeleteAble(mSign, Math.abs(days))) {
                                        DeleteFileUtil.deleteDirectory(records[r].getAbsolutePath());
                                    }
                                }
                            }
                        }
                    }
                    // Reloads the header and the list from disk, so the view shows what is
                    // actually left after the delete.
                    initData();
                }

                horizontalDialog.dismiss();
            }

            @Override
            public void doCancel() {//取消
                horizontalDialog.dismiss();
            }
        });

    }

    /**
     * Returns true when the file time is at most days × 30 days before now. Example: days 1 gives
     * 2,592,000,000 ms, so a folder dated ten days ago returns true. An unparseable date returns
     * false, so that folder is kept.
     */
    private boolean isDeleteAble(String fileTime, long days) {
        // The 30l literal makes the product long from the start. Example: 120 periods give
        // 311,040,000,000 ms, which would not fit in an int.
        long month = 30l * 24 * 60 * 60 * 1000 * days;
        long curLong = System.currentTimeMillis();
        long starttimeLong = 0;
        try {
            starttimeLong = sdf.parse(fileTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        if ((curLong - starttimeLong) <= month) {
            return true;
        }
        return false;
    }

    private SwitchUserDialog switchUserDialog;
    /**
     * Static, so the running sync is visible across instances of this screen. Bus case 3 refuses a
     * new sync while it is set, and every exit of the worker clears it.
     */
    public static Thread synThread;
    /**
     * Formatter for folder-name dates, used on the UI thread by isDeleteAble and on synThread by
     * upload.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Gson gson;
    /**
     * Created lazily together with gson by whichever network method runs first.
     */
    private OkHttpClient httpClient;

    /**
     * Raw body of the last non-empty server listing, or "". compressLocal checks local names
     * against this whole text.
     */
    private String serverStr = "";
    private QueryBean resutltBean = null;
    /**
     * Server file names joined without separators, used only by the abnormal upload for its
     * substring checks.
     */
    private String serviceRecordStr;
    /**
     * Local folder names joined without separators, built before each sync so compressServer can
     * test server names against it.
     */
    private String localStr = "";
    private List<File> needUpload = new ArrayList<>();
    private List<String> needDownLoad = new ArrayList<>();

    /**
     * Upload plus download count for the current sync; it is the divisor of the progress
     * percentage.
     */
    private int taskCount = 0;
    /**
     * Counted from the worker thread and read in UI-thread runnables, hence atomic. It is replaced
     * with a fresh counter for every sync.
     */
    private AtomicInteger successTaskCount;

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        // Setting the quit flag makes the upload, download and sync loops return at their next
        // check. Clearing the thread fields lets a later screen start a new sync.
        DataHolder.getInstance().setQuit(true);
        synThread = null;
        synThreadRecords = null;
        // Location is switched on when a record is opened, so it is switched off here when the
        // screen closes.
        app.drone.gpsManager.closeLocation();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // Android 13 and later need a different permission set; both sets come from the base
        // activity.
        String[] mPermissionsUp13 = commPermissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mPermissionsUp13 = commPermissionsUp13;
        }
        // When nothing is denied, the request runs only to reach onGranted. When something is
        // denied, one of the settings dialogs below is shown instead.
        List<String> deniedPermissions = PermissionReq.getDeniedPermissions(getActivity(), mPermissionsUp13);
        if (deniedPermissions.isEmpty()) {
            PermissionReq.with(getActivity()).permissions(mPermissionsUp13)
                    .result(new ResultListener() {
                        @Override
                        public void onGranted() {
                            super.onGranted();
                            // Opens a record. If its footer already has a country code and a real
                            // city, the detail screen starts at once. Otherwise the city and code
                            // are filled in first, saved to flyFooter.txt, and the screen starts
                            // after that.
                            app.drone.gpsManager.openLocation();
                            OptRecordBean optRecordBean = DataHolder.getInstance().getFileRecord().get(position);
                            if (null != optRecordBean && null != optRecordBean.getFoot()) {
                                // The city counts as real only if it is non-empty and differs from
                                // both the no-satellite text and the fixed unknown-city text.
                                if (!TextUtils.isEmpty(optRecordBean.getFoot().code) && !TextUtils.isEmpty(optRecordBean.getFoot().city) && !optRecordBean.getFoot().city.equals(getString(R.string.record_fly_no_satellite_signal)) && !optRecordBean.getFoot().city.equals("未知城市")) {
                                    Intent intent = new Intent(getActivity(), FormatRecordShowActivity.class);
                                    DataHolder.getInstance().setRecordPosition(position);
                                    // Every path into the detail screen sets these extras and
                                    // shared holders in the same way; the detail screen reads the
                                    // record through DataHolder's position.
                                    intent.putExtra(RECORD_LIST_SIZE, mRawFileRecord.size());
                                    intent.putExtra(RECORD_MAP_KEY, position);
                                    DataHolder.getInstance().setFileRecordAbnormal(mFileRecordAbnormal);
                                    RecordDroneSNDataHolder.getInstance().setSns(sns);
                                    Bundle bundle = new Bundle();
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {//通过坐标解析城市名和国家信息
                                    if (!TextUtils.isEmpty(optRecordBean.getFoot().planeLAL)) {
                                        String locationLAL = optRecordBean.getFoot().planeLAL;
                                        // planeLAL is "lat,lng". Text without a comma or with
                                        // non-numbers throws before any dialog is shown.
                                        double temLAT = Double.parseDouble(locationLAL.split(",")[0]);
                                        double temLNG = Double.parseDouble(locationLAL.split(",")[1]);
                                        // A zero latitude or longitude is treated as "no fix" and
                                        // gets the no-satellite city without a lookup.
                                        if (temLAT != 0 && temLNG != 0) {
                                            startProgressDialog();
                                            // The geocoder lookup and the file write run on an io
                                            // thread behind a progress dialog; the screen opens on
                                            // the main thread after onNext.
                                            Observable.<Address>create(e -> {
                                                        RecordFoot recordFoot = optRecordBean.getFoot();
                                                        Address mAddress = Utils.getCountryAddress(app.getApplicationContext(), temLAT, temLNG);
                                                        // The resolved city and country code are written to
                                                        // the footer, so the next tap takes the direct path.
                                                        recordFoot.setCity(mAddress.getLocality());
                                                        recordFoot.setCode(mAddress.getCountryCode());
                                                        String filterPathFoot = optRecordBean.getRecordFile().getAbsolutePath() + File.separator + "flyFooter.txt";
                                                        FileRecord.getFileRecord().saveJsonSingleFoot(recordFoot, filterPathFoot);
                                                        e.onNext(mAddress);
                                                        e.onComplete();
                                                    }).subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Observer<Address>() {
                                                        @Override
                                                        public void onSubscribe(Disposable d) {
                                                            mDisposable = d;
                                                        }

                                                        @Override
                                                        public void onNext(Address mAddress) {
                                                            stopProgressDialog();
                                                            Intent intent = new Intent(getActivity(), FormatRecordShowActivity.class);
                                                            DataHolder.getInstance().setRecordPosition(position);
                                                            intent.putExtra(RECORD_LIST_SIZE, mRawFileRecord.size());
                                                            intent.putExtra(RECORD_MAP_KEY, position);
                                                            DataHolder.getInstance().setFileRecordAbnormal(mFileRecordAbnormal);
                                                            RecordDroneSNDataHolder.getInstance().setSns(sns);
                                                            mAdapter.notifyDataSetChanged();
                                                            Bundle bundle = new Bundle();
                                                            intent.putExtras(bundle);
                                                            startActivity(intent);
                                                        }

                                                        @Override
                                                        public void onError(Throwable throwable) {
                                                            stopProgressDialog();
                                                            if (null != mDisposable && !mDisposable.isDisposed()) {
                                                                mDisposable.dispose();
                                                                mDisposable = null;
                                                            }
                                                        }

                                                        @Override
                                                        public void onComplete() {
                                                            stopProgressDialog();
                                                            if (null != mDisposable && !mDisposable.isDisposed()) {
                                                                mDisposable.dispose();
                                                                mDisposable = null;
                                                            }
                                                        }
                                                    });
                                        } else {
                                            // This branch writes the footer file on the main
                                            // thread, unlike the others, which write on an io
                                            // thread.
                                            RecordFoot recordFoot = optRecordBean.getFoot();
                                            recordFoot.setCity(getString(R.string.record_fly_no_satellite_signal));
                                            // The country code falls back to the value from
                                            // Utils.getCnSecondCode, since there is no coordinate
                                            // to resolve.
                                            String countryCode = Utils.getCnSecondCode(getActivity());
                                            recordFoot.setCode(countryCode);
                                            mAdapter.notifyDataSetChanged();
                                            String filterPathFoot = optRecordBean.getRecordFile().getAbsolutePath() + File.separator + "flyFooter.txt";
                                            FileRecord.getFileRecord().saveJsonSingleFoot(recordFoot, filterPathFoot);
                                            Intent intent = new Intent(getActivity(), FormatRecordShowActivity.class);
                                            DataHolder.getInstance().setRecordPosition(position);
                                            intent.putExtra(RECORD_LIST_SIZE, mRawFileRecord.size());
                                            intent.putExtra(RECORD_MAP_KEY, position);
                                            DataHolder.getInstance().setFileRecordAbnormal(mFileRecordAbnormal);
                                            RecordDroneSNDataHolder.getInstance().setSns(sns);
                                            Bundle bundle = new Bundle();
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    } else {
                                        // No coordinates at all: the no-satellite city and the
                                        // fallback code are saved on an io thread, then the detail
                                        // screen opens.
                                        startProgressDialog();
                                        Observable.<String>create(e -> {
                                                    RecordFoot recordFoot = optRecordBean.getFoot();
                                                    recordFoot.setCity(getString(R.string.record_fly_no_satellite_signal));
                                                    String countryCode = Utils.getCnSecondCode(getActivity());
                                                    recordFoot.setCode(countryCode);
                                                    String filterPathFoot = optRecordBean.getRecordFile().getAbsolutePath() + File.separator + "flyFooter.txt";
                                                    FileRecord.getFileRecord().saveJsonSingleFoot(recordFoot, filterPathFoot);
                                                    e.onNext("");
                                                    e.onComplete();
                                                }).subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Observer<String>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                        mDisposable = d;

                                                    }

                                                    @Override
                                                    public void onNext(String str) {
                                                        stopProgressDialog();
                                                        Intent intent = new Intent(getActivity(), FormatRecordShowActivity.class);
                                                        DataHolder.getInstance().setRecordPosition(position);
                                                        intent.putExtra(RECORD_LIST_SIZE, mRawFileRecord.size());
                                                        intent.putExtra(RECORD_MAP_KEY, position);
                                                        DataHolder.getInstance().setFileRecordAbnormal(mFileRecordAbnormal);
                                                        RecordDroneSNDataHolder.getInstance().setSns(sns);
                                                        Bundle bundle = new Bundle();
                                                        intent.putExtras(bundle);
                                                        startActivity(intent);
                                                    }

                                                    @Override
                                                    public void onError(Throwable throwable) {
                                                        stopProgressDialog();
                                                        if (null != mDisposable && !mDisposable.isDisposed()) {
                                                            mDisposable.dispose();
                                                            mDisposable = null;
                                                        }
                                                    }

                                                    @Override
                                                    public void onComplete() {
                                                        stopProgressDialog();
                                                        if (null != mDisposable && !mDisposable.isDisposed()) {
                                                            mDisposable.dispose();
                                                            mDisposable = null;
                                                        }
                                                    }
                                                });
                                    }
                                }
                            } else {
                                // A null footer takes the same no-coordinate path, reading the
                                // footer again inside the io task.
                                startProgressDialog();
                                Observable.<String>create(e -> {
                                            RecordFoot recordFoot = optRecordBean.getFoot();
                                            recordFoot.setCity(getString(R.string.record_fly_no_satellite_signal));
                                            String countryCode = Utils.getCnSecondCode(getActivity());
                                            recordFoot.setCode(countryCode);
                                            String filterPathFoot = optRecordBean.getRecordFile().getAbsolutePath() + File.separator + "flyFooter.txt";
                                            FileRecord.getFileRecord().saveJsonSingleFoot(recordFoot, filterPathFoot);
                                            e.onNext("");
                                            e.onComplete();
                                        }).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<String>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                mDisposable = d;
                                            }

                                            @Override
                                            public void onNext(String str) {
                                                stopProgressDialog();
                                                Intent intent = new Intent(getActivity(), FormatRecordShowActivity.class);
                                                DataHolder.getInstance().setRecordPosition(position);
                                                intent.putExtra(RECORD_LIST_SIZE, mRawFileRecord.size());
                                                intent.putExtra(RECORD_MAP_KEY, position);
                                                DataHolder.getInstance().setFileRecordAbnormal(mFileRecordAbnormal);
                                                RecordDroneSNDataHolder.getInstance().setSns(sns);
                                                Bundle bundle = new Bundle();
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onError(Throwable throwable) {
                                                stopProgressDialog();
                                                if (null != mDisposable && !mDisposable.isDisposed()) {
                                                    mDisposable.dispose();
                                                    mDisposable = null;
                                                }
                                            }

                                            @Override
                                            public void onComplete() {
                                                stopProgressDialog();
                                                if (null != mDisposable && !mDisposable.isDisposed()) {
                                                    mDisposable.dispose();
                                                    mDisposable = null;
                                                }
                                            }
                                        });
                            }
                        }


                        @Override
                        public void onDenied() {
                            PermissionUtil.showGoSetDialog(RecordActivity.this, 11);
                        }
                    }).request();
        } else {
            // Once a denial has been recorded, only the go-to-settings dialog is offered.
            boolean locationforbid = PreferencesUtils.getInstance().getBoolean("LOCATIONPERMISSIONSFORBID", false);
            if (locationforbid) {
                showToSettingPermissionDialog(2);
            } else {
                // At most one of these dialogs at a time; the cancel button clears the field so
                // another can be shown.
                if (storagePermissionsDialog != null) return;
                String content = getString(R.string.google_shelves_updata_tip);
                String[] needPermissions = mPermissionsUp13;
                storagePermissionsDialog = new CommonDialog.BuilderType(getActivity())
                        .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.permission_set_title)
                        .setContent(content)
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
                                // The right button requests the permissions in place. A denial
                                // records LOCATIONPERMISSIONSFORBID, so later taps go straight to
                                // the settings dialog.
                                PermissionReq.with(getActivity()).permissions(needPermissions)
                                        .result(new ResultListener() {
                                            @Override
                                            public void onGranted() {
                                                super.onGranted();
                                            }

                                            @Override
                                            public void onDenied() {
                                                super.onDenied();
                                                PreferencesUtils.getInstance().putBoolean("LOCATIONPERMISSIONSFORBID", true);
                                            }
                                        }).request();
                                dialog.dismiss();
                                alertDialog = null;
                            }
                        })
                        .setDisListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                            }
                        })
                        .build();
                // Not cancelable, so the dialog closes only through one of its buttons.
                storagePermissionsDialog.setCancelable(false);
                storagePermissionsDialog.show();
            }
        }
    }

    /**
     * Type 1 uses the Android 13 text, type 2 the update text, and type 0 leaves the content
     * empty. While alertDialog is set, no second dialog opens.
     */
    private void showToSettingPermissionDialog(int type) {
        String content = "";
        switch (type) {
            case 0:
                break;
            case 1:
                content = getString(R.string.permission_set_context13);
                break;
            case 2:
                content = getString(R.string.google_shelves_updata_tip);
                break;


        }
        if (alertDialog != null) return;
        alertDialog = new CommonDialog.BuilderType(getActivity())
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.permission_set_title)
                .setContent(content)
                .setLeftButton(getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        alertDialog = null;
                    }
                })
                .setRightButton(getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's system settings page so permissions can be granted
                        // there; the dialog field is cleared for the next call.
                        startActivity(PermissionUtil.getAppDetailSettingIntent(getActivity()));
                        dialog.dismiss();
                        alertDialog = null;
                    }
                })
                .setDisListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .build();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The bundle is cleared after the superclass has filled it, so a recreated screen restores
        // no view state and rebuilds everything in onCreate.
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @Override
    public void onDeleteItem(int position, OptRecordBean optRecordBean) {

        // Saved for later, because the delete itself happens in a dialog callback or in bus case
        // 5.
        remotePosition = position;
        mRecordBean = optRecordBean;
        // The "old" account can only delete locally and confirms here. Other users choose among
        // the delete types in RemoveRecordDialog.
        if (null != userInfo && userInfo.getEmail().equals("old")) {
            String strContent = getResources().getString(R.string.syn_record_clean);
            RecordCleanDialog horizontalDialog = new RecordCleanDialog(this,
                    getResources().getString(R.string.title_alert),
                    strContent,
                    getResources().getString(R.string.ok),
                    getResources().getString(R.string.cancel),
                    0
            );
            horizontalDialog.show(this);
            horizontalDialog.setClicklistener(new RecordCleanDialog.OnCommonClickListenerInterface() {
                @Override
                public void doConfirm() {//确认

                    deleteSingle(remotePosition, mRecordBean, "clean_local");
                    horizontalDialog.dismiss();
                    // The legacy folder count in DataHolder is refreshed after the delete.
                    if (new File(FileRecord.txtrecordFilePathOld).exists()) {
                        DataHolder.getInstance().setOldVersionCount(new File(FileRecord.txtrecordFilePathOld).listFiles().length);
                    }
                }

                @Override
                public void doCancel() {//取消
                    horizontalDialog.dismiss();
                }
            });
        } else {
            RemoveRecordDialog cleanDialog = new RemoveRecordDialog(this);
            cleanDialog.setIsOld(false);
            cleanDialog.show();
        }
    }

    /**
     * Deletes the server copy of one normal-sync upload on a new thread. The server response is
     * read but not acted on, and errors are only printed.
     */
    private void removeServerLog(String fileName) {
        if (null == userInfo) {
            return;
        }
        String email = userInfo.getEmail();
        if (null == httpClient) {
            httpClient = new OkHttpClient();
            gson = new Gson();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FormBody.Builder builder = new FormBody.Builder();
                    String userEmail = userInfo.getEmail();
                    // The name must match what upload sent: email + "_" + folder name + ".zip".
                    String zipName = email + "_" + fileName + ".zip";
                    String mSign = SystemErrorUpload.digest(zipName + "SIGN_SALT_PLACEHOLDER");
                    builder.add("act", "delete");
                    builder.add("fileName", zipName);
                    builder.add("folderOpt", String.valueOf(Common.FlyLog_type.FLYLOG_NOR.getValue()));
                    builder.add("sign", mSign);
                    builder.add("user", userEmail);
                    FormBody body = builder.build();
                    Request request = new Request.Builder().url(CommonUrl.toServer("https://log.vendor.example/new_flight_log/api.php")).post(body).build();
                    Response response = httpClient.newCall(request).execute();
                    if (200 == response.code()) {
                        byte[] bytes = response.body().bytes();
                        String responseContent = new String(bytes);
                        if (responseContent.contains("100")) {

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Two-way sync for the current user. Local folders missing on the server are uploaded, then
     * server files missing locally are downloaded, with progress shown in the dialog identified by
     * dialogHascode. The window is days × 30 days.
     */
    public void getServerSynInfo(long days, String dialogHascode) {
        // Clears any quit flag left by an earlier onDestroy, since every later step stops while it
        // is set.
        DataHolder.getInstance().setQuit(false);
        //lock按钮
        if (null != synDialog) {
            // The clean-local button is locked for the whole sync. It is unlocked only on the
            // normal finish, and with no user it stays locked.
            synDialog.getCleanLocalFlyView().setEnabled(false);
        }
        if (null == userInfo) {
            return;
        }
        // All per-sync state is reset before the thread starts, because compressLocal and
        // compressServer append to these fields.
        taskCount = 0;
        successTaskCount = new AtomicInteger(0);
        localStr = "";
        serverStr = "";
        resutltBean = null;
        needUpload = new ArrayList<>();
        needDownLoad = new ArrayList<>();
        // The user's folder is created if needed, and its entry names are joined into localStr for
        // the download check.
        File file = new File(txtrecordFile + userInfo.getEmail() + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            localStr += files[i].getName();
        }
        if (null == httpClient) {
            httpClient = new OkHttpClient();
            gson = new Gson();
        }
        // The network, zip and file work runs on synThread. All view changes go through
        // runOnUiThread and apply only while the same dialog is still showing.
        synThread = new Thread(() -> {
            try {
                FormBody.Builder builder = new FormBody.Builder();
                String userEmail = userInfo.getEmail();

                String mSign = SystemErrorUpload.digest(userEmail + "SIGN_SALT_PLACEHOLDER");
                long currentTimeMillis = System.currentTimeMillis();
                builder.add("act", "search");
                builder.add("folderOpt", String.valueOf(Common.FlyLog_type.FLYLOG_NOR.getValue()));
                builder.add("user", userEmail);
                // Same window arithmetic as the abnormal upload. Example: days 1 gives a start of
                // now minus 2,592,000 s.
                builder.add("startTime", "" + (long) ((currentTimeMillis - days * 30 * 24 * 60 * 60 * 1000 + 0.0f) / 1000));
                builder.add("endTime", "" + (long) ((currentTimeMillis + 0.0f) / 1000));
                builder.add("sign", mSign);
                FormBody body = builder.build();
                Request request = new Request.Builder().url(CommonUrl.toServer("https://log.vendor.example/new_flight_log/api.php")).post(body).build();
                // The wait text is shown before the blocking request runs.
                runOnUiThread(() -> {
                    String startSyn = getString(R.string.alretra_progress_wait_text);
                    if (synDialog != null && synDialog.toString().equals(dialogHascode)) {
                        synDialog.getStartSynView().setText(startSyn);
                    }
                });
                Response response = httpClient.newCall(request).execute();
                if (200 == response.code()) {
                    byte[] bytes = response.body().bytes();
                    String responseContent = new String(bytes);
                    // Any body containing "100" is parsed. An empty file list sets serverStr to
                    // "", which makes compressLocal upload every local record.
                    if (responseContent.contains("100")) {
                        resutltBean = gson.fromJson(responseContent, QueryBean.class);
                        if (resutltBean != null && null != resutltBean.files) {
                            if (resutltBean.files.size() > 0) {
                                serverStr = responseContent;
                            } else {
                                serverStr = "";
                            }
                        }
                        // After each stage a quit check ends the sync early and reloads the list
                        // on the UI thread, leaving the dialog and the locked button as they are.
                        if (DataHolder.getInstance().isQuit()) {
                            synThread = null;
                            runOnUiThread(() -> {
                                initData();
                            });
                            return;
                        }
                        //zip local file need upload, 从本地取出文件名上传自己本地有而服务器没有的
                        compressLocal();
                        //compare server file, need download,
                        compressServer();
                        //获取上传需要
                        taskCount = needUpload.size() + needDownLoad.size();
                        // Progress restarts at 0% once the task count is known; each finished
                        // upload or download then raises it.
                        runOnUiThread(() -> {
                            if (synDialog != null && synDialog.toString().equals(dialogHascode)) {
                                synDialog.getStartSynView().setText("0%");
                            }
                        });

                        if (DataHolder.getInstance().isQuit()) {
                            synThread = null;
                            runOnUiThread(() -> {
                                initData();
                            });
                            return;
                        }
                        //upload file from local
                        upload(dialogHascode);

                        if (DataHolder.getInstance().isQuit()) {
                            synThread = null;
                            runOnUiThread(() -> {
                                initData();
                            });
                            return;
                        }
                        //download fils from server
                        download(dialogHascode);

                        // Normal finish: the button is unlocked, the dialog is dismissed and the
                        // list is reloaded from disk, so downloaded records appear.
                        if (!DataHolder.getInstance().isQuit()) {
                            synThread = null;
                            runOnUiThread(() -> {
                                if (null != synDialog) {
                                    synDialog.getCleanLocalFlyView().setEnabled(true);
                                    synDialog.dismiss();
                                }
                                initData();
                            });
                            return;
                        } else {
                            synThread = null;
                            runOnUiThread(() -> {
                                initData();
                            });
                            return;
                        }
                    }
                    synThread = null;
                }
            } catch (Throwable e) {
                try {
                    e.printStackTrace();
                } catch (Throwable th) {
                    synThread = null;
                    throw th;
                }
            }
            synThread = null;
        });
        synThread.start();
    }

    private void compressLocal() {

        // With no server list every local .alretraRecord folder is uploaded; otherwise only those
        // whose stem is not found in the server reply text.
        if (TextUtils.isEmpty(serverStr)) {
            // Entries are considered only when their name contains ".alretraRecord". The list call
            // returns null if the folder is missing or cannot be read.
            File[] files = new File(txtrecordFile + userInfo.getEmail() + File.separator).listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().contains(".alretraRecord")) {
                    needUpload.add(files[i]);
                }
            }
        } else {
            File[] files = new File(txtrecordFile + userInfo.getEmail() + File.separator).listFiles();
            for (int i = 0; i < files.length; i++) {

                // split takes a regular expression, so the dot matches any character. The part
                // before it is searched for anywhere in the raw server reply.
                String name = files[i].getName().split(".alretra")[0];
                if (!serverStr.contains(name)) {
                    if (files[i].getName().contains(".alretraRecord")) {
                        needUpload.add(files[i]);
                    }
                }
            }
        }

    }

    /**
     * Adds server entries with no matching local folder to needDownLoad. Entries in
     * resutltBean.files are later used by download as request URLs.
     */
    private void compressServer() {
        if (null != resutltBean && null != resutltBean.files) {
            for (int i = 0; i < resutltBean.files.size(); i++) {
                String name = resutltBean.files.get(i);
                // Example: "<email>_2021-03-05 10:20:30.alretraRecord.zip" yields the part after
                // the last "_", then the text before ".alretra": "2021-03-05 10:20:30".
                int right_numSize = name.split("_").length;
                // The local match key is the part of the server name after the last "_" and before
                // ".alretra", checked with contains against all local names joined.
                String sign = name.split("_")[right_numSize - 1].split(".alretra")[0];
                // A match anywhere in the joined local names counts as present, so that file is
                // not downloaded.
                if (!localStr.contains(sign)) {
                    needDownLoad.add(resutltBean.files.get(i));
                } else {
                    Object.class.toString();
                }
            }
        }
    }

    /**
     * Runs on synThread. Each missing local record is zipped, uploaded to the normal folder (type
     * "0") and counted toward progress only on success.
     */
    private void upload(String dialogHascode) {
        for (int i = 0; i < needUpload.size(); i++) {
            if (DataHolder.getInstance().isQuit()) {
                synThread = null;
                return;
            }
            String userEmail = userInfo.getEmail();
            String fileName = needUpload.get(i).getName();
            // This name is also what removeServerLog later builds to delete the server copy.
            String zipName = userEmail + "_" + fileName + ".zip";
            String startTimeText = fileName.replaceAll(".alretraRecord", "");
            long startTime = 0;
            try {
                startTime = sdf.parse(startTimeText).getTime();
            } catch (Exception e) {
                startTime = System.currentTimeMillis();
                e.printStackTrace();
            }

            zipfile = FileRecord.getFileRecord().zipFile(needUpload.get(i).getAbsolutePath(), zipName);
            String mSign = SystemErrorUpload.digest(zipName + "SIGN_SALT_PLACEHOLDER");
            // The start time comes from the folder name, or from now if it does not parse, and is
            // sent in seconds.
            Object responseObject = HubApi.uploadFile_flyLog_new("" + (long) ((startTime + 0.0f) / 1000), zipName, "0", mSign, userEmail, zipfile, null);
            if (null != responseObject && responseObject instanceof String && ((String) responseObject).contains("\"status\":\"100\"")) {

                if (null != zipfile) {
                    zipfile.delete();
                }
                FileRecord.cleanUpload();
                // Failed uploads are neither counted nor retried, so the percentage can finish
                // below 100.
                successTaskCount.incrementAndGet();
                runOnUiThread(() -> {
                    // Example: 1 of 4 tasks done gives (1 / 4) × 100 = 25%. With no tasks, this
                    // code never runs.
                    int percent = (int) (((successTaskCount.get() + 0.0f) / taskCount) * 100);
                    if (synDialog != null && synDialog.toString().equals(dialogHascode)) {
                        synDialog.getStartSynView().setText(percent + "%");
                    }
                });
            }
        }
    }

    /**
     * Runs on synThread. Each missing server file is fetched into the temp folder, unzipped into
     * the user's record folder, and its zip is deleted. Errors skip to the next file.
     */
    private void download(String dialogHascode) {
        for (int i = 0; i < needDownLoad.size(); i++) {
            try {
                if (DataHolder.getInstance().isQuit()) {
                    synThread = null;
                    return;
                }
                String url = needDownLoad.get(i);
                int length = url.split("_").length;
                // Example: an entry ending "_2021-03-05 10:20:30.alretraRecord.zip" gives
                // "2021-03-05 10:20:30.alretraRecord", which names both the temp zip and its
                // extract folder.
                String file = url.split("_")[length - 1].split(".zip")[0];
                String filePath = FileRecord.downloadZipTemp + file + ".zip";
                // Both the zip path and the extract folder must resolve inside the temp folder.
                // Entries whose names contain something like "../" are skipped before any request
                // is made.
                if (!isInsideFolder(FileRecord.downloadZipTemp, filePath)
                        || !isInsideFolder(FileRecord.downloadZipTemp, FileRecord.downloadZipTemp + file)) {
                    continue;
                }
                Request request = new Request.Builder().url(CommonUrl.toServer(url)).build();
                Response response = httpClient.newCall(request).execute();
                if (200 == response.code()) {
                    // The temp folder is created just before the first write.
                    if (!new File(FileRecord.downloadZipTemp).exists()) {
                        new File(FileRecord.downloadZipTemp).mkdirs();
                    }
                    InputStream is = response.body().byteStream();
                    int len = 0;
                    byte[] buf = new byte[1024];
                    FileOutputStream fos = null;
                    try {
                        File fs = new File(filePath);
                        fos = new FileOutputStream(fs);
                        // Copies the body in 1 KB chunks. Both streams are closed in finally even
                        // if writing fails.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            fos.flush();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
                // Unzipping and counting run after the status check as well. A zip that does not
                // exist makes unzip's behavior decide the result, and an exception skips the
                // count.
                if (!new File(FileRecord.downloadZipTemp + file).exists()) {
                    new File(FileRecord.downloadZipTemp + file).mkdirs();
                }
                // Extraction uses a per-file temp folder with the user's record folder as
                // destination, so finished records land where searchAllRecordFromDB reads.
                FileRecord.unzip(filePath, FileRecord.downloadZipTemp + file, txtrecordFile + userInfo.getEmail() + File.separator);
                File fs = new File(filePath);
                if (fs != null && fs.exists()) {
                    fs.delete();
                }
                successTaskCount.incrementAndGet();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int percent = (int) (((successTaskCount.get() + 0.0f) / taskCount) * 100);
                        if (synDialog != null && synDialog.toString().equals(dialogHascode)) {
                            synDialog.getStartSynView().setText(percent + "%");
                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    /**
     * Compares canonical paths, which resolves ".." and links. The base ends with a separator so
     * that, for example, "/x/temp2/a" does not count as inside "/x/temp". getCanonicalPath may
     * throw IOException.
     */
    private static boolean isInsideFolder(String base, String path) throws IOException {
        String basePath = new File(base).getCanonicalPath() + File.separator;
        String targetPath = new File(path).getCanonicalPath();
        return targetPath.startsWith(basePath);
    }

    @Override
    public void onDelete(int position, int finalLeft2) {

    }

    /**
     * 尝试检查，修复最新版本没有Foot的日志
     */
    private void checkRecordFoot(String path) {
        // Repairs record folders under path so each has header and items files and a usable
        // footer. Failures are only logged, and the load that follows goes on anyway.
        try {
            File fileItem = new File(path);
            if (!fileItem.exists()) {
                fileItem.mkdirs();
            }
            File[] fileList = fileItem.listFiles();
            // Every entry is treated as a record folder. A plain file has no children, so it gets
            // empty header and items files created under it.
            for (File mFileHead : fileList) {
                File[] mFileListInner = mFileHead.listFiles();
                String fileNames = "";
                File fileItems = null;
                if (null != mFileListInner && mFileListInner.length > 0) {
                    for (File mFile : mFileListInner) {
                        // Child names are joined with "___", and the checks below are substring
                        // tests on that text.
                        fileNames += mFile.getName() + "___";
                        if (mFile.getName().contains("flyItems")) {
                            fileItems = mFile;
                        }
                    }
                }
                // Missing header and items files are written empty. fileNames was built before
                // this, so a new items file does not trigger footer generation in this pass.
                if (!fileNames.contains("flyHeader")) {
                    FileRecord.getFileRecord().saveJsonSingleHead(mFileHead.getAbsolutePath() + File.separator + "flyHeader.txt");
                }
                if (!fileNames.contains("flyItems")) {
                    FileRecord.getFileRecord().saveJsonSingleItem(mFileHead.getAbsolutePath() + File.separator + "flyItems.txt");
                }
                // A footer is built from the items when the footer file is missing. When it exists
                // but reads as null, it is rebuilt with isClear set.
                if (!fileNames.contains("flyFooter") && fileNames.contains("flyItems")) {
                    genFoot(fileItems, false);
                } else if (fileNames.contains("flyItems")) {
                    //判断Foot 是否为空，如果为空，重新生成Foot
                    String footFilePath = mFileHead.getAbsolutePath() + File.separator + "flyFooter.txt";
                    // A footer that reads as null is rebuilt from the items.
                    RecordFoot recordFoot = FileRecord.getFileRecord().getJsonSingleFoot(footFilePath);
                    if (null == recordFoot && fileNames.contains("flyItems")) {
                        genFoot(fileItems, true);
                    }
                }
            }
        } catch (Exception e) {
            LogX.e(e.getMessage());
        }
    }

    /**
     * Builds a footer from the record's items. With no items, an empty footer is written only when
     * isClear is false; the null-footer repair passes true, so that footer stays as it is.
     */
    private void genFoot(File fileItems, boolean isClear) {
        List<RecordItem> fileJsonItem = FileRecord.getFileRecord().getFileJsonItem(fileItems.getParentFile().getAbsolutePath());
        // An empty or unreadable item list produces no computed footer.
        if (null == fileJsonItem || fileJsonItem.size() == 0) {
            if (!isClear) {
                FileRecord.getFileRecord().saveJsonSingleFoot(fileItems.getParentFile().getAbsolutePath() + File.separator + "flyFooter.txt");
            }
        } else {
            String city = app.getResources().getString(R.string.record_fly_no_satellite_signal);
            List<Double> speedList = new ArrayList<>();
            List<Double> altList = new ArrayList<>();
            // Each item's speed and altitude must parse as numbers, or the repair throws and is
            // caught by checkRecordFoot.
            for (RecordItem recordItem : fileJsonItem) {
                speedList.add(Double.parseDouble(recordItem.getSpeed()));
                altList.add(Double.parseDouble(recordItem.getAlt()));
            }
            //最高速度
            String maxSpeed = Collections.max(speedList) + "";
            //最高海拔
            String maxAlt = Collections.max(altList) + "";
            //总距离
            String maxDis = fileJsonItem.get(fileJsonItem.size() - 1).getSumDis();
            // num is the item count, which initRecordData turns into time. Example: 241 items give
            // (241 - 1) / 2 = 120 s.
            String takeOff = fileJsonItem.size() + "";
            //近似计算起飞降落坐标
            String firstCoordinate = fileJsonItem.get(fileJsonItem.size() - 1).getPlaneLAL();
            RecordFoot recordFoot = new RecordFoot();
            recordFoot.setCode("");
            recordFoot.setTimestart("");
            recordFoot.setTimeend("");
            recordFoot.setTime("");
            recordFoot.setIsKill("0");
            recordFoot.setSumDis(maxDis);
            recordFoot.setPlaneLAL(firstCoordinate);
            recordFoot.setNum(takeOff);
            recordFoot.setMaxAlt(maxAlt);
            recordFoot.setMaxSpeed(maxSpeed);
            recordFoot.setCity(city);
            FileRecord.getFileRecord().saveJsonFoot2TxtBug(recordFoot, fileItems.getParentFile().getAbsolutePath());
        }
    }

    @Override
    public void onSingleTapUp() {

    }


    //查询返回结果
    public class QueryBean {

        /**
         * Filled by Gson from the search reply. files holds server file names, and download uses
         * them as URLs; a reply without a files array leaves it null.
         */
        String status;
        List<String> files;
    }

}
