// Stand-in for the drone device (its MAVLink direct line), on 127.0.0.1: see the class comment.
package com.standin.drone;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.MAVLink.alretra.msg_alretra_quad_status;
import com.MAVLink.alretra.msg_alretra_sd_request;
import com.MAVLink.alretra.msg_alretra_sd_status;
import com.MAVLink.common.msg_attitude;
import com.MAVLink.common.msg_battery_status;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.MAVLink.common.msg_gps_raw_int;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_mission_item;
import com.MAVLink.common.msg_mission_request;
import com.MAVLink.common.msg_param_request_list;
import com.MAVLink.common.msg_param_set;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_serial_control;
import com.MAVLink.common.msg_set_mode;
import com.MAVLink.common.msg_sys_status;
import com.MAVLink.common.msg_v2_extension;
import com.MAVLink.common.msg_vision_position_estimate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the drone device on the app's direct line (the TCP link MAVLinkSocketConnectionTemp
 * opens to CommonUrl.alretraHeadIp:alretraHeadPort). It listens on 127.0.0.1 only, answers each
 * heartbeat with its own, acks every COMMAND_LONG with COMMAND_ACK (accepted), asks for the next
 * waypoint of an upload (MISSION_REQUEST, seq after the MISSION_ITEM it got), and sends attitude,
 * GPS, battery and system-status telemetry five times a second from a small simulated state: the
 * drone turns slowly on the spot (or flies where flyTo sends it; its home is where it takes off) and
 * its battery (setBattery: cells, charge, temperature; in the H717 family's form or h517Battery's)
 * drains one percent a minute. On the same port number it takes the app's UDP packets (gimbal, sticks).
 * sendTimeLapseCentre sends the centre of a surround time-lapse (BATTERY_STATUS type 2).
 * flyOver flies a way step by step (the GPS reports each step); land stops the motors.
 * Once fall is set it reports that fall of its last flight once a second.
 * Every byte received on either is kept in arrival order (received()).
 * Run: java -cp target/classes com.standin.drone.DroneStandIn [PORT] (default: the app's setting
 * alretra.drone.port, 5760)
 */
public class DroneStandIn {
    /** Sender ids: type nibble 2 (video system, whose heartbeats the app counts) and 3 (flight control). */
    static final int SYSID_VIDEO = 0x24;
    static final int SYSID_FLY_CONTROL = 0x34;

    private final ServerSocket server;
    private final DatagramSocket udp;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private volatile boolean running = true;
    private final long startMillis = System.currentTimeMillis();
    private volatile double lat;
    private volatile double lon;
    private volatile boolean armed;
    private int seq;

    public DroneStandIn(int port, double lat, double lon) throws IOException {
        ServerSocket tcp;
        DatagramSocket datagram = null;
        do {
            tcp = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"));
            try {
                datagram = new DatagramSocket(tcp.getLocalPort(), InetAddress.getByName("127.0.0.1"));
            } catch (java.net.SocketException e) {
                // port 0 picked a free TCP port whose number another UDP socket holds: pick again
                tcp.close();
                if (port != 0) throw e;
            }
        } while (datagram == null);
        this.server = tcp;
        this.udp = datagram;
        this.lat = lat;
        this.lon = lon;
        home = new double[]{lat, lon};
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The drone flies: its motors are armed (heartbeat base_mode; taking off, it sets its home) and its GPS reports this place. */
    public void flyTo(double lat, double lon) {
        takeOff();
        this.lat = lat;
        this.lon = lon;
    }

    /** The time-lapse centre as the drone reports it: BATTERY_STATUS type 2, degrees x 1e7 in energy_consumed/current_consumed. */
    public void sendTimeLapseCentre(double lat, double lon) throws IOException {
        msg_battery_status b = battery(System.currentTimeMillis() - startMillis);
        b.battery_function = 1;
        b.type = 2;
        b.energy_consumed = (int) Math.round(lat * 1E7);
        b.current_consumed = (int) Math.round(lon * 1E7);
        for (Socket s : clients) if (!s.isClosed()) send(s.getOutputStream(), b);
    }

    /** The bytes received from the app so far, on the TCP link and over UDP. */
    public byte[] received() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    private void record(byte[] buf, int n) {
        synchronized (received) {
            received.write(buf, 0, n);
        }
    }

    /** Serves one app connection after another until stop(). */
    public void start() {
        Thread u = new Thread(() -> {
            byte[] buf = new byte[2048];
            while (running) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    udp.receive(p);
                    record(buf, p.getLength());
                } catch (IOException e) {
                    if (!running) return;
                }
            }
        }, "drone-stand-in-udp");
        u.setDaemon(true);
        u.start();
        Thread t = new Thread(() -> {
            while (running) {
                try (Socket s = server.accept()) {
                    clients.add(s);
                    serve(s);
                } catch (IOException e) {
                    if (!running) return;
                }
            }
        }, "drone-stand-in");
        t.setDaemon(true);
        t.start();
    }

    /** Stops answering and drops the app's connection, as a drone that is switched off. */
    public void stop() throws IOException {
        running = false;
        server.close();
        udp.close();
        for (Socket s : clients) s.close();
    }

    private void serve(Socket s) throws IOException {
        final OutputStream out = s.getOutputStream();
        Thread telemetry = new Thread(() -> {
            try {
                for (int tick = 0; running; tick++) {
                    if (tick % 5 == 0) send(out, heartbeat());
                    if (tick % 5 == 0 && ridSn != null) send(out, ridHeartbeat());
                    if (tick % 5 == 0 && imei4G != null) send(out, heartbeat4G());
                    if (tick % 5 == 0 && imei4G != null && licenseExpired4G()) send(out, licenseExpiry4G());
                    if (tick == 0) send(out, noFlySyncSupport());
                    if (tick % 5 == 0 && imei4G != null && rtmToken == null) send(out, rtmChannel());
                    long t = System.currentTimeMillis() - startMillis;
                    send(out, attitude(t));
                    send(out, gps(t));
                    send(out, position());
                    send(out, battery(t));
                    if (!h517Battery) send(out, batteryCells(t));
                    send(out, sysStatus(t));
                    if (armed) send(out, altitude());
                    if (tick % 5 == 0) send(out, version("GimbalVer", firmwareVersion, 0, 0)); // the gimbal's state, unasked: no fault, level
                    if (tick % 5 == 0 && fall != 0) send(out, fallReport());
                    sendStatus(out, tick);
                    Thread.sleep(200);
                }
            } catch (IOException | InterruptedException e) {
                // connection closed
            }
        });
        telemetry.setDaemon(true);
        telemetry.start();
        Parser parser = new Parser();
        InputStream in = s.getInputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            record(buf, n);
            firmwareData(out, buf, n);
            for (int i = 0; i < n; i++) {
                MAVLinkPacket p = parser.mavlink_parse_char(buf[i] & 0xFF);
                if (p != null) answer(out, p.unpack());
            }
        }
        telemetry.interrupt();
    }

    private void answer(OutputStream out, MAVLinkMessage msg) throws IOException {
        if (ridSn != null && answerRid(out, msg)) return;
        if (imei4G != null && answer4G(out, msg)) return;
        answerVersionsAndSerial(out, msg);
        if (msg instanceof msg_heartbeat) {
            send(out, heartbeat());
        } else if (msg instanceof msg_command_long) {
            msg_command_long cmd = (msg_command_long) msg;
            msg_command_ack ack = new msg_command_ack();
            ack.sysid = SYSID_FLY_CONTROL;
            ack.command = cmd.command;
            ack.result = 0; // MAV_RESULT_ACCEPTED
            send(out, ack);
            if (cmd.command == 241) calibrate(out, cmd);
            if (cmd.command == 180) cameraSet(cmd);
            if (cmd.command == 4) firmwareStep(out, cmd.target_system);
            if (cmd.command == 20) returnCommand((int) cmd.param1);
            if (cmd.command == 203 && cmd.confirmation == 11 && cmd.param7 == 1) send(out, detectStatus());
        } else if (msg instanceof msg_vision_position_estimate) {
            if (flightMode == 21) followBox(out, (msg_vision_position_estimate) msg);
        } else if (msg instanceof msg_file_transfer_protocol) {
            if (((msg_file_transfer_protocol) msg).target_network == 2) noFlyFile(out, (msg_file_transfer_protocol) msg);
            else firmwareFile(out, (msg_file_transfer_protocol) msg);
        } else if (msg instanceof msg_param_request_list) {
            sendVersions(out);
        } else if (msg instanceof msg_mission_item) {
            // a waypoint stored: ask for the next one by its seq (past the last one when all are in)
            msg_mission_request next = new msg_mission_request();
            next.sysid = SYSID_FLY_CONTROL;
            next.seq = ((msg_mission_item) msg).seq + 1;
            send(out, next);
        } else if (msg instanceof msg_alretra_sd_request) {
            send(out, sdStatus());
        }
    }

    private synchronized void send(OutputStream out, MAVLinkMessage msg) throws IOException {
        MAVLinkPacket p = msg.pack();
        p.seq = seq++ & 0xFF;
        out.write(p.encodePacket());
        out.flush();
    }

    private msg_heartbeat heartbeat() {
        msg_heartbeat hb = new msg_heartbeat();
        hb.sysid = SYSID_VIDEO;
        hb.type = 2; // MAV_TYPE_QUADROTOR
        hb.system_status = 4; // MAV_STATE_ACTIVE
        hb.base_mode = (short) (armed ? 0x80 : 0); // MAV_MODE_FLAG_SAFETY_ARMED
        hb.mavlink_version = 3;
        hb.custom_mode = (certified ? 0x04 : 0) | (overUsb ? 0x02 : 0); // bit2: the equipment certification, bit1: USB link
        return hb;
    }

    private msg_attitude attitude(long t) {
        msg_attitude a = new msg_attitude();
        a.sysid = SYSID_FLY_CONTROL;
        a.time_boot_ms = t;
        a.yaw = (float) (((t / 1000.0 * 0.1) % (2 * Math.PI)) - Math.PI);
        a.yawspeed = 0.1f;
        return a;
    }

    private msg_gps_raw_int gps(long t) {
        msg_gps_raw_int g = new msg_gps_raw_int();
        g.sysid = SYSID_FLY_CONTROL;
        g.time_usec = t * 1000;
        g.lat = (int) Math.round(lat * 1E7);
        g.lon = (int) Math.round(lon * 1E7);
        g.fix_type = 3;
        g.satellites_visible = 12;
        g.eph = 80;
        g.epv = arrivedHome ? 1 : 120;
        return g;
    }

    private int batteryPercent(long t) {
        return (int) Math.max(0, 100 - t / 60000);
    }

    // The battery: its cells (mV, the pack their sum), the charge it holds (mAh) and its temperature (°C).
    private volatile int[] cells = {4200, 4200, 4200};
    private volatile int capacityMah = 3000;
    private volatile int celsius = 25;
    /** The battery reports in the H517A/H117M form (battery_function 1 alone) rather than the H717 family's (1 and 2). */
    public volatile boolean h517Battery;

    /** A battery of these cells (mV each; the pack is their sum) that holds capacityMah, at celsius. */
    public void setBattery(int capacityMah, int celsius, int... cellMillivolts) {
        this.capacityMah = capacityMah;
        this.celsius = celsius;
        cells = cellMillivolts.clone();
    }

    private int packMillivolts() {
        int pack = 0;
        for (int cell : cells) pack += cell;
        return pack;
    }

    /** A cell in 0.1 V, 0 for a cell the battery lacks. */
    private int cellTenths(int i) {
        return i < cells.length ? (cells[i] + 50) / 100 : 0;
    }

    /** battery_function 1: capacity (mAh), pack (10 mV), cycles, status, the cells (0.1 V, two a word), seconds flown, °C (low byte). */
    private msg_battery_status battery(long t) {
        msg_battery_status b = new msg_battery_status();
        b.sysid = SYSID_FLY_CONTROL;
        b.battery_function = 1;
        b.battery_remaining = (byte) batteryPercent(t);
        b.voltages[0] = capacityMah;
        b.voltages[1] = packMillivolts() / 10;
        b.voltages[2] = 12; // charge cycles; [3] 0: ready; [9] 0: no over-discharge
        b.voltages[6] = cellTenths(0) | cellTenths(1) << 8;
        b.voltages[7] = cellTenths(2) | cellTenths(3) << 8;
        b.voltages[8] = (int) (t / 1000); // seconds flown on this battery
        b.temperature = (short) (celsius & 0xFF); // the high byte, the battery type: 0
        return b;
    }

    /** The H717 family's second message (battery_function 2): capacity (mAh) in current_consumed, the pack (10 mV) in voltages[0], the cells (mV) in [1]-[4]. */
    private msg_battery_status batteryCells(long t) {
        msg_battery_status b = new msg_battery_status();
        b.sysid = SYSID_FLY_CONTROL;
        b.battery_function = 2;
        b.battery_remaining = (byte) batteryPercent(t);
        b.current_consumed = capacityMah;
        b.voltages[0] = packMillivolts() / 10;
        for (int i = 0; i < cells.length && i < 4; i++) b.voltages[1 + i] = cells[i];
        return b;
    }

    private msg_sys_status sysStatus(long t) {
        msg_sys_status s = new msg_sys_status();
        s.sysid = SYSID_FLY_CONTROL;
        s.battery_remaining = (byte) batteryPercent(t);
        s.voltage_battery = packMillivolts();
        s.drop_rate_comm = activated ? 2 : 1; // activation: 1 not yet, 2 done
        return s;
    }

    // Calibrations: the drone's answers to COMMAND_LONG 241 (gimbal, IMU, compass) and the
    // certification it reports in its heartbeat (custom_mode bit 2).
    /** Whether the drone reports its equipment certification (a drone bound to its maker's check). */
    public volatile boolean certified = true;
    /** The next calibration fails (the drone reports the failure state). */
    public volatile boolean calibrationFails;

    /** param6 says which: 5 gimbal (answered by COMMAND_LONG 30002; target_component 1/2 the advanced one), 7 IMU, 3 compass (241 states). */
    private void calibrate(OutputStream out, msg_command_long cmd) throws IOException {
        boolean fail = calibrationFails;
        if (cmd.param6 == 5 && cmd.target_component != 0) {
            // advanced (component 1 or 2): state 0 running with progress of a total, then the end
            for (int step = 1; step <= 2; step++) send(out, advancedGimbalState(cmd.target_component, 0, step));
            send(out, advancedGimbalState(cmd.target_component, fail ? 2 : 1, 2));
        } else if (cmd.param6 == 5) {
            send(out, calibrationState(30002, 0, fail ? 2 : 1));
        } else if (cmd.param6 == 7) {
            send(out, calibrationState(241, 7, 2)); // calibrating
            send(out, calibrationState(241, 7, fail ? 1 : 0)); // 1: still needs one (failed), 0: done
        } else if (cmd.param6 == 3) {
            send(out, calibrationState(241, 0, 1)); // horizontal turn
            send(out, calibrationState(241, 0, 2)); // vertical turn
            send(out, calibrationState(241, 0, fail ? 4 : 3)); // 3 success, 4 failed
        }
    }

    /** An advanced gimbal calibration's state as the app reads it (CloudSetBean): param1 state, confirmation progress, target_system total. */
    private static msg_command_long advancedGimbalState(int component, int state, int progress) {
        msg_command_long m = calibrationState(30002, 0, state);
        m.target_component = (short) component;
        m.confirmation = (short) progress;
        m.target_system = 2;
        return m;
    }

    private static msg_command_long calibrationState(int command, float param1, float param2) {
        msg_command_long m = new msg_command_long();
        m.sysid = SYSID_FLY_CONTROL;
        m.command = command;
        m.param1 = command == 30002 ? param2 : param1;
        m.param2 = param2;
        return m;
    }

    // Motors, flight mode, SD card and camera: the quad status, the SD card answer and the camera status.
    /** The flight mode the drone reports (quad_mode_status); 3 is the GPS mode the flight screens start modes in. */
    private volatile int flightMode = 3;
    private volatile boolean sdCard = true;
    /** The camera: H517A's numbering and status layout, or the H717 family's (useH717Camera). */
    private volatile boolean h717Camera;
    /** EV steps from 0 (H717: -9..9; H517A: -4..4), AE mode (0 auto, 1 manual), resolution (H517A 4: 1080P 30 fps). */
    private volatile int ev, aeMode, resolution = 4;
    /** The H717 camera's continuous-shot count (param2 bits 20-23 of its status). */
    public volatile int continuousShots;

    /** The drone carries the H717 family's camera: its component numbers and its status layout. */
    public void useH717Camera() {
        h717Camera = true;
    }

    /** Takes the SD card out (false) or puts it back. */
    public void setSdCard(boolean in) {
        sdCard = in;
    }

    /** Once a tick the quad status (motors 3 stopped / 4 running, flight mode); once a second the camera status. */
    private void sendStatus(OutputStream out, int tick) throws IOException {
        msg_alretra_quad_status q = new msg_alretra_quad_status();
        q.sysid = SYSID_FLY_CONTROL;
        q.recording_status = (short) (armed ? 4 : 3);
        q.quad_mode_status = (short) flightMode;
        send(out, q);
        if (tick % 5 == 0) send(out, cameraStatus());
    }

    /** The SD card: 32 GB with 20 GB free, status 1 (in), or status 0 (none). */
    private msg_alretra_sd_status sdStatus() {
        msg_alretra_sd_status sd = new msg_alretra_sd_status();
        sd.sysid = SYSID_VIDEO;
        sd.sd_status = (short) (sdCard ? 1 : 0);
        sd.sd_capacity = sdCard ? 32768 : 0;
        sd.sd_surplus = sdCard ? 20480 : 0;
        return sd;
    }

    /** A camera setting: target_component names it (EV, AE mode, resolution), param1 its new value (EV: 0 up, 1 down, 2 reset). */
    private void cameraSet(msg_command_long cmd) {
        int value = (int) cmd.param1;
        int max = h717Camera ? 9 : 4;
        if (cmd.target_component == (h717Camera ? 4 : 0x18)) {
            ev = value == 0 ? Math.min(max, ev + 1) : value == 1 ? Math.max(-max, ev - 1) : 0;
        } else if (cmd.target_component == (h717Camera ? 5 : 8)) {
            aeMode = value;
        } else if (cmd.target_component == 2) {
            resolution = value;
        }
    }

    /**
     * The camera status (COMMAND_LONG 2, confirmation 0, from the video system): param1 bits 0-3
     * the resolution, 12-15 the AE mode; the EV in param2 bit 10 (sign, 1 positive) and bits 11-14
     * (H717, with the continuous-shot count in bits 20-23), or as index 0-8 in param6 bits 14-17 (H517A); param3 the SD card's status byte,
     * param4 its free space.
     */
    private msg_command_long cameraStatus() {
        msg_command_long c = new msg_command_long();
        c.sysid = SYSID_VIDEO;
        c.command = 2;
        c.confirmation = 0;
        c.param1 = Float.intBitsToFloat(resolution | aeMode << 12);
        if (h717Camera) c.param2 = Float.intBitsToFloat((ev >= 0 ? 1 << 10 : 0) | Math.abs(ev) << 11 | continuousShots << 20);
        else c.param6 = Float.intBitsToFloat((ev + 4) << 14);
        c.param3 = Float.intBitsToFloat(sdCard ? 1 : 0);
        c.param4 = sdCard ? 20480 : 0;
        return c;
    }

    // Firmware update: the model and firmware versions the drone reports (PARAM_VALUE, asked by
    // PARAM_REQUEST_LIST), and whether its link runs over USB (heartbeat custom_mode bit 1).
    public volatile String modelName = "ZinoMiniPro";
    public volatile String firmwareVersion = "V1.0.0";
    public volatile boolean overUsb;

    private void sendVersions(OutputStream out) throws IOException {
        String[] names = {"ModelName", "AutopilotVer", "PWSoftwareVer", "GimbalVer", "ITSoftwareVer", "PTotalVer"};
        for (int i = 0; i < names.length; i++) {
            msg_param_value v = new msg_param_value();
            v.sysid = SYSID_VIDEO;
            v.param_index = "GimbalVer".equals(names[i]) ? 0 : i; // GimbalVer's index holds the gimbal's error bits: none
            v.param_count = names.length;
            byte[] id = names[i].getBytes(java.nio.charset.StandardCharsets.US_ASCII);
            System.arraycopy(id, 0, v.param_id, 0, Math.min(id.length, v.param_id.length));
            byte[] text = (i == 0 ? modelName : firmwareVersion).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
            System.arraycopy(text, 0, v.param_value2, 0, Math.min(text.length, v.param_value2.length));
            send(out, v);
        }
    }

    // Firmware update: the file updater's steps, each acknowledged with a COMMAND_LONG 4 of the
    // same step (target_system) whose param2 is the state the app reads: prepare (10), begin (11:
    // FILE_TRANSFER_PROTOCOL with the file's size and name), the file's data frames ("@#$&", type,
    // length, file id, sequence, bytes, sum), its MD5 (12: 0 matches, 4 does not), restart (13),
    // status (15: progress 100, state 0 done) and the total version (6: FILE_TRANSFER_PROTOCOL, 1 set).
    private final ByteArrayOutputStream firmwareReceived = new ByteArrayOutputStream();
    private byte[] pendingFrames = new byte[0];
    private volatile boolean receivingFirmware;
    /** The names of the firmware files received whole (their MD5 matched), in order. */
    public final List<String> firmwareInstalled = new CopyOnWriteArrayList<>();
    private String firmwareName = "";

    /** The drone goes off (stop()) when a firmware file's transfer begins. */
    public volatile boolean offAtFirmwareBegin;

    private void firmwareStep(OutputStream out, int step) throws IOException {
        if (step == 10 || step == 13) send(out, firmwareAck(step, 0, 0));
        else if (step == 15) send(out, firmwareAck(step, 100, 0));
    }

    private void firmwareFile(OutputStream out, msg_file_transfer_protocol m) throws IOException {
        if (m.target_network == 11) {
            if (offAtFirmwareBegin) {
                stop();
                return;
            }
            int nameLength = m.payload[9];
            StringBuilder name = new StringBuilder();
            for (int i = 0; i < nameLength; i++) name.append((char) m.payload[10 + i]);
            firmwareName = name.toString();
            synchronized (firmwareReceived) {
                firmwareReceived.reset();
                pendingFrames = new byte[0];
            }
            receivingFirmware = true;
            send(out, firmwareAck(11, 0, 0));
        } else if (m.target_network == 12) {
            receivingFirmware = false;
            StringBuilder md5 = new StringBuilder();
            for (int i = 0; i < m.target_system; i++) md5.append((char) m.payload[i]);
            boolean whole;
            synchronized (firmwareReceived) {
                whole = md5.toString().equalsIgnoreCase(md5(firmwareReceived.toByteArray()));
            }
            if (whole) firmwareInstalled.add(firmwareName);
            send(out, firmwareAck(12, 0, whole ? 0 : 4));
        } else if (m.target_network == 6) {
            send(out, firmwareAck(6, 0, 1));
        }
    }

    /** Collects the file's data frames out of the bytes the app sends between its MAVLink packets. */
    private void firmwareData(OutputStream out, byte[] buf, int n) {
        if (!receivingFirmware) return;
        synchronized (firmwareReceived) {
            byte[] all = java.util.Arrays.copyOf(pendingFrames, pendingFrames.length + n);
            System.arraycopy(buf, 0, all, pendingFrames.length, n);
            int at = 0;
            while (true) {
                int start = indexOf(all, at, new byte[]{'@', '#', '$', '&'});
                if (start < 0 || start + 7 > all.length) {
                    at = start < 0 ? Math.max(at, all.length - 3) : start;
                    break;
                }
                int length = (all[start + 5] & 0xFF) | (all[start + 6] & 0xFF) << 8;
                if (start + 7 + length + 2 > all.length) {
                    at = start;
                    break;
                }
                // data: file id (1), sequence (4), the file's bytes
                firmwareReceived.write(all, start + 7 + 5, length - 5);
                at = start + 7 + length + 2;
            }
            pendingFrames = java.util.Arrays.copyOfRange(all, Math.min(at, all.length), all.length);
        }
    }

    private static int indexOf(byte[] a, int from, byte[] what) {
        for (int i = Math.max(0, from); i + what.length <= a.length; i++) {
            int j = 0;
            while (j < what.length && a[i + j] == what[j]) j++;
            if (j == what.length) return i;
        }
        return -1;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static msg_command_long firmwareAck(int step, float progress, float state) {
        msg_command_long m = new msg_command_long();
        m.sysid = SYSID_VIDEO;
        m.command = 4;
        m.target_system = (short) step;
        m.param1 = progress;
        m.param2 = state;
        return m;
    }

    // Flight records: the drone flies a way step by step (its GPS reports each step), then lands.

    /** The drone flies, armed, from where it is to this place at metresPerSecond; its position moves five times a second. */
    public void flyOver(double toLat, double toLon, double metresPerSecond) {
        takeOff();
        double fromLat = lat;
        double fromLon = lon;
        double metres = Math.hypot((toLat - fromLat) * 111320, (toLon - fromLon) * 111320 * Math.cos(Math.toRadians(fromLat)));
        int steps = (int) Math.max(1, Math.ceil(metres / metresPerSecond * 5));
        Thread t = new Thread(() -> {
            speed = (float) metresPerSecond;
            for (int i = 1; i <= steps && running; i++) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
                lat = fromLat + (toLat - fromLat) * i / steps;
                lon = fromLon + (toLon - fromLon) * i / steps;
            }
            speed = 0;
        }, "drone-stand-in-flight");
        t.setDaemon(true);
        t.start();
    }

    /** The drone lands where it is: its motors stop (heartbeat base_mode no longer armed). */
    public void land() {
        armed = false;
    }

    /** Metres a second over the ground while flyOver moves the drone, else 0. */
    private volatile float speed;

    /** LOCAL_POSITION_NED as the flight screens read it: x metres from the take-off point, vx the speed, z/y the take-off point's latitude/longitude. */
    private com.MAVLink.common.msg_local_position_ned position() {
        com.MAVLink.common.msg_local_position_ned p = new com.MAVLink.common.msg_local_position_ned();
        p.sysid = SYSID_FLY_CONTROL;
        double[] home = this.home;
        p.x = (float) Math.hypot((lat - home[0]) * 111320, (lon - home[1]) * 111320 * Math.cos(Math.toRadians(home[0])));
        p.z = (float) home[0];
        p.y = (float) home[1];
        p.vx = speed;
        return p;
    }

    // No-fly data update: the drone keeps forbidden-area files (/FlyArea/<name>) with the date of
    // each; it says it supports the sync (COMMAND_LONG 2, confirmation 2, param2 bits non-zero),
    // answers the download status (15: error code, status, progress, its file date in 13-31), the
    // begin (11: 0 accepted), the pages (2: file id, length, page number, bytes) and the end (3:
    // the MD5, answered 13 with 0 when it matches the pages, 1 when not).
    /** The files the drone holds, by name, with the date it holds each from. */
    public final java.util.Map<String, String> noFlyFiles = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.TreeMap<Integer, byte[]> noFlyPages = new java.util.TreeMap<>();
    private String noFlyName = "";
    private String noFlyDate = "";

    private msg_command_long noFlySyncSupport() {
        msg_command_long m = new msg_command_long();
        m.sysid = SYSID_VIDEO;
        m.command = 2;
        m.confirmation = 2;
        m.param2 = Float.intBitsToFloat(1);
        return m;
    }

    private void noFlyFile(OutputStream out, msg_file_transfer_protocol m) throws IOException {
        int id = m.payload[99];
        if (m.target_system == 5) { // download status of a file
            String date = noFlyFiles.getOrDefault(noFlyPath(m), "2000-01-01 00:00:00");
            msg_file_transfer_protocol ack = noFlyAck(15, m.target_component, id);
            ack.payload[1] = 0;
            ack.payload[10] = 0;
            int progress = noFlyFiles.containsKey(noFlyPath(m)) ? 100000 : 0;
            ack.payload[11] = (short) (progress & 0xFF);
            ack.payload[12] = (short) ((progress >> 8) & 0xFF);
            byte[] d = date.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            for (int i = 0; i < d.length && 13 + i <= 31; i++) ack.payload[13 + i] = (short) (d[i] & 0xFF);
            send(out, ack);
        } else if (m.target_system == 1) { // begin: size (0-3), pages (4-7), its date (8-26), path (100-)
            StringBuilder date = new StringBuilder();
            for (int i = 8; i < 27 && m.payload[i] != 0; i++) date.append((char) m.payload[i]);
            noFlyDate = date.toString();
            noFlyName = noFlyPath(m);
            synchronized (noFlyPages) {
                noFlyPages.clear();
            }
            msg_file_transfer_protocol ack = noFlyAck(11, m.target_component, id);
            ack.payload[0] = 0;
            send(out, ack);
        } else if (m.target_system == 2) { // one page: [1] its length, [2-4] its number, [5-] the bytes
            byte[] page = new byte[m.payload[1]];
            for (int i = 0; i < page.length; i++) page[i] = (byte) m.payload[5 + i];
            int number = m.payload[2] << 16 | m.payload[3] << 8 | m.payload[4];
            synchronized (noFlyPages) {
                noFlyPages.put(number, page);
            }
        } else if (m.target_system == 3) { // end: the MD5 (2-) of the file
            StringBuilder md5 = new StringBuilder();
            for (int i = 0; i < m.payload[1]; i++) md5.append((char) m.payload[2 + i]);
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            synchronized (noFlyPages) {
                for (byte[] page : noFlyPages.values()) file.write(page, 0, page.length);
            }
            boolean whole = md5.toString().equalsIgnoreCase(md5(file.toByteArray()));
            if (whole) noFlyFiles.put(noFlyName, noFlyDate);
            msg_file_transfer_protocol ack = noFlyAck(13, m.target_component, id);
            ack.payload[0] = (short) (whole ? 0 : 1);
            send(out, ack);
        }
    }

    private static String noFlyPath(msg_file_transfer_protocol m) {
        StringBuilder path = new StringBuilder();
        for (int i = 0; i < m.payload[100]; i++) path.append((char) m.payload[101 + i]);
        return path.substring(path.lastIndexOf("/") + 1);
    }

    private static msg_file_transfer_protocol noFlyAck(int step, int function, int id) {
        msg_file_transfer_protocol m = new msg_file_transfer_protocol();
        m.sysid = SYSID_VIDEO;
        m.compid = 190;
        m.target_network = 2;
        m.target_system = (short) step;
        m.target_component = (short) function;
        m.payload[99] = (short) id;
        return m;
    }

    public static void main(String[] args) throws Exception {
        DroneStandIn d = new DroneStandIn(Integer.parseInt(args.length > 0 ? args[0]
                : System.getProperty("alretra.drone.port", "5760")), 22.5431, 114.0579);
        d.start();
        System.out.println("drone stand-in on 127.0.0.1:" + d.getPort());
        Thread.currentThread().join();
    }

    // Remote ID module (installed with withRidModule): its heartbeat, serial number, info and operator ID.
    /** The ids the app addresses the RID module by (AirConstant.MAV_SYSID_DRONEID_BLE) and the module sends its heartbeat from (type 10 in the high nibble, as the app reads heartbeats), and its device number in SERIAL_CONTROL. */
    static final int SYSID_RID = 74;
    static final int SYSID_RID_HEARTBEAT = 0xA4;
    static final int DEVICE_RID = 3;
    private volatile String ridSn;
    private volatile String ridOperatorId = "";
    private volatile long ridRegion;

    /** Fits a broadcast Remote ID module with this serial number: it sends heartbeats and answers the app. */
    public void withRidModule(String sn) {
        ridSn = sn;
    }

    /** The operator ID the module holds (what the app set). */
    public String ridOperatorId() {
        return ridOperatorId;
    }

    /** Heartbeat: base_mode bit 5 installed, bit 6 broadcasting; custom_mode's low byte the region it works in. */
    private msg_heartbeat ridHeartbeat() {
        msg_heartbeat hb = new msg_heartbeat();
        hb.sysid = SYSID_RID_HEARTBEAT;
        hb.base_mode = 0x60;
        hb.custom_mode = ridRegion & 0xFF;
        hb.mavlink_version = 3;
        return hb;
    }

    /** The module's answers: region setting (SET_MODE), its info (PARAM_VALUEs), serial number and operator ID (SERIAL_CONTROL). */
    private boolean answerRid(OutputStream out, MAVLinkMessage msg) throws IOException {
        if (msg instanceof msg_set_mode && msg.sysid == SYSID_RID) {
            ridRegion = ((msg_set_mode) msg).custom_mode;
        } else if (msg instanceof msg_param_request_list && msg.sysid == SYSID_RID) {
            send(out, ridParam("RIDModeName", "RID-S1"));
            send(out, ridParam("RIDVer", "1.0.2"));
            send(out, ridParam("RIDOperatorID", ridOperatorId));
        } else if (msg instanceof msg_serial_control && ((msg_serial_control) msg).device == DEVICE_RID) {
            msg_serial_control in = (msg_serial_control) msg;
            msg_serial_control reply = new msg_serial_control();
            reply.sysid = SYSID_RID;
            reply.device = DEVICE_RID;
            reply.flags = in.flags;
            if (in.flags == 1) { // serial number query: its characters one a short
                byte[] sn = ridSn.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                for (int i = 0; i < sn.length; i++) reply.data[i] = sn[i];
                reply.count = (short) sn.length;
            } else if (in.flags == 10) { // operator ID setting: the result in data[0], 0 done, 4 refused
                StringBuilder id = new StringBuilder();
                for (int i = 0; i < in.count && i < in.data.length; i++) id.append((char) in.data[i]);
                boolean ok = id.length() >= 5 && id.length() <= 20;
                if (ok) { // reported at once as PARAM_VALUE, as a changed parameter is: the app asks for the module's info only while its model or version is unknown (RIDData.setRIDData)
                    ridOperatorId = id.toString();
                    send(out, ridParam("RIDOperatorID", ridOperatorId));
                }
                reply.data[0] = (short) (ok ? 0 : 4);
                reply.count = 1;
            } else {
                return false;
            }
            send(out, reply);
        } else {
            return false;
        }
        return true;
    }

    private static msg_param_value ridParam(String name, String value) {
        msg_param_value v = new msg_param_value();
        v.sysid = SYSID_RID;
        byte[] id = name.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        System.arraycopy(id, 0, v.param_id, 0, Math.min(id.length, v.param_id.length));
        byte[] text = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        System.arraycopy(text, 0, v.param_value2, 0, Math.min(text.length, v.param_value2.length));
        return v;
    }

    // 4G module (fitted with with4GModule): its heartbeat and its IMEI, as PARAM_SET of type 1 (4G).
    private volatile String imei4G;

    /** Fits a 4G module with this IMEI, waiting for renewal: the app asks the server for its state. */
    public void with4GModule(String imei) {
        imei4G = imei;
    }

    /** param_value's bits: 0-1 state (0 off, 1 auto, 2 open), 2 in use (while on), 3-5 signal level, 7 renewal flow (the module's service is renewed through the app). */
    private msg_param_set heartbeat4G() {
        msg_param_set p = new msg_param_set();
        p.sysid = SYSID_VIDEO;
        p.target_system = 1;
        p.target_component = 0;
        p.param_value = Float.intBitsToFloat(mode4G | ((mode4G != 0 ? 1 : 0) << 2) | (4 << 3) | (1 << 7));
        return p;
    }

    private volatile String rtmToken;

    /** The RTM sign-in token the app fetched and sent to the module; null until then. */
    public String rtmToken() {
        return rtmToken;
    }

    /** The module's RTM channel (V2_EXTENSION type 1, its name one character a short), for which the app fetches a token. */
    private msg_v2_extension rtmChannel() {
        msg_v2_extension m = new msg_v2_extension();
        m.sysid = SYSID_VIDEO;
        m.message_type = 1;
        byte[] name = ("rtm_" + imei4G).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        for (int i = 0; i < name.length; i++) m.payload[i] = name[i];
        return m;
    }

    /** The IMEI query (component 5) is answered with the IMEI in param_value2; an RTM token (V2_EXTENSION type 1) is kept; an on/off (component 1) switches the module. */
    private boolean answer4G(OutputStream out, MAVLinkMessage msg) throws IOException {
        if (switch4G(msg)) return true;
        if (msg instanceof msg_v2_extension && ((msg_v2_extension) msg).message_type == 1) {
            msg_v2_extension token = (msg_v2_extension) msg;
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < token.target_component && i < token.payload.length; i++) text.append((char) token.payload[i]);
            rtmToken = text.toString();
            return true;
        }
        if (!(msg instanceof msg_param_set) || ((msg_param_set) msg).target_system != 1
                || ((msg_param_set) msg).target_component != 5) {
            return false;
        }
        msg_param_set reply = new msg_param_set();
        reply.sysid = SYSID_VIDEO;
        reply.target_system = 1;
        reply.target_component = 5;
        byte[] text = imei4G.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        System.arraycopy(text, 0, reply.param_value2, 0, Math.min(text.length, reply.param_value2.length));
        send(out, reply);
        return true;
    }

    private volatile int mode4G = 1;
    private volatile String license4G;

    /** The module's state (0 off, 1 auto, 2 open), as its heartbeat reports it. */
    public int mode4G() {
        return mode4G;
    }

    /** The licence the app sent with its last on/off (or the expired one the module holds); null until then. */
    public String license4G() {
        return license4G;
    }

    /** The on/off (PARAM_SET type 1, component 1): param_value the state, the licence in param_value2 and then param_id. */
    private boolean switch4G(MAVLinkMessage msg) {
        if (!(msg instanceof msg_param_set) || ((msg_param_set) msg).target_system != 1
                || ((msg_param_set) msg).target_component != 1) {
            return false;
        }
        msg_param_set onOff = (msg_param_set) msg;
        StringBuilder text = new StringBuilder();
        for (byte b : onOff.param_value2) if (b != 0) text.append((char) b);
        for (byte b : onOff.param_id) if (b != 0) text.append((char) b);
        license4G = text.toString();
        mode4G = (int) onOff.param_value;
        return true;
    }

    private volatile String expiredLicense4G;

    /** The module holds this licence, which has run out: it reports so until an on/off brings it another licence. */
    public void with4GLicenseExpired(String license) {
        license4G = license;
        expiredLicense4G = license;
    }

    private boolean licenseExpired4G() {
        String license = license4G;
        return expiredLicense4G != null && (license == null || license.isEmpty() || license.equals(expiredLicense4G));
    }

    /** The licence's expiry (PARAM_SET type 1, component 4: param_value 11, the module's error MAV_LICENSE_EXPIRE). */
    private msg_param_set licenseExpiry4G() {
        msg_param_set p = new msg_param_set();
        p.sysid = SYSID_VIDEO;
        p.target_system = 1;
        p.target_component = 4;
        p.param_value = 11;
        return p;
    }

    // Versions, serial number and activation: the version list the app asks for, the aircraft's serial number and activation.
    private volatile String serial = "XYZB2305170001234567";
    private volatile boolean activated = true;

    /** A drone of this serial number, activated or not yet (as it then reports on SYS_STATUS and SERIAL_CONTROL). */
    public void setSerial(String serial, boolean activated) {
        this.serial = serial;
        this.activated = activated;
    }

    private volatile int trial;

    /** A trial aircraft in this state (1 waiting, 2 in its trial, 3 ended; 0 bought), as SERIAL_CONTROL reports it (timeout bits 2-4). */
    public void setTrial(int state) {
        trial = state;
    }

    /** PARAM_REQUEST_LIST of the version list (compid 0xBE, component 100), SERIAL_CONTROL of the aircraft (device 0). */
    private void answerVersionsAndSerial(OutputStream out, MAVLinkMessage msg) throws IOException {
        if (msg instanceof msg_param_request_list && msg.compid == 0xBE && ((msg_param_request_list) msg).target_component == 100) {
            // smart battery: legal, activated, supported (param_index bits 0-2), 4 cells
            send(out, version("SmartbatteryVer", "V1.0.5", 0x07, 4));
        } else if (msg instanceof msg_serial_control && ((msg_serial_control) msg).device == 0) {
            msg_serial_control asked = (msg_serial_control) msg;
            // flags: 0 sets the serial number, 1 asks for it, 2 activates, 3 cancels the activation, 9 sets the trial state
            if (asked.flags == 0) {
                byte[] sn = new byte[asked.count];
                for (int i = 0; i < sn.length; i++) sn[i] = (byte) asked.data[i];
                serial = new String(sn, java.nio.charset.StandardCharsets.UTF_8);
            } else if (asked.flags == 2 || asked.flags == 3) {
                activated = asked.flags == 2;
            } else if (asked.flags == 9) {
                trial = asked.timeout; // the trial state the app sets
            }
            if (asked.flags <= 3 || asked.flags == 9) send(out, serialNumber());
        }
    }

    private msg_param_value version(String name, String value, int index, int count) {
        msg_param_value v = new msg_param_value();
        v.sysid = SYSID_FLY_CONTROL;
        System.arraycopy(name.getBytes(), 0, v.param_id, 0, name.length());
        System.arraycopy(value.getBytes(), 0, v.param_value2, 0, value.length());
        v.param_index = index;
        v.param_count = count;
        return v;
    }

    /** The aircraft's serial number, one byte a short (timeout bit 0: remote bound, bit 1: flight forbidden: neither; bits 2-4: its trial state). */
    private msg_serial_control serialNumber() {
        msg_serial_control m = new msg_serial_control();
        m.sysid = SYSID_FLY_CONTROL;
        m.timeout = trial << 2;
        byte[] sn = serial.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (int i = 0; i < sn.length; i++) m.data[i] = (short) (sn[i] & 0xFF);
        m.count = (short) sn.length;
        return m;
    }

    // Flight modes: the height the flying drone reports (ALTITUDE, relative to its take-off point).
    /** Metres above the take-off point, reported while the motors run (flyTo/flyOver). */
    public volatile float heightWhenFlying = 20f;

    private com.MAVLink.common.msg_altitude altitude() {
        com.MAVLink.common.msg_altitude a = new com.MAVLink.common.msg_altitude();
        a.sysid = SYSID_FLY_CONTROL;
        a.altitude_relative = heightWhenFlying;
        return a;
    }

    // Falls: once fallen, the flight control reports its last flight's fall once a second
    // (DATA_TRANSMISSION_HANDSHAKE: type 1 the last flight, payload the fall bits, jpg_quality the
    // power cut, size the flight's number: 0, the number the app took for this flight's record).
    /** The fall the drone reports from now on: bit 0 rolled over, bit 1 on its side, bit 2 a collision; 0 none. */
    public volatile int fall;

    private com.MAVLink.common.msg_data_transmission_handshake fallReport() {
        com.MAVLink.common.msg_data_transmission_handshake m = new com.MAVLink.common.msg_data_transmission_handshake();
        m.sysid = SYSID_FLY_CONTROL;
        m.type = 1;
        m.payload = (short) fall;
        return m;
    }

    // Return home (COMMAND_LONG 20, param1 the return type): the drone's flight mode while it
    // returns (4) and its arrival over the take-off point, which its GPS reports in epv (1).
    /** The take-off point: where the drone last took off (until then, where it was switched on). */
    private volatile double[] home;

    /** Motors start: a drone on the ground sets its home where it stands. */
    private void takeOff() {
        if (!armed) home = new double[]{lat, lon};
        armed = true;
    }
    private volatile boolean arrivedHome;

    /**
     * Type 2 returns to the take-off point: the drone is over it at once, at its height. Type 0
     * cancels the return (back to the GPS mode).
     */
    private void returnCommand(int type) {
        if (type == 2) {
            flightMode = 4;
            lat = home[0];
            lon = home[1];
        } else if (type == 0) {
            flightMode = 3;
        }
        arrivedHome = type == 2;
    }

    // Image follow (COMMAND_LONG 203, confirmation 11, the detection's send): to the screen's
    // PREPARE (param7 1) the drone answers with its detect status in param1, by its own state.
    /** 9: not flying, 7: not in the GPS mode (3), 0: ready to follow, and then in flight mode 21. */
    private msg_command_long detectStatus() {
        msg_command_long m = new msg_command_long();
        m.sysid = SYSID_FLY_CONTROL;
        m.command = 203;
        m.confirmation = 11;
        m.param1 = !armed ? 9 : flightMode != 3 ? 7 : 0;
        if (m.param1 == 0) flightMode = 21; // ready: it goes into its image-follow (detect) mode
        followStatus = -1;
        return m;
    }

    private int followStatus = -1;

    /**
     * In its image-follow mode the drone takes the target box the screen keeps sending
     * (VISION_POSITION_ESTIMATE: x holds left | top << 16, y width | height << 16) and reports, when
     * it changes, its detect status: 2 following, 3 lost (an empty box). It does not steer by it.
     */
    private void followBox(OutputStream out, msg_vision_position_estimate box) throws IOException {
        int status = (Float.floatToRawIntBits(box.y) & 0xFFFF) > 0 ? 2 : 3;
        if (status == followStatus) return;
        followStatus = status;
        msg_command_long m = new msg_command_long();
        m.sysid = SYSID_FLY_CONTROL;
        m.command = 203;
        m.confirmation = 11;
        m.param1 = status;
        send(out, m);
    }
}
