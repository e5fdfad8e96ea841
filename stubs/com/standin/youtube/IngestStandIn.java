// Stands in for YouTube's RTMP ingest, on 127.0.0.1: see the class comment.
package com.standin.youtube;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for YouTube's RTMP ingest: it listens on 127.0.0.1:port for the publisher of the
 * stream key it was last told to expect, with Debian's ffmpeg in listen mode
 * ({@code ffmpeg -listen 1 -i rtmp://127.0.0.1:PORT/live2/KEY}, the program named by the system
 * property ffmpeg.path, default ffmpeg), and counts the video frames each key received (ffmpeg's
 * -progress). When a publisher leaves it listens again for the same key, until another key is
 * expected or close().
 */
public class IngestStandIn {
    public static final String APP = "live2";

    private final int port;
    private final Map<String, Long> frames = new ConcurrentHashMap<>();
    private volatile String expected;
    private volatile String receiving;
    private volatile Process listener;

    public IngestStandIn(int port) {
        this.port = port;
    }

    /** The ingestion address the API gives a stream: the stream key is appended after a slash. */
    public String address() {
        return "rtmp://127.0.0.1:" + port + "/" + APP;
    }

    /** Listens from now on for this key, leaving the one expected before. */
    public synchronized void expect(String key) {
        // Only one key is listened for at a time: expecting a new key drops the listener and
        // publisher of the previous one, unlike YouTube's ingest, which takes the streams of many
        // keys at once.
        stopListener();
        expected = key;
        frames.putIfAbsent(key, 0L);
        Thread loop = new Thread(() -> listen(key), "ingest-" + key);
        loop.setDaemon(true);
        loop.start();
    }

    /** The video frames received for this key so far, over all its publishers. */
    public long frames(String key) {
        return frames.getOrDefault(key, 0L);
    }

    /** Whether a publisher sends this key's video now. */
    public boolean receiving(String key) {
        return key.equals(receiving);
    }

    public synchronized void close() {
        expected = null;
        stopListener();
    }

    private void stopListener() {
        Process p = listener;
        if (p != null) p.destroy();
        receiving = null;
    }

    private void listen(String key) {
        while (key.equals(expected)) {
            long before = frames(key);
            try {
                Process p = new ProcessBuilder(System.getProperty("ffmpeg.path", "ffmpeg"), "-hide_banner",
                        "-nostdin", "-loglevel", "error", "-nostats", "-progress", "pipe:1", "-listen", "1",
                        "-i", address() + "/" + key, "-map", "0:v?", "-c", "copy", "-f", "null", "-")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                synchronized (this) {
                    if (!key.equals(expected)) {
                        p.destroy();
                        return;
                    }
                    listener = p;
                }
                try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = out.readLine()) != null) {
                        if (line.startsWith("frame=")) {
                            long n = Long.parseLong(line.substring(6).trim());
                            frames.put(key, before + n);
                            receiving = n > 0 ? key : null;
                        }
                    }
                }
                p.waitFor();
                Thread.sleep(200);
            } catch (Exception e) {
                if (key.equals(expected)) e.printStackTrace();  // else stopped: its output closed
                return;
            } finally {
                if (key.equals(receiving)) receiving = null;
            }
        }
    }
}
