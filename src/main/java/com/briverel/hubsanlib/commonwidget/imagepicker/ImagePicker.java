/*
 * Builds the launch Intent for the picker screen from options held on one process-wide instance,
 * then starts that screen for a result. Callers chain setters on getInstance() and finish with
 * start. The options stay on the shared instance between calls, because start never resets them.
 * The thumbnail loader lives in a static field that the picker screen reads back through
 * getImageLoader, so it has to be set before the grid binds its cells.
 */
package com.briverel.hubsanlib.commonwidget.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.briverel.hubsanlib.commonwidget.imagepicker.activity.ImagePickerActivity;
import com.briverel.hubsanlib.commonwidget.imagepicker.utils.ImageLoader;

/**
 * 图片选择器入口：链式设置后 start(activity, requestCode) 打开选择页；
 * 选择结果在 onActivityResult 的 Intent 中，键为 {@link #EXTRA_SELECT_IMAGES}（ArrayList&lt;String&gt; 路径）。
 */
public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ImagePicker instance;
    private static ImageLoader imageLoader;

    private String title;
    private boolean showCamera;
    private boolean showImage = true;
    private boolean showVideo = true;
    private boolean singleType;
    private int maxCount = 1;

    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    /** 选择页使用的图片加载方式 */
    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    /** 只能选同一种媒体 */
    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * Writes the static field, so the last loader set applies to every picker opened afterwards,
     * whichever instance set it.
     */
    public ImagePicker setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        // With singleType on and images shown, video is turned off. For example, showImage true,
        // showVideo true and singleType true send showVideo false, so only images are listed.
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_TITLE, title)
                .putExtra(ImagePickerActivity.EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(ImagePickerActivity.EXTRA_SHOW_IMAGE, showImage)
                .putExtra(ImagePickerActivity.EXTRA_SHOW_VIDEO, showVideo && !(singleType && showImage))
                .putExtra(ImagePickerActivity.EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
