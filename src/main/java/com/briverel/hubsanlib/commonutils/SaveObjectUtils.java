/*
 * Writes one line of text to a file under a directory and reads text files back as a string. Both
 * writers first call makeFilePath, which creates the directory through makeRootDirectory and then
 * deletes and recreates the target file, so after each write the file holds only the new line.
 * Only writeTxtToFile reports the outcome with a toast.
 */
package com.briverel.hubsanlib.commonutils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public class SaveObjectUtils {

    public static void writeTxtToFile(String strcontent,String  filePath, String fileName) {
        //生成文件夹之后，再生成文件，不然会出错
        makeFilePath(filePath, fileName);
        // Paths are joined by plain concatenation, so filePath must end with a separator:
        // "/data/logs/" + "a.txt" works, but "/data/logs" + "a.txt" gives "/data/logsa.txt".
        String strFilePath = filePath + fileName;
        // 每次写入时，都换行写
        String strContent = strcontent + "\r\n";
        try {
            File file = new File(strFilePath);
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            // makeFilePath has just recreated the file empty, so this seek lands at offset 0. Mode
            // "rwd" writes the content synchronously to storage.
            raf.seek(file.length());
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            raf.write(strContent.getBytes());
            raf.close();
            ToastUitl.showShort("保存成功");
        } catch (Exception e) {
            LogX.e("Error on write File:" + e);
            ToastUitl.showShort("保存失败");
        }
    }

    /**
     * Same as writeTxtToFile but with no toast, so failures show only in the LogX output.
     */
    public static void writeTxtToFileTemp(String strcontent,String  filePath, String fileName) {
        //生成文件夹之后，再生成文件，不然会出错
        makeFilePath(filePath, fileName);
        String strFilePath = filePath + fileName;
        // 每次写入时，都换行写
        String strContent = strcontent + "\r\n";
        try {
            File file = new File(strFilePath);
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            raf.seek(file.length());
            raf.write(strContent.getBytes());
            raf.close();
        } catch (Exception e) {
            LogX.e("Error on write File:" + e);
        }
    }

    /*** 生成文件 */
    public static File makeFilePath(String filePath, String fileName) {
        File file = null;
        try {
            file = new File(filePath);
            makeRootDirectory(file);
            // Any existing file at this path is deleted and created again empty, so earlier
            // content is lost before the new line is written.
            file = new File(filePath + fileName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    //生成文件夹
    public static void makeRootDirectory(File file) {
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            LogX.e(e.toString());
        }
    }

    public static String getFileContent(File file) {
        String content = "";
        if (!file.isDirectory()) {
            // Matches any name ending in txt, with or without a dot. Directories and other files
            // return the empty string.
            if (file.getName().endsWith("txt")) {//文本文件
                try {
                    InputStream instream = new FileInputStream(file);
                    InputStreamReader inputreader
                            = new InputStreamReader(instream, "UTF-8");
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                    //分行读取
                    while ((line = buffreader.readLine()) != null) {
                        // Each line gets "\n" appended, so text saved with "\r\n" endings comes
                        // back with "\n" only, plus one trailing newline.
                        content += line + "\n";
                    }
                    instream.close();//关闭输入流
                } catch (FileNotFoundException e) {
                    LogX.e("The File doesn't not exist.");
                } catch (IOException e) {
                    LogX.e(e.getMessage());
                }
            }
        }
        // The empty result covers an empty file, a name not ending in txt, and a read error alike.
        return content;
    }

}
