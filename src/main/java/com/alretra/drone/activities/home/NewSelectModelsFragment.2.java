package com.alretra.drone.activities.home;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StringUtils;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.R;
import com.alretra.drone.activities.bean.CanBuyCareFreeBean;
import com.alretra.drone.activities.bean.PromotionalActivitiesBean;
import com.alretra.drone.activities.dialog.BuyExperienceMachineDialog;
import com.alretra.drone.activities.dialog.BuyPaymentBalanceDialog;
import com.alretra.drone.databinding.NewSelectModelsActivityBinding;
import com.alretra.drone.dialogs.OneButTipsDialog;
import com.alretra.drone.dialogs.PromotionalActivitiesDialog;
import com.alretra.drone.dialogs.WorryFreeExchangeDialog;
import com.alretra.drone.equipmentManage.activity.BindRemoteControlDesActivity;
import com.alretra.drone.equipmentManage.activity.DeviceAssAccountDesActivity;
import com.alretra.drone.equipmentManage.bean.MyEquipment;
import com.alretra.drone.equipmentManage.mvp.contract.NewSelectModelsContract;
import com.alretra.drone.equipmentManage.mvp.presenterImpl.NewSelectModelsPresenterImpl;
import com.alretra.drone.alretraDrone.api.ApiResponse;
import com.alretra.drone.alretraDrone.api.MyHttpUtils;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.api.bean.WebLoginResponse;
import com.alretra.drone.ucenter.UCenterCallBack;
import com.alretra.drone.ucenter.newUserCenter.NTWebInfoActivity;
import com.alretra.drone.utils.GitImageOriginWidthAndHeight;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonActivation;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

public class NewSelectModelsFragment extends BaseFragment<NewSelectModelsPresenterImpl, NewSelectModelsActivityBinding> implements ViewPager.OnPageChangeListener, AlretraDroneInterfaces.OnDroneListener, UCenterCallBack, NewSelectModelsContract.View {
    String activityUrl;
    int bannerId;
    String bannerImg;
    String bannerUrl;
    private CanBuyCareFreeBean careFreeBean;
    private AlretraDrone drone;
    String webUrl;
    boolean isCustomerMode = false;
    private MyEquipment device = null;
    private UserInfoResponse userInfo = null;

    private GitImageOriginWidthAndHeight.OnPicListener onPicPromotionalActivitiesDialogListener = new GitImageOriginWidthAndHeight.OnPicListener() {
        @Override
        public void onImageSize(int width, int height) {
            getContext().runOnUiThread(() -> {
                LogX.e("TraceLog# banner width: " + width + " height: " + height);
                showPromotionalActivitiesDialog(bannerImg, bannerUrl, width, height);
            });
        }
    };

    List<PromotionalActivitiesBean> activitiesBeans = new ArrayList<>();
    List<String> activeIds = new ArrayList<>();
    int currentPosition = 0;

    PromotionalActivitiesDialog.PromotionalActivitiesDialogListener promotionalActivitiesDialogListener = new PromotionalActivitiesDialog.PromotionalActivitiesDialogListener() {
        @Override
        public void promotionalActivitiesDialogEvent(View view, String s) {
            // show the next queued activity banner, if any
            if (activitiesBeans.size() > currentPosition) {
                bannerUrl = activitiesBeans.get(currentPosition).getUrl();
                bannerImg = activitiesBeans.get(currentPosition).getBannerImg();
                bannerId = activitiesBeans.get(currentPosition).getId();
                currentPosition++;
                // The size lookup reports back through onPicPromotionalActivitiesDialogListener,
                // which posts to the UI thread before showing the next dialog.
                GitImageOriginWidthAndHeight.getPicSize(bannerImg, onPicPromotionalActivitiesDialogListener);
            }
        }

        @Override
        public void onJoin(String url) {
            webUrl = url;
            // In customer mode the user goes to login first; otherwise the web login runs and
            // promotionalActivitiesLoginCallBack opens webUrl.
            if (PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)) {
                gotoLogin();
            } else {
                toPromotionalActivities();
            }
        }
    };

    private AjaxCallBack<Object> promotionalActivitiesLoginCallBack = new AjaxCallBack<Object>() {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(Object t) {
            super.onSuccess(t);
            getContext().runOnUiThread(() -> {
                // A null parse result is ignored silently, with no toast and no navigation.
                Object o = ApiResponse.get(t.toString(), WebLoginResponse.class);
                if (o != null) {
                    WebLoginResponse response = (WebLoginResponse) o;
                    if (response.getCode() == 200) {
                        // Code 200 opens the in-app web page with the sync URLs so the web session
                        // shares the login.
                        ArrayList<String> tongbuWebUrl = StringUtils.getTongbuWebUrl(response.getTongbu());
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("synUrl", tongbuWebUrl);
                        bundle.putString("url", webUrl);
                        openActivity(NTWebInfoActivity.class, bundle);
                    } else {
                        showShortToast(response.getErrorMsg());
                        // Code 417 opens the login activity and finishes the host activity, after
                        // the error toast has been shown.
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

    private GitImageOriginWidthAndHeight.OnPicListener onPicWorryFreeExchangeDialogListener = new GitImageOriginWidthAndHeight.OnPicListener() {
        @Override
        public void onImageSize(int width, int height) {
            // Reads careFreeBean's nested activity fields on the UI thread; careFreeBean and those
            // fields must be set before the image size is requested.
            getContext().runOnUiThread(() -> showWorryFreeExchangeDialog(careFreeBean.getOther().getActivity_banner(), careFreeBean.getOther().getActivity().getUrl(), width, height));
        }
    };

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
            // Closing the worry-free banner moves on to the Wi-Fi and Bluetooth tips.
            showWifiAndBluetoothTips();
        }
    };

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
                        // Unlike the promotional flow, this one opens activityUrl rather than
                        // webUrl.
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

    private CommonDialog worryFreeExchangeTipsDialog = null;
    private BuyExperienceMachineDialog buyExperienceMachineDialog = null;
    private BuyPaymentBalanceDialog buyPaymentBalanceDialog = null;

    @Override
    public void getEquipmentDetails(BaseResponseBean<MyEquipment> result) {
        LogX.e("TraceLog# getEquipmentDetails  result：" + result);
        if (result != null) {
            if (result.getCode() == 100) {

                device = result.getData();
                // Runs before the email check so the bind/buy rows and aircraft commands are
                // updated even when the binding prompt is then shown.
                onSynchronizeAirData(0);

                LogX.e("TraceLog# Email：" + device.getEmail());
                // Null and empty are treated alike; either means the device has no account and the
                // binding prompt is offered.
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
                // Any other response code, or a 998 without an activation SN, hides both the
                // bind-now and buy-now rows.
                mVBind.llBindNowDevice.setVisibility(View.GONE);
                mVBind.llBuyNowDevice.setVisibility(View.GONE);
            }

        } else {
            mVBind.llBindNowDevice.setVisibility(View.GONE);
            mVBind.llBuyNowDevice.setVisibility(View.GONE);
        }
    }

    private CommonDialog bindingAccountDialog = null;
    private boolean isShowed = false;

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
        // Shown at most once per fragment instance: skipped while already visible, after either
        // button has set isShowed, or when Utils.isScreenChange reports true for the host
        // activity.
        bindingAccountDialog = new CommonDialog.BuilderType(getActivity()).setDialogType(CommonDialog.Companion.getTITLE_TIPS()).setTitle(R.string.warm_tip).setContent(R.string.binding_account_tip).setRightButton(R.string.cancel, (DialogInterface.OnClickListener) (dialog, i) -> {
                    // Cancel marks the prompt as handled before dismissing, so later equipment
                    // results do not raise it again, then hands the activation SN to the host
                    // activity; the cast assumes the host is NewSelectTableActivity.
                    isShowed = true;
                    bindingAccountDialog.dismiss();
                    NewSelectTableActivity activity = (NewSelectTableActivity) getActivity();
                    if (activity != null)
                        activity.chearkDynamicReminderForModelSNPre(drone.airBaseParameters.getActivationSN());
                })
                .setLeftButton(R.string.binding_account, (DialogInterface.OnClickListener) (dialogInterface, i) -> {
                    if (isCustomerMode) {
                        gotoLogin();
                    } else {
                        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
                        if (device != null && userInfo != null) {
                            // A device already tied to a different account email is refused; an
                            // empty device email or one equal to the logged-in user's email lets
                            // the flow continue.
                            if (!TextUtils.isEmpty(device.getEmail()) && !device.getEmail().equals(userInfo.getEmail())) {
                                showShortToast(getResources().getString(R.string.device_net_tip10));
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("AIRBEAN", device);
                                openActivity(DeviceAssAccountDesActivity.class, bundle);
                            }
                        } else {
                            showShortToast(R.string.equ_text3);
                            // Returning here leaves isShowed false and the dialog open, so the
                            // user can retry once device or stored user info is available.
                            return;
                        }
                    }
                    // Reached after the customer-mode login path or after the email check, whether
                    // it opened the binding screen or showed the mismatch toast.
                    isShowed = true;
                    bindingAccountDialog.dismiss();
                })
                .build();

        bindingAccountDialog.show();
    }


    /**
     * Brings the aircraft's forbid and remote-bind flags in line with the server record. Requires
     * device to be non-null: it is dereferenced before the later null check. mark is passed
     * through unchanged to getCanReplaceService.
     */
    private void onSynchronizeAirData(int mark) {
        // With no remote on record, an aircraft that still reports a bound remote is told to
        // cancel that binding.
        if (device.getRemote() == null) {
            // A device marked lost (getLosted() == 1) hides both rows and skips the
            // replacement-service query.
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
            // A device that already has an account email needs neither row; otherwise the
            // replacement-service query runs unless it is marked lost.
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
            // The bind command is sent only for a non-agent, non-OQCO build, when the aircraft is
            // not yet remote-bound and the recorded remote SN equals the connected controller SN.
            if (!Utils.isAgentDevice() && !Utils.isOQCODevice() && !drone.airBaseParameters.isRemoteBinded() && !TextUtils.isEmpty(device.getRemote().getRemote_sn()) && device.getRemote().getRemote_sn().equals(drone.airBaseParameters.getControlSN())) {
                sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE.getValue(), drone.airBaseParameters.getActivationSN());
            }
        }


        //当前没有绑定设备
        if (device == null || TextUtils.isEmpty(device.getSerial_number())) {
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
                    sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_CANCERFORBID.getValue(), drone.airBaseParameters.getActivationSN());
                } else if (device.getLosted() == 1 && !drone.airBaseParameters.isFlyforbid()) {
                    //如果新航点丢失，禁飞航点未拒绝起飞----需要发命令航点拒绝
                    sendActionAircraftSnAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_FORBID.getValue(), drone.airBaseParameters.getActivationSN());
                }
            }
        }
    }

    private void showBindDialog() {
        // Each call builds and shows a new dialog, so calling it twice shows two dialogs.
        OneButTipsDialog oneButTipsDialog = new OneButTipsDialog(getContext(), getResources().getString(R.string.warm_tip), getResources().getString(R.string.please_bind_remote_control), getResources().getString(R.string.bind_now), getResources().getString(R.string.no_bind_now), 0);
        oneButTipsDialog.show(getContext());
        oneButTipsDialog.setClicklistener(new OneButTipsDialog.OnCommonClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (isCustomerMode) {
                    gotoLogin();
                } else {
                    userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
                    // Same account check as the binding prompt, but it leads to the remote-control
                    // binding screen.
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

}
