// Stand-in for the drone device (its MAVLink direct line), on 127.0.0.1: see the class comment.
package com.standin.drone;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.Parser;
import com.IxbeNex.common.msg_attitude;
import com.IxbeNex.common.msg_battery_status;
import com.IxbeNex.common.msg_command_ack;
import com.IxbeNex.common.msg_command_long;
import com.IxbeNex.common.msg_gps_raw_int;
import com.IxbeNex.common.msg_heartbeat;
import com.IxbeNex.common.msg_mission_item;
import com.IxbeNex.common.msg_mission_request;
import com.IxbeNex.common.msg_param_request_list;
import com.IxbeNex.common.msg_param_value;
import com.IxbeNex.common.msg_serial_control;
import com.IxbeNex.common.msg_sys_status;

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
 * drone turns slowly on the spot (or flies where flyTo sends it) and its battery drains one
 * percent a minute. On the same port number it takes the app's UDP packets (gimbal, sticks).
 * sendTimeLapseCentre sends the centre of a surround time-lapse (BATTERY_STATUS type 2).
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
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The drone flies: its motors are armed (heartbeat base_mode) and its GPS reports this place. */
    public void flyTo(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
        armed = true;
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
                    long t = System.currentTimeMillis() - startMillis;
                    send(out, attitude(t));
                    send(out, gps(t));
                    send(out, battery(t));
                    send(out, batteryCells(t));
                    send(out, sysStatus(t));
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
            for (int i = 0; i < n; i++) {
                MAVLinkPacket p = parser.mavlink_parse_char(buf[i] & 0xFF);
                if (p != null) answer(out, p.unpack());
            }
        }
        telemetry.interrupt();
    }

    private void answer(OutputStream out, MAVLinkMessage msg) throws IOException {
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
        } else if (msg instanceof msg_mission_item) {
            // a waypoint stored: ask for the next one by its seq (past the last one when all are in)
            msg_mission_request next = new msg_mission_request();
            next.sysid = SYSID_FLY_CONTROL;
            next.seq = ((msg_mission_item) msg).seq + 1;
            send(out, next);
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
        g.epv = 120;
        return g;
    }

    private int batteryPercent(long t) {
        return (int) Math.max(0, 100 - t / 60000);
    }

    private msg_battery_status battery(long t) {
        msg_battery_status b = new msg_battery_status();
        b.sysid = SYSID_FLY_CONTROL;
        b.battery_remaining = (byte) batteryPercent(t);
        b.voltages[0] = 3000; // capacity, mAh
        b.voltages[1] = 1110 + 15 * batteryPercent(t) / 10; // the pack, in 10 mV
        b.voltages[2] = 12; // charge cycles; [3] 0: ready; [9] 0: no over-discharge
        b.voltages[6] = b.voltages[7] = (37 + batteryPercent(t) / 20) * 0x101; // four cells, 0.1 V each, two a word
        b.voltages[8] = (int) (t / 1000); // seconds flown on this battery
        b.temperature = 2500;
        return b;
    }

    /** The same battery in the form some models read (battery_function 2): level and a cell's mV. */
    private msg_battery_status batteryCells(long t) {
        msg_battery_status b = battery(t);
        b.battery_function = 2;
        b.voltages[0] = 3700 + 5 * batteryPercent(t);
        return b;
    }

    private msg_sys_status sysStatus(long t) {
        msg_sys_status s = new msg_sys_status();
        s.sysid = SYSID_FLY_CONTROL;
        s.battery_remaining = (byte) batteryPercent(t);
        s.voltage_battery = 11100 + 15 * batteryPercent(t);
        s.drop_rate_comm = activated ? 2 : 1; // activation: 1 not yet, 2 done
        return s;
    }

    public static void main(String[] args) throws Exception {
        DroneStandIn d = new DroneStandIn(Integer.parseInt(args.length > 0 ? args[0]
                : System.getProperty("alretra.drone.port", "5760")), 22.5431, 114.0579);
        d.start();
        System.out.println("drone stand-in on 127.0.0.1:" + d.getPort());
        Thread.currentThread().join();
    }

    // Versions, serial number and activation: the version list the app asks for, the aircraft's serial number and activation.
    private volatile String serial = "XYZB2305170001234567";
    private volatile boolean activated = true;

    /** A drone of this serial number, activated or not yet (as it then reports on SYS_STATUS and SERIAL_CONTROL). */
    public void setSerial(String serial, boolean activated) {
        this.serial = serial;
        this.activated = activated;
    }

    /** PARAM_REQUEST_LIST of the version list (compid 0xBE, component 100), SERIAL_CONTROL of the aircraft (device 0). */
    private void answerVersionsAndSerial(OutputStream out, MAVLinkMessage msg) throws IOException {
        if (msg instanceof msg_param_request_list && msg.compid == 0xBE && ((msg_param_request_list) msg).target_component == 100) {
            // smart battery: legal, activated, supported (param_index bits 0-2), 4 cells
            send(out, version("SmartbatteryVer", "V1.0.5", 0x07, 4));
        } else if (msg instanceof msg_serial_control && ((msg_serial_control) msg).device == 0) {
            msg_serial_control asked = (msg_serial_control) msg;
            // flags: 0 sets the serial number, 1 asks for it, 2 activates, 3 cancels the activation
            if (asked.flags == 0) {
                byte[] sn = new byte[asked.count];
                for (int i = 0; i < sn.length; i++) sn[i] = (byte) asked.data[i];
                serial = new String(sn, java.nio.charset.StandardCharsets.UTF_8);
            } else if (asked.flags == 2 || asked.flags == 3) {
                activated = asked.flags == 2;
            }
            if (asked.flags <= 3) send(out, serialNumber());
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

    /** The aircraft's serial number, one byte a short (timeout bit 0: remote bound, bit 1: flight forbidden: neither). */
    private msg_serial_control serialNumber() {
        msg_serial_control m = new msg_serial_control();
        m.sysid = SYSID_FLY_CONTROL;
        byte[] sn = serial.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (int i = 0; i < sn.length; i++) m.data[i] = (short) (sn[i] & 0xFF);
        m.count = (short) sn.length;
        return m;
    }
}
