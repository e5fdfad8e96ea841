/*
 * Runs the relay settings screen and a socket-based MAVLink exchange with the relay. The screen
 * shows relay version data and lets the user pick Bluetooth or Wi-Fi, stored under a preference
 * key. It opens a child fragment in the connectFragment container for that choice, or for the
 * Wi-Fi signal settings. sendData and begingConnection open a command socket on a worker thread
 * and send a packet; sendMavPacket then reads in a loop on that thread until closeAll clears
 * connected. Replies are parsed byte by byte, and command acks drive the upload: a second socket
 * streams a file, then its MD5 string, with command packets on the first socket announcing each
 * step.
 */
package com.alretra.drone.alretraDrone.view.setting.relayControl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.alretra.msg_alretra_set_wifi;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment;
import com.alretra.drone.utils.MD5Util;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.lxj.feedback.utils.ToastUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.Socket;

/**
 * Implements OnDroneListener so relay version events refresh the screen; onDestroy must remove the
 * listener that initView adds.
 */
public class H501MRelayFragment extends SettingBaseFragment implements View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {
    View view;
    private LinearLayout settingRelayUp;
    private ScrollView alretraRelayScroll;
    private WifiSignalSettingFragment wifiSignalFragment;

    FrameLayout connectFragment;
    private TextView relayHardwareVersion;
    private TextView relaySoftVersion;
    private TextView relayNameText;

    private AlretraDroneApplication app;
    private AlretraDrone drone;
    RadioButton connectBlueTooth,connectWifi;
    private H501MRelayWifiFragment relayFragment;
    H501MBlueToolFragment bleFragment;
    private boolean isUp=false;
    /**
     * Command socket shared by sendData, begingConnection and closeAll; null means no open
     * connection, and closeAll resets it to null.
     */
    private Socket socket;
    /**
     * Second socket that carries only raw bytes (the file, then the MD5 string), while its command
     * packets travel over socket.
     */
    private Socket imageSocket;
    private BufferedOutputStream mavOut;
    private BufferedInputStream mavIn;

    private BufferedOutputStream imageMavOut;
    private BufferedInputStream imageMavIn;

    /**
     * One read fills at most 4096 bytes; a packet split across two reads is still assembled,
     * because the parser keeps its state between calls.
     */
    protected byte[] readData = new byte[4096];
    private int iavailable;
    private int readIndex;
    protected MAVLinkPacket receivedPacket;
    /**
     * One parser for the whole fragment, so partial packet state carries over between
     * readDataBlock calls.
     */
    protected Parser parser = new Parser();
    //是否连接到Mavlink
    protected boolean connected = true;
    private File mFile;
    /**
     * 1 selects the Bluetooth path and 2 the Wi-Fi path in onClick; getPrefrence overwrites it
     * from the stored preference.
     */
    int connectType = 2;

    /**
     * Hidden unless one of the listed models is selected in initView, where it also gets its click
     * listener.
     */
    LinearLayout settingWifiSignalLay;
    View wifiSignalLine;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.h501m_setting_relay, container, false);
        initView(view);
        setHead(view,false,"",true);
        return view;
    }

    public void initView(View view){
        // Assumes the fragment is attached; getActivity() is used without a null check.
        app = (AlretraDroneApplication)getActivity().getApplication();
        drone = app.drone;
        settingRelayUp = view.findViewById(R.id.settingRelayUp);
        alretraRelayScroll = view.findViewById(R.id.alretraRelayScroll);
        connectFragment = view.findViewById(R.id.connectFragment);
        connectBlueTooth = view.findViewById(R.id.connectBlueTooth);
        connectWifi = view.findViewById(R.id.connectWifi);
        connectBlueTooth.setOnClickListener(this);
        connectWifi.setOnClickListener(this);

        settingWifiSignalLay = view.findViewById(R.id.settingWifiSignalLay);
        wifiSignalLine = view.findViewById(R.id.wifiSignalLine);

        relayHardwareVersion = view.findViewById(R.id.relayHardwareVersion);
        relaySoftVersion = view.findViewById(R.id.relaySoftVersion);
        relayNameText = view.findViewById(R.id.relayNameText);

        settingRelayUp.setOnClickListener(this);
        // Registered before the version fields are set, so a version event that arrives later can
        // overwrite the values set just below.
        drone.events.addDroneListener(this);
        // The version fields are filled only when the connection type is 1; otherwise they wait
        // for a ALRETRA_RELAYER_VERSION_INFO event.
        if (drone.airConnectionStatus.getConnectionType() == 1){
            setVersionData(drone.relayHeartBeat.getHardwareVer(),drone.relayHeartBeat.getSoftwareVer(),drone.relayHeartBeat.getH501m_modelName());
        }
        // Runs before the model check below, so for those models the stored Bluetooth choice is
        // shown only briefly before Wi-Fi is forced; the stored preference itself is left
        // unchanged.
        getPrefrence();
        if("H717CK".equals(drone.airBaseParameters.getAirSelectMode()) ||
                "H717CP".equals(drone.airBaseParameters.getAirSelectMode()) ||
                "H117S".equals(drone.airBaseParameters.getAirSelectMode())){
            connectBlueTooth.setTextColor(ContextCompat.getColor(getActivity(),R.color.setting_color));
            connectType = 2;
            connectBlueTooth.setChecked(false);
            connectWifi.setChecked(true);

            // Disabling the Bluetooth radio keeps the user from switching these models back to the
            // Bluetooth path.
            connectBlueTooth.setEnabled(false);
            connectBlueTooth.setClickable(false);


            settingWifiSignalLay.setVisibility(View.VISIBLE);
            wifiSignalLine.setVisibility(View.VISIBLE);
            settingWifiSignalLay.setOnClickListener(this);
        }

        // Ensures the folder that imagwTReansfe reads root_uImage from exists; mkdir creates only
        // the last folder, not missing parents.
        File mfafile=new File(Utils.DOWNLAOD_SHARE_IMAGE);
        if(!mfafile.exists()){
            mfafile.mkdir();
        }
    }


    public void getPrefrence(){

        // Defaults to 2 (Wi-Fi) when nothing is stored; a stored value other than 1 or 2 changes
        // neither radio but still lands in connectType.
        connectType = PreferencesUtils.getInstance().getInt("SETTING_RELAYCONTROL_TYPE",2);

        if (connectType == 1) {
            connectBlueTooth.setChecked(true);
            connectWifi.setChecked(false);
        }

        if (connectType == 2) {
            connectBlueTooth.setChecked(false);
            connectWifi.setChecked(true);
        }
    }


    public void setVersionData(String hardware,String software,String relayName){
        relayHardwareVersion.setText(hardware);
        relaySoftVersion.setText(software);
        relayNameText.setText(relayName);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The relay-up row uses connectType: 1 opens the Bluetooth list, 2 opens the Wi-Fi list,
        // but only while the relay connection type is 1.
        if (id == R.id.settingRelayUp) {
            if(connectType == 1){
                if (drone.airConnectionStatus.getConnectionType() == 1) {
                    // For an HT011A relay connected with connection type 1, the Bluetooth path
                    // does nothing.
                    if (drone.relayHeartBeat.getModelName().equals("HT011A")) {
                        return;
                    }
                }
                app.getUtils();
                int phoneModel = Utils.phoneModel();
                // Phone models 1 and 2 get an 800 ms double-tap guard and an adapter check first;
                // other models open the Bluetooth list directly.
                if (phoneModel == 1 || phoneModel == 2){
                    if(Utils.isFastClick("settingRelayUp",800)){
                        return;
                    }
                    isOpenBle();
                }else{
                    addBleList();
                }
            }else if(connectType == 2){
                if (drone.airConnectionStatus.getConnectionType() == 1) {
                    addWifiList();
                }else{
                    app.getToastUtil().showToast(getActivity(), getResources().getString(R.string.h117_relay_no_connect));
                }
            }
        } else if (id == R.id.connectBlueTooth) {
            // The new value is written first, then the radio UI and connectType are re-read from
            // it.
            PreferencesUtils.getInstance().putInt("SETTING_RELAYCONTROL_TYPE",1);
            getPrefrence();
        } else if (id == R.id.connectWifi) {
            PreferencesUtils.getInstance().putInt("SETTING_RELAYCONTROL_TYPE",2);
            getPrefrence();
        } else if (id == R.id.settingWifiSignalLay) {
            // The signal settings open only when the connection type is 1 and relay control is on;
            // each failed check shows its own toast.
            if (drone.airConnectionStatus.getConnectionType() == 1) {
                if (drone.airConnectionStatus.isRelayControl()){
                    addSetWifiSignalFragment();
                }else{
                    app.getToastUtil().showToast(getActivity(), getResources().getString(R.string.zino_setting_wifi_signal_tip4));
                }
            }else{
                app.getToastUtil().showToast(getActivity(), getResources().getString(R.string.h117_relay_no_connect));
            }
        }
    }

    private void isOpenBle(){
        // A null adapter means the device has no Bluetooth; an adapter that is switched off gets a
        // different toast. The list opens only when the adapter is on.
        BluetoothAdapter ble = ((BluetoothManager) AlretraApplication.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if(ble == null){
            ToastUtil.showShort(getResources().getString(R.string.alretra_ble_not_supported),getActivity());
        }else if(!ble.isEnabled()){
            ToastUtil.showShort(getResources().getString(R.string.alretra_open_the_ble),getActivity());
        }else{
            addBleList();
        }
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType droneEventsType, AlretraDrone drone, Object o) {
        switch (droneEventsType){
            case ALRETRA_RELAYER_VERSION_INFO:
                // Uses the drone passed with the event, which can differ from the field of the
                // same name.
                setVersionData(drone.relayHeartBeat.getHardwareVer(),drone.relayHeartBeat.getSoftwareVer(),drone.relayHeartBeat.getH501m_modelName());
                LogX.e("111:"+drone.relayHeartBeat.getModelName()+","+drone.relayHeartBeat.getHardwareVer()+","+drone.relayHeartBeat.getSoftwareVer());
                break;
        }
    }

    public void sendData(final String key, final String ssid){
        // The progress dialog is shown on the calling thread; the worker hides it only on an
        // exception, and otherwise ack 7 hides it through mHnadler.
        app.getMCommonDialog().showProgressDialog(getActivity(), "", true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An existing socket is reused, and connected is set true only when a new one
                    // is created, so after closeAll this path starts a fresh socket.
                    if(socket == null){
                        socket = new Socket("192.168.31.151", 8811);
                        connected = true;
                    }
                    // New buffered streams wrap the socket on every call, replacing those set by
                    // an earlier call.
                    mavOut = new BufferedOutputStream(socket.getOutputStream());
                    mavIn = new BufferedInputStream(socket.getInputStream());
                    // Does not return until connected turns false, because sendMavPacket ends in
                    // the read loop.
                    sendWifiValue(key,ssid);
                } catch (Exception e) {
                    e.printStackTrace();
                    app.getMCommonDialog().hideProgressDialog();
                }
            }
        }).start();
    }

    public void sendWifiValue(String key,String ssid){
        msg_alretra_set_wifi wifi = new msg_alretra_set_wifi();
        wifi.setWifi_Key(key);
        wifi.setWifi_Ssid(ssid);

        LogX.e("ssid:"+ssid+"     setWifi_Ssid:"+wifi.getWifi_Ssid());
        // Runs on the worker thread of sendData and blocks there in sendMavPacket's read loop.
        sendMavPacket(wifi.pack());
    }

    public void sendImageVlaue(int value) {
        // Only command is set; the other fields keep their default values.
        msg_command_long commandLong = new msg_command_long();
        commandLong.command = value;

        sendMavPacket(commandLong.pack());
    }


    public void sendImageLen(int value, int imgsize) {
        msg_command_long commandLong = new msg_command_long();
        commandLong.command = value;
        // The byte count goes into param1, a float field. Example: 2500 becomes 2500.0.
        commandLong.param1 = imgsize;
        sendMavPacket(commandLong.pack());
    }

    /**
     * Writes the packet, or skips the write if mavOut is null, then reads on the caller's thread
     * while connected is true. getMessage can call sendMavPacket again from inside that loop, so
     * the read loops nest until closeAll stops them all.
     */
    public void sendMavPacket(MAVLinkPacket pack) {
        byte[] buf = pack.encodePacket();
        try {
            if (mavOut != null) {
                mavOut.write(buf);
                mavOut.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogX.e("MAVLink sned over");
        while (connected) {
            readDataBlock();
        }
    }

    /*
     * 读取发送发过来的数据
     */
    private void readDataBlock() {
        try {
            if (mavIn != null) {
                // read blocks until bytes arrive and returns the count, or -1 at end of stream.
                iavailable = mavIn.read(readData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogX.e("Exception:" + iavailable);
            iavailable = -1;
        }
        // A failed, thrown or empty read leaves iavailable below 1, so nothing is parsed from a
        // stale buffer.
        if (iavailable < 1) {
            return;
        }
        for (readIndex = 0; readIndex < iavailable; readIndex++) {
            // Masks the signed byte into 0 to 255 before parsing. Example: byte -1 becomes 255. A
            // non-null result is a complete packet.
            receivedPacket = parser.mavlink_parse_char(readData[readIndex] & 0x00ff);
            if (receivedPacket != null) {
                MAVLinkMessage msg = receivedPacket.unpack();
                // Each packet goes to both handlers, and each checks msgid itself.
                getMessage(msg);
                readBackData(msg);
            }
        }
    }

    /*
     * 获取发送发回传的数据
     * */
    public void readBackData(MAVLinkMessage msg) {
        int SSID1 = 0, SSID2 = 0, SSID3 = 0, SSID4 = 0, CH = 0, FRE = 0;
        // For heartbeat messages (id 0), builds six colon-separated fields and only logs them;
        // nothing is returned or stored.
        if (msg.msgid == 00) {
            msg_heartbeat msg_hub = (msg_heartbeat) msg;
            // Splits custom_mode into its four bytes, most significant first. Example: 0x0A0B0C0D
            // gives 10, 11, 12, 13.
            SSID1 = ((int) msg_hub.custom_mode >> 24) & 0xFF;
            SSID2 = ((int) msg_hub.custom_mode >> 16) & 0xFF;
            SSID3 = ((int) msg_hub.custom_mode >> 8) & 0xFF;
            SSID4 = (int) msg_hub.custom_mode & 0xFF;
            CH = msg_hub.type & 0xFF;
            FRE = msg_hub.autopilot & 0xFF;
            StringBuffer bssid = new StringBuffer();
            bssid.append(Utils.textSizeAddZero(SSID1) + ":" + Utils.textSizeAddZero(SSID2) + ":" + Utils.textSizeAddZero(SSID3) + ":" + Utils.textSizeAddZero(SSID4) + ":" + Utils.textSizeAddZero(CH) + ":" + Utils.textSizeAddZero(FRE));
            LogX.e("BSSID:" + bssid.toString());
        }
    }

    public void getMessage(MAVLinkMessage msg) {
        // Id 77 is a command ack; its command value moves the upload forward. Ack 0 opens the
        // image socket, 1 streams the file, 2 answers with command 3, 3 sends the MD5, and 5 or 6
        // closes everything with a result toast.
        if (msg.msgid == 77) {
            msg_command_ack ack = (msg_command_ack) msg;
            switch (ack.command) {
                case 0:
                    LogX.e("开始上传");
                    // Starts on its own thread, so this read loop keeps running and gets the next
                    // ack.
                    begingConnectionImage();
                    break;
                case 1:
                    LogX.e("传送图像");
                    // Runs on the reading thread, so no new reply is read until the whole file has
                    // been written.
                    imagwTReansfe();
                    break;
                case 2:
                    LogX.e("传送图像完毕");
                    sendImageVlaue(3);
                    break;
                case 3:
                    LogX.e("MD5传送");
                    sendMD5Vlaue();
                    break;
                case 4:
                    LogX.e("MDS传送完成");
                    break;
                case 5:
                    LogX.e("MDS传送正确");
                    closeAll();
                    app.getToastUtil().showToast(getActivity(), "send success!");
                    break;
                case 6:
                    LogX.e("MDS传送错误");
                    closeAll();
                    app.getToastUtil().showToast(getActivity(), "send error!");
                    break;
                case 7:
                    Message msgMessage = new Message();
                    msgMessage.what = 1;
                    // Posted to the main-thread handler, so the dialog hide and closeAll in
                    // handleMessage run on the UI thread.
                    mHnadler.sendMessage(msgMessage);
                    break;
                default:
                    break;
            }
        }
    }


    public void begingConnection() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Does nothing while a command socket is already open, so a second call does
                    // not restart the exchange.
                    if (socket == null) {
                        LogX.e("开始连击Socket");
                        socket = new Socket("192.168.31.151", 8811);
                        LogX.e("Socket Connection");
                        connected = true;
                        mavOut = new BufferedOutputStream(socket.getOutputStream());
                        mavIn = new BufferedInputStream(socket.getInputStream());
                        // Command 0 opens the upload exchange; the ack it draws in turn drives
                        // begingConnectionImage.
                        sendImageVlaue(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogX.e(" Exception " + e + "");
                }
            }
        }).start();
    }

    public void begingConnectionImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (imageSocket == null) {
                        LogX.e("image Socket");
                        imageSocket = new Socket("192.168.31.151", 8822);
                        LogX.e("image Connection");
                        imageMavOut = new BufferedOutputStream(imageSocket.getOutputStream());
                        imageMavIn = new BufferedInputStream(imageSocket.getInputStream());
                        msg_command_long commandLong = new msg_command_long();
                        commandLong.command = 1;
                        // Command 1 is written to mavOut directly and not through sendMavPacket,
                        // so this thread does not start another read loop; the loop already
                        // running on the command socket gets the reply.
                        mavOut.write(commandLong.pack().encodePacket());
                        mavOut.flush();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogX.e(" Exception " + e + "");
                }
            }
        }).start();
    }


    public void imagwTReansfe() {
        try {
            // Sets mFile, which sendMD5Vlaue later hashes, so that step depends on this one having
            // run first.
            mFile = new File(Utils.DOWNLAOD_SHARE_IMAGE, "root_uImage");
            FileInputStream fstream = new FileInputStream(mFile);
            LogX.e("文件总共大小：" + fstream.available() + "");
            byte[] buffers = new byte[1024];
            int read = 0;
            int sumLen = 0;
            // Streams the file in blocks of up to 1024 bytes and flushes each block. Example: a
            // 2500-byte file goes as 1024, 1024 and 452, so sumLen is 2500.
            while ((read = fstream.read(buffers, 0, 1024)) != -1) {
                sumLen = sumLen + read;
                LogX.e("fstream.read(buffers):" + read + "");
                imageMavOut.write(buffers, 0, read);
                imageMavOut.flush();
            }
            LogX.e("写入完毕！写入大小：" + sumLen + "");
            // Command 2 carries the byte count actually sent, which the peer can check against
            // what it received.
            sendImageLen(2, sumLen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendMD5Vlaue() {
        // Depends on mFile set by imagwTReansfe; if that step never ran, mFile is null here.
        String mdsMD5 = MD5Util.getFileMD5String(mFile);
        LogX.e("md5Str:" + mdsMD5 + "");
        // The string is sent as bytes in the platform default charset, and that byte count is what
        // command 4 reports.
        byte[] md5Byte = mdsMD5.getBytes();
        try {
            if (imageMavOut != null) {
                imageMavOut.write(md5Byte);
                imageMavOut.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogX.e("发送MD5完成");
        sendImageLen(4, md5Byte.length);
        // Reads on this thread until connected is false, so the ack for the MD5 check arrives
        // here.
        while (connected) {
            readDataBlock();
        }
    }


    /**
     * Bound to the main looper, so UI work requested from socket threads runs on the UI thread.
     */
    Handler mHnadler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                app.getMCommonDialog().hideProgressDialog();
                closeAll();
            }
        }
    };

    /**
     * Sets connected to false so that every read loop stops after its current read; it is set
     * true again when a new command socket is opened.
     */
    private void closeAll() {
        connected = false;
        try {
            // Each socket is closed only if it exists; an exception stops the remaining closes,
            // but finally still clears both sockets so the next connect starts fresh.
            if (socket != null) {
                socket.close();
                mavOut.close();
                mavIn.close();
            }
            if (imageSocket != null) {
                imageMavIn.close();
                imageSocket.close();
                imageMavOut.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            socket = null;
            imageSocket = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        drone.events.removeDroneListener(this);
        // Called after the listener is removed, so no relay event reaches the fragment while it
        // shuts down.
        closeAll();
    }

    public void addWifiList(){
        // Works as a toggle: the first call shows the Wi-Fi list in the container, and the next
        // call, made through the back button it sets, removes it and shows the scroll view again.
        if(relayFragment == null){
            alretraRelayScroll.setVisibility(View.GONE);
            connectFragment.setVisibility(View.VISIBLE);
            relayFragment = new H501MRelayWifiFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.connectFragment,relayFragment).commitAllowingStateLoss();
            setHead(view,true,getString(R.string.alretra_501_relay_wifi_dialog_first_title),true);
            ((ImageView)view.findViewById(R.id.settingBack)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addWifiList();
                }
            });
        }else{
            setHead(view,false,"",true);
            if(relayFragment != null){
                alretraRelayScroll.setVisibility(View.VISIBLE);
                connectFragment.setVisibility(View.GONE);
                getChildFragmentManager().beginTransaction().remove(relayFragment).commitAllowingStateLoss();
                relayFragment = null;
            }
        }
    }

    public void addBleList(){
        // Toggles like addWifiList, but with slide animations; on close the fragment is removed
        // only when the out-animation ends.
        if(bleFragment == null){
            alretraRelayScroll.setVisibility(View.GONE);
            connectFragment.setVisibility(View.VISIBLE);
            if(getActivity() != null){
                Animation upAmin = AnimationUtils.loadAnimation(getActivity(), R.anim.h501m_setting_in);
                connectFragment.startAnimation(upAmin);
            }
            bleFragment = new H501MBlueToolFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.connectFragment,bleFragment).commitAllowingStateLoss();
            setHead(view,true,getString(R.string.alretra_501_ble_dialog_first_title),true);
            ((ImageView)view.findViewById(R.id.settingBack)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addBleList();
                }
            });
        }else{
            setHead(view,false,"",true);
            if(bleFragment != null){
                // Without an activity the close branch does nothing and bleFragment stays set, so
                // the next call tries to close again.
                if(getActivity() != null){
                    Animation outAmin = AnimationUtils.loadAnimation(getActivity(), R.anim.h501m_setting_out);
                    outAmin.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            connectFragment.setVisibility(View.GONE);
                            if(bleFragment != null){
                                getChildFragmentManager().beginTransaction().remove(bleFragment).commitAllowingStateLoss();
                            }
                            // Cleared only here, at the end of the animation, so a call made
                            // during the animation still sees the old fragment and goes into the
                            // close branch.
                            bleFragment = null;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    connectFragment.startAnimation(outAmin);
                    // The scroll view is shown and faded in while the container slides out, so
                    // both animations run together.
                    alretraRelayScroll.setVisibility(View.VISIBLE);
                    Animation aphaAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.h501m_setting_in_alpha);
                    alretraRelayScroll.startAnimation(aphaAnim);
                }
            }
        }
    }

    public void addSetWifiSignalFragment() {
        // Same toggle pattern as addWifiList, used for the Wi-Fi signal settings; back closes it
        // by calling this method again.
        if(wifiSignalFragment == null){
            alretraRelayScroll.setVisibility(View.GONE);
            connectFragment.setVisibility(View.VISIBLE);
            wifiSignalFragment = new WifiSignalSettingFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.connectFragment,wifiSignalFragment).commitAllowingStateLoss();
            setHead(view,true,getString(R.string.zino_setting_wifi_signal_title),true);
            ((ImageView)view.findViewById(R.id.settingBack)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addSetWifiSignalFragment();
                }
            });
        }else{
            setHead(view,false,"",true);
            if(wifiSignalFragment != null){
                alretraRelayScroll.setVisibility(View.VISIBLE);
                connectFragment.setVisibility(View.GONE);
                getChildFragmentManager().beginTransaction().remove(wifiSignalFragment).commitAllowingStateLoss();
                wifiSignalFragment = null;
            }
        }
    }
}
