/*
 * Parcelable wrapper that moves a Payment across an Android Parcel. A leading int marks presence:
 * -1 for null, or 1 followed by two lists. The method names go through
 * RealmStringListParcelConverter, then the fees through RealmDoubleListParcelConverter.
 * readPayment and writePayment must keep these two lists in the same order.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;

import org.parceler.ParcelWrapper;

public class Payment$$Parcelable implements Parcelable, ParcelWrapper<Payment> {
    private Payment payment;

    public Payment$$Parcelable(Parcel parcel) {
        payment = (parcel.readInt() == -1) ? null : readPayment(parcel);
    }

    public Payment$$Parcelable(Payment payment) {
        this.payment = payment;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (payment == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);

            writePayment(payment, parcel, i);
        }
    }

    /**
     * Reads the methods before the fees because writePayment wrote them in that order; reversing
     * one side would make each converter read the other's data.
     */
    private Payment readPayment(Parcel parcel) {
        Payment payment = new Payment();

        RealmStringListParcelConverter methodStringsParcelConverter = new RealmStringListParcelConverter();
        RealmList<RealmString> methods = methodStringsParcelConverter.fromParcel(parcel);

        RealmDoubleListParcelConverter methodFeesParcelConverter = new RealmDoubleListParcelConverter();
        RealmList<RealmDouble> methodDouble = methodFeesParcelConverter.fromParcel(parcel);

        payment.setMethods(methods);
        payment.setMethodfeelist(methodDouble);

        return payment;
    }

    /**
     * Only the two lists are written, since Payment has no other fields.
     */
    private void writePayment(Payment payment, Parcel parcel, int i) {
        RealmStringListParcelConverter methodStringsParcelConverter = new RealmStringListParcelConverter();
        methodStringsParcelConverter.toParcel(payment.getMethods(), parcel);

        RealmDoubleListParcelConverter methodFeesParcelConverter = new RealmDoubleListParcelConverter();
        methodFeesParcelConverter.toParcel(payment.getMethodfeelist(), parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Payment getParcel() {
        return payment;
    }

    public static final Creator$$4 CREATOR = new Creator$$4();

    public static final class Creator$$4 implements Parcelable.Creator<Payment$$Parcelable> {
        public Creator$$4() {
        }

        @Override
        public Payment$$Parcelable createFromParcel(Parcel parcel) {
            return new Payment$$Parcelable(parcel);
        }

        @Override
        public Payment$$Parcelable[] newArray(int size) {
            return new Payment$$Parcelable[size];
        }
    }
}
