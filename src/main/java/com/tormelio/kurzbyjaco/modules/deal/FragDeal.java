/*
 * Shows the home deals in a vertical list, with a card in place of the list when there are none.
 * The module id comes from newInstance arguments, or from saved state together with the deal list.
 * onCreateView binds the views and builds the adapter. Later deal lists arrive through updateModel
 * and are applied to the existing adapter. A tapped deal opens the detail screen with the deal,
 * the module id and the HOME type. The adapter is paused and resumed along with the fragment.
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
 * View containing the home deals
 */
public class FragDeal extends RQFragment implements OnDealClickListener {
    /**
     * Stays -1 only until init runs, which reads it from saved state or arguments.
     */
    private int moduleId = -1;
    private List<Deal> mDeals;

    @Bind(R.id.deal_recyclerview) RecyclerView recyclerView;
    @Bind(R.id.deal_no_content) View noContentView;

    private DealAdapter mAdapter;

    /**
     * Only the module id goes into the arguments; deals are supplied later through updateModel.
     */
    public static FragDeal newInstance(int moduleId) {
        Bundle bundle = new Bundle();
        bundle.putInt("RC:MID", moduleId);
        FragDeal fragDeal = new FragDeal();
        fragDeal.setArguments(bundle);
        return fragDeal;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.view_deal_frag, container, false);
        // Binding has to happen before init, because initList uses recyclerView and noContentView.
        ButterKnife.bind(this, view);
        init(bundle);
        return view;
    }

    private void init(Bundle bundle) {
        // After a recreation the saved list is restored. On a first creation mDeals keeps whatever
        // updateModel stored before the view existed, possibly null.
        if(bundle != null) {
            mDeals = bundle.getParcelableArrayList("RC:MDE");
            moduleId = bundle.getInt("RC:MID");
        } else {
            // Assumes the fragment was made through newInstance; with no arguments set,
            // getArguments returns null and this line throws.
            Bundle args = getArguments();
            moduleId = args.getInt("RC:MID");
        }
        initList();
    }

    /**
     * When present is false, the card is coloured, its title set to the no-content text and the
     * card shown; when true, it is hidden and takes no space.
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
        // Null and empty both count as no content: a list of 0 deals shows the card, a list of 3
        // hides it.
        setNoContentTag(mDeals != null && mDeals.size() != 0);
        // The adapter gets mDeals as it is now, so it can be null here if no model arrived yet;
        // HOME tags the clicks it reports.
        mAdapter = new DealAdapter(getActivity(), this, mDeals, RQCtrlDealDetail.DealType.HOME);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager((new LinearLayoutManager(getActivity())));
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration(getContext(), R.dimen.contact_item_separator));
        recyclerView.setAdapter(mAdapter);
    }

    public void updateModel(@Nullable List<Deal> deals) {
        // A null model becomes an empty list, so after this call mDeals is never null and an empty
        // result shows the no-content card.
        mDeals = deals == null ? new ArrayList<Deal>() : deals;
        updateContent();
    }

    private void updateContent() {
        // Before onCreateView there is no adapter yet; initList then shows mDeals.
        if (mAdapter == null) {
            return;
        }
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
        if(mAdapter != null) {
            mAdapter.pause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the list and id that init reads back when the bundle is non-null.
        bundle.putParcelableArrayList("RC:MDE", (ArrayList<Deal>)mDeals);
        bundle.putInt("RC:MID", moduleId);

    }

    @Override
    public void dealClicked(RQCtrlDealDetail.DealType type,Deal deal) {
        // The detail screen receives the deal, the module id and the type the adapter passed,
        // under the same keys this fragment saves.
        Intent intent = new Intent(getActivity(),RQCtrlDealDetail.class);
        intent.putExtra("RC:MDE", deal);
        intent.putExtra("RC:MID", moduleId);
        intent.putExtra("RQCDD:DT",type);
        startActivity(intent);
    }

}
