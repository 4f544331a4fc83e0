/*
 * Shows the installed app version and, when the server reports a different version, an update
 * button that opens a link stored on the local instance record. onCreateView inflates and colours
 * the layout, binds the views and then calls init, which fills the text and decides whether the
 * button shows. The fragment is itself the button's click listener. onClick reads the first
 * Instance from TormeLio.appRealm and opens its connect URL in another app, or logs a warning and
 * shows an error snackbar when that URL fails RQUtils.isStringValid.
 */
package com.tormelio.kurzbyjaco.modules.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tormelio.kurzbyjaco.R;
import com.tormelio.kurzbyjaco.TormeLio;
import com.tormelio.kurzbyjaco.api.instance.Instance;
import com.tormelio.kurzbyjaco.custom.RQButton;
import com.tormelio.kurzbyjaco.delegates.ApplicationDelegate;
import com.tormelio.kurzbyjaco.delegates.ColorDelegate;
import com.tormelio.kurzbyjaco.delegates.DeviceDelegate;
import com.tormelio.kurzbyjaco.delegates.MessageDelegate;
import com.tormelio.kurzbyjaco.helpers.RQUtils;
import com.tormelio.kurzbyjaco.modules.RQFragment;
import com.tormelio.kurzbyjaco.serverlog.ServerLogType;
import com.tormelio.kurzbyjaco.serverlog.ServerLogger;

public class FragSettingsVersion extends RQFragment implements View.OnClickListener
{
    private static final String     TAG = FragSettingsVersion.class.getSimpleName();

    // Member variables

    private View mView;

    // UI elements

    @Bind(R.id.settings_version_text)
    TextView    versionText;
    @Bind(R.id.settings_version_update)
    RQButton    updateButton;

    /*
     ***********************************************************************************************
     * FRAGMENT LIFECYCLE METHODS
     ***********************************************************************************************
     */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.view_settings_version_frag, container, false);
        mView.setBackgroundColor(ColorDelegate.getFixedBackground());

        // Binding precedes init because init writes to versionText and updateButton.
        ButterKnife.bind(this, mView);

        init();

        return mView;
    }

    /*
     ***********************************************************************************************
     * INITIALIZATION
     ***********************************************************************************************
     */

    private void init()
    {
        String serverVersion = ApplicationDelegate.getApplicationServerVersion();
        String deviceAppVersion = DeviceDelegate.getAppVersion();

        if (serverVersion != null)
        {
            // A label L and an app version 2.1.0 display as "L 2.1.0".
            versionText.setText(String.format("%s %s", TormeLio.getString("settings_main_general_label_version"), deviceAppVersion));

            // The button is offered only when both versions are known and differ as strings. For
            // example, server "2.2.0" with device "2.1.0" shows it, while equal strings or a null
            // device version hide it.
            if (deviceAppVersion != null && !deviceAppVersion.equals(serverVersion))
            {
                updateButton.setVisibility(View.VISIBLE);
                updateButton.setTextButton(TormeLio.getString("general_alert_update_button_update"));
                // The listener is attached only in this branch, so a hidden button gets no click
                // handling from init.
                updateButton.setOnClickListener(this);
            }
            else
            {
                updateButton.setVisibility(View.GONE);
            }
        }
        else
        {
            // Without a server version the same label is shown and no update is offered.
            versionText.setText(String.format("%s %s", TormeLio.getString("settings_main_general_label_version"), deviceAppVersion));
            updateButton.setVisibility(View.GONE);
        }

        int color = ColorDelegate.getFixedForegroundTitle();
        versionText.setTextColor(color);
    }

    /*
     ***********************************************************************************************
     * LISTENERS
     ***********************************************************************************************
     */

    /*
     * VIEW.ONCLICKLISTENER
     */

    @Override
    public void onClick(View v)
    {
        // Only the first stored Instance is consulted; with none stored, the click does nothing.
        Instance instance = TormeLio.appRealm.where(Instance.class).findFirst();
        if (instance != null)
        {
            String connect = instance.getConnect();
            if (RQUtils.isStringValid(connect))
            {
                Uri uri = Uri.parse(connect);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            }
            else
            {
                // An empty or invalid connect URL is reported as a server-log warning, and the
                // user sees an error snackbar anchored to the root view.
                ServerLogger.create(FragSettingsVersion.class)
                        .title("Invalid instance connect URL")
                        .message("Please supply an instance connect URL")
                        .method("onClick(View v)")
                        .type(ServerLogType.WARNING)
                        .save();
                MessageDelegate.getErrorSnackbar(mView).show();
            }
        }
    }
}
