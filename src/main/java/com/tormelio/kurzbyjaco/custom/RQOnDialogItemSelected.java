/*
 * Callback through which RQSingleChoiceDialog reports the confirmed payment option together with
 * its list position.
 */
package com.tormelio.kurzbyjaco.custom;

import com.tormelio.kurzbyjaco.modules.deal.PaymentOption;

/* Interface to communicate with RQSingleChoiceDialog */

public interface RQOnDialogItemSelected {
    void paymentOptionSelected(PaymentOption paymentOption, int position);
}
