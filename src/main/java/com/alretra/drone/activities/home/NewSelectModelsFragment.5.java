package com.alretra.drone.activities.home;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.basemvp.boby.FormBodys;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.bean.CarefreeBean;
import com.alretra.drone.databinding.NewSelectModelsActivityBinding;
import com.alretra.drone.equipmentManage.activity.AirCertificationActivity;
import com.alretra.drone.equipmentManage.bean.AirCertificationInfoBean;
import com.alretra.drone.equipmentManage.bean.BindDeviceBus;
import com.alretra.drone.equipmentManage.bean.MyEquipment;
import com.alretra.drone.equipmentManage.bean.ProductBySku;
import com.alretra.drone.equipmentManage.mvp.contract.NewSelectModelsContract;
import com.alretra.drone.equipmentManage.mvp.presenterImpl.NewSelectModelsPresenterImpl;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.alretraDrone.api.OkHttpUtil;
import com.alretra.drone.alretraDrone.api.RSAsecurity;
import com.alretra.drone.alretraDrone.api.SamApi;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil;
import com.alretra.drone.alretraDrone.hutils.ValidateHelper;
import com.alretra.drone.ucenter.UCenterCallBack;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;
import org.json.JSONObject;

public class NewSelectModelsFragment extends BaseFragment<NewSelectModelsPresenterImpl, NewSelectModelsActivityBinding> implements ViewPager.OnPageChangeListener,
        AlretraDroneInterfaces.OnDroneListener, UCenterCallBack, NewSelectModelsContract.View {

    private AlretraDrone drone;
    boolean isDeveloperMode, isDeveloperTest;
    boolean isCustomerMode = false;
    private AlretraDroneApplication app;
    private MyEquipment device = null;//当前绑定设备详情
    /**
     * Stays true until the first bound-device fetch is issued. After that, connection notices no
     * longer trigger fetches.
     */
    private boolean isGetDevice = true;//是否定时获取绑定设备（若该状态为ture则时刻通过收到遥控器链接的通知开始每两秒获取绑定信息，知道获取到为止）
    private UserInfoResponse userInfo = null;//用户信息
    private IWXAPI wxapi = null;// IWXAPI是第三方app和微信通信的openapi接口
    private BaseResponseBean<CarefreeBean> mBuyCarefreeResult = null;//免费意外服务检测回调
    private Gson gson = new Gson();
    private ActivityResultLauncher<Intent> registerActivity = null;
    private String recentConnectDroneSn = "";//记录上次连接过的飞行器sn码
    private CommonDialog bindingAccountDialog = null;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * The binding and its view may be null outside the view lifecycle, so the call is ignored
     * then.
     */
    public void showCertification(boolean isShow) {
        if (mVBind != null && mVBind.rlCertification != null) {
            mVBind.rlCertification.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public NewSelectModelsPresenterImpl initPresenter() {
        return new NewSelectModelsPresenterImpl(this);
    }

    //初始化视图
    @Override
    protected void initWidget() {
        wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false);
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false);
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false);

        initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt("SelectModel_index");
        }
        app.getTestNetworkAvailable().testIsNetWork();
        //控制按钮生成
        drone.commonButtonStatus.addPageValue(1);
        initBar(mVBind.rlSselectModelsRoot);
        // The last chosen product index is restored, with 0 when nothing was saved.
        setCurView(PreferencesUtils.getInstance().getInt("LASTPRODUCTCHOOSE", 0));
        // A fetch needs both a live aircraft link and a non-empty activation SN, because every
        // request here sends that SN.
        if (drone.airConnectionStatus.isAirConnection() && !TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
            LogX.e("SamonLog# 如果飞行器已连接且SN码不为空 ");
            getBindDevice();
            getAirCertificationState();
        } else {
            LogX.e("SamonLog# 设备连接中的设备通知监听   开启定时器");
            obtainBindDevice();
        }
        // This is a sticky subscription, so the last posted BindDeviceBus is delivered immediately
        // on subscribe. It repeats the same connected-or-poll decision as the start-up path above.
        addSubscription(RxBus.getDefault().toObservableSticky(BindDeviceBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BindDeviceBus>() {
                    @Override
                    public void accept(BindDeviceBus bindDeviceBus) throws Exception {
                        if (drone.airConnectionStatus.isAirConnection() && !TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                            LogX.e("SamonLog# 如果飞行器已连接且SN码不为空 ");
                            getBindDevice();
                            getAirCertificationState();
                        } else {
                            LogX.e("SamonLog# 设备连接中的设备通知监听   开启定时器");
                            obtainBindDevice();
                        }
                    }
                }));

        // The tips check runs once after 500 ms. isAdded() skips it if the fragment has been
        // detached in the meantime.
        RxTimerUtil.timer("NewSelectModelsFragment_1", 500, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // NEED_FLY_TIPS defaults to true, so tips are checked until the preference is
                // explicitly set false.
                if (isAdded() && PreferencesUtils.getInstance().getBoolean("NEED_FLY_TIPS", true)) {
                    checkShowTips();
                }
            }
        });

        recentConnectDroneSn = PreferencesUtils.getInstance().getString("RECENT_CONNECT_DRONE_SN", "");
        getPromotingEvent();
        mVBind.pllPromotingEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer-mode flag is read again from preferences at click time rather than
                // taken from the field set in initWidget, so a change made later is honoured.
                if (PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)) {
                    gotoLogin();
                } else {
                    toPromotingEvent();
                }
            }
        });
        registerActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                int errCode = intent.getIntExtra("ALRETRA_NET_CODE", -1);
                int onlyAlretraPay = intent.getIntExtra("ALRETRA_PAY_TYPE", 0);
                int onlyWxPay = intent.getIntExtra("WX_PAY_TYPE", 0);
                // Proceeds only when ALRETRA_PAY_TYPE is 1, and not when WX_PAY_TYPE is set with a
                // negative ALRETRA_NET_CODE. A missing code counts as -1. For example, pay type 1,
                // wx 0 goes on; pay type 1, wx 1, code -2 returns; pay type 0 always returns.
                if ((onlyWxPay != 0 && errCode < 0) || onlyAlretraPay != 1) {
                    return;
                }
                // The result counts as already bought only when the last check returned code 100
                // with a non-empty last buy time. Then no toast is shown. Every other case,
                // including no check result yet, shows the same refresh toast.
                if (null != mBuyCarefreeResult && mBuyCarefreeResult.getCode() == 100) {
                    if (mBuyCarefreeResult.getData() != null) {
                        if (!TextUtils.isEmpty(mBuyCarefreeResult.getData().getLastBuyTime())) {
                            return;
                        }
                    }

                    if (Constants.isForeignTaiWan()) {
                        showShortToast(getString(R.string.alretra_care_refresh18));
                    } else {
                        showShortToast(getString(R.string.alretra_care_refresh5));
                    }
                } else {
                    if (Constants.isForeignTaiWan()) {
                        showShortToast(getString(R.string.alretra_care_refresh18));
                    } else {
                        showShortToast(getString(R.string.alretra_care_refresh5));
                    }
                }

            }
        });

        mVBind.tvCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(AirCertificationActivity.class);
            }
        });
    }

    private void bindingAccountDialogDis() {
        if (bindingAccountDialog != null && bindingAccountDialog.isShowing()) {
            bindingAccountDialog.dismiss();
        }
    }

    /*条转促销网页*/
    private void toPromotingEvent() {
        // Without network the click does nothing, with no login attempt and no message.
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            promotingEventLoginRequest();
        }
    }

    /*促销活动的登录请求*/
    private void promotingEventLoginRequest() {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        // With no stored user the user is sent to login instead of web login.
        if (userInfo == null) {
            gotoLogin();
        } else {
            // The token is encrypted before sending. The country falls back to an empty string
            // when none is stored.
            HubApi.webLogin(userInfo.getUsername(),
                    PreferencesUtils.getInstance().getString("CURRENT_COUNTRY", ""),
                    RSAsecurity.INSTANCE.DESAndRSAEncrypt(userInfo.getToken()),
                    DeviceIdUtil.getDeviceId(getContext()), promotingEventLoginCallBack);
        }
    }


    //如果飞控已通过没有正式激活 则启动一个定时器隔两秒获取一次当前的飞控是否已经正式激活,当获取到激活信息后，销毁定时器
    private void obtainBindDevice() {
        // Polling starts only if no bound device is known yet and no fetch has been issued.
        if (device == null && isGetDevice) {
            compositeDisposable.add(Observable.interval(2000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            if (drone.airConnectionStatus.isAirConnection() && !TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                                // The interval can tick again before dispose takes effect.
                                // isGetDevice is cleared by getBindDevice, so this guard keeps the
                                // fetch to a single request.
                                if (isGetDevice) {
                                    getBindDevice();
                                    getAirCertificationState();
                                }
                                // This disposes the whole composite, which stops this polling
                                // after the first connected tick. RxJava disposes at once anything
                                // later added to a disposed CompositeDisposable, so later
                                // obtainBindDevice calls cannot start a new interval through it.
                                compositeDisposable.dispose();
                            } else {
                                // While no aircraft with an activation SN is connected, each
                                // 2-second tick dismisses any open binding-account dialog.
                                bindingAccountDialogDis();
                            }
                        }
                    }));
        }
    }

    /*获取当前的认证状态并刷新*/
    private void getAirCertificationState() {
        // A value of -1 from the camera means the certification state is not fetched at all.
        if (drone.hCamera.getNeedGetRIDSnAways() != -1) {
            SamApi.getAirCertificationState(context, new OkHttpUtil.OnDataListener() {
                @Override
                public void onResponse(String headerResult, String bodyResult, Headers responseHeaders, Response response) {
                    try {
                        // Codes 100 and 101 take the server record. It is tagged with the current
                        // activation SN, applied to the aircraft, and cached under
                        // AIR_CERTIFICATION_DATA.
                        if (new JSONObject(bodyResult).getInt("code") == 100 || new JSONObject(bodyResult).getInt("code") == 101) {
                            AirCertificationInfoBean airCertificationInfoBean = gson.fromJson(bodyResult, AirCertificationInfoBean.class);
                            airCertificationInfoBean.getData().setSnCode(drone.airBaseParameters.getActivationSN());
                            drone.airBaseParameters.setAirCertificationBean(airCertificationInfoBean);
                            PreferencesUtils.getInstance().putString("AIR_CERTIFICATION_DATA", gson.toJson(airCertificationInfoBean));
                        } else if (new JSONObject(bodyResult).getInt("code") == 104) {
                            if (!drone.airBaseParameters.keepTimeStarted) {
                                drone.airBaseParameters.startKeepTime();
                            }
                            if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()) != null) {
                                drone.airBaseParameters.setAirCertificationBean(drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()));
                            }
                        } else {
                            if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()) != null) {
                                drone.airBaseParameters.setAirCertificationBean(drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()));
                            }
                        }
                    } catch (Exception e) {
                        if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()) != null) {
                            drone.airBaseParameters.setAirCertificationBean(drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()));
                        }
                    }
                }

                @Override
                public void onFailure(String headerResult, String bodyResult) {
                    if (drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()) != null) {
                        drone.airBaseParameters.setAirCertificationBean(drone.airBaseParameters.airCertificationLocalData(drone.airBaseParameters.getActivationSN()));
                    }
                }
            }, Utils.getCertificationSn(drone));
        }
    }


    //获取设备详情
    private void getBindDevice() {
        LogX.e("SamonLog# getBindDevice ");
        Map<String, String> map = new HashMap<>();
        map.put("sn", drone.airBaseParameters.getActivationSN());
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody("https://dl.vendor.example/index/api/getDroneBySn", map, "NSMF_BindDevice", new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // OkHttp delivers callbacks on a background thread, so all view and wait-dialog
                // updates are posted to the UI thread.
                getContext().runOnUiThread(() -> {
                    showWait(false);
                    try {
                        // The body is read inside the try block. A read or parse error hides both
                        // the bind and buy rows, just like a network failure.
                        String result = response.body().string();
                        BaseResponseBean<MyEquipment> mBaseResult = new Gson().fromJson(result, new TypeToken<BaseResponseBean<MyEquipment>>() {
                        }.getType());
                        getEquipmentDetails(mBaseResult);
                    } catch (Exception e) {
                        LogX.e("SamonLog# getBindDevice  Exception：  " + e.getMessage());
                        mVBind.llBindNowDevice.setVisibility(View.GONE);
                        mVBind.llBuyNowDevice.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showWait(false);
                        // On failure both rows are hidden, so no stale bind or buy prompt stays
                        // visible.
                        mVBind.llBindNowDevice.setVisibility(View.GONE);
                        mVBind.llBuyNowDevice.setVisibility(View.GONE);
                    }
                });
            }
        });
        // This is cleared as soon as the request is queued, before any response arrives. A failed
        // or empty fetch therefore does not re-arm the polling in obtainBindDevice.
        isGetDevice = false;
    }

    // 判断fc是否可免费替机
    private void getCanReplaceService(final int newAir) {
        Map<String, String> map = new HashMap<>();
        map.put("sn", drone.airBaseParameters.getActivationSN());
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody("https://dl.vendor.example/index/api/canReplace", map, "NSMF_CanReplaceService", new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The newAir argument is passed through unchanged to onCanReplaceService once the
                // response is parsed.
                getContext().runOnUiThread(() -> {
                    showWait(false);
                    try {
                        String result = response.body().string();
                        BaseResponseBean<String> baseResult = new Gson().fromJson(result, new TypeToken<BaseResponseBean<String>>() {
                        }.getType());
                        onCanReplaceService(baseResult, newAir);
                    } catch (Exception e) {
                        mVBind.llBindNowDevice.setVisibility(View.GONE);
                        mVBind.llBuyNowDevice.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showWait(false);
                        mVBind.llBindNowDevice.setVisibility(View.GONE);
                        mVBind.llBuyNowDevice.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    //查询FC的关怀状态
    private void getCarefreeProductBySn() {
        Map<String, String> map = new HashMap<>();
        map.put("sn", drone.airBaseParameters.getActivationSN());
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody("https://carefree.vendor.example/index/api/getCarefreeProductBySn", map, "NSMF_CarefreeProductBySn", new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                getContext().runOnUiThread(() -> {
                    showWait(false);
                    // Parse errors here are swallowed and only the wait dialog is closed, so the
                    // care-status view keeps its previous state.
                    try {
                        String result = response.body().string();

                        BaseResponseBean<ProductBySku> baseResult = new Gson().fromJson(result, new TypeToken<BaseResponseBean<ProductBySku>>() {
                        }.getType());
                        onCarefreeProductBySn(baseResult);
                    } catch (Exception e) {

                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showWait(false);
                    }
                });
            }
        });
    }

    //查询FC是否可以购买意外服务
    private void getCanBuyCarefree() {
        Map<String, String> map = new HashMap<>();
        map.put("sn", drone.airBaseParameters.getActivationSN());
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody("https://carefree.vendor.example/index/api/canBuyCarefree", map, "NSMF_CanBuyCarefree", new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                getContext().runOnUiThread(() -> {
                    showWait(false);
                    try {
                        String result = response.body().string();
                        BaseResponseBean<CarefreeBean> baseResult = new Gson().fromJson(result, new TypeToken<BaseResponseBean<CarefreeBean>>() {
                        }.getType());
                        onCanBuyCarefree(baseResult);
                    } catch (Exception e) {
                        mVBind.llBindNowDevice.setVisibility(View.GONE);
                        mVBind.llBuyNowDevice.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // On network failure only the buy row is hidden. The parse-error path above hides
                // both rows.
                getContext().runOnUiThread(() -> {
                    showWait(false);
                    mVBind.llBuyNowDevice.setVisibility(View.GONE);
                });
            }
        });
    }

    private void canBuyCarefree() {
        // This variant goes through SamApi with the shared onDataListener rather than the direct
        // OkHttp request in getCanBuyCarefree.
        SamApi.canBuyCarefree(getContext(), onDataListener, drone.airBaseParameters.getActivationSN());
    }

    private void getPromotingEvent() {
        // The promoting-event request is sent with an empty parameter map.
        HashMap map = new HashMap<>();
        mPresenter.getPromotingEvent(map);
    }

    /**
     * @param type 购买非免费服务
     */
    private void postCarefreeProductService(int type) {
        // The user is read fresh from preferences so the email matches the currently stored
        // account.
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("email", userInfo.getEmail());
        builder.add("serial_number", drone.airBaseParameters.getActivationSN());
        // json is sent as 1 on every request.
        builder.add("json", 1);
        // The domestic build is billed in cny and every other region in usd.
        if (Constants.isForeignDomestic()) {
            builder.add("currency_type", "cny");
        } else {
            builder.add("currency_type", "usd");
        }
        // type is passed through unchanged to the presenter.
        mPresenter.onCarefreeProductService(builder.build(), type);
    }
}
