/*
 * Holds the settings of one field: ids, label, required flag, a list of custom strings, a modified
 * string and the nested FieldType. It is Parcelable so it can travel in Intents or Bundles.
 * writeToParcel writes the fields in a fixed order, the Parcel constructor reads them back in that
 * same order, and CREATOR is what Android calls to rebuild it. RQRegistrationInputField.setLayout
 * reads the label, required flag, custom data and field type from it.
 */
package com.tormelio.kurzbyjaco.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InstanceField implements Parcelable {

    private int id;
    private int fieldtypeId;
    private String label;
    private boolean required;
    /**
     * When this is non-null, setLayout uses these strings as dropdown entries in preference to the
     * FieldType's options.
     */
    private List<String> customdata;
    private String modified;
    private FieldType fieldtype;

    public InstanceField() { }

    // Parcel
    public InstanceField(Parcel in) {
        // The reads must mirror writeToParcel exactly, so adding or reordering a field means
        // changing both methods.
        id = in.readInt();
        fieldtypeId = in.readInt();
        label = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false.
        required = in.readByte() != 0;
        customdata = in.readArrayList(String.class.getClassLoader());
        modified = in.readString();
        // FieldType must itself be Parcelable, and a null written by writeParcelable reads back as
        // null.
        fieldtype = in.readParcelable(FieldType.class.getClassLoader());
    }

    public InstanceField(int id, int fieldtypeId, String label, boolean required, List<String> customdata, String modified, FieldType fieldtype) {
        this.id = id;
        this.fieldtypeId = fieldtypeId;
        this.label = label;
        this.required = required;

        this.customdata = customdata;
        this.modified = modified;
        this.fieldtype = fieldtype;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFieldtypeId() {
        return fieldtypeId;
    }

    public void setFieldtypeId(int fieldtypeId) {
        this.fieldtypeId = fieldtypeId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public List<String> getCustomdata() {
        return customdata;
    }

    public void setCustomdata(List<String> customdata) {
        this.customdata = customdata;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public FieldType getFieldtype() {
        return fieldtype;
    }

    public void setFieldtype(FieldType fieldtype) {
        this.fieldtype = fieldtype;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(fieldtypeId);
        dest.writeString(label);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeList(customdata);
        dest.writeString(modified);
        dest.writeParcelable(fieldtype, flags);
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<InstanceField> CREATOR = new Parcelable.Creator<InstanceField>() {
        @Override
        public InstanceField createFromParcel(Parcel source) {
            return new InstanceField(source);
        }

        @Override
        public InstanceField[] newArray(int size) {
            return new InstanceField[size];
        }
    };
}
