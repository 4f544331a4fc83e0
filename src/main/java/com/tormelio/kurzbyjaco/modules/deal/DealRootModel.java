/*
 * Holds a module's deal response, made of home deals, loyalty deals and a portrait string, read
 * from the JSON keys homedeals and loyaltydeals or from a parcel. The getters build new lists of
 * enabled deals instead of returning the stored lists: home deals with 0 or fewer credits are
 * marked -1, and loyalty deals below 0 credits are left out. The parcel holds the two lists and
 * then the portrait.
 */
package com.tormelio.kurzbyjaco.modules.deal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DealRootModel implements Parcelable {

    @SerializedName("homedeals")
    private List<Deal> homeDeals;
    @SerializedName("loyaltydeals")
    private List<Deal> loyaltyDeals;
    private String portrait;

    /**
     * The lists are created before readList because readList fills an existing list; Deal's class
     * loader lets each Deal's CREATOR be found.
     */
    public DealRootModel(Parcel in) {

        homeDeals = new ArrayList<Deal>();
        loyaltyDeals = new ArrayList<Deal>();

        in.readList(homeDeals, Deal.class.getClassLoader());
        in.readList(loyaltyDeals, Deal.class.getClassLoader());

        portrait = in.readString();
    }

    public DealRootModel() {
        homeDeals = new ArrayList<Deal>();
        loyaltyDeals = new ArrayList<Deal>();
    }

    public DealRootModel(List<Deal> deals, List<Deal> loyaltyDeals, String portrait) {
        this.homeDeals = deals;
        this.loyaltyDeals = loyaltyDeals;
        this.portrait = portrait;
    }

    public static final Creator<DealRootModel> CREATOR = new Creator<DealRootModel>() {
        @Override
        public DealRootModel createFromParcel(Parcel in) {
            return new DealRootModel(in);
        }

        @Override
        public DealRootModel[] newArray(int size) {
            return new DealRootModel[size];
        }
    };

    public List<Deal> getHomeDeals() {

        List<Deal> enabledHomeDeals = new ArrayList<Deal>();
        for (Deal deal : homeDeals) {

            if(deal.isEnabled()) {
                // Changes the stored Deal itself, so the mark stays in this model, and calling
                // again leaves -1 as it is. DealAdapter later treats -1 as 0 credits.
                if (deal.getCredits() <= 0)
                    deal.setCredits(-1);

                enabledHomeDeals.add(deal);
            }
        }
        return enabledHomeDeals;
    }

    public void setHomeDeals(List<Deal> homeDeals) {
        this.homeDeals = homeDeals;
    }

    public List<Deal> getLoyaltyDeals() {

        List<Deal> enabledLoyaltyDeals = new ArrayList<Deal>();
        for (Deal deal : loyaltyDeals) {
            // A deal marked -1 through getHomeDeals would be left out here as well.
            if(deal.isEnabled() && deal.getCredits() > -1)
                enabledLoyaltyDeals.add(deal);
        }
        return enabledLoyaltyDeals;
    }

    public void setLoyaltyDeals(List<Deal> loyaltyDeals) {
        this.loyaltyDeals = loyaltyDeals;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeList(homeDeals);
        dest.writeList(loyaltyDeals);
        dest.writeString(portrait);
    }
}
