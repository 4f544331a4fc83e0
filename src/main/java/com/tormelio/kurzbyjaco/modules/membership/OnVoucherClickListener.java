/*
 * Callback the voucher adapter calls with the voucher whose row was tapped.
 */
package com.tormelio.kurzbyjaco.modules.membership;

import com.tormelio.kurzbyjaco.api.user.Voucher;

public interface OnVoucherClickListener {
	void voucherClicked(Voucher voucher);
}
