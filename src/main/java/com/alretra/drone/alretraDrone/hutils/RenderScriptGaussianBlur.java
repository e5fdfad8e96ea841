/*
 * Blurs a bitmap in place with the platform's intrinsic Gaussian blur. One RenderScript context is
 * created in the constructor and reused by each gaussianBlur call. Each call copies the bitmap
 * into an allocation, blurs it into a second allocation of the same type, and writes the result
 * back.
 */
package com.alretra.drone.alretraDrone.hutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 高斯模糊的工具类,这个功能是Android自带的一个模糊处理的类,用这个类来对图片进行模糊处理
 */
public class RenderScriptGaussianBlur {

    private RenderScript renderScript;

    public RenderScriptGaussianBlur(Context context) {
        //初始化 RenderScript
        renderScript = RenderScript.create(context);
    }

    public Bitmap gaussianBlur(int radius, Bitmap image) {
        Allocation inAllo = Allocation.createFromBitmap(renderScript, image);
        Allocation outAllo = Allocation.createTyped(renderScript, inAllo.getType());

        //initial
        ScriptIntrinsicBlur scriptIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        //set blur paramer
        scriptIntrinsic.setRadius(radius);
        //set input resource
        scriptIntrinsic.setInput(inAllo);
        //start working
        scriptIntrinsic.forEach(outAllo);
        // This overwrites the caller's bitmap, and the returned object is that same bitmap.
        outAllo.copyTo(image);
        return image;
    }

}
