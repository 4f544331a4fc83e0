/*
 * Custom RelativeLayout that shows a no-connection or server-error banner and passes connectivity
 * changes to one ConnectivityChangeListener. The banner starts hidden. The show methods set its
 * text and make it visible, and hide removes it. register stores the listener and enables
 * broadcasting, after which the nested receiver debounces broadcasts and calls postNetworkState.
 * That method reports disconnects and, only in automatic mode, reconnects; in manual mode a retry
 * button reports connected instead. The listener and the reconnect flag are static, so all
 * instances share them and the last registration wins.
 */
package com.tormelio.kurzbyjaco.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.delegates.ConfigurationDelegate;
import com.tormelio.kurzbyjaco.helpers.NetworkHelper;
import com.tormelio.kurzbyjaco.modules.ConnectivityChangeListener;

public class NoInternetView extends RelativeLayout implements View.OnClickListener
{
    private static final String TAG = NoInternetView.class.getSimpleName();

    /**
     * Static, so a value read from one instance's XML applies to every instance and to the
     * receiver path.
     */
    private static boolean automaticReconnect;
    private View view;
    private TextView text;
    /**
     * Static so the static receiver can reach it. register replaces it and unregister clears it
     * for all instances.
     */
    private static ConnectivityChangeListener mListener;

    public NoInternetView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        // A view created without attributes leaves the shared flag at whatever an earlier instance
        // set, which is false at first.
        if (attrs != null)
        {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NoInternetView, defStyleAttr, 0);
            // Read by position, index 0 of the NoInternetView styleable, so the order of
            // attributes in that declaration matters.
            automaticReconnect = a.getBoolean(0, false);
            a.recycle();
        }

        // init must run after the flag is read, because setLayout uses the flag to choose between
        // the button and the icon.
        init();
    }

    public NoInternetView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NoInternetView(Context context)
    {
        this(context, null);
    }

    private void init()
    {
        // Inflated without attaching, then added explicitly by addView below.
        view = LayoutInflater.from(getContext()).inflate(R.layout.no_internet_view, this, false);
        text = (TextView) view.findViewById(R.id.internet_view_text);
        text.setText(TormeLio.getString("general_alert_noconnection_text"));
        setLayout();
        addView(view);
        // Stays hidden until one of the show methods is called.
        setVisibility(GONE);
    }

    private void setLayout()
    {
        Button button = (Button) view.findViewById(R.id.internet_view_button);
        button.setText(TormeLio.getString("general_alert_noconnection_button_retry"));
        View icon = view.findViewById(R.id.internet_view_icon);
        // Automatic mode hides the retry button and shows the icon. Manual mode shows the button
        // and sends its clicks to onClick.
        if (automaticReconnect)
        {
            button.setVisibility(GONE);
            icon.setVisibility(VISIBLE);
        }
        else
        {
            button.setVisibility(VISIBLE);
            icon.setVisibility(GONE);
            button.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Notifies only when a listener is registered and the network is reachable; otherwise the
        // click does nothing.
        if (mListener != null && NetworkHelper.hasAccess(getContext()))
        {
            mListener.connected();
        }
    }

    private static void postNetworkState(@NonNull NetworkHelper.State networkState)
    {
        if (mListener != null)
        {
            // CONNECTED reaches the listener only in automatic mode, and in manual mode the user
            // must press retry. States other than these two are never reported.
            if (networkState == NetworkHelper.State.CONNECTED && automaticReconnect)
            {
                mListener.connected();
            }
            else if (networkState == NetworkHelper.State.DISCONNECTED)
            {
                mListener.disconnected();
            }
        }
    }

    public void showServerErrorMessage()
    {
        text.setText(TormeLio.getString("general_alert_errorserver_text"));
        setVisibility(VISIBLE);
    }

    public void hide()
    {
        setVisibility(GONE);
    }

    public void showInternetErrorMessage()
    {
        // The text is reset because showServerErrorMessage or showCustomErrorMessage may have
        // replaced it.
        text.setText(TormeLio.getString("general_alert_noconnection_text"));

        setVisibility(VISIBLE);
    }

    public void showCustomErrorMessage(String message)
    {
        text.setText(message);

        setVisibility(VISIBLE);
    }

    /**
     * Registers a listener. Also enables the BroadcastReceiver.
     * @param listener the listener that will be notified
     * @return whether a connection exists
     */
    public boolean register(@NonNull ConnectivityChangeListener listener)
    {
        // Replaces any earlier listener, since only one is kept across all instances.
        mListener = listener;
        ConfigurationDelegate.enableConnectivityBroadcasting(getContext());

        // Returns current reachability so the caller can update the UI without waiting for a
        // broadcast.
        return isConnected();
    }

    /**
     * Unregisters a listener. Also disables the BroadcastReceiver.
     * @return whether a connection exists
     */
    public boolean unregister()
    {
        // Clearing the shared listener stops both postNetworkState and onClick from notifying
        // anyone, for every instance.
        mListener = null;
        ConfigurationDelegate.disableConnectivityBroadcasting(getContext());

        return isConnected();
    }

    private boolean isConnected()
    {
        return NetworkHelper.hasAccess(getContext());
    }

    public boolean isAutomaticReconnect()
    {
        return automaticReconnect;
    }

    public void setAutomaticReconnect(boolean value)
    {
        //setLayout only if value changed
        if(automaticReconnect != value){
            // The shared flag changes notification behaviour for every instance, but only this
            // instance rebuilds its layout.
            automaticReconnect = value;
            setLayout();
        }
    }

    /**
     * Debounce state is kept in static fields, so it survives across receiver instances.
     */
    public static class ConnectivityChangeReceiver extends BroadcastReceiver
    {
        private static String TAG = ConnectivityChangeListener.class.getSimpleName();

        /**
         * lastUpdate starts at 0 and lastState at null, so the first broadcast always passes the
         * check.
         */
        private static long lastUpdate;
        private static NetworkHelper.State lastState;

        @Override
        public void onReceive(Context context, Intent intent)
        {
            long currentUpdate = System.currentTimeMillis();
            // A broadcast is dropped only when it repeats the previous state within 1000 ms.
            // CONNECTED at t=0 and again at t=400 posts once. CONNECTED then DISCONNECTED at t=400
            // posts both. CONNECTED again at t=1500 posts.
            NetworkHelper.State currentState = NetworkHelper.getState(context);

            //drop multiple messages
            if (currentUpdate - lastUpdate < 1000 && lastState == currentState)
            {
                return;
            }
            else
            {
                // Only posted broadcasts update the timestamp, so the 1000 ms window is measured
                // from the last posted one.
                lastUpdate = currentUpdate;
                lastState = currentState;
            }

            // Calls the outer class's private static method, which this nested class is allowed to
            // reach.
            postNetworkState(currentState);
        }
    }
}
