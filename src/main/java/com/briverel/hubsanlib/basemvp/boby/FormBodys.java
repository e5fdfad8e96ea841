/*
 * Builds a form-encoded request body: Builder percent-encodes each name and value as UTF-8 and
 * joins the pairs with '&'. build freezes the text into bytes once, so contentLength is exact and
 * writeTo can be repeated on a retry.
 */
package com.briverel.hubsanlib.basemvp.boby;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 表单请求体（application/x-www-form-urlencoded），值可为任意类型，按字符串提交。
 */
public final class FormBodys extends RequestBody {
    private static final MediaType CONTENT_TYPE = MediaType.get("application/x-www-form-urlencoded");

    private final byte[] content;

    private FormBodys(String encoded) {
        this.content = encoded.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public long contentLength() {
        return content.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(content);
    }

    public static final class Builder {
        private final StringBuilder encoded = new StringBuilder();

        /** 值为 null 时提交空字符串 */
        public Builder add(String name, Object value) {
            if (encoded.length() > 0) encoded.append('&');
            // URLEncoder writes spaces as '+': add("a b", null) followed by add("n", 1) gives
            // a+b=&n=1. build does not reset the builder, so a second build repeats all earlier
            // pairs.
            encoded.append(encode(name)).append('=').append(encode(value == null ? "" : String.valueOf(value)));
            return this;
        }

        public FormBodys build() {
            return new FormBodys(encoded.toString());
        }

        private static String encode(String s) {
            try {
                return URLEncoder.encode(s, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
    }
}
