/*
 * Copies one stream into another in 8 KB chunks until end of input, then flushes; neither stream
 * is closed here.
 */
package com.priroLin.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream copying of the video editor.
 */
public class FileUtils {

    /** Copies everything from in to out; the caller closes both. */
    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Flushing lets buffered output reach its destination before the caller closes the stream.
        out.flush();
    }
}
