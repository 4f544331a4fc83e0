/*
 * Lets Parceler send a RealmList through a Parcel, while each element's encoding is left to a
 * subclass's itemToParcel and itemFromParcel. fromParcel reads the same stream toParcel wrote, in
 * the same order, so both abstract methods must mirror each other exactly.
 */
package com.tormelio.kurzbyjaco.model;

import android.os.Parcel;

import org.parceler.ParcelConverter;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Parceler converter for a RealmList: the size first (-1 for null), then each item as the
 * subclass writes it.
 */
public abstract class RealmListParcelConverter<T extends RealmObject> implements ParcelConverter<RealmList<T>> {

    private static final int NULL = -1;

    @Override
    public void toParcel(RealmList<T> input, Parcel parcel) {
        if (input == null) {
            parcel.writeInt(NULL);
        } else {
            parcel.writeInt(input.size());
            for (T item : input) {
                itemToParcel(item, parcel);
            }
        }
    }

    @Override
    public RealmList<T> fromParcel(Parcel parcel) {
        // An empty list writes 0 and comes back as an empty list, not null; only the -1 marker
        // gives null.
        int size = parcel.readInt();
        if (size == NULL) {
            return null;
        }
        // The list built here is unmanaged: it lives in memory and belongs to no Realm until a
        // caller copies it in.
        RealmList<T> list = new RealmList<>();
        for (int i = 0; i < size; i++) {
            list.add(itemFromParcel(parcel));
        }
        return list;
    }

    public abstract void itemToParcel(T input, Parcel parcel);

    public abstract T itemFromParcel(Parcel parcel);
}
