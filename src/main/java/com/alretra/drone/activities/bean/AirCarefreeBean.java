/*
 * Holds eleven numeric and text fields plus a nested DroneTryBean, and can be written to an
 * Android Parcel and rebuilt from one so it can be passed in an Intent or Bundle. The Parcel
 * constructor has to read the fields in exactly the order and with exactly the types that
 * writeToParcel writes them, otherwise every later field reads the wrong data. The getters and
 * setters are plain field accessors with no checks.
 */
package com.alretra.drone.activities.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AirCarefreeBean implements Parcelable {
    private int balance;
    private String carefree_img;
    private float carefree_price;
    private String currency_type;
    private int discount;
    private DroneTryBean droneTry;
    private long id;
    private int istry;
    private String name;
    private String sn;
    private int total;
    private float try_discount;

    /**
     * The only constructor, so instances come from CREATOR, a subclass or code in this package;
     * there is no no-argument constructor.
     */
    protected AirCarefreeBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        sn = in.readString();
        istry = in.readInt();
        try_discount = in.readFloat();
        balance = in.readInt();
        discount = in.readInt();
        total = in.readInt();
        // Reads the nested bean with DroneTryBean's class loader; a null written by
        // writeParcelable comes back as null.
        droneTry = in.readParcelable(DroneTryBean.class.getClassLoader());
        carefree_price = in.readFloat();
        carefree_img = in.readString();
        currency_type = in.readString();
    }

    /**
     * Required by the Parcelable contract: the framework calls createFromParcel to rebuild an
     * instance and newArray for typed arrays.
     */
    public static final Creator<AirCarefreeBean> CREATOR = new Creator<AirCarefreeBean>() {
        @Override
        public AirCarefreeBean createFromParcel(Parcel in) {
            return new AirCarefreeBean(in);
        }

        @Override
        public AirCarefreeBean[] newArray(int size) {
            return new AirCarefreeBean[size];
        }
    };

    public int getBalance() {
        return balance;
    }

    public String getCarefree_img() {
        return carefree_img;
    }

    public float getCarefree_price() {
        return carefree_price;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public int getDiscount() {
        return discount;
    }

    public DroneTryBean getDroneTry() {
        return droneTry;
    }

    public long getId() {
        return id;
    }

    public int getIstry() {
        return istry;
    }

    public String getName() {
        return name;
    }

    public String getSn() {
        return sn;
    }

    public int getTotal() {
        return total;
    }

    public float getTry_discount() {
        return try_discount;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCarefree_img(String carefree_img) {
        this.carefree_img = carefree_img;
    }

    public void setCarefree_price(float carefree_price) {
        this.carefree_price = carefree_price;
    }

    public void setCurrency_type(String currency_type) {
        this.currency_type = currency_type;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setDroneTry(DroneTryBean droneTry) {
        this.droneTry = droneTry;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIstry(int istry) {
        this.istry = istry;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTry_discount(float try_discount) {
        this.try_discount = try_discount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(sn);
        parcel.writeInt(istry);
        parcel.writeFloat(try_discount);
        parcel.writeInt(balance);
        parcel.writeInt(discount);
        parcel.writeInt(total);
        // Passes the flags argument through to the nested bean unchanged.
        parcel.writeParcelable(droneTry, i);
        parcel.writeFloat(carefree_price);
        parcel.writeString(carefree_img);
        parcel.writeString(currency_type);
    }
}
