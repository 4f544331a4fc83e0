package com.tormelio.kurzbyjaco.modules.webshop.model;

/**
 * Body of the getorderstatus response: {"status":{"transaction":"..."}}.
 */
public class WebshopTransactionStatus {

    private Status status;

    public Status getStatus() {
        return status;
    }

    /**
     * Transaction state of an order, e.g. open, paid or cancelled.
     */
    public static class Status {

        private String transaction;

        public String getTransaction() {
            return transaction;
        }
    }
}
