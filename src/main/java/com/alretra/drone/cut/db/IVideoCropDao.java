/*
 * Declares the storage operations for video crop entries: inserting a path with a screenshot,
 * updating, deleting, and looking up rows by id or by video path.
 */
package com.alretra.drone.cut.db;

import android.graphics.Bitmap;

import com.alretra.drone.cut.bean.VideoCropBean;

import java.util.List;

public interface IVideoCropDao {

    public boolean insert(String videoPath, Bitmap screenshotBitmap);

    public boolean update(VideoCropBean person);

    public VideoCropBean select(int id);

    public List<VideoCropBean> selectAll();

    public boolean delete(int id);

    public List<Bitmap> selectPath(String cropVideoPatch);

    public int selectId(String cropVideoPatch);
}
