/*
 * Stores and reloads flight-recording data as files under the app's external files directory. A
 * recording starts when saveJsonHead2Txt sets nowname to a timestamped directory name. The other
 * save methods then append JSON records or binary frames into files inside path + nowname, almost
 * all passed through encryByte, and saveJsonConfig2Txt writes config.txt flagging which files are
 * encoded. Readers list recording directories newest first, XOR the bytes back with decodeByte and
 * parse them with one shared Gson. zipFile and unzip move a recording between its stored, encoded
 * form and a plain form in temp folders; all paths are static and need
 * AlretraDroneApplication.getInstance() ready when the class loads.
 */
package com.elnotix.file;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.briverel.hubsanlib.commonutils.TimeUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.utils.Utils;
import com.elnotix.bean.EncryptInfo;
import com.elnotix.bean.Log4GInfoBean;
import com.elnotix.bean.RealInfo;
import com.elnotix.bean.RecordConfig;
import com.elnotix.bean.RecordFlightAttitude;
import com.elnotix.bean.RecordFoot;
import com.elnotix.bean.RecordHead;
import com.elnotix.bean.RecordItem;
import com.elnotix.bean.RecordMotorValue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class FileRecord {
    /**
     * Lazily created shared instance handed out by getFileRecord. Only nowname differs between
     * instances, so every caller must use this one to see the current recording directory.
     */
    private static FileRecord record = null;   //本类实例

    /**
     * Single Gson used by every reader and writer; it holds no per-call state.
     */
    public static Gson gson = new Gson();

    /**
     * Directory name of the recording in progress, with a trailing slash, as made by
     * getNowDirName. saveJsonHead2Txt sets it, and every other save method and getFileRecordPath
     * build path + nowname from it, so the header must be saved first. While it is still empty,
     * those files land directly in path.
     */
    public String nowname = "";          //当前创建的目录名字,当每次开始记录的时候重新赋值

    //SD卡根目录下的记录文件路径
    public static String txtrecordFilePathTemp = getAllSdPaths(AlretraDroneApplication.getInstance())[0]+"/Android/data/com.alretra.drone/files/alretra2"+"/data/alretra/txtrecordFile/";
    /**
     * Derived from the first volume that getAllSdPaths reports rather than from
     * getExternalFilesDir; like all these path fields it is computed once, when the class loads.
     */
    public static String txtrecordFilePathNoLoginTemp = getAllSdPaths(AlretraDroneApplication.getInstance())[0]+"/Android/data/com.alretra.drone/files/alretra2"+"//data/alretra/txtrecordFile/NO_LOGIN_USER/";//未登录文件
    public static String txtrecordFilePathOldTemp = getAllSdPaths(AlretraDroneApplication.getInstance())[0] + "/Android/data/com.alretra.drone/files/alretra2"+"/data/alretra/txtrecordFile/old/";

        //记录文件路径
    public static String txtrecordFilePath = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/txtrecordFile/";
    /**
     * Each root ends with a separator, so callers append nowname or a file name directly without
     * adding one.
     */
    public static String txtrecordFilePathNoLogin = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/txtrecordFile/NO_LOGIN_USER/";//未登录文件
    public static String txtrecordFilePathOld = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/txtrecordFile/old/";

    //上传记录文件临时路径
    public static String uploadZipTemp = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/uploadZipTemp/";

    //下载压缩包地址路径
    public static String downloadZipTemp = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/downloadZipTemp/";

    //解密路径
    public static String decryptLogTemp = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/decryptLogTemp/";

    //用户信息文件路径
    public static String loginUserFilePath = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/userInfoFile/";

    //数字信号测试文件路径
    public static String HWSiliconTestPath = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/HWSiliconTest/";
     //数据过滤4g文件路径
    public static String datafilteringFilePath = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/datafiltering/";

    /**
     * Root and no-login subfolder for route files; both end with a separator like the other roots.
     */
    public static String flightrouteFilePath = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/flightrouteFile/";
    public static String flightrouteFilePathNoLogin = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/flightrouteFile/NO_LOGIN_USER/";

    /**
     * Ensures the user-info root and a per-phone subfolder exist, then returns the subfolder path
     * without a trailing separator, e.g. "123" gives loginUserFilePath + "123". mkdirs results are
     * ignored, so the returned path is not guaranteed to exist.
     */
    public static String getUserInfos(String telPhone){
        if (!(new File(loginUserFilePath).exists())){
            new File(loginUserFilePath).mkdirs();
        }
        if (!(new File(loginUserFilePath + telPhone + File.separator).exists())){
            new File(loginUserFilePath + telPhone + File.separator).mkdirs();
        }
        return loginUserFilePath + telPhone;
    }

    /**
     * 描述：获取实例的对象
     * 1.日志文件路径
     * 上传文件
     */
    public static FileRecord getFileRecord() {
        if (record == null) {
            record = new FileRecord();

            // The main and old recording roots are created only together with the first instance;
            // folders deleted later are not recreated by later calls.
            if (!(new File(FileRecord.txtrecordFilePath).exists())){
                new File(FileRecord.txtrecordFilePath).mkdirs();
            }
            if (!(new File(FileRecord.txtrecordFilePathOld).exists())){
                new File(FileRecord.txtrecordFilePathOld).mkdirs();
            }
        }
        return record;
    }

    /**
     * 描述：解析记录实体flyItems json 文件到内存中
     * 2.把记录的数据读到内存中
     */
    public List<List<RecordItem>> getJsonItem() {
        // Reads flyItems.txt from every entry under txtrecordFilePath, one inner list per entry.
        // An entry whose file is missing or unparsable is skipped after printing the stack trace,
        // so the outer list can be shorter than the entry count. Its order follows listFiles, not
        // time. Unlike getFileJsonItem, it does not repair a cut-off array with checkJsonItem.
        File fileItems = null;
        // listFiles returns null when the folder is missing or unreadable; getFileRecord is what
        // creates it.
        File[] files = new File(txtrecordFilePath).listFiles();
        List<List<RecordItem>> allItems = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            fileItems = new File(files[i].getAbsolutePath()+"/flyItems.txt");
            FileInputStream in = null;

            try {
                // The whole file is loaded in one read into a buffer sized from File.length, which
                // is 0 for a missing file; the int cast limits this to files under 2 GB.
                int size = (int) fileItems.length();
                byte[] buffer = new byte[size];
                in = new FileInputStream(fileItems);
                in.read(buffer);
                // decodeByte XORs every byte with 24, undoing encryByte; new String uses the
                // platform default charset, the same one getBytes uses on the write side.
                String content = new String(decodeByte(buffer, size));
                content = content.replaceAll("\u0018","");
                JsonParser parser = new JsonParser();
                // getAsJsonArray throws when the content is not an array, which drops this entry
                // through the catch below.
                JsonArray jsonArray = parser.parse(content).getAsJsonArray();
                List<RecordItem> items = new ArrayList<>();
                for (JsonElement obj : jsonArray) {
                    items.add(gson.fromJson(obj, RecordItem.class));
                }
                allItems.add(items);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return allItems;
    }
    /**
     * Loads the items of one recording directory. The decoded text first goes through
     * checkJsonItem, so a file whose final record was cut off still parses. Any read or parse
     * failure, including a missing file, ends in a new empty list rather than null.
     */
    public List<RecordItem> getFileJsonItem(String folderPath) {
        String fileItemsPath = folderPath + "/flyItems.txt";
        File fileItems = new File(fileItemsPath);
        FileInputStream in = null;
        try {
            int size = (int) fileItems.length();
            byte[] buffer = new byte[size];
            in = new FileInputStream(fileItems);
            in.read(buffer);
            String content = new String(decodeByte(buffer, size));
            content = content.replaceAll("\u0018","");
            content = checkJsonItem(content);
            // The anonymous TypeToken subclass keeps the generic List<RecordItem> type, so Gson
            // builds RecordItem objects instead of maps.
            return gson.fromJson(content, new TypeToken<List<RecordItem>>(){}.getType());
        } catch (Exception e) {
            // 读取或解析失败时返回空集合
        } finally {
            if (in != null){
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * 目的 集合转json的时候 可能会丢失最后的一个json对象。 使用前 先处理容错一下。
     * @param string
     * @return
     */
    private String checkJsonItem(String string) {
        // Repairs the array text made by the append writers. If it already ends with "}]", only
        // non-finite numbers are rewritten. Otherwise everything from the last "}," on is cut and
        // "}]" appended: for [{"a":1},{"a":2},{"a the last "}," follows {"a":2, giving
        // [{"a":1},{"a":2}]. With no "}," at all, lastIndexOf gives -1 and substring throws, which
        // every caller catches.
        if (string.endsWith("}]")) {      //表示是标准的json数组
            // -Infinity is replaced before Infinity; in the reverse order -Infinity would become
            // -0. The replacements run over the whole text, string values included.
            string = string.replaceAll("-Infinity","0").replaceAll("Infinity","0").replaceAll("NaN","0");
            return string;
        }
        int index = string.lastIndexOf("},");  //json对象后面都会跟着逗号，就找到最后一个对象，我们修改让他变成合格的json数组
        String result = string.substring(0, index);
        result += "}]";
        result = result.replaceAll("-Infinity","0").replaceAll("Infinity","0").replaceAll("NaN","0");
        return result;
    }


    /**
     * Replaces fileHead with headStr encoded by encryByte. The parent folder must already exist,
     * and IO errors are only printed.
     */
    public void writeHeadFile(String headStr, File fileHead) {
        if (fileHead.exists()) { //存在就删除重新赋值
            fileHead.delete();
        }
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(fileHead);
            // getBytes uses the default charset; passing its full length makes encryByte process
            // the whole array.
            out.write(encryByte(headStr.getBytes(), headStr.getBytes().length));
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 描述：解析记录实体json head 文件到内存中
     * 3.把头部信息读取到内存中
     */
    public List<RecordHead> getJsonHead(String path) {
        // Builds one RecordHead per recording directory under path, newest first. The filter (name
        // contains "alretra" with a non-empty prefix before it) and the ordering match getJsonDate
        // and getJsonFoot. An unreadable header still adds an empty RecordHead, so index k in all
        // three lists refers to the same directory. Returns null, not an empty list, when path has
        // no entries; a missing folder is created.
        File fileHead = null;
        if (!new File(path).exists()) {
            new File(path).mkdirs();
        }
        List<RecordHead> allHead = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        // 按照日期排序 新生成的日志在前
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {

                // Descending lastModified: a newer file1 gives a positive diff and sorts first.
                // Ties return 0, and Arrays.sort on objects is stable, so equal times keep
                // listFiles order.
                long diff = file1.lastModified()-file2.lastModified();
                if(diff>0){
                    return -1;
                }else if(diff==0){
                    return 0;
                }else{
                    return 1;
                }
            }
            public boolean equals(Object obj){
                return true;
            }
        });
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            String filePath = file.getAbsolutePath();
            if (!file.getName().contains("alretra")){
                continue;
            }
            // Takes the text before the first "alretra", e.g. the timestamp and trailing dot from
            // getNowDirName; underscores become colons and dots are removed. A name that starts
            // with "alretra" gives an empty prefix and is skipped.
            String name = file.getName().split("alretra")[0];
            name = name.replaceAll("_", ":");
            name = name.replaceAll("\\.", "");
            if (TextUtils.isEmpty(name)){
                continue;
            }
            fileHead = new File(filePath + "/flyHeader.txt");
            FileInputStream in = null;
            try {
                int size = (int) fileHead.length();
                byte[] buffer = new byte[size];
                in = new FileInputStream(fileHead);
                in.read(buffer);
                // Uses the one-argument decodeByte, which XORs the whole buffer. Unlike the other
                // readers, this one does not strip U+0018 characters.
                String fileContent = new String(decodeByte(buffer));
                RecordHead head = gson.fromJson(fileContent, RecordHead.class);
                // Gson returns null for empty input, such as a missing or zero-length header, so a
                // default head is added to keep the list aligned.
                if (head == null) {
                    head = new RecordHead();
                    allHead.add(head);
                } else {
                    allHead.add(head);
                }
            } catch (Exception e) {
                // Any failure still appends a placeholder, keeping one entry per accepted
                // directory.
                RecordHead head = new RecordHead();
                allHead.add(head);
                e.printStackTrace();
            } finally {
                if (in != null){
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return allHead;
    }

    /**
     * 获取某一个行程的头部信息数据
     * @param path 某一个年月日hubsan的目录
     * @param i
     * @return
     */
    public RecordHead getJsonHeadFromIndex(String path,int i) {
        // Returns the header of the i-th recording, counting newest first among directories under
        // path whose name contains "alretra" and that hold flyHeader.txt. That filter differs from
        // getJsonHead's, so i is not interchangeable with positions in that list when some
        // directory lacks a header. Every failure path returns an empty RecordHead instead of
        // null.
        File pathFile = new File(path);
        File fileHead = null;
        // A missing folder is created; if creation fails, an empty head comes back.
        if (!pathFile.exists() && !pathFile.mkdirs()) {
            return new RecordHead();
        }
        
        // 只保留含有flyHeader.txt的记录目录
        File[] files = pathFile.listFiles(file -> 
            file.getName().contains("alretra") && 
            new File(file, "flyHeader.txt").exists()
        );
        
        if (files == null || files.length == 0) {
            return new RecordHead();
        }
        
        // 新生成的日志在前
        Arrays.sort(files, (f1, f2) -> 
            Long.compare(f2.lastModified(), f1.lastModified())
        );
        
        // i must lie between 0 and files.length - 1; this lookup sits outside the try, so an
        // out-of-range index propagates as ArrayIndexOutOfBoundsException.
        File file = files[i];
        // The listFiles filter already guarantees this; only the empty-prefix check below can
        // still reject the entry here.
        if (!file.getName().contains("alretra")){
            return new RecordHead();
        }
        String name = file.getName().split("alretra")[0];
        name = name.replaceAll("_", ":");
        name = name.replaceAll("\\.", "");
        if (TextUtils.isEmpty(name)){
            return new RecordHead();
        }
        String filePath = file.getAbsolutePath();
        fileHead = new File(filePath + "/flyHeader.txt");
        
        // 使用 try-with-resources 自动关闭流
        try {
            // 检查文件是否存在
            File headerFile = new File(file, "flyHeader.txt");
            
            // 检查文件大小，避免读取过大的文件
            if (headerFile.exists() && headerFile.length() <= 10 * 1024 * 1024) { // 限制10MB
                // ISO-8859-1 maps each byte to exactly one char from 0 to 255, so the XOR below
                // acts on the original bytes and chunk boundaries cannot split a character.
                // Afterwards the chars are turned back into the same bytes and read as UTF-8.
                try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(fileHead), StandardCharsets.ISO_8859_1))) {
                    
                    StringBuilder content = new StringBuilder();
                    char[] buffer = new char[(int) Math.min(headerFile.length(), 8192)];
                    int charsRead;
                    
                    while ((charsRead = reader.read(buffer)) != -1) {
                        // Same transform as decodeByte, applied chunk by chunk and controlled by
                        // the same isEncry switch. The loop variable is i1 because a local named i
                        // would clash with the parameter.
                        if (isEncry) {
                            // 解密逻辑
                            for (int i1 = 0; i1 < charsRead; i1++) {
                                buffer[i1] = (char) (buffer[i1] ^ 24);
                            }
                        }
                        content.append(buffer, 0, charsRead);
                    }
                    
                    // Gson returns null for an empty document, which is mapped to a default head.
                    RecordHead head = gson.fromJson(new String(content.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), RecordHead.class);
                    return head != null ? head : new RecordHead();
                }
            }
        } catch (Exception e) {
            return new RecordHead();
        }
        return new RecordHead();
    }

    /**
     * 2.获取飞行日志
     * @param path
     * @return
     */
    public List<String> getJsonDate(String path){
        // Returns the display names of recordings under path, newest first, with the same filter
        // and order as getJsonHead and getJsonFoot: the part before "alretra", underscores turned
        // into colons, dots removed. Returns null for an empty or unreadable folder, which it
        // creates if missing.
        if (!new File(path).exists()) {
            new File(path).mkdirs();
        }
        File[] files = new File(path).listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        // 按照日期排序 新生成的日志在前
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {

                long diff = file1.lastModified()-file2.lastModified();
                if(diff>0){
                    return -1;
                }else if(diff==0){
                    return 0;
                }else{
                    return 1;
                }
            }
            public boolean equals(Object obj){
                return true;
            }
        });
        List<String> allDate = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            String filePath = files[i].getName();
            if (filePath.contains("alretra")){
                String dateStr = filePath.split("alretra")[0];
                dateStr = dateStr.replaceAll("_", ":");
                dateStr = dateStr.replaceAll("\\.", "");
                if (!TextUtils.isEmpty(dateStr)){
                    allDate.add(dateStr);
                }
            }
        }
        return allDate;
    }

    /**
     * 2.获取飞行日志
     * @param path
     * @return
     */
    public List<File> getJsonLogFile(String path){
        // Returns the recording directories themselves in the same newest-first order. It adds an
        // isDirectory check that getJsonDate and getJsonHead lack, so a plain file with a matching
        // name shifts positions in those lists but not in this one. Null when the folder is empty.
        if (!new File(path).exists()) {
            new File(path).mkdirs();
        }
        File[] files = new File(path).listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        // 按照日期排序 新生成的日志在前
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {

                long diff = file1.lastModified()-file2.lastModified();
                if(diff>0){
                    return -1;
                }else if(diff==0){
                    return 0;
                }else{
                    return 1;
                }
            }
            public boolean equals(Object obj){
                return true;
            }
        });
        List<File> allFile = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                String filePath = files[i].getName();
                if (filePath.contains("alretra")){
                    String dateStr = filePath.split("alretra")[0];
                    dateStr = dateStr.replaceAll("_", ":");
                    dateStr = dateStr.replaceAll("\\.", "");
                    if (!TextUtils.isEmpty(dateStr)){
                        allFile.add(files[i]);
                    }
                }
            }
        }
        return allFile;
    }

    /**
     * 读取单个Footer文件
     * @param path
     * @return
     */
    public RecordFoot getJsonSingleFoot(String path) {
        // Reads and decodes one footer file given by its full path. Returns null when the file is
        // missing, empty or unparsable: footer starts as null, and Gson gives null for empty text.
        RecordFoot footer = null;
        File fileFoot = new File(path);
        FileInputStream in = null;
        try {
            int size = (int) fileFoot.length();
            byte[] buffer = new byte[size];
            in = new FileInputStream(fileFoot);
            in.read(buffer);
            String content = new String(decodeByte(buffer, size));
            content = content.replaceAll("\u0018","");
            footer = gson.fromJson(content, RecordFoot.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null){
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return footer;
    }

    /**
     * 5.获取全部归位log
     * @param path
     * @return
     */
    public List<RecordFoot> getJsonFoot(String path) {
        // Footer counterpart of getJsonHead. It uses the same filter and newest-first order and
        // adds a placeholder RecordFoot for each unreadable or empty flyFooter.txt, so positions
        // line up with getJsonDate. Returns null for an empty folder.
        if (!new File(path).exists()) {
            new File(path).mkdirs();
        }
        List<RecordFoot> recordFoots = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        // 按照日期排序 新生成的日志在前
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {

                long diff = file1.lastModified()-file2.lastModified();
                if(diff>0){
                    return -1;
                }else if(diff==0){
                    return 0;
                }else{
                    return 1;
                }
            }
            public boolean equals(Object obj){
                return true;
            }
        });
        File fileFoot = null;
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            String filePath = file.getAbsolutePath();
            if (!file.getName().contains("alretra")){
                continue;
            }
            String name = file.getName().split("alretra")[0];
            name = name.replaceAll("_", ":");
            name = name.replaceAll("\\.", "");
            if (TextUtils.isEmpty(name)){
                continue;
            }
            fileFoot = new File(filePath + "/flyFooter.txt");
            FileInputStream in = null;
            try {
                int size = (int) fileFoot.length();
                byte[] buffer = new byte[size];
                in = new FileInputStream(fileFoot);
                in.read(buffer);
                String content = new String(decodeByte(buffer, size));
                content = content.replaceAll("\u0018","");
                RecordFoot footer = gson.fromJson(content, RecordFoot.class);
                if (footer == null) {
                    recordFoots.add(new RecordFoot());
                } else {
                    recordFoots.add(footer);
                }
            } catch (Exception e) {
                recordFoots.add(new RecordFoot());
                e.printStackTrace();
            } finally {
                if (in != null){
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return recordFoots;
    }

    /**
     * 获取一个行程的realInfo数据
     * @param path
     * @return
     */
    public List<RealInfo> getFileJsonRealInfo(String path){

        // Reads realInfo.bin of one recording directory and splits it into frames. Each frame is
        // the 2-byte marker 0x7f 0x3f, a 4-byte little-endian length and that many payload bytes,
        // as saveRealImage writes them. The bytes are decoded only when config.txt flags realInfo
        // with "1", so without config.txt they are parsed as stored. Parsing stops at the first
        // position whose marker does not match, and any exception keeps the frames collected so
        // far.
        RecordConfig recordConfig = getRecordConfig(path);

        List<RealInfo> realInfos = new ArrayList<>();
        String fileRTCMPath = path + "/realInfo.bin";
        File fileRealInfo = new File(fileRTCMPath);
        FileInputStream in = null;
        try {
            int size = (int) fileRealInfo.length();
            byte[] buffer = new byte[size];
            in = new FileInputStream(fileRealInfo);
            in.read(buffer);

            if (recordConfig != null && recordConfig.getEncryptInfo() != null && recordConfig.getEncryptInfo().getRealInfo() != null){
                if (recordConfig.getEncryptInfo().getRealInfo().equals("1")){
                    buffer = decodeByte(buffer,size);
                }
            }

            // start, next and end mark the frame start, the end of the marker and the end of the
            // length field. The loop runs only while end < limit, so a full 6-byte prefix must be
            // present.
            int limit = buffer.length;
            int start = 0;
            int next = 2;
            int end = 6;
            while (end < limit) {
                byte[] head = Arrays.copyOfRange(buffer, start, next);
                if (head != null && head[0] == 0x7f && head[1] == 0x3f) {
                    byte[] temp = Arrays.copyOfRange(buffer, next, end);
                    if (temp != null) {
                        // Copies the four length bytes in reverse, so ByteBuffer, which reads
                        // big-endian by default, sees the little-endian value: 2C 01 00 00 becomes
                        // 00 00 01 2C and getInt gives 300.
                        for (int i = next; i < end; i++) {
                            System.arraycopy(buffer, i, temp, (end - 1) - i, 1);
                        }
                        int count = ByteBuffer.wrap(temp).getInt();
                        // The payload is the count bytes after the prefix; if the file ends early,
                        // copyOfRange pads the copy with zeros.
                        next = end + count;
                        byte[] bytes = Arrays.copyOfRange(buffer, end, next);
                        RealInfo realInfo = new RealInfo();
                        // Each RealInfo holds the payload bytes of one frame exactly as they stand
                        // in the file after the optional XOR.
                        realInfo.setBytes(bytes);
                        realInfos.add(realInfo);
                        // Worked step: a 300-byte payload after a frame at offset 0 gives end 6
                        // and next 306. The next marker is then checked at 306..308 and its length
                        // read from 308..312.
                        start = next;
                        next = start + 2;        //下一帧帧头的结束位置
                        end = start + 6; //下一帧长度字段的结束位置
                    }
                } else {
                    end = limit;    //帧头不匹配，停止解析
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null){
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return realInfos;
    }

    /**
     * 6.判断文件是否加密
     * @param path
     * @return
     */
    public static RecordConfig getRecordConfig(String path) {
        // Reads config.txt, which saveJsonConfig2Txt writes without XOR, so there is no decode
        // step. The names on disk carry file extensions such as "flyItems.txt"; the replacements
        // strip them back to the names Gson maps onto RecordConfig. A missing or unparsable file
        // yields a new RecordConfig, while an empty file makes Gson return null.
        String configFile = path + "/config.txt";
        File fileConfig = new File(configFile);
        FileInputStream in = null;
        try {
            int size = (int) fileConfig.length();
            byte[] buffer = new byte[size];
            in = new FileInputStream(fileConfig);
            in.read(buffer);
            String content = new String(buffer);
            content = content.replaceAll("flyItems.txt","flyItems")
                    .replaceAll("flyHeader.txt","flyHeader")
                    .replaceAll("flyPRY.txt","flyPRY")
                    .replaceAll("flyMotor.txt","flyMotor")
                    .replaceAll("flyRTCM.txt","flyRTCM")
                    .replaceAll("flyFooter.txt","flyFooter")
                    .replaceAll("realInfo.bin", "realInfo");
            return gson.fromJson(content, RecordConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null){
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return new RecordConfig();
    }

    /**
     * 描述：保存图片到sd卡
     */
    public void saveRealImage(List<RealInfo> realInfos, String imageFilePath) {
        // Writes all frames of a recording into realInfo.bin inside imageFilePath + nowname,
        // replacing any earlier file. Each payload is the output of
        // Utils.byteArrayCompressTobyteArray, preceded by the 6-byte prefix getFileJsonRealInfo
        // expects. Prefix and payload are encoded separately, which matches encoding them together
        // because the XOR is per byte. Null or empty input writes nothing and leaves any existing
        // file.
        if (null == realInfos) {
            return;
        }

        if (realInfos.size() <= 0) {
            return;
        }

        if (!(new File(imageFilePath).exists())){
            new File(imageFilePath).mkdirs();
        }

        if (!(new File(imageFilePath + nowname).exists())){
            // mkdir suffices because imageFilePath was ensured just above.
            new File(imageFilePath + nowname).mkdir();
        }

        // nowname already ends with a slash, so this names a file inside the recording directory.
        File file = new File(imageFilePath + nowname + "realInfo.bin");
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            // Append mode after the delete lets the loop add frame after frame to a fresh file.
            out = new FileOutputStream(file, true);
            //遍历集合
            for (int i = 0; i < realInfos.size(); i++) {
                byte[] bytes = Utils.byteArrayCompressTobyteArray(realInfos.get(i).getBytes());
                // A frame whose compression result is null is skipped, leaving no trace in the
                // file.
                if (bytes == null) {
                    continue;
                }
                byte[] temp = new byte[6];    //第一个字节是0x7f 第二个字节是0x3f，后面四个字节代表字节长度
                temp[0] = 0x7f;
                temp[1] = 0x3f;
                ByteBuffer buffer = ByteBuffer.allocate(4);
                // Little-endian length: 300 is stored as 2C 01 00 00 right after the marker.
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(bytes.length);
                byte[] length = buffer.array();
                if (length.length > length.length || length.length + 2 > 6) { //越界
                    continue;
                }
                System.arraycopy(length, 0, temp, 2, length.length);      //左边是原字节数组 右边是需要填充字节数组
                //加密内容
                out.write(encryByte(temp,temp.length));
                out.write(encryByte(bytes,bytes.length));
                out.flush();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            if (out != null){
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 描述：保存单个头部信息到sd卡
     * 存储到txt 文件中， 我们用```gson```工具类来做json的序列化和反序列化
     */
    public void saveJsonSingleHead(String headPath) {
        // Overwrites headPath with the encoded JSON of a default RecordHead; the parent directory
        // must already exist.
        RecordHead head = new RecordHead();
        String json = gson.toJson(head);
        FileOutputStream out = null;
        try {
            File fileItems = new File(headPath);
            out = new FileOutputStream(fileItems);
            out.write(encryByte(json.getBytes(), json.getBytes().length));
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存head到txt
     * @param head
     * @param path
     */
    public void saveJsonHead2Txt(RecordHead head, String path) {
        // Starts a new recording: stores a fresh timestamped directory name in nowname, creates
        // path + nowname and writes the encoded header there. Every later save call targets that
        // directory, so this must run before them. Two calls within the same second reuse one
        // directory, because the name has one-second resolution.
        if (!(new File(path).exists())){
            new File(path).mkdirs();
        }
        // nowname is reassigned on every call, even when head is null.
        nowname = getNowDirName();
        if (!(new File(path + nowname).exists())){
            new File(path + nowname).mkdir();
        }
        // A null head is saved as a default RecordHead, so the header file always exists after
        // this call.
        if (head == null) {
            head = new RecordHead();
        }
        String json = gson.toJson(head);

        File fileHead = new File(path + nowname + "flyHeader.txt");
        if (fileHead.exists()) { //存在就删除重新赋值
            fileHead.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileHead);
            out.write(encryByte(json.getBytes(), json.getBytes().length));
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * 描述：写入频点的信息
     * 以json数组的形式追加到txt 文件中
     */
    public void saveJsonFrequencyListTxt(String frequencyStr, String path) {
        // Appends one entry to frequencyList.txt in the current recording, keeping the file an
        // encoded JSON array. The first write creates "[x]"; later writes start at the last byte
        // and overwrite the closing bracket with ",x]", so [a] plus b becomes [a,b]. Encoded
        // pieces can be joined this way because encryByte XORs each byte without regard to
        // position. frequencyStr is inserted as given, so it must already be a JSON value.
        if (!(new File(path).exists())){
            new File(path).mkdirs();
        }
        if (!(new File(path + nowname).exists())){
            new File(path + nowname).mkdir();
        }
        File fileFlightAttitude = new File(path + nowname + "frequencyList.txt");
        // Existence is checked before opening, since RandomAccessFile in "rw" mode creates the
        // file when it is missing.
        if (fileFlightAttitude.exists()){
            frequencyStr = "," + frequencyStr + "]";
        } else {
            frequencyStr = "[" + frequencyStr + "]";
        }
        frequencyStr = frequencyStr.replaceAll("\u0018","");
        RandomAccessFile accessFile = null;
        try {
            accessFile = new RandomAccessFile(fileFlightAttitude,"rw");
            long length = accessFile.length();
            if (length> 0) {
                // Seeking to length - 1 overwrites the encoded "]" left by the previous write, so
                // that write must have ended with the bracket.
                accessFile.seek(length - 1);
            }
            accessFile.write(encryByte(frequencyStr.getBytes(),frequencyStr.getBytes().length));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accessFile != null){
                try {
                    accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存HW 数字信号测试内容到txt
     * @param mHWSiliconTestMSGStr
     * @param path
     */
    public void saveHWSiliconTest2Txt(String mHWSiliconTestMSGStr,String path) {
        // Appends raw, unencoded text to a file named path inside HWSiliconTestPath. path is a
        // file name, not a folder; null or empty picks a new timestamped name, so each such call
        // starts a separate file. No separator or newline is added between messages.
        if (path == null || path.isEmpty()){
            path = getHWSiliconTestDirName();
        }

        if (!(new File(HWSiliconTestPath).exists())){
            new File(HWSiliconTestPath).mkdirs();
        }
        RandomAccessFile accessFile = null;
        File fileFlightAttitude = new File(HWSiliconTestPath + path);
        try {
            accessFile = new RandomAccessFile(fileFlightAttitude,"rw");
            long length = accessFile.length();
            if (length> 0) {
                // Seeking to the end makes the write an append; with length 0 the position is
                // already 0.
                accessFile.seek(length);
            }
            accessFile.write(mHWSiliconTestMSGStr.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accessFile != null){
                try {
                    accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 7.写入姿态信息
     */
    public void saveJsonFlightAttitude2Txt(RecordFlightAttitude flightAttitude, String path) {
        // Appends one attitude sample to flyPRY.txt using the same bracket-overwrite scheme as
        // saveJsonFrequencyListTxt; getFileJsonFlightAttitude reads the result back.
        if (!(new File(path).exists())){
            new File(path).mkdirs();
        }
        if (!(new File(path + nowname).exists())){
            new File(path + nowname).mkdir();
        }
        String json = gson.toJson(flightAttitude);
        File fileFlightAttitude = new File(path + nowname + "flyPRY.txt");
        if (fileFlightAttitude.exists()){
            json = "," + json + "]";
        } else {
            json = "[" + json + "]";
        }
        // U+0018 is removed from the plain JSON before encoding; the readers strip the same
        // character after decoding.
        json = json.replaceAll("\u0018","");
        RandomAccessFile accessFile = null;
        try {
            accessFile = new RandomAccessFile(fileFlightAttitude,"rw");
            long length = accessFile.length();
            if (length> 0) {
                accessFile.seek(length - 1);
            }
            accessFile.write(encryByte(json.getBytes(),json.getBytes().length));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accessFile != null){
                try {
                    accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取PRY
     * @param path
     * @return
     */
    public List<RecordFlightAttitude> getFileJsonFlightAttitude(String path) {
        // Reads flyPRY.txt of one recording directory. A missing or empty file gives an empty
        // list; otherwise the content is decoded, repaired with checkJsonItem and parsed element
        // by element. A failure partway through returns the samples added so far.
        String filePRYStrPath = path + "/flyPRY.txt";
        File filePRY = new File(filePRYStrPath);
        List<RecordFlightAttitude> flightAttitudes = new ArrayList<>();
        FileInputStream in = null;
        try {
            if (filePRY.length() <= 0){
                return flightAttitudes;
            }
            int size = (int) filePRY.length();
            byte[] buffer = new byte[size];
            in = new FileInputStream(filePRY);
            in.read(buffer);
            String content = new String(decodeByte(buffer,size));
            content = content.replaceAll("\u0018","");
            // 1.检查最后一个格式的正确性。
            content = checkJsonItem(content);
            JsonParser parser = new JsonParser();    //创建JSON解析器
            JsonArray jsonArray = parser.parse(content).getAsJsonArray();
            for (JsonElement obj : jsonArray) {
                flightAttitudes.add(gson.fromJson(obj, RecordFlightAttitude.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null){
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return flightAttitudes;
    }

    /**
     * 8.写入电机信息
     * @param motorValue
     * @param path
     */
    public void saveJsonMotorValue2Txt(RecordMotorValue motorValue,String path) {
        // Appends one motor sample to flyMotor.txt with the bracket-overwrite scheme;
        // getFileJsonMotorValue reads it back.
        if (!(new File(path).exists())){
            new File(path).mkdirs();
        }
        if (!(new File(path + nowname).exists())){
            new File(path + nowname).mkdir();
        }

        String json = gson.toJson(motorValue);
        File fileMotorValue = new File(path + nowname + "flyMotor.txt");
        if (fileMotorValue.exists()){
            json = "," + json + "]";
        } else {
            json = "[" + json + "]";
        }
        json = json.replaceAll("\u0018","");
        RandomAccessFile accessFile = null;
        try {
            accessFile = new RandomAccessFile(fileMotorValue,"rw");
            long length = accessFile.length();
            if (length> 0) {
                accessFile.seek(length - 1);
            }
            accessFile.write(encryByte(json.getBytes(),json.getBytes().length));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accessFile != null){
                try {
                    accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same read path as getFileJsonFlightAttitude, applied to flyMotor.txt and RecordMotorValue.
     */
    public List<RecordMotorValue> getFileJsonMotorValue(String path) {
        String fileMotorPath = path + "/flyMotor.txt";
        File fileMotor = new File(fileMotorPath);
        List<RecordMotorValue> motorValues = new ArrayList<>();
        FileInputStream in = null;
        try {
            if (fileMotor.length() <= 0){
                return motorValues;
            }
            int size = (int) fileMotor.length();
            byte[] buffer = new byte[size];
            in = new FileInputStream(fileMotor);
            in.read(buffer);
            String content = new String(decodeByte(buffer, size));
            content = content.replaceAll("\u0018","");
            // 1.检查最后一个格式的正确性。
            content = checkJsonItem(content);
            JsonParser parser = new JsonParser();    //创建JSON解析器
            JsonArray jsonArray = parser.parse(content).getAsJsonArray();
            for (JsonElement obj : jsonArray) {
                motorValues.add(gson.fromJson(obj, RecordMotorValue.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null){
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return motorValues;
    }


    /**
     * 9.写入4G日志信息
     */
    public void saveJson4GLogValue2Txt(Log4GInfoBean log4GInfoBean,String path) {
        // Appends a Log4GInfoBean to flyRTCM.txt. getFileJson4GLogValue reads the same file, and
        // config.txt flags it under flyRTCM.
        if (!(new File(path).exists())){
            new File(path).mkdirs();
        }
        if (!(new File(path + nowname).exists())){
            new File(path + nowname).mkdir();
        }

        String json = gson.toJson(log4GInfoBean);
        File fileMotorValue = new File(path + nowname + "flyRTCM.txt");
        if (fileMotorValue.exists()){
            json = "," + json + "]";
        } else {
            json = "[" + json + "]";
        }
        json = json.replaceAll("\u0018","");
        RandomAccessFile accessFile = null;
        try {
            accessFile = new RandomAccessFile(fileMotorValue,"rw");
            long length = accessFile.length();
            if (length> 0) {
                accessFile.seek(length - 1);
            }
            accessFile.write(encryByte(json.getBytes(),json.getBytes().length));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accessFile != null){
                try {
                    accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the flyRTCM.txt array written by saveJson4GLogValue2Txt, with the same empty-file
     * shortcut and checkJsonItem repair as the other readers.
     */
    public List<Log4GInfoBean> getFileJson4GLogValue(String path) {
        String file4GLogPath = path + "/flyRTCM.txt";
        File file4GLog = new File(file4GLogPath);
        List<Log4GInfoBean> log4GValues = new ArrayList<>();
        FileInputStream in = null;
        try {
            if (file4GLog.length() <= 0){
                return log4GValues;
            }
            int size = (int) file4GLog.length();
            byte[] buffer = new byte[size];
            in = new FileInputStream(file4GLog);
            in.read(buffer);
            String content = new String(decodeByte(buffer,size));
            content = content.replaceAll("\u0018","");
            // 1.检查最后一个格式的正确性。
            content = checkJsonItem(content);
            JsonParser parser = new JsonParser();    //创建JSON解析器
            JsonArray jsonArray = parser.parse(content).getAsJsonArray();
            for (JsonElement obj : jsonArray) {
                log4GValues.add(gson.fromJson(obj, Log4GInfoBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null){
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return log4GValues;
    }



    /**
     * Overwrites itemsPath with an encoded one-element array holding a default RecordItem, without
     * using nowname. A later saveJsonItem2Txt on the same file appends after that element.
     */
    public void saveJsonSingleItem(String itemsPath) {
        RecordItem item = new RecordItem();
        String itemStr = gson.toJson(item);
        File fileItems = new File(itemsPath);
        itemStr = "[" + itemStr + "]";
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileItems);
            out.write(encryByte(itemStr.getBytes(), itemStr.getBytes().length));  //刚开始存进去的时候需要添两个方扩号包在json对象上
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 描述：写入姿态，位置(项目记录)信息
     * 存储到txt 文件中， 我们用```gson```工具类来做json的序列化和反序列化
     */
    public void saveJsonItem2Txt(RecordItem item, String path) {
        // Appends one RecordItem to flyItems.txt in the current recording with the
        // bracket-overwrite scheme; getFileJsonItem reads it back and repairs a cut-off tail.
        if (!(new File(path).exists())){
            new File(path).mkdirs();
        }
        if (!(new File(path + nowname).exists())){
            new File(path + nowname).mkdir();
        }
        String itemStr = gson.toJson(item);
        File fileItems = new File(path + nowname + "flyItems.txt");
        if (fileItems.exists()){
            itemStr = "," + itemStr + "]";
        } else {
            itemStr = "[" + itemStr + "]";
        }
        itemStr = itemStr.replaceAll("\u0018","");
        RandomAccessFile accessFile = null;
        try {
            accessFile = new RandomAccessFile(fileItems,"rw");
            long length = accessFile.length();
            if (length> 0) {
                accessFile.seek(length - 1);
            }
            accessFile.write(encryByte(itemStr.getBytes(),itemStr.getBytes().length));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accessFile != null){
                try {
                    accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 描述：保存单个Footer 到json文件
     * 存储到txt 文件中， 我们用```gson```工具类来做json的序列化和反序列化
     */
    public void saveJsonSingleFoot(String footPath) {
        // Writes a default RecordFoot, encoded, to footPath, truncating any existing file.
        RecordFoot footer = new RecordFoot();
        String footStr = gson.toJson(footer);
        FileOutputStream out = null;
        try {
            File fileFoot = new File(footPath);
            out = new FileOutputStream(fileFoot);
            out.write(encryByte(footStr.getBytes(), footStr.getBytes().length));
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Writes the given footer to footPath after deleting any old file. A null footer becomes the
     * JSON literal null, which the readers turn into a null or placeholder footer.
     */
    public void saveJsonSingleFoot(RecordFoot footer, String footPath) {
        File fileFoot = new File(footPath);
        if (fileFoot.exists()) {
            fileFoot.delete();
        }
        String footStr = gson.toJson(footer);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileFoot);
            out.write(encryByte(footStr.getBytes(),footStr.getBytes().length));
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存Footer到txt
     * @param footer
     */
    public void saveJsonFoot2Txt(RecordFoot footer, String footPath){
        // Replaces flyFooter.txt of the current recording (footPath + nowname) with the encoded
        // footer. A null footer is replaced by a RecordFoot filled with the fixed values below,
        // not by an empty one.
        if (!(new File(footPath).exists())){
            new File(footPath).mkdirs();
        }
        if (!(new File(footPath + nowname).exists())){
            new File(footPath + nowname).mkdir();
        }
        if (footer == null) {
            footer = new RecordFoot();
            footer.setSumDis("6802.035");//总里程
            footer.setCity("Manila");//城市
            footer.setPlaneLAL("14.6330213,120.9781912");//飞机经纬度

            footer.setMaxAlt("121.7154");//飞机高度
            footer.setCode("ph");//代码
            footer.setMaxSpeed("20.54");//最大速度
            footer.setIsKill("0");//则条飞行记录 是否归位
            footer.setNum("1956");
        }

        String footStr = gson.toJson(footer);
        footStr = footStr.replaceAll("\u0018","");
        if (footStr == null || footStr.length() == 0) {
            return;
        }
        File fileFooter = new File(footPath + nowname + "flyFooter.txt");
        if (fileFooter.exists()) {
            fileFooter.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileFooter);
            out.write(encryByte(footStr.getBytes(),footStr.getBytes().length));
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the footer straight into footPath/flyFooter.txt, ignoring nowname, so it can rewrite
     * the footer of any recording directory. A null footer is not replaced and is saved as the
     * JSON literal null.
     */
    public void saveJsonFoot2TxtBug(RecordFoot footer, String footPath){
        if (!(new File(footPath).exists())){
            new File(footPath).mkdirs();
        }

        String footStr = gson.toJson(footer);
        footStr = footStr.replaceAll("\u0018", "");
        if (footStr == null || footStr.length() == 0) {
            return;
        }
        File fileFooter = new File(footPath + File.separator + "flyFooter.txt");
        if (fileFooter.exists()) {
            fileFooter.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileFooter);
            out.write(encryByte(footStr.getBytes(),footStr.getBytes().length));
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 描述：写入4G模式下数据过滤 是否进入4G模式日志：true false
     * 每条前面加上时间，追加到txt 文件中
     */
    public void saveDataFiltering4G2Txt(String datafiltering4GStr, String path) {
        // Appends an unencoded line to dataFiltering.txt in the current recording. Each line is
        // the TimeUtil.getYmdhmsTime() text, a colon and the message. Only lines after the first
        // get a leading newline, so the file neither starts nor ends with an empty line.
        if (!(new File(path).exists())){
            new File(path).mkdirs();
        }
        if (!(new File(path + nowname).exists())){
            new File(path + nowname).mkdir();
        }

        File fileFlightAttitude = new File(path + nowname + "dataFiltering.txt");
        if (!fileFlightAttitude.exists()){
            datafiltering4GStr = TimeUtil.getYmdhmsTime()+":"+datafiltering4GStr;
        } else {
            datafiltering4GStr = "\n"+TimeUtil.getYmdhmsTime()+":"+datafiltering4GStr;
        }
        RandomAccessFile accessFile = null;
        try {
            accessFile = new RandomAccessFile(fileFlightAttitude,"rw");
            long length = accessFile.length();
            if (length> 0) {
                accessFile.seek(length);
            }
            accessFile.write(datafiltering4GStr.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accessFile != null){
                try {
                    accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 描述：写入航线飞行数据
     * 按行追加到txt 文件中
     */
    public void saveFlightRoute2Txt(String flightRouteStr, String path) {
        // Appends an unencoded line to flightRoute.txt in the current recording. Lines are
        // newline-separated, with no trailing newline.
        if (!(new File(path).exists())){
            new File(path).mkdirs();
        }
        if (!(new File(path + nowname).exists())){
            new File(path + nowname).mkdir();
        }

        File fileFlightAttitude = new File(path + nowname + "flightRoute.txt");
        if (fileFlightAttitude.exists()){
            flightRouteStr = "\n" + flightRouteStr;
        }
        RandomAccessFile accessFile = null;
        try {
            accessFile = new RandomAccessFile(fileFlightAttitude,"rw");
            long length = accessFile.length();
            if (length> 0) {
                accessFile.seek(length);
            }
            accessFile.write(flightRouteStr.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accessFile != null){
                try {
                    accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 一次记录完毕之后 保存各记录文件的加密配置到config.txt
     */
    public void saveJsonConfig2Txt(String path){
        // Writes config.txt for the current recording, marking every data file as encoded with
        // "1". The Gson names are rewritten to file names with extensions, which getRecordConfig
        // reverses. zipFile and unzip compare these flags with each file name to decide whether to
        // XOR it. The file itself is written plain, never through encryByte.
        EncryptInfo encryptInfo = new EncryptInfo();
        encryptInfo.setFlyItems("1");
        encryptInfo.setFlyHeader("1");
        encryptInfo.setFlyFooter("1");
        encryptInfo.setFlyMotor("1");
        encryptInfo.setFlyPRY("1");
        encryptInfo.setFlyRTCM("1");
        encryptInfo.setRealInfo("1");
        RecordConfig recordConfig = new RecordConfig();
        recordConfig.setEncryptInfo(encryptInfo);
        String json = gson.toJson(recordConfig);
        // None of the names is a prefix of another, so each one gains exactly one extension.
        json = json.replaceAll("flyItems","flyItems.txt")
                .replaceAll("flyHeader","flyHeader.txt")
                .replaceAll("flyPRY","flyPRY.txt")
                .replaceAll("flyMotor","flyMotor.txt")
                .replaceAll("flyRTCM","flyRTCM.txt")
                .replaceAll("flyFooter","flyFooter.txt")
                .replaceAll("realInfo","realInfo.bin");
        // Uses path + nowname, so this must be called while nowname still names the recording just
        // finished.
        File fileConfig = new File(path + nowname + "config.txt");
        if (fileConfig.exists()){
            fileConfig.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileConfig);
            out.write(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(out!=null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 描述：获取当前时间
     * 获取当前时间作为 记录的起始时间，创建一个时间目录存放
     */
    public static String getNowDirName() {
        // The name has one-second resolution and contains a space and colons. The trailing slash
        // lets callers append file names directly. getJsonDate and getNewJsonRecord recover the
        // timestamp by cutting at "alretra" or at the first dot.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        String date = sdf.format(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间
        return date + ".alretraRecord/";
    }

    //zip压缩包多文件路径
    public File zipFile(String inputFile, String outpuFile) {
        // Prepares a recording directory for upload. It clears uploadZipTemp, copies every file of
        // inputFile into uploadZipTemp/<dir name>, undoing the XOR on files that config.txt flags
        // with "1", and zips that copy into uploadZipTemp + outpuFile. config.txt is copied
        // unchanged, so it still flags files that are now plain; unzip depends on this to encode
        // them again. Returns the zip File even if compression failed, and null only when the copy
        // folder is missing.
        cleanUpload();
        if (!new File(uploadZipTemp).exists()){
            // mkdir, not mkdirs, so the parent of uploadZipTemp must already exist.
            new File(uploadZipTemp).mkdir();
        }
        String newInputFileName = new File(inputFile).getName();
        String logInputFile = uploadZipTemp + newInputFileName;
        if (!new File(logInputFile).exists()){
            new File(logInputFile).mkdir();
        }
        // One 10 KB buffer is reused for every file. Decoding chunk by chunk is correct because
        // the XOR depends on neither position nor neighbouring bytes.
        byte[] buffer = new byte[1024 * 10];
        File[] files = new File(inputFile).listFiles();
        // Read once before the copy loop. If config.txt is missing, the fallback RecordConfig
        // carries whatever default EncryptInfo it has, and with none every file is copied as is.
        RecordConfig recordConfig = getRecordConfig(inputFile);
        for (int i = 0; i < files.length; i++) {
            String listContent = logInputFile + "/" + files[i].getName();
            FileInputStream fis = null;
            FileOutputStream out = null;
            try {
                fis = new FileInputStream(files[i]);
                out = new FileOutputStream(listContent);
                int byteread = 0; // 读取的字节数
                while ((byteread = fis.read(buffer)) != -1) {
                    byte[] content = new byte[0];
                    // Name tests use contains in a fixed order, so the first matching stem decides
                    // a file's flag.
                    if (files[i].getName().contains("config")){
                        content = new byte[byteread];
                        for (int j = 0; j < byteread; j++) {
                            content[j] = buffer[j];
                        }
                    } else {
                        boolean isEncryInfo = false;
                        //如果不为空
                        if (recordConfig != null && recordConfig.getEncryptInfo() != null){
                            if (files[i].getName().contains("flyItems")){
                                if (recordConfig.getEncryptInfo().getFlyItems() != null && recordConfig.getEncryptInfo().getFlyItems().equals("1")){
                                    isEncryInfo = true;
                                }
                            } else if (files[i].getName().contains("flyHeader")){
                                if (recordConfig.getEncryptInfo().getFlyHeader() != null && recordConfig.getEncryptInfo().getFlyHeader().equals("1")){
                                    isEncryInfo = true;
                                }
                            } else if (files[i].getName().contains("flyFooter")){
                                if (recordConfig.getEncryptInfo().getFlyFooter() != null && recordConfig.getEncryptInfo().getFlyFooter().equals("1")){
                                    isEncryInfo = true;
                                }
                            } else if (files[i].getName().contains("flyPRY")){
                                if (recordConfig.getEncryptInfo().getFlyPRY() != null && recordConfig.getEncryptInfo().getFlyPRY().equals("1")){
                                    isEncryInfo = true;
                                }
                            } else if (files[i].getName().contains("flyMotor")){
                                if (recordConfig.getEncryptInfo().getFlyMotor() != null && recordConfig.getEncryptInfo().getFlyMotor().equals("1")){
                                    isEncryInfo = true;
                                }
                            } else if (files[i].getName().contains("flyRTCM")){
                                if (recordConfig.getEncryptInfo().getFlyRTCM() != null && recordConfig.getEncryptInfo().getFlyRTCM().equals("1")){
                                    isEncryInfo = true;
                                }
                            } else if (files[i].getName().contains("realInfo")){
                                if (recordConfig.getEncryptInfo().getRealInfo() != null && recordConfig.getEncryptInfo().getRealInfo().equals("1")){
                                    isEncryInfo = true;
                                }
                            }
                        }
                        if (isEncryInfo){
                            // decodeByte returns a new array of exactly byteread bytes, so a short
                            // final chunk is written at its true length.
                            content = decodeByte(buffer, byteread);
                        } else {
                            content = new byte[byteread];
                            for (int j = 0; j < byteread; j++) {
                                content[j] = buffer[j];
                            }
                        }
                    }
                    out.write(content, 0, content.length);
                    out.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        String sourceFilePath = uploadZipTemp + newInputFileName;
        File file = new File(sourceFilePath);
        File zipFile = new File(uploadZipTemp+outpuFile);
        File[] sourceFiles = file.listFiles();
        if (!file.exists()) {
            return null;
        }
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFile));

            for(int i=0;i<sourceFiles.length;i++)
            {
                File sourceFile = sourceFiles[i];
                // Each top-level file becomes an entry named by its file name alone, so the zip
                // has no wrapping folder; subfolders keep their path because KeepDirStructure is
                // true.
                compress(sourceFile,zos,sourceFile.getName(),true);
            }
        } catch (Exception e) {
            // 压缩失败时仍返回目标文件
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return zipFile;
    }

    /**
     * Recursively writes sourceFile into zos under the entry name name, streaming in 10 KB chunks.
     * For folders, KeepDirStructure true prefixes child names with name + "/" and records empty
     * folders as entries ending in "/". False flattens all files to their own names and drops
     * empty folders. Exceptions propagate to the caller.
     */
    private static void compress(File sourceFile, ZipOutputStream zos, String name,boolean KeepDirStructure) throws Exception{
        byte[] buf = new byte[1024 * 10];
        if(sourceFile.isFile())
        {

            zos.putNextEntry(new ZipEntry(name));

            int len;
            FileInputStream in = new FileInputStream(sourceFile);

            while((len=in.read(buf))!=-1)
            {
                zos.write(buf, 0, len);
            }

            zos.closeEntry();
            in.close();
        }else
        {
            File[] listFiles =sourceFile.listFiles();
            if(listFiles == null || listFiles.length == 0)
            {
                if(KeepDirStructure)
                {
                    zos.putNextEntry(new ZipEntry(name+"/"));
                    zos.closeEntry();
                }

            }else {
                for(File file:listFiles)
                {
                    if(KeepDirStructure)
                    {
                        compress(file, zos, name + "/" + file.getName(),KeepDirStructure);
                    }else {
                        compress(file, zos, file.getName(),KeepDirStructure);
                    }

                }
            }
        }
    }

    /**
     * Extracts the zip at filepath into savePath and deletes the zip. It then re-encodes the first
     * record directory found in downloadZipTemp and moves it into zipName. That second stage reads
     * downloadZipTemp regardless of savePath, so callers must extract there for the record to be
     * found. Files flagged "1" in the record's config.txt are XORed again, restoring the stored
     * form that zipFile removed, and both temp folders are emptied at the end.
     */
    public static void unzip(String filepath, String savePath, String zipName) {

        try {
            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(filepath));
            byte[] buffer = new byte[1024 * 10];

            ZipEntry zipEntry = null;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {

                // Entries whose resolved path would leave savePath, such as "../x", are skipped;
                // see isInsideFolder.
                if (!isInsideFolder(new File(savePath), new File(savePath, zipEntry.getName()))) {
                    continue;
                }

                // A new directory entry is created and skipped; one that already exists falls
                // through to createFile.
                if (zipEntry.isDirectory()) {
                    File file = new File(savePath+"/"+zipEntry.getName());
                    if (!file.exists()) {
                        file.mkdirs();
                        System.out.println("mkdirs:" + file.getCanonicalPath());
                        continue;
                    }
                }

                // createFile builds parent folders from the "/"-separated entry name, so file
                // entries work even without preceding directory entries.
                File file = createFile(savePath, zipEntry.getName());
                System.out.println("file created: " + file.getCanonicalPath());
                OutputStream outputStream = new FileOutputStream(file);

                int len = 0;
                // ZipInputStream.read returns -1 at the end of the current entry, not of the
                // archive, so this loop copies exactly one entry.
                while ((len = zipInputStream.read(buffer, 0, buffer.length)) != -1) {
                    outputStream.write(buffer, 0, len);
                }

                outputStream.close();
                System.out.println("file uncompressed: " + file.getCanonicalPath());
            }

        } catch (FileNotFoundException filenotE) {
            filenotE.printStackTrace();

        } catch (IOException ioe) {
            ioe.printStackTrace();

        }

        // The downloaded archive is removed whether or not extraction succeeded.
        if (new File(filepath).exists()) {
            new File(filepath).delete();
        }

        File[] files = new File(downloadZipTemp).listFiles();
        File recordDir = null;

        // Takes the first directory in listFiles order, which is unspecified, so downloadZipTemp
        // should hold a single record folder.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()){
                recordDir =  files[i];
                break;
            }
        }

        if (recordDir == null){
            return;
        }
        File[] fileList = recordDir.listFiles();

        RecordConfig recordConfig = getRecordConfig(recordDir.getAbsolutePath());
        String fileDateName = null;
        if (!new File(decryptLogTemp).exists()){
            new File(decryptLogTemp).mkdirs();
        }
        // Empties decryptLogTemp so that filesLog[0] below is the folder created next.
        cleanDecrypt();
        fileDateName = recordDir.getName();
        String logInputFile = decryptLogTemp+fileDateName;
        if (!new File(logInputFile).exists()){
            new File(logInputFile).mkdirs();
        }
        byte[] buffer = new byte[1024 * 10];
        for (int i = 0; i < fileList.length; i++) {
            String listContent = logInputFile + File.separator + fileList[i].getName();
            FileInputStream fis = null;
            FileOutputStream out = null;
            try {
                fis = new FileInputStream(fileList[i]);
                out = new FileOutputStream(listContent);
                int byteread = 0; // 读取的字节数
                while ((byteread = fis.read(buffer)) != -1) {
                    byte[] bi = new byte[0];
                    // config.txt is copied unchanged in this direction too, matching how
                    // saveJsonConfig2Txt writes it.
                    if (fileList[i].getName().contains("config")){
                        bi = new byte[byteread];
                        for (int j = 0; j < byteread; j++) {
                            bi[j] = buffer[j];
                        }
                    } else {
                        boolean isEncryInfo = false;
                        //如果不为空
                        if (recordConfig != null && recordConfig.getEncryptInfo() != null){
                            if (fileList[i].getName().contains("flyItems")){
                                if (recordConfig.getEncryptInfo().getFlyItems() != null && recordConfig.getEncryptInfo().getFlyItems().equals("1")){
                                    isEncryInfo = true;
                                }
                            } else if (fileList[i].getName().contains("flyHeader")){
                                if (recordConfig.getEncryptInfo().getFlyHeader() != null && recordConfig.getEncryptInfo().getFlyHeader().equals("1")){
                                    isEncryInfo = true;
                                }
                            } else if (fileList[i].getName().contains("flyFooter")){
                                if (recordConfig.getEncryptInfo().getFlyFooter() != null && recordConfig.getEncryptInfo().getFlyFooter().equals("1")){
                                    isEncryInfo = true;
                                }
                            } else if (fileList[i].getName().contains("flyPRY")){
                                if (recordConfig.getEncryptInfo().getFlyPRY() != null && recordConfig.getEncryptInfo().getFlyPRY().equals("1")){
                                    isEncryInfo = true;
                                }
                            } else if (fileList[i].getName().contains("flyMotor")){
                                if (recordConfig.getEncryptInfo().getFlyMotor() != null && recordConfig.getEncryptInfo().getFlyMotor().equals("1")){
                                    isEncryInfo = true;
                                }
                            } else if (fileList[i].getName().contains("flyRTCM")){
                                if (recordConfig.getEncryptInfo().getFlyRTCM() != null && recordConfig.getEncryptInfo().getFlyRTCM().equals("1")){
                                    isEncryInfo = true;
                                }
                            } else if (fileList[i].getName().contains("realInfo")){
                                if (recordConfig.getEncryptInfo().getRealInfo() != null && recordConfig.getEncryptInfo().getRealInfo().equals("1")){
                                    isEncryInfo = true;
                                }
                            }
                        }
                        if (isEncryInfo){
                            // encryByte applies the same XOR as decodeByte, putting the plain
                            // downloaded bytes back into the stored encoded form.
                            bi = encryByte(buffer, byteread);
                        } else {
                            bi = new byte[byteread];
                            for (int j = 0; j < byteread; j++) {
                                bi[j] = buffer[j];
                            }
                        }
                    }
                    out.write(bi, 0, bi.length);
                    out.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        File[] filesLog = new File(decryptLogTemp).listFiles();
        // Relies on decryptLogTemp holding only the folder just written, which cleanDecrypt above
        // ensures.
        File fileLog = filesLog[0];

        fileDateName = fileLog.getName();

        if (!new File(zipName).exists()){
            new File(zipName).mkdirs();
        }
        //移动到目标目录
        fileLog.renameTo(new File(zipName + fileDateName));
        cleanDownlad();
        cleanDecrypt();

    }
    /**
     * Compares canonical paths, which resolve ".." and symbolic links. A separator is appended to
     * the base before the prefix test, so a sibling such as /data/out2/x is not taken as inside
     * /data/out. The folder itself also counts as inside.
     */
    private static boolean isInsideFolder(File folder, File target) throws IOException {
        String base = folder.getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    /**
     * Deletes the files in decryptLogTemp and in its immediate subfolders, then those subfolders.
     * A subfolder that itself holds folders stays, because File.delete fails on non-empty folders.
     * A missing folder is created first.
     */
    public static void cleanDecrypt() {
        if (!new File(decryptLogTemp).exists()){
            new File(decryptLogTemp).mkdirs();
        }
        File[] files = new File(decryptLogTemp).listFiles();
        if (files==null || files.length==0) {
            return;
        }
        for (int i=0; i<files.length; i++) {
                if(files[i].isDirectory())
                {
                    File[] cacheFiles = files[i].listFiles();
                    for(int j=0;j<cacheFiles.length;j++)
                    {
                        cacheFiles[j].delete();
                    }
                    files[i].delete();
                }else
                {
                    files[i].delete();
                }
        }
    }

    /**
     * Same one-level clearing as cleanDecrypt, applied to downloadZipTemp.
     */
    public static void cleanDownlad() {
        if (!new File(downloadZipTemp).exists()){
            new File(downloadZipTemp).mkdirs();
        }
        File[] files = new File(downloadZipTemp).listFiles();
        if (files==null || files.length==0) {
            return;
        }
        for (int i=0; i<files.length; i++) {
            	//这个目录是有路径的 相对路径是唯一的，
            	//这里删除只是删除了目录上的文件，并没有置空对象 所以这个路径可以理解成全局可见的 ，存一条 删一条。
            	if(files[i].isDirectory())
                {
                    File[] cacheFiles = files[i].listFiles();
                    for(int j=0;j<cacheFiles.length;j++)
                    {
                        cacheFiles[j].delete();
                    }
                    files[i].delete();
                }else
                {
                    files[i].delete();
                }
        }
    }

    /**
     * Same one-level clearing, applied to uploadZipTemp; it uses mkdir, so the parent must exist
     * for the folder to be created.
     */
    public static void cleanUpload() {
        if (!new File(uploadZipTemp).exists()){
            new File(uploadZipTemp).mkdir();
        }
        File[] files = new File(uploadZipTemp).listFiles();

        if (files==null || files.length==0) {
            return;
        }

        for (int i=0; i<files.length; i++) {
                if(files[i].isDirectory())
                {
                    File[] cacheFiles = files[i].listFiles();
                    for(int j=0;j<cacheFiles.length;j++)
                    {
                        cacheFiles[j].delete();
                    }
                    files[i].delete();
                }else
                {
                    files[i].delete();
                }
        }
    }

    /**
     * Maps a zip entry name onto a File under folder, creating missing parent folders but not the
     * file. "a/b/c.txt" gives folder/a/b/c.txt after creating folder/a/b. A name without "/" gives
     * folder/name after ensuring folder exists; the caller opens the returned file.
     */
    public static File createFile(String folder, String absFilename)
    {
        File res = null;

        String[] dirs = absFilename.split("/");

        File parent = new File(folder);
        if(dirs.length>1)
        {
            for(int i=0;i< dirs.length-1;i++)
            {
                parent = new File(parent,dirs[i]);
            }

            if(!parent.exists())
            {
                parent.mkdirs();
                try {
                    System.out.println("mkdirs: "+parent.getCanonicalPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            res = new File(parent,dirs[dirs.length-1]);
        }else
        {
            if(!parent.exists())
            {
                parent.mkdirs();
                try {
                    System.out.println("mkdirs: "+parent.getCanonicalPath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            res = new File(parent,dirs[0]);
        }

        return res;
    }
    /**
     * Global switch read by encryByte, both decodeByte overloads and getJsonHeadFromIndex. Data
     * files carry no marker of the mode that wrote them, so changing it changes how existing files
     * are read. The config.txt flags are separate from this switch.
     */
    public static boolean isEncry = true;
    /**
     * Returns a new array of the first byteRead bytes, each XORed with 24. XOR is its own inverse,
     * so decodeByte undoes it and the two are interchangeable. When isEncry is false, the input
     * array itself is returned unchanged whatever byteRead says.
     */
    public static byte[] encryByte(byte[] buffer, int byteRead){
        if (isEncry){
            byte[] out = new byte[byteRead];
            for (int i = 0; i < byteRead; i++) {
                out[i] = (byte)(buffer[i] ^ 24);  //异或加密
            }
            return out;
        } else {
            return buffer;
        }
    }

    /**
     * Same XOR as encryByte over the first byteRead bytes; byteRead must not exceed
     * originBuf.length.
     */
    public static byte[] decodeByte(byte[] originBuf, int byteRead){
        if (isEncry == false){
            return originBuf;
        } else {
            byte[] out = new byte[byteRead];
            for (int i = 0; i < byteRead; i++) {
                out[i] = (byte)(originBuf[i] ^ 24);  //异或解密
            }
            return out;
        }
    }

    /**
     * Variant that processes the whole array, for callers whose buffer exactly matches the file
     * size.
     */
    public static byte[] decodeByte(byte[] originBuf){
        if (isEncry == false){
            return originBuf;
        } else {
            byte[] out = new byte[originBuf.length];
            for (int i = 0; i < originBuf.length; i++) {
                out[i] = (byte)(originBuf[i] ^ 24);  //异或解密
            }
            return out;
        }
    }

    /**
     * Set by getNewJsonRecord to the newest recording's timestamp with "-" replaced by "/". It is
     * reset to null when that recording has no readable footer.
     */
    public static  String flyLogdate;
    //获取项目记录里面最近的日志
    public static RecordFoot getNewJsonRecord(String path) {
        // Finds the newest recording directory by parsing the timestamp in its name rather than
        // using lastModified, then returns its decoded footer. Names are split at the first dot,
        // so a name from getNowDirName gives back its "yyyy-MM-dd HH:mm:ss" part. Returns null
        // when path is empty or the footer cannot be read.
        SimpleDateFormat allLogSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        File[] files = new File(path).listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        File fileNewLog = null;
        // Starting at 0 accepts only timestamps after the epoch; with equal timestamps, the first
        // directory seen wins.
        long logStartTime = 0;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()){
                try {
                    if (!files[i].getName().contains(".")){
                        continue;
                    }
                    String[] nameParts = files[i].getName().split("\\.");
                    if (nameParts.length <= 1){
                        continue;
                    }
                    String timeText = nameParts[0];
                    // A first part that does not match the pattern throws ParseException, which is
                    // printed, and the entry is skipped.
                    long fileLogTime = allLogSDF.parse(timeText).getTime();
                    if (fileLogTime <= logStartTime) {
                        continue;
                    }
                    fileNewLog = files[i];
                    logStartTime = fileLogTime;
                    flyLogdate = timeText.replaceAll("-","/");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        RecordFoot footer = null;
        if (fileNewLog != null && fileNewLog.exists()){
            File fileFoot;
            String footFilePath = fileNewLog.getAbsolutePath() + "/flyFooter.txt";
            fileFoot = new File(footFilePath);
            FileInputStream in = null;
            try {
                int size = (int) fileFoot.length();
                byte[] buffer = new byte[size];
                in = new FileInputStream(fileFoot);
                in.read(buffer);
                String content = new String(decodeByte(buffer, size));
                content = content.replaceAll("\u0018","");
                footer = gson.fromJson(content, RecordFoot.class);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null){
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (footer != null) {
            return footer;
        }
        // A null footer also clears flyLogdate, so the field holds a date only when a footer is
        // returned.
        flyLogdate = null;
        return null;
    }


    /**
     * Calls StorageManager.getVolumePaths through reflection, as it is not part of the public SDK.
     * On any failure or an empty result it falls back to the primary external storage directory.
     * The array is therefore never null or empty, and index 0 is always usable by the static path
     * fields.
     */
    public static String[] getAllSdPaths(Context context) {
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        String[] stringArray = null;
        try {
            //执行getVolumePaths()得到一个路径集合
            Method getVolumePaths = sm.getClass().getMethod("getVolumePaths");
            stringArray = (String[]) getVolumePaths.invoke(sm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (stringArray == null || stringArray.length == 0) {
            stringArray = new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()};
        }

        return stringArray;
    }


    /**
     * 描述：获取当前时间 用于硬件信号测试内容文件
     * 获取当前时间作为 记录的起始时间，创建一个时间目录存放
     */
    public static String getHWSiliconTestDirName() {
        // Returns a file name, not a folder: a compact timestamp with one-second resolution
        // followed by "_fpv_status.txt".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");// 设置日期格式
        String date = sdf.format(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间
        return date+"_fpv_status.txt";
    }

    /**
     * 功能：获取当前飞行日志的目录 只能是当前飞行的不能是历史的 因为有可能有多个日志
     * @param path
     * @return
     */
    public String getFileRecordPath(String path) {
        // Returns nowname when path + nowname exists, otherwise an empty string. While nowname is
        // still empty it checks path itself and returns "" either way.
        File file = new File(path + nowname);
        if (file.exists()){
            return nowname;
        }
        return "";
    }

    /**
     * Overwrites jsonUrl with json encoded by encryByte; getStringJsonFile is its reader, and the
     * parent folder must exist.
     */
    public static void saveJsonFile(String json, String jsonUrl) {
        File file = new File(jsonUrl);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(encryByte(json.getBytes(), json.getBytes().length));
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Reads and decodes the whole file; a missing or unreadable file gives an empty string rather
     * than null.
     */
    public static String getStringJsonFile(String jsonUrl){
        File file = new File(jsonUrl);
        String json = "";
        FileInputStream in = null;
        try {
            int size = (int) file.length();
            byte[] buffer = new byte[size];
            in = new FileInputStream(file);
            in.read(buffer);
            json = new String(decodeByte(buffer, size));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null){
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return json;

    }

}
