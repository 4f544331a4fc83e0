package com.tormelio.kurzbyjaco.modules.deal;

/**
 * Generic callback for a DealClick
 */
public interface OnDealClickListener {
    /**
     * type tells the receiver which list the deal came from, e.g. HOME or LOYALTY.
     */
    void dealClicked(RQCtrlDealDetail.DealType type,Deal deal);
}
