/*
 * Stand-in for BGAQRCode-ZBar (cn.bingoogolapple.qrcode.zbar.ZBarView), which no registry serves.
 * The camera, scan box and brightness reports come from QRCodeView; each preview frame's luminance
 * (the Y plane the camera gives first) is decoded with ZXing (com.google.zxing:core) in place of
 * ZBar's native decoder. A frame without a readable code yields null and scanning goes on.
 */
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        }
    }
}
