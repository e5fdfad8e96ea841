/*
 * Runs the home screen's aircraft picker. A pager of model images sets the selection mode on the
 * shared drone object, and drone events drive most of what follows. When an aircraft is connected
 * and reports an activation serial number, getBindDevice starts a chain of server calls:
 * getEquipmentDetails, then onSynchronizeAirData, then getCanReplaceService, then
 * onCanReplaceService. That chain decides whether the bind and buy rows show and which forbid or
 * bind commands go to the aircraft; AIR_NO_FLY replies feed retries through onSynAirService. A
 * purchase runs from the can-buy query through product and order requests to a pay dialog, then a
 * WeChat or web payment, then PayResultActivity started by registerActivity, whose result returns
 * to the callback set up in initWidget. initWidget has to run first, because initView sets app and
 * drone, which most paths read.
 */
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
import android.content.DialogInterface;
import com.alretra.drone.activities.bean.PromotionalActivitiesBean;
import com.alretra.drone.activities.dialog.BuyExperienceMachineDialog;
import com.alretra.drone.activities.dialog.BuyPaymentBalanceDialog;
import com.alretra.drone.dialogs.OneButTipsDialog;
import com.alretra.drone.equipmentManage.activity.DeviceAssAccountDesActivity;
import com.bridalor.drone.bean.CommonActivation;
import com.alretra.drone.equipmentManage.bean.AirFlyBindBean;
import com.alretra.drone.equipmentManage.bean.DeviceRemote;
import com.alretra.drone.equipmentManage.bean.SynAirBus;
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil;
import com.bridalor.utils.AirType;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;
import androidx.core.content.ContextCompat;
import com.alretra.drone.equipmentManage.activity.PayResultActivity;
import com.alretra.drone.equipmentManage.utils.DeviceNetTipUtil;
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity;
import com.alretra.drone.wxapi.bean.WPayBean;
import java.util.HashMap;
import java.util.Map;
import android.app.Activity;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.gson.reflect.TypeToken;
import com.briverel.hubsanlib.basemvp.boby.FormBodys;
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.alretra.drone.equipmentManage.activity.AirCertificationActivity;
import com.alretra.drone.equipmentManage.bean.AirCertificationInfoBean;
import com.alretra.drone.equipmentManage.bean.BindDeviceBus;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.alretraDrone.api.RSAsecurity;
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil;
import com.alretra.drone.alretraDrone.hutils.ValidateHelper;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import okhttp3.Call;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.alretra.drone.wxapi.WXPayEntryActivity;
import com.alretra.drone.wxapi.bean.PayBean;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirName;
import com.elnotix.util.OSUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import java.util.Objects;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import com.elbeTro.ui.FindAirActivity;
import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.alretra.drone.databinding.MainRightPopBinding;
import com.alretra.drone.ucenter.UserBean;
import com.elnotix.ui.RecordActivity;
import com.briverel.hubsanlib.commonutils.ConvertUtils;
import com.alretra.drone.activities.bean.AirCarefreeBean;
import com.alretra.drone.utils.MD5Util;
import com.lorbelix.FlyTipsWebActivity;
import java.util.Calendar;


/**
 * Besides the page and drone listeners, the class receives user-center results through getResult
 * and presenter results through the contract methods. Several contract methods are also called
 * directly by the OkHttp callbacks below after they parse a response. The host activity has to
 * implement OnExitAppListener, because onAttach casts to it. The start-flight and binding-dialog
 * paths also cast the host to NewSelectTableActivity.
 */
public class NewSelectModelsFragment extends BaseFragment<NewSelectModelsPresenterImpl, NewSelectModelsActivityBinding>
        implements ViewPager.OnPageChangeListener, AlretraDroneInterfaces.OnDroneListener, UCenterCallBack, NewSelectModelsContract.View {

    /**
     * Argument key. initWidget reads the same literal text from the fragment's arguments.
     */
    public static final String ONE_INDEX = "SelectModel_index";
    /**
     * Both fields are set in initView and read by almost every handler. Calling a handler before
     * initView has run would dereference null.
     */
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    /**
     * productName and pics come from matching helper calls that take the same developer flag, so
     * index i of each should describe the same model. The length of pics sets the dot count and
     * the number of pages.
     */
    private String[] productName;
    private Bitmap[] pics;
    /**
     * bannerUrl, bannerImg and bannerId describe the promotional banner now being shown. webUrl
     * holds the link chosen in that banner's dialog. activityUrl holds the link used by the
     * worry-free exchange login callback.
     */
    String bannerUrl, bannerImg, webUrl, activityUrl;
    int bannerId;
    /**
     * Assigned by casting the host in onAttach. A host that does not implement the interface makes
     * the attach throw ClassCastException.
     */
    private OnExitAppListener onExitAppListener;
    /**
     * Model names in page order, so a pager position is also an index here. onPageSelected returns
     * early for any position at or beyond the size.
     */
    private List<String> mListType = new ArrayList<>();
    /**
     * Starts at 100 until initView sets it to 0. After that it follows the selected page and is
     * posted in UpdateAppBus when the user starts a flight.
     */
    private int selectItemId = 100;
    /**
     * Read only when the network comes back with a pending mall request. It chooses between the
     * sync-login path and the direct-link request.
     */
    private boolean loginSuccess;
    /**
     * The adapter owns the ImageViews built in initViewPage, one for each bitmap in pics.
     */
    private ViewPagerAdapter vpAdapter;
    private List<View> views;
    /**
     * Used for the user-center sync login and to turn a result code into display text in
     * getResult.
     */
    private UcPreserter ucpreserter;
    DotsControl dotsControl;
    private CommonDialog storagePermissionsDialog;
    /**
     * Marks a pending mall request that the next network-state event resolves. Both network cases
     * clear it once they act.
     */
    private boolean selectAlretraMore = false;
    /**
     * Both developer flags are read in initWidget before initView, so the image and name arrays
     * include or leave out developer entries consistently.
     */
    boolean isDeveloperMode;
    boolean isDeveloperTest;

    /**
     * Refreshed in initWidget and onResume. While true, the bind, buy, record, shop and finder
     * actions send the user to login instead.
     */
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
    /**
     * Read again from preferences right before each use, so a login made in another screen is
     * picked up.
     */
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
    /**
     * One shared Gson for the JSON listeners. The OkHttp callbacks below create their own instance
     * for each parse.
     */
    private Gson gson = new Gson();
    /**
     * Created in initWidget and unregistered in onDestroy. Every pay-result launch checks it for
     * null first, so a launch that comes before registration is dropped rather than crashing.
     */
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
     * While true, each heartbeat runs autoChooseProduct. showAutoChoose clears it once a known
     * model matches, so the picker stops re-matching. Resume and both disconnection events set it
     * back.
     */
    private boolean heartBeat = true;
    /**
     * Set when the can-buy query returns code 200 in the Malaysia region. It sends the product
     * choice to a web page instead of posting an order, and it is passed into BuyExchangeDialog.
     */
    private boolean isMalaysiaBuyCarefree = false;
    /**
     * Kept as fields so a second open is skipped while one is showing, and so dismissDialog can
     * close them after a payment step.
     */
    private PayCostDialog payDialog = null;
    private PayExpAirDialog payExpDialog = null;

    /**
     * Web-login response for the promotions ticker. Each branch runs on the UI thread. Code 200
     * opens the activity page with the sync URL list; other codes show the server message.
     */
    private AjaxCallBack<Object> promotingEventLoginCallBack = new AjaxCallBack<Object>() {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(Object result) {
            super.onSuccess(result);
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Object response = ApiResponse.get(result.toString(), WebLoginResponse.class);
                    if (response != null) {
                        WebLoginResponse mResponse = (WebLoginResponse) response;
                        if (mResponse.getCode() == 200) {
                            // The sync list from the response is passed as synUrl so the web
                            // screen can use it along with the target page.
                            ArrayList<String> tongbu = StringUtils.getTongbuWebUrl(mResponse.getTongbu());
                            //打开活动页面
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("synUrl", tongbu);
                            bundle.putString("url", "https://after-sale.dronemaker.example/index/activity/index");
                            openActivity(NTWebInfoActivity.class, bundle);
                        } else {
                            showShortToast(mResponse.getErrorMsg());
                            // Code 417 opens the login screen and finishes the host activity, so
                            // the user cannot return to this screen without logging in again.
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
                    // The error number alone picks the message, and the throwable is not shown.
                    MyHttpUtils.showSysErrorMessage(getContext(), errorNo);
                }
            });
        }
    };

    /**
     * True from onResume until onPause or onStop. The disconnection handlers only unlock the
     * picker, and relay connections only request version or activation data, while this is set.
     */
    boolean isOnShow = false;
    /**
     * Counts relay connections since the last relay disconnection, which sets it back to 0.
     * Example: disconnect, then connect twice: the first connect sees 0, resets the no-show flag
     * and leaves 1; the second leaves 2 and touches nothing.
     */
    int onceTime = 0;

    /**
     * Holds the two-second polling interval from obtainBindDevice. It is cleared on air
     * disconnection and disposed in onDestroy.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Attached to the record entry and also to the untouch overlay. A tap on the overlay reaches
     * this listener but matches no branch, so the overlay takes taps without acting on them.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v == mVBind.alretraRecordEnter) {
                // Returns early when AntiShake.check reports this tap on the same view id as a
                // repeat.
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
            // One repeat check on the view id covers every branch below.
            if (AntiShake.check(view.getId())) {//防抖动
                return;
            }
            // The start button checks, in order: privacy consent, then guest mode in a
            // mainland-China region, then an empty mobile number. Only after all three pass does
            // it post the sticky UpdateAppBus with the page id and shown name.
            if (view == mVBind.alretraSelectSprinerSubmit) {//选择型号后，点击开始飞行
                // Without consent, the first-open screen is shown with type 1 and nothing is
                // posted.
                if (!Utils.isAgreePrivacyPolicy()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    openActivity(FirstOpenAppActivity.class, bundle);
                    return;
                }
                // The region code saved in APPSetting wins when set. Otherwise the area code
                // worked out from the activity is used.
                final String jsonTextCG = Utils.getAreaCode(requireActivity());
                String countryCode = !TextUtils.isEmpty(APPSetting.countryCode) ? APPSetting.countryCode : jsonTextCG;

                // Casts the host to NewSelectTableActivity; another host type would throw here.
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
                // Replaces the default transition with a bottom-to-top slide for the selector
                // screen.
                getContext().overridePendingTransition(R.anim.activity_bottom_top_in, 0);
            } else if (view == mVBind.alretraLandingWaitDialog) {
                mVBind.alretraLandingWaitDialog.setVisibility(View.GONE);
            } else if (view == mVBind.headImage) {
                // The head image does nothing outside test mode.
                if (Utils.isTestMode()) {
                    openActivity(Test1Activity.class);
                }
            } else if (view == mVBind.tvBindNowDevice) {//绑定遥控
                if (isCustomerMode) {//非登陆状态下，点击跳转到登陆界面
                    gotoLogin();
                } else {
                    // Both the device record and the saved user are required. When the device
                    // already has an email, it must equal the user's email, or a toast is shown
                    // and nothing opens.
                    userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
                    if (device == null || userInfo == null) {
                        showShortToast(R.string.equ_text3);
                        return;
                    }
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
                    // Reuses a dialog built by an earlier product fetch. Otherwise it fetches the
                    // product, and onCarefreeProductBySn builds the dialog, which the user can
                    // then open with another tap.
                    if (buyExchangeDialog != null) {
                        buyExchangeDialog.show();
                    } else {
                        getCarefreeProductBySn();
                    }
                }
            } else if (view == mVBind.tvOQCDetect) {//OQC检测
                // OQCType is stored before the async login check because onDataListener reads it
                // when the response arrives, to choose the detection or SN screen.
                OQCType = 1;
                SamApi.OQCIsLogin(getContext(), onDataListener);
            } else if (view == mVBind.tvSNRegistrationAndEntry) {//SN注册与录入
                OQCType = 2;
                SamApi.OQCIsLogin(getContext(), onDataListener);
            }
        }
    };

    /**
     * Handles the shop web login. Unlike the other login callbacks here, it does its work directly
     * in the callback without posting to the UI thread. It opens the shop URL from the response,
     * marked as the mall view.
     */
    AjaxCallBack webLoginCallBack = new AjaxCallBack<String>() {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            // ApiResponse.get returns null for a body it cannot map, and in that case nothing is
            // shown.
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
                // Logged only when the response parsed.
                LogX.e("onSuccess----------------" + t + "##########" + mResponse.toString());
            }
        }

        @Override
        public void onFailure(Throwable t, final int errorNo, final String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            // Uses the application instance as the context for the error message instead of the
            // fragment's activity.
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo);
        }
    };
    /**
     * 1: OQC检测, 2: SN注册与录入
     */
    private int OQCType = 0;
    //是否自动向页面传递选择的飞机信息
    boolean needAutoChoose = true;
    /**
     * Set by autoChooseProduct to the mode code of the matched model, and cleared when nothing
     * matches or the relay disconnects. onCanReplaceService asks AirType whether it names a model
     * that should show neither row.
     */
    private String autoAirName = "";


    /**
     * Shared by the OQC login check, the sales channel login check and the can-buy banner query.
     * Because the three responses share one listener, it tells them apart by a substring of the
     * request path.
     */
    public OkHttpUtil.OnDataListener onDataListener = new OkHttpUtil.OnDataListener() {
        @Override
        public void onResponse(String viewPath, String totalString, Headers header, Response responseThis) {
            try {
                if (viewPath.contains("https://after-sale.dronemaker.example/index/oqc_login/isLogin.html")) {//判断OQC用户是否登陆
                    LogX.e("判断OQC用户是否登陆");
                    JSONObject jsonObject = new JSONObject(totalString);
                    // Code 1 means the session exists: the returned token is saved, then the
                    // screen for the recorded OQCType opens. Any other code opens the OQC login,
                    // passing OQCType along so the flow can continue after login.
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
                        bundle.putInt("OQCType",OQCType);
                        openActivity(OQCUserLoginActivity.class,bundle);
                    }
                }else if (viewPath.contains("https://carefree.dronemaker.example/index/api/canBuyCarefree")) {//获取无忧换购详情
                    LogX.e("获取无忧换购买详情: " + totalString);
                    JSONObject jsonObject = new JSONObject(totalString);
                    // Code 100 stores the exchange info. When it carries an activity banner and
                    // the region is foreign, the banner size is measured so the dialog can be
                    // sized. The no-show flag is set so onCanReplaceService does not request the
                    // banner again in this session.
                    if (jsonObject.getInt("code") == 100) {
                        careFreeBean = gson.fromJson(totalString, CanBuyCareFreeBean.class);
                        if (careFreeBean.getOther() != null && careFreeBean.getOther().getActivity() != null && Constants.isForeign()) {
                            GitImageOriginWidthAndHeight.getPicSize(careFreeBean.getOther().getActivity_banner(), onPicWorryFreeExchangeDialogListener);
                            DataHolder.getInstance().setNoShowBuyCarefree(true);
                        }
                    }
                }else if (viewPath.contains("https://after-sale-distributor.example/index/login/isLogin.html")) {//判断销售渠道登记是否登录
                    LogX.e("判断销售渠道登记是否登录");
                    JSONObject jsonObject = new JSONObject(totalString);
                    // Same token rule as the OQC check, but the token goes under its own key and
                    // opens the dealer registration screens.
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
            // Any failure of the three requests gets the same network toast, whichever request it
            // was.
            app.getToastUtil().showToast(R.string.net_error_tip);
        }
    };

    public interface OnExitAppListener {
        void doExitApp();
    }

    /**
     * Runs on the main looper. Message codes: 101 re-enters control with a mode, 7 opens the mall
     * web page, 8 hides the wait overlay, 9 refreshes the user-type label, 2 shows a toast, 5
     * reports a timeout, and 11 requests a pay URL for a trial order.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case 101:
                    // The object carries the selection mode from RESTART_CONTROL. A null object
                    // keeps the current mode.
                    if (msg.obj != null) {//更新飞机的遥控器选择模式
                        drone.airBaseParameters.setAirSelectMode(msg.obj.toString());
                    }

                    // Shows the wait view for five seconds, then re-enables the submit button that
                    // RESTART_CONTROL disabled and starts the control screen with the stored mode.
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

                // Sent by getResult with the mall URL and parameter string in the message data.
                // The timeout is stopped first so a late message 5 does not show a timeout toast.
                case 7:// 获取到商城地址跳转界面
                    mVBind.alretraLandingWaitDialog.setVisibility(View.GONE);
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
                    // Empty or missing text is skipped so no blank toast appears.
                    if (msg.obj != null && !msg.obj.toString().equals("")) {
                        showShortToast(msg.obj.toString());
                    }
                    break;
                // Sent by mTimeRunnable six seconds after startRegisterTimerTask, unless
                // stopRegisterTime removed it first.
                case 5:    // 连接超时
                    mVBind.alretraLandingWaitDialog.setVisibility(View.GONE);
                    stopRegisterTime();
                    showShortToast(getResources().getString(R.string.alretra_501_setting_relay_timeout_notify));
                    break;
                case 11:
                    // The object is the TryOrderBean from the trial pay dialog. Type 3 is passed
                    // on, so onWxappapiPay continues with wxPayReq type 4.
                    TryOrderBean tryBean = (TryOrderBean) msg.obj;
                    //创建订单请求支付链接
                    requestWxappapiPayUrl(tryBean.getPayUrl(), 3);
                    break;
            }
        }
    };

    /**
     * Picks the storage permission set by API level: levels below 33 use one array and 33 and up
     * use the other.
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
     * Only sends code 5 to the main handler, so the timeout toast and cleanup run in
     * handleMessage.
     */
    private Runnable mTimeRunnable = () -> {
        Message message = new Message();
        message.what = 5;
        mHandler.sendMessage(message);
    };

    /**
     * The size callback posts to the UI thread before showing the dialog, since the dialog is a
     * view operation.
     */
    private GitImageOriginWidthAndHeight.OnPicListener onPicPromotionalActivitiesDialogListener = new GitImageOriginWidthAndHeight.OnPicListener() {
        @Override
        public void onImageSize(int width, int height) {
            getContext().runOnUiThread(() -> {
                LogX.e("TraceLog# banner width: " + width + " height: " + height);
                showPromotionalActivitiesDialog(bannerImg, bannerUrl, width, height);
            });
        }
    };

    /**
     * activitiesBeans is the queue of banners matched to the last connected aircraft, and
     * currentPosition is the index of the next one to show. activeIds holds banner ids the user
     * muted and is reloaded from preferences before each dialog.
     */
    List<PromotionalActivitiesBean> activitiesBeans = new ArrayList<>();
    List<String> activeIds = new ArrayList<>();
    int currentPosition = 0;

    /**
     * Closing a banner dialog shows the next queued banner, and joining opens its page after a
     * login check.
     */
    PromotionalActivitiesDialog.PromotionalActivitiesDialogListener promotionalActivitiesDialogListener = new PromotionalActivitiesDialog.PromotionalActivitiesDialogListener() {
        @Override
        public void promotionalActivitiesDialogEvent(View view, String s) {
            // show the next queued activity banner, if any
            if (activitiesBeans.size() > currentPosition) {
                // Example: with three queued banners and the first already shown, currentPosition
                // is 1. Closing shows index 1 and leaves 2, and the banner at index 2 follows
                // after the next close.
                bannerUrl = activitiesBeans.get(currentPosition).getUrl();
                bannerImg = activitiesBeans.get(currentPosition).getBannerImg();
                bannerId = activitiesBeans.get(currentPosition).getId();
                currentPosition++;
                GitImageOriginWidthAndHeight.getPicSize(bannerImg, onPicPromotionalActivitiesDialogListener);
            }
        }

        @Override
        public void onJoin(String url) {
            // The link is stored before the login request so promotionalActivitiesLoginCallBack
            // can open it once the login returns.
            webUrl = url;
            if (PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)) {
                gotoLogin();
            } else {
                toPromotionalActivities();
            }
        }
    };

    /**
     * Same response rules as the other web logins, but it opens webUrl, the link chosen in the
     * banner dialog.
     */
    private AjaxCallBack<Object> promotionalActivitiesLoginCallBack = new AjaxCallBack<Object>() {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(Object t) {
            super.onSuccess(t);
            getContext().runOnUiThread(() -> {
                Object o = ApiResponse.get(t.toString(), WebLoginResponse.class);
                if (o != null) {
                    WebLoginResponse response = (WebLoginResponse) o;
                    if (response.getCode() == 200) {
                        ArrayList<String> tongbuWebUrl = StringUtils.getTongbuWebUrl(response.getTongbu());
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("synUrl", tongbuWebUrl);
                        bundle.putString("url", webUrl);
                        openActivity(NTWebInfoActivity.class, bundle);
                    } else {
                        showShortToast(response.getErrorMsg());
                        if (response.getCode() == 417) {
                            openActivity(Utils.loginActivityClass());
                            getContext().finish();
                        }
                    }
                }
            });
        }

        @Override
        public void onFailure(Throwable e, int errorNo, String s) {
            super.onFailure(e, errorNo, s);
            getContext().runOnUiThread(() -> MyHttpUtils.showSysErrorMessage(getContext(), errorNo));
        }
    };

    /**
     * Reads the banner and link from careFreeBean when the size arrives, so careFreeBean must
     * still hold the code-100 response from the can-buy query.
     */
    private GitImageOriginWidthAndHeight.OnPicListener onPicWorryFreeExchangeDialogListener = new GitImageOriginWidthAndHeight.OnPicListener() {
        @Override
        public void onImageSize(int width, int height) {
            getContext().runOnUiThread(() -> showWorryFreeExchangeDialog(careFreeBean.getOther().getActivity_banner(), careFreeBean.getOther().getActivity().getUrl(), width, height));
        }
    };

    /**
     * Tapping the banner goes to login in guest mode and otherwise starts the exchange login.
     * Closing it shows the wifi and bluetooth tips dialog.
     */
    WorryFreeExchangeDialog.WorryFreeExchangeDialogListener onWorryFreeExchangeListener = new WorryFreeExchangeDialog.WorryFreeExchangeDialogListener() {
        @Override
        public void ivActivityClick() {
            if (PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)) {
                gotoLogin();
            } else {
                toBuyWorryFreeExchange();
            }
        }

        @Override
        public void ivCloseClick() {
            showWifiAndBluetoothTips();
        }
    };

    /**
     * Opens activityUrl, which showWorryFreeExchangeDialog stored, once the web login succeeds.
     */
    private AjaxCallBack<Object> worryFreeExchangeLoginCallBack = new AjaxCallBack<Object>() {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(Object t) {
            super.onSuccess(t);
            getContext().runOnUiThread(() -> {
                Object o = ApiResponse.get(t.toString(), WebLoginResponse.class);
                if (o != null) {
                    WebLoginResponse response = (WebLoginResponse) o;
                    if (response.getCode() == 200) {
                        ArrayList<String> tongbuWebUrl = StringUtils.getTongbuWebUrl(response.getTongbu());
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("synUrl", tongbuWebUrl);
                        bundle.putString("url", activityUrl);
                        openActivity(NTWebInfoActivity.class, bundle);
                    } else {
                        showShortToast(response.getErrorMsg());
                        if (response.getCode() == 417) {
                            openActivity(Utils.loginActivityClass());
                            getContext().finish();
                        }
                    }
                }
            });
        }

        @Override
        public void onFailure(Throwable e, int errorNo, String s) {
            super.onFailure(e, errorNo, s);
            getContext().runOnUiThread(() -> MyHttpUtils.showSysErrorMessage(getContext(), errorNo));
        }
    };

    /**
     * Each dialog is kept so it can be skipped while showing and closed from onPauseActivity.
     */
    private CommonDialog worryFreeExchangeTipsDialog = null;
    private BuyExperienceMachineDialog buyExperienceMachineDialog = null;
    private BuyPaymentBalanceDialog buyPaymentBalanceDialog = null;

    /**
     * Code 100 stores the server device record and syncs with mark 0, then asks for account
     * binding when the record has no email. Code 998 with a known serial starts from an empty
     * record and mark 1, which makes onCanReplaceService fill it from the aircraft. Any other
     * code, or a null result, hides both rows.
     */
    @Override
    public void getEquipmentDetails(BaseResponseBean<MyEquipment> result) {
        LogX.e("TraceLog# getEquipmentDetails  result：" + result);
        if (result != null) {
            if (result.getCode() == 100) {

                device = result.getData();
                // The sync runs before the binding dialog so the rows and commands are sent even
                // if the dialog is suppressed.
                onSynchronizeAirData(0);

                LogX.e("TraceLog# Email：" + device.getEmail());
                if (device.getEmail() == null || TextUtils.isEmpty(device.getEmail())) {

                    showBindingAccountDialog();
                    LogX.e("TraceLog# showBindingAccountDialog");

                }

            } else if (result.getCode() == 998 && !TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                device = new MyEquipment();
                onSynchronizeAirData(1);
                showBindingAccountDialog();
                LogX.e("TraceLog# showBindingAccountDialog");

            } else {
                mVBind.llBindNowDevice.setVisibility(View.GONE);
                mVBind.llBuyNowDevice.setVisibility(View.GONE);
            }

        } else {
            mVBind.llBindNowDevice.setVisibility(View.GONE);
            mVBind.llBuyNowDevice.setVisibility(View.GONE);
        }
    }

    /**
     * Skipped while already showing, after the user has chosen either button once in this fragment
     * (isShowed), and when Utils.isScreenChange reports a change.
     */
    private void showBindingAccountDialog() {
        if (bindingAccountDialog != null && bindingAccountDialog.isShowing()) {
            return;
        }
        if (isShowed) {
            return;
        }
        if (Utils.isScreenChange(getActivity())) {
            return;
        }
        bindingAccountDialog = new CommonDialog.BuilderType(getActivity()).setDialogType(CommonDialog.Companion.getTITLE_TIPS()).setTitle(R.string.warm_tip).setContent(R.string.binding_account_tip).setRightButton(R.string.cancel, (DialogInterface.OnClickListener) (dialog, i) -> {
                    // Declining still marks the dialog as handled, then asks the host to check its
                    // reminder for this serial number.
                    isShowed = true;
                    bindingAccountDialog.dismiss();
                    NewSelectTableActivity activity = (NewSelectTableActivity) getActivity();
                    if (activity != null)
                        activity.chearkDynamicReminderForModelSNPre(drone.airBaseParameters.getActivationSN());
                })
                .setLeftButton(R.string.binding_account, (DialogInterface.OnClickListener) (dialogInterface, i) -> {
                    // Guests go to login. Otherwise the same email rule as the bind row applies,
                    // and a matching or empty email opens the account association screen. A
                    // missing device or user shows a toast and returns before isShowed is set or
                    // the dialog is dismissed.
                    if (isCustomerMode) {
                        gotoLogin();
                    } else {
                        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
                        if (device != null && userInfo != null) {
                            if (!TextUtils.isEmpty(device.getEmail()) && !device.getEmail().equals(userInfo.getEmail())) {
                                showShortToast(getResources().getString(R.string.device_net_tip10));
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("AIRBEAN", device);
                                openActivity(DeviceAssAccountDesActivity.class, bundle);
                            }
                        } else {
                            showShortToast(R.string.equ_text3);
                            return;
                        }
                    }
                    isShowed = true;
                    bindingAccountDialog.dismiss();
                })
                .build();

        bindingAccountDialog.show();
    }


    /**
     * mark is forwarded to getCanReplaceService as its access flag. The first part picks rows and
     * the remote bind or unbind. The second part compares the server's lost flag with the
     * aircraft's forbid state. Example: a record with serial equal to the activation SN, lost flag
     * 1 and no forbid on the aircraft sends the forbid command.
     */
    private void onSynchronizeAirData(int mark) {
        // With no remote on record, a lost device hides both rows and any other device asks
        // whether it can be replaced. If the aircraft still reports a bound remote, an unbind is
        // sent so both sides agree.
        if (device.getRemote() == null) {
            if (device.getLosted() == 1) {
                mVBind.llBindNowDevice.setVisibility(View.GONE);
                mVBind.llBuyNowDevice.setVisibility(View.GONE);
            } else {
                getCanReplaceService(mark);
            }

            if (drone.airBaseParameters.isRemoteBinded()) {
                sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE.getValue(), drone.airBaseParameters.getActivationSN());
            }
        } else {
            // A record with an email is already tied to an account, so both rows stay hidden.
            if (!TextUtils.isEmpty(device.getEmail())) {
                mVBind.llBindNowDevice.setVisibility(View.GONE);
                mVBind.llBuyNowDevice.setVisibility(View.GONE);
            } else {
                if (device.getLosted() == 1) {
                    mVBind.llBindNowDevice.setVisibility(View.GONE);
                    mVBind.llBuyNowDevice.setVisibility(View.GONE);
                } else {
                    getCanReplaceService(mark);
                }
            }
            // A bind is sent only for non-agent, non-OQC devices whose aircraft is not bound yet
            // and whose recorded remote serial equals the controller serial the aircraft reports.
            if (!Utils.isAgentDevice() && !Utils.isOQCODevice() && !drone.airBaseParameters.isRemoteBinded() && !TextUtils.isEmpty(device.getRemote().getRemote_sn()) && device.getRemote().getRemote_sn().equals(drone.airBaseParameters.getControlSN())) {
                sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE.getValue(), drone.airBaseParameters.getActivationSN());
            }
        }


        //当前没有绑定设备
        if (device == null || TextUtils.isEmpty(device.getSerial_number())) {
            // Without a serial on record, any forbid or remote binding left on the aircraft is
            // cleared.
            if (drone.airBaseParameters.isFlyforbid()) {
                sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCERFORBID.getValue(), drone.airBaseParameters.getActivationSN());
            }
            if (drone.airBaseParameters.isRemoteBinded()) {
                sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE.getValue(), drone.airBaseParameters.getActivationSN());
            }

        } else {
            //判断无人机判定禁飞是否需要取消
            if (device.getSerial_number().equals(drone.airBaseParameters.getActivationSN())) {
                //如果新航点正常，航点拒绝起飞---需要发命令取消航点拒绝
                if (device.getLosted() == 0 && drone.airBaseParameters.isFlyforbid()) {
                    // Lost flag 0 with forbid active cancels the forbid. The reverse case forbids.
                    // Matching states send nothing.
                    sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCERFORBID.getValue(), drone.airBaseParameters.getActivationSN());
                } else if (device.getLosted() == 1 && !drone.airBaseParameters.isFlyforbid()) {
                    //如果新航点丢失，禁飞航点未拒绝起飞----需要发命令航点拒绝
                    sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_FORBID.getValue(), drone.airBaseParameters.getActivationSN());
                }
            }
        }
    }

    /**
     * Asks the user to bind a remote control. Confirming follows the same guest and email rules as
     * the bind row, and cancelling does nothing.
     */
    private void showBindDialog() {
        OneButTipsDialog oneButTipsDialog = new OneButTipsDialog(getContext(), getResources().getString(R.string.warm_tip), getResources().getString(R.string.please_bind_remote_control), getResources().getString(R.string.bind_now), getResources().getString(R.string.no_bind_now), 0);
        oneButTipsDialog.show(getContext());
        oneButTipsDialog.setClicklistener(new OneButTipsDialog.OnCommonClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (isCustomerMode) {
                    gotoLogin();
                } else {
                    userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
                    if (device != null && userInfo != null) {
                        if (!TextUtils.isEmpty(device.getEmail()) && !device.getEmail().equals(userInfo.getEmail())) {
                            showShortToast(getResources().getString(R.string.device_net_tip10));
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("AIRBEAN", device);
                            openActivity(BindRemoteControlDesActivity.class, bundle);
                        }
                    } else {
                        showShortToast(R.string.equ_text3);
                        return;
                    }
                }
            }

            @Override
            public void doCancel() {

            }
        });


    }
    /**
     * Schedules a one-second resend for command type 1 forbid, 2 cancel forbid, 3 bind remote or 4
     * unbind remote. Each type has its own composite and counter. The counter goes up before the
     * check, so an eleventh failed reply stops the retries, and the counter is reset inside the
     * check on the composite's size.
     */
    private void onSynAirService(int type) {
        switch (type) {
            case 1:
                if (++actionForbidCount > 10) {
                    if (actionForbid != null && actionForbid.size() > 0) {
                        actionForbid.clear();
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
                        actionCancerforbid.clear();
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
                        aircraftBindRemote.clear();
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
                        aircraftCancerRemote.clear();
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
        // Only logs by command value. Values 4, 5, 7 and 8 are logged as forbid, cancel forbid,
        // bind remote and unbind remote. Every value, logged or not, is then sent with the serial
        // number.
        switch (commandvalue) {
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
        drone.sendMsgAPIH517A.activationAir(commandvalue, aircraftSn);
    }

    /**
     * 根据返回码处理绑定设备与购买入口的显示
     */
    @Override
    public void onCanReplaceService(BaseResponseBean<String> retuens, int access) {
        // Codes other than 100 pick the rows by value: 72 and 73 may offer a purchase, 71 and 74
        // hide both rows, and any other value leaves the rows as they were.
        if (retuens.getCode() != 100) {
            switch (retuens.getCode()) {
                case 72:
                case 73:
                    // Models that AirType flags through autoAirName hide both rows. Otherwise the
                    // bind row is hidden and the stored care state decides whether a purchase is
                    // checked.
                    if (!AirType.isDetect517or117PlaneType(autoAirName)) {
                        mVBind.llBindNowDevice.setVisibility(View.GONE);
                        //需要判断是否需要刷新过保修
                        boolean isRefreshData = DevicInfoUtil.INSTANCE.obtainDevicCareRefresh(context, drone.airBaseParameters.getActivationSN());
                        if (isRefreshData) {
                            getCanBuyCarefree();
                            //判断是否是第一次启动APP，如果是并且是72、73，则需要弹出立即购买售后弹窗
                            if (!DataHolder.getInstance().isNoShowBuyCarefree()) {
                                // Goes through onDataListener, whose can-buy branch may show the
                                // exchange banner.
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
            // access 1 means the server had no record, so a local record is built from the
            // aircraft: no email, not lost, and a remote set to the controller serial. Later
            // binding screens get this record.
            if (access == 1) {
                if (device == null) {
                    device = new MyEquipment();
                }
                device.setName(drone.airBaseParameters.getModelName());
                // The SKU is the first two characters of the serial, taken only when the serial is
                // longer than two. Example: a serial of length seven gives its two leading
                // characters, and a serial of length two leaves serial and SKU unset.
                if (!TextUtils.isEmpty(drone.airBaseParameters.getActivationSN()) && drone.airBaseParameters.getActivationSN().length() > 2) {
                    device.setSerial_number(drone.airBaseParameters.getActivationSN());
                    device.setSku(drone.airBaseParameters.getActivationSN().substring(0, 2));
                }
                device.setEmail("");
                device.setSelect(true);
                device.setLosted(0);
                DeviceRemote deviceRemote = new DeviceRemote();
                deviceRemote.setRemote_sn(drone.airBaseParameters.getControlSN());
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
                // No network cancels a pending mall request with a toast and hides the wait
                // overlay through message 8.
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
                // With network back and a mall request pending, an earlier login opens the
                // user-center page directly. Otherwise a link request runs on a new thread with
                // this fragment as the result callback, and the six-second timeout starts.
                if (selectAlretraMore) {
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
                // Relay loss resets connection tracking and the matched model. The picker is
                // unlocked only when the screen is shown and no aircraft link remains.
                onceTime = 0;
                heartBeat = true;
                autoAirName = "";
                if (isOnShow) {
                    if (!drone.airConnectionStatus.isAirConnection()) {
                        disAutoChoose();
                    }
                }

                this.drone.airBaseParameters.setModelName("");
                this.drone.relayHeartBeat.setH501m_modelName("");
                break;
            case ERROR_PLAY:
                // The object is a page index. Negative values are ignored here, and setCurView
                // ignores values past the last page.
                Integer viewIndex = (Integer) object;
                if (viewIndex >= 0)
                    setCurView(viewIndex);
                break;
            case ALRETRA_AIR_DISCONNECTION:
                // Aircraft loss clears the device record, allows a new fetch, stops polling, and
                // cancels every pending retry with its counter, so a later connection starts from
                // zero.
                showCertification(false);
                if (isOnShow) {
                    disAutoChoose();
                }
                device = null;
                isGetDevice = true;
                heartBeat = true;
                this.drone.airBaseParameters.setModelName("");
                mVBind.llBindNowDevice.setVisibility(View.GONE);
                mVBind.llBuyNowDevice.setVisibility(View.GONE);
                //对绑定账号的对话框做处理
                bindingAccountDialogDis();
                if (compositeDisposable != null && compositeDisposable.size() > 0) {//清除倒计时
                    compositeDisposable.clear();
                }
                if (actionForbid != null && actionForbid.size() > 0) {//清除禁飞倒计时
                    actionForbid.clear();
                }
                actionForbidCount = 0;
                if (actionCancerforbid != null && actionCancerforbid.size() > 0) {//清除取消禁飞倒计时
                    actionCancerforbid.clear();
                }
                actionCancerforbidCount = 0;
                if (aircraftBindRemote != null && aircraftBindRemote.size() > 0) {//清除遥控器绑定倒计时
                    aircraftBindRemote.clear();
                }
                aircraftBindRemoteCount = 0;
                if (aircraftCancerRemote != null && aircraftCancerRemote.size() > 0) {//清除取消绑定遥控器倒计时
                    aircraftCancerRemote.clear();
                }
                aircraftCancerRemoteCount = 0;
                break;
            case ALRETRA_HEARTBEAT:
                // Each heartbeat tries to match the reported model until one match clears
                // heartBeat.
                if(heartBeat){
                    autoChooseProduct();
                }
                break;
            case ALRETRA_CONNECTION_RELAY:
                // The first relay connection after a disconnection allows the purchase banner to
                // show again.
                if (onceTime == 0) {
                    //标识时候展示了第一次立即购买弹窗
                    DataHolder.getInstance().setNoShowBuyCarefree(false);
                }
                ++onceTime;
                if (isOnShow) {
                    // Without a relay model name, the version is requested first. With one, remote
                    // activation is requested when the model supports it, no controller serial is
                    // known yet, and no request was made in the last two seconds.
                    if (TextUtils.isEmpty(drone.relayHeartBeat.getH501m_modelName())) {
                        LogX.e("请求获取遥控器版本号");
                        drone.sendMsgAPIH517A.sendRequesRelayVersion();
                    } else {
                        if (AirType.isGetRemoteActivation(drone) && TextUtils.isEmpty(drone.airBaseParameters.getControlSN()) && !Utils.isFastClick("remoteActivation", 2000)) {
                            //获取遥控器Sn 是否激活
                            drone.sendMsgAPIH517A.remoteActivation(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue(), "");
                        }
                    }
                    break;
                }
                break;
            case RESTART_CONTROL:
                // Submit stays disabled until message 101 re-enables it five seconds after the 200
                // ms delay.
                mVBind.alretraSelectSprinerSubmit.setEnabled(false);
                msgdata = new Message();
                msgdata.obj = object.toString();
                msgdata.what = 101;
                mHandler.sendMessageDelayed(msgdata, 200);
                break;

            case AIR_NO_FLY:
                // The reply shows the state the aircraft reached. When that state still disagrees
                // with the server record, the same command is retried. Otherwise a sticky
                // SynAirBus is posted and that type's retries stop. Example for type 4: a lost
                // device and an aircraft still not forbidding means the forbid did not take, so it
                // is sent again.
                AirFlyBindBean airFlyBindBean = (AirFlyBindBean) object;
                //拿到禁飞报文后--需要和产品视图列表里的飞行器数据作对比--可能存在没有设备和飞行器序列号不相符
                if (airFlyBindBean == null || device == null) {
                    // Replies that come before a device record exists are ignored, because there
                    // is nothing to compare.
                    return;
                }
                switch (airFlyBindBean.getType()) {
                    case 4:
                        if ((device.getLosted() == 1) && !drone.airBaseParameters.isFlyforbid()) {
                            LogX.e("sendActionAircraftSnAPI 申请禁飞指令发送次数：" + actionForbidCount);
                            //发送失败 再次发送
                            onSynAirService(1);
                        } else {
                            LogX.e("sendActionAircraftSnAPI 申请禁飞成功");
                            //发送成功
                            RxBus.getDefault().postSticky(new SynAirBus());
                            if (actionForbid != null && actionForbid.size() > 0) {
                                actionForbid.clear();
                                actionForbidCount = 0;
                            }
                        }
                        break;
                    case 5:
                        if ((device.getLosted() == 0) && drone.airBaseParameters.isFlyforbid()) {
                            LogX.e("sendActionAircraftSnAPI 申请取消禁飞指令发送次数：" + actionCancerforbidCount);
                            //发送失败 再次发送
                            onSynAirService(2);
                        } else {
                            //发送成功
                            LogX.e("sendActionAircraftSnAPI 申请取消禁飞成功");
                            RxBus.getDefault().postSticky(new SynAirBus());
                            if (actionCancerforbid != null && actionCancerforbid.size() > 0) {
                                actionCancerforbid.clear();
                                actionCancerforbidCount = 0;
                            }
                        }
                        break;
                    case 7:
                        // Type 7 counts as failed while the aircraft is unbound but the record has
                        // a remote. Type 8 counts as failed while the aircraft is bound but the
                        // record has none.
                        if ((!drone.airBaseParameters.isRemoteBinded() && device.getRemote() != null)) {
                            LogX.e("sendActionAircraftSnAPI 申请绑定遥控器指令发送次数：" + aircraftBindRemoteCount);
                            //发送失败 再次发送
                            onSynAirService(3);
                        } else {
                            //发送成功
                            LogX.e("sendActionAircraftSnAPI 申请绑定遥控器成功");
                            RxBus.getDefault().postSticky(new SynAirBus());
                            if (aircraftBindRemote != null && aircraftBindRemote.size() > 0) {
                                aircraftBindRemote.clear();
                                aircraftBindRemoteCount = 0;
                            }
                        }
                        break;
                    case 8:
                        if ((drone.airBaseParameters.isRemoteBinded() && device.getRemote() == null)) {
                            LogX.e("sendActionAircraftSnAPI 申请解除绑定遥控器指令发送次数：" + aircraftCancerRemoteCount);
                            //发送失败 再次发送
                            onSynAirService(4);
                        } else {
                            //发送成功
                            LogX.e("sendActionAircraftSnAPI 申请解除绑定遥控器成功");
                            RxBus.getDefault().postSticky(new SynAirBus());
                            if (aircraftCancerRemote != null && aircraftCancerRemote.size() > 0) {
                                aircraftCancerRemote.clear();
                                aircraftCancerRemoteCount = 0;
                            }
                        }
                        break;

                }
                break;
            case OQC_TIP_INFO:
                // Message 9 moves the user-type refresh onto the main looper.
                msgdata = new Message();
                msgdata.what = 9;
                mHandler.sendMessage(msgdata);
                break;
        }
    }

    @Override
    public void onCanBuyCarefree(BaseResponseBean<CarefreeBean> result) {
        showWait(false);
        mBuyCarefreeResult = result;
        if (result.getCode() == 100) {
            LogX.e("***** onCanBuyCarefree code : " + mBuyCarefreeResult.getCode());
            isMalaysiaBuyCarefree = false;
            mVBind.llBuyNowDevice.setVisibility(View.VISIBLE);
            if (result.getData() != null && !TextUtils.isEmpty(result.getData().getLastBuyTime())) {
                // The last purchase time fills the placeholder in the re-buy text.
                String tip = String.format(getString(R.string.devicemanager_reBuyTip), result.getData().getLastBuyTime());
                mVBind.tvBuyNowDeviceTip.setText(tip);
                mVBind.tvBuyNowDevice.setText(getString(R.string.devicemanager_reBuyNow));
            } else {
                if (Constants.isForeignTaiWan()) {
                    mVBind.tvBuyNowDeviceTip.setText(getString(R.string.devicemanager_buyNowTip1));
                } else {
                    mVBind.tvBuyNowDeviceTip.setText(getString(R.string.devicemanager_buyNowTip));
                }
                mVBind.tvBuyNowDevice.setText(getString(R.string.alretra_care_refresh4));
            }
            //获取sku
            getCarefreeProductBySn();
        } else if (mBuyCarefreeResult.getCode() == 200) {
            LogX.e("***** onCanBuyCarefree code : " + mBuyCarefreeResult.getCode() + " isMalaysia:" + Constants.isMalaysia());
            if (Constants.isMalaysia()) {
                isMalaysiaBuyCarefree = true;
                mVBind.llBuyNowDevice.setVisibility(View.VISIBLE);
                mVBind.tvBuyNowDeviceTip.setText(getString(R.string.devicemanager_Malaysia_buyNowTip));
                mVBind.tvBuyNowDevice.setText(getString(R.string.alretra_care_refresh4));
                //获取sku
                getCarefreeProductBySn();
            }
        } else if (mBuyCarefreeResult.getCode() == 98) {
            mVBind.llBuyNowDevice.setVisibility(View.GONE);
        } else if (mBuyCarefreeResult.getCode() == 999) {
            mVBind.llBuyNowDevice.setVisibility(View.GONE);
        } else {
            //其它错误
            mVBind.llBuyNowDevice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCarefreeProductBySn(BaseResponseBean<ProductBySku> obj) {
        // Only code 100 with data builds the dialog. Any other result leaves buyExchangeDialog as
        // it was.
        if (obj.getCode() == 100 && obj.getData() != null) {
            productBySku = obj.getData();
            buyExchangeDialog = new BuyExchangeDialog(getContext(), productBySku, new BuyExchangeDialog.SelectProductSkuListener() {
                @Override
                public void onBuyYet() {
                    // The buy-yet action only toasts: when there is no successful can-buy result,
                    // or when that result has no last purchase time. Otherwise it returns
                    // silently.
                    if (mBuyCarefreeResult == null || mBuyCarefreeResult.getCode() != 100) {
                        if (Constants.isForeignTaiWan()) {
                            showShortToast(getString(R.string.alretra_care_refresh18));
                        } else {
                            showShortToast(getString(R.string.alretra_care_refresh5));
                        }
                        return;
                    }
                    if (mBuyCarefreeResult.getData() == null || (mBuyCarefreeResult.getData() != null && TextUtils.isEmpty(mBuyCarefreeResult.getData().getLastBuyTime()))) {
                        if (Constants.isForeignTaiWan()) {
                            showShortToast(getString(R.string.alretra_care_refresh18));
                        } else {
                            showShortToast(getString(R.string.alretra_care_refresh5));
                        }
                        return;
                    }
                }

                @Override
                public void onSelectProductSku(ProductBySku sku) {
                    showWait(true);
                    // The Malaysia flow opens a fixed service page. The others post an order of
                    // type 1, whose result returns through onCarefreeProductService.
                    if (isMalaysiaBuyCarefree) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_MALAYSIA_URL);
                        openActivity(CommWebActivity.class, bundle);
                    } else {
                        postCarefreeProductService(1);
                    }
                }
            }, isMalaysiaBuyCarefree);
        }
    }

    @Override
    public void onCarefreeProductService(BaseResponseBean<OrderBean> result, int payType) {
        showWait(false);
        if (result.getCode() == 1) {
            orderBean = result.getData();
            showPayDialog(payType);
        } else {
            showShortToast(DeviceNetTipUtil.INSTANCE.obtainProductServiceNetTip(getContext(), result.getCode()));
        }
    }

    @Override
    public void onCarefreeOrderDetails(BaseResponseBean<OrderBean> result) {
        showWait(false);
        Intent intent = new Intent(getContext(), PayResultActivity.class);
        if (result != null) {
            if (100 == result.getCode()) {
                orderBean = result.getData();
                // A pay_status of 1 goes to the result screen with the purchased SKU. Any other
                // status, or a null order, is reported as ALRETRA_NET_CODE 1. Every path launches
                // PayResultActivity only when registerActivity has been set.
                if (orderBean != null && orderBean.getPay_status() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("WX_PAY_TYPE", 1);
                    bundle.putParcelable("WX_PAY_SKU", productBySku);
                    intent.putExtras(bundle);
                    if (null != registerActivity) {
                        registerActivity.launch(intent);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("ALRETRA_NET_CODE", 1);
                    bundle.putInt("ALRETRA_PAY_TYPE", 1);
                    intent.putExtras(bundle);
                    if (null != registerActivity) {
                        registerActivity.launch(intent);
                    }
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("ALRETRA_NET_CODE", result.getCode());
                bundle.putInt("ALRETRA_PAY_TYPE", 1);
                intent.putExtras(bundle);
                if (null != registerActivity) {
                    registerActivity.launch(intent);
                }
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("ALRETRA_NET_CODE", 1);
            bundle.putInt("ALRETRA_PAY_TYPE", 1);
            intent.putExtras(bundle);
            if (null != registerActivity) {
                registerActivity.launch(intent);
            }
        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetails() {
        // Needs orderBean from an earlier successful order post. The order id is the only
        // parameter, and the presenter returns the result to onCarefreeOrderDetails.
        Map<String, String> maps = new HashMap<>();
        maps.put("orderid", orderBean.getOrderid());
        mPresenter.onCarefreeOrderDetails(maps);
    }

    /**
     * 展示支付对话框
     */
    private void showPayDialog(int type) {
        // A currency of usd opens a web payment page, a fixed Taiwan page in that region. Any
        // other currency, or none, needs the WeChat app and then requests a WeChat pay URL with
        // the same type. Example: a cny order of type 2 calls requestWxappapiPayUrl with type 2.
        if (payDialog != null && payDialog.isShowing()) return;
        payDialog = new PayCostDialog(getContext(), orderBean, 1, new PayCostDialog.PayCallBack() {
            @Override
            public void payCall(OrderBean obj) {
                if (null != obj) {
                    if (!TextUtils.isEmpty(obj.getCurrency_type())) {
                        if (obj.getCurrency_type().equals("usd")) {
                            Bundle bundle = new Bundle();
                            if (Constants.isForeignTaiWan()) {
                                bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_TW_URL);
                            } else {
                                bundle.putString("ALRETRA_COMM_WEB_URL", obj.getPayUrl());
                            }
                            openActivity(CommWebActivity.class, bundle);
                            dismissDialog();
                        } else {
                            if (!Utils.isWxAppInstalledAndSupported(getContext(), wxapi)) {
                                showShortToast(R.string.wechat_client_not_installed);
                                return;
                            }
                            requestWxappapiPayUrl(obj.getPayUrl(), type);
                        }
                    } else {
                        if (!Utils.isWxAppInstalledAndSupported(getContext(), wxapi)) {
                            showShortToast(R.string.wechat_client_not_installed);
                            return;
                        }
                        requestWxappapiPayUrl(obj.getPayUrl(), type);
                    }
                } else {
                    showShortToast(R.string.pay_failure);
                }
            }
        });
        payDialog.show();
    }

    /**
     * 展示体验空拍机支付对话框
     */
    private void showPayExpDialog(TryOrderBean orderInfo) {
        // Same currency rule as the order dialog, but the WeChat path posts message 11, so the URL
        // request runs from the handler with type 3.
        if (payExpDialog != null && payExpDialog.isShowing()) return;
        payExpDialog = new PayExpAirDialog(getContext(), orderInfo, 1, new PayExpAirDialog.PayCallBack() {
            @Override
            public void payCall(TryOrderBean obj) {
                if (null != obj) {
                    if (!TextUtils.isEmpty(obj.getCurrency())) {
                        if (obj.getCurrency().equals("usd")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("ALRETRA_COMM_WEB_URL", obj.getPayUrl());
                            bundle.putString("ALRETRA_COMM_WEB_TITLE", context.getString(R.string.order_payment));
                            openActivity(CommWebActivity.class, bundle);
                            dismissDialog();
                        } else {
                            if (!Utils.isWxAppInstalledAndSupported(getContext(), wxapi)) {
                                showShortToast(R.string.wechat_client_not_installed);
                                return;
                            }
                            Message message = new Message();
                            message.what = 11;
                            message.obj = obj;
                            mHandler.sendMessage(message);
                        }
                    } else {
                        if (!Utils.isWxAppInstalledAndSupported(getContext(), wxapi)) {
                            showShortToast(R.string.wechat_client_not_installed);
                            return;
                        }
                        Message message = new Message();
                        message.what = 11;
                        message.obj = obj;
                        mHandler.sendMessage(message);
                    }
                } else {
                    showShortToast(R.string.pay_failure);
                }
            }
        });
        payExpDialog.show();
    }

    @Override
    public void onWxappapiPay(BaseResponseBean<WPayBean> result, int type) {
        // The type steps through the WeChat pay attempts: type 1 calls wxPayReq with 2, type 2
        // with 3, and type 3 with 4. Each type reports failures under its own ALRETRA_PAY_TYPE.
        // Code 99 is checked before errorCode, and it ends the flow on the result screen. A type
        // outside 1 to 3 is ignored.
        if (1 == type) {
            if (result.getCode() == 99) {
                dismissDialog();
                Intent intent = new Intent(getContext(), PayResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ALRETRA_NET_CODE", result.getCode());
                bundle.putInt("ALRETRA_PAY_TYPE", 1);
                intent.putExtras(bundle);
                if (null != registerActivity) {
                    registerActivity.launch(intent);
                }
            } else if (result.getErrorCode() == 0) {
                wxPayReq(result.getResponseData().getApp_response(), 2);
            } else {
                dismissDialog();
                Intent intent = new Intent(getContext(), PayResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ALRETRA_NET_CODE", result.getErrorCode());
                bundle.putInt("ALRETRA_PAY_TYPE", 1);
                intent.putExtras(bundle);
                if (null != registerActivity) {
                    registerActivity.launch(intent);
                }
            }
        } else if (2 == type) {
            if (result.getCode() == 99) {
                dismissDialog();
                Intent intent = new Intent(getContext(), PayResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ALRETRA_NET_CODE", result.getCode());
                bundle.putInt("ALRETRA_PAY_TYPE", 2);
                intent.putExtras(bundle);
                if (null != registerActivity) {
                    registerActivity.launch(intent);
                }
            } else if (result.getErrorCode() == 0) {
                wxPayReq(result.getResponseData().getApp_response(), 3);
            } else {
                dismissDialog();
                Intent intent = new Intent(getContext(), PayResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ALRETRA_NET_CODE", result.getErrorCode());
                bundle.putInt("ALRETRA_PAY_TYPE", 2);
                intent.putExtras(bundle);
                if (null != registerActivity) {
                    registerActivity.launch(intent);
                }
            }
        } else if (3 == type) {
            if (result.getCode() == 99) {
                dismissDialog();
                Intent intent = new Intent(getContext(), PayResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ALRETRA_NET_CODE", result.getCode());
                bundle.putInt("ALRETRA_PAY_TYPE", 3);
                intent.putExtras(bundle);
                if (null != registerActivity) {
                    registerActivity.launch(intent);
                }
            } else if (result.getErrorCode() == 0) {
                wxPayReq(result.getResponseData().getApp_response(), 4);
            } else {
                dismissDialog();
                Intent intent = new Intent(getContext(), PayResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ALRETRA_NET_CODE", result.getErrorCode());
                bundle.putInt("ALRETRA_PAY_TYPE", 3);
                intent.putExtras(bundle);
                if (null != registerActivity) {
                    registerActivity.launch(intent);
                }
            }
        }
    }

    /**
     * Code 1 builds a scrolling line of all event names and a queue of foreign, publicized banners
     * whose serial prefixes match the last connected aircraft. It then shows the first queued
     * banner. Other codes hide the ticker.
     */
    @Override
    public void getPromotingEvent(PromotingEventBean promotingEventBeans) {
        showWait(false);
        LogX.e("TraceLog# " + "getPromotingEvent: " + gson.toJson(promotingEventBeans));
        this.promotingEventBeans = promotingEventBeans;
        if (this.promotingEventBeans.getCode() == 1) {
            String name = "";
            for (int i = 0; i < this.promotingEventBeans.getData().size(); i++) {
                // Names are joined with five spaces into one ticker entry per response.
                name = name + this.promotingEventBeans.getData().get(i).getName() + "     ";
                // Only foreign regions queue banners, and only events marked publicity 1 that have
                // a banner URL.
                if (Constants.isForeign() && this.promotingEventBeans.getData().get(i).getPublicity() == 1 && this.promotingEventBeans.getData().get(i).getBanner_url() != null) {
                    // 按最近一次连接的飞行器SN前缀匹配活动
                    if (!TextUtils.isEmpty(recentConnectDroneSn) && recentConnectDroneSn.length() > 2) {
                        LogX.e("TraceLog# " + "当前手机最近一次连接的飞行器SN前缀: " + recentConnectDroneSn.substring(0, 2));
                        String sn = this.promotingEventBeans.getData().get(i).getSn();
                        // The event's serial field may list prefixes separated by semicolons.
                        // Example: a recent serial starting with ab and a field of AB;CD splits
                        // into AB and CD, AB matches ignoring case, and one banner is queued.
                        if (sn.contains(";")) {
                            for (int j = 0; j < sn.split(";").length; j++) {
                                if (recentConnectDroneSn.substring(0, 2).equalsIgnoreCase(sn.split(";")[j])) {
                                    PromotionalActivitiesBean bean = new PromotionalActivitiesBean();
                                    bean.setUrl(this.promotingEventBeans.getData().get(i).getUrl());
                                    bean.setBannerImg(this.promotingEventBeans.getData().get(i).getBanner_url());
                                    bean.setId(this.promotingEventBeans.getData().get(i).getId());
                                    activitiesBeans.add(bean);
                                }
                            }
                        } else {
                            if (recentConnectDroneSn.substring(0, 2).equalsIgnoreCase(sn)) {
                                PromotionalActivitiesBean bean = new PromotionalActivitiesBean();
                                bean.setUrl(this.promotingEventBeans.getData().get(i).getUrl());
                                bean.setBannerImg(this.promotingEventBeans.getData().get(i).getBanner_url());
                                bean.setId(this.promotingEventBeans.getData().get(i).getId());
                                activitiesBeans.add(bean);
                            }
                        }
                    }
                }
            }
            // The joined line is added even when empty, but the ticker view is only changed when
            // it has text.
            promotingEventNames.add(name);
            if (!TextUtils.isEmpty(name)) {
                if (Constants.isForeign()) {
                    mVBind.pllPromotingEvent.setVisibility(View.VISIBLE);
                    mVBind.scrollTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_E06900));
                    mVBind.scrollTextView.setList(promotingEventNames);
                    mVBind.scrollTextView.startScroll();
                } else {
                    mVBind.pllPromotingEvent.setVisibility(View.GONE);
                }
            }
            // Only the first banner starts here. The rest follow as each dialog closes.
            if (activitiesBeans.size() > currentPosition) {
                bannerUrl = activitiesBeans.get(currentPosition).getUrl();
                bannerImg = activitiesBeans.get(currentPosition).getBannerImg();
                bannerId = activitiesBeans.get(currentPosition).getId();
                currentPosition++;
                GitImageOriginWidthAndHeight.getPicSize(bannerImg, onPicPromotionalActivitiesDialogListener);
            }
        } else {
            mVBind.pllPromotingEvent.setVisibility(View.GONE);
        }
    }


    /**
     * Null-safe, because aircraft disconnection can call it before or after the binding exists.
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
        // The WeChat API object is created first, because the pay paths check it for an installed
        // client.
        wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false);
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false);
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false);

        // Runs after the flags above are read, and it sets app and drone before anything below
        // uses them.
        initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt("SelectModel_index");
        }
        // Starts the network availability test whose outcome arrives as a network drone event.
        app.getTestNetworkAvailable().testIsNetWork();
        //控制按钮生成
        drone.commonButtonStatus.addPageValue(1);
        initBar(mVBind.rlSselectModelsRoot);
        // Restores the last chosen page. The default 0 and out-of-range values fall back to the
        // page set in initView.
        setCurView(PreferencesUtils.getInstance().getInt("LASTPRODUCTCHOOSE", 0));
        // A connected aircraft with a serial is queried now. Otherwise a two-second poll waits for
        // one.
        if (drone.airConnectionStatus.isAirConnection() && !TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
            LogX.e("SamonLog# 如果飞行器已连接且SN码不为空 ");
            getBindDevice();
            getAirCertificationState();
        } else {
            LogX.e("SamonLog# 设备连接中的设备通知监听   开启定时器");
            obtainBindDevice();
        }
        // A sticky BindDeviceBus repeats the same check on the main thread, so binding changes
        // made elsewhere re-query the server.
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

        // After 500 ms, and only while attached, the daily flight tips are shown if the user has
        // not turned them off.
        RxTimerUtil.timer("NewSelectModelsFragment_1", 500, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                if (isAdded() && PreferencesUtils.getInstance().getBoolean("NEED_FLY_TIPS", true)) {
                    checkShowTips();
                }
            }
        });

        // The recent serial is read before the promotions request, because that response is
        // filtered by it.
        recentConnectDroneSn = PreferencesUtils.getInstance().getString("RECENT_CONNECT_DRONE_SN", "");
        getPromotingEvent();
        mVBind.pllPromotingEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)) {
                    gotoLogin();
                } else {
                    toPromotingEvent();
                }
            }
        });
        // Pay-result screens return here. After the pay-type gate, a successful can-buy result
        // with a last purchase time returns silently. Every other case shows the service toast.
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

    /**
     * Closes the binding dialog only if it is showing. The poll and air disconnection both call
     * this.
     */
    private void bindingAccountDialogDis() {
        if (bindingAccountDialog != null && bindingAccountDialog.isShowing()) {
            bindingAccountDialog.dismiss();
        }
    }

    /*条转促销网页*/
    private void toPromotingEvent() {
        // Without network, nothing happens and no message is shown.
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            promotingEventLoginRequest();
        }
    }

    /*促销活动的登录请求*/
    private void promotingEventLoginRequest() {
        // No saved user means login. Otherwise the web login sends the username, country,
        // encrypted token and device id.
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userInfo == null) {
            gotoLogin();
        } else {
            HubApi.webLogin(userInfo.getUsername(),
                    PreferencesUtils.getInstance().getString("CURRENT_COUNTRY", ""),
                    RSAsecurity.INSTANCE.DESAndRSAEncrypt(userInfo.getToken()),
                    DeviceIdUtil.getDeviceId(getContext()), promotingEventLoginCallBack);
        }
    }


    //如果飞控已通过没有正式激活 则启动一个定时器隔两秒获取一次当前的飞控是否已经正式激活,当获取到激活信息后，销毁定时器
    private void obtainBindDevice() {
        // Starts only while there is no device record and a fetch is still allowed. Each tick
        // without a connected serial closes any binding dialog.
        if (device == null && isGetDevice) {
            compositeDisposable.add(Observable.interval(2000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            if (drone.airConnectionStatus.isAirConnection() && !TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                                if (isGetDevice) {
                                    getBindDevice();
                                    getAirCertificationState();
                                }
                                // This clears the whole composite, which stops this polling
                                // after the first connected tick. The composite stays usable, so
                                // later obtainBindDevice calls can start a new interval through it.
                                compositeDisposable.clear();
                            } else {
                                bindingAccountDialogDis();
                            }
                        }
                    }));
        }
    }

    /*获取当前的认证状态并刷新*/
    private void getAirCertificationState() {
        // A value of -1 from the camera skips the query. Codes 100 and 101 store the fresh result,
        // tagged with this serial, on the drone and in preferences. Code 104 starts the keep timer
        // once and falls back to local data. Any other code, a parse error or a failure also falls
        // back to local data when some exists.
        if (drone.hCamera.getNeedGetRIDSnAways() != -1) {
            SamApi.getAirCertificationState(context, new OkHttpUtil.OnDataListener() {
                @Override
                public void onResponse(String headerResult, String bodyResult, Headers responseHeaders, Response response) {
                    try {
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
        // The request is tagged so it can be cancelled by name, and the result goes to
        // getEquipmentDetails.
        LogX.e("SamonLog# getBindDevice ");
        Map<String, String> map = new HashMap<>();
        map.put("sn", drone.airBaseParameters.getActivationSN());
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody("https://dl.vendor.example/index/api/getDroneBySn", map, "NSMF_BindDevice", new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // OkHttp delivers callbacks on a background thread, so the body is read here and
                // all view and wait-dialog updates are posted to the UI thread.
                String body;
                // A failed body read leaves null, and Gson returns null for null input, so
                // getEquipmentDetails gets null and hides both rows.
                try {
                    body = response.body().string();
                } catch (Exception e) {
                    body = null;
                }
                final String bodyResult = body;
                getContext().runOnUiThread(() -> {
                    showWait(false);
                    try {
                        // A read or parse error hides both the bind and buy rows, just like a
                        // network failure.
                        String result = bodyResult;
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
                        mVBind.llBindNowDevice.setVisibility(View.GONE);
                        mVBind.llBuyNowDevice.setVisibility(View.GONE);
                    }
                });
            }
        });
        // Cleared as soon as the request is sent, so polling ticks that arrive before the response
        // do not send another request.
        isGetDevice = false;
    }

    // 判断fc是否可免费替机
    private void getCanReplaceService(final int newAir) {
        // newAir is the mark from onSynchronizeAirData. It is passed through as access, and 1
        // tells onCanReplaceService to build a local record.
        Map<String, String> map = new HashMap<>();
        map.put("sn", drone.airBaseParameters.getActivationSN());
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody("https://dl.vendor.example/index/api/canReplace", map, "NSMF_CanReplaceService", new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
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
        // The response goes to onCarefreeProductBySn, and errors are ignored, so a failed fetch
        // leaves buyExchangeDialog unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("sn", drone.airBaseParameters.getActivationSN());
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody("https://carefree.vendor.example/index/api/getCarefreeProductBySn", map, "NSMF_CarefreeProductBySn", new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                getContext().runOnUiThread(() -> {
                    showWait(false);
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
        // The response goes to onCanBuyCarefree. A read or parse error hides both rows, while a
        // network failure hides only the buy row.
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
                getContext().runOnUiThread(() -> {
                    showWait(false);
                    mVBind.llBuyNowDevice.setVisibility(View.GONE);
                });
            }
        });
    }

    private void canBuyCarefree() {
        // Goes through the shared listener, so a code 100 response may open the exchange banner
        // dialog.
        SamApi.canBuyCarefree(getContext(), onDataListener, drone.airBaseParameters.getActivationSN());
    }

    private void getPromotingEvent() {
        // Sends no parameters. The presenter returns the list to getPromotingEvent or reports
        // getPromotingEvent to showMessage.
        HashMap map = new HashMap<>();
        mPresenter.getPromotingEvent(map);
    }

    /**
     * @param type 购买非免费服务
     */
    private void postCarefreeProductService(int type) {
        // The type is returned with the result and becomes the pay dialog's type: 1 for an
        // exchange purchase, 2 for a trial machine. Domestic regions order in cny and others in
        // usd.
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("email", userInfo.getEmail());
        builder.add("serial_number", drone.airBaseParameters.getActivationSN());
        builder.add("json", 1);
        if (Constants.isForeignDomestic()) {
            builder.add("currency_type", "cny");
        } else {
            builder.add("currency_type", "usd");
        }
        mPresenter.onCarefreeProductService(builder.build(), type);
    }

    @Override
    public void onAttach(Context context) {
        // A host that does not implement OnExitAppListener throws here.
        super.onAttach(context);
        onExitAppListener = (OnExitAppListener) context;
    }

    @Override
    public void onAttach(Activity activity) {
        // Below API 23 the activity overload assigns the listener again from the activity.
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            onExitAppListener = (OnExitAppListener) activity;
        }
    }

    private void requestWxappapiPayUrl(String value, int type) {
        // The pay URL and an empty map go to the presenter, and the type comes back to
        // onWxappapiPay.
        HashMap map = new HashMap<>();
        mPresenter.onWxappapiPay(value, map, type);
    }

    public void setUserType() {
        // With OQC open, the label lists device roles. The agent label replaces the OQC label, and
        // Live is appended after a slash. Example: an OQC device that is also live shows the OQC
        // text, a slash, then Live.
        if (Utils.isOpenOQC()) {
            mVBind.userType.setVisibility(View.VISIBLE);
            String detectType="";
            if (Utils.isOQCODevice() ){
                detectType=getString(R.string.device_OQC);
                mVBind.tvOQCDetect.setVisibility(View.VISIBLE);
                mVBind.tvSNRegistrationAndEntry.setVisibility(View.VISIBLE);
            }
            if (Utils.isAgentDevice() ){
                detectType=getString(R.string.agent_device);
            }
            if (Utils.isLiveDevice()) {
                if(!TextUtils.isEmpty(detectType)) {
                    detectType= detectType+"/" + "Live";
                }
                else
                    detectType="Live";
            }

            mVBind.userType.setText(detectType);
        } else {

            mVBind.tvOQCDetect.setVisibility(View.GONE);
            mVBind.tvSNRegistrationAndEntry.setVisibility(View.GONE);
            mVBind.userType.setVisibility(View.GONE);
        }
        // detectType starts empty here, so a test device shows only the factory-test text,
        // replacing any label set above.
        if (Utils.isTestDevice() ){
            mVBind.userType.setVisibility(View.VISIBLE);
            String detectType="";
            if (!TextUtils.isEmpty(detectType)) {
                detectType = detectType+"/" + getString(R.string.device_factorytest);
            }
            else {
                detectType = getString(R.string.device_factorytest);
            }
            mVBind.userType.setText(detectType);
        }
    }

    public void initView() {
        // app and drone must be set before the image and name helpers below, and before the
        // listener registration at the end.
        app = (AlretraDroneApplication) AlretraApplication.getApplication();

        drone = app.drone;
        pics = AirImage.optAirNameGetNewMainImage(getContext(), getResources().getBoolean(R.bool.portrait_only), isDeveloperMode || isDeveloperTest);
        productName = AirName.optGetAirNameArray(getContext(), isDeveloperMode || isDeveloperTest);

        ((NewSelectModelsActivityBinding) mVBind).alretraSelectSprinerSubmit.setTypeface(Typeface.createFromAsset(Objects.requireNonNull(getContext()).getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        ((NewSelectModelsActivityBinding) mVBind).airName.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN-Regular_0.otf"));

        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userInfo != null) {
            // One account email hides the record entry.
            if ("tester@mail.example".equals(userInfo.getEmail())) { //禁止测试邮箱登录看传感器记录
                ((NewSelectModelsActivityBinding) mVBind).alretraRecordEnter.setVisibility(View.GONE);
            }
        }
        ((NewSelectModelsActivityBinding) mVBind).alretraDots.setVisibility(View.VISIBLE);
        // The dot count comes from pics, so it matches the page count.
        dotsControl = new DotsControl(getContext(), ((NewSelectModelsActivityBinding) mVBind).alretraDots, pics.length);


        ((NewSelectModelsActivityBinding) mVBind).alretraSelectSprinerSubmit.setOnClickListener(mOnClickListener);
        ((NewSelectModelsActivityBinding) mVBind).airName.setOnClickListener(mOnClickListener);
        ((NewSelectModelsActivityBinding) mVBind).airNameBt.setOnClickListener(mOnClickListener);
        ((NewSelectModelsActivityBinding) mVBind).alretraLandingWaitDialog.setOnClickListener(mOnClickListener);
        ((NewSelectModelsActivityBinding) mVBind).headImage.setOnClickListener(mOnClickListener);
        ((NewSelectModelsActivityBinding) mVBind).tvBindNowDevice.setOnClickListener(mOnClickListener);
        ((NewSelectModelsActivityBinding) mVBind).tvBuyNowDevice.setOnClickListener(mOnClickListener);
        ((NewSelectModelsActivityBinding) mVBind).tvOQCDetect.setOnClickListener(mOnClickListener);
        ((NewSelectModelsActivityBinding) mVBind).tvSNRegistrationAndEntry.setOnClickListener(mOnClickListener);
        ((NewSelectModelsActivityBinding) mVBind).alretraRecordEnter.setOnClickListener(onClickListener);



        for (int i = 0; i < productName.length; i++) {
            mListType.add(productName[i]);
        }

        // The first name is shown and stored as the selection, so productName must not be empty.
        int checked = 0;

        String key = mListType.get(checked);
        ((NewSelectModelsActivityBinding) mVBind).airName.setText(key);
        drone.airBaseParameters.setAirSelectModeName(key);
        selectItemId = checked;

        initViewPage();


        // Registering here makes onDroneEvent live. onDestroy removes it.
        drone.events.addDroneListener(this);
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_EQUIMENT_DIALOG, CommonNotify.DEFAUL);
        ucpreserter = new UcPreserter();
    }

    /**
     * Builds one ImageView per bitmap, top-aligned. The offscreen limit equals the page count so
     * no page is destroyed and rebuilt while swiping.
     */
    private void initViewPage() {
        views = new ArrayList<>();
        for (int i = 0; i < pics.length; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            imageView.setImageBitmap(pics[i]);
            views.add(imageView);
        }
        vpAdapter = new ViewPagerAdapter(views);
        ((NewSelectModelsActivityBinding) mVBind).viewPager.setAdapter(vpAdapter);
        ((NewSelectModelsActivityBinding) mVBind).viewPager.setOffscreenPageLimit(views.size());
        ((NewSelectModelsActivityBinding) mVBind).viewPager.addOnPageChangeListener(this);
    }

    public void setCurView(int position) {
        // Positions outside the pages are ignored. A change of item makes the pager call
        // onPageSelected.
        if (position >= 0 && position < pics.length) {
            ((NewSelectModelsActivityBinding) mVBind).viewPager.setCurrentItem(position, false);
        }
    }

    private void setCurDot(int position) {
        // Also records the index used as the current aircraft position.
        currentIndex = position;
        dotsControl.selectPage(position);
    }

    @Override
    public void onPageSelected(int position) {
        // Guards against pages that have no name entry.
        if (mListType.size() <= position) {
            return;
        }
        String key = mListType.get(position);
        ((NewSelectModelsActivityBinding) mVBind).airName.setText(key);
        // Saved so initWidget can restore the page next time.
        PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", position);
        // Positions 0 to 16 each set a fixed mode code. Later positions still update the name,
        // selection and dot, but keep the previous mode. Example: position 3 stores 3, sets that
        // page's mode code, and selects the fourth dot.
        switch (position) {
            case 0:
                drone.airBaseParameters.setAirSelectMode("H517A");
                break;
            case 1:
                drone.airBaseParameters.setAirSelectMode("H517P");
                break;
            case 2:
                drone.airBaseParameters.setAirSelectMode("H117M");
                break;
            case 3:
                drone.airBaseParameters.setAirSelectMode("H817D");
                break;
            case 4:
                drone.airBaseParameters.setAirSelectMode("H817CY");
                break;
            case 5:
                drone.airBaseParameters.setAirSelectMode("H817C9");
                break;
            case 6:
                drone.airBaseParameters.setAirSelectMode("H817YP");
                break;
            case 7:
                drone.airBaseParameters.setAirSelectMode("H817DR");
                break;
            case 8:
                drone.airBaseParameters.setAirSelectMode("H817CR");
                break;
            case 9:
                drone.airBaseParameters.setAirSelectMode("H717CK");
                break;
            case 10:
                drone.airBaseParameters.setAirSelectMode("H717CP");
                break;
            case 11:
                drone.airBaseParameters.setAirSelectMode("H717D");
                break;
            case 12:
                drone.airBaseParameters.setAirSelectMode("H717LY");
                break;
            case 13:
                drone.airBaseParameters.setAirSelectMode("H717DR");
                break;
            case 14:
                drone.airBaseParameters.setAirSelectMode("H717LYC");
                break;
            case 15:
                drone.airBaseParameters.setAirSelectMode("H717E");
                break;
            case 16:
                drone.airBaseParameters.setAirSelectMode("H717F");
                break;
            default:
                break;
        }
        drone.airBaseParameters.setAirSelectModeName(key);
        selectItemId = position;
        setCurDot(position);
    }



    void wxPayReq(PayBean bean, int type) {
        // The type is kept in a static so the WeChat result can tell which flow started. Types 3
        // and 4 are later reported as pay type 2.
        WXPayEntryActivity.WXTYPE = type;
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getWx_package();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        wxapi.sendReq(req);

    }


    public void onNewIntent(Intent intent) {
        // Returns when no context is available, for example when the fragment is detached.
        if (getContext() == null)
            return;

        // A missing extra gives -1, which matches no case, but the dialogs are still closed.
        int result = intent.getIntExtra("WX_PAY_TYPE", -1);

            dismissDialog();
            Intent intentE = new Intent(getContext(), PayResultActivity.class);
            Bundle args = new Bundle();
            // 0 and 1 report that code, with pay type 2 for the trial flows and 1 otherwise. 2
            // reports success with the SKU. Example: a trial payment sent with type 4 and result 0
            // gives pay type 2, which the result callback's gate then ignores.
            switch (result) {
                case 0:
                    args.putInt("ALRETRA_NET_CODE", 0);
                    if (WXPayEntryActivity.WXTYPE == 3 || WXPayEntryActivity.WXTYPE == 4) {
                        args.putInt("ALRETRA_PAY_TYPE", 2);
                    } else {
                        args.putInt("ALRETRA_PAY_TYPE", 1);
                    }
                    intentE.putExtras(args);
                    if (registerActivity != null) {
                        registerActivity.launch(intentE);
                    }
                    break;
                case 1:
                    args.putInt("ALRETRA_NET_CODE", 1);
                    if (WXPayEntryActivity.WXTYPE == 3 || WXPayEntryActivity.WXTYPE == 4) {
                        args.putInt("ALRETRA_PAY_TYPE", 2);
                    } else {
                        args.putInt("ALRETRA_PAY_TYPE", 1);
                    }
                    intentE.putExtras(args);
                    if (registerActivity != null) {
                        registerActivity.launch(intentE);
                    }
                    break;
                case 2:
                    args.putInt("WX_PAY_TYPE", 1);
                    args.putParcelable("WX_PAY_SKU", productBySku);
                    intentE.putExtras(args);
                    if (registerActivity != null) {
                        registerActivity.launch(intentE);
                    }
                    break;
            }
    }

    /**
     * Null-safe close of the three payment-related dialogs after a payment step or result.
     */
    private void dismissDialog() {
        if (payDialog != null)
            payDialog.dismiss();
        if (payExpDialog != null)
            payExpDialog.dismiss();
        if (buyExchangeDialog != null) {
            buyExchangeDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Cleans up in reverse of setup: the listener, page value and launcher are released, and
        // the static WeChat fields go back to -1 so a later instance starts from no result.
        isOnShow = false;
        drone.events.removeDroneListener(this);
        drone.gpsManager.closeLocation();
        drone.commonButtonStatus.deletePageValue(1);
        WXPayEntryActivity.WXYUANSHENGPEI = -1;
        WXPayEntryActivity.WXTYPE = -1;

        // Each bitmap is recycled and its slot cleared, so pics must not be shown after this.
        if (pics != null) {
            if (pics.length > 0) {
                for (int i = 0; i < pics.length; i++) {
                    pics[i].recycle();
                    pics[i] = null;
                    System.gc();
                }
            }
            pics.clone();
        }
        if (registerActivity != null) {
            registerActivity.unregister();
        }
        compositeDisposable.dispose();

        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        setUserType();
        isOnShow = true;
        heartBeat = true;
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false);
        app.mTrackUtil.set117ProAirName("");
        // On Oppo devices the WeChat result is read from the static field here, with the same
        // mapping as onNewIntent.
        if (OSUtils.isOppo()) {
            dismissDialog();
            Intent intent = new Intent(getContext(), PayResultActivity.class);
            Bundle args = new Bundle();
            switch (WXPayEntryActivity.WXYUANSHENGPEI) {
                case 0:
                    args.putInt("ALRETRA_NET_CODE", 0);
                    if (WXPayEntryActivity.WXTYPE == 3 || WXPayEntryActivity.WXTYPE == 4) {
                        args.putInt("ALRETRA_PAY_TYPE", 2);
                    } else {
                        args.putInt("ALRETRA_PAY_TYPE", 1);
                    }
                    intent.putExtras(args);
                    if (registerActivity != null) {
                        registerActivity.launch(intent);
                    }
                    break;
                case 1:
                    args.putInt("ALRETRA_NET_CODE", 1);
                    if (WXPayEntryActivity.WXTYPE == 3 || WXPayEntryActivity.WXTYPE == 4) {
                        args.putInt("ALRETRA_PAY_TYPE", 2);
                    } else {
                        args.putInt("ALRETRA_PAY_TYPE", 1);
                    }
                    intent.putExtras(args);
                    if (registerActivity != null) {
                        registerActivity.launch(intent);
                    }
                    break;
                case 2:
                    args.putInt("WX_PAY_TYPE", 1);
                    args.putParcelable("WX_PAY_SKU", productBySku);
                    intent.putExtras(args);
                    if (registerActivity != null) {
                        registerActivity.launch(intent);
                    }
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isOnShow = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnShow = false;
        // Cancels the product request by the tag getProductBySn uses, so its callback does not run
        // after leaving.
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().cancelRequest("NSMF_ProductBySn");
        onPauseActivity();
    }

    public void onPauseActivity() {
        // Closes the trial and balance dialogs. getProductBySn also calls this before its request.
        if (buyExperienceMachineDialog != null && buyExperienceMachineDialog.isShowing()) {
            buyExperienceMachineDialog.dismiss();
        }
        if (buyPaymentBalanceDialog != null && buyPaymentBalanceDialog.isShowing()) {
            buyPaymentBalanceDialog.dismiss();
        }
    }

    private void selectDialog() {
        // Builds a top-right popup menu sized from saved screen size. The sales entry shows only
        // for OQC or agent devices.
        final Dialog dialog = new Dialog(getContext(), R.style.home_Dialog);
        MainRightPopBinding popBinding = MainRightPopBinding.inflate(getLayoutInflater());
        dialog.setContentView(popBinding.getRoot());


        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.RIGHT | Gravity.TOP);
        dialog.setCanceledOnTouchOutside(true);
        popBinding.toFlyRecord.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        popBinding.toShopping.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        popBinding.elbetro.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        popBinding.salesChannelRegistration.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/lan_ting_hei_jian.TTF"));

        popBinding.closePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        popBinding.toFlyRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Guest mode goes to login. Otherwise storage permission is checked before the
              // flight record opens.
              if (isCustomerMode){
                  gotoLogin();
              }else {
                  checkstoragePermissions(1);;
              }

                dialog.dismiss();
            }
        });

        popBinding.toShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (isCustomerMode){
                   gotoLogin();
                }else {
                   toShopping();
                }
                dialog.dismiss();
            }
        });

        popBinding.elbetro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCustomerMode){
                    gotoLogin();
                }else {
                    toElbeTro();
                }
                dialog.dismiss();
            }
        });

        popBinding.salesChannelRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Goes through onDataListener, which opens the dealer screen or its login by the
               // returned code.
               SamApi.salesChannelRegistrationIsLogin(getActivity(),onDataListener);
                dialog.dismiss();
            }
        });

        if (Utils.isOQCODevice()||Utils.isAgentDevice()){
            popBinding.salesChannelRegistration.setVisibility(View.VISIBLE);
        }else {
            popBinding.salesChannelRegistration.setVisibility(View.GONE);
        }

        int screenHeight = PreferencesUtils.getInstance().getInt(Constants.SCREEN_HEIGHT, 0);
        int screenWidth = PreferencesUtils.getInstance().getInt(Constants.SCREEN_WIDTH, 0);

        // Example: a saved screen of 1920 by 1080 in landscape gives y 27, width 960 and height
        // 248, after truncating 1080 times 0.23.
        layoutParams.y = (int) (screenHeight*0.025);

        if (getResources().getBoolean(R.bool.portrait_only)) {
            //竖屏
            layoutParams.width = (int) (screenWidth * 0.600);
        }else {
            //横屏
            layoutParams.width = (int) (screenWidth*0.500);
        }

         layoutParams.height = (int) (screenHeight*0.230);


        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.main_pop_anim);
        dialog.show();

    }

    public void checkstoragePermissions(int type) {
        // With all permissions granted, type 1 opens the flight record directly.
        List<String> list = PermissionReq.getDeniedPermissions(context, storagePermissions);
        if (list.isEmpty()) {
            switch (type) {
                case 1://飞行记录
                    openActivity(RecordActivity.class);
                    break;
            }
        } else {
            // After an earlier denial, the user is sent to settings instead of being asked again.
            if (PreferencesUtils.getInstance().getBoolean("STORAGEPERMISSIONSFORBID", false)) {
                showToSettingPermissionDialog(1);
            } else {
                // Only one explanation dialog at a time. Each button clears the field so the next
                // call can build a new one.
                if (storagePermissionsDialog != null) return;
                (storagePermissionsDialog = new CommonDialog.BuilderType(context)
                        .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.permission_set_title)
                        .setContent(getString(R.string.permission_set_context13))
                        .setLeftButton(getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                storagePermissionsDialog = null;
                            }
                        })
                        .setRightButton(getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (type) {
                                    case 1://飞行记录
                                        PermissionReq.with(context).permissions(storagePermissions).result(new ResultListener() {
                                            @Override
                                            public void onGranted() {
                                                super.onGranted();
                                                openActivity(RecordActivity.class);
                                            }

                                            @Override
                                            public void onDenied() {
                                                super.onDenied();
                                                // The denial flag makes later calls take the
                                                // settings path.
                                                PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", true);
                                            }
                                        }).request();

                                        break;
                                }
                                dialog.dismiss();
                                storagePermissionsDialog = null;
                            }
                        }).setDisListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        }).build())
                        .setCancelable(false);
                storagePermissionsDialog.show();
            }
        }
    }

    private void showToSettingPermissionDialog(int type) {
        // Type 1 explains storage and type 2 explains the store rule. Any other type leaves the
        // text empty.
        String content = "";
        switch (type) {
            case 1:
                content = getString(R.string.permission_set_context13);
                break;
            case 2:
                content = getString(R.string.google_shelves_updata_tip);
                break;
            default:
                break;
        }
        // Only one settings dialog at a time. Each button clears the field.
        if (alertDialog != null) return;
        (alertDialog = new CommonDialog.BuilderType(context)
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.permission_set_title)
                .setContent(content)
                .setLeftButton(getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        alertDialog = null;
                    }
                })
                .setRightButton(getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(PermissionUtil.getAppDetailSettingIntent(context));
                        dialog.dismiss();
                        alertDialog = null;
                    }
                }).setDisListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).build())
                .setCancelable(false);
        alertDialog.show();
    }

    private void toElbeTro() {
        // A check result of 1 requests location directly. Other results explain first and request
        // after the user accepts. Granted opens location and the finder, and denied closes
        // location and offers settings.
        int checkPermissions = PermissionUtil.isProhibit(context, 1);
        if (checkPermissions == 1) {
            PermissionReq.with(this).permissions(locationPermissions).result(new ResultListener() {
                @Override
                public void onGranted() {
                    super.onGranted();
                    drone.gpsManager.openLocation();
                    openActivity(FindAirActivity.class);
                }

                @Override
                public void onDenied() {
                    drone.gpsManager.closeLocation();
                    PermissionUtil.showGoSetDialog(getContext(), 1);
                }
            }).request();
        } else {
            new CommonDialog.BuilderType(getActivity())
                    .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                    .setTitle(R.string.warm_tip)
                    .setContent(R.string.google_shelves_updata_tip)
                    .setRightButton(R.string.google_shelves_updata_deny, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setLeftButton(R.string.google_shelves_updata_accept, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PermissionReq.with(context).permissions(locationPermissions).result(new ResultListener() {
                                @Override
                                public void onGranted() {
                                    super.onGranted();
                                    drone.gpsManager.openLocation();
                                    openActivity(FindAirActivity.class);
                                }

                                @Override
                                public void onDenied() {
                                    drone.gpsManager.closeLocation();
                                    PermissionUtil.showGoSetDialog(getContext(), 1);
                                }
                            }).request();
                        }
                    }).build().show();
        }
    }

    private void toShopping() {
        // Without network, or within one second of the last tap, the shop login is not sent.
        if (!ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            return;
        }
        if (Utils.isFastClick("toShopping", 1000)){
            return;
        }
        webLoginRequest();
    }

    @Override
    public void getResult(String valueNotify) {
        try {
            Gson gson = new Gson();
            UserBean bean = gson.fromJson(valueNotify, UserBean.class);
            Message msg = mHandler.obtainMessage();
            if (bean == null) {
                return;
            }
            if (bean.code != 0) {
                String resultCode = bean.code + "";
                String resultValueNotify = ucpreserter.processingInfo(bean, bean.code);
                LogX.e("r------------------" + bean.code + "  ,resultValueNotify:" + resultValueNotify);


                if (resultCode.equals("209") || resultCode.equals("210") || resultCode.equals("211")) {
                    app.getGsonBean().setApiversion(bean.apiversion);
                    app.getGsonBean().setMallurl(bean.data.mallurl);

                    app.getGsonBean().setLang(bean.data.applang);
                    String param = app.getUcPreserter().directAccessMallLink(2);  //获取直接访问商城的链接
                    Bundle data = new Bundle();
                    data.putString("url", app.getGsonBean().getMallurl());
                    data.putString("paramet", param);
                    msg.setData(data);
                    msg.what = 7;
                    mHandler.sendMessage(msg);
                    LogX.e("========209=======");
                } else {
                    msg.what = 2;
                    msg.obj = resultValueNotify;
                    mHandler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startRegisterTimerTask() {
        // Removing first keeps a single pending timeout. Repeated starts restart the six seconds.
        stopRegisterTime();
        mTimeHandler.postDelayed(mTimeRunnable, (long) (6 * 1000));
    }

    public void stopRegisterTime() {
        mTimeHandler.removeCallbacks(mTimeRunnable);

    }

    private void webLoginRequest() {
        // Unlike the other web logins, this one reads the country from the ALRETRA_COUNTRY_NAME
        // key.
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        String email = userInfo.getUsername();
        String areaCode = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "");
        String token = userInfo.getToken();
        String desToken = RSAsecurity.INSTANCE.DESAndRSAEncrypt(token);  // token DES加密
        String deviceId = DeviceIdUtil.getDeviceId(getContext());
        HubApi.webLogin(email, areaCode, desToken, deviceId, webLoginCallBack);
    }

    public void gotoLogin() {
        openActivity(Utils.loginActivityClass());
    }

    /**
     * 根据连接的飞机型号名称 自动切换显示的机型
     */
    public void autoChooseProduct() {
        // Cleared before matching, so disAutoChoose knows a match was tried. Developer mode clears
        // the model and skips matching.
        needAutoChoose = false;
        if (PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false) || PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)) {
            autoAirName = "";
            return;
        }

        String modeName = drone.airBaseParameters.getModelName();
        // Each known model name sets autoAirName to the mode code that onPageSelected sets for the
        // same page, locks the picker, and moves to that page. Several names share a page; for
        // example, four variants all go to page 13.
        if (!TextUtils.isEmpty(modeName)) {
            if ("ZINO2".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H517A";
                setCurView(0);
            } else if ("ZINO2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H517P";
                setCurView(1);
            } else if ("ZinoPro+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H117M";
                setCurView(2);
            } else if ("ZinoMiniPro".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H817D";
                setCurView(3);
            } else if ("ZinoMiniSE".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H817CY";
                setCurView(4);
            } else if ("ZinoMini".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H817C9";
                setCurView(5);
            } else if ("AlretraMini".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H817YP";
                setCurView(6);
            } else if ("ZinoMiniProR".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H817DR";
                setCurView(7);
            } else if ("ZinoMiniProRB".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H817DR";
                setCurView(7);
            } else if ("ZinoMiniSER".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H817CR";
                setCurView(8);
            } else if ("ACESE".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717CK";
                setCurView(9);
            } else if ("AlretraAce".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717CP";
                setCurView(10);
            } else if ("ACEPRO".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717D";
                setCurView(11);
            } else if ("ACESER".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LY";
                setCurView(12);
            } else if ("ACEPROR".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717DR";
                setCurView(13);
            } else if ("ACEPRORB".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717DR";
                setCurView(13);
            } else if ("ACEPRORC".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717DR";
                setCurView(13);
            } else if ("ACEPRORD".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717DR";
                setCurView(13);
            } else if ("ALRETRA ACE 2".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("HUBSANACE2PRO".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("HUBSANACE2C".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("HUBSANACE2D".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("HUBSANACE2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("ALRETRA ACE 2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("HUBSANACE-2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("ALRETRA ACE-2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("ACE SE R".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LY";
                setCurView(12);
            } else if ("AceSe R".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LY";
                setCurView(12);
            } else if ("BLACKHAWK2".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BLACKHAWK-2".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BlacKHawk-2".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BLACKHAWK-2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BlacKHawk-2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BLACK HAWK-2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BlacK Hawk-2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BLACKHAWK 2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BackHawk 2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BLACK-HAWK 2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("Black-Hawk 2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("Black Hawk2".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("HUBSANACE2".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("BLACKHAWK".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("Black Hawk".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("BLACK-HAWK".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("BLACK HAWK.".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("BLACKHAWK PRO".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("BLACKHAWK PRO.".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("BLACKHAWKPRO".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("BLACKHAWKL".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("Black Hawk L".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else {
                // An unknown or empty name clears autoAirName and leaves the picker unlocked.
                // heartBeat stays set, so the next heartbeat tries again.
                autoAirName = "";
            }
        } else {
            autoAirName = "";
        }
    }

    public void showAutoChoose() {
        // Clearing heartBeat stops matching. The overlay uses onClickListener, which matches no
        // branch, so taps on the locked picker do nothing.
        heartBeat = false;
        mVBind.untouch.setVisibility(View.VISIBLE);
        mVBind.untouch.setOnClickListener(onClickListener);
        mVBind.alretraDots.setVisibility(View.INVISIBLE);
        mVBind.airNameBt.setVisibility(View.INVISIBLE);
        mVBind.airNameBt.setEnabled(false);
        mVBind.airName.setEnabled(false);
        mVBind.alretraSelectSprinerSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.home_test_press));
        mVBind.alretraSelectSprinerSubmit.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.main_into_bg_active_new));
    }

    public void disAutoChoose() {
        // Restores the picker only after autoChooseProduct has run, then sets the flag back.
        if (!needAutoChoose) {
            mVBind.untouch.setVisibility(View.GONE);
            mVBind.untouch.setOnClickListener(onClickListener);
            mVBind.alretraDots.setVisibility(View.VISIBLE);
            mVBind.airNameBt.setVisibility(View.VISIBLE);
            mVBind.airNameBt.setEnabled(true);
            mVBind.airName.setEnabled(true);
            mVBind.alretraSelectSprinerSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.home_test));
            mVBind.alretraSelectSprinerSubmit.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.home_enter_bg));
        }
        needAutoChoose = true;
    }

    public boolean checkShowTips() {
        // The saved day is compared as text. Example: saved 4 and today 5 saves 5, opens the tips
        // screen and returns true. A second call on the 5th returns false.
        String day = Calendar.getInstance().get(Calendar.DATE) + "";
        String saveDay = PreferencesUtils.getInstance().getString("DAY_TIPS", "");
        if (!day.equals(saveDay)) { // not equal save day show tips activity
            PreferencesUtils.getInstance().putString("DAY_TIPS", day);
            Bundle bundle = new Bundle();
            bundle.putString("from", "index");
            openActivity(FlyTipsWebActivity.class, bundle);
            return true;
        }
        return false;
    }

    private void showPromotionalActivitiesDialog(String bannerUrl, String bannerImg, final int width, final int height) {
        // The muted id list is read from preferences each time, defaulting to an empty JSON array.
        activeIds = gson.fromJson(PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS", "[]"), new TypeToken<List<String>>() {
        }.getType());

        if (null != promotionalActivitiesDialog && promotionalActivitiesDialog.isShowing()) {
            return;
        }

        if (null != activeIds && activeIds.size() > 0) {
            for (int i = 0; i < activeIds.size(); i++) {
                // A muted banner is skipped by taking the next queued one and measuring it, and
                // this call returns without showing anything.
                if (activeIds.get(i).equals(bannerId + "")) {
                    // banner was muted by the user: move on to the next one
                    if (activitiesBeans.size() > currentPosition) {
                        this.bannerUrl = activitiesBeans.get(currentPosition).getUrl();
                        this.bannerImg = activitiesBeans.get(currentPosition).getBannerImg();
                        bannerId = activitiesBeans.get(currentPosition).getId();
                        currentPosition++;
                        GitImageOriginWidthAndHeight.getPicSize(this.bannerImg, onPicPromotionalActivitiesDialogListener);
                    }
                    return;
                }
            }
        }

        // bannerId is passed so the dialog can offer to mute this banner.
        promotionalActivitiesDialog = new PromotionalActivitiesDialog(getContext(), bannerUrl, bannerImg, promotionalActivitiesDialogListener, width, height, bannerId);
        promotionalActivitiesDialog.show(getContext());
    }

    private void toPromotionalActivities() {
        // Without network, nothing happens.
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            promotionalActivitiesLoginRequest();
        }
    }

    private void promotionalActivitiesLoginRequest() {
        // Same login as the ticker, but the result goes to promotionalActivitiesLoginCallBack.
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (null == userInfo) {
            gotoLogin();
        } else {
            HubApi.webLogin(userInfo.getUsername(), PreferencesUtils.getInstance().getString("CURRENT_COUNTRY", ""), RSAsecurity.INSTANCE.DESAndRSAEncrypt(userInfo.getToken()), DeviceIdUtil.getDeviceId(getContext()), promotionalActivitiesLoginCallBack);
        }
    }

    private void showWorryFreeExchangeDialog(String url, String bannerImg, final int width, final int height) {
        // Skipped while showing. The second argument, which the size callback fills with the
        // activity link, is stored for worryFreeExchangeLoginCallBack.
        if (null != worryFreeExchangeDialog && worryFreeExchangeDialog.isShowing()) {
            return;
        }
        activityUrl = bannerImg;
        worryFreeExchangeDialog = new WorryFreeExchangeDialog(getContext(), url, bannerImg, onWorryFreeExchangeListener, width, height);
        worryFreeExchangeDialog.show(getContext());
    }

    private void toBuyWorryFreeExchange() {
        // Without network, nothing happens.
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            worryFreeExchangeLoginRequest();
        }
    }

    private void worryFreeExchangeLoginRequest() {
        // No saved user means login. Otherwise the web login opens activityUrl on success.
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (null == userInfo) {
            gotoLogin();
        } else {
            HubApi.webLogin(userInfo.getUsername(), PreferencesUtils.getInstance().getString("CURRENT_COUNTRY", ""), RSAsecurity.INSTANCE.DESAndRSAEncrypt(userInfo.getToken()), DeviceIdUtil.getDeviceId(getContext()), worryFreeExchangeLoginCallBack);
        }
    }

    private void showWifiAndBluetoothTips() {
        // Built lazily. The dismiss listener clears the field so the next call builds a fresh
        // dialog.
        if (worryFreeExchangeTipsDialog == null) {
            worryFreeExchangeTipsDialog = new CommonDialog
                    .BuilderType(getContext())
                    .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                    .setTitle(R.string.warm_tip)
                    .setContent(R.string.worry_free_exchange_tips)
                    .setLeftButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setRightButton(R.string.i_got_it, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            worryFreeExchangeTipsDialog.dismiss();
                        }
                    })
                    .setDisListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            worryFreeExchangeTipsDialog = null;
                        }
                    }).build();
            // Smaller text, and a maximum height of 350 dp converted to pixels.
            worryFreeExchangeTipsDialog.dialogData.setContentSize(14);
            worryFreeExchangeTipsDialog.dialogData.setContentMaxHeight(ConvertUtils.toPx(350));

        }
        worryFreeExchangeTipsDialog.show();
    }

    public void getProductBySn() {
        // A missing drone, parameters or serial shows a toast and sends nothing.
        if (drone == null || drone.airBaseParameters == null || TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
            showShortToast(R.string.oqc_sn_code_none);
            return;
        }
        onPauseActivity();
        startProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("serial_number", drone.airBaseParameters.getActivationSN());
        String url;
        // Domestic regions query the store in cny, and others use the overseas store in usd.
        if (Constants.isForeignDomestic()) {
            params.put("currency_type", "cny");
            url = "https://mall.store.example/index/api/getProductBySn.html";
        } else {
            params.put("currency_type", "usd");
            url = "https://shop.store.example/index/api/getProductBySn.html";
        }
        // The tag matches the cancel in onPause.
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody(url, params, "NSMF_ProductBySn", new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast(R.string.network_error);
                        stopProgressDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                getContext().runOnUiThread(() -> {
                    try {
                        String result = response.body().string();
                        BaseResponseBean<AirCarefreeBean> bean = new Gson().fromJson(result, new TypeToken<BaseResponseBean<AirCarefreeBean>>() {
                        }.getType());
                        // Code 1 continues to the SKU query and keeps the progress dialog up.
                        // Other codes stop it and show the code.
                        if (bean.getCode() == 1) {
                            getProductBySku(bean);
                        } else {
                            stopProgressDialog();
                            showShortToast("Request Fail code:" + bean.getCode());
                        }
                    } catch (Exception e) {
                        stopProgressDialog();
                    }
                });
            }
        });
    }

    private void getProductBySku(BaseResponseBean<AirCarefreeBean> airCarefreeBean) {
        // Checks the serial again because the aircraft may have disconnected since the first
        // request.
        if (TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
            showShortToast(R.string.oqc_sn_code_none);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("sn", drone.airBaseParameters.getActivationSN());
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().getBody("https://carefree.store.example/index/api/getCarefreeProductBySn", params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getContext().runOnUiThread(() -> {
                    showShortToast(R.string.network_error);
                    stopProgressDialog();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                getContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress stops before parsing. Only code 100 with data stores the SKU
                        // and opens the trial dialog with the earlier product response.
                        stopProgressDialog();
                        try {
                            String result = response.body().string();
                            BaseResponseBean<ProductBySku> data1 = new Gson().fromJson(result, new TypeToken<BaseResponseBean<ProductBySku>>() {
                            }.getType());
                            if (data1.getCode() == 100 && data1.getData() != null) {
                                productBySku = data1.getData();
                                showBuyExperienceMachine(airCarefreeBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void showBuyExperienceMachine(BaseResponseBean<AirCarefreeBean> bean) {
        // Skipped while showing. Type 0 posts a trial order of type 2, which continues through the
        // pay dialog and WeChat with types 2 and 3. Other types pay the balance.
        if (null != buyExperienceMachineDialog && buyExperienceMachineDialog.isShowing()) {
            return;
        }
        buyExperienceMachineDialog = new BuyExperienceMachineDialog(getContext(), bean.getData(), new BuyExperienceMachineDialog.BuyExperienceMachineListener() {
            @Override
            public void onBuyExperienceMachine(int type, AirCarefreeBean bean) {
                if (isGotoLogin()) return;
                if (type == 0) {
                    showWait(true);
                    postCarefreeProductService(2);
                } else {
                    requestBuyPaymentBalance();
                }
            }

            @Override
            public void onBuyYet() {
            }
        });
        buyExperienceMachineDialog.show();
    }

    public void requestBuyPaymentBalance() {
        // Ignores repeats within three seconds, and a missing serial stops it early.
        if (Utils.isFastClick("requestBuyPaymentBalance", 3000)) {
            return;
        }
        if (TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
            showShortToast(R.string.oqc_sn_code_none);
            return;
        }
        startProgressDialog();
        Map<String, String> params = new HashMap<>();
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        // check_sign is the MD5 of the email with a fixed suffix appended, sent beside the email
        // and serial.
        String str = userInfo.getEmail() + "YOUR_SIGN_SALT";
        String mobile = MD5Util.getMD5String(str);
        String url;
        params.put("email", userInfo.getEmail());
        params.put("serial_number", drone.airBaseParameters.getActivationSN());
        if (Constants.isForeignDomestic()) {
            params.put("currency_type", "cny");
            url = "https://mall.store.example/index/api/tryOrder.html";
        } else {
            params.put("currency_type", "usd");
            url = "https://shop.store.example/index/api/tryOrder.html";
        }
        params.put("check_sign", mobile);
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().postBody(url, params, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getContext().runOnUiThread(() -> {
                    showShortToast(R.string.network_error);
                    stopProgressDialog();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                getContext().runOnUiThread(() -> {
                    stopProgressDialog();
                    try {
                        String result = response.body().string();
                        BaseResponseBean<TryOrderBean> data1 = new Gson().fromJson(result, new TypeToken<BaseResponseBean<TryOrderBean>>() {
                        }.getType());
                        // Code 1 opens the trial pay dialog with the order. Other codes show the
                        // code.
                        if (data1 != null && data1.getCode() == 1) {
                            showPayExpDialog(data1.getData());
                        } else {
                            showShortToast("Request Fail code:" + data1.getCode());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    public void showBuyPaymentBalance(int type, AirCarefreeBean bean) {
        // Skipped while showing. Confirming checks login, then requests the balance order.
        if (null != buyPaymentBalanceDialog && buyPaymentBalanceDialog.isShowing()) {
            return;
        }
        buyPaymentBalanceDialog = new BuyPaymentBalanceDialog(getContext(), type, bean, new BuyPaymentBalanceDialog.BuyPaymentBalanceListener() {
            @Override
            public void onBuyPaymentBalance(int type, AirCarefreeBean bean) {
                if (isGotoLogin()) return;
                requestBuyPaymentBalance();
            }

            @Override
            public void onBuyYet() {

            }
        });
        buyPaymentBalanceDialog.show();
    }

    private boolean isGotoLogin() {
        // Guest mode, no saved user, or a user without an email all open login, clear the trial
        // terms flag, and return true so the caller stops.
        if (PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)) {
            openActivity(Utils.loginActivityClass());
            Constants.isSHowExperienceMachineTermsDialog = false;
            return true;
        }
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userInfo == null) {
            openActivity(Utils.loginActivityClass());
            Constants.isSHowExperienceMachineTermsDialog = false;
            return true;
        } else {
            if (TextUtils.isEmpty(userInfo.getEmail())) {
                openActivity(Utils.loginActivityClass());
                Constants.isSHowExperienceMachineTermsDialog = false;
                return true;
            }
        }
        return false;
    }


    @Override
    public void showErrorView(String content) {
    }

    /**
     * Scrolling needs no handling, because the selection logic runs in onPageSelected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
