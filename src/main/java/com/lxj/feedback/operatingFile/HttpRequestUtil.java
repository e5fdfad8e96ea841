/*
 * Opens one HTTP connection per call and writes the whole body in order: each form field as its
 * own part, then the file part's header, its bytes and the closing boundary. Only the status code
 * of the reply is read. Any exception from connecting or writing goes to the caller.
 */
package com.lxj.feedback.operatingFile;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Uploads feedback files as multipart/form-data.
 */
public class HttpRequestUtil {
    /**
     * This fixed string separates the parts. A field value or file whose bytes contain it would be
     * split there by the server.
     */
    private static final String BOUNDARY = "---------7d4a6d158c9";

    /**
     * POSTs the form fields params (may be null) and the file to path; true when the server
     * answers 200.
     */
    public static boolean uploadFile(String path, Map<String, String> params, FormFile file) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        // Both limits are 30 seconds, so a stalled connect or read throws instead of waiting
        // without end.
        conn.setConnectTimeout(30 * 1000);
        conn.setReadTimeout(30 * 1000);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Charset", "UTF-8");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        // Try-with-resources closes the stream once the body is written, before the response code
        // is asked for.
        try (DataOutputStream out = new DataOutputStream(conn.getOutputStream())) {
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Each field becomes the boundary line, a disposition line naming the key, a
                    // blank line, the value and CRLF. Keys and values are written without
                    // escaping.
                    out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
                }
            }
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + file.getParameterName()
                    + "\"; filename=\"" + file.getFilname() + "\"\r\nContent-Type: " + file.getContentType()
                    + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            // The file is copied in 8 KB chunks, so a large file is never held in memory whole.
            try (InputStream in = new FileInputStream(file.getFile())) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            // The leading CRLF ends the file bytes, and the trailing "--" marks the last part.
            out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        try {
            // Only 200 counts as success; any other status, even another 2xx, gives false.
            return conn.getResponseCode() == 200;
        } finally {
            // Runs whether getResponseCode returns or throws.
            conn.disconnect();
        }
    }
}
