/*
 * Shows the aircraft power-on and battery step of the connection tutorial. On Next it stacks
 * ConnectAirFragment into instrucationConnLay as the following step. The selectModel value set by
 * the parent is passed unchanged to ConnectAirFragment. Back and Exit go to the hosting activity
 * through OnOpenAirListener. Removal requests for deeper layers arrive from SelectConnectModel and
 * are passed down. The selected model name is read from the shared drone object to choose between
 * video and image.
 */
package com.lorbelix;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraInstructionsOpenAirBinding;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirType;
import com.garsavan.swichlayout.SwitchLayout;

/**
 * 开关机
 */
public class OpenAirFragment extends BaseFragment<BasePresenter, AlretraInstructionsOpenAirBinding> {
    private AlretraDrone drone;
    private AlretraDroneApplication app;
    /**
     * Connection mode set by SelectConnectModel before this fragment is added; 3 is the default
     * Wi-Fi path. It is forwarded to ConnectAirFragment on Next.
     */
    private int selectModel = 0;//跳转模式
    private ConnectAirFragment connectAirFragment;

    @Override
    protected void initWidget() {
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
        airName = drone.airBaseParameters.getAirSelectMode();
        LogX.e("-----------airName>" + airName);
        initView();
    }

    private String airName;

    private void initView() {
        mVBind.instrucationOpenBack.setOnClickListener(onClickListener);
        mVBind.instrucationOpenExit.setOnClickListener(onClickListener);
        mVBind.instructionOpenNext.setOnClickListener(onClickListener);
        // For models matched by AirType.isDetect517PlaneType, the video is hidden and the battery
        // image is shown. AirImage then fills the image view based on the drone.
        if (AirType.isDetect517PlaneType(airName)) {
            mVBind.instructionAirVideo.setVisibility(View.GONE);
            mVBind.instructionAirImg.setVisibility(View.VISIBLE);
        }
        AirImage.optBatteryInstallationImage(context, drone, mVBind.instructionAirImg);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mVBind.instrucationOpenBack) {
                onOpenAirListener.OnOpenAirBack();
            } else if (v == mVBind.instrucationOpenExit) {
                onOpenAirListener.OnOpenAirExit();
            } else if (v == mVBind.instructionOpenNext) {
                addConnectAir(selectModel);
            }
        }
    };

    /***
     * 连接
     */
    private void addConnectAir(int selectMode) {
        // Only one ConnectAirFragment is stacked. It receives the mode before being added to the
        // child fragment manager with a 400 ms slide from the right.
        if (connectAirFragment == null) {
            connectAirFragment = new ConnectAirFragment();
            connectAirFragment.setSelectModel(selectMode);
            SwitchLayout.getSlideFromRight(mVBind.instrucationConnLay, null, 400);
            getChildFragmentManager().beginTransaction().add(R.id.instrucationConnLay, connectAirFragment).commitAllowingStateLoss();
        }
    }

    /**
     * 移除连接
     */
    public void removeConnectAir() {
        // Slides the layer out, removes it and clears the field so that the next Next tap builds a
        // new ConnectAirFragment.
        if (connectAirFragment != null) {
            SwitchLayout.getSlideFromLeft(mVBind.instrucationConnLay, null, 400);
            getChildFragmentManager().beginTransaction().remove(connectAirFragment).commitAllowingStateLoss();
            connectAirFragment = null;
        }
    }

    /**
     * 移除设置页面
     */
    public void removerOverSetting() {
        // Called from SelectConnectModel. It does nothing if the connect layer is not present.
        if (connectAirFragment != null) {
            connectAirFragment.removeOverSetting();
        }
    }

    @Override
    public void onStart() {
        // Re-reads the model on each start and always shows the image with the video hidden,
        // regardless of what initView chose.
        super.onStart();
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
        airName = drone.airBaseParameters.getAirSelectMode();
        LogX.e("-----------airName>" + airName);
        mVBind.instructionAirVideo.setVisibility(View.GONE);
        mVBind.instructionAirImg.setVisibility(View.VISIBLE);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    public void setSelectModel(int selectModel) {
        this.selectModel = selectModel;
    }

    private OnOpenAirListener onOpenAirListener;

    public interface OnOpenAirListener {
        void OnOpenAirBack();

        void OnOpenAirExit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnOpenAirListener, or the cast throws ClassCastException. Below
        // SDK level M, the Activity overload also assigns it.
        onOpenAirListener = (OnOpenAirListener) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onOpenAirListener = (OnOpenAirListener) activity;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the video if it is still playing before the fragment is destroyed.
        if (mVBind.instructionAirVideo != null && mVBind.instructionAirVideo.isPlaying()) {
            mVBind.instructionAirVideo.stopPlayback();
        }
        super.onDestroy();
    }
}
