/*
 * Static helpers that load an image into an ImageView through Glide, either cropped to fill the
 * view or passed through GlideCircleTransformation. Each helper throws IllegalArgumentException
 * for a null view, then builds a request on the application context, sets placeholder and error
 * drawables, caches with DiskCacheStrategy.ALL and calls into. Because the requests start from the
 * application context, they follow the application's lifecycle rather than that of the screen
 * holding the view.
 */
package com.briverel.hubsanlib.commonutils.image;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.baseapp.BaseApplication;

/**
 * @Description: 图片加载库二次封装
 */

public class ImageLoaderUtils {

    /**
     *  显示居中 crop 裁剪图片
     */
    public static void displayCenterCrop(ImageView imageView, String url){
        // Only the view is checked; a null url goes on to Glide, which treats it as a failed load
        // and, with no fallback set, shows the error drawable.
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(R.drawable.alretra_photo_bg)
                .error(R.drawable.alretra_photo_bg)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Same steps as the two-argument form, but one resource serves as both placeholder and error,
     * and dontAnimate is not called, so an animated source can still play.
     */
    public static void displayCenterCrop(ImageView imageView, String url, int placeholder){
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     *  载入本地图片
     */
    public static void displayCenterCrop(ImageView imageView, int placeholder){
        // The resource id is loaded as the model and also used as placeholder and error, so the
        // same drawable shows in every state.
        if (imageView == null)
            throw new IllegalArgumentException("argument error");
        Glide.with(BaseApplication.getAppContext())
                .load(placeholder)
                .placeholder(placeholder)
                .error(placeholder)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
    /**
     * 显示圆形图片
     */
    public static void displayCircle(ImageView imageView, String url) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // skipMemoryCache(false) keeps the memory cache on, which is also Glide's default;
        // GlideCircleTransformation is built with the application context for each call.
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(R.drawable.h501m_center_user_icon)
                .error(R.drawable.h501m_center_user_icon)
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransformation(BaseApplication.getAppContext()))
                .into(imageView);
    }

    /**
     * 显示圆形图片
     */
    public static void displayCircle(ImageView imageView, Uri uri) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(uri)
                .placeholder(R.drawable.h501m_center_user_icon)
                .error(R.drawable.h501m_center_user_icon)
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransformation(BaseApplication.getAppContext()))
                .into(imageView);
    }

    /**
     * Lets the caller choose separate placeholder and error drawables instead of the fixed user
     * icon used by the other circle helpers.
     */
    public static void displayCircle(ImageView imageView, String url, int placeholder, int error) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .placeholder(placeholder)
                .error(error)
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransformation(BaseApplication.getAppContext()))
                .into(imageView);
    }
}
