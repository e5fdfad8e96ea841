/*
 * Runs the app's home screen: five tab fragments in a ViewPager2 with a custom bottom bar, plus
 * the startup work that initWidget starts once the drone object from the application is in place.
 * Network callbacks cache server replies in PreferencesUtils and hand results to the main thread,
 * either as MyHandler messages or through runOnUiThread. Forbidden-area files flow from
 * getForbidAreaInfo through the recursive downloadForbidAreaFile into sendCountList. onDroneEvent
 * then drives a check phase and a transfer phase with the aircraft, coordinated by the shared
 * fields noFlyUpdateStatus, sendPosition and itemFile. Queued flight logs upload one at a time:
 * uploadFlyLog starts at index 0, uploadCallBack reports to MyHandler, and uploadNext starts the
 * following entry.
 */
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

import com.MAVLink.common.msg_file_transfer_protocol;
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
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import com.peltalin.db.DBDao;
import com.peltalin.util.AlxImageLoader;
import com.peltalin.util.CutUtil;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.alretra.drone.alretraDrone.hutils.HViewUtils;
import com.alretra.drone.utils.LocationUtils;
import com.bridalor.application.AlretraApplication;
import com.priroLin.utils.CutConstants;
import com.noflyareas.model.ListNoflyArea;
import com.noflyareas.model.NoflyArea;
import com.noflyareas.util.GsonUtils;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import android.provider.Settings;
import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;
import com.alretra.decode.DataReceive;
import com.alretra.drone.h517A.picPre.bean.TypeCommon;
import com.alretra.drone.utils.APPSetting;
import com.alretra.drone.utils.PhoneInfoUtil;
import com.alretra.drone.utils.language.AppLanguageUtils;
import com.alretra.drone.utils.language.LocaleUtil;
import com.lorbelix.InstructionsActivity;
import com.lorbelix.StartActivityManager;
import android.content.Context;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.commonutils.FileUtil;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonutils.ToastUtils;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.activities.base.BaseNetworkManager;
import com.alretra.drone.activities.bean.ExpAirResultBus;
import com.alretra.drone.activities.bean.UpdateAppBus;
import com.alretra.drone.dialogs.Module4GPublicityDialog;
import com.alretra.drone.drone.variables.Version;
import com.alretra.drone.equipmentManage.bean.AbnormalList;
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.alretraDrone.api.RSAsecurity;
import com.alretra.drone.alretraDrone.api.SamApi;
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil;
import com.alretra.drone.alretraDrone.hutils.ValidateHelper;
import com.alretra.drone.utils.UpdateBean;
import com.bridalor.drone.bean.CommonNotify;
import com.elnotix.bean.DataHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.HashMap;
import net.tsz.afinal.http.AjaxParams;
import okhttp3.Call;
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.alretra.drone.activities.mvp.noFlyFile.NoFlyFileSend;
import java.util.Objects;
import com.alretra.drone.activities.bean.DroneTryBean;
import com.alretra.drone.equipmentManage.bean.AirCertificationInfoBean;
import com.alretra.drone.alretraDrone.bean.Common;
import com.elnotix.file.FileRecord;
import com.elnotix.util.SendUtil;
import com.ralbeNia.bean.ForbidAreaBean;
import com.ralbeNia.utils.MapUtil;
import com.alretra.drone.h517A.common.AirConstant;
import com.alretra.drone.alretraDrone.api.bean.ForbidAreaInfoBean;
import com.priroLin.utils.VideoUtil;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import okhttp3.Request;
import org.json.JSONArray;
import org.json.JSONException;
import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import com.google.common.io.Files;
import com.alretra.drone.alretraDrone.api.bean.ConfigData;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.Arrays;
import android.app.Activity;
import com.alretra.drone.alretraDrone.api.bean.UploadLogFileResponse;
import com.alretra.drone.utils.AlretraToast;
import java.lang.ref.WeakReference;

/**
 * @desc : 主页
 * Home screen that shows update prompts, records the current region and retries queued flight
 * error log uploads through MyHandler.
 */
public class NewSelectTableActivity extends BaseActivity<BasePresenter, NewselectTableActivityBinding> implements NewSelectModelsFragment.OnExitAppListener, AlretraDroneInterfaces.OnDroneListener {
    /**
     * Read from the IS_CUSTOMER_MODE preference in initWidget and again on every onResume. While
     * it is true, initWidget skips the token refresh.
     */
    private boolean isCustomerMode = false;
    /**
     * Both static paths are computed once, when the class loads, from the external storage root.
     * The log-upload methods below take their folders from FileRecord.
     */
    public static String txtrecordFilePath = Environment.getExternalStorageDirectory().getPath() + "/data/hubsan2/txtrecordFile/test";
    public static String outputs = Environment.getExternalStorageDirectory().getPath() + "/data/alretra2/txtrecordFile/ttt.zip";
    /**
     * Index of the page last reported by mPageListener. checkStatusBar reads it on resume and when
     * the status bar is set up, so the icon style matches the visible tab.
     */
    private int currentPosition = 0;
    /**
     * Assigned from the application's drone in initWidget. Event handlers, lifecycle methods and
     * the sync code dereference it without a null check, so they rely on initWidget having run
     * first.
     */
    private AlretraDrone drone;
    /**
     * Holds the five tab fragments in page order 0 to 4. init clears and refills it, and the
     * adapter, the offscreen limit and every page switch depend on that order.
     */
    private ArrayList<BaseFragment> alFragment = new ArrayList<>();
    private UserInfoResponse userInfo;
    private AlretraDroneApplication app;
    /**
     * Region code for the certification check. Utils.getAreaCode supplies it in initWidget, and a
     * non-empty APPSetting.countryCode overrides it. Only a case-insensitive match with CN
     * triggers checkAirCertification, both at startup and on AIR_RE_CONNECT.
     */
    private String areaCode;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. onBackPressed exits
     * only when the next press comes within 1000 ms of it.
     */
    private long firstTime;
    /**
     * Set to true on every onResume and cleared in onStop only when the whole app has left the
     * foreground.
     */
    private boolean isActive;
    /**
     * Map from log key to error tag, loaded by uploadFlyLog from one of two preference keys chosen
     * by login state. The upload threads read the tags from it, and MyHandler removes a key and
     * writes the map back once the server accepts that log.
     */
    private Map<String, String> needUploadMap;
    // 底部各界面
    private NewSelectModelsFragment selectModelsFragment;
    /**
     * References to the fragments the adapter shows, set by the factory methods during init. The
     * null checks around them cover events that arrive before init has run.
     */
    private HomeServiceFragment mHomeServiceFragment;
    private NewFlySchoolFragment mNewFlySchoolFragment;
    private NewPersonalFragment personalFragment;
    private EditVideoMainFragment mEditVideoMainFragment;
    // 开发者模式标志
    private boolean isDeveloperMode = false;
    private boolean isDeveloperTest = false;




    /**
     * Snapshots of DB type 1 and type 0 rows, taken by moveMedia2Pri before it deletes the rows
     * that lie outside the private directory. The worker thread copies files from these snapshots
     * and inserts new rows, so reloading the lists in between would lose the deleted entries.
     */
    private List<VideoPhotos> piclist;
    private List<VideoPhotos> videolist;
    /**
     * Real display size from HViewUtils. getScreenValue also writes it to preferences under
     * Constants.SCREEN_REAL_WIDTH and SCREEN_REAL_HEIGHT.
     */
    private int screenWidth;
    private int screenHeight;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (selectModelsFragment != null) {
            selectModelsFragment.onNewIntent(intent);
        }

        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
    }

    /**
     * 上传错误日志
     */
    private void uploadErrorLog() {
        UserInfoResponse userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getEmail()))
            SystemErrorUpload.useremail = userInfo.getEmail();
        systemErrorUpload.autoUploadError();
    }

    /**
     * Both launchers are registered in initWidget and unregistered in onDestroy. registerActivity
     * opens the app settings page and ignores the result. emtaRegisterActivity opens the
     * experience-machine terms screen and refetches the product state when it returns RESULT_OK.
     */
    private ActivityResultLauncher<Intent> registerActivity = null;
    private ActivityResultLauncher<Intent> emtaRegisterActivity = null;

    // 底部切换界面
    private ViewPager2.OnPageChangeCallback mPageListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            mEditVideoMainFragment.moveCancelSelect();
            switch (position) {
                case 0:
                    StatusBarUtil.changStatusIconCollor(mBContext, true);
                    selectMain();
                    break;
                case 1:
                    StatusBarUtil.changStatusIconCollor(mBContext, false);
                    // Page 1 reloads the edit fragment's view every time it becomes current, not
                    // only the first time it is shown.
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


    /**
     * This method only reads and resets CHECK_FLY_COUNT. At 5 or more the count returns to 0
     * before the dialog is built, so one dialog appears each time the threshold is crossed. For
     * example, a stored 7 becomes 0 and shows one dialog; a stored 4 shows nothing and keeps its
     * value.
     */
    private void checkCount() {

        int checkFlyCount = PreferencesUtils.getInstance().getInt("CHECK_FLY_COUNT", 0);
        if (checkFlyCount >= 5) {

            PreferencesUtils.getInstance().putInt("CHECK_FLY_COUNT", 0);
            checkDialog = new CheckCountDialog(this);
            checkDialog.show(this);
        }
    }
    private CheckCountDialog checkDialog;
    /**
     * The permission set that checkstoragePermissions checks and that the PermissionReq calls
     * request. It is initialised from storageBELOW33Permissions.
     */
    String[] storagePermissions = storageBELOW33Permissions;
    private LocationManager locationManager;
    private CommonDialog alertDialog = null;
    private CommonDialog storagePermissionsDialog = null;
    /**
     * Created with a null handler. onStart registers it for changes to the allowed location
     * providers, but only after the privacy policy is accepted, and onDestroy unregisters it. Any
     * change that leaves GPS or network location enabled reopens drone location updates.
     */
    private final ContentObserver mGpsMonitor = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (gpsIsOpen()) {
                drone.gpsManager.openLocation();
            }
        }
    };
    private MobileBindDialog mobileBindDialog = null;
    private MobileUnBindTipDialog mobileUnBindTipDialog = null;
    private String mobileEdit = "";
    private String newName;


    /**
     * Handles the license reply that initWidget requests for test and agent devices. A reply with
     * code 1 stores data.license under OQC_TESTL_LICESE. Any other code stores an empty string, so
     * an earlier license does not survive. Parse errors are swallowed, and onFailure shows the
     * network toast whatever the URL.
     */
    OkHttpUtil.OnDataListener mDataListener = new OkHttpUtil.OnDataListener() {
        @Override
        public void onResponse(String url, String json, Headers headers, Response response) {
            try {
                if (url.contains("https://4g.droneco.example/index/api/getOqcLicese.html")) {
                    LogX.e("获取OQC/代理设备/产测设备的Licese: $json");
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
    /**
     * Target experience-aircraft status, taken from the product reply in getProductBySn. It starts
     * at 1, and expAirRunnable keeps sending it until the aircraft reports the same value.
     */
    private int droneTryState = 1;
    private Handler expAirHandler = new Handler(Looper.getMainLooper());
    // 每秒重发一次体验机状态，直到飞机上报的状态与目标一致
    private Runnable expAirRunnable = new Runnable() {
        @Override
        public void run() {
            // Removing pending copies first keeps at most one repost queued, even when
            // getProductBySn posts the runnable again while a retry is waiting. Once the two
            // states match, no repost is made and the loop ends.
            expAirHandler.removeCallbacks(expAirRunnable);
            if (droneTryState != drone.airBaseParameters.getExpAircraftStatus()) {
                // The command carries the experience-status code, an empty value string and the
                // target state.
                drone.sendMsgAPIH517A.activationExpAir(CommonActivation.activationMsg.HBS_SERIALNUM_SET_EXP_STATUS.getValue(), "", droneTryState);
                expAirHandler.postDelayed(this, 1000L);
            }
        }
    };

    /**
     * Result of updateTokenInfo. A non-200 code is passed to getErrorMsg; code 417 also opens the
     * login screen and finishes this activity. A reply that ApiResponse cannot turn into a
     * CommonResponse is ignored without a log line.
     */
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


    /**
     * True between onResume and onPause. Screens and dialogs opened from network replies, such as
     * the dynamic reminder, the terms screen and the payment view, are skipped while it is false.
     */
    private boolean isFront = false;


    /**
     * Number of crash records the server has accepted in the current uploadCrashLog run.
     * refreshDroneLog fires when it reaches the number of records read at the start.
     */
    private int index = 0;
    /**
     * Handles bottom-bar taps. Besides switching page, the tutorials and service tabs call their
     * fragment's init on every tap, so those fragments reload even when they are already visible.
     */
    private View.OnClickListener mOnClick = view -> {
        if (view == mVBind.alretraMainTableMainRoot) {
            selectMain();
        } else if (view == mVBind.alretraMainTableMakeRoot) {
            selectMakeMovie();
        } else if (view == mVBind.alretraMainTablePerRoot) {
            selectPerson();
        } else if (view == mVBind.alretraMainTableFaqRoot) {
            selectFaq();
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
    /**
     * Set once showBuyPaymentBalance has been shown, so repeated product replies do not show it
     * again. An ExpAirResultBus event clears it, as does an aircraft connection while this screen
     * is in front.
     */
    private boolean isShowBuyPaymentBalance = false;
    private String droneName = "";
    CommonDialog tips;
    /**
     * Guards the 203 toast message sent from NEED_ACTIVATION. It is set before the message is sent
     * and cleared by DISMISS_TOAST three seconds after the message is handled, so at most one
     * warning is pending at a time.
     */
    boolean showTiping = false;
    /**
     * Taps on the bottom container itself do nothing. Only the delete and share buttons forward to
     * the edit fragment's current selection.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view != mVBind.newCutButtomLay) {
                if (view == mVBind.cutMainDelete) {
                    mEditVideoMainFragment.deleteSelectData();
                } else if (view == mVBind.cutMainShare) {
                    mEditVideoMainFragment.shareSelectPhoto();
                }
            }
        }
    };
    /**
     * autoAirName and selectItemId keep the last values from an UpdateAppBus event, so
     * toSelectDeviceWithPermissions can call gotoAirControl after a permission grant.
     */
    String autoAirName;


    ServiceConfigBean currentServiceConfig;


    /**
     * Created on the first forbidden-area download and reused after that. Each download runs on
     * its own synThread.
     */
    private OkHttpClient httpClient = null;
    private Thread synThread = null;


    int selectItemId;
    /**
     * Shared by a download thread and the UI runnable it posts. It is reset to false before each
     * new download, so it describes only the most recent file.
     */
    boolean hasError;








    msg_file_transfer_protocol msg;
    private FinalHttp http;
    /**
     * The single worker used by moveMedia2Pri. The task shuts it down and sets the field to null
     * when it finishes, so it serves one migration per activity instance.
     */
    private ExecutorService single = Executors.newSingleThreadExecutor();


    /**
     * Number of files actually downloaded in the current forbidden-area round. If it is still 0
     * when the list ends, nothing is sent to the aircraft.
     */
    private int downloadCount = 0;
    /**
     * Index into the server's forbidden-area list. It advances on a skipped entry, on an
     * up-to-date local file and on a successful download. addToSendList uses it plus one as the
     * file id.
     */
    private int downloadPosition = 0;


    /**
     * Files to push to the aircraft. START_UPDATE_NO_FLY_FILE fills it from
     * APPSetting.forbidNeedUpdateData. During the check phase, download-status acks add every file
     * for which compareTimeLegacy returns true for the local and aircraft dates.
     */
    private List<SendFileInfoBean> forbidNeedUpdateData = new ArrayList<>();
    /**
     * Phase of the forbidden-area sync. It is 1 while the aircraft is asked for each file's status
     * after a download round, and 2 while files are transferred. It returns to 0 after a reconnect
     * or after the last file's end ack. Transfer events are ignored in phase 1, and the begin ack
     * is also ignored in phase 0.
     */
    private int noFlyUpdateStatus = 0;
    private boolean hasCheck = false;

    /**
     * Lost packet numbers from one retransfer request. Being a set, a number listed twice is
     * resent once.
     */
    private Set<Integer> packageSetList = new HashSet<>();

    File zipfile;
    /**
     * Files under 15 KB gathered by addToSendList. sendPosition indexes it in the check phase and
     * marks the end of the transfer phase.
     */
    private ArrayList<SendFileInfoBean> sendCountList = new ArrayList<>();
    private int sendPosition = 0;
    /**
     * Byte 1 of the latest download-status ack payload. It is echoed back in the upload and
     * download acks.
     */
    private int errorCode = -1;
    private int sendFileProgress = 0;


    /**
     * The file currently being checked or sent. dealSendNoFlyFileToAir, stepBegin and the two ack
     * methods set it, and isCurPageData matches incoming messages against it.
     */
    private SendFileInfoBean itemFile = null;


    /**
     * Main-looper handler created in initWidget. Background threads for the location lookup, the
     * log upload and the update request post their results here, and they are handled on the main
     * thread.
     */
    private MyHandler mHandler;
    private UpdateSoftDialog updateDialog;
    /**
     * Keys of needUploadMap in the map's iteration order. sendIndex is the position of the log
     * currently being uploaded.
     */
    private List<String> recordRecords = new ArrayList<>();
    private int sendIndex = 0;
    /**
     * Message 1 asks the aircraft for itemFile's download status and re-posts itself every 2000 ms
     * while the aircraft stays connected. A disconnection stops it, as do removeMessages(1) in the
     * sync steps and FORBID_DATA_UPDATE_FINISH. itemFile is assigned before every post of message
     * 1.
     */
    private Handler noFlyHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only message 1 is handled; other codes fall through with no effect.
            switch (msg.what) {
                case 1:
                    if (drone.airConnectionStatus.isAirConnection()) {
                        Log.i("chen", "请求下载端状态1  item=" + itemFile.toString());
                        getDownloadStatus(itemFile.getName(), itemFile.getId());
                        sendMessageDelayed(Message.obtain(this, 1), 2000);
                    }
                    break;
            }
        }
    };
    /**
     * Server configuration reply. Success caches the raw text under SERVICE_CONFIG_TEXT before
     * parsing it, so a later failure can replay the last good copy through initServerConfig.
     */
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
            // initServerConfig runs here on every successful reply, and the failure path runs it
            // on the cached copy instead.
            initServerConfig(t);
        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            String serviceConfigText = PreferencesUtils.getInstance().getString("SERVICE_CONFIG_TEXT", "");
            if (!TextUtils.isEmpty(serviceConfigText)) {
                initServerConfig(serviceConfigText);
            }

            //网络请求失败后在显示
            String showTips = PreferencesUtils.getInstance().getString("SHOW_FLY_LOG", "");
            // SHOW_FLY_LOG is read as at least three semicolon-separated fields: a user list, then
            // label:text for foreign builds and for local builds. For example, with
            // "userA,userB;en:Please call us;cn:..." a foreign user whose email appears inside the
            // first field sees "Please call us". The match is a substring test, and any text after
            // a second colon is dropped by the split.
            if (!TextUtils.isEmpty(showTips)) {

                String[] info = showTips.split(";");
                if (info.length >= 3 && userInfo != null && !TextUtils.isEmpty(userInfo.getEmail())) {
                    if (info[0].contains(userInfo.getEmail())) {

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
    /**
     * Caches the firmware information reply under FIRMWARE_VERSIONS. A failed request leaves the
     * earlier cached value in place.
     */
    AjaxCallBack getFirmwareCallBack = new AjaxCallBack<String>() {
        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            LogX.e("固件信息：" + t);
            PreferencesUtils.getInstance().putString("FIRMWARE_VERSIONS", t);
        }
    };
    /**
     * Non-null while the contact-user dialog exists. Its dismiss listener clears it, so
     * needUserTipsDialog does not stack two dialogs.
     */
    private CommonDialog needUserTips = null;
    /**
     * Completion of one flight-log upload. Both outcomes post to mHandler and then call
     * uploadNext. The success message takes sendIndex into arg1 before uploadNext increments it,
     * which is how MyHandler knows which key to remove.
     */
    AjaxCallBack uploadCallBack = new AjaxCallBack<String>() {
        @Override
        public void onStart() {
            super.onStart();
            LogX.e("fallLog====开始上传");
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            // Logging is skipped when sendIndex no longer falls inside recordRecords.
            if (sendIndex < recordRecords.size()) {
                LogX.e("fallLog====成功:" + recordRecords.get(sendIndex));
            }
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                if (message != null) {
                    message.what = CODE_NET_SUCCESS;
                    message.obj = t;
                    message.arg1 = sendIndex;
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
                    message.what = CODE_NET_FAILED;
                    mHandler.sendMessage(message);
                }
            }
            uploadNext();
        }
    };

    // Drops media entries outside the private app directory from the DB, then copies those files in on a worker thread.
    private void moveMedia2Pri() {
        boolean isChanged = false;
        try {
            isChanged = false;
            videolist = DBDao.INSTANCE.selectData("0");
            for (int i = 0; i < videolist.size(); i++) {
                VideoPhotos videoPhotos = videolist.get(i);
                // A row counts as outside when its path lacks the app's private-directory
                // fragment. Such rows are deleted now, while the list snapshots still hold them
                // for the copy below.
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
        // When nothing was deleted there is nothing to copy, so the loading overlay is hidden and
        // the executor is left untouched.
        if (!isChanged) {
            mVBind.alretraCutDialogLayload.setVisibility(View.GONE);
            return;
        }
        mVBind.alretraCutDialogLayload.setVisibility(View.VISIBLE);
        // The copy runs on the single executor after a 2000 ms pause. The loading overlay stays
        // visible until the UI-thread cleanup at the end.
        single.execute(() -> {
            try {
                Thread.sleep(2000);
                for (int i = 0; i < videolist.size(); i++) {
                    VideoPhotos old = videolist.get(i);
                    // Rows whose source file no longer exists were already deleted above and get
                    // no replacement row.
                    if (!old.getPhotoVideoPath().contains("com.alretra.drone/files/alretra2/data/alretra") && new File(old.getPhotoVideoPath()).exists()) {
                        if (!new File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).exists()) {
                            new File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).mkdirs();
                        }
                        Uri videoUri = AlxImageLoader.getVideoContentUri(AlretraApplication.getApplication(), old.getPhotoVideoPath());
                        // API 26 and above copy through the media content Uri; older versions copy
                        // from the file path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            CutUtil.INSTANCE.uriToFileApiQ(AlretraApplication.getApplication(), videoUri, old.getPhotoVideoPath());
                        } else {
                            CutUtil.INSTANCE.pathToFileApiQ(old.getPhotoVideoPath());
                        }
                        // The new path keeps only the file name, placed under the crop-origin
                        // folder. The new row copies every other field from the old one.
                        String path = CutConstants.ALRETRA_CROP_ORIGIN_VIDEO + new File(old.getPhotoVideoPath()).getName();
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
                    if (!old.getPhotoVideoPath().contains("com.alretra.drone/files/alretra2/data/alretra") && new File(old.getPhotoVideoPath()).exists()) {
                        if (!new File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).exists()) {
                            new File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).mkdirs();
                        }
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
                // After an exception the cleanup below still runs, so the overlay is hidden twice.
                // The null check on single makes the second shutdown do nothing.
                LogX.e(e.getMessage());
                runOnUiThread(() -> {
                    mVBind.alretraCutDialogLayload.setVisibility(View.GONE);
                    if (single != null) {
                        single.shutdown();
                        single = null;
                    }
                });
            }
            runOnUiThread(() -> {
                mVBind.alretraCutDialogLayload.setVisibility(View.GONE);
                if (single != null) {
                    single.shutdown();
                    single = null;
                }
            });
        });
    }

    /**
     * The first call flips SHEARE_SDK_PRIVACY from its default true to false. Every later call
     * finds false and returns without writing.
     */
    private void submitPrivacyGrantResult(boolean isGranted) {
        if (PreferencesUtils.getInstance().getBoolean("SHEARE_SDK_PRIVACY", true)) {
            PreferencesUtils.getInstance().putBoolean("SHEARE_SDK_PRIVACY", false);
        } else {
            return;
        }
    }

    /**
     * Wires the edit toolbar clicks, clears the tab backgrounds and stores the screen size. The
     * touch listener returns false, so it never consumes events and swipes still reach the pager.
     */
    protected void initViews() {
        mVBind.newCutButtomLay.setOnClickListener(onClickListener);
        mVBind.cutMainDelete.setOnClickListener(onClickListener);
        mVBind.cutMainShare.setOnClickListener(onClickListener);
        setDefulRadioButtonBg();
        getScreenValue();
        mVBind.alretraMainTableViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });

    }


    /**
     * The insertion order here is the page order used by mPageListener, checkstoragePermissions
     * and the selectX methods. Setting the offscreen limit to the list size (5) keeps every tab's
     * fragment alive, and selectMain shows page 0 with its highlight.
     */
    protected void init() {
        alFragment.clear();

        alFragment.add(0, selectModelsNewInstance());
        alFragment.add(1, editVideoNewInstance());
        alFragment.add(2, tvNewTVFragment());
        alFragment.add(3, tvHomeServiceFragment());
        alFragment.add(4, personNewInstance());

        mMyFragmentPagerAdapter = new TabStateFragmentAdapter(getSupportFragmentManager(), alFragment, getLifecycle());
        mVBind.alretraMainTableViewPager.setAdapter(mMyFragmentPagerAdapter);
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

    /**
     * Parsing the asset and writing the areas to the DB happen on a new thread, so initWidget is
     * not blocked.
     */
    private void initAirLocation() {

        new Thread(() -> getJsonGPS()).start();
    }


    /**
     * Throttled by isFastClick to one call per 1000 ms. The lookup runs on a new thread, and a
     * null fix does nothing. When a developer flag is set, either positioning flag substitutes
     * fixed coordinates and returns before the real fix is used. A non-empty locale goes to
     * mHandler as GET_LOCATION_SUCCESS, so mHandler must already exist.
     */
    private void getMyLocation() {
        if (Utils.isFastClick("getMyLocation", 1000)) {
            return;
        }
        new Thread(() -> {
            try {
                Location location = LocationUtils.getInstance(mBContext).showLocation();
                if (location != null) {
                    if (isDeveloperMode || isDeveloperTest) {
                        if (PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)) {
                            Utils.getCountryCode(mBContext, 41.387036, -105.992575, new Utils.CellGeocodeListener() {
                                @Override
                                public void cellLocale(String locale) {
                                    if (!TextUtils.isEmpty(locale)) {
                                        Message locationMessage = new Message();
                                        Bundle locationData = new Bundle();
                                        locationData.putString("name", locale);
                                        locationMessage.setData(locationData);
                                        locationMessage.what = GET_LOCATION_SUCCESS;
                                        mHandler.sendMessage(locationMessage);
                                    }
                                }
                            });
                            return;
                        }
                        if (PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)) {
                            Utils.getCountryCode(mBContext, 4.575728, 102.034665, new Utils.CellGeocodeListener() {
                                @Override
                                public void cellLocale(String locale) {
                                    if (!TextUtils.isEmpty(locale)) {
                                        Message locationMessage = new Message();
                                        Bundle locationData = new Bundle();
                                        locationData.putString("name", locale);
                                        locationMessage.setData(locationData);
                                        locationMessage.what = GET_LOCATION_SUCCESS;
                                        mHandler.sendMessage(locationMessage);
                                    }
                                }
                            });
                            return;
                        }
                    }
                    Utils.getCountryCode(mBContext, location.getLatitude(), location.getLongitude(), new Utils.CellGeocodeListener() {
                        @Override
                        public void cellLocale(String locale) {
                            if (!TextUtils.isEmpty(locale)) {
                                Message locationMessage = new Message();
                                Bundle locationData = new Bundle();
                                locationData.putString("name", locale);
                                locationMessage.setData(locationData);
                                locationMessage.what = GET_LOCATION_SUCCESS;
                                mHandler.sendMessage(locationMessage);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Errors from the lookup are dropped, and no region is stored in that case.
                e.toString();
            }
        }).start();

    }

    /**
     * Synchronized so that two calls cannot insert the asset's areas at the same time. A null
     * parse result inserts nothing.
     */
    public synchronized void getJsonGPS() {
        ListNoflyArea noflyArea = GsonUtils.fromJson(getJSONData(), ListNoflyArea.class);
        if (null == noflyArea) {
            return;
        }
        java.util.List<NoflyArea> factoryFlySafeJsonFirmware = noflyArea.getNoflyAreas();
        app.getAirDao().addNewAirs(factoryFlySafeJsonFirmware);
    }

    /**
     * Joins the asset's lines without separators. If opening or reading fails, the text read so
     * far is returned, which is empty when the asset cannot be opened.
     */
    public String getJSONData() {
        AssetManager am = getAssets();
        StringBuffer stringBuffer = new StringBuffer();
        String content;
        InputStream instr;
        try {
            instr = am.open("nofly.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(instr));
            while ((content = reader.readLine()) != null) {
                stringBuffer.append(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }


    /**
     * Each factory stores the new fragment in its field before returning it, so the activity calls
     * into the same instance the adapter shows.
     */
    public NewSelectModelsFragment selectModelsNewInstance() {
        selectModelsFragment = new NewSelectModelsFragment();
        return selectModelsFragment;
    }

    public EditVideoMainFragment editVideoNewInstance() {
        mEditVideoMainFragment = new EditVideoMainFragment();
        // The edit toolbar becomes visible as the fragment is created. ALRETRA_CUT_SHOW_MAIN_TABLE
        // events change it after that.
        mVBind.newCutButtomLay.setVisibility(View.VISIBLE);
        return mEditVideoMainFragment;
    }

    public NewPersonalFragment personNewInstance() {
        personalFragment = new NewPersonalFragment();
        // The same flag is set again on every onResume.
        personalFragment.setBaseFragmentNewThread(true);
        return personalFragment;
    }

    public NewFlySchoolFragment tvNewTVFragment() {
        mNewFlySchoolFragment = NewFlySchoolFragment.newInstance();
        return mNewFlySchoolFragment;
    }

    public HomeServiceFragment tvHomeServiceFragment() {
        mHomeServiceFragment = HomeServiceFragment.newInstance();

        return mHomeServiceFragment;
    }

    /**
     * isLunarSetting chooses between the two icon sets. All five tabs share the same click
     * listener.
     */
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

    /**
     * type picks the action: 1 reloads the gallery, 2 opens the device control flow, 3 shows the
     * personal tab and 4 the service tab. If every storage permission is granted, the action runs
     * at once. After an earlier denial only the settings dialog appears. Otherwise an explanation
     * dialog asks first, and storagePermissionsDialog keeps a second one from opening.
     */
    private void checkstoragePermissions(final int type) {
        if (PermissionReq.getDeniedPermissions(mBContext, storagePermissions).isEmpty()) {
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
            if (PreferencesUtils.getInstance().getBoolean("STORAGEPERMISSIONSFORBID", false)) {
                showToSettingPermissionDialog(1);
            } else {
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
                                // The right button requests the permissions and runs the same
                                // action on grant. Types 1 and 2 go through their own helpers,
                                // which make the same request.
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
                                                        // The denial is remembered, so the next attempt goes
                                                        // straight to the app settings dialog.
                                                        PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", true);
                                                    }
                                                })
                                                .request();
                                        break;
                                    default:
                                        break;
                                }
                                dialog.dismiss();
                                // Both dialog fields are cleared here, which also releases the
                                // guard in showToSettingPermissionDialog.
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
                storagePermissionsDialog.setCancelable(false);
                storagePermissionsDialog.show();
            }
        }

    }
    /**
     * true requests storage permissions first and calls gotoAirControl only on grant; false calls
     * it at once. Either way the stored selectItemId and autoAirName are used.
     */
    private void toSelectDeviceWithPermissions(Boolean isSetStoragePermissions){
        Log.e("robin","isSetStoragePermissions="+isSetStoragePermissions);
        if (isSetStoragePermissions) {
            PermissionReq.with(mBContext)
                    .permissions(storagePermissions)
                    .result(new ResultListener() {
                        @Override
                        public void onGranted() {
                            super.onGranted();
                            gotoAirControl(selectItemId,autoAirName);
                        }

                        @Override
                        public void onDenied() {
                            super.onDenied();
                            PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", true);
                        }
                    })
                    .request();
        }else{
            gotoAirControl(selectItemId,autoAirName);
        }
    }

    private void toGalleryActivity() {
        PermissionReq.with(mBContext)
                .permissions(storagePermissions)
                .result(new ResultListener() {
                    @Override
                    public void onGranted() {
                        super.onGranted();

                        if (mEditVideoMainFragment != null) {
                            mEditVideoMainFragment.initView();
                        }
                    }

                    @Override
                    public void onDenied() {
                        super.onDenied();
                        PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", true);
                    }
                })
                .request();
    }

    /**
     * type 1 explains the storage permission and type 2 uses the update text; other values leave
     * the content empty. alertDialog allows only one such dialog at a time. Cancelling a type 2
     * dialog leads on to the exit dialog.
     */
    private void showToSettingPermissionDialog(int type) {
        String noteStr = "";
        switch (type) {
            case 1:
                noteStr = getString(R.string.permission_set_context13);
                break;
            case 2:
                noteStr = getString(R.string.google_shelves_updata_tip);
                break;
        }

        if (alertDialog != null) return;
        alertDialog = new CommonDialog.BuilderType(mBContext)
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.permission_set_title)
                .setContent(noteStr)
                .setLeftButton(getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        alertDialog = null;
                        if (type == 2) {
                            showExitAppDialog();
                        }
                    }
                })
                .setRightButton(getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(PermissionUtil.getAppDetailSettingIntent(mBContext));
                        dialog.dismiss();
                        alertDialog = null;
                    }
                }).setDisListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .build();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Only the right button ends the process, through System.exit(0). Cancel just closes the
     * dialog.
     */
    public void showExitAppDialog() {
        CommonDialog exitDialog = new CommonDialog.BuilderType(mBContext)
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.warm_tip)
                .setContent("\n" + getString(R.string.authority_phone_tip5) + "\n")
                .setLeftButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setRightButton(getString(R.string.terms_explain4), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        System.exit(0);
                    }
                })
                .setDisListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .build();
        exitDialog.setCancelable(false);
        exitDialog.show();
    }
    /**
     * Saves the choice under LASTPRODUCTCHOOSE, sets the aircraft mode string for ids 0 to 16 and
     * stores the phone type. The control screen opens directly only when autoAirName equals that
     * mode string and the aircraft is connected; otherwise InstructionsActivity opens. For
     * example, id 3 with autoAirName H817D opens control when connected and instructions when not.
     * Ids outside 0 to 16 only write the preference, and only ids 0 and 1 turn off DataReceive
     * decoding.
     */
    private void gotoAirControl(int selectItemId,String autoAirName){
        PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", selectItemId);
        switch (selectItemId) {
            case 0:
                DataReceive.getInstance().isNeedDecoding = false;
                drone.airBaseParameters.setAirSelectMode("H517A");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H517A".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()
                ) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);

                } else {

                    openActivity(InstructionsActivity.class);

                }
                break;
            case 1:
                DataReceive.getInstance().isNeedDecoding = false;
                drone.airBaseParameters.setAirSelectMode("H517P");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H517P".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()
                ) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);

                } else {

                    openActivity(InstructionsActivity.class);

                }
                break;

            case 2:
                drone.airBaseParameters.setAirSelectMode("H117M");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H117M".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;

            case 3:
                drone.airBaseParameters.setAirSelectMode("H817D");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H817D".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;


            case 4:
                drone.airBaseParameters.setAirSelectMode("H817CY");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H817CY".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;

            case 5:

                drone.airBaseParameters.setAirSelectMode("H817C9");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H817C9".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;
            case 6:
                drone.airBaseParameters.setAirSelectMode("H817YP");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H817YP".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;
            case 7:
                drone.airBaseParameters.setAirSelectMode("H817DR");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H817DR".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;

            case 8:
                drone.airBaseParameters.setAirSelectMode("H817CR");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H817CR".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;


            case 9:
                drone.airBaseParameters.setAirSelectMode("H717CK");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H717CK".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;

            case 10:
                drone.airBaseParameters.setAirSelectMode("H717CP");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H717CP".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;

            case 11:
                drone.airBaseParameters.setAirSelectMode("H717D");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H717D".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;

            case 12:
                drone.airBaseParameters.setAirSelectMode("H717LY");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H717LY".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;

            case 13:
                drone.airBaseParameters.setAirSelectMode("H717DR");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H717DR".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;

            case 14:
                drone.airBaseParameters.setAirSelectMode("H717LYC");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H717LYC".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;

            case 15:
                drone.airBaseParameters.setAirSelectMode("H717E");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H717E".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;
            case 16:
                drone.airBaseParameters.setAirSelectMode("H717F");
                PreferencesUtils.getInstance().putInt("PHONE_TYPE", PhoneInfoUtil.phoneType(mBContext, drone));
                if ("H717F".equals(autoAirName) && drone.airConnectionStatus.isAirConnection()) {
                    StartActivityManager.getActivityManager().startControlActivity(mBContext, drone.airBaseParameters.getAirSelectMode(), false);
                } else {
                    openActivity(InstructionsActivity.class);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        mEditVideoMainFragment.moveCancelSelect();
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 1000) {// 如果两次按键时间间隔大于1秒，则不退出
            showShortToast(getString(R.string.alretra_again_exit));
            firstTime = secondTime;// 更新firstTime
        } else {// 两次按键小于1秒时，退出应用
            exitApp();
        }
    }

    /**
     * Stops both bound services and zeroes the stored screen size before System.exit(0) ends the
     * process. onDestroy does not run after that.
     */
    public void exitApp() {
        drone.mavLinkClient.stopBindService();
        app.getMAlretraUSBClient().stopBindService();
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_HEIGHT, 0);
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_WIDTH, 0);
        System.exit(0);
    }
    @Override
    protected void onResume() {
        if (Utils.isLunarSetting()) {
            APPSetting.AlretraLanguage = "CN";
        } else {
            APPSetting.AlretraLanguage = LocaleLibUtil.getSysLanguage().getLanguage();
        }
        isFront = true;
        chearkDynamicReminderForModelSNPre(drone.airBaseParameters.getActivationSN());
        TypeCommon.isInUpdate = false;
        TypeCommon.isInAblum = false;
        if (personalFragment != null){
            personalFragment.setBaseFragmentNewThread(true);
        }
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false);
        if (!isActive) {
            isActive = true;
        }
        checkanguageChange();
        checkStatusBar();

        uploadFlyLog();
        super.onResume();
    }

    private void checkanguageChange() {
        LocaleUtil.checkSysLanguageC(mBContext, AppLanguageUtils.getAppLanguage(mBContext));
    }

    @Override
    protected void onPause() {
        isFront = false;
        super.onPause();
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().cancelRequest("NSTA_ProductBySn");
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!app.isForegroundMethod()) {//app 退到后台
            isActive = false;
        }
    }

    /**
     * locationManager is set in initWidget. Either provider being enabled counts as open.
     */
    public boolean gpsIsOpen() {
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGpsProvider || isNetProvider;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Utils.isAgreePrivacyPolicy()) {//同意相关隐私政策
            getContentResolver().registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), false, mGpsMonitor);
        }
    }

    @Override
    public void initWidget() {
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false);
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false);
        systemErrorUpload = new SystemErrorUpload(null);
        // 取得应用程序Application对象
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
        // The client service starts only when DataHolder reports that it has not been started yet.
        if (!DataHolder.getInstance().isStartService()) {
            AlretraDroneApplication.mAVClient.startService();
        }
        // The Android ID is read only after the privacy policy is accepted. A rejected value
        // stores an empty PHONE_ID_FORTEST, which makes initServerConfig skip all device-list
        // checks. An accepted value also requests a test license when the OQC agent mode is on.
        String phoneID = "";
        if (Utils.isAgreePrivacyPolicy()) {
            phoneID = Settings.Secure.getString(mBContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (!TextUtils.isEmpty(phoneID) && !phoneID.equals("0000000000000000")) {
            PreferencesUtils.getInstance().putString("PHONE_ID_FORTEST", phoneID);
            if (Utils.isTestOQCAgentMode()) {
                SamApi.getTestLicese(this, mDataListener, phoneID);
            }
        } else {
            PreferencesUtils.getInstance().putString("PHONE_ID_FORTEST", "");
        }
        // Cleared before the config request, so initServerConfig sets it again only when the
        // current position lies inside a temporary zone.
        PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEMPORARY_NOFLY", false);
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false);


        if (mHandler == null) {
            mHandler = new MyHandler(mBContext);
        }
        // FLYE_RROR_LOGS_FRESH defaults to true, so FLYERRORLOGS is cleared on the first run only.
        if (PreferencesUtils.getInstance().getBoolean("FLYE_RROR_LOGS_FRESH", true)) {
            PreferencesUtils.getInstance().putBoolean("FLYE_RROR_LOGS_FRESH", false);
            PreferencesUtils.getInstance().putString("FLYERRORLOGS", "");
        }

        //定位
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        http = new FinalHttp();
        // Paired with removeDroneListener in onDestroy. From here on, events arrive in
        // onDroneEvent.
        drone.events.addDroneListener(this);
        app.drone.commonButtonStatus.addPageValue(0);
        initAirLocation();

        //查询token 保存 同步信息
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance()) && !isCustomerMode) {
            updateTokenInfo();
        }

        // Set to 1 while this screen exists and back to 0 in onDestroy.
        Utils.ALRETRA_AOA_APP_IS_START = 1;
        //删除缓存目录下面的(私有目录tmp)
        FileUtil.deleteDir(PicFileParameter.tempFilePath);

        // Unregistered in onDestroy with the same receiver object.
        LocalBroadcastManager.getInstance(mBContext).registerReceiver(app.getMUSBBroadcastReceiver().getMUSBUpdateReceiver(),
                app.getMUSBBroadcastReceiver().mUSBIntentFilter());
        drone.gpsManager.openLocation();
        // IS_FIRST_IN and STS_UPDATA_TIME are reset every time this screen is created, and the USB
        // connection is then opened with argument 2.
        PreferencesUtils.getInstance().putBoolean("IS_FIRST_IN", false);
        PreferencesUtils.getInstance().putLong("STS_UPDATA_TIME", 0);
        app.mAlretraUSBClient.opneConnectedUSB(2);

        // The three requests run asynchronously. Their callbacks cache the results, and the
        // forbidden-area callback also starts the file sync.
        getFirmwareUpdate();
        getForbidAreaInfo();
        getServiceConfig();

        submitPrivacyGrantResult(true);
        //记录安装时间
        if (PreferencesUtils.getInstance().getLong("INSTALL_TIME", 0) == 0) {
            PreferencesUtils.getInstance().putLong("INSTALL_TIME", System.currentTimeMillis());
        }
        // Media migration, the flight-log folder move and the error upload run before the pager is
        // built. Only the media step can show the loading overlay.
        moveMedia2Pri();
        moveFlylog2UserDir();
        uploadErrorLog();
        LocationUtils.getInstance(mBContext).getLocation();

        // The networking prompt appears once per process, because Constants.isTipNetworking is set
        // when the dialog is shown. Airplane mode suppresses it.
        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2 && !Utils.getAirplaneMode(mBContext) && !Constants.isTipNetworking) {
            runOnUiThread(() -> {
                CommonDialog dialog = new CommonDialog.BuilderType(mBContext)
                        .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.permission_set_title)
                        .setContent(getString(R.string.permission_set_context11) + "\n" + getString(R.string.permission_set_context12))
                        .setLeftButton(getResources().getString(R.string.give_away_tips1), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setRightButton(getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (registerActivity != null) {
                                    registerActivity.launch(PermissionUtil.getAppDetailSettingIntent(mBContext));
                                }
                                dialog.dismiss();
                            }
                        }).setDisListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        }).build();
                if (!isFinishing()) {
                    dialog.show();
                    Constants.isTipNetworking = true;
                }
            });
        }


        uploadCrashLog();

        // The views are wired, the pager is built and then the tab clicks are attached. checkCount
        // can then show its dialog on top.
        initViews();
        // The menu background gets alpha 50 on the 0 to 255 scale.
        mVBind.menuBg.getBackground().setAlpha(50);
        init();
        widgetListener();
        checkCount();

        //4g模块宣传弹窗
        show4GModulePublicityDialog();
        // Handles the sticky UpdateAppBus event on the main thread. If the cached UPDATE_INFO has
        // code 600 and this build is older than the server version, XHUBSAN2_ANDRIOD_UPGRATE is
        // scanned for the aircraft name, and a matching entry can show the update dialog and
        // return before navigating. In every other case, including an exception, the event's item
        // id and name are stored and gotoAirControl runs.
        addSubscription(RxBus.getDefault().toObservableSticky(UpdateAppBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateAppBus -> {
                    int versionCode = Version.getVersionCode(app);
                    String xAlretra2_Andriod_Upgrate = PreferencesUtils.getInstance().getString("XHUBSAN2_ANDRIOD_UPGRATE", "");
                    String updateInfo = PreferencesUtils.getInstance().getString("UPDATE_INFO", "");
                    UpdateBean updateBean = new Gson().fromJson(updateInfo, UpdateBean.class);
                    try {
                        if (updateBean != null && updateBean.getCode() == 600) {
                            String apppackage = updateBean.getData().getAppurl();
                            String description = updateBean.getData().getDescription();
                            long lngVersion = Long.parseLong(updateBean.getData().getAppCodeVersion(mBContext));
                            if (versionCode < lngVersion) {
                                long currentVersion = versionCode;
                                if (!TextUtils.isEmpty(xAlretra2_Andriod_Upgrate)) {
                                    String[] xarr = xAlretra2_Andriod_Upgrate.split(";");
                                    int forceState = 0;
                                    long version = 0;
                                    // Entries look like name:version_force, separated by
                                    // semicolons, and the last entry whose name equals the event's
                                    // aircraft name wins. Example: "ModelA:200_1;ModelB:150_0"
                                    // with name ModelA gives version 200 and force 1. With no
                                    // match, version stays 0 and force 0.
                                    for (String s : xarr) {
                                        String[] sarr = s.split(":");
                                        if (sarr.length == 2) {
                                            if (updateAppBus.getAutoAirName().equals(sarr[0])) {
                                                String[] versionAndForce = sarr[1].split("_");
                                                if (versionAndForce.length == 2) {
                                                    version = Long.parseLong(versionAndForce[0]);
                                                    forceState = Integer.parseInt(versionAndForce[1]);
                                                }
                                            }
                                        }
                                    }
                                    // A build below the entry's version is forced: isFocusUpdate
                                    // becomes 2 and the dialog shows, e.g. build 150 against entry
                                    // 200. At or above it, force 1 shows the dialog once per day.
                                    // The day is tracked under the name without spaces plus
                                    // _UPDATETIME, holding today's midnight from
                                    // TimeUtil.getTodayZero.
                                    if (currentVersion < version) {
                                        Constants.isFocusUpdate = 2;
                                        showUpdateDialog(apppackage, description);
                                        return;
                                    } else {
                                        Constants.isFocusUpdate = 1;
                                        /*根据天来设置 */
                                        boolean isAlert = (forceState == 1) && (PreferencesUtils.getInstance().getLong(updateAppBus.getAutoAirName().replace(" ", "") + "_UPDATETIME", 0) != TimeUtil.getTodayZero());
                                        if (isAlert) {
                                            PreferencesUtils.getInstance().putLong(updateAppBus.getAutoAirName().replace(" ", "") + "_UPDATETIME", TimeUtil.getTodayZero());
                                            showUpdateDialog(apppackage, description);
                                            return;
                                        }
                                    }
                                }
                            } else {
                                // Reached when the build is at least the server version.
                                // Navigation then goes ahead without a dialog.
                                Constants.isFocusUpdate = 0;
                            }
                        }
                    } catch (Exception e) {

                    }
                    selectItemId = updateAppBus.getSelectItemId();
                    autoAirName = updateAppBus.getAutoAirName();
                    gotoAirControl(selectItemId, autoAirName);

                }));

        // Any ExpAirResultBus event reopens both experience-machine guards, so a later product
        // check can show its screens again.
        addSubscription(RxBus.getDefault().toObservableSticky(ExpAirResultBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(expAirResultBus -> {
                    if (expAirResultBus != null) {
                        LogX.e("NewSelectTableActivity expAirResultBus");
                        Constants.isSHowExperienceMachineTermsDialog = false;
                        isShowBuyPaymentBalance = false;
                    }

                }));


        registerActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            return;
        });

        // A confirmed terms screen refetches the product state through the models fragment, unless
        // this activity is finishing.
        emtaRegisterActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && selectModelsFragment != null && !isFinishing()) {
                selectModelsFragment.getProductBySn();
            }
        });

        areaCode = Utils.getAreaCode(this);
        if (!TextUtils.isEmpty(APPSetting.countryCode)) {
            areaCode = APPSetting.countryCode;
        }

        // If the aircraft is already connected on entry, the certification check runs here. Later
        // reconnects arrive as AIR_RE_CONNECT.
        if (drone != null && drone.airConnectionStatus != null) {
            if (drone.airConnectionStatus.isAirConnection()) {
                Log.i("devlog", "飞机重连 在中国");
                if (areaCode.equalsIgnoreCase("CN")) {
                    checkAirCertification();
                }
            }
        }

    }



    /**
     * Developer and OQC test modes never count as China, and tester mode follows isLunarSetting.
     * Otherwise the area code decides, compared case-insensitively.
     */
    public boolean isCn(String area) {
        if (Utils.isDeveloperMode() || Utils.isTestOQCMode()) {
            return false;
        } else {
            if (Utils.isTesterMode()) {
                return Utils.isLunarSetting();
            } else {
                return area.equalsIgnoreCase("CN");
            }
        }
    }

    /**
     * Returns true, after showing the unbind tip dialog, only when the region counts as China and
     * the user has a non-null but empty mobile number. A null number or another region returns
     * false. Confirming the tip opens the bind dialog, whose send-code and confirm actions call
     * the phone APIs.
     */
    public boolean checkMobileEmpty() {
        if (isCn(areaCode)) {
            if (userInfo != null && userInfo.getMobile() != null) {
                if (userInfo.getMobile().isEmpty()) {
                    mobileUnBindTipDialog = new MobileUnBindTipDialog.Builder(mBContext)
                            .addClickListener(new MobileUnBindTipDialog.OnCommonClickListener() {
                                @Override
                                public void doConfirm() {
                                    mobileBindDialog = new MobileBindDialog.Builder(mBContext)
                                            .addClickListener(new MobileBindDialog.OnCommonClickListener() {
                                                @Override
                                                public void doConfirm(String mobile, String code) {
                                                    // mobileEdit keeps the submitted number, so the
                                                    // success callback writes that same number into the
                                                    // cached user.
                                                    mobileEdit = mobile;
                                                    showWait(true);
                                                    AjaxParams params = new AjaxParams();
                                                    // The token and the code are encrypted with
                                                    // DESAndRSAEncrypt before sending; the number goes
                                                    // as entered.
                                                    params.put("id", userInfo.getId());
                                                    params.put("number", mobile);
                                                    params.put("token", RSAsecurity.INSTANCE.DESAndRSAEncrypt(userInfo.getToken()));
                                                    params.put("code", RSAsecurity.INSTANCE.DESAndRSAEncrypt(code));
                                                    params.put("deviceid", DeviceIdUtil.getDeviceId(mBContext));
                                                    params.put("ostype", "Android");
                                                    params.put("versioncode", "170051157");
                                                    params.put("appname", "X-Alretra 2");
                                                    HubApi.updateUserPhone(params, new AjaxCallBack<String>() {
                                                        @Override
                                                        public void onStart() {
                                                            super.onStart();
                                                        }

                                                        @Override
                                                        public void onSuccess(String s) {
                                                            super.onSuccess(s);
                                                            showWait(false);
                                                            Object object = ApiResponse.get(s, CommonResponse.class);
                                                            if (object != null) {
                                                                CommonResponse c = (CommonResponse) object;
                                                                // On code 200, the user JSON cached under USERBEAN
                                                                // gets the new number and the bind dialog closes.
                                                                // Other codes show the server message and leave the
                                                                // dialog open.
                                                                if (c.getCode() == 200) {
                                                                    if (userInfo != null) {
                                                                        userInfo.setMobile(mobileEdit);
                                                                    }
                                                                    PreferencesUtils.getInstance().putString("USERBEAN", new Gson().toJson(userInfo));
                                                                    if (mobileBindDialog != null) {
                                                                        mobileBindDialog.dismiss();
                                                                    }
                                                                } else {
                                                                    if (c.getMessage() != null) {
                                                                        ToastUtils.showShort(c.getMessage());
                                                                    }
                                                                }
                                                                LogX.e("onSuccess----------------" + s + "##########" + c.toString());
                                                            } else {
                                                                ToastUtils.showShort(getString(R.string.network_error));
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Throwable t, int errorNo, String strMsg) {
                                                            super.onFailure(t, errorNo, strMsg);
                                                            showWait(false);
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void doSendCode(String mobile) {
                                                    showWait(true);
                                                    AjaxParams params = new AjaxParams();
                                                    params.put("number", mobile);
                                                    params.put("ostype", "Android");
                                                    params.put("versioncode", "170051157");
                                                    params.put("appname", "X-Alretra 2");
                                                    HubApi.getTelephoneCode(params, new AjaxCallBack<String>() {
                                                        @Override
                                                        public void onStart() {
                                                            super.onStart();
                                                        }

                                                        @Override
                                                        public void onSuccess(String s) {
                                                            super.onSuccess(s);
                                                            showWait(false);
                                                            Object object = ApiResponse.get(s, CommonResponse.class);
                                                            if (object != null) {
                                                                CommonResponse c = (CommonResponse) object;
                                                                // senddingCode(true) is passed only on code 200.
                                                                // Every other parsed or unparsed reply passes false,
                                                                // and a network failure passes nothing.
                                                                if (c.getCode() == 200) {
                                                                    if (mobileBindDialog != null) {
                                                                        mobileBindDialog.senddingCode(true);
                                                                    }
                                                                } else {
                                                                    if (c.getMessage() != null) {
                                                                        ToastUtils.showShort(c.getMessage());
                                                                    }
                                                                    if (mobileBindDialog != null) {
                                                                        mobileBindDialog.senddingCode(false);
                                                                    }
                                                                }
                                                                LogX.e("onSuccess----------------" + s + "##########" + c.toString());
                                                            } else {
                                                                ToastUtils.showShort(getString(R.string.network_error));
                                                                if (mobileBindDialog != null) {
                                                                    mobileBindDialog.senddingCode(false);
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Throwable t, int errorNo, String strMsg) {
                                                            super.onFailure(t, errorNo, strMsg);
                                                            showWait(false);
                                                        }
                                                    });
                                                }
                                            }).build();
                                    mobileBindDialog.show();
                                }
                            }).build();
                    mobileUnBindTipDialog.show();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 4g模块宣传弹窗
     */
    private void show4GModulePublicityDialog() {
        String show4gModulePublicityDialogTime = PreferencesUtils.getInstance().getString("USER_TYPE_4GMODULEPUBLICITY", "");
        if (Constants.isForeign() && TimeUtil.getYearDate() < 2023 && !show4gModulePublicityDialogTime.equals(TimeUtil.strFormatData(TimeUtil.dateFormatYMD, System.currentTimeMillis()))) {
            Module4GPublicityDialog publicityDialog = new Module4GPublicityDialog(this);
            publicityDialog.show(this);
            publicityDialog.setCancelable(true);
            publicityDialog.setClicklistener(new Module4GPublicityDialog.On4gModulePublicityClickListener() {
                @Override
                public void doCancel() {

                }

                @Override
                public void onBuyNow() {

                }
            });
            PreferencesUtils.getInstance().putString("USER_TYPE_4GMODULEPUBLICITY", TimeUtil.strFormatData(TimeUtil.dateFormatYMD, System.currentTimeMillis()));
        }
    }

    /**
     * 上传crash数据
     */
    private void uploadCrashLog() {
        index = 0;
        List<HashMap<String, String>> tempListMap = PreferencesUtils.getInstance().getListHashMap("SUBMITED_CRASH_LOG");
        if (tempListMap != null && tempListMap.size() > 0) {
            for (Map<String, String> tempMap : tempListMap) {
                String uploadFlylogUrl = "https://dl.drone-vendor.example/index/api/droneLog.html";
                com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody(uploadFlylogUrl, tempMap, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String lodInfo = response.body().string();
                        //解析lodInfo
                        try {
                            Gson gson = new Gson();
                            BaseResponseBean result = gson.fromJson(lodInfo, new TypeToken<BaseResponseBean>() {
                            }.getType());
                            if (result.getCode() == 1) {
                                PreferencesUtils.getInstance().putListHashMap(tempMap, "SUBMITED_CRASH_LOG", false);
                                index++;
                                // 全部上传成功后刷新
                                if (index == tempListMap.size()) {
                                    refreshDroneLog();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Needs a non-empty activation SN. The parsed abnormal list goes into the drone parameters,
     * and ABNORMAL_DATA is sent to drone listeners. A parse error skips both.
     */
    private void refreshDroneLog() {
        if (!TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
            Map<String, String> param = new HashMap<>();
            param.put("serial_number", drone.airBaseParameters.getActivationSN());
            String uploadFlylogUrl = "https://dl.drone-vendor.example/index/api/getDroneLog.html";
            com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody(uploadFlylogUrl, param, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String lodInfo = response.body().string();
                    //解析lodInfo
                    try {
                        Gson gson = new Gson();
                        BaseResponseBean<AbnormalList> result = gson.fromJson(lodInfo, new TypeToken<BaseResponseBean<AbnormalList>>() {
                        }.getType());
                        drone.airBaseParameters.setAirAbnormalList(result);
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ABNORMAL_DATA, CommonNotify.DEFAUL);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    @Override
    public void doExitApp() {
        AlretraDroneApplication.Companion.setMCount(-1);
        finish();
        exitApp();
    }

    @Override
    protected void onDestroy() {
        RxTimerUtil.cancel("checkAirCertification");
        mHandler.removeCallbacksAndMessages(null);
        app.drone.commonButtonStatus.deletePageValue(0);
        drone.gpsManager.closeLocation();
        app.getTestNetworkAvailable().removeTestNetWorkThread();
        drone.events.removeDroneListener(this);
        mVBind.alretraMainTableViewPager.unregisterOnPageChangeCallback(mPageListener);
        getContentResolver().unregisterContentObserver(mGpsMonitor);
        if (registerActivity != null) {
            registerActivity.unregister();
        }
        if (emtaRegisterActivity != null) {
            emtaRegisterActivity.unregister();
        }
        Utils.ALRETRA_AOA_APP_IS_START = 0;
        LocalBroadcastManager.getInstance(mBContext).unregisterReceiver(app.getMUSBBroadcastReceiver().getMUSBUpdateReceiver());
        LogX.e("------------->程序退出 NewSelectTableActivity onDestroy");
        super.onDestroy();
    }


    /**
     * Each selectX method pairs the pager item with the bar highlight of the same index, so the
     * two stay in step.
     */
    private void selectMain() {
        mVBind.alretraMainTableViewPager.setCurrentItem(0);
        setTableMainBg(0);
    }

    private void selectMakeMovie() {
        mVBind.alretraMainTableViewPager.setCurrentItem(1);
        setTableMainBg(1);
    }

    private void selectTV() {
        mVBind.alretraMainTableViewPager.setCurrentItem(2);
        setTableMainBg(2);
    }

    private void selectFaq() {
        mVBind.alretraMainTableViewPager.setCurrentItem(3);
        setTableMainBg(3);
    }

    private void selectPerson() {
        mVBind.alretraMainTableViewPager.setCurrentItem(4);
        setTableMainBg(4);
    }

    /**
     * Only the background colours are reset here; setTableMainBg sets the selected state later.
     */
    private void setDefulRadioButtonBg() {
        mVBind.alretraMainTableMain.setBackgroundResource(R.color.transparent);
        mVBind.alretraMainTableMake.setBackgroundResource(R.color.transparent);
        mVBind.alretraMainTableFlySch.setBackgroundResource(R.color.transparent);
        mVBind.alretraMainTableFaq.setBackgroundResource(R.color.transparent);
        mVBind.alretraMainTablePer.setBackgroundResource(R.color.transparent);
    }

    /**
     * 请求是否有更新的post 地址
     */
    private void requestUpdatePost() {
        if (!ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            String data = PreferencesUtils.getInstance().getString("UPDATE_INFO", "");
            if (!"".equals(data)) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putSerializable("msg", data);
                message.setData(bundle);
                message.what = NEED_UPDATE_CONFIG;
                if (null != mHandler) {
                    mHandler.sendMessage(message);
                }
            }
            return;
        }
        String url = Constants.alretra_app_update_url + "?language=" + AppLanguageUtils.getAppLanguage(mBContext);
        http.get(url, new AjaxCallBack<String>() {
            @Override
            public void onStart() {
                // 开始http请求
            }

            @Override
            public void onSuccess(String t) {
                if (null != mHandler) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("msg", t);
                    message.setData(bundle);
                    message.what = NEED_UPDATE_CONFIG;
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                LogX.e("APP检查更新 请求onFailure:" + strMsg);
                String data = PreferencesUtils.getInstance().getString("UPDATE_INFO", "");
                if (!TextUtils.isEmpty(data)) {
                    if (null != mHandler) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("msg", data);
                        message.setData(bundle);
                        message.what = NEED_UPDATE_CONFIG;
                        mHandler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onLoading(long count, long current) {
                //下载进度
            }
        });
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object obj) {
        switch (event) {
            case AIR_SN: {
                chearkDynamicReminderForModelSNPre(drone.airBaseParameters.getActivationSN());
                break;
            }
            case AIR_RE_CONNECT:
                Log.i("chen", "飞机重连 在中国");
                if (areaCode.equalsIgnoreCase("CN")) {
                    checkAirCertification();
                }
                break;
            case ALRETRA_PRODUCT_SELECT_POSITION:
                if (selectModelsFragment != null) {
                    int position = (int) obj;
                    selectModelsFragment.setCurView(position);
                }
                break;
            case ALRETRA_AIR_CONNECTION:
                if (isFront) {
                    LogX.e("NewSelectTableActivity ALRETRA_AIR_CONNECTION");
                    Constants.isSHowExperienceMachineTermsDialog = false;
                    isShowBuyPaymentBalance = false;
                }
                break;
            // A reconnect, marked by that literal string in obj, only resets the phase to 0. Any
            // other value starts the transfer phase from the first file, using the list prepared
            // in APPSetting.forbidNeedUpdateData.
            case START_UPDATE_NO_FLY_FILE:
                if (TypeCommon.isInForbidUpdate) {
                    return;
                }
                if (TypeCommon.isInUpdate) {
                    return;
                }
                if (TypeCommon.isInAblum) {
                    return;
                }
                // Each start that is not skipped first resets sendPosition and clears the queue.
                sendPosition = 0;
                forbidNeedUpdateData.clear();
                String type = (String) obj;
                if (Objects.equals(type, "重连")) {
                    noFlyUpdateStatus = 0;
                    Log.i("chen", "START_UPDATE_NO_FLY_FILE 重连");
                } else {
                    Log.i("chen", "START_UPDATE_NO_FLY_FILE 开始更新");
                    hasCheck = true;
                    noFlyUpdateStatus = 2;
                    forbidNeedUpdateData.addAll(APPSetting.forbidNeedUpdateData);
                    stepBegin();
                }
                break;
            case TRANSFER_STEP_DOWNLOAD_STATUS_ACK:
                if (TypeCommon.isInForbidUpdate) {
                    return;
                }
                Log.i("chen", "TRANSFER_STEP_DOWNLOAD_STATUS_ACK");
                msg = (msg_file_transfer_protocol) obj;
                errorCode = msg.payload[1];
                // Check phase. Payload bytes 13 to 31 carry the aircraft's file date as UTF-8.
                // When compareTimeLegacy(appDate, airDate) is true, a copy of the entry is queued.
                // The next file is then asked for, until the last one, after which the transfer
                // starts if anything was queued.
                if (noFlyUpdateStatus == 1) {
                    String airDate = Utils.extractUtf8String(msg.payload, 13, 31);
                    String appDate = sendCountList.get(sendPosition).getUpdateTime();
                    Log.i("chen", "airDate=$airDate");
                    if (TimeUtil.compareTimeLegacy(appDate, airDate)) {
                        Log.i("chen", "需要更新的文件 ${sendCountList[sendPosition].id}  ${}" + sendCountList.get(sendPosition).getName());
                        SendFileInfoBean sendFileInfoBean = new SendFileInfoBean();
                        sendFileInfoBean.setId(sendCountList.get(sendPosition).getId());
                        sendFileInfoBean.setUpdateTime(appDate);
                        sendFileInfoBean.setName(sendCountList.get(sendPosition).getName());
                        sendFileInfoBean.setUrl(sendCountList.get(sendPosition).getUrl());
                        sendFileInfoBean.setSign(sendCountList.get(sendPosition).getSign());
                        sendFileInfoBean.setIs_force(sendCountList.get(sendPosition).getIs_force());
                        forbidNeedUpdateData.add(sendFileInfoBean);
                    }
                    if (sendPosition < sendCountList.size() - 1) {
                        sendPosition++;
                        dealSendNoFlyFileToAir();
                    } else {
                        Log.i("chen", "检查完所有文件,文件数量= " + forbidNeedUpdateData.size());
                        if (!forbidNeedUpdateData.isEmpty()) {
                            long curDownLoadSize = 0;
                            // The size limit sums APPSetting.forbidNeedUpdateData, not the list
                            // just built, and a total of 15360 bytes or more stops here. Example:
                            // 6000 + 10000 = 16000 bytes stops, while 6000 + 8000 = 14000 starts
                            // the transfer from position 0.
                            for (SendFileInfoBean item : APPSetting.forbidNeedUpdateData) {
                                curDownLoadSize += item.getFileSize();
                            }
                            Log.i("chen", "totalSize = " + curDownLoadSize / 1024);
                            if (curDownLoadSize >= 1024 * 15) {
                                Log.i("chen", "检查完所有文件,超过15KB");
                                break;
                            }
                            noFlyUpdateStatus = 2;
                            sendPosition = 0;
                            stepBegin();
                        }
                        break;
                    }
                } else if (noFlyUpdateStatus == 2) {
                    // In the transfer phase, bytes 11 and 12 are read only for the progress log.
                    int curFileProgress = msg.payload[11];
                    int allProgress = msg.payload[12];
                    Log.i("chen", "当前文件进度=$curFileProgress 文件总进度=" + ((Double.parseDouble("" + sendPosition) * 100) * 100) / (Double.parseDouble("" + forbidNeedUpdateData.size()) * 100));
                }
                break;
            // The aircraft's status queries are answered with the file at sendPosition in
            // forbidNeedUpdateData.
            case TRANSFER_STEP_GET_UPLOAD_STATUS:
                if (TypeCommon.isInForbidUpdate) {
                    return;
                }
                if (noFlyUpdateStatus == 1) {
                    return;
                }
                msg = (msg_file_transfer_protocol) obj;
                sendTransferStepUploadStatusAck(msg);
                break;
            case TRANSFER_STEP_DOWNLOAD:
                if (TypeCommon.isInForbidUpdate) {
                    return;
                }
                if (noFlyUpdateStatus == 1) {
                    return;
                }
                msg = (msg_file_transfer_protocol) obj;
                sendTransferStepDownloadAck(msg);
                break;
            case TRANSFER_STEP_RE_TRANSFER:
                if (TypeCommon.isInForbidUpdate) {
                    return;
                }
                if (noFlyUpdateStatus == 1) {
                    return;
                }
                msg = (msg_file_transfer_protocol) obj;
                // payload[0] is the file id. From index 2 on, every three bytes form one lost
                // packet number: bytes 2 to 4 give the first, 5 to 7 the second. Numbers above
                // ceil(fileSize / 246) are dropped; a 1000-byte file, for example, has 5 packets.
                // At most 83 numbers are taken per request.
                if (isCurPageData(msg.payload[0], msg)) {
                    NoFlyFileSend.getInstance(NewSelectTableActivity.this).clearTimerOut();
                    packageSetList.clear();
                    int packageSum = (int) Math.ceil(itemFile.getFileSize() / 246.0);
                    int progress = 0;
                    for (int i = 0; i < msg.payload.length; i++) {
                        if (i > 1) {
                            progress++;
                            if (progress == 3) {
                                int current = Utils.shotArrayToInt(msg.payload[i - 2], msg.payload[i - 1], msg.payload[i]);
                                if (current <= packageSum) packageSetList.add(current);
                                // 每批最多重传83个丢失的数据包
                                if (packageSetList.size() >= 83) {
                                    break;
                                } else {
                                    progress = 0;
                                }
                            }
                        }
                    }

                    ArrayList<Integer> list = new ArrayList<>(packageSetList);
                    // An empty list means the file arrived whole, and the next file starts unless
                    // sendPosition is already at or past the size of sendCountList. Otherwise the
                    // current send is stopped and only the listed packets are resent.
                    if (list.isEmpty()) {
                        if (sendPosition >= sendCountList.size()) {
                            Log.i("chen", "更新完成");
                        } else {
                            Log.i("chen", "下载成功 index=$sendPosition");
                            sendPosition++;
                            stepBegin();
                        }
                    } else {
                        NoFlyFileSend.getInstance(mBContext).exit(true);
                        NoFlyFileSend.getInstance(mBContext).sendFileLost(itemFile, list, drone);
                    }
                }
                break;
            case TRANSFER_STEP_BEGIN_ACK:
                if (TypeCommon.isInForbidUpdate) {
                    return;
                }
                if (noFlyUpdateStatus == 1) {
                    return;
                }
                // The begin ack counts only in the transfer phase and only when byte 99 matches
                // the current file id.
                if (noFlyUpdateStatus == 0) {
                    return;
                }
                msg = (msg_file_transfer_protocol) obj;
                if (isCurPageData(msg.payload[99], msg)) {
                    Log.i("chen", "上传开始ACK");
                    getTransferStepBeginAck(msg);
                }
                break;
            case TRANSFER_STEP_END_ACK:
                if (TypeCommon.isInForbidUpdate) {
                    return;
                }
                if (noFlyUpdateStatus == 1) {
                    return;
                }
                msg = (msg_file_transfer_protocol) obj;
                if (isCurPageData(msg.payload[99], msg)) {
                    NoFlyFileSend.getInstance(NewSelectTableActivity.this).clearTimerOut();
                    // Result 0 moves on to the next file. At the end of sendCountList it instead
                    // resets the phase to 0 and stops the sender and the polling. Results 1 and 3
                    // are only logged and leave the transfer where it is.
                    int endResult = msg.payload[0];
                    switch (endResult) {
                        case 0:
                            sendPosition++;
                            if (sendPosition >= sendCountList.size()) {
                                Log.i("chen", "上传完成ACK 更新完成===");
                                noFlyUpdateStatus = 0;
                                NoFlyFileSend.getInstance(NewSelectTableActivity.this).exit(true);
                                noFlyHandler.removeCallbacksAndMessages(null);
                            } else {
                                stepBegin();
                            }
                            break;
                        case 1:
                            Log.i("chen", "上传完成ACK MD5校验错误");
                            break;
                        case 3:
                            Log.i("chen", "上传完成ACK 需要重传");
                            break;
                    }
                }
                break;
            case FORBID_DATA_UPDATE_FINISH:
                // Stops the status polling; the phase and the positions keep their values.
                noFlyHandler.removeMessages(1);
                break;
            case NEED_ACTIVATION:
                // Activation status handling. For test or agent devices with OQC open, one warning
                // toast at a time is queued as message 203, guarded by showTiping. SNs containing
                // the run of F characters, and test or agent devices, stop here. An SN longer than
                // 18 characters with '1' at index 11 calls getProductBySn. An empty SN asks the
                // aircraft for its serial number.
                int statu = (int) obj;
                if (statu == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.getValue()) {
                    if ((Utils.isOQCODevice() || Utils.isAgentDevice()) && Utils.isOpenOQC()) {
                        if (drone.airBaseParameters.getActivationSN().contains("FFFFFFFFFF") && !showTiping) {
                            showTiping = true;
                            Message message = new Message();
                            message.what = 203;
                            message.obj = getString(R.string.warn_sn_not_enter);
                            mHandler.sendMessage(message);
                        }
                        // Runs only when the first warning was not queued. If the first check set
                        // showTiping, this one is skipped.
                        if (statu == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.getValue() && !showTiping) {
                            showTiping = true;
                            Message message = new Message();
                            message.what = 203;
                            message.obj = getString(R.string.warn_sn_activated);
                            mHandler.sendMessage(message);
                        }
                    }
                    if (!TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                        if (drone.airBaseParameters.getActivationSN().contains("FFFFFFFFFF") || Utils.isOQCODevice() || Utils.isAgentDevice()) {
                            return;
                        }
                        String airCustom = drone.airBaseParameters.getActivationSN();
                        String custom = "";
                        // Example: a 20-character SN whose twelfth character is 1 calls
                        // getProductBySn(true), which can show the terms or payment screens. Any
                        // other character does nothing when activation is finished.
                        if (airCustom.length() > 18) {
                            custom = airCustom.substring(11, 12);
                            if (!TextUtils.isEmpty(custom) && custom.equals("1")) {
                                getProductBySn(true);
                            }
                        }
                    } else {
                        // The SN request's reply is expected to arrive later as another event, at
                        // which point this check runs again with the SN filled in.
                        drone.sendMsgAPIH517A.activationAir(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue(), "");
                    }
                } else if (statu == CommonActivation.ActicationStatus.ACTIVATION_NOT_FILISHED.getValue()) {
                    if (!TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                        if (drone.airBaseParameters.getActivationSN().contains("FFFFFFFFFF") || Utils.isOQCODevice() || Utils.isAgentDevice()) {
                            return;
                        }
                        String airCustom = drone.airBaseParameters.getActivationSN();
                        String custom = "";
                        // When activation is not finished, the same test calls
                        // getProductBySn(false). A shorter SN or a different character opens the
                        // activation screen.
                        if (airCustom.length() > 18) {
                            custom = airCustom.substring(11, 12);
                            if (!TextUtils.isEmpty(custom) && custom.equals("1")) {
                                getProductBySn(false);
                            } else {
                                showActivation();
                            }
                        } else {
                            showActivation();
                        }
                    } else {
                        drone.sendMsgAPIH517A.activationAir(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue(), "");
                    }
                }
                break;
            case CLOSE_APP:
                finish();
                break;
            // The region lookup runs only after the privacy policy is accepted.
            case ALRETRA_CODE_MAIN:
                if (Utils.isAgreePrivacyPolicy()) {
                    getMyLocation();
                }
                break;
            case ALRETRA_CUT_SHOW_MAIN_TABLE:
                // The menu state is a string. 0 hides the edit menu and enables swiping; 1 shows
                // it with share; 2 shows it without share. States 1 and 2 disable swiping.
                String menuState = (String) obj;
                if (menuState.equals("0")) {
                    mVBind.alretraVideoBottomMenu.setVisibility(View.GONE);
                    mVBind.newCutButtomLay.setVisibility(View.GONE);
                    mVBind.alretraMainTableViewPager.setUserInputEnabled(true);
                } else if (menuState.equals("1")) {
                    mVBind.alretraVideoBottomMenu.setVisibility(View.VISIBLE);
                    mVBind.newCutButtomLay.setVisibility(View.VISIBLE);
                    mVBind.cutMainShare.setVisibility(View.VISIBLE);
                    mVBind.alretraMainTableViewPager.setUserInputEnabled(false);
                } else if (menuState.equals("2")) {
                    mVBind.alretraVideoBottomMenu.setVisibility(View.VISIBLE);
                    mVBind.newCutButtomLay.setVisibility(View.VISIBLE);
                    mVBind.cutMainShare.setVisibility(View.GONE);
                    mVBind.alretraMainTableViewPager.setUserInputEnabled(false);
                }
                break;
        }
    }

    /**
     * Shows the server's dynamic reminder for aircraft whose SN prefix is listed. It returns early
     * when a reminder is open or was already dismissed, the build is not China, the SN has two
     * characters or fewer, the screen is not in front or no config is loaded. Example: with
     * dynamic_reminder "modle:AB,CD;title:T;content:C;action:OK" and SN "AB123", the prefix AB is
     * found and a dialog titled T with button OK appears.
     */
    public void chearkDynamicReminderForModelSNPre(String skuPre) {
        if (tips != null && tips.isShowing()) {
            return;
        }

        if (APPSetting.hasShowReBuyAirTips) {
            return;
        }

        if (Utils.isChina() && skuPre.length() > 2) {
            skuPre = skuPre.substring(0, 2);
        } else {
            return;
        }

        if (!isFront || APPSetting.currentServiceConfig == null || APPSetting.currentServiceConfig.getConfig() == null) {
            return;
        }

        String dynamic_reminder = APPSetting.currentServiceConfig.getConfig().getDynamic_reminder();
        if (TextUtils.isEmpty(dynamic_reminder)) {
            return;
        }

        // Each item is label:value, and only the text between the first and second colon is kept.
        String[] split = dynamic_reminder.split(";");
        String models = "";
        String title = "";
        String content = "";
        String action = "";
        for (String item : split) {
            if (item.startsWith("modle:")) {
                models = item.split(":")[1];
            } else if (item.startsWith("title:")) {
                title = item.split(":")[1];
            } else if (item.startsWith("content:")) {
                content = item.split(":")[1];
            } else if (item.startsWith("action:")) {
                action = item.split(":")[1];
            }
        }

        // All four parts must be present, and the models text must contain the two-character
        // prefix as a substring.
        if (!models.contains(skuPre) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || TextUtils.isEmpty(action)) {
            return;
        }

        tips = (new CommonDialog.BuilderType(mBContext))
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(title)
                .setContent(content)
                .setLeftButton(action, (dialog, index) -> {
                    dialog.dismiss();
                    // Once set, every later call returns at the second check.
                    APPSetting.hasShowReBuyAirTips = true;
                })
                .setDisListener(dialog -> {
                })
                .build();
        tips.setCancelable(false);
        tips.show();
    }

    /**
     * Without a certification SN, the check re-arms a 2000 ms timer under the
     * checkAirCertification tag and retries; onDestroy cancels that tag. With an SN, codes 100 and
     * 101 store the server record in the drone parameters and under AIR_CERTIFICATION_DATA, then
     * show it. Code 104 starts the keep-time counter once. Code 104, any other code, a parse error
     * and a failed request all fall back to the locally saved record when one exists.
     */
    private void checkAirCertification() {
        String certificationSn = Utils.getCertificationSn(drone);
        if (TextUtils.isEmpty(certificationSn)) {
            RxTimerUtil.cancel("checkAirCertification");
            RxTimerUtil.timer("checkAirCertification", 2000L, l -> {
                checkAirCertification();
            });
            return;
        }
        SamApi.getAirCertificationState(this, new OkHttpUtil.OnDataListener() {
            @Override
            public void onResponse(String host, String body, Headers headers, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    Log.i("dev", "getAirCertificationState json=" + body);
                    Gson gson = new Gson();
                    // The SN stored with the record is the activation SN, not the certification SN
                    // the request used.
                    if (jsonObject.getInt("code") == 100 || jsonObject.getInt("code") == 101) {
                        //更新认证信息
                        AirCertificationInfoBean infoBean = gson.fromJson(body, AirCertificationInfoBean.class);
                        infoBean.getData().setSnCode(drone.airBaseParameters.getActivationSN());
                        drone.airBaseParameters.setAirCertificationBean(infoBean);
                        PreferencesUtils.getInstance().putString("AIR_CERTIFICATION_DATA", gson.toJson(infoBean));
                        gotoCertification();
                    } else if (jsonObject.getInt("code") == 104) {
                        // keepTimeStarted prevents a second start on repeated 104 replies.
                        if (!drone.airBaseParameters.keepTimeStarted) {
                            drone.airBaseParameters.startKeepTime();
                        }

                        if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()) != null) {
                            drone.airBaseParameters.setAirCertificationBean(drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()));
                            gotoCertification();
                        }
                    } else {
                        if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()) != null) {
                            drone.airBaseParameters.setAirCertificationBean(drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()));
                            gotoCertification();
                        }
                    }
                } catch (Exception e) {
                    if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()) != null) {
                        drone.airBaseParameters.setAirCertificationBean(drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()));
                        gotoCertification();
                    }
                }
            }

            @Override
            public void onFailure(String host, String body) {
                if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()) != null) {
                    drone.airBaseParameters.setAirCertificationBean(drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()));
                    gotoCertification();
                }
            }
        }, certificationSn);
    }

    /**
     * A data value other than "0" (case-insensitive) passes true to showCertification, and "0"
     * passes false. Nothing happens without data or the models fragment.
     */
    public void gotoCertification() {
        if (drone.airBaseParameters.getAirCertificationBean() != null) {
            if (drone.airBaseParameters.getAirCertificationBean().getData() != null) {
                if (selectModelsFragment != null) {
                    if (!drone.airBaseParameters.getAirCertificationBean().getData().getValue().equalsIgnoreCase("0")) {
                        selectModelsFragment.showCertification(true);

                    } else {
                        selectModelsFragment.showCertification(false);
                    }
                }
            }
        }
    }

    /**
     * 体验机查询是否激活或购买
     */
    public void getProductBySn(boolean autoav) {
        if (Constants.isSHowExperienceMachineTermsDialog) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("serial_number", drone.airBaseParameters.getActivationSN());
        paramMap.put("currency_type", "cny");
        // The tag lets onPause cancel this request.
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody("https://mall.vendor.example/index/api/getProductBySn.html", paramMap, "NSTA_ProductBySn", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                getActivity().runOnUiThread(() -> {
                    try {
                        String s = response.body().string();
                        LogX.e("体验机  ProductBySn：" + s);
                        BaseResponseBean<AirCarefreeBean> beanBaseResponseBean = new Gson().fromJson(s, new TypeToken<BaseResponseBean<AirCarefreeBean>>() {
                        }.getType());
                        if (beanBaseResponseBean != null && beanBaseResponseBean.getCode() == 1) {
                            if ((tempAirCarefreeBean = beanBaseResponseBean.getData()) != null) {
                                DroneTryBean droneTry = tempAirCarefreeBean.getDroneTry();
                                if (droneTry != null) {
                                    // The description is parsed as the target state. A non-numeric
                                    // value throws, and the catch skips the rest of the reply.
                                    droneTryState = Integer.parseInt(droneTry.getDescription());
                                }
                                expAirHandler.removeCallbacks(expAirRunnable);
                                // If the aircraft reports a different state, the resend loop
                                // starts after 1000 ms.
                                if (droneTryState != drone.airBaseParameters.getExpAircraftStatus()) {
                                    expAirHandler.postDelayed(expAirRunnable, 1000);
                                }
                                // With autoav true (activation finished), state 1 shows the terms
                                // when in front and states 2 to 4 show the payment view once. With
                                // autoav false, states 0 and 2 open activation, 3 and 4 show the
                                // payment view once, and any other state shows the terms when in
                                // front.
                                if (autoav) {
                                    if (droneTryState == 1) {
                                        if (isFront) {
                                            showExperienceMachineTerms();
                                        }
                                    } else if (droneTryState == 2) {
                                        if (!isShowBuyPaymentBalance) {
                                            if (isFront) {
                                                if (selectModelsFragment != null) {
                                                    selectModelsFragment.showBuyPaymentBalance(droneTryState, tempAirCarefreeBean);
                                                }
                                                isShowBuyPaymentBalance = true;
                                            }
                                        }
                                    } else if (droneTryState == 3 || droneTryState == 4) {
                                        if (!isShowBuyPaymentBalance) {
                                            if (isFront) {
                                                if (selectModelsFragment != null) {
                                                    selectModelsFragment.showBuyPaymentBalance(droneTryState, tempAirCarefreeBean);
                                                }
                                                isShowBuyPaymentBalance = true;
                                            }
                                        }
                                    }
                                } else {
                                    if (droneTryState == 0 || droneTryState == 2) {
                                        showActivation();
                                    } else if (droneTryState == 3 || droneTryState == 4) {
                                        if (!isShowBuyPaymentBalance) {
                                            if (isFront) {
                                                if (selectModelsFragment != null) {
                                                    selectModelsFragment.showBuyPaymentBalance(droneTryState, tempAirCarefreeBean);
                                                }
                                                isShowBuyPaymentBalance = true;
                                            }
                                        }
                                    } else if (isFront) {
                                        showExperienceMachineTerms();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
        Constants.isSHowExperienceMachineTermsDialog = true;
    }

    /**
     * Skipped when the terms screen is already in front or a home launcher is on top. The models
     * fragment is paused first, and the guard flag is set so getProductBySn does not reopen the
     * screen.
     */
    public void showExperienceMachineTerms() {
        if (!Utils.isForeground(mBContext, "com.alretra.drone.activities.home.ExperienceMachineTermsActivity")) {
            if (isLauncherWindow()) return;
            if (selectModelsFragment != null) {
                selectModelsFragment.onPauseActivity();
            }
            Bundle bundle = new Bundle();
            final Intent intent = new Intent(NewSelectTableActivity.this, ExperienceMachineTermsActivity.class);
            intent.putExtras(bundle);
            emtaRegisterActivity.launch(intent);
            Constants.isSHowExperienceMachineTermsDialog = true;
        }
    }

    /**
     * Exactly one tab is marked selected. Page 0 uses the main background drawable; pages 1 to 4
     * use plain white.
     */
    private void setTableMainBg(int currentSelectTableIndex) {
        mVBind.alretraMainTableMain.setSelected(currentSelectTableIndex == 0);
        mVBind.alretraMainTableMake.setSelected(currentSelectTableIndex == 1);
        mVBind.alretraMainTableFlySch.setSelected(currentSelectTableIndex == 2);
        mVBind.alretraMainTableFaq.setSelected(currentSelectTableIndex == 3);
        mVBind.alretraMainTablePer.setSelected(currentSelectTableIndex == 4);
        switch (currentSelectTableIndex) {
            case 0:
                mVBind.newSelectTableLay.setBackgroundResource(R.drawable.main_bg);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                mVBind.newSelectTableLay.setBackgroundResource(R.color.white);
                break;
        }
    }

    /**
     * 更新token
     */
    private void updateTokenInfo() {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userInfo != null) {
            LogX.e("getToken--->更新前  id:" + DeviceIdUtil.getDeviceId(mBContext));
            HubApi.updateToken(userInfo.getUsername(), RSAsecurity.INSTANCE.DESAndRSAEncrypt(userInfo.getToken()), DeviceIdUtil.getDeviceId(mBContext), updateTokenCallBack);
            LogX.e("getToken--->更新后  id:" + DeviceIdUtil.getDeviceId(mBContext));
        }
    }

    /**
     * 固件信息
     */
    private void getFirmwareUpdate() {
        HubApi.getFirmwareUpdate(Constants.isForeign() ? "https://cnfirmware.vendor.example/index/index/info" : "https://firmware.vendor.example/index/index/info", getFirmwareCallBack);
    }

    /**
     * Logged-in users use the FLYERRORLOGS_NEED_UPLOAD queue, and others use
     * FLYERRORLOGS_NEED_UPLOAD_TO_COMMON. recordRecords is rebuilt from the map keys and the first
     * entry starts the chain. uploadNext continues it after each callback.
     */
    private void uploadFlyLog() {
        if (userInfo != null) {
            needUploadMap = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD");
        } else {
            needUploadMap = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD_TO_COMMON");
        }
        recordRecords.clear();
        for (Map.Entry<String, String> entry : needUploadMap.entrySet()) {
            LogX.e("fallLog-----需要上传飞行记录 key:" + entry.getKey() + " value:" + entry.getValue());
            recordRecords.add(entry.getKey());
        }

        if (!needUploadMap.isEmpty() && !recordRecords.isEmpty()) {
            sendIndex = 0;
            if (userInfo != null) {
                sendLogToUs(recordRecords.get(0));
            } else {
                sendLogToNoLogin(recordRecords.get(0));
            }
        }
    }

    /**
     * Runs on a new thread that prepares a Looper and then blocks in Looper.loop. The upload name
     * is user_tag_key with a trailing slash removed, where user is the email or else the username.
     * Example: user pilot, tag Crash and key log01.alretra/ give pilot_Crash_log01.alretra.zip. A
     * folder that no longer exists skips straight to uploadNext.
     */
    public void sendLogToUs(String path) {
        LogX.e("fallLog-----上传 :" + path);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Looper.prepare(); //把Handler、Looper和线程做关联。

                    UserInfoResponse prefUserInfo = PreferencesUtils.getInstance().getPrefUserInfo();

                    String newPath = path;
                    String userName = "";
                    if (prefUserInfo != null) {
                        userName = prefUserInfo.getEmail() != null && !"".equals(prefUserInfo.getEmail()) ? prefUserInfo.getEmail() : prefUserInfo.getUsername();
                    }
                    String errMsg = "";
                    if (needUploadMap.containsKey(path)) {
                        errMsg = needUploadMap.get(path);
                    }
                    newName = userName + "_" + errMsg + "_" + newPath;
                    if (newName.endsWith("/")) {
                        newName = newName.substring(0, newName.length() - 1);
                    }
                    if (!new File(FileRecord.txtrecordFilePath).exists()) {
                        new File(FileRecord.txtrecordFilePath).mkdirs();
                    }

                    String sNearestSN = "Unknown";
                    // The folder path is txtrecordFilePath, then the email or Unknown, then a
                    // separator, then the key.
                    String _folderPath = FileRecord.txtrecordFilePath + (prefUserInfo != null && !TextUtils.isEmpty(prefUserInfo.getEmail()) ? prefUserInfo.getEmail() : "Unknown") + File.separator + path;
                    if (new File(_folderPath).exists()) {
                        zipfile = FileRecord.getFileRecord().zipFile(_folderPath, newName + ".zip");
                        LogX.e("自动上传：" + _folderPath + "   " + newName + ".zip");
                        if (zipfile != null) {
                            LogX.e("path2:" + zipfile.getAbsolutePath());

                            // The request time is the current time in whole seconds, computed
                            // through a float division of the milliseconds.
                            long code = (long) ((0.0f + System.currentTimeMillis()) / 1000);
                            newName += ".zip";
                            // The checksum is a digest of the final zip name joined with a fixed
                            // string. errMsg then picks the log type by comparing it with the
                            // literal on the next line.
                            String checksum = SystemErrorUpload.digest(newName + "YOUR_UPLOAD_SALT");

                            // Logs tagged "Alretra2Analysis" upload as the common type, and every
                            // other tag uploads as the special type.
                            String typeForUpload = errMsg != null && errMsg.equalsIgnoreCase("Hubsan2Analysis") ? String.valueOf(Common.FlyLog_type.FLYLOG_COMMON.getValue()) : String.valueOf(Common.FlyLog_type.FLYLOG_SPECIAL.getValue());
                            // The email is sent as the uploader when present, otherwise Unknown.
                            // uploadCallBack then posts the outcome and moves on.
                            SendUtil.uploadJsonRecordFile_new(code + "", newName, typeForUpload, checksum, prefUserInfo != null && !TextUtils.isEmpty(prefUserInfo.getEmail()) ? prefUserInfo.getEmail() : sNearestSN, zipfile, uploadCallBack);
                        }
                    } else {
                        //当前记录已不存在，继续下一条
                        uploadNext();
                    }
                    // Looper.loop does not return until the looper quits, so the thread stays
                    // alive after the upload is queued.
                    Looper.loop();
                } catch (Exception e) {
                    LogX.e("fallLog-----上传错误 =" + e.getMessage());
                }
            }
        }).start();
    }

        /**
         * Same flow as sendLogToUs for users who are not logged in. The folder comes from the
         * no-login directory, the name is Alretra2Auto_tag_key, and Alretra2Auto is sent in place
         * of an email.
         */
        public void sendLogToNoLogin(String filePath) {
            LogX.e("fallLog-----上传 :" + filePath);
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        Looper.prepare();

                        String logName = filePath;

                        // 上传名格式：Alretra2Auto_前缀_文件名
                        String logPreName = "";
                        // Paths with no entry in the map get an empty prefix, so the name becomes
                        // "Alretra2Auto__name".
                        if (needUploadMap.containsKey(filePath)){
                            logPreName = needUploadMap.get(filePath);
                        }
                        String preString = "Alretra2Auto";
                        newName = preString + "_" + logPreName + "_" +  logName;
                        if (newName.endsWith("/")) {
                            newName = newName.substring(0, newName.length() - 1);
                        }

                        if (!new File(FileRecord.txtrecordFilePathNoLogin).exists()) {
                            new File(FileRecord.txtrecordFilePathNoLogin).mkdirs();
                        }
                        String cmd = FileRecord.txtrecordFilePathNoLogin + filePath;

                        if (new File(cmd).exists()) {

                            zipfile = FileRecord.getFileRecord().zipFile(cmd, newName + ".zip");
                            LogX.e("自动上传：" + cmd + "   " + newName + ".zip");
                            if (zipfile != null) {
                                LogX.e("path2:" + zipfile.getAbsolutePath());
                                // As in sendLogToUs, the time goes through a float before being
                                // divided into seconds.
                                Float f = Float.valueOf(System.currentTimeMillis() + 0);
                                long time = (long) (f / 1000.0f);

                                newName = newName + ".zip";
                                String sign = SystemErrorUpload.digest(newName + "UPLOAD_SIGN_SALT_PLACEHOLDER");
                                String type = "";
                                // Only the "Alretra2Analysis" prefix is sent as the common log
                                // type; every other prefix, including empty, is sent as special.
                                if ((logPreName != null) && (logPreName.equalsIgnoreCase("Hubsan2Analysis"))){
                                    type = Common.FlyLog_type.FLYLOG_COMMON.getValue() + "";
                                }else {
                                    type = Common.FlyLog_type.FLYLOG_SPECIAL.getValue() + "";
                                }
                                SendUtil.uploadJsonRecordFile_new("" + time, newName, type, sign, preString, zipfile, uploadCallBack);
                            }
                        } else {
                            uploadNext();
                        }


                        Looper.loop();
                    } catch (Exception e) {
                        LogX.e("fallLog-----上传错误 =" + e.getMessage());
                    }

                }
            }).start();

        }

        /**
         * Deletes the previous zip and FileRecord's upload leftovers, then starts the next entry
         * if one remains. Example: with three records and sendIndex 2, the test 3 > 3 is false and
         * the chain ends. Only uploadFlyLog resets sendIndex.
         */
        private void uploadNext() {
            if (zipfile != null) {
                zipfile.delete();
            }
            FileRecord.cleanUpload();

            if (recordRecords.size() > sendIndex + 1) {
                sendIndex++;
                if (sendIndex < recordRecords.size()) {
                    if (userInfo != null) {
                        sendLogToUs(recordRecords.get(sendIndex));
                    } else {
                        sendLogToNoLogin(recordRecords.get(sendIndex));
                    }

                }
            }
        }

        /**
         * 获取禁飞区数据信息
         */
        private void getForbidAreaInfo(){
            HubApi.getForbidAreaInfo(new AjaxCallBack<String>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(String info) {
                    super.onSuccess(info);
                    if(!TextUtils.isEmpty(info)) {
                        try {
                            ForbidAreaInfoBean data = new Gson().fromJson(info, ForbidAreaInfoBean.class);
                            // The reply is written to disk only after it parses with a data field.
                            if (data == null || data.getData() == null) return;
                            FileRecord.saveJsonFile(info, MapUtil.forbidResultPath);
                            PreferencesUtils.getInstance().putString("FORBID_RESULT",info);
                            APPSetting.hasQueryForbidAreaInfo = true;
                            // APPSetting.forbidData is cleared even when the new list is empty. A
                            // non-empty list resets both counters and the send list, then starts
                            // the chain at position 0.
                            APPSetting.forbidData.clear();
                            if(data.getData().isEmpty()) return;
                            else APPSetting.forbidData = data.getData();

                            downloadCount = 0;
                            downloadPosition = 0;
                            sendCountList.clear();

                            downloadForbidAreaFile(data.getData());


                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                }
            });
        }

        /**
         * Handles the file at downloadPosition and calls itself for the next entry, either
         * directly or from the download thread's UI callback. When the position passes the end, a
         * round with at least one download refreshes the forbidden-area JSON and starts the check
         * phase. Entries whose non-empty mark does not contain the local area code are skipped, as
         * are names that would leave the forbidden folders.
         */
        private void downloadForbidAreaFile(List<ForbidAreaInfoBean.ForbidAreaInfo> data) {
            if (downloadPosition > data.size() - 1) {
                if(downloadCount > 0){
                    MapUtil.updateForbidJsonData();//更新禁飞区JSON文件
                    noFlyUpdateStatus = 1;
                    dealSendNoFlyFileToAir();
                }
                return;
            }

            //1、对比下载的文件信息
            String myAreaCode = APPSetting.countryCode;
            // An empty APPSetting.countryCode falls back to Utils.getAreaCode.
            if(myAreaCode.isEmpty()) {
                myAreaCode = Utils.getAreaCode(mBContext);
            }
            if(!data.get(downloadPosition).getMark().isEmpty() && !data.get(downloadPosition).getMark().contains(myAreaCode)) {
                Log.i("chen","当前区域不在配置的更新区域中 当前区域code=${areaCode}  配置的区域为${data[downloadPosition].mark}");
                downloadPosition++;
                if (downloadPosition > data.size() - 1) {
                    MapUtil.updateForbidJsonData();//更新禁飞区JSON文件
                    noFlyUpdateStatus = 1;
                    dealSendNoFlyFileToAir();
                }else {
                    downloadForbidAreaFile(data);
                }
                return;
            }

            String savePath = MapUtil.forbidPath + data.get(downloadPosition).getFilename();
            String saveTempPath = MapUtil.forbidTempPath + data.get(downloadPosition).getFilename();
            // isInsideFolder rejects names that resolve outside either folder, such as ones
            // containing ../. Such entries are skipped the same way as out-of-region ones.
            if (!isInsideFolder(MapUtil.forbidPath, savePath) || !isInsideFolder(MapUtil.forbidTempPath, saveTempPath)) {
                downloadPosition++;
                if (downloadPosition > data.size() - 1) {
                    MapUtil.updateForbidJsonData();//更新禁飞区JSON文件
                    noFlyUpdateStatus = 1;
                    dealSendNoFlyFileToAir();
                }else {
                    downloadForbidAreaFile(data);
                }
                return;
            }
            File forbidFile = new File(savePath);
            // A local copy is decoded and tested as a JSON object, then as a JSON array.
            // Unreadable or non-JSON content is deleted so the file is downloaded again.
            if(forbidFile.exists()){
                String forbidResultInfo = "";
                try {
                    FileInputStream fis_confirm = new FileInputStream(forbidFile);
                    byte[] buffer_confirm;
                    // The whole file is read into one buffer sized to the file length before
                    // decoding.
                    buffer_confirm = new byte[Integer.parseInt("" + forbidFile.length())];
                    fis_confirm.read(buffer_confirm);
                    byte[] fileData = FileRecord.decodeByte(buffer_confirm, buffer_confirm.length);
                    forbidResultInfo = new String(fileData);
                }catch (Exception e){
                    forbidFile.delete();
                }

                // 内容不是JSON时删除本地文件并重新下载
                boolean isJson = true;
                try{
                    JSONObject jsonObject = new JSONObject(forbidResultInfo);
                }catch (JSONException ex1){
                    try {
                        JSONArray jsonArray = new JSONArray(forbidResultInfo);
                    } catch (JSONException ex2) {
                        File file = new File(savePath);
                        if(file.exists()) file.delete();
                        isJson = false;
                    }
                }

                if (isJson) {
                try {
                    //时间对比一直 否则重新再下载
                    ForbidAreaBean data_recode = new Gson().fromJson(forbidResultInfo, ForbidAreaBean.class);
                    // When compareTimeLegacy(server time, local time) is false, the local copy is
                    // used as it is and the next entry follows. When it is true and the times
                    // differ, the local file is deleted before downloading. When they are equal,
                    // the entry is queued and the download below still runs.
                    if (!TimeUtil.compareTimeLegacy(data.get(downloadPosition).getUpdate_time(), data_recode.getUpdate_time())) {
                        addToSendList(data.get(downloadPosition), savePath);
                        downloadPosition++;
                        downloadForbidAreaFile(data);
                        return;
                    } else if (!Objects.equals(data.get(downloadPosition).getUpdate_time(), data_recode.getUpdate_time())) {
                        forbidFile.delete();
                    }
                    else {
                        addToSendList(data.get(downloadPosition), savePath);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                }
            }

            // The network read happens on synThread. hasError is reset first because the UI-thread
            // runnable in the finally block reads it too.
            hasError = false;
            if (null == httpClient) {
                httpClient = new OkHttpClient();
            }
            synThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        // A null context ends this round without touching the chain.
                        if (NewSelectTableActivity.this.mBContext == null) {//退出界面停止同步数据
                            synThread = null;
                        } else {
                            Request request = new Request.Builder().url(data.get(downloadPosition).getUrl()).build();
                            Response response = httpClient.newCall(request).execute();

                            // A status other than 200 writes no file and counts as an error.
                            if (response.code() == 200) {
                                //判断temp文件是否存在
                                File file = new File(saveTempPath);
                                // Any leftover temp file from an earlier attempt is removed before
                                // writing.
                                if(file.exists()) file.delete();

                                // Each chunk passes through FileRecord.encryByte before it is
                                // written, so the stored file is in the encoded form that the
                                // local-copy check reverses with decodeByte.
                                InputStream is = response.body().byteStream();
                                FileOutputStream fos = null;
                                byte[] datas = new byte[1024];
                                try {
                                    fos = new FileOutputStream(new File(saveTempPath));
                                    int read;
                                    while ((read = is.read(datas)) != -1) {
                                        byte[] byteData = datas;
                                        byteData = FileRecord.encryByte(byteData, read);
                                        fos.write(byteData, 0, read);
                                        fos.flush();
                                    }
                                } catch (Exception e) {
                                    hasError =true;
                                    e.printStackTrace();
                                }finally {
                                    try {
                                        is.close();
                                    } catch (IOException e) {
                                        hasError =true;
                                    }
                                    try {
                                        fos.close();
                                    } catch (IOException e) {
                                        hasError =true;
                                    }
                                    //【更新】
                                    // Only after a complete write, so a partial file never
                                    // ends up at the final path.
                                    if (!hasError) {
                                        // The final file is replaced only by copying the finished
                                        // temp file over it.
                                        File saveFile = new File(savePath);
                                        if(saveFile.exists()) saveFile.delete();
                                        VideoUtil.copyFile(saveTempPath,savePath);
                                    }
                                }
                            } else {
                                hasError = true;
                            }
                        }
                    } catch (Exception e) {
                        hasError =true;
                    }finally {
                        // The UI step runs only while a context exists. Success queues the file,
                        // counts it and moves on. A failure posts nothing further, so the round
                        // stops at this entry and no aircraft sync starts from it.
                        if (NewSelectTableActivity.this.mBContext != null) {//退出界面停止同步数据
                        NewSelectTableActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!hasError) {
                                    addToSendList(data.get(downloadPosition),savePath);
                                    downloadCount++;
                                    downloadPosition++;
                                    if (downloadPosition > data.size() - 1) {
                                        MapUtil.updateForbidJsonData();//更新禁飞区JSON文件
                                        noFlyUpdateStatus = 1;
                                        dealSendNoFlyFileToAir();
                                    } else {
                                        downloadForbidAreaFile(data);
                                    }
                                }
                            }
                        });
                        }
                    }
                }
            };
            synThread.start();
    }

    /**
     * Compares canonical paths: the target must start with the base plus a separator. The base
     * itself fails, and so does a sibling such as forbid2 when the base is forbid. Any IOException
     * while resolving returns false.
     */
    private static boolean isInsideFolder(String base, String path) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 添加到进待发送的任务中，最大限制为15k
     *
     * @param info
     */
    private void addToSendList(ForbidAreaInfoBean.ForbidAreaInfo info, String savePath) {
        if (info.getFile_size() < 15 * 1024) {  //只同步小于15K的文件
            SendFileInfoBean itemData = new SendFileInfoBean();
            itemData.setFileSize(info.getFile_size());
            itemData.setId(downloadPosition + 1);
            itemData.setPath(savePath);
            itemData.setName(info.getFilename());
            itemData.setSign(info.getSign());
            itemData.setIs_force(info.getIs_force());
            itemData.setUpdateTime(info.getUpdate_time());
            sendCountList.add(itemData);
        }
    }

        /**
         * 禁飞区到飞控
         */
        private void dealSendNoFlyFileToAir(){
            noFlyHandler.removeMessages(1);
            //是否支持禁飞区
            if(!drone.airBaseParameters.isSuportNoFlySync()){
                Log.i("chen","不支持禁飞区同步");
                return;
            }
            Log.i("chen","支持禁飞区同步，检查文件是否需要更新");
            //开始更新文件
            if (drone.airConnectionStatus.isAirConnection()) {
                if(sendCountList.size() > sendPosition) {
                    itemFile = sendCountList.get(sendPosition);
                    // Message 1 sends the first status request immediately and then repeats every
                    // 2000 ms.
                    noFlyHandler.sendMessage(Message.obtain(noFlyHandler,1));
                }
            }
        }

        /**
         * 开始文件同步
         */
        private void stepBegin(){
            noFlyHandler.removeMessages(1);
            if (drone.airConnectionStatus.isAirConnection()&& forbidNeedUpdateData.size() > sendPosition) {
                itemFile = forbidNeedUpdateData.get(sendPosition);
                File file = new File(MapUtil.forbidPath + itemFile.getName());
                if(!isInsideFolder(MapUtil.forbidPath, file.getPath()) || !file.exists()) {
                    ToastUtils.showLong("文件不存在");
                    return;
                }
                // Size and path are refreshed from disk, so the begin message and the later packet
                // count use the file as it is now. The size must fit in an int for the parse
                // below.
                itemFile.setFileSize(file.length());
                itemFile.setPath(file.getPath());
                drone.sendMsgAPIH517A.sendTransferStepBegin(itemFile.getName(),Integer.parseInt("" + itemFile.getFileSize()),itemFile.getUpdateTime(),itemFile.getId(),false);
                noFlyHandler.sendMessage(Message.obtain(noFlyHandler,1));
            }
        }

        /**
         * 获取飞行的文件同步状态（如禁飞区或地图更新进度）
         */
        private void getDownloadStatus(String fileName,int type){
            drone.sendMsgAPIH517A.sendGetDownloadStatus(fileName,type);
        }

        /**
         * 应答文件进度
         * @param msg
         */
        private void sendTransferStepUploadStatusAck(msg_file_transfer_protocol msg){
            itemFile = forbidNeedUpdateData.get(sendPosition);
            drone.sendMsgAPIH517A.sendAckNoFLyFile(itemFile.getName(),errorCode,(int) itemFile.getFileSize() ,sendFileProgress , itemFile.getId());
        }

        /**
         * 应答文件升级下载
         * @param msg
         */
        private void sendTransferStepDownloadAck(msg_file_transfer_protocol msg){
            itemFile = forbidNeedUpdateData.get(sendPosition);
            drone.sendMsgAPIH517A.sendAckDownloadFile(itemFile.getName(),errorCode,(int) itemFile.getFileSize(),sendFileProgress,itemFile.getId());
        }

        /**
         * 文件开始下载应答
         * @param msg
         */
        private void getTransferStepBeginAck(msg_file_transfer_protocol msg){
            short result = msg.payload[0];
            if(result == AirConstant.TransferAckResult.TransferAckResultSuccess.getValue()){
                NoFlyFileSend.getInstance(mBContext).sendFile(itemFile,drone);
            }else if(result == AirConstant.TransferAckResult.TransferAckResultNotUpdateError.getValue()){
                sendPosition++;
                stepBegin();
            }else{
                noFlyHandler.removeMessages(1);
                NoFlyFileSend.getInstance(mBContext).exit(true);
            }
        }

        /**
         * 当前页面数据
         * @param id
         * @param msg
         * @return
         */
        private boolean isCurPageData(int id ,msg_file_transfer_protocol msg){
            if(itemFile == null) return false;
            if( !(id == itemFile.getId() && msg.target_component == AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue()) )
                return false;
            else return true;
        }


    /**
     * 服务器更新配置模块
     */
    private void getServiceConfig() {
        HubApi.getServiceConfig(serviceConfigCallBack);//服务器配置信息
        getUpdateConfig();
    }


    /**
     * 获取升级标志
     */
    private void getUpdateConfig() {
        int versionCode = Version.getVersionCode(app);
        if (versionCode == 0) return;
        String stringJson = PreferencesUtils.getInstance().getString("UPDATE_INFO", "");//获取存储的升级信息
        if (TextUtils.isEmpty(stringJson)) return;

        UpdateBean updateBean = new Gson().fromJson(stringJson, UpdateBean.class);
        if (updateBean == null) return;
        if (updateBean.getCode() == 0) return;
        if (updateBean.getCode() == 600) {

            String appurl = updateBean.getData().getAppurl();
            int newAppVersion = Integer.parseInt(updateBean.getData().getAppCodeVersion(mBContext));
            String sysupdesc = updateBean.getData().getDescription();
            String zinopromessages = PreferencesUtils.getInstance().getString("FK_FORCE_UPDATE_ZINO_PRO_CONTENT_X2", "");//强制升级版本
            String mdatas;
            try {
                long longVersion = Long.parseLong(zinopromessages);
                if (versionCode < longVersion) {//强制升级
                    Constants.isFocusUpdate = 2;
                    mdatas = sysupdesc;
                    showUpdateDialog(appurl, mdatas);/**显示下载升级弹窗*/
                } else if (versionCode < newAppVersion) {//提示升级
                    Constants.isFocusUpdate = 1;
                } else {//当前版本号>=服务器版本号，不需要升级
                    Constants.isFocusUpdate = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * 解析并存储服务器配置信息
     */
    private void initServerConfig(String data) {
        Object mObj = ApiResponse.get(data, ServiceConfigBean.class);
        if (mObj != null) {
            ServiceConfigBean netBean = (ServiceConfigBean) mObj;
            this.currentServiceConfig = netBean;
            APPSetting.currentServiceConfig = netBean;//服务器配置信息
            // The update check is started from here only when Utils.systemVerIs4() is true.
            if (Utils.systemVerIs4()) {
                requestUpdatePost();
            }
            LogX.e("服务器配置信息解析结果：" + netBean);
            ConfigData config = netBean.getConfig();

            //关闭开发者模式
            String oldDeveloper = config.getTest_mode_key();//服务器开发者配置
            // The server's automatic error-upload setting is copied into the static field that
            // SystemErrorUpload reads.
            SystemErrorUpload.apperr_autoup = config.getApperr_autoup();//自动上传
            String sDeveloper = PreferencesUtils.getInstance().getString("DEV_DEVELOPER_PASSWORD", "");//本地存储的开发者配置
            // The stored developer key is compared with the new one before it is overwritten. On a
            // first run nothing is stored, so no reset happens.
            if (!"".equals(sDeveloper) && !sDeveloper.equals(oldDeveloper)) {
                resetDevSet();//存储的是否和上次不一样，如果不一样，就重置一下
            }
            // The reminder check runs again now that APPSetting.currentServiceConfig is set.
            chearkDynamicReminderForModelSNPre(drone.airBaseParameters.getActivationSN());
            PreferencesUtils.getInstance().putString("DEV_DEVELOPER_PASSWORD", oldDeveloper);//存储服务器开发者信息

            //强制升级
            PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_117M", config.getH117m_fcforcever());
            PreferencesUtils.getInstance().putString("SERVICE_VERSION_FORBIDDEN_117M", config.getH117m_forbidver());
            PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_117M_CONTENT_EN", config.getH117m_fcvermsg_en());
            PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_117M_CONTENT_CN", config.getH117m_fcvermsg_cn());
            PreferencesUtils.getInstance().putString("FREQUENCY_SWITCH", config.getFrequencySwitch());


            PreferencesUtils.getInstance().putString("FREQUENCY_SWITCH", config.getFrequencySwitch());//频率开关

            // These three keys are written only when the server sends a non-empty value, so an
            // empty field keeps the earlier setting.
            if (!TextUtils.isEmpty(config.getAndriodforcever_x1())) {
                PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_ZINO_PRO_CONTENT_X1", config.getAndriodforcever_x1());//x1强制升级版本
            }
            if (!TextUtils.isEmpty(config.getAndriodforcever_x2())) {
                PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_ZINO_PRO_CONTENT_X2", config.getAndriodforcever_x2());//x2强制升级版本
            }
            if (!TextUtils.isEmpty(config.getXhubsan2andriodupgrate())) {
                PreferencesUtils.getInstance().putString("XHUBSAN2_ANDRIOD_UPGRATE", config.getXhubsan2andriodupgrate());//xhubsan2升级配置
            }

            //存储固件版本号
            PreferencesUtils.getInstance().putString("FK_UPDATE_VERSION_117M", config.getH117m_latestver());//最新版本
            PreferencesUtils.getInstance().putString("FK_UPDATE_INFO_117M_CN", config.getH117m_latestverdes_cn());//最新版本说明中文
            PreferencesUtils.getInstance().putString("FK_UPDATE_INFO_117M_EN", config.getH117m_latestverdes_en());//最新版本说明英文


            //飞行日志开关
            PreferencesUtils.getInstance().putString("SHOW_FLY_LOG", config.getShowFlyLog());

            //需要联系用户的信息
            if (!TextUtils.isEmpty(config.getNeed_contacted_user())) {
                PreferencesUtils.getInstance().putString("NEED_CONTACTED_USER", config.getNeed_contacted_user());
                String[] mNeedUserMap = config.getNeed_contacted_user().split(";");
                // need_contacted_user uses the same three-field format as SHOW_FLY_LOG: a user
                // list, then label:text for foreign and for local builds.
                if (mNeedUserMap.length >= 3) {
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getEmail()) && mNeedUserMap[0].contains(userInfo.getEmail()) && !isFinishing()) {
                        runOnUiThread(() -> {
                            if (Constants.isForeign()) {
                                String[] needContactedUser = mNeedUserMap[1].split(":");
                                if (needContactedUser.length >= 2) {
                                    needUserTipsDialog(needContactedUser[1], true);
                                }
                            } else {
                                String[] mContentDialog = mNeedUserMap[2].split(":");
                                if (mContentDialog.length >= 2) {
                                    needUserTipsDialog(mContentDialog[1], false);
                                }
                            }
                        });
                    }
                }

            }

            //禁飞区数据
            PreferencesUtils.getInstance().putString("NOFLY_ZONE_TEST_ACCOUNT", config.getNofly_zone_test_account());
            PreferencesUtils.getInstance().putString("CANNOT_USEAPP_NOFLY_AREA", config.getCannot_useapp_nofly_area());
            if (!TextUtils.isEmpty(config.getNeed_auto_upload())) {
                PreferencesUtils.getInstance().putString("NEED_AUTO_UPLOAD", config.getNeed_auto_upload());
            }


            //判断当前设备ID是否属于特殊设备
            String phoneIdOld = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "");
            // Each device list is matched against the stored Android ID with String.contains, so
            // the ID only has to occur somewhere in the list text. An empty list sets the flag to
            // false.
            if (TextUtils.isEmpty(phoneIdOld)) {
                LogX.e("服务器配置信息 无tPhoneID用户");
            } else {//有设备ID
                String oqcIds = config.getOqctestid();//老化 oqc
                String testIds = config.getFactorytestid();//用来测试工厂机的
                String liveDevice = config.getLivedevice();//直播设备
                String agentDevice = config.getAgentDevice();//售前试飞员
                String hwSiliconTest = config.getHw_silicon_test(); //华为海思测试
                if (!TextUtils.isEmpty(oqcIds)) {
                    if (oqcIds.contains(phoneIdOld)) {
                        LogX.e("服务器配置信息 -----oqcIds用户" + phoneIdOld);
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_OQC_DEVICE", true);
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_OQC_DEVICE", false);
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_OQC_DEVICE", false);
                }

                if (!TextUtils.isEmpty(hwSiliconTest)) {
                    if (hwSiliconTest.contains(phoneIdOld)) {
                        LogX.e("服务器配置信息 -----hwSiliconTest:华为海思测试用" + phoneIdOld);
                        PreferencesUtils.getInstance().putBoolean("HW_SILICON_TEST", true);
                    } else {
                        PreferencesUtils.getInstance().putBoolean("HW_SILICON_TEST", false);
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("HW_SILICON_TEST", false);
                }
                if (!TextUtils.isEmpty(agentDevice)) {
                    if (agentDevice.contains(phoneIdOld)) {
                        LogX.e("服务器配置信息 -----售前试飞设备用户" + phoneIdOld);
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_AGENT_DEVICE", true);
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_AGENT_DEVICE", false);
                    }
                    LogX.e("服务器配置信息 ----- agentDevice:" + agentDevice);
                    // An item such as Limitdays:30 in the semicolon list stores 30 as the agent
                    // limit in days, and the first such item wins.
                    if (agentDevice.contains(";")) {
                        String[] split = agentDevice.split(";");
                        for (int i = 0; i < split.length; i++) {
                            if (split[i].contains("Limitdays") && split[i].contains(":")) {
                                String daysStr = split[i].split(":")[1];
                                int limitdays = Integer.parseInt(daysStr);
                                PreferencesUtils.getInstance().putInt("USER_TYPE_AGENT_DEVICE_LIMIT_DAYS", limitdays);
                                LogX.e("服务器配置信息 ----- agentDevice  Limitdays:  " + daysStr);
                                break;
                            }
                        }
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_AGENT_DEVICE", false);
                }


                if (!TextUtils.isEmpty(testIds)) {
                    if (testIds.contains(phoneIdOld)) {
                        LogX.e("服务器配置信息 -----工厂测试用户" + phoneIdOld);
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEST_DEVICE", true);
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEST_DEVICE", false);
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEST_DEVICE", false);
                }

                if (!TextUtils.isEmpty(liveDevice)) {
                    if (liveDevice.contains(phoneIdOld)) {
                        LogX.e("服务器配置信息 -----哈博森直播设备" + phoneIdOld);
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_LIVE_DEVICE", true);
                    } else {
                        PreferencesUtils.getInstance().putBoolean("USER_TYPE_LIVE_DEVICE", false);
                    }
                } else {
                    PreferencesUtils.getInstance().putBoolean("USER_TYPE_LIVE_DEVICE", false);
                }

                LogX.e("服务器配置信息 ----- 设备ID = " + phoneIdOld + "  oqcIds:" + oqcIds + "  testIds:" + testIds + "  liveDevice:" + liveDevice + "  agentDevice:" + agentDevice);
            }


            //禁飞区逻辑
            if (!TextUtils.isEmpty(config.getTemporary_nofly_zone())) {
                LogX.e("服务器禁飞区数据 = " + config.getTemporary_nofly_zone());
                // Items are coordinates:lon,lat,radius/lon,lat,radius plus content_cn: and
                // content_en: texts. Example:
                // "coordinates:10.5,20.5,500/11,21,300;content_en:Closed" gives two circles. The
                // circle list replaces APPSetting.noflyAreaList.
                String[] mNoFlyAreas = config.getTemporary_nofly_zone().split(";");

                List<String> mLonLats = new ArrayList<>();
                String contentCn = "";
                String contentEn = "";
                for (String s : mNoFlyAreas) {
                    if (s.contains("coordinates:")) {
                        String replace = s.replace("coordinates:", "");//把 coordinates标签去掉
                        String[] split = replace.split("/");
                        mLonLats.addAll(Arrays.asList(split));
                    } else if (s.contains("content_cn:")) {
                        contentCn = s.replace("content_cn:", "");
                    } else if (s.contains("content_en:")) {
                        contentEn = s.replace("content_en:", "");
                    }
                }
                APPSetting.noflyAreaList.clear();
                APPSetting.noflyAreaList.addAll(mLonLats);
                LogX.e("禁飞区中文描述 contentCn = " + contentCn);
                LogX.e("禁飞区英文描述 contentEn = " + contentEn);
                double latitude = app.getLocalLatLon().getNotifyLat();
                double longtitude = app.getLocalLatLon().getNotifyLon();
                LogX.e("手机经纬度 latitude - longtitude = " + latitude + " - " + longtitude);
                // A latitude or longitude of 0 counts as no fix and skips the test. Entries
                // without exactly three parts are skipped. Any circle that contains the phone sets
                // USER_TYPE_TEMPORARY_NOFLY, and nothing here sets it back to false.
                if (latitude != 0 && longtitude != 0) {
                    //打开了定位
                    try {
                        for (String s : mLonLats) {
                            String[] split = s.split(",");
                            if (split.length != 3) continue;
                            double lon = Double.parseDouble(split[0]);
                            double lat = Double.parseDouble(split[1]);
                            int radius = Integer.parseInt(split[2]);
                            // The arguments are phone longitude, phone latitude, circle latitude,
                            // circle longitude and radius, in that order.
                            boolean isNofly = Utils.getMapDistance(longtitude, latitude, lat, lon, radius);/**判断是否处于禁飞区**/
                            LogX.e("禁飞区经纬度 lonlat = " + lat + " " + lon);
                            LogX.e("禁飞区半径 radius = " + radius);
                            LogX.e("是否属于禁飞区 isNofly = " + isNofly);
                            if (isNofly) {
                                PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEMPORARY_NOFLY", true);
                            }

                        }
                    } catch (Exception e) {

                    }
                }

            }

        } else {
            LogX.e("服务器配置信息 ----- serviceConfigBean null");
        }
    }


    /**
     * Only one dialog at a time. Foreign users get a button that opens WeChat customer service
     * before dismissing; others get a plain OK.
     */
    private void needUserTipsDialog(String mContentDialog, boolean isForeign) {
        String mLeftBtn = isForeign ? getResources().getString(R.string.go_wechat_customer_service) : getResources().getString(
                R.string.ok);
        if (needUserTips == null) {
            (needUserTips = new com.briverel.hubsanlib.commonwidget.dialog.CommonDialog.BuilderType(mBContext).setDialogType(CommonDialog.Companion.getTITLE_TIPS()).setContent(mContentDialog).setTitle(R.string.warm_tip).setLeftButton(mLeftBtn, (dialog, which) -> {
                if (isForeign) {
                    // The dialog closes whether or not WeChat opens.
                    onLoadOnlineCustomer();//直接打开微信的客服
                }
                dialog.dismiss();
            }).setDisListener(dialog -> needUserTips = null).build()).setCancelable(true);
            needUserTips.setCanceledOnTouchOutside(true);
            needUserTips.show();
        }
    }

    /**
     * 打开企业微信客服
     */
    private void onLoadOnlineCustomer() {
        IWXAPI api = WXAPIFactory.createWXAPI(mBContext, "YOUR_WECHAT_APP_ID");
        if (!Utils.isWxAppInstalledAndSupported(mBContext, api)) {
            showShortToast(R.string.wechat_client_not_installed);
            return;
        }
        // 跳转到企业微信客服
        int wxSdkVersion = api.getWXAppSupportAPI();
        if (wxSdkVersion >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            api.sendReq(req);
        }
    }


    /**
     * 关闭开发者选项
     */
    private void resetDevSet() {
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_TESTER", false);
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_YUNTAI_TEST", false);
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_WIFI_SET", false);
        PreferencesUtils.getInstance().putBoolean("CLOSE_FORCE_UPDATE", false);
        PreferencesUtils.getInstance().putBoolean("DEVELOPER_MODE", false);
        PreferencesUtils.getInstance().putBoolean("IGNORE_WAYPOINT_CONTROL", false);
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_UPDATE_TEST", false);
        PreferencesUtils.getInstance().putBoolean("AIR_RECORD_DEBUG", false);
    }


    /**
     * Opens activation unless the activation screen is already in front or a home launcher is on
     * top.
     */
    private void showActivation() {
        if (!Utils.isForeground(mBContext, "com.alretra.drone.activities.home.ActivationActivity") && !isLauncherWindow()) {
            openActivity(ActivationActivity.class);
        }
    }

    /**
     * 判断当前界面是否是桌面
     */
    public boolean isLauncherWindow() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
        return getLauncherWindows(mBContext).contains(rti.get(0).topActivity.getPackageName());
    }


    /**
     * Collects the package of every activity that handles the HOME intent. The query runs only
     * after privacy consent; otherwise the list is empty.
     */
    public List<String> getLauncherWindows(Context context) {
        List<String> names = new ArrayList<>();
        if (Utils.isAgreePrivacyPolicy()) {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 32);
            for (ResolveInfo info : resolveInfoList) {
                names.add(info.activityInfo.packageName);
            }
        }
        return names;
    }

    //转移飞行日志从总文件到各自的文件夹中
    private void moveFlylog2UserDir() {
        if (!new File(FileRecord.txtrecordFilePathNoLogin).exists()) {//先未登录的情况
            new File(FileRecord.txtrecordFilePathNoLogin).mkdirs();
        }

        // Listed folders are moved into txtrecordFilePathNoLogin when no user is saved, and
        // otherwise into a folder named by the user's email under txtrecordFilePath. Files are
        // copied and then deleted one by one. Subfolders are left in place, and File.delete does
        // not remove a folder that still has content.
        File file = new File(FileRecord.txtrecordFilePath);
        File[] fileList = file.listFiles();
        if (fileList == null) return;//目录不存在或无法读取
        List<File> folderList = new ArrayList<>();
        for (int i = 0; i < fileList.length; i++) {//这里先取出来以.hubsan结尾的文件夹
            // Only entries whose name contains ".alretra" are moved; other files in the root stay
            // put.
            if (fileList[i].getName().contains(".alretra")) {
                folderList.add(fileList[i]);
            }
        }

        UserInfoResponse userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userInfo == null) {//如果用户未登陆
            for (int i = 0; i < folderList.size(); i++) {
                String folderName = folderList.get(i).getName();
                if (!new File(FileRecord.txtrecordFilePathNoLogin + folderName).exists()) {//先把文件夹搬过去
                    new File(FileRecord.txtrecordFilePathNoLogin + folderName).mkdirs();
                }
                File[] files = folderList.get(i).listFiles();//拿到每个文件夹中的文件，开始分别搬移
                for (int j = 0; j < files.length; j++) {
                    if (!files[j].isDirectory()) {
                        try {
                            File targetFile = new File(FileRecord.txtrecordFilePathNoLogin + folderName + File.separator + files[j].getName());
                            // Guava's Files.copy writes the content to the target; the source is
                            // deleted only after the copy returns without throwing.
                            Files.copy(files[j], targetFile);
                            files[j].delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                folderList.get(i).delete();//删除旧的文件夹
            }
        } else {
            String emailAddress = userInfo.getEmail();
            for (int i = 0; i < folderList.size(); i++) {
                String folderName = folderList.get(i).getName();
                // Logged-in users get their own subfolder named by email, created before any file
                // is moved.
                if (!new File(FileRecord.txtrecordFilePath + emailAddress + File.separator + folderName).exists()) {//先把文件夹搬过去
                    new File(FileRecord.txtrecordFilePath + emailAddress + File.separator + folderName).mkdirs();
                }
                File[] files = folderList.get(i).listFiles();//拿到每个文件夹中的文件，开始分别搬移
                for (int j = 0; j < files.length; j++) {
                    if (!files[j].isDirectory()) {
                        try {
                            File targetFile = new File(FileRecord.txtrecordFilePath + emailAddress + File.separator + folderName + File.separator + files[j].getName());
                            Files.copy(files[j], targetFile);
                            files[j].delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                folderList.get(i).delete();//删除旧的文件夹
            }
        }

    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(mBContext);
        checkStatusBar();
    }

    /**
     * Page 0 passes true to changStatusIconCollor and pages 1 to 4 pass false, matching
     * mPageListener.
     */
    private void checkStatusBar() {
        switch (currentPosition) {
            case 0:
                StatusBarUtil.changStatusIconCollor(mBContext, true);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                StatusBarUtil.changStatusIconCollor(mBContext, false);
                break;
        }
    }

    /**
     * Message codes for MyHandler. SHOW_TOAST equals the literal 203 sent from NEED_ACTIVATION.
     */
    private static final int NEED_UPDATE_CONFIG = 1;
    private static final int CODE_NET_SUCCESS = 14;
    private static final int CODE_NET_FAILED = 15;
    private static final int GET_LOCATION_SUCCESS = 3;
    private static final int SHOW_TOAST = 203;
    private static final int DISMISS_TOAST = 204;


    /**
     * This screen uses no presenter.
     */
    @Override
    public BasePresenter initPreData() {
        return null;
    }

    /**
     * 显示更新 对话框
     */
    private void showUpdateDialog(String downloadUrl, String updateInfo) {
        if (null == updateDialog) {
            updateDialog = new UpdateSoftDialog(mBContext, updateInfo, downloadUrl);
            updateDialog.setCancelable(false);
            updateDialog.setClicklistener(new UpdateSoftDialog.OnUpdateClickListenerInterface() {

                @Override
                public void doConfirm(int updateType) {
                    // Only update type 1 closes the dialog from the confirm button.
                    if (updateType == 1) {
                        updateDialog.dismiss();
                        updateDialog = null;
                    }
                }

                @Override
                public void doCancel() {
                    updateDialog.dismiss();
                    updateDialog = null;
                }

                @Override
                public void exitApp() {
                    doExitApp();
                }
            });
        }
        if (updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        updateDialog.show(mBContext);
    }

    @Override
    public boolean isOrHorMode() {
        return false;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    /**
     * Runs on the main looper, so messages sent from background threads are handled on the UI
     * thread.
     */
    class MyHandler extends Handler {

        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            super(Looper.getMainLooper());
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NEED_UPDATE_CONFIG:
                    // Caches the update reply under UPDATE_INFO and evaluates it at once.
                    String info = (String) msg.getData().getSerializable("msg");
                    PreferencesUtils.getInstance().putString("UPDATE_INFO", info);
                    getUpdateConfig();
                    break;
                case GET_LOCATION_SUCCESS:
                    // Stores the geocoded name as the country name and stops location updates
                    // after the first success.
                    String begin = msg.getData().getString("name");
                    PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, begin);
                    LogX.e("当前区域Code：" + begin);
                    LocationUtils.getInstance(app).removeLocationUpdatesListener();
                    break;
                case SHOW_TOAST:
                    // The warning shows for 5000 ms, but only when this screen is in front.
                    // DISMISS_TOAST is scheduled 3000 ms later either way to release showTiping.
                    if (Utils.isForeground(getApplicationContext(), NewSelectTableActivity.class.getName())) {
                        AlretraToast.getAlretraToast().showToastMessage(getApplicationContext(), msg.obj.toString(), 5000);
                    }
                    mHandler.sendEmptyMessageDelayed(DISMISS_TOAST, 3 *  1000);
                    break;
                case DISMISS_TOAST:
                    showTiping = false;
                    break;
                case CODE_NET_SUCCESS:
                    String s = (String) msg.obj;
                    LogX.e("-----11----------");
                    LogX.e("上传返回值：" + s);
                    // Only a reply whose status is 100 removes the uploaded key from needUploadMap
                    // and writes the map back under the key that matches the login state. Every
                    // reply clears NEED_AUT_UPDATE_FLYLOG.
                    UploadLogFileResponse response = (UploadLogFileResponse) ApiResponse.get(s, UploadLogFileResponse.class);
                    if (response != null) {
                        LogX.e("上传onSuccess 结果----------------" + response.toString());
                        //服务器返回成功，删除Map键值对
                        if (null != response && !TextUtils.isEmpty(response.getStatus()) && response.getStatus().equalsIgnoreCase("100")) {
                            // The entry removed is the key in recordRecords at the index carried
                            // in arg1, which was the position of the log just uploaded.
                            if (needUploadMap.containsKey(recordRecords.get(msg.arg1))) {
                                // The map is saved right after the removal, so a restart does not
                                // upload the same log again.
                                needUploadMap.remove(recordRecords.get(msg.arg1));
                                if (needUploadMap != null) {
                                    if (userInfo != null) {
                                        PreferencesUtils.getInstance().putHashMap(needUploadMap, "FLYERRORLOGS_NEED_UPLOAD");
                                    } else {
                                        PreferencesUtils.getInstance().putHashMap(needUploadMap, "FLYERRORLOGS_NEED_UPLOAD_TO_COMMON");
                                    }
                                } else {
                                    if (userInfo != null) {
                                        PreferencesUtils.getInstance().putString("FLYERRORLOGS_NEED_UPLOAD", "");
                                    } else {
                                        PreferencesUtils.getInstance().putString("FLYERRORLOGS_NEED_UPLOAD_TO_COMMON", "");
                                    }

                                }
                            }
                        }
                    }
                    PreferencesUtils.getInstance().putString("NEED_AUT_UPDATE_FLYLOG", "");
                    break;
                case CODE_NET_FAILED:
                    // A failed upload keeps its key, so the next uploadFlyLog run retries it.
                    LogX.e("上传onFailure----------------");
                    break;
                default:
                    break;
            }
        }
    }

}
