/*
 * Shows the relay Wi-Fi networks the drone reports and sends the chosen SSID back to it. init
 * turns on the phone's Wi-Fi, wires the click listeners and registers this fragment as a drone
 * listener; getWifiList clears the list, locks Refresh and shows the overlay before asking the
 * drone for networks. Each reply or timeout arrives in onDroneEvent, which rebuilds MyAdapter or
 * re-enables the buttons and hides the overlay. An item click stores the SSID and position, and
 * Reset sends that SSID; after a success, mRunnable posts message 1, which closes the settings
 * dialog.
 */
package com.alretra.drone.alretraDrone.view.setting.relayControl;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.NotifyBean;
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment;
import com.alretra.drone.utils.AlretraToast;
import com.alretra.drone.widgets.notice.AnimMessage;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.RelayWifiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnDroneListener so that onDroneEvent receives the drone's replies; it is registered
 * at the end of init and removed in onDestroy.
 */
public class H501MRelayWifiFragment extends SettingBaseFragment implements AlretraDroneInterfaces.OnDroneListener {

    /**
     * Stays null until the first ALRETRA_RELAY_WIFI_LIST reply, which is why handler case 2 checks
     * it before use.
     */
    private MyAdapter mMyAdapter;
    private ListView mListView;
    private WifiManager wifiManager;
    /*选中的Position*/
    private int selectedPosition = -1;

    View mView;
    /*点击刷新按钮*/
    private Button alretraRelayRefresh;
    /*点击ReSet按钮*/
    private Button alretraRelayReset;
    /**
     * Shown while a list or set request is pending; every reply and timeout branch in onDroneEvent
     * hides it again.
     */
    private FrameLayout alretraRelayDialogLay;

    /**
     * Set in onAttach by casting the host, so a host that does not implement OnRelayClickCallback
     * throws ClassCastException there.
     */
    private OnRelayClickCallback listener;

    /**
     * An empty string means no network is chosen, and Reset then only logs instead of sending.
     */
    private String selectItem = "";

    /**
     * Both are filled in init, and drone is the instance held by the application, so every event
     * registration here goes through it.
     */
    private AlretraDroneApplication app;
    private AlretraDrone drone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.h501m_501_setting_relay_dialog_list, container, false);
        init(mView);
        return mView;
    }

    private void init(View view) {
        // Relies on getActivity() being non-null, which holds while onCreateView runs.
        app = (AlretraDroneApplication) getActivity().getApplication();
        drone = app.drone;

        mListView = view.findViewById(R.id.alretraRelayListView);
        // Takes WifiManager from the application context rather than the activity, so it does not
        // hold a reference to the activity.
        wifiManager = (WifiManager) AlretraDroneApplication.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        alretraRelayRefresh = view.findViewById(R.id.alretraRelayRefresh);
        alretraRelayReset = view.findViewById(R.id.alretraRelayReset);
        alretraRelayDialogLay = view.findViewById(R.id.alretraRelayDialogLay);

        // Wi-Fi is switched on before any list request is made.
        openWifi();
        mListView.setOnItemClickListener(onItemClickListener);
        alretraRelayRefresh.setOnClickListener(onClickListener);
        alretraRelayReset.setOnClickListener(onClickListener);
        alretraRelayDialogLay.setOnClickListener(onClickListener);

        // The list is requested automatically only when the connection type is 1; for any other
        // type it stays empty until the user presses Refresh.
        if (drone.airConnectionStatus.getConnectionType() == 1) {
            getWifiList();
        }

        // Registration happens after the first request is sent, and the reply is delivered through
        // this listener.
        drone.events.addDroneListener(this);
    }


    /**
     * One listener serves Refresh, Reset and the overlay, telling them apart by view identity.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == alretraRelayRefresh) {
                //刷新整个列表
                getWifiList();
            } else if (v == alretraRelayReset) {
                //发送SSID给无人机
                if (selectItem.equals("") && selectItem == "") {
                    LogX.e("ssid 为空");
                } else {
                    // Both buttons stay locked and the overlay stays up until a success, failure
                    // or set-timeout event in onDroneEvent unlocks them.
                    alretraRelayReset.setClickable(false);
                    alretraRelayReset.setEnabled(false);
                    alretraRelayRefresh.setEnabled(false);
                    alretraRelayRefresh.setClickable(false);
                    alretraRelayDialogLay.setVisibility(View.VISIBLE);
                    // Key and SSID are both stored on drone.relayList before the set instruction
                    // is sent.
                    drone.relayList.setRelayerKey("12345678");
                    drone.relayList.setRelayerSSID(selectItem);
                    drone.alretraSendInstructionAirh501m.sendRelayerInstruction(AlretraDroneInterfaces.RelayerType.ALRETRA_SET_WIFI);
                }

            } else {
                // Clicks on the loading overlay are swallowed
            }
        }
    };

    /**
     * Bound to the main looper, so the UI work in handleMessage runs on the main thread whatever
     * thread sends the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent by mRunnable 200 ms after ALRETRA_RELAYER_SETTING_SUCCESS.
                case 1:
                    if (app != null) {
                        //关掉setting dialog
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_SETTINGDIALOG, 0);

                        // For the H717CK, H717CP and Zino-A modes, the message goes out as a
                        // ALRETRA_ZINO_TIPS event shown for 3000 ms. All other modes get a 1600 ms
                        // toast.
                        String typeMode = drone.airBaseParameters.getAirSelectMode();
                        if (!"H717CK".equals(typeMode) && !"H717CP".equals(typeMode) && !"Zino-A".equals(typeMode)) {
                            commNotify(app.getResources().getString(R.string.alretra_501_relay_notify_setting_success_two), 1600);
                        } else {
                            NotifyBean notifyBean = new NotifyBean(app.getResources().getString(R.string.alretra_501_relay_notify_setting_success_two), AnimMessage.SUGGEST_TYPE, 3000);
                            app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
                        }

                    }
                    break;
                // Sent by the item click listener to mark the new selection in the adapter.
                case 2:
                    if (mMyAdapter != null) {
                        mMyAdapter.setSelectPosition(selectedPosition);
                        // Invalidated and then changed, so the ListView rebuilds its rows rather
                        // than only rebinding them.
                        mMyAdapter.notifyDataSetInvalidated();
                        mMyAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Posted with a 200 ms delay on success; onDestroy removes it, so a fragment destroyed within
     * that window never closes the dialog.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            if (handler != null) {
                handler.sendMessage(msg);
                // Drops any further queued copies of this runnable after message 1 has been sent.
                handler.removeCallbacks(mRunnable);
            }
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The position indexes mList directly; the adapter's display strings were copied from
            // mList in the same order, so row n shows item n.
            RelayWifiItem item = mMyAdapter.getScanResult(position);
            selectItem = item.getRelayWifiListItem();
            selectedPosition = position;
            Message msg = new Message();
            msg.what = 2;
            if (handler != null) {
                handler.sendMessage(msg);
            }
        }
    };

    public interface OnRelayClickCallback {
        void onBack();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API levels below 23 this overload casts the host; the Context overload below casts in
        // every case.
        if (Build.VERSION.SDK_INT < 23) {
            listener = (OnRelayClickCallback) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (OnRelayClickCallback) context;
    }

    /**
     * Asks for Wi-Fi to be switched on only when it is currently off.
     */
    private void openWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    /**
     * The old list is cleared before requesting, so stale entries are never shown while waiting.
     * The reply arrives as ALRETRA_RELAY_WIFI_LIST, or as ALRETRA_REQUEST_WIFI_LIST_TIME_OUT if it
     * times out.
     */
    public void getWifiList() {
        //刷新已清空显示的列表为空
        mListView.setAdapter(null);
        // Clearing the adapter and laying out again removes stale rows, so the old list never
        // shows while the request is pending.
        mListView.removeAllViewsInLayout();
        mListView.postInvalidate();
        // Refresh stays locked until ALRETRA_RELAY_WIFI_LIST or ALRETRA_REQUEST_WIFI_LIST_TIME_OUT
        // arrives.
        alretraRelayRefresh.setClickable(false);
        alretraRelayRefresh.setEnabled(false);
        alretraRelayDialogLay.setVisibility(View.VISIBLE);
        drone.alretraSendInstructionAirh501m.sendRelayerInstruction(AlretraDroneInterfaces.RelayerType.ALRETRA_REQUEST_WIFI_LIST);
    }


    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType eventsType, AlretraDrone drone, Object args) {
        // Each handled case hides the overlay and re-enables the buttons that the matching request
        // locked.
        switch (eventsType) {
            case ALRETRA_RELAY_WIFI_LIST:
                //接受到中继Wifi列表
                mMyAdapter = new MyAdapter(getActivity(), drone.airRelayAck.getRelayWifiLists());
                mListView.setAdapter(mMyAdapter);
                alretraRelayRefresh.setClickable(true);
                alretraRelayRefresh.setEnabled(true);
                alretraRelayDialogLay.setVisibility(View.GONE);
                break;
            // Reset and Refresh are unlocked here because the Reset handler locked both.
            case ALRETRA_RELAYER_SETTING_SUCCESS:
                //接受到设置成功之后的消息
                alretraRelayReset.setClickable(true);
                alretraRelayReset.setEnabled(true);
                alretraRelayRefresh.setEnabled(true);
                alretraRelayRefresh.setClickable(true);
                alretraRelayDialogLay.setVisibility(View.GONE);
                LogX.e("设置成功");
                // Same mode choice as handler case 1: H717CK, H717CP and Zino-A get a 3000 ms
                // ALRETRA_ZINO_TIPS event, and any other mode gets a 1200 ms toast.
                String typeMode = drone.airBaseParameters.getAirSelectMode();
                if (!"H717CK".equals(typeMode) && !"H717CP".equals(typeMode) && !"Zino-A".equals(typeMode)) {
                    commNotify(app.getResources().getString(R.string.alretra_501_relay_notify_setting_success), 1200);
                } else {
                    NotifyBean notifyBean = new NotifyBean(app.getResources().getString(R.string.alretra_501_relay_notify_setting_success), AnimMessage.DESC_TYPE, 3000);
                    app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
                }

                // The 200 ms delay runs mRunnable, which sends message 1 to close the settings
                // dialog and show the second success notice.
                handler.postDelayed(mRunnable, 200);
                break;
            case ALRETRA_RELAYER_SETTING_FAILED:
                //设置失败消息
                LogX.e("设置失败");
                // Unlike the success case, failure shows both the toast and the tips event,
                // whatever the mode.
                commNotify(app.getResources().getString(R.string.alretra_501_relay_notify_setting_failed), 1200);
                NotifyBean notifyBean = new NotifyBean(app.getResources().getString(R.string.alretra_501_relay_notify_setting_failed), AnimMessage.SUGGEST_TYPE, 3000);
                app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
                alretraRelayReset.setClickable(true);
                alretraRelayReset.setEnabled(true);
                alretraRelayRefresh.setEnabled(true);
                alretraRelayRefresh.setClickable(true);
                alretraRelayDialogLay.setVisibility(View.GONE);
                break;
            // Only Refresh is unlocked here, because a list request never locks Reset.
            case ALRETRA_REQUEST_WIFI_LIST_TIME_OUT:
                //请求WiFi列表超时
                LogX.e("请求WiFi列表超时");
                commNotify(app.getResources().getString(R.string.alretra_501_relay_notify_request_timeout), 1200);
                notifyBean = new NotifyBean(app.getResources().getString(R.string.alretra_501_relay_notify_request_timeout), AnimMessage.SUGGEST_TYPE, 3000);
                app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
                alretraRelayRefresh.setClickable(true);
                alretraRelayRefresh.setEnabled(true);
                alretraRelayDialogLay.setVisibility(View.GONE);

                break;
            case ALRETRA_SET_WIFI_TIME_OUT:
                //设置WiFi超时
                LogX.e("设置WiFi超时");
                // Reuses the request-timeout text, and unlocks both buttons because the set
                // request locked both.
                commNotify(app.getResources().getString(R.string.alretra_501_relay_notify_request_timeout), 1200);
                notifyBean = new NotifyBean(app.getResources().getString(R.string.alretra_501_relay_notify_request_timeout), AnimMessage.SUGGEST_TYPE, 3000);
                app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
                alretraRelayReset.setClickable(true);
                alretraRelayReset.setEnabled(true);
                alretraRelayRefresh.setEnabled(true);
                alretraRelayRefresh.setClickable(true);
                alretraRelayDialogLay.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * time is handed to AlretraToast unchanged, using the durations 1200 and 1600 chosen by the
     * callers.
     */
    public void commNotify(String content, int time) {
        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), content, time);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Unregisters and cancels the pending runnable, so no drone event or delayed close reaches the
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        alretraRelayDialogLay.setVisibility(View.GONE);
        drone.events.removeDroneListener(this);
        handler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    /**
     * Copies each item's display string into lists once, at construction; getCount and getView
     * read lists, and getScanResult reads mList.
     */
    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<RelayWifiItem> mList;
        private List<String> lists = new ArrayList<String>();
        private int defaultSelection = -1;
        private boolean isSelectItem = false;


        public MyAdapter(Context context, List<RelayWifiItem> list) {
            this.mList = list;
            this.context = context;
            if (lists.size() > 0) {
                lists.clear();
            }
            // The list passed in must be non-null, because list.size() is called on it directly.
            for (int i = 0; i < list.size(); i++) {
                lists.add(mList.get(i).getRelayWifiListItem());
            }
        }

        public RelayWifiItem getScanResult(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return lists == null ? 0 : lists.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; callers that need the item use getScanResult.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A recycled row keeps its ViewHold in its tag, so findViewById runs only when a new row
         * is inflated.
         */
        @Override
        public View getView(int position, View cvtView, ViewGroup parent) {
            ViewHold mViewHold;
            View mView;
            if (null == cvtView) {
                mViewHold = new ViewHold();
                // Inflated with a null parent, so the layout parameters of the item root are not
                // applied from a parent.
                mView = LayoutInflater.from(context).inflate(R.layout.alretra_501_setting_relay_dialog_list_item, null);
                mViewHold.mTextView = mView.findViewById(R.id.alretraRelayListViewItem);
                mView.setTag(mViewHold);
            } else {
                mViewHold = (ViewHold) cvtView.getTag();
                mView = cvtView;
            }

            mViewHold.mTextView.setText(lists.get(position).toString());
            return mView;
        }

        /**
         * 设置默认选中
         *
         * @param position
         */
        public void setSelectPosition(int position) {
            // Accepts positions from 0 through lists.size(); -1 and other values outside that
            // range leave the current selection as it is.
            if (position >= 0 && position <= lists.size()) {
                this.defaultSelection = position;
                isSelectItem = false;
            }
        }

    }

    /**
     * A static nested class, so a holder keeps no reference to the fragment.
     */
    static class ViewHold {
        private TextView mTextView;
    }

}
