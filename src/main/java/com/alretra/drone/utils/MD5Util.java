/*
 * The text and file methods each take a new MessageDigest per call and share one hex encoder. The
 * file methods stream in 8 KB blocks, so a large file never has to fit in memory, and they turn
 * read errors into "".
 */
package com.alretra.drone.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests as 32 lower-case hex digits. */
public class MD5Util {

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this failure is unexpected and is raised
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] digest) {
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Each byte becomes two hex digits, high nibble first; & 0xf drops the sign extension,
            // e.g. (byte) 0xA5 gives "a5" and 0x05 gives "05" with its leading zero kept.
            sb.append(Character.forDigit(b >> 4 & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /** MD5 of the text's UTF-8 bytes. */
    public static String getMD5String(String text) {
        return hex(md5().digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** MD5 of the file's content; "" when it can't be read. */
    public static String getFileMD5String(File file) {
        MessageDigest digest = md5();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the file, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            return hex(digest.digest());
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * MD5 of the file's bytes decoded (FileRecord.decodeByte): what a stored, encoded file holds,
     * as it is sent to the aircraft; "" when it can't be read.
     */
    public static String getDecodeByteFileMD5String(File file) {
        MessageDigest digest = md5();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                // Each block is decoded on its own, and only the first n bytes of the result are
                // hashed.
                digest.update(com.elnotix.file.FileRecord.decodeByte(buffer, n), 0, n);
            }
            return hex(digest.digest());
        } catch (IOException e) {
            return "";
        }
    }
}
