/*
 * Zone record that can pass between Android components as a Parcelable: writeToParcel writes code,
 * name and enName, and CREATOR rebuilds the object through the Parcel constructor, which reads
 * them back in that order.
 */
package com.alretra.drone.alretraDrone.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One country/region of the zone list: its code, its name in Chinese and in English. */
public class ZoneBean implements Parcelable {

    public String code;
    public String name;
    public String enName;

    public ZoneBean() {
    }

    public ZoneBean(String code, String name, String enName) {
        this.code = code;
        this.name = name;
        this.enName = enName;
    }

    /**
     * Must read the strings in exactly the order writeToParcel wrote them; a new field has to be
     * added in both places together.
     */
    protected ZoneBean(Parcel in) {
        code = in.readString();
        name = in.readString();
        enName = in.readString();
    }

    public String getCode() { return code; }
    public String getName() { return name; }
    public String getEnName() { return enName; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(enName);
    }

    @Override
    public int describeContents() {
        // No file descriptors inside, so no content flags.
        return 0;
    }

    public static final Creator<ZoneBean> CREATOR = new Creator<ZoneBean>() {
        @Override
        public ZoneBean createFromParcel(Parcel in) {
            return new ZoneBean(in);
        }

        @Override
        public ZoneBean[] newArray(int size) {
            return new ZoneBean[size];
        }
    };
}
