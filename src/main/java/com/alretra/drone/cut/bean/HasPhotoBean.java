/*
 * Stores its path in its own public field, which the overridden getPath and setPath use.
 */
package com.alretra.drone.cut.bean;

import com.alretra.drone.share.newManager.SDcardImageBean;

/**
 * A picture imported into the editor (the crop image folder), sorted with the album's pictures by
 * date. The editor's last saved picture waits in the shared temp path until the list takes it.
 */
public class HasPhotoBean extends SDcardImageBean {
    public String path;
    /**
     * Static, so there is one value for the whole process, shared by every instance rather than
     * held per picture.
     */
    private static String tempPicPath = "";

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    public static String getTempPicPath() {
        return tempPicPath;
    }

    public static void setTempPicPath(String path) {
        tempPicPath = path;
    }
}
