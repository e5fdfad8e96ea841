/*
 * Glide target that shows a loaded Bitmap in an ImageView and then sets the view's height so the
 * image keeps its aspect ratio at the view's current width.
 */
package com.briverel.hubsanlib.commonutils.image;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * @Description:  Glide加载图片动态设置ImageView的高度
 */

public class SizeformationUtils extends ViewTarget<ImageView, Bitmap> {
    /**
     * Same view as the base class's view field, kept to read its width and layout params.
     */
    private ImageView target;

    public SizeformationUtils(ImageView target) {
        super(target);
        this.target = target;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        view.setImageBitmap(resource);
        int imageWidth = resource.getWidth();
        int imageHeight = resource.getHeight();
        int imageViewWidth = target.getWidth();
        // Scale is view width over bitmap width, and the 0.1 on both sides cancels out; e.g. a
        // 1080-wide view and a 540x300 bitmap give 2.0, so the height becomes 600. A view not yet
        // laid out has width 0, which gives height 0.
        float sSize = (float) (imageViewWidth * 0.1) / (float) (imageWidth * 0.1);
        int vHeight = (int) (imageHeight * sSize);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.height = vHeight;
        target.setLayoutParams(params);
    }
}
