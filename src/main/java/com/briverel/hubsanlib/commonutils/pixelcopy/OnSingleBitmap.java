/*
 * Callback that receives one captured view bitmap from PixelCopyUtils.
 */
package com.briverel.hubsanlib.commonutils.pixelcopy;

import android.graphics.Bitmap;

public interface OnSingleBitmap {
    /** 截到的图，失败时为 null */
    void onAddBitmap(Bitmap secondBitmap);
}
