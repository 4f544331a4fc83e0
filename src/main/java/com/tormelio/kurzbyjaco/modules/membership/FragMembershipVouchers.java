package com.tormelio.kurzbyjaco.modules.membership;

import android.content.Intent;
import android.graphics.Color;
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
import com.tormelio.kurzbyjaco.api.user.Voucher;
import com.tormelio.kurzbyjaco.api.user.VoucherRealm;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.modules.contact.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for the vouchers overview fragment.
 *
 */
public class FragMembershipVouchers extends RQFragment implements OnVoucherClickListener {

    @Bind(R.id.membership_voucher_recylerview)
    RecyclerView recyclerView;    // The recycler view.
    @Bind(R.id.vouchers_no_content)
    View         noContentView;   // The no voucher content!

    MembershipVoucherAdapter adapter; // The adapter.
    private View view;                // The main view.
    /**
     * This stays -1 until initModule is called, and voucherClicked passes it on as it is.
     */
    private int moduleId = -1;        // The module ID.

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        view = inflater.inflate(R.layout.view_membership_voucher_frag, container, false);
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    /**
     * Initialises the view components.
     */
    private void init() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // init runs on each onCreateView with a freshly inflated recycler, so the decoration is
        // added once per view.
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration(getContext(), R.dimen.membership_voucher_item_decoration));
        recyclerView.setBackgroundColor(Color.TRANSPARENT);

        // The adapter receives only the active vouchers.
        adapter = new MembershipVoucherAdapter(getContext(), getVouchers(), this);
        recyclerView.setAdapter(adapter);

        // The check counts the active vouchers, the ones the list shows.
        if (hasVouchers()){
            noContentView.setVisibility(View.GONE);
        }
        else {
            setNoContentTag();
        }
    }

    /**
     * Sets the no content tag on the voucher view.
     */
    private void setNoContentTag(){
        ((CardView) noContentView).setCardBackgroundColor(ColorDelegate.getElementBackground());
        // noContentView must be a CardView that contains a TextView with id no_content_title.
        noContentView.setVisibility(View.VISIBLE);
        TextView text = (TextView) noContentView.findViewById(R.id.no_content_title);
        text.setText(TormeLio.getString("account_voucher_overview_label_no_voucher"));
        text.setTextColor(ColorDelegate.getElementTitle());
    }

    /**
     * Queried from the realm.
     * @return the active vouchers.
     */
    private List<Voucher> getVouchers(){

        List<Voucher> voucherList = new ArrayList<>();

        List<VoucherRealm> voucherRealms = TormeLio.userRealm.allObjects(VoucherRealm.class);
        for (VoucherRealm voucherRealm: voucherRealms){

            // Each stored voucher is wrapped as a Voucher and kept only if isActive(), in the
            // order the realm query returns.
            Voucher voucher = new Voucher(voucherRealm);
            if (voucher.isActive()){
                voucherList.add(voucher);
            }
        }

        return voucherList;
    }

    /**
     * Tests if the user has any vouchers.
     *
     * @return  true if any active vouchers are on the local account.
     */
    private boolean hasVouchers(){
        return !getVouchers().isEmpty();
    }

    /**
     * Updates the fragment data.
     */
    private void updateData() {
        adapter.updateVouchers(getVouchers());
        if (hasVouchers()) {
            noContentView.setVisibility(View.GONE);
        } else {
            setNoContentTag();
        }
    }

    /**
     * Method invoked by the parent when it wants the fragment to reload.
     */
    public void reload() {
        updateData();
    }

    /**
     * External to inject the module ID.
     * @param moduleId  THe ID to set.
     */
    @Override
    public void initModule(int moduleId){
        this.moduleId = moduleId;
    }

    /**
     * External callback interface.
     * @param voucher   The voucher.
     */
    @Override
    public void voucherClicked(Voucher voucher) {

        // Start the detail activity.
        Intent intent = new Intent(getActivity(), RQCtrlMembershipVoucherDetail.class);
        // These keys must match what FragMembershipVoucherDetail.init reads. A missing "RC:MDE"
        // makes the detail screen throw.
        intent.putExtra("RC:MDE", voucher);
        intent.putExtra("RC:MID", moduleId);

        startActivity(intent);
    }
}
