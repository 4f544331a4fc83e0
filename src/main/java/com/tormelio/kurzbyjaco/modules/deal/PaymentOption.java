package com.tormelio.kurzbyjaco.modules.deal;

import java.io.Serializable;

/**
 * Payment options that are available for deals.
 */
public enum PaymentOption implements Serializable {
    /**
     * Only two choices: paying with credits, or any other way.
     */
    CREDITS,
    OTHER
}
