package com.alretra.drone.activities.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.viewpager.widget.ViewPager;
import com.briverel.hubsanlib.base.BaseFragment;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.dialog.BuyExchangeDialog;
import com.alretra.drone.activities.dialog.BuyExperienceMachineDialog;
import com.alretra.drone.activities.dialog.BuyPaymentBalanceDialog;
import com.alretra.drone.adapters.ViewPagerAdapter;
import com.alretra.drone.databinding.NewSelectModelsActivityBinding;
import com.alretra.drone.equipmentManage.activity.PayResultActivity;
import com.alretra.drone.equipmentManage.bean.ProductBySku;
import com.alretra.drone.equipmentManage.dialog.PayCostDialog;
import com.alretra.drone.equipmentManage.dialog.PayExpAirDialog;
import com.alretra.drone.equipmentManage.mvp.contract.NewSelectModelsContract;
import com.alretra.drone.equipmentManage.mvp.presenterImpl.NewSelectModelsPresenterImpl;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.ucenter.UCenterCallBack;
import com.alretra.drone.ucenter.UcPreserter;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.widgets.DotsControl;
import com.alretra.drone.wxapi.WXPayEntryActivity;
import com.alretra.drone.wxapi.bean.PayBean;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirName;
import com.elnotix.util.OSUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class NewSelectModelsFragment extends BaseFragment<NewSelectModelsPresenterImpl, NewSelectModelsActivityBinding> implements ViewPager.OnPageChangeListener,
        AlretraDroneInterfaces.OnDroneListener, UCenterCallBack, NewSelectModelsContract.View {
    public interface OnExitAppListener {
        void doExitApp();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnExitAppListener; any other host throws
        // ClassCastException here.
        onExitAppListener = (OnExitAppListener) context;
    }

    /**
     * The context overload of onAttach also assigns the listener. This overload covers only API
     * levels below 23. Either way the host must implement OnExitAppListener or the cast throws.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            onExitAppListener = (OnExitAppListener) activity;
        }
    }

    private Bitmap[] pics;
    private ViewPagerAdapter vpAdapter;
    private OnExitAppListener onExitAppListener;
    private AlretraDrone drone;
    private String[] productName;
    private int currentIndex;
    private List<String> mListType = new ArrayList<>();
    private List<android.view.View> views;
    private int selectItemId = 100;
    boolean isDeveloperMode;
    boolean isDeveloperTest;
    boolean isCustomerMode = false;
    private UserInfoResponse userInfo = null;
    private IWXAPI wxapi = null;
    private UcPreserter ucpreserter;

    DotsControl dotsControl;
    private AlretraDroneApplication app;

    //兑换飞机的对话框
    private ProductBySku productBySku = null;
    private BuyExchangeDialog buyExchangeDialog = null;
    private ActivityResultLauncher<Intent> registerActivity = null;
    private boolean heartBeat = true;
    //支付会话弹出
    private PayCostDialog payDialog = null;
    private PayExpAirDialog payExpDialog = null;

    /**
     * The request map is always sent empty.
     */
    private void requestWxappapiPayUrl(String value, int type) {
        HashMap map = new HashMap<>();
        mPresenter.onWxappapiPay(value, map, type);
    }

    /**
     * OQC, agent and live flags build a combined label such as "agent/Live". The test-device
     * branch runs afterwards and, when true, replaces that label with the factory-test text and
     * makes it visible even with OQC off.
     */
    public void setUserType() {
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
        if (Utils.isTestDevice() ){
            mVBind.userType.setVisibility(View.VISIBLE);
            String detectType="";
            // detectType is always empty at this point, so the label is always just the
            // factory-test string.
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
        app = (AlretraDroneApplication) AlretraApplication.getApplication();

        drone = app.drone;
        // The image set and the name list both depend on the developer flags, so these two arrays
        // must stay in step. The pager uses pics while the names come from productName.
        pics = AirImage.optAirNameGetNewMainImage(getContext(), getResources().getBoolean(R.bool.portrait_only), isDeveloperMode || isDeveloperTest);
        productName = AirName.optGetAirNameArray(getContext(), isDeveloperMode || isDeveloperTest);

        ((NewSelectModelsActivityBinding) mVBind).alretraSelectSprinerSubmit.setTypeface(Typeface.createFromAsset(Objects.requireNonNull(getContext()).getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        ((NewSelectModelsActivityBinding) mVBind).airName.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN-Regular_0.otf"));

        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        if (userInfo != null) {
            if ("tester@mail.example".equals(userInfo.getEmail())) { //禁止测试邮箱登录看传感器记录
                ((NewSelectModelsActivityBinding) mVBind).alretraRecordEnter.setVisibility(View.GONE);
            }
        }
        ((NewSelectModelsActivityBinding) mVBind).alretraDots.setVisibility(View.VISIBLE);
        // One dot per image, so the dot count follows pics.length, not the number of names.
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

        // Page 0 starts out selected: its name is shown and passed to the drone. No model code is
        // set until onPageSelected runs.
        int checked = 0;

        String key = mListType.get(checked);
        ((NewSelectModelsActivityBinding) mVBind).airName.setText(key);
        drone.airBaseParameters.setAirSelectModeName(key);
        selectItemId = checked;

        initViewPage();


        // The listener added here is removed in onDestroy.
        drone.events.addDroneListener(this);
        // On start-up this asks any open equipment dialog to close.
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_EQUIMENT_DIALOG, CommonNotify.DEFAUL);
        ucpreserter = new UcPreserter();
    }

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
        // Out-of-range positions are ignored, so callers can pass an unchecked stored index.
        if (position >= 0 && position < pics.length) {
            ((NewSelectModelsActivityBinding) mVBind).viewPager.setCurrentItem(position, false);
        }
    }

    private void setCurDot(int position) {
        // currentIndex follows the dot position only; it is not read in this class.
        currentIndex = position;
        dotsControl.selectPage(position);
    }

    @Override
    public void onPageSelected(int position) {
        // Positions past the end of mListType are ignored, so a page index beyond the product list
        // changes no name, preference or selected mode.
        if (mListType.size() <= position) {
            return;
        }
        String key = mListType.get(position);
        ((NewSelectModelsActivityBinding) mVBind).airName.setText(key);
        // The last chosen page index is saved under "LASTPRODUCTCHOOSE" on every swipe, before the
        // model code is set.
        PreferencesUtils.getInstance().putInt("LASTPRODUCTCHOOSE", position);
        // Each position maps to a fixed model code in this order, so the page order of pics and
        // productName must match it. Positions above 16 leave the previous model code in place but
        // still update the displayed name, stored choice and dot.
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
        // WXTYPE is static and is set before the request is sent, so the later result handling in
        // onNewIntent or onResume can tell which purchase type it belongs to.
        WXPayEntryActivity.WXTYPE = type;
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getWx_package();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        // The app id is registered again on every request, just before sendReq.
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        wxapi.sendReq(req);

    }


    public void onNewIntent(Intent intent) {
        if (getContext() == null)
            return;

        // A missing "WX_PAY_TYPE" extra gives -1, which matches no case below; the open pay
        // dialogs are still dismissed first.
        int result = intent.getIntExtra("WX_PAY_TYPE", -1);

            dismissDialog();
            Intent intentE = new Intent(getContext(), PayResultActivity.class);
            Bundle args = new Bundle();
            switch (result) {
                case 0:
                    args.putInt("ALRETRA_NET_CODE", 0);
                    // A WXTYPE of 3 or 4 is reported to the result screen as pay type 2, and any
                    // other value as pay type 1. The same mapping is repeated for result 1 and in
                    // onResume.
                    if (WXPayEntryActivity.WXTYPE == 3 || WXPayEntryActivity.WXTYPE == 4) {
                        args.putInt("ALRETRA_PAY_TYPE", 2);
                    } else {
                        args.putInt("ALRETRA_PAY_TYPE", 1);
                    }
                    intentE.putExtras(args);
                    // The result screen opens only when registerActivity has been set; otherwise
                    // the payment result is dropped after the dialogs close.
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
                // Result 2 sends the current productBySku along with the result screen instead of
                // a net code; productBySku may still be null here.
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
        isOnShow = false;
        // Unregisters the listener that initView added, so drone events stop reaching this
        // fragment once it is destroyed.
        drone.events.removeDroneListener(this);
        drone.gpsManager.closeLocation();
        drone.commonButtonStatus.deletePageValue(1);
        // Both static pay fields go back to -1 so a later instance does not act on a stale result.
        WXPayEntryActivity.WXYUANSHENGPEI = -1;
        WXPayEntryActivity.WXTYPE = -1;

        // Each bitmap is recycled and its slot cleared. After this, pics must not be drawn or read
        // again, so the pager and any setCurView call must not run after onDestroy.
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

        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        setUserType();
        isOnShow = true;
        // isOnShow is true only between onResume and the next onPause, onStop or onDestroy.
        heartBeat = true;
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false);
        // Clears the stored name each time the home screen returns.
        app.mTrackUtil.set117ProAirName("");
        // On Oppo devices the payment result is read on each resume from the static WXYUANSHENGPEI
        // instead of arriving through onNewIntent. Because onDestroy resets it to -1, a resume
        // with no pending result falls through the switch after closing the dialogs.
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
        // Stops the "NSMF_ProductBySn" request when leaving the screen, so its reply cannot reach
        // a paused view.
        com.briverel.hubsanlib.basemvp.network.OkHttpUtil.getInstance().cancelRequest("NSMF_ProductBySn");
        onPauseActivity();
    }

    boolean isOnShow = false;

    private BuyExperienceMachineDialog buyExperienceMachineDialog = null;

    /**
     * Closes the purchase dialogs if they are showing, so they are not left open while the
     * fragment is paused.
     */
    public void onPauseActivity() {
        if (buyExperienceMachineDialog != null && buyExperienceMachineDialog.isShowing()) {
            buyExperienceMachineDialog.dismiss();
        }
        if (buyPaymentBalanceDialog != null && buyPaymentBalanceDialog.isShowing()) {
            buyPaymentBalanceDialog.dismiss();
        }
    }

    private BuyPaymentBalanceDialog buyPaymentBalanceDialog = null;
}
