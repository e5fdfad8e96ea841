/*
 * A background thread walks a list of media items in order and hands them to a
 * VideoExtractFrameAsyncUtils helper built in the constructor. Items of type "0" go to thumbnail
 * extraction between startPosition and endPosition, and items of type "1" are sent as one picture;
 * other types are skipped. The isThreadFinish flag, checked before each item, ends the loop early.
 * stopExtract and notifyLoad simply forward to the helper.
 */
package com.priroLin.utils;

import android.os.Handler;
import android.widget.ImageView;

import com.peltalin.db.VideoPhoto;

import java.util.List;

public class ExtractFrameWorkThread extends Thread {
    public static final int MSG_SAVE_SUCCESS = 0;
    public static final int MSG_SAVE_END = 2;
    public static final int MSG_INSERT_SUCCESS = 3;
    public static final int MSG_INSERT_END = 4;
    public static final int MSG_FILE_END = 6;

    public static final int MSG_ONE_LOAD = 20;

    public List<VideoPhoto> videoPaths;
    public String OutPutFileDirPath;
    public long startPosition;
    public long endPosition;
    /**
     * Read with the same index as videoPaths, so it needs an entry at the index of every video
     * item.
     */
    public List<Integer> thumbnailsCountList;
    /**
     * Passed unchanged to every helper call made by run.
     */
    public boolean isInsert = false;
    /**
     * Set true once the loop completes; setting it before or during run makes the loop return at
     * the next item.
     */
    public boolean isThreadFinish = false;
    List<ImageView> allImages;
    public VideoExtractFrameAsyncUtils mVideoExtractFrameAsyncUtils;

    public ExtractFrameWorkThread(int mScreenWidth, int mScreenHeight,
                                  Handler mUIHandler, List<VideoPhoto> videoPaths,
                                  String OutPutFileDirPath, long startPosition, long endPosition,
                                  List<Integer> thumbnailsCountList,List<ImageView> allImages) {
        this.videoPaths = videoPaths;
        this.OutPutFileDirPath = OutPutFileDirPath;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.thumbnailsCountList = thumbnailsCountList;
        this.allImages = allImages;
        // The helper gets this thread and the same allImages list, so both share that list.
        mVideoExtractFrameAsyncUtils = new VideoExtractFrameAsyncUtils(
                mScreenWidth, mScreenHeight, mUIHandler, allImages,OutPutFileDirPath,this);
    }

    // 显示一张图片
    public void notifyLoad(){
        mVideoExtractFrameAsyncUtils.notifyLoad();
    }

    @Override
    public void run() {
        super.run();
        // 遍历List<VideoPhoto>
        try {
            for (int j = 0; j < videoPaths.size(); j++) {
                // Checked only between items, so a running extraction or picture call finishes
                // before the stop takes effect; the shared list is cleared before returning.
                if (isThreadFinish){
                    allImages.clear();
                    return;
                }
                String videoPath = videoPaths.get(j).getPhotoVideoPath();
                // Only the last item gets true as the flag after the count or offset; with three
                // items, only j == 2 passes true.
                if (j == (videoPaths.size() - 1)) {
                    // 如果是视频
                    if (videoPaths.get(j).getType().equals("0")) {
                        mVideoExtractFrameAsyncUtils.getVideoThumbnailsInfoForEdit(videoPath,
                                OutPutFileDirPath, startPosition, endPosition, thumbnailsCountList.get(j),
                                true, isInsert,videoPaths.get(j));
                        // 如果是图片
                    } else if (videoPaths.get(j).getType().equals("1")) {
                        //对于图片来说，没有开始和结束时间
                        mVideoExtractFrameAsyncUtils.sendAPic(videoPath,
                                new BitmapUrl(videoPaths.get(j).getPhotoVideoPath(), null), 0,
                                true, isInsert, true,videoPaths.get(j));
                    }
                } else {
                    // 如果是视频
                    if (videoPaths.get(j).getType().equals("0")) {
                        mVideoExtractFrameAsyncUtils.getVideoThumbnailsInfoForEdit(videoPath,
                                OutPutFileDirPath, startPosition, endPosition, thumbnailsCountList.get(j),
                                false, isInsert,videoPaths.get(j));
                        // 如果是图片
                    } else if (videoPaths.get(j).getType().equals("1")) {
                        mVideoExtractFrameAsyncUtils.sendAPic(videoPath,
                                new BitmapUrl(videoPaths.get(j).getPhotoVideoPath(), null), 0,
                                false, isInsert, true,videoPaths.get(j));
                    }
                }
            }
            // Reached only when every item was handed off without an exception or early stop.
            isThreadFinish = true;
            allImages.clear();
        } catch (Exception e) {
            // Any exception drops the remaining items, and isThreadFinish stays false and
            // allImages is not cleared.
            e.printStackTrace();
        }
    }

    // 中途停止
    public void stopExtract(){
        if (mVideoExtractFrameAsyncUtils!=null){
            mVideoExtractFrameAsyncUtils.stopExtract();
        }
    }
}
