/*
 * Uploads error log files to a log server and removes each one locally once the server accepts it.
 * autoUploadError scans Configure.systemerror_filePath_new on a new thread and hands its entries
 * to UploadForFiles. Called with a null list, UploadForFiles gathers files through
 * FindAllFile.getFile(0) instead. Each file goes out as its own blocking multipart POST, signed
 * with digest over getCurrentTime. A file is deleted and reported to the optional
 * UploadSuccessCallBack only when the reply passes the check. useremail is static, so the value
 * set by any caller prefixes the uploaded names for all instances.
 */
package com.lxj.feedback.helper;

import com.bridalor.drone.bean.CommonUrl;
import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;
import com.lxj.feedback.operatingFile.FindAllFile;
import com.lxj.feedback.utils.Configure;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SystemErrorUpload {
    private Activity activity;
    private OkHttpClient http;
    public boolean isSuccess;
    private List<File> mFileList = new ArrayList<>();
    private FindAllFile findAllFile=new FindAllFile();
    private File file=new File(Configure.filePath);
    /**
     * Shared by all instances; UploadForFiles turns null or empty into "", so the part name
     * becomes "_" followed by the file name.
     */
    public  static String  useremail;
    public static String apperr_autoup="0";
    public static String isUploadErrorLog="0";

    public SystemErrorUpload(Activity activity) {
        this.activity=activity;
    }

    /**
     * Returns the current local time as 14 digits in yyyyMMddHHmmss order, formatted with the
     * system locale from LocaleLibUtil; UploadForFiles both sends this string as a field and signs
     * it.
     */
    public static String getCurrentTime() {
        Locale loc;
        loc= LocaleLibUtil.getSysLanguage();
        Date date=new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMddHHmmss", loc);//定义时间显示格式
        return simpleDateFormat.format(date);
    }
    // 自动上传异常日志
    public  void autoUploadError(){
        // Runs on its own thread because UploadForFiles blocks on each network call.
        new Thread(){
            @Override
            public void run() {
                // Creates the folder on first use so later runs find it; an empty folder ends the
                // thread without sending a request.
                if(!new File(Configure.systemerror_filePath_new).exists()){
                    new File(Configure.systemerror_filePath_new).mkdirs();
                }
                File[] files=new File(Configure.systemerror_filePath_new).listFiles();
                if(files!= null&&files.length>0){
                    List<File> ls=Arrays.asList(files);
                    // Passes the listed entries as they are, so the getFile(0) scan inside
                    // UploadForFiles does not decide what is uploaded here.
                    UploadForFiles(ls,null);
                }
            }
        }.start();
    }
    /**
     * Returns the MD5 of strSrc's bytes in the platform default charset as 32 lowercase hex
     * characters; any exception, including a null strSrc, yields "" instead.
     */
    public  static String digest(String strSrc){
        MessageDigest md =null;
        String strDes=null;

        try{
            byte[] bt= strSrc.getBytes();
            md=MessageDigest.getInstance("MD5");
            md.update(bt);
            byte[] bts=md.digest();
            String des="";
            String tmp=null;
            for(int i=0;i<bts.length;i++){
                tmp= Integer.toHexString(bts[i] & 0xFF);//integer to hexString
                // Pads single-digit values so every byte gives two characters, e.g. 0x0a becomes
                // "0a" rather than "a".
                if(tmp.length() ==1){
                    des +="0";
                }
                des += tmp;
            }
            strDes= des;
        }catch(Exception e){
            e.printStackTrace();
            return "";
        }
        return strDes;
    }
    /**
     * Uploads each existing file as its own request and deletes it only after an HTTP 200 whose
     * body contains "100". isSuccess is reset at the start of each call, so it tells whether a
     * file of this call was uploaded.
     */
    public boolean UploadForFiles(List<File> mFileList1, final UploadSuccessCallBack callBackListener) {
        this.isSuccess = false;
        if (http == null) {
            http = new OkHttpClient();
        }
        if(TextUtils.isEmpty(useremail)){
            useremail="";
        }
        final long pre=System.currentTimeMillis();

        // When external storage is neither mounted nor mounted read-only, nothing is sent and
        // false is returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {

            // Scans the error log tree even when a list was passed; a non-null mFileList1 then
            // replaces the scan result.
            mFileList = findAllFile.getFile(0);
            if (mFileList1!=null){
                mFileList=mFileList1;
            }
            if (this.mFileList != null) {
                for (final File file2 : this.mFileList) {
                    if (file2.exists()) {

                        // Exceptions are caught per file, so a failed request leaves that file in
                        // place and the loop goes on with the next one.
                        try {
                            MultipartBody.Builder builder=new MultipartBody.Builder();
                            builder.setType(MultipartBody.FORM);
                            String timestamp=getCurrentTime();
                            // sign is the MD5 of the timestamp followed by the fixed suffix, so
                            // timestamp and sign must come from the same getCurrentTime value.
                            String sign=digest(timestamp+"YOUR_SIGN_SALT");
                            builder.addFormDataPart("timestamp",timestamp);
                            builder.addFormDataPart("sign",sign);
                            builder.addFormDataPart("app","android");
                            builder.addFormDataPart("file[]",useremail+"_"+file2.getName(), RequestBody.create(MediaType.parse("txt"),file2));
                            RequestBody body=builder.build();
                            Request request=new Request.Builder()
                                    .url(CommonUrl.toServer("https://errorlog.example/Exception_log/api.php"))
                                    .post(body)
                                    .build();
                            // execute() blocks the calling thread until the reply arrives.
                            Response response=http.newCall(request).execute();
                            if(response!=null && response.code()==200){
                                byte[] b=response.body().bytes();
                                String vs=new String(b);
                                // Acceptance means status 200 and a body containing "100"
                                // anywhere; only then is the file deleted, its name passed to the
                                // callback and isSuccess set.
                                if(vs.contains("100")){
                                    file2.delete();
                                    if(callBackListener!=null){
                                        callBackListener.callback(file2.getName());
                                    }
                                    this.isSuccess = true;
                                }
                            }else{
                                System.out.println("upload error");
                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                }
            } else {
                this.isSuccess = false;
            }
        }
        return this.isSuccess;
    }

    /**
     * 删除单个文件
     * @param   filePath    要删除的文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    public boolean deleteFile(String filePath) {
        // Directories and missing paths return false without any change; for an existing regular
        // file the result is whatever delete reports.
        boolean flag=false;
        File file = new File(filePath);
        // 路径为文件且存在则进行删除
        if (file.isFile() && file.exists()) {
            flag=file.delete();
        }
        return flag;
    }
    //删除全部数据
    public void onClickDeleteFile() {
        // Deletes every regular file getFile(0) finds, including files in subfolders; the folders
        // themselves stay.
        this.mFileList = findAllFile.getFile(0);
        for (File file : this.mFileList) {
            if (file.exists()) {
                file.delete();
            }
        }
    }
    /**
     * Receives the name of each file just after it was deleted following an accepted upload; it is
     * called on the uploading thread.
     */
    public interface  UploadSuccessCallBack{
       public void callback(String logname);
    }
}
