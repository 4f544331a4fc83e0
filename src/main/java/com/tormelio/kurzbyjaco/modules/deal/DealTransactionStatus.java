package com.tormelio.kurzbyjaco.modules.deal;

/**
 * Reply of the transaction status call. The status is a plain string, e.g. "open" or "completed",
 * read as a DealService.TransactionStatus.
 */
public class DealTransactionStatus {

    private String status;

    public String getStatus() {
        return status;
    }
}
