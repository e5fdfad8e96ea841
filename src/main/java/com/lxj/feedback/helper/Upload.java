/*
 * Sends user feedback to servers in two ways. UploadAdv posts one suggestion file over OkHttp.
 * UploadForFiles pushes every file under Configure.filePath through HttpRequestUtil and deletes
 * each one the server accepts. Both block the calling thread on the network and report through the
 * isSuccess field as well as the return value. Timestamps and signatures reuse the static helpers
 * of SystemErrorUpload.
 */
package com.lxj.feedback.helper;

import com.bridalor.drone.bean.CommonUrl;
import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import com.lxj.feedback.R;
import com.lxj.feedback.operatingFile.FindAllFile;
import com.lxj.feedback.operatingFile.FormFile;
import com.lxj.feedback.operatingFile.HttpRequestUtil;
import com.lxj.feedback.utils.Configure;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Upload {
    private Activity activity;
    private OkHttpClient http;
    public boolean isSuccess;
    private List<File> mFileList = new ArrayList<>();
    private FindAllFile findAllFile=new FindAllFile();
    private File file=new File(Configure.filePath);
    public Upload(Activity activity) {
        this.activity=activity;
    }

    // 上传建议反馈
    public boolean UploadAdv(String useremail,File f,SystemErrorUpload.UploadSuccessCallBack callBackListener){
        // Returns false at once when f is missing; otherwise the result stays false unless storage
        // is mounted and the server accepts the post.
        if(f.exists()){
            this.isSuccess = false;
            if (http == null) {
                http = new OkHttpClient();
            }
            if(TextUtils.isEmpty(useremail)){
                useremail="";
            }
            final long pre=System.currentTimeMillis();
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
                try {
                    MultipartBody.Builder builder=new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    String timestamp= SystemErrorUpload.getCurrentTime();
                    // The uploaded name is built here rather than taken from f, e.g. useremail
                    // "user" gives "user_Suggest_" plus the 14-digit time plus ".txt"; with no
                    // email the name starts with "_Suggest_".
                    String f_name=useremail+"_Suggest_"+timestamp+".txt";
                    // Unlike the error log upload, the signature covers this file name, so
                    // filename and sign must be sent together unchanged.
                    String sign= SystemErrorUpload.digest(f_name+"YOUR_SIGN_SALT");
                    builder.addFormDataPart("filename",f_name);
                    builder.addFormDataPart("sign",sign);
                    builder.addFormDataPart("file",f_name, RequestBody.create(MediaType.parse("txt"),f));
                    RequestBody body=builder.build();
                    Request request=new Request.Builder()
                            .url(CommonUrl.toServer("https://log.example/suggest_log/api.php"))
                            .post(body)
                            .build();
                    Response response=http.newCall(request).execute();
                    if(response!=null){
                        // Acceptance requires status 200 and a body containing "100"; f is kept
                        // whatever the outcome.
                        if(response.code()==200){
                            byte[] b=response.body().bytes();
                            String vs=new String(b);
                            if(vs.contains("100")){
                                this.isSuccess = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }else{
            return false;
        }
        return this.isSuccess;
    }

    // 上传反馈文件，每个文件至少间隔2秒
    public boolean UploadForFiles() {
        // pre is taken once, before the loop, so the pause in finally pads the time elapsed since
        // the method started, not since the previous file.
        long pre=System.currentTimeMillis();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {

            // Files come from the Configure.filePath tree, subfolders included.
            this.mFileList = findAllFile.getFile(1);
            if (this.mFileList != null) {
                for (File file: this.mFileList){
                    if (file.exists()) {
                        String filePath=file.getAbsolutePath();
                        FormFile formfile=new FormFile(file.getName(),file,"feedbackxml","text/plain");
                        try {
                            // isSuccess is overwritten for every file, so the returned value
                            // reflects the last file whose upload call returned; an exception
                            // keeps the earlier value.
                            this.isSuccess=HttpRequestUtil.uploadFile(this.activity.getString(R.string.lxj_use_servlet_url),null,formfile);
                            if(this.isSuccess){
                                this.isSuccess=true;
                                deleteFile(filePath);
                            }else {
                                this.isSuccess=false;
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        } finally {
                            try {
                                // Example: if the first upload takes 500 ms, the loop sleeps 1500
                                // ms; after that at least 2000 ms have elapsed, so later files go
                                // out without waiting.
                                int curTime = (int) (System.currentTimeMillis() - pre);
                                if (curTime < 2000) {
                                    Thread.sleep(2000 - curTime);
                                }
                            } catch (InterruptedException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                }
            }else {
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
        // Only an existing regular file is deleted; the result is whether that delete succeeded.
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
        // Removes every file under Configure.filePath, subfolders included, and leaves the
        // folders.
        this.mFileList = findAllFile.getFile(1);
        for (File file : this.mFileList) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

}
