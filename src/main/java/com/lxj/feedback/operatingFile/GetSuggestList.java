/*
 * Lists feedback and log files and reads their text. getFile walks one of two configured folders
 * recursively into the shared mFileList. getFileMessage turns the top-level files of the logcat
 * folder into WXMessage entries with a name and a modification time. ReadTxtFile and deleteFile
 * work on single paths.
 */
package com.lxj.feedback.operatingFile;

import android.util.Log;

import com.lxj.feedback.helper.WXMessage;
import com.lxj.feedback.utils.Configure;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GetSuggestList {
    /**
     * Configure.filePath, used for any position other than 1.
     */
    File filepath1;
    /**
     * Configure.systemerror_filePath, used for position 1, the reverse of the numbering in
     * FindAllFile.
     */
    File filepath2;
    /**
     * Grows across getFile calls on the same instance, since nothing here clears it.
     */
    List<File> mFileList = new ArrayList<>();
    public GetSuggestList() {
        filepath1 = new File(Configure.filePath);
        filepath2 = new File(Configure.systemerror_filePath);
    }
    public  List<File> getFile(int positions){
        File[] files=null;
        if(positions==1){
            files=filepath2.listFiles();
        }else {
            files = filepath1.listFiles();
        }
        if (files == null) {
            return this.mFileList;
        }
        for (File file : files) {
            if (file.isFile()) {
                this.mFileList.add(file);
            } else {
                addFiles(file);
            }
        }
        return this.mFileList;
    }

    /**
     * Adds the regular files of dir and of all its subfolders, depth first; an unreadable folder
     * adds nothing.
     */
    private void addFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                this.mFileList.add(file);
            } else {
                addFiles(file);
            }
        }
    }

    /**
     * Builds one entry per file in the logcat folder, titled by name and dated by modification
     * time. Subfolders are skipped, so they add nothing.
     */
    public List<WXMessage> getFileMessage(){
        List<WXMessage> lxjMessages=new ArrayList<WXMessage>();
        File file = new File(Configure.getLogCatPath());
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files == null||files.length==0){
                return lxjMessages;}
            for (File file2 : files) {
                if (file2.isDirectory()) {
                    continue;
                } else {
                    WXMessage message=new WXMessage();
                    String filePath=file2.getAbsolutePath();
                    // Takes the text after the last "/", which is the bare file name, e.g.
                    // ".../logs/a.txt" gives "a.txt".
                    String titleStr=filePath.substring(filePath.lastIndexOf("/") + 1);
                    message.setFilePath(filePath);
                    message.setTitle(titleStr);
                    String timeStr=getModifiedTime(filePath);
                    message.setTime(timeStr);
                    lxjMessages.add(message);
                }
            }}else {
            System.out.println("文件不存在!");
        }
        return lxjMessages;
    }
    /**
     * 获取文件最后更改时间
     * @return
     */
    public  String getModifiedTime(String filePath){
        String modifiedTime=null;
        File f=new File(filePath);
        Calendar cal = Calendar.getInstance();
        // File.lastModified returns 0 for a missing file, which then formats as the start of the
        // epoch in the device time zone.
        long time = f.lastModified();
        // Uses the default locale and time zone, and the pattern itself writes the 年/月/日/时/分/秒
        // labels.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
        cal.setTimeInMillis(time);
        modifiedTime = formatter.format(cal.getTime());
        return modifiedTime;
    }

    /**
     * Returns the lines with a "\n" after each one, the last included. A directory or a missing
     * file gives "", and a read error returns what was read before it.
     */
    public static String ReadTxtFile(String filePath){
        String str="";
        File file = new File(filePath);
        if(file.isDirectory()){
            Log.d("TestFile", "The File doesn't not exist.");
        }else{
            try {
                InputStream instream = new FileInputStream(file);
                // No charset is given, so the platform default decodes the bytes, unlike
                // GetTxtContent, which uses UTF-8.
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                //分行读取
                while (( line = buffreader.readLine()) != null) {
                    str += line + "\n";
                }
                instream.close();
            }
            catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
       return str;
    }

    /**
     * 删除单个文件
     * @param   filePath    要删除的文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    public boolean deleteFile(String filePath) {
        // Directories and missing paths return false and nothing is changed.
        boolean flag=false;
        File file = new File(filePath);
        // 路径为文件且存在则进行删除
        if (file.isFile() && file.exists()) {
            flag=file.delete();
        }
        return flag;
    }
}
