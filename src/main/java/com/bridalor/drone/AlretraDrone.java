/*
 * Construction happens in three stages, each relying on the one before: the event hub, then every
 * state object, then the links and senders. Every part receives the drone itself as its only
 * constructor argument, so the parts reach each other through its public fields rather than being
 * wired one to one. Apart from events, every field is public and can be reassigned, and the two
 * H501M sender fields start out pointing at the same object.
 */
package com.bridalor.drone;

import com.alretra.drone.RID.bean.RIDData;
import com.alretra.drone.activities.bean.CaseSystemBean;
import com.alretra.drone.alretraDrone.bean.TestLogBaen;
import com.alretra.drone.alretraDrone.mavLink.AlretraSendInstructionAirH501M;
import com.alretra.drone.alretraDrone.mavLink.MavLinkSendMessageH501M;
import com.alretra.drone.h517A.mavLink.SendInstructionAirH517A;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h517A.view.setting.bean.GimblalCalBean;
import com.alretra.drone.onLineVideo.OnLineDecodeJNI;
import com.bridalor.drone.bean.Air4GData;
import com.bridalor.drone.bean.AirAlbumManager;
import com.bridalor.drone.bean.AirBSSID;
import com.bridalor.drone.bean.AirBaseParameters;
import com.bridalor.drone.bean.AirConnectionStatus;
import com.bridalor.drone.bean.AirGPS;
import com.bridalor.drone.bean.AirHeartBeat;
import com.bridalor.drone.bean.AirMode;
import com.bridalor.drone.bean.AirPhoneBSSID;
import com.bridalor.drone.bean.AirRelayAck;
import com.bridalor.drone.bean.AirRelayEquipmentCertification;
import com.bridalor.drone.bean.AirSensorStatus;
import com.bridalor.drone.bean.Attitude;
import com.bridalor.drone.bean.AvoidanceData;
import com.bridalor.drone.bean.Battery;
import com.bridalor.drone.bean.CommonButtonStatus;
import com.bridalor.drone.bean.CompassCalibration;
import com.bridalor.drone.bean.FCLogInfo;
import com.bridalor.drone.bean.FirmwareUpdateInfo;
import com.bridalor.drone.bean.GpsManager;
import com.bridalor.drone.bean.HCamera;
import com.bridalor.drone.bean.HT011A;
import com.bridalor.drone.bean.HT016;
import com.bridalor.drone.bean.Joystick;
import com.bridalor.drone.bean.LocationGPS;
import com.bridalor.drone.bean.NetWorkUtil;
import com.bridalor.drone.bean.OpticalFlowData;
import com.bridalor.drone.bean.RelayHeartBeat;
import com.bridalor.drone.bean.RelayList;
import com.bridalor.drone.bean.RelayerBSSID;
import com.bridalor.drone.bean.SdCardStatus;
import com.bridalor.drone.bean.TOFParameter;
import com.bridalor.drone.bean.TOFParameterH517;
import com.bridalor.service.MAVLinkClient;
import com.bridalor.service.MavLinkUDPSendJoystick;
import com.bridalor.utils.LifeHandler;
import com.elnotix.falllLog.DroneFallLog;

/**
 * The drone: one object that holds every piece of state the aircraft, its remote and its relay
 * send (written by the MAVLink handler), the senders that talk back to it, and the event hub
 * that tells the screens what changed. The Application builds one and every screen shares it.
 */
public class AlretraDrone {

    /** Listeners of the drone's events. Built first: the state objects notify through it. */
    public final AlretraDroneEvents events;

    // Links and senders
    public MAVLinkClient mavLinkClient;
    /**
     * The joystick sender; AlretraHandleMessageApp.getmUDPthread hands out this same field.
     */
    public MavLinkUDPSendJoystick mavLinkUDPSendJoystick;
    public SendMsgAPIH517A sendMsgAPIH517A;
    public SendInstructionAirH517A sendInstructionAirH517A;
    /** The H501M sender; mavLinkSendMessage is the same object under its older name. */
    public MavLinkSendMessageH501M mavLinkSendMessageh501m;
    public MavLinkSendMessageH501M mavLinkSendMessage;
    public AlretraSendInstructionAirH501M alretraSendInstructionAirh501m;

    // Link state
    public AirHeartBeat airHeartBeat;
    public RelayHeartBeat relayHeartBeat;
    public AirConnectionStatus airConnectionStatus;
    public AirRelayAck airRelayAck;
    public AirRelayEquipmentCertification airRelayEquipmentCertification;
    public RelayList relayList;
    public RelayerBSSID relayerBSSID;
    public AirPhoneBSSID airPhoneBSSID;
    public AirBSSID airBSSID;
    public NetWorkUtil netWorkUtil;

    // Aircraft state
    public AirBaseParameters airBaseParameters;
    public AirMode airMode;
    public HCamera hCamera;
    public Battery battery;
    public Air4GData air4GData;
    public AirGPS airGPS;
    public Attitude attitude;
    public SdCardStatus sdCardStatus;
    /**
     * Holds an AirSensorStatus, whatever the field name suggests.
     */
    public AirSensorStatus airSysStatus;
    public CompassCalibration compassCalibration;
    public AvoidanceData avoidanceData;
    public OpticalFlowData opticalFlowData;
    /**
     * Holds the H517 TOF type; the plain TOFParameter type is kept in tofParameterV2.
     */
    public TOFParameterH517 tofParameter;
    public TOFParameter tofParameterV2;
    public GimblalCalBean gimblalBean;
    public FirmwareUpdateInfo firmwareUpdateInfo;
    public AirAlbumManager airAlbumManager;
    public FCLogInfo fCLogInfo;
    public RIDData ridData;

    // Remote controls and phone
    public Joystick joystick;
    public HT016 ht016;
    public HT011A mHT011A;
    public LocationGPS locationGPS;
    public GpsManager gpsManager;
    public CommonButtonStatus commonButtonStatus;

    // Records and helpers
    public CaseSystemBean caseSystemBean;
    public DroneFallLog droneFallLog;
    public TestLogBaen testLogBaen;
    public LifeHandler lifeHandler;
    /** The decoder of an album video played from the aircraft; set by the player screen while it plays. */
    public OnLineDecodeJNI onLineJNI;

    /**
     * Each part receives this while the constructor is still running, so during its own
     * construction it sees only the fields assigned above it. For example, when AirMode is built,
     * airBaseParameters is set but hCamera is still null.
     */
    public AlretraDrone() {
        events = new AlretraDroneEvents(this);

        // The link state objects come first; no sender and no link exists yet, so their
        // constructors see mavLinkClient and every sender as null.
        airHeartBeat = new AirHeartBeat(this);
        relayHeartBeat = new RelayHeartBeat(this);
        airConnectionStatus = new AirConnectionStatus(this);
        airRelayAck = new AirRelayAck(this);
        airRelayEquipmentCertification = new AirRelayEquipmentCertification(this);
        relayList = new RelayList(this);
        relayerBSSID = new RelayerBSSID(this);
        airPhoneBSSID = new AirPhoneBSSID(this);
        airBSSID = new AirBSSID(this);
        netWorkUtil = new NetWorkUtil(this);

        // Aircraft state: the link state objects are already set when these are built, but the
        // senders still are not.
        airBaseParameters = new AirBaseParameters(this);
        airMode = new AirMode(this);
        hCamera = new HCamera(this);
        battery = new Battery(this);
        air4GData = new Air4GData(this);
        airGPS = new AirGPS(this);
        attitude = new Attitude(this);
        sdCardStatus = new SdCardStatus(this);
        airSysStatus = new AirSensorStatus(this);
        compassCalibration = new CompassCalibration(this);
        avoidanceData = new AvoidanceData(this);
        opticalFlowData = new OpticalFlowData(this);
        tofParameter = new TOFParameterH517(this);
        tofParameterV2 = new TOFParameter(this);
        gimblalBean = new GimblalCalBean(this);
        firmwareUpdateInfo = new FirmwareUpdateInfo(this);
        airAlbumManager = new AirAlbumManager(this);
        fCLogInfo = new FCLogInfo(this);
        ridData = new RIDData(this);

        // Remote control and phone state, built after all the aircraft state.
        joystick = new Joystick(this);
        ht016 = new HT016(this);
        mHT011A = new HT011A(this);
        locationGPS = new LocationGPS(this);
        gpsManager = new GpsManager(this);
        commonButtonStatus = new CommonButtonStatus(this);

        // Records and helpers are the last state built, so the senders below can see all of them.
        caseSystemBean = new CaseSystemBean(this);
        droneFallLog = new DroneFallLog(this);
        testLogBaen = new TestLogBaen(this);
        lifeHandler = new LifeHandler(this);

        // The senders and the link come last: they may read the state built above.
        mavLinkClient = new MAVLinkClient(this);
        // Created after the client, so its constructor sees mavLinkClient set but the H517A and
        // H501M senders still null.
        mavLinkUDPSendJoystick = new MavLinkUDPSendJoystick(this);
        // The H517A message API comes before the H517A instruction sender, which can therefore see
        // it.
        sendMsgAPIH517A = new SendMsgAPIH517A(this);
        sendInstructionAirH517A = new SendInstructionAirH517A(this);
        // Likewise, the H501M message sender exists before the H501M instruction sender is built.
        mavLinkSendMessageh501m = new MavLinkSendMessageH501M(this);
        // Both fields now refer to one object; reassigning either field later does not change the
        // other.
        mavLinkSendMessage = mavLinkSendMessageh501m;
        // Built last, so it sees every other part of the drone already set.
        alretraSendInstructionAirh501m = new AlretraSendInstructionAirH501M(this);
    }
}
