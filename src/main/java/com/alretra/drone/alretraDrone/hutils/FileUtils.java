/*
 * Static helpers with no state apart from the XOR key: folder and file housekeeping on
 * java.io.File, one stream copy shared by the asset and URI copies, parsing of the flight-record
 * summaries, the zone list read with Gson, and two byte-to-int conversions that differ only in
 * byte order. Most methods swallow I/O errors, printing them or returning an empty result, so
 * callers see a failure only as missing data.
 */
package com.alretra.drone.alretraDrone.hutils;

import android.content.Context;
import android.net.Uri;

import com.alretra.drone.alretraDrone.api.bean.ZoneBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * File helpers: folders, copying, deleting, sizes, the flight-record summary files (lines
 * "n.label:value", stored XOR-scrambled), the zone list and byte-order helpers of the picture
 * protocol.
 */
public class FileUtils {

    /** The key the record summaries are scrambled with (each character XOR this). */
    static final char XOR_KEY = 0x5A;

    // ------------------------------------------------------------------ folders and files

    /** Makes the folder (and its parents) when it is not there. */
    public static void creatfileDir(String path) {
        // Nothing happens when the path already exists, even if it is a plain file.
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void fileDirExists(String path) {
        // Same as creatfileDir, under another name.
        creatfileDir(path);
    }

    public static boolean DeleteFile(File file) {
        // False for null, for a path that is not there and when delete fails; the short-circuit
        // order keeps exists and delete from running on null.
        return file != null && file.exists() && file.delete();
    }

    /** Deletes the folder (or file) with everything in it. */
    public static void deleteDir(String path) {
        deleteDir(new File(path));
    }

    public static void deleteDir(File file) {
        // Depth first: children are removed before their folder, because File.delete only removes
        // an empty directory. For a plain file listFiles is null, so the file is deleted directly;
        // failed deletes are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }

    /** Deletes every file of the folder whose path is not in keep. */
    public static void cleanUseless(String folder, List<String> keep) {
        File[] files = new File(folder).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // A file is kept when keep holds either its absolute path or its path as built from
            // folder, so callers may list paths in either form; sub-folders are never touched.
            if (f.isFile() && !keep.contains(f.getAbsolutePath()) && !keep.contains(f.getPath())) {
                f.delete();
            }
        }
    }

    /** The size of the file, or of everything in the folder, in bytes. */
    public static long getFileSizes(File file) {
        // Recurses into folders; a missing path or an unreadable folder counts as 0 bytes.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSizes(child);
            }
        }
        return size;
    }

    /** The paths of the files directly in the folder, by name; empty when there is none. */
    public static List<String> getFilesAllName(String path) {
        List<String> list = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files == null) {
            return list;
        }
        // Sorted by name before filtering, so the list comes in name order; sub-folders are
        // skipped, not entered.
        Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
        for (File f : files) {
            if (f.isFile()) {
                list.add(f.getAbsolutePath());
            }
        }
        return list;
    }

    /** The paths of all files under the folder, sub-folders included, by path. */
    public static List<String> getFilesAllNameV2(String path) {
        List<String> list = new ArrayList<>();
        collect(new File(path), list);
        // Sorting whole absolute paths keeps each sub-folder's files together, ordered by folder
        // and then by name.
        java.util.Collections.sort(list);
        return list;
    }

    private static void collect(File dir, List<String> list) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, list);
            } else {
                list.add(f.getAbsolutePath());
            }
        }
    }

    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // Copies in 8 KiB chunks until read returns -1 at the end of the stream; neither stream is
        // closed here, which is left to the caller.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }

    /** Copies what the content URI points at into the file. */
    public static void copyFieUriToInnerStorage(Context context, Uri uri, File dest) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(dest)) {
            // openInputStream can give null; the destination has already been opened by then, so
            // it is left as an empty file.
            if (in != null) {
                copyFile(in, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Copies the detection libraries shipped in the assets (folder "so") to the app's files. */
    public static void copySo(Context context) {
        try {
            // Lists names one level deep under "so" and copies each to filesDir/so under the same
            // name, overwriting an earlier copy; an IOException on any file ends the whole copy,
            // leaving the files copied so far in place.
            String[] names = context.getAssets().list("so");
            if (names == null) {
                return;
            }
            File dir = new File(context.getFilesDir(), "so");
            dir.mkdirs();
            for (String name : names) {
                try (InputStream in = context.getAssets().open("so/" + name);
                     OutputStream out = new FileOutputStream(new File(dir, name))) {
                    copyFile(in, out);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // ------------------------------------------------------------------ record summaries

    /** The text scrambled (or unscrambled: the same operation both ways). */
    public static String XOREncryption(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // XOR applied twice restores each char, which is why one method works both ways: 'A'
            // (0x41) becomes 0x1B and then 0x41 again.
            chars[i] = (char) (chars[i] ^ XOR_KEY);
        }
        return new String(chars);
    }

    /** Writes an unscrambled copy of the scrambled file. */
    public static void UncodeCopyFile(File source, String destPath) {
        try (Writer out = new OutputStreamWriter(new FileOutputStream(destPath), StandardCharsets.UTF_8)) {
            // The whole file is read into memory, unscrambled and written out as UTF-8; the
            // destination is opened first, so a read error leaves it empty.
            out.write(XOREncryption(readAll(source)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The summary's lines "n.label:value" as n -> value. */
    public static Map<String, String> readFileByLines(File file) {
        try {
            return parseSummary(readAll(file));
        } catch (IOException e) {
            // A read error gives an empty map, the same as a file with no valid lines.
            return new LinkedHashMap<>();
        }
    }

    /** The same for a scrambled summary. */
    public static Map<String, String> readFileByLinesEncryption(File file) {
        try {
            // Unscrambles the whole text before splitting, because the newline characters are
            // scrambled too.
            return parseSummary(XOREncryption(readAll(file)));
        } catch (IOException e) {
            return new LinkedHashMap<>();
        }
    }

    static Map<String, String> parseSummary(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : text.split("\n")) {
            int dot = line.indexOf('.');
            int colon = line.indexOf(':');
            // Skips lines with no dot at position 1 or later, and lines whose first colon is
            // missing or comes before the first dot.
            if (dot <= 0 || colon < dot) {
                continue;
            }
            // The key is the text before the first dot, trimmed; the value is everything after the
            // first colon, untrimmed. For example "3.Height:120.5" gives "3" -> "120.5"; a later
            // line with the same number replaces the value but keeps the first line's place in the
            // LinkedHashMap.
            map.put(line.substring(0, dot).trim(), line.substring(colon + 1));
        }
        return map;
    }

    private static String readAll(File file) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            char[] buffer = new char[4096];
            int n;
            // Reads until -1 and keeps the text whole, so the XOR can run on it before it is
            // split.
            while ((n = reader.read(buffer)) > 0) {
                sb.append(buffer, 0, n);
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ zones

    /** The zone list (a JSON array of {code, name, enName}). */
    public static ArrayList<ZoneBean> getZoneDatas(InputStream in) {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // The anonymous TypeToken subclass keeps the ArrayList<ZoneBean> element type for
            // Gson. An empty stream gives null, which becomes an empty list, as does malformed
            // JSON through the catch; closing the reader also closes in.
            ArrayList<ZoneBean> list = new Gson().fromJson(reader, new TypeToken<ArrayList<ZoneBean>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /** The zone with the code, or null. */
    public static ZoneBean getZoneBean(List<ZoneBean> zones, String code) {
        if (zones == null || code == null) {
            return null;
        }
        for (ZoneBean zone : zones) {
            // Exact, case-sensitive match that returns the first zone with the code; a zone whose
            // code is null never matches.
            if (code.equals(zone.getCode())) {
                return zone;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ bytes

    /** Four bytes, most significant first, as an int. */
    public static int byteArrayToInt(byte[] b) {
        int value = 0;
        for (int i = 0; i < 4 && i < b.length; i++) {
            // Shifts in each byte after & 0xff strips its sign, so {0x00,0x00,0x01,0x02} gives
            // 258; with fewer than four bytes only those are combined, and bytes past the fourth
            // are ignored.
            value = value << 8 | (b[i] & 0xff);
        }
        return value;
    }

    /** Up to four bytes, least significant first, as an int (the picture protocol's order). */
    public static int byteArrayToIntV3(byte[] b) {
        int value = 0;
        // Starts from the last of the first four bytes so that the first byte ends lowest:
        // {0x02,0x01,0x00,0x00} gives 258, and so does {0x02,0x01}.
        for (int i = Math.min(4, b.length) - 1; i >= 0; i--) {
            value = value << 8 | (b[i] & 0xff);
        }
        return value;
    }
}
