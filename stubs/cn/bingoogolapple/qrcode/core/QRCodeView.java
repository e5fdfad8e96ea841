/*
 * Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core.QRCodeView), which no registry serves.
 * Only the members the project calls: opens the back camera into a preview, draws the scan box,
 * reports the ambient brightness from the preview frames and hands each frame to processData();
 * a non-null result is reported as a scanned code.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

@SuppressWarnings("deprecation")
public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /**
     * Average luma under which the scene counts as dark.
     */
    private static final int DARK_LUMA = 60;

    protected Camera mCamera;
    protected Delegate mDelegate;
    protected final ScanBoxView mScanBoxView;
    private final SurfaceView mPreview;
    private boolean mSpotAble = false;
    private boolean mIsDark = false;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPreview = new SurfaceView(context);
        mPreview.getHolder().addCallback(this);
        mScanBoxView = new ScanBoxView(context);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Decodes one NV21 preview frame; null when it holds no code.
     */
    protected abstract String processData(byte[] data, int width, int height);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new RuntimeException("no camera");
            }
            if (mPreview.getHolder().getSurface() != null && mPreview.getHolder().getSurface().isValid()) {
                mCamera.setPreviewDisplay(mPreview.getHolder());
            }
            mCamera.startPreview();
        } catch (Exception e) {
            mCamera = null;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    /**
     * This arms the frame callback only if startCamera has already opened the camera. The
     * library's startSpot, which this call runs there, opens the camera itself.
     */
    public void startSpotAndShowRect() {
        mSpotAble = true;
        mScanBoxView.setVisibility(VISIBLE);
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    public void stopCamera() {
        mSpotAble = false;
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mSpotAble || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        reportBrightness(data, size.width * size.height);
        String result = processData(data, size.width, size.height);
        if (result != null && mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        } else if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    private void reportBrightness(byte[] data, int lumaSize) {
        if (lumaSize <= 0) {
            return;
        }
        long sum = 0;
        int count = 0;
        for (int i = 0; i < lumaSize && i < data.length; i += 16) {
            sum += data[i] & 0xff;
            count++;
        }
        boolean dark = count > 0 && sum / count < DARK_LUMA;
        if (dark != mIsDark) {
            mIsDark = dark;
            if (mDelegate != null) {
                mDelegate.onCameraAmbientBrightnessChanged(dark);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            } catch (Exception e) {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeOpenCameraError();
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
