/*
 * Holds display options of a list module, such as its type and whether a map and rounded images
 * are enabled, and carries them through a Parcel. Values are written and read in a fixed order:
 * type, map flag, rounded flag, position, call-to-action.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.os.Parcel;
import android.os.Parcelable;

public class ListSettings implements Parcelable {

    private String type;
    private boolean mapEnabled;
    private boolean rounded;
    private int position;
    private int callToAction;

    public ListSettings() {}

    public ListSettings(Parcel in) {
        type = in.readString();
        // Each boolean travels as one byte: 1 means true, and any other value means false.
        mapEnabled = in.readByte() == 1;
        rounded = in.readByte() == 1;
        position = in.readInt();
        callToAction = in.readInt();
    }

    public ListSettings(String type, boolean mapEnabled, boolean rounded, int position, int callToAction) {
        this.type = type;
        this.mapEnabled = mapEnabled;
        this.rounded = rounded;
        this.position = position;
        this.callToAction = callToAction;
    }

    public boolean isMapModule() {
        // Calling equals on the literal makes a null type return false instead of throwing.
        return "map".equals(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setMapEnabled(boolean mapEnabled) {
        this.mapEnabled = mapEnabled;
    }

    public boolean isMapEnabled() {
        return mapEnabled;
    }


    public void setRounded(boolean rounded){
        this.rounded = rounded;
    }

    public boolean isRounded(){
        return rounded;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }


    public void setCallToAction(int callToAction){
        this.callToAction = callToAction;
    }

    public int getCallToAction(){
        return callToAction;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The getters return their fields unchanged, so writing through them is the same as
        // writing the fields directly.
        dest.writeString(getType());
        // Written as 1 or 0 to match the byte check in the Parcel constructor.
        dest.writeByte((byte) (mapEnabled ? 1 : 0));
        dest.writeByte((byte) (rounded ? 1 : 0));
        dest.writeInt(getPosition());
        dest.writeInt(getCallToAction());
    }

    public static final Parcelable.Creator<ListSettings> CREATOR = new Parcelable.Creator<ListSettings>() {
        @Override
        public ListSettings createFromParcel(Parcel in) {
            return new ListSettings(in);
        }

        @Override
        public ListSettings[] newArray(int size) {
            return new ListSettings[size];
        }
    };
}
