package com.alretra.drone.file;

import android.content.res.AssetManager;

import java.io.IOException;

public class AssetUtil {
    /**
     * 判断asset目录下的某文件是否存在
     *
     * @param am asset管理器
     * @param path 路径
     * @param filename 文件名
     * @return 存在 - true; 不存在 - false
     * @throws IOException 文件操作异常
     */
    public static boolean exists(AssetManager am, String path, String filename) throws IOException {
        String[] list;
        // AssetManager.list returns entry names in path, not full paths, so filename must be a
        // bare name; the match is exact and case-sensitive.
        list = am.list(path);
        for (String file : list) {
            if (file.equals(filename)) {
                return true;
            }
        }
        return false;
    }
}
