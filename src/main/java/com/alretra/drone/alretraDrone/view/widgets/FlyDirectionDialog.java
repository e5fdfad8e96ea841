/*
 * Full-screen dialog for choosing one of three options from a drop-down list and reporting the
 * choice when the confirm button is tapped. Tapping the content text toggles a popup sized to it;
 * picking a row shows its text and stores a 1-based selection, which confirm passes to
 * EventListener.result before dismissing. Focus and immersive system UI flags are set in show,
 * onStart and onWindowFocusChanged so the system bars stay hidden while it is shown.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alretra.drone.R;
import com.elnotix.widget.SpinerPopWindowFlyDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 航线航点飞行设置
 */
public class FlyDirectionDialog extends Dialog {

    private Context context;
    private SpinerPopWindowFlyDirection userBehaviorSpinnersPopWindow;
    /**
     * Must be set through setEventListener before confirm is tapped, as the click calls it
     * directly.
     */
    EventListener eventListener;
    /**
     * 1-based index of the chosen row; stays 1, the first row, if nothing is picked.
     */
    int selectType = 1;


    public FlyDirectionDialog(Context context) {
        super(context, R.style.LockDialogSetting);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        // Called from onCreate, so these views exist only once the dialog is first shown.
        View view = LayoutInflater.from(context).inflate(R.layout.alretra_fly_direction_dialog, null);
        setContentView(view);
        Window window = getWindow();
        // 去掉窗口内边距
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // An empty handler makes the root clickable, so taps on it are consumed and do nothing.
        view.setOnClickListener(v -> {
        });

        initView(view);
    }

    private void initView(View view) {
        TextView confirmBtn = view.findViewById(R.id.confirmBtn);
        TextView content = view.findViewById(R.id.content);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventListener.result(selectType);
                dismiss();
            }
        });

        // Row order maps to selectType 1, 2 and 3.
        List<Object> list = new ArrayList<>();
        list.add(context.getString(R.string.h501m_waypoint_his_tip6));
        list.add(context.getString(R.string.h501m_waypoint_his_tip5));
        list.add(context.getString(R.string.h501m_waypoint_his_tip17));
        userBehaviorSpinnersPopWindow = new SpinerPopWindowFlyDirection(context, list, new SpinerPopWindowFlyDirection.OnItemClickListener() {
            @Override
            public void click(int position) {
                // Position 0 becomes 1, matching the default selection.
                selectType = position + 1;
                content.setText((CharSequence) list.get(position));
                if (userBehaviorSpinnersPopWindow.isShowing()) {
                    userBehaviorSpinnersPopWindow.dismiss();
                }
            }
        });

        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userBehaviorSpinnersPopWindow != null) {
                    if (userBehaviorSpinnersPopWindow.isShowing()) {
                        userBehaviorSpinnersPopWindow.dismiss();
                    } else {
                        // The popup takes the text's width and three times its height, opens below
                        // it without taking focus, and may draw past the screen edges since
                        // clipping is off.
                        int pop_width = content.getWidth();
                        userBehaviorSpinnersPopWindow.setWidth(pop_width);//宽度
                        userBehaviorSpinnersPopWindow.setHeight(content.getHeight() * 3);
                        userBehaviorSpinnersPopWindow.setFocusable(false);
                        userBehaviorSpinnersPopWindow.setClippingEnabled(false);
                        userBehaviorSpinnersPopWindow.showAsDropDown(content);

                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs inside show, so the window is still not focusable while it is being added.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time focus returns, FLAG_NOT_FOCUSABLE and the immersive flags are applied again.
        if (hasFocus) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            );
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    public void show(Activity activity) {

        // The window is added while not focusable; afterwards the flag is cleared and the changed
        // attributes are applied through the activity's WindowManager, since the window is already
        // attached.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());

    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface EventListener {
        void result(int mode);
    }
}
