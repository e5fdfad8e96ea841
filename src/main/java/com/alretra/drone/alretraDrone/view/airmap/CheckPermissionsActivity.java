/*
 * Activity base that asks for location, camera and storage or media permissions through
 * PermissionReq every time it resumes. When the user denies, it opens a dialog that sends them to
 * settings. On API 33 and above it swaps the storage permissions for the media-read set. System
 * grant results are forwarded to PermissionReq, and the back key finishes the activity.
 */
package com.alretra.drone.alretraDrone.view.airmap;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;

public class CheckPermissionsActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    // 所需的全部权限
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    // 所需的全部13权限
    protected String[] needPermissionsUp13 = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.CAMERA
    };

    protected String[] cameraPermissions = {Manifest.permission.CAMERA};

    @Override
    protected void onResume() {
        super.onResume();
        resumeRequestPermission();
    }

    private void resumeRequestPermission() {

        // needPermissions covers devices below API 33.
        String[] permissions = needPermissions;

        if(Build.VERSION.SDK_INT>=33){
            permissions = needPermissionsUp13  ;
        }
        PermissionReq.with(this)
                .permissions(permissions)
                .result(new ResultListener() {
                    @Override
                    public void onGranted() {
                        super.onGranted();
                    }

                    @Override
                    public void onDenied() {
                        // Because onResume runs this request again, returning from the settings
                        // screen re-checks the permissions.
                        PermissionUtil.showGoSetDialog(CheckPermissionsActivity.this,5);
                    }
                }).request();
    }
    /**
     * 权限申请
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and finishes the activity, so the default back handling never
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
