/*
 * Callback through which a clicked pickup location is reported to its listener.
 */
package com.tormelio.kurzbyjaco.modules.webshop;

import com.tormelio.kurzbyjaco.modules.webshop.model.PickupLocation;

public interface RQOnPickupLocationClickListener {
    void pickupClicked(PickupLocation location);
}
