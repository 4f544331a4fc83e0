/*
 * Parcelable wrapper that moves a MethodFees across an Android Parcel. A leading int marks
 * presence: -1 for null, or 1 followed by the seven fees as ints in a fixed order. readMethodFees
 * and writeMethodFees must keep that order in step.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MethodFees$$Parcelable implements Parcelable, ParcelWrapper<MethodFees> {
    private MethodFees methodFees;

    public MethodFees$$Parcelable(Parcel parcel) {
        // A null MethodFees takes one int in the parcel; a present one takes eight, the marker
        // plus seven fees.
        methodFees = (parcel.readInt() == -1) ? null : readMethodFees(parcel);
    }

    public MethodFees$$Parcelable(MethodFees methodFees) {
        this.methodFees = methodFees;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (methodFees == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeMethodFees(methodFees, parcel, i);
        }
    }

    private MethodFees readMethodFees(Parcel parcel) {
        MethodFees methodFees = new MethodFees();

        // Reads giropay, ideal, visa, directbank, dotpay, mastercard and cash in the exact order
        // they were written; swapping two lines here would swap those fees on arrival.
        methodFees.setGiropay(parcel.readInt());
        methodFees.setIdeal(parcel.readInt());
        methodFees.setVisa(parcel.readInt());
        methodFees.setDirectbank(parcel.readInt());
        methodFees.setDotpay(parcel.readInt());
        methodFees.setMastercard(parcel.readInt());
        methodFees.setCash(parcel.readInt());

        return methodFees;
    }

    /**
     * Adding a fee to MethodFees needs a write here and a read in readMethodFees at the same
     * position.
     */
    private void writeMethodFees(MethodFees fees, Parcel parcel, int i) {
        parcel.writeInt(fees.getGiropay());
        parcel.writeInt(fees.getIdeal());
        parcel.writeInt(fees.getVisa());
        parcel.writeInt(fees.getDirectbank());
        parcel.writeInt(fees.getDotpay());
        parcel.writeInt(fees.getMastercard());
        parcel.writeInt(fees.getCash());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MethodFees getParcel() {
        return methodFees;
    }

    public static final Creator$$3 CREATOR = new Creator$$3();

    public static final class Creator$$3 implements Parcelable.Creator<MethodFees$$Parcelable> {
        public Creator$$3() {
        }

        @Override
        public MethodFees$$Parcelable createFromParcel(Parcel parcel) {
            return new MethodFees$$Parcelable(parcel);
        }

        @Override
        public MethodFees$$Parcelable[] newArray(int size) {
            return new MethodFees$$Parcelable[size];
        }
    }
}
