/*
 * Lists the loyalty deals and swaps in a no-content card when the list is null or empty. The
 * module id is taken from arguments or saved state, and the deal list from saved state or from
 * updateModel calls. These may come before or after the view exists. The adapter is built once in
 * onCreateView and refreshed in place afterwards. Its pause and resume follow the fragment's. A
 * click on a deal launches the detail activity with the deal, the module id and the LOYALTY type
 * reported by the adapter.
 */
package com.tormelio.kurzbyjaco.modules.deal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.contact.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * View that displays the deals for loyalty
 */
public class FragDealLoyalty extends RQFragment implements OnDealClickListener {
    //Fields
    @Bind(R.id.loyalty_deal_recyclerview) RecyclerView recyclerView;
    @Bind(R.id.deal_loyalty_no_content) View noContentView;
    private DealAdapter mAdapter;
    /**
     * Filled by init before the list is built; dealClicked forwards it to the detail screen.
     */
    private int moduleId = -1;
    private List<Deal> mDeals;

    /**
     * Only the module id is stored in the arguments; deals reach the fragment through updateModel.
     */
    public static FragDealLoyalty newInstance(int moduleId) {
        Bundle bundle = new Bundle();
        bundle.putInt("RC:MID", moduleId);
        FragDealLoyalty fragment = new FragDealLoyalty();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.view_deal_loyalty_frag, container, false);
        // Must precede init, since initList and setNoContentTag use the bound views.
        ButterKnife.bind(this, view);
        init(bundle);
        return view;
    }

    private void init(Bundle bundle) {
        // Saved state wins over arguments. Without saved state, mDeals stays as set by any earlier
        // updateModel call.
        if(bundle != null) {
            mDeals = bundle.getParcelableArrayList("RC:MDE");
            moduleId = bundle.getInt("RC:MID");
        } else {
            // Requires arguments set through newInstance; otherwise args is null.
            Bundle args = getArguments();
            moduleId = args.getInt("RC:MID");
        }
        initList();
    }

    /**
     * Shows the no-content card with theme colours and the no-content text when present is false;
     * otherwise hides it with GONE.
     */
    private void setNoContentTag(boolean present) {
        if(!present) {
            ((CardView)noContentView).setCardBackgroundColor(ColorDelegate.getElementBackground());
            noContentView.setVisibility(View.VISIBLE);
            TextView titleView = (TextView)noContentView.findViewById(R.id.no_content_title);
            titleView.setText(TormeLio.getString("general_label_no_content"));
            titleView.setTextColor(ColorDelegate.getElementTitle());
        } else {
            noContentView.setVisibility(View.GONE);
        }

    }

    private void initList() {
        // For example, a null list or one of 0 deals passes false and shows the card.
        setNoContentTag(mDeals != null && mDeals.size() != 0);
        // The adapter takes the current mDeals, which may be null on a first creation with no
        // model yet; LOYALTY is the type it reports on clicks.
        mAdapter = new DealAdapter(getActivity(), this, mDeals ,RQCtrlDealDetail.DealType.LOYALTY);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager((new LinearLayoutManager(getActivity())));
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration(getContext(), R.dimen.contact_item_separator));
        recyclerView.setAdapter(mAdapter);
    }

    public void updateModel(List<Deal> deals) {
        // Null input is replaced by an empty list so later size checks and the saved state see a
        // list.
        mDeals = deals == null ? new ArrayList<Deal>() : deals;
        updateContent();
    }

    private void updateContent() {
        // Before onCreateView there is no adapter yet; initList then shows mDeals.
        if (mAdapter == null) {
            return;
        }
        // Recomputes visibility of the card before handing the new list to the adapter.
        setNoContentTag(mDeals != null && mDeals.size() != 0);
        mAdapter.updateDeals(mDeals);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mAdapter != null) {
            mAdapter.resume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if(mAdapter!= null) {
            mAdapter.pause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stored under the keys that init reads back on recreation.
        bundle.putParcelableArrayList("RC:MDE", (ArrayList<Deal>)mDeals);
        bundle.putInt("RC:MID", moduleId);
    }

    @Override
    public void dealClicked(RQCtrlDealDetail.DealType type, Deal deal) {
        // Opens the detail activity with the tapped deal, the module id and the type given by the
        // adapter.
        Intent intent = new Intent(getActivity(),RQCtrlDealDetail.class);
        intent.putExtra("RC:MDE", deal);
        intent.putExtra("RC:MID", moduleId);
        intent.putExtra("RQCDD:DT",type);
        startActivity(intent);
    }
}
