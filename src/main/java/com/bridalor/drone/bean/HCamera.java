/*
 * Holds the latest camera settings the aircraft reports and sends the basic photo and video
 * commands. Status arrives as MAVLink command_long messages whose float params carry packed
 * integer bit fields. updateCameraStatus picks a legacy layout or the H717-family parser by
 * aircraft type; the H717 parser then chooses a partial or full layout from the confirmation
 * field. After parsing it checks for an FPV mode change and publishes the time-lapse status.
 * delayMode and setRemoteZoom handle time-lapse progress and remote zoom messages, filtered by
 * target component, and the capture methods check SD card state on myDrone before sending through
 * mavLinkSendMessage.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_command_long;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h717A.bean.VideoInfoBean;
import com.alretra.drone.alretraDrone.bean.NotifyBean;
import com.alretra.drone.utils.FunctionServiceConfig;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.utils.AirType;

public class HCamera extends AlretraDroneVariable {
    private boolean isTouchCamera = false;//是否触屏拍照
    private boolean isHT009TouchCamera = false;//是否触屏拍照
    private boolean isRequestSDCardStatus = false;//是否请求过SD卡状态 默认不请求
    /**
     * -1 is the start value and means no status message with confirmation 0 has set it yet.
     */
    private int needGetRIDSnAways = -1;// 1:需要获取RID和SN  0:不需要
    public int resolution = 0;                        //分辨率         VIDEO_DEF_E
    public int colorStyle = 0;                        //色彩风格    CAM_COLOR_STYLE_E
    public int wBalance = 0;                        //白平衡    CAM_WHITE_BALANCE_E
    public int aeMode = 0;                        //ae模式    CAM_AE_MODE_E
    public int cameraMode = 0;                        //拍照模式    CAM_MODE_E
    public int ISO = 0;
    public int exposure = 0;
    int fpvRateMode = 0;                    //fpv速率模式
    /**
     * Starts at 2048 and is overwritten by bits 1..15 of param6 on each full status parse.
     */
    int fpvRate = 2048;
    public float SDCapacity = 0f;                    //SD卡总容量
    public float currentSDCapacity = 0f;//SD卡剩余容量
    public int cameraVessionID = 0;                    //相机版本号
    public int saturation = 0;                        //饱和度
    public int constrast = 0;                        //对比度
    public int sharpness = 0;                        //锐度
    public int isHLog = 0;                            //是否为HLog模式
    public int delayCamStatus = 0;                    //延时摄影状态
    int delayCNumble = 0;    //延时摄影当前张张数
    int delayTotalNumble = 0;    //延时摄影总张数
    int progressCam = 0;    //延时摄影合成进度
    int delayCTime = 0;    //延时摄影时间间隔
    int shutterSpeed = 0;                    //shutterSpeed
    public int format = 0;                            //视频色彩模式
    public int darkMode = 0;                        //微光模式
    public int darkModeGain = 0;//视频增益
    public int SLNRaw = 0;
    int recbitrateClass = 1;//本地录像分档信息
    private int fpvRes = 1;    //fpv 分辨率
    private int fpvResUHD = 1;    //fpv UHD分辨率

    int fpvStatus = 0;    //fpv当前作为主显网络还是备显
    public boolean watermarkClose = false;    //是否关闭水印
    public int timerCamStatus = 0;                    //定时摄影的状态
    public int timerCamTime = 0;                    //定时摄影的设置时间
    public int camZoom = 0;                            //上传实时的变焦值
    public boolean appSetCamZoom = false;                //app 设置变焦
    int FPVBitRate = 0;
    int videoBitRate = 0;                            //视频码率
    int nightMode = 0;                            //微光模式
    int swStatus = 0;                            //人脸追踪后跟踪功能及斜拍时停功能
    int swValue = 0;                            //人脸快门
    int colorCam = 0;
    public int isVerShoot = 0;                            //竖拍还是普通模式拍照
    public int is48MpShoot = 0;                            //拍照 是否为4800万像素
    int isAvoidanceNewVersion = 0;                        //是否新版本看开启避障提示
    int smartDetectStatus = 0;                        //是否开启AI智能识别功能
    int isAutoNight = 0;                        //判断该版本对应固件是否有对应微光自动手动功能，值为1是有，0则是没有
    int fpvMode = 0;                                //fpv模式
    /**
     * Last FPV mode that fvpModeSwitchTip has handled. Both fields start at 0, so a first report
     * of mode 0 shows no toast.
     */
    private int fpvModeTemp = 0;
    int longExposureValue = 0;//长曝光值
    int antiFlickerStatus = 0;//抗闪烁状态 0是off,1是60hz,2是50hz
    boolean isSaveSubtitles = false;// 是否存储字幕
    int superLight = 0;//超级夜景状态
    long highQualityPhotographTime = 0;//高质量拍照剩余时长
    private int remoteZoomCount = 0;//解决 遥控器变焦 偶然闪现上滑下滑问题 每过两次摇杆事件 才赋高
    private VideoInfoBean videoInfoBean;//处维实时码率 fps 本地码率


    public int enPanoMode = 0;     //全景拍摄模式
    public int videoMode = 0;     //录像模式
    public int pic_fmt = 0;      //图片格式
    public int picratio = 0;     //照片比例
    public int ctiFrmCnt = 0;
    public int AEBctiFrmCnt = 0;
    public int timeLapse = 0;
    public int HDRTimes = 0;          //拍攝張數
    public double camTemperature = 0;
    public int meteringMode = 0;
    public int ev = 0;
    public int snap_mode;           //照片模式

    public HCamera(AlretraDrone drone) {
        super(drone);
    }

    public boolean changePhotographMode() {
        // Returns false without sending any event when the card is missing, unlike
        // startPhotograph.
        if (!myDrone.sdCardStatus.isSdcardStatus()) {
            return false;
        }
        myDrone.mavLinkSendMessage.sendPhotographMode();
        return true;
    }

    public boolean changeRecordingMode() {
        if (!myDrone.sdCardStatus.isSdcardStatus()) {
            return false;
        }
        myDrone.mavLinkSendMessage.sendRecordingMode();
        return true;
    }

    //检查有无该存卡，剩余内存是否大于200M
    public boolean startPhotograph() {
        if (!myDrone.sdCardStatus.isSdcardStatus()) {
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_NO_SDCARD, CommonNotify.DEFAUL);
            return false;
        }
        if (myDrone.sdCardStatus.getSd_surplus() <= 200) {
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_SDCARD_MEMORY_DEFICIENCY, CommonNotify.DEFAUL);
            return false;
        }
        myDrone.mavLinkSendMessage.sendPhotograph();
        return true;
    }

    //检查有无该存卡，剩余内存是否大于200M
    public boolean startVideotape() {
        if (!myDrone.sdCardStatus.isSdcardStatus()) {
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_NO_SDCARD, CommonNotify.DEFAUL);
            return false;
        }
        if (myDrone.sdCardStatus.getSd_surplus() <= 200) {
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_SDCARD_MEMORY_DEFICIENCY, CommonNotify.DEFAUL);
            return false;
        }
        if (myDrone.airMode.isRecord()) {
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_YES_RECORD_NOYIFY, CommonNotify.DEFAUL);
            return false;
        } else {
            myDrone.mavLinkSendMessage.sendRecordingBegin();
        }
        return true;
    }


    /**
     * A missing card posts an event. When airMode is not recording the method returns false
     * quietly, so callers cannot tell the two false cases apart from the return value alone.
     */
    public boolean stopVideotape() {
        if (!myDrone.sdCardStatus.isSdcardStatus()) {
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_NO_SDCARD, CommonNotify.DEFAUL);
            return false;
        }
        if (myDrone.airMode.isRecord()) {
            myDrone.mavLinkSendMessage.sendRecordingStop();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Entry point for camera status messages. H717 and Detect717SW aircraft go to
     * updateCameraStatusH717, and every other aircraft is decoded inline with the legacy layout
     * below.
     */
    public void updateCameraStatus(msg_command_long msg) {
        if (AirType.isH717Type(myDrone) || AirType.isDetect717SW(myDrone)) {
            updateCameraStatusH717(msg);
        } else {
            // floatToIntBits takes the raw 32-bit pattern of the float, so each param is used as a
            // packed integer and never as a number. For example, bits 0x00031245 give resolution
            // 5, colorStyle 4, wBalance 2, aeMode 1 and cameraMode 3.
            resolution = Float.floatToIntBits(msg.param1) & 0x000F;
            colorStyle = (Float.floatToIntBits(msg.param1) >> 4) & 0x000F;
            wBalance = (Float.floatToIntBits(msg.param1) >> 8) & 0x000F;
            aeMode = (Float.floatToIntBits(msg.param1) >> 12) & 0x000F;
            cameraMode = (Float.floatToIntBits(msg.param1) >> 16) & 0x000F;
            delayCamStatus = (Float.floatToIntBits(msg.param1) >> 24) & 0x0003;
            snap_mode = (Float.floatToIntBits(msg.param1) >> 24) & 0x000F;

            // ISO takes the low 16 bits and exposure the high 16. The mask after >> 16 strips the
            // sign bits that the arithmetic shift copies in, so a raw 0xFFFF0064 gives ISO 100 and
            // exposure 65535, not a negative value.
            ISO = Float.floatToIntBits(msg.param2) & 0x0000FFFF;
            exposure = (Float.floatToIntBits(msg.param2) >> 16) & 0x0000FFFF;
            // Fixed at 1 here and in the full H717 layout; nothing reads a version from the
            // message.
            cameraVessionID = 1;

            // param5 holds one byte each for saturation, contrast and sharpness, a 5-bit shutter
            // index at bit 24, and single flags at bits 29 and 30.
            saturation = Float.floatToIntBits(msg.param5) & 0x000000FF;
            constrast = (Float.floatToIntBits(msg.param5) >> 8) & 0x000000FF;
            sharpness = (Float.floatToIntBits(msg.param5) >> 16) & 0x000000FF;
            shutterSpeed = (Float.floatToIntBits(msg.param5) >> 24) & 0x0000001F;
            format = (Float.floatToIntBits(msg.param5) >> 29) & 0x00000001;
            darkMode = (Float.floatToIntBits(msg.param5) >> 30) & 0x00000001;

            // In param6, bit 0 is the rate mode and bits 1..15 the FPV rate, so the rate ranges
            // from 0 to 32767.
            fpvRateMode = Float.floatToIntBits(msg.param6) & 0x0001;
            fpvRate = (Float.floatToIntBits(msg.param6) >> 1) & 0x00007FFF;
            darkModeGain = Float.floatToIntBits(msg.param6) & 0x0000003f;
            SLNRaw = (Float.floatToIntBits(msg.param6) >> 7) & 0x00000001;
            // Three bits at bit 9, so the class is 0..7.
            recbitrateClass = (Float.floatToIntBits(msg.param6) >> 9) & 7;//本地录像分档信息
            fpvRes = (Float.floatToIntBits(msg.param6) >> 12) & 0x00000001;
            fpvStatus = (Float.floatToIntBits(msg.param6) >> 13) & 0x00000001;
            // Watermark is treated as closed only when bit 8 is 1.
            watermarkClose = ((Float.floatToIntBits(msg.param6) >> 8) & 0x0001) == 1;
            ev = (Float.floatToIntBits(msg.param6) >> 14) & 0x0000000f;
            meteringMode = (Float.floatToIntBits(msg.param6) >> 18) & 0x00000003;
            // In this layout, sync is reported as successful when bit 20 is 0. The H717 layout
            // tests a different bit for the value 1.
            myDrone.airBaseParameters.setSyncTimeSuccess_heart(((Float.floatToIntBits(msg.param6) >> 20) & 0x00000001) == 0);

            int avoidBarrierEn = Float.floatToIntBits(msg.param7);
            // Only messages with confirmation 0 update the flag; other values leave the previous
            // value, or the initial -1, in place.
            if (msg.confirmation == 0) {
                needGetRIDSnAways = (avoidBarrierEn >> 29) & 0x0001;// 1:需要获取RID和SN  0:不需要
            }
        }

        // Runs after either parser, so a fpvMode change from the H717 layouts or from setFpvMode
        // produces a toast here. The legacy branch above does not assign fpvMode.
        fvpModeSwitchTip();

        // Sends delayCamStatus as it stands after parsing. The H717 confirmation-1 layout does not
        // touch it, so that message re-sends the previous value.
        myDrone.events.notifyDroneEvent(DroneEventsType.H_DELAY_CAM_STATUS, delayCamStatus);
    }

    private void fvpModeSwitchTip() {
        //上下行 平滑 / 标清 / 高清 切换提示
        if (fpvModeTemp != fpvMode) {
            if (fpvMode == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.getValue()) {
                app.getToastUtil().showToast(AlretraDroneApplication.getApplication(), AlretraDroneApplication.getApplication().getString(R.string.fpv_switch_to_ultraHD_mode));
            } else if (fpvMode == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_HD.getValue()) {
                app.getToastUtil().showToast(AlretraDroneApplication.getApplication(), AlretraDroneApplication.getApplication().getString(R.string.fpv_switch_to_hd_mode));
            } else if (fpvMode == H717CameraParamenter.HBS_FPV_MODE.HBS_FPV_NOR.getValue()) {
                app.getToastUtil().showToast(AlretraDroneApplication.getApplication(), AlretraDroneApplication.getApplication().getString(R.string.fpv_switch_to_smooth_mode));
            }
            // Updated even when fpvMode matches none of the three known modes, so an unknown mode
            // is absorbed silently and later messages with the same value show nothing.
            fpvModeTemp = fpvMode;
        }
    }

    private void commNotify(String title, int type, int state) {
        // NotifyBean takes state before type, the reverse of this method's parameter order. The
        // bean is published as an ALRETRA_ZINO_TIPS event.
        NotifyBean notify = new NotifyBean(title, state, type);
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS, notify);
    }

    /**
     * Two layouts share this message. confirmation 1 carries only picture tuning and UHD FPV
     * fields, and any other confirmation value carries the full status set. The model checks split
     * the FPV mode source between the two, so each aircraft type takes fpvMode from one layout
     * only.
     */
    public void updateCameraStatusH717(msg_command_long msg) {
        if (msg.confirmation == 1) {
            // Where the tuning bytes live depends on the model. SL official DetectV2 and 817/717
            // DR aircraft read param5 with sharpness in the low byte, and other DetectV2 aircraft
            // read param1 in the reverse order. Models matching neither keep their values from the
            // full layout's param6.
            if (AirType.isDetectV2(myDrone)) {
                if (AirType.isH717SLOfficialSeriesAir(myDrone)) {
                    sharpness = Float.floatToIntBits(msg.param5) & 0xff;                // 锐度
                    constrast = (Float.floatToIntBits(msg.param5) >> 8) & 0xff;         // 对比度
                    saturation = (Float.floatToIntBits(msg.param5) >> 16) & 0xff;         // 饱和度
                } else {
                    saturation = Float.floatToIntBits(msg.param1) & 0xff;                // 饱和度
                    constrast = (Float.floatToIntBits(msg.param1) >> 8) & 0xff;         // 对比度
                    sharpness = (Float.floatToIntBits(msg.param1) >> 16) & 0xff;         // 锐度
                }
            } else if (AirType.is817or717DRModePlaneType(myDrone)) {
                sharpness = Float.floatToIntBits(msg.param5) & 0xff;                // 锐度
                constrast = (Float.floatToIntBits(msg.param5) >> 8) & 0xff;         // 对比度
                saturation = (Float.floatToIntBits(msg.param5) >> 16) & 0xff;         // 饱和度
            }

            // Here fpvMode is a 3-bit field (bits 9..11, 0..7) and fpvResUHD uses bits 12..14.
            // H717E reads them only with external 4G set to 1 and the fpv27k function not shown.
            // H717F reads them only when fpv27k is not shown, and other UHD models read them
            // always.
            if (AirType.isSupportUltraHDModeAir(myDrone)) {
                if (AirType.isH717EAir(myDrone)) {
                    if (myDrone.air4GData.getIsExternal4G() == 1) {
                        if (!FunctionServiceConfig.showFunction(myDrone.airBaseParameters.getModelName(), FunctionServiceConfig.Function.fpv27k)) {
                            fpvMode = (Float.floatToIntBits(msg.param6) >> 9) & 0x00000007;    // fpv模式
                            fpvResUHD = (Float.floatToIntBits(msg.param6) >> 12) & 0x00000007;                    //fpv 超高清 UHD分辨率
                        }
                    }
                } else if (AirType.isH717FAir(myDrone)){
                    if (!FunctionServiceConfig.showFunction(myDrone.airBaseParameters.getModelName(), FunctionServiceConfig.Function.fpv27k)) {
                        fpvMode = (Float.floatToIntBits(msg.param6) >> 9) & 0x00000007;    // fpv模式
                        fpvResUHD = (Float.floatToIntBits(msg.param6) >> 12) & 0x00000007;                    //fpv 超高清 UHD分辨率
                    }
                }else {
                    fpvMode = (Float.floatToIntBits(msg.param6) >> 9) & 0x00000007;    // fpv模式- 上下行 平滑/标清/高清
                    fpvResUHD = (Float.floatToIntBits(msg.param6) >> 12) & 0x00000007;                    //fpv 超高清 UHD分辨率
                }
            }
        } else {
            // Full H717 layout: param1 holds settings in 4-bit fields from bit 0, with the main
            // photo mode in bits 24..27.
            resolution = Float.floatToIntBits(msg.param1) & 0x000F;                //视频分辨率 VIDEO_DEF_E
            colorStyle = (Float.floatToIntBits(msg.param1) >> 4) & 0x0000000F;                    //色彩
            wBalance = (Float.floatToIntBits(msg.param1) >> 8) & 0x0000000F;                    //白平衡
            aeMode = (Float.floatToIntBits(msg.param1) >> 12) & 0x0000000F;                    //测光
            cameraMode = (Float.floatToIntBits(msg.param1) >> 16) & 0x0000000F;                    //照相模式
            snap_mode = (Float.floatToIntBits(msg.param1) >> 24) & 0x0000000F;                    //main mode (照片模式)

            // Reads the same bits as colorStyle, so the two stay equal after this layout.
            colorCam = (Float.floatToIntBits(msg.param1) >> 4) & 0x0000000F;                    //色彩
            // In this layout ISO is a 4-bit index from 0 to 15, not the 16-bit field of the legacy
            // layout.
            ISO = Float.floatToIntBits(msg.param2) & 0x0000000F;                    //iso
            cameraVessionID = 1;//相机版本号
            // Six bits at bit 4, so the shutter index ranges from 0 to 63.
            shutterSpeed = (Float.floatToIntBits(msg.param2) >> 4) & 0x0000003F;                    //shutterSpeed
            // EV is sign and magnitude: bit 10 is the sign and bits 11..14 the size. Sign 1 with
            // size 3 gives +3, and sign 0 with size 3 gives -3; size 0 gives 0 either way.
            int posiveNumble = (Float.floatToIntBits(msg.param2) >> 10) & 0x0000001;                //ev 正负值
            ev = posiveNumble == 1 ? (Float.floatToIntBits(msg.param2) >> 11) & 0x0000000F : -((Float.floatToIntBits(msg.param2) >> 11) & 0x0000000F);
            pic_fmt = (Float.floatToIntBits(msg.param2) >> 15) & 0x00000007;        //图片格式
            // 云台拍(snap_mode == 5)且图片格式不是jpg(0)时，云台要设为jpg
            if (snap_mode == 5) {
                // Skips the send when Utils.isFastClick reports a recent call under the "pic_fmt"
                // key, so repeated status messages within that window do not each resend the JPG
                // request.
                if (pic_fmt != 0 && !Utils.isFastClick("pic_fmt", 200)) {
                    myDrone.sendMsgAPIH517A.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PIC_FMT.getValue(), H717CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.getValue());
                }
            }
            // In param2, picratio uses 2 bits at 18, and the burst counts and panorama mode use
            // 4-bit fields at 20, 24 and 28.
            picratio = (Float.floatToIntBits(msg.param2) >> 18) & 0x00000003;     //照片比例
            ctiFrmCnt = (Float.floatToIntBits(msg.param2) >> 20) & 0x0000000F;
            AEBctiFrmCnt = (Float.floatToIntBits(msg.param2) >> 24) & 0x0000000F;
            enPanoMode = (Float.floatToIntBits(msg.param2) >> 28) & 0x0000000F;

            // In param5, timeLapse uses bits 0..4, HDRTimes bits 5..10 and delayCamStatus bits
            // 10..13, all read from the same raw value.
            timeLapse = (Float.floatToIntBits(msg.param5)) & 0x0000001F;
            HDRTimes = (Float.floatToIntBits(msg.param5) >> 5) & 0x0000003F;
            delayCamStatus = (Float.floatToIntBits(msg.param5) >> 10) & 0x0000000F;                    //延时摄影状态
            timerCamStatus = (Float.floatToIntBits(msg.param5) >> 14) & 0x00000003;                    //定时摄影的状态
            // Seven bits at bit 17, so the reported zoom ranges from 0 to 127.
            camZoom = (Float.floatToIntBits(msg.param5) >> 17) & 0x0000007f;                            //上传实时的变焦值
            // Here sync counts as successful when bit 16 of param5 is 1. The same bit also gates
            // the avoidance request further down.
            myDrone.airBaseParameters.setSyncTimeSuccess_heart(((Float.floatToIntBits(msg.param5) >> 16) & 0x000001) == 1);
            videoMode = (Float.floatToIntBits(msg.param5) >> 24) & 0x00000003;                    //录像模式
            fpvRes = (Float.floatToIntBits(msg.param5) >> 26) & 0x00000003;                    //FPV分辨率
            FPVBitRate = (Float.floatToIntBits(msg.param5) >> 28) & 0x0000000F;                    //FPV码率

            int wBalanceTemp = (Float.floatToIntBits(msg.param1) >> 8) & 0x0000000F;                    //白平衡
            // Only aircraft whose tuning is not decoded in the confirmation-1 layout take contrast
            // and sharpness from param6 bits 19..22 and 23..26.
            if (!AirType.isDetectV2(myDrone) && !AirType.is817or717DRModePlaneType(myDrone)) {
                saturation = wBalanceTemp; // 饱和度
                constrast = (Float.floatToIntBits(msg.param6) >> 19) & 0x0000000F;   //对比度
                sharpness = (Float.floatToIntBits(msg.param6) >> 23) & 0x0000000F;   //锐度

            }

            // Same param6 positions as the legacy layout for rate mode, rate, gain, SLNRaw and
            // watermark.
            fpvRateMode = Float.floatToIntBits(msg.param6) & 0x0001;                                //fpv速率模式
            fpvRate = (Float.floatToIntBits(msg.param6) >> 1) & 0x00007FFF;                        //fpv码率
            darkModeGain = Float.floatToIntBits(msg.param6) & 0x0000003f;                        //视频增益
            SLNRaw = (Float.floatToIntBits(msg.param6) >> 7) & 0x00000001;
            watermarkClose = ((Float.floatToIntBits(msg.param6) >> 8) & 0x0001) == 1;        //是否拍照水印提示
            // The low 11 bits are tenths of a degree. A raw value of 450 gives 45.0, and the mask
            // caps the reading at 204.7.
            camTemperature = ((Float.floatToIntBits(msg.param6)) & 0x000007ff) / 10D;        //变焦相机实时温度
            isHLog = (Float.floatToIntBits(msg.param6) >> 27) & 0x00000001;                        //是否为HLog模式
            isVerShoot = (Float.floatToIntBits(msg.param6) >> 28) & 1;            //拍照 是否竖拍
            is48MpShoot = (Float.floatToIntBits(msg.param6) >> 29) & 1;            //拍照 是否为4800万像素
            // Eight bits at bit 11, so the video bit rate index ranges from 0 to 255.
            videoBitRate = (Float.floatToIntBits(msg.param6) >> 11) & 0xFF;        // 视频码率


            int swTemp = Float.floatToIntBits(msg.param7) & 0x0000007f;                        //人脸追踪后跟踪功能及斜拍时停功能
            // A zero field keeps the earlier swValue, so once set the value is never cleared by a
            // status message.
            if (swTemp > 0) {
                swValue = swTemp;
            }
            swStatus = (Float.floatToIntBits(msg.param7) >> 7) & 0x0001;           //人脸开关白天晚上坞的切换
            isAvoidanceNewVersion = (Float.floatToIntBits(msg.param7) >> 11) & 0x0001;            //是否为新版本看开启避障提示
            smartDetectStatus = (Float.floatToIntBits(msg.param7) >> 12) & 0x0007;            //是否开启智能识别状态
            isAutoNight = (Float.floatToIntBits(msg.param7) >> 15) & 0x0001;            //判断该版本对应固件是否有对应微光自动手动功能，值为1是有，0则是没有

            // Single-bit fpvMode from param7 bit 16. Aircraft without UHD always use it. H717E
            // uses it without external 4G, or with external 4G only when fpv27k is shown. H717F
            // uses it only when fpv27k is shown, and other UHD models never read it here.
            if (!AirType.isSupportUltraHDModeAir(myDrone)) {
                fpvMode = (Float.floatToIntBits(msg.param7) >> 16) & 0x00000001;    // fpv 平滑--0  高清--1
            } else {
                if (AirType.isH717EAir(myDrone)) {
                    if (myDrone.air4GData.getIsExternal4G() == 1) {
                        //如果这个飞机不是默认选择的但是需要有2.7K 做特殊处理
                        if (FunctionServiceConfig.showFunction(myDrone.airBaseParameters.getModelName(), FunctionServiceConfig.Function.fpv27k)) {
                            fpvMode = (Float.floatToIntBits(msg.param7) >> 16) & 0x00000001;    // fpv 平滑--0  高清--1
                        }
                    } else {
                        fpvMode = (Float.floatToIntBits(msg.param7) >> 16) & 0x00000001;    // fpv 平滑--0  高清--1
                    }
                }
                if (AirType.isH717FAir(myDrone)){
                        //如果这个飞机不是默认选择的但是需要有2.7K 做特殊处理
                        if (FunctionServiceConfig.showFunction(myDrone.airBaseParameters.getModelName(), FunctionServiceConfig.Function.fpv27k)) {
                            fpvMode = (Float.floatToIntBits(msg.param7) >> 16) & 0x00000001;    // fpv模式    平滑或者高清
                        }
                    }

            }

            // In param7, long exposure uses bits 17..23, super light bits 24..25, anti-flicker
            // bits 26..27 and subtitles bit 28.
            longExposureValue = (Float.floatToIntBits(msg.param7) >> 17) & 0x0000007F; //长曝光值
            superLight = (Float.floatToIntBits(msg.param7) >> 24) & 0x0003;           //超级夜景状态
            antiFlickerStatus = (Float.floatToIntBits(msg.param7) >> 26) & 0x0003;           //当前相机抗闪模式
            isSaveSubtitles = ((Float.floatToIntBits(msg.param7) >> 28) & 0x0001) == 1; //当前相机保存字幕模式
            // As in the legacy layout, only confirmation 0 updates this flag, so messages with
            // other confirmation values leave it unchanged.
            if (msg.confirmation == 0) {
                needGetRIDSnAways = (Float.floatToIntBits(msg.param7) >> 29) & 0x0001;// 1:需要获取RID和SN  0:不需要
            }

            // Asks for avoidance info only when bit 16 of param5 is set, the avoidance target
            // system is still unknown, and the firmware flag parsed above from param7 bit 11 is 1.
            // That flag must be parsed before this check.
            if (((Float.floatToIntBits(msg.param5) >> 16) & 0x000001) == 1) {
                if (myDrone.avoidanceData.avoidanceTargetSystem == H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.getValue()) {
                    if (isAvoidanceNewVersion == 1) {
                        myDrone.sendMsgAPIH517A.sendAvoidanceCallInfo();
                    }
                }
            }
            nightMode = (Float.floatToIntBits(msg.param7) >> 8) & 0x0001;//微光模式
        }
    }

    /**
     * Time-lapse progress. Dispatch here checks only isH717Type, while updateCameraStatus also
     * routes Detect717SW aircraft to the H717 parser.
     */
    public void delayMode(msg_command_long msg) {
        if (AirType.isH717Type(myDrone)) {
            delayModeH717(msg);
        } else {
            // Messages for any other target component are ignored and send no event.
            if (msg.target_component == CameraParamenter.CamComp.CAM_TIMELAPSE.getValue()) {
                int state;
                // -1 in param1 is a failure marker. The event then carries state 1, and the
                // counters keep their previous values.
                if (msg.param1 == -1) {
                    LogX.e("延时摄影数量不足");
                    state = 1;
                } else {
                    delayCNumble = (int) msg.param1;
                    // param2 is packed: the low 16 bits are the interval and the high 16 the
                    // total. Raw bits 0x00640005 give interval 5 and total 100, while param1 and
                    // param3 are plain numbers truncated to int.
                    delayCTime = Float.floatToIntBits(msg.param2) & 0x0000ffff;
                    delayTotalNumble = (Float.floatToIntBits(msg.param2) >> 16) & 0x0000ffff;
                    progressCam = (int) msg.param3;
                    LogX.e("当前张数: " + delayCNumble + "  总张数:" + delayTotalNumble + "  当前时间:" + delayCTime + "  处理进度:" + progressCam);
                    state = 0;
                }
                // Listeners get state 0 for a progress update and 1 for the -1 case, and they read
                // the counters through the getters.
                myDrone.events.notifyDroneEvent(DroneEventsType.H_DELAY_CAM_UPDATE, state);
            }
        }
    }

    //717延时摄影 进度通知
    public void delayModeH717(msg_command_long msg) {
        // The H717 time-lapse component uses plain float values instead of packed bits. Casting
        // truncates, so 12.9 becomes 12.
        if (msg.target_component == H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue()) {
            int state;
            if (msg.param1 == -1) {
                LogX.e("717 延时摄影数量不足");
                state = 1;
            } else {
                delayCNumble = (int) msg.param1;
                delayTotalNumble = (int) msg.param2;
                progressCam = (int) msg.param3;
                // delayCTime is not written on this path, so the logged time is the last value
                // from the legacy path or setDelayCTime.
                LogX.e("717 当前张数: " + delayCNumble + "  总张数:" + delayTotalNumble + "  当前时间:" + delayCTime + "  处理进度:" + progressCam);
                state = 0;
            }
            myDrone.events.notifyDroneEvent(DroneEventsType.H_DELAY_CAM_UPDATE, state);
        }
    }

    /// 遥控器 变焦
    public void setRemoteZoom(msg_command_long msg) {
        // Counts only zoom-component messages. Every second one is forwarded and the counter
        // restarts, so events 1 and 3 are dropped and events 2 and 4 are sent.
        if (msg.target_component == H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_ZOOM.getValue()) {
            ++remoteZoomCount;
            if (remoteZoomCount % 2 == 0) {
                // param1 is passed on as the raw float, not as a bit field.
                myDrone.events.notifyDroneEvent(DroneEventsType.ZOOM_CONTROL, msg.param1);
                remoteZoomCount = 0;
            }
        }
    }

    public boolean isTouchCamera() {
        return isTouchCamera;
    }

    public void setTouchCamera(boolean touchCamera) {
        isTouchCamera = touchCamera;
    }

    public boolean isHT009TouchCamera() {
        return isHT009TouchCamera;
    }

    public void setHT009TouchCamera(boolean HT009TouchCamera) {
        isHT009TouchCamera = HT009TouchCamera;
    }

    public boolean isRequestSDCardStatus() {
        return isRequestSDCardStatus;
    }

    public void setRequestSDCardStatus(boolean requestSDCardStatus) {
        isRequestSDCardStatus = requestSDCardStatus;
    }

    /**
     * Returns -1 until a status message with confirmation 0 has been parsed.
     */
    public int getNeedGetRIDSnAways() {
        return needGetRIDSnAways;
    }

    public void setNeedGetRIDSnAways(int needGetRIDSnAways) {
        this.needGetRIDSnAways = needGetRIDSnAways;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getColorStyle() {
        return colorStyle;
    }

    public void setColorStyle(int colorStyle) {
        this.colorStyle = colorStyle;
    }

    public int getwBalance() {
        return wBalance;
    }

    public void setwBalance(int wBalance) {
        this.wBalance = wBalance;
    }

    public int getAeMode() {
        return aeMode;
    }

    public void setAeMode(int aeMode) {
        this.aeMode = aeMode;
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public int getISO() {
        return ISO;
    }

    public void setISO(int ISO) {
        this.ISO = ISO;
    }

    public int getExposure() {
        return exposure;
    }

    public void setExposure(int exposure) {
        this.exposure = exposure;
    }

    public float getSDCapacity() {
        return SDCapacity;
    }

    public void setSDCapacity(float SDCapacity) {
        this.SDCapacity = SDCapacity;
    }

    public float getCurrentSDCapacity() {
        return currentSDCapacity;
    }

    public void setCurrentSDCapacity(float currentSDCapacity) {
        this.currentSDCapacity = currentSDCapacity;
    }

    public int getCameraVessionID() {
        return cameraVessionID;
    }

    public void setCameraVessionID(int cameraVessionID) {
        this.cameraVessionID = cameraVessionID;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public int getConstrast() {
        return constrast;
    }

    public void setConstrast(int constrast) {
        this.constrast = constrast;
    }

    public int getSharpness() {
        return sharpness;
    }

    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }

    public int getDelayCamStatus() {
        return delayCamStatus;
    }

    public void setDelayCamStatus(int delayCamStatus) {
        this.delayCamStatus = delayCamStatus;
    }

    public int getDelayCNumble() {
        return delayCNumble;
    }

    public void setDelayCNumble(int delayCNumble) {
        this.delayCNumble = delayCNumble;
    }

    public int getDelayTotalNumble() {
        return delayTotalNumble;
    }

    public void setDelayTotalNumble(int delayTotalNumble) {
        this.delayTotalNumble = delayTotalNumble;
    }

    public int getProgressCam() {
        return progressCam;
    }

    public void setProgressCam(int progressCam) {
        this.progressCam = progressCam;
    }

    /**
     * Only the legacy time-lapse path sets this from a message.
     */
    public int getDelayCTime() {
        return delayCTime;
    }

    public void setDelayCTime(int delayCTime) {
        this.delayCTime = delayCTime;
    }

    public int getShutterSpeed() {
        return shutterSpeed;
    }

    public void setShutterSpeed(int shutterSpeed) {
        this.shutterSpeed = shutterSpeed;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getDarkMode() {
        return darkMode;
    }

    public void setDarkMode(int darkMode) {
        this.darkMode = darkMode;
    }

    public int getDarkModeGain() {
        return darkModeGain;
    }

    public void setDarkModeGain(int darkModeGain) {
        this.darkModeGain = darkModeGain;
    }

    public int getSLNRaw() {
        return SLNRaw;
    }

    public void setSLNRaw(int SLNRaw) {
        this.SLNRaw = SLNRaw;
    }

    public int getRecbitrateClass() {
        return recbitrateClass;
    }

    public void setRecbitrateClass(int recbitrateClass) {
        this.recbitrateClass = recbitrateClass;
    }

    public int getFpvRes() {
        return fpvRes;
    }

    public void setFpvRes(int fpvRes) {
        this.fpvRes = fpvRes;
    }

    public int getFpvResUHD() {
        return fpvResUHD;
    }

    public void setFpvResUHD(int fpvResUHD) {
        this.fpvResUHD = fpvResUHD;
    }

    public int getFpvStatus() {
        return fpvStatus;
    }

    public void setFpvStatus(int fpvStatus) {
        this.fpvStatus = fpvStatus;
    }

    public boolean isWatermarkClose() {
        return watermarkClose;
    }

    public void setWatermarkClose(boolean watermarkClose) {
        this.watermarkClose = watermarkClose;
    }

    public int getTimerCamStatus() {
        return timerCamStatus;
    }

    public void setTimerCamStatus(int timerCamStatus) {
        this.timerCamStatus = timerCamStatus;
    }

    public int getTimerCamTime() {
        return timerCamTime;
    }

    public void setTimerCamTime(int timerCamTime) {
        this.timerCamTime = timerCamTime;
    }

    public void setCamZoom(int zoom) {
        this.camZoom = zoom;
    }

    public int getCamZoom() {
        return camZoom;
    }

    /**
     * Already converted from tenths, so 450 raw reads as 45.0.
     */
    public double getCamTemperature() {
        return camTemperature;
    }

    public void setCamTemperature(double camTemperature) {
        this.camTemperature = camTemperature;
    }

    public int getRemoteZoomCount() {
        return remoteZoomCount;
    }

    /**
     * Resetting to an odd value changes which of the next zoom messages gets forwarded by
     * setRemoteZoom.
     */
    public void setRemoteZoomCount(int remoteZoomCount) {
        this.remoteZoomCount = remoteZoomCount;
    }

    public int getFPVBitRate() {
        return FPVBitRate;
    }

    public void setFPVBitRate(int FPVBitRate) {
        this.FPVBitRate = FPVBitRate;
    }

    public int getVideoBitRate() {
        return videoBitRate;
    }

    public void setVideoBitRate(int videoBitRate) {
        this.videoBitRate = videoBitRate;
    }

    public int getNightMode() {
        return nightMode;
    }

    public void setNightMode(int nightMode) {
        this.nightMode = nightMode;
    }

    public int getSwStatus() {
        return swStatus;
    }

    public void setSwStatus(int swStatus) {
        this.swStatus = swStatus;
    }

    public boolean isAppSetCamZoom() {
        return appSetCamZoom;
    }

    public void setAppSetCamZoom(boolean appSetCamZoom) {
        this.appSetCamZoom = appSetCamZoom;
    }

    /**
     * Keeps the last non-zero value from status, because zero fields are skipped when parsing.
     */
    public int getSwValue() {
        return swValue;
    }

    public void setSwValue(int swValue) {
        this.swValue = swValue;
    }

    public int getColorCam() {
        return colorCam;
    }

    public void setColorCam(int colorCam) {
        this.colorCam = colorCam;
    }

    public int getFpvMode() {
        return fpvMode;
    }

    /**
     * A value that differs from fpvModeTemp triggers a toast on the next camera status message.
     */
    public void setFpvMode(int fpvMode) {
        this.fpvMode = fpvMode;
    }

    public int getFpvRate() {
        return fpvRate;
    }

    public void setFpvRate(int fpvRate) {
        this.fpvRate = fpvRate;
    }

    public int getFpvRateMode() {
        return fpvRateMode;
    }

    public void setFpvRateMode(int fpvRateMode) {
        this.fpvRateMode = fpvRateMode;
    }

    public int getIsHLog() {
        return isHLog;
    }

    public void setIsHLog(int isHLog) {
        this.isHLog = isHLog;
    }

    public int getIsVerShoot() {
        return isVerShoot;
    }

    public void setIsVerShoot(int isVerShoot) {
        this.isVerShoot = isVerShoot;
    }

    public int getIs48MpShoot() {
        return is48MpShoot;
    }

    public void setIs48MpShoot(int is48MpShoot) {
        this.is48MpShoot = is48MpShoot;
    }

    public int getIsAvoidanceNewVersion() {
        return isAvoidanceNewVersion;
    }

    public void setIsAvoidanceNewVersion(int isAvoidanceNewVersion) {
        this.isAvoidanceNewVersion = isAvoidanceNewVersion;
    }

    public int getSmartDetectStatus() {
        return smartDetectStatus;
    }

    public void setSmartDetectStatus(int smartDetectStatus) {
        this.smartDetectStatus = smartDetectStatus;
    }

    public int getIsAutoNight() {
        return isAutoNight;
    }

    public void setIsAutoNight(int isAutoNight) {
        this.isAutoNight = isAutoNight;
    }

    public int getFpvModeTemp() {
        return fpvModeTemp;
    }

    /**
     * Setting this equal to fpvMode suppresses the next mode-change toast, and setting it
     * different forces one.
     */
    public void setFpvModeTemp(int fpvModeTemp) {
        this.fpvModeTemp = fpvModeTemp;
    }

    public int getLongExposureValue() {
        return longExposureValue;
    }

    public void setLongExposureValue(int longExposureValue) {
        this.longExposureValue = longExposureValue;
    }

    public int getAntiFlickerStatus() {
        return antiFlickerStatus;
    }

    public void setAntiFlickerStatus(int antiFlickerStatus) {
        this.antiFlickerStatus = antiFlickerStatus;
    }

    public boolean isSaveSubtitles() {
        return isSaveSubtitles;
    }

    public void setSaveSubtitles(boolean saveSubtitles) {
        isSaveSubtitles = saveSubtitles;
    }

    public int getSuperLight() {
        return superLight;
    }

    public void setSuperLight(int superLight) {
        this.superLight = superLight;
    }

    public VideoInfoBean getVideoInfoBean() {
        return videoInfoBean;
    }

    public void setVideoInfoBean(VideoInfoBean videoInfoBean) {
        this.videoInfoBean = videoInfoBean;
    }

    public long getHighQualityPhotographTime() {
        return highQualityPhotographTime;
    }

    public void setHighQualityPhotographTime(long highQualityPhotographTime) {
        this.highQualityPhotographTime = highQualityPhotographTime;
    }

    public int getEnPanoMode() {
        return enPanoMode;
    }

    public void setEnPanoMode(int enPanoMode) {
        this.enPanoMode = enPanoMode;
    }

    public int getVideoMode() {
        return videoMode;
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public int getPic_fmt() {
        return pic_fmt;
    }

    public void setPic_fmt(int pic_fmt) {
        this.pic_fmt = pic_fmt;
    }

    public int getPicratio() {
        return picratio;
    }

    public void setPicratio(int picratio) {
        this.picratio = picratio;
    }

    public int getCtiFrmCnt() {
        return ctiFrmCnt;
    }

    public void setCtiFrmCnt(int ctiFrmCnt) {
        this.ctiFrmCnt = ctiFrmCnt;
    }

    public int getAEBctiFrmCnt() {
        return AEBctiFrmCnt;
    }

    public void setAEBctiFrmCnt(int AEBctiFrmCnt) {
        this.AEBctiFrmCnt = AEBctiFrmCnt;
    }


    public int getTimeLapse() {
        return timeLapse;
    }

    public void setTimeLapse(int timeLapse) {
        this.timeLapse = timeLapse;
    }

    public int getHDRTimes() {
        return HDRTimes;
    }

    public void setHDRTimes(int HDRTimes) {
        this.HDRTimes = HDRTimes;
    }

    public int getMeteringMode() {
        return meteringMode;
    }

    public void setMeteringMode(int meteringMode) {
        this.meteringMode = meteringMode;
    }

    /**
     * Can be negative for H717 aircraft, whose layout carries a sign bit. The legacy layout yields
     * 0..15.
     */
    public int getEv() {
        return ev;
    }

    public void setEv(int ev) {
        this.ev = ev;
    }

    /**
     * In the H717 layout, the value 5 makes the status parser request JPG format when pic_fmt is
     * not 0.
     */
    public int getSnap_mode() {
        return snap_mode;
    }

    public void setSnap_mode(int snap_mode) {
        this.snap_mode = snap_mode;
    }
}
