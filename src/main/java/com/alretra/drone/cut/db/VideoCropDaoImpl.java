/*
 * Stores video crop entries in the image_crop table of the app's database, reached through one
 * DBHelper built from the given Context. Each method that touches the database opens its own
 * handle, runs one statement or query, and closes the handle in a finally block, so no handle is
 * held between calls. Insert writes a path and an encoded screenshot, and selectPath reads those
 * pictures back as thumbnails for paths matching by suffix. SelectId and delete locate rows by
 * path and by id.
 */
package com.alretra.drone.cut.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ThumbnailUtils;

import com.alretra.drone.cut.bean.VideoCropBean;
import com.alretra.drone.cut.uitls.CutUtils;
import com.alretra.drone.data.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoCropDaoImpl implements IVideoCropDao {

    /**
     * Created once in the constructor and asked for a new database handle on every operation.
     */
    DBHelper dbHelper = null;

    public VideoCropDaoImpl(Context context) {
        dbHelper = new DBHelper(context);
    }

    /**
     * 插入数据库表信息
     */
    @Override
    public boolean insert(String videoPath, Bitmap screenshotBitmap) {
        SQLiteDatabase db = null;

        // Result becomes false only when an exception is caught.
        boolean result = true;
        try {
            ContentValues cv = new ContentValues();
            cv.put("image_path", videoPath);
            // With no screenshot, the row gets only image_path and no img value.
            if (screenshotBitmap != null) {
                // The screenshot is drawn onto a new ARGB_8888 bitmap of the same width and
                // height, and that copy is what gets encoded.
                Bitmap newBitmap = Bitmap.createBitmap(screenshotBitmap.getWidth(),
                        screenshotBitmap.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(newBitmap);
                Paint paint = new Paint();
                paint.setColor(Color.RED);
                paint.setTextSize(22);
                canvas.drawBitmap(screenshotBitmap, 0, 0, paint);
                cv.put("img", CutUtils.bmpToByteArray(newBitmap));
                // The copy is recycled only after its bytes are in cv; the caller's
                // screenshotBitmap is not recycled here.
                newBitmap.recycle();
            }
            // The database is opened after the values are built, so a failure while encoding
            // leaves no handle to close.
            db = dbHelper.getWritableDatabase();
            db.insert("image_crop", null, cv);

        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    /**
     * 修改数据库表信息中的值
     */
    @Override
    public boolean update(VideoCropBean videoCrop) {
        SQLiteDatabase db = null;
        // As in insert, false is reported only when opening the database or execSQL throws; an id
        // with no row still yields true.
        boolean result = true;
        try {
            db = dbHelper.getWritableDatabase();
            // Values are bound as arguments, so paths containing quotes need no escaping. The row
            // is the one insert stored in image_crop, which keeps only the path and picture.
            db.execSQL("UPDATE image_crop set image_path=? where id=?",
                    new Object[]{videoCrop.getPath(), videoCrop.getId()});
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    @Override
    public VideoCropBean select(int id) {
        return null;
    }

    /**
     * 查询数据库表信息
     */
    @Override
    public List<VideoCropBean> selectAll() {
        List<VideoCropBean> list = new ArrayList<>();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM image_crop", null);
            while (cursor.moveToNext()) {
                VideoCropBean videoCrop = new VideoCropBean();
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String videoPath = cursor.getString(cursor.getColumnIndex("video_path"));
                String videoPlayTime = cursor.getString(cursor.getColumnIndex("video_play_time"));
                String videoDate = cursor.getString(cursor.getColumnIndex("video_date"));
                videoCrop.setId(id);
                videoCrop.setPath(videoPath);
                videoCrop.setPlayTime(videoPlayTime);
                videoCrop.setDate(Long.parseLong(videoDate));
                list.add(videoCrop);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return null;
    }

    /**
     * 删除数据库表信息
     */
    @Override
    public boolean delete(int id) {
        // Returns true even when no row has that id, since a DELETE matching nothing throws no
        // exception.
        boolean result = true;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.execSQL("DELETE FROM image_crop WHERE id=?", new Object[]{id});
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            if (db != null) {
                db.close();
            }
        }

        return result;
    }

    @Override
    public List<Bitmap> selectPath(String cropVideoPath) {
        List<Bitmap> list = new ArrayList<>();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            // Reads the whole table and filters in Java, because the match is a suffix test rather
            // than equality.
            Cursor cursor = db.rawQuery("SELECT * FROM image_crop", null);
            while (cursor.moveToNext()) {
                String videoPath = cursor.getString(cursor.getColumnIndex("image_path"));
                // For example, a query of /sdcard/v/a.mp4 matches stored paths a.mp4 and v/a.mp4
                // as well as the full path.
                if (cropVideoPath.endsWith(videoPath)) {
                    Bitmap bitmap = CutUtils.cursorToBmp(cursor, cursor.getColumnIndex("img"));
                    // Each stored picture is reduced to a 60 by 40 thumbnail before being added.
                    Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 60, 40);
                    list.add(thumbnail);
                }
            }
        } catch (Exception e) {
            // On an exception, the thumbnails gathered so far are still returned.
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    @Override
    public int selectId(String videoPath) {
        // Stays -1 when no row matches or when the query fails before any row is read; unlike
        // selectPath, the match here is exact equality.
        int id = -1;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM image_crop WHERE image_path=?", new String[]{videoPath});
            while (cursor.moveToNext()) {
                // The loop leaves the id of the last row matching videoPath, or -1 when none
                // matches.
                id = cursor.getInt(cursor.getColumnIndex("id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return id;
    }

}
