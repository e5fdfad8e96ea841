/*
 * Produces a device identifier that persists across launches in preferences: the first call builds
 * "a", then "id", then a random UUID, and stores it under DEVICE_ID, while later calls return the
 * stored value unchanged. The UUID is kept separately under MYUUID, so rebuilding DEVICE_ID reuses
 * it while that entry survives. getLocalVersion independently reads the app's versionCode.
 */
package com.alretra.drone.alretraDrone.hutils;

import android.content.Context;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StringUtils;
import com.alretra.drone.utils.preference.PreferencesUtils;

import java.util.UUID;

/**
 * 获取deviceId，生成后保存在本地
 */

public class DeviceIdUtil {
    public static String getDeviceId(Context context) {
        String localId = PreferencesUtils.getInstance().getString("DEVICE_ID", "");
        // An empty stored value means no id exists yet; any non-empty value is returned as-is
        // without checking its shape.
        if (!"".equals(localId)) {
            LogX.e("getDeviceId --: " + localId);
            return localId;
        }
        // With a stored UUID u, the result is "a" + "id" + u, for example "aid" followed by the
        // 36-character UUID text.
        StringBuilder sb = new StringBuilder("a");
        try {
            String uuidStr = getUUID(context);
            if (!StringUtils.isEmpty(uuidStr)) {
                sb.append("id");
                sb.append(uuidStr);
                LogX.e("getDeviceId : " + sb);
                PreferencesUtils.getInstance().putString("DEVICE_ID", sb.toString());
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the same "id" + UUID suffix is appended, and the result is then
            // saved and returned below.
            sb.append("id");
            sb.append(getUUID(context));
        }
        LogX.e("getDeviceId : " + sb.toString());
        PreferencesUtils.getInstance().putString("DEVICE_ID", sb.toString());
        return sb.toString();

    }


    /** The app's version code; 0 when the package can't be read. */
    public static int getLocalVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * A random UUID is created and saved only when none is stored, so repeated calls return the
     * same text.
     */
    private static String getUUID(Context context) {
        String uuidStr = PreferencesUtils.getInstance().getString("MYUUID", "");
        if (StringUtils.isEmpty(uuidStr)) {
            UUID uuid = UUID.randomUUID();
            uuidStr = uuid.toString();
            PreferencesUtils.getInstance().putString("MYUUID", uuidStr);
        }
        LogX.e("getUUID : " + uuidStr);
        return uuidStr;
    }


}
