/*
 * Backs a location search list. Its filter sends the typed text to a geocoding service on the
 * filter's worker thread, keeps each result that has a postal code, and puts a fixed location
 * entry in front. publishResults hands that list to mResults on the main thread. Rows are drawn by
 * LocationSearchHolder, which always shows row 0 as the location entry with its own icon. Until a
 * result has been published, mResults is null and getCount reports zero.
 */
package com.tormelio.kurzbyjaco.modules.webshop.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.custom.RQIconView;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.modules.webshop.RQLocationSearchAddress;
import com.tormelio.kurzbyjaco.modules.webshop.model.AddressComponent;
import com.tormelio.kurzbyjaco.modules.webshop.model.GoogleLocationRootModel;
import com.tormelio.kurzbyjaco.modules.webshop.model.Result;
import com.tormelio.kurzbyjaco.modules.webshop.services.LocationSearchService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.Call;
import retrofit.Response;

public class LocationSearchAdapter extends ArrayAdapter<RQLocationSearchAddress> implements Filterable {

    /**
     * Stays null until publishResults stores a list; every stored list has the location entry at
     * index 0.
     */
    public  ArrayList<RQLocationSearchAddress> mResults;
    public  LocationSearchService              mService;
    /**
     * The call most recently started by performFiltering, written from the filter's worker thread.
     */
    public  Call<GoogleLocationRootModel>      mLocationCall;

    private static final String TAG = LocationSearchAdapter.class.getSimpleName();
    private Context mContext;

    public LocationSearchAdapter(Context context, @LayoutRes int textViewResourceId)
    {
        super(context, textViewResourceId);
        mContext = context;
        mService = TormeLio.getRetrofit().create(LocationSearchService.class);
    }

    /**
     * Overrides ArrayAdapter's count, so rows come only from mResults and never from the
     * superclass's own item list.
     */
    public int getCount()
    {
        return mResults == null ? 0 : mResults.size();
    }

    /**
     * Reads mResults directly, so it needs a published list and an in-range position.
     */
    public RQLocationSearchAddress getItem(int position)
    {
        return mResults.get(position);
    }

    /**
     * The id is simply the position, so ids change whenever mResults is replaced.
     */
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        if(convertView == null)
        {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the layout parameters on the item's root are not
            // applied.
            convertView       = vi.inflate(R.layout.webshop_search_location_item, null);

            RQLocationSearchAddress result = getExistingResult(position);

            // The holder lives in the view's tag so a reused view can get it back below.
            LocationSearchHolder holder = new LocationSearchHolder(convertView, result, position);
            convertView.setTag(holder);
        }

        final LocationSearchHolder holder = (LocationSearchHolder) convertView.getTag();
        // recycled views must show the current row
        holder.mPosition = position;
        holder.mResult   = getExistingResult(position);
        holder.init();

        return convertView;
    }

    private RQLocationSearchAddress getExistingResult(int position)
    {
        // Out-of-range positions are clamped to the last entry: with 3 results, position 5 reads
        // index 2.
        return position >= mResults.size() ? mResults.get(mResults.size() - 1) :  mResults.get(position);
    }

    @Override
    public Filter getFilter()
    {
        // A new Filter is built on each call; the filters share only mResults and mLocationCall.
        Filter myFilter = new Filter()
        {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence)
            {
                FilterResults filterResults = new FilterResults();

                // A null query returns count 0 and leaves mResults unchanged. The list is built
                // here and handed to mResults on the main thread in publishResults.
                if(charSequence != null)
                {
                    ArrayList<RQLocationSearchAddress> found;
                    try
                    {
                        // When the query is exactly the location entry's own text, the network
                        // call is skipped and only that entry is returned, through the IOException
                        // branch.
                        if(charSequence.toString().equals(TormeLio.getString("catalog_order_button_location"))) throw new IOException();

                        mLocationCall = TormeLio.getRetrofit().create(LocationSearchService.class).getLocation(getApiUrl(charSequence.toString()));

                        // execute blocks until the response arrives, which is allowed here because
                        // performFiltering runs off the main thread.
                        Response<GoogleLocationRootModel> response = mLocationCall.execute();
                        // An HTTP error has no body and ends like a failed call.
                        if(response.body() == null) throw new IOException();

                        List<Result>                   results    = new ArrayList<>(response.body().getResults());
                        List<RQLocationSearchAddress> temp        = new ArrayList<>();

                        int resultsSize = results.size();
                        for(int i = 0; i < resultsSize; i ++)
                        {
                            Result result = results.get(i);

                            // Null results and results without address components are skipped.
                            if(result == null) continue;

                            List<AddressComponent> addressComponents = result.getAddressComponents();
                            if(addressComponents == null || addressComponents.size() <= 0) continue;

                            int addressElementsSize = addressComponents.size();
                            // Only the first postal_code component of a result is used, and
                            // results with none add nothing. For example, three results where the
                            // second lacks a postal code give two entries.
                            for(int j = 0; j < addressElementsSize; j++)
                            {
                                AddressComponent c = addressComponents.get(j);
                                if(c.getTypes().contains("postal_code"))
                                {
                                    // Each entry pairs the result's formatted address with the
                                    // postal code's long name.
                                    temp.add(new RQLocationSearchAddress(result.getFormattedAddress(), c.getLongName()));
                                    break;
                                }
                            }
                        }


                        found = new ArrayList<>();
                        // Putting the location entry first keeps row 0 in line with
                        // LocationSearchHolder.init, which always draws row 0 as that entry.
                        found.add(0, new RQLocationSearchAddress(TormeLio.getString("catalog_order_button_location"), ""));
                        found.addAll(temp);
                    }
                    catch(IOException e)
                    {
                        // Any IOException, whether a failed call, an empty body or the entry's own
                        // text, leaves a list holding only the location entry.
                        found = new ArrayList<>();
                        found.add(0, new RQLocationSearchAddress(TormeLio.getString("catalog_order_button_location"), ""));
                    }

                    filterResults.values = found;
                    filterResults.count = found.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults)
            {
                // A non-null query always yields at least the location entry, so only a null query
                // reaches the else branch, and mResults is kept there.
                if (filterResults != null && filterResults.count > 0)
                {
                    //noinspection unchecked
                    mResults = (ArrayList<RQLocationSearchAddress>) filterResults.values;
                    notifyDataSetChanged();
                }
                else
                {
                    notifyDataSetInvalidated();
                    notifyDataSetChanged();
                }
            }
        };

        return myFilter;
    }

    public String getApiUrl(String query)
    {
        StringBuilder queryUrl = new StringBuilder();

        // The service base is a setting (R.string.webshop_geocode_base_url).
        queryUrl.append(mContext.getResources().getString(R.string.webshop_geocode_base_url));
        queryUrl.append("maps/api/geocode/json?");
        // Newlines and commas are dropped and the rest is URL-encoded. For example, "Main St, 5"
        // becomes "Main%20St%205".
        queryUrl.append("address=").append(Uri.encode(query.replace("\n", "").replace(",", "")));
        // Results are requested in the device's default language, for example "de" on a German
        // locale.
        queryUrl.append("&language=").append(Locale.getDefault().getLanguage());
        queryUrl.append("&key=");
        // keyStart is the length just after "&key=": if the URL is 120 characters at that point,
        // substring(0, 120) ends with "&key=".
        int keyStart = queryUrl.length();
        queryUrl.append(mContext.getResources().getString(R.string.google_server_api_key));

        // The raw query text is logged at debug level.
        Log.d(TAG, "Query String: " + query);
        // the API key is left out of the log
        Log.d(TAG, "Query URL: " + queryUrl.substring(0, keyStart));

        return queryUrl.toString();
    }



    /**
     * Inner, non-static class, so init and setIcon can read the adapter's mContext.
     */
    public class LocationSearchHolder
    {
        @Bind(R.id.webshop_search_item_icon)  RQIconView mIcon;
        @Bind(R.id.webshop_search_item_title) TextView mTitle;

        private int              mPosition;
        private View             mView;
        private RQLocationSearchAddress mResult;

        public LocationSearchHolder(View v, RQLocationSearchAddress result, int position)
        {
            mView = v;
            // The row background is set once when the holder is created, not on each bind.
            mView.setBackgroundColor(ColorDelegate.getFixedEntryFieldBackground());
            mPosition = position;
            mResult   = result;
            ButterKnife.bind(this, mView);
        }

        public void init()
        {
            // Row 0 always shows the location icon and entry text whatever mResult holds; other
            // rows show the result's title with the position icon.
            if(mPosition == 0)
            {
                setIcon(mContext.getResources().getString(R.string.icon_location));
                setTitle(TormeLio.getString("catalog_order_button_location"));
            }
            else
            {
                setIcon(mContext.getResources().getString(R.string.icon_position));
                setTitle(mResult.getTitle());
            }
        }

        private void setIcon(@StringRes String icon)
        {
            mIcon.setText(icon);
            mIcon.setTextColor(ColorDelegate.getFixedEntryFieldForeground());
        }

        private void setTitle(String title)
        {
            // A null title is shown as empty text.
            title = title == null ? "" : title;
            mTitle.setText(title);
            mTitle.setTextColor(ColorDelegate.getFixedEntryFieldForeground());
        }

    }


}
