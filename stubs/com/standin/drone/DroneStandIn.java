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
 * flyOver flies a way step by step (the GPS reports each step); land stops the motors.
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
        b.voltages[0] = 11100 + 15 * batteryPercent(t);
        for (int i = 1; i < b.voltages.length; i++) b.voltages[i] = 0xFFFF;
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
        return s;
    }

    // Flight records: the drone flies a way step by step (its GPS reports each step), then lands.

    /** The drone flies, armed, from where it is to this place at metresPerSecond; its position moves five times a second. */
    public void flyOver(double toLat, double toLon, double metresPerSecond) {
        armed = true;
        double fromLat = lat;
        double fromLon = lon;
        double metres = Math.hypot((toLat - fromLat) * 111320, (toLon - fromLon) * 111320 * Math.cos(Math.toRadians(fromLat)));
        int steps = (int) Math.max(1, Math.ceil(metres / metresPerSecond * 5));
        Thread t = new Thread(() -> {
            for (int i = 1; i <= steps && running; i++) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
                lat = fromLat + (toLat - fromLat) * i / steps;
                lon = fromLon + (toLon - fromLon) * i / steps;
            }
        }, "drone-stand-in-flight");
        t.setDaemon(true);
        t.start();
    }

    /** The drone lands where it is: its motors stop (heartbeat base_mode no longer armed). */
    public void land() {
        armed = false;
    }

    public static void main(String[] args) throws Exception {
        DroneStandIn d = new DroneStandIn(Integer.parseInt(args.length > 0 ? args[0]
                : System.getProperty("alretra.drone.port", "5760")), 22.5431, 114.0579);
        d.start();
        System.out.println("drone stand-in on 127.0.0.1:" + d.getPort());
        Thread.currentThread().join();
    }
}
