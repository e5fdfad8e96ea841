/*
 * Runs a QR code scanner and returns the first non-empty result to the caller. onStart checks the
 * camera permission and either starts the scanner or requests the permission, and
 * onRequestPermissionsResult starts the scanner once it is granted. onStop stops the camera, so
 * each return to the foreground goes through the check again. Decoded text arrives through the
 * QRCodeView delegate and goes back to the caller as the extra "scanResult" with RESULT_OK.
 */
package com.alretra.drone.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityScanCodeBinding

class ScanCodeActivity : BaseActivity<BasePresenter, ActivityScanCodeBinding>(),
    QRCodeView.Delegate {


    private val permissions = arrayOf(Manifest.permission.CAMERA)


    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        initTitle()
    }

    private fun initTitle() {
        mVBind.ntbAbnormal.setNtbWhiteBg(false)
        mVBind.ntbAbnormal.setTitleText(getString(R.string.scan))

        mVBind.ntbAbnormal.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                this@ScanCodeActivity.finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LogX.e("已获取权限")
            initZBarView()
        }else{
            // Request code 1000 must match the check in onRequestPermissionsResult. If the user
            // denies, the scanner is never started and the screen stays idle.
            ActivityCompat.requestPermissions(this, permissions, 1000)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000 && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            initZBarView()
        }
    }

    /**
     * Runs on each onStart while the permission is held, because onStop stops the camera. The
     * delegate is set first so that scan and brightness callbacks reach this activity.
     */
    private fun initZBarView() {
        mVBind.zbarview.setDelegate(this)
        mVBind.zbarview.startCamera()
        mVBind.zbarview.startSpotAndShowRect()
    }


    override fun onScanQRCodeSuccess(result: String?) {

        // A null or empty result keeps the scanner open without returning, but the vibration below
        // still fires for every callback.
        if (!TextUtils.isEmpty(result)) {
            val intent = Intent()
            intent.putExtra("scanResult", result)
            setResult(RESULT_OK, intent)
            finish()
        }
        vibrate()
    }

    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }


    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态，接入方也可以根据 isDark 的值来实现其他交互效果
        var tipText = mVBind.zbarview.scanBoxView.tipText
        // trimIndent drops the blank first and last lines and the shared indentation, so the tip
        // becomes a newline followed by the tips string and sits on its own line under the
        // existing text.
        val ambientBrightnessTip = ("\n            \n            " +
                resources.getString(R.string.strScanTips3) + "\n            ").trimIndent()
            if (isDark) {
                if (!tipText.contains(ambientBrightnessTip)) {
                    tipText = tipText + ambientBrightnessTip
                    mVBind.zbarview.scanBoxView.setTipText(tipText)
                }
            } else {
                if (tipText.contains(ambientBrightnessTip)) {
                    // Cuts the text at the tip, dropping the tip and anything after it.
                    tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip))
                    mVBind.zbarview.scanBoxView.setTipText(tipText)
                }
            }

    }

    override fun onScanQRCodeOpenCameraError() {
        LogX.e("打开相机出错")
    }

    override fun onStop() {
        mVBind.zbarview.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        mVBind.zbarview.onDestroy()
        super.onDestroy()
    }

}
