/*
 * Classifies the active network as connected, connecting or disconnected through
 * ConnectivityManager and turns that state into a yes/no access answer; noNetworkPopup shows an
 * error dialog with the no-connection text.
 */
package com.tormelio.kurzbyjaco.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;

public class NetworkHelper {

    public static boolean hasAccess(Context context) {
        return hasAccess(context, false);
    }
    /**
     * CONNECTED gives true, CONNECTING gives allowConnectingState, and every other state gives
     * false; the one-argument overload treats connecting as no access.
     */
    public static boolean hasAccess(Context context, boolean allowConnectingState) {

        State state = NetworkHelper.getState(context);
        boolean a;

        switch (state) {
            case CONNECTED:
                a = true;
                break;
            case CONNECTING:
                a = allowConnectingState;
                break;
            case DISCONNECTED:
                a = false;
            default:
                a = false;
        }
        return a;
    }


    public static NetworkHelper.State getState(Context context) {

        State s;

        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conn.getActiveNetworkInfo();
        // No active network counts as disconnected; isConnected is tested first so a connected
        // network is never reported as connecting.
        if (activeNetwork != null) {
            if (activeNetwork.isConnected()) {
                s = State.CONNECTED;
            }
            else if (activeNetwork.isConnectedOrConnecting()) {
                s = State.CONNECTING;
            }
            else {
                s = State.DISCONNECTED;
            }
        }
        else {
            s = State.DISCONNECTED;
        }

        return s;
    }


    static public void noNetworkPopup(Context context) {
        // The message is looked up by key through TormeLio.getString.
        MessageDelegate.showErrorDialog(context, TormeLio.getString("general_alert_noconnection_text"));
    }

    static public void timeoutPopup(Context context) {
    }


    public enum State {
        CONNECTED, CONNECTING, DISCONNECTED
    }

}
