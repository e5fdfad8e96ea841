// Stand-in for TakePhoto (org.devio.takephoto, com.jph.takephoto:takephoto_library 4.x), which no registry
// serves: the camera and storage permissions of the pickers. Capture needs CAMERA, picking from
// the gallery needs read access to images (READ_MEDIA_IMAGES from Android 13,
// READ_EXTERNAL_STORAGE before).
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    public static final int REQUEST_PERMISSIONS = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED, ONLY_CAMERA_DENIED, ONLY_STORAGE_DENIED
    }

    private static String storagePermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * TakePhoto's own manager also asks for WRITE_EXTERNAL_STORAGE on capture and uses that
     * permission for the gallery; this stub asks only CAMERA for capture and read access to images
     * for the gallery.
     */
    private static String[] needed(Method method) {
        String name = method.getName();
        if (name.startsWith("onPickFromCapture")) {
            return new String[]{Manifest.permission.CAMERA};
        }
        if (name.startsWith("onPickFromGallery") || name.startsWith("onPickMultiple")) {
            return new String[]{storagePermission()};
        }
        return new String[0];
    }

    /** GRANTED or NOT_NEED when the call may run now; WAIT after asking the user. */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String[] permissions = needed(method);
        if (permissions.length == 0) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        return TPermissionType.WAIT;
    }

    /** The outcome of the permission request started by checkPermission, or null for another request. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return null;
        }
        boolean cameraDenied = false;
        boolean storageDenied = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (Manifest.permission.CAMERA.equals(permissions[i])) {
                    cameraDenied = true;
                } else {
                    storageDenied = true;
                }
            }
        }
        if (cameraDenied && storageDenied) {
            return TPermissionType.DENIED;
        }
        if (cameraDenied) {
            return TPermissionType.ONLY_CAMERA_DENIED;
        }
        if (storageDenied) {
            return TPermissionType.ONLY_STORAGE_DENIED;
        }
        return TPermissionType.GRANTED;
    }

    /** Runs the held-back call once granted; a refusal is reported to the listener as a failure. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (type == null) {
            return;
        }
        if (type == TPermissionType.GRANTED) {
            if (invokeParam != null) {
                try {
                    invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                } catch (ReflectiveOperationException e) {
                    listener.takeFail(TResult.of(TImage.of("")), e.toString());
                }
            }
        } else if (type != TPermissionType.WAIT && type != TPermissionType.NOT_NEED) {
            // TakePhoto's own manager reports a refusal with a text taken from its string
            // resources; this stub's message just names the enum value.
            listener.takeFail(TResult.of(TImage.of("")), "permission denied: " + type);
        }
    }
}
