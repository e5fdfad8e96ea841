/*
 * Shows a return-mode picker dialog for the drone, with a tip text that changes per choice, and
 * reports the chosen mode through OnCommonClickListenerInterface when confirm is tapped. Two
 * selectors feed one shared field, backType: the alretraUpPointGroup radio group (values 1, 2, 3)
 * and four clickable rows whose values come from H517Constant. Whichever selector was used last
 * decides what doConfirm receives. The application and drone are fetched in onCreate before init
 * runs, because init reads drone state to set up the views. The window is kept non-focusable and
 * in immersive full screen while it is shown.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.AlretraToast;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;

public class H501MReturnBackDialog extends Dialog {
    private Context context;
    private TextView tvContent;
    private Button tvConfirm, tvCancel;
    private String confirmButtonText;
    private String cacelButtonText;
    private String title, content;
    private int  image;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    private RadioButton alretraTakeoffPoint,
            alretraMobilePoint,  download ;
    /**
     * Set through setClicklistener; onClick calls it directly for confirm and cancel, so it has to
     * be set before the dialog is shown.
     */
    private OnCommonClickListenerInterface clickListenerInterface;
    private TextView tvReturnTakeoffPoint, tvReturnMobilePoint, tvReturnInSitu, tvReturnCustomizePoint;
    private LinearLayout llReturnTakeoffPoint, llReturnMobilePoint, llReturnInSitu, llReturnCustomizePoint;
    private ImageView ivReturnTakeoffPoint, ivReturnMobilePoint, ivReturnInSitu, ivReturnCustomizePoint;
    private PercentLinearLayout pllGen;
    // 1：直接下降  2：起飞点  3：手机点
    int  backType = 2;

    /**
     * Only stores the texts; the views are built and filled in init during onCreate, so these
     * values are read once, when the dialog is created.
     */
    public H501MReturnBackDialog(Context context, String title, String content, String confirmButtonText, String cacelButtonText, int image) {
        super(context, R.style.LockDialogSetting);
        this.context = context;
        this.title = title;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
        this.image = image;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, which reads drone.locationGPS and drone.airBaseParameters.
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
        init();
    }

    /**
     * 初始化界面的确定和取消监听
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.h501m_return_back_dialog, null);
        setContentView(view);
        // The stored ALRETRA_DOWNNEW flag is reset to false each time the dialog is initialised.
        PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_DOWNNEW, false);
        TextView tvTitle = view.findViewById(R.id.alretraReturnCommonTitle);
        tvContent = view.findViewById(R.id.alretraReturnCommonContent);
        tvConfirm = view.findViewById(R.id.alretraReturnCommonConfirm);
        tvCancel = view.findViewById(R.id.alretraReturnCommonCancel);
        RadioGroup alretraUpPointGroup = view.findViewById(R.id.alretraUpPointGroup);
        alretraTakeoffPoint = view.findViewById(R.id.alretraTakeoffPoint);
        alretraMobilePoint = view.findViewById(R.id.alretraMobilePoint);
        download = view.findViewById(R.id.download);

        tvReturnTakeoffPoint = view.findViewById(R.id.tvReturnTakeoffPoint);
        llReturnTakeoffPoint = view.findViewById(R.id.llReturnTakeoffPoint);
        ivReturnTakeoffPoint = view.findViewById(R.id.ivReturnTakeoffPoint);
        tvReturnMobilePoint = view.findViewById(R.id.tvReturnMobilePoint);
        llReturnMobilePoint = view.findViewById(R.id.llReturnMobilePoint);
        ivReturnMobilePoint = view.findViewById(R.id.ivReturnMobilePoint);
        tvReturnInSitu = view.findViewById(R.id.tvReturnInSitu);
        llReturnInSitu = view.findViewById(R.id.llReturnInSitu);
        ivReturnInSitu = view.findViewById(R.id.ivReturnInSitu);
        tvReturnCustomizePoint = view.findViewById(R.id.tvReturnCustomizePoint);
        llReturnCustomizePoint = view.findViewById(R.id.llReturnCustomizePoint);
        ivReturnCustomizePoint = view.findViewById(R.id.ivReturnCustomizePoint);
        pllGen = view.findViewById(R.id.pllGen);
        // Sets this flag on the drone's GPS location object each time the dialog is initialised.
        drone.locationGPS.setAirUpFlyPoint(true);
        tvTitle.setText(title);
        tvConfirm.setText(confirmButtonText);
        tvCancel.setText(cacelButtonText);
        tvContent.setText(content);
        // Runs before every draw and returns true so drawing goes on. Multi-line content is
        // top-aligned only; a one-line tip is also centred horizontally.
        tvContent.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (tvContent.getLineCount() > 1) {
                tvContent.setGravity( Gravity.TOP);
            } else {
                tvContent.setGravity( Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            }
            return true;
        });
        // Each view gets its own clickListener instance, but the instances hold no state; onClick
        // tells the views apart by reference.
        tvConfirm.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());
        alretraUpPointGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        // Outside a Chinese locale the three radio labels shrink: size 10 when the portrait_only
        // resource is true, 13 otherwise. A Chinese locale keeps the size set in the layout.
        if (!AlretraApplication.getApplication().getResources().getConfiguration().locale.getLanguage().endsWith("zh")) {
            if (context.getResources().getBoolean(R.bool.portrait_only)) {
                alretraTakeoffPoint.setTextSize(10);
                alretraMobilePoint.setTextSize(10);
                download.setTextSize(10);
            } else {
                alretraTakeoffPoint.setTextSize(13);
                alretraMobilePoint.setTextSize(13);
                download.setTextSize(13);
            }
        }
        llReturnCustomizePoint.setOnClickListener(new clickListener());
        llReturnInSitu.setOnClickListener(new clickListener());
        llReturnTakeoffPoint.setOnClickListener(new clickListener());
        llReturnMobilePoint.setOnClickListener(new clickListener());
        // Starts with the takeoff-point row selected, matching the initial backType of 2.
        ivReturnTakeoffPoint.setSelected(true);
        tvReturnTakeoffPoint.setSelected(true);
        ivReturnCustomizePoint.setSelected(false);
        tvReturnCustomizePoint.setSelected(false);
        ivReturnInSitu.setSelected(false);
        tvReturnInSitu.setSelected(false);
        ivReturnMobilePoint.setSelected(false);
        tvReturnMobilePoint.setSelected(false);
        // When hidden, the custom row is INVISIBLE rather than GONE, so it still takes up its
        // space in the layout.
        if (drone.airBaseParameters.getReturnType() == 2) {
            llReturnCustomizePoint.setVisibility(View.VISIBLE);
        } else {
            llReturnCustomizePoint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Toasts through the application context; this class always passes 1000 as the time.
     */
    public void commNotify(String msg, int time) {
        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), msg, time);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on every start. The flag set here is cleared again in show(Activity), after
        // super.show() returns.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 如果当前View聚焦，则重新设置沉浸模式
        if (hasFocus) {
            // Same as onStart, but this flag set also adds SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * The order matters. The window is made non-focusable, then shown (onStart runs inside
     * super.show() and sets the flag again). The flag is then cleared and the changed attributes
     * are pushed through updateViewLayout, so the dialog is focusable once it is on screen.
     */
    public void show(Activity activity) {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        final WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        final WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        wm.updateViewLayout(this.getWindow().getDecorView(), lp);
    }

    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * doConfirm gets backType as it stands: 1, 2 or 3 when the radio group was used last, or an
     * H517Constant return-type value when one of the rows was.
     */
    public interface OnCommonClickListenerInterface {
        void doConfirm(int type);

        void doCancel();
    }

    /**
     * Each radio choice replaces the tip text and sets backType to 1, 2 or 3. The mobile-point
     * choice may instead be rolled back, as the comment below describes.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = (group, checkedId) -> {

        if (checkedId == R.id.alretraTakeoffPoint) {
            String up_point = context.getResources().getString(R.string.alretra_air_returnback_up_point);
            tvContent.setText(up_point);
            backType = 2;
        } else if (checkedId == R.id.alretraMobilePoint) {
            // Above 30 the mobile-point choice is refused: backType is left unchanged, a toast is
            // shown and the radio of the kept backType is checked again. Accuracy from 5 up to 30
            // is still accepted, but with a warning.
            if (app.getLocalLatLon().getLocationAccuracy() > 30f) {
                commNotify(context.getResources().getString(R.string.alretra_gps_accuracy1), 1000);
                // Maps the kept backType back to its radio: 1 checks download, 2 checks
                // alretraTakeoffPoint, and any other value passes View.NO_ID, which clears the
                // group. Checking a radio calls this listener again. For example, with backType 1
                // and accuracy 42, download is checked again, its tip is shown and backType stays
                // 1.
                group.check(backType == 1 ? R.id.download : backType == 2 ? R.id.alretraTakeoffPoint : View.NO_ID);
                return;
            } else if (app.getLocalLatLon().getLocationAccuracy() > 5f && app.getLocalLatLon().getLocationAccuracy() <= 30f) {
                commNotify(context.getResources().getString(R.string.alretra_gps_accuracy), 1000);
            }
            // Reached only when accuracy is 30 or below, so the mobile point is taken, with or
            // without the warning above.
            String mobile_point = context.getResources().getString(R.string.alretra_501_trunback_dialog_title);
            tvContent.setText(mobile_point);
            backType= 3;
        } else if (checkedId == R.id.download) {
            String download_point = context.getResources().getString(R.string.h501m_down_now_tips);
            tvContent.setText(download_point);
            backType = 1;
        }

    };

    /**
     * Handles confirm, cancel and the four return rows. A row click selects its own icon and text,
     * deselects the other three pairs, replaces the tip text and writes backType.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == tvConfirm) {
                // Forwards whatever backType was written last; the dialog itself is not dismissed
                // here.
                clickListenerInterface.doConfirm(backType);
            } else if (v == tvCancel) {
                clickListenerInterface.doCancel();
            } else if (v == llReturnCustomizePoint) {
                ivReturnTakeoffPoint.setSelected(false);
                tvReturnTakeoffPoint.setSelected(false);
                ivReturnCustomizePoint.setSelected(true);
                tvReturnCustomizePoint.setSelected(true);
                ivReturnInSitu.setSelected(false);
                tvReturnInSitu.setSelected(false);
                ivReturnMobilePoint.setSelected(false);
                tvReturnMobilePoint.setSelected(false);
                tvContent.setText(context.getResources().getString(R.string.custom_rh_select_tip));
                // This row is only visible when airBaseParameters.getReturnType() is 2, as set in
                // init.
                backType = H517Constant.H117SRETURN_TYPE.HBS_RT_POINT_CUSTOM.getValue();
            } else if (v == llReturnInSitu) {
                ivReturnTakeoffPoint.setSelected(false);
                tvReturnTakeoffPoint.setSelected(false);
                ivReturnCustomizePoint.setSelected(false);
                tvReturnCustomizePoint.setSelected(false);
                ivReturnInSitu.setSelected(true);
                tvReturnInSitu.setSelected(true);
                ivReturnMobilePoint.setSelected(false);
                tvReturnMobilePoint.setSelected(false);
                // Uses the same tip text as the download radio.
                String download_point = context.getResources().getString(R.string.h501m_down_now_tips);
                tvContent.setText(download_point);
                backType = H517Constant.H117SRETURN_TYPE.H117SDERECT_LAND.getValue();
            } else if (v == llReturnMobilePoint) {
                ivReturnTakeoffPoint.setSelected(false);
                tvReturnTakeoffPoint.setSelected(false);
                ivReturnCustomizePoint.setSelected(false);
                tvReturnCustomizePoint.setSelected(false);
                ivReturnInSitu.setSelected(false);
                tvReturnInSitu.setSelected(false);
                ivReturnMobilePoint.setSelected(true);
                tvReturnMobilePoint.setSelected(true);
                String mobile_point = context.getResources().getString(R.string.alretra_501_trunback_dialog_title);
                tvContent.setText(mobile_point);
                backType = H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_DEVICE.getValue();
                // Unlike the radio path, the row path never refuses the mobile point. Any accuracy
                // above 5 only warns, so with accuracy 42 the toast shows and backType is still
                // set to the device return type.
                if (app.getLocalLatLon().getLocationAccuracy() > 5f) {
                    commNotify(context.getResources().getString(R.string.alretra_gps_accuracy), 1000);
                }
            } else if (v == llReturnTakeoffPoint) {
                ivReturnTakeoffPoint.setSelected(true);
                tvReturnTakeoffPoint.setSelected(true);
                ivReturnCustomizePoint.setSelected(false);
                tvReturnCustomizePoint.setSelected(false);
                ivReturnInSitu.setSelected(false);
                tvReturnInSitu.setSelected(false);
                ivReturnMobilePoint.setSelected(false);
                tvReturnMobilePoint.setSelected(false);
                String up_point = context.getResources().getString(R.string.alretra_air_returnback_up_point);
                tvContent.setText(up_point);
                // Matches the row that init selects at start, though backType itself starts at the
                // radio value 2 until a selection is made.
                backType = H517Constant.H117SRETURN_TYPE.H117SRETUNE_TO_STARTFLY_POINT.getValue();
            }
        }
    }

}
