/*
 * Appends feedback text to a file under Configure.filePath when external storage is writable.
 * sdcarTFExists checks the storage state and calls initAndWriteData. initAndWriteData creates the
 * MakeFileAndFilePath helper before writeTxtToFile uses it, so calling writeTxtToFile directly on
 * a new instance finds that field unset.
 */
package com.lxj.feedback.operatingFile;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.lxj.feedback.utils.Configure;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WriteAndSaveEdite {

    private Context context;
    private MakeFileAndFilePath makeFileAndFilePath;

    public WriteAndSaveEdite(Context context) {
        this.context=context;
    }

    /**
     * 检测是否有sd卡
     * @param content
     */
    public void sdcarTFExists(String content,String fileName) {
        Log.e("sdcarTFExists：", content);
        // Only MEDIA_MOUNTED passes; read-only storage is logged and nothing is written.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){

            initAndWriteData(content,fileName);
        }else {
            Log.e("sdcar:", "no sdcar!");
        }
    }

    /**
     * 保存txt文本
     * @param filePath
     * @param fileName
     * @param text
     */
    public void writeTxtToFile(String filePath, String fileName, String text) {

        makeFileAndFilePath.makeFilePath(filePath, fileName);
        // The path is a plain concatenation, so filePath must end with a separator, e.g. "dir/"
        // plus "a.txt".
        String strSDCardPath = filePath+fileName;

        String strFilePath = strSDCardPath;
        Log.i("传递过来的text：", text);
        try {
            File tesFile = new File(strFilePath);
            if (!tesFile.exists()) {
                Log.i("TestFile", "Create the file:" + strFilePath);
                // mkdir creates only the last missing folder level.
                tesFile.getParentFile().mkdir();
                tesFile.createNewFile();
            }

            // Mode "rwd" makes each write of file content reach the device synchronously. Seeking
            // to the current length appends, so repeated calls with the same name grow the same
            // file.
            RandomAccessFile rFile =new RandomAccessFile(tesFile, "rwd");
            rFile.seek(tesFile.length());
            // The text is encoded with the platform default charset.
            rFile.write(text.getBytes());
            rFile.close();

        } catch (IOException e) {
            e.printStackTrace();
            Log.e("TestFile", "Error on write File:" + e);
        }
    }

    public void initAndWriteData(String content,String fileName){
        makeFileAndFilePath=new MakeFileAndFilePath();
        writeTxtToFile(Configure.filePath, fileName, content);

    }
}
