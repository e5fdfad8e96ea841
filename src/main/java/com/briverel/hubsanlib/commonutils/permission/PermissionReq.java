/*
 * Builds a runtime permission request fluently: with picks an Activity or Fragment, permissions
 * and result store the inputs, and request either answers at once or asks the system for the
 * missing permissions. Listeners wait in a static map keyed by request code until the host
 * forwards its result to onRequestPermissionsResult, which removes the entry and reports. Both
 * paths end in dispatch, so callbacks always arrive in the same order.
 */
package com.briverel.hubsanlib.commonutils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 运行时权限申请：PermissionReq.with(activity).permissions(...).result(listener).request()。
 * Activity/Fragment 的 onRequestPermissionsResult 需转给 {@link #onRequestPermissionsResult}。
 */
public class PermissionReq {
    /**
     * Shared counter for request codes. The first request uses 257, and each later one uses the
     * next value.
     */
    private static final AtomicInteger sRequestCode = new AtomicInteger(0x100);
    /**
     * Listeners awaiting a system answer. An entry lives only from its request until its result
     * arrives.
     */
    private static final SparseArray<ResultListener> sResultListenerArray = new SparseArray<>();

    private Activity mActivity;
    private Fragment mFragment;
    private String[] mPermissions;
    private ResultListener mResultListener;

    private PermissionReq(Activity activity) {
        mActivity = activity;
    }

    private PermissionReq(Fragment fragment) {
        mFragment = fragment;
        // A Fragment that is not yet attached gives a null activity here, which makes request
        // throw.
        mActivity = fragment.getActivity();
    }

    public static PermissionReq with(Activity activity) {
        return new PermissionReq(activity);
    }

    public static PermissionReq with(Fragment fragment) {
        return new PermissionReq(fragment);
    }

    public PermissionReq permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public PermissionReq result(ResultListener listener) {
        mResultListener = listener;
        return this;
    }

    /** 已全部允许时直接回调，否则向系统申请尚未允许的权限 */
    public void request() {
        if (mActivity == null || mPermissions == null) {
            throw new IllegalArgumentException("activity and permissions are required");
        }
        List<String> denied = getDeniedPermissions(mActivity, mPermissions);
        if (denied.isEmpty()) {
            // There is nothing to ask, so the listener hears the empty denied list synchronously,
            // before request returns.
            dispatch(mResultListener, denied);
            return;
        }
        // Masked to 16 bits because the support library rejects request codes that use higher
        // bits. After 65535 the value wraps back to 0.
        int requestCode = sRequestCode.incrementAndGet() & 0xFFFF;
        if (mResultListener != null) {
            // Without a listener nothing is stored, so the later system result is ignored.
            sResultListenerArray.put(requestCode, mResultListener);
        }
        String[] toRequest = denied.toArray(new String[0]);
        if (mFragment != null) {
            mFragment.requestPermissions(toRequest, requestCode);
        } else {
            ActivityCompat.requestPermissions(mActivity, toRequest, requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultListener listener = sResultListenerArray.get(requestCode);
        if (listener == null) {
            return;
        }
        sResultListenerArray.remove(requestCode);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching grant result counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        dispatch(listener, denied);
    }

    /** 尚未允许的权限 */
    public static List<String> getDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static void dispatch(ResultListener listener, List<String> denied) {
        if (listener == null) return;
        listener.onResult(denied);
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied();
            // For example, a denied list of a and b gives the string "a,b".
            listener.onDenied(TextUtils.join(",", denied));
        }
    }
}
