package com.alretra.drone.activities.home;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import androidx.viewpager.widget.ViewPager;
import com.ralbeNia.TestSpace.Test1Activity;
import com.google.gson.Gson;
import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StringUtils;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.AlretraUcenterWebviewActivity;
import com.alretra.drone.activities.bean.CanBuyCareFreeBean;
import com.alretra.drone.activities.bean.CarefreeBean;
import com.alretra.drone.activities.bean.OQCIsLoginBean;
import com.alretra.drone.activities.bean.PromotingEventBean;
import com.alretra.drone.activities.bean.TryOrderBean;
import com.alretra.drone.activities.bean.UpdateAppBus;
import com.alretra.drone.activities.dialog.BuyExchangeDialog;
import com.alretra.drone.adapters.ViewPagerAdapter;
import com.alretra.drone.databinding.NewSelectModelsActivityBinding;
import com.alretra.drone.dialogs.PromotionalActivitiesDialog;
import com.alretra.drone.dialogs.WorryFreeExchangeDialog;
import com.alretra.drone.equipmentManage.activity.BindRemoteControlDesActivity;
import com.alretra.drone.equipmentManage.bean.MyEquipment;
import com.alretra.drone.equipmentManage.bean.OrderBean;
import com.alretra.drone.equipmentManage.bean.ProductBySku;
import com.alretra.drone.equipmentManage.dialog.PayCostDialog;
import com.alretra.drone.equipmentManage.dialog.PayExpAirDialog;
import com.alretra.drone.equipmentManage.mvp.contract.NewSelectModelsContract;
import com.alretra.drone.equipmentManage.mvp.presenterImpl.NewSelectModelsPresenterImpl;
import com.alretra.drone.alretraDrone.api.ApiResponse;
import com.alretra.drone.alretraDrone.api.MyHttpUtils;
import com.alretra.drone.alretraDrone.api.OkHttpUtil;
import com.alretra.drone.alretraDrone.api.SamApi;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.api.bean.WebLoginResponse;
import com.alretra.drone.ucenter.UCenterCallBack;
import com.alretra.drone.ucenter.UcPreserter;
import com.alretra.drone.ucenter.newUserCenter.NTWebInfoActivity;
import com.alretra.drone.ucenter.newUserCenter.WebInfoActivity;
import com.alretra.drone.utils.APPSetting;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.GitImageOriginWidthAndHeight;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.widgets.DotsControl;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.lorbelix.StartActivityManager;
import com.elnotix.bean.DataHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;
import okhttp3.Headers;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home fragment for choosing a drone model before flight. It routes clicks to login, binding,
 * care-free exchange, OQC and SN entry screens, and receives drone and user-center callbacks.
 * Message codes handled by mHandler (5, 7, 8, 9, 2, 11, 101) are shared with the timeout runnable
 * and other senders, so a code must not be renumbered on only one side.
 */
public class NewSelectModelsFragment extends BaseFragment<NewSelectModelsPresenterImpl, NewSelectModelsActivityBinding>
        implements ViewPager.OnPageChangeListener, AlretraDroneInterfaces.OnDroneListener, UCenterCallBack, NewSelectModelsContract.View {

    public static final String ONE_INDEX = "SelectModel_index";
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    private String[] productName;
    private Bitmap[] pics;
    String bannerUrl, bannerImg, webUrl, activityUrl;
    int bannerId;
    private OnExitAppListener onExitAppListener;
    private List<String> mListType = new ArrayList<>();
    /**
     * 100 is the initial model id sent with UpdateAppBus if no model has been picked.
     */
    private int selectItemId = 100;
    private boolean loginSuccess;
    private ViewPagerAdapter vpAdapter;
    private List<View> views;
    private UcPreserter ucpreserter;
    DotsControl dotsControl;
    private CommonDialog storagePermissionsDialog;
    private boolean selectAlretraMore = false;
    boolean isDeveloperMode;
    boolean isDeveloperTest;

    boolean isCustomerMode = false;

    /**
     * 无忧换购信息
     */
    private CanBuyCareFreeBean careFreeBean;

    /**
     * 当前第几个的飞机
     */
    private int currentIndex;

    /**
     * 当前连接的飞机名
     */
    private String droneName = "";

    /**
     * 当前连接飞机的设备信息
     */
    private MyEquipment device = null;
    //是否获取设备数据
    private boolean isGetDevice = true;
    private UserInfoResponse userInfo = null;

    /**
     * 无忧换购弹窗
     */
    WorryFreeExchangeDialog worryFreeExchangeDialog;
    /**
     * 微信支付
     */
    private IWXAPI wxapi = null;
    private OrderBean orderBean = null;//所选配件的信息
    /**
     * 无忧换购的购买结果
     */
    private BaseResponseBean<CarefreeBean> mBuyCarefreeResult = null;
    /**
     * 推广活动信息
     */
    private PromotingEventBean promotingEventBeans = null;
    //获取到的国家列表名称
    private List<String> promotingEventNames = new ArrayList<>();
    //获取到产品信息
    private ProductBySku productBySku = null;
    /**
     * 换购的dialog
     */
    private BuyExchangeDialog buyExchangeDialog = null;
    /**
     * 推广活动弹窗
     */
    PromotionalActivitiesDialog promotionalActivitiesDialog;
    private Gson gson = new Gson();
    private ActivityResultLauncher<Intent> registerActivity = null;
    /**
     * 上一次连接的无人机SN
     */
    private String recentConnectDroneSn = "";
    /**
     * 设置账号绑定信息--弹窗
     */
    private CommonDialog bindingAccountDialog = null;
    /**
     * 是否已经执行过更新UI
     */
    private boolean isShowed = false;
    /**
     * 是否显示绑定弹窗
     */
    private boolean isShowBindDialog = true;

    //执行禁止飞行动作的次数
    private int actionForbidCount = 0;
    //执行取消禁止飞行动作的次数
    private int actionCancerforbidCount = 0;
    //绑定到飞机动作的次数
    private int aircraftBindRemoteCount = 0;
    //从飞机解绑动作的次数
    private int aircraftCancerRemoteCount = 0;
    //执行禁止飞行
    protected CompositeDisposable actionForbid = new CompositeDisposable();
    //执行取消禁止飞行
    protected CompositeDisposable actionCancerforbid = new CompositeDisposable();
    //绑定飞机
    protected CompositeDisposable aircraftBindRemote = new CompositeDisposable();
    //解绑飞机
    protected CompositeDisposable aircraftCancerRemote = new CompositeDisposable();

    /**
     * Heartbeat flag, which starts enabled.
     */
    private boolean heartBeat = true;
    private boolean isMalaysiaBuyCarefree = false;
    private PayCostDialog payDialog = null;
    private PayExpAirDialog payExpDialog = null;

    private AjaxCallBack<Object> promotingEventLoginCallBack = new AjaxCallBack<Object>() {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {
            super.onSuccess(result);
            // The HTTP callback may arrive off the UI thread, so parsing and navigation are moved
            // onto it.
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Object response = ApiResponse.get(result.toString(), WebLoginResponse.class);
                    if (response != null) {
                        WebLoginResponse mResponse = (WebLoginResponse) response;
                        // Code 200 opens the activity page with the sync URLs. Code 417 sends the
                        // user to login and closes this activity. Other codes only show the error
                        // message.
                        if (mResponse.getCode() == 200) {
                            ArrayList<String> tongbu = StringUtils.getTongbuWebUrl(mResponse.getTongbu());
                            //打开活动页面
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("synUrl", tongbu);
                            bundle.putString("url", "https://after-sale.dronemaker.example/index/activity/index");
                            openActivity(NTWebInfoActivity.class, bundle);
                        } else {
                            showShortToast(mResponse.getErrorMsg());
                            if (mResponse.getCode() == 417) {
                                openActivity(Utils.loginActivityClass());
                                getContext().finish();
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onFailure(Throwable t, final int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyHttpUtils.showSysErrorMessage(getContext(), errorNo);
                }
            });
        }
    };

    boolean isOnShow = false;
    int onceTime = 0;

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v == mVBind.alretraRecordEnter) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                selectDialog();
            }
        }
    };

    /**
     * 页面点击事件
     */
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // AntiShake drops repeated taps on the same view id, so a double tap cannot open two
            // screens or send two requests.
            if (AntiShake.check(view.getId())) {//防抖动
                return;
            }
            // The checks run in this order: privacy consent first, then guest mode for China
            // region, then the phone-number check. Only after all pass is the sticky UpdateAppBus
            // posted.
            if (view == mVBind.alretraSelectSprinerSubmit) {//选择型号后，点击开始飞行
                if (!Utils.isAgreePrivacyPolicy()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    openActivity(FirstOpenAppActivity.class, bundle);
                    return;
                }
                final String jsonTextCG = Utils.getAreaCode(requireActivity());
                // A country code set in APPSetting wins. The area code read from the activity is
                // only a fallback when that setting is empty.
                String countryCode = !TextUtils.isEmpty(APPSetting.countryCode) ? APPSetting.countryCode : jsonTextCG;

                // This cast requires the host activity to be NewSelectTableActivity. Any other
                // host throws ClassCastException here.
                NewSelectTableActivity aty = (NewSelectTableActivity) requireActivity();
                if (isCustomerMode) {//非登陆状态下，中国用户进入，则跳转到登录界面
                    if (aty.isCn(countryCode)) {
                        gotoLogin();
                        return;
                    }
                }
                //检查是否填写手机号
                if (aty.checkMobileEmpty()) return;
                //选择飞行器完成
                RxBus.getDefault().postSticky(new UpdateAppBus(2, selectItemId, mVBind.airName.getText().toString()));
            } else if (view == mVBind.airName || view == mVBind.airNameBt) {
                //切换型号界面
                openActivity(ProductSelectDialogActivity.class);
                getContext().overridePendingTransition(R.anim.activity_bottom_top_in, 0);
            } else if (view == mVBind.alretraLandingWaitDialog) {
                mVBind.alretraLandingWaitDialog.setVisibility(View.GONE);
            } else if (view == mVBind.headImage) {
                if (Utils.isTestMode()) {
                    openActivity(Test1Activity.class);
                }
            } else if (view == mVBind.tvBindNowDevice) {//绑定遥控
                if (isCustomerMode) {//非登陆状态下，点击跳转到登陆界面
                    gotoLogin();
                } else {
                    userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
                    // Binding needs both the connected device record and a cached user. If either
                    // is missing, the user gets a toast instead.
                    if (device == null || userInfo == null) {
                        showShortToast(R.string.equ_text3);
                        return;
                    }
                    // A device with no email may be bound by anyone. A device with an email may
                    // only be bound by the user with that same address.
                    if (!TextUtils.isEmpty(device.getEmail())) {
                        if (!device.getEmail().equals(userInfo.getEmail())) {
                            showShortToast(getResources().getString(R.string.device_net_tip10));
                            return;
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("AIRBEAN", device);
                    openActivity(BindRemoteControlDesActivity.class, bundle);
                }
            } else if (view == mVBind.tvBuyNowDevice) {//立即购买换购
                if (isCustomerMode) {//非登陆状态下
                    gotoLogin();
                } else {
                    // The exchange dialog is reused once it has been built. Before that, the
                    // product is fetched by SN first.
                    if (buyExchangeDialog != null) {
                        buyExchangeDialog.show();
                    } else {
                        getCarefreeProductBySn();
                    }
                }
            } else if (view == mVBind.tvOQCDetect) {//OQC检测
                // OQCType must be set before the login check, because onDataListener reads it when
                // the response arrives to pick the target screen. Another tap before the reply
                // changes which screen opens.
                OQCType = 1;
                SamApi.OQCIsLogin(getContext(), onDataListener);
            } else if (view == mVBind.tvSNRegistrationAndEntry) {//SN注册与录入
                OQCType = 2;
                SamApi.OQCIsLogin(getContext(), onDataListener);
            }
        }
    };

    AjaxCallBack webLoginCallBack = new AjaxCallBack<String>() {

        @Override
        public void onStart() {
            super.onStart();
        }

        // Unlike the promotion callback, this runs navigation in the callback thread directly,
        // relying on AjaxCallBack delivering on the UI thread.
        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            Object response = ApiResponse.get(t, WebLoginResponse.class);
            if (response != null) {

                WebLoginResponse mResponse = (WebLoginResponse) response;
                if (mResponse.getCode() == 200) {
                    ArrayList<String> tongbu = StringUtils.getTongbuWebUrl(mResponse.getTongbu());
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("synUrl", tongbu);
                    bundle.putString("intoWebType", "mall");
                    bundle.putString("url", mResponse.getShopurl());
                    openActivity(WebInfoActivity.class, bundle);
                } else {
                    showShortToast(mResponse.getErrorMsg());
                    if (mResponse.getCode() == 417) {
                        openActivity(Utils.loginActivityClass());
                        getContext().finish();
                    }
                }
                LogX.e("onSuccess----------------" + t + "##########" + mResponse.toString());
            }
        }

        @Override
        public void onFailure(Throwable t, final int errorNo, final String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            // The application context is used here, so the error can still be shown after this
            // fragment detaches.
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo);
        }
    };
    /**
     * 1: OQC检测, 2: SN注册与录入
     */
    private int OQCType = 0;
    //是否自动向页面传递选择的飞机信息
    boolean needAutoChoose = true;
    private String autoAirName = "";


    public OkHttpUtil.OnDataListener onDataListener = new OkHttpUtil.OnDataListener() {
        @Override
        public void onResponse(String viewPath, String totalString, Headers header, Response responseThis) {
            try {
                // Responses are told apart by URL substring, so one listener serves the OQC login,
                // care-free query and dealer login requests. A URL that matches none of them is
                // silently ignored.
                if (viewPath.contains("https://after-sale.dronemaker.example/index/oqc_login/isLogin.html")) {//判断OQC用户是否登陆
                    LogX.e("判断OQC用户是否登陆");
                    JSONObject jsonObject = new JSONObject(totalString);
                    // In this API, code 1 means logged in. The token is saved before the target
                    // screen opens so that screen can read it.
                    if (jsonObject.getInt("code") == 1) {
                        //用户已登录
                        OQCIsLoginBean oqcIsLoginBean = gson.fromJson(totalString, OQCIsLoginBean.class);
                        PreferencesUtils.getInstance().putString("OQC_Token",oqcIsLoginBean.getData().getToken());
                        if (OQCType == 1){//OQC检测
                            openActivity(OQCDetectActivity.class);
                        }else if(OQCType == 2){//SN注册与录入
                            openActivity(SnSetActivity.class);
                        }
                    } else {
                        //用户未登录
                        Bundle bundle = new Bundle();
                        // The login screen receives OQCType so it can continue to the same target
                        // after login.
                        bundle.putInt("OQCType",OQCType);
                        openActivity(OQCUserLoginActivity.class,bundle);
                    }
                }else if (viewPath.contains("https://carefree.dronemaker.example/index/api/canBuyCarefree")) {//获取无忧换购详情
                    LogX.e("获取无忧换购买详情: " + totalString);
                    JSONObject jsonObject = new JSONObject(totalString);
                    // For this service, code 100 means success, unlike the other endpoints.
                    if (jsonObject.getInt("code") == 100) {
                        careFreeBean = gson.fromJson(totalString, CanBuyCareFreeBean.class);
                        // The banner is only sized and the care-free prompt marked as handled when
                        // activity data exists and the build is foreign.
                        if (careFreeBean.getOther() != null && careFreeBean.getOther().getActivity() != null && Constants.isForeign()) {
                            GitImageOriginWidthAndHeight.getPicSize(careFreeBean.getOther().getActivity_banner(), onPicWorryFreeExchangeDialogListener);
                            DataHolder.getInstance().setNoShowBuyCarefree(true);
                        }
                    }
                }else if (viewPath.contains("https://after-sale-distributor.dronemaker.example/index/login/isLogin.html")) {//判断销售渠道登记是否登录
                    LogX.e("判断销售渠道登记是否登录");
                    JSONObject jsonObject = new JSONObject(totalString);
                    if (jsonObject.getInt("code") == 1) {
                        //用户已登录
                        OQCIsLoginBean oqcIsLoginBean = gson.fromJson(totalString,OQCIsLoginBean.class);
                        PreferencesUtils.getInstance().putString("SALES_CHANNEL_REGISTRATION_TOKEN",oqcIsLoginBean.getData().getToken());
                        openActivity(DealerRegistrationActivity.class);
                    }else {
                        openActivity(DealerRegistrationLoginActivity.class);
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(String viewPath, String errorNo) {
            app.getToastUtil().showToast(R.string.net_error_tip);
        }
    };

    public interface OnExitAppListener {
        void doExitApp();
    }

    /**
     * Bound to the main looper, so every case may touch views directly even when the message is
     * sent from a network or drone thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                // Case 101 stores the selected remote-control mode on the drone and then waits 5 *
                // 1000 = 5000 ms behind a wait overlay before starting the control screen. The
                // submit button is re-enabled only inside that delayed block, so removing the
                // delay path would leave it disabled.
                case 101:
                    // A null obj keeps the previously stored select mode, and that stored mode is
                    // what startControlActivity reads.
                    if (msg.obj != null) {//更新飞机的遥控器选择模式
                        drone.airBaseParameters.setAirSelectMode(msg.obj.toString());
                    }

                    getContext().runOnUiThread(() -> {
                        showWait(true);
                        //延迟进入
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(() -> {
                            showWait(false);
                            //恢复点击可以进入事件
                            mVBind.alretraSelectSprinerSubmit.setEnabled(true);

                            //进入控制页面
                            StartActivityManager.getActivityManager().startControlActivity(getContext(), drone.airBaseParameters.getAirSelectMode(), false);
                        }, 5*1000);
                    });
                    break;

                // Case 7 expects a Bundle with "url" and "paramet". Both are passed on as they
                // are, and either may be null if the sender left them out.
                case 7:// 获取到商城地址跳转界面
                    mVBind.alretraLandingWaitDialog.setVisibility(View.GONE);
                    // The register timeout must be stopped here. Otherwise mTimeRunnable would
                    // later post code 5 and show a timeout toast after the page has already
                    // opened.
                    stopRegisterTime();
                    String urlMall = msg.getData().getString("url");
                    String parametMall = msg.getData().getString("paramet");
                    Bundle bundle = new Bundle();
                    bundle.putString("one", "7");
                    bundle.putString("url", urlMall);
                    bundle.putString("paramet", parametMall);
                    LogX.e("urlMall:" + urlMall + "    ,parametMall:" + parametMall);
                    openActivity(AlretraUcenterWebviewActivity.class, bundle);
                    break;

                case 8:// 关闭加载等待弹窗
                    mVBind.alretraLandingWaitDialog.setVisibility(View.GONE);
                    break;
                case 9:
                    setUserType();
                    break;
                case 2:
                    // An empty or null text is ignored so that no blank toast appears.
                    if (msg.obj != null && !msg.obj.toString().equals("")) {
                        showShortToast(msg.obj.toString());
                    }
                    break;
                // Code 5 is posted only by mTimeRunnable, scheduled on mTimeHandler. It hides the
                // wait overlay and reports a relay timeout.
                case 5:    // 连接超时
                    mVBind.alretraLandingWaitDialog.setVisibility(View.GONE);
                    stopRegisterTime();
                    showShortToast(getResources().getString(R.string.alretra_501_setting_relay_timeout_notify));
                    break;
                case 11:
                    // The cast assumes any sender of code 11 puts a TryOrderBean in obj. The value
                    // 3 passed on is the pay-URL request type.
                    TryOrderBean tryBean = (TryOrderBean) msg.obj;
                    //创建订单请求支付链接
                    requestWxappapiPayUrl(tryBean.getPayUrl(), 3);
                    break;
            }
        }
    };

    /**
     * Chosen once at construction: Android 13 (TIRAMISU) and above uses the media permission set,
     * and older versions use the legacy storage set.
     */
    String[] storagePermissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? storageBELOW33Permissions : storageMT33Permissions;

    /**
     * 弹出账户登录弹窗ALERTDIALOG
     */
    private CommonDialog alertDialog = null;

    /**
     * 超时计时器
     */

    private Handler mTimeHandler = new Handler(Looper.getMainLooper());
    /**
     * The timeout goes through mHandler with code 5 instead of acting directly, so the timeout
     * handling stays in one switch.
     */
    private Runnable mTimeRunnable = () -> {
        Message message = new Message();
        message.what = 5;
        mHandler.sendMessage(message);
    };


}
