/*
 * Shows the phone connection-method step of the tutorial and immediately stacks OpenAirFragment in
 * Wi-Fi mode, so that step appears first. It holds at most one OpenAirFragment in
 * instrucationOpenLay. The App, BLE and Wi-Fi buttons pass modes 1, 2 and 3, but they only take
 * effect when no OpenAirFragment is present. Back and Exit go to the hosting activity through
 * OnSelectModelListener. Removal requests from the activity for deeper layers are forwarded to
 * OpenAirFragment.
 */
package com.lorbelix;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraInstructionsSelectConnectModelBinding;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.garsavan.swichlayout.SwitchLayout;

/**
 * 手机连接方式
 */
public class SelectConnectModel extends BaseFragment<BasePresenter, AlretraInstructionsSelectConnectModelBinding> {
    private AlretraDrone drone;
    private AlretraDroneApplication app;
    private String airName;
    private OpenAirFragment openAirFragment;

    @Override
    protected void initWidget() {
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
        mVBind.instrucationSelectBack.setOnClickListener(onClickListener);
        mVBind.instrucationSelectExit.setOnClickListener(onClickListener);
        mVBind.instructionEnterApp.setOnClickListener(onClickListener);
        mVBind.instructionEnterBle.setOnClickListener(onClickListener);
        mVBind.instructionEnterWifi.setOnClickListener(onClickListener);
        if (LocaleLibUtil.isContraryLanguage()) {
            mVBind.selectConnText.setGravity(Gravity.LEFT);
        }
        airName = drone.airBaseParameters.getAirSelectMode();
        // Opening the Wi-Fi layer here means the mode buttons are ignored until removeOpenAir
        // clears the field.
        addOpenAir(3);// 直接展示WiFi连接方式
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mVBind.instrucationSelectBack) {
                onSelectModelListener.OnSelectModelBack();
            } else if (v == mVBind.instrucationSelectExit) {
                onSelectModelListener.OnSelectModelExit();
            } else if (v == mVBind.instructionEnterApp) {
                addOpenAir(1);
            } else if (v == mVBind.instructionEnterBle) {
                addOpenAir(2);
            } else if (v == mVBind.instructionEnterWifi) {
                addOpenAir(3);
            }
        }
    };

    /***
     * 开机
     */
    private void addOpenAir(int selectMode) {
        // Creates the OpenAirFragment only if none exists and sets its mode before adding it. The
        // container slides in from the right over 400 ms.
        if (openAirFragment == null) {
            openAirFragment = new OpenAirFragment();
            openAirFragment.setSelectModel(selectMode);
            SwitchLayout.getSlideFromRight(mVBind.instrucationOpenLay, null, 400);
            getChildFragmentManager().beginTransaction().add(R.id.instrucationOpenLay, openAirFragment).commitAllowingStateLoss();
        }
    }

    public void removeOpenAir() {
        if (openAirFragment != null) {
            // Resets the mode to 0, then removes the layer and clears the field. OnSelectModelBack
            // is then called so the activity removes this fragment too, closing both layers with
            // one Back.
            openAirFragment.setSelectModel(0);
            SwitchLayout.getSlideFromLeft(mVBind.instrucationOpenLay, null, 400);
            getChildFragmentManager().beginTransaction()
                    .remove(openAirFragment)
                    .commitAllowingStateLoss();
            openAirFragment = null;
            onSelectModelListener.OnSelectModelBack();
        }
    }


    /**
     * 移除连接飞机界面
     */
    public void removeConnectAir() {
        // Called from the activity. Each removal passes one level down and stops silently when a
        // layer is missing.
        if (openAirFragment != null) {
            openAirFragment.removeConnectAir();
        }
    }

    /**
     * 移除设置界面
     */
    public void removerOverSetting() {
        if (openAirFragment != null) {
            openAirFragment.removerOverSetting();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    public interface OnSelectModelListener {
        void OnSelectModelBack();

        void OnSelectModelExit();
    }

    private OnSelectModelListener onSelectModelListener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host to OnSelectModelListener, which throws ClassCastException if the host
        // does not implement it. Below SDK level M, the Activity overload repeats the assignment.
        onSelectModelListener = (OnSelectModelListener) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onSelectModelListener = (OnSelectModelListener) activity;
        }
    }
}
