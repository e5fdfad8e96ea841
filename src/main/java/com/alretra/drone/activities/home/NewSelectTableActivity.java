package com.alretra.drone.activities.home;
import android.content.Intent;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import androidx.viewpager2.widget.ViewPager2;

import com.IxbeNex.common.msg_file_transfer_protocol;
import com.peltalin.db.VideoPhotos;
import com.peltalin.ui.EditVideoMainFragment;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.base.TabStateFragmentAdapter;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.briverel.hubsanlib.commonwidget.otherDialog.MobileBindDialog;
import com.briverel.hubsanlib.commonwidget.otherDialog.MobileUnBindTipDialog;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.bean.AirCarefreeBean;
import com.alretra.drone.activities.fragment.HomeServiceFragment;
import com.alretra.drone.databinding.NewselectTableActivityBinding;
import com.alretra.drone.dialogs.CheckCountDialog;
import com.alretra.drone.dialogs.UpdateSoftDialog;
import com.alretra.drone.flysch.fragment.NewFlySchoolFragment;
import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean;
import com.alretra.drone.alretraDrone.api.ApiResponse;
import com.alretra.drone.alretraDrone.api.OkHttpUtil;
import com.alretra.drone.alretraDrone.api.bean.CommonResponse;
import com.alretra.drone.alretraDrone.api.bean.ServiceConfigBean;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonActivation;
import com.lxj.feedback.helper.SystemErrorUpload;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import org.json.JSONObject;

public class NewSelectTableActivity extends BaseActivity<BasePresenter, NewselectTableActivityBinding> implements NewSelectModelsFragment.OnExitAppListener, AlretraDroneInterfaces.OnDroneListener {
    private boolean isCustomerMode = false;
    public static String txtrecordFilePath = Environment.getExternalStorageDirectory().getPath() + "/data/hubsan2/txtrecordFile/test";
    public static String outputs = Environment.getExternalStorageDirectory().getPath() + "/data/alretra2/txtrecordFile/ttt.zip";
    private int currentPosition = 0;
    private AlretraDrone drone;
    private ArrayList<BaseFragment> alFragment = new ArrayList<>();
    private UserInfoResponse userInfo;
    private AlretraDroneApplication app;
    private String areaCode;
    private long firstTime;
    private boolean isActive;
    private Map<String, String> needUploadMap;
    // 底部各界面
    private NewSelectModelsFragment selectModelsFragment;
    private HomeServiceFragment mHomeServiceFragment;
    private NewFlySchoolFragment mNewFlySchoolFragment;
    private NewPersonalFragment personalFragment;
    private EditVideoMainFragment mEditVideoMainFragment;
    // 开发者模式标志
    private boolean isDeveloperMode = false;
    private boolean isDeveloperTest = false;




    private List<VideoPhotos> piclist;
    private List<VideoPhotos> videolist;
    private int screenWidth;
    private int screenHeight;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (selectModelsFragment != null) {
            selectModelsFragment.onNewIntent(intent);
        }

        // The user info is read again here because a new intent can arrive after a login or
        // account change while this activity stays alive.
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
    }

    /**
     * 上传错误日志
     */
    private void uploadErrorLog() {
        UserInfoResponse userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        // The email is attached to the error upload only when a logged-in user has one. Otherwise
        // the upload runs with whatever value SystemErrorUpload.useremail already holds.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getEmail()))
            SystemErrorUpload.useremail = userInfo.getEmail();
        systemErrorUpload.autoUploadError();
    }

    private ActivityResultLauncher<Intent> registerActivity = null;
    private ActivityResultLauncher<Intent> emtaRegisterActivity = null;

    // 底部切换界面
    private ViewPager2.OnPageChangeCallback mPageListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            // This runs on every page change before the null check further down, so
            // mEditVideoMainFragment must already exist before the first page is selected.
            mEditVideoMainFragment.moveCancelSelect();
            // Page positions 0 to 4 map to main, make-movie, fly-school (TV), FAQ and personal.
            // Only the main page uses dark status bar icons. Any other position changes nothing
            // here.
            switch (position) {
                case 0:
                    StatusBarUtil.changStatusIconCollor(mBContext, true);
                    selectMain();
                    break;
                case 1:
                    StatusBarUtil.changStatusIconCollor(mBContext, false);
                    selectMakeMovie();
                    if (mEditVideoMainFragment != null) {
                        mEditVideoMainFragment.initView();
                    }
                    break;
                case 2:
                    StatusBarUtil.changStatusIconCollor(mBContext, false);
                    selectTV();
                    break;
                case 3:
                    StatusBarUtil.changStatusIconCollor(mBContext, false);
                    selectFaq();
                    break;
                case 4:
                    StatusBarUtil.changStatusIconCollor(mBContext, false);
                    selectPerson();
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    private TabStateFragmentAdapter mMyFragmentPagerAdapter;
    private SystemErrorUpload systemErrorUpload;


    private void checkCount() {

        int checkFlyCount = PreferencesUtils.getInstance().getInt("CHECK_FLY_COUNT", 0);
        // After five or more counted checks, the counter resets to zero before the dialog shows.
        // The dialog therefore appears once per five counts rather than on every launch past the
        // threshold.
        if (checkFlyCount >= 5) {

            PreferencesUtils.getInstance().putInt("CHECK_FLY_COUNT", 0);
            checkDialog = new CheckCountDialog(this);
            checkDialog.show(this);
        }
    }
    private CheckCountDialog checkDialog;
    String[] storagePermissions = storageBELOW33Permissions;
    private LocationManager locationManager;
    private CommonDialog alertDialog = null;
    private CommonDialog storagePermissionsDialog = null;
    private final ContentObserver mGpsMonitor = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The observer is built with no Handler, so onChange runs on whatever thread the
            // system delivers it on. Location is only opened when GPS is on, and nothing is done
            // when it is turned off.
            if (gpsIsOpen()) {
                drone.gpsManager.openLocation();
            }
        }
    };
    private MobileBindDialog mobileBindDialog = null;
    private MobileUnBindTipDialog mobileUnBindTipDialog = null;
    private String mobileEdit = "";
    private String newName;


    OkHttpUtil.OnDataListener mDataListener = new OkHttpUtil.OnDataListener() {
        @Override
        public void onResponse(String url, String json, Headers headers, Response response) {
            try {
                if (url.contains("https://4g.droneco.example/index/api/getOqcLicese.html")) {
                    LogX.e("获取OQC/代理设备/产测设备的Licese: $json");
                    // The same reply text is parsed twice, once for the code and once for the
                    // license. Any code other than 1 clears the stored license to an empty string.
                    // A reply that fails to parse is ignored and leaves the old value in place.
                    if (new JSONObject(json).getInt("code") == 1) {
                        String oqcTestLicense = new JSONObject(json).getJSONObject("data").getString("license");
                        LogX.e("OQC/代理设备/产测设备的Licese: $oqcTestLicense");
                        PreferencesUtils.getInstance().putString("OQC_TESTL_LICESE", oqcTestLicense);
                    } else {
                        PreferencesUtils.getInstance().putString("OQC_TESTL_LICESE", "");
                    }
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onFailure(String url, String msg) {
            showShortToast(R.string.net_error_tip);
        }
    };
    private AirCarefreeBean tempAirCarefreeBean = null;
    private int droneTryState = 1;
    private Handler expAirHandler = new Handler(Looper.getMainLooper());
    // 每秒重发一次体验机状态，直到飞机上报的状态与目标一致
    private Runnable expAirRunnable = new Runnable() {
        @Override
        public void run() {
            // Removing any queued copy first keeps only one resend loop pending, even if run() is
            // posted again from elsewhere. The loop stops as soon as the status reported by the
            // aircraft equals droneTryState. If the aircraft never reports that value, it keeps
            // resending once per second for as long as this handler is alive.
            expAirHandler.removeCallbacks(expAirRunnable);
            if (droneTryState != drone.airBaseParameters.getExpAircraftStatus()) {
                drone.sendMsgAPIH517A.activationExpAir(CommonActivation.activationMsg.HBS_SERIALNUM_SET_EXP_STATUS.getValue(), "", droneTryState);
                expAirHandler.postDelayed(this, 1000L);
            }
        }
    };

    AjaxCallBack updateTokenCallBack = new AjaxCallBack<String>() {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            Object o = ApiResponse.get(t, CommonResponse.class);
            if (o != null) {
                CommonResponse ret = (CommonResponse) o;
                // Code 200 means success. 417 sends the user back to login and closes this screen.
                // Any other non-200 code is only reported through getErrorMsg.
                if (ret.getCode() != 200) {
                    ret.getErrorMsg("updateToken");
                    if (ret.getCode() == 417) {
                        openActivity(Utils.loginActivityClass());
                        finish();
                    }
                }
                LogX.e("onSuccess----------------" + t + "##########" + ret.toString());
            }
        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);
        }
    };


    private boolean isFront = false;


    private int index = 0;
    private View.OnClickListener mOnClick = view -> {
        if (view == mVBind.alretraMainTableMainRoot) {
            selectMain();
        } else if (view == mVBind.alretraMainTableMakeRoot) {
            selectMakeMovie();
        } else if (view == mVBind.alretraMainTablePerRoot) {
            selectPerson();
        } else if (view == mVBind.alretraMainTableFaqRoot) {
            selectFaq();
            // The FAQ and fly-school pages reload their content on each tab tap. Selecting them by
            // swiping does not call init().
            if (mHomeServiceFragment != null) {
                mHomeServiceFragment.init();
            }
        } else if (view == mVBind.alretraMainTableFlySchRoot) {
            selectTV();
            if (mNewFlySchoolFragment != null) {
                mNewFlySchoolFragment.init();
            }
        }
    };
    private boolean isShowBuyPaymentBalance = false;
    private String droneName = "";
    CommonDialog tips;
    boolean showTiping = false;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps on the bottom bar itself are ignored. Only the delete and share buttons act on
            // the current selection.
            if (view != mVBind.newCutButtomLay) {
                if (view == mVBind.cutMainDelete) {
                    mEditVideoMainFragment.deleteSelectData();
                } else if (view == mVBind.cutMainShare) {
                    mEditVideoMainFragment.shareSelectPhoto();
                }
            }
        }
    };
    String autoAirName;


    ServiceConfigBean currentServiceConfig;


    private OkHttpClient httpClient = null;
    private Thread synThread = null;


    int selectItemId;
    boolean hasError;








    msg_file_transfer_protocol msg;
    private FinalHttp http;
    private ExecutorService single = Executors.newSingleThreadExecutor();


    private int downloadCount = 0;
    private int downloadPosition = 0;


    private List<SendFileInfoBean> forbidNeedUpdateData = new ArrayList<>();
    private int noFlyUpdateStatus = 0;
    private boolean hasCheck = false;

    private Set<Integer> packageSetList = new HashSet<>();

    File zipfile;
    private ArrayList<SendFileInfoBean> sendCountList = new ArrayList<>();
    private int sendPosition = 0;
    private int errorCode = -1;
    private int sendFileProgress = 0;


    private SendFileInfoBean itemFile = null;


    private MyHandler mHandler;
    private UpdateSoftDialog updateDialog;
    private List<String> recordRecords = new ArrayList<>();
    private int sendIndex = 0;
    private Handler noFlyHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    if (drone.airConnectionStatus.isAirConnection()) {
                        Log.i("chen", "请求下载端状态1  item=" + itemFile.toString());
                        getDownloadStatus(itemFile.getName(), itemFile.getId());
                        // The status poll re-arms itself every 2 seconds only while the aircraft
                        // link is up. Once the link drops, no new message is queued and polling
                        // stops until a what=1 message is sent again. itemFile must be non-null
                        // whenever a what=1 message is pending, because its name and id are read
                        // on every tick.
                        sendMessageDelayed(Message.obtain(this, 1), 2000);
                    }
                    break;
            }
        }
    };
    AjaxCallBack serviceConfigCallBack = new AjaxCallBack<String>() {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            LogX.e("服务器配置信息：" + t);
            PreferencesUtils.getInstance().putString("SERVICE_CONFIG_TEXT", t);
            initServerConfig(t);
        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            // When the config request fails, the last config text saved on success is replayed.
            // Startup then still gets a server config when offline, as long as one was ever
            // fetched. An empty stored value means nothing was ever saved, so no config is
            // applied.
            String serviceConfigText = PreferencesUtils.getInstance().getString("SERVICE_CONFIG_TEXT", "");
            if (!TextUtils.isEmpty(serviceConfigText)) {
                initServerConfig(serviceConfigText);
            }

            //网络请求失败后在显示
            String showTips = PreferencesUtils.getInstance().getString("SHOW_FLY_LOG", "");
            if (!TextUtils.isEmpty(showTips)) {

                String[] info = showTips.split(";");
                if (info.length >= 3 && userInfo != null && !TextUtils.isEmpty(userInfo.getEmail())) {
                    if (info[0].contains(userInfo.getEmail())) {

                        // The network callback may not run on the main thread, so the dialog is
                        // posted to the UI thread.
                        runOnUiThread(() -> {
                            if (Constants.isForeign()) {
                                String[] localLanguage = info[1].split(":");
                                if (localLanguage.length >= 2) {
                                    needUserTipsDialog(localLanguage[1], true);
                                }
                            } else {
                                String[] localLanguage = info[2].split(":");
                                if (localLanguage.length >= 2) {
                                    needUserTipsDialog(localLanguage[1], false);
                                }
                            }
                        });

                    }
                }
            }
        }
    };
    AjaxCallBack getFirmwareCallBack = new AjaxCallBack<String>() {
        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            LogX.e("固件信息：" + t);
            PreferencesUtils.getInstance().putString("FIRMWARE_VERSIONS", t);
        }
    };
    private CommonDialog needUserTips = null;
    AjaxCallBack uploadCallBack = new AjaxCallBack<String>() {
        @Override
        public void onStart() {
            super.onStart();
            LogX.e("fallLog====开始上传");
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            // The bounds check keeps the log line from throwing when sendIndex has already moved
            // past the last record. uploadNext() still runs either way.
            if (sendIndex < recordRecords.size()) {
                LogX.e("fallLog====成功:" + recordRecords.get(sendIndex));
            }
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                if (message != null) {
                    // On success, message 14 carries the server reply to mHandler. On failure,
                    // message 15 is sent without a payload. Both paths then move on to the next
                    // record, so a single failure does not stop the batch.
                    message.what = 14;
                    message.obj = t;
                    mHandler.sendMessage(message);
                }
            }
            uploadNext();
        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            if (sendIndex < recordRecords.size()) {
                LogX.e("fallLog====失败:" + recordRecords.get(sendIndex) + "  " + strMsg);
            }
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                if (message != null) {
                    message.what = 15;
                    mHandler.sendMessage(message);
                }
            }
            uploadNext();
        }
    };

}
