/*
 * Runs the splash screen. It shows a placeholder launch image and starts a countdown that ends by
 * opening the next screen, and when the privacy policy is agreed and the network is up it asks the
 * user center for an ad image. The reply arrives in getResult, which compares the stored ad
 * version and posts message 12 (reuse the cached image or fetch it) or 13 (fetch it) to MyHandler
 * on the main looper. Fetching runs mRunnableImage on ChildThread, which stores the image in the
 * bitmap field and posts 14 to show and save it; without a cached or downloaded image, setDefuleBg
 * shows a bundled drawable. Tapping the ad opens a web page through the result launcher,
 * webPageOpen keeps onStop from finishing the splash while that page is open, and startSelectModel
 * picks the next activity and finishes this one.
 */
package com.alretra.drone.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import com.google.gson.Gson;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.FileUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.FirstOpenAppActivity;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.databinding.AlretraWelcomeBinding;
import com.alretra.drone.alretraDrone.hutils.HViewUtils;
import com.alretra.drone.ucenter.UCenterCallBack;
import com.alretra.drone.ucenter.UserBean;
import com.alretra.drone.utils.ChildThread;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.MyFile;
import com.alretra.drone.utils.NetUtil;
import com.alretra.drone.utils.UcenterThread;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.language.AppLanguageUtils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.garsavan.swichlayout.SwitchLayout;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * Implements UCenterCallBack so the user-center request started in setImageView reports back
 * through getResult; the binding supplies the alretraAd image view and the alretraTime countdown
 * view.
 */
public class WelcomeActivity extends BaseActivity<BasePresenter, AlretraWelcomeBinding> implements UCenterCallBack {
    /**
     * 1 when the portrait_only resource is true and 2 otherwise; picks the phone or pad ad URL in
     * getResult and the phone or pad cache file in setDefuleBg, MyHandler and the save step.
     */
    private int moble;
    /**
     * Main-looper handler for messages 10 to 14; onDestroy sets it to null, and the null checks
     * before each send rely on that.
     */
    private MyHandler mMyHandler;
    /**
     * Ad image fetched by mRunnableImage on ChildThread and read by message 14 on the main looper.
     */
    private Bitmap bitmap;
    /**
     * Cached ad image read from local storage by setDefuleBg and shown later by mADRunnable.
     */
    private Bitmap location;
    /**
     * Bundled default image decoded when no cached ad is found; recycled in onDestroy.
     */
    private Bitmap bmPhone;
    private Bitmap bmPad;
    private Bitmap mBitmap;

    /**
     * URL handed from downloadPic to mRunnableImage; it is written just before the runnable is
     * posted, so each fetch uses the URL of the message that triggered it.
     */
    private String phoneUrl;
    private AlretraDrone drone;
    private AlretraDroneApplication app;

    /**
     * Countdown value: each tick decrements it first, so the screen shows 3, 2, 1 and 0, and the
     * tick that reaches -1 ends the splash.
     */
    private int number = 4;

    private UcenterThread ucenterThread;
    /**
     * Launches the web page and receives its result; created in initWidget and unregistered in
     * onDestroy.
     */
    private ActivityResultLauncher<Intent> registerActivity = null;
    /**
     * True while the web page launched from this screen is open; cleared when its result returns,
     * and read by onStop.
     */
    private boolean webPageOpen = false;

    /**
     * Builds the splash state: resets per-launch preferences, records screen size and device
     * class, starts the countdown and ad lookup through addAd, registers the web-page result
     * launcher and, until a fold has been recorded, listens for folding features.
     */
    @Override
    public void initWidget() {
        initBar(mVBind.alretraAdLay);
        AlretraDroneApplication.Companion.setMCount(0);
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
        // The USB service and network test start only after the privacy policy is agreed; the same
        // gate guards the folder creation below.
        if (Utils.isAgreePrivacyPolicy()) {
            //连接hubsan无人机的usb
            app.mAlretraUSBClient.startService();
            app.getTestNetworkAvailable().testIsNetWork();
        }
        // These four values are reset on every launch, so customer mode starts as false until
        // startSelectModel sets it.
        PreferencesUtils.getInstance().putString(Constants.SYS_LANGUAGE, AppLanguageUtils.getAppLanguage(this)).putBoolean("IS_CUSTOMER_MODE", false).putBoolean(Constants.ALRETRA_TEST_GPS_IS_USCCESS, false).putString("ALRETRA_HT009_DEVICE_ADDRESS", "");
        mMyHandler = new MyHandler(this);
        mVBind.alretraTime.setOnClickListener(onclickBtn);
        mVBind.alretraAd.setOnClickListener(onclickBtn);
        // The real width goes into reallyHeight and the real height into reallyWidth, and the swap
        // below makes reallyHeight the larger side. For example, a 1080 by 2340 screen is stored
        // as height 2340 and width 1080 in either orientation.
        int reallyHeight = HViewUtils.getRealWidth(this);
        int reallyWidth = HViewUtils.getRealHeight(this);
        if (reallyHeight <= reallyWidth) {
            int temp = reallyWidth;
            reallyWidth = reallyHeight;
            reallyHeight = temp;
        }
        if (Utils.isAgreePrivacyPolicy()) {
            MyFile.creatFilePath(Utils.DOWNLAOD_HY007_FILE);
            MyFile.creatFilePath(Utils.DOWNLAOD_SHARE_IMAGE);
        }
        ucenterThread = new UcenterThread();
        // The portrait_only resource decides the device class: true selects phone (moble 1) and
        // stores ALRETRA_CURRENT_EQUIPMENT_TYPE as true, false selects pad (moble 2) and stores it
        // as false.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            moble = 1;
            PreferencesUtils.getInstance().putBoolean("ALRETRA_CURRENT_EQUIPMENT_TYPE", true).putInt(Constants.SCREEN_HEIGHT, reallyHeight).putInt(Constants.SCREEN_WIDTH, reallyWidth);
        } else {
            moble = 2;
            PreferencesUtils.getInstance().putBoolean("ALRETRA_CURRENT_EQUIPMENT_TYPE", false).putInt(Constants.SCREEN_HEIGHT, reallyHeight).putInt(Constants.SCREEN_WIDTH, reallyWidth);
        }
        // Starts the countdown and ad lookup; the first tick is posted 10 ms out and checks
        // registerActivity for null before using it.
        addAd();

        // deful_map_type marks that the map default was applied, so CURRENT_MAP_TYPE is set to
        // false only on the first launch and later choices are kept.
        if (!PreferencesUtils.getInstance().getBoolean("deful_map_type", false)) {
            PreferencesUtils.getInstance().putBoolean("deful_map_type", true).putBoolean("CURRENT_MAP_TYPE", false); //设置成true
        }
        PreferencesUtils.getInstance().putBoolean(Constants.DOWNLOAD_FILE_UPDATE, true);
        Constants.OPEN_APP_FIRST_TIME_CITY = true;
        Constants.OPEN_APP_FIRST_TIME_CN = true;


        // Both launch sites cancel the countdown, so after a result other than OK the screen stays
        // until the countdown view is tapped.
        registerActivity = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    webPageOpen = false;
                    if (result.getResultCode() == RESULT_OK) {
                        startSelectModel();
                    }
                });

        //判断是不是折叠屏
        if (!PreferencesUtils.getInstance().getBoolean("isFoldPhone", false)) {
            // Once isFoldPhone is stored as true the listener is not registered on later launches;
            // nothing here stores it back as false.
            Executor executor = ContextCompat.getMainExecutor(this);
            //get ActivityLayoutInfo
            new WindowInfoTrackerCallbackAdapter(WindowInfoTracker.getOrCreate(this))
                    .addWindowLayoutInfoListener(this, executor, this::onWindowLayoutInfoChanged);
        }

    }

    /**
     * Sets isFoldPhone when any display feature is a FoldingFeature; a layout with no features
     * leaves the stored value unchanged.
     */
    private void onWindowLayoutInfoChanged(WindowLayoutInfo windowLayoutInfo) {
        for (DisplayFeature displayFeature : windowLayoutInfo.getDisplayFeatures()) {
            if (displayFeature instanceof FoldingFeature) {
                PreferencesUtils.getInstance().put("isFoldPhone", true);
            }
        }
    }

    private Handler timeHandler = new Handler(Looper.getMainLooper()); //主线程

    /**
     * Countdown tick, first posted by addAd: from 4 it shows 3s, 2s and 1s 900 ms apart, then 0s,
     * and 5 ms later reaches -1, cancels and calls startSelectModel, so an untouched splash lasts
     * about 2.7 s.
     */
    private Runnable timeRunnable = () -> {
        number--;
        if (number == 0) {
            mVBind.alretraTime.setText(getString(R.string.alretra_ad_skip) + " " + number + "s");
            // 0 gets its own branch, so it is shown briefly without the launch-intent check.
            timeHandler.postDelayed(this.timeRunnable, 5);
        } else {
            if (number == -1) {
                cancelTimer();
                startSelectModel();
            } else {
                // Checked on every tick from 3 down to 1, so when the launch intent carries one
                // equal to "2" with a Msgurl, the web page opens on the first tick, about 10 ms
                // after start.
                String stringExtra = getIntent().getStringExtra("Msgurl");
                String oneExtra = getIntent().getStringExtra("one");
                mVBind.alretraTime.setText(getString(R.string.alretra_ad_skip) + " " + number + "s");
                if (stringExtra != null && oneExtra != null) {
                    if (oneExtra == "2" || oneExtra.equals("2")) {
                        if (stringExtra == "" && stringExtra.equals("")) {
                        } else {
                            // Forwards Msgurl with one set to "2"; with the countdown cancelled,
                            // the next screen is reached only through the launcher result or the
                            // countdown view.
                            Intent intent = new Intent();
                            intent.putExtra("Msgurl", stringExtra);
                            intent.putExtra("one", "2");
                            intent.setClass(this, AlretraUcenterWebviewActivity.class);
                            if (registerActivity != null) {
                                webPageOpen = true;
                                registerActivity.launch(intent);
                            }
                            cancelTimer();
                        }
                    } else {
                        // 1000为1秒/ 10000 为 10秒
                        timeHandler.postDelayed(this.timeRunnable, 900);
                    }
                } else {
                    // No push extras: keep counting down.
                    timeHandler.postDelayed(this.timeRunnable, 900);
                }
            }
        }
    };

    /**
     * Handles the user-center reply requested in setImageView. Code 0 or a null parse does
     * nothing; a processed code of 606 or 607 carries ad data, and any other code sends message 12
     * with no URL. Parse errors, including a missing data object, fall back to setDefuleBg.
     */
    @Override
    public void getResult(String result) {
        try {
            final Gson gson = new Gson();
            UserBean resultData = gson.fromJson(result, UserBean.class);
            if (resultData != null) {
                int old_code = resultData.code;
                if (old_code != 0) {
                    String errorInfo = app.getUcPreserter().processingInfo(resultData, old_code);
                    // The string from processingInfo, not the raw code, decides whether ad data is
                    // present.
                    if (errorInfo.equals("606") || errorInfo.equals("607")) {
                        String locationVersion = PreferencesUtils.getInstance().getString("adVersion", "");
                        // The new version is stored before the comparison, which uses the value
                        // read just above, so the next launch treats this version as already
                        // known.
                        String new_adVersion = resultData.data.ad_version;
                        LogX.e("adVersionLoaction:" + locationVersion + " ,adVersion:" + new_adVersion);
                        PreferencesUtils.getInstance().putString("adVersion", new_adVersion);
                        Message message = mMyHandler.obtainMessage();
                        Bundle bundle = new Bundle();
                        // Phones take the phone image URL and pads the pad URL, both under the
                        // bundle key phoneUrl that downloadPic reads.
                        if (moble == 1) {
                            bundle.putString("phoneUrl", resultData.data.android_phone_ad_img_url);
                        } else {
                            bundle.putString("phoneUrl", resultData.data.android_pad_ad_img_url);
                        }
                        message.setData(bundle);
                        // Same version: message 12 reuses the cached file and downloads only if it
                        // is missing. New version: message 13 always downloads; for example, a
                        // stored "3" and a received "4" send 13.
                        if (locationVersion.equals(new_adVersion)) {
                            //下载包，设置背景
                            message.setData(bundle);
                            message.what = 12;
                            if (mMyHandler != null) {
                                mMyHandler.sendMessage(message);
                            }
                        } else {
                            if (moble == 1) {
                                message.what = 13;
                                if (mMyHandler != null) {
                                    mMyHandler.sendMessage(message);
                                }
                            } else {
                                //更新版本，下载图片
                                message.setData(bundle);
                                message.what = 13;
                                if (mMyHandler != null) {
                                    mMyHandler.sendMessage(message);
                                }
                            }
                        }
                    } else {
                        if (mMyHandler != null) {
                            // No URL is attached here, so if no cached file exists, message 12
                            // leads downloadPic to find phoneUrl null and mRunnableImage does
                            // nothing.
                            Message message = mMyHandler.obtainMessage();
                            if (message != null) {
                                message.what = 12;
                                mMyHandler.sendMessage(message);
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            setDefuleBg();  //下载异常 设置默认背景
        }
    }

    /**
     * Without privacy agreement nothing is fetched; otherwise the URL from the message bundle is
     * stored in phoneUrl and mRunnableImage is posted to ChildThread.
     */
    private void downloadPic(Message msg) {
        if (Utils.isAgreePrivacyPolicy()) {
            phoneUrl = msg.getData().getString("phoneUrl");
            ChildThread.post(mRunnableImage);
        }
    }

    /**
     * A null or empty URL ends it silently; otherwise it fetches the image into bitmap and posts
     * message 14, unless onDestroy has already cleared mMyHandler.
     */
    private Runnable mRunnableImage = new Runnable() {
        @Override
        public void run() {
            if (phoneUrl == null || phoneUrl.equals("")) {
            } else {
                bitmap = app.getUtils().GetImageInputStream(phoneUrl);
                if (mMyHandler != null) {
                    Message message = mMyHandler.obtainMessage();
                    if (message != null) {
                        message.what = 14;
                        mMyHandler.sendMessage(message);
                    }
                }
            }
        }
    };

    /**
     * Chooses between a cached ad image and a bundled default. Phones read the cached file only
     * with WRITE_EXTERNAL_STORAGE granted and the file present; pads read it directly. A cached
     * image replaces the placeholder 1 s later through mADRunnable; otherwise the default drawable
     * is decoded into bmPhone and shown at once. Exceptions are printed and the current image is
     * kept.
     */
    public void setDefuleBg() {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // BitmapFactory treats a sample size of 1 or less as 1, so the defaults decode at full
        // size.
        opt.inSampleSize = 0;
        try {
            if (moble == 1) {
                if (ContextCompat.checkSelfPermission(mBContext, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    boolean fileIsExists = FileUtil.fileIsExists(Constants.image_filePath + Constants.inage_fileName_phone);
                    if (fileIsExists) {
                        location = app.getUtils().getLoacalBitmap(Constants.image_filePath + Constants.inage_fileName_phone);
                    }
                }
                // The placeholder below follows the same rule as setImageView until the cached
                // image is swapped in.
                if (location != null) {
                    //竖屏
                    if (getResources().getBoolean(R.bool.portrait_only)) {
                        if (Utils.isScreenChange(getActivity())) {
                            mVBind.alretraAd.setImageResource(R.drawable.launch_image);
                        } else {
                            mVBind.alretraAd.setImageResource(R.drawable.alretra_ad_def_phone);
                        }
                    } else {
                        mVBind.alretraAd.setImageResource(R.drawable.launch_image);
                    }
                    //本地图
                    mMyHandler.removeCallbacks(mADRunnable);
                    // The pending run is removed first, so repeated calls schedule one swap, 1 s
                    // after the latest call.
                    mMyHandler.postDelayed(mADRunnable, 1000);
                } else {
                    //默认图
                    if (getResources().getBoolean(R.bool.portrait_only)) {
                        //竖屏
                        if (Utils.isScreenChange(getActivity())) {
                            bmPhone = BitmapFactory.decodeResource(getResources(),
                                    R.drawable.launch_image, opt);
                        } else {
                            bmPhone = BitmapFactory.decodeResource(getResources(),
                                    R.drawable.alretra_ad_def_phone, opt);
                        }
                    } else {
                        bmPhone = BitmapFactory.decodeResource(getResources(),
                                R.drawable.launch_image, opt);
                    }
                    mVBind.alretraAd.setImageBitmap(bmPhone);
                }
            } else {
                // Pads read the pad cache file without the permission and existence checks used
                // for phones.
                location = app.getUtils().getLoacalBitmap(Constants.image_filePath + Constants.image_fileName_pad);
                if (location != null) {
                    if (getResources().getBoolean(R.bool.portrait_only)) {
                        if (Utils.isScreenChange(getActivity())) {
                            mVBind.alretraAd.setImageResource(R.drawable.launch_image);
                        } else {
                            mVBind.alretraAd.setImageResource(R.drawable.alretra_ad_def_phone);
                        }
                    } else {
                        mVBind.alretraAd.setImageResource(R.drawable.launch_image);
                    }
                    //本地图
                    mMyHandler.removeCallbacks(mADRunnable);
                    mMyHandler.postDelayed(mADRunnable, 1000);
                } else {
                    if (getResources().getBoolean(R.bool.portrait_only)) {
                        //竖屏
                        if (Utils.isScreenChange(getActivity())) {
                            bmPhone = BitmapFactory.decodeResource(getResources(),
                                    R.drawable.launch_image, opt);
                        } else {
                            bmPhone = BitmapFactory.decodeResource(getResources(),
                                    R.drawable.alretra_ad_def_phone, opt);
                        }
                    } else {
                        bmPhone = BitmapFactory.decodeResource(getResources(),
                                R.drawable.launch_image, opt);
                    }
                    // Pads also decode into bmPhone, so onDestroy recycles the default through
                    // that field.
                    mVBind.alretraAd.setImageBitmap(bmPhone);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the placeholder for the cached image and fades it in over 800 ms; it first removes any
     * other pending post of itself so the fade is not repeated.
     */
    private Runnable mADRunnable = new Runnable() {
        @Override
        public void run() {
            mMyHandler.removeCallbacks(mADRunnable);
            mVBind.alretraAd.setImageBitmap(location);
            SwitchLayout.getFadingIn(mVBind.alretraAd, 800); //渐并  ad
        }
    };

    /**
     * Decides the next screen and always finishes the splash. A stored USERBEAN together with
     * FIRST_OPEN_APP goes straight to NewSelectTableActivity; otherwise, without privacy
     * agreement, FirstOpenAppActivity opens with type 0, and with it IS_CUSTOMER_MODE is set true
     * before opening NewSelectTableActivity.
     */
    public void startSelectModel() {
        String alretraModeBeans = PreferencesUtils.getInstance().getString("USERBEAN", ""); //要拿到json判断当前的用户信息
        // Both conditions are needed: an empty USERBEAN string or a false FIRST_OPEN_APP falls
        // through to the privacy check.
        boolean isCustomerMode = !"".equals(alretraModeBeans) && PreferencesUtils.getInstance().getBoolean("FIRST_OPEN_APP", false); //是否进过用户模式
        if (isCustomerMode) {
            openActivity(NewSelectTableActivity.class);//跳转到用户模式差
        } else {
            if (!Utils.isAgreePrivacyPolicy()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                openActivity(FirstOpenAppActivity.class, bundle);
            } else {
                PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", true);
                openActivity(NewSelectTableActivity.class);//跳转到用户模式差
            }
        }
        finish();
    }

    /**
     * Starts the countdown 10 ms out and shows the initial image; the ad request in setImageView
     * proceeds while the countdown runs.
     */
    public void addAd() {
        timeHandler.postDelayed(timeRunnable, 10); //定时启动
        setImageView();
    }

    /**
     * Shows the placeholder first, then either falls back to setDefuleBg when the privacy policy
     * is not agreed or there is no network, or requests the ad: getADUrl is called here, and the
     * post runs on ucenterThread with this activity as callback, so the reply arrives in
     * getResult.
     */
    public void setImageView() {

        //竖屏
        if (getResources().getBoolean(R.bool.portrait_only)) {
            // On portrait-only devices Utils.isScreenChange picks launch_image over
            // alretra_ad_def_phone; other devices always use launch_image. setDefuleBg repeats
            // this rule.
            if (Utils.isScreenChange(getActivity())) {
                mVBind.alretraAd.setImageResource(R.drawable.launch_image);
            } else {
                mVBind.alretraAd.setImageResource(R.drawable.alretra_ad_def_phone);
            }
        } else {
            mVBind.alretraAd.setImageResource(R.drawable.launch_image);
        }


        if (!Utils.isAgreePrivacyPolicy()) {
            setDefuleBg(); //设置默认背景图
        } else {
            boolean isCon = NetUtil.isConnected(getActivity());
            if (!isCon) {
                setDefuleBg();  //设置默认的背景图
            } else {
                app.getUcPreserter().getADUrl();
                ucenterThread.post(() -> app.getHttpThread().doPost(this));
            }
        }
    }

    /**
     * Runs on the main looper, so messages sent from getResult and mRunnableImage update views on
     * the main thread. Messages are handled only while the weak reference still returns the
     * activity.
     */
    class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            super(Looper.getMainLooper()); //绑定线程
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // 10 and 11 fall back to setDefuleBg; onDestroy also removes any pending ones.
                    case 10:
                        LogX.e("-----10----------");
                        setDefuleBg();
                        break;
                    case 11:
                        LogX.e("-----11----------");
                        setDefuleBg();
                        break;
                    case 12: //不更新版本
                        //先判断有没有 图片
                        Bitmap backBitmap = null;

                        // A cached file for this device class is shown through setDefuleBg; with
                        // none, the URL in this message is downloaded, which for a 606 or 607
                        // reply is the current ad image.
                        if (moble == 1) {
                            backBitmap = app.getUtils().getLoacalBitmap(Constants.image_filePath + Constants.inage_fileName_phone); //getLoacalBitmap 这个方法的作用是获得本地的bitmap
                        } else {
                            backBitmap = app.getUtils().getLoacalBitmap(Constants.image_filePath + Constants.image_fileName_pad);
                        }
                        if (backBitmap == null) {
                            downloadPic(msg);
                        } else {
                            setDefuleBg();
                        }
                        break;
                    case 13: //更新版本-下载图片
                        downloadPic(msg);
                        break;
                    case 14: //设置当前的背景
                        // The downloaded image is shown and saved under the phone or pad file
                        // name, which is where setDefuleBg and message 12 look on the next launch;
                        // when the fetch leaves bitmap null nothing changes.
                        if (bitmap != null) {
                            mVBind.alretraAd.setImageBitmap(bitmap);
                            if (moble == 1) {
                                app.getUtils().savaADImage(bitmap, Constants.image_filePath, Constants.inage_fileName_phone);
                            } else {
                                app.getUtils().savaADImage(bitmap, Constants.image_filePath, Constants.image_fileName_pad);
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Tapping the ad opens the web page with one set to "0" only when the privacy policy is agreed
     * and the network is connected; otherwise the tap is ignored and the countdown continues.
     * Tapping the countdown view skips straight to startSelectModel.
     */
    public View.OnClickListener onclickBtn = view -> {
        if (view == mVBind.alretraAd) {
            boolean agreePrivacyPolicy = Utils.isAgreePrivacyPolicy(); //有一些账号的操作需要做判断
            if (agreePrivacyPolicy) {
                boolean connected = NetUtil.isConnected(getActivity());
                if (connected) {
                    Intent intent = new Intent();
                    intent.putExtra("one", "0");
                    intent.setClass(this, AlretraUcenterWebviewActivity.class);
                    if (registerActivity != null) {
                        webPageOpen = true;
                        registerActivity.launch(intent);
                    }
                    cancelTimer();
                }
            }
        } else if (view == mVBind.alretraTime) {
            startSelectModel();
            // Removes the pending tick after startSelectModel has finished the activity, so no
            // later tick calls startSelectModel a second time.
            cancelTimer();
        }
    };


    /**
     * Removes only the pending countdown tick; calling it again when none is pending changes
     * nothing.
     */
    public void cancelTimer() {
        //停止倒计时
        if (timeHandler != null && timeRunnable != null) {
            timeHandler.removeCallbacks(timeRunnable);
        }
    }

    /**
     * Stops pending work before release: the ad swap, the user-center thread, the result launcher
     * and then the countdown. Decoded bitmaps are recycled, and the handler is cleared after
     * messages 1, 10 and 11 are removed, so later sends from getResult or mRunnableImage are
     * skipped by their null checks.
     */
    @Override
    protected void onDestroy() {
        mMyHandler.removeCallbacks(mADRunnable);
        ucenterThread.destoeyThread();
        if (registerActivity != null) {
            registerActivity.unregister();
        }
        super.onDestroy();
        cancelTimer();
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        if (bmPhone != null) {
            bmPhone.recycle();
            bmPhone = null;
        }
        if (bmPad != null) {
            bmPad.recycle();
            bmPad = null;
        }
        if (mMyHandler != null) {
            mMyHandler.removeMessages(1);
            mMyHandler.removeMessages(11);
            mMyHandler.removeMessages(10);
            mMyHandler = null;
        }
    }

    @Override
    public void onStop() {
        // The splash finishes as soon as it is hidden, unless the web page is open and its result
        // is still awaited, so returning to the app never shows it again.
        if (!webPageOpen) {
            finish();
        }
        super.onStop();
    }

    /**
     * Requests full-screen mode from the base activity for the splash.
     */
    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public boolean isOrHorMode() {
        return false;
    }

    /**
     * No presenter is used here, so none is created.
     */
    @Override
    public BasePresenter initPreData() {
        return null;
    }

    /**
     * Makes the status bar translucent over the full-screen splash and sets its icon color.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, true);
    }
}
