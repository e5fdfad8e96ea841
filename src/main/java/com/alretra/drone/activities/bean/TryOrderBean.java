/*
 * Carries an order so it can be passed between Android components as a Parcelable. writeToParcel
 * flattens the fields in one fixed order and the protected constructor reads them back in that
 * same order; CREATOR connects the two by calling the constructor when an instance is rebuilt. The
 * parcel stores no field names, so the two sequences must stay aligned field by field and type by
 * type.
 */
package com.alretra.drone.activities.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TryOrderBean implements Parcelable {

    /**
     * The declaration order of these fields has no effect on parceling; only the order inside
     * writeToParcel and the Parcel constructor matters.
     */
    private long cid;
    private long create_time;
    private String currency;
    private float discount;
    private String email;
    private long goods_id;
    private String goods_name;
    private String goods_sku;
    private long id;
    private int ispay;
    private String payUrl;
    private float payprice;
    private String paytime;
    private String paytype;
    private String realorderid;
    private long sales_id;
    private String serial_number;
    private float total;
    private long transaction_id;

    public long getCid() {
        return cid;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getCurrency() {
        return currency;
    }

    public float getDiscount() {
        return discount;
    }

    public String getEmail() {
        return email;
    }

    public long getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_sku() {
        return goods_sku;
    }

    public long getId() {
        return id;
    }

    public int getIspay() {
        return ispay;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public float getPayprice() {
        return payprice;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getRealorderid() {
        return realorderid;
    }

    public long getSales_id() {
        return sales_id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public float getTotal() {
        return total;
    }

    public long getTransaction_id() {
        return transaction_id;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_sku(String goods_sku) {
        this.goods_sku = goods_sku;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPayprice(float payprice) {
        this.payprice = payprice;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setRealorderid(String realorderid) {
        this.realorderid = realorderid;
    }

    public void setSales_id(long sales_id) {
        this.sales_id = sales_id;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public void setTransaction_id(long transaction_id) {
        this.transaction_id = transaction_id;
    }

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so new TryOrderBean()
     * does not compile; instances come from this constructor through CREATOR, subclasses or
     * same-package code.
     */
    protected TryOrderBean(Parcel in) {
        // Each read must match the write at the same position: id, cid and goods_id are three
        // longs read first, and if writeToParcel wrote cid before id the values would come back
        // swapped with no error.
        id = in.readLong();
        cid = in.readLong();
        goods_id = in.readLong();
        goods_name = in.readString();
        goods_sku = in.readString();
        sales_id = in.readLong();
        serial_number = in.readString();
        email = in.readString();
        paytype = in.readString();
        realorderid = in.readString();
        // ispay is the only int and floats follow soon after; reading a float where an int was
        // written would reinterpret the stored bits instead of failing.
        ispay = in.readInt();
        paytime = in.readString();
        payprice = in.readFloat();
        transaction_id = in.readLong();
        discount = in.readFloat();
        total = in.readFloat();
        create_time = in.readLong();
        currency = in.readString();
        payUrl = in.readString();
    }

    /**
     * The flags argument is ignored. Strings may be null, and writeString with readString carries
     * a null through, so a null field comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(cid);
        dest.writeLong(goods_id);
        dest.writeString(goods_name);
        dest.writeString(goods_sku);
        dest.writeLong(sales_id);
        dest.writeString(serial_number);
        dest.writeString(email);
        dest.writeString(paytype);
        dest.writeString(realorderid);
        dest.writeInt(ispay);
        dest.writeString(paytime);
        dest.writeFloat(payprice);
        dest.writeLong(transaction_id);
        dest.writeFloat(discount);
        dest.writeFloat(total);
        dest.writeLong(create_time);
        dest.writeString(currency);
        dest.writeString(payUrl);
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
     * field must keep that name and these modifiers.
     */
    public static final Creator<TryOrderBean> CREATOR = new Creator<TryOrderBean>() {
        @Override
        public TryOrderBean createFromParcel(Parcel in) {
            return new TryOrderBean(in);
        }

        // newArray only allocates; every slot of the returned array starts as null.
        @Override
        public TryOrderBean[] newArray(int size) {
            return new TryOrderBean[size];
        }
    };
}
