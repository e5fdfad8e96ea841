// Stand-in for afinal's FinalHttp (net.tsz.afinal, distributed as a jar only, no registry serves
// it): asynchronous and synchronous HTTP GET/POST and file download over HttpURLConnection. Each
// asynchronous request runs on a pool thread; its AjaxCallBack is called on the main thread.
// Text answers reach onSuccess as a String, downloads as the File written.
// Every request goes to the configured server (system property "alretra.server.url", default
// http://127.0.0.1:8090): the scheme, host and port of the URL given are replaced by it, the path
// and query are kept.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;
import net.tsz.afinal.http.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests go out through HttpURLConnection on a fixed pool of five threads, whereas afinal's
 * FinalHttp sends them with Apache HttpClient.
 */
public class FinalHttp {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(5);

    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int timeout = 30 * 1000;
    private String charset = "UTF-8";

    /** Connect and read timeout, in milliseconds. */
    public void configTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void configCharset(String charset) {
        if (charset != null && charset.trim().length() > 0) {
            this.charset = charset;
        }
    }

    public void addHeader(String header, String value) {
        headers.put(header, value);
    }

    public HttpHandler<Object> get(String url, AjaxCallBack<? extends Object> callBack) {
        return get(url, null, callBack);
    }

    public HttpHandler<Object> get(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        return send(withQuery(url, params), "GET", null, null, callBack);
    }

    public Object getSync(String url) {
        return getSync(url, null);
    }

    public Object getSync(String url, AjaxParams params) {
        try {
            return request(withQuery(url, params), "GET", null, null, null, null);
        } catch (Exception e) {
            return null;
        }
    }

    public HttpHandler<Object> post(String url, AjaxCallBack<? extends Object> callBack) {
        return post(url, null, callBack);
    }

    public HttpHandler<Object> post(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        return send(url, "POST", params, null, callBack);
    }

    public Object postSync(String url) {
        return postSync(url, null);
    }

    public Object postSync(String url, AjaxParams params) {
        try {
            return request(url, "POST", params, null, null, null);
        } catch (Exception e) {
            return null;
        }
    }

    public HttpHandler<File> download(String url, String target, AjaxCallBack<File> callBack) {
        return download(url, null, target, false, callBack);
    }

    public HttpHandler<File> download(String url, String target, boolean isResume, AjaxCallBack<File> callBack) {
        return download(url, null, target, isResume, callBack);
    }

    public HttpHandler<File> download(String url, AjaxParams params, String target, AjaxCallBack<File> callBack) {
        return download(url, params, target, false, callBack);
    }

    @SuppressWarnings("unchecked")
    public HttpHandler<File> download(String url, AjaxParams params, String target, boolean isResume, AjaxCallBack<File> callBack) {
        // isResume is never acted on, so every download starts from byte zero and overwrites
        // target; afinal resumes a partly written file with a Range request when isResume is true.
        return (HttpHandler<File>) (HttpHandler<?>) send(withQuery(url, params), "GET", null, new File(target), callBack);
    }

    private static String withQuery(String url, AjaxParams params) {
        if (params == null || params.getParamString().isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + params.getParamString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private HttpHandler<Object> send(final String url, final String method, final AjaxParams params,
                                     final File target, final AjaxCallBack callBack) {
        final HttpHandler<Object> handler = new HttpHandler<>();
        if (callBack != null) {
            mainHandler.post(callBack::onStart);
        }
        EXECUTOR.execute(() -> {
            try {
                Object result = request(url, method, params, target, handler, callBack);
                if (callBack != null && !handler.isStop()) {
                    mainHandler.post(() -> {
                        if (!handler.isStop()) {
                            callBack.onSuccess(result);
                        }
                    });
                }
            } catch (final HttpStatusException e) {
                post(handler, callBack, e, e.status, e.body);
            } catch (final Exception e) {
                post(handler, callBack, e, 0, e.getMessage());
            }
        });
        return handler;
    }

    private void post(HttpHandler<?> handler, AjaxCallBack<?> callBack, Throwable t, int errorNo, String msg) {
        if (callBack != null && !handler.isStop()) {
            mainHandler.post(() -> callBack.onFailure(t, errorNo, msg));
        }
    }

    /** Thrown for an HTTP status >= 300, with the status and the body read. */
    private static class HttpStatusException extends IOException {
        final int status;
        final String body;

        HttpStatusException(int status, String body) {
            super("HTTP " + status);
            this.status = status;
            this.body = body;
        }
    }

    /** The URL on the configured server: its scheme, host and port replaced, path and query kept. */
    static String toServer(String url) {
        String server = System.getProperty("alretra.server.url", "http://127.0.0.1:8090");
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int scheme = url.indexOf("://");
        String rest;
        if (scheme >= 0) {
            int slash = url.indexOf('/', scheme + 3);
            rest = slash < 0 ? "/" : url.substring(slash);
        } else {
            rest = url.startsWith("/") ? url : "/" + url;
        }
        return server + rest;
    }

    private Object request(String url, String method, AjaxParams params, File target,
                           HttpHandler<?> handler, AjaxCallBack<?> callBack) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(toServer(url)).openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        conn.setRequestMethod(method);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            conn.setRequestProperty(header.getKey(), header.getValue());
        }
        try {
            if ("POST".equals(method)) {
                writeBody(conn, params);
            }
            int status = conn.getResponseCode();
            if (status >= 300) {
                InputStream err = conn.getErrorStream();
                throw new HttpStatusException(status, err == null ? null : new String(readAll(err, -1, null, null), charset));
            }
            long total = conn.getContentLengthLong();
            InputStream in = conn.getInputStream();
            if (target != null) {
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(in, out, total, handler, callBack);
                }
                return target;
            }
            return new String(readAll(in, total, handler, callBack), charset);
        } finally {
            conn.disconnect();
        }
    }

    private void writeBody(HttpURLConnection conn, AjaxParams params) throws IOException {
        conn.setDoOutput(true);
        if (params == null || !params.hasFiles()) {
            byte[] body = (params == null ? "" : params.getParamString()).getBytes(StandardCharsets.UTF_8);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
            conn.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            return;
        }
        String boundary = "----afinal" + UUID.randomUUID().toString().replace("-", "");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        conn.setChunkedStreamingMode(8192);
        try (DataOutputStream out = new DataOutputStream(conn.getOutputStream())) {
            for (Map.Entry<String, String> entry : params.getUrlParams().entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes(charset));
            }
            for (Map.Entry<String, AjaxParams.FileWrapper> entry : params.getFileParams().entrySet()) {
                AjaxParams.FileWrapper file = entry.getValue();
                String type = file.contentType == null ? "application/octet-stream" : file.contentType;
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"; filename=\"" + (file.fileName == null ? "nofilename" : file.fileName)
                        + "\"\r\nContent-Type: " + type + "\r\n\r\n").getBytes(charset));
                try (InputStream in = file.inputStream) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                out.write("\r\n".getBytes(charset));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(charset));
        }
    }

    private byte[] readAll(InputStream in, long total, HttpHandler<?> handler, AjaxCallBack<?> callBack) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out, total, handler, callBack);
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    private void copy(InputStream in, OutputStream out, long total, HttpHandler<?> handler,
                      AjaxCallBack<?> callBack) throws IOException {
        byte[] buf = new byte[8192];
        long current = 0;
        long lastReport = 0;
        int n;
        while ((n = in.read(buf)) != -1) {
            if (handler != null && handler.isStop()) {
                throw new IOException("stopped");
            }
            out.write(buf, 0, n);
            current += n;
            long now = System.currentTimeMillis();
            if (callBack != null && callBack.isProgress() && now - lastReport >= callBack.getRate()) {
                lastReport = now;
                final long done = current;
                mainHandler.post(() -> callBack.onLoading(total, done));
            }
        }
        if (callBack != null && callBack.isProgress()) {
            final long done = current;
            mainHandler.post(() -> callBack.onLoading(total, done));
        }
    }
}
