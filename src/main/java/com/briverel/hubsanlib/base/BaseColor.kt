/*
 * Shared color constants for the app, each parsed once from a hex string into an ARGB int;
 * @JvmField lets Java code read them as plain static fields.
 */
package com.briverel.hubsanlib.base

import android.graphics.Color

object BaseColor {
    @JvmField
    val color_main = Color.parseColor("#000000")  //主色调; //设置你的应用的主色调;

    @JvmField
    val color_white = Color.parseColor("#ffffff")

    @JvmField
    val color_black = Color.parseColor("#000000")   //辅助色调

    /**标题颜色*/
    @JvmField
    val color_title = Color.parseColor("#4f5d73")

    /**弱化颜色*/
    @JvmField
    val color_weaken = Color.parseColor("#b1becd")

    /**分割线的颜色*/
    @JvmField
    val color_line = Color.parseColor("#e0e0e0")
}
