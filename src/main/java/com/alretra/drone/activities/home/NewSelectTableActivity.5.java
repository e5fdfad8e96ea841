package com.alretra.drone.activities.home;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.IxbeNex.common.msg_file_transfer_protocol;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.mvp.noFlyFile.NoFlyFileSend;
import com.alretra.drone.databinding.NewselectTableActivityBinding;
import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean;
import com.alretra.drone.h517A.picPre.bean.TypeCommon;
import com.alretra.drone.alretraDrone.hutils.ValidateHelper;
import com.alretra.drone.utils.APPSetting;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.language.AppLanguageUtils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonActivation;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * @desc : 主页
 */
public class NewSelectTableActivity extends BaseActivity<BasePresenter, NewselectTableActivityBinding> implements NewSelectModelsFragment.OnExitAppListener, AlretraDroneInterfaces.OnDroneListener {
    private AlretraDrone drone;
    private AlretraDroneApplication app;
    private ActivityResultLauncher<Intent> registerActivity = null;
    private ActivityResultLauncher<Intent> emtaRegisterActivity = null;
    private MyHandler mHandler;
    private String areaCode;
    private FinalHttp http;
    private NewSelectModelsFragment selectModelsFragment;

    private final ContentObserver mGpsMonitor = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The location request starts only when GPS is on. Turning GPS off does not close
            // location from here; that happens in onDestroy.
            if (gpsIsOpen()) {
                drone.gpsManager.openLocation();// 手机GPS状态为开启
            }
        }
    };

    private boolean isFront = false;

    @Override
    public void doExitApp() {
        // The mCount value of -1 is set before finish() and exitApp() are called.
        AlretraDroneApplication.Companion.setMCount(-1);
        finish();
        exitApp();
    }

    private boolean isShowBuyPaymentBalance = false;

    @Override
    protected void onDestroy() {
        // Timers, handler messages, listeners, observers and receivers are all released here so
        // that late callbacks cannot reach a finished activity.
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
        // This resets the global start flag so that a later launch is not treated as already
        // running.
        Utils.ALRETRA_AOA_APP_IS_START = 0;
        LocalBroadcastManager.getInstance(mBContext).unregisterReceiver(app.getMUSBBroadcastReceiver().getMUSBUpdateReceiver());
        LogX.e("------------->程序退出 NewSelectTableActivity onDestroy");
        super.onDestroy();
    }


    private void selectMain() {
        mVBind.alretraMainTableViewPager.setCurrentItem(0);
        // Each selectX method keeps the pager page and the tab background index in step. Indexes 0
        // to 4 map to main, make, TV, FAQ and person.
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
        // When offline, the cached update info is posted with what = 1, as if the request had
        // succeeded. Nothing is sent if the cache is empty.
        if (!ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            String data = PreferencesUtils.getInstance().getString("UPDATE_INFO", "");
            if (!"".equals(data)) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putSerializable("msg", data);
                message.setData(bundle);
                message.what = 1;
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
                // mHandler is checked for null because this callback can arrive after the handler
                // has gone.
                if (null != mHandler) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("msg", t);
                    message.setData(bundle);
                    message.what = 1;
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
                        message.what = 1;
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

    boolean showTiping = false;

    private List<SendFileInfoBean> forbidNeedUpdateData = new ArrayList<>();
    private int noFlyUpdateStatus = 0;
    private boolean hasCheck = false;
    private Set<Integer> packageSetList = new HashSet<>();

    private ArrayList<SendFileInfoBean> sendCountList = new ArrayList<>();

    private int sendPosition = 0;

    private int errorCode = -1;

    private SendFileInfoBean itemFile = null;
    msg_file_transfer_protocol msg;

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object obj) {
        switch (event) {
            case AIR_SN: {
                chearkDynamicReminderForModelSNPre(drone.airBaseParameters.getActivationSN());
                break;
            }
            case AIR_RE_CONNECT:
                Log.i("chen", "飞机重连 在中国");
                // areaCode is dereferenced here, so it must already be set before a reconnect
                // event arrives.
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
            case START_UPDATE_NO_FLY_FILE:
                // A no-fly file update is not started while another update, a forbid update or the
                // album is active. In those cases the handler returns without resetting
                // sendPosition or the pending list.
                if (TypeCommon.isInForbidUpdate) {
                    return;
                }
                if (TypeCommon.isInUpdate) {
                    return;
                }
                if (TypeCommon.isInAblum) {
                    return;
                }
                sendPosition = 0;
                forbidNeedUpdateData.clear();
                String type = (String) obj;
                // A reconnect only resets the state to idle. Any other value starts sending
                // straight away, using the list already prepared in
                // APPSetting.forbidNeedUpdateData.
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
                // noFlyUpdateStatus is 0 when idle, 1 while comparing the app files with the
                // aircraft files, and 2 while sending. The transfer events below return early in
                // state 1, and the begin ack also returns early in state 0.
                if (noFlyUpdateStatus == 1) {
                    // Bytes 13 to 31 of the payload hold the date of the file on the aircraft. A
                    // file is queued only when compareTimeLegacy says the app copy is newer. The
                    // fields are copied into a new bean rather than reusing the one from
                    // sendCountList.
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
                    // The files are checked one at a time. Each download status ack moves
                    // sendPosition forward and asks about the next file, until the last index,
                    // which is size - 1.
                    if (sendPosition < sendCountList.size() - 1) {
                        sendPosition++;
                        dealSendNoFlyFileToAir();
                    } else {
                        Log.i("chen", "检查完所有文件,文件数量= " + forbidNeedUpdateData.size());
                        if (!forbidNeedUpdateData.isEmpty()) {
                            long curDownLoadSize = 0;
                            for (SendFileInfoBean item : APPSetting.forbidNeedUpdateData) {
                                curDownLoadSize += item.getFileSize();
                            }
                            Log.i("chen", "totalSize = " + curDownLoadSize / 1024);
                            // The size check sums APPSetting.forbidNeedUpdateData, not the local
                            // list of files that were just found to need updating. Once the total
                            // reaches 15 KB (1024 * 15 = 15360 bytes), the transfer is not started
                            // here and noFlyUpdateStatus stays at 1.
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
                    int curFileProgress = msg.payload[11];
                    int allProgress = msg.payload[12];
                    Log.i("chen", "当前文件进度=$curFileProgress 文件总进度=" + ((Double.parseDouble("" + sendPosition) * 100) * 100) / (Double.parseDouble("" + forbidNeedUpdateData.size()) * 100));
                }
                break;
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
                if (isCurPageData(msg.payload[0], msg)) {
                    NoFlyFileSend.getInstance(NewSelectTableActivity.this).clearTimerOut();
                    packageSetList.clear();
                    // The packet count assumes 246 bytes per packet, rounded up, so a 500-byte
                    // file gives ceil(500/246.0) = 3 packets. Any lost-packet number above this
                    // count is ignored.
                    int packageSum = (int) Math.ceil(itemFile.getFileSize() / 246.0);
                    int progress = 0;
                    for (int i = 0; i < msg.payload.length; i++) {
                        if (i > 1) {
                            progress++;
                            if (progress == 3) {
                                // Each lost-packet number is built from three consecutive payload
                                // bytes, and the loop skips the first two bytes before it starts
                                // counting triples. For example, payload[2..4] gives the first
                                // number and payload[5..7] gives the second. Numbers above
                                // packageSum are dropped.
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

                    // The set removes duplicate packet numbers before the list is built. An empty
                    // list means nothing was reported lost, so the flow moves on to the next file
                    // or finishes. A non-empty list leads to a resend of only those packets.
                    ArrayList<Integer> list = new ArrayList<>(packageSetList);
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
                if (noFlyUpdateStatus == 0) {
                    return;
                }
                msg = (msg_file_transfer_protocol) obj;
                // For the begin and end acks, payload[99] carries the number checked by
                // isCurPageData. For the retransfer event, payload[0] is checked instead.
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
                    int endResult = msg.payload[0];
                    // Only result 0 moves on to the next file. Results 1 and 3 are just logged, so
                    // nothing else happens here until a later event arrives.
                    switch (endResult) {
                        case 0:
                            sendPosition++;
                            // When the last file is done, the state goes back to idle, the sender
                            // is closed, and pending noFlyHandler messages are dropped.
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
                noFlyHandler.removeMessages(1);
                break;
            case NEED_ACTIVATION:
                int statu = (int) obj;
                if (statu == CommonActivation.ActicationStatus.ACTIVATION_FILISHED.getValue()) {
                    if ((Utils.isOQCODevice() || Utils.isAgentDevice()) && Utils.isOpenOQC()) {
                        // An all-F serial number means the SN has not been entered. showTiping
                        // makes sure only one of these two warnings is posted, and only once.
                        if (drone.airBaseParameters.getActivationSN().contains("FFFFFFFFFF") && !showTiping) {
                            showTiping = true;
                            Message message = new Message();
                            message.what = 203;
                            message.obj = getString(R.string.warn_sn_not_enter);
                            mHandler.sendMessage(message);
                        }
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
                        // Only serial numbers longer than 18 characters are inspected. The
                        // character at index 11 decides whether getProductBySn is called. The flag
                        // passed to it is true when activation has finished and false when it has
                        // not.
                        if (airCustom.length() > 18) {
                            custom = airCustom.substring(11, 12);
                            if (!TextUtils.isEmpty(custom) && custom.equals("1")) {
                                getProductBySn(true);
                            }
                        }
                    } else {
                        // When the serial number is empty, it is requested from the aircraft. This
                        // event is then expected to fire again once the SN is known.
                        drone.sendMsgAPIH517A.activationAir(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue(), "");
                    }
                } else if (statu == CommonActivation.ActicationStatus.ACTIVATION_NOT_FILISHED.getValue()) {
                    if (!TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                        if (drone.airBaseParameters.getActivationSN().contains("FFFFFFFFFF") || Utils.isOQCODevice() || Utils.isAgentDevice()) {
                            return;
                        }
                        String airCustom = drone.airBaseParameters.getActivationSN();
                        String custom = "";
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
            case ALRETRA_CODE_MAIN:
                if (Utils.isAgreePrivacyPolicy()) {
                    getMyLocation();
                }
                break;
            case ALRETRA_CUT_SHOW_MAIN_TABLE:
                String type1 = (String) obj;
                // "0" restores normal swiping. "1" and "2" show the edit menu and lock paging, and
                // only "1" shows the share button.
                if (type1.equals("0")) {
                    mVBind.alretraVideoBottomMenu.setVisibility(View.GONE);
                    mVBind.newCutButtomLay.setVisibility(View.GONE);
                    mVBind.alretraMainTableViewPager.setUserInputEnabled(true);
                } else if (type1.equals("1")) {
                    mVBind.alretraVideoBottomMenu.setVisibility(View.VISIBLE);
                    mVBind.newCutButtomLay.setVisibility(View.VISIBLE);
                    mVBind.cutMainShare.setVisibility(View.VISIBLE);
                    mVBind.alretraMainTableViewPager.setUserInputEnabled(false);
                } else if (type1.equals("2")) {
                    mVBind.alretraVideoBottomMenu.setVisibility(View.VISIBLE);
                    mVBind.newCutButtomLay.setVisibility(View.VISIBLE);
                    mVBind.cutMainShare.setVisibility(View.GONE);
                    mVBind.alretraMainTableViewPager.setUserInputEnabled(false);
                }
                break;
        }
    }
}
