/*
 * Shows a vertical list of pickup locations and passes a tapped location to the host activity.
 * newInstance packs the module id, the location list and an element list into the arguments. init
 * reads them back from the arguments on first creation, or from the saved state after recreation.
 * onSaveInstanceState writes the same three keys, so both paths agree. The adapter reports taps to
 * pickupClicked, which hands the location on only if the activity implements
 * RQCtrlWebshopPickupLocation.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.contact.VerticalDividerItemDecoration;
import com.tormelio.kurzbyjaco.modules.webshop.adapters.WebshopDeliveryLocationsAdapter;
import com.tormelio.kurzbyjaco.modules.webshop.model.Element;
import com.tormelio.kurzbyjaco.modules.webshop.model.PickupLocation;

import java.util.ArrayList;

/**
 * The fragment itself is the adapter's click listener, so taps on list rows arrive in
 * pickupClicked.
 */
public class FragWebshopPickupDeliveryLocations extends RQFragment implements RQOnPickupLocationClickListener {
    @Bind(R.id.webshop_pickup_delivery_locations_recyclerview) RecyclerView recyclerview;
    private ArrayList<Element> mElements;
    private ArrayList<PickupLocation> mPickupLocation;
    /**
     * Stays -1 until init reads the module id from one of the two bundles.
     */
    private int moduleId = -1;

    public FragWebshopPickupDeliveryLocations() {
    }

    /**
     * The three keys written here must match the ones init reads and onSaveInstanceState writes,
     * or a restored fragment would find nothing.
     */
    public static FragWebshopPickupDeliveryLocations newInstance(int moduleId, ArrayList<PickupLocation> pickupLocation, ArrayList<Element> elements) {
        Bundle bundle = new Bundle();
        bundle.putInt("RC:MID", moduleId);
        bundle.putParcelableArrayList("RC:MDPD", pickupLocation);
        bundle.putParcelableArrayList("RC:MDE", elements);

        FragWebshopPickupDeliveryLocations frag = new FragWebshopPickupDeliveryLocations();
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View mView = inflater.inflate(R.layout.view_webshop_pickup_delivery_locations_frag, container, false);
        // Binding has to happen before init, because init uses the recyclerview field.
        ButterKnife.bind(this, mView);
        init(savedState);
        return mView;
    }

    private void init(Bundle existingBundle) {
        // A null savedState means first creation, so the arguments from newInstance are the
        // source; otherwise the bundle from onSaveInstanceState is used.
        if (existingBundle == null) {
            Bundle bundle = getArguments();
            moduleId = bundle.getInt("RC:MID");
            mPickupLocation = bundle.getParcelableArrayList("RC:MDPD");
            mElements = bundle.getParcelableArrayList("RC:MDE");
        } else {
            moduleId = existingBundle.getInt("RC:MID");
            mPickupLocation = existingBundle.getParcelableArrayList("RC:MDPD");
            mElements = existingBundle.getParcelableArrayList("RC:MDE");
        }

        // The adapter gets only the pickup locations; mElements is kept for saving state but not
        // displayed.
        WebshopDeliveryLocationsAdapter mAdapter = new WebshopDeliveryLocationsAdapter(getActivity(), mPickupLocation, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerview.addItemDecoration(new VerticalDividerItemDecoration(getActivity(), R.dimen.webshop_item_list_separator_height));

        recyclerview.setHasFixedSize(true);

        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("RC:MID", moduleId);
        outState.putParcelableArrayList("RC:MDPD", mPickupLocation);
        outState.putParcelableArrayList("RC:MDE", mElements);
    }

    private void loadWebshopCategory(PickupLocation pickupLocation) {
        Activity activity = getActivity();

        // If the host activity does not implement RQCtrlWebshopPickupLocation, the tap is dropped
        // without any feedback.
        if (activity instanceof RQCtrlWebshopPickupLocation) {
            RQCtrlWebshopPickupLocation rQCtrlWebshopPickupLocation;
            rQCtrlWebshopPickupLocation = (RQCtrlWebshopPickupLocation) activity;
            rQCtrlWebshopPickupLocation.loadWebshopCategory(pickupLocation);
        }
    }

    @Override
    public void pickupClicked(PickupLocation pickupLocation) {
        loadWebshopCategory(pickupLocation);
    }
}
