/*
 * Turns raw link bytes into MAVLink messages and delivers them on the main thread. receiveData
 * feeds each byte to the parser of its source, and every complete frame is unpacked and handed to
 * dispatch. MAVLinkService also calls dispatch directly, with messages its connection has already
 * decoded. dispatch posts to the main looper, where the application's MavLinkMsgHandler is fetched
 * and the high nibble of the sysid picks the relay or the air path.
 */
package com.bridalor.service;

import android.os.Handler;
import android.os.Looper;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.bridalor.application.AlretraApplication;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.mavlink.MavLinkMsgHandler;

/**
 * Receives raw MAVLink bytes from every link (source 0: USB and the direct line, 1: 4G) and hands
 * each decoded message to the MavLinkMsgHandler on the main thread. Each source has its own parser,
 * so frames split across reads of one link are joined and two links never mix their bytes.
 * Messages sent by the remote controller (sysid type nibble 1) go to the relay handler, all others
 * to the air handler.
 */
public class MAVLinkReceiveClient {
    private static final int SOURCE_COUNT = 2;
    private static final int SYSID_TYPE_REMOTE = 1;

    private static final MAVLinkReceiveClient instance = new MAVLinkReceiveClient();

    /**
     * One parser per source, created in the constructor and kept for the life of the process,
     * since a parser holds the bytes of an unfinished frame between calls.
     */
    private final Parser[] parsers = new Parser[SOURCE_COUNT];
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static MAVLinkReceiveClient getInstance() {
        return instance;
    }

    private MAVLinkReceiveClient() {
        for (int i = 0; i < SOURCE_COUNT; i++) {
            parsers[i] = new Parser();
        }
    }

    /**
     * @param source 0 for USB and the direct line, 1 for 4G
     * @param data   bytes as read from the link
     */
    public void receiveData(int source, byte[] data) {
        if (data == null) return;
        // Any source other than 1, including negative values, uses parser 0.
        Parser parser = parsers[source == 1 ? 1 : 0];
        // Only one thread at a time feeds a given parser, so its partial-frame state stays
        // consistent when reads arrive from several threads.
        synchronized (parser) {
            for (byte b : data) {
                // The mask turns the signed byte into the range 0..255, so a byte of -2 is passed
                // as 254.
                MAVLinkPacket packet = parser.mavlink_parse_char(b & 0xFF);
                if (packet != null) {
                    dispatch(packet.unpack());
                }
            }
        }
    }

    /**
     * Posts one decoded message to the handler; ids without a message class are dropped.
     */
    public void dispatch(final MAVLinkMessage msg) {
        if (msg == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The handler is looked up when the runnable runs, not when the message is posted,
                // so a message is dropped if the handler is still null at that point.
                MavLinkMsgHandler handler = ((AlretraHandleMessageApp) AlretraApplication.getApplication()).getMavLinkMsgHandler();
                if (handler == null) return;
                // The high four bits of sysid give the sender type: sysid 0x12 gives 1 and goes to
                // receiveRelayData, while 0x21 gives 2 and goes to receiveAirData.
                if (((msg.sysid >> 4) & 0x0F) == SYSID_TYPE_REMOTE) {
                    handler.receiveRelayData(msg);
                } else {
                    handler.receiveAirData(msg);
                }
            }
        });
    }
}
