/*
 * Stand-in for BGAQRCode-ZBar (cn.bingoogolapple.qrcode.zbar.ZBarView), which no registry serves.
 * The camera, scan box and brightness reports come from QRCodeView; decoding a frame needs ZBar's
 * native decoder, which is not available here, so no frame yields a code and scanning goes on
 * until the screen is left.
 */
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        return null;
    }
}
