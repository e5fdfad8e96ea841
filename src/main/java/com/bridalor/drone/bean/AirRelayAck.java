/*
 * Turns acknowledgement messages into drone events and keeps the few values the screens read back.
 * The relay's PARAM_VALUE stream fills two lists under this object's lock: channels are replaced
 * by id, and scanned networks are deduplicated by name. The firmware and file-transfer handlers
 * map a step code in target_system to an event and pass on the message or one of its values.
 * cleanRelayWifiList resets only the network list and its size.
 */
package com.bridalor.drone.bean;

import com.MAVLink.alretra.msg_alretra_ack;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.MAVLink.common.msg_param_value;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.drone.AlretraDroneVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * Acknowledgements from the aircraft and the relay: command results, the relay's Wi-Fi scan and
 * channel list, time sync, firmware-update steps and file-transfer steps. Each is turned into the
 * drone event the screens wait for.
 */
public class AirRelayAck extends AlretraDroneVariable {

    /** PARAM_VALUE param_type of a Wi-Fi channel entry; any other type is a scanned network. */
    static final int PARAM_TYPE_WIFI_CHANNEL = 1;
    /** msg_command_ack result: accepted. */
    static final int MAV_RESULT_ACCEPTED = 0;

    /**
     * Holds each network name at most once, in arrival order. It is guarded by this object's lock.
     */
    private final List<RelayWifiItem> relayWifiLists = new ArrayList<>();
    /**
     * One entry per channel id, updated in place. Unlike the network list, cleanRelayWifiList does
     * not clear it.
     */
    private final List<WifiISignalBean> signalWifiList = new ArrayList<>();
    /** How many networks the relay said its scan holds. */
    private int relayerListSize;
    /** Result of the last relay setting: 1 success, 0 failure, 100 waiting. */
    private int relayerSettingIsSuccess = 100;
    private int lastAirAckCommand = -1;
    private int lastAirAckResult = -1;
    private int timeSyncParam1;

    public AirRelayAck(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * One PARAM_VALUE of the relay's lists. A channel entry (param_type 1) carries the channel in
     * param_index, 1 in param_value when in use and its level in param_count; a network entry
     * carries its name in param_id (continued in param_value2), its position in param_index and
     * the list's length in param_count. The list event goes out once the last entry arrived.
     */
    public synchronized void setRelayWifiList(msg_param_value msg) {
        if (msg.param_type == PARAM_TYPE_WIFI_CHANNEL) {
            WifiISignalBean bean = new WifiISignalBean(msg.param_index, (int) msg.param_value, msg.param_count);
            // A channel already listed is replaced at its position, so the list keeps
            // first-arrival order. The signal event goes out whether the entry was replaced or
            // added.
            for (int i = 0; i < signalWifiList.size(); i++) {
                if (signalWifiList.get(i).param_id == bean.param_id) {
                    signalWifiList.set(i, bean);
                    myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_UPDATE_SIGNAL_WIFI, CommonNotify.DEFAUL);
                    return;
                }
            }
            signalWifiList.add(bean);
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_UPDATE_SIGNAL_WIFI, CommonNotify.DEFAUL);
            return;
        }
        // Each array is read up to its first zero byte, then the two parts are joined and trimmed.
        // A blank name adds no entry but still updates the size and can end the list.
        String name = (cString(msg.param_id) + cString(msg.param_value2)).trim();
        relayerListSize = msg.param_count;
        // A name already listed is skipped, so a repeated scan entry does not grow the list.
        if (!name.isEmpty()) {
            boolean known = false;
            for (RelayWifiItem item : relayWifiLists) {
                if (item.getRelayWifiListItem().equals(name)) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                relayWifiLists.add(new RelayWifiItem(name));
            }
        }
        // The list event fires on the last index: with param_count 5, on index 4. A higher index
        // also fires it, and with param_count 0 every entry does.
        if (msg.param_index >= msg.param_count - 1) {
            myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_RELAY_WIFI_LIST, CommonNotify.DEFAUL);
        }
    }

    /**
     * Decodes with the platform's default charset, and an array with no zero byte is taken whole.
     */
    private static String cString(byte[] bytes) {
        int n = 0;
        while (n < bytes.length && bytes[n] != 0) {
            n++;
        }
        return new String(bytes, 0, n);
    }

    public synchronized void cleanRelayWifiList() {
        relayWifiLists.clear();
        relayerListSize = 0;
    }

    /** The relay's answer to a setting: result 0 (accepted) is success. */
    public void setRelayACK(short result) {
        // Any result other than accepted counts as failure: result 4 stores 0 and sends the failed
        // event.
        relayerSettingIsSuccess = result == MAV_RESULT_ACCEPTED ? 1 : 0;
        myDrone.events.notifyDroneEvent(relayerSettingIsSuccess == 1 ? DroneEventsType.ALRETRA_RELAYER_SETTING_SUCCESS
                : DroneEventsType.ALRETRA_RELAYER_SETTING_FAILED, CommonNotify.DEFAUL);
    }

    /** The aircraft's answer to a command; the screens read the command and result from the ack. */
    public void setAirACK(int command, msg_command_ack ack) {
        // Stored so the last command and result stay readable after the event, which carries the
        // whole ack.
        lastAirAckCommand = command;
        lastAirAckResult = ack.result;
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_CONTROL_INFO, ack);
    }

    public void setTimeSync(msg_alretra_ack ack) {
        timeSyncParam1 = ack.param1;
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_CHECK_PGSWEEK, ack);
    }

    /**
     * A firmware-update step acknowledged (COMMAND_LONG 4): target_system is the step (0-5 the
     * first updater's, 10-15 the file updater's, 6/7 the total version), param1 the progress,
     * param2 the finish state, target_component the firmware. The screens read the state of the
     * version, MD5 and status replies as the event's object (Integer, Integer, Float).
     */
    public void dealFirmwareUpdateACK(msg_command_long msg) {
        myDrone.firmwareUpdateInfo.setFirmwareID(msg.target_component);
        myDrone.firmwareUpdateInfo.setProcess(msg.param1);
        myDrone.firmwareUpdateInfo.setFinishState(msg.param2);
        DroneEventsType event;
        // Defaults to the message itself. The cases below replace it where a number is passed
        // instead.
        Object state = msg;
        switch (msg.target_system) {
            case 0: case 10: event = DroneEventsType.ALRETRA_ZINO_FIRMWARE_PREPARE; break;
            case 1: case 11: event = DroneEventsType.ALRETRA_ZINO_FIRMWARE_BEGAIN; break;
            // Step 2 has no file-updater counterpart, because 12 is the MD5 step.
            case 2: event = DroneEventsType.ALRETRA_ZINO_FIRMWARE_TRANS_INDEX_ACK; break;
            // The MD5 and total-version steps pass param2 truncated to an Integer, so 1.0 becomes
            // 1.
            case 3: case 12: event = DroneEventsType.ALRETRA_ZINO_FIRMWARE_MD5; state = (int) msg.param2; break;
            case 4: case 13: event = DroneEventsType.ALRETRA_ZINO_FIRMWARE_RESTART; break;
            case 5: case 14: event = DroneEventsType.ALRETRA_ZINO_FIRMWARE_END; break;
            case 6:
            case 7: event = DroneEventsType.ALRETRA_ZINO_FIRMWARE_INTO_UPDATING; state = (int) msg.param2; break;
            // Any other step, for example 20, goes to the status event, with param2 as a Float.
            default: event = DroneEventsType.ALRETRA_FIRMWARE_STATUS; state = msg.param2; break;
        }
        myDrone.events.notifyDroneEvent(event, state);
    }

    /** File-transfer steps of a firmware file (update mode): same step codes as the no-fly data. */
    public void dealReTranceDataV2(msg_file_transfer_protocol msg) {
        dealTransferStep(msg);
    }

    /** File-transfer steps of the no-fly-zone data. */
    public void dealReTranceNoFLyData(msg_file_transfer_protocol msg) {
        dealTransferStep(msg);
    }

    /** target_system carries the transfer step (the aircraft's acks are 11..17). */
    private void dealTransferStep(msg_file_transfer_protocol msg) {
        DroneEventsType event;
        // Codes outside 11 to 17 send no event, so an unknown step is dropped silently.
        switch (msg.target_system) {
            case 11: event = DroneEventsType.TRANSFER_STEP_BEGIN_ACK; break;
            case 12: event = DroneEventsType.TRANSFER_STEP_RE_TRANSFER; break;
            case 13: event = DroneEventsType.TRANSFER_STEP_END_ACK; break;
            case 14: event = DroneEventsType.TRANSFER_STEP_DOWNLOAD; break;
            case 15: event = DroneEventsType.TRANSFER_STEP_DOWNLOAD_STATUS_ACK; break;
            case 16: event = DroneEventsType.TRANSFER_STEP_GET_UPLOAD_STATUS; break;
            case 17: event = DroneEventsType.TRANSFER_STEP_DELETE_ACK; break;
            default: return;
        }
        myDrone.events.notifyDroneEvent(event, msg);
    }

    public synchronized List<RelayWifiItem> getRelayWifiLists() { return relayWifiLists; }
    public List<WifiISignalBean> getSignalWifiList() { return signalWifiList; }
    public int getRelayerListSize() { return relayerListSize; }
    public int getRelayerSettingIsSuccess() { return relayerSettingIsSuccess; }
    public void setRelayerSettingIsSuccess(int v) { relayerSettingIsSuccess = v; }
}
