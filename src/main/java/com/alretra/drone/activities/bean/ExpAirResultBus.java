/*
 * Parcelable holder for a droneTryState int, which starts at 1, and an AirCarefreeBean that may be
 * null. writeToParcel writes the int and then the nested bean, and the Parcel constructor reads
 * them back in that order through CREATOR.
 */
package com.alretra.drone.activities.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpAirResultBus implements Parcelable {
    private int droneTryState = 1;
    private AirCarefreeBean tempAirCarefreeBean = null;
    public ExpAirResultBus(){

    }
    public ExpAirResultBus(int droneTryState, AirCarefreeBean tempAirCarefreeBean){
        this.droneTryState = droneTryState;
        this.tempAirCarefreeBean = tempAirCarefreeBean;
    }

    protected ExpAirResultBus(Parcel in) {
        droneTryState = in.readInt();
        // Passes AirCarefreeBean's class loader so the nested class can be found when the parcel
        // is read; a null written by writeParcelable is read back as null.
        tempAirCarefreeBean = in.readParcelable(AirCarefreeBean.class.getClassLoader());
    }

    public static final Creator<ExpAirResultBus> CREATOR = new Creator<ExpAirResultBus>() {
        @Override
        public ExpAirResultBus createFromParcel(Parcel in) {
            return new ExpAirResultBus(in);
        }

        @Override
        public ExpAirResultBus[] newArray(int size) {
            return new ExpAirResultBus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(droneTryState);
        // writeParcelable requires AirCarefreeBean to implement Parcelable; the flags are passed
        // on to its own writeToParcel.
        dest.writeParcelable(tempAirCarefreeBean, flags);
    }

    public int getDroneTryState() {
        return droneTryState;
    }

    public AirCarefreeBean getTempAirCarefreeBean() {
        return tempAirCarefreeBean;
    }

    public void setDroneTryState(int droneTryState) {
        this.droneTryState = droneTryState;
    }

    public void setTempAirCarefreeBean(AirCarefreeBean tempAirCarefreeBean) {
        this.tempAirCarefreeBean = tempAirCarefreeBean;
    }
}
