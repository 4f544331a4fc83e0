/*
 * Parcelable holder for one choice in the single-choice list: a PaymentOption, the title shown and
 * whether it can be picked. Fields travel through a Parcel in a fixed order (payment option,
 * title, enabled flag), and the Parcel constructor must read them in that same order.
 */
package com.tormelio.kurzbyjaco.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormelio.kurzbyjaco.modules.deal.PaymentOption;

public class RQSingleOptionModel implements Parcelable {
    private PaymentOption paymentOption;
    private String title;
    private boolean enabled;

    /**
     * Defaults to an empty title, enabled, and a null payment option.
     */
    public RQSingleOptionModel() {
        this.title = "";
        this.enabled = true;
    }

    public RQSingleOptionModel(Parcel in) {
        this.paymentOption = (PaymentOption) in.readSerializable();
        this.title = in.readString();
        // Written as 1 or 0; any other byte reads as false.
        this.enabled = in.readByte() == 1 ? true : false;
    }

    public RQSingleOptionModel(PaymentOption paymentOption, String title, boolean enabled) {
        this.paymentOption = paymentOption;
        this.title = title;
        this.enabled = enabled;
    }

    public PaymentOption getPaymentOption() {
        return paymentOption;
    }

    public void setPaymentOption(PaymentOption paymentOption) {
        this.paymentOption = paymentOption;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // PaymentOption goes through Java serialization here, so it must stay Serializable.
        dest.writeSerializable(paymentOption);
        dest.writeString(title);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    /**
     * Lets Android rebuild the model, and arrays of it, from a Parcel.
     */
    public static final Creator<RQSingleOptionModel> CREATOR = new Creator<RQSingleOptionModel>() {
        @Override
        public RQSingleOptionModel createFromParcel(Parcel in) {
            return new RQSingleOptionModel(in);
        }

        @Override
        public RQSingleOptionModel[] newArray(int size) {
            return new RQSingleOptionModel[size];
        }
    };
}
