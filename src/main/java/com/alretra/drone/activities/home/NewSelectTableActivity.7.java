package com.alretra.drone.activities.home;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.IxbeNex.common.msg_file_transfer_protocol;
import com.ralbeNia.bean.ForbidAreaBean;
import com.ralbeNia.utils.MapUtil;
import com.google.gson.Gson;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.briverel.hubsanlib.commonutils.ToastUtils;
import com.alretra.drone.activities.mvp.noFlyFile.NoFlyFileSend;
import com.alretra.drone.databinding.NewselectTableActivityBinding;
import com.alretra.drone.h517A.common.AirConstant;
import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.alretraDrone.api.bean.ForbidAreaInfoBean;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.bean.Common;
import com.alretra.drone.utils.APPSetting;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.lxj.feedback.helper.SystemErrorUpload;
import com.priroLin.utils.VideoUtil;
import com.elnotix.file.FileRecord;
import com.elnotix.util.SendUtil;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import net.tsz.afinal.http.AjaxCallBack;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewSelectTableActivity extends BaseActivity<BasePresenter, NewselectTableActivityBinding>
        implements NewSelectModelsFragment.OnExitAppListener, AlretraDroneInterfaces.OnDroneListener {

    private String newName;
    private List<String> recordRecords = new ArrayList<>();
    private int sendIndex = 0;
    private Map<String, String> needUploadMap;
    private UserInfoResponse userInfo;
    private AlretraDrone drone;
    private Thread synThread = null;
    private OkHttpClient httpClient = null;
    private int downloadCount = 0;
    private int downloadPosition = 0;
    private List<SendFileInfoBean> forbidNeedUpdateData = new ArrayList<>();
    private int noFlyUpdateStatus = 0;
    private ArrayList<SendFileInfoBean> sendCountList = new ArrayList<>();
    private int sendPosition = 0;
    private int errorCode = -1;
    private int sendFileProgress = 0;
    private SendFileInfoBean itemFile = null;

        public void sendLogToNoLogin(String filePath) {
            LogX.e("fallLog-----上传 :" + filePath);
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        // The upload callback needs a Looper on this thread; Looper.loop blocks
                        // this thread until the loop is quit.
                        Looper.prepare();

                        String logName = filePath;

                        // 上传名格式：Alretra2Auto_前缀_文件名
                        String logPreName = "";
                        // Paths with no entry in the map get an empty prefix, so the name becomes
                        // "Alretra2Auto__name".
                        if (needUploadMap.containsKey(filePath)){
                            logPreName = needUploadMap.get(filePath);
                        }
                        String preString = "Alretra2Auto";
                        newName = preString + "_" + logPreName + "_" +  logName;
                        // A trailing slash is dropped so the zip name does not end in "/.zip".
                        if (newName.endsWith("/")) {
                            newName = newName.substring(0, newName.length() - 1);
                        }

                        if (!new File(FileRecord.txtrecordFilePathNoLogin).exists()) {
                            new File(FileRecord.txtrecordFilePathNoLogin).mkdirs();
                        }
                        String cmd = FileRecord.txtrecordFilePathNoLogin + filePath;

                        if (new File(cmd).exists()) {

                            zipfile = FileRecord.getFileRecord().zipFile(cmd, newName + ".zip");
                            LogX.e("自动上传：" + cmd + "   " + newName + ".zip");
                            if (zipfile != null) {
                                LogX.e("path2:" + zipfile.getAbsolutePath());
                                // Going through Float loses precision: a float keeps only about 7
                                // significant digits, so the seconds value is rounded, not exact.
                                Float f = Float.valueOf(System.currentTimeMillis() + 0);
                                long time = (long) (f / 1000.0f);

                                newName = newName + ".zip";
                                String sign = SystemErrorUpload.digest(newName + "UPLOAD_SIGN_SALT_PLACEHOLDER");
                                String type = "";
                                // Only the "Alretra2Analysis" prefix is sent as the common log
                                // type; every other prefix, including empty, is sent as special.
                                if ((logPreName != null) && (logPreName.equalsIgnoreCase("Hubsan2Analysis"))){
                                    type = Common.FlyLog_type.FLYLOG_COMMON.getValue() + "";
                                }else {
                                    type = Common.FlyLog_type.FLYLOG_SPECIAL.getValue() + "";
                                }
                                SendUtil.uploadJsonRecordFile_new("" + time, newName, type, sign, preString, zipfile, uploadCallBack);
                            }
                        } else {
                            // A missing local file is skipped by moving straight to the next
                            // record.
                            uploadNext();
                        }


                        Looper.loop();
                    } catch (Exception e) {
                        LogX.e("fallLog-----上传错误 =" + e.getMessage());
                    }

                }
            }).start();

        }

        private void uploadNext() {
            if (zipfile != null) {
                zipfile.delete();
            }
            FileRecord.cleanUpload();

            // The outer check already ensures sendIndex + 1 is in range, so the inner check always
            // holds after the increment. The choice between sendLogToUs and sendLogToNoLogin is
            // made again for each record, depending on whether userInfo is set at that moment.
            if (recordRecords.size() > sendIndex + 1) {
                sendIndex++;
                if (sendIndex < recordRecords.size()) {
                    if (userInfo != null) {
                        sendLogToUs(recordRecords.get(sendIndex));
                    } else {
                        sendLogToNoLogin(recordRecords.get(sendIndex));
                    }

                }
            }
        }

        /**
         * 获取禁飞区数据信息
         */
        private void getForbidAreaInfo(){
            HubApi.getForbidAreaInfo(new AjaxCallBack<String>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(String info) {
                    super.onSuccess(info);
                    if(!TextUtils.isEmpty(info)) {
                        try {
                            FileRecord.saveJsonFile(info, MapUtil.forbidResultPath);
                            ForbidAreaInfoBean data = new Gson().fromJson(info, ForbidAreaInfoBean.class);
                            PreferencesUtils.getInstance().putString("FORBID_RESULT",info);
                            APPSetting.hasQueryForbidAreaInfo = true;
                            APPSetting.forbidData.clear();
                            // The old cached list is cleared before this check, so an empty server
                            // list leaves forbidData empty and starts no download.
                            if(data.getData().isEmpty()) return;
                            else APPSetting.forbidData = data.getData();

                            // The counters and the queue are reset before a new walk, so every
                            // entry is counted and queued again from the start.
                            downloadCount = 0;
                            downloadPosition = 0;
                            sendCountList.clear();

                            downloadForbidAreaFile(data.getData());


                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                }
            });
        }

        boolean hasError;
        File zipfile;

        /**
         * Walks the server list one entry per call, using downloadPosition as the cursor. Each
         * step either skips the entry, keeps the local copy, or downloads it on a worker thread
         * that calls back here on the UI thread. The end of the list is reached once
         * downloadPosition is past the last index.
         */
        private void downloadForbidAreaFile(List<ForbidAreaInfoBean.ForbidAreaInfo> data) {
            if (downloadPosition > data.size() - 1) {
                // When downloadCount is zero, nothing new was fetched, so the JSON rebuild and the
                // send to the aircraft are skipped.
                if(downloadCount > 0){
                    MapUtil.updateForbidJsonData();//更新禁飞区JSON文件
                    noFlyUpdateStatus = 1;
                    dealSendNoFlyFileToAir();
                }
                return;
            }

            //1、对比下载的文件信息
            String myAreaCode = APPSetting.countryCode;
            // When the country code is empty, the area code of the device context is used instead.
            if(myAreaCode.isEmpty()) {
                myAreaCode = Utils.getAreaCode(mBContext);
            }
            // An empty mark means the entry applies to every region; otherwise the entry is
            // skipped unless the mark contains this device's area code.
            if(!data.get(downloadPosition).getMark().isEmpty() && !data.get(downloadPosition).getMark().contains(myAreaCode)) {
                Log.i("chen","当前区域不在配置的更新区域中 当前区域code=${areaCode}  配置的区域为${data[downloadPosition].mark}");
                downloadPosition++;
                if (downloadPosition > data.size() - 1) {
                    MapUtil.updateForbidJsonData();//更新禁飞区JSON文件
                    noFlyUpdateStatus = 1;
                    dealSendNoFlyFileToAir();
                }else {
                    downloadForbidAreaFile(data);
                }
                return;
            }

            String savePath = MapUtil.forbidPath + data.get(downloadPosition).getFilename();
            String saveTempPath = MapUtil.forbidTempPath + data.get(downloadPosition).getFilename();
            // The file name comes from the server response, so both the final and the temp path
            // must stay inside their folders; an entry that escapes is skipped like an unmatched
            // region.
            if (!isInsideFolder(MapUtil.forbidPath, savePath) || !isInsideFolder(MapUtil.forbidTempPath, saveTempPath)) {
                downloadPosition++;
                if (downloadPosition > data.size() - 1) {
                    MapUtil.updateForbidJsonData();//更新禁飞区JSON文件
                    noFlyUpdateStatus = 1;
                    dealSendNoFlyFileToAir();
                }else {
                    downloadForbidAreaFile(data);
                }
                return;
            }
            File forbidFile = new File(savePath);
            if(forbidFile.exists()){
                String forbidResultInfo = "";
                try {
                    FileInputStream fis_confirm = new FileInputStream(forbidFile);
                    byte[] buffer_confirm;
                    // The whole file is read into one buffer, so the length has to fit in an int;
                    // any failure deletes the file and leaves the content empty, which then fails
                    // the JSON check and forces a download.
                    buffer_confirm = new byte[Integer.parseInt("" + forbidFile.length())];
                    fis_confirm.read(buffer_confirm);
                    byte[] fileData = FileRecord.decodeByte(buffer_confirm, buffer_confirm.length);
                    forbidResultInfo = new String(fileData);
                }catch (Exception e){
                    forbidFile.delete();
                }

                // 内容不是JSON时删除本地文件并重新下载
                boolean isJson = true;
                try{
                    JSONObject jsonObject = new JSONObject(forbidResultInfo);
                }catch (JSONException ex1){
                    try {
                        JSONArray jsonArray = new JSONArray(forbidResultInfo);
                    } catch (JSONException ex2) {
                        File file = new File(savePath);
                        if(file.exists()) file.delete();
                        isJson = false;
                    }
                }

                if (isJson) {
                try {
                    //时间对比一直 否则重新再下载
                    ForbidAreaBean data_recode = new Gson().fromJson(forbidResultInfo, ForbidAreaBean.class);
                    // When the compare returns false, the local copy is kept: it is queued for
                    // sending and the walk moves on without downloading. When the times differ
                    // otherwise, the file is deleted and falls through to the download. When they
                    // are equal, the file is queued and still falls through to the download below.
                    if (!TimeUtil.compareTimeLegacy(data.get(downloadPosition).getUpdate_time(), data_recode.getUpdate_time())) {
                        addToSendList(data.get(downloadPosition), savePath);
                        downloadPosition++;
                        downloadForbidAreaFile(data);
                        return;
                    } else if (!Objects.equals(data.get(downloadPosition).getUpdate_time(), data_recode.getUpdate_time())) {
                        forbidFile.delete();
                    }
                    else {
                        addToSendList(data.get(downloadPosition), savePath);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                }
            }

            hasError = false;
            if (null == httpClient) {
                httpClient = new OkHttpClient();
            }
            synThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        if (NewSelectTableActivity.this.mBContext == null) {//退出界面停止同步数据
                            synThread = null;
                        } else {
                            // downloadPosition is read when the thread runs, not when it is
                            // created; this relies on the walk not advancing until this thread's
                            // UI callback does so.
                            Request request = new Request.Builder().url(data.get(downloadPosition).getUrl()).build();
                            Response response = httpClient.newCall(request).execute();

                            // A status other than 200 leaves hasError false and no file written,
                            // yet the callback below still counts the entry as downloaded and
                            // queues it.
                            if (response.code() == 200) {
                                //判断temp文件是否存在
                                File file = new File(saveTempPath);
                                if(file.exists()) file.delete();

                                InputStream is = response.body().byteStream();
                                FileOutputStream fos = null;
                                byte[] datas = new byte[1024];
                                try {
                                    fos = new FileOutputStream(new File(saveTempPath));
                                    int read;
                                    while ((read = is.read(datas)) != -1) {
                                        byte[] byteData = datas;
                                        // Each chunk is transformed with the same read count as
                                        // the write, so the file on disk holds the encoded form
                                        // that the decodeByte step above expects.
                                        byteData = FileRecord.encryByte(byteData, read);
                                        fos.write(byteData, 0, read);
                                        fos.flush();
                                    }
                                } catch (Exception e) {
                                    hasError =true;
                                    e.printStackTrace();
                                }finally {
                                    try {
                                        is.close();
                                    } catch (IOException e) {
                                        hasError =true;
                                    }
                                    try {
                                        fos.close();
                                    } catch (IOException e) {
                                        hasError =true;
                                    }
                                    //【更新】
                                    File saveFile = new File(savePath);
                                    if(saveFile.exists()) saveFile.delete();
                                    VideoUtil.copyFile(saveTempPath,savePath);
                                }
                            }
                        }
                    } catch (Exception e) {
                        hasError =true;
                    }finally {
                        // If the activity context is gone, no UI callback is posted, so the walk
                        // ends silently.
                        if (NewSelectTableActivity.this.mBContext != null) {//退出界面停止同步数据
                        NewSelectTableActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On error the walk stops here: position is not advanced and no
                                // further entry is tried.
                                if (!hasError) {
                                    addToSendList(data.get(downloadPosition),savePath);
                                    downloadCount++;
                                    downloadPosition++;
                                    if (downloadPosition > data.size() - 1) {
                                        MapUtil.updateForbidJsonData();//更新禁飞区JSON文件
                                        noFlyUpdateStatus = 1;
                                        dealSendNoFlyFileToAir();
                                    } else {
                                        downloadForbidAreaFile(data);
                                    }
                                }
                            }
                        });
                        }
                    }
                }
            };
            synThread.start();
    }

    private static boolean isInsideFolder(String base, String path) {
        try {
            // Canonical paths resolve ".." and symbolic links, so a server file name like "../x"
            // that climbs out of the folder fails the check below; an IOException counts as
            // outside.
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            // Requiring the separator after the base path stops a sibling such as "forbid2/x" from
            // passing as inside "forbid", and it also rejects a path equal to the base folder
            // itself.
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 添加到进待发送的任务中，最大限制为15k
     *
     * @param info
     */
    private void addToSendList(ForbidAreaInfoBean.ForbidAreaInfo info, String savePath) {
        // Only files smaller than 15 * 1024 = 15360 bytes are queued for the aircraft; the size
        // reported by the server is used, not the size on disk.
        if (info.getFile_size() < 15 * 1024) {  //只同步小于15K的文件
            SendFileInfoBean itemData = new SendFileInfoBean();
            itemData.setFileSize(info.getFile_size());
            // The id is position + 1, so the first list entry gets id 1; isCurPageData matches
            // replies from the aircraft against this id.
            itemData.setId(downloadPosition + 1);
            itemData.setPath(savePath);
            itemData.setName(info.getFilename());
            itemData.setSign(info.getSign());
            itemData.setIs_force(info.getIs_force());
            itemData.setUpdateTime(info.getUpdate_time());
            sendCountList.add(itemData);
        }
    }

        /**
         * 禁飞区到飞控
         */
        private void dealSendNoFlyFileToAir(){
            // Any pending send message is cleared first, so a repeated call does not post a second
            // message.
            noFlyHandler.removeMessages(1);
            //是否支持禁飞区
            if(!drone.airBaseParameters.isSuportNoFlySync()){
                Log.i("chen","不支持禁飞区同步");
                return;
            }
            Log.i("chen","支持禁飞区同步，检查文件是否需要更新");
            //开始更新文件
            if (drone.airConnectionStatus.isAirConnection()) {
                // Only the entry at sendPosition is prepared here; sendPosition is not reset, so a
                // second walk continues from where the last send stopped.
                if(sendCountList.size() > sendPosition) {
                    itemFile = sendCountList.get(sendPosition);
                    noFlyHandler.sendMessage(Message.obtain(noFlyHandler,1));
                }
            }
        }

        /**
         * 开始文件同步
         */
        private void stepBegin(){
            noFlyHandler.removeMessages(1);
            // This reads forbidNeedUpdateData, not sendCountList, so it only proceeds when that
            // list has an entry at sendPosition.
            if (drone.airConnectionStatus.isAirConnection()&& forbidNeedUpdateData.size() > sendPosition) {
                itemFile = forbidNeedUpdateData.get(sendPosition);
                File file = new File(MapUtil.forbidPath + itemFile.getName());
                // The name is joined to the forbid folder and checked like downloads are, so a
                // name that escapes the folder is reported as missing.
                if(!isInsideFolder(MapUtil.forbidPath, file.getPath()) || !file.exists()) {
                    ToastUtils.showLong("文件不存在");
                    return;
                }
                itemFile.setFileSize(file.length());
                itemFile.setPath(file.getPath());
                // The file size is parsed back into an int, so the file must be under
                // Integer.MAX_VALUE bytes.
                drone.sendMsgAPIH517A.sendTransferStepBegin(itemFile.getName(),Integer.parseInt("" + itemFile.getFileSize()),itemFile.getUpdateTime(),itemFile.getId(),false);
                noFlyHandler.sendMessage(Message.obtain(noFlyHandler,1));
            }
        }

        /**
         * 获取飞行的文件同步状态（如禁飞区或地图更新进度）
         */
        private void getDownloadStatus(String fileName,int type){
            drone.sendMsgAPIH517A.sendGetDownloadStatus(fileName,type);
        }

        /**
         * 应答文件进度
         * @param msg
         */
        private void sendTransferStepUploadStatusAck(msg_file_transfer_protocol msg){
            // This assumes forbidNeedUpdateData has an entry at sendPosition; an empty list throws
            // IndexOutOfBoundsException.
            itemFile = forbidNeedUpdateData.get(sendPosition);
            drone.sendMsgAPIH517A.sendAckNoFLyFile(itemFile.getName(),errorCode,(int) itemFile.getFileSize() ,sendFileProgress , itemFile.getId());
        }

        /**
         * 应答文件升级下载
         * @param msg
         */
        private void sendTransferStepDownloadAck(msg_file_transfer_protocol msg){
            itemFile = forbidNeedUpdateData.get(sendPosition);
            drone.sendMsgAPIH517A.sendAckDownloadFile(itemFile.getName(),errorCode,(int) itemFile.getFileSize(),sendFileProgress,itemFile.getId());
        }

        /**
         * 文件开始下载应答
         * @param msg
         */
        private void getTransferStepBeginAck(msg_file_transfer_protocol msg){
            // The first payload byte is the result code: success starts the file transfer, "not
            // update" skips to the next file, and any other code stops sending.
            short result = msg.payload[0];
            if(result == AirConstant.TransferAckResult.TransferAckResultSuccess.getValue()){
                NoFlyFileSend.getInstance(mBContext).sendFile(itemFile,drone);
            }else if(result == AirConstant.TransferAckResult.TransferAckResultNotUpdateError.getValue()){
                // The skip is done by moving sendPosition forward, and stepBegin then picks the
                // next entry.
                sendPosition++;
                stepBegin();
            }else{
                noFlyHandler.removeMessages(1);
                NoFlyFileSend.getInstance(mBContext).exit(true);
            }
        }

        /**
         * 当前页面数据
         * @param id
         * @param msg
         * @return
         */
        private boolean isCurPageData(int id ,msg_file_transfer_protocol msg){
            if(itemFile == null) return false;
            // A reply counts as ours only when both the id matches the current item and the target
            // component is the forbid area file type.
            if( !(id == itemFile.getId() && msg.target_component == AirConstant.FileFuncType.HBSFileFuncTypeForbidArea.getValue()) )
                return false;
            else return true;
        }

}
