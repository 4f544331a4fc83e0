/*
 * Turns a stored VoucherRealm into a Parcelable value that can be put in an Intent. The
 * constructor copies the id, code, creation time, active flag and, when present, the deal as a
 * Deal. writeToParcel and the Parcel constructor must keep the same field order: id, code,
 * created, active, deal.
 */
package com.tormelio.kurzbyjaco.api.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormelio.kurzbyjaco.modules.deal.Deal;

/**
 * Parcelable copy of a stored VoucherRealm, handed to the voucher detail screen. The deal is null
 * when the stored voucher has none.
 */
public class Voucher implements Parcelable {

    private int id;
    private String code;
    private String created;
    private boolean active;
    private Deal deal;

    public Voucher(VoucherRealm voucherRealm) {
        id = voucherRealm.getId();
        code = voucherRealm.getCode();
        created = voucherRealm.getCreated();
        active = voucherRealm.isActive();
        // Checks for null before wrapping, because a voucher may have no deal; the null then
        // passes through the parcel unchanged.
        deal = voucherRealm.getDeal() == null ? null : new Deal(voucherRealm.getDeal());
    }

    protected Voucher(Parcel in) {
        id = in.readInt();
        code = in.readString();
        created = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false, matching writeToParcel.
        active = in.readByte() == 1;
        // Deal's class loader lets the nested Parcelable be found; writeParcelable marks a null
        // deal and readParcelable gives null back for it.
        deal = in.readParcelable(Deal.class.getClassLoader());
    }

    public String getCode() {
        return code;
    }

    public String getCreated() {
        return created;
    }

    public boolean isActive() {
        return active;
    }

    public Deal getDeal() {
        return deal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeString(created);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeParcelable(deal, flags);
    }

    public static final Creator<Voucher> CREATOR = new Creator<Voucher>() {
        @Override
        public Voucher createFromParcel(Parcel in) {
            return new Voucher(in);
        }

        @Override
        public Voucher[] newArray(int size) {
            return new Voucher[size];
        }
    };
}
