package com.alretra.drone.activities.home;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.NewselectTableActivityBinding;
import com.alretra.drone.drone.variables.Version;
import com.alretra.drone.alretraDrone.api.ApiResponse;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.alretraDrone.api.bean.ConfigData;
import com.alretra.drone.alretraDrone.api.bean.ServiceConfigBean;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.utils.APPSetting;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.UpdateBean;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.lxj.feedback.helper.SystemErrorUpload;
import com.elnotix.file.FileRecord;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewSelectTableActivity extends BaseActivity<BasePresenter, NewselectTableActivityBinding> implements NewSelectModelsFragment.OnExitAppListener, AlretraDroneInterfaces.OnDroneListener {

    ServiceConfigBean currentServiceConfig;

    private int currentPosition = 0;

    private AlretraDroneApplication app;
    private AlretraDrone drone;
    private UserInfoResponse userInfo;
    private CommonDialog needUserTips = null;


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
        // Only code 600 is acted on; 0 and every other code leave Constants.isFocusUpdate
        // untouched.
        if (updateBean.getCode() == 0) return;
        if (updateBean.getCode() == 600) {

            String appurl = updateBean.getData().getAppurl();
            // The parsed server app version is compared with the installed version code; a
            // non-numeric value throws here, outside the try below, and the method aborts before
            // any update flag is set.
            int newAppVersion = Integer.parseInt(updateBean.getData().getAppCodeVersion(mBContext));
            String sysupdesc = updateBean.getData().getDescription();
            String zinopromessages = PreferencesUtils.getInstance().getString("FK_FORCE_UPDATE_ZINO_PRO_CONTENT_X2", "");//强制升级版本
            String mdatas;
            try {
                // An empty or non-numeric stored forced-update version throws
                // NumberFormatException, which the catch swallows, so Constants.isFocusUpdate
                // keeps its previous value instead of being reset to 0.
                long longVersion = Long.parseLong(zinopromessages);
                // Forced update wins over the optional prompt: with installed 100, forced 105 and
                // server 110, the flag becomes 2 and the dialog opens; with forced 90 and server
                // 110 it becomes 1.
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
            if (Utils.systemVerIs4()) {
                requestUpdatePost();
            }
            LogX.e("服务器配置信息解析结果：" + netBean);
            ConfigData config = netBean.getConfig();

            //关闭开发者模式
            String oldDeveloper = config.getTest_mode_key();//服务器开发者配置
            SystemErrorUpload.apperr_autoup = config.getApperr_autoup();//自动上传
            String sDeveloper = PreferencesUtils.getInstance().getString("DEV_DEVELOPER_PASSWORD", "");//本地存储的开发者配置
            // The dev settings are reset only when a local value exists and differs from the
            // server key, so the first run with an empty store never resets them.
            if (!"".equals(sDeveloper) && !sDeveloper.equals(oldDeveloper)) {
                resetDevSet();//存储的是否和上次不一样，如果不一样，就重置一下
            }
            // This dereferences drone, so drone must be set before the config callback arrives.
            chearkDynamicReminderForModelSNPre(drone.airBaseParameters.getActivationSN());
            // The server key is stored after the comparison above; storing it first would make the
            // two always equal and the reset would never run.
            PreferencesUtils.getInstance().putString("DEV_DEVELOPER_PASSWORD", oldDeveloper);//存储服务器开发者信息

            //强制升级
            PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_117M", config.getH117m_fcforcever());
            PreferencesUtils.getInstance().putString("SERVICE_VERSION_FORBIDDEN_117M", config.getH117m_forbidver());
            PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_117M_CONTENT_EN", config.getH117m_fcvermsg_en());
            PreferencesUtils.getInstance().putString("FK_FORCE_UPDATE_117M_CONTENT_CN", config.getH117m_fcvermsg_cn());
            PreferencesUtils.getInstance().putString("FREQUENCY_SWITCH", config.getFrequencySwitch());


            PreferencesUtils.getInstance().putString("FREQUENCY_SWITCH", config.getFrequencySwitch());//频率开关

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
                // Expected layout is "emails;foreignPart;domesticPart", with each part as
                // "label:text"; fewer than three segments shows nothing.
                if (mNeedUserMap.length >= 3) {
                    // contains() is a substring match, so an email that is part of a longer listed
                    // address also matches.
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getEmail()) && mNeedUserMap[0].contains(userInfo.getEmail()) && !isFinishing()) {
                        // The dialog is built on the UI thread because this parsing may run on the
                        // callback thread.
                        runOnUiThread(() -> {
                            if (Constants.isForeign()) {
                                // Only the text after the first colon is shown; text that itself
                                // holds a colon is cut at that point.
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
            // The per-device role flags below are written only when a device ID is stored;
            // otherwise the previous values stay in preferences.
            if (TextUtils.isEmpty(phoneIdOld)) {
                LogX.e("服务器配置信息 无tPhoneID用户");
            } else {//有设备ID
                String oqcIds = config.getOqctestid();//老化 oqc
                String testIds = config.getFactorytestid();//用来测试工厂机的
                String liveDevice = config.getLivedevice();//直播设备
                String agentDevice = config.getAgentDevice();//售前试飞员
                String hwSiliconTest = config.getHw_silicon_test(); //华为海思测试
                if (!TextUtils.isEmpty(oqcIds)) {
                    // Membership is a substring check on the raw server string, so a short ID that
                    // appears inside another entry also counts as listed.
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
                    // An entry like "Limitdays:30" stores 30 days; only the first such entry is
                    // used, and a non-numeric value throws out of this method, skipping the test,
                    // live and no-fly steps below.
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
                // Segments are "coordinates:lon,lat,radius/lon,lat,radius", "content_cn:text" and
                // "content_en:text"; a later segment of the same kind overwrites the earlier text.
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
                // The shared list is replaced only when the server sends a zone string; an empty
                // string leaves the old zones in place.
                APPSetting.noflyAreaList.clear();
                APPSetting.noflyAreaList.addAll(mLonLats);
                LogX.e("禁飞区中文描述 contentCn = " + contentCn);
                LogX.e("禁飞区英文描述 contentEn = " + contentEn);
                double latitude = app.getLocalLatLon().getNotifyLat();
                double longtitude = app.getLocalLatLon().getNotifyLon();
                LogX.e("手机经纬度 latitude - longtitude = " + latitude + " - " + longtitude);
                // A 0,0 location is treated as no fix, so the check is skipped rather than tested
                // at that point.
                if (latitude != 0 && longtitude != 0) {
                    //打开了定位
                    try {
                        for (String s : mLonLats) {
                            String[] split = s.split(",");
                            // Entries without exactly lon, lat and radius are skipped; a number
                            // that fails to parse ends the whole loop through the catch.
                            if (split.length != 3) continue;
                            double lon = Double.parseDouble(split[0]);
                            double lat = Double.parseDouble(split[1]);
                            int radius = Integer.parseInt(split[2]);
                            // The phone location goes in as longitude, latitude and the zone as
                            // latitude, longitude; this order must match Utils.getMapDistance.
                            boolean isNofly = Utils.getMapDistance(longtitude, latitude, lat, lon, radius);/**判断是否处于禁飞区**/
                            LogX.e("禁飞区经纬度 lonlat = " + lat + " " + lon);
                            LogX.e("禁飞区半径 radius = " + radius);
                            LogX.e("是否属于禁飞区 isNofly = " + isNofly);
                            if (isNofly) {
                                // The flag is only ever set to true here and never cleared, so
                                // once set it stays until something else resets it.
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


    private void needUserTipsDialog(String mContentDialog, boolean isForeign) {
        String mLeftBtn = isForeign ? getResources().getString(R.string.go_wechat_customer_service) : getResources().getString(
                R.string.ok);
        // At most one dialog is open at a time; the dismiss listener clears the field so a later
        // config can show it again.
        if (needUserTips == null) {
            (needUserTips = new com.briverel.hubsanlib.commonwidget.dialog.CommonDialog.BuilderType(mBContext).setDialogType(CommonDialog.Companion.getTITLE_TIPS()).setContent(mContentDialog).setTitle(R.string.warm_tip).setLeftButton(mLeftBtn, (dialog, which) -> {
                if (isForeign) {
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
        // Customer service chat is sent only when the installed client reports this API level or
        // higher; older clients do nothing and get no toast.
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


    private void showActivation() {
        // Activation opens only if it is not already in front and the user is not on the home
        // screen, so it does not pop up over the launcher.
        if (!Utils.isForeground(mBContext, "com.alretra.drone.activities.home.ActivationActivity") && !isLauncherWindow()) {
            openActivity(ActivationActivity.class);
        }
    }

    /**
     * 判断当前界面是否是桌面
     */
    public boolean isLauncherWindow() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) returns at most the top task; an empty list would throw on get(0).
        List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
        return getLauncherWindows(mBContext).contains(rti.get(0).topActivity.getPackageName());
    }


    public List<String> getLauncherWindows(Context context) {
        List<String> names = new ArrayList<>();
        // Without privacy consent no package query runs and the list stays empty, so
        // isLauncherWindow returns false.
        if (Utils.isAgreePrivacyPolicy()) {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // 32 is the PackageManager flag value passed for this query.
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 32);
            for (ResolveInfo info : resolveInfoList) {
                names.add(info.activityInfo.packageName);
            }
        }
        return names;
    }

    //转移飞行日志从总文件到各自的文件夹中
    private void moveFlylog2UserDir() {
        // The no-login folder is created first so files can be moved into it even when nobody is
        // logged in.
        if (!new File(FileRecord.txtrecordFilePathNoLogin).exists()) {//先未登录的情况
            new File(FileRecord.txtrecordFilePathNoLogin).mkdirs();
        }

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
                // listFiles() returns null for an entry that is not a readable directory, which
                // would throw here.
                for (int j = 0; j < files.length; j++) {
                    if (!files[j].isDirectory()) {
                        try {
                            File targetFile = new File(FileRecord.txtrecordFilePathNoLogin + folderName + File.separator + files[j].getName());
                            // Copy then delete acts as a move; if the copy fails the source is
                            // kept, so no log is lost.
                            Files.copy(files[j], targetFile);
                            files[j].delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // delete() fails on a non-empty folder, so a folder with a failed copy or a
                // subdirectory stays and is picked up again on the next run.
                folderList.get(i).delete();//删除旧的文件夹
            }
        } else {
            // The email is used directly as the folder name under the log root.
            String emailAddress = userInfo.getEmail();
            for (int i = 0; i < folderList.size(); i++) {
                String folderName = folderList.get(i).getName();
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

    private void checkStatusBar() {
        // Page 0 uses dark status bar icons and pages 1 to 4 light ones; any other value leaves
        // the icons unchanged.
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

}
