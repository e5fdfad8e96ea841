// Stand-in for the Aliyun VOD upload SDK's com.aliyun.vod.common.utils.FileUtils (the SDK is not
// served by Maven Central): only the member the app calls, copying a stream into a file.
package com.aliyun.vod.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** Writes everything the stream gives into the file (created or overwritten); the stream stays open. */
    public static void copyInputStreamToFile(InputStream source, File destination) throws IOException {
        File parent = destination.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.isDirectory()) {
            throw new IOException("Directory '" + parent + "' could not be created");
        }
        try (OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = source.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
