package com.alretra.drone.activities.home;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.commonutils.ConvertUtils;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.bean.AirCarefreeBean;
import com.alretra.drone.activities.bean.PromotionalActivitiesBean;
import com.alretra.drone.activities.bean.TryOrderBean;
import com.alretra.drone.activities.dialog.BuyExperienceMachineDialog;
import com.alretra.drone.activities.dialog.BuyPaymentBalanceDialog;
import com.alretra.drone.databinding.NewSelectModelsActivityBinding;
import com.alretra.drone.dialogs.PromotionalActivitiesDialog;
import com.alretra.drone.dialogs.WorryFreeExchangeDialog;
import com.alretra.drone.equipmentManage.bean.ProductBySku;
import com.alretra.drone.equipmentManage.mvp.contract.NewSelectModelsContract;
import com.alretra.drone.equipmentManage.mvp.presenterImpl.NewSelectModelsPresenterImpl;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.alretraDrone.api.RSAsecurity;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil;
import com.alretra.drone.alretraDrone.hutils.ValidateHelper;
import com.alretra.drone.ucenter.UCenterCallBack;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.GitImageOriginWidthAndHeight;
import com.alretra.drone.utils.MD5Util;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.lorbelix.FlyTipsWebActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NewSelectModelsFragment extends BaseFragment<NewSelectModelsPresenterImpl, NewSelectModelsActivityBinding> implements ViewPager.OnPageChangeListener, AlretraDroneInterfaces.OnDroneListener, UCenterCallBack, NewSelectModelsContract.View {

    private AlretraDrone drone;
    private UserInfoResponse userInfo = null;
    private ProductBySku productBySku = null;
    private Gson gson = new Gson();
    private boolean heartBeat = true;

    public void showAutoChoose() {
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

    boolean needAutoChoose = true;

    public boolean checkShowTips() {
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

    List<PromotionalActivitiesBean> activitiesBeans = new ArrayList<>();

    PromotionalActivitiesDialog promotionalActivitiesDialog;
    WorryFreeExchangeDialog worryFreeExchangeDialog;
    List<String> activeIds = new ArrayList<>();

    int bannerId;
    String bannerImg;
    String bannerUrl;
    int currentPosition = 0;

    private void showPromotionalActivitiesDialog(String bannerUrl, String bannerImg, final int width, final int height) {
        activeIds = gson.fromJson(PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS", "[]"), new TypeToken<List<String>>() {
        }.getType());

        if (null != promotionalActivitiesDialog && promotionalActivitiesDialog.isShowing()) {
            return;
        }

        if (null != activeIds && activeIds.size() > 0) {
            for (int i = 0; i < activeIds.size(); i++) {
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

        promotionalActivitiesDialog = new PromotionalActivitiesDialog(getContext(), bannerUrl, bannerImg, promotionalActivitiesDialogListener, width, height, bannerId);
        promotionalActivitiesDialog.show(getContext());
    }

    private void toPromotionalActivities() {
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            promotionalActivitiesLoginRequest();
        }
    }

    private void promotionalActivitiesLoginRequest() {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (null == userInfo) {
            gotoLogin();
        } else {
            HubApi.webLogin(userInfo.getUsername(), PreferencesUtils.getInstance().getString("CURRENT_COUNTRY", ""), RSAsecurity.INSTANCE.DESAndRSAEncrypt(userInfo.getToken()), DeviceIdUtil.getDeviceId(getContext()), promotionalActivitiesLoginCallBack);
        }
    }

    private void showWorryFreeExchangeDialog(String url, String bannerImg, final int width, final int height) {
        if (null != worryFreeExchangeDialog && worryFreeExchangeDialog.isShowing()) {
            return;
        }
        activityUrl = bannerImg;
        worryFreeExchangeDialog = new WorryFreeExchangeDialog(getContext(), url, bannerImg, onWorryFreeExchangeListener, width, height);
        worryFreeExchangeDialog.show(getContext());
    }

    private void toBuyWorryFreeExchange() {
        if (ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            worryFreeExchangeLoginRequest();
        }
    }

    private void worryFreeExchangeLoginRequest() {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (null == userInfo) {
            gotoLogin();
        } else {
            HubApi.webLogin(userInfo.getUsername(), PreferencesUtils.getInstance().getString("CURRENT_COUNTRY", ""), RSAsecurity.INSTANCE.DESAndRSAEncrypt(userInfo.getToken()), DeviceIdUtil.getDeviceId(getContext()), worryFreeExchangeLoginCallBack);
        }
    }

    String activityUrl;

    private void showWifiAndBluetoothTips() {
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
            worryFreeExchangeTipsDialog.dialogData.setContentSize(14);
            worryFreeExchangeTipsDialog.dialogData.setContentMaxHeight(ConvertUtils.toPx(350));

        }
        worryFreeExchangeTipsDialog.show();
    }

    private CommonDialog worryFreeExchangeTipsDialog = null;
    private BuyExperienceMachineDialog buyExperienceMachineDialog = null;
    private BuyPaymentBalanceDialog buyPaymentBalanceDialog = null;

    public void getProductBySn() {
        if (drone == null || drone.airBaseParameters == null || TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
            showShortToast(R.string.oqc_sn_code_none);
            return;
        }
        onPauseActivity();
        startProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("serial_number", drone.airBaseParameters.getActivationSN());
        String url;
        if (Constants.isForeignDomestic()) {
            params.put("currency_type", "cny");
            url = "https://mall.store.example/index/api/getProductBySn.html";
        } else {
            params.put("currency_type", "usd");
            url = "https://shop.store.example/index/api/getProductBySn.html";
        }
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
        if (null != buyPaymentBalanceDialog && buyPaymentBalanceDialog.isShowing()) {
            return;
        }
        buyPaymentBalanceDialog = new BuyPaymentBalanceDialog(getContext(), type, bean, new BuyPaymentBalanceDialog.BuyPaymentBalanceListener() {
            @Override
            public void onBuyPaymentBalance(int type, AirCarefreeBean bean) {
                requestBuyPaymentBalance();
            }

            @Override
            public void onBuyYet() {

            }
        });
        buyPaymentBalanceDialog.show();
    }

    public interface OnExitAppListener {
        void doExitApp();
    }

    private boolean isGotoLogin() {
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
