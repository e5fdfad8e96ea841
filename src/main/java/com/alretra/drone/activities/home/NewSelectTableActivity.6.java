package com.alretra.drone.activities.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import androidx.activity.result.ActivityResultLauncher;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.R;
import com.alretra.drone.activities.bean.AirCarefreeBean;
import com.alretra.drone.activities.bean.DroneTryBean;
import com.alretra.drone.databinding.NewselectTableActivityBinding;
import com.alretra.drone.equipmentManage.bean.AirCertificationInfoBean;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.alretraDrone.api.OkHttpUtil;
import com.alretra.drone.alretraDrone.api.RSAsecurity;
import com.alretra.drone.alretraDrone.api.SamApi;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.bean.Common;
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil;
import com.alretra.drone.utils.APPSetting;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.lxj.feedback.helper.SystemErrorUpload;
import com.elnotix.file.FileRecord;
import com.elnotix.util.SendUtil;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.tsz.afinal.http.AjaxCallBack;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;
import org.json.JSONObject;

/**
 * @Describe 导航页
 */
public class NewSelectTableActivity extends BaseActivity<BasePresenter, NewselectTableActivityBinding> implements NewSelectModelsFragment.OnExitAppListener, AlretraDroneInterfaces.OnDroneListener {
    private NewSelectModelsFragment selectModelsFragment;
    public static String txtrecordFilePath = Environment.getExternalStorageDirectory().getPath() + "/data/hubsan2/txtrecordFile/test";
    private ActivityResultLauncher<Intent> emtaRegisterActivity = null;
    private AirCarefreeBean tempAirCarefreeBean = null;
    private int droneTryState = 1;
    private Handler expAirHandler = new Handler(Looper.getMainLooper());
    private boolean isFront = false;
    File zipfile;
    CommonDialog tips;
    private String newName;
    private UserInfoResponse userInfo;
    private Map<String, String> needUploadMap;
    private boolean isShowBuyPaymentBalance = false;
    private AlretraDrone drone;

    public void chearkDynamicReminderForModelSNPre(String skuPre) {
        // A reminder dialog that is still open is never stacked with a second one.
        if (tips != null && tips.isShowing()) {
            return;
        }

        // Once the user presses the action button, the flag stops the reminder for the rest of the
        // session.
        if (APPSetting.hasShowReBuyAirTips) {
            return;
        }

        // The reminder is shown only in China; otherwise, and for a SKU prefix of two characters
        // or fewer, this returns before any config is read. A longer prefix is cut to its first
        // two characters, e.g. "ZN123" becomes "ZN".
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

        // The config string is a list of "key:value" pairs separated by ';'. Only the text between
        // the first and second ':' is kept, so a value that itself contains ':' is cut short. A
        // key with nothing after the colon throws ArrayIndexOutOfBoundsException.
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

        // The model list is matched with contains() on the two-character prefix, so "ZN" also
        // matches inside a longer model name. All four fields must be present, or no dialog is
        // shown.
        if (!models.contains(skuPre) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || TextUtils.isEmpty(action)) {
            return;
        }

        tips = (new CommonDialog.BuilderType(mBContext))
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(title)
                .setContent(content)
                .setLeftButton(action, (dialog, index) -> {
                    dialog.dismiss();
                    APPSetting.hasShowReBuyAirTips = true;
                })
                .setDisListener(dialog -> {
                })
                .build();
        // The dialog cannot be dismissed with back or an outside tap. The action button is the
        // only way out, and it is also the only place that sets the shown flag.
        tips.setCancelable(false);
        tips.show();
    }

    /**
     * With no certification SN yet, this retries every 2 seconds until the drone reports one.
     * Cancelling under the same tag first keeps at most one pending retry timer.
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
                    // Codes 100 and 101 carry fresh certification data. It is stamped with the
                    // activation SN, applied to the drone and cached. Every other outcome,
                    // including a parse error or a network failure, falls back to the cached local
                    // data for this SN when it exists.
                    if (jsonObject.getInt("code") == 100 || jsonObject.getInt("code") == 101) {
                        //更新认证信息
                        AirCertificationInfoBean infoBean = gson.fromJson(body, AirCertificationInfoBean.class);
                        infoBean.getData().setSnCode(drone.airBaseParameters.getActivationSN());
                        drone.airBaseParameters.setAirCertificationBean(infoBean);
                        PreferencesUtils.getInstance().putString("AIR_CERTIFICATION_DATA", gson.toJson(infoBean));
                        gotoCertification();
                    } else if (jsonObject.getInt("code") == 104) {
                        // Code 104 also starts the keep-time counter, once only, before the local
                        // fallback runs.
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
     * Every link from the bean down to its data must be non-null and the fragment must exist. A
     * value other than "0" (case-insensitive) shows the certification as present.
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
        // The flag is set at the end of this method, after the request is queued but before any
        // reply arrives. So at most one product query runs until something clears the flag, and a
        // failed request does not retry.
        if (Constants.isSHowExperienceMachineTermsDialog) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("serial_number", drone.airBaseParameters.getActivationSN());
        paramMap.put("currency_type", "cny");
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody("https://mall.vendor.example/index/api/getProductBySn.html", paramMap, "NSTA_ProductBySn", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The callback comes off the main thread, so parsing and all UI work are posted to
                // the UI thread.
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
                                    // The server description is read as the try state. Text that
                                    // is not numeric throws, and the catch below drops the whole
                                    // reply.
                                    droneTryState = Integer.parseInt(droneTry.getDescription());
                                }
                                // Only one status sync is pending at a time. It is posted one
                                // second later, and only when the server state differs from the
                                // state the aircraft reports.
                                expAirHandler.removeCallbacks(expAirRunnable);
                                if (droneTryState != drone.airBaseParameters.getExpAircraftStatus()) {
                                    expAirHandler.postDelayed(expAirRunnable, 1000);
                                }
                                // With autoav true, state 1 opens the terms screen, while states
                                // 2, 3 and 4 show the payment prompt. With autoav false, states 0
                                // and 2 go to activation, states 3 and 4 show the payment prompt,
                                // and any other state opens the terms. The payment prompt appears
                                // at most once per activity instance, and only while the activity
                                // is in front.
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

    public void showExperienceMachineTerms() {
        // The terms screen is not opened again while it is already in the foreground, or while the
        // launcher window is up. The fragment is paused first so it does not keep running under
        // the new screen.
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
     * Index 0 is the main tab, which uses its own background drawable. Indices 1 to 4 use plain
     * white. Any other index clears every tab's selected state and leaves the background
     * unchanged.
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
            // The stored token is encrypted before it is sent together with the device id. Nothing
            // is sent when no user is saved.
            HubApi.updateToken(userInfo.getUsername(), RSAsecurity.INSTANCE.DESAndRSAEncrypt(userInfo.getToken()), DeviceIdUtil.getDeviceId(mBContext), updateTokenCallBack);
            LogX.e("getToken--->更新后  id:" + DeviceIdUtil.getDeviceId(mBContext));
        }
    }

    /**
     * 固件信息
     */
    private void getFirmwareUpdate() {
        // The host is chosen from Constants.isForeign(), so that flag decides which firmware
        // endpoint is queried.
        HubApi.getFirmwareUpdate(Constants.isForeign() ? "https://cnfirmware.vendor.example/index/index/info" : "https://firmware.vendor.example/index/index/info", getFirmwareCallBack);
    }

    /**
     * 获取固件信息
     */
    AjaxCallBack getFirmwareCallBack = new AjaxCallBack<String>() {
        @Override
        public void onSuccess(String s) {
            super.onSuccess(s);
            LogX.e("固件信息：" + s);
            // The raw firmware reply is cached exactly as received, without any parsing.
            PreferencesUtils.getInstance().putString("FIRMWARE_VERSIONS", s);
        }
    };

    /**
     * 上传飞行日志
     */
    private List<String> recordRecords = new ArrayList<>();
    private int sendIndex = 0;

    /**
     * Logged-in users and anonymous users keep separate pending-upload maps. The map keys are log
     * folder names and the values are error tags. Uploads run one at a time, starting at index 0;
     * uploadNext presumably moves on from there.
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

    public void sendLogToUs(String path) {
        LogX.e("fallLog-----上传 :" + path);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The worker thread needs its own Looper for the upload callbacks. loop()
                    // below blocks this thread until the Looper is quit.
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
                    // The log folder sits under the user's email, or under "Unknown" when there is
                    // no email. This must match the path the recorder writes to.
                    String _folderPath = FileRecord.txtrecordFilePath + (prefUserInfo != null && !TextUtils.isEmpty(prefUserInfo.getEmail()) ? prefUserInfo.getEmail() : "Unknown") + File.separator + path;
                    if (new File(_folderPath).exists()) {
                        zipfile = FileRecord.getFileRecord().zipFile(_folderPath, newName + ".zip");
                        LogX.e("自动上传：" + _folderPath + "   " + newName + ".zip");
                        if (zipfile != null) {
                            String path2 = zipfile.getAbsolutePath();
                            LogX.e("path2:" + path2);

                            // The request code is the current time in whole seconds. It goes
                            // through a float, so the low digits lose precision.
                            long code = (long) ((0.0f + System.currentTimeMillis()) / 1000);
                            newName += ".zip";
                            // The checksum is computed over the final ".zip" name, so the name
                            // must get its suffix before this line.
                            String checksum = SystemErrorUpload.digest(newName + "YOUR_UPLOAD_SALT");

                            // Logs tagged "Alretra2Analysis" upload as the common type, and every
                            // other tag uploads as the special type.
                            String typeForUpload = errMsg != null && errMsg.equalsIgnoreCase("Hubsan2Analysis") ? String.valueOf(Common.FlyLog_type.FLYLOG_COMMON.getValue()) : String.valueOf(Common.FlyLog_type.FLYLOG_SPECIAL.getValue());
                            SendUtil.uploadJsonRecordFile_new(code + "", newName, typeForUpload, checksum, prefUserInfo != null && !TextUtils.isEmpty(prefUserInfo.getEmail()) ? prefUserInfo.getEmail() : sNearestSN, zipfile, uploadCallBack);
                        }
                    } else {
                        //当前记录已不存在，继续下一条
                        uploadNext();
                    }
                    Looper.loop();
                } catch (Exception e) {
                    LogX.e("fallLog-----上传错误 =" + e.getMessage());
                }
            }
        }).start();
    }
}
