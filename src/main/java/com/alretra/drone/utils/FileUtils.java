/*
 * Each static method passes its arguments unchanged to the method of the same name in
 * alretraDrone.hutils.FileUtils and returns what that method returns. It adds no checks of its
 * own, so null or bad input behaves exactly as it does there.
 */
package com.alretra.drone.utils;

import android.content.Context;
import android.net.Uri;

import com.alretra.drone.alretraDrone.api.bean.ZoneBean;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** The file helpers under their older name; the work is done by alretraDrone.hutils.FileUtils. */
public class FileUtils {

    public static void copyFieUriToInnerStorage(Context context, Uri uri, File dest) {
        com.alretra.drone.alretraDrone.hutils.FileUtils.copyFieUriToInnerStorage(context, uri, dest);
    }

    public static ArrayList<ZoneBean> getZoneDatas(InputStream in) {
        return com.alretra.drone.alretraDrone.hutils.FileUtils.getZoneDatas(in);
    }

    public static ZoneBean getZoneBean(List<ZoneBean> zones, String code) {
        return com.alretra.drone.alretraDrone.hutils.FileUtils.getZoneBean(zones, code);
    }
}
