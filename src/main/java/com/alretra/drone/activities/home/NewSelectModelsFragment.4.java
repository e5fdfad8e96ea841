package com.alretra.drone.activities.home;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.Gson;
import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.alretra.drone.activities.bean.CarefreeBean;
import com.alretra.drone.activities.bean.PromotingEventBean;
import com.alretra.drone.activities.bean.PromotionalActivitiesBean;
import com.alretra.drone.activities.bean.TryOrderBean;
import com.alretra.drone.activities.dialog.BuyExchangeDialog;
import com.alretra.drone.databinding.NewSelectModelsActivityBinding;
import com.alretra.drone.equipmentManage.activity.PayResultActivity;
import com.alretra.drone.equipmentManage.bean.OrderBean;
import com.alretra.drone.equipmentManage.bean.ProductBySku;
import com.alretra.drone.equipmentManage.dialog.PayCostDialog;
import com.alretra.drone.equipmentManage.dialog.PayExpAirDialog;
import com.alretra.drone.equipmentManage.mvp.contract.NewSelectModelsContract;
import com.alretra.drone.equipmentManage.mvp.presenterImpl.NewSelectModelsPresenterImpl;
import com.alretra.drone.equipmentManage.utils.DeviceNetTipUtil;
import com.alretra.drone.ucenter.UCenterCallBack;
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.GitImageOriginWidthAndHeight;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.wxapi.bean.WPayBean;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSelectModelsFragment extends BaseFragment<NewSelectModelsPresenterImpl, NewSelectModelsActivityBinding> implements ViewPager.OnPageChangeListener, AlretraDroneInterfaces.OnDroneListener, UCenterCallBack, NewSelectModelsContract.View {
    private IWXAPI wxapi = null;
    private OrderBean orderBean = null;
    private BaseResponseBean<CarefreeBean> mBuyCarefreeResult = null;
    private PromotingEventBean promotingEventBeans = null;
    private List<String> promotingEventNames = new ArrayList<>();
    //获取sku
    private ProductBySku productBySku = null;

    //选择规格
    private BuyExchangeDialog buyExchangeDialog = null;
    private Gson gson = new Gson();

    private ActivityResultLauncher<Intent> registerActivity = null;

    private String recentConnectDroneSn = "";
    private boolean isMalaysiaBuyCarefree = false;

    //pay
    private PayCostDialog payDialog = null;
    private PayExpAirDialog payExpDialog = null;

    List<PromotionalActivitiesBean> activitiesBeans = new ArrayList<>();
    int currentPosition = 0;
    String bannerUrl;
    String bannerImg;
    int bannerId;

    @Override
    public void onCanBuyCarefree(BaseResponseBean<CarefreeBean> result) {
        showWait(false);
        mBuyCarefreeResult = result;
        // Code 100 means the user may buy or re-buy care for the device. A non-empty lastBuyTime
        // switches the text to the re-buy prompt, which shows the previous purchase time.
        if (result.getCode() == 100) {
            LogX.e("***** onCanBuyCarefree code : " + mBuyCarefreeResult.getCode());
            // The flag has to be reset here, because a 200 response earlier in the fragment's life
            // may have set it to true.
            isMalaysiaBuyCarefree = false;
            mVBind.llBuyNowDevice.setVisibility(View.VISIBLE);
            if (result.getData() != null && !TextUtils.isEmpty(result.getData().getLastBuyTime())) {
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
        if (obj.getCode() == 100 && obj.getData() != null) {
            productBySku = obj.getData();
            buyExchangeDialog = new BuyExchangeDialog(getContext(), productBySku, new BuyExchangeDialog.SelectProductSkuListener() {
                @Override
                public void onBuyYet() {
                    // Buying is refused unless the last eligibility check returned 100 and carried
                    // a lastBuyTime. A first-time buyer with no previous purchase also gets the
                    // toast.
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
                    // The flag is read when the SKU is picked, not when the dialog is built.
                    // showWait(true) is raised on both paths, but only the order path clears it
                    // through onCarefreeProductService.
                    if (isMalaysiaBuyCarefree) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_MALAYSIA_URL);
                        openActivity(CommWebActivity.class, bundle);
                    } else {
                        // The 1 passed here is the payType, which comes back in
                        // onCarefreeProductService and is then handed to the pay dialog.
                        postCarefreeProductService(1);
                    }
                }
            }, isMalaysiaBuyCarefree);
        }
    }

    @Override
    public void onCarefreeProductService(BaseResponseBean<OrderBean> result, int payType) {
        showWait(false);
        // Success for order creation is code 1, unlike the 100 used by the other calls on this
        // screen. Any other code is mapped to a network tip message.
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
        // A null response is treated the same as an unpaid order, with net code 1 and pay type 1.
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
        // orderBean must already hold the order from onCarefreeProductService. Otherwise this
        // dereferences null.
        Map<String, String> maps = new HashMap<>();
        maps.put("orderid", orderBean.getOrderid());
        mPresenter.onCarefreeOrderDetails(maps);
    }

    /**
     * 展示支付对话框
     */
    private void showPayDialog(int type) {
        // This returns early so that a second tap cannot stack a second pay dialog over the one
        // already showing.
        if (payDialog != null && payDialog.isShowing()) return;
        payDialog = new PayCostDialog(getContext(), orderBean, 1, new PayCostDialog.PayCallBack() {
            @Override
            public void payCall(OrderBean obj) {
                if (null != obj) {
                    if (!TextUtils.isEmpty(obj.getCurrency_type())) {
                        // A "usd" currency pays through a web page. In Taiwan a fixed service URL
                        // replaces the order's pay URL. Any other currency, or none at all, goes
                        // to WeChat, which must be installed and supported first.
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
        if (payExpDialog != null && payExpDialog.isShowing()) return;
        payExpDialog = new PayExpAirDialog(getContext(), orderInfo, 1, new PayExpAirDialog.PayCallBack() {
            @Override
            public void payCall(TryOrderBean obj) {
                if (null != obj) {
                    if (!TextUtils.isEmpty(obj.getCurrency())) {
                        // A "usd" currency opens the order's pay URL in a titled web page.
                        // Otherwise the order goes to the handler as what 11, after the WeChat
                        // client check.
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
                // This reads the response data without a null check. It relies on errorCode 0
                // always coming with a body.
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

    @Override
    public void getPromotingEvent(PromotingEventBean promotingEventBeans) {
        showWait(false);
        LogX.e("TraceLog# " + "getPromotingEvent: " + gson.toJson(promotingEventBeans));
        this.promotingEventBeans = promotingEventBeans;
        // Success for the event list is code 1. Banners are considered only for foreign builds,
        // for events with publicity 1, and for events that have a banner URL.
        if (this.promotingEventBeans.getCode() == 1) {
            String name = "";
            // Names of all events are joined with five spaces into one string for the scrolling
            // ticker, including events that are not foreign or have no banner. The ticker list
            // gets one entry per successful response.
            for (int i = 0; i < this.promotingEventBeans.getData().size(); i++) {
                name = name + this.promotingEventBeans.getData().get(i).getName() + "     ";
                if (Constants.isForeign() && this.promotingEventBeans.getData().get(i).getPublicity() == 1 && this.promotingEventBeans.getData().get(i).getBanner_url() != null) {
                    // 按最近一次连接的飞行器SN前缀匹配活动
                    if (!TextUtils.isEmpty(recentConnectDroneSn) && recentConnectDroneSn.length() > 2) {
                        LogX.e("TraceLog# " + "当前手机最近一次连接的飞行器SN前缀: " + recentConnectDroneSn.substring(0, 2));
                        String sn = this.promotingEventBeans.getData().get(i).getSn();
                        // An event SN may list several prefixes separated by ";", and each piece
                        // is matched on its own. A prefix that appears twice in the list adds the
                        // same banner twice. A null event SN would throw here, since only the
                        // banner URL is null-checked above.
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
            promotingEventNames.add(name);
            // An empty event list leaves the name empty, so the ticker's visibility is left
            // unchanged rather than hidden. Only a non-success code hides it.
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
            // Only one banner is shown per response, taken at currentPosition, and the index then
            // advances. activitiesBeans is never cleared, so repeated responses append to it. With
            // three matches and two calls, the banners at index 0 and 1 are shown, and index 2
            // waits for a later call.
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
}
