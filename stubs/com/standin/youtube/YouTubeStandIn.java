// Stands in for the YouTube Data API v3 (the calls of the app's live stream), on 127.0.0.1: see the class comment.
package com.standin.youtube;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.google.api.services.youtube.model.ChannelSnippet;
import com.google.api.services.youtube.model.ChannelStatistics;
import com.google.api.services.youtube.model.IngestionInfo;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveBroadcastContentDetails;
import com.google.api.services.youtube.model.LiveBroadcastListResponse;
import com.google.api.services.youtube.model.LiveBroadcastStatus;
import com.google.api.services.youtube.model.LiveStream;
import com.google.api.services.youtube.model.LiveStreamListResponse;
import com.google.api.services.youtube.model.LiveStreamStatus;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

/**
 * A small HTTP server on 127.0.0.1 that answers the YouTube Data API v3 calls of the app's live
 * stream (YoutubeLoginUtils, CreateBroadcast) under /youtube/v3/, in the API's JSON, read and
 * written with the client library's own model classes:
 * <ul>
 * <li>channels list by user name (forUsername), of the channels added with addChannel;</li>
 * <li>liveBroadcasts insert, bind (to a stream), transition, list (newest first) and delete;</li>
 * <li>liveStreams insert and list by id.</li>
 * </ul>
 * It keeps the broadcasts and streams it is sent. A new stream gets a stream key on the ingest
 * stand-in ({@link IngestStandIn}), whose address it gives in the stream's cdn.ingestionInfo; the
 * stream is "active" while the ingest receives its video. A broadcast is "created", "ready" once
 * bound, then "testing" and "live" as transitioned (refused while its stream is not active), and
 * "complete". Each request needs a token given with acceptToken (Authorization: Bearer), the one
 * the sign-in hands the app. The app reaches it through the setting alretra.youtube.url (e.g.
 * http://127.0.0.1:8091/). Start: new YouTubeStandIn(port, ingest).start(), or
 * java com.standin.youtube.YouTubeStandIn [port] [ingestPort].
 */
public class YouTubeStandIn {
    private static final JsonFactory JSON = JacksonFactory.getDefaultInstance();
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    private final int port;
    private final IngestStandIn ingest;
    private final SecureRandom random = new SecureRandom();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Channel> channels = new LinkedHashMap<>();
    private final Map<String, LiveBroadcast> broadcasts = new LinkedHashMap<>();
    private final Map<String, LiveStream> streams = new LinkedHashMap<>();
    private HttpServer server;

    public YouTubeStandIn(int port, IngestStandIn ingest) {
        this.port = port;
        this.ingest = ingest;
    }

    public YouTubeStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/youtube/v3/", this::handle);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ingest.close();
    }

    /** An access token of a signed-in user: requests carrying it are answered. */
    public void acceptToken(String token) {
        tokens.add(token);
    }

    /** Adds a channel that channels list finds by its user name; returns its id. */
    public synchronized String addChannel(String userName, String title) {
        Channel channel = new Channel().setKind("youtube#channel").setId("UC" + id(22))
                .setSnippet(new ChannelSnippet().setTitle(title).setPublishedAt(new DateTime(System.currentTimeMillis())))
                .setStatistics(new ChannelStatistics().setViewCount(BigInteger.ZERO));
        channels.put(userName, channel);
        return channel.getId();
    }

    /** The broadcasts kept, oldest first (deleted ones are gone). */
    public synchronized List<LiveBroadcast> broadcasts() {
        return new ArrayList<>(broadcasts.values());
    }

    /** The stream bound to this broadcast, or null. */
    public synchronized LiveStream streamOf(LiveBroadcast broadcast) {
        return streams.get(broadcast.getContentDetails().getBoundStreamId());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
                error(ex, 401, "global", "authError", "Invalid Credentials");
                return;
            }
            String path = ex.getRequestURI().getPath().substring("/youtube/v3/".length());
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            synchronized (this) {
                // The part parameter is never read here, so every answer holds the whole resource,
                // while the API returns only the parts named in part.
                switch (method + " " + path) {
                    case "GET channels":
                        Channel channel = channels.get(q.get("forUsername"));
                        send(ex, new ChannelListResponse().setKind("youtube#channelListResponse")
                                .setItems(channel == null ? Collections.emptyList() : Collections.singletonList(channel)));
                        return;
                    case "POST liveBroadcasts":
                        insertBroadcast(ex);
                        return;
                    case "POST liveBroadcasts/bind":
                        bind(ex, q.get("id"), q.get("streamId"));
                        return;
                    case "POST liveBroadcasts/transition":
                        transition(ex, q.get("id"), q.get("broadcastStatus"));
                        return;
                    case "GET liveBroadcasts":
                        // Filters such as mine, id or broadcastStatus and maxResults are ignored
                        // here: every kept broadcast comes back in one page, whereas the API needs
                        // one filter and pages its results, five to a page by default.
                        List<LiveBroadcast> newestFirst = new ArrayList<>(broadcasts.values());
                        Collections.reverse(newestFirst);
                        send(ex, new LiveBroadcastListResponse().setKind("youtube#liveBroadcastListResponse").setItems(newestFirst));
                        return;
                    case "DELETE liveBroadcasts":
                        if (broadcasts.remove(q.get("id")) == null) {
                            error(ex, 404, "youtube.liveBroadcast", "liveBroadcastNotFound", "Broadcast not found");
                        } else {
                            ex.sendResponseHeaders(204, -1);
                            ex.close();
                        }
                        return;
                    case "POST liveStreams":
                        insertStream(ex);
                        return;
                    case "GET liveStreams":
                        List<LiveStream> found = new ArrayList<>();
                        for (String id : q.getOrDefault("id", "").split(",")) {
                            LiveStream stream = streams.get(id);
                            if (stream != null) found.add(withStatus(stream));
                        }
                        send(ex, new LiveStreamListResponse().setKind("youtube#liveStreamListResponse").setItems(found));
                        return;
                    default:
                        error(ex, 404, "global", "notFound", "Not Found");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            error(ex, 400, "global", "badRequest", String.valueOf(e.getMessage()));
        }
    }

    private void insertBroadcast(HttpExchange ex) throws IOException {
        LiveBroadcast b = JSON.fromInputStream(body(ex), LiveBroadcast.class);
        b.setId(id(11)).setKind("youtube#liveBroadcast");
        b.getSnippet().setPublishedAt(new DateTime(System.currentTimeMillis()));
        if (b.getStatus() == null) b.setStatus(new LiveBroadcastStatus().setPrivacyStatus("private"));
        b.getStatus().setLifeCycleStatus("created");
        if (b.getContentDetails() == null) b.setContentDetails(new LiveBroadcastContentDetails());
        broadcasts.put(b.getId(), b);
        send(ex, b);
    }

    private void insertStream(HttpExchange ex) throws IOException {
        LiveStream s = JSON.fromInputStream(body(ex), LiveStream.class);
        String key = id(4) + "-" + id(4) + "-" + id(4) + "-" + id(4);
        s.setId(id(22)).setKind("youtube#liveStream");
        s.getSnippet().setPublishedAt(new DateTime(System.currentTimeMillis()));
        s.getCdn().setIngestionInfo(new IngestionInfo().setIngestionAddress(ingest.address()).setStreamName(key));
        streams.put(s.getId(), s);
        ingest.expect(key);
        send(ex, withStatus(s));
    }

    private void bind(HttpExchange ex, String id, String streamId) throws IOException {
        LiveBroadcast b = broadcasts.get(id);
        // A bind without streamId gets 404 here, while the API unbinds the broadcast when streamId
        // is left out.
        if (b == null || !streams.containsKey(streamId)) {
            error(ex, 404, "youtube.liveBroadcast", b == null ? "liveBroadcastNotFound" : "liveStreamNotFound", "Not found");
            return;
        }
        b.getContentDetails().setBoundStreamId(streamId);
        b.getStatus().setLifeCycleStatus("ready");
        send(ex, b);
    }

    private void transition(HttpExchange ex, String id, String to) throws IOException {
        LiveBroadcast b = broadcasts.get(id);
        if (b == null) {
            error(ex, 404, "youtube.liveBroadcast", "liveBroadcastNotFound", "Broadcast not found");
            return;
        }
        String from = b.getStatus().getLifeCycleStatus();
        // A move to testing is not checked against the broadcast's monitor stream here, though the
        // API allows testing only when the monitor stream is enabled.
        boolean allowed = ("testing".equals(to) && from.equals("ready"))
                || ("live".equals(to) && (from.equals("ready") || from.equals("testing")))
                || ("complete".equals(to) && (from.equals("testing") || from.equals("live")));
        if (!allowed) {
            error(ex, 403, "youtube.liveBroadcast", "invalidTransition", "Invalid transition from " + from + " to " + to);
            return;
        }
        LiveStream stream = streams.get(b.getContentDetails().getBoundStreamId());
        if (!"complete".equals(to) && !"active".equals(withStatus(stream).getStatus().getStreamStatus())) {
            error(ex, 403, "youtube.liveBroadcast", "errorStreamInactive", "Stream is inactive");
            return;
        }
        // The new status is set at once here, while the API passes through testStarting or
        // liveStarting before the broadcast reports testing or live.
        b.getStatus().setLifeCycleStatus(to);
        if ("complete".equals(to)) ingest.close();
        send(ex, b);
    }

    /** The stream with its status as the ingest sees it now. */
    private LiveStream withStatus(LiveStream s) {
        String key = s.getCdn().getIngestionInfo().getStreamName();
        String status = ingest.receiving(key) ? "active" : ingest.frames(key) > 0 ? "inactive" : "ready";
        return s.setStatus(new LiveStreamStatus().setStreamStatus(status));
    }

    private String id(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        return sb.toString();
    }

    /** The request's body, unzipped where the client sent it gzip-encoded. */
    private static InputStream body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        return "gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding")) ? new GZIPInputStream(in) : in;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, Object body) throws IOException {
        write(ex, 200, JSON.toString(body));
    }

    /** An error in the API's form: {"error": {"code", "message", "errors": [{"domain", "reason", "message"}]}}. */
    private static void error(HttpExchange ex, int code, String domain, String reason, String message) throws IOException {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("domain", domain);
        detail.put("reason", reason);
        detail.put("message", message);
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", code);
        error.put("message", message);
        error.put("errors", Collections.singletonList(detail));
        write(ex, code, JSON.toString(Collections.singletonMap("error", error)));
    }

    private static void write(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        int ingestPort = args.length > 1 ? Integer.parseInt(args[1]) : 1935;
        YouTubeStandIn api = new YouTubeStandIn(port, new IngestStandIn(ingestPort)).start();
        System.out.println("YouTube API stand-in on http://127.0.0.1:" + api.getPort() + "/, ingest on rtmp://127.0.0.1:" + ingestPort + "/" + IngestStandIn.APP);
    }
}
