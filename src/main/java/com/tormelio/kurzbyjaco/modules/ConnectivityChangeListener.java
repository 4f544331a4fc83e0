package com.tormelio.kurzbyjaco.modules;

/**
 * Told by NoInternetView when the connection comes back or is lost.
 */
public interface ConnectivityChangeListener {
    void connected();

    void disconnected();
}
