package com.alretra.drone.activities.home;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.databinding.NewselectTableActivityBinding;
import com.alretra.drone.dialogs.UpdateSoftDialog;
import com.alretra.drone.alretraDrone.api.ApiResponse;
import com.alretra.drone.alretraDrone.api.bean.UploadLogFileResponse;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.AlretraToast;
import com.alretra.drone.utils.LocationUtils;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDroneInterfaces;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Home screen that shows update prompts, records the current region and retries queued flight
 * error log uploads through MyHandler.
 */
public class NewSelectTableActivity extends BaseActivity<BasePresenter, NewselectTableActivityBinding> implements NewSelectModelsFragment.OnExitAppListener, AlretraDroneInterfaces.OnDroneListener {

    private static final int NEED_UPDATE_CONFIG = 1;
    private static final int CODE_NET_SUCCESS = 14;
    private static final int CODE_NET_FAILED = 15;
    private static final int GET_LOCATION_SUCCESS = 3;
    private static final int SHOW_TOAST = 203;
    private static final int DISMISS_TOAST = 204;
    private MyHandler mHandler;

    private UpdateSoftDialog updateDialog = null;
    private AlretraDroneApplication app;

    private Map<String, String> needUploadMap;
    private UserInfoResponse userInfo;
    boolean showTiping = false;
    private List<String> recordRecords = new ArrayList<>();
    private int sendIndex = 0;


    @Override
    public BasePresenter initPreData() {
        return null;
    }

    /**
     * 显示更新 对话框
     */
    private void showUpdateDialog(String updateInfo, String downloadUrl) {
        // One dialog instance is reused; it is rebuilt only after a confirm of type 1 or a cancel
        // has cleared it.
        if (null == updateDialog) {
            updateDialog = new UpdateSoftDialog(mBContext, updateInfo, downloadUrl);
            updateDialog.setCancelable(false);
            updateDialog.setClicklistener(new UpdateSoftDialog.OnUpdateClickListenerInterface() {

                @Override
                public void doConfirm(int updateType) {
                    // Other update types leave the dialog open and referenced.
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
        // Dismissing first keeps a repeated call from stacking a second show on a visible dialog.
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

    class MyHandler extends Handler {

        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            // Bound to the main looper, so every case below runs on the UI thread and may touch
            // views and dialogs.
            super(Looper.getMainLooper());
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NEED_UPDATE_CONFIG:
                    String info = (String) msg.getData().getSerializable("msg");
                    // The update info is stored before getUpdateConfig runs, so later reads of
                    // UPDATE_INFO see this payload.
                    PreferencesUtils.getInstance().putString("UPDATE_INFO", info);
                    getUpdateConfig();
                    break;
                case GET_LOCATION_SUCCESS:
                    String begin = msg.getData().getString("name");
                    PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, begin);
                    LogX.e("当前区域Code：" + begin);
                    // Location updates stop after the first result, so the country name is written
                    // once per request.
                    LocationUtils.getInstance(app).removeLocationUpdatesListener();
                    break;
                case SHOW_TOAST:
                    // Toasts are only drawn while this activity is in front; messages arriving in
                    // the background are dropped, not deferred.
                    if (Utils.isForeground(getApplicationContext(), NewSelectTableActivity.class.getName())) {
                        AlretraToast.getAlretraToast().showToastMessage(getApplicationContext(), msg.obj.toString(), 5000);
                    }
                    // The flag is cleared after 3 s whether or not a toast was shown, so a new tip
                    // can be queued even while the 5 s toast is still on screen.
                    mHandler.sendEmptyMessageDelayed(DISMISS_TOAST, 3 *  1000);
                    break;
                case DISMISS_TOAST:
                    showTiping = false;
                    break;
                case CODE_NET_SUCCESS:
                    String s = (String) msg.obj;
                    LogX.e("-----11----------");
                    LogX.e("上传返回值：" + s);
                    UploadLogFileResponse response = (UploadLogFileResponse) ApiResponse.get(s, UploadLogFileResponse.class);
                    if (response != null) {
                        LogX.e("上传onSuccess 结果----------------" + response.toString());
                        //服务器返回成功，删除Map键值对
                        if (null != response && !TextUtils.isEmpty(response.getStatus()) && response.getStatus().equalsIgnoreCase("100")) {
                            // The entry removed is the key at sendIndex in recordRecords, so that
                            // list must hold the key of the log just uploaded at that position.
                            if (needUploadMap.containsKey(recordRecords.get(sendIndex))) {
                                needUploadMap.remove(recordRecords.get(sendIndex));
                                if (needUploadMap != null) {
                                    // With a logged-in user the pending map is saved under the
                                    // user key, otherwise under the common key; the two queues are
                                    // kept apart.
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
                    // This flag is cleared on every reply that reaches this branch, even when
                    // parsing fails or the status is not "100".
                    PreferencesUtils.getInstance().putString("NEED_AUT_UPDATE_FLYLOG", "");
                    break;
                // A failed upload leaves the pending map untouched, so the log stays queued.
                case CODE_NET_FAILED:
                    LogX.e("上传onFailure----------------");
                    break;
                default:
                    break;
            }
        }
    }

}
