/*
 * A VideoView that stretches to its parent's measure specs and can load the file path of a
 * VideoPhoto album entry.
 */
package com.alretra.drone.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.peltalin.db.VideoPhoto;

/** The video editor's player: fills its room and plays an album video. */
public class FullScreenVideoView extends VideoView {

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the video's file (nothing for null). */
    public void setVideoPathData(VideoPhoto videoPhoto) {
        // A null entry, or an entry without a path, leaves the current video source untouched.
        if (videoPhoto != null && videoPhoto.getPhotoVideoPath() != null) {
            setVideoPath(videoPhoto.getPhotoVideoPath());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size comes from the specs alone, 0 when unspecified, with no aspect-ratio correction.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
