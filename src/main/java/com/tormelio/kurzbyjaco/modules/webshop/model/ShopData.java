/*
 * Bundles what a loaded shop needs into one Parcelable: the Shop, its pickup locations, its
 * elements and the chosen pickup location. writeToParcel and the Parcel constructor must keep the
 * same order: shop wrapper, typed pickup list, untyped element list, then the chosen location.
 */
package com.tormelio.kurzbyjaco.modules.webshop.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded shop: the shop itself, its pickup locations and its top-level elements, plus the
 * pickup location the user chose (null for delivery).
 */
public class ShopData implements Parcelable {

    public static final Parcelable.Creator<ShopData> CREATOR = new Parcelable.Creator<ShopData>() {
        @Override
        public ShopData createFromParcel(Parcel in) {
            return new ShopData(in);
        }

        @Override
        public ShopData[] newArray(int size) {
            return new ShopData[size];
        }
    };

    private Shop shop;
    private List<PickupLocation> pickupLocation;
    private ArrayList<? extends Element> elements;
    private PickupLocation selectedPickupLocation;

    public ShopData() {
    }

    @SuppressWarnings("unchecked")
    protected ShopData(Parcel in) {
        // Shop is not Parcelable itself, so it travels inside a Parceler wrapper and is unwrapped
        // here.
        shop = Parcels.unwrap(in.readParcelable(Shop.class.getClassLoader()));
        // This pairs with writeTypedList, which writes items without class names, so each item
        // comes back as a plain PickupLocation.
        pickupLocation = in.createTypedArrayList(PickupLocation.CREATOR);
        // readArrayList returns a raw list, hence the unchecked warning. Each element was written
        // with its class name, so subclasses of Element keep their type.
        elements = in.readArrayList(Element.class.getClassLoader());
        // A null selection is written as a null marker and read back as null.
        selectedPickupLocation = in.readParcelable(PickupLocation.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Parcels.wrap(Shop.class, shop), flags);
        dest.writeTypedList(pickupLocation);
        dest.writeList(elements);
        dest.writeParcelable(selectedPickupLocation, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Shop getShop() {
        return shop;
    }

    public List<PickupLocation> getPickupLocation() {
        return pickupLocation;
    }

    public List<? extends Element> getElements() {
        return elements;
    }

    public PickupLocation getSelectedPickupLocation() {
        return selectedPickupLocation;
    }

    public void setSelectedPickupLocation(PickupLocation selectedPickupLocation) {
        this.selectedPickupLocation = selectedPickupLocation;
    }
}
