package com.alretra.drone.activities.home;
import android.content.DialogInterface;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;
import com.peltalin.ui.EditVideoMainFragment;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.decode.DataReceive;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.NewselectTableActivityBinding;
import com.alretra.drone.h517A.picPre.bean.TypeCommon;
import com.alretra.drone.alretraDrone.api.OkHttpUtil;
import com.alretra.drone.utils.APPSetting;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.PhoneInfoUtil;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.language.AppLanguageUtils;
import com.alretra.drone.utils.language.LocaleUtil;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.lorbelix.InstructionsActivity;
import com.lorbelix.StartActivityManager;

public class NewSelectTableActivity extends BaseActivity<BasePresenter, NewselectTableActivityBinding> implements NewSelectModelsFragment.OnExitAppListener, AlretraDroneInterfaces.OnDroneListener {
    private long firstTime;
    private boolean isActive;

    private AlretraDrone drone;
    private AlretraDroneApplication app;
    private LocationManager locationManager;
    private boolean isCustomerMode = false;
    String[] storagePermissions = storageBELOW33Permissions;
    private EditVideoMainFragment mEditVideoMainFragment;
    private NewPersonalFragment personalFragment;
    int selectItemId;
    String autoAirName;
    private CommonDialog alertDialog = null;
    /**
     * With storage permissions requested, the control screen opens only on grant; a denial records
     * the refusal in preferences and opens nothing. With the flag false the screen opens at once.
     * A null Boolean here throws on unboxing.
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

    /**
     * On grant the video fragment rebuilds its view, if it exists; on denial only the refusal flag
     * is stored, using the same key as the device path.
     */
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

    private void showToSettingPermissionDialog(int type) {
        // Any type other than 1 or 2 leaves the message empty but still shows the dialog.
        String noteStr = "";
        switch (type) {
            case 1:
                noteStr = getString(R.string.permission_set_context13);
                break;
            case 2:
                noteStr = getString(R.string.google_shelves_updata_tip);
                break;
        }

        // Only one settings dialog exists at a time; a second call while one is showing is
        // ignored. Both buttons reset the field to null, which is what allows the next call to
        // show again.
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
                        // Type 2 turns a cancel into the exit prompt, so declining that tip leads
                        // toward closing the app instead of returning to the screen.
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
        // Not cancelable, so the dialog can only close through its buttons; otherwise alertDialog
        // would stay non-null and block every later call.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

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
    private void gotoAirControl(int selectItemId,String autoAirName){
        // The choice is stored before the switch, so even an index outside 0 to 16, which matches
        // no case and opens nothing, is saved as the last product.
        PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", selectItemId);
        // Each index maps to one model name. The control screen opens directly only when the
        // auto-detected name equals the chosen model and the aircraft reports a live connection;
        // any mismatch, including a null autoAirName, opens the instructions screen.
        switch (selectItemId) {
            case 0:
                // Only the first two models switch DataReceive decoding off; the other cases leave
                // the flag as it was, so it may still carry the value set by an earlier choice.
                DataReceive.getInstance().isNeedDecoding = false;
                drone.airBaseParameters.setAirSelectMode("H517A");
                // The phone type is computed after the select mode is set, so it is derived with
                // the newly chosen model in place.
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
        // Called before the exit check on every back press, so mEditVideoMainFragment must be set
        // by the time back can be pressed, or this throws.
        mEditVideoMainFragment.moveCancelSelect();
        long secondTime = System.currentTimeMillis();
        // The first press only records its time and shows a hint; a second press within 1000 ms of
        // the recorded one exits. A late second press restarts the window, so three presses 800
        // ms, 900 ms apart exit on the second gap only if it is 1000 ms or less.
        if (secondTime - firstTime > 1000) {// 如果两次按键时间间隔大于1秒，则不退出
            showShortToast(getString(R.string.alretra_again_exit));
            firstTime = secondTime;// 更新firstTime
        } else {// 两次按键小于1秒时，退出应用
            exitApp();
        }
    }

    public void exitApp() {
        // Both service bindings are stopped and the saved screen size is zeroed before the process
        // is killed, since System.exit skips the normal lifecycle callbacks.
        drone.mavLinkClient.stopBindService();
        app.getMAlretraUSBClient().stopBindService();
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_HEIGHT, 0);
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_WIDTH, 0);
        System.exit(0);
    }
    private boolean isFront = false;
    @Override
    protected void onResume() {
        // The lunar setting forces the language to "CN" regardless of the system locale.
        if (Utils.isLunarSetting()) {
            APPSetting.AlretraLanguage = "CN";
        } else {
            APPSetting.AlretraLanguage = LocaleLibUtil.getSysLanguage().getLanguage();
        }
        isFront = true;
        // Runs on every resume with the current activation SN, so drone must already be set before
        // the first resume.
        chearkDynamicReminderForModelSNPre(drone.airBaseParameters.getActivationSN());
        TypeCommon.isInUpdate = false;
        TypeCommon.isInAblum = false;
        if (personalFragment != null){
            personalFragment.setBaseFragmentNewThread(true);
        }
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false);
        // Set back to false in onStop only when the whole app has left the foreground, so moving
        // to another screen of the app keeps it true.
        if (!isActive) {
            isActive = true;
        }
        checkanguageChange();
        checkStatusBar();

        uploadFlyLog();
        // The base class onResume runs last, after the language and state fields above are
        // refreshed.
        super.onResume();
    }

    private void checkanguageChange() {
        LocaleUtil.checkSysLanguageC(mBContext, AppLanguageUtils.getAppLanguage(mBContext));
    }

    @Override
    protected void onPause() {
        isFront = false;
        super.onPause();
        // The pending request tagged "NSTA_ProductBySn" is dropped whenever this screen leaves the
        // front, so its result never arrives while the screen is paused.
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
     * A null handler means onChange is delivered on a binder thread, not the main thread. Location
     * is reopened only when GPS or network location becomes enabled; turning it off does nothing
     * here.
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

    /**
     * True if either provider is on, so network-only location counts as open.
     */
    public boolean gpsIsOpen() {
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGpsProvider || isNetProvider;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The location observer is registered only after the privacy policy is accepted, and only
        // when the screen starts.
        if (Utils.isAgreePrivacyPolicy()) {//同意相关隐私政策
            getContentResolver().registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), false, mGpsMonitor);
        }
    }
}
