/*
 * Hosts the usage-instructions screen. It wires the header buttons, offers an ADB-debugging prompt
 * when the privacy policy is accepted and the setting is off, and opens the flight screen that
 * matches the selected aircraft model. The connection tutorial is a stack of nested fragments:
 * this activity adds SelectConnectModel into instructionFly, which adds OpenAirFragment, which
 * adds ConnectAirFragment. The nested fragments report Back and Exit through listener interfaces
 * implemented here. Exit finishes the activity, while Back is forwarded down to the fragment that
 * owns the layer to remove. A one-second handler flag blocks repeated launches from the enter
 * button.
 */
package com.lorbelix;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraInstructionsBinding;
import com.alretra.drone.ucenter.newUserCenter.WebTermActivity;
import com.alretra.drone.utils.Utils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonUrl;
import com.bridalor.utils.AirType;
import com.garsavan.swichlayout.SwitchLayout;

/**
 * 使用说明
 */
public class InstructionsActivity extends BaseActivity<BasePresenter, AlretraInstructionsBinding>
        implements SelectConnectModel.OnSelectModelListener,
        OpenAirFragment.OnOpenAirListener,
        ConnectAirFragment.OnConnectAirListener,
        OverSettingFragment.OnConnectOverListener {
    private AlretraDrone drone;
    private AlretraDroneApplication app;
    private SelectConnectModel selectConnectModel;//选择连接
    /**
     * One listener serves every clickable view and dispatches by identity against the binding
     * fields. The connection-course, enter-main and flight-tips branches drop the click when
     * AntiShake.check returns true for the view id.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mVBind.instructionsExit) {
                LogX.e("-------->退出");
                finish();
            } else if (v == mVBind.instructionConnectCourse) {//连接教程
                if (AntiShake.check(v.getId()))
                    return;
                addSelectConnectModel();
            } else if (v == mVBind.connectTips1) {//开启adb调试
                openAdbCourse();
            } else if (v == mVBind.instructionEnterMain) {
                if (AntiShake.check(v.getId()))
                    return;
                // The selected model string decides which flight screen opens. A model that
                // matches none of the three branches opens nothing but still sets the one-second
                // guard.
                String airName = drone.airBaseParameters.getAirSelectMode();
                // While the guard is set, a second tap only logs. For example, taps at 0 ms and
                // 500 ms launch once, and a tap at 1200 ms launches again because mRunnable has
                // cleared the flag by then.
                if (isSelectActivity) {
                    LogX.e("-----------airName>" + airName);
                } else {
                    isSelectActivity = true;
                    // Any pending reset is cancelled first, so the 1000 ms window always starts
                    // from this tap.
                    mHandler.removeCallbacks(mRunnable);
                    mHandler.postDelayed(mRunnable, 1000);
                    if (airName.equals("H501A") ||
                            airName.equals("H507A") ||
                            airName.equals("H216A")
                    ) {
                        StartActivityManager.getActivityManager().selectmap(mBContext);
                    } else if (airName.equals("H501M")) {
                        StartActivityManager.getActivityManager().startH501MActivity(mBContext, true);
                    } else if (AirType.isDetect517or117PlaneType(airName)
                            || AirType.isH717Type(drone)) {
                        StartActivityManager.getActivityManager().startControlActivity(mBContext, airName, true);
                    }
                }
            } else if (v == mVBind.instrucationMainFly) {

            } else if (v == mVBind.flyTipsLay) {//飞行注意事项
                if (AntiShake.check(v.getId()))
                    return;
                Bundle bundle = new Bundle();
                // The flight-tips page receives "instruction" under the "from" key to identify its
                // caller.
                bundle.putString("from", "instruction");
                openActivity(FlyTipsWebActivity.class, bundle);
            }
        }
    };

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, true);
    }

    /**
     * 添加连接选项
     */
    private void addSelectConnectModel() {
        // Only one SelectConnectModel is kept, so repeated taps while it exists do nothing. The
        // container slides in from the right over 400 ms. The fragment is added with
        // commitAllowingStateLoss, so a commit after the activity state is saved does not throw.
        if (selectConnectModel == null) {
            selectConnectModel = new SelectConnectModel();
            SwitchLayout.getSlideFromRight(mVBind.instructionFly, null, 400);
            getSupportFragmentManager().beginTransaction().add(R.id.instructionFly, selectConnectModel).commitAllowingStateLoss();
        }
    }

    /***
     *移除选择连接
     */
    private void removeSelectConnectModel() {
        // Mirrors addSelectConnectModel by sliding the container out to the left and removing the
        // fragment. Clearing the field makes the next course tap build a fresh instance together
        // with its nested fragments.
        if (selectConnectModel != null) {
            SwitchLayout.getSlideFromLeft(mVBind.instructionFly, null, 400);
            getSupportFragmentManager().beginTransaction().remove(selectConnectModel).commitAllowingStateLoss();
            selectConnectModel = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initWidget() {
        initBar(mVBind.instrucationMainFly);
        // The drone object is read once here, and the click handler later uses it to look up the
        // selected model.
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
        mVBind.instructionsExit.setOnClickListener(onClick);
        mVBind.instrucationMainFly.setOnClickListener(onClick);
        mVBind.instructionConnectCourse.setOnClickListener(onClick);
        mVBind.instructionEnterMain.setOnClickListener(onClick);
        mVBind.flyTipsLay.setOnClickListener(onClick);
        mVBind.connectTips1.setOnClickListener(onClick);
        mVBind.connectTips1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//设置下划线
        mVBind.connectTips1.getPaint().setAntiAlias(true);
        // The ADB prompt appears only after the privacy policy is accepted and ADB_ENABLED reads 0
        // or less. The value 0 is also used when the setting is absent.
        if (Utils.isAgreePrivacyPolicy()) {
            if (Settings.Secure.getInt(getContentResolver(), Settings.Global.ADB_ENABLED, 0) <= 0) {//未开启
                showOpenAdbTips();
            }
        }
    }

    /**
     * 开启ADB调试提示框
     */
    private CommonDialog openAdbTipsDialog = null;

    /**
     * The dialog is built lazily and reused while it exists. Its dismiss listener nulls the field,
     * so each later call builds a new one. Both buttons dismiss it, and the right button first
     * opens the ADB tutorial.
     */
    private void showOpenAdbTips() {
        if (openAdbTipsDialog == null) {
            openAdbTipsDialog = new CommonDialog.BuilderType(this)
                    .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                    .setTitle(R.string.warm_tip)
                    .setContent(R.string.connect_tips4)
                    .setLeftButton(R.string.i_got_it, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openAdbTipsDialog.dismiss();
                        }
                    })
                    .setRightButton(R.string.connect_tips5, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openAdbCourse();
                            openAdbTipsDialog.dismiss();
                        }
                    })
                    .setDisListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            openAdbTipsDialog = null;
                        }
                    }).build();
        }
        openAdbTipsDialog.show();
    }

    /**
     * 开启ADB教程
     */
    private void openAdbCourse() {
        // Starts with the English tutorial page and switches to the Chinese one when
        // Utils.isLunarSetting() is true. The chosen URL goes to WebTermActivity under the termUrl
        // key.
        String enterUrl = CommonUrl.USB_CONNECT_EN;
        if (Utils.isLunarSetting()) {
            enterUrl = CommonUrl.USB_CONNECT_CN;
        }
        Bundle bundle = new Bundle();
        bundle.putString("termUrl", enterUrl);
        bundle.putString("termTitle", "");
        openActivity(WebTermActivity.class, bundle);
    }

    /**
     * The enter-main click sets this guard, and mRunnable clears it one second later.
     */
    private boolean isSelectActivity = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.removeCallbacks(mRunnable);
            isSelectActivity = false;
        }
    };

    @Override
    protected void onDestroy() {
        // Clearing the flag and the pending callback stops the main-looper handler from running
        // mRunnable after the activity is destroyed.
        isSelectActivity = false;
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    /**
     * Back from the select layer removes SelectConnectModel itself.
     * SelectConnectModel.removeOpenAir also calls this method, so backing out of the power-on
     * layer closes both layers at once.
     */
    @Override
    public void OnSelectModelBack() {
        removeSelectConnectModel();
    }

    /**
     * Exit from any layer finishes the whole activity rather than popping a single layer.
     */
    @Override
    public void OnSelectModelExit() {
        finish();
    }

    @Override
    public void OnOpenAirBack() {
        // Back from deeper layers is forwarded through SelectConnectModel, which passes it to the
        // fragment that owns that layer. Nothing happens if the select layer is already gone.
        if (selectConnectModel != null) {
            selectConnectModel.removeOpenAir();
        }
    }

    @Override
    public void OnOpenAirExit() {
        finish();
    }

    @Override
    public void OnConnectAirBack() {
        if (selectConnectModel != null) {
            selectConnectModel.removeConnectAir();
        }
    }

    @Override
    public void OnConnectAirExit() {
        finish();
    }

    @Override
    public void OnConnectOverBack() {
        if (selectConnectModel != null) {
            selectConnectModel.removerOverSetting();
        }
    }

    @Override
    public void OnConnectOverExit() {
        finish();
    }
}
