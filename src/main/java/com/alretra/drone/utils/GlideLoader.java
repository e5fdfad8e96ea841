/*
 * Each picker thumbnail is loaded from its path with Glide, tied to the view's context, and
 * centre-cropped to fill the ImageView.
 */
package com.alretra.drone.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briverel.hubsanlib.commonwidget.imagepicker.utils.ImageLoader;

/** The image picker's thumbnails, loaded with Glide. */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).centerCrop().into(imageView);
    }
}
