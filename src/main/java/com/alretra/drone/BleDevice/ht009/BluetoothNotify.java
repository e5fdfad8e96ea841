/*
 * Decodes 16-byte remote-controller frames received over Bluetooth LE into drone events and
 * joystick values, and writes short command and heartbeat frames back. displayData and
 * displayDataH501M validate a frame by length, header and trailer bytes and an XOR checksum. Once
 * receiveMsg is set, they turn the button bits into events using per-button counters of
 * consecutive frames, and pass four stick bytes to setLeftJoystickMsg, which rescales them for
 * drone.joystick. The counters, latches and last device-version byte are fields shared by the two
 * decoders, the return-button helpers and getBytes. sendBleInstruct and sendBleInstructH501M
 * remember the characteristic, service and command so a failed write is retried once 20 ms later
 * on the main-thread handler, and sendTimeData and sendTimeDataH501M write a heartbeat on every
 * 25th call.
 */
package com.alretra.drone.BleDevice.ht009;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.utils.AirType;

/**
 * HT-009遥控器的蓝牙交互类
 */
public class BluetoothNotify extends AlretraDroneVariable {

    // 是否已经发送消息数据
    private boolean isSend;
    /**
     * Service given to the last sendBleInstruct call; message 1 of playSoundHandler writes its
     * retry through it.
     */
    private H501MBluetoothLeService mBluetoothService;
    /**
     * Service given to the last sendBleInstructH501M call; message 2 of playSoundHandler writes
     * its retry through it.
     */
    private H501MBluetoothLeService h501mBluetoothService;
    /**
     * Characteristic from the most recent send of either variant; both retry messages write to it,
     * so a later send replaces the target of a pending retry.
     */
    private BluetoothGattCharacteristic mCharacteristic;
    public static final int BLUETOOTH_DISCOVERABLE_DURATION = 250;
    public static final int REQUEST_CODE_BLUETOOTH_ON = 1313;
    // 设置扫描时间
    public static final long SCAN_PERIOD = 4000;
    // 录像键按下计数
    private int recordHeldFrames = 0;
    private int takeOffHeldFrames = 0;
    /**
     * Consecutive frames with the return bit set. The value 72 acts as a marker: cancelReturnBack
     * and the cancel branch of h501mTurnBack stop counting once it is reached, until a frame
     * without the bit resets it to 0.
     */
    public int returnHeldFrames = 0;
    /**
     * Consecutive frames counted toward cancelling a return; the cancel fires at 25 and larger
     * counts are clamped to 26 so it cannot fire twice in one hold.
     */
    public int cancelBleReturnBack = 0;
    private int photoHeldFrames =0;
    /**
     * Set by cameraLongPressRunnable after a long photo press; it suppresses the photo event on
     * the following release and is cleared by that release.
     */
    private boolean closeLight =false;
    /**
     * Both are read from preferences on every setLeftJoystickMsg call, defaulting to 3 and true.
     */
    private int operatingMode;
    private boolean usOrJp;
    /**
     * Last command byte sent; the retry messages rebuild the frame from it with getBytes.
     */
    private byte commandByte;
    /**
     * Byte 2 of the last button frame handled after receiveMsg was set; getBytes echoes it in
     * outgoing frames, and it is 0 until such a frame arrives.
     */
    private byte deviceversion;
    public String bleUUID = "";
    /**
     * Set true by either decoder for any 16-byte frame, before the header, trailer and checksum
     * are checked; only setDataValid clears it.
     */
    private boolean dataValid = false;
    /**
     * While false, a valid frame only raises the sync event; button and stick handling starts
     * after setReceiveMsg(true).
     */
    public boolean receiveMsg = false;
    /**
     * Latch that lets the sync event fire once while receiveMsg is false; only
     * setReceiveTimeNotify clears it.
     */
    public boolean receiveTimeNotify = false;
    /**
     * Call counter shared by sendTimeData and sendTimeDataH501M, so calls to either count toward
     * the same every-25th-call heartbeat.
     */
    private int sendBlehande = 0;
    /**
     * Consecutive failed heartbeat writes in sendTimeData; reset by a successful write and after
     * the failure event at 10.
     */
    private int sendHandeTime = 0;
    private byte[] bleReceiveMsg;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    /**
     * Latches for the current hold of the return button: once set, no further start or cancel
     * fires until a frame without the return bit clears them.
     */
    private boolean isReturnBack = false ;
    private boolean isCancelReturnBack = false;
    private boolean bleConnState = false;

    /**
     * Keeps the drone whose events, modes and joystick every handler uses; the application is cast
     * to AlretraDroneApplication so its utilities can format the header and trailer bytes.
     */
    public BluetoothNotify(AlretraDrone drone) {
        this.drone = drone;
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
    }

    /**
     * Decodes one remote frame and applies it. A frame is handled only when it is 16 bytes long,
     * the app utility turns bytes 0 and 15 into the strings "45" and "a6", and byte 14 equals the
     * XOR of bytes 1 to 13; null, wrong-length or mismatching frames are dropped silently, though
     * any 16-byte frame still sets dataValid.
     */
    public void displayData(byte[] data) {
        if (data != null) {
            if (data.length == 16) {
                setDataValid(true);
                final StringBuilder builder = new StringBuilder(data.length);
                int length1 = data.length;
                for (int i = 0; i < length1; i++) {
                    byte b = data[i];
                    builder.append(String.format("%02X ", b));
                }

                // Header and trailer are compared as strings built by textSizeAddZero from the
                // unsigned byte values, so the match depends on that utility returning exactly
                // "45" and "a6".
                String firstByteHex = app.getUtils().textSizeAddZero((data[0] & 0xff));
                String lastByteHex = app.getUtils().textSizeAddZero((data[15] & 0xff));
                //判断起始位和第16位
                if (firstByteHex.equals("45") && lastByteHex.equals("a6")) {
                    int Z1 = data[1] & 0xFF;
                    int Z2 = data[2] & 0xFF;
                    int Z3 = data[3] & 0xFF;
                    //按键状态
                    int buttonState = data[4] & 0xFF;

                    int ZYH = data[5] & 0xFF;
                    int FZ = data[6] & 0xFF;
                    //第1到13位异或得到校验值，与第14位比较
                    int checksum = Z1 ^ Z2 ^ Z3 ^ buttonState ^ ZYH ^ FZ ^ (data[7] & 0xFF)
                            ^ (data[8] & 0xFF) ^ (data[9] & 0xFF) ^ (data[10] & 0xFF) ^ (data[11] & 0xFF)
                            ^ (data[12] & 0xFF) ^ (data[13] & 0xFF);
                    // Example: if byte 4 is 0x05 and bytes 1 to 3 and 5 to 13 are all 0x00, the
                    // XOR is 0x05, so the frame is accepted only when byte 14 is 0x05.
                    if (checksum == (data[14] & 0xFF)) {
                        String b = data[0] + "";
                        // Button byte layout: bit 0 photo, bit 1 record, bit 2 take-off, bit 4
                        // return. For example 0x15 (binary 10101) sets photo, take-off and return
                        // and clears record.
                        int photoBit = buttonState & 1;//is Photo
                        int recordBit = (buttonState & 0xff) >> 1 & 1;//is Record
                        int takeOffBit = (buttonState & 0xff) >> 2 & 1;//is UpFly
                        int returnBit = (buttonState & 0xff) >> 4 & 1;//is Back
                        // Until receiveMsg is true, a valid frame only raises the sync event,
                        // once, guarded by receiveTimeNotify; buttons, the version byte and the
                        // sticks are ignored.
                        if (!receiveMsg) {
                            if (!receiveTimeNotify) {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_SYSNC_MSG, CommonNotify.DEFAUL);
                                receiveTimeNotify = true;
                            }
                        } else {
                            // Every accepted frame after sync raises this event before the buttons
                            // are processed.
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SEND_BEL_HEAR, CommonNotify.DEFAUL);
                            // The first held frame schedules the 1.5 s long-press check; on
                            // release, a press that did not become the light-off action raises one
                            // photo event, so a short press gives one photo event.
                            if (photoBit == 1) {//is Photo
                                photoHeldFrames++;
                                if (photoHeldFrames == 1) {
                                    // Clearing the handler first leaves only the check for the
                                    // latest press pending.
                                    cameraLongPressHandler.removeCallbacksAndMessages(null);
                                    cameraLongPressHandler.postDelayed(cameraLongPressRunnable, 1500);
                                }
                            } else {
                                // closeLight tells whether the 1.5 s check already raised the
                                // light-off event during this press; if so the release raises no
                                // photo event.
                                if (photoHeldFrames > 0 && !closeLight) {
                                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_PHOTO_BEGING, CommonNotify.DEFAUL);
                                }
                                photoHeldFrames = 0;
                                closeLight = false;
                            }
                            // Record toggles on the first frame of a hold only: the event chosen
                            // depends on whether the drone reports recording, and holding longer
                            // does nothing until a release resets the count.
                            if (recordBit == 1) {//is Record
                                recordHeldFrames = recordHeldFrames + 1;
                                if (recordHeldFrames == 1) {
                                    if (!drone.airMode.isRecord()) {
                                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_RECORD_BEGING, CommonNotify.DEFAUL);
                                    } else {
                                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_RECORD_END, CommonNotify.DEFAUL);
                                    }
                                }
                            } else {
                                recordHeldFrames = 0;
                            }
                            // Take-off or landing fires once, on the 70th consecutive frame with
                            // the bit set; later frames keep counting past 70 so it does not
                            // repeat, and whether the motors run picks which event.
                            if (takeOffBit == 1) {//is UpFly
                                takeOffHeldFrames = takeOffHeldFrames + 1;
                                if (takeOffHeldFrames == 70) {
                                    if (!drone.airHeartBeat.isMotorRunning()) {
                                        LogX.e("=======起飞======");
                                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_UP_FLAY, CommonNotify.DEFAUL);
                                    } else {
                                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_DOWN_FLAY, CommonNotify.DEFAUL);
                                    }
                                }
                            } else {
                                takeOffHeldFrames = 0;
                            }
                            // Outside return mode this counts held frames while isReturnBack is
                            // clear; in return mode a 25-frame hold through cancelReturnBack
                            // raises the cancel event, once per hold.
                            if (returnBit == 1) {//is Back
                                if (drone.airMode.isReturnBackMode() == false) {
                                    if (!isReturnBack) {
                                      returnHeldFrames++;
                                    }
                                } else if (!isCancelReturnBack) {
                                    cancelReturnBack();
                                }
                            } else {
                                // Releasing the return button resets both counters and both
                                // latches, so the next hold starts fresh.
                                returnHeldFrames = 0;
                                cancelBleReturnBack = 0;
                                isReturnBack = false ;
                                isCancelReturnBack = false;
                            }
                            // Kept for getBytes, which echoes it in byte 2 of outgoing command
                            // frames.
                            deviceversion = data[2];
                            int leftJoystickX = data[6] & 0xff;
                            int leftJoystickY = data[7] & 0xff;
                            int rightJoystickX = data[8] & 0xff;
                            int rightJoystickY = data[9] & 0xff;
                            int baydeviceversion = data[15] & 0xff;
                            // Stick bytes 6 to 9 with values 124 to 130 snapped to 128. Byte 7
                            // goes in as rockerLeftX, byte 6 as rockerLeftY, byte 8 as
                            // rockerRightY and byte 9 as rockerRightX.
                            setLeftJoystickMsg(
                                    leftJoystickY >= 124 && leftJoystickY <= 130 ? 128 : leftJoystickY,
                                    leftJoystickX >= 124 && leftJoystickX <= 130 ? 128 : leftJoystickX,
                                    rightJoystickX >= 124 && rightJoystickX <= 130 ? 128 : rightJoystickX,
                                    rightJoystickY >= 124 && rightJoystickY <= 130 ? 128 : rightJoystickY);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same frame checks and the same button, version and stick handling as displayData except for
     * the return button: with the H501M protocol the staged h501mTurnBack runs, otherwise every
     * held frame goes to cancelReturnBack while the cancel latch is clear, whatever the return
     * mode.
     */
    public void displayDataH501M(byte[] data) {
        if (data != null) {
            if (data.length == 16) {
                setDataValid(true);
                final StringBuilder builder = new StringBuilder(data.length);
                int length1 = data.length;
                for (int i = 0; i < length1; i++) {
                    byte b = data[i];
                    builder.append(String.format("%02X ", b));
                }

                String firstByteHex = app.getUtils().textSizeAddZero((data[0] & 0xff));
                String lastByteHex = app.getUtils().textSizeAddZero((data[15] & 0xff));
                //判断起始位和第16位
                if (firstByteHex.equals("45") && lastByteHex.equals("a6")) {
                    int Z1 = data[1] & 0xFF;
                    int Z2 = data[2] & 0xFF;
                    int Z3 = data[3] & 0xFF;
                    /////////蓝牙协议相关约定///////////////////////////////////////////////////////////////////////////////
                    //按键状态
                    int buttonState = data[4] & 0xFF;

                    int ZYH = data[5] & 0xFF;
                    //左右控制
                    int FZ = data[6] & 0xFF;
                    //前后控制
                    int JSW = data[7] & 0xFF;
                    int HYC = data[8] & 0xFF;
                    int TS = data[9] & 0xFF;
                    int XJSW = data[10] & 0xFF;
                    int WL = data[11] & 0xFF;
                    int ZJSW = data[12] & 0xFF;
                    int X = data[13] & 0xFF;

                    // Same rule as displayData: bytes 1 to 13 must XOR to byte 14.
                    int checksum = Z1 ^ Z2 ^ Z3 ^ buttonState ^ ZYH ^ FZ ^ JSW ^ HYC ^ TS ^ XJSW ^ WL
                            ^ ZJSW ^ X;
                    //校验和
                    int JYH = data[14] & 0xFF;
                    if (checksum == JYH) {
                        String b = data[0] + "";
                        int photoBit = buttonState & 1;//is Photo
                        int recordBit = (buttonState & 0xff) >> 1 & 1;//is Record
                        int takeOffBit = (buttonState & 0xff) >> 2 & 1;//is UpFly
                        int returnBit = (buttonState & 0xff) >> 4 & 1;//is Back
                        if (!receiveMsg) {
                            if (!receiveTimeNotify) {
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_SYSNC_MSG, CommonNotify.DEFAUL);
                                receiveTimeNotify = true;
                            }
                        } else {
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SEND_BEL_HEAR, CommonNotify.DEFAUL);
                            if (photoBit == 1) {//is Photo
                                photoHeldFrames++;
                                if (photoHeldFrames == 1) {
                                    cameraLongPressHandler.removeCallbacksAndMessages(null);
                                    cameraLongPressHandler.postDelayed(cameraLongPressRunnable, 1500);
                                }
                            } else {
                                if (photoHeldFrames > 0 && !closeLight) {
                                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_PHOTO_BEGING, CommonNotify.DEFAUL);
                                }
                                photoHeldFrames = 0;
                                closeLight = false;
                            }
                            if (recordBit == 1) {//is Record
                                recordHeldFrames = recordHeldFrames + 1;
                                if (recordHeldFrames == 1) {
                                    if (!drone.airMode.isRecord()) {
                                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_RECORD_BEGING, CommonNotify.DEFAUL);
                                    } else {
                                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_RECORD_END, CommonNotify.DEFAUL);
                                    }
                                }
                            } else {
                                recordHeldFrames = 0;
                            }
                            if (takeOffBit == 1) {//is UpFly
                                takeOffHeldFrames = takeOffHeldFrames + 1;
                                if (takeOffHeldFrames == 70) {
                                    if (!drone.airHeartBeat.isMotorRunning()) {
                                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_UP_FLAY, CommonNotify.DEFAUL);
                                    } else {
                                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_DOWN_FLAY, CommonNotify.DEFAUL);
                                    }
                                }
                            } else {
                                takeOffHeldFrames = 0;
                            }
                            if (returnBit == 1) {//is Back
                                // AirType decides the protocol for the drone on every frame, so
                                // the branch can change between frames.
                                if (AirType.isUse501MProtocol(drone)) {//H501Mprotocol
                                    h501mTurnBack();
                                } else {
                                    if (!isCancelReturnBack) {
                                        cancelReturnBack();
                                    }
                                }
                            } else {
                                returnHeldFrames = 0;
                                cancelBleReturnBack = 0;
                                isReturnBack = false;
                                isCancelReturnBack = false;
                            }
                            deviceversion = data[2];
                            int leftJoystickX = data[6] & 0xff;
                            int leftJoystickY = data[7] & 0xff;
                            int rightJoystickX = data[8] & 0xff;
                            int rightJoystickY = data[9] & 0xff;
                            int baydeviceversion = data[15] & 0xff;
                            //区分遥控器左右摇杆
                            setLeftJoystickMsg(
                                    leftJoystickY >= 124 && leftJoystickY <= 130 ? 128 : leftJoystickY,
                                    leftJoystickX >= 124 && leftJoystickX <= 130 ? 128 : leftJoystickX,
                                    rightJoystickX >= 124 && rightJoystickX <= 130 ? 128 : rightJoystickX,
                                    rightJoystickY >= 124 && rightJoystickY <= 130 ? 128 : rightJoystickY);
                        }
                    }
                }
            }
        }
    }

    /**
     * One button drives both a start and a cancel. Starting needs 70 held frames and cancelling
     * needs 25. After either fires, returnHeldFrames is pinned at 72 and both latches are set, so
     * the same hold cannot trigger the opposite action; a release resets them.
     */
    private void h501mTurnBack() {
        //H501M协议三段式处理相关
        if (!drone.airMode.isUserReturnBackTag()) {//判断是否是用户主动发起的返航
            // Start path: counts only while no start or cancel has fired in this hold.
            if (!isReturnBack) {
                returnHeldFrames = returnHeldFrames + 1;
                // Example: a 70-frame hold raises the return event on frame 70 and sets both
                // latches; the count then stays at 70 and further frames of that hold change
                // nothing.
                if (returnHeldFrames == 70) {
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_RETURN_BACK, CommonNotify.DEFAUL);
                    isReturnBack = true;
                    isCancelReturnBack = true;
                } else if (returnHeldFrames > 70) {
                    returnHeldFrames = 72;
                    cancelBleReturnBack = 26;
                }
            }
        } else {
            // Cancel path, used while the drone reports a user-started return: 25 consecutive
            // frames raise the cancel event, and setting the count to 72 and both latches stops
            // any further start or cancel until release.
            if (!isCancelReturnBack && returnHeldFrames < 72) {
                cancelBleReturnBack = cancelBleReturnBack + 1;
                if (cancelBleReturnBack == 25) {
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_CANCEL_RETURN_BACK, CommonNotify.DEFAUL);
                    returnHeldFrames = 72;
                    isCancelReturnBack = true;
                    isReturnBack = true;
                } else if (cancelBleReturnBack > 25) {
                    cancelBleReturnBack = 26;
                }
            }
        }
    }

    /**
     * Main-thread handler used only for the long-press check.
     */
    private Handler cameraLongPressHandler = new Handler(Looper.getMainLooper());//长按拍照键计数，1.5s后检查是否达到关灯条件
    /**
     * Runs 1.5 s after the first photo frame. More than 10 held frames by then counts as a long
     * press (a release resets the count to 0, so a released press fails the check): it raises the
     * light-off event and sets closeLight so the release raises no photo event.
     */
    private Runnable cameraLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            cameraLongPressHandler.removeCallbacksAndMessages(null);
            if (photoHeldFrames > 10) {//长按达到关灯要求
                closeLight = true;
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_LIGHT, CommonNotify.DEFAUL);
            }
        }
    };

    /**
     * Turns four 0 to 255 stick readings into values from -10 to 10 with a centre dead band and
     * sends them to drone.joystick, with the operating mode and region flag read from preferences
     * on every call. Nothing is sent while a relay name is reported, while the air lock is on, or,
     * for the three listed model names, during horizontal compass calibration.
     */
    public void setLeftJoystickMsg(float rockerLeftX, float rockerLeftY, float rockerRightY, float rockerRightX) {
        operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL", 3);
        usOrJp = PreferencesUtils.getInstance().getBoolean("SETTING_REMOTE_US_JP", true);
        //解析遥控摇杆数据流
        drone.joystick.setJoystickMode(usOrJp);
        // Linear map from 0..255 to -10..10: 0 gives -10, 255 gives 10, and the centre value 128
        // gives about 0.04.
        float LeftX = rockerLeftX * 20 / 255 - 10;
        float LeftY = rockerLeftY * 20 / 255 - 10;
        float RightY = rockerRightY * 20 / 255 - 10;
        float RightX = rockerRightX * 20 / 255 - 10;
        // Values within 1 of centre become 0 (raw roughly 115 to 140); the rest move 1 toward 0
        // and are scaled by 10/9, so the ends stay at ±10. Example: raw 200 gives 5.69, then (5.69
        // - 1) / 9 * 10 ≈ 5.21; raw 255 gives 10 and stays 10.
        if (Math.abs(LeftX) < 1) {
            LeftX = 0;
        } else if (LeftX > 0) {
            LeftX = (LeftX - 1) / 9 * 10;
        } else {
            LeftX = (LeftX + 1) / 9 * 10;
        }
        if (Math.abs(LeftY) < 1) {
            LeftY = 0;
        } else if (LeftY > 0) {
            LeftY = (LeftY - 1) / 9 * 10;
        } else {
            LeftY = (LeftY + 1) / 9 * 10;
        }
        if (Math.abs(RightY) < 1) {
            RightY = 0;
        } else if (RightY > 0) {
            RightY = (RightY - 1) / 9 * 10;
        } else {
            RightY = (RightY + 1) / 9 * 10;
        }
        if (Math.abs(RightX) < 1) {
            RightX = 0;
        } else if (RightX > 0) {
            RightX = (RightX - 1) / 9 * 10;
        } else {
            RightX = (RightX + 1) / 9 * 10;
        }
        // Multiplying by 100 and comparing with 100 is the same as an absolute value below 1.
        // While detection runs, a frame with all four axes inside that range returns here, before
        // setUsingJoystick, so only a frame with a deflected stick reaches the joystick.
        if (drone.airBaseParameters.isDetectioning() && Math.abs(LeftX * 100) < 100 && Math.abs(LeftY * 100) < 100
                && Math.abs(RightY * 100) < 100 && Math.abs(RightX * 100) < 100) {//新机测试界面拨杆大于10%直接退出新机测试模式（增稳起飞）
            return;
        }
        // Marks the joystick as in use even when the gates below stop the values from being sent.
        drone.airBaseParameters.setUsingJoystick(true);
        if (!drone.commonButtonStatus.isCommRelayerName() && !drone.airMode.isAirLockStatus()) {
            if ("H501A".equals(drone.airBaseParameters.getAirSelectMode()) || "H507A".equals(drone.airBaseParameters.getAirSelectMode())
                    || "H216A".equals(drone.airBaseParameters.getAirSelectMode())) {
                if (!drone.compassCalibration.isHorizontalCalibration()) {
                    drone.joystick.setRockerLeftValue(LeftX, LeftY, operatingMode, usOrJp);
                    drone.joystick.setRockerRightValue(RightX, RightY, operatingMode, usOrJp);
                }
            } else {
                drone.joystick.setRockerLeftValue(LeftX, LeftY, operatingMode, usOrJp);
                drone.joystick.setRockerRightValue(RightX, RightY, operatingMode, usOrJp);
            }
        }
    }

    /**
     * 发送并获取消息
     */
    public boolean sendBleInstruct(
            BluetoothGattCharacteristic bluetoothGattCharacteristic,
            H501MBluetoothLeService bluetoothService, byte commandByte) {
        // Stored first so the message-1 retry in playSoundHandler can rebuild and resend the same
        // frame through the same service.
        this.commandByte = commandByte;
        this.mBluetoothService = bluetoothService;
        this.mCharacteristic = bluetoothGattCharacteristic;
        if (bluetoothGattCharacteristic != null) {
            // Writes the 8-byte frame from getBytes; for command 0x03 with device version 0x00 it
            // is 45 06 00 09 00 03 03 A6.
            mCharacteristic.setValue(getBytes(commandByte));
            // 发送消息通知
            isSend = bluetoothService.wirteCharacteristic(bluetoothGattCharacteristic);
            LogX.e("isSend:" + isSend + "");
            // On a failed write one retry is queued 20 ms later; removing the runnable first keeps
            // at most one retry pending when writes fail in quick succession.
            if (!isSend) {
                playSoundHandler.removeCallbacks(playSoundRunnable);
                playSoundHandler.postDelayed(playSoundRunnable, 20);
            }
            return isSend;
        } else {
            return false;
        }
    }


    /**
     * Heartbeat: every 25th call writes the two bytes 0xFF 0x10. Ten consecutive failed writes
     * raise the send-failed event and restart the failure count; a successful write also restarts
     * it.
     */
    public void sendTimeData(BluetoothGattCharacteristic writeCharacteristic, H501MBluetoothLeService bluetoothService) {
        sendBlehande++;
        if (sendBlehande >= 25) {//每调用25次发送一次
            sendBlehande = 0;
            // 255 cast to byte is 0xFF, which is -1 as a Java byte; 16 is 0x10.
            int h = 255;
            int l = 16;
            byte[] heartbeatBytes = {(byte) h, (byte) l};
            if (writeCharacteristic != null) {
                writeCharacteristic.setValue(heartbeatBytes);
                if (!bluetoothService.wirteCharacteristic(writeCharacteristic)) {
                    sendHandeTime++;
                    if (sendHandeTime == 10) {//发送失败10次后通知发送失败
                        sendHandeTime = 0;
                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_SEND_MESSAGE_FAILED, CommonNotify.DEFAUL);
                    }
                } else {
                    sendHandeTime = 0;
                }
            }
        }
    }

    /**
     * 判断是否取消返航
     */
    private  void cancelReturnBack() {
        // Counts frames toward a cancel while returnHeldFrames is below the 72 marker. On the 25th
        // consecutive call notifyReturnBack raises the cancel and sets returnHeldFrames to 72, so
        // later calls in the same hold skip the count.
        if (returnHeldFrames < 72) {
          cancelBleReturnBack=cancelBleReturnBack+ 1;
            if (cancelBleReturnBack == 25) {//连续收到25次即触发事件
                LogX.e("---------取消返航--------------" + cancelBleReturnBack);
                notifyReturnBack();
            } else if (cancelBleReturnBack > 25) {
              cancelBleReturnBack = 26;
            }
        }
    }

    /**
     * Raises the cancel event and sets each return counter and latch to its finished value:
     * returnHeldFrames 72 stops counting in cancelReturnBack and the cancel branch of
     * h501mTurnBack, and the latches block both decoders until release.
     */
    private  void notifyReturnBack() {
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BLE_CANCEL_RETURN_BACK, CommonNotify.DEFAUL);
        returnHeldFrames = 72;
        cancelBleReturnBack = 26;
        isReturnBack = true;
        isCancelReturnBack = true;
    }

    /**
     * H501M variant of sendBleInstruct: same frame and one retry after 20 ms, but the retry is
     * message 2 through h501mBluetoothService, and removeCallbacksAndMessages(null) also drops a
     * queued message-1 retry.
     */
    public boolean sendBleInstructH501M(
            BluetoothGattCharacteristic bluetoothGattCharacteristic,
            H501MBluetoothLeService bluetoothLeService, byte commandByte) {
        this.commandByte = commandByte;
        this.h501mBluetoothService = bluetoothLeService;
        this.mCharacteristic = bluetoothGattCharacteristic;
        if (bluetoothGattCharacteristic != null) {
            mCharacteristic.setValue(getBytes(commandByte));
            // 发送消息通知
            isSend = bluetoothLeService.wirteCharacteristic(bluetoothGattCharacteristic);
            LogX.e("isSend:" + isSend + "");
            if (!isSend) {
                playSoundHandler.removeCallbacksAndMessages(null);
                playSoundHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 2;
                        playSoundHandler.sendMessage(message);
                    }
                }, 20);
            }
            return isSend;
        } else {
            return false;
        }
    }

    /**
     * Each message reads commandByte, deviceversion and mCharacteristic when it runs, so a send
     * made during the 20 ms gap changes what the retry writes.
     */
    private Handler playSoundHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Resends the last stored byte through the service sendBleInstruct was given.
                    // Message 2 does the same through the one sendBleInstructH501M was given, so
                    // each retry uses the service that failed.
                    if (BluetoothNotify.this.mCharacteristic != null) {
                        BluetoothNotify.this.mCharacteristic.setValue(getBytes(BluetoothNotify.this.commandByte));
                        BluetoothNotify.this.isSend = mBluetoothService.wirteCharacteristic(BluetoothNotify.this.mCharacteristic);
                        LogX.e("*****发送失败重新发送声音的回馈******" + BluetoothNotify.this.isSend + "");
                    }
                    // Clears any retry still queued; the retry result is only logged and no
                    // further retry is scheduled.
                    BluetoothNotify.this.playSoundHandler.removeCallbacks(playSoundRunnable);
                    break;
                case 2:
                    if (BluetoothNotify.this.mCharacteristic != null) {
                        BluetoothNotify.this.mCharacteristic.setValue(getBytes(BluetoothNotify.this.commandByte));
                        BluetoothNotify.this.isSend = h501mBluetoothService.wirteCharacteristic(BluetoothNotify.this.mCharacteristic);
                        LogX.e("*****发送失败重新发送声音的回馈******" + BluetoothNotify.this.isSend + "");
                    }
                    // Drops every pending runnable and message on this handler, including a queued
                    // message 1.
                    BluetoothNotify.this.playSoundHandler.removeCallbacksAndMessages(null);
                    break;
            }
        }
    };

    /**
     * Posted by sendBleInstruct after a failed write; turns the delayed post into message 1.
     */
    private Runnable playSoundRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            playSoundHandler.sendMessage(message);
        }
    };


    /**
     * Same 25-call heartbeat as sendTimeData, sharing its counter, but the write result is not
     * counted, so this path never raises the send-failed event.
     */
    public void sendTimeDataH501M(BluetoothGattCharacteristic writeCharacteristic, H501MBluetoothLeService bluetoothService) {
        sendBlehande++;
        if (sendBlehande >= 25) {//每调用25次发送一次
            sendBlehande = 0;
            int h = 255;
            int l = 16;
            byte[] heartbeatBytes = {(byte) h, (byte) l};
            if (writeCharacteristic != null) {
                writeCharacteristic.setValue(heartbeatBytes);
                bluetoothService.wirteCharacteristic(writeCharacteristic);
            }
        }
    }

    /**
     * Command frame: 45 06, the device version, 09 00, the command twice, then A6; first sends and
     * retries both build it here.
     */
    private byte[] getBytes(byte command) {
        return new byte[]{(byte) 0x45, (byte) 0x06, deviceversion, (byte) 0x09, (byte) 0x00, command, command, (byte) 0xa6};
    }

    public byte[] getBleReceiveMsg() {
        return bleReceiveMsg;
    }

    public String getBleUUID() {
        return bleUUID;
    }

    public boolean isBleConnState() {
        return bleConnState;
    }

    public boolean isDataValid() {
        return dataValid;
    }

    public boolean isReceiveMsg() {
        return receiveMsg;
    }

    public boolean isReceiveTimeNotify() {
        return receiveTimeNotify;
    }

    /**
     * Stored here and read back only through isBleConnState.
     */
    public void setBleConnState(boolean bleConnState) {
        this.bleConnState = bleConnState;
    }


    public void setBleReceiveMsg(byte[] bleReceiveMsg) {
        this.bleReceiveMsg = bleReceiveMsg;
    }

    public void setBleUUID(String bleUUID) {
        this.bleUUID = bleUUID;
    }


    public void setDataValid(boolean dataValid) {
        this.dataValid = dataValid;
    }

    /**
     * Setting true starts button and stick handling in both decoders; after setting false, the
     * sync event fires again only if receiveTimeNotify is also cleared.
     */
    public void setReceiveMsg(boolean receiveMsg) {
        this.receiveMsg = receiveMsg;
    }

    public void setReceiveTimeNotify(boolean receiveTimeNotify) {
        this.receiveTimeNotify = receiveTimeNotify;
    }
}
