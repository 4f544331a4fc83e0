package com.tormelio.kurzbyjaco.model;

import org.parceler.converter.CollectionParcelConverter;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * RealmListParcelConverter - Parceler converter for a RealmList property. The list goes into the
 * parcel as its size followed by each item, and comes back as a new standalone RealmList;
 * subclasses write and read the items.
 */
public abstract class RealmListParcelConverter<T extends RealmObject>
        extends CollectionParcelConverter<T, RealmList<T>> {

    @Override
    public RealmList<T> createCollection() {
        return new RealmList<T>();
    }
}
