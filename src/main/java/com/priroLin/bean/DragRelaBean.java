/*
 * Holds the text to print on a video together with its box size, colour and font size, and carries
 * these values across Android Parcels. writeToParcel and the Parcel constructor use one fixed
 * field order: print, width, height, textColor, textSize. BitmapUtil.convertMessageToBitmap reads
 * the bean to draw the text into a PNG.
 */
package com.priroLin.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ================================================
 * 文字距离的bean类
 * ================================================
 */

public class DragRelaBean implements Parcelable {
    /**
     * Lets Parcel code rebuild beans through the protected constructor; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<DragRelaBean> CREATOR = new Creator<DragRelaBean>() {
        @Override
        public DragRelaBean createFromParcel(Parcel source) {
            return new DragRelaBean(source);
        }

        @Override
        public DragRelaBean[] newArray(int size) {
            return new DragRelaBean[size];
        }
    };
    private String print; //印在视频上的文字 包涵换行符
    /**
     * A width or height of 0 makes BitmapUtil.convertMessageToBitmap fall back to an 800x100
     * canvas.
     */
    private int width; //整体的宽度
    private int height; //整体的高度
    private int textColor; //颜色
    /**
     * Kept as a float, but BitmapUtil truncates it to an int before drawing, so 23.9 draws as 23.
     */
    private float textSize; //字体的大小

    public DragRelaBean(String print, int width, int height, int textColor, float textSize) {
        this.print = print;
        this.width = width;
        this.height = height;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or reordering a field needs the same
     * change on both sides, or later values come from the wrong bytes.
     */
    protected DragRelaBean(Parcel in) {
        print = in.readString();
        width = in.readInt();
        height = in.readInt();
        textColor = in.readInt();
        textSize = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(print);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(textColor);
        dest.writeFloat(textSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getHeight() {
        return height;
    }

    public String getPrint() {
        return print;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPrint(String print) {
        this.print = print;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
