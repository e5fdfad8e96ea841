/*
 * Reads every address from system properties, with local defaults. The host, port and help-page
 * fields are computed once when the class loads, so a property set later does not change them.
 * serverUrl and toServer read the server property on every call. toServer rebases any URL onto the
 * configured server, keeping only its path and query.
 */
package com.bridalor.drone.bean;

/**
 * Addresses of the drone, its relay and the maker's servers. None is fixed in the code: each comes
 * from a setting (a JVM/system property), and every default points at this machine, where the
 * stand-ins listen.
 * <ul>
 * <li>{@code alretra.drone.host} – the aircraft (direct-line TCP link, picture channel), default 127.0.0.1</li>
 * <li>{@code alretra.drone.port} – the aircraft's TCP port, default 5760</li>
 * <li>{@code alretra.relay.host} – the remote/relay, default 127.0.0.1</li>
 * <li>{@code alretra.joystick.port} – the UDP port the remote's sticks arrive on, default 14551</li>
 * <li>{@code alretra.server.url} – the maker's web and API servers, default http://127.0.0.1:8090</li>
 * </ul>
 */
public class CommonUrl {

    public static final String DRONE_HOST = "alretra.drone.host";
    public static final String DRONE_PORT = "alretra.drone.port";
    public static final String RELAY_HOST = "alretra.relay.host";
    public static final String JOYSTICK_PORT = "alretra.joystick.port";
    public static final String SERVER_URL = "alretra.server.url";

    public static String alretraHeadIp = System.getProperty(DRONE_HOST, "127.0.0.1");
    public static String alretraHeadPort = System.getProperty(DRONE_PORT, "5760");
    public static String alretraRelayIp = System.getProperty(RELAY_HOST, "127.0.0.1");
    /**
     * picIp reads the same property as alretraHeadIp, so both start as the same host.
     */
    public static String picIp = System.getProperty(DRONE_HOST, "127.0.0.1");
    /**
     * Parsed at class load: a non-numeric property makes Integer.parseInt throw, and the class
     * then fails to initialize.
     */
    public static int H_JOYSTICK_RECEIVE_PORT = Integer.parseInt(System.getProperty(JOYSTICK_PORT, "14551"));

    // Web pages; the callers append the language.
    public static String term_us = serverUrl() + "/terms/use/";
    /**
     * Built once at class load from serverUrl(), so these keep the server configured at that
     * moment.
     */
    public static String term_private = serverUrl() + "/terms/privacy/";
    public static String USB_CONNECT_EN = serverUrl() + "/help/usb-connect/en";
    public static String USB_CONNECT_CN = serverUrl() + "/help/usb-connect/zh";
    public static String UPDATE_TIPS_EN = serverUrl() + "/help/update-tips/en";
    public static String UPDATE_TIPS_CN = serverUrl() + "/help/update-tips/zh";

    /** The servers' base address, without a trailing slash. */
    public static String serverUrl() {
        String url = System.getProperty(SERVER_URL, "http://127.0.0.1:8090");
        // Only one trailing slash is removed, so a value ending in two slashes keeps one.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * The address a request really goes to: an absolute http(s) URL keeps its path and query and
     * gets the configured server in place of its scheme, host and port; a relative path is joined
     * to the server.
     */
    public static String toServer(String url) {
        // A null URL yields the bare server address.
        if (url == null) {
            return serverUrl();
        }
        String rest;
        int scheme = url.indexOf("://");
        if (scheme >= 0) {
            // The kept part starts at the first slash after the host. A URL whose path is
            // /api/v1?x=1 becomes serverUrl() + /api/v1?x=1, and one with no path becomes
            // serverUrl() + /.
            int slash = url.indexOf('/', scheme + 3);
            rest = slash < 0 ? "/" : url.substring(slash);
        } else {
            // A relative path gets a leading slash if it lacks one, so help/a becomes serverUrl()
            // + /help/a.
            rest = url.startsWith("/") ? url : "/" + url;
        }
        return serverUrl() + rest;
    }
}
