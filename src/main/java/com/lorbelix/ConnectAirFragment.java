/*
 * A step in the connection tutorial that shows instructions for joining the aircraft or
 * control-equipment Wi-Fi, with the layout picked by selectModel at onStart. While attached it
 * listens to drone events, lighting the finish button fully when the relay connects and dimming it
 * again when it disconnects. The finish button either slides in an OverSettingFragment child
 * (modes 2 and 3, only while USB is connected) or launches the next activity chosen from the
 * aircraft model name read in onStart. Back and exit taps go to the host activity, which must
 * implement OnConnectAirListener because onAttach casts it.
 */
package com.lorbelix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraInstructionsConnectAirBinding;
import com.alretra.drone.ucenter.newUserCenter.WebTermActivity;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.language.AppLanguageUtils;
import com.alretra.drone.widgets.ShowBigPicDialog;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonUrl;
import com.bridalor.utils.AirImage;
import com.garsavan.swichlayout.SwitchLayout;

public class ConnectAirFragment extends BaseFragment<BasePresenter, AlretraInstructionsConnectAirBinding> implements View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {
    /**
     * Comes from the host cast in onAttach; a host that does not implement the interface fails
     * there with ClassCastException.
     */
    private OnConnectAirListener onConnectAirListener;
    /**
     * 0 means no mode: onStart changes the layout only for 1, 2 and 3, so setSelectModel must be
     * called before onStart for the layout to match.
     */
    private int selectModel = 0;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    private String airName;
    /**
     * Non-null exactly while the child overlay is added; addOverSetting and removeOverSetting use
     * it to avoid adding twice or removing nothing.
     */
    private OverSettingFragment overSettingFragment;
    private String locale;

    @Override
    protected void initWidget() {
        mVBind.instrucationConnectBack.setOnClickListener(onClickListener);
        mVBind.instrucationConnectExit.setOnClickListener(onClickListener);
        mVBind.instructionOver.setOnClickListener(onClickListener);
        locale = AppLanguageUtils.getAppLanguage(context);
        // Half alpha until ALRETRA_CONNECTION_RELAY arrives; this only changes the look, and the
        // button still takes clicks.
        mVBind.instructionOver.setAlpha(0.5f);
        mVBind.instructionWifiNamePic.setOnClickListener(this);
        mVBind.instructionWifiPsdPic.setOnClickListener(this);
        mVBind.instructionWifiSettingOneBg.setOnClickListener(this);
        mVBind.instructionWifiSettingTwoBg.setOnClickListener(this);
        mVBind.instructionZinoConnectTwo.setOnClickListener(this);
        // The help link opens the CN page when Utils.isLunarSetting() is true, otherwise the EN
        // page, with an empty title.
        mVBind.connectTips1.setOnClickListener(v -> {
            String url = CommonUrl.USB_CONNECT_EN;
            if (Utils.isLunarSetting()) url = CommonUrl.USB_CONNECT_CN;
            Bundle bundle = new Bundle();
            bundle.putString("termUrl", url);
            bundle.putString("termTitle", "");
            openActivity(WebTermActivity.class, bundle);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        // The drone is assigned here, so a fragment destroyed before its first onStart still has a
        // null drone, which onDestroy checks.
        drone = app.drone;
        // The listener is added on every start; the events keep it once, and onDestroy removes it.
        drone.events.addDroneListener(this);
        // Re-read on each start; the finish-button handler compares it with equals, so it must be
        // non-null by the first click in mode 0 or 1.
        airName = drone.airBaseParameters.getAirSelectMode();
        LogX.e("onStart selectModel:" + selectModel);
        // Modes 1 and 2 differ only in the finish label. In mode 3 the later calls win: Wi-Fi
        // panels One and Two both end up gone, Three is shown, the password and bottom name are
        // hidden, and the connection image is loaded into instructionZinoConnectTwo.
        switch (selectModel) {
            case 1:
                mVBind.instructionWifiBottomName.setText(R.string.instructions_wifi_name);
                mVBind.instructionConnTitle.setText(R.string.instructions_connected_air);
                mVBind.instructionOverOrNext.setText(R.string.instructions_course_over);
                mVBind.instructionWifiOne.setVisibility(View.VISIBLE);
                mVBind.instructionWifiTwo.setVisibility(View.GONE);
                break;
            case 2:
                mVBind.instructionWifiBottomName.setText(R.string.instructions_wifi_name);
                mVBind.instructionConnTitle.setText(R.string.instructions_connected_air);
                mVBind.instructionOverOrNext.setText(R.string.alretra_501_gps_check_dialog_accept);
                mVBind.instructionWifiOne.setVisibility(View.VISIBLE);
                mVBind.instructionWifiTwo.setVisibility(View.GONE);
                break;
            case 3:
                mVBind.instructionWifiBottomName.setText(R.string.instructions_connected_control_equipment_wifi_name);
                mVBind.instructionConnTitle.setText(R.string.instructions_connected_control_equipment);
                mVBind.instructionOverOrNext.setText(R.string.alretra_501_gps_check_dialog_accept);
                mVBind.instructionWifiOne.setVisibility(View.GONE);
                mVBind.instructionWifiTwo.setVisibility(View.VISIBLE);
                mVBind.instructionWifiOne.setVisibility(View.GONE);
                mVBind.instructionWifiTwo.setVisibility(View.GONE);

                mVBind.instructionWifiThree.setVisibility(View.VISIBLE);
                mVBind.instructionWifiPwd.setVisibility(View.GONE);
                mVBind.instructionWifiBottomName.setVisibility(View.GONE);
                AirImage.optConnectAirControlGif(context, drone, mVBind.instructionZinoConnectTwo);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Null when the fragment is destroyed before onStart ever ran.
        if (drone != null) {
            drone.events.removeDroneListener(this);
        }
        super.onDestroy();
    }

    private void addOverSetting(int selectModel) {
        // Without a USB connection, a toast is shown and no overlay is added.
        if (drone.airConnectionStatus.isUSBConnect()) {
            // Repeated taps while the overlay is open do nothing.
            if (overSettingFragment == null) {
                overSettingFragment = new OverSettingFragment();
                overSettingFragment.setSelectModel(selectModel);
                // The container starts a 400 ms slide-in from the right before the child is added
                // into it.
                SwitchLayout.getSlideFromRight(mVBind.instrucationOverLay, null, 400);
                // commitAllowingStateLoss avoids an exception when state is already saved, at the
                // cost of the transaction possibly being dropped on restore.
                getChildFragmentManager().beginTransaction().add(R.id.instrucationOverLay, overSettingFragment).commitAllowingStateLoss();
            }
        } else {
            showShortToast(AlretraApplication.getApplication().getResources().getString(R.string.h117_relay_no_connect));
        }
    }

    /**
     * Public so other code can close the overlay; clearing the field lets a later tap add a fresh
     * child.
     */
    public void removeOverSetting() {
        if (overSettingFragment != null) {
            SwitchLayout.getSlideFromLeft(mVBind.instrucationOverLay, null, 400);
            getChildFragmentManager().beginTransaction().remove(overSettingFragment).commitAllowingStateLoss();
            overSettingFragment = null;
        }
    }

    public void setSelectModel(int selectModel) {
        this.selectModel = selectModel;
        LogX.e("连接飞行器 selectModel" + this.selectModel);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views are matched by identity against the binding, so only these three registered
            // views take effect here.
            if (v == mVBind.instrucationConnectBack) {
                onConnectAirListener.OnConnectAirBack();
            } else if (v == mVBind.instrucationConnectExit) {
                onConnectAirListener.OnConnectAirExit();
            } else if (v == mVBind.instructionOver) {
                // Example: selectModel 1 with airName "H501M" calls startH501MActivity(context,
                // true); with "H507A" it calls selectmap; any other name does nothing.
                if (selectModel == 2 || selectModel == 3) {
                    addOverSetting(selectModel);
                } else {
                    LogX.e("-----------airName>" + airName);
                    if (airName.equals("H501A") || airName.equals("H507A")||airName.equals("H216A")) {
                        StartActivityManager.getActivityManager().selectmap(context);
                    } else if (airName.equals("H501M")) {
                        StartActivityManager.getActivityManager().startH501MActivity(context, true);
                    }
                }
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every platform level and fixes the listener for the back and exit taps.
        onConnectAirListener = (OnConnectAirListener) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below Android M the listener is also taken from the Activity overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onConnectAirListener = (OnConnectAirListener) activity;
        }
    }

    public interface OnConnectAirListener {
        void OnConnectAirBack();

        void OnConnectAirExit();
    }

    @Override
    public void onClick(View v) {
        // Only the connection image opens a dialog; the other views that initWidget registers with
        // this listener do nothing on click.
        if (v == mVBind.instructionZinoConnectTwo) {
            // This overload returns a bitmap instead of filling a view; when it is null, no dialog
            // appears.
            Bitmap bitmap = AirImage.optConnectAirControlGif(context, drone);
            if (bitmap != null) {
                showImageFollowMe(bitmap);
            }
        }
    }

    private void showImageFollowMe(Bitmap bitmap) {
        final ShowBigPicDialog tipsDialog = new ShowBigPicDialog(context, bitmap);
        // Tapping outside the picture closes it.
        tipsDialog.setCanceledOnTouchOutside(true);
        tipsDialog.show(context);
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; this fragment calls the drone directly.
        return null;
    }


    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object extraData) {
        // Only the two relay events are handled; all other drone events are ignored.
        switch (event) {
            case ALRETRA_CONNECTION_RELAY:
                mVBind.instructionOver.setAlpha(1f);
                break;
            case ALRETRA_RELAY_DISCONNECTION:
                mVBind.instructionOver.setAlpha(0.5f);
                break;
        }
    }

}
