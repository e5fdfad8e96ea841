/*
 * Uploads flight record files through HubApi, sending each one with a signature from MD5Util. A
 * flag picks the fall-log or normal upload. One path first adds info to the record on a background
 * thread and makes a converted copy, while the others upload an existing path straight from the
 * caller's thread.
 */
package com.elnotix.util;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.alretraDrone.hutils.FileUtils;
import com.alretra.drone.utils.MD5Util;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

public class SendUtil {
    public static void uploadRecordFile(String recordFullPath, String logFileName, String newFileFullPath, String info, boolean fallLog, AjaxCallBack callBack) {
        // A new thread does the append, copy and upload, so the method returns before any of it
        // finishes.
        new Thread(() -> {
            // A null or empty info leaves the record unchanged; otherwise info is XOR-encoded by
            // FileUtils and appended before the copy.
            if (info != null && !"".equals(info))
                RecordUtil.appendData(recordFullPath, FileUtils.XOREncryption(info + ""));
            File source = new File(recordFullPath);
            FileUtils.UncodeCopyFile(source, newFileFullPath);
            // The signature is taken after the copy, so it covers the path of the copied file.
            String md5 = MD5Util.getMD5String(newFileFullPath + "");
            LogX.e("fallLog-----上传"+fallLog+" name:" + newFileFullPath + "  sign:" + md5);
            // fallLog picks the fall-log upload over the normal one.
            if (fallLog) {
                HubApi.uploadFile_flyLog_FallLog(md5, logFileName, newFileFullPath, callBack);
            }else {
                HubApi.uploadFile_flyLog(md5, logFileName, newFileFullPath, callBack);
            }
        }).start();
    }

    public static void uploadJsonRecordFile(String logFileName, String fullPath, String info, boolean fallLog, AjaxCallBack callBack) {
        // This runs on the caller's thread, and fullPath is uploaded as it is, with no copy made.
        String md5 = MD5Util.getMD5String(fullPath + "");
        if (fallLog) {
            HubApi.uploadFile_flyLog_FallLog(md5, logFileName, fullPath, callBack);
        }else {
            HubApi.uploadFile_flyLog(md5, logFileName, fullPath, callBack);
        }
    }

    public static void uploadJsonRecordFile_new(String signTime, String sign, String logFileName, String recordFullPath, String extra, File source, AjaxCallBack callBack) {
        // Every argument goes straight to HubApi's asynchronous upload unchanged.
        HubApi.uploadFile_flyLog_new_async(signTime, sign, logFileName, recordFullPath, extra, source, callBack);
    }
}
