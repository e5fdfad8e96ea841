/*
 * Callback the picker grid uses to draw each thumbnail from a file path; the app supplies it
 * through ImagePicker.setImageLoader.
 */
package com.briverel.hubsanlib.commonwidget.imagepicker.utils;

import android.widget.ImageView;

import java.io.Serializable;

/**
 * 图片选择器加载缩略图的方式，由应用提供（例如用 Glide 实现）。
 */
public interface ImageLoader extends Serializable {
    void loadImage(ImageView imageView, String imagePath);
}
