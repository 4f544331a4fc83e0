/*
 * Feeds a RecyclerView with pickup locations, one row per entry in the given list, each showing a
 * name and a distance in whole kilometres. The holder colors its row once when it is created, and
 * bind fills in text and a click handler that passes the location to the optional listener.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.modules.webshop.RQOnPickupLocationClickListener;
import com.tormelio.kurzbyjaco.modules.webshop.model.PickupLocation;

import java.util.List;

public class WebshopDeliveryLocationsAdapter extends RecyclerView.Adapter<WebshopDeliveryLocationsAdapter.PickupLocationHolder> {

    private LayoutInflater mInflater;
    private List<PickupLocation> mPickupLocation;
    private RQOnPickupLocationClickListener mListener;

    private int elementBackground;

    private int elementTitle;

    public WebshopDeliveryLocationsAdapter(Context context,
                                           List<PickupLocation> pickupLocation,
                                           @Nullable RQOnPickupLocationClickListener listener) {
        mInflater = LayoutInflater.from(context);
        // The caller's list is stored without copying, so later changes to it show up in the count
        // and in binds.
        mPickupLocation = pickupLocation;
        mListener = listener;

        // Colors are read once here and used by every holder created afterwards.
        elementBackground = ColorDelegate.getElementBackground();
        elementTitle = ColorDelegate.getElementTitle();
    }

    @Override
    public PickupLocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickupLocationHolder(mInflater.inflate(R.layout.webshop_pickup_locations_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(PickupLocationHolder holder, final int position) {

        final PickupLocation pickupLocation = mPickupLocation.get(position);
        // Meters are shown as whole km. For example, 2500 m becomes 2.5, rounds up to 3, and is
        // shown as "3 km".
        double km = pickupLocation.getDistance_meters();
        km = km / 1000;
        km = Math.round(km);

        holder.title.setText(pickupLocation.getName());
        // Casting to long drops the ".0" a double would print. For example, 400 m gives 0.4, which
        // rounds to 0 and is shown as "0 km".
        holder.distance.setText(String.format("%s %s", String.valueOf((long) km), "km"));
        // A null listener makes clicks do nothing.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.pickupClicked(pickupLocation);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is counted as zero rows.
        return mPickupLocation == null ? 0 : mPickupLocation.size();
    }

    public class PickupLocationHolder extends RecyclerView.ViewHolder {
        private View mView;

        @Bind(R.id.webshop_pickup_locations_item_title)
        TextView title;

        @Bind(R.id.webshop_pickup_locations_item_distance)
        TextView distance;

        @Bind(R.id.webshop_pickup_locations_item_arrow_icon)
        RQIconView arrowIcon;


        public PickupLocationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;

            // Colors do not depend on the row, so they are set once per holder and not on each
            // bind.
            setColors();
        }


        private void setColors(){
            mView.setBackgroundColor(elementBackground);
            distance.setTextColor(elementTitle);
            title.setTextColor(elementTitle);
            arrowIcon.setTextColor(elementTitle);
        }
    }


}
