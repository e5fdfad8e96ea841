/*
 * Base activity that hides the status and navigation bars before creation and then calls the
 * subclass's onCreateView hook. After that hook it caches the application object and its drone.
 */
package com.alretra.drone.activities.helpers;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.activities.home.CommActivity;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;

public abstract class BasePermissionFragmentActivity extends CommActivity {

    private AlretraDroneApplication app;
    private AlretraDrone drone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the immersive flags are already on the window when the
        // content is set up.
        hideNavigationBar();
        super.onCreate(savedInstanceState);
        onCreateView();
        // Casts the shared application to AlretraDroneApplication; any other application class
        // would throw ClassCastException here.
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
    }

    public void hideNavigationBar() {
        Window _window = getWindow();
        _window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏虚拟导航栏
                | View.SYSTEM_UI_FLAG_FULLSCREEN // 隐藏状态栏
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 保持布局稳定
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 布局延伸到导航栏区域
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 布局延伸到状态栏区域
                | View.SYSTEM_UI_FLAG_IMMERSIVE // 沉浸模式
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // 粘性沉浸模式
    }

    public abstract void onCreateView();

}
