/*
 * Extracts every entry of a zip archive into a target folder, creating folders as needed and
 * overwriting files that have the same name. Each entry's resolved path is checked against the
 * target folder. The first entry that would land outside it stops the whole extraction with an
 * IOException, and files already written are left in place.
 */
package com.priroLin.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Zip helpers.
 */
public class ZipUtils {

    /**
     * Unpacks the zip file zipFileString into the folder outPathString, keeping its folder
     * structure.
     */
    public static void UnZipFolder(String zipFileString, String outPathString) throws Exception {
        File outDir = new File(outPathString);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        try (ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString))) {
            ZipEntry zipEntry;
            byte[] buffer = new byte[8192];
            while ((zipEntry = inZip.getNextEntry()) != null) {
                File target = new File(outDir, zipEntry.getName());
                // Canonical paths resolve ".." and symbolic links, so an entry named "../x"
                // resolves beside the target folder and is refused.
                String outCanonical = outDir.getCanonicalPath();
                String targetCanonical = target.getCanonicalPath();
                // The separator in the prefix keeps a sibling folder such as "out2" from passing
                // as inside "out".
                if (!targetCanonical.equals(outCanonical)
                        && !targetCanonical.startsWith(outCanonical + File.separator)) {
                    throw new IOException("Zip entry is outside the target folder: " + zipEntry.getName());
                }
                if (zipEntry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // An archive may list files without entries for their folders, so the parent is
                // created here.
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (FileOutputStream out = new FileOutputStream(target)) {
                    int len;
                    // read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((len = inZip.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
