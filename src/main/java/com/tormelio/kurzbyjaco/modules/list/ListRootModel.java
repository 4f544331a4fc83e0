/*
 * Holds one list module as returned by ListService: its settings, its field definitions and its
 * entries, and carries them through a Parcel. The Parcel constructor reads settings, fields and
 * items in the same order that writeToParcel writes them, so the two must change together.
 */
package com.tormelio.kurzbyjaco.modules.list;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ListRootModel implements Parcelable {

    private ListSettings settings;
    private List<ListField> fields;
    private List<ListItem> items;

    /**
     * Starts with no settings and two empty, mutable lists, so callers can add to the lists
     * returned by getFields and getItems directly.
     */
    public ListRootModel() {
        settings = null;
        fields = new ArrayList<>();
        items  = new ArrayList<>();
    }

    /**
     * Stores the given lists as they are, without copying them.
     */
    public ListRootModel(ListSettings settings, List<ListField> fields, List<ListItem> items) {
        this.settings = settings;
        this.fields = fields;
        this.items = items;
    }

    protected ListRootModel(Parcel in) {
        settings = in.readParcelable(ListSettings.class.getClassLoader());
        // A list that was written as null comes back as null, and an empty list comes back as an
        // empty list.
        fields = in.createTypedArrayList(ListField.CREATOR);
        items = in.createTypedArrayList(ListItem.CREATOR);
    }

    public static final Creator<ListRootModel> CREATOR = new Creator<ListRootModel>() {
        @Override
        public ListRootModel createFromParcel(Parcel in) {
            return new ListRootModel(in);
        }

        @Override
        public ListRootModel[] newArray(int size) {
            return new ListRootModel[size];
        }
    };

    public ListSettings getSettings() {
        return settings;
    }

    public void setSettings(ListSettings settings) {
        this.settings = settings;
    }

    public List<ListField> getFields() {
        return fields;
    }

    public void setFields(List<ListField> fields) {
        this.fields = fields;
    }

    public List<ListItem> getItems() {
        return items;
    }

    public void setItems(List<ListItem> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(settings, flags);
        dest.writeTypedList(fields);
        dest.writeTypedList(items);
    }
}
