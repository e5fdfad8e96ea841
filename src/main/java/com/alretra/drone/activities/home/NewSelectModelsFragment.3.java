package com.alretra.drone.activities.home;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.AlretraUcenterWebviewActivity;
import com.alretra.drone.databinding.NewSelectModelsActivityBinding;
import com.alretra.drone.equipmentManage.bean.AirFlyBindBean;
import com.alretra.drone.equipmentManage.bean.DeviceRemote;
import com.alretra.drone.equipmentManage.bean.MyEquipment;
import com.alretra.drone.equipmentManage.bean.SynAirBus;
import com.alretra.drone.equipmentManage.mvp.contract.NewSelectModelsContract;
import com.alretra.drone.equipmentManage.mvp.presenterImpl.NewSelectModelsPresenterImpl;
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil;
import com.alretra.drone.ucenter.UCenterCallBack;
import com.alretra.drone.ucenter.UcPreserter;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonActivation;
import com.bridalor.utils.AirType;
import com.elnotix.bean.DataHolder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;

public class NewSelectModelsFragment extends BaseFragment<NewSelectModelsPresenterImpl, NewSelectModelsActivityBinding> implements ViewPager.OnPageChangeListener, AlretraDroneInterfaces.OnDroneListener, UCenterCallBack, NewSelectModelsContract.View {

    private AlretraDroneApplication app;
    private AlretraDrone drone;

    private MyEquipment device = null;

    //申请解除绑定遥控器次数
    private int aircraftCancerRemoteCount = 0;
    //申请绑定遥控器次数
    private int aircraftBindRemoteCount = 0;
    //申请禁飞次数
    private int actionForbidCount = 0;
    //申请取消禁飞次数
    private int actionCancerforbidCount = 0;
    protected CompositeDisposable actionForbid = new CompositeDisposable();
    protected CompositeDisposable actionCancerforbid = new CompositeDisposable();
    protected CompositeDisposable aircraftBindRemote = new CompositeDisposable();
    protected CompositeDisposable aircraftCancerRemote = new CompositeDisposable();
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Resends an activation command one second after the aircraft reports it unapplied. Type 1 is
     * forbid, 2 cancel forbid, 3 bind remote, 4 unbind remote. Each type keeps its own counter and
     * disposable set, so retries of one command never cancel another.
     */
    private void onSynAirService(int type) {
        switch (type) {
            case 1:
                // The counter is incremented before the check, so calls 1 to 10 each schedule a
                // resend and call 11 stops. That is at most ten resends, about ten seconds apart
                // from the first. The counter is reset only when the set still holds a timer.
                if (++actionForbidCount > 10) {
                    if (actionForbid != null && actionForbid.size() > 0) {
                        actionForbid.dispose();
                        actionForbidCount = 0;
                    }
                } else {
                    //再次发送
                    actionForbid.add(Observable
                            .timer(1000L, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    //发送禁飞指令
                                    sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_FORBID.getValue(), drone.airBaseParameters.getActivationSN());
                                }
                            }));
                }
                break;
            case 2:
                if (++actionCancerforbidCount > 10) {
                    if (actionCancerforbid != null && actionCancerforbid.size() > 0) {
                        actionCancerforbid.dispose();
                        actionCancerforbidCount = 0;
                    }
                } else {
                    //再次发送
                    actionCancerforbid.add(Observable
                            .timer(1000L, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    //发送解除禁飞指令
                                    sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCERFORBID.getValue(), drone.airBaseParameters.getActivationSN());
                                }
                            }));
                }
                break;
            case 3:
                if (++aircraftBindRemoteCount > 10) {
                    if (aircraftBindRemote != null && aircraftBindRemote.size() > 0) {
                        aircraftBindRemote.dispose();
                        aircraftBindRemoteCount = 0;
                    }
                } else {
                    //再次发送
                    aircraftBindRemote.add(Observable
                            .timer(1000L, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE.getValue(), drone.airBaseParameters.getActivationSN());
                                }
                            }));
                }
                break;
            case 4:
                if (++aircraftCancerRemoteCount > 10) {
                    if (aircraftCancerRemote != null && aircraftCancerRemote.size() > 0) {
                        aircraftCancerRemote.dispose();
                        aircraftCancerRemoteCount = 0;
                    }
                } else {
                    //再次发送
                    aircraftCancerRemote.add(Observable
                            .timer(1000L, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE.getValue(), drone.airBaseParameters.getActivationSN());
                                }
                            }));
                }
                break;
        }

    }

    /**
     * 发送飞行器激活相关指令（禁飞、取消禁飞、绑定/解除绑定遥控器）
     */
    private void sendActionAircraftSnAPI(int commandvalue, String aircraftSn) {
        switch (commandvalue) {
            // These cases only log. The values match the types handled under AIR_NO_FLY (4, 5, 7,
            // 8).
            case 4:
                LogX.e("sendActionAircraftSnAPI 发送飞行器禁用指令");
                break;
            case 5:
                LogX.e("sendActionAircraftSnAPI 发送取消飞行器禁用指令");
                break;
            case 7:
                //发送绑定遥控器指令
                LogX.e("sendActionAircraftSnAPI 发送绑定遥控器指令");
                break;
            case 8:
                //取消解除遥控器绑定指令
                LogX.e("sendActionAircraftSnAPI 取消解除遥控器绑定指令");
                break;
        }
        // Sent for every command value, including ones not listed in the switch above.
        drone.sendMsgAPIH517A.activationAir(commandvalue, aircraftSn);
    }

    /**
     * 根据返回码处理绑定设备与购买入口的显示
     */
    @Override
    public void onCanReplaceService(BaseResponseBean<String> retuens, int access) {
        // 100 is the success code. Any other code not listed below leaves both entries as they
        // are.
        if (retuens.getCode() != 100) {
            switch (retuens.getCode()) {
                case 72:
                case 73:
                    // For 517/117 types both entries are hidden whatever the code.
                    if (!AirType.isDetect517or117PlaneType(autoAirName)) {
                        mVBind.llBindNowDevice.setVisibility(View.GONE);
                        //需要判断是否需要刷新过保修
                        boolean isRefreshData = DevicInfoUtil.INSTANCE.obtainDevicCareRefresh(context, drone.airBaseParameters.getActivationSN());
                        // The care offer is queried only when DevicInfoUtil reports this
                        // activation SN needs a refresh. Otherwise the buy entry is hidden.
                        if (isRefreshData) {
                            getCanBuyCarefree();
                            //判断是否是第一次启动APP，如果是并且是72、73，则需要弹出立即购买售后弹窗
                            if (!DataHolder.getInstance().isNoShowBuyCarefree()) {
                                canBuyCarefree();
                            }
                        } else {
                            mVBind.llBuyNowDevice.setVisibility(View.GONE);
                        }
                    } else {
                        mVBind.llBindNowDevice.setVisibility(View.GONE);
                        mVBind.llBuyNowDevice.setVisibility(View.GONE);
                    }
                    break;
                case 71:
                case 74:
                    mVBind.llBindNowDevice.setVisibility(View.GONE);
                    mVBind.llBuyNowDevice.setVisibility(View.GONE);
                    break;
            }

        } else {
            // Only access 1 builds the local device record from the aircraft's current parameters.
            // Other values reuse whatever device already holds.
            if (access == 1) {
                if (device == null) {
                    device = new MyEquipment();
                }
                device.setName(drone.airBaseParameters.getModelName());
                // Length must be over 2 because the SKU is the first two characters, e.g. SN
                // "AB1234" gives SKU "AB". An SN of exactly two characters is not stored, so the
                // serial number stays unset.
                if (!TextUtils.isEmpty(drone.airBaseParameters.getActivationSN()) && drone.airBaseParameters.getActivationSN().length() > 2) {
                    device.setSerial_number(drone.airBaseParameters.getActivationSN());
                    device.setSku(drone.airBaseParameters.getActivationSN().substring(0, 2));
                }
                device.setEmail("");
                device.setSelect(true);
                device.setLosted(0);
                DeviceRemote deviceRemote = new DeviceRemote();
                deviceRemote.setRemote_sn(drone.airBaseParameters.getControlSN());
                // Taken from device rather than the raw SN, so it is the value kept by the check
                // above.
                deviceRemote.setDrone_sn(device.getSerial_number());
                deviceRemote.setBind_time("0");
                device.setRemote(deviceRemote);

            }

            //判断是否是要给517/117直接返回
            if (!AirType.isDetect517or117PlaneType(autoAirName)) {
                mVBind.llBindNowDevice.setVisibility(View.VISIBLE);
                //对绑定账号对话框做处理
                if (isShowBindDialog) {
                    isShowBindDialog = false;
                    showBindDialog();
                }
                mVBind.llBuyNowDevice.setVisibility(View.GONE);
            } else {
                mVBind.llBindNowDevice.setVisibility(View.GONE);
                mVBind.llBuyNowDevice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showMessage(String message, String stateType) {
        showWait(false);
        // stateType names the request that failed. Each request hides or reports only its own part
        // of the UI.
        if (stateType.equals("getEquipmentDetails") || stateType.equals("onCanReplaceService")) {
            mVBind.llBindNowDevice.setVisibility(View.GONE);
            mVBind.llBuyNowDevice.setVisibility(View.GONE);
        } else if (stateType.equals("onWxappapiPay") || stateType.equals("onCarefreeOrderDetails")) {
            showShortToast(getString(R.string.wechat_payment_failed));
        } else if (stateType.equals("onCarefreeProductService")) {
            showShortToast(message);
        } else if (stateType.equals("onCanBuyCarefree")) {
            mVBind.llBuyNowDevice.setVisibility(View.GONE);
        } else if (stateType.equals("getPromotingEvent")) {
            mVBind.pllPromotingEvent.setVisibility(View.GONE);
        }
    }

    private boolean selectAlretraMore = false;
    private boolean isGetDevice = true, loginSuccess;
    private boolean isShowBindDialog = true;
    private UcPreserter ucpreserter;

    boolean isOnShow = false;
    /**
     * 判断是否发送过一次本次打开APP第一次链接(是否发送本次链接遥控器)
     */
    int onceTime = 0;

    private String autoAirName = "";

    /**
     * While true, each heartbeat triggers automatic product selection. Both disconnection events
     * set it back to true.
     */
    private boolean heartBeat = true;

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object object) {
        Message msgdata;
        switch (event) {
            case ALRETRA_TIME_OVER:
                LogX.e("***********HUBSAN_TIME_OVER***********" + object);
                break;
            case ALRETRA_TIME_TASK_TAG:
                LogX.e("***********HUBSAN_TIME_TASK_TAG***********" + object);
                break;
            case ALRETRA_INALID_NETWORK:
                if (selectAlretraMore) {
                    showShortToast(getResources().getString(R.string.alretra_person_user_no_network_notify));
                    selectAlretraMore = false;
                }
                msgdata = new Message();
                msgdata.what = 8;
                mHandler.sendMessage(msgdata);
                LogX.e("***********HUBSAN_INALID_NETWORK***********");
                break;
            case ALRETRA_EFFECTIVE_NETWORK:
                if (selectAlretraMore) {
                    // With a login, opens the mall page directly. Without one, it first requests
                    // direct access and posts on a background thread, keeping network work off the
                    // caller's thread.
                    if (loginSuccess) {
                        ucpreserter.loginUcsynlogin(app.getThreeBean().getUid(), app.getThreeBean().getUsername());
                        app.getThreeBean().setMallForum("mallForum");
                        Bundle params = new Bundle();
                        params.putString("one", "3");
                        openActivity(AlretraUcenterWebviewActivity.class, params);
                    } else {
                        app.getUcPreserter().requestDirectAccessMallLink(2);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                app.getHttpThread().doPost(NewSelectModelsFragment.this);
                            }
                        }).start();
                        mVBind.alretraLandingWaitDialog.setVisibility(View.VISIBLE);
                        startRegisterTimerTask();
                    }
                    selectAlretraMore = false;
                }
                break;
            case ALRETRA_RELAY_DISCONNECTION:
                // Clears per-connection state so the next relay connection is treated as a first
                // connection again.
                onceTime = 0;
                heartBeat = true;
                autoAirName = "";
                if (isOnShow) {
                    // Drops the automatic choice only when no aircraft is still connected, so an
                    // aircraft link keeps its selection.
                    if (!drone.airConnectionStatus.isAirConnection()) {
                        disAutoChoose();
                    }
                }

                this.drone.airBaseParameters.setModelName("");
                this.drone.relayHeartBeat.setH501m_modelName("");
                break;
            case ERROR_PLAY:
                // The object is expected to be an Integer view index. Negative values are ignored.
                Integer viewIndex = (Integer) object;
                if (viewIndex >= 0)
                    setCurView(viewIndex);
                break;
            case ALRETRA_AIR_DISCONNECTION:
                showCertification(false);
                if (isOnShow) {
                    disAutoChoose();
                }
                // Forgets the device so AIR_NO_FLY replies are ignored until a new record is built
                // by onCanReplaceService.
                device = null;
                isGetDevice = true;
                heartBeat = true;
                this.drone.airBaseParameters.setModelName("");
                mVBind.llBindNowDevice.setVisibility(View.GONE);
                mVBind.llBuyNowDevice.setVisibility(View.GONE);
                //对绑定账号的对话框做处理
                bindingAccountDialogDis();
                // Every pending resend timer is stopped and its counter zeroed, so no command is
                // resent to the next aircraft.
                if (compositeDisposable != null && compositeDisposable.size() > 0) {//清除倒计时
                    compositeDisposable.dispose();
                }
                if (actionForbid != null && actionForbid.size() > 0) {//清除禁飞倒计时
                    actionForbid.dispose();
                }
                actionForbidCount = 0;
                if (actionCancerforbid != null && actionCancerforbid.size() > 0) {//清除取消禁飞倒计时
                    actionCancerforbid.dispose();
                }
                actionCancerforbidCount = 0;
                if (aircraftBindRemote != null && aircraftBindRemote.size() > 0) {//清除遥控器绑定倒计时
                    aircraftBindRemote.dispose();
                }
                aircraftBindRemoteCount = 0;
                if (aircraftCancerRemote != null && aircraftCancerRemote.size() > 0) {//清除取消绑定遥控器倒计时
                    aircraftCancerRemote.dispose();
                }
                aircraftCancerRemoteCount = 0;
                break;
            case ALRETRA_HEARTBEAT:
                if(heartBeat){
                    autoChooseProduct();
                }
                break;
            case ALRETRA_CONNECTION_RELAY:
                // Only the first relay connection since the last relay disconnection resets the
                // purchase popup flag.
                if (onceTime == 0) {
                    //标识时候展示了第一次立即购买弹窗
                    DataHolder.getInstance().setNoShowBuyCarefree(false);
                }
                ++onceTime;
                if (isOnShow) {
                    // Without a relay model name the version is requested first. The remote SN
                    // query waits for a later connection event.
                    if (TextUtils.isEmpty(drone.relayHeartBeat.getH501m_modelName())) {
                        LogX.e("请求获取遥控器版本号");
                        drone.sendMsgAPIH517A.sendRequesRelayVersion();
                    } else {
                        // Asks for the remote SN only when the type supports it and no SN is known
                        // yet. Repeats are throttled to one per 2000 ms.
                        if (AirType.isGetRemoteActivation(drone) && TextUtils.isEmpty(drone.airBaseParameters.getControlSN()) && !Utils.isFastClick("remoteActivation", 2000)) {
                            //获取遥控器Sn 是否激活
                            drone.sendMsgAPIH517A.remoteActivation(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue(), "");
                        }
                    }
                    break;
                }
                break;
            case RESTART_CONTROL:
                // The submit button stays disabled until handler message 101 runs 200 ms later.
                mVBind.alretraSelectSprinerSubmit.setEnabled(false);
                msgdata = new Message();
                msgdata.obj = object.toString();
                msgdata.what = 101;
                mHandler.sendMessageDelayed(msgdata, 200);
                break;

            case AIR_NO_FLY:
                AirFlyBindBean airFlyBindBean = (AirFlyBindBean) object;
                //拿到禁飞报文后--需要和产品视图列表里的飞行器数据作对比--可能存在没有设备和飞行器序列号不相符
                if (airFlyBindBean == null || device == null) {
                    return;
                }
                // The type echoes the command value sent by sendActionAircraftSnAPI. Each branch
                // resends while the aircraft state still differs from the requested one. Otherwise
                // it posts SynAirBus as a sticky event and stops the retry timers.
                switch (airFlyBindBean.getType()) {
                    case 4:
                        // Resent while the device is marked lost but the aircraft does not report
                        // flying forbidden.
                        if ((device.getLosted() == 1) && !drone.airBaseParameters.isFlyforbid()) {
                            LogX.e("sendActionAircraftSnAPI 申请禁飞指令发送次数：" + actionForbidCount);
                            //发送失败 再次发送
                            onSynAirService(1);
                        } else {
                            LogX.e("sendActionAircraftSnAPI 申请禁飞成功");
                            //发送成功
                            RxBus.getDefault().postSticky(new SynAirBus());
                            if (actionForbid != null && actionForbid.size() > 0) {
                                actionForbid.dispose();
                                actionForbidCount = 0;
                            }
                        }
                        break;
                    case 5:
                        // Resent while the device is not marked lost but the aircraft still
                        // reports flying forbidden.
                        if ((device.getLosted() == 0) && drone.airBaseParameters.isFlyforbid()) {
                            LogX.e("sendActionAircraftSnAPI 申请取消禁飞指令发送次数：" + actionCancerforbidCount);
                            //发送失败 再次发送
                            onSynAirService(2);
                        } else {
                            //发送成功
                            LogX.e("sendActionAircraftSnAPI 申请取消禁飞成功");
                            RxBus.getDefault().postSticky(new SynAirBus());
                            if (actionCancerforbid != null && actionCancerforbid.size() > 0) {
                                actionCancerforbid.dispose();
                                actionCancerforbidCount = 0;
                            }
                        }
                        break;
                    case 7:
                        // Resent while a remote is recorded locally but the aircraft reports no
                        // binding.
                        if ((!drone.airBaseParameters.isRemoteBinded() && device.getRemote() != null)) {
                            LogX.e("sendActionAircraftSnAPI 申请绑定遥控器指令发送次数：" + aircraftBindRemoteCount);
                            //发送失败 再次发送
                            onSynAirService(3);
                        } else {
                            //发送成功
                            LogX.e("sendActionAircraftSnAPI 申请绑定遥控器成功");
                            RxBus.getDefault().postSticky(new SynAirBus());
                            if (aircraftBindRemote != null && aircraftBindRemote.size() > 0) {
                                aircraftBindRemote.dispose();
                                aircraftBindRemoteCount = 0;
                            }
                        }
                        break;
                    case 8:
                        // Resent while the aircraft still reports a binding but no remote is
                        // recorded locally.
                        if ((drone.airBaseParameters.isRemoteBinded() && device.getRemote() == null)) {
                            LogX.e("sendActionAircraftSnAPI 申请解除绑定遥控器指令发送次数：" + aircraftCancerRemoteCount);
                            //发送失败 再次发送
                            onSynAirService(4);
                        } else {
                            //发送成功
                            LogX.e("sendActionAircraftSnAPI 申请解除绑定遥控器成功");
                            RxBus.getDefault().postSticky(new SynAirBus());
                            if (aircraftCancerRemote != null && aircraftCancerRemote.size() > 0) {
                                aircraftCancerRemote.dispose();
                                aircraftCancerRemoteCount = 0;
                            }
                        }
                        break;

                }
                break;
            case OQC_TIP_INFO:
                msgdata = new Message();
                msgdata.what = 9;
                mHandler.sendMessage(msgdata);
                break;
        }
    }
}
