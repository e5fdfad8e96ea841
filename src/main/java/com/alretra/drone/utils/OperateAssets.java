/*
 * One lazily made, stateless shared instance opens asset files and turns them into Drawables,
 * closing the stream afterwards.
 */
package com.alretra.drone.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/** Reads pictures bundled in the app's assets (e.g. the country flags of the flight records). */
public class OperateAssets {

    private static OperateAssets instance;

    /**
     * synchronized, so two threads asking at once get the same instance.
     */
    public static synchronized OperateAssets getInstance() {
        if (instance == null) {
            instance = new OperateAssets();
        }
        return instance;
    }

    /** The picture at this path under assets/; throws when there is none. */
    public Drawable getDrawableFromAssetsFile(Context context, String fileName) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            Drawable drawable = Drawable.createFromStream(in, fileName);
            // createFromStream gives null for data it can't decode; turning that into an
            // IOException lets callers handle a missing picture and a broken one the same way.
            if (drawable == null) {
                throw new IOException("not a picture: " + fileName);
            }
            return drawable;
        }
    }
}
