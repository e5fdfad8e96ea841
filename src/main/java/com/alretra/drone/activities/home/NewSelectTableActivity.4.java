package com.alretra.drone.activities.home;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.commonutils.FileUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonutils.ToastUtils;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.briverel.hubsanlib.commonwidget.otherDialog.MobileBindDialog;
import com.briverel.hubsanlib.commonwidget.otherDialog.MobileUnBindTipDialog;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.base.BaseNetworkManager;
import com.alretra.drone.activities.bean.ExpAirResultBus;
import com.alretra.drone.activities.bean.UpdateAppBus;
import com.alretra.drone.databinding.NewselectTableActivityBinding;
import com.alretra.drone.dialogs.Module4GPublicityDialog;
import com.alretra.drone.drone.variables.Version;
import com.alretra.drone.equipmentManage.bean.AbnormalList;
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter;
import com.alretra.drone.alretraDrone.api.ApiResponse;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.alretraDrone.api.OkHttpUtil;
import com.alretra.drone.alretraDrone.api.RSAsecurity;
import com.alretra.drone.alretraDrone.api.SamApi;
import com.alretra.drone.alretraDrone.api.bean.CommonResponse;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil;
import com.alretra.drone.alretraDrone.hutils.ValidateHelper;
import com.alretra.drone.utils.APPSetting;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.LocationUtils;
import com.alretra.drone.utils.UpdateBean;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.lxj.feedback.helper.SystemErrorUpload;
import com.elnotix.bean.DataHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import okhttp3.Call;
import okhttp3.Response;

public class NewSelectTableActivity extends BaseActivity<BasePresenter, NewselectTableActivityBinding>
        implements NewSelectModelsFragment.OnExitAppListener, AlretraDroneInterfaces.OnDroneListener {

    private NewSelectModelsFragment selectModelsFragment;

    private SystemErrorUpload systemErrorUpload;

    private AlretraDroneApplication app;
    private AlretraDrone drone;
    private MyHandler mHandler;
    private FinalHttp http;
    private LocationManager locationManager;

    String autoAirName;
    int selectItemId;

    private boolean isCustomerMode = false;//客户模式
    private boolean isDeveloperMode = false;//开发者模式
    private boolean isDeveloperTest = false;//开发者测试模式
    private UserInfoResponse userInfo;

    private ActivityResultLauncher<Intent> registerActivity = null;
    private ActivityResultLauncher<Intent> emtaRegisterActivity = null;

    private MobileBindDialog mobileBindDialog = null;
    private MobileUnBindTipDialog mobileUnBindTipDialog = null;
    private String mobileEdit = "";
    private int index = 0;
    private String areaCode;
    private boolean isShowBuyPaymentBalance = false;

    @Override
    public void initWidget() {
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false);
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false);
        systemErrorUpload = new SystemErrorUpload(null);
        // 取得应用程序Application对象
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
        // The AV client service is started only once across launches, as tracked by DataHolder.
        if (!DataHolder.getInstance().isStartService()) {
            AlretraDroneApplication.mAVClient.startService();
        }
        String phoneID = "";
        // The Android ID is read only after the privacy policy is accepted. Otherwise the stored
        // test ID is cleared.
        if (Utils.isAgreePrivacyPolicy()) {
            phoneID = Settings.Secure.getString(mBContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (!TextUtils.isEmpty(phoneID) && !phoneID.equals("0000000000000000")) {
            PreferencesUtils.getInstance().putString("PHONE_ID_FORTEST", phoneID);
            // A test licence is requested only in OQC agent test mode, and only when a usable ID
            // exists.
            if (Utils.isTestOQCAgentMode()) {
                SamApi.getTestLicese(this, mDataListener, phoneID);
            }
        } else {
            PreferencesUtils.getInstance().putString("PHONE_ID_FORTEST", "");
        }
        // This temporary no-fly flag is reset on every entry to this screen.
        PreferencesUtils.getInstance().putBoolean("USER_TYPE_TEMPORARY_NOFLY", false);
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false);


        if (mHandler == null) {
            mHandler = new MyHandler(mBContext);
        }
        // This runs only on the first launch, while the flag still has its default of true. It
        // clears any old flight error logs once.
        if (PreferencesUtils.getInstance().getBoolean("FLYE_RROR_LOGS_FRESH", true)) {
            PreferencesUtils.getInstance().putBoolean("FLYE_RROR_LOGS_FRESH", false);
            PreferencesUtils.getInstance().putString("FLYERRORLOGS", "");
        }

        //定位
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        http = new FinalHttp();
        drone.events.addDroneListener(this);
        app.drone.commonButtonStatus.addPageValue(0);
        initAirLocation();

        //查询token 保存 同步信息
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance()) && !isCustomerMode) {
            updateTokenInfo();
        }

        Utils.ALRETRA_AOA_APP_IS_START = 1;
        //删除缓存目录下面的(私有目录tmp)
        FileUtil.deleteDir(PicFileParameter.tempFilePath);

        LocalBroadcastManager.getInstance(mBContext).registerReceiver(app.getMUSBBroadcastReceiver().getMUSBUpdateReceiver(),
                app.getMUSBBroadcastReceiver().mUSBIntentFilter());
        drone.gpsManager.openLocation();
        PreferencesUtils.getInstance().putBoolean("IS_FIRST_IN", false);
        // The timestamp is reset to 0 so the next check treats the data as stale.
        PreferencesUtils.getInstance().putLong("STS_UPDATA_TIME", 0);
        app.mAlretraUSBClient.opneConnectedUSB(2);

        getFirmwareUpdate();
        getForbidAreaInfo();
        getServiceConfig();

        submitPrivacyGrantResult(true);
        //记录安装时间
        if (PreferencesUtils.getInstance().getLong("INSTALL_TIME", 0) == 0) {
            PreferencesUtils.getInstance().putLong("INSTALL_TIME", System.currentTimeMillis());
        }
        moveMedia2Pri();
        moveFlylog2UserDir();
        uploadErrorLog();
        LocationUtils.getInstance(mBContext).getLocation();

        // The tip appears only when the network state is not 2, airplane mode is off, and the tip
        // has not yet been shown in this process.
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
                                // The launcher is registered later in initWidget. The click can
                                // only happen after the dialog is shown, and the null check covers
                                // any earlier click.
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
                // The flag is set only when the dialog is actually shown, so a finishing activity
                // does not suppress the tip for later.
                if (!isFinishing()) {
                    dialog.show();
                    Constants.isTipNetworking = true;
                }
            });
        }


        uploadCrashLog();

        initViews();
        mVBind.menuBg.getBackground().setAlpha(50);
        init();
        widgetListener();
        checkCount();

        //4g模块宣传弹窗
        show4GModulePublicityDialog();
        // This is a sticky subscription, so an UpdateAppBus posted before this activity subscribed
        // is still delivered and can open a model right after start-up.
        addSubscription(RxBus.getDefault().toObservableSticky(UpdateAppBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateAppBus -> {
                    int versionCode = Version.getVersionCode(app);
                    String xAlretra2_Andriod_Upgrate = PreferencesUtils.getInstance().getString("XHUBSAN2_ANDRIOD_UPGRATE", "");
                    String updateInfo = PreferencesUtils.getInstance().getString("UPDATE_INFO", "");
                    UpdateBean updateBean = new Gson().fromJson(updateInfo, UpdateBean.class);
                    try {
                        // Code 600 is the only response treated as carrying update data. Any other
                        // code, or no saved info, skips the checks and opens the model directly.
                        if (updateBean != null && updateBean.getCode() == 600) {
                            String apppackage = updateBean.getData().getAppurl();
                            String description = updateBean.getData().getDescription();
                            // This throws on a missing or non-numeric version. The catch below
                            // swallows it, so the flow falls through and opens the model without
                            // any update prompt.
                            long lngVersion = Long.parseLong(updateBean.getData().getAppCodeVersion(mBContext));
                            if (versionCode < lngVersion) {
                                long currentVersion = versionCode;
                                if (!TextUtils.isEmpty(xAlretra2_Andriod_Upgrate)) {
                                    // The setting has the form
                                    // "name:version_state;name:version_state". An entry without
                                    // exactly one ':' or one '_' is ignored and leaves version and
                                    // forceState at 0.
                                    String[] xarr = xAlretra2_Andriod_Upgrate.split(";");
                                    int forceState = 0;
                                    long version = 0;
                                    for (String s : xarr) {
                                        String[] sarr = s.split(":");
                                        if (sarr.length == 2) {
                                            // Only entries for the model being opened count. If
                                            // several entries match, the last one wins, because
                                            // later matches overwrite version and forceState.
                                            if (updateAppBus.getAutoAirName().equals(sarr[0])) {
                                                String[] str = sarr[1].split("_");
                                                if (str.length == 2) {
                                                    version = Long.parseLong(str[0]);
                                                    forceState = Integer.parseInt(str[1]);
                                                }
                                            }
                                        }
                                    }
                                    // The installed build is older than the minimum version for
                                    // this model, so the update is forced. Returning here means
                                    // the model is not opened.
                                    if (currentVersion < version) {
                                        Constants.isFocusUpdate = 2;
                                        showUpdateDialog(apppackage, description);
                                        return;
                                    } else {
                                        // The installed build meets the model's minimum but a
                                        // newer app exists. A prompt appears only when forceState
                                        // is 1 and no prompt was shown today.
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
                                Constants.isFocusUpdate = 0;
                            }
                        }
                    } catch (Exception e) {

                    }
                    // Reached when no update dialog was shown. The selection is kept in fields
                    // before navigating to the model.
                    selectItemId = updateAppBus.getSelectItemId();
                    autoAirName = updateAppBus.getAutoAirName();
                    gotoAirControl(selectItemId, autoAirName);

                }));

        // This is also sticky. Any delivered result clears both the experience-terms flag and the
        // payment-balance flag.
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


        // The result is ignored. This launcher only opens the app settings page from the network
        // tip dialog.
        registerActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            return;
        });

        // The product is refreshed only on RESULT_OK, and only while the fragment exists and the
        // activity is not finishing.
        emtaRegisterActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && selectModelsFragment != null && !isFinishing()) {
                selectModelsFragment.getProductBySn();
            }
        });

        // A country code set in APPSetting overrides the area code derived from the device.
        areaCode = Utils.getAreaCode(this);
        if (!TextUtils.isEmpty(APPSetting.countryCode)) {
            areaCode = APPSetting.countryCode;
        }

        // When an aircraft is already connected on entry, the certification check runs only for
        // the CN area.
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
     * Developer and OQC test modes never count as CN. Tester mode defers to the lunar setting.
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
     * Returns true only when the user is in CN and has a non-null but empty mobile. In that case
     * it shows the unbind tip, which leads on to the bind dialog. A null userInfo or a null mobile
     * returns false with no prompt.
     */
    public boolean checkMobileEmpty() {
        if (isCn(areaCode)) {
            if (userInfo != null && userInfo.getMobile() != null) {
                if (userInfo.getMobile().isEmpty()) {
                    mobileUnBindTipDialog = new MobileUnBindTipDialog.Builder(mActivity)
                            .addClickListener(new MobileUnBindTipDialog.OnCommonClickListener() {
                                @Override
                                public void doConfirm() {
                                    mobileBindDialog = new MobileBindDialog.Builder(mActivity)
                                            .addClickListener(new MobileBindDialog.OnCommonClickListener() {
                                                @Override
                                                public void doConfirm(String mobile, String code) {
                                                    // The number is kept in a field so the success
                                                    // callback can store it on userInfo after the server
                                                    // confirms.
                                                    mobileEdit = mobile;
                                                    showWait(true);
                                                    AjaxParams params = new AjaxParams();
                                                    params.put("id", userInfo.getId());
                                                    params.put("number", mobile);
                                                    // The token and the verification code are encrypted
                                                    // before sending. The phone number is sent as
                                                    // entered.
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
                                                                // Only code 200 updates the cached user bean and
                                                                // closes the dialog. Other codes show the server
                                                                // message, if there is one, and leave the dialog
                                                                // open.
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
                                                                if (c.getCode() == 200) {
                                                                    if (mobileBindDialog != null) {
                                                                        // This tells the dialog whether the code was sent.
                                                                        // False is passed on every failure branch so the
                                                                        // dialog can re-enable sending.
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
        // Shown only for foreign users, only before 2023, and at most once per calendar day, keyed
        // by the formatted date string.
        if (Constants.isForeign() && TimeUtil.getYearDate() < 2023 && !show4gModulePublicityDialogTime.equals(TimeUtil.strFormatData(TimeUtil.dateFormatYMD, System.currentTimeMillis()))) {
            Module4GPublicityDialog m = new Module4GPublicityDialog(this);
            m.show(this);
            m.setCancelable(true);
            m.setClicklistener(new Module4GPublicityDialog.On4gModulePublicityClickListener() {
                @Override
                public void doCancel() {

                }

                @Override
                public void onBuyNow() {

                }
            });
            // The date is stored right after showing, so the dialog is not repeated today even if
            // it is dismissed without any action.
            PreferencesUtils.getInstance().putString("USER_TYPE_4GMODULEPUBLICITY", TimeUtil.strFormatData(TimeUtil.dateFormatYMD, System.currentTimeMillis()));
        }
    }

    /**
     * 上传crash数据
     */
    private void uploadCrashLog() {
        // The counter is reset so that it counts confirmed uploads for this pass only. The
        // callbacks run off the main thread and increment it without synchronization.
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
                                // A confirmed entry is removed from the pending list. Failed or
                                // rejected entries stay in the list for a later launch.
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

    private void refreshDroneLog() {
        // Without an activation serial there is nothing to query, so the refresh is skipped.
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
                        // The parsed result is stored as-is and listeners are notified from the
                        // network callback thread.
                        drone.airBaseParameters.setAirAbnormalList(result);
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ABNORMAL_DATA, CommonNotify.DEFAUL);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }


}
