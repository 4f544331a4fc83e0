/*
 * Receives the id of the instance a user tapped in the list.
 */
package com.tormelio.kurzbyjaco.splash;

public interface OnInstancesItemClickListener {
    void instanceItemClicked(int instanceId);
}
