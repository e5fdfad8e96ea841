/*
 * Tracks whether a backend URL answers, using a lazily created singleton. start registers a
 * connectivity callback, and each time a network becomes available or is lost it sends an empty
 * POST to Config.APPversion_url. Any response sets the state to 2, while a failure sets it to 1
 * and schedules resetNetWork five seconds later on the main looper, which repeats every five
 * seconds until a response arrives. isNetworkConnected only reads the last stored value and
 * returns 0 before any request has finished.
 */
package com.alretra.drone.activities.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.briverel.hubsanlib.basemvp.network.OkHttpUtil;
import com.alretra.drone.ucenter.Config;
import com.alretra.drone.utils.Utils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BaseNetworkManager {
    private static BaseNetworkManager networkManager;
    /**
     * Set on the first start call, so later calls return without registering a second callback.
     */
    private boolean isStart;
    /**
     * Stays 0 until a request completes; onResponse sets 2 for any HTTP response, whatever its
     * status code, because the code is not checked.
     */
    private int isConnected = 0;//1未连接 2 已连接

    public static BaseNetworkManager getInstance() {
        if (networkManager == null) {
            synchronized (BaseNetworkManager.class) {
                if (networkManager == null) {
                    networkManager = new BaseNetworkManager();
                }
            }
        }
        return networkManager;
    }

    public void start(Context context) {
        if (isStart) return;
        isStart = true;
        NetworkRequest request = new NetworkRequest.Builder().build();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
                pingNetWork(1);
            }

            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                // A lost network also triggers a probe rather than setting the state directly, so
                // the stored state comes only from request outcomes.
                pingNetWork(2);
            }

            @Override
            public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities);
                // 是否包含能访问互联网的能力
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    // 是否使用WIFI传输
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {

                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {

                        // 是否使用移动数据传输
                    } else {

                        // 使用其他方式的传输
                    }
                } else {
                    // 无法访问互联网

                }
            }
        });
    }

    public void pingNetWork(int type) {
        // Skipped when Utils.isFastClick returns true for the key pingNetWork with a 3000 ms
        // argument; the retry path through resetNetWork does not go through this check.
        if (Utils.isFastClick("pingNetWork", 3 * 1000))
            return;
        HashMap hashMap = new HashMap();
        OkHttpUtil.getInstance().postBody(Config.APPversion_url, hashMap, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                isConnected = 1;
                // refreshNetHandler handles the retry message on the main thread and calls
                // resetNetWork; each failed retry schedules the next, giving one attempt every 5 s
                // until a response arrives.
                refreshNetHandler.sendEmptyMessageDelayed(1,5000);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                isConnected = 2;
            }
        });
    }

    /**
     * Same request and outcome handling as pingNetWork but without the throttle check.
     */
    public void resetNetWork(){
        HashMap hashMap = new HashMap();
        OkHttpUtil.getInstance().postBody(Config.APPversion_url, hashMap, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                isConnected = 1;
                refreshNetHandler.sendEmptyMessageDelayed(1,5000);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                isConnected = 2;
            }
        });
    }
    public int isNetworkConnected(){
        return isConnected;
    }
    /**
     * Built by the field initializer during construction, so it exists before any request callback
     * can post to it.
     */
    private Handler refreshNetHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(msg.what == 1)
                resetNetWork();
            super.handleMessage(msg);
        }
    };
}
