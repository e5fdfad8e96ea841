/*
 * Copies text to the system clipboard by trimming it and setting it as the primary clip with no
 * label.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtils {


    /**
     * 将字符串复制到粘贴板
     *
     * @param strCopy 要复制到粘贴板的字符串
     */
    public static void copyStringToClipBoard(Context context, String strCopy) {
        // 复制到粘贴板
        ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        // A null strCopy throws here, and surrounding whitespace is dropped, so "  ab " is copied
        // as "ab".
        String trimmed = strCopy.trim();
        ClipData mClipData = ClipData.newPlainText(null, trimmed);
        cm.setPrimaryClip(mClipData);

    }
}
