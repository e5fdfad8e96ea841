/*
 * Pairs a bitmap with a url string and carries both across Parcels. writeToParcel writes the
 * bitmap first and the url second, and the Parcel constructor reads them back in that order. Both
 * fields are public and can be changed directly by callers.
 */
package com.priroLin.utils;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class BitmapUrl implements Parcelable {
    public Bitmap bitmap;
    public String url;

    public BitmapUrl(String url, Bitmap bitmap) {
        this.url = url;
        this.bitmap = bitmap;
    }


    protected BitmapUrl(Parcel in) {
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        url = in.readString();
    }

    public static final Creator<BitmapUrl> CREATOR = new Creator<BitmapUrl>() {
        @Override
        public BitmapUrl createFromParcel(Parcel in) {
            return new BitmapUrl(in);
        }

        @Override
        public BitmapUrl[] newArray(int size) {
            return new BitmapUrl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bitmap, flags);
        dest.writeString(url);
    }
}
