/*
 * Lets one record of id, email, serial numbers, type, addtime and description be flattened into an
 * Android Parcel and rebuilt from it. writeToParcel writes the long id and then the six strings in
 * a fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.alretra.drone.activities.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DroneTryBean implements Parcelable {

    private long id;
    private String email;
    private String serial_number;
    private String remote_sn;
    private String type;
    private String addtime;
    private String description;

    /**
     * Read order must mirror writeToParcel exactly; swapping two reads would put the email into
     * serial_number with no error, and a new field needs a matching write and read at the same
     * position.
     */
    protected DroneTryBean(Parcel in) {
        id = in.readLong();
        email = in.readString();
        serial_number = in.readString();
        remote_sn = in.readString();
        type = in.readString();
        addtime = in.readString();
        description = in.readString();
    }

    /**
     * Used by Parcel and Bundle to rebuild instances; newArray only allocates an array of nulls of
     * the given size.
     */
    public static final Creator<DroneTryBean> CREATOR = new Creator<DroneTryBean>() {
        @Override
        public DroneTryBean createFromParcel(Parcel in) {
            return new DroneTryBean(in);
        }

        @Override
        public DroneTryBean[] newArray(int size) {
            return new DroneTryBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset string fields
        // survive the round trip; an id never set is written and read back as 0.
        dest.writeLong(id);
        dest.writeString(email);
        dest.writeString(serial_number);
        dest.writeString(remote_sn);
        dest.writeString(type);
        dest.writeString(addtime);
        dest.writeString(description);
    }

    public String getAddtime() {
        return addtime;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public long getId() {
        return id;
    }

    public String getRemote_sn() {
        return remote_sn;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getType() {
        return type;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRemote_sn(String remote_sn) {
        this.remote_sn = remote_sn;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setType(String type) {
        this.type = type;
    }
}
